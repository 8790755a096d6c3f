/*
 * Persists a price group: a name used as the domain key and two lazily loaded one-to-many lists,
 * customers and group prices. The owning side of each list is the other entity's back-reference.
 * The public add and remove methods only change that back-reference through setPrice_group or
 * setPgroup. The internal add and remove methods edit this group's lists directly, with no dispose
 * check. Public accessors call checkDisposed, the _persistence_ methods give the persistence
 * runtime field access with fetch checks and change events, and preRemove detaches all members
 * before deletion.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
@Table(name = "MPRICE_GROUP")
public class MpriceGroup extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	/**
	 * The column declares no unique or not-null constraint here, so at this level two groups may
	 * share a name and the name may be null.
	 */
	@DomainKey
	@Column(name = "NAME")
	private String name;

	/**
	 * The customer side owns this relation (mappedBy). Cascade covers persist and merge only, and
	 * orphanRemoval is off, so customers outlive removal from this list.
	 */
	@JoinColumn(name = "CUSTOMERS_ID")
	@OneToMany(mappedBy = "price_group", cascade = { javax.persistence.CascadeType.PERSIST,
			javax.persistence.CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
	private List<Mcustomer> customers;

	/**
	 * Mirrors customers: MgroupPrice.pgroup owns the relation, only persist and merge cascade, and
	 * a price dropped from this list is not deleted.
	 */
	@JoinColumn(name = "PRICES_ID")
	@OneToMany(mappedBy = "pgroup", cascade = { javax.persistence.CascadeType.PERSIST,
			javax.persistence.CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
	private List<MgroupPrice> prices;

	static final long serialVersionUID = -768551927396517713L;

	public MpriceGroup() {
		super();
	}

	/**
	 * The disposed flag comes from the base class through isDisposed, and the exception message
	 * includes this object's toString.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// do not dispose twice
		if (this.isDisposed())
			return;
		// All release work is left to the base class; this class adds nothing to dispose.
		super.dispose();

	}

	public String getName() {
		{
			checkDisposed();
		}
		// Reading through the persistence getter runs the fetch check, so a name left out of the
		// loaded fetch group is fetched before it is returned.
		return this._persistence_get_name();
	}

	public void setName(String name) {
		{
			checkDisposed();
		}
		// The persistence setter reports the old and new name before it overwrites the field.
		this._persistence_set_name(name);
	}

	/**
	 * This is a read-only view of the internal list. Changes must go through addToCustomers or
	 * removeFromCustomers.
	 */
	public List<Mcustomer> getCustomers() {
		{
			checkDisposed();
		}
		return Collections.unmodifiableList(internalGetCustomers());
	}

	/**
	 * Existing members are iterated from a copy, so the loop is unaffected if removal changes the
	 * backing list. A null argument throws NullPointerException after all current customers have
	 * been removed.
	 */
	public void setCustomers(List<Mcustomer> customers) {
		for (Mcustomer model : new ArrayList<>(internalGetCustomers())) {
			removeFromCustomers(model);
		}
		// Only add and remove call checkDisposed, so passing an empty list while the group already
		// has none runs no dispose check at all.
		for (Mcustomer model : customers) {
			addToCustomers(model);
		}
	}

	/**
	 * This never returns null. The first call creates an empty list, which also fires a property
	 * change.
	 */
	public List<Mcustomer> internalGetCustomers() {
		if (this._persistence_get_customers() == null) {
			this._persistence_set_customers(new ArrayList<Mcustomer>());
		}
		return this._persistence_get_customers();
	}

	/**
	 * Membership is set through the customer's own reference to this group, not by adding to the
	 * list here. A null model throws NullPointerException.
	 */
	public void addToCustomers(Mcustomer model) {
		{
			checkDisposed();
		}
		model.setPrice_group(this);

	}

	public void removeFromCustomers(Mcustomer model) {
		{
			checkDisposed();
		}
		// Setting the customer's group to null is how it leaves this group; nothing here deletes
		// the customer.
		model.setPrice_group(null);

	}

	/**
	 * A null model is ignored.
	 */
	public void internalAddToCustomers(Mcustomer model) {
		if ((model == null)) {
			return;
		}
		// There is no duplicate check, so adding the same customer twice leaves it in the list
		// twice.
		internalGetCustomers().add(model);
	}

	public void internalRemoveFromCustomers(Mcustomer model) {
		// List.remove drops only the first equal element and does nothing if the model is absent
		// or null; there is no dispose check.
		internalGetCustomers().remove(model);
	}

	public List<MgroupPrice> getPrices() {
		{
			checkDisposed();
		}
		return Collections.unmodifiableList(internalGetPrices());
	}

	/**
	 * This works like setCustomers: the current prices are detached from a copy, then the new ones
	 * are attached. A null argument throws after the current prices have been detached.
	 */
	public void setPrices(List<MgroupPrice> prices) {
		for (MgroupPrice model : new ArrayList<>(internalGetPrices())) {
			removeFromPrices(model);
		}
		for (MgroupPrice model : prices) {
			addToPrices(model);
		}
	}

	public List<MgroupPrice> internalGetPrices() {
		if (this._persistence_get_prices() == null) {
			this._persistence_set_prices(new ArrayList<MgroupPrice>());
		}
		return this._persistence_get_prices();
	}

	/**
	 * Membership is set through the price's pgroup reference. A null model throws
	 * NullPointerException.
	 */
	public void addToPrices(MgroupPrice model) {
		{
			checkDisposed();
		}
		// A price already tied to another group gets its pgroup replaced by this one, and a null
		// model throws before any change.
		model.setPgroup(this);

	}

	public void removeFromPrices(MgroupPrice model) {
		{
			checkDisposed();
		}
		model.setPgroup(null);

	}

	public void internalAddToPrices(MgroupPrice model) {
		if ((model == null)) {
			return;
		}
		internalGetPrices().add(model);
	}

	public void internalRemoveFromPrices(MgroupPrice model) {
		internalGetPrices().remove(model);
	}

	/**
	 * Before deletion, every customer and price is detached so none still points at the removed
	 * group. Because orphanRemoval is off, they stay in the database.
	 */
	@PreRemove
	protected void preRemove() {
		{
		}
		for (Mcustomer model : new ArrayList<>(internalGetCustomers())) {
			removeFromCustomers(model);
		}
		for (MgroupPrice model : new ArrayList<>(internalGetPrices())) {
			removeFromPrices(model);
		}
	}

	/**
	 * After the base clone step, the listener, fetch group, session and primary key are cleared,
	 * so the copy is not tied to the original's change tracking or identity.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;

		this._persistence_primaryKey = null;

		return this;
	}

	public Object _persistence_new(PersistenceObject obj) {
		return new MpriceGroup(obj);
	}

	public MpriceGroup(PersistenceObject persistenceObj) {
		super(persistenceObj);
	}

	public Object _persistence_get(String persistence_attr) {
		// Attribute names are matched with ==, so only the same interned literals match; any other
		// name goes to the superclass.
		if (persistence_attr == "name") {
			return name;
		}
		if (persistence_attr == "customers") {
			return customers;
		}
		if (persistence_attr == "prices") {
			return prices;
		}
		return super._persistence_get(persistence_attr);
	}

	public void _persistence_set(String persistence_attr, Object persistence_new) {
		if (persistence_attr == "name") {
			this.name = (String) persistence_new;
			return;
		}
		if (persistence_attr == "customers") {
			// The raw List cast checks no element types, and this direct assignment fires no
			// property change.
			this.customers = (List) persistence_new;
			return;
		}
		if (persistence_attr == "prices") {
			this.prices = (List) persistence_new;
			return;
		}
		super._persistence_set(persistence_attr, persistence_new);
	}

	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(String persistence_name) {
		_persistence_checkFetchedForSet("name");

		// The change is reported before the assignment so the listener still sees the old name,
		// for example old "Retail" and new "Wholesale".
		_persistence_propertyChange("name", this.name, persistence_name);
		this.name = persistence_name;

	}

	public List _persistence_get_customers() {
		_persistence_checkFetched("customers");
		return customers;
	}

	public void _persistence_set_customers(List persistence_customers) {
		_persistence_checkFetchedForSet("customers");

		// Replacing the list fires one event for the whole reference; internalGetCustomers relies
		// on this path to install its first empty list.
		_persistence_propertyChange("customers", this.customers, persistence_customers);
		this.customers = persistence_customers;

	}

	public List _persistence_get_prices() {
		_persistence_checkFetched("prices");
		return prices;
	}

	public void _persistence_set_prices(List persistence_prices) {
		_persistence_checkFetchedForSet("prices");

		_persistence_propertyChange("prices", this.prices, persistence_prices);
		this.prices = persistence_prices;

	}

}
