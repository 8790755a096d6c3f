/*
 * Wraps a CustomersMandatoryGroup entity for data interchange. The entity ties an Mcustomer to a
 * MandatorySupplementGroup and carries a conditional switch. Setters write through to the wrapped
 * entity and mark a matching change flag, except setVersion. Reference getters wrap the linked
 * entities in new covers. Both constructors announce the cover to the data interchange service
 * whenever WorkerThreadServiceBinder supplies one.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomersMandatoryGroup;
import net.pelnono.app.pos.common.entities.MandatorySupplementGroup;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomersMandatoryGroupCover implements IEntityCover<CustomersMandatoryGroup> {

	/**
	 * Starts from a new blank entity so setters can run immediately after construction.
	 */
	public CustomersMandatoryGroupCover() {
		log.debug("instantiated");
		setEntity(new net.pelnono.app.pos.common.entities.CustomersMandatoryGroup());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// notify
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CustomersMandatoryGroup");
		}
	}

	/**
	 * Keeps a reference to the caller's entity instead of a copy.
	 */
	public CustomersMandatoryGroupCover(CustomersMandatoryGroup entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// notify
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CustomersMandatoryGroup");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(CustomersMandatoryGroupCover.class);

	// the entity the cover is built upon
	protected CustomersMandatoryGroup entity;

	// references to covers holding referenced objects
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * The flags stay null until their setter runs; callers get null, not false, for untouched
	 * fields.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean customerChanged;
	protected Boolean sgroupChanged;
	protected Boolean conditionalChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(CustomersMandatoryGroup entity) {
		this.entity = entity;
	}
	public CustomersMandatoryGroup getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Only the cover's entity is used. The cover is not added to referencedEntityCovers, so
	 * extendEntityToCoverMap will not visit it, and a null cover throws NullPointerException.
	 */
	public void setCustomerFromCover(McustomerCover customer) {
		entity.setCustomer(customer.entity);
		customerChanged = true;
	}

	public void setCustomer(Mcustomer customer) {
		entity.setCustomer(customer);
		customerChanged = true;
	}

	/**
	 * Returns a new cover on every call, or null when no customer is linked.
	 */
	public McustomerCover getCustomer() {
		if (entity.getCustomer() != null) {
			return new McustomerCover(entity.getCustomer());
		}
		return null;
	}

	public void setSgroupFromCover(MandatorySupplementGroupCover sgroup) {
		entity.setSgroup(sgroup.entity);
		sgroupChanged = true;
	}

	public void setSgroup(MandatorySupplementGroup sgroup) {
		entity.setSgroup(sgroup);
		sgroupChanged = true;
	}

	/**
	 * Each call builds a new MandatorySupplementGroupCover; null is returned when no group is
	 * linked.
	 */
	public MandatorySupplementGroupCover getSgroup() {
		if (entity.getSgroup() != null) {
			return new MandatorySupplementGroupCover(entity.getSgroup());
		}
		return null;
	}

	/**
	 * Takes a primitive boolean, so the value cannot be null. The flag becomes true even when the
	 * new value equals the old one.
	 */
	public void setConditional(boolean conditional) {
		entity.setConditional(conditional);
		conditionalChanged = true;
	}

	public boolean getConditional() {
		return entity.getConditional();
	}

	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}

	public String getId() {
		return entity.getId();
	}

	/**
	 * This setter does not touch versionChanged.
	 */
	public void setVersion(Integer version) {
		entity.setVersion(version);
	}

	public Integer getVersion() {
		return entity.getVersion();
	}

	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	public Boolean getCustomerChanged() {
		return customerChanged;
	}

	public Boolean getSgroupChanged() {
		return sgroupChanged;
	}

	public Boolean getConditionalChanged() {
		return conditionalChanged;
	}

	/**
	 * Recurses into held covers before putting this one, so this entry overrides any earlier entry
	 * for the same entity. No method here adds held covers, so only this pair is normally added.
	 */
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();

		return result.toString();
	}

}
