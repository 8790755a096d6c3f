/*
 * Stores one line of a COrder in table ORDER_POS: a line number, a lazily loaded Mbundle, nullable
 * quantity, price and confirmed amounts, an animal id and a confirmation count. Each public getter
 * and setter first fails if the object is disposed, then delegates to a _persistence_ accessor
 * that checks the attribute is fetched and, on writes, reports the old and new value before
 * assigning. The order and bundle references are each held twice, in a plain field and in a value
 * holder; reads go through the holder and writes update both, so the two stay equal. setOrder also
 * keeps the COrder's positions collection in step from this side.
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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "ORDER_POS")
public class OrderPos extends BaseID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
    /**
     * Guard shared by every public accessor: once dispose has run, any get or set throws a
     * RuntimeException whose message includes this object's toString.
     */
    private void checkDisposed()
    {
    	if (this.isDisposed())
    		throw new RuntimeException("Object already disposed: "+ this);
    }

    /**
     * A second call returns early, so the base cleanup runs at most once per instance.
     */
    @Override
    @Dispose
		public void dispose() {
			if (this.isDisposed())
				return;
			super.dispose();
		}


	/**
	 * Reads through the order value holder, so a lazily loaded order may be resolved on first
	 * call.
	 */
	public COrder getOrder(){
		checkDisposed();
		return this._persistence_get_order();
	}
	/**
	 * Keeps both sides of the association in step: the current order drops this position, the
	 * reference is replaced, then the new order adds it. Moving from order A to B calls
	 * A.internalRemoveFromPositions then B.internalAddToPositions; passing null only detaches, and
	 * passing the same order removes and re-adds it.
	 */
	public void setOrder(COrder order){
		checkDisposed();

		if (this._persistence_get_order() != null) {
			this._persistence_get_order().internalRemoveFromPositions(this);
		}
		this.internalSetOrder(order);
		// Read again after the write so the add goes to the new order, not the one just removed
		// from.
		if (this._persistence_get_order() != null) {
			this._persistence_get_order().internalAddToPositions(this);
		}
	}
	/**
	 * Changes only this side and never calls into COrder, so it cannot re-enter the remove/add
	 * bookkeeping that setOrder performs.
	 */
	public void internalSetOrder(COrder order){
		_persistence_set_order(order);
	}


	public int getNum(){
		checkDisposed();
		return this._persistence_get_num();
	}
	public void setNum(int num){
		checkDisposed();
		this._persistence_set_num(num);

	}
	public Mbundle getBundle(){
		checkDisposed();
		return this._persistence_get_bundle();
	}
	public void setBundle(Mbundle bundle){
		checkDisposed();
		this._persistence_set_bundle(bundle);
	}


	/**
	 * May return null, since quantity is a boxed Double with no default, unlike the int fields.
	 */
	public Double getQuantity(){
		checkDisposed();
		return this._persistence_get_quantity();
	}
	public void setQuantity(Double quantity){
		checkDisposed();
		this._persistence_set_quantity(quantity);

	}
	public Double getPrice(){
		checkDisposed();
		return this._persistence_get_price();
	}
	public void setPrice(Double price){
		checkDisposed();
		this._persistence_set_price(price);

	}
	public Double getConfirmed(){
		checkDisposed();
		return this._persistence_get_confirmed();
	}
	public void setConfirmed(Double confirmed){
		checkDisposed();
		this._persistence_set_confirmed(confirmed);
	}


	public String getAnimalId(){
		checkDisposed();
		return this._persistence_get_animalId();
	}
	public void setAnimalId(String animalId){
		checkDisposed();
		this._persistence_set_animalId(animalId);

	}
	public int getNumConfirm(){
		checkDisposed();
		return this._persistence_get_numConfirm();
	}
	public void setNumConfirm(int numConfirm){
		checkDisposed();
		this._persistence_set_numConfirm(numConfirm);
	}




    /**
     * Overrides the base removal hook without calling super, so no extra work runs before this
     * entity is removed.
     */
    @Override
    @PreRemove
    protected void preRemove() {
    }

/**
 * Holder for the lazy bundle reference; transient and excluded from XML, so it is neither a mapped
 * column nor serialized by JAXB. Created on first need by _persistence_initialize_bundle_vh.
 */
@Transient
@XmlTransient
protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_bundle_vh;
@Transient
@XmlTransient
protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_order_vh;
/**
 * Used by _persistence_new to build a blank instance from an existing persistence object.
 */
public OrderPos(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
super(obj);
}

/**
 * Fixes up a shallow clone so it does not share state with the source object.
 */
@Override
public Object _persistence_post_clone() {
super._persistence_post_clone();
// Clones each existing holder; without this, setting bundle or order on the copy would also change
// the source.
if (this._persistence_bundle_vh != null) {
    this._persistence_bundle_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_bundle_vh.clone();
}
if (this._persistence_order_vh != null) {
    this._persistence_order_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_order_vh.clone();
}
// Drops change listener, fetch group, session and cached key so the clone starts detached from the
// source's tracking.
this._persistence_listener = null; 
this._persistence_fetchGroup = null;
this._persistence_session = null;
this._persistence_primaryKey = null;
return this;
}

