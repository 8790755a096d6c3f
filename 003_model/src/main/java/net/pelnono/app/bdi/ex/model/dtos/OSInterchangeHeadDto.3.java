package net.pelnono.app.bdi.ex.model.dtos;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DTO that owns five child collections. Each child links back through setHeadEntry, and every
 * collection fires a property change named after its field when it changes.
 */
@IsDto
public class OSInterchangeHeadDto
    implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(OSInterchangeHeadDto.class);
	
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_OrderPlacementRequestDto> orderPlacementRequests;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_ProductDto> products;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_ProductPriceDto> productprices;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_ProductComponentDto> productcomponents;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_ProductFlagDto> productflags;



	/**
	 * Outside mapping mode this removes the entry, snapshots the list first, and fires an
	 * "orderPlacementRequests" change. In mapping mode it only removes the entry.
	 */
	public void internalRemoveFromOrderPlacementRequests(BID_OrderPlacementRequestDto bID_OrderPlacementRequestDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			long endTime = startTime;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto> oldList = null;
			Object o = null;
			// The list is changed in place, so the old value has to be a separate snapshot.
			// Without it, old and new would be the same object and listeners could not see what
			// changed.
			if (internalGetOrderPlacementRequests() instanceof AbstractOppositeDtoList) {
				// keep a copy of the old list for the change event
				o = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto>)internalGetOrderPlacementRequests()).copy();
				if (log.isDebugEnabled()) {
					endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			}
			else {
				o = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto>(internalGetOrderPlacementRequests());
			}
			internalGetOrderPlacementRequests().remove(bID_OrderPlacementRequestDto);
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_OrderPlacementRequestDto.getClass());
			// The event is suppressed only when a service is registered for the child's class and
			// has notifications switched off. With no service the event still fires. The list
			// change itself happens either way.
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"orderPlacementRequests\", {}, {}, {} ) to {} listeners", hashCode(), o, internalGetOrderPlacementRequests(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("orderPlacementRequests", o, internalGetOrderPlacementRequests());
			}
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalRemove orderPlacementRequests (after remove) -> end) time {}ms",
						(endTime - startTime));
			}
		} else {
			// Mapping mode changes the list directly, with no snapshot, timing or event.
			internalGetOrderPlacementRequests().remove(bID_OrderPlacementRequestDto);
		}
	}
	
	/**
	 * Every current entry is detached through removeFromOrderPlacementRequests before the new
	 * entries are attached one by one.
	 */
	public void setOrderPlacementRequests(List<BID_OrderPlacementRequestDto> orderPlacementRequests) {
		checkDisposed();
		
    	// Remove via a copied array; used for triggering opposite behaviour in the other dtos.
    	for (net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto dto : internalGetOrderPlacementRequests().toArray(new net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto[this.orderPlacementRequests.size()])) {
    		removeFromOrderPlacementRequests(dto);
    	}
    	// A null argument leaves the collection empty rather than failing.
    	if(orderPlacementRequests == null) return;
    	for (net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto dto : orderPlacementRequests) {
    		addToOrderPlacementRequests(dto); 
    	}

    }
	/**
	 * The returned view cannot be modified, so callers must use addToProducts and
	 * removeFromProducts. Being a view, it still reflects later changes to the list.
	 */
	public List<BID_ProductDto> getProducts() {
		checkDisposed();
        return Collections.unmodifiableList(internalGetProducts());
    }
	
	/**
	 * This never returns null. The first call creates an empty list, so callers need no null
	 * check.
	 */
	public List<BID_ProductDto> internalGetProducts() {
        if(products == null){
			products = new java.util.ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto>();
		}
        return this.products;
    }

    /**
     * The list is not touched here. Membership is left to setHeadEntry on the child. A null
     * argument throws NullPointerException before anything changes.
     */
    public void addToProducts(BID_ProductDto bID_ProductDto) {
		checkDisposed();
        bID_ProductDto.setHeadEntry(this);
   }

   /**
    * As with adding, only the child's back reference is changed here. Passing a child that is not
    * in the list still calls setHeadEntry(null) on it.
    */
   public void removeFromProducts(BID_ProductDto bID_ProductDto) {
	    checkDisposed();
        bID_ProductDto.setHeadEntry(null);
	}


	/**
	 * Same snapshot, add and event sequence as the remove methods, but this has no mapping-mode
	 * branch.
	 */
	public void internalAddToProducts(BID_ProductDto bID_ProductDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			long endTime = startTime;
			List<BID_ProductDto> oldList = null;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto> currentList = internalGetProducts();
			Object o = null;
			if (currentList instanceof AbstractOppositeDtoList) {
				// keep a copy of the old list for the change event
				o = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto>)currentList).copy();
				if (log.isDebugEnabled()) {
					endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) products time {}ms",
							(endTime - startTime));
					// startTime moves forward after each logged phase, so every debug line reports
					// only its own phase. For example, copy done at 3 ms and add done at 5 ms log
					// as 3 ms and then 2 ms.
					startTime = endTime;
				}
			}
			else {
				o = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto>(currentList);
			}
			// There is no check for an existing entry, so adding the same child twice relies on
			// the list to decide whether a duplicate is kept.
			currentList.add(bID_ProductDto);
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_ProductDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", hashCode(), o, internalGetProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				// The old value is the snapshot taken before the add and the new value is the live
				// list. Listeners therefore must copy it if they need it to stay fixed.
				firePropertyChange("products", o, currentList);
			}
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) products time {}ms",
						(endTime - startTime));
			}
		}
	}

	/**
	 * Outside mapping mode this snapshots, removes, and fires a "products" change. In mapping mode
	 * it only removes.
	 */
	public void internalRemoveFromProducts(BID_ProductDto bID_ProductDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			long endTime = startTime;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto> oldList = null;
			Object o = null;
			if (internalGetProducts() instanceof AbstractOppositeDtoList) {
				// keep a copy of the old list for the change event
				o = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto>)internalGetProducts()).copy();
				if (log.isDebugEnabled()) {
					endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			}
			else {
				o = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto>(internalGetProducts());
			}
			// Removing a child that is not present leaves the list unchanged, but the event below
			// still fires with equal old and new contents.
			internalGetProducts().remove(bID_ProductDto);
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_ProductDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", hashCode(), o, internalGetProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("products", o, internalGetProducts());
			}
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalRemove products (after remove) -> end) time {}ms",
						(endTime - startTime));
			}
		} else {
			internalGetProducts().remove(bID_ProductDto);
		}
	}
	
	/**
	 * The array size reads this.products directly. This is safe because internalGetProducts() is
	 * evaluated first as the call target and has already replaced a null field with an empty list.
	 */
	public void setProducts(List<BID_ProductDto> products) {
		checkDisposed();
		
    	// Remove via a copied array; used for triggering opposite behaviour in the other dtos.
    	for (net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto dto : internalGetProducts().toArray(new net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto[this.products.size()])) {
    		removeFromProducts(dto);
    	}
    	// A null argument clears the collection and stops here. Elements of a non-null argument go
    	// through addToProducts, so each child gets this DTO as its head entry.
    	if(products == null) return;
    	for (net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto dto : products) {
    		addToProducts(dto); 
    	}

    }
	/**
	 * Unmodifiable view with the same rules as getProducts.
	 */
	public List<BID_ProductPriceDto> getProductprices() {
		checkDisposed();
        return Collections.unmodifiableList(internalGetProductprices());
    }
	
	/**
	 * Lazy creation, never returning null, as for products.
	 */
	public List<BID_ProductPriceDto> internalGetProductprices() {
        if(productprices == null){
			productprices = new java.util.ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto>();
		}
        return this.productprices;
    }

    /**
     * Delegates to the child's setHeadEntry. The list is not changed here.
     */
    public void addToProductprices(BID_ProductPriceDto bID_ProductPriceDto) {
		checkDisposed();
        bID_ProductPriceDto.setHeadEntry(this);
   }

   /**
    * Clears only the child's back reference. The list is not changed here.
    */
   public void removeFromProductprices(BID_ProductPriceDto bID_ProductPriceDto) {
	    checkDisposed();
        bID_ProductPriceDto.setHeadEntry(null);
	}


	/**
	 * Snapshot, add, then an optional "productprices" event. Nothing happens in mapping mode.
	 */
	public void internalAddToProductprices(BID_ProductPriceDto bID_ProductPriceDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			long endTime = startTime;
			List<BID_ProductPriceDto> oldList = null;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto> currentList = internalGetProductprices();
			Object o = null;
			if (currentList instanceof AbstractOppositeDtoList) {
				// keep a copy of the old list for the change event
				o = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto>)currentList).copy();
				if (log.isDebugEnabled()) {
					endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) productprices time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			}
			else {
				o = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto>(currentList);
			}
			currentList.add(bID_ProductPriceDto);
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productprices\", {}, {}, {} ) to {} listeners", hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_ProductPriceDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productprices\", {}, {}, {} ) to {} listeners", hashCode(), o, internalGetProductprices(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("productprices", o, currentList);
			}
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) productprices time {}ms",
						(endTime - startTime));
			}
		}
	}

	/**
	 * Snapshot, remove, then an optional "productprices" event. In mapping mode it only removes.
	 */
	public void internalRemoveFromProductprices(BID_ProductPriceDto bID_ProductPriceDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			long endTime = startTime;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto> oldList = null;
			Object o = null;
			if (internalGetProductprices() instanceof AbstractOppositeDtoList) {
				// keep a copy of the old list for the change event
				o = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto>)internalGetProductprices()).copy();
				if (log.isDebugEnabled()) {
					endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			}
			else {
				o = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto>(internalGetProductprices());
			}
			internalGetProductprices().remove(bID_ProductPriceDto);
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_ProductPriceDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productprices\", {}, {}, {} ) to {} listeners", hashCode(), o, internalGetProductprices(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("productprices", o, internalGetProductprices());
			}
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalRemove productprices (after remove) -> end) time {}ms",
						(endTime - startTime));
			}
		} else {
			internalGetProductprices().remove(bID_ProductPriceDto);
		}
	}
	
	/**
	 * The array size reads the field after internalGetProductprices() has created it, so an unset
	 * field does not fail here. A null argument ends with an empty collection.
	 */
	public void setProductprices(List<BID_ProductPriceDto> productprices) {
		checkDisposed();
		
    	// Remove via a copied array; used for triggering opposite behaviour in the other dtos.
    	for (net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto dto : internalGetProductprices().toArray(new net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto[this.productprices.size()])) {
    		removeFromProductprices(dto);
    	}
    	if(productprices == null) return;
    	for (net.pelnono.app.bdi.ex.model.dtos.BID_ProductPriceDto dto : productprices) {
    		addToProductprices(dto); 
    	}

    }
	/**
	 * Unmodifiable view. Changes go through addToProductcomponents and
	 * removeFromProductcomponents.
	 */
	public List<BID_ProductComponentDto> getProductcomponents() {
		checkDisposed();
        return Collections.unmodifiableList(internalGetProductcomponents());
    }
	
	/**
	 * Never returns null. The first call creates an empty list.
	 */
	public List<BID_ProductComponentDto> internalGetProductcomponents() {
        if(productcomponents == null){
			productcomponents = new java.util.ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto>();
		}
        return this.productcomponents;
    }

    /**
     * Delegates to the child's setHeadEntry. The list is not changed here.
     */
    public void addToProductcomponents(BID_ProductComponentDto bID_ProductComponentDto) {
		checkDisposed();
        bID_ProductComponentDto.setHeadEntry(this);
   }

   /**
    * Clears only the child's back reference. The list is not changed here.
    */
   public void removeFromProductcomponents(BID_ProductComponentDto bID_ProductComponentDto) {
	    checkDisposed();
        bID_ProductComponentDto.setHeadEntry(null);
	}


	/**
	 * Snapshot, add, then an optional "productcomponents" event. Nothing happens in mapping mode.
	 */
	public void internalAddToProductcomponents(BID_ProductComponentDto bID_ProductComponentDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			long endTime = startTime;
			List<BID_ProductComponentDto> oldList = null;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto> currentList = internalGetProductcomponents();
			Object o = null;
			if (currentList instanceof AbstractOppositeDtoList) {
				// keep a copy of the old list for the change event
				o = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto>)currentList).copy();
				if (log.isDebugEnabled()) {
					endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) productcomponents time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			}
			else {
				o = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto>(currentList);
			}
			currentList.add(bID_ProductComponentDto);
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productcomponents\", {}, {}, {} ) to {} listeners", hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_ProductComponentDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productcomponents\", {}, {}, {} ) to {} listeners", hashCode(), o, internalGetProductcomponents(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("productcomponents", o, currentList);
			}
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) productcomponents time {}ms",
						(endTime - startTime));
			}
		}
	}

	/**
	 * Snapshot, remove, then an optional "productcomponents" event. In mapping mode it only
	 * removes.
	 */
	public void internalRemoveFromProductcomponents(BID_ProductComponentDto bID_ProductComponentDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			long endTime = startTime;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto> oldList = null;
			Object o = null;
			if (internalGetProductcomponents() instanceof AbstractOppositeDtoList) {
				// keep a copy of the old list for the change event
				o = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto>)internalGetProductcomponents()).copy();
				if (log.isDebugEnabled()) {
					endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			}
			else {
				o = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto>(internalGetProductcomponents());
			}
			internalGetProductcomponents().remove(bID_ProductComponentDto);
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_ProductComponentDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productcomponents\", {}, {}, {} ) to {} listeners", hashCode(), o, internalGetProductcomponents(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("productcomponents", o, internalGetProductcomponents());
			}
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalRemove productcomponents (after remove) -> end) time {}ms",
						(endTime - startTime));
			}
		} else {
			internalGetProductcomponents().remove(bID_ProductComponentDto);
		}
	}
	
	/**
	 * The field is read for the array size only after internalGetProductcomponents() has created
	 * it. A null argument ends with an empty collection.
	 */
	public void setProductcomponents(List<BID_ProductComponentDto> productcomponents) {
		checkDisposed();
		
    	// Remove via a copied array; used for triggering opposite behaviour in the other dtos.
    	for (net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto dto : internalGetProductcomponents().toArray(new net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto[this.productcomponents.size()])) {
    		removeFromProductcomponents(dto);
    	}
    	if(productcomponents == null) return;
    	for (net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto dto : productcomponents) {
    		addToProductcomponents(dto); 
    	}

    }
	/**
	 * Unmodifiable view. Changes go through addToProductflags and removeFromProductflags.
	 */
	public List<BID_ProductFlagDto> getProductflags() {
		checkDisposed();
        return Collections.unmodifiableList(internalGetProductflags());
    }
	
	/**
	 * Never returns null. The first call creates an empty list.
	 */
	public List<BID_ProductFlagDto> internalGetProductflags() {
        if(productflags == null){
			productflags = new java.util.ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagDto>();
		}
        return this.productflags;
    }

    /**
     * Delegates to the child's setHeadEntry. The list is not changed here.
     */
    public void addToProductflags(BID_ProductFlagDto bID_ProductFlagDto) {
		checkDisposed();
        bID_ProductFlagDto.setHeadEntry(this);
   }

   /**
    * Clears only the child's back reference. The list is not changed here.
    */
   public void removeFromProductflags(BID_ProductFlagDto bID_ProductFlagDto) {
	    checkDisposed();
        bID_ProductFlagDto.setHeadEntry(null);
	}


	/**
	 * Snapshot, add, then an optional "productflags" event. Nothing happens in mapping mode.
	 */
	public void internalAddToProductflags(BID_ProductFlagDto bID_ProductFlagDto) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			
			long startTime = System.currentTimeMillis();
			long endTime = startTime;
			List<BID_ProductFlagDto> oldList = null;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagDto> currentList = internalGetProductflags();
			Object o = null;
			if (currentList instanceof AbstractOppositeDtoList) {
				// keep a copy of the old list for the change event
				o = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagDto>)currentList).copy();
				if (log.isDebugEnabled()) {
					endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) productflags time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			}
			else {
				o = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagDto>(currentList);
			}
			currentList.add(bID_ProductFlagDto);
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productflags\", {}, {}, {} ) to {} listeners", hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess.getService(bID_ProductFlagDto.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productflags\", {}, {}, {} ) to {} listeners", hashCode(), o, internalGetProductflags(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("productflags", o, currentList);
			}
			if (log.isDebugEnabled()) {
				endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) productflags time {}ms",
						(endTime - startTime));
			}
		}
	}

}
