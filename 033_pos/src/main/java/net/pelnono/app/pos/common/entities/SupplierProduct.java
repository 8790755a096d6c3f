/*
 * Maps a link between a Supplier and an Mproduct, with a name and a lower-cased copy of that name
 * kept for searching. Each public getter and setter first rejects disposed objects, then goes
 * through the _persistence_get and _persistence_set accessors. Those accessors check fetch state
 * and report property changes. Both relations sit in value holders, so they can load lazily.
 * setSupplier and setProduct also update the other side's collection, while the internalSet
 * methods change only this side. fillSearchCols rebuilds the search column before every insert and
 * update.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "SUPPLIER_PRODUCT", indexes = { 
			@Index(name = "SUPPLIER_PRODUCTI1", columnList = "NAME")
		}
)
public class SupplierProduct extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	// Domain key of rank 0, and the only source for sname; it is indexed by SUPPLIER_PRODUCTI1.
	@Column(name = "NAME")
	@DomainKey(rank = 0)
	private String name;
	
	// This field can be stale until read through _persistence_get_supplier, which reloads it from
	// the value holder.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SUPPLIER_ID")
	private Supplier supplier;
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;
	
	// Derived search column: fillSearchCols overwrites it on every persist and update, so a value
	// set directly does not survive a save.
	@Column(name = "SNAME")
	@Hidden
	private String sname;
	
	static final long serialVersionUID = 8873637412528149463L;
	
	public SupplierProduct() {
	}
	
// Guard for every public accessor except the internalSet methods; it throws an unchecked
// RuntimeException that includes this object's string form.
private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
}
	@Dispose
	@Override
	public void dispose() {
		// Returns at once for an already disposed object, so super.dispose is not called again for
		// it.
		if(isDisposed()) return;
		super.dispose();
	}
		
	
	public String getName() {
		checkDisposed();

		return this._persistence_get_name();
	}

	
	public void setName(String name) {
		checkDisposed();

		this._persistence_set_name(name);
	}

	
	public Supplier getSupplier() {
		checkDisposed();

		return this._persistence_get_supplier();
	}

	
	// The order matters: the old supplier drops this link before the field changes, then the new
	// one adds it. Example: moving from supplier A to B calls A.internalRemoveFromProducts(this),
	// stores B, then calls B.internalAddToProducts(this). Passing null only removes the link from
	// A.
	public void setSupplier(Supplier supplier) {
		checkDisposed();
		if(this._persistence_get_supplier() != null) {
			this._persistence_get_supplier().internalRemoveFromProducts(this);
		}
		this.internalSetSupplier(supplier);
		if(this._persistence_get_supplier() != null) {
			this._persistence_get_supplier().internalAddToProducts(this);
		}
	}

	// Changes only this side; calling it alone leaves the supplier's product list out of step with
	// this field.
	public void internalSetSupplier(Supplier supplier) {
		this._persistence_set_supplier(supplier);
	}

	public Mproduct getProduct() {
		checkDisposed();

		return this._persistence_get_product();
	}

	
	// Same three steps as setSupplier, but against the product's suppliers collection.
	public void setProduct(Mproduct product) {
		checkDisposed();
		if(this._persistence_get_product() != null) {
			this._persistence_get_product().internalRemoveFromSuppliers(this);
		}
		this.internalSetProduct(product);
		if(this._persistence_get_product() != null) {
			this._persistence_get_product().internalAddToSuppliers(this);
		}
	}

	// Like internalSetSupplier, this leaves the product's suppliers collection untouched.
	public void internalSetProduct(Mproduct product) {
		this._persistence_set_product(product);
	}

	public String getSname() {
		checkDisposed();

		return this._persistence_get_sname();
	}

	
	public void setSname(String sname) {
		checkDisposed();

		this._persistence_set_sname(sname);
	}

	/**
	 * Fills the lower-case search column from the name, or a single blank if there is no name.
	 */
	@PrePersist
	@PreUpdate
	public String fillSearchCols() {
		String searchName;
		// Example: "Coffee Beans" becomes "coffee beans", and a null name becomes " " rather than
		// null. toLowerCase uses the default locale, and the stored value is also returned.
		if(this._persistence_get_name() == null ) {
			searchName = " ";
		} else {
			searchName = this._persistence_get_name().toLowerCase();
		}
		this._persistence_set_sname(searchName);
		return searchName;
	}

	// Overrides the base hook with an empty body, so removal unlinks nothing from the supplier or
	// the product.
	@Override
	@PreRemove
	protected void preRemove() {
	}

