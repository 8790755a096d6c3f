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
 * This DTO is the head of five child relations. Each public add or remove call only sets or clears
 * the child's head entry. The internal variants change the lists and fire property change events,
 * except in mapping mode.
 */
@IsDto
@SuppressWarnings("all")
public class OSInterchangeHeadDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(OSInterchangeHeadDto.class);
  
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  
  @DomainReference
  @FilterDepth(depth=0)
  private List<BID_CustomerDto> customers;
  
  @DomainReference
  @FilterDepth(depth=0)
  private List<BID_CustomerPartyRoleDto> customerpartyroles;
  
  @DomainReference
  @FilterDepth(depth=0)
  private List<BID_SupplierDto> suppliers;
  
  @DomainReference
  @FilterDepth(depth=0)
  private List<BID_ActiveShopProductDto> activeShopProducts;
  
  @DomainReference
  @FilterDepth(depth=0)
  private List<BID_EbayBlacklistEntryDto> eBayBlacklistEntries;
  
  public void internalRemoveFromCustomers(final BID_CustomerDto bID_CustomerDto) {
    // Outside mapping mode, each timed step resets startTime, so every debug line measures only
    // its own segment. For example, a copy at 3 ms and a remove at 5 ms log 3 ms and then 2 ms.
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_CustomerDto> oldList = null;
      // A list of type AbstractOppositeDtoList supplies its own copy. Any other list is copied
      // into a plain ArrayList.
      if(internalGetCustomers() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetCustomers()).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalRemove (start -> after copy) products time {}ms", (endTime-startTime));
          startTime = endTime;
        } 
      } else {
        oldList = new ArrayList<>(internalGetCustomers());	
      }
      // This is the in-place change that oldList must be taken before.
      internalGetCustomers().remove(bID_CustomerDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime-startTime));
        startTime = endTime;
      } 
      
      IDTOService dtoService = DtoServiceAccess.getService(bID_CustomerDto.getClass());
      // Events are suppressed only when a service exists for the customer's class and has
      // notifications switched off.
      if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
	    if (log.isTraceEnabled()) {
	    	log.trace("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners",hashCode(), oldList, internalGetCustomers(), propertyChangeSupport.getPropertyChangeListeners().length);
	    }
      	firePropertyChange("customers", oldList, internalGetCustomers());
      }
      
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove customers (after remove) -> end) time {}ms", (endTime-startTime));
      }
    }
    else {
      internalGetCustomers().remove(bID_CustomerDto);
    }
  }
  
  /**
   * Replacing the relation means detaching every current customer through removeFromCustomers and
   * then attaching each given one through addToCustomers.
   */
  public void setCustomers(final List<BID_CustomerDto> customers) {
    checkDisposed();
    // internalGetCustomers() is evaluated before the array argument, so the field is already set
    // when its size is read. The loop walks an array snapshot, so it is unaffected if the list
    // changes while each entry is detached.
    for (BID_CustomerDto dto : internalGetCustomers().toArray(new BID_CustomerDto[this.customers.size()])) {
      removeFromCustomers(dto);
    }
    // A null argument leaves the relation empty. It is not an error.
    if(customers == null) {
      return;
    }
    for (BID_CustomerDto dto : customers) {
      addToCustomers(dto);
    }
  }
  
  /**
   * This returns a read-only view of the live list. It reflects later changes, but callers must
   * use addToCustomerpartyroles and removeFromCustomerpartyroles to change it.
   */
  public List<BID_CustomerPartyRoleDto> getCustomerpartyroles() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetCustomerpartyroles());
  }
  
  /**
   * The list is created lazily on first access, so this never returns null. It returns the mutable
   * list itself.
   */
  public List<BID_CustomerPartyRoleDto> internalGetCustomerpartyroles() {
    if(this.customerpartyroles == null){
      this.customerpartyroles = new ArrayList<BID_CustomerPartyRoleDto>();
    }
    return this.customerpartyroles;
  }
  
  public void addToCustomerpartyroles(final BID_CustomerPartyRoleDto bID_CustomerPartyRoleDto) {
    checkDisposed();
    // This never touches the list here. It only points the child at this head, so the child's
    // setHeadEntry decides how the list is updated.
    bID_CustomerPartyRoleDto.setHeadEntry(this);
  }
  
  public void removeFromCustomerpartyroles(final BID_CustomerPartyRoleDto bID_CustomerPartyRoleDto) {
    checkDisposed();
    // Detaching means clearing the child's head reference. The list itself is not changed by this
    // method.
    bID_CustomerPartyRoleDto.setHeadEntry(null);
  }
  
  /**
   * This keeps the list and its listeners in step. Outside mapping mode it appends and then
   * reports the change. In mapping mode it does nothing at all.
   */
  public void internalAddToCustomerpartyroles(final BID_CustomerPartyRoleDto bID_CustomerPartyRoleDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_CustomerPartyRoleDto> oldList = null;
      List<BID_CustomerPartyRoleDto> currentList = internalGetCustomerpartyroles();
      if(currentList instanceof AbstractOppositeDtoList) {
        // The old value must be a separate copy, because the list is then changed in place. If the
        // same instance were passed as both old and new value, listeners would have nothing to
        // compare.
        oldList = ((AbstractOppositeDtoList)currentList).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalAdd (start -> after copy) customerpartyroles time {}ms", (endTime-startTime));
          startTime = endTime;
        } 
        
      } else {
        oldList = new ArrayList<>(currentList);	
      }
      // A null argument is appended here and then fails at getClass() below, after the list has
      // already grown.
      currentList.add(bID_CustomerPartyRoleDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (after copy -> add) products time {}ms", (endTime-startTime));
        startTime = endTime;
      } 
	  if (log.isTraceEnabled()) {
      	log.trace("firePropertyChange(\"customerpartyroles\", {}, {}, {} ) to {} listeners",hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
      }
      // The service is looked up by the child's runtime class. The event is sent when no service
      // is registered for that class, or when the registered one has notifications switched on.
      IDTOService dtoService = DtoServiceAccess.getService(bID_CustomerPartyRoleDto.getClass());
      if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	if (log.isTraceEnabled()) {
    		log.trace("firePropertyChange(\"customerpartyroles\", {}, {}, {} ) to {} listeners",hashCode(), oldList, internalGetCustomerpartyroles(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}      
        firePropertyChange("customerpartyroles", oldList, currentList);
      }
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (add -> end) customerpartyroles time {}ms", (endTime-startTime));
      }
    }
  }
  
  /**
   * In mapping mode the entry is removed silently, with no copy, timing or event.
   */
  public void internalRemoveFromCustomerpartyroles(final BID_CustomerPartyRoleDto bID_CustomerPartyRoleDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_CustomerPartyRoleDto> oldList = null;
      if(internalGetCustomerpartyroles() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetCustomerpartyroles()).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalRemove (start -> after copy) products time {}ms", (endTime-startTime));
          startTime = endTime;
        } 
      } else {
        oldList = new ArrayList<>(internalGetCustomerpartyroles());	
      }
      // Removing an element that is not in the list leaves it unchanged, but the event below is
      // still sent with equal old and new contents.
      internalGetCustomerpartyroles().remove(bID_CustomerPartyRoleDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime-startTime));
        startTime = endTime;
      } 
      
      // A null argument passes remove() and then fails here with NullPointerException.
      IDTOService dtoService = DtoServiceAccess.getService(bID_CustomerPartyRoleDto.getClass());
      if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
	    if (log.isTraceEnabled()) {
	    	log.trace("firePropertyChange(\"customerpartyroles\", {}, {}, {} ) to {} listeners",hashCode(), oldList, internalGetCustomerpartyroles(), propertyChangeSupport.getPropertyChangeListeners().length);
	    }
      	firePropertyChange("customerpartyroles", oldList, internalGetCustomerpartyroles());
      }
      
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove customerpartyroles (after remove) -> end) time {}ms", (endTime-startTime));
      }
    }
    else {
      internalGetCustomerpartyroles().remove(bID_CustomerPartyRoleDto);
    }
  }
  
  public void setCustomerpartyroles(final List<BID_CustomerPartyRoleDto> customerpartyroles) {
    checkDisposed();
    // internalGetCustomerpartyroles() runs before this.customerpartyroles.size() is evaluated, so
    // the lazily created list is never null here. Iterating a snapshot keeps the loop independent
    // of changes made while detaching.
    for (BID_CustomerPartyRoleDto dto : internalGetCustomerpartyroles().toArray(new BID_CustomerPartyRoleDto[this.customerpartyroles.size()])) {
      removeFromCustomerpartyroles(dto);
    }
    if(customerpartyroles == null) {
      return;
    }
    for (BID_CustomerPartyRoleDto dto : customerpartyroles) {
      addToCustomerpartyroles(dto);
    }
  }
  
  /**
   * This is a read-only live view. Changes go through addToSuppliers and removeFromSuppliers.
   */
  public List<BID_SupplierDto> getSuppliers() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetSuppliers());
  }
  
  /**
   * The list is created lazily and never returned as null. Callers receive the mutable list.
   */
  public List<BID_SupplierDto> internalGetSuppliers() {
    if(this.suppliers == null){
      this.suppliers = new ArrayList<BID_SupplierDto>();
    }
    return this.suppliers;
  }
  
  public void addToSuppliers(final BID_SupplierDto bID_SupplierDto) {
    checkDisposed();
    bID_SupplierDto.setHeadEntry(this);
  }
  
  public void removeFromSuppliers(final BID_SupplierDto bID_SupplierDto) {
    checkDisposed();
    bID_SupplierDto.setHeadEntry(null);
  }
  
  /**
   * Same contract as internalAddToCustomerpartyroles: in mapping mode nothing is added, and
   * otherwise the append is followed by an optional "suppliers" event.
   */
  public void internalAddToSuppliers(final BID_SupplierDto bID_SupplierDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_SupplierDto> oldList = null;
      List<BID_SupplierDto> currentList = internalGetSuppliers();
      if(currentList instanceof AbstractOppositeDtoList) {
        // A copy is taken before the append so that old and new values are distinct lists.
        oldList = ((AbstractOppositeDtoList)currentList).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalAdd (start -> after copy) suppliers time {}ms", (endTime-startTime));
          startTime = endTime;
        } 
        
      } else {
        oldList = new ArrayList<>(currentList);	
      }
      currentList.add(bID_SupplierDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (after copy -> add) products time {}ms", (endTime-startTime));
        startTime = endTime;
      } 
	  if (log.isTraceEnabled()) {
      	log.trace("firePropertyChange(\"suppliers\", {}, {}, {} ) to {} listeners",hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
      }
      IDTOService dtoService = DtoServiceAccess.getService(bID_SupplierDto.getClass());
      if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	if (log.isTraceEnabled()) {
    		log.trace("firePropertyChange(\"suppliers\", {}, {}, {} ) to {} listeners",hashCode(), oldList, internalGetSuppliers(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}      
        firePropertyChange("suppliers", oldList, currentList);
      }
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (add -> end) suppliers time {}ms", (endTime-startTime));
      }
    }
  }
  
  /**
   * In mapping mode the entry is removed without an event. Otherwise the pre-removal copy and the
   * live list are reported.
   */
  public void internalRemoveFromSuppliers(final BID_SupplierDto bID_SupplierDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_SupplierDto> oldList = null;
      if(internalGetSuppliers() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetSuppliers()).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalRemove (start -> after copy) products time {}ms", (endTime-startTime));
          startTime = endTime;
        } 
      } else {
        oldList = new ArrayList<>(internalGetSuppliers());	
      }
      internalGetSuppliers().remove(bID_SupplierDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime-startTime));
        startTime = endTime;
      } 
      
      IDTOService dtoService = DtoServiceAccess.getService(bID_SupplierDto.getClass());
      if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
	    if (log.isTraceEnabled()) {
	    	log.trace("firePropertyChange(\"suppliers\", {}, {}, {} ) to {} listeners",hashCode(), oldList, internalGetSuppliers(), propertyChangeSupport.getPropertyChangeListeners().length);
	    }
      	firePropertyChange("suppliers", oldList, internalGetSuppliers());
      }
      
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove suppliers (after remove) -> end) time {}ms", (endTime-startTime));
      }
    }
    else {
      internalGetSuppliers().remove(bID_SupplierDto);
    }
  }
  
  public void setSuppliers(final List<BID_SupplierDto> suppliers) {
    checkDisposed();
    // The receiver call initialises this.suppliers before the array size argument reads it. The
    // snapshot array lets entries be detached without iterating the live list.
    for (BID_SupplierDto dto : internalGetSuppliers().toArray(new BID_SupplierDto[this.suppliers.size()])) {
      removeFromSuppliers(dto);
    }
    if(suppliers == null) {
      return;
    }
    for (BID_SupplierDto dto : suppliers) {
      addToSuppliers(dto);
    }
  }
  
  /**
   * This is a read-only live view. It is modified only through addToActiveShopProducts and
   * removeFromActiveShopProducts.
   */
  public List<BID_ActiveShopProductDto> getActiveShopProducts() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetActiveShopProducts());
  }
  
  /**
   * The list is created lazily on first access and never returned as null.
   */
  public List<BID_ActiveShopProductDto> internalGetActiveShopProducts() {
    if(this.activeShopProducts == null){
      this.activeShopProducts = new ArrayList<BID_ActiveShopProductDto>();
    }
    return this.activeShopProducts;
  }
  
  public void addToActiveShopProducts(final BID_ActiveShopProductDto bID_ActiveShopProductDto) {
    checkDisposed();
    bID_ActiveShopProductDto.setHeadEntry(this);
  }
  
  public void removeFromActiveShopProducts(final BID_ActiveShopProductDto bID_ActiveShopProductDto) {
    checkDisposed();
    bID_ActiveShopProductDto.setHeadEntry(null);
  }
  
  /**
   * Nothing is added in mapping mode. Otherwise the append is followed by an "activeShopProducts"
   * event when notifications apply.
   */
  public void internalAddToActiveShopProducts(final BID_ActiveShopProductDto bID_ActiveShopProductDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_ActiveShopProductDto> oldList = null;
      List<BID_ActiveShopProductDto> currentList = internalGetActiveShopProducts();
      if(currentList instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)currentList).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalAdd (start -> after copy) activeShopProducts time {}ms", (endTime-startTime));
          startTime = endTime;
        } 
        
      } else {
        oldList = new ArrayList<>(currentList);	
      }
      currentList.add(bID_ActiveShopProductDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (after copy -> add) products time {}ms", (endTime-startTime));
        startTime = endTime;
      } 
	  if (log.isTraceEnabled()) {
      	log.trace("firePropertyChange(\"activeShopProducts\", {}, {}, {} ) to {} listeners",hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
      }
      IDTOService dtoService = DtoServiceAccess.getService(bID_ActiveShopProductDto.getClass());
      if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
    	if (log.isTraceEnabled()) {
    		log.trace("firePropertyChange(\"activeShopProducts\", {}, {}, {} ) to {} listeners",hashCode(), oldList, internalGetActiveShopProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}      
        firePropertyChange("activeShopProducts", oldList, currentList);
      }
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalAdd (add -> end) activeShopProducts time {}ms", (endTime-startTime));
      }
    }
  }
  
  /**
   * Mapping mode removes silently. Otherwise the event carries a copy of the list taken before the
   * removal.
   */
  public void internalRemoveFromActiveShopProducts(final BID_ActiveShopProductDto bID_ActiveShopProductDto) {
    if (!MappingContext.isMappingMode()) {
      long startTime = System.currentTimeMillis();
      List<BID_ActiveShopProductDto> oldList = null;
      if(internalGetActiveShopProducts() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetActiveShopProducts()).copy();
        if (log.isDebugEnabled()) {
          long endTime = System.currentTimeMillis();
          log.debug("internalRemove (start -> after copy) products time {}ms", (endTime-startTime));
          startTime = endTime;
        } 
      } else {
        oldList = new ArrayList<>(internalGetActiveShopProducts());	
      }
      internalGetActiveShopProducts().remove(bID_ActiveShopProductDto);
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime-startTime));
        startTime = endTime;
      } 
      
      IDTOService dtoService = DtoServiceAccess.getService(bID_ActiveShopProductDto.getClass());
      if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
	    if (log.isTraceEnabled()) {
	    	log.trace("firePropertyChange(\"activeShopProducts\", {}, {}, {} ) to {} listeners",hashCode(), oldList, internalGetActiveShopProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
	    }
      	firePropertyChange("activeShopProducts", oldList, internalGetActiveShopProducts());
      }
      
      if (log.isDebugEnabled()) {
        long endTime = System.currentTimeMillis();
        log.debug("internalRemove activeShopProducts (after remove) -> end) time {}ms", (endTime-startTime));
      }
    }
    else {
      internalGetActiveShopProducts().remove(bID_ActiveShopProductDto);
    }
  }
  
  public void setActiveShopProducts(final List<BID_ActiveShopProductDto> activeShopProducts) {
    checkDisposed();
    // internalGetActiveShopProducts() creates the list before the size is read from the field.
    // Detaching works from the snapshot, not the live list.
    for (BID_ActiveShopProductDto dto : internalGetActiveShopProducts().toArray(new BID_ActiveShopProductDto[this.activeShopProducts.size()])) {
      removeFromActiveShopProducts(dto);
    }
    if(activeShopProducts == null) {
      return;
    }
    for (BID_ActiveShopProductDto dto : activeShopProducts) {
      addToActiveShopProducts(dto);
    }
  }
  
  /**
   * This is a read-only live view of the blacklist entries.
   */
  public List<BID_EbayBlacklistEntryDto> getEBayBlacklistEntries() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetEBayBlacklistEntries());
  }
  
  /**
   * The list is created lazily and never returned as null.
   */
  public List<BID_EbayBlacklistEntryDto> internalGetEBayBlacklistEntries() {
    if(this.eBayBlacklistEntries == null){
      this.eBayBlacklistEntries = new ArrayList<BID_EbayBlacklistEntryDto>();
    }
    return this.eBayBlacklistEntries;
  }
  
  /**
   * Only the entry's head reference is set. The list is not changed here.
   */
  public void addToEBayBlacklistEntries(final BID_EbayBlacklistEntryDto bID_EbayBlacklistEntryDto) {
    checkDisposed();
    bID_EbayBlacklistEntryDto.setHeadEntry(this);
  }
  
  /**
   * Only the entry's head reference is cleared. The list is not changed here.
   */
  public void removeFromEBayBlacklistEntries(final BID_EbayBlacklistEntryDto bID_EbayBlacklistEntryDto) {
    checkDisposed();
    bID_EbayBlacklistEntryDto.setHeadEntry(null);
  }
}
