/*
 * Defines a JPA entity for a customer group in the CUSTOMER_GROUP table, with a lazy link to a
 * parent group and lists of child groups, customers and CustomerGroupMember records. Public
 * getters and setters refuse to run once the object is disposed. They go through the
 * _persistence_get_/_persistence_set_ accessors, which run the fetch-group check and report each
 * property change before touching the field. Each list is changed only by setting the
 * back-reference on the element; for child groups, setMaster then updates both the old and the new
 * parent's list. The parent link is read through a value holder, and the remaining hooks let
 * EclipseLink read, write, clone and create instances by attribute name.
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

/**
 * The CUSTOMER_GROUPI1 index covers NAME, the column that also serves as this entity's rank-0
 * domain key.
 */
@Entity
@Table(name = "CUSTOMER_GROUP", indexes = { @Index(name = "CUSTOMER_GROUPI1", columnList = "NAME") })
public class CustomerGroup extends BaseUUID
		implements 
		IEntity, PersistenceWeaved,
		PersistenceObject,
		PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {

	@DomainKey(rank = 0)
	@Column(name = "NAME")
	private String name;

	@Column(name = "GROUPING")
	private String grouping;

	@Column(name = "GROUP_ID")
	private String groupId;

	// Parent group, stored in MASTER_ID and loaded lazily; it is the owning side of the members
	// list, so it is the field whose value reaches the database.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MASTER_ID")
	private CustomerGroup master;

	// Inverse side mapped by each child's master field, so changing this list without setting
	// master on the child is not written to the database.
	@JoinColumn(name = "MEMBERS_ID")
	@OneToMany(mappedBy = "master")
	private List<CustomerGroup> members;

	// Inverse side mapped by Mcustomer.customerGroup; the link is persisted from the customer's
	// field.
	@JoinColumn(name = "CUSTOMERS_ID")
	@OneToMany(mappedBy = "customerGroup")
	private List<Mcustomer> customers;

	// Inverse side mapped by CustomerGroupMember.cgroup; the link is persisted from the member's
	// field.
	@JoinColumn(name = "GROUPSET_ID")
	@OneToMany(mappedBy = "cgroup")
	private List<CustomerGroupMember> groupset;

	static final long serialVersionUID = -8386740177723280268L;

	// Holder through which master is read and written; it is created on first access and is not
	// persisted or serialized to XML.
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_master_vh;

	/**
	 * Constructor.
	 */
	public CustomerGroup() {
	}

	/**
	 * Checks if is disposed.
	 */
	private void checkDisposed() {
		// Every public getter, setter and add/remove method calls this first, so use after
		// dispose() fails with a RuntimeException.
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this); //$NON-NLS-1$
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second dispose() returns without error, so calling it again is harmless.
		if (this.isDisposed()) {
			// silent
			return;
		}

		super.dispose();
	}

	/**
	 * Returns the name of the CustomerGroup.
	 *
	 * @return name - the name of the CustomerGroup
	 */
	public String getName() {
		this.checkDisposed();
		return this._persistence_get_name();
	}

	/**
	 * Sets the name of the CustomerGroup.
	 *
	 * @param name - the name of the CustomerGroup
	 */
	public void setName(String name) {
		this.checkDisposed();
		this._persistence_set_name(name);
	}

	/**
	 * Returns the grouping of the CustomerGroup.
	 *
	 * @return grouping - the grouping of the CustomerGroup
	 */
	public String getGrouping() {
		this.checkDisposed();
		return this._persistence_get_grouping();
	}

	/**
	 * Sets the grouping of the CustomerGroup.
	 *
	 * @param grouping - the grouping of the CustomerGroup
	 */
	public void setGrouping(String grouping) {
		this.checkDisposed();
		this._persistence_set_grouping(grouping);
	}

	/**
	 * Returns the group-id of the CustomerGroup.
	 *
	 * @return groupId - the group-id of the CustomerGroup
	 */
	public String getGroupId() {
		this.checkDisposed();
		return this._persistence_get_groupId();
	}

	/**
	 * Sets the group-id of the CustomerGroup.
	 *
	 * @param groupId - the group-id of the CustomerGroup
	 */
	public void setGroupId(String groupId) {
		this.checkDisposed();
		this._persistence_set_groupId(groupId);
	}

	/**
	 * Returns the master of the CustomerGroup.
	 *
	 * @return master - the master of the CustomerGroup
	 */
	public CustomerGroup getMaster() {
		this.checkDisposed();
		return this._persistence_get_master();
	}

	/**
	 * Sets the master of the CustomerGroup.
	 *
	 * @param master - the master of the CustomerGroup
	 */
	public void setMaster(CustomerGroup master) {
		// Order matters: the old parent drops this group first, then the field changes, then the
		// new parent adds it. Example: moving G from A to B leaves A.members without G and
		// B.members with G at the end. Passing null only removes; passing the current parent
		// removes and re-adds, moving G to the end of that list.
		this.checkDisposed();
		// currentElement removes elements by itself.
		if(this._persistence_get_master() != null) {
			this._persistence_get_master().internalRemoveFromMembers(this);
		}
		this.internalSetMaster(master);
		// currentElement adds elements by itself.
		if(this._persistence_get_master() != null) {
			this._persistence_get_master().internalAddToMembers(this);
		}
	}

	// Sets only this side of the link, with no list updates and no disposed check.
	public void internalSetMaster(CustomerGroup master) {
		this._persistence_set_master(master);
	}

	/**
	 * Returns the members of the CustomerGroup.
	 *
	 * @return members - the members of the CustomerGroup
	 */
	public List<CustomerGroup> getMembers() {
		this.checkDisposed();
		// The returned view is read-only but reflects later changes; add and remove must go
		// through addToMembers/removeFromMembers.
		return Collections.unmodifiableList(this.internalGetMembers());
	}

	/**
	 * Sets the members of the CustomerGroup.
	 *
	 * @param members - the members of the CustomerGroup
	 */
	public void setMembers(List<CustomerGroup> members) {
		// Iterates a copy because each removal shrinks the live list; looping over it directly
		// would throw ConcurrentModificationException. A null argument or null element throws
		// NullPointerException.
		for (CustomerGroup oldElement : new ArrayList<CustomerGroup>(this.internalGetMembers())) {
			this.removeFromMembers(oldElement);
		}
		for (CustomerGroup newElement : members) {
			this.addToMembers(newElement);
		}
	}

	public List<CustomerGroup> internalGetMembers() {
		// Creates an empty list on first use so callers never get null; it goes through the
		// setter, so the new list is reported as a change.
		if (this._persistence_get_members() == null) {
			this._persistence_set_members(new ArrayList<CustomerGroup>());
		}
		return this._persistence_get_members();
	}

	/**
	 * Adds an element to the members.
	 * 
	 * @param customerGroup - an element of the members
	 */
	public void addToMembers(CustomerGroup customerGroup) {
		this.checkDisposed();
		// The list is updated by the child's setMaster; adding a group that is already a member
		// removes and re-adds it, so no duplicate appears.
		customerGroup.setMaster(this);
	}

	/**
	 * Removes an element from the members.
	 * 
	 * @param customerGroup - an element of the members
	 */
	public void removeFromMembers(CustomerGroup customerGroup) {
		this.checkDisposed();
		// Clears the element's master whatever group it points to, and setMaster removes it from
		// that group's list.
		customerGroup.setMaster(null);
	}

	public void internalAddToMembers(CustomerGroup customerGroup) {
		// Null is ignored; add() does not check for duplicates, so direct repeated calls add the
		// element twice.
		if(customerGroup == null) {
			return;
		}
		this.internalGetMembers().add(customerGroup);
	}

	public void internalRemoveFromMembers(CustomerGroup customerGroup) {
		// Removes the first equal occurrence; an absent element leaves the list unchanged.
		this.internalGetMembers().remove(customerGroup);
	}

	/**
	 * Returns the customers of the CustomerGroup.
	 *
	 * @return customers - the customers of the CustomerGroup
	 */
	public List<Mcustomer> getCustomers() {
		this.checkDisposed();
		// Read-only view; changes go through addToCustomers/removeFromCustomers.
		return Collections.unmodifiableList(this.internalGetCustomers());
	}

	/**
	 * Sets the customers of the CustomerGroup.
	 *
	 * @param customers - the customers of the CustomerGroup
	 */
	public void setCustomers(List<Mcustomer> customers) {
		// Works on a copy for the same reason as setMembers; a null list throws
		// NullPointerException.
		for (Mcustomer oldElement : new ArrayList<Mcustomer>(this.internalGetCustomers())) {
			this.removeFromCustomers(oldElement);
		}
		for (Mcustomer newElement : customers) {
			this.addToCustomers(newElement);
		}
	}

	public List<Mcustomer> internalGetCustomers() {
		if (this._persistence_get_customers() == null) {
			this._persistence_set_customers(new ArrayList<Mcustomer>());
		}
		return this._persistence_get_customers();
	}

	/**
	 * Adds an element to the customers.
	 * 
	 * @param mcustomer - an element of the customers
	 */
	public void addToCustomers(Mcustomer mcustomer) {
		this.checkDisposed();
		// Hands the link to the customer's own setter, which owns the persisted column.
		mcustomer.setCustomerGroup(this);
	}

	/**
	 * Removes an element from the customers.
	 * 
	 * @param mcustomer - an element of the customers
	 */
	public void removeFromCustomers(Mcustomer mcustomer) {
		this.checkDisposed();
		// Clears the customer's group link through its own setter.
		mcustomer.setCustomerGroup(null);
	}

	public void internalAddToCustomers(Mcustomer mcustomer) {
		// Null is ignored and duplicates are not checked.
		if(mcustomer == null) {
			return;
		}
		this.internalGetCustomers().add(mcustomer);
	}

	public void internalRemoveFromCustomers(Mcustomer mcustomer) {
		this.internalGetCustomers().remove(mcustomer);
	}

	/**
	 * Returns the groupset of the CustomerGroup.
	 *
	 * @return groupset - the groupset of the CustomerGroup
	 */
	public List<CustomerGroupMember> getGroupset() {
		this.checkDisposed();
		return Collections.unmodifiableList(this.internalGetGroupset());
	}

	/**
	 * Sets the groupset of the CustomerGroup.
	 *
	 * @param groupset - the groupset of the CustomerGroup
	 */
	public void setGroupset(List<CustomerGroupMember> groupset) {
		// Copy first, because removals change the live list during the loop.
		for (CustomerGroupMember oldElement : new ArrayList<CustomerGroupMember>(this.internalGetGroupset())) {
			this.removeFromGroupset(oldElement);
		}
		for (CustomerGroupMember newElement : groupset) {
			this.addToGroupset(newElement);
		}
	}

	public List<CustomerGroupMember> internalGetGroupset() {
		if (this._persistence_get_groupset() == null) {
			this._persistence_set_groupset(new ArrayList<CustomerGroupMember>());
		}
		return this._persistence_get_groupset();
	}

	/**
	 * Adds an element to the groupset.
	 * 
	 * @param customerGroupMember - an element of the groupset
	 */
	public void addToGroupset(CustomerGroupMember customerGroupMember) {
		this.checkDisposed();
		// The member record's setter owns the persisted cgroup link.
		customerGroupMember.setCgroup(this);
	}

	/**
	 * Removes an element from the groupset.
	 * 
	 * @param customerGroupMember - an element of the groupset
	 */
	public void removeFromGroupset(CustomerGroupMember customerGroupMember) {
		this.checkDisposed();
		// Clears cgroup on the member record whichever group it points to.
		customerGroupMember.setCgroup(null);
	}

	public void internalAddToGroupset(CustomerGroupMember customerGroupMember) {
		// Null is ignored; duplicates are not checked.
		if(customerGroupMember == null) {
			return;
		}
		this.internalGetGroupset().add(customerGroupMember);
	}

	public void internalRemoveFromGroupset(CustomerGroupMember customerGroupMember) {
		this.internalGetGroupset().remove(customerGroupMember);
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// Runs before JPA removes this row and detaches every child group, customer and member
		// record so none still point at it. Each loop works on a copy because each removal shrinks
		// the list.
		for (CustomerGroup oldElement : new ArrayList<CustomerGroup>(this.internalGetMembers())) {
			this.removeFromMembers(oldElement);
		}
		for (Mcustomer oldElement : new ArrayList<Mcustomer>(this.internalGetCustomers())) {
			this.removeFromCustomers(oldElement);
		}
		for (CustomerGroupMember oldElement : new ArrayList<CustomerGroupMember>(this.internalGetGroupset())) {
			this.removeFromGroupset(oldElement);
		}
	}

	@Override
	public java.lang.Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The clone gets its own copy of the holder, so resolving master on one object does not
		// change the other.
		if (this._persistence_master_vh != null) {
			this._persistence_master_vh = (WeavedAttributeValueHolderInterface) this._persistence_master_vh
					.clone();
		}
		// Clears the change listener, fetch group, session and primary key copied from the source
		// object.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public java.lang.Object _persistence_new(
			PersistenceObject original) {
		// EclipseLink creates new instances through the copy constructor, which hands the original
		// to the superclass.
		return new CustomerGroup(original) ;
	}
	
	public CustomerGroup(PersistenceObject original) {
		super(original);
	}

	@Override
	public java.lang.Object _persistence_get(java.lang.String attributeName) {
		// Selects the field by attribute name; names not handled here go to the superclass.
		if (attributeName == "groupId") {
			return groupId;
		} else if (attributeName == "members") {
			return members;
		} else if (attributeName == "name") {
			return name;
		} else if (attributeName == "customers") {
			return customers;
		} else if (attributeName == "grouping") {
			return grouping;
		} else if (attributeName == "groupset") {
			return groupset;
		} else if (attributeName == "master") {
			return master;
		}
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(java.lang.String attributeName,
			java.lang.Object attributeValue) {
		// Assigns the field directly, with no fetch check and no change event; casts are
		// unchecked.
		if (attributeName == "groupId") {
			this.groupId = (String) attributeValue;
			return;
		} else if (attributeName == "members") {
			this.members = (List) attributeValue;
			return;
		} else if (attributeName == "name") {
			this.name = (String) attributeValue;
			return;
		} else if (attributeName == "customers") {
			this.customers = (List) attributeValue;
			return;
		} else if (attributeName == "grouping") {
			this.grouping = (String) attributeValue;
			return;
		} else if (attributeName == "groupset") {
			this.groupset = (List) attributeValue;
			return;
		} else if (attributeName == "master") {
			this.master = (CustomerGroup) attributeValue;
			return;
		}
		super._persistence_set(attributeName, attributeValue);
	}

	public java.lang.String _persistence_get_groupId() {
		// The fetch-group check runs before the field is read.
		_persistence_checkFetched("groupId");
		return groupId;
	}

	public void _persistence_set_groupId(java.lang.String groupId) {
		_persistence_checkFetchedForSet("groupId");
		// The old and new values are reported before assignment, so listeners see the previous
		// value.
		_persistence_propertyChange("groupId", this.groupId, groupId);
		this.groupId = groupId;
	}

	public java.util.List _persistence_get_members() {
		_persistence_checkFetched("members");
		return members;
	}

	// Called with a fresh list by internalGetMembers when the field is null.
	public void _persistence_set_members(java.util.List members) {
		_persistence_checkFetchedForSet("members");
		_persistence_propertyChange("members", this.members, members);
		this.members = (List<CustomerGroup>)members;
	}

	public java.lang.String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(java.lang.String name) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

	public java.util.List _persistence_get_customers() {
		_persistence_checkFetched("customers");
		return customers;
	}

	public void _persistence_set_customers(java.util.List customers) {
		_persistence_checkFetchedForSet("customers");
		_persistence_propertyChange("customers", this.customers, customers);
		this.customers = (List<Mcustomer>)customers;
	}

	public java.lang.String _persistence_get_grouping() {
		_persistence_checkFetched("grouping");
		return grouping;
	}

	public void _persistence_set_grouping(java.lang.String grouping) {
		_persistence_checkFetchedForSet("grouping");
		_persistence_propertyChange("grouping", this.grouping, grouping);
		this.grouping = grouping;
	}

	public java.util.List _persistence_get_groupset() {
		_persistence_checkFetched("groupset");
		return groupset;
	}

	public void _persistence_set_groupset(java.util.List groupset) {
		_persistence_checkFetchedForSet("groupset");
		_persistence_propertyChange("groupset", this.groupset, groupset);
		this.groupset = (List<CustomerGroupMember>)groupset;
	}

	protected void _persistence_initialize_master_vh() {
		// Created only once, wrapping the current master field and marked as newly created.
		if (_persistence_master_vh == null) {
			_persistence_master_vh = new ValueHolder(
					master);
			_persistence_master_vh
					.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_master_vh() {
		_persistence_initialize_master_vh();
		// When the holder is coordinated with the field or newly created, the field is synced
		// through the setter before the holder is returned.
		if ((this._persistence_master_vh.isCoordinatedWithProperty() || this._persistence_master_vh
				.isNewlyWeavedValueHolder())) {
			Object oldVal = _persistence_get_master();
			Object newVal = this._persistence_master_vh.getValue();
			if (oldVal != newVal) {
				_persistence_set_master((CustomerGroup) oldVal);
			}
		}
		return _persistence_master_vh;
	}

	public void _persistence_set_master_vh(
			WeavedAttributeValueHolderInterface master_vh) {
		_persistence_master_vh = master_vh;
		// An instantiated holder's value is copied into the field through the setter, which
		// reports the change; otherwise the field is cleared so the next read goes through the
		// holder.
		if ((_persistence_master_vh.isInstantiated())) {
			Object oldVal = _persistence_get_master();
			Object newVal = _persistence_master_vh.getValue();
			if (oldVal != newVal) {
				_persistence_set_master((CustomerGroup) newVal);
			}
		} else {
			this.master = (CustomerGroup) null;
		}
	}

	public CustomerGroup _persistence_get_master() {
		// The field is refreshed from the holder on every read, so the holder decides the value;
		// getValue() on a lazy holder that is not yet instantiated is where the parent is loaded.
		_persistence_checkFetched("master");
		_persistence_initialize_master_vh();
		this.master = (CustomerGroup) _persistence_master_vh
				.getValue();
		return master;
	}

	public void _persistence_set_master(CustomerGroup master) {
		_persistence_checkFetchedForSet("master");
		_persistence_initialize_master_vh();
		// Refreshing from the holder first gives the change event the real old value; after that,
		// the field and the holder are both set to the new parent.
		this.master = (CustomerGroup) _persistence_master_vh
				.getValue();
		_persistence_propertyChange("master", this.master, master);
		this.master = master;
		_persistence_master_vh.setValue(master);
	}

}
