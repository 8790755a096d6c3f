/*
 * Holds a cost center's name and integer number as a transfer object mapped to the CostCenter
 * entity, with support for property-change listeners. Each setter keeps the old value, assigns the
 * new one and fires a change event through inherited support. Setters throw once the object is
 * disposed, while getters only log at debug level and still return the stored value.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;

import net.pelnono.app.pos.common.entities.CostCenter;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class CostCenterDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

  private static Logger log = LoggerFactory.getLogger(CostCenterDto.class);
  
  @DomainKey(rank=0)
  private String name;
  
  
  private int num;
  
  
  

	/**
	 * Returns a new list on each call with a single entry: this class's own fully qualified name.
	 */
	public ArrayList<String> getSubtypes(){
		ArrayList<String> result= new ArrayList<String>();
		
		
		result.add("net.pelnono.app.pos.common.dtos.CostCenterDto");
		return result;
	}
  
  public CostCenterDto() {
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
   * Throws RuntimeException, so a setter called after dispose fails before it changes any field.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose		
  public void dispose() {
    // Returns early once disposed, so the superclass dispose is not run a second time.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  @Override
  public Class<?> getEntityClass() {
    return CostCenter.class;
  }
  
  /**
   * A disposed object still answers here, and the debug line is the only sign of the late access.
   */
  public String getName() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return name;
  }
  
  public void setName(final String name) {
    checkDisposed();
    
    if(log.isTraceEnabled()) {
		// This check compares references, so an equal but distinct String still writes a trace
		// line. The event below is fired whether or not the line is written.
		if (this.name != name) {
			log.trace("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(), this.name, name,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		}
    final String oldValue = this.name;
    this.name = name; 
    firePropertyChange("name", oldValue, this.name);
  }
  
  public int getNum() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return num;
  }
  
  public void setNum(final int num) {
    checkDisposed();
    
    if(log.isTraceEnabled()) {
		// For the int the check compares values: setting 5 over 5 writes nothing and setting 7
		// over 5 writes a line. The event is fired in both cases.
		if (this.num != num) {
			log.trace("firePropertyChange(\"num\", {}, {}, {} ) to {} listeners", hashCode(), this.num, num,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		}
    final int oldValue = this.num;
    this.num = num; 
    firePropertyChange("num", oldValue, this.num);
  }
    
  @Override
  public void propertyChange(PropertyChangeEvent event) {
    final Object source = event.getSource();
    super.propertyChange(event);
  }
}
