package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_PricelistType;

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
public class BID_PricelistTypeDto implements IDto, Serializable, PropertyChangeListener /*Base interface for All dto classes */ {
  
  /**
   * This logger is shared by all instances. The disposed-access messages are written at debug
   * level, so they are invisible at the usual log levels.
   */
  private static Logger log = LoggerFactory.getLogger(BID_PricelistTypeDto.class);
  
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * indicate if this dto is disposed or not
   */
  @Dispose
  private boolean disposed;
  
  /**
   * audit - true means this bean is modified - false means this bean does not need to be updated, it is in sync with the persistence database.
   * dirty is serialized to the client in order to signal the client editors that some field has changed it's value.
   * same semantics on server side bean instances. Dirty plays no role in persisting or merging such an instance.
   * 
   * On client side any dto will be send back to server if an autosave is triggered or saveAll in a bean manager gets pressed.
   * In both cases all beans will be checked for being dirty or not and client only sends dirty instances up.
   * On server side dto beans will be merged and subsequently persisted because the core/client editors indicated the change.
   * Server side entity instances will be directly persisted when save of a bean manager is directly called.
   * 
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * This holds the context captured in the constructor. It can be null when no context was current
   * at creation, and getMappingContext fills it in lazily in that case.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  @Hidden
  protected /* original entity type */Object entityDetached;
  
  /**
   * This reports only whether initialize received a non-null entity. It does not query the
   * database.
   */
  public boolean isPersisted() {
    if(entityDetached!=null) {
    	return true;
    } else {
    	return false;
    }
  }
  
  /**
   * This returns a new list on every call, holding only this class's own name.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_PricelistTypeDto");
    return result;
  }
  
  /**
   * Every new dto gets a random id, so two fresh instances never share one unless setId assigns
   * it.
   */
  @Id
  private String id = UUID.randomUUID().toString();
  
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
   * Indicator for resolved relation
   */
  @Hidden
  private boolean $$headEntryResolved;
  
  private String pricelistTypeCode;
  
  private String pricelistTypeDescription;
  
  private String customerSpecific;
  
  private String crpricelist;
  
  private String orderableFlag;
  
  public BID_PricelistTypeDto() {
    /* install default lazy collection implementations */
    installLazyCollections();
  }
  
  /**
   * Installs a mapping context for master detail navigation
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    // Constructing this dto while a to-entity mapping is current replaces the thread's current
    // context with a fresh one. The dto never shares the to-entity context, and later code on the
    // same thread sees the new context as current.
    if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
    	// when we create this dto to update the entity with this dto, it does not have a detached entity EVER!
    	MappingContext.getCurrent().unmakeCurrent();
    	$$mappingContext = new MappingContext();
    	$$mappingContext.makeCurrent();
    	log.warn("recreated invalid context");
    }
  }
  
  /**
   * Is disposed true or false
   * @return true if disposed
   */
  public boolean isDisposed() {
    return disposed;
  }
  
