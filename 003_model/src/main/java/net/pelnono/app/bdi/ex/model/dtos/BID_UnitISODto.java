/*
 * Holds the field values of one BID_UnitISO entity as a bean whose setters publish each change to
 * registered listeners through PropertyChangeSupport. After initialize attaches the entity,
 * isPersisted reports true and the headEntry reference can be loaded lazily with
 * LazyManyToOneResolver, using the context picked by getMappingContext. Setting headEntry notifies
 * the previous head and then the new head, so both sides of the link are updated. Once dispose has
 * run, setters and getHeadEntry throw, while the other getters only log at debug level and still
 * return their value.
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

import net.pelnono.app.bdi.ex.model.entities.BID_UnitISO;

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
public class BID_UnitISODto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(BID_UnitISODto.class);
	/**
	 * Created with this as the source, so every event listeners receive names this DTO as its
	 * source.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
			this);
	/**
	 * Set only by dispose and never cleared in this class; checkDisposed reads it before every
	 * setter runs.
	 */
	@Dispose
	private boolean disposed;
	/**
	 * Transient, so it is not serialized and reads false after deserialization.
	 */
	@Dirty
	private transient boolean dirty;
	/**
	 * Captured in the constructor and possibly replaced there; getMappingContext fills it lazily
	 * when it is still null.
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	/**
	 * A non-null value is what isPersisted and getHeadEntry treat as "this DTO came from an
	 * entity".
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * True exactly when initialize stored a non-null entity, so a DTO that was created but never
	 * initialized counts as new.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * returns a list of available subtypes of the dto
	 * 
	 * @return
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		// Only this class's own name is returned, so the DTO declares no other subtypes.
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_UnitISODto");
		return result;
	}
	/**
	 * Each new instance gets its own random UUID string until setId overwrites it.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	/**
	 * Compared, together with id, in equalVersions.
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

	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;
	/**
	 * Becomes true once headEntry has been looked up or set, and stops getHeadEntry from resolving
	 * again.
	 */
	@Hidden
	private boolean $$headEntryResolved;

	private String unitCode;

	private String unitDescription;

	// constructor
	public BID_UnitISODto() {
		installLazyCollections();
	}

	/**
	 * If the thread's current context is mapping toward entities, it is unmade and a fresh context
	 * is made current, so later work on this thread sees the new one. If no context is current,
	 * the field stays null and getMappingContext decides later.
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
		log.debug(
				"propertyChangeSupport.addPropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug(
				"propertyChangeSupport.removePropertyChangeListener({})",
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
	 * Returns early when the value is unchanged, so neither an event nor a trace is produced.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		// no change
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace(
					"firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed so the old value can be passed to firePropertyChange as an Object.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Only stores the reference; no field values are copied from the entity here.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Priority is the DTO's own context, then the thread's current one, and otherwise a new
	 * context. Only that new context is kept in the field for reuse; a context borrowed from the
	 * thread is not stored.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if (this.$$mappingContext != null) {
			temp = this.$$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp = this.$$mappingContext;
		}
		return temp;
	}

	/**
	 * The exception message is built from this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(
					new StringBuilder("Object already disposed: ").append(this)
							.toString());
		}
	}
	/**
	 * A second call returns at once, so "disposed" is fired only once, going from false to true.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}
	public Class<?> getEntityClass() {
		return BID_UnitISO.class;
	}

	/**
	 * Getters like this one only log when the DTO is disposed and still return the stored value.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id ;
	}

	/**
	 * Unlike setVersion, there is no early return for an unchanged value. PropertyChangeSupport
	 * itself skips the event when the old and new values are equal and non-null. The trace check
	 * compares references, so an equal but distinct string is still logged.
	 */
	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled())
			if (this.id != id)
				log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", 
						hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
		String oldId = this.id ;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version ;
	}

	/**
	 * Primitive comparison, so setting the same number returns before any event.
	 */
	public void setVersion(int version) {
		checkDisposed();
		// no change
		if (this.version == version)
			return;
		if (log.isTraceEnabled())
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", 
						hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
		Integer oldVersion = this.version ;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}

	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate ;
	}

	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled())
			if (this.creationDate != creationDate)
				log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", 
						hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		Date oldCreationDate = this.creationDate ;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime ;
	}

	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled())
			if (this.creationTime != creationTime)
				log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", 
						hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		Integer oldCreationTime = this.creationTime ;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq ;
	}

	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled())
			if (this.seq != seq)
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", 
						hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
		Integer oldSeq = this.seq ;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid ;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled())
			if (this.ccid != ccid)
				log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", 
						hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		Long oldCcid = this.ccid ;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed ;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled())
			if (this.processed != processed)
				log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", 
						hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		Boolean oldProcessed = this.processed ;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	public EChangeType getChangeType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return changeType ;
	}

	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		if (log.isTraceEnabled())
			if (this.changeType != changeType)
				log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", 
						hashCode(), this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length);
		EChangeType oldChangeType = this.changeType ;
		this.changeType = changeType;
		firePropertyChange("changeType", oldChangeType, changeType);
	}

	/**
	 * Loads lazily only when nothing is resolved yet, the field is null, an entity is attached and
	 * the context is not mapping toward entities. A DTO built from an entity resolves on the first
	 * call and returns the cached value after that. A new DTO returns null without setting the
	 * flag, so a call made after initialize can still resolve.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		if (!$$headEntryResolved && this.headEntry == null) {
			// if not a new entity (gets an ID or not resolved yet)
			if (!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(
					getMappingContext(), entityDetached, this.getClass(),
					OSInterchangeHeadDto.class,
					"headEntry");
				headEntry = (OSInterchangeHeadDto) resolver.resolve();
				// Set even when the resolver yields null, so the lookup is not repeated.
				$$headEntryResolved = true;
			}
			return headEntry;
		}
		return headEntry;
	}

	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		// if calling the setter, the normal case is, that
		// the many side is not resolved yet or a new entry
		if (headEntry == null 
		    && !$$headEntryResolved
		) {
			// When null is passed before resolution, the current head is loaded first so it can be
			// unlinked below.
			getHeadEntry();
		}
		// The previous head is notified through internalRemoveFromUnitISOs before the field
		// changes, and the new head through internalAddToUnitISOs after it.
		if(this.headEntry != null)
			this.headEntry.internalRemoveFromUnitISOs(this);
		internalSetHeadEntry(headEntry);
		if(this.headEntry != null)
			this.headEntry.internalAddToUnitISOs(this);
	}
	
	/**
	 * Changes only this side, with no dispose check and no calls to either head. It marks the
	 * reference as resolved even for null, so getHeadEntry will not lazily load afterwards.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if (log.isTraceEnabled())
			if (this.headEntry != headEntry)
				log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", 
						hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
		OSInterchangeHeadDto oldHeadEntry = this.headEntry ;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		$$headEntryResolved = true;
	}
	
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved ;
	}

	public String getUnitCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return unitCode ;
	}

	public void setUnitCode(String unitCode) {
		checkDisposed();
		if (log.isTraceEnabled())
			if (this.unitCode != unitCode)
				log.trace("firePropertyChange(\"unitCode\", {}, {}, {} ) to {} listeners", 
						hashCode(), this.unitCode, unitCode, propertyChangeSupport.getPropertyChangeListeners().length);
		String oldUnitCode = this.unitCode ;
		this.unitCode = unitCode;
		firePropertyChange("unitCode", oldUnitCode, unitCode);
	}

	public String getUnitDescription() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return unitDescription ;
	}

	public void setUnitDescription(String unitDescription) {
		checkDisposed();
		if (log.isTraceEnabled())
			if (this.unitDescription != unitDescription)
				log.trace("firePropertyChange(\"unitDescription\", {}, {}, {} ) to {} listeners", 
						hashCode(), this.unitDescription, unitDescription, propertyChangeSupport.getPropertyChangeListeners().length);
		String oldUnitDescription = this.unitDescription ;
		this.unitDescription = unitDescription;
		firePropertyChange("unitDescription", oldUnitDescription, unitDescription);
	}


	/**
	 * 
	 * @see Object#equals(Object)
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_UnitISODto other = (BID_UnitISODto) obj;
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
