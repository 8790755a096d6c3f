package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Maccount;
import net.pelnono.app.pos.common.entities.Mcurrency;
import net.pelnono.app.pos.common.entities.Mexpense_fact;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.Mtime_by_day;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one Mexpense_fact and records which features were set through this cover. A flag is null
 * until its setter runs and is never reset here, so null means "not changed".
 */
public class Mexpense_factCover implements IEntityCover<Mexpense_fact> {

	public Mexpense_factCover() {
		log.debug("instantiated");
		this.setEntity(new Mexpense_fact());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// Also runs when an existing entity is wrapped. The getters for store, account, thattime
		// and currency each build a cover, so each call sends a further notice.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mexpense_fact");
		}
	}

	public Mexpense_factCover(Mexpense_fact entity) {
		log.debug("instantiated");
		this.setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mexpense_fact");
		}
	}

	private final static Logger log = LoggerFactory
			.getLogger(Mexpense_factCover.class);

	/**
	 * Held by reference: setters change the caller's entity directly.
	 */
	protected Mexpense_fact entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean exp_dateChanged;
	protected Boolean amountChanged;
	protected Boolean storeChanged;
	protected Boolean accountChanged;
	protected Boolean thattimeChanged;
	protected Boolean currencyChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	/**
	 * This method sets the entity.
	 * 
	 * @param entity
	 */
	@Override
	public void setEntity(Mexpense_fact entity) {
		this.entity = entity;
	}

	/**
	 * This method answers the entity.
	 * 
	 * @return entity
	 */
	@Override
	public Mexpense_fact getEntity() {
		return this.entity;
	}

	/**
	 * This method used to access the DataInterchangeService
	 * 
	 * @return datainterchange service
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * This method sets the 'exp_date' feature.
	 * 
	 * @param exp_date
	 */
	public void setExp_date(String exp_date) {
		// The value is stored exactly as given. No date parsing or format check happens here.
		this.entity.setExp_date(exp_date);
		exp_dateChanged = true;
	}

	/**
	 * This method answers the 'exp_date' feature.
	 * 
	 * @return exp_date
	 */
	public String getExp_date() {
		return this.entity.getExp_date();
	}

	/**
	 * This method sets the 'amount' feature.
	 * 
	 * @param amount
	 */
	public void setAmount(double amount) {
		this.entity.setAmount(amount);
		amountChanged = true;
	}

	/**
	 * This method answers the 'amount' feature.
	 * 
	 * @return amount
	 */
	public double getAmount() {
		return this.entity.getAmount();
	}

	/**
	 * This method sets the 'store' feature.
	 * 
	 * @param store
	 */
	public void setStoreFromCover(MstoreCover store) {
		// Reads the cover's entity field directly, so a null cover throws NullPointerException
		// before storeChanged is set. The same applies to the other FromCover setters.
		this.entity.setStore(store.entity);
		storeChanged = true;
	}

	/**
	 * This method sets the 'store' feature.
	 * 
	 * @param store
	 */
	public void setStore(Mstore store) {
		this.entity.setStore(store);
		storeChanged = true;
	}

	/**
	 * This method answers the 'store' feature.
	 * 
	 * @return store
	 */
	public MstoreCover getStore() {
		// Returns a new cover on every call, so flags set on it do not carry over. Returns null
		// when no store is set.
		if (this.entity.getStore() != null) {
			return new MstoreCover(this.entity.getStore());
		} else {
			return null;
		}
	}

	/**
	 * This method sets the 'account' feature.
	 * 
	 * @param account
	 */
	public void setAccountFromCover(MaccountCover account) {
		this.entity.setAccount(account.entity);
		accountChanged = true;
	}

	/**
	 * This method sets the 'account' feature.
	 * 
	 * @param account
	 */
	public void setAccount(Maccount account) {
		this.entity.setAccount(account);
		accountChanged = true;
	}

	/**
	 * This method answers the 'account' feature.
	 * 
	 * @return account
	 */
	public MaccountCover getAccount() {
		if (this.entity.getAccount() != null) {
			return new MaccountCover(this.entity.getAccount());
		} else {
			return null;
		}
	}

	/**
	 * This method sets the 'thattime' feature.
	 * 
	 * @param thattime
	 */
	public void setThattimeFromCover(Mtime_by_dayCover thattime) {
		this.entity.setThattime(thattime.entity);
		thattimeChanged = true;
	}

	/**
	 * This method sets the 'thattime' feature.
	 * 
	 * @param thattime
	 */
	public void setThattime(Mtime_by_day thattime) {
		this.entity.setThattime(thattime);
		thattimeChanged = true;
	}

	/**
	 * This method answers the 'thattime' feature.
	 * 
	 * @return thattime
	 */
	public Mtime_by_dayCover getThattime() {
		if (this.entity.getThattime() != null) {
			return new Mtime_by_dayCover(this.entity.getThattime());
		} else {
			return null;
		}
	}

	/**
	 * This method sets the 'currency' feature.
	 * 
	 * @param currency
	 */
	public void setCurrencyFromCover(McurrencyCover currency) {
		this.entity.setCurrency(currency.entity);
		currencyChanged = true;
	}

	/**
	 * This method sets the 'currency' feature.
	 * 
	 * @param currency
	 */
	public void setCurrency(Mcurrency currency) {
		this.entity.setCurrency(currency);
		currencyChanged = true;
	}

	/**
	 * This method answers the 'currency' feature.
	 * 
	 * @return currency
	 */
	public McurrencyCover getCurrency() {
		if (this.entity.getCurrency() != null) {
			return new McurrencyCover(this.entity.getCurrency());
		} else {
			return null;
		}
	}

	/**
	 * This method sets the 'id' feature.
	 * 
	 * @param id
	 */
	public void setId(String id) {
		this.entity.setId(id);
		idChanged = true;
	}

	/**
	 * This method answers the 'id' feature.
	 * 
	 * @return id
	 */
	public String getId() {
		return this.entity.getId();
	}

	/**
	 * This method sets the 'version' feature.
	 * 
	 * @param version
	 */
	public void setVersion(Integer version) {
		// Sets no flag, so getVersionChanged stays null in this class.
		this.entity.setVersion(version);
	}

	/**
	 * This method answers the 'version' feature.
	 * 
	 * @return version
	 */
	public Integer getVersion() {
		return this.entity.getVersion();
	}

	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	public Boolean getExp_dateChanged() {
		return this.exp_dateChanged;
	}

	public Boolean getAmountChanged() {
		return this.amountChanged;
	}

	public Boolean getStoreChanged() {
		return this.storeChanged;
	}

	public Boolean getAccountChanged() {
		return this.accountChanged;
	}

	public Boolean getThattimeChanged() {
		return this.thattimeChanged;
	}

	public Boolean getCurrencyChanged() {
		return this.currencyChanged;
	}

	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {

		// Nothing in this class adds to referencedEntityCovers, so only this entity is put into
		// the map, under this cover.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}

		entityToCoverMap.put(this.entity, this);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();

		return result.toString();
	}
}
