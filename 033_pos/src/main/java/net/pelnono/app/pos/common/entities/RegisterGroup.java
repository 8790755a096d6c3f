/*
 * Persists a group of cash registers in REGISTER_GROUP. It holds a name, customer number, computer
 * names, a check code, a lazily loaded Mstore reference and the inverse side of the CashRegister
 * one-to-many link. Public accessors reject disposed instances and delegate to
 * _persistence_get/_persistence_set pairs that run the fetch-group check and report each change
 * before writing. The store is read and written through a value holder that is created on first
 * use and kept in step with the store field. getClientID builds a composite key from the group
 * name, customer number and store number. Before deletion, preRemove detaches all registers.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "REGISTER_GROUP", indexes = { @Index(name = "REGISTER_GROUPCLIENT_INDEX", columnList = "CLIENTID", unique = true), @Index(name = "REGISTER_GROUPI1", columnList = "CLIENTID") })
@SuppressWarnings("all")
public class RegisterGroup extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  @DomainKey(rank = 0)
  @Column(name = "GROUP_NAME")
  private String groupName;
  
  // Inverse side of the link, owned by the registerGroup attribute of CashRegister; it may stay
  // null until internalGetRegisters creates it.
  @JoinColumn(name = "REGISTERS_ID")
  @OneToMany(mappedBy = "registerGroup")
  private List<CashRegister> registers;
  
  @Column(name = "CUSTOMER_NUMBER")
  private String customerNumber;
  
  // Lazily fetched; _persistence_get_store overwrites this field from _persistence_store_vh on
  // every read, so read it through that method rather than directly.
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "STORE_ID")
  private Mstore store;
  
  @Column(name = "COMPUTER_NAMES")
  private String computerNames;
  
  @Column(name = "CHECK_CODE")
  private String checkCode;
  
  static final long serialVersionUID = 8881832802097879705L;
  
  // Holder for the lazy store reference, excluded from persistence and XML binding;
  // _persistence_initialize_store_vh creates it on demand.
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_store_vh;
  
  public RegisterGroup() {
  }
  
  // Called first by the public getters, setters and add/remove methods; after dispose it throws a
  // RuntimeException naming the object.
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // A second dispose call returns here, so a repeated call does nothing.
    if (isDisposed()) {
      return;
    }
    
    super.dispose();
  }
  
  public String getGroupName() {
    checkDisposed();
    return this._persistence_get_groupName();
  }
  
  public void setGroupName(final String groupName) {
    checkDisposed();
    this._persistence_set_groupName(groupName);
  }
  
  public List<CashRegister> getRegisters() {
    checkDisposed();
    // A read-only view of the live list; it is created first if still null, and writes through it
    // throw UnsupportedOperationException.
    return java.util.Collections.unmodifiableList(this.internalGetRegisters());
  }
  
  public void setRegisters(final List<CashRegister> registers) {
    // Walks a copy because detaching a register may change the list being walked. A null argument
    // throws NullPointerException only after all old registers are detached.
    for(CashRegister element : new java.util.ArrayList<CashRegister>(this.internalGetRegisters())) {
      this.removeFromRegisters(element);
    }
    for(CashRegister element : registers) {
      this.addToRegisters(element);
    }
  }
  
  public List<CashRegister> internalGetRegisters() {
    if(this._persistence_get_registers() == null) {
      this._persistence_set_registers(new java.util.ArrayList<CashRegister>());
    }
    return this._persistence_get_registers();
  }
  
  public void addToRegisters(final CashRegister cashRegister) {
    checkDisposed();
    // The local list is not touched here; the link is set on the register's side through
    // setRegisterGroup.
    cashRegister.setRegisterGroup(this);
  }
  
  public void removeFromRegisters(final CashRegister cashRegister) {
    checkDisposed();
    cashRegister.setRegisterGroup(null);
  }
  
  public void internalAddToRegisters(final CashRegister cashRegister) {
    // Null is ignored, but duplicates are not checked, so the same register can appear twice.
    if (cashRegister == null) { 
      return;
    }
    
    this.internalGetRegisters().add(cashRegister);
  }
  
  public void internalRemoveFromRegisters(final CashRegister cashRegister) {
    // ArrayList.remove drops only the first equal entry; an absent register leaves the list
    // unchanged.
    this.internalGetRegisters().remove(cashRegister);
  }
  
  public String getCustomerNumber() {
    checkDisposed();
    return this._persistence_get_customerNumber();
  }
  
  public void setCustomerNumber(final String customerNumber) {
    checkDisposed();
    this._persistence_set_customerNumber(customerNumber);
  }
  
  public Mstore getStore() {
    checkDisposed();
    return this._persistence_get_store();
  }
  
  public void setStore(final Mstore store) {
    checkDisposed();
    this._persistence_set_store(store);
  }
  
  public String getComputerNames() {
    checkDisposed();
    return this._persistence_get_computerNames();
  }
  
  public void setComputerNames(final String computerNames) {
    checkDisposed();
    this._persistence_set_computerNames(computerNames);
  }
  
  public String getCheckCode() {
    checkDisposed();
    return this._persistence_get_checkCode();
  }
  
  public void setCheckCode(final String checkCode) {
    checkDisposed();
    this._persistence_set_checkCode(checkCode);
  }
  
  public String getClientID() {
    String _client_ID = null;
    // Returns null unless the group name, customer number and store are all set. Otherwise it
    // joins them with '#', using the store's number, so group "North", customer "1001" and store
    // number 7 give "North#1001#7". Reading the store here goes through its holder, which runs the
    // fetch check.
    if (((this._persistence_get_groupName() != null) && (this._persistence_get_customerNumber() != null) && (this._persistence_get_store() != null))) {
      int storeNumber = this._persistence_get_store().getStore_number();
      _client_ID = (((this._persistence_get_groupName() + "#") + this._persistence_get_customerNumber()) + "#") + Integer.valueOf(storeNumber);
    }
    return _client_ID;
  }
  
  @Override
  @PreRemove
  protected void preRemove() {
    // Detaches each register before the group row is deleted, iterating over a copy of the list.
    for(CashRegister element : new java.util.ArrayList<CashRegister>(this.internalGetRegisters())) {
      this.removeFromRegisters(element);
    }
  }
  
  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    // Gives the copy its own clone of the store holder instead of sharing the source's, then drops
    // the session-bound fields.
    if (_persistence_store_vh != null) {
      _persistence_store_vh = (WeavedAttributeValueHolderInterface) _persistence_store_vh.clone();
    }
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }
  
  @Override
  public Object _persistence_new(final PersistenceObject object) {
    return new RegisterGroup(object);
  }
  
  public RegisterGroup(final PersistenceObject object) {
    super(object);
  }
  
  @Override
  public Object _persistence_get(final String s) {
    // attribute names are interned, so they are compared by identity
    if (s == "groupName") {
      return groupName;
    }
    if (s == "computerNames") {
      return computerNames;
    }
    if (s == "registers") {
      return registers;
    }
    // Returns the raw field, which can be null while the holder still has a value, for example
    // after _persistence_set_store_vh with an uninstantiated holder.
    if (s == "store") {
      return store;
    }
    if (s == "customerNumber") {
      return customerNumber;
    }
    if (s == "checkCode") {
      return checkCode;
    }
    return super._persistence_get(s);
  }
  
  @Override
  public void _persistence_set(final String s, final Object o) {
    if (s == "groupName") {
      groupName = (String) o;
      return;
    }
    if (s == "computerNames") {
      computerNames = (String) o;
      return;
    }
    if (s == "registers") {
      registers = (List) o;
      return;
    }
    // Sets only the field; the holder keeps whatever value it already had.
    if (s == "store") {
      store = (Mstore) o;
      return;
    }
    if (s == "customerNumber") {
      customerNumber = (String) o;
      return;
    }
    if (s == "checkCode") {
      checkCode = (String) o;
      return;
    }
    super._persistence_set(s, o);
  }
  
  public String _persistence_get_groupName() {
    _persistence_checkFetched("groupName");
    return groupName;
  }
  
  public void _persistence_set_groupName(final String groupName) {
    _persistence_checkFetchedForSet("groupName");
    _persistence_propertyChange("groupName", this.groupName, groupName);
    this.groupName = groupName;
  }
  
  public String _persistence_get_computerNames() {
    _persistence_checkFetched("computerNames");
    return computerNames;
  }
  
  public void _persistence_set_computerNames(final String computerNames) {
    _persistence_checkFetchedForSet("computerNames");
    _persistence_propertyChange("computerNames", this.computerNames, computerNames);
    this.computerNames = computerNames;
  }
  
  public List _persistence_get_registers() {
    _persistence_checkFetched("registers");
    return registers;
  }
  
  public void _persistence_set_registers(final List registers) {
    _persistence_checkFetchedForSet("registers");
    _persistence_propertyChange("registers", this.registers, registers);
    this.registers = registers;
  }
  
  protected void _persistence_initialize_store_vh() {
    // A new holder wraps the current field value and is flagged as new, which makes
    // _persistence_get_store_vh sync it before handing it out.
    if (_persistence_store_vh == null) {
      _persistence_store_vh = new ValueHolder(store);
      _persistence_store_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
    _persistence_initialize_store_vh();
    // For a new holder or one coordinated with the property, the store is re-read and written back
    // through the setter if it differs from the holder's value. This makes holder and field agree
    // before the holder is returned.
    if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
      Mstore mstore = _persistence_get_store();
      if (mstore != _persistence_store_vh.getValue()) {
        _persistence_set_store(mstore);
      }
    }
    return _persistence_store_vh;
  }
  
  public void _persistence_set_store_vh(final WeavedAttributeValueHolderInterface valueHolder) {
    _persistence_store_vh = valueHolder;
    // An instantiated holder's value is copied into the field through the setter when it differs,
    // which also fires a change event. Otherwise the field is cleared, so the next
    // _persistence_get_store reads through the holder.
    if (valueHolder.isInstantiated()) {
      Mstore mstore = _persistence_get_store();
      Object value = valueHolder.getValue();
      if (mstore != value) {
        _persistence_set_store((Mstore) value);
      }
    } else {
      store = null;
    }
  }
  
  public Mstore _persistence_get_store() {
    _persistence_checkFetched("store");
    _persistence_initialize_store_vh();
    // Every read refreshes the field from the holder, so the holder rather than the field decides
    // the returned store.
    store = (Mstore) _persistence_store_vh.getValue();
    return store;
  }
  
  public void _persistence_set_store(final Mstore store) {
    _persistence_checkFetchedForSet("store");
    _persistence_initialize_store_vh();
    // load the current value so the change event carries the old store
    this.store = (Mstore) _persistence_store_vh.getValue();
    _persistence_propertyChange("store", this.store, store);
    // The field and the holder are both updated after the event, so later reads through either one
    // see the new store.
    this.store = store;
    _persistence_store_vh.setValue(store);
  }
  
  public String _persistence_get_customerNumber() {
    _persistence_checkFetched("customerNumber");
    return customerNumber;
  }
  
  public void _persistence_set_customerNumber(final String customerNumber) {
    _persistence_checkFetchedForSet("customerNumber");
    _persistence_propertyChange("customerNumber", this.customerNumber, customerNumber);
    this.customerNumber = customerNumber;
  }
  
  public String _persistence_get_checkCode() {
    _persistence_checkFetched("checkCode");
    return checkCode;
  }
  
  public void _persistence_set_checkCode(final String checkCode) {
    _persistence_checkFetchedForSet("checkCode");
    // Same order as the other setters: fetch check, then the change event carrying the old value,
    // then the assignment.
    _persistence_propertyChange("checkCode", this.checkCode, checkCode);
    this.checkCode = checkCode;
  }
}
