/*
 * Wraps a PointScore entity so data-interchange code can set its customer, score, refresh date and
 * id. Each setter forwards to the entity and sets a matching Boolean flag. The customer is exposed
 * as an McustomerCover built on demand. Both constructors report the new PointScore cover to the
 * data-interchange service when one is available.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.PointScore;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")

public class PointScoreCover implements IEntityCover<PointScore> {
	public PointScoreCover() {
		log.debug("instantiated");
		setEntity(new PointScore());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("PointScore");
		}
	}

	/**
	 * Wraps the given entity directly. Accessors assume it is non-null.
	 */
	public PointScoreCover(PointScore entity) {
		log.debug("instantiated");
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("PointScore");
		}
	}

	private final static Logger log = LoggerFactory.getLogger(PointScoreCover.class);

	protected PointScore entity;
	/**
	 * No method of this class adds to this list, so extendEntityToCoverMap puts only this cover
	 * into the map.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Null until the matching setter runs, true afterwards.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean customerChanged;
	protected Boolean scoreChanged;
	protected Boolean refreshedChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(PointScore entity) {
		this.entity = entity;
	}

	@Override
	public PointScore getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Needs a non-null cover, because it reads customer.entity directly. Passing null throws
	 * NullPointerException instead of clearing the customer.
	 */
	public void setCustomerFromCover(McustomerCover customer) {
		entity.setCustomer(customer.entity);
		this.customerChanged = true;
	}

	/**
	 * Accepts null and forwards it to the entity, which is how the customer can be cleared.
	 */
	public void setCustomer(Mcustomer customer) {
		entity.setCustomer(customer);
		this.customerChanged = true;
	}

	/**
	 * Returns null when no customer is set; otherwise it returns a new cover around the same
	 * Mcustomer on each call, which also sends a creation notice.
	 */
	public McustomerCover getCustomer() {
		if (entity.getCustomer() != null) {
			return new McustomerCover(entity.getCustomer());
		}
		return null;
	}

	public void setScore(Integer score) {

		entity.setScore(score);
		this.scoreChanged = true;

	}

	public Integer getScore() {
		return entity.getScore();

	}

	public void setRefreshed(Date refreshed) {

		// Passes the Date reference straight to the entity, so later changes to that Date object
		// affect the entity as well.
		entity.setRefreshed(refreshed);
		this.refreshedChanged = true;

	}

	public Date getRefreshed() {
		return entity.getRefreshed();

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

	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	public Boolean getCustomerChanged() {
		return customerChanged;
	}

	public Boolean getScoreChanged() {
		return scoreChanged;
	}

	public Boolean getRefreshedChanged() {
		return refreshedChanged;
	}

	/**
	 * With an empty referencedEntityCovers list, the loop does nothing and only the
	 * PointScore-to-this entry is added.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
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
