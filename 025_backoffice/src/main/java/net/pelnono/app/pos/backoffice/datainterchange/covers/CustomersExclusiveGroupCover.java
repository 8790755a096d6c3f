/*
 * Wraps a CustomersExclusiveGroup entity for data interchange. The entity links an Mcustomer to an
 * ExclusiveProductGroup and holds validity dates and a num value. Scalar setters write through to
 * the entity and raise a per-field Boolean flag. The two references can be set either from raw
 * entities or from their covers, and are always read back as newly built covers. Construction
 * reports the cover to the data interchange service when one is bound, and extendEntityToCoverMap
 * adds the entity-to-cover pair to a caller's map.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomersExclusiveGroup;
import net.pelnono.app.pos.common.entities.ExclusiveProductGroup;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomersExclusiveGroupCover implements IEntityCover<CustomersExclusiveGroup> {

	/**
	 * Creates and wraps a new empty entity, then reports a CustomersExclusiveGroup creation if a
	 * service is bound.
	 */
	public CustomersExclusiveGroupCover() {
		log.debug("instantiated");
		setEntity(new net.pelnono.app.pos.common.entities.CustomersExclusiveGroup());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// notify
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CustomersExclusiveGroup");
		}
	}

	/**
	 * Shares the caller's entity rather than copying it, so later setters change that object
	 * directly.
	 */
	public CustomersExclusiveGroupCover(CustomersExclusiveGroup entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// notify
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CustomersExclusiveGroup");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(CustomersExclusiveGroupCover.class);

	// the entity the cover is built upon
	protected CustomersExclusiveGroup entity;

	// references to covers holding referenced objects
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag is null until its setter runs and then stays true. Nothing resets it, so it
	 * records that a field was set, not that the value differs.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean customerChanged;
	protected Boolean egroupChanged;
	protected Boolean validFromChanged;
	protected Boolean validToChanged;
	protected Boolean numChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(CustomersExclusiveGroup entity) {
		this.entity = entity;
	}
	public CustomersExclusiveGroup getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Reads the entity out of the given cover through its package-visible field. A null cover
	 * throws NullPointerException, whereas setCustomer(null) just clears the reference. The cover
	 * itself is not kept, so extendEntityToCoverMap never reaches it.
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
	 * Builds a new McustomerCover around the current customer on each call, so two calls return
	 * distinct objects. Returns null when no customer is linked.
	 */
	public McustomerCover getCustomer() {
		if (entity.getCustomer() != null) {
			return new McustomerCover(entity.getCustomer());
		}
		return null;
	}

	public void setEgroupFromCover(ExclusiveProductGroupCover egroup) {
		entity.setEgroup(egroup.entity);
		egroupChanged = true;
	}

	public void setEgroup(ExclusiveProductGroup egroup) {
		entity.setEgroup(egroup);
		egroupChanged = true;
	}

	/**
	 * Follows the same pattern as getCustomer: a fresh cover on each call, or null when no group
	 * is linked.
	 */
	public ExclusiveProductGroupCover getEgroup() {
		if (entity.getEgroup() != null) {
			return new ExclusiveProductGroupCover(entity.getEgroup());
		}
		return null;
	}

	/**
	 * validFrom and validTo are set independently; nothing here checks that one comes before the
	 * other.
	 */
	public void setValidFrom(Date validFrom) {
		entity.setValidFrom(validFrom);
		validFromChanged = true;
	}

	public Date getValidFrom() {
		return entity.getValidFrom();
	}

	public void setValidTo(Date validTo) {
		entity.setValidTo(validTo);
		validToChanged = true;
	}

	public Date getValidTo() {
		return entity.getValidTo();
	}

	public void setNum(String num) {
		entity.setNum(num);
		numChanged = true;
	}

	public String getNum() {
		return entity.getNum();
	}

	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}

	public String getId() {
		return entity.getId();
	}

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

	public Boolean getEgroupChanged() {
		return egroupChanged;
	}

	public Boolean getValidFromChanged() {
		return validFromChanged;
	}

	public Boolean getValidToChanged() {
		return validToChanged;
	}

	public Boolean getNumChanged() {
		return numChanged;
	}

	/**
	 * Held covers are put first, so this cover's own entry wins if keys collide. No method here
	 * fills referencedEntityCovers, so normally only one pair is added.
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