@Override
public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject obj) {
return new OrderPos(obj);
}

/**
 * Generic read by attribute name that returns the raw field, with no fetch check and no holder
 * access; for order and bundle the field can be null while the holder is unresolved. Unknown names
 * fall through to BaseID.
 */
@Override
public Object _persistence_get(String fieldName) {
if (fieldName == "quantity") {
return this.quantity;
}
if (fieldName == "numConfirm") {
return this.numConfirm;
}
if (fieldName == "price") {
return this.price;
}
if (fieldName == "num") {
return this.num;
}
if (fieldName == "confirmed") {
return this.confirmed;
}
if (fieldName == "animalId") {
return this.animalId;
}
if (fieldName == "bundle") {
return this.bundle;
}
if (fieldName == "order") {
return this.order;
}
return super._persistence_get(fieldName);
}

/**
 * Generic write by attribute name that skips change notification and the value holders. Int fields
 * are filled by unboxing, so a null value for num or numConfirm throws NullPointerException.
 */
@Override
public void _persistence_set(String fieldName, Object value) {
if (fieldName == "quantity") {
this.quantity = (Double) value;
return;
}
if (fieldName == "numConfirm") {
this.numConfirm = (java.lang.Integer) value;
return;
}
if (fieldName == "price") {
this.price = (Double) value;
return;
}
if (fieldName == "num") {
this.num = (java.lang.Integer) value;
return;
}
if (fieldName == "confirmed") {
this.confirmed = (Double) value;
return;
}
if (fieldName == "animalId") {
this.animalId = (java.lang.String) value;
return;
}
if (fieldName == "bundle") {
this.bundle = (Mbundle) value;
return;
}
if (fieldName == "order") {
this.order = (COrder) value;
return;
}
super._persistence_set(fieldName, value);
}

public Double _persistence_get_quantity() {
_persistence_checkFetched("quantity");
return this.quantity;
}

/**
 * The change is reported before assignment, so a listener receives the previous quantity as the
 * old value.
 */
public void _persistence_set_quantity(Double newQuantity) {
_persistence_checkFetchedForSet("quantity");
_persistence_propertyChange("quantity", this.quantity, newQuantity);
this.quantity = newQuantity;
}

public int _persistence_get_numConfirm() {
_persistence_checkFetched("numConfirm");
return this.numConfirm;
}

public void _persistence_set_numConfirm(int newNumConfirm) {
_persistence_checkFetchedForSet("numConfirm");
// Ints are boxed because the change event carries objects; changing 3 to 4 reports Integer 3 then
// Integer 4.
_persistence_propertyChange("numConfirm", new Integer(this.numConfirm), new Integer(newNumConfirm));
this.numConfirm = newNumConfirm;
}

public Double _persistence_get_price() {
_persistence_checkFetched("price");
return this.price;
}

public void _persistence_set_price(Double newPrice) {
_persistence_checkFetchedForSet("price");
_persistence_propertyChange("price", this.price, newPrice);
this.price = newPrice;
}

public int _persistence_get_num() {
_persistence_checkFetched("num");
return this.num;
}

public void _persistence_set_num(int newNum) {
_persistence_checkFetchedForSet("num");
_persistence_propertyChange("num", new Integer(this.num), new Integer(newNum));
this.num = newNum;
}

public Double _persistence_get_confirmed() {
_persistence_checkFetched("confirmed");
return this.confirmed;
}

public void _persistence_set_confirmed(Double newConfirmed) {
_persistence_checkFetchedForSet("confirmed");
_persistence_propertyChange("confirmed", this.confirmed, newConfirmed);
this.confirmed = newConfirmed;
}

public String _persistence_get_animalId() {
_persistence_checkFetched("animalId");
return this.animalId;
}

public void _persistence_set_animalId(String newAnimalId) {
_persistence_checkFetchedForSet("animalId");
_persistence_propertyChange("animalId", this.animalId, newAnimalId);
this.animalId = newAnimalId;
}

/**
 * Creates the holder only once, seeded with the current field value, and marks it newly created so
 * the next _persistence_get_bundle_vh call reconciles it with the field.
 */
protected void _persistence_initialize_bundle_vh() {
if (this._persistence_bundle_vh == null) {
    this._persistence_bundle_vh = new org.eclipse.persistence.indirection.ValueHolder(this.bundle);
    this._persistence_bundle_vh.setIsNewlyWeavedValueHolder(true);
}
}

/**
 * Returns the holder after reconciling it: when the holder is coordinated or newly created, the
 * value read through the getter is written back through the setter if it differs from what the
 * holder has.
 */
public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_bundle_vh() {
_persistence_initialize_bundle_vh();
if (this._persistence_bundle_vh.isCoordinatedWithProperty() || this._persistence_bundle_vh.isNewlyWeavedValueHolder()) {
    Mbundle newBundle = this._persistence_get_bundle();
    if(newBundle != this._persistence_bundle_vh.getValue()) {
        this._persistence_set_bundle(newBundle);
    }
}
return this._persistence_bundle_vh;
}

