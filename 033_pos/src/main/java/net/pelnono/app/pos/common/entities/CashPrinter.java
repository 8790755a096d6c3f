/*
 * Persists a cash printer: a unique name, a number, an ordering value and a lazy link to the cash
 * register it belongs to. Public accessors throw once the object is disposed, then delegate to
 * _persistence_* methods that report each change before storing it. The register link lives in an
 * EclipseLink value holder. setRegister keeps the register's printer collection in step by
 * removing this printer from the old register before relinking it and adding it to the new one.
 * _persistence_get and _persistence_set give name-based field access without those checks.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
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

/*
 * The persistent class for the 'CASH_PRINTER' table.
 * 
 */
@SuppressWarnings("all")
@Entity
@Table(name = "CASH_PRINTER", indexes = { @Index(name = "CASH_PRINTERI1", unique = true, columnList = "NAME") })
public class CashPrinter extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	// The unique index on NAME makes the name the lookup key, so no two rows in the table can
	// share one.
	@Column(name = "NAME")
	@DomainKey(rank = 0)
	private String name;
	// Primitive int column, so it reads as 0 when unset.
	@Column(name = "NUM")
	private int num;
	// Lazily loaded. Reads consult _persistence_register_vh and copy its value into this field.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REGISTER_ID")
	private CashRegister register;
	@Column(name = "ORDERING")
	private int ordering;
	
	
	public CashPrinter() {
		super();
	}
	
	/**
	 * Throws a RuntimeException if this object is already disposed.
	 */
	private void checkDisposed() {
		// Guards every public getter and setter against use after dispose.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	public void dispose() {
		// The early return turns a second dispose into a no-op here.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	
	
	/** 
	 * Gets the name
	 */ 
	public String getName() {
		checkDisposed();
		 
	return _persistence_get_name(); 
	 	}
	
	/**
	 * Sets name
	 */
	public void setName(String name) {
		checkDisposed();
		
		_persistence_set_name(name); 
	}
	
	 
	/** 
	 * Gets the num
	 */ 
	public int getNum() {
		checkDisposed();
		 
	return _persistence_get_num(); 
	 	}
	
	/**
	 * Sets num
	 */
	public void setNum(int num) {
		checkDisposed();
		
		_persistence_set_num(num); 
	}
	
	 
	/** 
	 * Gets the register
	 */ 
	public CashRegister getRegister() {
		checkDisposed();
		 
	return _persistence_get_register(); 
	 	}
	
	/**
	 * Sets register
	 */
	public void setRegister(CashRegister register) {
		checkDisposed();
		
	// The old register must drop this printer before the field changes. For example, moving from
	// register R1 to R2 removes it from R1's printers and then adds it to R2's, while null only
	// detaches it.
	if (this._persistence_get_register() != null) {
		this._persistence_get_register().internalRemoveFromPrinters(this);
	}
	this.internalSetRegister(register); 
	if (this._persistence_get_register() != null) {
		this._persistence_get_register().internalAddToPrinters(this);
	}
 
	}
	
	/**
	 * Sets register without establishing bidirectional relations.
	 * This is needed for some advanced purposes, only.
	 * It is recommended to use {@link #setRegister(CashRegister)} instead.
	 */
	public void internalSetRegister(CashRegister register) {
		
	 // Skips the disposed check and does not touch the register's printers collection.
	 _persistence_set_register(register);
	}
	
	 
	/** 
	 * Gets the ordering
	 */ 
	public int getOrdering() {
		checkDisposed();
		 
	return _persistence_get_ordering(); 
	 	}
	
	/**
	 * Sets ordering
	 */
	public void setOrdering(int ordering) {
		checkDisposed();
		
		_persistence_set_ordering(ordering); 
	}
	
	
	@PreRemove
	protected void preRemove() {
	}
	
	static final long serialVersionUID = -4116737170315952113l;
	
	@Transient
	@XmlTransient
	 protected WeavedAttributeValueHolderInterface _persistence_register_vh;
	// Constructor used by _persistence_new to create instances.
	public CashPrinter(PersistenceObject obj) {
		super(obj);
	}
	
	// Cloning the register holder keeps copies from sharing one lazy reference. Clearing the
	// fields below keeps the source's listener, fetch group, session and primary key off the copy.
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_register_vh != null) {
			_persistence_register_vh = (WeavedAttributeValueHolderInterface)_persistence_register_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	public Object _persistence_new(
				PersistenceObject obj) {
		return new CashPrinter(obj);
	}
	
	// Returns raw fields, with the int fields boxed and no fetch check or holder refresh.
	// Unmatched names fall through to the superclass.
	public Object _persistence_get(String attribute) {
		if ((attribute) == "ordering") {
			return this.ordering;
		}
		if ((attribute) == "num") {
			return this.num;
		}
		if ((attribute) == "name") {
			return this.name;
		}
		if ((attribute) == "register") {
			return this.register;
		}
		return super._persistence_get(attribute);
	}
	
	public void _persistence_set(String attribute, Object value) {
		if ((attribute) == "ordering") {
			// ordering and num are primitive ints, so a null value for either throws on unboxing.
			this.ordering = (Integer) value;
			return;
		}
		if ((attribute) == "num") {
			this.num = (Integer) value;
			return;
		}
		if ((attribute) == "name") {
			this.name = (String) value;
			return;
		}
		if ((attribute) == "register") {
			this.register = (CashRegister) value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	
	public int _persistence_get_ordering() {
		_persistence_checkFetched("ordering");
		return this.ordering;
	}
	public void _persistence_set_ordering(int ordering) {
		_persistence_checkFetchedForSet("ordering");
		// Boxed old and new values feed the change event. For example, changing 1 to 2 reports
		// Integer 1 and Integer 2.
		_persistence_propertyChange("ordering", new Integer(this.ordering), new Integer(ordering));
		this.ordering = ordering;
	}
	
	public int _persistence_get_num() {
		_persistence_checkFetched("num");
		return this.num;
	}
	public void _persistence_set_num(int num) {
		_persistence_checkFetchedForSet("num");
		_persistence_propertyChange("num", new Integer(this.num), new Integer(num));
		this.num = num;
	}
	
	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return this.name;
	}
	public void _persistence_set_name(String name) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}
	
	
	// Built from the current field on first use and flagged as new, so
	// _persistence_get_register_vh syncs it.
	protected void _persistence_initialize_register_vh() {
		if (_persistence_register_vh == null) {
			 _persistence_register_vh = new ValueHolder(this.register);
			 _persistence_register_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public WeavedAttributeValueHolderInterface _persistence_get_register_vh() {
		_persistence_initialize_register_vh();
		if ((_persistence_register_vh.isCoordinatedWithProperty()) || (_persistence_register_vh.isNewlyWeavedValueHolder())) {
			 CashRegister register = _persistence_get_register();
			 if (register != _persistence_register_vh.getValue()) {
			 	_persistence_set_register(register);
			 }
		}
		return _persistence_register_vh;
	}
	
	public void _persistence_set_register_vh(WeavedAttributeValueHolderInterface register_vh) {
		_persistence_register_vh = register_vh;
		// An instantiated holder's value is copied into the field through the change-reporting
		// setter. Otherwise the field is cleared and later reads come from the holder.
		if (register_vh.isInstantiated()) 
			{
				CashRegister register = _persistence_get_register();
				Object value = register_vh.getValue();
				if (register != value) {
					_persistence_set_register((CashRegister)value);
				}
			}
		else {
			register = null;
		}
	}
	
	public CashRegister _persistence_get_register() {
		_persistence_checkFetched("register");
		_persistence_initialize_register_vh();
		// Every read refreshes the field from the holder.
		register = (CashRegister) _persistence_register_vh.getValue();
		return register;
	}
	
	public void _persistence_set_register(CashRegister register) {
		_persistence_checkFetchedForSet("register");
		_persistence_initialize_register_vh();
		// Resetting the field from the holder first makes the change event report the holder's
		// value as the old one, before both take the new value.
		this.register = (CashRegister) _persistence_register_vh.getValue();
		_persistence_propertyChange("register", this.register, register);
		this.register = register;
		_persistence_register_vh.setValue(register);
	}
	
}
