/*
 * Stores an exclusive product group: a name marked as domain key, a mandatory flag, an
 * optionalsSet count, and two lazy lists of customer entries and product entries. The entries own
 * both lists through their egroup reference (mappedBy). The public add and remove methods
 * therefore only call setEgroup on the entry, while internalAddTo and internalRemoveFrom edit this
 * object's own list. Public accessors check disposal and then call _persistence_ accessors that
 * check fetch state and report changes. The list getters create an empty list on first use, so
 * callers never see null.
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

/**
 * There are no value-holder fields here: the lazy lists live in plain List fields, and the weaved
 * getters read those fields directly.
 */
@Entity
@Table(name = "EXCLUSIVE_PRODUCT_GROUP")
public class ExclusiveProductGroup extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	/**
	 * This class does no null or uniqueness check on the name.
	 */
	@DomainKey
	@Column(name = "NAME")
	private String name;

	/**
	 * The customer entry side owns this relation (mappedBy). Cascade covers persist and merge
	 * only, and orphanRemoval is off, so entries outlive removal from this list.
	 */
	@JoinColumn(name = "CUSTOMERS_ID")
	@OneToMany(mappedBy = "egroup", cascade = { javax.persistence.CascadeType.PERSIST,
			javax.persistence.CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
	private List<CustomersExclusiveGroup> customers;

	/**
	 * Mapped the same way as customers: mappedBy egroup on the product entry, cascade on persist
	 * and merge, no orphan removal, loaded lazily and kept out of the cache.
	 */
	@JoinColumn(name = "PRODUCTS_ID")
	@OneToMany(mappedBy = "egroup", cascade = { javax.persistence.CascadeType.PERSIST,
			javax.persistence.CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
	private List<ProductsExclusiveGroup> products;

	/**
	 * Because it is a primitive, it is false on a new instance.
	 */
	@Column(name = "MANDATORY")
	private boolean mandatory;

	/**
	 * Starts at 0, and its setter enforces no range.
	 */
	@Column(name = "OPTIONALS_SET")
	private int optionalsSet;

	static final long serialVersionUID = 1L;

	public ExclusiveProductGroup() {
		super();
	}

	/**
	 * The public getters, setters, and add and remove methods call this, and it throws once
	 * disposed. The internal methods and the weaved accessors skip it, so they still work after
	 * dispose.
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
		super.dispose();

	}

	public String getName() {
		{
			checkDisposed();
		}
		return this._persistence_get_name();
	}

	public void setName(String name) {
		{
			checkDisposed();
		}
		this._persistence_set_name(name);
	}

	/**
	 * This is a read-only view of the internal list. Changes must go through addToCustomers or
	 * removeFromCustomers.
	 */
	public List<CustomersExclusiveGroup> getCustomers() {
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
	public void setCustomers(List<CustomersExclusiveGroup> customers) {
		for (CustomersExclusiveGroup model : new ArrayList<>(internalGetCustomers())) {
			removeFromCustomers(model);
		}
		for (CustomersExclusiveGroup model : customers) {
			addToCustomers(model);
		}
	}

	/**
	 * This never returns null. The first call creates an empty list, which also fires a property
	 * change.
	 */
	public List<CustomersExclusiveGroup> internalGetCustomers() {
		if (this._persistence_get_customers() == null) {
			this._persistence_set_customers(new ArrayList<CustomersExclusiveGroup>());
		}
		return this._persistence_get_customers();
	}

	/**
	 * Membership is set through the customer entry's own reference to this group, not by adding to the
	 * list here. A null model throws NullPointerException.
	 */
	public void addToCustomers(CustomersExclusiveGroup model) {
		{
			checkDisposed();
		}
		model.setEgroup(this);

	}

	public void removeFromCustomers(CustomersExclusiveGroup model) {
		{
			checkDisposed();
		}
		// Detaching sets the entry's group to null instead of removing it from the list; any list
		// update happens through the entry's setEgroup.
		model.setEgroup(null);

	}

	/**
	 * A null model is ignored.
	 */
	public void internalAddToCustomers(CustomersExclusiveGroup model) {
		if ((model == null)) {
			return;
		}
		// Nothing here checks for duplicates, so the same entry can be added more than once.
		internalGetCustomers().add(model);
	}

	public void internalRemoveFromCustomers(CustomersExclusiveGroup model) {
		// remove(Object) takes out only the first matching entry, and does nothing if the model is
		// not in the list.
		internalGetCustomers().remove(model);
	}

	public List<ProductsExclusiveGroup> getProducts() {
		{
			checkDisposed();
		}
		return Collections.unmodifiableList(internalGetProducts());
	}

	/**
	 * This works like setCustomers: the current product entries are detached from a copy, then the new ones
	 * are attached. A null argument throws after the current products have been detached.
	 */
	public void setProducts(List<ProductsExclusiveGroup> products) {
		for (ProductsExclusiveGroup model : new ArrayList<>(internalGetProducts())) {
			removeFromProducts(model);
		}
		for (ProductsExclusiveGroup model : products) {
			addToProducts(model);
		}
	}

	public List<ProductsExclusiveGroup> internalGetProducts() {
		// Same lazy creation as internalGetCustomers, which also fires a change event for
		// products.
		if (this._persistence_get_products() == null) {
			this._persistence_set_products(new ArrayList<ProductsExclusiveGroup>());
		}
		return this._persistence_get_products();
	}

	/**
	 * Membership is set through the product entry's egroup reference. A null model throws
	 * NullPointerException.
	 */
	public void addToProducts(ProductsExclusiveGroup model) {
		{
			checkDisposed();
		}
		model.setEgroup(this);

	}

	public void removeFromProducts(ProductsExclusiveGroup model) {
		{
			checkDisposed();
		}
		// Like removeFromCustomers, this clears the entry's group reference and does not edit the
		// list here.
		model.setEgroup(null);

	}

	public void internalAddToProducts(ProductsExclusiveGroup model) {
		if ((model == null)) {
			return;
		}
		// No duplicate check is done here; a null model is ignored, as in internalAddToCustomers.
		internalGetProducts().add(model);
	}

	public void internalRemoveFromProducts(ProductsExclusiveGroup model) {
		// Removes only the first equal entry, and does nothing when the model is absent.
		internalGetProducts().remove(model);
	}

	/**
	 * Before deletion, every customer and product entry is detached so none still points at the removed
	 * group. Because orphanRemoval is off, they stay in the database.
	 */
	public boolean getMandatory() {
		checkDisposed();
		return _persistence_get_mandatory();
	}

	public void setMandatory(final boolean mandatory) {
		checkDisposed();
		_persistence_set_mandatory(mandatory);
	}

	public int getOptionalsSet() {
		checkDisposed();
		return _persistence_get_optionalsSet();
	}

	public void setOptionalsSet(final int optionalsSet) {
		checkDisposed();
		_persistence_set_optionalsSet(optionalsSet);
	}

	@PreRemove
	protected void preRemove() {
		{
		}
		// Each loop works on a copy, so it stays valid if setEgroup(null) calls back into the
		// internal remove methods and shrinks the list. removeFromCustomers still checks disposal,
		// so on a disposed group that has entries this throws RuntimeException.
		for (CustomersExclusiveGroup model : new ArrayList<>(internalGetCustomers())) {
			removeFromCustomers(model);
		}
		for (ProductsExclusiveGroup model : new ArrayList<>(internalGetProducts())) {
			removeFromProducts(model);
		}
	}

	/**
	 * Clears the listener, fetch group, session and primary key so the clone starts untracked.
	 * There are no value holders to copy in this class.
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
		return new ExclusiveProductGroup(obj);
	}

	public ExclusiveProductGroup(PersistenceObject persistenceObj) {
		super(persistenceObj);
	}

	public Object _persistence_get(String persistence_attr) {
		// The names are compared by reference, as in ExcludedPayMethods, so only interned names
		// such as literals match.
		if (persistence_attr == "name") {
			return name;
		}
		if (persistence_attr == "customers") {
			return customers;
		}
		if (persistence_attr == "products") {
			return products;
		}
		if (persistence_attr == "mandatory") {
			// The primitive fields come back autoboxed as Boolean or Integer.
			return mandatory;
		}
		if (persistence_attr == "optionalsSet") {
			return optionalsSet;
		}
		return super._persistence_get(persistence_attr);
	}

	public void _persistence_set(String persistence_attr, Object persistence_new) {
		if (persistence_attr == "name") {
			this.name = (String) persistence_new;
			return;
		}
		if (persistence_attr == "customers") {
			// Raw List cast: the element types are not checked when the list is assigned.
			this.customers = (List) persistence_new;
			return;
		}
		if (persistence_attr == "products") {
			this.products = (List) persistence_new;
			return;
		}
		if (persistence_attr == "mandatory") {
			// These casts unbox, so a null value for mandatory or optionalsSet throws
			// NullPointerException.
			mandatory = (Boolean) persistence_new;
			return;
		}
		if (persistence_attr == "optionalsSet") {
			optionalsSet = (Integer) persistence_new;
			return;
		}
		// Any name not handled above is passed to the superclass.
		super._persistence_set(persistence_attr, persistence_new);
	}

	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(String persistence_name) {
		_persistence_checkFetchedForSet("name");

		// Example: renaming "A" to "B" reports old "A" and new "B" before the field changes.
		_persistence_propertyChange("name", this.name, persistence_name);
		this.name = persistence_name;

	}

	public List _persistence_get_customers() {
		_persistence_checkFetched("customers");
		// Returns the raw field, which may be null; internalGetCustomers handles that case.
		return customers;
	}

	public void _persistence_set_customers(List persistence_customers) {
		_persistence_checkFetchedForSet("customers");

		// The list references themselves are reported, not copies. On the first
		// internalGetCustomers call, the event therefore goes from null to the new empty list.
		_persistence_propertyChange("customers", this.customers, persistence_customers);
		this.customers = persistence_customers;

	}

	public List _persistence_get_products() {
		_persistence_checkFetched("products");
		return products;
	}

	public void _persistence_set_products(List persistence_products) {
		_persistence_checkFetchedForSet("products");

		// As with customers, the event carries the old and new list references, e.g. null to an
		// empty list on first use.
		_persistence_propertyChange("products", this.products, persistence_products);
		this.products = persistence_products;

	}

	public boolean _persistence_get_mandatory() {
		_persistence_checkFetched("mandatory");
		return mandatory;
	}

	public void _persistence_set_mandatory(boolean mandatory) {
		_persistence_checkFetchedForSet("mandatory");
		// Boxed because the listener takes objects. Switching from true to false reports old true
		// and new false.
		_persistence_propertyChange("mandatory", new Boolean(this.mandatory), new Boolean(mandatory));
		this.mandatory = mandatory;
	}

	public int _persistence_get_optionalsSet() {
		_persistence_checkFetched("optionalsSet");
		return optionalsSet;
	}

	public void _persistence_set_optionalsSet(int optionalsSet) {
		_persistence_checkFetchedForSet("optionalsSet");
		// Example: setting 3 when the current value is 0 reports Integer 0 and 3, then stores 3.
		_persistence_propertyChange("optionalsSet", new Integer(this.optionalsSet), new Integer(optionalsSet));
		this.optionalsSet = optionalsSet;
	}
}
