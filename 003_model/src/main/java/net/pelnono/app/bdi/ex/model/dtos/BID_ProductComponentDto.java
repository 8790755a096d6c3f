/*
 * Serializable transfer object for the BID_ProductComponent entity whose bean properties report
 * every write to listeners through one shared PropertyChangeSupport. Setters, setDirty and
 * getHeadEntry refuse to run once dispose() has been called, while plain getters only log and
 * still return the value. A detached entity handed to initialize marks the object as persisted and
 * is the source from which the headEntry reference is lazily resolved, using the MappingContext
 * chosen by getMappingContext. setHeadEntry keeps both sides of the link with OSInterchangeHeadDto
 * in step by removing this object from the old head's collection and adding it to the new one, so
 * initialize must come before the first getHeadEntry for lazy loading to happen.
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

import net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent;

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
public class BID_ProductComponentDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Shared by all instances; every setter guards its trace call with isTraceEnabled so the
	 * listener array is only built when tracing is on.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_ProductComponentDto.class);
	/**
	 * Every property write goes through firePropertyChange, which uses this support object;
	 * listeners registered via the add methods below receive those events.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Once true it never returns to false; checkDisposed then throws in setters, setDirty and
	 * getHeadEntry, while other getters only log at debug level.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so it is not serialized and reads false after deserialization.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Captured at construction, possibly replaced in installLazyCollections, and preferred over
	 * the thread's current context in getMappingContext.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Set only by initialize; a non-null value both makes isPersisted true and enables lazy
	 * resolution in getHeadEntry.
	 */
	@Hidden
	protected Object entityDetached;
	
	public boolean isPersisted() {
		if(this.entityDetached != null)
			return true;

		return false;
	}
	/**
	 * Builds a new list on each call holding only this class's fully qualified name, so callers
	 * may modify it freely.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_ProductComponentDto");
		
		return result;
	}

	public BID_ProductComponentDto() {
		installLazyCollections();
	}

	/**
	 * Stores the thread's current context, which may be null; if that context maps towards
	 * entities, it is swapped for a fresh context made current, so this DTO never keeps an
	 * entity-direction context.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// The old context is released before the new one is made current, so only the fresh
			// context remains current on this thread.
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}

	public boolean isDisposed() {
		return this.disposed;
	}

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		this.propertyChangeSupport.removePropertyChangeListener(listener);
	}

	@Override
	public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * PropertyChangeSupport itself drops the event when old and new values are equal and non-null,
	 * so setters without an early return still fire nothing for an unchanged non-null value.
	 */
	public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
		if (this.propertyChangeSupport != null) {
			this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() {
		return this.dirty;
	}

	/**
	 * Returns early on an unchanged value, so calling setDirty(true) twice fires only one event.
	 */
	public void setDirty(final boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Keeps the given reference as is with no disposal check; passing null makes isPersisted false
	 * again.
	 */
	public void initialize(final Object entity) {
		entityDetached = entity;
	}

	/**
	 * Precedence is own field, then the thread's current context (returned but not stored), then a
	 * new context that is stored. For example, a DTO built with no current context later reused
	 * inside one gets that thread context on each call until its own field is set.
	 */
	public MappingContext getMappingContext() {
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
	 * The message includes toString of this object, which identifies the disposed instance in
	 * logs.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Idempotent: the first call fires "disposed" from false to true; later calls return without
	 * an event.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	public Class<?> getEntityClass() {
		return BID_ProductComponent.class;
	}

	/**
	 * Defaults to a random UUID string, so every new DTO starts with a distinct id until setId
	 * replaces it.
	 */
	@Id
	private String id = UUID.randomUUID().toString();

	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}

	/**
	 * There is no early return here; the reference comparison only decides whether to trace, and
	 * an equal non-null id produces no event because of PropertyChangeSupport.
	 */
	public void setId(final String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}

	/**
	 * Compared together with id in equalVersions.
	 */
	@Version
	private int version;

	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}

	/**
	 * Unlike most setters here, an equal value returns before any event, so setVersion(0) on a
	 * fresh object fires nothing.
	 */
	public void setVersion(final int version) {
		checkDisposed();
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version, version, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}

	@Valid
	private Date creationDate;

	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}

	public void setCreationDate(final Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationDate, creationDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	private int creationTime;

	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}

	/**
	 * The primitive old value is boxed so the event carries objects; the same pattern appears in
	 * the other int, long and boolean setters.
	 */
	public void setCreationTime(final int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, creationTime, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	@Hidden
	private int seq;

	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}

	public void setSeq(final int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}

	private long ccid;

	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}

	public void setCcid(final long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	private boolean processed;

	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}

	public void setProcessed(final boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	@ReadOnly
	private EChangeType changeType;

	public EChangeType getChangeType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.changeType;
	}

	public void setChangeType(final EChangeType changeType) {
		checkDisposed();
		if (log.isTraceEnabled() && this.changeType != changeType) {
			log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", this.hashCode(), this.changeType, changeType, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", oldChangeType, changeType);
	}

	/**
	 * Single parent reference whose inverse side is the head's productcomponents collection
	 * maintained in setHeadEntry.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;

	/**
	 * Set after one lazy resolution attempt or any internalSetHeadEntry, after which getHeadEntry
	 * never calls the resolver again, even when the result was null.
	 */
	@Hidden
	private boolean $$headEntryResolved;

	/**
	 * Unlike the other getters this one throws after disposal, because it may trigger resolution.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		// resolve the reference lazily from the detached entity on first access
		if (!$$headEntryResolved && headEntry == null && !$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
			// Resolution runs at most once and only when the field is still null, an entity is
			// attached and the context is not mapping towards entities; the resolved value
			// replaces the field without firing an event.
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");
			this.headEntry = (OSInterchangeHeadDto) resolver.resolve();
			$$headEntryResolved = true;
		}
		return this.headEntry;
	}

	/**
	 * When clearing the reference on an unresolved object, the current head is loaded first so
	 * that the old head can have this object removed from its collection.
	 */
	public void setHeadEntry(final OSInterchangeHeadDto headEntry) {
		checkDisposed();
		if (headEntry == null && !$$headEntryResolved) {
			getHeadEntry();
		}
		if (this.headEntry != null) {
			// The old head drops this object before the field changes, and the new head adds it
			// afterwards, so a component appears in at most one head's collection through this
			// method.
			this.headEntry.internalRemoveFromProductcomponents(this);
		}
		internalSetHeadEntry(headEntry);
		if (this.headEntry != null) {
			this.headEntry.internalAddToProductcomponents(this);
		}
	}

	/**
	 * Changes only this side of the link with no disposal check and no inverse update; callers
	 * needing both sides use setHeadEntry.
	 */
	public void internalSetHeadEntry(final OSInterchangeHeadDto headEntry) {
		if (log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", this.hashCode(), this.headEntry, headEntry, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		// Marking the reference resolved here stops a later getHeadEntry from overwriting an
		// explicit value, including null, with one loaded from the detached entity.
		this.$$headEntryResolved = true;
	}

	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}

	private String setcpc;

	public String getSetcpc() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.setcpc;
	}

	public void setSetcpc(final String setcpc) {
		checkDisposed();
		if (log.isTraceEnabled() && this.setcpc != setcpc) {
			log.trace("firePropertyChange(\"setcpc\", {}, {}, {} ) to {} listeners", this.hashCode(), this.setcpc, setcpc, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSetcpc = this.setcpc;
		this.setcpc = setcpc;
		firePropertyChange("setcpc", oldSetcpc, setcpc);
	}

	private int position_field;

	public int getPosition_field() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.position_field;
	}

	public void setPosition_field(final int position_field) {
		checkDisposed();
		if (log.isTraceEnabled() && this.position_field != position_field) {
			log.trace("firePropertyChange(\"position_field\", {}, {}, {} ) to {} listeners", this.hashCode(), this.position_field, position_field, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldPositionField = this.position_field;
		this.position_field = position_field;
		firePropertyChange("position_field", oldPositionField, position_field);
	}

	private String cpc;

	public String getCpc() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.cpc;
	}

	public void setCpc(final String cpc) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cpc != cpc) {
			log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners", this.hashCode(), this.cpc, cpc, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCpc = this.cpc;
		this.cpc = cpc;
		firePropertyChange("cpc", oldCpc, cpc);
	}

	private int quantity;

	public int getQuantity() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.quantity;
	}

	public void setQuantity(final int quantity) {
		checkDisposed();
		if (log.isTraceEnabled() && this.quantity != quantity) {
			log.trace("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners", this.hashCode(), this.quantity, quantity, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldQuantity = this.quantity;
		this.quantity = quantity;
		firePropertyChange("quantity", oldQuantity, quantity);
	}

	private String unitCode;

	public String getUnitCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.unitCode;
	}

	public void setUnitCode(final String unitCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.unitCode != unitCode) {
			log.trace("firePropertyChange(\"unitCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.unitCode, unitCode, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldUnitCode = this.unitCode;
		this.unitCode = unitCode;
		firePropertyChange("unitCode", oldUnitCode, unitCode);
	}

	/**
	 * Two DTOs match when they are the same class, have equal ids (both null counts as equal) and
	 * the same version; ids "a" with versions 3 and 4 give false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison means an instance of a subclass never matches an instance of this
		// class.
		if (getClass() != obj.getClass())
			return false;
		BID_ProductComponentDto other = (BID_ProductComponentDto) obj;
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
	 * Reads the event source and discards it, so events delivered to this listener have no effect.
	 */
	@Override
	public void propertyChange(final PropertyChangeEvent event) {
		Object model = event.getSource();
	}
}
