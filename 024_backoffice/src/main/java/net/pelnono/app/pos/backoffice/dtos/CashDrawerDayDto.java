/*
 * Models one business day of a cash drawer: its date, a close-called time, a final-close id, three
 * single references (drawer, final close, previous final) and four child collections. Each
 * reference setter first detaches this day from the old target's back collection, then stores the
 * new value through its internal setter, which fires a property change, then registers with the
 * new target. The child collections are lazy lists that load by "drawer.id" against this day's id.
 * Adding or removing a child only calls that child's setDrawer, while the internal add and remove
 * methods change the list and fire the event. Reference and collection mutators throw once the
 * object is disposed, but the plain value setters do not check.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class CashDrawerDayDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Owning drawer. setDrawer keeps the drawer's days collection in step with this field.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerDto drawer;
  
  @Valid
  private Date businessDay;
  
  /**
   * Replaced in the constructor by a lazy list, so it is not null after construction.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashDrawerCloseDto> closings;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashDrawerInOutDto> inout;
  
  @Valid
  private Date closeCalled;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerCloseDto finalClose;
  
  /**
   * Plain number that is set on its own. Nothing in this class derives it from finalClose.
   */
  private long finalId;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerCloseDto previousFinal;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashDrawerCashierDto> cashiers;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashDrawerZreportDto> finalReport;
  
  public CashDrawerDayDto() {
    // Runs during construction, so every collection field already holds a lazy list before any
    // setter can be called.
    installLazyCollections();
    
  }
  
  protected void installLazyCollections() {
    // The base class installs its own lazy collections first. The four lists below are then bound
    // to the MappingContext that is current at construction time.
    super.installLazyCollections();
    // The id is passed as a supplier, so the "drawer.id" lookup uses the id at load time rather
    // than at construction. The intersection cast keeps the lambda serializable, so the DTO stays
    // Serializable.
    closings = new OppositeDtoList(MappingContext.getCurrent(), CashDrawerCloseDto.class, "drawer.id", ((Supplier<Object> & Serializable) () -> this.getId()), this);
    
    inout = new OppositeDtoList(MappingContext.getCurrent(), CashDrawerInOutDto.class, "drawer.id", ((Supplier<Object> & Serializable) () -> this.getId()), this);
    
    cashiers = new OppositeDtoList(MappingContext.getCurrent(), CashDrawerCashierDto.class, "drawer.id", ((Supplier<Object> & Serializable) () -> this.getId()), this);
    
    finalReport = new OppositeDtoList(MappingContext.getCurrent(), CashDrawerZreportDto.class, "drawer.id", ((Supplier<Object> & Serializable) () -> this.getId()), this);
    
  }
  
  private void checkDisposed() {
    // Guards every reference and collection mutator. A disposed day throws a RuntimeException
    // instead of silently changing its links.
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * The standard DTO dispose method.
   * Calls super.dispose() unless already disposed.
   */
  @Dispose
  public void dispose() {
    // A second dispose call returns early, so super.dispose() runs at most once per object.
    if (isDisposed()) {
    	return;
    }
    super.dispose();
    
  }
  
  public CashDrawerDto getDrawer() {
    return this.drawer;
  }
  
  public void setDrawer(final CashDrawerDto drawer) {
    this.checkDisposed();
    // Detaching from the old drawer must come before the field is overwritten, or the old
    // reference would be lost. Example: moving from drawer A to B calls
    // A.internalRemoveFromDays(this), sets the field to B and fires the change with old A and new
    // B, then calls B.internalAddToDays(this). Passing null only detaches.
    if (this.drawer != null) {
      this.drawer.internalRemoveFromDays(this);
    }
    internalSetDrawer(drawer);
    if (this.drawer != null) {
      this.drawer.internalAddToDays(this);
    }
  }
  
  /**
   * Updates the field and fires the event but does not touch the drawer's side, so callers that
   * need both sides use setDrawer. It also skips the disposed check.
   */
  public void internalSetDrawer(final CashDrawerDto drawer) {
    CashDrawerDto old = this.drawer;
    this.drawer = drawer;
    firePropertyChange("drawer", old, drawer);
  }
  
  public Date getBusinessDay() {
    return this.businessDay;
  }
  
  /**
   * Simple value property with no disposed check. The event carries the old and new dates.
   */
  public void setBusinessDay(final Date businessDay) {
    Date old = this.businessDay;
    this.businessDay = businessDay;
    firePropertyChange("businessDay", old, businessDay);
  }
  
  public List<CashDrawerCloseDto> getClosings() {
    // Read-only view. Changes must go through addToClosings or removeFromClosings so that the
    // child's drawer link stays consistent.
    return Collections.unmodifiableList(internalGetClosings());
  }
  
  public List<CashDrawerCloseDto> internalGetClosings() {
    // Falls back to a plain ArrayList if the field is null. That is why the add and remove methods
    // below handle both the lazy list and a plain list.
    if(closings == null) {
    	closings = new ArrayList();
    }
    return this.closings;
  }
  
  public void addToClosings(final CashDrawerCloseDto cashDrawerCloseDto) {
    this.checkDisposed();
    // Does not touch this list directly. It only calls setDrawer on the child.
    cashDrawerCloseDto.setDrawer(this);
  }
  
  public void removeFromClosings(final CashDrawerCloseDto cashDrawerCloseDto) {
    this.checkDisposed();
    cashDrawerCloseDto.setDrawer(null);
  }
  
  public void internalAddToClosings(final CashDrawerCloseDto cashDrawerCloseDto) {
    // In mapping mode the add is skipped entirely, with no list change and no event.
    if(!MappingContext.isMappingMode()) {
      List<CashDrawerCloseDto> oldList = null;
      // The old list is copied before the change so listeners receive a separate before-snapshot.
      // The new value is the live list itself.
      if (internalGetClosings() instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<CashDrawerCloseDto>) internalGetClosings()).copy();
      } else {
      	oldList = new java.util.ArrayList(internalGetClosings());
      }
      internalGetClosings().add(cashDrawerCloseDto);
      firePropertyChange("closings", oldList, internalGetClosings());
    }
  }
  
  public void internalRemoveFromClosings(final CashDrawerCloseDto cashDrawerCloseDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashDrawerCloseDto> oldList = null;
      if (internalGetClosings() instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<CashDrawerCloseDto>) internalGetClosings()).copy();
      } else {
      	oldList = new java.util.ArrayList(internalGetClosings());
      }
      internalGetClosings().remove(cashDrawerCloseDto);
      firePropertyChange("closings", oldList, internalGetClosings());
    } else {
      internalGetClosings().remove(cashDrawerCloseDto);
    }
  }
  
  public void setClosings(final List<CashDrawerCloseDto> closings) {
    this.checkDisposed();
    // Iterates a snapshot array, so removals that reach this list during the loop do not disturb
    // iteration. this.closings is already non-null here because internalGetClosings ran first.
    CashDrawerCloseDto[] _array = this.internalGetClosings().toArray(new CashDrawerCloseDto[this.closings.size()]);
    for (CashDrawerCloseDto _item : _array) {
      this.removeFromClosings(_item);
    }
    // A null argument leaves the collection empty. Example: current [a, b] with new [c] removes a
    // and b, then adds c.
    if (closings == null) {
      return;
    }
    for (CashDrawerCloseDto _item : closings) {
      this.addToClosings(_item);
    }
  }
  
  public List<CashDrawerInOutDto> getInout() {
    // Same read-only view and lazy fallback as closings, applied to the in/out entries.
    return Collections.unmodifiableList(internalGetInout());
  }
  
  public List<CashDrawerInOutDto> internalGetInout() {
    if(inout == null) {
    	inout = new ArrayList();
    }
    return this.inout;
  }
  
  /**
   * Links the entry through its setDrawer. Unlinking calls setDrawer(null).
   */
  public void addToInout(final CashDrawerInOutDto cashDrawerInOutDto) {
    this.checkDisposed();
    cashDrawerInOutDto.setDrawer(this);
  }
  
  public void removeFromInout(final CashDrawerInOutDto cashDrawerInOutDto) {
    this.checkDisposed();
    cashDrawerInOutDto.setDrawer(null);
  }
  
  /**
   * Same pattern as internalAddToClosings: it does nothing in mapping mode, otherwise it
   * snapshots, adds and fires "inout".
   */
  public void internalAddToInout(final CashDrawerInOutDto cashDrawerInOutDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashDrawerInOutDto> oldList = null;
      if (internalGetInout() instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<CashDrawerInOutDto>) internalGetInout()).copy();
      } else {
      	oldList = new java.util.ArrayList(internalGetInout());
      }
      internalGetInout().add(cashDrawerInOutDto);
      firePropertyChange("inout", oldList, internalGetInout());
    }
  }
  
  /**
   * Removes even in mapping mode, but fires the "inout" event only outside it.
   */
  public void internalRemoveFromInout(final CashDrawerInOutDto cashDrawerInOutDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashDrawerInOutDto> oldList = null;
      if (internalGetInout() instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<CashDrawerInOutDto>) internalGetInout()).copy();
      } else {
      	oldList = new java.util.ArrayList(internalGetInout());
      }
      internalGetInout().remove(cashDrawerInOutDto);
      firePropertyChange("inout", oldList, internalGetInout());
    } else {
      internalGetInout().remove(cashDrawerInOutDto);
    }
  }
  
  public void setInout(final List<CashDrawerInOutDto> inout) {
    this.checkDisposed();
    // Snapshot first, then unlink every current entry. A null list only clears.
    CashDrawerInOutDto[] _array = this.internalGetInout().toArray(new CashDrawerInOutDto[this.inout.size()]);
    for (CashDrawerInOutDto _item : _array) {
      this.removeFromInout(_item);
    }
    if (inout == null) {
      return;
    }
    for (CashDrawerInOutDto _item : inout) {
      this.addToInout(_item);
    }
  }
  
  public Date getCloseCalled() {
    return this.closeCalled;
  }
  
  /**
   * No disposed check. It fires "closeCalled" with the previous timestamp.
   */
  public void setCloseCalled(final Date closeCalled) {
    Date old = this.closeCalled;
    this.closeCalled = closeCalled;
    firePropertyChange("closeCalled", old, closeCalled);
  }
  
  public CashDrawerCloseDto getFinalClose() {
    return this.finalClose;
  }
  
  public void setFinalClose(final CashDrawerCloseDto finalClose) {
    this.checkDisposed();
    // The back collection on the close object is its drawers list. This day leaves the old close's
    // drawers before joining the new one's.
    if (this.finalClose != null) {
      this.finalClose.internalRemoveFromDrawers(this);
    }
    internalSetFinalClose(finalClose);
    if (this.finalClose != null) {
      this.finalClose.internalAddToDrawers(this);
    }
  }
  
  /**
   * One-sided setter: it changes only this field and fires "finalClose".
   */
  public void internalSetFinalClose(final CashDrawerCloseDto finalClose) {
    CashDrawerCloseDto old = this.finalClose;
    this.finalClose = finalClose;
    firePropertyChange("finalClose", old, finalClose);
  }
  
  public long getFinalId() {
    return this.finalId;
  }
  
  public void setFinalId(final long finalId) {
    // The old primitive value is boxed so it can be passed as an Object to the change event.
    Long old = this.finalId;
    this.finalId = finalId;
    firePropertyChange("finalId", old, finalId);
  }
  
  public CashDrawerCloseDto getPreviousFinal() {
    return this.previousFinal;
  }
  
  public void setPreviousFinal(final CashDrawerCloseDto previousFinal) {
    this.checkDisposed();
    // Kept in sync with the followers collection of the referenced close. The old close drops this
    // day first, then the new one adds it.
    if (this.previousFinal != null) {
      this.previousFinal.internalRemoveFromFollowers(this);
    }
    internalSetPreviousFinal(previousFinal);
    if (this.previousFinal != null) {
      this.previousFinal.internalAddToFollowers(this);
    }
  }
  
  /**
   * One-sided counterpart that fires "previousFinal" without touching followers.
   */
  public void internalSetPreviousFinal(final CashDrawerCloseDto previousFinal) {
    CashDrawerCloseDto old = this.previousFinal;
    this.previousFinal = previousFinal;
    firePropertyChange("previousFinal", old, previousFinal);
  }
  
  public List<CashDrawerCashierDto> getCashiers() {
    // Read-only view of the cashier links. Mutation goes through addToCashiers and
    // removeFromCashiers.
    return Collections.unmodifiableList(internalGetCashiers());
  }
  
  public List<CashDrawerCashierDto> internalGetCashiers() {
    if(cashiers == null) {
    	cashiers = new ArrayList();
    }
    return this.cashiers;
  }
  
  /**
   * Makes this day the cashier link's owner by calling its setDrawer.
   */
  public void addToCashiers(final CashDrawerCashierDto cashDrawerCashierDto) {
    this.checkDisposed();
    cashDrawerCashierDto.setDrawer(this);
  }
  
  public void removeFromCashiers(final CashDrawerCashierDto cashDrawerCashierDto) {
    this.checkDisposed();
    cashDrawerCashierDto.setDrawer(null);
  }
  
  /**
   * Does nothing in mapping mode. Otherwise it fires "cashiers" with a copy of the list taken
   * before the add.
   */
  public void internalAddToCashiers(final CashDrawerCashierDto cashDrawerCashierDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashDrawerCashierDto> oldList = null;
      if (internalGetCashiers() instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<CashDrawerCashierDto>) internalGetCashiers()).copy();
      } else {
      	oldList = new java.util.ArrayList(internalGetCashiers());
      }
      internalGetCashiers().add(cashDrawerCashierDto);
      firePropertyChange("cashiers", oldList, internalGetCashiers());
    }
  }
  
  /**
   * Removal is applied in both modes, and the event fires only outside mapping mode.
   */
  public void internalRemoveFromCashiers(final CashDrawerCashierDto cashDrawerCashierDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashDrawerCashierDto> oldList = null;
      if (internalGetCashiers() instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<CashDrawerCashierDto>) internalGetCashiers()).copy();
      } else {
      	oldList = new java.util.ArrayList(internalGetCashiers());
      }
      internalGetCashiers().remove(cashDrawerCashierDto);
      firePropertyChange("cashiers", oldList, internalGetCashiers());
    } else {
      internalGetCashiers().remove(cashDrawerCashierDto);
    }
  }
  
  public void setCashiers(final List<CashDrawerCashierDto> cashiers) {
    this.checkDisposed();
    // Unlinks the current cashiers from a snapshot, then links each given one. A null argument
    // only clears.
    CashDrawerCashierDto[] _array = this.internalGetCashiers().toArray(new CashDrawerCashierDto[this.cashiers.size()]);
    for (CashDrawerCashierDto _item : _array) {
      this.removeFromCashiers(_item);
    }
    if (cashiers == null) {
      return;
    }
    for (CashDrawerCashierDto _item : cashiers) {
      this.addToCashiers(_item);
    }
  }
  
  public List<CashDrawerZreportDto> getFinalReport() {
    // Read-only view of the final report entries.
    return Collections.unmodifiableList(internalGetFinalReport());
  }
  
  public List<CashDrawerZreportDto> internalGetFinalReport() {
    if(finalReport == null) {
    	finalReport = new ArrayList();
    }
    return this.finalReport;
  }
  
  /**
   * Ownership is set on the report entry through setDrawer, not by adding to this list.
   */
  public void addToFinalReport(final CashDrawerZreportDto cashDrawerZreportDto) {
    this.checkDisposed();
    cashDrawerZreportDto.setDrawer(this);
  }
  
  public void removeFromFinalReport(final CashDrawerZreportDto cashDrawerZreportDto) {
    this.checkDisposed();
    cashDrawerZreportDto.setDrawer(null);
  }
  
  /**
   * Skipped entirely in mapping mode. Otherwise it snapshots, adds and fires "finalReport".
   */
  public void internalAddToFinalReport(final CashDrawerZreportDto cashDrawerZreportDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashDrawerZreportDto> oldList = null;
      if (internalGetFinalReport() instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<CashDrawerZreportDto>) internalGetFinalReport()).copy();
      } else {
      	oldList = new java.util.ArrayList(internalGetFinalReport());
      }
      internalGetFinalReport().add(cashDrawerZreportDto);
      firePropertyChange("finalReport", oldList, internalGetFinalReport());
    }
  }
  
  /**
   * Removes in both modes but fires "finalReport" only outside mapping mode.
   */
  public void internalRemoveFromFinalReport(final CashDrawerZreportDto cashDrawerZreportDto) {
    if(!MappingContext.isMappingMode()) {
      List<CashDrawerZreportDto> oldList = null;
      if (internalGetFinalReport() instanceof AbstractOppositeDtoList<?>) {
      	oldList = ((AbstractOppositeDtoList<CashDrawerZreportDto>) internalGetFinalReport()).copy();
      } else {
      	oldList = new java.util.ArrayList(internalGetFinalReport());
      }
      internalGetFinalReport().remove(cashDrawerZreportDto);
      firePropertyChange("finalReport", oldList, internalGetFinalReport());
    } else {
      internalGetFinalReport().remove(cashDrawerZreportDto);
    }
  }
  
  public void setFinalReport(final List<CashDrawerZreportDto> finalReport) {
    this.checkDisposed();
    // Same replace sequence as the other collections: unlink all from a snapshot, return on null,
    // then link each new entry.
    CashDrawerZreportDto[] _array = this.internalGetFinalReport().toArray(new CashDrawerZreportDto[this.finalReport.size()]);
    for (CashDrawerZreportDto _item : _array) {
      this.removeFromFinalReport(_item);
    }
    if (finalReport == null) {
      return;
    }
    for (CashDrawerZreportDto _item : finalReport) {
      this.addToFinalReport(_item);
    }
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    Object _source = event.getSource();
    // Every event is passed on to the base class, and nothing is handled here for specific
    // sources.
    super.propertyChange(event);
  }
}
