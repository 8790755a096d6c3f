/*
 * Holds the active flag and partner string of an access-data record as a bean that fires a
 * property-change event on every set, on top of the identity, disposal and listener support it
 * inherits. Setters refuse to run once the object is disposed, while getters only log at debug
 * level and still return the stored value. getEntityClass ties the DTO to the AccessData entity,
 * and getSubtypes reports this class alone.
 */
package net.pelnono.app.bdi.ex.model.base.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;

import net.pelnono.app.bdi.ex.model.base.entities.AccessData;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class AccessDataDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  
  private static Logger log = LoggerFactory.getLogger(AccessDataDto.class);
  
  @UIGroup(name = "CommonSettings")
  private boolean active;
  
  @UIGroup(name = "CommonSettings")
  private String partner;
  
  /**
   * Builds a new list on each call that holds only this class's fully qualified name.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    result.add("net.pelnono.app.bdi.ex.model.base.dtos.AccessDataDto");
    return result;
  }
  
  public AccessDataDto() {
    installLazyCollections();
  }
  
  /**
   * Adds no lazy collections of its own; delegating keeps whatever the superclass installs.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Unchecked guard used by the setters, so a write to a disposed DTO fails at once instead of
   * firing events.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // Returning early makes a repeated dispose a no-op.
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public Class<?> getEntityClass() {
    return AccessData.class;
  }
  
  public boolean getActive() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.active;
  }
  
  public void setActive(final boolean active) {
    checkDisposed();
    // The comparison here only decides whether a trace line is written; the value is stored and
    // the event is fired either way.
    if (log.isTraceEnabled() && this.active != active) {
      log.trace("firePropertyChange(\"active\", {}, {}, {} ) to {} listeners", this.hashCode(), this.active, active, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldActive = this.active;
    this.active = active;
    firePropertyChange("active", oldActive, active);
  }
  
  public String getPartner() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.partner;
  }
  
  public void setPartner(final String partner) {
    checkDisposed();
    // The != compares references, so two equal strings held in distinct objects still produce a
    // trace line.
    if (log.isTraceEnabled() && this.partner != partner) {
      log.trace("firePropertyChange(\"partner\", {}, {}, {} ) to {} listeners", this.hashCode(), this.partner, partner, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldPartner = this.partner;
    this.partner = partner;
    firePropertyChange("partner", oldPartner, partner);
  }
  
  /**
   * Hands every received event straight to the inherited handler.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
