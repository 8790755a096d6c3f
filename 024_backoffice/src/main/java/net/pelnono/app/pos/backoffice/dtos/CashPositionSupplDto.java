/*
 * Holds one supplement entry for a cash position: a position id, a free-text parameter value, and
 * a link to a PositionSupplementTypeDto whose supplements collection is kept in step with it. Each
 * setter records the old value and fires a property-change event named after the field. Only
 * setPType checks for disposal and updates the other side of the link.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class CashPositionSupplDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private String position_id;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private PositionSupplementTypeDto pType;
  
  private String parameterValue;
  
  /**
   * Only setPType calls this, so position_id and parameterValue can still be changed after
   * disposal.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // Once isDisposed reports true, a repeated dispose returns here and does not reach
    // super.dispose again.
    if (isDisposed()) {
      return;
    }
    
    super.dispose();
  }
  
  @Override
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  public CashPositionSupplDto() {
    super();
    
    installLazyCollections();
  }
  
  public String getPosition_id() {
    return position_id;
  }
  
  public void setPosition_id(final String position_id) {
    String oldPosition_id = this.position_id;
    this.position_id = position_id;
    firePropertyChange("position_id", oldPosition_id, position_id);
  }
  
  public PositionSupplementTypeDto getPType() {
    return pType;
  }
  
  // bidirectional many-to-one association to supplements
  public void setPType(final PositionSupplementTypeDto pType) {
    checkDisposed();
    
    // The old type is detached before the field changes and the new one attached after. For
    // example, moving from type A to B calls A's remove hook, fires "pType" (A to B), then calls
    // B's add hook. Passing null only detaches.
    if (null != this.pType) {
      this.pType.internalRemoveFromSupplements(this);
    }
    internalSetPType(pType);
    if (null != this.pType) {
      this.pType.internalAddToSupplements(this);
    }
  }
  
  /**
   * Sets the field and fires the event without checking disposal or touching the type's
   * collection.
   */
  public void internalSetPType(final PositionSupplementTypeDto pType) {
    PositionSupplementTypeDto oldPType = this.pType;
    this.pType = pType;
    firePropertyChange("pType", oldPType, pType);
  }
  
  public String getParameterValue() {
    return parameterValue;
  }
  
  public void setParameterValue(final String parameterValue) {
    String oldParameterValue = this.parameterValue;
    this.parameterValue = parameterValue;
    firePropertyChange("parameterValue", oldParameterValue, parameterValue);
  }
  
  /**
   * Lifecycle callback method. Delegates property changes to all listeners.
   * 
   * @param event - the property change event released by the datasource
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    
    super.propertyChange(event);
  }
}
