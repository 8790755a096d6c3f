/*
 * Wraps an Mcurrency entity for data interchange, passing each setter through to the entity and
 * recording a change flag per field that stays null until set. Reference getters wrap linked
 * entities in new cover objects on every call. Each new cover reports its creation to the data
 * interchange service when the worker-thread binder returns one. Covers added through
 * addToExpenses are kept in referencedEntityCovers, so extendEntityToCoverMap can register them,
 * and then this cover, in a shared entity-to-cover map.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mcurrency;
import net.pelnono.app.pos.common.entities.McurrencyDay;
import net.pelnono.app.pos.common.entities.McurrencyNames;
import net.pelnono.app.pos.common.entities.Mexpense_fact;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class McurrencyCover implements IEntityCover<Mcurrency> {

	/**
	 * Starts from a new empty Mcurrency. The creation notice is sent only when the binder returns
	 * a service, so a null service just skips it.
	 */
	public McurrencyCover() {
		log.debug("instantiated");
		setEntity(new Mcurrency());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mcurrency");
		}
	}

	/**
	 * Keeps the given entity reference rather than a copy, so setters on this cover change that
	 * same object.
	 */
	public McurrencyCover(final Mcurrency entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mcurrency");

		}
	}

	/**
	 * Being static, it is set during class initialization, so it is already usable inside the
	 * constructors declared above it.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(McurrencyCover.class);
	protected Mcurrency entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * These flags are Boolean objects: each is null until a setter assigns it, and nothing in this
	 * class ever sets one back to false.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean currency_nameChanged;
	protected Boolean currencyDateChanged;
	protected Boolean conversion_ratioChanged;
	protected Boolean currency_dayChanged;
	protected Boolean expensesChanged;

	/**
	 * Clearing the list drops this cover's references to its child covers.
	 */
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(final Mcurrency entity) {
		this.entity = entity;
	}

	public Mcurrency getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Stores the wrapped entity, not the cover, so the cover is not added to
	 * referencedEntityCovers. A null argument throws NullPointerException.
	 */
	public void setCurrency_nameFromCover(McurrencyNamesCover currency_name) {
		entity.setCurrency_name(currency_name.entity);
		currency_nameChanged = true;
	}

	public void setCurrency_name(McurrencyNames currency_name) {
		entity.setCurrency_name(currency_name);
		currency_nameChanged = true;
	}

	/**
	 * Builds a new cover on each call, so two calls give different objects for the same entity,
	 * and each construction sends the creation notice again.
	 */
	public McurrencyNamesCover getCurrency_name() {
		if (entity.getCurrency_name() != null) {
			return new McurrencyNamesCover(entity.getCurrency_name());
		} else {
			return null;
		}

	}

	public void setCurrencyDate(Date currencyDate) {
		entity.setCurrencyDate(currencyDate);
		currencyDateChanged = true;
	}

	public Date getCurrencyDate() {
		return entity.getCurrencyDate();
	}

	public void setConversion_ratio(double conversion_ratio) {
		entity.setConversion_ratio(conversion_ratio);
		conversion_ratioChanged = true;
	}

	public double getConversion_ratio() {
		return entity.getConversion_ratio();
	}

	public void setCurrency_dayFromCover(McurrencyDayCover currency_day) {
		entity.setCurrency_day(currency_day.entity);
		currency_dayChanged = true;
	}

	public void setCurrency_day(McurrencyDay currency_day) {
		entity.setCurrency_day(currency_day);
		currency_dayChanged = true;
	}

	public McurrencyDayCover getCurrency_day() {
		if (entity.getCurrency_day() != null) {
			return new McurrencyDayCover(entity.getCurrency_day());
		} else {
			return null;
		}

	}

	/**
	 * Copies the wrapped entities into a new list, so two covers give a two-element list. The
	 * covers themselves are not kept. An empty list still sets the flag, and a null list throws
	 * NullPointerException in the loop.
	 */
	public void setExpensesFromCover(List<Mexpense_factCover> expenses) {
		List<Mexpense_fact> reflist = new ArrayList<Mexpense_fact>();
		for (Mexpense_factCover e : expenses) {
			reflist.add(e.entity);
		}
		entity.setExpenses(reflist);
		expensesChanged = true;
	}

	public void setExpenses(List<Mexpense_fact> expenses) {
		entity.setExpenses(expenses);
		expensesChanged = true;
	}

	/**
	 * Unlike setExpensesFromCover, this keeps the cover, so extendEntityToCoverMap will register
	 * it.
	 */
	public void addToExpenses(Mexpense_factCover refCover) {
		entity.addToExpenses(refCover.entity);
		referencedEntityCovers.add(refCover);
		expensesChanged = true;
	}

	/**
	 * Adds only the raw entity: no cover is recorded and expensesChanged keeps its previous value.
	 */
	public void addToExpensesFromEntity(Mexpense_fact ref) {
		entity.addToExpenses(ref);
	}

	/**
	 * Example: an entity with three expenses yields three new covers and, with a bound service,
	 * three creation notices.
	 */
	public List<Mexpense_factCover> getExpenses() {
		List<Mexpense_factCover> coverlist = new ArrayList<Mexpense_factCover>();
		for (Mexpense_fact e : entity.getExpenses()) {
			coverlist.add(new Mexpense_factCover(e));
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

	public Boolean getCurrency_nameChanged() {
		return currency_nameChanged;
	}

	public Boolean getCurrencyDateChanged() {
		return currencyDateChanged;
	}

	public Boolean getConversion_ratioChanged() {
		return conversion_ratioChanged;
	}

	public Boolean getCurrency_dayChanged() {
		return currency_dayChanged;
	}

	public Boolean getExpensesChanged() {
		return expensesChanged;
	}

	/**
	 * Recorded child covers register themselves, and their own children, first. Then this entity
	 * is mapped to this cover, replacing any earlier entry for the same key.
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
