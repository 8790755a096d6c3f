package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerSumInOut;
import net.pelnono.app.pos.common.entities.DescriptionSelection;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Use this utility class to cover an entity {@link net.pelnono.app.pos.common.entities.DescriptionSelection}.
 */
public class DescriptionSelectionCover implements IEntityCover<DescriptionSelection> {

	@SuppressWarnings("unused")
	private static final Logger log = LoggerFactory.getLogger(DescriptionSelectionCover.class);

	/** Reference to the covered entity. */ 
	protected DescriptionSelection entity;
	
	/** List of references to associated entity covers. */ 
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	/** Change indicator. */
	protected Boolean idChanged;
	/** Change indicator. */
	protected Boolean versionChanged;
	/** Change indicator. */
	protected Boolean nameChanged;
	/** Change indicator. */
	protected Boolean sumsChanged;

	/**
	 * This is the normal use case: Create a cover for a newly created entity.
	 */
	public DescriptionSelectionCover() {
		log.debug("instantiated");
		// A new entity is created, so this cover does not start with a null entity.
		setEntity(new DescriptionSelection());
		referencedEntityCovers = new ArrayList<>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		// With no service bound to the current thread, the creation notice is skipped without
		// error.
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("DescriptionSelection");
		}
	}
	
	/**
	 * Create a cover for an already existing entity.
	 * 
	 * @param entity - An already existing entity.
	 */
	public DescriptionSelectionCover(DescriptionSelection entity) {
		// An existing entity is wrapped here, yet a creation notice is still sent, just as in the
		// no-argument constructor.
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("DescriptionSelection");
		}
	}
	
	/** 
	 * This is overwritten to release the references to referenced entities.
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() {
		// Empties only the list of referenced covers; the entity and its sums are untouched.
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	/**
	 * Insert the entity to be covered by this instance.
	 * 
	 * @param entity Entity to be covered by this cover.
	 */
	@Override
	public void setEntity(DescriptionSelection entity) {
		this.entity = entity;
	}
	
	/**
	 * Get the entity, that is covered by this instance.
	 * 
	 * @return Entity that is covered by this cover.
	 */
	@Override
	public DescriptionSelection getEntity() {
		return this.entity;
	}
	
	/**
	 * Return a reference to the data interchange service.
	 * @return IDataInterchange - A reference to the active DataInterchange service.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	/**
	 * Set name.
	 */
	public void setName(String name) {
		entity.setName(name);
		this.nameChanged = true;
	}
	
	/**
	 * Get a reference to name.
	 * @returns String - name.
	 */	
	public String getName() {
		return entity.getName();
	}
	
	/**
	 * Set sums from their covers.
	 */
	public void setSumsFromCover(List<CashDrawerSumInOutCover> sums) {
		// A new list is filled with the covered entities in the given order. A null argument
		// throws NullPointerException, and an empty one gives the entity an empty list. The covers
		// themselves are not kept, so extendEntityToCoverMap does not visit them.
		List<CashDrawerSumInOut> reflist = new ArrayList<>();
		for (CashDrawerSumInOutCover e : sums) {
			reflist.add(e.entity);
		}
		entity.setSums(reflist);
		this.sumsChanged = true;
	}
	
	/**
	 * Set sums.
	 */
	public void setSums(List<CashDrawerSumInOut> sums) {
		// The caller's list is passed straight to the entity, and no covers are recorded for its
		// elements.
		entity.setSums(sums);
		this.sumsChanged = true;
	}
	
	/**
	 * Add a value to the sums list.
	 */
	public void addToSums(CashDrawerSumInOutCover refCover) {
		// Unlike the setters, this keeps the cover in referencedEntityCovers, so
		// extendEntityToCoverMap also maps its entity. Adding the same cover twice records it
		// twice.
		entity.addToSums(refCover.entity);
		referencedEntityCovers.add(refCover);
		this.sumsChanged = true;
	}
	
	/**
	 * Add a value to the sums list.
	 */
	public void addToSumsFromEntity(CashDrawerSumInOut ref) {
		// Only the entity's list changes: no cover is recorded, and sumsChanged keeps its current
		// value.
		entity.addToSums(ref);
	}
	
	/**
	 * Get the list of references to sums.
	 * 
	 * @returns List<CashDrawerSumInOutCover> - DTO-cover references.
	 */	
	public List<CashDrawerSumInOutCover> getSums() {
		// Every call returns a new list of new covers, so edits to it do not reach the entity's
		// list. Each wrapped element also notifies the data interchange service.
		List<CashDrawerSumInOutCover> coverlist = new ArrayList<>();
		for (CashDrawerSumInOut e : entity.getSums()) {
			coverlist.add(new CashDrawerSumInOutCover(e));
		}
		return coverlist;
	}
	
 	/**
 	 * Set a new value for attribute 'id'.
 	 *
	 * @param id - The new id to set.
	 */ 
	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}
	
	/**
	 * Get the attribute value for 'id'.
	 *
 	* @return String - Return the identifying attribute value.
	 */
	public String getId() {
		return entity.getId();
	}
	
	/**
	 * Set a new value for attribute 'version'.
	 *
	 * @param version - The new version to set.
	 */ 
	public void setVersion(Integer version) {
		entity.setVersion(version);
	}
	
	/**
	 * Get the attribute value for 'version'.
	 *
 	* @return Integer - Return the attribute value.
	 */
	public Integer getVersion() {
		return entity.getVersion();
	}
 
	/**
	 * Get the change indicator for attribute 'id'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getIdChanged() {
		return this.idChanged;
	}
	
	/**
	 * Get the change indicator for attribute 'version'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}
	
	/**
	 * Get the change indicator for attribute 'name'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getNameChanged() {
		return this.nameChanged;
	}
	
	/**
	 * Get the change indicator for attribute 'sums'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getSumsChanged() {
		return this.sumsChanged;
	}
	
	/**
	 * Extend the map of entity to cover that has been established up to now.
	 *
	 * @param entityToCoverMap Mapping of the currently processed entities to their covers.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Here first add all my referenced entities recursively.
		for (IEntityCover refCover : referencedEntityCovers) {
			// Children go into the map first, so this cover's own put comes last and wins for its
			// entity.
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		// Here add my own entry to the map.
		entityToCoverMap.put(entity, this);
	}
	
	/**
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
	
}
