/*
 * Holds the data of one age-rating row as a bean that mirrors the BID_AgeRatingSchema entity: an
 * id, a version, creation date and time, sequence, ccid, a processed flag, a change type, a schema
 * and a value field, and a many-to-one link to an OSInterchangeHeadDto. Each setter first rejects
 * a disposed object, then stores the value and fires a PropertyChangeEvent through the shared
 * PropertyChangeSupport, so registered listeners see every change. The head link is loaded lazily
 * from the entity handed to initialize, using the mapping context captured at construction.
 * setHeadEntry keeps the head's back-collection in step through the internalRemove and internalAdd
 * calls on the head.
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

import net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema;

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

@SuppressWarnings("all")
@IsDto
public class BID_AgeRatingSchemaDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(BID_AgeRatingSchemaDto.class);

	/** 
	* support for property change listeners
	*/
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Set to true only by dispose and never cleared; after that, setters and getHeadEntry throw,
	 * while plain getters only log.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so the flag is not serialized and a deserialized copy starts clean; it changes
	 * only through setDirty.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Captured from the thread's current context in the constructor; getMappingContext falls back
	 * to the current or a new context when this is null.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * The entity given to initialize; a non-null value marks the DTO as persisted and is the
	 * source that getHeadEntry resolves from.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * Returns true exactly when initialize was last called with a non-null entity.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns a one-element list holding only this class's own qualified name.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result = new ArrayList<>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_AgeRatingSchemaDto");
		return result;
	}

	/**
	 * Defaults to a fresh random UUID string, so each new DTO has a distinct id before any entity
	 * exists.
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
	 * Becomes true after a lazy resolve or any internalSetHeadEntry call, so a resolved null head
	 * is not fetched again and is told apart from "not loaded yet".
	 */
	@Hidden
	private boolean $$headEntryResolved;

	private String schema_field;

	private int value_field;

	public BID_AgeRatingSchemaDto() {
		installLazyCollections();
	}

	/** 
	 * installLazyCollections
	 */
	protected void installLazyCollections() {
		// A current context that maps toward entities is replaced by a fresh context made current,
		// with a warning logged; getHeadEntry does not lazy-load under a to-entity context.
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}

  	public boolean isDisposed() {
  		return this.disposed;
  	}
  	
	/** 
	 * add propertyChangeListener
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})",listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}
	/** 
	 * add propertyChangeListener
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",propertyName,listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}
	
	/** 
	 * remove propertyChangeListener
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})",listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}
	
	/** 
	 * remove propertyChangeListener
	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}
  		
  	/** 
  	 * fire property change to all listeners
  	 */
  	public void firePropertyChange(
  		String propertyName,
  		Object oldValue,
  		Object newValue) {
  		
  		// Guards against a null support object, so this method never throws for that reason.
  		if (this.propertyChangeSupport != null) {
  			this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  		}
  	}
  	
  	/** 
  	 * returns, if the object has properties changed
  	 */
  	public boolean isDirty() {
  		return this.dirty;
  	}
  	
  	/** 
  	 * set the dirty flag. If flag changes, firePropertyChange to all interested listeners
  	 */
  	public void setDirty(boolean dirty) {
  		checkDisposed();
  		
  		// do nothing on set to same value
  		if (this.dirty == dirty) {
  			return;
  		}		
  		
  		if(log.isTraceEnabled()){
  			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length);
  		}
  		
  		Boolean oldDirty = this.dirty;
  		this.dirty = dirty;
  		firePropertyChange("dirty", oldDirty, dirty);
  	}
  	
  	/** 
  	 * initialize persisted state
  	 */
  	public void initialize(Object entity) {
  		this.entityDetached = entity;
  	}
  	
  	/** 
  	 * get the mapping context
  	 */
  	public MappingContext getMappingContext() {
  		// The order is the stored context, then the thread's current one, then a new context; only
  		// the last case is stored, so later calls reuse it.
  		MappingContext temp = null;
  		if (this.$$mappingContext != null) {
  			temp = this.$$mappingContext;
  		} else if (MappingContext.getCurrent() != null) {
  			temp = MappingContext.getCurrent();
  		} else {
  			this.$$mappingContext = new MappingContext();
  			temp = this.$$mappingContext;
  		}
  			
  		return temp;
  	}

  	/**
  	 * checkDisposed
  	 */
  	private void checkDisposed() {
  		if (isDisposed()) {
  			// The message includes this object's toString, which makes it possible to see in the
  			// log which DTO was used after disposal.
  			throw new RuntimeException("Object already disposed: " + this);
  		}
  	}

  	/**
  	 * dispose the dto
  	 */
  	@Dispose	
  	public void dispose() {
  		// A second call returns here, so the "disposed" event fires at most once.
  		if (isDisposed()) {
  			return;
  		}
  		Boolean oldDisposed = disposed;
  		disposed = true;
  		// The flag is set before the event, so a listener that calls a setter on this DTO during
  		// the event hits checkDisposed and throws.
  		firePropertyChange("disposed", oldDisposed, true);
  	}	
	/**
	 * getEntityClass
	 */
	public Class<?> getEntityClass() {
		return BID_AgeRatingSchema.class;
	}

	/**
	 * getId
	 */
	public String getId() {
		// Reads are still allowed after dispose; only a debug line is written.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}
	
	/**
	 * setId
	 */
	public void setId(String id) {
		checkDisposed();
		if(log.isTraceEnabled()){
			// Compares references, for the trace line only; equal but distinct strings are still
			// traced as a change.
			if (this.id != id) {
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		String oldId = this.id;
		this.id = id;

		// No same-value check here; PropertyChangeSupport itself sends nothing when old and new
		// are equal and non-null, e.g. setting "a" over an equal "a".
		firePropertyChange("id", oldId, id);
	}

	/**
	 * getVersion
	 */
	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}
	
	/**
	 * setVersion
	 */
	public void setVersion(int version) {
		checkDisposed();
		
		// do nothing on set to same value
		if (this.version == version) {
			return;
		}		
		
		if(log.isTraceEnabled()){
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		// Boxing the old and new ints lets PropertyChangeSupport compare them with equals: setting
		// 3 over 3 never reaches here, and setting 4 over 3 fires.
		Integer oldVersion = this.version;
		this.version = version;

		firePropertyChange("version", oldVersion, version);
	}

	/**
	 * getCreationDate
	 */
	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}
	
	/**
	 * setCreationDate
	 */
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.creationDate != creationDate) {
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;

		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	/**
	 * getCreationTime
	 */
	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}
	
	/**
	 * setCreationTime
	 */
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.creationTime != creationTime) {
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;

		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	/**
	 * getSeq
	 */
	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}
	
	/**
	 * setSeq
	 */
	public void setSeq(int seq) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.seq != seq) {
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		Integer oldSeq = this.seq;
		this.seq = seq;

		firePropertyChange("seq", oldSeq, seq);
	}

	/**
	 * getCcid
	 */
	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}
	
	/**
	 * setCcid
	 */
	public void setCcid(long ccid) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.ccid != ccid) {
				log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		Long oldCcid = this.ccid;
		this.ccid = ccid;

		firePropertyChange("ccid", oldCcid, ccid);
	}

	/**
	 * getProcessed
	 */
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}
	
	/**
	 * setProcessed
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.processed != processed) {
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		Boolean oldProcessed = this.processed;
		this.processed = processed;

		firePropertyChange("processed", oldProcessed, processed);
	}

	/**
	 * getChangeType
	 */
	public EChangeType getChangeType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.changeType;
	}
	
	/**
	 * setChangeType
	 */
	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.changeType != changeType) {
				log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", hashCode(), this.changeType, changeType, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;

		firePropertyChange("changeType", oldChangeType, changeType);
	}

	/** 
	 * getHeadEntry
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		// Returns at once when the link was already resolved or a head is already set, so the
		// resolver runs at most once per resolution.
		if (this.$$headEntryResolved || headEntry != null) {
			return headEntry;
		}
		
		if (!$$headEntryResolved) {
			// The head is resolved only for a DTO built from an entity and outside to-entity
			// mapping; otherwise null is returned and the flag stays false, so a later call can
			// still resolve.
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The resolver reads the "headEntry" reference from the stored entity and maps it
				// to an OSInterchangeHeadDto within the current mapping context.
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");
				this.headEntry = (net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto)resolver.resolve();
				this.$$headEntryResolved = true;
			}			
		}
		return this.headEntry;
	}

	/** 
	 * setHeadEntry
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		// When the new head is non-null or the old one is already known, this DTO is taken out of
		// the old head's collection, the link is switched, and the DTO is added to the new head's
		// collection.
		if (headEntry != null || $$headEntryResolved) {
			if (this.headEntry != null) {
				this.headEntry.internalRemoveFromAgeRatingSchemas(this);
			}
	
			internalSetHeadEntry(headEntry);
			
			if (this.headEntry != null) {
				this.headEntry.internalAddToAgeRatingSchemas(this);
			}
		} else {
			// we have to resolve old value if not done for event processing
			getHeadEntry();
			if (this.headEntry != null) {
				this.headEntry.internalRemoveFromAgeRatingSchemas(this);
			}
			internalSetHeadEntry(headEntry);
		}
	}
		
	/**
	 * Changes only this side of the link and fires the event; it does not touch either head's
	 * collection, which setHeadEntry handles.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if (log.isTraceEnabled() ) {			
			if (this.headEntry != headEntry) { 
				log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", hashCode(), this.headEntry, headEntry, this.propertyChangeSupport.getPropertyChangeListeners().length); 
			} 
		}
		
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;

		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		// Marked as resolved even when set to null, so a later getHeadEntry will not overwrite an
		// explicit null with the stored entity's value.
		$$headEntryResolved = true;
	}

	public boolean is$$headEntryResolved(){
		return this.$$headEntryResolved;
	}

	/**
	 * getSchema_field
	 */
	public String getSchema_field() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.schema_field;
	}
	
	/**
	 * setSchema_field
	 */
	public void setSchema_field(String schema_field) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.schema_field != schema_field) {
				log.trace("firePropertyChange(\"schema_field\", {}, {}, {} ) to {} listeners", hashCode(), this.schema_field, schema_field, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		String oldSchemaField = this.schema_field;
		this.schema_field = schema_field;

		firePropertyChange("schema_field", oldSchemaField, schema_field);
	}

	/**
	 * getValue_field
	 */
	public int getValue_field() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.value_field;
	}
	
	/**
	 * setValue_field
	 */
	public void setValue_field(int value_field) {
		checkDisposed();
		if(log.isTraceEnabled()){
			if (this.value_field != value_field) {
				log.trace("firePropertyChange(\"value_field\", {}, {}, {} ) to {} listeners", hashCode(), this.value_field, value_field, this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		
		Integer oldValueField = this.value_field;
		this.value_field = value_field;

		firePropertyChange("value_field", oldValueField, value_field);
	}

	
	/** 
	 * equalVersions
	 */
	public boolean equalVersions(Object obj) {
		// Equal only for the same class, equal ids (two null ids count as equal) and the same
		// version; for example, id "a" with version 3 against id "a" with version 4 gives false.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_AgeRatingSchemaDto other = (BID_AgeRatingSchemaDto) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (other.version != this.version)
			return false;
		return true;
	}
	
	/**
	 * Only reads the event source and discards it, so events received by this DTO change no state.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}

	
}
