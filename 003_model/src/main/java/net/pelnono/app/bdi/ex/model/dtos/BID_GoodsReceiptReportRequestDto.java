package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_GoodsReceiptReportRequestDto implements IDto, Serializable,
		java.beans.PropertyChangeListener {

	private static Logger log = LoggerFactory
			.getLogger(BID_GoodsReceiptReportRequestDto.class);

	protected java.beans.PropertyChangeSupport propertyChangeSupport = new java.beans.PropertyChangeSupport(
			this);

	/**
	 * Default constructor.
	 */
	public BID_GoodsReceiptReportRequestDto() {
		super();
		// Installs the lazy item list at construction, so requestItems is non-null from the start.
		// The ArrayList fallback in internalGetRequestItems applies only if the field is later set
		// to null.
		installLazyCollections();
	}

	/**
	 * State if the DTO is already disposed.
	 */

	@org.eclipse.osbp.runtime.common.annotations.Dispose
	private boolean disposed;

	/**
	 * Dirty flag for modification detection.
	 */

	@org.eclipse.osbp.runtime.common.annotations.Dirty
	private transient boolean dirty;

	@org.eclipse.osbp.runtime.common.annotations.Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Proxy representing a detached entity.
	 */

	@org.eclipse.osbp.runtime.common.annotations.Hidden
	protected Object entityDetached;

	/**
	 * Returns true if this DTO is updateable from an entity. This is derived
	 * from the entityDetached property. True means that the entity is present.
	 * False means that no update from an entity is possible.
	 * 
	 * @return boolean
	 */
	public boolean isPersisted() {
		// This is true only after initialize has been called with a non-null entity.
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		// Lists only this DTO's own type name.
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestDto");
		return result;
	}

	/**
	 * EntityAttribute Id with id-generation type: UUID .
	 */

	@org.eclipse.osbp.runtime.common.annotations.Id
	private java.lang.String id = java.util.UUID.randomUUID().toString();

	/**
	 * EntityAttribute ccid.
	 */

	private long ccid;

	/**
	 * EntityAttribute processed.
	 */

	private boolean processed;

	/**
	 * EntityAttribute senderILN.
	 */

	private long senderILN;

	/**
	 * EntityAttribute receiverILN.
	 */

	private long receiverILN;

	/**
	 * EntityAttribute customerILN.
	 */

	private long customerILN;

	/**
	 * EntityReference headEntry. Uncontained entity reference, resolved
	 * lazily.
	 */

	@org.eclipse.osbp.runtime.common.annotations.DomainReference
	@org.eclipse.osbp.runtime.common.annotations.FilterDepth(depth = 0)
	private net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto headEntry;

	/**
	 * Reference is resolved if true.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Hidden
	private boolean $$headEntryResolved;

	/**
	 * EntityReference requestItems. This is an opposite containment, held in
	 * a lazy loading OppositeContainmentDtoList.
	 * 
	 * @see org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList
	 */

	@org.eclipse.osbp.runtime.common.annotations.DomainReference
	@org.eclipse.osbp.runtime.common.annotations.FilterDepth(depth = 0)
	private java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestItemDto> requestItems;

	protected void installLazyCollections() {
		// Takes the thread's current context. If that context maps toward entities, it is replaced
		// by a fresh context made current, so the lazy list below is not tied to entity-direction
		// mapping.
		$$mappingContext = MappingContext.getCurrent();

		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");

		}

		// The item list is keyed by the items' "request.id" path. The id is read through a
		// supplier at load time, so a later setId is seen. The intersection cast makes the lambda
		// serializable together with the DTO.
		this.requestItems = new org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList(
				getMappingContext(),
				BID_GoodsReceiptReportRequestItemDto.class, this,
				"request.id", (Supplier<Object> & Serializable) () -> {
					return this.getId();
				}, (BID_GoodsReceiptReportRequestDto) this);

	}

	public boolean isDisposed() {
		return this.disposed;
	}

	/**
	 * add propertyChangelistener to propertyChangeSupport
	 */
	public void addPropertyChangeListener(
			java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})",
				listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * add propertyChangelistener to propertyChangeSupport
	 */
	public void addPropertyChangeListener(
			String propertyName,
			java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * remove propertyChangelistener from propertyChangeSupport
	 */
	public void removePropertyChangeListener(
			java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})",
				listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * remove propertyChangelistener from propertyChangeSupport
	 */
	public void removePropertyChangeListener(
			String propertyName,
			java.beans.PropertyChangeListener listener) {
		log.debug(
				"propertyChangeSupport.removePropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName,
				listener);
	}

	/**
	 * delegate firePropertyChange to propertyChangeSupport (if not null)
	 */
	public void firePropertyChange(java.lang.String propertyName,
			Object oldValue, Object newValue) {
		// The field is protected and not final, so it may be null, in which case events are
		// skipped.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue,
					newValue);
		}
	}

	/**
	 * Returns true if this DTO is dirty.
	 * 
	 * @return boolean
	 */
	public boolean isDirty() {
		return this.dirty;
	}

	/**
	 * Sets the dirty flag to the given state and notifies the listeners if it
	 * changed.
	 * 
	 * @param dirty
	 *            boolean
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		// Returns early when the flag is unchanged, so no "dirty" event is fired and nothing is
		// logged.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace(
					"firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					this.hashCode(),
					this.dirty,
					dirty,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean b = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", b, dirty);

	}

	/**
	 * initialize will be called by generated mapper code with the detached
	 * entity as the argument.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * The own context is preferred. If there is none, the thread's current context is returned
	 * without being stored. Only when neither exists is a new context created and kept.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	/**
	 * checks if object is already disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * dispose can be called manually or by the event mechanism.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		// Dispose is idempotent, and the "disposed" event fires only on the first call. Afterwards
		// every method that calls checkDisposed throws.
		if (isDisposed()) {
			return;
		}
		Boolean b = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", b, true);
	}

	public Class<?> getEntityClass() {
		return net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.class;
	}

	/**
	 * Returns the value of the id
	 */
	public java.lang.String getId() {
		// Plain getters only log when the DTO is disposed and still return the value. Setters,
		// getHeadEntry and getRequestItems throw instead.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}

	/**
	 * Sets the value of the id ({@link #id}
	 * 
	 * @param id
	 */
	public void setId(java.lang.String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id) {
			log.trace(
					"firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",
					this.hashCode(),
					this.id,
					id,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String id1 = this.id;
		this.id = id;
		// No explicit equality check is made here. PropertyChangeSupport itself drops events whose
		// old and new values are equal and non-null. For example, setting ccid from 5 to 5 fires
		// nothing.
		firePropertyChange("id", id1, id);

	}

	/**
	 * Returns the value of the ccid
	 */
	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}

	/**
	 * Sets the value of the ccid ({@link #ccid}
	 * 
	 * @param ccid
	 */
	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace(
					"firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",
					this.hashCode(),
					this.ccid,
					ccid,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		long l = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", l, ccid);

	}

	/**
	 * Returns the value of the processed
	 */
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}

	/**
	 * Sets the value of the processed ({@link #processed}
	 * 
	 * @param processed
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace(
					"firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",
					this.hashCode(),
					this.processed,
					processed,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean b = this.processed;
		this.processed = processed;
		firePropertyChange("processed", b, processed);

	}

	/**
	 * Returns the value of the senderILN
	 */
	public long getSenderILN() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.senderILN;
	}

	/**
	 * Sets the value of the senderILN ({@link #senderILN}
	 * 
	 * @param senderILN
	 */
	public void setSenderILN(long senderILN) {
		checkDisposed();
		if (log.isTraceEnabled() && this.senderILN != senderILN) {
			log.trace(
					"firePropertyChange(\"senderILN\", {}, {}, {} ) to {} listeners",
					this.hashCode(),
					this.senderILN,
					senderILN,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		long l = this.senderILN;
		this.senderILN = senderILN;
		firePropertyChange("senderILN", l, senderILN);

	}

	/**
	 * Returns the value of the receiverILN
	 */
	public long getReceiverILN() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.receiverILN;
	}

	/**
	 * Sets the value of the receiverILN ({@link #receiverILN}
	 * 
	 * @param receiverILN
	 */
	public void setReceiverILN(long receiverILN) {
		checkDisposed();
		if (log.isTraceEnabled() && this.receiverILN != receiverILN) {
			log.trace(
					"firePropertyChange(\"receiverILN\", {}, {}, {} ) to {} listeners",
					this.hashCode(),
					this.receiverILN,
					receiverILN,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		long l = this.receiverILN;
		this.receiverILN = receiverILN;
		firePropertyChange("receiverILN", l, receiverILN);

	}

	/**
	 * Returns the value of the customerILN
	 */
	public long getCustomerILN() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.customerILN;
	}

	/**
	 * Sets the value of the customerILN ({@link #customerILN}
	 * 
	 * @param customerILN
	 */
	public void setCustomerILN(long customerILN) {
		checkDisposed();
		if (log.isTraceEnabled() && this.customerILN != customerILN) {
			log.trace(
					"firePropertyChange(\"customerILN\", {}, {}, {} ) to {} listeners",
					this.hashCode(),
					this.customerILN,
					customerILN,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		long l = this.customerILN;
		this.customerILN = customerILN;
		firePropertyChange("customerILN", l, customerILN);

	}

	/**
	 * Returns the value of the headEntry, resolving it lazily from the
	 * detached entity if needed.
	 */
	public net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		// The head entry is resolved at most once. Resolution only runs with a detached entity and
		// a context that does not map toward entities. If the resolver yields null, the flag is
		// still set, so no second lookup happens. Without a detached entity the flag stays false,
		// and later calls try again.
		if (headEntry == null && !$$headEntryResolved) {
			if (!$$headEntryResolved) {
				if (entityDetached != null) { // if detached
					if (getMappingContext().isToEntityMapping() == false) { // if dto
						LazyManyToOneResolver resolver = new LazyManyToOneResolver(
								getMappingContext(),
								entityDetached, this.getClass(),
								OSInterchangeHeadDto.class, "headEntry");
						headEntry = (OSInterchangeHeadDto) resolver.resolve();
						$$headEntryResolved = true;
					}
				}
			}
			return headEntry;
		} else {
			return headEntry;
		}
	}

	/**
	 * Sets the value of the headEntry ({@link #headEntry}.
	 * 
	 * @param headEntry
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		// Clearing to null first resolves the current head, so the old head is known and can drop
		// this DTO from its back-reference list below.
		if (headEntry == null && !$$headEntryResolved) {
			// resolve for remove
			this.getHeadEntry();
		}
		// The order matters: detach from the old head, store the new value, then register with the
		// new head. This keeps both sides of the link in step.
		if (this.headEntry != null) {
			this.headEntry.internalRemoveFromGoodsReceiptReportRequests(this);
		}
		// set the owner to the other side but don't care if it is a list or
		// single valued
		internalSetHeadEntry(headEntry);
		if (this.headEntry != null) {
			this.headEntry.internalAddToGoodsReceiptReportRequests(this);
		}

	}

	/**
	 * Method for internal use only: Sets the value of the headEntry
	 * {@link #headEntry} and notifies all binding listeners. For internal use
	 * only: normal applications should use setHeadEntry().
	 * 
	 * @param headEntry
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if (log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners",
					this.hashCode(), this.headEntry, headEntry,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto osInterchangeHeadDto = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", osInterchangeHeadDto, headEntry);
		// Marks the reference as resolved even for null, so a later getHeadEntry never overwrites
		// an explicitly set value with a lazily loaded one.
		$$headEntryResolved = true;
	}

	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}

	/**
	 * Getter for the list of contained entities. This is an opposite
	 * containment.
	 * 
	 * @see org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList
	 * @return List<net.pelnono.app.bdi.ex.model.dtos.
	 *         BID_GoodsReceiptReportRequestItemDto> - An unmodifiable List
	 */
	public java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestItemDto> getRequestItems() {
		// Returns a read-only view. Changes must go through addToRequestItems and
		// removeFromRequestItems.
		checkDisposed();
		return java.util.Collections
				.unmodifiableList(this.internalGetRequestItems());
	}

	public java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestItemDto> internalGetRequestItems() {
		if (this.requestItems == null) {
			this.requestItems = new java.util.ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestItemDto>();
		}
		return this.requestItems;
	}

	/**
	 * Add to the list of contained entities. This is an opposite containment:
	 * the item gets this DTO set as its request.
	 * 
	 * @param bID_GoodsReceiptReportRequestItemDto
	 */
	public void addToRequestItems(
			net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestItemDto bID_GoodsReceiptReportRequestItemDto) {
		checkDisposed();
		// Membership is driven from the item side by setting the item's request. A null argument
		// fails on this call.
		bID_GoodsReceiptReportRequestItemDto.setRequest(this);
	}

	/**
	 * Remove from the list of contained entities. This is an opposite
	 * containment: the request of the item is cleared.
	 * 
	 * @param bID_GoodsReceiptReportRequestItemDto
	 */
	public void removeFromRequestItems(
			net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestItemDto bID_GoodsReceiptReportRequestItemDto) {
		checkDisposed();
		// Clears the item's request rather than editing this list directly.
		bID_GoodsReceiptReportRequestItemDto.setRequest(null);
	}

	/**
	 * Method for internal use only: Add the entry to this container. For
	 * internal use only: normal applications should use addToRequestItems().
	 * 
	 * @param bID_GoodsReceiptReportRequestItemDto
	 */
	public void internalAddToRequestItems(
			net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestItemDto bID_GoodsReceiptReportRequestItemDto) {
		// In mapping mode an add is ignored entirely, with no list change and no event. A remove
		// in mapping mode is applied silently instead.
		if (MappingContext.isMappingMode()) {
			return;
		}
		long startTime = System.currentTimeMillis();
		List<BID_GoodsReceiptReportRequestItemDto> oldList = null;
		List<BID_GoodsReceiptReportRequestItemDto> currentList = this
				.internalGetRequestItems();
		// Takes a snapshot before the change so listeners get a distinct old value. The new value
		// is the live list itself, not a copy.
		if (currentList instanceof AbstractOppositeDtoList) {
			oldList = (List<BID_GoodsReceiptReportRequestItemDto>) ((AbstractOppositeDtoList<?>) currentList)
					.copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) requestItems time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
		} else {
			oldList =  new ArrayList(currentList);

		}
		currentList.add(bID_GoodsReceiptReportRequestItemDto);
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms",
					(endTime - startTime));
			startTime = endTime;
		}
		if (log.isTraceEnabled()) {
			log.trace(
					"firePropertyChange(\"requestItems\", {}, {}, {} ) to {} listeners",
					this.hashCode(),
					oldList,
					currentList,
					this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		IDTOService bID_GoodsReceiptReportRequestItemDtoService = DtoServiceAccess
				.getService(bID_GoodsReceiptReportRequestItemDto.getClass());
		// The change event is fired only if no DTO service is registered for the item's class, or
		// if that service has event notifications turned on.
		if (bID_GoodsReceiptReportRequestItemDtoService == null
				|| bID_GoodsReceiptReportRequestItemDtoService
						.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace(
						"firePropertyChange(\"requestItems\", {}, {}, {} ) to {} listeners",
						this.hashCode(),
						oldList,
						this.internalGetRequestItems(),
						this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("requestItems", oldList, currentList);
		}
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) requestItems time {}ms",
					(endTime - startTime));
		}
	}

	/**
	 * Method for internal use only: Remove the entry from this container. For
	 * internal use only: normal applications should use
	 * removeFromRequestItems().
	 * 
	 * @param bID_GoodsReceiptReportRequestItemDto
	 */
	public void internalRemoveFromRequestItems(
			net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestItemDto bID_GoodsReceiptReportRequestItemDto) {
		if (MappingContext.isMappingMode()) {
			internalGetRequestItems().remove(
					bID_GoodsReceiptReportRequestItemDto);
			return;
		}
		long startTime = System.currentTimeMillis();
		List<BID_GoodsReceiptReportRequestItemDto> oldList =  null;
        if (this.internalGetRequestItems() instanceof AbstractOppositeDtoList) {
			oldList = (List<BID_GoodsReceiptReportRequestItemDto>) ((AbstractOppositeDtoList<?>) this
					.internalGetRequestItems()).copy();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug(
						"internalRemove (start -> after copy) products time {}ms",
						(endTime - startTime));
				startTime = endTime;
			}
		} else {
			oldList = new ArrayList(this.internalGetRequestItems());

		}
		this.internalGetRequestItems().remove(
				bID_GoodsReceiptReportRequestItemDto);
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove (after copy -> after remove) products time {}ms",
					(endTime - startTime));
			startTime = endTime;
		}
		IDTOService bID_GoodsReceiptReportRequestItemDtoService = DtoServiceAccess
				.getService(bID_GoodsReceiptReportRequestItemDto.getClass());
		if (bID_GoodsReceiptReportRequestItemDtoService == null
				|| bID_GoodsReceiptReportRequestItemDtoService
						.isSendEventNotificationsSet()) {
			if (log.isTraceEnabled()) {
				log.trace(
						"firePropertyChange(\"requestItems\", {}, {}, {} ) to {} listeners",
						this.hashCode(),
						oldList,
						this.internalGetRequestItems(),
						this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("requestItems", oldList,
					this.internalGetRequestItems());
		}
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("internalRemove requestItems (after remove) -> end) time {}ms",
					(endTime - startTime));
		}
	}

	/**
	 * Sets the value of the requestItems ({@link #requestItems}.
	 * 
	 * @param List
	 *            <BID_GoodsReceiptReportRequestItemDto> requestItems
	 */
	public void setRequestItems(
			List<BID_GoodsReceiptReportRequestItemDto> requestItems) {
		checkDisposed();
		// Copies to an array first, so the loop is unaffected if a removal changes the underlying
		// list. Passing null only clears the items.
		for (BID_GoodsReceiptReportRequestItemDto dto : this.internalGetRequestItems()
				.toArray(
						new BID_GoodsReceiptReportRequestItemDto[this.requestItems
								.size()])) {
			removeFromRequestItems(dto);
		}
		if (requestItems == null) {
			return;
		}
		for (BID_GoodsReceiptReportRequestItemDto dto : requestItems) {
			addToRequestItems(dto);
		}

	}

	/**
	 * Only the id is compared, with no version field involved. Two instances that both have a null
	 * id count as equal.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_GoodsReceiptReportRequestDto other = (BID_GoodsReceiptReportRequestDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
	}
}
