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
 * DTO for an interchange head holding several child lists. Each list is changed through
 * internalAddTo and internalRemoveFrom methods, which fire a property change named after the
 * field.
 */
@SuppressWarnings("all")
@IsDto
public class OSInterchangeHeadDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(OSInterchangeHeadDto.class);
  
  /**
   * Listeners of this DTO are registered here. The trace output reports their count with each list
   * change.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Removes one invoice and announces the change as the "invoices" property, unless mapping mode
   * is active.
   */
  public void internalRemoveFromInvoices(final BID_InvoiceDto bID_InvoiceDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_InvoiceDto> oldList = null;
      if (internalGetInvoices() instanceof AbstractOppositeDtoList<?>) {
      	// The copy is taken before the remove so that the event carries the contents as they were.
      	// Lists that are not AbstractOppositeDtoList are copied into a plain ArrayList instead.
      	oldList = ((AbstractOppositeDtoList<BID_InvoiceDto>)internalGetInvoices()).copy();
      	if (log.isDebugEnabled()) {
      		long endTime = System.currentTimeMillis();
      		log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
      		startTime = endTime;
      	}
      }
      else {
      	oldList = new ArrayList<BID_InvoiceDto>(internalGetInvoices());
      }
      internalGetInvoices().remove(bID_InvoiceDto);
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
      	startTime = endTime;
      }
      IDTOService<?> dtoService = DtoServiceAccess.getService(bID_InvoiceDto.getClass());
      if (dtoService == null 
      		|| dtoService.isSendEventNotificationsSet()) {
      	if (log.isTraceEnabled()) {
      		log.trace("firePropertyChange(\"invoices\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetInvoices(), propertyChangeSupport.getPropertyChangeListeners().length);
      	}
      	firePropertyChange("invoices", oldList, internalGetInvoices());
      }
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalRemove invoices (after remove) -> end) time {}ms", endTime-startTime);
      }
      
    } else {
      internalGetInvoices().remove(bID_InvoiceDto);
    }
  }
  
  /**
   * Clears all current invoices through removeFromInvoices, then adds each given one. A null
   * argument only clears.
   */
  public void setInvoices(final List<BID_InvoiceDto> invoices) {
    checkDisposed();
    // internalGetInvoices() runs before the array-size argument is read, so the field is already
    // non-null when this.invoices.size() is called. The loop walks a snapshot array, so removals
    // that shrink the live list cannot disturb it.
    for (BID_InvoiceDto dto : internalGetInvoices().toArray(new BID_InvoiceDto[this.invoices.size()])) {
    	removeFromInvoices(dto);
    }
    
    if(invoices == null) {
    	return;
    }
    
    for (BID_InvoiceDto dto : invoices) {
    	addToInvoices(dto);
    }
  }
  
  @FilterDepth(depth = 0)
  @DomainReference
  private List<BID_InvoiceDto> invoices;
  
  @FilterDepth(depth = 0)
  @DomainReference
  private List<BID_CRDATAHeadDto> crdataheads;
  
  public List<BID_CRDATAHeadDto> getCrdataheads() {
    checkDisposed();
    // Callers get a read-only view. Changes must go through addToCrdataheads and
    // removeFromCrdataheads, and the view reflects them later.
    return Collections.unmodifiableList(internalGetCrdataheads());
  }
  
  public List<BID_CRDATAHeadDto> internalGetCrdataheads() {
    	// The list is created on first access, so callers of this method never receive null.
    	if(crdataheads == null){
    		crdataheads = new ArrayList<BID_CRDATAHeadDto>();
    	}
    	return this.crdataheads;
  }
  
  public void addToCrdataheads(final BID_CRDATAHeadDto bID_CRDATAHeadDto) {
    checkDisposed();
    // The crdataheads list is not changed here; the link is handed to the child's setHeadEntry. A
    // null argument throws NullPointerException.
    bID_CRDATAHeadDto.setHeadEntry(this);
  }
  
  public void removeFromCrdataheads(final BID_CRDATAHeadDto bID_CRDATAHeadDto) {
    checkDisposed();
    // The child is detached by clearing its head entry; this method does not touch crdataheads
    // directly.
    bID_CRDATAHeadDto.setHeadEntry(null);
  }
  
  public void internalAddToCrdataheads(final BID_CRDATAHeadDto bID_CRDATAHeadDto) {
    // Outside mapping mode the add is timed, logged and announced. In mapping mode this method
    // leaves crdataheads untouched.
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_CRDATAHeadDto> oldList = null;
      List<BID_CRDATAHeadDto> currentList = internalGetCrdataheads();
      if (currentList instanceof AbstractOppositeDtoList<?>) {
      	// The old value must be a separate copy made before the add. If the same live list were
      	// passed as both old and new value, the two would be equal and listeners could not see the
      	// previous contents.
      	oldList = ((AbstractOppositeDtoList<BID_CRDATAHeadDto>)currentList).copy();
      	if (log.isDebugEnabled()) {
      		long endTime = System.currentTimeMillis();
      		log.debug("internalAdd (start -> after copy) crdataheads time {}ms", endTime-startTime);
      		// startTime is reset after each debug message, so each logged duration covers only its
      		// own step.
      		startTime = endTime;
      	}
      }
      else {
      	oldList = new ArrayList<BID_CRDATAHeadDto>(currentList);
      }
      currentList.add(bID_CRDATAHeadDto);
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
      	startTime = endTime;
      }
      if (log.isTraceEnabled()) {
      	log.trace("firePropertyChange(\"crdataheads\", {}, {}, {} ) to {} listeners", hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
      }
      IDTOService<?> dtoService = DtoServiceAccess.getService(bID_CRDATAHeadDto.getClass());
      // The event is sent when no DTO service is registered for the element's class, or when that
      // service has notifications switched on. Otherwise the list still changes, but silently.
      if (dtoService == null 
      		|| dtoService.isSendEventNotificationsSet()) {
      	if (log.isTraceEnabled()) {
      		log.trace("firePropertyChange(\"crdataheads\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetCrdataheads(), propertyChangeSupport.getPropertyChangeListeners().length);
      	}
      	firePropertyChange("crdataheads", oldList, currentList);
      }
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalAdd (add -> end) crdataheads time {}ms", endTime-startTime);
      }
    }
  }
  
  public void internalRemoveFromCrdataheads(final BID_CRDATAHeadDto bID_CRDATAHeadDto) {
    // Outside mapping mode the remove is timed, logged and announced. In mapping mode the element
    // is still removed, but no event is sent.
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_CRDATAHeadDto> oldList = null;
      if (internalGetCrdataheads() instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<BID_CRDATAHeadDto>)internalGetCrdataheads()).copy();
      	if (log.isDebugEnabled()) {
      		long endTime = System.currentTimeMillis();
      		log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
      		startTime = endTime;
      	}
      }
      else {
      	oldList = new ArrayList<BID_CRDATAHeadDto>(internalGetCrdataheads());
      }
      // List.remove drops only the first equal element. If the element is absent, the list is
      // unchanged and the event still fires, with old and new contents equal.
      internalGetCrdataheads().remove(bID_CRDATAHeadDto);
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
      	startTime = endTime;
      }
      // A null argument throws NullPointerException here, after the list remove has already run.
      IDTOService<?> dtoService = DtoServiceAccess.getService(bID_CRDATAHeadDto.getClass());
      if (dtoService == null 
      		|| dtoService.isSendEventNotificationsSet()) {
      	if (log.isTraceEnabled()) {
      		log.trace("firePropertyChange(\"crdataheads\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetCrdataheads(), propertyChangeSupport.getPropertyChangeListeners().length);
      	}
      	firePropertyChange("crdataheads", oldList, internalGetCrdataheads());
      }
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalRemove crdataheads (after remove) -> end) time {}ms", endTime-startTime);
      }
      
    } else {
      internalGetCrdataheads().remove(bID_CRDATAHeadDto);
    }
  }
  
  public void setCrdataheads(final List<BID_CRDATAHeadDto> crdataheads) {
    checkDisposed();
    // Every current element is detached first, so the new list replaces the old one rather than
    // merging with it. internalGetCrdataheads() initialises the field before its size is read.
    for (BID_CRDATAHeadDto dto : internalGetCrdataheads().toArray(new BID_CRDATAHeadDto[this.crdataheads.size()])) {
    	removeFromCrdataheads(dto);
    }
    
    // A null argument leaves the list empty: the clear above has already run.
    if(crdataheads == null) {
    	return;
    }
    
    // Elements are attached one by one through the child side. Duplicates in the argument are
    // passed on as given.
    for (BID_CRDATAHeadDto dto : crdataheads) {
    	addToCrdataheads(dto);
    }
  }
  
  @FilterDepth(depth = 0)
  @DomainReference
  private List<BID_InventoryReportRequestDto> inventoryReportRequests;
  
  public List<BID_InventoryReportRequestDto> getInventoryReportRequests() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetInventoryReportRequests());
  }
  
  public List<BID_InventoryReportRequestDto> internalGetInventoryReportRequests() {
    	// Lazily created, so the first call turns a null field into an empty list.
    	if(inventoryReportRequests == null){
    		inventoryReportRequests = new ArrayList<BID_InventoryReportRequestDto>();
    	}
    	return this.inventoryReportRequests;
  }
  
  public void addToInventoryReportRequests(final BID_InventoryReportRequestDto bID_InventoryReportRequestDto) {
    checkDisposed();
    // Linking happens on the child side; this method does not add to inventoryReportRequests
    // itself.
    bID_InventoryReportRequestDto.setHeadEntry(this);
  }
  
  public void removeFromInventoryReportRequests(final BID_InventoryReportRequestDto bID_InventoryReportRequestDto) {
    checkDisposed();
    bID_InventoryReportRequestDto.setHeadEntry(null);
  }
  
  public void internalAddToInventoryReportRequests(final BID_InventoryReportRequestDto bID_InventoryReportRequestDto) {
    // Same pattern as the other lists: copy, add, then fire "inventoryReportRequests" when
    // notifications are allowed for the element's class.
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_InventoryReportRequestDto> oldList = null;
      List<BID_InventoryReportRequestDto> currentList = internalGetInventoryReportRequests();
      if (currentList instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<BID_InventoryReportRequestDto>)currentList).copy();
      	if (log.isDebugEnabled()) {
      		long endTime = System.currentTimeMillis();
      		log.debug("internalAdd (start -> after copy) inventoryReportRequests time {}ms", endTime-startTime);
      		startTime = endTime;
      	}
      }
      else {
      	oldList = new ArrayList<BID_InventoryReportRequestDto>(currentList);
      }
      currentList.add(bID_InventoryReportRequestDto);
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
      	startTime = endTime;
      }
      if (log.isTraceEnabled()) {
      	log.trace("firePropertyChange(\"inventoryReportRequests\", {}, {}, {} ) to {} listeners", hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
      }
      IDTOService<?> dtoService = DtoServiceAccess.getService(bID_InventoryReportRequestDto.getClass());
      if (dtoService == null 
      		|| dtoService.isSendEventNotificationsSet()) {
      	if (log.isTraceEnabled()) {
      		log.trace("firePropertyChange(\"inventoryReportRequests\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetInventoryReportRequests(), propertyChangeSupport.getPropertyChangeListeners().length);
      	}
      	firePropertyChange("inventoryReportRequests", oldList, currentList);
      }
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalAdd (add -> end) inventoryReportRequests time {}ms", endTime-startTime);
      }
    }
  }
  
  public void internalRemoveFromInventoryReportRequests(final BID_InventoryReportRequestDto bID_InventoryReportRequestDto) {
    // The element is removed in both modes; only outside mapping mode is the change timed and
    // announced.
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_InventoryReportRequestDto> oldList = null;
      if (internalGetInventoryReportRequests() instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<BID_InventoryReportRequestDto>)internalGetInventoryReportRequests()).copy();
      	if (log.isDebugEnabled()) {
      		long endTime = System.currentTimeMillis();
      		log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
      		startTime = endTime;
      	}
      }
      else {
      	oldList = new ArrayList<BID_InventoryReportRequestDto>(internalGetInventoryReportRequests());
      }
      internalGetInventoryReportRequests().remove(bID_InventoryReportRequestDto);
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
      	startTime = endTime;
      }
      IDTOService<?> dtoService = DtoServiceAccess.getService(bID_InventoryReportRequestDto.getClass());
      if (dtoService == null 
      		|| dtoService.isSendEventNotificationsSet()) {
      	if (log.isTraceEnabled()) {
      		log.trace("firePropertyChange(\"inventoryReportRequests\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetInventoryReportRequests(), propertyChangeSupport.getPropertyChangeListeners().length);
      	}
      	firePropertyChange("inventoryReportRequests", oldList, internalGetInventoryReportRequests());
      }
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalRemove inventoryReportRequests (after remove) -> end) time {}ms", endTime-startTime);
      }
      
    } else {
      internalGetInventoryReportRequests().remove(bID_InventoryReportRequestDto);
    }
  }
  
  public void setInventoryReportRequests(final List<BID_InventoryReportRequestDto> inventoryReportRequests) {
    checkDisposed();
    // The snapshot array keeps the loop valid while the list is being emptied. The lazy getter
    // runs before the size is read.
    for (BID_InventoryReportRequestDto dto : internalGetInventoryReportRequests().toArray(new BID_InventoryReportRequestDto[this.inventoryReportRequests.size()])) {
    	removeFromInventoryReportRequests(dto);
    }
    
    // Null clears without adding anything.
    if(inventoryReportRequests == null) {
    	return;
    }
    
    for (BID_InventoryReportRequestDto dto : inventoryReportRequests) {
    	addToInventoryReportRequests(dto);
    }
  }
  
  @FilterDepth(depth = 0)
  @DomainReference
  private List<BID_GoodsReceiptReportRequestDto> goodsReceiptReportRequests;
  
  public List<BID_GoodsReceiptReportRequestDto> getGoodsReceiptReportRequests() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetGoodsReceiptReportRequests());
  }
  
  public List<BID_GoodsReceiptReportRequestDto> internalGetGoodsReceiptReportRequests() {
    	if(goodsReceiptReportRequests == null){
    		goodsReceiptReportRequests = new ArrayList<BID_GoodsReceiptReportRequestDto>();
    	}
    	return this.goodsReceiptReportRequests;
  }
  
  public void addToGoodsReceiptReportRequests(final BID_GoodsReceiptReportRequestDto bID_GoodsReceiptReportRequestDto) {
    checkDisposed();
    bID_GoodsReceiptReportRequestDto.setHeadEntry(this);
  }
  
  public void removeFromGoodsReceiptReportRequests(final BID_GoodsReceiptReportRequestDto bID_GoodsReceiptReportRequestDto) {
    checkDisposed();
    bID_GoodsReceiptReportRequestDto.setHeadEntry(null);
  }
  
  public void internalAddToGoodsReceiptReportRequests(final BID_GoodsReceiptReportRequestDto bID_GoodsReceiptReportRequestDto) {
    // Same pattern: copy first so the event's old value is distinct from the live list.
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_GoodsReceiptReportRequestDto> oldList = null;
      List<BID_GoodsReceiptReportRequestDto> currentList = internalGetGoodsReceiptReportRequests();
      if (currentList instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<BID_GoodsReceiptReportRequestDto>)currentList).copy();
      	if (log.isDebugEnabled()) {
      		long endTime = System.currentTimeMillis();
      		log.debug("internalAdd (start -> after copy) goodsReceiptReportRequests time {}ms", endTime-startTime);
      		startTime = endTime;
      	}
      }
      else {
      	oldList = new ArrayList<BID_GoodsReceiptReportRequestDto>(currentList);
      }
      currentList.add(bID_GoodsReceiptReportRequestDto);
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
      	startTime = endTime;
      }
      if (log.isTraceEnabled()) {
      	log.trace("firePropertyChange(\"goodsReceiptReportRequests\", {}, {}, {} ) to {} listeners", hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
      }
      IDTOService<?> dtoService = DtoServiceAccess.getService(bID_GoodsReceiptReportRequestDto.getClass());
      if (dtoService == null 
      		|| dtoService.isSendEventNotificationsSet()) {
      	if (log.isTraceEnabled()) {
      		log.trace("firePropertyChange(\"goodsReceiptReportRequests\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetGoodsReceiptReportRequests(), propertyChangeSupport.getPropertyChangeListeners().length);
      	}
      	firePropertyChange("goodsReceiptReportRequests", oldList, currentList);
      }
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalAdd (add -> end) goodsReceiptReportRequests time {}ms", endTime-startTime);
      }
    }
  }
  
  public void internalRemoveFromGoodsReceiptReportRequests(final BID_GoodsReceiptReportRequestDto bID_GoodsReceiptReportRequestDto) {
    // The element is removed in both modes; the event is sent only outside mapping mode.
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_GoodsReceiptReportRequestDto> oldList = null;
      if (internalGetGoodsReceiptReportRequests() instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<BID_GoodsReceiptReportRequestDto>)internalGetGoodsReceiptReportRequests()).copy();
      	if (log.isDebugEnabled()) {
      		long endTime = System.currentTimeMillis();
      		log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
      		startTime = endTime;
      	}
      }
      else {
      	oldList = new ArrayList<BID_GoodsReceiptReportRequestDto>(internalGetGoodsReceiptReportRequests());
      }
      internalGetGoodsReceiptReportRequests().remove(bID_GoodsReceiptReportRequestDto);
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
      	startTime = endTime;
      }
      IDTOService<?> dtoService = DtoServiceAccess.getService(bID_GoodsReceiptReportRequestDto.getClass());
      if (dtoService == null 
      		|| dtoService.isSendEventNotificationsSet()) {
      	if (log.isTraceEnabled()) {
      		log.trace("firePropertyChange(\"goodsReceiptReportRequests\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetGoodsReceiptReportRequests(), propertyChangeSupport.getPropertyChangeListeners().length);
      	}
      	firePropertyChange("goodsReceiptReportRequests", oldList, internalGetGoodsReceiptReportRequests());
      }
      if (log.isDebugEnabled()) {
      	long endTime = System.currentTimeMillis();
      	log.debug("internalRemove goodsReceiptReportRequests (after remove) -> end) time {}ms", endTime-startTime);
      }
      
    } else {
      internalGetGoodsReceiptReportRequests().remove(bID_GoodsReceiptReportRequestDto);
    }
  }
  
  public void setGoodsReceiptReportRequests(final List<BID_GoodsReceiptReportRequestDto> goodsReceiptReportRequests) {
    checkDisposed();
    // Snapshot taken before detaching, so the loop does not iterate the list that the removals
    // change.
    for (BID_GoodsReceiptReportRequestDto dto : internalGetGoodsReceiptReportRequests().toArray(new BID_GoodsReceiptReportRequestDto[this.goodsReceiptReportRequests.size()])) {
    	removeFromGoodsReceiptReportRequests(dto);
    }
    
    // Null clears without adding anything.
    if(goodsReceiptReportRequests == null) {
    	return;
    }
    
    for (BID_GoodsReceiptReportRequestDto dto : goodsReceiptReportRequests) {
    	addToGoodsReceiptReportRequests(dto);
    }
  }
  
  @FilterDepth(depth = 0)
  @DomainReference
  private List<BID_SalesReportRequestDto> salesReportRequests;
  
  public List<BID_SalesReportRequestDto> getSalesReportRequests() {
    checkDisposed();
    // Read-only view; changes go through addToSalesReportRequests and
    // removeFromSalesReportRequests.
    return Collections.unmodifiableList(internalGetSalesReportRequests());
  }
  
  public List<BID_SalesReportRequestDto> internalGetSalesReportRequests() {
    	if(salesReportRequests == null){
    		salesReportRequests = new ArrayList<BID_SalesReportRequestDto>();
    	}
    	return this.salesReportRequests;
  }
  
  public void addToSalesReportRequests(final BID_SalesReportRequestDto bID_SalesReportRequestDto) {
    checkDisposed();
    // The link is set on the child; salesReportRequests is not modified here.
    bID_SalesReportRequestDto.setHeadEntry(this);
  }
  
  public void removeFromSalesReportRequests(final BID_SalesReportRequestDto bID_SalesReportRequestDto) {
    checkDisposed();
    // Detaching clears the child's head entry; the list is not touched directly.
    bID_SalesReportRequestDto.setHeadEntry(null);
  }
}
