/*
 * Holds one cash payment as a data transfer object: plain values (time, amount, receipt text, card
 * type id, drawer text, signature), single references to a slip, payment method, drawer, currency,
 * close sum and terminal data, and three child lists. Each reference starts unset and is fetched
 * once from the detached entity on first read. A hidden flag per reference then stops later
 * lookups. For slip, method, drawer and close, the setters also keep the target's payments list in
 * step. Public setters, add and remove methods, and reference and list getters throw once the
 * object is disposed, while plain value getters only log.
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
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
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
 * Both fires and receives property change events; received events are handed straight to the base
 * class.
 */
@IsDto
public class CashPaymentDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Shared by all instances; every debug message is guarded by isDebugEnabled, so no message is
	 * built when debug logging is off.
	 */
	private static Logger log = LoggerFactory.getLogger(CashPaymentDto.class);

	@Valid
	private Date now;

	/**
	 * The pattern is DecimalFormat notation, so a reader that applies it shows 1234.5 as 1,234.50,
	 * using the locale's separators.
	 */
	@Properties(properties = @Property(key = "decimalformat", value = "###,##0.00"))
	private Double amount;

	private String receipt;

	/**
	 * A primitive, so it is 0 until set and can never be null, unlike the other plain values.
	 */
	private int cardTypeID;

	private String registerdrawer;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashSlipDto slip;
	
	/**
	 * Set to true once a lazy lookup has been tried or a value has been assigned, so a lookup that
	 * returned null is not repeated.
	 */
	@Hidden
	private boolean $$slipResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashPaymentMethodDto methodOfPayment;
	
	@Hidden
	private boolean $$methodOfPaymentResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashRegisterDrawersDto drawer;
	
	@Hidden
	private boolean $$drawerResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private CurrencyDto curency;
	
	@Hidden
	private boolean $$curencyResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashPaymentExtDataDto> extData;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashPaymentPenDataDto> penData;

	@Properties(properties = @Property(key = "Blob", value = "0"))
	private String signatureBitmap;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashDrawerSumDto close;
	
	@Hidden
	private boolean $$closeResolved;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashDrawerSumDto> closecount;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashPaymentTermDataDto terminalData;
	
	@Hidden
	private boolean $$terminalDataResolved;

	/**
	 * Creates the opposite-aware lists up front, so a new DTO never starts with the plain
	 * ArrayList fallback from the internalGet methods.
	 */
	public CashPaymentDto() {
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// "payment.id" is the child-side path back to this payment. The supplier calls getId() on
		// every use instead of capturing it now, so an id set after construction is still seen.
		// The Serializable cast lets the lambda be serialized with the DTO.
		extData = new OppositeContainmentDtoList<CashPaymentExtDataDto>(getMappingContext(),
				CashPaymentExtDataDto.class, this, "payment.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		penData = new OppositeContainmentDtoList<CashPaymentPenDataDto>(getMappingContext(),
				CashPaymentPenDataDto.class, this, "payment.id",
				(Supplier<Object> & Serializable) () -> getId(), this);
		// Unlike the two containment lists, this one is an OppositeDtoList keyed on the children's
		// "difference.id" path and gets no owner argument.
		closecount = new OppositeDtoList<CashDrawerSumDto>(getMappingContext(),
				CashDrawerSumDto.class, "difference.id", (Supplier<Object> & Serializable) () -> getId(), this);
	}

	/**
	 * Guards all mutators and reference getters; a disposed DTO fails fast with its toString in
	 * the message.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Override
	@Dispose
	public void dispose() {
		// Makes a second dispose call a no-op, so super.dispose runs at most once.
		if (isDisposed())
			return;

		super.dispose();
	}

	// getter and setter

	public Date getNow() {
		// A read after dispose is allowed; it only logs and still returns the stored value.
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return now;
	}

	public void setNow(Date now) {
		checkDisposed();

		if (log.isDebugEnabled() && this.now != now) {
			log.debug("firePropertyChange(\"now\", {}, {}, {} ) to {} listeners", hashCode(), this.now, now,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is captured before assignment so the event carries both the before and
		// after values.
		Date oldValue = this.now;
		this.now = now;
		firePropertyChange("now", oldValue, now);
	}

	public Double getAmount() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return amount;
	}

	public void setAmount(Double amount) {
		checkDisposed();

		if (log.isDebugEnabled() && this.amount != amount) {
			log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", hashCode(), this.amount, amount,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldValue = this.amount;
		this.amount = amount;
		firePropertyChange("amount", oldValue, amount);
	}

	public String getReceipt() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return receipt;
	}

	public void setReceipt(String receipt) {
		checkDisposed();

		if (log.isDebugEnabled() && this.receipt != receipt) {
			log.debug("firePropertyChange(\"receipt\", {}, {}, {} ) to {} listeners", hashCode(), this.receipt, receipt,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.receipt;
		this.receipt = receipt;
		firePropertyChange("receipt", oldValue, receipt);
	}

	public int getCardTypeID() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return cardTypeID;
	}

	public void setCardTypeID(int cardTypeID) {
		checkDisposed();

		if (log.isDebugEnabled() && this.cardTypeID != cardTypeID) {
			log.debug("firePropertyChange(\"cardTypeID\", {}, {}, {} ) to {} listeners", hashCode(), this.cardTypeID,
					cardTypeID, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed so the event gets object values; for example, 0 to 7 fires with Integer 0 and
		// Integer 7.
		Integer oldValue = this.cardTypeID;
		this.cardTypeID = cardTypeID;
		firePropertyChange("cardTypeID", oldValue, cardTypeID);
	}

	public String getRegisterdrawer() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return registerdrawer;
	}

	public void setRegisterdrawer(String registerdrawer) {
		checkDisposed();

		if (log.isDebugEnabled() && this.registerdrawer != registerdrawer) {
			log.debug("firePropertyChange(\"registerdrawer\", {}, {}, {} ) to {} listeners", hashCode(),
					this.registerdrawer, registerdrawer,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.registerdrawer;
		this.registerdrawer = registerdrawer;
		firePropertyChange("registerdrawer", oldValue, registerdrawer);
	}

	/**
	 * Resolves the slip lazily. It loads only while the flag is false, the field is null, a
	 * detached entity exists, and the mapping context is not copying toward an entity. The flag is
	 * set before resolving, so a null result is cached as resolved. With no detached entity the
	 * flag stays false and a later call can still load. Example: the first call on a DTO mapped
	 * from an entity loads the slip; the second call returns the cached field.
	 */
	public CashSlipDto getSlip() {
		checkDisposed();
		if (!$$slipResolved && slip == null) {
			if (!$$slipResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$slipResolved = true;
				LazyManyToOneResolver<CashPaymentDto, CashSlipDto> resolver = new LazyManyToOneResolver<CashPaymentDto, CashSlipDto>(
						getMappingContext(), this.entityDetached, this.getClass(), CashSlipDto.class, "slip");
				slip = resolver.resolve();
			}
			return slip;
		}
		return slip;
	}

	/**
	 * Loads the current slip before clearing, so that an unread old slip still gets
	 * internalRemoveFromPayments. The old target is unlinked before the field changes and the new
	 * one is linked after.
	 */
	public void setSlip(CashSlipDto slip) {
		checkDisposed();
		if (slip == null && !$$slipResolved) {
			getSlip();
		}
		if (this.slip != null) {
			this.slip.internalRemoveFromPayments(this);
		}
		internalSetSlip(slip);
		if (this.slip != null) {
			this.slip.internalAddToPayments(this);
		}
	}

	/**
	 * Sets the field, flags it resolved and fires the event, with no dispose check and no call to
	 * the other side. Calling setSlip from here would recurse between the two sides.
	 */
	public void internalSetSlip(CashSlipDto slip) {
		this.$$slipResolved = true;
		if (log.isDebugEnabled() && this.slip != slip) {
			log.debug("firePropertyChange(\"slip\", {}, {}, {} ) to {} listeners", hashCode(), this.slip, slip,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashSlipDto oldValue = this.slip;
		this.slip = slip;
		firePropertyChange("slip", oldValue, slip);
	}

	/**
	 * Lets callers tell an unresolved reference from one resolved to null.
	 */
	public boolean is$$slipResolved() {
		return $$slipResolved;
	}

	/**
	 * Same lazy rule as getSlip, resolved through the "methodOfPayment" property.
	 */
	public CashPaymentMethodDto getMethodOfPayment() {
		checkDisposed();
		if (!$$methodOfPaymentResolved && methodOfPayment == null) {
			if (!$$methodOfPaymentResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$methodOfPaymentResolved = true;
				LazyManyToOneResolver<CashPaymentDto, CashPaymentMethodDto> resolver = new LazyManyToOneResolver<CashPaymentDto, CashPaymentMethodDto>(
						getMappingContext(), this.entityDetached, this.getClass(), CashPaymentMethodDto.class, "methodOfPayment");
				methodOfPayment = resolver.resolve();
			}
			return methodOfPayment;
		}
		return methodOfPayment;
	}

	/**
	 * Same order as setSlip: preload when clearing, unlink the old method, set, then link the new
	 * method.
	 */
	public void setMethodOfPayment(CashPaymentMethodDto methodOfPayment) {
		checkDisposed();
		if (methodOfPayment == null && !$$methodOfPaymentResolved) {
			getMethodOfPayment();
		}
		if (this.methodOfPayment != null) {
			this.methodOfPayment.internalRemoveFromPayments(this);
		}
		internalSetMethodOfPayment(methodOfPayment);
		if (this.methodOfPayment != null) {
			this.methodOfPayment.internalAddToPayments(this);
		}
	}

	/**
	 * One-sided setter used by the other side of the link; it marks the reference resolved so a
	 * later read keeps this value.
	 */
	public void internalSetMethodOfPayment(CashPaymentMethodDto methodOfPayment) {
		this.$$methodOfPaymentResolved = true;
		if (log.isDebugEnabled() && this.methodOfPayment != methodOfPayment) {
			log.debug("firePropertyChange(\"methodOfPayment\", {}, {}, {} ) to {} listeners", hashCode(),
					this.methodOfPayment, methodOfPayment,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashPaymentMethodDto oldValue = this.methodOfPayment;
		this.methodOfPayment = methodOfPayment;
		firePropertyChange("methodOfPayment", oldValue, methodOfPayment);
	}

	public boolean is$$methodOfPaymentResolved() {
		return $$methodOfPaymentResolved;
	}

	/**
	 * Same lazy rule as getSlip for the "drawer" property.
	 */
	public CashRegisterDrawersDto getDrawer() {
		checkDisposed();
		if (!$$drawerResolved && drawer == null) {
			if (!$$drawerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$drawerResolved = true;
				LazyManyToOneResolver<CashPaymentDto, CashRegisterDrawersDto> resolver = new LazyManyToOneResolver<CashPaymentDto, CashRegisterDrawersDto>(
						getMappingContext(), this.entityDetached, this.getClass(), CashRegisterDrawersDto.class, "drawer");
				drawer = resolver.resolve();
			}
			return drawer;
		}
		return drawer;
	}

	/**
	 * Same steps as setSlip, applied to the drawer's payments list.
	 */
	public void setDrawer(CashRegisterDrawersDto drawer) {
		checkDisposed();
		if (drawer == null && !$$drawerResolved) {
			getDrawer();
		}
		if (this.drawer != null) {
			this.drawer.internalRemoveFromPayments(this);
		}
		internalSetDrawer(drawer);
		if (this.drawer != null) {
			this.drawer.internalAddToPayments(this);
		}
	}

	public void internalSetDrawer(CashRegisterDrawersDto drawer) {
		this.$$drawerResolved = true;
		if (log.isDebugEnabled() && this.drawer != drawer) {
			log.debug("firePropertyChange(\"drawer\", {}, {}, {} ) to {} listeners", hashCode(), this.drawer, drawer,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashRegisterDrawersDto oldValue = this.drawer;
		this.drawer = drawer;
		firePropertyChange("drawer", oldValue, drawer);
	}

	public boolean is$$drawerResolved() {
		return $$drawerResolved;
	}

	/**
	 * Same lazy rule as getSlip for the "curency" property.
	 */
	public CurrencyDto getCurency() {
		checkDisposed();
		if (!$$curencyResolved && curency == null) {
			if (!$$curencyResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$curencyResolved = true;
				LazyManyToOneResolver<CashPaymentDto, CurrencyDto> resolver = new LazyManyToOneResolver<CashPaymentDto, CurrencyDto>(
						getMappingContext(), this.entityDetached, this.getClass(), CurrencyDto.class, "curency");
				curency = resolver.resolve();
			}
			return curency;
		}
		return curency;
	}

	/**
	 * Unlike setSlip, no other side is updated and nothing is preloaded; marking it resolved means
	 * a null set here is kept and no lookup follows.
	 */
	public void setCurency(CurrencyDto curency) {
		checkDisposed();
		$$curencyResolved = true;
		if (log.isDebugEnabled() && this.curency != curency) {
			log.debug("firePropertyChange(\"curency\", {}, {}, {} ) to {} listeners", hashCode(), this.curency, curency,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CurrencyDto oldValue = this.curency;
		this.curency = curency;
		firePropertyChange("curency", oldValue, curency);
	}

	public boolean is$$curencyResolved() {
		return $$curencyResolved;
	}

	/**
	 * Returns a read-only view that reflects later changes; callers must go through addToExtData
	 * or removeFromExtData to change membership.
	 */
	public List<CashPaymentExtDataDto> getExtData() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetExtData());
	}

	/**
	 * Falls back to a plain ArrayList when the field is null; the add and remove paths below
	 * handle both list kinds.
	 */
	public List<CashPaymentExtDataDto> internalGetExtData() {
		if (extData == null) {
			extData = new java.util.ArrayList<>();
		}
		return extData;
	}

	/**
	 * Does not touch the list itself; it sets the child's payment reference and leaves any list
	 * update to that call.
	 */
	public void addToExtData(CashPaymentExtDataDto cashPaymentExtDataDto) {
		checkDisposed();
		cashPaymentExtDataDto.setPayment(this);
	}

	public void removeFromExtData(CashPaymentExtDataDto cashPaymentExtDataDto) {
		checkDisposed();
		cashPaymentExtDataDto.setPayment(null);
	}

	/**
	 * While MappingContext reports mapping mode this returns without adding anything. Otherwise it
	 * snapshots the list before the add, using copy() for an opposite list or a new ArrayList, so
	 * the event carries the old contents and the live list as the new value.
	 */
	public void internalAddToExtData(CashPaymentExtDataDto cashPaymentExtDataDto) {

		if (MappingContext.isMappingMode()) {
			return;
		}
		final List<CashPaymentExtDataDto> oldList;
		final Object oldValue;
		
		if (internalGetExtData() instanceof AbstractOppositeDtoList) {
			oldList = null;
			oldValue = ((AbstractOppositeDtoList<CashPaymentExtDataDto>) internalGetExtData()).copy();
		} else {
			oldList = new java.util.ArrayList<CashPaymentExtDataDto>(internalGetExtData());
			oldValue = oldList;
		}
		internalGetExtData().add(cashPaymentExtDataDto);

		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"extData\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
					internalGetExtData(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("extData", oldValue, internalGetExtData());
	}

	public void internalRemoveFromExtData(CashPaymentExtDataDto cashPaymentExtDataDto) {
		// In mapping mode the element is still removed, just without a snapshot or event; this
		// differs from the add path, which changes nothing in that mode.
		if (MappingContext.isMappingMode()) {
			internalGetExtData().remove(cashPaymentExtDataDto);
			
		} else {
			final List<CashPaymentExtDataDto> oldList;
			final Object oldValue;
			
			if (internalGetExtData() instanceof AbstractOppositeDtoList) {
				oldList = null;
				oldValue = ((AbstractOppositeDtoList<CashPaymentExtDataDto>) internalGetExtData()).copy();
			} else {
				oldList = new java.util.ArrayList<CashPaymentExtDataDto>(internalGetExtData());
				oldValue = oldList;
			}
			internalGetExtData().remove(cashPaymentExtDataDto);

			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"extData\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetExtData(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("extData", oldValue, internalGetExtData());
		}
	}

	/**
	 * Removes from an array snapshot so that list changes made while detaching cannot disturb the
	 * loop. Example: current [a, b] and argument [b, c] detach a and b, then attach b and c. A
	 * null argument leaves the list emptied.
	 */
	public void setExtData(List<CashPaymentExtDataDto> extData) {
		checkDisposed();
		for (CashPaymentExtDataDto dto : internalGetExtData().toArray(new CashPaymentExtDataDto[this.extData.size()])) {
			removeFromExtData(dto);
		}
		if (extData == null) {
			return;
		}
		for (CashPaymentExtDataDto dto : extData) {
			addToExtData(dto);
		}
	}

	/**
	 * Read-only view of the pen data; change it only through addToPenData or removeFromPenData.
	 */
	public List<CashPaymentPenDataDto> getPenData() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPenData());
	}

	/**
	 * Same null fallback as internalGetExtData.
	 */
	public List<CashPaymentPenDataDto> internalGetPenData() {
		if (penData == null) {
			penData = new java.util.ArrayList<>();
		}
		return penData;
	}

	/**
	 * Works like addToExtData; the child's setPayment decides any list change.
	 */
	public void addToPenData(CashPaymentPenDataDto cashPaymentPenDataDto) {
		checkDisposed();
		cashPaymentPenDataDto.setPayment(this);
	}

	public void removeFromPenData(CashPaymentPenDataDto cashPaymentPenDataDto) {
		checkDisposed();
		cashPaymentPenDataDto.setPayment(null);
	}

	/**
	 * Same as internalAddToExtData for the "penData" list: nothing is done in mapping mode, and
	 * otherwise a before-snapshot is taken and an event fired.
	 */
	public void internalAddToPenData(CashPaymentPenDataDto cashPaymentPenDataDto) {

		if (MappingContext.isMappingMode()) {
			return;
		}
		final List<CashPaymentPenDataDto> oldList;
		final Object oldValue;
		
		if (internalGetPenData() instanceof AbstractOppositeDtoList) {
			oldList = null;
			oldValue = ((AbstractOppositeDtoList<CashPaymentPenDataDto>) internalGetPenData()).copy();
		} else {
			oldList = new java.util.ArrayList<CashPaymentPenDataDto>(internalGetPenData());
			oldValue = oldList;
		}
		internalGetPenData().add(cashPaymentPenDataDto);

		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"penData\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
					internalGetPenData(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("penData", oldValue, internalGetPenData());
	}

	/**
	 * Removes silently in mapping mode, and with a before-snapshot and event otherwise.
	 */
	public void internalRemoveFromPenData(CashPaymentPenDataDto cashPaymentPenDataDto) {
		if (MappingContext.isMappingMode()) {
			internalGetPenData().remove(cashPaymentPenDataDto);
			
		} else {
			final List<CashPaymentPenDataDto> oldList;
			final Object oldValue;
			
			if (internalGetPenData() instanceof AbstractOppositeDtoList) {
				oldList = null;
				oldValue = ((AbstractOppositeDtoList<CashPaymentPenDataDto>) internalGetPenData()).copy();
			} else {
				oldList = new java.util.ArrayList<CashPaymentPenDataDto>(internalGetPenData());
				oldValue = oldList;
			}
			internalGetPenData().remove(cashPaymentPenDataDto);

			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"penData\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetPenData(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("penData", oldValue, internalGetPenData());
		}
	}

	/**
	 * Same replace rule as setExtData: detach everything from a snapshot, then attach the new
	 * elements in order; null leaves the list empty.
	 */
	public void setPenData(List<CashPaymentPenDataDto> penData) {
		checkDisposed();
		for (CashPaymentPenDataDto dto : internalGetPenData().toArray(new CashPaymentPenDataDto[this.penData.size()])) {
			removeFromPenData(dto);
		}
		if (penData == null) {
			return;
		}
		for (CashPaymentPenDataDto dto : penData) {
			addToPenData(dto);
		}
	}

	public String getSignatureBitmap() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return signatureBitmap;
	}

	public void setSignatureBitmap(String signatureBitmap) {
		checkDisposed();

		if (log.isDebugEnabled() && this.signatureBitmap != signatureBitmap) {
			log.debug("firePropertyChange(\"signatureBitmap\", {}, {}, {} ) to {} listeners", hashCode(),
					this.signatureBitmap, signatureBitmap,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.signatureBitmap;
		this.signatureBitmap = signatureBitmap;
		firePropertyChange("signatureBitmap", oldValue, signatureBitmap);
	}

	/**
	 * Same lazy rule as getSlip for the "close" property.
	 */
	public CashDrawerSumDto getClose() {
		checkDisposed();
		if (!$$closeResolved && close == null) {
			if (!$$closeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$closeResolved = true;
				LazyManyToOneResolver<CashPaymentDto, CashDrawerSumDto> resolver = new LazyManyToOneResolver<CashPaymentDto, CashDrawerSumDto>(
						getMappingContext(), this.entityDetached, this.getClass(), CashDrawerSumDto.class, "close");
				close = resolver.resolve();
			}
			return close;
		}
		return close;
	}

	/**
	 * Same steps as setSlip, applied to the close sum's payments list.
	 */
	public void setClose(CashDrawerSumDto close) {
		checkDisposed();
		if (close == null && !$$closeResolved) {
			getClose();
		}
		if (this.close != null) {
			this.close.internalRemoveFromPayments(this);
		}
		internalSetClose(close);
		if (this.close != null) {
			this.close.internalAddToPayments(this);
		}
	}

	/**
	 * One-sided setter for the close reference; it flags the reference resolved so lazy loading is
	 * skipped afterwards.
	 */
	public void internalSetClose(CashDrawerSumDto close) {
		this.$$closeResolved = true;
		if (log.isDebugEnabled() && this.close != close) {
			log.debug("firePropertyChange(\"close\", {}, {}, {} ) to {} listeners", hashCode(), this.close, close,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashDrawerSumDto oldValue = this.close;
		this.close = close;
		firePropertyChange("close", oldValue, close);
	}

	public boolean is$$closeResolved() {
		return $$closeResolved;
	}

	/**
	 * Read-only view; membership is driven by the children's difference reference.
	 */
	public List<CashDrawerSumDto> getClosecount() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetClosecount());
	}

	public List<CashDrawerSumDto> internalGetClosecount() {
		if (closecount == null) {
			closecount = new java.util.ArrayList<>();
		}
		return closecount;
	}

	/**
	 * Links through the child's setDifference rather than a payment setter, matching the
	 * "difference.id" path of this list.
	 */
	public void addToClosecount(CashDrawerSumDto cashDrawerSumDto) {
		checkDisposed();
		cashDrawerSumDto.setDifference(this);
	}

	/**
	 * Clears the child's difference reference; whether the child then leaves this list depends on
	 * that setter.
	 */
	public void removeFromClosecount(CashDrawerSumDto cashDrawerSumDto) {
		checkDisposed();
		cashDrawerSumDto.setDifference(null);
	}

	/**
	 * Same add pattern as internalAddToExtData for the "closecount" list.
	 */
	public void internalAddToClosecount(CashDrawerSumDto cashDrawerSumDto) {

		if (MappingContext.isMappingMode()) {
			return;
		}
		final List<CashDrawerSumDto> oldList;
		final Object oldValue;
		
		if (internalGetClosecount() instanceof AbstractOppositeDtoList) {
			oldList = null;
			oldValue = ((AbstractOppositeDtoList<CashDrawerSumDto>) internalGetClosecount()).copy();
		} else {
			oldList = new java.util.ArrayList<CashDrawerSumDto>(internalGetClosecount());
			oldValue = oldList;
		}
		internalGetClosecount().add(cashDrawerSumDto);

		if (log.isDebugEnabled()) {
			log.debug("firePropertyChange(\"closecount\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
					internalGetClosecount(), propertyChangeSupport.getPropertyChangeListeners().length);
		}
		firePropertyChange("closecount", oldValue, internalGetClosecount());
	}

	/**
	 * Same remove pattern as internalRemoveFromExtData: silent in mapping mode, otherwise snapshot
	 * and event.
	 */
	public void internalRemoveFromClosecount(CashDrawerSumDto cashDrawerSumDto) {
		if (MappingContext.isMappingMode()) {
			internalGetClosecount().remove(cashDrawerSumDto);
			
		} else {
			final List<CashDrawerSumDto> oldList;
			final Object oldValue;
			
			if (internalGetClosecount() instanceof AbstractOppositeDtoList) {
				oldList = null;
				oldValue = ((AbstractOppositeDtoList<CashDrawerSumDto>) internalGetClosecount()).copy();
			} else {
				oldList = new java.util.ArrayList<CashDrawerSumDto>(internalGetClosecount());
				oldValue = oldList;
			}
			internalGetClosecount().remove(cashDrawerSumDto);

			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"closecount\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetClosecount(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("closecount", oldValue, internalGetClosecount());
		}
	}

	/**
	 * Detaches all current entries from a snapshot, then attaches each new entry; null leaves the
	 * list empty.
	 */
	public void setClosecount(List<CashDrawerSumDto> closecount) {
		checkDisposed();
		for (CashDrawerSumDto dto : internalGetClosecount().toArray(new CashDrawerSumDto[this.closecount.size()])) {
			removeFromClosecount(dto);
		}
		if (closecount == null) {
			return;
		}
		for (CashDrawerSumDto dto : closecount) {
			addToClosecount(dto);
		}
	}

	/**
	 * Same lazy rule as getSlip for the "terminalData" property.
	 */
	public CashPaymentTermDataDto getTerminalData() {
		checkDisposed();
		if (!$$terminalDataResolved && terminalData == null) {
			if (!$$terminalDataResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$terminalDataResolved = true;
				LazyManyToOneResolver<CashPaymentDto, CashPaymentTermDataDto> resolver = new LazyManyToOneResolver<CashPaymentDto, CashPaymentTermDataDto>(
						getMappingContext(), this.entityDetached, this.getClass(), CashPaymentTermDataDto.class, "terminalData");
				terminalData = resolver.resolve();
			}
			return terminalData;
		}
		return terminalData;
	}

	/**
	 * Like setCurency: a plain one-sided assignment that marks the reference resolved, so no later
	 * lookup replaces it.
	 */
	public void setTerminalData(CashPaymentTermDataDto terminalData) {
		checkDisposed();
		$$terminalDataResolved = true;
		if (log.isDebugEnabled() && this.terminalData != terminalData) {
			log.debug("firePropertyChange(\"terminalData\", {}, {}, {} ) to {} listeners", hashCode(),
					this.terminalData, terminalData,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashPaymentTermDataDto oldValue = this.terminalData;
		this.terminalData = terminalData;
		firePropertyChange("terminalData", oldValue, terminalData);
	}

	public boolean is$$terminalDataResolved() {
		return $$terminalDataResolved;
	}

	// propertyChangeListener
	@Override
	public void propertyChange(PropertyChangeEvent event) {

		Object source = event.getSource();

		// Delegates all handling of received events to the base class.
		super.propertyChange(event);
	}

}
