/*
 * JPA entity for table CASH_DRAWER_CASHIER that ties a CashDrawerDay, a Cashier and a
 * CashDrawerClose together with a timestamp. Public getters and setters refuse to run on a
 * disposed object and then delegate to _persistence_* accessors. Those accessors route each lazy
 * many-to-one reference through a value holder, and the holder's value overrides the field on
 * every read. The three relationship setters keep both sides in step: they remove this row from
 * the old target's collection before assigning and add it to the new target's collection
 * afterwards. The remaining _persistence_* members let the persistence layer read and write
 * attributes by name, clone copies and create instances.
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
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;

@Entity
@Table(name = "CASH_DRAWER_CASHIER")
@SuppressWarnings("all")
public class CashDrawerCashier extends BaseUUID implements IEntity, org.eclipse.persistence.internal.weaving.PersistenceWeaved, org.eclipse.persistence.internal.descriptors.PersistenceObject, org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups, org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy, org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {
  /**
   * Lazy many-to-one to the day's drawer. Reads and writes go through _persistence_drawer_vh, and
   * this field is only a cached copy that each read refreshes.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "DRAWER_ID")
  private CashDrawerDay drawer;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "CASHIER_ID")
  private Cashier cashier;
  
  /**
   * Stored as a full timestamp, with both date and time.
   */
  @Column(name = "NOW")
  @Temporal(value = javax.persistence.TemporalType.TIMESTAMP)
  @Valid
  private Date now;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "CLOSE_ID")
  private CashDrawerClose close;
  
  static final long serialVersionUID = -6461627959828042536L;
  
  public CashDrawerCashier() {
    super();
  }
  
  /**
   * Guard at the start of every public getter and setter here. Once the object is disposed, any
   * such call throws a RuntimeException whose message includes this object's toString.
   */
  private void checkDisposed() {
    if(this.isDisposed()) {
    	throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  @Override
  @org.eclipse.osbp.runtime.common.annotations.Dispose
  public void dispose() {
    // Returning early on a second call means super.dispose() runs only on the first call.
    if(isDisposed()) {
    	return;
    }
    super.dispose();
  }
  
  public CashDrawerDay getDrawer() {
    checkDisposed();
    return _persistence_get_drawer();
  }
  
  /**
   * Keeps the bidirectional link consistent by detaching from the old drawer's cashier collection,
   * assigning, then attaching to the new drawer. The order matters, because after
   * internalSetDrawer the old drawer can no longer be reached from here. Passing null only
   * detaches, and passing the current drawer removes it and adds it back.
   */
  public void setDrawer(final CashDrawerDay drawer) {
    checkDisposed();
    if (this._persistence_get_drawer() != null) {
    	this._persistence_get_drawer().internalRemoveFromCashiers(this);
    }
    this.internalSetDrawer(drawer);
    if (this._persistence_get_drawer() != null) {
    	this._persistence_get_drawer().internalAddToCashiers(this);
    }
  }
  
  /**
   * Assigns only this side, touches no drawer's collection and skips the disposed check.
   */
  public void internalSetDrawer(final CashDrawerDay drawer) {
    this._persistence_set_drawer(drawer);
  }
  
  public Cashier getCashier() {
    checkDisposed();
    return _persistence_get_cashier();
  }
  
  /**
   * Same detach, assign and attach sequence as setDrawer, run against the cashier's Cashierdrawers
   * collection.
   */
  public void setCashier(final Cashier cashier) {
    checkDisposed();
    if (this._persistence_get_cashier() != null) {
    	this._persistence_get_cashier().internalRemoveFromCashierdrawers(this);
    }
    this.internalSetCashier(cashier);
    if (this._persistence_get_cashier() != null) {
    	this._persistence_get_cashier().internalAddToCashierdrawers(this);
    }
  }
  
  public void internalSetCashier(final Cashier cashier) {
    this._persistence_set_cashier(cashier);
  }
  
  public Date getNow() {
    checkDisposed();
    return _persistence_get_now();
  }
  
  /**
   * Plain attribute with no opposite side, so no collection needs updating.
   */
  public void setNow(final Date now) {
    checkDisposed();
    this._persistence_set_now(now);
  }
  
  public CashDrawerClose getClose() {
    checkDisposed();
    return _persistence_get_close();
  }
  
  /**
   * Same detach, assign and attach sequence as setDrawer, run against the close record's cashier
   * collection.
   */
  public void setClose(final CashDrawerClose close) {
    checkDisposed();
    if (this._persistence_get_close() != null) {
    	this._persistence_get_close().internalRemoveFromCashiers(this);
    }
    this.internalSetClose(close);
    if (this._persistence_get_close() != null) {
    	this._persistence_get_close().internalAddToCashiers(this);
    }
  }
  
  public void internalSetClose(final CashDrawerClose close) {
    this._persistence_set_close(close);
  }
  
  @Override
  @PreRemove
  protected void preRemove() {
    
  }
  
  /**
   * Holder for the lazy cashier reference. It is transient, so it is neither persisted nor written
   * to XML, and _persistence_initialize_cashier_vh creates it on demand.
   */
  @XmlTransient
  @Transient
  protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_cashier_vh;
  
  @XmlTransient
  @Transient
  protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_drawer_vh;
  
  @XmlTransient
  @Transient
  protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_close_vh;
  
  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    if (_persistence_cashier_vh != null) {
    	_persistence_cashier_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_cashier_vh.clone();
    }
    if (_persistence_drawer_vh != null) {
    	_persistence_drawer_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_drawer_vh.clone();
    }
    if (_persistence_close_vh != null) {
    	_persistence_close_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_close_vh.clone();
    }
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }
  
  @Override
  public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
    return new CashDrawerCashier(object);
  }
  
  /**
   * Constructor that _persistence_new calls; it hands the given object to the superclass
   * constructor.
   */
  public CashDrawerCashier(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
    super(object);
  }
  
  @Override
  public Object _persistence_get(final String attributeName) {
    if (attributeName == "now") {
    return now;
    }
    if (attributeName == "cashier") {
    return cashier;
    }
    if (attributeName == "drawer") {
    return drawer;
    }
    if (attributeName == "close") {
    return close;
    }
    return super._persistence_get(attributeName);
  }
  
  @Override
  public void _persistence_set(final String attributeName, final Object value) {
    if (attributeName == "now") {
    now = ((Date) value);
    return;
    }
    if (attributeName == "cashier") {
    cashier = ((Cashier) value);
    return;
    }
    if (attributeName == "drawer") {
    drawer = ((CashDrawerDay) value);
    return;
    }
    if (attributeName == "close") {
    close = ((CashDrawerClose) value);
    return;
    }
    super._persistence_set(attributeName, value);
  }
  
  public Date _persistence_get_now() {
    this._persistence_checkFetched("now");
    return now;
  }
  
  /**
   * Passes the old and new value to _persistence_propertyChange before overwriting, so the old
   * value has to be read first.
   */
  public void _persistence_set_now(final Date now) {
    this._persistence_checkFetchedForSet("now");
    this._persistence_propertyChange("now", this.now, now);
    this.now = now;
  }
  
  /**
   * Creates the holder only once, seeded with whatever the field currently holds. It is flagged as
   * newly created so that _persistence_get_cashier_vh syncs it.
   */
  protected void _persistence_initialize_cashier_vh() {
    if (this._persistence_cashier_vh == null) {
    	this._persistence_cashier_vh = new org.eclipse.persistence.indirection.ValueHolder(cashier);
    	this._persistence_cashier_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_cashier_vh() {
    _persistence_initialize_cashier_vh();
    // For a coordinated or newly created holder, the value is read again through the getter and
    // written back if the holder holds a different object. That way the returned holder matches
    // the property.
    if (_persistence_cashier_vh.isCoordinatedWithProperty() || _persistence_cashier_vh.isNewlyWeavedValueHolder()) {
    	Cashier cashier = this._persistence_get_cashier();
    	if (cashier != _persistence_cashier_vh.getValue()) {
    		_persistence_set_cashier(cashier);
    	}
    }
    return _persistence_cashier_vh;
  }
  
  /**
   * Installs a holder supplied from outside. If the holder is already instantiated, its value is
   * pushed into the property, with a change report, when it differs. Otherwise the cached field is
   * set to null, so the next read takes its value from the holder.
   */
  public void _persistence_set_cashier_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
    this._persistence_cashier_vh = valueHolder;
    if (valueHolder.isInstantiated()) {
    	Cashier cashier = this._persistence_get_cashier();
    	Object original = valueHolder.getValue();
    	if (cashier != original) {
    		_persistence_set_cashier((Cashier) original);
    	}
    } else{
    	this.cashier = null;
    }
  }
  
  /**
   * The holder, not the field, decides the value: every read copies the holder's value into the
   * field before returning it.
   */
  public Cashier _persistence_get_cashier() {
    this._persistence_checkFetched("cashier");
    _persistence_initialize_cashier_vh();
    cashier = (Cashier) _persistence_cashier_vh.getValue();
    return cashier;
  }
  
  /**
   * Refreshes the field from the holder first, so the old value passed to
   * _persistence_propertyChange is current, then updates field and holder together. Example: the
   * holder has cashier A and the stale field is null; setting B reports A to B, not null to B.
   */
  public void _persistence_set_cashier(final Cashier cashier) {
    this._persistence_checkFetchedForSet("cashier");
    _persistence_initialize_cashier_vh();
    this.cashier = (Cashier) _persistence_cashier_vh.getValue();
    this._persistence_propertyChange("cashier", this.cashier, cashier);
    this.cashier = cashier;
    _persistence_cashier_vh.setValue(cashier);
  }
  
  /**
   * Drawer holder follows the same lifecycle as the cashier holder: it is created once, flagged as
   * new and synced when accessed.
   */
  protected void _persistence_initialize_drawer_vh() {
    if (this._persistence_drawer_vh == null) {
    	this._persistence_drawer_vh = new org.eclipse.persistence.indirection.ValueHolder(drawer);
    	this._persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
    _persistence_initialize_drawer_vh();
    if (_persistence_drawer_vh.isCoordinatedWithProperty() || _persistence_drawer_vh.isNewlyWeavedValueHolder()) {
    	CashDrawerDay drawer = this._persistence_get_drawer();
    	if (drawer != _persistence_drawer_vh.getValue()) {
    		_persistence_set_drawer(drawer);
    	}
    }
    return _persistence_drawer_vh;
  }
  
  public void _persistence_set_drawer_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
    this._persistence_drawer_vh = valueHolder;
    if (valueHolder.isInstantiated()) {
    	CashDrawerDay drawer = this._persistence_get_drawer();
    	Object original = valueHolder.getValue();
    	if (drawer != original) {
    		_persistence_set_drawer((CashDrawerDay) original);
    	}
    } else{
    	this.drawer = null;
    }
  }
  
  public CashDrawerDay _persistence_get_drawer() {
    this._persistence_checkFetched("drawer");
    _persistence_initialize_drawer_vh();
    drawer = (CashDrawerDay) _persistence_drawer_vh.getValue();
    return drawer;
  }
  
  /**
   * Same refresh, report and update order as _persistence_set_cashier.
   */
  public void _persistence_set_drawer(final CashDrawerDay drawer) {
    this._persistence_checkFetchedForSet("drawer");
    _persistence_initialize_drawer_vh();
    this.drawer = (CashDrawerDay) _persistence_drawer_vh.getValue();
    this._persistence_propertyChange("drawer", this.drawer, drawer);
    this.drawer = drawer;
    _persistence_drawer_vh.setValue(drawer);
  }
  
  /**
   * Close holder is created once from the current field and flagged as new, like the other
   * holders.
   */
  protected void _persistence_initialize_close_vh() {
    if (this._persistence_close_vh == null) {
    	this._persistence_close_vh = new org.eclipse.persistence.indirection.ValueHolder(close);
    	this._persistence_close_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_close_vh() {
    _persistence_initialize_close_vh();
    if (_persistence_close_vh.isCoordinatedWithProperty() || _persistence_close_vh.isNewlyWeavedValueHolder()) {
    	CashDrawerClose close = this._persistence_get_close();
    	if (close != _persistence_close_vh.getValue()) {
    		_persistence_set_close(close);
    	}
    }
    return _persistence_close_vh;
  }
  
  public void _persistence_set_close_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
    this._persistence_close_vh = valueHolder;
    if (valueHolder.isInstantiated()) {
    	CashDrawerClose close = this._persistence_get_close();
    	Object original = valueHolder.getValue();
    	if (close != original) {
    		_persistence_set_close((CashDrawerClose) original);
    	}
    } else{
    	this.close = null;
    }
  }
  
  public CashDrawerClose _persistence_get_close() {
    this._persistence_checkFetched("close");
    _persistence_initialize_close_vh();
    close = (CashDrawerClose) _persistence_close_vh.getValue();
    return close;
  }
  
  /**
   * Same refresh, report and update order as _persistence_set_cashier, applied to the close
   * reference.
   */
  public void _persistence_set_close(final CashDrawerClose close) {
    this._persistence_checkFetchedForSet("close");
    _persistence_initialize_close_vh();
    this.close = (CashDrawerClose) _persistence_close_vh.getValue();
    this._persistence_propertyChange("close", this.close, close);
    this.close = close;
    _persistence_close_vh.setValue(close);
  }
}
