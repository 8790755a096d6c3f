/*
 * Wraps a CustomerCredit entity, which holds a customer together with a credit line, a used
 * amount, a determination date and a contained value, so data-interchange code can change it
 * through the cover. Setters forward each value to the entity and set that field's Changed flag to
 * true. The flag getters report null for fields that were never written. The customer can be set
 * from an entity or from a McustomerCover and is read back as a new cover. Both constructors
 * announce the entity to the worker thread's data-interchange service when one is bound.
 * extendEntityToCoverMap records this cover against its entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomerCredit;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Cover class for net.pelnono.app.pos.common.entities.CustomerCredit.
 */
public class  CustomerCreditCover implements IEntityCover<CustomerCredit> {

	/**
	 * Empty constructor. Creates a new entity.
	 */
	public CustomerCreditCover() {
		log.debug("instantiated");
		setEntity(new CustomerCredit());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CustomerCredit");
		}
	}

	/**
	 * Constructor with initial entity (wrapping) parameter. Wraps the given entity.
	 */
	public CustomerCreditCover(CustomerCredit entity) {
		// Wraps the given entity without copying it, so changes made through this cover are
		// visible to every other holder of that CustomerCredit.
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CustomerCredit");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(CustomerCreditCover.class);	

	protected CustomerCredit entity;
	
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag stays null until its setter runs, then holds true.
	 */
	protected Boolean idChanged;
	
	protected Boolean versionChanged;
	
	protected Boolean customerChanged;
	
	protected Boolean creditlineChanged;
	
	protected Boolean usedChanged;
	
	protected Boolean determinedChanged;
	
	protected Boolean containedChanged;
	
	
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	public void setEntity(CustomerCredit entity) {
		this.entity = entity;

	}
	
	public CustomerCredit getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * A null cover throws NullPointerException here. The cover is not kept, only its entity.
	 */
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
	 * Because the value is a primitive double, the amount cannot be cleared to null through this
	 * cover. Any value, including 0, still sets creditlineChanged.
	 */
	public void setCreditline(double creditline) {
		entity.setCreditline(creditline);
		creditlineChanged = true;
	}
	
	public double getCreditline() {
		return entity.getCreditline();
	}


	public void setUsed(double used) {
		entity.setUsed(used);
		usedChanged = true;
	}
	
	public double getUsed() {
		return entity.getUsed();
	}


	/**
	 * The Date reference is passed to the entity as it is, and the flag is set even when the date
	 * is null.
	 */
	public void setDetermined(Date determined) {
		entity.setDetermined(determined);
		determinedChanged = true;
	}
	
	public Date getDetermined() {
		return entity.getDetermined();
	}


	/**
	 * Takes a primitive long, so a value is always written and containedChanged becomes true, even
	 * for 0.
	 */
	public void setContained(long contained) {
		entity.setContained(contained);
		containedChanged = true;
	}
	
	public long getContained() {
		return entity.getContained();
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
	
	public Boolean getCreditlineChanged() {
		return creditlineChanged; 
	}
	
	public Boolean getUsedChanged() {
		return usedChanged; 
	}
	
	public Boolean getDeterminedChanged() {
		return determinedChanged; 
	}
	
	public Boolean getContainedChanged() {
		return containedChanged; 
	}
	

	/**
	 * Any referenced covers are entered first and this entity last. This class never fills the
	 * list, so here only this entity is entered.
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
