/*
 * Wraps one CashRegisterDrawers entity so the data interchange layer can write its features
 * through this cover and later ask which ones were written. Most setters forward the value to the
 * wrapped entity and raise that feature's changed flag. Getters read straight from the entity and
 * turn any non-null cashier, register or drawer into a fresh cover of its own type. Construction
 * announces the entity type to a bound interchange service, and extendEntityToCoverMap registers
 * this cover under its entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.CashRegisterDrawers;
import net.pelnono.app.pos.common.entities.Cashier;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashRegisterDrawersCover implements IEntityCover<CashRegisterDrawers> {

	/**
	 * Starts from a new, blank entity, so every feature holds that entity's default and every
	 * changed flag is still null.
	 */
	public CashRegisterDrawersCover() {
		log.debug("instantiated");
		setEntity(new CashRegisterDrawers());
		referencedEntityCovers =  new ArrayList<>();
		// Fetched anew on every construction instead of kept in a field; when none is bound the
		// notice is skipped and construction still succeeds.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashRegisterDrawers");
		}
	}

	/**
	 * Keeps a reference to the given entity rather than a copy, so writes through this cover land
	 * in that same object. The entity must be non-null, since every accessor below dereferences
	 * it.
	 */
	public CashRegisterDrawersCover(CashRegisterDrawers entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers =  new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashRegisterDrawers");
		}

	}

	private static final Logger log = LoggerFactory.getLogger(CashRegisterDrawersCover.class);

	// the covered entity this cover makes Datainterchange aware of
	protected CashRegisterDrawers entity;

	// covers of referenced entities
	protected ArrayList<IEntityCover> referencedEntityCovers;

	// each feature has a changed flag
	protected Boolean idChanged;
	/**
	 * These flags are boxed and start as null rather than false: null means the matching setter
	 * never ran, and nothing in this class sets a flag back once it is true.
	 */
	protected Boolean versionChanged;
	protected Boolean businessDayChanged;
	protected Boolean nowChanged;
	protected Boolean cashierChanged;
	protected Boolean closedChanged;
	protected Boolean transitChanged;
	protected Boolean balancedChanged;
	protected Boolean lockedChanged;
	protected Boolean replacedChanged;
	protected Boolean registerChanged;
	protected Boolean drawerChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(CashRegisterDrawers entity) {
		// Swapping the entity leaves the changed flags and referenced covers as they were, so they
		// still describe writes made to the earlier entity.
		this.entity = entity;
	}
	
	@Override
	public CashRegisterDrawers getEntity() {
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setBusinessDay(Date businessDay) {
		entity.setBusinessDay(businessDay);
		// The flag records that the setter ran, not that the value differs: setting the same date
		// twice still leaves it true.
		businessDayChanged = true;
	}
	public Date getBusinessDay() {
		return entity.getBusinessDay();
	}

	public void setNow(Date now) {
		entity.setNow(now);
		nowChanged = true;
	}
	public Date getNow() {
		return entity.getNow();
	}

	/**
	 * Unwraps the cover's entity field directly, so a null cover throws NullPointerException; to
	 * clear the cashier, call setCashier(null), which also marks the feature changed.
	 */
	public void setCashierFromCover(CashierCover cashier ) {
		entity.setCashier(cashier.entity);
		cashierChanged = true;
	}
	
	public void setCashier(Cashier cashier ) {
		entity.setCashier(cashier);
		cashierChanged = true;
	}
	/**
	 * Builds a new CashierCover around the current cashier on each call, so two calls return
	 * distinct objects over the same entity; with no cashier it returns null rather than a cover
	 * around null.
	 */
	public CashierCover getCashier() {
		if (entity.getCashier() != null) {
			return new CashierCover(entity.getCashier());
		}
		return null;
	}

	public void setClosed(boolean closed) {
		entity.setClosed(closed);
		closedChanged = true;
	}
	public boolean getClosed() {
		return entity.getClosed();
	}

	public void setTransit(boolean transit) {
		entity.setTransit(transit);
		transitChanged = true;
	}
	public boolean getTransit() {
		return entity.getTransit();
	}

	public void setBalanced(boolean balanced) {
		entity.setBalanced(balanced);
		balancedChanged = true;
	}
	public boolean getBalanced() {
		return entity.getBalanced();
	}

	public void setLocked(Date locked) {
		entity.setLocked(locked);
		lockedChanged = true;
	}
	public Date getLocked() {
		return entity.getLocked();
	}

	public void setReplaced(boolean replaced) {
		entity.setReplaced(replaced);
		replacedChanged = true;
	}
	public boolean getReplaced() {
		return entity.getReplaced();
	}

	public void setRegisterFromCover(CashRegisterCover register ) {
		entity.setRegister(register.entity);
		registerChanged = true;
	}
	
	public void setRegister(CashRegister register ) {
		entity.setRegister(register);
		registerChanged = true;
	}
	public CashRegisterCover getRegister() {
		if (entity.getRegister() != null) {
			return new CashRegisterCover(entity.getRegister());
		}
		return null;
	}

	public void setDrawerFromCover(CashDrawerCover drawer ) {
		entity.setDrawer(drawer.entity);
		drawerChanged = true;
	}
	
	public void setDrawer(CashDrawer drawer ) {
		entity.setDrawer(drawer);
		drawerChanged = true;
	}
	public CashDrawerCover getDrawer() {
		if (entity.getDrawer() != null) {
			return new CashDrawerCover(entity.getDrawer());
		}
		return null;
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

	// Getter methods for all features' changed variables
	public Boolean getIdChanged() {
		return this.idChanged;
	}
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}
	public Boolean getBusinessDayChanged() {
		return this.businessDayChanged;
	}
	public Boolean getNowChanged() {
		return this.nowChanged;
	}
	public Boolean getCashierChanged() {
		return this.cashierChanged;
	}
	public Boolean getClosedChanged() {
		return this.closedChanged;
	}
	public Boolean getTransitChanged() {
		return this.transitChanged;
	}
	public Boolean getBalancedChanged() {
		return this.balancedChanged;
	}
	public Boolean getLockedChanged() {
		return this.lockedChanged;
	}
	public Boolean getReplacedChanged() {
		return this.replacedChanged;
	}
	public Boolean getRegisterChanged() {
		return this.registerChanged;
	}
	public Boolean getDrawerChanged() {
		return this.drawerChanged;
	}

	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Referenced covers add their entries first and this cover is put last, so it replaces any
		// entry they made for the same entity. No method of this class fills
		// referencedEntityCovers, so the loop only has work when a subclass does.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
