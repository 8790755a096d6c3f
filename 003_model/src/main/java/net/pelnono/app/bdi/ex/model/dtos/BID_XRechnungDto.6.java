package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DTO for an XRechnung with four child lists; every list change made through the internal add and
 * remove methods can be reported to property change listeners.
 */
@IsDto
public class BID_XRechnungDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(BID_XRechnungDto.class);
  
  /**
   * Holds the listeners that the add and remove methods report list changes to via
   * firePropertyChange.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<BID_XRechnungIncludedNoteDto> notesWithSubjectCode;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<BID_XRechnungTradeSettlementDto> tradeSettlements;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<BID_XRechnungTradeSettlementPaymentDto> tradeSettlementPayments;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<BID_XRechnungAllowanceDto> allowances;
  
  /**
   * Appends the element and fires a "notesWithSubjectCode" change with a before-snapshot and the
   * live list. In mapping mode this method does nothing at all: no element is added and no event
   * is fired.
   */
  public void internalAddToNotesWithSubjectCode(final BID_XRechnungIncludedNoteDto bID_XRechnungIncludedNoteDto) {
    if (!MappingContext.isMappingMode()) {
      // startTime is reset after each stage, so each debug line shows only that stage. Example:
      // copy done at 12ms and add done at 15ms logs 12ms, then 3ms.
      long startTime = System.currentTimeMillis();
      List<BID_XRechnungIncludedNoteDto> oldList = null;
      List<BID_XRechnungIncludedNoteDto> currentList = this.internalGetNotesWithSubjectCode();
      Object oldValue;
      // The snapshot must be taken before the add. Passing the live list as both old and new value
      // would make them the same object, so listeners could not see what changed.
      if (currentList instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList) currentList).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalAdd (start -> after copy) notesWithSubjectCode time {}ms", (endTime - startTime));
          startTime = endTime;
        }
      } else {
        oldValue = new ArrayList<BID_XRechnungIncludedNoteDto>(currentList);
      }
      // No duplicate check: adding an element already present stores it twice. A null element is
      // appended and then throws at getClass() below.
      currentList.add(bID_XRechnungIncludedNoteDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
        startTime = endTime;
      }
      if (log.isTraceEnabled()) {
        log.trace("firePropertyChange(\"notesWithSubjectCode\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
      }
      IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungIncludedNoteDto.getClass());
      // Events fire when no DTO service is registered for the element class, or when that service
      // has event notifications switched on.
      if ((dtoService == null || dtoService.isSendEventNotificationsSet())) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"notesWithSubjectCode\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, this.internalGetNotesWithSubjectCode(), this.propertyChangeSupport.getPropertyChangeListeners().length});
        }
        // The new value is the live list, not a copy, so later changes to the list show through
        // it.
        firePropertyChange("notesWithSubjectCode", oldValue, currentList);
      }
      
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (add -> end) notesWithSubjectCode time {}ms", (endTime - startTime));
      }
    }
  }
  
  /**
   * Removes the element; outside mapping mode it also fires a "notesWithSubjectCode" change with a
   * before-snapshot.
   */
  public void internalRemoveFromNotesWithSubjectCode(final BID_XRechnungIncludedNoteDto bID_XRechnungIncludedNoteDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_XRechnungIncludedNoteDto> oldList = null;
      Object oldValue;
      if (this.internalGetNotesWithSubjectCode() instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList) this.internalGetNotesWithSubjectCode()).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
          startTime = endTime;
        }
      } else {
        oldValue = new ArrayList<BID_XRechnungIncludedNoteDto>(this.internalGetNotesWithSubjectCode());
      }
      // Only the first equal occurrence is removed. If the element is absent the list is
      // unchanged, but the event below still fires with equal old and new contents.
      this.internalGetNotesWithSubjectCode().remove(bID_XRechnungIncludedNoteDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
        startTime = endTime;
      }
      IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungIncludedNoteDto.getClass());
      if ((dtoService == null || dtoService.isSendEventNotificationsSet())) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"notesWithSubjectCode\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, this.internalGetNotesWithSubjectCode(), this.propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("notesWithSubjectCode", oldValue, this.internalGetNotesWithSubjectCode());
      }
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove notesWithSubjectCode (after remove) -> end) time {}ms", (endTime - startTime));
      }
    } else {
      // In mapping mode the element is removed silently, with no snapshot and no event.
      this.internalGetNotesWithSubjectCode().remove(bID_XRechnungIncludedNoteDto);
    }
  }
  
  /**
   * Replaces the whole list: every current element is removed first, then each given one is added.
   * A null argument leaves the list empty.
   */
  public void setNotesWithSubjectCode(final List<BID_XRechnungIncludedNoteDto> notesWithSubjectCode) {
    checkDisposed();
    // The list is iterated as an array copy because each removal changes the list while the loop
    // runs.
    for (BID_XRechnungIncludedNoteDto dto : this.internalGetNotesWithSubjectCode().<BID_XRechnungIncludedNoteDto>toArray(new BID_XRechnungIncludedNoteDto[this.notesWithSubjectCode.size()])) {
      removeFromNotesWithSubjectCode(dto);
    }
    if (notesWithSubjectCode == null) {
      return;
    }
    for (BID_XRechnungIncludedNoteDto dto : notesWithSubjectCode) {
      addToNotesWithSubjectCode(dto);
    }
  }
  
  /**
   * Read-only view; any attempt to change it throws, so changes must go through addTo/removeFrom.
   */
  public List<BID_XRechnungTradeSettlementDto> getTradeSettlements() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetTradeSettlements());
  }
  
  /**
   * Lazily creates the list, so this never returns null. Unlike the public getter, it does not
   * call checkDisposed.
   */
  public List<BID_XRechnungTradeSettlementDto> internalGetTradeSettlements() {
    if (this.tradeSettlements == null) {
      this.tradeSettlements = new ArrayList<BID_XRechnungTradeSettlementDto>();
    }
    return this.tradeSettlements;
  }
  
  /**
   * This method does not touch tradeSettlements itself; it only sets the child's back reference to
   * this DTO.
   */
  public void addToTradeSettlements(final BID_XRechnungTradeSettlementDto bID_XRechnungTradeSettlementDto) {
    checkDisposed();
    bID_XRechnungTradeSettlementDto.setXRechnung(this);
  }
  
  public void removeFromTradeSettlements(final BID_XRechnungTradeSettlementDto bID_XRechnungTradeSettlementDto) {
    checkDisposed();
    // Clears the child's back reference; this list is not edited here.
    bID_XRechnungTradeSettlementDto.setXRechnung(null);
  }
  
  /**
   * Same steps as internalAddToNotesWithSubjectCode: nothing happens in mapping mode, the snapshot
   * is taken before the add, and there is no duplicate check.
   */
  public void internalAddToTradeSettlements(final BID_XRechnungTradeSettlementDto bID_XRechnungTradeSettlementDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_XRechnungTradeSettlementDto> oldList = null;
      List<BID_XRechnungTradeSettlementDto> currentList = this.internalGetTradeSettlements();
      Object oldValue;
      if (currentList instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList) currentList).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalAdd (start -> after copy) tradeSettlements time {}ms", (endTime - startTime));
          startTime = endTime;
        }
      } else {
        oldValue = new ArrayList<BID_XRechnungTradeSettlementDto>(currentList);
      }
      // A null element is appended here and then throws at getClass() below.
      currentList.add(bID_XRechnungTradeSettlementDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
        startTime = endTime;
      }
      if (log.isTraceEnabled()) {
        log.trace("firePropertyChange(\"tradeSettlements\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
      }
      IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungTradeSettlementDto.getClass());
      if ((dtoService == null || dtoService.isSendEventNotificationsSet())) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"tradeSettlements\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, this.internalGetTradeSettlements(), this.propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("tradeSettlements", oldValue, currentList);
      }
      
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (add -> end) tradeSettlements time {}ms", (endTime - startTime));
      }
    }
  }
  
  /**
   * Same as internalRemoveFromNotesWithSubjectCode. Removing an absent element still fires an
   * event outside mapping mode.
   */
  public void internalRemoveFromTradeSettlements(final BID_XRechnungTradeSettlementDto bID_XRechnungTradeSettlementDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_XRechnungTradeSettlementDto> oldList = null;
      Object oldValue;
      if (this.internalGetTradeSettlements() instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList) this.internalGetTradeSettlements()).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
          startTime = endTime;
        }
      } else {
        oldValue = new ArrayList<BID_XRechnungTradeSettlementDto>(this.internalGetTradeSettlements());
      }
      this.internalGetTradeSettlements().remove(bID_XRechnungTradeSettlementDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
        startTime = endTime;
      }
      IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungTradeSettlementDto.getClass());
      if ((dtoService == null || dtoService.isSendEventNotificationsSet())) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"tradeSettlements\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, this.internalGetTradeSettlements(), this.propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("tradeSettlements", oldValue, this.internalGetTradeSettlements());
      }
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove tradeSettlements (after remove) -> end) time {}ms", (endTime - startTime));
      }
    } else {
      // Mapping mode: silent removal with no event.
      this.internalGetTradeSettlements().remove(bID_XRechnungTradeSettlementDto);
    }
  }
  
  /**
   * Null clears the list. Each element goes through removeFrom/addTo, so only the children's back
   * references are set here.
   */
  public void setTradeSettlements(final List<BID_XRechnungTradeSettlementDto> tradeSettlements) {
    checkDisposed();
    // The receiver is evaluated before the array argument, so internalGetTradeSettlements() has
    // created the list before this.tradeSettlements.size() is read, and no null dereference can
    // occur.
    for (BID_XRechnungTradeSettlementDto dto : this.internalGetTradeSettlements().<BID_XRechnungTradeSettlementDto>toArray(new BID_XRechnungTradeSettlementDto[this.tradeSettlements.size()])) {
      removeFromTradeSettlements(dto);
    }
    if (tradeSettlements == null) {
      return;
    }
    for (BID_XRechnungTradeSettlementDto dto : tradeSettlements) {
      addToTradeSettlements(dto);
    }
  }
  
  /**
   * Read-only view of the payments; use addTo/removeFrom to change them.
   */
  public List<BID_XRechnungTradeSettlementPaymentDto> getTradeSettlementPayments() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetTradeSettlementPayments());
  }
  
  /**
   * Lazily creates the list and never returns null.
   */
  public List<BID_XRechnungTradeSettlementPaymentDto> internalGetTradeSettlementPayments() {
    if (this.tradeSettlementPayments == null) {
      this.tradeSettlementPayments = new ArrayList<BID_XRechnungTradeSettlementPaymentDto>();
    }
    return this.tradeSettlementPayments;
  }
  
  /**
   * Only sets the payment's back reference to this DTO.
   */
  public void addToTradeSettlementPayments(final BID_XRechnungTradeSettlementPaymentDto bID_XRechnungTradeSettlementPaymentDto) {
    checkDisposed();
    bID_XRechnungTradeSettlementPaymentDto.setXRechnung(this);
  }
  
  public void removeFromTradeSettlementPayments(final BID_XRechnungTradeSettlementPaymentDto bID_XRechnungTradeSettlementPaymentDto) {
    checkDisposed();
    bID_XRechnungTradeSettlementPaymentDto.setXRechnung(null);
  }
  
  /**
   * Outside mapping mode: snapshot, append (duplicates allowed), then an event if notifications
   * apply. In mapping mode: no add and no event.
   */
  public void internalAddToTradeSettlementPayments(final BID_XRechnungTradeSettlementPaymentDto bID_XRechnungTradeSettlementPaymentDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_XRechnungTradeSettlementPaymentDto> oldList = null;
      List<BID_XRechnungTradeSettlementPaymentDto> currentList = this.internalGetTradeSettlementPayments();
      Object oldValue;
      if (currentList instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList) currentList).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalAdd (start -> after copy) tradeSettlementPayments time {}ms", (endTime - startTime));
          startTime = endTime;
        }
      } else {
        oldValue = new ArrayList<BID_XRechnungTradeSettlementPaymentDto>(currentList);
      }
      currentList.add(bID_XRechnungTradeSettlementPaymentDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
        startTime = endTime;
      }
      if (log.isTraceEnabled()) {
        log.trace("firePropertyChange(\"tradeSettlementPayments\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
      }
      IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungTradeSettlementPaymentDto.getClass());
      if ((dtoService == null || dtoService.isSendEventNotificationsSet())) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"tradeSettlementPayments\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, this.internalGetTradeSettlementPayments(), this.propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("tradeSettlementPayments", oldValue, currentList);
      }
      
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (add -> end) tradeSettlementPayments time {}ms", (endTime - startTime));
      }
    }
  }
  
  /**
   * Removes the first equal payment. Outside mapping mode an event fires even if nothing was
   * removed.
   */
  public void internalRemoveFromTradeSettlementPayments(final BID_XRechnungTradeSettlementPaymentDto bID_XRechnungTradeSettlementPaymentDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_XRechnungTradeSettlementPaymentDto> oldList = null;
      Object oldValue;
      if (this.internalGetTradeSettlementPayments() instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList) this.internalGetTradeSettlementPayments()).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
          startTime = endTime;
        }
      } else {
        oldValue = new ArrayList<BID_XRechnungTradeSettlementPaymentDto>(this.internalGetTradeSettlementPayments());
      }
      this.internalGetTradeSettlementPayments().remove(bID_XRechnungTradeSettlementPaymentDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
        startTime = endTime;
      }
      IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungTradeSettlementPaymentDto.getClass());
      if ((dtoService == null || dtoService.isSendEventNotificationsSet())) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"tradeSettlementPayments\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, this.internalGetTradeSettlementPayments(), this.propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("tradeSettlementPayments", oldValue, this.internalGetTradeSettlementPayments());
      }
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove tradeSettlementPayments (after remove) -> end) time {}ms", (endTime - startTime));
      }
    } else {
      // Mapping mode: removal without snapshot or event.
      this.internalGetTradeSettlementPayments().remove(bID_XRechnungTradeSettlementPaymentDto);
    }
  }
  
  /**
   * Null leaves the list empty. Iterating over an array copy keeps the loop valid while elements
   * are removed.
   */
  public void setTradeSettlementPayments(final List<BID_XRechnungTradeSettlementPaymentDto> tradeSettlementPayments) {
    checkDisposed();
    for (BID_XRechnungTradeSettlementPaymentDto dto : this.internalGetTradeSettlementPayments().<BID_XRechnungTradeSettlementPaymentDto>toArray(new BID_XRechnungTradeSettlementPaymentDto[this.tradeSettlementPayments.size()])) {
      removeFromTradeSettlementPayments(dto);
    }
    if (tradeSettlementPayments == null) {
      return;
    }
    for (BID_XRechnungTradeSettlementPaymentDto dto : tradeSettlementPayments) {
      addToTradeSettlementPayments(dto);
    }
  }
  
  /**
   * Read-only view of the allowances.
   */
  public List<BID_XRechnungAllowanceDto> getAllowances() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetAllowances());
  }
  
  /**
   * Lazily creates the list and never returns null.
   */
  public List<BID_XRechnungAllowanceDto> internalGetAllowances() {
    if (this.allowances == null) {
      this.allowances = new ArrayList<BID_XRechnungAllowanceDto>();
    }
    return this.allowances;
  }
  
  /**
   * Only sets the allowance's back reference; this list is not edited here.
   */
  public void addToAllowances(final BID_XRechnungAllowanceDto bID_XRechnungAllowanceDto) {
    checkDisposed();
    bID_XRechnungAllowanceDto.setXRechnung(this);
  }
  
  public void removeFromAllowances(final BID_XRechnungAllowanceDto bID_XRechnungAllowanceDto) {
    checkDisposed();
    bID_XRechnungAllowanceDto.setXRechnung(null);
  }
  
  /**
   * Same as the other internal add methods: nothing in mapping mode, snapshot before add,
   * duplicates stored twice, and a null element throws after being appended.
   */
  public void internalAddToAllowances(final BID_XRechnungAllowanceDto bID_XRechnungAllowanceDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_XRechnungAllowanceDto> oldList = null;
      List<BID_XRechnungAllowanceDto> currentList = this.internalGetAllowances();
      Object oldValue;
      if (currentList instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList) currentList).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalAdd (start -> after copy) allowances time {}ms", (endTime - startTime));
          startTime = endTime;
        }
      } else {
        oldValue = new ArrayList<BID_XRechnungAllowanceDto>(currentList);
      }
      currentList.add(bID_XRechnungAllowanceDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
        startTime = endTime;
      }
      if (log.isTraceEnabled()) {
        log.trace("firePropertyChange(\"allowances\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
      }
      IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungAllowanceDto.getClass());
      // Fires unless a registered service for the allowance class has notifications turned off.
      if ((dtoService == null || dtoService.isSendEventNotificationsSet())) {
        if (log.isTraceEnabled()) {
          log.trace("firePropertyChange(\"allowances\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, this.internalGetAllowances(), this.propertyChangeSupport.getPropertyChangeListeners().length});
        }
        firePropertyChange("allowances", oldValue, currentList);
      }
      
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (add -> end) allowances time {}ms", (endTime - startTime));
      }
    }
  }
}
