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
 * Lookup entity indexed on NAME and SYMBOL. It is the inverse side of Mcustomer.rating.
 */
@Entity
@Table(name = "RATING", indexes = { @Index(name = "RATINGI1", columnList = "NAME"),
		@Index(name = "RATINGI2", columnList = "SYMBOL") })
public class Rating extends BaseUUID
		implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedChangeTracking {

	@DomainKey(rank = 0)
	@Column(name = "NAME")
	private String name;

	@Column(name = "SYMBOL")
	private String symbol;

	// mappedBy makes Mcustomer.rating the owning side. Changes to this list alone are not written;
	// go through Mcustomer.setRating.
	@JoinColumn(name = "CUSTOMERS_ID")
	@OneToMany(mappedBy = "rating")
	private List<Mcustomer> customers;

	public Rating() {
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	static final long serialVersionUID = -499750450661167146L;

	/**
	 * 
	 * @return the {@link String}
	 */
	public String getName() {
		checkDisposed();
		return _persistence_get_name();
	}

	/**
	 * Sets the {@link String} value for the attribute name.
	 * 
	 * @param name
	 */
	public void setName(String name) {
		checkDisposed();
		_persistence_set_name(name);
	}

	/**
	 * 
	 * @return the {@link String}
	 */
	public String getSymbol() {
		checkDisposed();
		return _persistence_get_symbol();
	}

	/**
	 * Sets the {@link String} value for the attribute symbol.
	 * 
	 * @param symbol
	 */
	public void setSymbol(String symbol) {
		checkDisposed();
		_persistence_set_symbol(symbol);
	}

	/**
	 * 
	 * @return the {@link Mcustomer}
	 */

	public List<Mcustomer> getCustomers() {
		checkDisposed();
		// Returns a read-only view. Use addToCustomers and removeFromCustomers to change
		// membership.
		return Collections.unmodifiableList(internalGetCustomers());
	}

	/**
	 * Sets the {@link Mcustomer} values for the referenced attribute customers.
	 * 
	 * @param customers
	 */
	public void setCustomers(List<Mcustomer> customers) {
		// Iterates over a copy because removals can shrink the live list. The customers argument
		// must not be null, because the second loop iterates it.
		for (Mcustomer oldElement : new ArrayList<Mcustomer>(this.internalGetCustomers())) {
			this.removeFromCustomers(oldElement);
		}
		for (Mcustomer newElement : customers) {
			this.addToCustomers(newElement);
		}
	}

	/**
	 * Internal method to get the {@link Mcustomer} value for the referenced attribute customers.
	 */
	public List<Mcustomer> internalGetCustomers() {
		// A null collection is replaced by an empty list, so callers never receive null.
		if (this._persistence_get_customers() == null) {
			this._persistence_set_customers(new ArrayList<Mcustomer>());
		}
		return this._persistence_get_customers();
	}

	/**
	 * Sets this rating as the referenced attribute rating of the given {@link Mcustomer}.
	 * 
	 * @param mcustomer
	 */

	public void addToCustomers(Mcustomer mcustomer) {
		checkDisposed();
		// Delegates to the owning side. This list changes only through the internal add and remove
		// methods.
		mcustomer.setRating(this);

	}

	/**
	 * Removes the {@link Mcustomer} value for the referenced attribute rating.
	 * 
	 * @param mcustomer
	 */
	public void removeFromCustomers(Mcustomer mcustomer) {
		checkDisposed();
		mcustomer.setRating(null);

	}

	/**
	 * Internal method to add the {@link Mcustomer} value for the referenced attribute rating.
	 * 
	 * @param mcustomer
	 */
	public void internalAddToCustomers(Mcustomer mcustomer) {
		// A null customer is ignored.
		if (mcustomer == null) {
			return;
		}
		this.internalGetCustomers().add(mcustomer);
	}

	/**
	 * Internal method to remove the {@link Mcustomer} value for the referenced attribute rating.
	 * 
	 * @param mcustomer
	 */
	public void internalRemoveFromCustomers(Mcustomer mcustomer) {
		// Removes the first equal element. A customer not in the list leaves it unchanged.
		this.internalGetCustomers().remove(mcustomer);
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// Before deletion, every customer is unlinked so none keeps a reference to the removed
		// rating. The copy keeps the loop independent of those removals.
		for (Mcustomer oldElement : new ArrayList<Mcustomer>(this.internalGetCustomers())) {
			removeFromCustomers(oldElement);
		}

	}

	// Persistence weaving support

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
	public Object _persistence_new(PersistenceObject object) {
		return new Rating(object);
	}

	public Rating(PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(String s) {
		if (s == "symbol") {
			return symbol;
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
		if (s == "symbol") {
			symbol = (String) o;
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

	public String _persistence_get_symbol() {
		_persistence_checkFetched("symbol");
		return symbol;
	}

	public void _persistence_set_symbol(String symbol) {
		_persistence_checkFetchedForSet("symbol");
		_persistence_propertyChange("symbol", this.symbol, symbol);
		this.symbol = symbol;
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
