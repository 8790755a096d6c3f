/*
 * Persists one bill entry of a cash drawer currency: a name, a factor, an ordering, a counted
 * amount and a lazily loaded link to its CashDrawerCurrency. Public accessors check disposal and
 * go through _persistence_ accessors, which consult the fetch group and report changes to a
 * listener before writing. The drawer link lives in a value holder. Reads always take the value
 * from the holder, writes update both the field and the holder, and setDrawer keeps the currency's
 * bill list in step on both sides. The raw _persistence_get and _persistence_set cover this
 * class's five attributes and pass any other name to BaseUUID.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;

/**
 * Per-bill count inside a drawer currency. Only drawer is lazy; the numeric fields are plain
 * columns.
 */
@Entity
@Table(name = "CASH_DRAWER_BILL")
@SuppressWarnings("all")
public class CashDrawerBill extends BaseUUID implements IEntity,
		org.eclipse.persistence.internal.weaving.PersistenceWeaved,
		org.eclipse.persistence.internal.descriptors.PersistenceObject,
		org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups,
		org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy,
		org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {

	/**
	 * The accessors never trust this field alone, because _persistence_get_drawer refreshes it
	 * from _persistence_drawer_vh first.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DRAWER_ID")
	private CashDrawerCurrency drawer;

	@Column(name = "NAME")
	private String name;

	/**
	 * Boxed as a Double for change events and raw access.
	 */
	@Column(name = "FACTOR")
	private double factor;

	@Column(name = "ORDERING")
	private int ordering;

	/**
	 * The counted number for this bill, which getNof also returns.
	 */
	@Column(name = "AMOUNT")
	private int amount;

	static final long serialVersionUID = 1L;

	/**
	 * super() draws a random UUID, so a new bill has its key before it is persisted.
	 */
	public CashDrawerBill() {
		super();
	}

	// Every accessor calls this except getNof, so any use after dispose throws.
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// A repeat call returns at once, so the superclass disposal runs only once.
	@Override
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Reads through the value holder, so a lazily held currency is resolved here.
	 */
	public CashDrawerCurrency getDrawer() {
		checkDisposed();
		return _persistence_get_drawer();
	}

	// The old currency drops this bill before the link changes and the new one adds it afterwards.
	// Null only detaches.
	public void setDrawer(final CashDrawerCurrency drawer) {
		checkDisposed();
		// The old currency must drop this bill while it is still reachable through the link,
		// before internalSetDrawer replaces it.
		if (this._persistence_get_drawer() != null) {
			this._persistence_get_drawer().internalRemoveFromBills(this);
		}
		this.internalSetDrawer(drawer);
		if (this._persistence_get_drawer() != null) {
			this._persistence_get_drawer().internalAddToBills(this);
		}
	}

	// Sets this side only; the currency's bill list is left as it is.
	public void internalSetDrawer(final CashDrawerCurrency drawer) {
		this._persistence_set_drawer(drawer);
	}

	public String getName() {
		checkDisposed();
		return _persistence_get_name();
	}

	public void setName(final String name) {
		checkDisposed();
		this._persistence_set_name(name);
	}

	public double getFactor() {
		checkDisposed();
		return _persistence_get_factor();
	}

	public void setFactor(final double factor) {
		checkDisposed();
		this._persistence_set_factor(factor);
	}

	public int getOrdering() {
		checkDisposed();
		return _persistence_get_ordering();
	}

	public void setOrdering(final int ordering) {
		checkDisposed();
		this._persistence_set_ordering(ordering);
	}

	public int getAmount() {
		checkDisposed();
		return _persistence_get_amount();
	}

	public void setAmount(final int amount) {
		checkDisposed();
		this._persistence_set_amount(amount);
	}

	// Returns the same value as getAmount but skips the disposed check, so it still answers after
	// dispose.
	public int getNof() {
		return _persistence_get_amount();
	}

	/**
	 * Empty override of the BaseUUID removal callback.
	 */
	@Override
	@PreRemove
	protected void preRemove() {

	}

	/**
	 * Holder for the lazy drawer link, excluded from persistence and XML.
	 * _persistence_initialize_drawer_vh creates it on demand.
	 */
	@XmlTransient
	@Transient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_drawer_vh;

	// Gives the copy its own drawer holder and clears its tracking state, so the copy is tied to
	// neither the source's session nor its row.
	@Override
	public Object _persistence_post_clone() {
		// The superclass call already clears the listener, fetch group, session and primary key.
		// The four assignments after the holder clone clear them again.
		super._persistence_post_clone();
		if (_persistence_drawer_vh != null) {
			_persistence_drawer_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_drawer_vh
					.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Returns an empty bill built by the constructor below, which draws no UUID.
	 */
	@Override
	public Object _persistence_new(
			org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
		return new CashDrawerBill(object);
	}

	/**
	 * Passes the object on to the BaseUUID constructor that ignores it, so the id starts out null.
	 */
	public CashDrawerBill(
			org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
		super(object);
	}

	// Reference comparison on names: only the interned literal matches. Primitive fields are
	// returned boxed, for example amount 5 as Integer 5.
	@Override
	public Object _persistence_get(final String attributeName) {
		if (attributeName == "amount") {
			return amount;
		}
		if (attributeName == "ordering") {
			return ordering;
		}
		if (attributeName == "name") {
			return name;
		}
		if (attributeName == "drawer") {
			return drawer;
		}
		if (attributeName == "factor") {
			return factor;
		}
		return super._persistence_get(attributeName);
	}

	// Unboxing means null fails with NullPointerException and the wrong wrapper type with
	// ClassCastException. For example, an Integer passed for factor fails the Double cast.
	@Override
	public void _persistence_set(final String attributeName, final Object value) {
		if (attributeName == "amount") {
			amount = ((Integer) value);
			return;
		}
		if (attributeName == "ordering") {
			ordering = ((Integer) value);
			return;
		}
		if (attributeName == "name") {
			name = ((String) value);
			return;
		}
		if (attributeName == "drawer") {
			drawer = ((CashDrawerCurrency) value);
			return;
		}
		if (attributeName == "factor") {
			factor = ((Double) value);
			return;
		}
		super._persistence_set(attributeName, value);
	}

	/**
	 * Shared by getAmount and getNof. The fetch check runs for both, although getNof skips the
	 * disposed check.
	 */
	public int _persistence_get_amount() {
		this._persistence_checkFetched("amount");
		return amount;
	}

	// The change event needs objects, so both the old and the new count are boxed before the field
	// changes.
	public void _persistence_set_amount(final int amount) {
		this._persistence_checkFetchedForSet("amount");
		this._persistence_propertyChange("amount", new Integer(this.amount), new Integer(amount));
		this.amount = amount;
	}

	public int _persistence_get_ordering() {
		this._persistence_checkFetched("ordering");
		return ordering;
	}

	/**
	 * Same pattern as amount: boxed old and new values, with the event raised before the field
	 * changes.
	 */
	public void _persistence_set_ordering(final int ordering) {
		this._persistence_checkFetchedForSet("ordering");
		this._persistence_propertyChange("ordering", new Integer(this.ordering), new Integer(ordering));
		this.ordering = ordering;
	}

	public String _persistence_get_name() {
		this._persistence_checkFetched("name");
		return name;
	}

	/**
	 * Both strings go to the event as they are, so setting the same String instance again raises
	 * no event.
	 */
	public void _persistence_set_name(final String name) {
		this._persistence_checkFetchedForSet("name");
		this._persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

	// Wraps the current field for entities not loaded by a session, so lazy access works on new
	// objects.
	protected void _persistence_initialize_drawer_vh() {
		// Only the first call builds a holder. Once a holder has been set, this does nothing.
		if (this._persistence_drawer_vh == null) {
			this._persistence_drawer_vh = new org.eclipse.persistence.indirection.ValueHolder(
					drawer);
			this._persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	// Syncs a new or coordinated holder with the property before handing it out.
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		if (_persistence_drawer_vh.isCoordinatedWithProperty()
				|| _persistence_drawer_vh.isNewlyWeavedValueHolder()) {
			CashDrawerCurrency drawer = this._persistence_get_drawer();
			if (drawer != _persistence_drawer_vh.getValue()) {
				_persistence_set_drawer(drawer);
			}
		}
		return _persistence_drawer_vh;
	}

	// An uninstantiated holder clears the field, so the next read loads lazily.
	public void _persistence_set_drawer_vh(
			org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_drawer_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			CashDrawerCurrency drawer = this._persistence_get_drawer();
			Object original = valueHolder.getValue();
			if (drawer != original) {
				_persistence_set_drawer((CashDrawerCurrency) original);
			}
		} else {
			this.drawer = null;
		}
	}

	/**
	 * Every read overwrites the drawer field with the holder's value, so the field and the holder
	 * agree after any read.
	 */
	public CashDrawerCurrency _persistence_get_drawer() {
		this._persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		drawer = (CashDrawerCurrency) _persistence_drawer_vh.getValue();
		return drawer;
	}

	// Reads the old value from the holder so the change event reports the loaded currency, not an
	// unfilled field.
	public void _persistence_set_drawer(final CashDrawerCurrency drawer) {
		this._persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		this.drawer = (CashDrawerCurrency) _persistence_drawer_vh.getValue();
		this._persistence_propertyChange("drawer", this.drawer, drawer);
		this.drawer = drawer;
		// The holder is updated last, after the event and the field, so both end up holding the
		// new currency.
		_persistence_drawer_vh.setValue(drawer);
	}

	/**
	 * Plain read after the fetch check, with no value holder involved.
	 */
	public double _persistence_get_factor() {
		this._persistence_checkFetched("factor");
		return factor;
	}

	// Boxed as Double for the change event. A change from 0.5 to 0.5 still raises an event here.
	public void _persistence_set_factor(final double factor) {
		this._persistence_checkFetchedForSet("factor");
		this._persistence_propertyChange("factor", new Double(this.factor), new Double(factor));
		this.factor = factor;
	}
}
