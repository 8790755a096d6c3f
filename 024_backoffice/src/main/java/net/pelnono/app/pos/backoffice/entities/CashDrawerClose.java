/*
 * Persists the final close of cash drawers as an EclipseLink-woven JPA entity. It holds an owning
 * many-to-one link to a CashDrawerDay, a closing timestamp, a finished flag and four inverse
 * one-to-many lists of currencies, day records, cashiers and following days. Every public accessor
 * first rejects use after dispose, then goes through a _persistence_ accessor that checks the
 * fetch group and reports the change to change tracking before assigning. The add/remove methods
 * only reset the child's back reference, while the internal add/remove methods edit the lists
 * here. The drawer link is read and written through a lazily created value holder.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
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

@Entity
@Table(name="CASH_DRAWER_CLOSE")
public class CashDrawerClose extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	/**
	 * Owning side of the link; setDrawer also calls internalAddToClosings and
	 * internalRemoveFromClosings on the day so both ends agree.
	 */
	@ManyToOne(fetch=javax.persistence.FetchType.LAZY)
	@JoinColumn(name="DRAWER_ID")
	private CashDrawerDay drawer;
	@Column(name="CLOSINGTIME")
	@Temporal(TemporalType.TIMESTAMP)
	@Valid
	private Date closingtime;
	@Column(name="FINISHED")
	private boolean finished;

	/**
	 * Inverse side mapped by CashDrawerCurrency.drawer; persist and merge cascade to the
	 * currencies, but with orphanRemoval off, dropping one from this list does not delete it. The
	 * field stays null until internalGetCurrencies creates it.
	 */
	@SuppressWarnings("unused")
	@JoinColumn(name="CURRENCIES_ID")
	@OneToMany(mappedBy="drawer", cascade = { CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval = false, fetch=javax.persistence.FetchType.LAZY)
	@Noncacheable
	private List<CashDrawerCurrency> currencies;

	/**
	 * Day records whose finalClose points here, with the same cascade and no orphan removal as
	 * currencies.
	 */
	@SuppressWarnings("unused")
	@JoinColumn(name="DRAWERS_ID")
	@OneToMany(mappedBy="finalClose", cascade = { CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval = false, fetch=javax.persistence.FetchType.LAZY)
	@Noncacheable
	private List<CashDrawerDay> drawers;

	/**
	 * Cashier records whose close points here, with the same cascade and no orphan removal.
	 */
	@SuppressWarnings("unused")
	@JoinColumn(name="CASHIERS_ID")
	@OneToMany(mappedBy="close", cascade = { CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval = false, fetch=javax.persistence.FetchType.LAZY)
	@Noncacheable
	private List<CashDrawerCashier> cashiers;

	/**
	 * Day records whose previousFinal points here, kept apart from drawers because a day can refer
	 * to this close through either of its two fields.
	 */
	@SuppressWarnings("unused")
	@JoinColumn(name="FOLLOWERS_ID")
	@OneToMany(mappedBy="previousFinal", cascade = { CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval = false, fetch=javax.persistence.FetchType.LAZY)
	@Noncacheable
	private List<CashDrawerDay> followers;

	static final long serialVersionUID = 2523407439453095749L;

	/**
	 * Lazy holder for drawer, transient and hidden from XML so it is neither stored as a column
	 * nor serialized; created on first use by _persistence_initialize_drawer_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;

	public CashDrawerClose() {
		super();
	}

	/**
	 * Guards every public getter and mutator; isDisposed comes from the base class, and the
	 * message includes this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " +this);
		}
	}

	/**
	 * Once isDisposed reports true, further calls return before reaching super.dispose, so
	 * repeating the call is harmless.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public CashDrawerDay getDrawer() {
		checkDisposed();
		return _persistence_get_drawer();
	}
	
	/**
	 * Moving from day A to day B calls A.internalRemoveFromClosings(this), stores B, then
	 * B.internalAddToClosings(this); passing null only detaches from the old day. The getter is
	 * read again after the store so the add goes to the new value.
	 */
	public void setDrawer(CashDrawerDay drawer) {
		checkDisposed();
		if(_persistence_get_drawer() != null) {
			_persistence_get_drawer().internalRemoveFromClosings(this);
		}
		internalSetDrawer(drawer);
		if(_persistence_get_drawer() != null) {
			_persistence_get_drawer().internalAddToClosings(this);
		}
	}
	
	/**
	 * Changes only this end with no call on either day, so a caller using it must update the day's
	 * list itself to keep the link consistent.
	 */
	public void internalSetDrawer(CashDrawerDay drawer) {
		_persistence_set_drawer(drawer);
	}
		
	public Date getClosingtime() {
		checkDisposed();
		return _persistence_get_closingtime();
	}
	
	public void setClosingtime(Date closingtime) {
		checkDisposed();
		_persistence_set_closingtime(closingtime);
	}
		
	public boolean getFinished() {
		checkDisposed();
		return _persistence_get_finished();
	}
	
	public void setFinished(boolean finished) {
		checkDisposed();
		_persistence_set_finished(finished);
	}
		
	/**
	 * Returns a read-only view over the live list, so later changes show through it, but callers
	 * must use addToCurrencies or removeFromCurrencies to change it.
	 */
	public List<CashDrawerCurrency> getCurrencies() {
		checkDisposed();
		return Collections.unmodifiableList(
				internalGetCurrencies());
	}

	/**
	 * Replacing [a] with [x, y] calls a.setDrawer(null), then x.setDrawer(this) and
	 * y.setDrawer(this); the old list is copied first because detaching can shrink the list being
	 * walked. A null argument throws NullPointerException in the second loop after the old
	 * currencies are already detached, and empty old and new lists skip even the disposed check.
	 */
	public void setCurrencies(
			java.util.List<CashDrawerCurrency> currencies) {
		
		for (CashDrawerCurrency oldElement : new ArrayList<>(internalGetCurrencies())) {
			removeFromCurrencies(oldElement);		}
		for (CashDrawerCurrency newElement : currencies) {
			addToCurrencies(newElement);
		}
	}
	/**
	 * Never returns null: on first use it stores a new empty ArrayList through the change-tracked
	 * setter, so the change from null to empty is reported.
	 */
	@SuppressWarnings("unchecked")
	public List<CashDrawerCurrency> internalGetCurrencies() {
		if (_persistence_get_currencies() == null) {
			_persistence_set_currencies(new ArrayList<CashDrawerCurrency>());
		}
		return _persistence_get_currencies();
	}


	/**
	 * Only sets the currency's back reference; this list changes only if
	 * CashDrawerCurrency.setDrawer calls internalAddToCurrencies, as setDrawer here does toward
	 * its own parent. A null argument throws NullPointerException.
	 */
	public void addToCurrencies(CashDrawerCurrency cashDrawerCurrency) {
		checkDisposed();
		
		cashDrawerCurrency.setDrawer(this);
		
	}

	public void removeFromCurrencies(CashDrawerCurrency cashDrawerCurrency) {
		checkDisposed();
		
		cashDrawerCurrency.setDrawer(null);
		
	}

	/**
	 * Edits the list without touching the child; null is ignored, but nothing stops the same
	 * currency being added twice.
	 */
	public void internalAddToCurrencies(CashDrawerCurrency cashDrawerCurrency) {
		if(cashDrawerCurrency == null) {
			return;
		}
	
		internalGetCurrencies().add(cashDrawerCurrency);
		
	}

	/**
	 * Removes only the first equal entry; an absent entry leaves the list unchanged.
	 */
	public void internalRemoveFromCurrencies(CashDrawerCurrency cashDrawerCurrency) {
		internalGetCurrencies().remove(cashDrawerCurrency);
	}
	/**
	 * Read-only live view of the day records, created empty if still null.
	 */
	public List<CashDrawerDay> getDrawers() {
		checkDisposed();
		return Collections.unmodifiableList(
				internalGetDrawers());
	}

	/**
	 * Same replace pattern as setCurrencies, with the same NullPointerException on a null
	 * argument.
	 */
	public void setDrawers(
			java.util.List<CashDrawerDay> drawers) {
		
		for (CashDrawerDay oldElement : new ArrayList<>(internalGetDrawers())) {
			removeFromDrawers(oldElement);		}
		for (CashDrawerDay newElement : drawers) {
			addToDrawers(newElement);
		}
	}
	@SuppressWarnings("unchecked")
	public List<CashDrawerDay> internalGetDrawers() {
		if (_persistence_get_drawers() == null) {
			_persistence_set_drawers(new ArrayList<CashDrawerDay>());
		}
		return _persistence_get_drawers();
	}


	/**
	 * Attaches the day through its finalClose reference, not its previousFinal one, which
	 * addToFollowers uses.
	 */
	public void addToDrawers(CashDrawerDay cashDrawerDay) {
		checkDisposed();
		
		cashDrawerDay.setFinalClose(this);
		
	}

	public void removeFromDrawers(CashDrawerDay cashDrawerDay) {
		checkDisposed();
		
		cashDrawerDay.setFinalClose(null);
		
	}

	/**
	 * Ignores null but does not reject a day already in the list.
	 */
	public void internalAddToDrawers(CashDrawerDay cashDrawerDay) {
		if(cashDrawerDay == null) {
			return;
		}
	
		internalGetDrawers().add(cashDrawerDay);
		
	}

	public void internalRemoveFromDrawers(CashDrawerDay cashDrawerDay) {
		internalGetDrawers().remove(cashDrawerDay);
	}
	public List<CashDrawerCashier> getCashiers() {
		checkDisposed();
		return Collections.unmodifiableList(
				internalGetCashiers());
	}

	public void setCashiers(
			java.util.List<CashDrawerCashier> cashiers) {
		
		for (CashDrawerCashier oldElement : new ArrayList<>(internalGetCashiers())) {
			removeFromCashiers(oldElement);		}
		for (CashDrawerCashier newElement : cashiers) {
			addToCashiers(newElement);
		}
	}
	@SuppressWarnings("unchecked")
	public List<CashDrawerCashier> internalGetCashiers() {
		if (_persistence_get_cashiers() == null) {
			_persistence_set_cashiers(new ArrayList<CashDrawerCashier>());
		}
		return _persistence_get_cashiers();
	}


	/**
	 * Attaches the cashier by pointing its close reference here; this list changes only through
	 * internalAddToCashiers.
	 */
	public void addToCashiers(CashDrawerCashier cashDrawerCashier) {
		checkDisposed();
		
		cashDrawerCashier.setClose(this);
		
	}

	public void removeFromCashiers(CashDrawerCashier cashDrawerCashier) {
		checkDisposed();
		
		cashDrawerCashier.setClose(null);
		
	}

	public void internalAddToCashiers(CashDrawerCashier cashDrawerCashier) {
		if(cashDrawerCashier == null) {
			return;
		}
	
		internalGetCashiers().add(cashDrawerCashier);
		
	}

	public void internalRemoveFromCashiers(CashDrawerCashier cashDrawerCashier) {
		internalGetCashiers().remove(cashDrawerCashier);
	}
	public List<CashDrawerDay> getFollowers() {
		checkDisposed();
		return Collections.unmodifiableList(
				internalGetFollowers());
	}

	/**
	 * Replaces the following days by clearing each old day's previousFinal, then pointing each new
	 * one here.
	 */
	public void setFollowers(
			java.util.List<CashDrawerDay> followers) {
		
		for (CashDrawerDay oldElement : new ArrayList<>(internalGetFollowers())) {
			removeFromFollowers(oldElement);		}
		for (CashDrawerDay newElement : followers) {
			addToFollowers(newElement);
		}
	}
	@SuppressWarnings("unchecked")
	public List<CashDrawerDay> internalGetFollowers() {
		if (_persistence_get_followers() == null) {
			_persistence_set_followers(new ArrayList<CashDrawerDay>());
		}
		return _persistence_get_followers();
	}


	/**
	 * Sets previousFinal on the day, so the same day may also appear in drawers if its finalClose
	 * points here too.
	 */
	public void addToFollowers(CashDrawerDay cashDrawerDay) {
		checkDisposed();
		
		cashDrawerDay.setPreviousFinal(this);
		
	}

	public void removeFromFollowers(CashDrawerDay cashDrawerDay) {
		checkDisposed();
		
		cashDrawerDay.setPreviousFinal(null);
		
	}

	public void internalAddToFollowers(CashDrawerDay cashDrawerDay) {
		if(cashDrawerDay == null) {
			return;
		}
	
		internalGetFollowers().add(cashDrawerDay);
		
	}

	public void internalRemoveFromFollowers(CashDrawerDay cashDrawerDay) {
		internalGetFollowers().remove(cashDrawerDay);
	}
	/**
	 * Runs as a JPA callback before this close is deleted: every currency, day and cashier
	 * pointing here has its back reference set to null, across all four lists. Each list is copied
	 * before the loop since detaching can remove entries from it. The owning drawer link is left
	 * as it is.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		
		for (CashDrawerCurrency oldElement : new ArrayList<>(internalGetCurrencies())) {
			removeFromCurrencies(oldElement);
		}
		for (CashDrawerDay oldElement : new ArrayList<>(internalGetDrawers())) {
			removeFromDrawers(oldElement);
		}
		for (CashDrawerCashier oldElement : new ArrayList<>(internalGetCashiers())) {
			removeFromCashiers(oldElement);
		}
		for (CashDrawerDay oldElement : new ArrayList<>(internalGetFollowers())) {
			removeFromFollowers(oldElement);
		}
	}

	/**
	 * Called on a clone: gives the copy its own drawer value holder so the two objects do not
	 * share one. It clears the inherited listener, fetch group, session and primary key so the
	 * copy carries none of the source's tracking or identity.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_drawer_vh != null) {
			_persistence_drawer_vh = (WeavedAttributeValueHolderInterface) _persistence_drawer_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Factory that builds new instances through the PersistenceObject constructor rather than the
	 * no-arg one.
	 */
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new CashDrawerClose(object);
	}

	public CashDrawerClose(PersistenceObject object) {
		super(object);
	}

	// attribute names are interned, so identity comparison is intended
	@Override
	public Object _persistence_get(String s) {
		// Returns raw fields, bypassing the fetch check and the value holder, so drawer gives the
		// plain field, which _persistence_set_drawer_vh leaves null while the holder is not
		// instantiated. finished comes back boxed, and unmatched names fall to the base class.
		if (s == "followers") {
			return followers;
		}
		if (s == "drawers") {
			return drawers;
		}
		if (s == "closingtime") {
			return closingtime;
		}
		if (s == "cashiers") {
			return cashiers;
		}
		if (s == "drawer") {
			return drawer;
		}
		if (s == "finished") {
			return finished;
		}
		if (s == "currencies") {
			return currencies;
		}
		return super._persistence_get(s);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void _persistence_set(String s, Object o) {
		// Writes fields directly with no change event; a null for finished throws
		// NullPointerException on unboxing.
		if (s == "followers") {
			followers = (List) o;
			return;
		}
		if (s == "drawers") {
			drawers = (List) o;
			return;
		}
		if (s == "closingtime") {
			closingtime = (Date) o;
			return;
		}
		if (s == "cashiers") {
			cashiers = (List) o;
			return;
		}
		if (s == "drawer") {
			drawer = (CashDrawerDay) o;
			return;
		}
		if (s == "finished") {
			finished = (Boolean) o;
			return;
		}
		if (s == "currencies") {
			currencies = (List) o;
			return;
		}
		super._persistence_set(s, o);
	}

	/**
	 * Checks that the attribute is in the loaded fetch group before returning the field.
	 */
	public List _persistence_get_followers() {
		_persistence_checkFetched("followers");
		return followers;
	}

	@SuppressWarnings("unchecked")
	public void _persistence_set_followers(List followers) {
		// Fires the property change while the field still holds the old value, then assigns;
		// swapping the two would report the new list as the old one.
		_persistence_checkFetchedForSet("followers");
		_persistence_propertyChange("followers", this.followers, followers);
		this.followers = followers;
	}

	public List _persistence_get_drawers() {
		_persistence_checkFetched("drawers");
		return drawers;
	}

	@SuppressWarnings("unchecked")
	public void _persistence_set_drawers(List drawers) {
		_persistence_checkFetchedForSet("drawers");
		_persistence_propertyChange("drawers", this.drawers, drawers);
		this.drawers = drawers;
	}

	public Date _persistence_get_closingtime() {
		_persistence_checkFetched("closingtime");
		return closingtime;
	}

	public void _persistence_set_closingtime(Date closingtime) {
		_persistence_checkFetchedForSet("closingtime");
		_persistence_propertyChange("closingtime", this.closingtime, closingtime);
		this.closingtime = closingtime;
	}

	public List _persistence_get_cashiers() {
		_persistence_checkFetched("cashiers");
		return cashiers;
	}

	@SuppressWarnings("unchecked")
	public void _persistence_set_cashiers(List cashiers) {
		_persistence_checkFetchedForSet("cashiers");
		_persistence_propertyChange("cashiers", this.cashiers, cashiers);
		this.cashiers = cashiers;
	}

	/**
	 * Wraps whatever the field holds at the first call, flagged as newly woven, which
	 * _persistence_get_drawer_vh tests to decide whether to resync.
	 */
	protected void _persistence_initialize_drawer_vh() {
		if (_persistence_drawer_vh == null) {
			_persistence_drawer_vh = new ValueHolder(drawer);
			_persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		// When the holder is coordinated with the property or newly woven, the drawer is reread
		// and, if it differs from the holder's value, written back through the tracked setter
		// before the holder is handed out.
		if (_persistence_drawer_vh.isCoordinatedWithProperty() || _persistence_drawer_vh.isNewlyWeavedValueHolder()) {
			CashDrawerDay day = _persistence_get_drawer();
			if (day != _persistence_drawer_vh.getValue()) {
				_persistence_set_drawer(day);
			}
		}
		return _persistence_drawer_vh;
	}

	/**
	 * An instantiated holder has its value copied into the field through the tracked setter;
	 * otherwise the field is cleared so the next read goes through the new holder.
	 */
	public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_drawer_vh = wavhi;
		if (wavhi.isInstantiated()) {
			CashDrawerDay day = _persistence_get_drawer();
			Object value = wavhi.getValue();
			if (day != value) {
				_persistence_set_drawer((CashDrawerDay) value);
			}
		} else {
			drawer = null;
		}
	}

	public CashDrawerDay _persistence_get_drawer() {
		_persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		// Reading the holder may trigger the lazy load, and the result is cached in the field so
		// _persistence_get sees it.
		drawer = (CashDrawerDay) _persistence_drawer_vh.getValue();
		return drawer;
	}

	public void _persistence_set_drawer(CashDrawerDay drawer) {
		_persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		// Loads the old value from the holder first so the change event carries the real previous
		// day rather than an unloaded null; the new day then goes into both the field and the
		// holder.
		this.drawer = (CashDrawerDay) _persistence_drawer_vh.getValue();
		_persistence_propertyChange("drawer", this.drawer, drawer);
		this.drawer = drawer;
		_persistence_drawer_vh.setValue(drawer);
	}

	public boolean _persistence_get_finished() {
		_persistence_checkFetched("finished");
		return finished;
	}

	public void _persistence_set_finished(boolean finished) {
		_persistence_checkFetchedForSet("finished");
		// Boxes both values because the change event takes objects.
		_persistence_propertyChange("finished", new Boolean(this.finished), new Boolean(finished));
		this.finished = finished;
	}

	public List _persistence_get_currencies() {
		_persistence_checkFetched("currencies");
		return currencies;
	}

	@SuppressWarnings("unchecked")
	public void _persistence_set_currencies(List currencies) {
		_persistence_checkFetchedForSet("currencies");
		_persistence_propertyChange("currencies", this.currencies, currencies);
		this.currencies = currencies;
	}
}