// PERSISTENCE SUPPORT CODE GENERATED BY ECLIPSELINK
	@Override
	public Object _persistence_post_clone() {
		// Both value holders are cloned so the copy and the original do not share lazy-loading
		// state. Listener, fetch group, session and primary key are cleared, leaving the copy
		// detached.
		super._persistence_post_clone();
		if (_persistence_product_vh != null) {
			_persistence_product_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_product_vh.clone();
		}
		if (_persistence_supplier_vh != null) {
			_persistence_supplier_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_supplier_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		return new net.pelnono.app.pos.common.entities.SupplierProduct(original);
	}

	// Copy constructor used by _persistence_new; it only passes the original to the base class.
	public SupplierProduct(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		super(original);
	}

	@Override
	public Object _persistence_get(String attributeName) {
		// Returns the raw field without a fetch check or value-holder load, so an unloaded
		// relation reads as its last stored field value. Unknown names go to the base class.
		if (attributeName == "product"){
			return product;
		}
		if (attributeName == "sname"){
			return sname;
		}
		if (attributeName == "supplier"){
			return supplier;
		}
		if (attributeName == "name"){
			return name;
		}
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(String attributeName, Object value) {
		// Writes the field directly, with no change event and no value-holder update.
		if (attributeName == "product"){
			product = (net.pelnono.app.pos.common.entities.Mproduct)value;
			return;
		}
		if (attributeName == "sname"){
			sname = (java.lang.String)value;
			return;
		}
		if (attributeName == "supplier"){
			supplier = (net.pelnono.app.pos.common.entities.Supplier)value;
			return;
		}
		if (attributeName == "name"){
			name = (java.lang.String)value;
			return;
		}
		super._persistence_set(attributeName, value);
	}

	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_product_vh = null;
	// Creates the holder on first use, wrapping the current field value and marking it as new.
	protected void _persistence_initialize_product_vh() {
		if (_persistence_product_vh == null) {
			_persistence_product_vh = new org.eclipse.persistence.indirection.ValueHolder(product);
			_persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		// For a new or coordinated holder, the property is read and written back if it differs, so
		// the returned holder matches the field.
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.Mproduct statProduct = _persistence_get_product();
			if (statProduct != _persistence_product_vh.getValue()) {
				_persistence_set_product(statProduct);
			}
		}
		return _persistence_product_vh;
	}

	public void _persistence_set_product_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_product_vh = valueHolder;
		// An instantiated holder pushes its value into the field; otherwise the field is nulled,
		// so the next read loads through the holder.
		if (_persistence_product_vh.isInstantiated()) {
			net.pelnono.app.pos.common.entities.Mproduct initailizedProduct = _persistence_get_product();
			if (initailizedProduct != _persistence_product_vh.getValue()) {
				_persistence_set_product((net.pelnono.app.pos.common.entities.Mproduct) _persistence_product_vh.getValue());
			}
		} else {
			product = null;
		}
	}

	public net.pelnono.app.pos.common.entities.Mproduct _persistence_get_product() {
		// The holder is the source of truth, and each read overwrites the field from it.
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		product = (net.pelnono.app.pos.common.entities.Mproduct) _persistence_product_vh.getValue();
		return product;
	}

	public void _persistence_set_product(net.pelnono.app.pos.common.entities.Mproduct value) {
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		// The field is refreshed from the holder first, so the change event carries the loaded old
		// value and not a stale one.
		product = (net.pelnono.app.pos.common.entities.Mproduct) _persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, value);
		this.product = value;
		_persistence_product_vh.setValue(value);
	}

	public java.lang.String _persistence_get_sname() {
		_persistence_checkFetched("sname");
		return sname;
	}

	public void _persistence_set_sname(java.lang.String value) {
		_persistence_checkFetchedForSet("sname");
		// The change event is reported before the field is assigned, so listeners receive the
		// previous value.
		_persistence_propertyChange("sname", this.sname, value);
		this.sname = value;
	}

	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_supplier_vh = null;
	protected void _persistence_initialize_supplier_vh() {
		if (_persistence_supplier_vh == null) {
			// Supplier counterpart of the product holder setup; the next five methods follow the
			// same rules with the supplier field.
			_persistence_supplier_vh = new org.eclipse.persistence.indirection.ValueHolder(supplier);
			_persistence_supplier_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_supplier_vh() {
		_persistence_initialize_supplier_vh();
		if (_persistence_supplier_vh.isCoordinatedWithProperty() || _persistence_supplier_vh.isNewlyWeavedValueHolder()) {
			net.pelnono.app.pos.common.entities.Supplier statSupplier = _persistence_get_supplier();
			if (statSupplier != _persistence_supplier_vh.getValue()) {
				_persistence_set_supplier(statSupplier);
			}
		}
		return _persistence_supplier_vh;
	}

	public void _persistence_set_supplier_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_supplier_vh = valueHolder;
		if (_persistence_supplier_vh.isInstantiated()) {
			net.pelnono.app.pos.common.entities.Supplier initailizedSupplier = _persistence_get_supplier();
			if (initailizedSupplier != _persistence_supplier_vh.getValue()) {
				_persistence_set_supplier((net.pelnono.app.pos.common.entities.Supplier) _persistence_supplier_vh.getValue());
			}
		} else {
			supplier = null;
		}
	}

	public net.pelnono.app.pos.common.entities.Supplier _persistence_get_supplier() {
		_persistence_checkFetched("supplier");
		_persistence_initialize_supplier_vh();
		supplier = (net.pelnono.app.pos.common.entities.Supplier) _persistence_supplier_vh.getValue();
		return supplier;
	}

	public void _persistence_set_supplier(net.pelnono.app.pos.common.entities.Supplier value) {
		_persistence_checkFetchedForSet("supplier");
		_persistence_initialize_supplier_vh();
		supplier = (net.pelnono.app.pos.common.entities.Supplier) _persistence_supplier_vh.getValue();
		_persistence_propertyChange("supplier", this.supplier, value);
		this.supplier = value;
		_persistence_supplier_vh.setValue(value);
	}

	public java.lang.String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(java.lang.String value) {
		// The fetch check and change event run even when the new value equals the old one.
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, value);
		this.name = value;
	}

// END OF PERSISTENCE SUPPORT CODE
}
