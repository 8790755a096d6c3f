/*
 * Holds a despatch-advice message as a bean that can be serialized and tells listeners when it
 * changes, for use next to a BID_DESADVMessage entity. Scalar setters and the setters for the five
 * embedded party beans check for disposal, store the value and fire a PropertyChangeEvent through
 * one shared PropertyChangeSupport; changes inside the embedded beans are fired again under a
 * prefixed name. The head entry is a many-to-one link that is resolved lazily from the entity
 * given to initialize, and its setter keeps the head's back collection in step. The two item lists
 * are built in the constructor from the current MappingContext; adding or removing an item only
 * sets that item's message reference, while the internal add and remove methods update the list
 * and fire the list event.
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

import net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage;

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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_DESADVMessageDto implements IDto, Serializable, PropertyChangeListener{
	/**
	 * Shared by all instances; trace and debug output is built only after the level check, so the
	 * Object[] argument arrays cost nothing when those levels are off.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_DESADVMessageDto.class);
	/**
	 * Every event this DTO fires goes through this support, with this DTO as the event source;
	 * listeners of the embedded beans and of the lists all end up here.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Once true it is never reset; from then on every setter, getHeadEntry and the list accessors
	 * throw, while scalar getters only log and still return their value.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so it is not serialized and reads false again after deserialization; setDirty
	 * fires "dirty" only when the value really changes.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * The context captured in installLazyCollections; getMappingContext prefers it over the
	 * thread's current context, and the lazy lists receive it when built.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Set only by initialize; a non-null value makes isPersisted true and is the source from which
	 * getHeadEntry resolves the head entry lazily.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * True exactly when initialize has been called with a non-null entity; a freshly constructed
	 * DTO, or one given null, reports false.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}



	/**
	 * Builds a new one-element list on each call, so callers may change the returned list without
	 * affecting later calls.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_DESADVMessageDto");
		return result;
	}

	/**
	 * Each new instance starts with its own random UUID string, so the DTO has an identity before
	 * any entity exists; equalVersions and the item-list suppliers both read it.
	 */
	@Id
	private String id = UUID.randomUUID().toString();
	
	/**
	 * Compared by equalVersions together with id; setVersion is one of the few setters that
	 * returns early when the value does not change.
	 */
	@Version
	private int version;
	
	@Valid
	private Date creationDate;
	
	/**
	 * A separate int next to creationDate; this class does not derive either one from the other.
	 */
	private int creationTime;
	
	/**
	 * Sequence counter.
	 */
	@Hidden
	private int seq;
	
	/**
	 * A plain long with the default 0 until setCcid is called.
	 */
	private long ccid;
	
	/**
	 * Processing state flag
	 */
	private boolean processed;

	private String documentNumber;
	
	/**
	 * The date_time property with value SECOND is metadata for other code to read; this class
	 * stores the Date as it is given and does not truncate it.
	 */
	@Properties(properties= {@Property(key="date_time", value="SECOND")})
	@Valid
	private Date documentDate;
	
	private int documentTime;
	
	private String shipmentMode;
	
	private String deliveryCondition;
	
	@Properties(properties= {@Property(key="date_time", value="SECOND")})
	@Valid
	private Date despatchDate;
	
	private int despatchTime;
	
	@Properties(properties= {@Property(key="date_time", value="SECOND")})
	@Valid
	private Date deliveryDate;
	
	private int deliveryTime;
	
	/**
	 * The five embedded party beans (supplier to shipTo) are created empty by their getters when
	 * null, and this DTO listens to them once set through their setters.
	 */
	@Valid
	private BID_B_SupplierDto supplier;
	
	@Valid
	private BID_B_CustomerDto customer;
	
	@Valid
	private BID_B_SellerDto seller;
	
	@Valid
	private BID_B_ShipFromDto shipFrom;
	
	@Valid
	private BID_B_ShipToDto shipTo;
	
	/**
	 * FilterDepth 0 keeps this reference out of deeper filtering; the value is filled lazily by
	 * getHeadEntry or directly by the setters.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private OSInterchangeHeadDto headEntry;
	
	/**
	 * Becomes true after a lazy resolution attempt or any internalSetHeadEntry call, so a head
	 * that resolved to null is not fetched again.
	 */
	@Hidden
	private boolean $$headEntryResolved;
	
	/**
	 * Replaced in the constructor by an OppositeContainmentDtoList keyed on "message.id";
	 * internalGetDespatchAdviceItems falls back to an ArrayList only if the field is null.
	 */
	@DomainReference
	@FilterDepth(depth=0)
	private List<BID_DESADVDespatchAdviceItemDto> despatchAdviceItems;
	
	@DomainReference
	@FilterDepth(depth=0)
	private List<BID_DESADVReferenceListItemDto> referenceItems;


	/**
	 * The lists must be installed here, because the add, remove and set methods for items all work
	 * on them.
	 */
	public BID_DESADVMessageDto() {
		super();

		installLazyCollections();
	}

	/**
	 * Chooses the mapping context and then builds both item lists around it; it must run before
	 * any list access, which the constructor ensures.
	 */
	protected void installLazyCollections() {
		// the reference lists are loaded lazily
		$$mappingContext = MappingContext.getCurrent();
		// A context that maps towards entities is not kept for a DTO: it is released from the
		// thread, replaced by a new context that becomes current, and a warning is logged.
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// the mapping contexts must not transfer a entity part
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
		// The id is passed as a Supplier instead of a value, so the list reads the id when it
		// needs it and sees any later setId; the intersection cast makes the lambda Serializable
		// so it can be serialized along with this DTO.
		this.despatchAdviceItems = new OppositeContainmentDtoList<BID_DESADVDespatchAdviceItemDto>(
				getMappingContext(), BID_DESADVDespatchAdviceItemDto.class, this,
				"message.id",
				(Supplier<Object> & Serializable) () -> this.getId(), this);
		this.referenceItems = new OppositeContainmentDtoList<BID_DESADVReferenceListItemDto>(
				getMappingContext(), BID_DESADVReferenceListItemDto.class, this,
				"message.id",
				(Supplier<Object> & Serializable) () -> this.getId(), this);
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		if (log.isDebugEnabled())
			log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		if (log.isDebugEnabled())
			log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if (log.isDebugEnabled())
			log.debug("propertyChangeSupport.removePropertyChangeListener({})",listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		if (log.isDebugEnabled())
			log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		// Guards against a null support, since the field is protected and not final;
		// PropertyChangeSupport itself drops events whose old and new values are equal and
		// non-null.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue,
					newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		// Runs before the equality check, so even a call that changes nothing throws on a disposed
		// DTO.
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// Boxed before assignment so the event carries the old value, e.g. false then true when a
		// clean DTO becomes dirty.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	public void initialize(Object entity) {
		// Only keeps the reference; no fields are copied from the entity, but from now on
		// isPersisted is true and getHeadEntry may resolve lazily.
		this.entityDetached = entity;
	}

	public MappingContext getMappingContext() {
		// Order of choice: the stored context, then the thread's current one (used but not
		// stored), then a new context that is stored so later calls return the same instance.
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
		// The RuntimeException message includes this object's toString for diagnosis.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// Calling dispose again returns here, so the "disposed" event fires at most once, going
		// from false to true.
		if (isDisposed()) {
			// allow multiple calls to dispose
	        return;
        }
		Boolean oldDisposed = this.disposed;
		// Only the flag changes; listeners, lists and embedded beans stay as they are.
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return BID_DESADVMessage.class;
	}
	// BEGIN attributes
	// ATTRIBUTE: BID_DESADVMessage.id
	public String getId() {
		// Reading after dispose is allowed: the getter only logs at debug level and still returns
		// the id.
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		return id;
	}

	public void setId(String id) {
		checkDisposed();
		// The != is a reference comparison used only to decide on logging; the event is always
		// fired, and PropertyChangeSupport drops it when both ids are equal non-null strings.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.id, id, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldId = this.id;
		// The item lists read the id through their supplier, so changing it also changes which
		// items those lists match on "message.id".
		this.id = id;
		firePropertyChange("id", oldId, id);
		}

	// ATTRIBUTE: BID_DESADVMessage.version
	public int getVersion() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		return version;
	}

	public void setVersion(int version) {
		checkDisposed();
		// Unlike most scalar setters this one returns early on an equal value, so no event and no
		// trace output are produced.
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.version, version, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// Boxed to Integer because firePropertyChange takes Objects; e.g. going from 3 to 4 fires
		// "version" with 3 and 4.
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}

	// ATTRIBUTE: BID_DESADVMessage.creationDate
	public Date getCreationDate() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		checkDisposed();
		// Dates are compared by reference only for the log; the caller's Date object is stored
		// itself, so mutating it later changes this DTO without any event.
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.creationDate, creationDate, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
}

	// ATTRIBUTE: BID_DESADVMessage.creationTime
	public int getCreationTime() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		return creationTime;
	}

	public void setCreationTime(int creationTime) {
		checkDisposed();
		// No early return: setting the same int still reaches firePropertyChange, where the equal
		// boxed values cause the event to be dropped.
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.creationTime, creationTime, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
		}

	// ATTRIBUTE: BID_DESADVMessage.seq
	public int getSeq() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		return seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		// Same pattern as the other int setters; seq is hidden from generic presentation by its
		// annotation but is still fired as "seq".
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.seq, seq, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
		}

	// ATTRIBUTE: BID_DESADVMessage.ccid
	public long getCcid() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		return ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.ccid, ccid, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// Boxed to Long; e.g. a change from 0 to 42 fires "ccid" with 0L and 42L.
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
		}

	// ATTRIBUTE: BID_DESADVMessage.processed
	public boolean getProcessed() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		return processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		// A repeated true or false ends with equal Boolean values, so no event reaches listeners.
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.processed, processed, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
		}

	// ATTRIBUTE: BID_DESADVMessage.documentNumber
	public String getDocumentNumber() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		return documentNumber;
	}

	public void setDocumentNumber(String documentNumber) {
		checkDisposed();
		// Two distinct but equal strings pass the reference test and are logged, yet
		// PropertyChangeSupport still drops the event because they are equal by equals.
		if (log.isTraceEnabled() && this.documentNumber != documentNumber) {
			log.trace("firePropertyChange(\"documentNumber\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.documentNumber, documentNumber, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldDocumentNumber = this.documentNumber;
		this.documentNumber = documentNumber;
		firePropertyChange("documentNumber", oldDocumentNumber, documentNumber);
		}

	// ATTRIBUTE: BID_DESADVMessage.documentDate
	public Date getDocumentDate() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		return documentDate;
	}

	public void setDocumentDate(Date documentDate) {
		checkDisposed();
		// Stores the caller's Date object itself; no copying is done and the value is not
		// truncated to seconds.
		if (log.isTraceEnabled() && this.documentDate != documentDate) {
			log.trace("firePropertyChange(\"documentDate\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.documentDate, documentDate, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Date oldDocumentDate = this.documentDate;
		this.documentDate = documentDate;
		firePropertyChange("documentDate", oldDocumentDate, documentDate);
}

	// ATTRIBUTE: BID_DESADVMessage.documentTime
	public int getDocumentTime() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		return documentTime;
	}

	public void setDocumentTime(int documentTime) {
		checkDisposed();
		// The int time is kept apart from documentDate; nothing here combines the two.
		if (log.isTraceEnabled() && this.documentTime != documentTime) {
			log.trace("firePropertyChange(\"documentTime\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.documentTime, documentTime, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldDocumentTime = this.documentTime;
		this.documentTime = documentTime;
		firePropertyChange("documentTime", oldDocumentTime, documentTime);
	}

	// ATTRIBUTE: BID_DESADVMessage.shipmentMode
	public String getShipmentMode() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		return shipmentMode;
	}

	public void setShipmentMode(String shipmentMode) {
		checkDisposed();
		// Null is accepted; a change from null to a value fires with old value null.
		if (log.isTraceEnabled() && this.shipmentMode != shipmentMode) {
			log.trace("firePropertyChange(\"shipmentMode\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.shipmentMode, shipmentMode, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldShipmentMode = this.shipmentMode;
		this.shipmentMode = shipmentMode;
		firePropertyChange("shipmentMode", oldShipmentMode, shipmentMode);
		}

	// ATTRIBUTE: BID_DESADVMessage.deliveryCondition
	public String getDeliveryCondition() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		return deliveryCondition;
	}

	public void setDeliveryCondition(String deliveryCondition) {
		checkDisposed();
		// Follows the same store-then-fire order as the other String setters, so listeners already
		// read the new value.
		if (log.isTraceEnabled() && this.deliveryCondition != deliveryCondition) {
			log.trace("firePropertyChange(\"deliveryCondition\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.deliveryCondition, deliveryCondition, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldDeliveryCondition = this.deliveryCondition;
		this.deliveryCondition = deliveryCondition;
		firePropertyChange("deliveryCondition", oldDeliveryCondition, deliveryCondition);
		}

	// ATTRIBUTE: BID_DESADVMessage.despatchDate
	public Date getDespatchDate() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		return despatchDate;
	}

	public void setDespatchDate(Date despatchDate) {
		checkDisposed();
		// Stored as given; like the other dates it is not copied.
		if (log.isTraceEnabled() && this.despatchDate != despatchDate) {
			log.trace("firePropertyChange(\"despatchDate\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.despatchDate, despatchDate, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Date oldDespatchDate = this.despatchDate;
		this.despatchDate = despatchDate;
		firePropertyChange("despatchDate", oldDespatchDate, despatchDate);
}

	// ATTRIBUTE: BID_DESADVMessage.despatchTime
	public int getDespatchTime() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		return despatchTime;
	}

	public void setDespatchTime(int despatchTime) {
		checkDisposed();
		// Equal values reach firePropertyChange but produce no event.
		if (log.isTraceEnabled() && this.despatchTime != despatchTime) {
			log.trace("firePropertyChange(\"despatchTime\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.despatchTime, despatchTime, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldDespatchTime = this.despatchTime;
		this.despatchTime = despatchTime;
		firePropertyChange("despatchTime", oldDespatchTime, despatchTime);
	}

	// ATTRIBUTE: BID_DESADVMessage.deliveryDate
	public Date getDeliveryDate() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		checkDisposed();
		// Stored as given; like the other dates it is not copied.
		if (log.isTraceEnabled() && this.deliveryDate != deliveryDate) {
			log.trace("firePropertyChange(\"deliveryDate\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.deliveryDate, deliveryDate, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Date oldDeliveryDate = this.deliveryDate;
		this.deliveryDate = deliveryDate;
		firePropertyChange("deliveryDate", oldDeliveryDate, deliveryDate);
}

	// ATTRIBUTE: BID_DESADVMessage.deliveryTime
	public int getDeliveryTime() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		return deliveryTime;
	}

	public void setDeliveryTime(int deliveryTime) {
		checkDisposed();
		// Same int pattern as despatchTime and documentTime.
		if (log.isTraceEnabled() && this.deliveryTime != deliveryTime) {
			log.trace("firePropertyChange(\"deliveryTime\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.deliveryTime, deliveryTime, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldDeliveryTime = this.deliveryTime;
		this.deliveryTime = deliveryTime;
		firePropertyChange("deliveryTime", oldDeliveryTime, deliveryTime);
	}

	// ATTRIBUTE: BID_DESADVMessage.supplier
	public BID_B_SupplierDto getSupplier() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		// A missing bean is replaced by an empty one without firing an event, so getSupplier never
		// returns null.
		if (this.supplier == null)
		{
			this.supplier = new BID_B_SupplierDto();
		}
		return this.supplier;
	}

	/**
	 * Moves this DTO's listener from the old bean to the new one, so only the current supplier's
	 * changes are forwarded by propertyChange.
	 */
	public void setSupplier(BID_B_SupplierDto supplier) {
		checkDisposed();

		// Detaching first means events from the replaced bean no longer reach propertyChange,
		// where they would not match the new field anyway.
		if (this.supplier != null){
			this.supplier.removePropertyChangeListener(this);
		}

		if (log.isTraceEnabled() && this.supplier != supplier) {
			log.trace("firePropertyChange(\"supplier\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.supplier, supplier, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		BID_B_SupplierDto oldSupplier = this.supplier;
		this.supplier = supplier;
		firePropertyChange("supplier", oldSupplier, supplier);

		// Attached after the event fires; passing null leaves no bean listened to, and the next
		// getSupplier then creates an empty one.
		if (this.supplier != null){
			this.supplier.addPropertyChangeListener(this);
		}

	}

	// ATTRIBUTE: BID_DESADVMessage.customer
	public BID_B_CustomerDto getCustomer() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		// Same lazy creation as getSupplier: the result is never null and creating it fires no
		// event.
		if (this.customer == null)
		{
			this.customer = new BID_B_CustomerDto();
		}
		return this.customer;
	}

	/**
	 * Same detach, assign, fire, attach order as setSupplier; changes then reach listeners as
	 * "customer_" plus the bean's property name.
	 */
	public void setCustomer(BID_B_CustomerDto customer) {
		checkDisposed();

		if (this.customer != null){
			this.customer.removePropertyChangeListener(this);
		}

		if (log.isTraceEnabled() && this.customer != customer) {
			log.trace("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.customer, customer, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		BID_B_CustomerDto oldCustomer = this.customer;
		this.customer = customer;
		firePropertyChange("customer", oldCustomer, customer);

		if (this.customer != null){
			this.customer.addPropertyChangeListener(this);
		}

	}

	// ATTRIBUTE: BID_DESADVMessage.seller
	public BID_B_SellerDto getSeller() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		// Same lazy creation as getSupplier: the result is never null and creating it fires no
		// event.
		if (this.seller == null)
		{
			this.seller = new BID_B_SellerDto();
		}
		return this.seller;
	}

	/**
	 * Same detach, assign, fire, attach order as setSupplier, with the prefix "seller_".
	 */
	public void setSeller(BID_B_SellerDto seller) {
		checkDisposed();

		if (this.seller != null){
			this.seller.removePropertyChangeListener(this);
		}

		if (log.isTraceEnabled() && this.seller != seller) {
			log.trace("firePropertyChange(\"seller\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.seller, seller, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		BID_B_SellerDto oldSeller = this.seller;
		this.seller = seller;
		firePropertyChange("seller", oldSeller, seller);

		if (this.seller != null){
			this.seller.addPropertyChangeListener(this);
		}

	}

	// ATTRIBUTE: BID_DESADVMessage.shipFrom
	public BID_B_ShipFromDto getShipFrom() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		// Same lazy creation as getSupplier: the result is never null and creating it fires no
		// event.
		if (this.shipFrom == null)
		{
			this.shipFrom = new BID_B_ShipFromDto();
		}
		return this.shipFrom;
	}

	/**
	 * Same detach, assign, fire, attach order as setSupplier, with the prefix "shipFrom_".
	 */
	public void setShipFrom(BID_B_ShipFromDto shipFrom) {
		checkDisposed();

		if (this.shipFrom != null){
			this.shipFrom.removePropertyChangeListener(this);
		}

		if (log.isTraceEnabled() && this.shipFrom != shipFrom) {
			log.trace("firePropertyChange(\"shipFrom\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.shipFrom, shipFrom, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		BID_B_ShipFromDto oldShipFrom = this.shipFrom;
		this.shipFrom = shipFrom;
		firePropertyChange("shipFrom", oldShipFrom, shipFrom);

		if (this.shipFrom != null){
			this.shipFrom.addPropertyChangeListener(this);
		}

	}

	// ATTRIBUTE: BID_DESADVMessage.shipTo
	public BID_B_ShipToDto getShipTo() {
		if (isDisposed()) {
			if (log.isDebugEnabled())
				log.debug("!!!!{} isDisposed!!!",this);
		}
		// Same lazy creation as getSupplier: the result is never null and creating it fires no
		// event.
		if (this.shipTo == null)
		{
			this.shipTo = new BID_B_ShipToDto();
		}
		return this.shipTo;
	}

	/**
	 * Same detach, assign, fire, attach order as setSupplier, with the prefix "shipTo_".
	 */
	public void setShipTo(BID_B_ShipToDto shipTo) {
		checkDisposed();

		if (this.shipTo != null){
			this.shipTo.removePropertyChangeListener(this);
		}

		if (log.isTraceEnabled() && this.shipTo != shipTo) {
			log.trace("firePropertyChange(\"shipTo\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.shipTo, shipTo, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		BID_B_ShipToDto oldShipTo = this.shipTo;
		this.shipTo = shipTo;
		firePropertyChange("shipTo", oldShipTo, shipTo);

		if (this.shipTo != null){
			this.shipTo.addPropertyChangeListener(this);
		}

	}

	// ATTRIBUTE: BID_DESADVMessage.headEntry
	public OSInterchangeHeadDto getHeadEntry() {
		// Unlike the scalar getters this one throws on a disposed DTO, because resolving would use
		// its mapping context.
		checkDisposed();
		// Resolution happens only once and only while no value is set; an explicitly set head is
		// never replaced.
		if (!$$headEntryResolved && headEntry== null){
			// Needs an entity from initialize and a context that does not map towards entities; if
			// the DTO is not persisted the flag stays false, so a later initialize still allows
			// resolution.
			if (!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
						getMappingContext(), entityDetached, this.getClass(),
						OSInterchangeHeadDto.class, "headEntry");
				headEntry = (OSInterchangeHeadDto)resolver.resolve();
				// Set even when the resolver returns null, so a missing head is not looked up
				// again on every call.
				$$headEntryResolved = true;
			}
			return headEntry;
		}
		return headEntry;
	}

	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		// Loading the old value first ensures that a stored head is known before the link is
		// cleared, so it can drop this DTO from its collection below.
		if (headEntry == null && !$$headEntryResolved){			// prevent infinite recursion on one to one mappers that are initialized with null.
			getHeadEntry(); // make sure old value is initialized to prevent errors beeing thrown
		} 
		// The three steps keep both sides in step: leave the old head's collection, set the field,
		// join the new head's collection; e.g. moving from head A to head B removes this from A
		// and adds it to B.
		if (this.headEntry != null) {
			this.headEntry.internalRemoveFromDesadvMessages(this);
		}
		internalSetHeadEntry(headEntry);	
		if (this.headEntry != null) {
			this.headEntry.internalAddToDesadvMessages(this);
		}

	}

	/**
	 * Sets the field without a dispose check and without touching the head's collection;
	 * setHeadEntry surrounds it with the back-reference updates.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if (log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", 
				new Object[]{this.hashCode(), this.headEntry, headEntry, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		// Marks the link as resolved so a later getHeadEntry keeps this explicit value, null
		// included, instead of resolving from the entity.
		$$headEntryResolved = true;
	}
	
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}
	// END attributes

	// BEGIN reference
	// REFERENCE: BID_DESADVMessage.despatchAdviceItems
	public List<BID_DESADVDespatchAdviceItemDto> getDespatchAdviceItems() {
		// Returns a read-only view of the live list; changes go through addToDespatchAdviceItems
		// and removeFromDespatchAdviceItems.
		checkDisposed();
		return Collections.unmodifiableList(internalGetDespatchAdviceItems());
	}

	public List<BID_DESADVDespatchAdviceItemDto> internalGetDespatchAdviceItems() {
		// The constructor always installs a list, so this fallback is used only if the field has
		// been set to null.
		if (this.despatchAdviceItems == null)
		{
			this.despatchAdviceItems = new ArrayList<>();
		}
		return this.despatchAdviceItems;
	}

	public void addToDespatchAdviceItems(BID_DESADVDespatchAdviceItemDto item) {
		checkDisposed();
		// Does not touch the list itself; linking the item is left to its setMessage. A null item
		// fails here with a NullPointerException.
		item.setMessage(this);
	}

	public void removeFromDespatchAdviceItems(BID_DESADVDespatchAdviceItemDto item) {
		checkDisposed();
		// Unlinks by clearing the item's message reference; the list is not changed directly here.
		item.setMessage(null);
	}
	
	public void internalAddToDespatchAdviceItems(BID_DESADVDespatchAdviceItemDto item) {
		// In mapping mode the call does nothing, whereas the matching remove method still removes
		// the item in that mode.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_DESADVDespatchAdviceItemDto> oldItems  = null;
			List<BID_DESADVDespatchAdviceItemDto> currentList = internalGetDespatchAdviceItems();
			// The old value must be a separate copy: passing the live list as both old and new
			// values would make them equal, and PropertyChangeSupport would drop the event. E.g.
			// old [a] and new [a, b] differ, so the event fires.
			if (currentList instanceof AbstractOppositeDtoList) {
				 oldItems =  ((AbstractOppositeDtoList<BID_DESADVDespatchAdviceItemDto>)currentList).copy();
				 if (log.isDebugEnabled()) {
						long endTime = System.currentTimeMillis();
						log.debug("internalAdd (start -> after copy) despatchAdviceItems time {}ms", (endTime - startTime) );
						startTime = endTime;
				 }
			} else {
				 oldItems =  new ArrayList<BID_DESADVDespatchAdviceItemDto>(currentList);
			}
			currentList.add(item);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime) );
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"despatchAdviceItems\", {}, {}, {} ) to {} listeners", 
					new Object[]{this.hashCode(), oldItems, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length });
			}
			@SuppressWarnings("unchecked")
			IDTOService<BID_DESADVDespatchAdviceItemDto> dtoService = DtoServiceAccess.getService((Class<BID_DESADVDespatchAdviceItemDto>) item.getClass());
			// Fires when no DTO service is registered for the item's class or the service asks for
			// notifications; otherwise the list changes silently.
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"despatchAdviceItems\", {}, {}, {} ) to {} listeners", 
					new Object[]{this.hashCode(), oldItems, internalGetDespatchAdviceItems(), this.propertyChangeSupport.getPropertyChangeListeners().length });
				}
				firePropertyChange("despatchAdviceItems", oldItems, currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) despatchAdviceItems time {}ms", (endTime - startTime) );
			}
		} 
	}
	
	public void internalRemoveFromDespatchAdviceItems(BID_DESADVDespatchAdviceItemDto item) {
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_DESADVDespatchAdviceItemDto> oldItems  = null;
			// The list is copied before the removal for the same reason as in the add method;
			// removing an item that is not in the list leaves old and new equal, so no event
			// reaches listeners.
			if (internalGetDespatchAdviceItems() instanceof AbstractOppositeDtoList) {
				 oldItems =  ((AbstractOppositeDtoList<BID_DESADVDespatchAdviceItemDto>)internalGetDespatchAdviceItems()).copy();
				 if (log.isDebugEnabled()) {
						long endTime = System.currentTimeMillis();
						log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime) );
						startTime = endTime;
				 }
			} else {
				 oldItems =  new ArrayList<BID_DESADVDespatchAdviceItemDto>(internalGetDespatchAdviceItems());
			}			
			internalGetDespatchAdviceItems().remove(item);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime) );
				startTime = endTime;
			}
			@SuppressWarnings("unchecked")
			IDTOService<BID_DESADVDespatchAdviceItemDto> dtoService = DtoServiceAccess.getService((Class<BID_DESADVDespatchAdviceItemDto>) item.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"despatchAdviceItems\", {}, {}, {} ) to {} listeners", 
					new Object[]{this.hashCode(), oldItems, internalGetDespatchAdviceItems(), this.propertyChangeSupport.getPropertyChangeListeners().length });
				}
				firePropertyChange("despatchAdviceItems", oldItems, internalGetDespatchAdviceItems());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove despatchAdviceItems (after remove) -> end) time {}ms", (endTime - startTime) );
			}
		} else {
			internalGetDespatchAdviceItems().remove(item);
		}
	}
	

	/**
	 * Replaces the whole contents: every current item is unlinked, then each item of the argument
	 * is linked; a null argument only clears.
	 */
	public void setDespatchAdviceItems(List<BID_DESADVDespatchAdviceItemDto> despatchAdviceItems) {
		checkDisposed();
		// Iterates over an array copy because unlinking an item may change this same list while
		// the loop runs, which would break a live iterator.
		for (BID_DESADVDespatchAdviceItemDto dto : internalGetDespatchAdviceItems().toArray(
				new BID_DESADVDespatchAdviceItemDto[this.despatchAdviceItems.size()])) {
			removeFromDespatchAdviceItems(dto);
		}
		if (despatchAdviceItems == null) {
			return;
		}
		for (BID_DESADVDespatchAdviceItemDto dto : despatchAdviceItems) {
			addToDespatchAdviceItems(dto);
		}
	}
	
	// REFERENCE: BID_DESADVMessage.referenceItems
	public List<BID_DESADVReferenceListItemDto> getReferenceItems() {
		// Returns a read-only view of the live list; changes go through addToReferenceItems and
		// removeFromReferenceItems.
		checkDisposed();
		return Collections.unmodifiableList(internalGetReferenceItems());
	}

	public List<BID_DESADVReferenceListItemDto> internalGetReferenceItems() {
		// The constructor always installs a list, so this fallback is used only if the field has
		// been set to null.
		if (this.referenceItems == null)
		{
			this.referenceItems = new ArrayList<>();
		}
		return this.referenceItems;
	}

	public void addToReferenceItems(BID_DESADVReferenceListItemDto referenceItem) {
		checkDisposed();
		// Like addToDespatchAdviceItems, this only sets the item's message; a null argument fails
		// with a NullPointerException.
		referenceItem.setMessage(this);
	}

	public void removeFromReferenceItems(BID_DESADVReferenceListItemDto referenceItem) {
		checkDisposed();
		// Unlinks by clearing the item's message reference; the list is not changed directly here.
		referenceItem.setMessage(null);
	}
	
	public void internalAddToReferenceItems(BID_DESADVReferenceListItemDto item) {
		// Same logic as internalAddToDespatchAdviceItems: nothing happens in mapping mode;
		// otherwise it takes a snapshot, adds the item and fires unless the item's DTO service
		// turns notifications off.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_DESADVReferenceListItemDto> oldItems  = null;
			List<BID_DESADVReferenceListItemDto> currentList = internalGetReferenceItems();
			// A separate copy is needed so old and new values differ and the event is not dropped
			// as unchanged.
			if (currentList instanceof AbstractOppositeDtoList) {
				 oldItems =  ((AbstractOppositeDtoList<BID_DESADVReferenceListItemDto>)currentList).copy();
				 if (log.isDebugEnabled()) {
						long endTime = System.currentTimeMillis();
						log.debug("internalAdd (start -> after copy) referenceItems time {}ms", (endTime - startTime) );
						startTime = endTime;
				 }
			} else {
				 oldItems =  new ArrayList<BID_DESADVReferenceListItemDto>(currentList);
			}
			currentList.add(item);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime) );
				startTime = endTime;
			}
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"referenceItems\", {}, {}, {} ) to {} listeners", 
					new Object[]{this.hashCode(), oldItems, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length });
			}
			@SuppressWarnings("unchecked")
			IDTOService<BID_DESADVReferenceListItemDto> dtoService = DtoServiceAccess.getService((Class<BID_DESADVReferenceListItemDto>) item.getClass());
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"referenceItems\", {}, {}, {} ) to {} listeners", 
					new Object[]{this.hashCode(), oldItems, internalGetReferenceItems(), this.propertyChangeSupport.getPropertyChangeListeners().length });
				}
				firePropertyChange("referenceItems", oldItems, currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) referenceItems time {}ms", (endTime - startTime) );
			}
		} 
	}
	
	public void internalRemoveFromReferenceItems(BID_DESADVReferenceListItemDto item) {
		// Outside mapping mode it takes a snapshot, removes the item and may fire; in mapping mode
		// it only removes.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_DESADVReferenceListItemDto> oldItems  = null;
			if (internalGetReferenceItems() instanceof AbstractOppositeDtoList) {
				 oldItems =  ((AbstractOppositeDtoList<BID_DESADVReferenceListItemDto>)internalGetReferenceItems()).copy();
				 if (log.isDebugEnabled()) {
						long endTime = System.currentTimeMillis();
						log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime) );
						startTime = endTime;
				 }
			} else {
				 oldItems =  new ArrayList<BID_DESADVReferenceListItemDto>(internalGetReferenceItems());
			}			
			internalGetReferenceItems().remove(item);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime) );
				startTime = endTime;
			}
			@SuppressWarnings("unchecked")
			IDTOService<BID_DESADVReferenceListItemDto> dtoService = DtoServiceAccess.getService((Class<BID_DESADVReferenceListItemDto>) item.getClass());
			// A missing DTO service counts as permission to notify, exactly as in the add method.
			if (dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"referenceItems\", {}, {}, {} ) to {} listeners", 
					new Object[]{this.hashCode(), oldItems, internalGetReferenceItems(), this.propertyChangeSupport.getPropertyChangeListeners().length });
				}
				firePropertyChange("referenceItems", oldItems, internalGetReferenceItems());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove referenceItems (after remove) -> end) time {}ms", (endTime - startTime) );
			}
		} else {
			internalGetReferenceItems().remove(item);
		}
	}
	

	/**
	 * Clears all current items, then links each given item; null leaves the list cleared.
	 */
	public void setReferenceItems(List<BID_DESADVReferenceListItemDto> referenceItems) {
		checkDisposed();
		// Iterates over an array copy so that unlinking an item cannot disturb the iteration over
		// the live list.
		for (BID_DESADVReferenceListItemDto dto : internalGetReferenceItems().toArray(
				new BID_DESADVReferenceListItemDto[this.referenceItems.size()])) {
			removeFromReferenceItems(dto);
		}
		if (referenceItems == null) {
			return;
		}
		for (BID_DESADVReferenceListItemDto dto : referenceItems) {
			addToReferenceItems(dto);
		}
	}
	// END reference

	public boolean equalVersions(Object obj) {
		// True for the same object, or for an object of exactly this class whose id (null-safe)
		// and version both match; other fields are ignored. E.g. the same id with versions 3 and 4
		// gives false.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class comparison, so an instance of a subclass never matches, even with the same
		// id and version.
		if (getClass() != obj.getClass()) {
			return false;
		}
		BID_DESADVMessageDto other = (BID_DESADVMessageDto) obj;
	  	if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
	
		if (other.version != version) {
			return false;
		}	
		return true;
	}

	
	/** 
	 * Forwards changes of the embedded beans with the bean name as prefix.
	 */	 		
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Sources are matched by identity against the current beans, so an event from the
		// supplier's "name" property is fired again as "supplier_name"; events from any other
		// source are ignored.
		Object source = event.getSource();
		if (source == this.supplier){
			firePropertyChange("supplier_" + event.getPropertyName(), event.getOldValue(), event.getNewValue());
		}
		else if (source == this.customer){
			firePropertyChange("customer_" + event.getPropertyName(), event.getOldValue(), event.getNewValue());
		}
		else if (source == this.seller){
			firePropertyChange("seller_" + event.getPropertyName(), event.getOldValue(), event.getNewValue());
		}
		else if (source == this.shipFrom){
			firePropertyChange("shipFrom_" + event.getPropertyName(), event.getOldValue(), event.getNewValue());
		}
		else if (source == this.shipTo){
			firePropertyChange("shipTo_" + event.getPropertyName(), event.getOldValue(), event.getNewValue());
		}
	}
}
