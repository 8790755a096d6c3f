package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerCoin;
import net.pelnono.app.pos.common.entities.CashDrawerCurrency;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//                   CASHDRAWERCOIN - COVER


@SuppressWarnings("all")
public class CashDrawerCoinCover implements IEntityCover<CashDrawerCoin> {

	/*
	 * 
	 * COVER Constructors
	 * 
	 */

	public CashDrawerCoinCover() {
		// Creates a cover around a new, empty entity. The creation notice is sent only when the
		// binder returns a service.
		log.debug("instantiated");
		setEntity(new CashDrawerCoin());
		// creating attribute referenceCovers
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerCoin");
		}
	}

	/**
	 * Wraps the given entity as is and still sends a creation notice. A null entity makes every
	 * accessor throw NullPointerException.
	 */
	public CashDrawerCoinCover(final CashDrawerCoin entity) {
		log.debug("instantiated");
		setEntity(entity);
		// creating attribute referenceCovers
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerCoin");
		}
	}

	/* LOGGING */
	private static final Logger log = LoggerFactory.getLogger(CashDrawerCoinCover.class);

	/*
	 * 
	 * attributes
	 */
	// entity
	protected CashDrawerCoin entity;
	// covers to reference
	protected ArrayList<IEntityCover> referencedEntityCovers;
	// Dirty flags for attributes
	protected Boolean idChanged;
	/**
	 * Each flag stays null until its setter runs, and this class only ever sets it to true, even
	 * for an unchanged value. Callers must read null as unchanged.
	 */
	protected Boolean versionChanged;
	protected Boolean drawerChanged;
	protected Boolean nameChanged;
	protected Boolean factorChanged;
	protected Boolean orderingChanged;
	protected Boolean amountChanged;
	protected Boolean contentOfRollChanged;
	protected Boolean numberOfRollsChanged;
	protected Boolean nofChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();

		log.debug("finalize called");
	}

	@Override
	public void setEntity(CashDrawerCoin entity) {
		this.entity = entity;
	}

	@Override
	public CashDrawerCoin getEntity() {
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
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	// _________________ Single Reference _________________

	/**
	 * Sets the drawer
	 * 
	 * @param drawer
	 */
	public void setDrawerFromCover(CashDrawerCurrencyCover drawer) {
		// A coin's drawer is a currency cover, not a day cover as in the other covers. A null
		// cover throws NullPointerException, and the cover is not recorded.
		entity.setDrawer(drawer.entity);

		drawerChanged = true;
	}

	public void setDrawer(CashDrawerCurrency drawer) {
		entity.setDrawer(drawer);

		drawerChanged = true;
	}

	/**
	 * Gets the drawer
	 * 
	 * @return CashDrawerCurrencyCover
	 */
	public CashDrawerCurrencyCover getDrawer() {
		if (entity.getDrawer() != null) {
			// Builds a fresh cover on every call, and each call sends a creation notice.
			return new CashDrawerCurrencyCover(entity.getDrawer());
		}
		return null;
	}

	// _________________ Simple Attributes _________________

	/**
	 * Sets the name
	 * 
	 * @param name
	 */
	public void setName(java.lang.String name) {
		entity.setName(name);

		nameChanged = true;
	}

	/**
	 * Gets the name
	 * 
	 * @return String
	 */
	public java.lang.String getName() {
		return entity.getName();
	}

	// _________________ Simple Attributes _________________

	/**
	 * Sets the factor
	 * 
	 * @param factor
	 */
	public void setFactor(double factor) {
		// The primitive parameter means factor can never be set to null through this cover.
		entity.setFactor(factor);

		factorChanged = true;
	}

	/**
	 * Gets the factor
	 * 
	 * @return double
	 */
	public double getFactor() {
		return entity.getFactor();
	}

	// _________________ Simple Attributes _________________

	/**
	 * Sets the ordering
	 * 
	 * @param ordering
	 */
	public void setOrdering(java.lang.Integer ordering) {
		// The Integer setters pass null through to the entity and still set their flag.
		entity.setOrdering(ordering);

		orderingChanged = true;
	}

	/**
	 * Gets the ordering
	 * 
	 * @return Integer
	 */
	public java.lang.Integer getOrdering() {
		return entity.getOrdering();
	}

	// _________________ Simple Attributes _________________

	/**
	 * Sets the amount
	 * 
	 * @param amount
	 */
	public void setAmount(java.lang.Integer amount) {
		entity.setAmount(amount);

		amountChanged = true;
	}

	/**
	 * Gets the amount
	 * 
	 * @return Integer
	 */
	public java.lang.Integer getAmount() {
		return entity.getAmount();
	}

	// _________________ Simple Attributes _________________

	/**
	 * Sets the contentOfRoll
	 * 
	 * @param contentOfRoll
	 */
	public void setContentOfRoll(java.lang.Integer contentOfRoll) {
		entity.setContentOfRoll(contentOfRoll);

		contentOfRollChanged = true;
	}

	/**
	 * Gets the contentOfRoll
	 * 
	 * @return Integer
	 */
	public java.lang.Integer getContentOfRoll() {
		return entity.getContentOfRoll();
	}

	// _________________ Simple Attributes _________________

	/**
	 * Sets the numberOfRolls
	 * 
	 * @param numberOfRolls
	 */
	public void setNumberOfRolls(java.lang.Integer numberOfRolls) {
		entity.setNumberOfRolls(numberOfRolls);

		numberOfRollsChanged = true;
	}

	/**
	 * Gets the numberOfRolls
	 * 
	 * @return Integer
	 */
	public java.lang.Integer getNumberOfRolls() {
		return entity.getNumberOfRolls();
	}

	// _________________ Simple Attributes _________________

	/**
	 * Gets the nof
	 * 
	 * @return Integer
	 */

	public java.lang.Integer getNof() {
		// Read-only here, since this cover has no setter for nof.
		return entity.getNof();
	}

	// _________________ UID for entity _________________

	/**
	 * Sets the id
	 * 
	 * @param id
	 */
	public void setId(java.lang.String id) {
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
		entity.setVersion(version);
	}

	public java.lang.Integer getVersion() {
		return entity.getVersion();
	}

	// _________________ changedAttributes Related Methods _________________

	public Boolean getIdChanged() {

		return idChanged;
	}

	public Boolean getVersionChanged() {

		return versionChanged;
	}

	public Boolean getDrawerChanged() {

		return drawerChanged;
	}

	public Boolean getNameChanged() {

		return nameChanged;
	}

	public Boolean getFactorChanged() {

		return factorChanged;
	}

	public Boolean getOrderingChanged() {

		return orderingChanged;
	}

	public Boolean getAmountChanged() {

		return amountChanged;
	}

	public Boolean getContentOfRollChanged() {

		return contentOfRollChanged;
	}

	public Boolean getNumberOfRollsChanged() {

		return numberOfRollsChanged;
	}

	public Boolean getNofChanged() {

		return nofChanged;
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
		// Nothing in this class records a cover, so the loop adds nothing and only this cover's
		// own entry goes into the map.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();

		return str.toString();
	}

} // end of Cover class
