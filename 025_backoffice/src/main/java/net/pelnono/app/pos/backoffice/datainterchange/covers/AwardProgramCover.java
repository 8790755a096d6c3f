/*
 * Wraps one AwardProgram entity so data-interchange code can read and write its fields through the
 * cover and later ask which fields were written. Setters pass values straight to the wrapped
 * entity and raise a matching Boolean flag, while the product and store getters return new covers
 * around the linked entities. Both constructors report the creation by entity name to the
 * data-interchange service when one is available. extendEntityToCoverMap lets a caller gather
 * entity-to-cover pairs.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.AwardProgram;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.StoreGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class AwardProgramCover implements IEntityCover<AwardProgram> {

	/**
	 * Wraps a newly built AwardProgram rather than an existing one.
	 */
	public AwardProgramCover() {
		log.debug("instantiated");
		setEntity(new AwardProgram());
		this.referencedEntityCovers = new ArrayList<>();
		// The service comes from WorkerThreadServiceBinder; when it yields null the creation
		// notice is skipped and construction still completes.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("AwardProgram");
		}
	}

	/**
	 * Constructor.
	 */
	public AwardProgramCover(final AwardProgram entity) {
		// Keeps a reference to the given entity, so later setters change the caller's object; a
		// null entity is accepted here but makes later getters and setters throw
		// NullPointerException.
		log.debug("instantiated");
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("AwardProgram");
		}
	}

	/** Logger */
	private static final Logger log = LoggerFactory.getLogger(AwardProgramCover.class);

	/** The entity. */
	protected AwardProgram entity;

	/** The referenced EntityCovers. */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * The flags start as null, setters turn their own flag to true, and nothing in this class sets
	 * one to false, so a flag getter returns null for a field that was never written.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean productChanged;
	protected Boolean storeChanged;
	protected Boolean activeChanged;
	protected Boolean pointsNeededChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(AwardProgram entity) {
		this.entity = entity;
	}

	@Override
	public AwardProgram getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setProductFromCover(final MproductCover product) {
		// Reads the field of the given cover directly, so a null cover throws NullPointerException
		// before the entity or the flag changes.
		entity.setProduct(product.entity);
		productChanged = true;
	}

	public void setProduct(final Mproduct product) {
		entity.setProduct(product);
		productChanged = true;
	}

	/**
	 * A new cover is built on every call, so two calls give different cover objects around the
	 * same product; the result is null when no product is linked.
	 */
	public MproductCover getProduct() {
		if (entity.getProduct() != null) {
			return new MproductCover(entity.getProduct());
		} else {
			return null;
		}
	}

	public void setStoreFromCover(final StoreGroupCover store) {
		entity.setStore(store.entity);
		storeChanged = true;
	}

	public void setStore(final StoreGroup store) {
		entity.setStore(store);
		storeChanged = true;
	}

	/**
	 * As with getProduct, each call builds a fresh StoreGroupCover, or returns null when no store
	 * group is set.
	 */
	public StoreGroupCover getStore() {
		if (entity.getStore() != null) {
			return new StoreGroupCover(entity.getStore());
		} else {
			return null;
		}
	}

	public void setActive(boolean active) {
		this.entity.setActive(active);
		activeChanged = true;
	}

	public boolean getActive() {
		return this.entity.getActive();
	}

	public void setPointsNeeded(Integer pointsNeeded) {
		this.entity.setPointsNeeded(pointsNeeded);
		pointsNeededChanged = true;
	}

	public Integer getPointsNeeded() {
		return this.entity.getPointsNeeded();
	}

	public void setId(java.lang.String id) {
		this.entity.setId(id);
		idChanged = true;
	}

	public java.lang.String getId() {
		return this.entity.getId();
	}

	public void setVersion(java.lang.Integer version) {
		this.entity.setVersion(version);
	}

	public java.lang.Integer getVersion() {
		return this.entity.getVersion();
	}

	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	public Boolean getProductChanged() {
		return productChanged;
	}

	public Boolean getStoreChanged() {
		return storeChanged;
	}

	public Boolean getActiveChanged() {
		return activeChanged;
	}

	public Boolean getPointsNeededChanged() {
		return pointsNeededChanged;
	}

	@Override
	public void extendEntityToCoverMap(final Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Referenced covers register first and this cover last, so if one of them uses the same
		// entity as key, Map.put lets this cover's entry replace it.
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
