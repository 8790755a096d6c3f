/*
 * A serializable bean holds one item charge's values (percent, reason, tax percent, category code,
 * charge flag) plus bookkeeping fields (id, version, creation date and time, seq, ccid,
 * processed), and announces writes through one shared PropertyChangeSupport. Setters first call
 * checkDisposed, then fire a change event; after dispose the setters throw, while most getters
 * only log. The owning item DTO is loaded lazily from the detached entity passed to initialize,
 * using the mapping context captured at construction. setExportableItem keeps both sides in step
 * by removing this charge from the old owner's collection and adding it to the new owner's.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemCharge;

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
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class BID_XRechnungExportableItemChargeDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * One static logger serves all instances; setters use it at trace level and getters use it at
   * debug level.
   */
  private static Logger log = LoggerFactory.getLogger(BID_XRechnungExportableItemChargeDto.class);
  
  /**
   * Every setter, and dispose, fires through this per-instance support object, so listeners
   * registered by the add methods see all of them.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Becomes true only through dispose and is never reset; once it is true, checkDisposed makes
   * every setter and getExportableItem throw.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so it is not serialized. Only setDirty changes it here; the field setters do not
   * mark the bean dirty themselves.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Captured from the thread's current context when the DTO is constructed, so it may be null;
   * getMappingContext supplies a fallback in that case.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Set only by initialize. A non-null value marks the DTO as persisted and is the source that the
   * lazy exportableItem lookup reads from.
   */
  @Hidden
  protected Object entityDetached;
  
  /**
   * Indicates if the object has ever been set on the persistence provider.
   */
  public boolean isPersisted() {
    if (this.entityDetached!=null) {
    	return true;
    } else {
    	return false;
    }
  }
  
  /**
   * Builds a new list on each call, containing only this class's fully qualified name.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemChargeDto");
    return result;
  }
  
  /**
   * Each new instance gets its own random UUID string as its key before any persistence happens;
   * setId can replace it, for example with an entity's stored id.
   */
  @Id
  private String id = UUID.randomUUID().toString();
  
  /**
   * Together with id, this is the only value that equalVersions compares.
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
  
  /**
   * The property gives a DecimalFormat display pattern, so 1234.5 renders as 1,234.50 and 0
   * renders as 0.00.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  @Valid
  private BigDecimal percent;
  
  private String reason;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  @Valid
  private BigDecimal taxPercent;
  
  private String categoryCode;
  
  private boolean charge;
  
  /**
   * The owning item. It is not filled when the DTO is built, but on first access through
   * getExportableItem.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private BID_XRechnungExportableItemDto exportableItem;
  
  /**
   * Separates "not looked up yet" from "really null". It becomes true after a lazy lookup or any
   * explicit set, which stops later reads from overwriting the value.
   */
  @Hidden
  private boolean $$exportableItemResolved;
  
  public BID_XRechnungExportableItemChargeDto() {
    
    // Runs on every construction, so a DTO created while an entity-direction mapping is current
    // gets a usable context.
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    // A context that maps toward entities is not used for this DTO. The current one is detached
    // and a fresh context is made current for the thread, and that fresh context stays current
    // after the constructor returns.
    if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
    	MappingContext.getCurrent().unmakeCurrent();
    	$$mappingContext = new MappingContext();
    	$$mappingContext.makeCurrent();
    	BID_XRechnungExportableItemChargeDto.log.warn("recreated invalid context");
    }
  }
  
  public boolean isDisposed() {
    return this.disposed;
  }
  
  @Override
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    BID_XRechnungExportableItemChargeDto.log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    this.propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    BID_XRechnungExportableItemChargeDto.log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, 
    	listener);
    this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  @Override
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    BID_XRechnungExportableItemChargeDto.log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    this.propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    BID_XRechnungExportableItemChargeDto.log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, 
    	listener);
    this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Manually fires a property change event.
   * @param propertyName
   * @param oldValue
   * @param newValue
   */
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    // Does nothing when the support object is null. PropertyChangeSupport also skips the event
    // when the old and new values are equal and non-null, e.g. setReason("a") while reason is
    // already "a".
    if (this.propertyChangeSupport != null) {
    	this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
  
  /**
   * Returns the current dirty state. The dirty state is <code>true</code> if a bean property has been modified.
   * This is also the case if modified property is reset to its initial value. There is no deep check.
   * @return
   */
  public boolean isDirty() {
    return this.dirty;
  }
  
  public void setDirty(final boolean dirty) {
    checkDisposed();
    // The early return means no event and no log entry when the flag is unchanged. Most field
    // setters have no such check and rely on the support object's equality test.
    if (this.dirty == dirty) {
    	return;
    }
    // The guard avoids boxing the arguments and copying the listener array when trace logging is
    // off.
    if(BID_XRechnungExportableItemChargeDto.log.isTraceEnabled()) {
    	BID_XRechnungExportableItemChargeDto.log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", Integer.valueOf(this.hashCode()), Boolean.valueOf(this.dirty), Boolean.valueOf(dirty), Integer.valueOf(this.propertyChangeSupport.getPropertyChangeListeners().length));
    }
    // The old value is boxed because firePropertyChange takes objects.
    final Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty, dirty);
  }
  
  /**
   * Only stores the reference; no fields are copied from the entity. It must run before
   * getExportableItem can resolve anything lazily.
   */
  public void initialize(final Object entity) {
    this.entityDetached = entity;
  }
  
  /**
   * Lookup order is: the DTO's own context, then the thread's current one (used but not stored),
   * then a newly created one. The new one is stored in the field, so repeat calls return the same
   * instance.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if ($$mappingContext!= null) {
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
   * The message includes this object's toString, to identify which disposed DTO was touched.
   */
  private void checkDisposed() {
    if (isDisposed())
    	throw new RuntimeException("Object already disposed: " + this);
  }
  
  /**
   * Idempotent: a second call returns at once, so the "disposed" event (false to true) fires at
   * most once. Listeners stay registered.
   */
  @Dispose
  public void dispose() {
    if(isDisposed()) {
    	return;
    }
    final Boolean oldDisposed = this.disposed;
    this.disposed = true;
    firePropertyChange("disposed", oldDisposed, true);
  }
  
  public Class<?> getEntityClass() {
    return BID_XRechnungExportableItemCharge.class;
  }
  
  /**
   * Reading after dispose only logs at debug level and still returns the value, unlike the
   * setters, which throw.
   */
  public String getId() {
    if(isDisposed()) {
    	BID_XRechnungExportableItemChargeDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.id;
  }
  
  public void setId(final String id) {
    checkDisposed();
    if(BID_XRechnungExportableItemChargeDto.log.isTraceEnabled()) {
    	// The identity comparison only decides whether to log. The event below is fired
    	// regardless, and the support object decides by equals whether listeners hear it.
    	if(this.id != id) {
    		BID_XRechnungExportableItemChargeDto.log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", Integer.valueOf(this.hashCode()), this.id, id, Integer.valueOf(this.propertyChangeSupport.getPropertyChangeListeners().length));
    	}
    }
    final String oldId = this.id;
    this.id = id;
    // No disposal-free path exists: a disposed DTO throws in checkDisposed before reaching this
    // point.
    firePropertyChange("id", oldId, id);
    
  }
  
  public int getVersion() {
    if(isDisposed()) {
    	BID_XRechnungExportableItemChargeDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.version;
  }
  
  public void setVersion(final int version) {
    checkDisposed();
    if (this.version == version) {
    	return;
    }
    if(BID_XRechnungExportableItemChargeDto.log.isTraceEnabled()) {
    	BID_XRechnungExportableItemChargeDto.log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", Integer.valueOf(this.hashCode()), Integer.valueOf(this.version), Integer.valueOf(version), Integer.valueOf(this.propertyChangeSupport.getPropertyChangeListeners().length));
    }
    final Integer oldVersion = this.version;
    this.version = version;
    firePropertyChange("version", oldVersion, version);
  }
  
  public Date getCreationDate() {
    if(isDisposed()) {
    	BID_XRechnungExportableItemChargeDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.creationDate;
  }
  
  public void setCreationDate(final Date creationDate) {
    checkDisposed();
    if(BID_XRechnungExportableItemChargeDto.log.isTraceEnabled()) {
    	if(this.creationDate != creationDate) {
    		BID_XRechnungExportableItemChargeDto.log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", Integer.valueOf(this.hashCode()), this.creationDate, creationDate, Integer.valueOf(this.propertyChangeSupport.getPropertyChangeListeners().length));
    	}
    }
    final Date oldCreationDate = this.creationDate;
    this.creationDate = creationDate;
    firePropertyChange("creationDate", oldCreationDate, creationDate);
    
  }
  
  public int getCreationTime() {
    if(isDisposed()) {
    	BID_XRechnungExportableItemChargeDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.creationTime;
  }
  
  public void setCreationTime(final int creationTime) {
    checkDisposed();
    if(BID_XRechnungExportableItemChargeDto.log.isTraceEnabled()) {
    	if(this.creationTime != creationTime) {
    		BID_XRechnungExportableItemChargeDto.log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", Integer.valueOf(this.hashCode()), Integer.valueOf(this.creationTime), Integer.valueOf(creationTime), Integer.valueOf(this.propertyChangeSupport.getPropertyChangeListeners().length));
    	}
    }
    final Integer oldCreationTime = this.creationTime;
    this.creationTime = creationTime;
    firePropertyChange("creationTime", oldCreationTime, creationTime);
    
  }
  
  public int getSeq() {
    if(isDisposed()) {
    	BID_XRechnungExportableItemChargeDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.seq;
  }
  
  public void setSeq(final int seq) {
    checkDisposed();
    if(BID_XRechnungExportableItemChargeDto.log.isTraceEnabled()) {
    	if(this.seq != seq) {
    		BID_XRechnungExportableItemChargeDto.log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", Integer.valueOf(this.hashCode()), Integer.valueOf(this.seq), Integer.valueOf(seq), Integer.valueOf(this.propertyChangeSupport.getPropertyChangeListeners().length));
    	}
    }
    final Integer oldSeq = this.seq;
    this.seq = seq;
    firePropertyChange("seq", oldSeq, seq);
    
  }
  
  public long getCcid() {
    if(isDisposed()) {
    	BID_XRechnungExportableItemChargeDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.ccid;
  }
  
  public void setCcid(final long ccid) {
    checkDisposed();
    if(BID_XRechnungExportableItemChargeDto.log.isTraceEnabled()) {
    	if(this.ccid != ccid) {
    		BID_XRechnungExportableItemChargeDto.log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", Integer.valueOf(this.hashCode()), Long.valueOf(this.ccid), Long.valueOf(ccid), Integer.valueOf(this.propertyChangeSupport.getPropertyChangeListeners().length));
    	}
    }
    final Long oldCcid = this.ccid;
    this.ccid = ccid;
    firePropertyChange("ccid", oldCcid, ccid);
    
  }
  
  public boolean getProcessed() {
    if(isDisposed()) {
    	BID_XRechnungExportableItemChargeDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.processed;
  }
  
  public void setProcessed(final boolean processed) {
    checkDisposed();
    if(BID_XRechnungExportableItemChargeDto.log.isTraceEnabled()) {
    	if(this.processed != processed) {
    		BID_XRechnungExportableItemChargeDto.log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", Integer.valueOf(this.hashCode()), Boolean.valueOf(this.processed), Boolean.valueOf(processed), Integer.valueOf(this.propertyChangeSupport.getPropertyChangeListeners().length));
    	}
    }
    final Boolean oldProcessed = this.processed;
    this.processed = processed;
    firePropertyChange("processed", oldProcessed, processed);
    
  }
  
  public BigDecimal getPercent() {
    if(isDisposed()) {
    	BID_XRechnungExportableItemChargeDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.percent;
  }
  
  public void setPercent(final BigDecimal percent) {
    checkDisposed();
    if(BID_XRechnungExportableItemChargeDto.log.isTraceEnabled()) {
    	if(this.percent != percent) {
    		BID_XRechnungExportableItemChargeDto.log.trace("firePropertyChange(\"percent\", {}, {}, {} ) to {} listeners", Integer.valueOf(this.hashCode()), this.percent, percent, Integer.valueOf(this.propertyChangeSupport.getPropertyChangeListeners().length));
    	}
    }
    final BigDecimal oldPercent = this.percent;
    this.percent = percent;
    firePropertyChange("percent", oldPercent, percent);
    
  }
  
  public String getReason() {
    if(isDisposed()) {
    	BID_XRechnungExportableItemChargeDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.reason;
  }
  
  public void setReason(final String reason) {
    checkDisposed();
    if(BID_XRechnungExportableItemChargeDto.log.isTraceEnabled()) {
    	if(this.reason != reason) {
    		BID_XRechnungExportableItemChargeDto.log.trace("firePropertyChange(\"reason\", {}, {}, {} ) to {} listeners", Integer.valueOf(this.hashCode()), this.reason, reason, Integer.valueOf(this.propertyChangeSupport.getPropertyChangeListeners().length));
    	}
    }
    final String oldReason = this.reason;
    this.reason = reason;
    firePropertyChange("reason", oldReason, reason);
    
  }
  
  public BigDecimal getTaxPercent() {
    if(isDisposed()) {
    	BID_XRechnungExportableItemChargeDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.taxPercent;
  }
  
  public void setTaxPercent(final BigDecimal taxPercent) {
    checkDisposed();
    if(BID_XRechnungExportableItemChargeDto.log.isTraceEnabled()) {
    	if(this.taxPercent != taxPercent) {
    		BID_XRechnungExportableItemChargeDto.log.trace("firePropertyChange(\"taxPercent\", {}, {}, {} ) to {} listeners", Integer.valueOf(this.hashCode()), this.taxPercent, taxPercent, Integer.valueOf(this.propertyChangeSupport.getPropertyChangeListeners().length));
    	}
    }
    final BigDecimal oldTaxPercent = this.taxPercent;
    this.taxPercent = taxPercent;
    firePropertyChange("taxPercent", oldTaxPercent, taxPercent);
    
  }
  
  public String getCategoryCode() {
    if(isDisposed()) {
    	BID_XRechnungExportableItemChargeDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.categoryCode;
  }
  
  public void setCategoryCode(final String categoryCode) {
    checkDisposed();
    if(BID_XRechnungExportableItemChargeDto.log.isTraceEnabled()) {
    	if(this.categoryCode != categoryCode) {
    		BID_XRechnungExportableItemChargeDto.log.trace("firePropertyChange(\"categoryCode\", {}, {}, {} ) to {} listeners", Integer.valueOf(this.hashCode()), this.categoryCode, categoryCode, Integer.valueOf(this.propertyChangeSupport.getPropertyChangeListeners().length));
    	}
    }
    final String oldCategoryCode = this.categoryCode;
    this.categoryCode = categoryCode;
    firePropertyChange("categoryCode", oldCategoryCode, categoryCode);
    
  }
  
  public boolean getCharge() {
    if(isDisposed()) {
    	BID_XRechnungExportableItemChargeDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.charge;
  }
  
  public void setCharge(final boolean charge) {
    checkDisposed();
    if(BID_XRechnungExportableItemChargeDto.log.isTraceEnabled()) {
    	if(this.charge != charge) {
    		BID_XRechnungExportableItemChargeDto.log.trace("firePropertyChange(\"charge\", {}, {}, {} ) to {} listeners", Integer.valueOf(this.hashCode()), Boolean.valueOf(this.charge), Boolean.valueOf(charge), Integer.valueOf(this.propertyChangeSupport.getPropertyChangeListeners().length));
    	}
    }
    final Boolean oldCharge = this.charge;
    this.charge = charge;
    firePropertyChange("charge", oldCharge, charge);
    
  }
  
  /**
   * Unlike the plain getters, this throws when disposed, because resolving may create other DTOs.
   */
  public BID_XRechnungExportableItemDto getExportableItem() {
    checkDisposed();
    // Resolution is attempted only while the value is unresolved and still null. A value set
    // earlier, or one already loaded, is returned directly.
    if (((!this.$$exportableItemResolved) && (this.exportableItem == null))) {
    	// There is no lookup without a detached entity. The resolved flag then stays false, so a
    	// call after a later initialize can still load the owner. Lookups are also skipped during
    	// entity-direction mapping.
    	if (!this.$$exportableItemResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
    		// The resolver reads the "exportableItem" relation of the detached entity and maps it
    		// into a BID_XRechnungExportableItemDto within the same mapping context.
    		final LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, getClass(), BID_XRechnungExportableItemDto.class, "exportableItem");
    		this.exportableItem = (BID_XRechnungExportableItemDto)resolver.resolve();
    		this.$$exportableItemResolved = true;
    	}
    	// Returns null when the conditions above prevented a lookup.
    	return this.exportableItem;
    } else {
    	return this.exportableItem;
    }
  }
  
  public void setExportableItem(final BID_XRechnungExportableItemDto exportableItem) {
    checkDisposed();
    // Clearing an unloaded link first loads the current owner, so that owner gets the removal
    // below. Example: this charge came from an entity owned by item A. Calling
    // setExportableItem(null) loads A, removes this charge from A's collection, then stores null.
    if ((exportableItem == null) && !this.$$exportableItemResolved) {
    	getExportableItem();
    }
    if (this.exportableItem != null) {
    	// Uses the internal variant so the owner only edits its collection and does not call back
    	// into this setter, which would recurse.
    	this.exportableItem.internalRemoveFromItemCharges(this);
    }
    // Sets the field, fires the event and marks the link as resolved before the new owner is told.
    internalSetExportableItem(exportableItem);
    if (this.exportableItem != null) {
    	this.exportableItem.internalAddToItemCharges(this);
    }
  }
  
  /**
   * <p>
   * This method is for internal purposes only!
   * Sets the feature's value without updating the opposite feature.
   * Use the setter method {@link #setExportableItem(BID_XRechnungExportableItemDto)} instead.
   * </p>
   */
  public void internalSetExportableItem(final BID_XRechnungExportableItemDto exportableItem) {
    if(BID_XRechnungExportableItemChargeDto.log.isTraceEnabled()) {
    	if(this.exportableItem != exportableItem) {
    		BID_XRechnungExportableItemChargeDto.log.trace("firePropertyChange(\"exportableItem\", {}, {}, {} ) to {} listeners", Integer.valueOf(this.hashCode()), this.exportableItem, exportableItem, Integer.valueOf(this.propertyChangeSupport.getPropertyChangeListeners().length));
    	}
    }
    final BID_XRechnungExportableItemDto oldExportableItem = this.exportableItem;
    this.exportableItem = exportableItem;
    firePropertyChange("exportableItem", oldExportableItem, exportableItem);
    // Marking the link as resolved here means an explicit value, including null, is never replaced
    // by a later lazy load from the detached entity.
    this.$$exportableItemResolved = true;
    
  }
  
  /**
   * Exposes the resolved flag so callers can tell whether reading the owner would trigger a
   * lookup.
   */
  public boolean is$$exportableItemResolved() {
    return $$exportableItemResolved;
  }
  
  /**
   * Requires the exact same runtime class and compares only id and version. Two nulls count as
   * equal ids. Example: both ids are "x" but the versions are 2 and 3, so the result is false. The
   * other fields are ignored.
   */
  public boolean equalVersions(final Object obj) {
    if (this == obj)
    	return true;
    if (obj == null)
    	return false;
    if (getClass() != obj.getClass())
    	return false;
    final BID_XRechnungExportableItemChargeDto other = (BID_XRechnungExportableItemChargeDto) obj;
    if (this.id == null) {
    	if(other.id != null) {
    		return false;
    	}
    } else if(!this.id.equals(other.id)){
    	return false;
    }
    if(other.version != this.version) {
    	return false;
    }
    return true;
  }
  
  /**
   * Reading the source has no further effect; events received through this listener do not change
   * the DTO's state.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
  }
}
