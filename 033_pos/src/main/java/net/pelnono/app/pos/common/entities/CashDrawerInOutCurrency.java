/*
 * Persists the per-currency part of one cash in/out entry: a link to its CashDrawerInOut, a
 * Currency, and lists of coin, bill and sum rows. Two-way links follow one pattern: addTo and
 * removeFrom set the child's drawer, and the child's setDrawer calls back into the matching
 * internalAddTo or internalRemoveFrom here. setDrawer here does the same against the
 * CashDrawerInOut currency list. All field access goes through the _persistence_get_ and
 * _persistence_set_ methods, which check that the attribute was fetched and raise change events.
 * For the drawer and the currency, these methods also keep the field in step with a value holder
 * that loads the reference lazily. Every public accessor rejects a disposed instance.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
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
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The persistent class for the CASH_DRAWER_IN_OUT_CURRENCY database table.
 * 
 */
@Entity
@Table(name = "CASH_DRAWER_IN_OUT_CURRENCY")
public class CashDrawerInOutCurrency extends BaseUUID
		implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {


	/**
	 * Read this only through _persistence_get_drawer. While its value holder is not instantiated,
	 * this field is null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DRAWER_ID")
	private CashDrawerInOut drawer;

	/**
	 * Backed by _persistence_currency_vh in the same way that drawer is backed by its holder, so
	 * direct reads can return null before the Currency is loaded.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURRENCY_ID")
	private Currency currency;

	/**
	 * Cascades only PERSIST and MERGE. Deleting this row leaves the coins in place; preRemove
	 * clears their drawer link.
	 */
	@JoinColumn(name = "INOUTCOINS_ID")
	@OneToMany(mappedBy = "drawer", cascade = {CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
	private java.util.List<CashDrawerCoinInOut> inoutcoins;
	
	/**
	 * Same cascade rule as inoutcoins: bills are detached, not deleted, when this row is removed.
	 */
	@JoinColumn(name = "INOUTBILLS_ID")
	@OneToMany(mappedBy = "drawer", cascade = {CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
	private java.util.List<CashDrawerBillInOut> inoutbills;
	
	@JoinColumn(name = "SUMS_ID")
	@OneToMany(mappedBy = "drawer", cascade = {CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval = false, fetch = FetchType.LAZY)
	@Noncacheable
	private java.util.List<CashDrawerSumInOut> sums;

	/**
	 * JPA needs this no-argument constructor; the PersistenceObject constructor further down is
	 * used only by _persistence_new.
	 */
	public CashDrawerInOutCurrency() {
	}

	/**
	 * Throws a runtime exception if this object has already been disposed.
	 */
	private void checkDisposed() {
		// Every public accessor starts with this check, so any use after dispose fails fast
		// instead of touching released state.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Repeated calls are harmless: only the first one reaches the superclass.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	// getter/setter for many-to-one
	
	public CashDrawerInOut getDrawer() {
		checkDisposed();
		// Reads through the value holder, so the first call may load the drawer.
		return this._persistence_get_drawer();
	}

	/**
	 * The order matters. First leave the old drawer's currencies, then switch the reference, then
	 * join the new drawer's currencies, so the two sides never disagree. Passing null only
	 * detaches.
	 */
	public void setDrawer(final CashDrawerInOut drawer) {
		checkDisposed();
		if (this._persistence_get_drawer() != null) {
			this._persistence_get_drawer().internalRemoveFromCurrencies(this);
		}
		internalSetDrawer(drawer);
		if (this._persistence_get_drawer() != null) {
			// For example, moving this row from entry A to entry B takes it out of the A list and
			// appends it to the end of the B list. Setting B again while already in B removes it
			// and appends it, so B still holds it once.
			this._persistence_get_drawer().internalAddToCurrencies(this);
		}
	}

	/**
	 * Sets the reference without touching the drawer's currencies. Call this only where the other
	 * side is maintained separately, or the two sides drift apart.
	 */
	public void internalSetDrawer(final CashDrawerInOut drawer) {
		_persistence_set_drawer(drawer);
	}
	
	public Currency getCurrency() {
		checkDisposed();
		return this._persistence_get_currency();
	}

	public void setCurrency(final Currency currency) {
		checkDisposed();
		// Only this side changes; no list on the Currency is updated here.
		this._persistence_set_currency(currency);
	}
	
	/**
	 * Returns a read-only view. Changes must go through addToInoutcoins or removeFromInoutcoins.
	 */
	public java.util.List<CashDrawerCoinInOut> getInoutcoins() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetInoutcoins());
	}

	/**
	 * Iterates over a copy so the loop is unaffected if a removal changes this list. A null
	 * argument throws only after all old entries have been detached.
	 */
	public void setInoutcoins(final java.util.List<CashDrawerCoinInOut> newInoutcoins) {
		for (CashDrawerCoinInOut oldInoutcoins : new ArrayList<>(internalGetInoutcoins())) {
			removeFromInoutcoins(oldInoutcoins);
		}
		for (CashDrawerCoinInOut inoutcoins : newInoutcoins) {
			addToInoutcoins(inoutcoins);
		}
	}

	/**
	 * Creates the list on first use, so callers never get null. The list is installed through the
	 * setter so change tracking records it.
	 */
	public java.util.List<CashDrawerCoinInOut> internalGetInoutcoins() {
		if (this._persistence_get_inoutcoins() == null) {
			this._persistence_set_inoutcoins(new ArrayList<>());
		}
		return this._persistence_get_inoutcoins();
	}

	/**
	 * Only the child's drawer reference is set here. This list itself changes only through
	 * internalAddToInoutcoins and internalRemoveFromInoutcoins.
	 */
	public void addToInoutcoins(final CashDrawerCoinInOut inoutcoins) {
		checkDisposed();
		inoutcoins.setDrawer(this);

	}

	public void removeFromInoutcoins(final CashDrawerCoinInOut inoutcoins) {
		checkDisposed();
		// This call leaves the list change to the coin's own setDrawer; nothing is removed from
		// the list here directly.
		inoutcoins.setDrawer(null);
	}

	/**
	 * A null child is ignored.
	 */
	public void internalAddToInoutcoins(final CashDrawerCoinInOut inoutcoins) {
		if (inoutcoins == null) {
			return;
		}
		// There is no duplicate check, so a coin added twice this way appears twice, and
		// internalRemoveFromInoutcoins removes only the first copy.
		internalGetInoutcoins().add(inoutcoins);
	}

	public void internalRemoveFromInoutcoins(final CashDrawerCoinInOut inoutcoins) {
		// Removing an absent coin, or null, leaves the list unchanged.
		internalGetInoutcoins().remove(inoutcoins);
	}
	
	public java.util.List<CashDrawerBillInOut> getInoutbills() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetInoutbills());
	}

	/**
	 * Same replace-all rule as setInoutcoins, applied to the bills.
	 */
	public void setInoutbills(final java.util.List<CashDrawerBillInOut> newInoutbills) {
		for (CashDrawerBillInOut oldInoutbills : new ArrayList<>(internalGetInoutbills())) {
			removeFromInoutbills(oldInoutbills);
		}
		for (CashDrawerBillInOut inoutbills : newInoutbills) {
			addToInoutbills(inoutbills);
		}
	}

	public java.util.List<CashDrawerBillInOut> internalGetInoutbills() {
		if (this._persistence_get_inoutbills() == null) {
			this._persistence_set_inoutbills(new ArrayList<>());
		}
		return this._persistence_get_inoutbills();
	}

	/**
	 * Sets only the bill's drawer reference and never edits this list directly.
	 */
	public void addToInoutbills(final CashDrawerBillInOut inoutbills) {
		checkDisposed();
		// CashDrawerBillInOut.setDrawer removes the bill from its previous row's list and then
		// calls internalAddToInoutbills here, so the bill moves rather than being shared.
		inoutbills.setDrawer(this);

	}

	public void removeFromInoutbills(final CashDrawerBillInOut inoutbills) {
		checkDisposed();
		// The bill's setDrawer(null) calls internalRemoveFromInoutbills here and leaves the bill's
		// drawer null. The bill row itself stays.
		inoutbills.setDrawer(null);
	}

	public void internalAddToInoutbills(final CashDrawerBillInOut inoutbills) {
		if (inoutbills == null) {
			return;
		}
		// Same rule as for coins: null is skipped and no duplicate check is made.
		internalGetInoutbills().add(inoutbills);
	}

	public void internalRemoveFromInoutbills(final CashDrawerBillInOut inoutbills) {
		internalGetInoutbills().remove(inoutbills);
	}
	
	public java.util.List<CashDrawerSumInOut> getSums() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSums());
	}

	/**
	 * Same replace-all rule as setInoutcoins, applied to the sums.
	 */
	public void setSums(final java.util.List<CashDrawerSumInOut> newSums) {
		for (CashDrawerSumInOut oldSums : new ArrayList<>(internalGetSums())) {
			removeFromSums(oldSums);
		}
		for (CashDrawerSumInOut sums : newSums) {
			addToSums(sums);
		}
	}

	public java.util.List<CashDrawerSumInOut> internalGetSums() {
		if (this._persistence_get_sums() == null) {
			this._persistence_set_sums(new ArrayList<>());
		}
		return this._persistence_get_sums();
	}

	/**
	 * Sets only the sum's drawer reference and never edits this list directly.
	 */
	public void addToSums(final CashDrawerSumInOut sums) {
		checkDisposed();
		sums.setDrawer(this);

	}

	public void removeFromSums(final CashDrawerSumInOut sums) {
		checkDisposed();
		sums.setDrawer(null);
	}

	public void internalAddToSums(final CashDrawerSumInOut sums) {
		if (sums == null) {
			return;
		}
		internalGetSums().add(sums);
	}

	public void internalRemoveFromSums(final CashDrawerSumInOut sums) {
		internalGetSums().remove(sums);
	}

	@Override
	@PreRemove
	protected void preRemove() { 
		// Children are detached rather than deleted, since none of the collections cascade REMOVE
		// and orphanRemoval is false. Each removal calls checkDisposed, so removing a disposed
		// instance throws here.
		for (CashDrawerCoinInOut oldInoutcoins : new ArrayList<>(internalGetInoutcoins())) {
			removeFromInoutcoins(oldInoutcoins);
		}
		for (CashDrawerBillInOut oldInoutbills : new ArrayList<>(internalGetInoutbills())) {
			removeFromInoutbills(oldInoutbills);
		}
		for (CashDrawerSumInOut oldSums : new ArrayList<>(internalGetSums())) {
			removeFromSums(oldSums);
		}
	}


	static final long serialVersionUID = 3837437109239207689L;

	/**
	 * Transient and XML-transient, so the holder is neither stored in the table nor written to
	 * XML; it only backs the lazy drawer reference.
	 */
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_drawer_vh;

	/**
	 * The value holders are cloned so the copy does not share lazy-load state with this instance.
	 * Listener, fetch group, session and primary key are cleared so the copy is not bound to the
	 * original's session or change tracking.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_drawer_vh != null) {
			_persistence_drawer_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_drawer_vh
					.clone();
		}
		if (_persistence_currency_vh != null) {
			_persistence_currency_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_currency_vh
					.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		// Returns this same instance, now changed, not a new object.
		return this;
	}

	@Override
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
		// Builds a fresh instance through the PersistenceObject constructor, which passes the
		// argument on to BaseUUID.
		return new CashDrawerInOutCurrency(object);
	}

	public CashDrawerInOutCurrency(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(String attributeName) {
		// Names this class does not map fall through to the superclass.
		if (attributeName == "inoutcoins") {
			return inoutcoins;
		}
		if (attributeName == "inoutbills") {
			return inoutbills;
		}
		if (attributeName == "drawer") {
			// The raw fields are returned without a fetch check and without consulting a value
			// holder, so drawer and currency can be null here even when their holder has a loaded
			// value.
			return drawer;
		}
		if (attributeName == "currency") {
			return currency;
		}
		if (attributeName == "sums") {
			return sums;
		}
		return super._persistence_get(attributeName);
	}


	@Override
	public void _persistence_set(String attributeName, Object value) {
		// Writes the field directly. There is no fetch check, no change event, and for drawer and
		// currency no update of the value holder.
		if (attributeName == "inoutcoins") {
			inoutcoins = (java.util.List<CashDrawerCoinInOut>) value;
			return;
		}
		if (attributeName == "inoutbills") {
			inoutbills = (java.util.List<CashDrawerBillInOut>) value;
			return;
		}
		if (attributeName == "drawer") {
			drawer = (CashDrawerInOut) value;
			return;
		}
		if (attributeName == "currency") {
			currency = (Currency) value;
			return;
		}
		if (attributeName == "sums") {
			sums = (java.util.List<CashDrawerSumInOut>) value;
			return;
		}
		// Any attribute name not matched above is handled by the superclass.
		super._persistence_set(attributeName, value);
	}

	public java.util.List _persistence_get_inoutcoins() {
		// This can return null, because only internalGetInoutcoins creates the list.
		this._persistence_checkFetched("inoutcoins");
		return inoutcoins;
	}

	/**
	 * The change event is fired before the assignment, so it carries both the old list and the new
	 * one.
	 */
	public void _persistence_set_inoutcoins(java.util.List inoutcoins) {
		this._persistence_checkFetchedForSet("inoutcoins");
		this._persistence_propertyChange("inoutcoins", this.inoutcoins, inoutcoins);
		this.inoutcoins = inoutcoins;
	}

	public java.util.List _persistence_get_inoutbills() {
		this._persistence_checkFetched("inoutbills");
		return inoutbills;
	}

	public void _persistence_set_inoutbills(java.util.List inoutbills) {
		this._persistence_checkFetchedForSet("inoutbills");
		this._persistence_propertyChange("inoutbills", this.inoutbills, inoutbills);
		this.inoutbills = inoutbills;
	}

	protected void _persistence_initialize_drawer_vh() {
		if (_persistence_drawer_vh == null) {
			// The holder starts out wrapping whatever the field holds now, which is null for a
			// fresh instance.
			_persistence_drawer_vh = new org.eclipse.persistence.indirection.ValueHolder(drawer);
			_persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		// When the holder mirrors the field or was just created, the current value is written back
		// through _persistence_set_drawer if the two differ.
		if ((_persistence_drawer_vh.isCoordinatedWithProperty()) || (_persistence_drawer_vh.isNewlyWeavedValueHolder())) {
			CashDrawerInOut oldVal = _persistence_get_drawer();
			if (oldVal != _persistence_drawer_vh.getValue()) {
				_persistence_set_drawer(oldVal);
			}
		}
		return _persistence_drawer_vh;
	}

	/**
	 * An uninstantiated holder means the drawer is not loaded yet. The field is cleared so later
	 * reads go through the holder.
	 */
	public void _persistence_set_drawer_vh(
			org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface drawer_vh) {
		_persistence_drawer_vh = drawer_vh;
		if (_persistence_drawer_vh.isInstantiated()) {
			CashDrawerInOut oldVal = _persistence_get_drawer();
			Object newVal = drawer_vh.getValue();
			if (oldVal != newVal) {
				_persistence_set_drawer((CashDrawerInOut) newVal);
			}
		} else {
			drawer = null;
		}
	}

	/**
	 * The value holder is the source of truth. The field is refreshed from it on every read, which
	 * can trigger the lazy load of the drawer.
	 */
	public CashDrawerInOut _persistence_get_drawer() {
		this._persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		drawer = (CashDrawerInOut) _persistence_drawer_vh.getValue();
		return drawer;
	}

	/**
	 * The old value is read from the value holder before the change event, so listeners see the
	 * loaded value and not a stale field. Field and holder are then both set, so the next get
	 * returns the new value.
	 */
	public void _persistence_set_drawer(CashDrawerInOut drawer) {
		this._persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		this.drawer = (CashDrawerInOut) _persistence_drawer_vh.getValue();
		this._persistence_propertyChange("drawer", this.drawer, drawer);
		this.drawer = drawer;
		_persistence_drawer_vh.setValue(drawer);
	}

	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_currency_vh;

	/**
	 * Wraps the current field value the first time it is needed. The holder is marked as newly
	 * created so the next getter call syncs it with the field.
	 */
	protected void _persistence_initialize_currency_vh() {
		if (_persistence_currency_vh == null) {
			_persistence_currency_vh = new org.eclipse.persistence.indirection.ValueHolder(currency);
			_persistence_currency_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_currency_vh() {
		_persistence_initialize_currency_vh();
		// Same sync step as _persistence_get_drawer_vh, applied to the currency.
		if ((_persistence_currency_vh.isCoordinatedWithProperty())
				|| (_persistence_currency_vh.isNewlyWeavedValueHolder())) {
			Currency oldVal = _persistence_get_currency();
			if (oldVal != _persistence_currency_vh.getValue()) {
				_persistence_set_currency(oldVal);
			}
		}
		return _persistence_currency_vh;
	}

	public void _persistence_set_currency_vh(
			org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface currency_vh) {
		// Same rule as _persistence_set_drawer_vh. An uninstantiated holder clears the field, so
		// the Currency is read through the holder later.
		_persistence_currency_vh = currency_vh;
		if (_persistence_currency_vh.isInstantiated()) {
			Currency oldVal = _persistence_get_currency();
			Object newVal = currency_vh.getValue();
			if (oldVal != newVal) {
				_persistence_set_currency((Currency) newVal);
			}
		} else {
			currency = null;
		}
	}

	public Currency _persistence_get_currency() {
		this._persistence_checkFetched("currency");
		_persistence_initialize_currency_vh();
		// Every read refreshes the field from the holder, which may load the Currency on first
		// access.
		currency = (Currency) _persistence_currency_vh.getValue();
		return currency;
	}

	public void _persistence_set_currency(Currency currency) {
		this._persistence_checkFetchedForSet("currency");
		_persistence_initialize_currency_vh();
		// Same order as _persistence_set_drawer. The holder's current value becomes the old value
		// for the change event, and then the field and the holder both take the new currency.
		this.currency = (Currency) _persistence_currency_vh.getValue();
		this._persistence_propertyChange("currency", this.currency, currency);
		this.currency = currency;
		_persistence_currency_vh.setValue(currency);
	}

	public java.util.List _persistence_get_sums() {
		// This can return null, because only internalGetSums creates the list.
		this._persistence_checkFetched("sums");
		return sums;
	}

	public void _persistence_set_sums(java.util.List sums) {
		this._persistence_checkFetchedForSet("sums");
		// As for inoutcoins, the change event carries the old and the new list because it fires
		// before the assignment.
		this._persistence_propertyChange("sums", this.sums, sums);
		this.sums = sums;
	}
}
