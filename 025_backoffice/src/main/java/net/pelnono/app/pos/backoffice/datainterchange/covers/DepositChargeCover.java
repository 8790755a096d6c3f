package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomerDeposit;
import net.pelnono.app.pos.common.entities.DepositCharge;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Use this utility class to cover an entity {@link net.pelnono.app.pos.common.entities.DepositCharge}.
 */
public class DepositChargeCover implements IEntityCover<DepositCharge> {

	@SuppressWarnings("unused")
	private static final Logger log = LoggerFactory.getLogger(DepositChargeCover.class);

	/** Reference to the covered entity. */ 
	protected DepositCharge entity;
	
	/** List of references to associated entity covers. */ 
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	/** Change indicator. */
	protected Boolean idChanged;
	/** Change indicator. */
	protected Boolean versionChanged;
	/** Change indicator. */
	protected Boolean depositChanged;
	/** Change indicator. */
	protected Boolean amountChanged;
	/** Change indicator. */
	protected Boolean nowChanged;
	/** Change indicator. */
	protected Boolean remarkChanged;
	/** Change indicator. */
	protected Boolean refundChanged;

	/**
	 * This is the normal use case: Create a cover for a newly created entity.
	 */
	public DepositChargeCover() {
		log.debug("instantiated");
		// A fresh entity is created here, so a cover made this way starts with a non-null entity;
		// only a later setEntity(null) can leave it without one.
		setEntity(new DepositCharge());
		referencedEntityCovers = new ArrayList<>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		// The service comes from the current worker thread. When none is bound, creation is not
		// reported and construction still completes.
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("DepositCharge");
		}
	}
	
	/**
	 * Create a cover for an already existing entity.
	 * 
	 * @param entity - An already existing entity.
	 */
	public DepositChargeCover(DepositCharge entity) {
		// This constructor also reports a creation, even though the entity already exists. Getters
		// that wrap a referenced entity in a new cover trigger this notification too.
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("DepositCharge");
		}
	}
	
	/** 
	 * This is overwritten to release the references to referenced entities.
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() {
		// Only the list of referenced covers is emptied. The covered entity and the entities it
		// references are left as they are.
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	/**
	 * Insert the entity to be covered by this instance.
	 * 
	 * @param entity Entity to be covered by this cover.
	 */
	@Override
	public void setEntity(DepositCharge entity) {
		// Replacing the entity keeps every change flag and referenced cover, so they keep
		// describing whatever was set before.
		this.entity = entity;
	}
	
	/**
	 * Get the entity, that is covered by this instance.
	 * 
	 * @return Entity that is covered by this cover.
	 */
	@Override
	public DepositCharge getEntity() {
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
	 * Set deposit from its cover.
	 */
	public void setDepositFromCover(CustomerDepositCover deposit) {
		// Reads the other cover's entity field directly, so a null cover throws
		// NullPointerException. The given cover is not added to referencedEntityCovers, so
		// extendEntityToCoverMap does not visit it.
		entity.setDeposit(deposit.entity);
		this.depositChanged = true;
	}
	
	/**
	 * Set deposit.
	 */
	public void setDeposit(CustomerDeposit deposit) {
		entity.setDeposit(deposit);
		this.depositChanged = true;
	}
	
	/**
	 * Get a reference to deposit.
	 * @returns CustomerDepositCover - DTO-cover of the referenced entity.
	 */	
	public CustomerDepositCover getDeposit() {
		// Each call builds a new cover, so two calls never return the same instance, and each call
		// notifies the data interchange service. Null means no deposit is set.
		if (entity.getDeposit() != null) {
			return new CustomerDepositCover(entity.getDeposit());
		}
		return null;
	}
	
	/**
	 * Set amount.
	 */
	public void setAmount(double amount) {
		entity.setAmount(amount);
		this.amountChanged = true;
	}
	
	/**
	 * Get a reference to amount.
	 * @returns double - amount.
	 */	
	public double getAmount() {
		return entity.getAmount();
	}
	
	/**
	 * Set now.
	 */
	public void setNow(Date now) {
		entity.setNow(now);
		this.nowChanged = true;
	}
	
	/**
	 * Get a reference to now.
	 * @returns Date - now.
	 */	
	public Date getNow() {
		return entity.getNow();
	}
	
	/**
	 * Set remark.
	 */
	public void setRemark(String remark) {
		entity.setRemark(remark);
		this.remarkChanged = true;
	}
	
	/**
	 * Get a reference to remark.
	 * @returns String - remark.
	 */	
	public String getRemark() {
		return entity.getRemark();
	}
	
	/**
	 * Set refund.
	 */
	public void setRefund(boolean refund) {
		entity.setRefund(refund);
		this.refundChanged = true;
	}
	
	/**
	 * Get a reference to refund.
	 * @returns boolean - refund.
	 */	
	public boolean getRefund() {
		return entity.getRefund();
	}
	
 	/**
 	 * Set a new value for attribute 'id'.
 	 *
	 * @param id - The new id to set.
	 */ 
	public void setId(String id) {
		// Change flags are Boolean objects that stay null until their setter runs. This class only
		// ever sets them to true, never back to false.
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
		// Nothing in this class sets versionChanged, so getVersionChanged returns null unless a
		// subclass sets it.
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
	 * Get the change indicator for attribute 'deposit'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getDepositChanged() {
		return this.depositChanged;
	}
	
	/**
	 * Get the change indicator for attribute 'amount'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getAmountChanged() {
		return this.amountChanged;
	}
	
	/**
	 * Get the change indicator for attribute 'now'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getNowChanged() {
		return this.nowChanged;
	}
	
	/**
	 * Get the change indicator for attribute 'remark'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getRemarkChanged() {
		return this.remarkChanged;
	}
	
	/**
	 * Get the change indicator for attribute 'refund'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getRefundChanged() {
		return this.refundChanged;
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
			// Referenced covers are added before this one. If one of them covers the same entity,
			// the put below leaves this cover as the mapped value.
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
