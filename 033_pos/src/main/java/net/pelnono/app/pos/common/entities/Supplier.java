package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Hidden;

/**
 * A supplier with its products. The sname column holds a lower-cased copy of name for searching.
 */
@Entity
@Table(name="SUPPLIER",indexes = {@Index(name="SUPPLIERI1",columnList="NAME") })
@SuppressWarnings("all")
public class Supplier extends BaseUUID implements IEntity {
  // The name is the domain key and is indexed as SUPPLIERI1.
  @DomainKey(rank=0)
  @Column(name="NAME")
  private String name;
  
  @JoinColumn(name="PRODUCTS_ID")
  @OneToMany(mappedBy="supplier")
  private List<SupplierProduct> products;
  
  // Derived from name by fillSearchCols before every insert and update.
  @Hidden
  @Column(name="SNAME")
  private String sname;
  
  /**
   * The constructor of the Supplier entity
   */
  public Supplier() {
    super();
  }
  
  private void checkDisposed() {
    if(this.isDisposed())
      throw new RuntimeException("Object already disposed: " + this);
  }
  
  /**
   * Disposes the current instance.
   * 
   */
  @Override
  @Dispose
  public void dispose() {
    // Returning early makes a second dispose a no-op.
    if(this.isDisposed()) return;
    
    super.dispose();
  }
  
  /**
   * Returns the name
   */
  public String getName() {
    checkDisposed();
    
    return this.name;
  }
  
  /**
   * Sets the name
   * 
   */
  public void setName(final String name) {
    checkDisposed();
    
    this.name = name;
  }
  
  /**
   * Returns the products
   * 
   */
  public List<SupplierProduct> getProducts() {
    checkDisposed();
    
    return Collections.unmodifiableList(internalGetProducts());
  }
  
  /**
   * Sets the products
   * 
   * @param products
   */
  public void setProducts(final List<SupplierProduct> products) {
    for (SupplierProduct _supplierProduct: new ArrayList<SupplierProduct>(internalGetProducts())) {
      removeFromProducts(_supplierProduct);
    }
    // Iterate a copy, because each removal shrinks the live list. A null argument throws
    // NullPointerException only after all current products are detached.
    for (SupplierProduct _supplierProduct: products) {
      addToProducts(_supplierProduct);
    }
  }
  
  public List<SupplierProduct> internalGetProducts() {
    if (this.products == null) {
      this.products = new java.util.ArrayList<SupplierProduct>();
    }
    return this.products;
  }
  
  /**
   * Adds the given element to products
   * 
   * @param supplierProduct
   */
  public void addToProducts(final SupplierProduct supplierProduct) {
    checkDisposed();
    
    // SupplierProduct owns this relation through mappedBy="supplier", so the link is set on its
    // side.
    supplierProduct.setSupplier(this);
  }
  
  /**
   * Removes the given element from products
   * 
   * @param supplierProduct
   */
  public void removeFromProducts(final SupplierProduct supplierProduct) {
    checkDisposed();
    
    supplierProduct.setSupplier(null);
  }
  
  /**
   * for internal use only
   * 
   * @param supplierProduct
   */
  public void internalAddToProducts(final SupplierProduct supplierProduct) {
    // Null is ignored; duplicates are not checked here.
    if (supplierProduct == null) {
      return;
    }
    
    internalGetProducts().add(supplierProduct);
  }
  
  /**
   * for internal use only
   * 
   * @param supplierProduct
   */
  public void internalRemoveFromProducts(final SupplierProduct supplierProduct) {
    internalGetProducts().remove(supplierProduct);
  }
  
  /**
   * Returns the sname
   * 
   */
  public String getSname() {
    checkDisposed();
    
    return this.sname;
  }
  
  /**
   * Sets the sname
   * 
   */
  public void setSname(final String sname) {
    // Any value set here is replaced from name at the next persist or update.
    checkDisposed();
    
    this.sname = sname;
  }
  
  /**
   * Fills the search column with the lower-cased name, or a blank if no name is set.
   */
  @PrePersist
  @PreUpdate
  public String fillSearchCols() {
    // Runs before insert and update so sname always follows name. For example, "North Mill"
    // becomes "north mill". A null name stores a single blank " " rather than null. toLowerCase
    // uses the JVM default locale.
    String _searchName = null;
    String _tmpName = this.name;
    if (_tmpName == null) {
      _searchName = " ";
      this.sname = _searchName;
    } else {
      _searchName = _tmpName.toLowerCase();
      this.sname = _searchName;
    }
    
    return _searchName;
  }
  
  /** 
   * For internal use only.
   * Used by JPA to perform life cycle events.
   * Detaches all related elements before the entity is removed.
   * 
   */
  @Override
  @PreRemove
  protected void preRemove() {
    // Clears the supplier on every product before deletion so none still references the removed
    // row. Iterates a copy because the removals shrink the list.
    for (SupplierProduct _supplierProduct: new ArrayList<SupplierProduct>(internalGetProducts())) {
      removeFromProducts(_supplierProduct);
    }
  }
}
