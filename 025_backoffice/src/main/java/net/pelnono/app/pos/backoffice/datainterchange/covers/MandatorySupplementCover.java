/*
 * Wraps one MandatorySupplement entity for data interchange; the entity ties a supplement type
 * into a supplement group at a given ordering. Each setter writes into the wrapped entity and sets
 * a Boolean changed flag, which stays null until then. The reference getters return new covers.
 * Nothing in this class adds to referencedEntityCovers, so extendEntityToCoverMap maps only this
 * cover's own entity unless a subclass records more.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.MandatorySupplement;
import net.pelnono.app.pos.common.entities.MandatorySupplementGroup;
import net.pelnono.app.pos.common.entities.PositionSupplementType;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class MandatorySupplementCover implements IEntityCover<MandatorySupplement> {
	/**
	 * Starts with a new, empty MandatorySupplement, and sends the creation notice only when a data
	 * interchange service is returned.
	 */
	public MandatorySupplementCover() {
		log.debug("instantiated");
		setEntity(new MandatorySupplement());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("MandatorySupplement");
		}
	}

	/**
	 * Keeps the given entity without copying it and still sends a creation notice. So every
	 * MandatorySupplementCover built by MandatorySupplementGroupCover.getMembers sends one.
	 */
	public MandatorySupplementCover(MandatorySupplement entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("MandatorySupplement");
		}
	}

	private static final Logger log = LoggerFactory
			.getLogger(MandatorySupplementCover.class);

	protected MandatorySupplement entity;

	protected ArrayList<IEntityCover> referencedEntityCovers;

	// changed flags
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean sgroupChanged;

	protected Boolean supplementChanged;

	protected Boolean orderingChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(MandatorySupplement entity) {
		this.entity = entity;
	}

	public MandatorySupplement getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Provides the link to the group containing
	 * 
	 */
	public void setSgroupFromCover(MandatorySupplementGroupCover sgroup) {
		// Reads the group cover's entity field directly, so both covers share the same group
		// object; a null cover throws NullPointerException.
		entity.setSgroup(sgroup.entity);
		this.sgroupChanged = true;
	}

	public void setSgroup(MandatorySupplementGroup sgroup) {
		entity.setSgroup(sgroup);
		this.sgroupChanged = true;
	}

	/**
	 * Builds a new group cover on each call, sending a creation notice, or returns null when no
	 * group is set.
	 */
	public MandatorySupplementGroupCover getSgroup() {
		if (entity.getSgroup() != null) {
			return new MandatorySupplementGroupCover(entity.getSgroup());
		} else {
			return null;
		}
	}

	/**
	 * Link to the supplement type
	 * 
	 */
	public void setSupplementFromCover(PositionSupplementTypeCover supplement) {
		// Like setSgroupFromCover, this uses the supplement type cover's entity field and does not
		// record that cover anywhere.
		entity.setSupplement(supplement.entity);
		this.supplementChanged = true;
	}

	public void setSupplement(PositionSupplementType supplement) {
		entity.setSupplement(supplement);
		this.supplementChanged = true;
	}

	/**
	 * Builds a new PositionSupplementTypeCover per call, or returns null when no supplement type
	 * is linked.
	 */
	public PositionSupplementTypeCover getSupplement() {
		if (entity.getSupplement() != null) {
			return new PositionSupplementTypeCover(entity.getSupplement());
		} else {
			return null;
		}
	}

	/**
	 * ordering is an Integer, so null can be stored, and the flag is set whatever value is passed.
	 */
	public void setOrdering(Integer ordering) {
		entity.setOrdering(ordering);
		this.orderingChanged = true;
	}

	public Integer getOrdering() {
		return entity.getOrdering();
	}

	public void setId(String id) {
		entity.setId(id);
		this.idChanged = true;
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

	/**
	 * Each flag getter returns null, not false, for a field whose setter was never called.
	 */
	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	public Boolean getSgroupChanged() {
		return sgroupChanged;
	}

	public Boolean getSupplementChanged() {
		return supplementChanged;
	}

	public Boolean getOrderingChanged() {
		return orderingChanged;
	}

	/**
	 * With referencedEntityCovers empty, the loop does nothing, and the map gains one entry that
	 * replaces any cover already stored for this entity.
	 */
	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// register the referenced entity covers first, then this cover
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}

	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
