/*
 * Maps a GTIN code string to an optional product and bundle as a JPA entity with two lazy
 * many-to-one references. Public accessors check disposal, then delegate to the _persistence_get_
 * and _persistence_set_ methods, which run the fetch-group check and fire a change event before
 * assigning. Product and bundle each live in both a field and a value holder, and every read
 * refreshes the field from the holder. setProduct and setBundle also move this row between the
 * owners' gtins collections, while internalSetProduct and internalSetBundle touch only this side.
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

/**
 * GTIN row in MGTIN that links a code string to an optional product and bundle. Every public
 * accessor throws once the instance is disposed.
 */
@Entity
@Table(name = "MGTIN")
public class Mgtin extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	/**
	 * Stored exactly as set, and may be null.
	 */
	@Column(name = "GTIN")
	private String gtin;

	/**
	 * Lazy product reference; read it through getProduct so the field is refreshed from
	 * _persistence_product_vh.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;

	/**
	 * Lazy bundle reference, refreshed from _persistence_bundle_vh on each read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "BUNDLE_ID")
	private Mbundle bundle;

	static final long serialVersionUID = -5777616146309839051L;
	/**
	 * Transient holders back the lazy product and bundle references. They are neither persisted
	 * nor marshalled to XML.
	 */
	@Transient
@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;
	@Transient
