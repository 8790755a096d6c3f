/*
 * Holds one rebate rule as a JPA entity: four lazy many-to-one references (rebate group, product,
 * bundle, store group) plus a quantity, a from/to date window and a rebate amount. Public getters
 * and setters first check disposal, then delegate to the _persistence_get_ and _persistence_set_
 * methods, which run the fetch-group check and fire a property-change event before each
 * assignment. Each lazy reference lives in two places, the plain field and a value holder, and
 * every reference read refreshes the field from the holder, so the holder is what counts. The
 * public reference setters also update the other side's rebates collection, while the internalSet
 * methods change only this side.
 */
package net.pelnono.app.pos.common.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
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
 * Rebate row in MGROUP_REBATE linking an optional rebate group, product and bundle to a quantity,
 * a validity window and a rebate amount. Every public accessor throws once the instance is
 * disposed.
 */
@Entity
@Table(name = "MGROUP_REBATE")
public class MgroupRebate extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	/**
	 * Lazy reference. Read it through getRgroup or the value holder, because the raw field may not
	 * be loaded yet.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "RGROUP_ID")
	private MrebateGroup rgroup;

	/**
	 * Lazy product reference; like rgroup, read it through getProduct, because the field is only
	 * refreshed from _persistence_product_vh on access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;

	/**
	 * Lazy bundle reference, refreshed from _persistence_bundle_vh on each read through getBundle.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "BUNDLE_ID")
	private Mbundle bundle;

	/**
	 * Lazy store-group reference; setStore keeps the store group's rebates collection in step with
	 * it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "STORE_ID")
	private StoreGroup store;

	/**
	 * Primitive, so an unset quantity reads as 0 and never as null.
	 */
	@Column(name = "QUANTITY")
	private double quantity;

	/**
	 * Only the date part is stored, so any time of day set here is lost on a round trip to the
	 * database.
	 */
	@Column(name = "VALID_FROM")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date valid_from;

	/**
	 * End of the validity window, also stored date-only. Either end may be null, and the setters
	 * store any value without comparing the two ends.
	 */
	@Column(name = "VALID_TO")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date valid_to;

	/**
	 * Primitive like quantity, so an unset rebate reads as 0.
	 */
	@Column(name = "REBATE")
	private double rebate;

	static final long serialVersionUID = 1836694903045925102L;
	/**
	 * Value holders are transient and excluded from XML. They are neither persisted nor marshalled
	 * and serve only the lazy loading of the matching reference.
	 */
	@Transient
@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;
	@Transient
@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_rgroup_vh;
	@Transient
@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_bundle_vh;
	@Transient
