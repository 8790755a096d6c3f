package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerSumInOut;
import net.pelnono.app.pos.common.entities.ReasonSelection;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one ReasonSelection entity. Only sums added through addToSums become dependent covers;
 * setSums and setSumsFromCover change the entity alone.
 */
@SuppressWarnings("all")
public class ReasonSelectionCover implements IEntityCover<ReasonSelection> {

	/**
	 * This constructor instantiates a new entity ReasonSelection as the
	 * underlying entity of this cover and notifies the dataInterchange service
	 * of its creation.
	 */
	public ReasonSelectionCover() {
		log.debug("instantiated");
		setEntity(new ReasonSelection());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// A null service only skips the creation notice.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ReasonSelection");
		}
	}

	/**
	 * This constructor sets the transferred entity ReasonSelection as the
	 * underlying entity of this cover and notifies the dataInterchange service
	 * of its creation.
	 */
	public ReasonSelectionCover(ReasonSelection entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ReasonSelection");
		}
	}

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	/**
	 * Logger of class ReasonSelectionCover.
	 */
	private static final Logger log = LoggerFactory.getLogger(ReasonSelectionCover.class);

	/**
	 * The underlying entity of this cover.
	 */
	protected ReasonSelection entity;

	/**
	 * This attribute is a list of references to all entity cover classes, which
	 * depends on this cover and refer to the underlying entity.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute id changed.
	 */
	protected Boolean idChanged;

	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute version changed.
	 */
	protected Boolean versionChanged;

	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute name changed.
	 */
	protected Boolean nameChanged;

	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute sums changed.
	 */
	protected Boolean sumsChanged;

	/**
	 * Setter for the underlying entity ReasonSelection.
	 */
	@Override
	public void setEntity(ReasonSelection entity) {
		this.entity = entity;
	}

	/**
	 * Getter for the underlying entity ReasonSelection.
	 */
	@Override
	public ReasonSelection getEntity() {
		return entity;
	}

	/**
	 * Getter for the dataInterchange service of this entity cover.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Setter for the attribute name. Marks the attribute as changed.
	 */
	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}

	/**
	 * Getter for the attribute name.
	 */
	public String getName() {
		return entity.getName();
	}

	/**
	 * Setter for the Cover-list sums. Sets the entities of the given covers on
	 * the underlying entity and marks the attribute as changed.
	 */
	public void setSumsFromCover(List<CashDrawerSumInOutCover> sums) {
		// Builds a new list from the entities of the covers. A null argument throws, and an empty
		// one clears the sums. The covers are not kept for extendEntityToCoverMap.
		List<CashDrawerSumInOut> reflist = new ArrayList<CashDrawerSumInOut>();
		for (CashDrawerSumInOutCover e : sums) {
			reflist.add(e.entity);
		}
		entity.setSums(reflist);
		sumsChanged = true;
	}

	public void setSums(List<CashDrawerSumInOut> sums) {
		entity.setSums(sums);
		sumsChanged = true;
	}

	public void addToSums(CashDrawerSumInOutCover sum) {
		entity.addToSums(sum.entity);
		// Kept so that extendEntityToCoverMap also maps this sum. Adding the same cover twice
		// lists it twice.
		referencedEntityCovers.add(sum);
		sumsChanged = true;
	}

	public void addToSumsFromEntity(CashDrawerSumInOut sum) {
		// Changes the entity only. Neither a dependent cover nor sumsChanged is recorded.
		entity.addToSums(sum);
	}

	/**
	 * Getter for the Cover-list sums. A new list with one
	 * CashDrawerSumInOutCover for each sum of the underlying entity is created
	 * and returned.
	 */
	public List<CashDrawerSumInOutCover> getSums() {
		List<CashDrawerSumInOutCover> coverlist = new ArrayList<CashDrawerSumInOutCover>();
		// The loop variable shadows the entity field and denotes one sum. A fresh list of fresh
		// covers is returned on every call.
		for (CashDrawerSumInOut entity : entity.getSums()) {
			coverlist.add(new CashDrawerSumInOutCover(entity));
		}
		return coverlist;
	}

	/**
	 * Setter for the attribute id. Marks the attribute as changed.
	 */
	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}

	/**
	 * Getter for the attribute id.
	 */
	public String getId() {
		return entity.getId();
	}

	/**
	 * Setter for the attribute version.
	 */
	public void setVersion(Integer version) {
		entity.setVersion(version);
	}

	/**
	 * Getter for the attribute version.
	 */
	public Integer getVersion() {
		return entity.getVersion();
	}

	/**
	 * Getter of the associated attribute id to check, if an entity should be
	 * updated.
	 */
	public Boolean getIdChanged() {
		// Returns null, not false, when setId was never called.
		return this.idChanged;
	}

	/**
	 * Getter of the associated attribute version to check, if an entity should
	 * be updated.
	 */
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	/**
	 * Getter of the associated attribute name to check, if an entity should be
	 * updated.
	 */
	public Boolean getNameChanged() {
		return this.nameChanged;
	}

	/**
	 * Getter of the associated attribute sums to check, if an entity should be
	 * updated.
	 */
	public Boolean getSumsChanged() {
		return this.sumsChanged;
	}

	/**
	 * The extendEntityToCoverMap-method extends a given map of entity-cover
	 * associations with referenced cover objects.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Dependent covers are added before this cover, so its own entry is put last and wins for
		// its entity.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}

	/**
	 * Returns an empty textual representation of the cover object.
	 */
	@Override
	public String toString() {
		final StringBuilder result = new StringBuilder();
		return result.toString();
	}

}
