/*
 * Wraps a CashDrawerCoinInOut entity so that data interchange code reads and writes its fields
 * through this cover, which forwards each get and set straight to the held entity. Each setter
 * except setVersion also sets a matching Boolean flag to true, so callers can later ask which
 * attributes were written. Building a cover, around a new entity or a given one, reports the
 * entity type name to the data interchange service when one is returned. extendEntityToCoverMap
 * then records the entity-to-cover pair in a caller-supplied map so the cover can be found from
 * its entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerCoinInOut;
import net.pelnono.app.pos.common.entities.CashDrawerInOutCurrency;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class CashDrawerCoinInOutCover implements IEntityCover<CashDrawerCoinInOut> {
	private final static Logger log = LoggerFactory.getLogger(CashDrawerCoinInOutCover.class);

	// This class aims to buffer a real entity
	protected CashDrawerCoinInOut entity;

	/**
	 * Covers reached through this one, walked by extendEntityToCoverMap; no method in this class
	 * adds to it, so here it stays empty unless a subclass fills it.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Change flags are Boolean objects that start as null, not false, and setters only ever set
	 * them to true; nothing here resets them, so a getter gives null for an untouched attribute
	 * and true once written, even if the same value was written back.
	 */
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean drawerChanged;

	protected Boolean nameChanged;

	protected Boolean factorChanged;

	protected Boolean orderingChanged;

	protected Boolean amountChanged;

	// Default constructor
	public CashDrawerCoinInOutCover() {
		super();
		log.debug("instantiated");
		// The entity is bound first so the setters have a target; the default constructor
		// therefore always starts from a new, empty CashDrawerCoinInOut.
		this.setEntity(new CashDrawerCoinInOut());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		// The service lookup may return null, in which case the creation notice is skipped and the
		// cover still works as a plain wrapper.
		IDataInterchange datainterchange = this.getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerCoinInOut");
		}
	}

	// Constructor wrapping an existing entity
	public CashDrawerCoinInOutCover(CashDrawerCoinInOut entity) {
		super();
		log.debug("instantiated");
		// The given entity is kept as is; null is accepted here, but any getter or setter then
		// throws NullPointerException on first use.
		this.setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = this.getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerCoinInOut");
		}
	}

	@Override
	protected void finalize() {
		this.referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	// Performs the binding to the buffered entity
	@Override
	public void setEntity(CashDrawerCoinInOut entity) {
		this.entity = entity;
	}

	// Returns the buffered entity
	@Override
	public CashDrawerCoinInOut getEntity() {
		return this.entity;
	}

	// convenience method
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	// Setter for related attribute drawer
	public void setDrawerFromCover(CashDrawerInOutCurrencyCover drawer) {
		// Reads the entity out of the given cover directly, so a null cover throws
		// NullPointerException; the cover itself is not added to referencedEntityCovers and so is
		// not walked by extendEntityToCoverMap.
		this.entity.setDrawer(drawer.entity);
		this.drawerChanged = true;
	}

	public void setDrawer(CashDrawerInOutCurrency drawer) {
		this.entity.setDrawer(drawer);
		this.drawerChanged = true;
	}

	// Getter for related attribute drawer
	public CashDrawerInOutCurrencyCover getDrawer() {
		if(this.entity.getDrawer() != null) {
			// A new wrapper is built on each call, so two calls give two distinct cover objects
			// around the same entity; with no drawer set, callers get null and must check for it.
			return new CashDrawerInOutCurrencyCover(this.entity.getDrawer());
		} else {
			return null;
		}
	}

	// Setter for attribute name
	public void setName(String name) {
		this.entity.setName(name);
		this.nameChanged = true;
	}

	// Getter for attribute name
	public String getName() {
		return this.entity.getName();
	}

	// Setter for attribute factor
	public void setFactor(double factor) {
		// factor is a primitive double, so null cannot be passed here, unlike ordering and amount.
		this.entity.setFactor(factor);
		this.factorChanged = true;
	}

	// Getter for attribute factor
	public double getFactor() {
		return this.entity.getFactor();
	}

	// Setter for attribute ordering
	public void setOrdering(Integer ordering) {
		this.entity.setOrdering(ordering);
		this.orderingChanged = true;
	}

	// Getter for attribute ordering
	public Integer getOrdering() {
		return this.entity.getOrdering();
	}

	// Setter for attribute amount
	public void setAmount(Integer amount) {
		this.entity.setAmount(amount);
		this.amountChanged = true;
	}

	// Getter for attribute amount
	public Integer getAmount() {
		return this.entity.getAmount();
	}

	// Setter for attribute id
	public void setId(String id) {
		this.entity.setId(id);
		this.idChanged = true;
	}

	// Getter for attribute id
	public String getId() {
		return this.entity.getId();
	}

	// Setter for attribute version
	public void setVersion(Integer version) {
		this.entity.setVersion(version);
	}

	// Getter for attribute version
	public Integer getVersion() {
		return this.entity.getVersion();
	}

	// Getter for changed attributes

	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	public Boolean getDrawerChanged() {
		return this.drawerChanged;
	}

	public Boolean getNameChanged() {
		return this.nameChanged;
	}

	public Boolean getFactorChanged() {
		return this.factorChanged;
	}

	public Boolean getOrderingChanged() {
		return this.orderingChanged;
	}

	public Boolean getAmountChanged() {
		return this.amountChanged;
	}

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Referenced covers are walked first and this cover's own pair is put last, so if one of
		// them maps the same entity key, the put here replaces it and this cover wins.
		for(IEntityCover refCover : this.referencedEntityCovers) {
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
