/*
 * Maps a GROUP_REBATE row: a rebate and a quantity tied to a customer group, a product group and a
 * store group, valid between two dates. Every public getX and setX method first calls
 * checkDisposed and then delegates to a matching _persistence_ accessor. Those accessors check
 * that the attribute is fetched and report each change through _persistence_propertyChange with
 * the old and new values. For the three lazy many-to-one links, they also keep the plain field and
 * an EclipseLink value holder in step, with the holder being the one a read trusts. Cloning gives
 * each copy its own holders and clears the session-bound state.
 */
package net.pelnono.app.pos.common.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "GROUP_REBATE")
public class GroupRebate extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {  
	static final long serialVersionUID = 3363688233822992236L;

  /**
   * The constructor of GroupRebate.
   */
  public GroupRebate() {
    super();
  }

  /**
   * The customer of GroupRebate.
   */
  @ManyToOne(fetch=FetchType.LAZY)
  @JoinColumn(name = "CUSTOMER_ID")
  private CustomerGroup customer;
    
  /**
   * The product of GroupRebate.
   */
  @ManyToOne(fetch=FetchType.LAZY)
  @JoinColumn(name = "PRODUCT_ID")
  private ProductGroup product;
    
  /**
   * The store of GroupRebate.
   */
  @ManyToOne(fetch=FetchType.LAZY)
  @JoinColumn(name = "STORE_ID")
  private StoreGroup store;
    
  /**
   * The quantity of GroupRebate.
   */
  @Column(name = "QUANTITY")
       
  private double quantity;
    
  /**
   * The valid_from of GroupRebate.
   */
  @Column(name = "VALID_FROM")
  @Temporal(TemporalType.DATE)  
  @Valid
    
  private Date valid_from;
    
  /**
   * The valid_to of GroupRebate.
   */
  @Column(name = "VALID_TO")
  @Temporal(TemporalType.DATE)  
  @Valid
    
  private Date valid_to;
    
  /**
   * The rebate of GroupRebate.
   */
  @Column(name = "REBATE")
       
  private double rebate;

  /**
   * Value holder for product. It stays null until _persistence_initialize_product_vh wraps the
   * current field, and it is kept out of JPA mapping and XML binding.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_product_vh;

  /**
   * Value holder for store, handled the same way as the product holder.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_store_vh;

  /**
   * Value holder for customer, handled the same way as the product holder.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_customer_vh;

  /**
   * Guard run by every public getter and setter. After dispose(), any access fails at once with a
   * RuntimeException whose message includes this object's toString.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }

  @Override
  @Dispose
  public void dispose() {
    // Returning early makes repeated dispose calls harmless, because the superclass disposal runs
    // only on the first call.
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
    
  /**
   * The customer of GroupRebate.
   */
  public CustomerGroup getCustomer() {
    checkDisposed();
    // The read goes through the value holder rather than the field, so the customer group is taken
    // from the holder on each call.
    return _persistence_get_customer();
  }
  
  public void setCustomer(CustomerGroup customer) {
    checkDisposed();
    // The setter updates both the field and the holder and raises a change event, so changing the
    // link is tracked like any other attribute.
    _persistence_set_customer(customer);
  }
    
  /**
   * The product of GroupRebate.
   */
  public ProductGroup getProduct() {
    checkDisposed();
    return _persistence_get_product();
  }
  
  public void setProduct(ProductGroup product) {
    checkDisposed();
    _persistence_set_product(product);
  }
    
  /**
   * The store of GroupRebate.
   */
  public StoreGroup getStore() {
    checkDisposed();
    return _persistence_get_store();
  }
  
  public void setStore(StoreGroup store) {
    checkDisposed();
    _persistence_set_store(store);
  }
    
  /**
   * The quantity of GroupRebate.
   */
  public double getQuantity() {
    checkDisposed();
    return _persistence_get_quantity();
  }
  
  public void setQuantity(double quantity) {
    checkDisposed();
    _persistence_set_quantity(quantity);
  }
    
  /**
   * The valid_from of GroupRebate.
   */
  public Date getValid_from() {
    checkDisposed();
    return _persistence_get_valid_from();
  }
  
  public void setValid_from(Date valid_from) {
    checkDisposed();
    _persistence_set_valid_from(valid_from);
  }
    
  /**
   * The valid_to of GroupRebate.
   */
  public Date getValid_to() {
    checkDisposed();
    return _persistence_get_valid_to();
  }
  
  public void setValid_to(Date valid_to) {
    checkDisposed();
    _persistence_set_valid_to(valid_to);
  }
    
  /**
   * The rebate of GroupRebate.
   */
  public double getRebate() {
    checkDisposed();
    return _persistence_get_rebate();
  }
  
  public void setRebate(double rebate) {
    checkDisposed();
    _persistence_set_rebate(rebate);
  }

  /**
   * Overrides the inherited pre-remove callback with an empty body, so removing a rebate runs no
   * extra logic here.
   */
  @Override
  @PreRemove
  protected void preRemove() {
  }

