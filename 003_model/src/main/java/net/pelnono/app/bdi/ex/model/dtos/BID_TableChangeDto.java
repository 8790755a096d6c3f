/*
 * Data transfer object for a table change record whose entity class is BID_TableChange. Each setX
 * method checks disposal, stores the value and fires a PropertyChangeEvent through the shared
 * propertyChangeSupport, so bound listeners see every change. The head entry reference is loaded
 * lazily from the detached entity through LazyManyToOneResolver, and setting it keeps the opposite
 * side's table change collection in step. After dispose, the setX methods and getHeadEntry throw,
 * while the other getters only log a debug line and still return their value.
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

import net.pelnono.app.bdi.ex.model.entities.BID_TableChange;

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
public class BID_TableChangeDto implements IDto, Serializable, PropertyChangeListener {
	
	/**
	 * One static logger serves all instances; the trace lines in the setters only build their
	 * arguments when trace logging is enabled.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_TableChangeDto.class);
	
	/**
	 * Created with this DTO as event source, so listeners receive events whose getSource() is this
	 * object.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	/**
	 * Only dispose sets this, and nothing shown clears it, so disposal is one-way.
	 */
	@Dispose
	private boolean disposed;
	
	/**
	 * Transient, so a deserialized copy starts with dirty set to false.
	 */
	@Dirty
	private transient boolean dirty;
	/**
	 * mappingContext is used for managing context information during mapping
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	/**
	 * Set by initialize; a non-null value marks the DTO as persisted and is what the lazy head
	 * entry resolution reads from.
	 */
	@Hidden
	protected Object entityDetached;
	
	public boolean isPersisted() {
		if (entityDetached != null) { return true; }
		return false;
	}
	
	/**
	 * The list holds only this class's own fully qualified name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_TableChangeDto");
		return result;
	}
	
	/**
	 * Captures, or replaces, the thread's current mapping context before any field is read lazily.
	 */
	public BID_TableChangeDto() {
		installLazyCollections();
	}
	
	/**
	 * A random UUID gives every new DTO an identity before it is persisted; setId may overwrite
	 * it.
	 */
	@Id
	private String id = UUID.randomUUID().toString();
	
	/**
	 * Compared by equalVersions together with id.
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
	@FilterDepth(depth=0)
	private OSInterchangeHeadDto headEntry;
	/**
	 * Once true, getHeadEntry no longer tries to resolve, even if headEntry is still null.
	 */
	@Hidden
	private boolean $$headEntryResolved;
	
	private String tableName_field;
	
	/**
	 * Stores the current mapping context, which may be null. If that context is mapping toward the
	 * entity, it is detached from the thread and a fresh context is made current in its place,
	 * with a warning logged.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()){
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
	 * The null guard only matters while propertyChangeSupport is not yet set.
	 * PropertyChangeSupport sends nothing when old and new values are equal and non-null, so
	 * setters without an early return still fire no event for an unchanged value.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if(propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}
	
	public boolean isDirty() {
		return dirty;
	}
	
	/**
	 * Returns early when the value is unchanged, so listeners only ever see a real flip of the
	 * dirty flag.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) { return; }
		if (log.isTraceEnabled()) log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length );
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}
	
	/**
	 * Usually called with the detached entity this DTO was mapped from; getHeadEntry needs it for
	 * lazy loading.
	 */
	public void initialize(Object entity) {
		entityDetached = entity;
	}
	
	/**
	 * Resolution order is the DTO's own context, then the thread's current context, then a new
	 * context. Only the new context is stored in the field, so a thread context found here is not
	 * kept for later calls.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if($$mappingContext != null){
		    temp = $$mappingContext;
		}else if(MappingContext.getCurrent() != null) {
		    temp = MappingContext.getCurrent();
		}else{
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}
	
	/**
	 * Guards every mutating setter; the exception message includes this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}
	
	/**
	 * Idempotent: a second call returns at once, so the "disposed" event fires only once, from
	 * false to true.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) { return; }
		Boolean oldDisposed = disposed;
		disposed = true;
		firePropertyChange("disposed", oldDisposed, disposed);
	}
	
	public Class<?> getEntityClass() {
		return BID_TableChange.class;
	}
	/**
	 * A disposed DTO still returns its id; disposal only shows up in the debug log.
	 */
	public String getId() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}
	
	/**
	 * There is no early return here; whether an event is sent for an unchanged id is decided by
	 * PropertyChangeSupport.
	 */
	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id) log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length );
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}
	
	public int getVersion() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}
	
	/**
	 * Unlike most setters, this one returns before firing when the version is unchanged.
	 */
	public void setVersion(int version) {
		checkDisposed();
		if (this.version == version) { return; }
		if (log.isTraceEnabled()) log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length );
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}
	
	public Date getCreationDate() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}
	
	/**
	 * The Date is stored as the caller's reference, and a null date is accepted.
	 */
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length );
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}
	
	public int getCreationTime() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}
	
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length );
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}
	
	public int getSeq() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}
	
	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length );
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}
	
	public long getCcid() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}
	
	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length );
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}
	
	public boolean getProcessed() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}
	
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length );
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}
	
	public EChangeType getChangeType() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.changeType;
	}
	
	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		if (log.isTraceEnabled() && this.changeType != changeType) log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", hashCode(), this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length );
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", oldChangeType, changeType);
	}
	
	/**
	 * Resolves lazily at most once. If headEntry is null and not yet resolved, it loads the head
	 * through LazyManyToOneResolver, but only when a detached entity exists and the mapping
	 * context is not mapping toward the entity. Without a detached entity the flag stays false, so
	 * a call after initialize can still resolve.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		if(!$$headEntryResolved && headEntry == null){
			if(!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()){
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), OSInterchangeHeadDto.class, "headEntry");
				headEntry = (OSInterchangeHeadDto) resolver.resolve();
				$$headEntryResolved = true;
			}
		return headEntry;
		}else{
			return headEntry;
		}
	}
	
	/**
	 * When clearing an unresolved head, it loads the current head first, so that the old head can
	 * drop this DTO from its collection. Moving from head A to head B runs
	 * A.internalRemoveFromTableChanges(this), then sets B, then runs
	 * B.internalAddToTableChanges(this).
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		if(headEntry == null && !$$headEntryResolved ){
			getHeadEntry();
		}
		if (this.headEntry != null) 
			this.headEntry.internalRemoveFromTableChanges(this);
		
		internalSetHeadEntry(headEntry);
		if (this.headEntry != null) 
			this.headEntry.internalAddToTableChanges(this);
	}
	
	/**
	 * Sets only this side of the link, without a disposal check. Marking the head as resolved
	 * stops a later getHeadEntry from replacing the assigned value with a lazily loaded one.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if (log.isTraceEnabled() && this.headEntry != headEntry) log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length );
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		this.$$headEntryResolved = true;
	}
	
	public boolean is$$headEntryResolved() {
		return this.$$headEntryResolved;
	}
	public String getTableName_field() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.tableName_field;
	}
	
	public void setTableName_field(String tableName_field) {
		checkDisposed();
		if (log.isTraceEnabled() && this.tableName_field != tableName_field) log.trace("firePropertyChange(\"tableName_field\", {}, {}, {} ) to {} listeners", hashCode(), this.tableName_field, tableName_field, propertyChangeSupport.getPropertyChangeListeners().length );
		String oldTableName_field = this.tableName_field;
		this.tableName_field = tableName_field;
		firePropertyChange("tableName_field", oldTableName_field, tableName_field);
	}
	/**
	 * Only instances of exactly the same class can match. Ids are compared null-safely and
	 * versions must be equal, so two DTOs with id "x" and versions 3 and 4 return false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		net.pelnono.app.bdi.ex.model.dtos.BID_TableChangeDto other = (net.pelnono.app.bdi.ex.model.dtos.BID_TableChangeDto) obj;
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
		Object source = event.getSource();
	}
	
}
