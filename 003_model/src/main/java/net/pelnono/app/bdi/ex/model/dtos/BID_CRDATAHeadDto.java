/*
 * Holds a CRDATA head record as a DTO: scalar fields, a lazily resolved many-to-one headEntry
 * reference, and two containment lists of module and location DTOs. Each public setter calls
 * checkDisposed, stores the value and reports it through the shared PropertyChangeSupport, and
 * setDirty and dispose announce their flags the same way. The constructor binds both lists to a
 * MappingContext and has them find children by "head.id", reading the id through a supplier of
 * getId. addTo and removeFrom methods work only by setting a child's head, while the internalAddTo
 * and internalRemoveFrom methods change the live list and fire the list event. initialize must
 * supply the source entity before getHeadEntry can resolve the reference through
 * LazyManyToOneResolver.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class BID_CRDATAHeadDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Shared by all instances; several blocks check isTraceEnabled first so the argument array,
	 * including the listener count, is only built when trace output is on.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_CRDATAHeadDto.class);

	/**
	 * Every setter and list mutator sends its event through this one support object, so a listener
	 * added here sees all bound properties, including dirty and disposed.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Set only by dispose and not cleared anywhere in this class; checkDisposed reads it before
	 * each mutation.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so a deserialized copy starts with dirty false.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * The context captured at construction, or one created later by getMappingContext; the module
	 * and location lists are built against it.
	 */
	@SuppressWarnings("unused")
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * The entity this DTO was mapped from, supplied through initialize; isPersisted and the lazy
	 * headEntry lookup both depend on it being non-null.
	 */
	@SuppressWarnings("unused")
	@Hidden
	protected Object entityDetached;

	/**
	 * Returns true exactly when initialize received a non-null entity; a newly constructed DTO
	 * returns false until then.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a new list on each call holding only this class's qualified name.
	 */
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAHeadDto");
		return result;
	}

	/**
	 * Each instance starts with its own random UUID string, which setId may replace.
	 */
	@Id
	private java.lang.String id = UUID.randomUUID().toString();

	/**
	 * Compared together with id by equalVersions.
	 */
	@Version
	private int version;

	@Valid
	private java.util.Date creationDate;

	private int creationTime;

	@Hidden
	private int seq;

	private long ccid;

	private boolean processed;

	private long messageNumber;

	@DomainReference
	@FilterDepth(depth = 0)
	private net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto headEntry;

	/**
	 * Becomes true after a lazy lookup or any internalSetHeadEntry call, so getHeadEntry will not
	 * later replace an explicitly set value, null included, with a resolved one.
	 */
	@Hidden
	private boolean $$headEntryResolved;

	/**
	 * Filled in installLazyCollections with a list that finds children by their head.id;
	 * internalGetModules falls back to a plain ArrayList if the field is null.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto> modules;

	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto> locations;

	/**
	 * Installs the child lists right away, so getModules and getLocations work on a new instance.
	 */
	public BID_CRDATAHeadDto() {
		super();
		installLazyCollections();
	}

	/**
	 * If the current context is mapping toward entities, it is released and a fresh context is
	 * made current, with a warning logged, before any list is built. Each list gets a serializable
	 * supplier that calls getId instead of the id value, so an id changed later by setId is the
	 * one the list uses.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}

		modules = new OppositeContainmentDtoList<BID_CRDATAModuleDto>(getMappingContext(), BID_CRDATAModuleDto.class,
				this, "head.id",
				(Supplier<Object> & Serializable) () -> getId(),
				this);
		locations = new OppositeContainmentDtoList<BID_CRDATALocationDto>(getMappingContext(),
				BID_CRDATALocationDto.class, this, "head.id",
				(Supplier<Object> & Serializable) () -> getId(),
				this);
	}

	public boolean isDisposed() {
		return this.disposed;
	}

	public void addPropertyChangeListener(final PropertyChangeListener listener) {
		this.log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Registers a listener for one property name, such as "modules" or "headEntry", matching the
	 * names the methods below fire.
	 */
	public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
		this.log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(final PropertyChangeListener listener) {
		this.log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		this.propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
		this.log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Skips firing when the support is null. PropertyChangeSupport drops an event whose old and
	 * new values are equal and non-null, so a setter that does not compare first, such as setCcid
	 * with an unchanged 5L, still sends nothing.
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
	 * Refuses after dispose, and returns early without an event when the flag is unchanged.
	 */
	public void setDirty(final boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}
		if (this.log.isTraceEnabled()) {
			this.log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[] {
					this.hashCode(), this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		this.firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Keeps the given object as is; getHeadEntry later hands it to LazyManyToOneResolver.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Prefers the context this DTO holds, then MappingContext.getCurrent(); only when both are
	 * null does it create a context and keep it in $$mappingContext, so later calls return that
	 * same one.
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

	/**
	 * Throws a RuntimeException naming this object once dispose has run; setters, getHeadEntry and
	 * the list accessors call it first, while the plain getters only log at debug level.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder().append("Object already disposed: ").append(this).toString());
		}
	}

	/**
	 * A second call returns without firing; the first sets the flag and fires "disposed" from
	 * false to true.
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
		return BID_CRDATAHead.class;
	}

	/**
	 * Still returns the id after dispose, only logging, since the child lists read it through
	 * their supplier.
	 */
	public java.lang.String getId() {
		if (isDisposed()) {
			this.log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	/**
	 * Has no early return on equality; the trace test compares references, and an equal new string
	 * fires nothing because PropertyChangeSupport filters equal values.
	 */
	public void setId(final java.lang.String id) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.id != id) {
			this.log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.id, id, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		java.lang.String oldId = this.id;
		this.id = id;
		this.firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if (isDisposed()) {
			this.log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}

	/**
	 * Returns early when unchanged, so an equal version fires no event.
	 */
	public void setVersion(final int version) {
		checkDisposed();
		if (this.version == version) {
			return;
		}
		if (this.log.isTraceEnabled()) {
			this.log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", new Object[] {
					this.hashCode(), this.version, version, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// The old value is boxed so it can travel as an Object in the event; equal boxed values
		// would be dropped by the support anyway.
		Integer oldVersion = this.version;
		this.version = version;
		this.firePropertyChange("version", oldVersion, version);
	}

	public java.util.Date getCreationDate() {
		if (isDisposed()) {
			this.log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}

	public void setCreationDate(final java.util.Date creationDate) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.creationDate != creationDate) {
			this.log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", new Object[] {
					this.hashCode(), this.creationDate, creationDate,
					this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		java.util.Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		this.firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime() {
		if (isDisposed()) {
			this.log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}

	public void setCreationTime(final int creationTime) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.creationTime != creationTime) {
			this.log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", new Object[] {
					this.hashCode(), this.creationTime, creationTime,
					this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		this.firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq() {
		if (isDisposed()) {
			this.log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}

	public void setSeq(final int seq) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.seq != seq) {
			this.log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.seq, seq, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		this.firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid() {
		if (isDisposed()) {
			this.log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}

	public void setCcid(final long ccid) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.ccid != ccid) {
			this.log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", new Object[] { this.hashCode(),
					this.ccid, ccid, this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		this.firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed() {
		if (isDisposed()) {
			this.log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed;
	}

	public void setProcessed(final boolean processed) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.processed != processed) {
			this.log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", new Object[] {
					this.hashCode(), this.processed, processed,
					this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		this.firePropertyChange("processed", oldProcessed, processed);
	}

	public long getMessageNumber() {
		if (isDisposed()) {
			this.log.debug("!!!!{} isDisposed!!!", this);
		}
		return messageNumber;
	}

	public void setMessageNumber(final long messageNumber) {
		checkDisposed();
		if (this.log.isTraceEnabled() && this.messageNumber != messageNumber) {
			this.log.trace("firePropertyChange(\"messageNumber\", {}, {}, {} ) to {} listeners", new Object[] {
					this.hashCode(), this.messageNumber, messageNumber,
					this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Long oldMessageNumber = this.messageNumber;
		this.messageNumber = messageNumber;
		this.firePropertyChange("messageNumber", oldMessageNumber, messageNumber);
	}

	/**
	 * Resolves at most once: only when not yet resolved, no value is held, initialize supplied an
	 * entity and the context is not mapping toward entities. A resolved result, even null, sets
	 * the flag so no second lookup runs. During to-entity mapping the field is returned as it is
	 * and the flag stays false, so a later call may still resolve.
	 */
	public net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		if (!$$headEntryResolved && this.headEntry == null && !$$headEntryResolved && this.entityDetached != null) {
			if (!getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached,
						this.getClass(), net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto.class, "headEntry");
				this.headEntry = (net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto) resolver.resolve();
				$$headEntryResolved = true;
			}
		}
		return headEntry;
	}

	public void setHeadEntry(
			net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto headEntry) {
		checkDisposed();
		// Clearing the reference first forces the lazy load when not yet resolved, so the previous
		// parent is known and can be detached below.
		if (headEntry == null) {
			if (!$$headEntryResolved) {
				getHeadEntry();
			}
		}
		// Detach from the old parent, store the new value, then attach to the new parent, so the
		// old parent's crdataheads no longer lists this head.
		if (this.headEntry != null) {
			this.headEntry.internalRemoveFromCrdataheads(this);
		}
		internalSetHeadEntry(headEntry);
		if (this.headEntry != null) {
			this.headEntry.internalAddToCrdataheads(this);
		}
	}

	/**
	 * Sets the field and fires the event without calling into the parent and without a disposal
	 * check.
	 */
	public void internalSetHeadEntry(
			net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto headEntry) {
		if (this.log.isTraceEnabled() && this.headEntry != headEntry) {
			this.log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", new Object[] {
					this.hashCode(), this.headEntry, headEntry,
					this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		this.firePropertyChange("headEntry", oldHeadEntry, headEntry);

		// Marks the value resolved even when it is null, so getHeadEntry will not overwrite it
		// from the entity.
		$$headEntryResolved = true;
	}

	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}

	/**
	 * Returns a read-only view; changes go through addToModules, removeFromModules or setModules.
	 */
	public java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto> getModules() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetModules());
	}

	/**
	 * Returns the live list without a disposal check, replacing a null field with an empty
	 * ArrayList.
	 */
	public java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto> internalGetModules() {
		if (modules == null) {
			modules = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto>();
		}
		return modules;
	}

	/**
	 * Nothing is added to the list here; the only action is setting the child's head to this DTO.
	 */
	public void addToModules(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto bID_CRDATAModule) {
		{
			checkDisposed();
			bID_CRDATAModule.setHead(this);
		}
	}

	/**
	 * Likewise only clears the child's head.
	 */
	public void removeFromModules(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto bID_CRDATAModule) {
		{
			checkDisposed();

			bID_CRDATAModule.setHead(null);
		}
	}

	/**
	 * Returns without adding while MappingContext is in mapping mode. Otherwise it snapshots the
	 * list, appends the child and fires "modules" with the snapshot as old value and the live list
	 * as new value. The snapshot comes from copy() for an opposite list, or from an ArrayList copy
	 * otherwise, so listeners get a before state that is a separate list.
	 */
	public void internalAddToModules(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto bID_CRDATAModule) {
		if (MappingContext.isMappingMode()) {
			return;
		}
		// Elapsed milliseconds between phases are only logged at debug level.
		long oldTime = System.currentTimeMillis();
		java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto> oldList = null;
		java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto> currentList = internalGetModules();
		java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto> oldValue;
		if (currentList instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto>) currentList).copy();
			if (log.isDebugEnabled()) {
				long now = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) modules time {}ms", now - oldTime);
				oldTime = now;
			}
		} else {
			oldValue = (java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto>) new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto>(
					currentList);
		}
		currentList.add(bID_CRDATAModule);
		if (log.isDebugEnabled()) {
			long now = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", now - oldTime);
			oldTime = now;
		}
		if (this.log.isTraceEnabled()) {
			this.log.trace("firePropertyChange(\"modules\", {}, {}, {} ) to {} listeners", new Object[] {
					this.hashCode(), oldValue, currentList,
					this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		// The event fires when no DTO service is registered for the child's runtime class, or when
		// that service has event notifications set; a registered service with them off suppresses
		// it.
		IDTOService<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto> moduleService = DtoServiceAccess
				.getService((Class<BID_CRDATAModuleDto>) bID_CRDATAModule.getClass());
		if ((moduleService == null) || moduleService.isSendEventNotificationsSet()) {
			if (this.log.isTraceEnabled()) {
				this.log.trace("firePropertyChange(\"modules\", {}, {}, {} ) to {} listeners", new Object[] {
						this.hashCode(), oldValue, internalGetModules(),
						this.propertyChangeSupport.getPropertyChangeListeners().length });
			}
			this.firePropertyChange("modules", oldValue, currentList);
		}
		if (log.isDebugEnabled()) {
			long now = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) modules time {}ms", now - oldTime);
		}
	}

	/**
	 * Unlike the add path, mapping mode still removes the child, just without snapshot or event.
	 */
	public void internalRemoveFromModules(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto bID_CRDATAModule) {
		if (!MappingContext.isMappingMode()) {
			long oldTime = System.currentTimeMillis();
			List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto> oldList = null;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto> oldValue;
			if (internalGetModules() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto>) internalGetModules())
						.copy();
				if (log.isDebugEnabled()) {
					long now = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", now - oldTime);
					oldTime = now;
				}
			} else {
				oldValue = (java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto>) new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto>(
						internalGetModules());
			}
			internalGetModules().remove(bID_CRDATAModule);
			if (log.isDebugEnabled()) {
				long now = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", now - oldTime);
				oldTime = now;
			}

			IDTOService<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto> moduleService = DtoServiceAccess
					.getService((Class<BID_CRDATAModuleDto>) bID_CRDATAModule.getClass());
			if ((moduleService == null) || moduleService.isSendEventNotificationsSet()) {
				if (this.log.isTraceEnabled()) {
					this.log.trace("firePropertyChange(\"modules\", {}, {}, {} ) to {} listeners", new Object[] {
							this.hashCode(), oldValue, internalGetModules(),
							this.propertyChangeSupport.getPropertyChangeListeners().length });
				}
				this.firePropertyChange("modules", oldValue, internalGetModules());
			}

			if (log.isDebugEnabled()) {
				long now = System.currentTimeMillis();
				log.debug("internalRemove modules (after remove) -> end) time {}ms", now - oldTime);
			}
		} else {
			internalGetModules().remove(bID_CRDATAModule);
		}
	}

	/**
	 * Detaches each current child, then attaches each one in the given list; a null list only
	 * clears. Iterating a toArray snapshot keeps the removals off the list being walked, and
	 * internalGetModules runs before this.modules.size(), so the field is non-null when sized.
	 * Example: with [a, b] held and [b, c] given, a and b get a null head, then b and c get this
	 * head.
	 */
	public void setModules(java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto> modules) {
		checkDisposed();

		for (BID_CRDATAModuleDto dto : internalGetModules().toArray(new BID_CRDATAModuleDto[this.modules.size()])) {
			removeFromModules(dto);
		}
		if (modules == null) {
			return;
		}
		for (net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto dto : modules) {
			addToModules(dto);
		}
	}

	/**
	 * Read-only view, as in getModules.
	 */
	public java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto> getLocations() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetLocations());
	}

	/**
	 * Same null fallback as internalGetModules.
	 */
	public java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto> internalGetLocations() {
		if (locations == null) {
			locations = new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto>();
		}
		return locations;
	}

	/**
	 * Only sets the child's head to this DTO.
	 */
	public void addToLocations(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto bID_CRDATALocation) {
		{
			checkDisposed();
			bID_CRDATALocation.setHead(this);
		}
	}

	/**
	 * Only clears the child's head.
	 */
	public void removeFromLocations(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto bID_CRDATALocation) {
		{
			checkDisposed();

			bID_CRDATALocation.setHead(null);
		}
	}

	/**
	 * Same steps as internalAddToModules: no change in mapping mode, else snapshot, append, then
	 * fire "locations" subject to the location service's notification setting.
	 */
	public void internalAddToLocations(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto bID_CRDATALocation) {
		if (MappingContext.isMappingMode()) {
			return;
		}
		long oldTime = System.currentTimeMillis();
		java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto> oldList = null;
		java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto> currentList = internalGetLocations();
		java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto> oldValue;
		if (currentList instanceof AbstractOppositeDtoList) {
			oldValue = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto>) currentList)
					.copy();
			if (log.isDebugEnabled()) {
				long now = System.currentTimeMillis();
				log.debug("internalAdd (start -> after copy) locations time {}ms", now - oldTime);
				oldTime = now;
			}
		} else {
			oldValue = (java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto>) new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto>(
					currentList);
		}
		currentList.add(bID_CRDATALocation);
		if (log.isDebugEnabled()) {
			long now = System.currentTimeMillis();
			log.debug("internalAdd (after copy -> add) products time {}ms", now - oldTime);
			oldTime = now;
		}
		if (this.log.isTraceEnabled()) {
			this.log.trace("firePropertyChange(\"locations\", {}, {}, {} ) to {} listeners", new Object[] {
					this.hashCode(), oldValue, currentList,
					this.propertyChangeSupport.getPropertyChangeListeners().length });
		}
		IDTOService<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto> locationService = DtoServiceAccess
				.getService((Class<BID_CRDATALocationDto>) bID_CRDATALocation.getClass());
		if ((locationService == null) || locationService.isSendEventNotificationsSet()) {
			if (this.log.isTraceEnabled()) {
				this.log.trace("firePropertyChange(\"locations\", {}, {}, {} ) to {} listeners", new Object[] {
						this.hashCode(), oldValue, internalGetLocations(),
						this.propertyChangeSupport.getPropertyChangeListeners().length });
			}
			this.firePropertyChange("locations", oldValue, currentList);
		}
		if (log.isDebugEnabled()) {
			long now = System.currentTimeMillis();
			log.debug("internalAdd (add -> end) locations time {}ms", now - oldTime);
		}
	}

	/**
	 * As with modules, mapping mode still removes the child but fires nothing.
	 */
	public void internalRemoveFromLocations(net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto bID_CRDATALocation) {
		if (!MappingContext.isMappingMode()) {
			long oldTime = System.currentTimeMillis();
			List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto> oldList = null;
			List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto> oldValue;
			if (internalGetLocations() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto>) internalGetLocations())
						.copy();
				if (log.isDebugEnabled()) {
					long now = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", now - oldTime);
					oldTime = now;
				}
			} else {
				oldValue = (java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto>) new ArrayList<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto>(
						internalGetLocations());
			}
			internalGetLocations().remove(bID_CRDATALocation);
			if (log.isDebugEnabled()) {
				long now = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", now - oldTime);
				oldTime = now;
			}

			IDTOService<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto> locationService = DtoServiceAccess
					.getService((Class<BID_CRDATALocationDto>) bID_CRDATALocation.getClass());
			if ((locationService == null) || locationService.isSendEventNotificationsSet()) {
				if (this.log.isTraceEnabled()) {
					this.log.trace("firePropertyChange(\"locations\", {}, {}, {} ) to {} listeners", new Object[] {
							this.hashCode(), oldValue, internalGetLocations(),
							this.propertyChangeSupport.getPropertyChangeListeners().length });
				}
				this.firePropertyChange("locations", oldValue, internalGetLocations());
			}

			if (log.isDebugEnabled()) {
				long now = System.currentTimeMillis();
				log.debug("internalRemove locations (after remove) -> end) time {}ms", now - oldTime);
			}
		} else {
			internalGetLocations().remove(bID_CRDATALocation);
		}
	}

	/**
	 * Clears every current location through a snapshot array, then adds each given one; a null
	 * list leaves the collection empty.
	 */
	public void setLocations(java.util.List<net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto> locations) {
		checkDisposed();

		for (BID_CRDATALocationDto dto : internalGetLocations()
				.toArray(new BID_CRDATALocationDto[this.locations.size()])) {
			removeFromLocations(dto);
		}
		if (locations == null) {
			return;
		}
		for (net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto dto : locations) {
			addToLocations(dto);
		}
	}

	/**
	 * True for the same instance, or for an object of exactly this runtime class with an equal id
	 * (two null ids count as equal) and an equal version; other fields are ignored. Example: id
	 * "a" version 3 against id "a" version 4 gives false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		BID_CRDATAHeadDto other = (BID_CRDATAHeadDto) obj;
		if (this.id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!this.id.equals(other.id)) {
			return false;
		}
		if (other.version != this.version) {
			return false;
		}
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
	}

}
