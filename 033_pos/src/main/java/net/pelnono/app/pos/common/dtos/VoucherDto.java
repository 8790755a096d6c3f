/*
 * Carries a voucher: a reference used as domain key, an amount, source text, advance and confirm
 * flags, and references to a customer, a cash slip, a currency, an owner and a list of deductions.
 * The four single references are read lazily from the detached entity on first access and then
 * cached, and a hidden flag per reference records that a lookup or an assignment has happened.
 * Customer and slip are kept two-sided by unlinking this voucher from the old target's vouchers
 * and linking it to the new one, while currency and owner are one-sided. The public deduction
 * methods never edit the list directly; they set or clear the voucher on each DeductionDto, while
 * the internal add and remove methods edit the list and fire events.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto


public class VoucherDto extends  BaseUUIDDto
	implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(VoucherDto.class);

// -------- members --------
	

	@DomainKey(rank = 0)
	private String reference;

	/**
	 * Formatted with grouping and exactly two decimals, e.g. 1234.5 appears as 1,234.50 and 0.5 as
	 * 0.50.
	 */
	@Properties(properties = { @Property(key ="decimalformat", value = "###,##0.00")}
		)
	private Double amount;

	/**
	 * Replaced in installLazyCollections by a list tied to the deductions' voucher.id, so after
	 * construction it is not a plain list.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private List<DeductionDto> deductions;

	@DomainReference
	@FilterDepth(depth=0)

	private McustomerDto customer;
	/**
	 * Set once a customer is assigned or a lookup has been tried, even if the lookup found null;
	 * from then on getCustomer returns the field without another lookup.
	 */
	@Hidden
	private boolean $$customerResolved;

	@DomainReference
	@FilterDepth(depth=0)

	private CashSlipDto slip;
	/**
	 * Same role as the customer flag, for the slip reference.
	 */
	@Hidden
	private boolean $$slipResolved;

	private String source;

	private boolean advance;

	@DomainReference
	@FilterDepth(depth=0)
	private CurrencyDto currency;
	/**
	 * Same role as the customer flag, for the currency reference.
	 */
	@Hidden
	private boolean $$currencyResolved;

	private boolean confirm;

	@DomainReference
	@FilterDepth(depth = 0)
	private OwnerDto owner;

	/**
	 * Same role as the other flags, for the owner reference.
	 */
	@Hidden
	private boolean $$ownerResolved;


	// -------- constructors --------
	@SuppressWarnings("unchecked")
	public VoucherDto() {
		installLazyCollections();
		

	}

	protected void installLazyCollections() {
		super.installLazyCollections();
		
		// The id is passed as a serializable supplier, so the list reads the current id whenever
		// it needs it instead of the value at construction, and the lambda can be serialized
		// together with this DTO.
		this.deductions = new OppositeContainmentDtoList<DeductionDto>(this.getMappingContext(), DeductionDto.class, this, "voucher.id", (Supplier<Object> & Serializable) ()->getId(), this);
	}

	/**
	 * Throws once disposed; used by the setters, the deduction methods and the reference getters,
	 * while the plain getters only log.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	public void dispose() {
		// A second call returns here and skips the base disposal.
		if(this.isDisposed()) {
			return;
		}

		super.dispose();
	}

// -------- getter/setter --------
	public String getReference() {
		if(this.isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return reference;
	}


	public void setReference(String reference) {
		checkDisposed();
		if (log.isDebugEnabled() && this.reference != reference) {
			log.debug("firePropertyChange(\"reference\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.reference, reference, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldreference = this.reference;
		this.reference = reference;
		firePropertyChange("reference", oldreference, reference);
	}

	
	public Double getAmount() {
		if(this.isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return amount;
	}


	public void setAmount(Double amount) {
		checkDisposed();
		if (log.isDebugEnabled() && this.amount != amount) {
			log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.amount, amount, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldamount = this.amount;
		this.amount = amount;
		firePropertyChange("amount", oldamount, amount);
	}

	
	/**
	 * Returns an unmodifiable view of the deductions.
	 * 
	 * @return an unmodifiableList of {@link DeductionDto}'s.
	 */

	public List<DeductionDto> getDeductions(){
		// The returned view cannot be modified, so the list is changed only through the add,
		// remove and set methods.
		checkDisposed();
		return Collections.unmodifiableList(internalGetDeductions());
	}
	
	/**
	 * Returns the internal list of deductions, creating it if necessary.
	 * 
	 * @return the internal list of {@link DeductionDto}'s
	 */
	public List<DeductionDto> internalGetDeductions(){
		// A null field is replaced by a plain ArrayList, so callers never see null, though that
		// list is not tied to voucher.id.
		if (this.deductions == null) {
			this.deductions = new ArrayList<DeductionDto>();
		}
		return this.deductions;
	}

	/**
	 * Adds the given {@link DeductionDto} <deductionDto> to this dto.
	 * This is done by setting <code>this</code> to the given DTO's property.
	 * 
	 * @param deductionDto 
	 */
	public void addToDeductions(DeductionDto deductionDto){
		checkDisposed();
		// Only the deduction's voucher property is set here; this method does not touch the list.
		deductionDto.setVoucher(this);
	}

	/**
	 * Removes the given {@link DeductionDto} <deductionDto> from this dto
	 * by clearing the given DTO's voucher property.
	 * 
	 * @param deductionDto 
	 */
	public void removeFromDeductions(DeductionDto deductionDto){
		checkDisposed();
		// Clears the deduction's voucher property; the list itself is not edited here.
		deductionDto.setVoucher(null);
	}

	public void internalAddToDeductions(DeductionDto deductionDto){
		// Outside mapping mode the add is recorded with an event; in mapping mode the method does
		// nothing, so the deduction is not added.
		if(!MappingContext.isMappingMode()) {
			List<DeductionDto> oldList = null;
							Object oldValue;
				// The old value is a snapshot, because passing the live list as both old and new
				// would give listeners the same object twice; an opposite list copies itself, and
				// any other list is copied into an ArrayList.
				if(this.internalGetDeductions() instanceof AbstractOppositeDtoList) {
						oldValue = ((AbstractOppositeDtoList)internalGetDeductions()).copy();
				} else {
					oldValue = new ArrayList<DeductionDto>(internalGetDeductions());
				}
				internalGetDeductions().add(deductionDto);
			if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"deductions\", {}, {}, {} ) to {} listeners",
			this.hashCode(),
			oldValue, this.internalGetDeductions(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The new value is the live list, not a copy.
			firePropertyChange("deductions", oldValue, this.internalGetDeductions());

		}
	}

	public void internalRemoveFromDeductions(DeductionDto deductionDto){
		if(!MappingContext.isMappingMode()) {
			List<DeductionDto> oldList = null;
							Object oldValue;
				if(this.internalGetDeductions() instanceof AbstractOppositeDtoList) {
						oldValue = ((AbstractOppositeDtoList)internalGetDeductions()).copy();
				} else {
					oldValue = new ArrayList<DeductionDto>(internalGetDeductions());
				}
				// Removing a deduction that is not in the list leaves the list unchanged, but the
				// call still reaches firePropertyChange.
				internalGetDeductions().remove(deductionDto);
			if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"deductions\", {}, {}, {} ) to {} listeners",
			this.hashCode(),
			oldValue, this.internalGetDeductions(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("deductions", oldValue, this.internalGetDeductions());

		} else {
			// In mapping mode the deduction is removed without any event.
			this.internalGetDeductions().remove(deductionDto);
		}
	}

	/**
	 * Sets the given List of {@link DeductionDto}'s to this dto.
	 * All current deductions are removed first, then each given one is added.
	 * 
	 * @param deductions 
	 */
	public void setDeductions(List<DeductionDto> deductions){
		checkDisposed();
			// Iterates over an array snapshot of the current deductions, so detaching each one
			// cannot disturb the loop even if the list changes meanwhile.
			for (DeductionDto dto : internalGetDeductions().toArray(new DeductionDto[this.deductions.size()])) {
				removeFromDeductions(dto);
			}
		// A null argument stops after the removal and leaves no deductions; e.g.
		// setDeductions(null) on a voucher with two deductions detaches both and attaches none.
		if(deductions == null) return; {
			for (DeductionDto dto : deductions) {
				addToDeductions(dto);
			}
		}
	}
	
	
	public McustomerDto getCustomer() {
		checkDisposed();
		
		// A resolved flag or a non-null field ends the method here, so an assigned customer is
		// never overwritten by a lookup.
		if((this.$$customerResolved) || (this.customer != null)) {
			return this.customer;
		}
		// A lookup needs a detached entity and a context that is not mapping toward an entity; the
		// flag is set before resolve, so a null or failing lookup is not retried.
		if(!this.$$customerResolved && (this.entityDetached != null) && (!this.getMappingContext().isToEntityMapping())) {
			this.$$customerResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), McustomerDto.class, "customer");
			this.customer = (McustomerDto) resolver.resolve();
		}
		return this.customer;
	}

	public void setCustomer(McustomerDto customer) {
	
		checkDisposed();
		// Clearing a customer that was never read first loads it, so the previous customer can
		// still be unlinked below.
		if(customer == null && !$$customerResolved) {
			getCustomer();
		}

		// Unlinks this voucher from the old customer before the field changes and links it to the
		// new one afterwards, keeping both sides in step.
		if(this.customer != null) {
			this.customer.internalRemoveFromVouchers(this);
		}
		
		internalSetCustomer(customer);
		if (this.customer != null) {
			this.customer.internalAddToVouchers(this);
		}
	
	}
	
	/**
	 * Assigns the field and marks it resolved without touching any customer's voucher list;
	 * setCustomer adds the two-sided linking around it.
	 */
	public void internalSetCustomer(McustomerDto customer){
		this.$$customerResolved = true;
		if (log.isDebugEnabled() && this.customer != customer) {
			log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.customer, customer, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		McustomerDto oldcustomer = this.customer;
		this.customer = customer;
		firePropertyChange("customer", oldcustomer, customer);
	}
	
	/**
	 * Tells a customer that was never read apart from one that resolved to null.
	 */
	public boolean is$$customerResolved(){
		return this.$$customerResolved;
	}
	

	public CashSlipDto getSlip() {
		checkDisposed();
		
		// Same lazy pattern as getCustomer, applied to the slip property.
		if((this.$$slipResolved) || (this.slip != null)) {
			return this.slip;
		}
		if(!this.$$slipResolved && (this.entityDetached != null) && (!this.getMappingContext().isToEntityMapping())) {
			this.$$slipResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), CashSlipDto.class, "slip");
			this.slip = (CashSlipDto) resolver.resolve();
		}
		return this.slip;
	}

	public void setSlip(CashSlipDto slip) {
	
		checkDisposed();
		// Same two-sided update as setCustomer, using the slip's vouchers.
		if(slip == null && !$$slipResolved) {
			getSlip();
		}

		if(this.slip != null) {
			this.slip.internalRemoveFromVouchers(this);
		}
		
		internalSetSlip(slip);
		if (this.slip != null) {
			this.slip.internalAddToVouchers(this);
		}
	
	}
	
	/**
	 * One-sided assignment that marks the slip resolved; setSlip wraps it with the linking.
	 */
	public void internalSetSlip(CashSlipDto slip){
		this.$$slipResolved = true;
		if (log.isDebugEnabled() && this.slip != slip) {
			log.debug("firePropertyChange(\"slip\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.slip, slip, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashSlipDto oldslip = this.slip;
		this.slip = slip;
		firePropertyChange("slip", oldslip, slip);
	}
	
	public boolean is$$slipResolved(){
		return this.$$slipResolved;
	}
	

	
	public String getSource() {
		if(this.isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return source;
	}


	public void setSource(String source) {
		checkDisposed();
		if (log.isDebugEnabled() && this.source != source) {
			log.debug("firePropertyChange(\"source\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.source, source, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldsource = this.source;
		this.source = source;
		firePropertyChange("source", oldsource, source);
	}

	
	public boolean getAdvance() {
		if(this.isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return advance;
	}


	public void setAdvance(boolean advance) {
		checkDisposed();
		if (log.isDebugEnabled() && this.advance != advance) {
			log.debug("firePropertyChange(\"advance\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.advance, advance, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed before the field changes so the event carries the old and new flags as objects.
		Boolean oldadvance = this.advance;
		this.advance = advance;
		firePropertyChange("advance", oldadvance, advance);
	}

	
	public CurrencyDto getCurrency() {
		checkDisposed();
		
		if((this.$$currencyResolved) || (this.currency != null)) {
			return this.currency;
		}
		if(!this.$$currencyResolved && (this.entityDetached != null) && (!this.getMappingContext().isToEntityMapping())) {
			this.$$currencyResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), CurrencyDto.class, "currency");
			this.currency = (CurrencyDto) resolver.resolve();
		}
		return this.currency;
	}

	public void setCurrency(CurrencyDto currency) {
	
		checkDisposed();
		// Currency is one-sided: the flag is set and the field replaced, with no earlier lookup
		// and no back-link.
		this.$$currencyResolved = true;
		if (log.isDebugEnabled() && this.currency != currency) {
			log.debug("firePropertyChange(\"currency\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.currency, currency, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CurrencyDto oldcurrency = this.currency;
		this.currency = currency;
		firePropertyChange("currency", oldcurrency, currency);
	
	}
	
	public boolean is$$currencyResolved(){
		return this.$$currencyResolved;
	}
	

	
	public boolean getConfirm() {
		if(this.isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
		return confirm;
	}


	public void setConfirm(boolean confirm) {
		checkDisposed();
		if (log.isDebugEnabled() && this.confirm != confirm) {
			log.debug("firePropertyChange(\"confirm\", {}, {}, {} ) to {} listeners",
					this.hashCode(), 
					this.confirm, confirm, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldconfirm = this.confirm;
		this.confirm = confirm;
		firePropertyChange("confirm", oldconfirm, confirm);
	}

	
		
	
	public OwnerDto getOwner() {
		checkDisposed();
		// Same lookup rules as the other references, written as one nested check: a present value
		// or a set flag skips the lookup.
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

	public void setOwner(OwnerDto owner) {
		checkDisposed();
		// Marks the owner resolved and fires the event, without a debug line or a back-link.
		$$ownerResolved = true;
		OwnerDto oldOwner = this.owner;
		this.owner = owner;
		firePropertyChange("owner", oldOwner, owner);
	}

	public boolean is$$ownerResolved() {
		return $$ownerResolved;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Forwards each received change event to the base class.
		Object _source = event.getSource();
	super.propertyChange(event);
	}

}
