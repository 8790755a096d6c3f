/*
 * Wraps a CustomerGroupHead entity that links one CustomerGroupType, one Mcustomer and one
 * CustomerMultiGroup and carries a useFirst switch. Setters write through to the entity and set a
 * Boolean flag that stays null until then. Reference getters build a new cover from the stored
 * entity on each call and return null when nothing is set. This class never adds to
 * referencedEntityCovers, so extendEntityToCoverMap walks an empty list and registers only this
 * cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomerGroupHead;
import net.pelnono.app.pos.common.entities.CustomerGroupType;
import net.pelnono.app.pos.common.entities.CustomerMultiGroup;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Entity Cover for CustomerGroupHead
 *
 */
@SuppressWarnings("all")
public class CustomerGroupHeadCover implements IEntityCover<CustomerGroupHead> {
	
	 	   
	/**
	 * Starts from an empty CustomerGroupHead. The creation notice is sent only when
	 * getDataInterchangeService returns a service.
	 */
	public CustomerGroupHeadCover() {
		log.debug("instantiated");		
		setEntity(new CustomerGroupHead());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		
		// notify the service, that we are creating a new cover
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange!=null) {
			datainterchange.notifyOfEntityCreation("CustomerGroupHead");
		}	
	}
	
	/**
	 * Sends the same creation notice, so each cover made by getType, getCustomer or getMultiGroup
	 * counts as a creation.
	 */
	public CustomerGroupHeadCover(CustomerGroupHead entity) {
		log.debug("instantiated");		
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		
		// notify the service, that we are creating a new cover
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange!=null) {
			datainterchange.notifyOfEntityCreation("CustomerGroupHead");
		}	
	}
	
	private final static Logger log = LoggerFactory.getLogger(CustomerGroupHeadCover.class);	
	
	/**
	 * Read directly by the FromCover setters of other covers in this package; every accessor here
	 * assumes it is non-null.
	 */
	protected CustomerGroupHead entity;

	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Flags are null until their setter runs and true afterwards; no code here sets them back to
	 * false.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean typeChanged;
	protected Boolean customerChanged;
	protected Boolean multiGroupChanged;
	protected Boolean useFirstChanged;

	
	
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();		
		log.debug("finalize called");		
	}
	
	public void setEntity(CustomerGroupHead entity) {
		this.entity = entity;
	}	
	
	public CustomerGroupHead getEntity() {
		return entity;
	}
	
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	
	
	
	

			
	public void setTypeFromCover(CustomerGroupTypeCover type) {
		// FromCover setters read the argument's entity field, so a null cover throws
		// NullPointerException. Only the entity is kept, never the cover itself.
		entity.setType(type.entity);
		typeChanged = true;
	}

	public void setType(CustomerGroupType type) {
		entity.setType(type);
		typeChanged = true;
	}

	/**
	 * A fresh cover per call, each sending its own creation notice; compare covers by getEntity,
	 * not by identity.
	 */
	public CustomerGroupTypeCover getType() {
		if (entity.getType() != null) {
			return new CustomerGroupTypeCover(entity.getType());
		} else {
			return null;
		}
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
		} else {
			return null;
		}
	}
	
	
			
	public void setMultiGroupFromCover(CustomerMultiGroupCover multiGroup) {
		entity.setMultiGroup(multiGroup.entity);
		multiGroupChanged = true;
	}

	public void setMultiGroup(CustomerMultiGroup multiGroup) {
		entity.setMultiGroup(multiGroup);
		multiGroupChanged = true;
	}

	public CustomerMultiGroupCover getMultiGroup() {
		if (entity.getMultiGroup() != null) {
			return new CustomerMultiGroupCover(entity.getMultiGroup());
		} else {
			return null;
		}
	}
	
	
	
	
	
	// Accessors to the attributes
	
	public  void setUseFirst(boolean  useFirst) {
		// Takes a primitive boolean, so a null can never be passed to the entity through this
		// cover.
		entity.setUseFirst(useFirst);
		useFirstChanged = true;
	}
	
	public boolean getUseFirst() {
		return entity.getUseFirst();
	}
			
	
	
	
	
	
	
	// id
	public void setId(String id) {
		entity.setId(id);		
		idChanged = true;
	}
	
	public String getId() {
		return entity.getId();
	}
	
	// version
	public void setVersion(Integer version) {
		// Stores the version but sets no flag, leaving versionChanged as it was.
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
	
	public Boolean getTypeChanged() {
		return typeChanged;
	}
	
	public Boolean getCustomerChanged() {
		return customerChanged;
	}
	
	public Boolean getMultiGroupChanged() {
		return multiGroupChanged;
	}
	
	public Boolean getUseFirstChanged() {
		return useFirstChanged;
	}

	/**
	 * With referencedEntityCovers still empty, the loop does nothing and the only put maps this
	 * head entity to this cover.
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
