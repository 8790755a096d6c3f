/*
 * DTO for a product flag record with plain interchange fields and two links. One is a many-to-one
 * link to an OSInterchangeHeadDto, resolved lazily from the attached entity. The other is a
 * one-to-many list of BID_ProductFlagProductDto items, held in an opposite containment list
 * matched on "productFlag.id". When the head changes, the flag leaves the old head's productflags
 * and joins the new one's. Items enter or leave the list only through their own productFlag. Plain
 * setters check disposal, store the value and fire an event; getters only log when disposed.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag;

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
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_ProductFlagDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * One static logger serves all instances. The trace and debug lines below are written only
	 * when those levels are on.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_ProductFlagDto.class);
	
	/**
	 * Built with this DTO as the event source, so listeners see it as the sender of every change.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Set once by dispose and never cleared. From then on the setters, getHeadEntry and
	 * getProductFlagProducts throw.
	 */
	@Dispose
	private boolean disposed;
	
	/**
	 * Transient, so a deserialized copy starts as not dirty.
	 */
	@Dirty
	private transient boolean dirty;
	
	/** mapping context of this dto */
	@Hidden
	protected MappingContext $$mappingContext;
		
	/**
	 * The attached entity. getHeadEntry resolves the head from it, and its presence decides
	 * isPersisted.
	 */
	@Hidden
	protected Object entityDetached;
	/**
	 * True only after initialize has been given a non-null entity.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}
	/**
	 * Returns a new list holding only this class's name on every call.
	 */
	public ArrayList<String> getSubtypes(){
		// A fresh list is built on each call, so changing it has no effect on this DTO.
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagDto");
		return result;
	}
	
	/**
	 * Every new instance gets a random UUID. Mapping from an existing entity overwrites it through
	 * setId.
	 */
	@Id
	private String 	id = UUID.randomUUID().toString();
	
	/**
	 * Starts at 0. setVersion is the only plain setter here that returns early on an unchanged
	 * value.
	 */
	@Version
	private int 	version;
	
	/**
	 * The javax.validation Valid annotation asks for cascaded validation of this value.
	 */
	@Valid
	private java.util.Date 	creationDate;
	
	private int 	creationTime;
	
	@Hidden
	private int 	seq;
	
	private long 	ccid;
	
	private boolean 	processed;
	
	/**
	 * Despite the read-only mark, setChangeType below still assigns the field and fires an event.
	 */
	@ReadOnly
	private EChangeType 	changeType;
	
	
	/**
	 * A null value can mean not loaded yet or truly no head; $$headEntryResolved tells the two
	 * apart.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private OSInterchangeHeadDto 	headEntry;
	/**
	 * Turns true after a successful lazy load or any internalSetHeadEntry call, and nothing here
	 * sets it back to false.
	 */
	@Hidden
	private boolean $$headEntryResolved;
	
	
	
	/**
	 * A String kept apart from creationDate; the two are set independently and nothing here
	 * derives one from the other.
	 */
	private String 	creationDate_field;
	
	private long 	customerId;
	
	private String 	customerGLN;
	
	/**
	 * The constructor replaces this with an opposite containment list.
	 * internalGetProductFlagProducts falls back to an empty ArrayList only when it is null.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private List<BID_ProductFlagProductDto> 	productFlagProducts;
	
	
	
	/**
	 * Construction checks the thread's current mapping context, so a DTO created during
	 * DTO-to-entity mapping gets a fresh context instead.
	 */
	public BID_ProductFlagDto() {
		// installLazyCollections also creates the products list, so the list exists from
		// construction on.
		installLazyCollections();

	}

	/**
	 * Stores the thread's current MappingContext, which may be null. If that context maps toward
	 * entities, it is unmade and a new one is made current for the rest of the thread, with a
	 * warning logged.
	 */
	protected void installLazyCollections() {
			$$mappingContext = MappingContext.getCurrent();
			if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
				MappingContext.getCurrent().unmakeCurrent();
				$$mappingContext = new MappingContext();
				$$mappingContext.makeCurrent();
				log.warn("recreated invalid context");
			}
			// The products are found by their "productFlag.id", read through a serializable supplier at
			// use time, so a later setId is seen.
			productFlagProducts = new OppositeContainmentDtoList<BID_ProductFlagProductDto>(getMappingContext(), BID_ProductFlagProductDto.class, this, "productFlag.id", (Supplier<Object> & Serializable) () -> getId(), this);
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
	 * PropertyChangeSupport sends no event when old and new values are equal and non-null. Setters
	 * that box unchanged primitives therefore notify no one.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if(propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * An unchanged value returns early, so no event is sent and the disposed check still runs
	 * first.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if(this.dirty == dirty) {
			return;
		}
		if(log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean b = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", b, dirty);
	}

	public void initialize(Object entity) {
		// No disposed check and no event. Attaching an entity after the head was resolved does not
		// resolve it again.
		this.entityDetached = entity;
	}

	/**
	 * returns the current mapping context - if not already set the new one will
	 * be returned.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if (this.$$mappingContext != null) {
			temp = this.$$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			// The thread's context is returned without being kept in this DTO.
			temp = MappingContext.getCurrent();
		} else {
			// A new context is created and kept only when neither exists, so later calls return
			// that same one.
			this.$$mappingContext = new MappingContext();
			temp = this.$$mappingContext;
		}
		return temp;
	}

	private void checkDisposed() {
		if(isDisposed()){
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}
	
	/**
	 * Idempotent, so the "disposed" event fires only once. Afterwards setters throw, while most
	 * getters only log at debug level and still return the value.
	 */
	@Dispose
	public void dispose() {
		if(isDisposed()){
			return;
		}
		Boolean b = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", b, true);
	}				
		public Class<?> getEntityClass() {
			return BID_ProductFlag.class;
		}
		/**
		 * Reading after dispose is allowed; it is only logged.
		 */
		public String getId() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.id;
		}
		
		public void setId(String id) {
			checkDisposed();
			// The trace guard compares references, but the event itself is still filtered by
			// equals inside PropertyChangeSupport.
			if(log.isTraceEnabled() && this.id != id) {
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			String id1 = this.id;
			this.id = id;
			firePropertyChange("id", id1, id);
		}
		public int getVersion() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.version;
		}
		
		public void setVersion(int version) {
			checkDisposed();
			// An unchanged version returns before logging or firing, while the other primitive
			// setters always reach firePropertyChange.
			if(this.version == version) {
				return;
			}
			if(log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			Integer i = this.version;
			this.version = version;
			firePropertyChange("version", i, version);
		}
		public java.util.Date getCreationDate() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.creationDate;
		}
		
		public void setCreationDate(java.util.Date creationDate) {
			checkDisposed();
			// Date is compared by reference for the trace log only. The Date is stored as given,
			// without a copy, so later changes to it by the caller show through here.
			if(log.isTraceEnabled() && this.creationDate != creationDate) {
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			java.util.Date creationDate1 = this.creationDate;
			this.creationDate = creationDate;
			firePropertyChange("creationDate", creationDate1, creationDate);
		}
		public int getCreationTime() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.creationTime;
		}
		
		public void setCreationTime(int creationTime) {
			checkDisposed();
			if(log.isTraceEnabled() && this.creationTime != creationTime) {
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The old value is boxed to Integer for the event; equal numbers produce no event
			// inside PropertyChangeSupport.
			Integer i = this.creationTime;
			this.creationTime = creationTime;
			firePropertyChange("creationTime", i, creationTime);
		}
		public int getSeq() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.seq;
		}
		
		public void setSeq(int seq) {
			checkDisposed();
			if(log.isTraceEnabled() && this.seq != seq) {
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// Same pattern as the other int setters, with no early return.
			Integer i = this.seq;
			this.seq = seq;
			firePropertyChange("seq", i, seq);
		}
		public long getCcid() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.ccid;
		}
		
		public void setCcid(long ccid) {
			checkDisposed();
			if(log.isTraceEnabled() && this.ccid != ccid) {
				log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// Boxed to Long for the event. For example, setting 8 over 7 sends an event with 7 and
			// 8, while 7 over 7 sends nothing.
			Long l = this.ccid;
			this.ccid = ccid;
			firePropertyChange("ccid", l, ccid);
		}
		public boolean getProcessed() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.processed;
		}
		
		public void setProcessed(boolean processed) {
			checkDisposed();
			if(log.isTraceEnabled() && this.processed != processed) {
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// Boxed to Boolean; setting the current value again sends no event.
			Boolean b = this.processed;
			this.processed = processed;
			firePropertyChange("processed", b, processed);
		}
		public EChangeType getChangeType() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.changeType;
		}
		
		public void setChangeType(EChangeType changeType) {
			checkDisposed();
			// Enum constants are single instances, so the reference compare in the trace guard
			// matches equality here.
			if(log.isTraceEnabled() && this.changeType != changeType) {
				log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", hashCode(), this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			EChangeType changeType1 = this.changeType;
			this.changeType = changeType;
			firePropertyChange("changeType", changeType1, changeType);
		}
	/**
	 * Resolves the head entry lazily at most once, and only when an entity is attached and the
	 * context is not mapping to entities. If those conditions fail, the flag stays false, so a
	 * later call tries again. Unlike the plain getters, this one throws once disposed.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
	// A lazy load is tried only while the flag is false and the field is null, so a head assigned
	// earlier is returned as it is.
	if(!this.$$headEntryResolved && this.headEntry == null) {
		// The resolver needs an attached entity and must not run while the context maps toward
		// entities.
		if(!this.$$headEntryResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
			// Loads the "headEntry" association of the attached entity as an OSInterchangeHeadDto
			// within this DTO's mapping context.
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto.class, "headEntry");
			this.headEntry = (OSInterchangeHeadDto)resolver.resolve();
			this.$$headEntryResolved = true;
		}
		
		// Without an entity, or while mapping toward entities, null is returned and the flag stays
		// false.
		return this.headEntry;
	} else { 
		return this.headEntry;
	}
	}
	
	/**
	 * When clearing an unresolved head, it is loaded first so the old head can still be unlinked.
	 * Order matters: remove from the old head's productflags, assign, then add to the new head's
	 * productflags.
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
			if(headEntry == null && !this.$$headEntryResolved) {
				// Loading the head first lets the old head drop this flag even if the head was
				// never read before.
				getHeadEntry();
			}
			if(this.headEntry != null) {
				// The old head's list loses this flag before the field changes.
				this.headEntry.internalRemoveFromProductflags(this);
		}
		internalSetHeadEntry(headEntry);
			if(this.headEntry != null) {
				// Only a non-null new head gets this flag added, so clearing leaves the flag in no
				// head's list.
				this.headEntry.internalAddToProductflags(this);
		}
	}
	
	/**
	 * Assigns without the disposed check and without touching the head's productflags list. It marks
	 * the link resolved, so a later getHeadEntry never replaces this value with a lazily loaded
	 * one.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if(log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", hashCode(), this.headEntry,  headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto headEntry1 = this.headEntry;
		this.headEntry = headEntry;
		 	firePropertyChange("headEntry", headEntry1, headEntry);
				// The flag is set even for a null head, so a cleared head is not loaded again
				// lazily afterwards.
				$$headEntryResolved = true;
	}
	/**
	 * Tells an unloaded head from a missing one without triggering a load.
	 */
	public boolean is$$headEntryResolved() {
		return this.$$headEntryResolved;
	} 
		public String getCreationDate_field() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.creationDate_field;
		}
		
		public void setCreationDate_field(String creationDate_field) {
			checkDisposed();
			// Strings are compared by reference in the trace guard only; the event still goes
			// through equality filtering.
			if(log.isTraceEnabled() && this.creationDate_field != creationDate_field) {
				log.trace("firePropertyChange(\"creationDate_field\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate_field, creationDate_field, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			String creationDate_field1 = this.creationDate_field;
			this.creationDate_field = creationDate_field;
			firePropertyChange("creationDate_field", creationDate_field1, creationDate_field);
		}
		public long getCustomerId() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.customerId;
		}
		
		public void setCustomerId(long customerId) {
			checkDisposed();
			// Boxed to Long for the event, like ccid.
			if(log.isTraceEnabled() && this.customerId != customerId) {
				log.trace("firePropertyChange(\"customerId\", {}, {}, {} ) to {} listeners", hashCode(), this.customerId, customerId, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			Long customerId1 = this.customerId;
			this.customerId = customerId;
			firePropertyChange("customerId", customerId1, customerId);
		}
		public String getCustomerGLN() {
			if(isDisposed()){
				log.debug("!!!!{} isDisposed!!!", this);
			}
			return this.customerGLN;
		}
		
		public void setCustomerGLN(String customerGLN) {
			checkDisposed();
			if(log.isTraceEnabled() && this.customerGLN != customerGLN) {
				log.trace("firePropertyChange(\"customerGLN\", {}, {}, {} ) to {} listeners", hashCode(), this.customerGLN, customerGLN, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			String customerGLN1 = this.customerGLN;
			this.customerGLN = customerGLN;
			firePropertyChange("customerGLN", customerGLN1, customerGLN);
		}
	/**
	 * Read-only view; changing it throws, so callers must use addToProductFlagProducts and
	 * removeFromProductFlagProducts.
	 */
	public List<BID_ProductFlagProductDto> getProductFlagProducts() {
		checkDisposed();
		// The view wraps the live list on each call, so it shows later additions and removals.
		return Collections.unmodifiableList(internalGetProductFlagProducts());
	}	

	public List<BID_ProductFlagProductDto> internalGetProductFlagProducts() {
		// The constructor normally has made this an opposite containment list already.
		if(productFlagProducts == null) {
			productFlagProducts = new ArrayList<>();	
		}
		return this.productFlagProducts;
	}
	/**
	 * Membership is changed only through the item's own productFlag reference, never by editing the
	 * list here.
	 */
	public void addToProductFlagProducts(BID_ProductFlagProductDto bID_ProductFlagProductDto) {
		checkDisposed();
			// The item must not be null. The list itself is left to change through the item's
			// setProductFlag.
			bID_ProductFlagProductDto.setProductFlag(this);
	}
	public void removeFromProductFlagProducts(BID_ProductFlagProductDto bID_ProductFlagProductDto) {
		checkDisposed();
			// null is passed even if the item currently belongs to another flag.
			bID_ProductFlagProductDto.setProductFlag(null);
	}
	
	/**
	 * In mapping mode nothing is added and no event fires, unlike removal, which still removes
	 * silently.
	 */
	public void internalAddToProductFlagProducts(BID_ProductFlagProductDto bID_ProductFlagProductDto) {
		// A static check on MappingContext, independent of this DTO's own stored context.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_ProductFlagProductDto> oldList = null;
			final List<BID_ProductFlagProductDto> currentList = internalGetProductFlagProducts();
			// An opposite list supplies its own copy; any other list is copied into a new
			// ArrayList.
			if (currentList instanceof AbstractOppositeDtoList) {		
				// The old list is a copy, so listeners receive distinct old and new values even
				// though the live list is then changed in place.
				oldList = (List<BID_ProductFlagProductDto>) ((AbstractOppositeDtoList<?>)currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) productFlagProducts time {}ms", (endTime-startTime));
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_ProductFlagProductDto>(currentList);
			}
			
			// The live list is changed in place, so the event's new value is the very list this
			// DTO holds.
			currentList.add(bID_ProductFlagProductDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) productFlagProducts time {}ms", (endTime-startTime));
				startTime = endTime;
			}
			if(log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"productFlagProducts\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			
			// The item's runtime class chooses which DTO service is asked about notifications.
			final IDTOService dtoService = DtoServiceAccess.getService(bID_ProductFlagProductDto.getClass());
			// The event fires when no service is registered for the item class, or when the
			// service has event notifications switched on.
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productFlagProducts\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetProductFlagProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("productFlagProducts", oldList, currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) productFlagProducts time {}ms", (endTime-startTime));
			}
		}
	}
	
	public void internalRemoveFromProductFlagProducts(BID_ProductFlagProductDto bID_ProductFlagProductDto) {
		// Outside mapping mode the old list is copied, the item removed and an event may fire,
		// just as for adding.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_ProductFlagProductDto> oldList = null;
			if (internalGetProductFlagProducts() instanceof AbstractOppositeDtoList) {	
				oldList = (List<BID_ProductFlagProductDto>) ((AbstractOppositeDtoList<?>)internalGetProductFlagProducts()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) productFlagProducts time {}ms", (endTime-startTime));
					startTime = endTime;
				}
			} else {
				oldList = new ArrayList<BID_ProductFlagProductDto>(internalGetProductFlagProducts());
			}
			
			// List.remove drops the first element equal to the item; an absent item leaves the
			// list as it was.
			internalGetProductFlagProducts().remove(bID_ProductFlagProductDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) productFlagProducts time {}ms", (endTime-startTime));
				startTime = endTime;
			}
				
			
			final IDTOService dtoService = DtoServiceAccess.getService(bID_ProductFlagProductDto.getClass());
			// The same service rule as for adding decides whether the event fires.
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"productFlagProducts\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetProductFlagProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				// The live list is passed as the new value, next to the copy taken before removal.
				firePropertyChange("productFlagProducts", oldList, internalGetProductFlagProducts());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove productFlagProducts (after remove) -> end) time {}ms", (endTime-startTime));
			}
		} else {
			// In mapping mode the item is removed without timing, logging or event.
			internalGetProductFlagProducts().remove(bID_ProductFlagProductDto);
		}
	}
	public void setProductFlagProducts(List<BID_ProductFlagProductDto> productFlagProducts) {
		checkDisposed();
		// This.productFlagProducts is read after internalGetProductFlagProducts has made it non-null. The loop
		// walks an array snapshot, so detaching items cannot disturb the iteration. A null
		// argument only clears the list.
		for(BID_ProductFlagProductDto dto:this.internalGetProductFlagProducts().toArray(new BID_ProductFlagProductDto[this.productFlagProducts.size()])) {
			// Every current item goes to removeFromProductFlagProducts, which sets its productFlag
			// to null.
			removeFromProductFlagProducts(dto);
		}
		if(productFlagProducts == null) {
			return;
		}
		// The given items are attached one by one through their own setter, and the argument list
		// itself is not kept.
		for(BID_ProductFlagProductDto dto:productFlagProducts) {
			addToProductFlagProducts(dto);		
		}
	}
	
	
	/**
	 * Equal means the same concrete class, the same id (two null ids match) and the same version
	 * number. Other fields are ignored.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_ProductFlagDto other = (BID_ProductFlagDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		// With equal ids, versions 1 and 2 give false.
		if (other.version != version)
			return false;
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
	
	}
}
