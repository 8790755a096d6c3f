/*
 * Holds one claim as a bindable transfer object: plain values, four single references (customer,
 * slip, invoice, owner) loaded lazily from a detached entity, and two lists (targets, payments)
 * linked back to this claim. Most setters reject a disposed object, store the value and report the
 * old and new value through firePropertyChange. The customer, slip and invoice setters also ask
 * the old referenced object to drop this claim and the new one to add it. The list adders do not
 * touch the lists; they hand the link to the element's setClaim, and the internal list methods do
 * the actual add or remove.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * The claim entity
 * 
 */
@IsDto
public class ClaimDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * One logger shared by all instances; the setters build their debug message only when debug
	 * logging is on.
	 */
	private static Logger log = LoggerFactory.getLogger(ClaimDto.class);

	/**
	 * A null here can mean "not loaded yet" as long as $$customerResolved is false; only after the
	 * flag is true does null mean no customer.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private McustomerDto customer;

	/**
	 * Becomes true once the customer was looked up or set, so getCustomer stops trying to resolve
	 * it even when the result stayed null.
	 */
	@Hidden
	private boolean $$customerResolved;

	private String reference;

	private int type;

	@Valid
	private Date dateOfDocument;

	/**
	 * Display pattern with grouping and exactly two decimals, so 1234.5 is shown as 1,234.50; the
	 * same pattern is used for reduction and imediate.
	 */
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00")})
	private Double amount;

	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00")})
	private Double reduction;

	private String advance;

	private boolean payed;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashSlipDto slip;

	@Hidden
	private boolean $$slipResolved;

	/**
	 * Replaced in installLazyCollections by a list tied to the path "claim.id" of
	 * ClaimSelectionDto, so it is not null after construction.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<ClaimSelectionDto> targets;

	private long selector;

	private boolean atOnce;

	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00")})
	private Double imediate;

	private int status;

	private String altRef;

	@DomainReference
	@FilterDepth(depth = 0)
	private InvoiceheadDto invoice;

	@Hidden
	private boolean $$invoiceResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<ClaimPaymentDto> payments;

	private boolean delayd;

	@DomainReference
	@FilterDepth(depth = 0)
	private OwnerDto owner;

	@Hidden
	private boolean $$ownerResolved;



	/**
	 * Constructor
	 */
	public ClaimDto() {
		// Runs the list setup so targets and payments are usable right after construction.
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The id is passed as a supplier instead of a value, so the list obtains it through getId
		// when it calls the supplier and not at this moment; the intersection cast makes the
		// lambda Serializable along with this object.
		targets = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList<ClaimSelectionDto>(
				getMappingContext(), ClaimSelectionDto.class, "claim.id",
				(Supplier<Object> & java.io.Serializable) () -> getId(), this);

		// Same setup as targets, bound to ClaimPaymentDto elements through their "claim.id" path.
		payments = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList<ClaimPaymentDto>(
				getMappingContext(), ClaimPaymentDto.class, "claim.id",
				(Supplier<Object> & java.io.Serializable) () -> getId(), this);
	}

	/**
	 * Guard used by the setters, the reference getters and the list adders; a disposed object
	 * throws a RuntimeException naming itself.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new java.lang.RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second dispose returns here, so the base dispose runs only on the first call.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	/** 
	 * customer
	 * @return McustomerDto
	 */
	public McustomerDto getCustomer(){
		checkDisposed();
		if (!$$customerResolved && this.customer == null) {
			if (!$$customerResolved && this.entityDetached != null && 
				!getMappingContext().isToEntityMapping()) {
				// The flag is set before resolve(), so a null result is kept as the answer and the
				// lookup is not repeated on the next call.
				$$customerResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
					getMappingContext(),
					this.entityDetached, 
					this.getClass(), 
					McustomerDto.class, 
					"customer");
				this.customer =  (McustomerDto)resolver.resolve();
			}
		}
		return this.customer;
	}

	/** 
	 * customer
	 * @param customer
	 */
	public void setCustomer(McustomerDto customer) {
		checkDisposed();
		// check incoming null as this would resolve but may not resolve when
		// getCustomer() is not allowed to resolve (application)
		if(customer == null && !$$customerResolved) {
			// With a null argument and nothing loaded yet, the current customer is loaded first;
			// otherwise this.customer would still be null below and the old customer would keep
			// this claim in its list.
			getCustomer();
		}
		if(this.customer != null) {
			this.customer.internalRemoveFromClaims(this);
		}
		internalSetCustomer(customer);
		if(this.customer != null) {
			this.customer.internalAddToClaims(this);
		}
	}

	/** 
	 * customer internal
	 * @param customer
	 */
	public void internalSetCustomer(McustomerDto customer) {
		$$customerResolved = true;
		if(log.isDebugEnabled() && this.customer != customer) {
			log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", hashCode(), this.customer, customer, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		McustomerDto oldCustomer = this.customer;
		this.customer = customer;
		firePropertyChange("customer", oldCustomer, customer);
	}

	/**
	 * Lets callers tell an unloaded customer from a customer that is known to be null.
	 */
	public boolean is$$customerResolved() {
		return $$customerResolved;
	}

	/** 
	 * reference
	 * @return String
	 */
	public String getReference(){
		if(isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.reference;
	}

	/** 
	 * reference
	 * @param reference
	 */
	public void setReference(String reference) {
		checkDisposed();
		if(log.isDebugEnabled() && this.reference != reference) {
			log.debug("firePropertyChange(\"reference\", {}, {}, {} ) to {} listeners", hashCode(), this.reference, reference, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldReference = this.reference;
		this.reference = reference;
		firePropertyChange("reference", oldReference, reference);
	}

	/** 
	 * type
	 * @return Integer
	 */
	public int getType(){
		if(isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.type;
	}

	/** 
	 * type
	 * @param type
	 */
	public void setType(int type) {
		checkDisposed();
		if(log.isDebugEnabled() && this.type != type) {
			log.debug("firePropertyChange(\"type\", {}, {}, {} ) to {} listeners", hashCode(), this.type, type, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The primitive is boxed to Integer so it can be passed as the old value object; the same
		// boxing is done for the other primitive setters.
		Integer oldType = this.type;
		this.type = type;
		firePropertyChange("type", oldType, type);
	}

	/** 
	 * dateOfDocument
	 * @return Date
	 */
	public Date getDateOfDocument(){
		if(isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.dateOfDocument;
	}

	/** 
	 * dateOfDocument
	 * @param dateOfDocument
	 */
	public void setDateOfDocument(Date dateOfDocument) {
		checkDisposed();
		if(log.isDebugEnabled() && this.dateOfDocument != dateOfDocument) {
			log.debug("firePropertyChange(\"dateOfDocument\", {}, {}, {} ) to {} listeners", hashCode(), this.dateOfDocument, dateOfDocument, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldDateOfDocument = this.dateOfDocument;
		this.dateOfDocument = dateOfDocument;
		firePropertyChange("dateOfDocument", oldDateOfDocument, dateOfDocument);
	}

	/** 
	 * amount
	 * @return Double
	 */
	public Double getAmount(){
		if(isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.amount;
	}

	/** 
	 * amount
	 * @param amount
	 */
	public void setAmount(Double amount) {
		checkDisposed();
		if(log.isDebugEnabled() && this.amount != amount) {
			log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", hashCode(), this.amount, amount, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldAmount = this.amount;
		this.amount = amount;
		firePropertyChange("amount", oldAmount, amount);
	}

	/** 
	 * reduction
	 * @return Double
	 */
	public Double getReduction(){
		if(isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.reduction;
	}

	/** 
	 * reduction
	 * @param reduction
	 */
	public void setReduction(Double reduction) {
		checkDisposed();
		if(log.isDebugEnabled() && this.reduction != reduction) {
			log.debug("firePropertyChange(\"reduction\", {}, {}, {} ) to {} listeners", hashCode(), this.reduction, reduction, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldReduction = this.reduction;
		this.reduction = reduction;
		firePropertyChange("reduction", oldReduction, reduction);
	}

	/** 
	 * advance
	 * @return String
	 */
	public String getAdvance(){
		if(isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.advance;
	}

	/** 
	 * advance
	 * @param advance
	 */
	public void setAdvance(String advance) {
		checkDisposed();
		if(log.isDebugEnabled() && this.advance != advance) {
			log.debug("firePropertyChange(\"advance\", {}, {}, {} ) to {} listeners", hashCode(), this.advance, advance, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldAdvance = this.advance;
		this.advance = advance;
		firePropertyChange("advance", oldAdvance, advance);
	}

	/** 
	 * payed
	 * @return Boolean
	 */
	public boolean getPayed(){
		if(isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.payed;
	}

	/** 
	 * payed
	 * @param payed
	 */
	public void setPayed(boolean payed) {
		checkDisposed();
		if(log.isDebugEnabled() && this.payed != payed) {
			log.debug("firePropertyChange(\"payed\", {}, {}, {} ) to {} listeners", hashCode(), this.payed, payed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldPayed = this.payed;
		this.payed = payed;
		firePropertyChange("payed", oldPayed, payed);
	}

	/** 
	 * slip
	 * @return CashSlipDto
	 */
	public CashSlipDto getSlip(){
		checkDisposed();
		if (!$$slipResolved && this.slip == null) {
			if (!$$slipResolved && this.entityDetached != null && 
				!getMappingContext().isToEntityMapping()) {
				$$slipResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
					getMappingContext(),
					this.entityDetached, 
					this.getClass(), 
					CashSlipDto.class, 
					"slip");
				this.slip =  (CashSlipDto)resolver.resolve();
			}
		}
		return this.slip;
	}

	/** 
	 * slip
	 * @param slip
	 */
	public void setSlip(CashSlipDto slip) {
		checkDisposed();
		// check incoming null as this would resolve but may not resolve when
		// getSlip() is not allowed to resolve (application)
		if(slip == null && !$$slipResolved) {
			getSlip();
		}
		if(this.slip != null) {
			this.slip.internalRemoveFromBills(this);
		}
		internalSetSlip(slip);
		if(this.slip != null) {
			this.slip.internalAddToBills(this);
		}
	}

	/** 
	 * slip internal
	 * @param slip
	 */
	public void internalSetSlip(CashSlipDto slip) {
		// Marks the slip as settled so getSlip will not resolve it again.
		$$slipResolved = true;
		if(log.isDebugEnabled() && this.slip != slip) {
			log.debug("firePropertyChange(\"slip\", {}, {}, {} ) to {} listeners", hashCode(), this.slip, slip, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashSlipDto oldSlip = this.slip;
		this.slip = slip;
		firePropertyChange("slip", oldSlip, slip);
	}

	public boolean is$$slipResolved() {
		return $$slipResolved;
	}

	/** 
	 * targets
	 * @return List<ClaimSelectionDto>
	 */
	public List<ClaimSelectionDto> getTargets(){
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetTargets());
	}

	/** 
	 * targets internal getter
	 * @return List<ClaimSelectionDto>
	 */
	public List<ClaimSelectionDto> internalGetTargets(){
		if (this.targets == null) {
			this.targets = new java.util.ArrayList<ClaimSelectionDto>();
		}
		return this.targets;
	}

	/** 
	 * targets adder
	 * @param claimSelectionDto
	 */
	public void addToTargets(ClaimSelectionDto claimSelectionDto){
		checkDisposed();
		claimSelectionDto.setClaim(this);
	}

	/** 
	 * targets remover
	 * @param claimSelectionDto
	 */
	public void removeFromTargets(ClaimSelectionDto claimSelectionDto){
		// Unlinks by giving the element a null claim; the list itself is not changed in this
		// method.
		checkDisposed();
		claimSelectionDto.setClaim(null);
	}

	/** 
	 * targets adder internal
	 * @param claimSelectionDto
	 */
	public void internalAddToTargets(ClaimSelectionDto claimSelectionDto){
		if(!MappingContext.isMappingMode()){
			List<ClaimSelectionDto> oldList = null;
			// A list of the opposite kind is copied with its own copy method, any other list
			// through a new ArrayList.
			if(internalGetTargets() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList){
				oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<ClaimSelectionDto>) internalGetTargets()).copy();
			} else {
				oldList = new java.util.ArrayList<ClaimSelectionDto>(internalGetTargets());
			}
			internalGetTargets().add(claimSelectionDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"targets\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetTargets(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("targets", oldList, internalGetTargets());
		}
	}

	/** 
	 * targets remover internal
	 * @param claimSelectionDto
	 */
	public void internalRemoveFromTargets(ClaimSelectionDto claimSelectionDto){
		// Outside mapping mode, removes with a before-and-after event; in mapping mode the element
		// is still removed, but silently.
		if(!MappingContext.isMappingMode()){
			List<ClaimSelectionDto> oldList = null;
			if(internalGetTargets() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList){
				oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<ClaimSelectionDto>) internalGetTargets()).copy();
			} else {
				oldList = new java.util.ArrayList<ClaimSelectionDto>(internalGetTargets());
			}
			internalGetTargets().remove(claimSelectionDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"targets\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetTargets(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("targets", oldList, internalGetTargets());
		} else {
			internalGetTargets().remove(claimSelectionDto);
		}
	}

	/**
	 * Replaces all targets: existing ones are unlinked first, then each element of the argument is
	 * linked; with a null argument the method only unlinks. For two old targets and a list of
	 * three, this gives two setClaim(null) calls followed by three setClaim(this) calls.
	 */
	public void setTargets(final List<ClaimSelectionDto> targets) {
		checkDisposed();
		// internalGetTargets runs before the array size is read, so this.targets is not null
		// there; looping over an array copy keeps the loop valid if unlinking changes the list.
		for(ClaimSelectionDto dto : internalGetTargets().toArray(new ClaimSelectionDto[this.targets.size()])) {
			removeFromTargets(dto);
		}
		if(targets == null) {
			return;
		}
		for(ClaimSelectionDto dto : targets) {
			addToTargets(dto);
		}
	}

	/** 
	 * selector
	 * @return Long
	 */
		public long getSelector(){
		if(isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.selector;
	}

	/** 
	 * selector
	 * @param selector
	 */
	public void setSelector(long selector) {
		checkDisposed();
		if(log.isDebugEnabled() && this.selector != selector) {
			log.debug("firePropertyChange(\"selector\", {}, {}, {} ) to {} listeners", hashCode(), this.selector, selector, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed to Long so the event carries objects for old and new selector.
		Long oldSelector = this.selector;
		this.selector = selector;
		firePropertyChange("selector", oldSelector, selector);
	}

	/** 
	 * atOnce
	 * @return Boolean
	 */
	public boolean getAtOnce(){
		if(isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.atOnce;
	}

	/** 
	 * atOnce
	 * @param atOnce
	 */
	public void setAtOnce(boolean atOnce) {
		checkDisposed();
		if(log.isDebugEnabled() && this.atOnce != atOnce) {
			log.debug("firePropertyChange(\"atOnce\", {}, {}, {} ) to {} listeners", hashCode(), this.atOnce, atOnce, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldAtOnce = this.atOnce;
		this.atOnce = atOnce;
		firePropertyChange("atOnce", oldAtOnce, atOnce);
	}

	/** 
	 * imediate
	 * @return Double
	 */
	public Double getImediate(){
		if(isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.imediate;
	}

	/** 
	 * imediate
	 * @param imediate
	 */
	public void setImediate(Double imediate) {
		checkDisposed();
		if(log.isDebugEnabled() && this.imediate != imediate) {
			log.debug("firePropertyChange(\"imediate\", {}, {}, {} ) to {} listeners", hashCode(), this.imediate, imediate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldImediate = this.imediate;
		this.imediate = imediate;
		firePropertyChange("imediate", oldImediate, imediate);
	}

	/** 
	 * status
	 * @return Integer
	 */
	public int getStatus(){
		if(isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.status;
	}

	/** 
	 * status
	 * @param status
	 */
	public void setStatus(int status) {
		checkDisposed();
		if(log.isDebugEnabled() && this.status != status) {
			log.debug("firePropertyChange(\"status\", {}, {}, {} ) to {} listeners", hashCode(), this.status, status, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldStatus = this.status;
		this.status = status;
		firePropertyChange("status", oldStatus, status);
	}

	/** 
	 * altRef
	 * @return String
	 */
	public String getAltRef(){
		if(isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.altRef;
	}

	/** 
	 * altRef
	 * @param altRef
	 */
	public void setAltRef(String altRef) {
		checkDisposed();
		if(log.isDebugEnabled() && this.altRef != altRef) {
			log.debug("firePropertyChange(\"altRef\", {}, {}, {} ) to {} listeners", hashCode(), this.altRef, altRef, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldAltRef = this.altRef;
		this.altRef = altRef;
		firePropertyChange("altRef", oldAltRef, altRef);
	}

	/** 
	 * invoice
	 * @return InvoiceheadDto
	 */
	public InvoiceheadDto getInvoice(){
		checkDisposed();
		if (!$$invoiceResolved && this.invoice == null) {
			if (!$$invoiceResolved && this.entityDetached != null && 
				!getMappingContext().isToEntityMapping()) {
				$$invoiceResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
					getMappingContext(),
					this.entityDetached, 
					this.getClass(), 
					InvoiceheadDto.class, 
					"invoice");
				this.invoice =  (InvoiceheadDto)resolver.resolve();
			}
		}
		return this.invoice;
	}

	/** 
	 * invoice
	 * @param invoice
	 */
	public void setInvoice(InvoiceheadDto invoice) {
		checkDisposed();
		// check incoming null as this would resolve but may not resolve when
		// getInvoice() is not allowed to resolve (application)
		if(invoice == null && !$$invoiceResolved) {
			getInvoice();
		}
		if(this.invoice != null) {
			this.invoice.internalRemoveFromClaims(this);
		}
		internalSetInvoice(invoice);
		if(this.invoice != null) {
			this.invoice.internalAddToClaims(this);
		}
	}

	/** 
	 * invoice internal
	 * @param invoice
	 */
	public void internalSetInvoice(InvoiceheadDto invoice) {
		// Marks the invoice as settled so getInvoice will not replace a deliberately set value by
		// a lookup.
		$$invoiceResolved = true;
		if(log.isDebugEnabled() && this.invoice != invoice) {
			log.debug("firePropertyChange(\"invoice\", {}, {}, {} ) to {} listeners", hashCode(), this.invoice, invoice, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		InvoiceheadDto oldInvoice = this.invoice;
		this.invoice = invoice;
		firePropertyChange("invoice", oldInvoice, invoice);
	}

	public boolean is$$invoiceResolved() {
		return $$invoiceResolved;
	}

	/** 
	 * payments
	 * @return List<ClaimPaymentDto>
	 */
	public List<ClaimPaymentDto> getPayments(){
		// Read-only view of the payments; changes go through addToPayments, removeFromPayments or
		// setPayments.
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetPayments());
	}

	/** 
	 * payments internal getter
	 * @return List<ClaimPaymentDto>
	 */
	public List<ClaimPaymentDto> internalGetPayments(){
		if (this.payments == null) {
			this.payments = new java.util.ArrayList<ClaimPaymentDto>();
		}
		return this.payments;
	}

	/** 
	 * payments adder
	 * @param claimPaymentDto
	 */
	public void addToPayments(ClaimPaymentDto claimPaymentDto){
		// Links the payment by giving it this claim through its setClaim; the list is not touched
		// here.
		checkDisposed();
		claimPaymentDto.setClaim(this);
	}

	/** 
	 * payments remover
	 * @param claimPaymentDto
	 */
	public void removeFromPayments(ClaimPaymentDto claimPaymentDto){
		// Unlinks the payment by setting its claim to null.
		checkDisposed();
		claimPaymentDto.setClaim(null);
	}

	/** 
	 * payments adder internal
	 * @param claimPaymentDto
	 */
	public void internalAddToPayments(ClaimPaymentDto claimPaymentDto){
		if(!MappingContext.isMappingMode()){
			List<ClaimPaymentDto> oldList = null;
			if(internalGetPayments() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList){
				oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<ClaimPaymentDto>) internalGetPayments()).copy();
			} else {
				oldList = new java.util.ArrayList<ClaimPaymentDto>(internalGetPayments());
			}
			internalGetPayments().add(claimPaymentDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"payments\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetPayments(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("payments", oldList, internalGetPayments());
		}
	}

	/** 
	 * payments remover internal
	 * @param claimPaymentDto
	 */
	public void internalRemoveFromPayments(ClaimPaymentDto claimPaymentDto){
		if(!MappingContext.isMappingMode()){
			List<ClaimPaymentDto> oldList = null;
			if(internalGetPayments() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList){
				oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<ClaimPaymentDto>) internalGetPayments()).copy();
			} else {
				oldList = new java.util.ArrayList<ClaimPaymentDto>(internalGetPayments());
			}
			internalGetPayments().remove(claimPaymentDto);
			if(log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"payments\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetPayments(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("payments", oldList, internalGetPayments());
		} else {
			internalGetPayments().remove(claimPaymentDto);
		}
	}

	/**
	 * Unlinks every current payment, then links each given one; a null argument leaves the claim
	 * without payments.
	 */
	public void setPayments(final List<ClaimPaymentDto> payments) {
		checkDisposed();
		// The internal getter runs first, so this.payments is not null when its size is read; the
		// array copy keeps the loop valid while payments are unlinked.
		for(ClaimPaymentDto dto : internalGetPayments().toArray(new ClaimPaymentDto[this.payments.size()])) {
			removeFromPayments(dto);
		}
		if(payments == null) {
			return;
		}
		for(ClaimPaymentDto dto : payments) {
			addToPayments(dto);
		}
	}

	/**
	 * Returns the value without a disposed check or debug log.
	 */
	public boolean getDelayd() {
		return delayd;
	}

	/**
	 * Rejects a disposed object and fires "delayd" with boxed old and new values, without the
	 * debug line the other setters write.
	 */
	public void setDelayd(boolean delayd) {
		checkDisposed();
		Boolean oldDelayd = this.delayd;
		this.delayd = delayd;
		firePropertyChange("delayd", oldDelayd, delayd);
	}

	/**
	 * Same lazy rule as the other references: resolves "owner" once from the detached entity when
	 * it is present and the context is not mapping towards the entity.
	 */
	public OwnerDto getOwner() {
		checkDisposed();
		if (!$$ownerResolved && owner == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$ownerResolved = true;
				owner = (OwnerDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						OwnerDto.class,
						"owner").resolve();
			}
		}
		return this.owner;
	}

	/**
	 * Unlike customer, slip and invoice, only this side is set: no back-link on the owner and no
	 * loading of the old value before clearing; the flag is set so getOwner keeps the given value.
	 */
	public void setOwner(OwnerDto owner) {
		checkDisposed();
		$$ownerResolved = true;
		OwnerDto oldOwner = this.owner;
		this.owner = owner;
		firePropertyChange("owner", oldOwner, owner);
	}

	/**
	 * Tells callers whether a null owner is final or simply not loaded yet.
	 */
	public boolean is$$ownerResolved() {
		return $$ownerResolved;
	}

	/** 
	 * listen to property changes
	 * @param event
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