  @Override
  public Object _persistence_post_clone() {
    // After the copy, any non-null holder would still be shared with the source object, so each
    // one is replaced by its own clone. Listener, fetch group, session and primary key are then
    // cleared so the clone is not tied to the original's session state.
    super._persistence_post_clone();
    if (_persistence_product_vh != null) {
      _persistence_product_vh = (WeavedAttributeValueHolderInterface) _persistence_product_vh.clone();
    }
    if (_persistence_store_vh != null) {
      _persistence_store_vh = (WeavedAttributeValueHolderInterface) _persistence_store_vh.clone();
    }
    if (_persistence_customer_vh != null) {
      _persistence_customer_vh = (WeavedAttributeValueHolderInterface) _persistence_customer_vh.clone();
    }
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }

  /**
   * Factory that builds a new instance through the PersistenceObject constructor instead of the
   * public no-argument one.
   */
  @Override
  public Object _persistence_new(PersistenceObject object) {
    return new GroupRebate(object);
  }

  public GroupRebate(PersistenceObject object) {
    super(object);
  }

  /**
   * Reads an attribute by name; names are compared by identity as the weaver passes interned literals.
   */
  @Override
  public Object _persistence_get(String s) {
    if (s == "product") {
      // Relationship names return the raw field, not the holder's value. A link whose holder is
      // not yet instantiated can therefore read as null here.
      return product;
    }
    if (s == "quantity") {
      return quantity;
    }
    if (s == "rebate") {
      return rebate;
    }
    if (s == "valid_to") {
      return valid_to;
    }
    if (s == "valid_from") {
      return valid_from;
    }
    if (s == "store") {
      return store;
    }
    if (s == "customer") {
      return customer;
    }
    // Names not handled above, such as the inherited attributes, fall through to the superclass.
    return super._persistence_get(s);
  }

  @Override
  public void _persistence_set(String s, Object o) {
    if (s == "product") {
      product = (ProductGroup) o;
      return;
    }
    if (s == "quantity") {
      // Primitive doubles arrive boxed as Double and are unboxed into the field.
      quantity = (Double) o;
      return;
    }
    if (s == "rebate") {
      rebate = (Double) o;
      return;
    }
    if (s == "valid_to") {
      valid_to = (Date) o;
      return;
    }
    if (s == "valid_from") {
      valid_from = (Date) o;
      return;
    }
    if (s == "store") {
      store = (StoreGroup) o;
      return;
    }
    if (s == "customer") {
      customer = (CustomerGroup) o;
      return;
    }
    super._persistence_set(s, o);
  }

  /**
   * Creates the holder only once, wrapping whatever the field holds, and flags it as newly created
   * so _persistence_get_product_vh resyncs it. Every holder access calls this first, so the holder
   * is never null at use.
   */
  protected void _persistence_initialize_product_vh() {
    if (_persistence_product_vh == null) {
      _persistence_product_vh = new ValueHolder(product);
      _persistence_product_vh.setIsNewlyWeavedValueHolder(true);
    }
  }

  public WeavedAttributeValueHolderInterface _persistence_get_product_vh() {
    _persistence_initialize_product_vh();
    // When the holder is coordinated with the property or was just created, the value is read
    // through the getter. If it differs by identity from the holder's value, it is written back
    // through the setter, which also records the change.
    if (_persistence_product_vh.isCoordinatedWithProperty() || _persistence_product_vh.isNewlyWeavedValueHolder()) {
      ProductGroup group = _persistence_get_product();
      if (group != _persistence_product_vh.getValue()) {
        _persistence_set_product(group);
      }
    }
    return _persistence_product_vh;
  }

  /**
   * Installs a holder supplied from outside. If the holder is already instantiated and its value
   * differs from the current one, the setter records the switch. Otherwise the field is cleared to
   * null, and the value is taken from the holder on the next read.
   */
  public void _persistence_set_product_vh(WeavedAttributeValueHolderInterface wavhi) {
    _persistence_product_vh = wavhi;
    if (wavhi.isInstantiated()) {
      ProductGroup group = _persistence_get_product();
      Object value = wavhi.getValue();
      if (group != value) {
        _persistence_set_product((ProductGroup) value);
      }
    } else {
      product = null;
    }
  }

  public ProductGroup _persistence_get_product() {
    _persistence_checkFetched("product");
    _persistence_initialize_product_vh();
    // Each read refreshes the field from the holder, so code that reads the field directly sees
    // the last value obtained here.
    product = (ProductGroup) _persistence_product_vh.getValue();
    return product;
  }

  public void _persistence_set_product(ProductGroup product) {
    _persistence_checkFetchedForSet("product");
    _persistence_initialize_product_vh();
    // Pulls the previous value from the holder first, so the change event carries the real old
    // group rather than a null or stale field. The field and the holder are then updated together.
    this.product = (ProductGroup) _persistence_product_vh.getValue();
    _persistence_propertyChange("product", this.product, product);
    this.product = product;
    _persistence_product_vh.setValue(product);
  }

  public double _persistence_get_quantity() {
    _persistence_checkFetched("quantity");
    return quantity;
  }

