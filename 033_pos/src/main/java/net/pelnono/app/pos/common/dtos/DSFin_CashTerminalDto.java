/*
 * Extends the base DTO with a terminal identifier and a lazily resolved master data version. It
 * inherits the register group and closing numbers. Master data loads from the detached entity
 * once, on the first read while it is null, unless setMasterData already marked it resolved.
 * Setters reject a disposed instance and fire a property change named after the field.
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
public class DSFin_CashTerminalDto extends DSFin_BaseDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(DSFin_CashTerminalDto.class);;
  
  /**
   * A free string with no validation. Setting it fires "terminalID", and it can be read after
   * dispose.
   */
  private String terminalID;
  
  @DomainReference
  @Valid
  @FilterDepth(depth = 0)
  private DSFin_CashRegisterVersionDto masterData;
  
  /**
   * Set by the first lookup or by setMasterData; after that the getter never queries the resolver
   * again.
   */
  @Hidden
  private boolean $$masterDataResolved;
  
  public DSFin_CashTerminalDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * This check covers only this class's setters and getMasterData; getTerminalID logs instead of
   * throwing.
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
  
  public String getTerminalID() {
    if (this.isDisposed()){
    	log.debug("!!!!{} isDisposed!!!",this);
    }
    return this.terminalID;
  }
  
  public void setTerminalID(final String terminalID) {
    checkDisposed();
    if (log.isDebugEnabled() && this.terminalID!=terminalID){
    	log.debug("firePropertyChange(\"terminalID\", {}, {}, {} ) to {} listeners",this.hashCode(), this.terminalID, terminalID,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldTerminalID = this.terminalID;
    this.terminalID = terminalID;
    firePropertyChange("terminalID", oldTerminalID, terminalID);
  }
  
  public DSFin_CashRegisterVersionDto getMasterData() {
    checkDisposed();
    if(!$$masterDataResolved && masterData == null) {
      // The lookup is skipped when there is no detached entity or while mapping toward the entity.
      // The flag then stays false, so a later read can still resolve.
      if(!$$masterDataResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
      	  // The flag is set before resolving, so a lookup that returns null is not repeated.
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
    // Marking the reference resolved makes an explicit value, including null, win over any later
    // lazy lookup.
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
   * Handling is left entirely to the base DTO.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
