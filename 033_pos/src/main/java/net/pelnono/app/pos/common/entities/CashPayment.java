/*
 * Maps one row of CASH_PAYMENT through JPA, linking a payment to a slip, a payment method, a
 * register drawer, a currency, a drawer sum and terminal data, and holding lists of extension
 * data, pen data and drawer sums. Public accessors first refuse a disposed object, then go through
 * the _persistence_get_ and _persistence_set_ methods, which check fetch state and report each
 * change to EclipseLink before the field is written. Single-valued references live in EclipseLink
 * value holders so they can load lazily, and every accessor copies between the holder and the
 * plain field. Setters for slip, payment method, drawer and close call internalRemoveFromPayments
 * on the old target and internalAddToPayments on the new one, while list membership is changed
 * through each child's back-reference setter.
 */
package net.pelnono.app.pos.common.entities;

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
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The three indexes cover the drawer and slip foreign keys and the plain REGISTERDRAWER string
 * column, so payments can be looked up by any of them.
 */
@Entity
@Table(name="CASH_PAYMENT"
	, indexes = { @Index(name = "CASH_PAYMENTIDX_DRAWER", columnList="DRAWER_ID"),@Index(name = "CASH_PAYMENTIDX_SLIP", columnList="SLIP_ID"),@Index(name = "CASH_PAYMENTIDX_REGISTER", columnList="REGISTERDRAWER") })
public class CashPayment extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {


