/*
 * Wraps a StoreGroup entity for data interchange, writing each property through to the entity and
 * raising a per-property Boolean flag. Besides plain fields it handles one single reference
 * (master) and four list references (members, stores, prices, rebates). Each list can be replaced
 * from covers or from entities, or extended one element at a time from a cover or from a bare
 * entity. Only the cover-taking addTo... methods store the cover in referencedEntityCovers, and
 * only those covers take part when extendEntityToCoverMap fills the entity-to-cover map. Reference
 * getters wrap the current entities in new covers on every call.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.McustomerPrice;
import net.pelnono.app.pos.common.entities.MgroupRebate;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.StoreGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StoreGroupCover implements IEntityCover<StoreGroup> {

	/**
	 * Builds a fresh StoreGroup to wrap, so every setter has a non-null target.
	 */
	public StoreGroupCover() {
		log.debug("instantiated");
		setEntity(new StoreGroup());
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// lookup dataInterchange instance
		IDataInterchange datainterchange = getDataInterchangeService();
		// A null service is tolerated; the creation notice is then skipped.
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("StoreGroup");
		}
	}

	/**
	 * Keeps the given entity by reference; the creation notice is sent even though nothing new is
	 * built.
	 */
	public StoreGroupCover(StoreGroup entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// lookup dataInterchange instance
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("StoreGroup");
		}
	}
	
	
	final private static Logger log = LoggerFactory.getLogger(StoreGroupCover.class);
	
	protected StoreGroup entity;
	/**
	 * Filled only by addToMembers, addToStores, addToPrices and addToRebates; list setters and the
	 * ...FromEntity adders leave it as it is, so their covers are never reached by
	 * extendEntityToCoverMap.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag starts null and becomes true when its setter runs; none is reset to false here, so
	 * null means untouched.
	 */
	protected java.lang.Boolean idChanged;
	
	protected java.lang.Boolean versionChanged;
	
	protected java.lang.Boolean nameChanged;
	
	protected java.lang.Boolean groupingChanged;
	
	protected java.lang.Boolean groupIdChanged;
	
	protected java.lang.Boolean masterChanged;
	
	protected java.lang.Boolean membersChanged;
	
	protected java.lang.Boolean storesChanged;
	
	protected java.lang.Boolean pricesChanged;
	
	protected java.lang.Boolean rebatesChanged;
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	public void setEntity(StoreGroup entity) {
		this.entity = entity;
	}

	public StoreGroup getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	
	
	/* ==================================================
	 * Name of type String
	 */
	
	
	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
		
	}
	
	
	public String getName() {
		return entity.getName();
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Grouping of type String
	 */
	
	
	public void setGrouping(String grouping) {
		entity.setGrouping(grouping);
		groupingChanged = true;
		
	}
	
	
	public String getGrouping() {
		return entity.getGrouping();
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * GroupId of type String
	 */
	
	
	public void setGroupId(String groupId) {
		entity.setGroupId(groupId);
		groupIdChanged = true;
		
	}
	
	
	public String getGroupId() {
		return entity.getGroupId();
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Master of type StoreGroup
	 */
	
	
	public void setMasterFromCover(StoreGroupCover master) {
		// Reads the entity out of the given cover, so a null cover throws NullPointerException;
		// the cover itself is not kept in referencedEntityCovers.
		entity.setMaster(master.entity);
		masterChanged = true;
		
	}
	
	public void setMaster(StoreGroup master) {
		entity.setMaster(master);
		masterChanged = true;
	}
	
	/**
	 * Builds a new cover on every call, so two calls return different objects and each call sends
	 * another creation notice; returns null when no master is set.
	 */
	public StoreGroupCover getMaster() {
		if (entity.getMaster() != null) {
			return new StoreGroupCover(entity.getMaster());
		}
		return null;
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Members of type StoreGroup
	 */
	
	
	public void setMembersFromCover(List<StoreGroupCover> members) {		
		// Keeps only the entities, in input order: covers A and B give the entity a new
		// two-element list of A's and B's entities; an empty input hands it an empty list and
		// still raises the flag.
		List<StoreGroup> reflist = new ArrayList<StoreGroup>();
		for(StoreGroupCover e : members) {
			reflist.add(e.entity);
		}
        entity.setMembers(reflist);
        membersChanged = true;
	}
	
	/**
	 * Passes the caller's list object to the entity unchanged.
	 */
	public void setMembers(List<StoreGroup> members) {
		entity.setMembers(members);
		membersChanged = true;
	}
    
    /**
     * The one member path that also records the cover, so the cover's own references join
     * extendEntityToCoverMap.
     */
    public void addToMembers(StoreGroupCover refCover) {
    	entity.addToMembers(refCover.entity);
    	referencedEntityCovers.add(refCover);
		membersChanged = true;
    }
    
    /**
     * Adds the bare entity only; no cover is recorded in referencedEntityCovers.
     */
    public void addToMembersFromEntity(StoreGroup ref) {
    	entity.addToMembers(ref);
    }
	
	
	/**
	 * Returns a new list of new covers, so adding to or removing from it does not reach the
	 * entity, while setters on a returned cover do change the member entity it wraps.
	 */
	public List<StoreGroupCover> getMembers() {
		List<StoreGroupCover> coverlist = new ArrayList<StoreGroupCover>();
		for(StoreGroup e : entity.getMembers()) {
			coverlist.add(new StoreGroupCover(e));
		}
		return coverlist;
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Stores of type Mstore
	 */
	
	
	public void setStoresFromCover(List<MstoreCover> stores) {		
		// Same steps as setMembersFromCover, applied to stores; the store covers are not recorded.
		List<Mstore> reflist = new ArrayList<Mstore>();
		for(MstoreCover e : stores) {
			reflist.add(e.entity);
		}
        entity.setStores(reflist);
        storesChanged = true;
	}
	
	public void setStores(List<Mstore> stores) {
		entity.setStores(stores);
		storesChanged = true;
	}
    
    /**
     * Records the store cover, so its references are mapped when this group is.
     */
    public void addToStores(MstoreCover refCover) {
    	entity.addToStores(refCover.entity);
    	referencedEntityCovers.add(refCover);
		storesChanged = true;
    }
    
    public void addToStoresFromEntity(Mstore ref) {
    	entity.addToStores(ref);
    }
	
	
	/**
	 * Each call wraps every store in a new MstoreCover, and each of those constructions sends a
	 * creation notice.
	 */
	public List<MstoreCover> getStores() {
		List<MstoreCover> coverlist = new ArrayList<MstoreCover>();
		for(Mstore e : entity.getStores()) {
			coverlist.add(new MstoreCover(e));
		}
		return coverlist;
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Prices of type McustomerPrice
	 */
	
	
	public void setPricesFromCover(List<McustomerPriceCover> prices) {		
		// Same steps as setMembersFromCover, applied to prices.
		List<McustomerPrice> reflist = new ArrayList<McustomerPrice>();
		for(McustomerPriceCover e : prices) {
			reflist.add(e.entity);
		}
        entity.setPrices(reflist);
        pricesChanged = true;
	}
	
	public void setPrices(List<McustomerPrice> prices) {
		entity.setPrices(prices);
		pricesChanged = true;
	}
    
    /**
     * Records the price cover for extendEntityToCoverMap.
     */
    public void addToPrices(McustomerPriceCover refCover) {
    	entity.addToPrices(refCover.entity);
    	referencedEntityCovers.add(refCover);
		pricesChanged = true;
    }
    
    public void addToPricesFromEntity(McustomerPrice ref) {
    	entity.addToPrices(ref);
    }
	
	
	public List<McustomerPriceCover> getPrices() {
		List<McustomerPriceCover> coverlist = new ArrayList<McustomerPriceCover>();
		for(McustomerPrice e : entity.getPrices()) {
			coverlist.add(new McustomerPriceCover(e));
		}
		return coverlist;
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Rebates of type MgroupRebate
	 */
	
	
	public void setRebatesFromCover(List<MgroupRebateCover> rebates) {		
		// Same steps as setMembersFromCover, applied to rebates.
		List<MgroupRebate> reflist = new ArrayList<MgroupRebate>();
		for(MgroupRebateCover e : rebates) {
			reflist.add(e.entity);
		}
        entity.setRebates(reflist);
        rebatesChanged = true;
	}
	
	public void setRebates(List<MgroupRebate> rebates) {
		entity.setRebates(rebates);
		rebatesChanged = true;
	}
    
    /**
     * Records the rebate cover for extendEntityToCoverMap.
     */
    public void addToRebates(MgroupRebateCover refCover) {
    	entity.addToRebates(refCover.entity);
    	referencedEntityCovers.add(refCover);
		rebatesChanged = true;
    }
    
    public void addToRebatesFromEntity(MgroupRebate ref) {
    	entity.addToRebates(ref);
    }
	
	
	public List<MgroupRebateCover> getRebates() {
		List<MgroupRebateCover> coverlist = new ArrayList<MgroupRebateCover>();
		for(MgroupRebate e : entity.getRebates()) {
			coverlist.add(new MgroupRebateCover(e));
		}
		return coverlist;
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Id of type String
	 */
	
	
	public void setId(String id) {
		// The Id here is a String, unlike the Integer Id of SlipPaymentTypeCover.
		entity.setId(id);
		idChanged = true;
		
	}
	
	
	public String getId() {
		return entity.getId();
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Version of type Integer
	 */
	
	
	public void setVersion(Integer version) {
		entity.setVersion(version);
		
	}
	
	
	public Integer getVersion() {
		return entity.getVersion();
	}
	
	
	
	
	




	public java.lang.Boolean getIdChanged() {
		return idChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getVersionChanged() {
		return versionChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getNameChanged() {
		return nameChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getGroupingChanged() {
		return groupingChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getGroupIdChanged() {
		return groupIdChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getMasterChanged() {
		return masterChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getMembersChanged() {
		return membersChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getStoresChanged() {
		return storesChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getPricesChanged() {
		return pricesChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getRebatesChanged() {
		return rebatesChanged;
	}
	
	
	
	
	
	

    /**
     * Depth-first: after addToStores(s1) and addToPrices(p1), s1's and p1's entries, plus any they
     * reach, are put before this group's own, so with leaf covers the map gains three entries. No
     * visited check is made, so covers added through addToMembers must not form a cycle.
     */
    @Override
    public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {

    	for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}

      	entityToCoverMap.put(this.entity, (IEntityCover<? extends IEntity>) this);
    }
	
	
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
	
}
