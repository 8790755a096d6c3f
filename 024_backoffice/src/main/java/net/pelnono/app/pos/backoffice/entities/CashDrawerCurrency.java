/*
 * Maps one row of CASH_DRAWER_CURRENCY. The row has two lazily loaded many-to-one links, to a
 * CashDrawerClose and to a Currency, and three one-to-many lists of CashDrawerCoin, CashDrawerBill
 * and CashDrawerSum, each mapped by the child's drawer attribute. Each list is exposed read-only.
 * Additions and removals go through the child's setDrawer, and within this class a list changes
 * only in the internalAddTo/internalRemoveFrom methods. The two links use a value holder that
 * carries the value, while the field is a copy refreshed on each access. Public accessors reject a
 * disposed object, and preRemove unlinks every child before deletion.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.List;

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
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The persistent class for the CASH_DRAWER_CURRENCY database table.
 * 
 */
@Entity
@Table(name = "CASH_DRAWER_CURRENCY")
public class CashDrawerCurrency extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = 4279162503174660527L;

	/**
	 * This is the inverse side, owned by the coin's drawer attribute (mappedBy). The cascade
	 * covers only persist and merge, so removing this entity does not cascade a delete to its
	 * coins. The list is marked non-cacheable, so it is left out of EclipseLink's shared cache.
	 * The bills and sums lists below are mapped the same way.
	 */
	@JoinColumn(name = "COINS_ID")
	@OneToMany(cascade = { javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE },  mappedBy = "drawer")
	@Noncacheable
	private List<CashDrawerCoin> coins;

	/**
	 * Lazy link whose value lives in _persistence_currency_vh; this field is only a copy.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURRENCY_ID")
	private Currency currency;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DRAWER_ID")
	private CashDrawerClose drawer;

	@JoinColumn(name = "BILLS_ID")
	@OneToMany(cascade = { javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE }, mappedBy = "drawer")
	@Noncacheable
	private List<CashDrawerBill> bills;

	@JoinColumn(name = "SUMS_ID")
	@OneToMany(cascade = { javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.MERGE }, mappedBy = "drawer")
	@Noncacheable
	private List<CashDrawerSum> sums;

	/**
	 * Holders for the two lazy links, transient and kept out of XML. Each is created on first
	 * access from its field's value.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_currency_vh;

	public CashDrawerCurrency() {
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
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

	public CashDrawerClose getDrawer() {
		checkDisposed();
		return this._persistence_get_drawer();
	}

	/**
	 * Keeps both sides in step. The old CashDrawerClose drops this entity through
	 * internalRemoveFromCurrencies, the link is set, and the new one adds it through
	 * internalAddToCurrencies. Passing null only detaches.
	 */
	public void setDrawer(CashDrawerClose drawer) {
		checkDisposed();
		if (this._persistence_get_drawer() != null) {
			this._persistence_get_drawer().internalRemoveFromCurrencies(this);
		}

		this.internalSetDrawer(drawer);

		if (this._persistence_get_drawer() != null) {
			this._persistence_get_drawer().internalAddToCurrencies(this);
		}
	}
	
	public void internalSetDrawer(CashDrawerClose drawer) {
		this._persistence_set_drawer(drawer);
	}

	public Currency getCurrency() {
		checkDisposed();
		return this._persistence_get_currency();
	}

	/**
	 * Unlike setDrawer, this changes only this side of the link and updates no collection on the
	 * Currency.
	 */
	public void setCurrency(Currency currency) {
		checkDisposed();
		this._persistence_set_currency(currency);
	}

	public List<CashDrawerCoin> getCoins() {
		checkDisposed();
		// Read-only view of the live list. Callers see later changes but must use addToCoins or
		// removeFromCoins to make them.
		return java.util.Collections.unmodifiableList(this.internalGetCoins());
	}

	/**
	 * Replaces the coins by detaching each current coin and then attaching each new one. The loop
	 * runs over a copy because a detach may shrink the live list during iteration. A null argument
	 * throws NullPointerException after the old coins are already detached. This method has no
	 * disposal check of its own, but each add or remove call makes one.
	 */
	public void setCoins(List<CashDrawerCoin> coins) {
		for (CashDrawerCoin oldElement : new java.util.ArrayList<>(internalGetCoins())) {
			removeFromCoins(oldElement);
		}

		for (CashDrawerCoin newElement : coins) {
			addToCoins(newElement);
		}
	}

	/**
	 * Creates the list on first use. Creation goes through _persistence_set_coins, so it is
	 * reported as a change from null to an empty list.
	 */
	public List<CashDrawerCoin> internalGetCoins() {
		if (this._persistence_get_coins() == null) {
			this._persistence_set_coins(new java.util.ArrayList<>());
		}
		return this._persistence_get_coins();
	}

	/**
	 * Only sets the coin's drawer and does not touch this list, which changes only through
	 * internalAddToCoins and internalRemoveFromCoins.
	 */
	public void addToCoins(CashDrawerCoin cashDrawerCoin) {
		checkDisposed();
		cashDrawerCoin.setDrawer(this);
	}

	public void removeFromCoins(CashDrawerCoin cashDrawerCoin) {
		checkDisposed();
		cashDrawerCoin.setDrawer(null);
	}

	public void internalAddToCoins(CashDrawerCoin cashDrawerCoin) {
		// Null is ignored. Duplicates are not checked, so adding the same coin twice lists it
		// twice.
		if(cashDrawerCoin == null) {
			return;
		}
		this.internalGetCoins().add(cashDrawerCoin);
	}

	public void internalRemoveFromCoins(CashDrawerCoin cashDrawerCoin) {
		// Removes the first equal element. A coin that is not in the list leaves it unchanged.
		this.internalGetCoins().remove(cashDrawerCoin);
	}

	public List<CashDrawerBill> getBills() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(this.internalGetBills());
	}

	/**
	 * Uses the same replace pattern as setCoins and iterates over a copy for the same reason;
	 * setSums follows it too.
	 */
	public void setBills(List<CashDrawerBill> bills) {
		for (CashDrawerBill oldElement : new java.util.ArrayList<>(internalGetBills())) {
			removeFromBills(oldElement);
		}

		for (CashDrawerBill newElement : bills) {
			addToBills(newElement);
		}
	}

	public List<CashDrawerBill> internalGetBills() {
		if (this._persistence_get_bills() == null) {
			this._persistence_set_bills(new java.util.ArrayList<>());
		}
		return this._persistence_get_bills();
	}

	public void addToBills(CashDrawerBill cashDrawerBill) {
		checkDisposed();
		cashDrawerBill.setDrawer(this);
	}

	public void removeFromBills(CashDrawerBill cashDrawerBill) {
		checkDisposed();
		cashDrawerBill.setDrawer(null);
	}

	public void internalAddToBills(CashDrawerBill cashDrawerBill) {
		if(cashDrawerBill == null) {
			return;
		}
		this.internalGetBills().add(cashDrawerBill);
	}

	public void internalRemoveFromBills(CashDrawerBill cashDrawerBill) {
		this.internalGetBills().remove(cashDrawerBill);
	}

	public List<CashDrawerSum> getSums() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(this.internalGetSums());
	}

	public void setSums(List<CashDrawerSum> sums) {
		for (CashDrawerSum oldElement : new java.util.ArrayList<>(internalGetSums())) {
			removeFromSums(oldElement);
		}

		for (CashDrawerSum newElement : sums) {
			addToSums(newElement);
		}
	}

	public List<CashDrawerSum> internalGetSums() {
		if (this._persistence_get_sums() == null) {
			this._persistence_set_sums(new java.util.ArrayList<>());
		}
		return this._persistence_get_sums();
	}

	public void addToSums(CashDrawerSum cashDrawerSum) {
		checkDisposed();
		cashDrawerSum.setDrawer(this);
	}

	public void removeFromSums(CashDrawerSum cashDrawerSum) {
		checkDisposed();
		cashDrawerSum.setDrawer(null);
	}

	public void internalAddToSums(CashDrawerSum cashDrawerSum) {
		if(cashDrawerSum == null) {
			return;
		}
		this.internalGetSums().add(cashDrawerSum);
	}

	public void internalRemoveFromSums(CashDrawerSum cashDrawerSum) {
		this.internalGetSums().remove(cashDrawerSum);
	}

	/**
	 * Called before the row is deleted. Each list is copied before the loop because every removal
	 * sets the child's drawer to null and may shrink the live list. The children are only unlinked
	 * here, not deleted.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		// detach all children before the entity is removed
		for (CashDrawerCoin oldElement : new java.util.ArrayList<>(this.internalGetCoins())) {
			removeFromCoins(oldElement);
		}
		for (CashDrawerBill oldElement : new java.util.ArrayList<>(this.internalGetBills())) {
			removeFromBills(oldElement);
		}
		for (CashDrawerSum oldElement : new java.util.ArrayList<>(this.internalGetSums())) {
			removeFromSums(oldElement);
		}
	}

	// EclipseLink weaving support

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Both holders are cloned so the copy shares no lazy state with the original. The tracking
		// listener, fetch group, session and primary key are then cleared.
		if (this._persistence_drawer_vh != null) {
			this._persistence_drawer_vh = (WeavedAttributeValueHolderInterface) this._persistence_drawer_vh.clone();
		}
		if (this._persistence_currency_vh != null) {
			this._persistence_currency_vh = (WeavedAttributeValueHolderInterface) this._persistence_currency_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new CashDrawerCurrency(object);
	}

	public CashDrawerCurrency(PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(String s) {
		// Names are matched by reference (==), so only constants identical to these literals reach
		// a branch. Any other name goes to the base class.
		if (s == "coins") {
			return this.coins;
		}
		if (s == "drawer") {
			return this.drawer;
		}
		if (s == "currency") {
			return this.currency;
		}
		if (s == "bills") {
			return this.bills;
		}
		if (s == "sums") {
			return this.sums;
		}
		return super._persistence_get(s);
	}

	@Override
	public void _persistence_set(String s, Object o) {
		// The raw List casts check no element types, so a list with the wrong element type fails
		// only when an element is later read as a child entity.
		if (s == "coins") {
			this.coins = (List) o;
			return;
		}
		if (s == "drawer") {
			this.drawer = (CashDrawerClose) o;
			return;
		}
		if (s == "currency") {
			this.currency = (Currency) o;
			return;
		}
		if (s == "bills") {
			this.bills = (List) o;
			return;
		}
		if (s == "sums") {
			this.sums = (List) o;
			return;
		}
		super._persistence_set(s, o);
	}

	public List _persistence_get_coins() {
		_persistence_checkFetched("coins");
		return this.coins;
	}

	public void _persistence_set_coins(List coins) {
		_persistence_checkFetchedForSet("coins");
		_persistence_propertyChange("coins", this.coins, coins);
		this.coins = coins;
	}

	protected void _persistence_initialize_drawer_vh() {
		if (this._persistence_drawer_vh == null) {
			this._persistence_drawer_vh = new ValueHolder(this.drawer);
			this._persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		// For a new or coordinated holder, the drawer is read again. If it differs from the
		// holder's value, it is written back, so the field and the holder agree before the holder
		// is returned.
		if (this._persistence_drawer_vh.isCoordinatedWithProperty() || this._persistence_drawer_vh.isNewlyWeavedValueHolder()) {
			CashDrawerClose close = _persistence_get_drawer();
			if (close != this._persistence_drawer_vh.getValue()) {
				_persistence_set_drawer(close);
			}
		}
		return this._persistence_drawer_vh;
	}

	public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface wavhi) {
		this._persistence_drawer_vh = wavhi;
		// An uninstantiated holder has not loaded yet, so the field is cleared and the next getter
		// reads through the new holder.
		if (wavhi.isInstantiated()) {
			CashDrawerClose close = _persistence_get_drawer();
			Object value = wavhi.getValue();
			if (close != value) {
				_persistence_set_drawer((CashDrawerClose) value);
			}
		} else {
			this.drawer = null;
		}
	}

	public CashDrawerClose _persistence_get_drawer() {
		_persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		this.drawer = (CashDrawerClose) this._persistence_drawer_vh.getValue();
		return this.drawer;
	}

	public void _persistence_set_drawer(CashDrawerClose drawer) {
		_persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		// The field is refreshed from the holder before the change event, so the event carries the
		// real old value. Then both the field and the holder take the new drawer.
		this.drawer = (CashDrawerClose) this._persistence_drawer_vh.getValue();
		_persistence_propertyChange("drawer", this.drawer, drawer);
		this.drawer = drawer;
		this._persistence_drawer_vh.setValue(drawer);
	}

	protected void _persistence_initialize_currency_vh() {
		if (this._persistence_currency_vh == null) {
			this._persistence_currency_vh = new ValueHolder(this.currency);
			this._persistence_currency_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_currency_vh() {
		_persistence_initialize_currency_vh();
		// Applies the same sync rule as the drawer holder, for the currency link.
		if (this._persistence_currency_vh.isCoordinatedWithProperty() || this._persistence_currency_vh.isNewlyWeavedValueHolder()) {
			Currency currency = _persistence_get_currency();
			if (currency != this._persistence_currency_vh.getValue()) {
				_persistence_set_currency(currency);
			}
		}
		return this._persistence_currency_vh;
	}

	public void _persistence_set_currency_vh(WeavedAttributeValueHolderInterface wavhi) {
		this._persistence_currency_vh = wavhi;
		if (wavhi.isInstantiated()) {
			Currency currency = _persistence_get_currency();
			Object value = wavhi.getValue();
			if (currency != value) {
				_persistence_set_currency((Currency) value);
			}
		} else {
			this.currency = null;
		}
	}

	public Currency _persistence_get_currency() {
		_persistence_checkFetched("currency");
		_persistence_initialize_currency_vh();
		// Reading the holder may trigger the lazy load of the currency, and the loaded value is
		// copied into the field.
		this.currency = (Currency) this._persistence_currency_vh.getValue();
		return this.currency;
	}

	public void _persistence_set_currency(Currency currency) {
		_persistence_checkFetchedForSet("currency");
		_persistence_initialize_currency_vh();
		this.currency = (Currency) this._persistence_currency_vh.getValue();
		_persistence_propertyChange("currency", this.currency, currency);
		this.currency = currency;
		this._persistence_currency_vh.setValue(currency);
	}

	/**
	 * Bills and sums have no holder: the field is the value itself, and these accessors only add
	 * the fetch check and the change report.
	 */
	public List _persistence_get_bills() {
		_persistence_checkFetched("bills");
		return this.bills;
	}

	public void _persistence_set_bills(List bills) {
		_persistence_checkFetchedForSet("bills");
		_persistence_propertyChange("bills", this.bills, bills);
		this.bills = bills;
	}

	public List _persistence_get_sums() {
		_persistence_checkFetched("sums");
		return this.sums;
	}

	public void _persistence_set_sums(List sums) {
		_persistence_checkFetchedForSet("sums");
		_persistence_propertyChange("sums", this.sums, sums);
		this.sums = sums;
	}
}
