/*
 * A serializable data transfer object for a business-case record that mirrors the BID_BusinessCase
 * entity class and reports every property write to registered PropertyChangeListeners. Each setter
 * first checks disposal and throws if the object is disposed, then logs at trace level and fires a
 * change event. Getters only log at debug level when the object is disposed. The head-entry
 * reference is resolved lazily from the detached entity through a LazyManyToOneResolver and a
 * MappingContext, and a flag stops it from being resolved a second time. Setting the head entry
 * also updates the head's collection, so both sides of the link agree.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase;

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
public class BID_BusinessCaseDto implements IDto,Serializable,PropertyChangeListener{

	private static Logger log = LoggerFactory.getLogger(BID_BusinessCaseDto.class);
	
	/**
	 * Carries every change event, with this object as the source; all setters, dispose and
	 * setDirty fire through it.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Set only by dispose and never cleared here; once true, checkDisposed makes every setter and
	 * getHeadEntry throw.
	 */
	@Dispose
	private boolean disposed;
	
	/**
	 * Transient, so it is not serialized and reads back as false after deserialization.
	 */
	@Dirty
	private transient boolean dirty;
		
	/**
	 * Captured in the constructor or created lazily by getMappingContext; the lazy head-entry
	 * resolver uses it.
	 */
	@Hidden
	protected  MappingContext $$mappingContext;
	
	/**
	 * Set by initialize; a non-null value makes isPersisted true and lets getHeadEntry resolve the
	 * head lazily.
	 */
	@Hidden
	protected Object entityDetached;

public boolean isPersisted() {
	if(entityDetached != null) {
		return true;
	}
	return false;
}

/**
 * Builds a new list on each call that holds only this class's own name.
 */
public java.util.ArrayList<String> getSubtypes() {
	java.util.ArrayList<String> result = new java.util.ArrayList<String>();
	result.add("net.pelnono.app.bdi.ex.model.dtos.BID_BusinessCaseDto");
	return result;
}
		
/**
 * A random UUID string is assigned at construction, so even an unsaved DTO has an id; setId can
 * replace it.
 */
@Id
private String id = java.util.UUID.randomUUID().toString();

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
 * Becomes true after a lazy resolution or after any internalSetHeadEntry call, and stops any
 * further lazy resolution.
 */
@Hidden
private boolean $$headEntryResolved;		

private String businessCaseCode;

private String businessCaseDescription;
	
public BID_BusinessCaseDto(){
	installLazyCollections();
}

/**
 * Takes the thread's current MappingContext. If that context maps toward entities, it is detached
 * from the thread and replaced by a fresh context, which is then made current, so this DTO never
 * holds an entity-direction context.
 */
protected void installLazyCollections() {
	$$mappingContext = MappingContext.getCurrent();
	if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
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
		log.debug("propertyChangeSupport.addPropertyChangeListener({})",
				listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})",
				listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug(
				"propertyChangeSupport.removePropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName,
				listener);
	}

	/**
	 * PropertyChangeSupport itself sends no event when the old and new values are equal and not
	 * null, so setters without an early return stay quiet on no-op writes with equal values.
	 */
	public void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue,
					newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Returns early when the value is unchanged, so no event fires. It still throws first if the
	 * object is disposed.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty)
			return;
		if (log.isTraceEnabled()) {
			log.trace(
					"firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					new Object[] { hashCode(),this.dirty, dirty,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		this.firePropertyChange("dirty", oldDirty, dirty);
	}

	public void initialize(Object entity) {
		this.entityDetached = entity;
	}
	
	/**
	 * Prefers the context stored on this object, then the thread's current context, then a new
	 * one. The thread's current context is returned without being stored, so a later call can
	 * return a different context, while a newly created context is stored and reused.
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
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Idempotent: a second call returns before firing, so listeners see the "disposed" event only
	 * once.
	 */
	@Dispose
	public void dispose() {
		if (this.isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		this.firePropertyChange("disposed", oldDisposed, true);
	}

public Class<?> getEntityClass() {
	return BID_BusinessCase.class;
}

/**
 * Unlike the setters, getters do not throw after dispose; they log at debug level and still return
 * the stored value.
 */
public String getId(){
if(this.isDisposed()) {
log.debug("!!!!{} isDisposed!!!", this);
}
return this.id;
} 

public void setId(String id){
checkDisposed();
if(log.isTraceEnabled() && this.id != id) {
log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[]{ hashCode(), this.id,id,propertyChangeSupport.getPropertyChangeListeners().length});
}
String oldId = this.id;
this.id = id;
this.firePropertyChange("id", oldId, id);
} 

public int getVersion(){
if(this.isDisposed()) {
log.debug("!!!!{} isDisposed!!!", this);
}
return this.version;
} 

/**
 * Unlike most setters, this one returns before firing when the value is unchanged.
 */
public void setVersion(int version){
checkDisposed();
if(this.version == version) {
return;
}
if(log.isTraceEnabled()) {
log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.version, version,propertyChangeSupport.getPropertyChangeListeners().length});
}
Integer oldVersion = this.version;
this.version = version;
this.firePropertyChange("version", oldVersion, version);
} 

