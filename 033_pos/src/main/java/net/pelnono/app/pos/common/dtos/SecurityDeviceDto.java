/*
 * Holds a named device together with the cash registers that reference it, and fires property
 * change events when its fields change. The registers list is an OppositeDtoList matched on
 * "tse.id" and built in the constructor. addToRegisters and removeFromRegisters change the link
 * through CashRegisterDto.setTse, and the internal add and remove methods update this list and
 * fire "registers" events. Setters and collection access throw once the object is disposed, while
 * getName only logs.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class SecurityDeviceDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(SecurityDeviceDto.class);
  
  /**
   * Rank 0 domain key, so the name identifies the device by business value.
   */
  @DomainKey(rank = 0)
  private String name;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashRegisterDto> registers;
  
  public SecurityDeviceDto() {
    // Installs the lazy registers list so it is present before first use.
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
    // The id supplier is read on each call, so registers are matched on "tse.id" against the
    // current id, and being serializable it keeps the DTO serializable.
    this.registers = new OppositeDtoList(getMappingContext(), CashRegisterDto.class, "tse.id", (Supplier) (Serializable & Supplier<Object>) () -> this.getId(), this);
  }
  
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // Repeated dispose calls return early and do not reach super.dispose() again.
    if (isDisposed())
      return;
    super.dispose();
  }
  
  public String getName() {
    if (this.isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.name;
  }
  
  public void setName(final String name) {
    checkDisposed();
    if (log.isDebugEnabled() && this.name != name) {
    	log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners",this.hashCode(),this.name,name,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String old = this.name;
    this.name = name;
    firePropertyChange("name", old, name);
  }
  
  public List<CashRegisterDto> getRegisters() {
    checkDisposed();
    // Read-only view; add or remove through addToRegisters and removeFromRegisters so each
    // register's own reference stays in step.
    return Collections.unmodifiableList(internalGetRegisters());
  }
  
  public List<CashRegisterDto> internalGetRegisters() {
    if (this.registers == null) {
      this.registers = new java.util.ArrayList<CashRegisterDto>();
    }
    return this.registers;
  }
  
  public void addToRegisters(final CashRegisterDto element) {
    checkDisposed();
    // A null element throws NullPointerException; the register's setTse carries out the change.
    element.setTse(this);
  }
  
  public void removeFromRegisters(final CashRegisterDto element) {
    checkDisposed();
    element.setTse(null);
  }
  
  public void internalAddToRegisters(final CashRegisterDto element) {
    // Skipped entirely in mapping mode. Otherwise a copy of the old list is taken before adding,
    // so the event carries distinct old and new values.
    if (!MappingContext.isMappingMode()) {
      List<CashRegisterDto> oldList = null;
      Object old;
      if (internalGetRegisters() instanceof AbstractOppositeDtoList) {
        old = ((AbstractOppositeDtoList) internalGetRegisters()).copy();
      } else {
        old = new ArrayList<>(internalGetRegisters());
      }
      this.internalGetRegisters().add(element);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"registers\", {}, {}, {} ) to {} listeners",this.hashCode(),old,internalGetRegisters(),propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("registers", old, this.internalGetRegisters());
    }
  }
  
  /**
   * Removes in both modes; the snapshot and event happen only outside mapping mode.
   */
  public void internalRemoveFromRegisters(final CashRegisterDto element) {
    if (!MappingContext.isMappingMode()) {
      List<CashRegisterDto> oldList = null;
      Object old;
      if (internalGetRegisters() instanceof AbstractOppositeDtoList) {
        old = ((AbstractOppositeDtoList) internalGetRegisters()).copy();
      } else {
        old = new ArrayList<>(internalGetRegisters());
      }
      this.internalGetRegisters().remove(element);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"registers\", {}, {}, {} ) to {} listeners",this.hashCode(),old,internalGetRegisters(),propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("registers", old, this.internalGetRegisters());
    } else {
      this.internalGetRegisters().remove(element);
    }
  }
  
  public void setRegisters(final List<CashRegisterDto> registers) {
    checkDisposed();
    // Copies to an array first because each removal runs through setTse and may change this list
    // during the loop.
    for (CashRegisterDto oldValue : this.internalGetRegisters().toArray(new CashRegisterDto[this.registers.size()])) {
      this.removeFromRegisters(oldValue);
    }
    // Null clears all registers and adds none.
    if(registers == null) {
      return;
    }
    for (CashRegisterDto newValue : registers) {
      this.addToRegisters(newValue);
    }
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    // Events are passed on to the base class unchanged.
    super.propertyChange(event);
  }
}
