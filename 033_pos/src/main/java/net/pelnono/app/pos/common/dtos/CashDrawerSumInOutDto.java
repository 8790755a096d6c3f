/*
 * Holds one cash-drawer money movement: text fields, a flag, an ordering number and an amount,
 * plus six references to other DTOs. Every setter reports its change through firePropertyChange,
 * inherited from BaseUUIDDto. Each reference is loaded on first read from entityDetached by a
 * LazyManyToOneResolver, and a matching $$...Resolved flag stops that load from being tried again.
 * For five of the references the setter keeps both sides in step: it removes this object from the
 * old target's collection, stores the new value through an internal setter that touches only this
 * side, then adds this object to the new target.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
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
 * The class <code>CashDrawerSumInOutDto</code> is a data transfer object.
 * 
 */
@IsDto
@SuppressWarnings("all")
public class CashDrawerSumInOutDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * Shared by all instances. The debug messages below are built only when debug logging is
	 * enabled.
	 */
	private static Logger log = LoggerFactory.getLogger(CashDrawerSumInOutDto.class);
	/**
	 * Loaded lazily by getDrawer. Whenever a non-null drawer is assigned through setDrawer, that
	 * drawer also holds this object, via internalAddToSums.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private CashDrawerInOutCurrencyDto drawer;
	
	/**
	 * Becomes true once the drawer has been loaded from entityDetached or assigned. After that,
	 * getDrawer returns the field as it is, even when null, so a value cleared on purpose is never
	 * loaded again.
	 */
	@Hidden
	private boolean $$drawerResolved;
	
	private String name;
	
	private String payment;
	
	private String remarks;
	
	private String inoutdescriptions;
	
	private String inoutreasons;
	
	private String borderonumber;
	
	private boolean isdep;
	
	private int ordering;
	
	/**
	 * Boxed so it can be null. Under java.text.DecimalFormat rules, the attached pattern renders
	 * 1234.5 as 1,234.50 and 0 as 0.00.
	 */
	@Properties(properties={
		@Property(key="decimalformat",value="###,##0.00")
	})
	private Double amount;
	
	@DomainReference
	@FilterDepth(depth=0)
	private CashPaymentMethodDto method;
	
	@Hidden
	private boolean $$methodResolved;
	
	@DomainReference
	@FilterDepth(depth=0)
	private ReasonSelectionDto reasons;
	
	@Hidden
	private boolean $$reasonsResolved;
	
	@DomainReference
	@FilterDepth(depth=0)
	private DescriptionSelectionDto description;
	
	@Hidden
	private boolean $$descriptionResolved;
	
	@DomainReference
	@FilterDepth(depth=0)
	private CashDrawerCurrencyDto close;
	
	@Hidden
	private boolean $$closeResolved;
	
	@DomainReference
	@FilterDepth(depth=0)
	private ChangeReasonDto reason;
	
	@Hidden
	private boolean $$reasonResolved;

	/**
	 * Create DTO {@link CashDrawerSumInOutDto}.
	 */
	public CashDrawerSumInOutDto() {
		// The override only delegates to super. Every reference here is single-valued, so this
		// class adds no lazy collections of its own.
		installLazyCollections();
		
	}
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		
	}
	
	/**
	 * Guards setters and reference getters. The exception message includes this object's toString.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// Makes dispose safe to call twice: a second call returns before super.dispose runs again.
		if(isDisposed()) {
			return;
		}
		
		
		super.dispose();
	}
	
	public CashDrawerInOutCurrencyDto getDrawer() {
		checkDisposed();
		// The outer test skips all work when a value is already present or a load was already
		// attempted.
		if(!$$drawerResolved && (drawer == null)) {
			// A load happens only when a detached entity backs this DTO and the mapping context is
			// not mapping toward the entity. Otherwise null is returned and the flag stays false,
			// so a later call can still load.
			if (!$$drawerResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping() ) {
				// The flag is set before resolve runs. If resolve throws, later calls return null
				// without trying again.
				$$drawerResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CashDrawerInOutCurrencyDto.class, "drawer");
				drawer = (CashDrawerInOutCurrencyDto) resolver.resolve();
			}
		}
		return drawer;
	}
	
	public void setDrawer(CashDrawerInOutCurrencyDto drawer) {
		checkDisposed();
		// lazy resolve the current value
		if(drawer == null && !$$drawerResolved) {
			getDrawer();
		}
		// remove from old target
		if(this.drawer != null) {
			// Must run before internalSetDrawer replaces the field, because afterwards the old
			// target is no longer reachable from here.
			this.drawer.internalRemoveFromSums(this);
		}
		internalSetDrawer(drawer);
		if(this.drawer != null) {
			// Reads this.drawer after assignment, so a null argument skips the add step.
			this.drawer.internalAddToSums(this);
		}
	}
	
	/**
	 * Changes only this side and never calls back into the drawer's collection. Marking the
	 * reference resolved keeps a later getDrawer from overwriting the assigned value with a lazy
	 * load.
	 */
	public void internalSetDrawer(CashDrawerInOutCurrencyDto drawer) {
		$$drawerResolved = true;
		if (log.isDebugEnabled() && this.drawer != drawer) {
			log.debug("firePropertyChange(\"drawer\", {}, {}, {} ) to {} listeners",this.hashCode(), this.drawer, drawer,	propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashDrawerInOutCurrencyDto oldDrawer = this.drawer;
		this.drawer = drawer;
		firePropertyChange("drawer", oldDrawer, drawer);
	}
	
	/**
	 * Lets callers tell "never loaded" apart from "loaded or set to null".
	 */
	public boolean is$$drawerResolved() {
		return $$drawerResolved;
	}
	
	public String getName() {
		// Plain getters differ from the reference getters: after dispose they only log at debug
		// level and still return the stored value, instead of throwing.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}
	
	public void setName(String name) {
		// Setters throw once the object is disposed. The old value is captured before assignment
		// so listeners receive both old and new.
		checkDisposed();
		if (log.isDebugEnabled() && this.name != name) {
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners",this.hashCode(), this.name, name,	propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}
	
	public String getPayment() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return payment;
	}
	
	public void setPayment(String payment) {
		checkDisposed();
		if (log.isDebugEnabled() && this.payment != payment) {
			log.debug("firePropertyChange(\"payment\", {}, {}, {} ) to {} listeners",this.hashCode(), this.payment, payment,	propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPayment = this.payment;
		this.payment = payment;
		firePropertyChange("payment", oldPayment, payment);
	}
	
	public String getRemarks() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return remarks;
	}
	
	public void setRemarks(String remarks) {
		checkDisposed();
		if (log.isDebugEnabled() && this.remarks != remarks) {
			log.debug("firePropertyChange(\"remarks\", {}, {}, {} ) to {} listeners",this.hashCode(), this.remarks, remarks,	propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldRemarks = this.remarks;
		this.remarks = remarks;
		firePropertyChange("remarks", oldRemarks, remarks);
	}
	
	public String getInoutdescriptions() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return inoutdescriptions;
	}
	
	public void setInoutdescriptions(String inoutdescriptions) {
		checkDisposed();
		if (log.isDebugEnabled() && this.inoutdescriptions != inoutdescriptions) {
			log.debug("firePropertyChange(\"inoutdescriptions\", {}, {}, {} ) to {} listeners",this.hashCode(), this.inoutdescriptions, inoutdescriptions,	propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldInoutdescriptions = this.inoutdescriptions;
		this.inoutdescriptions = inoutdescriptions;
		firePropertyChange("inoutdescriptions", oldInoutdescriptions, inoutdescriptions);
	}
	
	public String getInoutreasons() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return inoutreasons;
	}
	
	public void setInoutreasons(String inoutreasons) {
		checkDisposed();
		if (log.isDebugEnabled() && this.inoutreasons != inoutreasons) {
			log.debug("firePropertyChange(\"inoutreasons\", {}, {}, {} ) to {} listeners",this.hashCode(), this.inoutreasons, inoutreasons,	propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldInoutreasons = this.inoutreasons;
		this.inoutreasons = inoutreasons;
		firePropertyChange("inoutreasons", oldInoutreasons, inoutreasons);
	}
	
	public String getBorderonumber() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return borderonumber;
	}
	
	public void setBorderonumber(String borderonumber) {
		checkDisposed();
		if (log.isDebugEnabled() && this.borderonumber != borderonumber) {
			log.debug("firePropertyChange(\"borderonumber\", {}, {}, {} ) to {} listeners",this.hashCode(), this.borderonumber, borderonumber,	propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldBorderonumber = this.borderonumber;
		this.borderonumber = borderonumber;
		firePropertyChange("borderonumber", oldBorderonumber, borderonumber);
	}
	
	public boolean getIsdep() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return isdep;
	}
	
	public void setIsdep(boolean isdep) {
		checkDisposed();
		if (log.isDebugEnabled() && this.isdep != isdep) {
			log.debug("firePropertyChange(\"isdep\", {}, {}, {} ) to {} listeners",this.hashCode(), this.isdep, isdep,	propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed so the primitive can be passed as the Object old value to firePropertyChange.
		Boolean oldIsdep = this.isdep;
		this.isdep = isdep;
		firePropertyChange("isdep", oldIsdep, isdep);
	}
	
	public int getOrdering() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ordering;
	}
	
	public void setOrdering(int ordering) {
		checkDisposed();
		if (log.isDebugEnabled() && this.ordering != ordering) {
			log.debug("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners",this.hashCode(), this.ordering, ordering,	propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed for the same reason: e.g. a change from 3 to 5 is fired as Integer 3 and Integer
		// 5.
		Integer oldOrdering = this.ordering;
		this.ordering = ordering;
		firePropertyChange("ordering", oldOrdering, ordering);
	}
	
	public Double getAmount() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return amount;
	}
	
	public void setAmount(Double amount) {
		checkDisposed();
		if (log.isDebugEnabled() && this.amount != amount) {
			log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners",this.hashCode(), this.amount, amount,	propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldAmount = this.amount;
		this.amount = amount;
		firePropertyChange("amount", oldAmount, amount);
	}
	
	/**
	 * Same lazy-load pattern as getDrawer, with its own flag. The resolver is given the property
	 * name "method".
	 */
	public CashPaymentMethodDto getMethod() {
		checkDisposed();
		if(!$$methodResolved && (method == null)) {
			if (!$$methodResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping() ) {
				$$methodResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CashPaymentMethodDto.class, "method");
				method = (CashPaymentMethodDto) resolver.resolve();
			}
		}
		return method;
	}
	
	public void setMethod(CashPaymentMethodDto method) {
		checkDisposed();
		// lazy resolve the current value
		if(method == null && !$$methodResolved) {
			// Loads the current method before clearing so the old method can drop this object from
			// its suminout collection.
			getMethod();
		}
		// remove from old target
		if(this.method != null) {
			// The method side keeps this object in a collection named suminout, not sums.
			this.method.internalRemoveFromSuminout(this);
		}
		internalSetMethod(method);
		if(this.method != null) {
			this.method.internalAddToSuminout(this);
		}
	}
	
	/**
	 * Updates only this side and marks the reference resolved, so no lazy load replaces the value
	 * later.
	 */
	public void internalSetMethod(CashPaymentMethodDto method) {
		$$methodResolved = true;
		if (log.isDebugEnabled() && this.method != method) {
			log.debug("firePropertyChange(\"method\", {}, {}, {} ) to {} listeners",this.hashCode(), this.method, method,	propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashPaymentMethodDto oldMethod = this.method;
		this.method = method;
		firePropertyChange("method", oldMethod, method);
	}
	
	public boolean is$$methodResolved() {
		return $$methodResolved;
	}
	
	/**
	 * Lazy load keyed by the property name "reasons".
	 */
	public ReasonSelectionDto getReasons() {
		checkDisposed();
		if(!$$reasonsResolved && (reasons == null)) {
			if (!$$reasonsResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping() ) {
				$$reasonsResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), ReasonSelectionDto.class, "reasons");
				reasons = (ReasonSelectionDto) resolver.resolve();
			}
		}
		return reasons;
	}
	
	public void setReasons(ReasonSelectionDto reasons) {
		checkDisposed();
		// lazy resolve the current value
		if(reasons == null && !$$reasonsResolved) {
			// Fetches the current reasons before clearing to null, so the old target can be told
			// to remove this object.
			getReasons();
		}
		// remove from old target
		if(this.reasons != null) {
			// The reasons side keeps this object in its sums collection.
			this.reasons.internalRemoveFromSums(this);
		}
		internalSetReasons(reasons);
		if(this.reasons != null) {
			this.reasons.internalAddToSums(this);
		}
	}
	
	/**
	 * Updates only this side and marks the reference resolved.
	 */
	public void internalSetReasons(ReasonSelectionDto reasons) {
		$$reasonsResolved = true;
		if (log.isDebugEnabled() && this.reasons != reasons) {
			log.debug("firePropertyChange(\"reasons\", {}, {}, {} ) to {} listeners",this.hashCode(), this.reasons, reasons,	propertyChangeSupport.getPropertyChangeListeners().length);
		}
		ReasonSelectionDto oldReasons = this.reasons;
		this.reasons = reasons;
		firePropertyChange("reasons", oldReasons, reasons);
	}
	
	public boolean is$$reasonsResolved() {
		return $$reasonsResolved;
	}
	
	/**
	 * Lazy load keyed by the property name "description".
	 */
	public DescriptionSelectionDto getDescription() {
		checkDisposed();
		if(!$$descriptionResolved && (description == null)) {
			if (!$$descriptionResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping() ) {
				$$descriptionResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), DescriptionSelectionDto.class, "description");
				description = (DescriptionSelectionDto) resolver.resolve();
			}
		}
		return description;
	}
	
	public void setDescription(DescriptionSelectionDto description) {
		checkDisposed();
		// lazy resolve the current value
		if(description == null && !$$descriptionResolved) {
			// Fetches the current description before clearing so the old target is known.
			getDescription();
		}
		// remove from old target
		if(this.description != null) {
			// Removed from the old description's sums before the field changes, then added to the
			// new one's.
			this.description.internalRemoveFromSums(this);
		}
		internalSetDescription(description);
		if(this.description != null) {
			this.description.internalAddToSums(this);
		}
	}
	
	/**
	 * Updates only this side and marks the reference resolved.
	 */
	public void internalSetDescription(DescriptionSelectionDto description) {
		$$descriptionResolved = true;
		if (log.isDebugEnabled() && this.description != description) {
			log.debug("firePropertyChange(\"description\", {}, {}, {} ) to {} listeners",this.hashCode(), this.description, description,	propertyChangeSupport.getPropertyChangeListeners().length);
		}
		DescriptionSelectionDto oldDescription = this.description;
		this.description = description;
		firePropertyChange("description", oldDescription, description);
	}
	
	public boolean is$$descriptionResolved() {
		return $$descriptionResolved;
	}
	
	/**
	 * Lazy load keyed by the property name "close".
	 */
	public CashDrawerCurrencyDto getClose() {
		checkDisposed();
		if(!$$closeResolved && (close == null)) {
			if (!$$closeResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping() ) {
				$$closeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CashDrawerCurrencyDto.class, "close");
				close = (CashDrawerCurrencyDto) resolver.resolve();
			}
		}
		return close;
	}
	
	public void setClose(CashDrawerCurrencyDto close) {
		checkDisposed();
		// lazy resolve the current value
		if(close == null && !$$closeResolved) {
			// Fetches the current close value before clearing to null, so the old target can drop
			// this object.
			getClose();
		}
		// remove from old target
		if(this.close != null) {
			// The close side keeps this object in a collection named outs, not sums.
			this.close.internalRemoveFromOuts(this);
		}
		internalSetClose(close);
		if(this.close != null) {
			this.close.internalAddToOuts(this);
		}
	}
	
	/**
	 * Updates only this side and marks the reference resolved.
	 */
	public void internalSetClose(CashDrawerCurrencyDto close) {
		$$closeResolved = true;
		if (log.isDebugEnabled() && this.close != close) {
			log.debug("firePropertyChange(\"close\", {}, {}, {} ) to {} listeners",this.hashCode(), this.close, close,	propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashDrawerCurrencyDto oldClose = this.close;
		this.close = close;
		firePropertyChange("close", oldClose, close);
	}
	
	public boolean is$$closeResolved() {
		return $$closeResolved;
	}
	
	/**
	 * Lazy load keyed by the property name "reason", the same pattern as the other reference
	 * getters.
	 */
	public ChangeReasonDto getReason() {
		checkDisposed();
		if(!$$reasonResolved && (reason == null)) {
			if (!$$reasonResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping() ) {
				$$reasonResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), ChangeReasonDto.class, "reason");
				reason = (ChangeReasonDto) resolver.resolve();
			}
		}
		return reason;
	}
	
	/**
	 * Unlike the other reference setters, this one calls nothing on the old or new ChangeReasonDto
	 * and does no lazy load before assigning. It marks the reference resolved, stores the value
	 * and fires the change.
	 */
	public void setReason(ChangeReasonDto reason) {
		checkDisposed();
		$$reasonResolved = true;
		if (log.isDebugEnabled() && this.reason != reason) {
			log.debug("firePropertyChange(\"reason\", {}, {}, {} ) to {} listeners",this.hashCode(), this.reason, reason,	propertyChangeSupport.getPropertyChangeListeners().length);
		}
		ChangeReasonDto oldReason = this.reason;
		this.reason = reason;
		firePropertyChange("reason", oldReason, reason);
	}
	
	public boolean is$$reasonResolved() {
		return $$reasonResolved;
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object host = event.getSource();
		super.propertyChange(event);
	}
}
