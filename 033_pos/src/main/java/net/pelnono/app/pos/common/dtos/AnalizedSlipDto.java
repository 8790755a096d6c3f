/*
 * Holds one analysed cash slip as a property-change-aware transfer object: three lazily resolved
 * single references (slip analysis, cash slip, cashier), a set of payment and view figures, and a
 * contained list of claim payments. Each reference setter first resolves a pending lazy value,
 * removes this object from the old target's back list, stores the new value through the matching
 * internal setter, then adds it to the new target's back list, so both sides stay in step. Every
 * setter checks disposal, logs at debug level when the value differs and fires a property change
 * carrying the old and new value. The claims list is never edited directly by the public add and
 * remove methods; they only reassign the claim's slip reference.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Also acts as a PropertyChangeListener; events it receives are handed to the base class in
 * propertyChange at the end.
 */
@IsDto
@SuppressWarnings("all")
public class AnalizedSlipDto extends  BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Shared by all instances; used only for the debug traces of property changes and for noting
	 * reads of a disposed object.
	 */
	private static Logger log = LoggerFactory.getLogger(AnalizedSlipDto.class);


	/**
	 * Starts null and is filled either by getSlipAnalysis resolving it from the detached entity or
	 * by a setter storing a value.
	 */
	@DomainReference
	@FilterDepth(depth = 0) 
	private SlipAnalysisDto slipAnalysis;

	/**
	 * Turns true once a lookup was attempted or a value was set, so a null result is kept as the
	 * answer and not looked up again on every read.
	 */
	@Hidden	
	private boolean $$slipAnalysisResolved = false;


	/**
	 * Resolved lazily in the same way as slipAnalysis, guarded by $$slipResolved below.
	 */
	@DomainReference
	@FilterDepth(depth = 0) 
	private CashSlipDto slip;

	@Hidden	
	private boolean $$slipResolved = false;


	/**
	 * Resolved lazily in the same way as slipAnalysis, guarded by $$cashierResolved below.
	 */
	@DomainReference
	@FilterDepth(depth = 0) 
	private CashierDto cashier;

	@Hidden	
	private boolean $$cashierResolved = false;


	/**
	 * Plain payment figures with no resolution logic; as primitives they read 0.0 until set.
	 */
	private double amount;
	private double cash;
	private double terminal;
	private double voucher;
	private double returned;
	private double forward;
	private double charge;
	private double deliver;


	private String partialSlip;
	private String reference;
	/**
	 * Applies to the vwBusinessDay field declared below; the blank line does not detach the
	 * annotation.
	 */
	@Valid

	private Date vwBusinessDay;
	/**
	 * The vw fields are plain stored values like the payment figures; none of them is resolved
	 * from an entity.
	 */
	private String vwRegister;
	private String vwDrawer;
	private String vwCashier;
	private String vwTimestamp;
	private String vwSerial;
	private long vwAccount;
	private String vwCustomer;
	private double vwAmount;
	private double vwTotal;
	private double total;
	private int num;
	private String ordering;

	/**
	 * Replaced in the constructor by an opposite containment list; internalGetClaims still guards
	 * against null before use.
	 */
	@DomainReference
	@FilterDepth(depth = 0) 
	private List<ClaimPaymentDto> claims;

	/**
	 * The base constructor runs first, then installLazyCollections swaps in the claims list bound
	 * to this object.
	 */
	public AnalizedSlipDto() {
		super();	
		installLazyCollections();
	}

	
	
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The list gets the mapping context, the element class, this object as owner, the
		// "slip.id" path and a lambda; the lambda calls getId() each time it is invoked, so it
		// yields the id current at that moment rather than at construction, and the Serializable
		// cast lets it be serialized along with the DTO.
		this.claims =  new OppositeContainmentDtoList<net.pelnono.app.pos.common.dtos.ClaimPaymentDto>(getMappingContext(), net.pelnono.app.pos.common.dtos.ClaimPaymentDto.class, this, "slip.id", (Serializable & Supplier<Object>) () -> getId(), this);
	}

	/**
	 * Guard used by setters and reference getters; it throws rather than letting a disposed object
	 * change or resolve further.
	 */
	private void checkDisposed(){
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * A second call finds the object already disposed and returns without calling the base dispose
	 * again.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}


	

	/**
	 * A resolved flag or a non-null value ends the call at once. Otherwise resolution only runs
	 * when a detached entity is present and the context is not mapping toward an entity. With no
	 * detached entity the flag stays false, so a later call after one is set can still resolve.
	 * Example: first call with a detached entity whose analysis is null sets the flag and returns
	 * null; every later call returns null without a lookup.
	 */
	public SlipAnalysisDto getSlipAnalysis() {
		checkDisposed();
		if($$slipAnalysisResolved || slipAnalysis != null){
			return slipAnalysis;
		}

		// while mapping to an entity, lazy single refs are not resolved
		if (!$$slipAnalysisResolved && this.entityDetached != null && ! getMappingContext().isToEntityMapping()) {
			// The flag is set before resolving, so even a null result counts as resolved.
			$$slipAnalysisResolved = true;

			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, getClass(), SlipAnalysisDto.class, "slipAnalysis");
			slipAnalysis = (SlipAnalysisDto) resolver.resolve();

		}
		return slipAnalysis;
	}
	

	/**
	 * The order matters: resolve the old value, detach from it, store the new one, then attach to
	 * it.
	 */
	public void setSlipAnalysis(SlipAnalysisDto slipAnalysis) {
		checkDisposed();

		// resolve lazy reference on demand and on non mapping to entity mapping
		if (slipAnalysis == null && !$$slipAnalysisResolved) {
			getSlipAnalysis();
		}

		if (this.slipAnalysis != null) {
			// Must run before the new value is stored, since afterwards the old reference is gone.
			this.slipAnalysis.internalRemoveFromSlips(this);
		}
		internalSetSlipAnalysis(slipAnalysis);
		if (this.slipAnalysis != null) {
			this.slipAnalysis.internalAddToSlips(this);
		}
	}

	
	/**
	 * Stores the value and fires the change without touching the other side's list, for callers
	 * that already keep that side in step; it also marks the reference resolved so a later read
	 * does not overwrite it by resolving.
	 */
	public void internalSetSlipAnalysis(SlipAnalysisDto slipAnalysis) {
		this.$$slipAnalysisResolved = true;
		if (log.isDebugEnabled()&& this.slipAnalysis !=  slipAnalysis ) {
			log.debug("firePropertyChange(\"slipAnalysis\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.slipAnalysis, slipAnalysis, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		SlipAnalysisDto oldSlipAnalysis = this.slipAnalysis;
		this.slipAnalysis = slipAnalysis;
		firePropertyChange("slipAnalysis", oldSlipAnalysis, slipAnalysis );
	}
		
	public boolean is$$slipAnalysisResolved() {
		return this.$$slipAnalysisResolved;
	}


	

	/**
	 * Same resolve-once rule as getSlipAnalysis, applied to the "slip" reference of type
	 * CashSlipDto.
	 */
	public CashSlipDto getSlip() {
		checkDisposed();
		if($$slipResolved || slip != null){
			return slip;
		}

		// while mapping to an entity, lazy single refs are not resolved
		if (!$$slipResolved && this.entityDetached != null && ! getMappingContext().isToEntityMapping()) {
			$$slipResolved = true;

			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, getClass(), CashSlipDto.class, "slip");
			slip = (CashSlipDto) resolver.resolve();

		}
		return slip;
	}
	

	/**
	 * Same sequence as setSlipAnalysis; the cash slip's back list is updated through its
	 * internalRemoveFromSlips and internalAddToSlips.
	 */
	public void setSlip(CashSlipDto slip) {
		checkDisposed();

		// resolve lazy reference on demand and on non mapping to entity mapping
		if (slip == null && !$$slipResolved) {
			getSlip();
		}

		if (this.slip != null) {
			this.slip.internalRemoveFromSlips(this);
		}
		internalSetSlip(slip);
		if (this.slip != null) {
			this.slip.internalAddToSlips(this);
		}
	}

	
	/**
	 * Counterpart of internalSetSlipAnalysis for the cash slip; marks it resolved and fires "slip"
	 * without changing the cash slip's list.
	 */
	public void internalSetSlip(CashSlipDto slip) {
		this.$$slipResolved = true;
		if (log.isDebugEnabled()&& this.slip !=  slip ) {
			log.debug("firePropertyChange(\"slip\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.slip, slip, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		CashSlipDto oldSlip = this.slip;
		this.slip = slip;
		firePropertyChange("slip", oldSlip, slip );
	}
		
	public boolean is$$slipResolved() {
		return this.$$slipResolved;
	}


	

	/**
	 * Same resolve-once rule as getSlipAnalysis, applied to the "cashier" reference.
	 */
	public CashierDto getCashier() {
		checkDisposed();
		if($$cashierResolved || cashier != null){
			return cashier;
		}

		// while mapping to an entity, lazy single refs are not resolved
		if (!$$cashierResolved && this.entityDetached != null && ! getMappingContext().isToEntityMapping()) {
			$$cashierResolved = true;

			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, getClass(), CashierDto.class, "cashier");
			cashier = (CashierDto) resolver.resolve();

		}
		return cashier;
	}
	

	/**
	 * Same sequence as setSlipAnalysis, but the cashier's back list is its analysed slips, reached
	 * through internalRemoveFromAnalizedSlips and internalAddToAnalizedSlips.
	 */
	public void setCashier(CashierDto cashier) {
		checkDisposed();

		// resolve lazy reference on demand and on non mapping to entity mapping
		if (cashier == null && !$$cashierResolved) {
			getCashier();
		}

		if (this.cashier != null) {
			this.cashier.internalRemoveFromAnalizedSlips(this);
		}
		internalSetCashier(cashier);
		if (this.cashier != null) {
			this.cashier.internalAddToAnalizedSlips(this);
		}
	}

	
	/**
	 * Marks the cashier resolved and fires "cashier" without changing the cashier's list.
	 */
	public void internalSetCashier(CashierDto cashier) {
		this.$$cashierResolved = true;
		if (log.isDebugEnabled()&& this.cashier !=  cashier ) {
			log.debug("firePropertyChange(\"cashier\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.cashier, cashier, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		CashierDto oldCashier = this.cashier;
		this.cashier = cashier;
		firePropertyChange("cashier", oldCashier, cashier );
	}
		
	public boolean is$$cashierResolved() {
		return this.$$cashierResolved;
	}

	/**
	 * Unlike the setters, the plain getters do not throw on a disposed object; they only log at
	 * debug level and still return the stored value.
	 */
	public double getAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.amount;
	}

	/**
	 * The debug check compares the primitives, so a log line appears only when the value really
	 * changes; the event itself is fired in every case.
	 */
	public void setAmount(double amount) {
		checkDisposed();
			if (log.isDebugEnabled() && (this.amount !=  amount )) {
			log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), Double.valueOf(this.amount), Double.valueOf(amount), propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// Boxing the old value keeps it before the field is overwritten; for example setting 12.5
		// over the default fires "amount" with 0.0 and 12.5.
		Double oldValue = this.amount;
		this.amount = amount;
		firePropertyChange("amount", oldValue, amount );
	}
	public double getCash() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.cash;
	}

	public void setCash(double cash) {
		checkDisposed();
			if (log.isDebugEnabled() && (this.cash !=  cash )) {
			log.debug("firePropertyChange(\"cash\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), Double.valueOf(this.cash), Double.valueOf(cash), propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Double oldValue = this.cash;
		this.cash = cash;
		firePropertyChange("cash", oldValue, cash );
	}
	public double getTerminal() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.terminal;
	}

	public void setTerminal(double terminal) {
		checkDisposed();
			if (log.isDebugEnabled() && (this.terminal !=  terminal )) {
			log.debug("firePropertyChange(\"terminal\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), Double.valueOf(this.terminal), Double.valueOf(terminal), propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Double oldValue = this.terminal;
		this.terminal = terminal;
		firePropertyChange("terminal", oldValue, terminal );
	}
	public double getVoucher() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.voucher;
	}

	public void setVoucher(double voucher) {
		checkDisposed();
			if (log.isDebugEnabled() && (this.voucher !=  voucher )) {
			log.debug("firePropertyChange(\"voucher\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), Double.valueOf(this.voucher), Double.valueOf(voucher), propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Double oldValue = this.voucher;
		this.voucher = voucher;
		firePropertyChange("voucher", oldValue, voucher );
	}
	public double getReturned() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.returned;
	}

	public void setReturned(double returned) {
		checkDisposed();
			if (log.isDebugEnabled() && (this.returned !=  returned )) {
			log.debug("firePropertyChange(\"returned\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), Double.valueOf(this.returned), Double.valueOf(returned), propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Double oldValue = this.returned;
		this.returned = returned;
		firePropertyChange("returned", oldValue, returned );
	}
	public double getForward() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.forward;
	}

	public void setForward(double forward) {
		checkDisposed();
			if (log.isDebugEnabled() && (this.forward !=  forward )) {
			log.debug("firePropertyChange(\"forward\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), Double.valueOf(this.forward), Double.valueOf(forward), propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Double oldValue = this.forward;
		this.forward = forward;
		firePropertyChange("forward", oldValue, forward );
	}
	public double getCharge() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.charge;
	}

	public void setCharge(double charge) {
		checkDisposed();
			if (log.isDebugEnabled() && (this.charge !=  charge )) {
			log.debug("firePropertyChange(\"charge\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), Double.valueOf(this.charge), Double.valueOf(charge), propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Double oldValue = this.charge;
		this.charge = charge;
		firePropertyChange("charge", oldValue, charge );
	}
	public double getDeliver() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.deliver;
	}

	public void setDeliver(double deliver) {
		checkDisposed();
			if (log.isDebugEnabled() && (this.deliver !=  deliver )) {
			log.debug("firePropertyChange(\"deliver\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), Double.valueOf(this.deliver), Double.valueOf(deliver), propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Double oldValue = this.deliver;
		this.deliver = deliver;
		firePropertyChange("deliver", oldValue, deliver );
	}
	public String getPartialSlip() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.partialSlip;
	}

	/**
	 * The debug check compares String references, so an equal but distinct String instance still
	 * produces a log line.
	 */
	public void setPartialSlip(String partialSlip) {
		checkDisposed();
		if (log.isDebugEnabled()&& (this.partialSlip != partialSlip)) {
			log.debug("firePropertyChange(\"partialSlip\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.partialSlip, partialSlip, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldPartialSlip = this.partialSlip;
		this.partialSlip = partialSlip;
		firePropertyChange("partialSlip", oldPartialSlip, partialSlip );
	}

	public String getReference() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.reference;
	}

	public void setReference(String reference) {
		checkDisposed();
		if (log.isDebugEnabled()&& (this.reference != reference)) {
			log.debug("firePropertyChange(\"reference\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.reference, reference, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldReference = this.reference;
		this.reference = reference;
		firePropertyChange("reference", oldReference, reference );
	}
	/**
	 * Returns the stored Date object itself, so a caller changing it in place alters this DTO
	 * without any property change being fired.
	 */
	public Date getVwBusinessDay() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.vwBusinessDay;
	}

	public void setVwBusinessDay(Date vwBusinessDay) {
		checkDisposed();
		if (log.isDebugEnabled()&& (this.vwBusinessDay != vwBusinessDay)) {
			log.debug("firePropertyChange(\"vwBusinessDay\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.vwBusinessDay, vwBusinessDay, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldVwBusinessDay = this.vwBusinessDay;
		this.vwBusinessDay = vwBusinessDay;
		firePropertyChange("vwBusinessDay", oldVwBusinessDay, vwBusinessDay );
	}
	public String getVwRegister() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.vwRegister;
	}

	public void setVwRegister(String vwRegister) {
		checkDisposed();
		if (log.isDebugEnabled()&& (this.vwRegister != vwRegister)) {
			log.debug("firePropertyChange(\"vwRegister\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.vwRegister, vwRegister, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldVwRegister = this.vwRegister;
		this.vwRegister = vwRegister;
		firePropertyChange("vwRegister", oldVwRegister, vwRegister );
	}
	public String getVwDrawer() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.vwDrawer;
	}

	public void setVwDrawer(String vwDrawer) {
		checkDisposed();
		if (log.isDebugEnabled()&& (this.vwDrawer != vwDrawer)) {
			log.debug("firePropertyChange(\"vwDrawer\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.vwDrawer, vwDrawer, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldVwDrawer = this.vwDrawer;
		this.vwDrawer = vwDrawer;
		firePropertyChange("vwDrawer", oldVwDrawer, vwDrawer );
	}
	public String getVwCashier() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.vwCashier;
	}

	public void setVwCashier(String vwCashier) {
		checkDisposed();
		if (log.isDebugEnabled()&& (this.vwCashier != vwCashier)) {
			log.debug("firePropertyChange(\"vwCashier\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.vwCashier, vwCashier, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldVwCashier = this.vwCashier;
		this.vwCashier = vwCashier;
		firePropertyChange("vwCashier", oldVwCashier, vwCashier );
	}
	public String getVwTimestamp() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.vwTimestamp;
	}

	public void setVwTimestamp(String vwTimestamp) {
		checkDisposed();
		if (log.isDebugEnabled()&& (this.vwTimestamp != vwTimestamp)) {
			log.debug("firePropertyChange(\"vwTimestamp\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.vwTimestamp, vwTimestamp, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldVwTimestamp = this.vwTimestamp;
		this.vwTimestamp = vwTimestamp;
		firePropertyChange("vwTimestamp", oldVwTimestamp, vwTimestamp );
	}
	public String getVwSerial() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.vwSerial;
	}

	public void setVwSerial(String vwSerial) {
		checkDisposed();
		if (log.isDebugEnabled()&& (this.vwSerial != vwSerial)) {
			log.debug("firePropertyChange(\"vwSerial\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.vwSerial, vwSerial, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldVwSerial = this.vwSerial;
		this.vwSerial = vwSerial;
		firePropertyChange("vwSerial", oldVwSerial, vwSerial );
	}
	public long getVwAccount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.vwAccount;
	}

	/**
	 * Same pattern as the double setters, with the old value boxed to Long for the event.
	 */
	public void setVwAccount(long vwAccount) {
		checkDisposed();
			if (log.isDebugEnabled() && (this.vwAccount !=  vwAccount )) {
			log.debug("firePropertyChange(\"vwAccount\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), Long.valueOf(this.vwAccount), Long.valueOf(vwAccount), propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Long oldValue = this.vwAccount;
		this.vwAccount = vwAccount;
		firePropertyChange("vwAccount", oldValue, vwAccount );
	}
	public String getVwCustomer() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.vwCustomer;
	}

	public void setVwCustomer(String vwCustomer) {
		checkDisposed();
		if (log.isDebugEnabled()&& (this.vwCustomer != vwCustomer)) {
			log.debug("firePropertyChange(\"vwCustomer\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.vwCustomer, vwCustomer, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldVwCustomer = this.vwCustomer;
		this.vwCustomer = vwCustomer;
		firePropertyChange("vwCustomer", oldVwCustomer, vwCustomer );
	}
	public double getVwAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.vwAmount;
	}

	public void setVwAmount(double vwAmount) {
		checkDisposed();
			if (log.isDebugEnabled() && (this.vwAmount !=  vwAmount )) {
			log.debug("firePropertyChange(\"vwAmount\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), Double.valueOf(this.vwAmount), Double.valueOf(vwAmount), propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Double oldValue = this.vwAmount;
		this.vwAmount = vwAmount;
		firePropertyChange("vwAmount", oldValue, vwAmount );
	}
	public double getVwTotal() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.vwTotal;
	}

	public void setVwTotal(double vwTotal) {
		checkDisposed();
			if (log.isDebugEnabled() && (this.vwTotal !=  vwTotal )) {
			log.debug("firePropertyChange(\"vwTotal\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), Double.valueOf(this.vwTotal), Double.valueOf(vwTotal), propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Double oldValue = this.vwTotal;
		this.vwTotal = vwTotal;
		firePropertyChange("vwTotal", oldValue, vwTotal );
	}
	public double getTotal() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.total;
	}

	public void setTotal(double total) {
		checkDisposed();
			if (log.isDebugEnabled() && (this.total !=  total )) {
			log.debug("firePropertyChange(\"total\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), Double.valueOf(this.total), Double.valueOf(total), propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Double oldValue = this.total;
		this.total = total;
		firePropertyChange("total", oldValue, total );
	}
	public int getNum() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.num;
	}

	/**
	 * Same pattern, with the old value boxed to Integer for the event.
	 */
	public void setNum(int num) {
		checkDisposed();
			if (log.isDebugEnabled() && (this.num !=  num )) {
			log.debug("firePropertyChange(\"num\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), Integer.valueOf(this.num), Integer.valueOf(num), propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldValue = this.num;
		this.num = num;
		firePropertyChange("num", oldValue, num );
	}
	public String getOrdering() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}	
		
		return this.ordering;
	}

	public void setOrdering(String ordering) {
		checkDisposed();
		if (log.isDebugEnabled()&& (this.ordering != ordering)) {
			log.debug("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.ordering, ordering, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldOrdering = this.ordering;
		this.ordering = ordering;
		firePropertyChange("ordering", oldOrdering, ordering );
	}


	

	/**
	 * Returns a read-only view of the live list; calling add or remove on it throws
	 * UnsupportedOperationException, so changes go through addToClaims and removeFromClaims.
	 */
	public List<ClaimPaymentDto> getClaims() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetClaims());
	}
	
	/**
	 * Lazily creates an empty ArrayList if the field is null, so callers always get a mutable,
	 * non-null list.
	 */
	public List<ClaimPaymentDto> internalGetClaims() {
		if(this.claims == null ){
			this.claims = new ArrayList<>();
		}
		return this.claims;
	}

	/**
	 * Only reassigns the claim's slip to this object; this method itself never edits the claims
	 * list. A null argument fails with a NullPointerException.
	 */
	public void addToClaims(ClaimPaymentDto claimPaymentDto) {
		checkDisposed();
		claimPaymentDto.setSlip(this);
	}
	

	/**
	 * Clears the claim's slip reference; like addToClaims it leaves the list itself untouched
	 * here.
	 */
	public void removeFromClaims(ClaimPaymentDto claimPaymentDto) {
		checkDisposed();
		claimPaymentDto.setSlip(null);
	}

	/**
	 * Outside mapping mode, takes a snapshot of the list, adds the claim and fires "claims" with
	 * the snapshot and the live list. In mapping mode nothing is added here at all.
	 */
	public void internalAddToClaims(ClaimPaymentDto claimPaymentDto) {
		if (!MappingContext.isMappingMode()){
			List<ClaimPaymentDto> oldList = null;
			// The snapshot is needed because the new value in the event is the live list; without
			// a copy old and new would be the same object after the add.
			if (internalGetClaims() instanceof AbstractOppositeDtoList<?>){
				oldList = ((AbstractOppositeDtoList<ClaimPaymentDto>) internalGetClaims()).copy();
			}else{
				oldList = new ArrayList<>(internalGetClaims());
			}
			internalGetClaims().add(claimPaymentDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"claims\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldList, internalGetClaims(), propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("claims", oldList, internalGetClaims());
		}
	}

	/**
	 * Mirrors internalAddToClaims, but in mapping mode the claim is still removed, only without an
	 * event.
	 */
	public void internalRemoveFromClaims(ClaimPaymentDto claimPaymentDto) {
		if (!MappingContext.isMappingMode()){
			List<ClaimPaymentDto> oldList = null;
			if (internalGetClaims() instanceof AbstractOppositeDtoList<?>){
				oldList = ((AbstractOppositeDtoList<ClaimPaymentDto>) internalGetClaims()).copy();
			} else {
				oldList = new ArrayList<>(internalGetClaims());
			}
			internalGetClaims().remove(claimPaymentDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"claims\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldList, internalGetClaims(), propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("claims", oldList, internalGetClaims());
		} else {
			// Removal without snapshot or event, since mapping mode skips change notification.
			internalGetClaims().remove(claimPaymentDto);
		}
	}
	/**
	 * Replaces the whole set: every current claim is removed, then each claim from the argument is
	 * added. Example: with [A, B] stored, setClaims([C]) removes A and B and then adds C. A null
	 * argument stops after the removal and leaves the list empty.
	 */
	public void setClaims(List<ClaimPaymentDto> claims) {
		checkDisposed();
		// Iterates over an array copy because each removal can change the live list, which would
		// break a direct iteration over it.
		for(ClaimPaymentDto dto : internalGetClaims().toArray(new ClaimPaymentDto[this.claims.size()])) {
			removeFromClaims(dto);
		}
		if(claims == null){
			return;
		}
		for(ClaimPaymentDto dto : claims) {
			addToClaims(dto);
		}
	}

	/**
	 * Reads the event source into a local but otherwise hands the event to the base class
	 * unchanged.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		final Object sender = event.getSource();
		super.propertyChange(event);
	}
	

}
