/*
 * Wraps an Mgtin entity, which holds a GTIN string plus product and bundle references, so
 * data-interchange code can write those fields. Each written field's Boolean flag is set to true,
 * and fields never written keep a null flag. The reference getters return a new cover around the
 * linked entity, or null when nothing is linked. The constructors notify the data interchange
 * service of the creation when the binder supplies one.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.Mgtin;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class MgtinCover implements IEntityCover<Mgtin> {
	
	public MgtinCover() {
		log.debug("instantiated");
		setEntity(new Mgtin());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mgtin");
		}
	}
	
	/**
	 * Stores the given entity as it is, so writes through this cover change that same object. A
	 * null entity throws on the first accessor call.
	 */
	public MgtinCover(Mgtin entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mgtin");
		}
	}
	
	private 	static final Logger log = LoggerFactory.getLogger(MgtinCover.class);
	protected Mgtin entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;	
	
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean gtinChanged;
	protected Boolean productChanged;
	protected Boolean bundleChanged;
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	/**
	 * Replacing the entity leaves the change flags as they were.
	 */
	public void setEntity(Mgtin entity) {
		this.entity = entity;
	}
	
	public Mgtin getEntity() {
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	/**
	 * Passes the string on unchanged; this cover does no format or check-digit validation.
	 */
	public void setGtin(String gtin) {
		entity.setGtin(gtin);
		gtinChanged = true;
	}
	
	public String getGtin() {
		return entity.getGtin();
	}
	
	/**
	 * Reads the other cover's entity field directly. A null cover throws before productChanged is
	 * set.
	 */
	public void setProductFromCover(MproductCover product) {
		entity.setProduct(product.entity);
		productChanged = true;
	}
	
	public void setProduct(Mproduct product) {
		entity.setProduct(product);
		productChanged = true;
	}
	
	/**
	 * Builds a new MproductCover on each call, so returned covers are distinct objects. Returns
	 * null when no product is linked.
	 */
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
	
	/**
	 * Same pattern for the bundle: returns null when nothing is linked, otherwise a fresh cover on
	 * each call.
	 */
	public MbundleCover getBundle() {
		if(entity.getBundle() != null) {
			return new MbundleCover(entity.getBundle());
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
	
	public Boolean getGtinChanged() {
		return gtinChanged;
	}
	
	public Boolean getProductChanged() {
		return productChanged;
	}
	
	public Boolean getBundleChanged() {
		return bundleChanged;
	}
	
	/**
	 * Nothing in this class adds to referencedEntityCovers, so a call normally adds a single
	 * entry, this entity mapped to this cover.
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
