/*
 * Wraps a GeneralRebate entity so data interchange can fill it property by property: product
 * group, validity dates, rebate amount, and the startt and endt values. Each setter forwards to
 * the entity and sets a Boolean flag, and the matching getter for that flag reports null until
 * then and true afterwards. The product group travels as a ProductGroupCover on reads, built anew
 * from the entity each time, while writes accept either a cover or a plain ProductGroup.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.pos.common.entities.GeneralRebate;
import net.pelnono.app.pos.common.entities.ProductGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Cover-Class for the Entity GeneralRebate
 * 
 */
public class GeneralRebateCover implements IEntityCover<GeneralRebate> {

	/**
	 * No-argument form creates the GeneralRebate itself, then notifies the service with the entity
	 * name if one is available.
	 */
	public GeneralRebateCover() {
		log.debug("instantiated");
		setEntity(new GeneralRebate());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("GeneralRebate");
		}
	}

	/**
	 * The given rebate is held by reference, so this cover and its caller share one object.
	 */
	public GeneralRebateCover(GeneralRebate entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("GeneralRebate");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(GeneralRebateCover.class);

	protected GeneralRebate entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Flags use Boolean rather than boolean, so untouched properties read null and not false.
	 */
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean productChanged;

	protected Boolean valid_fromChanged;

	protected Boolean valid_toChanged;

	protected Boolean rebateChanged;

	protected Boolean starttChanged;

	protected Boolean endtChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(GeneralRebate entity) {
		this.entity = entity;
	}

	@Override
	public GeneralRebate getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Unwraps the cover through its entity field; a null cover fails with NullPointerException
	 * before productChanged is set.
	 */
	public void setProductFromCover(ProductGroupCover product) {
		entity.setProduct(product.entity);
		productChanged = true;
	}

	public void setProduct(ProductGroup product) {
		entity.setProduct(product);
		productChanged = true;
	}

	/**
	 * Returns a new ProductGroupCover per call, so comparing two results by identity gives false;
	 * a missing product group gives null.
	 */
	public ProductGroupCover getProduct() {
		if (entity.getProduct() != null) {
			return new ProductGroupCover(entity.getProduct());
		}
		return null;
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

	public void setRebate(double rebate) {
		entity.setRebate(rebate);
		rebateChanged = true;
	}

	public double getRebate() {
		return entity.getRebate();
	}

	/**
	 * Startt and endt take Integer objects, so null can be passed through to the entity, unlike
	 * the primitive rebate.
	 */
	public void setStartt(Integer startt) {
		entity.setStartt(startt);
		starttChanged = true;
	}

	public Integer getStartt() {
		return entity.getStartt();
	}

	/**
	 * Stores endt on the entity and marks endtChanged.
	 */
	public void setEndt(Integer endt) {
		entity.setEndt(endt);
		endtChanged = true;
	}

	public Integer getEndt() {
		return entity.getEndt();
	}

	/**
	 * The id goes straight to the entity and idChanged is set.
	 */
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
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	public Boolean getProductChanged() {
		return this.productChanged;
	}

	public Boolean getValid_fromChanged() {
		return this.valid_fromChanged;
	}

	public Boolean getValid_toChanged() {
		return this.valid_toChanged;
	}

	public Boolean getRebateChanged() {
		return this.rebateChanged;
	}

	public Boolean getStarttChanged() {
		return this.starttChanged;
	}

	public Boolean getEndtChanged() {
		return this.endtChanged;
	}

	/**
	 * Referenced covers add their entries before this one, then the entity maps to this cover,
	 * replacing any earlier entry for the same entity.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (@SuppressWarnings("rawtypes")
		IEntityCover refCover : referencedEntityCovers) {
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
