package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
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

@SuppressWarnings("all")
@IsDto
public class BID_ProductUnitDto implements IDto, java.io.Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(BID_ProductUnitDto.class);
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	@Dispose
	private boolean disposed;

	/**
	 * True only after initialize received a non-null entity, so a freshly constructed DTO reports
	 * false.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns a new list on every call, holding only this class's own name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();

				result.add("net.pelnono.app.bdi.ex.model.dtos.BID_ProductUnitDto");
				
		return result;
	}

	@Id
	private String id = UUID.randomUUID().toString();
	
	@Version
	
	private int version;
	
	@Valid
	
	private java.util.Date creationDate;
	
	
	private int creationTime;
	
	@Hidden
	
	private int seq;
	
	
	private long ccid;
	
	private boolean processed;
	
	@ReadOnly
	
	private EChangeType changeType;
	
	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;
	
	/**
	 * Needed because a null headEntry alone cannot tell "not loaded yet" apart from "no head
	 * entry".
	 */
	@Hidden
	private boolean $$headEntryResolved;
	
	private String cpc;

	
	private String unitCode;

	
	private float length;

	
	private float width;

	
	private float height;

	
	private float weight;
	
	
	private int numerator;
	
	
	private int denominator;

	
	private String dimensionUnitCode;
	
	
	private String weightUnitCode;
	
	
	/**
	 * Held so that lazy lookups use the context captured at construction. See
	 * installLazyCollections and getMappingContext.
	 */
	@Hidden
	protected org.eclipse.osbp.dsl.dto.lib.MappingContext $$mappingContext;

	/**
	 * Transient, so it is not serialized and a deserialized copy starts as not dirty.
	 */
	@Dirty
	private transient boolean dirty;
	@Hidden
	protected Object entityDetached;

	public BID_ProductUnitDto() {
		installLazyCollections();
	}

	/**
	 * If the current context maps towards entities, it is unmade and replaced by a new context
	 * that becomes current, and a warning is logged. Otherwise the current context, possibly null,
	 * is kept as it is.
	 */
	protected void installLazyCollections() {
		$$mappingContext = org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent();
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()){
			org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new org.eclipse.osbp.dsl.dto.lib.MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}

	/**
	 * Return <code>true</code> if the object has been disposed and is not
	 * usable any more.
	 *
	 * @return true, if is disposed
	 */
	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * Adds the given listener to the {@link PropertyChangeSupport} registry.
	 *
	 * @param listener
	 *            the listener to add
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})",
				listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Adds the given listener under the given property name to the
	 * {@link PropertyChangeSupport} registry.
	 *
	 * @param propertyName
	 *            the propertyName under which the listener must be registered
	 * @param listener
	 *            the listener to add
	 */
	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug(
				"propertyChangeSupport.addPropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * Removes the given listener from the {@link PropertyChangeSupport}
	 * registry.
	 *
	 * @param listener
	 *            the listener to remove
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})",
				listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Removes the given listener for the given propertyName from the
	 * {@link PropertyChangeSupport} registry.
	 *
	 * @param propertyName
	 *            the property name for which the listener must be removed
	 * @param listener
	 *            the listener to remove
	 */
	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug(
				"propertyChangeSupport.removePropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName,
				listener);
	}

	/**
	 * Fire property change.
	 *
	 * @param propertyName
	 *            the property name
	 * @param oldValue
	 *            the old value
	 * @param newValue
	 *            the new value
	 */
	public void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		// The field is protected and not final, so a subclass could set it to null. Firing then
		// does nothing.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue,
					newValue);
		}
	}

	/**
	 * Checks if is dirty.
	 *
	 * @return the dirty
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Sets the dirty state of this instance.
	 *
	 * @param dirty
	 *            the new dirty state
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		// An unchanged value fires no event, so listeners see "dirty" only on real transitions.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace(
					"firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.dirty,
					dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);

	}

	/**
	 * Stores the attached entity.
	 *
	 * @param entity
	 *            the new initialize
	 */
	public void initialize(Object entity) {
		// A non-null entity makes isPersisted return true and allows lazy resolution of headEntry.
		// Null turns both off again.
		this.entityDetached = entity;
	}

	/**
	 * Gets the mapping context. This creates a new mapping context if no
	 * context exists.
	 *
	 * @return the mapping context
	 */
	public org.eclipse.osbp.dsl.dto.lib.MappingContext getMappingContext() {
		// Priority is the context held by this DTO, then the current context, then a new one. A
		// current context is returned without being stored. Only a newly created context is kept
		// for later calls.
		org.eclipse.osbp.dsl.dto.lib.MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} else if (org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent() != null) {
			temp = org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent();
		} else {
			$$mappingContext = new org.eclipse.osbp.dsl.dto.lib.MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	/**
	 * Throws a runtime exception if this object has already been disposed.
	 */
	private void checkDisposed() {
		// Setters call this and throw once the DTO is disposed. Plain getters only log at debug
		// level and still return the value, while getHeadEntry throws.
		if (isDisposed()) {
			throw new RuntimeException(
					(new StringBuilder("Object already disposed: ")).append(
							this).toString());
		}
		return;
	}

	/**
	 * Dispose this element.
	 */
	@Dispose
	public void dispose() {
		// Disposal is one-way and repeated calls return early, so "disposed" fires only once, from
		// false to true. Registered listeners are not removed.
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = disposed;
		disposed = true;
		firePropertyChange("disposed", oldDisposed, true);

	}
	
	public Class<?> getEntityClass(){
		return BID_ProductUnit.class;
	}

	/**
	 * Return the id.
	 *
	 * @return the id
	 */
	public String getId() {
		// A disposed DTO is still readable here. The access is only logged.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}
	
	/** 
	 * Sets <code>id</code>.
	 *
	 * @param id the new id
	 */
	public void setId(String id){
		checkDisposed();
		// The comparison only decides whether the trace message is written. It does not decide
		// whether the event is fired.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace(
					"firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.id,
					id,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// There is no early return here, so the event always reaches PropertyChangeSupport. It
		// drops the event only when old and new values are equal and non-null. Two null values
		// still notify listeners.
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
		
	}
	
	/**
	 * Return the version.
	 *
	 * @return the version
	 */
	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}
	
	/** 
	 * Sets <code>version</code>.
	 *
	 * @param version the new version
	 */
	public void setVersion(int version){
		checkDisposed();
		// Same early return as setDirty, so an unchanged version fires nothing.
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace(
					"firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.version,
					version,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Primitive values are boxed because firePropertyChange takes objects.
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
		
	}
	
	/**
	 * Return the creationDate.
	 *
	 * @return the creationDate
	 */
	public java.util.Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}
	
	/** 
	 * Sets <code>creationDate</code>.
	 *
	 * @param creationDate the new creationDate
	 */
	public void setCreationDate(java.util.Date creationDate){
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace(
					"firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.creationDate,
					creationDate,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.util.Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
		
	}
	
	/**
	 * Return the creationTime.
	 *
	 * @return the creationTime
	 */
	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}
	
	/** 
	 * Sets <code>creationTime</code>.
	 *
	 * @param creationTime the new creationTime
	 */
	public void setCreationTime(int creationTime){
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace(
					"firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.creationTime,
					creationTime,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
		
	}
	
	/**
	 * Return the seq.
	 *
	 * @return the seq
	 */
	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}
	
	/** 
	 * Sets <code>seq</code>.
	 *
	 * @param seq the new seq
	 */
	public void setSeq(int seq){
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace(
					"firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.seq,
					seq,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
		
	}
	
	/**
	 * Return the ccid.
	 *
	 * @return the ccid
	 */
	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}
	
	/** 
	 * Sets <code>ccid</code>.
	 *
	 * @param ccid the new ccid
	 */
	public void setCcid(long ccid){
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace(
					"firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.ccid,
					ccid,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
		
	}
	
	/**
	 * Return the processed.
	 *
	 * @return the processed
	 */
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed;
	}
	
	/** 
	 * Sets <code>processed</code>.
	 *
	 * @param processed the new processed
	 */
	public void setProcessed(boolean processed){
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace(
					"firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.processed,
					processed,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
		
	}
	
	/**
	 * Return the changeType.
	 *
	 * @return the changeType
	 */
	public EChangeType getChangeType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return changeType;
	}
	
	/** 
	 * Sets <code>changeType</code>.
	 *
	 * @param changeType the new changeType
	 */
	public void setChangeType(EChangeType changeType){
		checkDisposed();
		if (log.isTraceEnabled() && this.changeType != changeType) {
			log.trace(
					"firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.changeType,
					changeType,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", oldChangeType, changeType);
		
	}
	
	/**
	 * Returns the headEntry.
	 *
	 * @return the headEntry
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		// Lazy lookup runs at most once. It runs only while nothing has been set or resolved, only
		// when initialize stored a source entity, and only when the mapping context is not mapping
		// towards entities. With no stored entity the flag stays false and null is returned, so a
		// later initialize can still trigger the lookup.
		if( !$$headEntryResolved && headEntry == null){
			if (!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(
						getMappingContext(), entityDetached, this.getClass(),
						OSInterchangeHeadDto.class, "headEntry");
				this.headEntry = (OSInterchangeHeadDto) resolver.resolve();
				// The flag is set even when the resolver returns null, so a missing head entry is
				// not looked up again on every call.
				$$headEntryResolved = true;
			}
			return this.headEntry;
		}
				return this.headEntry;
	}
	
	/** 
	 * Sets <code>headEntry</code>.
	 *
	 * @param headEntry the new headEntry
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry){
		checkDisposed();
		// A null argument on a DTO whose head entry was never loaded first resolves the old head
		// entry. That lets the old head entry have this unit removed from its productunits.
		// Without this step the old parent would still list this unit.
		if (headEntry == null && !$$headEntryResolved) {
			getHeadEntry();
		}
		// Order matters here. Detach from the old head entry before the field is replaced, and
		// attach to the new one afterwards, so the old parent drops this unit and only the new
		// parent adds it.
		if (this.headEntry != null) {
			this.headEntry.internalRemoveFromProductunits(this);
		}
		internalSetHeadEntry(headEntry);
		if (this.headEntry != null) {
			this.headEntry.internalAddToProductunits(this);
		}
		
	}
	
	/** 
	 * Sets the <code>headEntry</code>.
	 * This method is for internal use only. Clients should use {@link #setHeadEntry(OSInterchangeHeadDto headEntry)} instead.
	 *
	 * @param headEntry the new headEntry
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry){
		if (log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace(
					"firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.headEntry,
					headEntry,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		// Marking the reference as resolved after any explicit set keeps getHeadEntry from
		// overwriting the value, including null, with a lazy lookup. Unlike setHeadEntry, this
		// method neither checks disposal nor updates the productunits of either head entry.
		this.$$headEntryResolved = true;
	}
	
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}
	
	/**
	 * Return the cpc.
	 *
	 * @return the cpc
	 */
	public String getCpc() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cpc;
	}
	
	/** 
	 * Sets <code>cpc</code>.
	 *
	 * @param cpc the new cpc
	 */
	public void setCpc(String cpc){
		checkDisposed();
		if (log.isTraceEnabled() && this.cpc != cpc) {
			log.trace(
					"firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.cpc,
					cpc,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCpc = this.cpc;
		this.cpc = cpc;
		firePropertyChange("cpc", oldCpc, cpc);
		
	}
	
	/**
	 * Return the unitCode.
	 *
	 * @return the unitCode
	 */
	public String getUnitCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return unitCode;
	}
	
	/** 
	 * Sets <code>unitCode</code>.
	 *
	 * @param unitCode the new unitCode
	 */
	public void setUnitCode(String unitCode){
		checkDisposed();
		if (log.isTraceEnabled() && this.unitCode != unitCode) {
			log.trace(
					"firePropertyChange(\"unitCode\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.unitCode,
					unitCode,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldUnitCode = this.unitCode;
		this.unitCode = unitCode;
		firePropertyChange("unitCode", oldUnitCode, unitCode);
		
	}
	
	/**
	 * Return the length.
	 *
	 * @return the length
	 */
	public float getLength() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return length;
	}
	
	/** 
	 * Sets <code>length</code>.
	 *
	 * @param length the new length
	 */
	public void setLength(float length){
		checkDisposed();
		if (log.isTraceEnabled() && this.length != length) {
			log.trace(
					"firePropertyChange(\"length\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.length,
					length,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Float oldLength = this.length;
		this.length = length;
		firePropertyChange("length", oldLength, length);
		
	}
	
	/**
	 * Return the width.
	 *
	 * @return the width
	 */
	public float getWidth() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return width;
	}
	
	/** 
	 * Sets <code>width</code>.
	 *
	 * @param width the new width
	 */
	public void setWidth(float width){
		checkDisposed();
		if (log.isTraceEnabled() && this.width != width) {
			log.trace(
					"firePropertyChange(\"width\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.width,
					width,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Float oldWidth = this.width;
		this.width = width;
		firePropertyChange("width", oldWidth, width);
		
	}
	
	/**
	 * Return the height.
	 *
	 * @return the height
	 */
	public float getHeight() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return height;
	}
	
	/** 
	 * Sets <code>height</code>.
	 *
	 * @param height the new height
	 */
	public void setHeight(float height){
		checkDisposed();
		if (log.isTraceEnabled() && this.height != height) {
			log.trace(
					"firePropertyChange(\"height\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.height,
					height,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Float oldHeight = this.height;
		this.height = height;
		firePropertyChange("height", oldHeight, height);
		
	}
	
	/**
	 * Return the weight.
	 *
	 * @return the weight
	 */
	public float getWeight() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return weight;
	}
	
	/** 
	 * Sets <code>weight</code>.
	 *
	 * @param weight the new weight
	 */
	public void setWeight(float weight){
		checkDisposed();
		if (log.isTraceEnabled() && this.weight != weight) {
			log.trace(
					"firePropertyChange(\"weight\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.weight,
					weight,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Float oldWeight = this.weight;
		this.weight = weight;
		firePropertyChange("weight", oldWeight, weight);
		
	}
	
	/**
	 * Return the numerator.
	 *
	 * @return the numerator
	 */
	public int getNumerator() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return numerator;
	}
	
	/** 
	 * Sets <code>numerator</code>.
	 *
	 * @param numerator the new numerator
	 */
	public void setNumerator(int numerator){
		checkDisposed();
		if (log.isTraceEnabled() && this.numerator != numerator) {
			log.trace(
					"firePropertyChange(\"numerator\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.numerator,
					numerator,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldNumerator = this.numerator;
		this.numerator = numerator;
		firePropertyChange("numerator", oldNumerator, numerator);
		
	}
	
	/**
	 * Return the denominator.
	 *
	 * @return the denominator
	 */
	public int getDenominator() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return denominator;
	}
	
	/** 
	 * Sets <code>denominator</code>.
	 *
	 * @param denominator the new denominator
	 */
	public void setDenominator(int denominator){
		checkDisposed();
		if (log.isTraceEnabled() && this.denominator != denominator) {
			log.trace(
					"firePropertyChange(\"denominator\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.denominator,
					denominator,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldDenominator = this.denominator;
		this.denominator = denominator;
		firePropertyChange("denominator", oldDenominator, denominator);
		
	}
	
	/**
	 * Return the dimensionUnitCode.
	 *
	 * @return the dimensionUnitCode
	 */
	public String getDimensionUnitCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return dimensionUnitCode;
	}
	
	/** 
	 * Sets <code>dimensionUnitCode</code>.
	 *
	 * @param dimensionUnitCode the new dimensionUnitCode
	 */
	public void setDimensionUnitCode(String dimensionUnitCode){
		checkDisposed();
		if (log.isTraceEnabled() && this.dimensionUnitCode != dimensionUnitCode) {
			log.trace(
					"firePropertyChange(\"dimensionUnitCode\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.dimensionUnitCode,
					dimensionUnitCode,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldDimensionUnitCode = this.dimensionUnitCode;
		this.dimensionUnitCode = dimensionUnitCode;
		firePropertyChange("dimensionUnitCode", oldDimensionUnitCode, dimensionUnitCode);
		
	}
	
	/**
	 * Return the weightUnitCode.
	 *
	 * @return the weightUnitCode
	 */
	public String getWeightUnitCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return weightUnitCode;
	}
	
	/** 
	 * Sets <code>weightUnitCode</code>.
	 *
	 * @param weightUnitCode the new weightUnitCode
	 */
	public void setWeightUnitCode(String weightUnitCode){
		checkDisposed();
		if (log.isTraceEnabled() && this.weightUnitCode != weightUnitCode) {
			log.trace(
					"firePropertyChange(\"weightUnitCode\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.weightUnitCode,
					weightUnitCode,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldWeightUnitCode = this.weightUnitCode;
		this.weightUnitCode = weightUnitCode;
		firePropertyChange("weightUnitCode", oldWeightUnitCode, weightUnitCode);
		
	}
	
	
	/**
	 * Two DTOs count as equal only when they have the exact same runtime class, equal ids and the
	 * same version. Two null ids count as equal, and all other fields are ignored. For example,
	 * the same id with versions 3 and 4 gives false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		BID_ProductUnitDto other = (BID_ProductUnitDto) obj;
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
	
	@Override
	public void propertyChange(java.beans.PropertyChangeEvent evt) {
		evt.getSource();
	}
}
