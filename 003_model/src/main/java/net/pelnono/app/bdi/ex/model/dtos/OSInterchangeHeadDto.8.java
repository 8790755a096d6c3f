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
 * Head-entry DTO that holds several one-to-many lists of BID_ DTOs and reports each list change to
 * its listeners as a property change. Every list follows the same pattern as the countries list.
 */
@SuppressWarnings("all")
@IsDto
public class OSInterchangeHeadDto implements IDto, Serializable, PropertyChangeListener {
	
	private static Logger log = LoggerFactory.getLogger(OSInterchangeHeadDto.class);
	
	/**
	 * Bound to this instance as the event source. The trace logs read its listener count.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_ConditionDto> conditions;
	
	/**
	 * Removes one condition and reports the old and new list contents. In mapping mode the element
	 * is removed with no copy, no event and no timing.
	 */
	public void internalRemoveFromConditions(BID_ConditionDto bID_ConditionDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_ConditionDto> oldList = null;
			// The old list is copied before the removal. Listeners then get the prior contents as
			// the old value, not the same list object as the new value.
			if(internalGetConditions() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_ConditionDto>)internalGetConditions()).copy();
				// startTime moves forward after each log, so every debug line shows one phase
				// only. For example, a copy done at 3 ms and a removal done at 5 ms log 3 and 2.
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_ConditionDto>(internalGetConditions());
			}
			internalGetConditions().remove(bID_ConditionDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			IDTOService<?> dtoServiceForeignKeyAttribute = (IDTOService<?>)DtoServiceAccess.getService(bID_ConditionDto.getClass());
			// An event is sent when no DTO service is registered for the element's class, or when
			// that service has event notifications switched on.
			if(dtoServiceForeignKeyAttribute == null || dtoServiceForeignKeyAttribute.isSendEventNotificationsSet()) {
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"conditions\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, internalGetConditions(), this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("conditions", oldList, internalGetConditions());
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove conditions (after remove) -> end) time {}ms", endTime-startTime);
			}
		} else {
			// In mapping mode only the bare list change is made.
			internalGetConditions().remove(bID_ConditionDto);
		}
	}
	
	/**
	 * Replaces the whole list by removing every current element and then adding each given one. A
	 * null argument leaves the list empty.
	 */
	public void setConditions(List<BID_ConditionDto> conditions) {
		checkDisposed();
		// The loop runs over an array snapshot, so removals that reach back into this list cannot
		// disturb it.
		for(BID_ConditionDto element: internalGetConditions().toArray(new BID_ConditionDto[this.conditions.size()])) {
			removeFromConditions(element);
		}
		if(conditions == null) {
			return;
		}
		for(BID_ConditionDto element: conditions) {
			addToConditions(element);
		}
		
	}

	/**
	 * Filled from the element side. Each country joins or leaves through its head entry.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_CountryDto> countries;
	
	/**
	 * Read-only view of the live list. Changes must go through addToCountries and
	 * removeFromCountries.
	 */
	public List<BID_CountryDto> getCountries() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCountries());
	}
	
	/**
	 * Creates the list on first use, so this never returns null. Unlike the public getter, it
	 * returns the modifiable list.
	 */
	public List<BID_CountryDto> internalGetCountries() {
		if(this.countries == null) {
			this.countries = new ArrayList<>();
		}
		return this.countries;
	}
	
	/**
	 * The list is not edited here. Pointing the country's head entry at this DTO is what links the
	 * two.
	 */
	public void addToCountries(BID_CountryDto bID_CountryDto ) {
		checkDisposed();
		bID_CountryDto.setHeadEntry(this);
	}
	
	/**
	 * Unlinks by clearing the country's head entry rather than editing the list directly.
	 */
	public void removeFromCountries(BID_CountryDto bID_CountryDto ) {
		checkDisposed();
		bID_CountryDto.setHeadEntry(null);
	}
	
	/**
	 * Appends a country and reports the change to listeners. It is named as an internal step,
	 * apart from the public addToCountries.
	 */
	public void internalAddToCountries(BID_CountryDto bID_CountryDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_CountryDto> oldList = null;
			// The same list reference is used for the copy, the add and the event, so all three
			// refer to one list.
			List<BID_CountryDto> currentList = internalGetCountries();
			// The snapshot is taken before the add. A list of three countries reaches listeners as
			// old size 3 and new size 4.
			if(currentList instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_CountryDto>)currentList).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) countries time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_CountryDto>(currentList);
			}
			currentList.add(bID_CountryDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"countries\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			// The notification rule is the same as for the other lists: no service found, or the
			// service has notifications set.
			IDTOService<?> dtoServiceForeignKeyAttribute = (IDTOService<?>)DtoServiceAccess.getService(bID_CountryDto.getClass());
			if(dtoServiceForeignKeyAttribute == null || dtoServiceForeignKeyAttribute.isSendEventNotificationsSet()) {
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"countries\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, internalGetCountries(), this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("countries", oldList, currentList);
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) countries time {}ms", endTime-startTime);
			}
		}
	}
	
	/**
	 * Removes one country and reports the change. In mapping mode it removes the country silently.
	 */
	public void internalRemoveFromCountries(BID_CountryDto bID_CountryDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_CountryDto> oldList = null;
			// The copy happens before the removal, so the old value still holds the removed
			// country.
			if(internalGetCountries() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_CountryDto>)internalGetCountries()).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_CountryDto>(internalGetCountries());
			}
			internalGetCountries().remove(bID_CountryDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			IDTOService<?> dtoServiceForeignKeyAttribute = (IDTOService<?>)DtoServiceAccess.getService(bID_CountryDto.getClass());
			if(dtoServiceForeignKeyAttribute == null || dtoServiceForeignKeyAttribute.isSendEventNotificationsSet()) {
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"countries\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, internalGetCountries(), this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("countries", oldList, internalGetCountries());
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove countries (after remove) -> end) time {}ms", endTime-startTime);
			}
		} else {
			// This mapping-mode path keeps the list in step but sends no event.
			internalGetCountries().remove(bID_CountryDto);
		}
	}
	
	/**
	 * Replaces all countries. Passing null, or an empty list, only clears the list.
	 */
	public void setCountries(List<BID_CountryDto> countries) {
		checkDisposed();
		// The receiver is evaluated before the array size argument. internalGetCountries therefore
		// sets the field before this.countries.size() reads it, even on first use.
		for(BID_CountryDto element: internalGetCountries().toArray(new BID_CountryDto[this.countries.size()])) {
			removeFromCountries(element);
		}
		// Clearing has already run by this point. Null means an empty list, not "no change".
		if(countries == null) {
			return;
		}
		for(BID_CountryDto element: countries) {
			addToCountries(element);
		}
		
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_FlagTypeDto> flagTypes;
	
	/**
	 * Read-only live view of the flag types.
	 */
	public List<BID_FlagTypeDto> getFlagTypes() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetFlagTypes());
	}
	
	/**
	 * Lazily creates the list, so it is never null afterwards.
	 */
	public List<BID_FlagTypeDto> internalGetFlagTypes() {
		if(this.flagTypes == null) {
			this.flagTypes = new ArrayList<>();
		}
		return this.flagTypes;
	}
	
	/**
	 * Linking runs through the flag type's head entry, the same way as for countries.
	 */
	public void addToFlagTypes(BID_FlagTypeDto bID_FlagTypeDto ) {
		checkDisposed();
		bID_FlagTypeDto.setHeadEntry(this);
	}
	
	public void removeFromFlagTypes(BID_FlagTypeDto bID_FlagTypeDto ) {
		checkDisposed();
		bID_FlagTypeDto.setHeadEntry(null);
	}
	
	/**
	 * Appends a flag type and sends a "flagTypes" change with a copy of the prior contents as the
	 * old value.
	 */
	public void internalAddToFlagTypes(BID_FlagTypeDto bID_FlagTypeDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_FlagTypeDto> oldList = null;
			List<BID_FlagTypeDto> currentList = internalGetFlagTypes();
			// The snapshot uses the list's own copy when it is an opposite-DTO list, and a plain
			// ArrayList copy otherwise.
			if(currentList instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_FlagTypeDto>)currentList).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) flagTypes time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_FlagTypeDto>(currentList);
			}
			currentList.add(bID_FlagTypeDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"flagTypes\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			IDTOService<?> dtoServiceForeignKeyAttribute = (IDTOService<?>)DtoServiceAccess.getService(bID_FlagTypeDto.getClass());
			// Events are sent only when no service exists for the element class, or when that
			// service sends notifications.
			if(dtoServiceForeignKeyAttribute == null || dtoServiceForeignKeyAttribute.isSendEventNotificationsSet()) {
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"flagTypes\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, internalGetFlagTypes(), this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("flagTypes", oldList, currentList);
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) flagTypes time {}ms", endTime-startTime);
			}
		}
	}
	
	/**
	 * Removes a flag type. Outside mapping mode it also snapshots the list, times the steps and
	 * notifies listeners.
	 */
	public void internalRemoveFromFlagTypes(BID_FlagTypeDto bID_FlagTypeDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_FlagTypeDto> oldList = null;
			if(internalGetFlagTypes() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_FlagTypeDto>)internalGetFlagTypes()).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_FlagTypeDto>(internalGetFlagTypes());
			}
			internalGetFlagTypes().remove(bID_FlagTypeDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			IDTOService<?> dtoServiceForeignKeyAttribute = (IDTOService<?>)DtoServiceAccess.getService(bID_FlagTypeDto.getClass());
			if(dtoServiceForeignKeyAttribute == null || dtoServiceForeignKeyAttribute.isSendEventNotificationsSet()) {
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"flagTypes\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, internalGetFlagTypes(), this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("flagTypes", oldList, internalGetFlagTypes());
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove flagTypes (after remove) -> end) time {}ms", endTime-startTime);
			}
		} else {
			internalGetFlagTypes().remove(bID_FlagTypeDto);
		}
	}
	
	/**
	 * Clears and then refills from the argument. A null argument ends with an empty list.
	 */
	public void setFlagTypes(List<BID_FlagTypeDto> flagTypes) {
		checkDisposed();
		// The snapshot array keeps the loop stable while elements leave the list.
		for(BID_FlagTypeDto element: internalGetFlagTypes().toArray(new BID_FlagTypeDto[this.flagTypes.size()])) {
			removeFromFlagTypes(element);
		}
		if(flagTypes == null) {
			return;
		}
		for(BID_FlagTypeDto element: flagTypes) {
			addToFlagTypes(element);
		}
		
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_GoodsSectorDto> goodsSectors;
	
	/**
	 * Read-only live view of the goods sectors.
	 */
	public List<BID_GoodsSectorDto> getGoodsSectors() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetGoodsSectors());
	}
	
	public List<BID_GoodsSectorDto> internalGetGoodsSectors() {
		if(this.goodsSectors == null) {
			this.goodsSectors = new ArrayList<>();
		}
		return this.goodsSectors;
	}
	
	/**
	 * Membership is changed only through the goods sector's head entry.
	 */
	public void addToGoodsSectors(BID_GoodsSectorDto bID_GoodsSectorDto ) {
		checkDisposed();
		bID_GoodsSectorDto.setHeadEntry(this);
	}
	
	public void removeFromGoodsSectors(BID_GoodsSectorDto bID_GoodsSectorDto ) {
		checkDisposed();
		bID_GoodsSectorDto.setHeadEntry(null);
	}
	
	/**
	 * Adds a goods sector using the same copy, add and notify order as the other lists.
	 */
	public void internalAddToGoodsSectors(BID_GoodsSectorDto bID_GoodsSectorDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_GoodsSectorDto> oldList = null;
			List<BID_GoodsSectorDto> currentList = internalGetGoodsSectors();
			if(currentList instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_GoodsSectorDto>)currentList).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) goodsSectors time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_GoodsSectorDto>(currentList);
			}
			currentList.add(bID_GoodsSectorDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"goodsSectors\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			IDTOService<?> dtoServiceForeignKeyAttribute = (IDTOService<?>)DtoServiceAccess.getService(bID_GoodsSectorDto.getClass());
			if(dtoServiceForeignKeyAttribute == null || dtoServiceForeignKeyAttribute.isSendEventNotificationsSet()) {
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"goodsSectors\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, internalGetGoodsSectors(), this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("goodsSectors", oldList, currentList);
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) goodsSectors time {}ms", endTime-startTime);
			}
		}
	}
	
	/**
	 * Removes a goods sector. In mapping mode this is a plain list removal.
	 */
	public void internalRemoveFromGoodsSectors(BID_GoodsSectorDto bID_GoodsSectorDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_GoodsSectorDto> oldList = null;
			if(internalGetGoodsSectors() instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_GoodsSectorDto>)internalGetGoodsSectors()).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_GoodsSectorDto>(internalGetGoodsSectors());
			}
			internalGetGoodsSectors().remove(bID_GoodsSectorDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			IDTOService<?> dtoServiceForeignKeyAttribute = (IDTOService<?>)DtoServiceAccess.getService(bID_GoodsSectorDto.getClass());
			if(dtoServiceForeignKeyAttribute == null || dtoServiceForeignKeyAttribute.isSendEventNotificationsSet()) {
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"goodsSectors\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, internalGetGoodsSectors(), this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("goodsSectors", oldList, internalGetGoodsSectors());
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove goodsSectors (after remove) -> end) time {}ms", endTime-startTime);
			}
		} else {
			internalGetGoodsSectors().remove(bID_GoodsSectorDto);
		}
	}
	
	/**
	 * A full replacement: every existing goods sector is unlinked before the new ones are linked.
	 */
	public void setGoodsSectors(List<BID_GoodsSectorDto> goodsSectors) {
		checkDisposed();
		for(BID_GoodsSectorDto element: internalGetGoodsSectors().toArray(new BID_GoodsSectorDto[this.goodsSectors.size()])) {
			removeFromGoodsSectors(element);
		}
		if(goodsSectors == null) {
			return;
		}
		for(BID_GoodsSectorDto element: goodsSectors) {
			addToGoodsSectors(element);
		}
		
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_PricelistTypeDto> pricelistTypes;
	
	/**
	 * Read-only live view of the pricelist types.
	 */
	public List<BID_PricelistTypeDto> getPricelistTypes() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetPricelistTypes());
	}
	
	public List<BID_PricelistTypeDto> internalGetPricelistTypes() {
		if(this.pricelistTypes == null) {
			this.pricelistTypes = new ArrayList<>();
		}
		return this.pricelistTypes;
	}
	
	/**
	 * Linking runs through the pricelist type's head entry.
	 */
	public void addToPricelistTypes(BID_PricelistTypeDto bID_PricelistTypeDto ) {
		checkDisposed();
		bID_PricelistTypeDto.setHeadEntry(this);
	}
	
	public void removeFromPricelistTypes(BID_PricelistTypeDto bID_PricelistTypeDto ) {
		checkDisposed();
		bID_PricelistTypeDto.setHeadEntry(null);
	}
	
	/**
	 * Adds a pricelist type and reports it as a "pricelistTypes" property change.
	 */
	public void internalAddToPricelistTypes(BID_PricelistTypeDto bID_PricelistTypeDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_PricelistTypeDto> oldList = null;
			List<BID_PricelistTypeDto> currentList = internalGetPricelistTypes();
			// The prior contents are captured before the add so that old and new differ by the
			// added element.
			if(currentList instanceof AbstractOppositeDtoList<?>) {
				oldList = ((AbstractOppositeDtoList<BID_PricelistTypeDto>)currentList).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) pricelistTypes time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_PricelistTypeDto>(currentList);
			}
			currentList.add(bID_PricelistTypeDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"pricelistTypes\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			IDTOService<?> dtoServiceForeignKeyAttribute = (IDTOService<?>)DtoServiceAccess.getService(bID_PricelistTypeDto.getClass());
			if(dtoServiceForeignKeyAttribute == null || dtoServiceForeignKeyAttribute.isSendEventNotificationsSet()) {
			if(log.isTraceEnabled()) {
			    log.trace("firePropertyChange(\"pricelistTypes\", {}, {}, {} ) to {} listeners", new Object[] {this.hashCode(), oldList, internalGetPricelistTypes(), this.propertyChangeSupport.getPropertyChangeListeners().length});
			}
			firePropertyChange("pricelistTypes", oldList, currentList);
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) pricelistTypes time {}ms", endTime-startTime);
			}
		}
	}
	
}
