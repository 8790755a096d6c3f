/*
 * Persists an ordering number together with a lazy many-to-one link to a product, in table MEMPTY.
 * The public accessors throw once the instance is disposed and then go through the _persistence_
 * accessors. The product link lives in a value holder that is created on first use and mirrored
 * into the field on every read and write, and each write is reported to the change listener.
 * setProduct keeps the product's emptypages collection in step: it detaches from the old product
 * before assigning and attaches to the new one afterwards.
 */
package net.pelnono.app.pos.backoffice.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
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
 * The identifier comes from BaseID. The unique index E_INDEX covers ORDERING alone, so no two rows
 * in the table may share an ordering value, whatever their product. Because ordering is a
 * primitive that starts at 0, two new rows left at the default would collide on that index.
 */
@Entity
@Table(name = "MEMPTY", indexes = { @Index(columnList = "ORDERING", unique = true, name = "E_INDEX") })
public class Mempty extends BaseID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// ******************** Fields section ********************

	@Column(name = "ORDERING")
	private int ordering;

	// ***bi-directional many-to-one association to Mproduct
	/**
	 * Mempty.product <-> Mproduct.emptypages
	 * 
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;

	static final long serialVersionUID = -8253624177811402002L;

	// ******************** Methods section ********************

	/**
	 * The constructor.
	 */
	public Mempty() {
		super();
	}

	/**
	 * Checks, if the object is disposed and throws a runtime exception in this
	 * case.
	 */
	private void checkDisposed() {
		// Every public accessor calls this first, so any get or set after dispose throws.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// Returns early when already disposed, so the superclass disposal is not repeated.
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
	 * Gets the ordering.
	 *
	 * @return the ordering
	 */
	public int getOrdering() {
		checkDisposed();
		return _persistence_get_ordering();
	}

	/**
	 * Sets the ordering.
	 *
	 * @param ordering
	 *            the new ordering
	 */
	public void setOrdering(int ordering) {
		checkDisposed();
		this._persistence_set_ordering(ordering);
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
		// Example: moving from product P1 to P2 calls P1.internalRemoveFromEmptypages(this),
		// assigns P2, then calls P2.internalAddToEmptypages(this). Passing null only detaches from
		// P1, and setting the same product again removes this object and adds it back.
		if (this._persistence_get_product() != null) {
			this._persistence_get_product().internalRemoveFromEmptypages(this);
		}
		internalSetProduct(product);
		if (this._persistence_get_product() != null) {
			this._persistence_get_product().internalAddToEmptypages(this);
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
		// Only this side changes, but the write still updates the value holder and notifies the
		// change listener.
		this._persistence_set_product(product);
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
		super._persistence_post_clone();
		// The holder is cloned so that the copy does not share the source's holder object.
		if (this._persistence_product_vh != null) {
			this._persistence_product_vh = (WeavedAttributeValueHolderInterface)this._persistence_product_vh.clone();
		}
		// The copy carries none of the source's listener, fetch group, session or cached primary
		// key.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		return new Mempty(original);
	}
	
	public Mempty(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		super(original);
	}
	
	// This field is transient for JPA and excluded from XML binding. It stays null until the first
	// access creates it.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;

	// Returns the raw product field without resolving the holder, and ordering boxed as an
	// Integer.
	public Object _persistence_get(String attributeName) {
		if (attributeName == "product") {
		    return product;
		}
		if (attributeName == "ordering") {
		    return ordering;
		}
		return super._persistence_get(attributeName);
	}
	
	// Writes directly, with no event or holder update. For ordering, an Integer is required by the
	// unboxing cast.
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "product") {
			product = (Mproduct) (value);
			return;
		}
		if (attributeName == "ordering") {
			ordering = (int) (value);
			return;
		}
		super._persistence_set(attributeName, value);
	}
	
	// Creates the holder around the current field only once, and flags it as newly created for
	// _persistence_get_product_vh.
	protected void _persistence_initialize_product_vh() {
		if (this._persistence_product_vh == null) {
			this._persistence_product_vh = new ValueHolder(product);
			this._persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	// Calls the setter only when the product read through the holder is not the same object the
	// holder returns, then hands out the holder.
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
	
	// An instantiated holder's differing value goes through the tracking setter. Otherwise the
	// field is cleared to null and is re-read from the holder on the next get.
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
	
	// The field is overwritten with the holder's value on every read.
	public Mproduct _persistence_get_product() {
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		this.product = (Mproduct) this._persistence_product_vh.getValue();
		return product;
	}
	
	// Reads the old value from the holder before reporting, so the event shows the true old
	// product rather than a stale field.
	public void _persistence_set_product(Mproduct value) {
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		this.product = (Mproduct)this._persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, value);
		this.product = value;
		this._persistence_product_vh.setValue(value);
	}
	public int _persistence_get_ordering() {
		_persistence_checkFetched("ordering");
		return ordering;
	}
	
	// The old value is boxed for the event before the field is overwritten.
	public void _persistence_set_ordering(int value) {
		_persistence_checkFetchedForSet("ordering");
		_persistence_propertyChange("ordering", Integer.valueOf(this.ordering), Integer.valueOf(value));
		this.ordering = value;
	}	
}
