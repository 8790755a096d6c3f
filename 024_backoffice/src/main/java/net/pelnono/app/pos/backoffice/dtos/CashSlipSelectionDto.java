/*
 * Links one slip selection to a parent cash selection, to two cash slips in separate roles, and to
 * a collection of position selections. Each single reference uses a three-step setter: leave the
 * old partner's collection, store and announce the new value, join the new partner's collection.
 * selection pairs with the parent's slips, cashslip with a slip's targets, and target with a
 * slip's source. Positions change only through addToPositions and removeFromPositions, which hand
 * the work to each position's setSlipselection.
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
public class CashSlipSelectionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @DomainReference
  @FilterDepth(depth = 0)
  private CashSelectionDto selection;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashSlipDto cashslip;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashSlipDto target;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPositionSelectionDto> positions;
  
  public CashSlipSelectionDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
    // The positions list is built against the child's slipselection.id path and this DTO's id,
    // which is read through a serializable supplier.
    this.positions = new OppositeDtoList(MappingContext.getCurrent(), CashPositionSelectionDto.class, "slipselection.id", (Supplier<Object> & Serializable) ()->this.getId(), this);
  }
  
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public CashSelectionDto getSelection() {
    return this.selection;
  }
  
  /**
   * This is the entry point CashSelectionDto.addToSlips relies on. For example, moving from
   * selection A to B removes this from A's slips, fires "selection", then appends to B's slips.
   */
  public void setSelection(final CashSelectionDto selection) {
    checkDisposed();
    if (this.selection!=null) {
      this.selection.internalRemoveFromSlips(this);
    }
    internalSetSelection(selection);
    if (this.selection!=null) {
      this.selection.internalAddToSlips(this);
    }
  }
  
  public void internalSetSelection(final CashSelectionDto selection) {
    final CashSelectionDto oldSelection = this.selection;
    this.selection = selection;
    firePropertyChange("selection", oldSelection, selection);
  }
  
  public CashSlipDto getCashslip() {
    return this.cashslip;
  }
  
  /**
   * The slip records this in its targets collection; setting null only detaches from the old slip.
   */
  public void setCashslip(final CashSlipDto cashslip) {
    checkDisposed();
    if (this.cashslip!=null) {
      this.cashslip.internalRemoveFromTargets(this);
    }
    internalSetCashslip(cashslip);
    if (this.cashslip!=null) {
      this.cashslip.internalAddToTargets(this);
    }
  }
  
  public void internalSetCashslip(final CashSlipDto cashslip) {
    final CashSlipDto oldCashslip = this.cashslip;
    this.cashslip = cashslip;
    firePropertyChange("cashslip", oldCashslip, cashslip);
  }
  
  public CashSlipDto getTarget() {
    return this.target;
  }
  
  /**
   * The target slip records this in its source collection; null only detaches from the old target.
   */
  public void setTarget(final CashSlipDto target) {
    checkDisposed();
    if (this.target!=null) {
      this.target.internalRemoveFromSource(this);
    }
    internalSetTarget(target);
    if (this.target!=null) {
      this.target.internalAddToSource(this);
    }
  }
  
  public void internalSetTarget(final CashSlipDto target) {
    final CashSlipDto oldTarget = this.target;
    this.target = target;
    firePropertyChange("target", oldTarget, target);
  }
  
  public List<CashPositionSelectionDto> getPositions() {
    // Returns a read-only live view; use addToPositions and removeFromPositions to change it.
    return Collections.<CashPositionSelectionDto>unmodifiableList(this.internalGetPositions());
  }
  
  public List<CashPositionSelectionDto> internalGetPositions() {
    if (this.positions==null) {
      this.positions = new java.util.ArrayList<CashPositionSelectionDto>();
    }
    return this.positions;
  }
  
  public void addToPositions(final CashPositionSelectionDto cashPositionSelectionDto) {
    checkDisposed();
    cashPositionSelectionDto.setSlipselection(this);
  }
  
  public void removeFromPositions(final CashPositionSelectionDto cashPositionSelectionDto) {
    checkDisposed();
    cashPositionSelectionDto.setSlipselection(null);
  }
  
  public void internalAddToPositions(final CashPositionSelectionDto cashPositionSelectionDto) {
    // Outside mapping mode, the list is copied before the add so the event carries the earlier
    // contents; in mapping mode nothing is added here.
    if (!MappingContext.isMappingMode()) {
      List<CashPositionSelectionDto> oldList = null;
      Object oldPositions;
      if (this.internalGetPositions() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldPositions = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) this.internalGetPositions()).copy();
      }else {
        oldPositions = new java.util.ArrayList(this.internalGetPositions());
      }
      this.internalGetPositions().add(cashPositionSelectionDto);
      firePropertyChange("positions", oldPositions, this.internalGetPositions());
    }
  }
  
  public void internalRemoveFromPositions(final CashPositionSelectionDto cashPositionSelectionDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashPositionSelectionDto> oldList = null;
      Object oldPositions;
      if (this.internalGetPositions() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
        oldPositions = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) this.internalGetPositions()).copy();
      }else {
        oldPositions = new java.util.ArrayList(this.internalGetPositions());
      }
      this.internalGetPositions().remove(cashPositionSelectionDto);
      firePropertyChange("positions", oldPositions, this.internalGetPositions());
    }else {
      // In mapping mode the position is removed without an event.
      this.internalGetPositions().remove(cashPositionSelectionDto);
    }
  }
  
  public void setPositions(final List<CashPositionSelectionDto> positions) {
    checkDisposed();
    // Iterates over an array copy because each removal shrinks the live list. The list is ensured
    // non-null before its size is read.
    for (CashPositionSelectionDto dto : this.internalGetPositions().<CashPositionSelectionDto>toArray(new CashPositionSelectionDto[this.positions.size()])) {
      this.removeFromPositions(dto);
    }
    // A null argument leaves positions empty.
    if (positions==null) {
      return;
    }
    for (CashPositionSelectionDto dto : positions) {
      this.addToPositions(dto);
    }
  }
  
  @Override()
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
