/*
 * Holds a record with a code, a description and bookkeeping fields (version, creation date and
 * time, sequence, ccid, processed flag, change type), plus a many-to-one link to an
 * OSInterchangeHeadDto. Setters check disposal, store the value and announce it through one shared
 * PropertyChangeSupport, so registered listeners follow each edit. The constructor captures a
 * MappingContext; once initialize has stored a detached entity, getHeadEntry can lazily resolve
 * the head link through that context a single time. setHeadEntry keeps both sides of the link in
 * step by moving this object from the old head's collection to the new one's.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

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
public class BID_BrandDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = org.slf4j.LoggerFactory.getLogger(BID_BrandDto.class);
	/**
	 * Created with this object as the event source; every setter and dispose reach it through
	 * firePropertyChange.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Only dispose changes this flag, and only from false to true, so a disposed object stays
	 * disposed; from then on checkDisposed makes setters and getHeadEntry throw.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so it is not serialized and reads false again after deserialization.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Captured by installLazyCollections at construction; getMappingContext prefers it over the
	 * current context.
	 */
	@Hidden
	protected MappingContext $$mappingContext;
			

	/**
	 * Set only by initialize; when non-null, isPersisted reports true and getHeadEntry may resolve
	 * the head link from it.
	 */
	@Hidden
	protected Object entityDetached;
	//Returns true if the dto represents an existing entity managed by persistence
	public boolean isPersisted() {
	    if(entityDetached != null)
	        return true;
	    else
	        return false;
	}
	
	/**
	 * Builds a new list on every call, holding just this class's own qualified name.
	 */
	public ArrayList<String> getSubtypes()
	{
            ArrayList<String> result = new ArrayList<String>();
            result.add("net.pelnono.app.bdi.ex.model.dtos.BID_BrandDto");
            return result;
	}


	/**
	 * Each new instance starts with a random UUID string as its id; setId can overwrite it later.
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
	 * Becomes true after a lazy lookup or any internalSetHeadEntry call, so the lookup never
	 * repeats, even when it produced null.
	 */
	@Hidden
	private boolean $$headEntryResolved;


	private String brandCode;

	private String brandDescription;

	public BID_BrandDto() {
			
		installLazyCollections();
	}

	/**
	 * takes the current mapping context and replaces it if it is an invalid to-entity context
	 */
	protected void installLazyCollections() {
		// If the current context maps toward entities, it is dropped and a fresh one is made
		// current instead, which also changes the current context seen by code that runs
		// afterwards.
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			//	invalid context found 
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}

	public boolean isDisposed() {
		return disposed;
	}

	// java.beans-features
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
	 * PropertyChangeSupport fires nothing when old and new values are equal and non-null, so
	 * setters without their own equality check still stay silent for an unchanged value such as
	 * the same string.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean newVal) {
		// The disposal check runs before the equality test, so even a no-op call on a disposed
		// object throws.
		checkDisposed();
		if (dirty == newVal) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), dirty, newVal,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldIsDirty = dirty;
		this.dirty = newVal;
		firePropertyChange("dirty", oldIsDirty, newVal);
	}

	public void initialize(Object detachedEntity) {
		this.entityDetached = detachedEntity;
	}

	/**
	 * The order of lookup is the stored context, then the current one, then a new context. A
	 * context picked up from getCurrent is returned but not stored; a newly created one is stored,
	 * so later calls get it back.
	 */
	public MappingContext getMappingContext() {
		// check for context is done in installLazyCollections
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
	
	@Dispose
	public void dispose() {
		// Calling dispose again returns early, so the disposed event (false to true) fires at most
		// once.
		if (isDisposed()) {
			return;
		}
		Boolean oldValue = disposed;
		disposed = true;
		
		firePropertyChange("disposed", oldValue, disposed);
		
	}
		
	public Class<?> getEntityClass() { 
		return net.pelnono.app.bdi.ex.model.entities.BID_Brand.class; 
	}

	public String getId() {
		// Getters only log when the object is disposed and still return the field, unlike setters,
		// which throw.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return id;
	}

	public void setId(String newVal) {
		checkDisposed();
		// The trace guard compares references, so it only decides whether to log; whether
		// listeners hear the change is settled by PropertyChangeSupport.
		if (log.isTraceEnabled() && id != newVal) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), id, newVal,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldVal = id;
		this.id = newVal;
		firePropertyChange("id", oldVal, newVal);
	}
	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return version;
	}

	public void setVersion(int newVal) {
		checkDisposed();
		// A primitive value equal to the current one returns early, with no event and no trace.
		if (version == newVal) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), version, newVal,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldVal = version;
		this.version = newVal;
		firePropertyChange("version", oldVal, newVal);
	}
	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return creationDate;
	}

	public void setCreationDate(Date newVal) {
		checkDisposed();
		if (log.isTraceEnabled() && creationDate != newVal) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), creationDate, newVal,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldVal = creationDate;
		this.creationDate = newVal;
		firePropertyChange("creationDate", oldVal, newVal);
	}
	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return creationTime;
	}

	public void setCreationTime(int newVal) {
		checkDisposed();
		if (log.isTraceEnabled() && creationTime != newVal) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), creationTime, newVal,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldVal = creationTime;
		this.creationTime = newVal;
		firePropertyChange("creationTime", oldVal, newVal);
	}
	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return seq;
	}

	public void setSeq(int newVal) {
		checkDisposed();
		if (log.isTraceEnabled() && seq != newVal) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), seq, newVal,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldVal = seq;
		this.seq = newVal;
		firePropertyChange("seq", oldVal, newVal);
	}
	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return ccid;
	}

	public void setCcid(long newVal) {
		checkDisposed();
		if (log.isTraceEnabled() && ccid != newVal) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), ccid, newVal,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldVal = ccid;
		this.ccid = newVal;
		firePropertyChange("ccid", oldVal, newVal);
	}
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return processed;
	}

	public void setProcessed(boolean newVal) {
		checkDisposed();
		if (log.isTraceEnabled() && processed != newVal) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), processed, newVal,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldVal = processed;
		this.processed = newVal;
		firePropertyChange("processed", oldVal, newVal);
	}
	public EChangeType getChangeType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return changeType;
	}

	public void setChangeType(EChangeType newVal) {
		checkDisposed();
		if (log.isTraceEnabled() && changeType != newVal) {
			log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", hashCode(), changeType, newVal,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		EChangeType oldVal = changeType;
		this.changeType = newVal;
		firePropertyChange("changeType", oldVal, newVal);
	}

	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		// Lazy loading needs all of these: no resolution yet, an empty field, a detached entity
		// and a context that does not map toward entities. Take a dto passed to initialize whose
		// context is fresh. The first call resolves and caches the head, and later calls return
		// the cache even if it is null. Without a detached entity the flag stays false, so a call
		// made after a later initialize can still resolve.
		if (!$$headEntryResolved && headEntry == null) { //not yet resolved / no value yet
			if (!$$headEntryResolved && entityDetached != null && !getMappingContext()
					.isToEntityMapping()
				) {
				//lazy resolve @ManyToOne reference
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto.class, "headEntry");
				headEntry = (OSInterchangeHeadDto) resolver.resolve();
				$$headEntryResolved = true;
			}
			return headEntry;
		}
		return headEntry;
	}

	public void setHeadEntry(OSInterchangeHeadDto newVal) {
		checkDisposed();
		// Clearing the link before it was ever loaded first loads the current head, so the old
		// head can be found and this object removed from its collection.
		if (newVal == null && !$$headEntryResolved) {
			getHeadEntry();
		}
		// This object is removed from the old head before the field is replaced; doing it
		// afterwards would lose the reference to the old head.
		if (this.headEntry != null) {
			this.headEntry.internalRemoveFromBrands(this);
		}
		
		internalSetHeadEntry(newVal);
		
		if (this.headEntry != null) {
			this.headEntry.internalAddToBrands(this);
		}
	}

	/**
	 * Changes only this side of the link, leaving the head's collection alone, and marks the link
	 * resolved so a later getHeadEntry cannot overwrite it with a lazy load.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto newVal) {
		if (log.isTraceEnabled() && headEntry != newVal) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", hashCode(), headEntry, newVal,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto oldVal = headEntry;
		this.headEntry = newVal;
		firePropertyChange("headEntry", oldVal, newVal);
		$$headEntryResolved = true;
	}
	
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}


	public String getBrandCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return brandCode;
	}

	public void setBrandCode(String newVal) {
		checkDisposed();
		if (log.isTraceEnabled() && brandCode != newVal) {
			log.trace("firePropertyChange(\"brandCode\", {}, {}, {} ) to {} listeners", hashCode(), brandCode, newVal,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldVal = brandCode;
		this.brandCode = newVal;
		firePropertyChange("brandCode", oldVal, newVal);
	}
	public String getBrandDescription() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return brandDescription;
	}

	public void setBrandDescription(String newVal) {
		checkDisposed();
		if (log.isTraceEnabled() && brandDescription != newVal) {
			log.trace("firePropertyChange(\"brandDescription\", {}, {}, {} ) to {} listeners", hashCode(), brandDescription, newVal,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldVal = brandDescription;
		this.brandDescription = newVal;
		firePropertyChange("brandDescription", oldVal, newVal);
	}

	/**
	 * Two objects match only if they are of the same class, have equal ids (two null ids count as
	 * equal) and have the same version. For example, the same id with versions 3 and 4 gives
	 * false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_BrandDto other = (BID_BrandDto) obj;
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
		event.getSource();
	}


}