@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_store_vh;

	/**
	 * No-arg constructor that JPA uses to create instances when it loads rows.
	 */
	public MgroupRebate() {
		super();
	}

	/**
	 * Every public getter and setter calls this, so use after dispose fails with a
	 * RuntimeException instead of touching released state.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Calling dispose twice is harmless because the second call returns before reaching the
	 * superclass.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		
		super.dispose();
	}

	/**
	 * Goes through _persistence_get_rgroup, so this may trigger the lazy load, and it returns null
	 * when no group is linked.
	 */
	public MrebateGroup getRgroup() {
		checkDisposed();
		return _persistence_get_rgroup();
	}

	/**
	 * Keeps both sides of the link in step: the old group drops this rebate from its rebates and
	 * the new group adds it. Passing null only detaches.
	 */
	public void setRgroup(MrebateGroup rgroup) {
		checkDisposed();
		// The old group must be read before internalSetRgroup overwrites it, or that group would
		// keep a stale entry.
		if (this._persistence_get_rgroup() != null) {
			this._persistence_get_rgroup().internalRemoveFromRebates(this);
		}
		internalSetRgroup(rgroup);
		// Reread after the assignment, so a null argument adds nothing. Example: moving from group
		// A to group B removes this rebate from A's rebates, sets the link, then adds it to B's
		// rebates.
		if (this._persistence_get_rgroup() != null) {
			this._persistence_get_rgroup().internalAddToRebates(this);
		}
	}

	/**
	 * Changes only this side. The group's rebates collection is left untouched.
	 */
	public void internalSetRgroup(MrebateGroup rgroup) {
		// No checkDisposed call here, unlike the public setters, so this also runs on a disposed
		// instance.
		this._persistence_set_rgroup(rgroup);
	}

	/**
	 * Like getRgroup, this may load the product lazily and returns null when none is linked.
	 */
	public Mproduct getProduct() {
		checkDisposed();
		return _persistence_get_product();
	}

	/**
	 * Same two-sided update as setRgroup, against the product's rebates.
	 */
	public void setProduct(Mproduct product) {
		checkDisposed();
		if (this._persistence_get_product() != null) {
			this._persistence_get_product().internalRemoveFromRebates(this);
		}
		// Same order as setRgroup: unlink the old product, replace the reference, then link the
		// new product.
		internalSetProduct(product);
		if (this._persistence_get_product() != null) {
			this._persistence_get_product().internalAddToRebates(this);
		}
	}

	public void internalSetProduct(Mproduct product) {
		// Changes only this side and skips the disposal check; the product's rebates collection is
		// not touched.
		this._persistence_set_product(product);
	}

	/**
	 * Reads through the bundle holder, so this may trigger the lazy load.
	 */
	public Mbundle getBundle() {
		checkDisposed();
		return _persistence_get_bundle();
	}

	/**
	 * Same two-sided update as setRgroup, against the bundle's rebates.
	 */
	public void setBundle(Mbundle bundle) {
		checkDisposed();
		if (this._persistence_get_bundle() != null) {
			this._persistence_get_bundle().internalRemoveFromRebates(this);
		}
		// Replaced between the two reads, so the removal sees the old bundle and the addition sees
		// the new one.
		internalSetBundle(bundle);
		if (this._persistence_get_bundle() != null) {
			this._persistence_get_bundle().internalAddToRebates(this);
		}
	}

	public void internalSetBundle(Mbundle bundle) {
		// Only this side changes; the bundle's rebates collection is left as it is.
		this._persistence_set_bundle(bundle);
	}

	/**
	 * Reads through the store holder, so this may trigger the lazy load.
	 */
	public StoreGroup getStore() {
		checkDisposed();
		return _persistence_get_store();
	}

	/**
	 * Same two-sided update as setRgroup, against the store group's rebates.
	 */
	public void setStore(StoreGroup store) {
		checkDisposed();
		if (this._persistence_get_store() != null) {
			this._persistence_get_store().internalRemoveFromRebates(this);
		}
		// Same order as the other reference setters: old store group unlinked, reference replaced,
		// new store group linked.
		internalSetStore(store);
		if (this._persistence_get_store() != null) {
			this._persistence_get_store().internalAddToRebates(this);
		}
	}

	public void internalSetStore(StoreGroup store) {
		// Only this side changes; the store group's rebates collection is left as it is.
		this._persistence_set_store(store);
	}

	public double getQuantity() {
		checkDisposed();
		// The fetch-group check in _persistence_get_quantity runs before the raw field is
		// returned.
		return _persistence_get_quantity();
	}

	public void setQuantity(double quantity) {
		checkDisposed();
		// Routed through _persistence_set_quantity so the change event carries both the old and
		// the new value.
		this._persistence_set_quantity(quantity);
	}

	public Date getValid_from() {
		checkDisposed();
		// Returns the stored Date instance itself, not a copy.
		return _persistence_get_valid_from();
	}

	public void setValid_from(Date valid_from) {
		checkDisposed();
		// The Date is stored as the same instance, so changing that object later changes this
		// field without any change event.
		this._persistence_set_valid_from(valid_from);
	}

	public Date getValid_to() {
		checkDisposed();
		// Returns the stored Date instance itself, not a copy.
		return _persistence_get_valid_to();
	}

	public void setValid_to(Date valid_to) {
		checkDisposed();
		// Same as setValid_from: the given Date instance is stored as is, and later changes to it
		// bypass the change event.
		this._persistence_set_valid_to(valid_to);
	}

	public double getRebate() {
		checkDisposed();
		// Returns 0 when the rebate was never set.
		return _persistence_get_rebate();
	}

	public void setRebate(double rebate) {
		checkDisposed();
		// Goes through _persistence_set_rebate so the change is tracked.
		this._persistence_set_rebate(rebate);
	}

	/**
	 * Empty, so removal does not unlink this rebate from its group, product or bundle.
	 */
	@PreRemove
	protected void preRemove() {
	}

	
	/**
	 * Runs on a shallow copy. Each existing value holder is cloned so the copy does not share
	 * lazy-load state with the source.
	 */
	public Object _persistence_post_clone() {
		// The superclass fixes up its own state first, before this class replaces its value
		// holders.
		super._persistence_post_clone();
		if (this._persistence_product_vh != null) {
			this._persistence_product_vh = (WeavedAttributeValueHolderInterface)this._persistence_product_vh.clone();
		}
		if (this._persistence_rgroup_vh != null) {
			this._persistence_rgroup_vh = (WeavedAttributeValueHolderInterface)this._persistence_rgroup_vh.clone();
		}
		if (this._persistence_bundle_vh != null) {
			this._persistence_bundle_vh = (WeavedAttributeValueHolderInterface)this._persistence_bundle_vh.clone();
		}
		if (this._persistence_store_vh != null) {
			this._persistence_store_vh = (WeavedAttributeValueHolderInterface)this._persistence_store_vh.clone();
		}
		// The copy starts detached, with no change listener, fetch group, session or primary key
		// carried over.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		// Returns this same instance, now holding its own copies of the holders.
		return this;
	}
	
	/**
	 * Creates the instance through the parent constructor rather than the no-arg one.
	 */
	public Object _persistence_new(PersistenceObject parent) {
		return new MgroupRebate(parent);
	}
	
	public MgroupRebate(PersistenceObject parent) {
		// Called by _persistence_new; the parent is passed on to BaseUUID.
		super(parent);
	}
	
	/**
	 * Raw field access by attribute name, with no fetch check and no value holder, so a lazy
	 * reference may come back unloaded. Names are compared by reference, so a string equal in text
	 * but not the same instance falls through to the superclass.
	 */
	public Object _persistence_get(String name) {
		if (name == "product") {
			return this.product;
		}
		if (name == "quantity") {
			// The primitive double is boxed to a Double on return.
			return this.quantity;
		}
		if (name == "rgroup") {
			return this.rgroup;
		}
		if (name == "rebate") {
			return this.rebate;
		}
		if (name == "valid_to") {
			return this.valid_to;
		}
		if (name == "valid_from") {
			return this.valid_from;
		}
		if (name == "bundle") {
			return this.bundle;
		}
		if (name == "store") {
			return this.store;
		}
		// Names not matched above are resolved by BaseUUID.
		return super._persistence_get(name);
	}
	
	/**
	 * Raw assignment that fires no change event. The double fields are unboxed from Double, so
	 * null throws NullPointerException and any other number type throws ClassCastException.
	 */
	public void _persistence_set(String name, Object value) {
		if (name == "product") {
			// Only the field is assigned. When the holder already exists, the next
			// _persistence_get_product replaces this value with the holder's.
			this.product = (Mproduct)value;
			return;
		}
		if (name == "quantity") {
			this.quantity = (Double)value;
			return;
		}
		if (name == "rgroup") {
			this.rgroup = (MrebateGroup)value;
			return;
		}
		if (name == "rebate") {
			this.rebate = (Double)value;
			return;
		}
		if (name == "valid_to") {
			this.valid_to = (Date)value;
			return;
		}
		if (name == "valid_from") {
			this.valid_from = (Date)value;
			return;
		}
		if (name == "bundle") {
			this.bundle = (Mbundle)value;
			return;
		}
		if (name == "store") {
			this.store = (StoreGroup)value;
			return;
		}
		// Names not matched above are handed to BaseUUID.
		super._persistence_set(name, value);
	}
	
	/**
	 * The holder is created on first use around whatever the field holds. It is marked as new so
	 * _persistence_get_product_vh resyncs it.
	 */
	protected void _persistence_initialize_product_vh() {
		if (this._persistence_product_vh == null) {
			this._persistence_product_vh = new ValueHolder(this.product);
			this._persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * For a new or coordinated holder, the getter result is pushed into the holder when the two
	 * differ. The caller therefore gets a holder that matches the field.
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
	 * An unloaded holder clears the field, so the next read goes through the holder. A loaded
	 * holder with a different value is routed through the setter so the change is recorded.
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
	 * Each read refreshes the field from the holder, which may trigger the lazy load.
	 */
	public Mproduct _persistence_get_product() {
		// The fetch-group check runs before the holder is created or read.
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		this.product = (Mproduct)this._persistence_product_vh.getValue();
		return this.product;
	}
	
	/**
	 * The old value is reread from the holder first, so the change event reports the real previous
	 * value. Field and holder are then both set and stay equal.
	 */
	public void _persistence_set_product(Mproduct product) {
		// Uses the set variant of the fetch check, before the old value is read.
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		this.product = (Mproduct)this._persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, product);
		this.product = product;
		// The holder is updated last; without this step the next getter would bring back the old
		// value from the holder.
		this._persistence_product_vh.setValue(product);
	}
	
	public double _persistence_get_quantity() {
		_persistence_checkFetched("quantity");
		// No holder here: scalar values are read straight from the field once the fetch check
		// passes.
		return quantity;
	}
	
	/**
	 * The change event fires before the assignment, with old and new values boxed. Reversing the
	 * order would report the new value as the old one.
	 */
	public void _persistence_set_quantity(double quantity) {
		_persistence_checkFetchedForSet("quantity");
		_persistence_propertyChange("quantity", new Double(this.quantity), new Double(quantity));
		this.quantity = quantity;
	}
	
	/**
	 * Same lazy creation as the product holder, seeded from the current rgroup field and marked as
	 * new.
	 */
	protected void _persistence_initialize_rgroup_vh() {
		if (this._persistence_rgroup_vh == null) {
			this._persistence_rgroup_vh = new ValueHolder(this.rgroup);
			this._persistence_rgroup_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Same resync as _persistence_get_product_vh, applied to the rgroup holder.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_rgroup_vh() {
		_persistence_initialize_rgroup_vh();
		if (_persistence_rgroup_vh.isCoordinatedWithProperty() || _persistence_rgroup_vh.isNewlyWeavedValueHolder()) {
			Object new_rgroup_vh = _persistence_get_rgroup();
			if (new_rgroup_vh != _persistence_rgroup_vh.getValue()) {
				_persistence_set_rgroup((MrebateGroup)new_rgroup_vh);
			}
		}
		return _persistence_rgroup_vh;
	}
	
	/**
	 * An unloaded holder clears the rgroup field; a loaded holder with a different value goes
	 * through _persistence_set_rgroup so the change is recorded.
	 */
	public void _persistence_set_rgroup_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_rgroup_vh = value;
		if (value.isInstantiated()) {
			Object original = _persistence_get_rgroup();
			Object new_rgroup_vh = value.getValue();
			if (new_rgroup_vh != original) {
				_persistence_set_rgroup((MrebateGroup)new_rgroup_vh);
			}
		} else {
			this.rgroup = null;
		}
	}
	
	/**
	 * getRgroup and setRgroup both reach here, so every rgroup read refreshes the field from the
	 * holder.
	 */
	public MrebateGroup _persistence_get_rgroup() {
		_persistence_checkFetched("rgroup");
		_persistence_initialize_rgroup_vh();
		this.rgroup = (MrebateGroup)this._persistence_rgroup_vh.getValue();
		return this.rgroup;
	}
	
	public void _persistence_set_rgroup(MrebateGroup rgroup) {
		_persistence_checkFetchedForSet("rgroup");
		_persistence_initialize_rgroup_vh();
		// The previous group is taken from the holder, so the change event reports the loaded
		// value and not a stale field.
		this.rgroup = (MrebateGroup)this._persistence_rgroup_vh.getValue();
		_persistence_propertyChange("rgroup", this.rgroup, rgroup);
		this.rgroup = rgroup;
		// Field and holder are set together and stay equal.
		this._persistence_rgroup_vh.setValue(rgroup);
	}
	
	public double _persistence_get_rebate() {
		_persistence_checkFetched("rebate");
		// Returns the raw field; 0 when never set.
		return rebate;
	}
	
	public void _persistence_set_rebate(double rebate) {
		_persistence_checkFetchedForSet("rebate");
		// Old and new values are boxed as for quantity, and the event fires before the assignment.
		_persistence_propertyChange("rebate", new Double(this.rebate), new Double(rebate));
		this.rebate = rebate;
	}
	
	public Date _persistence_get_valid_to() {
		_persistence_checkFetched("valid_to");
		// Returns the stored Date instance once the fetch check passes.
		return valid_to;
	}
	
	public void _persistence_set_valid_to(Date valid_to) {
		_persistence_checkFetchedForSet("valid_to");
		// The event fires before the assignment, so it carries the previous reference.
		_persistence_propertyChange("valid_to", this.valid_to, valid_to);
		this.valid_to = valid_to;
	}
	
	public Date _persistence_get_valid_from() {
		_persistence_checkFetched("valid_from");
		// Returns the stored Date instance once the fetch check passes.
		return valid_from;
	}
	
	public void _persistence_set_valid_from(Date valid_from) {
		_persistence_checkFetchedForSet("valid_from");
		// As for valid_to, the event sees the old reference because it fires first.
		_persistence_propertyChange("valid_from", this.valid_from, valid_from);
		this.valid_from = valid_from;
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
	 * Same resync as the product holder getter, applied to the bundle.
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
	 * An unloaded holder nulls the bundle field; a loaded, differing holder value goes through the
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

	/**
	 * Store holder, created on first use from the current field and marked as new.
	 */
	protected void _persistence_initialize_store_vh() {
		if (this._persistence_store_vh == null) {
			this._persistence_store_vh = new ValueHolder(this.store);
			this._persistence_store_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Same resync as the other holder getters, applied to the store.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
		_persistence_initialize_store_vh();
		if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
			Object new_store_vh = _persistence_get_store();
			if (new_store_vh != _persistence_store_vh.getValue()) {
				_persistence_set_store((StoreGroup)new_store_vh);
			}
		}
		return _persistence_store_vh;
	}
	
	/**
	 * An unloaded holder nulls the store field; a loaded, differing holder value goes through the
	 * tracked setter.
	 */
	public void _persistence_set_store_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_store_vh = value;
		if (value.isInstantiated()) {
			Object original = _persistence_get_store();
			Object new_store_vh = value.getValue();
			if (new_store_vh != original) {
				_persistence_set_store((StoreGroup)new_store_vh);
			}
		} else {
			this.store = null;
		}
	}
	
	/**
	 * Each call refreshes the store field from its holder and may trigger the lazy load.
	 */
	public StoreGroup _persistence_get_store() {
		_persistence_checkFetched("store");
		_persistence_initialize_store_vh();
		this.store = (StoreGroup)this._persistence_store_vh.getValue();
		return this.store;
	}
	
	public void _persistence_set_store(StoreGroup store) {
		_persistence_checkFetchedForSet("store");
		_persistence_initialize_store_vh();
		// The old store group is reread from the holder so the change event reports it correctly.
		this.store = (StoreGroup)this._persistence_store_vh.getValue();
		_persistence_propertyChange("store", this.store, store);
		this.store = store;
		// Keeps the holder equal to the field, so later reads return the new store group.
		this._persistence_store_vh.setValue(store);
	}
}
