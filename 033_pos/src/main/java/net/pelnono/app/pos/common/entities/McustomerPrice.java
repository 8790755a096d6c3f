/*
 * Persists one customer-specific price that links a customer to a product or bundle, with a
 * quantity, validity dates, a nullable price, several flags and a store group. Every public getter
 * and setter first rejects disposed instances and then goes through a matching _persistence_get_
 * or _persistence_set_ accessor. Those accessors run the inherited fetch check and pass each old
 * and new value to _persistence_propertyChange before writing the field. The four to-one
 * references (customer, product, bundle, store) live in value holders so they can load lazily, and
 * their public setters keep the other side's prices list in step. The two lists, bundles and
 * payfrees, start empty on first access and change when each element is told to point at or away
 * from this price.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The two composite indexes serve lookups by customer plus either product or bundle, ordered by
 * VALID_FROM, so both reference kinds are searchable by date.
 */
@Entity
@Table(name = "MCUSTOMER_PRICE", indexes = { @Index(name = "MCUSTOMER_PRICECUSTPRICE_IDX", columnList = "CUSTOMER_ID, PRODUCT_ID, VALID_FROM"), @Index(name = "MCUSTOMER_PRICECUSTBUNDLE_IDX", columnList = "CUSTOMER_ID, BUNDLE_ID, VALID_FROM")
})
public class McustomerPrice extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	public McustomerPrice() {
		super();
	}

	// Guard used by nearly every public accessor; once isDisposed() reports true, any read or
	// write throws a RuntimeException whose message includes this object's toString().
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// Idempotent: a second call returns at once instead of running the inherited dispose again.
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	// Lazily fetched; reads go through _persistence_customer_vh, so this field alone may not hold
	// the loaded customer until _persistence_get_customer copies the holder's value into it.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_ID")
	private Mcustomer customer;

	public Mcustomer getCustomer() {
		this.checkDisposed();
		return _persistence_get_customer();
	}

	// Keeps both sides consistent: the price leaves the old customer's prices list, the reference
	// changes, then it joins the new customer's list. Passing null only detaches it. Setting the
	// same customer again removes and re-adds it, so it may move to the end of that list.
	public void setCustomer(Mcustomer newCustomer) {
		this.checkDisposed();
		if (_persistence_get_customer() != null) {
			_persistence_get_customer().internalRemoveFromPrices(this);
		}
		internalSetCustomer(newCustomer);
		if (_persistence_get_customer() != null) {
			_persistence_get_customer().internalAddToPrices(this);
		}
	}

	// Changes only this side and leaves every prices list untouched; use it only where the caller
	// updates the customer's list itself, or the two sides disagree.
	public void internalSetCustomer(Mcustomer newCustomer) {
		_persistence_set_customer(newCustomer);
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;

	public Mproduct getProduct() {
		this.checkDisposed();
		return _persistence_get_product();
	}

	// Same detach, set and attach sequence as setCustomer, applied to the product's prices list;
	// null just detaches.
	public void setProduct(Mproduct newProduct) {
		this.checkDisposed();
		if (_persistence_get_product() != null) {
			_persistence_get_product().internalRemoveFromPrices(this);
		}
		internalSetProduct(newProduct);
		if (_persistence_get_product() != null) {
			_persistence_get_product().internalAddToPrices(this);
		}
	}

	// One-sided write with no back-link upkeep, like internalSetCustomer.
	public void internalSetProduct(Mproduct newProduct) {
		_persistence_set_product(newProduct);
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "BUNDLE_ID")
	private Mbundle bundle;

	public Mbundle getBundle() {
		this.checkDisposed();
		return _persistence_get_bundle();
	}

	// Same detach, set and attach sequence as setCustomer, applied to the bundle's prices list.
	public void setBundle(Mbundle newBundle) {
		this.checkDisposed();
		if (_persistence_get_bundle() != null) {
			_persistence_get_bundle().internalRemoveFromPrices(this);
		}
		internalSetBundle(newBundle);
		if (_persistence_get_bundle() != null) {
			_persistence_get_bundle().internalAddToPrices(this);
		}
	}

	// One-sided write with no back-link upkeep, like internalSetCustomer.
	public void internalSetBundle(Mbundle newBundle) {
		_persistence_set_bundle(newBundle);
	}

	// Primitive, so an unset quantity reads as 0.0 rather than null.
	@Column(name = "QUANTITY")
	private double quantity;

	public double getQuantity() {
		this.checkDisposed();
		return _persistence_get_quantity();
	}

	public void setQuantity(double newQuantity) {
		this.checkDisposed();
		_persistence_set_quantity(newQuantity);
	}

	// TemporalType.DATE keeps only the calendar date, so any time-of-day part of the Date is not
	// stored.
	@Column(name = "VALID_FROM")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date valid_from;

	public Date getValid_from() {
		this.checkDisposed();
		return _persistence_get_valid_from();
	}

	public void setValid_from(Date newValid_from) {
		this.checkDisposed();
		_persistence_set_valid_from(newValid_from);
	}

	// Stored as a date only, like valid_from.
	@Column(name = "VALID_TO")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date valid_to;

	public Date getValid_to() {
		this.checkDisposed();
		return _persistence_get_valid_to();
	}

	public void setValid_to(Date newValid_to) {
		this.checkDisposed();
		_persistence_set_valid_to(newValid_to);
	}

	// A Double, so unlike quantity it can be null. If the decimalformat pattern ###,##0.000 is
	// applied as a java.text.DecimalFormat pattern, 1234.5 renders as 1,234.500.
	@Column(name = "PRICE")
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.000")
	})
	private Double price;

	public Double getPrice() {
		this.checkDisposed();
		return _persistence_get_price();
	}

	public void setPrice(Double newPrice) {
		this.checkDisposed();
		_persistence_set_price(newPrice);
	}

	@Column(name = "TAX")
	private boolean tax;

	public boolean getTax() {
		this.checkDisposed();
		return _persistence_get_tax();
	}

	public void setTax(boolean newTax) {
		this.checkDisposed();
		_persistence_set_tax(newTax);
	}

	// Mapped by the customer attribute on MbundlePrice, so the foreign key is written from the
	// MbundlePrice side and this list only mirrors it.
	@JoinColumn(name = "BUNDLES_ID")
	@OneToMany(mappedBy = "customer")
	private List<MbundlePrice> bundles;

	// Persist and merge cascade from this price to its payfree rebates; remove does not, and
	// preRemove leaves this list alone.
	@OneToMany(mappedBy = "price", cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	private List<MpayFreeRebate> payfrees;

	// Read-only view; callers change membership through addToBundles and removeFromBundles, and an
	// add on the view throws UnsupportedOperationException.
	public List<MbundlePrice> getBundles() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetBundles());
	}

	// Iterates over a copy because each removal may shrink the backing list during the loop.
	// newBundles must not be null since it is iterated directly; an empty list just clears all
	// members.
	public void setBundles(List<MbundlePrice> newBundles) {
		for (MbundlePrice oldElement : new ArrayList<MbundlePrice>(internalGetBundles())) {
			removeFromBundles(oldElement);
		}
		for (MbundlePrice newElement : newBundles) {
			addToBundles(newElement);
		}
	}

	// Creates the list on first use through the tracked setter, so a never-loaded or new instance
	// reads as empty and never as null.
	public List<MbundlePrice> internalGetBundles() {
		if (_persistence_get_bundles() == null) {
			_persistence_set_bundles(new ArrayList<MbundlePrice>());
		}
		return _persistence_get_bundles();
	}

	// Membership is driven from the element: it is pointed at this price through setCustomer, and
	// the list itself changes only via internalAddToBundles.
	public void addToBundles(MbundlePrice newMbundlePrice) {
		this.checkDisposed();
		newMbundlePrice.setCustomer(this);
	}

	// Clears the element's reference; a null argument throws NullPointerException here.
	public void removeFromBundles(MbundlePrice oldMbundlePrice) {
		this.checkDisposed();
		oldMbundlePrice.setCustomer(null);
	}

	// Null is ignored, but duplicates are not checked, since List.add appends whatever it is
	// given.
	public void internalAddToBundles(MbundlePrice newMbundlePrice) {
		if (newMbundlePrice == null) {
			return;
		}
		internalGetBundles().add(newMbundlePrice);
	}

	// Removes the first equal entry only; an element not in the list leaves it unchanged.
	public void internalRemoveFromBundles(MbundlePrice oldMbundlePrice) {
		internalGetBundles().remove(oldMbundlePrice);
	}

	// Read-only view of the rebates, created empty on first access.
	public List<MpayFreeRebate> getPayfrees() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPayfrees());
	}

	// Same copy-then-rebuild approach as setBundles; newPayfrees must not be null.
	public void setPayfrees(List<MpayFreeRebate> newPayfrees) {
		for (MpayFreeRebate oldElement : new ArrayList<MpayFreeRebate>(internalGetPayfrees())) {
			removeFromPayfrees(oldElement);
		}
		for (MpayFreeRebate newElement : newPayfrees) {
			addToPayfrees(newElement);
		}
	}

	// Lazily creates the list through the tracked setter, so callers always get a list.
	public List<MpayFreeRebate> internalGetPayfrees() {
		if (_persistence_get_payfrees() == null) {
			_persistence_set_payfrees(new ArrayList<MpayFreeRebate>());
		}
		return _persistence_get_payfrees();
	}

	// The rebate's setPrice decides list membership; this method does not touch the list directly.
	public void addToPayfrees(MpayFreeRebate newMpayFreeRebate) {
		checkDisposed();
		newMpayFreeRebate.setPrice(this);
	}

	public void removeFromPayfrees(MpayFreeRebate oldMpayFreeRebate) {
		checkDisposed();
		oldMpayFreeRebate.setPrice(null);
	}

	// Nulls are skipped and duplicates are allowed.
	public void internalAddToPayfrees(MpayFreeRebate newMpayFreeRebate) {
		if (newMpayFreeRebate == null) {
			return;
		}
		internalGetPayfrees().add(newMpayFreeRebate);
	}

	// Removes the first equal rebate; no effect when absent.
	public void internalRemoveFromPayfrees(MpayFreeRebate oldMpayFreeRebate) {
		internalGetPayfrees().remove(oldMpayFreeRebate);
	}

	@Column(name = "CHECK_DEP")
	private boolean check_dep;

	public boolean getCheck_dep() {
		this.checkDisposed();
		return _persistence_get_check_dep();
	}

	public void setCheck_dep(boolean newCheck_dep) {
		this.checkDisposed();
		_persistence_set_check_dep(newCheck_dep);
	}

	@Column(name = "PROMOTION")
	private boolean promotion;

	public boolean getPromotion() {
		this.checkDisposed();
		return _persistence_get_promotion();
	}

	public void setPromotion(boolean newPromotion) {
		this.checkDisposed();
		_persistence_set_promotion(newPromotion);
	}

	// Primitive int, so it defaults to 0 and can never be null; _persistence_set unboxes an
	// Integer into it.
	@Column(name = "REBATE_CONTROL")
	private int rebateControl;

	public int getRebateControl() {
		this.checkDisposed();
		return _persistence_get_rebateControl();
	}

	public void setRebateControl(int newRebateControl) {
		this.checkDisposed();
		_persistence_set_rebateControl(newRebateControl);
	}

	@Column(name = "EXCLUDING")
	private boolean excluding;

	public boolean getExcluding() {
		this.checkDisposed();
		return _persistence_get_excluding();
	}

	public void setExcluding(boolean newExcluding) {
		this.checkDisposed();
		_persistence_set_excluding(newExcluding);
	}

	// Plain nullable string column.
	@Column(name = "SOURCE")
	private String source;

	public String getSource() {
		this.checkDisposed();
		return _persistence_get_source();
	}

	public void setSource(String newSource) {
		this.checkDisposed();
		_persistence_set_source(newSource);
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "STORE_ID")
	private StoreGroup store;

	public StoreGroup getStore() {
		this.checkDisposed();
		return _persistence_get_store();
	}

	// Same detach, set and attach sequence as setCustomer, applied to the store group's prices
	// list.
	public void setStore(StoreGroup newStore) {
		this.checkDisposed();
		if (_persistence_get_store() != null) {
			_persistence_get_store().internalRemoveFromPrices(this);
		}
		internalSetStore(newStore);
		if (_persistence_get_store() != null) {
			_persistence_get_store().internalAddToPrices(this);
		}
	}

	public void internalSetStore(StoreGroup newStore) {
		_persistence_set_store(newStore);
	}

	// Before deletion, each bundle price is detached by clearing its reference to this price. The
	// loop runs on a copy because detaching can shrink the live list.
	@PreRemove
	protected void preRemove() {
		for (MbundlePrice oldElement : new ArrayList<MbundlePrice>(internalGetBundles())) {
			removeFromBundles(oldElement);
		}
	}

	// Fixed serialization id; changing it breaks deserialization of previously serialized
	// instances.
	static final long serialVersionUID = 2491665648929726522L;

	// Lazy holder for product; it stays null until first accessed through
	// _persistence_initialize_product_vh. Excluded from JPA mapping and XML binding.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_product_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_store_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_bundle_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

	// Gives a copy its own value holders so it does not share lazy state with the source object.
	// It then clears the listener, fetch group, session and primary key so the copy starts
	// unattached, and returns this.
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_product_vh != null) {
			_persistence_product_vh = (WeavedAttributeValueHolderInterface) _persistence_product_vh.clone();
		}
		if (_persistence_store_vh != null) {
			_persistence_store_vh = (WeavedAttributeValueHolderInterface) _persistence_store_vh.clone();
		}
		if (_persistence_bundle_vh != null) {
			_persistence_bundle_vh = (WeavedAttributeValueHolderInterface) _persistence_bundle_vh.clone();
		}
		if (_persistence_customer_vh != null) {
			_persistence_customer_vh = (WeavedAttributeValueHolderInterface) _persistence_customer_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	// Factory hook that builds a new instance through the PersistenceObject constructor, skipping
	// the public one.
	public Object _persistence_new(PersistenceObject factory) {
		return new McustomerPrice(factory);
	}

	public McustomerPrice(PersistenceObject obj) {
		super(obj);
	}

	// Reads the named field directly, skipping fetch checks and value holders, so a lazy reference
	// may return null before it is loaded. Primitives come back boxed, and unknown names fall
	// through to the superclass.
	public Object _persistence_get(String attribute) {
		if (attribute == "rebateControl") {
			return this.rebateControl;
		}
		if (attribute == "product") {
			return this.product;
		}
		if (attribute == "quantity") {
			return this.quantity;
		}
		if (attribute == "valid_from") {
			return this.valid_from;
		}
		if (attribute == "tax") {
			return this.tax;
		}
		if (attribute == "source") {
			return this.source;
		}
		if (attribute == "store") {
			return this.store;
		}
		if (attribute == "price") {
			return this.price;
		}
		if (attribute == "valid_to") {
			return this.valid_to;
		}
		if (attribute == "excluding") {
			return this.excluding;
		}
		if (attribute == "bundles") {
			return this.bundles;
		}
		if (attribute == "payfrees") {
			return this.payfrees;
		}
		if (attribute == "bundle") {
			return this.bundle;
		}
		if (attribute == "check_dep") {
			return this.check_dep;
		}
		if (attribute == "promotion") {
			return this.promotion;
		}
		if (attribute == "customer") {
			return this.customer;
		}
		return super._persistence_get(attribute);
	}

	// Writes fields directly with no change notification and no back-link upkeep. A value of the
	// wrong type throws ClassCastException, and null for a primitive (tax, quantity, rebateControl
	// and similar) throws NullPointerException when unboxed.
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "rebateControl") {
			this.rebateControl = (Integer) value;
			return;
		}
		if (attribute == "product") {
			this.product = (Mproduct) value;
			return;
		}
		if (attribute == "quantity") {
			this.quantity = (Double) value;
			return;
		}
		if (attribute == "valid_from") {
			this.valid_from = (Date) value;
			return;
		}
		if (attribute == "tax") {
			this.tax = (Boolean) value;
			return;
		}
		if (attribute == "source") {
			this.source = (String) value;
			return;
		}
		if (attribute == "store") {
			this.store = (StoreGroup) value;
			return;
		}
		if (attribute == "price") {
			this.price = (Double) value;
			return;
		}
		if (attribute == "valid_to") {
			this.valid_to = (Date) value;
			return;
		}
		if (attribute == "excluding") {
			this.excluding = (Boolean) value;
			return;
		}
		if (attribute == "payfrees") {
			this.payfrees = (List) value;
			return;
		}
		if (attribute == "bundles") {
			this.bundles = (List) value;
			return;
		}
		if (attribute == "bundle") {
			this.bundle = (Mbundle) value;
			return;
		}
		if (attribute == "check_dep") {
			this.check_dep = (Boolean) value;
			return;
		}
		if (attribute == "promotion") {
			this.promotion = (Boolean) value;
			return;
		}
		if (attribute == "customer") {
			this.customer = (Mcustomer) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	// Every _persistence_get_ accessor first passes its attribute name to
	// _persistence_checkFetched, then returns the field.
	public int _persistence_get_rebateControl() {
		_persistence_checkFetched("rebateControl");
		return rebateControl;
	}

	public void _persistence_set_rebateControl(int new_rebateControl_) {
		_persistence_checkFetchedForSet("rebateControl");
		// The old and new ints are boxed because _persistence_propertyChange takes objects. For
		// example, changing 0 to 2 reports Integer 0 and Integer 2 before the field is written.
		_persistence_propertyChange("rebateControl", new Integer(this.rebateControl), new Integer(new_rebateControl_));
		rebateControl = new_rebateControl_;
	}

	// Creates the holder once, seeded with whatever product currently holds, and flags it as newly
	// created so _persistence_get_product_vh knows to re-sync it.
	protected void _persistence_initialize_product_vh() {
		if (_persistence_product_vh == null) {
			_persistence_product_vh = new ValueHolder(product);
			_persistence_product_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// For a coordinated or newly created holder, reads the product through the accessor and writes
	// it back through the tracked setter if it differs from the holder's value, then returns the
	// holder.
	public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
		_persistence_initialize_product_vh();
		if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
			Mproduct tproduct = _persistence_get_product();
			if (tproduct != _persistence_product_vh.getValue()) {
				_persistence_set_product(tproduct);
			}
		}
		return _persistence_product_vh;
	}

	// Adopts an externally supplied holder. If it is already loaded, the field is aligned through
	// the tracked setter when it differs. Otherwise the field is cleared and the value loads on
	// first access.
	public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_product_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Mproduct tproduct = _persistence_get_product();
			Object originalObject = valueHolder.getValue();
			if (tproduct != originalObject) {
				_persistence_set_product(((Mproduct) originalObject));
			}
		} else {
			product = null;
		}
	}

	// The holder is the source of truth: each read copies its value into the field, which can
	// trigger a lazy load at this point.
	public Mproduct _persistence_get_product() {
		_persistence_checkFetched("product");
		_persistence_initialize_product_vh();
		product = (Mproduct) _persistence_product_vh.getValue();
		return product;
	}

	// The order matters. The field is first refreshed from the holder so the change report carries
	// the real old value and not a stale one, then both the field and the holder receive the new
	// product.
	public void _persistence_set_product(Mproduct new_product_) {
		_persistence_checkFetchedForSet("product");
		_persistence_initialize_product_vh();
		product = (Mproduct) _persistence_product_vh.getValue();
		_persistence_propertyChange("product", this.product, new_product_);
		product = new_product_;
		_persistence_product_vh.setValue(new_product_);
	}

	public double _persistence_get_quantity() {
		_persistence_checkFetched("quantity");
		return quantity;
	}

	// Boxes both doubles for the change report before writing.
	public void _persistence_set_quantity(double new_quantity_) {
		_persistence_checkFetchedForSet("quantity");
		_persistence_propertyChange("quantity", new Double(this.quantity), new Double(new_quantity_));
		quantity = new_quantity_;
	}

	public Date _persistence_get_valid_from() {
		_persistence_checkFetched("valid_from");
		return valid_from;
	}

	// Passes the Date reference itself as the new value; a caller who later mutates that Date
	// changes this field's value without any report.
	public void _persistence_set_valid_from(Date new_valid_from_) {
		_persistence_checkFetchedForSet("valid_from");
		_persistence_propertyChange("valid_from", this.valid_from, new_valid_from_);
		valid_from = new_valid_from_;
	}

	public boolean _persistence_get_tax() {
		_persistence_checkFetched("tax");
		return tax;
	}

	public void _persistence_set_tax(boolean new_tax_) {
		_persistence_checkFetchedForSet("tax");
		// Boxes old and new booleans for _persistence_propertyChange.
		_persistence_propertyChange("tax", new Boolean(this.tax), new Boolean(new_tax_));
		tax = new_tax_;
	}

	public String _persistence_get_source() {
		_persistence_checkFetched("source");
		return source;
	}

	public void _persistence_set_source(String new_source_) {
		_persistence_checkFetchedForSet("source");
		_persistence_propertyChange("source", this.source, new_source_);
		source = new_source_;
	}

	// One-time holder creation for store, seeded from the current field.
	protected void _persistence_initialize_store_vh() {
		if (_persistence_store_vh == null) {
			_persistence_store_vh = new ValueHolder(store);
			_persistence_store_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Store counterpart of _persistence_get_product_vh, with the same re-sync rule for coordinated
	// or new holders.
	public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
		_persistence_initialize_store_vh();
		if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
			StoreGroup tstore = _persistence_get_store();
			if (tstore != _persistence_store_vh.getValue()) {
				_persistence_set_store(tstore);
			}
		}
		return _persistence_store_vh;
	}

	// Loaded holders are synced into the field through the tracked setter; unloaded ones leave
	// store null until accessed.
	public void _persistence_set_store_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_store_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			StoreGroup tstore = _persistence_get_store();
			Object originalObject = valueHolder.getValue();
			if (tstore != originalObject) {
				_persistence_set_store(((StoreGroup) originalObject));
			}
		} else {
			store = null;
		}
	}

	// Copies the holder's possibly lazy-loaded value into store on every read.
	public StoreGroup _persistence_get_store() {
		_persistence_checkFetched("store");
		_persistence_initialize_store_vh();
		store = (StoreGroup) _persistence_store_vh.getValue();
		return store;
	}

	// Refreshes the old value from the holder before reporting, then updates both the field and
	// the holder.
	public void _persistence_set_store(StoreGroup new_store_) {
		_persistence_checkFetchedForSet("store");
		_persistence_initialize_store_vh();
		store = (StoreGroup) _persistence_store_vh.getValue();
		_persistence_propertyChange("store", this.store, new_store_);
		store = new_store_;
		_persistence_store_vh.setValue(new_store_);
	}

	public Double _persistence_get_price() {
		_persistence_checkFetched("price");
		return price;
	}

	// The report can carry null as the old or new value, since price is a nullable Double.
	public void _persistence_set_price(Double new_price_) {
		_persistence_checkFetchedForSet("price");
		_persistence_propertyChange("price", this.price, new_price_);
		price = new_price_;
	}

	public Date _persistence_get_valid_to() {
		_persistence_checkFetched("valid_to");
		return valid_to;
	}

	public void _persistence_set_valid_to(Date new_valid_to_) {
		_persistence_checkFetchedForSet("valid_to");
		_persistence_propertyChange("valid_to", this.valid_to, new_valid_to_);
		valid_to = new_valid_to_;
	}

	public boolean _persistence_get_excluding() {
		_persistence_checkFetched("excluding");
		return excluding;
	}

	public void _persistence_set_excluding(boolean new_excluding_) {
		_persistence_checkFetchedForSet("excluding");
		_persistence_propertyChange("excluding", new Boolean(this.excluding), new Boolean(new_excluding_));
		excluding = new_excluding_;
	}

	// Returns the raw field, which may be null; internalGetBundles is the path that replaces null
	// with an empty list.
	public List _persistence_get_bundles() {
		_persistence_checkFetched("bundles");
		return bundles;
	}

	// Reports the whole-list swap as a single change; the elements themselves are not touched.
	public void _persistence_set_bundles(List new_bundles_) {
		_persistence_checkFetchedForSet("bundles");
		_persistence_propertyChange("bundles", this.bundles, new_bundles_);
		bundles = new_bundles_;
	}

	// One-time holder creation for bundle, seeded from the current field.
	protected void _persistence_initialize_bundle_vh() {
		if (_persistence_bundle_vh == null) {
			_persistence_bundle_vh = new ValueHolder(bundle);
			_persistence_bundle_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Bundle counterpart of _persistence_get_product_vh.
	public WeavedAttributeValueHolderInterface _persistence_get_bundle_vh() {
		_persistence_initialize_bundle_vh();
		if (_persistence_bundle_vh.isCoordinatedWithProperty() || _persistence_bundle_vh.isNewlyWeavedValueHolder()) {
			Mbundle tbundle = _persistence_get_bundle();
			if (tbundle != _persistence_bundle_vh.getValue()) {
				_persistence_set_bundle(tbundle);
			}
		}
		return _persistence_bundle_vh;
	}

	// Same loaded or unloaded split as _persistence_set_product_vh, applied to bundle.
	public void _persistence_set_bundle_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_bundle_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Mbundle tbundle = _persistence_get_bundle();
			Object originalObject = valueHolder.getValue();
			if (tbundle != originalObject) {
				_persistence_set_bundle(((Mbundle) originalObject));
			}
		} else {
			bundle = null;
		}
	}

	// Reads through the holder and caches the result in bundle.
	public Mbundle _persistence_get_bundle() {
		_persistence_checkFetched("bundle");
		_persistence_initialize_bundle_vh();
		bundle = (Mbundle) _persistence_bundle_vh.getValue();
		return bundle;
	}

	// Same refresh, report and update order as _persistence_set_product.
	public void _persistence_set_bundle(Mbundle new_bundle_) {
		_persistence_checkFetchedForSet("bundle");
		_persistence_initialize_bundle_vh();
		bundle = (Mbundle) _persistence_bundle_vh.getValue();
		_persistence_propertyChange("bundle", this.bundle, new_bundle_);
		bundle = new_bundle_;
		_persistence_bundle_vh.setValue(new_bundle_);
	}

	public boolean _persistence_get_check_dep() {
		_persistence_checkFetched("check_dep");
		return check_dep;
	}

	// Boxes both booleans for the change report.
	public void _persistence_set_check_dep(boolean new_check_dep_) {
		_persistence_checkFetchedForSet("check_dep");
		_persistence_propertyChange("check_dep", new Boolean(this.check_dep), new Boolean(new_check_dep_));
		check_dep = new_check_dep_;
	}

	public boolean _persistence_get_promotion() {
		_persistence_checkFetched("promotion");
		return promotion;
	}

	public void _persistence_set_promotion(boolean new_promotion_) {
		_persistence_checkFetchedForSet("promotion");
		// Boxes both booleans for the change report.
		_persistence_propertyChange("promotion", new Boolean(this.promotion), new Boolean(new_promotion_));
		promotion = new_promotion_;
	}

	// One-time holder creation for customer, seeded from the current field.
	protected void _persistence_initialize_customer_vh() {
		if (_persistence_customer_vh == null) {
			_persistence_customer_vh = new ValueHolder(customer);
			_persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Customer counterpart of _persistence_get_product_vh.
	public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
		_persistence_initialize_customer_vh();
		if (_persistence_customer_vh.isCoordinatedWithProperty() || _persistence_customer_vh.isNewlyWeavedValueHolder()) {
			Mcustomer tcustomer = _persistence_get_customer();
			if (tcustomer != _persistence_customer_vh.getValue()) {
				_persistence_set_customer(tcustomer);
			}
		}
		return _persistence_customer_vh;
	}

	// Same loaded or unloaded split as _persistence_set_product_vh, applied to customer.
	public void _persistence_set_customer_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_customer_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			Mcustomer tcustomer = _persistence_get_customer();
			Object originalObject = valueHolder.getValue();
			if (tcustomer != originalObject) {
				_persistence_set_customer(((Mcustomer) originalObject));
			}
		} else {
			customer = null;
		}
	}

	// getCustomer and setCustomer both rely on this accessor, so each call may load the customer
	// through the holder.
	public Mcustomer _persistence_get_customer() {
		_persistence_checkFetched("customer");
		_persistence_initialize_customer_vh();
		customer = (Mcustomer) _persistence_customer_vh.getValue();
		return customer;
	}

	// Writes only the reference and holder; list membership on the customer side is handled by
	// setCustomer, not here.
	public void _persistence_set_customer(Mcustomer new_customer_) {
		_persistence_checkFetchedForSet("customer");
		_persistence_initialize_customer_vh();
		customer = (Mcustomer) _persistence_customer_vh.getValue();
		_persistence_propertyChange("customer", this.customer, new_customer_);
		customer = new_customer_;
		_persistence_customer_vh.setValue(new_customer_);
	}

	// May return null; use internalGetPayfrees when a list is required.
	public List _persistence_get_payfrees() {
		_persistence_checkFetched("payfrees");
		return payfrees;
	}

	// The parameter shadows the field, so this.payfrees is the old value in the change report and
	// the target of the assignment.
	public void _persistence_set_payfrees(List payfrees) {
		_persistence_checkFetchedForSet("payfrees");
		_persistence_propertyChange("payfrees", this.payfrees, payfrees);
		this.payfrees = payfrees;
	}
}
