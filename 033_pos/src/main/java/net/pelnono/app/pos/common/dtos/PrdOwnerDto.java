/*
 * Holds the two string properties name and num of a PrdOwner as a data transfer object, mapped to
 * the entity class that getEntityClass returns. Each setter first rejects a disposed instance with
 * a RuntimeException. It then stores the value and passes the old and new values to
 * firePropertyChange under the property's name. A getter on a disposed instance only logs at debug
 * level and still returns the field.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;

import net.pelnono.app.pos.common.entities.PrdOwner;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class PrdOwnerDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static transient Logger log = LoggerFactory.getLogger(PrdOwnerDto.class);
  
  /**
   * Sub types contained in the inheritance tree of PrdOwner 
   */
  @SuppressWarnings("all")
  public ArrayList<String> getSubtypes() {
    // Builds a fresh list on every call, holding only this class's own name, so a caller can
    // change it without affecting later calls.
    ArrayList<String> result = new ArrayList();
    result.add("net.pelnono.app.pos.common.dtos.PrdOwnerDto");
    return result;
  }
  
  @DomainKey(rank = 0)
  private String name;
  
  private String num;
  
  /**
   * Constructor
   */
  @SuppressWarnings("unchecked")
  public PrdOwnerDto() {
    super();
    installLazyCollections();
  }
  
  /**
   * Only defers to the base class, since this type declares no collections of its own to set up
   * lazily.
   */
  protected void installLazyCollections(){
    super.installLazyCollections();
  	
  }
  private void checkDisposed() {
    if(isDisposed()) 
      throw new RuntimeException("Object already disposed: "+this);
  }
  
  /**
   * Dispose
   */
  @Dispose
  @Override
  public void dispose() {
    // A repeated dispose call returns here, so the base class dispose only runs while the object
    // is not yet disposed.
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  @Override
  public Class<?> getEntityClass() {
    return PrdOwner.class;
  }
  
  @SuppressWarnings("unchecked")
  public String getName() {
    if (isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!",this);
    return name;
  }
  
  public void setName(final String name) {
    this.checkDisposed();
    // The trace check compares references, so an equal but distinct string still logs. The change
    // event below fires whether or not this message is written.
    if (log.isTraceEnabled() && this.name != name) {
    	log.trace(
		   "firePropertyChange(\"name\", {}, {}, {} ) to {} listeners",
		   this.hashCode(), this.name, name, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String name1 = this.name;
    this.name = name;
    firePropertyChange("name", name1, name);
  }
  
  @SuppressWarnings("unchecked")
  public String getNum() {
    if (isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!",this);
    return num;
  }
  
  public void setNum(final String num) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.num != num) {
    	log.trace(
		   "firePropertyChange(\"num\", {}, {}, {} ) to {} listeners",
		   this.hashCode(), this.num, num, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String num1 = this.num;
    this.num = num;
    firePropertyChange("num", num1, num);
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
