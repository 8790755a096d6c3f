/*
 * Holds one change reason: a text, an optional selection type and the cash positions linked back
 * to it. Reference setters keep both ends of a link in step by detaching from the old owner's
 * collection, storing the new value with a property-change event, then attaching to the new owner.
 * The positions list changes only inside the internal add and remove methods. The public add and
 * remove calls go through the position's own setter instead, and every mutating call throws once
 * the DTO is disposed.
 */
package net.pelnono.app.pos.backoffice.dtos;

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
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class ChangeReasonDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @DomainReference
  @FilterDepth(depth = 0)
  private SelectionTypeDto selType;
  
  private String reason;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPositionDto> positions;
  
  public ChangeReasonDto() {
    installLazyCollections();
  }
  
  /**
   * initialize lazy collections
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    // The list is tied to the positions' pricechange.id path and gets this DTO's id through a
    // serializable supplier, so the id is read whenever the list calls it rather than copied at
    // construction.
    this.positions = new OppositeDtoList(MappingContext.getCurrent(), CashPositionDto.class, "pricechange.id", (Supplier<String> & Serializable)(() -> this.getId()), this);
  }
  
  /**
   * Any reference setter or collection change on a disposed DTO throws a RuntimeException naming
   * the object.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      		 throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    } 
    super.dispose();
    
  }
  
  public SelectionTypeDto getSelType() {
    return selType;
  }
  
  public void setSelType(final SelectionTypeDto selType) {
    checkDisposed();
    		 // The old owner must be detached before internalSetSelType overwrites the field,
    		 // because afterwards this DTO no longer holds it.
    		 if (this.selType != null) {
      			 this.selType.internalRemoveFromReasons(this);
    }
    internalSetSelType(selType);
    if (this.selType != null) {
      			 this.selType.internalAddToReasons(this);
    }
  }
  /**
   * Sets only this side of the link and fires a selType change; setSelType wraps it with the
   * detach and attach steps.
   */
  public void internalSetSelType(final SelectionTypeDto selType) {
    SelectionTypeDto oldSelType = this.selType;
    this.selType = selType;
    firePropertyChange("selType", oldSelType, selType);
  }
  
  public String getReason() {
    return reason;
  }
  
  public void setReason(final String reason) {
    String oldReason = this.reason;
    this.reason = reason;
    firePropertyChange("reason", oldReason, reason);
  }
  
  public List<CashPositionDto> getPositions() {
    List<CashPositionDto> _new;
    // Callers get a read-only view, so changes must go through the add, remove or set methods.
    _new = Collections.unmodifiableList(internalGetPositions());
    return _new;
  }
  
  public List<CashPositionDto> internalGetPositions() {
    // Falls back to a plain ArrayList when the field is null, so callers never see null.
    if (this.positions == null) {
      			 this.positions = new ArrayList<CashPositionDto>();
    }
    return this.positions;
  }
  
  public void addToPositions(CashPositionDto cashPositionDto) {
    checkDisposed();
    // Delegates to the position's setter; this class changes its own list only in the internal
    // methods below.
    cashPositionDto.setPricechange(this);
  }
  
  public void removeFromPositions(CashPositionDto cashPositionDto) {
    checkDisposed();
    cashPositionDto.setPricechange(null);
  }
  
  public void internalAddToPositions(CashPositionDto cashPositionDto) {
    // In mapping mode the add is skipped entirely, while internalRemoveFromPositions still
    // removes, just without an event.
    if(!MappingContext.isMappingMode()) {
      List<CashPositionDto> oldList = null;
      // The old contents are copied before the add so the event carries a separate before-snapshot
      // rather than the same live list twice.
      oldList = (internalGetPositions() instanceof AbstractOppositeDtoList<?> ? ((AbstractOppositeDtoList<CashPositionDto>)internalGetPositions()).copy() : new ArrayList<CashPositionDto>(internalGetPositions()));
      this.internalGetPositions().add(cashPositionDto);
      firePropertyChange("positions", oldList, this.internalGetPositions());
    }
  }
  
  public void internalRemoveFromPositions(CashPositionDto cashPositionDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashPositionDto> oldList = null;
      oldList = (internalGetPositions() instanceof AbstractOppositeDtoList<?> ? ((AbstractOppositeDtoList<CashPositionDto>)internalGetPositions()).copy() : new ArrayList<CashPositionDto>(internalGetPositions()));
      this.internalGetPositions().remove(cashPositionDto);
      firePropertyChange("positions", oldList, this.internalGetPositions());
    } else {
      this.internalGetPositions().remove(cashPositionDto);
    }
  }
  
  public void setPositions(final List<CashPositionDto> positions) {
    checkDisposed();
    // Iterates an array snapshot because each removal runs through the position's setter and may
    // shrink the list mid-loop.
    for ( CashPositionDto item : this.internalGetPositions().toArray(new CashPositionDto[this.positions.size()])) {
      removeFromPositions(item);
    }
    if(positions == null) return;
    for ( CashPositionDto item : positions) {
      addToPositions(item);
    }
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
