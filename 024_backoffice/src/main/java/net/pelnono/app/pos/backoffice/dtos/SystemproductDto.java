package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

/**
 * Holds three single-valued references: product, type and possuppl. Each setter keeps the matching
 * list on the referenced DTO in step.
 */
@SuppressWarnings("all")
public class SystemproductDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @DomainReference
  @FilterDepth(depth = 0)
  private MproductDto product;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private SystemproductTypeDto type;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private PositionSupplementTypeDto possuppl;
  
  /**
   * A plain int, so it reads 0 until set.
   */
  private int mode;
  
  /**
   * Constructor
   */
  public SystemproductDto() {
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
   * Returns the product.
   * 
   * @return the product
   */
  public MproductDto getProduct() {
    return product;
  }
  
  /**
   * Sets the given product.
   * 
   * @param product
   *            the new element
   */
  public void setProduct(final MproductDto product) {
    checkDisposed();
    // The product is removed from the old product's list before internalSetProduct replaces the
    // field; otherwise that list would keep a stale entry. Setting the same product removes and
    // re-adds it, and null only detaches.
    if(this.product != null) {
      this.product.internalRemoveFromSystemproduct(this);
    }
    internalSetProduct(product);
    if(this.product != null) {
      this.product.internalAddToSystemproduct(this);
    }
  }
  
  /**
   * Sets the given value for product.
   * <p>
   * INFO: This method is for internal use only. Please use
   * setProduct to ensure the consistency of the
   * DTO graph!
   * 
   * @param product
   *            the new value
   */
  public void internalSetProduct(final MproductDto product) {
    // No disposal check and no update of the product's list happen here.
    MproductDto oldProduct = this.product;
    this.product = product;
    firePropertyChange("product", oldProduct, product);
  }
  
  /**
   * Returns the type.
   * 
   * @return the type
   */
  public SystemproductTypeDto getType() {
    return type;
  }
  
  /**
   * Sets the given type.
   * 
   * @param type
   *            the new element
   */
  public void setType(final SystemproductTypeDto type) {
    checkDisposed();
    // Same order as setProduct. The type's list uses the path "type.id", which names this field.
    if(this.type != null) {
      this.type.internalRemoveFromSystemproduct(this);
    }
    internalSetType(type);
    if(this.type != null) {
      this.type.internalAddToSystemproduct(this);
    }
  }
  
  /**
   * Sets the given value for type.
   * <p>
   * INFO: This method is for internal use only. Please use
   * setType to ensure the consistency of the
   * DTO graph!
   * 
   * @param type
   *            the new value
   */
  public void internalSetType(final SystemproductTypeDto type) {
    SystemproductTypeDto oldType = this.type;
    this.type = type;
    firePropertyChange("type", oldType, type);
  }
  
  /**
   * Returns the possuppl.
   * 
   * @return the possuppl
   */
  public PositionSupplementTypeDto getPossuppl() {
    return possuppl;
  }
  
  /**
   * Sets the given possuppl.
   * 
   * @param possuppl
   *            the new element
   */
  public void setPossuppl(final PositionSupplementTypeDto possuppl) {
    checkDisposed();
    if(this.possuppl != null) {
      // PositionSupplementTypeDto uses the plural ...Systemproducts methods, unlike product and
      // type.
      this.possuppl.internalRemoveFromSystemproducts(this);
    }
    internalSetPossuppl(possuppl);
    if(this.possuppl != null) {
      this.possuppl.internalAddToSystemproducts(this);
    }
  }
  
  /**
   * Sets the given value for possuppl.
   * <p>
   * INFO: This method is for internal use only. Please use
   * setPossuppl to ensure the consistency of the
   * DTO graph!
   * 
   * @param possuppl
   *            the new value
   */
  public void internalSetPossuppl(final PositionSupplementTypeDto possuppl) {
    PositionSupplementTypeDto oldPossuppl = this.possuppl;
    this.possuppl = possuppl;
    firePropertyChange("possuppl", oldPossuppl, possuppl);
  }
  
  /**
   * Returns mode.
   * 
   * @return mode
   */
  public int getMode() {
    return mode;
  }
  
  /**
   * Sets mode.
   * 
   * @param mode
   *            the new value of mode
   */
  public void setMode(final int mode) {
    // Boxed so the property-change event receives objects.
    Integer oldMode = this.mode;
    this.mode = mode;
    firePropertyChange("mode", oldMode, mode);
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
