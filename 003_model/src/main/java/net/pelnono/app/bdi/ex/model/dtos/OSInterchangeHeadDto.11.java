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
 * DTO heading four child collections. Membership of each is changed by setting the child's head
 * entry, and the internal add/remove methods update the list and notify listeners.
 */
@IsDto
public class OSInterchangeHeadDto implements IDto, Serializable, PropertyChangeListener {

    private static Logger log = LoggerFactory.getLogger(OSInterchangeHeadDto.class);

    /**
     * This DTO is passed as the source of every property change event fired through this support.
     */
    protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    @DomainReference
    @FilterDepth(depth = 0)
    private List<BID_SupplierPricelistDto> supplierPricelists;

    @DomainReference
    @FilterDepth(depth = 0)
    private List<BID_OrderPlacementReplyDto> orderPlacementReplies;

    @DomainReference
    @FilterDepth(depth = 0)
    private List<BID_DESADVMessageDto> desadvMessages;

    @DomainReference
    @FilterDepth(depth = 0)
    private List<BID_SupplierProductDto> supplierProducts;

    /**
     * Appends the element and reports the whole list as changed. The element must be non-null,
     * because its class is used below to look up the DTO service.
     */
    public void internalAddToSupplierPricelists(BID_SupplierPricelistDto bID_SupplierPricelistDto) {
        // In mapping mode this method neither changes the list nor fires an event.
        if (!MappingContext.isMappingMode()) {
            long startTime = System.currentTimeMillis();
            Object oldList = null;
            List<BID_SupplierPricelistDto> currentList = internalGetSupplierPricelists();
            // create a copy of the old list for the propertyChangeListeners
            if (currentList instanceof AbstractOppositeDtoList) {
                // The old value must be a copy taken before the add. If listeners were given the
                // live list, the change would show in both the old and the new value.
                oldList = ((AbstractOppositeDtoList) currentList).copy();
                if (log.isDebugEnabled()) {
                    long endTime = System.currentTimeMillis();
                    log.debug("internalAdd (start -> after copy) supplierPricelists time {}ms", (endTime - startTime));
                    // startTime is reset after each debug line, so each message times one segment
                    // only. For example, a 3ms copy followed by a 1ms add logs 3ms and then 1ms,
                    // not a running 4ms.
                    startTime = endTime;
                }
            } else {
                oldList = new ArrayList<>(currentList);
            }
            currentList.add(bID_SupplierPricelistDto);
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
                startTime = endTime;
            }
            if (log.isTraceEnabled()) {
                log.trace("firePropertyChange(\"supplierPricelists\", {}, {}, {} ) to {} listeners", hashCode(), oldList,
                        currentList, propertyChangeSupport.getPropertyChangeListeners().length);
            }
            
            // if the DTO service is not set, we can raise events anyway
            IDTOService dtoService = DtoServiceAccess
                    .getService(bID_SupplierPricelistDto.getClass());
            // Events go out when no DTO service is registered for the element's class, or when
            // that service has notifications enabled. The list has already been changed either
            // way.
            if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
            	if (log.isTraceEnabled()) {
                    log.trace("firePropertyChange(\"supplierPricelists\", {}, {}, {} ) to {} listeners", hashCode(),
                            oldList, internalGetSupplierPricelists(), propertyChangeSupport.getPropertyChangeListeners().length);
                }
                
            	// After an add, the new list is always one element longer than the old copy.
            	firePropertyChange("supplierPricelists", oldList, currentList);
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalAdd (add -> end) supplierPricelists time {}ms", (endTime - startTime));
            }
        }
    }

    /**
     * Removes the element and reports the whole list as changed. The element must be non-null,
     * because its class is used to look up the DTO service.
     */
    public void internalRemoveFromSupplierPricelists(BID_SupplierPricelistDto bID_SupplierPricelistDto) {
        if (!MappingContext.isMappingMode()) {
            long startTime = System.currentTimeMillis();
            Object oldList = null;
            // The copy must be taken before the remove so listeners can see the previous contents.
            if (internalGetSupplierPricelists() instanceof AbstractOppositeDtoList) {
                oldList = ((AbstractOppositeDtoList) internalGetSupplierPricelists()).copy();
                if (log.isDebugEnabled()) {
                    long endTime = System.currentTimeMillis();
                    log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
                    startTime = endTime;
                }
            } else {
                oldList = new ArrayList<>(internalGetSupplierPricelists());
            }
            internalGetSupplierPricelists().remove(bID_SupplierPricelistDto);
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
                startTime = endTime;
            }
            
            // if the DTO service is not set, we can raise events anyway
            IDTOService dtoService = DtoServiceAccess
                    .getService(bID_SupplierPricelistDto.getClass());
            if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
                if (log.isTraceEnabled()) {
                	log.trace("firePropertyChange(\"supplierPricelists\", {}, {}, {} ) to {} listeners",
                            hashCode(), oldList, internalGetSupplierPricelists(),
                            propertyChangeSupport.getPropertyChangeListeners().length);
                }
                
                // If the element was not in the list, the old copy and the new list hold the same
                // elements.
                firePropertyChange("supplierPricelists", oldList, internalGetSupplierPricelists());
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalRemove supplierPricelists (after remove) -> end) time {}ms", (endTime - startTime));
            }
        } else {
            // In mapping mode the element is still removed, but no copy is made and no event is
            // fired.
            internalGetSupplierPricelists().remove(bID_SupplierPricelistDto);
        }
    }

    /**
     * Replaces the collection by detaching every current element and then attaching each given
     * one.
     */
    public void setSupplierPricelists(List<BID_SupplierPricelistDto> supplierPricelists) {
        checkDisposed();
        // The receiver is evaluated before the array argument, so internalGetSupplierPricelists()
        // has already created the list by the time this.supplierPricelists.size() is read. The
        // loop runs over a snapshot array, so it stays valid even if a removal changes the list.
        for (BID_SupplierPricelistDto dto : internalGetSupplierPricelists()
                .toArray(new BID_SupplierPricelistDto[this.supplierPricelists.size()])) {
            removeFromSupplierPricelists(dto);
        }
        // A null argument leaves the collection empty.
        if (supplierPricelists == null) {
            return;
        }
        // Each element is attached through its own head entry, not by adding it to the list
        // directly.
        for (BID_SupplierPricelistDto dto : supplierPricelists) {
            addToSupplierPricelists(dto);
        }
    }

    /**
     * Callers get a read-only view. Membership changes go through addToOrderPlacementReplies and
     * removeFromOrderPlacementReplies.
     */
    public List<BID_OrderPlacementReplyDto> getOrderPlacementReplies() {
        checkDisposed();
        return Collections.unmodifiableList(internalGetOrderPlacementReplies());
    }

    /**
     * The list is created on first use, so this never returns null. The add, remove and set
     * methods rely on that.
     */
    public List<BID_OrderPlacementReplyDto> internalGetOrderPlacementReplies() {
        if (orderPlacementReplies == null) {
            orderPlacementReplies = new ArrayList<BID_OrderPlacementReplyDto>();
        }
        return orderPlacementReplies;
    }

    /**
     * Attaches the reply by setting its head entry to this DTO. The list here is not touched
     * directly.
     */
    public void addToOrderPlacementReplies(BID_OrderPlacementReplyDto bID_OrderPlacementReplyDto) {
        checkDisposed();
        bID_OrderPlacementReplyDto.setHeadEntry(this);
    }

    /**
     * Detaches the reply by clearing its head entry. The list here is not touched directly.
     */
    public void removeFromOrderPlacementReplies(BID_OrderPlacementReplyDto bID_OrderPlacementReplyDto) {
        checkDisposed();
        bID_OrderPlacementReplyDto.setHeadEntry(null);
    }

    /**
     * Same steps as internalAddToSupplierPricelists, for order placement replies. The element must
     * be non-null.
     */
    public void internalAddToOrderPlacementReplies(BID_OrderPlacementReplyDto bID_OrderPlacementReplyDto) {
        if (!MappingContext.isMappingMode()) {
            long startTime = System.currentTimeMillis();
            Object oldList = null;
            List<BID_OrderPlacementReplyDto> currentList = internalGetOrderPlacementReplies();
            // create a copy of the old list for the propertyChangeListeners
            if (currentList instanceof AbstractOppositeDtoList) {
                // Copy taken before the add, so listeners get the previous contents as the old
                // value.
                oldList = ((AbstractOppositeDtoList) currentList).copy();
                if (log.isDebugEnabled()) {
                    long endTime = System.currentTimeMillis();
                    log.debug("internalAdd (start -> after copy) orderPlacementReplies time {}ms", (endTime - startTime));
                    startTime = endTime;
                }
            } else {
                oldList = new ArrayList<>(currentList);
            }
            currentList.add(bID_OrderPlacementReplyDto);
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
                startTime = endTime;
            }
            if (log.isTraceEnabled()) {
                log.trace("firePropertyChange(\"orderPlacementReplies\", {}, {}, {} ) to {} listeners", hashCode(), oldList,
                        currentList, propertyChangeSupport.getPropertyChangeListeners().length);
            }
            
            // if the DTO service is not set, we can raise events anyway
            IDTOService dtoService = DtoServiceAccess
                    .getService(bID_OrderPlacementReplyDto.getClass());
            if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
            	if (log.isTraceEnabled()) {
                    log.trace("firePropertyChange(\"orderPlacementReplies\", {}, {}, {} ) to {} listeners", hashCode(),
                            oldList, internalGetOrderPlacementReplies(), propertyChangeSupport.getPropertyChangeListeners().length);
                }
                
            	firePropertyChange("orderPlacementReplies", oldList, currentList);
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalAdd (add -> end) orderPlacementReplies time {}ms", (endTime - startTime));
            }
        }
    }

    /**
     * Same steps as internalRemoveFromSupplierPricelists, for order placement replies. The element
     * must be non-null.
     */
    public void internalRemoveFromOrderPlacementReplies(BID_OrderPlacementReplyDto bID_OrderPlacementReplyDto) {
        if (!MappingContext.isMappingMode()) {
            long startTime = System.currentTimeMillis();
            Object oldList = null;
            if (internalGetOrderPlacementReplies() instanceof AbstractOppositeDtoList) {
                oldList = ((AbstractOppositeDtoList) internalGetOrderPlacementReplies()).copy();
                if (log.isDebugEnabled()) {
                    long endTime = System.currentTimeMillis();
                    log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
                    startTime = endTime;
                }
            } else {
                oldList = new ArrayList<>(internalGetOrderPlacementReplies());
            }
            internalGetOrderPlacementReplies().remove(bID_OrderPlacementReplyDto);
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
                startTime = endTime;
            }
            
            // if the DTO service is not set, we can raise events anyway
            IDTOService dtoService = DtoServiceAccess
                    .getService(bID_OrderPlacementReplyDto.getClass());
            if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
            	if (log.isTraceEnabled()) {
                    log.trace("firePropertyChange(\"orderPlacementReplies\", {}, {}, {} ) to {} listeners",
                            hashCode(), oldList, internalGetOrderPlacementReplies(),
                            propertyChangeSupport.getPropertyChangeListeners().length);
                }
            	
                firePropertyChange("orderPlacementReplies", oldList, internalGetOrderPlacementReplies());
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalRemove orderPlacementReplies (after remove) -> end) time {}ms", (endTime - startTime));
            }
        } else {
            // In mapping mode the reply is removed without an event.
            internalGetOrderPlacementReplies().remove(bID_OrderPlacementReplyDto);
        }
    }

    public void setOrderPlacementReplies(List<BID_OrderPlacementReplyDto> orderPlacementReplies) {
        checkDisposed();
        // internalGetOrderPlacementReplies() runs before the array size is read, so the field is
        // never null here. The snapshot array keeps the loop valid while elements are detached.
        for (BID_OrderPlacementReplyDto dto : internalGetOrderPlacementReplies()
                .toArray(new BID_OrderPlacementReplyDto[this.orderPlacementReplies.size()])) {
            removeFromOrderPlacementReplies(dto);
        }
        // A null argument leaves the collection empty.
        if (orderPlacementReplies == null) {
            return;
        }
        for (BID_OrderPlacementReplyDto dto : orderPlacementReplies) {
            addToOrderPlacementReplies(dto);
        }
    }

    /**
     * Read-only view. Use addToDesadvMessages and removeFromDesadvMessages to change membership.
     */
    public List<BID_DESADVMessageDto> getDesadvMessages() {
        checkDisposed();
        return Collections.unmodifiableList(internalGetDesadvMessages());
    }

    /**
     * Lazily created, so this never returns null.
     */
    public List<BID_DESADVMessageDto> internalGetDesadvMessages() {
        if (desadvMessages == null) {
            desadvMessages = new ArrayList<BID_DESADVMessageDto>();
        }
        return desadvMessages;
    }

    /**
     * Attaches the message by setting its head entry to this DTO.
     */
    public void addToDesadvMessages(BID_DESADVMessageDto bID_DESADVMessageDto) {
        checkDisposed();
        bID_DESADVMessageDto.setHeadEntry(this);
    }

    /**
     * Detaches the message by clearing its head entry.
     */
    public void removeFromDesadvMessages(BID_DESADVMessageDto bID_DESADVMessageDto) {
        checkDisposed();
        bID_DESADVMessageDto.setHeadEntry(null);
    }

    /**
     * Same steps as internalAddToSupplierPricelists, for DESADV messages. The element must be
     * non-null.
     */
    public void internalAddToDesadvMessages(BID_DESADVMessageDto bID_DESADVMessageDto) {
        if (!MappingContext.isMappingMode()) {
            long startTime = System.currentTimeMillis();
            Object oldList = null;
            List<BID_DESADVMessageDto> currentList = internalGetDesadvMessages();
            // create a copy of the old list for the propertyChangeListeners
            if (currentList instanceof AbstractOppositeDtoList) {
                oldList = ((AbstractOppositeDtoList) currentList).copy();
                if (log.isDebugEnabled()) {
                    long endTime = System.currentTimeMillis();
                    log.debug("internalAdd (start -> after copy) desadvMessages time {}ms", (endTime - startTime));
                    startTime = endTime;
                }
            } else {
                oldList = new ArrayList<>(currentList);
            }
            currentList.add(bID_DESADVMessageDto);
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
                startTime = endTime;
            }
            if (log.isTraceEnabled()) {
                log.trace("firePropertyChange(\"desadvMessages\", {}, {}, {} ) to {} listeners", hashCode(), oldList,
                        currentList, propertyChangeSupport.getPropertyChangeListeners().length);
            }
            
            // if the DTO service is not set, we can raise events anyway
            IDTOService dtoService = DtoServiceAccess
                    .getService(bID_DESADVMessageDto.getClass());
            if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
                if (log.isTraceEnabled()) {
                	log.trace("firePropertyChange(\"desadvMessages\", {}, {}, {} ) to {} listeners", hashCode(),
                            oldList, internalGetDesadvMessages(), propertyChangeSupport.getPropertyChangeListeners().length);
                }
                
            	firePropertyChange("desadvMessages", oldList, currentList);
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalAdd (add -> end) desadvMessages time {}ms", (endTime - startTime));
            }
        }
    }

    /**
     * Same steps as internalRemoveFromSupplierPricelists, for DESADV messages. The element must be
     * non-null.
     */
    public void internalRemoveFromDesadvMessages(BID_DESADVMessageDto bID_DESADVMessageDto) {
        if (!MappingContext.isMappingMode()) {
            long startTime = System.currentTimeMillis();
            Object oldList = null;
            if (internalGetDesadvMessages() instanceof AbstractOppositeDtoList) {
                oldList = ((AbstractOppositeDtoList) internalGetDesadvMessages()).copy();
                if (log.isDebugEnabled()) {
                    long endTime = System.currentTimeMillis();
                    log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
                    startTime = endTime;
                }
            } else {
                oldList = new ArrayList<>(internalGetDesadvMessages());
            }
            internalGetDesadvMessages().remove(bID_DESADVMessageDto);
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
                startTime = endTime;
            }
            
            // if the DTO service is not set, we can raise events anyway
            IDTOService dtoService = DtoServiceAccess
                    .getService(bID_DESADVMessageDto.getClass());
            if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
            	if (log.isTraceEnabled()) {
                    log.trace("firePropertyChange(\"desadvMessages\", {}, {}, {} ) to {} listeners", hashCode(),
                            oldList, internalGetDesadvMessages(), propertyChangeSupport.getPropertyChangeListeners().length);
                }
                
                firePropertyChange("desadvMessages", oldList, internalGetDesadvMessages());
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalRemove desadvMessages (after remove) -> end) time {}ms", (endTime - startTime));
            }
        } else {
            // In mapping mode the message is removed without an event.
            internalGetDesadvMessages().remove(bID_DESADVMessageDto);
        }
    }

    public void setDesadvMessages(List<BID_DESADVMessageDto> desadvMessages) {
        checkDisposed();
        // The list is created by the receiver call before this.desadvMessages.size() is read.
        // Iterating a snapshot keeps the loop valid while elements are detached.
        for (BID_DESADVMessageDto dto : internalGetDesadvMessages()
                .toArray(new BID_DESADVMessageDto[this.desadvMessages.size()])) {
            removeFromDesadvMessages(dto);
        }
        // A null argument leaves the collection empty.
        if (desadvMessages == null) {
            return;
        }
        for (BID_DESADVMessageDto dto : desadvMessages) {
            addToDesadvMessages(dto);
        }
    }

    /**
     * Read-only view. Use addToSupplierProducts and removeFromSupplierProducts to change
     * membership.
     */
    public List<BID_SupplierProductDto> getSupplierProducts() {
        checkDisposed();
        return Collections.unmodifiableList(internalGetSupplierProducts());
    }

    /**
     * Lazily created, so this never returns null.
     */
    public List<BID_SupplierProductDto> internalGetSupplierProducts() {
        if (supplierProducts == null) {
            supplierProducts = new ArrayList<BID_SupplierProductDto>();
        }
        return supplierProducts;
    }

    /**
     * Attaches the product by setting its head entry to this DTO.
     */
    public void addToSupplierProducts(BID_SupplierProductDto bID_SupplierProductDto) {
        checkDisposed();
        bID_SupplierProductDto.setHeadEntry(this);
    }

    /**
     * Detaches the product by clearing its head entry.
     */
    public void removeFromSupplierProducts(BID_SupplierProductDto bID_SupplierProductDto) {
        checkDisposed();
        bID_SupplierProductDto.setHeadEntry(null);
    }

    /**
     * Same steps as internalAddToSupplierPricelists, for supplier products. The element must be
     * non-null.
     */
    public void internalAddToSupplierProducts(BID_SupplierProductDto bID_SupplierProductDto) {
        if (!MappingContext.isMappingMode()) {
            long startTime = System.currentTimeMillis();
            Object oldList = null;
            List<BID_SupplierProductDto> currentList = internalGetSupplierProducts();
            // create a copy of the old list for the propertyChangeListeners
            if (currentList instanceof AbstractOppositeDtoList) {
                oldList = ((AbstractOppositeDtoList) currentList).copy();
                if (log.isDebugEnabled()) {
                    long endTime = System.currentTimeMillis();
                    log.debug("internalAdd (start -> after copy) supplierProducts time {}ms", (endTime - startTime));
                    startTime = endTime;
                }
            } else {
                oldList = new ArrayList<>(currentList);
            }
            currentList.add(bID_SupplierProductDto);
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
                startTime = endTime;
            }
            if (log.isTraceEnabled()) {
                log.trace("firePropertyChange(\"supplierProducts\", {}, {}, {} ) to {} listeners", hashCode(), oldList,
                        currentList, propertyChangeSupport.getPropertyChangeListeners().length);
            }
            
            // if the DTO service is not set, we can raise events anyway
            IDTOService dtoService = DtoServiceAccess
                    .getService(bID_SupplierProductDto.getClass());
            if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
            	if (log.isTraceEnabled()) {
                    log.trace("firePropertyChange(\"supplierProducts\", {}, {}, {} ) to {} listeners", hashCode(),
                            oldList, internalGetSupplierProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
                }
                
            	firePropertyChange("supplierProducts", oldList, currentList);
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalAdd (add -> end) supplierProducts time {}ms", (endTime - startTime));
            }
        }
    }

    /**
     * Same steps as internalRemoveFromSupplierPricelists, for supplier products. The element must
     * be non-null.
     */
    public void internalRemoveFromSupplierProducts(BID_SupplierProductDto bID_SupplierProductDto) {
        if (!MappingContext.isMappingMode()) {
            long startTime = System.currentTimeMillis();
            Object oldList = null;
            if (internalGetSupplierProducts() instanceof AbstractOppositeDtoList) {
                oldList = ((AbstractOppositeDtoList) internalGetSupplierProducts()).copy();
                if (log.isDebugEnabled()) {
                    long endTime = System.currentTimeMillis();
                    log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
                    startTime = endTime;
                }
            } else {
                oldList = new ArrayList<>(internalGetSupplierProducts());
            }
            internalGetSupplierProducts().remove(bID_SupplierProductDto);
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
                startTime = endTime;
            }
            
            // if the DTO service is not set, we can raise events anyway
            IDTOService dtoService = DtoServiceAccess
                    .getService(bID_SupplierProductDto.getClass());
            if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
            	if (log.isTraceEnabled()) {
                    log.trace("firePropertyChange(\"supplierProducts\", {}, {}, {} ) to {} listeners",
                            hashCode(), oldList, internalGetSupplierProducts(),
                            propertyChangeSupport.getPropertyChangeListeners().length);
                }
            	
                firePropertyChange("supplierProducts", oldList, internalGetSupplierProducts());
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("internalRemove supplierProducts (after remove) -> end) time {}ms", (endTime - startTime));
            }
        } else {
            // In mapping mode the product is removed without an event.
            internalGetSupplierProducts().remove(bID_SupplierProductDto);
        }
    }

}
