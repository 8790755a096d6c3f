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

/**
 * Groups customers and group rebates under a name. Both lists are inverse sides owned by the
 * customer's rebate_group and the rebate's rgroup attributes.
 */
@Entity
@Table(name = "MREBATE_GROUP",indexes = {
		@Index(name = "MREBATE_GROUPI1", columnList = "NAME")
})
public class MrebateGroup extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	static final long serialVersionUID = 4278734967976271787L;

	public MrebateGroup() {
		super();
	}

	// A descriptive name
	@DomainKey(rank = 0)
	@Column(name = "NAME")
	private String name;

	// The stored link only changes through the customer; editing this list alone is not persisted.
	@JoinColumn(name = "CUSTOMERS_ID")
	@OneToMany(mappedBy = "rebate_group")
	private List<Mcustomer> customers;

	@JoinColumn(name = "REBATES_ID")
	@OneToMany(mappedBy = "rgroup")
	private List<MgroupRebate> rebates;

	// Guards every public accessor; the message embeds this object's toString().
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second dispose returns without reaching the superclass.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Returns the value of the 'name' attribute. A descriptive name
	 * <!-- begin-user-doc -->
	 * * @return the value of the 'name' attribute.
	 * <!-- end-user-doc -->
	 */
	public String getName() {
		checkDisposed();
		return _persistence_get_name();
	}

	/**
	 * Sets the '{@link MrebateGroup#getName() <em>name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * A descriptive name <!-- end-user-doc -->
	 * 
	 * @param name
	 *            the new value of the '{@link MrebateGroup#getName() name}'
	 *            attribute.
	 * @see #getName()
	 */
	public void setName(String name) {
		checkDisposed();
		_persistence_set_name(name);
	}

	/**
	 * Returns the value of the 'customers' containment reference list. <!--
	 * begin-user-doc --> * @return the value of the 'customers' containment
	 * reference list.
	 * <!-- end-user-doc -->
	 */
	public List<Mcustomer> getCustomers() {
		checkDisposed();
		// Read-only view over the live list; writes through it throw
		// UnsupportedOperationException.
		return Collections
				.<Mcustomer> unmodifiableList(internalGetCustomers());
	}

	/**
	 * Sets the containment reference list '{@link #getCustomers()
	 * <em>customers</em>}' to the specified <code>List
	 *Mcustomer></code>. Note that the existing list is cleared first.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public void setCustomers(List<Mcustomer> customers) {
		// clear the existing list
		for (Mcustomer oldElement : new ArrayList<>(internalGetCustomers())) {
			// Iterates a copy so that removals reaching back into the live list cannot disturb the
			// loop.
			removeFromCustomers(oldElement);
		}
		// A null argument throws NullPointerException here, after the old customers have already
		// been detached.
		for (Mcustomer newElement : customers) {
			addToCustomers(newElement);
		}
	}

	// Never returns null: a missing list is replaced by an empty one through the tracked setter.
	public List<Mcustomer> internalGetCustomers() {
		if (_persistence_get_customers() == null) {
			_persistence_set_customers(new ArrayList<>());
		}
		return _persistence_get_customers();
	}

	/**
	 * Adds the specified '{@link MrebateGroup#getCustomers() <em>customers</em>}
	 * ' to the '{@link #getCustomers() customers}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public void addToCustomers(Mcustomer mcustomer) {
		checkDisposed();
		// Only the customer's reference is set; the list is left alone. A null customer throws
		// NullPointerException.
		mcustomer.setRebate_group(this);
	}

	/**
	 * Removes the specified '{@link MrebateGroup#getCustomers() <em>customers</em>
	 * }' from the '{@link #getCustomers() customers}' containment reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public void removeFromCustomers(Mcustomer mcustomer) {
		checkDisposed();
		mcustomer.setRebate_group(null);
	}

	/**
	 * Adds the specified '{@link MrebateGroup#getCustomers() <em>customers</em>}
	 * ' to the '{@link #getCustomers() customers}' containment reference list.
	 * Only to be used in catch implementations by the opposite reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public void internalAddToCustomers(Mcustomer mcustomer) {
		// Null is ignored; duplicates are kept, so the same customer added twice appears twice.
		if (mcustomer == null) {
			return;
		}
		internalGetCustomers().add(mcustomer);
	}

	/**
	 * Removes the specified '{@link MrebateGroup#getCustomers() <em>customers</em>
	 * }' from the '{@link #getCustomers() customers}' containment reference
	 * list.Only to be used in catch implementations by the opposite reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public void internalRemoveFromCustomers(Mcustomer mcustomer) {
		// Removes only the first equal entry; an absent customer is a no-op.
		internalGetCustomers().remove(mcustomer);
	}

	/**
	 * Returns the value of the 'rebates' containment reference list. <!--
	 * begin-user-doc --> * @return the value of the 'rebates' containment
	 * reference list.
	 * <!-- end-user-doc -->
	 */
	public List<MgroupRebate> getRebates() {
		checkDisposed();
		return Collections
				.<MgroupRebate> unmodifiableList(internalGetRebates());
	}

	/**
	 * Sets the containment reference list '{@link #getRebates() <em>rebates</em>
	 * }' to the specified <code>List<MgroupRebate></code>. Note
	 * that the existing list is cleared first.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public void setRebates(List<MgroupRebate> rebates) {
		// clear the existing list
		for (MgroupRebate oldElement : new ArrayList<>(internalGetRebates())) {
			removeFromRebates(oldElement);
		}
		for (MgroupRebate newElement : rebates) {
			addToRebates(newElement);
		}
	}

	// Never returns null: a missing list is replaced by an empty one through the tracked setter.
	public List<MgroupRebate> internalGetRebates() {
		if (_persistence_get_rebates() == null) {
			_persistence_set_rebates(new ArrayList<>());
		}
		return _persistence_get_rebates();
	}

	/**
	 * Adds the specified '{@link MrebateGroup#getRebates() <em>rebates</em>}' to
	 * the '{@link #getRebates() rebates}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public void addToRebates(MgroupRebate mgroupRebate) {
		checkDisposed();
		// Only the rebate's rgroup is set; the list changes only through internalAddToRebates.
		mgroupRebate.setRgroup(this);
	}

	/**
	 * Removes the specified '{@link MrebateGroup#getRebates() <em>rebates</em>}'
	 * from the '{@link #getRebates() rebates}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public void removeFromRebates(MgroupRebate mgroupRebate) {
		checkDisposed();
		mgroupRebate.setRgroup(null);
	}

	/**
	 * Adds the specified '{@link MrebateGroup#getRebates() <em>rebates</em>}' to
	 * the '{@link #getRebates() rebates}' containment reference list. Only to be
	 * used in catch implementations by the opposite reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public void internalAddToRebates(MgroupRebate mgroupRebate) {
		if (mgroupRebate == null) {
			return;
		}
		internalGetRebates().add(mgroupRebate);
	}

	/**
	 * Removes the specified '{@link MrebateGroup#getRebates() <em>rebates</em>}'
	 * from the '{@link #getRebates() rebates}' containment reference
	 * list.Only to be used in catch implementations by the opposite reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public void internalRemoveFromRebates(MgroupRebate mgroupRebate) {
		internalGetRebates().remove(mgroupRebate);
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// Detaches all customers, then all rebates, before removal so neither keeps a reference to
		// this group. Copies protect the loops from changes to the live lists.
		for (Mcustomer oldElement : new ArrayList<>(internalGetCustomers())) {
			removeFromCustomers(oldElement);
		}
		for (MgroupRebate oldElement : new ArrayList<>(internalGetRebates())) {
			removeFromRebates(oldElement);
		}
	}

	@Override
	public Object _persistence_post_clone() {
		// The clone must not share the original's listener, fetch group, session or primary key.
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new MrebateGroup(object);
	}

	public MrebateGroup(PersistenceObject object) {
		super(object);
	}

	// attribute access by name for the persistence provider
	@Override
	public Object _persistence_get(String s) {
		// Names are compared by reference, so only the identical interned constant matches;
		// anything else goes to the superclass.
		if (s == "rebates") {
			return rebates;
		}
		if (s == "name") {
			return name;
		}
		if (s == "customers") {
			return customers;
		}
		return super._persistence_get(s);
	}

	@Override
	public void _persistence_set(String s, Object o) {
		// Assigns fields directly, bypassing fetch checks and change tracking.
		if (s == "rebates") {
			rebates = (List) o;
			return;
		}
		if (s == "name") {
			name = (String) o;
			return;
		}
		if (s == "customers") {
			customers = (List) o;
			return;
		}
		super._persistence_set(s, o);
	}

	public List _persistence_get_rebates() {
		_persistence_checkFetched("rebates");
		return rebates;
	}

	public void _persistence_set_rebates(List rebates) {
		_persistence_checkFetchedForSet("rebates");
		// The change event needs the old list, so the assignment must come after it.
		_persistence_propertyChange("rebates", this.rebates, rebates);
		this.rebates = rebates;
	}

	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(String name) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

	public List _persistence_get_customers() {
		_persistence_checkFetched("customers");
		return customers;
	}

	public void _persistence_set_customers(List customers) {
		_persistence_checkFetchedForSet("customers");
		_persistence_propertyChange("customers", this.customers, customers);
		this.customers = customers;
	}
}
