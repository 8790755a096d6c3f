/*
 * Wraps a CustomerAssortment entity, which pairs a customer and a product with a name and SKU.
 * Data-interchange code sets its fields through the cover, and each setter also marks its field as
 * written. The customer and product relations can be set either from a raw entity or from another
 * cover. Their getters wrap the current entity in a new cover on each call. extendEntityToCoverMap
 * enters this cover into an entity-to-cover map. Both constructors notify the thread-bound
 * data-interchange service of a new entity when that service exists.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomerAssortment;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Cover class for net.pelnono.app.pos.common.entities.CustomerAssortment.
 */
public class  CustomerAssortmentCover implements IEntityCover<CustomerAssortment> {

	/**
	 * Empty constructor. Creates a new entity.
	 */
	public CustomerAssortmentCover() {
		log.debug("instantiated");
		setEntity(new CustomerAssortment());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CustomerAssortment");
		}
	}

	/**
	 * Constructor with initial entity (wrapping) parameter. Wraps the given entity.
	 */
	public CustomerAssortmentCover(CustomerAssortment entity) {
		// Wraps the caller's entity as given. If it is null, every later accessor throws
		// NullPointerException, because each one dereferences the entity.
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CustomerAssortment");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(CustomerAssortmentCover.class);	

	protected CustomerAssortment entity;
	
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag stays null until its setter runs, then holds true. The flag getters return that
	 * Boolean unchanged, so null means the field was never written through this cover.
	 */
	protected Boolean idChanged;
	
	protected Boolean versionChanged;
	
	protected Boolean customerChanged;
	
	protected Boolean productChanged;
	
	protected Boolean nameChanged;
	
	protected Boolean skuChanged;
	
	
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	public void setEntity(CustomerAssortment entity) {
		this.entity = entity;

	}
	
	public CustomerAssortment getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Copies the wrapped entity out of the given cover. The cover itself is not registered, so
	 * extendEntityToCoverMap will not reach it.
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
	 * Returns null when no customer is set. Otherwise it returns a new McustomerCover around the
	 * current customer, created anew on each call.
	 */
	public McustomerCover getCustomer() {
		if (entity.getCustomer() != null) {
			return new McustomerCover(entity.getCustomer());
		}
		return null;
	}


	/**
	 * Works like setCustomerFromCover: only the product entity is taken from the cover, and a null
	 * cover throws NullPointerException.
	 */
	public void setProductFromCover(MproductCover product) {
		entity.setProduct(product.entity);
		productChanged = true;
	}

	public void setProduct(Mproduct product) {
		entity.setProduct(product);
		productChanged = true;
	}
	
	public MproductCover getProduct() {
		if (entity.getProduct() != null) {
			return new MproductCover(entity.getProduct());
		}
		return null;
	}


	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}
	
	public String getName() {
		return entity.getName();
	}


	public void setSku(String sku) {
		entity.setSku(sku);
		skuChanged = true;
	}
	
	public String getSku() {
		return entity.getSku();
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
	
	public Boolean getProductChanged() {
		return productChanged; 
	}
	
	public Boolean getNameChanged() {
		return nameChanged; 
	}
	
	public Boolean getSkuChanged() {
		return skuChanged; 
	}
	

	/**
	 * referencedEntityCovers stays empty in this class, so the loop adds nothing and only this
	 * entity is mapped, to this cover.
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
