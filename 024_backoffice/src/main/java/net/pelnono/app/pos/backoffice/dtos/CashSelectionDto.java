/*
 * Models a selection tied to one cash register, with two child collections (slip selections and
 * claim selections) and a quantity, and fires a property change event for each change. Links are
 * kept on both sides. setRegister updates the register's selections list. addToSlips and
 * addToClaims hand the work to the child's setSelection. For slips, that setter calls back into
 * internalAddToSlips and internalRemoveFromSlips here, so the list is never edited from this side
 * directly. The public relationship methods reject a disposed instance with a RuntimeException.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class CashSelectionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @DomainReference
  @FilterDepth(depth = 0)
  private CashRegisterDto register;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashSlipSelectionDto> slips;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<ClaimSelectionDto> claims;
  
  private double quantity;
  
  public CashSelectionDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
    // Both lists are built with the current mapping context, the child type, the child's
    // selection.id path and this DTO's id. The id is passed as a supplier, so it is read when the
    // list asks for it rather than at construction. The intersection cast makes the lambda
    // Serializable so this DTO stays serializable.
    this.slips = new OppositeDtoList(MappingContext.getCurrent(), CashSlipSelectionDto.class, "selection.id", (Supplier<Object> & Serializable) ()->this.getId(), this);
    this.claims = new OppositeDtoList(MappingContext.getCurrent(), ClaimSelectionDto.class, "selection.id", (Supplier<Object> & Serializable) ()->this.getId(), this);
  }
  
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // Returning early on a repeat call means super.dispose runs at most once.
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public CashRegisterDto getRegister() {
    return this.register;
  }
  
  /**
   * Steps run in a fixed order: detach from the old register's selections, store the new value
   * with an event, then attach to the new register. Passing null only detaches, and passing the
   * current register removes this entry and adds it back.
   */
  public void setRegister(final CashRegisterDto register) {
    checkDisposed();
    if (this.register!=null) {
      this.register.internalRemoveFromSelections(this);
    }
    internalSetRegister(register);
    if (this.register!=null) {
      this.register.internalAddToSelections(this);
    }
  }
  
  public void internalSetRegister(final CashRegisterDto register) {
    final CashRegisterDto oldRegister = this.register;
    this.register = register;
    firePropertyChange("register", oldRegister, register);
  }
  
  public List<CashSlipSelectionDto> getSlips() {
    // Returns a read-only view of the live list, so later changes show through it. Callers must
    // use addToSlips or removeFromSlips to change it.
    return Collections.<CashSlipSelectionDto>unmodifiableList(this.internalGetSlips());
  }
  
  public List<CashSlipSelectionDto> internalGetSlips() {
    // Creates an empty ArrayList when the field is null, so callers never get null back.
    if (this.slips==null) {
      this.slips = new java.util.ArrayList<CashSlipSelectionDto>();
    }
    return this.slips;
  }
  
  public void addToSlips(final CashSlipSelectionDto cashSlipSelectionDto) {
    checkDisposed();
    // CashSlipSelectionDto.setSelection first removes the slip from any previous selection, then
    // calls internalAddToSlips on this one.
    cashSlipSelectionDto.setSelection(this);
  }
  
  public void removeFromSlips(final CashSlipSelectionDto cashSlipSelectionDto) {
    checkDisposed();
    cashSlipSelectionDto.setSelection(null);
  }
  
  public void internalAddToSlips(final CashSlipSelectionDto cashSlipSelectionDto) {
    // Outside mapping mode, a copy is taken before the add so the event carries the earlier
    // contents alongside the live list. In mapping mode this method adds nothing.
    if (!MappingContext.isMappingMode()) {
      List<CashSlipSelectionDto> oldList = null;
      Object oldSlips;
      if (this.internalGetSlips() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldSlips = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) this.internalGetSlips()).copy();
      }else {
        oldSlips = new java.util.ArrayList(this.internalGetSlips());
      }
      this.internalGetSlips().add(cashSlipSelectionDto);
      firePropertyChange("slips", oldSlips, this.internalGetSlips());
    }
  }
  
  public void internalRemoveFromSlips(final CashSlipSelectionDto cashSlipSelectionDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashSlipSelectionDto> oldList = null;
      Object oldSlips;
      if (this.internalGetSlips() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldSlips = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) this.internalGetSlips()).copy();
      }else {
        oldSlips = new java.util.ArrayList(this.internalGetSlips());
      }
      this.internalGetSlips().remove(cashSlipSelectionDto);
      firePropertyChange("slips", oldSlips, this.internalGetSlips());
    }else {
      // In mapping mode the element is removed without firing an event.
      this.internalGetSlips().remove(cashSlipSelectionDto);
    }
  }
  
  public void setSlips(final List<CashSlipSelectionDto> slips) {
    checkDisposed();
    // Iterates over an array copy because each removeFromSlips ends in internalRemoveFromSlips,
    // which shrinks this list mid-loop. internalGetSlips is evaluated before the array size is
    // read, so slips is non-null by then.
    for (CashSlipSelectionDto dto : this.internalGetSlips().<CashSlipSelectionDto>toArray(new CashSlipSelectionDto[this.slips.size()])) {
      this.removeFromSlips(dto);
    }
    // A null argument leaves the collection empty. If the given list holds one slip twice, the
    // second addToSlips removes it and appends it again, so it ends up once.
    if (slips==null) {
      return;
    }
    for (CashSlipSelectionDto dto : slips) {
      this.addToSlips(dto);
    }
  }
  
  public List<ClaimSelectionDto> getClaims() {
    // Gives the same read-only view as getSlips, for claim selections; changes go through
    // addToClaims and removeFromClaims.
    return Collections.<ClaimSelectionDto>unmodifiableList(this.internalGetClaims());
  }
  
  public List<ClaimSelectionDto> internalGetClaims() {
    if (this.claims==null) {
      this.claims = new java.util.ArrayList<ClaimSelectionDto>();
    }
    return this.claims;
  }
  
  public void addToClaims(final ClaimSelectionDto claimSelectionDto) {
    checkDisposed();
    claimSelectionDto.setSelection(this);
  }
  
  public void removeFromClaims(final ClaimSelectionDto claimSelectionDto) {
    checkDisposed();
    claimSelectionDto.setSelection(null);
  }
  
  public void internalAddToClaims(final ClaimSelectionDto claimSelectionDto) {
    if (!MappingContext.isMappingMode()) {
      List<ClaimSelectionDto> oldList = null;
      Object oldClaims;
      if (this.internalGetClaims() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldClaims = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) this.internalGetClaims()).copy();
      }else {
        oldClaims = new java.util.ArrayList(this.internalGetClaims());
      }
      this.internalGetClaims().add(claimSelectionDto);
      firePropertyChange("claims", oldClaims, this.internalGetClaims());
    }
  }
  
  public void internalRemoveFromClaims(final ClaimSelectionDto claimSelectionDto) {
    if (!MappingContext.isMappingMode()) {
      List<ClaimSelectionDto> oldList = null;
      Object oldClaims;
      if (this.internalGetClaims() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldClaims = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) this.internalGetClaims()).copy();
      }else {
        oldClaims = new java.util.ArrayList(this.internalGetClaims());
      }
      this.internalGetClaims().remove(claimSelectionDto);
      firePropertyChange("claims", oldClaims, this.internalGetClaims());
    }else {
      this.internalGetClaims().remove(claimSelectionDto);
    }
  }
  
  public void setClaims(final List<ClaimSelectionDto> claims) {
    checkDisposed();
    // Uses the same array-copy loop as setSlips; a null argument leaves the claims cleared.
    for (ClaimSelectionDto dto : this.internalGetClaims().<ClaimSelectionDto>toArray(new ClaimSelectionDto[this.claims.size()])) {
      this.removeFromClaims(dto);
    }
    if (claims==null) {
      return;
    }
    for (ClaimSelectionDto dto : claims) {
      this.addToClaims(dto);
    }
  }
  
  public double getQuantity() {
    return this.quantity;
  }
  
  public void setQuantity(final double quantity) {
    // The old primitive value is boxed for the event. Unlike the relationship setters, this one
    // does not check disposal.
    final Double oldQuantity = this.quantity;
    this.quantity = quantity;
    firePropertyChange("quantity", oldQuantity, quantity);
  }
  
  @Override()
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
