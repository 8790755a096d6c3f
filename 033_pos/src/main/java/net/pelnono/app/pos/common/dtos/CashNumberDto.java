/*
 * Holds a long serial tied to a CashRegisterDto. The register reference loads lazily from the
 * detached entity on first read. setRegister only assigns and fires a change, and updates no
 * collection on the register side. setSerial fires a property change with the boxed old and new
 * values. After dispose, setters and getRegister throw, while getSerial only logs.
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

@IsDto
@SuppressWarnings("all")
public class CashNumberDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CashNumberDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashRegisterDto register;
  
  /**
   * Becomes true after the first lazy lookup or any setRegister call, so later getRegister calls
   * return the stored value.
   */
  @Hidden
  private boolean $$registerResolved;
  
  private long serial;
  
  public CashNumberDto() {
    super();
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(("Object already disposed: " + this));
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    if (isDisposed()) {
    	return;
    }
    super.dispose();
  }
  
  /**
   * Resolves the register from the detached entity at most once, and only outside a to-entity
   * mapping. A null result is kept because the flag is set first.
   */
  public CashRegisterDto getRegister() {
    checkDisposed();
    if (!$$registerResolved && register == null) {
      if (!$$registerResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$registerResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CashRegisterDto.class, "register");
        register = (CashRegisterDto) resolver.resolve();
      }
    }
    return register;
  }
  
  /**
   * Marks the reference resolved before assigning, so an explicit null is not replaced by a later
   * lazy lookup.
   */
  public void setRegister(CashRegisterDto register) {
    checkDisposed();
    this.$$registerResolved = true;
    if (log.isDebugEnabled() && this.register != register) {
      log.debug("firePropertyChange(\"register\", {}, {}, {} ) to {} listeners", this.hashCode(), this.register, register, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CashRegisterDto oldRegister = this.register;
    this.register = register;
    firePropertyChange("register", oldRegister, register);
  }
  
  public boolean is$$registerResolved() {
    return $$registerResolved;
  }
  
  public long getSerial() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return serial;
  }
  
  public void setSerial(long serial) {
    checkDisposed();
    if (log.isDebugEnabled() && this.serial != serial) {
      log.debug("firePropertyChange(\"serial\", {}, {}, {} ) to {} listeners", this.hashCode(), this.serial, serial, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // For example, changing serial from 41 to 42 fires "serial" with the boxed values 41 and 42.
    Long oldSerial = this.serial;
    this.serial = serial;
    firePropertyChange("serial", oldSerial, serial);
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
