package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_DESADVObjectIdentityItem;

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
 * <p>
 * The class <b>BID_DESADVObjectIdentityItemDto</b> is a Dto.
 * </p>
 * @generated
 */
@SuppressWarnings("all")
@IsDto
public class BID_DESADVObjectIdentityItemDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(BID_DESADVObjectIdentityItemDto.class);
  
  /**
   * Property Change Listener Support
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * disposed
   */
  @Dispose
  private boolean disposed;
  
  /**
   * dirty
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * mappingContext
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * entity detached
   */
  @Hidden
  protected Object entityDetached;
  
  /**
   * Property entity is persisted
   */
  public boolean isPersisted() {
    if (entityDetached != null) {
      return true;
    }
    return false;
  }
  
  /**
   * getSubtypes()
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_DESADVObjectIdentityItemDto");
    return result;
  }
  
  /**
   * id
   */
  @Id
  private String id = UUID.randomUUID().toString();
  
  /**
   * version
   */
  @Version
  private int version;
  
  /**
   * creationDate
   */
  @Valid
  private Date creationDate;
  
  /**
   * creationTime
   */
  private int creationTime;
  
  /**
   * seq
   */
  @Hidden
  private int seq;
  
  /**
   * ccid
   */
  private long ccid;
  
  /**
   * processed
   */
  private boolean processed;
  
  /**
   * identityQualifier
   */
  private String identityQualifier;
  
  /**
   * identityNumber
   */
  private String identityNumber;
  
  /**
   * despatchAdviceItem
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private BID_DESADVDespatchAdviceItemDto despatchAdviceItem;
  
  /**
   * Resolver variable for despatchAdviceItem
   */
  @Hidden
  private boolean $$despatchAdviceItemResolved;
  
  
  /**
   * Constructor without parameters
   */
  public BID_DESADVObjectIdentityItemDto(){
    installLazyCollections();
  }
  
  /**
   * Takes over the current mapping context; a context that maps to entities
   * is replaced by a new one made current.
   */
  protected void installLazyCollections(){
    $$mappingContext = MappingContext.getCurrent();
    if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
      MappingContext.getCurrent().unmakeCurrent();
      $$mappingContext = new MappingContext();
      $$mappingContext.makeCurrent();
      log.warn("recreated invalid context");
    }
  }
  
  /**
   * Property disposed
   */
  public boolean isDisposed() {
    return disposed;
  }
  
  /**
   * Property propertyChangeSupport
   * 
   * @param listener
   *            listener
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    if (log.isDebugEnabled())
      log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  /**
   * Property propertyChangeSupport
   * 
   * @param propertyName
   *            property name
   * @param listener
   *            listener
   */
  public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    if (log.isDebugEnabled())
      log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Property propertyChangeSupport
   * 
   * @param listener
   *            listener
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    if (log.isDebugEnabled())
      log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  /**
   * Property propertyChangeSupport
   * 
   * @param propertyName
   *            property name
   * @param listener
   *            listener
   */
  public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    if (log.isDebugEnabled())
      log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * firePropertyChange
   */
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    if (propertyChangeSupport != null) {
      propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
  
  /**
   * Property dirty
   */
  public boolean isDirty() {
    return dirty;
  }
  
  /**
   * Property dirty
   */
  public void setDirty(boolean dirty) {
    checkDisposed();
    if (this.dirty == dirty) {
      return;
    }
    
    if (log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty, dirty);
  }
  
  public void initialize(Object entity) {
    entityDetached = entity;
  }
  
  /**
   * Returns the {@link MappingContext} of this DTO. Provides either the actual or creates a default one.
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
  
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * Sets this instance disposed.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    Boolean oldDisposed = disposed;
    disposed = true;
    firePropertyChange("disposed", oldDisposed, true);
  }
  
  /**
   * Gets the associated entity class
   */
  public Class<?> getEntityClass() {
    return BID_DESADVObjectIdentityItem.class;
  }
  
  /**
   * Property id
   */
  public String getId() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return id;
  }
  
  /**
   * Property id
   */
  public void setId(String id) {
    checkDisposed();
    if (log.isTraceEnabled() && this.id != id) {
      log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldId = this.id;
    this.id = id;
    firePropertyChange("id", oldId, id);
  }
  
  /**
   * Property version
   */
  public int getVersion() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return version;
  }
  
  /**
   * Property version
   */
  public void setVersion(int version) {
    checkDisposed();
    if (this.version == version) {
      return;
    }
    
    if (log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", this.hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldVersion = this.version;
    this.version = version;
    firePropertyChange("version", oldVersion, version);
  }
  
  /**
   * Property creationDate
   */
  public Date getCreationDate() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return creationDate;
  }
  
  /**
   * Property creationDate
   */
  public void setCreationDate(Date creationDate) {
    checkDisposed();
    if (log.isTraceEnabled() && this.creationDate != creationDate) {
      log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Date oldCreationDate = this.creationDate;
    this.creationDate = creationDate;
    firePropertyChange("creationDate", oldCreationDate, creationDate);
  }
  
  /**
   * Property creationTime
   */
  public int getCreationTime() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return creationTime;
  }
  
  /**
   * Property creationTime
   */
  public void setCreationTime(int creationTime) {
    checkDisposed();
    if (log.isTraceEnabled() && this.creationTime != creationTime) {
      log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldCreationTime = this.creationTime;
    this.creationTime = creationTime;
    firePropertyChange("creationTime", oldCreationTime, creationTime);
  }
  
  /**
   * Property seq
   */
  public int getSeq() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return seq;
  }
  
  /**
   * Property seq
   */
  public void setSeq(int seq) {
    checkDisposed();
    if (log.isTraceEnabled() && this.seq != seq) {
      log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", this.hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldSeq = this.seq;
    this.seq = seq;
    firePropertyChange("seq", oldSeq, seq);
  }
  
  /**
   * Property ccid
   */
  public long getCcid() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return ccid;
  }
  
  /**
   * Property ccid
   */
  public void setCcid(long ccid) {
    checkDisposed();
    if (log.isTraceEnabled() && this.ccid != ccid) {
      log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Long oldCcid = this.ccid;
    this.ccid = ccid;
    firePropertyChange("ccid", oldCcid, ccid);
  }
  
  /**
   * Property processed
   */
  public boolean getProcessed() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return processed;
  }
  
  /**
   * Property processed
   */
  public void setProcessed(boolean processed) {
    checkDisposed();
    if (log.isTraceEnabled() && this.processed != processed) {
      log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldProcessed = this.processed;
    this.processed = processed;
    firePropertyChange("processed", oldProcessed, processed);
  }
  
  /**
   * Property identityQualifier
   */
  public String getIdentityQualifier() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return identityQualifier;
  }
  
  /**
   * Property identityQualifier
   */
  public void setIdentityQualifier(String identityQualifier) {
    checkDisposed();
    if (log.isTraceEnabled() && this.identityQualifier != identityQualifier) {
      log.trace("firePropertyChange(\"identityQualifier\", {}, {}, {} ) to {} listeners", this.hashCode(), this.identityQualifier, identityQualifier, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldIdentityQualifier = this.identityQualifier;
    this.identityQualifier = identityQualifier;
    firePropertyChange("identityQualifier", oldIdentityQualifier, identityQualifier);
  }
  
  /**
   * Property identityNumber
   */
  public String getIdentityNumber() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return identityNumber;
  }
  
  /**
   * Property identityNumber
   */
  public void setIdentityNumber(String identityNumber) {
    checkDisposed();
    if (log.isTraceEnabled() && this.identityNumber != identityNumber) {
      log.trace("firePropertyChange(\"identityNumber\", {}, {}, {} ) to {} listeners", this.hashCode(), this.identityNumber, identityNumber, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldIdentityNumber = this.identityNumber;
    this.identityNumber = identityNumber;
    firePropertyChange("identityNumber", oldIdentityNumber, identityNumber);
  }
  
  /**
   * Property despatchAdviceItem
   */
  public BID_DESADVDespatchAdviceItemDto getDespatchAdviceItem() {
    checkDisposed();
    if (!$$despatchAdviceItemResolved && despatchAdviceItem == null) {
      if (!$$despatchAdviceItemResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), BID_DESADVDespatchAdviceItemDto.class, "despatchAdviceItem");
        despatchAdviceItem = (BID_DESADVDespatchAdviceItemDto) resolver.resolve();
        $$despatchAdviceItemResolved = true;
      }
      return despatchAdviceItem;
    }
    return despatchAdviceItem;
  }
  
  /**
   * Property despatchAdviceItem
   */
  public void setDespatchAdviceItem(BID_DESADVDespatchAdviceItemDto despatchAdviceItem) {
    checkDisposed();
    if (despatchAdviceItem == null) {
      if (!$$despatchAdviceItemResolved) {
        getDespatchAdviceItem();
      }
    }
    
    if (this.despatchAdviceItem != null) {
      this.despatchAdviceItem.internalRemoveFromObjectIdentityItems(this);
    }
    internalSetDespatchAdviceItem(despatchAdviceItem);
    if (this.despatchAdviceItem != null) {
      this.despatchAdviceItem.internalAddToObjectIdentityItems(this);
    }
  }
  
  /**
   * Property despatchAdviceItem
   */
  public void internalSetDespatchAdviceItem(BID_DESADVDespatchAdviceItemDto despatchAdviceItem) {
    if (log.isTraceEnabled() && this.despatchAdviceItem != despatchAdviceItem) {
      log.trace("firePropertyChange(\"despatchAdviceItem\", {}, {}, {} ) to {} listeners", this.hashCode(), this.despatchAdviceItem, despatchAdviceItem, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    BID_DESADVDespatchAdviceItemDto oldDespatchAdviceItem = this.despatchAdviceItem;
    this.despatchAdviceItem = despatchAdviceItem;
    firePropertyChange("despatchAdviceItem", oldDespatchAdviceItem, despatchAdviceItem);
    $$despatchAdviceItemResolved = true;
  }
  
  public boolean is$$despatchAdviceItemResolved() {
    return $$despatchAdviceItemResolved;
  }
  
  /**
   * equals id, version
   */
  public boolean equalVersions(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    BID_DESADVObjectIdentityItemDto other = (BID_DESADVObjectIdentityItemDto) obj;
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
   * Property Change Listener; reads the event source only.
   */
  @Override
  public void propertyChange(PropertyChangeEvent event) {
    Object actor = event.getSource();
  }
}
