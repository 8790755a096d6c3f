package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mexpense_fact;
import net.pelnono.app.pos.common.entities.Minventory_fact;
import net.pelnono.app.pos.common.entities.Msales_fact;
import net.pelnono.app.pos.common.entities.Mtime_by_day;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one Mtime_by_day for data interchange and records which attributes were set through this
 * cover. Reads and writes go straight to the wrapped entity, so it must be set before any accessor
 * is used.
 */
public class Mtime_by_dayCover implements IEntityCover<Mtime_by_day> {

	public Mtime_by_dayCover() {
		// initialize the covered entity in the default constructor
		log.debug("instantiated");
		setEntity(new Mtime_by_day());
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// notify the datainterchange service of entity creation
		IDataInterchange datainterchange = getDataInterchangeService();
		// The service lookup can return null. Creation is then simply not reported, and the cover
		// still works.
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mtime_by_day");
		}
	}

	/**
	 * The given entity is stored as is, not copied, so setters here change that same object.
	 * Creation is reported here as well.
	 */
	public Mtime_by_dayCover(Mtime_by_day entity) {
		// this constructor is used in case the covered entity has already been
		// instantiated
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// notify the datainterchange service of entity creation
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mtime_by_day");
		}
	}

	private static final Logger log = LoggerFactory
			.getLogger(Mtime_by_dayCover.class);

	/**
	 * the entity which is covered by this cover
	 */
	protected Mtime_by_day entity;

	/**
	 * Only the addTo...(cover) methods fill this list. Covers passed to set...FromCover or built
	 * by the getters never enter it, so extendEntityToCoverMap does not reach them.
	 */
	@SuppressWarnings("rawtypes")
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * indicators for each attribute set/changed through this cover
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean the_dateChanged;
	protected Boolean the_dayChanged;
	protected Boolean the_monthChanged;
	protected Boolean the_yearChanged;
	protected Boolean day_of_monthChanged;
	protected Boolean week_of_yearChanged;
	protected Boolean month_of_yearChanged;
	protected Boolean quarterChanged;
	protected Boolean fiscal_periodChanged;
	protected Boolean inventoriesChanged;
	protected Boolean expensesChanged;
	protected Boolean salesChanged;

	/**
	 * finalize is called, when the cover is eligible for the Garbage Collector.
	 * Releases the referenced covers.
	 */
	@Override
	@SuppressWarnings("all")
	protected void finalize() {
		// Drops only this cover's references; the referenced covers and their entities are left as
		// they are.
		referencedEntityCovers.clear();

		log.debug("finalize called");
	}

	@Override
	public void setEntity(Mtime_by_day entity) {
		this.entity = entity;
	}

	@Override
	public Mtime_by_day getEntity() {
		return this.entity;
	}

	/**
	 * obtains the datainterchange service through the WorkerThreadServiceBinder
	 */
	public IDataInterchange getDataInterchangeService() {
		// Looked up anew on every call rather than cached, so the result depends on the binder's
		// state at that moment.
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Represents date string.
	 * 
	 * String
	 */
	public void setThe_date(String the_date) {
		this.entity.setThe_date(the_date);
		this.the_dateChanged = true;
	}

	public String getThe_date() {
		String ret = this.entity.getThe_date();
		return ret;
	}

	/**
	 * manifests date as a day
	 * 
	 * String
	 */
	public void setThe_day(String the_day) {
		this.entity.setThe_day(the_day);
		this.the_dayChanged = true;
	}

	public String getThe_day() {
		String ret = this.entity.getThe_day();
		return ret;
	}

	/**
	 * manifests date as a month
	 * 
	 * String
	 */
	public void setThe_month(String the_month) {
		this.entity.setThe_month(the_month);
		this.the_monthChanged = true;
	}

	public String getThe_month() {
		String ret = this.entity.getThe_month();
		return ret;
	}

	/**
	 * manifests date as a year
	 * 
	 * String
	 */
	public void setThe_year(String the_year) {
		this.entity.setThe_year(the_year);
		this.the_yearChanged = true;
	}

	public String getThe_year() {
		String ret = this.entity.getThe_year();
		return ret;
	}

	/**
	 * day number of month.
	 * 
	 * Integer
	 */
	public void setDay_of_month(Integer day_of_month) {
		this.entity.setDay_of_month(day_of_month);
		this.day_of_monthChanged = true;
	}

	public Integer getDay_of_month() {
		Integer ret = this.entity.getDay_of_month();
		return ret;
	}

	/**
	 * week number of year
	 * 
	 * Integer
	 */
	public void setWeek_of_year(Integer week_of_year) {
		this.entity.setWeek_of_year(week_of_year);
		this.week_of_yearChanged = true;
	}

	public Integer getWeek_of_year() {
		Integer ret = this.entity.getWeek_of_year();
		return ret;
	}

	/**
	 * Represents date as a month
	 * 
	 * Integer
	 */
	public void setMonth_of_year(Integer month_of_year) {
		this.entity.setMonth_of_year(month_of_year);
		this.month_of_yearChanged = true;
	}

	public Integer getMonth_of_year() {
		Integer ret = this.entity.getMonth_of_year();
		return ret;
	}

	/**
	 * The quarter of the year the date is in.
	 * 
	 * String
	 */
	public void setQuarter(String quarter) {
		this.entity.setQuarter(quarter);
		this.quarterChanged = true;
	}

	public String getQuarter() {
		String ret = this.entity.getQuarter();
		return ret;
	}

	/**
	 * Represents date as Fiscal period.
	 * 
	 * String
	 */
	public void setFiscal_period(String fiscal_period) {
		this.entity.setFiscal_period(fiscal_period);
		this.fiscal_periodChanged = true;
	}

	public String getFiscal_period() {
		String ret = this.entity.getFiscal_period();
		return ret;
	}

	/**
	 * Contains all inventory related data for this date.
	 * 
	 * List<Minventory_factCover>
	 */
	public void setInventoriesFromCover(List<Minventory_factCover> inventories) {

		// create list of referenced entity objects based on given list of
		// covers
		List<Minventory_fact> reflist = new ArrayList<Minventory_fact>();
		// Replaces the whole list. A null list, or a null cover inside it, throws
		// NullPointerException before the entity is touched. An empty list clears the inventories
		// and still sets the flag.
		for (Minventory_factCover e : inventories) {
			reflist.add(e.entity);
		}

		// set referenced entity object to main entity object
		entity.setInventories(reflist);
		this.inventoriesChanged = true;
	}

	public void setInventories(List<Minventory_fact> inventories) {

		this.entity.setInventories(inventories);
		this.inventoriesChanged = true;
	}

	/**
	 * Also registers refCover so that extendEntityToCoverMap maps it too. A null refCover throws
	 * before anything is added.
	 */
	public void addToInventories(Minventory_factCover refCover) {
		this.entity.addToInventories(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		this.inventoriesChanged = true;
	}

	/**
	 * Adds to the entity only: inventoriesChanged is not set and no cover is registered.
	 */
	public void addToInventoriesFromEntity(Minventory_fact ref) {
		this.entity.addToInventories(ref);
	}

	public List<Minventory_factCover> getInventories() {

		// A fresh cover is made for every element on each call, and none of them is registered in
		// referencedEntityCovers.
		List<Minventory_factCover> coverlist = new ArrayList<Minventory_factCover>();
		for (Minventory_fact e : this.entity.getInventories()) {
			Minventory_factCover cover = new Minventory_factCover(e);
			coverlist.add(cover);
		}
		return coverlist;
	}

	/**
	 * Contains all expense related data for this date.
	 * 
	 * List<Mexpense_factCover>
	 */
	public void setExpensesFromCover(List<Mexpense_factCover> expenses) {

		// create list of referenced entity objects based on given list of
		// covers
		List<Mexpense_fact> reflist = new ArrayList<Mexpense_fact>();
		for (Mexpense_factCover e : expenses) {
			reflist.add(e.entity);
		}

		// set referenced entity object to main entity object
		entity.setExpenses(reflist);
		this.expensesChanged = true;
	}

	public void setExpenses(List<Mexpense_fact> expenses) {

		this.entity.setExpenses(expenses);
		this.expensesChanged = true;
	}

	public void addToExpenses(Mexpense_factCover refCover) {
		this.entity.addToExpenses(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		this.expensesChanged = true;
	}

	public void addToExpensesFromEntity(Mexpense_fact ref) {
		this.entity.addToExpenses(ref);
	}

	public List<Mexpense_factCover> getExpenses() {

		List<Mexpense_factCover> coverlist = new ArrayList<Mexpense_factCover>();
		for (Mexpense_fact e : this.entity.getExpenses()) {
			Mexpense_factCover cover = new Mexpense_factCover(e);
			coverlist.add(cover);
		}
		return coverlist;
	}

	/**
	 * Contains all sales related data for this date.
	 * 
	 * List<Msales_factCover>
	 */
	public void setSalesFromCover(List<Msales_factCover> sales) {

		// create list of referenced entity objects based on given list of
		// covers
		List<Msales_fact> reflist = new ArrayList<Msales_fact>();
		for (Msales_factCover e : sales) {
			reflist.add(e.entity);
		}

		// set referenced entity object to main entity object
		entity.setSales(reflist);
		this.salesChanged = true;
	}

	public void setSales(List<Msales_fact> sales) {

		this.entity.setSales(sales);
		this.salesChanged = true;
	}

	public void addToSales(Msales_factCover refCover) {
		this.entity.addToSales(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		this.salesChanged = true;
	}

	public void addToSalesFromEntity(Msales_fact ref) {
		this.entity.addToSales(ref);
	}

	public List<Msales_factCover> getSales() {

		List<Msales_factCover> coverlist = new ArrayList<Msales_factCover>();
		for (Msales_fact e : this.entity.getSales()) {
			Msales_factCover cover = new Msales_factCover(e);
			coverlist.add(cover);
		}
		return coverlist;
	}
	
	/**
	 * The id is an Integer here, while OwnerCover and PluGroupCover take a String id.
	 */
	public void setId(Integer id) {
		this.entity.setId(id);
		this.idChanged = true;
	}

	public Integer getId() {
		Integer ret = this.entity.getId();
		return ret;
	}
	
	public void setVersion(Integer version) {
		this.entity.setVersion(version);
	}

	public Integer getVersion() {
		Integer ret = this.entity.getVersion();
		return ret;
	}	
	

	/**
	 * Each ...Changed getter returns null, not false, while its setter has never been called
	 * through this cover. Nothing here resets a flag once it is true.
	 */
	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}	

	
	public Boolean getThe_dateChanged() {
		return this.the_dateChanged;
	}
	
	public Boolean getThe_dayChanged() {
		return this.the_dayChanged;
	}
	
	public Boolean getThe_monthChanged() {
		return this.the_monthChanged;
	}
	
	public Boolean getThe_yearChanged() {
		return this.the_yearChanged;
	}
	
	public Boolean getDay_of_monthChanged() {
		return this.day_of_monthChanged;
	}
	
	public Boolean getWeek_of_yearChanged() {
		return this.week_of_yearChanged;
	}
	
	public Boolean getMonth_of_yearChanged() {
		return this.month_of_yearChanged;
	}
	
	public Boolean getQuarterChanged() {
		return this.quarterChanged;
	}
	
	public Boolean getFiscal_periodChanged() {
		return this.fiscal_periodChanged;
	}
	
	public Boolean getInventoriesChanged() {
		return this.inventoriesChanged;
	}
	
	public Boolean getExpensesChanged() {
		return this.expensesChanged;
	}
	
	public Boolean getSalesChanged() {
		return this.salesChanged;
	}
	

	/**
	 * add this entity to entityToCoverMap
	 * 
	 * @param entityToCoverMap
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Covers registered through addTo... are walked recursively, so they must not form a
		// cycle, as there is no visited check.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		// Put last, so this cover replaces any mapping a referenced cover made for the same
		// entity.
		entityToCoverMap.put(this.entity, this);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
