/*
 * Describes a named set of PLU groups, with two to-many lists: the groups in the set and the cash
 * registers that use it. Both lists are OppositeDtoList instances filtered by the owner's id
 * through the child's back-reference path. Callers get read-only views of the lists. Changes go
 * through the child's setter (setC_set or setPluGroupSet) and come back through internalAddTo...
 * and internalRemoveFrom.... Those methods edit the list and fire a change event with a copy taken
 * before the edit as the old value.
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

@SuppressWarnings("all")
@IsDto
public class PluGroupSetDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * slf4j Logger
   */
  private static Logger log = LoggerFactory.getLogger(PluGroupSetDto.class);
  
  /**
   * name of the group set
   */
  @DomainKey(rank = 0)
  private String c_name;
  
  /**
   * list of groups in set
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<PluGroupDto> groups;
  
  /**
   * set for these registers
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashRegisterDto> registers;
  
  /**
   * The lists are built here so they exist before the first getter call.
   */
  public PluGroupSetDto() {
    this.installLazyCollections();
  }
  
  @Override
  protected void installLazyCollections() {
    super.installLazyCollections();
    // Each list finds its children through the given back-reference path, such as c_set.id for
    // groups. The intersection cast makes the id lambda serializable together with the DTO, and
    // the lambda reads getId() only when it is used, so an id assigned later still counts.
    groups = new OppositeDtoList<>(getMappingContext(), PluGroupDto.class, "c_set.id", (Supplier<Object> & Serializable) () -> this.getId(), this);
    registers = new OppositeDtoList<>(getMappingContext(), CashRegisterDto.class, "pluGroupSet.id", (Supplier<Object> & Serializable) () -> this.getId(), this);
  }
  
  private void checkDisposed() {
    if (this.isDisposed())
      throw new RuntimeException(("Object already disposed: " + this));
  }
  
  /**
   * A repeated dispose returns at once instead of disposing the base again.
   */
  @Dispose
  public void dispose() {
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public String getC_name() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.c_name;
  }
  
  public void setC_name(final String c_name) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.c_name != c_name)) {
    	log.debug("firePropertyChange(\"c_name\", {}, {}, {} ) to {} listeners", this.hashCode(), this.c_name, c_name, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldCName = this.c_name;
    this.c_name = c_name;
    firePropertyChange("c_name", oldCName, c_name);
  }
  
  public List<PluGroupDto> getGroups() {
    checkDisposed();
    // The view rejects direct add and remove calls, so changes have to go through addToGroups or
    // removeFromGroups, which keeps both sides linked.
    return Collections.unmodifiableList(internalGetGroups());
  }
  
  public List<PluGroupDto> internalGetGroups() {
    // Falls back to a plain ArrayList if the field is null, so callers get a list and not null.
    if (this.groups == null) {
    this.groups = new ArrayList<>();
    }
    return this.groups;
  }
  
  public void addToGroups(final PluGroupDto pluGroupDto) {
    checkDisposed();
    // Sets the group's c_set, which first takes the group out of its former set and then calls
    // internalAddToGroups here. Adding the same group twice therefore removes and re-adds it, and
    // it ends up listed once.
    pluGroupDto.setC_set(this);
  }
  
  public void removeFromGroups(final PluGroupDto pluGroupDto) {
    checkDisposed();
    pluGroupDto.setC_set(null);
  }
  
  public void internalAddToGroups(final PluGroupDto pluGroupDto) {
    if(!MappingContext.isMappingMode()) {
      Object oldValue = null;
      // Takes a snapshot of the list before the add, with copy() for opposite-lists and an
      // ArrayList copy otherwise. The event then carries a before-state that is a different object
      // from the live list.
      if (this.internalGetGroups() instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList<PluGroupDto>)this.internalGetGroups()).copy();
      } else {
        oldValue = new ArrayList<>(this.internalGetGroups());
      }
      // Outside mapping mode the group is appended and a "groups" event fires. In mapping mode
      // this method changes nothing.
      internalGetGroups().add(pluGroupDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"groups\", {}, {}, {} ) to {} listeners", this.hashCode(),
      		oldValue, internalGetGroups(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      this.firePropertyChange("groups", oldValue, internalGetGroups());
    }
  }
  
  public void internalRemoveFromGroups(final PluGroupDto pluGroupDto) {
    if(!MappingContext.isMappingMode()) {
      Object oldValue = null;
      if (this.internalGetGroups() instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList<PluGroupDto>)this.internalGetGroups()).copy();
      } else {
        oldValue = new ArrayList<>(this.internalGetGroups());
      }
      internalGetGroups().remove(pluGroupDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"groups\", {}, {}, {} ) to {} listeners", this.hashCode(),
      		oldValue, internalGetGroups(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      this.firePropertyChange("groups", oldValue, internalGetGroups());
    } else {
      // In mapping mode the group is still removed, but no event is fired.
      internalGetGroups().remove(pluGroupDto);
    }
  }
  
  public void setGroups(final List<PluGroupDto> groups) {
    checkDisposed();
    // Copies the current groups to an array first, because each removeFromGroups call shrinks the
    // live list, and looping over that list directly would fail while it changes.
    for(PluGroupDto dto : internalGetGroups().<PluGroupDto>toArray(new PluGroupDto[this.groups.size()])) {
      removeFromGroups(dto);
    }
    // A null argument just empties the set. Otherwise each given group is added in order through
    // its own setC_set.
    if (groups == null) {
      return;
    }
    for(PluGroupDto dto : groups) {
      addToGroups(dto);
    }
  }
  
  public List<CashRegisterDto> getRegisters() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetRegisters());
  }
  
  public List<CashRegisterDto> internalGetRegisters() {
    if (this.registers == null) {
    this.registers = new ArrayList<>();
    }
    return this.registers;
  }
  
  public void addToRegisters(final CashRegisterDto cashRegisterDto) {
    checkDisposed();
    // Goes through the register's setPluGroupSet. This class changes the registers list only in
    // internalAddToRegisters and internalRemoveFromRegisters.
    cashRegisterDto.setPluGroupSet(this);
  }
  
  public void removeFromRegisters(final CashRegisterDto cashRegisterDto) {
    checkDisposed();
    cashRegisterDto.setPluGroupSet(null);
  }
  
  public void internalAddToRegisters(final CashRegisterDto cashRegisterDto) {
    // Same snapshot-then-edit pattern as for groups, but it fires a "registers" event. In mapping
    // mode nothing is added.
    if(!MappingContext.isMappingMode()) {
      Object oldValue = null;
      if (this.internalGetRegisters() instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList<CashRegisterDto>)this.internalGetRegisters()).copy();
      } else {
        oldValue = new ArrayList<>(this.internalGetRegisters());
      }
      internalGetRegisters().add(cashRegisterDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"registers\", {}, {}, {} ) to {} listeners", this.hashCode(),
      		oldValue, internalGetRegisters(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      this.firePropertyChange("registers", oldValue, internalGetRegisters());
    }
  }
  
  public void internalRemoveFromRegisters(final CashRegisterDto cashRegisterDto) {
    if(!MappingContext.isMappingMode()) {
      Object oldValue = null;
      if (this.internalGetRegisters() instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList<CashRegisterDto>)this.internalGetRegisters()).copy();
      } else {
        oldValue = new ArrayList<>(this.internalGetRegisters());
      }
      internalGetRegisters().remove(cashRegisterDto);
      if(log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"registers\", {}, {}, {} ) to {} listeners", this.hashCode(),
      		oldValue, internalGetRegisters(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      this.firePropertyChange("registers", oldValue, internalGetRegisters());
    } else {
      internalGetRegisters().remove(cashRegisterDto);
    }
  }
  
  public void setRegisters(final List<CashRegisterDto> registers) {
    checkDisposed();
    // Copies to an array before removing each register, so the loop does not walk a list it is
    // shrinking. Passing null clears the list without adding anything.
    for(CashRegisterDto dto : internalGetRegisters().<CashRegisterDto>toArray(new CashRegisterDto[this.registers.size()])) {
      removeFromRegisters(dto);
    }
    if (registers == null) {
      return;
    }
    for(CashRegisterDto dto : registers) {
      addToRegisters(dto);
    }
  }
  
  /**
   * Events are handed to the base class unchanged.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    // event.getSource() == dto*Intern*
    super.propertyChange(event);
  }
}
