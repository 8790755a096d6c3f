/*
 * Wraps an McurrencyDay entity, which holds a rating date and a list of Mcurrency rates, and sets
 * a change flag when the date, the rates or the id is written through the cover. Rates can be set
 * from entities or from McurrencyCover objects, or added one at a time. Only addToCurrencyRates
 * keeps the added cover for extendEntityToCoverMap to walk. getCurrencyRates builds a new
 * McurrencyCover for each rate on every call, so each call sends new creation notices when a
 * service is bound.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mcurrency;
import net.pelnono.app.pos.common.entities.McurrencyDay;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class McurrencyDayCover implements IEntityCover<McurrencyDay> {

	/**
	 * Both constructors create referencedEntityCovers. addToCurrencyRates needs it, and would
	 * throw NullPointerException without it.
	 */
	public McurrencyDayCover() {
		log.debug("instantiated");
		setEntity(new McurrencyDay());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("McurrencyDay");
		}
	}

	public McurrencyDayCover(final McurrencyDay entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("McurrencyDay");

		}
	}

	private static final Logger log = LoggerFactory
			.getLogger(McurrencyDayCover.class);
	protected McurrencyDay entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean ratingDateChanged;
	protected Boolean currencyRatesChanged;

	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(final McurrencyDay entity) {
		this.entity = entity;
	}

	public McurrencyDay getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setRatingDate(Date ratingDate) {
		entity.setRatingDate(ratingDate);
		ratingDateChanged = true;
	}

	public Date getRatingDate() {
		return entity.getRatingDate();
	}

	/**
	 * Unwraps each cover into a new list. The covers are not kept, so they do not appear in the
	 * cover map later.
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
	 * Records the child McurrencyCover, whose own extendEntityToCoverMap then also adds the
	 * expense covers it recorded.
	 */
	public void addToCurrencyRates(McurrencyCover refCover) {
		entity.addToCurrencyRates(refCover.entity);
		referencedEntityCovers.add(refCover);
		currencyRatesChanged = true;
	}

	/**
	 * Adds the raw rate only: no cover is kept and currencyRatesChanged is not set.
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

	public Boolean getRatingDateChanged() {
		return ratingDateChanged;
	}

	public Boolean getCurrencyRatesChanged() {
		return currencyRatesChanged;
	}

	/**
	 * Example: after two addToCurrencyRates calls, the map receives both rate entities, plus
	 * anything they recorded, and then this day entity last.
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
