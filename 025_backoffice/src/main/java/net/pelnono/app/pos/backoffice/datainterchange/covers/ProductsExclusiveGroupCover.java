/*
 * Wraps a ProductsExclusiveGroup entity, which holds a product reference and an egroup reference,
 * for data interchange. Each setter passes its value to the entity and sets a Boolean change flag,
 * while reference getters wrap the related entity in a new cover. The constructors report creation
 * to the data interchange service when the static lookup finds one. extendEntityToCoverMap adds
 * this cover, after any referenced covers, to a map keyed by entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.ProductsExclusiveGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;

@SuppressWarnings("all")
public class ProductsExclusiveGroupCover implements IEntityCover<ProductsExclusiveGroup> {

	public ProductsExclusiveGroupCover() {
		log.debug("instantiated");
		
		//init internal entity
		setEntity(new ProductsExclusiveGroup());
		
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ProductsExclusiveGroup");
		}
	}

	/**
	 * Stores the given entity without copying it, so edits through this cover and edits elsewhere
	 * affect one object.
	 */
	public ProductsExclusiveGroupCover(ProductsExclusiveGroup entity) {
		log.debug("instantiated");
		setEntity(entity);
				
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ProductsExclusiveGroup");
		}
	}
	
	private final static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(net.pelnono.app.pos.backoffice.datainterchange.covers.ProductsExclusiveGroupCover.class);

	protected ProductsExclusiveGroup entity;
	
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Change flags are Boolean objects, null until their setter runs, so callers must allow for
	 * null as well as true.
	 */
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean productChanged;

	protected Boolean egroupChanged;


	protected void finalize() {
    	referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(ProductsExclusiveGroup entity){
	 this.entity = entity;
	}

	public ProductsExclusiveGroup getEntity(){
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Reads the cover's entity field directly, so a null cover throws NullPointerException. The
	 * cover is not kept in referencedEntityCovers.
	 */
	public void setProductFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.MproductCover product){
		this.entity.setProduct(product.entity);
		this.productChanged = true;
	}
	
	public void setProduct(net.pelnono.app.pos.common.entities.Mproduct product){
		this.entity.setProduct(product);
		this.productChanged = true;
	}
	
	public net.pelnono.app.pos.backoffice.datainterchange.covers.MproductCover getProduct(){
		if(this.entity.getProduct()!=null){
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.MproductCover(this.entity.getProduct());
		}
		return null;
	}
	
	/**
	 * As with the product, only the group entity is stored, and passing the cover does not add it
	 * to the cover map later.
	 */
	public void setEgroupFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.ExclusiveProductGroupCover egroup){
		this.entity.setEgroup(egroup.entity);
		this.egroupChanged = true;
	}
	
	public void setEgroup(net.pelnono.app.pos.common.entities.ExclusiveProductGroup egroup){
		this.entity.setEgroup(egroup);
		this.egroupChanged = true;
	}
	
	/**
	 * Returns a new ExclusiveProductGroupCover on each call, or null when no group is set; two
	 * calls never return the same object.
	 */
	public net.pelnono.app.pos.backoffice.datainterchange.covers.ExclusiveProductGroupCover getEgroup(){
		if(this.entity.getEgroup()!=null){
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.ExclusiveProductGroupCover(this.entity.getEgroup());
		}
		return null;
	}
	
	public void setId(String id){
		this.entity.setId(id);
		this.idChanged = true;
	}
	
	public String getId(){
		return this.entity.getId();
	}
	
	public void setVersion(Integer version){
		this.entity.setVersion(version);
	}
	
	public Integer getVersion(){
		return this.entity.getVersion();
	}
	

	public Boolean getIdChanged(){
		return this.idChanged;
	}

	public Boolean getVersionChanged(){
		return this.versionChanged;
	}

	public Boolean getProductChanged(){
		return this.productChanged;
	}

	public Boolean getEgroupChanged(){
		return this.egroupChanged;
	}

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Covers in referencedEntityCovers are visited first. This cover is then put under its own
		// entity, replacing any earlier entry for that entity.
		for (IEntityCover refCover : referencedEntityCovers) {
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
