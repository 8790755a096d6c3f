/*
 * Wraps a ProductGroupType entity, which holds a name and five boolean switches: group rebate,
 * licence, licence settlement, freight fee and general rebate. Each setter writes straight to the
 * wrapped entity and sets a boxed Boolean flag that the matching getter returns. setVersion
 * updates only the entity. The type has no references, so extendEntityToCoverMap adds just this
 * cover to the map.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.ProductGroupType;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
This cover class does not respect cyclic graphs of entities.
**/  
public class ProductGroupTypeCover implements IEntityCover<ProductGroupType> {
	
	/**
	 * Creates a new ProductGroupType to wrap. A creation notice goes out only when a data
	 * interchange service is returned.
	 */
	public ProductGroupTypeCover() {
		log.debug("instantiated");
		setEntity(new ProductGroupType());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange != null)
			datainterchange.notifyOfEntityCreation("ProductGroupType");
	}
	
	/**
	 * Holds the caller's entity by reference, so changes made through this cover are visible to
	 * that caller.
	 */
	public ProductGroupTypeCover(ProductGroupType entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange != null)
			datainterchange.notifyOfEntityCreation("ProductGroupType");
	}
	
	private final static Logger log = LoggerFactory.getLogger(ProductGroupTypeCover.class);
	protected ProductGroupType entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;
    public IDataInterchange getDataInterchangeService(){
       return WorkerThreadServiceBinder.getDataInterchangeService();
    }
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	public void setEntity(ProductGroupType entity) {
		this.entity = entity;
	}
	public ProductGroupType getEntity() {
		return entity;
	}
	
	/**
	 * setName
	 * @param name 
	 **/
	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}
	/**
	 * Flags are null until the first write and are only ever assigned true. Setting a switch to
	 * false still reports it as changed.
	 */
	protected Boolean nameChanged;
	
	/**
	 * getName
	 **/
	public String getName() {
		return entity.getName();
	}
	
	/**
	 * setGroupRebate
	 * @param groupRebate 
	 **/
	public void setGroupRebate(boolean groupRebate) {
		// Takes a primitive boolean, so writing false is recorded as a change just like writing
		// true.
		entity.setGroupRebate(groupRebate);
		groupRebateChanged = true;
	}
	protected Boolean groupRebateChanged;
	
	/**
	 * getGroupRebate
	 **/
	public boolean getGroupRebate() {
		// Boolean switches are returned as primitives, so an unwritten field reads as whatever the
		// entity holds, not as null.
		return entity.getGroupRebate();
	}
	
	/**
	 * setLicence
	 * @param licence 
	 **/
	public void setLicence(boolean licence) {
		// The licence switch has its own flag, separate from licenceSettlement, so setting one
		// leaves the other's flag unchanged.
		entity.setLicence(licence);
		licenceChanged = true;
	}
	protected Boolean licenceChanged;
	
	/**
	 * getLicence
	 **/
	public boolean getLicence() {
		return entity.getLicence();
	}
	
	/**
	 * setLicenceSettlement
	 * @param licenceSettlement 
	 **/
	public void setLicenceSettlement(boolean licenceSettlement) {
		entity.setLicenceSettlement(licenceSettlement);
		licenceSettlementChanged = true;
	}
	protected Boolean licenceSettlementChanged;
	
	/**
	 * getLicenceSettlement
	 **/
	public boolean getLicenceSettlement() {
		return entity.getLicenceSettlement();
	}
	
	/**
	 * setFreightFee
	 * @param freightFee 
	 **/
	public void setFreightFee(boolean freightFee) {
		entity.setFreightFee(freightFee);
		freightFeeChanged = true;
	}
	protected Boolean freightFeeChanged;
	
	/**
	 * getFreightFee
	 **/
	public boolean getFreightFee() {
		return entity.getFreightFee();
	}
	
	/**
	 * setGeneralRebate
	 * @param generalRebate 
	 **/
	public void setGeneralRebate(boolean generalRebate) {
		entity.setGeneralRebate(generalRebate);
		generalRebateChanged = true;
	}
	protected Boolean generalRebateChanged;
	
	/**
	 * getGeneralRebate
	 **/
	public boolean getGeneralRebate() {
		return entity.getGeneralRebate();
	}
	
	/**
	 * setId
	 * @param id 
	 **/
	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}
	protected Boolean idChanged;
	
	/**
	 * getId
	 **/
	public String getId() {
		return entity.getId();
	}
	
	/**
	 * setVersion
	 * @param version 
	 **/
	public void setVersion(Integer version) {
		entity.setVersion(version);
	}
	protected Boolean versionChanged;
	
	/**
	 * getVersion
	 **/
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
	public Boolean getLicenceChanged() {
		return licenceChanged;
	}
	public Boolean getLicenceSettlementChanged() {
		return licenceSettlementChanged;
	}
	public Boolean getFreightFeeChanged() {
		return freightFeeChanged;
	}
	public Boolean getGeneralRebateChanged() {
		return generalRebateChanged;
	}
	
	/**
	 * No method here adds referenced covers, so the map gains exactly one entry, this type's
	 * entity mapped to this cover. Any existing entry for the same entity is replaced.
	 */
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for(IEntityCover refCover : referencedEntityCovers)
			refCover.extendEntityToCoverMap(entityToCoverMap);
		entityToCoverMap.put(entity, this);
	}
	
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
