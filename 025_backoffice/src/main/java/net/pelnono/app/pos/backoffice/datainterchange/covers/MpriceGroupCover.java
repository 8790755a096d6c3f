/*
 * Wraps one MpriceGroup entity for data interchange: a name plus two to-many lists, customers and
 * prices. Both constructors attach an entity and then report an "MpriceGroup" creation to the
 * worker-thread data interchange service, if one is bound. Lists can be replaced whole, from
 * covers or from entities, or extended one element at a time. Only the addToCustomers and
 * addToPrices methods remember the added cover in referencedEntityCovers. extendEntityToCoverMap
 * then walks those remembered covers before registering this one, so every element added that way
 * is mapped as well.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.MgroupPrice;
import net.pelnono.app.pos.common.entities.MpriceGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MpriceGroupCover implements IEntityCover<MpriceGroup> {

	public MpriceGroupCover() {
		log.debug("instantiated");
		setEntity(new MpriceGroup());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("MpriceGroup");
		}
	}

	/**
	 * A null entity is stored as given, and every property accessor then throws
	 * NullPointerException.
	 */
	public MpriceGroupCover(MpriceGroup entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();

		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("MpriceGroup");
		}
	}

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	private static final Logger log = LoggerFactory.getLogger(MpriceGroupCover.class);
	protected MpriceGroup entity;
	/**
	 * Grows only through addToCustomers and addToPrices; whole-list setters and the FromEntity
	 * adders leave it unchanged.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	@Override
	public void setEntity(MpriceGroup entity){
		this.entity = entity;	
	}
	
	@Override
	public MpriceGroup getEntity(){
		return this.entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}
	
	public String getName() {
		return entity.getName();
	}
	
	/**
	 * Builds a new list of the covers' entities and replaces the whole customers collection with
	 * it. An empty list clears the collection, and a null element throws NullPointerException when
	 * its entity is read. The covers are not kept in referencedEntityCovers.
	 */
	public void setCustomersFromCover(List<McustomerCover> customers) {
		List<Mcustomer> reflist = new ArrayList<Mcustomer>();
		for (McustomerCover e : customers){
			reflist.add(e.entity);
		}
		entity.setCustomers(reflist);
		customersChanged = true;
	}
	
	public void setCustomers(List<Mcustomer> customers) {
		entity.setCustomers(customers);
		customersChanged = true;
	}
	
	/**
	 * Besides adding the entity, this records the cover, so extendEntityToCoverMap also maps the
	 * customer's entity. Adding the same cover twice lists it twice; the map still ends with one
	 * entry per entity.
	 */
	public void addToCustomers(McustomerCover refCover) {
		entity.addToCustomers(refCover.entity);
		referencedEntityCovers.add(refCover);
		customersChanged = true;
	}
	
	/**
	 * Adds only the bare entity: no cover is recorded and customersChanged is left as it was.
	 */
	public void addToCustomersFromEntity(Mcustomer ref) {
		entity.addToCustomers(ref);
	}
	
	/**
	 * Wraps each customer in a new McustomerCover on every call. The returned list is a fresh
	 * ArrayList, so adding to it does not change the entity's customers.
	 */
	public List<McustomerCover> getCustomers() {
		List<McustomerCover> coverlist = new ArrayList<McustomerCover>();
		for(Mcustomer e : entity.getCustomers()){
			McustomerCover cover = new McustomerCover(e);
			coverlist.add(cover);	
		}
		return coverlist;
	}
	
	/**
	 * Same rules as setCustomersFromCover, applied to the prices collection.
	 */
	public void setPricesFromCover(List<MgroupPriceCover> prices) {
		List<MgroupPrice> reflist = new ArrayList<MgroupPrice>();
		for (MgroupPriceCover e : prices){
			reflist.add(e.entity);
		}
		entity.setPrices(reflist);
		pricesChanged = true;
	}
	
	public void setPrices(List<MgroupPrice> prices) {
		entity.setPrices(prices);
		pricesChanged = true;
	}
	
	/**
	 * Records the price cover for extendEntityToCoverMap, as addToCustomers does for customers.
	 */
	public void addToPrices(MgroupPriceCover refCover) {
		entity.addToPrices(refCover.entity);
		referencedEntityCovers.add(refCover);
		pricesChanged = true;
	}
	
	public void addToPricesFromEntity(MgroupPrice ref) {
		entity.addToPrices(ref);
	}
	
	/**
	 * Returns new MgroupPriceCover objects in a new list on every call, so edits to the list do
	 * not reach the entity.
	 */
	public List<MgroupPriceCover> getPrices() {
		List<MgroupPriceCover> coverlist = new ArrayList<MgroupPriceCover>();
		for(MgroupPrice e : entity.getPrices()){
			MgroupPriceCover cover = new MgroupPriceCover(e);
			coverlist.add(cover);	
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
	
	
	/**
	 * Each flag is null until its setter assigns true, and no method resets it.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean customersChanged;
	protected Boolean pricesChanged;
	
	public Boolean getIdChanged() {
		return this.idChanged;
	}
	
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}
	
	public Boolean getNameChanged() {
		return this.nameChanged;
	}
	
	public Boolean getCustomersChanged() {
		return this.customersChanged;
	}
	
	public Boolean getPricesChanged() {
		return this.pricesChanged;
	}
	
	
	/**
	 * Example: after addToCustomers(c1) and addToPrices(p1), the map first receives c1's entries,
	 * then p1's, and finally this group's entity mapped to this cover.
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
