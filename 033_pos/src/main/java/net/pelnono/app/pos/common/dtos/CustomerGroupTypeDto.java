/*
 * Describes a customer group type: a name marked as domain key of rank 0, plus three boolean
 * options for group rebate, licence settlement and freight fee. Each setter first checks that the
 * object is not disposed. It then logs a differing value at debug level, stores the value and
 * announces it through firePropertyChange under the property's name. Getters never throw after
 * dispose; they log a debug line and return the stored value.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class CustomerGroupTypeDto extends BaseUUIDDto implements IDto, Serializable,PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CustomerGroupTypeDto.class);
  
  /**
   * The setter does not check this key, so a null or empty name is stored as given.
   */
  @DomainKey(rank=0)
  private String name;
  
  private boolean groupRebate;
  
  private boolean licenceSettlement;
  
  private boolean freightFee;
  public CustomerGroupTypeDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Only the setters call this, so reads on a disposed object still succeed.
   */
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * The early return keeps a second dispose call from reaching the base dispose again.
   */
  @Dispose
  public void dispose() {
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public String getName() {
    if(this.isDisposed())
    	log.debug("!!!!{} isDisposed!!!", this);
    
    return name;
  }
  
  /**
   * sets the name
   * 
   * @param name<String>
   */
  public void setName(final String name) {
    checkDisposed();
    
    // The != test compares String references, so two equal names held in distinct objects still
    // produce a debug line. The event is fired in either case.
    if(log.isDebugEnabled() && this.name != name)
    	log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(), this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
    
    	String oldName = this.name;
    	this.name = name;
    	firePropertyChange("name", oldName, name);
    	
    	
  }
  
  
  public boolean getGroupRebate() {
    if(this.isDisposed())
    	log.debug("!!!!{} isDisposed!!!", this);
    
    return groupRebate;
  }
  
  /**
   * sets the groupRebate
   * 
   * @param groupRebate<Boolean>
   */
  public void setGroupRebate(final boolean groupRebate) {
    checkDisposed();
    
    if(log.isDebugEnabled() && this.groupRebate != groupRebate)
    	log.debug("firePropertyChange(\"groupRebate\", {}, {}, {} ) to {} listeners", hashCode(), this.groupRebate, groupRebate, propertyChangeSupport.getPropertyChangeListeners().length);
    
    	// Boxing to Boolean lets the old and new values go to firePropertyChange as objects. The
    	// licenceSettlement and freightFee setters follow the same pattern.
    	Boolean oldGroupRebate = this.groupRebate;
    	this.groupRebate = groupRebate;
    	firePropertyChange("groupRebate", oldGroupRebate, groupRebate);
    	
    	
  }
  
  
  public boolean getLicenceSettlement() {
    if(this.isDisposed())
    	log.debug("!!!!{} isDisposed!!!", this);
    
    return licenceSettlement;
  }
  
  /**
   * sets the licenceSettlement
   * 
   * @param licenceSettlement<Boolean>
   */
  public void setLicenceSettlement(final boolean licenceSettlement) {
    checkDisposed();
    
    if(log.isDebugEnabled() && this.licenceSettlement != licenceSettlement)
    	log.debug("firePropertyChange(\"licenceSettlement\", {}, {}, {} ) to {} listeners", hashCode(), this.licenceSettlement, licenceSettlement, propertyChangeSupport.getPropertyChangeListeners().length);
    
    	Boolean oldLicenceSettlement = this.licenceSettlement;
    	this.licenceSettlement = licenceSettlement;
    	firePropertyChange("licenceSettlement", oldLicenceSettlement, licenceSettlement);
    	
    	
  }
  
  
  public boolean getFreightFee() {
    if(this.isDisposed())
    	log.debug("!!!!{} isDisposed!!!", this);
    
    return freightFee;
  }
  
  /**
   * sets the freightFee
   * 
   * @param freightFee<Boolean>
   */
  public void setFreightFee(final boolean freightFee) {
    checkDisposed();
    
    if(log.isDebugEnabled() && this.freightFee != freightFee)
    	log.debug("firePropertyChange(\"freightFee\", {}, {}, {} ) to {} listeners", hashCode(), this.freightFee, freightFee, propertyChangeSupport.getPropertyChangeListeners().length);
    
    	Boolean oldFreightFee = this.freightFee;
    	this.freightFee = freightFee;
    	firePropertyChange("freightFee", oldFreightFee, freightFee);
    	
    	
  }
  
  /**
   * Events are handed to the base class handler unchanged.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    
    super.propertyChange(event);
  }
}
