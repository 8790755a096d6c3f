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

@IsDto
public class OSInterchangeHeadDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(OSInterchangeHeadDto.class);
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_VATDto> vats;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_SupplierFlagDto> supplierFlags;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_SupplierFlagAuthorisationDto> supplierFlagAuthorisations;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_SupplierHandlingChargeDto> supplierHandlingCharges;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_SupplierPricelistDto> supplierPricelists;

	/**
	 * Outside mapping mode, this removes the element and sends "vats" with the pre-removal
	 * snapshot as old value and the live list as new value. In mapping mode the element is removed
	 * with no snapshot, timing or event.
	 */
	public void internalRemoveFromVats(BID_VATDto bID_VATDto) {
		if (MappingContext.isMappingMode()) {
			internalGetVats().remove(bID_VATDto);
			return;
		}
		// Timings are logged only at debug level. startTime is reset after each logged phase, so
		// each message reports the length of its own phase.
		long startTime = System.currentTimeMillis();

		List<BID_VATDto> oldList = null;

		Object oldValue = null;
		if (internalGetVats() instanceof AbstractOppositeDtoList) {

			// The snapshot is taken before the mutation. Passing the live list as both old and new
			// value would give listeners no before-state to compare against.
			oldValue = ((AbstractOppositeDtoList<BID_VATDto>) internalGetVats()).copy();

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
		} else {
			// Any list that is not an AbstractOppositeDtoList is snapshotted into a plain
			// ArrayList.
			oldValue = new ArrayList(internalGetVats());
		}

		internalGetVats().remove(bID_VATDto);

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
			startTime = endTime;
		}

		// send the change event only if there is no DTO service or the service
		// has event notifications enabled
		IDTOService service = DtoServiceAccess.getService(bID_VATDto.getClass());
		// The service is looked up by the element's runtime class. A null element gets through the
		// removal above and then throws NullPointerException here, before any event is sent.
		if (service == null || service.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"vats\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetVats(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The new value is the live list, not a copy, so a listener keeping it also sees later
			// changes.
			firePropertyChange("vats", oldValue, internalGetVats());

		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove vats (after remove) -> end) time {}ms", endTime - startTime);
		}

	}

	/**
	 * Replaces the content by detaching every current element and then attaching each given one. A
	 * null argument only detaches, leaving the list empty. An element in both lists is detached
	 * and attached again: with current [a, b] and argument [b, c], removeFromVats runs for a and
	 * b, then addToVats for b and c.
	 */
	public void setVats(java.util.List<BID_VATDto> vats) {
		// The loop runs over an array copied beforehand, so changes to the list while an element
		// is detached do not disturb it. internalGetVats() is evaluated before this.vats.size() is
		// read, so the field is already non-null when its size is taken.
		checkDisposed();
		// remove all existing

		for (BID_VATDto dto : internalGetVats().toArray(new BID_VATDto[this.vats.size()])) {
			removeFromVats(dto);
		}
		if (vats == null) {
			return;
		}

		for (BID_VATDto dto : vats) {
			addToVats(dto);
		}

	}

	/**
	 * Returns an unmodified list of BID_SupplierFlagDto. For adding or removal of
	 * elements please use the corresponding
	 * <code>addTo[targetAttribute](net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagDto)</code>
	 * and
	 * <code>removeFrom[targetAttribute](net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagDto)</code>
	 * . In order to set the List by yourself please use
	 * <code>set[targetAttribute](List<net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagDto>)</code>.
	 * In order to retrieve a modifiable instance of the internal List please use
	 * <code>internalGetSupplierFlags()</code>.
	 * 
	 * @return an unmodifiable list containing elements of type
	 *         <code>net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagDto</code>
	 */
	public java.util.List<BID_SupplierFlagDto> getSupplierFlags() {
		// The returned view is read-only but live: changes made through the internal methods show
		// through it.
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplierFlags());
	}

	/**
	 * Returns a modifiable list of BID_SupplierFlagDto. This internal method
	 * shall be used in rare cases only, where a bulk of objects have to be
	 * handled without informing other instances. Change listeners will not be
	 * notified. Use this method at your own risk and if you know exactly what
	 * to do!
	 * 
	 * @return a modifiable list containing elements of type
	 *         <code>net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagDto</code>
	 */
	public java.util.List<BID_SupplierFlagDto> internalGetSupplierFlags() {
		// The list is created on first access, so the internal and public getters never return
		// null.
		if (supplierFlags == null) {
			supplierFlags = new ArrayList<>();
		}
		return this.supplierFlags;
	}

	/**
	 * Sets this DTO as head entry of the given value.
	 * 
	 * @param bID_SupplierFlagDto
	 */
	public void addToSupplierFlags(BID_SupplierFlagDto bID_SupplierFlagDto) {
		// The value must be non-null. This method never changes supplierFlags itself; only the
		// child's head entry is set.
		checkDisposed();
		// set opposite DTO target attribute on which owner of the relation is
		// taking place
		bID_SupplierFlagDto.setHeadEntry(this);
	}

	/**
	 * Resets the head entry of the given value.
	 * 
	 * @param bID_SupplierFlagDto
	 */
	public void removeFromSupplierFlags(BID_SupplierFlagDto bID_SupplierFlagDto) {
		// The value must be non-null. The list here is left as it is; only the child's head entry
		// is cleared.
		checkDisposed();
		// reset opposite attribute on which owner of the relation is taking
		// place
		bID_SupplierFlagDto.setHeadEntry(null);
	}

	/**
	 * Outside of mapping mode, adds the value to the list and fires a change event.
	 */
	public void internalAddToSupplierFlags(BID_SupplierFlagDto bID_SupplierFlagDto) {
		// In mapping mode the add is skipped entirely, so the element does not enter this list
		// here. internalRemoveFromSupplierFlags, by contrast, still removes in mapping mode.
		if (MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();

		List<BID_SupplierFlagDto> oldList = null;

		List<BID_SupplierFlagDto> currentList = this.internalGetSupplierFlags();
		Object oldValue = null;
		if (currentList instanceof AbstractOppositeDtoList) {

			oldValue = ((AbstractOppositeDtoList<BID_SupplierFlagDto>) currentList).copy();

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) supplierFlags time {}ms", endTime - startTime);
				startTime = endTime;
			}
		} else {
			oldValue = new ArrayList(currentList);
		}

		// There is no duplicate check, so adding an element already present inserts it a second
		// time.
		currentList.add(bID_SupplierFlagDto);

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
			startTime = endTime;
		}

		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"supplierFlags\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
					currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// send the change event only if there is no DTO service or the service
		// has event notifications enabled
		IDTOService service = DtoServiceAccess.getService(bID_SupplierFlagDto.getClass());
		if (service == null || service.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"supplierFlags\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetSupplierFlags(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The old value is the snapshot from before the add and the new value is the list it
			// was added to, so the event carries the contents before and after.
			firePropertyChange("supplierFlags", oldValue, currentList);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) supplierFlags time {}ms", endTime - startTime);
		}

	}

	/**
	 * Same steps as internalRemoveFromVats, for "supplierFlags". In mapping mode the element is
	 * removed without an event.
	 */
	public void internalRemoveFromSupplierFlags(BID_SupplierFlagDto bID_SupplierFlagDto) {
		if (MappingContext.isMappingMode()) {
			internalGetSupplierFlags().remove(bID_SupplierFlagDto);
			return;
		}
		long startTime = System.currentTimeMillis();

		List<BID_SupplierFlagDto> oldList = null;

		Object oldValue = null;
		if (internalGetSupplierFlags() instanceof AbstractOppositeDtoList) {

			oldValue = ((AbstractOppositeDtoList<BID_SupplierFlagDto>) internalGetSupplierFlags()).copy();

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
		} else {
			oldValue = new ArrayList(internalGetSupplierFlags());
		}

		internalGetSupplierFlags().remove(bID_SupplierFlagDto);

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
			startTime = endTime;
		}

		// send the change event only if there is no DTO service or the service
		// has event notifications enabled
		IDTOService service = DtoServiceAccess.getService(bID_SupplierFlagDto.getClass());
		if (service == null || service.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"supplierFlags\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						internalGetSupplierFlags(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("supplierFlags", oldValue, internalGetSupplierFlags());

		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove supplierFlags (after remove) -> end) time {}ms", endTime - startTime);
		}

	}

	public void setSupplierFlags(java.util.List<BID_SupplierFlagDto> supplierFlags) {
		// Same replace rules as setVats: every current element is detached through
		// removeFromSupplierFlags, then each given one is attached. A null argument leaves the
		// list empty.
		checkDisposed();
		// remove all existing

		for (BID_SupplierFlagDto dto : internalGetSupplierFlags().toArray(new BID_SupplierFlagDto[this.supplierFlags.size()])) {
			removeFromSupplierFlags(dto);
		}
		if (supplierFlags == null) {
			return;
		}

		for (BID_SupplierFlagDto dto : supplierFlags) {
			addToSupplierFlags(dto);
		}

	}

	/**
	 * Returns an unmodified list of BID_SupplierFlagAuthorisationDto. For
	 * adding or removal of elements please use the corresponding
	 * <code>addTo[targetAttribute](net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagAuthorisationDto)</code>
	 * and
	 * <code>removeFrom[targetAttribute](net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagAuthorisationDto)</code>
	 * . In order to set the List by yourself please use
	 * <code>set[targetAttribute](List<net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagAuthorisationDto>)</code>
	 * . In order to retrieve a modifiable instance of the internal List please
	 * use <code>internalGetSupplierFlagAuthorisations()</code>.
	 * 
	 * @return an unmodifiable list containing elements of type
	 *         <code>net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagAuthorisationDto</code>
	 */
	public java.util.List<BID_SupplierFlagAuthorisationDto> getSupplierFlagAuthorisations() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplierFlagAuthorisations());
	}

	/**
	 * Returns a modifiable list of BID_SupplierFlagAuthorisationDto. This
	 * internal method shall be used in rare cases only, where a bulk of objects
	 * have to be handled without informing other instances. Change listeners
	 * will not be notified. Use this method at your own risk and if you know
	 * exactly what to do!
	 * 
	 * @return a modifiable list containing elements of type
	 *         <code>net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagAuthorisationDto</code>
	 */
	public java.util.List<BID_SupplierFlagAuthorisationDto> internalGetSupplierFlagAuthorisations() {
		if (supplierFlagAuthorisations == null) {
			supplierFlagAuthorisations = new ArrayList<>();
		}
		return this.supplierFlagAuthorisations;
	}

	/**
	 * Sets this DTO as head entry of the given value.
	 * 
	 * @param bID_SupplierFlagAuthorisationDto
	 */
	public void addToSupplierFlagAuthorisations(BID_SupplierFlagAuthorisationDto bID_SupplierFlagAuthorisationDto) {
		// The value must be non-null. Only the child's head entry is set; this list is not touched
		// here.
		checkDisposed();
		// set opposite DTO target attribute on which owner of the relation is
		// taking place
		bID_SupplierFlagAuthorisationDto.setHeadEntry(this);
	}

	/**
	 * Resets the head entry of the given value.
	 * 
	 * @param bID_SupplierFlagAuthorisationDto
	 */
	public void removeFromSupplierFlagAuthorisations(BID_SupplierFlagAuthorisationDto bID_SupplierFlagAuthorisationDto) {
		// The value must be non-null. Only the child's head entry is cleared.
		checkDisposed();
		// reset opposite attribute on which owner of the relation is taking
		// place
		bID_SupplierFlagAuthorisationDto.setHeadEntry(null);
	}

	/**
	 * Outside of mapping mode, adds the value to the list and fires a change event.
	 */
	public void internalAddToSupplierFlagAuthorisations(BID_SupplierFlagAuthorisationDto bID_SupplierFlagAuthorisationDto) {
		// Mapping mode skips the add entirely, as in internalAddToSupplierFlags.
		if (MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();

		List<BID_SupplierFlagAuthorisationDto> oldList = null;

		List<BID_SupplierFlagAuthorisationDto> currentList = this.internalGetSupplierFlagAuthorisations();
		Object oldValue = null;
		if (currentList instanceof AbstractOppositeDtoList) {

			oldValue = ((AbstractOppositeDtoList<BID_SupplierFlagAuthorisationDto>) currentList).copy();

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) supplierFlagAuthorisations time {}ms", endTime - startTime);
				startTime = endTime;
			}
		} else {
			oldValue = new ArrayList(currentList);
		}

		// Added without a duplicate check, after the snapshot above was taken.
		currentList.add(bID_SupplierFlagAuthorisationDto);

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
			startTime = endTime;
		}

		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"supplierFlagAuthorisations\", {}, {}, {} ) to {} listeners", hashCode(),
					oldValue, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// send the change event only if there is no DTO service or the service
		// has event notifications enabled
		IDTOService service = DtoServiceAccess.getService(bID_SupplierFlagAuthorisationDto.getClass());
		if (service == null || service.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"supplierFlagAuthorisations\", {}, {}, {} ) to {} listeners", hashCode(),
						oldValue, internalGetSupplierFlagAuthorisations(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("supplierFlagAuthorisations", oldValue, currentList);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) supplierFlagAuthorisations time {}ms", endTime - startTime);
		}

	}

	/**
	 * Same steps as internalRemoveFromVats, for "supplierFlagAuthorisations".
	 */
	public void internalRemoveFromSupplierFlagAuthorisations(BID_SupplierFlagAuthorisationDto bID_SupplierFlagAuthorisationDto) {
		if (MappingContext.isMappingMode()) {
			internalGetSupplierFlagAuthorisations().remove(bID_SupplierFlagAuthorisationDto);
			return;
		}
		long startTime = System.currentTimeMillis();

		List<BID_SupplierFlagAuthorisationDto> oldList = null;

		Object oldValue = null;
		if (internalGetSupplierFlagAuthorisations() instanceof AbstractOppositeDtoList) {

			oldValue = ((AbstractOppositeDtoList<BID_SupplierFlagAuthorisationDto>) internalGetSupplierFlagAuthorisations())
					.copy();

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
		} else {
			oldValue = new ArrayList(internalGetSupplierFlagAuthorisations());
		}

		internalGetSupplierFlagAuthorisations().remove(bID_SupplierFlagAuthorisationDto);

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
			startTime = endTime;
		}

		// send the change event only if there is no DTO service or the service
		// has event notifications enabled
		IDTOService service = DtoServiceAccess.getService(bID_SupplierFlagAuthorisationDto.getClass());
		if (service == null || service.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"supplierFlagAuthorisations\", {}, {}, {} ) to {} listeners", hashCode(),
						oldValue, internalGetSupplierFlagAuthorisations(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("supplierFlagAuthorisations", oldValue, internalGetSupplierFlagAuthorisations());

		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove supplierFlagAuthorisations (after remove) -> end) time {}ms", endTime - startTime);
		}

	}

	public void setSupplierFlagAuthorisations(java.util.List<BID_SupplierFlagAuthorisationDto> supplierFlagAuthorisations) {
		// Same replace rules as setVats. The loop copies the list first, and a null argument
		// leaves it empty.
		checkDisposed();
		// remove all existing

		for (BID_SupplierFlagAuthorisationDto dto : internalGetSupplierFlagAuthorisations()
				.toArray(new BID_SupplierFlagAuthorisationDto[this.supplierFlagAuthorisations.size()])) {
			removeFromSupplierFlagAuthorisations(dto);
		}
		if (supplierFlagAuthorisations == null) {
			return;
		}

		for (BID_SupplierFlagAuthorisationDto dto : supplierFlagAuthorisations) {
			addToSupplierFlagAuthorisations(dto);
		}

	}

	/**
	 * Returns an unmodified list of BID_SupplierHandlingChargeDto. For adding
	 * or removal of elements please use the corresponding
	 * <code>addTo[targetAttribute](net.pelnono.app.bdi.ex.model.dtos.BID_SupplierHandlingChargeDto)</code>
	 * and
	 * <code>removeFrom[targetAttribute](net.pelnono.app.bdi.ex.model.dtos.BID_SupplierHandlingChargeDto)</code>
	 * . In order to set the List by yourself please use
	 * <code>set[targetAttribute](List<net.pelnono.app.bdi.ex.model.dtos.BID_SupplierHandlingChargeDto>)</code>
	 * . In order to retrieve a modifiable instance of the internal List please
	 * use <code>internalGetSupplierHandlingCharges()</code>.
	 * 
	 * @return an unmodifiable list containing elements of type
	 *         <code>net.pelnono.app.bdi.ex.model.dtos.BID_SupplierHandlingChargeDto</code>
	 */
	public java.util.List<BID_SupplierHandlingChargeDto> getSupplierHandlingCharges() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplierHandlingCharges());
	}

	/**
	 * Returns a modifiable list of BID_SupplierHandlingChargeDto. This internal
	 * method shall be used in rare cases only, where a bulk of objects have to
	 * be handled without informing other instances. Change listeners will not
	 * be notified. Use this method at your own risk and if you know exactly
	 * what to do!
	 * 
	 * @return a modifiable list containing elements of type
	 *         <code>net.pelnono.app.bdi.ex.model.dtos.BID_SupplierHandlingChargeDto</code>
	 */
	public java.util.List<BID_SupplierHandlingChargeDto> internalGetSupplierHandlingCharges() {
		if (supplierHandlingCharges == null) {
			supplierHandlingCharges = new ArrayList<>();
		}
		return this.supplierHandlingCharges;
	}

	/**
	 * Sets this DTO as head entry of the given value.
	 * 
	 * @param bID_SupplierHandlingChargeDto
	 */
	public void addToSupplierHandlingCharges(BID_SupplierHandlingChargeDto bID_SupplierHandlingChargeDto) {
		// The value must be non-null. Only the child's head entry is set.
		checkDisposed();
		// set opposite DTO target attribute on which owner of the relation is
		// taking place
		bID_SupplierHandlingChargeDto.setHeadEntry(this);
	}

	/**
	 * Resets the head entry of the given value.
	 * 
	 * @param bID_SupplierHandlingChargeDto
	 */
	public void removeFromSupplierHandlingCharges(BID_SupplierHandlingChargeDto bID_SupplierHandlingChargeDto) {
		// The value must be non-null. Only the child's head entry is cleared.
		checkDisposed();
		// reset opposite attribute on which owner of the relation is taking
		// place
		bID_SupplierHandlingChargeDto.setHeadEntry(null);
	}

	/**
	 * Outside of mapping mode, adds the value to the list and fires a change event.
	 */
	public void internalAddToSupplierHandlingCharges(BID_SupplierHandlingChargeDto bID_SupplierHandlingChargeDto) {
		// Mapping mode skips the add entirely, as in internalAddToSupplierFlags.
		if (MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();

		List<BID_SupplierHandlingChargeDto> oldList = null;

		List<BID_SupplierHandlingChargeDto> currentList = this.internalGetSupplierHandlingCharges();
		Object oldValue = null;
		if (currentList instanceof AbstractOppositeDtoList) {

			oldValue = ((AbstractOppositeDtoList<BID_SupplierHandlingChargeDto>) currentList).copy();

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) supplierHandlingCharges time {}ms", endTime - startTime);
				startTime = endTime;
			}
		} else {
			oldValue = new ArrayList(currentList);
		}

		currentList.add(bID_SupplierHandlingChargeDto);

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
			startTime = endTime;
		}

		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"supplierHandlingCharges\", {}, {}, {} ) to {} listeners", hashCode(),
					oldValue, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// send the change event only if there is no DTO service or the service
		// has event notifications enabled
		IDTOService service = DtoServiceAccess.getService(bID_SupplierHandlingChargeDto.getClass());
		// Events are sent when no DTO service exists for the element's class or when that service
		// has notifications enabled. Otherwise the list still changes silently.
		if (service == null || service.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"supplierHandlingCharges\", {}, {}, {} ) to {} listeners", hashCode(),
						oldValue, internalGetSupplierHandlingCharges(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("supplierHandlingCharges", oldValue, currentList);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) supplierHandlingCharges time {}ms", endTime - startTime);
		}

	}

	/**
	 * Same steps as internalRemoveFromVats, for "supplierHandlingCharges".
	 */
	public void internalRemoveFromSupplierHandlingCharges(BID_SupplierHandlingChargeDto bID_SupplierHandlingChargeDto) {
		if (MappingContext.isMappingMode()) {
			internalGetSupplierHandlingCharges().remove(bID_SupplierHandlingChargeDto);
			return;
		}
		long startTime = System.currentTimeMillis();

		List<BID_SupplierHandlingChargeDto> oldList = null;

		Object oldValue = null;
		if (internalGetSupplierHandlingCharges() instanceof AbstractOppositeDtoList) {

			oldValue = ((AbstractOppositeDtoList<BID_SupplierHandlingChargeDto>) internalGetSupplierHandlingCharges()).copy();

			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
		} else {
			oldValue = new ArrayList(internalGetSupplierHandlingCharges());
		}

		internalGetSupplierHandlingCharges().remove(bID_SupplierHandlingChargeDto);

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
			startTime = endTime;
		}

		// send the change event only if there is no DTO service or the service
		// has event notifications enabled
		IDTOService service = DtoServiceAccess.getService(bID_SupplierHandlingChargeDto.getClass());
		if (service == null || service.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"supplierHandlingCharges\", {}, {}, {} ) to {} listeners", hashCode(),
						oldValue, internalGetSupplierHandlingCharges(),
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("supplierHandlingCharges", oldValue, internalGetSupplierHandlingCharges());

		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove supplierHandlingCharges (after remove) -> end) time {}ms", endTime - startTime);
		}

	}

	public void setSupplierHandlingCharges(java.util.List<BID_SupplierHandlingChargeDto> supplierHandlingCharges) {
		// Same replace rules as setVats. The loop copies the list first, and a null argument
		// leaves it empty.
		checkDisposed();
		// remove all existing

		for (BID_SupplierHandlingChargeDto dto : internalGetSupplierHandlingCharges()
				.toArray(new BID_SupplierHandlingChargeDto[this.supplierHandlingCharges.size()])) {
			removeFromSupplierHandlingCharges(dto);
		}
		if (supplierHandlingCharges == null) {
			return;
		}

		for (BID_SupplierHandlingChargeDto dto : supplierHandlingCharges) {
			addToSupplierHandlingCharges(dto);
		}

	}

	/**
	 * Returns an unmodified list of BID_SupplierPricelistDto. For adding or
	 * removal of elements please use the corresponding
	 * <code>addTo[targetAttribute](net.pelnono.app.bdi.ex.model.dtos.BID_SupplierPricelistDto)</code>
	 * and
	 * <code>removeFrom[targetAttribute](net.pelnono.app.bdi.ex.model.dtos.BID_SupplierPricelistDto)</code>
	 * . In order to set the List by yourself please use
	 * <code>set[targetAttribute](List<net.pelnono.app.bdi.ex.model.dtos.BID_SupplierPricelistDto>)</code>
	 * . In order to retrieve a modifiable instance of the internal List please
	 * use <code>internalGetSupplierPricelists()</code>.
	 * 
	 * @return an unmodifiable list containing elements of type
	 *         <code>net.pelnono.app.bdi.ex.model.dtos.BID_SupplierPricelistDto</code>
	 */
	public java.util.List<BID_SupplierPricelistDto> getSupplierPricelists() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSupplierPricelists());
	}

	/**
	 * Returns a modifiable list of BID_SupplierPricelistDto. This internal
	 * method shall be used in rare cases only, where a bulk of objects have to
	 * be handled without informing other instances. Change listeners will not
	 * be notified. Use this method at your own risk and if you know exactly
	 * what to do!
	 * 
	 * @return a modifiable list containing elements of type
	 *         <code>net.pelnono.app.bdi.ex.model.dtos.BID_SupplierPricelistDto</code>
	 */
	public java.util.List<BID_SupplierPricelistDto> internalGetSupplierPricelists() {
		// The list is created on first access, so getSupplierPricelists never sees null.
		if (supplierPricelists == null) {
			supplierPricelists = new ArrayList<>();
		}
		return this.supplierPricelists;
	}

	/**
	 * Sets this DTO as head entry of the given value.
	 * 
	 * @param bID_SupplierPricelistDto
	 */
	public void addToSupplierPricelists(BID_SupplierPricelistDto bID_SupplierPricelistDto) {
		// The value must be non-null. Only the child's head entry is set; supplierPricelists is
		// not touched here.
		checkDisposed();
		// set opposite DTO target attribute on which owner of the relation is
		// taking place
		bID_SupplierPricelistDto.setHeadEntry(this);
	}

	/**
	 * Resets the head entry of the given value.
	 * 
	 * @param bID_SupplierPricelistDto
	 */
	public void removeFromSupplierPricelists(BID_SupplierPricelistDto bID_SupplierPricelistDto) {
		// The value must be non-null. Only the child's head entry is cleared.
		checkDisposed();
		// reset opposite attribute on which owner of the relation is taking
		// place
		bID_SupplierPricelistDto.setHeadEntry(null);
	}

}
