/*
 * Wraps one GroupRebate entity for data interchange, forwarding each property write to the entity
 * and recording, property by property, that a write happened. Each constructor binds an entity,
 * either a fresh one or the given one, and notifies the data interchange service of a GroupRebate
 * creation if the worker thread's binder yields one. Reference properties can be set from another
 * cover or from a raw group entity. Reading a reference wraps the current referenced entity in a
 * new cover. extendEntityToCoverMap registers the referenced covers and then this cover in a
 * shared entity-to-cover map.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomerGroup;
import net.pelnono.app.pos.common.entities.GroupRebate;
import net.pelnono.app.pos.common.entities.ProductGroup;
import net.pelnono.app.pos.common.entities.StoreGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GroupRebateCover implements IEntityCover<GroupRebate> {

	private static final Logger log = LoggerFactory.getLogger(GroupRebateCover.class);

	/**
	 * Every getter and setter dereferences this entity, so it must be non-null before any of them
	 * runs or a NullPointerException follows.
	 */
	protected GroupRebate entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Change flags stay null until the matching setter runs and then hold true. Nothing shown
	 * resets them to false, and a setter marks its flag even when it writes the value already
	 * stored.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean customerChanged;
	protected Boolean productChanged;
	protected Boolean storeChanged;
	protected Boolean quantityChanged;
	protected Boolean valid_fromChanged;
	protected Boolean valid_toChanged;
	protected Boolean rebateChanged;
	public GroupRebateCover() {
		log.debug("instantiated");
		setEntity(new GroupRebate());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("GroupRebate");
		}
	}

	/**
	 * Keeps the given entity by reference, so writes through this cover are seen by every other
	 * holder of that entity.
	 */
	public GroupRebateCover(GroupRebate entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("GroupRebate");
		}
	}

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	@Override
	public void setEntity(GroupRebate entity) {
		this.entity = entity;
	}

	@Override
	public GroupRebate getEntity() {
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	/**
	 * Reads the given cover's protected entity field directly, so a null cover throws a
	 * NullPointerException. The cover itself is not kept or added to referencedEntityCovers.
	 */
	public void setCustomerFromCover(CustomerGroupCover customer) {	
		  entity.setCustomer(customer.entity);
		  customerChanged = true;	
	}
	
	public void setCustomer(CustomerGroup customer) {
		  entity.setCustomer(customer);
		  customerChanged = true;
	}
	
	/**
	 * Builds a new cover on each call, so two calls return distinct objects and each construction
	 * sends another creation notification. Returns null only when no customer group is set.
	 */
	public CustomerGroupCover getCustomer() {
		if(entity.getCustomer() != null) {
			return new CustomerGroupCover(entity.getCustomer());
		}
		return null;
	}
	
	public void setProductFromCover(ProductGroupCover product) {	
		  entity.setProduct(product.entity);
		  productChanged = true;	
	}
	
	public void setProduct(ProductGroup product) {
		  entity.setProduct(product);
		  productChanged = true;
	}
	
	public ProductGroupCover getProduct() {
		if(entity.getProduct() != null) {
			return new ProductGroupCover(entity.getProduct());
		}
		return null;
	}
	
	public void setStoreFromCover(StoreGroupCover store) {	
		  entity.setStore(store.entity);
		  storeChanged = true;	
	}
	
	public void setStore(StoreGroup store) {
		  entity.setStore(store);
		  storeChanged = true;
	}
	
	public StoreGroupCover getStore() {
		if(entity.getStore() != null) {
			return new StoreGroupCover(entity.getStore());
		}
		return null;
	}
	
	public void setQuantity(double quantity) {
		  entity.setQuantity(quantity);
		  quantityChanged = true;
	}
	
	public double getQuantity() {
		return entity.getQuantity();
	}
	
	public void setValid_from(Date valid_from) {
		  entity.setValid_from(valid_from);
		  valid_fromChanged = true;
	}
	
	public Date getValid_from() {
		return entity.getValid_from();
	}
	
	public void setValid_to(Date valid_to) {
		  entity.setValid_to(valid_to);
		  valid_toChanged = true;
	}
	
	public Date getValid_to() {
		return entity.getValid_to();
	}
	
	public void setRebate(double rebate) {
		  entity.setRebate(rebate);
		  rebateChanged = true;
	}
	
	public double getRebate() {
		return entity.getRebate();
	}
	
	public void setId(String id) {
		  entity.setId(id);
		  idChanged = true;
	}
	
	public String getId() {
		return entity.getId();
	}
	
	/**
	 * Unlike the other setters, this one writes through without marking any change flag, so
	 * getVersionChanged is not affected by it.
	 */
	public void setVersion(Integer version) {
		  entity.setVersion(version);
	}
	
	public Integer getVersion() {
		return entity.getVersion();
	}
	
	/**
	 * Returns the Boolean object, not a primitive. If only setQuantity(2.0) ran,
	 * getQuantityChanged gives true and this gives null, so unboxing it in a condition throws a
	 * NullPointerException.
	 */
	public Boolean getIdChanged() {
		return idChanged;
	}
	
	public Boolean getVersionChanged() {
		return versionChanged;
	}
	
	public Boolean getCustomerChanged() {
		return customerChanged;
	}
	
	public Boolean getProductChanged() {
		return productChanged;
	}
	
	public Boolean getStoreChanged() {
		return storeChanged;
	}
	
	public Boolean getQuantityChanged() {
		return quantityChanged;
	}
	
	public Boolean getValid_fromChanged() {
		return valid_fromChanged;
	}
	
	public Boolean getValid_toChanged() {
		return valid_toChanged;
	}
	
	public Boolean getRebateChanged() {
		return rebateChanged;
	}
	
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for(IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		// Runs after the referenced covers, so if one of them registered this same entity, put
		// leaves the map pointing at this cover.
		entityToCoverMap.put(entity, this);
	}
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		
		return result.toString();
	}
}
