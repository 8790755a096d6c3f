/*
 * Persists a named set of PLU groups together with the cash registers that use it, as a JPA entity
 * mapped to PLU_GROUP_SET. Public accessors first reject disposed instances. They then go through
 * _persistence_ methods that make sure the attribute is fetched and report changes to change
 * tracking. Both collections are inverse sides of a relation. addTo/removeFrom only set the other
 * entity's reference to this set, while the internal add/remove methods edit the local list. Lists
 * are created empty on first access and handed out read-only.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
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

@Entity
@Table(name = "PLU_GROUP_SET", indexes = {
		@Index(name = "PLU_GROUP_SETI1", columnList = "C_NAME") })
public class PluGroupSet extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

    @DomainKey(rank = 0)
	@Column(name = "C_NAME")
	private String c_name;

	// Inverse side of PluGroup.c_set: the relation is stored through that field, so membership
	// changes must be made on the group for them to be persisted.
	@OneToMany(mappedBy = "c_set")
	@JoinColumn(name = "GROUPS_ID")
	private List<PluGroup> groups;

	// Inverse side of CashRegister.pluGroupSet; as with groups, the register's field carries the
	// stored relation.
	@OneToMany(mappedBy = "pluGroupSet")
	@JoinColumn(name = "REGISTERS_ID")
	private List<CashRegister> registers;

	public PluGroupSet() {
		super();
	}

	static final long serialVersionUID = -5023886548299335590L;

	// Guard run by the named getters and setters and by the add/remove methods. setGroups and
	// setRegisters reach it only through each removal or addition, so an empty old and new list
	// passes without a check.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// Idempotent: a second call returns before reaching the superclass disposal.
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	public String getC_name() {
		checkDisposed();
        
		return _persistence_get_c_name();
	}
	
	public void setC_name(String c_name) {
		checkDisposed();
		
		_persistence_set_c_name(c_name);
	}

	

	// Wraps the lazily created list read-only; membership is changed through addToGroups,
	// removeFromGroups or setGroups.
	public List<PluGroup> getGroups() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetGroups());
	}

	// Detaches every current group, then attaches each new one. For example, old [A, B] and new
	// [B, C] clears A and B, then sets B and C to this set. Iterating a copy keeps the loop
	// independent of the live list, and a null argument throws NullPointerException once detaching
	// is done.
	public void setGroups(List<PluGroup> groups) {
		for (PluGroup oldElement : new ArrayList<>(internalGetGroups())) {
			removeFromGroups(oldElement);
		}
		for (PluGroup newElement : groups) {
			addToGroups(newElement);
		}
	}

	// When nothing is loaded, stores an empty list through the tracked setter, so callers never
	// receive null.
	public List<PluGroup> internalGetGroups() {
		if (this._persistence_get_groups() == null) {
			this._persistence_set_groups(new ArrayList<PluGroup>());
		}
		return this._persistence_get_groups();
	}

	// Only sets the group's back-reference; this method does not add to the local list itself.
	public void addToGroups(PluGroup pluGroup) {
		checkDisposed();
		pluGroup.setC_set(this);
	}

	public void removeFromGroups(PluGroup pluGroup) {
		checkDisposed();
		pluGroup.setC_set(null);
	}

	// Null is ignored; duplicates are not filtered, so adding the same group twice stores it
	// twice.
	public void internalAddToGroups(PluGroup pluGroup) {
		if (pluGroup == null) {
			return;
		}
		internalGetGroups().add(pluGroup);
	}

	// Removes only the first matching entry; an absent group leaves the list unchanged.
	public void internalRemoveFromGroups(PluGroup pluGroup) {
		internalGetGroups().remove(pluGroup);
	}

	

	public List<CashRegister> getRegisters() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetRegisters());
	}

	// Same detach-then-attach order as setGroups, applied through each register's pluGroupSet
	// reference.
	public void setRegisters(List<CashRegister> registers) {
		for (CashRegister oldElement : new ArrayList<>(internalGetRegisters())) {
			removeFromRegisters(oldElement);
		}
		for (CashRegister newElement : registers) {
			addToRegisters(newElement);
		}
	}

	public List<CashRegister> internalGetRegisters() {
		if (this._persistence_get_registers() == null) {
			this._persistence_set_registers(new ArrayList<CashRegister>());
		}
		return this._persistence_get_registers();
	}

	public void addToRegisters(CashRegister cashRegister) {
		checkDisposed();
		cashRegister.setPluGroupSet(this);
	}

	public void removeFromRegisters(CashRegister cashRegister) {
		checkDisposed();
		cashRegister.setPluGroupSet(null);
	}

	public void internalAddToRegisters(CashRegister cashRegister) {
		if (cashRegister == null) {
			return;
		}
		internalGetRegisters().add(cashRegister);
	}

	public void internalRemoveFromRegisters(CashRegister cashRegister) {
		internalGetRegisters().remove(cashRegister);
	}

	// Before the entity is deleted, clears the back-reference of each group and register so none
	// keeps pointing at the removed set. It iterates copies for the same reason as setGroups.
	@PreRemove
	protected void preRemove() {
		for (PluGroup oldElement : new ArrayList<>(internalGetGroups())) {
			removeFromGroups(oldElement);
		}
		for (CashRegister oldElement : new ArrayList<>(internalGetRegisters())) {
			removeFromRegisters(oldElement);
		}
	}

    // After the superclass copies state, drops listener, fetch group, session and primary key so
    // the clone is not bound to the original's tracking or identity.
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }
    
    @Override
    public Object _persistence_new(PersistenceObject original) {
        return new PluGroupSet(original);
    }
    
    public PluGroupSet(PersistenceObject original) {
        super(original);
    }
    
    // Raw field read by attribute name, without fetch checks; names not listed here go to the
    // superclass.
    public Object _persistence_get(String attributeName) {
        if (attributeName == "groups"){
            return this.groups;
        } else if (attributeName == "registers"){
            return this.registers;
        } else if (attributeName == "c_name"){
            return this.c_name;
        } else {
            return super._persistence_get(attributeName);
		}
	}
    // Assigns fields directly, bypassing change events; values are cast to the field type, so a
    // wrong type throws ClassCastException.
    public void _persistence_set(String attributeName, Object value) {
        if (attributeName == "groups"){
            this.groups = (List)value;
        } else if (attributeName == "registers"){
            this.registers = (List)value;
        } else if (attributeName == "c_name"){
            this.c_name = (String)value;
        } else {
            super._persistence_set(attributeName, value);
        }
    }
    // Ensures the attribute is fetched before returning the raw field, which stays null until
    // internalGetGroups fills it.
    public List _persistence_get_groups() {
        _persistence_checkFetched("groups");
        return this.groups;
    }
    // Reports the old and new list to change tracking before assigning.
    public void _persistence_set_groups(List groups) {
        _persistence_checkFetchedForSet("groups");
        _persistence_propertyChange("groups", this.groups, groups);
        this.groups = groups;
    }
    public List _persistence_get_registers() {
        _persistence_checkFetched("registers");
        return this.registers;
    }
    public void _persistence_set_registers(List registers) {
        _persistence_checkFetchedForSet("registers");
        _persistence_propertyChange("registers", this.registers, registers);
        this.registers = registers;
    }
    public String _persistence_get_c_name() {
        _persistence_checkFetched("c_name");
        return this.c_name;
    }
    public void _persistence_set_c_name(String c_name) {
        _persistence_checkFetchedForSet("c_name");
        _persistence_propertyChange("c_name", this.c_name, c_name);
        this.c_name = c_name;
    }
}
