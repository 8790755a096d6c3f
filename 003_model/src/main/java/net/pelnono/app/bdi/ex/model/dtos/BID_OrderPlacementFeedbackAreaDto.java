/*
 * Holds the data of one order-placement feedback entry (creation date and time, sequence, ccid,
 * processed flag, customer order and item numbers, return code and message text) and a link to a
 * parent reply DTO. Every setter first checks that the object is not disposed, then stores the
 * value and publishes a bound property change through the shared PropertyChangeSupport. The reply
 * link is loaded lazily from the entity handed to initialize, using the mapping context that the
 * constructor validates. setReply also keeps the reply's feedback collection in step with this
 * link. Once dispose has run, setters and getReply throw, while plain getters only log.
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

import net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementFeedbackArea;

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

@IsDto
public class BID_OrderPlacementFeedbackAreaDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared by all instances; trace output is built only when trace logging is enabled, so the
   * listener-count lookups in the setters cost nothing otherwise.
   */
  private static Logger log = LoggerFactory.getLogger(BID_OrderPlacementFeedbackAreaDto.class);
  
  /**
   * The single channel through which all property changes, including dirty and disposed, reach
   * registered listeners.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * One-way flag: once dispose sets it, nothing in this class resets it.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so a serialized and restored copy starts with dirty false.
   */
  @Dirty
  private transient boolean dirty;
  
  @Hidden
  protected MappingContext $$mappingContext;
  /**
   * Stays null until initialize is called; isPersisted and the lazy reply lookup both depend on it
   * being non-null.
   */
  @Hidden
  protected Object entityDetached;
  
  /**
   * Returns true only after initialize received a non-null entity; a freshly constructed DTO
   * reports false.
   */
  public boolean isPersisted() {
    // if the dto is not bound to a entity it can't be persisted.
    if (entityDetached != null) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Builds a new one-element list on every call, so callers may modify the result without
   * affecting later calls.
   */
  public ArrayList<java.lang.String> getSubtypes() {
    ArrayList<java.lang.String> result = new ArrayList<java.lang.String>();
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementFeedbackAreaDto");
    return result;
  }
  
  /**
   * Each new instance gets a distinct random UUID string, so it has an id even before setId is
   * called.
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
  
  private String customerOrderNumber;
  
  private long customerItemNumber;
  
  private String messageReturnCode;
  
  private String messageText;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private BID_OrderPlacementReplyDto reply;
  
  /**
   * Set once the reply has been looked up or assigned, so later getReply calls never repeat the
   * lookup or overwrite an explicit null.
   */
  @Hidden
  private boolean $$replyResolved;
  
  /**
   * Default constructor.
   */
  public BID_OrderPlacementFeedbackAreaDto() {
    installLazyCollections();
  }
  
  /**
   * If the current context is doing a to-entity mapping, it is replaced by a fresh context that
   * becomes current and is kept in the field; otherwise the current context, or null, is kept as
   * is.
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    if ($$mappingContext != null) {
      if ($$mappingContext.isToEntityMapping()) {
        MappingContext.getCurrent().unmakeCurrent();
        $$mappingContext = new MappingContext();
        $$mappingContext.makeCurrent();
        log.warn("recreated invalid context");
      }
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
   * The null check matters because propertyChangeSupport is protected and non-final, so a subclass
   * could clear it. PropertyChangeSupport itself skips firing when old and new values are equal
   * and non-null.
   */
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    
    if (propertyChangeSupport!=null) {
      propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
  
  public boolean isDirty() {
    return dirty;
  }
  
  /**
   * Returns early when the flag is unchanged, so listeners are notified only on a real transition,
   * for example false to true.
   */
  public void setDirty(boolean dirty) {
    checkDisposed();
    if (this.dirty == dirty) {
      return;
    }
    if (log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The boxed old value is passed as an Object to firePropertyChange.
    Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty, dirty);
    
  }
  
  /**
   * Stores the entity that getReply later uses as the source for lazy loading.
   */
  public void initialize(Object entity) {
    entityDetached = entity;
  }
  
  /**
   * Prefers the context held in the field, then the current one, and otherwise creates a new
   * context and keeps it in the field. A later call therefore returns that same instance rather
   * than creating another.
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
   * The exception message includes this object's toString, which helps identify which DTO was used
   * after dispose.
   */
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * Idempotent: a second call returns without firing, so listeners see the disposed event only
   * once.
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
    return BID_OrderPlacementFeedbackArea.class;
  }
  
  /**
   * Reading a disposed object is allowed here and only logged at debug, unlike the setters, which
   * throw.
   */
  public String getId() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!" ,this );
    }
    return id;
  }
  
  /**
   * Unlike setVersion, this setter does not return early on an unchanged value; a duplicate event
   * is still filtered out by PropertyChangeSupport when the old and new values are equal and
   * non-null.
   */
  public void setId(String id) {
    checkDisposed();
    if (log.isTraceEnabled()) {
      // The trace condition compares references, so an equal but distinct string is still logged
      // as a change.
      if ((this.id != id)) {
        log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String oldId = this.id;
    this.id = id;
    firePropertyChange("id", oldId, id);
    
  }
  
  public int getVersion() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!" ,this );
    }
    return version;
  }
  
  /**
   * Skips both logging and firing when the version is unchanged.
   */
  public void setVersion(int version) {
    checkDisposed();
    if (this.version == version) {
      return;
    }
    if (log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldVersion = this.version;
    this.version = version;
    firePropertyChange("version", oldVersion, version);
    
  }
  
  public Date getCreationDate() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!" ,this );
    }
    return creationDate;
  }
  
  public void setCreationDate(Date creationDate) {
    checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.creationDate != creationDate)) {
        log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    Date oldCreationDate = this.creationDate;
    this.creationDate = creationDate;
    firePropertyChange("creationDate", oldCreationDate, creationDate);
    
  }
  
  public int getCreationTime() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!" ,this );
    }
    return creationTime;
  }
  
  public void setCreationTime(int creationTime) {
    checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.creationTime != creationTime)) {
        log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    // Boxing the old primitive lets PropertyChangeSupport compare the values with equals, so
    // setting 5 over 5 fires nothing.
    Integer oldCreationTime = this.creationTime;
    this.creationTime = creationTime;
    firePropertyChange("creationTime", oldCreationTime, creationTime);
    
  }
  
  public int getSeq() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!" ,this );
    }
    return seq;
  }
  
  public void setSeq(int seq) {
    checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.seq != seq)) {
        log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    Integer oldSeq = this.seq;
    this.seq = seq;
    firePropertyChange("seq", oldSeq, seq);
    
  }
  
  public long getCcid() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!" ,this );
    }
    return ccid;
  }
  
  public void setCcid(long ccid) {
    checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.ccid != ccid)) {
        log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    Long oldCcid = this.ccid;
    this.ccid = ccid;
    firePropertyChange("ccid", oldCcid, ccid);
    
  }
  
  public boolean getProcessed() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!" ,this );
    }
    return processed;
  }
  
  public void setProcessed(boolean processed) {
    checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.processed != processed)) {
        log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    Boolean oldProcessed = this.processed;
    this.processed = processed;
    firePropertyChange("processed", oldProcessed, processed);
    
  }
  
  public String getCustomerOrderNumber() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!" ,this );
    }
    return customerOrderNumber;
  }
  
  public void setCustomerOrderNumber(String customerOrderNumber) {
    checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.customerOrderNumber != customerOrderNumber)) {
        log.trace("firePropertyChange(\"customerOrderNumber\", {}, {}, {} ) to {} listeners", hashCode(), this.customerOrderNumber, customerOrderNumber, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String oldCustomerOrderNumber = this.customerOrderNumber;
    this.customerOrderNumber = customerOrderNumber;
    firePropertyChange("customerOrderNumber", oldCustomerOrderNumber, customerOrderNumber);
    
  }
  
  public long getCustomerItemNumber() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!" ,this );
    }
    return customerItemNumber;
  }
  
  public void setCustomerItemNumber(long customerItemNumber) {
    checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.customerItemNumber != customerItemNumber)) {
        log.trace("firePropertyChange(\"customerItemNumber\", {}, {}, {} ) to {} listeners", hashCode(), this.customerItemNumber, customerItemNumber, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    Long oldCustomerItemNumber = this.customerItemNumber;
    this.customerItemNumber = customerItemNumber;
    firePropertyChange("customerItemNumber", oldCustomerItemNumber, customerItemNumber);
    
  }
  
  public String getMessageReturnCode() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!" ,this );
    }
    return messageReturnCode;
  }
  
  public void setMessageReturnCode(String messageReturnCode) {
    checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.messageReturnCode != messageReturnCode)) {
        log.trace("firePropertyChange(\"messageReturnCode\", {}, {}, {} ) to {} listeners", hashCode(), this.messageReturnCode, messageReturnCode, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String oldMessageReturnCode = this.messageReturnCode;
    this.messageReturnCode = messageReturnCode;
    firePropertyChange("messageReturnCode", oldMessageReturnCode, messageReturnCode);
    
  }
  
  public String getMessageText() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!" ,this );
    }
    return messageText;
  }
  
  public void setMessageText(String messageText) {
    checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.messageText != messageText)) {
        log.trace("firePropertyChange(\"messageText\", {}, {}, {} ) to {} listeners", hashCode(), this.messageText, messageText, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String oldMessageText = this.messageText;
    this.messageText = messageText;
    firePropertyChange("messageText", oldMessageText, messageText);
    
  }
  
  /**
   * Unlike the plain getters, this throws on a disposed object, because the lookup needs a usable
   * mapping context.
   */
  public BID_OrderPlacementReplyDto getReply() {
    checkDisposed();
    if (($$replyResolved == false) && (reply == null)) {
      // The lookup runs only when an entity is attached and the mapping direction is not toward
      // entities. If no entity is attached yet, the flag stays false, so a later initialize still
      // allows the reply to be loaded.
      if (($$replyResolved == false) && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        final LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), BID_OrderPlacementReplyDto.class, "reply");
        reply = (net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementReplyDto) resolver.resolve();
        // The flag is set even when the resolver returns null, so a missing reply is looked up
        // only once.
        $$replyResolved = true;
      }
      
      return reply;
    } else {
      return reply;
    }
  }
  
  /**
   * Keeps both sides of the link consistent: the old reply drops this entry and the new reply
   * gains it.
   */
  public void setReply(BID_OrderPlacementReplyDto reply) {
    checkDisposed();
    // Passing null before any lookup first loads the current reply through getReply, so that reply
    // is known and this entry can be removed from its feedback items. Without that step the old
    // reply would still list this entry.
    if (reply != null || $$replyResolved) {
  
    } else { 
      getReply();
    }
    
    // When the same reply is set again, this entry is removed from it and then added back.
    if (this.reply != null) {
      this.reply.internalRemoveFromFeedbackItems(this);
    }
    internalSetReply(reply);
    
    if (this.reply != null) {
      this.reply.internalAddToFeedbackItems(this);
    }
  }
  
  /**
   * Changes only this side of the link and neither checks disposal nor touches the reply's
   * collection, so the reply can call it while it maintains its own feedback items.
   */
  public void internalSetReply(BID_OrderPlacementReplyDto reply) {
    if (log.isTraceEnabled()) {
      if ((this.reply != reply)) {
        log.trace("firePropertyChange(\"reply\", {}, {}, {} ) to {} listeners", hashCode(), this.reply, reply, propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    BID_OrderPlacementReplyDto oldReply = this.reply;
    this.reply = reply;
    firePropertyChange("reply", oldReply, reply);
    // Marks the link as resolved, so an explicitly set value, including null, is never replaced by
    // a later lazy lookup.
    $$replyResolved = true;
    
  }
  
  public boolean is$$replyResolved() {
    return $$replyResolved;
  }
  
  /**
   * Matches objects of exactly the same runtime class with equal ids, where two null ids count as
   * equal, and equal versions. For example, id "a" at version 2 against id "a" at version 3 gives
   * false. Other fields are not compared.
   */
  public boolean equalVersions(Object obj) {
    if(this == obj) return true;
    if(obj == null) return false;
    if(getClass() != obj.getClass()) return false;
    BID_OrderPlacementFeedbackAreaDto other = (BID_OrderPlacementFeedbackAreaDto) obj;
    if (id == null) {
      if (other.id != null)
        return false;
    } else if(!id.equals(other.id))
          return false;
    if (other.version != version)
      return false;
    
    return true;
  }
  
  @Override
  public void propertyChange(PropertyChangeEvent event) {
    event.getSource();
  }
}