  public void _persistence_set_quantity(double quantity) {
    _persistence_checkFetchedForSet("quantity");
    // Change tracking takes objects, so both values are boxed. The event is raised before the
    // assignment, while the field still holds the old value.
    _persistence_propertyChange("quantity", new Double(this.quantity), new Double(quantity));
    this.quantity = quantity;
  }

  public double _persistence_get_rebate() {
    _persistence_checkFetched("rebate");
    return rebate;
  }

  public void _persistence_set_rebate(double rebate) {
    _persistence_checkFetchedForSet("rebate");
    _persistence_propertyChange("rebate", new Double(this.rebate), new Double(rebate));
    this.rebate = rebate;
  }

  public Date _persistence_get_valid_to() {
    _persistence_checkFetched("valid_to");
    return valid_to;
  }

  public void _persistence_set_valid_to(Date valid_to) {
    _persistence_checkFetchedForSet("valid_to");
    // The Date references themselves are passed to the change event and stored; no copy is made
    // here.
    _persistence_propertyChange("valid_to", this.valid_to, valid_to);
    this.valid_to = valid_to;
  }

  public Date _persistence_get_valid_from() {
    _persistence_checkFetched("valid_from");
    return valid_from;
  }

  public void _persistence_set_valid_from(Date valid_from) {
    _persistence_checkFetchedForSet("valid_from");
    _persistence_propertyChange("valid_from", this.valid_from, valid_from);
    this.valid_from = valid_from;
  }

  /**
   * Same lazy holder creation as for product, applied to store.
   */
  protected void _persistence_initialize_store_vh() {
    if (_persistence_store_vh == null) {
      _persistence_store_vh = new ValueHolder(store);
      _persistence_store_vh.setIsNewlyWeavedValueHolder(true);
    }
  }

  /**
   * Store counterpart of _persistence_get_product_vh, with the same resync rule.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
    _persistence_initialize_store_vh();
    if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
      StoreGroup group = _persistence_get_store();
      if (group != _persistence_store_vh.getValue()) {
        _persistence_set_store(group);
      }
    }
    return _persistence_store_vh;
  }

  /**
   * Store counterpart of _persistence_set_product_vh: an uninstantiated holder clears the field.
   */
  public void _persistence_set_store_vh(WeavedAttributeValueHolderInterface wavhi) {
    _persistence_store_vh = wavhi;
    if (wavhi.isInstantiated()) {
      StoreGroup group = _persistence_get_store();
      Object value = wavhi.getValue();
      if (group != value) {
        _persistence_set_store((StoreGroup) value);
      }
    } else {
      store = null;
    }
  }

  public StoreGroup _persistence_get_store() {
    _persistence_checkFetched("store");
    _persistence_initialize_store_vh();
    store = (StoreGroup) _persistence_store_vh.getValue();
    return store;
  }

  public void _persistence_set_store(StoreGroup store) {
    _persistence_checkFetchedForSet("store");
    _persistence_initialize_store_vh();
    // Reads the old store from the holder before raising the event, then sets the field and the
    // holder together.
    this.store = (StoreGroup) _persistence_store_vh.getValue();
    _persistence_propertyChange("store", this.store, store);
    this.store = store;
    _persistence_store_vh.setValue(store);
  }

  /**
   * Same lazy holder creation as for product, applied to customer.
   */
  protected void _persistence_initialize_customer_vh() {
    if (_persistence_customer_vh == null) {
      _persistence_customer_vh = new ValueHolder(customer);
      _persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
    }
  }

  public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
    _persistence_initialize_customer_vh();
    if (_persistence_customer_vh.isCoordinatedWithProperty() || _persistence_customer_vh.isNewlyWeavedValueHolder()) {
      CustomerGroup group = _persistence_get_customer();
      if (group != _persistence_customer_vh.getValue()) {
        _persistence_set_customer(group);
      }
    }
    return _persistence_customer_vh;
  }

  /**
   * Customer counterpart of _persistence_set_product_vh: an uninstantiated holder clears the
   * field.
   */
  public void _persistence_set_customer_vh(WeavedAttributeValueHolderInterface wavhi) {
    _persistence_customer_vh = wavhi;
    if (wavhi.isInstantiated()) {
      CustomerGroup group = _persistence_get_customer();
      Object value = wavhi.getValue();
      if (group != value) {
        _persistence_set_customer((CustomerGroup) value);
      }
    } else {
      customer = null;
    }
  }

  public CustomerGroup _persistence_get_customer() {
    _persistence_checkFetched("customer");
    _persistence_initialize_customer_vh();
    customer = (CustomerGroup) _persistence_customer_vh.getValue();
    return customer;
  }

  public void _persistence_set_customer(CustomerGroup customer) {
    _persistence_checkFetchedForSet("customer");
    _persistence_initialize_customer_vh();
    // Reads the old customer from the holder before raising the event, then sets the field and the
    // holder together.
    this.customer = (CustomerGroup) _persistence_customer_vh.getValue();
    _persistence_propertyChange("customer", this.customer, customer);
    this.customer = customer;
    _persistence_customer_vh.setValue(customer);
  }
  
}
