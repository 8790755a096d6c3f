package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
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
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "CURRENCY")
public class Currency extends net.pelnono.app.pos.backoffice.entities.BaseID
		implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {

	public Currency() {
		super();
	}

	// ******************* overrides begin here ***************

	/**
	 * helps to always check that the object is not disposed when someone is
	 * trying to use it.
	 */
	@SuppressWarnings("null")
	private void checkDisposed() {
		// These methods call this first: the public getters and setters, and the addTo/removeFrom
		// methods. The internal* and _persistence_* methods do not, so they still run on a
		// disposed instance.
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
		// Once isDisposed reports true, a repeated call returns here without reaching
		// super.dispose.
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}

	// ******************* overrides end here ***************

	@Column(name = "NAME")
	@DomainKey
	private String name;

	public String getName() {
		checkDisposed();

		// The hook checks that the attribute is fetched before returning the raw field.
		return this._persistence_get_name();
	}

	public void setName(String name) {
		checkDisposed();

		this._persistence_set_name(name);
	}

	@Column(name = "SYMBOL")
	private String symbol;

	public String getSymbol() {
		checkDisposed();

		return this._persistence_get_symbol();
	}

	public void setSymbol(String symbol) {
		checkDisposed();

		this._persistence_set_symbol(symbol);
	}

	// bidirectional 1-n relation

	@OneToMany(mappedBy = "currency", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@JoinColumn(name = "UNITS_ID")
	@Noncacheable
	private List<CurrencyUnit> units;

	public List<CurrencyUnit> getUnits() {
		checkDisposed();

		// Returns a read-only view over the live list. Later changes made through
		// CurrencyUnit.setCurrency show up in it, while add or remove on the view throws
		// UnsupportedOperationException.
		return Collections.unmodifiableList(this.internalGetUnits());
	}

	/**
	 * The argument must be non-null. Old units are detached first, so a null list throws
	 * NullPointerException in the second loop after this currency's list has already been emptied.
	 * Units owned by another currency are moved here.
	 */
	public void setUnits(final List<CurrencyUnit> units) {
		// first, remove all from the old

		for (final CurrencyUnit _oldUnits : new ArrayList<CurrencyUnit>(
				this.internalGetUnits())) {
			// The loop runs over a copy because removeFromUnits leads to setCurrency(null), then
			// to internalRemoveFromUnits, which shrinks the very list being detached. Iterating it
			// directly would fail with ConcurrentModificationException.
			this.removeFromUnits(_oldUnits);
		}
		// then add all from new
		for (final CurrencyUnit _newUnits : units) {
			this.addToUnits(_newUnits);
		}

	}

	/**
	 * A null list is replaced by an empty ArrayList through the setter, which also fires a change
	 * event on first use. Callers never receive null.
	 */
	public List<CurrencyUnit> internalGetUnits() {
		if (this._persistence_get_units() == null) {
			this._persistence_set_units(new ArrayList<CurrencyUnit>());
		}
		return this._persistence_get_units();
	}

	/**
	 * Only sets the unit's back reference; CurrencyUnit.setCurrency removes the unit from its
	 * previous currency's list and then calls internalAddToUnits here. Example: unit u already
	 * belongs here; addToUnits(u) removes u and re-adds it, leaving one copy at the end of the
	 * list. A null argument throws NullPointerException.
	 */
	public void addToUnits(final CurrencyUnit currencyUnit) {

		checkDisposed();

		currencyUnit.setCurrency(this);
	}

	/**
	 * Clearing the reference makes CurrencyUnit.setCurrency call internalRemoveFromUnits on the
	 * unit's current currency. If the unit belonged to a different currency, it is detached from
	 * that one, not from this.
	 */
	public void removeFromUnits(final CurrencyUnit currencyUnit) {

		checkDisposed();

		currencyUnit.setCurrency(null);
	}

	/**
	 * There is no duplicate check here. Calling this directly with a unit already in the list adds
	 * it twice, whereas setCurrency removes the unit before adding it back.
	 */
	public void internalAddToUnits(final CurrencyUnit currencyUnit) {
		// parameter check because only this method is called for the
		// inverse side
		if (currencyUnit == null) {
			return;
		}

		// then add the object
		this.internalGetUnits().add(currencyUnit);
	}

	/**
	 * List.remove drops only the first equal element and does nothing when the unit is absent.
	 */
	public void internalRemoveFromUnits(final CurrencyUnit currencyUnit) {
		// all inverse removes end up here, so no further check here needed.
		this.internalGetUnits().remove(currencyUnit);
	}

	// bidirectional 1-n relation

	@OneToMany(mappedBy = "currency", cascade = { CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@JoinColumn(name = "STORES_ID")
	@Noncacheable
	private List<Mstore> stores;

	public List<Mstore> getStores() {
		checkDisposed();

		return Collections.unmodifiableList(this.internalGetStores());
	}

	public void setStores(final List<Mstore> stores) {
		// first, remove all from the old

		for (final Mstore _oldStores : new ArrayList<Mstore>(
				this.internalGetStores())) {
			this.removeFromStores(_oldStores);
		}
		// then add all from new
		for (final Mstore _newStores : stores) {
			this.addToStores(_newStores);
		}

	}

	public List<Mstore> internalGetStores() {
		if (this._persistence_get_stores() == null) {
			this._persistence_set_stores(new ArrayList<Mstore>());
		}
		return this._persistence_get_stores();
	}

	/**
	 * Delegates entirely to Mstore.setCurrency; this method does not touch the stores list itself.
	 */
	public void addToStores(final Mstore mstore) {

		checkDisposed();

		mstore.setCurrency(this);
	}

	/**
	 * Like removeFromUnits, this clears the store's reference whatever currency it currently
	 * points to.
	 */
	public void removeFromStores(final Mstore mstore) {

		checkDisposed();

		mstore.setCurrency(null);
	}

	public void internalAddToStores(final Mstore mstore) {
		// parameter check because only this method is called for the
		// inverse side
		if (mstore == null) {
			return;
		}

		// then add the object
		this.internalGetStores().add(mstore);
	}

	public void internalRemoveFromStores(final Mstore mstore) {
		// all inverse removes end up here, so no further check here needed.
		this.internalGetStores().remove(mstore);
	}

	// bidirectional 1-n relation

	@OneToMany(mappedBy = "curency", cascade = { CascadeType.PERSIST,
			CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
	@JoinColumn(name = "PAYMENTS_ID")
	@Noncacheable
	private List<CashPayment> payments;

	public List<CashPayment> getPayments() {
		checkDisposed();

		return Collections.unmodifiableList(this.internalGetPayments());
	}

	public void setPayments(final List<CashPayment> payments) {
		// first, remove all from the old

		for (final CashPayment _oldPayments : new ArrayList<CashPayment>(
				this.internalGetPayments())) {
			this.removeFromPayments(_oldPayments);
		}
		// then add all from new
		for (final CashPayment _newPayments : payments) {
			this.addToPayments(_newPayments);
		}

	}

	public List<CashPayment> internalGetPayments() {
		if (this._persistence_get_payments() == null) {
			this._persistence_set_payments(new ArrayList<CashPayment>());
		}
		return this._persistence_get_payments();
	}

	/**
	 * Goes through CashPayment.setCurency, the spelling that matches mappedBy "curency" on the
	 * payments mapping.
	 */
	public void addToPayments(final CashPayment cashPayment) {

		checkDisposed();

		cashPayment.setCurency(this);
	}

	public void removeFromPayments(final CashPayment cashPayment) {

		checkDisposed();

		cashPayment.setCurency(null);
	}

	public void internalAddToPayments(final CashPayment cashPayment) {
		// parameter check because only this method is called for the
		// inverse side
		if (cashPayment == null) {
			return;
		}

		// then add the object
		this.internalGetPayments().add(cashPayment);
	}

	public void internalRemoveFromPayments(final CashPayment cashPayment) {
		// all inverse removes end up here, so no further check here needed.
		this.internalGetPayments().remove(cashPayment);
	}

	// many-to-one

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OFFICIAL_ID")
	private McurrencyNames official;

	/**
	 * Unlike the three lists, this many-to-one has no inverse bookkeeping. Its value is stored
	 * both in the field and in _persistence_official_vh.
	 */
	public McurrencyNames getOfficial() {
		checkDisposed();

		return this._persistence_get_official();
	}

	public void setOfficial(final McurrencyNames official) {
		checkDisposed();

		this._persistence_set_official(official);
	}

	/**
	 * Before removal, clears the currency reference of each unit, store and payment, iterating
	 * copies because each removal shrinks its source list. The official reference is left in
	 * place. removeFrom* calls checkDisposed, so a disposed instance throws here.
	 */
	@Override
	@PreRemove
	protected void preRemove() {

		// remove me from the target references
		for (final CurrencyUnit _units : new ArrayList<CurrencyUnit>(
				this.internalGetUnits())) {
			this.removeFromUnits(_units);
		}

		// remove me from the target references
		for (final Mstore _stores : new ArrayList<Mstore>(
				this.internalGetStores())) {
			this.removeFromStores(_stores);
		}

		// remove me from the target references
		for (final CashPayment _payments : new ArrayList<CashPayment>(
				this.internalGetPayments())) {
			this.removeFromPayments(_payments);
		}

	}

	// -------------------------------- weaving support below
	// ---------------------------------
	static final long serialVersionUID = -9112069645612582636l;

	/**
	 * Excluded from persistence and XML; holds the official reference and is created on demand by
	 * _persistence_initialize_official_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_official_vh;

	/**
	 * After the superclass copy, the clone gets its own value holder, so setting official on one
	 * copy doesn't change the other. The inherited listener, fetch group, session and primary key
	 * are cleared, so the clone is not tied to the source instance.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_official_vh != null) {
			this._persistence_official_vh = ((WeavedAttributeValueHolderInterface) this._persistence_official_vh
					.clone());
		}

		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Creates an instance through the PersistenceObject constructor, which hands m to BaseID.
	 */
	public Object _persistence_new(PersistenceObject m) {
		return new Currency(m);
	}

	public Currency(PersistenceObject opObj) {
		super(opObj);
	}

	/**
	 * Matches names with ==, so only the identical String instance, such as the same literal, hits
	 * a branch; other names fall through to BaseID. Fields come back raw, without fetch checks or
	 * value-holder sync.
	 */
	public Object _persistence_get(String attributeName) {
		if (attributeName == "symbol") {
			return symbol;
		}
		if (attributeName == "stores") {
			return stores;
		}
		if (attributeName == "payments") {
			return payments;
		}
		if (attributeName == "name") {
			return name;
		}
		if (attributeName == "official") {
			return official;
		}
		if (attributeName == "units") {
			return units;
		}
		return super._persistence_get(attributeName);
	}

	/**
	 * Assigns fields directly with casts and raises no change event; a value of the wrong type
	 * throws ClassCastException.
	 */
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "symbol") {
			symbol = ((String) value);
			return;
		}
		if (attributeName == "stores") {
			stores = ((List) value);
			return;
		}
		if (attributeName == "payments") {
			payments = ((List) value);
			return;
		}
		if (attributeName == "name") {
			name = ((String) value);
			return;
		}
		if (attributeName == "official") {
			official = ((McurrencyNames) value);
			return;
		}
		if (attributeName == "units") {
			units = ((List) value);
			return;
		}
		super._persistence_set(attributeName, value);
	}

	public String _persistence_get_symbol() {
		_persistence_checkFetched("symbol");
		return symbol;
	}

	public void _persistence_set_symbol(String symbol) {
		_persistence_checkFetchedForSet("symbol");
		// The event receives the old value before the field is overwritten; swapping these lines
		// would report the new value as the old one.
		_persistence_propertyChange("symbol", this.symbol, symbol);
		this.symbol = symbol;
	}

	public List _persistence_get_stores() {
		_persistence_checkFetched("stores");
		return stores;
	}

	public void _persistence_set_stores(List stores) {
		_persistence_checkFetchedForSet("stores");
		_persistence_propertyChange("stores", this.stores, stores);
		this.stores = stores;
	}

	public List _persistence_get_payments() {
		_persistence_checkFetched("payments");
		return payments;
	}

	public void _persistence_set_payments(List payments) {
		_persistence_checkFetchedForSet("payments");
		_persistence_propertyChange("payments", this.payments, payments);
		this.payments = payments;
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

	/**
	 * Wraps the current field only when no holder exists yet, and flags it as newly created so
	 * _persistence_get_official_vh syncs it.
	 */
	protected void _persistence_initialize_official_vh() {
		if (_persistence_official_vh == null) {
			_persistence_official_vh = new ValueHolder(
					official);
			_persistence_official_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * When the holder is coordinated or new, reads official through it and writes the value back
	 * via _persistence_set_official if field and holder differ.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_official_vh() {
		_persistence_initialize_official_vh();
		if ((this._persistence_official_vh.isCoordinatedWithProperty())
				|| (this._persistence_official_vh
						.isNewlyWeavedValueHolder())) {
			McurrencyNames currencyNames = _persistence_get_official();
			if (currencyNames != _persistence_official_vh.getValue()) {
				_persistence_set_official(currencyNames);
			}
		}

		return _persistence_official_vh;
	}

	/**
	 * Installs the holder. If the holder is instantiated, the field is aligned with its value
	 * through the setter, which raises a change event. Otherwise the field is nulled. A null
	 * valueHolder throws NullPointerException.
	 */
	public void _persistence_set_official_vh(
			WeavedAttributeValueHolderInterface valueHolder) {
		// sync
		this._persistence_official_vh = valueHolder;
		if (_persistence_official_vh.isInstantiated()) {
			McurrencyNames currencyNames = _persistence_get_official();
			Object currencyNamesVH = valueHolder.getValue();

			if (currencyNames != currencyNamesVH) {
				_persistence_set_official((McurrencyNames) currencyNamesVH);
			}
		} else {
			official = null;
		}
	}

	/**
	 * The holder is authoritative: each read overwrites the field with the holder's value.
	 */
	public McurrencyNames _persistence_get_official() {
		_persistence_checkFetched("official");
		_persistence_initialize_official_vh();
		official = ((McurrencyNames) _persistence_official_vh
				.getValue());

		return official;
	}

	public void _persistence_set_official(McurrencyNames official) {
		_persistence_checkFetchedForSet("official");
		_persistence_initialize_official_vh();
		// Refreshing the field from the holder first makes the event report the holder's value as
		// old. Example: field null, holder X; setting Y reports X to Y, not null to Y. The field
		// and the holder then both take Y.
		this.official = (McurrencyNames) _persistence_official_vh
				.getValue();

		_persistence_propertyChange("official", this.official, official);
		this.official = official;
		_persistence_official_vh.setValue(official);
	}

	public List _persistence_get_units() {
		_persistence_checkFetched("units");
		return units;
	}

	public void _persistence_set_units(List units) {
		_persistence_checkFetchedForSet("units");
		_persistence_propertyChange("units", this.units, units);
		this.units = units;
	}
}
