/*
 * Holds one product-status record as a mutable bean that the mapping layer fills from, or copies
 * back to, the persistent entity. Every setter first calls checkDisposed, stores the new value and
 * announces the change through the shared PropertyChangeSupport. The location reference is loaded
 * lazily: getLocation asks a LazyManyToOneResolver, working on the detached entity handed in
 * through initialize, only while the active MappingContext is not a to-entity mapping. setLocation
 * keeps the location DTO's own product-status side in step. Disposal is one-way: after dispose,
 * setters throw, and plain getters only log and still return their value.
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

import net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus;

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
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements PropertyChangeListener as well as IDto and Serializable, so an instance can also be
 * registered as a listener on other beans.
 */
@IsDto
@SuppressWarnings("all")
public class BID_CRDATAProductStatusDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * the logger instance for this class.
   */
  private static Logger log = LoggerFactory.getLogger(BID_CRDATAProductStatusDto.class);
  
  /**
   * channel to notify UI of changes
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Starts false, and only dispose sets it to true; nothing in this class resets it, so a disposed
   * instance stays disposed.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so it is left out of serialization and reads false again after deserialization. It
   * changes only through setDirty.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * this field remembers the mapping context of the last
   * to dto or to entity transformation
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Set only by initialize. A non-null value marks the DTO as persisted and is what getLocation
   * resolves the location from.
   */
  @Hidden
  protected Object entityDetached;
  
  /**
   * Gives true only after initialize has been called with a non-null entity. A DTO built with new
   * and never initialized reports false.
   */
  public boolean isPersisted() {
    if (this.entityDetached != null) {
      return true;
    }
    return false;
  }
  
  /**
   * The list holds exactly one entry, this class's own fully qualified name, and a new list is
   * built on each call.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductStatusDto");
    return result;
  }
  
  /**
   * Each new instance gets a random UUID string at construction, so it has a distinct id before it
   * is ever stored. setId may replace it, including with null.
   */
  @Id
  private String id = UUID.randomUUID().toString();
  
  /**
   * Kept apart from id by equalVersions, which needs both id and version to match.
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
  
  private String sap_article_number;
  
  private String cpc;
  
  private String recordActive;
  
  private long nominalQuantity;
  
  private long reorderLevel;
  
  private long increment_val;
  
  private long backlogQuantity;
  
  private long shippingQuantity;
  
  private long blockedDeliveryQuantity;
  
  private String unitCode;
  
  private long supplierId;
  
  private String moduleName;
  
  private String businessCase;
  
  @Valid
  private Date lastReportDate;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private BID_CRDATALocationDto location;
  
  /**
   * Becomes true after the resolver has run or after any internalSetLocation call. From then on
   * getLocation returns the stored value even when it is null, so the resolver runs at most once
   * per instance unless this flag is cleared.
   */
  @Hidden
  private boolean $$locationResolved;
  
  /**
   * Construction already touches the thread's MappingContext through installLazyCollections, so
   * building a DTO in the middle of a to-entity mapping changes which context is current.
   */
  public BID_CRDATAProductStatusDto() {
    installLazyCollections();
  }
  
  /**
   * Captures whatever context is current. If that context is a to-entity mapping, it is unmade,
   * and a fresh context is created, made current for the thread and kept in $$mappingContext, with
   * a warning logged. Later lazy loads through getMappingContext then see a context that allows
   * resolving.
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    if (($$mappingContext != null) && $$mappingContext.isToEntityMapping()) {
      MappingContext.getCurrent().unmakeCurrent();
      // recreate a proper mapping context!
      $$mappingContext = new MappingContext();
      $$mappingContext.makeCurrent();
      log.warn("recreated invalid context");
    }
  }
  
  public boolean isDisposed() {
    return this.disposed;
  }
  
  /**
   * Registers a listener for every property name, including the "dirty", "disposed" and "location"
   * events that this class fires.
   */
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    this.propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  /**
   * Registers a listener only for events whose property name matches, for example
   * "nominalQuantity".
   */
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    this.propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * PropertyChangeSupport sends nothing when old and new values are equal and non-null. A setter
   * called with an unchanged value therefore costs a call but notifies no one, and a null-to-null
   * change is still sent.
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
   * Returns early when the flag is already at the requested value, unlike most field setters here,
   * so repeated setDirty(true) calls send only one event. The primitive is boxed into oldDirty so
   * the event carries the previous value.
   */
  public void setDirty(final boolean dirty) {
    checkDisposed();
    if (this.dirty == dirty) {
      return;
    }
    if (log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty, dirty);
  }
  
  /**
   * Does not call checkDisposed and does not reset the location state. Passing null makes
   * isPersisted false again and stops any later lazy resolve in getLocation.
   */
  public void initialize(final Object entity) {
    this.entityDetached = entity;
  }
  
  /**
   * Picks a context in this order: the instance's own field, then the thread's current context,
   * then a new one. Only the first and last cases store into $$mappingContext; a context taken
   * from the thread is returned without being kept.
   */
  public MappingContext getMappingContext() {
    MappingContext temp=null;
    if($$mappingContext != null) {
      temp = $$mappingContext;
    } else if (MappingContext.getCurrent() != null ) {
      temp = MappingContext.getCurrent();
    } else { 
      $$mappingContext = new MappingContext();
      temp = $$mappingContext;
    }
    return temp;
  }
  
  /**
   * Guards every setter and getLocation. The message appends this through toString, which this
   * class does not override here, so it shows the default Object text.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(new StringBuilder().append("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * Calling it twice is harmless: the second call returns at once and sends no event. Listeners
   * stay registered, and only the one "disposed" event (false to true) is sent.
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
    return BID_CRDATAProductStatus.class;
  }
  
  /**
   * A disposed instance is logged at debug level but still returns its id. Only setters and
   * getLocation throw after disposal.
   */
  public String getId() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.id;
  }
  
  /**
   * Has no early return, so an event is always offered; PropertyChangeSupport drops it when the
   * two ids are equal. The trace condition compares references, so two equal but distinct strings
   * still produce a trace line.
   */
  public void setId(final String id) {
    checkDisposed();
    if (log.isTraceEnabled() && this.id != id) {
      log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldId = this.id;
    this.id = id;
    firePropertyChange("id", oldId, id);
  }
  
  public int getVersion() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.version;
  }
  
  /**
   * Like setDirty, returns early when the value is unchanged, so neither a trace line nor an event
   * is produced.
   */
  public void setVersion(final int version) {
    checkDisposed();
    if (this.version == version) {
      return;
    }
    if (log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Integer oldVersion = this.version;
    this.version = version;
    firePropertyChange("version", oldVersion, version);
  }
  
  public Date getCreationDate() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.creationDate;
  }
  
  /**
   * The given Date reference is stored as is, so a caller that later mutates that Date object
   * changes this field without any event.
   */
  public void setCreationDate(final Date creationDate) {
    checkDisposed();
    if (log.isTraceEnabled() && this.creationDate != creationDate) {
      log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Date oldCreationDate = this.creationDate;
    this.creationDate = creationDate;
    firePropertyChange("creationDate", oldCreationDate, creationDate);
  }
  
  public int getCreationTime() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.creationTime;
  }
  
  public void setCreationTime(final int creationTime) {
    checkDisposed();
    if (log.isTraceEnabled() && this.creationTime != creationTime) {
      log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    // Boxing the old int lets the event carry both values. For example, 0 to 120 sends Integer 0
    // and Integer 120, while 120 to 120 is dropped by PropertyChangeSupport.
    Integer oldCreationTime = this.creationTime;
    this.creationTime = creationTime;
    firePropertyChange("creationTime", oldCreationTime, creationTime);
  }
  
  public int getSeq() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.seq;
  }
  
  public void setSeq(final int seq) {
    checkDisposed();
    if (log.isTraceEnabled() && this.seq != seq) {
      log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Integer oldSeq = this.seq;
    this.seq = seq;
    firePropertyChange("seq", oldSeq, seq);
  }
  
  public long getCcid() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.ccid;
  }
  
  public void setCcid(final long ccid) {
    checkDisposed();
    if (log.isTraceEnabled() && this.ccid != ccid) {
      log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    // Boxed to Long for the event. The trace condition uses primitive inequality, so for long
    // fields it matches exactly when the value changes.
    Long oldCcid = this.ccid;
    this.ccid = ccid;
    firePropertyChange("ccid", oldCcid, ccid);
  }
  
  public boolean getProcessed() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.processed;
  }
  
  /**
   * A false to true change sends Boolean.FALSE and Boolean.TRUE; setting the same value again
   * sends nothing, because the boxed values are equal.
   */
  public void setProcessed(final boolean processed) {
    checkDisposed();
    if (log.isTraceEnabled() && this.processed != processed) {
      log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Boolean oldProcessed = this.processed;
    this.processed = processed;
    firePropertyChange("processed", oldProcessed, processed);
  }
  
  public String getSap_article_number() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.sap_article_number;
  }
  
  public void setSap_article_number(final String sap_article_number) {
    checkDisposed();
    // For String fields the trace condition compares references, while the event that follows is
    // suppressed by value equality. Trace output can therefore show a change that listeners never
    // receive.
    if (log.isTraceEnabled() && this.sap_article_number != sap_article_number) {
      log.trace("firePropertyChange(\"sap_article_number\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.sap_article_number, sap_article_number, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldSap_article_number = this.sap_article_number;
    this.sap_article_number = sap_article_number;
    firePropertyChange("sap_article_number", oldSap_article_number, sap_article_number);
  }
  
  public String getCpc() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.cpc;
  }
  
  public void setCpc(final String cpc) {
    checkDisposed();
    if (log.isTraceEnabled() && this.cpc != cpc) {
      log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.cpc, cpc, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldCpc = this.cpc;
    this.cpc = cpc;
    firePropertyChange("cpc", oldCpc, cpc);
  }
  
  public String getRecordActive() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.recordActive;
  }
  
  public void setRecordActive(final String recordActive) {
    checkDisposed();
    if (log.isTraceEnabled() && this.recordActive != recordActive) {
      log.trace("firePropertyChange(\"recordActive\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.recordActive, recordActive, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldRecordActive = this.recordActive;
    this.recordActive = recordActive;
    firePropertyChange("recordActive", oldRecordActive, recordActive);
  }
  
  public long getNominalQuantity() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.nominalQuantity;
  }
  
  /**
   * Any long is accepted, including negative values; no range is enforced on this or the other
   * quantity setters.
   */
  public void setNominalQuantity(final long nominalQuantity) {
    checkDisposed();
    if (log.isTraceEnabled() && this.nominalQuantity != nominalQuantity) {
      log.trace("firePropertyChange(\"nominalQuantity\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.nominalQuantity, nominalQuantity, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Long oldNominalQuantity = this.nominalQuantity;
    this.nominalQuantity = nominalQuantity;
    firePropertyChange("nominalQuantity", oldNominalQuantity, nominalQuantity);
  }
  
  public long getReorderLevel() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.reorderLevel;
  }
  
  public void setReorderLevel(final long reorderLevel) {
    checkDisposed();
    if (log.isTraceEnabled() && this.reorderLevel != reorderLevel) {
      log.trace("firePropertyChange(\"reorderLevel\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.reorderLevel, reorderLevel, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Long oldReorderLevel = this.reorderLevel;
    this.reorderLevel = reorderLevel;
    firePropertyChange("reorderLevel", oldReorderLevel, reorderLevel);
  }
  
  public long getIncrement_val() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.increment_val;
  }
  
  /**
   * Follows the same pattern as the other long setters: checkDisposed, an optional trace line,
   * storing the value, then an event that is skipped when the value is unchanged.
   */
  public void setIncrement_val(final long increment_val) {
    checkDisposed();
    if (log.isTraceEnabled() && this.increment_val != increment_val) {
      log.trace("firePropertyChange(\"increment_val\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.increment_val, increment_val, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Long oldIncrement_val = this.increment_val;
    this.increment_val = increment_val;
    firePropertyChange("increment_val", oldIncrement_val, increment_val);
  }
  
  public long getBacklogQuantity() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.backlogQuantity;
  }
  
  public void setBacklogQuantity(final long backlogQuantity) {
    checkDisposed();
    if (log.isTraceEnabled() && this.backlogQuantity != backlogQuantity) {
      log.trace("firePropertyChange(\"backlogQuantity\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.backlogQuantity, backlogQuantity, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Long oldBacklogQuantity = this.backlogQuantity;
    this.backlogQuantity = backlogQuantity;
    firePropertyChange("backlogQuantity", oldBacklogQuantity, backlogQuantity);
  }
  
  public long getShippingQuantity() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.shippingQuantity;
  }
  
  public void setShippingQuantity(final long shippingQuantity) {
    checkDisposed();
    if (log.isTraceEnabled() && this.shippingQuantity != shippingQuantity) {
      log.trace("firePropertyChange(\"shippingQuantity\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.shippingQuantity, shippingQuantity, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Long oldShippingQuantity = this.shippingQuantity;
    this.shippingQuantity = shippingQuantity;
    firePropertyChange("shippingQuantity", oldShippingQuantity, shippingQuantity);
  }
  
  public long getBlockedDeliveryQuantity() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.blockedDeliveryQuantity;
  }
  
  public void setBlockedDeliveryQuantity(final long blockedDeliveryQuantity) {
    checkDisposed();
    if (log.isTraceEnabled() && this.blockedDeliveryQuantity != blockedDeliveryQuantity) {
      log.trace("firePropertyChange(\"blockedDeliveryQuantity\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.blockedDeliveryQuantity, blockedDeliveryQuantity, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Long oldBlockedDeliveryQuantity = this.blockedDeliveryQuantity;
    this.blockedDeliveryQuantity = blockedDeliveryQuantity;
    firePropertyChange("blockedDeliveryQuantity", oldBlockedDeliveryQuantity, blockedDeliveryQuantity);
  }
  
  public String getUnitCode() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.unitCode;
  }
  
  public void setUnitCode(final String unitCode) {
    checkDisposed();
    if (log.isTraceEnabled() && this.unitCode != unitCode) {
      log.trace("firePropertyChange(\"unitCode\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.unitCode, unitCode, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldUnitCode = this.unitCode;
    this.unitCode = unitCode;
    firePropertyChange("unitCode", oldUnitCode, unitCode);
  }
  
  public long getSupplierId() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.supplierId;
  }
  
  /**
   * Stores a plain numeric id with no check against the location or any other object.
   */
  public void setSupplierId(final long supplierId) {
    checkDisposed();
    if (log.isTraceEnabled() && this.supplierId != supplierId) {
      log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.supplierId, supplierId, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Long oldSupplierId = this.supplierId;
    this.supplierId = supplierId;
    firePropertyChange("supplierId", oldSupplierId, supplierId);
  }
  
  public String getModuleName() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.moduleName;
  }
  
  public void setModuleName(final String moduleName) {
    checkDisposed();
    if (log.isTraceEnabled() && this.moduleName != moduleName) {
      log.trace("firePropertyChange(\"moduleName\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.moduleName, moduleName, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldModuleName = this.moduleName;
    this.moduleName = moduleName;
    firePropertyChange("moduleName", oldModuleName, moduleName);
  }
  
  public String getBusinessCase() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.businessCase;
  }
  
  public void setBusinessCase(final String businessCase) {
    checkDisposed();
    if (log.isTraceEnabled() && this.businessCase != businessCase) {
      log.trace("firePropertyChange(\"businessCase\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.businessCase, businessCase, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldBusinessCase = this.businessCase;
    this.businessCase = businessCase;
    firePropertyChange("businessCase", oldBusinessCase, businessCase);
  }
  
  public Date getLastReportDate() {
    if (isDisposed())
      log.debug("!!!!{} isDisposed!!!", this);
    
    return this.lastReportDate;
  }
  
  /**
   * Like setCreationDate, keeps the caller's Date reference and sends an event unless old and new
   * are equal.
   */
  public void setLastReportDate(final Date lastReportDate) {
    checkDisposed();
    if (log.isTraceEnabled() && this.lastReportDate != lastReportDate) {
      log.trace("firePropertyChange(\"lastReportDate\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.lastReportDate, lastReportDate, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Date oldLastReportDate = this.lastReportDate;
    this.lastReportDate = lastReportDate;
    firePropertyChange("lastReportDate", oldLastReportDate, lastReportDate);
  }
  
  /**
   * Throws once disposed, unlike the plain getters. The first branch returns a value that is
   * already set or already resolved. Resolving needs a non-null entityDetached and a context that
   * is not a to-entity mapping. Example: after initialize(entity), the first call resolves and
   * sets the flag, and a second call takes the first branch. Without initialize it returns null
   * and leaves the flag false, so a later call after initialize can still resolve.
   */
  public BID_CRDATALocationDto getLocation() {
    checkDisposed();
    if(this.$$locationResolved || this.location != null){
      return this.location;
    }
    // resolve only, if this is not a to-entity mapping
    if (!this.$$locationResolved && (this.entityDetached!=null) && !getMappingContext().isToEntityMapping()) {
      // The resolver gets the context, the detached entity, this class, the target DTO class and
      // the property name "location". getMappingContext is called again here, so when it creates a
      // new context, that context is already stored in the field and both calls get the same one.
      LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), BID_CRDATALocationDto.class, "location");
      this.location = (BID_CRDATALocationDto) resolver.resolve();
      this.$$locationResolved = true;
      return this.location;
    }
    return this.location;
  }
  
  /**
   * The order matters: the old location drops this DTO first, then the reference is swapped, then
   * the new location adds it. Setting the same location again therefore removes and re-adds this
   * DTO on that location.
   */
  public void setLocation(final BID_CRDATALocationDto location) {
    checkDisposed();
    if (location == null && !this.$$locationResolved) {
      // resolve in order to delete relation in aggregate
      getLocation();
    }
    // Without this step the previous location would still list this DTO after it has moved
    // elsewhere.
    if (this.location != null) {
      this.location.internalRemoveFromProductStatus(this);
    }
    // Sends the "location" event and marks the reference as resolved, so a null set here is not
    // overwritten by a later lazy load.
    internalSetLocation(location);
    // Reads the field rather than the parameter; after internalSetLocation the two are the same
    // reference.
    if (this.location != null) {
      this.location.internalAddToProductStatus(this);
    }
  }
  
  /**
   * Skips checkDisposed and does not touch either side's back-reference; it only swaps the field,
   * sends the event and sets the resolved flag. setLocation wraps it with the bookkeeping on both
   * sides, so direct callers must keep the location's list consistent themselves.
   */
  public void internalSetLocation(final BID_CRDATALocationDto location) {
    if (log.isTraceEnabled() && this.location != location) {
      log.trace("firePropertyChange(\"location\", {}, {}, {} ) to {} listeners", 
      	new Object[]{this.hashCode(), this.location, location, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    BID_CRDATALocationDto oldLocation = this.location;
    this.location = location;
    firePropertyChange("location", oldLocation, location);
    this.$$locationResolved = true;
  }
  
  /**
   * Tells callers whether the location field already holds its final value. False means a later
   * getLocation may still run the resolver.
   */
  public boolean is$$locationResolved() {
    return $$locationResolved;
  }
  
  /**
   * True only for the same exact class with equal ids (two null ids count as equal) and the same
   * version number. Example: id "a", version 3 against id "a", version 4 gives false, while the
   * same pair at version 3 gives true. Nothing here overrides equals or hashCode.
   */
  public boolean equalVersions(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    BID_CRDATAProductStatusDto other = (BID_CRDATAProductStatusDto) obj;
    if (this.id == null) {
      if (other.id != null)
        return false;
      
    }
    else if(!this.id.equals(other.id))
      return false;
    
    {
      if (other.version != this.version)
        return false;
      
    }
    return true;
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
  }
}
