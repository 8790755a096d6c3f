package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector;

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

@IsDto
@SuppressWarnings("all")
public class BID_GoodsSectorDto implements IDto, Serializable, PropertyChangeListener {
	/**
	 * The Logger constant
	 */
	private static Logger log = LoggerFactory.getLogger(BID_GoodsSectorDto.class);
		
	/**
	 * The property change support
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	@Dispose
	private boolean disposed;
		
	/**
	 * Transient, so a deserialized copy always starts out not dirty.
	 */
	@Dirty
	private transient boolean dirty;
	   
	// internal reference to the detached entity
	@Hidden
	protected Object entityDetached;
		
	// Returns the persistence state of this Dto.
	public boolean isPersisted() {
		// True only after initialize received a non-null entity. A new DTO has no detached entity
		// and reports false.
		if(entityDetached != null)
			return true;
		return false;
	}
	
	/**
	 * Lists only this class's own name.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_GoodsSectorDto");
		return result;
	}
	
	/**
	 * Each new instance gets a random UUID string. setId can replace it, including with null.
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
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;
	
	@Hidden
	private boolean $$headEntryResolved;
	
	private String goodsSectorCode;
	
	private String goodsSectorDescription;

	/**
	 * The constructor of the object.
	 */
	public BID_GoodsSectorDto() {
		installLazyCollections();
	}
	
	/**
	 * If the current mapping context is mapping toward entities, a new DTO built now would join
	 * that mapping, so it is detached and replaced by a fresh context made current. The new
	 * context is also kept as this DTO's own.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if(($$mappingContext != null) && $$mappingContext.isToEntityMapping()){
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}
	
	public boolean isDisposed(){
		return disposed;
	}
	
	
    //==========================PropertyChangeSupport==============================================
	//==========================START==============================================
	/**
	 * Add a PropertyChangeListener.
	 *
	 * @param listener the PropertyChangeListener to be added
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		if (log.isDebugEnabled()) {
			log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		}
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Add a PropertyChangeListener for a specific property.  The listener
	 * will be invoked only when a call on firePropertyChange names that
	 * specific property.  The same listener object may be added more than once.  
	 * For each property, the listener will be invoked the number of times it was added for that property.
	 * If <code>listener</code> is null, no
	 * exception is thrown and no action is taken.
	 *
	 * @param propertyName The name of the property to listen on.
	 * @param listener  The PropertyChangeListener to be added
	 */

	public void addPropertyChangeListener(String propertyName,
		PropertyChangeListener listener) {
		if (log.isDebugEnabled()) {
			log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		}
		this.propertyChangeSupport.addPropertyChangeListener(
			propertyName, listener);
	}

	/**
	 * Remove a PropertyChangeListener.  If <code>listener</code> is null, no
	 * exception is thrown and no action is taken.
	 *
	 * @param listener The PropertyChangeListener to be removed
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if (log.isDebugEnabled()) {
			log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		}
		this.propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Remove a PropertyChangeListener for a specific property.
	 * If <code>listener</code> is null, no
	 * exception is thrown and no action is taken.
	 *
	 * @param propertyName The name of the property that was listened on.
	 * @param listener  The PropertyChangeListener to be removed
	 */
	public void removePropertyChangeListener(String propertyName,
		PropertyChangeListener listener) {
		if (log.isDebugEnabled()) {
			log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		}
		this.propertyChangeSupport.removePropertyChangeListener(
			propertyName, listener);
	}

	/**
	 * Report a bound property update to any registered listeners.
	 * No event is fired if old and new are equal and non-null.
	 *
	 * This is merely a convenience wrapper around the more general
	 * firePropertyChange method that takes Object values.
	 * No event is fired if old and new are equal and non-null.
	 *
	 *
	 * @param propertyName  The programmatic name of the property
	 *     that was changed.
	 * @param oldValue  The old value of the property.
	 * @param newValue  The new value of the property.
	 */
	public void firePropertyChange(String propertyName,
		Object oldValue, Object newValue) {
		 // The field is set at construction. The null check covers any path where it is absent, so
		 // no event is sent then.
		 if (this.propertyChangeSupport != null) {
			this.propertyChangeSupport.firePropertyChange(
				propertyName, oldValue, newValue);
		}
	}
	//==========================END==============================================
	//==========================PropertyChangeSupport==============================================
	
	public boolean isDirty() {
		return dirty;
	}
	