public java.util.Date getCreationDate(){
if(this.isDisposed()) {
log.debug("!!!!{} isDisposed!!!", this);
}
return this.creationDate;
} 

public void setCreationDate(java.util.Date creationDate){
checkDisposed();
// The trace guard compares references, so two equal but distinct Date objects still count as a
// change for logging.
if(log.isTraceEnabled() && this.creationDate != creationDate) {
log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", new Object[]{ hashCode(), this.creationDate,creationDate,propertyChangeSupport.getPropertyChangeListeners().length});
}
java.util.Date oldCreationDate = this.creationDate;
this.creationDate = creationDate;
this.firePropertyChange("creationDate", oldCreationDate, creationDate);
} 

public int getCreationTime(){
if(this.isDisposed()) {
log.debug("!!!!{} isDisposed!!!", this);
}
return this.creationTime;
} 

public void setCreationTime(int creationTime){
checkDisposed();
if(log.isTraceEnabled() && this.creationTime != creationTime) {
log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", new Object[]{ hashCode(), this.creationTime,creationTime,propertyChangeSupport.getPropertyChangeListeners().length});
}
// The old value is boxed so it can be passed to firePropertyChange as an Object.
Integer oldCreationTime = this.creationTime;
this.creationTime = creationTime;
this.firePropertyChange("creationTime", oldCreationTime, creationTime);
} 

public int getSeq(){
if(this.isDisposed()) {
log.debug("!!!!{} isDisposed!!!", this);
}
return this.seq;
} 

public void setSeq(int seq){
checkDisposed();
if(log.isTraceEnabled() && this.seq != seq) {
log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", new Object[]{ hashCode(), this.seq,seq,propertyChangeSupport.getPropertyChangeListeners().length});
}
Integer oldSeq = this.seq;
this.seq = seq;
this.firePropertyChange("seq", oldSeq, seq);
} 

public long getCcid(){
if(this.isDisposed()) {
log.debug("!!!!{} isDisposed!!!", this);
}
return this.ccid;
} 

public void setCcid(long ccid){
checkDisposed();
if(log.isTraceEnabled() && this.ccid != ccid) {
log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", new Object[]{ hashCode(), this.ccid,ccid,propertyChangeSupport.getPropertyChangeListeners().length});
}
Long oldCcid = this.ccid;
this.ccid = ccid;
this.firePropertyChange("ccid", oldCcid, ccid);
} 

public boolean getProcessed(){
if(this.isDisposed()) {
log.debug("!!!!{} isDisposed!!!", this);
}
return this.processed;
} 

public void setProcessed(boolean processed){
checkDisposed();
if(log.isTraceEnabled() && this.processed != processed) {
log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", new Object[]{ hashCode(), this.processed,processed,propertyChangeSupport.getPropertyChangeListeners().length});
}
Boolean oldProcessed = this.processed;
this.processed = processed;
this.firePropertyChange("processed", oldProcessed, processed);
} 

public EChangeType getChangeType(){
if(this.isDisposed()) {
log.debug("!!!!{} isDisposed!!!", this);
}
return this.changeType;
} 

public void setChangeType(EChangeType changeType){
checkDisposed();
if(log.isTraceEnabled() && this.changeType != changeType) {
log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", new Object[]{ hashCode(), this.changeType,changeType,propertyChangeSupport.getPropertyChangeListeners().length});
}
EChangeType oldChangeType = this.changeType;
this.changeType = changeType;
this.firePropertyChange("changeType", oldChangeType, changeType);
} 

