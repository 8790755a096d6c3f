package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Expense DTO keyed by exp_date, with an amount and four lazily resolved references: store,
 * account, thattime and currency. Each reference setter also keeps the referenced DTO's expenses
 * collection in step.
 */
@IsDto
public class Mexpense_factDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(Mexpense_factDto.class);

	/**
	 * exp_date is the rank-0 domain key and is held as a String, not a date type.
	 */
	@DomainKey(rank=0)
	private String exp_date;

	private double amount;

	public Mexpense_factDto() {
		super();
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Setters and reference getters throw once disposed. The amount and exp_date getters only log
	 * and still return the field.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Repeated dispose calls return here without reaching the base class again.
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	/**
	 * Getter of the property <tt>exp_date</tt>
	 *
	 *
	 * @return  String exp_date
	 */
	public String getExp_date() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return exp_date;
	}

	/**
	 * Setter of the property <tt>exp_date</tt>
	 *
	 * @param  exp_date String
	 */
	public void setExp_date(String exp_date) {
		checkDisposed();

		// debugging
		if (log.isDebugEnabled()) {
			if(this.exp_date!=exp_date)
				log.debug("firePropertyChange(\"exp_date\", {}, {}, {} ) to {} listeners", hashCode(), this.exp_date, exp_date,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// assigns value to member variable
		String oldExp_date = this.exp_date;
		this.exp_date = exp_date;
		

		// fires PropertyChangeEvent
		firePropertyChange("exp_date", oldExp_date, exp_date);
	}

	/**
	 * Getter of the property <tt>amount</tt>
	 *
	 *
	 * @return  double amount
	 */
	public double getAmount() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return amount;
	}

	/**
	 * Setter of the property <tt>amount</tt>
	 *
	 * @param  amount double
	 */
	public void setAmount(double amount) {
		checkDisposed();

		// debugging
		if (log.isDebugEnabled()) {
			if(this.amount!=amount)
				log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", hashCode(), this.amount, amount,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// assigns value to member variable
		Double oldAmount = this.amount;
		this.amount = amount;
		

		// fires PropertyChangeEvent
		firePropertyChange("amount", oldAmount, amount);
	}


	@DomainReference
	@FilterDepth(depth = 0)
	private MstoreDto store;

	@Hidden
	private boolean $$storeResolved;

	/**
	 * Returns the referenced store, resolving it lazily from the detached entity on first access.
	 *
	 */
	public MstoreDto getStore() {
		checkDisposed();

		// Resolution happens once per reference. An already set value or an earlier attempt skips
		// it.
		if(!$$storeResolved && store==null){
			// Requires a detached entity and a mapping context that is not mapping to the entity.
			// The flag is set before resolving, so a null result is not looked up again.
			if (!$$storeResolved && this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
				$$storeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(),
							MstoreDto.class,
							"store");
				store = (MstoreDto) resolver.resolve();
			}
			return store;
		}
		return store;
	}

	/**
	 * Setter for the many-to-one reference to parent entity member variable store.
	 *
	 * @param newValue - the value to be set
	 */
	public void setStore(MstoreDto newValue) {
		checkDisposed();

		// Clearing to null resolves first, so the current store is known and this expense can be
		// removed from its expenses collection.
		if(newValue==null && !$$storeResolved){
			getStore();
		}
		
		// Order matters: unlink from the old store, swap, then link to the new one. The same
		// pattern is used for account, thattime and currency.
		if(this.store!=null){
			this.store.internalRemoveFromExpenses(this);
		}
		
		// replace old store with the newValue
		internalSetStore(newValue);
	
		if(this.store!=null){
			this.store.internalAddToExpenses(this);
		}
	}

	public void internalSetStore(MstoreDto newValue) {
		// Marks the reference resolved so a later getStore keeps this value, null included,
		// instead of loading from the entity. Only this side changes; the store's expenses are not
		// updated here.
		$$storeResolved = true;

		// debugging
		if (log.isDebugEnabled()) {
			if(store!=newValue)
				log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", hashCode(), store, newValue,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// assigns value to member variable
		MstoreDto oldStore = this.store;
		this.store = newValue;

		// fires PropertyChangeEvent
		firePropertyChange("store", oldStore, newValue);
	}
	public boolean is$$storeResolved() {
		return this.$$storeResolved;
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private MaccountDto account;

	@Hidden
	private boolean $$accountResolved;

	/**
	 * Returns the referenced account, resolving it lazily from the detached entity on first access.
	 *
	 */
	public MaccountDto getAccount() {
		checkDisposed();

		if(!$$accountResolved && account==null){
			if (!$$accountResolved && this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
				$$accountResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(),
							MaccountDto.class,
							"account");
				account = (MaccountDto) resolver.resolve();
			}
			return account;
		}
		return account;
	}

	/**
	 * Setter for the many-to-one reference to parent entity member variable account.
	 *
	 * @param newValue - the value to be set
	 */
	public void setAccount(MaccountDto newValue) {
		checkDisposed();

		// Same as for store: resolve before clearing so the old account drops this expense.
		if(newValue==null && !$$accountResolved){
			getAccount();
		}
		
		if(this.account!=null){
			this.account.internalRemoveFromExpenses(this);
		}
		
		// replace old account with the newValue
		internalSetAccount(newValue);
	
		if(this.account!=null){
			this.account.internalAddToExpenses(this);
		}
	}

	public void internalSetAccount(MaccountDto newValue) {
		$$accountResolved = true;

		// debugging
		if (log.isDebugEnabled()) {
			if(account!=newValue)
				log.debug("firePropertyChange(\"account\", {}, {}, {} ) to {} listeners", hashCode(), account, newValue,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// assigns value to member variable
		MaccountDto oldAccount = this.account;
		this.account = newValue;

		// fires PropertyChangeEvent
		firePropertyChange("account", oldAccount, newValue);
	}
	public boolean is$$accountResolved() {
		return this.$$accountResolved;
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private Mtime_by_dayDto thattime;

	@Hidden
	private boolean $$thattimeResolved;

	/**
	 * Returns the referenced thattime, resolving it lazily from the detached entity on first access.
	 *
	 */
	public Mtime_by_dayDto getThattime() {
		checkDisposed();

		if(!$$thattimeResolved && thattime==null){
			if (!$$thattimeResolved && this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
				$$thattimeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(),
							Mtime_by_dayDto.class,
							"thattime");
				thattime = (Mtime_by_dayDto) resolver.resolve();
			}
			return thattime;
		}
		return thattime;
	}

	/**
	 * Setter for the many-to-one reference to parent entity member variable thattime.
	 *
	 * @param newValue - the value to be set
	 */
	public void setThattime(Mtime_by_dayDto newValue) {
		checkDisposed();

		// Resolving the current thattime before clearing lets it drop this expense from its
		// collection.
		if(newValue==null && !$$thattimeResolved){
			getThattime();
		}
		
		if(this.thattime!=null){
			this.thattime.internalRemoveFromExpenses(this);
		}
		
		// replace old thattime with the newValue
		internalSetThattime(newValue);
	
		if(this.thattime!=null){
			this.thattime.internalAddToExpenses(this);
		}
	}

	public void internalSetThattime(Mtime_by_dayDto newValue) {
		$$thattimeResolved = true;

		// debugging
		if (log.isDebugEnabled()) {
			if(thattime!=newValue)
				log.debug("firePropertyChange(\"thattime\", {}, {}, {} ) to {} listeners", hashCode(), thattime, newValue,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// assigns value to member variable
		Mtime_by_dayDto oldThattime = this.thattime;
		this.thattime = newValue;

		// fires PropertyChangeEvent
		firePropertyChange("thattime", oldThattime, newValue);
	}
	public boolean is$$thattimeResolved() {
		return this.$$thattimeResolved;
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private McurrencyDto currency;

	@Hidden
	private boolean $$currencyResolved;

	/**
	 * Returns the referenced currency, resolving it lazily from the detached entity on first access.
	 *
	 */
	public McurrencyDto getCurrency() {
		checkDisposed();

		if(!$$currencyResolved && currency==null){
			if (!$$currencyResolved && this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
				$$currencyResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(),
							McurrencyDto.class,
							"currency");
				currency = (McurrencyDto) resolver.resolve();
			}
			return currency;
		}
		return currency;
	}

	/**
	 * Setter for the many-to-one reference to parent entity member variable currency.
	 *
	 * @param newValue - the value to be set
	 */
	public void setCurrency(McurrencyDto newValue) {
		checkDisposed();

		// As with the other references, the old currency is only unlinked if it is known, hence
		// the resolve on clearing.
		if(newValue==null && !$$currencyResolved){
			getCurrency();
		}
		
		if(this.currency!=null){
			this.currency.internalRemoveFromExpenses(this);
		}
		
		// replace old currency with the newValue
		internalSetCurrency(newValue);
	
		if(this.currency!=null){
			this.currency.internalAddToExpenses(this);
		}
	}

	public void internalSetCurrency(McurrencyDto newValue) {
		$$currencyResolved = true;

		// debugging
		if (log.isDebugEnabled()) {
			if(currency!=newValue)
				log.debug("firePropertyChange(\"currency\", {}, {}, {} ) to {} listeners", hashCode(), currency, newValue,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// assigns value to member variable
		McurrencyDto oldCurrency = this.currency;
		this.currency = newValue;

		// fires PropertyChangeEvent
		firePropertyChange("currency", oldCurrency, newValue);
	}
	public boolean is$$currencyResolved() {
		return this.$$currencyResolved;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}
