/*
 * A data-transfer object for one closing record: a lazily resolved register group, a closing
 * number, three dates, first and last slip ids, and four child lists (slips and sums per BC,
 * payment and currency). Every setter and list change goes through firePropertyChange, so
 * listeners of the inherited propertyChangeSupport see each edit with old and new values. Each of
 * the four lists is an OppositeDtoList keyed on "closing.id", filled lazily from this object's id.
 * Membership is changed by setting the child's closing back-reference; the internal add and remove
 * methods update the lists themselves and fire the events. Setters and list accessors throw once
 * the object is disposed, while plain scalar getters only log.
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
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listens for property changes and forwards them to the base class, so it can be registered on its
 * children as well as notify its own listeners.
 */
@IsDto
@SuppressWarnings("all")
public class DSFin_CloseDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Static and shared by all instances; debug output is built only when debug logging is on,
   * except the disposed notice in the scalar getters.
   */
  private static Logger log = LoggerFactory.getLogger(DSFin_CloseDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private RegisterGroupDto registerGroup;
  
  /**
   * True once the register group was set explicitly or a lazy lookup was started, so
   * getRegisterGroup never resolves twice or overwrites an explicit value, including an explicit
   * null.
   */
  @Hidden
  private boolean $$registerGroupResolved;
  
  private int closingNumber;
  
  @Valid
  private Date startingTime;
  
  @Valid
  private Date closingTime;
  
  @Valid
  private Date bookingDate;
  
  private String firstSlipId;
  
  private String lastSlipId;
  
  /**
   * Initialised in installLazyCollections to an OppositeDtoList; internalGetSlips replaces a null
   * value with a plain ArrayList.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<DSFin_SlipDto> slips;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<DSFin_SumPerBCDto> sumsPerBC;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<DSFin_SumPerPaymentDto> sumsPerPayment;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<DSFin_SumPerCurrencyDto> sumsPerCurrency;
  
  /**
   * Creates the lazy child lists at once, so the four list fields are non-null on a new instance.
   */
  public DSFin_CloseDto() {
    this.installLazyCollections();
  }
  
  /**
   * Installs the lazily resolving collections for the opposite references.
   */
  protected void installLazyCollections() {
    // The base class installs its own lazy state first; getMappingContext() below is read at this
    // point and passed to each list.
    super.installLazyCollections();
    // The id supplier is cast to Supplier & Serializable so the list can be serialized with this
    // DTO, and it reads getId() when the list needs it, so an id assigned after construction is
    // still used as the "closing.id" filter.
    this.slips = new OppositeDtoList<DSFin_SlipDto>(getMappingContext(), net.pelnono.app.pos.common.dtos.DSFin_SlipDto.class, "closing.id", ((Supplier<Object> & Serializable)() -> {return getId();}), this);
    this.sumsPerBC = new OppositeDtoList<DSFin_SumPerBCDto>(getMappingContext(), net.pelnono.app.pos.common.dtos.DSFin_SumPerBCDto.class, "closing.id", ((Supplier<Object> & Serializable)() -> {return getId();}), this);
    this.sumsPerPayment = new OppositeDtoList<DSFin_SumPerPaymentDto>(getMappingContext(), net.pelnono.app.pos.common.dtos.DSFin_SumPerPaymentDto.class, "closing.id", ((Supplier<Object> & Serializable)() -> {return getId();}), this);
    this.sumsPerCurrency = new OppositeDtoList<DSFin_SumPerCurrencyDto>(getMappingContext(), net.pelnono.app.pos.common.dtos.DSFin_SumPerCurrencyDto.class, "closing.id", ((Supplier<Object> & Serializable)() -> {return getId();}), this);
  }
  
  /**
   * Guards every setter, list accessor and public add or remove; the message includes toString()
   * of this object.
   */
  private void checkDisposed() {
    if (isDisposed())
      throw new RuntimeException("Object already disposed: " + this);
    
  }
  
  /**
   * Returns early on a second call, so super.dispose() runs at most once per instance.
   */
  @Dispose
  public void dispose() {
    if (isDisposed())
      return;
    
    super.dispose();
  }
  
  /**
   * Returns the field unless it is null and no lookup has been made yet; then, if a detached
   * entity is present and the mapping context is not mapping towards the entity, it resolves the
   * reference once through LazyManyToOneResolver on the "registerGroup" property.
   */
  public RegisterGroupDto getRegisterGroup() {
    checkDisposed();
    if(!this.$$registerGroupResolved && this.registerGroup == null) {
      if(!this.$$registerGroupResolved) {
        // Without a detached entity, or while mapping to an entity, nothing is resolved and the
        // flag stays false, so a later call can still try.
        if(entityDetached != null && !getMappingContext().isToEntityMapping()) {
          // Set before resolve() runs, so a lookup that yields null is not repeated on the next
          // call.
          this.$$registerGroupResolved=true;
          LazyManyToOneResolver idResolver =
            new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), RegisterGroupDto.class, "registerGroup");
          registerGroup = (RegisterGroupDto) idResolver.resolve();
        }
      }
      return registerGroup;
      
    } else {
      return registerGroup;
    }
  }
  
  /**
   * Marks the reference as resolved before assigning, so a null set here stays null instead of
   * being looked up later.
   */
  public void setRegisterGroup(final RegisterGroupDto registerGroup) {
    checkDisposed();
    this.$$registerGroupResolved = true;
    // The identity comparison only decides whether to log; the event below is fired either way.
    if(log.isDebugEnabled()) {
      if(this.registerGroup != registerGroup) {
        log.debug("firePropertyChange(\"registerGroup\", {}, {}, {} ) to {} listeners", 
        this.hashCode(),this.registerGroup, registerGroup, this.propertyChangeSupport.getPropertyChangeListeners().length);
        
      }
    }
    
    RegisterGroupDto oldRegisterGroup = this.registerGroup;
    
    this.registerGroup = registerGroup;
    
    // The old value is captured before the assignment, so listeners receive the previous group and
    // the new one.
    firePropertyChange("registerGroup", oldRegisterGroup, registerGroup);
  }
  
  /**
   * Lets callers tell an unset reference from one that was set or already looked up.
   */
  public boolean is$$registerGroupResolved() {
    return this.$$registerGroupResolved;
  }
  
  /**
   * Unlike the setters this getter does not throw when disposed; it logs at debug level and still
   * returns the stored value.
   */
  public int getClosingNumber() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.closingNumber;
  }
  
  /**
   * Throws if disposed, then stores the number and fires "closingNumber" with the previous value.
   */
  public void setClosingNumber(final int closingNumber) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.closingNumber != closingNumber) {
        log.debug("firePropertyChange(\"closingNumber\", {}, {}, {} ) to {} listeners", 
        this.hashCode(),this.closingNumber, closingNumber, this.propertyChangeSupport.getPropertyChangeListeners().length);
        
      }
    }
    
    // Boxed so the primitive old and new values can be passed to firePropertyChange as objects.
    Integer oldClosingNumber = this.closingNumber;
    
    this.closingNumber = closingNumber;
    
    firePropertyChange("closingNumber", oldClosingNumber, closingNumber);
  }
  
  public Date getStartingTime() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.startingTime;
  }
  
  /**
   * Stores the reference as given and fires "startingTime" with the previous value.
   */
  public void setStartingTime(final Date startingTime) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      // Dates are compared by reference here, so an equal but distinct Date is still logged as a
      // change.
      if(this.startingTime != startingTime) {
        log.debug("firePropertyChange(\"startingTime\", {}, {}, {} ) to {} listeners", 
        this.hashCode(),this.startingTime, startingTime, this.propertyChangeSupport.getPropertyChangeListeners().length);
        
      }
    }
    
    Date oldStartingTime = this.startingTime;
    
    this.startingTime = startingTime;
    
    firePropertyChange("startingTime", oldStartingTime, startingTime);
  }
  
  /**
   * Logs but does not throw when disposed.
   */
  public Date getClosingTime() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.closingTime;
  }
  
  /**
   * Same pattern as setStartingTime: disposed check, optional debug log, assignment, event with
   * the old value.
   */
  public void setClosingTime(final Date closingTime) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.closingTime != closingTime) {
        log.debug("firePropertyChange(\"closingTime\", {}, {}, {} ) to {} listeners", 
        this.hashCode(),this.closingTime, closingTime, this.propertyChangeSupport.getPropertyChangeListeners().length);
        
      }
    }
    
    Date oldClosingTime = this.closingTime;
    
    this.closingTime = closingTime;
    
    firePropertyChange("closingTime", oldClosingTime, closingTime);
  }
  
  /**
   * Logs but does not throw when disposed.
   */
  public Date getBookingDate() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.bookingDate;
  }
  
  /**
   * Fires "bookingDate" with the value held before the assignment.
   */
  public void setBookingDate(final Date bookingDate) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.bookingDate != bookingDate) {
        log.debug("firePropertyChange(\"bookingDate\", {}, {}, {} ) to {} listeners", 
        this.hashCode(),this.bookingDate, bookingDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
        
      }
    }
    
    Date oldBookingDate = this.bookingDate;
    
    this.bookingDate = bookingDate;
    
    firePropertyChange("bookingDate", oldBookingDate, bookingDate);
  }
  
  /**
   * Logs but does not throw when disposed.
   */
  public String getFirstSlipId() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.firstSlipId;
  }
  
  /**
   * The debug check compares strings by reference; the assignment and event happen regardless.
   */
  public void setFirstSlipId(final String firstSlipId) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.firstSlipId != firstSlipId) {
        log.debug("firePropertyChange(\"firstSlipId\", {}, {}, {} ) to {} listeners", 
        this.hashCode(),this.firstSlipId, firstSlipId, this.propertyChangeSupport.getPropertyChangeListeners().length);
        
      }
    }
    
    String oldFirstSlipId = this.firstSlipId;
    
    this.firstSlipId = firstSlipId;
    
    firePropertyChange("firstSlipId", oldFirstSlipId, firstSlipId);
  }
  
  /**
   * Logs but does not throw when disposed.
   */
  public String getLastSlipId() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.lastSlipId;
  }
  
  /**
   * Fires "lastSlipId" with the value held before the assignment.
   */
  public void setLastSlipId(final String lastSlipId) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.lastSlipId != lastSlipId) {
        log.debug("firePropertyChange(\"lastSlipId\", {}, {}, {} ) to {} listeners", 
        this.hashCode(),this.lastSlipId, lastSlipId, this.propertyChangeSupport.getPropertyChangeListeners().length);
        
      }
    }
    
    String oldLastSlipId = this.lastSlipId;
    
    this.lastSlipId = lastSlipId;
    
    firePropertyChange("lastSlipId", oldLastSlipId, lastSlipId);
  }
  
  /**
   * Returns a unmodifiable list use the add/remove methods to change the content
   */
  public List<DSFin_SlipDto> getSlips() {
    checkDisposed();
    // The view is read-only but backed by the live list, so later internal adds and removes show
    // through it.
    return Collections.unmodifiableList((List<DSFin_SlipDto>)internalGetSlips());
  }
  
  /**
   * Falls back to a new ArrayList when the field is null, so callers never get null; the internal
   * add and remove methods go through here.
   */
  public List<DSFin_SlipDto> internalGetSlips() {
    if (slips == null)
      slips = new ArrayList<DSFin_SlipDto>() ;
    
    return slips;
  }
  
  /**
   * Does not touch the list; it hands this closing to the slip's setClosing, so the link is
   * changed from the slip's side.
   */
  public void addToSlips(final DSFin_SlipDto dSFin_Slip) {
    checkDisposed();
    dSFin_Slip.setClosing(this);
  }
  
  /**
   * Clears the slip's closing reference rather than removing it from the list directly.
   */
  public void removeFromSlips(final DSFin_SlipDto dSFin_Slip) {
    checkDisposed();
    dSFin_Slip.setClosing(null);
  }
  
  /**
   * Outside mapping mode it snapshots the list, appends the slip and fires "slips"; in mapping
   * mode the call does nothing at all.
   */
  public void internalAddToSlips(final DSFin_SlipDto dSFin_Slip) {
      if(!MappingContext.isMappingMode()){
        List<DSFin_SlipDto> oldList = null;
        
        final Object oldValue;
        // An OppositeDtoList is snapshotted with its own copy(), any other list with an ArrayList
        // copy, so the event's old value cannot change when the live list does.
        if (internalGetSlips() instanceof AbstractOppositeDtoList) {
          
          oldValue = ((AbstractOppositeDtoList) internalGetSlips()).copy();
        }
        else {
          oldValue = new ArrayList<>(internalGetSlips());
        }
        
        // No duplicate check is made, so adding the same slip twice stores it twice.
        this.internalGetSlips().add(dSFin_Slip);
        if(log.isDebugEnabled()) {
          log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners", 
          this.hashCode(),oldValue,this.internalGetSlips(), this.propertyChangeSupport.getPropertyChangeListeners().length);
          
        }
        // The new value is the live list itself, not a copy.
        firePropertyChange("slips", oldValue, internalGetSlips());
        
      }
      
  }
  
  /**
   * Outside mapping mode it snapshots, removes and fires "slips"; in mapping mode it only removes,
   * without an event.
   */
  public void internalRemoveFromSlips(final DSFin_SlipDto dSFin_Slip) {
    if(!MappingContext.isMappingMode()){
      List<DSFin_SlipDto> oldList = null;
      
      final Object oldValue;
      if (internalGetSlips() instanceof AbstractOppositeDtoList) {
        
        oldValue = ((AbstractOppositeDtoList) internalGetSlips()).copy();
      }
      else {
        oldValue = new ArrayList<>(internalGetSlips());
      }
      
      // List.remove removes the first matching entry only; an absent slip leaves the list
      // unchanged, but the event is still fired.
      this.internalGetSlips().remove(dSFin_Slip);
      if(log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners", 
        this.hashCode(),oldValue,this.internalGetSlips(), this.propertyChangeSupport.getPropertyChangeListeners().length);
        
      }
      firePropertyChange("slips", oldValue, internalGetSlips());
      
    } else {
      this.internalGetSlips().remove(dSFin_Slip);
    }
    
  }
  
  /**
   * Detaches every current slip, then attaches each slip of the given list; a null argument just
   * empties the relation.
   */
  public void setSlips(final List<DSFin_SlipDto> slips) {
    checkDisposed();
    // internalGetSlips() runs before this.slips.size(), so the field is non-null when sized, and
    // iterating an array copy keeps the loop valid if the list shrinks as slips are detached.
    for (DSFin_SlipDto dSFin_Slip : this.internalGetSlips().toArray(new DSFin_SlipDto[this.slips.size()])) {
      removeFromSlips(dSFin_Slip);
    }
    // Checked only after the clearing loop, so null still removes all existing slips.
    if ((slips == null)) {
      return;
    }
    for (DSFin_SlipDto dSFin_Slip : slips)
      addToSlips(dSFin_Slip);
  }
  
  /**
   * Returns a unmodifiable list use the add/remove methods to change the content
   */
  public List<DSFin_SumPerBCDto> getSumsPerBC() {
    checkDisposed();
    return Collections.unmodifiableList((List<DSFin_SumPerBCDto>)internalGetSumsPerBC());
  }
  
  /**
   * Returns the live list, creating an empty ArrayList if the field is null.
   */
  public List<DSFin_SumPerBCDto> internalGetSumsPerBC() {
    if (sumsPerBC == null)
      sumsPerBC = new ArrayList<DSFin_SumPerBCDto>() ;
    
    return sumsPerBC;
  }
  
  /**
   * Sets the sum's closing to this object instead of editing the list here.
   */
  public void addToSumsPerBC(final DSFin_SumPerBCDto dSFin_SumPerBC) {
    checkDisposed();
    dSFin_SumPerBC.setClosing(this);
  }
  
  public void removeFromSumsPerBC(final DSFin_SumPerBCDto dSFin_SumPerBC) {
    checkDisposed();
    dSFin_SumPerBC.setClosing(null);
  }
  
  /**
   * Mirrors internalAddToSlips for "sumsPerBC": snapshot, append, event with old copy and live
   * list; nothing happens in mapping mode.
   */
  public void internalAddToSumsPerBC(final DSFin_SumPerBCDto dSFin_SumPerBC) {
      if(!MappingContext.isMappingMode()){
        List<DSFin_SumPerBCDto> oldList = null;
        
        final Object oldValue;
        if (internalGetSumsPerBC() instanceof AbstractOppositeDtoList) {
          
          oldValue = ((AbstractOppositeDtoList) internalGetSumsPerBC()).copy();
        }
        else {
          oldValue = new ArrayList<>(internalGetSumsPerBC());
        }
        
        this.internalGetSumsPerBC().add(dSFin_SumPerBC);
        if(log.isDebugEnabled()) {
          log.debug("firePropertyChange(\"sumsPerBC\", {}, {}, {} ) to {} listeners", 
          this.hashCode(),oldValue,this.internalGetSumsPerBC(), this.propertyChangeSupport.getPropertyChangeListeners().length);
          
        }
        firePropertyChange("sumsPerBC", oldValue, internalGetSumsPerBC());
        
      }
      
  }
  
  /**
   * Same as internalRemoveFromSlips: in mapping mode the entry is removed silently, otherwise the
   * "sumsPerBC" event follows.
   */
  public void internalRemoveFromSumsPerBC(final DSFin_SumPerBCDto dSFin_SumPerBC) {
    if(!MappingContext.isMappingMode()){
      List<DSFin_SumPerBCDto> oldList = null;
      
      final Object oldValue;
      if (internalGetSumsPerBC() instanceof AbstractOppositeDtoList) {
        
        oldValue = ((AbstractOppositeDtoList) internalGetSumsPerBC()).copy();
      }
      else {
        oldValue = new ArrayList<>(internalGetSumsPerBC());
      }
      
      this.internalGetSumsPerBC().remove(dSFin_SumPerBC);
      if(log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"sumsPerBC\", {}, {}, {} ) to {} listeners", 
        this.hashCode(),oldValue,this.internalGetSumsPerBC(), this.propertyChangeSupport.getPropertyChangeListeners().length);
        
      }
      firePropertyChange("sumsPerBC", oldValue, internalGetSumsPerBC());
      
    } else {
      this.internalGetSumsPerBC().remove(dSFin_SumPerBC);
    }
    
  }
  
  /**
   * Replaces the relation by detaching every current entry and then attaching the given ones; null
   * leaves it empty.
   */
  public void setSumsPerBC(final List<DSFin_SumPerBCDto> sumsPerBC) {
    checkDisposed();
    // The array copy lets removeFromSumsPerBC shrink the live list during the loop.
    for (DSFin_SumPerBCDto dSFin_SumPerBC : this.internalGetSumsPerBC().toArray(new DSFin_SumPerBCDto[this.sumsPerBC.size()])) {
      removeFromSumsPerBC(dSFin_SumPerBC);
    }
    if ((sumsPerBC == null)) {
      return;
    }
    for (DSFin_SumPerBCDto dSFin_SumPerBC : sumsPerBC)
      addToSumsPerBC(dSFin_SumPerBC);
  }
  
  /**
   * Returns a unmodifiable list use the add/remove methods to change the content
   */
  public List<DSFin_SumPerPaymentDto> getSumsPerPayment() {
    checkDisposed();
    return Collections.unmodifiableList((List<DSFin_SumPerPaymentDto>)internalGetSumsPerPayment());
  }
  
  /**
   * Returns the live list, creating an empty ArrayList if the field is null.
   */
  public List<DSFin_SumPerPaymentDto> internalGetSumsPerPayment() {
    if (sumsPerPayment == null)
      sumsPerPayment = new ArrayList<DSFin_SumPerPaymentDto>() ;
    
    return sumsPerPayment;
  }
  
  /**
   * Links by setting the payment sum's closing to this object.
   */
  public void addToSumsPerPayment(final DSFin_SumPerPaymentDto dSFin_SumPerPayment) {
    checkDisposed();
    dSFin_SumPerPayment.setClosing(this);
  }
  
  public void removeFromSumsPerPayment(final DSFin_SumPerPaymentDto dSFin_SumPerPayment) {
    checkDisposed();
    dSFin_SumPerPayment.setClosing(null);
  }
  
  /**
   * Snapshot, append and "sumsPerPayment" event; skipped completely in mapping mode.
   */
  public void internalAddToSumsPerPayment(final DSFin_SumPerPaymentDto dSFin_SumPerPayment) {
      if(!MappingContext.isMappingMode()){
        List<DSFin_SumPerPaymentDto> oldList = null;
        
        final Object oldValue;
        if (internalGetSumsPerPayment() instanceof AbstractOppositeDtoList) {
          
          oldValue = ((AbstractOppositeDtoList) internalGetSumsPerPayment()).copy();
        }
        else {
          oldValue = new ArrayList<>(internalGetSumsPerPayment());
        }
        
        this.internalGetSumsPerPayment().add(dSFin_SumPerPayment);
        if(log.isDebugEnabled()) {
          log.debug("firePropertyChange(\"sumsPerPayment\", {}, {}, {} ) to {} listeners", 
          this.hashCode(),oldValue,this.internalGetSumsPerPayment(), this.propertyChangeSupport.getPropertyChangeListeners().length);
          
        }
        firePropertyChange("sumsPerPayment", oldValue, internalGetSumsPerPayment());
        
      }
      
  }
  
  /**
   * Removes the entry; fires "sumsPerPayment" with a snapshot only outside mapping mode.
   */
  public void internalRemoveFromSumsPerPayment(final DSFin_SumPerPaymentDto dSFin_SumPerPayment) {
    if(!MappingContext.isMappingMode()){
      List<DSFin_SumPerPaymentDto> oldList = null;
      
      final Object oldValue;
      if (internalGetSumsPerPayment() instanceof AbstractOppositeDtoList) {
        
        oldValue = ((AbstractOppositeDtoList) internalGetSumsPerPayment()).copy();
      }
      else {
        oldValue = new ArrayList<>(internalGetSumsPerPayment());
      }
      
      this.internalGetSumsPerPayment().remove(dSFin_SumPerPayment);
      if(log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"sumsPerPayment\", {}, {}, {} ) to {} listeners", 
        this.hashCode(),oldValue,this.internalGetSumsPerPayment(), this.propertyChangeSupport.getPropertyChangeListeners().length);
        
      }
      firePropertyChange("sumsPerPayment", oldValue, internalGetSumsPerPayment());
      
    } else {
      this.internalGetSumsPerPayment().remove(dSFin_SumPerPayment);
    }
    
  }
  
  /**
   * Clears by detaching each current entry from an array copy, then attaches the new entries
   * unless the argument is null.
   */
  public void setSumsPerPayment(final List<DSFin_SumPerPaymentDto> sumsPerPayment) {
    checkDisposed();
    for (DSFin_SumPerPaymentDto dSFin_SumPerPayment : this.internalGetSumsPerPayment().toArray(new DSFin_SumPerPaymentDto[this.sumsPerPayment.size()])) {
      removeFromSumsPerPayment(dSFin_SumPerPayment);
    }
    if ((sumsPerPayment == null)) {
      return;
    }
    for (DSFin_SumPerPaymentDto dSFin_SumPerPayment : sumsPerPayment)
      addToSumsPerPayment(dSFin_SumPerPayment);
  }
  
  /**
   * Returns a unmodifiable list use the add/remove methods to change the content
   */
  public List<DSFin_SumPerCurrencyDto> getSumsPerCurrency() {
    checkDisposed();
    return Collections.unmodifiableList((List<DSFin_SumPerCurrencyDto>)internalGetSumsPerCurrency());
  }
  
  /**
   * Returns the live list, creating an empty ArrayList if the field is null.
   */
  public List<DSFin_SumPerCurrencyDto> internalGetSumsPerCurrency() {
    if (sumsPerCurrency == null)
      sumsPerCurrency = new ArrayList<DSFin_SumPerCurrencyDto>() ;
    
    return sumsPerCurrency;
  }
  
  /**
   * Links by setting the currency sum's closing to this object.
   */
  public void addToSumsPerCurrency(final DSFin_SumPerCurrencyDto dSFin_SumPerCurrency) {
    checkDisposed();
    dSFin_SumPerCurrency.setClosing(this);
  }
  
  public void removeFromSumsPerCurrency(final DSFin_SumPerCurrencyDto dSFin_SumPerCurrency) {
    checkDisposed();
    dSFin_SumPerCurrency.setClosing(null);
  }
  
  /**
   * Snapshot, append and "sumsPerCurrency" event; skipped completely in mapping mode.
   */
  public void internalAddToSumsPerCurrency(final DSFin_SumPerCurrencyDto dSFin_SumPerCurrency) {
      if(!MappingContext.isMappingMode()){
        List<DSFin_SumPerCurrencyDto> oldList = null;
        
        final Object oldValue;
        if (internalGetSumsPerCurrency() instanceof AbstractOppositeDtoList) {
          
          oldValue = ((AbstractOppositeDtoList) internalGetSumsPerCurrency()).copy();
        }
        else {
          oldValue = new ArrayList<>(internalGetSumsPerCurrency());
        }
        
        this.internalGetSumsPerCurrency().add(dSFin_SumPerCurrency);
        if(log.isDebugEnabled()) {
          log.debug("firePropertyChange(\"sumsPerCurrency\", {}, {}, {} ) to {} listeners", 
          this.hashCode(),oldValue,this.internalGetSumsPerCurrency(), this.propertyChangeSupport.getPropertyChangeListeners().length);
          
        }
        firePropertyChange("sumsPerCurrency", oldValue, internalGetSumsPerCurrency());
        
      }
      
  }
  
  /**
   * Removes the entry; fires "sumsPerCurrency" with a snapshot only outside mapping mode.
   */
  public void internalRemoveFromSumsPerCurrency(final DSFin_SumPerCurrencyDto dSFin_SumPerCurrency) {
    if(!MappingContext.isMappingMode()){
      List<DSFin_SumPerCurrencyDto> oldList = null;
      
      final Object oldValue;
      if (internalGetSumsPerCurrency() instanceof AbstractOppositeDtoList) {
        
        oldValue = ((AbstractOppositeDtoList) internalGetSumsPerCurrency()).copy();
      }
      else {
        oldValue = new ArrayList<>(internalGetSumsPerCurrency());
      }
      
      this.internalGetSumsPerCurrency().remove(dSFin_SumPerCurrency);
      if(log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"sumsPerCurrency\", {}, {}, {} ) to {} listeners", 
        this.hashCode(),oldValue,this.internalGetSumsPerCurrency(), this.propertyChangeSupport.getPropertyChangeListeners().length);
        
      }
      firePropertyChange("sumsPerCurrency", oldValue, internalGetSumsPerCurrency());
      
    } else {
      this.internalGetSumsPerCurrency().remove(dSFin_SumPerCurrency);
    }
    
  }
  
  /**
   * Detaches every current entry from an array copy, then attaches the given ones; null just
   * empties the relation.
   */
  public void setSumsPerCurrency(final List<DSFin_SumPerCurrencyDto> sumsPerCurrency) {
    checkDisposed();
    for (DSFin_SumPerCurrencyDto dSFin_SumPerCurrency : this.internalGetSumsPerCurrency().toArray(new DSFin_SumPerCurrencyDto[this.sumsPerCurrency.size()])) {
      removeFromSumsPerCurrency(dSFin_SumPerCurrency);
    }
    if ((sumsPerCurrency == null)) {
      return;
    }
    for (DSFin_SumPerCurrencyDto dSFin_SumPerCurrency : sumsPerCurrency)
      addToSumsPerCurrency(dSFin_SumPerCurrency);
  }
  
  /**
   * Adds no handling of its own; every event is passed to the base class implementation.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object _source = event.getSource();
    
    super.propertyChange(event);
  }
}
