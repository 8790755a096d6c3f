/*
 * Holds one cash-slip selection as a change-notifying DTO with three single links (selection,
 * cashslip, target), a contained list of position selections and a remark. The first read of a
 * link loads it from the detached entity and marks it resolved, so it is never loaded again. Link
 * setters remove this object from the old partner's opposite collection and add it to the new
 * partner's, then fire a property change. Positions are changed through the child's
 * setSlipselection, not through the list. Public setters, link getters and getPositions throw once
 * the object is disposed, while getRemark only logs.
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
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class CashSlipSelectionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared by all instances; the debug messages below are built only when debug logging is on.
   */
  private static Logger log = LoggerFactory.getLogger(CashSlipSelectionDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashSelectionDto selection;
  
  @Hidden
  private boolean $$selectionResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashSlipDto cashslip;
  
  @Hidden
  private boolean $$cashslipResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashSlipDto target;
  
  @Hidden
  private boolean $$targetResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPositionSelectionDto> positions;
  
  private String remark;
  
  /**
   * The constructor installs the lazy list, so positions is non-null from construction onward.
   */
  public CashSlipSelectionDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
    // The list finds children whose "slipselection.id" matches this object's id. The id is read
    // through the supplier each time it is needed, so a later id change is seen. The intersection
    // cast makes the lambda serializable along with the DTO.
    this.positions = new OppositeContainmentDtoList(getMappingContext(), CashPositionSelectionDto.class, this, "slipselection.id", (Supplier<Object> & Serializable) () ->this.getId(), this);
  }
  
  /**
   * Guards the public accessors: any use after dispose fails with a RuntimeException that names
   * the object.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    };
  }
  
  @Dispose
  public void dispose() {
    // Makes dispose idempotent, so a second call does not reach super.dispose again.
    if(isDisposed()) return;
    super.dispose();
  }
  
  public CashSelectionDto getSelection() {
    checkDisposed();
    // Loads only while the flag is unset and the field is still null. A value already set,
    // including one set while mapping, is returned as is.
    if(!$$selectionResolved && this.selection == null ) {
      // There is nothing to load without a detached entity, and no load happens while mapping
      // toward the entity. In those cases the flag stays false, so a later call can still load.
      if (!$$selectionResolved && entityDetached != null && ! getMappingContext().isToEntityMapping()) {
        $$selectionResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),entityDetached, getClass(), CashSelectionDto.class,"selection");
        this.selection = (CashSelectionDto) resolver.resolve();
        		
      }
      return this.selection;
    } else {
      return this.selection;
    }
  }
  
  public void setSelection(final CashSelectionDto selection) {
    checkDisposed();
    // Clearing an unresolved link first loads the current partner, so that partner's slips
    // collection can drop this object below; otherwise the old partner would keep a stale entry.
    if(selection == null && ! $$selectionResolved) {
      getSelection();
    }
    if(this.selection != null){
      this.selection.internalRemoveFromSlips(this);
    }
    // Order matters: leave the old partner, switch the field, then join the new one. Passing the
    // same partner removes and re-adds this object.
    internalSetSelection(selection);
    if(this.selection != null){
      this.selection.internalAddToSlips(this);
    }
  }
  
  /**
   * Sets the field with no back-link update, for use by the partner side, and marks it resolved so
   * a later getSelection does not replace it with a loaded value.
   */
  public void internalSetSelection(final CashSelectionDto selection) {
    $$selectionResolved = true;
    if (log.isDebugEnabled() && this.selection != selection) {
    	log.debug("firePropertyChange(\"selection\", {}, {}, {} ) to {} listeners",hashCode(),this.selection,selection, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CashSelectionDto oldSelection = this.selection;
    this.selection = selection;
    firePropertyChange("selection", oldSelection, selection);
  }
  
  /**
   * only for internal use. Checks, wheather this value resolved
   */
  public boolean is$$selectionResolved() {
    return $$selectionResolved;
  }
  
  public CashSlipDto getCashslip() {
    checkDisposed();
    if(!$$cashslipResolved && this.cashslip == null ) {
      if (!$$cashslipResolved && entityDetached != null && ! getMappingContext().isToEntityMapping()) {
        $$cashslipResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),entityDetached, getClass(), CashSlipDto.class,"cashslip");
        this.cashslip = (CashSlipDto) resolver.resolve();
        		
      }
      return this.cashslip;
    } else {
      return this.cashslip;
    }
  }
  
  public void setCashslip(final CashSlipDto cashslip) {
    checkDisposed();
    // Loads the current cashslip before clearing, so it can be told to drop this object from its
    // targets.
    if(cashslip == null && ! $$cashslipResolved) {
      getCashslip();
    }
    if(this.cashslip != null){
      // On the cashslip side, this object lives in that slip's targets collection.
      this.cashslip.internalRemoveFromTargets(this);
    }
    internalSetCashslip(cashslip);
    if(this.cashslip != null){
      this.cashslip.internalAddToTargets(this);
    }
  }
  
  public void internalSetCashslip(final CashSlipDto cashslip) {
    $$cashslipResolved = true;
    if (log.isDebugEnabled() && this.cashslip != cashslip) {
    	log.debug("firePropertyChange(\"cashslip\", {}, {}, {} ) to {} listeners",hashCode(),this.cashslip,cashslip, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CashSlipDto oldCashslip = this.cashslip;
    this.cashslip = cashslip;
    firePropertyChange("cashslip", oldCashslip, cashslip);
  }
  
  /**
   * only for internal use. Checks, wheather this value resolved
   */
  public boolean is$$cashslipResolved() {
    return $$cashslipResolved;
  }
  
  public CashSlipDto getTarget() {
    checkDisposed();
    if(!$$targetResolved && this.target == null ) {
      if (!$$targetResolved && entityDetached != null && ! getMappingContext().isToEntityMapping()) {
        $$targetResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),entityDetached, getClass(), CashSlipDto.class,"target");
        this.target = (CashSlipDto) resolver.resolve();
        		
      }
      return this.target;
    } else {
      return this.target;
    }
  }
  
  public void setTarget(final CashSlipDto target) {
    checkDisposed();
    if(target == null && ! $$targetResolved) {
      getTarget();
    }
    if(this.target != null){
      // On the target side, this object lives in that slip's source collection.
      this.target.internalRemoveFromSource(this);
    }
    internalSetTarget(target);
    if(this.target != null){
      this.target.internalAddToSource(this);
    }
  }
  
  public void internalSetTarget(final CashSlipDto target) {
    $$targetResolved = true;
    if (log.isDebugEnabled() && this.target != target) {
    	log.debug("firePropertyChange(\"target\", {}, {}, {} ) to {} listeners",hashCode(),this.target,target, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CashSlipDto oldTarget = this.target;
    this.target = target;
    firePropertyChange("target", oldTarget, target);
  }
  
  /**
   * only for internal use. Checks, wheather this value resolved
   */
  public boolean is$$targetResolved() {
    return $$targetResolved;
  }
  
  /**
   * Returns a read-only view; callers must use addToPositions or removeFromPositions to change it.
   */
  public List<CashPositionSelectionDto> getPositions() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetPositions());
  }
  
  public List<CashPositionSelectionDto> internalGetPositions(){
    // Falls back to a plain ArrayList if the field was cleared, for example during deserialization
    // or by a subclass.
    if(this.positions == null){
      this.positions = new ArrayList<CashPositionSelectionDto>();
    }
    return positions;
  }
  
  /**
   * Only sets the child's back reference. The list itself is not changed here; it is expected to
   * change through the child's callback into internalAddToPositions.
   */
  public void addToPositions(final CashPositionSelectionDto cashpositionselectionDto) {
    checkDisposed();
    cashpositionselectionDto.setSlipselection(this);
  }
  
  public void removeFromPositions(final CashPositionSelectionDto cashpositionselectionDto) {
    checkDisposed();
    cashpositionselectionDto.setSlipselection(null);
  }
  
  public void internalAddToPositions(final CashPositionSelectionDto cashpositionselectionDto) {
    // Outside mapping mode the old contents are copied before the add, so the event carries
    // separate old and new lists. In mapping mode this call adds nothing.
    if(! MappingContext.isMappingMode()){
      List<CashPositionSelectionDto> oldList = null;
      List<CashPositionSelectionDto> oldPositions = null;
      if(internalGetPositions() instanceof AbstractOppositeDtoList<?>) {
        // The opposite list provides its own copy; any other list is copied into a new ArrayList.
        oldPositions = ((AbstractOppositeDtoList<CashPositionSelectionDto>) internalGetPositions()).copy();
      } else {
        oldPositions = new ArrayList<CashPositionSelectionDto>(internalGetPositions());
      }
      internalGetPositions().add(cashpositionselectionDto);
      if (log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners",hashCode(),oldPositions,internalGetPositions(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("positions", oldPositions, internalGetPositions());
    };
  }
  
  public void internalRemoveFromPositions(final CashPositionSelectionDto cashpositionselectionDto) {
    // Unlike the add path, removal still happens in mapping mode, just without an event.
    if(! MappingContext.isMappingMode()){
      List<CashPositionSelectionDto> oldList = null;
      List<CashPositionSelectionDto> oldPositions = null;
      if(internalGetPositions() instanceof AbstractOppositeDtoList<?>) {
        oldPositions = ((AbstractOppositeDtoList<CashPositionSelectionDto>) internalGetPositions()).copy();
      } else {
        oldPositions = new ArrayList<CashPositionSelectionDto>(internalGetPositions());
      }
      internalGetPositions().remove(cashpositionselectionDto);
      if (log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners",hashCode(),oldPositions,internalGetPositions(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("positions", oldPositions, internalGetPositions());
    } else {
      internalGetPositions().remove(cashpositionselectionDto);
    };
  }
  
  public void setPositions(final List<CashPositionSelectionDto> positions) {
    checkDisposed();
    // Detaching works on an array snapshot, because each removeFromPositions call may shrink the
    // live list while it is being walked. Example: with [a, b] and new [c], a and b get a null
    // slipselection and then c is linked.
    for (CashPositionSelectionDto dto : internalGetPositions().toArray(new CashPositionSelectionDto[this.positions.size()])) {
      removeFromPositions(dto);
    }
    // A null argument only clears the current positions.
    if(positions == null)
      return;
    for( CashPositionSelectionDto dto: positions){
      addToPositions(dto);
    }
  }
  
  public String getRemark() {
    // Reading a disposed object is allowed and only logged at debug level.
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.remark;
  }
  
  public void setRemark(final String remark) {
    checkDisposed();
    if (log.isDebugEnabled() && this.remark != remark) {
    	log.debug("firePropertyChange(\"remark\", {}, {}, {} ) to {} listeners",hashCode(),this.remark,remark, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old value is kept before the assignment so the event carries both values.
    String oldRemark = this.remark;
    this.remark = remark;
    firePropertyChange("remark", oldRemark, remark);
  }
  
  /**
   * fires property change events inside dto by events
   * that are fired by refereced Dto
   */
  public void propertyChange(final PropertyChangeEvent event) {
    
    // Events from referenced DTOs are handed unchanged to the superclass.
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
