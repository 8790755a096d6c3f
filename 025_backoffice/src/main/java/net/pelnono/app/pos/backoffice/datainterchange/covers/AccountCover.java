/*
 * Wraps an Account entity for data interchange: each field setter writes through to the wrapped
 * entity and marks a matching change flag, getters read straight from the entity, and the cost
 * center getter wraps the related entity in a new cover. Both constructors tell the data
 * interchange service that an Account was created, but only when a service is bound to the worker
 * thread. extendEntityToCoverMap then records this cover under its entity in a map that referenced
 * covers also fill.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Account;
import net.pelnono.app.pos.common.entities.CostCenter;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccountCover implements IEntityCover<Account> {

	/**
	 * Default Constructor.
	 */
	public AccountCover() {
		log.debug("instantiated");
		setEntity(new Account());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();

		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Account");
		}
	}

	/**
	 * Constructs an entity cover for the given entity.
	 */
	public AccountCover(final Account originalEntity) {
		log.debug("instantiated");
		// The given entity is stored by reference, so every setter changes the caller's object
		// directly.
		setEntity(originalEntity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();

		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Account");
		}
	}
	private static final Logger log = LoggerFactory
			.getLogger(AccountCover.class);
	protected Account entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Change flags stay null until the matching setter first runs and then hold true; nothing here
	 * resets them, so callers must treat null as unchanged.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean numChanged;
	protected Boolean costTypeFunctionChanged;
	protected Boolean costcenterChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(Account entity) {
		this.entity = entity;
	}

	@Override
	public Account getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * generic methods to access the wrapped entity
	 */

	public void setName(String p) {
		this.entity.setName(p);
		nameChanged = true;
	}

	public String getName() {
		return this.entity.getName();
	}

	public void setNum(long p) {
		this.entity.setNum(p);
		numChanged = true;
	}

	public long getNum() {
		return this.entity.getNum();
	}

	public void setCostTypeFunction(boolean p) {
		this.entity.setCostTypeFunction(p);
		costTypeFunctionChanged = true;
	}

	public boolean getCostTypeFunction() {
		return this.entity.getCostTypeFunction();
	}

	/**
	 * Reads the other cover's entity field directly, so a null argument throws
	 * NullPointerException.
	 */
	public void setCostcenterFromCover(CostCenterCover p) {
		this.entity.setCostcenter(p.entity);
		costcenterChanged = true;
	}

	public void setCostcenter(CostCenter p) {
		this.entity.setCostcenter(p);
		costcenterChanged = true;
	}

	/**
	 * Builds a fresh cover on every call, so two calls return different objects around the same
	 * cost center; returns null when none is set.
	 */
	public CostCenterCover getCostcenter() {
		if (this.entity.getCostcenter() != null) {
			return new CostCenterCover(this.entity.getCostcenter());
		}
		return null;
	}

	public void setId(String p) {
		this.entity.setId(p);
		idChanged = true;
	}

	public String getId() {
		return this.entity.getId();
	}

	/**
	 * Unlike the field setters, this one sets no change flag.
	 */
	public void setVersion(Integer p) {
		this.entity.setVersion(p);
	}

	public Integer getVersion() {
		return this.entity.getVersion();
	}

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

	public Boolean getCostTypeFunctionChanged() {
		return this.costTypeFunctionChanged;
	}

	public Boolean getCostcenterChanged() {
		return this.costcenterChanged;
	}

	/**
	 * Referenced covers register first and this cover last, so if a referenced cover maps the same
	 * entity key, this cover's entry replaces it.
	 */
	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (IEntityCover refCover : this.referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(this.entity, this);
	}

	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
