/*
 * Holds an active flag and a partner string as a bean-style DTO mapped to the AccessData entity,
 * and is extended by BID_ConfigDto. Setters refuse to run once the object is disposed and pass the
 * old and new values to the inherited firePropertyChange. Getters on a disposed object only log at
 * debug level and still return the stored value.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;

import net.pelnono.app.bdi.ex.model.base.dtos.BaseUUIDDto;
import net.pelnono.app.bdi.ex.model.entities.AccessData;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class AccessDataDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(AccessDataDto.class);
  
  @UIGroup(name = "CommonSettings")
  private boolean active;
  
  @UIGroup(name = "CommonSettings")
  private String partner;
  
  /**
   * Builds a new list on each call holding the fully qualified names of this class and of
   * BID_ConfigDto; the subclass overrides this with a list holding only its own name.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    result.add("net.pelnono.app.bdi.ex.model.dtos.AccessDataDto");
    
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_ConfigDto");
    return result;
  }
  
  public AccessDataDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
    
  }
  
  /**
   * Private guard called only by the setters; it throws an unchecked exception so a disposed DTO
   * cannot be changed, whereas the getters tolerate disposal.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // A second call returns early, so the inherited disposal is reached at most once through this
    // method.
    if (isDisposed())
      return;
    super.dispose();
    
  }
  
  public Class<?> getEntityClass() {
    return AccessData.class;
  }
  
  public boolean getActive() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.active;
  }
  
  public void setActive(final boolean active) {
    checkDisposed();
    if (log.isTraceEnabled() && this.active != active) {
    	log.trace("firePropertyChange(\"active\", {}, {}, {} ) to {} listeners", hashCode(), this.active, active, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old value is boxed and read before the assignment so the change event carries the
    // previous flag, not the new one.
    Boolean _oldActive = this.active;
    this.active = active;
    firePropertyChange("active", _oldActive, active);
  }
  
  public String getPartner() {
    if (isDisposed()) {
      // just log
      if (log.isDebugEnabled()) {
      	log.debug("!!!!{} isDisposed!!!", this);
      }
    }
    return this.partner;
  }
  
  public void setPartner(final String partner) {
    checkDisposed();
    if (log.isTraceEnabled() && this.partner != partner) {
    	log.trace("firePropertyChange(\"partner\", {}, {}, {} ) to {} listeners", hashCode(), this.partner, partner, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String _oldPartner = this.partner;
    this.partner = partner;
    firePropertyChange("partner", _oldPartner, partner);
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
