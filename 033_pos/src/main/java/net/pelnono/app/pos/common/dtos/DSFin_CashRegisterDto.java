/*
 * Extends the base DTO with a lazily resolved master data version and a flag for slips with
 * unknown tax. It inherits the register group and closing numbers. The master data follows the
 * same pattern as the register group: it is looked up once from the detached entity on first read,
 * unless the setter already marked it resolved. Each setter fires a property change after checking
 * that the instance is not disposed.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class DSFin_CashRegisterDto extends DSFin_BaseDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(DSFin_CashRegisterDto.class);;
  
  @DomainReference
  @Valid
  @FilterDepth(depth = 0)
  private DSFin_CashRegisterVersionDto masterData;
  
  /**
   * Guards getMasterData; it is set both by the first lookup and by setMasterData.
   */
  @Hidden
  private boolean $$masterDataResolved;
  
  private boolean hasSlipsWithUnknownTax;
  
  public DSFin_CashRegisterDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * This private copy applies to this class's own setters and getMasterData. The base class keeps
   * its own copy for its members.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public DSFin_CashRegisterVersionDto getMasterData() {
    checkDisposed();
    if(!$$masterDataResolved && masterData == null) {
      // The flag is set before resolve() runs, so a null result is kept and not looked up again.
      // With no detached entity the field simply stays null, and the flag stays false.
      if(!$$masterDataResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
      	  $$masterDataResolved = true;
          LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), DSFin_CashRegisterVersionDto.class, "masterData");
          this.masterData = (DSFin_CashRegisterVersionDto)resolver.resolve();
      }
      return this.masterData;
    }
    return this.masterData;
  }
  
  public void setMasterData(final DSFin_CashRegisterVersionDto masterData) {
    checkDisposed();
    // Setting the flag first means an explicit null here is never overwritten by a later lazy
    // lookup.
    this.$$masterDataResolved = true;
    if (log.isDebugEnabled() && this.masterData!=masterData){
    	log.debug("firePropertyChange(\"masterData\", {}, {}, {} ) to {} listeners",this.hashCode(), this.masterData, masterData,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    DSFin_CashRegisterVersionDto oldMasterData = this.masterData;
    this.masterData = masterData;
    firePropertyChange("masterData", oldMasterData, masterData);
  }
  
  public boolean is$$masterDataResolved() {
    return this.$$masterDataResolved;
  }
  
  /**
   * Reading after dispose only logs at debug level and still returns the stored flag.
   */
  public boolean getHasSlipsWithUnknownTax() {
    if (this.isDisposed()){
    	log.debug("!!!!{} isDisposed!!!",this);
    }
    return this.hasSlipsWithUnknownTax;
  }
  
  public void setHasSlipsWithUnknownTax(final boolean hasSlipsWithUnknownTax) {
    checkDisposed();
    if (log.isDebugEnabled() && this.hasSlipsWithUnknownTax!=hasSlipsWithUnknownTax){
    	log.debug("firePropertyChange(\"hasSlipsWithUnknownTax\", {}, {}, {} ) to {} listeners",this.hashCode(), this.hasSlipsWithUnknownTax, hasSlipsWithUnknownTax,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The primitive is boxed for the event: switching false to true fires "hasSlipsWithUnknownTax"
    // with old false and new true.
    Boolean oldHasSlipsWithUnknownTax = this.hasSlipsWithUnknownTax;
    this.hasSlipsWithUnknownTax = hasSlipsWithUnknownTax;
    firePropertyChange("hasSlipsWithUnknownTax", oldHasSlipsWithUnknownTax, hasSlipsWithUnknownTax);
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
