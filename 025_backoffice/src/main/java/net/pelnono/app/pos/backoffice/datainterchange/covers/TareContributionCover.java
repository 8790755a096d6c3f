/*
 * Wraps one TareContribution entity for data interchange, forwarding counter, quantity, weight, id
 * and version to it. It links a weighing position, a product and a cash weight input, either from
 * plain entities or from other covers in this package whose entity field is read directly. Setters
 * record each touched property in a Boolean flag that stays null until set. Nothing in this class
 * adds to referencedEntityCovers, so extendEntityToCoverMap maps just this entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.TareContribution;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class TareContributionCover implements IEntityCover<TareContribution> {	
	/**
	 * Starts from a new, empty TareContribution; the list is created because
	 * extendEntityToCoverMap and finalize use it unchecked.
	 */
	public TareContributionCover() {
		super();
		log.debug("instantiated");
		setEntity(new TareContribution());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = this.getDataInterchangeService();
		if(datainterchange != null) {
			datainterchange.notifyOfEntityCreation("TareContribution");
		}
	}
	
	/**
	 * Wraps the given entity by reference; a null entity makes every later accessor throw a
	 * NullPointerException.
	 */
	public TareContributionCover(TareContribution entity) {
		super();
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = this.getDataInterchangeService();
		if(datainterchange != null) {
			datainterchange.notifyOfEntityCreation("TareContribution");
		}
	}
	
	
	private static final Logger log = LoggerFactory
		.getLogger(TareContributionCover.class);
		
	/**
	 * Read directly by other covers in this package.
	 */
	protected TareContribution entity;	
	@SuppressWarnings("rawtypes")
	protected ArrayList<IEntityCover> referencedEntityCovers;
	/**
	 * Each flag is null until its setter stores true, and it is not reset afterwards.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean weighingChanged;
	protected Boolean counterChanged;
	protected Boolean quantityChanged;
	protected Boolean weightChanged;
	protected Boolean productChanged;
	protected Boolean inputChanged;	

	@Override
	@SuppressWarnings("deprecation")
	protected void finalize() {
		this.referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	@Override
	public void setEntity(TareContribution entity) {
		this.entity = entity;
	}
	
	@Override
	public TareContribution getEntity() {
		return this.entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * A null cover throws when weighing.entity is read; setWeighing(null) clears the link.
	 */
	public void setWeighingFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.WeighingPositionCover weighing) {
		this.entity.setWeighing(weighing.entity);
		weighingChanged = true;
	}
	
	public void setWeighing(net.pelnono.app.pos.common.entities.WeighingPosition weighing) {
		this.entity.setWeighing(weighing);
		weighingChanged = true;
	}

	/**
	 * Builds a new cover per call, each reporting a creation to the service; returns null when no
	 * weighing is linked.
	 */
	public WeighingPositionCover getWeighing() {	
		if(this.entity.getWeighing() != null)
			return new WeighingPositionCover(this.entity.getWeighing());
		return null;		
	}
	
	// simple type
	public void setCounter(Integer counter) {
		this.entity.setCounter(counter);
		counterChanged = true;
	}

	public Integer getCounter() {	
			return this.entity.getCounter();		
	}
	
	
		
	// simple type
	public void setQuantity(Integer quantity) {
		this.entity.setQuantity(quantity);
		quantityChanged = true;
	}

	public Integer getQuantity() {	
			return this.entity.getQuantity();		
	}
	
	
		
	// simple type
	public void setWeight(double weight) {
		this.entity.setWeight(weight);
		weightChanged = true;
	}

	public double getWeight() {	
			return this.entity.getWeight();		
	}
	
	
		
	/**
	 * A null cover throws on product.entity; pass null to setProduct to drop the product.
	 */
	public void setProductFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.MproductCover product) {
		this.entity.setProduct(product.entity);
		productChanged = true;
	}
	
	public void setProduct(net.pelnono.app.pos.common.entities.Mproduct product) {
		this.entity.setProduct(product);
		productChanged = true;
	}

	public MproductCover getProduct() {	
		if(this.entity.getProduct() != null)
			return new MproductCover(this.entity.getProduct());
		return null;		
	}
	
	/**
	 * Reads input.entity directly, so the cover passed in must not be null.
	 */
	public void setInputFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.CashWeightInputCover input) {
		this.entity.setInput(input.entity);
		inputChanged = true;
	}
	
	public void setInput(net.pelnono.app.pos.common.entities.CashWeightInput input) {
		this.entity.setInput(input);
		inputChanged = true;
	}

	/**
	 * Returns a fresh cover on each call, or null when no input is linked.
	 */
	public CashWeightInputCover getInput() {	
		if(this.entity.getInput() != null)
			return new CashWeightInputCover(this.entity.getInput());
		return null;		
	}
	
	// simple type
	public void setId(String id) {
		this.entity.setId(id);
		idChanged = true;
	}

	public String getId() {	
			return this.entity.getId();		
	}
	
	
		
	// simple type
	public void setVersion(Integer version) {
		this.entity.setVersion(version);
	}

	public Integer getVersion() {	
			return this.entity.getVersion();		
	}
	
	
	
		
	/**
	 * A null result means the property was never set through this cover.
	 */
	public Boolean getIdChanged() {
		return this.idChanged;
	}
				
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}
				
	public Boolean getWeighingChanged() {
		return this.weighingChanged;
	}
				
	public Boolean getCounterChanged() {
		return this.counterChanged;
	}
				
	public Boolean getQuantityChanged() {
		return this.quantityChanged;
	}
				
	public Boolean getWeightChanged() {
		return this.weightChanged;
	}
				
	public Boolean getProductChanged() {
		return this.productChanged;
	}
				
	public Boolean getInputChanged() {
		return this.inputChanged;
	}
			
	@Override
	@SuppressWarnings("rawtypes")
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for(IEntityCover refCover:this.referencedEntityCovers) {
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
