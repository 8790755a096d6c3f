package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_Product;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A bound-property dto for one product row. Each setter fires a change event named after its
 * field. headEntry is loaded lazily from the attached entity, and disposal locks the instance
 * against further writes.
 */
@IsDto
public class BID_ProductDto implements IDto, Serializable, PropertyChangeListener {
	
	private static Logger log = LoggerFactory.getLogger(BID_ProductDto.class);
	
	/**
	 * PropertyChangeSupport serializes only listeners that are themselves Serializable. Other
	 * listeners are gone after deserialization.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	/**
	 * Once set, this flag is never cleared. Disposal is one-way for the instance.
	 */
	@Dispose
	private boolean disposed;
	
	/**
	 * Transient, so a deserialized dto always starts as not dirty whatever its state was when
	 * written.
	 */
	@Dirty
	private transient boolean dirty;
	
	/**
	 * Context of the mapping
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	
	/**
	 * The entity this dto was created from; set once the dto is attached to a database instance
	 */
	@Hidden
	protected Object entityDetached;
	
	/**
	 * True only after initialize() was given a non-null entity. A dto built from scratch reports
	 * false until then.
	 */
	public boolean isPersisted(){
		if(entityDetached != null){
			return true;
		}
		return false;
	}
	
	/**
	 * Builds a new one-element list on every call, so callers may change the result without
	 * affecting other calls.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto");
		return result;
	}
	
	/**
	 * Base attributes
	 */
	 @Id
	private String id = UUID.randomUUID().toString();

	 @Version
	private int version;
	
	@Valid
	private Date creationDate;
	
	private int creationTime;
	
	@Hidden
	private int seq;
	
	private long ccid;
	
	private boolean processed;
	
	@ReadOnly
	private EChangeType changeType;

	@DomainReference
	@FilterDepth(depth=0)
	private OSInterchangeHeadDto headEntry;
	/**
	 * Tracks whether headEntry holds its final value, so that a null field can mean either "not
	 * loaded" or "no head".
	 */
	@Hidden
	private boolean $$headEntryResolved;
	
	private String cpc;
	
	private String producerProductId;
	
	private String productDescription1;
	
	private String productDescription2;
	
	private float length;
	
	private float width;
	
	private float height;
	
	private String color;
	
	private float weight;
	
	private String dimensionUnitCode;
	
	private String weightUnitCode;
	
	private String productShortName;
	
	private String publishingDate;
	
	private String brandCode;
	
	private String productGroupCode;
	
	private String expirationDate;
	
	private String prodanetEAN;
	
	private String vatid;
	
	private int productStatus;
	
	private String baseUnitCode;
	
	private String commodityCode;
	
	private String countryOfOrigin;
	
	private String regionOfOrigin;
	
	private String manuProductCode;
	
	private String goodsSector;
	
	private String contentStatus;
	
	private String salesProgram;
	
	private String forwardingAgencyFlag;
	
	private String productTypeCode;
	
	private String bapContentUnitISO;
	
	private float bapNetContent;
	
	private float bapGrossContent;
	
	private float bapCompPriceUnit;
	
	/**
	 * the default constructor
	 */
	public BID_ProductDto() {
		super();
		installLazyCollections();
	}

