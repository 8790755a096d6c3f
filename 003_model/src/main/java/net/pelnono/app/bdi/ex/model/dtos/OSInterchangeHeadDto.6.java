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
 * Header DTO holding four lists of entries whose head reference points back at this object.
 * Changes to each list are announced as property change events named after that list.
 */
@IsDto
public class OSInterchangeHeadDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(OSInterchangeHeadDto.class);

	/**
	 * Events raised through this support carry this DTO as their source.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_EbayBlacklistEntryDto> eBayBlacklistEntries;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_MasitconClickCostEntryDto> masitconClickCostEntries;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_PricelistAvailabilityEntryDto> pricelistAvailabilityEntries;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_AgeRatingSchemaDto> ageRatingSchemas;

	/**
	 * Internal method used for the bidirectional add; adds the entry and
	 * fires the change event.
	 */
	public void internalAddToEBayBlacklistEntries(BID_EbayBlacklistEntryDto bID_EbayBlacklistEntryDto) {
		// mapping doesn't require any notifications
		if(MappingContext.isMappingMode()) {
			// In mapping mode this returns before the list is touched, so no entry is added and no
			// event is fired here.
			return;
		}
		// Timings are logged only at debug level. startTime is reset after each logged phase, so
		// every debug line reports that phase alone.
		long startTime = System.currentTimeMillis();
		
		List<BID_EbayBlacklistEntryDto> oldList = null;
		List<BID_EbayBlacklistEntryDto> currentList = internalGetEBayBlacklistEntries();
		Object o = null;
		if (currentList instanceof AbstractOppositeDtoList<?>) {
			// The old value has to be copied before the add below. currentList is the live list
			// and is changed in place, so without a separate copy the event would carry the same
			// object as both old and new value. With two entries, o keeps those two while
			// currentList holds three after the add.
			o = ((AbstractOppositeDtoList<BID_EbayBlacklistEntryDto>)currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) eBayBlacklistEntries time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			o = new ArrayList<BID_EbayBlacklistEntryDto>(currentList);
		}
		
		currentList.add(bID_EbayBlacklistEntryDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"eBayBlacklistEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
					currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		IDTOService<?> dtoService = DtoServiceAccess.getService(bID_EbayBlacklistEntryDto.getClass());
		// The event fires when no service is registered for the entry's class, or when that
		// service has notifications switched on. The list has already changed in either case.
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"eBayBlacklistEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
						internalGetEBayBlacklistEntries(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
	
			firePropertyChange("eBayBlacklistEntries", o, currentList);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) eBayBlacklistEntries time {}ms", (endTime - startTime));
		}
	}

	/**
	 * Internal method used for the bidirectional remove; removes the entry
	 * and fires the change event.
	 */
	public void internalRemoveFromEBayBlacklistEntries(BID_EbayBlacklistEntryDto bID_EbayBlacklistEntryDto) {
		// In mapping mode the entry is still removed. Only the snapshot and the event are skipped.
		if(MappingContext.isMappingMode()) {
			internalGetEBayBlacklistEntries().remove(bID_EbayBlacklistEntryDto);
			return;
		}
		long startTime = System.currentTimeMillis();
		List<BID_EbayBlacklistEntryDto> oldList = null;
		Object o = null;

		// The list is read through the getter, which creates it if needed. The snapshot again has
		// to be taken before the remove so the event's old value differs from the live list.
		if (internalGetEBayBlacklistEntries() instanceof AbstractOppositeDtoList<?>) {
			o = ((AbstractOppositeDtoList<BID_EbayBlacklistEntryDto>) internalGetEBayBlacklistEntries()).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			o = new ArrayList<BID_EbayBlacklistEntryDto>(internalGetEBayBlacklistEntries());
		}

		internalGetEBayBlacklistEntries().remove(bID_EbayBlacklistEntryDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}

		IDTOService<?> dtoService = DtoServiceAccess.getService(bID_EbayBlacklistEntryDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"eBayBlacklistEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
						internalGetEBayBlacklistEntries(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("eBayBlacklistEntries", o, internalGetEBayBlacklistEntries());
		}
		

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove eBayBlacklistEntries (after remove) -> end) time {}ms", (endTime - startTime));
		}
	}

	/**
	 * replaces the entries of the property eBayBlacklistEntries with the given
	 * {@link List} of {@link BID_EbayBlacklistEntryDto}.
	 * 
	 * @param eBayBlacklistEntries
	 *            the eBayBlacklistEntries to set
	 */
	public void setEBayBlacklistEntries(List<BID_EbayBlacklistEntryDto> eBayBlacklistEntries) {
		checkDisposed();
		// The entries are copied into an array first, so detaching each one cannot disturb the
		// loop if the list shrinks meanwhile. internalGetEBayBlacklistEntries() runs before the
		// array argument is evaluated, so the field is already non-null when its size is read.
		for (BID_EbayBlacklistEntryDto dto : internalGetEBayBlacklistEntries()
				.<BID_EbayBlacklistEntryDto> toArray(new BID_EbayBlacklistEntryDto[this.eBayBlacklistEntries.size()])) {
			removeFromEBayBlacklistEntries(dto);
		}

		// A null argument leaves the property empty, because every existing entry was already
		// detached above.
		if (eBayBlacklistEntries == null) {
			return;
		}

		for (BID_EbayBlacklistEntryDto dto : eBayBlacklistEntries) {
			addToEBayBlacklistEntries(dto);
		}
	}

	/**
	 * Returns a read-only view of the live list. Callers see later changes but must use the add
	 * and remove methods to make them.
	 */
	public List<BID_MasitconClickCostEntryDto> getMasitconClickCostEntries() {
		checkDisposed();
		return Collections.<BID_MasitconClickCostEntryDto>unmodifiableList(internalGetMasitconClickCostEntries());
	}

	/**
	 * Creates the list lazily, so the result is never null. Unlike the public accessor it skips
	 * checkDisposed and hands out the mutable list itself.
	 */
	public List<BID_MasitconClickCostEntryDto> internalGetMasitconClickCostEntries() {
		if (masitconClickCostEntries == null) {
			masitconClickCostEntries = new java.util.ArrayList<BID_MasitconClickCostEntryDto>();
		}

		return this.masitconClickCostEntries;
	}

	/**
	 * This method does not modify the list directly; it only points the entry's head reference at
	 * this object.
	 */
	public void addToMasitconClickCostEntries(BID_MasitconClickCostEntryDto bID_MasitconClickCostEntryDto) {
		checkDisposed();

		// to ensure bidirectionality
		bID_MasitconClickCostEntryDto.setHeadEntry(this);
	}

	/**
	 * Detaching sets the entry's head reference to null; the list is not modified directly here.
	 */
	public void removeFromMasitconClickCostEntries(BID_MasitconClickCostEntryDto bID_MasitconClickCostEntryDto) {
		checkDisposed();

		// to ensure bidirectionality
		bID_MasitconClickCostEntryDto.setHeadEntry(null);
	}

	/**
	 * Internal method used for the bidirectional add; adds the entry and
	 * fires the change event.
	 */
	public void internalAddToMasitconClickCostEntries(BID_MasitconClickCostEntryDto bID_MasitconClickCostEntryDto) {
		// mapping doesn't require any notifications
		if(MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();
		
		List<BID_MasitconClickCostEntryDto> oldList = null;
		List<BID_MasitconClickCostEntryDto> currentList = internalGetMasitconClickCostEntries();
		Object o = null;
		if (currentList instanceof AbstractOppositeDtoList<?>) {
			// Snapshot taken before the add for the same reason as in the blacklist variant:
			// currentList is mutated in place and the event needs a distinct old value.
			o = ((AbstractOppositeDtoList<BID_MasitconClickCostEntryDto>)currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) masitconClickCostEntries time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			o = new ArrayList<BID_MasitconClickCostEntryDto>(currentList);
		}
		
		currentList.add(bID_MasitconClickCostEntryDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"masitconClickCostEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
					currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		IDTOService<?> dtoService = DtoServiceAccess.getService(bID_MasitconClickCostEntryDto.getClass());
		// The event fires when no service exists for the entry's class or its notifications are
		// enabled.
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"masitconClickCostEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
						internalGetMasitconClickCostEntries(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
	
			firePropertyChange("masitconClickCostEntries", o, currentList);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) masitconClickCostEntries time {}ms", (endTime - startTime));
		}
	}

	/**
	 * Internal method used for the bidirectional remove; removes the entry
	 * and fires the change event.
	 */
	public void internalRemoveFromMasitconClickCostEntries(BID_MasitconClickCostEntryDto bID_MasitconClickCostEntryDto) {
		// In mapping mode the entry is removed without a snapshot or event.
		if(MappingContext.isMappingMode()) {
			internalGetMasitconClickCostEntries().remove(bID_MasitconClickCostEntryDto);
			return;
		}
		long startTime = System.currentTimeMillis();
		List<BID_MasitconClickCostEntryDto> oldList = null;
		Object o = null;

		// The snapshot must precede the remove so the old and new values are different objects.
		if (internalGetMasitconClickCostEntries() instanceof AbstractOppositeDtoList<?>) {
			o = ((AbstractOppositeDtoList<BID_MasitconClickCostEntryDto>) internalGetMasitconClickCostEntries()).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			o = new ArrayList<BID_MasitconClickCostEntryDto>(internalGetMasitconClickCostEntries());
		}

		internalGetMasitconClickCostEntries().remove(bID_MasitconClickCostEntryDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}

		IDTOService<?> dtoService = DtoServiceAccess.getService(bID_MasitconClickCostEntryDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"masitconClickCostEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
						internalGetMasitconClickCostEntries(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("masitconClickCostEntries", o, internalGetMasitconClickCostEntries());
		}
		

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove masitconClickCostEntries (after remove) -> end) time {}ms", (endTime - startTime));
		}
	}

	/**
	 * replaces the entries of the property masitconClickCostEntries with the
	 * given {@link List} of {@link BID_MasitconClickCostEntryDto}.
	 * 
	 * @param masitconClickCostEntries
	 *            the masitconClickCostEntries to set
	 */
	public void setMasitconClickCostEntries(List<BID_MasitconClickCostEntryDto> masitconClickCostEntries) {
		checkDisposed();
		// Detaching works over an array copy, and the getter runs first so the field is non-null
		// when sized.
		for (BID_MasitconClickCostEntryDto dto : internalGetMasitconClickCostEntries()
				.<BID_MasitconClickCostEntryDto> toArray(new BID_MasitconClickCostEntryDto[this.masitconClickCostEntries.size()])) {
			removeFromMasitconClickCostEntries(dto);
		}

		// A null argument leaves the property empty after the detach loop.
		if (masitconClickCostEntries == null) {
			return;
		}

		for (BID_MasitconClickCostEntryDto dto : masitconClickCostEntries) {
			addToMasitconClickCostEntries(dto);
		}
	}

	public List<BID_PricelistAvailabilityEntryDto> getPricelistAvailabilityEntries() {
		checkDisposed();
		return Collections.<BID_PricelistAvailabilityEntryDto>unmodifiableList(internalGetPricelistAvailabilityEntries());
	}

	public List<BID_PricelistAvailabilityEntryDto> internalGetPricelistAvailabilityEntries() {
		if (pricelistAvailabilityEntries == null) {
			pricelistAvailabilityEntries = new java.util.ArrayList<BID_PricelistAvailabilityEntryDto>();
		}

		return this.pricelistAvailabilityEntries;
	}

	/**
	 * This method does not modify the list directly; it points the entry's head reference at this
	 * object.
	 */
	public void addToPricelistAvailabilityEntries(BID_PricelistAvailabilityEntryDto bID_PricelistAvailabilityEntryDto) {
		checkDisposed();

		// to ensure bidirectionality
		bID_PricelistAvailabilityEntryDto.setHeadEntry(this);
	}

	/**
	 * Detaching sets the entry's head reference to null; the list is not modified directly here.
	 */
	public void removeFromPricelistAvailabilityEntries(BID_PricelistAvailabilityEntryDto bID_PricelistAvailabilityEntryDto) {
		checkDisposed();

		// to ensure bidirectionality
		bID_PricelistAvailabilityEntryDto.setHeadEntry(null);
	}

	/**
	 * Internal method used for the bidirectional add; adds the entry and
	 * fires the change event.
	 */
	public void internalAddToPricelistAvailabilityEntries(BID_PricelistAvailabilityEntryDto bID_PricelistAvailabilityEntryDto) {
		// mapping doesn't require any notifications
		if(MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();
		
		List<BID_PricelistAvailabilityEntryDto> oldList = null;
		List<BID_PricelistAvailabilityEntryDto> currentList = internalGetPricelistAvailabilityEntries();
		Object o = null;
		if (currentList instanceof AbstractOppositeDtoList<?>) {
			// Snapshot before the add, since currentList is the live list and is changed in place.
			o = ((AbstractOppositeDtoList<BID_PricelistAvailabilityEntryDto>)currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) pricelistAvailabilityEntries time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			o = new ArrayList<BID_PricelistAvailabilityEntryDto>(currentList);
		}
		
		currentList.add(bID_PricelistAvailabilityEntryDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"pricelistAvailabilityEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
					currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		IDTOService<?> dtoService = DtoServiceAccess.getService(bID_PricelistAvailabilityEntryDto.getClass());
		// The event fires when no service exists for the entry's class or its notifications are
		// enabled.
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"pricelistAvailabilityEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
						internalGetPricelistAvailabilityEntries(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
	
			firePropertyChange("pricelistAvailabilityEntries", o, currentList);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) pricelistAvailabilityEntries time {}ms", (endTime - startTime));
		}
	}

	/**
	 * Internal method used for the bidirectional remove; removes the entry
	 * and fires the change event.
	 */
	public void internalRemoveFromPricelistAvailabilityEntries(BID_PricelistAvailabilityEntryDto bID_PricelistAvailabilityEntryDto) {
		// In mapping mode the entry is removed without a snapshot or event.
		if(MappingContext.isMappingMode()) {
			internalGetPricelistAvailabilityEntries().remove(bID_PricelistAvailabilityEntryDto);
			return;
		}
		long startTime = System.currentTimeMillis();
		List<BID_PricelistAvailabilityEntryDto> oldList = null;
		Object o = null;

		if (internalGetPricelistAvailabilityEntries() instanceof AbstractOppositeDtoList<?>) {
			o = ((AbstractOppositeDtoList<BID_PricelistAvailabilityEntryDto>) internalGetPricelistAvailabilityEntries()).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			o = new ArrayList<BID_PricelistAvailabilityEntryDto>(internalGetPricelistAvailabilityEntries());
		}

		internalGetPricelistAvailabilityEntries().remove(bID_PricelistAvailabilityEntryDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}

		IDTOService<?> dtoService = DtoServiceAccess.getService(bID_PricelistAvailabilityEntryDto.getClass());
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"pricelistAvailabilityEntries\", {}, {}, {} ) to {} listeners", hashCode(), o,
						internalGetPricelistAvailabilityEntries(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("pricelistAvailabilityEntries", o, internalGetPricelistAvailabilityEntries());
		}
		

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove pricelistAvailabilityEntries (after remove) -> end) time {}ms", (endTime - startTime));
		}
	}

	/**
	 * replaces the entries of the property pricelistAvailabilityEntries with
	 * the given {@link List} of {@link BID_PricelistAvailabilityEntryDto}.
	 * 
	 * @param pricelistAvailabilityEntries
	 *            the pricelistAvailabilityEntries to set
	 */
	public void setPricelistAvailabilityEntries(List<BID_PricelistAvailabilityEntryDto> pricelistAvailabilityEntries) {
		checkDisposed();
		// Detaching works over an array copy, and the getter runs first so the field is non-null
		// when sized.
		for (BID_PricelistAvailabilityEntryDto dto : internalGetPricelistAvailabilityEntries()
				.<BID_PricelistAvailabilityEntryDto> toArray(new BID_PricelistAvailabilityEntryDto[this.pricelistAvailabilityEntries.size()])) {
			removeFromPricelistAvailabilityEntries(dto);
		}

		// A null argument leaves the property empty after the detach loop.
		if (pricelistAvailabilityEntries == null) {
			return;
		}

		for (BID_PricelistAvailabilityEntryDto dto : pricelistAvailabilityEntries) {
			addToPricelistAvailabilityEntries(dto);
		}
	}

	public List<BID_AgeRatingSchemaDto> getAgeRatingSchemas() {
		checkDisposed();
		return Collections.<BID_AgeRatingSchemaDto>unmodifiableList(internalGetAgeRatingSchemas());
	}

	public List<BID_AgeRatingSchemaDto> internalGetAgeRatingSchemas() {
		if (ageRatingSchemas == null) {
			ageRatingSchemas = new java.util.ArrayList<BID_AgeRatingSchemaDto>();
		}

		return this.ageRatingSchemas;
	}

	/**
	 * This method does not modify the list directly; it points the entry's head reference at this
	 * object.
	 */
	public void addToAgeRatingSchemas(BID_AgeRatingSchemaDto bID_AgeRatingSchemaDto) {
		checkDisposed();

		// to ensure bidirectionality
		bID_AgeRatingSchemaDto.setHeadEntry(this);
	}

	/**
	 * Detaching sets the entry's head reference to null; the list is not modified directly here.
	 */
	public void removeFromAgeRatingSchemas(BID_AgeRatingSchemaDto bID_AgeRatingSchemaDto) {
		checkDisposed();

		// to ensure bidirectionality
		bID_AgeRatingSchemaDto.setHeadEntry(null);
	}

	/**
	 * Internal method used for the bidirectional add; adds the entry and
	 * fires the change event.
	 */
	public void internalAddToAgeRatingSchemas(BID_AgeRatingSchemaDto bID_AgeRatingSchemaDto) {
		// mapping doesn't require any notifications
		if(MappingContext.isMappingMode()) {
			// In mapping mode this returns before the list is touched, so nothing is added and no
			// event fires.
			return;
		}
		long startTime = System.currentTimeMillis();
		
		List<BID_AgeRatingSchemaDto> oldList = null;
		List<BID_AgeRatingSchemaDto> currentList = internalGetAgeRatingSchemas();
		Object o = null;
		if (currentList instanceof AbstractOppositeDtoList<?>) {
			// Snapshot before the add, since currentList is the live list and is changed in place.
			o = ((AbstractOppositeDtoList<BID_AgeRatingSchemaDto>)currentList).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) ageRatingSchemas time {}ms", (endTime - startTime));
				startTime = endTime;
			}
		} else {
			o = new ArrayList<BID_AgeRatingSchemaDto>(currentList);
		}
		
		currentList.add(bID_AgeRatingSchemaDto);
		
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
			startTime = endTime;
		}
		
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"ageRatingSchemas\", {}, {}, {} ) to {} listeners", hashCode(), o,
					currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		IDTOService<?> dtoService = DtoServiceAccess.getService(bID_AgeRatingSchemaDto.getClass());
		// The event fires when no service exists for the entry's class or its notifications are
		// enabled.
		if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"ageRatingSchemas\", {}, {}, {} ) to {} listeners", hashCode(), o,
						internalGetAgeRatingSchemas(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
	
			firePropertyChange("ageRatingSchemas", o, currentList);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) ageRatingSchemas time {}ms", (endTime - startTime));
		}
	}
}
