/*
 * Wraps one BaseID entity, whose id is an Integer, so data-interchange code can read and write the
 * id and version and check whether the id was written. The constructors wrap a new or a given
 * entity and announce the creation when a data-interchange service is available.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.BaseID;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class BaseIDCover implements IEntityCover<BaseID> {

	/**
	 * Wraps a newly built BaseID.
	 */
	public BaseIDCover() {
		log.debug("instantiated");
		setEntity(new BaseID());
		this.referencedEntityCovers = new ArrayList<>();
		// When the binder gives no service, the creation notice is skipped without error.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("BaseID");
		}
	}

	/**
	 * Constructor.
	 */
	public BaseIDCover(final BaseID entity) {
		// Keeps the given entity by reference; passing null makes later accessors throw
		// NullPointerException.
		log.debug("instantiated");
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("BaseID");
		}
	}

	/** Logger */
	private static final Logger log = LoggerFactory.getLogger(BaseIDCover.class);

	/** The entity. */
	protected BaseID entity;

	/** The referenced EntityCovers. */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Both flags start as null, and only setId assigns one.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(BaseID entity) {
		this.entity = entity;
	}

	@Override
	public BaseID getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * The id is an Integer here, so null can be passed and still marks idChanged as true.
	 */
	public void setId(java.lang.Integer id) {
		this.entity.setId(id);
		idChanged = true;
	}

	public java.lang.Integer getId() {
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
		// This cover's own entry is put after the child covers' entries, so it replaces any child
		// entry keyed by the same entity.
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
