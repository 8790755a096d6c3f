package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerCashier;
import net.pelnono.app.pos.common.entities.CashDrawerClose;
import net.pelnono.app.pos.common.entities.CashDrawerDay;
import net.pelnono.app.pos.common.entities.Cashier;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//                   CASHDRAWERCASHIER - COVER


@SuppressWarnings("all")
public class CashDrawerCashierCover implements IEntityCover<CashDrawerCashier> {

	/*
	 * 
	 * COVER Constructors
	 * 
	 */

	public CashDrawerCashierCover() {
		// Creates a cover around a new, empty entity. The creation notice is sent only when the
		// binder returns a service. Without one, the cover still works but no notice goes out.
		log.debug("instantiated");
		setEntity(new CashDrawerCashier());
		// creating attribute referenceCovers
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerCashier");
		}
	}

	/**
	 * Wraps the given entity as is. A null entity is stored without complaint, but then every
	 * accessor throws NullPointerException. The creation notice is sent here too, so each getter
	 * below that builds a cover also sends one.
	 */
	public CashDrawerCashierCover(final CashDrawerCashier entity) {
		log.debug("instantiated");
		setEntity(entity);
		// creating attribute referenceCovers
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerCashier");
		}
	}

	/* LOGGING */
	private static final Logger log = LoggerFactory.getLogger(CashDrawerCashierCover.class);

	/*
	 * 
	 * attributes
	 */
	// entity
	protected CashDrawerCashier entity;
	// covers to reference
	protected ArrayList<IEntityCover> referencedEntityCovers;
	// Dirty flags for attributes
	protected Boolean idChanged;
	/**
	 * Each flag stays null until its setter runs, and this class only ever sets it to true, even
	 * when the value is unchanged. Callers must read null as unchanged.
	 */
	protected Boolean versionChanged;
	protected Boolean drawerChanged;
	protected Boolean cashierChanged;
	protected Boolean nowChanged;
	protected Boolean closeChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();

		log.debug("finalize called");
	}

	@Override
	public void setEntity(CashDrawerCashier entity) {
		this.entity = entity;
	}

	@Override
	public CashDrawerCashier getEntity() {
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
	public void setDrawerFromCover(CashDrawerDayCover drawer) {
		// Dereferences the cover, so a null cover throws NullPointerException. The cover is not
		// recorded in referencedEntityCovers, so extendEntityToCoverMap never visits it.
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
		// Builds a fresh cover on every call, so two calls return different objects, and each call
		// sends a creation notice.
		if (entity.getDrawer() != null) {
			return new CashDrawerDayCover(entity.getDrawer());
		}
		return null;
	}

	/**
	 * Sets the cashier
	 * 
	 * @param cashier
	 */
	public void setCashierFromCover(CashierCover cashier) {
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
		if (entity.getCashier() != null) {
			return new CashierCover(entity.getCashier());
		}
		return null;
	}

	// _________________ Simple Attributes _________________

	/**
	 * Sets the now
	 * 
	 * @param now
	 */
	public void setNow(Date now) {
		entity.setNow(now);

		nowChanged = true;
	}

	/**
	 * Gets the now
	 * 
	 * @return Date
	 */
	public Date getNow() {
		return entity.getNow();
	}

	// _________________ Bidirectional relationship to parent _________________

	/**
	 * Sets the close
	 * 
	 * @param close
	 */
	public void setCloseFromCover(CashDrawerCloseCover close) {
		entity.setClose(close.entity);

		closeChanged = true;
	}

	public void setClose(CashDrawerClose close) {
		entity.setClose(close);

		closeChanged = true;
	}

	/**
	 * Gets the close
	 * 
	 * @return CashDrawerCloseCover
	 */
	public CashDrawerCloseCover getClose() {
		if (entity.getClose() != null) {
			return new CashDrawerCloseCover(entity.getClose());
		}
		return null;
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

	public Boolean getCashierChanged() {

		return cashierChanged;
	}

	public Boolean getNowChanged() {

		return nowChanged;
	}

	public Boolean getCloseChanged() {

		return closeChanged;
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
		// Referenced covers go in first and this cover last, so for its own entity this cover
		// replaces any entry a referenced cover made. Nothing in this class records a cover, so
		// only this cover's own entry is added.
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
