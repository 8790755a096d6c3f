/*
 * Wraps a SupplierProduct entity for data interchange, writing each property through to the entity
 * and raising a per-property Boolean change flag. It links one Supplier and one Mproduct, each
 * settable from a cover or directly from an entity. Neither setter keeps the cover, and no method
 * here adds to referencedEntityCovers, so extendEntityToCoverMap maps only this entity to this
 * cover. The reference getters wrap the linked entity in a new cover, or return null when none is
 * set.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.Supplier;
import net.pelnono.app.pos.common.entities.SupplierProduct;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SupplierProductCover implements IEntityCover<SupplierProduct> {

	/**
	 * Builds a fresh SupplierProduct to wrap, so setters always have a target.
	 */
	public SupplierProductCover() {
		log.debug("instantiated");
		setEntity(new SupplierProduct());
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// lookup dataInterchange instance
		IDataInterchange datainterchange = getDataInterchangeService();
		// A null service skips the creation notice without failing construction.
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("SupplierProduct");
		}
	}

	/**
	 * Keeps the given entity by reference; the creation notice is still sent.
	 */
	public SupplierProductCover(SupplierProduct entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// lookup dataInterchange instance
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("SupplierProduct");
		}
	}
	
	
	final private static Logger log = LoggerFactory.getLogger(SupplierProductCover.class);
	
	protected SupplierProduct entity;
	/**
	 * No method here adds to it, so it stays empty and extendEntityToCoverMap recurses into
	 * nothing.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag starts null and turns true when its setter runs; none is reset here, so null means
	 * untouched.
	 */
	protected java.lang.Boolean idChanged;
	
	protected java.lang.Boolean versionChanged;
	
	protected java.lang.Boolean nameChanged;
	
	protected java.lang.Boolean supplierChanged;
	
	protected java.lang.Boolean productChanged;
	
	protected java.lang.Boolean snameChanged;
	
	protected java.lang.Boolean fillSearchColsChanged;
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	public void setEntity(SupplierProduct entity) {
		this.entity = entity;
	}

	public SupplierProduct getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	
	
	/* ==================================================
	 * Name of type String
	 */
	
	
	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
		
	}
	
	
	public String getName() {
		return entity.getName();
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Supplier of type Supplier
	 */
	
	
	public void setSupplierFromCover(SupplierCover supplier) {
		// Reads the entity out of the given cover, so a null cover throws NullPointerException;
		// the cover is not retained.
		entity.setSupplier(supplier.entity);
		supplierChanged = true;
		
	}
	
	/**
	 * Same result as setSupplierFromCover for a caller that already holds the entity.
	 */
	public void setSupplier(Supplier supplier) {
		entity.setSupplier(supplier);
		supplierChanged = true;
	}
	
	/**
	 * A new SupplierCover is built on every call, so two calls give different objects and each
	 * sends a creation notice; its product list is read from the same Supplier entity.
	 */
	public SupplierCover getSupplier() {
		if (entity.getSupplier() != null) {
			return new SupplierCover(entity.getSupplier());
		}
		return null;
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Product of type Mproduct
	 */
	
	
	public void setProductFromCover(MproductCover product) {
		// A null cover throws NullPointerException here as well; only the entity is kept.
		entity.setProduct(product.entity);
		productChanged = true;
		
	}
	
	public void setProduct(Mproduct product) {
		entity.setProduct(product);
		productChanged = true;
	}
	
	/**
	 * Wraps the linked product in a new MproductCover on every call; null when no product is set.
	 */
	public MproductCover getProduct() {
		if (entity.getProduct() != null) {
			return new MproductCover(entity.getProduct());
		}
		return null;
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Sname of type String
	 */
	
	
	public void setSname(String sname) {
		entity.setSname(sname);
		snameChanged = true;
		
	}
	
	
	public String getSname() {
		return entity.getSname();
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Id of type String
	 */
	
	
	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
		
	}
	
	
	public String getId() {
		return entity.getId();
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Version of type Integer
	 */
	
	
	public void setVersion(Integer version) {
		entity.setVersion(version);
		
	}
	
	
	public Integer getVersion() {
		return entity.getVersion();
	}
	
	
	
	
	




	public java.lang.Boolean getIdChanged() {
		return idChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getVersionChanged() {
		return versionChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getNameChanged() {
		return nameChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getSupplierChanged() {
		return supplierChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getProductChanged() {
		return productChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getSnameChanged() {
		return snameChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getFillSearchColsChanged() {
		return fillSearchColsChanged;
	}
	
	
	
	
	
	

    @Override
    public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {

    	for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}

      	// With no referenced covers, exactly one entry is put, replacing any cover already held
      	// under this entity.
      	entityToCoverMap.put(this.entity, (IEntityCover<? extends IEntity>) this);
    }
	
	
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
	
}
