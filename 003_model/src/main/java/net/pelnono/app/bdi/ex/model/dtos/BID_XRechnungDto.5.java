package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DTO for an XRechnung with its recipient and sender references and its lists
 * of attachments, cash discounts, notes and notes with subject code.
 */
@IsDto
@SuppressWarnings("all")
public class BID_XRechnungDto implements IDto, Serializable, PropertyChangeListener {
  static private Logger log = LoggerFactory.getLogger(BID_XRechnungDto.class);
  
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * This is the source for lazy resolving of receipient and sender. While it is null, those
   * getters return only what was set directly.
   */
  @Hidden
  protected Object entityDetached;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private BID_XRechnungTradePartyDto receipient;
  
  @Hidden
  private boolean $$receipientResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private BID_XRechnungTradePartyDto sender;
  
  @Hidden
  private boolean $$senderResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<BID_XRechnungFileAttachmentDto> arDocuments;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<BID_XRechnungCashDiscountDto> cashDiscounts;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<BID_XRechnungNoteDto> notes;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<BID_XRechnungIncludedNoteDto> notesWithSubjectCode;
  
  public BID_XRechnungTradePartyDto getReceipient() {
    checkDisposed();
    // Lookup is tried only while the flag is false and the field is null. A value set through the
    // setter or found by an earlier lookup is returned unchanged.
    if(!$$receipientResolved && receipient == null) {
        // lazy resolving reference property receipient
        if(!$$receipientResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
          org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyDto.class, "receipient");
          receipient = (net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyDto)resolver.resolve();
          // The flag is set even when resolve() yields null, so a missing recipient is looked up
          // only once.
          $$receipientResolved = true;
        }
        return receipient;
    } else {
      return receipient;
    }
  }
  
  public void setReceipient(final BID_XRechnungTradePartyDto receipient) {
    checkDisposed();
    if (log.isTraceEnabled() && this.receipient != receipient) {
      log.trace("firePropertyChange(\"receipient\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.receipient, receipient, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    // The previous value is kept so the change event carries both the old and the new reference.
    BID_XRechnungTradePartyDto receipient1 = this.receipient;
    this.receipient = receipient;
    firePropertyChange("receipient", receipient1, receipient);
    // Setting the flag keeps a later getter call from replacing the chosen value with a lazily
    // resolved one. This holds even when the chosen value is null.
    $$receipientResolved = true;
  }
  
  public boolean is$$receipientResolved() {
    return $$receipientResolved;
  }
  
  public BID_XRechnungTradePartyDto getSender() {
    checkDisposed();
    if(!$$senderResolved && sender == null) {
        // lazy resolving reference property sender
        if(!$$senderResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
          org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyDto.class, "sender");
          sender = (net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyDto)resolver.resolve();
          // Marked resolved even on a null result, so the lookup is not repeated.
          $$senderResolved = true;
        }
        return sender;
    } else {
      return sender;
    }
  }
  
  public void setSender(final BID_XRechnungTradePartyDto sender) {
    checkDisposed();
    if (log.isTraceEnabled() && this.sender != sender) {
      log.trace("firePropertyChange(\"sender\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.sender, sender, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    BID_XRechnungTradePartyDto sender1 = this.sender;
    this.sender = sender;
    firePropertyChange("sender", sender1, sender);
    // An explicit set, including null, stops any later lazy lookup of sender.
    $$senderResolved = true;
  }
  
  public boolean is$$senderResolved() {
    return $$senderResolved;
  }
  
  /**
   * <p>
   * Begin of &lt;opposite&gt; part for reference arDocuments
   * <p>
   */
  
  /**
   * The zu many property 'arDocuments'.
   * @return the property arDocuments
   */
  public List<BID_XRechnungFileAttachmentDto> getArDocuments(){
    checkDisposed();
    // Callers get a read-only view. The list itself changes only through internalAddToArDocuments
    // and internalRemoveFromArDocuments.
    return Collections.unmodifiableList(internalGetArDocuments());
    
  }
  
  /**
   * This never returns null. The list is created on first access and kept in the field, and it
   * does not check for disposal.
   */
  public List<BID_XRechnungFileAttachmentDto> internalGetArDocuments(){
    if (arDocuments == null) {
      arDocuments = new ArrayList<BID_XRechnungFileAttachmentDto>();
    } 
    return this.arDocuments;
  }
  
  /** 
   * Adds the given object to arDocuments by setting this object as its opposite reference.
   * 
   * @param bID_XRechnungFileAttachmentDto object to add to property arDocuments 
   */ 
  public void addToArDocuments(final BID_XRechnungFileAttachmentDto bID_XRechnungFileAttachmentDto) {
    // This does not touch the list. It only makes this object the child's XRechnung, and a null
    // argument throws NullPointerException after the disposal check.
    checkDisposed();
    (bID_XRechnungFileAttachmentDto).setXRechnung(this);
  }
  
  /** 
   * Removes the given object from arDocuments by clearing its opposite reference.
   * 
   * @param bID_XRechnungFileAttachmentDto object to remove from property arDocuments 
   */ 
  public void removeFromArDocuments(final BID_XRechnungFileAttachmentDto bID_XRechnungFileAttachmentDto) {
    // Detaches by clearing the child's XRechnung reference instead of editing the list directly.
    checkDisposed();
    (bID_XRechnungFileAttachmentDto).setXRechnung(null);
  }
  
  public void internalAddToArDocuments(BID_XRechnungFileAttachmentDto bID_XRechnungFileAttachmentDto) {
    // While mapping mode is active, this method leaves the list unchanged and fires no event.
    if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
      // startTime is reset after each logged step, so each debug line reports only the time of its
      // own segment.
      long startTime = System.currentTimeMillis(); 
      List<BID_XRechnungFileAttachmentDto> oldList = null;
      // The live list is changed in place below, so a separate copy is taken first as the old
      // value. For example, with two entries oldList keeps 2 while currentList grows to 3.
      List<BID_XRechnungFileAttachmentDto> currentList = internalGetArDocuments();
      if (currentList instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        // Opposite-aware lists supply their own copy(). Any other list is copied into a new
        // ArrayList.
        oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)currentList).copy();
        if(log.isDebugEnabled()){
          long newTime = System.currentTimeMillis(); 
          log.debug("internalAdd (start -> after copy) arDocuments time {}ms",(newTime - startTime));
          startTime = newTime;
        }
      } else {
        oldList = new ArrayList<BID_XRechnungFileAttachmentDto>(currentList);
      }
      // There is no duplicate check, so adding an element that is already present stores it twice.
      currentList.add(bID_XRechnungFileAttachmentDto);
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalAdd (after copy -> add) products time {}ms",(newTime - startTime));
        startTime = newTime;
      }
      
      if (log.isTraceEnabled()) {
        log.trace("firePropertyChange(\"arDocuments\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length});
      }
      org.eclipse.osbp.runtime.common.filter.IDTOService service = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_XRechnungFileAttachmentDto.getClass());
      // Listeners are notified when no service is registered for the element's class, or when that
      // service has notifications enabled. Otherwise the list changes without an event.
      if(service == null || service.isSendEventNotificationsSet()) {
        if (log.isTraceEnabled()) {
           log.trace("firePropertyChange(\"arDocuments\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, internalGetArDocuments(), propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("arDocuments", oldList, currentList);
        }
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalAdd (add -> end) arDocuments time {}ms",(newTime - startTime));
      }
      
    }
  }
  
  /** 
  * This method must only be called by the opposite reference.
  * 
  * @param bID_XRechnungFileAttachmentDto object to remove from arDocuments
  */ 
  public void internalRemoveFromArDocuments(BID_XRechnungFileAttachmentDto bID_XRechnungFileAttachmentDto) {
    // Unlike the add path, mapping mode still removes the element here, but without a snapshot or
    // an event.
    if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis(); 
      List<BID_XRechnungFileAttachmentDto> oldList = null;
      if (internalGetArDocuments() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetArDocuments()).copy();
        if(log.isDebugEnabled()){
          long newTime = System.currentTimeMillis(); 
          log.debug("internalRemove (start -> after copy) products time {}ms",(newTime - startTime));
          startTime = newTime;
        }
      } else {
        oldList = new ArrayList<BID_XRechnungFileAttachmentDto>(internalGetArDocuments());
      }
      // List.remove drops only the first equal occurrence. If the element is absent the list stays
      // the same, and the event below still fires with equal old and new content.
      internalGetArDocuments().remove(bID_XRechnungFileAttachmentDto);
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalRemove (after copy -> after remove) products time {}ms",(newTime - startTime));
        startTime = newTime;
      }
      
      org.eclipse.osbp.runtime.common.filter.IDTOService service = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_XRechnungFileAttachmentDto.getClass());
      if(service == null || service.isSendEventNotificationsSet()) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"arDocuments\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, internalGetArDocuments(), propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("arDocuments", oldList,internalGetArDocuments());
      }
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalRemove arDocuments (after remove) -> end) time {}ms",(newTime - startTime));
      }
      
    } else {
    internalGetArDocuments().remove(bID_XRechnungFileAttachmentDto);
    }
  }  /** 
   * Clears the list of containers and calls {@link #addToArDocuments(BID_XRechnungFileAttachmentDto)}
   * 
   * @param arDocuments the BID_XRechnungFileAttachmentDto objects to set
   */ 
  public void setArDocuments(final List<BID_XRechnungFileAttachmentDto> arDocuments) {
    checkDisposed();
    // internalGetArDocuments() runs before the array size is read, so this.arDocuments is already
    // non-null there. Removal walks this array copy, so the loop does not depend on the list
    // changing while it runs.
    BID_XRechnungFileAttachmentDto[] copy = internalGetArDocuments().toArray(new BID_XRechnungFileAttachmentDto[this.arDocuments.size()]);
    for (BID_XRechnungFileAttachmentDto dto:copy) {
      removeFromArDocuments(dto);
    }
    // A null argument just leaves the list cleared.
    if(arDocuments == null) {
    	return;
    }
    // Each entry is attached through addToArDocuments. A null entry throws NullPointerException
    // after the old entries have already been detached.
    for (BID_XRechnungFileAttachmentDto dto:arDocuments) {
      addToArDocuments(dto);
    }
  }
  
  /**
   * <p>
   * End of &lt;opposite&gt; part for reference arDocuments
   * <p>
   */
  
  
  /**
   * <p>
   * Begin of &lt;opposite&gt; part for reference cashDiscounts
   * <p>
   */
  
  /**
   * The zu many property 'cashDiscounts'.
   * @return the property cashDiscounts
   */
  public List<BID_XRechnungCashDiscountDto> getCashDiscounts(){
    checkDisposed();
    // Read-only view, as for arDocuments. Changes go through the add and remove methods below.
    return Collections.unmodifiableList(internalGetCashDiscounts());
    
  }
  
  /**
   * This never returns null, since the list is created on first access.
   */
  public List<BID_XRechnungCashDiscountDto> internalGetCashDiscounts(){
    if (cashDiscounts == null) {
      cashDiscounts = new ArrayList<BID_XRechnungCashDiscountDto>();
    } 
    return this.cashDiscounts;
  }
  
  /** 
   * Adds the given object to cashDiscounts by setting this object as its opposite reference.
   * 
   * @param bID_XRechnungCashDiscountDto object to add to property cashDiscounts 
   */ 
  public void addToCashDiscounts(final BID_XRechnungCashDiscountDto bID_XRechnungCashDiscountDto) {
    // This only sets this object as the child's XRechnung and leaves the list untouched.
    checkDisposed();
    (bID_XRechnungCashDiscountDto).setXRechnung(this);
  }
  
  /** 
   * Removes the given object from cashDiscounts by clearing its opposite reference.
   * 
   * @param bID_XRechnungCashDiscountDto object to remove from property cashDiscounts 
   */ 
  public void removeFromCashDiscounts(final BID_XRechnungCashDiscountDto bID_XRechnungCashDiscountDto) {
    checkDisposed();
    (bID_XRechnungCashDiscountDto).setXRechnung(null);
  }
  
  public void internalAddToCashDiscounts(BID_XRechnungCashDiscountDto bID_XRechnungCashDiscountDto) {
    // As for arDocuments, mapping mode skips the add and the event entirely.
    if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis(); 
      List<BID_XRechnungCashDiscountDto> oldList = null;
      // The old value must be a copy, because this list is mutated in place before the event
      // fires.
      List<BID_XRechnungCashDiscountDto> currentList = internalGetCashDiscounts();
      if (currentList instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)currentList).copy();
        if(log.isDebugEnabled()){
          long newTime = System.currentTimeMillis(); 
          log.debug("internalAdd (start -> after copy) cashDiscounts time {}ms",(newTime - startTime));
          startTime = newTime;
        }
      } else {
        oldList = new ArrayList<BID_XRechnungCashDiscountDto>(currentList);
      }
      currentList.add(bID_XRechnungCashDiscountDto);
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalAdd (after copy -> add) products time {}ms",(newTime - startTime));
        startTime = newTime;
      }
      
      if (log.isTraceEnabled()) {
        log.trace("firePropertyChange(\"cashDiscounts\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length});
      }
      org.eclipse.osbp.runtime.common.filter.IDTOService service = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_XRechnungCashDiscountDto.getClass());
      // An event fires only when no service is found for the element's class or the service sends
      // notifications.
      if(service == null || service.isSendEventNotificationsSet()) {
        if (log.isTraceEnabled()) {
           log.trace("firePropertyChange(\"cashDiscounts\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, internalGetCashDiscounts(), propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("cashDiscounts", oldList, currentList);
        }
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalAdd (add -> end) cashDiscounts time {}ms",(newTime - startTime));
      }
      
    }
  }
  
  /** 
  * This method must only be called by the opposite reference.
  * 
  * @param bID_XRechnungCashDiscountDto object to remove from cashDiscounts
  */ 
  public void internalRemoveFromCashDiscounts(BID_XRechnungCashDiscountDto bID_XRechnungCashDiscountDto) {
    // Mapping mode still removes the element, but silently.
    if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis(); 
      List<BID_XRechnungCashDiscountDto> oldList = null;
      if (internalGetCashDiscounts() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetCashDiscounts()).copy();
        if(log.isDebugEnabled()){
          long newTime = System.currentTimeMillis(); 
          log.debug("internalRemove (start -> after copy) products time {}ms",(newTime - startTime));
          startTime = newTime;
        }
      } else {
        oldList = new ArrayList<BID_XRechnungCashDiscountDto>(internalGetCashDiscounts());
      }
      internalGetCashDiscounts().remove(bID_XRechnungCashDiscountDto);
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalRemove (after copy -> after remove) products time {}ms",(newTime - startTime));
        startTime = newTime;
      }
      
      org.eclipse.osbp.runtime.common.filter.IDTOService service = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_XRechnungCashDiscountDto.getClass());
      if(service == null || service.isSendEventNotificationsSet()) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"cashDiscounts\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, internalGetCashDiscounts(), propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("cashDiscounts", oldList,internalGetCashDiscounts());
      }
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalRemove cashDiscounts (after remove) -> end) time {}ms",(newTime - startTime));
      }
      
    } else {
    internalGetCashDiscounts().remove(bID_XRechnungCashDiscountDto);
    }
  }  /** 
   * Clears the list of containers and calls {@link #addToCashDiscounts(BID_XRechnungCashDiscountDto)}
   * 
   * @param cashDiscounts the BID_XRechnungCashDiscountDto objects to set
   */ 
  public void setCashDiscounts(final List<BID_XRechnungCashDiscountDto> cashDiscounts) {
    checkDisposed();
    // The size is read after internalGetCashDiscounts() has created the field, and removal walks
    // this array copy.
    BID_XRechnungCashDiscountDto[] copy = internalGetCashDiscounts().toArray(new BID_XRechnungCashDiscountDto[this.cashDiscounts.size()]);
    for (BID_XRechnungCashDiscountDto dto:copy) {
      removeFromCashDiscounts(dto);
    }
    // A null argument leaves the list empty.
    if(cashDiscounts == null) {
    	return;
    }
    for (BID_XRechnungCashDiscountDto dto:cashDiscounts) {
      addToCashDiscounts(dto);
    }
  }
  
  /**
   * <p>
   * End of &lt;opposite&gt; part for reference cashDiscounts
   * <p>
   */
  
  
  /**
   * <p>
   * Begin of &lt;opposite&gt; part for reference notes
   * <p>
   */
  
  /**
   * The zu many property 'notes'.
   * @return the property notes
   */
  public List<BID_XRechnungNoteDto> getNotes(){
    checkDisposed();
    // Read-only view. Changes are made only through the internal add and remove methods.
    return Collections.unmodifiableList(internalGetNotes());
    
  }
  
  /**
   * This never returns null, since the list is created on first access.
   */
  public List<BID_XRechnungNoteDto> internalGetNotes(){
    if (notes == null) {
      notes = new ArrayList<BID_XRechnungNoteDto>();
    } 
    return this.notes;
  }
  
  /** 
   * Adds the given object to notes by setting this object as its opposite reference.
   * 
   * @param bID_XRechnungNoteDto object to add to property notes 
   */ 
  public void addToNotes(final BID_XRechnungNoteDto bID_XRechnungNoteDto) {
    // Links the note by setting its XRechnung to this object. A null argument throws
    // NullPointerException.
    checkDisposed();
    (bID_XRechnungNoteDto).setXRechnung(this);
  }
  
  /** 
   * Removes the given object from notes by clearing its opposite reference.
   * 
   * @param bID_XRechnungNoteDto object to remove from property notes 
   */ 
  public void removeFromNotes(final BID_XRechnungNoteDto bID_XRechnungNoteDto) {
    checkDisposed();
    (bID_XRechnungNoteDto).setXRechnung(null);
  }
  
  public void internalAddToNotes(BID_XRechnungNoteDto bID_XRechnungNoteDto) {
    // In mapping mode neither the add nor the event happens.
    if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis(); 
      List<BID_XRechnungNoteDto> oldList = null;
      // The copy taken below is the event's old value. Without it, old and new would be the same
      // mutated list.
      List<BID_XRechnungNoteDto> currentList = internalGetNotes();
      if (currentList instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)currentList).copy();
        if(log.isDebugEnabled()){
          long newTime = System.currentTimeMillis(); 
          log.debug("internalAdd (start -> after copy) notes time {}ms",(newTime - startTime));
          startTime = newTime;
        }
      } else {
        oldList = new ArrayList<BID_XRechnungNoteDto>(currentList);
      }
      currentList.add(bID_XRechnungNoteDto);
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalAdd (after copy -> add) products time {}ms",(newTime - startTime));
        startTime = newTime;
      }
      
      if (log.isTraceEnabled()) {
        log.trace("firePropertyChange(\"notes\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length});
      }
      org.eclipse.osbp.runtime.common.filter.IDTOService service = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_XRechnungNoteDto.getClass());
      // Without a registered service the event always fires. With a service, it fires only when
      // notifications are enabled.
      if(service == null || service.isSendEventNotificationsSet()) {
        if (log.isTraceEnabled()) {
           log.trace("firePropertyChange(\"notes\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, internalGetNotes(), propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("notes", oldList, currentList);
        }
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalAdd (add -> end) notes time {}ms",(newTime - startTime));
      }
      
    }
  }
  
  /** 
  * This method must only be called by the opposite reference.
  * 
  * @param bID_XRechnungNoteDto object to remove from notes
  */ 
  public void internalRemoveFromNotes(BID_XRechnungNoteDto bID_XRechnungNoteDto) {
    // Mapping mode still removes the note, but without an event.
    if(!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis(); 
      List<BID_XRechnungNoteDto> oldList = null;
      if (internalGetNotes() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldList = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList)internalGetNotes()).copy();
        if(log.isDebugEnabled()){
          long newTime = System.currentTimeMillis(); 
          log.debug("internalRemove (start -> after copy) products time {}ms",(newTime - startTime));
          startTime = newTime;
        }
      } else {
        oldList = new ArrayList<BID_XRechnungNoteDto>(internalGetNotes());
      }
      internalGetNotes().remove(bID_XRechnungNoteDto);
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalRemove (after copy -> after remove) products time {}ms",(newTime - startTime));
        startTime = newTime;
      }
      
      org.eclipse.osbp.runtime.common.filter.IDTOService service = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_XRechnungNoteDto.getClass());
      if(service == null || service.isSendEventNotificationsSet()) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"notes\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),oldList, internalGetNotes(), propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("notes", oldList,internalGetNotes());
      }
      if(log.isDebugEnabled()){
        long newTime = System.currentTimeMillis(); 
        log.debug("internalRemove notes (after remove) -> end) time {}ms",(newTime - startTime));
      }
      
    } else {
    internalGetNotes().remove(bID_XRechnungNoteDto);
    }
  }  /** 
   * Clears the list of containers and calls {@link #addToNotes(BID_XRechnungNoteDto)}
   * 
   * @param notes the BID_XRechnungNoteDto objects to set
   */ 
  public void setNotes(final List<BID_XRechnungNoteDto> notes) {
    checkDisposed();
    // internalGetNotes() creates the field before its size is read, and the loop walks the array
    // copy.
    BID_XRechnungNoteDto[] copy = internalGetNotes().toArray(new BID_XRechnungNoteDto[this.notes.size()]);
    for (BID_XRechnungNoteDto dto:copy) {
      removeFromNotes(dto);
    }
    // A null argument leaves the list empty.
    if(notes == null) {
    	return;
    }
    for (BID_XRechnungNoteDto dto:notes) {
      addToNotes(dto);
    }
  }
  
  /**
   * <p>
   * End of &lt;opposite&gt; part for reference notes
   * <p>
   */
  
  
  /**
   * <p>
   * Begin of &lt;opposite&gt; part for reference notesWithSubjectCode
   * <p>
   */
  
  /**
   * The zu many property 'notesWithSubjectCode'.
   * @return the property notesWithSubjectCode
   */
  public List<BID_XRechnungIncludedNoteDto> getNotesWithSubjectCode(){
    checkDisposed();
    // Read-only view, as for the other list properties.
    return Collections.unmodifiableList(internalGetNotesWithSubjectCode());
    
  }
  
  /**
   * This never returns null, since the list is created on first access.
   */
  public List<BID_XRechnungIncludedNoteDto> internalGetNotesWithSubjectCode(){
    if (notesWithSubjectCode == null) {
      notesWithSubjectCode = new ArrayList<BID_XRechnungIncludedNoteDto>();
    } 
    return this.notesWithSubjectCode;
  }
  
  /** 
   * Adds the given object to notesWithSubjectCode by setting this object as its opposite reference.
   * 
   * @param bID_XRechnungIncludedNoteDto object to add to property notesWithSubjectCode 
   */ 
  public void addToNotesWithSubjectCode(final BID_XRechnungIncludedNoteDto bID_XRechnungIncludedNoteDto) {
    // This only sets this object as the child's XRechnung, and a null argument throws
    // NullPointerException.
    checkDisposed();
    (bID_XRechnungIncludedNoteDto).setXRechnung(this);
  }
  
  /** 
   * Removes the given object from notesWithSubjectCode by clearing its opposite reference.
   * 
   * @param bID_XRechnungIncludedNoteDto object to remove from property notesWithSubjectCode 
   */ 
  public void removeFromNotesWithSubjectCode(final BID_XRechnungIncludedNoteDto bID_XRechnungIncludedNoteDto) {
    // This only clears the child's XRechnung reference.
    checkDisposed();
    (bID_XRechnungIncludedNoteDto).setXRechnung(null);
  }
}
