/*
 * Keeps three card values, in_use, card_id and blocked, as a bean that announces each change
 * through one shared PropertyChangeSupport, with this object as the event source. Construction
 * records the current MappingContext and fails if that context maps toward entities. Each setter
 * first calls checkDisposed, then stores the value and fires an event named after the field; dirty
 * and disposed are announced the same way. After dispose, every setter and setDirty throw, while
 * getters still return the last value and only log at debug level.
 */
package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class WSCardDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(WSCardDto.class);
  
  /**
   * Created with this instance as source, so every event fired here reports this object from
   * getSource(); all listener methods and setters share it.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so serialization does not carry it and a deserialized copy starts false; none of
   * the field setters here change it.
   */
  @Dirty
  private transient boolean dirty;
  
  @Hidden
  protected MappingContext $$mappingContext;
  
  @Hidden
  protected Object entityDetached;
  
  private int in_use;
  
  private String card_id;
  
  private int blocked;
  
  public WSCardDto() {
    installLazyCollections();
  }
  
  /**
   * Called from the constructor: stores MappingContext.getCurrent(), which may be null, and throws
   * when that context reports isToEntityMapping, so no instance can be built during a mapping
   * toward an entity.
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    if (($$mappingContext != null)) {
      boolean _isToEntityMapping = $$mappingContext.isToEntityMapping();
      if (_isToEntityMapping) throw new RuntimeException("Wrong context");
    }
  }
  
  public boolean isDisposed() {
    return disposed;
  }
  
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})",listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})",listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",propertyName, listener);
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }
  
  public boolean isDirty() {
    return dirty;
  }
  
  /**
   * Unlike the field setters, returns before logging or firing when the value is unchanged, so two
   * setDirty(true) calls send one event; after dispose it throws.
   */
  public void setDirty(final boolean dirty) {
    checkDisposed();
    if (this.dirty == dirty) {
      return;
    }
    if (log.isDebugEnabled()) {
      log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(),this.dirty,dirty,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldValue = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldValue, dirty);
  }
  
  public void initialize(final Object entity) {
    this.entityDetached = entity;
  }
  
  /**
   * Prefers the stored context, then MappingContext.getCurrent() without storing it; only when
   * both are null does it create a context and keep it, so later calls return that same instance.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if (($$mappingContext != null)) {
      temp = $$mappingContext;
    } else {
      if ((MappingContext.getCurrent() != null)) {
        temp = MappingContext.getCurrent();
      } else {
        $$mappingContext = new MappingContext();
        temp = $$mappingContext;
      }
    }
    return temp;
  }
  
  private void checkDisposed() {
    if (isDisposed()) throw new RuntimeException(("Object already disposed: "+ this));
  }
  
  /**
   * A second call returns early, so the "disposed" event goes out once, for the false-to-true
   * change.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    Boolean oldValue = disposed;
    disposed = true;
    firePropertyChange("disposed", oldValue, true);
  }
  
  public int getIn_use() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    	}
    return in_use;
  }
  
  /**
   * No equality check here, but PropertyChangeSupport drops events whose old and new values are
   * equal and non-null, so setIn_use(3) over 3 notifies nobody.
   */
  public void setIn_use(final int in_use) {
    checkDisposed();
    if ((log.isDebugEnabled() && (!(this.in_use == in_use)))) {
    log.debug("firePropertyChange(\"in_use\", {}, {}, {} ) to {} listeners", this.hashCode(),this.in_use,in_use,propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    Integer oldValue = this.in_use;
    this.in_use = in_use;
    firePropertyChange("in_use", oldValue, in_use);
  }
  
  public String getCard_id() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    	}
    return card_id;
  }
  
  /**
   * PropertyChangeSupport compares with equals, so a new but equal string fires nothing, while
   * null over null still fires because that skip needs non-null values.
   */
  public void setCard_id(final String card_id) {
    checkDisposed();
    if ((log.isDebugEnabled() && (!(this.card_id == card_id)))) {
    log.debug("firePropertyChange(\"card_id\", {}, {}, {} ) to {} listeners", this.hashCode(),this.card_id,card_id,propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    String oldValue = this.card_id;
    this.card_id = card_id;
    firePropertyChange("card_id", oldValue, card_id);
  }
  
  public int getBlocked() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!",this);
    	}
    return blocked;
  }
  
  public void setBlocked(final int blocked) {
    checkDisposed();
    if ((log.isDebugEnabled() && (!(this.blocked == blocked)))) {
    log.debug("firePropertyChange(\"blocked\", {}, {}, {} ) to {} listeners", this.hashCode(),this.blocked,blocked,propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    Integer oldValue = this.blocked;
    this.blocked = blocked;
    firePropertyChange("blocked", oldValue, blocked);
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object _source = event.getSource();
  }
}
