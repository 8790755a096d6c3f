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
 * DTO holding five child collections whose list events are sent as property changes under the
 * field name. Each child holds a reference back to this parent through setXRechnung.
 */
@IsDto
public class BID_XRechnungDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungDto.class);
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungAllowanceDto> allowances;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungChargeDto> charges;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungLogisticsServiceChargeDto> logisticServiceCharges;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungExportableItemDto> exportableItems;
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungPersistedInvoiceDto> persistedInvoices;

	/**
	 * Removes the element from this side only and does not touch the element's own reference to
	 * this parent.
	 */
	public void internalRemoveFromAllowances(BID_XRechnungAllowanceDto bID_XRechnungAllowanceDto) {
		// Outside mapping mode the removal is timed, snapshotted and announced. In mapping mode
		// the else branch removes silently.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungAllowanceDto> oldList = null;
			Object o;
			// The snapshot must be a separate list taken before the change. The live list is
			// changed in place, so passing it as both old and new value would make the two equal.
			if (internalGetAllowances() instanceof AbstractOppositeDtoList) {
				o = ((AbstractOppositeDtoList) internalGetAllowances()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				o = new ArrayList<>(internalGetAllowances());
			}
			// Only the first equal element goes. An absent element leaves the list as it was, yet
			// the event below still fires with old and new holding the same contents.
			internalGetAllowances().remove(bID_XRechnungAllowanceDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			// The service is looked up by the element's runtime class, so a null element throws
			// here after the removal has already happened.
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungAllowanceDto.getClass());
			// With no service registered for that class, the event is always sent. With a service,
			// it is sent only when that service has notifications switched on.
			if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"allowances\", {}, {}, {} ) to {} listeners", this.hashCode(), o,
							internalGetAllowances(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("allowances", o, internalGetAllowances());
			}
			// startTime is reset after each logged phase, so each debug line reports one phase
			// rather than a running total.
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove allowances (after remove) -> end) time {}ms", (endTime - startTime));
			}
		} else {
			// Mapping mode: no snapshot, no timing and no event.
			internalGetAllowances().remove(bID_XRechnungAllowanceDto);
		}
	}

	/**
	 * Replaces the contents by detaching every current child and then attaching each given one.
	 * The same child in both lists is detached and re-attached.
	 */
	public void setAllowances(List<BID_XRechnungAllowanceDto> allowances) {
		checkDisposed();

		// internalGetAllowances() is evaluated before the array argument, so the field is no
		// longer null when size() is read. The loop runs over an array copy, so it does not depend
		// on the live list while children are detached.
		for (BID_XRechnungAllowanceDto dto : internalGetAllowances().toArray(new BID_XRechnungAllowanceDto[this.allowances.size()])) {
			removeFromAllowances(dto);
		}

		// A null argument leaves the collection empty, the same as an empty list.
		if (allowances == null) {
			return;
		}

		// Each child is attached through its own back-reference, as in addToAllowances.
		for (BID_XRechnungAllowanceDto dto : allowances) {
			addToAllowances(dto);
		}
	}

	/**
	 * Read-only view of the live list. It reflects later changes, and add or remove calls on it
	 * throw. Changes go through addToCharges and removeFromCharges.
	 */
	public List<BID_XRechnungChargeDto> getCharges() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetCharges());
	}

	// returns the direct reference
	public List<BID_XRechnungChargeDto> internalGetCharges() {
		// Lazily created, so callers never see null.
		if (this.charges == null) {
			this.charges = new ArrayList<BID_XRechnungChargeDto>();
		}
		return this.charges;
	}

	/**
	 * Does not touch charges here. It only points the child at this parent. A null argument
	 * throws.
	 */
	public void addToCharges(BID_XRechnungChargeDto bID_XRechnungChargeDto) {
		checkDisposed();
		bID_XRechnungChargeDto.setXRechnung(this);
	}

	/**
	 * Only clears the child's reference to a parent. It does not check that the child belonged to
	 * this one.
	 */
	public void removeFromCharges(BID_XRechnungChargeDto bID_XRechnungChargeDto) {
		checkDisposed();
		bID_XRechnungChargeDto.setXRechnung(null);
	}

	/**
	 * Appends without a duplicate check, so the same element added twice appears twice.
	 */
	public void internalAddToCharges(BID_XRechnungChargeDto bID_XRechnungChargeDto) {
		// In mapping mode this method leaves the list unchanged and fires nothing.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungChargeDto> oldList = null;
			List<BID_XRechnungChargeDto> currentList = internalGetCharges();
			Object o;
			// currentList is the live list, so o is the only view of the contents before the add.
			if (currentList instanceof AbstractOppositeDtoList) {
				o = ((AbstractOppositeDtoList) currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) charges time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				o = new ArrayList<>(currentList);
			}
			// The element is added before the service lookup, so a null element ends up in the
			// list before getClass throws.
			currentList.add(bID_XRechnungChargeDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"charges\", {}, {}, {} ) to {} listeners", this.hashCode(), o, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungChargeDto.getClass());
			if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"charges\", {}, {}, {} ) to {} listeners", this.hashCode(), o, internalGetCharges(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				// The new value is the live list itself, not a copy. Listeners that keep it see
				// every later change.
				firePropertyChange("charges", o, currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) charges time {}ms", (endTime - startTime));
			}
		}
	}

	/**
	 * Same steps as internalRemoveFromAllowances, announced under "charges".
	 */
	public void internalRemoveFromCharges(BID_XRechnungChargeDto bID_XRechnungChargeDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungChargeDto> oldList = null;
			Object o;
			if (internalGetCharges() instanceof AbstractOppositeDtoList) {
				o = ((AbstractOppositeDtoList) internalGetCharges()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				o = new ArrayList<>(internalGetCharges());
			}
			internalGetCharges().remove(bID_XRechnungChargeDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungChargeDto.getClass());
			if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"charges\", {}, {}, {} ) to {} listeners", this.hashCode(), o,
							internalGetCharges(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("charges", o, internalGetCharges());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove charges (after remove) -> end) time {}ms", (endTime - startTime));
			}
		} else {
			internalGetCharges().remove(bID_XRechnungChargeDto);
		}
	}

	public void setCharges(List<BID_XRechnungChargeDto> charges) {
		checkDisposed();

		// Array copy taken before detaching, as in setAllowances. internalGetCharges() runs first,
		// so this.charges is not null.
		for (BID_XRechnungChargeDto dto : internalGetCharges().toArray(new BID_XRechnungChargeDto[this.charges.size()])) {
			removeFromCharges(dto);
		}

		// A null argument only clears.
		if (charges == null) {
			return;
		}

		for (BID_XRechnungChargeDto dto : charges) {
			addToCharges(dto);
		}
	}

	/**
	 * Read-only live view. Changes go through addToLogisticServiceCharges and
	 * removeFromLogisticServiceCharges.
	 */
	public List<BID_XRechnungLogisticsServiceChargeDto> getLogisticServiceCharges() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetLogisticServiceCharges());
	}

	// returns the direct reference
	public List<BID_XRechnungLogisticsServiceChargeDto> internalGetLogisticServiceCharges() {
		// Lazily created, never null.
		if (this.logisticServiceCharges == null) {
			this.logisticServiceCharges = new ArrayList<BID_XRechnungLogisticsServiceChargeDto>();
		}
		return this.logisticServiceCharges;
	}

	/**
	 * Sets the child's parent only. The list itself is not touched here.
	 */
	public void addToLogisticServiceCharges(BID_XRechnungLogisticsServiceChargeDto bID_XRechnungLogisticsServiceChargeDto) {
		checkDisposed();
		bID_XRechnungLogisticsServiceChargeDto.setXRechnung(this);
	}

	public void removeFromLogisticServiceCharges(BID_XRechnungLogisticsServiceChargeDto bID_XRechnungLogisticsServiceChargeDto) {
		checkDisposed();
		bID_XRechnungLogisticsServiceChargeDto.setXRechnung(null);
	}

	/**
	 * Same steps as internalAddToCharges, announced under "logisticServiceCharges". Mapping mode
	 * leaves the list unchanged.
	 */
	public void internalAddToLogisticServiceCharges(BID_XRechnungLogisticsServiceChargeDto bID_XRechnungLogisticsServiceChargeDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungLogisticsServiceChargeDto> oldList = null;
			List<BID_XRechnungLogisticsServiceChargeDto> currentList = internalGetLogisticServiceCharges();
			Object o;
			if (currentList instanceof AbstractOppositeDtoList) {
				o = ((AbstractOppositeDtoList) currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) logisticServiceCharges time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				o = new ArrayList<>(currentList);
			}
			currentList.add(bID_XRechnungLogisticsServiceChargeDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"logisticServiceCharges\", {}, {}, {} ) to {} listeners", this.hashCode(), o, currentList,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungLogisticsServiceChargeDto.getClass());
			if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"logisticServiceCharges\", {}, {}, {} ) to {} listeners", this.hashCode(), o,
							internalGetLogisticServiceCharges(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("logisticServiceCharges", o, currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) logisticServiceCharges time {}ms", (endTime - startTime));
			}
		}
	}

	/**
	 * Same steps as internalRemoveFromAllowances. Mapping mode removes without an event.
	 */
	public void internalRemoveFromLogisticServiceCharges(BID_XRechnungLogisticsServiceChargeDto bID_XRechnungLogisticsServiceChargeDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungLogisticsServiceChargeDto> oldList = null;
			Object o;
			if (internalGetLogisticServiceCharges() instanceof AbstractOppositeDtoList) {
				o = ((AbstractOppositeDtoList) internalGetLogisticServiceCharges()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				o = new ArrayList<>(internalGetLogisticServiceCharges());
			}
			internalGetLogisticServiceCharges().remove(bID_XRechnungLogisticsServiceChargeDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungLogisticsServiceChargeDto.getClass());
			if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"logisticServiceCharges\", {}, {}, {} ) to {} listeners", this.hashCode(), o,
							internalGetLogisticServiceCharges(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("logisticServiceCharges", o, internalGetLogisticServiceCharges());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove logisticServiceCharges (after remove) -> end) time {}ms", (endTime - startTime));
			}
		} else {
			internalGetLogisticServiceCharges().remove(bID_XRechnungLogisticsServiceChargeDto);
		}
	}

	public void setLogisticServiceCharges(List<BID_XRechnungLogisticsServiceChargeDto> logisticServiceCharges) {
		checkDisposed();

		// Iterates a copy, and the getter call initializes the field before size() is read.
		for (BID_XRechnungLogisticsServiceChargeDto dto : internalGetLogisticServiceCharges()
				.toArray(new BID_XRechnungLogisticsServiceChargeDto[this.logisticServiceCharges.size()])) {
			removeFromLogisticServiceCharges(dto);
		}

		if (logisticServiceCharges == null) {
			return;
		}

		for (BID_XRechnungLogisticsServiceChargeDto dto : logisticServiceCharges) {
			addToLogisticServiceCharges(dto);
		}
	}

	/**
	 * Read-only live view of exportableItems.
	 */
	public List<BID_XRechnungExportableItemDto> getExportableItems() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetExportableItems());
	}

	// returns the direct reference
	public List<BID_XRechnungExportableItemDto> internalGetExportableItems() {
		// Lazily created, never null.
		if (this.exportableItems == null) {
			this.exportableItems = new ArrayList<BID_XRechnungExportableItemDto>();
		}
		return this.exportableItems;
	}

	/**
	 * Only sets the child's parent reference.
	 */
	public void addToExportableItems(BID_XRechnungExportableItemDto bID_XRechnungExportableItemDto) {
		checkDisposed();
		bID_XRechnungExportableItemDto.setXRechnung(this);
	}

	public void removeFromExportableItems(BID_XRechnungExportableItemDto bID_XRechnungExportableItemDto) {
		checkDisposed();
		bID_XRechnungExportableItemDto.setXRechnung(null);
	}

	/**
	 * Same steps as internalAddToCharges, announced under "exportableItems".
	 */
	public void internalAddToExportableItems(BID_XRechnungExportableItemDto bID_XRechnungExportableItemDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungExportableItemDto> oldList = null;
			List<BID_XRechnungExportableItemDto> currentList = internalGetExportableItems();
			Object o;
			if (currentList instanceof AbstractOppositeDtoList) {
				o = ((AbstractOppositeDtoList) currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) exportableItems time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				o = new ArrayList<>(currentList);
			}
			currentList.add(bID_XRechnungExportableItemDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"exportableItems\", {}, {}, {} ) to {} listeners", this.hashCode(), o, currentList,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungExportableItemDto.getClass());
			if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"exportableItems\", {}, {}, {} ) to {} listeners", this.hashCode(), o,
							internalGetExportableItems(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("exportableItems", o, currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) exportableItems time {}ms", (endTime - startTime));
			}
		}
	}

	/**
	 * Same steps as internalRemoveFromAllowances, announced under "exportableItems".
	 */
	public void internalRemoveFromExportableItems(BID_XRechnungExportableItemDto bID_XRechnungExportableItemDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungExportableItemDto> oldList = null;
			Object o;
			if (internalGetExportableItems() instanceof AbstractOppositeDtoList) {
				o = ((AbstractOppositeDtoList) internalGetExportableItems()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
					startTime = endTime;
				}
			} else {
				o = new ArrayList<>(internalGetExportableItems());
			}
			internalGetExportableItems().remove(bID_XRechnungExportableItemDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungExportableItemDto.getClass());
			if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"exportableItems\", {}, {}, {} ) to {} listeners", this.hashCode(), o,
							internalGetExportableItems(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("exportableItems", o, internalGetExportableItems());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove exportableItems (after remove) -> end) time {}ms", (endTime - startTime));
			}
		} else {
			internalGetExportableItems().remove(bID_XRechnungExportableItemDto);
		}
	}

	public void setExportableItems(List<BID_XRechnungExportableItemDto> exportableItems) {
		checkDisposed();

		// Iterates a copy, and the getter call initializes the field before size() is read.
		for (BID_XRechnungExportableItemDto dto : internalGetExportableItems()
				.toArray(new BID_XRechnungExportableItemDto[this.exportableItems.size()])) {
			removeFromExportableItems(dto);
		}

		if (exportableItems == null) {
			return;
		}

		for (BID_XRechnungExportableItemDto dto : exportableItems) {
			addToExportableItems(dto);
		}
	}

	/**
	 * Read-only live view of persistedInvoices.
	 */
	public List<BID_XRechnungPersistedInvoiceDto> getPersistedInvoices() {
		checkDisposed();
		return Collections.unmodifiableList(this.internalGetPersistedInvoices());
	}

	// returns the direct reference
	public List<BID_XRechnungPersistedInvoiceDto> internalGetPersistedInvoices() {
		// Lazily created, never null.
		if (this.persistedInvoices == null) {
			this.persistedInvoices = new ArrayList<BID_XRechnungPersistedInvoiceDto>();
		}
		return this.persistedInvoices;
	}

	/**
	 * Only sets the child's parent reference. The list itself is not touched here.
	 */
	public void addToPersistedInvoices(BID_XRechnungPersistedInvoiceDto bID_XRechnungPersistedInvoiceDto) {
		checkDisposed();
		bID_XRechnungPersistedInvoiceDto.setXRechnung(this);
	}

	/**
	 * Clears the child's parent reference without checking which parent it had.
	 */
	public void removeFromPersistedInvoices(BID_XRechnungPersistedInvoiceDto bID_XRechnungPersistedInvoiceDto) {
		checkDisposed();
		bID_XRechnungPersistedInvoiceDto.setXRechnung(null);
	}

}
