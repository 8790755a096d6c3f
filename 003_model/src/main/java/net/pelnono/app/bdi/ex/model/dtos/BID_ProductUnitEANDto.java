package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN;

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
 * DTO for BID_ProductUnitEAN with bound properties. Setters throw once the DTO is disposed, while
 * plain getters only log a debug message. Each change is announced through propertyChangeSupport.
 */
@IsDto
public class BID_ProductUnitEANDto implements IDto, java.io.Serializable,
		PropertyChangeListener {

	/**
	 * GENERATED: adds logging capabilities.
	 */
	private static Logger log = LoggerFactory
			.getLogger(BID_ProductUnitEANDto.class);

	/**
	 * GENERATED: handled all changes.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
			this);

	/**
	 * GENERATED: flags whether this dto has been disposed.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * GENERATED: DTO to detect a change.
	 */
	@Dirty
	private transient boolean dirty;

	// Context information
	// ===================
	/**
	 * GENERATED: handled mapping in a unique context.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * GENERATED: holds the original entity.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * GENERATED: returns true if this dto was created from an entity.
	 */
	public boolean isPersisted() {
		// True only after initialize was called with a non-null entity. The constructor alone
		// leaves it false.
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * GENERATED: collects all subtype fully qualified names.
	 */
	public ArrayList<String> getSubtypes() {
		// Lists only this class's own name. A new list is built on every call.
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_ProductUnitEANDto");
		return result;
	}

	public BID_ProductUnitEANDto() {
		installLazyCollections();
	}

	/**
	 * GENERATED: takes over the current mapping context, replacing it if it
	 * maps to entities.
	 */
	protected void installLazyCollections() {
		// Takes over the current context. If that context maps towards entities, it is unmade and
		// a fresh context is made current instead, so this DTO never holds a to-entity context.
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
	}

	/**
	 * GENERATED: A dto can be checked if it is already disposed.
	 */
	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * GENERATED: adds a {@link PropertyChangeListener} to this dto.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})",
				listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * GENERATED: adds a {@link PropertyChangeListener} to this dto with a
	 * property scope.
	 */
	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug(
				"propertyChangeSupport.addPropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport
				.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * GENERATED: removes a {@link PropertyChangeListener} from this dto.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug(
				"propertyChangeSupport.removePropertyChangeListener({})",
				listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * GENERATED: removes a {@link PropertyChangeListener} from this dto with a
	 * property scope.
	 */
	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		log.debug(
				"propertyChangeSupport.removePropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName,
				listener);
	}

	/**
	 * GENERATED: fires a property change to all listeners.
	 */
	public void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		// propertyChangeSupport is a non-final protected field, so firing is skipped if it has
		// been set to null.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue,
					newValue);
		}
	}

	/**
	 * GENERATED: retrieves the {@code dirty} property of this dto.
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * GENERATED: sets the {@code dirty} state of this dto.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		// dirty and version skip unchanged values here. The other setters always call
		// firePropertyChange.
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace(
					"firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.dirty, dirty,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * GENERATED: stores the entity this dto was created from.
	 */
	public void initialize(Object entity) {

		// store the root entity for later use
		entityDetached = entity;

	}

	/**
	 * GENERATED: Retrieves the mapping context of this dto, falling back to
	 * the current context or, if there is none, a new context.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		// The field context wins. The thread's current context is used without being stored. Only
		// a newly created context is kept in the field, so later calls reuse it.
		if ($$mappingContext != null) {
			// first preference is this.mappingContext
			temp = $$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			// second preference is the calling transaction
			temp = MappingContext.getCurrent();
		} else {
			// last resort is a new context
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	/**
	 * GENERATED: method to check if the instance has already been marked as
	 * disposed.
	 */
	private void checkDisposed() {
		// Used by setters and getHeadEntry only. Plain getters keep working on a disposed DTO and
		// just log.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * GENERATED: method to mark this object as disposed. do not add properties
	 * or anything.
	 */
	@Dispose
	public void dispose() {
		// Disposing is idempotent. The "disposed" event fires only on the first call, and after
		// that every setter and getHeadEntry throw.
		if (isDisposed()) {
			return;
		}

		Boolean oldDisposed = disposed;
		disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	/**
	 * GENERATED: to allow generic code access the entityClass.
	 */
	public Class<?> getEntityClass() {
		return BID_ProductUnitEAN.class;
	}

	// Attributes of this DTO
	// ======================

	@Id
	private String id = UUID.randomUUID().toString();

	/**
	 * GENERATED: retrieves the {@code id} property of this dto.
	 */
	public String getId() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}

	/**
	 * GENERATED: sets the {@code id} property of this dto.
	 */
	public void setId(String id) {
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id) {
			log.trace(
					"firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.id, id,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldId = this.id;
		this.id = id;
		// PropertyChangeSupport fires no event when the old and new values are equal and non-null.
		// It still fires when both are null, and the trace line compares by reference.
		firePropertyChange("id", oldId, id);
	}

	/**
	 * Starts at 0. Together with id, it decides equalVersions.
	 */
	@Version
	private int version;

	/**
	 * GENERATED: retrieves the {@code version} property of this dto.
	 */
	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}

	/**
	 * GENERATED: sets the {@code version} property of this dto.
	 */
	public void setVersion(int version) {
		checkDisposed();
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace(
					"firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.version, version,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}

	@Valid
	private Date creationDate;

	/**
	 * GENERATED: retrieves the {@code creationDate} property of this dto.
	 */
	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}

	/**
	 * GENERATED: sets the {@code creationDate} property of this dto.
	 */
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace(
					"firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.creationDate,
							creationDate,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	private int creationTime;

	/**
	 * GENERATED: retrieves the {@code creationTime} property of this dto.
	 */
	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}

	/**
	 * GENERATED: sets the {@code creationTime} property of this dto.
	 */
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace(
					"firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.creationTime,
							creationTime,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	@Hidden
	private int seq;

	/**
	 * GENERATED: retrieves the {@code seq} property of this dto.
	 */
	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}

	/**
	 * GENERATED: sets the {@code seq} property of this dto.
	 */
	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace(
					"firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.seq, seq,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}

	private long ccid;

	/**
	 * GENERATED: retrieves the {@code ccid} property of this dto.
	 */
	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}

	/**
	 * GENERATED: sets the {@code ccid} property of this dto.
	 */
	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace(
					"firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.ccid, ccid,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	private boolean processed;

	/**
	 * GENERATED: retrieves the {@code processed} property of this dto.
	 */
	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed;
	}

	/**
	 * GENERATED: sets the {@code processed} property of this dto.
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace(
					"firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.processed, processed,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	@ReadOnly
	private EChangeType changeType;

	/**
	 * GENERATED: retrieves the {@code changeType} property of this dto.
	 */
	public EChangeType getChangeType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return changeType;
	}

	/**
	 * GENERATED: sets the {@code changeType} property of this dto.
	 */
	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		if (log.isTraceEnabled() && this.changeType != changeType) {
			log.trace(
					"firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.changeType,
							changeType,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", oldChangeType, changeType);
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;

	@Hidden
	private boolean $$headEntryResolved;

	/**
	 * GENERATED: resolves the attribute.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		// Once the reference has been resolved or set, the field is returned as is, even when it
		// is null. This stops the resolver from running again for a head that is known to be
		// absent.
		if ($$headEntryResolved || headEntry != null) {
			return headEntry;
		}

		// resolve OSInterchangeHead (CDO) when detached state
		if (!$$headEntryResolved && entityDetached != null
				&& !getMappingContext().isToEntityMapping()) {
			// Lazy resolution happens only for a DTO created from an entity (entityDetached set)
			// and outside a to-entity mapping. In every other case the getter returns null without
			// marking the reference resolved.
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(
					getMappingContext(), entityDetached, this.getClass(),
					OSInterchangeHeadDto.class, "headEntry");
			headEntry = (OSInterchangeHeadDto) resolver.resolve();
			// The flag is set even when the resolver returns null, so a missing head is looked up
			// only once.
			$$headEntryResolved = true;
		}

		return headEntry;
	}

	/**
	 * GENERATED: use this method to set attribute always.
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		// When clearing an unresolved reference, the old head must be loaded first. Otherwise this
		// DTO would stay in the old head's productuniteans list.
		if (headEntry == null && !$$headEntryResolved) {
			// resolve OSInterchangeHead (CDO)
			this.getHeadEntry();
		}
		// 1. reset ownerEntity in oldValue
		if (this.headEntry != null) {
			// The order matters: leave the old head, assign the field, then join the new head.
			// This keeps both sides of the relation consistent, and assigning the same head
			// removes the DTO and adds it back.
			this.headEntry.internalRemoveFromProductuniteans(this);
		}
		// 2. internal set attribute
		internalSetHeadEntry(headEntry);
		// 3. set ownerEntity in newValue
		if (this.headEntry != null) {
			this.headEntry.internalAddToProductuniteans(this);
		}
	}

	/**
	 * GENERATED: use this method to set attribute only internal.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		// Does not check for disposal and does not update the head's collection. It is meant for
		// the opposite side of the relation, which maintains its own list.
		if (log.isTraceEnabled() && this.headEntry != headEntry) {
			log.trace(
					"firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.headEntry, headEntry,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		// Any explicit assignment, including null, counts as resolved, so a later getHeadEntry
		// will not overwrite it from the entity.
		$$headEntryResolved = true;
	}

	/**
	 * GENERATED: flags if the {@code headEntry} reference has already been
	 * lazy resolved or set.
	 */
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}

	private String cpc;

	/**
	 * GENERATED: retrieves the {@code cpc} property of this dto.
	 */
	public String getCpc() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cpc;
	}

	/**
	 * GENERATED: sets the {@code cpc} property of this dto.
	 */
	public void setCpc(String cpc) {
		checkDisposed();
		if (log.isTraceEnabled() && this.cpc != cpc) {
			log.trace(
					"firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.cpc, cpc,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldCpc = this.cpc;
		this.cpc = cpc;
		firePropertyChange("cpc", oldCpc, cpc);
	}

	private String unitCode;

	/**
	 * GENERATED: retrieves the {@code unitCode} property of this dto.
	 */
	public String getUnitCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return unitCode;
	}

	/**
	 * GENERATED: sets the {@code unitCode} property of this dto.
	 */
	public void setUnitCode(String unitCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.unitCode != unitCode) {
			log.trace(
					"firePropertyChange(\"unitCode\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.unitCode, unitCode,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldUnitCode = this.unitCode;
		this.unitCode = unitCode;
		firePropertyChange("unitCode", oldUnitCode, unitCode);
	}

	private String ean;

	/**
	 * GENERATED: retrieves the {@code ean} property of this dto.
	 */
	public String getEan() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ean;
	}

	/**
	 * GENERATED: sets the {@code ean} property of this dto.
	 */
	public void setEan(String ean) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ean != ean) {
			log.trace(
					"firePropertyChange(\"ean\", {}, {}, {} ) to {} listeners",
					new Object[] { this.hashCode(), this.ean, ean,
							propertyChangeSupport.getPropertyChangeListeners().length });
		}
		String oldEan = this.ean;
		this.ean = ean;
		firePropertyChange("ean", oldEan, ean);
	}

	/**
	 * GENERATED: check for equal id and version.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_ProductUnitEANDto other = (BID_ProductUnitEANDto) obj;
		// Only id and version are compared; all other attributes are ignored. Two DTOs whose ids
		// are both null count as equal here. Since every new DTO gets a random UUID, ids differ
		// unless one is set explicitly.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (other.version != version)
			return false;
		return true;
	}

	/**
	 * GENERATED: method is called, when a domain event happened
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Events received as a listener have no effect on this DTO.
		event.getSource();
	}

}
