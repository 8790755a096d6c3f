/*
 * Persists one cash terminal row in CASH_TERMINAL: its name, ip, port, password and configuration
 * text, plus the inverse side of its one-to-many link to CashRegister. Public getters and setters
 * first reject a disposed object, then go through the _persistence_get_ and _persistence_set_
 * pairs, which check that the attribute is fetched and raise a change event before assigning. The
 * registers list is only read through an unmodifiable view. Attaching and detaching go through
 * each CashRegister's setTerminal, while the internal add and remove methods are the ones that
 * edit the list. Before deletion, every register in the list is detached.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "CASH_TERMINAL")
@SuppressWarnings("all")
public class CashTerminal extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
  /**
   * Marked as the domain key of the terminal.
   */
  @Column(name = "NAME")
  @DomainKey
  private String name;
  
  @Column(name = "IP")
  private String ip;
  
  /**
   * Primitive int, so a port that was never set reads as 0 rather than null.
   */
  @Column(name = "PORT")
  private int port;
  
  @Column(name = "PASSWORD")
  private String password;
  
  @Column(name = "CONFIGURATION")
  private String configuration;
  
  /**
   * Inverse side of the link, owned by CashRegister.terminal. Persist and merge cascade to the
   * registers, but with orphan removal off, a register dropped from this list is not deleted.
   */
  @JoinColumn(name = "REGISTERS_ID")
  @OneToMany(mappedBy = "terminal", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
  @Noncacheable
  private List<CashRegister> registers;
  
  static final long serialVersionUID = 1144649451502412717L;
  
  public CashTerminal() {
  }
  
  /**
   * Guard called first by the public accessors. Any use after dispose throws a RuntimeException
   * whose message names the object.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  /**
   * sets all references of the object to <code>null</code>.
   */
  @Override
  @Dispose
  public void dispose() {
    // Returning early keeps a second dispose call from reaching super.dispose again.
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public String getName() {
    checkDisposed();
    return _persistence_get_name();
  }
  
  public void setName(final String name) {
    checkDisposed();
    _persistence_set_name(name);
  }
  
  public String getIp() {
    checkDisposed();
    return _persistence_get_ip();
  }
  
  public void setIp(final String ip) {
    checkDisposed();
    _persistence_set_ip(ip);
  }
  
  public int getPort() {
    checkDisposed();
    return _persistence_get_port();
  }
  
  public void setPort(final int port) {
    checkDisposed();
    _persistence_set_port(port);
  }
  
  public String getPassword() {
    checkDisposed();
    return _persistence_get_password();
  }
  
  public void setPassword(final String password) {
    checkDisposed();
    _persistence_set_password(password);
  }
  
  public String getConfiguration() {
    checkDisposed();
    return _persistence_get_configuration();
  }
  
  public void setConfiguration(final String configuration) {
    checkDisposed();
    _persistence_set_configuration(configuration);
  }
  
  public List<CashRegister> getRegisters() {
    checkDisposed();
    // Read-only view over the live list, so callers cannot skip addToRegisters and
    // removeFromRegisters. Because it is a view, it still shows later changes to the list.
    return Collections.<CashRegister>unmodifiableList(internalGetRegisters());
  }
  
  public void setRegisters(final List<CashRegister> registers) {
    // Takes a snapshot first because detaching a register may shrink the live list while it is
    // being walked. A null argument throws NullPointerException in the second loop, after the old
    // registers have already been detached.
    List<CashRegister> toDeleteregisters = new ArrayList<CashRegister>(internalGetRegisters());
    for (CashRegister oldregisters : toDeleteregisters) {
    	removeFromRegisters(oldregisters);
    }
    
    for (CashRegister newregisters : registers) {
    	addToRegisters(newregisters);
    }
  }
  
  public List<CashRegister> internalGetRegisters() {
    // Creates the empty list through the tracked setter, so the result is never null and the new
    // list is recorded as a change.
    if (_persistence_get_registers() == null) {
      _persistence_set_registers(new ArrayList<CashRegister>());
    }
    return _persistence_get_registers();
  }
  
  public void addToRegisters(final CashRegister cashRegister) {
    checkDisposed();
    
    // Only the register's owning side is set here. This list is edited solely by
    // internalAddToRegisters and internalRemoveFromRegisters.
    cashRegister.setTerminal(this);
  }
  
  public void removeFromRegisters(final CashRegister cashRegister) {
    checkDisposed();
    
    cashRegister.setTerminal(null);
  }
  
  public void internalAddToRegisters(final CashRegister cashRegister) {
    // A null register is ignored rather than stored in the list.
    if (cashRegister == null) {
      return;
    }
    internalGetRegisters().add(cashRegister);
    
  }
  
  public void internalRemoveFromRegisters(final CashRegister cashRegister) {
    internalGetRegisters().remove(cashRegister);
    
  }
  
  @Override
  @PreRemove
  protected void preRemove() {
    // Runs before the entity is removed and detaches each register from this terminal. It iterates
    // over a copy for the same reason as setRegisters.
    List<CashRegister> toDeleteregisters = new ArrayList<CashRegister>(internalGetRegisters());
    
    for (CashRegister oldregisters : toDeleteregisters) {
    	removeFromRegisters(oldregisters);
    }
    
  }
  
  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    // The clone must not share the original's change listener, fetch group, session or primary
    // key, so these are cleared after the parent has copied the object.
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }
  
  @Override
  public Object _persistence_new(final PersistenceObject object) {
    // Factory that the persistence layer uses to build another instance through the
    // PersistenceObject constructor.
    return new CashTerminal(object);
  }
  
  public CashTerminal(final PersistenceObject object) {
    super(object);
  }
  
  // attribute names arrive interned, so identity comparison is used
  @Override
  public Object _persistence_get(final String s) {
    // Reads fields directly, with no fetch check and no dispose check. Names not matched here fall
    // through to the parent class.
    if (s == "password") {
      return password;
    }
    if (s == "port") {
      return port;
    }
    if (s == "configuration") {
      return configuration;
    }
    if (s == "ip") {
      return ip;
    }
    if (s == "name") {
      return name;
    }
    if (s == "registers") {
      return registers;
    }
    return super._persistence_get(s);
  }
  
  @Override
  public void _persistence_set(final String s, final Object o) {
    // Writes fields directly and raises no change event, unlike the typed _persistence_set_
    // methods.
    if (s == "password") {
      password = (String) o;
      return;
    }
    if (s == "port") {
      // Unboxing into the int field means a null value here throws NullPointerException.
      port = (Integer) o;
      return;
    }
    if (s == "configuration") {
      configuration = (String) o;
      return;
    }
    if (s == "ip") {
      ip = (String) o;
      return;
    }
    if (s == "name") {
      name = (String) o;
      return;
    }
    if (s == "registers") {
      registers = (List) o;
      return;
    }
    super._persistence_set(s, o);
  }
  
  public String _persistence_get_password() {
    // Lets a partly fetched instance load the attribute before its value is returned.
    _persistence_checkFetched("password");
    return password;
  }
  
  public void _persistence_set_password(final String password) {
    _persistence_checkFetchedForSet("password");
    // The event is raised while the field still holds the old value; renaming a terminal from a to
    // b reports old a, new b. Assigning first would report b as both values.
    _persistence_propertyChange("password", this.password, password);
    this.password = password;
  }
  
  public int _persistence_get_port() {
    _persistence_checkFetched("port");
    return port;
  }
  
  public void _persistence_set_port(final int port) {
    _persistence_checkFetchedForSet("port");
    // The ints are boxed so the event carries objects; setting port 8080 over an unset port
    // reports old 0, new 8080.
    _persistence_propertyChange("port", new Integer(this.port), new Integer(port));
    this.port = port;
  }
  
  public String _persistence_get_configuration() {
    _persistence_checkFetched("configuration");
    return configuration;
  }
  
  public void _persistence_set_configuration(final String configuration) {
    _persistence_checkFetchedForSet("configuration");
    _persistence_propertyChange("configuration", this.configuration, configuration);
    this.configuration = configuration;
  }
  
  public String _persistence_get_ip() {
    _persistence_checkFetched("ip");
    return ip;
  }
  
  public void _persistence_set_ip(final String ip) {
    _persistence_checkFetchedForSet("ip");
    _persistence_propertyChange("ip", this.ip, ip);
    this.ip = ip;
  }
  
  public String _persistence_get_name() {
    _persistence_checkFetched("name");
    return name;
  }
  
  public void _persistence_set_name(final String name) {
    _persistence_checkFetchedForSet("name");
    _persistence_propertyChange("name", this.name, name);
    this.name = name;
  }
  
  public List _persistence_get_registers() {
    _persistence_checkFetched("registers");
    return registers;
  }
  
  public void _persistence_set_registers(final List registers) {
    _persistence_checkFetchedForSet("registers");
    // Replacing the whole list is itself tracked as a change of the registers attribute.
    _persistence_propertyChange("registers", this.registers, registers);
    this.registers = registers;
  }
}
