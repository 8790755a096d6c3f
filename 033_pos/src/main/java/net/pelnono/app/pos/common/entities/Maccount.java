/*
 * Persistent account record stored in the MACCOUNT table, with a nullable integer parent, a
 * description that is the domain key and is indexed, type, rollup and custom-member strings, and a
 * one-to-many list of Mexpense_fact rows owned by each row's account field. Public accessors
 * reject disposed instances and delegate to _persistence_ methods that check the fetch group and
 * report changes. The expense list is created on first access. addToExpenses and
 * removeFromExpenses only set or clear the child's account, while the internal methods edit the
 * list. Before deletion, every expense is detached.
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
@Table(name = "MACCOUNT", indexes = { @Index(name = "MACCOUNTI1", columnList = "ACCOUNT_DESCRIPTION") })
public class Maccount extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	public Maccount() {
		super();
	}

	// Throws a RuntimeException naming this instance once it is disposed; the public accessors and
	// the add and remove methods call it first.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes this instance unless it is already disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		// A second dispose call returns here without reaching the superclass.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	// Wrapper Integer, so a missing parent is stored and returned as null.
	@Column(name = "ACCOUNT_PARENT")
	private Integer account_parent;

	// Domain key of rank 0 and the column indexed by MACCOUNTI1.
	@Column(name = "ACCOUNT_DESCRIPTION")
	@DomainKey(rank = 0)
	private String account_description;

	@Column(name = "ACCOUNT_TYPE")
	private String account_type;

	@Column(name = "ACCOUNT_ROLLUP")
	private String account_rollup;

	@Column(name = "CUSTOM_MEMBERS")
	private String custom_members;

	// Inverse side owned by Mexpense_fact's account field, so editing this list alone does not
	// change the stored link.
	@OneToMany(mappedBy = "account")
	@JoinColumn(name = "EXPENSES_ID")
	private List<Mexpense_fact> expenses;

	public Integer getAccount_parent() {
		checkDisposed();
		return _persistence_get_account_parent();
	}

	public void setAccount_parent(Integer account_parent) {
		checkDisposed();
		_persistence_set_account_parent(account_parent);
	}

	public String getAccount_description() {
		checkDisposed();
		return _persistence_get_account_description();
	}

	public void setAccount_description(String account_description) {
		checkDisposed();
		_persistence_set_account_description(account_description);
	}

	public String getAccount_type() {
		checkDisposed();
		return _persistence_get_account_type();
	}

	public void setAccount_type(String account_type) {
		checkDisposed();
		_persistence_set_account_type(account_type);
	}

	public String getAccount_rollup() {
		checkDisposed();
		return _persistence_get_account_rollup();
	}

	public void setAccount_rollup(String account_rollup) {
		checkDisposed();
		_persistence_set_account_rollup(account_rollup);
	}

	/**
	 * example:{"a":"^IBS","b":"IBS"}
	 */
	public String getCustom_members() {
		checkDisposed();
		return _persistence_get_custom_members();
	}

	/**
	 * example:{"a":"^IBS","b":"IBS"}
	 */
	public void setCustom_members(String custom_members) {
		checkDisposed();
		_persistence_set_custom_members(custom_members);
	}

	// Read-only view over the live list, created empty on first access.
	public List<Mexpense_fact> getExpenses() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetExpenses());
	}

	// Detaches each current expense from a copy of the list, then attaches each given one; a null
	// argument throws NullPointerException after the detach loop.
	public void setExpenses(List<Mexpense_fact> expenses) {
		for(Mexpense_fact oldElement :  new ArrayList<Mexpense_fact>(internalGetExpenses())) {
			removeFromExpenses(oldElement);
		}
		for(Mexpense_fact newElement : expenses) {
			addToExpenses(newElement);
		}
	}
	// Creates the list through the persistence setter when it is null, which records that change;
	// no disposal check is made.
	public List<Mexpense_fact> internalGetExpenses() {
		if (_persistence_get_expenses() == null) {
			_persistence_set_expenses(new ArrayList<Mexpense_fact>());
		}
		return _persistence_get_expenses();
	}
	// Only points the expense's account at this object and leaves the list untouched.
	public void addToExpenses(Mexpense_fact mexpense_fact) {
		checkDisposed();
		mexpense_fact.setAccount(this);
	}
	
	public void removeFromExpenses(Mexpense_fact mexpense_fact) {
		checkDisposed();
		mexpense_fact.setAccount(null);
	}
	
	// Ignores null and accepts duplicates, so one fact added twice appears twice.
	public void internalAddToExpenses(Mexpense_fact mexpense_fact) {
		if (mexpense_fact == null) {
			return;
		}
		this.internalGetExpenses().add(mexpense_fact);		
	}
	
	// Removes the first equal element, or nothing if it is absent.
	public void internalRemoveFromExpenses(Mexpense_fact mexpense_fact) {
		this.internalGetExpenses().remove(mexpense_fact);		
	}
	
	// Run by JPA before deletion; each expense's account is cleared while iterating over a copy of
	// the list.
	@Override
	@PreRemove
	protected void preRemove() {
		for(Mexpense_fact oldElement : new ArrayList<Mexpense_fact>(internalGetExpenses())) {
			removeFromExpenses(oldElement);
		}
	}
	
	static final long serialVersionUID = 1461724234513311619L;
	
	public Maccount(PersistenceObject object) {
		super(object);
	}
	
	// Looks up an attribute by name using ==, so only the same String instance as the literal
	// matches; unknown names go to the superclass.
	@Override
	public Object _persistence_get(String attributeName) {
		if (attributeName == "account_parent") {
			return this.account_parent;
		}
		if (attributeName == "account_type") {
			return this.account_type;
		}
		if (attributeName == "account_rollup") {
			return this.account_rollup;
		}
		if (attributeName == "account_description") {
			return this.account_description;
		}
		if (attributeName == "custom_members") {
			return this.custom_members;
		}
		if (attributeName == "expenses") {
			return this.expenses;
		}
		return super._persistence_get(attributeName);
	}
	
	// Assigns an attribute by name with no fetch check or change event; lists are stored
	// unchecked.
	@Override
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "account_parent") {
			this.account_parent = (Integer) value;
			return;
		}
		if (attributeName == "account_type") {
			this.account_type = (String) value;
			return;
		}
		if (attributeName == "account_rollup") {
			this.account_rollup = (String) value;
			return;
		}
		if (attributeName == "account_description") {
			this.account_description = (String) value;
			return;
		}
		if (attributeName == "custom_members") {
			this.custom_members = (String) value;
			return;
		}
		if (attributeName == "expenses") {
			this.expenses = (List) value;
			return;
		}
		super._persistence_set(attributeName, value);
	}
	
	// Typed accessors: the getter checks the attribute is fetched, and the setter reports the old
	// and new value before assigning, for every column and the expense list below.
	public Integer _persistence_get_account_parent() {
		_persistence_checkFetched("account_parent");
		return this.account_parent;
	}
	
	public void _persistence_set_account_parent(Integer obj) {
		_persistence_checkFetchedForSet("account_parent");
		_persistence_propertyChange("account_parent", this.account_parent, obj);
		this.account_parent = obj;
	}
	
	public String _persistence_get_account_type() {
		_persistence_checkFetched("account_type");
		return this.account_type;
	}
	
	public void _persistence_set_account_type(String obj) {
		_persistence_checkFetchedForSet("account_type");
		_persistence_propertyChange("account_type", this.account_type, obj);
		this.account_type = obj;
	}
	
	public String _persistence_get_account_rollup() {
		_persistence_checkFetched("account_rollup");
		return this.account_rollup;
	}
	
	public void _persistence_set_account_rollup(String obj) {
		_persistence_checkFetchedForSet("account_rollup");
		_persistence_propertyChange("account_rollup", this.account_rollup, obj);
		this.account_rollup = obj;
	}
	
	public String _persistence_get_account_description() {
		_persistence_checkFetched("account_description");
		return this.account_description;
	}
	
	public void _persistence_set_account_description(String obj) {
		_persistence_checkFetchedForSet("account_description");
		_persistence_propertyChange("account_description", this.account_description, obj);
		this.account_description = obj;
	}
	
	public String _persistence_get_custom_members() {
		_persistence_checkFetched("custom_members");
		return this.custom_members;
	}
	
	public void _persistence_set_custom_members(String obj) {
		_persistence_checkFetchedForSet("custom_members");
		_persistence_propertyChange("custom_members", this.custom_members, obj);
		this.custom_members = obj;
	}
	
	public List _persistence_get_expenses() {
		_persistence_checkFetched("expenses");
		return this.expenses;
	}
	
	public void _persistence_set_expenses(List obj) {
		_persistence_checkFetchedForSet("expenses");
		_persistence_propertyChange("expenses", this.expenses, obj);
		this.expenses = obj;
	}
	
	// Clears the inherited listener, fetch group, session and primary key after the superclass
	// clone step, so the copy starts without them.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	// Factory used by the persistence layer to create a new Maccount from original.
	@Override
	public Object _persistence_new(PersistenceObject original) {
		return new Maccount((PersistenceObject) original);
	}
}
