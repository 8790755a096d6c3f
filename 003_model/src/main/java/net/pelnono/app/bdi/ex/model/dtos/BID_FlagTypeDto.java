/*
 * A serializable transfer object for the BID_FlagType entity. It holds plain attributes and one
 * lazily loaded many-to-one link to an OSInterchangeHeadDto. Each setter first rejects a disposed
 * object, then keeps the old value, stores the new one and fires a PropertyChangeEvent through the
 * shared PropertyChangeSupport. The head entry is loaded on first read by a LazyManyToOneResolver.
 * That resolver uses the entity handed to initialize and the MappingContext taken at construction
 * or found on demand. Setting the head entry also updates both heads' flag-type lists, so the link
 * stays consistent from both sides.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_FlagType;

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
 * DTO for the entity {@link BID_FlagType}.
 */
@IsDto
public class BID_FlagTypeDto implements IDto, Serializable,
					java.beans.PropertyChangeListener {

    private static Logger log = LoggerFactory.getLogger(BID_FlagTypeDto.class);
	
	/**
	 * Listener registry for this instance, created with this object as the event source; every
	 * setter, setDirty and dispose notify through it.
	 */
	protected java.beans.PropertyChangeSupport propertyChangeSupport = new java.beans.PropertyChangeSupport(
			this);

	/**
	 * Once true, setters and getHeadEntry throw, while the plain getters only log a debug message
	 * and still return the value.
	 */
	@Dispose
	private boolean disposed;
		
	/**
	 * Transient, so the dirty state is not serialized and reads false after deserialization.
	 */
	@Dirty
	private transient boolean dirty;
	
	/**
	 * Context captured by installLazyCollections; getMappingContext prefers it over the thread's
	 * current context.
	 */
	@Hidden	
	protected MappingContext $$mappingContext;
	
	/**
	 * Entity passed to initialize; a non-null value marks the DTO as persisted and is the source
	 * the head entry is lazily resolved from.
	 */
	@Hidden	
	protected Object entityDetached;
	
	/**
	 * True only after initialize has been called with a non-null entity.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns a new list holding just this class's own name on each call.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_FlagTypeDto");
		return result;
	}
	
	/**
	 * Each new DTO gets its own random UUID string as identity before it is ever persisted; setId
	 * may replace it.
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
	/**
	 * Set once the head entry has been resolved or assigned, so the resolver runs at most once
	 * even when it yields null.
	 */
	@Hidden
	private boolean $$headEntryResolved;
		
	private String flagTypeCode;
	
	private String flagTypeDescription;
	
	
	public BID_FlagTypeDto() {
		installLazyCollections();
	}

	/**
	 * Picks up the thread's current MappingContext. If that context is in to-entity mode, it is
	 * detached from the thread and replaced by a fresh context made current. Without this,
	 * getHeadEntry could never resolve lazily, because it refuses to resolve in to-entity mode.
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


	@Override
	public boolean isDisposed() {
		return disposed;
	}
	
	@Override
	public void addPropertyChangeListener(
			java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})",listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	@Override
	public void addPropertyChangeListener(String propertyName,
			java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	@Override
	public void removePropertyChangeListener(
			java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})",listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	@Override
	public void removePropertyChangeListener(String propertyName,
			java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}
	
	public void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		// Skips notification when the support field has been set to null, since the field is
		// protected and can be replaced.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue,
					newValue);
		}
	}
	
	public boolean isDirty() {
		return dirty;
	}
	
	public void setDirty(boolean dirty) {
		checkDisposed();
		// Unlike most attribute setters, an unchanged value returns early here, so no event and no
		// trace output happen.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace(
				"firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
				hashCode(),
				this.dirty, dirty,
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed copy of the old value, because firePropertyChange takes Object arguments.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}
	
	@Override
	public void initialize(Object entity) {
		// Keeps a reference to the entity only; no attribute values are copied from it here.
		entityDetached =entity;
	}
	
	@Override
	public MappingContext getMappingContext() {
		// Lookup order: own stored context, then the thread's current context (not stored), else a
		// new context that is stored for later calls.
		MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} 
		else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		}
		else {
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

	@Dispose
	public void dispose() {
		// Disposing twice is harmless: the second call returns without firing another event.
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		// Fires "disposed" from false to true after the flag is set, so listeners already see
		// isDisposed() as true.
		firePropertyChange("disposed", oldDisposed, true);
	}
	
	public Class<?> getEntityClass() {
		return BID_FlagType.class;
	}
	

	//  attribute: id
	public String getId() {
		// Getters tolerate a disposed object and only log, unlike the setters, which throw.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return id;
	

	}

	public void setId(final String id) {
		checkDisposed();
		// write changelog 
		if (log.isTraceEnabled() && this.id != id) { 
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		String oldValue = this.id;
		this.id = id;
		// PropertyChangeSupport drops the event when old and new values are equal and non-null, so
		// re-setting an equal id notifies nobody.
		firePropertyChange("id", oldValue, id);
	

	}

	//  attribute: version
	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return version;
	

	}

	public void setVersion(final int version) {
		checkDisposed();
		// Early return on an equal value, as in setDirty, so an unchanged version fires nothing
		// and logs nothing.
		if (this.version == version) {
			return;
		}
		// write changelog 
		if (log.isTraceEnabled()) { 
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		Integer oldValue = this.version;
		this.version = version;
		firePropertyChange("version", oldValue, version);
	

	}

	//  attribute: creationDate
	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return creationDate;
	

	}

	public void setCreationDate(final Date creationDate) {
		checkDisposed();
		// write changelog 
		if (log.isTraceEnabled() && this.creationDate != creationDate) { 
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		Date oldValue = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldValue, creationDate);
	

	}

	//  attribute: creationTime
	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return creationTime;
	

	}

	public void setCreationTime(final int creationTime) {
		checkDisposed();
		// write changelog 
		if (log.isTraceEnabled() && this.creationTime != creationTime) { 
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		// Autoboxing the int lets firePropertyChange compare old and new values with equals; e.g.
		// setting 5 over 5 fires nothing.
		Integer oldValue = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldValue, creationTime);
	

	}

	//  attribute: seq
	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return seq;
	

	}

	public void setSeq(final int seq) {
		checkDisposed();
		// write changelog 
		if (log.isTraceEnabled() && this.seq != seq) { 
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		Integer oldValue = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldValue, seq);
	

	}

	//  attribute: ccid
	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return ccid;
	

	}

	public void setCcid(final long ccid) {
		checkDisposed();
		// write changelog 
		if (log.isTraceEnabled() && this.ccid != ccid) { 
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		Long oldValue = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldValue, ccid);
	

	}

	//  attribute: processed
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return processed;
	

	}

	public void setProcessed(final boolean processed) {
		checkDisposed();
		// write changelog 
		if (log.isTraceEnabled() && this.processed != processed) { 
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		Boolean oldValue = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldValue, processed);
	

	}

	//  attribute: changeType
	public EChangeType getChangeType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return changeType;
	

	}

	public void setChangeType(final EChangeType changeType) {
		checkDisposed();
		// write changelog 
		if (log.isTraceEnabled() && this.changeType != changeType) { 
			log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", hashCode(), this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		EChangeType oldValue = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", oldValue, changeType);
	

	}

	//  reference: headEntry
	public OSInterchangeHeadDto getHeadEntry() {
		// Unlike the plain getters, this throws on a disposed object, because resolving would use
		// a mapping context for a dead DTO.
		checkDisposed();
		if (!$$headEntryResolved && headEntry == null) {
			// Resolves only when an entity is attached and the context is not mapping toward
			// entities. Otherwise it returns null without setting the resolved flag, so a later
			// call can still resolve.
			if (!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(),
					OSInterchangeHeadDto.class, "headEntry");
				headEntry = (OSInterchangeHeadDto) resolver.resolve();
					// The flag is set only after a resolve attempt, so a null result is not
					// retried.
					$$headEntryResolved = true;
			}
		}
		
		return headEntry;
		


		
	}

	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		// Clearing an unresolved link first loads the current head. Without this, the old head
		// would not be found below and would keep this DTO in its flag-type list.
		if (headEntry == null && !$$headEntryResolved) {
			getHeadEntry();
		}
		
		if (this.headEntry != null) {
			// Detaches this DTO from the previous head's collection before the reference is
			// swapped.
			this.headEntry.internalRemoveFromFlagTypes(this);
		}
		
		internalSetHeadEntry(headEntry);
		
			// Registers this DTO with the new head so both sides point at each other.
			if (this.headEntry != null) {
				this.headEntry.internalAddToFlagTypes(this);
			}
	}

	/**
	 * Sets the reference without touching either head's collection and marks it resolved, so a
	 * later getHeadEntry does not overwrite an explicit value. Example: for setHeadEntry(null) on
	 * an unresolved DTO whose entity links head H, getHeadEntry loads H, H drops this DTO, then
	 * this fires "headEntry" from H to null.
	 */
	public void internalSetHeadEntry(final OSInterchangeHeadDto headEntry) {
		if (log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto oldValue = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldValue, headEntry);
		// Marking the link resolved after the event means an explicit null also blocks later lazy
		// loading.
		$$headEntryResolved = true;
	}

	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}
		
	//  attribute: flagTypeCode
	public String getFlagTypeCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return flagTypeCode;
	

	}

	/**
	 * Same pattern as the other attribute setters: throw if disposed, trace on a reference change,
	 * store, then notify listeners.
	 */
	public void setFlagTypeCode(final String flagTypeCode) {
		checkDisposed();
		// write changelog 
		if (log.isTraceEnabled() && this.flagTypeCode != flagTypeCode) { 
			log.trace("firePropertyChange(\"flagTypeCode\", {}, {}, {} ) to {} listeners", hashCode(), this.flagTypeCode, flagTypeCode, propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		String oldValue = this.flagTypeCode;
		this.flagTypeCode = flagTypeCode;
		firePropertyChange("flagTypeCode", oldValue, flagTypeCode);
	

	}

	//  attribute: flagTypeDescription
	public String getFlagTypeDescription() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		
		return flagTypeDescription;
	

	}

	public void setFlagTypeDescription(final String flagTypeDescription) {
		checkDisposed();
		// write changelog 
		if (log.isTraceEnabled() && this.flagTypeDescription != flagTypeDescription) { 
			log.trace("firePropertyChange(\"flagTypeDescription\", {}, {}, {} ) to {} listeners", hashCode(), this.flagTypeDescription, flagTypeDescription, propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		String oldValue = this.flagTypeDescription;
		this.flagTypeDescription = flagTypeDescription;
		firePropertyChange("flagTypeDescription", oldValue, flagTypeDescription);
	

	}

		
	/**
	 * Two DTOs count as the same version when they are of the exact same class, have equal ids
	 * (two null ids also match) and have equal version numbers. Example: both with id "a" but
	 * versions 3 and 4 gives false; the other attributes are never compared.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison, so a subclass instance never matches even with the same id and
		// version.
		if (getClass() != obj.getClass())
			return false;
		BID_FlagTypeDto other = (BID_FlagTypeDto) obj;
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
	public void propertyChange(java.beans.PropertyChangeEvent event) {
		Object source = event.getSource();
	}
}
