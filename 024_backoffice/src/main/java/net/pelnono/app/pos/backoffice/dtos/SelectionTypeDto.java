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
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

/**
 * DTO for a selection type that owns three one-to-many lists: items, reasons and supplements. The
 * public add and remove methods never touch a list themselves. They call the child's setSelType,
 * which is the only path that keeps both ends of a link in step.
 */
@SuppressWarnings("all")
public class SelectionTypeDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @DomainKey
  private String name;
  
  private String description;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<SelectionTypeItemDto> items;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<ChangeReasonDto> reasons;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<PositionSupplementTypeDto> supplements;
  
  /**
   * Constructor
   */
  public SelectionTypeDto() {
    // The lists must exist before any add or remove call, so they are installed in the
    // constructor.
    installLazyCollections();
    
  }
  
  /**
   * LazyCollection store the object graph
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    // Each list is keyed on the child path "selType.id" and reads this DTO's id through a
    // supplier, so an id assigned after construction is still seen. The intersection cast makes
    // the lambda serializable along with the DTO.
    items = new OppositeDtoList(MappingContext.getCurrent(), SelectionTypeItemDto.class, "selType.id", (Supplier<Object> & Serializable) ()-> { return getId(); }, this);
    
    reasons = new OppositeDtoList(MappingContext.getCurrent(), ChangeReasonDto.class, "selType.id", (Supplier<Object> & Serializable) ()-> { return getId(); }, this);
    
    supplements = new OppositeDtoList(MappingContext.getCurrent(), PositionSupplementTypeDto.class, "selType.id", (Supplier<Object> & Serializable) ()-> { return getId(); }, this);
  }
  
  /**
   * Check disposed. Throws a RuntimeException if the state is disposed!
   */
  private void checkDisposed() {
    // Only the public mutators call this; the internal... methods do not check for disposal.
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
    
  }
  
  /**
   * Dispose can be called to cut all relations to other objects. Prepare the
   * instance to be garbage collected.
   */
  @Dispose
  public void dispose() {
    // A second dispose returns here and never reaches the base class.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  /**
   * Returns name.
   * 
   * @return name
   */
  public String getName() {
    return name;
  }
  
  /**
   * Sets name.
   * 
   * @param name
   *            the new value of name
   */
  public void setName(final String name) {
    String oldName = this.name;
    this.name = name;
    firePropertyChange("name", oldName, name);
  }
  
  /**
   * Returns description.
   * 
   * @return description
   */
  public String getDescription() {
    return description;
  }
  
  /**
   * Sets description.
   * 
   * @param description
   *            the new value of description
   */
  public void setDescription(final String description) {
    String oldDescription = this.description;
    this.description = description;
    firePropertyChange("description", oldDescription, description);
  }
  
  /**
   * Returns the list of items.
   * 
   * @return items
   */
  public List<SelectionTypeItemDto> getItems() {
    // Read-only view. Membership must change through addToItems and removeFromItems so that the
    // item's selType stays consistent.
    return Collections.unmodifiableList(internalGetItems());
  }
  
  public List<SelectionTypeItemDto> internalGetItems() {
     // Falls back to a plain ArrayList when the field is null, which is why the snapshot code
     // below handles both list kinds.
     if (this.items == null) {
       this.items = new ArrayList<SelectionTypeItemDto>();
     }
    return this.items;
  }
  
  /**
   * Adds a SelectionTypeItem DTO to the items list.
   * 
   * @param selectionTypeItem
   *            the DTO to be added
   */
  public void addToItems(final SelectionTypeItemDto selectionTypeItem) {
    checkDisposed();
    // setSelType detaches the item from its previous owner, sets the back reference, then calls
    // internalAddToItems here. Outside mapping mode, adding the same item twice therefore leaves a
    // single entry. A null item throws NullPointerException.
    selectionTypeItem.setSelType(this);
  }
  
  /**
   * Removes a SelectionTypeItem DTO from the items list.
   * 
   * @param selectionTypeItem
   *            the DTO to be removed
   */
  public void removeFromItems(final SelectionTypeItemDto selectionTypeItem) {
    checkDisposed();
    // Clearing the back reference removes the item from whichever selection type currently holds
    // it, which need not be this one.
    selectionTypeItem.setSelType(null);
  }
  
  /**
   * Adds a SelectionTypeItem DTO to the items list.
   * <p>
   * INFO: This method is for internal use only. Please use
   * addToItems to ensure the consistency of the
   * DTO graph!
   * 
   * @param selectionTypeItem
   *            the DTO to be added
   */
  public void internalAddToItems(final SelectionTypeItemDto selectionTypeItem) {
    // While mapping, adds are dropped and no event fires, but removals below are still applied.
    if(MappingContext.isMappingMode()) {
      return;
    }
    List<SelectionTypeItemDto> oldList = null;
    Object oldValue;
    if(internalGetItems() instanceof AbstractOppositeDtoList) {
      // The snapshot is taken before the add so the event carries a distinct before-state. The
      // live list passed as both old and new would give listeners nothing to compare.
      oldValue = ((AbstractOppositeDtoList)internalGetItems()).copy();
    } else {
      oldValue = new ArrayList<>(internalGetItems());
    }
    internalGetItems().add(selectionTypeItem);
    firePropertyChange("items", oldValue, internalGetItems());
  }
  
  /**
   * Removes a SelectionTypeItem DTO from the items list.
   * <p>
   * INFO: This method is for internal use only. Please use
   * removeFromItems to ensure the consistency of the
   * DTO graph!
   * 
   * @param selectionTypeItem
   *            the DTO to be removed
   */
  public void internalRemoveFromItems(final SelectionTypeItemDto selectionTypeItem) {
    // Unlike the add path, removal happens in mapping mode too, only without an event.
    if(MappingContext.isMappingMode()) {
      internalGetItems().remove(selectionTypeItem);
      return;
    }
    List<SelectionTypeItemDto> oldList = null;
    Object oldValue;
    if(internalGetItems() instanceof AbstractOppositeDtoList) {
      oldValue = ((AbstractOppositeDtoList)internalGetItems()).copy();
    } else {
      oldValue = new ArrayList<>(internalGetItems());
    }
    internalGetItems().remove(selectionTypeItem);
    firePropertyChange("items", oldValue, internalGetItems());
  }
  
  /**
   * Replaces the content of the items list with the given SelectionTypeItem DTOs.
   * 
   * @param items
   *            the list of items
   */
  public void setItems(final List<SelectionTypeItemDto> items) {
    checkDisposed();
    // Iterates over an array copy because each removeFromItems shrinks the live list through the
    // child's setter. Looping over the list directly would throw ConcurrentModificationException
    // on an ArrayList. internalGetItems runs before the size argument is evaluated, so the field
    // is already non-null.
    for (SelectionTypeItemDto dto : internalGetItems().toArray(new SelectionTypeItemDto[this.items.size()])) {
      removeFromItems(dto);
    }
    // A null argument only clears the list.
    if (items == null) {
      return;
    }
    for (SelectionTypeItemDto dto : items) {
      addToItems(dto);
    }
  }
  
  /**
   * Returns the list of reasons.
   * 
   * @return reasons
   */
  public List<ChangeReasonDto> getReasons() {
    return Collections.unmodifiableList(internalGetReasons());
  }
  
  public List<ChangeReasonDto> internalGetReasons() {
     if (this.reasons == null) {
       this.reasons = new ArrayList<ChangeReasonDto>();
     }
    return this.reasons;
  }
  
  /**
   * Adds a ChangeReason DTO to the reasons list.
   * 
   * @param changeReason
   *            the DTO to be added
   */
  public void addToReasons(final ChangeReasonDto changeReason) {
    checkDisposed();
    // The reasons list is changed only through changeReason.setSelType, never directly here.
    changeReason.setSelType(this);
  }
  
  /**
   * Removes a ChangeReason DTO from the reasons list.
   * 
   * @param changeReason
   *            the DTO to be removed
   */
  public void removeFromReasons(final ChangeReasonDto changeReason) {
    checkDisposed();
    changeReason.setSelType(null);
  }
  
  /**
   * Adds a ChangeReason DTO to the reasons list.
   * <p>
   * INFO: This method is for internal use only. Please use
   * addToReasons to ensure the consistency of the
   * DTO graph!
   * 
   * @param changeReason
   *            the DTO to be added
   */
  public void internalAddToReasons(final ChangeReasonDto changeReason) {
    if(MappingContext.isMappingMode()) {
      return;
    }
    List<ChangeReasonDto> oldList = null;
    Object oldValue;
    if(internalGetReasons() instanceof AbstractOppositeDtoList) {
      oldValue = ((AbstractOppositeDtoList)internalGetReasons()).copy();
    } else {
      oldValue = new ArrayList<>(internalGetReasons());
    }
    internalGetReasons().add(changeReason);
    firePropertyChange("reasons", oldValue, internalGetReasons());
  }
  
  /**
   * Removes a ChangeReason DTO from the reasons list.
   * <p>
   * INFO: This method is for internal use only. Please use
   * removeFromReasons to ensure the consistency of the
   * DTO graph!
   * 
   * @param changeReason
   *            the DTO to be removed
   */
  public void internalRemoveFromReasons(final ChangeReasonDto changeReason) {
    if(MappingContext.isMappingMode()) {
      internalGetReasons().remove(changeReason);
      return;
    }
    List<ChangeReasonDto> oldList = null;
    Object oldValue;
    if(internalGetReasons() instanceof AbstractOppositeDtoList) {
      oldValue = ((AbstractOppositeDtoList)internalGetReasons()).copy();
    } else {
      oldValue = new ArrayList<>(internalGetReasons());
    }
    internalGetReasons().remove(changeReason);
    firePropertyChange("reasons", oldValue, internalGetReasons());
  }
  
  /**
   * Replaces the content of the reasons list with the given ChangeReason DTOs.
   * 
   * @param reasons
   *            the list of reasons
   */
  public void setReasons(final List<ChangeReasonDto> reasons) {
    checkDisposed();
    // Copies first, as for items, because each removal may shrink the live list.
    for (ChangeReasonDto dto : internalGetReasons().toArray(new ChangeReasonDto[this.reasons.size()])) {
      removeFromReasons(dto);
    }
    if (reasons == null) {
      return;
    }
    for (ChangeReasonDto dto : reasons) {
      addToReasons(dto);
    }
  }
  
  /**
   * Returns the list of supplements.
   * 
   * @return supplements
   */
  public List<PositionSupplementTypeDto> getSupplements() {
    return Collections.unmodifiableList(internalGetSupplements());
  }
  
  public List<PositionSupplementTypeDto> internalGetSupplements() {
     if (this.supplements == null) {
       this.supplements = new ArrayList<PositionSupplementTypeDto>();
     }
    return this.supplements;
  }
  
  /**
   * Adds a PositionSupplementType DTO to the supplements list.
   * 
   * @param positionSupplementType
   *            the DTO to be added
   */
  public void addToSupplements(final PositionSupplementTypeDto positionSupplementType) {
    checkDisposed();
    // Supplements follow the same pattern through positionSupplementType.setSelType.
    positionSupplementType.setSelType(this);
  }
  
  /**
   * Removes a PositionSupplementType DTO from the supplements list.
   * 
   * @param positionSupplementType
   *            the DTO to be removed
   */
  public void removeFromSupplements(final PositionSupplementTypeDto positionSupplementType) {
    checkDisposed();
    positionSupplementType.setSelType(null);
  }
  
  /**
   * Adds a PositionSupplementType DTO to the supplements list.
   * <p>
   * INFO: This method is for internal use only. Please use
   * addToSupplements to ensure the consistency of the
   * DTO graph!
   * 
   * @param positionSupplementType
   *            the DTO to be added
   */
  public void internalAddToSupplements(final PositionSupplementTypeDto positionSupplementType) {
    if(MappingContext.isMappingMode()) {
      return;
    }
    List<PositionSupplementTypeDto> oldList = null;
    Object oldValue;
    if(internalGetSupplements() instanceof AbstractOppositeDtoList) {
      oldValue = ((AbstractOppositeDtoList)internalGetSupplements()).copy();
    } else {
      oldValue = new ArrayList<>(internalGetSupplements());
    }
    internalGetSupplements().add(positionSupplementType);
    firePropertyChange("supplements", oldValue, internalGetSupplements());
  }
  
  /**
   * Removes a PositionSupplementType DTO from the supplements list.
   * <p>
   * INFO: This method is for internal use only. Please use
   * removeFromSupplements to ensure the consistency of the
   * DTO graph!
   * 
   * @param positionSupplementType
   *            the DTO to be removed
   */
  public void internalRemoveFromSupplements(final PositionSupplementTypeDto positionSupplementType) {
    if(MappingContext.isMappingMode()) {
      internalGetSupplements().remove(positionSupplementType);
      return;
    }
    List<PositionSupplementTypeDto> oldList = null;
    Object oldValue;
    if(internalGetSupplements() instanceof AbstractOppositeDtoList) {
      oldValue = ((AbstractOppositeDtoList)internalGetSupplements()).copy();
    } else {
      oldValue = new ArrayList<>(internalGetSupplements());
    }
    internalGetSupplements().remove(positionSupplementType);
    firePropertyChange("supplements", oldValue, internalGetSupplements());
  }
  
  /**
   * Replaces the content of the supplements list with the given PositionSupplementType DTOs.
   * 
   * @param supplements
   *            the list of supplements
   */
  public void setSupplements(final List<PositionSupplementTypeDto> supplements) {
    checkDisposed();
    for (PositionSupplementTypeDto dto : internalGetSupplements().toArray(new PositionSupplementTypeDto[this.supplements.size()])) {
      removeFromSupplements(dto);
    }
    if (supplements == null) {
      return;
    }
    for (PositionSupplementTypeDto dto : supplements) {
      addToSupplements(dto);
    }
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    // Every event is forwarded to the base class without filtering by source.
    super.propertyChange(event);
  }
}
