/*
 * Wraps a ProductGroupHead entity, which links a type, a product and a product group, together
 * with an ordering number and a useFirst switch. Setters write through to the wrapped entity and
 * mark the field as changed; setVersion is the one setter that leaves its flag untouched. Each
 * reference has two setters, one taking a cover and one taking the entity, and a getter that
 * returns a new cover. No method here adds to referencedEntityCovers, so extendEntityToCoverMap
 * maps only this cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.ProductGroup;
import net.pelnono.app.pos.common.entities.ProductGroupHead;
import net.pelnono.app.pos.common.entities.ProductGroupType;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
This cover class does not respect cyclic graphs of entities.
**/  
public class ProductGroupHeadCover implements IEntityCover<ProductGroupHead> {
	
	/**
	 * Wraps a new ProductGroupHead. A creation notice is sent only if a data interchange service
	 * is returned.
	 */
	public ProductGroupHeadCover() {
		log.debug("instantiated");
		setEntity(new ProductGroupHead());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange != null)
			datainterchange.notifyOfEntityCreation("ProductGroupHead");
	}
	
	/**
	 * Keeps a reference to the caller's entity rather than a copy, and sends the same creation
	 * notice.
	 */
	public ProductGroupHeadCover(ProductGroupHead entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange != null)
			datainterchange.notifyOfEntityCreation("ProductGroupHead");
	}
	
	private final static Logger log = LoggerFactory.getLogger(ProductGroupHeadCover.class);
	protected ProductGroupHead entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;
    public IDataInterchange getDataInterchangeService(){
       return WorkerThreadServiceBinder.getDataInterchangeService();
    }
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	public void setEntity(ProductGroupHead entity) {
		this.entity = entity;
	}
	public ProductGroupHead getEntity() {
		return entity;
	}
	
	/**
	 * setType
	 * @param type 
	 **/
	public void setTypeFromCover(ProductGroupTypeCover type) {
		// Unwraps the cover's entity field, so a null cover throws NullPointerException. The cover
		// itself is not kept anywhere.
		entity.setType(type.entity);
		typeChanged = true;
	}
	
	public void setType(ProductGroupType type) {
		entity.setType(type);
		typeChanged = true;
	}
	
	/**
	 * Starts as null and is only ever set to true, so null means the type was never assigned
	 * through this cover.
	 */
	protected Boolean typeChanged;
	
	/**
	 * getType
	 **/
	public ProductGroupTypeCover getType() {
		// Returns null when no type is set. Otherwise it returns a fresh cover, which sends
		// another creation notice.
		if(entity.getType()!=null)
			return new ProductGroupTypeCover(entity.getType());
		else
			return null;
	}
	
	/**
	 * setProduct
	 * @param product 
	 **/
	public void setProductFromCover(MproductCover product) {
		entity.setProduct(product.entity);
		productChanged = true;
	}
	
	public void setProduct(Mproduct product) {
		entity.setProduct(product);
		productChanged = true;
	}
	
	protected Boolean productChanged;
	
	/**
	 * getProduct
	 **/
	public MproductCover getProduct() {
		// Each call creates a new MproductCover, so comparing results by identity always fails.
		if(entity.getProduct()!=null)
			return new MproductCover(entity.getProduct());
		else
			return null;
	}
	
	/**
	 * setPgroup
	 * @param pgroup 
	 **/
	public void setPgroupFromCover(ProductGroupCover pgroup) {
		entity.setPgroup(pgroup.entity);
		pgroupChanged = true;
	}
	
	public void setPgroup(ProductGroup pgroup) {
		entity.setPgroup(pgroup);
		pgroupChanged = true;
	}
	
	protected Boolean pgroupChanged;
	
	/**
	 * getPgroup
	 **/
	public ProductGroupCover getPgroup() {
		// The returned ProductGroupCover has an empty referenced list, so mapping it through
		// extendEntityToCoverMap adds only that group itself.
		if(entity.getPgroup()!=null)
			return new ProductGroupCover(entity.getPgroup());
		else
			return null;
	}
	
	/**
	 * setOrdering
	 * @param ordering 
	 **/
	public void setOrdering(Integer ordering) {
		entity.setOrdering(ordering);
		orderingChanged = true;
	}
	protected Boolean orderingChanged;
	
	/**
	 * getOrdering
	 **/
	public Integer getOrdering() {
		return entity.getOrdering();
	}
	
	/**
	 * setUseFirst
	 * @param useFirst 
	 **/
	public void setUseFirst(boolean useFirst) {
		// The parameter is a primitive boolean, so null cannot be passed. Storing the current
		// value still sets useFirstChanged.
		entity.setUseFirst(useFirst);
		useFirstChanged = true;
	}
	protected Boolean useFirstChanged;
	
	/**
	 * getUseFirst
	 **/
	public boolean getUseFirst() {
		// Returns a primitive boolean, while getUseFirstChanged returns a Boolean that may be
		// null.
		return entity.getUseFirst();
	}
	
	/**
	 * setId
	 * @param id 
	 **/
	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}
	protected Boolean idChanged;
	
	/**
	 * getId
	 **/
	public String getId() {
		return entity.getId();
	}
	
	/**
	 * setVersion
	 * @param version 
	 **/
	public void setVersion(Integer version) {
		entity.setVersion(version);
	}
	protected Boolean versionChanged;
	
	/**
	 * getVersion
	 **/
	public Integer getVersion() {
		return entity.getVersion();
	}
	
	public Boolean getIdChanged() {
		return idChanged;
	}
	
	public Boolean getVersionChanged() {
		return versionChanged;
	}
	public Boolean getTypeChanged() {
		return typeChanged;
	}
	public Boolean getProductChanged() {
		return productChanged;
	}
	public Boolean getPgroupChanged() {
		return pgroupChanged;
	}
	public Boolean getOrderingChanged() {
		return orderingChanged;
	}
	public Boolean getUseFirstChanged() {
		return useFirstChanged;
	}
	
	/**
	 * The loop has nothing to visit here, so the map gains exactly one entry: this head's entity
	 * mapped to this cover.
	 */
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for(IEntityCover refCover : referencedEntityCovers)
			refCover.extendEntityToCoverMap(entityToCoverMap);
		entityToCoverMap.put(entity, this);
	}
	
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
