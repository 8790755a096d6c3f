/*
 * Wraps one MbundlePrice for data interchange in the same way MbundleCover wraps a bundle. Setters
 * write through to the entity and mark a Boolean change flag. Reference getters wrap the current
 * customer price, group price or bundle in new covers. Construction notifies the thread-bound data
 * interchange service when one is available. No method in this class adds to
 * referencedEntityCovers, so unless the list is filled from outside, extendEntityToCoverMap only
 * maps this entity to this cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.MbundlePrice;
import net.pelnono.app.pos.common.entities.McustomerPrice;
import net.pelnono.app.pos.common.entities.MgroupPrice;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The wrapped MbundlePrice is the cover's only data; it is held by reference, so changes through
 * any cover on the same entity are shared.
 */
@SuppressWarnings("all")
public class MbundlePriceCover implements IEntityCover<MbundlePrice> {
	private static final Logger log = LoggerFactory.getLogger(MbundlePriceCover.class);
	
	protected MbundlePrice entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	/**
	 * Flags start as null and are only ever set to true; the version flag is never raised by this
	 * class.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean customerChanged;
	protected Boolean grouppChanged;
	protected Boolean bundleChanged;
	protected Boolean priceChanged;
	protected Boolean check_depChanged;
	
	public MbundlePriceCover() {
		log.debug("instantiated");
		setEntity(new MbundlePrice());
		referencedEntityCovers = new ArrayList<IEntityCover>();	
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null){
			datainterchange.notifyOfEntityCreation("MbundlePrice");
		}
	}

	/**
	 * Takes the entity as is, without copying it; a null entity makes every later accessor throw
	 * NullPointerException.
	 */
	public MbundlePriceCover(MbundlePrice entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null){
			datainterchange.notifyOfEntityCreation("MbundlePrice");
		}
	}
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	public void setEntity(MbundlePrice entity) {
		this.entity = entity;
	}
	
	public MbundlePrice getEntity() {
		return this.entity;
	}

	
	public  IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();  
	}
	
	/**
	 * The cover must be non-null because its entity field is read directly. It is unwrapped but
	 * not recorded, so extendEntityToCoverMap does not visit it.
	 */
	public void setCustomerFromCover(McustomerPriceCover customer) {
		this.entity.setCustomer(customer.entity); 
		customerChanged = true;
	}
	
	public void setCustomer(McustomerPrice customer){
		this.entity.setCustomer(customer);
		customerChanged = true;
	}

	public McustomerPriceCover getCustomer() {
		if (this.entity.getCustomer() != null) {
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.McustomerPriceCover(this.entity.getCustomer());
		}
		else {
		    return null;
		}
	}
	
	public void setGrouppFromCover(MgroupPriceCover groupp) {
		this.entity.setGroupp(groupp.entity); 
		grouppChanged = true;
	}
	
	public void setGroupp(MgroupPrice groupp){
		this.entity.setGroupp(groupp);
		grouppChanged = true;
	}

	public MgroupPriceCover getGroupp() {
		if (this.entity.getGroupp() != null) {
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.MgroupPriceCover(this.entity.getGroupp());
		}
		else {
		    return null;
		}
	}
	
	/**
	 * Stores only the unwrapped Mbundle; the MbundleCover passed in is not kept.
	 */
	public void setBundleFromCover(MbundleCover bundle) {
		this.entity.setBundle(bundle.entity); 
		bundleChanged = true;
	}
	
	public void setBundle(Mbundle bundle){
		this.entity.setBundle(bundle);
		bundleChanged = true;
	}

	/**
	 * Builds a new MbundleCover on every call. That constructor sends an "Mbundle" creation notice
	 * whenever a service is bound, so repeated calls send repeated notices.
	 */
	public MbundleCover getBundle() {
		if (this.entity.getBundle() != null) {
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.MbundleCover(this.entity.getBundle());
		}
		else {
		    return null;
		}
	}
	
	/**
	 * The price is a primitive double, so it can't be null, and the entity receives exactly the
	 * given value.
	 */
	public void setPrice(double price) {
		this.entity.setPrice(price);
		priceChanged = true;
	}
	
	public double getPrice() {
		return this.entity.getPrice();
	}
	
	/**
	 * Unlike price, check_dep is a boxed Integer, so null is passed through to the entity.
	 */
	public void setCheck_dep(java.lang.Integer check_dep) {
		this.entity.setCheck_dep(check_dep);
		check_depChanged = true;
	}
	
	public java.lang.Integer getCheck_dep() {
		return this.entity.getCheck_dep();
	}
	
	public void setId(java.lang.String id) {
		this.entity.setId(id);
		idChanged = true;
	}
	
	public java.lang.String getId() {
		return this.entity.getId();
	}
	
	/**
	 * Writes the version without raising any change flag.
	 */
	public void setVersion(java.lang.Integer version) {
		this.entity.setVersion(version);
	}
	
	public java.lang.Integer getVersion() {
		return this.entity.getVersion();
	}

	/**
	 * These return the raw boxed flags, so unboxing one whose setter never ran throws
	 * NullPointerException.
	 */
	public Boolean getIdChanged(){
		return this.idChanged;
	}
	public Boolean getVersionChanged(){
		return this.versionChanged;
	}
	public Boolean getCustomerChanged(){
		return this.customerChanged;
	}
	public Boolean getGrouppChanged(){
		return this.grouppChanged;
	}
	public Boolean getBundleChanged(){
		return this.bundleChanged;
	}
	public Boolean getPriceChanged(){
		return this.priceChanged;
	}
	public Boolean getCheck_depChanged(){
		return this.check_depChanged;
	}
	
	/**
	 * With the list left empty after construction, the loop does nothing and the only effect is
	 * one put that maps this MbundlePrice to this cover.
	 */
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap){
		for (IEntityCover refCover: referencedEntityCovers) {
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
