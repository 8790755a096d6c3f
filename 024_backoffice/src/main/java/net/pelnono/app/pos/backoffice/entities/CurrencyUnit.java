/*
 * JPA entity for the CURRENCY_UNIT table, with a name, a double factor, int ordering and type, and
 * a lazily loaded many-to-one Currency link stored in CURRENCY_ID. setCurrency keeps both sides
 * consistent: it removes this unit from the old currency's units list, changes the reference, then
 * adds the unit to the new currency's list. Currency.addToUnits and removeFromUnits route through
 * it. Public accessors reject disposed instances and delegate to _persistence_* accessors that
 * check fetch state and raise change events. The currency reference lives in a value holder that
 * the field is synced to.
 */
package net.pelnono.app.pos.backoffice.entities;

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
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CURRENCY_UNIT")
public class CurrencyUnit extends net.pelnono.app.pos.backoffice.entities.BaseID
		implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {

	public CurrencyUnit() {
		super();
	}

	// ******************* overrides begin here ***************

	/**
	 * helps to always check that the object is not disposed when someone is
	 * trying to use it.
	 */
	@SuppressWarnings("null")
	private void checkDisposed() {
		// Every public getter and setter here calls this first; internalSetCurrency and the
		// _persistence_* methods do not.
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes this instance; does nothing if it is already disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		// A repeated call returns without reaching super.dispose once isDisposed reports true.
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	// ******************* overrides end here ***************

	// bidirectional many-to-one relation

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURRENCY_ID")
	private Currency currency;

	public Currency getCurrency() {
		this.checkDisposed();

		return this._persistence_get_currency();
	}

	/**
	 * Order matters: the old currency is read before internalSetCurrency replaces it, or the unit
	 * would stay in the old list. Example: unit in A, setCurrency(B) runs
	 * A.internalRemoveFromUnits, sets B, then B.internalAddToUnits. setCurrency(null) only removes
	 * the unit from A. Passing the current currency moves the unit to the end of that list.
	 */
	public void setCurrency(Currency currency) {
		this.checkDisposed();
		// remove from the old currency's units, then add to the new one's
		if (this._persistence_get_currency() != null) {
			this._persistence_get_currency().internalRemoveFromUnits(this);
		}
		this.internalSetCurrency(currency);
		if (this._persistence_get_currency() != null) {
			this._persistence_get_currency().internalAddToUnits(this);
		}
	}

	// these methods change the field directly.
	// They are used by the regular setter.
	public void internalSetCurrency(Currency currency) {
		// Changes only this side; no Currency's units list is updated, so direct callers must
		// maintain it themselves.
		this._persistence_set_currency(currency);
	}

	@Column(name = "NAME")
	private String name;

	public String getName() {
		this.checkDisposed();

		return this._persistence_get_name();
	}

	public void setName(String name) {
		this.checkDisposed();

		this._persistence_set_name(name);
	}

	/**
	 * factor, ordering and type are primitives, so unset values read as 0.0 or 0, never null.
	 */
	@Column(name = "FACTOR")
	private double factor;

	public double getFactor() {
		this.checkDisposed();

		return this._persistence_get_factor();
	}

	public void setFactor(double factor) {
		this.checkDisposed();

		this._persistence_set_factor(factor);
	}

	@Column(name = "ORDERING")
	private int ordering;

	public int getOrdering() {
		this.checkDisposed();

		return this._persistence_get_ordering();
	}

	public void setOrdering(int ordering) {
		this.checkDisposed();

		this._persistence_set_ordering(ordering);
	}

	@Column(name = "TYPE")
	private int type;

	public int getType() {
		this.checkDisposed();

		return this._persistence_get_type();
	}

	public void setType(int type) {
		this.checkDisposed();

		this._persistence_set_type(type);
	}

	/**
	 * Overrides the base hook with no action, so removing a unit leaves its currency's in-memory
	 * units list unchanged.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	// -------------------------------- weaving support below
	// ---------------------------------
	static final long serialVersionUID = 8933446587742340321l;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_currency_vh;

	/**
	 * Gives the clone its own currency holder and clears the inherited listener, fetch group,
	 * session and primary key so it is detached from the source.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_currency_vh != null) {
			this._persistence_currency_vh = ((WeavedAttributeValueHolderInterface) this._persistence_currency_vh
					.clone());
		}

		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	public Object _persistence_new(PersistenceObject m) {
		return new CurrencyUnit(m);
	}

	public CurrencyUnit(PersistenceObject opObj) {
		super(opObj);
	}

	/**
	 * Primitive fields are returned autoboxed; names are compared with ==, so only the identical
	 * String instance matches before BaseID is asked.
	 */
	public Object _persistence_get(String attributeName) {
		if (attributeName == "ordering") {
			return ordering;
		}
		if (attributeName == "name") {
			return name;
		}
		if (attributeName == "currency") {
			return currency;
		}
		if (attributeName == "factor") {
			return factor;
		}
		if (attributeName == "type") {
			return type;
		}
		return super._persistence_get(attributeName);
	}

	/**
	 * Unboxing casts mean a null value for ordering, factor or type throws NullPointerException,
	 * and another wrapper type throws ClassCastException. No change event is raised.
	 */
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "ordering") {
			ordering = ((Integer) value);
			return;
		}
		if (attributeName == "name") {
			name = ((String) value);
			return;
		}
		if (attributeName == "currency") {
			currency = ((Currency) value);
			return;
		}
		if (attributeName == "factor") {
			factor = ((Double) value);
			return;
		}
		if (attributeName == "type") {
			type = ((Integer) value);
			return;
		}
		super._persistence_set(attributeName, value);
	}

	public int _persistence_get_ordering() {
		this._persistence_checkFetched("ordering");
		return ordering;
	}

	public void _persistence_set_ordering(int ordering) {
		this._persistence_checkFetchedForSet("ordering");
		// Both values are boxed because the change hook takes objects; the old one is read before
		// the field changes.
		this._persistence_propertyChange("ordering", new Integer(
				this.ordering), new Integer(ordering));
		this.ordering = ordering;
	}

	public String _persistence_get_name() {
		this._persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(String name) {
		this._persistence_checkFetchedForSet("name");
		this._persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

	protected void _persistence_initialize_currency_vh() {
		if (_persistence_currency_vh == null) {
			// Wraps the current field only when no holder exists, marked as newly created so
			// _persistence_get_currency_vh syncs it.
			_persistence_currency_vh = new ValueHolder(currency);
			_persistence_currency_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * For a coordinated or new holder, reads currency through it and rewrites the value through
	 * the setter if field and holder disagree.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_currency_vh() {
		_persistence_initialize_currency_vh();
		if ((this._persistence_currency_vh.isCoordinatedWithProperty())
				|| (this._persistence_currency_vh.isNewlyWeavedValueHolder())) {
			Currency currency = _persistence_get_currency();
			if (currency != _persistence_currency_vh.getValue()) {
				_persistence_set_currency(currency);
			}
		}

		return _persistence_currency_vh;
	}

	public void _persistence_set_currency_vh(
			WeavedAttributeValueHolderInterface valueHolder) {
		// sync
		this._persistence_currency_vh = valueHolder;
		// An instantiated holder's value is copied into the field through the setter; otherwise
		// the field is nulled. A null valueHolder throws NullPointerException.
		if (_persistence_currency_vh.isInstantiated()) {
			Currency currency = _persistence_get_currency();
			Object currencyVH = valueHolder.getValue();

			if (currency != currencyVH) {
				_persistence_set_currency((Currency) currencyVH);
			}
		} else {
			currency = null;
		}
	}

	public Currency _persistence_get_currency() {
		this._persistence_checkFetched("currency");
		_persistence_initialize_currency_vh();
		// Each read copies the holder's value into the field, so the holder decides what
		// getCurrency returns.
		currency = ((Currency) _persistence_currency_vh.getValue());

		return currency;
	}

	public void _persistence_set_currency(Currency currency) {
		this._persistence_checkFetchedForSet("currency");
		_persistence_initialize_currency_vh();
		// Refreshes the field from the holder so the event reports the real old currency, then
		// updates field and holder together; no units list is touched.
		this.currency = (Currency) _persistence_currency_vh.getValue();

		this._persistence_propertyChange("currency", this.currency, currency);
		this.currency = currency;
		_persistence_currency_vh.setValue(currency);
	}

	public double _persistence_get_factor() {
		this._persistence_checkFetched("factor");
		return factor;
	}

	public void _persistence_set_factor(double factor) {
		this._persistence_checkFetchedForSet("factor");
		// The doubles are boxed for the change hook, with the old value captured before
		// assignment.
		this._persistence_propertyChange("factor", new Double(this.factor),
				new Double(factor));
		this.factor = factor;
	}

	public int _persistence_get_type() {
		this._persistence_checkFetched("type");
		return type;
	}

	public void _persistence_set_type(int type) {
		this._persistence_checkFetchedForSet("type");
		this._persistence_propertyChange("type", new Integer(this.type),
				new Integer(type));
		this.type = type;
	}
}