/**
 * Installs a holder supplied from outside. If it already holds a value that differs from the
 * current bundle, that value is applied through the setter, which fires a change event.
 */
public void _persistence_set_bundle_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
this._persistence_bundle_vh = valueHolder;
if (valueHolder.isInstantiated()) {
    Mbundle newBundle = this._persistence_get_bundle();
    Object orginalBundle = valueHolder.getValue();
    if (newBundle != orginalBundle) {
        this._persistence_set_bundle((Mbundle)orginalBundle);
    }
}  else {
    // An unresolved holder clears the field so no stale bundle remains; the next getter reads
    // through the new holder.
    this.bundle = null;
}
}

/**
 * The holder is the source of truth; the field is overwritten with its value on every read.
 */
public Mbundle _persistence_get_bundle() {
_persistence_checkFetched("bundle");
_persistence_initialize_bundle_vh();
this.bundle = (Mbundle) this._persistence_bundle_vh.getValue();
return this.bundle;
}

public void _persistence_set_bundle(Mbundle newBundle) {
_persistence_checkFetchedForSet("bundle");
_persistence_initialize_bundle_vh();
// Refreshes the field from the holder first so the change event reports the real old bundle, not a
// possibly stale field.
this.bundle = (Mbundle) this._persistence_bundle_vh.getValue();
_persistence_propertyChange("bundle", this.bundle, newBundle);
this.bundle = newBundle;
// Field and holder are both set so later reads through either path agree.
this._persistence_bundle_vh.setValue(newBundle);
}

/**
 * Same lazy creation as the bundle holder, for the order reference.
 */
protected void _persistence_initialize_order_vh() {
if (this._persistence_order_vh == null) {
    this._persistence_order_vh = new org.eclipse.persistence.indirection.ValueHolder(this.order);
    this._persistence_order_vh.setIsNewlyWeavedValueHolder(true);
}
}

/**
 * Same reconciliation as _persistence_get_bundle_vh, applied to order.
 */
public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_order_vh() {
_persistence_initialize_order_vh();
if (this._persistence_order_vh.isCoordinatedWithProperty() || this._persistence_order_vh.isNewlyWeavedValueHolder()) {
    COrder newOrder = this._persistence_get_order();
    if(newOrder != this._persistence_order_vh.getValue()) {
        this._persistence_set_order(newOrder);
    }
}
return this._persistence_order_vh;
}

/**
 * Same as _persistence_set_bundle_vh: an instantiated holder pushes its order through the setter,
 * otherwise the field is cleared.
 */
public void _persistence_set_order_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
this._persistence_order_vh = valueHolder;
if (valueHolder.isInstantiated()) {
    COrder newOrder = this._persistence_get_order();
    Object orginalOrder = valueHolder.getValue();
    if (newOrder != orginalOrder) {
        this._persistence_set_order((COrder)orginalOrder);
    }
}  else {
    this.order = null;
}
}

public COrder _persistence_get_order() {
_persistence_checkFetched("order");
_persistence_initialize_order_vh();
this.order = (COrder) this._persistence_order_vh.getValue();
return this.order;
}

/**
 * Like _persistence_set_bundle: old value taken from the holder, change reported, then field and
 * holder updated. Only this side changes; COrder's collection is untouched.
 */
public void _persistence_set_order(COrder newOrder) {
_persistence_checkFetchedForSet("order");
_persistence_initialize_order_vh();
this.order = (COrder) this._persistence_order_vh.getValue();
_persistence_propertyChange("order", this.order, newOrder);
this.order = newOrder;
this._persistence_order_vh.setValue(newOrder);
}

	static final long serialVersionUID = -6954732732133374272L;

	/**
	 * Reference to its {@link COrder}. 
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ORDER_ID")
	private COrder order;	
	/**
	 * Primitive, so it defaults to 0 and can never be null.
	 */
	@Column(name = "NUM")
	private int num;
	/**
	 * Loaded lazily; access it through getBundle so the value holder is used.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "BUNDLE_ID")
	private Mbundle bundle;	
	/**
	 * Format pattern in DecimalFormat notation: up to three decimals, none forced, so 2.5 shows as
	 * 2.5.
	 */
	@Column(name = "QUANTITY")
	@Properties(properties = @Property(key = "decimalformat", value = "#0.###"))
	private Double quantity;
	/**
	 * Always three decimals with grouping, so 1234.5 shows as 1,234.500 under DecimalFormat.
	 */
	@Column(name = "PRICE")
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.000"))
	private Double price;
	@Column(name = "CONFIRMED")
	@Properties(properties = @Property(key = "decimalformat", value = "#0.###"))
	private Double confirmed;
	@Column(name = "ANIMAL_ID")
	private String animalId;
	/**
	 * Primitive like num; starts at 0.
	 */
	@Column(name = "NUM_CONFIRM")
	private int numConfirm;

	/**
	 * Starts with no order or bundle, zero ints and null amounts and animal id.
	 */
	public OrderPos(){
		super();
	}
}