	// Stored as a full timestamp, so both date and time of day survive a round trip.
	@Column(name="NOW")
	@Temporal(TemporalType.TIMESTAMP)
    @Valid
	private Date now;

	
	// The decimalformat property is a DecimalFormat pattern for display: 1234.5 shows as
	// "1,234.50" and 0.5 as "0.50".
	@Column(name="AMOUNT")
	@Properties(properties={@Property(key="decimalformat", value="###,##0.00")})
	private Double amount;

	
	@Column(name="RECEIPT")
	private String receipt;

	
	// A primitive, so it is 0 until set and can never be null; the change hook boxes it before
	// reporting.
	@Column(name="CARD_TYPEID")
	private int cardTypeID;

	
	@Column(name="REGISTERDRAWER")
	private String registerdrawer;

		    
	// Always read through getSlip, not this field: the live value sits in _persistence_slip_vh and
	// is copied here only when an accessor runs. The same holds for the other lazy single
	// references below.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="SLIP_ID")
	private CashSlip slip;
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="METHOD_OF_PAYMENT_ID")
	private CashPaymentMethod methodOfPayment;
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="DRAWER_ID")
	private CashRegisterDrawers drawer;
	
	// Unlike slip or drawer, setting this reference tells the currency nothing; only this side
	// changes.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CURENCY_ID")
	private Currency curency;
	
	// PERSIST and MERGE cascade to the children, so saving a payment saves new entries too; with
	// orphanRemoval off, taking an entry out of the list leaves its row in place.
	@OneToMany(mappedBy="payment",  cascade={CascadeType.MERGE, CascadeType.PERSIST}, orphanRemoval = false, fetch=FetchType.LAZY)
	@JoinColumn(name="EXT_DATA_ID")
    private List<CashPaymentExtData> extData;
	    
	@OneToMany(mappedBy="payment",  cascade={CascadeType.MERGE, CascadeType.PERSIST}, orphanRemoval = false, fetch=FetchType.LAZY)
	@JoinColumn(name="PEN_DATA_ID")
    private List<CashPaymentPenData> penData;
	    

	@Column(name="SIGNATURE_BITMAP")
	@Properties(properties={@Property(key="Blob", value="0")})
	private String signatureBitmap;

		    
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CLOSE_ID")
	private CashDrawerSum close;
	
	// Owned by CashDrawerSum.difference and without cascade, so this list mirrors the other side
	// and persisting a payment does not persist these sums.
	@OneToMany(mappedBy="difference")
	@JoinColumn(name="CLOSECOUNT_ID")
    private List<CashDrawerSum> closecount;
		 
	
	// Like curency, setting this reference updates only this side.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="TERMINAL_DATA_ID")
	private CashPaymentTermData terminalData;
	

	
	static final long serialVersionUID = -646442177238543966L;

	

	
	// JPA needs a public no-argument constructor to build instances when reading rows.
	public CashPayment() {
		super();
	}


	
	/**
	 * checks if the entity is disposed and throws an exception if yes.
	 */
	private void checkDisposed() {
		// isDisposed comes from the base class; every public getter and setter calls this first,
		// while the internal* methods skip it.
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	/**
	 * calling the dispose() method, the object will not be usable anymore.
	 * It will be prepared for garbage collection.
	 * This can be useful, when the object should be set to null, but references are still existing. 
	 * The dispose() method removes all references the object has and propagates the call to its children.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Returning early makes a second dispose() call do nothing, instead of disposing children
		// again.
		if(isDisposed()) {
			return;
		}
		// The finally block runs super.dispose() even when a child's dispose throws, so this
		// object still ends up disposed.
		try {
			if(_persistence_get_extData() != null) {
				// The accessor returns a raw List, hence the cast before looping.
				for(CashPaymentExtData domainObject : (List<CashPaymentExtData>) _persistence_get_extData()) {
					domainObject.dispose();
				}
				// Clearing through the setter rather than the field lets the change hook see the
				// list go to null.
				this._persistence_set_extData(null);
			}
			if(_persistence_get_penData() != null) {
				for(CashPaymentPenData domainObject : (List<CashPaymentPenData>) _persistence_get_penData()) {
					domainObject.dispose();
				}
				this._persistence_set_penData(null);
			}
		} finally {
			super.dispose();
		}
	}
    // Each plain getter and setter follows this shape: refuse a disposed object, then go through
    // the fetch-checked accessor so lazy and partly fetched state is honoured.
    public Date getNow(){
		checkDisposed();
		return this._persistence_get_now();
	}
	
	public void setNow(Date newNow){
		checkDisposed();
		this._persistence_set_now(newNow);
	}

    public Double getAmount(){
		checkDisposed();
		return this._persistence_get_amount();
	}
	
	public void setAmount(Double newAmount){
		checkDisposed();
		this._persistence_set_amount(newAmount);
	}

    public String getReceipt(){
		checkDisposed();
		return this._persistence_get_receipt();
	}
	
	public void setReceipt(String newReceipt){
		checkDisposed();
		this._persistence_set_receipt(newReceipt);
	}

    // Returns 0 for a payment whose card type was never set, since the field is a primitive.
    public int getCardTypeID(){
		checkDisposed();
		return this._persistence_get_cardTypeID();
	}
	
	public void setCardTypeID(int newCardTypeID){
		checkDisposed();
		this._persistence_set_cardTypeID(newCardTypeID);
	}

    public String getRegisterdrawer(){
		checkDisposed();
		return this._persistence_get_registerdrawer();
	}
	
	public void setRegisterdrawer(String newRegisterdrawer){
		checkDisposed();
		this._persistence_set_registerdrawer(newRegisterdrawer);
	}


    public CashSlip getSlip(){
		checkDisposed();
		return this._persistence_get_slip();
	}
	
	// Order matters: the current slip is told to drop this payment before the reference changes,
	// and the new slip is told after. Passing null detaches the payment from its slip and notifies
	// nothing new.
	public void setSlip(CashSlip newSlip){
		checkDisposed();
		if(this._persistence_get_slip() != null) {
			this._persistence_get_slip().internalRemoveFromPayments(this);
		}
		internalSetSlip(newSlip);
		if(this._persistence_get_slip() != null) {
			this._persistence_get_slip().internalAddToPayments(this);
		}
	}
		
	// Changes only this side, with no dispose check and no call on either slip; setSlip builds on
	// it.
	public void internalSetSlip(CashSlip newSlip) {
		this._persistence_set_slip(newSlip);
	}
    public CashPaymentMethod getMethodOfPayment(){
		checkDisposed();
		return this._persistence_get_methodOfPayment();
	}
	
	// Same three steps as setSlip: notify the old method, switch the reference, notify the new
	// one.
	public void setMethodOfPayment(CashPaymentMethod newMethodOfPayment){
		checkDisposed();
		if(this._persistence_get_methodOfPayment() != null) {
			this._persistence_get_methodOfPayment().internalRemoveFromPayments(this);
		}
		internalSetMethodOfPayment(newMethodOfPayment);
		if(this._persistence_get_methodOfPayment() != null) {
			this._persistence_get_methodOfPayment().internalAddToPayments(this);
		}
	}
		
	public void internalSetMethodOfPayment(CashPaymentMethod newMethodOfPayment) {
		this._persistence_set_methodOfPayment(newMethodOfPayment);
	}
    public CashRegisterDrawers getDrawer(){
		checkDisposed();
		return this._persistence_get_drawer();
	}
	
	// Same three steps as setSlip, applied to the drawer.
	public void setDrawer(CashRegisterDrawers newDrawer){
		checkDisposed();
		if(this._persistence_get_drawer() != null) {
			this._persistence_get_drawer().internalRemoveFromPayments(this);
		}
		internalSetDrawer(newDrawer);
		if(this._persistence_get_drawer() != null) {
			this._persistence_get_drawer().internalAddToPayments(this);
		}
	}
		
	public void internalSetDrawer(CashRegisterDrawers newDrawer) {
		this._persistence_set_drawer(newDrawer);
	}
    public Currency getCurency(){
		checkDisposed();
		return this._persistence_get_curency();
	}
	
	// Writes the reference directly, with no notification to the old or new currency.
	public void setCurency(Currency newCurency){
		checkDisposed();
			this._persistence_set_curency(newCurency);
	}


    // Never returns null, because internalGetExtData creates an empty list on first use; the view
    // is read-only, so callers must use addToExtData and removeFromExtData.
    public List<CashPaymentExtData> getExtData(){
    	checkDisposed();
    	return java.util.Collections.unmodifiableList(this.internalGetExtData());
		
	}
	
	// Iterates over a copy because each removal can shrink the live list, and looping over the
	// list itself would throw ConcurrentModificationException. A null argument throws
	// NullPointerException in the second loop, after the old entries are already gone.
	public void setExtData(List<CashPaymentExtData> extData){
		for(CashPaymentExtData oldElement : new java.util.ArrayList<>(this.internalGetExtData())) {
			this.removeFromExtData(oldElement);
		}
		for(CashPaymentExtData newElement : extData) {
			this.addToExtData(newElement);
		}
	}
	
	// Creates and stores an empty list on first access, so the list getters and internalAdd
	// methods never see null.
	public List<CashPaymentExtData> internalGetExtData(){
		if(this._persistence_get_extData() == null) {
			this._persistence_set_extData(new java.util.ArrayList<CashPaymentExtData>());
		}
		return this._persistence_get_extData();
	}
	
	
	// Membership is changed by setting the child's back-reference, not by touching the list;
	// internalAddToExtData is the method that appends to the list.
	public void addToExtData(CashPaymentExtData newExtData) {
		checkDisposed();
		newExtData.setPayment(this);
	}

	
	// Detaches by clearing the child's back-reference; internalRemoveFromExtData removes it from
	// the list.
	public void removeFromExtData(CashPaymentExtData oldExtData) {
		checkDisposed();
		oldExtData.setPayment(null);
	}
		
	

	// Null is ignored, but duplicates are not checked: adding the same entry twice stores it
	// twice.
	public void internalAddToExtData(CashPaymentExtData newExtData) {
		if(newExtData == null) {
			return;
		}
		internalGetExtData().add(newExtData);
	}
	
	// List.remove drops only the first equal entry and does nothing if none matches.
	public void internalRemoveFromExtData(CashPaymentExtData oldExtData) {
		internalGetExtData().remove(oldExtData);
	}
	

    // Read-only view that is never null, as for getExtData.
    public List<CashPaymentPenData> getPenData(){
    	checkDisposed();
    	return java.util.Collections.unmodifiableList(this.internalGetPenData());
		
	}
	
	// Same copy-then-replace steps as setExtData, with the same NullPointerException on a null
	// argument.
	public void setPenData(List<CashPaymentPenData> penData){
		for(CashPaymentPenData oldElement : new java.util.ArrayList<>(this.internalGetPenData())) {
			this.removeFromPenData(oldElement);
		}
		for(CashPaymentPenData newElement : penData) {
			this.addToPenData(newElement);
		}
	}
	
	public List<CashPaymentPenData> internalGetPenData(){
		if(this._persistence_get_penData() == null) {
			this._persistence_set_penData(new java.util.ArrayList<CashPaymentPenData>());
		}
		return this._persistence_get_penData();
	}
	
	
	// Goes through the child's setPayment, as addToExtData does.
	public void addToPenData(CashPaymentPenData newPenData) {
		checkDisposed();
		newPenData.setPayment(this);
	}

	
	public void removeFromPenData(CashPaymentPenData oldPenData) {
		checkDisposed();
		oldPenData.setPayment(null);
	}
		
	

	// Skips null and keeps duplicates, like internalAddToExtData.
	public void internalAddToPenData(CashPaymentPenData newPenData) {
		if(newPenData == null) {
			return;
		}
		internalGetPenData().add(newPenData);
	}
	
	public void internalRemoveFromPenData(CashPaymentPenData oldPenData) {
		internalGetPenData().remove(oldPenData);
	}
	

    public String getSignatureBitmap(){
		checkDisposed();
		return this._persistence_get_signatureBitmap();
	}
	
	public void setSignatureBitmap(String newSignatureBitmap){
		checkDisposed();
		this._persistence_set_signatureBitmap(newSignatureBitmap);
	}


    public CashDrawerSum getClose(){
		checkDisposed();
		return this._persistence_get_close();
	}
	
	// Same notify, switch, notify order as setSlip, applied to the drawer sum this payment is
	// closed under.
	public void setClose(CashDrawerSum newClose){
		checkDisposed();
		if(this._persistence_get_close() != null) {
			this._persistence_get_close().internalRemoveFromPayments(this);
		}
		internalSetClose(newClose);
		if(this._persistence_get_close() != null) {
			this._persistence_get_close().internalAddToPayments(this);
		}
	}
		
	public void internalSetClose(CashDrawerSum newClose) {
		this._persistence_set_close(newClose);
	}
    

    public List<CashDrawerSum> getClosecount(){
    	checkDisposed();
    	return java.util.Collections.unmodifiableList(this.internalGetClosecount());
		
	}
	
	// Removes through setDifference(null) on each old sum, then adds each new one; iterating a
	// copy avoids changing the list mid-loop.
	public void setClosecount(List<CashDrawerSum> closecount){
		for(CashDrawerSum oldElement : new java.util.ArrayList<>(this.internalGetClosecount())) {
			this.removeFromClosecount(oldElement);
		}
		for(CashDrawerSum newElement : closecount) {
			this.addToClosecount(newElement);
		}
	}
	
	/* internal */
	public List<CashDrawerSum> internalGetClosecount(){
		if(this._persistence_get_closecount() == null) {
			this._persistence_set_closecount(new java.util.ArrayList<CashDrawerSum>());
		}
		return this._persistence_get_closecount();
	}
		
	// Links via the sum's difference field, the owning side named in mappedBy for closecount.
	public void addToClosecount(CashDrawerSum newClosecount) {
		checkDisposed();
		newClosecount.setDifference(this);
	}
	
	public void removeFromClosecount(CashDrawerSum oldClosecount) {
		checkDisposed();
		oldClosecount.setDifference(null);
	}
		
	
	// Skips null and keeps duplicates.
	public void internalAddToClosecount(CashDrawerSum newClosecount) {
		if(newClosecount == null) {
			return;
		}
		internalGetClosecount().add(newClosecount);
	}
	
	public void internalRemoveFromClosecount(CashDrawerSum oldClosecount) {
		internalGetClosecount().remove(oldClosecount);
	}

    public CashPaymentTermData getTerminalData(){
		checkDisposed();
		return this._persistence_get_terminalData();
	}
	
	public void setTerminalData(CashPaymentTermData newTerminalData){
		checkDisposed();
			this._persistence_set_terminalData(newTerminalData);
	}


	
	// Runs before JPA deletes the row: clearing difference on every linked sum leaves none
	// pointing at the deleted payment. A copy is looped because each step can shrink closecount.
	@Override
	@PreRemove
	protected void preRemove(){
		for(CashDrawerSum oldElement : new java.util.ArrayList<>(this.internalGetClosecount())) {
			this.removeFromClosecount(oldElement);
		}		
	}
	


	// Value holders for the lazy references; they are neither mapped to columns nor written to
	// XML, and each is created on demand by its _persistence_initialize_ method.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_terminalData_vh;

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

	// Makes the copy independent of the original: each non-null value holder is cloned rather than
	// shared, so loading or setting a reference on one copy leaves the other alone.
	@Override
	@SuppressWarnings("unused")
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if(_persistence_drawer_vh != null) {
			_persistence_drawer_vh = (WeavedAttributeValueHolderInterface)_persistence_drawer_vh.clone();
		}
		if(_persistence_terminalData_vh != null) {
			_persistence_terminalData_vh = (WeavedAttributeValueHolderInterface)_persistence_terminalData_vh.clone();
		}
		if(_persistence_slip_vh != null) {
			_persistence_slip_vh = (WeavedAttributeValueHolderInterface)_persistence_slip_vh.clone();
		}
		if(_persistence_methodOfPayment_vh != null) {
			_persistence_methodOfPayment_vh = (WeavedAttributeValueHolderInterface)_persistence_methodOfPayment_vh.clone();
		}
		if(_persistence_curency_vh != null) {
			_persistence_curency_vh = (WeavedAttributeValueHolderInterface)_persistence_curency_vh.clone();
		}
		if(_persistence_close_vh != null) {
			_persistence_close_vh = (WeavedAttributeValueHolderInterface)_persistence_close_vh.clone();
		}
		// The clone starts with no change listener, fetch group, session or primary key, so it is
		// not tied to the original's tracking or identity.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	// Builds a blank instance through the PersistenceObject constructor below, for EclipseLink to
	// fill in.
	@Override
	@SuppressWarnings("unused")
	public Object _persistence_new(PersistenceObject clone) {
		return new CashPayment(clone);
	}
	
	@SuppressWarnings("unused")
	public CashPayment(PersistenceObject clone) {
		super(clone);
	}
	
	// Names are compared with ==, by reference, so callers must pass the same interned literal; an
	// equal but separately built string falls through to the superclass.
	@Override
	public Object _persistence_get(String attribute) {
		if(attribute == "amount") {
			return this.amount;
		}
		if(attribute == "penData") {
			return this.penData;
		}
		if(attribute == "closecount") {
			return this.closecount;
		}
		if(attribute == "signatureBitmap") {
			return this.signatureBitmap;
		}
		if(attribute == "registerdrawer") {
			return this.registerdrawer;
		}
		if(attribute == "drawer") {
			return this.drawer;
		}
		if(attribute == "terminalData") {
			return this.terminalData;
		}
		if(attribute == "slip") {
			return this.slip;
		}
		if(attribute == "methodOfPayment") {
			return this.methodOfPayment;
		}
		if(attribute == "extData") {
			return this.extData;
		}
		if(attribute == "now") {
			return this.now;
		}
		if(attribute == "receipt") {
			return this.receipt;
		}
		if(attribute == "curency") {
			return this.curency;
		}
		// The primitive is auto-boxed to an Integer on return.
		if(attribute == "cardTypeID") {
			return this.cardTypeID;
		}
		if(attribute == "close") {
			return this.close;
		}
		// Names not handled here, such as inherited ones, go to the base class.
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value) {
		// Writes fields directly, with no fetch check or change report; name matching is by
		// reference as in _persistence_get.
		if(attribute == "amount") {
			this.amount = (Double)value;
			return;
		}
		if(attribute == "penData") {
			this.penData = (List)value;
			return;
		}
		if(attribute == "closecount") {
			this.closecount = (List)value;
			return;
		}
		if(attribute == "signatureBitmap") {
			this.signatureBitmap = (String)value;
			return;
		}
		if(attribute == "registerdrawer") {
			this.registerdrawer = (String)value;
			return;
		}
		if(attribute == "drawer") {
			this.drawer = (CashRegisterDrawers)value;
			return;
		}
		if(attribute == "terminalData") {
			this.terminalData = (CashPaymentTermData)value;
			return;
		}
		if(attribute == "slip") {
			this.slip = (CashSlip)value;
			return;
		}
		if(attribute == "methodOfPayment") {
			this.methodOfPayment = (CashPaymentMethod)value;
			return;
		}
		if(attribute == "extData") {
			this.extData = (List)value;
			return;
		}
		if(attribute == "now") {
			this.now = (Date)value;
			return;
		}
		if(attribute == "receipt") {
			this.receipt = (String)value;
			return;
		}
		if(attribute == "curency") {
			this.curency = (Currency)value;
			return;
		}
		if(attribute == "cardTypeID") {
			// Unboxing means the value must be a non-null Integer; null throws
			// NullPointerException.
			this.cardTypeID = (Integer)value;
			return;
		}
		if(attribute == "close") {
			this.close = (CashDrawerSum)value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	// Checking the fetch first lets a partly fetched object load the attribute before its field is
	// read.
	public Double _persistence_get_amount() {
		this._persistence_checkFetched("amount");
		return this.amount;
    }

	public void _persistence_set_amount(Double value) {
		this._persistence_checkFetchedForSet("amount");
		// The change is reported while the field still holds the old value, and only then
		// overwritten, so the listener gets both old and new.
		this._persistence_propertyChange("amount", this.amount, value);
		this.amount = value;
	}

	public List _persistence_get_penData() {
		this._persistence_checkFetched("penData");
		return this.penData;
    }

	public void _persistence_set_penData(List value) {
		this._persistence_checkFetchedForSet("penData");
		this._persistence_propertyChange("penData", this.penData, value);
		this.penData = (List)value;
	}

	public List _persistence_get_closecount() {
		this._persistence_checkFetched("closecount");
		return this.closecount;
    }

	public void _persistence_set_closecount(List value) {
		this._persistence_checkFetchedForSet("closecount");
		this._persistence_propertyChange("closecount", this.closecount, value);
		this.closecount = (List)value;
	}

	public String _persistence_get_signatureBitmap() {
		this._persistence_checkFetched("signatureBitmap");
		return this.signatureBitmap;
    }

	public void _persistence_set_signatureBitmap(String value) {
		this._persistence_checkFetchedForSet("signatureBitmap");
		this._persistence_propertyChange("signatureBitmap", this.signatureBitmap, value);
		this.signatureBitmap = (String)value;
	}

	public String _persistence_get_registerdrawer() {
		this._persistence_checkFetched("registerdrawer");
		return this.registerdrawer;
    }

	public void _persistence_set_registerdrawer(String value) {
		this._persistence_checkFetchedForSet("registerdrawer");
		this._persistence_propertyChange("registerdrawer", this.registerdrawer, value);
		this.registerdrawer = (String)value;
	}

	// Wraps the current field in a new ValueHolder when none exists, flagged as newly created so
	// _persistence_get_drawer_vh will sync it.
	protected void _persistence_initialize_drawer_vh() {
		if (_persistence_drawer_vh == null) {
			_persistence_drawer_vh = new org.eclipse.persistence.indirection.ValueHolder(drawer);
			_persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// For a holder that is coordinated with the field or newly created, it re-reads the value and
	// writes it back only if it differs from what the holder holds, so the returned holder matches
	// the field.
	public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		if(_persistence_drawer_vh.isCoordinatedWithProperty() || _persistence_drawer_vh.isNewlyWeavedValueHolder()) {
			CashRegisterDrawers persistence_drawer_vh_cloneAttribute = this._persistence_get_drawer();
			if(persistence_drawer_vh_cloneAttribute != this._persistence_drawer_vh.getValue()) {
				this._persistence_set_drawer(persistence_drawer_vh_cloneAttribute);
			}
		}
		return _persistence_drawer_vh;
	}

	// An instantiated holder's value is copied into the field through the setter, so the change is
	// reported; otherwise the field is cleared and the value stays in the holder until read.
	public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface value) {
		_persistence_drawer_vh = value;
		if (_persistence_drawer_vh.isInstantiated()) {
			CashRegisterDrawers persistence_drawer_vh_cloneAttribute = this._persistence_get_drawer();
		Object persistence_drawer_vh_vhAttribute = value.getValue();
			if(persistence_drawer_vh_cloneAttribute != persistence_drawer_vh_vhAttribute) {
				this._persistence_set_drawer((CashRegisterDrawers)persistence_drawer_vh_vhAttribute);
			}
		} else {
			drawer = null;
		}
	}

	// The holder is the source of truth: its value overwrites the field on every read, so a lazy
	// reference loads here.
	public CashRegisterDrawers _persistence_get_drawer() {
		this._persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		this.drawer = (CashRegisterDrawers)_persistence_drawer_vh.getValue();
		return this.drawer;
    }

	// Reloads the old value from the holder before reporting, so the change report shows the real
	// previous drawer even when the field was out of date; then both field and holder take the new
	// value.
	public void _persistence_set_drawer(CashRegisterDrawers value) {
		this._persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		this.drawer = (CashRegisterDrawers)_persistence_drawer_vh.getValue();
		this._persistence_propertyChange("drawer", this.drawer, value);
		this.drawer = value;
		_persistence_drawer_vh.setValue(value);
	}

	// Same holder logic as drawer, applied to terminalData.
	protected void _persistence_initialize_terminalData_vh() {
		if (_persistence_terminalData_vh == null) {
			_persistence_terminalData_vh = new org.eclipse.persistence.indirection.ValueHolder(terminalData);
			_persistence_terminalData_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_terminalData_vh() {
		_persistence_initialize_terminalData_vh();
		if(_persistence_terminalData_vh.isCoordinatedWithProperty() || _persistence_terminalData_vh.isNewlyWeavedValueHolder()) {
			CashPaymentTermData persistence_terminalData_vh_cloneAttribute = this._persistence_get_terminalData();
			if(persistence_terminalData_vh_cloneAttribute != this._persistence_terminalData_vh.getValue()) {
				this._persistence_set_terminalData(persistence_terminalData_vh_cloneAttribute);
			}
		}
		return _persistence_terminalData_vh;
	}

	public void _persistence_set_terminalData_vh(WeavedAttributeValueHolderInterface value) {
		_persistence_terminalData_vh = value;
		if (_persistence_terminalData_vh.isInstantiated()) {
			CashPaymentTermData persistence_terminalData_vh_cloneAttribute = this._persistence_get_terminalData();
		Object persistence_terminalData_vh_vhAttribute = value.getValue();
			if(persistence_terminalData_vh_cloneAttribute != persistence_terminalData_vh_vhAttribute) {
				this._persistence_set_terminalData((CashPaymentTermData)persistence_terminalData_vh_vhAttribute);
			}
		} else {
			terminalData = null;
		}
	}

	public CashPaymentTermData _persistence_get_terminalData() {
		this._persistence_checkFetched("terminalData");
		_persistence_initialize_terminalData_vh();
		this.terminalData = (CashPaymentTermData)_persistence_terminalData_vh.getValue();
		return this.terminalData;
    }

	// As _persistence_set_drawer: read the old value from the holder, report, then update field
	// and holder together.
	public void _persistence_set_terminalData(CashPaymentTermData value) {
		this._persistence_checkFetchedForSet("terminalData");
		_persistence_initialize_terminalData_vh();
		this.terminalData = (CashPaymentTermData)_persistence_terminalData_vh.getValue();
		this._persistence_propertyChange("terminalData", this.terminalData, value);
		this.terminalData = value;
		_persistence_terminalData_vh.setValue(value);
	}

	// Same holder logic as drawer, applied to slip.
	protected void _persistence_initialize_slip_vh() {
		if (_persistence_slip_vh == null) {
			_persistence_slip_vh = new org.eclipse.persistence.indirection.ValueHolder(slip);
			_persistence_slip_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_slip_vh() {
		_persistence_initialize_slip_vh();
		if(_persistence_slip_vh.isCoordinatedWithProperty() || _persistence_slip_vh.isNewlyWeavedValueHolder()) {
			CashSlip persistence_slip_vh_cloneAttribute = this._persistence_get_slip();
			if(persistence_slip_vh_cloneAttribute != this._persistence_slip_vh.getValue()) {
				this._persistence_set_slip(persistence_slip_vh_cloneAttribute);
			}
		}
		return _persistence_slip_vh;
	}

	public void _persistence_set_slip_vh(WeavedAttributeValueHolderInterface value) {
		_persistence_slip_vh = value;
		if (_persistence_slip_vh.isInstantiated()) {
			CashSlip persistence_slip_vh_cloneAttribute = this._persistence_get_slip();
		Object persistence_slip_vh_vhAttribute = value.getValue();
			if(persistence_slip_vh_cloneAttribute != persistence_slip_vh_vhAttribute) {
				this._persistence_set_slip((CashSlip)persistence_slip_vh_vhAttribute);
			}
		} else {
			slip = null;
		}
	}

	public CashSlip _persistence_get_slip() {
		this._persistence_checkFetched("slip");
		_persistence_initialize_slip_vh();
		this.slip = (CashSlip)_persistence_slip_vh.getValue();
		return this.slip;
    }

	public void _persistence_set_slip(CashSlip value) {
		this._persistence_checkFetchedForSet("slip");
		_persistence_initialize_slip_vh();
		this.slip = (CashSlip)_persistence_slip_vh.getValue();
		this._persistence_propertyChange("slip", this.slip, value);
		this.slip = value;
		_persistence_slip_vh.setValue(value);
	}

	// Same holder logic as drawer, applied to methodOfPayment.
	protected void _persistence_initialize_methodOfPayment_vh() {
		if (_persistence_methodOfPayment_vh == null) {
			_persistence_methodOfPayment_vh = new org.eclipse.persistence.indirection.ValueHolder(methodOfPayment);
			_persistence_methodOfPayment_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_methodOfPayment_vh() {
		_persistence_initialize_methodOfPayment_vh();
		if(_persistence_methodOfPayment_vh.isCoordinatedWithProperty() || _persistence_methodOfPayment_vh.isNewlyWeavedValueHolder()) {
			CashPaymentMethod persistence_methodOfPayment_vh_cloneAttribute = this._persistence_get_methodOfPayment();
			if(persistence_methodOfPayment_vh_cloneAttribute != this._persistence_methodOfPayment_vh.getValue()) {
				this._persistence_set_methodOfPayment(persistence_methodOfPayment_vh_cloneAttribute);
			}
		}
		return _persistence_methodOfPayment_vh;
	}

	public void _persistence_set_methodOfPayment_vh(WeavedAttributeValueHolderInterface value) {
		_persistence_methodOfPayment_vh = value;
		if (_persistence_methodOfPayment_vh.isInstantiated()) {
			CashPaymentMethod persistence_methodOfPayment_vh_cloneAttribute = this._persistence_get_methodOfPayment();
		Object persistence_methodOfPayment_vh_vhAttribute = value.getValue();
			if(persistence_methodOfPayment_vh_cloneAttribute != persistence_methodOfPayment_vh_vhAttribute) {
				this._persistence_set_methodOfPayment((CashPaymentMethod)persistence_methodOfPayment_vh_vhAttribute);
			}
		} else {
			methodOfPayment = null;
		}
	}

	public CashPaymentMethod _persistence_get_methodOfPayment() {
		this._persistence_checkFetched("methodOfPayment");
		_persistence_initialize_methodOfPayment_vh();
		this.methodOfPayment = (CashPaymentMethod)_persistence_methodOfPayment_vh.getValue();
		return this.methodOfPayment;
    }

	public void _persistence_set_methodOfPayment(CashPaymentMethod value) {
		this._persistence_checkFetchedForSet("methodOfPayment");
		_persistence_initialize_methodOfPayment_vh();
		this.methodOfPayment = (CashPaymentMethod)_persistence_methodOfPayment_vh.getValue();
		this._persistence_propertyChange("methodOfPayment", this.methodOfPayment, value);
		this.methodOfPayment = value;
		_persistence_methodOfPayment_vh.setValue(value);
	}

	// Lists are kept in plain fields without value holders, so these accessors only check fetch
	// state.
	public List _persistence_get_extData() {
		this._persistence_checkFetched("extData");
		return this.extData;
    }

	public void _persistence_set_extData(List value) {
		this._persistence_checkFetchedForSet("extData");
		this._persistence_propertyChange("extData", this.extData, value);
		this.extData = (List)value;
	}

	public Date _persistence_get_now() {
		this._persistence_checkFetched("now");
		return this.now;
    }

	public void _persistence_set_now(Date value) {
		this._persistence_checkFetchedForSet("now");
		this._persistence_propertyChange("now", this.now, value);
		this.now = (Date)value;
	}

	public String _persistence_get_receipt() {
		this._persistence_checkFetched("receipt");
		return this.receipt;
    }

	public void _persistence_set_receipt(String value) {
		this._persistence_checkFetchedForSet("receipt");
		this._persistence_propertyChange("receipt", this.receipt, value);
		this.receipt = (String)value;
	}

	// Same holder logic as drawer, applied to curency.
	protected void _persistence_initialize_curency_vh() {
		if (_persistence_curency_vh == null) {
			_persistence_curency_vh = new org.eclipse.persistence.indirection.ValueHolder(curency);
			_persistence_curency_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_curency_vh() {
		_persistence_initialize_curency_vh();
		if(_persistence_curency_vh.isCoordinatedWithProperty() || _persistence_curency_vh.isNewlyWeavedValueHolder()) {
			Currency persistence_curency_vh_cloneAttribute = this._persistence_get_curency();
			if(persistence_curency_vh_cloneAttribute != this._persistence_curency_vh.getValue()) {
				this._persistence_set_curency(persistence_curency_vh_cloneAttribute);
			}
		}
		return _persistence_curency_vh;
	}

	public void _persistence_set_curency_vh(WeavedAttributeValueHolderInterface value) {
		_persistence_curency_vh = value;
		if (_persistence_curency_vh.isInstantiated()) {
			Currency persistence_curency_vh_cloneAttribute = this._persistence_get_curency();
		Object persistence_curency_vh_vhAttribute = value.getValue();
			if(persistence_curency_vh_cloneAttribute != persistence_curency_vh_vhAttribute) {
				this._persistence_set_curency((Currency)persistence_curency_vh_vhAttribute);
			}
		} else {
			curency = null;
		}
	}

	public Currency _persistence_get_curency() {
		this._persistence_checkFetched("curency");
		_persistence_initialize_curency_vh();
		this.curency = (Currency)_persistence_curency_vh.getValue();
		return this.curency;
    }

	public void _persistence_set_curency(Currency value) {
		this._persistence_checkFetchedForSet("curency");
		_persistence_initialize_curency_vh();
		this.curency = (Currency)_persistence_curency_vh.getValue();
		this._persistence_propertyChange("curency", this.curency, value);
		this.curency = value;
		_persistence_curency_vh.setValue(value);
	}

	public int _persistence_get_cardTypeID() {
		this._persistence_checkFetched("cardTypeID");
		return this.cardTypeID;
    }

	public void _persistence_set_cardTypeID(int value) {
		this._persistence_checkFetchedForSet("cardTypeID");
		// Old and new ints are boxed because the change hook takes objects; for example, changing
		// 0 to 3 reports Integer 0 and Integer 3.
		this._persistence_propertyChange("cardTypeID", new Integer(this.cardTypeID), new Integer(value));
		this.cardTypeID = value;
	}

	// Same holder logic as drawer, applied to close.
	protected void _persistence_initialize_close_vh() {
		if (_persistence_close_vh == null) {
			_persistence_close_vh = new org.eclipse.persistence.indirection.ValueHolder(close);
			_persistence_close_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_close_vh() {
		_persistence_initialize_close_vh();
		if(_persistence_close_vh.isCoordinatedWithProperty() || _persistence_close_vh.isNewlyWeavedValueHolder()) {
			CashDrawerSum persistence_close_vh_cloneAttribute = this._persistence_get_close();
			if(persistence_close_vh_cloneAttribute != this._persistence_close_vh.getValue()) {
				this._persistence_set_close(persistence_close_vh_cloneAttribute);
			}
		}
		return _persistence_close_vh;
	}

	public void _persistence_set_close_vh(WeavedAttributeValueHolderInterface value) {
		_persistence_close_vh = value;
		if (_persistence_close_vh.isInstantiated()) {
			CashDrawerSum persistence_close_vh_cloneAttribute = this._persistence_get_close();
		Object persistence_close_vh_vhAttribute = value.getValue();
			if(persistence_close_vh_cloneAttribute != persistence_close_vh_vhAttribute) {
				this._persistence_set_close((CashDrawerSum)persistence_close_vh_vhAttribute);
			}
		} else {
			close = null;
		}
	}

	public CashDrawerSum _persistence_get_close() {
		this._persistence_checkFetched("close");
		_persistence_initialize_close_vh();
		this.close = (CashDrawerSum)_persistence_close_vh.getValue();
		return this.close;
    }

	// Like the other reference setters, the holder's value is read before reporting, so the report
	// carries the true previous sum.
	public void _persistence_set_close(CashDrawerSum value) {
		this._persistence_checkFetchedForSet("close");
		_persistence_initialize_close_vh();
		this.close = (CashDrawerSum)_persistence_close_vh.getValue();
		this._persistence_propertyChange("close", this.close, value);
		this.close = value;
		_persistence_close_vh.setValue(value);
	}
	
}
