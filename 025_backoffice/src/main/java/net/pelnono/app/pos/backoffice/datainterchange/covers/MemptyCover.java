package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mempty;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one Mempty and records which features were set through this cover. A flag is null until
 * its setter runs and is never reset here.
 */
public class MemptyCover implements IEntityCover<Mempty> {

	public MemptyCover() {
		log.debug("instantiated");
		this.setEntity(new Mempty());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// Also runs when an existing entity is wrapped, so each call to getProduct causes a notice
		// through the cover it builds.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mempty");
		}
	}

	public MemptyCover(Mempty entity) {
		log.debug("instantiated");
		this.setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mempty");
		}
	}

	private final static Logger log = LoggerFactory
			.getLogger(MemptyCover.class);

	protected Mempty entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean orderingChanged;
	protected Boolean productChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	/**
	 * This method sets the entity.
	 * 
	 * @param entity
	 */
	@Override
	public void setEntity(Mempty entity) {
		this.entity = entity;
	}

	/**
	 * This method answers the entity.
	 * 
	 * @return entity
	 */
	@Override
	public Mempty getEntity() {
		return this.entity;
	}

	/**
	 * This method used to access the DataInterchangeService
	 * 
	 * @return datainterchange service
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * This method sets the 'ordering' feature.
	 * 
	 * @param ordering
	 */
	public void setOrdering(Integer ordering) {
		this.entity.setOrdering(ordering);
		orderingChanged = true;
	}

	/**
	 * This method answers the 'ordering' feature.
	 * 
	 * @return ordering
	 */
	public Integer getOrdering() {
		return this.entity.getOrdering();
	}

	/**
	 * This method sets the 'product' feature.
	 * 
	 * @param product
	 */
	public void setProductFromCover(MproductCover product) {
		// A null cover throws NullPointerException before productChanged is set.
		this.entity.setProduct(product.entity);
		productChanged = true;
	}

	/**
	 * This method sets the 'product' feature.
	 * 
	 * @param product
	 */
	public void setProduct(Mproduct product) {
		this.entity.setProduct(product);
		productChanged = true;
	}

	/**
	 * This method answers the 'product' feature.
	 * 
	 * @return product
	 */
	public MproductCover getProduct() {
		// Returns a new cover on every call, or null when no product is set.
		if (this.entity.getProduct() != null) {
			return new MproductCover(this.entity.getProduct());
		} else {
			return null;
		}
	}

	/**
	 * This method sets the 'id' feature.
	 * 
	 * @param id
	 */
	public void setId(String id) {
		this.entity.setId(id);
		idChanged = true;
	}

	/**
	 * This method answers the 'id' feature.
	 * 
	 * @return id
	 */
	public String getId() {
		return this.entity.getId();
	}

	/**
	 * This method sets the 'version' feature.
	 * 
	 * @param version
	 */
	public void setVersion(Integer version) {
		// Sets no flag, so getVersionChanged stays null in this class.
		this.entity.setVersion(version);
	}

	/**
	 * This method answers the 'version' feature.
	 * 
	 * @return version
	 */
	public Integer getVersion() {
		return this.entity.getVersion();
	}

	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	public Boolean getOrderingChanged() {
		return this.orderingChanged;
	}

	public Boolean getProductChanged() {
		return this.productChanged;
	}

	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {

		// Nothing in this class adds to referencedEntityCovers, so only this entity is mapped.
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
