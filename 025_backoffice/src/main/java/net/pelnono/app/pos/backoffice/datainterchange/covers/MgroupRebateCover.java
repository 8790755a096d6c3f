/*
 * Wraps an MgroupRebate entity for data interchange. Each setter passes its value to the entity
 * and sets a per-field Boolean flag to true, and flags that were never written read as null. The
 * rebate group, product, bundle and store references can be given as entities or as covers. Their
 * getters wrap the linked entity in a new cover on each call, or return null when nothing is
 * linked. None of this class's methods add to referencedEntityCovers, so extendEntityToCoverMap
 * maps only this cover's entity unless that protected list is filled elsewhere. The constructors
 * notify the data interchange service of the creation when the binder supplies one.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.MgroupRebate;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.MrebateGroup;
import net.pelnono.app.pos.common.entities.StoreGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class MgroupRebateCover implements IEntityCover<MgroupRebate> {
	
	/**
	 * Creates a cover around a new, empty MgroupRebate. A missing service skips only the creation
	 * notice.
	 */
	public MgroupRebateCover() {
		log.debug("instantiated");
		setEntity(new MgroupRebate());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("MgroupRebate");
		}
	}
	
	/**
	 * Stores the given entity as it is. A null entity causes a NullPointerException on the first
	 * accessor call.
	 */
	public MgroupRebateCover(MgroupRebate entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("MgroupRebate");
		}
	}
	
	private 	static final Logger log = LoggerFactory.getLogger(MgroupRebateCover.class);
	protected MgroupRebate entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;	
	
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean rgroupChanged;
	protected Boolean productChanged;
	protected Boolean bundleChanged;
	protected Boolean quantityChanged;
	protected Boolean valid_fromChanged;
	protected Boolean valid_toChanged;
	protected Boolean rebateChanged;
	protected Boolean storeChanged;
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	/**
	 * Swapping the entity keeps every flag, so set flags may describe writes made to the previous
	 * entity.
	 */
	public void setEntity(MgroupRebate entity) {
		this.entity = entity;
	}
	
	public MgroupRebate getEntity() {
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	/**
	 * Reads the other cover's entity field directly. Only the cover itself is dereferenced, so the
	 * flag is set even when that cover's entity is null.
	 */
	public void setRgroupFromCover(MrebateGroupCover rgroup) {
		entity.setRgroup(rgroup.entity);
		rgroupChanged = true;
	}
	
	public void setRgroup(MrebateGroup rgroup) {
		entity.setRgroup(rgroup);
		rgroupChanged = true;
	}
	
	/**
	 * Returns null when no rebate group is linked. Otherwise each call returns a distinct cover
	 * around the same entity.
	 */
	public MrebateGroupCover getRgroup() {
		if(entity.getRgroup() != null) {
			return new MrebateGroupCover(entity.getRgroup());
		}
		return null;
	}
	
	public void setProductFromCover(MproductCover product) {
		entity.setProduct(product.entity);
		productChanged = true;
	}
	
	public void setProduct(Mproduct product) {
		entity.setProduct(product);
		productChanged = true;
	}
	
	public MproductCover getProduct() {
		if(entity.getProduct() != null) {
			return new MproductCover(entity.getProduct());
		}
		return null;
	}
	
	public void setBundleFromCover(MbundleCover bundle) {
		entity.setBundle(bundle.entity);
		bundleChanged = true;
	}
	
	public void setBundle(Mbundle bundle) {
		entity.setBundle(bundle);
		bundleChanged = true;
	}
	
	public MbundleCover getBundle() {
		if(entity.getBundle() != null) {
			return new MbundleCover(entity.getBundle());
		}
		return null;
	}
	
	public void setQuantity(double quantity) {
		entity.setQuantity(quantity);
		quantityChanged = true;
	}
	
	public double getQuantity() {
		return entity.getQuantity();
	}
	
	public void setValid_from(Date valid_from) {
		entity.setValid_from(valid_from);
		valid_fromChanged = true;
	}
	
	public Date getValid_from() {
		return entity.getValid_from();
	}
	
	public void setValid_to(Date valid_to) {
		entity.setValid_to(valid_to);
		valid_toChanged = true;
	}
	
	public Date getValid_to() {
		return entity.getValid_to();
	}
	
	/**
	 * Takes a primitive double, so the rebate cannot be cleared to null through this cover.
	 */
	public void setRebate(double rebate) {
		entity.setRebate(rebate);
		rebateChanged = true;
	}
	
	public double getRebate() {
		return entity.getRebate();
	}
	
	/**
	 * Like the other reference setters, a null cover throws a NullPointerException before
	 * storeChanged is set.
	 */
	public void setStoreFromCover(StoreGroupCover store) {
		entity.setStore(store.entity);
		storeChanged = true;
	}
	
	public void setStore(StoreGroup store) {
		entity.setStore(store);
		storeChanged = true;
	}
	
	/**
	 * Returns a new StoreGroupCover on each call, or null when no store is linked.
	 */
	public StoreGroupCover getStore() {
		if(entity.getStore() != null) {
			return new StoreGroupCover(entity.getStore());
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
	
	public Boolean getRgroupChanged() {
		return rgroupChanged;
	}
	
	public Boolean getProductChanged() {
		return productChanged;
	}
	
	public Boolean getBundleChanged() {
		return bundleChanged;
	}
	
	public Boolean getQuantityChanged() {
		return quantityChanged;
	}
	
	public Boolean getValid_fromChanged() {
		return valid_fromChanged;
	}
	
	public Boolean getValid_toChanged() {
		return valid_toChanged;
	}
	
	public Boolean getRebateChanged() {
		return rebateChanged;
	}
	
	public Boolean getStoreChanged() {
		return storeChanged;
	}
	
	/**
	 * Puts this entity last, after visiting any kept covers, so this cover's own mapping overrides
	 * an earlier entry with the same key.
	 */
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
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
