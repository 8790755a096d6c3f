/*
 * Holds an owner's name and a num string as a transfer object mapped to the Owner entity, with
 * support for property-change listeners. Each setter checks that the object is not disposed, keeps
 * the old value, assigns the new one and fires a change event through inherited support. The
 * getters stay usable after dispose and only log at debug level.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;

import net.pelnono.app.pos.common.entities.Owner;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class OwnerDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

  private static Logger log = LoggerFactory.getLogger(OwnerDto.class);
  
  @DomainKey(rank=0)
  private String name;
  
  
  /**
   * Held as a String here, so setNum's trace check compares references rather than numbers.
   */
  private String num;
  
  
  

	/**
	 * Returns a new list on each call with this class's fully qualified name as its only element.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result= new ArrayList<String>();
		
		
		result.add("net.pelnono.app.pos.common.dtos.OwnerDto");
		return result;
	}
  
  public OwnerDto() {
    installLazyCollections();
  }
  	
  /** 
   * This method installs mechanisms to stay informed about changes of members of
   * type list.
   */
  @Override
  protected void installLazyCollections() {
  super.installLazyCollections();
    
  }
  
  /**
   * Throws RuntimeException, so no setter can change a disposed object.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose		
  public void dispose() {
    // Once disposed, further calls return here and the superclass cleanup is not repeated.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  @Override
  public Class<?> getEntityClass() {
    return Owner.class;
  }
  
  public String getName() {
    // Reading after dispose is allowed and only leaves a debug line.
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return name;
  }
  
  public void setName(final String name) {
    checkDisposed();
    
    if(log.isTraceEnabled()) {
		if (this.name != name) {
			log.trace("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(), this.name, name,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		}
    // The old value is captured first so the change event carries both names.
    final String oldValue = this.name;
    this.name = name; 
    firePropertyChange("name", oldValue, this.name);
  }
  
  public String getNum() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return num;
  }
  
  public void setNum(final String num) {
    checkDisposed();
    
    if(log.isTraceEnabled()) {
		if (this.num != num) {
			log.trace("firePropertyChange(\"num\", {}, {}, {} ) to {} listeners", hashCode(), this.num, num,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		}
    final String oldValue = this.num;
    this.num = num; 
    firePropertyChange("num", oldValue, this.num);
  }
    
  /**
   * Change events are forwarded unchanged to the superclass.
   */
  @Override
  public void propertyChange(PropertyChangeEvent event) {
    final Object source = event.getSource();
    super.propertyChange(event);
  }
}
