/*
 * A data-transfer object linking one supplier to one product: it carries a name key, a hidden
 * sname, and two many-to-one references, to a SupplierDto and to an MproductDto. Each reference is
 * loaded lazily from the detached entity on first read, and a flag per reference records that it
 * was loaded or assigned. The public reference setters keep both sides in step: they leave the old
 * parent's collection, store the new value through the internal setter, then join the new parent's
 * collection. Each setter fires a property change event, and the public setters throw once the
 * object is disposed.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class SupplierProductDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  
  private static Logger log = LoggerFactory.getLogger(SupplierProductDto.class);
  @DomainKey(rank = 0)
  private String name;
  @DomainReference
  @FilterDepth(depth = 0)
  private SupplierDto supplier;
  
  /**
   * Set once the supplier has been looked up or assigned, so the lazy resolver runs at most once
   * and a null result is not looked up again.
   */
  @Hidden
  private boolean $$supplierResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private MproductDto product;
  
  @Hidden
  private boolean $$productResolved;
  @Hidden
  private String sname;
  
  public SupplierProductDto() {
    installLazyCollections();
    
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Guards the mutating methods and getSupplier/getProduct; plain getters such as getName only log
   * a debug line when disposed and still return the field.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * A second call returns at once, so disposing twice does not reach the base dispose again.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    
    // make disposed
    super.dispose();
  }
  
  public String getName() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return name;
  }
  
  /**
   * sets the given {@link <em>name</em>} to {@link #name} of type {@link String}.
   * 
   * @param name the name to set
   */
  public void setName(final String name) {
    checkDisposed();
    if(log.isDebugEnabled() && this.name != name) {
    	log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(), this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String old = this.name;
    this.name = name;
    firePropertyChange("name", old, name);
  }
  
  /**
   * Lazy loading needs four conditions: flag unset, field null, a detached entity present, and a
   * mapping context not currently mapping toward the entity. For example, the first read on a DTO
   * built from an entity resolves and caches the supplier, and the second read returns the cached
   * field without a lookup.
   */
  public SupplierDto getSupplier() {
    checkDisposed();
    if (!$$supplierResolved && this.supplier == null) {
      if (!$$supplierResolved && this.entityDetached!=null && !getMappingContext().isToEntityMapping()) {
      	
      	$$supplierResolved = true;
      	LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), SupplierDto.class, "supplier");
      	this.supplier = (SupplierDto)resolver.resolve();
      	
      }
      return this.supplier;
    }
    return this.supplier;
  }
  
  /**
   * sets the given {@link <em>supplier</em>} to {@link #supplier} of type {@link SupplierDto}.
   * 
   * @param supplier the supplier to set
   */
  public void setSupplier(final SupplierDto supplier) {
    checkDisposed();
    // Reading first loads a not-yet-resolved supplier into the field, so that when null is
    // assigned the old supplier is still found and this object is removed from its products list.
    if (supplier == null && !$$supplierResolved) {
     	
      getSupplier();
    }
    // Removal from the old parent happens before the field changes, and adding to the new parent
    // after, so each parent's list event shows this object leaving or joining.
    SupplierDto oldDto = this.supplier;
    if (oldDto != null) {
      // containment
      oldDto.internalRemoveFromProducts(this);
    }
    internalSetSupplier(supplier);
    SupplierDto newDto = this.supplier;
    if (newDto != null) {
      // containment
      newDto.internalAddToProducts(this);
    }
  }
  
  /**
   * Internal setter for bidirectional opposite containers. Should not be used manually.
   */
  public void internalSetSupplier(final SupplierDto supplier) {
  	// Marking resolved here stops a later getSupplier from replacing an explicitly set value,
  	// including null, with the lazily loaded one.
  	$$supplierResolved = true;
    if (log.isDebugEnabled() && this.supplier != supplier) {
    	log.debug("firePropertyChange(\"supplier\", {}, {}, {} ) to {} listeners", hashCode(), this.supplier, supplier, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    SupplierDto old = this.supplier;
    this.supplier = supplier;
    
    firePropertyChange("supplier", old, supplier);
  }
  
  
  /**
   * Lets callers tell whether the supplier field reflects a completed lookup or assignment rather
   * than an untouched lazy reference.
   */
  public boolean is$$supplierResolved() {
      return $$supplierResolved;
  }
  
  	
  public MproductDto getProduct() {
    checkDisposed();
    if (!$$productResolved && this.product == null) {
      if (!$$productResolved && this.entityDetached!=null && !getMappingContext().isToEntityMapping()) {
      	
      	$$productResolved = true;
      	LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), MproductDto.class, "product");
      	this.product = (MproductDto)resolver.resolve();
      	
      }
      return this.product;
    }
    return this.product;
  }
  
  /**
   * sets the given {@link <em>product</em>} to {@link #product} of type {@link MproductDto}.
   * 
   * @param product the product to set
   */
  public void setProduct(final MproductDto product) {
    checkDisposed();
    // Same reason as for the supplier: the current product must be loaded so setting null still
    // removes this object from that product's suppliers list.
    if (product == null && !$$productResolved) {
     	
      getProduct();
    }
    MproductDto oldDto = this.product;
    if (oldDto != null) {
      // containment
      oldDto.internalRemoveFromSuppliers(this);
    }
    internalSetProduct(product);
    MproductDto newDto = this.product;
    if (newDto != null) {
      // containment
      newDto.internalAddToSuppliers(this);
    }
  }
  
  /**
   * Internal setter for bidirectional opposite containers. Should not be used manually.
   */
  public void internalSetProduct(final MproductDto product) {
  	// As with the supplier flag, an explicit assignment ends any pending lazy lookup of the
  	// product.
  	$$productResolved = true;
    if (log.isDebugEnabled() && this.product != product) {
    	log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", hashCode(), this.product, product, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    MproductDto old = this.product;
    this.product = product;
    
    firePropertyChange("product", old, product);
  }
  
  
  public boolean is$$productResolved() {
      return $$productResolved;
  }
  
  
  public String getSname() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return sname;
  }
  
  /**
   * sets the given {@link <em>sname</em>} to {@link #sname} of type {@link String}.
   * 
   * @param sname the sname to set
   */
  public void setSname(final String sname) {
    checkDisposed();
    if(log.isDebugEnabled() && this.sname != sname) {
    	log.debug("firePropertyChange(\"sname\", {}, {}, {} ) to {} listeners", hashCode(), this.sname, sname, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String old = this.sname;
    this.sname = sname;
    firePropertyChange("sname", old, sname);
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    Object eventSource = event.getSource();
    super.propertyChange(event);
    
  }
}
