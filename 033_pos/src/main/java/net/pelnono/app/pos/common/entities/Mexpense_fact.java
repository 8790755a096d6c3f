/*
 * Holds one expense record: a date string, a double amount, and lazy links to a store, an account,
 * a time-by-day row and a currency. Public accessors reject use after dispose and then call the
 * _persistence_ accessors. Those run the fetch-group checks and raise property-change events
 * before a field changes. Each link is read and written through its own value holder, built on
 * first use, and the holder accessors keep holder and field in agreement. The public link setters
 * also move this expense between the old and new target's expenses list, while the internalSet
 * methods touch only this side.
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
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "MEXPENSE_FACT")
public class Mexpense_fact extends BaseUUID implements IEntity,PersistenceWeaved, PersistenceObject,  PersistenceWeavedFetchGroups,PersistenceWeavedLazy,PersistenceWeavedChangeTracking {
	static final long serialVersionUID = 3606065681419652461L;	
	/**
	 * The expense date is the domain key and is kept as text, not as a date type.
	 */
	@DomainKey
	@Column(name="EXP_DATE")
	 private String exp_date;
	 
	/**
	 * Primitive double, so a new expense has amount 0.0 and the value can never be null.
	 */
	@Column(name="AMOUNT")
	 private double amount;
	 
	/**
	 * The many-to-one links below load lazily; read them through the getters so the value holders
	 * are consulted.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "STORE_ID")
	 private Mstore store;
	 
	/**
	 * Account reference, cached from _persistence_account_vh whenever _persistence_get_account
	 * runs.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ACCOUNT_ID")
	 private Maccount account;
	 
	/**
	 * Time-by-day reference, cached from _persistence_thattime_vh in the same way.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "THATTIME_ID")
	 private Mtime_by_day thattime;
	 
	/**
	 * Currency reference, cached from _persistence_currency_vh in the same way.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURRENCY_ID")
	 private Mcurrency currency;
	 
	 
	
	/**
	 * No-argument constructor needed by JPA. Every field starts null or zero, and no holder exists
	 * yet.
	 */
	public Mexpense_fact() {
		super();
	}

	/**
	 * Every public accessor calls this first, so any use after dispose throws.
	 */
	private void checkDisposed() {
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	/**
	 * Calling this again after disposal does nothing.
	 */
	@Override
	@Dispose
	public void dispose() {
		if(isDisposed()){
			return;
		}
		// Reached only on the first call, while the object is not yet disposed.
		super.dispose();
	}
	
	public String getExp_date() {
		checkDisposed();
		return this._persistence_get_exp_date();
	}
	
	public void setExp_date(String exp_date) {
		checkDisposed();
		// Any String is accepted, null included; no date format is checked before the change event
		// fires.
		this._persistence_set_exp_date(exp_date);
	} 
	
	public double getAmount() {
		checkDisposed();
		return this._persistence_get_amount();
	}
	
	public void setAmount(double amount) {
		checkDisposed();
		// Passes an amount change event on even when the value is unchanged;
		// _persistence_set_amount makes no equality check.
		this._persistence_set_amount(amount);
	} 
	
	public Mstore getStore() {
		checkDisposed();
		// Reads through the holder, so the first call may load the store.
		return this._persistence_get_store();
	}
	
	/**
	 * Keeps both sides of the link in step: the old store drops this expense before the new one
	 * adds it. Passing null only detaches, and passing the current store removes and then re-adds
	 * it.
	 */
	public void setStore(Mstore store) {
		checkDisposed();
		// The old store is read through its holder, so it may be loaded here just to drop this
		// expense.
		if(this._persistence_get_store() != null) {
			this._persistence_get_store().internalRemoveFromExpenses(this);
		}
		// The tracked setter fires the store change event between removal from the old store and
		// addition to the new one.
		this.internalSetStore(store);
		if(this._persistence_get_store() != null) {
			this._persistence_get_store().internalAddToExpenses(this);
		}
	} 
	
	/**
	 * Sets only this side, with no disposal check and no change to the store's collection; the
	 * store calls it while it updates its own side.
	 */
	public void internalSetStore(Mstore store) {
		this._persistence_set_store(store);
	} 
	
	
	public Maccount getAccount() {
		checkDisposed();
		// Reads through the account holder, which may load the account on first access.
		return this._persistence_get_account();
	}
	
	public void setAccount(Maccount account) {
		checkDisposed();
		// Same remove-then-add order as setStore, against the account's expenses list; null only
		// detaches.
		if(this._persistence_get_account() != null) {
			this._persistence_get_account().internalRemoveFromExpenses(this);
		}
		this.internalSetAccount(account);
		if(this._persistence_get_account() != null) {
			this._persistence_get_account().internalAddToExpenses(this);
		}
	} 
	
	/**
	 * Changes only this side and skips the dispose check, like internalSetStore.
	 */
	public void internalSetAccount(Maccount account) {
		this._persistence_set_account(account);
	} 
	
	
	public Mtime_by_day getThattime() {
		checkDisposed();
		// Reads through the holder, which may load the time-by-day row.
		return this._persistence_get_thattime();
	}
	
	public void setThattime(Mtime_by_day thattime) {
		checkDisposed();
		// Same remove-then-add order as setStore, against the time-by-day row's expenses list.
		if(this._persistence_get_thattime() != null) {
			this._persistence_get_thattime().internalRemoveFromExpenses(this);
		}
		this.internalSetThattime(thattime);
		if(this._persistence_get_thattime() != null) {
			this._persistence_get_thattime().internalAddToExpenses(this);
		}
	} 
	
	/**
	 * Only this side changes; the time-by-day row's list is left alone.
	 */
	public void internalSetThattime(Mtime_by_day thattime) {
		this._persistence_set_thattime(thattime);
	} 
	
	
	public Mcurrency getCurrency() {
		checkDisposed();
		// Reads through the holder, which may load the currency.
		return this._persistence_get_currency();
	}
	
	public void setCurrency(Mcurrency currency) {
		checkDisposed();
		// Same remove-then-add order as setStore, against the currency's expenses list.
		if(this._persistence_get_currency() != null) {
			this._persistence_get_currency().internalRemoveFromExpenses(this);
		}
		this.internalSetCurrency(currency);
		if(this._persistence_get_currency() != null) {
			this._persistence_get_currency().internalAddToExpenses(this);
		}
	} 
	
	/**
	 * Only this side changes; the currency's list is not touched.
	 */
	public void internalSetCurrency(Mcurrency currency) {
		this._persistence_set_currency(currency);
	} 
	
	
	/**
	 * JPA calls this before the row is removed. The body is empty, so the hook changes none of the
	 * four links or the lists on their sides.
	 */
	@Override
	@PreRemove protected void preRemove() { 

	}
		
	/**
	 * Gives the clone its own value holders so lazy loads on one copy do not touch the other, and
	 * drops the listener, fetch group, session and primary key so none of them is shared with the
	 * source.
	 */
	@Override
	public Object _persistence_post_clone() {
		// The superclass step runs first; only then are this class's holders replaced with copies.
		super._persistence_post_clone();
		if(_persistence_currency_vh != null) {
			_persistence_currency_vh = (WeavedAttributeValueHolderInterface)(_persistence_currency_vh.clone());
		}
		if(_persistence_store_vh != null) {
			_persistence_store_vh = (WeavedAttributeValueHolderInterface)(_persistence_store_vh.clone());
		}
		if(_persistence_thattime_vh != null) {
			_persistence_thattime_vh = (WeavedAttributeValueHolderInterface)(_persistence_thattime_vh.clone());
		}
		if(_persistence_account_vh != null) {
			_persistence_account_vh = (WeavedAttributeValueHolderInterface)(_persistence_account_vh.clone());
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		// Returns the same instance it was called on.
		return this;
	}
	
	/**
	 * Creates a blank instance of this class from a source object; field values are not set here.
	 */
	@Override
	public Object _persistence_new(PersistenceObject sourceObject) {
		return new Mexpense_fact(sourceObject);
	}
	
	/**
	 * Copy constructor called by _persistence_new; it passes the source object straight to
	 * BaseUUID.
	 */
	public Mexpense_fact(PersistenceObject sourceObject) {
		super(sourceObject);
	}
	
	@Override
	public Object _persistence_get(String attribute) {
		// Attribute names are compared by reference, so a match needs the very same String
		// instance, such as an interned literal; an equal but distinct String falls through to the
		// superclass.
		if (attribute == "amount") {
			// The primitive is boxed, so "amount" yields a Double.
			return this.amount;
		}
		if (attribute == "exp_date") {
			return this.exp_date;
		}		
		if (attribute == "currency") {
			// The raw field is refreshed only when _persistence_get_currency reads the holder, so
			// it can lag behind a holder that has not been read.
			return this.currency;
		}
		if (attribute == "store") {
			return this.store;
		}
		if (attribute == "thattime") {
			return this.thattime;
		}
		if (attribute == "account") {
			return this.account;
		}
		// Names not matched above go to BaseUUID's version.
		return super._persistence_get(attribute);
	}
	
	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "amount") {
			// A null value fails when unboxed into the primitive, and a non-Double value fails the
			// cast; neither sets the field.
			this.amount = (Double) value;
			return;
		}
		if (attribute == "exp_date") {
			// Null is stored as is; a non-String value fails the cast and leaves the field
			// unchanged.
			this.exp_date = (String) value;
			return;
		}		
		if (attribute == "currency") {
			// Link fields are written directly, without a change event and without updating their
			// holders.
			this.currency = (Mcurrency) value;
			return;
		}
		if (attribute == "store") {
			this.store = (Mstore) value;
			return;
		}
		if (attribute == "thattime") {
			this.thattime = (Mtime_by_day) value;
			return;
		}
		if (attribute == "account") {
			this.account = (Maccount) value;
			return;
		}
		// Any other name is passed on to BaseUUID unchanged.
		super._persistence_set(attribute, value);
	}
	
	/**
	 * Checks that the attribute belongs to the loaded fetch group before it is read.
	 */
	public double _persistence_get_amount() {
		this._persistence_checkFetched("amount");
		return amount;
	}
	
	/**
	 * Checks that the attribute may be written under the current fetch group before the change is
	 * recorded.
	 */
	public void _persistence_set_amount(double value) {
		this._persistence_checkFetchedForSet("amount");
		 // The event goes out before the field changes, so listeners see the old and new amounts
		 // together.
		 this._persistence_propertyChange("amount", new Double(amount), new Double(value));
		this.amount = value;
	}
	
	public String _persistence_get_exp_date() {
		this._persistence_checkFetched("exp_date");
		// Read after the fetch-group check; the date text is returned exactly as stored.
		return exp_date;
	}
	
	public void _persistence_set_exp_date(String value) {
		this._persistence_checkFetchedForSet("exp_date");
		 // Old and new text go to listeners before the field is replaced; no equality check is
		 // made here.
		 this._persistence_propertyChange("exp_date", this.exp_date, value);
		this.exp_date = value;
	}
	
	
	/**
	 * Creates the holder on first use from whatever the field holds, and flags it as new so the
	 * holder getter above resyncs it.
	 */
	protected void _persistence_initialize_currency_vh(){
		if (_persistence_currency_vh == null) {
			_persistence_currency_vh = new org.eclipse.persistence.indirection.ValueHolder(currency);
			_persistence_currency_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	/**
	 * A holder that is new or tied to the property is brought back in line with the getter's value
	 * before it is returned.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_currency_vh() {
		_persistence_initialize_currency_vh();
		if (_persistence_currency_vh.isCoordinatedWithProperty() || _persistence_currency_vh.isNewlyWeavedValueHolder()) {
			// Reading through the getter loads the currency if needed and copies the holder's
			// value into the field before the comparison.
			Mcurrency initailizedValue = this._persistence_get_currency();
			if (initailizedValue != _persistence_currency_vh.getValue()) {
				this._persistence_set_currency(initailizedValue);
			}
		}
		return _persistence_currency_vh;
	}
	
	/**
	 * An instantiated holder pushes its value through the setter so a change is recorded; an
	 * uninstantiated one clears the field so no stale reference outlives the swap.
	 */
	public void _persistence_set_currency_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value) {
		this._persistence_currency_vh = value;
		if (value.isInstantiated()) {
			Mcurrency initailizedValue = this._persistence_get_currency();
			Mcurrency valueHolderValue = (Mcurrency) _persistence_currency_vh.getValue();
			if (initailizedValue != valueHolderValue) {
				this._persistence_set_currency(valueHolderValue);
			}
		} else {
			this.currency = null;
		}
	}
	
	/**
	 * Always reads through the holder, which may load the lazy reference, and copies the result
	 * into the field.
	 */
	public Mcurrency _persistence_get_currency() {
		this._persistence_checkFetched("currency");
		_persistence_initialize_currency_vh();
		// Caches the holder's value in the raw field that _persistence_get returns.
		currency = (Mcurrency) _persistence_currency_vh.getValue();
		return currency;
	}
	
	
	/**
	 * The field is first refreshed from the holder so the change event reports the value the
	 * holder actually had, which may load it; the field and the holder then both take the new
	 * value.
	 */
	public void _persistence_set_currency(Mcurrency value) {
		this._persistence_checkFetchedForSet("currency");
		_persistence_initialize_currency_vh();
		// Example: with the holder on currency A and the field still null after a _persistence_set
		// call, the event reports A to B, not null to B.
		currency = (Mcurrency) _persistence_currency_vh.getValue();
		 this._persistence_propertyChange("currency", this.currency, value);
		this.currency = value;
		// Field and holder end on the same currency, or both on null.
		_persistence_currency_vh.setValue(value);
	}
	
	
	protected void _persistence_initialize_store_vh(){
		if (_persistence_store_vh == null) {
			// Wraps whatever the field holds at that moment, null included.
			_persistence_store_vh = new org.eclipse.persistence.indirection.ValueHolder(store);
			_persistence_store_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
		_persistence_initialize_store_vh();
		if (_persistence_store_vh.isCoordinatedWithProperty() || _persistence_store_vh.isNewlyWeavedValueHolder()) {
			// Same read as for currency: loads the store if needed and refreshes the field.
			Mstore initailizedValue = this._persistence_get_store();
			if (initailizedValue != _persistence_store_vh.getValue()) {
				this._persistence_set_store(initailizedValue);
			}
		}
		return _persistence_store_vh;
	}
	
	public void _persistence_set_store_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value) {
		this._persistence_store_vh = value;
		if (value.isInstantiated()) {
			Mstore initailizedValue = this._persistence_get_store();
			Mstore valueHolderValue = (Mstore) _persistence_store_vh.getValue();
			if (initailizedValue != valueHolderValue) {
				this._persistence_set_store(valueHolderValue);
			}
		} else {
			// Cleared so the next read refills it from the new holder.
			this.store = null;
		}
	}
	
	public Mstore _persistence_get_store() {
		this._persistence_checkFetched("store");
		_persistence_initialize_store_vh();
		// Loads the store on first access if the holder is lazy, then caches it.
		store = (Mstore) _persistence_store_vh.getValue();
		return store;
	}
	
	
	public void _persistence_set_store(Mstore value) {
		this._persistence_checkFetchedForSet("store");
		_persistence_initialize_store_vh();
		// Refreshed from the holder first so the store change event carries the real old value.
		store = (Mstore) _persistence_store_vh.getValue();
		 this._persistence_propertyChange("store", this.store, value);
		this.store = value;
		// Holder and field now agree on the new store.
		_persistence_store_vh.setValue(value);
	}
	
	
	protected void _persistence_initialize_thattime_vh(){
		if (_persistence_thattime_vh == null) {
			// Same lazy creation as the currency holder, wrapping the current field.
			_persistence_thattime_vh = new org.eclipse.persistence.indirection.ValueHolder(thattime);
			_persistence_thattime_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_thattime_vh() {
		_persistence_initialize_thattime_vh();
		if (_persistence_thattime_vh.isCoordinatedWithProperty() || _persistence_thattime_vh.isNewlyWeavedValueHolder()) {
			// Loads the time-by-day row if needed and refreshes the field before comparing.
			Mtime_by_day initailizedValue = this._persistence_get_thattime();
			if (initailizedValue != _persistence_thattime_vh.getValue()) {
				this._persistence_set_thattime(initailizedValue);
			}
		}
		return _persistence_thattime_vh;
	}
	
	public void _persistence_set_thattime_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value) {
		this._persistence_thattime_vh = value;
		if (value.isInstantiated()) {
			Mtime_by_day initailizedValue = this._persistence_get_thattime();
			Mtime_by_day valueHolderValue = (Mtime_by_day) _persistence_thattime_vh.getValue();
			if (initailizedValue != valueHolderValue) {
				this._persistence_set_thattime(valueHolderValue);
			}
		} else {
			// Cleared for the same reason as store.
			this.thattime = null;
		}
	}
	
	public Mtime_by_day _persistence_get_thattime() {
		this._persistence_checkFetched("thattime");
		_persistence_initialize_thattime_vh();
		thattime = (Mtime_by_day) _persistence_thattime_vh.getValue();
		return thattime;
	}
	
	
	public void _persistence_set_thattime(Mtime_by_day value) {
		this._persistence_checkFetchedForSet("thattime");
		_persistence_initialize_thattime_vh();
		// Refreshed first so the thattime event reports the holder's real old value.
		thattime = (Mtime_by_day) _persistence_thattime_vh.getValue();
		 this._persistence_propertyChange("thattime", this.thattime, value);
		this.thattime = value;
		_persistence_thattime_vh.setValue(value);
	}
	
	
	protected void _persistence_initialize_account_vh(){
		if (_persistence_account_vh == null) {
			// Same lazy creation, around the current account field.
			_persistence_account_vh = new org.eclipse.persistence.indirection.ValueHolder(account);
			_persistence_account_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_account_vh() {
		_persistence_initialize_account_vh();
		if (_persistence_account_vh.isCoordinatedWithProperty() || _persistence_account_vh.isNewlyWeavedValueHolder()) {
			// Loads the account if needed and refreshes the field before comparing.
			Maccount initailizedValue = this._persistence_get_account();
			if (initailizedValue != _persistence_account_vh.getValue()) {
				this._persistence_set_account(initailizedValue);
			}
		}
		return _persistence_account_vh;
	}
	
	public void _persistence_set_account_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface value) {
		this._persistence_account_vh = value;
		if (value.isInstantiated()) {
			Maccount initailizedValue = this._persistence_get_account();
			Maccount valueHolderValue = (Maccount) _persistence_account_vh.getValue();
			if (initailizedValue != valueHolderValue) {
				this._persistence_set_account(valueHolderValue);
			}
		} else {
			// Cleared like the other links when the new holder is not instantiated.
			this.account = null;
		}
	}
	
	public Maccount _persistence_get_account() {
		this._persistence_checkFetched("account");
		_persistence_initialize_account_vh();
		// Caches the holder's account in the raw field.
		account = (Maccount) _persistence_account_vh.getValue();
		return account;
	}
	
	
	public void _persistence_set_account(Maccount value) {
		this._persistence_checkFetchedForSet("account");
		_persistence_initialize_account_vh();
		// Refreshed first so the account event reports the real old value.
		account = (Maccount) _persistence_account_vh.getValue();
		 this._persistence_propertyChange("account", this.account, value);
		this.account = value;
		// Holder and field both end on the new account.
		_persistence_account_vh.setValue(value);
	}
	/**
	 * Holders for the lazy links; they are never stored in a column and are left out of XML
	 * binding.
	 */
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_currency_vh;	
	/**
	 * Starts null; _persistence_initialize_store_vh builds it on first use.
	 */
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_store_vh;	
	/**
	 * Null until _persistence_initialize_thattime_vh runs.
	 */
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_thattime_vh;	
	/**
	 * Null until _persistence_initialize_account_vh runs.
	 */
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_account_vh;
}
