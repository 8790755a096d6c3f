package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.pos.common.entities.PointPromotion;
import net.pelnono.app.pos.common.entities.ProductGroup;
import net.pelnono.app.pos.common.entities.PromotionParticipants;
import net.pelnono.app.pos.common.entities.StoreGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one PromotionParticipants entity. Every setter writes straight through to the entity and
 * sets a per-attribute flag, which the getXxxChanged methods expose.
 */
@SuppressWarnings("all")
public class PromotionParticipantsCover implements IEntityCover<PromotionParticipants> {

	/**
	 * This constructor instantiates a new entity PromotionParticipants as the
	 * underlying entity of this cover and notifies the dataInterchange service
	 * of its creation.
	 */
	public PromotionParticipantsCover() {
		log.debug("instantiated");
		// The entity is set first because every accessor delegates to it. The list must exist
		// before extendEntityToCoverMap iterates it.
		setEntity(new PromotionParticipants());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// The lookup can yield null when no service is bound. The cover is still usable in that
		// case; only the creation notice is skipped.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("PromotionParticipants");
		}
	}

	/**
	 * This constructor sets the transferred entity PromotionParticipants as the
	 * underlying entity of this cover and notifies the dataInterchange service
	 * of its creation.
	 */
	public PromotionParticipantsCover(PromotionParticipants entity) {
		log.debug("instantiated");
		// A null entity is accepted here, but every later getter and setter then throws a
		// NullPointerException.
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("PromotionParticipants");
		}
	}

	@Override
	protected void finalize() {
		// Only empties the list of dependent covers. The covers themselves and the entity are left
		// untouched.
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	/**
	 * Logger of class PromotionParticipantsCover.
	 */
	private static final Logger log = LoggerFactory.getLogger(PromotionParticipantsCover.class);

	/**
	 * The underlying entity of this cover.
	 */
	protected PromotionParticipants entity;

	/**
	 * This attribute is a list of references to all entity cover classes, which
	 * depends on this cover and refer to the underlying entity.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute id changed.
	 */
	protected Boolean idChanged;

	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute version changed.
	 */
	protected Boolean versionChanged;

	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute promotion changed.
	 */
	protected Boolean promotionChanged;

	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute product changed.
	 */
	protected Boolean productChanged;

	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute store changed.
	 */
	protected Boolean storeChanged;

	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute valid_from changed.
	 */
	protected Boolean valid_fromChanged;

	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute valid_to changed.
	 */
	protected Boolean valid_toChanged;

	/**
	 * Setter for the underlying entity PromotionParticipants.
	 */
	@Override
	public void setEntity(PromotionParticipants entity) {
		this.entity = entity;
	}

	/**
	 * Getter for the underlying entity PromotionParticipants.
	 */
	@Override
	public PromotionParticipants getEntity() {
		return entity;
	}

	/**
	 * Getter for the dataInterchange service of this entity cover.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Setter for the Cover-entity promotion. Sets the entity of the given cover
	 * on the underlying entity and marks the attribute as changed.
	 */
	public void setPromotionFromCover(PointPromotionCover promotion) {
		// The argument must be non-null because its entity is read directly; use
		// setPromotion(null) to clear the reference. The given cover is not added to
		// referencedEntityCovers, so extendEntityToCoverMap does not reach it.
		entity.setPromotion(promotion.entity);
		promotionChanged = true;
	}

	public void setPromotion(PointPromotion promotion) {
		// A null argument is handed to the entity unchanged, and promotionChanged is still set.
		entity.setPromotion(promotion);
		promotionChanged = true;
	}

	/**
	 * Getter for the Cover-entity promotion. A new PointPromotionCover entity cover
	 * will only be created and returned, if the underlying entity of type
	 * PointPromotion is not null. Otherwise a null value will be returned.
	 */
	public PointPromotionCover getPromotion() {
		// Each call wraps the entity in a new cover, so two calls return different cover objects
		// for the same PointPromotion. Compare covers through getEntity().
		if (entity.getPromotion() != null) {
			return new PointPromotionCover(entity.getPromotion());
		} else {
			return null;
		}
	}

	/**
	 * Setter for the Cover-entity product. Sets the entity of the given cover
	 * on the underlying entity and marks the attribute as changed.
	 */
	public void setProductFromCover(ProductGroupCover product) {
		// As with promotion, the argument must be non-null and is not kept as a dependent cover.
		entity.setProduct(product.entity);
		productChanged = true;
	}

	public void setProduct(ProductGroup product) {
		entity.setProduct(product);
		productChanged = true;
	}

	/**
	 * Getter for the Cover-entity product. A new ProductGroupCover entity cover
	 * will only be created and returned, if the underlying entity of type
	 * ProductGroup is not null. Otherwise a null value will be returned.
	 */
	public ProductGroupCover getProduct() {
		if (entity.getProduct() != null) {
			// A new ProductGroupCover is created on every call.
			return new ProductGroupCover(entity.getProduct());
		} else {
			return null;
		}
	}

	/**
	 * Setter for the Cover-entity store. Sets the entity of the given cover
	 * on the underlying entity and marks the attribute as changed.
	 */
	public void setStoreFromCover(StoreGroupCover store) {
		entity.setStore(store.entity);
		storeChanged = true;
	}

	public void setStore(StoreGroup store) {
		entity.setStore(store);
		storeChanged = true;
	}

	/**
	 * Getter for the Cover-entity store. A new StoreGroupCover entity cover will
	 * only be created and returned, if the underlying entity of type StoreGroup
	 * is not null. Otherwise a null value will be returned.
	 */
	public StoreGroupCover getStore() {
		if (entity.getStore() != null) {
			return new StoreGroupCover(entity.getStore());
		} else {
			return null;
		}
	}

	/**
	 * Setter for the attribute valid_from. Marks the attribute as changed.
	 */
	public void setValid_from(Date valid_from) {
		// Setting the same value again still marks valid_from as changed. The flags record setter
		// calls, not differences in value.
		entity.setValid_from(valid_from);
		valid_fromChanged = true;
	}

	/**
	 * Getter for the attribute valid_from.
	 */
	public Date getValid_from() {
		return entity.getValid_from();
	}

	/**
	 * Setter for the attribute valid_to. Marks the attribute as changed.
	 */
	public void setValid_to(Date valid_to) {
		entity.setValid_to(valid_to);
		valid_toChanged = true;
	}

	/**
	 * Getter for the attribute valid_to.
	 */
	public Date getValid_to() {
		return entity.getValid_to();
	}

	/**
	 * Setter for the attribute id. Marks the attribute as changed.
	 */
	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}

	/**
	 * Getter for the attribute id.
	 */
	public String getId() {
		return entity.getId();
	}

	/**
	 * Setter for the attribute version.
	 */
	public void setVersion(Integer version) {
		// Unlike the other setters, this one sets no flag, so getVersionChanged is not affected by
		// it.
		entity.setVersion(version);
	}

	/**
	 * Getter for the attribute version.
	 */
	public Integer getVersion() {
		return entity.getVersion();
	}

	/**
	 * Getter of the associated attribute id to check, if an entity should be
	 * updated.
	 */
	public Boolean getIdChanged() {
		// The flags are Boolean objects that stay null until their setter runs; they are never
		// false. Test them with Boolean.TRUE.equals, because unboxing a null flag throws.
		return this.idChanged;
	}

	/**
	 * Getter of the associated attribute version to check, if an entity should
	 * be updated.
	 */
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	/**
	 * Getter of the associated attribute promotion to check, if an entity should be
	 * updated.
	 */
	public Boolean getPromotionChanged() {
		return this.promotionChanged;
	}

	/**
	 * Getter of the associated attribute product to check, if an entity should be
	 * updated.
	 */
	public Boolean getProductChanged() {
		return this.productChanged;
	}

	/**
	 * Getter of the associated attribute store to check, if an entity should be
	 * updated.
	 */
	public Boolean getStoreChanged() {
		return this.storeChanged;
	}

	/**
	 * Getter of the associated attribute valid_from to check, if an entity should
	 * be updated.
	 */
	public Boolean getValid_fromChanged() {
		return this.valid_fromChanged;
	}

	/**
	 * Getter of the associated attribute valid_to to check, if an entity should
	 * be updated.
	 */
	public Boolean getValid_toChanged() {
		return this.valid_toChanged;
	}

	/**
	 * The extendEntityToCoverMap-method extends a given map of entity-cover
	 * associations with referenced cover objects.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Referenced covers are added first and this cover last. If a referenced cover maps the
		// same entity, the entry for this cover wins.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}

	/**
	 * Returns an empty textual representation of the cover object.
	 */
	@Override
	public String toString() {
		final StringBuilder result = new StringBuilder();
		return result.toString();
	}

}
