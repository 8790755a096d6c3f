package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

/**
 * Child side of the SelectionTypeDto items list. Its selType field is what the owner's
 * "selType.id" list path names, and setSelType is the one place that aligns both sides.
 */
@SuppressWarnings("all")
public class SelectionTypeItemDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @DomainReference
  @FilterDepth(depth = 0)
  private SelectionTypeDto selType;
  
  private String description;
  
  /**
   * Constructor
   */
  public SelectionTypeItemDto() {
    installLazyCollections();
    
  }
  
  /**
   * LazyCollection store the object graph
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Check disposed. Throws a RuntimeException if the state is disposed!
   */
  private void checkDisposed() {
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
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  /**
   * Returns the selType.
   * 
   * @return the selType
   */
  public SelectionTypeDto getSelType() {
    return selType;
  }
  
  /**
   * Sets the given selType.
   * 
   * @param selType
   *            the new element
   */
  public void setSelType(final SelectionTypeDto selType) {
    checkDisposed();
    // The old owner must be told before the field is overwritten, since afterwards the old
    // reference is gone. Passing the current owner again removes and re-adds the item and fires
    // list events both times. Null only detaches.
    if(this.selType != null) {
      this.selType.internalRemoveFromItems(this);
    }
    internalSetSelType(selType);
    if(this.selType != null) {
      this.selType.internalAddToItems(this);
    }
  }
  
  /**
   * Sets the given value for selType.
   * <p>
   * INFO: This method is for internal use only. Please use
   * setSelType to ensure the consistency of the
   * DTO graph!
   * 
   * @param selType
   *            the new value
   */
  public void internalSetSelType(final SelectionTypeDto selType) {
    // Changes only this side and fires "selType"; the owner's list is left untouched.
    SelectionTypeDto oldSelType = this.selType;
    this.selType = selType;
    firePropertyChange("selType", oldSelType, selType);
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
  
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
