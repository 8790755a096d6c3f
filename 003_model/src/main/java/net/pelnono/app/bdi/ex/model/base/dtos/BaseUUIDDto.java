/*
 * Base DTO with a random UUID id and a version, bean property change events, a dirty flag and a
 * one-way disposed flag. A mapping context is taken from the current thread at construction.
 * initialize attaches an entity, which makes isPersisted true. Setters check disposal first, store
 * the value and then fire an event with old and new value. Getters still return values after
 * disposal and only log. equalVersions compares class, id and version.
 */
package net.pelnono.app.bdi.ex.model.base.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.UUID;

import net.pelnono.app.bdi.ex.model.base.entities.BaseUUID;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  
  /**
   * One static logger serves all instances.
   */
  private static Logger log = LoggerFactory.getLogger(BaseUUIDDto.class);
  
  /**
   * Built with this object as the event source, and every setter fires through it.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Set once by dispose() and never cleared. After that every setter throws.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so a deserialized copy always starts as not dirty.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Filled from the thread's context during construction, or on demand by getMappingContext when
   * still null.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * The attached entity, whose presence alone decides isPersisted.
   */
  @Hidden
  protected Object entityDetached;
  
  /**
   * True only after initialize() received a non-null entity. A freshly constructed DTO reports
   * false.
   */
  public boolean isPersisted() {
    if (entityDetached != null) {
      return true;
    }
    return false;
  }
  
  /**
   * Each instance starts with a new random UUID until setId replaces it.
   */
  @Id
  private String id = UUID.randomUUID().toString();
  
  /**
   * Starts at 0 for a new instance.
   */
  @Version
  private int version;
  
  public BaseUUIDDto() {
    // Runs in the constructor, so the context comes from the thread that creates the DTO.
    installLazyCollections();
  }
  
  /**
   * Captures the thread's current context. A context that is mapping toward entities is treated as
   * invalid here: it is detached and a fresh one is made current in its place.
   */
  protected void installLazyCollections() {
    this.$$mappingContext = MappingContext.getCurrent();
    if (((this.$$mappingContext != null) && this.$$mappingContext.isToEntityMapping())) {
      // The context stored just above is the one unmade here, before the replacement is made
      // current.
      MappingContext.getCurrent().unmakeCurrent();
      this.$$mappingContext = new MappingContext();
      this.$$mappingContext.makeCurrent();
      log.warn("recreated invalid context");
    }
  }
  
  public boolean isDisposed() {
    // Once true it stays true, since dispose never resets it.
    return disposed;
  }
  
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    // A listener added without a property name receives every event, including "dirty" and
    // "disposed".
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
  
  /**
   * The null check turns firing into a no-op instead of a NullPointerException if the support
   * field is ever null.
   */
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    if (propertyChangeSupport != null) {
      propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
  
  public boolean isDirty() {
    return dirty;
  }
  
  /**
   * Checks disposal before comparing, so even a no-op call on a disposed object throws. Equal
   * values return early and fire nothing.
   */
  public void setDirty(final boolean dirty) {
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
  
  public void initialize(final Object entity) {
    // No disposed check and no event. Passing null makes isPersisted false again.
    this.entityDetached = entity;
  }
  
  /**
   * Lookup order is this DTO's own context, then the thread's current one (not stored), then a new
   * context that is stored for later calls.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if (this.$$mappingContext != null) {
      temp = this.$$mappingContext;
    } else if (MappingContext.getCurrent() != null) {
      // The thread's context is returned without being kept, so a later call may return a
      // different context.
      temp = MappingContext.getCurrent();
    } else {
      this.$$mappingContext = new MappingContext();
      temp = this.$$mappingContext;
    }
    return temp;
  }
  
  private void checkDisposed() {
    if (isDisposed()) {
      // The message includes this object's toString.
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    // The flag is set before firing, so listeners already see isDisposed() as true. The early
    // return above ensures "disposed" fires at most once.
    Boolean oldDisposed = this.disposed;
    disposed = true;
    firePropertyChange("disposed",oldDisposed, true);
  }
  
  public Class<?> getEntityClass() {
    return BaseUUID.class;
  }
  
  public String getId() {
    if (isDisposed()) {
      // Reading a disposed DTO is not refused; it is only logged at debug level.
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.id;
  }
  
  public void setId(final String id) {
    checkDisposed();
    // Only the trace log compares references. The event always goes to PropertyChangeSupport,
    // which drops it when old and new ids are equal and non-null.
    if (log.isTraceEnabled() && this.id != id) {
      log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // There is no early return, so setting the same id still passes the disposed check and reaches
    // the fire call.
    String oldId = this.id;
    this.id = id;
    firePropertyChange("id", oldId, id);
  }
  
  public int getVersion() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.version;
  }
  
  public void setVersion(final int version) {
    checkDisposed();
    // Unlike most setters, an unchanged version returns before logging or firing.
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
   * Requires the same runtime class, equal ids (both null also counts as equal) and the same
   * version. For example, id "a" at version 1 against id "a" at version 2 gives false.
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
    BaseUUIDDto other = (BaseUUIDDto) obj;
    if (this.id == null) {
      if (other.id != null) {
        return false;
      }
    } else if (!this.id.equals(other.id)) {
      return false;
    }
    // Versions are compared as ints, so with equal ids 3 against 3 gives true.
    if (other.version != this.version) {
      return false;
    }
    return true;
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
  }
}
