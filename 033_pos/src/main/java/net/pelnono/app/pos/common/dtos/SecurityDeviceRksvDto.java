/*
 * A serializable data-transfer subtype of SecurityDeviceDto that adds no properties of its own. It
 * only repeats the disposal guard, the early-returning dispose and the lazy-collection setup, so
 * all of its state and change events come from SecurityDeviceDto.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class SecurityDeviceRksvDto extends SecurityDeviceDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(SecurityDeviceRksvDto.class);
  
  /**
   * Construtor of SecurityDeviceRksvDto
   */
  public SecurityDeviceRksvDto() {
    
    // Ensures the inherited lazy collections are installed as soon as the object is built.
    installLazyCollections();
  }
  
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  private void checkDisposed() {
    
    if (isDisposed()) {
       throw new RuntimeException("Object already disposed: " + this);
     }
    
  }
  
  @Dispose
  public void dispose() {
    
    // Skips the superclass teardown when the object is already disposed.
    if(isDisposed()) {
       return;
    }
    
    super.dispose();
  }
  
  
  /**
   * Hands every received change event straight to the superclass handler.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    
     Object object = event.getSource();
    super.propertyChange(event);
  }
}
