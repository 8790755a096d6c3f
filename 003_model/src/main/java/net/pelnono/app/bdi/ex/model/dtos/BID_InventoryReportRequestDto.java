/*
 * Data transfer object for an inventory report request. It holds scalar fields (id, ccid,
 * processed flag, three ILN numbers and a reference date), a lazily resolved many-to-one link to
 * an OSInterchangeHeadDto, and a containment list of request items. Each scalar setter publishes a
 * change event through one shared PropertyChangeSupport, and most mutators throw once dispose has
 * marked the object disposed. addToRequestItems and removeFromRequestItems only call the item's
 * setRequest, while the list itself is changed by internalAddToRequestItems and
 * internalRemoveFromRequestItems. isPersisted and lazy head-entry resolution both depend on
 * initialize having received the detached entity.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Identity is a random UUID string assigned at construction, and equalVersions compares only that
 * id and the exact runtime class.
 */
@IsDto
public class BID_InventoryReportRequestDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Shared by all instances; the trace calls in the setters are wrapped in isTraceEnabled so the
	 * listener array is only fetched for counting when tracing is on.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_InventoryReportRequestDto.class);

	/**
	 * Helper constant for property listeners
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	/**
	 * Set once by dispose and never cleared here; after that, checkDisposed makes every setter,
	 * getHeadEntry and getRequestItems throw a RuntimeException.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so it is not serialized and comes back false after deserialization; only setDirty
	 * changes it.
	 */
	@Dirty
	private transient boolean dirty;
	
	/**
	 * Captured from the thread's current MappingContext at construction; getMappingContext prefers
	 * it over the thread's current context.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Set only by initialize; a non-null value makes isPersisted true and is the source that
	 * getHeadEntry resolves the head entry from.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * A newly constructed DTO returns false until initialize is called with a non-null entity.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Builds a new one-element list on each call holding this class's fully qualified name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_InventoryReportRequestDto");
		return result;
	}
	
	/**
	 * Defaults to a random UUID; setId can replace it with any value, including null.
	 */
	@Id	
	private String id;
	

	private long ccid;
	

	private boolean processed;
	

	private long senderILN;
	

	private long receiverILN;
	

	private long customerILN;
	
	/**
	 * The setter stores the caller's Date reference and the getter returns it as is, so mutating
	 * that Date changes this DTO without firing an event.
	 */
	@Valid
	private Date referenceDate;
	
		
	/**
	 * Filled either lazily by getHeadEntry from the detached entity or directly through
	 * setHeadEntry or internalSetHeadEntry.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;
	
	/**
	 * Becomes true after one resolve attempt or any internalSetHeadEntry call, so a resolve that
	 * yields null is not repeated on later getHeadEntry calls.
	 */
	@Hidden
	private boolean $$headEntryResolved;
	
	
		
	/**
	 * Normally the OppositeContainmentDtoList built in installLazyCollections;
	 * internalGetRequestItems falls back to a plain ArrayList only if it is null.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<BID_InventoryReportRequestItemDto> requestItems;
	
	

	
	/**
	 * The item list receives a serializable lambda that reads getId on each call, so a later setId
	 * is seen by the list instead of the UUID fixed here.
	 */
	public BID_InventoryReportRequestDto() {
		// initialize the id 
		id = UUID.randomUUID().toString();
		// create the lazy collections
		installLazyCollections();
	}
	
	protected void installLazyCollections() {
		// A context that is currently mapping toward an entity is not reused: it is made
		// non-current and a fresh context is made current on this thread, which changes the
		// thread's current context as a side effect.
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
			
		// Built with the mapping context, the item type, this owner, the "request.id" property
		// path and the id supplier, so the list is tied to this DTO's identity.
		requestItems = new OppositeContainmentDtoList<BID_InventoryReportRequestItemDto>(
			getMappingContext(),
			BID_InventoryReportRequestItemDto.class,
			this,
			"request.id",
			(Supplier<Object> & Serializable) () -> getId(),
			this);
	}
	
	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * PropertyChangeSupport sends nothing when old and new values are equal and non-null; for
	 * example, setCcid(5) while ccid is already 5 boxes both values to Long 5, so no event is
	 * sent.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Unlike the other setters, this returns before firing when the value is unchanged, and it
	 * still throws on a disposed object.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}
		if(log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Only stores the reference; it does not copy any field values from the entity into this DTO.
	 */
	public void initialize(Object entity) {
		entityDetached = entity;
	}

	/**
	 * Resolution order is this DTO's own context, then the thread's current context (returned but
	 * not stored), then a new context that is stored for later calls.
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

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Idempotent: the first call fires "disposed" from false to true, and later calls return at
	 * once. Listeners and field values are left in place.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		
		Boolean oldDisposed = disposed;
		disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}
	

	public Class<?> getEntityClass() {
		return BID_InventoryReportRequest.class;
	}
	

	/**
	 * Scalar getters only log at debug level when disposed and still return the value, unlike
	 * getHeadEntry and getRequestItems, which throw.
	 */
	public String getId() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this );
		return this.id;
	}
	public void setId(String id) {
		checkDisposed();
		if(log.isTraceEnabled() && this.id != id) {	
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String oldId = this.id;
		this.id = id;
		
		firePropertyChange("id", oldId, id);
	}

	public long getCcid() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this );
		return this.ccid;
	}
	public void setCcid(long ccid) {
		checkDisposed();
		if(log.isTraceEnabled() && this.ccid != ccid) {	
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		// The old value is boxed so listeners receive Long objects, which also lets
		// PropertyChangeSupport skip equal values.
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this );
		return this.processed;
	}
	public void setProcessed(boolean processed) {
		checkDisposed();
		if(log.isTraceEnabled() && this.processed != processed) {	
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		
		firePropertyChange("processed", oldProcessed, processed);
	}

	public long getSenderILN() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this );
		return this.senderILN;
	}
	public void setSenderILN(long senderILN) {
		checkDisposed();
		if(log.isTraceEnabled() && this.senderILN != senderILN) {	
			log.trace("firePropertyChange(\"senderILN\", {}, {}, {} ) to {} listeners", this.hashCode(), this.senderILN, senderILN, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Long oldSenderILN = this.senderILN;
		this.senderILN = senderILN;
		
		firePropertyChange("senderILN", oldSenderILN, senderILN);
	}

	public long getReceiverILN() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this );
		return this.receiverILN;
	}
	public void setReceiverILN(long receiverILN) {
		checkDisposed();
		if(log.isTraceEnabled() && this.receiverILN != receiverILN) {	
			log.trace("firePropertyChange(\"receiverILN\", {}, {}, {} ) to {} listeners", this.hashCode(), this.receiverILN, receiverILN, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Long oldReceiverILN = this.receiverILN;
		this.receiverILN = receiverILN;
		
		firePropertyChange("receiverILN", oldReceiverILN, receiverILN);
	}

	public long getCustomerILN() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this );
		return this.customerILN;
	}
	public void setCustomerILN(long customerILN) {
		checkDisposed();
		if(log.isTraceEnabled() && this.customerILN != customerILN) {	
			log.trace("firePropertyChange(\"customerILN\", {}, {}, {} ) to {} listeners", this.hashCode(), this.customerILN, customerILN, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Long oldCustomerILN = this.customerILN;
		this.customerILN = customerILN;
		
		firePropertyChange("customerILN", oldCustomerILN, customerILN);
	}

	public Date getReferenceDate() {
		if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this );
		return this.referenceDate;
	}
	public void setReferenceDate(Date referenceDate) {
		checkDisposed();
		if(log.isTraceEnabled() && this.referenceDate != referenceDate) {	
			log.trace("firePropertyChange(\"referenceDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.referenceDate, referenceDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Date oldReferenceDate = this.referenceDate;
		this.referenceDate = referenceDate;
		
		firePropertyChange("referenceDate", oldReferenceDate, referenceDate);
	}
	
	
	/**
	 * Resolution runs only when nothing is set yet, an entity is attached and the context is not
	 * mapping toward an entity. In that mapping case the flag stays false, so a later call can
	 * still resolve.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		if(!$$headEntryResolved && this.headEntry == null) {
			
			if(!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
					getMappingContext(),
					entityDetached,
					this.getClass(),
					OSInterchangeHeadDto.class,
					"headEntry");
				headEntry = (OSInterchangeHeadDto)resolver.resolve();
				$$headEntryResolved = true;
			}
		}
		return this.headEntry;
	}
	/**
	 * When clearing to null before any resolution, the current head is loaded first so the old
	 * head still gets internalRemoveFromInventoryReportRequests. Moving from head A to head B
	 * calls A.internalRemove(this), sets B, then calls B.internalAdd(this).
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		if(headEntry == null && !$$headEntryResolved) {
			getHeadEntry(); 
		}
		if(this.headEntry != null) {
		       this.headEntry.internalRemoveFromInventoryReportRequests(this);
		}
		internalSetHeadEntry(headEntry);
		if(this.headEntry != null) {
		       this.headEntry.internalAddToInventoryReportRequests(this);
		}
	}
	
	/**
	 * Sets the field without a disposed check or any back-reference update, and marks the link
	 * resolved so a later getHeadEntry does not overwrite it with a lazily loaded value.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if(log.isTraceEnabled() && this.headEntry != headEntry) {	
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", this.hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		$$headEntryResolved = true;
	}
	
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}	
	
	
	
	/**
	 * Returns a read-only view that still reflects later changes to the backing list, and throws
	 * when disposed.
	 */
	public List<BID_InventoryReportRequestItemDto> getRequestItems() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetRequestItems());
	}	

	public List<BID_InventoryReportRequestItemDto> internalGetRequestItems() {
		if(requestItems == null) {
			requestItems = new ArrayList<>();	
		}
		return this.requestItems;
	}
	/**
	 * The list is not changed here; membership follows from the item's setRequest. A null item
	 * throws NullPointerException.
	 */
	public void addToRequestItems(BID_InventoryReportRequestItemDto bID_InventoryReportRequestItemDto) {
		checkDisposed();
			bID_InventoryReportRequestItemDto.setRequest(this);
	}
	public void removeFromRequestItems(BID_InventoryReportRequestItemDto bID_InventoryReportRequestItemDto) {
		checkDisposed();
			bID_InventoryReportRequestItemDto.setRequest(null);
	}
	
	/**
	 * In mapping mode this does nothing at all, whereas internalRemoveFromRequestItems still
	 * removes. The old list is snapshotted before the add so the event's old and new values
	 * differ.
	 */
	public void internalAddToRequestItems(BID_InventoryReportRequestItemDto bID_InventoryReportRequestItemDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_InventoryReportRequestItemDto> oldList = null;
			final List<BID_InventoryReportRequestItemDto> currentList = internalGetRequestItems();
			if (currentList instanceof AbstractOppositeDtoList) {		
				oldList = (List<BID_InventoryReportRequestItemDto>) ((AbstractOppositeDtoList<?>)currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) requestItems time {}ms", (endTime-startTime));
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_InventoryReportRequestItemDto>(currentList);
			}
			
			currentList.add(bID_InventoryReportRequestItemDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (endTime-startTime));
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"requestItems\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			
			// The event is fired when no DTO service is registered for the item class or when that
			// service has event notifications enabled; otherwise the list changes silently.
			final IDTOService dtoService = DtoServiceAccess.getService(bID_InventoryReportRequestItemDto.getClass());
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"requestItems\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetRequestItems(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("requestItems", oldList, currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) requestItems time {}ms", (endTime-startTime));
			}
		}
	}
	
	/**
	 * In mapping mode the item is removed without timing, logging or an event; otherwise a
	 * snapshot is taken first so listeners receive both the old and the new contents.
	 */
	public void internalRemoveFromRequestItems(BID_InventoryReportRequestItemDto bID_InventoryReportRequestItemDto) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_InventoryReportRequestItemDto> oldList = null;
			if (internalGetRequestItems() instanceof AbstractOppositeDtoList) {	
				oldList = (List<BID_InventoryReportRequestItemDto>) ((AbstractOppositeDtoList<?>)internalGetRequestItems()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", (endTime-startTime));
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_InventoryReportRequestItemDto>(internalGetRequestItems());
			}
			
			internalGetRequestItems().remove(bID_InventoryReportRequestItemDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime-startTime));
				startTime = endTime;
			}
				
			
			final IDTOService dtoService = DtoServiceAccess.getService(bID_InventoryReportRequestItemDto.getClass());
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"requestItems\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetRequestItems(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("requestItems", oldList, internalGetRequestItems());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove requestItems (after remove) -> end) time {}ms", (endTime-startTime));
			}
		} else {
			internalGetRequestItems().remove(bID_InventoryReportRequestItemDto);
		}
	}
	/**
	 * Detaches the current items by iterating over an array copy, so the list can change while
	 * each item is detached. A null argument therefore just clears the list, and each new item is
	 * attached through addToRequestItems.
	 */
	public void setRequestItems(List<BID_InventoryReportRequestItemDto> requestItems) {
		checkDisposed();
		for(BID_InventoryReportRequestItemDto dto:this.internalGetRequestItems().toArray(new BID_InventoryReportRequestItemDto[this.requestItems.size()])) {
			removeFromRequestItems(dto);
		}
		if(requestItems == null) {
			return;
		}
		for(BID_InventoryReportRequestItemDto dto:requestItems) {
			addToRequestItems(dto);		
		}
	}
	
	/**
	 * Equal when both are the same class and their ids match, including the case where both ids
	 * are null; no other field is compared.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_InventoryReportRequestDto other = (BID_InventoryReportRequestDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		final Object source = event.getSource();
	}

}
