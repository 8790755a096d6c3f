package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.PluGroup;
import net.pelnono.app.pos.common.entities.PluGroupSet;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one PluGroup for data interchange. Accessors forward to the wrapped entity, and setters
 * mark the matching ...Changed flag, which is null until then.
 */
public class PluGroupCover implements IEntityCover<PluGroup> {

	public PluGroupCover() {
		// initialize the covered entity in the default constructor
		log.debug("instantiated");
		setEntity(new PluGroup());
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// notify the datainterchange service of entity creation
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange
					.notifyOfEntityCreation("PluGroup");
		}
	}

	public PluGroupCover(PluGroup entity) {
		// this constructor is used in case the covered entity has already been
		// instantiated
		log.debug("instantiated");
		// Stores the given entity without copying it; creation is reported as in the default
		// constructor.
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// notify the datainterchange service of entity creation
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange
					.notifyOfEntityCreation("PluGroup");
		}
	}

	private static final Logger log = LoggerFactory
			.getLogger(PluGroupCover.class);

	/**
	 * the entity which is covered by this cover
	 */
	protected PluGroup entity;

	/**
	 * Nothing in this class adds to this list, not even setC_setFromCover, so the set's cover is
	 * never walked by extendEntityToCoverMap.
	 */
	@SuppressWarnings("rawtypes")
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * indicators for each attribute set/changed through this cover
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean c_setChanged;
	protected Boolean c_nameChanged;
	protected Boolean c_orderingChanged;
	protected Boolean grpChanged;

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
	public void setEntity(PluGroup entity) {
		this.entity = entity;
	}

	@Override
	public PluGroup getEntity() {
		return this.entity;
	}

	/**
	 * obtains the datainterchange service through the WorkerThreadServiceBinder
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * The set which this group belongs to.
	 * 
	 * PluGroupSetCover
	 */
	public void setC_setFromCover(PluGroupSetCover c_set) {

		// get referenced entity objects based on given cover
		// set referenced entity object to main entity object
		entity.setC_set(c_set.entity);
		// A null PluGroupSetCover throws NullPointerException at the dereference above, before the
		// entity changes.
		this.c_setChanged = true;
	}

	public void setC_set(PluGroupSet c_set) {

		// Passes null through to the entity, unlike setC_setFromCover.
		this.entity.setC_set(c_set);
		this.c_setChanged = true;
	}

	public PluGroupSetCover getC_set() {

		// Null when no set is assigned; otherwise a new cover on each call, not registered here.
		if (this.entity.getC_set() != null) {
			PluGroupSetCover cover = new PluGroupSetCover(this.entity.getC_set());
			return cover;
		} else {
			return null;
		}
	}

	/**
	 * Name of this group.
	 * 
	 * String
	 */
	public void setC_name(String c_name) {
		this.entity.setC_name(c_name);
		this.c_nameChanged = true;
	}

	public String getC_name() {
		String ret = this.entity.getC_name();
		return ret;
	}

	/**
	 * Order for showing groups relatively to each other
	 * 
	 * Integer
	 */
	public void setC_ordering(Integer c_ordering) {
		this.entity.setC_ordering(c_ordering);
		this.c_orderingChanged = true;
	}

	public Integer getC_ordering() {
		Integer ret = this.entity.getC_ordering();
		return ret;
	}

	/**
	 * Group id
	 * 
	 * Integer
	 */
	public void setGrp(Integer grp) {
		this.entity.setGrp(grp);
		this.grpChanged = true;
	}

	public Integer getGrp() {
		Integer ret = this.entity.getGrp();
		return ret;
	}
	
	/**
	 * String id, unlike the Integer id of OrderPosCover.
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

	
	public Boolean getC_setChanged() {
		return this.c_setChanged;
	}
	
	public Boolean getC_nameChanged() {
		return this.c_nameChanged;
	}
	
	public Boolean getC_orderingChanged() {
		return this.c_orderingChanged;
	}
	
	public Boolean getGrpChanged() {
		return this.grpChanged;
	}
	

	/**
	 * add this entity to entityToCoverMap
	 * 
	 * @param entityToCoverMap
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		// The walk above is empty, so this put is the only mapping added, and it replaces any
		// earlier one for the same entity.
		entityToCoverMap.put(this.entity, this);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
