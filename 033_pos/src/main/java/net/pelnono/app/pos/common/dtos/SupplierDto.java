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
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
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
public class SupplierDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  
  private static Logger log = LoggerFactory.getLogger(SupplierDto.class);
  @DomainKey(rank = 0)
  private String name;
  @DomainReference
  @FilterDepth(depth = 0)
  private List<SupplierProductDto> products;
  @Hidden
  private String sname;
  
  public SupplierDto() {
    installLazyCollections();
    
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
    // The owner id is read through a serializable lambda at query time rather than copied now, so
    // an id assigned after construction is still used and the list can be serialized with this
    // object.
    this.products = new OppositeDtoList(getMappingContext(), SupplierProductDto.class, "supplier.id", (Supplier<Serializable> & Serializable) () -> getId(), this);
  }
  
  /**
   * Setters and collection changes throw once disposed, while plain getters only log a debug
   * message and still return the value.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Calling this again after disposal is a no-op.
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
  
  public List<SupplierProductDto> getProducts() {
    checkDisposed();
    // The view is read-only; changes must go through addToProducts or removeFromProducts so both
    // sides stay linked.
    return Collections.unmodifiableList(internalGetProducts());
  }
  
  public List<SupplierProductDto> internalGetProducts() {
    if (this.products == null) {
      this.products = new ArrayList<SupplierProductDto>();
    }
    return this.products;
  }
  
  /**
   * Adds the given {@link <em>supplierProductDto</em>} to <strong>bi-directional</strong> opposite containment reference {@link #products} of type {@link List<SupplierProductDto>}.
   * 
   * @param supplierProductDto {@link SupplierProductDto} to be added to {@link #products}.
   */
  public void addToProducts(final SupplierProductDto supplierProductDto) {
    checkDisposed();
    // The child side owns the link: setSupplier detaches it from any previous supplier and then
    // calls internalAddToProducts here.
    supplierProductDto.setSupplier(this);
  }
  
  /**
   * Removes the given {@link <em>supplierProductDto</em>} from <strong>bi-directional</strong> opposite containment reference {@link #products} of type {@link List<SupplierProductDto>}.
   * 
   * @param supplierProductDto {@link SupplierProductDto} to be removed from {@link #products}.
   */
  public void removeFromProducts(final SupplierProductDto supplierProductDto) {
    checkDisposed();
    // Setting the child's supplier to null makes setSupplier call internalRemoveFromProducts on
    // this object.
    supplierProductDto.setSupplier(null);
  }
  
  /**
   * Internal unidirectional adder. Should not be used manually.
   */
  public void internalAddToProducts(final SupplierProductDto supplierProductDto) {
    Object old = null;
    // In mapping mode the item is not added and no event fires.
    if (!MappingContext.isMappingMode()) {
      if(internalGetProducts() instanceof AbstractOppositeDtoList) {
      	// The snapshot is taken before the change so listeners get distinct old and new lists.
      	old = ((AbstractOppositeDtoList)internalGetProducts()).copy();
      } else {
      	old = new ArrayList<>(internalGetProducts());
      }
    
    	internalGetProducts().add(supplierProductDto);
    	if (log.isDebugEnabled()) {
    		log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", hashCode(), old, internalGetProducts(),
    				propertyChangeSupport.getPropertyChangeListeners().length);
    	}
 
      	firePropertyChange("products", old, internalGetProducts());
    }
  }
  
  /**
   * Internal unidirectional remover. Should not be used manually.
   */
  public void internalRemoveFromProducts(final SupplierProductDto supplierProductDto) {
    Object old = null; 
    if (!MappingContext.isMappingMode()) {
      if(internalGetProducts() instanceof AbstractOppositeDtoList) {
      	old = ((AbstractOppositeDtoList)internalGetProducts()).copy();
      } else {
      	old = new ArrayList<>(internalGetProducts());
      }
      internalGetProducts().remove(supplierProductDto);
    	if (log.isDebugEnabled()) {
    		log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", hashCode(), old, internalGetProducts(),
    				propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    
      	firePropertyChange("products", old, internalGetProducts());
    } else {
      // In mapping mode the item is still removed, but no event fires.
      internalGetProducts().remove(supplierProductDto);
    }
  }
  
  /**
   * sets the given {@link <em>products</em>} to {@link #products} of type {@link List<SupplierProductDto>}.
   * 
   * @param products the products to set
   */
  public void setProducts(final List<SupplierProductDto> products) {
    checkDisposed();
    // Iterate over an array copy because each removal shrinks the list. The call to
    // internalGetProducts runs before the size argument, so the field is non-null by then.
    for (SupplierProductDto dto : internalGetProducts().toArray(new SupplierProductDto[this.products.size()])) {
      removeFromProducts(dto);
    }
    // Null only clears the list. Passing an empty list does the same.
    if (products == null) {
      return;
    }
    for (SupplierProductDto dto : products) {
      addToProducts(dto);
    }
    return;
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
