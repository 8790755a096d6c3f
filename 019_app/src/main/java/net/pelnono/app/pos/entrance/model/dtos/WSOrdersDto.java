/*
 * Holds an order type string and an ordered list of document strings as a change-notifying data
 * object. The list is created lazily by internalGetDocuments and is the single backing store.
 * getDocuments hands out a read-only view of it, while addToDocuments, removeFromDocuments and
 * setDocuments change it only through the internal add and remove methods. Each of those snapshots
 * the old contents and fires a "documents" event with the snapshot and the live list. The public
 * mutators reject a disposed instance, but the internal ones do no such check.
 */
package net.pelnono.app.pos.entrance.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class WSOrdersDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(WSOrdersDto.class);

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
   * Starts null and is created on first access through internalGetDocuments. Duplicates are
   * allowed, and the order follows insertion.
   */
  private List<String> documents;

  private String ordertyp;

  /**
   * Returns true if the dto is marked as persisted
   */
  @Override
  public boolean isPersisted() {
    if ((this.entityDetached != null)) {
      return true;
    }
    return false;
  }

  public WSOrdersDto() {
    installLazyCollections();
  }

  /**
   * Takes over the current mapping context; an entity mapping context is replaced by a new one.
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    if (($$mappingContext != null)) {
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
    WSOrdersDto.log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    this.propertyChangeSupport.addPropertyChangeListener(listener);
  }

  /**
   * Adds a new PropertyChangeListener to the dto for a specific property.
   */
  @Override
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    WSOrdersDto.log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }

  /**
   * Removes a PropertyChangeListener to the dto.
   */
  @Override
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    WSOrdersDto.log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    this.propertyChangeSupport.removePropertyChangeListener(listener);
  }

  /**
   * Removes a PropertyChangeListener to the dto for a specific property.
   */
  @Override
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    WSOrdersDto.log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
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

  public List<String> getDocuments() {
    if (isDisposed()) {
      WSOrdersDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    // The view is backed by the live list, so later adds and removes show through it. Writing
    // through the view throws UnsupportedOperationException.
    return Collections.unmodifiableList(internalGetDocuments());
  }

  /**
   * Public and unchecked: it returns the mutable list itself, even after dispose. Changes made to
   * it directly fire no event.
   */
  public List<String> internalGetDocuments() {
    if ((this.documents == null)) {
      this.documents = new ArrayList<String>();
    }
    return this.documents;
  }

  public void addToDocuments(final String string) {
    this.checkDisposed();
    internalAddToDocuments(string);
  }

  public void removeFromDocuments(final String string) {
    this.checkDisposed();
    internalRemoveFromDocuments(string);
  }

  public void internalAddToDocuments(final String string) {
    List<String> oldList = null;
    // The snapshot must be taken before the add, because the event's new value is the live list
    // itself. An AbstractOppositeDtoList supplies its own copy; any other list is copied into an
    // ArrayList.
    if (internalGetDocuments() instanceof AbstractOppositeDtoList) {
      oldList = ((AbstractOppositeDtoList)internalGetDocuments()).copy();
    } else {
      oldList = new ArrayList<String>(internalGetDocuments());
    }
    internalGetDocuments().add(string);
    if (log.isTraceEnabled()) {
      Object _hashCode = this.hashCode();
      log.trace("firePropertyChange(\"documents\", {}, {}, {} ) to {} listeners", _hashCode, oldList, internalGetDocuments(),
      	this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // After an add, the snapshot is one element shorter than the live list, so the two are unequal
    // and the event is fired. For example, [a] plus b fires old [a] and new [a, b].
    firePropertyChange("documents", oldList, internalGetDocuments());
  }

  public void internalRemoveFromDocuments(final String string) {
    List<String> oldList = null;
    if (internalGetDocuments() instanceof AbstractOppositeDtoList) {
      oldList = ((AbstractOppositeDtoList)internalGetDocuments()).copy();
    } else {
      oldList = new ArrayList<String>(internalGetDocuments());
    }
    // List.remove takes out only the first equal element. For example, [a, b, a] minus a gives [b,
    // a].
    internalGetDocuments().remove(string);
    if (log.isTraceEnabled()) {
      Object _hashCode = this.hashCode();
      log.trace("firePropertyChange(\"documents\", {}, {}, {} ) to {} listeners", _hashCode, oldList, internalGetDocuments(),
      	this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // When the string was absent, the snapshot equals the live list, so PropertyChangeSupport
    // fires nothing.
    firePropertyChange("documents", oldList, internalGetDocuments());
  }

  public void setDocuments(final List<String> documents) {
    this.checkDisposed();
    // internalGetDocuments runs before the array size is read, so documents is already non-null at
    // that point. Iterating over an array copy lets removeFromDocuments shrink the list without
    // disturbing the loop, and each removal fires its own event.
    for (final String dto : internalGetDocuments().toArray(new String[this.documents.size()])) {
      removeFromDocuments(dto);
    }
    // A null argument leaves the list empty, after the removal events above have fired.
    if ((documents == null)) {
      return;
    }
    // Each element is added and announced separately. For example, replacing [a] with [b, c] fires
    // three "documents" events: one removal and two additions.
    for (final String dto : documents) {
      addToDocuments(dto);
    }
  }

  public String getOrdertyp() {
    if (isDisposed()) {
      WSOrdersDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    return ordertyp;
  }

  public void setOrdertyp(final String ordertyp) {
    this.checkDisposed();
    if (log.isTraceEnabled()) {
      // The guard compares references, so it only gates the trace message; whether an event fires
      // is decided by equals inside PropertyChangeSupport.
      if ((this.ordertyp != ordertyp)) {
        Object _hashCode = this.hashCode();
        log.trace("firePropertyChange(\"ordertyp\", {}, {}, {} ) to {} listeners", _hashCode, this.ordertyp, ordertyp,
        	this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
    }
    String ordertyp1 = this.ordertyp;
    this.ordertyp = ordertyp;
    firePropertyChange("ordertyp", ordertyp1, ordertyp);
  }

  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
  }
}
