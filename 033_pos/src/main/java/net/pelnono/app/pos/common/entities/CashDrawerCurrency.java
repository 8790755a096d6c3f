/*
 * Persists one currency's share of a cash drawer closing: a row linked to a CashDrawerClose and a
 * Currency that owns lists of coin, bill, sum and in/out records, plus a locked flag, a dumy flag
 * and nine numeric columns. Public getters and setters reject a disposed object first, then go
 * through the _persistence_ accessors, which check the fetch group and report each change before
 * assigning a field. The two single-valued links are read through value holders so they can load
 * lazily; the lists stay null until first internal access creates them. Public setters keep both
 * ends of a relation in step by calling the other side's internal add and remove methods, which
 * edit only a local list.
 */
package net.pelnono.app.pos.common.entities;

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
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Mapped to the CASH_DRAWER_CURRENCY table; the key and the disposed state are inherited, since
 * this class never defines isDisposed.
 */
@Entity
@Table(name="CASH_DRAWER_CURRENCY")
public class CashDrawerCurrency extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	/**
	 * Owning side of the drawer link, stored in DRAWER_ID; the field mirrors
	 * _persistence_drawer_vh, so read it through _persistence_get_drawer rather than directly.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="DRAWER_ID")
	private CashDrawerClose drawer;
	
	/**
	 * Owning side of the currency link, stored in CURRENCY_ID and resolved through
	 * _persistence_currency_vh in the same way as drawer.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CURRENCY_ID")
	private Currency currency;
	
	/**
	 * Inverse side: the coin's drawer attribute owns the link, so a coin only moves to another
	 * entry through its setDrawer. Merge and persist cascade to coins, but removal does not and
	 * orphans are not deleted.
	 */
	@JoinColumn(name="COINS_ID") 
	@OneToMany(mappedBy="drawer", cascade={CascadeType.MERGE,CascadeType.PERSIST}, orphanRemoval=false, fetch=FetchType.LAZY)
	private List<CashDrawerCoin> coins;
	
	/**
	 * Inverse side owned by each bill's drawer attribute; the cascade rules match coins.
	 */
	@JoinColumn(name="BILLS_ID") 
	@OneToMany(mappedBy="drawer", cascade={CascadeType.MERGE,CascadeType.PERSIST}, orphanRemoval=false, fetch=FetchType.LAZY)
	private List<CashDrawerBill> bills;
	
	/**
	 * Inverse side owned by each sum's drawer attribute; the cascade rules match coins.
	 */
	@JoinColumn(name="SUMS_ID") 
	@OneToMany(mappedBy="drawer", cascade={CascadeType.MERGE,CascadeType.PERSIST}, orphanRemoval=false, fetch=FetchType.LAZY)
	private List<CashDrawerSum> sums;	
	
	/**
	 * Unlike the other lists, this one is mapped by the in/out record's close attribute, so it is
	 * linked through setClose.
	 */
	@JoinColumn(name="OUTS_ID") 
	@OneToMany(mappedBy="close", cascade={CascadeType.MERGE,CascadeType.PERSIST}, orphanRemoval=false, fetch=FetchType.LAZY)
	private List<CashDrawerSumInOut> outs;	
	
	@Column(name="LOCKED")
	private boolean locked;
	
	@Column(name="DUMY")
	private boolean dumy;
	
	/**
	 * Each of the nine columns is a primitive double, so a new object holds 0.0 until it is set
	 * and null can never be stored.
	 */
	@Column(name="COLUMN1")
	private double column1;
	
	@Column(name="COLUMN2")
	private double column2;
	
	@Column(name="COLUMN3")
	private double column3;
	
	@Column(name="COLUMN4")
	private double column4;
	
	@Column(name="COLUMN5")
	private double column5;
	
	@Column(name="COLUMN6")
	private double column6;
	
	@Column(name="COLUMN7")
	private double column7;
	
	@Column(name="COLUMN8")
	private double column8;
	
	@Column(name="COLUMN9")
	private double column9;
	
	static final long serialVersionUID = -978002741071838199L;
	
	/**
	 * Holds the drawer link for lazy access; it stays null until _persistence_initialize_drawer_vh
	 * runs, and it is transient, so it never becomes a column.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_drawer_vh;
	
	/**
	 * Value holder for the currency link, created on demand by
	 * _persistence_initialize_currency_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_currency_vh;
	
	/**
	 * JPA needs a public no-argument constructor to build instances when loading rows.
	 */
	public CashDrawerCurrency() {
	}

	/**
	 * This method checks if the object is already disposed and throws an {@link RuntimeException}.
	 */
	private void checkDisposed() {
		// The public getters, attribute setters and add/remove methods call this first, so any use
		// after dispose fails with a RuntimeException that names the object.
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	/**
	 * This method can be used to properly clean up associations.
	 */
	@Override
	@Dispose
	public void dispose() {
		// A second dispose call returns at once, so children are never disposed twice through this
		// entry.
		if(isDisposed()) {
			return;
		}
		// Each child in every list is disposed and the list field is then cleared through its
		// persistence setter so the change is reported; the finally block makes the superclass
		// cleanup run even if a child's dispose throws.
		try {
		
			if(_persistence_get_coins() != null) {
				for(CashDrawerCoin element : (List<CashDrawerCoin>) _persistence_get_coins()) {
					element.dispose();
				}
				_persistence_set_coins(null);
			}
			if(_persistence_get_bills() != null) {
				for(CashDrawerBill element : (List<CashDrawerBill>) _persistence_get_bills()) {
					element.dispose();
				}
				_persistence_set_bills(null);
			}
			if(_persistence_get_sums() != null) {
				for(CashDrawerSum element : (List<CashDrawerSum>) _persistence_get_sums()) {
					element.dispose();
				}
				_persistence_set_sums(null);
			}
			if(_persistence_get_outs() != null) {
				for(CashDrawerSumInOut element : (List<CashDrawerSumInOut>) _persistence_get_outs()) {
					element.dispose();
				}
				_persistence_set_outs(null);
			}
			
		}
		finally {
			super.dispose();
		}
	}
	
	/**
	 * The value comes through the value holder, so the first call may be where a lazy drawer gets
	 * resolved.
	 */
	public CashDrawerClose getDrawer() {
		checkDisposed();
		return this._persistence_get_drawer();
	}
	
	/**
	 * Detaches this entry from the old drawer's currencies list, stores the new reference, then
	 * adds the entry to the new drawer's list. For example, moving from close A to close B leaves
	 * A's list without this entry and B's with it; passing null only detaches.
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
	
	/**
	 * Changes only this side; calling it alone leaves every drawer's currencies list untouched.
	 */
	public void internalSetDrawer(CashDrawerClose drawer) {
		this._persistence_set_drawer(drawer);
	}
	
	public Currency getCurrency() {
		checkDisposed();
		return this._persistence_get_currency();
	}
	
	/**
	 * Works like setDrawer, but on the currency's drawers list: the entry is removed from the old
	 * currency and then added to the new one.
	 */
	public void setCurrency(Currency currency) {
		checkDisposed();
		if (this._persistence_get_currency() != null) {
			this._persistence_get_currency().internalRemoveFromDrawers(this);
		}
		this.internalSetCurrency(currency);
		if (this._persistence_get_currency() != null) {
			this._persistence_get_currency().internalAddToDrawers(this);
		}
	}
	
	/**
	 * Changes only this side; no currency's drawers list is updated.
	 */
	public void internalSetCurrency(Currency currency) {
		this._persistence_set_currency(currency);
	}
	
	/**
	 * Returns a read-only view of the live list, so later adds and removes show through it, while
	 * changing the view throws UnsupportedOperationException.
	 */
	public List<CashDrawerCoin> getCoins() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetCoins());
	}
	
	/**
	 * The current coins are copied before the first loop so detaching each one cannot disturb the
	 * iteration; then every coin in the argument is attached, so the argument must not be null.
	 */
	public void setCoins(List<CashDrawerCoin> coins) {
		for(CashDrawerCoin oldElement:new ArrayList<CashDrawerCoin>(this.internalGetCoins())) {
			this.removeFromCoins(oldElement);
		}
		for(CashDrawerCoin newElement:coins) {
			this.addToCoins(newElement);
		}
	}
	
	/**
	 * Creates an empty list on first access, so internal callers never get null; it is set through
	 * _persistence_set_coins so the new list is reported.
	 */
	public List<CashDrawerCoin> internalGetCoins() {
		if(this._persistence_get_coins() == null) {
			this._persistence_set_coins(new ArrayList<CashDrawerCoin>());
		}
		return this._persistence_get_coins();
	}
	
	/**
	 * Linking is done from the coin's side via its setDrawer; this method never touches the coins
	 * list itself.
	 */
	public void addToCoins(CashDrawerCoin cashDrawerCoin) {
		checkDisposed();
		cashDrawerCoin.setDrawer(this);;
	}
	
	/**
	 * Unlinks by clearing the coin's drawer, leaving any list update to that call.
	 */
	public void removeFromCoins(CashDrawerCoin cashDrawerCoin) {
		checkDisposed();
		cashDrawerCoin.setDrawer(null);;
	}
	
	/**
	 * A null coin is ignored; there is no duplicate check, so adding the same coin twice lists it
	 * twice.
	 */
	public void internalAddToCoins(CashDrawerCoin cashDrawerCoin) {
		if (cashDrawerCoin == null) {return;}
		internalGetCoins().add(cashDrawerCoin);
	}
	 
	/**
	 * Removes the first equal element only; an absent coin leaves the list unchanged.
	 */
	public void internalRemoveFromCoins(CashDrawerCoin cashDrawerCoin) {
		internalGetCoins().remove(cashDrawerCoin);
	}
	
	public List<CashDrawerBill> getBills() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetBills());
	}
	
	/**
	 * Same replace-all sequence as setCoins: the copy guards the first loop and bills must not be
	 * null.
	 */
	public void setBills(List<CashDrawerBill> bills) {
		for(CashDrawerBill oldElement:new ArrayList<CashDrawerBill>(this.internalGetBills())) {
			this.removeFromBills(oldElement);
		}
		for(CashDrawerBill newElement:bills) {
			this.addToBills(newElement);
		}
	}
	
	/**
	 * Lazily creates and reports an empty bills list, as internalGetCoins does.
	 */
	public List<CashDrawerBill> internalGetBills() {
		if(this._persistence_get_bills() == null) {
			this._persistence_set_bills(new ArrayList<CashDrawerBill>());
		}
		return this._persistence_get_bills();
	}
	
	/**
	 * Delegates to the bill's setDrawer, which owns the link.
	 */
	public void addToBills(CashDrawerBill cashDrawerBill) {
		checkDisposed();
		cashDrawerBill.setDrawer(this);;
	}
	
	public void removeFromBills(CashDrawerBill cashDrawerBill) {
		checkDisposed();
		cashDrawerBill.setDrawer(null);;
	}
	
	/**
	 * Null is ignored and duplicates are not checked.
	 */
	public void internalAddToBills(CashDrawerBill cashDrawerBill) {
		if (cashDrawerBill == null) {return;}
		internalGetBills().add(cashDrawerBill);
	}
	 
	public void internalRemoveFromBills(CashDrawerBill cashDrawerBill) {
		internalGetBills().remove(cashDrawerBill);
	}
	
	public List<CashDrawerSum> getSums() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetSums());
	}
	
	/**
	 * Replaces all sums by detaching a copy of the current ones, then attaching each new one; sums
	 * must not be null.
	 */
	public void setSums(List<CashDrawerSum> sums) {
		for(CashDrawerSum oldElement:new ArrayList<CashDrawerSum>(this.internalGetSums())) {
			this.removeFromSums(oldElement);
		}
		for(CashDrawerSum newElement:sums) {
			this.addToSums(newElement);
		}
	}
	
	/**
	 * Lazily creates and reports an empty sums list.
	 */
	public List<CashDrawerSum> internalGetSums() {
		if(this._persistence_get_sums() == null) {
			this._persistence_set_sums(new ArrayList<CashDrawerSum>());
		}
		return this._persistence_get_sums();
	}
	
	/**
	 * Delegates to the sum's setDrawer, which owns the link.
	 */
	public void addToSums(CashDrawerSum cashDrawerSum) {
		checkDisposed();
		cashDrawerSum.setDrawer(this);;
	}
	
	public void removeFromSums(CashDrawerSum cashDrawerSum) {
		checkDisposed();
		cashDrawerSum.setDrawer(null);;
	}
	
	/**
	 * Null is ignored and duplicates are not checked.
	 */
	public void internalAddToSums(CashDrawerSum cashDrawerSum) {
		if (cashDrawerSum == null) {return;}
		internalGetSums().add(cashDrawerSum);
	}
	 
	public void internalRemoveFromSums(CashDrawerSum cashDrawerSum) {
		internalGetSums().remove(cashDrawerSum);
	}
	
	public List<CashDrawerSumInOut> getOuts() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetOuts());
	}
	
	/**
	 * Replaces all in/out records; detaching and attaching go through setClose, not setDrawer.
	 */
	public void setOuts(List<CashDrawerSumInOut> outs) {
		for(CashDrawerSumInOut oldElement:new ArrayList<CashDrawerSumInOut>(this.internalGetOuts())) {
			this.removeFromOuts(oldElement);
		}
		for(CashDrawerSumInOut newElement:outs) {
			this.addToOuts(newElement);
		}
	}
	
	/**
	 * Lazily creates and reports an empty outs list.
	 */
	public List<CashDrawerSumInOut> internalGetOuts() {
		if(this._persistence_get_outs() == null) {
			this._persistence_set_outs(new ArrayList<CashDrawerSumInOut>());
		}
		return this._persistence_get_outs();
	}
	
	/**
	 * Links through the record's setClose, matching the close attribute this list is mapped by.
	 */
	public void addToOuts(CashDrawerSumInOut cashDrawerSumInOut) {
		checkDisposed();
		cashDrawerSumInOut.setClose(this);;
	}
	
	public void removeFromOuts(CashDrawerSumInOut cashDrawerSumInOut) {
		checkDisposed();
		cashDrawerSumInOut.setClose(null);;
	}
	
	/**
	 * Null is ignored and duplicates are not checked.
	 */
	public void internalAddToOuts(CashDrawerSumInOut cashDrawerSumInOut) {
		if (cashDrawerSumInOut == null) {return;}
		internalGetOuts().add(cashDrawerSumInOut);
	}
	 
	public void internalRemoveFromOuts(CashDrawerSumInOut cashDrawerSumInOut) {
		internalGetOuts().remove(cashDrawerSumInOut);
	}
	
	/**
	 * Reads through _persistence_get_locked so the fetch check runs first.
	 */
	public boolean getLocked() {
		checkDisposed();
		return this._persistence_get_locked();
	}
	
	public void setLocked(boolean locked) {
		checkDisposed();
		this._persistence_set_locked(locked);
	}
	
	public boolean getDumy() {
		checkDisposed();
		return this._persistence_get_dumy();
	}
	
	public void setDumy(boolean dumy) {
		checkDisposed();
		this._persistence_set_dumy(dumy);
	}
	
	/**
	 * The column getters and setters below all use the same pattern: a disposed check, then the
	 * fetch-checked, change-reporting accessor.
	 */
	public double getColumn1() {
		checkDisposed();
		return this._persistence_get_column1();
	}
	
	public void setColumn1(double column1) {
		checkDisposed();
		this._persistence_set_column1(column1);
	}
	
	public double getColumn2() {
		checkDisposed();
		return this._persistence_get_column2();
	}
	
	public void setColumn2(double column2) {
		checkDisposed();
		this._persistence_set_column2(column2);
	}
	
	public double getColumn3() {
		checkDisposed();
		return this._persistence_get_column3();
	}
	
	public void setColumn3(double column3) {
		checkDisposed();
		this._persistence_set_column3(column3);
	}
	
	public double getColumn4() {
		checkDisposed();
		return this._persistence_get_column4();
	}
	
	public void setColumn4(double column4) {
		checkDisposed();
		this._persistence_set_column4(column4);
	}
	
	public double getColumn5() {
		checkDisposed();
		return this._persistence_get_column5();
	}
	
	public void setColumn5(double column5) {
		checkDisposed();
		this._persistence_set_column5(column5);
	}
	
	public double getColumn6() {
		checkDisposed();
		return this._persistence_get_column6();
	}
	
	public void setColumn6(double column6) {
		checkDisposed();
		this._persistence_set_column6(column6);
	}
	
	public double getColumn7() {
		checkDisposed();
		return this._persistence_get_column7();
	}
	
	public void setColumn7(double column7) {
		checkDisposed();
		this._persistence_set_column7(column7);
	}
	
	public double getColumn8() {
		checkDisposed();
		return this._persistence_get_column8();
	}
	
	public void setColumn8(double column8) {
		checkDisposed();
		this._persistence_set_column8(column8);
	}
	
	public double getColumn9() {
		checkDisposed();
		return this._persistence_get_column9();
	}
	
	public void setColumn9(double column9) {
		checkDisposed();
		this._persistence_set_column9(column9);
	}
	
	/**
	 * The removal callback is empty, so deleting this entity runs no cleanup of its own; the lists
	 * are left as they are.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}
	
	/**
	 * After the superclass cloning, each non-null value holder is cloned so the copy does not
	 * share link state with the original; listener, fetch group, session and primary key are
	 * cleared, so the copy is tied to no session and has no key.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_drawer_vh != null) {
			_persistence_drawer_vh = (WeavedAttributeValueHolderInterface) _persistence_drawer_vh.clone();
		}
		if (_persistence_currency_vh != null) {
			_persistence_currency_vh = (WeavedAttributeValueHolderInterface) _persistence_currency_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	
	/**
	 * Factory the persistence layer uses to make a fresh instance from a template object, through
	 * the constructor below.
	 */
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new CashDrawerCurrency(object);
	}
	
	/**
	 * Passes the template object to the superclass constructor only; no fields are copied here.
	 */
	public CashDrawerCurrency(PersistenceObject object) {
		super(object);
	}
	
	// attribute names are compared by identity, as the persistence layer passes interned names
	@Override
	public Object _persistence_get(String s) {
		// Returns raw fields without fetch checks or change events; primitives come back boxed,
		// and drawer and currency are returned as stored, without asking their value holders.
		// Unknown names go to the superclass.
		if (s == "column1") {
			return column1;
		}
		if (s == "column5") {
			return column5;
		}
		if (s == "column4") {
			return column4;
		}
		if (s == "coins") {
			return coins;
		}
		if (s == "column3") {
			return column3;
		}
		if (s == "column2") {
			return column2;
		}
		if (s == "drawer") {
			return drawer;
		}
		if (s == "outs") {
			return outs;
		}
		if (s == "dumy") {
			return dumy;
		}
		if (s == "column9") {
			return column9;
		}
		if (s == "column8") {
			return column8;
		}
		if (s == "column7") {
			return column7;
		}
		if (s == "currency") {
			return currency;
		}
		if (s == "bills") {
			return bills;
		}
		if (s == "column6") {
			return column6;
		}
		if (s == "locked") {
			return locked;
		}
		if (s == "sums") {
			return sums;
		}
		return super._persistence_get(s);
	}
	
	@Override
	public void _persistence_set(String s, Object o) {
		// Assigns raw fields with no change event; primitive attributes are unboxed, so o must be
		// a Double or Boolean, and a null for one of them throws NullPointerException.
		if (s == "column1") {
			column1 = (Double) o;
			return;
		}
		if (s == "column5") {
			column5 = (Double) o;
			return;
		}
		if (s == "column4") {
			column4 = (Double) o;
			return;
		}
		if (s == "coins") {
			coins = (List) o;
			return;
		}
		if (s == "column3") {
			column3 = (Double) o;
			return;
		}
		if (s == "column2") {
			column2 = (Double) o;
			return;
		}
		if (s == "drawer") {
			drawer = (CashDrawerClose) o;
			return;
		}
		if (s == "outs") {
			outs = (List) o;
			return;
		}
		if (s == "dumy") {
			dumy = (Boolean) o;
			return;
		}
		if (s == "column9") {
			column9 = (Double) o;
			return;
		}
		if (s == "column8") {
			column8 = (Double) o;
			return;
		}
		if (s == "column7") {
			column7 = (Double) o;
			return;
		}
		if (s == "currency") {
			currency = (Currency) o;
			return;
		}
		if (s == "bills") {
			bills = (List) o;
			return;
		}
		if (s == "column6") {
			column6 = (Double) o;
			return;
		}
		if (s == "locked") {
			locked = (Boolean) o;
			return;
		}
		if (s == "sums") {
			sums = (List) o;
			return;
		}
		super._persistence_set(s, o);
	}
	
	/**
	 * The fetch check for column1 runs before the field is read.
	 */
	public double _persistence_get_column1() {
		_persistence_checkFetched("column1");
		return column1;
	}
	
	/**
	 * The old value is boxed and reported before the field is overwritten; reversing these steps
	 * would report the new value as the old one.
	 */
	public void _persistence_set_column1(double column1) {
		_persistence_checkFetchedForSet("column1");
		_persistence_propertyChange("column1", new Double(this.column1), new Double(column1));
		this.column1 = column1;
	}
	
	public double _persistence_get_column5() {
		_persistence_checkFetched("column5");
		return column5;
	}
	
	public void _persistence_set_column5(double column5) {
		_persistence_checkFetchedForSet("column5");
		_persistence_propertyChange("column5", new Double(this.column5), new Double(column5));
		this.column5 = column5;
	}
	
	public double _persistence_get_column4() {
		_persistence_checkFetched("column4");
		return column4;
	}
	
	public void _persistence_set_column4(double column4) {
		_persistence_checkFetchedForSet("column4");
		_persistence_propertyChange("column4", new Double(this.column4), new Double(column4));
		this.column4 = column4;
	}
	
	public List _persistence_get_coins() {
		_persistence_checkFetched("coins");
		return coins;
	}
	
	/**
	 * Reports the old and new list references; this tracks replacing the whole list, not edits to
	 * its elements.
	 */
	public void _persistence_set_coins(List coins) {
		_persistence_checkFetchedForSet("coins");
		_persistence_propertyChange("coins", this.coins, coins);
		this.coins = coins;
	}
	
	public double _persistence_get_column3() {
		_persistence_checkFetched("column3");
		return column3;
	}
	
	public void _persistence_set_column3(double column3) {
		_persistence_checkFetchedForSet("column3");
		_persistence_propertyChange("column3", new Double(this.column3), new Double(column3));
		this.column3 = column3;
	}
	
	public double _persistence_get_column2() {
		_persistence_checkFetched("column2");
		return column2;
	}
	
	public void _persistence_set_column2(double column2) {
		_persistence_checkFetchedForSet("column2");
		_persistence_propertyChange("column2", new Double(this.column2), new Double(column2));
		this.column2 = column2;
	}
	
	/**
	 * Creates the holder once, wrapping the current field value and marking it as newly created,
	 * so the next read or write can sync it.
	 */
	protected void _persistence_initialize_drawer_vh() {
		if (_persistence_drawer_vh == null) {
			_persistence_drawer_vh = new ValueHolder(drawer);
			_persistence_drawer_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * When the holder is new or coordinated with the property, the drawer is read and written back
	 * if the holder's value differs, so the returned holder agrees with the field.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_drawer_vh() {
		_persistence_initialize_drawer_vh();
		if (_persistence_drawer_vh.isCoordinatedWithProperty() || _persistence_drawer_vh.isNewlyWeavedValueHolder()) {
			CashDrawerClose close = _persistence_get_drawer();
			if (close != _persistence_drawer_vh.getValue()) {
				_persistence_set_drawer(close);
			}
		}
		return _persistence_drawer_vh;
	}
	
	/**
	 * Adopts the given holder; if it is already instantiated, a differing value is applied through
	 * _persistence_set_drawer so the change is reported. Otherwise the field is cleared, so the
	 * next read goes through the holder.
	 */
	public void _persistence_set_drawer_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_drawer_vh = wavhi;
		if (wavhi.isInstantiated()) {
			CashDrawerClose close = _persistence_get_drawer();
			Object value = wavhi.getValue();
			if (close != value) {
				_persistence_set_drawer((CashDrawerClose) value);
			}
		} else {
			drawer = null;
		}
	}
	
	/**
	 * Every read reloads the field from the holder, so the field mirrors whatever the holder
	 * returns.
	 */
	public CashDrawerClose _persistence_get_drawer() {
		_persistence_checkFetched("drawer");
		_persistence_initialize_drawer_vh();
		drawer = (CashDrawerClose) _persistence_drawer_vh.getValue();
		return drawer;
	}
	
	/**
	 * The field is refreshed from the holder first, so the reported old value is the holder's
	 * current one; both field and holder then receive the new drawer.
	 */
	public void _persistence_set_drawer(CashDrawerClose drawer) {
		_persistence_checkFetchedForSet("drawer");
		_persistence_initialize_drawer_vh();
		this.drawer = (CashDrawerClose) _persistence_drawer_vh.getValue();
		_persistence_propertyChange("drawer", this.drawer, drawer);
		this.drawer = drawer;
		_persistence_drawer_vh.setValue(drawer);
	}
	
	public List _persistence_get_outs() {
		_persistence_checkFetched("outs");
		return outs;
	}
	
	public void _persistence_set_outs(List outs) {
		_persistence_checkFetchedForSet("outs");
		_persistence_propertyChange("outs", this.outs, outs);
		this.outs = outs;
	}
	
	public boolean _persistence_get_dumy() {
		_persistence_checkFetched("dumy");
		return dumy;
	}
	
	/**
	 * The old and new flags are boxed and reported before assignment.
	 */
	public void _persistence_set_dumy(boolean dumy) {
		_persistence_checkFetchedForSet("dumy");
		_persistence_propertyChange("dumy", new Boolean(this.dumy), new Boolean(dumy));
		this.dumy = dumy;
	}
	
	public double _persistence_get_column9() {
		_persistence_checkFetched("column9");
		return column9;
	}
	
	public void _persistence_set_column9(double column9) {
		_persistence_checkFetchedForSet("column9");
		_persistence_propertyChange("column9", new Double(this.column9), new Double(column9));
		this.column9 = column9;
	}
	
	public double _persistence_get_column8() {
		_persistence_checkFetched("column8");
		return column8;
	}
	
	public void _persistence_set_column8(double column8) {
		_persistence_checkFetchedForSet("column8");
		_persistence_propertyChange("column8", new Double(this.column8), new Double(column8));
		this.column8 = column8;
	}
	
	public double _persistence_get_column7() {
		_persistence_checkFetched("column7");
		return column7;
	}
	
	public void _persistence_set_column7(double column7) {
		_persistence_checkFetchedForSet("column7");
		_persistence_propertyChange("column7", new Double(this.column7), new Double(column7));
		this.column7 = column7;
	}
	
	/**
	 * Creates the currency holder once, wrapping the current field value and marking it as newly
	 * created.
	 */
	protected void _persistence_initialize_currency_vh() {
		if (_persistence_currency_vh == null) {
			_persistence_currency_vh = new ValueHolder(currency);
			_persistence_currency_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * Same sync rule as the drawer holder: a new or coordinated holder is brought in line with the
	 * current currency before it is returned.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_currency_vh() {
		_persistence_initialize_currency_vh();
		if (_persistence_currency_vh.isCoordinatedWithProperty() || _persistence_currency_vh.isNewlyWeavedValueHolder()) {
			Currency currency = _persistence_get_currency();
			if (currency != _persistence_currency_vh.getValue()) {
				_persistence_set_currency(currency);
			}
		}
		return _persistence_currency_vh;
	}
	
	/**
	 * Adopts the given holder; an instantiated holder's differing value is applied with a reported
	 * change, and an uninstantiated one clears the field.
	 */
	public void _persistence_set_currency_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_currency_vh = wavhi;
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
	
	/**
	 * Always reads through the holder, copying its value into the field.
	 */
	public Currency _persistence_get_currency() {
		_persistence_checkFetched("currency");
		_persistence_initialize_currency_vh();
		currency = (Currency) _persistence_currency_vh.getValue();
		return currency;
	}
	
	/**
	 * Refreshes the old value from the holder before reporting, then updates the field and the
	 * holder.
	 */
	public void _persistence_set_currency(Currency currency) {
		_persistence_checkFetchedForSet("currency");
		_persistence_initialize_currency_vh();
		this.currency = (Currency) _persistence_currency_vh.getValue();
		_persistence_propertyChange("currency", this.currency, currency);
		this.currency = currency;
		_persistence_currency_vh.setValue(currency);
	}
	
	public List _persistence_get_bills() {
		_persistence_checkFetched("bills");
		return bills;
	}
	
	/**
	 * Reports the old and new bills list references before replacing the list.
	 */
	public void _persistence_set_bills(List bills) {
		_persistence_checkFetchedForSet("bills");
		_persistence_propertyChange("bills", this.bills, bills);
		this.bills = bills;
	}
	
	public double _persistence_get_column6() {
		_persistence_checkFetched("column6");
		return column6;
	}
	
	public void _persistence_set_column6(double column6) {
		_persistence_checkFetchedForSet("column6");
		_persistence_propertyChange("column6", new Double(this.column6), new Double(column6));
		this.column6 = column6;
	}
	
	public boolean _persistence_get_locked() {
		_persistence_checkFetched("locked");
		return locked;
	}
	
	/**
	 * The old and new lock flags are boxed and reported before assignment.
	 */
	public void _persistence_set_locked(boolean locked) {
		_persistence_checkFetchedForSet("locked");
		_persistence_propertyChange("locked", new Boolean(this.locked), new Boolean(locked));
		this.locked = locked;
	}
	
	public List _persistence_get_sums() {
		_persistence_checkFetched("sums");
		return sums;
	}
	
	/**
	 * Reports the old and new sums list references before replacing the list.
	 */
	public void _persistence_set_sums(List sums) {
		_persistence_checkFetchedForSet("sums");
		_persistence_propertyChange("sums", this.sums, sums);
		this.sums = sums;
	}
}
