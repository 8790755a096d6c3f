package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

/**
 * Links a store, an account, a thattime entry and a currency to an amount. Each reference setter
 * also updates the expenses list on the referenced DTO.
 */
public class Mexpense_factDto extends BaseUUIDDto implements IDto , Serializable, PropertyChangeListener {
	
	/**
	 * exp_date is kept as a String and marked as the domain key, so nothing here parses or checks
	 * it as a date.
	 */
	@DomainKey
	private String exp_date;
	
	/**
	 * Primitive, so an unset amount reads as 0.0.
	 */
	private double amount;
	
	
	/**
	 * opposite reference mstore (refers to)
	 */
	
	@DomainReference
	@FilterDepth(depth=0)
	private MstoreDto store;
	
	
	/**
	 * opposite reference maccount (refers to)
	 */
	
	@DomainReference
	@FilterDepth(depth=0)
	private MaccountDto account;
	
	
	/**
	 * opposite reference mtime_by_day (refers to)
	 */
	
	@DomainReference
	@FilterDepth(depth=0)
	private Mtime_by_dayDto thattime;
	
	
	/**
	 * opposite reference mcurrency (refers to)
	 */
	
	@DomainReference
	@FilterDepth(depth=0)
	private McurrencyDto currency;
	
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}
	
	public Mexpense_factDto (){
		installLazyCollections();
	}
	


	/**
	 * Only the four reference setters call this; setExp_date and setAmount still work after
	 * dispose.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Override
	@Dispose
	public void dispose() {
		if (isDisposed())
			return;
		super.dispose();
	}

	
	/**
	 * Returns the value of the exp_date.
	 *
	 * @return the value of exp_date
	 */
	public String  getExp_date() {
		return exp_date;
	}
	
	/**
	 * Sets a new value for the exp_date.
	 */
	public void setExp_date(final String exp_date) {
	   	final String _old = this.exp_date;
	   	this.exp_date = exp_date;
	   	firePropertyChange("exp_date", _old, exp_date);
	}
	
	
	/**
	 * Returns the value of the amount.
	 *
	 * @return the value of amount
	 */
	public double  getAmount() {
		return amount;
	}
	
	/**
	 * Sets a new value for the amount.
	 */
	public void setAmount(final double amount) {
	   	final Double _old = this.amount;
	   	this.amount = amount;
	   	firePropertyChange("amount", _old, amount);
	}
	
	
	/**
	 * Returns the value of the store.
	 *
	 * @return the value of store
	 */
	public MstoreDto  getStore() {
		return store;
	}
	
	/**
	 * Sets a new value for the store and updates the opposite list of the store.
	 */
	public void setStore(final MstoreDto  store) {
		// Every reference setter follows this order: drop this entry from the old owner's expenses
		// list, change the field, then add it to the new owner's list. Passing null only detaches.
		checkDisposed();
		if (this.store != null) {
			this.store.internalRemoveFromExpenses(this);
		}
		internalSetStore(store);
		if (this.store != null) {
			this.store.internalAddToExpenses(this);
		}
	}
	
	public void internalSetStore(final MstoreDto  store) {
	   	final MstoreDto  _old = this.store;
	   	this.store = store;
	   	firePropertyChange("store", _old, store);
	}
	
	
	/**
	 * Returns the value of the account.
	 *
	 * @return the value of account
	 */
	public MaccountDto  getAccount() {
		return account;
	}
	
	/**
	 * Sets a new value for the account and updates the opposite list of the account.
	 */
	public void setAccount(final MaccountDto  account) {
		checkDisposed();
		if (this.account != null) {
			this.account.internalRemoveFromExpenses(this);
		}
		internalSetAccount(account);
		if (this.account != null) {
			this.account.internalAddToExpenses(this);
		}
	}
	
	/**
	 * Sets the field and fires the event but leaves the account's expenses list untouched.
	 */
	public void internalSetAccount(final MaccountDto  account) {
	   	final MaccountDto  _old = this.account;
	   	this.account = account;
	   	firePropertyChange("account", _old, account);
	}
	
	
	/**
	 * Returns the value of the thattime.
	 *
	 * @return the value of thattime
	 */
	public Mtime_by_dayDto  getThattime() {
		return thattime;
	}
	
	/**
	 * Sets a new value for the thattime and updates the opposite list of the thattime.
	 */
	public void setThattime(final Mtime_by_dayDto  thattime) {
		checkDisposed();
		if (this.thattime != null) {
			this.thattime.internalRemoveFromExpenses(this);
		}
		internalSetThattime(thattime);
		if (this.thattime != null) {
			this.thattime.internalAddToExpenses(this);
		}
	}
	
	public void internalSetThattime(final Mtime_by_dayDto  thattime) {
	   	final Mtime_by_dayDto  _old = this.thattime;
	   	this.thattime = thattime;
	   	firePropertyChange("thattime", _old, thattime);
	}
	
	
	/**
	 * Returns the value of the currency.
	 *
	 * @return the value of currency
	 */
	public McurrencyDto  getCurrency() {
		return currency;
	}
	
	/**
	 * Sets a new value for the currency and updates the opposite list of the currency.
	 */
	public void setCurrency(final McurrencyDto  currency) {
		checkDisposed();
		if (this.currency != null) {
			this.currency.internalRemoveFromExpenses(this);
		}
		internalSetCurrency(currency);
		if (this.currency != null) {
			this.currency.internalAddToExpenses(this);
		}
	}
	
	public void internalSetCurrency(final McurrencyDto  currency) {
	   	final McurrencyDto  _old = this.currency;
	   	this.currency = currency;
	   	firePropertyChange("currency", _old, currency);
	}
	

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
