/*
 * Maps one row of CASH_PAYMENT as a JPA entity. It holds a timestamp, an amount, receipt and
 * register-drawer strings, signature text, five lazily loaded to-one links (slip, payment method,
 * drawer, currency and drawer sum) and three child lists of term, ext and pen data. Public to-one
 * setters first unregister this payment from the old parent's payments, then store the new
 * reference, then register it with the new parent, so both sides agree in memory. Child lists are
 * exposed read-only and change membership through the child's setPayment. Typed accessors route
 * every read and write through the _persistence_ methods, which run fetch-group checks, report
 * property changes and keep each to-one field in step with its value holder.
 */
package net.pelnono.app.pos.backoffice.entities;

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
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The IDX_DRAWER index on DRAWER_ID backs queries that filter payments by drawer. Identity and
 * dispose state come from BaseUUID.
 */
@Entity
@Table(name = "CASH_PAYMENT" ,indexes = {
    @Index(name = "IDX_DRAWER", columnList = "DRAWER_ID")
})

public class CashPayment extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

  // Persisted with both date and time because of TemporalType.TIMESTAMP.
  @Column(name = "NOW")
  @Temporal(TemporalType.TIMESTAMP)
  @Valid
  private Date now;

  // Nullable Double. The decimalformat property "###,##0.00" is display metadata: 1234.5 renders
  // as "1,234.50" and 0.5 as "0.50". It does not change the stored value.
  @Column(name = "AMOUNT")
  @Properties(properties =
    {
      @Property(
        key = "decimalformat",
        value = "###,##0.00"
      )
    }
  )
  private Double amount;

  @Column(name = "RECEIPT")
  private String receipt;

  // Plain string column, independent of the drawer relation below. Setting one never updates the
  // other.
  @Column(name = "REGISTERDRAWER")
  private String registerdrawer;

  // The field is kept in step with _persistence_slip_vh by the _persistence_ accessors, so read it
  // through getSlip rather than directly.
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "SLIP_ID")
  private CashSlip slip;

  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "METHOD_OF_PAYMENT_ID")
  private CashPaymentMethod methodOfPayment;

  // Many payments can share one drawer. The column is indexed (IDX_DRAWER).
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "DRAWER_ID")
  private CashRegisterDrawers drawer;

  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "CURENCY_ID")
  private Currency curency;

  // The child's payment attribute owns the foreign key (mappedBy). Cascade covers only PERSIST and
  // MERGE and orphanRemoval is false, so removing this payment or dropping a child from the list
  // never deletes the child. Noncacheable keeps this collection out of EclipseLink's shared cache.
  @JoinColumn(name = "TERM_DATA_ID")
  @OneToMany(mappedBy = "payment", cascade = {CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval = false, fetch = FetchType.LAZY)
  @Noncacheable
  private List<CashPaymentTermData> termData;

  // Same mapping rules as termData: the child owns the link, no remove cascade and no orphan
  // deletion.
  @JoinColumn(name = "EXT_DATA_ID")
  @OneToMany(mappedBy = "payment", cascade = {CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval = false, fetch = FetchType.LAZY)
  @Noncacheable
  private List<CashPaymentExtData> extData;

  // Same mapping rules as termData and extData.
  @JoinColumn(name = "PEN_DATA_ID")
  @OneToMany(mappedBy = "payment", cascade = {CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval = false, fetch = FetchType.LAZY)
  @Noncacheable
  private List<CashPaymentPenData> penData;

  // String column read and written through the fetch-checked accessors like the other basic
  // attributes.
  @Column(name = "SIGNATURE_BITMAP")
  @Properties(properties =
    {
      @Property(
        key = "Blob",
        value = "0"
      )
    }
  )
  private String signatureBitmap;

  // Optional link to a CashDrawerSum through CLOSE_ID. Its setter keeps that sum's payments in
  // step.
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "CLOSE_ID")
  private CashDrawerSum close;

  static final long serialVersionUID = 1929457176719262986L;

  // No-argument constructor needed by the JPA provider to instantiate rows.
  public CashPayment() {
  }

  // Guard used by public accessors. Once isDisposed() is true, any such call fails with a
  // RuntimeException naming this object.
  private void checkDisposed()
  {
    if (isDisposed())
      throw new RuntimeException("Object already disposed: " + this);
  }

  // A second call returns early, so super.dispose() runs at most once per object through this
  // path.
  @Dispose
  @Override
  public void dispose()
  {
    if (isDisposed())
       return;

    super.dispose();
  }

  
  // Returns the stored Date instance itself. Mutating it changes the entity without a
  // property-change event.
  public Date getNow() {
    checkDisposed();
    return this._persistence_get_now();
  }
  
  // Stores the caller's Date reference as is; null clears the timestamp.
  public void setNow(Date now) {
    checkDisposed();
    this._persistence_set_now(((Date) now));
  }
  
  
  
  // May return null when no amount was set.
  public Double getAmount() {
    checkDisposed();
    return this._persistence_get_amount();
  }
  
  public void setAmount(Double amount) {
    checkDisposed();
    this._persistence_set_amount(((Double) amount));
  }
  
  
  
  // Receipt text as stored; no format is enforced here.
  public String getReceipt() {
    checkDisposed();
    return this._persistence_get_receipt();
  }
  
  public void setReceipt(String receipt) {
    checkDisposed();
    this._persistence_set_receipt(((String) receipt));
  }
  
  
  
  // Returns the string column, not the drawer entity (see getDrawer).
  public String getRegisterdrawer() {
    checkDisposed();
    return this._persistence_get_registerdrawer();
  }
  
  public void setRegisterdrawer(String registerdrawer) {
    checkDisposed();
    this._persistence_set_registerdrawer(((String) registerdrawer));
  }
  
  
  
  // Reads through the slip value holder, so the first call can resolve the lazy reference.
  public CashSlip getSlip() {
    checkDisposed();
    return this._persistence_get_slip();
  }
  
  // Keeps the slip's payments in step. For example, moving from slip A to slip B calls
  // A.internalRemoveFromPayments(this), stores B, then calls B.internalAddToPayments(this).
  // Passing null only detaches from A.
  public void setSlip(CashSlip slip) {
    checkDisposed();
    // The old slip must be read before internalSetSlip overwrites it, or it would keep a stale
    // entry for this payment.
    if (this._persistence_get_slip() != null) {
    		this._persistence_get_slip().internalRemoveFromPayments(this);
    }
    this.internalSetSlip(slip);
    // Re-reads the field, now the new value, so a null argument skips registration.
    if (this._persistence_get_slip() != null) {
    		this._persistence_get_slip().internalAddToPayments(this);
    }
  }
  
  // Sets only this side: no checkDisposed and no back-reference update. The parent side uses it to
  // avoid calling back into setSlip.
  public void internalSetSlip(CashSlip slip) {
    this._persistence_set_slip(((CashSlip) slip));
  }
  
  
  
  public CashPaymentMethod getMethodOfPayment() {
    checkDisposed();
    return this._persistence_get_methodOfPayment();
  }
  
  // Same unregister, store, register order as setSlip, applied to the payment method's payments.
  public void setMethodOfPayment(CashPaymentMethod methodOfPayment) {
    checkDisposed();
    if (this._persistence_get_methodOfPayment() != null) {
    		this._persistence_get_methodOfPayment().internalRemoveFromPayments(this);
    }
    this.internalSetMethodOfPayment(methodOfPayment);
    if (this._persistence_get_methodOfPayment() != null) {
    		this._persistence_get_methodOfPayment().internalAddToPayments(this);
    }
  }
  
  // One-sided store with no dispose check and no back-reference call.
  public void internalSetMethodOfPayment(CashPaymentMethod methodOfPayment) {
    this._persistence_set_methodOfPayment(((CashPaymentMethod) methodOfPayment));
  }
  
  
  
  public CashRegisterDrawers getDrawer() {
    checkDisposed();
    return this._persistence_get_drawer();
  }
  
  // Same three steps as setSlip. The registerdrawer string is left untouched.
  public void setDrawer(CashRegisterDrawers drawer) {
    checkDisposed();
    if (this._persistence_get_drawer() != null) {
    		this._persistence_get_drawer().internalRemoveFromPayments(this);
    }
    this.internalSetDrawer(drawer);
    if (this._persistence_get_drawer() != null) {
    		this._persistence_get_drawer().internalAddToPayments(this);
    }
  }
  
  // One-sided store for the drawer link.
  public void internalSetDrawer(CashRegisterDrawers drawer) {
    this._persistence_set_drawer(((CashRegisterDrawers) drawer));
  }
  
  
  
  public Currency getCurency() {
    checkDisposed();
    return this._persistence_get_curency();
  }
  
  // Same three steps as setSlip, for the currency's payments.
  public void setCurency(Currency curency) {
    checkDisposed();
    if (this._persistence_get_curency() != null) {
    		this._persistence_get_curency().internalRemoveFromPayments(this);
    }
    this.internalSetCurency(curency);
    if (this._persistence_get_curency() != null) {
    		this._persistence_get_curency().internalAddToPayments(this);
    }
  }
  
  // One-sided store for the currency link.
  public void internalSetCurency(Currency curency) {
    this._persistence_set_curency(((Currency) curency));
  }
  
  
  
  // Unmodifiable view over the live list, so later changes show through it. Callers must use
  // addToTermData or removeFromTermData instead of mutating it.
  public List<CashPaymentTermData> getTermData() {
    checkDisposed();
    return Collections.unmodifiableList(this.internalGetTermData());
  }
  
  // Replaces membership by detaching every current child, then attaching each new one. With an
  // empty current list and an empty argument no dispose check runs, because only addTo and
  // removeFrom call checkDisposed.
  public void setTermData(List<CashPaymentTermData> termData) {
    // Iterates a copy so that detaching can change the live list without breaking the loop.
    for (final CashPaymentTermData oldElement : new ArrayList<>(this.internalGetTermData())) {
    		this.removeFromTermData((oldElement));
    }
    // A null argument throws NullPointerException here, after the old children have already been
    // detached.
    for (final CashPaymentTermData newElement : termData) {
    		this.addToTermData((newElement));
    }
  }
  
  // Creates the list on first use through the tracked setter, so a never-loaded or new entity
  // returns an empty list rather than null.
  public List<CashPaymentTermData> internalGetTermData() {
    if (this._persistence_get_termData() == null) {
    		this._persistence_set_termData(new ArrayList<CashPaymentTermData>());
    }
    return this._persistence_get_termData();
  }
  
  // Does not touch termData itself. It hands the link to the child's setPayment. A null argument
  // throws NullPointerException.
  public void addToTermData(CashPaymentTermData cashPaymentTermData) {
    checkDisposed();
    (cashPaymentTermData).setPayment(this);
  }
  
  // Clears the child's payment through setPayment(null). This list is changed only by
  // internalRemoveFromTermData.
  public void removeFromTermData(CashPaymentTermData cashPaymentTermData) {
    checkDisposed();
    (cashPaymentTermData).setPayment(null);
  }
  
  // Ignores null. There is no duplicate check, so the same child added twice appears twice.
  public void internalAddToTermData(CashPaymentTermData cashPaymentTermData) {
    if (cashPaymentTermData == null) {
    		return;
    }
    this.internalGetTermData().add(cashPaymentTermData);
  }
  
  // List.remove(Object) drops the first equal element; an absent element leaves the list
  // unchanged.
  public void internalRemoveFromTermData(CashPaymentTermData cashPaymentTermData) {
    this.internalGetTermData().remove(cashPaymentTermData);
  }
  
  
  
  // Read-only live view; mutate through addToExtData and removeFromExtData.
  public List<CashPaymentExtData> getExtData() {
    checkDisposed();
    return Collections.unmodifiableList(this.internalGetExtData());
  }
  
  // Detaches all current ext data through a copy, then attaches each element of the argument,
  // which must not be null.
  public void setExtData(List<CashPaymentExtData> extData) {
    for (final CashPaymentExtData oldElement : new ArrayList<>(this.internalGetExtData())) {
    		this.removeFromExtData((oldElement));
    }
    for (final CashPaymentExtData newElement : extData) {
    		this.addToExtData((newElement));
    }
  }
  
  // Lazily creates an empty list through the tracked setter.
  public List<CashPaymentExtData> internalGetExtData() {
    if (this._persistence_get_extData() == null) {
    		this._persistence_set_extData(new ArrayList<CashPaymentExtData>());
    }
    return this._persistence_get_extData();
  }
  
  // Delegates to the child's setPayment(this); the list is not changed here.
  public void addToExtData(CashPaymentExtData cashPaymentExtData) {
    checkDisposed();
    (cashPaymentExtData).setPayment(this);
  }
  
  // Delegates to the child's setPayment(null).
  public void removeFromExtData(CashPaymentExtData cashPaymentExtData) {
    checkDisposed();
    (cashPaymentExtData).setPayment(null);
  }
  
  // Null is ignored; duplicates are not filtered.
  public void internalAddToExtData(CashPaymentExtData cashPaymentExtData) {
    if (cashPaymentExtData == null) {
    		return;
    }
    this.internalGetExtData().add(cashPaymentExtData);
  }
  
  public void internalRemoveFromExtData(CashPaymentExtData cashPaymentExtData) {
    this.internalGetExtData().remove(cashPaymentExtData);
  }
  
  
  
  // Read-only live view; mutate through addToPenData and removeFromPenData.
  public List<CashPaymentPenData> getPenData() {
    checkDisposed();
    return Collections.unmodifiableList(this.internalGetPenData());
  }
  
  // Detaches all current pen data through a copy, then attaches each element of the argument,
  // which must not be null.
  public void setPenData(List<CashPaymentPenData> penData) {
    for (final CashPaymentPenData oldElement : new ArrayList<>(this.internalGetPenData())) {
    		this.removeFromPenData((oldElement));
    }
    for (final CashPaymentPenData newElement : penData) {
    		this.addToPenData((newElement));
    }
  }
  
  // Lazily creates an empty list through the tracked setter.
  public List<CashPaymentPenData> internalGetPenData() {
    if (this._persistence_get_penData() == null) {
    		this._persistence_set_penData(new ArrayList<CashPaymentPenData>());
    }
    return this._persistence_get_penData();
  }
  
  // Delegates to the child's setPayment(this).
  public void addToPenData(CashPaymentPenData cashPaymentPenData) {
    checkDisposed();
    (cashPaymentPenData).setPayment(this);
  }
  
  public void removeFromPenData(CashPaymentPenData cashPaymentPenData) {
    checkDisposed();
    (cashPaymentPenData).setPayment(null);
  }
  
  // Null is ignored; duplicates are not filtered.
  public void internalAddToPenData(CashPaymentPenData cashPaymentPenData) {
    if (cashPaymentPenData == null) {
    		return;
    }
    this.internalGetPenData().add(cashPaymentPenData);
  }
  
  public void internalRemoveFromPenData(CashPaymentPenData cashPaymentPenData) {
    this.internalGetPenData().remove(cashPaymentPenData);
  }
  
  
  
  // Returns the stored text unchanged.
  public String getSignatureBitmap() {
    checkDisposed();
    return this._persistence_get_signatureBitmap();
  }
  
  public void setSignatureBitmap(String signatureBitmap) {
    checkDisposed();
    this._persistence_set_signatureBitmap(((String) signatureBitmap));
  }
  
  
  
  public CashDrawerSum getClose() {
    checkDisposed();
    return this._persistence_get_close();
  }
  
  // Same unregister, store, register order as setSlip, for the drawer sum's payments.
  public void setClose(CashDrawerSum close) {
    checkDisposed();
    if (this._persistence_get_close() != null) {
    		this._persistence_get_close().internalRemoveFromPayments(this);
    }
    this.internalSetClose(close);
    if (this._persistence_get_close() != null) {
    		this._persistence_get_close().internalAddToPayments(this);
    }
  }
  
  // One-sided store for the drawer-sum link.
  public void internalSetClose(CashDrawerSum close) {
    this._persistence_set_close(((CashDrawerSum) close));
  }
  
  
  
  // JPA callback before deletion. Because cascade excludes REMOVE and orphanRemoval is false, the
  // children are not deleted. Each one is detached through setPayment(null) instead, iterating
  // copies of the three lists. It fails if the object is already disposed, since removeFrom calls
  // checkDisposed.
  @Override
  @PreRemove
  protected void preRemove() {
    for (final CashPaymentTermData oldElement : new ArrayList<>(this.internalGetTermData())) {
    		this.removeFromTermData((oldElement));
    }
    for (final CashPaymentExtData oldElement : new ArrayList<>(this.internalGetExtData())) {
    		this.removeFromExtData((oldElement));
    }
    for (final CashPaymentPenData oldElement : new ArrayList<>(this.internalGetPenData())) {
    		this.removeFromPenData((oldElement));
    }
  }

// Transient value holders for the five to-one links only; the lists have none. They are neither
// mapped columns nor serialized to XML.
@Transient
@XmlTransient
protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;
@Transient
@XmlTransient
protected WeavedAttributeValueHolderInterface _persistence_slip_vh;
@Transient
@XmlTransient
protected WeavedAttributeValueHolderInterface _persistence_methodOfPayment_vh;
@Transient
@XmlTransient
protected WeavedAttributeValueHolderInterface _persistence_curency_vh;
@Transient
@XmlTransient
protected WeavedAttributeValueHolderInterface _persistence_close_vh;

    // Runs after a shallow clone. Each non-null value holder is cloned so the copy no longer
    // shares lazy-reference state with the source.
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        if(this._persistence_drawer_vh != null) {
            this._persistence_drawer_vh = (WeavedAttributeValueHolderInterface)this._persistence_drawer_vh.clone();
        }
        if(this._persistence_slip_vh != null) {
            this._persistence_slip_vh = (WeavedAttributeValueHolderInterface)this._persistence_slip_vh.clone();
        }
        if(this._persistence_methodOfPayment_vh != null) {
            this._persistence_methodOfPayment_vh = (WeavedAttributeValueHolderInterface)this._persistence_methodOfPayment_vh.clone();
        }
        if(this._persistence_curency_vh != null) {
            this._persistence_curency_vh = (WeavedAttributeValueHolderInterface)this._persistence_curency_vh.clone();
        }
        if(this._persistence_close_vh != null) {
            this._persistence_close_vh = (WeavedAttributeValueHolderInterface)this._persistence_close_vh.clone();
        }
        // Clears the listener, fetch group, session and primary key so the clone is not bound to
        // the source's change tracking, session or identity.
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        return this;
    }

    /**
     * INTERNAL:
     */
    @Override
    public Object _persistence_new(PersistenceObject po){
        // Creates a fresh CashPayment through the PersistenceObject constructor below.
        return new CashPayment(po);
    }

    // Passes the factory argument on to BaseUUID.
    public CashPayment(PersistenceObject po){
        super (po);

    }

    /**
     * INTERNAL:
     * Used to instantiate lazy basic mappings.
     */
    @Override
    public Object _persistence_get(String attribute){
        // Raw read by attribute name. It skips fetch checks and change events, and for to-one
        // links it returns the field without consulting the value holder.
        if (attribute == "amount"){
            return this.amount;
        }
        if (attribute == "penData"){
            return this.penData;
        }
        if (attribute == "signatureBitmap"){
            return this.signatureBitmap;
        }
        if (attribute == "registerdrawer"){
            return this.registerdrawer;
        }
        if (attribute == "drawer"){
            return this.drawer;
        }
        if (attribute == "termData"){
            return this.termData;
        }
        if (attribute == "slip"){
            return this.slip;
        }
        if (attribute == "methodOfPayment"){
            return this.methodOfPayment;
        }
        if (attribute == "extData"){
            return this.extData;
        }
        if (attribute == "now"){
            return this.now;
        }
        if (attribute == "receipt"){
            return this.receipt;
        }
        if (attribute == "curency"){
            return this.curency;
        }
        if (attribute == "close"){
            return this.close;
        }
        // Names not handled here fall through to the superclass.
        return super._persistence_get(attribute);
    }

    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    @Override
    public void _persistence_set(String attribute, Object value){
        // Raw write by attribute name, with no change event. A value of the wrong type throws
        // ClassCastException.
        if (attribute == "amount"){
            this.amount = (Double) value;
            return;
        }
        if (attribute == "penData"){
            this.penData = (List) value;
            return;
        }
        if (attribute == "signatureBitmap"){
            this.signatureBitmap = (String) value;
            return;
        }
        if (attribute == "registerdrawer"){
            this.registerdrawer = (String) value;
            return;
        }
        if (attribute == "drawer"){
            this.drawer = (CashRegisterDrawers) value;
            return;
        }
        if (attribute == "termData"){
            this.termData = (List) value;
            return;
        }
        if (attribute == "slip"){
            this.slip = (CashSlip) value;
            return;
        }
        if (attribute == "methodOfPayment"){
            this.methodOfPayment = (CashPaymentMethod) value;
            return;
        }
        if (attribute == "extData"){
            this.extData = (List) value;
            return;
        }
        if (attribute == "now"){
            this.now = (Date) value;
            return;
        }
        if (attribute == "receipt"){
            this.receipt = (String) value;
            return;
        }
        if (attribute == "curency"){
            this.curency = (Currency) value;
            return;
        }
        if (attribute == "close"){
            this.close = (CashDrawerSum) value;
            return;
        }
        // Unhandled names are passed to the superclass.
        super._persistence_set(attribute, value);
    }

    /**
     * INTERNAL:
     * Used to access lazy basic mappings.
     */
    public Double _persistence_get_amount() {
        // The fetch check runs before the field is returned, so a partially fetched entity does
        // not hand back an unloaded value.
        _persistence_checkFetched("amount");
        return amount;
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public void _persistence_set_amount(Double amount) {
        // The check for setting comes first. The change event must then be raised before
        // assignment, while this.amount still holds the old value.
        _persistence_checkFetchedForSet("amount");
        _persistence_propertyChange("amount", this.amount, amount);
        this.amount = amount;
    }
    
    /**
     * INTERNAL:
     * Used to access lazy basic mappings.
     */
    public List _persistence_get_penData() {
        // Returns the field as is; it may be null until internalGetPenData creates the list.
        _persistence_checkFetched("penData");
        return penData;
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public void _persistence_set_penData(List penData) {
        // Reports the whole-list replacement as one property change.
        _persistence_checkFetchedForSet("penData");
        _persistence_propertyChange("penData", this.penData, penData);
        this.penData = penData;
    }
    
    /**
     * INTERNAL:
     * Used to access lazy basic mappings.
     */
    public String _persistence_get_signatureBitmap() {
        _persistence_checkFetched("signatureBitmap");
        return signatureBitmap;
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public void _persistence_set_signatureBitmap(String signatureBitmap) {
        // Same order as the amount setter: check, report the old and new values, then assign.
        _persistence_checkFetchedForSet("signatureBitmap");
        _persistence_propertyChange("signatureBitmap", this.signatureBitmap, signatureBitmap);
        this.signatureBitmap = signatureBitmap;
    }
    
    /**
     * INTERNAL:
     * Used to access lazy basic mappings.
     */
    public String _persistence_get_registerdrawer() {
        _persistence_checkFetched("registerdrawer");
        return registerdrawer;
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public void _persistence_set_registerdrawer(String registerdrawer) {
        // Same check, report, assign order as the other basic setters.
        _persistence_checkFetchedForSet("registerdrawer");
        _persistence_propertyChange("registerdrawer", this.registerdrawer, registerdrawer);
        this.registerdrawer = registerdrawer;
    }
    
    /**
     * INTERNAL:
     * Used for lazy loading.
     */
    protected void  _persistence_initialize_drawer_vh() {
        // Creates the holder only once, seeded with the current field, and flags it as newly
        // created so _persistence_get_drawer_vh re-syncs it.
        if (this._persistence_drawer_vh == null) {
            this._persistence_drawer_vh = new ValueHolder(drawer);
      	    this._persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    
    /**
     * INTERNAL:
     * Used for lazy loading.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
        _persistence_initialize_drawer_vh();
        // For a coordinated or newly created holder, the property value is pushed into the holder
        // if the two differ, before the holder is returned.
        if (this._persistence_drawer_vh.isCoordinatedWithProperty() || this._persistence_drawer_vh.isNewlyWeavedValueHolder()) {
            CashRegisterDrawers drawer = _persistence_get_drawer();
            if(drawer != this._persistence_drawer_vh.getValue()) {
                _persistence_set_drawer(drawer);
            }
        }
        return this._persistence_drawer_vh;
    }
    
    /**
     * INTERNAL:
     * Used for lazy loading.
     */
    public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface drawer_vh) {
        // Installs a holder supplied from outside.
        this._persistence_drawer_vh = drawer_vh;
        // If it is already instantiated, the field is brought in line through the tracked setter.
        // Otherwise the field is cleared so the next read goes through the holder.
        if (drawer_vh.isInstantiated()) {
            CashRegisterDrawers drawer = _persistence_get_drawer();
            Object newDrawer = drawer_vh.getValue();
            if(drawer != newDrawer) {
                _persistence_set_drawer((CashRegisterDrawers) newDrawer);
            }
        } else {
            this.drawer = null;
        }
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public CashRegisterDrawers _persistence_get_drawer() {
        // The holder is the source of truth: the field is overwritten with holder.getValue() on
        // every read.
        _persistence_checkFetched("drawer");
        _persistence_initialize_drawer_vh();
        this.drawer = (CashRegisterDrawers) this._persistence_drawer_vh.getValue();
        return this.drawer;
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public void _persistence_set_drawer(CashRegisterDrawers drawer) {
        _persistence_checkFetchedForSet("drawer");
        _persistence_initialize_drawer_vh();
        // Refreshes the field from the holder first, so the change event reports the real old
        // value. For example, with the field null but the holder holding drawer A, setting B
        // reports old A and new B.
        this.drawer = (CashRegisterDrawers) this._persistence_drawer_vh.getValue();
        _persistence_propertyChange("drawer", this.drawer, drawer);
        this.drawer = drawer;
        // Updates the holder too, so field and holder agree afterward.
        this._persistence_drawer_vh.setValue(drawer);
    }
    
    /**
     * INTERNAL:
     * Used to access lazy basic mappings.
     */
    public List _persistence_get_termData() {
        // May return null before internalGetTermData first runs.
        _persistence_checkFetched("termData");
        return termData;
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public void _persistence_set_termData(List termData) {
        // The old list reference is reported before being replaced.
        _persistence_checkFetchedForSet("termData");
        _persistence_propertyChange("termData", this.termData, termData);
        this.termData = termData;
    }
    
    /**
     * INTERNAL:
     * Used for lazy loading.
     */
    protected void  _persistence_initialize_slip_vh() {
        // Creates the slip holder once, seeded with the current field and flagged as newly
        // created.
        if (this._persistence_slip_vh == null) {
            this._persistence_slip_vh = new ValueHolder(slip);
      	    this._persistence_slip_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    
    /**
     * INTERNAL:
     * Used for lazy loading.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_slip_vh() {
        _persistence_initialize_slip_vh();
        // Pushes the property into a coordinated or new holder when the values differ.
        if (this._persistence_slip_vh.isCoordinatedWithProperty() || this._persistence_slip_vh.isNewlyWeavedValueHolder()) {
            CashSlip slip = _persistence_get_slip();
            if(slip != this._persistence_slip_vh.getValue()) {
                _persistence_set_slip(slip);
            }
        }
        return this._persistence_slip_vh;
    }
    
    /**
     * INTERNAL:
     * Used for lazy loading.
     */
    public void _persistence_set_slip_vh(WeavedAttributeValueHolderInterface slip_vh) {
        this._persistence_slip_vh = slip_vh;
        // If instantiated, sync the field through the setter; otherwise clear it so reads use the
        // holder.
        if (slip_vh.isInstantiated()) {
            CashSlip slip = _persistence_get_slip();
            Object newSlip = slip_vh.getValue();
            if(slip != newSlip) {
                _persistence_set_slip((CashSlip) newSlip);
            }
        } else {
            this.slip = null;
        }
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public CashSlip _persistence_get_slip() {
        _persistence_checkFetched("slip");
        _persistence_initialize_slip_vh();
        // Field is overwritten with the holder's value on every read.
        this.slip = (CashSlip) this._persistence_slip_vh.getValue();
        return this.slip;
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public void _persistence_set_slip(CashSlip slip) {
        _persistence_checkFetchedForSet("slip");
        _persistence_initialize_slip_vh();
        // Old value taken from the holder before the change event; the holder is then updated to
        // match.
        this.slip = (CashSlip) this._persistence_slip_vh.getValue();
        _persistence_propertyChange("slip", this.slip, slip);
        this.slip = slip;
        this._persistence_slip_vh.setValue(slip);
    }
    
    /**
     * INTERNAL:
     * Used for lazy loading.
     */
    protected void  _persistence_initialize_methodOfPayment_vh() {
        // Creates the methodOfPayment holder once, flagged as newly created.
        if (this._persistence_methodOfPayment_vh == null) {
            this._persistence_methodOfPayment_vh = new ValueHolder(methodOfPayment);
      	    this._persistence_methodOfPayment_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    
    /**
     * INTERNAL:
     * Used for lazy loading.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_methodOfPayment_vh() {
        _persistence_initialize_methodOfPayment_vh();
        // Re-syncs a coordinated or new holder with the property before returning it.
        if (this._persistence_methodOfPayment_vh.isCoordinatedWithProperty() || this._persistence_methodOfPayment_vh.isNewlyWeavedValueHolder()) {
            CashPaymentMethod methodOfPayment = _persistence_get_methodOfPayment();
            if(methodOfPayment != this._persistence_methodOfPayment_vh.getValue()) {
                _persistence_set_methodOfPayment(methodOfPayment);
            }
        }
        return this._persistence_methodOfPayment_vh;
    }
    
    /**
     * INTERNAL:
     * Used for lazy loading.
     */
    public void _persistence_set_methodOfPayment_vh(WeavedAttributeValueHolderInterface methodOfPayment_vh) {
        this._persistence_methodOfPayment_vh = methodOfPayment_vh;
        // If instantiated, sync the field; otherwise clear it.
        if (methodOfPayment_vh.isInstantiated()) {
            CashPaymentMethod methodOfPayment = _persistence_get_methodOfPayment();
            Object newMethodOfPayment = methodOfPayment_vh.getValue();
            if(methodOfPayment != newMethodOfPayment) {
                _persistence_set_methodOfPayment((CashPaymentMethod) newMethodOfPayment);
            }
        } else {
            this.methodOfPayment = null;
        }
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public CashPaymentMethod _persistence_get_methodOfPayment() {
        _persistence_checkFetched("methodOfPayment");
        _persistence_initialize_methodOfPayment_vh();
        // The holder's value replaces the field on each read.
        this.methodOfPayment = (CashPaymentMethod) this._persistence_methodOfPayment_vh.getValue();
        return this.methodOfPayment;
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public void _persistence_set_methodOfPayment(CashPaymentMethod methodOfPayment) {
        _persistence_checkFetchedForSet("methodOfPayment");
        _persistence_initialize_methodOfPayment_vh();
        // Old value read from the holder so the event is accurate; field and holder both end up
        // holding the argument.
        this.methodOfPayment = (CashPaymentMethod) this._persistence_methodOfPayment_vh.getValue();
        _persistence_propertyChange("methodOfPayment", this.methodOfPayment, methodOfPayment);
        this.methodOfPayment = methodOfPayment;
        this._persistence_methodOfPayment_vh.setValue(methodOfPayment);
    }
    
    /**
     * INTERNAL:
     * Used to access lazy basic mappings.
     */
    public List _persistence_get_extData() {
        // May return null before internalGetExtData creates the list.
        _persistence_checkFetched("extData");
        return extData;
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public void _persistence_set_extData(List extData) {
        _persistence_checkFetchedForSet("extData");
        _persistence_propertyChange("extData", this.extData, extData);
        this.extData = extData;
    }
    
    /**
     * INTERNAL:
     * Used to access lazy basic mappings.
     */
    public Date _persistence_get_now() {
        // Fetch check before returning the timestamp.
        _persistence_checkFetched("now");
        return now;
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public void _persistence_set_now(Date now) {
        // Check, report the old and new timestamps, then assign.
        _persistence_checkFetchedForSet("now");
        _persistence_propertyChange("now", this.now, now);
        this.now = now;
    }
    
    /**
     * INTERNAL:
     * Used to access lazy basic mappings.
     */
    public String _persistence_get_receipt() {
        // Fetch check before returning the receipt.
        _persistence_checkFetched("receipt");
        return receipt;
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public void _persistence_set_receipt(String receipt) {
        // Check, report, then assign.
        _persistence_checkFetchedForSet("receipt");
        _persistence_propertyChange("receipt", this.receipt, receipt);
        this.receipt = receipt;
    }
    
    /**
     * INTERNAL:
     * Used for lazy loading.
     */
    protected void  _persistence_initialize_curency_vh() {
        // Creates the currency holder once, flagged as newly created.
        if (this._persistence_curency_vh == null) {
            this._persistence_curency_vh = new ValueHolder(curency);
      	    this._persistence_curency_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    
    /**
     * INTERNAL:
     * Used for lazy loading.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_curency_vh() {
        _persistence_initialize_curency_vh();
        // Re-syncs a coordinated or new holder with the property.
        if (this._persistence_curency_vh.isCoordinatedWithProperty() || this._persistence_curency_vh.isNewlyWeavedValueHolder()) {
            Currency curency = _persistence_get_curency();
            if(curency != this._persistence_curency_vh.getValue()) {
                _persistence_set_curency(curency);
            }
        }
        return this._persistence_curency_vh;
    }
    
    /**
     * INTERNAL:
     * Used for lazy loading.
     */
    public void _persistence_set_curency_vh(WeavedAttributeValueHolderInterface curency_vh) {
        this._persistence_curency_vh = curency_vh;
        // If instantiated, sync the field; otherwise clear it.
        if (curency_vh.isInstantiated()) {
            Currency curency = _persistence_get_curency();
            Object newCurency = curency_vh.getValue();
            if(curency != newCurency) {
                _persistence_set_curency((Currency) newCurency);
            }
        } else {
            this.curency = null;
        }
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public Currency _persistence_get_curency() {
        _persistence_checkFetched("curency");
        _persistence_initialize_curency_vh();
        // The field is refreshed from the holder on every read.
        this.curency = (Currency) this._persistence_curency_vh.getValue();
        return this.curency;
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public void _persistence_set_curency(Currency curency) {
        _persistence_checkFetchedForSet("curency");
        _persistence_initialize_curency_vh();
        // Old value taken from the holder before the change event; the holder is updated last.
        this.curency = (Currency) this._persistence_curency_vh.getValue();
        _persistence_propertyChange("curency", this.curency, curency);
        this.curency = curency;
        this._persistence_curency_vh.setValue(curency);
    }
    
    /**
     * INTERNAL:
     * Used for lazy loading.
     */
    protected void  _persistence_initialize_close_vh() {
        // Creates the drawer-sum holder once, flagged as newly created.
        if (this._persistence_close_vh == null) {
            this._persistence_close_vh = new ValueHolder(close);
      	    this._persistence_close_vh.setIsNewlyWeavedValueHolder(true);
        }
    }
    
    /**
     * INTERNAL:
     * Used for lazy loading.
     */
    public WeavedAttributeValueHolderInterface _persistence_get_close_vh() {
        _persistence_initialize_close_vh();
        // Re-syncs a coordinated or new holder with the property.
        if (this._persistence_close_vh.isCoordinatedWithProperty() || this._persistence_close_vh.isNewlyWeavedValueHolder()) {
            CashDrawerSum close = _persistence_get_close();
            if(close != this._persistence_close_vh.getValue()) {
                _persistence_set_close(close);
            }
        }
        return this._persistence_close_vh;
    }
    
    /**
     * INTERNAL:
     * Used for lazy loading.
     */
    public void _persistence_set_close_vh(WeavedAttributeValueHolderInterface close_vh) {
        this._persistence_close_vh = close_vh;
        // If instantiated, sync the field; otherwise clear it.
        if (close_vh.isInstantiated()) {
            CashDrawerSum close = _persistence_get_close();
            Object newClose = close_vh.getValue();
            if(close != newClose) {
                _persistence_set_close((CashDrawerSum) newClose);
            }
        } else {
            this.close = null;
        }
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public CashDrawerSum _persistence_get_close() {
        _persistence_checkFetched("close");
        _persistence_initialize_close_vh();
        // The field is refreshed from the holder on every read.
        this.close = (CashDrawerSum) this._persistence_close_vh.getValue();
        return this.close;
    }
    
    /**
     * INTERNAL:
     * Used to update lazy basic mappings.
     */
    public void _persistence_set_close(CashDrawerSum close) {
        _persistence_checkFetchedForSet("close");
        _persistence_initialize_close_vh();
        // Old value taken from the holder before the change event; field and holder both take the
        // argument.
        this.close = (CashDrawerSum) this._persistence_close_vh.getValue();
        _persistence_propertyChange("close", this.close, close);
        this.close = close;
        this._persistence_close_vh.setValue(close);
    }
}
