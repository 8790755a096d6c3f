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
 * Transfer object for an interchange head that owns five lists of child DTOs. Each child is linked
 * back to this head through its setHeadEntry, and changes to these lists are reported as property
 * change events.
 */
@IsDto
public class OSInterchangeHeadDto implements IDto, Serializable, PropertyChangeListener {
	 
	private static Logger log = LoggerFactory.getLogger(OSInterchangeHeadDto.class);
	
	/**
	 * Uses this object as the source of the change events it fires.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	/* BEGIN OPPOSITE ATTRIBUTES */
		
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_PricelistTypeDto> pricelistTypes;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_ProductGroupDto> productGroups;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_TableChangeDto> tableChanges;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_UnitISODto> unitISOs;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_VATDto> vats;
	
	
	/**
	 * Takes the element out of the pricelist types list. In mapping mode the element is removed
	 * silently. Otherwise listeners get a before and after view of the list. If the element is
	 * absent, the list stays unchanged but the event is still fired.
	 */
	public void internalRemoveFromPricelistTypes(BID_PricelistTypeDto bID_PricelistTypeDto) {
		if(MappingContext.isMappingMode()) {
			internalGetPricelistTypes().remove(bID_PricelistTypeDto);
			return;
		}
		// Timing is only logged at debug level. startTime is reset after each stage, so each log
		// line covers a single stage.
		long startTime = System.currentTimeMillis();
		Object o = null;
		List<BID_PricelistTypeDto> oldList = null;
		// The old value is copied before the list changes, so listeners receive a separate old
		// list rather than the mutated one twice.
		if (internalGetPricelistTypes() instanceof AbstractOppositeDtoList) {
			o = ((AbstractOppositeDtoList) internalGetPricelistTypes()).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms",  
				(endTime - startTime));
				startTime = endTime;
			}
		}
		else
		{
			o = new ArrayList<>(internalGetPricelistTypes());
		}
		internalGetPricelistTypes().remove(bID_PricelistTypeDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms",  
			(endTime - startTime));
			startTime = endTime;
		}
		
		// The event fires when no service is registered for the element's class, or when that
		// service asks for notifications.
		IDTOService dtoService = DtoServiceAccess.getService(bID_PricelistTypeDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"pricelistTypes\", {}, {}, {} ) to {} listeners",  
					this.hashCode(), o, internalGetPricelistTypes(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("pricelistTypes", o, internalGetPricelistTypes());
		}
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove pricelistTypes (after remove) -> end) time {}ms",  
			(endTime - startTime));
		}
	}

	
	/**
	 * Detaches every current entry, then attaches each entry of the given list. A null argument
	 * leaves the list empty. The receiver call runs before the array size is read, so the field
	 * has already been created when size() is read. Keep that order, or the size read can hit a
	 * null field.
	 */
	public void setPricelistTypes(List<BID_PricelistTypeDto> pricelistTypes) {
		checkDisposed();
		// The loop walks an array snapshot, so changes to the list while each entry is detached do
		// not disturb it.
		for (BID_PricelistTypeDto dto : internalGetPricelistTypes().toArray(new BID_PricelistTypeDto[this.pricelistTypes.size()])) {
			removeFromPricelistTypes(dto);
		}
		if (pricelistTypes == null) {
			return;
		}
		
		for (BID_PricelistTypeDto dto : pricelistTypes) {
			addToPricelistTypes(dto);
		}
	}
	
	
	
	/**
	 * Same replace rules as setPricelistTypes. A null argument only clears the list, and the
	 * getter call must stay ahead of the size read.
	 */
	public void setProductGroups(List<BID_ProductGroupDto> productGroups) {
		checkDisposed();
		for (BID_ProductGroupDto dto : internalGetProductGroups().toArray(new BID_ProductGroupDto[this.productGroups.size()])) {
			removeFromProductGroups(dto);
		}
		if (productGroups == null) {
			return;
		}
		
		for (BID_ProductGroupDto dto : productGroups) {
			addToProductGroups(dto);
		}
	}
	
	
	/**
	 * Links from the child side only. This method never touches productGroups directly.
	 */
	public void addToProductGroups(BID_ProductGroupDto bID_ProductGroupDto) {
		checkDisposed();
		bID_ProductGroupDto.setHeadEntry(this);
	}
	
	
	/**
	 * Clears the child's head link. The list itself is not edited here.
	 */
	public void removeFromProductGroups(BID_ProductGroupDto bID_ProductGroupDto) { 
		checkDisposed();
		bID_ProductGroupDto.setHeadEntry(null);
	}
	
	
	/**
	 * Creates the list on first use, so this never returns null. Callers get the live list, not a
	 * copy.
	 */
	public List<BID_ProductGroupDto> internalGetProductGroups() {
		if (productGroups == null) {
			productGroups = new ArrayList<BID_ProductGroupDto>();
		}
		return productGroups;
	}
	
	
	/**
	 * Read-only view over the live list. Later changes to the list show through it.
	 */
	public List<BID_ProductGroupDto> getProductGroups() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetProductGroups()); 
	}
	
	/**
	 * Appends and reports the change. In mapping mode this returns before adding, so the list is
	 * left untouched; removal, by contrast, still edits the list in that mode.
	 */
	public void internalAddToProductGroups(BID_ProductGroupDto bID_ProductGroupDto) {
		if(MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();
		Object o = null;
		List<BID_ProductGroupDto> oldList = null;
		// One reference is reused for the copy, the add and the event, so all three refer to the
		// same list.
		List<BID_ProductGroupDto> currentList = internalGetProductGroups();
		if (currentList instanceof AbstractOppositeDtoList) {
			// The snapshot must be taken before the add, or old and new would be the same
			// contents.
			o = ((AbstractOppositeDtoList) currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) productGroups time {}ms",  
				(endTime - startTime));
				startTime = endTime;
			}
		}
		else
		{
			o = new ArrayList<>(currentList);
		}
		currentList.add(bID_ProductGroupDto);
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms",  
			(endTime - startTime));
			startTime = endTime;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"productGroups\", {}, {}, {} ) to {} listeners",  
				this.hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The event is fired only with no registered service, or with one that wants
		// notifications.
		IDTOService dtoService = DtoServiceAccess.getService(bID_ProductGroupDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productGroups\", {}, {}, {} ) to {} listeners",  
					this.hashCode(), o, internalGetProductGroups(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("productGroups", o, currentList);
		}
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) productGroups time {}ms",  
			(endTime - startTime));
		}
	}
	
	
	/**
	 * Same rules as internalRemoveFromPricelistTypes. The list is edited silently in mapping mode,
	 * and an event still fires when nothing was removed.
	 */
	public void internalRemoveFromProductGroups(BID_ProductGroupDto bID_ProductGroupDto) {
		if(MappingContext.isMappingMode()) {
			internalGetProductGroups().remove(bID_ProductGroupDto);
			return;
		}
		long startTime = System.currentTimeMillis();
		Object o = null;
		List<BID_ProductGroupDto> oldList = null;
		if (internalGetProductGroups() instanceof AbstractOppositeDtoList) {
			o = ((AbstractOppositeDtoList) internalGetProductGroups()).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms",  
				(endTime - startTime));
				startTime = endTime;
			}
		}
		else
		{
			o = new ArrayList<>(internalGetProductGroups());
		}
		internalGetProductGroups().remove(bID_ProductGroupDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms",  
			(endTime - startTime));
			startTime = endTime;
		}
		
		IDTOService dtoService = DtoServiceAccess.getService(bID_ProductGroupDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productGroups\", {}, {}, {} ) to {} listeners",  
					this.hashCode(), o, internalGetProductGroups(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("productGroups", o, internalGetProductGroups());
		}
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove productGroups (after remove) -> end) time {}ms",  
			(endTime - startTime));
		}
	}

	
	/**
	 * Same replace rules as setPricelistTypes. A null argument only clears the list, and the
	 * getter call must stay ahead of the size read.
	 */
	public void setTableChanges(List<BID_TableChangeDto> tableChanges) {
		checkDisposed();
		// The loop walks an array snapshot, so detaching entries cannot upset it.
		for (BID_TableChangeDto dto : internalGetTableChanges().toArray(new BID_TableChangeDto[this.tableChanges.size()])) {
			removeFromTableChanges(dto);
		}
		if (tableChanges == null) {
			return;
		}
		
		for (BID_TableChangeDto dto : tableChanges) {
			addToTableChanges(dto);
		}
	}
	
	
	/**
	 * Links from the child side only. tableChanges is not edited here.
	 */
	public void addToTableChanges(BID_TableChangeDto bID_TableChangeDto) {
		checkDisposed();
		bID_TableChangeDto.setHeadEntry(this);
	}
	
	
	/**
	 * Clears the child's head link without editing the list.
	 */
	public void removeFromTableChanges(BID_TableChangeDto bID_TableChangeDto) { 
		checkDisposed();
		bID_TableChangeDto.setHeadEntry(null);
	}
	
	
	/**
	 * Created on first use, so this never returns null.
	 */
	public List<BID_TableChangeDto> internalGetTableChanges() {
		if (tableChanges == null) {
			tableChanges = new ArrayList<BID_TableChangeDto>();
		}
		return tableChanges;
	}
	
	
	public List<BID_TableChangeDto> getTableChanges() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetTableChanges()); 
	}
	
	/**
	 * Same rules as internalAddToProductGroups. Nothing is added in mapping mode.
	 */
	public void internalAddToTableChanges(BID_TableChangeDto bID_TableChangeDto) {
		if(MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();
		Object o = null;
		List<BID_TableChangeDto> oldList = null;
		List<BID_TableChangeDto> currentList = internalGetTableChanges();
		if (currentList instanceof AbstractOppositeDtoList) {
			// The snapshot must precede the add so old and new differ.
			o = ((AbstractOppositeDtoList) currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) tableChanges time {}ms",  
				(endTime - startTime));
				startTime = endTime;
			}
		}
		else
		{
			o = new ArrayList<>(currentList);
		}
		currentList.add(bID_TableChangeDto);
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms",  
			(endTime - startTime));
			startTime = endTime;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"tableChanges\", {}, {}, {} ) to {} listeners",  
				this.hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		IDTOService dtoService = DtoServiceAccess.getService(bID_TableChangeDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"tableChanges\", {}, {}, {} ) to {} listeners",  
					this.hashCode(), o, internalGetTableChanges(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("tableChanges", o, currentList);
		}
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) tableChanges time {}ms",  
			(endTime - startTime));
		}
	}
	
	
	/**
	 * Same rules as internalRemoveFromPricelistTypes. The list is edited silently in mapping mode.
	 */
	public void internalRemoveFromTableChanges(BID_TableChangeDto bID_TableChangeDto) {
		if(MappingContext.isMappingMode()) {
			internalGetTableChanges().remove(bID_TableChangeDto);
			return;
		}
		long startTime = System.currentTimeMillis();
		Object o = null;
		List<BID_TableChangeDto> oldList = null;
		if (internalGetTableChanges() instanceof AbstractOppositeDtoList) {
			o = ((AbstractOppositeDtoList) internalGetTableChanges()).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms",  
				(endTime - startTime));
				startTime = endTime;
			}
		}
		else
		{
			o = new ArrayList<>(internalGetTableChanges());
		}
		internalGetTableChanges().remove(bID_TableChangeDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms",  
			(endTime - startTime));
			startTime = endTime;
		}
		
		IDTOService dtoService = DtoServiceAccess.getService(bID_TableChangeDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"tableChanges\", {}, {}, {} ) to {} listeners",  
					this.hashCode(), o, internalGetTableChanges(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("tableChanges", o, internalGetTableChanges());
		}
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove tableChanges (after remove) -> end) time {}ms",  
			(endTime - startTime));
		}
	}

	
	/**
	 * Same replace rules as setPricelistTypes. A null argument leaves the list empty, and the
	 * getter call must stay ahead of the size read.
	 */
	public void setUnitISOs(List<BID_UnitISODto> unitISOs) {
		checkDisposed();
		for (BID_UnitISODto dto : internalGetUnitISOs().toArray(new BID_UnitISODto[this.unitISOs.size()])) {
			removeFromUnitISOs(dto);
		}
		if (unitISOs == null) {
			return;
		}
		
		for (BID_UnitISODto dto : unitISOs) {
			addToUnitISOs(dto);
		}
	}
	
	
	/**
	 * Links from the child side only. unitISOs is not edited here.
	 */
	public void addToUnitISOs(BID_UnitISODto bID_UnitISODto) {
		checkDisposed();
		bID_UnitISODto.setHeadEntry(this);
	}
	
	
	/**
	 * Clears the child's head link without editing the list.
	 */
	public void removeFromUnitISOs(BID_UnitISODto bID_UnitISODto) { 
		checkDisposed();
		bID_UnitISODto.setHeadEntry(null);
	}
	
	
	/**
	 * Created on first use, so this never returns null.
	 */
	public List<BID_UnitISODto> internalGetUnitISOs() {
		if (unitISOs == null) {
			unitISOs = new ArrayList<BID_UnitISODto>();
		}
		return unitISOs;
	}
	
	
	public List<BID_UnitISODto> getUnitISOs() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetUnitISOs()); 
	}
	
	/**
	 * Same rules as internalAddToProductGroups. Nothing is added in mapping mode.
	 */
	public void internalAddToUnitISOs(BID_UnitISODto bID_UnitISODto) {
		if(MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();
		Object o = null;
		List<BID_UnitISODto> oldList = null;
		List<BID_UnitISODto> currentList = internalGetUnitISOs();
		if (currentList instanceof AbstractOppositeDtoList) {
			o = ((AbstractOppositeDtoList) currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) unitISOs time {}ms",  
				(endTime - startTime));
				startTime = endTime;
			}
		}
		else
		{
			o = new ArrayList<>(currentList);
		}
		currentList.add(bID_UnitISODto);
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms",  
			(endTime - startTime));
			startTime = endTime;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"unitISOs\", {}, {}, {} ) to {} listeners",  
				this.hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		IDTOService dtoService = DtoServiceAccess.getService(bID_UnitISODto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"unitISOs\", {}, {}, {} ) to {} listeners",  
					this.hashCode(), o, internalGetUnitISOs(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("unitISOs", o, currentList);
		}
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) unitISOs time {}ms",  
			(endTime - startTime));
		}
	}
	
	
	/**
	 * Same rules as internalRemoveFromPricelistTypes. The list is edited silently in mapping mode.
	 */
	public void internalRemoveFromUnitISOs(BID_UnitISODto bID_UnitISODto) {
		if(MappingContext.isMappingMode()) {
			internalGetUnitISOs().remove(bID_UnitISODto);
			return;
		}
		long startTime = System.currentTimeMillis();
		Object o = null;
		List<BID_UnitISODto> oldList = null;
		if (internalGetUnitISOs() instanceof AbstractOppositeDtoList) {
			o = ((AbstractOppositeDtoList) internalGetUnitISOs()).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms",  
				(endTime - startTime));
				startTime = endTime;
			}
		}
		else
		{
			o = new ArrayList<>(internalGetUnitISOs());
		}
		internalGetUnitISOs().remove(bID_UnitISODto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms",  
			(endTime - startTime));
			startTime = endTime;
		}
		
		IDTOService dtoService = DtoServiceAccess.getService(bID_UnitISODto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"unitISOs\", {}, {}, {} ) to {} listeners",  
					this.hashCode(), o, internalGetUnitISOs(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("unitISOs", o, internalGetUnitISOs());
		}
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove unitISOs (after remove) -> end) time {}ms",  
			(endTime - startTime));
		}
	}

	
	/**
	 * Links from the child side only. vats is not edited here.
	 */
	public void addToVats(BID_VATDto bID_VATDto) {
		checkDisposed();
		bID_VATDto.setHeadEntry(this);
	}
	
	
	/**
	 * Clears the child's head link without editing the list.
	 */
	public void removeFromVats(BID_VATDto bID_VATDto) { 
		checkDisposed();
		bID_VATDto.setHeadEntry(null);
	}
	
	
	/**
	 * Created on first use, so this never returns null.
	 */
	public List<BID_VATDto> internalGetVats() {
		if (vats == null) {
			vats = new ArrayList<BID_VATDto>();
		}
		return vats;
	}
	
	
	public List<BID_VATDto> getVats() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetVats()); 
	}
	
	/**
	 * Same rules as internalAddToProductGroups. Nothing is added in mapping mode, and the old list
	 * is copied before the add.
	 */
	public void internalAddToVats(BID_VATDto bID_VATDto) {
		if(MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();
		Object o = null;
		List<BID_VATDto> oldList = null;
		List<BID_VATDto> currentList = internalGetVats();
		if (currentList instanceof AbstractOppositeDtoList) {
			o = ((AbstractOppositeDtoList) currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) vats time {}ms",  
				(endTime - startTime));
				startTime = endTime;
			}
		}
		else
		{
			o = new ArrayList<>(currentList);
		}
		currentList.add(bID_VATDto);
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms",  
			(endTime - startTime));
			startTime = endTime;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"vats\", {}, {}, {} ) to {} listeners",  
				this.hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		IDTOService dtoService = DtoServiceAccess.getService(bID_VATDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"vats\", {}, {}, {} ) to {} listeners",  
					this.hashCode(), o, internalGetVats(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("vats", o, currentList);
		}
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) vats time {}ms",  
			(endTime - startTime));
		}
	}
	
}
