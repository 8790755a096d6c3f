/*
 * A data transfer copy of the BID_ProductAgeRating entity, holding identity, versioning,
 * change-tracking fields, a head reference and three payload values. Every setter goes through
 * checkDisposed and then firePropertyChange, so bound listeners see each update, and a disposed
 * instance rejects writes while still allowing reads. The head reference is loaded lazily from the
 * detached entity passed to initialize, using the MappingContext that was captured when the object
 * was built. setHeadEntry keeps the head's productageratings collection in step by removing this
 * DTO from the old head and adding it to the new one.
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

import net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating;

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
public class BID_ProductAgeRatingDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(BID_ProductAgeRatingDto.class);

	/**
	 * Events are raised with this DTO as their source; firePropertyChange checks this field for
	 * null before using it.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	/**
	 * Once dispose sets this flag, checkDisposed makes every setter and getHeadEntry throw, while
	 * the plain getters only log a debug message and still return their value.
	 */
	@Dispose
	private boolean disposed;
	/**
	 * Being transient, this flag is not serialized, so a deserialized copy always reads as not
	 * dirty.
	 */
	@Dirty
	private transient boolean dirty;
	/**
	 * Captured by installLazyCollections at construction and preferred by getMappingContext over
	 * the current context.
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	
	/**
	 * Set only through initialize; a non-null value marks the DTO as persisted and is the source
	 * that getHeadEntry resolves the head from.
	 */
	@Hidden
	protected Object entityDetached;

	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns a fresh list holding only this class's own qualified name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_ProductAgeRatingDto");
		return result;
	}

	/**
	 * Each new instance starts with its own random UUID string, which setId may later replace.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	/**
	 * Compared together with id by equalVersions.
	 */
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

	/**
	 * Paired with $$headEntryResolved: a null headEntry with the flag still false means the lookup
	 * has not been attempted yet, not that there is no head.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;
	@Hidden
	private boolean $$headEntryResolved;

	private String cpc;

	private String schema_field;

	private int value_field;
	
	public BID_ProductAgeRatingDto() {
		installLazyCollections();
	}

	/**
	 * If the current context is mapping toward entities, it is unmade and a new context is made
	 * current in its place, so this DTO does not keep that context; any later
	 * MappingContext.getCurrent() then returns the new one.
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
		if(log.isDebugEnabled()) {
			log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		}
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(java.lang.String propertyName, PropertyChangeListener listener) {
		if(log.isDebugEnabled()) {
			log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		}
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if(log.isDebugEnabled()) {
			log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		}
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(java.lang.String propertyName, PropertyChangeListener listener) {
		if(log.isDebugEnabled()) {
			log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		}
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * PropertyChangeSupport fires nothing when the old and new values are equal and non-null, so
	 * setters without their own equality check still stay silent for unchanged boxed values, but a
	 * null-to-null assignment is still delivered.
	 */
	public void firePropertyChange(java.lang.String propertyName, Object oldValue, Object newValue) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return dirty;
	}
	
	public void setDirty(boolean dirty) {
		checkDisposed();
		// Returning early skips both the assignment and the event when the value is unchanged.
		if (this.dirty == dirty) {
			return;
		}
		if(log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Call this before getHeadEntry if the head should be loaded lazily; a null entity leaves the
	 * DTO unpersisted.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Order of preference is this DTO's own context, then the current one, then a new context; the
	 * new one is stored, so repeated calls with no current context return the same instance.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if (this.$$mappingContext != null) {
			temp = this.$$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	/**
	 * The message embeds this object's toString, which helps identify the offending instance in
	 * logs.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder().append("Object already disposed: ").append(this).toString());
		}
	}

	/**
	 * Calling this again does nothing, so the "disposed" event goes out only once, from false to
	 * true; listeners stay registered.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, disposed);
	}
	
	public Class<?> getEntityClass() {
		return BID_ProductAgeRating.class;
	}

	public String getId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}
	
	public void setId(String id) {
		checkDisposed();
		// The check compares references and only affects trace logging; the event is still fired
		// either way.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}
	
	public void setVersion(int version) {
		checkDisposed();
		// Unlike most other setters, an equal version returns before any event is fired.
		if (this.version == version) {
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
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}
	
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		
		// The given Date reference is stored as is, so changing that Date object later also
		// changes this DTO's value without firing an event.
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}
	
	public int getCreationTime() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}
	
	public void setCreationTime(int creationTime) {
		checkDisposed();
		
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Primitive old values are boxed so they can be passed as Object to firePropertyChange.
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}
	
	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}
	
	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}
	
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	public EChangeType getChangeType() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.changeType;
	}
	
	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		if (log.isTraceEnabled() && this.changeType != changeType) {
			log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", hashCode(), this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", oldChangeType, changeType);
	}

	/**
	 * Resolution is attempted only while nothing is cached, initialize has supplied an entity and
	 * the context is not mapping toward entities. For example, on a new DTO that was never
	 * initialized, this returns null and leaves the flag false, so a call made after initialize
	 * can still load the head. Once the resolver has run, the flag stays set even if it returned
	 * null.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		if(!$$headEntryResolved && headEntry == null) {
			// getMappingContext may create and store a new context here if there is neither an own
			// nor a current one.
			if(!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");
				headEntry = (OSInterchangeHeadDto)resolver.resolve();
				$$headEntryResolved = true;
			}
			return headEntry;
			
		}
		return headEntry;
	}
	
	/**
	 * When clearing the reference with null before any lookup, the current head is loaded first so
	 * that it can be found and detached from its collection. Removal must come before
	 * internalSetHeadEntry, which overwrites the old reference.
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		if(headEntry == null && (!$$headEntryResolved)) {
			getHeadEntry();
		}
		if (this.headEntry != null) {
			this.headEntry.internalRemoveFromProductageratings(this);
		}
		internalSetHeadEntry(headEntry);
		if (this.headEntry != null) {
			this.headEntry.internalAddToProductageratings(this);
		}
	}

	/**
	 * Assigns, fires the event and marks the reference as resolved, so a later getHeadEntry will
	 * not load over an explicitly set value. It does not update the head's collection and does not
	 * check disposal.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if (log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		$$headEntryResolved = true;
	}

	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}

	public String getCpc() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.cpc;
	}
	
	public void setCpc(String cpc) {
		checkDisposed();
		
		// Strings are compared by reference here only to decide whether to trace; equal strings
		// that are different objects are still logged.
		if (log.isTraceEnabled() && this.cpc != cpc) {
			log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners", hashCode(), this.cpc, cpc, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldCpc = this.cpc;
		this.cpc = cpc;
		firePropertyChange("cpc", oldCpc, cpc);
	}

	public String getSchema_field() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.schema_field;
	}
	
	public void setSchema_field(String schema_field) {
		checkDisposed();
		
		if (log.isTraceEnabled() && this.schema_field != schema_field) {
			log.trace("firePropertyChange(\"schema_field\", {}, {}, {} ) to {} listeners", hashCode(), this.schema_field, schema_field, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.lang.String oldSchemaField = this.schema_field;
		this.schema_field = schema_field;
		firePropertyChange("schema_field", oldSchemaField, schema_field);
	}

	public int getValue_field() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.value_field;
	}
	
	public void setValue_field(int value_field) {
		checkDisposed();
		if (log.isTraceEnabled() && this.value_field != value_field) {
			log.trace("firePropertyChange(\"value_field\", {}, {}, {} ) to {} listeners", hashCode(), this.value_field, value_field, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldValueField = this.value_field;
		this.value_field = value_field;
		firePropertyChange("value_field", oldValueField, value_field);
	}
	
	/**
	 * True when both objects are the same class with equal ids (two null ids count as equal) and
	 * equal version numbers. For example, two DTOs with id "a" at versions 3 and 4 give false.
	 * This method is separate from equals and hashCode, which are not overridden.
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
		BID_ProductAgeRatingDto other = (BID_ProductAgeRatingDto) obj;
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
	 * The event source is read but not used, so receiving an event leaves this DTO's state
	 * unchanged.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
	}

}
