/*
 * Wraps a CustomerGroupType entity, which holds a name and three yes/no settings, and records
 * which of them were set through this cover. Each setter writes to the entity and marks a Boolean
 * flag that is null until then and true afterwards. The type has no references, so
 * referencedEntityCovers is never filled and extendEntityToCoverMap maps only this entity.
 * CustomerGroupHeadCover hands out covers of this type from getType and reads their entity field
 * in setTypeFromCover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomerGroupType;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Entity Cover for CustomerGroupType
 *
 */
@SuppressWarnings("all")
public class CustomerGroupTypeCover implements IEntityCover<CustomerGroupType> {
	
	 	   
	/**
	 * Creates an empty CustomerGroupType and notifies the data-interchange service only when one
	 * is returned.
	 */
	public CustomerGroupTypeCover() {
		log.debug("instantiated");		
		setEntity(new CustomerGroupType());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		
		// notify the service, that we are creating a new cover
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange!=null) {
			datainterchange.notifyOfEntityCreation("CustomerGroupType");
		}	
	}
	
	/**
	 * Wraps an existing type and still sends the creation notice, so each getType call on a head
	 * cover counts as a creation.
	 */
	public CustomerGroupTypeCover(CustomerGroupType entity) {
		log.debug("instantiated");		
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		
		// notify the service, that we are creating a new cover
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange!=null) {
			datainterchange.notifyOfEntityCreation("CustomerGroupType");
		}	
	}
	
	private final static Logger log = LoggerFactory.getLogger(CustomerGroupTypeCover.class);	
	
	/**
	 * Read directly by CustomerGroupHeadCover.setTypeFromCover, so it must be set before the cover
	 * is passed there.
	 */
	protected CustomerGroupType entity;

	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * A flag stays null until its setter is called and is never set back to false.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean groupRebateChanged;
	protected Boolean licenceSettlementChanged;
	protected Boolean freightFeeChanged;

	
	
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();		
		log.debug("finalize called");		
	}
	
	public void setEntity(CustomerGroupType entity) {
		this.entity = entity;
	}	
	
	public CustomerGroupType getEntity() {
		return entity;
	}
	
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	
	
	
	
	// Accessors to the attributes
	
	public  void setName(String  name) {
		// A null name is passed through unchanged and still marks nameChanged as true.
		entity.setName(name);
		nameChanged = true;
	}
	
	public String getName() {
		return entity.getName();
	}
			
	
	
	
	
	
	// Accessors to the attributes
	
	public  void setGroupRebate(boolean  groupRebate) {
		// Takes a primitive boolean, so false, not null, is the only way to express "off" here;
		// the same holds for the two setters below.
		entity.setGroupRebate(groupRebate);
		groupRebateChanged = true;
	}
	
	public boolean getGroupRebate() {
		return entity.getGroupRebate();
	}
			
	
	
	
	
	
	// Accessors to the attributes
	
	public  void setLicenceSettlement(boolean  licenceSettlement) {
		entity.setLicenceSettlement(licenceSettlement);
		licenceSettlementChanged = true;
	}
	
	public boolean getLicenceSettlement() {
		return entity.getLicenceSettlement();
	}
			
	
	
	
	
	
	// Accessors to the attributes
	
	public  void setFreightFee(boolean  freightFee) {
		entity.setFreightFee(freightFee);
		freightFeeChanged = true;
	}
	
	public boolean getFreightFee() {
		return entity.getFreightFee();
	}
			
	
	
	
	
	
	// id
	public void setId(String id) {
		// The id setter marks idChanged, while the version setter below marks nothing.
		entity.setId(id);		
		idChanged = true;
	}
	
	public String getId() {
		return entity.getId();
	}
	
	// version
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
	
	public Boolean getNameChanged() {
		return nameChanged;
	}
	
	public Boolean getGroupRebateChanged() {
		return groupRebateChanged;
	}
	
	public Boolean getLicenceSettlementChanged() {
		return licenceSettlementChanged;
	}
	
	public Boolean getFreightFeeChanged() {
		return freightFeeChanged;
	}

	/**
	 * The loop has nothing to visit in this class, so the call adds one entry mapping this entity
	 * to this cover, replacing any earlier cover stored for it.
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
