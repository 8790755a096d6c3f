/*
 * Adds a register group reference and two integer closing numbers to the UUID base DTO; the cash
 * register and cash terminal DTOs extend it. Each setter rejects a disposed instance, keeps the
 * old value, stores the new one and fires a property change named after the field. The register
 * group loads lazily: the first read while it is null asks a LazyManyToOneResolver for it from the
 * detached entity. The $$registerGroupResolved flag, which the setter also sets, then stops any
 * further lookup.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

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
public class DSFin_BaseDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Static logger for this class; here it writes only debug traces.
   */
  private static Logger log = LoggerFactory.getLogger(DSFin_BaseDto.class);;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private RegisterGroupDto registerGroup;
  
  /**
   * True once the register group has been looked up or set explicitly. After that the getter
   * returns the field as it is, even when it is null.
   */
  @Hidden
  private boolean $$registerGroupResolved;
  
  private int validFromClosingNumber;
  
  private int validUntilClosingNumber;
  
  public DSFin_BaseDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Setters and getRegisterGroup throw here, while the integer getters only log at debug level and
   * still return the last stored value.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // The early return makes a repeated dispose call skip super.dispose.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public RegisterGroupDto getRegisterGroup() {
    checkDisposed();
    if(!$$registerGroupResolved && registerGroup == null) {
      // The lookup needs a detached entity and is skipped while the mapping context maps toward
      // the entity. Without a detached entity the flag stays false, so a later read tries again.
      if(!$$registerGroupResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
      	  // The flag is set before resolving, so the lookup runs at most once per instance, even
      	  // if it yields null.
      	  $$registerGroupResolved = true;
          LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), RegisterGroupDto.class, "registerGroup");
          this.registerGroup = (RegisterGroupDto)resolver.resolve();
      }
      return this.registerGroup;
    }
    return this.registerGroup;
  }
  
  public void setRegisterGroup(final RegisterGroupDto registerGroup) {
    checkDisposed();
    // Marking the reference resolved stops a later getRegisterGroup from replacing an explicit
    // value, including null, with a lookup.
    this.$$registerGroupResolved = true;
    if (log.isDebugEnabled() && this.registerGroup!=registerGroup){
    	log.debug("firePropertyChange(\"registerGroup\", {}, {}, {} ) to {} listeners",this.hashCode(), this.registerGroup, registerGroup,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    RegisterGroupDto oldRegisterGroup = this.registerGroup;
    this.registerGroup = registerGroup;
    firePropertyChange("registerGroup", oldRegisterGroup, registerGroup);
  }
  
  public boolean is$$registerGroupResolved() {
    return this.$$registerGroupResolved;
  }
  
  public int getValidFromClosingNumber() {
    if (this.isDisposed()){
    	log.debug("!!!!{} isDisposed!!!",this);
    }
    return this.validFromClosingNumber;
  }
  
  public void setValidFromClosingNumber(final int validFromClosingNumber) {
    checkDisposed();
    if (log.isDebugEnabled() && this.validFromClosingNumber!=validFromClosingNumber){
    	log.debug("firePropertyChange(\"validFromClosingNumber\", {}, {}, {} ) to {} listeners",this.hashCode(), this.validFromClosingNumber, validFromClosingNumber,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The int is boxed for the event: changing 3 to 5 fires "validFromClosingNumber" with old 3
    // and new 5.
    Integer oldValidFromClosingNumber = this.validFromClosingNumber;
    this.validFromClosingNumber = validFromClosingNumber;
    firePropertyChange("validFromClosingNumber", oldValidFromClosingNumber, validFromClosingNumber);
  }
  
  public int getValidUntilClosingNumber() {
    if (this.isDisposed()){
    	log.debug("!!!!{} isDisposed!!!",this);
    }
    return this.validUntilClosingNumber;
  }
  
  public void setValidUntilClosingNumber(final int validUntilClosingNumber) {
    checkDisposed();
    if (log.isDebugEnabled() && this.validUntilClosingNumber!=validUntilClosingNumber){
    	log.debug("firePropertyChange(\"validUntilClosingNumber\", {}, {}, {} ) to {} listeners",this.hashCode(), this.validUntilClosingNumber, validUntilClosingNumber,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldValidUntilClosingNumber = this.validUntilClosingNumber;
    this.validUntilClosingNumber = validUntilClosingNumber;
    firePropertyChange("validUntilClosingNumber", oldValidUntilClosingNumber, validUntilClosingNumber);
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    // The event is passed on unchanged to the base DTO's handling.
    super.propertyChange(event);
  }
}
