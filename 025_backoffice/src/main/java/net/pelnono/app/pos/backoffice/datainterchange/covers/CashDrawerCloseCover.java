/*
 * Wraps one CashDrawerClose entity so the data interchange layer can build and read it through
 * covers instead of raw entities. Each setter forwards its value to the wrapped entity and raises
 * a matching Boolean flag, so callers can later ask which attributes were set. Getters that return
 * related objects wrap them in fresh covers on every call. Covers added through the addTo methods
 * that take a cover are remembered in referencedEntityCovers. extendEntityToCoverMap later walks
 * that list to register every cover against its entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerCashier;
import net.pelnono.app.pos.common.entities.CashDrawerClose;
import net.pelnono.app.pos.common.entities.CashDrawerCreport;
import net.pelnono.app.pos.common.entities.CashDrawerCurrency;
import net.pelnono.app.pos.common.entities.CashDrawerDay;
import net.pelnono.app.pos.common.entities.Cashier;
import net.pelnono.app.pos.common.entities.DrawerCurrencyColumns;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//                   CASHDRAWERCLOSE - COVER


@SuppressWarnings("all")
public class CashDrawerCloseCover implements IEntityCover<CashDrawerClose> {

	/*
	 * 
	 * COVER Constructors
	 * 
	 */

	public CashDrawerCloseCover() {
		// The no-argument form starts from a new, empty CashDrawerClose, so every accessor has an
		// entity to act on from the start.
		log.debug("instantiated");
		setEntity(new CashDrawerClose());
		// creating attribute referenceCovers
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// The service lookup can return null, and then the creation notice is skipped. Each cover
		// built inside the getters below also runs through this constructor and sends its own
		// notice.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerClose");
		}
	}

	/**
	 * The given entity is stored without a null check; if it is null, every later accessor throws
	 * a NullPointerException when it dereferences it.
	 */
	public CashDrawerCloseCover(final CashDrawerClose entity) {
		log.debug("instantiated");
		setEntity(entity);
		// creating attribute referenceCovers
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerClose");
		}
	}

	/* LOGGING */
	private static final Logger log = LoggerFactory.getLogger(CashDrawerCloseCover.class);

	/*
	 * 
	 * attributes
	 */
	// entity
	protected CashDrawerClose entity;
	// covers to reference
	protected ArrayList<IEntityCover> referencedEntityCovers;
	// Dirty flags for attributes
	protected Boolean idChanged;
	/**
	 * Each flag stays null until its setter runs and then holds true; nothing here sets a flag
	 * back to false, so a flag means "set at least once" and not "differs from the stored value".
	 */
	protected Boolean versionChanged;
	protected Boolean drawerChanged;
	protected Boolean closingtimeChanged;
	protected Boolean finishedChanged;
	protected Boolean currenciesChanged;
	protected Boolean drawersChanged;
	protected Boolean cashiersChanged;
	protected Boolean followersChanged;
	protected Boolean usernameChanged;
	protected Boolean cashierChanged;
	protected Boolean dumyChanged;
	protected Boolean columnsChanged;
	protected Boolean reportsChanged;

	@Override
	protected void finalize() {
		// Clearing the list drops this cover's links to the covers it collected.
		referencedEntityCovers.clear();

		log.debug("finalize called");
	}

	@Override
	public void setEntity(CashDrawerClose entity) {
		this.entity = entity;
	}

	@Override
	public CashDrawerClose getEntity() {
		return this.entity;
	}

	// ############# DataInterchange framework related Control attributes
	// ###############

	/**
	 * Gets the data interchange service.
	 *
	 * @return the data interchange service
	 */

	public IDataInterchange getDataInterchangeService() {
		// The service is looked up again on every call and is not cached, so each constructor call
		// asks the binder afresh.
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	// _________________ Single Reference _________________

	/**
	 * Sets the drawer
	 * 
	 * @param drawer
	 */
	public void setDrawerFromCover(CashDrawerDayCover drawer) {
		// Reads the cover's entity field directly, so a null cover throws a NullPointerException.
		// Only the entity link is set; the cover is not added to referencedEntityCovers, so
		// extendEntityToCoverMap does not visit it.
		entity.setDrawer(drawer.entity);

		drawerChanged = true;
	}

	public void setDrawer(CashDrawerDay drawer) {
		entity.setDrawer(drawer);

		drawerChanged = true;
	}

	/**
	 * Gets the drawer
	 * 
	 * @return CashDrawerDayCover
	 */
	public CashDrawerDayCover getDrawer() {
		// Returns null when no drawer is linked; otherwise it builds a new cover on each call, so
		// two calls never return the same cover object.
		if (entity.getDrawer() != null) {
			return new CashDrawerDayCover(entity.getDrawer());
		}
		return null;
	}

	// _________________ Simple Attributes _________________

	/**
	 * Sets the closingtime
	 * 
	 * @param closingtime
	 */
	public void setClosingtime(Date closingtime) {
		entity.setClosingtime(closingtime);

		closingtimeChanged = true;
	}

	/**
	 * Gets the closingtime
	 * 
	 * @return Date
	 */
	public Date getClosingtime() {
		return entity.getClosingtime();
	}

	// _________________ Simple Attributes _________________

	/**
	 * Sets the finished
	 * 
	 * @param finished
	 */
	public void setFinished(boolean finished) {
		// The flag is raised even when the new value equals the current one, for example
		// setFinished(false) on an entity that is already false.
		entity.setFinished(finished);

		finishedChanged = true;
	}

	/**
	 * Gets the finished
	 * 
	 * @return boolean
	 */
	public boolean getFinished() {
		return entity.getFinished();
	}

	// _________________ Multi References _________________

	/**
	 * Sets the currencies
	 * 
	 * @param currencies
	 */
	public void setCurrenciesFromCover(List<CashDrawerCurrencyCover> currencies) {
		// Builds a new list of the wrapped entities and hands it to the entity. A null list or a
		// null element throws a NullPointerException before the entity is changed. These covers
		// are not added to referencedEntityCovers.
		List<CashDrawerCurrency> reflist = new ArrayList<CashDrawerCurrency>();
		for (CashDrawerCurrencyCover e : currencies) {
			reflist.add(e.entity);
		}
		entity.setCurrencies(reflist);
		currenciesChanged = true;
	}

	public void setCurrencies(List<CashDrawerCurrency> currencies) {
		entity.setCurrencies(currencies);
		currenciesChanged = true;
	}

	/**
	 * Unlike the list setter, this links the entity and also remembers the cover, so its entity is
	 * later registered by extendEntityToCoverMap.
	 */
	public void addToCurrencies(CashDrawerCurrencyCover refCover) {
		entity.addToCurrencies(refCover.entity);
		referencedEntityCovers.add(refCover);
		currenciesChanged = true;
	}

	/**
	 * Changes only the entity: no cover is recorded and currenciesChanged is left as it was.
	 */
	public void addToCurrenciesFromEntity(CashDrawerCurrency ref) {
		entity.addToCurrencies(ref);
	}

	/**
	 * Gets the currencies
	 * 
	 * @return List<CashDrawerCurrencyCover>
	 */
	public List<CashDrawerCurrencyCover> getCurrencies() {
		// Iterates the entity's current list, so a null list from the entity throws a
		// NullPointerException. Each element gets a new cover, and each new cover sends its own
		// creation notice. For example, three currencies produce three notices on every call.
		List<CashDrawerCurrencyCover> coverlist = new ArrayList<CashDrawerCurrencyCover>();
		for (CashDrawerCurrency e : entity.getCurrencies()) {
			coverlist.add(new CashDrawerCurrencyCover(e));
		}
		return coverlist;
	}
	// _________________ Multi References _________________

	/**
	 * Sets the drawers
	 * 
	 * @param drawers
	 */
	public void setDrawersFromCover(List<CashDrawerDayCover> drawers) {
		// Same pattern as the currencies setter: entity list only, with no cover bookkeeping.
		List<CashDrawerDay> reflist = new ArrayList<CashDrawerDay>();
		for (CashDrawerDayCover e : drawers) {
			reflist.add(e.entity);
		}
		entity.setDrawers(reflist);
		drawersChanged = true;
	}

	public void setDrawers(List<CashDrawerDay> drawers) {
		entity.setDrawers(drawers);
		drawersChanged = true;
	}

	/**
	 * Records the cover so that extendEntityToCoverMap reaches it and anything it has collected.
	 */
	public void addToDrawers(CashDrawerDayCover refCover) {
		entity.addToDrawers(refCover.entity);
		referencedEntityCovers.add(refCover);
		drawersChanged = true;
	}

	/**
	 * Entity-only variant; drawersChanged is not raised.
	 */
	public void addToDrawersFromEntity(CashDrawerDay ref) {
		entity.addToDrawers(ref);
	}

	/**
	 * Gets the drawers
	 * 
	 * @return List<CashDrawerDayCover>
	 */
	public List<CashDrawerDayCover> getDrawers() {
		List<CashDrawerDayCover> coverlist = new ArrayList<CashDrawerDayCover>();
		for (CashDrawerDay e : entity.getDrawers()) {
			coverlist.add(new CashDrawerDayCover(e));
		}
		return coverlist;
	}
	// _________________ Multi References _________________

	/**
	 * Sets the cashiers
	 * 
	 * @param cashiers
	 */
	public void setCashiersFromCover(List<CashDrawerCashierCover> cashiers) {
		// Unwraps each CashDrawerCashierCover to its entity; the covers themselves are not kept.
		List<CashDrawerCashier> reflist = new ArrayList<CashDrawerCashier>();
		for (CashDrawerCashierCover e : cashiers) {
			reflist.add(e.entity);
		}
		entity.setCashiers(reflist);
		cashiersChanged = true;
	}

	public void setCashiers(List<CashDrawerCashier> cashiers) {
		entity.setCashiers(cashiers);
		cashiersChanged = true;
	}

	/**
	 * The only way in this class that a cashier cover reaches referencedEntityCovers.
	 */
	public void addToCashiers(CashDrawerCashierCover refCover) {
		entity.addToCashiers(refCover.entity);
		referencedEntityCovers.add(refCover);
		cashiersChanged = true;
	}

	public void addToCashiersFromEntity(CashDrawerCashier ref) {
		entity.addToCashiers(ref);
	}

	/**
	 * Gets the cashiers
	 * 
	 * @return List<CashDrawerCashierCover>
	 */
	public List<CashDrawerCashierCover> getCashiers() {
		List<CashDrawerCashierCover> coverlist = new ArrayList<CashDrawerCashierCover>();
		for (CashDrawerCashier e : entity.getCashiers()) {
			coverlist.add(new CashDrawerCashierCover(e));
		}
		return coverlist;
	}
	// _________________ Multi References _________________

	/**
	 * Sets the followers
	 * 
	 * @param followers
	 */
	public void setFollowersFromCover(List<CashDrawerDayCover> followers) {
		// Followers hold CashDrawerDay entities like drawers, but they go to a separate entity
		// list and a separate flag.
		List<CashDrawerDay> reflist = new ArrayList<CashDrawerDay>();
		for (CashDrawerDayCover e : followers) {
			reflist.add(e.entity);
		}
		entity.setFollowers(reflist);
		followersChanged = true;
	}

	public void setFollowers(List<CashDrawerDay> followers) {
		entity.setFollowers(followers);
		followersChanged = true;
	}

	public void addToFollowers(CashDrawerDayCover refCover) {
		entity.addToFollowers(refCover.entity);
		referencedEntityCovers.add(refCover);
		followersChanged = true;
	}

	/**
	 * Entity-only variant; followersChanged is not raised.
	 */
	public void addToFollowersFromEntity(CashDrawerDay ref) {
		entity.addToFollowers(ref);
	}

	/**
	 * Gets the followers
	 * 
	 * @return List<CashDrawerDayCover>
	 */
	public List<CashDrawerDayCover> getFollowers() {
		List<CashDrawerDayCover> coverlist = new ArrayList<CashDrawerDayCover>();
		for (CashDrawerDay e : entity.getFollowers()) {
			coverlist.add(new CashDrawerDayCover(e));
		}
		return coverlist;
	}

	// _________________ Simple Attributes _________________

	/**
	 * Sets the username
	 * 
	 * @param username
	 */
	public void setUsername(java.lang.String username) {
		entity.setUsername(username);

		usernameChanged = true;
	}

	/**
	 * Gets the username
	 * 
	 * @return String
	 */
	public java.lang.String getUsername() {
		return entity.getUsername();
	}

	// _________________ Bidirectional relationship to parent _________________

	/**
	 * Sets the cashier
	 * 
	 * @param cashier
	 */
	public void setCashierFromCover(CashierCover cashier) {
		// A null cover throws a NullPointerException when its entity field is read; the cover is
		// not recorded.
		entity.setCashier(cashier.entity);

		cashierChanged = true;
	}

	public void setCashier(Cashier cashier) {
		entity.setCashier(cashier);

		cashierChanged = true;
	}

	/**
	 * Gets the cashier
	 * 
	 * @return CashierCover
	 */
	public CashierCover getCashier() {
		// Returns null when no cashier is linked; otherwise each call returns a new cover around
		// the same entity.
		if (entity.getCashier() != null) {
			return new CashierCover(entity.getCashier());
		}
		return null;
	}

	// _________________ Simple Attributes _________________

	/**
	 * Sets the dumy
	 * 
	 * @param dumy
	 */
	public void setDumy(boolean dumy) {
		entity.setDumy(dumy);

		dumyChanged = true;
	}

	/**
	 * Gets the dumy
	 * 
	 * @return boolean
	 */
	public boolean getDumy() {
		return entity.getDumy();
	}

	// _________________ Bidirectional relationship to parent _________________

	/**
	 * Sets the columns
	 * 
	 * @param columns
	 */
	public void setColumnsFromCover(DrawerCurrencyColumnsCover columns) {
		// Passes the columns cover's entity to the entity; only columnsChanged records the change.
		entity.setColumns(columns.entity);

		columnsChanged = true;
	}

	public void setColumns(DrawerCurrencyColumns columns) {
		entity.setColumns(columns);

		columnsChanged = true;
	}

	/**
	 * Gets the columns
	 * 
	 * @return DrawerCurrencyColumnsCover
	 */
	public DrawerCurrencyColumnsCover getColumns() {
		// Null when no columns entity is linked, otherwise a new cover on each call.
		if (entity.getColumns() != null) {
			return new DrawerCurrencyColumnsCover(entity.getColumns());
		}
		return null;
	}
	// _________________ Multi References _________________

	/**
	 * Sets the reports
	 * 
	 * @param reports
	 */
	public void setReportsFromCover(List<CashDrawerCreportCover> reports) {
		// Same unwrap-and-replace pattern as the other list setters.
		List<CashDrawerCreport> reflist = new ArrayList<CashDrawerCreport>();
		for (CashDrawerCreportCover e : reports) {
			reflist.add(e.entity);
		}
		entity.setReports(reflist);
		reportsChanged = true;
	}

	public void setReports(List<CashDrawerCreport> reports) {
		entity.setReports(reports);
		reportsChanged = true;
	}

	/**
	 * Records the report cover for extendEntityToCoverMap and raises reportsChanged.
	 */
	public void addToReports(CashDrawerCreportCover refCover) {
		entity.addToReports(refCover.entity);
		referencedEntityCovers.add(refCover);
		reportsChanged = true;
	}

	/**
	 * Entity-only variant; reportsChanged is not raised.
	 */
	public void addToReportsFromEntity(CashDrawerCreport ref) {
		entity.addToReports(ref);
	}

	/**
	 * Gets the reports
	 * 
	 * @return List<CashDrawerCreportCover>
	 */
	public List<CashDrawerCreportCover> getReports() {
		List<CashDrawerCreportCover> coverlist = new ArrayList<CashDrawerCreportCover>();
		for (CashDrawerCreport e : entity.getReports()) {
			coverlist.add(new CashDrawerCreportCover(e));
		}
		return coverlist;
	}

	// _________________ UID for entity _________________

	/**
	 * Sets the id
	 * 
	 * @param id
	 */
	public void setId(java.lang.String id) {
		// The id is forwarded unchanged; nothing here checks it for null or duplicates.
		entity.setId(id);

		idChanged = true;
	}

	/**
	 * Gets the id
	 * 
	 * @return String
	 */
	public java.lang.String getId() {
		return entity.getId();
	}

	/**
	 * Sets the version
	 * 
	 * @param version
	 */
	public void setVersion(java.lang.Integer version) {
		// Forwards to the entity and assigns no flag.
		entity.setVersion(version);
	}

	public java.lang.Integer getVersion() {
		return entity.getVersion();
	}

	// _________________ changedAttributes Related Methods _________________

	public Boolean getIdChanged() {

		// A null result means setId was never called on this cover, not that the id is empty.
		return idChanged;
	}

	public Boolean getVersionChanged() {

		return versionChanged;
	}

	public Boolean getDrawerChanged() {

		return drawerChanged;
	}

	public Boolean getClosingtimeChanged() {

		return closingtimeChanged;
	}

	public Boolean getFinishedChanged() {

		return finishedChanged;
	}

	public Boolean getCurrenciesChanged() {

		return currenciesChanged;
	}

	public Boolean getDrawersChanged() {

		return drawersChanged;
	}

	public Boolean getCashiersChanged() {

		return cashiersChanged;
	}

	public Boolean getFollowersChanged() {

		return followersChanged;
	}

	public Boolean getUsernameChanged() {

		return usernameChanged;
	}

	public Boolean getCashierChanged() {

		return cashierChanged;
	}

	public Boolean getDumyChanged() {

		return dumyChanged;
	}

	public Boolean getColumnsChanged() {

		return columnsChanged;
	}

	public Boolean getReportsChanged() {

		return reportsChanged;
	}

	// ***********************************************************************
	//
	// Methods for Map<IEntity,IEntityCover> Parameters
	//
	// ***********************************************************************
	/**
	 * Fills entityToCoverMap with the covers referenced by this cover and with
	 * this cover itself.
	 * 
	 * @param entityToCoverMap
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Each referenced cover fills the map before this cover adds itself. For example, after
		// addToCurrencies(c1) and addToDrawers(d1) on covers with no references of their own, an
		// empty map ends with three entries: c1's entity, d1's entity and this entity.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		// This put runs last, so if a referenced cover mapped this same entity, this cover
		// replaces it.
		entityToCoverMap.put(entity, this);
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();

		return str.toString();
	}

} // end of Cover class
