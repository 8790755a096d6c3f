/*
 * Persists a tare entry that ties an optional weight to a product through a lazily fetched
 * many-to-one join on PRODUCT_ID. Each public getter and setter first rejects use after disposal.
 * It then goes through a _persistence_ accessor, which checks the fetch group, reports the change
 * to the listener and keeps the product field equal to its value holder. setProduct also updates
 * the product's side of the link. Cloning gives the copy its own holder and clears listener, fetch
 * group, session and primary key.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "TARE")
@SuppressWarnings("all")
public class Tare extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  /**
   * Only a cache of the value in _persistence_product_vh, overwritten on each call to
   * _persistence_get_product, so code should read it through the accessor, not directly.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "PRODUCT_ID")
  private Mproduct product;
  
  @Column(name = "WEIGHT")
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.000") })
  private Double weight;
  
  public Tare() {
  }
  
  /**
   * Every public accessor starts with this guard, so any call after dispose fails with an
   * unchecked RuntimeException that names this object.
   */
  private void checkDisposed() {
    if (isDisposed()) throw new RuntimeException("Object already disposed: " + this);
  }
  
  @Dispose
  public void dispose() {
    // The early return means a repeated dispose call does nothing and super.dispose runs only on
    // the first call.
    if (isDisposed()) {
    	return;
    }
    super.dispose();
    
  }
  
  public Mproduct getProduct() {
    checkDisposed();
    return this._persistence_get_product();
  }
  
  public void setProduct(final Mproduct product) {
    checkDisposed();
    
    // The old product is told through internalRemoveFromTare before the link changes, and the new
    // one through internalAddToTare after it, so both sides move in one call; passing null only
    // detaches.
    if (this._persistence_get_product() != null) 
    	this._persistence_get_product().internalRemoveFromTare(this);
    
    internalSetProduct(product);
    if (this._persistence_get_product() != null) 
    	this._persistence_get_product().internalAddToTare(this);
  }
  
  /**
   * Changes only this side of the link, with no disposal check and no call into Mproduct, unlike
   * setProduct.
   */
  public void internalSetProduct(final Mproduct product) {
    this._persistence_set_product(product);
  }
  
  public Double getWeight() {
    checkDisposed();
    return this._persistence_get_weight();
  }
  
  /**
   * Accepts null, since the column maps to a boxed Double.
   */
  public void setWeight(final Double weight) {
    checkDisposed();
    
    this._persistence_set_weight(weight);
  }
  
  @PreRemove
  protected void preRemove() {
    
  }
  
  @Override
  public Object _persistence_post_clone() {
    	super._persistence_post_clone();
    	if (this._persistence_product_vh != null) {
    		this._persistence_product_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_product_vh.clone();
    	}
    	_persistence_listener = null;
    	_persistence_fetchGroup = null;
    	_persistence_session = null;
    	_persistence_primaryKey = null;
    	return this;
  }
  
  @Override
  public Object _persistence_new(final PersistenceObject obj) {
    return new Tare(obj);
  }
  
  public Tare(final PersistenceObject obj) {
    super(obj);
    
  }
  
  @Override
  public Object _persistence_get(final String property) {
    // Names are compared with ==, so only the identical String instance, such as the same literal,
    // matches; any other name goes to the superclass. Raw fields are returned with no fetch check
    // or holder refresh.
    if (property == "product") {
      return product;
    } 
    if (property == "weight") {
      return weight;
    } 
    return super._persistence_get(property);
  }
  
  @Override
  public void _persistence_set(final String property, final Object value) {
    if (property == "product") {
      // Writes the field directly, with no change event and without touching the value holder.
      product = (net.pelnono.app.pos.common.entities.Mproduct)value;
      return;
    } 
    if (property == "weight") {
      weight = (Double)value;
      return;
    } 
    super._persistence_set(property, value);
  }
  
  /**
   * Holds the lazily loaded product. Transient and XmlTransient keep it out of the table mapping
   * and out of JAXB output.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_product_vh;
  
  /**
   * Made on first use around whatever the product field holds then, and flagged as newly made so
   * _persistence_get_product_vh resyncs it before handing it out.
   */
  protected void _persistence_initialize_product_vh() {
    if (_persistence_product_vh == null) {
         _persistence_product_vh = new ValueHolder(product);
         _persistence_product_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
    _persistence_initialize_product_vh();
    // For a coordinated or new holder, the value is read through _persistence_get_product and
    // written back if it differs, so holder and field agree before the holder is returned.
    if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
    	Mproduct new_product = this._persistence_get_product();
        if (new_product != _persistence_product_vh.getValue()) {
             this._persistence_set_product(new_product);
        }
    }
    return _persistence_product_vh;
  }
  
  public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface value) {
        _persistence_product_vh = value;
    	// An instantiated holder pushes its value into the field, with a change event when it
    	// differs. An uninstantiated one clears the field, so the next read loads through the
    	// holder instead of returning a stale product.
    	if (value.isInstantiated()) {
    	    Mproduct old_product = this._persistence_get_product();
    	    Mproduct new_product = (Mproduct) value.getValue();
    	    if (old_product != new_product) {
                 this._persistence_set_product(new_product);
    	    }
    	} else {
    	    product = null;
    	}
  }
  
  public Mproduct _persistence_get_product() {
    _persistence_checkFetched("product");
    _persistence_initialize_product_vh();
    // Reading from the holder on every call may trigger the lazy load, and it keeps the field in
    // step with the holder.
    product = (net.pelnono.app.pos.common.entities.Mproduct) _persistence_product_vh.getValue();
    return product;
  }
  
  public void _persistence_set_product(Mproduct value) {
    _persistence_checkFetchedForSet("product");
    _persistence_initialize_product_vh();
    // Reloading the field from the holder first makes the old value given to the change listener
    // the real current product, not a stale field value.
    product = (net.pelnono.app.pos.common.entities.Mproduct) _persistence_product_vh.getValue();
    _persistence_propertyChange("product", this.product, value);
    product = value;
    _persistence_product_vh.setValue(value);
  }
  
  public Double _persistence_get_weight() {
    _persistence_checkFetched("weight");
    return weight;
  }
  
  public void _persistence_set_weight(Double value) {
    _persistence_checkFetchedForSet("weight");
    // The event is fired before the assignment, so the listener sees the old weight and the new
    // one, for example 1.2 and 1.5.
    _persistence_propertyChange("weight", this.weight, value);
    weight = value;
  }
  
  static final long serialVersionUID = 1574000380519820729l;
}
