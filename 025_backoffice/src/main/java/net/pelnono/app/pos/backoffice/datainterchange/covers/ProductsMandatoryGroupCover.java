/*
 * Wraps a ProductsMandatoryGroup entity for data interchange. The entity holds a product
 * reference, an sgroup reference, a conditional flag and an ordering number. Each setter writes
 * through to the entity and sets a Boolean change flag, and reference getters return new covers
 * around the related entities. The constructors report creation to the data interchange service
 * when the static lookup finds one. extendEntityToCoverMap registers this cover, after any
 * referenced covers, in a map keyed by entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.ProductsMandatoryGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;

@SuppressWarnings("all")
public class ProductsMandatoryGroupCover implements IEntityCover<ProductsMandatoryGroup> {

	public ProductsMandatoryGroupCover() {
		log.debug("instantiated");
		
		//init internal entity
		setEntity(new ProductsMandatoryGroup());
		
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ProductsMandatoryGroup");
		}
	}

	/**
	 * Stores the given entity without copying it; a null entity makes later field access throw
	 * NullPointerException.
	 */
	public ProductsMandatoryGroupCover(ProductsMandatoryGroup entity) {
		log.debug("instantiated");
		setEntity(entity);
				
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ProductsMandatoryGroup");
		}
	}
	
	private final static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(net.pelnono.app.pos.backoffice.datainterchange.covers.ProductsMandatoryGroupCover.class);

	protected ProductsMandatoryGroup entity;
	
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each change flag is a Boolean that stays null until its setter runs, so callers must allow
	 * for null as well as true.
	 */
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean productChanged;

	protected Boolean sgroupChanged;

	protected Boolean conditionalChanged;

	protected Boolean orderingChanged;


	protected void finalize() {
    	referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(ProductsMandatoryGroup entity){
	 this.entity = entity;
	}

	public ProductsMandatoryGroup getEntity(){
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Reads the cover's entity field directly, so a null cover throws. The cover is not added to
	 * referencedEntityCovers.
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
	
	public void setSgroupFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.MandatorySupplementGroupCover sgroup){
		this.entity.setSgroup(sgroup.entity);
		this.sgroupChanged = true;
	}
	
	public void setSgroup(net.pelnono.app.pos.common.entities.MandatorySupplementGroup sgroup){
		this.entity.setSgroup(sgroup);
		this.sgroupChanged = true;
	}
	
	/**
	 * Builds a new MandatorySupplementGroupCover on each call, or returns null when no group is
	 * set.
	 */
	public net.pelnono.app.pos.backoffice.datainterchange.covers.MandatorySupplementGroupCover getSgroup(){
		if(this.entity.getSgroup()!=null){
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.MandatorySupplementGroupCover(this.entity.getSgroup());
		}
		return null;
	}
	
	/**
	 * Takes a primitive boolean, so unlike setOrdering it can never pass null to the entity.
	 */
	public void setConditional(boolean conditional){
		this.entity.setConditional(conditional);
		this.conditionalChanged = true;
	}
	
	public boolean getConditional(){
		return this.entity.getConditional();
	}
	
	/**
	 * The Integer may be null. A null value is passed to the entity as is and still sets
	 * orderingChanged to true.
	 */
	public void setOrdering(Integer ordering){
		this.entity.setOrdering(ordering);
		this.orderingChanged = true;
	}
	
	public Integer getOrdering(){
		return this.entity.getOrdering();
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

	public Boolean getSgroupChanged(){
		return this.sgroupChanged;
	}

	public Boolean getConditionalChanged(){
		return this.conditionalChanged;
	}

	public Boolean getOrderingChanged(){
		return this.orderingChanged;
	}

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Referenced covers are put first, then this cover under its own entity, so this cover's
		// entry replaces any earlier one for that entity.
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
