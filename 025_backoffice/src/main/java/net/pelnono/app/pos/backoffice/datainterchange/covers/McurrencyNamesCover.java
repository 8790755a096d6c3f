/*
 * Wraps an McurrencyNames entity for data interchange. ISO code, name and countries are plain
 * strings, while currency rates (Mcurrency) and currency (Currency) are lists that can be replaced
 * whole or extended one entry at a time. The field setters write through to the wrapped entity and
 * mark a matching change flag, which otherwise stays null. Both list relations share one
 * referencedEntityCovers list. Only addToCurrencyRates and addToCurrency fill it, and
 * extendEntityToCoverMap walks it before mapping this entity to this cover. List getters wrap each
 * element in a new cover on every call.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Currency;
import net.pelnono.app.pos.common.entities.Mcurrency;
import net.pelnono.app.pos.common.entities.McurrencyNames;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class McurrencyNamesCover implements IEntityCover<McurrencyNames> {

	/**
	 * Both constructors send the notice under the fixed name "McurrencyNames", whichever entity
	 * they wrap.
	 */
	public McurrencyNamesCover() {
		log.debug("instantiated");
		setEntity(new McurrencyNames());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("McurrencyNames");
		}
	}

	public McurrencyNamesCover(final McurrencyNames entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("McurrencyNames");

		}
	}

	private static final Logger log = LoggerFactory
			.getLogger(McurrencyNamesCover.class);
	protected McurrencyNames entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean isoCodeChanged;
	protected Boolean nameChanged;
	protected Boolean countriesChanged;
	protected Boolean currencyRatesChanged;
	protected Boolean currencyChanged;

	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(final McurrencyNames entity) {
		this.entity = entity;
	}

	public McurrencyNames getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * The string setters pass values straight through, with no check of format, length or null.
	 */
	public void setIsoCode(String isoCode) {
		entity.setIsoCode(isoCode);
		isoCodeChanged = true;
	}

	public String getIsoCode() {
		return entity.getIsoCode();
	}

	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}

	public String getName() {
		return entity.getName();
	}

	public void setCountries(String countries) {
		entity.setCountries(countries);
		countriesChanged = true;
	}

	public String getCountries() {
		return entity.getCountries();
	}

	/**
	 * Replaces the whole rate list with the unwrapped entities. For example, an empty list leaves
	 * no rates but still sets currencyRatesChanged.
	 */
	public void setCurrencyRatesFromCover(List<McurrencyCover> currencyRates) {
		List<Mcurrency> reflist = new ArrayList<Mcurrency>();
		for (McurrencyCover e : currencyRates) {
			reflist.add(e.entity);
		}
		entity.setCurrencyRates(reflist);
		currencyRatesChanged = true;
	}

	public void setCurrencyRates(List<Mcurrency> currencyRates) {
		entity.setCurrencyRates(currencyRates);
		currencyRatesChanged = true;
	}

	/**
	 * Both add methods append to the same referencedEntityCovers list, so rate covers and currency
	 * covers are walked together in the order they were added.
	 */
	public void addToCurrencyRates(McurrencyCover refCover) {
		entity.addToCurrencyRates(refCover.entity);
		referencedEntityCovers.add(refCover);
		currencyRatesChanged = true;
	}

	/**
	 * Adds the raw entity only: no cover is kept and no flag is set.
	 */
	public void addToCurrencyRatesFromEntity(Mcurrency ref) {
		entity.addToCurrencyRates(ref);
	}

	public List<McurrencyCover> getCurrencyRates() {
		List<McurrencyCover> coverlist = new ArrayList<McurrencyCover>();
		for (Mcurrency e : entity.getCurrencyRates()) {
			coverlist.add(new McurrencyCover(e));
		}
		return coverlist;
	}

	/**
	 * Currency-list counterpart of setCurrencyRatesFromCover. A null list, or a null element,
	 * throws NullPointerException.
	 */
	public void setCurrencyFromCover(List<CurrencyCover> currency) {
		List<Currency> reflist = new ArrayList<Currency>();
		for (CurrencyCover e : currency) {
			reflist.add(e.entity);
		}
		entity.setCurrency(reflist);
		currencyChanged = true;
	}

	public void setCurrency(List<Currency> currency) {
		entity.setCurrency(currency);
		currencyChanged = true;
	}

	public void addToCurrency(CurrencyCover refCover) {
		entity.addToCurrency(refCover.entity);
		referencedEntityCovers.add(refCover);
		currencyChanged = true;
	}

	/**
	 * Adds only the entity, so currencyChanged is not set and the cover map never sees this entry.
	 */
	public void addToCurrencyFromEntity(Currency ref) {
		entity.addToCurrency(ref);
	}

	public List<CurrencyCover> getCurrency() {
		List<CurrencyCover> coverlist = new ArrayList<CurrencyCover>();
		for (Currency e : entity.getCurrency()) {
			coverlist.add(new CurrencyCover(e));
		}
		return coverlist;
	}

	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}

	public String getId() {
		return entity.getId();
	}

	public void setVersion(Integer version) {
		entity.setVersion(version);
	}

	public Integer getVersion() {
		return entity.getVersion();
	}

	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	public Boolean getIsoCodeChanged() {
		return isoCodeChanged;
	}

	public Boolean getNameChanged() {
		return nameChanged;
	}

	public Boolean getCountriesChanged() {
		return countriesChanged;
	}

	public Boolean getCurrencyRatesChanged() {
		return currencyRatesChanged;
	}

	public Boolean getCurrencyChanged() {
		return currencyChanged;
	}

	/**
	 * Each recorded child cover maps itself and its own children first, and this entity is put
	 * last.
	 */
	@Override
	public void extendEntityToCoverMap(
			final Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {

		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);

	}

	public String toString() {
		StringBuilder result = new StringBuilder();

		return result.toString();
	}
}
