/*
 * Holds one bundle price, a double price and an int check_dep, linked to at most one customer
 * price, one group price and one bundle. Each field is a bean property whose setter fires a change
 * event with the old and new values. The three reference setters keep both sides in step: they
 * unregister this object from the old target's collection, store the new value through the
 * matching internal setter, then register with the new target. The internal setters only store and
 * fire, with no call to the other side.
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
public class MbundlePriceDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @DomainReference
  @FilterDepth(depth = 0)
  private McustomerPriceDto customer;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private MgroupPriceDto groupp;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private MbundleDto bundle;
  
  private double price;
  
  private int check_dep;
  
  public MbundlePriceDto() {
    // Runs in the constructor so the superclass's lazy collections exist before first use; this
    // class adds no collections of its own.
    installLazyCollections();
  }
  
  /**
   * Installs all lazy collections which may also hold non serializable collection implementations.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    
  }
  
  /**
   * Used only by the three reference setters; setPrice and setCheck_dep do not call it, so they
   * still run after disposal.
   */
  private void checkDisposed() {
    if (isDisposed())
      throw new RuntimeException("Object already disposed: " + this);
    
  }
  
  /**
   * Disposes this object.
   */
  @Dispose
  public void dispose() {
    // A second dispose call returns here and never reaches super.dispose() again.
    if(isDisposed())
      return;
    
    super.dispose();
  }
  
  public McustomerPriceDto getCustomer() {
    return this.customer;
  }
  
  public void setCustomer(final McustomerPriceDto customer) {
    
    checkDisposed();
    
    // The old customer price is unregistered before the field changes, and the step is skipped
    // when there was none. Example: moving from customer price A to B calls
    // A.internalRemoveFromBundles(this), stores B, then calls B.internalAddToBundles(this).
    if (this.customer != null) {
      this.customer.internalRemoveFromBundles(this);
    }
    // set new value
    internalSetCustomer(customer);
    // register with the opposite side
    if (this.customer != null) {
      // Registration reads the field after it was set, so passing null leaves this price
      // unregistered everywhere.
      this.customer.internalAddToBundles(this);
    }
  }
  
  /**
   * Stores the reference and fires "customer", without touching any customer price's bundle
   * collection.
   */
  public void internalSetCustomer(final McustomerPriceDto customer) {
    McustomerPriceDto old = this.customer;
    this.customer = customer;
    firePropertyChange("customer", old, customer);
  }
  
  public MgroupPriceDto getGroupp() {
    return this.groupp;
  }
  
  public void setGroupp(final MgroupPriceDto groupp) {
    
    checkDisposed();
    
    // Same remove, set, add order as setCustomer, against the group price's bundle collection.
    if (this.groupp != null) {
      this.groupp.internalRemoveFromBundles(this);
    }
    // set new value
    internalSetGroupp(groupp);
    // register with the opposite side
    if (this.groupp != null) {
      this.groupp.internalAddToBundles(this);
    }
  }
  
  public void internalSetGroupp(final MgroupPriceDto groupp) {
    MgroupPriceDto old = this.groupp;
    this.groupp = groupp;
    firePropertyChange("groupp", old, groupp);
  }
  
  public MbundleDto getBundle() {
    return this.bundle;
  }
  
  public void setBundle(final MbundleDto bundle) {
    
    checkDisposed();
    
    // On the bundle side the collection is named bprices, so the bundle is updated through
    // internalRemoveFromBprices and internalAddToBprices.
    if (this.bundle != null) {
      this.bundle.internalRemoveFromBprices(this);
    }
    // set new value
    internalSetBundle(bundle);
    // register with the opposite side
    if (this.bundle != null) {
      this.bundle.internalAddToBprices(this);
    }
  }
  
  public void internalSetBundle(final MbundleDto bundle) {
    MbundleDto old = this.bundle;
    this.bundle = bundle;
    firePropertyChange("bundle", old, bundle);
  }
  
  public double getPrice() {
    return this.price;
  }
  
  public void setPrice(final double price) {
    // The old primitive is boxed so it can be passed as the event's old value.
    Double old = this.price;
    this.price = price;
    firePropertyChange("price", old, price);
  }
  
  public int getCheck_dep() {
    return this.check_dep;
  }
  
  public void setCheck_dep(final int check_dep) {
    // Boxed old value for the event, as in setPrice.
    Integer old = this.check_dep;
    this.check_dep = check_dep;
    firePropertyChange("check_dep", old, check_dep);
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