@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_bundle_vh;

	/**
	 * No-arg constructor that JPA uses to create instances when it loads rows.
	 */
	public Mgtin() {
		super();
	}

	/**
	 * Every public accessor calls this, so use after dispose throws a RuntimeException.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Repeated calls are harmless, since only the first reaches the superclass.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		
		super.dispose();
	}

	public String getGtin() {
		checkDisposed();
		// Only the fetch check runs; the string comes back exactly as stored.
		return _persistence_get_gtin();
	}

	public void setGtin(String gtin) {
		checkDisposed();
		this._persistence_set_gtin(gtin);
	}

	public Mproduct getProduct() {
		checkDisposed();
		// Reads through the product holder, so this may trigger the lazy load and returns null
		// when no product is linked.
		return _persistence_get_product();
	}

	/**
	 * Moves this GTIN between products: the old product's gtins lose it and the new product's
	 * gtins gain it. Passing null only detaches.
	 */
	public void setProduct(Mproduct product) {
		checkDisposed();
		// The old product must be read before internalSetProduct replaces it, or it keeps a stale
		// entry.
		if (this._persistence_get_product() != null) {
			this._persistence_get_product().internalRemoveFromGtins(this);
		}
		internalSetProduct(product);
		// Reread after the assignment, so a null argument adds nothing. Example: moving from
		// product P to Q removes this GTIN from P's gtins, then adds it to Q's.
		if (this._persistence_get_product() != null) {
			this._persistence_get_product().internalAddToGtins(this);
		}
	}

	/**
	 * Changes only this side. The product's gtins collection is not updated.
	 */
	public void internalSetProduct(Mproduct product) {
		// No checkDisposed call here, so this also runs on a disposed instance.
		this._persistence_set_product(product);
	}

	public Mbundle getBundle() {
		checkDisposed();
		// Reads through the bundle holder and may trigger the lazy load.
		return _persistence_get_bundle();
	}

	/**
	 * Same two-sided update as setProduct, against the bundle's gtins.
	 */
	public void setBundle(Mbundle bundle) {
		checkDisposed();
		if (this._persistence_get_bundle() != null) {
			this._persistence_get_bundle().internalRemoveFromGtins(this);
		}
		// Replaced between the two reads, so the removal sees the old bundle and the addition sees
		// the new one.
		internalSetBundle(bundle);
		if (this._persistence_get_bundle() != null) {
			this._persistence_get_bundle().internalAddToGtins(this);
		}
	}

	public void internalSetBundle(Mbundle bundle) {
		// Only this side changes and no disposal check runs; the bundle's gtins collection is left
		// as it is.
		this._persistence_set_bundle(bundle);
	}

	/**
	 * Empty, so removal leaves this GTIN in its product's and bundle's gtins collections.
	 */
	@PreRemove
	protected void preRemove() {
	}

	
	/**
	 * The copy gets its own value holders and no listener, fetch group, session or primary key, so
	 * it starts detached from the source.
	 */
	public Object _persistence_post_clone() {
		// The superclass fixes up its own state first, before the holders are cloned.
		super._persistence_post_clone();
		if (this._persistence_product_vh != null) {
			this._persistence_product_vh = (WeavedAttributeValueHolderInterface)this._persistence_product_vh.clone();
		}
		if (this._persistence_bundle_vh != null) {
			this._persistence_bundle_vh = (WeavedAttributeValueHolderInterface)this._persistence_bundle_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	public Object _persistence_new(PersistenceObject parent) {
		// Creates the instance through the parent constructor rather than the no-arg one.
		return new Mgtin(parent);
	}
	
	public Mgtin(PersistenceObject parent) {
		super(parent);
	}
	
	/**
	 * Raw access by name with no fetch check. Names match by reference, so only the same string
	 * instance reaches a field; anything else goes to the superclass.
	 */
	public Object _persistence_get(String name) {
		if (name == "gtin") {
			return this.gtin;
		}
		if (name == "product") {
			return this.product;
		}
		if (name == "bundle") {
			return this.bundle;
		}
		return super._persistence_get(name);
	}
	
	/**
	 * Raw assignment with no change event and no holder update, matching names by reference as in
	 * _persistence_get; a value of the wrong type throws ClassCastException.
	 */
	public void _persistence_set(String name, Object value) {
		if (name == "gtin") {
			this.gtin = (String)value;
			return;
		}
		if (name == "product") {
			this.product = (Mproduct)value;
			return;
		}
		if (name == "bundle") {
			this.bundle = (Mbundle)value;
			return;
		}
		// Names not matched above are handed to BaseUUID.
		super._persistence_set(name, value);
	}
	
	public String _persistence_get_gtin() {
		_persistence_checkFetched("gtin");
		return gtin;
	}
	
	/**
	 * The change event sees the old value because it fires before the assignment.
	 */
	public void _persistence_set_gtin(String gtin) {
		_persistence_checkFetchedForSet("gtin");
		_persistence_propertyChange("gtin", this.gtin, gtin);
		this.gtin = gtin;
	}
	
	/**
	 * Created lazily around the current field and marked as new, so _persistence_get_product_vh
	 * resyncs it.
	 */
	protected void _persistence_initialize_product_vh() {
		if (this._persistence_product_vh == null) {
			this._persistence_product_vh = new ValueHolder(this.product);
			this._persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * For a new or coordinated holder, the getter result is pushed into the holder when the two
	 * differ, so the caller gets a holder that matches the field.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			Object new_product_vh = _persistence_get_product();
			if (new_product_vh != _persistence_product_vh.getValue()) {
				_persistence_set_product((Mproduct)new_product_vh);
			}
		}
		return _persistence_product_vh;
	}
	
	/**
	 * An unloaded holder clears the field. A loaded holder with a different value goes through the
	 * setter so the change is tracked.
	 */
	public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_product_vh = value;
		if (value.isInstantiated()) {
			Object original = _persistence_get_product();
			Object new_product_vh = value.getValue();
			if (new_product_vh != original) {
				_persistence_set_product((Mproduct)new_product_vh);
			}
		} else {
			this.product = null;
		}
	}
	
	/**
	 * Each read refreshes the field from the holder and may trigger the lazy load.
	 */
	public Mproduct _persistence_get_product() {
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		this.product = (Mproduct)this._persistence_product_vh.getValue();
		return this.product;
	}
	
	/**
	 * The previous value comes from the holder before the change event fires, and field and holder
	 * end up equal.
	 */
	public void _persistence_set_product(Mproduct product) {
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		this.product = (Mproduct)this._persistence_product_vh.getValue();
		// Fires before the assignment, so listeners see the old and the new product.
		_persistence_propertyChange("product", this.product, product);
		this.product = product;
		// The holder is updated last; without it the next read would restore the old product.
		this._persistence_product_vh.setValue(product);
	}
	
	/**
	 * Bundle holder, created on first use from the current field and marked as new.
	 */
	protected void _persistence_initialize_bundle_vh() {
		if (this._persistence_bundle_vh == null) {
			this._persistence_bundle_vh = new ValueHolder(this.bundle);
			this._persistence_bundle_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Same resync as _persistence_get_product_vh, applied to the bundle.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_bundle_vh() {
		_persistence_initialize_bundle_vh();
		if (_persistence_bundle_vh.isCoordinatedWithProperty() || _persistence_bundle_vh.isNewlyWeavedValueHolder()) {
			Object new_bundle_vh = _persistence_get_bundle();
			if (new_bundle_vh != _persistence_bundle_vh.getValue()) {
				_persistence_set_bundle((Mbundle)new_bundle_vh);
			}
		}
		return _persistence_bundle_vh;
	}
	
	/**
	 * An unloaded holder nulls the bundle field; a loaded, differing value goes through the
	 * tracked setter.
	 */
	public void _persistence_set_bundle_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_bundle_vh = value;
		if (value.isInstantiated()) {
			Object original = _persistence_get_bundle();
			Object new_bundle_vh = value.getValue();
			if (new_bundle_vh != original) {
				_persistence_set_bundle((Mbundle)new_bundle_vh);
			}
		} else {
			this.bundle = null;
		}
	}
	
	/**
	 * Each call refreshes the bundle field from its holder and may trigger the lazy load.
	 */
	public Mbundle _persistence_get_bundle() {
		_persistence_checkFetched("bundle");
		_persistence_initialize_bundle_vh();
		this.bundle = (Mbundle)this._persistence_bundle_vh.getValue();
		return this.bundle;
	}
	
	public void _persistence_set_bundle(Mbundle bundle) {
		_persistence_checkFetchedForSet("bundle");
		_persistence_initialize_bundle_vh();
		// The old bundle is reread from the holder so the change event reports it correctly.
		this.bundle = (Mbundle)this._persistence_bundle_vh.getValue();
		_persistence_propertyChange("bundle", this.bundle, bundle);
		this.bundle = bundle;
		// Keeps the holder equal to the field, so later reads return the new bundle.
		this._persistence_bundle_vh.setValue(bundle);
	}
}
