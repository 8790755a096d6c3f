package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.AnalizedDrawer;
import net.pelnono.app.pos.common.entities.DrawerAnalysis;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Use this utility class to cover an entity {@link net.pelnono.app.pos.common.entities.DrawerAnalysis}.
 */
public class DrawerAnalysisCover implements IEntityCover<DrawerAnalysis> {

	@SuppressWarnings("unused")
	private static final Logger log = LoggerFactory.getLogger(DrawerAnalysisCover.class);

	/** Reference to the covered entity. */ 
	protected DrawerAnalysis entity;
	
	/** List of references to associated entity covers. */ 
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	/** Change indicator. */
	protected Boolean idChanged;
	/** Change indicator. */
	protected Boolean versionChanged;
	/** Change indicator. */
	protected Boolean storeChanged;
	/** Change indicator. */
	protected Boolean businessDayChanged;
	/** Change indicator. */
	protected Boolean drawersChanged;

	/**
	 * This is the normal use case: Create a cover for a newly created entity.
	 */
	public DrawerAnalysisCover() {
		log.debug("instantiated");
		// The cover starts with a fresh, non-null entity.
		setEntity(new DrawerAnalysis());
		referencedEntityCovers = new ArrayList<>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		// Creation is reported only when the current worker thread has a service bound; otherwise
		// nothing is sent.
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("DrawerAnalysis");
		}
	}
	
	/**
	 * Create a cover for an already existing entity.
	 * 
	 * @param entity - An already existing entity.
	 */
	public DrawerAnalysisCover(DrawerAnalysis entity) {
		log.debug("instantiated");
		// The existing entity is taken as given; a null here is accepted and only fails later,
		// when a getter or setter is called.
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("DrawerAnalysis");
		}
	}
	
	/** 
	 * This is overwritten to release the references to referenced entities.
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() {
		// Clears only the referenced covers; the analysis entity, its store and its drawers stay
		// unchanged.
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	/**
	 * Insert the entity to be covered by this instance.
	 * 
	 * @param entity Entity to be covered by this cover.
	 */
	@Override
	public void setEntity(DrawerAnalysis entity) {
		// Swapping the entity leaves the change flags and referenced covers as they were.
		this.entity = entity;
	}
	
	/**
	 * Get the entity, that is covered by this instance.
	 * 
	 * @return Entity that is covered by this cover.
	 */
	@Override
	public DrawerAnalysis getEntity() {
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
	 * Set store from its cover.
	 */
	public void setStoreFromCover(MstoreCover store) {
		// A null cover throws NullPointerException. The store cover is not kept in
		// referencedEntityCovers, so it never appears in the entity-to-cover map through this
		// cover.
		entity.setStore(store.entity);
		this.storeChanged = true;
	}
	
	/**
	 * Set store.
	 */
	public void setStore(Mstore store) {
		entity.setStore(store);
		this.storeChanged = true;
	}
	
	/**
	 * Get a reference to store.
	 * @returns MstoreCover - DTO-cover of the referenced entity.
	 */	
	public MstoreCover getStore() {
		// A new store cover is built on each call and reports its own creation. Null is returned
		// when no store is set.
		if (entity.getStore() != null) {
			return new MstoreCover(entity.getStore());
		}
		return null;
	}
	
	/**
	 * Set businessDay.
	 */
	public void setBusinessDay(Date businessDay) {
		entity.setBusinessDay(businessDay);
		this.businessDayChanged = true;
	}
	
	/**
	 * Get a reference to businessDay.
	 * @returns Date - businessDay.
	 */	
	public Date getBusinessDay() {
		return entity.getBusinessDay();
	}
	
	/**
	 * Set drawers from their covers.
	 */
	public void setDrawersFromCover(List<AnalizedDrawerCover> drawers) {
		// Copies the entities out of the covers in order into a new list; a null argument throws.
		// The covers are dropped afterwards and are not mapped by extendEntityToCoverMap.
		List<AnalizedDrawer> reflist = new ArrayList<>();
		for (AnalizedDrawerCover e : drawers) {
			reflist.add(e.entity);
		}
		entity.setDrawers(reflist);
		this.drawersChanged = true;
	}
	
	/**
	 * Set drawers.
	 */
	public void setDrawers(List<AnalizedDrawer> drawers) {
		entity.setDrawers(drawers);
		this.drawersChanged = true;
	}
	
	/**
	 * Add a value to the drawers list.
	 */
	public void addToDrawers(AnalizedDrawerCover refCover) {
		// This is the only path here that records a drawer cover, so extendEntityToCoverMap
		// reaches only drawers added this way.
		entity.addToDrawers(refCover.entity);
		referencedEntityCovers.add(refCover);
		this.drawersChanged = true;
	}
	
	/**
	 * Add a value to the drawers list.
	 */
	public void addToDrawersFromEntity(AnalizedDrawer ref) {
		// Adds to the entity alone; drawersChanged is not touched and no cover is recorded.
		entity.addToDrawers(ref);
	}
	
	/**
	 * Get the list of references to drawers.
	 * 
	 * @returns List<AnalizedDrawerCover> - DTO-cover references.
	 */	
	public List<AnalizedDrawerCover> getDrawers() {
		// Builds a detached list of new covers, one per drawer, each sending a creation notice.
		// Adding to the returned list does not change the entity.
		List<AnalizedDrawerCover> coverlist = new ArrayList<>();
		for (AnalizedDrawer e : entity.getDrawers()) {
			coverlist.add(new AnalizedDrawerCover(e));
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
		// Flags are null until set, and this class only ever sets them to true.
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
		// versionChanged is not set by this class, so its getter stays null unless a subclass
		// assigns it.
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
	 * Get the change indicator for attribute 'store'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getStoreChanged() {
		return this.storeChanged;
	}
	
	/**
	 * Get the change indicator for attribute 'businessDay'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getBusinessDayChanged() {
		return this.businessDayChanged;
	}
	
	/**
	 * Get the change indicator for attribute 'drawers'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getDrawersChanged() {
		return this.drawersChanged;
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
			// Recursion visits added drawer covers before this cover is put, so this cover's put
			// comes last.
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
