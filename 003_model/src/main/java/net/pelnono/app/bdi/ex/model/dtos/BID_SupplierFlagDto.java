/*
 * Holds one supplier flag record as a data transfer object for the BID_SupplierFlag entity, with a
 * lazily loaded many-to-one link to an OSInterchangeHeadDto. Each public setter except
 * internalSetHeadEntry first rejects a disposed object through checkDisposed, then stores the
 * value and fires a change event through the shared PropertyChangeSupport, so bound listeners see
 * every write. The MappingContext taken at construction, or created on demand by
 * getMappingContext, works with the entity passed to initialize to fetch headEntry on the first
 * getHeadEntry call. setHeadEntry keeps both sides of the association in step by taking this
 * object out of the old head's flags and adding it to the new head's.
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

import net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag;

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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The dirty field is transient, so a deserialized copy always starts with dirty false whatever the
 * sender had.
 */
@IsDto
public class BID_SupplierFlagDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * The logger is shared by all instances; trace output is guarded by isTraceEnabled, so
	 * listener arrays are only counted when trace logging is on.
	 */
	private static Logger log = LoggerFactory
			.getLogger(BID_SupplierFlagDto.class);
	/**
	 * Every event fired by this object goes through this support object, with this object as the
	 * event source.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
			this);

	/* disposed attribute */
	@Dispose
	private boolean disposed;
	/**
	 * Changed only through setDirty, which fires "dirty" only on a real change.
	 */
	@Dirty
	private transient boolean dirty;

	
	/**
	 * Filled in the constructor from the thread's current context and may be null there;
	 * getMappingContext fills it later when both it and the thread context are missing.
	 */
	@Hidden
	protected MappingContext $$mappingContext;
	/**
	 * Set only by initialize; a non-null value makes isPersisted true and is what the lazy
	 * resolver of headEntry reads from.
	 */
	@Hidden
	protected Object entityDetached;
	
	/**
	 * A freshly constructed object reports false until initialize is called with a non-null
	 * entity.
	 */
	public boolean isPersisted(){
		if (entityDetached!=null){
			return true;
		} else {
			return false;
		}
	}
		/**
		 * Builds a new list on each call with only this class's fully qualified name, so a caller
		 * may change it without affecting later calls.
		 */
		public ArrayList<String> getSubtypes(){
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_SupplierFlagDto");
		return result; 
	}
	/* Id property */
	@Id
	private String id = UUID.randomUUID().toString();;
	/* Version property */
	@Version
	private int version;
	/* Date and Time properties */
	@Valid
	private Date creationDate;
	private int creationTime;
	@Hidden
	private int seq;
	/* Basic attributes */
	private long ccid;
	private boolean processed;
	@ReadOnly
	private EChangeType changeType;
	/**
	 * *********************************
	 * 
	 * Association headEntry
	 * 
	 * *********************************
	 */

	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;
	
	/**
	 * Becomes true after a lazy lookup ran or after internalSetHeadEntry, even when the result is
	 * null, so the lookup is never repeated.
	 */
	@Hidden
	private boolean $$headEntryResolved;

	/* Basic attributes */
	private long supplierId;
	private String supplierFlagCode;
	private String supplierFlagDescription;
	private String flagTypeCode;
	@Properties(properties = { @Property(key = "date_time", value = "SECOND") })
	@Valid
	private Date validFromDate;
	/**
	 * The time lives in a separate int from validFromDate; setting one never changes the other.
	 */
	private int validFromTime;
	@Properties(properties = { @Property(key = "date_time", value = "SECOND") })
	@Valid
	private Date validToDate;
	private int validToTime;

	/**
	 * Construction binds the object to a mapping context before any property is set.
	 */
	public BID_SupplierFlagDto() {
		installLazyCollections();
	}

	/**
	 * If the thread's current context is doing a to-entity mapping, it is unregistered and a fresh
	 * context is made current for the thread and kept here. The fresh context stays current after
	 * construction, so later code on the same thread sees it instead of the old one.
	 */
	protected void installLazyCollections() {
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()){
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext  = new MappingContext();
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
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",
				propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})",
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

	/**
	 * PropertyChangeSupport drops the event when old and new are both non-null and equal. For
	 * example, setProcessed(true) on an object already true boxes true and true, and no listener
	 * is told.
	 */
	public void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		if(propertyChangeSupport != null){
			propertyChangeSupport.firePropertyChange(propertyName, oldValue,
					newValue);
		}
	}

	/* dirty state */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Rejects disposed objects, then returns early when the flag is unchanged, so neither a trace
	 * line nor an event is produced.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		if (this.dirty == dirty) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",
					hashCode(), this.dirty, dirty,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Only the entity reference is kept; no field values are copied here. It marks the object
	 * persisted and gives getHeadEntry a source to resolve from.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}

	/**
	 * Lookup order is the own context, then the thread's current one (returned but not stored),
	 * then a new context that is stored. For example, with neither set, the first call creates a
	 * context and every later call returns that same one.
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
	 * Used by every public setter and by both headEntry accessors; getters of plain fields only
	 * log instead of throwing.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString()); //$NON-NLS-1$ 
		}
	}

	/* Marks this dto as disposed and notifies listeners */
	@Dispose
	public void dispose() {
		// return if already disposed
		if (isDisposed()) {
			return;
		}
		// set disposed flag
		Boolean oldDisposed = disposed;
		// The flag is set before the event fires, so listeners already see isDisposed() as true;
		// from then on every public setter throws. A second dispose() returns early without
		// another event.
		disposed = true;
		
		firePropertyChange("disposed", oldDisposed, true); //$NON-NLS-1$
	}

	/* entity class name */
	public Class<?> getEntityClass() {
		// Tells the mapping code which entity class this object mirrors.
		return BID_SupplierFlag.class;
	}

	/* id */
	public String getId() {
		// A disposed object still returns its value here; the state is only logged at debug level.
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return id;
	}

	public void setId(String id) {
		checkDisposed();
		// The trace check compares references, while the event itself is dropped by
		// PropertyChangeSupport only when the strings are equal by equals.
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",
					hashCode(), this.id, id,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}

	/* version */
	public int getVersion() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return version;
	}

	public void setVersion(int version) {
		checkDisposed();
		// Unlike the Date and String setters, this one returns early on an equal value, so no
		// trace or event follows.
		if (this.version == version) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace(
					"firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",
					hashCode(), this.version, version,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}

	/* creationDate */
	public Date getCreationDate() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace(
					"firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",
					hashCode(), this.creationDate, creationDate,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	/* creationTime */
	public int getCreationTime() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return creationTime;
	}

	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.creationTime != creationTime) {
				log.trace(
						"firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners",
						hashCode(), this.creationTime, creationTime,
						propertyChangeSupport
								.getPropertyChangeListeners().length);
			}
		}
		// The old value is boxed so it can travel as an Object in the event.
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	/* seq */
	public int getSeq() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		if (log.isTraceEnabled()) {
			if (this.seq != seq) {
				log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners",
						hashCode(), this.seq, seq,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}

	/* ccid */
	public long getCcid() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",
					hashCode(), this.ccid, ccid,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	/* processed */
	public boolean getProcessed() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return processed;
	}

	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace(
					"firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",
					hashCode(), this.processed, processed,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	/* changeType */
	public EChangeType getChangeType() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return changeType;
	}

	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		if (log.isTraceEnabled() && this.changeType != changeType) {
			log.trace(
					"firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners",
					hashCode(), this.changeType, changeType,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", oldChangeType, changeType);
	}

	/**
	 * Unlike the plain getters, this one throws when the object is disposed, since resolving would
	 * use a context the object may no longer own.
	 */
	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		if (!$$headEntryResolved&&headEntry==null){
				// Resolution needs three things: no earlier lookup, a detached entity, and a
				// context not busy with to-entity mapping. For example, a new object without
				// initialize returns null and stays unresolved, so a later call after initialize
				// can still load the head.
				if (!$$headEntryResolved && entityDetached!=null && !getMappingContext().isToEntityMapping()){
					LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");
					headEntry=(OSInterchangeHeadDto)resolver.resolve();
					// Marked resolved even if the resolver returned null, so a missing head is not
					// looked up again.
					$$headEntryResolved = true;
				}
				return headEntry;
		}
		return headEntry;
	}

	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		// Clearing to null first loads a lazily held head, so the old head can be told to drop
		// this object below; without this step an unloaded head would keep it in its flags.
		if (headEntry==null&&!$$headEntryResolved){
			// ask first before setting to null
			getHeadEntry();
		}
		// The old head loses this object before the field changes, and the new head gains it
		// afterwards, so each head's flags match the link held here.
		if(this.headEntry != null) {
			this.headEntry.internalRemoveFromSupplierFlags(BID_SupplierFlagDto.this);
		}
		internalSetHeadEntry(headEntry);
		if(this.headEntry != null) {
			this.headEntry.internalAddToSupplierFlags(BID_SupplierFlagDto.this);
		}
				
	}
	
	
	/**
	 * Sets the field and fires the event without touching either head's flags and without a
	 * disposed check; it marks the link resolved, so a later getHeadEntry never replaces the set
	 * value with a lazy load.
	 */
	public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
		if(log.isTraceEnabled() && this.headEntry != headEntry) {
			 log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		$$headEntryResolved = true;
	}
	
	/*
	 * this method is used in the to entity mapper to see whether the target is resolved
	 * or if it has to be resolved lazily
	 */
	public boolean is$$headEntryResolved() {
		// A false result means the link was never loaded or set, so a null headEntry does not
		// prove there is no head.
		return this.$$headEntryResolved;
	}

	/* supplierId */
	public long getSupplierId() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return supplierId;
	}

	public void setSupplierId(long supplierId) {
		checkDisposed();
		if (log.isTraceEnabled() && this.supplierId != supplierId) {
			log.trace(
					"firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners",
					hashCode(), this.supplierId, supplierId,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldSupplierId = this.supplierId;
		this.supplierId = supplierId;
		firePropertyChange("supplierId", oldSupplierId, supplierId);
	}

	/* supplierFlagCode */
	public String getSupplierFlagCode() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return supplierFlagCode;
	}

	public void setSupplierFlagCode(String supplierFlagCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.supplierFlagCode != supplierFlagCode) {
			log.trace(
					"firePropertyChange(\"supplierFlagCode\", {}, {}, {} ) to {} listeners",
					hashCode(), this.supplierFlagCode, supplierFlagCode,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSupplierFlagCode = this.supplierFlagCode;
		this.supplierFlagCode = supplierFlagCode;
		firePropertyChange("supplierFlagCode", oldSupplierFlagCode,
				supplierFlagCode);
	}

	/* supplierFlagDescription */
	public String getSupplierFlagDescription() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return supplierFlagDescription;
	}

	public void setSupplierFlagDescription(String supplierFlagDescription) {
		checkDisposed();
		if (log.isTraceEnabled()
				&& this.supplierFlagDescription != supplierFlagDescription) {
			log.trace(
					"firePropertyChange(\"supplierFlagDescription\", {}, {}, {} ) to {} listeners",
					hashCode(),
					this.supplierFlagDescription,
					supplierFlagDescription,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSupplierFlagDescription = this.supplierFlagDescription;
		this.supplierFlagDescription = supplierFlagDescription;
		firePropertyChange("supplierFlagDescription",
				oldSupplierFlagDescription, supplierFlagDescription);
	}

	/* flagTypeCode */
	public String getFlagTypeCode() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return flagTypeCode;
	}

	public void setFlagTypeCode(String flagTypeCode) {
		checkDisposed();
		if (log.isTraceEnabled() && this.flagTypeCode != flagTypeCode) {
			log.trace(
					"firePropertyChange(\"flagTypeCode\", {}, {}, {} ) to {} listeners",
					hashCode(), this.flagTypeCode, flagTypeCode,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldFlagTypeCode = this.flagTypeCode;
		this.flagTypeCode = flagTypeCode;
		firePropertyChange("flagTypeCode", oldFlagTypeCode, flagTypeCode);
	}

	/* validFromDate */
	public Date getValidFromDate() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return validFromDate;
	}

	public void setValidFromDate(Date validFromDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validFromDate != validFromDate) {
			log.trace(
					"firePropertyChange(\"validFromDate\", {}, {}, {} ) to {} listeners",
					hashCode(), this.validFromDate, validFromDate,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldValidFromDate = this.validFromDate;
		this.validFromDate = validFromDate;
		firePropertyChange("validFromDate", oldValidFromDate, validFromDate);
	}

	/* validFromTime */
	public int getValidFromTime() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return validFromTime;
	}

	public void setValidFromTime(int validFromTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validFromTime != validFromTime) {
			log.trace(
					"firePropertyChange(\"validFromTime\", {}, {}, {} ) to {} listeners",
					hashCode(), this.validFromTime, validFromTime,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldValidFromTime = this.validFromTime;
		this.validFromTime = validFromTime;
		firePropertyChange("validFromTime", oldValidFromTime, validFromTime);
	}

	/* validToDate */
	public Date getValidToDate() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return validToDate;
	}

	public void setValidToDate(Date validToDate) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validToDate != validToDate) {
			log.trace(
					"firePropertyChange(\"validToDate\", {}, {}, {} ) to {} listeners",
					hashCode(), this.validToDate, validToDate,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldValidToDate = this.validToDate;
		this.validToDate = validToDate;
		firePropertyChange("validToDate", oldValidToDate, validToDate);
	}

	/* validToTime */
	public int getValidToTime() {
		if (isDisposed())
			log.debug("!!!!{} isDisposed!!!", this);
		return validToTime;
	}

	public void setValidToTime(int validToTime) {
		checkDisposed();
		if (log.isTraceEnabled() && this.validToTime != validToTime) {
			log.trace(
					"firePropertyChange(\"validToTime\", {}, {}, {} ) to {} listeners",
					hashCode(), this.validToTime, validToTime,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldValidToTime = this.validToTime;
		this.validToTime = validToTime;
		firePropertyChange("validToTime", oldValidToTime, validToTime);
	}

	/**
	 * equalsVersions
	 * return true if the id and version are the same
	 */
	 public boolean equalVersions(Object obj) {
	   // The class must match exactly, so a subclass instance with the same id and version
	   // compares false. Ids match when both are null or equal by equals; for example, the same id
	   // with versions 3 and 4 gives false.
	   if (this == obj) {
	      return true;
	   }
	   if (obj == null) {
	      return false;
	   }
	   if (getClass() != obj.getClass()) {
	      return false;
	   }
	   BID_SupplierFlagDto other = (BID_SupplierFlagDto) obj;
	   if (this.id == null) {
	      if (other.id != null) {
	         return false;
	      }
	   } else if (!this.id.equals(other.id)) {
	      return false;
	   }
	      // Only id and version are compared; other fields may differ and the result is still
	      // true.
	      if (other.version != this.version) {
	         return false;
	      }
	      return true;
	   }

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		
	}
}
