/*
 * Carries two integers, response and result, as a change-notifying data object. Each setter
 * rejects a disposed instance, stores the new value and fires a property change with boxed old and
 * new values, so listeners hear nothing when a value is set to what it already was. Getters still
 * work after dispose but write a debug line. The constructor takes over the current
 * MappingContext, replacing one that maps towards entities, and initialize sets the entity
 * reference that isPersisted tests.
 */
package net.pelnono.app.pos.entrance.model.dtos;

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

@IsDto
@SuppressWarnings("all")
public class WSRegistrationDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(WSRegistrationDto.class);

  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

  @Dispose
  private boolean disposed;

  @Dirty
  private transient boolean dirty;

  @Hidden
  protected MappingContext $$mappingContext;

  @Hidden
  protected Object entityDetached;

  /**
   * Both ints start at 0, so a new dto reports 0 for response and result until a setter runs.
   */
  private int response;

  private int result;

  /**
   * Returns true if the dto is marked as persisted
   */
  @Override
  public boolean isPersisted() {
    // The result depends only on whether initialize received a non-null entity.
    if ((this.entityDetached != null)) {
      return true;
    }
    return false;
  }

  public WSRegistrationDto() {
    installLazyCollections();
  }

  /**
   * Takes over the current mapping context; an entity mapping context is replaced by a new one.
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    if (($$mappingContext != null)) {
      // A context that maps towards entities is swapped for a fresh one, which is also made
      // current for later callers.
      if ($$mappingContext.isToEntityMapping()) {
        MappingContext.getCurrent().unmakeCurrent();
        $$mappingContext = new MappingContext();
        $$mappingContext.makeCurrent();
        log.warn("recreated invalid context");
      }
    }
  }

  /**
   * Returns true if the object is disposed and may not be used anymore.
   */
  @Override
  public boolean isDisposed() {
    return this.disposed;
  }

  /**
   * Adds a new PropertyChangeListener to the dto.
   */
  @Override
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    WSRegistrationDto.log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    this.propertyChangeSupport.addPropertyChangeListener(listener);
  }

  /**
   * Adds a new PropertyChangeListener to the dto for a specific property.
   */
  @Override
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    WSRegistrationDto.log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }

  /**
   * Removes a PropertyChangeListener to the dto.
   */
  @Override
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    WSRegistrationDto.log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    this.propertyChangeSupport.removePropertyChangeListener(listener);
  }

  /**
   * Removes a PropertyChangeListener to the dto for a specific property.
   */
  @Override
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    WSRegistrationDto.log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }

  /**
   * Fires a new event to all listeners.
   */
  @Override
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    if ((this.propertyChangeSupport != null)) {
      this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }

  /**
   * Returns true if any property was modified.
   */
  @Override
  public boolean isDirty() {
    return this.dirty;
  }

  /**
   * Sets the new dirty value and fires a DIRTY event.
   */
  @Override
  public void setDirty(final boolean dirty) {
    this.checkDisposed();
    // Returning on an unchanged flag avoids a redundant event. The disposed check above still
    // throws first on a disposed dto.
    if ((this.dirty == dirty)) {
      return;
    }
    if (log.isTraceEnabled()) {
      Object _hashCode = this.hashCode();
      log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", _hashCode, this.dirty, dirty,
      	this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean b = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", b, dirty);
  }

  /**
   * Initializes the dto with the entity reference.
   */
  public void initialize(final Object entity) {
    this.entityDetached = entity;
  }

  public MappingContext getMappingContext() {
    MappingContext temp = null;
    // The stored context wins; otherwise the current one is returned without being kept. If there
    // is neither, a new context is stored so later calls return that same instance.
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

  /**
   * Asserts that the object is not disposed.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }

  /**
   * Disposes the object.
   */
  @Dispose
  public void dispose() {
    // Repeated calls stop here, so listeners get exactly one "disposed" event.
    if (isDisposed()) {
      return;
    }
    Boolean b = this.disposed;
    this.disposed = true;
    firePropertyChange("disposed", b, true);
  }

  /**
   * No entity class is associated with this dto.
   */
  public Class<?> getEntityClass() {
    return null;
  }

  public int getResponse() {
    // No exception after dispose, only a debug line, so callers can still read the final values.
    if (isDisposed()) {
      WSRegistrationDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return response;
  }

  public void setResponse(final int response) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.response != response)) {
        Object _hashCode = this.hashCode();
        log.trace("firePropertyChange(\"response\", {}, {}, {} ) to {} listeners", _hashCode, this.response, response,
        	this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    // The old value is boxed before the field changes. Setting result from 0 to 3 fires old 0 and
    // new 3, while setting 3 again fires nothing, because the Integer values are equal.
    Integer integer = this.response;
    this.response = response;
    firePropertyChange("response", integer, response);
  }

  public int getResult() {
    if (isDisposed()) {
      WSRegistrationDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return result;
  }

  public void setResult(final int result) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      if ((this.result != result)) {
        Object _hashCode = this.hashCode();
        log.trace("firePropertyChange(\"result\", {}, {}, {} ) to {} listeners", _hashCode, this.result, result,
        	this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    Integer integer = this.result;
    this.result = result;
    firePropertyChange("result", integer, result);
  }

  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
  }
}
