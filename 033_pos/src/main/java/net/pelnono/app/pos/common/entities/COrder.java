package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Order entity whose public accessors throw once it is disposed. Its links to customer and store
 * are kept in step on both sides by the setters.
 */
@SuppressWarnings("all")
@Entity
@Table(name = "C_ORDER")
public class COrder extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  /**
   * BO-internal id
   */
  @GeneratedValue
  @Column(name = "SERIAL")
  private long serial;
  
  /**
   * Only the date part is stored. Any time of day is dropped on persistence.
   */
  @Column(name = "TAX_DATE")
  @Temporal(TemporalType.DATE)
  @Valid
  private Date taxDate;
  
  /**
   * client's delivery date
   */
  @Column(name = "DELIVERY")
  @Temporal(TemporalType.DATE)
  @Valid
  private Date delivery;
  
  /**
   * Primitive, so it reads false until set and can never be null.
   */
  @Column(name = "ENABLED")
  private boolean enabled;
  
  /**
   * Lazy relations are read and written through value holders. Always use the accessors and not
   * the fields, or lazy values may be missed.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "CUSTOMER_ID")
  private Mcustomer customer;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "DELIVERY_ADDRESS_ID")
  private Maddress deliveryAddress;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "STORE_ID")
  private Mstore store;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "STATUS_ID")
  private SelectionTypeItem status;
  
  /**
   * customer's logistic partner
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "SHIPPING_TYPE_ID")
  private SelectionTypeItem shippingType;
  
  /**
   * true - order exported<br>
   * false - order not exported
   */
  @Hidden
  @Column(name = "EXPORTED")
  private boolean exported;
  
  /**
   * The order column lives on OrderPos, which owns the relation. Persist and merge cascade, but
   * remove does not. With orphan removal off, detaching a position does not delete it.
   */
  @JoinColumn(name = "POSITIONS_ID")
  @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY, orphanRemoval = false, mappedBy = "order")
  private List<OrderPos> positions;
  
  public COrder() {
    super();
  }
  
  /**
   * checks, if the given instance is disposed.
   */
  private void checkDisposed() {
    // Every public accessor except setPositions goes through this, so any use after disposal fails
    // at once.
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * releases this instance. it must not be used after disposal.<br>
   * <li>removes this instance from all dependent relations.
   */
  @Override
  @Dispose
  public void dispose() {
    // Disposing twice is a no-op.
    if (isDisposed()) {
      return;
    }
    // The finally block marks this instance disposed even when disposing a position throws.
    // Disposal cascades to positions only, not to customer, store or other relations.
    try {
      // remove this instance from the dependent relation positions
      if (_persistence_get_positions() != null) {
        for (OrderPos dependent : (List<OrderPos>) _persistence_get_positions()) {
          dependent.dispose();
        }
        // Cleared through the tracked setter after the loop, so the order no longer refers to
        // disposed positions and the change is recorded.
        _persistence_set_positions(null);
      }
    } finally {
      // mark as disposed
      super.dispose();
    }
  }
  
  /**
   * @return BO-internal id
   */
  public long getSerial() {
    checkDisposed();
    return this._persistence_get_serial();
  }
  
  /**
   * @param serial
   *            BO-internal id
   */
  public void setSerial(final long serial) {
    checkDisposed();
    this._persistence_set_serial(serial);
  }
  
  public Date getTaxDate() {
    checkDisposed();
    return this._persistence_get_taxDate();
  }
  
  public void setTaxDate(final Date taxDate) {
    checkDisposed();
    this._persistence_set_taxDate(taxDate);
  }
  
  /**
   * @return client's delivery date
   */
  public Date getDelivery() {
    checkDisposed();
    return this._persistence_get_delivery();
  }
  
  /**
   * @param delivery
   *            client's delivery date
   */
  public void setDelivery(final Date delivery) {
    checkDisposed();
    this._persistence_set_delivery(delivery);
  }
  
  public boolean getEnabled() {
    checkDisposed();
    return this._persistence_get_enabled();
  }
  
  public void setEnabled(final boolean enabled) {
    checkDisposed();
    this._persistence_set_enabled(enabled);
  }
  
  public Mcustomer getCustomer() {
    checkDisposed();
    return this._persistence_get_customer();
  }
  
  /**
   * The old customer must drop this order before the reference changes, or it keeps a stale entry.
   * Setting the same customer removes and then re-adds it, and null just detaches the order.
   */
  public void setCustomer(final Mcustomer customer) {
    checkDisposed();
    // remove this instance from the current customer's dependent list
    if (this._persistence_get_customer() != null) {
      this._persistence_get_customer().internalRemoveFromOrders(this);
    }
    // use internal method to avoid endless loop
    this.internalSetCustomer(customer);
    // add this instance to the customer's dependent list
    if (this._persistence_get_customer() != null) {
      this._persistence_get_customer().internalAddToOrders(this);
    }
  }
  /**
   * Sets only this side, with no disposal check and no update of the customer's list. It is meant
   * for the other side of the relation to call.
   */
  public void internalSetCustomer(final Mcustomer customer) {
    this._persistence_set_customer(customer);
  }
  
  public Maddress getDeliveryAddress() {
    checkDisposed();
    return this._persistence_get_deliveryAddress();
  }
  
  /**
   * Unlike customer and store, no inverse list is kept in step here.
   */
  public void setDeliveryAddress(final Maddress deliveryAddress) {
    checkDisposed();
    this._persistence_set_deliveryAddress(deliveryAddress);
  }
  
  public Mstore getStore() {
    checkDisposed();
    return this._persistence_get_store();
  }
  
  /**
   * The old store must drop this order before the reference changes, or it keeps a stale entry.
   * Setting the same store removes and then re-adds it, and null just detaches the order.
   */
  public void setStore(final Mstore store) {
    checkDisposed();
    // remove this instance from the current store's dependent list
    if (this._persistence_get_store() != null) {
      this._persistence_get_store().internalRemoveFromOrders(this);
    }
    // use internal method to avoid endless loop
    this.internalSetStore(store);
    // add this instance to the store's dependent list
    if (this._persistence_get_store() != null) {
      this._persistence_get_store().internalAddToOrders(this);
    }
  }
  /**
   * Sets only this side, with no disposal check and no update of the store's list.
   */
  public void internalSetStore(final Mstore store) {
    this._persistence_set_store(store);
  }
  
  public SelectionTypeItem getStatus() {
    checkDisposed();
    return this._persistence_get_status();
  }
  
  /**
   * Only this side of the relation is set.
   */
  public void setStatus(final SelectionTypeItem status) {
    checkDisposed();
    this._persistence_set_status(status);
  }
  
  /**
   * @return customer's logistic partner
   */
  public SelectionTypeItem getShippingType() {
    checkDisposed();
    return this._persistence_get_shippingType();
  }
  
  /**
   * @param shippingType
   *            customer's logistic partner
   */
  public void setShippingType(final SelectionTypeItem shippingType) {
    checkDisposed();
    this._persistence_set_shippingType(shippingType);
  }
  
  /**
   * @return true - order exported<br>
   *         false - order not exported
   */
  public boolean getExported() {
    checkDisposed();
    return this._persistence_get_exported();
  }
  
  /**
   * @param exported
   *            true - order exported<br>
   *            false - order not exported
   */
  public void setExported(final boolean exported) {
    checkDisposed();
    this._persistence_set_exported(exported);
  }
  
  /**
   * Returns a read-only view that never is null and reflects later changes. Callers must use
   * addToPositions and removeFromPositions so both sides of the relation stay in step.
   */
  public List<OrderPos> getPositions() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetPositions());
  }
  
  /**
   * Iterates over a copy of the current positions so the loop is unaffected when a removal changes
   * the backing list. Every old position is detached before any new one is attached. A null
   * argument throws NullPointerException only after the old positions have already been removed.
   */
  public void setPositions(final List<OrderPos> positions) {
    // remove this instance from the current positions dependent list
    for(OrderPos old : new ArrayList<OrderPos>(internalGetPositions())) {
      removeFromPositions(old);
    }
    // add this instance to the new positions dependent list
    for(OrderPos _new : positions) {
      addToPositions(_new);
    }
  }
  /**
   * Creates an empty list on first use, so this never returns null. The creation goes through the
   * tracked setter and is recorded as a change from null.
   */
  public List<OrderPos> internalGetPositions() {
    if(this._persistence_get_positions() == null) {
      this._persistence_set_positions(new ArrayList<OrderPos>());
    }
    return this._persistence_get_positions();
  }
  /**
   * A null position throws NullPointerException, since the relation is set on the position itself.
   */
  public void addToPositions(final OrderPos orderPos) {
    checkDisposed();
    // this handles maintaining the relation on both sides
    orderPos.setOrder(this);
  }
  
  public void removeFromPositions(final OrderPos orderPos) {
    checkDisposed();
    // this handles maintaining the relation on both sides
    orderPos.setOrder(null);
  }
  /**
   * A null position is ignored, and there is no duplicate check, so adding one twice stores it
   * twice.
   */
  public void internalAddToPositions(final OrderPos orderPos) {
    if(orderPos == null) {
      return;
    }
    this.internalGetPositions().add(orderPos);
  }
  /**
   * Removes the first equal entry and does nothing if it is absent.
   */
  public void internalRemoveFromPositions(final OrderPos orderPos) {
    this.internalGetPositions().remove(orderPos);
  }
  @Override
  @PreRemove
  protected void preRemove() {
  }
  
  
  
  /**
   * The value holders are cloned so the clone does not share lazy relation state with the
   * original. Otherwise setting a relation on one would change the other. Listener, fetch group,
   * session and primary key are cleared so the clone is detached from the original's change
   * tracking and identity.
   */
  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    if (_persistence_shippingType_vh != null) {
        _persistence_shippingType_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_shippingType_vh.clone();
    	
    }
    if (_persistence_store_vh != null) {
        _persistence_store_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_store_vh.clone();
    	
    }
    if (_persistence_deliveryAddress_vh != null) {
        _persistence_deliveryAddress_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_deliveryAddress_vh.clone();
    	
    }
    if (_persistence_customer_vh != null) {
        _persistence_customer_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_customer_vh.clone();
    	
    }
    if (_persistence_status_vh != null) {
        _persistence_status_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_status_vh.clone();
    	
    }
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
    return this;
    
  }
  
  /**
   * Changing this breaks deserialization of instances serialized earlier.
   */
  static final long serialVersionUID = -5377461211353704570L;
  
  /**
   * These holders are kept out of the database mapping and XML binding. They exist only to drive
   * lazy loading of the to-one relations.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_shippingType_vh;
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_store_vh;
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_deliveryAddress_vh;
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_customer_vh;
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_status_vh;
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving entry constructor (used to create instances of this class). <code>_persistence_new</code> and its related <code>COrder(PersistenceObject def)</code> are used 
  	by the internal EclipseLink framework to create a new instance of a class where its weaved fields will be initialized by those of a specific instance (def). They are called only at runtime and should never be directly used.
  	
   */
  @Override
  public Object _persistence_new(PersistenceObject def) {
    return new COrder(def);
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving <code>COrder(PersistenceObject def)</code> constructor (used to transfer the fields from an instance to a newly constructed instance of the same class). <code>_persistence_new</code> and its related <code>COrder(PersistenceObject def)</code> are used 
  	by the internal EclipseLink framework to create a new instance of a class where its weaved fields will be initialized by those of a specific instance (def). They are called only at runtime and should never be directly used.
  	
   */
  public COrder(PersistenceObject def) {
    super(def);
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving internal get/set method: it is used to get the value of a specific field for a new instance of this class
  	
   */
  @Override
  public Object _persistence_get(String attributeName) {
    // Returns the raw field, bypassing the fetch check and the value holder. A lazy relation can
    // still read null here before its getter has loaded it. Primitive fields come back boxed, and
    // names not matched here are passed to the superclass.
    if (attributeName == "exported") {
        return this.exported;
    }
    else 
    if (attributeName == "delivery") {
        return this.delivery;
    }
    else 
    if (attributeName == "shippingType") {
        return this.shippingType;
    }
    else 
    if (attributeName == "positions") {
        return this.positions;
    }
    else 
    if (attributeName == "store") {
        return this.store;
    }
    else 
    if (attributeName == "taxDate") {
        return this.taxDate;
    }
    else 
    if (attributeName == "enabled") {
        return this.enabled;
    }
    else 
    if (attributeName == "serial") {
        return this.serial;
    }
    else 
    if (attributeName == "deliveryAddress") {
        return this.deliveryAddress;
    }
    else 
    if (attributeName == "customer") {
        return this.customer;
    }
    else 
    if (attributeName == "status") {
        return this.status;
    }
    return super._persistence_get(attributeName);
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving internal get/set method: it is used to set the value of a specific field  
  	
   */
  @Override
  public void _persistence_set(String attributeName, Object value) {
    // Writes fields directly, with no change event and no value holder update. A null value for
    // exported, enabled or serial throws NullPointerException on unboxing, and a value of the
    // wrong type throws ClassCastException.
    if (attributeName == "exported") {
        this.exported = (Boolean) value;
    }
    else if (attributeName == "delivery") {
        this.delivery = (Date) value;
    }
    else if (attributeName == "shippingType") {
        this.shippingType = (SelectionTypeItem) value;
    }
    else if (attributeName == "positions") {
        this.positions = (List) value;
    }
    else if (attributeName == "store") {
        this.store = (Mstore) value;
    }
    else if (attributeName == "taxDate") {
        this.taxDate = (Date) value;
    }
    else if (attributeName == "enabled") {
        this.enabled = (Boolean) value;
    }
    else if (attributeName == "serial") {
        this.serial = (Long) value;
    }
    else if (attributeName == "deliveryAddress") {
        this.deliveryAddress = (Maddress) value;
    }
    else if (attributeName == "customer") {
        this.customer = (Mcustomer) value;
    }
    else if (attributeName == "status") {
        this.status = (SelectionTypeItem) value;
    }
    else {
        super._persistence_set(attributeName, value);
    }
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public boolean _persistence_get_exported() {
    _persistence_checkFetched("exported");
    return exported;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public void _persistence_set_exported(boolean exported) {
    // The old value is captured before assignment so listeners see both old and new values boxed.
    _persistence_checkFetchedForSet("exported");
    _persistence_propertyChange("exported", new Boolean(this.exported), new Boolean(exported));
    this.exported = exported;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public Date _persistence_get_delivery() {
    _persistence_checkFetched("delivery");
    return delivery;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public void _persistence_set_delivery(Date delivery) {
    _persistence_checkFetchedForSet("delivery");
    _persistence_propertyChange("delivery", this.delivery, delivery);
    this.delivery = delivery;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  protected void _persistence_initialize_shippingType_vh() {
    // The holder is created only once, wrapping whatever the field holds at that moment. It is
    // flagged as new so the next holder read resyncs it with the field.
    if (_persistence_shippingType_vh == null) {
        _persistence_shippingType_vh = new org.eclipse.persistence.indirection.ValueHolder(this.shippingType);
        _persistence_shippingType_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_shippingType_vh() {
    // A newly created or coordinated holder is brought in line with the field through the tracked
    // setter. The comparison is by identity, so an equal but distinct object still counts as a
    // change.
    _persistence_initialize_shippingType_vh();
    if (_persistence_shippingType_vh.isCoordinatedWithProperty() || _persistence_shippingType_vh.isNewlyWeavedValueHolder()) {
        Object obj = this._persistence_get_shippingType();
        if (obj != _persistence_shippingType_vh.getValue()) {
            _persistence_set_shippingType((SelectionTypeItem) obj);
        }
    }
    return _persistence_shippingType_vh;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public void _persistence_set_shippingType_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface shippingType_vh) {
    // An instantiated holder is adopted by pushing its value through the tracked setter, but only
    // when it differs by identity, so a change is recorded. An uninstantiated holder clears the
    // field instead, and the next getter loads it lazily. A null argument throws
    // NullPointerException.
    this._persistence_shippingType_vh = shippingType_vh;
    if (_persistence_shippingType_vh.isInstantiated()) {
        Object obj = this._persistence_get_shippingType();
        if (obj != _persistence_shippingType_vh.getValue()) {
            _persistence_set_shippingType((SelectionTypeItem) _persistence_shippingType_vh.getValue());
        }
    }
    else {
        this.shippingType = null;
    }
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving internal lazy loading method, that performs the gets of the related fields
  	
   */
  public SelectionTypeItem _persistence_get_shippingType() {
    // Reading through the value holder triggers the lazy load on first access. The result is then
    // cached in the field, so the field alone may be stale until this getter has run.
    _persistence_checkFetched("shippingType");
    _persistence_initialize_shippingType_vh();
    this.shippingType = (SelectionTypeItem) _persistence_shippingType_vh.getValue();
    return shippingType;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving internal lazy loading method, that performs the sets of the related fields
  	
   */
  public void _persistence_set_shippingType(SelectionTypeItem shippingType) {
    // Reloads the old value from the value holder before recording the change, so the change event
    // carries the real previous value and not a stale field. Both the field and the holder are
    // then set to the new value.
    _persistence_checkFetchedForSet("shippingType");
    _persistence_initialize_shippingType_vh();
    this.shippingType = (SelectionTypeItem) _persistence_shippingType_vh.getValue();
    _persistence_propertyChange("shippingType", this.shippingType, shippingType);
    this.shippingType = shippingType;
    _persistence_shippingType_vh.setValue(shippingType);
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving internal get/set method:
  	
   */
  public List _persistence_get_positions() {
    _persistence_checkFetched("positions");
    return positions;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving internal get/set method:
  	
   */
  public void _persistence_set_positions(List positions) {
    _persistence_checkFetchedForSet("positions");
    // The list reference itself is tracked. Adding to or removing from the list does not pass
    // through here.
    _persistence_propertyChange("positions", this.positions, positions);
    this.positions = positions;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  protected void _persistence_initialize_store_vh() {
    if (_persistence_store_vh == null) {
        _persistence_store_vh = new org.eclipse.persistence.indirection.ValueHolder(this.store);
        _persistence_store_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
    _persistence_initialize_store_vh();
    if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
        Object obj = this._persistence_get_store();
        if (obj != _persistence_store_vh.getValue()) {
            _persistence_set_store((Mstore) obj);
        }
    }
    return _persistence_store_vh;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public void _persistence_set_store_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface store_vh) {
    this._persistence_store_vh = store_vh;
    if (_persistence_store_vh.isInstantiated()) {
        Object obj = this._persistence_get_store();
        if (obj != _persistence_store_vh.getValue()) {
            _persistence_set_store((Mstore) _persistence_store_vh.getValue());
        }
    }
    else {
        this.store = null;
    }
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving internal lazy loading method, that performs the gets of the related fields
  	
   */
  public Mstore _persistence_get_store() {
    _persistence_checkFetched("store");
    _persistence_initialize_store_vh();
    this.store = (Mstore) _persistence_store_vh.getValue();
    return store;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving internal lazy loading method, that performs the sets of the related fields
  	
   */
  public void _persistence_set_store(Mstore store) {
    _persistence_checkFetchedForSet("store");
    _persistence_initialize_store_vh();
    this.store = (Mstore) _persistence_store_vh.getValue();
    _persistence_propertyChange("store", this.store, store);
    this.store = store;
    _persistence_store_vh.setValue(store);
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public Date _persistence_get_taxDate() {
    _persistence_checkFetched("taxDate");
    return taxDate;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public void _persistence_set_taxDate(Date taxDate) {
    _persistence_checkFetchedForSet("taxDate");
    _persistence_propertyChange("taxDate", this.taxDate, taxDate);
    this.taxDate = taxDate;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public boolean _persistence_get_enabled() {
    _persistence_checkFetched("enabled");
    return enabled;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public void _persistence_set_enabled(boolean enabled) {
    _persistence_checkFetchedForSet("enabled");
    _persistence_propertyChange("enabled", new Boolean(this.enabled), new Boolean(enabled));
    this.enabled = enabled;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public long _persistence_get_serial() {
    _persistence_checkFetched("serial");
    return serial;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public void _persistence_set_serial(long serial) {
    _persistence_checkFetchedForSet("serial");
    _persistence_propertyChange("serial", new Long(this.serial), new Long(serial));
    this.serial = serial;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  protected void _persistence_initialize_deliveryAddress_vh() {
    if (_persistence_deliveryAddress_vh == null) {
        _persistence_deliveryAddress_vh = new org.eclipse.persistence.indirection.ValueHolder(this.deliveryAddress);
        _persistence_deliveryAddress_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_deliveryAddress_vh() {
    _persistence_initialize_deliveryAddress_vh();
    if (_persistence_deliveryAddress_vh.isCoordinatedWithProperty() || _persistence_deliveryAddress_vh.isNewlyWeavedValueHolder()) {
        Object obj = this._persistence_get_deliveryAddress();
        if (obj != _persistence_deliveryAddress_vh.getValue()) {
            _persistence_set_deliveryAddress((Maddress) obj);
        }
    }
    return _persistence_deliveryAddress_vh;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public void _persistence_set_deliveryAddress_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface deliveryAddress_vh) {
    this._persistence_deliveryAddress_vh = deliveryAddress_vh;
    if (_persistence_deliveryAddress_vh.isInstantiated()) {
        Object obj = this._persistence_get_deliveryAddress();
        if (obj != _persistence_deliveryAddress_vh.getValue()) {
            _persistence_set_deliveryAddress((Maddress) _persistence_deliveryAddress_vh.getValue());
        }
    }
    else {
        this.deliveryAddress = null;
    }
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving internal lazy loading method, that performs the gets of the related fields
  	
   */
  public Maddress _persistence_get_deliveryAddress() {
    _persistence_checkFetched("deliveryAddress");
    _persistence_initialize_deliveryAddress_vh();
    this.deliveryAddress = (Maddress) _persistence_deliveryAddress_vh.getValue();
    return deliveryAddress;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving internal lazy loading method, that performs the sets of the related fields
  	
   */
  public void _persistence_set_deliveryAddress(Maddress deliveryAddress) {
    _persistence_checkFetchedForSet("deliveryAddress");
    _persistence_initialize_deliveryAddress_vh();
    this.deliveryAddress = (Maddress) _persistence_deliveryAddress_vh.getValue();
    _persistence_propertyChange("deliveryAddress", this.deliveryAddress, deliveryAddress);
    this.deliveryAddress = deliveryAddress;
    _persistence_deliveryAddress_vh.setValue(deliveryAddress);
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  protected void _persistence_initialize_customer_vh() {
    if (_persistence_customer_vh == null) {
        _persistence_customer_vh = new org.eclipse.persistence.indirection.ValueHolder(this.customer);
        _persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
    _persistence_initialize_customer_vh();
    if (_persistence_customer_vh.isCoordinatedWithProperty() || _persistence_customer_vh.isNewlyWeavedValueHolder()) {
        Object obj = this._persistence_get_customer();
        if (obj != _persistence_customer_vh.getValue()) {
            _persistence_set_customer((Mcustomer) obj);
        }
    }
    return _persistence_customer_vh;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public void _persistence_set_customer_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface customer_vh) {
    this._persistence_customer_vh = customer_vh;
    if (_persistence_customer_vh.isInstantiated()) {
        Object obj = this._persistence_get_customer();
        if (obj != _persistence_customer_vh.getValue()) {
            _persistence_set_customer((Mcustomer) _persistence_customer_vh.getValue());
        }
    }
    else {
        this.customer = null;
    }
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving internal lazy loading method, that performs the gets of the related fields
  	
   */
  public Mcustomer _persistence_get_customer() {
    _persistence_checkFetched("customer");
    _persistence_initialize_customer_vh();
    this.customer = (Mcustomer) _persistence_customer_vh.getValue();
    return customer;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving internal lazy loading method, that performs the sets of the related fields
  	
   */
  public void _persistence_set_customer(Mcustomer customer) {
    _persistence_checkFetchedForSet("customer");
    _persistence_initialize_customer_vh();
    this.customer = (Mcustomer) _persistence_customer_vh.getValue();
    _persistence_propertyChange("customer", this.customer, customer);
    this.customer = customer;
    _persistence_customer_vh.setValue(customer);
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  protected void _persistence_initialize_status_vh() {
    if (_persistence_status_vh == null) {
        _persistence_status_vh = new org.eclipse.persistence.indirection.ValueHolder(this.status);
        _persistence_status_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_status_vh() {
    _persistence_initialize_status_vh();
    if (_persistence_status_vh.isCoordinatedWithProperty() || _persistence_status_vh.isNewlyWeavedValueHolder()) {
        Object obj = this._persistence_get_status();
        if (obj != _persistence_status_vh.getValue()) {
            _persistence_set_status((SelectionTypeItem) obj);
        }
    }
    return _persistence_status_vh;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving change tracking method:
  	
   */
  public void _persistence_set_status_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface status_vh) {
    this._persistence_status_vh = status_vh;
    if (_persistence_status_vh.isInstantiated()) {
        Object obj = this._persistence_get_status();
        if (obj != _persistence_status_vh.getValue()) {
            _persistence_set_status((SelectionTypeItem) _persistence_status_vh.getValue());
        }
    }
    else {
        this.status = null;
    }
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving internal lazy loading method, that performs the gets of the related fields
  	
   */
  public SelectionTypeItem _persistence_get_status() {
    _persistence_checkFetched("status");
    _persistence_initialize_status_vh();
    this.status = (SelectionTypeItem) _persistence_status_vh.getValue();
    return status;
  }
  
  /**
  
  	The <code>COrder</code> EclipseLink weaving internal lazy loading method, that performs the sets of the related fields
  	
   */
  public void _persistence_set_status(SelectionTypeItem status) {
    _persistence_checkFetchedForSet("status");
    _persistence_initialize_status_vh();
    this.status = (SelectionTypeItem) _persistence_status_vh.getValue();
    _persistence_propertyChange("status", this.status, status);
    this.status = status;
    _persistence_status_vh.setValue(status);
  }
}
