/*
 * Holds one assortment entry that links a customer to a product, with a name and an SKU, as a
 * transfer object. Both links load lazily from the detached entity on first read, and each is
 * cached behind its own resolved flag. Setting a link also updates the far side: the customer's
 * products collection and the product's customers collection gain or lose this entry. Setters fail
 * once the object is disposed and fire a property change with the old and new value, while plain
 * getters only log.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class CustomerAssortmentDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CustomerAssortmentDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private McustomerDto customer;
  
  /**
   * Raised when the customer link is loaded or assigned; it is independent of the product flag, so
   * resolving one link never loads the other.
   */
  @Hidden
  private boolean $$customerResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private MproductDto product;
  
  @Hidden
  private boolean $$productResolved;
  
  private String name;
  
  private String sku;
  
  public CustomerAssortmentDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Makes setters and both link getters throw once the entry is disposed.
   */
  private void checkDisposed() {
    if(isDisposed()) {
    	throw new RuntimeException("Object already disposed: " + this);
    }
  }

  
  @Dispose
  public void dispose() {
    // A second dispose call returns here without reaching the base class.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public McustomerDto getCustomer() {
    checkDisposed();
    
    if (!$$customerResolved && customer == null) {
      // Loads only when no customer is set or resolved, a detached entity exists and the mapping
      // is not toward the entity. The flag is set first, so a null result is not retried.
      if (!$$customerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$customerResolved = true;
    		
    		LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(),McustomerDto.class, "customer");
    		customer = (McustomerDto) resolver.resolve();
    	}
    	
    	return customer;
    }
    return customer;
  }
  
  public void setCustomer(final McustomerDto customer) {
    checkDisposed();
    // With null and an unresolved link, the stored customer is loaded first, so this entry can be
    // taken out of its products collection.
    if(customer == null && !$$customerResolved) {
    	getCustomer();
    }
    
    // Old customer loses this entry, the field changes, then the new customer gains it, keeping
    // both sides consistent.
    if(this.customer != null) {
    	this.customer.internalRemoveFromProducts(this);
    }
    internalSetCustomer(customer);
    	
    if(this.customer != null) {
    	this.customer.internalAddToProducts(this);
    }
  }
  
  /**
   * Sets only this side and marks the link resolved. Neither customer's products collection is
   * touched.
   */
  public void internalSetCustomer(final McustomerDto customer) {
    this.$$customerResolved = true;
    if (log.isDebugEnabled() && this.customer != customer) {
    	log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", this.hashCode(),
    		this.customer, customer, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    McustomerDto $old = this.customer;
    this.customer = customer;
    firePropertyChange("customer",$old, customer);
  }
  
  public boolean is$$customerResolved() {
    return $$customerResolved;
  }
  
  public MproductDto getProduct() {
    checkDisposed();
    
    if (!$$productResolved && product == null) {
      // Same lazy rule as the customer: no value, not yet resolved, a detached entity present and
      // no mapping toward the entity.
      if (!$$productResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$productResolved = true;
    		
    		LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(),MproductDto.class, "product");
    		product = (MproductDto) resolver.resolve();
    	}
    	
    	return product;
    }
    return product;
  }
  
  public void setProduct(final MproductDto product) {
    checkDisposed();
    // Loads the stored product before clearing, so it can drop this entry from its customers.
    if(product == null && !$$productResolved) {
    	getProduct();
    }
    
    if(this.product != null) {
    	// Removal from the old product comes before the assignment, and addition to the new
    	// product after it.
    	this.product.internalRemoveFromCustomers(this);
    }
    internalSetProduct(product);
    	
    if(this.product != null) {
    	this.product.internalAddToCustomers(this);
    }
  }
  
  /**
   * Assigns the product without updating any product's customers collection, and stops later lazy
   * loading.
   */
  public void internalSetProduct(final MproductDto product) {
    this.$$productResolved = true;
    if (log.isDebugEnabled() && this.product != product) {
    	log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", this.hashCode(),
    		this.product, product, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    MproductDto $old = this.product;
    this.product = product;
    firePropertyChange("product",$old, product);
  }
  
  public boolean is$$productResolved() {
    return $$productResolved;
  }
  
  public String getName() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return name;
  }
  
  public void setName(final String name) {
    checkDisposed();
    // Strings are compared by reference here, so an equal name held in a different instance is
    // still logged. The event fires regardless.
    if (log.isDebugEnabled() && this.name != name) {
    	log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", this.hashCode(),
    		this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String $old = this.name;
    this.name = name;
    firePropertyChange("name",$old, name);
  }
  
  public String getSku() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return sku;
  }
  
  public void setSku(final String sku) {
    checkDisposed();
    if (log.isDebugEnabled() && this.sku != sku) {
    	log.debug("firePropertyChange(\"sku\", {}, {}, {} ) to {} listeners", this.hashCode(),
    		this.sku, sku, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String $old = this.sku;
    this.sku = sku;
    firePropertyChange("sku",$old, sku);
  }
  
  /**
   * Hands each event on to the base class.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
