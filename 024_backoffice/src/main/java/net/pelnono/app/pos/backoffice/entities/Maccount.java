/*
 * A JPA entity for table MACCOUNT that holds an account's parent id, a description marked as the
 * domain key, type, rollup and custom-members text. It also has a lazily loaded one-to-many list
 * of Mexpense_fact rows, mapped by the facts' account field. Public accessors reject a disposed
 * object and then route through _persistence_ methods. Those methods check fetch-group state and
 * raise a change event before each store. Expense membership is changed from the fact side: add
 * and remove call setAccount on the fact, while the internal methods edit only this list.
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
@Table(name="MACCOUNT")
public class Maccount extends BaseID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {


	static final long serialVersionUID = 4285826144533342390L;

	public Maccount() {
		super();
	}

	/**
	 * Guard for the public accessors and the add and remove methods. After dispose() they throw a
	 * RuntimeException naming the object.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Returns at once when already disposed, so a second dispose does nothing.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
		
	}
	
	
 	/**
 	 * A nullable Integer, so "no parent" can be stored as null instead of 0.
 	 */
 	@Column(name="ACCOUNT_PARENT")
	private Integer account_parent;

	public Integer getAccount_parent() {
		checkDisposed();

		return this._persistence_get_account_parent();
	}

	public void setAccount_parent(final Integer account_parent) {
		checkDisposed();

		this._persistence_set_account_parent(account_parent);
	}	

 	@DomainKey
	@Column(name="ACCOUNT_DESCRIPTION")
	private String account_description;

	public String getAccount_description() {
		checkDisposed();

		return this._persistence_get_account_description();
	}

	public void setAccount_description(final String account_description) {
		checkDisposed();

		this._persistence_set_account_description(account_description);
	}	

 	@Column(name="ACCOUNT_TYPE")
	private String account_type;

	public String getAccount_type() {
		checkDisposed();

		return this._persistence_get_account_type();
	}

	public void setAccount_type(final String account_type) {
		checkDisposed();

		this._persistence_set_account_type(account_type);
	}	

 	@Column(name="ACCOUNT_ROLLUP")
	private String account_rollup;

	public String getAccount_rollup() {
		checkDisposed();

		return this._persistence_get_account_rollup();
	}

	public void setAccount_rollup(final String account_rollup) {
		checkDisposed();

		this._persistence_set_account_rollup(account_rollup);
	}	

 	@Column(name="CUSTOM_MEMBERS")
	private String custom_members;

	public String getCustom_members() {
		checkDisposed();

		return this._persistence_get_custom_members();
	}

	public void setCustom_members(final String custom_members) {
		checkDisposed();

		this._persistence_set_custom_members(custom_members);
	}	

 	@JoinColumn(name="EXPENSES_ID")
    @OneToMany(mappedBy="account",cascade={CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval=false, fetch=FetchType.LAZY)
    @Noncacheable()
	private List<Mexpense_fact> expenses;

	/**
	 * Returns a read-only view of the live list, so callers must change membership through
	 * addToExpenses and removeFromExpenses.
	 */
	public List<Mexpense_fact> getExpenses() {
		checkDisposed();
		
		return Collections.unmodifiableList(internalGetExpenses());
	}

	/**
	 * The current list is copied before looping, because each removal goes through the fact's
	 * setAccount and may change the live list during iteration. A null argument throws a
	 * NullPointerException after the old entries are already removed.
	 */
	public void setExpenses(final List<Mexpense_fact> expenses) {
		for (Mexpense_fact _oldExpenses : new ArrayList<Mexpense_fact>(internalGetExpenses())) {
			removeFromExpenses(_oldExpenses);
		}
		for (Mexpense_fact _newExpenses : expenses) {
			addToExpenses(_newExpenses);
		}
	}
	
	/**
	 * Creates the list lazily. The first call on a null list stores a new ArrayList through the
	 * tracked setter, which fires a change event from null to the empty list.
	 */
	public List<Mexpense_fact> internalGetExpenses() {
		if (this._persistence_get_expenses() == null) {
			this._persistence_set_expenses(new ArrayList<Mexpense_fact>());
		}
		return this._persistence_get_expenses();
	}
	
	/**
	 * Adds nothing to the list itself. It only points the fact at this account; updating this side
	 * is left to setAccount.
	 */
	public void addToExpenses(final Mexpense_fact mexpense_fact) {
		checkDisposed();
		
		mexpense_fact.setAccount(this);
	}
	
	/**
	 * Detaches by setting the fact's account to null; this list is not edited here.
	 */
	public void removeFromExpenses(final Mexpense_fact mexpense_fact) {
		checkDisposed();
		
		mexpense_fact.setAccount(null);
	}
	
	/**
	 * Adds the element to this side of the relation only; null is ignored.
	 */
	public void internalAddToExpenses(final Mexpense_fact mexpense_fact) {
		if (mexpense_fact == null) {
			return;
		}
		
		internalGetExpenses().add(mexpense_fact);
	}
	
	/**
	 * Removes the element from this side of the relation only.
	 */
	public void internalRemoveFromExpenses(final Mexpense_fact mexpense_fact) {
		// Removes the first equal element. Nothing happens if the fact is absent or null.
		internalGetExpenses().remove(mexpense_fact);
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// Iterates over a copy and calls removeFromExpenses on each fact before deletion, so no
		// fact is left referencing this account.
		for (Mexpense_fact _oldExpenses : new ArrayList<Mexpense_fact>(internalGetExpenses())) {
			removeFromExpenses(_oldExpenses);
		}
	}

// PersistenceWeaved implementation --- Start
	
	@Override
	public Object _persistence_post_clone() {
		// Besides the superclass copy, only the tracking state is cleared. This entity has no lazy
		// value holders to clone.
		super._persistence_post_clone();
	    this._persistence_listener = null;
	    this._persistence_fetchGroup = null;
	    this._persistence_session = null;
	    this._persistence_primaryKey = null;
	    return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject parent) {
		return new Maccount(parent);
	}

	public Maccount(PersistenceObject parent) {			
		super(parent);
	}

	@Override
	public Object _persistence_get(String property) {
		// Matches property names by identity (==). Only the interned literals hit these branches;
		// other names go to the superclass.
		if (property == "account_parent") {
			return this.account_parent;
		}
		if (property == "account_type") {
			return this.account_type;
		}
		if (property == "account_rollup") {
			return this.account_rollup;
		}
		if (property == "account_description") {
			return this.account_description;
		}
		if (property == "custom_members") {
			return this.custom_members;
		}
		if (property == "expenses") {
			return this.expenses;
		}
		return super._persistence_get(property);
	}

	@Override
	public void _persistence_set(String property, Object value) {
		if (property == "account_parent") {
			this.account_parent = (Integer)value;
		} else if (property == "account_type") {
			this.account_type = (String)value;
		} else if (property == "account_rollup") {
			this.account_rollup = (String)value;
		} else if (property == "account_description") {
			this.account_description = (String)value;
		} else if (property == "custom_members") {
			this.custom_members = (String)value;
		} else if (property == "expenses") {
			// Raw cast: the list's element type is not checked here.
			this.expenses = (List)value;
		} else {
			super._persistence_set(property, value);
		}
	}
	
	public Integer _persistence_get_account_parent() {
		_persistence_checkFetched("account_parent");
		return this.account_parent;
	}
	public void _persistence_set_account_parent(Integer value) {
		_persistence_checkFetchedForSet("account_parent");
		// Boxed values go into the event as they are. For example, changing account_parent from
		// null to 7 reports ("account_parent", null, 7) and then stores 7.
		_persistence_propertyChange("account_parent", this.account_parent, value);
		this.account_parent = value;
		
	}
	public String _persistence_get_account_type() {
		_persistence_checkFetched("account_type");
		return this.account_type;
	}
	public void _persistence_set_account_type(String value) {
		_persistence_checkFetchedForSet("account_type");
		_persistence_propertyChange("account_type", this.account_type, value);
		this.account_type = value;
		
	}
	public String _persistence_get_account_rollup() {
		_persistence_checkFetched("account_rollup");
		return this.account_rollup;
	}
	public void _persistence_set_account_rollup(String value) {
		_persistence_checkFetchedForSet("account_rollup");
		_persistence_propertyChange("account_rollup", this.account_rollup, value);
		this.account_rollup = value;
		
	}
	public String _persistence_get_account_description() {
		_persistence_checkFetched("account_description");
		return this.account_description;
	}
	public void _persistence_set_account_description(String value) {
		_persistence_checkFetchedForSet("account_description");
		_persistence_propertyChange("account_description", this.account_description, value);
		this.account_description = value;
		
	}
	public String _persistence_get_custom_members() {
		_persistence_checkFetched("custom_members");
		return this.custom_members;
	}
	public void _persistence_set_custom_members(String value) {
		_persistence_checkFetchedForSet("custom_members");
		_persistence_propertyChange("custom_members", this.custom_members, value);
		this.custom_members = value;
		
	}
	public List _persistence_get_expenses() {
		_persistence_checkFetched("expenses");
		return this.expenses;
	}
	public void _persistence_set_expenses(List value) {			
		_persistence_checkFetchedForSet("expenses");
		// Replaces the whole list reference after reporting the old and new lists. It makes no
		// per-element changes and does not call setAccount on the facts.
		_persistence_propertyChange("expenses", this.expenses, value);
		this.expenses = value;
		
	}

// PersistenceWeaved implementation --- End

}
