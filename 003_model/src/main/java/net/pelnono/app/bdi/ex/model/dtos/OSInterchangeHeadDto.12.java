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
 * The DTO class OSInterchangeHeadDto.
 * 
 */
@IsDto

public class OSInterchangeHeadDto implements IDto
, Serializable
, PropertyChangeListener
 {

	/**
	 * Constant, used by logging
	 */
	private static Logger log = LoggerFactory.getLogger(OSInterchangeHeadDto.class);
	

	/**
	 * Support class for firing property change events.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/** 
	 * The variable, which represents the feature of the DSL-Type "supplierProducts".
	 * 
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_SupplierProductDto> supplierProducts;

	/**
	 * The setter for the feature "supplierProducts".
	 * 
	 */
	public void setSupplierProducts(List<BID_SupplierProductDto> supplierProducts) {
		this.checkDisposed();
		// The receiver is evaluated before the array size, so the list field is already set when
		// its size is read. The loop runs over an array snapshot, so any change the list sees
		// while an element is detached does not disturb the iteration.
		for(BID_SupplierProductDto dto : this.internalGetSupplierProducts().toArray(new BID_SupplierProductDto[this.supplierProducts.size()])) {
			this.removeFromSupplierProducts(dto);
		}
		
		// Existing elements are already detached at this point, so a null argument leaves the
		// feature empty, the same as an empty list.
		if (supplierProducts == null) {
			return;
		}
		
		for(BID_SupplierProductDto dto : supplierProducts) {
			this.addToSupplierProducts(dto);
		}	}


	/** 
	 * The variable, which represents the feature of the DSL-Type "supplierProductPrices".
	 * 
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_SupplierProductPriceDto> supplierProductPrices;

	/**
	 * The getter for the feature "supplierProductPrices".
	 * 
	 */
	public List<BID_SupplierProductPriceDto> getSupplierProductPrices() {
		this.checkDisposed();
		// Callers get a read-only view that follows later changes; edits must go through the add
		// and remove methods.
		return Collections.unmodifiableList(internalGetSupplierProductPrices());
	}

	/**
	 * The internal getter for the feature "supplierProductPrices".
	 * 
	 */
	public List<BID_SupplierProductPriceDto> internalGetSupplierProductPrices() {
		// Lazy creation means this getter never returns null.
		if (supplierProductPrices == null) {
			supplierProductPrices = new ArrayList<BID_SupplierProductPriceDto>();
		}
		return supplierProductPrices;
	}

	/**
	 * Adds the given bID_SupplierProductPriceDto to the feature "supplierProductPrices".
	 * 
	 */
	public void addToSupplierProductPrices(BID_SupplierProductPriceDto bID_SupplierProductPriceDto) {
		this.checkDisposed();
		// Only the element's head entry is set here; this method does not touch the list directly.
		// The argument must not be null.
		bID_SupplierProductPriceDto.setHeadEntry(this);
	}

	/**
	 * Removes the given bID_SupplierProductPriceDto from the feature "supplierProductPrices".
	 * 
	 */
	public void removeFromSupplierProductPrices(BID_SupplierProductPriceDto bID_SupplierProductPriceDto) {
		this.checkDisposed();
		// Detaches the element by clearing its head entry. The argument must not be null.
		bID_SupplierProductPriceDto.setHeadEntry(null);
	}

	/**
	 * Add the given bID_SupplierProductPriceDto to the internal feature without an opposite relation.
	 * 
	 */
	public void internalAddToSupplierProductPrices(BID_SupplierProductPriceDto bID_SupplierProductPriceDto) {
		if (!MappingContext.isMappingMode()) {
			long start = System.currentTimeMillis();
			
			Object old = null;
			// The old value must be a snapshot taken before the add, because the live list is
			// passed as the new value. Without the copy, old and new would be the same object and
			// listeners could not tell what changed.
			List<BID_SupplierProductPriceDto> current = internalGetSupplierProductPrices();
			// A list of the AbstractOppositeDtoList kind supplies its own copy; any other list is
			// copied into a plain ArrayList.
			if (current instanceof AbstractOppositeDtoList<?>) {
				old = ((AbstractOppositeDtoList<?>)current).copy();
				if (log.isDebugEnabled()) {
					long end = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) supplierProductPrices time {}ms", end-start);
					// start moves forward after each debug message, so each logged time covers one
					// phase only. With debug logging off, the timings are never read.
					start = end;
				}
				
			} else {
			  old = new ArrayList<BID_SupplierProductPriceDto>(current);
			}
			// There is no duplicate check: adding an element that is already present stores it
			// twice.
			current.add(bID_SupplierProductPriceDto);
			
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", end-start);
				start = end;
			}
			
	
			if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductPrices\", {}, {}, {} ) to {} listeners", hashCode(), old, current, propertyChangeSupport.getPropertyChangeListeners().length);
			IDTOService dtoService = DtoServiceAccess.getService(bID_SupplierProductPriceDto.getClass());
			// Events go out when no DTO service is found for the element's class, or when that
			// service has notifications turned on; otherwise the list changes without any event.
			if (dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductPrices\", {}, {}, {} ) to {} listeners", hashCode(), old, internalGetSupplierProductPrices(), propertyChangeSupport.getPropertyChangeListeners().length);
				// The new value is the live list, not a copy, so a listener that keeps it also
				// sees later changes.
				firePropertyChange("supplierProductPrices", old, current);
			}
			
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) supplierProductPrices time {}ms", end-start);
			}
		}
	}

	/**
	 * Remove the given bID_SupplierProductPriceDto from the internal feature without an opposite relation.
	 * 
	 */
	public void internalRemoveFromSupplierProductPrices(BID_SupplierProductPriceDto bID_SupplierProductPriceDto) {
		if (!MappingContext.isMappingMode()) {
			long start = System.currentTimeMillis();
			
			Object old = null;
			
			if (internalGetSupplierProductPrices() instanceof AbstractOppositeDtoList<?>) {
				old = ((AbstractOppositeDtoList<?>)internalGetSupplierProductPrices()).copy();
				if (log.isDebugEnabled()) {
					long end = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", end-start);
					start = end;
				}
			}
			else {
				old = new ArrayList<BID_SupplierProductPriceDto>(internalGetSupplierProductPrices());
			}
			// Removes only the first equal element. If the element is absent, the list is
			// unchanged, yet the change event below still fires with equal contents.
			internalGetSupplierProductPrices().remove(bID_SupplierProductPriceDto);
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", end-start);
				start = end;
			}
	
			IDTOService dtoService = DtoServiceAccess.getService(bID_SupplierProductPriceDto.getClass());
			if (dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductPrices\", {}, {}, {} ) to {} listeners", hashCode(), old, internalGetSupplierProductPrices(), propertyChangeSupport.getPropertyChangeListeners().length);
				firePropertyChange("supplierProductPrices", old, internalGetSupplierProductPrices());
			}
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalRemove supplierProductPrices (after remove) -> end) time {}ms", end-start);
			}
		} else {
			// In mapping mode the element is removed without a snapshot, timing or event.
			internalGetSupplierProductPrices().remove(bID_SupplierProductPriceDto);
		}
	}

	/**
	 * The setter for the feature "supplierProductPrices".
	 * 
	 */
	public void setSupplierProductPrices(List<BID_SupplierProductPriceDto> supplierProductPrices) {
		this.checkDisposed();
		// The receiver is evaluated before the array size, so internalGetSupplierProductPrices has
		// already created the list when this.supplierProductPrices.size() is read. The loop runs
		// over an array snapshot, so any change the list sees while an element is detached does
		// not disturb the iteration.
		for(BID_SupplierProductPriceDto dto : this.internalGetSupplierProductPrices().toArray(new BID_SupplierProductPriceDto[this.supplierProductPrices.size()])) {
			this.removeFromSupplierProductPrices(dto);
		}
		
		if (supplierProductPrices == null) {
			return;
		}
		
		for(BID_SupplierProductPriceDto dto : supplierProductPrices) {
			this.addToSupplierProductPrices(dto);
		}	}


	/** 
	 * The variable, which represents the feature of the DSL-Type "supplierProductFlags".
	 * 
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_SupplierProductFlagDto> supplierProductFlags;

	/**
	 * The getter for the feature "supplierProductFlags".
	 * 
	 */
	public List<BID_SupplierProductFlagDto> getSupplierProductFlags() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetSupplierProductFlags());
	}

	/**
	 * The internal getter for the feature "supplierProductFlags".
	 * 
	 */
	public List<BID_SupplierProductFlagDto> internalGetSupplierProductFlags() {
		if (supplierProductFlags == null) {
			supplierProductFlags = new ArrayList<BID_SupplierProductFlagDto>();
		}
		return supplierProductFlags;
	}

	/**
	 * Adds the given bID_SupplierProductFlagDto to the feature "supplierProductFlags".
	 * 
	 */
	public void addToSupplierProductFlags(BID_SupplierProductFlagDto bID_SupplierProductFlagDto) {
		this.checkDisposed();
		// Only the element's head entry is set here; the argument must not be null.
		bID_SupplierProductFlagDto.setHeadEntry(this);
	}

	/**
	 * Removes the given bID_SupplierProductFlagDto from the feature "supplierProductFlags".
	 * 
	 */
	public void removeFromSupplierProductFlags(BID_SupplierProductFlagDto bID_SupplierProductFlagDto) {
		this.checkDisposed();
		bID_SupplierProductFlagDto.setHeadEntry(null);
	}

	/**
	 * Add the given bID_SupplierProductFlagDto to the internal feature without an opposite relation.
	 * 
	 */
	public void internalAddToSupplierProductFlags(BID_SupplierProductFlagDto bID_SupplierProductFlagDto) {
		if (!MappingContext.isMappingMode()) {
			long start = System.currentTimeMillis();
			
			Object old = null;
			// The snapshot must be taken before the add, for the same reason as in
			// internalAddToSupplierProductPrices: the live list is the new value.
			List<BID_SupplierProductFlagDto> current = internalGetSupplierProductFlags();
			if (current instanceof AbstractOppositeDtoList<?>) {
				old = ((AbstractOppositeDtoList<?>)current).copy();
				if (log.isDebugEnabled()) {
					long end = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) supplierProductFlags time {}ms", end-start);
					start = end;
				}
				
			} else {
			  old = new ArrayList<BID_SupplierProductFlagDto>(current);
			}
			// No duplicate check; an element already present is stored again.
			current.add(bID_SupplierProductFlagDto);
			
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", end-start);
				start = end;
			}
			
	
			if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductFlags\", {}, {}, {} ) to {} listeners", hashCode(), old, current, propertyChangeSupport.getPropertyChangeListeners().length);
			IDTOService dtoService = DtoServiceAccess.getService(bID_SupplierProductFlagDto.getClass());
			// Same rule as for prices: the event fires only when no service is found or the
			// service has notifications enabled.
			if (dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductFlags\", {}, {}, {} ) to {} listeners", hashCode(), old, internalGetSupplierProductFlags(), propertyChangeSupport.getPropertyChangeListeners().length);
				firePropertyChange("supplierProductFlags", old, current);
			}
			
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) supplierProductFlags time {}ms", end-start);
			}
		}
	}

	/**
	 * Remove the given bID_SupplierProductFlagDto from the internal feature without an opposite relation.
	 * 
	 */
	public void internalRemoveFromSupplierProductFlags(BID_SupplierProductFlagDto bID_SupplierProductFlagDto) {
		if (!MappingContext.isMappingMode()) {
			long start = System.currentTimeMillis();
			
			Object old = null;
			
			if (internalGetSupplierProductFlags() instanceof AbstractOppositeDtoList<?>) {
				old = ((AbstractOppositeDtoList<?>)internalGetSupplierProductFlags()).copy();
				if (log.isDebugEnabled()) {
					long end = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", end-start);
					start = end;
				}
			}
			else {
				old = new ArrayList<BID_SupplierProductFlagDto>(internalGetSupplierProductFlags());
			}
			// Removes only the first equal element; the event below fires even if nothing was
			// removed.
			internalGetSupplierProductFlags().remove(bID_SupplierProductFlagDto);
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", end-start);
				start = end;
			}
	
			IDTOService dtoService = DtoServiceAccess.getService(bID_SupplierProductFlagDto.getClass());
			if (dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductFlags\", {}, {}, {} ) to {} listeners", hashCode(), old, internalGetSupplierProductFlags(), propertyChangeSupport.getPropertyChangeListeners().length);
				firePropertyChange("supplierProductFlags", old, internalGetSupplierProductFlags());
			}
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalRemove supplierProductFlags (after remove) -> end) time {}ms", end-start);
			}
		} else {
			// In mapping mode the element is removed without a snapshot or event.
			internalGetSupplierProductFlags().remove(bID_SupplierProductFlagDto);
		}
	}

	/**
	 * The setter for the feature "supplierProductFlags".
	 * 
	 */
	public void setSupplierProductFlags(List<BID_SupplierProductFlagDto> supplierProductFlags) {
		this.checkDisposed();
		// As for supplierProductPrices, the receiver call creates the list before its size is
		// read, and the loop walks an array snapshot, not the live list.
		for(BID_SupplierProductFlagDto dto : this.internalGetSupplierProductFlags().toArray(new BID_SupplierProductFlagDto[this.supplierProductFlags.size()])) {
			this.removeFromSupplierProductFlags(dto);
		}
		
		// A null argument leaves the feature empty, because the loop above has already detached
		// every element.
		if (supplierProductFlags == null) {
			return;
		}
		
		for(BID_SupplierProductFlagDto dto : supplierProductFlags) {
			this.addToSupplierProductFlags(dto);
		}	}


	/** 
	 * The variable, which represents the feature of the DSL-Type "supplierProductsOrderable".
	 * 
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_SupplierProductOrderableDto> supplierProductsOrderable;

	/**
	 * The getter for the feature "supplierProductsOrderable".
	 * 
	 */
	public List<BID_SupplierProductOrderableDto> getSupplierProductsOrderable() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetSupplierProductsOrderable());
	}

	/**
	 * The internal getter for the feature "supplierProductsOrderable".
	 * 
	 */
	public List<BID_SupplierProductOrderableDto> internalGetSupplierProductsOrderable() {
		if (supplierProductsOrderable == null) {
			supplierProductsOrderable = new ArrayList<BID_SupplierProductOrderableDto>();
		}
		return supplierProductsOrderable;
	}

	/**
	 * Adds the given bID_SupplierProductOrderableDto to the feature "supplierProductsOrderable".
	 * 
	 */
	public void addToSupplierProductsOrderable(BID_SupplierProductOrderableDto bID_SupplierProductOrderableDto) {
		this.checkDisposed();
		// Only the element's head entry is set here; the argument must not be null.
		bID_SupplierProductOrderableDto.setHeadEntry(this);
	}

	/**
	 * Removes the given bID_SupplierProductOrderableDto from the feature "supplierProductsOrderable".
	 * 
	 */
	public void removeFromSupplierProductsOrderable(BID_SupplierProductOrderableDto bID_SupplierProductOrderableDto) {
		this.checkDisposed();
		bID_SupplierProductOrderableDto.setHeadEntry(null);
	}

	/**
	 * Add the given bID_SupplierProductOrderableDto to the internal feature without an opposite relation.
	 * 
	 */
	public void internalAddToSupplierProductsOrderable(BID_SupplierProductOrderableDto bID_SupplierProductOrderableDto) {
		if (!MappingContext.isMappingMode()) {
			long start = System.currentTimeMillis();
			
			Object old = null;
			// The snapshot must be taken before the add, because the live list is passed as the
			// new value.
			List<BID_SupplierProductOrderableDto> current = internalGetSupplierProductsOrderable();
			if (current instanceof AbstractOppositeDtoList<?>) {
				old = ((AbstractOppositeDtoList<?>)current).copy();
				if (log.isDebugEnabled()) {
					long end = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) supplierProductsOrderable time {}ms", end-start);
					start = end;
				}
				
			} else {
			  old = new ArrayList<BID_SupplierProductOrderableDto>(current);
			}
			current.add(bID_SupplierProductOrderableDto);
			
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", end-start);
				start = end;
			}
			
	
			if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductsOrderable\", {}, {}, {} ) to {} listeners", hashCode(), old, current, propertyChangeSupport.getPropertyChangeListeners().length);
			IDTOService dtoService = DtoServiceAccess.getService(bID_SupplierProductOrderableDto.getClass());
			// The event fires only when no service is found for the element's class or that
			// service has notifications enabled.
			if (dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductsOrderable\", {}, {}, {} ) to {} listeners", hashCode(), old, internalGetSupplierProductsOrderable(), propertyChangeSupport.getPropertyChangeListeners().length);
				firePropertyChange("supplierProductsOrderable", old, current);
			}
			
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) supplierProductsOrderable time {}ms", end-start);
			}
		}
	}

	/**
	 * Remove the given bID_SupplierProductOrderableDto from the internal feature without an opposite relation.
	 * 
	 */
	public void internalRemoveFromSupplierProductsOrderable(BID_SupplierProductOrderableDto bID_SupplierProductOrderableDto) {
		if (!MappingContext.isMappingMode()) {
			long start = System.currentTimeMillis();
			
			Object old = null;
			
			if (internalGetSupplierProductsOrderable() instanceof AbstractOppositeDtoList<?>) {
				old = ((AbstractOppositeDtoList<?>)internalGetSupplierProductsOrderable()).copy();
				if (log.isDebugEnabled()) {
					long end = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", end-start);
					start = end;
				}
			}
			else {
				old = new ArrayList<BID_SupplierProductOrderableDto>(internalGetSupplierProductsOrderable());
			}
			// Removes only the first equal element; the event below fires even if nothing was
			// removed.
			internalGetSupplierProductsOrderable().remove(bID_SupplierProductOrderableDto);
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", end-start);
				start = end;
			}
	
			IDTOService dtoService = DtoServiceAccess.getService(bID_SupplierProductOrderableDto.getClass());
			if (dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) log.trace("firePropertyChange(\"supplierProductsOrderable\", {}, {}, {} ) to {} listeners", hashCode(), old, internalGetSupplierProductsOrderable(), propertyChangeSupport.getPropertyChangeListeners().length);
				firePropertyChange("supplierProductsOrderable", old, internalGetSupplierProductsOrderable());
			}
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalRemove supplierProductsOrderable (after remove) -> end) time {}ms", end-start);
			}
		} else {
			// In mapping mode the element is removed without a snapshot or event.
			internalGetSupplierProductsOrderable().remove(bID_SupplierProductOrderableDto);
		}
	}

	/**
	 * The setter for the feature "supplierProductsOrderable".
	 * 
	 */
	public void setSupplierProductsOrderable(List<BID_SupplierProductOrderableDto> supplierProductsOrderable) {
		this.checkDisposed();
		// As for supplierProductPrices, the receiver call creates the list before its size is
		// read, and the loop walks an array snapshot, not the live list.
		for(BID_SupplierProductOrderableDto dto : this.internalGetSupplierProductsOrderable().toArray(new BID_SupplierProductOrderableDto[this.supplierProductsOrderable.size()])) {
			this.removeFromSupplierProductsOrderable(dto);
		}
		
		// A null argument leaves the feature empty, because every element was detached above.
		if (supplierProductsOrderable == null) {
			return;
		}
		
		for(BID_SupplierProductOrderableDto dto : supplierProductsOrderable) {
			this.addToSupplierProductsOrderable(dto);
		}	}


	/** 
	 * The variable, which represents the feature of the DSL-Type "invoices".
	 * 
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_InvoiceDto> invoices;

	/**
	 * The getter for the feature "invoices".
	 * 
	 */
	public List<BID_InvoiceDto> getInvoices() {
		this.checkDisposed();
		// Read-only view that follows later changes; edits must go through addToInvoices and
		// removeFromInvoices.
		return Collections.unmodifiableList(internalGetInvoices());
	}

	/**
	 * The internal getter for the feature "invoices".
	 * 
	 */
	public List<BID_InvoiceDto> internalGetInvoices() {
		// Lazy creation means internalGetInvoices never returns null.
		if (invoices == null) {
			invoices = new ArrayList<BID_InvoiceDto>();
		}
		return invoices;
	}

	/**
	 * Adds the given bID_InvoiceDto to the feature "invoices".
	 * 
	 */
	public void addToInvoices(BID_InvoiceDto bID_InvoiceDto) {
		this.checkDisposed();
		// Only the invoice's head entry is set here; the argument must not be null.
		bID_InvoiceDto.setHeadEntry(this);
	}

	/**
	 * Removes the given bID_InvoiceDto from the feature "invoices".
	 * 
	 */
	public void removeFromInvoices(BID_InvoiceDto bID_InvoiceDto) {
		this.checkDisposed();
		// Detaches the invoice by clearing its head entry; the argument must not be null.
		bID_InvoiceDto.setHeadEntry(null);
	}

	/**
	 * Add the given bID_InvoiceDto to the internal feature without an opposite relation.
	 * 
	 */
	public void internalAddToInvoices(BID_InvoiceDto bID_InvoiceDto) {
		if (!MappingContext.isMappingMode()) {
			long start = System.currentTimeMillis();
			
			Object old = null;
			// The snapshot must be taken before the add, because the live list is passed as the
			// new value.
			List<BID_InvoiceDto> current = internalGetInvoices();
			if (current instanceof AbstractOppositeDtoList<?>) {
				old = ((AbstractOppositeDtoList<?>)current).copy();
				if (log.isDebugEnabled()) {
					long end = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) invoices time {}ms", end-start);
					start = end;
				}
				
			} else {
			  old = new ArrayList<BID_InvoiceDto>(current);
			}
			// No duplicate check; an element already present is stored again.
			current.add(bID_InvoiceDto);
			
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", end-start);
				start = end;
			}
			
	
			if (log.isTraceEnabled()) log.trace("firePropertyChange(\"invoices\", {}, {}, {} ) to {} listeners", hashCode(), old, current, propertyChangeSupport.getPropertyChangeListeners().length);
			IDTOService dtoService = DtoServiceAccess.getService(bID_InvoiceDto.getClass());
			// The event fires only when no service is found for the element's class or that
			// service has notifications enabled.
			if (dtoService==null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) log.trace("firePropertyChange(\"invoices\", {}, {}, {} ) to {} listeners", hashCode(), old, internalGetInvoices(), propertyChangeSupport.getPropertyChangeListeners().length);
				firePropertyChange("invoices", old, current);
			}
			
			if (log.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) invoices time {}ms", end-start);
			}
		}
	}

}