/**
 * Resolves only while the flag is false, the field is null, an entity is attached and the context
 * does not map toward entities. If no entity is attached, the flag stays false, so a later
 * initialize still allows resolution. A resolver result of null still sets the flag, so it is
 * never retried. Unlike the other getters, this one throws when disposed.
 */
public OSInterchangeHeadDto getHeadEntry() {
	checkDisposed();
	if (!$$headEntryResolved) {
	if (!$$headEntryResolved && headEntry == null && entityDetached != null && !getMappingContext().isToEntityMapping()) {
		LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");		
		headEntry = (OSInterchangeHeadDto)resolver.resolve();
	$$headEntryResolved = true;
	}
	}
	return headEntry;
}

/**
 * Passing null before resolution first loads the stored head, so that old head gets this object
 * removed from its collection. The order is remove from the old head, assign, then add to the new
 * head. Example: moving from head A to head B removes this from A, stores B and adds this to B.
 */
public void setHeadEntry(OSInterchangeHeadDto headEntry) {
	checkDisposed();
	if(headEntry == null && !$$headEntryResolved) {
		getHeadEntry();
	}
	if (this.headEntry != null)
		this.headEntry.internalRemoveFromBusinessCases(this);
	internalSetHeadEntry(headEntry);
	if (this.headEntry != null)
		this.headEntry.internalAddToBusinessCases(this);
}

/**
 * Assigns and fires without touching the other side's collection. Marking the reference as
 * resolved keeps a later getHeadEntry from replacing this value with the lazily loaded one.
 */
public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
    if (log.isTraceEnabled() && this.headEntry != headEntry) {
       log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.headEntry, headEntry,propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final OSInterchangeHeadDto oldHeadEntry = this.headEntry;
    this.headEntry = headEntry;
    this.firePropertyChange("headEntry", oldHeadEntry, headEntry);
		$$headEntryResolved = true;
}

	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}				
	public String getBusinessCaseCode(){
	if(this.isDisposed()) {
	log.debug("!!!!{} isDisposed!!!", this);
	}
	return this.businessCaseCode;
	} 
	
	public void setBusinessCaseCode(String businessCaseCode){
	checkDisposed();
	if(log.isTraceEnabled() && this.businessCaseCode != businessCaseCode) {
	log.trace("firePropertyChange(\"businessCaseCode\", {}, {}, {} ) to {} listeners", new Object[]{ hashCode(), this.businessCaseCode,businessCaseCode,propertyChangeSupport.getPropertyChangeListeners().length});
	}
	String oldBusinessCaseCode = this.businessCaseCode;
	this.businessCaseCode = businessCaseCode;
	this.firePropertyChange("businessCaseCode", oldBusinessCaseCode, businessCaseCode);
	} 
				
	public String getBusinessCaseDescription(){
	if(this.isDisposed()) {
	log.debug("!!!!{} isDisposed!!!", this);
	}
	return this.businessCaseDescription;
	} 
	
	public void setBusinessCaseDescription(String businessCaseDescription){
	checkDisposed();
	if(log.isTraceEnabled() && this.businessCaseDescription != businessCaseDescription) {
	log.trace("firePropertyChange(\"businessCaseDescription\", {}, {}, {} ) to {} listeners", new Object[]{ hashCode(), this.businessCaseDescription,businessCaseDescription,propertyChangeSupport.getPropertyChangeListeners().length});
	}
	String oldBusinessCaseDescription = this.businessCaseDescription;
	this.businessCaseDescription = businessCaseDescription;
	this.firePropertyChange("businessCaseDescription", oldBusinessCaseDescription, businessCaseDescription);
	} 
		
    
	/**
	 * True only for the same runtime class, equal ids (two nulls count as equal) and the same
	 * version number. Example: both ids "x" with versions 3 and 4 gives false, while the same id
	 * and version 3 on both gives true.
	 */
	public boolean equalVersions(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final BID_BusinessCaseDto other = (BID_BusinessCaseDto) obj;
		if (this.id == null) {
			if (other.id != null)
				return false;
		} else if (!this.id.equals(other.id))
			return false;
		
				
		if (other.version != this.version)
			return false;
		
				
		return true;
	}


/**
 * The event source is read into a local, but receiving an event changes no state of this object.
 */
public void propertyChange(PropertyChangeEvent event) {
	Object source = event.getSource();
}
}