  /**
   * Add PropertyChangeListener for all properties
   * @param listener the listener to add
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  /**
   * Add PropertyChangeListener for property propertyName
   * @param propertyName add listener only for this property
   * @param listener the listener to add
   */
  public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  /**
   * RemovePropertyChangeListener of all properties
   * @param listener the listener to remove
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  /**
   * RemovePropertyChangeListener of a single property
   * @param propertyName remove listener only for this property
   * @param listener the listener to remove
   */
  public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * fires a PropertyChange for propertyName, oldValue and newValue
   * Does not check for ==
   * @param propertyName
   * @param oldValue
   * @param newValue
   */
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    // PropertyChangeSupport sends no event when old and new values are equal and non-null. For
    // example, setSeq(5) on a seq of 5 notifies no one, even though the setter does not check.
    if(propertyChangeSupport != null) {
      propertyChangeSupport.firePropertyChange(propertyName,oldValue, newValue);
    }
  }
  
  /**
   * returns true if this dto was modified on client side - server side code can inspect dirty.
   * 
   * @return true if dto modified on client
   */
  public boolean isDirty()
  {
  	return dirty;
  }
  
  /**
   * This operation is called by every client change operation of an attribute. For OneToMany collection operations dirty is set by FilterSet-/Filterlist classes.
   * Dirty gets serialized to the client in order to update client side editors.
   * On server side dirty is checked by the persistence layer in order to detect modifications on this bean.
   * True means that this bean has been modified and that this bean needs to be merged in a session or persisted, depending on it's entity state.
   * 
   * @param dirty
   */
  public void setDirty(boolean dirty) {
    // A disposed dto cannot be marked dirty or clean again; this throws instead.
    checkDisposed();
    // An unchanged flag returns early, so listeners get "dirty" only on a real transition, e.g.
    // false to true, and never twice in a row.
    if (this.dirty==dirty) {
    	return;
  	}
    if(log.isTraceEnabled()) { 
      log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty , dirty);
  }
  
  /**
   * This stores the detached entity that lazy relation resolution reads from. Passing null makes
   * isPersisted false and disables lazy loading of headEntry.
   */
  public void initialize(Object entity) {
    this.entityDetached = entity;
  }
  
  /**
   * Preference order: the context captured at construction, then the thread's current context (not
   * cached here), and only if neither exists a new one that is kept for later calls.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if($$mappingContext != null) {
      temp = $$mappingContext;
    } else if(MappingContext.getCurrent() != null) {
      temp = MappingContext.getCurrent();
    } else {
      $$mappingContext = new MappingContext();
      temp = $$mappingContext;
    }
    return temp;
  }
  
  /**
   *  throws a runtime exception with a message that this object is already disposed
   */
  private void checkDisposed() {
    // The exception message includes this object's toString for diagnosis.
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * dispose this object
   * - afterwards isDisposed will be true and it is not allowed to set any property of this object anymore
   * - if this object was EDITED, it can not be reverted anymore (setDirty(false)) because it has been disposed
   */
  @Dispose
  public void dispose() {
    // Disposing twice is a no-op, so the "disposed" event fires at most once.
    if(isDisposed()) {
      return;
    }
    Boolean oldDisposed = this.disposed;
    // After this, every setter throws through checkDisposed. The getters still return values and
    // only log at debug level.
    this.disposed = true;
    firePropertyChange("disposed", oldDisposed , true);
  }
  
  public Class<?> getEntityClass() {
    return BID_PricelistType.class;
  }
  
  public String getId() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.id;
  }
  
  public void setId(String id) {
    checkDisposed();
    // The trace line is written only when the reference changes. The event itself is fired
    // regardless of whether the value changed.
    if(log.isTraceEnabled() && this.id!=id){ 
      log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldId = this.id;
    this.id = id;
    firePropertyChange("id", oldId , id);
  }
  
  public int getVersion() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.version;
  }
  
  public void setVersion(int version) {
    checkDisposed();
    // As with dirty, an unchanged version returns before any event is fired.
    if (this.version==version) {
    	return;
    }
    if(log.isTraceEnabled()) { 
      log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old value is boxed so it can be passed as the event's Object argument.
    Integer oldVersion = this.version;
    this.version = version;
    firePropertyChange("version", oldVersion , version);
  }
  
  public Date getCreationDate() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.creationDate;
  }
  
  public void setCreationDate(Date creationDate) {
    checkDisposed();
    if(log.isTraceEnabled() && this.creationDate!=creationDate){ 
      log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Date oldCreationDate = this.creationDate;
    this.creationDate = creationDate;
    firePropertyChange("creationDate", oldCreationDate , creationDate);
  }
  
  public int getCreationTime() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.creationTime;
  }
  
  public void setCreationTime(int creationTime) {
    checkDisposed();
    if(log.isTraceEnabled() && this.creationTime!=creationTime){ 
      log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldCreationTime = this.creationTime;
    this.creationTime = creationTime;
    firePropertyChange("creationTime", oldCreationTime , creationTime);
  }
  
  public int getSeq() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.seq;
  }
  
  public void setSeq(int seq) {
    checkDisposed();
    if(log.isTraceEnabled() && this.seq!=seq){ 
      log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldSeq = this.seq;
    this.seq = seq;
    firePropertyChange("seq", oldSeq , seq);
  }
  
  public long getCcid() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.ccid;
  }
  
  public void setCcid(long ccid) {
    checkDisposed();
    if(log.isTraceEnabled() && this.ccid!=ccid){ 
      log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Long oldCcid = this.ccid;
    this.ccid = ccid;
    firePropertyChange("ccid", oldCcid , ccid);
  }
  
  public boolean getProcessed() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.processed;
  }
  
  public void setProcessed(boolean processed) {
    checkDisposed();
    if(log.isTraceEnabled() && this.processed!=processed){ 
      log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldProcessed = this.processed;
    this.processed = processed;
    firePropertyChange("processed", oldProcessed , processed);
  }
  
  public EChangeType getChangeType() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.changeType;
  }
  
  public void setChangeType(EChangeType changeType) {
    checkDisposed();
    if(log.isTraceEnabled() && this.changeType!=changeType){ 
      log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", this.hashCode(), this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    EChangeType oldChangeType = this.changeType;
    this.changeType = changeType;
    firePropertyChange("changeType", oldChangeType , changeType);
  }
  
  /**
   * The headEntry field which is a head for pricelistTypes
   * 
   * @return
   */
  public OSInterchangeHeadDto getHeadEntry() {
    // Unlike the other getters, which only log, this getter throws on a disposed dto, because it
    // may touch the mapping context and the detached entity.
    checkDisposed();
    // The lazy load runs only while the relation is unresolved and still null. Once resolved, or
    // once a value has been set, the stored field is returned as is.
    if (!$$headEntryResolved && headEntry == null)
    {
      // we have lazy relations in dto and no persisted entity
      // and have one ManyToOne field only so we do resolve here
    
      // Resolvables must make sure that the entity instance will be in the detached state.
      // This will make sure that a lazy proxy that is unresolved (not initialized)
      // will be resolved. Once the proxy is resolved (initialized) this will be ignored
      // because this is then always a detached instance
      if (!$$headEntryResolved && entityDetached!=null &&!getMappingContext().isToEntityMapping()) {
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");
        headEntry = (OSInterchangeHeadDto) resolver.resolve();
        // The relation is marked resolved even when the resolver yields null, so the lookup is not
        // repeated.
        $$headEntryResolved = true;
      }
      return headEntry;
    }
    return headEntry;
  }
  
  /**
   * Transparent access and controlled with hooks because this update can be IMMEDIATE in a referenced relation.
   */
  public void setHeadEntry(OSInterchangeHeadDto headEntry) { 
    checkDisposed();
    // Clearing an unresolved relation loads the current head first. Otherwise this.headEntry would
    // still be null, and this dto would stay in the old head's pricelistTypes.
    if (headEntry == null && !$$headEntryResolved) {
      // resolve for double link update process
    	getHeadEntry();
    } 
    // The order matters: unlink from the old head, assign, then link to the new head, so both
    // sides of the relation stay consistent. Passing the same head removes and re-adds this dto.
    if (this.headEntry != null) { 
      this.headEntry.internalRemoveFromPricelistTypes(this);
    }
    internalSetHeadEntry(headEntry);
    if (this.headEntry != null) { 
      this.headEntry.internalAddToPricelistTypes(this);
    }
  }
  
  /**
   * Only for internal purpose.
   * This is to set the headEntry field in a parent relation hook method.
   */
  public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
    // This method skips checkDisposed and back-link maintenance. It is meant for the parent's hook
    // methods, which already update their own collection.
    if(log.isTraceEnabled() && this.headEntry!=headEntry){ 
      log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", this.hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    OSInterchangeHeadDto oldHeadEntry = this.headEntry;
    this.headEntry = headEntry;
    firePropertyChange("headEntry", oldHeadEntry , headEntry);
    // Setting the flag here stops a later getHeadEntry from overwriting an explicitly assigned
    // value, including null, with the lazily resolved one.
    $$headEntryResolved = true;
  }
  
  public boolean is$$headEntryResolved() {
    return $$headEntryResolved;
  }
  
  /**
   * BR Pricelist type code
   * 
   * @return
   */
  public String getPricelistTypeCode() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.pricelistTypeCode;
  }
  
  public void setPricelistTypeCode(String pricelistTypeCode) {
    checkDisposed();
    if(log.isTraceEnabled() && this.pricelistTypeCode!=pricelistTypeCode){ 
      log.trace("firePropertyChange(\"pricelistTypeCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.pricelistTypeCode, pricelistTypeCode, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldPricelistTypeCode = this.pricelistTypeCode;
    this.pricelistTypeCode = pricelistTypeCode;
    firePropertyChange("pricelistTypeCode", oldPricelistTypeCode , pricelistTypeCode);
  }
  
  /**
   * BR pricelis type description
   * 
   * @return
   */
  public String getPricelistTypeDescription() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.pricelistTypeDescription;
  }
  
  public void setPricelistTypeDescription(String pricelistTypeDescription) {
    checkDisposed();
    if(log.isTraceEnabled() && this.pricelistTypeDescription!=pricelistTypeDescription){ 
      log.trace("firePropertyChange(\"pricelistTypeDescription\", {}, {}, {} ) to {} listeners", this.hashCode(), this.pricelistTypeDescription, pricelistTypeDescription, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldPricelistTypeDescription = this.pricelistTypeDescription;
    this.pricelistTypeDescription = pricelistTypeDescription;
    firePropertyChange("pricelistTypeDescription", oldPricelistTypeDescription , pricelistTypeDescription);
  }
  
  /**
   * customer specific
   * 
   * @return
   */
  public String getCustomerSpecific() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.customerSpecific;
  }
  
  public void setCustomerSpecific(String customerSpecific) {
    checkDisposed();
    if(log.isTraceEnabled() && this.customerSpecific!=customerSpecific){ 
      log.trace("firePropertyChange(\"customerSpecific\", {}, {}, {} ) to {} listeners", this.hashCode(), this.customerSpecific, customerSpecific, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldCustomerSpecific = this.customerSpecific;
    this.customerSpecific = customerSpecific;
    firePropertyChange("customerSpecific", oldCustomerSpecific , customerSpecific);
  }
  
  /**
   * CR pricelist
   * 
   * @return
   */
  public String getCrpricelist() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.crpricelist;
  }
  
  public void setCrpricelist(String crpricelist) {
    checkDisposed();
    if(log.isTraceEnabled() && this.crpricelist!=crpricelist){ 
      log.trace("firePropertyChange(\"crpricelist\", {}, {}, {} ) to {} listeners", this.hashCode(), this.crpricelist, crpricelist, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldCrpricelist = this.crpricelist;
    this.crpricelist = crpricelist;
    firePropertyChange("crpricelist", oldCrpricelist , crpricelist);
  }
  
  /**
   * CDO oderable flag
   * 
   * @return
   */
  public String getOrderableFlag() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.orderableFlag;
  }
  
  public void setOrderableFlag(String orderableFlag) {
    checkDisposed();
    if(log.isTraceEnabled() && this.orderableFlag!=orderableFlag){ 
      log.trace("firePropertyChange(\"orderableFlag\", {}, {}, {} ) to {} listeners", this.hashCode(), this.orderableFlag, orderableFlag, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldOrderableFlag = this.orderableFlag;
    this.orderableFlag = orderableFlag;
    firePropertyChange("orderableFlag", oldOrderableFlag , orderableFlag);
  }
  
  /**
   * compares this dto with obj and ignore all fields except id and version for equality
   * 
   */
  public boolean equalVersions(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Only the exact same runtime class matches, so an instance of a subclass never counts as
    // equal here.
    if (getClass() != obj.getClass())
      return false;
    BID_PricelistTypeDto other = (BID_PricelistTypeDto) obj;
    // Two null ids count as matching. Only the id and the version decide the result, and all other
    // fields are ignored.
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
    Object obj = event.getSource();
  }
}
