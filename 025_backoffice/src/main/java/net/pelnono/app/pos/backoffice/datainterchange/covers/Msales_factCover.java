/*
 * Wraps one Msales_fact entity for data interchange. It carries three numeric measures and two
 * single-valued references, thattime and store, and each reference can be set from a cover or from
 * a bare entity. Every shown setter except setVersion writes through and raises a Boolean change
 * flag. No shown method adds to referencedEntityCovers, so extendEntityToCoverMap maps only this
 * entity to this cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Msales_fact;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.Mtime_by_day;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cover class for entity {@link Msales_fact}.
 */
@SuppressWarnings("all")
public class Msales_factCover implements IEntityCover<Msales_fact> {

	/**
	 * Creates a new entity to wrap and notifies the data interchange service only if the binder
	 * returns one.
	 */
	public Msales_factCover() {
		log.debug("instantiated");
		setEntity(new Msales_fact());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Msales_fact");
		}
	}

	public Msales_factCover(Msales_fact entity) {
		log.debug("instantiated");
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Msales_fact");
		}
	}

	private static final Logger log = LoggerFactory
			.getLogger(Msales_factCover.class);

	protected Msales_fact entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Flags are null until the matching setter runs. From then on they read true.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean store_salesChanged;
	protected Boolean store_costChanged;
	protected Boolean unit_salesChanged;
	protected Boolean thattimeChanged;
	protected Boolean storeChanged;

	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(Msales_fact entity) {
		this.entity = entity;
	}

	public Msales_fact getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Takes a primitive double, so the measure can never be set to null through this cover.
	 */
	public void setStore_sales(double store_sales) {
		entity.setStore_sales(store_sales);
		store_salesChanged = true;
	}

	public double getStore_sales() {
		return entity.getStore_sales();
	}

	public void setStore_cost(double store_cost) {
		entity.setStore_cost(store_cost);
		store_costChanged = true;
	}

	public double getStore_cost() {
		return entity.getStore_cost();
	}

	public void setUnit_sales(double unit_sales) {
		entity.setUnit_sales(unit_sales);
		unit_salesChanged = true;
	}

	public double getUnit_sales() {
		return entity.getUnit_sales();
	}

	/**
	 * Stores only the cover's entity and does not keep the cover itself. A null cover throws
	 * NullPointerException here.
	 */
	public void setThattimeFromCover(Mtime_by_dayCover thattime) {
		entity.setThattime(thattime.entity);
		thattimeChanged = true;
	}

	public void setThattime(Mtime_by_day thattime) {
		entity.setThattime(thattime);
		thattimeChanged = true;
	}

	/**
	 * Returns null when no time is set. Otherwise it builds a new wrapper on each call, so two
	 * calls give two distinct cover objects around the same entity.
	 */
	public Mtime_by_dayCover getThattime() {
		if (entity.getThattime() != null) {
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.Mtime_by_dayCover(
					entity.getThattime());
		}
		return null;
	}

	/**
	 * Like setThattimeFromCover, this unwraps the cover, so the store cover is not registered for
	 * extendEntityToCoverMap.
	 */
	public void setStoreFromCover(MstoreCover store) {
		entity.setStore(store.entity);
		storeChanged = true;
	}

	public void setStore(Mstore store) {
		entity.setStore(store);
		storeChanged = true;
	}

	/**
	 * Gives null when the entity has no store, and a new MstoreCover per call otherwise.
	 */
	public MstoreCover getStore() {
		if (entity.getStore() != null) {
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.MstoreCover(
					entity.getStore());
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

	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	public Boolean getStore_salesChanged() {
		return store_salesChanged;
	}

	public Boolean getStore_costChanged() {
		return store_costChanged;
	}

	public Boolean getUnit_salesChanged() {
		return unit_salesChanged;
	}

	public Boolean getThattimeChanged() {
		return thattimeChanged;
	}

	public Boolean getStoreChanged() {
		return storeChanged;
	}

	/**
	 * With referencedEntityCovers empty, the loop does nothing and the map gains exactly one
	 * entry: this entity mapped to this cover.
	 */
	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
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
