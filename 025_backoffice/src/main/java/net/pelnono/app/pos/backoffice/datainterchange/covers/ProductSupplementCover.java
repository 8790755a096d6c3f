/*
 * Wraps a ProductSupplement entity so data interchange code can read and write its fields through
 * a cover and later see which fields were written. Each setter passes its value to the wrapped
 * entity and raises a matching Boolean flag. Each reference getter wraps the related entity in a
 * fresh cover. Both constructors report the creation to the data interchange service when the
 * static lookup finds one, and extendEntityToCoverMap registers this cover in a shared map keyed
 * by entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.ProductSupplement;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;

@SuppressWarnings("all")
public class ProductSupplementCover implements IEntityCover<ProductSupplement> {

	/**
	 * Builds the cover around a new ProductSupplement, so field values come from the entity's own
	 * defaults until a setter runs.
	 */
	public ProductSupplementCover() {
		log.debug("instantiated");
		
		//init internal entity
		setEntity(new ProductSupplement());
		
		// The list must exist before use, because extendEntityToCoverMap and finalize read it with
		// no null check.
		referencedEntityCovers = new ArrayList<>();
		// The static lookup may return null; creation is then not reported, and construction still
		// succeeds.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ProductSupplement");
		}
	}

	/**
	 * Stores the given entity without copying it, so writes through this cover change that same
	 * object. A null entity is kept as is and makes the first field setter or getter throw
	 * NullPointerException.
	 */
	public ProductSupplementCover(ProductSupplement entity) {
		log.debug("instantiated");
		setEntity(entity);
				
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ProductSupplement");
		}
	}
	
	/**
	 * Static fields are set up when the class loads, before any constructor runs, so the
	 * constructors above can already log.
	 */
	private final static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(net.pelnono.app.pos.backoffice.datainterchange.covers.ProductSupplementCover.class);

	protected ProductSupplement entity;
	
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Change flags are Boolean objects left null until their setter runs, so their getters return
	 * null, not false, for a field never written; unboxing such a flag throws
	 * NullPointerException.
	 */
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean productChanged;

	protected Boolean prTypeChanged;

	protected Boolean parameterValueChanged;

	protected Boolean paramItemChanged;


	protected void finalize() {
    	referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(ProductSupplement entity){
	 this.entity = entity;
	}

	public ProductSupplement getEntity(){
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Reads the cover's entity field directly, so a null cover throws. The cover itself is not
	 * added to referencedEntityCovers.
	 */
	public void setProductFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.MproductCover product){
		this.entity.setProduct(product.entity);
		this.productChanged = true;
	}
	
	public void setProduct(net.pelnono.app.pos.common.entities.Mproduct product){
		this.entity.setProduct(product);
		this.productChanged = true;
	}
	
	/**
	 * Each call builds a new MproductCover around the current product, so two calls give two
	 * distinct covers over one entity. Null means no product is set.
	 */
	public net.pelnono.app.pos.backoffice.datainterchange.covers.MproductCover getProduct(){
		if(this.entity.getProduct()!=null){
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.MproductCover(this.entity.getProduct());
		}
		return null;
	}
	
	public void setPrTypeFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.ProductSupplementTypeCover prType){
		this.entity.setPrType(prType.entity);
		this.prTypeChanged = true;
	}
	
	public void setPrType(net.pelnono.app.pos.common.entities.ProductSupplementType prType){
		this.entity.setPrType(prType);
		this.prTypeChanged = true;
	}
	
	public net.pelnono.app.pos.backoffice.datainterchange.covers.ProductSupplementTypeCover getPrType(){
		if(this.entity.getPrType()!=null){
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.ProductSupplementTypeCover(this.entity.getPrType());
		}
		return null;
	}
	
	public void setParameterValue(String parameterValue){
		this.entity.setParameterValue(parameterValue);
		this.parameterValueChanged = true;
	}
	
	public String getParameterValue(){
		return this.entity.getParameterValue();
	}
	
	public void setParamItemFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.SelectionTypeItemCover paramItem){
		this.entity.setParamItem(paramItem.entity);
		this.paramItemChanged = true;
	}
	
	public void setParamItem(net.pelnono.app.pos.common.entities.SelectionTypeItem paramItem){
		this.entity.setParamItem(paramItem);
		this.paramItemChanged = true;
	}
	
	public net.pelnono.app.pos.backoffice.datainterchange.covers.SelectionTypeItemCover getParamItem(){
		if(this.entity.getParamItem()!=null){
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.SelectionTypeItemCover(this.entity.getParamItem());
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

	public Boolean getPrTypeChanged(){
		return this.prTypeChanged;
	}

	public Boolean getParameterValueChanged(){
		return this.parameterValueChanged;
	}

	public Boolean getParamItemChanged(){
		return this.paramItemChanged;
	}

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Referenced covers are put first and this cover last, so if a referenced cover wraps the
		// same entity, this cover's entry replaces it. Only covers in referencedEntityCovers are
		// visited, not references assigned through the setters.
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
