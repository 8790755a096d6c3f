/*
 * Persists a quantity of one product as a dependent entry of a bundle, with both links mapped as
 * lazy many-to-one references. The public accessors throw once the instance is disposed. Otherwise
 * they go through the _persistence_ accessors, which keep each reference field in step with its
 * value holder and report every write to the change listener. The relationship setters keep both
 * sides consistent: they detach this object from the old owner's collection, store the new
 * reference on this side only, and then attach it to the new owner. Access by attribute name reads
 * and writes the raw fields directly, with no value holder and no change event.
 */
package net.pelnono.app.pos.backoffice.entities;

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

/**
 * No identifier is declared here, so the row key comes from BaseUUID. isDisposed, the fetch checks
 * and _persistence_propertyChange are also inherited rather than declared in this class.
 */
@Entity
@Table(name = "MDEPENDENT")
public class Mdependent extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// ******************** Fields section ********************

	// ***bi-directional many-to-one association to Mbundle
	/**
	 * Mdependent.bundle <-> Mbundle.dependents
	 * 
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "BUNDLE_ID")
	private Mbundle bundle;

	// ***bi-directional many-to-one association to Mproduct
	/**
	 * Mdependent.product <-> Mproduct.dependent
	 * 
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;

	/**
	 * This is a primitive double, so a newly built instance holds 0.0 until setQuantity is called.
	 */
	@Column(name = "QUANTITY")
	private double quantity;

	static final long serialVersionUID = -5977399313283814834L;

	// ******************** Methods section ********************

	/**
	 * The constructor.
	 */
	public Mdependent() {
		super();
	}

	/**
	 * Checks, if the object is disposed and throws a runtime exception in this
	 * case.
	 */
	private void checkDisposed() {
		// Every public getter and setter calls this first. After dispose, any read or write throws
		// with the entity's toString in the message instead of touching the fields.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * A second call returns early when isDisposed already reports true, so the superclass disposal
	 * is not repeated.
	 */
	@Dispose
	@Override
	public void dispose() {
		// if this is already disposed, ignore dispose operation
		if (isDisposed()) {
			return;
		}

		// dispose this instance
		super.dispose();
	}

	/**
	 * Gets the bundle.
	 *
	 * @return the bundle
	 */
	public Mbundle getBundle() {
		// Reads through the value-holder accessor rather than the field, so a lazily loaded bundle
		// is resolved before it is returned.
		checkDisposed();
		return _persistence_get_bundle();
	}

	/**
	 * Sets the bundle.
	 *
	 * @param bundle
	 *            the new bundle
	 */
	public void setBundle(Mbundle bundle) {
		checkDisposed();
		// The old bundle must drop this dependent before the reference changes, because afterwards
		// it can no longer be reached from here. Example: moving from bundle A to B calls
		// A.internalRemoveFromDependents(this), sets the reference to B, then calls
		// B.internalAddToDependents(this). Passing null only detaches from A.
		if (this._persistence_get_bundle() != null) {
			this._persistence_get_bundle().internalRemoveFromDependents(this);
		}
		// The one-sided setter changes only this side; the owner's collection is updated
		// explicitly in the next step.
		internalSetBundle(bundle);
		if (this._persistence_get_bundle() != null) {
			this._persistence_get_bundle().internalAddToDependents(this);
		}
	}

	/**
	 * Non strict setter for the opposite reference of a container reference.
	 * This setter only sets the containment reference, but not the
	 * corresponding opposite reference. This has to be done in a wrapping
	 * non-generic code.
	 *
	 * @param bundle
	 *            the new bundle
	 */
	public void internalSetBundle(Mbundle bundle) {
		// Although the opposite side is left alone, the write still passes through
		// _persistence_set_bundle, so the value holder is updated and the change listener is
		// notified.
		this._persistence_set_bundle(bundle);
	}

	/**
	 * Gets the product.
	 *
	 * @return the product
	 */
	public Mproduct getProduct() {
		checkDisposed();
		return _persistence_get_product();
	}

	/**
	 * Sets the product.
	 *
	 * @param product
	 *            the new product
	 */
	public void setProduct(Mproduct product) {
		checkDisposed();
		// Uses the same detach, assign, attach order as setBundle, against the product's dependent
		// collection. Setting the current product again removes this object and then adds it back.
		if (this._persistence_get_product() != null) {
			this._persistence_get_product().internalRemoveFromDependent(this);
		}
		internalSetProduct(product);
		if (this._persistence_get_product() != null) {
			this._persistence_get_product().internalAddToDependent(this);
		}
	}

	/**
	 * Non strict setter for the opposite reference of a container reference.
	 * This setter only sets the containment reference, but not the
	 * corresponding opposite reference. This has to be done in a wrapping
	 * non-generic code.
	 *
	 * @param product
	 *            the new product
	 */
	public void internalSetProduct(Mproduct product) {
		this._persistence_set_product(product);
	}

	/**
	 * Gets the quantity.
	 *
	 * @return the quantity
	 */
	public double getQuantity() {
		checkDisposed();
		return _persistence_get_quantity();
	}

	/**
	 * Sets the quantity.
	 *
	 * @param quantity
	 *            the new quantity
	 */
	public void setQuantity(double quantity) {
		checkDisposed();
		// There is no association to maintain, so the value goes straight to the tracking setter.
		this._persistence_set_quantity(quantity);
	}

	// ******************** EventListener Callbacks ********************

	/**
	 * Gets called by JPA callback.
	 */
	@PreRemove
	protected void preRemove() {
	}

	// ******************** EclipseLink generated code ********************
	
	public Object _persistence_post_clone() {
		// Each value holder is cloned so that the copy and the source do not share one holder
		// object; otherwise setting a reference on one would change what the other's holder
		// returns.
		super._persistence_post_clone();
		if (this._persistence_product_vh != null) {
			this._persistence_product_vh = (WeavedAttributeValueHolderInterface)this._persistence_product_vh.clone();
		}
		if (this._persistence_bundle_vh != null) {
			this._persistence_bundle_vh = (WeavedAttributeValueHolderInterface)this._persistence_bundle_vh.clone();
		}
		// The copy carries none of the source's listener, fetch group, session or cached primary
		// key.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	
	/**
	 * Makes a new instance of this class from an existing persistent object; the work is passed to
	 * the matching constructor below.
	 */
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		return new Mdependent(original);
	}
	
	public Mdependent(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		super(original);
	}
	
	/**
	 * These are value holders for the two lazy references. They are transient for JPA and excluded
	 * from XML binding, so they are neither stored as columns nor serialized. They start as null
	 * and are created on first use.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_bundle_vh;

	/**
	 * Returns the raw field without going through the value holder, so quantity comes back boxed
	 * as a Double. Names not handled here are passed to the superclass.
	 */
	public Object _persistence_get(String attributeName) {
		if (attributeName == "product") {
		    return product;
		}
		if (attributeName == "quantity") {
		    return quantity;
		}
		if (attributeName == "bundle") {
		    return bundle;
		}
		return super._persistence_get(attributeName);
	}
	
	/**
	 * Writes the fields directly, without a change event or a value-holder update. For quantity
	 * the value must be a Double: the cast unboxes it, so another type throws ClassCastException
	 * and null throws NullPointerException.
	 */
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "product") {
			product = (Mproduct) (value);
			return;
		}
		if (attributeName == "quantity") {
			quantity = (double) (value);
			return;
		}
		if (attributeName == "bundle") {
			bundle = (Mbundle) (value);
			return;
		}
		super._persistence_set(attributeName, value);
	}
	
	/**
	 * Wraps the current field in a plain ValueHolder only when none exists yet, and flags it as
	 * newly created; _persistence_get_product_vh tests that flag.
	 */
	protected void _persistence_initialize_product_vh() {
		if (this._persistence_product_vh == null) {
			this._persistence_product_vh = new ValueHolder(product);
			this._persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * When the holder is coordinated with the property or newly created, reads the product through
	 * the holder and calls the setter only if the result is not the same object the holder
	 * returns. It then hands out the holder.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		if(this._persistence_product_vh.isCoordinatedWithProperty() || this._persistence_product_vh.isNewlyWeavedValueHolder()) {
			Mproduct new_product = _persistence_get_product();
			if(new_product != this._persistence_product_vh.getValue()){
				_persistence_set_product(new_product);
			}
		}
		return this._persistence_product_vh;
	}
	
	/**
	 * Installs the given holder. If the holder is already instantiated and its value differs from
	 * what is read back, that value goes through the tracking setter. Otherwise the field is
	 * cleared to null, and the next get reads the value from the holder.
	 */
	public void _persistence_set_product_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value_vh) {
	this._persistence_product_vh = value_vh;
	    if (value_vh.isInstantiated()) {	
	    	Mproduct new_product = _persistence_get_product();
			Object vh_value = value_vh.getValue();
			if(new_product != vh_value){
				_persistence_set_product((Mproduct) vh_value);
			}
	    } else {
	        this.product = null;
	    }
	}
	
	/**
	 * Always reads through the holder and copies the result into the field, so the field mirrors
	 * whatever the holder last returned.
	 */
	public Mproduct _persistence_get_product() {
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		this.product = (Mproduct) this._persistence_product_vh.getValue();
		return product;
	}
	
	/**
	 * Refreshes the field from the holder first so the change event carries the real old value.
	 * Example: holder has P1 and the field is null, and the call sets P2; the event reports P1 to
	 * P2, then the field and the holder both become P2.
	 */
	public void _persistence_set_product(Mproduct value) {
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		this.product = (Mproduct)this._persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, value);
		this.product = value;
		this._persistence_product_vh.setValue(value);
	}
	/**
	 * This is a plain attribute: after the fetch check the field is returned directly, with no
	 * value holder.
	 */
	public double _persistence_get_quantity() {
		_persistence_checkFetched("quantity");
		return quantity;
	}
	
	public void _persistence_set_quantity(double value) {
		_persistence_checkFetchedForSet("quantity");
		// The old value is boxed for the event before the field is overwritten. Swapping these two
		// steps would report the new value as the old one.
		_persistence_propertyChange("quantity", Double.valueOf(this.quantity), Double.valueOf(value));
		this.quantity = value;
	}
	/**
	 * Same lazy creation as the product holder, for the bundle reference.
	 */
	protected void _persistence_initialize_bundle_vh() {
		if (this._persistence_bundle_vh == null) {
			this._persistence_bundle_vh = new ValueHolder(bundle);
			this._persistence_bundle_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Same coordination check as _persistence_get_product_vh, applied to the bundle holder.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_bundle_vh() {
		_persistence_initialize_bundle_vh();
		if(this._persistence_bundle_vh.isCoordinatedWithProperty() || this._persistence_bundle_vh.isNewlyWeavedValueHolder()) {
			Mbundle new_bundle = _persistence_get_bundle();
			if(new_bundle != this._persistence_bundle_vh.getValue()){
				_persistence_set_bundle(new_bundle);
			}
		}
		return this._persistence_bundle_vh;
	}
	
	/**
	 * Same install logic as _persistence_set_product_vh, applied to the bundle holder.
	 */
	public void _persistence_set_bundle_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value_vh) {
	this._persistence_bundle_vh = value_vh;
	    if (value_vh.isInstantiated()) {	
	    	Mbundle new_bundle = _persistence_get_bundle();
			Object vh_value = value_vh.getValue();
			if(new_bundle != vh_value){
				_persistence_set_bundle((Mbundle) vh_value);
			}
	    } else {
	        this.bundle = null;
	    }
	}
	
	/**
	 * Reads the bundle through its holder and mirrors the result into the field.
	 */
	public Mbundle _persistence_get_bundle() {
		_persistence_checkFetched("bundle");
		_persistence_initialize_bundle_vh();
		this.bundle = (Mbundle) this._persistence_bundle_vh.getValue();
		return bundle;
	}
	
	/**
	 * Same order as _persistence_set_product: refresh the old value, report the change, then
	 * update the field and the holder.
	 */
	public void _persistence_set_bundle(Mbundle value) {
		_persistence_checkFetchedForSet("bundle");
		_persistence_initialize_bundle_vh();
		this.bundle = (Mbundle)this._persistence_bundle_vh.getValue();
		_persistence_propertyChange("bundle", this.bundle, value);
		this.bundle = value;
		this._persistence_bundle_vh.setValue(value);
	}	
}