	/**
	 * Returns early on an unchanged value, so no event and no trace output. The other scalar
	 * setters always call firePropertyChange and rely on PropertyChangeSupport to drop equal,
	 * non-null values.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if(this.dirty == dirty) {
			return;
		}
		if(log.isTraceEnabled()) {
		    log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is boxed because firePropertyChange takes Object values.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty); 
	}
		
	/**
	 * The method initialize sets the entity to the dto.
	 * @param entity the entity
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}
	
	// Holds the mapping context of this dto (toDTO/toEntity) to be set as long as the dto is mapped.
	@Hidden
	protected MappingContext $$mappingContext;
	
	// Returns the current or a newly created mapping context
	public MappingContext getMappingContext() {	
		// Priority order: this DTO's own context, then the current one, which is not stored, then
		// a new context that is kept for later calls.
		MappingContext temp = null;
		if($$mappingContext != null) {
			temp = $$mappingContext;
		} else if(MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}
		
	/**
	 * Guards mutators and the lazy reference getter. It throws an unchecked RuntimeException
	 * rather than returning quietly.
	 */
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);		
		}
	}
	   
	@Dispose
	public void dispose() {
		if(isDisposed()) {
			return;			
		}
		Boolean oldDisposed = disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}
		  
	// Returns the related entity class for this DTO.
	public Class<?> getEntityClass(){
		return BID_GoodsSector.class;
	}
	  
	public String getId() {
		// A disposed DTO is still readable. This only leaves a debug trace.
		if(isDisposed()){
		   log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}
	
	public void setId(String id) {
		checkDisposed();		
		if(log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}
	
	public int getVersion() {
		if(isDisposed()){
		   log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}
	
	/**
	 * Same early return as setDirty. An unchanged version fires no event.
	 */
	public void setVersion(int version) {
		checkDisposed();
		if(this.version == version) {
			return;
		}
		if(log.isTraceEnabled()) {
		    log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version); 
	}
	
	public Date getCreationDate() {
		if(isDisposed()){
		   log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}
	
	public void setCreationDate(Date creationDate) {
		checkDisposed();		
		if(log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}
	
	public int getCreationTime() {
		if(isDisposed()){
		   log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}
	
	public void setCreationTime(int creationTime) {
		checkDisposed();		
		if(log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}
	
	public int getSeq() {
		if(isDisposed()){
		   log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}
	
	public void setSeq(int seq) {
		checkDisposed();		
		if(log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}
	
	public long getCcid() {
		if(isDisposed()){
		   log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}
	
	public void setCcid(long ccid) {
		checkDisposed();		
		if(log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid); 
	}
	
	public boolean getProcessed() {
		if(isDisposed()){
		   log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed;
	}
	
	public void setProcessed(boolean processed) {
		checkDisposed();		
		if(log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}
	
	public EChangeType getChangeType() {
		if(isDisposed()){
		   log.debug("!!!!{} isDisposed!!!", this);
		}
		return changeType;
	}
	
	public void setChangeType(EChangeType changeType) {
		checkDisposed();		
		if(log.isTraceEnabled() && this.changeType != changeType) {
			log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", hashCode(), this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", oldChangeType, changeType);
	}
	
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		// The lazy load runs at most once. If there is no detached entity, or the context is
		// mapping toward entities, nothing is loaded and the flag stays false, so a later call
		// tries again.
		if(!$$headEntryResolved && headEntry == null) {		
			if(!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()){
				@SuppressWarnings("unchecked") LazyManyToOneResolver resolver = new  LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), OSInterchangeHeadDto.class, "headEntry");	
				// The resolved value is stored even when it is null, and the flag stops any
				// further load.
				headEntry = (OSInterchangeHeadDto) resolver.resolve();	
				$$headEntryResolved = true;
			}
			
			return headEntry;		
		}
		
		return headEntry;
	}
	
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		// When clearing before the lazy load has run, the old head is loaded first so it can be
		// unlinked from its goodsSectors below. Without this, the old head would keep pointing at
		// this DTO.
		if(headEntry == null && !$$headEntryResolved) {
			getHeadEntry();
		}
		// The order matters: unlink from the old head, assign, then link into the new head. The
		// inverse collections are changed only through the internal methods, which do not call
		// back into this setter.
		if(this.headEntry != null){
			this.headEntry.internalRemoveFromGoodsSectors(this);
		}
		// set myself into the new headEntry DTO
		internalSetHeadEntry(headEntry);
		if(this.headEntry != null){
			this.headEntry.internalAddToGoodsSectors(this);
		}
	}
	
	/**
	 * This skips the disposed check and the inverse bookkeeping. It also marks the reference as
	 * resolved, so a value set here, including null, is never overwritten by a later lazy load.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if(log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		$$headEntryResolved=true;
	}
	
	/**
	 * Tells callers whether headEntry may still trigger a lazy load.
	 */
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}
	
	public String getGoodsSectorCode() {
		if(isDisposed()){
		   log.debug("!!!!{} isDisposed!!!", this);
		}
		return goodsSectorCode;
	}
	
	public void setGoodsSectorCode(String goodsSectorCode) {
		checkDisposed();		
		if(log.isTraceEnabled() && this.goodsSectorCode != goodsSectorCode) {
			log.trace("firePropertyChange(\"goodsSectorCode\", {}, {}, {} ) to {} listeners", hashCode(), this.goodsSectorCode, goodsSectorCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldGoodsSectorCode = this.goodsSectorCode;
		this.goodsSectorCode = goodsSectorCode;
		firePropertyChange("goodsSectorCode", oldGoodsSectorCode, goodsSectorCode);
	}
	
	public String getGoodsSectorDescription() {
		if(isDisposed()){
		   log.debug("!!!!{} isDisposed!!!", this);
		}
		return goodsSectorDescription;
	}
	
	public void setGoodsSectorDescription(String goodsSectorDescription) {
		checkDisposed();		
		if(log.isTraceEnabled() && this.goodsSectorDescription != goodsSectorDescription) {
			log.trace("firePropertyChange(\"goodsSectorDescription\", {}, {}, {} ) to {} listeners", hashCode(), this.goodsSectorDescription, goodsSectorDescription, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldGoodsSectorDescription = this.goodsSectorDescription;
		this.goodsSectorDescription = goodsSectorDescription;
		firePropertyChange("goodsSectorDescription", oldGoodsSectorDescription, goodsSectorDescription);
	}
	
	/**
	 * True only for the exact same runtime class with an equal id, where null matches null, and
	 * the same version. A subclass instance never matches.
	 */
	public boolean equalVersions(java.lang.Object obj){
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_GoodsSectorDto other = (BID_GoodsSectorDto) obj;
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
	public void propertyChange(PropertyChangeEvent event) {
		Object obj=event.getSource();
	}
	
}
