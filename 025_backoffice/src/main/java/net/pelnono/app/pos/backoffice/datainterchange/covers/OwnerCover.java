package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Owner;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one Owner for data interchange. It has no references to other entities, so only plain
 * attributes are forwarded and flagged.
 */
public class OwnerCover implements IEntityCover<Owner> {

	public OwnerCover() {
		// initialize the covered entity in the default constructor
		log.debug("instantiated");
		setEntity(new Owner());
		// Kept for the shared cover contract; nothing in this class adds to it.
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// notify the datainterchange service of entity creation
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Owner");
		}
	}

	/**
	 * The given entity is stored without copying, and creation is still reported.
	 */
	public OwnerCover(Owner entity) {
		// this constructor is used in case the covered entity has already been
		// instantiated
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// notify the datainterchange service of entity creation
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Owner");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(OwnerCover.class);

	/**
	 * the entity which is covered by this cover
	 */
	protected Owner entity;

	@SuppressWarnings("rawtypes")
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * indicators for each attribute set/changed through this cover
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean numChanged;

	/**
	 * finalize is called, when the cover is eligible for the Garbage Collector.
	 * Releases the referenced covers.
	 */
	@Override
	@SuppressWarnings("all")
	protected void finalize() {
		referencedEntityCovers.clear();

		log.debug("finalize called");
	}

	@Override
	public void setEntity(Owner entity) {
		this.entity = entity;
	}

	@Override
	public Owner getEntity() {
		return this.entity;
	}

	/**
	 * obtains the datainterchange service through the WorkerThreadServiceBinder
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Name of the owner.
	 * 
	 * String
	 */
	public void setName(String name) {
		this.entity.setName(name);
		this.nameChanged = true;
	}

	public String getName() {
		String ret = this.entity.getName();
		return ret;
	}

	/**
	 * number of the owner.
	 * 
	 * String
	 */
	public void setNum(String num) {
		// num is a String here, while OrderPosCover keeps num as an Integer.
		this.entity.setNum(num);
		this.numChanged = true;
	}

	public String getNum() {
		String ret = this.entity.getNum();
		return ret;
	}
	
	/**
	 * The id is a String here, unlike the Integer id of OrderPosCover.
	 */
	public void setId(String id) {
		this.entity.setId(id);
		this.idChanged = true;
	}

	public String getId() {
		String ret = this.entity.getId();
		return ret;
	}
	
	public void setVersion(Integer version) {
		this.entity.setVersion(version);
	}

	public Integer getVersion() {
		Integer ret = this.entity.getVersion();
		return ret;
	}	
	

	/**
	 * Returns null, not false, until setId has been called through this cover.
	 */
	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}	

	
	public Boolean getNameChanged() {
		return this.nameChanged;
	}
	
	public Boolean getNumChanged() {
		return this.numChanged;
	}
	

	/**
	 * add this entity to entityToCoverMap
	 * 
	 * @param entityToCoverMap
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Always empty here, so the map gains exactly one entry: the wrapped entity mapped to this
		// cover, replacing any earlier one.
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
