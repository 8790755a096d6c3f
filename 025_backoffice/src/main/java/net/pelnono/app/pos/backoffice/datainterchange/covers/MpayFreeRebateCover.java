/*
 * Wraps one MpayFreeRebate entity for data interchange. The no-argument constructor creates a
 * fresh entity and the other adopts the one given; both then notify the bound data interchange
 * service, if there is one, of an "MpayFreeRebate" creation. Setters write through to the entity
 * and raise a Boolean change flag. The price reference can be set from a cover or from an entity
 * and is read back as a new McustomerPriceCover. extendEntityToCoverMap adds this cover to a map
 * keyed by entity, after its referenced covers.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.McustomerPrice;
import net.pelnono.app.pos.common.entities.MpayFreeRebate;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MpayFreeRebateCover implements IEntityCover<MpayFreeRebate> {

	public MpayFreeRebateCover() {
		log.debug("instantiated");
		setEntity(new MpayFreeRebate());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("MpayFreeRebate");
		}
	}

	/**
	 * A null entity is stored without complaint, but every later property accessor then throws
	 * NullPointerException.
	 */
	public MpayFreeRebateCover(MpayFreeRebate entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();

		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("MpayFreeRebate");
		}
	}

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	private static final Logger log = LoggerFactory.getLogger(MpayFreeRebateCover.class);
	protected MpayFreeRebate entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	@Override
	public void setEntity(MpayFreeRebate entity){
		this.entity = entity;	
	}
	
	@Override
	public MpayFreeRebate getEntity(){
		return this.entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	/**
	 * Unwraps the cover's entity before storing it. Passing null throws NullPointerException,
	 * whereas setPrice(null) clears the reference.
	 */
	public void setPriceFromCover(McustomerPriceCover price) {
		entity.setPrice(price.entity);
		priceChanged = true;
	}
	
	public void setPrice(McustomerPrice price) {
		entity.setPrice(price);
		priceChanged = true;
	}
	
	/**
	 * Builds a new cover around the stored price on each call, so results of separate calls are
	 * different objects; returns null when no price is set.
	 */
	public McustomerPriceCover getPrice() {
		if(entity.getPrice() != null){
			return new McustomerPriceCover(entity.getPrice());
		}else{
			return null;
		}
	}
	
	/**
	 * The pay, free and ratio setters take a primitive double and so cannot receive null. The flag
	 * is raised even when the new value equals the old one.
	 */
	public void setPay(double pay) {
		entity.setPay(pay);
		payChanged = true;
	}
	
	public double getPay() {
		return entity.getPay();
	}
	
	public void setFree(double free) {
		entity.setFree(free);
		freeChanged = true;
	}
	
	public double getFree() {
		return entity.getFree();
	}
	
	public void setRatio(double ratio) {
		entity.setRatio(ratio);
		ratioChanged = true;
	}
	
	public double getRatio() {
		return entity.getRatio();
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
	 * Each flag stays null until its setter assigns true, and no method resets it; unboxing an
	 * unset flag throws NullPointerException.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean priceChanged;
	protected Boolean payChanged;
	protected Boolean freeChanged;
	protected Boolean ratioChanged;
	
	public Boolean getIdChanged() {
		return this.idChanged;
	}
	
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}
	
	public Boolean getPriceChanged() {
		return this.priceChanged;
	}
	
	public Boolean getPayChanged() {
		return this.payChanged;
	}
	
	public Boolean getFreeChanged() {
		return this.freeChanged;
	}
	
	public Boolean getRatioChanged() {
		return this.ratioChanged;
	}
	
	
	/**
	 * No method here adds to referencedEntityCovers, so normally only this cover's own entry is
	 * put. Because the entity is the key, a later cover for the same entity replaces this one in
	 * the map.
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
