/*
 * Maps one MGROUP_PRICE row: a price and quantity for a price group, tied to a product or bundle,
 * valid over a date range, with tax, check and rebate settings and a list of MbundlePrice rows
 * that point back here. Each public getter and setter first rejects disposed instances through
 * checkDisposed, then goes through a _persistence_get_/_persistence_set_ accessor. Those accessors
 * check fetch groups, report changes to the EclipseLink change listener, and, for the three lazy
 * to-one references, keep the field and its ValueHolder in step. Relationship setters update both
 * ends: they unlink this row from the old owner's collection, set the reference, then link it into
 * the new owner's collection.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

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
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The two indexes serve lookups of a group's prices by product or by bundle, narrowed by start
 * date; renaming PGROUP_ID, PRODUCT_ID, BUNDLE_ID or VALID_FROM must be matched in these column
 * lists.
 */
@Entity
@Table(name = "MGROUP_PRICE",
       indexes = {
               @Index(name = "MGROUP_PRICEBUNDLE_INDEX",
                      columnList = "PGROUP_ID, BUNDLE_ID, VALID_FROM"),
               @Index(name = "MGROUP_PRICEPRODUCT_INDEX",
                      columnList = "PGROUP_ID, PRODUCT_ID, VALID_FROM") })
public class MgroupPrice extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// Lazy reference: the field is only a cache, and reads go through _persistence_pgroup_vh, so
	// read it with getPgroup rather than directly.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "PGROUP_ID")
	private MpriceGroup pgroup;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;

	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "BUNDLE_ID")
	private Mbundle bundle;

	@Column(name = "QUANTITY")
	private double quantity;

	// TemporalType.DATE stores only the calendar date, so any time of day set on this Date is not
	// kept in the database.
	@Column(name = "VALID_FROM")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date valid_from;

	@Column(name = "VALID_TO")
	@Temporal(TemporalType.DATE)
	@Valid
	private Date valid_to;

	@Column(name = "PRICE")
	private double price;

	@Column(name = "TAX")
	private boolean tax;

	// Inverse side of the link: mappedBy makes MbundlePrice.groupp own the foreign key, so adding
	// to this list alone writes nothing to the database.
	@JoinColumn(name = "BUNDLES_ID")
	@OneToMany(mappedBy = "groupp")
	private List<MbundlePrice> bundles;

	@Column(name = "CHECK_DEP")
	private boolean check_dep;

	@Column(name = "REBATE_CONTROL")
	private int rebateControl;

	/** 
	 * Default constructor 
	 */
	public MgroupPrice() {
		super();
	}
	
	// Called first by every public getter and setter except setBundles and the internal methods,
	// so using a disposed price ends in a RuntimeException.
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// A second dispose returns here, so super.dispose is not repeated.
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}
	public MpriceGroup getPgroup(){
		checkDisposed();
		return _persistence_get_pgroup();
	}
	
	// Order matters: the old group must be read and unlinked before internalSetPgroup replaces it,
	// because afterwards _persistence_get_pgroup returns the new group. Passing null only
	// detaches; passing the current group removes and then re-adds this price.
	public void setPgroup(final MpriceGroup pgroup){
		checkDisposed();
		if(_persistence_get_pgroup() != null) {
			_persistence_get_pgroup().internalRemoveFromPrices(this);
		}
		internalSetPgroup(pgroup);
		if(_persistence_get_pgroup() != null) {
			_persistence_get_pgroup().internalAddToPrices(this);
		}
	}
	
	// Updates only this side and skips checkDisposed, so the other entity's list is left as it is.
	public void internalSetPgroup( MpriceGroup pgroup){
		_persistence_set_pgroup(pgroup);
	}

	public Mproduct getProduct(){
		checkDisposed();
		return _persistence_get_product();
	}
	
	// Same unlink, set, relink order as setPgroup, against the product's groupprices collection.
	public void setProduct(final Mproduct product){
		checkDisposed();
		if(_persistence_get_product() != null) {
			_persistence_get_product().internalRemoveFromGroupprices(this);
		}
		internalSetProduct(product);
		if(_persistence_get_product() != null) {
			_persistence_get_product().internalAddToGroupprices(this);
		}
	}
	
	public void internalSetProduct( Mproduct product){
		_persistence_set_product(product);
	}

	public Mbundle getBundle(){
		checkDisposed();
		return _persistence_get_bundle();
	}
	
	// Same unlink, set, relink order as setPgroup, against the bundle's groupprices collection.
	public void setBundle(final Mbundle bundle){
		checkDisposed();
		if(_persistence_get_bundle() != null) {
			_persistence_get_bundle().internalRemoveFromGroupprices(this);
		}
		internalSetBundle(bundle);
		if(_persistence_get_bundle() != null) {
			_persistence_get_bundle().internalAddToGroupprices(this);
		}
	}
	
	public void internalSetBundle( Mbundle bundle){
		_persistence_set_bundle(bundle);
	}

	public double getQuantity(){
		checkDisposed();
		return _persistence_get_quantity();
	}
	
	public void setQuantity( double quantity){
		checkDisposed();
		_persistence_set_quantity(quantity);
	}

	public Date getValid_from(){
		checkDisposed();
		return _persistence_get_valid_from();
	}
	
	public void setValid_from( Date valid_from){
		checkDisposed();
		_persistence_set_valid_from(valid_from);
	}

	public Date getValid_to(){
		checkDisposed();
		return _persistence_get_valid_to();
	}
	
	public void setValid_to( Date valid_to){
		checkDisposed();
		_persistence_set_valid_to(valid_to);
	}

	public double getPrice(){
		checkDisposed();
		return _persistence_get_price();
	}
	
	public void setPrice( double price){
		checkDisposed();
		_persistence_set_price(price);
	}

	public boolean getTax(){
		checkDisposed();
		return _persistence_get_tax();
	}
	
	public void setTax( boolean tax){
		checkDisposed();
		_persistence_set_tax(tax);
	}

	// Read-only view over the live list; changes must go through addToBundles or removeFromBundles
	// so that MbundlePrice.groupp is updated too.
	public List<MbundlePrice> getBundles(){
		checkDisposed();
		return Collections.unmodifiableList(internalGetBundles());
	}
	
	// Walks a copy, since detaching through setGroupp can shrink the live list while it is being
	// walked. A null argument throws NullPointerException only after the old elements are already
	// detached.
	public void setBundles(final List<MbundlePrice> bundles){
		for(MbundlePrice element : new ArrayList<MbundlePrice>(this.internalGetBundles())) {
			removeFromBundles(element);
		}
		for(MbundlePrice element : bundles) {
			addToBundles(element);
		}
	}
	
	// Creates an empty list on first use, so callers never get null; the new list goes through
	// _persistence_set_bundles, so the listener is told of it.
	public List<MbundlePrice> internalGetBundles(){
		if(_persistence_get_bundles() == null){
			_persistence_set_bundles(new ArrayList<MbundlePrice>());
		}
		return _persistence_get_bundles();
	}
	
	// Sets the owning side only; this list changes only if MbundlePrice.setGroupp calls back into
	// internalAddToBundles.
	public void addToBundles(MbundlePrice mbundlePrice){
		checkDisposed();
		mbundlePrice.setGroupp(this);
	}
	
	public void removeFromBundles(MbundlePrice mbundlePrice){
		checkDisposed();
		mbundlePrice.setGroupp(null);
	}
	
	public void internalAddToBundles(MbundlePrice mbundlePrice){
		// Null is ignored. Duplicates are not checked, so two calls with the same element put it
		// in the list twice.
		if(mbundlePrice == null) {
			return;
		}
		this.internalGetBundles().add(mbundlePrice);
	}
	
	public void internalRemoveFromBundles(MbundlePrice mbundlePrice){
		// List.remove(Object) drops only the first equal element, so a duplicate added twice stays
		// once.
		this.internalGetBundles().remove(mbundlePrice);
	}
	
	public boolean getCheck_dep(){
		checkDisposed();
		return _persistence_get_check_dep();
	}
	
	public void setCheck_dep( boolean check_dep){
		checkDisposed();
		_persistence_set_check_dep(check_dep);
	}

	public int getRebateControl(){
		checkDisposed();
		return _persistence_get_rebateControl();
	}
	
	public void setRebateControl( int rebateControl){
		checkDisposed();
		_persistence_set_rebateControl(rebateControl);
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// Before the row is deleted, every MbundlePrice has its groupp cleared, working on a copy
		// for the same reason as setBundles, so none is left pointing at a removed price.
		for(MbundlePrice element : new ArrayList<MbundlePrice>(this.internalGetBundles())) {
			removeFromBundles(element);
		}
	}
	static final long serialVersionUID = 1985791934992722269L;

    @Transient
	@XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_product_vh;
    @Transient
	@XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_pgroup_vh;
    @Transient
	@XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_bundle_vh;

	// A clone shares nothing mutable with its source: each non-null value holder is cloned, and
	// the listener, fetch group, session and primary key are cleared so the copy is not tied to
	// the source's persistence context.
	@Override
    public Object _persistence_post_clone(){
    	super._persistence_post_clone();
        if (_persistence_product_vh != null) 
			_persistence_product_vh = (WeavedAttributeValueHolderInterface)_persistence_product_vh.clone();
        if (_persistence_pgroup_vh != null) 
			_persistence_pgroup_vh = (WeavedAttributeValueHolderInterface)_persistence_pgroup_vh.clone();
        if (_persistence_bundle_vh != null) 
			_persistence_bundle_vh = (WeavedAttributeValueHolderInterface)_persistence_bundle_vh.clone();
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    	return this;
    }
	
	// Builds a blank instance through the PersistenceObject constructor rather than copying any
	// field values.
	@Override
	public Object _persistence_new(PersistenceObject original) {
	    return new MgroupPrice(original);
	}

	public MgroupPrice(PersistenceObject original) {
	    super(original);
	}
	
	// Name-based field read used by EclipseLink; primitives come back boxed, and a name not listed
	// here is passed on to BaseUUID.
	@Override
	public Object _persistence_get(String propertyName){
	if(propertyName == "rebateControl") {
		return this.rebateControl;
	}
	if(propertyName == "product") {
		return this.product;
	}
	if(propertyName == "quantity") {
		return this.quantity;
	}
	if(propertyName == "valid_from") {
		return this.valid_from;
	}
	if(propertyName == "tax") {
		return this.tax;
	}
	if(propertyName == "pgroup") {
		return this.pgroup;
	}
	if(propertyName == "price") {
		return this.price;
	}
	if(propertyName == "valid_to") {
		return this.valid_to;
	}
	if(propertyName == "bundles") {
		return this.bundles;
	}
	if(propertyName == "bundle") {
		return this.bundle;
	}
	if(propertyName == "check_dep") {
		return this.check_dep;
	}
		return super._persistence_get(propertyName);
	}
	
	@Override
	public void _persistence_set(String propertyName, Object value){
	// Casts unbox primitives, so a null value for rebateControl, quantity, tax, price or check_dep
	// throws NullPointerException.
	if(propertyName == "rebateControl") {
		this.rebateControl = (Integer) value;
		return;
	}
	if(propertyName == "product") {
		this.product = (net.pelnono.app.pos.common.entities.Mproduct) value;
		return;
	}
	if(propertyName == "quantity") {
		this.quantity = (Double) value;
		return;
	}
	if(propertyName == "valid_from") {
		this.valid_from = (java.util.Date) value;
		return;
	}
	if(propertyName == "tax") {
		this.tax = (Boolean) value;
		return;
	}
	if(propertyName == "pgroup") {
		this.pgroup = (net.pelnono.app.pos.common.entities.MpriceGroup) value;
		return;
	}
	if(propertyName == "price") {
		this.price = (Double) value;
		return;
	}
	if(propertyName == "valid_to") {
		this.valid_to = (java.util.Date) value;
		return;
	}
	if(propertyName == "bundles") {
		this.bundles = (java.util.List) value;
		return;
	}
	if(propertyName == "bundle") {
		this.bundle = (net.pelnono.app.pos.common.entities.Mbundle) value;
		return;
	}
	if(propertyName == "check_dep") {
		this.check_dep = (Boolean) value;
		return;
	}
		super._persistence_set(propertyName,value);
	}
	
	public int _persistence_get_rebateControl() {
		_persistence_checkFetched("rebateControl");
	    return rebateControl;
	}
	
	// The fetch check comes first, and the change event is sent before the assignment so that the
	// listener still sees the old value; for example, going from 0 to 2 reports old 0 and new 2.
	public void _persistence_set_rebateControl(int rebateControl) {
	    _persistence_checkFetchedForSet("rebateControl");
	    _persistence_propertyChange("rebateControl", new Integer(this.rebateControl), new Integer(rebateControl));
	    this.rebateControl = rebateControl;
	}
	
	// Wraps the current field value in a holder marked newly created; this covers instances built
	// in code rather than loaded, whose holder is still null.
	protected void _persistence_initialize_product_vh() {
	    if (_persistence_product_vh == null) {
	        _persistence_product_vh = new ValueHolder(this.product);
	        _persistence_product_vh.setIsNewlyWeavedValueHolder(true);
	    }
	}
	
	// If the holder tracks the property or is new, it is brought back in line with the field
	// before being returned, so callers get a holder that matches getProduct.
	public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
	    _persistence_initialize_product_vh();
	    if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
	        Mproduct mproduct = this._persistence_get_product();
	        if (mproduct != _persistence_product_vh.getValue()) {
	            _persistence_set_product(mproduct);
	        }
	    }
	    return _persistence_product_vh;
	}
	
	// Adopting a holder that is not yet loaded clears the field, so the next
	// _persistence_get_product reads through the holder and loads it then. A loaded holder whose
	// value differs from the field is pushed through _persistence_set_product so the change is
	// recorded.
	public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface valueHolder) {
	    _persistence_product_vh = valueHolder;
	    if (valueHolder.isInstantiated()) {
	        Mproduct mproduct = this._persistence_get_product();
	        Object value = valueHolder.getValue();
	        if (mproduct != value) {
	            _persistence_set_product((Mproduct) value);
	        }
	    } else {
	        this.product = null;
	    }
	}
	
	// The holder is the source of truth: every read copies its value into the field, which may
	// load the product on first access.
	public Mproduct _persistence_get_product() {
		_persistence_checkFetched("product");
	    _persistence_initialize_product_vh();
	    this.product = (Mproduct) _persistence_product_vh.getValue();
	    return this.product;
	}
	
	// The field is refreshed from the holder first, so the change event reports the true old
	// product even if the field cache was stale; then both field and holder get the new value.
	public void _persistence_set_product(Mproduct product) {
	    _persistence_checkFetchedForSet("product");
	    _persistence_initialize_product_vh();
	    this.product = (Mproduct) _persistence_product_vh.getValue();
	    _persistence_propertyChange("product", this.product, product);
		this.product = product;
	    _persistence_product_vh.setValue(product);
	}
	public double _persistence_get_quantity() {
		_persistence_checkFetched("quantity");
	    return quantity;
	}
	
	// Same fetch check, event, then assign order as rebateControl; quantity and price are boxed
	// into Double only for the event.
	public void _persistence_set_quantity(double quantity) {
	    _persistence_checkFetchedForSet("quantity");
	    _persistence_propertyChange("quantity", new Double(this.quantity), new Double(quantity));
	    this.quantity = quantity;
	}
	public Date _persistence_get_valid_from() {
		_persistence_checkFetched("valid_from");
	    return valid_from;
	}
	
	// Old and new Date objects go to the listener as they are, without being copied.
	public void _persistence_set_valid_from(Date valid_from) {
	    _persistence_checkFetchedForSet("valid_from");
	    _persistence_propertyChange("valid_from", this.valid_from, valid_from);
	    this.valid_from = valid_from;
	}
	public boolean _persistence_get_tax() {
		_persistence_checkFetched("tax");
	    return tax;
	}
	
	public void _persistence_set_tax(boolean tax) {
	    _persistence_checkFetchedForSet("tax");
	    _persistence_propertyChange("tax", new Boolean(this.tax), new Boolean(tax));
	    this.tax = tax;
	}
	
	protected void _persistence_initialize_pgroup_vh() {
	    if (_persistence_pgroup_vh == null) {
	        _persistence_pgroup_vh = new ValueHolder(this.pgroup);
	        _persistence_pgroup_vh.setIsNewlyWeavedValueHolder(true);
	    }
	}
	
	// Same resync rule as _persistence_get_product_vh, applied to the price group holder.
	public WeavedAttributeValueHolderInterface _persistence_get_pgroup_vh() {
	    _persistence_initialize_pgroup_vh();
	    if (_persistence_pgroup_vh.isCoordinatedWithProperty() || _persistence_pgroup_vh.isNewlyWeavedValueHolder()) {
	        MpriceGroup mpriceGroup = this._persistence_get_pgroup();
	        if (mpriceGroup != _persistence_pgroup_vh.getValue()) {
	            _persistence_set_pgroup(mpriceGroup);
	        }
	    }
	    return _persistence_pgroup_vh;
	}
	
	// Same adoption rule as for product: an unloaded holder clears pgroup so that the next read
	// loads it.
	public void _persistence_set_pgroup_vh(WeavedAttributeValueHolderInterface valueHolder) {
	    _persistence_pgroup_vh = valueHolder;
	    if (valueHolder.isInstantiated()) {
	        MpriceGroup mpriceGroup = this._persistence_get_pgroup();
	        Object value = valueHolder.getValue();
	        if (mpriceGroup != value) {
	            _persistence_set_pgroup((MpriceGroup) value);
	        }
	    } else {
	        this.pgroup = null;
	    }
	}
	
	public MpriceGroup _persistence_get_pgroup() {
		_persistence_checkFetched("pgroup");
	    _persistence_initialize_pgroup_vh();
	    this.pgroup = (MpriceGroup) _persistence_pgroup_vh.getValue();
	    return this.pgroup;
	}
	
	// Same refresh-then-report order as _persistence_set_product, so the event carries the real
	// previous group.
	public void _persistence_set_pgroup(MpriceGroup pgroup) {
	    _persistence_checkFetchedForSet("pgroup");
	    _persistence_initialize_pgroup_vh();
	    this.pgroup = (MpriceGroup) _persistence_pgroup_vh.getValue();
	    _persistence_propertyChange("pgroup", this.pgroup, pgroup);
		this.pgroup = pgroup;
	    _persistence_pgroup_vh.setValue(pgroup);
	}
	public double _persistence_get_price() {
		_persistence_checkFetched("price");
	    return price;
	}
	
	public void _persistence_set_price(double price) {
	    _persistence_checkFetchedForSet("price");
	    _persistence_propertyChange("price", new Double(this.price), new Double(price));
	    this.price = price;
	}
	public Date _persistence_get_valid_to() {
		_persistence_checkFetched("valid_to");
	    return valid_to;
	}
	
	public void _persistence_set_valid_to(Date valid_to) {
	    _persistence_checkFetchedForSet("valid_to");
	    _persistence_propertyChange("valid_to", this.valid_to, valid_to);
	    this.valid_to = valid_to;
	}
	// Returns the raw field, which may be null; internalGetBundles is the accessor that guarantees
	// a list.
	public java.util.List _persistence_get_bundles() {
		_persistence_checkFetched("bundles");
	    return bundles;
	}
	
	// Replaces the whole list reference and reports the old and new lists, not single elements.
	public void _persistence_set_bundles(java.util.List bundles) {
	    _persistence_checkFetchedForSet("bundles");
	    _persistence_propertyChange("bundles", this.bundles, bundles);
	    this.bundles = bundles;
	}
	
	protected void _persistence_initialize_bundle_vh() {
	    if (_persistence_bundle_vh == null) {
	        _persistence_bundle_vh = new ValueHolder(this.bundle);
	        _persistence_bundle_vh.setIsNewlyWeavedValueHolder(true);
	    }
	}
	
	// Same resync rule as for product, applied to the bundle holder.
	public WeavedAttributeValueHolderInterface _persistence_get_bundle_vh() {
	    _persistence_initialize_bundle_vh();
	    if (_persistence_bundle_vh.isCoordinatedWithProperty() || _persistence_bundle_vh.isNewlyWeavedValueHolder()) {
	        Mbundle mbundle = this._persistence_get_bundle();
	        if (mbundle != _persistence_bundle_vh.getValue()) {
	            _persistence_set_bundle(mbundle);
	        }
	    }
	    return _persistence_bundle_vh;
	}
	
	// Same adoption rule as for product: an unloaded holder clears bundle so that the next read
	// loads it.
	public void _persistence_set_bundle_vh(WeavedAttributeValueHolderInterface valueHolder) {
	    _persistence_bundle_vh = valueHolder;
	    if (valueHolder.isInstantiated()) {
	        Mbundle mbundle = this._persistence_get_bundle();
	        Object value = valueHolder.getValue();
	        if (mbundle != value) {
	            _persistence_set_bundle((Mbundle) value);
	        }
	    } else {
	        this.bundle = null;
	    }
	}
	
	public Mbundle _persistence_get_bundle() {
		_persistence_checkFetched("bundle");
	    _persistence_initialize_bundle_vh();
	    this.bundle = (Mbundle) _persistence_bundle_vh.getValue();
	    return this.bundle;
	}
	
	// Same refresh-then-report order as _persistence_set_product, so the event carries the real
	// previous bundle.
	public void _persistence_set_bundle(Mbundle bundle) {
	    _persistence_checkFetchedForSet("bundle");
	    _persistence_initialize_bundle_vh();
	    this.bundle = (Mbundle) _persistence_bundle_vh.getValue();
	    _persistence_propertyChange("bundle", this.bundle, bundle);
		this.bundle = bundle;
	    _persistence_bundle_vh.setValue(bundle);
	}
	public boolean _persistence_get_check_dep() {
		_persistence_checkFetched("check_dep");
	    return check_dep;
	}
	
	// Same pattern as tax: boxed old and new values are reported before the flag is assigned.
	public void _persistence_set_check_dep(boolean check_dep) {
	    _persistence_checkFetchedForSet("check_dep");
	    _persistence_propertyChange("check_dep", new Boolean(this.check_dep), new Boolean(check_dep));
	    this.check_dep = check_dep;
	}

}
