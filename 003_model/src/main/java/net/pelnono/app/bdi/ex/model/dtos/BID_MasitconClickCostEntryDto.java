/*
 * Holds one click-cost entry as a bindable data transfer object. Every setX method first refuses
 * use after disposal, then stores the value and reports the old and new value to listeners through
 * a PropertyChangeSupport. The DTO is linked to its persistent form by getEntityClass and by the
 * detached entity passed to initialize. isPersisted reports on that entity, and getHeadEntry uses
 * it with the mapping context to resolve the head reference lazily. setHeadEntry keeps the link
 * consistent on both sides by taking this entry out of the old head's collection and adding it to
 * the new head's.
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

import net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry;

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
 * Serves as a listener, a serializable value and an IDto at once; the dirty flag is transient, so
 * a deserialized copy always starts clean, while disposed, id, version and the field values are
 * written with the object.
 */
@IsDto
@SuppressWarnings("all")
public class BID_MasitconClickCostEntryDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Static and shared by all instances; setters check isTraceEnabled before logging, so the
   * listener array is only fetched for the trace message when tracing is on.
   */
  private static Logger log = LoggerFactory.getLogger(BID_MasitconClickCostEntryDto.class);
  
  /**
   * the delegate for property change support
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * the disposed attribute
   */
  @Dispose
  private boolean disposed;
  
  /**
   * the dirty attribute
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * '$$mappingContext' is used to store mapping-information only for dtos.<br>
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * 'entityDetached' is used to store the associated entity-instance.<br>
   */
  @Hidden
  protected Object entityDetached;
  
  /**
   * Answers with true if the dto corresponds to a detached entity
   */
  public boolean isPersisted() {
    // entityDetached is written only by initialize, so a new DTO answers false until initialize
    // gets a non-null entity; initialize(null) makes it answer false again.
    if (entityDetached != null) {
      return true;
    } else {
      return false;
    }
  }
  
  @SuppressWarnings("unchecked")
  public ArrayList<String> getSubtypes() {
    // Builds a fresh list on every call holding only this class's qualified name, so a caller may
    // change the list without affecting later calls.
    ArrayList<String> result = new ArrayList<String>();
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_MasitconClickCostEntryDto");
    return result;
  }
  
  /**
   * Each instance starts with its own random UUID string, so freshly built DTOs have distinct ids
   * until setId replaces them.
   */
  @Id
  private String id = UUID.randomUUID().toString();
  
  /**
   * Compared by equalVersions together with the id; unlike most setters, setVersion returns early
   * when the value is unchanged.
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
   * True once the head was looked up through the resolver or set through internalSetHeadEntry;
   * while true, getHeadEntry returns the field as it is, even when it is null.
   */
  @Hidden
  private boolean $$headEntryResolved;
  
  private String customerGLN;
  
  private String cpc;
  
  @Properties(properties = @Property(key = "date_time", value = "SECOND"))
  @Valid
  private Date dateFieldDate;
  
  private int dateFieldTime;
  
  private int clicks;
  
  private float clickCost;
  
  private int impression;
  
  /**
   * the constructor<br>
   */
  public BID_MasitconClickCostEntryDto() {
    // Runs on every construction, so a DTO created while a to-entity mapping is current replaces
    // that context before any field is set.
    installLazyCollections();
  }
  
  /**
   * takes over the current '$$mappingContext' and replaces it if it is an entity-mapping context<br>
   */
  protected void installLazyCollections() {
    // retrieve the mapping-context
    $$mappingContext = MappingContext.getCurrent();
    // A current context that maps toward entities is unmade and replaced by a new context, which
    // is stored here and made current, with a warning logged; any other current context, or null,
    // is kept as is, and a null later makes getMappingContext fall back.
    if (($$mappingContext != null) && (MappingContext.getCurrent().isToEntityMapping())) {
      // unmake the invalid mapping-context
      MappingContext.getCurrent().unmakeCurrent();
      $$mappingContext = new MappingContext();// create a new MappingContext
      // make the new mapping-context the current one
      $$mappingContext.makeCurrent();
      log.warn("recreated invalid context");
    }
  }
  
  /**
   * Answers with true if the object was disposed
   */
  public boolean isDisposed() {
    return disposed;
  }
  
  /**
   * Adds the listener specified as a parameter to the internal support.
   */
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  /**
   * Adds the listener specified as a parameter to the internal support.
   */
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Removes the listener specified as a parameter from the internal support.
   */
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  /**
   * Removes the listener specified as a parameter from the internal support.
   */
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Propagates the event to the listeners registered with the support.
   */
  public void firePropertyChange(final String propertyName, final Object oldObject, final Object newValue) {
    // PropertyChangeSupport drops an event whose old and new values are equal and non-null, so
    // setters without an early return still notify only on a real change: calling setClicks(5)
    // twice fires once.
    if(propertyChangeSupport!=null) {
      propertyChangeSupport.firePropertyChange(propertyName, oldObject, newValue);
    }
  }
  
  /**
   * returns the value of the field 'dirty'.
   */
  public boolean isDirty() {
    return this.dirty;
  }
  
  /**
   * set the field 'dirty'.
   */
  public void setDirty(final boolean dirty) {
    checkDisposed();
    // Returning early on an unchanged value keeps listeners from seeing events for no-op writes.
    if (this.dirty == dirty)
      return;
    if (log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty, dirty);
  }
  
  /**
   * stores the detached entity this dto belongs to<br>
   */
  public void initialize(Object entity) {
    // No disposal check here; the stored entity is what isPersisted tests and what getHeadEntry
    // resolves the head from.
    entityDetached = entity;
  }
  
  /**
   * get the mapping context of this dto<br>
   */
  public MappingContext getMappingContext() {
    // The DTO's own context wins; otherwise the current mapping context is used; only when neither
    // exists is a new one created.
    MappingContext temp = null;
    // use either the context installed by this dto or the one from the current mapping-process
    if (this.$$mappingContext != null) {
      temp = this.$$mappingContext;
    } else if (MappingContext.getCurrent() != null) {
      temp = MappingContext.getCurrent();
    } else {
      // Storing the new context in the field makes later calls, including the lazy head lookup,
      // reuse this same instance instead of creating one per call.
      this.$$mappingContext = new MappingContext();
      temp = this.$$mappingContext;
    }
    return temp;
  }
  
  /**
   * ensures that the disposed object cannot be used anymore.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      // The message includes this DTO's toString, so the failing instance shows up in the
      // exception.
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  @Dispose
  public void dispose() {
    // Repeated calls return here, so the "disposed" event fires only once, going from false to
    // true; registered listeners stay attached.
    if (isDisposed())
      return;
    Boolean oldDisposed = disposed;
    this.disposed = true;
    firePropertyChange("disposed", oldDisposed, true);
  }
  
  /**
   * returns the corresponding entity class for this data transfer object.
   */
  public Class<?> getEntityClass() {
    return net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.class;
  }
  
  public String getId() {
    // Plain getters only log on a disposed DTO and still return the value, so reading after
    // dispose works while writing throws.
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return id;
  }
  
  public void setId(String id) {
    checkDisposed();
    // Object fields are compared by reference only to decide whether to trace; the event itself
    // still goes through PropertyChangeSupport's equality check.
    if (log.isTraceEnabled() && this.id != id) {
      log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldId = this.id;
    this.id = id;
    firePropertyChange("id", oldId, id);
  }
  
  public int getVersion() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return version;
  }
  
  public void setVersion(int version) {
    checkDisposed();
    if (this.version == version)
      return;
    if (log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldVersion = this.version;
    this.version = version;
    firePropertyChange("version", oldVersion, version);
  }
  
  public Date getCreationDate() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return creationDate;
  }
  
  public void setCreationDate(Date creationDate) {
    checkDisposed();
    if (log.isTraceEnabled() && this.creationDate != creationDate) {
      log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Date oldCreationDate = this.creationDate;
    this.creationDate = creationDate;
    firePropertyChange("creationDate", oldCreationDate, creationDate);
  }
  
  public int getCreationTime() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return creationTime;
  }
  
  public void setCreationTime(int creationTime) {
    checkDisposed();
    if (log.isTraceEnabled() && this.creationTime != creationTime) {
      log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldCreationTime = this.creationTime;
    this.creationTime = creationTime;
    firePropertyChange("creationTime", oldCreationTime, creationTime);
  }
  
  public int getSeq() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return seq;
  }
  
  public void setSeq(int seq) {
    checkDisposed();
    if (log.isTraceEnabled() && this.seq != seq) {
      log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldSeq = this.seq;
    this.seq = seq;
    firePropertyChange("seq", oldSeq, seq);
  }
  
  public long getCcid() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return ccid;
  }
  
  public void setCcid(long ccid) {
    checkDisposed();
    if (log.isTraceEnabled() && this.ccid != ccid) {
      log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Long oldCcid = this.ccid;
    this.ccid = ccid;
    firePropertyChange("ccid", oldCcid, ccid);
  }
  
  public boolean getProcessed() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return processed;
  }
  
  public void setProcessed(boolean processed) {
    checkDisposed();
    if (log.isTraceEnabled() && this.processed != processed) {
      log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldProcessed = this.processed;
    this.processed = processed;
    firePropertyChange("processed", oldProcessed, processed);
  }
  
  public EChangeType getChangeType() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return changeType;
  }
  
  public void setChangeType(EChangeType changeType) {
    checkDisposed();
    if (log.isTraceEnabled() && this.changeType != changeType) {
      log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", this.hashCode(), this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    EChangeType oldChangeType = this.changeType;
    this.changeType = changeType;
    firePropertyChange("changeType", oldChangeType, changeType);
  }
  
  /**
   * Generated code for bidirectional reference resolving (manyToOne side)
   */
  public OSInterchangeHeadDto getHeadEntry() {
    // Unlike the plain getters, this one throws on a disposed DTO.
    checkDisposed();
    if(!$$headEntryResolved && headEntry == null) {
      // The resolver runs only when no head is set, no lookup happened yet, an entity was given to
      // initialize and the context does not map toward entities; for example, a DTO with a
      // detached entity resolves on its first call and returns the cached field afterwards.
      if(!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        // resolve the associated object lazily from the detached entity
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto.class, "headEntry");
        // The resolver gets the mapping context, the detached entity, this DTO's class, the target
        // DTO class and the property name "headEntry", and its result is cast to the head DTO.
        headEntry = (OSInterchangeHeadDto) resolver.resolve();
        // Set even when the resolver yields null, so a missing head is not looked up again on
        // every call.
        $$headEntryResolved = true;
      }
      // Without an entity or in a to-entity mapping the flag stays false, so a later initialize
      // still allows resolution.
      return headEntry;
    } else {
      return headEntry;
    }
  }
  
  /**
   * Generated code for bidirectional reference resolving (manyToOne side)
   */
  public void setHeadEntry(OSInterchangeHeadDto headEntry) {
    checkDisposed();
    if(headEntry == null && !$$headEntryResolved) {
      // Clearing before resolution first loads the old head; without this, this.headEntry would
      // still be null and the old head would keep this entry in its collection.
      getHeadEntry();// make sure old entity resolved to ensure inverse mechanism
    }
    if(this.headEntry!=null){
      // The old head drops this entry before the field changes, so the inverse collection never
      // holds an entry pointing to a different head.
      this.headEntry.internalRemoveFromMasitconClickCostEntries(this);
    }
    internalSetHeadEntry(headEntry);
    if(this.headEntry!=null){
      // Runs after the field is set, so the new head sees this entry already pointing at it.
      this.headEntry.internalAddToMasitconClickCostEntries(this);
    }
  }
  
  /**
   * Generated code for bidirectional reference resolving (manyToOne side)
   */
  
  public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
    // Changes only this side: it skips the disposal check and never touches the head's collection,
    // leaving the inverse update to setHeadEntry.
    if(log.isTraceEnabled() && this.headEntry != headEntry){
      log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners",this.hashCode(),this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    OSInterchangeHeadDto oldHeadEntry = this.headEntry;
    this.headEntry = headEntry;
    firePropertyChange("headEntry", oldHeadEntry, headEntry);
    // Marking resolved here stops a later getHeadEntry from overwriting an explicit value,
    // including null, with the resolver's result.
    $$headEntryResolved=true;
  }
  
  public boolean is$$headEntryResolved() {
    return this.$$headEntryResolved;
  }
  
  public String getCustomerGLN() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return customerGLN;
  }
  
  public void setCustomerGLN(String customerGLN) {
    checkDisposed();
    if (log.isTraceEnabled() && this.customerGLN != customerGLN) {
      log.trace("firePropertyChange(\"customerGLN\", {}, {}, {} ) to {} listeners", this.hashCode(), this.customerGLN, customerGLN, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldCustomerGLN = this.customerGLN;
    this.customerGLN = customerGLN;
    firePropertyChange("customerGLN", oldCustomerGLN, customerGLN);
  }
  
  public String getCpc() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return cpc;
  }
  
  public void setCpc(String cpc) {
    checkDisposed();
    if (log.isTraceEnabled() && this.cpc != cpc) {
      log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners", this.hashCode(), this.cpc, cpc, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldCpc = this.cpc;
    this.cpc = cpc;
    firePropertyChange("cpc", oldCpc, cpc);
  }
  
  public Date getDateFieldDate() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return dateFieldDate;
  }
  
  public void setDateFieldDate(Date dateFieldDate) {
    checkDisposed();
    if (log.isTraceEnabled() && this.dateFieldDate != dateFieldDate) {
      log.trace("firePropertyChange(\"dateFieldDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dateFieldDate, dateFieldDate, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Date oldDateFieldDate = this.dateFieldDate;
    this.dateFieldDate = dateFieldDate;
    firePropertyChange("dateFieldDate", oldDateFieldDate, dateFieldDate);
  }
  
  public int getDateFieldTime() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return dateFieldTime;
  }
  
  public void setDateFieldTime(int dateFieldTime) {
    checkDisposed();
    if (log.isTraceEnabled() && this.dateFieldTime != dateFieldTime) {
      log.trace("firePropertyChange(\"dateFieldTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dateFieldTime, dateFieldTime, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldDateFieldTime = this.dateFieldTime;
    this.dateFieldTime = dateFieldTime;
    firePropertyChange("dateFieldTime", oldDateFieldTime, dateFieldTime);
  }
  
  public int getClicks() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return clicks;
  }
  
  public void setClicks(int clicks) {
    checkDisposed();
    if (log.isTraceEnabled() && this.clicks != clicks) {
      log.trace("firePropertyChange(\"clicks\", {}, {}, {} ) to {} listeners", this.hashCode(), this.clicks, clicks, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldClicks = this.clicks;
    this.clicks = clicks;
    firePropertyChange("clicks", oldClicks, clicks);
  }
  
  public float getClickCost() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return clickCost;
  }
  
  public void setClickCost(float clickCost) {
    checkDisposed();
    if (log.isTraceEnabled() && this.clickCost != clickCost) {
      log.trace("firePropertyChange(\"clickCost\", {}, {}, {} ) to {} listeners", this.hashCode(), this.clickCost, clickCost, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Float oldClickCost = this.clickCost;
    this.clickCost = clickCost;
    firePropertyChange("clickCost", oldClickCost, clickCost);
  }
  
  public int getImpression() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return impression;
  }
  
  public void setImpression(int impression) {
    checkDisposed();
    if (log.isTraceEnabled() && this.impression != impression) {
      log.trace("firePropertyChange(\"impression\", {}, {}, {} ) to {} listeners", this.hashCode(), this.impression, impression, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldImpression = this.impression;
    this.impression = impression;
    firePropertyChange("impression", oldImpression, impression);
  }
  
  /**
   * Implementations specific to check if the version of DTOs equals
   */
  public boolean equalVersions(Object obj) {
    // Equal only when both objects have exactly this class, the same id and the same version; for
    // example, id "a" with version 3 matches id "a" with version 3, but not with version 4.
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class comparison, so an instance of a subclass never matches.
    if (getClass() != obj.getClass())
      return false;
    BID_MasitconClickCostEntryDto other = (BID_MasitconClickCostEntryDto) obj;
    // check the id
    if (id == null) {
      if (other.id != null)
        return false;
    } else if (!id.equals(other.id))
      return false;
    // check the version-attribute
    if (other.version != this.version)
      return false;
    return true;
  }
  
  /**
   * PropertyChangeListener implementation; only reads the event source
   */
  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    // The source is read and discarded and no state changes; a null event throws
    // NullPointerException.
    evt.getSource();
  }
}
