/*
 * Wraps a CustomerDeposit entity for data-interchange code. The entity holds a customer, a
 * business year, deposit, withdrawn and used amounts, a determination date, and lists of CashSlip
 * withdrawals and DepositCharge chargings. Scalar setters write through to the entity and set a
 * Changed flag. List setters accept either entities or covers and replace the entity's whole list.
 * Adding a single cover through addToWithdrawals or addToChargings also keeps that cover in
 * referencedEntityCovers, so extendEntityToCoverMap later maps the added children's entities
 * before mapping this one. List getters build a new list of new covers on every call.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.CustomerDeposit;
import net.pelnono.app.pos.common.entities.DepositCharge;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Cover class for net.pelnono.app.pos.common.entities.CustomerDeposit.
 */
public class  CustomerDepositCover implements IEntityCover<CustomerDeposit> {

	/**
	 * Empty constructor. Creates a new entity.
	 */
	public CustomerDepositCover() {
		log.debug("instantiated");
		setEntity(new CustomerDeposit());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CustomerDeposit");
		}
	}

	/**
	 * Constructor with initial entity (wrapping) parameter. Wraps the given entity.
	 */
	public CustomerDepositCover(CustomerDeposit entity) {
		// Wraps the given entity without copying it. Both constructors start with an empty
		// referencedEntityCovers list, even when the wrapped entity already has withdrawals or
		// chargings.
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CustomerDeposit");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(CustomerDepositCover.class);	

	protected CustomerDeposit entity;
	
	/**
	 * Filled only by addToWithdrawals and addToChargings. Setting a whole list or adding by entity
	 * leaves it unchanged.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag stays null until its setter runs, then holds true.
	 */
	protected Boolean idChanged;
	
	protected Boolean versionChanged;
	
	protected Boolean customerChanged;
	
	protected Boolean businessYearChanged;
	
	protected Boolean depositChanged;
	
	protected Boolean withdrawnChanged;
	
	protected Boolean usedChanged;
	
	protected Boolean determinedChanged;
	
	protected Boolean withdrawalsChanged;
	
	protected Boolean chargingsChanged;
	
	protected Boolean dknameChanged;
	
	protected Boolean computeAttributesChanged;
	
	
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	public void setEntity(CustomerDeposit entity) {
		this.entity = entity;

	}
	
	public CustomerDeposit getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setCustomerFromCover(McustomerCover customer) {
		entity.setCustomer(customer.entity);
		customerChanged = true;
	}

	public void setCustomer(Mcustomer customer) {
		entity.setCustomer(customer);
		customerChanged = true;
	}
	
	public McustomerCover getCustomer() {
		if (entity.getCustomer() != null) {
			return new McustomerCover(entity.getCustomer());
		}
		return null;
	}


	/**
	 * The Integer is passed through unchecked, so null is stored as it is and still sets
	 * businessYearChanged.
	 */
	public void setBusinessYear(Integer businessYear) {
		entity.setBusinessYear(businessYear);
		businessYearChanged = true;
	}
	
	public Integer getBusinessYear() {
		return entity.getBusinessYear();
	}


	public void setDeposit(double deposit) {
		entity.setDeposit(deposit);
		depositChanged = true;
	}
	
	public double getDeposit() {
		return entity.getDeposit();
	}


	public void setWithdrawn(double withdrawn) {
		entity.setWithdrawn(withdrawn);
		withdrawnChanged = true;
	}
	
	public double getWithdrawn() {
		return entity.getWithdrawn();
	}


	public void setUsed(double used) {
		entity.setUsed(used);
		usedChanged = true;
	}
	
	public double getUsed() {
		return entity.getUsed();
	}


	public void setDetermined(Date determined) {
		entity.setDetermined(determined);
		determinedChanged = true;
	}
	
	public Date getDetermined() {
		return entity.getDetermined();
	}


	/**
	 * Unwraps each cover's entity into a new list in the same order and hands that list to the
	 * entity. The covers are not kept, so extendEntityToCoverMap will not visit them. A null
	 * element in the list throws NullPointerException.
	 */
	public void setWithdrawalsFromCover(List<CashSlipCover> withdrawals) {
		List<CashSlip> reflist = new ArrayList<CashSlip>();
		for (CashSlipCover e : withdrawals) {
			reflist.add(e.entity);
		}
		entity.setWithdrawals(reflist);
		withdrawalsChanged = true;
	}
	
	public void setWithdrawals(List<CashSlip> withdrawals) {
		entity.setWithdrawals(withdrawals);
		withdrawalsChanged = true;
	}
	
	/**
	 * Keeps the cover so that its entity, and whatever its own extendEntityToCoverMap adds, is
	 * mapped when this cover's map is extended. Adding the same cover twice puts it in the list
	 * twice.
	 */
	public void addToWithdrawals(CashSlipCover refCover) {
		entity.addToWithdrawals(refCover.entity);
		referencedEntityCovers.add(refCover);
		withdrawalsChanged = true;
	}
	
	/**
	 * Only forwards to the entity: no cover is recorded, and withdrawalsChanged keeps its current
	 * value.
	 */
	public void addToWithdrawalsFromEntity(CashSlip ref) {
		entity.addToWithdrawals(ref);
	}
	
	/**
	 * For example, with two CashSlips on the entity, this returns a list of two new CashSlipCover
	 * objects. Adding to or removing from the returned list does not change the entity's
	 * withdrawals.
	 */
	public List<CashSlipCover> getWithdrawals(){
		List<CashSlipCover> coverlist = new ArrayList<CashSlipCover>();
		for (CashSlip e : entity.getWithdrawals()) {
			coverlist.add(new CashSlipCover(e));
		}
		return coverlist;
	}

	/**
	 * Works like setWithdrawalsFromCover for chargings. The entity's list is replaced, not merged,
	 * and the given covers are not registered.
	 */
	public void setChargingsFromCover(List<DepositChargeCover> chargings) {
		List<DepositCharge> reflist = new ArrayList<DepositCharge>();
		for (DepositChargeCover e : chargings) {
			reflist.add(e.entity);
		}
		entity.setChargings(reflist);
		chargingsChanged = true;
	}
	
	public void setChargings(List<DepositCharge> chargings) {
		entity.setChargings(chargings);
		chargingsChanged = true;
	}
	
	/**
	 * Like addToWithdrawals, this both appends to the entity and registers the cover, so the
	 * charge's mappings are added before this entity's.
	 */
	public void addToChargings(DepositChargeCover refCover) {
		entity.addToChargings(refCover.entity);
		referencedEntityCovers.add(refCover);
		chargingsChanged = true;
	}
	
	/**
	 * Adds the entity only. It records no cover and sets no flag.
	 */
	public void addToChargingsFromEntity(DepositCharge ref) {
		entity.addToChargings(ref);
	}
	
	/**
	 * Each call wraps every current charge in a new DepositChargeCover. Calling it twice gives
	 * separate lists of separate covers.
	 */
	public List<DepositChargeCover> getChargings(){
		List<DepositChargeCover> coverlist = new ArrayList<DepositChargeCover>();
		for (DepositCharge e : entity.getChargings()) {
			coverlist.add(new DepositChargeCover(e));
		}
		return coverlist;
	}

	public void setDkname(String dkname) {
		entity.setDkname(dkname);
		dknameChanged = true;
	}
	
	public String getDkname() {
		return entity.getDkname();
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
	
	public Boolean getBusinessYearChanged() {
		return businessYearChanged; 
	}
	
	public Boolean getDepositChanged() {
		return depositChanged; 
	}
	
	public Boolean getWithdrawnChanged() {
		return withdrawnChanged; 
	}
	
	public Boolean getUsedChanged() {
		return usedChanged; 
	}
	
	public Boolean getDeterminedChanged() {
		return determinedChanged; 
	}
	
	public Boolean getWithdrawalsChanged() {
		return withdrawalsChanged; 
	}
	
	public Boolean getChargingsChanged() {
		return chargingsChanged; 
	}
	
	public Boolean getDknameChanged() {
		return dknameChanged; 
	}
	
	public Boolean getComputeAttributesChanged() {
		return computeAttributesChanged; 
	}

	/**
	 * Worked example: after addToWithdrawals(a) and then addToChargings(b), the map receives a's
	 * entries, then b's, then this entity mapped to this cover.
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
