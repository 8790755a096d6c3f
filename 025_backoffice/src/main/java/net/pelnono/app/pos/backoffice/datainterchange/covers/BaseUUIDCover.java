/*
 * Wraps one BaseUUID entity, whose id is a String, giving data-interchange code access to the id
 * and version and a flag showing whether the id was written. The constructors wrap a new or a
 * given entity and report the creation to the data-interchange service when one is bound.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.BaseUUID;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class BaseUUIDCover implements IEntityCover<BaseUUID> {

	/**
	 * Wraps a newly built BaseUUID.
	 */
	public BaseUUIDCover() {
		log.debug("instantiated");
		setEntity(new BaseUUID());
		this.referencedEntityCovers = new ArrayList<>();
		// A null service only skips the notice; construction still finishes.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("BaseUUID");
		}
	}

	/**
	 * Constructor.
	 */
	public BaseUUIDCover(final BaseUUID entity) {
		// The given entity is kept by reference, so writes made through this cover change the
		// caller's object.
		log.debug("instantiated");
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("BaseUUID");
		}
	}

	/** Logger */
	private static final Logger log =
			LoggerFactory.getLogger(BaseUUIDCover.class);

	/** The entity. */
	protected BaseUUID entity;

	/** The referenced EntityCovers. */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * The flags stay null until assigned; only setId sets one, to true.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(BaseUUID entity) {
		this.entity = entity;
	}

	@Override
	public BaseUUID getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * The string goes to the entity unchecked; an empty or null id still marks idChanged as true.
	 */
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

	@Override
	public void extendEntityToCoverMap(final Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Children register before this cover, so this cover's put wins for any child using the
		// same entity key.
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
