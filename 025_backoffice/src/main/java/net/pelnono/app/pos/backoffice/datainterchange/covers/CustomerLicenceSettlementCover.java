/*
 * Wraps a CustomerLicenceSettlement entity, which links a licence type, a product group and a
 * customer group, so data interchange code can read and change it. Each reference can be set from
 * an entity or from another cover, whose entity field is read directly; either way the matching
 * ...Changed flag becomes true, and flags nobody set stay null. Getters return references wrapped
 * in newly built covers, or null when the entity holds none. No method in this class adds to the
 * list of referenced covers, so extendEntityToCoverMap only adds this cover itself.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomerGroup;
import net.pelnono.app.pos.common.entities.CustomerLicenceSettlement;
import net.pelnono.app.pos.common.entities.LicenceType;
import net.pelnono.app.pos.common.entities.ProductGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomerLicenceSettlementCover implements IEntityCover<CustomerLicenceSettlement> {
	/**
	 * logger
	 */
	private static final Logger log = LoggerFactory.getLogger(CustomerLicenceSettlementCover.class);

	/**
	 * Attention!
	 * No serialization supported
	 */
	protected CustomerLicenceSettlement entity;
	
	/**
	 * references to their covers managed from the entity
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean licenceChanged;
	protected Boolean productChanged;
	protected Boolean customerChanged;
	
	/**
	 * The default constructor creates a new entity through it's entity class'
	 * default constructor
	 */
	public CustomerLicenceSettlementCover() {
		log.debug("instantiated");
		// The new entity comes from its default constructor, so the getters and setters act on a
		// non-null entity from the start.
		setEntity(new CustomerLicenceSettlement());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		// Creation is reported only when a data interchange service is available; a null service
		// is skipped without error.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null)
			datainterchange.notifyOfEntityCreation(CustomerLicenceSettlement.class.getSimpleName());
	}

	/**
	 * This constructor can be used to wrap an already known entity instance
	 * within it's appropriate cover
	 * 
	 * @param entity the entity instance to be wrapped
	 */
	public CustomerLicenceSettlementCover(CustomerLicenceSettlement entity) {
		log.debug("instantiated");
		// The given entity is stored as is; a null entity is accepted here, but later field
		// setters and getters dereference it and would raise NullPointerException.
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null)
			datainterchange.notifyOfEntityCreation(CustomerLicenceSettlement.class.getSimpleName());
	}
	
	/**
	 * Called from garbage collector! No special connections needed anymore.
	 * Delete references for garbage collector!
	 */
	@Override
	protected void finalize() {
		// clear held annotated references and so prevent memory-leaks
		//TODO how recursive should the clear be? is it more performant to leave references?
		referencedEntityCovers.clear();
		
		log.debug("finalize called");
	}

	@Override
	public void setEntity(CustomerLicenceSettlement entity) {
		this.entity = entity;
	}

	@Override
	public CustomerLicenceSettlement getEntity() {
		// Returned directly, because this cover holds no pending data that has to be applied
		// first.
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Reads the entity field of the given cover, so a null cover raises NullPointerException.
	 */
	public void setLicenceFromCover(LicenceTypeCover licence) {
		this.entity.setLicence(licence.entity);
		this.licenceChanged = true;
	}

	public void setLicence(LicenceType licence) {
		this.entity.setLicence(licence);
		this.licenceChanged = true;
	}

	/**
	 * Each call builds a new LicenceTypeCover around the current licence, so repeated calls give
	 * different cover objects.
	 */
	public LicenceTypeCover getLicence() {
		if (this.entity.getLicence() != null) {
			return new LicenceTypeCover(this.entity.getLicence());
		} else {
			return null;
		}
	}
	public void setProductFromCover(ProductGroupCover product) {
		this.entity.setProduct(product.entity);
		this.productChanged = true;
	}

	public void setProduct(ProductGroup product) {
		this.entity.setProduct(product);
		this.productChanged = true;
	}

	/**
	 * Returns null when no product group is set, otherwise a new cover around it.
	 */
	public ProductGroupCover getProduct() {
		if (this.entity.getProduct() != null) {
			return new ProductGroupCover(this.entity.getProduct());
		} else {
			return null;
		}
	}
	public void setCustomerFromCover(CustomerGroupCover customer) {
		this.entity.setCustomer(customer.entity);
		this.customerChanged = true;
	}

	public void setCustomer(CustomerGroup customer) {
		this.entity.setCustomer(customer);
		this.customerChanged = true;
	}

	public CustomerGroupCover getCustomer() {
		if (this.entity.getCustomer() != null) {
			return new CustomerGroupCover(this.entity.getCustomer());
		} else {
			return null;
		}
	}

	public void setId(String id) {
		this.entity.setId(id);
		this.idChanged = true;
	}

	public String getId() {
		return this.entity.getId();
	}

	public void setVersion(Integer version) {
		this.entity.setVersion(version);
	}

	public Integer getVersion() {
		return this.entity.getVersion();
	}

	/**
	 * Returns null, not false, when setId has not been called on this cover.
	 */
	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}
	public Boolean getLicenceChanged() {
		return licenceChanged;
	}
	public Boolean getProductChanged() {
		return productChanged;
	}
	public Boolean getCustomerChanged() {
		return customerChanged;
	}

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// The list is only ever created empty in this class, so the loop has nothing to visit and
		// the map just gains this entity mapped to this cover, replacing any earlier entry for the
		// same entity.
		for (IEntityCover refCover : this.referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(this.entity, this);
	}

	@Override
	public String toString() {
		final StringBuilder result = new StringBuilder();
		return result.toString();
	}

}