	/**
	 * Runs from the constructor, so every new instance either holds the current context or holds
	 * null when none is current.
	 */
	protected void installLazyCollections(){
		// Takes the context that is current for the thread at construction time. A context that is
		// mapping toward entities is not kept. It is replaced by a fresh one that becomes current,
		// so lazy getters on this dto can still resolve.
		$$mappingContext = MappingContext.getCurrent();  
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// The old context is released before the new one is made current, so only one of them
			// is current afterwards.
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context"); 
		}  
	}	
	
	public boolean isDisposed() {
		return disposed;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		this.propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	public void firePropertyChange(String propertyName, final Object oldValue, final Object newValue) {
        // PropertyChangeSupport sends no event when old and new are both non-null and equal. A
        // setter that is called with the same value therefore notifies no one, even though it
        // still assigns.
        if(propertyChangeSupport != null){
        	this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
        }
	}	

	public boolean isDirty(){
		return dirty;
	}
	
	public void setDirty(boolean dirty){
		checkDisposed();
		// An unchanged value returns early, so neither a log nor an event is produced.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The boolean is boxed so the event carries Boolean values. The early return has already
		// ruled out an equal pair.
		Boolean dirty1 = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", dirty1, this.dirty);
	}
	
	/**
	 * Storing the entity is what enables the lazy load of headEntry and makes isPersisted() return
	 * true. Passing null disables both again.
	 */
	public void initialize(Object entity){
		this.entityDetached = entity;
	}
	
	/**
	 * Lookup order: the dto's own context, then the thread's current one, then a new one. Only the
	 * new one is stored on the dto. A thread context is returned without being kept, so a later
	 * call may see a different one.
	 */
	public MappingContext getMappingContext(){
		MappingContext temp = null;
		if($$mappingContext != null) {
			temp = $$mappingContext;
		} else if(MappingContext.getCurrent() != null){
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}
	
	/**
	 * Setters and getHeadEntry call this first, so a disposed dto rejects every change with a
	 * RuntimeException whose message includes toString().
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder().append("Object already disposed: ").append(this).toString());
		}
	}
	
	/**
	 * Idempotent: a second call returns at once, so "disposed" is fired at most once, with false
	 * to true. Listeners and field values are left in place.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		
		Boolean disposed1 = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", disposed1, this.disposed);
		
	}	

	/**
	 * return the entity class for this Dto class.
	 *
	 * @return the entity class
	 */
	public Class<?> getEntityClass() {
		// The entity type this dto maps to. Here it is always BID_Product, regardless of subclass.
		return BID_Product.class;
	}

	/**
	 * id (UUID) user
	 * 
	 * 			type UUID
	 *
	 * @return the id
	 */
	public String getId() {
		// Plain getters only log on a disposed dto and still return the stored value. Only setters
		// and getHeadEntry throw.
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.id;
	}

	/**
	 * Sets the <code>id</code> attribute. 
	 * @param id the id to set.
	 */
	public void setId(String id) {
		checkDisposed();
		// The trace check compares references. Two strings with equal text but different instances
		// are logged as a change, while the event test below uses equals and sends nothing.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		// The old value is captured before assignment so the event can report both sides of the
		// change.
		String id1 = this.id;
		this.id = id;
		firePropertyChange("id", id1, this.id);
	}
	
	/**
	 * version user
	 * 
	 * 			type INT
	 *
	 * @return the version
	 */
	public int getVersion() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.version;
	}

	/**
	 * Sets the <code>version</code> attribute. 
	 * @param version the version to set.
	 */
	public void setVersion(int version) {
		checkDisposed();
		// Returns early on an equal value, unlike most setters here, which always assign and leave
		// suppression to the event support.
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Integer version1 = this.version;
		this.version = version;
		firePropertyChange("version", version1, this.version);
	}
	
	/**
	 * creationDate user
	 * 
	 * 			type DATE
	 *
	 * @return the creationDate
	 */
	public Date getCreationDate() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.creationDate;
	}

	/**
	 * Sets the <code>creationDate</code> attribute. 
	 * @param creationDate the creationDate to set.
	 */
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Date creationDate1 = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", creationDate1, this.creationDate);
	}
	
	/**
	 * creationTime user
	 * 
	 * 			type INT
	 *
	 * @return the creationTime
	 */
	public int getCreationTime() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.creationTime;
	}

	/**
	 * Sets the <code>creationTime</code> attribute. 
	 * @param creationTime the creationTime to set.
	 */
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Integer creationTime1 = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", creationTime1, this.creationTime);
	}
	
	/**
	 * seq user
	 * 
	 * 			type INT
	 *
	 * @return the seq
	 */
	public int getSeq() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.seq;
	}

	/**
	 * Sets the <code>seq</code> attribute. 
	 * @param seq the seq to set.
	 */
	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Integer seq1 = this.seq;
		this.seq = seq;
		firePropertyChange("seq", seq1, this.seq);
	}
	
	/**
	 * ccid user
	 * 
	 * 			type LONG
	 *
	 * @return the ccid
	 */
	public long getCcid() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.ccid;
	}

	/**
	 * Sets the <code>ccid</code> attribute. 
	 * @param ccid the ccid to set.
	 */
	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Long ccid1 = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", ccid1, this.ccid);
	}
	
	/**
	 * processed user
	 * 
	 * 			type BOOLEAN
	 *
	 * @return the processed
	 */
	public boolean getProcessed() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.processed;
	}

	/**
	 * Sets the <code>processed</code> attribute. 
	 * @param processed the processed to set.
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Boolean processed1 = this.processed;
		this.processed = processed;
		firePropertyChange("processed", processed1, this.processed);
	}
	
	/**
	 * changeType user
	 * 
	 * 			type ENUMERATION
	 *
	 * @return the changeType
	 */
	public EChangeType getChangeType() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.changeType;
	}

	/**
	 * Sets the <code>changeType</code> attribute. 
	 * @param changeType the changeType to set.
	 */
	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		if (log.isTraceEnabled() && this.changeType != changeType) {
			log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", this.hashCode(), this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		EChangeType changeType1 = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", changeType1, this.changeType);
	}
	
	/**
	 * headEntry user
	 * 
	 * 			type REFERENCE
	 *
	 * @return the headEntry
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		// Unlike the other getters, this one throws on a disposed dto, because it may start a lazy
		// load through the mapping context.
		checkDisposed();
		// The lazy load is tried only while nothing is resolved and the field is null. Once it has
		// been set or resolved, a null here is treated as a real value and is never reloaded.
		if (!$$headEntryResolved && headEntry == null) {
			// Resolution needs an attached entity and a context that is not mapping toward the
			// entity. On a dto that is not attached, the flag stays false, so a later initialize()
			// still allows a load.
			if(!$$headEntryResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
		 		LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");
		 		headEntry = (OSInterchangeHeadDto) resolver.resolve();
		 		// The flag is set even when the resolver returns null, so a missing head is looked
		 		// up only once per dto.
		 		$$headEntryResolved = true;
		 	} 
		 	return headEntry;
		} else {
			return headEntry;
		}
	}
	
	/**
	 * Sets the <code>headEntry</code> attribute. 
	 * @param headEntry the headEntry to set.
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		// Clearing the reference to null before it was ever loaded first resolves it, so the head
		// that is actually stored gets the removal callback. Without this, an unloaded head would
		// keep this product in its collection.
		checkDisposed();
		// A non-null argument skips the resolve step, because the unloaded old head would still be
		// looked up by the stored reference path. Only the null case forces a load.
		if (headEntry == null && !$$headEntryResolved) {
			getHeadEntry();
		} 
		// The order is fixed: detach from the old head, store the new value, then attach to the
		// new head. Passing the head that is already set removes this product from it and adds it
		// back again.
		if(this.headEntry != null){
			this.headEntry.internalRemoveFromProducts(this);
		}
		internalSetHeadEntry(headEntry);
		// A null new value skips the add, so clearing leaves this product in no head's collection.
		if(this.headEntry != null){
			this.headEntry.internalAddToProducts(this);
		}
	}
	
	/**
	 * Sets the <code>headEntry</code> attribute. 
	 * @param headEntry the headEntry to set.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		// Updates only this side of the link. It does not check disposal and does not call back
		// into the head, so the head side can call it without recursion. The caller must keep the
		// head's product collection consistent.
		if (log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", this.hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		OSInterchangeHeadDto headEntry1 = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", headEntry1, this.headEntry);
		// Marks the reference as resolved after any explicit set, including null, so a later
		// getHeadEntry() cannot replace the caller's value with the persisted one.
		$$headEntryResolved = true;
	}
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}
	
	/**
	 * cpc user
	 * 
	 * 			type STRING
	 *
	 * @return the cpc
	 */
	public String getCpc() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.cpc;
	}

	/**
	 * Sets the <code>cpc</code> attribute. 
	 * @param cpc the cpc to set.
	 */
	public void setCpc(String cpc) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cpc != cpc) {
			log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners", this.hashCode(), this.cpc, cpc, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String cpc1 = this.cpc;
		this.cpc = cpc;
		firePropertyChange("cpc", cpc1, this.cpc);
	}
	
	/**
	 * producerProductId user
	 * 
	 * 			type STRING
	 *
	 * @return the producerProductId
	 */
	public String getProducerProductId() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.producerProductId;
	}

	/**
	 * Sets the <code>producerProductId</code> attribute. 
	 * @param producerProductId the producerProductId to set.
	 */
	public void setProducerProductId(String producerProductId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.producerProductId != producerProductId) {
			log.trace("firePropertyChange(\"producerProductId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.producerProductId, producerProductId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String producerProductId1 = this.producerProductId;
		this.producerProductId = producerProductId;
		firePropertyChange("producerProductId", producerProductId1, this.producerProductId);
	}
	
	/**
	 * productDescription1 user
	 * 
	 * 			type STRING
	 *
	 * @return the productDescription1
	 */
	public String getProductDescription1() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.productDescription1;
	}

	/**
	 * Sets the <code>productDescription1</code> attribute. 
	 * @param productDescription1 the productDescription1 to set.
	 */
	public void setProductDescription1(String productDescription1) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productDescription1 != productDescription1) {
			log.trace("firePropertyChange(\"productDescription1\", {}, {}, {} ) to {} listeners", this.hashCode(), this.productDescription1, productDescription1, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String productDescription11 = this.productDescription1;
		this.productDescription1 = productDescription1;
		firePropertyChange("productDescription1", productDescription11, this.productDescription1);
	}
	
	/**
	 * productDescription2 user
	 * 
	 * 			type STRING
	 *
	 * @return the productDescription2
	 */
	public String getProductDescription2() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.productDescription2;
	}

	/**
	 * Sets the <code>productDescription2</code> attribute. 
	 * @param productDescription2 the productDescription2 to set.
	 */
	public void setProductDescription2(String productDescription2) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productDescription2 != productDescription2) {
			log.trace("firePropertyChange(\"productDescription2\", {}, {}, {} ) to {} listeners", this.hashCode(), this.productDescription2, productDescription2, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String productDescription21 = this.productDescription2;
		this.productDescription2 = productDescription2;
		firePropertyChange("productDescription2", productDescription21, this.productDescription2);
	}
	
	/**
	 * length user
	 * 
	 * 			type FLOAT
	 *
	 * @return the length
	 */
	public float getLength() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.length;
	}

	/**
	 * Sets the <code>length</code> attribute. 
	 * @param length the length to set.
	 */
	public void setLength(float length) {
		checkDisposed();
		if (log.isTraceEnabled() && this.length != length) {
			log.trace("firePropertyChange(\"length\", {}, {}, {} ) to {} listeners", this.hashCode(), this.length, length, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		// Boxing makes the event check use Float.equals rather than ==. Changing 0.0f to -0.0f
		// still fires an event, but it skips the trace log because 0.0f == -0.0f. Setting NaN over
		// NaN fires nothing, but it does log.
		Float length1 = this.length;
		this.length = length;
		firePropertyChange("length", length1, this.length);
	}
	
	/**
	 * width user
	 * 
	 * 			type FLOAT
	 *
	 * @return the width
	 */
	public float getWidth() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.width;
	}

	/**
	 * Sets the <code>width</code> attribute. 
	 * @param width the width to set.
	 */
	public void setWidth(float width) {
		checkDisposed();
		if (log.isTraceEnabled() && this.width != width) {
			log.trace("firePropertyChange(\"width\", {}, {}, {} ) to {} listeners", this.hashCode(), this.width, width, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Float width1 = this.width;
		this.width = width;
		firePropertyChange("width", width1, this.width);
	}
	
	/**
	 * height user
	 * 
	 * 			type FLOAT
	 *
	 * @return the height
	 */
	public float getHeight() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.height;
	}

	/**
	 * Sets the <code>height</code> attribute. 
	 * @param height the height to set.
	 */
	public void setHeight(float height) {
		checkDisposed();
		if (log.isTraceEnabled() && this.height != height) {
			log.trace("firePropertyChange(\"height\", {}, {}, {} ) to {} listeners", this.hashCode(), this.height, height, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Float height1 = this.height;
		this.height = height;
		firePropertyChange("height", height1, this.height);
	}
	
	/**
	 * color user
	 * 
	 * 			type STRING
	 *
	 * @return the color
	 */
	public String getColor() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.color;
	}

	/**
	 * Sets the <code>color</code> attribute. 
	 * @param color the color to set.
	 */
	public void setColor(String color) {
		checkDisposed();
		if (log.isTraceEnabled() && this.color != color) {
			log.trace("firePropertyChange(\"color\", {}, {}, {} ) to {} listeners", this.hashCode(), this.color, color, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String color1 = this.color;
		this.color = color;
		firePropertyChange("color", color1, this.color);
	}
	
	/**
	 * weight user
	 * 
	 * 			type FLOAT
	 *
	 * @return the weight
	 */
	public float getWeight() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.weight;
	}

	/**
	 * Sets the <code>weight</code> attribute. 
	 * @param weight the weight to set.
	 */
	public void setWeight(float weight) {
		checkDisposed();
		if (log.isTraceEnabled() && this.weight != weight) {
			log.trace("firePropertyChange(\"weight\", {}, {}, {} ) to {} listeners", this.hashCode(), this.weight, weight, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Float weight1 = this.weight;
		this.weight = weight;
		firePropertyChange("weight", weight1, this.weight);
	}
	
	/**
	 * dimensionUnitCode user
	 * 
	 * 			type STRING
	 *
	 * @return the dimensionUnitCode
	 */
	public String getDimensionUnitCode() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.dimensionUnitCode;
	}

	/**
	 * Sets the <code>dimensionUnitCode</code> attribute. 
	 * @param dimensionUnitCode the dimensionUnitCode to set.
	 */
	public void setDimensionUnitCode(String dimensionUnitCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.dimensionUnitCode != dimensionUnitCode) {
			log.trace("firePropertyChange(\"dimensionUnitCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dimensionUnitCode, dimensionUnitCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String dimensionUnitCode1 = this.dimensionUnitCode;
		this.dimensionUnitCode = dimensionUnitCode;
		firePropertyChange("dimensionUnitCode", dimensionUnitCode1, this.dimensionUnitCode);
	}
	
	/**
	 * weightUnitCode user
	 * 
	 * 			type STRING
	 *
	 * @return the weightUnitCode
	 */
	public String getWeightUnitCode() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.weightUnitCode;
	}

	/**
	 * Sets the <code>weightUnitCode</code> attribute. 
	 * @param weightUnitCode the weightUnitCode to set.
	 */
	public void setWeightUnitCode(String weightUnitCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.weightUnitCode != weightUnitCode) {
			log.trace("firePropertyChange(\"weightUnitCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.weightUnitCode, weightUnitCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String weightUnitCode1 = this.weightUnitCode;
		this.weightUnitCode = weightUnitCode;
		firePropertyChange("weightUnitCode", weightUnitCode1, this.weightUnitCode);
	}
	
	/**
	 * productShortName user
	 * 
	 * 			type STRING
	 *
	 * @return the productShortName
	 */
	public String getProductShortName() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.productShortName;
	}

	/**
	 * Sets the <code>productShortName</code> attribute. 
	 * @param productShortName the productShortName to set.
	 */
	public void setProductShortName(String productShortName) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productShortName != productShortName) {
			log.trace("firePropertyChange(\"productShortName\", {}, {}, {} ) to {} listeners", this.hashCode(), this.productShortName, productShortName, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String productShortName1 = this.productShortName;
		this.productShortName = productShortName;
		firePropertyChange("productShortName", productShortName1, this.productShortName);
	}
	
	/**
	 * publishingDate user
	 * 
	 * 			type STRING
	 *
	 * @return the publishingDate
	 */
	public String getPublishingDate() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.publishingDate;
	}

	/**
	 * Sets the <code>publishingDate</code> attribute. 
	 * @param publishingDate the publishingDate to set.
	 */
	public void setPublishingDate(String publishingDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.publishingDate != publishingDate) {
			log.trace("firePropertyChange(\"publishingDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.publishingDate, publishingDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String publishingDate1 = this.publishingDate;
		this.publishingDate = publishingDate;
		firePropertyChange("publishingDate", publishingDate1, this.publishingDate);
	}
	
	/**
	 * brandCode user
	 * 
	 * 			type STRING
	 *
	 * @return the brandCode
	 */
	public String getBrandCode() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.brandCode;
	}

	/**
	 * Sets the <code>brandCode</code> attribute. 
	 * @param brandCode the brandCode to set.
	 */
	public void setBrandCode(String brandCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.brandCode != brandCode) {
			log.trace("firePropertyChange(\"brandCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.brandCode, brandCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String brandCode1 = this.brandCode;
		this.brandCode = brandCode;
		firePropertyChange("brandCode", brandCode1, this.brandCode);
	}
	
	/**
	 * productGroupCode user
	 * 
	 * 			type STRING
	 *
	 * @return the productGroupCode
	 */
	public String getProductGroupCode() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.productGroupCode;
	}

	/**
	 * Sets the <code>productGroupCode</code> attribute. 
	 * @param productGroupCode the productGroupCode to set.
	 */
	public void setProductGroupCode(String productGroupCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productGroupCode != productGroupCode) {
			log.trace("firePropertyChange(\"productGroupCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.productGroupCode, productGroupCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String productGroupCode1 = this.productGroupCode;
		this.productGroupCode = productGroupCode;
		firePropertyChange("productGroupCode", productGroupCode1, this.productGroupCode);
	}
	
	/**
	 * expirationDate user
	 * 
	 * 			type STRING
	 *
	 * @return the expirationDate
	 */
	public String getExpirationDate() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.expirationDate;
	}

	/**
	 * Sets the <code>expirationDate</code> attribute. 
	 * @param expirationDate the expirationDate to set.
	 */
	public void setExpirationDate(String expirationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.expirationDate != expirationDate) {
			log.trace("firePropertyChange(\"expirationDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.expirationDate, expirationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String expirationDate1 = this.expirationDate;
		this.expirationDate = expirationDate;
		firePropertyChange("expirationDate", expirationDate1, this.expirationDate);
	}
	
	/**
	 * prodanetEAN user
	 * 
	 * 			type STRING
	 *
	 * @return the prodanetEAN
	 */
	public String getProdanetEAN() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.prodanetEAN;
	}

	/**
	 * Sets the <code>prodanetEAN</code> attribute. 
	 * @param prodanetEAN the prodanetEAN to set.
	 */
	public void setProdanetEAN(String prodanetEAN) {
		checkDisposed();
		if (log.isTraceEnabled() && this.prodanetEAN != prodanetEAN) {
			log.trace("firePropertyChange(\"prodanetEAN\", {}, {}, {} ) to {} listeners", this.hashCode(), this.prodanetEAN, prodanetEAN, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String prodanetEAN1 = this.prodanetEAN;
		this.prodanetEAN = prodanetEAN;
		firePropertyChange("prodanetEAN", prodanetEAN1, this.prodanetEAN);
	}
	
	/**
	 * vatid user
	 * 
	 * 			type STRING
	 *
	 * @return the vatid
	 */
	public String getVatid() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.vatid;
	}

	/**
	 * Sets the <code>vatid</code> attribute. 
	 * @param vatid the vatid to set.
	 */
	public void setVatid(String vatid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.vatid != vatid) {
			log.trace("firePropertyChange(\"vatid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.vatid, vatid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String vatid1 = this.vatid;
		this.vatid = vatid;
		firePropertyChange("vatid", vatid1, this.vatid);
	}
	
	/**
	 * productStatus user
	 * 
	 * 			type INT
	 *
	 * @return the productStatus
	 */
	public int getProductStatus() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.productStatus;
	}

	/**
	 * Sets the <code>productStatus</code> attribute. 
	 * @param productStatus the productStatus to set.
	 */
	public void setProductStatus(int productStatus) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productStatus != productStatus) {
			log.trace("firePropertyChange(\"productStatus\", {}, {}, {} ) to {} listeners", this.hashCode(), this.productStatus, productStatus, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Integer productStatus1 = this.productStatus;
		this.productStatus = productStatus;
		firePropertyChange("productStatus", productStatus1, this.productStatus);
	}
	
	/**
	 * baseUnitCode user
	 * 
	 * 			type STRING
	 *
	 * @return the baseUnitCode
	 */
	public String getBaseUnitCode() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.baseUnitCode;
	}

	/**
	 * Sets the <code>baseUnitCode</code> attribute. 
	 * @param baseUnitCode the baseUnitCode to set.
	 */
	public void setBaseUnitCode(String baseUnitCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.baseUnitCode != baseUnitCode) {
			log.trace("firePropertyChange(\"baseUnitCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.baseUnitCode, baseUnitCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String baseUnitCode1 = this.baseUnitCode;
		this.baseUnitCode = baseUnitCode;
		firePropertyChange("baseUnitCode", baseUnitCode1, this.baseUnitCode);
	}
	
	/**
	 * commodityCode user
	 * 
	 * 			type STRING
	 *
	 * @return the commodityCode
	 */
	public String getCommodityCode() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.commodityCode;
	}

	/**
	 * Sets the <code>commodityCode</code> attribute. 
	 * @param commodityCode the commodityCode to set.
	 */
	public void setCommodityCode(String commodityCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.commodityCode != commodityCode) {
			log.trace("firePropertyChange(\"commodityCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.commodityCode, commodityCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String commodityCode1 = this.commodityCode;
		this.commodityCode = commodityCode;
		firePropertyChange("commodityCode", commodityCode1, this.commodityCode);
	}
	
	/**
	 * countryOfOrigin user
	 * 
	 * 			type STRING
	 *
	 * @return the countryOfOrigin
	 */
	public String getCountryOfOrigin() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.countryOfOrigin;
	}

	/**
	 * Sets the <code>countryOfOrigin</code> attribute. 
	 * @param countryOfOrigin the countryOfOrigin to set.
	 */
	public void setCountryOfOrigin(String countryOfOrigin) {
		checkDisposed();
		if (log.isTraceEnabled() && this.countryOfOrigin != countryOfOrigin) {
			log.trace("firePropertyChange(\"countryOfOrigin\", {}, {}, {} ) to {} listeners", this.hashCode(), this.countryOfOrigin, countryOfOrigin, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String countryOfOrigin1 = this.countryOfOrigin;
		this.countryOfOrigin = countryOfOrigin;
		firePropertyChange("countryOfOrigin", countryOfOrigin1, this.countryOfOrigin);
	}
	
	/**
	 * regionOfOrigin user
	 * 
	 * 			type STRING
	 *
	 * @return the regionOfOrigin
	 */
	public String getRegionOfOrigin() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.regionOfOrigin;
	}

	/**
	 * Sets the <code>regionOfOrigin</code> attribute. 
	 * @param regionOfOrigin the regionOfOrigin to set.
	 */
	public void setRegionOfOrigin(String regionOfOrigin) {
		checkDisposed();
		if (log.isTraceEnabled() && this.regionOfOrigin != regionOfOrigin) {
			log.trace("firePropertyChange(\"regionOfOrigin\", {}, {}, {} ) to {} listeners", this.hashCode(), this.regionOfOrigin, regionOfOrigin, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String regionOfOrigin1 = this.regionOfOrigin;
		this.regionOfOrigin = regionOfOrigin;
		firePropertyChange("regionOfOrigin", regionOfOrigin1, this.regionOfOrigin);
	}
	
	/**
	 * manuProductCode user
	 * 
	 * 			type STRING
	 *
	 * @return the manuProductCode
	 */
	public String getManuProductCode() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.manuProductCode;
	}

	/**
	 * Sets the <code>manuProductCode</code> attribute. 
	 * @param manuProductCode the manuProductCode to set.
	 */
	public void setManuProductCode(String manuProductCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.manuProductCode != manuProductCode) {
			log.trace("firePropertyChange(\"manuProductCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.manuProductCode, manuProductCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String manuProductCode1 = this.manuProductCode;
		this.manuProductCode = manuProductCode;
		firePropertyChange("manuProductCode", manuProductCode1, this.manuProductCode);
	}
	
	/**
	 * goodsSector user
	 * 
	 * 			type STRING
	 *
	 * @return the goodsSector
	 */
	public String getGoodsSector() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.goodsSector;
	}

	/**
	 * Sets the <code>goodsSector</code> attribute. 
	 * @param goodsSector the goodsSector to set.
	 */
	public void setGoodsSector(String goodsSector) {
		checkDisposed();
		if (log.isTraceEnabled() && this.goodsSector != goodsSector) {
			log.trace("firePropertyChange(\"goodsSector\", {}, {}, {} ) to {} listeners", this.hashCode(), this.goodsSector, goodsSector, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String goodsSector1 = this.goodsSector;
		this.goodsSector = goodsSector;
		firePropertyChange("goodsSector", goodsSector1, this.goodsSector);
	}
	
	/**
	 * contentStatus user
	 * 
	 * 			type STRING
	 *
	 * @return the contentStatus
	 */
	public String getContentStatus() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.contentStatus;
	}

	/**
	 * Sets the <code>contentStatus</code> attribute. 
	 * @param contentStatus the contentStatus to set.
	 */
	public void setContentStatus(String contentStatus) {
		checkDisposed();
		if (log.isTraceEnabled() && this.contentStatus != contentStatus) {
			log.trace("firePropertyChange(\"contentStatus\", {}, {}, {} ) to {} listeners", this.hashCode(), this.contentStatus, contentStatus, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String contentStatus1 = this.contentStatus;
		this.contentStatus = contentStatus;
		firePropertyChange("contentStatus", contentStatus1, this.contentStatus);
	}
	
	/**
	 * salesProgram user
	 * 
	 * 			type STRING
	 *
	 * @return the salesProgram
	 */
	public String getSalesProgram() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.salesProgram;
	}

	/**
	 * Sets the <code>salesProgram</code> attribute. 
	 * @param salesProgram the salesProgram to set.
	 */
	public void setSalesProgram(String salesProgram) {
		checkDisposed();
		if (log.isTraceEnabled() && this.salesProgram != salesProgram) {
			log.trace("firePropertyChange(\"salesProgram\", {}, {}, {} ) to {} listeners", this.hashCode(), this.salesProgram, salesProgram, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String salesProgram1 = this.salesProgram;
		this.salesProgram = salesProgram;
		firePropertyChange("salesProgram", salesProgram1, this.salesProgram);
	}
	
	/**
	 * forwardingAgencyFlag user
	 * 
	 * 			type STRING
	 *
	 * @return the forwardingAgencyFlag
	 */
	public String getForwardingAgencyFlag() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.forwardingAgencyFlag;
	}

	/**
	 * Sets the <code>forwardingAgencyFlag</code> attribute. 
	 * @param forwardingAgencyFlag the forwardingAgencyFlag to set.
	 */
	public void setForwardingAgencyFlag(String forwardingAgencyFlag) {
		checkDisposed();
		if (log.isTraceEnabled() && this.forwardingAgencyFlag != forwardingAgencyFlag) {
			log.trace("firePropertyChange(\"forwardingAgencyFlag\", {}, {}, {} ) to {} listeners", this.hashCode(), this.forwardingAgencyFlag, forwardingAgencyFlag, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String forwardingAgencyFlag1 = this.forwardingAgencyFlag;
		this.forwardingAgencyFlag = forwardingAgencyFlag;
		firePropertyChange("forwardingAgencyFlag", forwardingAgencyFlag1, this.forwardingAgencyFlag);
	}
	
	/**
	 * productTypeCode user
	 * 
	 * 			type STRING
	 *
	 * @return the productTypeCode
	 */
	public String getProductTypeCode() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.productTypeCode;
	}

	/**
	 * Sets the <code>productTypeCode</code> attribute. 
	 * @param productTypeCode the productTypeCode to set.
	 */
	public void setProductTypeCode(String productTypeCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.productTypeCode != productTypeCode) {
			log.trace("firePropertyChange(\"productTypeCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.productTypeCode, productTypeCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String productTypeCode1 = this.productTypeCode;
		this.productTypeCode = productTypeCode;
		firePropertyChange("productTypeCode", productTypeCode1, this.productTypeCode);
	}
	
	/**
	 * bapContentUnitISO user
	 * 
	 * 			type STRING
	 *
	 * @return the bapContentUnitISO
	 */
	public String getBapContentUnitISO() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.bapContentUnitISO;
	}

	/**
	 * Sets the <code>bapContentUnitISO</code> attribute. 
	 * @param bapContentUnitISO the bapContentUnitISO to set.
	 */
	public void setBapContentUnitISO(String bapContentUnitISO) {
		checkDisposed();
		if (log.isTraceEnabled() && this.bapContentUnitISO != bapContentUnitISO) {
			log.trace("firePropertyChange(\"bapContentUnitISO\", {}, {}, {} ) to {} listeners", this.hashCode(), this.bapContentUnitISO, bapContentUnitISO, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		String bapContentUnitISO1 = this.bapContentUnitISO;
		this.bapContentUnitISO = bapContentUnitISO;
		firePropertyChange("bapContentUnitISO", bapContentUnitISO1, this.bapContentUnitISO);
	}
	
	/**
	 * bapNetContent user
	 * 
	 * 			type FLOAT
	 *
	 * @return the bapNetContent
	 */
	public float getBapNetContent() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.bapNetContent;
	}

	/**
	 * Sets the <code>bapNetContent</code> attribute. 
	 * @param bapNetContent the bapNetContent to set.
	 */
	public void setBapNetContent(float bapNetContent) {
		checkDisposed();
		if (log.isTraceEnabled() && this.bapNetContent != bapNetContent) {
			log.trace("firePropertyChange(\"bapNetContent\", {}, {}, {} ) to {} listeners", this.hashCode(), this.bapNetContent, bapNetContent, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Float bapNetContent1 = this.bapNetContent;
		this.bapNetContent = bapNetContent;
		firePropertyChange("bapNetContent", bapNetContent1, this.bapNetContent);
	}
	
	/**
	 * bapGrossContent user
	 * 
	 * 			type FLOAT
	 *
	 * @return the bapGrossContent
	 */
	public float getBapGrossContent() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.bapGrossContent;
	}

	/**
	 * Sets the <code>bapGrossContent</code> attribute. 
	 * @param bapGrossContent the bapGrossContent to set.
	 */
	public void setBapGrossContent(float bapGrossContent) {
		checkDisposed();
		if (log.isTraceEnabled() && this.bapGrossContent != bapGrossContent) {
			log.trace("firePropertyChange(\"bapGrossContent\", {}, {}, {} ) to {} listeners", this.hashCode(), this.bapGrossContent, bapGrossContent, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Float bapGrossContent1 = this.bapGrossContent;
		this.bapGrossContent = bapGrossContent;
		firePropertyChange("bapGrossContent", bapGrossContent1, this.bapGrossContent);
	}
	
	/**
	 * bapCompPriceUnit user
	 * 
	 * 			type FLOAT
	 *
	 * @return the bapCompPriceUnit
	 */
	public float getBapCompPriceUnit() {
		if (isDisposed()) {			log.debug("!!!!{} isDisposed!!!", this);		}
		return this.bapCompPriceUnit;
	}

	/**
	 * Sets the <code>bapCompPriceUnit</code> attribute. 
	 * @param bapCompPriceUnit the bapCompPriceUnit to set.
	 */
	public void setBapCompPriceUnit(float bapCompPriceUnit) {
		checkDisposed();
		if (log.isTraceEnabled() && this.bapCompPriceUnit != bapCompPriceUnit) {
			log.trace("firePropertyChange(\"bapCompPriceUnit\", {}, {}, {} ) to {} listeners", this.hashCode(), this.bapCompPriceUnit, bapCompPriceUnit, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Float bapCompPriceUnit1 = this.bapCompPriceUnit;
		this.bapCompPriceUnit = bapCompPriceUnit;
		firePropertyChange("bapCompPriceUnit", bapCompPriceUnit1, this.bapCompPriceUnit);
	}
	
	/**
	 * compare this dto with another one based on the id and version attributes.
	 *
	 * @param obj the object to compare.
	 * @return true if both are of the same class and their id and version are equal.
	 */
	public boolean equalVersions(Object obj) {
		// Compares identity by id and version only, not the other attributes. Only the exact
		// runtime class matches, so a subclass instance is never equal to a plain BID_ProductDto.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		BID_ProductDto other = (BID_ProductDto) obj;
		// Two dtos whose ids were both set to null count as equal when their versions match.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		// An equal id with a different version, for example 3 against 4, gives false, so a stale
		// copy is never equal to the current one.
		if (other.version != version) {
			return false;
		}
		return true;
	
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Events received by this dto change none of its state.
		event.getSource();
	}
}
