/*
 * A serializable transfer object for one extension field (a name/value pair), a ccid number, a
 * processed flag and a link to a request item DTO. Each field setter other than
 * internalSetRequestItem first calls checkDisposed, then stores the value and fires a change event
 * through the shared PropertyChangeSupport. The request item is loaded lazily from the entity
 * given to initialize, using a MappingContext. setRequestItem keeps both sides of the link in step
 * by removing this object from the old item's extension fields and adding it to the new one's.
 * After dispose, the setters and getRequestItem throw, while the other getters only log.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequestExtensionField;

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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class BID_SalesReportRequestExtensionFieldDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared by all instances; trace output below is built only when isTraceEnabled is true, so the
   * argument arrays cost nothing otherwise.
   */
  private static Logger log = LoggerFactory.getLogger(BID_SalesReportRequestExtensionFieldDto.class);
  
  /**
   * Holds the listeners added through the add/remove methods; every fire goes through
   * firePropertyChange, which skips firing if this field is null.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Set once by dispose and never cleared; checkDisposed reads it to block further writes.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so it is not serialized and reads false on a deserialized copy.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Context used when lazily loading requestItem; captured in the constructor and possibly
   * replaced by getMappingContext.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Used to keep track of the entity from which the dto was created.
   * 
   */
  @Hidden
  protected Object entityDetached;
  
  /**
   * True exactly when initialize received a non-null entity, so a DTO built with new and never
   * initialized reports false.
   */
  public boolean isPersisted() {
    if (entityDetached != null)
      return true;
    else
      return false;
  }
  
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestExtensionFieldDto");
    
    return result;
  }
  
  /**
   * Defaults to a fresh random UUID string, so two new DTOs differ in equalVersions until setId
   * overwrites one of them.
   */
  @Id
  private String id = UUID.randomUUID().toString();
  
  private long ccid;
  
  private boolean processed;
  
  private String fieldName;
  
  private String fieldValue;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private BID_SalesReportRequestItemDto requestItem;
  
  /**
   * Stops repeated lazy loading; set by internalSetRequestItem or after a resolver call, even when
   * that call returned null.
   */
  @Hidden
  private boolean $$requestItemResolved;
  
  public BID_SalesReportRequestExtensionFieldDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    this.$$mappingContext = MappingContext.getCurrent();
    // A current context in to-entity mode would make getRequestItem skip lazy loading, so it is
    // unmade and a fresh context is made current and kept in the field.
    if (this.$$mappingContext != null && this.$$mappingContext.isToEntityMapping()) {
      MappingContext.getCurrent().unmakeCurrent();
      this.$$mappingContext = new MappingContext();
      this.$$mappingContext.makeCurrent();
      log.warn("recreated invalid context");
    }
  }
  
  public boolean isDisposed() {
    return disposed;
  }
  
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    if (propertyChangeSupport != null) {
      propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
  
  public boolean isDirty() {
    return dirty;
  }
  
  public void setDirty(final boolean dirty) {
    checkDisposed();
    // An unchanged value returns early, so no event fires and no trace is written.
    if (this.dirty == dirty) {
      return;
    }
    if (log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    // Boxed so the event carries objects; PropertyChangeSupport drops events whose old and new
    // values are equal and non-null.
    Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty, dirty); 
  }
  
  /**
   * Only keeps the reference; this makes isPersisted true and gives getRequestItem a source for
   * lazy loading.
   */
  public void initialize(final Object entity) {
    this.entityDetached = entity;
  }
  
  /**
   * Lookup order is the field, then the current context, then a new one; only the new one is
   * stored back, so later calls reuse it.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if (this.$$mappingContext != null) {
      temp = this.$$mappingContext;
    } else {
      if (MappingContext.getCurrent() != null) {
        temp = MappingContext.getCurrent();
      } else {
        this.$$mappingContext = new MappingContext();
        temp = this.$$mappingContext;
      }
    }
    return temp;
  }
  
  private void checkDisposed() {
    if (isDisposed()) {
      // The message includes this object's toString, which helps identify which DTO was used after
      // dispose.
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  @Dispose
  public void dispose() {
    // A second dispose returns here without firing another event.
    if (isDisposed()) {
      return;
    }
    Boolean oldDisposed = this.disposed;
    this.disposed = true;
    firePropertyChange("disposed", oldDisposed, true); 
  }
  
  public Class<?> getEntityClass() {
    return BID_SalesReportRequestExtensionField.class;
  }
  
  /**
   * ============================================================
   * Field id
   * ============================================================
   * 
   */
  public String getId() {
    // Reading after disposal is allowed; it only logs at debug level and still returns the stored
    // value.
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return id;
  }
  
  public void setId(final String id) {
    checkDisposed();
    // The != check compares String references and only decides whether to trace; the event fires
    // in every case.
    if (log.isTraceEnabled() && this.id != id) {
      log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldId = this.id;
    this.id = id;
    firePropertyChange("id", oldId, id);
  }
  
  /**
   * ============================================================
   * Field ccid
   * ============================================================
   * 
   */
  public long getCcid() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return ccid;
  }
  
  public void setCcid(final long ccid) {
    checkDisposed();
    if (log.isTraceEnabled() && this.ccid != ccid) {
      log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    // Boxed to Long for the event; changing 5 to 7 fires with 5L and 7L, while setting 7 again
    // fires nothing because equal non-null values are dropped.
    Long oldCcid = this.ccid;
    this.ccid = ccid;
    firePropertyChange("ccid", oldCcid, ccid); 
  }
  
  /**
   * ============================================================
   * Field processed
   * ============================================================
   * 
   */
  public boolean getProcessed() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return processed;
  }
  
  public void setProcessed(final boolean processed) {
    checkDisposed();
    if (log.isTraceEnabled() && this.processed != processed) {
      log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    Boolean oldProcessed = this.processed;
    this.processed = processed;
    firePropertyChange("processed", oldProcessed, processed); 
  }
  
  /**
   * ============================================================
   * Field fieldName
   * ============================================================
   * 
   */
  public String getFieldName() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return fieldName;
  }
  
  public void setFieldName(final String fieldName) {
    checkDisposed();
    if (log.isTraceEnabled() && this.fieldName != fieldName) {
      log.trace("firePropertyChange(\"fieldName\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.fieldName, fieldName, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldFieldName = this.fieldName;
    this.fieldName = fieldName;
    firePropertyChange("fieldName", oldFieldName, fieldName); 
  }
  
  /**
   * ============================================================
   * Field fieldValue
   * ============================================================
   * 
   */
  public String getFieldValue() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    
    return fieldValue;
  }
  
  public void setFieldValue(final String fieldValue) {
    checkDisposed();
    if (log.isTraceEnabled() && this.fieldValue != fieldValue) {
      log.trace("firePropertyChange(\"fieldValue\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.fieldValue, fieldValue, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    String oldFieldValue = this.fieldValue;
    this.fieldValue = fieldValue;
    firePropertyChange("fieldValue", oldFieldValue, fieldValue); 
  }
  
  /**
   * ============================================================
   * Field requestItem
   * ============================================================
   * Resolved lazily from the detached entity on first access.
   * 
   */
  public BID_SalesReportRequestItemDto getRequestItem() {
    checkDisposed();
    // Lazy loading is tried only while the link is unresolved and empty; once requestItem is
    // non-null it is returned directly.
    if (!$$requestItemResolved && this.requestItem == null) {
      // Loading needs a detached entity and a context not in to-entity mode; otherwise null is
      // returned without marking resolved. A DTO that was never initialized therefore returns null
      // each time, and a later call can still try to load.
      if (!$$requestItemResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
        // The resolver reads the relation named "requestItem" from the detached entity, with this
        // class and the target DTO class as its mapping types.
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), BID_SalesReportRequestItemDto.class, "requestItem");
        this.requestItem = (BID_SalesReportRequestItemDto) resolver.resolve();
        $$requestItemResolved = true;
      }
      
      return this.requestItem;
    }
    else 
    {
      return this.requestItem;
    }
  }
  
  public void setRequestItem(final BID_SalesReportRequestItemDto requestItem) {
    checkDisposed();
    // Before clearing the link, the current item is loaded so it can be told to drop this field
    // below; otherwise an unloaded old item would still list this field among its extension
    // fields.
    if (requestItem == null && !this.$$requestItemResolved) {
      getRequestItem();
    }
    // The old item is detached before the new assignment, so the reference still points at the
    // previous owner here.
    if (this.requestItem != null) {
      this.requestItem.internalRemoveFromExtensionFields(this);
    }
    internalSetRequestItem(requestItem);
    // Runs after internalSetRequestItem, so it adds this field to the newly assigned item, if
    // there is one.
    if (this.requestItem != null) {
      this.requestItem.internalAddToExtensionFields(this);
    }
    
  }
  
  /**
   * Updates only this side of the link and skips the disposal check. Marking the link resolved
   * keeps a deliberate null from being replaced later by lazy loading.
   */
  public void internalSetRequestItem(final BID_SalesReportRequestItemDto requestItem) {
    if (log.isTraceEnabled() && this.requestItem != requestItem) {
      log.trace("firePropertyChange(\"requestItem\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.requestItem, requestItem, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    BID_SalesReportRequestItemDto oldRequestItem = this.requestItem;
    this.requestItem = requestItem;
    firePropertyChange("requestItem", oldRequestItem, requestItem); 
    this.$$requestItemResolved = true;
  }
  
  public boolean is$$requestItemResolved() {
    return this.$$requestItemResolved;
  }
  
  /**
   * Compares only the exact class and id; for example, two DTOs sharing an id but holding
   * different fieldValue strings count as equal versions.
   */
  public boolean equalVersions(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    BID_SalesReportRequestExtensionFieldDto other = (BID_SalesReportRequestExtensionFieldDto) obj;
    if (id == null) {
      if (other.id != null) {
        return false;
      }
    } else if (!id.equals(other.id)) {
      return false;
    }
    return true;
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
  }
}
