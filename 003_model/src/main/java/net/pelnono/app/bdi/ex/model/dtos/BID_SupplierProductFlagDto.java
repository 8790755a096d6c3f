/*
 * Holds one supplier product flag record as a data transfer object for the BID_SupplierProductFlag
 * entity, with bound properties that listeners can observe. Every setX method first rejects calls
 * after dispose, then updates the field and fires a PropertyChangeEvent through the shared
 * PropertyChangeSupport. The headEntry reference is loaded lazily from the detached entity handed
 * to initialize, using a LazyManyToOneResolver tied to the MappingContext. setHeadEntry keeps the
 * head DTO's flag collection in step by removing this object from the old head and adding it to
 * the new one.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import javax.validation.Valid;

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

@IsDto
public class BID_SupplierProductFlagDto implements
		IDto,
		Serializable,
		PropertyChangeListener {
	/**
	 * One static logger is shared by all instances; the trace messages in the setters are built
	 * only when trace logging is enabled, so listener counts are not computed otherwise.
	 */
	private static Logger log = org.slf4j.LoggerFactory.getLogger(BID_SupplierProductFlagDto.class);
	/**
	 * Every event fired by the setters, dispose and setDirty goes through this support object, so
	 * registered listeners receive old and new values for each named property.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Once true, checkDisposed makes every setX method, setDirty and getHeadEntry throw, while the
	 * plain getters only log a debug message and still return their value.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Being transient, the dirty flag is not serialized and reads false on a deserialized copy.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Mapping context captured in the constructor or created later by getMappingContext;
	 * getHeadEntry passes it to the lazy resolver and checks its mapping direction.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Set only by initialize; a non-null value marks the DTO as persisted and is the source the
	 * lazy headEntry resolver reads from.
	 */
	@Hidden
	protected java.lang.Object entityDetached;

	/**
	 * Persisted here means only that initialize received a non-null entity; a DTO built with new
	 * and never initialized reports false.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * This method provides a list of all subtypes of this dto.
	 */
	public java.util.ArrayList<String> getSubtypes() {
		java.util.ArrayList<String> result = new java.util.ArrayList<String>();
		// Only this class's own name is added, so the returned list always has exactly one entry.
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductFlagDto");
		return result;
	}

	/**
	 * Each new DTO gets a random UUID string as its key at construction time, so it has a distinct
	 * id before it is ever stored; setId can overwrite it.
	 */
	@Id
	private java.lang.String id = java.util.UUID.randomUUID().toString();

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
	 * Becomes true after a lazy load or any call to internalSetHeadEntry and is never reset, so
	 * the resolver runs at most once per instance.
	 */
	@Hidden
	private boolean $$headEntryResolved;

	private long supplierId;

	private java.lang.String supplierProductId;

	private java.lang.String supplierFlagCode;

	private java.lang.String flagTypeCode;

	public BID_SupplierProductFlagDto() {
		installLazyCollections();
	}

	/**
	 * If a context is current but is mapping toward entities, it is detached and replaced by a
	 * fresh context made current, so this DTO's lazy loading does not run inside entity mapping.
	 * With no current context the field stays null and getMappingContext chooses one later.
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

	public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Fires a PropertyChange event.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// The null check lets the method be called safely even if the support object is missing,
		// in which case no event is sent.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Returns early on an unchanged value, so no event fires. Example: dirty is false,
	 * setDirty(true) fires "dirty" false to true; a second setDirty(true) fires nothing.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}

		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is boxed to Boolean because the event carries objects.
		Boolean oldDirty = (Boolean) this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	public void initialize(java.lang.Object entity) {
		this.entityDetached = entity;
	}
	
	/**
	 * Prefers the context kept in this DTO, then the current context, and only then creates a new
	 * one; the new one is stored, so later calls return that same instance.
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
	 * Sets the disposed flag.
	 */
	@Dispose
	public void dispose() {
		// Disposing twice is harmless: the second call returns before firing any event.
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}	

	public java.lang.Class<?> getEntityClass() {
		return net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.class;
	}

	public java.lang.String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}

	/**
	 * No early return here; the comparison only gates the trace log and uses reference identity.
	 * PropertyChangeSupport itself sends no event when old and new values are equal and non-null,
	 * so re-setting an equal id notifies no one.
	 */
	public void setId(java.lang.String id) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.id  != id ) {
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id , id,propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		java.lang.String oldid = this.id;
		this.id = id;
		firePropertyChange("id", oldid, id);
	}

	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}

	public void setVersion(int version) {
		checkDisposed();
		// Unlike most setters, an equal version returns at once, so neither the log nor an event
		// happens.
		if(this.version == version) 
			return;
			
		if(log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version , version,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Primitive values are boxed so the event can carry them; the same pattern applies to the
		// other numeric and boolean setters below.
		java.lang.Integer oldversion = this.version;
		this.version = version;
		firePropertyChange("version", oldversion, version);
	}

	public java.util.Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}

	public void setCreationDate(java.util.Date creationDate) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.creationDate  != creationDate ) {
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate , creationDate,propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		java.util.Date oldcreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldcreationDate, creationDate);
	}

	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}

	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.creationTime != creationTime) {
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		java.lang.Integer oldcreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldcreationTime, creationTime);
	}

	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.seq  != seq ) {
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq , seq,propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		java.lang.Integer oldseq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldseq, seq);
	}

	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.ccid  != ccid ) {
				log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid , ccid,propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		java.lang.Long oldccid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldccid, ccid);
	}

	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.processed  != processed ) {
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed , processed,propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		java.lang.Boolean oldprocessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldprocessed, processed);
	}

	public EChangeType getChangeType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.changeType;
	}

	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.changeType  != changeType ) {
				log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", hashCode(), this.changeType , changeType,propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		EChangeType oldchangeType = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", oldchangeType, changeType);
	}

	public OSInterchangeHeadDto getHeadEntry() {
		// Unlike the other getters, this one throws after dispose instead of only logging.
		checkDisposed();
		// An already resolved or already set head is returned as is, so the resolver never
		// replaces a value that was assigned directly.
		if ($$headEntryResolved||(this.headEntry !=null)) {
			return this.headEntry;
		}
		// Lazy loading needs a detached entity and a context that is not mapping toward entities.
		// If either is missing, null is returned without marking the head resolved, so a later
		// call can still load it.
		if (!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			LazyManyToOneResolver _resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto.class, "headEntry");
			this.headEntry = (net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto) _resolver.resolve();	
			$$headEntryResolved = true;
		}
		return this.headEntry;
	}

	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		// Before clearing with null, the current head is loaded first; otherwise an unloaded old
		// head would not be told to drop this flag from its collection.
		if (headEntry == null && !$$headEntryResolved ) {
			getHeadEntry();
		}
		
		// Order matters: detach from the old head, assign, then attach to the new head, so this
		// flag sits in at most the new head's collection afterwards.
		if (this.headEntry != null) {
			this.headEntry.internalRemoveFromSupplierProductFlags(this);
		}
		internalSetHeadEntry(headEntry);
		if (this.headEntry != null) {
			this.headEntry.internalAddToSupplierProductFlags(this);
		}
	}

	/**
	 * Sets the field without checkDisposed and without touching the head's collection; the head
	 * DTO can call it from its own side of the link without looping back. It also marks the head
	 * resolved so lazy loading cannot overwrite the value.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if(log.isTraceEnabled()) {
			if(this.headEntry  != headEntry ) {
				log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", hashCode(), this.headEntry , headEntry,propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		OSInterchangeHeadDto oldheadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldheadEntry, headEntry);
		 $$headEntryResolved = true;
	}
	
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}
	

	public long getSupplierId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.supplierId;
	}

	public void setSupplierId(long supplierId) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.supplierId  != supplierId ) {
				log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", hashCode(), this.supplierId , supplierId,propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		java.lang.Long oldsupplierId = this.supplierId;
		this.supplierId = supplierId;
		firePropertyChange("supplierId", oldsupplierId, supplierId);
	}

	public java.lang.String getSupplierProductId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.supplierProductId;
	}

	public void setSupplierProductId(java.lang.String supplierProductId) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.supplierProductId  != supplierProductId ) {
				log.trace("firePropertyChange(\"supplierProductId\", {}, {}, {} ) to {} listeners", hashCode(), this.supplierProductId , supplierProductId,propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		java.lang.String oldsupplierProductId = this.supplierProductId;
		this.supplierProductId = supplierProductId;
		firePropertyChange("supplierProductId", oldsupplierProductId, supplierProductId);
	}

	public java.lang.String getSupplierFlagCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.supplierFlagCode;
	}

	public void setSupplierFlagCode(java.lang.String supplierFlagCode) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.supplierFlagCode  != supplierFlagCode ) {
				log.trace("firePropertyChange(\"supplierFlagCode\", {}, {}, {} ) to {} listeners", hashCode(), this.supplierFlagCode , supplierFlagCode,propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		java.lang.String oldsupplierFlagCode = this.supplierFlagCode;
		this.supplierFlagCode = supplierFlagCode;
		firePropertyChange("supplierFlagCode", oldsupplierFlagCode, supplierFlagCode);
	}

	public java.lang.String getFlagTypeCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.flagTypeCode;
	}

	public void setFlagTypeCode(java.lang.String flagTypeCode) {
		checkDisposed();
		if(log.isTraceEnabled()) {
			if(this.flagTypeCode  != flagTypeCode ) {
				log.trace("firePropertyChange(\"flagTypeCode\", {}, {}, {} ) to {} listeners", hashCode(), this.flagTypeCode , flagTypeCode,propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		java.lang.String oldflagTypeCode = this.flagTypeCode;
		this.flagTypeCode = flagTypeCode;
		firePropertyChange("flagTypeCode", oldflagTypeCode, flagTypeCode);
	}

	/**
	 * Two DTOs match only if they are of the exact same class, have equal ids (two null ids count
	 * as equal) and have the same version. Example: both with id "a" but versions 3 and 4 give
	 * false.
	 */
	public boolean equalVersions(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final BID_SupplierProductFlagDto other = (BID_SupplierProductFlagDto) obj;
        if (this.id == null) {
            if (other.id != null)
                return false;
        } else if (!this.id.equals(other.id))
            return false;
        if (other.version != this.version)
            return false;

        return true;
    }


	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}
}
