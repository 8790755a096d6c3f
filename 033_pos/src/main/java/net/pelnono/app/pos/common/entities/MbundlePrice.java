/*
 * Holds one price row: a double price and an int check_dep next to its three references. Public
 * accessors reject a disposed object, then call the _persistence_ accessors. Those run a
 * fetch-group check and raise a property-change event before any field is written. The references
 * are read and written through value holders that are built on first use from the raw field. Every
 * read copies the holder's value back into the field, and the holder getters and setters keep the
 * two in agreement. The public reference setters call this class's internalSet methods in the
 * middle of their remove-then-add sequence, and post-clone gives a copy its own holders with no
 * shared tracking state.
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
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Price entry linking a bundle to a customer price and a group price. All three references load
 * lazily through value holders. Each public setter keeps the matching list on the other side in
 * step.
 */
@Entity
@Table(name="MBUNDLE_PRICE")
@SuppressWarnings("all")
public class MbundlePrice extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  /**
   * Raw customer reference. _persistence_get_customer overwrites it from _persistence_customer_vh
   * on every read, so code that reads the field directly can see an older value than the holder
   * has.
   */
  @JoinColumn(name="CUSTOMER_ID")
  @ManyToOne(fetch=FetchType.LAZY)
  private McustomerPrice customer;
  
  /**
   * Raw group price reference, refreshed from _persistence_groupp_vh by _persistence_get_groupp in
   * the same way as customer.
   */
  @JoinColumn(name="GROUPP_ID")
  @ManyToOne(fetch=FetchType.LAZY)
  private MgroupPrice groupp;
  
  /**
   * Raw bundle reference, refreshed from _persistence_bundle_vh on each read through
   * _persistence_get_bundle.
   */
  @JoinColumn(name="BUNDLE_ID")
  @ManyToOne(fetch=FetchType.LAZY)
  private Mbundle bundle;
  
  /**
   * Primitive double, so a new entry reads as 0.0 rather than null until a price is set.
   */
  @Column(name="PRICE")
  private double price;
  
  /**
   * Primitive int, so it starts at 0 and can never be null.
   */
  @Column(name="CHECK_DEP")
  private int check_dep;
  
  static final long serialVersionUID = 9123501159003215574L;
  
  /**
   * The no-argument constructor JPA needs to create instances when loading rows. All fields start
   * null or zero, and no holders exist yet.
   */
  public MbundlePrice() {
  }
  
  /**
   * Every public getter and setter calls this first, so access after dispose throws a
   * RuntimeException instead of returning state.
   */
  private void checkDisposed() {
    if (isDisposed()) {
    	throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * A second call returns early and never reaches the superclass again.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
    	return;
    }
    // Reached only on the first call, while the object is still live.
    super.dispose();
  }
  
  public McustomerPrice getCustomer() {
    checkDisposed();
    // Reads through the holder, so the first call after loading may fetch the customer price from
    // the database.
    return this._persistence_get_customer();
    
  }
  
  /**
   * The old customer drops this entry from its list before the reference changes, then the new
   * customer adds it. Null only detaches. Passing the current customer removes and re-adds it.
   */
  public void setCustomer(final McustomerPrice customer) {
    checkDisposed();
    // The current customer is read through its holder, so an unloaded one is loaded here just so
    // it can drop this entry.
    if(this._persistence_get_customer() != null) {
      // remove from the inverse side of oneToMany
      this._persistence_get_customer().internalRemoveFromBundles(this);
    }
    // The tracked setter fires the customer change event between the old customer's removal and
    // the new one's addition.
    this.internalSetCustomer(customer);
    if (this._persistence_get_customer() != null) {
        // add to the inverse side of oneToMany list
        this._persistence_get_customer().internalAddToBundles(this);
    }
  }
  
  /**
   * Changes only this side; the customer's bundle list is left as it is, so a caller must keep
   * both sides in step.
   */
  public void internalSetCustomer(final McustomerPrice customer) {
    // No dispose check is made here, unlike setCustomer, so this still runs on a disposed object.
    this._persistence_set_customer(customer);
  }
  
  public MgroupPrice getGroupp() {
    checkDisposed();
    // Same lazy read as getCustomer, against the group price holder.
    return this._persistence_get_groupp();
    
  }
  
  /**
   * Same remove-then-add order as setCustomer, against the group price's bundle list.
   */
  public void setGroupp(final MgroupPrice groupp) {
    checkDisposed();
    if(this._persistence_get_groupp() != null) {
      // remove from the inverse side of oneToMany
      this._persistence_get_groupp().internalRemoveFromBundles(this);
    }
    this.internalSetGroupp(groupp);
    if (this._persistence_get_groupp() != null) {
        // add to the inverse side of oneToMany list
        this._persistence_get_groupp().internalAddToBundles(this);
    }
  }
  
  /**
   * Changes only this side; the group price's bundle list is not touched.
   */
  public void internalSetGroupp(final MgroupPrice groupp) {
    // Also skips the dispose check.
    this._persistence_set_groupp(groupp);
  }
  
  public Mbundle getBundle() {
    checkDisposed();
    // Same lazy read, against the bundle holder.
    return this._persistence_get_bundle();
    
  }
  
  /**
   * Same remove-then-add order as setCustomer, against the bundle's bprices list.
   */
  public void setBundle(final Mbundle bundle) {
    checkDisposed();
    if(this._persistence_get_bundle() != null) {
      // remove from the inverse side of oneToMany
      this._persistence_get_bundle().internalRemoveFromBprices(this);
    }
    this.internalSetBundle(bundle);
    if (this._persistence_get_bundle() != null) {
        // add to the inverse side of oneToMany list
        this._persistence_get_bundle().internalAddToBprices(this);
    }
  }
  
  /**
   * Changes only this reference; the bundle's bprices list is not touched.
   */
  public void internalSetBundle(final Mbundle bundle) {
    this._persistence_set_bundle(bundle);
  }
  
  public double getPrice() {
    checkDisposed();
    // Reads the field after the fetch-group check; no holder is involved for this primitive.
    return this._persistence_get_price();
    
  }
  
  public void setPrice(final double price) {
    checkDisposed();
    // Always passes a price change event on through _persistence_set_price, even when the value is
    // unchanged, since no equality check is made there.
    this._persistence_set_price(price);
  }
  
  public int getCheck_dep() {
    checkDisposed();
    return this._persistence_get_check_dep();
    
  }
  
  public void setCheck_dep(final int check_dep) {
    checkDisposed();
    // Same tracked write as setPrice. Zero or a negative number is an ordinary value here, with no
    // range check.
    this._persistence_set_check_dep(check_dep);
  }
  
  /**
   * JPA calls this before the row is removed. Its body is empty, so this hook changes none of the
   * three references or the lists on their sides.
   */
  @PreRemove
  protected void preRemove() {
  }
  
  public Object _persistence_post_clone() {
  	// The superclass step runs first; only after it are this class's holder fields replaced with
  	// copies.
  	super._persistence_post_clone();
  	
    // the clone must not share value holders with the original
    if (_persistence_groupp_vh != null) {
      _persistence_groupp_vh = (WeavedAttributeValueHolderInterface) _persistence_groupp_vh.clone();
    }
    if (_persistence_bundle_vh != null) {
      _persistence_bundle_vh = (WeavedAttributeValueHolderInterface) _persistence_bundle_vh.clone();
    }
    if (_persistence_customer_vh != null) {
      _persistence_customer_vh = (WeavedAttributeValueHolderInterface) _persistence_customer_vh.clone();
    }
    // The copy starts with no change listener, fetch group, session or primary key, so it is not
    // tracked as the original.
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    
    // Returns the instance it was called on, not a new object.
    return this;
  }
  
  public Object _persistence_new(PersistenceObject original) {
    // Delegates to the copy constructor below, which passes the source object to BaseUUID.
    return new MbundlePrice(original);
  }
  
  public MbundlePrice(PersistenceObject original) {
    super(original);
  }
  
  /**
   * Returns the raw field, which for the three references is only refreshed when their getters
   * read the holder, so it can lag behind the holder.
   */
  public Object _persistence_get(String name) {
    // Names are compared with ==, so only the very same String instance matches, such as the
    // literal "price". An equal but separate String falls through to BaseUUID.
    if (name == "price") {
     // The primitive is boxed, so "price" yields a Double and "check_dep" an Integer.
     return price;
    }
    if (name == "groupp") {
     return groupp;
    }
    if (name == "bundle") {
     return bundle;
    }
    if (name == "check_dep") {
     return check_dep;
    }
    if (name == "customer") {
     return customer;
    }
  
    return super._persistence_get(name);
  }
  
  /**
   * Writes fields directly without change events or holder updates. Price and check_dep are
   * unboxed, so a null value throws NullPointerException.
   */
  public void _persistence_set(String name, Object value) {
    if (name == "price") {
     price = (Double) value;
     return;
    }
    if (name == "groupp") {
     groupp = (MgroupPrice) value;
     return;
    }
    if (name == "bundle") {
     bundle = (Mbundle) value;
     return;
    }
    if (name == "check_dep") {
     check_dep = (Integer) value;
     return;
    }
    if (name == "customer") {
     customer = (McustomerPrice) value;
     return;
    }
  
    // Any name not matched above is handed to BaseUUID's version unchanged.
    super._persistence_set(name, value);
  }
  
  public double _persistence_get_price() {
    // The fetch-group check comes before the read, so a price left out of a partial fetch is dealt
    // with before its value is returned.
    _persistence_checkFetched("price");
    return price;
  }
  
  /**
   * Old and new values are boxed for the change event before the field is overwritten, so
   * listeners see both.
   */
  public void _persistence_set_price(double value) {
    _persistence_checkFetchedForSet("price");
    _persistence_propertyChange("price", new Double(this.price), new Double(value));
    this.price = value;
  }
  
  /**
   * Transient and XML-transient: the holder is neither mapped to a column nor bound by JAXB, and
   * it stays null until first use.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_groupp_vh = null;
  
  /**
   * Builds the holder on first use from the current field. The newly-built flag makes the holder
   * getter sync it with the field.
   */
  protected void _persistence_initialize_groupp_vh() {
    if (_persistence_groupp_vh == null) {
      _persistence_groupp_vh = new ValueHolder(groupp);
      _persistence_groupp_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  /**
   * Before the holder is handed out, a holder that mirrors the property is brought in line with
   * the current reference through the tracked setter.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_groupp_vh() {
    _persistence_initialize_groupp_vh();
    if  (_persistence_groupp_vh.isCoordinatedWithProperty() || _persistence_groupp_vh.isNewlyWeavedValueHolder() ) {
      // Reading through the getter loads the group price if needed and copies the holder's value
      // into the field before the comparison.
      MgroupPrice valueFromParent = (MgroupPrice)_persistence_get_groupp();
      if (valueFromParent != _persistence_groupp_vh.getValue()) {
        _persistence_set_groupp(valueFromParent);
      }
    }
    return _persistence_groupp_vh;
  }
  
  /**
   * A loaded holder's value wins and is applied through the tracked setter. An unloaded one clears
   * the field so the next read goes through the holder.
   */
  public void _persistence_set_groupp_vh(WeavedAttributeValueHolderInterface valueHolder) {
    _persistence_groupp_vh = valueHolder;
    if (valueHolder.isInstantiated()) {
      MgroupPrice valueFromParent = (MgroupPrice)_persistence_get_groupp();
      Object valueFromVH = _persistence_groupp_vh.getValue();
      if(valueFromParent != valueFromVH) {
        _persistence_set_groupp((MgroupPrice)valueFromVH);
      }
    }
    else {
      groupp = null;
    }
  }
  
  /**
   * Reads always go through the holder, which may load the group price on first access; the field
   * is then refreshed from it.
   */
  public MgroupPrice _persistence_get_groupp() {
    _persistence_checkFetched("groupp");
    _persistence_initialize_groupp_vh();
    // Caches the holder's value so _persistence_get("groupp") sees the loaded group price.
    groupp = (MgroupPrice) _persistence_groupp_vh.getValue();
    return groupp;
  }
  
  public void _persistence_set_groupp(MgroupPrice value) {
    _persistence_checkFetchedForSet("groupp");
    _persistence_initialize_groupp_vh();
    // Refreshing from the holder first makes the change event report the real old value rather
    // than a stale field.
    groupp = (MgroupPrice) _persistence_groupp_vh.getValue();
    // Example: with the holder at group A and the field stale at null, the event reports A to B,
    // not null to B.
    _persistence_propertyChange("groupp", this.groupp, value);
    this.groupp = value;
    // Field and holder now hold the same reference, which lets the holder getter skip its resync
    // later.
    _persistence_groupp_vh.setValue(value);
  }
  
  /**
   * Bundle holder, transient like the group price holder and built lazily by
   * _persistence_initialize_bundle_vh.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_bundle_vh = null;
  
  /**
   * Same lazy creation as the groupp holder.
   */
  protected void _persistence_initialize_bundle_vh() {
    if (_persistence_bundle_vh == null) {
      _persistence_bundle_vh = new ValueHolder(bundle);
      _persistence_bundle_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  /**
   * Same sync as the groupp holder getter.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_bundle_vh() {
    _persistence_initialize_bundle_vh();
    if  (_persistence_bundle_vh.isCoordinatedWithProperty() || _persistence_bundle_vh.isNewlyWeavedValueHolder() ) {
      // This read loads the bundle if needed and refreshes the field from the holder.
      Mbundle valueFromParent = (Mbundle)_persistence_get_bundle();
      if (valueFromParent != _persistence_bundle_vh.getValue()) {
        _persistence_set_bundle(valueFromParent);
      }
    }
    return _persistence_bundle_vh;
  }
  
  /**
   * Same rule as for groupp: a loaded holder wins, otherwise the field is cleared.
   */
  public void _persistence_set_bundle_vh(WeavedAttributeValueHolderInterface valueHolder) {
    _persistence_bundle_vh = valueHolder;
    if (valueHolder.isInstantiated()) {
      Mbundle valueFromParent = (Mbundle)_persistence_get_bundle();
      Object valueFromVH = _persistence_bundle_vh.getValue();
      if(valueFromParent != valueFromVH) {
        _persistence_set_bundle((Mbundle)valueFromVH);
      }
    }
    else {
      bundle = null;
    }
  }
  
  public Mbundle _persistence_get_bundle() {
    _persistence_checkFetched("bundle");
    _persistence_initialize_bundle_vh();
    // Refreshes the raw field that _persistence_get returns for "bundle".
    bundle = (Mbundle) _persistence_bundle_vh.getValue();
    return bundle;
  }
  
  public void _persistence_set_bundle(Mbundle value) {
    _persistence_checkFetchedForSet("bundle");
    _persistence_initialize_bundle_vh();
    // Refreshed first so the change event carries the real old value.
    bundle = (Mbundle) _persistence_bundle_vh.getValue();
    _persistence_propertyChange("bundle", this.bundle, value);
    this.bundle = value;
    // Keeps the holder on the same bundle as the field.
    _persistence_bundle_vh.setValue(value);
  }
  
  public int _persistence_get_check_dep() {
    _persistence_checkFetched("check_dep");
    // No holder for this primitive; only the fetch-group check precedes the read.
    return check_dep;
  }
  
  public void _persistence_set_check_dep(int value) {
    _persistence_checkFetchedForSet("check_dep");
    // Boxed for the change event before the field is overwritten.
    _persistence_propertyChange("check_dep", new Integer(this.check_dep), new Integer(value));
    this.check_dep = value;
  }
  
  /**
   * Customer holder, transient like the others, and null until _persistence_initialize_customer_vh
   * builds it.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_customer_vh = null;
  
  protected void _persistence_initialize_customer_vh() {
    if (_persistence_customer_vh == null) {
      // Same lazy creation as the groupp holder.
      _persistence_customer_vh = new ValueHolder(customer);
      _persistence_customer_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_customer_vh() {
    _persistence_initialize_customer_vh();
    if  (_persistence_customer_vh.isCoordinatedWithProperty() || _persistence_customer_vh.isNewlyWeavedValueHolder() ) {
      // This read loads the customer price if needed and refreshes the field from the holder.
      McustomerPrice valueFromParent = (McustomerPrice)_persistence_get_customer();
      if (valueFromParent != _persistence_customer_vh.getValue()) {
        _persistence_set_customer(valueFromParent);
      }
    }
    return _persistence_customer_vh;
  }
  
  /**
   * Same rule as for groupp: a loaded holder wins, otherwise the field is cleared.
   */
  public void _persistence_set_customer_vh(WeavedAttributeValueHolderInterface valueHolder) {
    _persistence_customer_vh = valueHolder;
    if (valueHolder.isInstantiated()) {
      McustomerPrice valueFromParent = (McustomerPrice)_persistence_get_customer();
      Object valueFromVH = _persistence_customer_vh.getValue();
      if(valueFromParent != valueFromVH) {
        _persistence_set_customer((McustomerPrice)valueFromVH);
      }
    }
    else {
      customer = null;
    }
  }
  
  public McustomerPrice _persistence_get_customer() {
    _persistence_checkFetched("customer");
    _persistence_initialize_customer_vh();
    // Loads the customer price on first access if the holder is lazy, then caches it in the field.
    customer = (McustomerPrice) _persistence_customer_vh.getValue();
    return customer;
  }
  
  public void _persistence_set_customer(McustomerPrice value) {
    _persistence_checkFetchedForSet("customer");
    _persistence_initialize_customer_vh();
    // Refreshed first so the change event carries the real old value.
    customer = (McustomerPrice) _persistence_customer_vh.getValue();
    _persistence_propertyChange("customer", this.customer, value);
    this.customer = value;
    // After this, field and holder both point to the new customer price, or both to null.
    _persistence_customer_vh.setValue(value);
  }
}
