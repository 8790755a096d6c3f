/*
 * Maps one cash drawer to a row of CASH_DRAWER as a JPA entity with EclipseLink weaving built in.
 * Every public accessor first calls checkDisposed, then goes through a
 * _persistence_get_/_persistence_set_ pair; that pair checks the fetch group and reports the
 * change before writing the field. Both ends of each relation are kept in step. setCasheer and
 * setStore unlink from the old owner before linking to the new one. The three child lists are
 * changed through each child's setDrawer, while the internalAddTo/internalRemoveFrom methods edit
 * the list directly. The lazy casheer and store links are stored in value holders, and their plain
 * fields mirror the holder's value.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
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
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CASH_DRAWER", indexes = { @Index(name = "DRAWER_NUM_INDEX", columnList = "DRAWER_NUMBER", unique = true) })
@SuppressWarnings("all")
public class CashDrawer extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  // The domain key, which is also covered by the unique index declared on the table.
  @DomainKey
  @Column(name = "DRAWER_NUMBER")
  private String drawerNumber;
  
  @Column(name = "BARCODE")
  private String barcode;
  
  // Loaded lazily through _persistence_casheer_vh, so read it through _persistence_get_casheer and
  // not from this field, which may be stale until that getter runs.
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "CASHEER_ID")
  private Cashier casheer;
  
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "STORE_ID")
  private Mstore store;
  
  @Column(name = "CURRENT_REGISTER")
  private String currentRegister;
  
  // TemporalType.DATE keeps only the date part, so any time of day set here is not stored.
  @Column(name = "CURRENT_BUSINESS_DAY")
  @Temporal(TemporalType.DATE)
  @Valid
  private Date currentBusinessDay;
  
  @Column(name = "SAFE")
  private boolean safe;
  
  @Column(name = "UNRELATABLE")
  private boolean unrelatable;
  
  @Column(name = "AUTO_ADAPTION_DAY")
  private boolean autoAdaptionDay;
  
  // The inverse side of CashDrawerDay.drawer. PERSIST and MERGE cascade but REMOVE does not, and
  // orphanRemoval is false, so dropping a day from this list never deletes its row. @Noncacheable
  // keeps the list out of the shared cache.
  @JoinColumn(name = "DAYS_ID")
  @OneToMany(mappedBy = "drawer", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
  @Noncacheable
  private List<CashDrawerDay> days;
  
  // Same mapping rules as days: inverse side, persist and merge cascade, no orphan deletion, not
  // shared-cached.
  @JoinColumn(name = "REGISTERS_ID")
  @OneToMany(mappedBy = "drawer", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
  @Noncacheable
  private List<CashRegisterDrawers> registers;
  
  // Same mapping rules as days, holding the cashiers whose drawer is this one.
  @JoinColumn(name = "OWNERS_ID")
  @OneToMany(mappedBy = "drawer", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
  @Noncacheable
  private List<Cashier> owners;
  
  static final long serialVersionUID = -3139515098838241315l;
  
  public CashDrawer() {
    super();
  }
  
  // Throws a RuntimeException once dispose has run. Every public getter, setter and
  // addTo/removeFrom method calls it first. The internal* methods do not.
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  // Idempotent: a second call returns early, so super.dispose runs only once.
  @Override
  @Dispose
  public void dispose() {
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public String getDrawerNumber() {
    checkDisposed();
    return this._persistence_get_drawerNumber();
  }
  
  public void setDrawerNumber(final String drawerNumber) {
    checkDisposed();
    this._persistence_set_drawerNumber(drawerNumber);
  }
  
  public String getBarcode() {
    checkDisposed();
    return this._persistence_get_barcode();
  }
  
  public void setBarcode(final String barcode) {
    checkDisposed();
    this._persistence_set_barcode(barcode);
  }
  
  public Cashier getCasheer() {
    checkDisposed();
    return this._persistence_get_casheer();
  }
  
  // Order matters: the old cashier drops this drawer, the field changes, then the new cashier adds
  // it. For example, moving from cashier A to B calls A.internalRemoveFromDrawers, sets B, then
  // calls B.internalAddToDrawers. Passing null only unlinks. Passing the same cashier removes and
  // re-adds it.
  public void setCasheer(final Cashier casheer) {
    checkDisposed();
    if (this._persistence_get_casheer() != null) {
      this._persistence_get_casheer().internalRemoveFromDrawers(this);
    }
    
    internalSetCasheer(casheer);
    if (this._persistence_get_casheer() != null) {
      this._persistence_get_casheer().internalAddToDrawers(this);
    }
  }
  
  // Changes only this side, with no disposal check and no update of the cashier's list. The other
  // side calls it when it keeps the link itself.
  public void internalSetCasheer(final Cashier casheer) {
    this._persistence_set_casheer(casheer);
  }
  
  public Mstore getStore() {
    checkDisposed();
    return this._persistence_get_store();
  }
  
  // Same three steps as setCasheer: unlink from the old store, set the new one, then link to the
  // new store if it is not null.
  public void setStore(final Mstore store) {
    checkDisposed();
    if (this._persistence_get_store() != null) {
      this._persistence_get_store().internalRemoveFromDrawers(this);
    }
    
    internalSetStore(store);
    if (this._persistence_get_store() != null) {
      this._persistence_get_store().internalAddToDrawers(this);
    }
  }
  
  // One-sided store write, with no disposal check and no call back into Mstore.
  public void internalSetStore(final Mstore store) {
    this._persistence_set_store(store);
  }
  
  public String getCurrentRegister() {
    checkDisposed();
    return this._persistence_get_currentRegister();
  }
  
  public void setCurrentRegister(final String currentRegister) {
    checkDisposed();
    this._persistence_set_currentRegister(currentRegister);
  }
  
  public Date getCurrentBusinessDay() {
    checkDisposed();
    return this._persistence_get_currentBusinessDay();
  }
  
  public void setCurrentBusinessDay(final Date currentBusinessDay) {
    checkDisposed();
    this._persistence_set_currentBusinessDay(currentBusinessDay);
  }
  
  public boolean getSafe() {
    checkDisposed();
    return this._persistence_get_safe();
  }
  
  public void setSafe(final boolean safe) {
    checkDisposed();
    this._persistence_set_safe(safe);
  }
  
  public boolean getUnrelatable() {
    checkDisposed();
    return this._persistence_get_unrelatable();
  }
  
  public void setUnrelatable(final boolean unrelatable) {
    checkDisposed();
    this._persistence_set_unrelatable(unrelatable);
  }
  
  public boolean getAutoAdaptionDay() {
    checkDisposed();
    return this._persistence_get_autoAdaptionDay();
  }
  
  public void setAutoAdaptionDay(final boolean autoAdaptionDay) {
    checkDisposed();
    this._persistence_set_autoAdaptionDay(autoAdaptionDay);
  }
  
  // A read-only view over the live list, so it shows later changes. Use addToDays/removeFromDays
  // to change it.
  public List<CashDrawerDay> getDays() {
    checkDisposed();
    return Collections.<CashDrawerDay> unmodifiableList(this.internalGetDays());
  }
  
  // Walks a copy because each removal may shrink the live list while it is being walked. A null
  // argument throws a NullPointerException only after all old days have been detached.
  public void setDays(final List<CashDrawerDay> days) {
    for (CashDrawerDay oldElement : new ArrayList<CashDrawerDay>(this.internalGetDays())) {
      removeFromDays(oldElement);
    }
    for (CashDrawerDay newElement : days) {
      addToDays(newElement);
    }
  }
  
  // Creates the list on first use, so callers never get null. The creation goes through the weaved
  // setter and is reported as a change.
  public List<CashDrawerDay> internalGetDays() {
    if (this._persistence_get_days() == null) {
      this._persistence_set_days(new ArrayList<CashDrawerDay>());
    }
    return this._persistence_get_days();
  }
  
  // Does not touch the list itself. It sets the day's drawer and leaves the list update to that
  // call. A null argument throws NullPointerException.
  public void addToDays(final CashDrawerDay cashDrawerDay) {
    checkDisposed();
    cashDrawerDay.setDrawer(this);
  }
  
  public void removeFromDays(final CashDrawerDay cashDrawerDay) {
    checkDisposed();
    cashDrawerDay.setDrawer(null);
  }
  
  // Ignores null but not duplicates: adding the same day twice stores it twice.
  public void internalAddToDays(final CashDrawerDay cashDrawerDay) {
    if (cashDrawerDay == null) {
      return;
    }
    this.internalGetDays().add(cashDrawerDay);
  }
  
  public void internalRemoveFromDays(final CashDrawerDay cashDrawerDay) {
    // List.remove(Object) drops only the first equal element, and does nothing if it is absent.
    this.internalGetDays().remove(cashDrawerDay);
  }
  
  // Read-only live view; change it through addToRegisters/removeFromRegisters.
  public List<CashRegisterDrawers> getRegisters() {
    checkDisposed();
    return Collections.<CashRegisterDrawers> unmodifiableList(this.internalGetRegisters());
  }
  
  // Copies before removing, for the same reason as setDays. A null list throws a
  // NullPointerException after the old links are gone.
  public void setRegisters(final List<CashRegisterDrawers> registers) {
    for (CashRegisterDrawers oldElement : new ArrayList<CashRegisterDrawers>(this.internalGetRegisters())) {
      removeFromRegisters(oldElement);
    }
    for (CashRegisterDrawers newElement : registers) {
      addToRegisters(newElement);
    }
  }
  
  public List<CashRegisterDrawers> internalGetRegisters() {
    if (this._persistence_get_registers() == null) {
      this._persistence_set_registers(new ArrayList<CashRegisterDrawers>());
    }
    return this._persistence_get_registers();
  }
  
  // Goes through the link's setDrawer; null throws NullPointerException.
  public void addToRegisters(final CashRegisterDrawers cashRegisterDrawers) {
    checkDisposed();
    cashRegisterDrawers.setDrawer(this);
  }
  
  public void removeFromRegisters(final CashRegisterDrawers cashRegisterDrawers) {
    checkDisposed();
    cashRegisterDrawers.setDrawer(null);
  }
  
  // Skips null and keeps duplicates.
  public void internalAddToRegisters(final CashRegisterDrawers cashRegisterDrawers) {
    if (cashRegisterDrawers == null) {
      return;
    }
    this.internalGetRegisters().add(cashRegisterDrawers);
  }
  
  public void internalRemoveFromRegisters(final CashRegisterDrawers cashRegisterDrawers) {
    this.internalGetRegisters().remove(cashRegisterDrawers);
  }
  
  // Read-only live view of the cashiers whose drawer is this one.
  public List<Cashier> getOwners() {
    checkDisposed();
    return Collections.<Cashier> unmodifiableList(this.internalGetOwners());
  }
  
  // Same detach-then-attach steps as setDays, on a copy of the current owners.
  public void setOwners(final List<Cashier> owners) {
    for (Cashier oldElement : new ArrayList<Cashier>(this.internalGetOwners())) {
      removeFromOwners(oldElement);
    }
    for (Cashier newElement : owners) {
      addToOwners(newElement);
    }
  }
  
  public List<Cashier> internalGetOwners() {
    if (this._persistence_get_owners() == null) {
      this._persistence_set_owners(new ArrayList<Cashier>());
    }
    return this._persistence_get_owners();
  }
  
  // Sets the cashier's drawer, not casheer, so this is separate from the casheer link.
  public void addToOwners(final Cashier cashier) {
    checkDisposed();
    cashier.setDrawer(this);
  }
  
  public void removeFromOwners(final Cashier cashier) {
    checkDisposed();
    cashier.setDrawer(null);
  }
  
  // Skips null. No duplicate check, and no disposal check.
  public void internalAddToOwners(final Cashier cashier) {
    if (cashier == null) {
      return;
    }
    this.internalGetOwners().add(cashier);
  }
  
  public void internalRemoveFromOwners(final Cashier cashier) {
    this.internalGetOwners().remove(cashier);
  }
  
  // Runs before the entity manager deletes this drawer. It sets drawer to null on every day,
  // register link and owner, so none keeps pointing at a deleted row. Each list is copied first
  // because detaching may change it. The casheer and store links are left as they are.
  @Override
  @PreRemove
  protected void preRemove() {
    
    for (CashDrawerDay oldElement : new ArrayList<CashDrawerDay>(this.internalGetDays())) {
      removeFromDays(oldElement);
    }
    for (CashRegisterDrawers oldElement : new ArrayList<CashRegisterDrawers>(this.internalGetRegisters())) {
      removeFromRegisters(oldElement);
    }
    for (Cashier oldElement : new ArrayList<Cashier>(this.internalGetOwners())) {
      removeFromOwners(oldElement);
    }
  }
  
  // Holds the lazy casheer value. It is transient and XML-transient, so it is neither a column nor
  // part of XML output.
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_casheer_vh;
  
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_store_vh;
  
  // Gives the clone its own copies of the value holders so it does not share lazy state with the
  // source. It also clears the listener, fetch group, session and primary key so the clone is not
  // tied to the source's tracking.
  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    if (this._persistence_casheer_vh != null) {
      this._persistence_casheer_vh = (WeavedAttributeValueHolderInterface)this._persistence_casheer_vh.clone();
    }
    if (this._persistence_store_vh != null) {
      this._persistence_store_vh = (WeavedAttributeValueHolderInterface)this._persistence_store_vh.clone();
    }
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }
  
  @Override
  public Object _persistence_new(final PersistenceObject pojo) {
    return new CashDrawer(pojo);
  }
  
  public CashDrawer(final PersistenceObject pojo) {
    super(pojo);
  }
  
  // Matches names with ==, so only a String that is the same instance as these literals matches.
  // Interned constants do; a name built at runtime falls through to super. Boolean fields come
  // back boxed.
  @Override
  public Object _persistence_get(final String name) {
    if( name == "drawerNumber") {
      return this.drawerNumber;
    }
    if( name == "owners") {
      return this.owners;
    }
    if( name == "casheer") {
      return this.casheer;
    }
    if( name == "store") {
      return this.store;
    }
    if( name == "autoAdaptionDay") {
      return this.autoAdaptionDay;
    }
    if( name == "currentRegister") {
      return this.currentRegister;
    }
    if( name == "unrelatable") {
      return this.unrelatable;
    }
    if( name == "currentBusinessDay") {
      return this.currentBusinessDay;
    }
    if( name == "safe") {
      return this.safe;
    }
    if( name == "days") {
      return this.days;
    }
    if( name == "registers") {
      return this.registers;
    }
    if( name == "barcode") {
      return this.barcode;
    }
    return super._persistence_get(name);
  }
  
  @Override
  public void _persistence_set(final String name, final Object object) {
    if( name == "drawerNumber") {
      this.drawerNumber = (String)object;
    }else if( name == "owners") {
      this.owners = (List)object;
    }else if( name == "casheer") {
      this.casheer = (Cashier)object;
    }else if( name == "store") {
      this.store = (Mstore)object;
    }else if( name == "autoAdaptionDay") {
      this.autoAdaptionDay = (Boolean)object;
    }else if( name == "currentRegister") {
      this.currentRegister = (String)object;
    }else if( name == "unrelatable") {
      this.unrelatable = (Boolean)object;
    }else if( name == "currentBusinessDay") {
      this.currentBusinessDay = (Date)object;
    }else if( name == "safe") {
      this.safe = (Boolean)object;
    }else if( name == "days") {
      this.days = (List)object;
    }else if( name == "registers") {
      this.registers = (List)object;
    }else if( name == "barcode") {
      this.barcode = (String)object;
    }else super._persistence_set(name, object);
  }
  
  public String _persistence_get_drawerNumber() {
    // Loads the attribute first if it was left out of the fetch group that read this object.
    _persistence_checkFetched("drawerNumber");
    return drawerNumber;
  }
  
  public void _persistence_set_drawerNumber(String val) {
    _persistence_checkFetchedForSet("drawerNumber");
    // The change is reported before the assignment, so the listener sees both the old and the new
    // value.
    _persistence_propertyChange("drawerNumber", drawerNumber, val);
    this.drawerNumber = val;
  }
  
  public List _persistence_get_owners() {
    _persistence_checkFetched("owners");
    return owners;
  }
  
  public void _persistence_set_owners(List val) {
    _persistence_checkFetchedForSet("owners");
    _persistence_propertyChange("owners", owners, val);
    this.owners = val;
  }
  
  // Wraps the current field value only the first time. The newly-weaved flag marks a holder made
  // here and not by the persistence layer.
  protected void _persistence_initialize_casheer_vh() {
    if (_persistence_casheer_vh == null) {
      _persistence_casheer_vh = new ValueHolder(casheer);
      _persistence_casheer_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  // When the holder is coordinated or newly made, it is brought in line with the field through the
  // getter and setter before being returned.
  public WeavedAttributeValueHolderInterface _persistence_get_casheer_vh() {
    _persistence_initialize_casheer_vh();
    if ((_persistence_casheer_vh.isCoordinatedWithProperty() || _persistence_casheer_vh.isNewlyWeavedValueHolder())) {
      Cashier returnValue = this._persistence_get_casheer();
      if (returnValue != _persistence_casheer_vh.getValue()) {
        _persistence_set_casheer(returnValue);
      }
    }
    return _persistence_casheer_vh;
  }
  
  // An instantiated holder's value is copied into the field through the setter, which fires a
  // change only if it differs. Otherwise the field is cleared so the next read loads through the
  // holder.
  public void _persistence_set_casheer_vh(WeavedAttributeValueHolderInterface val) {
    _persistence_casheer_vh = val;
    if (val.isInstantiated()) {
      Cashier returnValue = this._persistence_get_casheer();
      Object value = val.getValue();
      if (returnValue != value) {
        _persistence_set_casheer((Cashier) value);
      }
    } else {
      casheer = null;
    }
  }
  
  // The holder is the source of truth: each read overwrites the field with the holder's value,
  // which may trigger the lazy load.
  public Cashier _persistence_get_casheer() {
    _persistence_checkFetched("casheer");
    _persistence_initialize_casheer_vh();
    casheer = (Cashier) _persistence_casheer_vh.getValue();
    return casheer;
  }
  
  // Refreshes the field from the holder first so the change event carries the real old value, then
  // writes both the field and the holder.
  public void _persistence_set_casheer(Cashier val) {
    _persistence_checkFetchedForSet("casheer");
    _persistence_initialize_casheer_vh();
    casheer = (Cashier) _persistence_casheer_vh.getValue();
    _persistence_propertyChange("casheer", casheer, val);
    this.casheer = val;
    _persistence_casheer_vh.setValue(val);
  }
  
  // Same first-use wrapping as for casheer, for the store link.
  protected void _persistence_initialize_store_vh() {
    if (_persistence_store_vh == null) {
      _persistence_store_vh = new ValueHolder(store);
      _persistence_store_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  // Same syncing as _persistence_get_casheer_vh, for store.
  public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
    _persistence_initialize_store_vh();
    if ((_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder())) {
      Mstore returnValue = this._persistence_get_store();
      if (returnValue != _persistence_store_vh.getValue()) {
        _persistence_set_store(returnValue);
      }
    }
    return _persistence_store_vh;
  }
  
  // An instantiated holder pushes its value through the setter; an uninstantiated one clears the
  // field.
  public void _persistence_set_store_vh(WeavedAttributeValueHolderInterface val) {
    _persistence_store_vh = val;
    if (val.isInstantiated()) {
      Mstore returnValue = this._persistence_get_store();
      Object value = val.getValue();
      if (returnValue != value) {
        _persistence_set_store((Mstore) value);
      }
    } else {
      store = null;
    }
  }
  
  // The field is always replaced by the holder's value, loading the store if needed.
  public Mstore _persistence_get_store() {
    _persistence_checkFetched("store");
    _persistence_initialize_store_vh();
    store = (Mstore) _persistence_store_vh.getValue();
    return store;
  }
  
  // Reads the old value from the holder before reporting the change, then updates the field and
  // the holder together.
  public void _persistence_set_store(Mstore val) {
    _persistence_checkFetchedForSet("store");
    _persistence_initialize_store_vh();
    store = (Mstore) _persistence_store_vh.getValue();
    _persistence_propertyChange("store", store, val);
    this.store = val;
    _persistence_store_vh.setValue(val);
  }
  
  public boolean _persistence_get_autoAdaptionDay() {
    _persistence_checkFetched("autoAdaptionDay");
    return autoAdaptionDay;
  }
  
  public void _persistence_set_autoAdaptionDay(boolean val) {
    _persistence_checkFetchedForSet("autoAdaptionDay");
    // The primitives are boxed because the change event takes objects.
    _persistence_propertyChange("autoAdaptionDay", new Boolean(this.autoAdaptionDay), new Boolean(val));
    this.autoAdaptionDay = val;
  }
  
  public String _persistence_get_currentRegister() {
    _persistence_checkFetched("currentRegister");
    return currentRegister;
  }
  
  public void _persistence_set_currentRegister(String val) {
    _persistence_checkFetchedForSet("currentRegister");
    _persistence_propertyChange("currentRegister", currentRegister, val);
    this.currentRegister = val;
  }
  
  public boolean _persistence_get_unrelatable() {
    _persistence_checkFetched("unrelatable");
    return unrelatable;
  }
  
  public void _persistence_set_unrelatable(boolean val) {
    _persistence_checkFetchedForSet("unrelatable");
    // Boxed for the change event, as in the other boolean setters.
    _persistence_propertyChange("unrelatable", new Boolean(this.unrelatable), new Boolean(val));
    this.unrelatable = val;
  }
  
  public Date _persistence_get_currentBusinessDay() {
    _persistence_checkFetched("currentBusinessDay");
    return currentBusinessDay;
  }
  
  public void _persistence_set_currentBusinessDay(Date val) {
    _persistence_checkFetchedForSet("currentBusinessDay");
    // Stores the given Date reference as is.
    _persistence_propertyChange("currentBusinessDay", currentBusinessDay, val);
    this.currentBusinessDay = val;
  }
  
  public boolean _persistence_get_safe() {
    _persistence_checkFetched("safe");
    return safe;
  }
  
  public void _persistence_set_safe(boolean val) {
    _persistence_checkFetchedForSet("safe");
    // Old and new values are boxed before the event, then the field is written.
    _persistence_propertyChange("safe", new Boolean(this.safe), new Boolean(val));
    this.safe = val;
  }
  
  public List _persistence_get_days() {
    _persistence_checkFetched("days");
    return days;
  }
  
  public void _persistence_set_days(List val) {
    _persistence_checkFetchedForSet("days");
    // Replaces the whole list reference. internalGetDays uses this to install its first empty
    // list.
    _persistence_propertyChange("days", days, val);
    this.days = val;
  }
  
  public List _persistence_get_registers() {
    _persistence_checkFetched("registers");
    return registers;
  }
  
  public void _persistence_set_registers(List val) {
    _persistence_checkFetchedForSet("registers");
    // Replaces the whole list reference. internalGetRegisters uses this for its first empty list.
    _persistence_propertyChange("registers", registers, val);
    this.registers = val;
  }
  
  public String _persistence_get_barcode() {
    _persistence_checkFetched("barcode");
    return barcode;
  }
  
  public void _persistence_set_barcode(String val) {
    _persistence_checkFetchedForSet("barcode");
    // Reports the old and new barcode, then assigns.
    _persistence_propertyChange("barcode", barcode, val);
    this.barcode = val;
  }
}
