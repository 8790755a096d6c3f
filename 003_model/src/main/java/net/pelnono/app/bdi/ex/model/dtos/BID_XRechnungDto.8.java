package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data transfer object for an XRechnung record, with three child lists and a lazily resolved head
 * entry. Each child list has a public side (add/remove/set), which only changes the child's
 * back-reference, and an internal side (internalAdd/internalRemove), which edits the list and
 * fires the change event.
 */
@IsDto
public class BID_XRechnungDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(BID_XRechnungDto.class);

	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
			this);

	@Hidden
	protected Object entityDetached;

	/**
	 * Every new instance gets a fresh random UUID as its id, so two new objects never share an id
	 * before mapping assigns one.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	@Version
	private int version;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungPersistedInvoiceDto> persistedInvoices;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungPaymentMeansDto> paymentMeans;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungTaxTotalDto> taxTotals;

	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;

	/**
	 * Tracks whether headEntry has been loaded or set. Once true, getHeadEntry never asks the
	 * resolver again, even if headEntry is null.
	 */
	@Hidden
	private boolean $$headEntryResolved = false;

	public void internalAddToPersistedInvoices(
			BID_XRechnungPersistedInvoiceDto bID_XRechnungPersistedInvoiceDto) {
		// The snapshot must be taken before the add. currentList is the same instance after the
		// add, so without a copy the event's old and new values would be one object and listeners
		// could not see what changed.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungPersistedInvoiceDto> oldList = null;

			List<BID_XRechnungPersistedInvoiceDto> currentList = internalGetPersistedInvoices();
			List<BID_XRechnungPersistedInvoiceDto> previousList;
			if (currentList instanceof AbstractOppositeDtoList) {
				previousList = ((AbstractOppositeDtoList<BID_XRechnungPersistedInvoiceDto>) currentList)
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) persistedInvoices time {}ms",
							(endTime - startTime));
					// startTime moves forward after each log, so every debug line reports only its
					// own segment, not the total so far.
					startTime = endTime;
				}
			} else {
				previousList = new ArrayList<BID_XRechnungPersistedInvoiceDto>(
						currentList);
			}
			currentList.add(bID_XRechnungPersistedInvoiceDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace(
						"firePropertyChange(\"persistedInvoices\", {}, {}, {} ) to {} listeners",
						this.hashCode(), previousList, currentList,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService<?> dtoService = DtoServiceAccess
					.getService(bID_XRechnungPersistedInvoiceDto.getClass());
			// If no service is registered for the element's class, events are sent. Otherwise the
			// service's flag decides.
			boolean isSendEventNotifications = dtoService == null
					|| dtoService.isSendEventNotificationsSet();
			if (isSendEventNotifications) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"persistedInvoices\", {}, {}, {} ) to {} listeners",
							this.hashCode(), previousList,
							internalGetPersistedInvoices(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("persistedInvoices",
						(List<BID_XRechnungPersistedInvoiceDto>) previousList,
						(List<BID_XRechnungPersistedInvoiceDto>) currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) persistedInvoices time {}ms",
						(endTime - startTime));
			}
		}
	}

	public void internalRemoveFromPersistedInvoices(
			BID_XRechnungPersistedInvoiceDto bID_XRechnungPersistedInvoiceDto) {
		// In mapping mode the element is still removed, but no snapshot is taken and no event is
		// fired.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungPersistedInvoiceDto> oldList = null;

			List<BID_XRechnungPersistedInvoiceDto> previousList;
			if (internalGetPersistedInvoices() instanceof AbstractOppositeDtoList) {
				previousList = ((AbstractOppositeDtoList<BID_XRechnungPersistedInvoiceDto>) internalGetPersistedInvoices())
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug(
							"internalRemove (start -> after copy) products time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			} else {
				previousList = new ArrayList<BID_XRechnungPersistedInvoiceDto>(
						internalGetPersistedInvoices());
			}
			internalGetPersistedInvoices().remove(bID_XRechnungPersistedInvoiceDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			IDTOService<?> dtoService = DtoServiceAccess
					.getService(bID_XRechnungPersistedInvoiceDto.getClass());
			boolean isSendEventNotifications = dtoService == null
					|| dtoService.isSendEventNotificationsSet();
			if (isSendEventNotifications) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"persistedInvoices\", {}, {}, {} ) to {} listeners",
							this.hashCode(), previousList,
							internalGetPersistedInvoices(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("persistedInvoices",
						(List<BID_XRechnungPersistedInvoiceDto>) previousList,
						(List<BID_XRechnungPersistedInvoiceDto>) internalGetPersistedInvoices());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug(
						"internalRemove persistedInvoices (after remove) -> end) time {}ms",
						(endTime - startTime));
			}
		} else {
			// do not fire events while the mapping is going on.
			internalGetPersistedInvoices().remove(bID_XRechnungPersistedInvoiceDto);
		}
	}

	/**
	 * bi-directional setter
	 */
	public void setPersistedInvoices(
			List<BID_XRechnungPersistedInvoiceDto> persistedInvoices) {
		checkDisposed();
		// The loop runs over an array copy because each removal may shrink the list being walked.
		// Iterating the live list could skip elements or throw ConcurrentModificationException.
		for (BID_XRechnungPersistedInvoiceDto dto : internalGetPersistedInvoices()
				.toArray(new BID_XRechnungPersistedInvoiceDto[this.persistedInvoices
						.size()])) {
			removeFromPersistedInvoices(dto);
		}
		// A null argument leaves the relation empty rather than failing.
		if (persistedInvoices == null) {
			return;
		}
		for (BID_XRechnungPersistedInvoiceDto dto : persistedInvoices) {
			addToPersistedInvoices(dto);
		}
	}

	/**
	 * bi-directional getter
	 * Returns an unmodifiable list wrapper so the internal back-reference
	 * cannot be changed directly. Use the methods 'addToPaymentMeans(...)'
	 * and 'removeFromPaymentMeans(...)' to modify the list elements but do
	 * not reassign them.
	 */
	public List<BID_XRechnungPaymentMeansDto> getPaymentMeans() {
		checkDisposed();
		// This is a read-only view of the live list. It shows later changes, but mutating it
		// throws UnsupportedOperationException.
		return Collections.unmodifiableList(internalGetPaymentMeans());
	}

	/**
	 * Returns the internal modifiable collection.
	 */
	public List<BID_XRechnungPaymentMeansDto> internalGetPaymentMeans() {
		// Created on first access, so this never returns null. The setters rely on this: the
		// internal getter runs before this.paymentMeans.size() is evaluated in the same
		// expression, so the field is already non-null there.
		if (paymentMeans == null) {
			paymentMeans = new ArrayList<BID_XRechnungPaymentMeansDto>();
		}
		return paymentMeans;
	}

	/**
	 * bi-directional adder
	 */
	public void addToPaymentMeans(
			BID_XRechnungPaymentMeansDto bID_XRechnungPaymentMeansDto) {
		checkDisposed();
		// This does not touch paymentMeans itself. A null argument throws NullPointerException.
		bID_XRechnungPaymentMeansDto.setXRechnung(this); // slave side traverses
	}

	/**
	 * bi-directional remover
	 */
	public void removeFromPaymentMeans(
			BID_XRechnungPaymentMeansDto bID_XRechnungPaymentMeansDto) {
		checkDisposed();
		// The element is detached only through its back-reference. Passing an element that is not
		// in the list still clears its XRechnung.
		bID_XRechnungPaymentMeansDto.setXRechnung(null); // slave side traverses
	}

	/**
	 * internal master side - here the event gets sent
	 */
	public void internalAddToPaymentMeans(
			BID_XRechnungPaymentMeansDto bID_XRechnungPaymentMeansDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungPaymentMeansDto> oldList = null;

			List<BID_XRechnungPaymentMeansDto> currentList = internalGetPaymentMeans();
			List<BID_XRechnungPaymentMeansDto> previousList;
			// A plain list is copied with ArrayList so the old value stays fixed after the add
			// below.
			if (currentList instanceof AbstractOppositeDtoList) {
				previousList = ((AbstractOppositeDtoList<BID_XRechnungPaymentMeansDto>) currentList)
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) paymentMeans time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			} else {
				previousList = new ArrayList<BID_XRechnungPaymentMeansDto>(
						currentList);
			}
			currentList.add(bID_XRechnungPaymentMeansDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace(
						"firePropertyChange(\"paymentMeans\", {}, {}, {} ) to {} listeners",
						this.hashCode(), previousList, currentList,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService<?> dtoService = DtoServiceAccess
					.getService(bID_XRechnungPaymentMeansDto.getClass());
			boolean isSendEventNotifications = dtoService == null
					|| dtoService.isSendEventNotificationsSet();
			if (isSendEventNotifications) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"paymentMeans\", {}, {}, {} ) to {} listeners",
							this.hashCode(), previousList, internalGetPaymentMeans(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("paymentMeans",
						(List<BID_XRechnungPaymentMeansDto>) previousList,
						(List<BID_XRechnungPaymentMeansDto>) currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) paymentMeans time {}ms",
						(endTime - startTime));
			}
		}
	}

	/**
	 * internal master side - here the event gets sent
	 */
	public void internalRemoveFromPaymentMeans(
			BID_XRechnungPaymentMeansDto bID_XRechnungPaymentMeansDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungPaymentMeansDto> oldList = null;

			List<BID_XRechnungPaymentMeansDto> previousList;
			if (internalGetPaymentMeans() instanceof AbstractOppositeDtoList) {
				previousList = ((AbstractOppositeDtoList<BID_XRechnungPaymentMeansDto>) internalGetPaymentMeans())
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug(
							"internalRemove (start -> after copy) products time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			} else {
				previousList = new ArrayList<BID_XRechnungPaymentMeansDto>(
						internalGetPaymentMeans());
			}
			internalGetPaymentMeans().remove(bID_XRechnungPaymentMeansDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			IDTOService<?> dtoService = DtoServiceAccess
					.getService(bID_XRechnungPaymentMeansDto.getClass());
			boolean isSendEventNotifications = dtoService == null
					|| dtoService.isSendEventNotificationsSet();
			if (isSendEventNotifications) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"paymentMeans\", {}, {}, {} ) to {} listeners",
							this.hashCode(), previousList, internalGetPaymentMeans(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("paymentMeans",
						(List<BID_XRechnungPaymentMeansDto>) previousList,
						(List<BID_XRechnungPaymentMeansDto>) internalGetPaymentMeans());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug(
						"internalRemove paymentMeans (after remove) -> end) time {}ms",
						(endTime - startTime));
			}
		} else {
			// do not fire events while the mapping is going on.
			internalGetPaymentMeans().remove(bID_XRechnungPaymentMeansDto);
		}
	}

	/**
	 * bi-directional setter
	 */
	public void setPaymentMeans(List<BID_XRechnungPaymentMeansDto> paymentMeans) {
		checkDisposed();
		// Same rule as the other setters: snapshot first, then remove one by one, then add each
		// new element through addToPaymentMeans so every back-reference is set.
		for (BID_XRechnungPaymentMeansDto dto : internalGetPaymentMeans().toArray(
				new BID_XRechnungPaymentMeansDto[this.paymentMeans.size()])) {
			removeFromPaymentMeans(dto);
		}
		if (paymentMeans == null) {
			return;
		}
		for (BID_XRechnungPaymentMeansDto dto : paymentMeans) {
			addToPaymentMeans(dto);
		}
	}

	/**
	 * bi-directional getter
	 * Returns an unmodifiable list wrapper so the internal back-reference
	 * cannot be changed directly. Use the methods 'addToTaxTotals(...)'
	 * and 'removeFromTaxTotals(...)' to modify the list elements but do
	 * not reassign them.
	 */
	public List<BID_XRechnungTaxTotalDto> getTaxTotals() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetTaxTotals());
	}

	/**
	 * Returns the internal modifiable collection.
	 */
	public List<BID_XRechnungTaxTotalDto> internalGetTaxTotals() {
		if (taxTotals == null) {
			taxTotals = new ArrayList<BID_XRechnungTaxTotalDto>();
		}
		return taxTotals;
	}

	/**
	 * bi-directional adder
	 */
	public void addToTaxTotals(BID_XRechnungTaxTotalDto bID_XRechnungTaxTotalDto) {
		checkDisposed();
		bID_XRechnungTaxTotalDto.setXRechnung(this); // slave side traverses
	}

	/**
	 * bi-directional remover
	 */
	public void removeFromTaxTotals(
			BID_XRechnungTaxTotalDto bID_XRechnungTaxTotalDto) {
		checkDisposed();
		bID_XRechnungTaxTotalDto.setXRechnung(null); // slave side traverses
	}

	/**
	 * internal master side - here the event gets sent
	 */
	public void internalAddToTaxTotals(
			BID_XRechnungTaxTotalDto bID_XRechnungTaxTotalDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungTaxTotalDto> oldList = null;

			List<BID_XRechnungTaxTotalDto> currentList = internalGetTaxTotals();
			List<BID_XRechnungTaxTotalDto> previousList;
			if (currentList instanceof AbstractOppositeDtoList) {
				previousList = ((AbstractOppositeDtoList<BID_XRechnungTaxTotalDto>) currentList)
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) taxTotals time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			} else {
				previousList = new ArrayList<BID_XRechnungTaxTotalDto>(currentList);
			}
			// Duplicates are not checked, so adding an element twice puts it in the list twice.
			currentList.add(bID_XRechnungTaxTotalDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace(
						"firePropertyChange(\"taxTotals\", {}, {}, {} ) to {} listeners",
						this.hashCode(), previousList, currentList,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService<?> dtoService = DtoServiceAccess
					.getService(bID_XRechnungTaxTotalDto.getClass());
			boolean isSendEventNotifications = dtoService == null
					|| dtoService.isSendEventNotificationsSet();
			if (isSendEventNotifications) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"taxTotals\", {}, {}, {} ) to {} listeners",
							this.hashCode(), previousList, internalGetTaxTotals(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("taxTotals",
						(List<BID_XRechnungTaxTotalDto>) previousList,
						(List<BID_XRechnungTaxTotalDto>) currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) taxTotals time {}ms",
						(endTime - startTime));
			}
		}
	}

	/**
	 * internal master side - here the event gets sent
	 */
	public void internalRemoveFromTaxTotals(
			BID_XRechnungTaxTotalDto bID_XRechnungTaxTotalDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_XRechnungTaxTotalDto> oldList = null;

			List<BID_XRechnungTaxTotalDto> previousList;
			if (internalGetTaxTotals() instanceof AbstractOppositeDtoList) {
				previousList = ((AbstractOppositeDtoList<BID_XRechnungTaxTotalDto>) internalGetTaxTotals())
						.copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug(
							"internalRemove (start -> after copy) products time {}ms",
							(endTime - startTime));
					startTime = endTime;
				}
			} else {
				previousList = new ArrayList<BID_XRechnungTaxTotalDto>(
						internalGetTaxTotals());
			}
			// List.remove drops only the first equal element. If the element is absent, the list
			// is unchanged but the event below is still prepared.
			internalGetTaxTotals().remove(bID_XRechnungTaxTotalDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
			IDTOService<?> dtoService = DtoServiceAccess
					.getService(bID_XRechnungTaxTotalDto.getClass());
			boolean isSendEventNotifications = dtoService == null
					|| dtoService.isSendEventNotificationsSet();
			if (isSendEventNotifications) {
				if (log.isTraceEnabled()) {
					log.trace(
							"firePropertyChange(\"taxTotals\", {}, {}, {} ) to {} listeners",
							this.hashCode(), previousList, internalGetTaxTotals(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("taxTotals",
						(List<BID_XRechnungTaxTotalDto>) previousList,
						(List<BID_XRechnungTaxTotalDto>) internalGetTaxTotals());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug(
						"internalRemove taxTotals (after remove) -> end) time {}ms",
						(endTime - startTime));
			}
		} else {
			// do not fire events while the mapping is going on.
			internalGetTaxTotals().remove(bID_XRechnungTaxTotalDto);
		}
	}

	/**
	 * bi-directional setter
	 */
	public void setTaxTotals(List<BID_XRechnungTaxTotalDto> taxTotals) {
		checkDisposed();
		for (BID_XRechnungTaxTotalDto dto : internalGetTaxTotals().toArray(
				new BID_XRechnungTaxTotalDto[this.taxTotals.size()])) {
			removeFromTaxTotals(dto);
		}
		if (taxTotals == null) {
			return;
		}
		for (BID_XRechnungTaxTotalDto dto : taxTotals) {
			addToTaxTotals(dto);
		}
	}

	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		// Lazy loading happens at most once, and only when a detached entity is present and
		// mapping is not in the to-entity direction. If entityDetached is null, the flag stays
		// false and a later call may still resolve.
		if (!$$headEntryResolved && headEntry == null) {
			if (!$$headEntryResolved && entityDetached != null
					&& !getMappingContext().isToEntityMapping()) {
				// create resolver and trigger loading
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(), entityDetached, this.getClass(),
						OSInterchangeHeadDto.class, "headEntry");
				headEntry = (OSInterchangeHeadDto) resolver.resolve();
				// This is set even when the resolver returns null, so a missing head is not
				// queried again.
				$$headEntryResolved = true;
			}
			return headEntry;
		}
		return headEntry;
	}

	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		// When clearing, the current head must be loaded first. Otherwise this.headEntry could
		// still be an unloaded null, and the old head would keep this record in its
		// XRechnungItems.
		if (headEntry == null) {
			// prepare to process deletion
			if (!$$headEntryResolved) {
				getHeadEntry();
			}
		}
		// The order matters: detach from the old head, then store the new value, then attach to
		// the new head. Swapping these steps would update the wrong head's item list.
		if (this.headEntry != null) {
			// slave side traverses this relation
			this.headEntry.internalRemoveFromXRechnungItems(this);
		}
		internalSetHeadEntry(headEntry);
		if (this.headEntry != null) {
			// slave side traverses this relation
			this.headEntry.internalAddToXRechnungItems(this);
		}
	}

	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if (log.isTraceEnabled()) {
			if (this.headEntry != headEntry) {
				log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners",
						this.hashCode(), this.headEntry, headEntry,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		OSInterchangeHeadDto previousHeadEntry = this.headEntry;
		// Setting the flag means a later getHeadEntry returns this explicit value, including null,
		// instead of replacing it with a lazily loaded one.
		this.headEntry = headEntry;
		firePropertyChange("headEntry", previousHeadEntry, headEntry);
		$$headEntryResolved = true;
	}

	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}

	/**
	 * Two objects match only if they have the same class, the same id (two null ids count as
	 * equal) and the same version number. Field contents are not compared. For example, the same
	 * id with versions 3 and 4 gives false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_XRechnungDto other = (BID_XRechnungDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (other.version != version)
			return false;
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Events from observed objects are received but cause no change here.
		evt.getSource();
	}

}
