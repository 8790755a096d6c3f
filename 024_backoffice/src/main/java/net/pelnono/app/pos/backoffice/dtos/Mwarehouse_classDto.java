/*
 * Holds a single description string, marked as the domain key, on top of the id-based base DTO.
 * Setting it fires a description property change with the old and new values. It owns no
 * collections, so installLazyCollections only runs the base class set-up, and dispose returns
 * early on an instance that is already disposed.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;

@SuppressWarnings("all")
public class Mwarehouse_classDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {
  @DomainKey
  private String description;
  
  public Mwarehouse_classDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  private void checkDisposed() {
    if(isDisposed())
    	 throw new RuntimeException("Object already disposed: " + this);
    	
  }
  
  /**
   * {@inheritDoc}
   */
  @Dispose
  public void dispose() {
    if(this.isDisposed())
    	 return;
    	
    
    super.dispose();
  }
  
  public String getDescription() {
    return description;
  }
  
  /**
   * The old value is captured before the assignment so the event can report both values.
   */
  public void setDescription(final String description) {
    String oldDescription=this.description;
    this.description = description;
    firePropertyChange("description", oldDescription, description);
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
    
  }
}
