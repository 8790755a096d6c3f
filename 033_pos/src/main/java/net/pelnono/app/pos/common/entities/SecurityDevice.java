/*
 * Persists a uniquely named security device and the CashRegister rows whose tse field refers to
 * it. Accessors reject use after dispose() and go through the _persistence_ accessors for fetch
 * checks and change notices. The registers list is read-only from outside: addToRegisters and
 * removeFromRegisters set or clear CashRegister.tse, the owning side, while internalAddToRegisters
 * and internalRemoveFromRegisters change only this list. Before deletion, preRemove clears tse on
 * every listed register.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * Joined inheritance: subclasses keep their own tables joined by key, and the DISC string column
 * tells rows apart, with SECURITY_DEVICE marking plain instances of this class.
 */
@Entity
@Table(name = "SECURITY_DEVICE", indexes = { @Index(columnList = "NAME", name = "SECURITY_DEVICENAME_INDEX", unique = true) })
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "DISC", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("SECURITY_DEVICE")
public class SecurityDevice extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	// NAME carries a unique index, so storing a second device with an existing name is rejected by
	// the database.
	@DomainKey(rank = 0)
	@Column(name = "NAME")
	private String name;
	// Inverse side owned by CashRegister.tse, so edits to this list alone are not persisted.
	@JoinColumn(name = "REGISTERS_ID")
	@OneToMany(mappedBy = "tse")
	private List<CashRegister> registers;

	static final long serialVersionUID = -568557309657547500L;

	public SecurityDevice() {
		super();
	}

	// Called by every public getter, setter, addTo and removeFrom method; after dispose() they
	// throw a RuntimeException naming this object.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// already disposed?
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	public String getName() {
		checkDisposed();
		return _persistence_get_name();
	}

	public void setName(String name) {
		checkDisposed();
		_persistence_set_name(name);
	}

	public List<CashRegister> getRegisters() {
		checkDisposed();
		// Read-only view; membership changes must go through addToRegisters or
		// removeFromRegisters.
		return Collections.unmodifiableList(internalGetRegisters());
	}

	public void setRegisters(List<CashRegister> cashRegister) {
		// Unlinks the current registers from a copy, then links each new one. A null list throws
		// NullPointerException once the old links are gone.
		for (CashRegister _oldValue : new ArrayList<>(this.internalGetRegisters())) {
			removeFromRegisters(_oldValue);
		}
		for (CashRegister _newValue : cashRegister) {
			addToRegisters(_newValue);
		}
	}

	public List<CashRegister> internalGetRegisters() {
		// Lazily installs an empty list through the tracked setter on first access.
		if (_persistence_get_registers() == null) {
			_persistence_set_registers(new ArrayList<CashRegister>());
		}
		return _persistence_get_registers();
	}

	public void addToRegisters(CashRegister cashRegister) {
		checkDisposed();
		// Sets tse on the register rather than adding here; a null register throws
		// NullPointerException.
		cashRegister.setTse(this);
	}

	public void removeFromRegisters(CashRegister cashRegister) {
		checkDisposed();
		cashRegister.setTse(null);
	}

	public void internalAddToRegisters(CashRegister cashRegister) {
		// Null is ignored, and no duplicate check is made.
		if (cashRegister == null) {
			return;
		}
		internalGetRegisters().add(cashRegister);
	}

	public void internalRemoveFromRegisters(CashRegister cashRegister) {
		internalGetRegisters().remove(cashRegister);
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// JPA pre-remove callback: walks a copy of registers and nulls each register's tse, so
		// none still refers to the device being deleted.
		for (CashRegister _existingValue : new ArrayList<>(this.internalGetRegisters())) {
			removeFromRegisters(_existingValue);
		}
	}

	@Override
	public Object _persistence_post_clone() {
		// Strips listener, fetch group, session and primary key from a clone so it is detached
		// from the source's tracking and identity.
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new SecurityDevice(object);
	}

	public SecurityDevice(PersistenceObject object) {
		super(object);
	}

	// attribute names are interned, so they are compared by identity
	@Override
	public Object _persistence_get(String attribute) {
		if (attribute == "name") {
			return name;
		}
		if (attribute == "registers") {
			return registers;
		}
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "name") {
			name = (String) value;
			return;
		}
		if (attribute == "registers") {
			registers = (List) value;
			return;
		}
		// Names other than name and registers are handled by BaseUUID.
		super._persistence_set(attribute, value);
	}

	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(String name) {
		_persistence_checkFetchedForSet("name");
		// The old value is passed to the change notice before the field is overwritten, so the
		// notice sees both values.
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

	public List _persistence_get_registers() {
		_persistence_checkFetched("registers");
		return registers;
	}

	public void _persistence_set_registers(List registers) {
		_persistence_checkFetchedForSet("registers");
		_persistence_propertyChange("registers", this.registers, registers);
		this.registers = registers;
	}
}
