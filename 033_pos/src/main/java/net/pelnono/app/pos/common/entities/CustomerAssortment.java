/*
 * Stores one CUSTOMER_ASSORTMENT row that links a Mcustomer to a Mproduct and carries its own name
 * and sku. Both references are lazy many-to-one links, each kept in a field plus a value holder.
 * The _persistence accessors keep each field and holder in step, run the fetch-group check and
 * report old and new values before every write. Public accessors first reject use after dispose.
 * setCustomer and setProduct also call the internal remove method on the previous Mcustomer or
 * Mproduct and the internal add method on the new one.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CUSTOMER_ASSORTMENT")
public class CustomerAssortment extends BaseUUID implements IEntity,
		PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, 
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking 
{

	/**
	 * Read this through _persistence_get_customer, because the raw field may be null or stale
	 * until its value holder has been read.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_ID")
	private Mcustomer customer;
	
	/**
	 * Like customer, this field is only reliable after _persistence_get_product has refreshed it
	 * from the holder.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;
	
	@Column(name = "NAME")
	private java.lang.String name;
	
	@Column(name = "SKU")
	private String sku;
	
	static final long serialVersionUID = -3230478662603365000L;
	
	/**
	 * Both holders are created on demand by their _persistence_initialize methods; being transient
	 * and XML-transient, they are not columns and not in XML output.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;
	
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

	public CustomerAssortment() {
		super();
	}

	
	/**
	 * Throws a RuntimeException if this element has already been disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			// Every public accessor calls this first, so a disposed assortment throws on any read
			// or write.
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes this object unless it has already been disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		// only if this object is not disposed
		if (isDisposed()) {
			// A repeated dispose call stops here and never reaches super.dispose.
			return;
		}
		
		super.dispose();
	}
	
	public Mcustomer getCustomer() {
		checkDisposed();
		return this._persistence_get_customer();
	}
	
	public void setCustomer(Mcustomer customer) {
		checkDisposed();
		// The old customer must be read before internalSetCustomer replaces it: moving from
		// customer A to B calls A.internalRemoveFromProducts(this), stores B, then calls
		// B.internalAddToProducts(this). Passing null only removes.
		if (this._persistence_get_customer() != null) {
			this._persistence_get_customer().internalRemoveFromProducts(this);
		}
		internalSetCustomer(customer);
		if 	(this._persistence_get_customer() != null) {
			this._persistence_get_customer().internalAddToProducts(this);
		}
	}
	
	/** 
	 * Internal method to set the customer attribute
	 * @param customer
	 */
	 
	public void internalSetCustomer(Mcustomer customer) {
		// Only this side changes; no disposal check and no call on any Mcustomer.
		this._persistence_set_customer(customer);
	}
	
	public Mproduct getProduct() {
		checkDisposed();
		return this._persistence_get_product();
	}

	public void setProduct(Mproduct product) {
		checkDisposed();
		// Same order as setCustomer, but it uses internalRemoveFromCustomers and
		// internalAddToCustomers on the old and new Mproduct.
		if (this._persistence_get_product() != null) {
			this._persistence_get_product().internalRemoveFromCustomers(this);
		}
		internalSetProduct(product);
		if (this._persistence_get_product() != null) {
			this._persistence_get_product().internalAddToCustomers(this);
		}
	}
	
	/** 
	 * Internal method to set the product attribute
	 * @param product
	 */
	 
	public void internalSetProduct(Mproduct product) {
		// Bypasses the disposal check and leaves every Mproduct untouched.
		this._persistence_set_product(product);
	}
	
	public java.lang.String getName() {
		checkDisposed();
		return _persistence_get_name();
	}
	
	public void setName(java.lang.String name) {
		checkDisposed();
		_persistence_set_name(name);
	}
	
	public String getSku() {
		checkDisposed();
		return _persistence_get_sku();
	}

	public void setSku(String sku) {
		checkDisposed();
		_persistence_set_sku(sku);
	}
	
	@Override
	@PreRemove
	protected void preRemove() {
		 
		
	}
	///////////////////////////////////////
	// generated code
	///////////////////////////////////////
	
	@Override
	public Object _persistence_post_clone() {
		// Each holder is cloned only when present, so a copy never shares lazy state with its
		// source, and the inherited session-related fields are cleared so the copy is detached.
		super._persistence_post_clone();
		
		if (this._persistence_product_vh != null) {
			this._persistence_product_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_product_vh.clone();
		}
		if (this._persistence_customer_vh != null) {
			this._persistence_customer_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_customer_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		
		return this;
	}
	
	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
		return new CustomerAssortment(parent);
	}

	public CustomerAssortment(org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
		super(parent);
	}
	
	@Override
	public java.lang.Object _persistence_get(java.lang.String attributeName) {
		// Matching is by string reference, so only interned names such as these literals hit, and
		// the rest go to the superclass. Raw fields are returned without any lazy load.
		if (attributeName == "product") {
			return product;
		}
		if (attributeName == "name") {
			return name;
		}
		if (attributeName == "sku") {
			return sku;
		}
		if (attributeName == "customer") {
			return customer;
		}
		
		return super._persistence_get(attributeName);
	}
	
	@Override
	public void _persistence_set(java.lang.String attributeName, java.lang.Object value) {
		// Every attribute here is a reference type, so null simply clears the field, and a wrong
		// type throws ClassCastException. No change event is fired.
		if (attributeName == "product") {
			product = (Mproduct)value;
			return;
		}
		if (attributeName == "name") {
			name = (java.lang.String)value;
			return;
		}
		if (attributeName == "sku") {
			sku = (String)value;
			return;
		}
		if (attributeName == "customer") {
			customer = (Mcustomer)value;
			return;
		}
		
		super._persistence_set(attributeName, value);
	}
	
	protected void _persistence_initialize_product_vh() {
		if (_persistence_product_vh == null) {
			// Wraps the current field value, possibly null, and marks the holder as new so the
			// first _persistence_get_product_vh call synchronises it.
			_persistence_product_vh = new org.eclipse.persistence.indirection.ValueHolder(product);
			_persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		// A coordinated or new holder is re-checked against the getter's value and updated through
		// the setter if they differ, which records the change.
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			Mproduct product = this._persistence_get_product();
			if (product != _persistence_product_vh.getValue()) {
				_persistence_set_product(product);
			}
		}
		return _persistence_product_vh;
	}
	
	public void _persistence_set_product_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface product_vh) {
		_persistence_product_vh = product_vh;
		// If the new holder is not instantiated, the field is nulled rather than left pointing at
		// an old product. Otherwise its value is pushed into the field through the setter when it
		// differs by identity.
		if (_persistence_product_vh.isInstantiated()) {
			Mproduct product = this._persistence_get_product();
			Object newProduct = _persistence_product_vh.getValue();
			if (product != newProduct) {
				_persistence_set_product((Mproduct)newProduct);
			}
		} else {
			this.product = null;
		}
	}
	
	public Mproduct _persistence_get_product() {
		this._persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		// Reading the holder can load the product row, and the field is refreshed so both agree.
		product = (Mproduct)_persistence_product_vh.getValue();
		
		return product;
	}
	
	public void _persistence_set_product(Mproduct product) {
		this._persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		// Loading the holder's value into the field first gives the change event the true old
		// product, then the field and the holder both take the new one.
		this.product = (Mproduct)(_persistence_product_vh.getValue());
		this._persistence_propertyChange("product", this.product, product);
		this.product = product;
		_persistence_product_vh.setValue(product);
	}
	
	public java.lang.String _persistence_get_name() {
		this._persistence_checkFetched("name");
		
		return name;
	}
	
	public void _persistence_set_name(java.lang.String name) {
		this._persistence_checkFetchedForSet("name");
		this._persistence_propertyChange("name", this.name, name);
		this.name = name;
	}
	
	public String _persistence_get_sku() {
		this._persistence_checkFetched("sku");
		return sku;
	}
	
	public void _persistence_set_sku(String sku) {
		this._persistence_checkFetchedForSet("sku");
		// The event is fired before the assignment so the old sku is still available to it.
		this._persistence_propertyChange("sku", this.sku, sku);
		this.sku = sku;
	}
	
	protected void _persistence_initialize_customer_vh() {
		if (_persistence_customer_vh == null) {
			_persistence_customer_vh = new org.eclipse.persistence.indirection.ValueHolder(customer);
			_persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();
		// Mirrors the product holder logic for the customer link.
		if (_persistence_customer_vh.isCoordinatedWithProperty() || _persistence_customer_vh.isNewlyWeavedValueHolder()) {
			Mcustomer customer = this._persistence_get_customer();
			if (customer != _persistence_customer_vh.getValue()) {
				_persistence_set_customer(customer);
			}
		}
		return _persistence_customer_vh;
	}
	
	public void _persistence_set_customer_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface customer_vh) {
		_persistence_customer_vh = customer_vh;
		if (_persistence_customer_vh.isInstantiated()) {
			Mcustomer customer = this._persistence_get_customer();
			Object newCustomer = _persistence_customer_vh.getValue();
			if (customer != newCustomer) {
				_persistence_set_customer((Mcustomer)newCustomer);
			}
		} else {
			// Clears the field while the new customer holder is not yet instantiated.
			this.customer = null;
		}
	}
	
	public Mcustomer _persistence_get_customer() {
		this._persistence_checkFetched("customer");
		_persistence_initialize_customer_vh();
		customer = (Mcustomer)_persistence_customer_vh.getValue();
		
		return customer;
	}
	
	public void _persistence_set_customer(Mcustomer customer) {
		this._persistence_checkFetchedForSet("customer");
		_persistence_initialize_customer_vh();
		// Same order as the product setter: sync from the holder, report the change, then update
		// both the field and the holder.
		this.customer = (Mcustomer)(_persistence_customer_vh.getValue());
		this._persistence_propertyChange("customer", this.customer, customer);
		this.customer = customer;
		_persistence_customer_vh.setValue(customer);
	}

}
