/*
 * Wraps a GroupLicence entity, which links a product group, a licence type and a fee group, for
 * data interchange. All three links can be set from a raw entity or from a cover, and any link
 * read returns a new cover built around the stored entity, or null when none is set. Setters also
 * set a change flag per property; flags stay null until written and are not reset.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.FeeGroup;
import net.pelnono.app.pos.common.entities.GroupLicence;
import net.pelnono.app.pos.common.entities.LicenceType;
import net.pelnono.app.pos.common.entities.ProductGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Cover-Class for the Entity GroupLicence
 * 
 */
public class GroupLicenceCover implements IEntityCover<GroupLicence> {

	/**
	 * Starts with a fresh GroupLicence and sends a creation notice if the data interchange service
	 * is available.
	 */
	public GroupLicenceCover() {
		log.debug("instantiated");
		setEntity(new GroupLicence());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("GroupLicence");
		}
	}

	/**
	 * Uses the caller's GroupLicence as is; no copy is made and null is not rejected.
	 */
	public GroupLicenceCover(GroupLicence entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("GroupLicence");
		}
	}

	/**
	 * Static, so it exists before the constructors above log through it.
	 */
	private static final Logger log = LoggerFactory.getLogger(GroupLicenceCover.class);

	protected GroupLicence entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * A null flag means no write yet and true means at least one write; nothing here sets a flag
	 * back.
	 */
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean productGroupChanged;

	protected Boolean licenceChanged;

	protected Boolean feeChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(GroupLicence entity) {
		this.entity = entity;
	}

	@Override
	public GroupLicence getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Reads productGroup.entity directly; a null cover throws NullPointerException and leaves
	 * productGroupChanged unchanged.
	 */
	public void setProductGroupFromCover(ProductGroupCover productGroup) {
		entity.setProductGroup(productGroup.entity);
		productGroupChanged = true;
	}

	public void setProductGroup(ProductGroup productGroup) {
		entity.setProductGroup(productGroup);
		productGroupChanged = true;
	}

	/**
	 * A fresh ProductGroupCover is made per call, wrapping the same stored ProductGroup.
	 */
	public ProductGroupCover getProductGroup() {
		if (entity.getProductGroup() != null) {
			return new ProductGroupCover(entity.getProductGroup());
		}
		return null;
	}

	/**
	 * Stores only the cover's LicenceType, not the cover itself, then marks licenceChanged.
	 */
	public void setLicenceFromCover(LicenceTypeCover licence) {
		entity.setLicence(licence.entity);
		licenceChanged = true;
	}

	public void setLicence(LicenceType licence) {
		entity.setLicence(licence);
		licenceChanged = true;
	}

	/**
	 * Returns null when no licence is set, otherwise a new LicenceTypeCover around it.
	 */
	public LicenceTypeCover getLicence() {
		if (entity.getLicence() != null) {
			return new LicenceTypeCover(entity.getLicence());
		}
		return null;
	}

	/**
	 * The fee is a FeeGroup link; a null cover throws NullPointerException before feeChanged is
	 * set.
	 */
	public void setFeeFromCover(FeeGroupCover fee) {
		entity.setFee(fee.entity);
		feeChanged = true;
	}

	public void setFee(FeeGroup fee) {
		entity.setFee(fee);
		feeChanged = true;
	}

	public FeeGroupCover getFee() {
		if (entity.getFee() != null) {
			return new FeeGroupCover(entity.getFee());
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
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	public Boolean getProductGroupChanged() {
		return this.productGroupChanged;
	}

	public Boolean getLicenceChanged() {
		return this.licenceChanged;
	}

	public Boolean getFeeChanged() {
		return this.feeChanged;
	}

	/**
	 * Adds pairs from referenced covers, then maps this cover's entity to itself, overwriting any
	 * prior entry for that entity.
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
