/*
 * Holds a named amount tied to one drawer currency and one payment method, together with its
 * payments, a difference payment and two lists of AnalizedDrawerDto records, as a bean that fires
 * a property change from each setter. The single references (drawer, method, difference) load
 * lazily from the detached entity the first time they are read, and each has its own resolved
 * flag. The three lists are opposite lists filled by querying the child's back reference. Public
 * add and remove calls go through the child's setter, while the internal variants edit the list
 * and fire the event. Setters, the reference getters and the list getters throw once the object is
 * disposed, while the getters of plain values only log.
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

@IsDto
@SuppressWarnings("all")
public class CashDrawerSumDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CashDrawerSumDto.class);
  
  /**
   * Owning drawer currency; null until it is set or lazily resolved by getDrawer.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerCurrencyDto drawer;
  
  /**
   * Raised once the drawer has been resolved or set explicitly, so getDrawer never asks the
   * resolver again after that.
   */
  @Hidden
  private boolean $$drawerResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashPaymentMethodDto method;
  
  /**
   * Same role as the drawer flag, for method.
   */
  @Hidden
  private boolean $$methodResolved;
  
  private String name;
  
  private int ordering;
  
  /**
   * The pattern follows java.text.DecimalFormat syntax, so 1234.5 reads as 1,234.50 and 0 as 0.00.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double amount;
  
  /**
   * Payments whose close reference points here; installLazyCollections replaces this with a
   * containment list.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPaymentDto> payments;
  
  private boolean locked;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashPaymentDto difference;
  
  /**
   * Same role as the drawer flag, for difference.
   */
  @Hidden
  private boolean $$differenceResolved;
  
  /**
   * Records whose finalclose reference points here.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<AnalizedDrawerDto> analysis;
  
  /**
   * Records whose previous reference points here.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<AnalizedDrawerDto> carryover;
  
  /**
   * Installs the opposite lists at once; without this the internal getters would fall back to
   * plain empty ArrayLists that never load anything.
   */
  public CashDrawerSumDto() {
    installLazyCollections();
  }
  
  @Override
  protected void installLazyCollections() {
    super.installLazyCollections();
    // Each list is bound to the child property path that leads back here and to a supplier of this
    // DTO's id. Because the supplier reads getId when it is called, an id assigned after
    // construction is still used. The intersection cast with Serializable makes the lambda
    // serializable along with the DTO.
    this.payments = new OppositeContainmentDtoList(getMappingContext(), CashPaymentDto.class, this, "close.id", ((Supplier<Object> & Serializable)() -> {
      Object _id = this.getId();
      return _id;
    }), this);
    // analysis and carryover hold the same child type but use different back paths, finalclose.id
    // versus previous.id.
    this.analysis = new OppositeDtoList(getMappingContext(), AnalizedDrawerDto.class, "finalclose.id", ((Supplier<Object> & Serializable)() -> {
      Object _id = this.getId();
      return _id;
    }), this);
    this.carryover = new OppositeDtoList(getMappingContext(), AnalizedDrawerDto.class, "previous.id", ((Supplier<Object> & Serializable)() -> {
      Object _id = this.getId();
      return _id;
    }), this);
  }
  
  /**
   * Guard used by setters and relation accessors; it throws a RuntimeException naming this object.
   */
  private void checkDisposed() {
    if(this.isDisposed()) {
    	throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // A second dispose is a no-op instead of repeating the base teardown.
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  /**
   * Returns the drawer, loading it on first read from the detached entity when nothing has been
   * set.
   */
  public CashDrawerCurrencyDto getDrawer() {
    checkDisposed();
    // auto resolve Opposite Reference Object by Id
    if (!$$drawerResolved && drawer == null) {
      // if it is not intended to be resolved by low level access
      if (!$$drawerResolved && this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
        // The flag is raised before resolving, so the lookup runs at most once even when it yields
        // null. There is no lookup without a detached entity or while mapping toward the entity;
        // in that case the flag stays false and a later call may try again.
        $$drawerResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CashDrawerCurrencyDto.class, "drawer");
        drawer = (CashDrawerCurrencyDto) resolver.resolve();
      }
    }
    return drawer;
  }
  
  /**
   * Keeps the drawer's sums collection in step: it removes this record from the old drawer, stores
   * the new one, then adds this record to it.
   */
  public void setDrawer(final CashDrawerCurrencyDto drawer) {
    checkDisposed();
    // auto resolve Opposite Reference Object by Id
    if (drawer == null && !$$drawerResolved) {
      // When clearing, the current drawer may not be loaded yet; reading it first lets the old
      // drawer drop this record from its sums.
      this.getDrawer();
    }
    if (this.drawer != null) {
      ((CashDrawerCurrencyDto)this.drawer).internalRemoveFromSums(this);
    }
    internalSetDrawer(drawer);
    if (this.drawer != null) {
      ((CashDrawerCurrencyDto)this.drawer).internalAddToSums(this);
    }
  }
  
  /**
   * Stores the value and fires the event without touching the drawer's sums. It marks the
   * reference resolved, so a later getDrawer keeps this value, null included.
   */
  public void internalSetDrawer(final CashDrawerCurrencyDto drawer) {
    $$drawerResolved = true;
    if (log.isDebugEnabled()) {
      if (this.drawer != drawer) {
        log.debug("firePropertyChange(\"drawer\", {}, {}, {} ) to {} listeners", hashCode(), this.drawer , drawer, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    CashDrawerCurrencyDto _drawer = this.drawer;
    this.drawer = drawer;
    firePropertyChange("drawer", _drawer, drawer);
  }
  
  public boolean is$$drawerResolved() {
    return $$drawerResolved;
  }
  
  /**
   * Same lazy, once-only lookup as getDrawer, for the payment method.
   */
  public CashPaymentMethodDto getMethod() {
    checkDisposed();
    // auto resolve Opposite Reference Object by Id
    if (!$$methodResolved && method == null) {
      // if it is not intended to be resolved by low level access
      if (!$$methodResolved && this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
        $$methodResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CashPaymentMethodDto.class, "method");
        method = (CashPaymentMethodDto) resolver.resolve();
      }
    }
    return method;
  }
  
  /**
   * Same two-sided update as setDrawer, run against the method's sums collection.
   */
  public void setMethod(final CashPaymentMethodDto method) {
    checkDisposed();
    // auto resolve Opposite Reference Object by Id
    if (method == null && !$$methodResolved) {
      this.getMethod();
    }
    if (this.method != null) {
      ((CashPaymentMethodDto)this.method).internalRemoveFromSums(this);
    }
    internalSetMethod(method);
    if (this.method != null) {
      ((CashPaymentMethodDto)this.method).internalAddToSums(this);
    }
  }
  
  /**
   * Counterpart of internalSetDrawer; it leaves the method's sums alone.
   */
  public void internalSetMethod(final CashPaymentMethodDto method) {
    $$methodResolved = true;
    if (log.isDebugEnabled()) {
      if (this.method != method) {
        log.debug("firePropertyChange(\"method\", {}, {}, {} ) to {} listeners", hashCode(), this.method , method, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    CashPaymentMethodDto _method = this.method;
    this.method = method;
    firePropertyChange("method", _method, method);
  }
  
  public boolean is$$methodResolved() {
    return $$methodResolved;
  }
  
  /**
   * Logs instead of throwing when disposed, unlike the setters, which call checkDisposed.
   */
  public String getName() {
    if (isDisposed())     log.debug("!!!!{} isDisposed!!!", this);
    return name;
  }
  
  public void setName(final String name) {
    checkDisposed();
    if (log.isDebugEnabled()) {
      if (this.name != name) {
        log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(), this.name , name, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    // The old value is captured before the assignment so the event carries both values.
    String _name = this.name;
    this.name = name;
    firePropertyChange("name", _name, name);
  }
  
  public int getOrdering() {
    if (isDisposed())     log.debug("!!!!{} isDisposed!!!", this);
    return ordering;
  }
  
  public void setOrdering(final int ordering) {
    checkDisposed();
    if (log.isDebugEnabled()) {
      if (this.ordering != ordering) {
        log.debug("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners", hashCode(), this.ordering , ordering, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    // The old int is boxed into an Integer because the event takes objects; changing 3 to 5 fires
    // ordering with 3 and 5.
    Integer _ordering = this.ordering;
    this.ordering = ordering;
    firePropertyChange("ordering", _ordering, ordering);
  }
  
  public Double getAmount() {
    if (isDisposed())     log.debug("!!!!{} isDisposed!!!", this);
    return amount;
  }
  
  public void setAmount(final Double amount) {
    checkDisposed();
    if (log.isDebugEnabled()) {
      if (this.amount != amount) {
        log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", hashCode(), this.amount , amount, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    // Same capture-then-assign order as the other setters; the log above runs only when debug
    // logging is on.
    Double _amount = this.amount;
    this.amount = amount;
    firePropertyChange("amount", _amount, amount);
  }
  
  /**
   * Callers get a read-only view; changes must go through addToPayments and removeFromPayments.
   */
  public List<CashPaymentDto> getPayments() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetPayments());
  }
  
  /**
   * Falls back to an empty ArrayList when the field is null, so callers never receive null.
   */
  public List<CashPaymentDto> internalGetPayments() {
    if(payments == null) {
    	payments = new ArrayList<CashPaymentDto>();
    }
    return payments;
  }
  
  /**
   * Adds by pointing the payment's close reference at this record; this method does not edit the
   * list itself.
   */
  public void addToPayments(final CashPaymentDto payments) {
    checkDisposed();
    payments.setClose(this);
  }
  
  /**
   * Removes by clearing the payment's close reference rather than editing the list here.
   */
  public void removeFromPayments(final CashPaymentDto payments) {
    checkDisposed();
    payments.setClose(null);
  }
  
  /**
   * Called from the payment side. In mapping mode the list is left unchanged and no event fires.
   * Otherwise the list is copied, changed, and the copy is sent as the old value.
   */
  public void internalAddToPayments(final CashPaymentDto cashPaymentDto) {
    if(!MappingContext.isMappingMode()) {
	  List<CashPaymentDto> oldList = null;
	  // Opposite lists provide their own copy, and plain lists are copied into a new ArrayList.
	  // Without a copy, the old and new event values would be the same list object.
	  if(internalGetPayments() instanceof AbstractOppositeDtoList) { //seems that we have an opposite dto list
	    oldList = (List<CashPaymentDto>)((AbstractOppositeDtoList)internalGetPayments()).copy();
	  }else {
	    oldList = new ArrayList<CashPaymentDto>(internalGetPayments());
	  }
      internalGetPayments().add(cashPaymentDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"payments\", {}, {}, {} ) to {} listeners", hashCode(), oldList , internalGetPayments(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("payments", oldList, internalGetPayments());
    }
  }
  
  /**
   * Unlike the add path, removal in mapping mode still edits the list, but without firing an
   * event.
   */
  public void internalRemoveFromPayments(final CashPaymentDto cashPaymentDto) {
    if(!MappingContext.isMappingMode()) {
	  List<CashPaymentDto> oldList = null;
	  if(internalGetPayments() instanceof AbstractOppositeDtoList) { //seems that we have an opposite dto list
	    oldList = (List<CashPaymentDto>)((AbstractOppositeDtoList)internalGetPayments()).copy();
	  }else {
	    oldList = new ArrayList<CashPaymentDto>(internalGetPayments());
	  }
      internalGetPayments().remove(cashPaymentDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"payments\", {}, {}, {} ) to {} listeners", hashCode(), oldList , internalGetPayments(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("payments", oldList, internalGetPayments());
    } else {
    	internalGetPayments().remove(cashPaymentDto);
    }
  }
  
  /**
   * Replaces all payments: it detaches each current one, then attaches each given one; a null
   * argument only clears.
   */
  public void setPayments(final List<CashPaymentDto> payments) {
    checkDisposed();
    	
    	
    	// Iterates over an array snapshot so the list may change during the loop.
    	// internalGetPayments runs before this.payments.size() is read, so the field is not null
    	// at that point.
    	for(CashPaymentDto cashPaymentDto : internalGetPayments().toArray(new CashPaymentDto[this.payments.size()])) {
    		removeFromPayments(cashPaymentDto);
    	}
    	
    	if(payments == null) {
            return;
        }
    		
    	// Each payment is attached through addToPayments, so the link is made from the payment's
    	// side.
    	for(CashPaymentDto cashPaymentDto : payments) {
    		addToPayments(cashPaymentDto);
    	}
  }
  
  public boolean getLocked() {
    if (isDisposed())     log.debug("!!!!{} isDisposed!!!", this);
    return locked;
  }
  
  public void setLocked(final boolean locked) {
    checkDisposed();
    if (log.isDebugEnabled()) {
      if (this.locked != locked) {
        log.debug("firePropertyChange(\"locked\", {}, {}, {} ) to {} listeners", hashCode(), this.locked , locked, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    Boolean _locked = this.locked;
    this.locked = locked;
    firePropertyChange("locked", _locked, locked);
  }
  
  /**
   * Same lazy, once-only lookup as getDrawer, for the difference payment.
   */
  public CashPaymentDto getDifference() {
    checkDisposed();
    // auto resolve Opposite Reference Object by Id
    if (!$$differenceResolved && difference == null) {
      // if it is not intended to be resolved by low level access
      if (!$$differenceResolved && this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
        $$differenceResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), CashPaymentDto.class, "difference");
        difference = (CashPaymentDto) resolver.resolve();
      }
    }
    return difference;
  }
  
  /**
   * Keeps the payment's closecount side in step: it unhooks this record from the old payment and
   * hooks it to the new one.
   */
  public void setDifference(final CashPaymentDto difference) {
    checkDisposed();
    // auto resolve Opposite Reference Object by Id
    if (difference == null && !$$differenceResolved) {
      this.getDifference();
    }
    if (this.difference != null) {
      ((CashPaymentDto)this.difference).internalRemoveFromClosecount(this);
    }
    internalSetDifference(difference);
    if (this.difference != null) {
      ((CashPaymentDto)this.difference).internalAddToClosecount(this);
    }
  }
  
  /**
   * Stores the value and fires the event only, marking the reference resolved so getDifference
   * will not override it.
   */
  public void internalSetDifference(final CashPaymentDto difference) {
    $$differenceResolved = true;
    if (log.isDebugEnabled()) {
      if (this.difference != difference) {
        log.debug("firePropertyChange(\"difference\", {}, {}, {} ) to {} listeners", hashCode(), this.difference , difference, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    CashPaymentDto _difference = this.difference;
    this.difference = difference;
    firePropertyChange("difference", _difference, difference);
  }
  
  public boolean is$$differenceResolved() {
    return $$differenceResolved;
  }
  
  /**
   * Read-only view; changes go through addToAnalysis and removeFromAnalysis.
   */
  public List<AnalizedDrawerDto> getAnalysis() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetAnalysis());
  }
  
  /**
   * Never returns null; it creates an empty ArrayList when the field is unset.
   */
  public List<AnalizedDrawerDto> internalGetAnalysis() {
    if(analysis == null) {
    	analysis = new ArrayList<AnalizedDrawerDto>();
    }
    return analysis;
  }
  
  /**
   * Links by setting the record's finalclose to this record; the list is not edited here.
   */
  public void addToAnalysis(final AnalizedDrawerDto analysis) {
    checkDisposed();
    analysis.setFinalclose(this);
  }
  
  public void removeFromAnalysis(final AnalizedDrawerDto analysis) {
    checkDisposed();
    analysis.setFinalclose(null);
  }
  
  /**
   * Same copy, add and fire sequence as internalAddToPayments; in mapping mode nothing changes.
   */
  public void internalAddToAnalysis(final AnalizedDrawerDto analizedDrawerDto) {
    if(!MappingContext.isMappingMode()) {
	  List<AnalizedDrawerDto> oldList = null;
	  if(internalGetAnalysis() instanceof AbstractOppositeDtoList) { //seems that we have an opposite dto list
	    oldList = (List<AnalizedDrawerDto>)((AbstractOppositeDtoList)internalGetAnalysis()).copy();
	  }else {
	    oldList = new ArrayList<AnalizedDrawerDto>(internalGetAnalysis());
	  }
      internalGetAnalysis().add(analizedDrawerDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"analysis\", {}, {}, {} ) to {} listeners", hashCode(), oldList , internalGetAnalysis(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("analysis", oldList, internalGetAnalysis());
    }
  }
  
  /**
   * In mapping mode it still removes, but fires no event.
   */
  public void internalRemoveFromAnalysis(final AnalizedDrawerDto analizedDrawerDto) {
    if(!MappingContext.isMappingMode()) {
	  List<AnalizedDrawerDto> oldList = null;
	  if(internalGetAnalysis() instanceof AbstractOppositeDtoList) { //seems that we have an opposite dto list
	    oldList = (List<AnalizedDrawerDto>)((AbstractOppositeDtoList)internalGetAnalysis()).copy();
	  }else {
	    oldList = new ArrayList<AnalizedDrawerDto>(internalGetAnalysis());
	  }
      internalGetAnalysis().remove(analizedDrawerDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"analysis\", {}, {}, {} ) to {} listeners", hashCode(), oldList , internalGetAnalysis(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("analysis", oldList, internalGetAnalysis());
    } else {
    	internalGetAnalysis().remove(analizedDrawerDto);
    }
  }
  
  /**
   * Detaches every current record from a snapshot, then attaches the given ones; null leaves the
   * list cleared.
   */
  public void setAnalysis(final List<AnalizedDrawerDto> analysis) {
    checkDisposed();
    	
    	
    	for(AnalizedDrawerDto analizedDrawerDto : internalGetAnalysis().toArray(new AnalizedDrawerDto[this.analysis.size()])) {
    		removeFromAnalysis(analizedDrawerDto);
    	}
    	
    	if(analysis == null) {
            return;
        }
    		
    	for(AnalizedDrawerDto analizedDrawerDto : analysis) {
    		addToAnalysis(analizedDrawerDto);
    	}
  }
  
  /**
   * Read-only view; changes go through addToCarryover and removeFromCarryover.
   */
  public List<AnalizedDrawerDto> getCarryover() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetCarryover());
  }
  
  /**
   * Never returns null; it creates an empty ArrayList when the field is unset.
   */
  public List<AnalizedDrawerDto> internalGetCarryover() {
    if(carryover == null) {
    	carryover = new ArrayList<AnalizedDrawerDto>();
    }
    return carryover;
  }
  
  /**
   * Links by setting the record's previous reference to this record; the list is not edited here.
   */
  public void addToCarryover(final AnalizedDrawerDto carryover) {
    checkDisposed();
    carryover.setPrevious(this);
  }
  
  public void removeFromCarryover(final AnalizedDrawerDto carryover) {
    checkDisposed();
    carryover.setPrevious(null);
  }
  
  /**
   * Same copy, add and fire sequence as internalAddToPayments; in mapping mode nothing changes.
   */
  public void internalAddToCarryover(final AnalizedDrawerDto analizedDrawerDto) {
    if(!MappingContext.isMappingMode()) {
	  List<AnalizedDrawerDto> oldList = null;
	  if(internalGetCarryover() instanceof AbstractOppositeDtoList) { //seems that we have an opposite dto list
	    oldList = (List<AnalizedDrawerDto>)((AbstractOppositeDtoList)internalGetCarryover()).copy();
	  }else {
	    oldList = new ArrayList<AnalizedDrawerDto>(internalGetCarryover());
	  }
      internalGetCarryover().add(analizedDrawerDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"carryover\", {}, {}, {} ) to {} listeners", hashCode(), oldList , internalGetCarryover(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("carryover", oldList, internalGetCarryover());
    }
  }
  
  /**
   * In mapping mode it still removes, but fires no event.
   */
  public void internalRemoveFromCarryover(final AnalizedDrawerDto analizedDrawerDto) {
    if(!MappingContext.isMappingMode()) {
	  List<AnalizedDrawerDto> oldList = null;
	  if(internalGetCarryover() instanceof AbstractOppositeDtoList) { //seems that we have an opposite dto list
	    oldList = (List<AnalizedDrawerDto>)((AbstractOppositeDtoList)internalGetCarryover()).copy();
	  }else {
	    oldList = new ArrayList<AnalizedDrawerDto>(internalGetCarryover());
	  }
      internalGetCarryover().remove(analizedDrawerDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"carryover\", {}, {}, {} ) to {} listeners", hashCode(), oldList , internalGetCarryover(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("carryover", oldList, internalGetCarryover());
    } else {
    	internalGetCarryover().remove(analizedDrawerDto);
    }
  }
  
  /**
   * Detaches every current record from a snapshot, then attaches the given ones; null leaves the
   * list cleared.
   */
  public void setCarryover(final List<AnalizedDrawerDto> carryover) {
    checkDisposed();
    	
    	
    	for(AnalizedDrawerDto analizedDrawerDto : internalGetCarryover().toArray(new AnalizedDrawerDto[this.carryover.size()])) {
    		removeFromCarryover(analizedDrawerDto);
    	}
    	
    	if(carryover == null) {
            return;
        }
    		
    	for(AnalizedDrawerDto analizedDrawerDto : carryover) {
    		addToCarryover(analizedDrawerDto);
    	}
  }
  
  /**
   * Passes each event on to the base class handler unchanged.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object _source = event.getSource();
    super.propertyChange(event);
  }
}
