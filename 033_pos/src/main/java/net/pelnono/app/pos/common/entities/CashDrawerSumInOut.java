/*
 * Maps one row of CASH_DRAWER_SUM_IN_OUT, indexed by NAME. Each row holds text fields, an amount,
 * an ordering number and a flag, plus lazy many-to-one links to a drawer, a payment method, a
 * reason selection, a description selection, a close record and a change reason. Public getters
 * and setters reject a disposed instance, then go through the _persistence_get_/_persistence_set_
 * accessors. Those accessors check the fetch group and report old and new values to the change
 * listener; for the six references they also read and write through an EclipseLink value holder.
 * The setters for drawer, method, reasons, description and close also update the related entity's
 * collection, removing this row from the old owner before adding it to the new one. The
 * string-keyed _persistence_get/_persistence_set pair reads and writes fields directly, bypassing
 * those checks and events.
 */
package net.pelnono.app.pos.common.entities;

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
 * The persistent class for the CASH_DRAWER_SUM_IN_OUT database table.
 * 
 */
@Entity
@Table(name="CASH_DRAWER_SUM_IN_OUT", indexes={
@Index(name="CASH_DRAWER_SUM_IN_OUTI1", columnList="NAME")
})
public class CashDrawerSumInOut extends BaseUUID  implements IEntity , PersistenceWeaved,  PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// ######################### static fields ################################
	static final long serialVersionUID = 3690510091150462578L;

	// ######################### persistent property: drawer ###########
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="DRAWER_ID")
	private CashDrawerInOutCurrency drawer;
	

	// ######################### persistent property: name ###########
	
	
	@Column(name="NAME")
	private String name;
	

	// ######################### persistent property: payment ###########
	
	
	@Column(name="PAYMENT")
	private String payment;
	

	// ######################### persistent property: remarks ###########
	
	
	@Column(name="REMARKS")
	private String remarks;
	

	// ######################### persistent property: inoutdescriptions ###########
	
	
	@Column(name="INOUTDESCRIPTIONS")
	private String inoutdescriptions;
	

	// ######################### persistent property: inoutreasons ###########
	
	
	@Column(name="INOUTREASONS")
	private String inoutreasons;
	

	// ######################### persistent property: borderonumber ###########
	
	
	@Column(name="BORDERONUMBER")
	private String borderonumber;
	

	// ######################### persistent property: isdep ###########
	
	
	@Column(name="ISDEP")
	private boolean isdep;
	

	// ######################### persistent property: ordering ###########
	
	
	@Column(name="ORDERING")
	private int ordering;
	

	// ######################### persistent property: amount ###########
	
	
	@Column(name="AMOUNT")
	@Properties(properties={@Property(key="decimalformat", value="###,##0.00")})
	private Double amount;
	

	
	// ######################### persistent property: method ###########
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="METHOD_ID")
	private CashPaymentMethod method;
	
	// ######################### persistent property: reasons ###########
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="REASONS_ID")
	private ReasonSelection reasons;
	
	// ######################### persistent property: description ###########
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="DESCRIPTION_ID")
	private DescriptionSelection description;
	
	// ######################### persistent property: close ###########
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CLOSE_ID")
	private CashDrawerCurrency close;
	
	// ######################### persistent property: reason ###########
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="REASON_ID")
	private ChangeReason reason;
	// ######################### entity initializer ###########
	
	public CashDrawerSumInOut() {
		// Constructor for application code; the one taking a PersistenceObject parent further down
		// is the one _persistence_new uses.
		super();
	}

	// ######################### dispose ###########

	private void checkDisposed(){
		// Every public getter and setter in this class calls this guard; the internalSet methods
		// do not. The exception message appends whatever toString returns for this object.
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	@Override
	@Dispose 
	public void dispose() {
		// Returning early makes a second dispose call do nothing, so super.dispose runs at most
		// once through this method.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	// ######################### persistent property: drawer #############

	public CashDrawerInOutCurrency getDrawer(){
		// Reads through _persistence_get_drawer rather than the field so a lazily fetched drawer
		// is taken from its value holder first; null means no drawer is linked.
		checkDisposed();
		return this._persistence_get_drawer();
	}

	// Keeps both sides of the link in step. Moving this row from drawer A to drawer B calls
	// A.internalRemoveFromSums(this), stores B, then calls B.internalAddToSums(this). Passing null
	// only removes the row from A.
	public void setDrawer(CashDrawerInOutCurrency drawer){
		checkDisposed();
		// The old drawer has to be read and detached before the new value is stored, because
		// afterwards it can no longer be reached from this object.
		if(this._persistence_get_drawer() != null){
			this._persistence_get_drawer().internalRemoveFromSums(this);
		}
		// Storing through internalSetDrawer goes via _persistence_set_drawer, so the change
		// listener is told and the value holder gets the new drawer.
		internalSetDrawer(drawer);
		// Re-reading after the write makes the add go to whatever was actually stored; a null
		// argument skips it.
		if(this._persistence_get_drawer() !=null){
			this._persistence_get_drawer().internalAddToSums(this);
		}
		
	}
	// Writes only this side, with no disposed check and no call into the drawer. Called on its
	// own, it leaves the drawer's sums collection unchanged.
	public void internalSetDrawer(CashDrawerInOutCurrency drawer){
		this._persistence_set_drawer(drawer);
	}

	// ######################### persistent property: name #############

	public String getName(){
		checkDisposed();
		// Plain columns such as name have no value holder; the accessor only checks the fetch
		// group before returning the field.
		return this._persistence_get_name();
	}

	public void setName(String name){
		checkDisposed();
		// The change listener receives the old and new name before the field is overwritten.
		this._persistence_set_name(name);
	}

	// ######################### persistent property: payment #############

	public String getPayment(){
		checkDisposed();
		return this._persistence_get_payment();
	}

	public void setPayment(String payment){
		checkDisposed();
		this._persistence_set_payment(payment);
	}

	// ######################### persistent property: remarks #############

	public String getRemarks(){
		checkDisposed();
		return this._persistence_get_remarks();
	}

	public void setRemarks(String remarks){
		checkDisposed();
		this._persistence_set_remarks(remarks);
	}

	// ######################### persistent property: inoutdescriptions #############

	public String getInoutdescriptions(){
		checkDisposed();
		return this._persistence_get_inoutdescriptions();
	}

	public void setInoutdescriptions(String inoutdescriptions){
		checkDisposed();
		this._persistence_set_inoutdescriptions(inoutdescriptions);
	}

	// ######################### persistent property: inoutreasons #############

	public String getInoutreasons(){
		checkDisposed();
		return this._persistence_get_inoutreasons();
	}

	public void setInoutreasons(String inoutreasons){
		checkDisposed();
		this._persistence_set_inoutreasons(inoutreasons);
	}

	// ######################### persistent property: borderonumber #############

	public String getBorderonumber(){
		checkDisposed();
		return this._persistence_get_borderonumber();
	}

	public void setBorderonumber(String borderonumber){
		checkDisposed();
		this._persistence_set_borderonumber(borderonumber);
	}

	// ######################### persistent property: isdep #############

	public boolean getIsdep(){
		checkDisposed();
		// A primitive boolean, so a row never set reads as false rather than null.
		return this._persistence_get_isdep();
	}

	public void setIsdep(boolean isdep){
		checkDisposed();
		this._persistence_set_isdep(isdep);
	}

	// ######################### persistent property: ordering #############

	public int getOrdering(){
		checkDisposed();
		// A primitive int, so an unset ordering reads as 0.
		return this._persistence_get_ordering();
	}

	public void setOrdering(int ordering){
		checkDisposed();
		this._persistence_set_ordering(ordering);
	}

	// ######################### persistent property: amount #############

	public Double getAmount(){
		checkDisposed();
		// Boxed Double, so the result may be null. The decimalformat property on the field uses
		// DecimalFormat notation, under which 1234.5 would render as 1,234.50.
		return this._persistence_get_amount();
	}

	public void setAmount(Double amount){
		checkDisposed();
		this._persistence_set_amount(amount);
	}

	// ######################### persistent property: method #############
	
	public CashPaymentMethod getMethod(){
		checkDisposed();
		return this._persistence_get_method();
	}

	// Follows the same remove-then-add order as setDrawer, but CashPaymentMethod holds this row in
	// the collection reached through internalRemoveFromSuminout and internalAddToSuminout.
	public void setMethod(CashPaymentMethod method){
		checkDisposed();
		if(this._persistence_get_method() != null){
			this._persistence_get_method().internalRemoveFromSuminout(this);
		}
		internalSetMethod(method);
		if(this._persistence_get_method() !=null){
			this._persistence_get_method().internalAddToSuminout(this);
		}
		
	}
	// Writes only this side; the payment method's suminout collection is not touched.
	public void internalSetMethod(CashPaymentMethod method) {
		this._persistence_set_method(method);
	}
	// ######################### persistent property: reasons #############
	
	public ReasonSelection getReasons(){
		checkDisposed();
		return this._persistence_get_reasons();
	}

	// ReasonSelection keeps this row in its sums collection; the old selection drops it before the
	// new one adds it.
	public void setReasons(ReasonSelection reasons){
		checkDisposed();
		if(this._persistence_get_reasons() != null){
			this._persistence_get_reasons().internalRemoveFromSums(this);
		}
		internalSetReasons(reasons);
		if(this._persistence_get_reasons() !=null){
			this._persistence_get_reasons().internalAddToSums(this);
		}
		
	}
	// Writes only this side; neither the old nor the new ReasonSelection is updated.
	public void internalSetReasons(ReasonSelection reasons) {
		this._persistence_set_reasons(reasons);
	}
	// ######################### persistent property: description #############
	
	public DescriptionSelection getDescription(){
		checkDisposed();
		return this._persistence_get_description();
	}

	// Same order as the other linked setters: detach from the current DescriptionSelection, store
	// the new one, then attach to it unless it is null.
	public void setDescription(DescriptionSelection description){
		checkDisposed();
		if(this._persistence_get_description() != null){
			this._persistence_get_description().internalRemoveFromSums(this);
		}
		internalSetDescription(description);
		if(this._persistence_get_description() !=null){
			this._persistence_get_description().internalAddToSums(this);
		}
		
	}
	// Writes only this side; the DescriptionSelection's sums collection is left as it is.
	public void internalSetDescription(DescriptionSelection description) {
		this._persistence_set_description(description);
	}
	// ######################### persistent property: close #############
	
	public CashDrawerCurrency getClose(){
		checkDisposed();
		return this._persistence_get_close();
	}

	// CashDrawerCurrency tracks this row in its outs collection, which internalRemoveFromOuts and
	// internalAddToOuts maintain around the write.
	public void setClose(CashDrawerCurrency close){
		checkDisposed();
		if(this._persistence_get_close() != null){
			this._persistence_get_close().internalRemoveFromOuts(this);
		}
		internalSetClose(close);
		if(this._persistence_get_close() !=null){
			this._persistence_get_close().internalAddToOuts(this);
		}
		
	}
	// Writes only this side; the close record's outs collection is not changed.
	public void internalSetClose(CashDrawerCurrency close) {
		this._persistence_set_close(close);
	}
	// ######################### persistent property: reason #############
	
	public ChangeReason getReason(){
		checkDisposed();
		return this._persistence_get_reason();
	}

	public void setReason(ChangeReason reason){
		checkDisposed();
		// Unlike the other references, nothing is called on ChangeReason here, so only this
		// object's side of the link changes.
		this._persistence_set_reason(reason);
	}

	// ######################### bean event handlers ###########

	@Override
	@PreRemove
	protected void preRemove(){
	}
	
	/* WeavedPersistence APIs */
	@Override
	public Object _persistence_post_clone() {
		// Runs on the copy after cloning. Each non-null value holder is cloned so the copy and the
		// original stop sharing one holder and its loaded state.
		super._persistence_post_clone();
		if(_persistence_reason_vh != null) {
			_persistence_reason_vh = (WeavedAttributeValueHolderInterface) _persistence_reason_vh.clone();
		}
		if(_persistence_reasons_vh != null) {
			_persistence_reasons_vh = (WeavedAttributeValueHolderInterface) _persistence_reasons_vh.clone();
		}
		if(_persistence_method_vh != null) {
			_persistence_method_vh = (WeavedAttributeValueHolderInterface) _persistence_method_vh.clone();
		}
		if(_persistence_drawer_vh != null) {
			_persistence_drawer_vh = (WeavedAttributeValueHolderInterface) _persistence_drawer_vh.clone();
		}
		if(_persistence_description_vh != null) {
			_persistence_description_vh = (WeavedAttributeValueHolderInterface) _persistence_description_vh.clone();
		}
		if(_persistence_close_vh != null) {
			_persistence_close_vh = (WeavedAttributeValueHolderInterface) _persistence_close_vh.clone();
		}
		// The copy keeps none of the original's change listener, fetch group, session or primary
		// key.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		// Returns the same instance it was called on, now holding its own value holders.
		return this;
	}
	@Override
	public Object _persistence_new(PersistenceObject parent) {
		// Factory used through the PersistenceObject interface; it builds a fresh instance via the
		// parent-taking constructor.
		return new net.pelnono.app.pos.common.entities.CashDrawerSumInOut(parent);
	}
	public CashDrawerSumInOut(PersistenceObject parent) {
		// Passes the parent to BaseUUID; none of this class's own fields are set here.
		super(parent);
	}
	@Override
	public Object _persistence_get(String attributeName){
		// Raw read by attribute name straight from the field, with no disposed check, fetch-group
		// check or value-holder access. A reference whose holder is uninstantiated reads as null,
		// and ordering and isdep come back boxed as Integer and Boolean.
		if(attributeName == "reason"){
			return(this.reason);
		}
		if(attributeName == "amount"){
			return(this.amount);
		}
		if(attributeName == "reasons"){
			return(this.reasons);
		}
		if(attributeName == "method"){
			return(this.method);
		}
		if(attributeName == "borderonumber"){
			return(this.borderonumber);
		}
		if(attributeName == "ordering"){
			return(this.ordering);
		}
		if(attributeName == "drawer"){
			return(this.drawer);
		}
		if(attributeName == "description"){
			return(this.description);
		}
		if(attributeName == "inoutdescriptions"){
			return(this.inoutdescriptions);
		}
		if(attributeName == "inoutreasons"){
			return(this.inoutreasons);
		}
		if(attributeName == "name"){
			return(this.name);
		}
		if(attributeName == "isdep"){
			return(this.isdep);
		}
		if(attributeName == "payment"){
			return(this.payment);
		}
		if(attributeName == "close"){
			return(this.close);
		}
		if(attributeName == "remarks"){
			return(this.remarks);
		}
		// Any name not matched above is handed to the superclass.
		return super._persistence_get(attributeName);
	}
	@Override
	public void _persistence_set(String attributeName, Object value) {
		// Raw write by attribute name: the value is cast to the field's type, no change event
		// fires, and for references the value holder is not updated.
		if(attributeName == "reason"){
			this.reason = (ChangeReason) value;
			return;
		}
		if(attributeName == "amount"){
			this.amount = (Double) value;
			return;
		}
		if(attributeName == "reasons"){
			this.reasons = (ReasonSelection) value;
			return;
		}
		if(attributeName == "method"){
			this.method = (CashPaymentMethod) value;
			return;
		}
		if(attributeName == "borderonumber"){
			this.borderonumber = (String) value;
			return;
		}
		if(attributeName == "ordering"){
			// The value must be an Integer; a null fails when unboxed into the int field, and any
			// other type fails the cast.
			this.ordering = (Integer) value;
			return;
		}
		if(attributeName == "drawer"){
			this.drawer = (CashDrawerInOutCurrency) value;
			return;
		}
		if(attributeName == "description"){
			this.description = (DescriptionSelection) value;
			return;
		}
		if(attributeName == "inoutdescriptions"){
			this.inoutdescriptions = (String) value;
			return;
		}
		if(attributeName == "inoutreasons"){
			this.inoutreasons = (String) value;
			return;
		}
		if(attributeName == "name"){
			this.name = (String) value;
			return;
		}
		if(attributeName == "isdep"){
			// As with ordering, only a non-null Boolean can be unboxed into this primitive field.
			this.isdep = (Boolean) value;
			return;
		}
		if(attributeName == "payment"){
			this.payment = (String) value;
			return;
		}
		if(attributeName == "close"){
			this.close = (CashDrawerCurrency) value;
			return;
		}
		if(attributeName == "remarks"){
			this.remarks = (String) value;
			return;
		}

		// Names not handled here go to the superclass, which also owns the fields inherited from
		// BaseUUID.
		super._persistence_set(attributeName, value);
		return;
	}

	// Holds the lazily loaded ChangeReason. It stays null until an accessor below first touches
	// it, and it is transient for JPA and JAXB, so it is neither stored as a column nor written to
	// XML.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_reason_vh = null;
	protected void _persistence_initialize_reason_vh() {
		if (_persistence_reason_vh == null) {
			// Wraps whatever the field currently holds and flags the holder as newly created,
			// which tells _persistence_get_reason_vh to sync it with the property.
			_persistence_reason_vh = new ValueHolder(this.reason);
			_persistence_reason_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public  WeavedAttributeValueHolderInterface _persistence_get_reason_vh() {
		_persistence_initialize_reason_vh();
		// When the holder is coordinated with the property or was just created, the current value
		// is read through the getter and pushed back through the setter if it differs by
		// reference. The holder returned then matches the field.
		if(_persistence_reason_vh.isCoordinatedWithProperty() || _persistence_reason_vh.isNewlyWeavedValueHolder()) {
			 ChangeReason reasonValue = _persistence_get_reason();
			 if (reasonValue != _persistence_reason_vh.getValue()){
			 	_persistence_set_reason(reasonValue);
			 }
		}
		return _persistence_reason_vh;
	}
	public void _persistence_set_reason_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_reason_vh = valueHolder;
		// An instantiated holder already carries the value, so it is copied into the field through
		// the setter, which also fires a change event. Otherwise the field is nulled and the next
		// getter call takes the value from the holder.
		if (valueHolder.isInstantiated()) {
			ChangeReason reasonValue = _persistence_get_reason();
			if (reasonValue != valueHolder.getValue()){
				 _persistence_set_reason((ChangeReason)valueHolder.getValue());
			}
		} else {
			this.reason = null;
		}
	}
	public  ChangeReason _persistence_get_reason() {
		// Checks the fetch group first, then takes the value from the holder, where a lazy
		// reference is resolved, and stores it in the field so the two agree.
		_persistence_checkFetched("reason");
		_persistence_initialize_reason_vh();
		this.reason =  (ChangeReason)_persistence_reason_vh.getValue();
		return reason;
	}
	public  void _persistence_set_reason( ChangeReason value) {
		_persistence_checkFetchedForSet("reason");
		_persistence_initialize_reason_vh();
		// The field is refreshed from the holder before the event so the listener gets the real
		// old value, not a null left by an unresolved reference. Both field and holder then take
		// the new value.
		this.reason = (ChangeReason)_persistence_reason_vh.getValue();
		_persistence_propertyChange("reason", this.reason, value);
		this.reason =  value;
		_persistence_reason_vh.setValue(value);
	}
	 public  Double _persistence_get_amount() {
		_persistence_checkFetched("amount");
		return amount;
	}
	public  void _persistence_set_amount( Double value) {
		_persistence_checkFetchedForSet("amount");
		// Amount has no value holder, so the event and the field write are the whole update; null
		// is a valid value.
		_persistence_propertyChange("amount", this.amount, value);
		this.amount =  value;
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_reasons_vh = null;
	protected void _persistence_initialize_reasons_vh() {
		if (_persistence_reasons_vh == null) {
			// Same scheme as the reason holder, applied to the ReasonSelection reference.
			_persistence_reasons_vh = new ValueHolder(this.reasons);
			_persistence_reasons_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public  WeavedAttributeValueHolderInterface _persistence_get_reasons_vh() {
		_persistence_initialize_reasons_vh();
		// Syncs a coordinated or freshly created holder with the property, as for reason.
		if(_persistence_reasons_vh.isCoordinatedWithProperty() || _persistence_reasons_vh.isNewlyWeavedValueHolder()) {
			 ReasonSelection reasonsValue = _persistence_get_reasons();
			 if (reasonsValue != _persistence_reasons_vh.getValue()){
			 	_persistence_set_reasons(reasonsValue);
			 }
		}
		return _persistence_reasons_vh;
	}
	public void _persistence_set_reasons_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_reasons_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			ReasonSelection reasonsValue = _persistence_get_reasons();
			if (reasonsValue != valueHolder.getValue()){
				 _persistence_set_reasons((ReasonSelection)valueHolder.getValue());
			}
		} else {
			// An uninstantiated holder means the selection is still to be loaded, so the field is
			// cleared and the getter will fetch it through the holder.
			this.reasons = null;
		}
	}
	public  ReasonSelection _persistence_get_reasons() {
		_persistence_checkFetched("reasons");
		_persistence_initialize_reasons_vh();
		this.reasons =  (ReasonSelection)_persistence_reasons_vh.getValue();
		return reasons;
	}
	public  void _persistence_set_reasons( ReasonSelection value) {
		_persistence_checkFetchedForSet("reasons");
		_persistence_initialize_reasons_vh();
		// The true old selection is taken from the holder so the change event does not report a
		// stale null.
		this.reasons = (ReasonSelection)_persistence_reasons_vh.getValue();
		_persistence_propertyChange("reasons", this.reasons, value);
		this.reasons =  value;
		_persistence_reasons_vh.setValue(value);
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_method_vh = null;
	protected void _persistence_initialize_method_vh() {
		if (_persistence_method_vh == null) {
			// Holder for the CashPaymentMethod link, created on first use from the current field.
			_persistence_method_vh = new ValueHolder(this.method);
			_persistence_method_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public  WeavedAttributeValueHolderInterface _persistence_get_method_vh() {
		_persistence_initialize_method_vh();
		if(_persistence_method_vh.isCoordinatedWithProperty() || _persistence_method_vh.isNewlyWeavedValueHolder()) {
			 CashPaymentMethod methodValue = _persistence_get_method();
			 if (methodValue != _persistence_method_vh.getValue()){
			 	_persistence_set_method(methodValue);
			 }
		}
		return _persistence_method_vh;
	}
	public void _persistence_set_method_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_method_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			CashPaymentMethod methodValue = _persistence_get_method();
			if (methodValue != valueHolder.getValue()){
				 _persistence_set_method((CashPaymentMethod)valueHolder.getValue());
			}
		} else {
			// The field is cleared until the method is resolved through the holder.
			this.method = null;
		}
	}
	public  CashPaymentMethod _persistence_get_method() {
		_persistence_checkFetched("method");
		_persistence_initialize_method_vh();
		this.method =  (CashPaymentMethod)_persistence_method_vh.getValue();
		return method;
	}
	public  void _persistence_set_method( CashPaymentMethod value) {
		_persistence_checkFetchedForSet("method");
		_persistence_initialize_method_vh();
		// Old value comes from the holder before the event; field and holder then both take the
		// new method.
		this.method = (CashPaymentMethod)_persistence_method_vh.getValue();
		_persistence_propertyChange("method", this.method, value);
		this.method =  value;
		_persistence_method_vh.setValue(value);
	}
	 public  String _persistence_get_borderonumber() {
		_persistence_checkFetched("borderonumber");
		return borderonumber;
	}
	public  void _persistence_set_borderonumber( String value) {
		_persistence_checkFetchedForSet("borderonumber");
		_persistence_propertyChange("borderonumber", this.borderonumber, value);
		this.borderonumber =  value;
	}
	 public  int _persistence_get_ordering() {
		_persistence_checkFetched("ordering");
		return ordering;
	}
	public  void _persistence_set_ordering( int value) {
		_persistence_checkFetchedForSet("ordering");
		// The primitive is boxed for the change event; changing ordering from 3 to 5 reports
		// Integer 3 as old and Integer 5 as new.
		_persistence_propertyChange("ordering", Integer.valueOf(this.ordering), Integer.valueOf(value));
		this.ordering =  value;
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_drawer_vh = null;
	protected void _persistence_initialize_drawer_vh() {
		if (_persistence_drawer_vh == null) {
			// Holder for the drawer link; setDrawer reaches it through _persistence_get_drawer and
			// internalSetDrawer.
			_persistence_drawer_vh = new ValueHolder(this.drawer);
			_persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public  WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		if(_persistence_drawer_vh.isCoordinatedWithProperty() || _persistence_drawer_vh.isNewlyWeavedValueHolder()) {
			 CashDrawerInOutCurrency drawerValue = _persistence_get_drawer();
			 if (drawerValue != _persistence_drawer_vh.getValue()){
			 	_persistence_set_drawer(drawerValue);
			 }
		}
		return _persistence_drawer_vh;
	}
	public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_drawer_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			CashDrawerInOutCurrency drawerValue = _persistence_get_drawer();
			if (drawerValue != valueHolder.getValue()){
				 _persistence_set_drawer((CashDrawerInOutCurrency)valueHolder.getValue());
			}
		} else {
			// With an uninstantiated holder the drawer is unresolved, so the field is cleared
			// until _persistence_get_drawer reads the holder.
			this.drawer = null;
		}
	}
	public  CashDrawerInOutCurrency _persistence_get_drawer() {
		_persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		this.drawer =  (CashDrawerInOutCurrency)_persistence_drawer_vh.getValue();
		return drawer;
	}
	public  void _persistence_set_drawer( CashDrawerInOutCurrency value) {
		_persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		// Refreshing from the holder first gives the change event the drawer that was really
		// linked.
		this.drawer = (CashDrawerInOutCurrency)_persistence_drawer_vh.getValue();
		_persistence_propertyChange("drawer", this.drawer, value);
		this.drawer =  value;
		_persistence_drawer_vh.setValue(value);
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_description_vh = null;
	protected void _persistence_initialize_description_vh() {
		if (_persistence_description_vh == null) {
			// Holder for the DescriptionSelection link, created from the current field and flagged
			// as new.
			_persistence_description_vh = new ValueHolder(this.description);
			_persistence_description_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public  WeavedAttributeValueHolderInterface _persistence_get_description_vh() {
		_persistence_initialize_description_vh();
		if(_persistence_description_vh.isCoordinatedWithProperty() || _persistence_description_vh.isNewlyWeavedValueHolder()) {
			 DescriptionSelection descriptionValue = _persistence_get_description();
			 if (descriptionValue != _persistence_description_vh.getValue()){
			 	_persistence_set_description(descriptionValue);
			 }
		}
		return _persistence_description_vh;
	}
	public void _persistence_set_description_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_description_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			DescriptionSelection descriptionValue = _persistence_get_description();
			if (descriptionValue != valueHolder.getValue()){
				 _persistence_set_description((DescriptionSelection)valueHolder.getValue());
			}
		} else {
			// Cleared until the description is resolved through the holder.
			this.description = null;
		}
	}
	public  DescriptionSelection _persistence_get_description() {
		_persistence_checkFetched("description");
		_persistence_initialize_description_vh();
		this.description =  (DescriptionSelection)_persistence_description_vh.getValue();
		return description;
	}
	public  void _persistence_set_description( DescriptionSelection value) {
		_persistence_checkFetchedForSet("description");
		_persistence_initialize_description_vh();
		// Old description is read from the holder so the listener sees the real previous value.
		this.description = (DescriptionSelection)_persistence_description_vh.getValue();
		_persistence_propertyChange("description", this.description, value);
		this.description =  value;
		_persistence_description_vh.setValue(value);
	}
	 public  String _persistence_get_inoutdescriptions() {
		_persistence_checkFetched("inoutdescriptions");
		return inoutdescriptions;
	}
	public  void _persistence_set_inoutdescriptions( String value) {
		_persistence_checkFetchedForSet("inoutdescriptions");
		_persistence_propertyChange("inoutdescriptions", this.inoutdescriptions, value);
		// Plain string column: fetch-group check, change event, then the field write.
		this.inoutdescriptions =  value;
	}
	 public  String _persistence_get_inoutreasons() {
		_persistence_checkFetched("inoutreasons");
		return inoutreasons;
	}
	public  void _persistence_set_inoutreasons( String value) {
		_persistence_checkFetchedForSet("inoutreasons");
		_persistence_propertyChange("inoutreasons", this.inoutreasons, value);
		this.inoutreasons =  value;
	}
	 public  String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}
	public  void _persistence_set_name( String value) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, value);
		this.name =  value;
	}
	 public  boolean _persistence_get_isdep() {
		_persistence_checkFetched("isdep");
		return isdep;
	}
	public  void _persistence_set_isdep( boolean value) {
		_persistence_checkFetchedForSet("isdep");
		// Both values are boxed to Boolean for the change event; flipping false to true reports
		// Boolean.FALSE then Boolean.TRUE.
		_persistence_propertyChange("isdep", Boolean.valueOf(this.isdep), Boolean.valueOf(value));
		this.isdep =  value;
	}
	 public  String _persistence_get_payment() {
		_persistence_checkFetched("payment");
		return payment;
	}
	public  void _persistence_set_payment( String value) {
		_persistence_checkFetchedForSet("payment");
		_persistence_propertyChange("payment", this.payment, value);
		this.payment =  value;
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_close_vh = null;
	protected void _persistence_initialize_close_vh() {
		if (_persistence_close_vh == null) {
			// Holder for the close link to CashDrawerCurrency, built from the current field on
			// first use.
			_persistence_close_vh = new ValueHolder(this.close);
			_persistence_close_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public  WeavedAttributeValueHolderInterface _persistence_get_close_vh() {
		_persistence_initialize_close_vh();
		if(_persistence_close_vh.isCoordinatedWithProperty() || _persistence_close_vh.isNewlyWeavedValueHolder()) {
			 CashDrawerCurrency closeValue = _persistence_get_close();
			 if (closeValue != _persistence_close_vh.getValue()){
			 	_persistence_set_close(closeValue);
			 }
		}
		return _persistence_close_vh;
	}
	public void _persistence_set_close_vh(WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_close_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			CashDrawerCurrency closeValue = _persistence_get_close();
			if (closeValue != valueHolder.getValue()){
				 _persistence_set_close((CashDrawerCurrency)valueHolder.getValue());
			}
		} else {
			// Cleared until the close record is resolved through the holder.
			this.close = null;
		}
	}
	public  CashDrawerCurrency _persistence_get_close() {
		_persistence_checkFetched("close");
		_persistence_initialize_close_vh();
		this.close =  (CashDrawerCurrency)_persistence_close_vh.getValue();
		return close;
	}
	public  void _persistence_set_close( CashDrawerCurrency value) {
		_persistence_checkFetchedForSet("close");
		_persistence_initialize_close_vh();
		// The holder supplies the true old close record for the event; field and holder are then
		// updated together.
		this.close = (CashDrawerCurrency)_persistence_close_vh.getValue();
		_persistence_propertyChange("close", this.close, value);
		this.close =  value;
		_persistence_close_vh.setValue(value);
	}
	 public  String _persistence_get_remarks() {
		_persistence_checkFetched("remarks");
		return remarks;
	}
	public  void _persistence_set_remarks( String value) {
		_persistence_checkFetchedForSet("remarks");
		_persistence_propertyChange("remarks", this.remarks, value);
		// Remarks is a plain column, so writing the field after the event completes the update.
		this.remarks =  value;
	}
}
