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
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DTO for an interchange head that owns three child lists. Changes to those lists reach registered
 * listeners as property change events, except while MappingContext is in mapping mode.
 */
@IsDto
public class OSInterchangeHeadDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(OSInterchangeHeadDto.class);

	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Each new instance starts with its own random UUID string, so two freshly created DTOs have
	 * different ids and do not match in equalVersions.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_SalesReportRequestDto> salesReportRequests;

	@Version
	private int version;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_ReportErrorHeadDto> reportErrorHeads;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_XRechnungDto> xRechnungItems;

	/**
	 * The whole add, including the list change itself, runs only outside mapping mode. In mapping
	 * mode this method leaves the list untouched.
	 */
	public void internalAddToSalesReportRequests(BID_SalesReportRequestDto bID_SalesReportRequestDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			// The old value is copied before the list is changed. Without the copy, old and new
			// would be the same list object and listeners could not see what was there before.
			List<BID_SalesReportRequestDto> oldList = null;
			List<BID_SalesReportRequestDto> currentList = internalGetSalesReportRequests();
			if (currentList instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) salesReportRequests time {}ms", endTime - startTime);
					// startTime is moved forward after each debug line, so each line reports only
					// its own phase. For example, a 3ms copy followed by a 1ms add logs 3 and 1,
					// not 3 and 4.
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<>(currentList);
			}
			currentList.add(bID_SalesReportRequestDto);

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}

			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"salesReportRequests\", {}, {}, {} ) to {} listeners", this.hashCode(),
						oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The event is sent when no DTO service is registered for the child's class, or when
			// that service has notifications switched on. Otherwise the list still changes, but
			// silently.
			IDTOService dtoService = DtoServiceAccess.getService(bID_SalesReportRequestDto.getClass());
			if ((dtoService == null) || (dtoService.isSendEventNotificationsSet())) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"salesReportRequests\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, internalGetSalesReportRequests(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				// Passes the live list as the new value, so listeners that keep it will see any
				// later changes too.
				firePropertyChange("salesReportRequests", oldList, currentList);
			}

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) salesReportRequests time {}ms", endTime - startTime);
			}
		}
	}

	/**
	 * Unlike the add, the remove also happens in mapping mode, just without the copy, timing or
	 * event.
	 */
	public void internalRemoveFromSalesReportRequests(BID_SalesReportRequestDto bID_SalesReportRequestDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			List<BID_SalesReportRequestDto> oldList = null;
			if (internalGetSalesReportRequests() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetSalesReportRequests()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<>(internalGetSalesReportRequests());
			}
			internalGetSalesReportRequests().remove(bID_SalesReportRequestDto);

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_SalesReportRequestDto.getClass());
			if ((dtoService == null) || (dtoService.isSendEventNotificationsSet())) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"salesReportRequests\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, internalGetSalesReportRequests(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("salesReportRequests", oldList, internalGetSalesReportRequests());
			}

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove salesReportRequests (after remove) -> end) time {}ms", endTime - startTime);
			}
		} else {
			internalGetSalesReportRequests().remove(bID_SalesReportRequestDto);
		}
	}

	/**
	 * Passing null clears the list and adds nothing back.
	 */
	public void setSalesReportRequests(List<BID_SalesReportRequestDto> salesReportRequests) {
		this.checkDisposed();
		// Loops over an array snapshot rather than the list, because each removeFrom call may
		// change the list while the loop is running.
		for (BID_SalesReportRequestDto dto : internalGetSalesReportRequests()
				.toArray(new BID_SalesReportRequestDto[this.salesReportRequests.size()])) {
			removeFromSalesReportRequests(dto);
		}
		if (salesReportRequests == null) {
			return;
		}
		for (BID_SalesReportRequestDto dto : salesReportRequests) {
			addToSalesReportRequests(dto);
		}
	}

	/**
	 * A list view of the reportErrorHeads is receive with this method.<br>
	 * The view is read-only.<br>
	 * 
	 * <em>To modify the list, use {@link #internalGetReportErrorHeads() }!</em>
	 * 
	 * @return the current list of reportErrorHeads. Cannot be <code>null</code>.
	 */
	public List<BID_ReportErrorHeadDto> getReportErrorHeads() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetReportErrorHeads());
	}

	/**
	 * Do not use {@link #internalGetReportErrorHeads() } to receive the current list of reportErrorHeads. Use {@link #getReportErrorHeads() } instead!<br>
	 * 
	 * @return the list of BID_ReportErrorHeadDto contained in this OSInterchangeHeadDto.
	 */
	public List<BID_ReportErrorHeadDto> internalGetReportErrorHeads() {
		// Created lazily, so callers never get null back. An untouched DTO holds null here until
		// the first access.
		if (reportErrorHeads == null) {
			reportErrorHeads = new ArrayList<BID_ReportErrorHeadDto>();
		}
		return reportErrorHeads;
	}

	/**
	 * The <code>bID_ReportErrorHeadDto</code> will be enriched with this object as head, so that it
	 * has a correct containment reference to this object.
	 * 
	 * @param bID_ReportErrorHeadDto
	 *            The added BID_ReportErrorHeadDto. Cannot be <code>null</code>.
	 * @throws NullPointerException
	 *             If <code>bID_ReportErrorHeadDto</code> is
	 *             <code>null</code>, a {@link NullPointerException} will be thrown.
	 */
	public void addToReportErrorHeads(BID_ReportErrorHeadDto bID_ReportErrorHeadDto) {
		this.checkDisposed();
		// Membership is set on the child's head reference. This method does not touch
		// reportErrorHeads directly.
		bID_ReportErrorHeadDto.setHeadEntry(this);
	}

	/**
	 * Removes the <code>bID_ReportErrorHeadDto</code> from the list of reportErrorHeads
	 * by clearing its head reference.
	 * 
	 * @param bID_ReportErrorHeadDto
	 *            The BID_ReportErrorHeadDto to be removed. Cannot be <code>null</code>.
	 * @throws NullPointerException
	 *             If <code>bID_ReportErrorHeadDto</code> is <code>null</code>,
	 *             a {@link NullPointerException} will be thrown.
	 */
	public void removeFromReportErrorHeads(BID_ReportErrorHeadDto bID_ReportErrorHeadDto) {
		this.checkDisposed();
		bID_ReportErrorHeadDto.setHeadEntry(null);
	}

	/**
	 * Same flow as internalAddToSalesReportRequests: in mapping mode nothing is added, otherwise
	 * old and new lists are compared in one event.
	 */
	public void internalAddToReportErrorHeads(BID_ReportErrorHeadDto bID_ReportErrorHeadDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			List<BID_ReportErrorHeadDto> oldList = null;
			List<BID_ReportErrorHeadDto> currentList = internalGetReportErrorHeads();
			if (currentList instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) reportErrorHeads time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<>(currentList);
			}
			// Duplicates are not checked, so adding the same DTO twice gives two entries.
			currentList.add(bID_ReportErrorHeadDto);

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}

			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"reportErrorHeads\", {}, {}, {} ) to {} listeners", this.hashCode(),
						oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_ReportErrorHeadDto.getClass());
			if ((dtoService == null) || (dtoService.isSendEventNotificationsSet())) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"reportErrorHeads\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, internalGetReportErrorHeads(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("reportErrorHeads", oldList, currentList);
			}

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) reportErrorHeads time {}ms", endTime - startTime);
			}
		}
	}

	/**
	 * In mapping mode the element is still removed, but no copy is taken and no event is sent.
	 */
	public void internalRemoveFromReportErrorHeads(BID_ReportErrorHeadDto bID_ReportErrorHeadDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			List<BID_ReportErrorHeadDto> oldList = null;
			if (internalGetReportErrorHeads() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetReportErrorHeads()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<>(internalGetReportErrorHeads());
			}
			// Only the first matching entry is removed. If the DTO is not in the list, the list
			// stays unchanged but the event is still offered.
			internalGetReportErrorHeads().remove(bID_ReportErrorHeadDto);

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_ReportErrorHeadDto.getClass());
			if ((dtoService == null) || (dtoService.isSendEventNotificationsSet())) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"reportErrorHeads\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, internalGetReportErrorHeads(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("reportErrorHeads", oldList, internalGetReportErrorHeads());
			}

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove reportErrorHeads (after remove) -> end) time {}ms", endTime - startTime);
			}
		} else {
			internalGetReportErrorHeads().remove(bID_ReportErrorHeadDto);
		}
	}

	/**
	 * Passing null clears all error heads and returns.
	 */
	public void setReportErrorHeads(List<BID_ReportErrorHeadDto> reportErrorHeads) {
		this.checkDisposed();
		for (BID_ReportErrorHeadDto dto : internalGetReportErrorHeads()
				.toArray(new BID_ReportErrorHeadDto[this.reportErrorHeads.size()])) {
			removeFromReportErrorHeads(dto);
		}
		if (reportErrorHeads == null) {
			return;
		}
		// Each element goes through addToReportErrorHeads, so a null element throws
		// NullPointerException after the old entries are already removed.
		for (BID_ReportErrorHeadDto dto : reportErrorHeads) {
			addToReportErrorHeads(dto);
		}
	}

	/**
	 * A list view of the xRechnungItems is receive with this method.<br>
	 * The view is read-only.<br>
	 * 
	 * <em>To modify the list, use {@link #internalGetXRechnungItems() }!</em>
	 * 
	 * @return the current list of xRechnungItems. Cannot be <code>null</code>.
	 */
	public List<BID_XRechnungDto> getXRechnungItems() {
		this.checkDisposed();
		return Collections.unmodifiableList(internalGetXRechnungItems());
	}

	/**
	 * Do not use {@link #internalGetXRechnungItems() } to receive the current list of xRechnungItems. Use {@link #getXRechnungItems() } instead!<br>
	 * 
	 * @return the list of BID_XRechnungDto contained in this OSInterchangeHeadDto.
	 */
	public List<BID_XRechnungDto> internalGetXRechnungItems() {
		if (xRechnungItems == null) {
			xRechnungItems = new ArrayList<BID_XRechnungDto>();
		}
		return xRechnungItems;
	}

	/**
	 * The <code>bID_XRechnungDto</code> will be enriched with this object as head, so that it
	 * has a correct containment reference to this object.
	 * 
	 * @param bID_XRechnungDto
	 *            The added BID_XRechnungDto. Cannot be <code>null</code>.
	 * @throws NullPointerException
	 *             If <code>bID_XRechnungDto</code> is
	 *             <code>null</code>, a {@link NullPointerException} will be thrown.
	 */
	public void addToXRechnungItems(BID_XRechnungDto bID_XRechnungDto) {
		this.checkDisposed();
		// The link is made through the child's head reference, not by adding to xRechnungItems
		// here.
		bID_XRechnungDto.setHeadEntry(this);
	}

	/**
	 * Removes the <code>bID_XRechnungDto</code> from the list of xRechnungItems
	 * by clearing its head reference.
	 * 
	 * @param bID_XRechnungDto
	 *            The BID_XRechnungDto to be removed. Cannot be <code>null</code>.
	 * @throws NullPointerException
	 *             If <code>bID_XRechnungDto</code> is <code>null</code>,
	 *             a {@link NullPointerException} will be thrown.
	 */
	public void removeFromXRechnungItems(BID_XRechnungDto bID_XRechnungDto) {
		this.checkDisposed();
		bID_XRechnungDto.setHeadEntry(null);
	}

	/**
	 * Same flow as the other internalAdd methods: nothing happens in mapping mode.
	 */
	public void internalAddToXRechnungItems(BID_XRechnungDto bID_XRechnungDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			List<BID_XRechnungDto> oldList = null;
			List<BID_XRechnungDto> currentList = internalGetXRechnungItems();
			if (currentList instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) xRechnungItems time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<>(currentList);
			}
			currentList.add(bID_XRechnungDto);

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}

			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"xRechnungItems\", {}, {}, {} ) to {} listeners", this.hashCode(),
						oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungDto.getClass());
			if ((dtoService == null) || (dtoService.isSendEventNotificationsSet())) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"xRechnungItems\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, internalGetXRechnungItems(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("xRechnungItems", oldList, currentList);
			}

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) xRechnungItems time {}ms", endTime - startTime);
			}
		}
	}

	/**
	 * Removes even in mapping mode, but fires an event only outside it.
	 */
	public void internalRemoveFromXRechnungItems(BID_XRechnungDto bID_XRechnungDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			List<BID_XRechnungDto> oldList = null;
			if (internalGetXRechnungItems() instanceof AbstractOppositeDtoList) {
				oldList = ((AbstractOppositeDtoList) internalGetXRechnungItems()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<>(internalGetXRechnungItems());
			}
			internalGetXRechnungItems().remove(bID_XRechnungDto);

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_XRechnungDto.getClass());
			if ((dtoService == null) || (dtoService.isSendEventNotificationsSet())) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"xRechnungItems\", {}, {}, {} ) to {} listeners", this.hashCode(),
							oldList, internalGetXRechnungItems(),
							propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("xRechnungItems", oldList, internalGetXRechnungItems());
			}

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove xRechnungItems (after remove) -> end) time {}ms", endTime - startTime);
			}
		} else {
			internalGetXRechnungItems().remove(bID_XRechnungDto);
		}
	}

	/**
	 * Passing null clears the items and returns without adding any.
	 */
	public void setXRechnungItems(List<BID_XRechnungDto> xRechnungItems) {
		this.checkDisposed();
		for (BID_XRechnungDto dto : internalGetXRechnungItems()
				.toArray(new BID_XRechnungDto[this.xRechnungItems.size()])) {
			removeFromXRechnungItems(dto);
		}
		if (xRechnungItems == null) {
			return;
		}
		for (BID_XRechnungDto dto : xRechnungItems) {
			addToXRechnungItems(dto);
		}
	}
	
	/**
	 * True only for the same concrete class with equal ids (both null also counts as equal) and
	 * the same version number. A subclass instance never matches.
	 */
	public boolean equalVersions(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        OSInterchangeHeadDto other = (OSInterchangeHeadDto) obj;
        if (this.id == null) {
            if (other.id != null)
                return false;
        } else if (!this.id.equals(other.id))
            return false;
        // A differing version means the two copies are treated as different states of the same
        // record, even when the ids match.
        if (other.version != this.version)
            return false;
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object src = event.getSource(); // object within this dto which has fired
										// the event.
	}

}
