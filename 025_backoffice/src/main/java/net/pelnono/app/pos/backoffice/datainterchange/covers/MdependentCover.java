package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.Mdependent;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one Mdependent and records which features were set through this cover. A flag is null
 * until its setter runs and is never reset here.
 */
public class MdependentCover implements IEntityCover<Mdependent> {

	public MdependentCover() {
		log.debug("instantiated");
		this.setEntity(new Mdependent());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// This runs for wrapped existing entities too, so getBundle and getProduct each trigger a
		// notice through the covers they build. Nothing is sent when no service is returned.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mdependent");
		}
	}

	public MdependentCover(Mdependent entity) {
		log.debug("instantiated");
		this.setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mdependent");
		}
	}

	private final static Logger log = LoggerFactory
			.getLogger(MdependentCover.class);

	/**
	 * Held by reference: setters change the caller's entity directly.
	 */
	protected Mdependent entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean bundleChanged;
	protected Boolean productChanged;
	protected Boolean quantityChanged;
	protected Boolean byOptionChanged;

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
	public void setEntity(Mdependent entity) {
		this.entity = entity;
	}

	/**
	 * This method answers the entity.
	 * 
	 * @return entity
	 */
	@Override
	public Mdependent getEntity() {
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
	 * This method sets the 'bundle' feature.
	 * 
	 * @param bundle
	 */
	public void setBundleFromCover(MbundleCover bundle) {
		// A null cover throws NullPointerException before bundleChanged is set.
		this.entity.setBundle(bundle.entity);
		bundleChanged = true;
	}

	/**
	 * This method sets the 'bundle' feature.
	 * 
	 * @param bundle
	 */
	public void setBundle(Mbundle bundle) {
		this.entity.setBundle(bundle);
		bundleChanged = true;
	}

	/**
	 * This method answers the 'bundle' feature.
	 * 
	 * @return bundle
	 */
	public MbundleCover getBundle() {
		// Returns a new cover on every call, or null when no bundle is set.
		if (this.entity.getBundle() != null) {
			return new MbundleCover(this.entity.getBundle());
		} else {
			return null;
		}
	}

	/**
	 * This method sets the 'product' feature.
	 * 
	 * @param product
	 */
	public void setProductFromCover(MproductCover product) {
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
		if (this.entity.getProduct() != null) {
			return new MproductCover(this.entity.getProduct());
		} else {
			return null;
		}
	}

	/**
	 * This method sets the 'quantity' feature.
	 * 
	 * @param quantity
	 */
	public void setQuantity(Double quantity) {
		this.entity.setQuantity(quantity);
		quantityChanged = true;
	}

	/**
	 * This method answers the 'quantity' feature.
	 * 
	 * @return quantity
	 */
	public Double getQuantity() {
		return this.entity.getQuantity();
	}

	/**
	 * This method sets the 'byOption' feature.
	 * 
	 * @param byOption
	 */
	public void setByOption(boolean byOption) {
		this.entity.setByOption(byOption);
		byOptionChanged = true;
	}

	/**
	 * This method answers the 'byOption' feature.
	 * 
	 * @return byOption
	 */
	public boolean getByOption() {
		return this.entity.getByOption();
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

	public Boolean getBundleChanged() {
		return this.bundleChanged;
	}

	public Boolean getProductChanged() {
		return this.productChanged;
	}

	public Boolean getQuantityChanged() {
		return this.quantityChanged;
	}

	public Boolean getByOptionChanged() {
		return this.byOptionChanged;
	}

	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {

		// Nothing in this class adds to referencedEntityCovers, so only this entity is put into
		// the map.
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
