/*
 * Wraps one Minventory_fact entity so that data interchange code can read and write its
 * properties, with every get and set passed straight to the wrapped entity. Each setter except
 * setVersion also sets a Boolean change flag, which tells callers which properties were assigned
 * through this cover. Both constructors attach an entity (a new one or the one given) and then, if
 * a data interchange service is bound to the worker thread, report the creation of a
 * "Minventory_fact". The time and store references can be set from a cover or from a bare entity,
 * and they are read back as new cover objects. extendEntityToCoverMap registers this cover in a
 * map keyed by entity, after any covers it references.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Minventory_fact;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.Mtime_by_day;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Minventory_factCover implements IEntityCover<Minventory_fact> {

	public Minventory_factCover() {
		log.debug("instantiated");
		setEntity(new Minventory_fact());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		
		// The binder can return null; in that case the creation notice is skipped and construction
		// still completes.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Minventory_fact");
		}
	}

	/**
	 * Adopts the given entity as is; a null entity is accepted here, but every property accessor
	 * then throws NullPointerException because each one dereferences entity.
	 */
	public Minventory_factCover(Minventory_fact entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();

		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Minventory_fact");
		}
	}

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	private static final Logger log = LoggerFactory.getLogger(Minventory_factCover.class);
	protected Minventory_fact entity;
	/**
	 * Covers whose entities extendEntityToCoverMap should also register. No method of this class
	 * adds to the list, so it stays empty unless code outside the class fills it.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	@Override
	public void setEntity(Minventory_fact entity){
		this.entity = entity;	
	}
	
	@Override
	public Minventory_fact getEntity(){
		return this.entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	/**
	 * Each setter writes through to the entity and then raises its flag, so a true flag means the
	 * value was assigned through this cover, not that it differs from the earlier value.
	 */
	public void setUnits_ordered(Integer units_ordered) {
		entity.setUnits_ordered(units_ordered);
		units_orderedChanged = true;
	}
	
	public Integer getUnits_ordered() {
		return entity.getUnits_ordered();
	}
	
	public void setUnits_shipped(Integer units_shipped) {
		entity.setUnits_shipped(units_shipped);
		units_shippedChanged = true;
	}
	
	public Integer getUnits_shipped() {
		return entity.getUnits_shipped();
	}
	
	public void setWarehouse_sales(double warehouse_sales) {
		entity.setWarehouse_sales(warehouse_sales);
		warehouse_salesChanged = true;
	}
	
	public double getWarehouse_sales() {
		return entity.getWarehouse_sales();
	}
	
	public void setWarehouse_cost(double warehouse_cost) {
		entity.setWarehouse_cost(warehouse_cost);
		warehouse_costChanged = true;
	}
	
	public double getWarehouse_cost() {
		return entity.getWarehouse_cost();
	}
	
	public void setSupply_time(Integer supply_time) {
		entity.setSupply_time(supply_time);
		supply_timeChanged = true;
	}
	
	public Integer getSupply_time() {
		return entity.getSupply_time();
	}
	
	public void setStore_invoice(double store_invoice) {
		entity.setStore_invoice(store_invoice);
		store_invoiceChanged = true;
	}
	
	public double getStore_invoice() {
		return entity.getStore_invoice();
	}
	
	/**
	 * Stores the cover's wrapped entity, not the cover itself. A null cover throws
	 * NullPointerException, so clear the reference with setThattime(null) instead.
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
	 * Builds a new Mtime_by_dayCover around the stored entity on every call, so two calls return
	 * distinct cover objects for the same entity; returns null when no time is set.
	 */
	public Mtime_by_dayCover getThattime() {
		if(entity.getThattime() != null){
			return new Mtime_by_dayCover(entity.getThattime());
		}else{
			return null;
		}
	}
	
	public void setStoreFromCover(MstoreCover store) {
		entity.setStore(store.entity);
		storeChanged = true;
	}
	
	public void setStore(Mstore store) {
		entity.setStore(store);
		storeChanged = true;
	}
	
	/**
	 * Same pattern as getThattime: a fresh MstoreCover on each call, or null when no store is
	 * referenced.
	 */
	public MstoreCover getStore() {
		if(entity.getStore() != null){
			return new MstoreCover(entity.getStore());
		}else{
			return null;
		}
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
	
	
	/**
	 * Each flag is null until a setter assigns true to it, and nothing here resets it to false.
	 * Unboxing an unset flag throws NullPointerException, so test it with Boolean.TRUE.equals.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean units_orderedChanged;
	protected Boolean units_shippedChanged;
	protected Boolean warehouse_salesChanged;
	protected Boolean warehouse_costChanged;
	protected Boolean supply_timeChanged;
	protected Boolean store_invoiceChanged;
	protected Boolean thattimeChanged;
	protected Boolean storeChanged;
	
	public Boolean getIdChanged() {
		return this.idChanged;
	}
	
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}
	
	public Boolean getUnits_orderedChanged() {
		return this.units_orderedChanged;
	}
	
	public Boolean getUnits_shippedChanged() {
		return this.units_shippedChanged;
	}
	
	public Boolean getWarehouse_salesChanged() {
		return this.warehouse_salesChanged;
	}
	
	public Boolean getWarehouse_costChanged() {
		return this.warehouse_costChanged;
	}
	
	public Boolean getSupply_timeChanged() {
		return this.supply_timeChanged;
	}
	
	public Boolean getStore_invoiceChanged() {
		return this.store_invoiceChanged;
	}
	
	public Boolean getThattimeChanged() {
		return this.thattimeChanged;
	}
	
	public Boolean getStoreChanged() {
		return this.storeChanged;
	}
	
	
	/**
	 * Recurses into referenced covers first and puts this cover last. If a referenced cover maps
	 * the same entity key, this cover's entry overwrites it.
	 */
	@Override 
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for(IEntityCover refCover : referencedEntityCovers){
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
