/*
 * Wraps a CashSelection entity for data interchange. Each setter writes to the entity and marks a
 * Boolean flag for that property, and the flag stays null until its setter runs. The register and
 * the slip and claim lists can be set from covers or from plain entities. Only covers passed to
 * the addTo methods are kept, and extendEntityToCoverMap walks those before mapping this cover's
 * own entity. Building a cover reports a "CashSelection" creation to the interchange service when
 * one is available.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashSelection;
import net.pelnono.app.pos.common.entities.CashSlipSelection;
import net.pelnono.app.pos.common.entities.ClaimSelection;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashSelectionCover implements IEntityCover<CashSelection> {
	private static final Logger log = LoggerFactory.getLogger(CashSelectionCover.class);
	/**
	 * Protected so that covers in this package can read each other's wrapped entity directly, as
	 * this class does with CashRegisterCover, CashSlipSelectionCover and ClaimSelectionCover.
	 */
	protected CashSelection entity;
	/**
	 * Filled only by addToSlips and addToClaims, so those are the only covers
	 * extendEntityToCoverMap recurses into from here.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	/**
	 * Each flag starts as null and becomes true when its setter runs. Nothing in this class sets
	 * one back to false, so readers see null for an untouched property and true for one written at
	 * least once.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean registerChanged;
	protected Boolean slipsChanged;
	protected Boolean claimsChanged;
	protected Boolean quantityChanged;

	/**
	 * Creates a fresh entity to wrap. When getDataInterchangeService returns null, the notice is
	 * skipped and the cover is still built.
	 */
	public CashSelectionCover() {
		log.debug("instantiated");
		setEntity(new net.pelnono.app.pos.common.entities.CashSelection());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashSelection");
		}
	}

	public CashSelectionCover(CashSelection _entity_) {
		log.debug("instantiated");
		setEntity(_entity_);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashSelection");
		}
	}

	@Override
	protected void finalize() {
		// no further referenced entity covers anymore
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(CashSelection entity) {
		this.entity = entity;
	}

	@Override
	public CashSelection getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Stores the entity held inside the given cover, not the cover itself, so the cover is not
	 * recorded for extendEntityToCoverMap. A null argument throws NullPointerException.
	 */
	public void setRegisterFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.CashRegisterCover register) {
		entity.setRegister(((CashRegisterCover) register).entity);
		registerChanged = true;
	}

	public void setRegister(net.pelnono.app.pos.common.entities.CashRegister register) {
		entity.setRegister(register);
		registerChanged = true;
	}

	/**
	 * Builds a new CashRegisterCover on every call, so two calls return different cover objects
	 * over the same entity.
	 */
	@SuppressWarnings("unchecked")
	public CashRegisterCover getRegister() {
		if (entity.getRegister() != null) {
			CashRegisterCover cover = new net.pelnono.app.pos.backoffice.datainterchange.covers.CashRegisterCover(entity.getRegister());
			return cover;
		} else {
			return null;
		}
	}

	/**
	 * Replaces the whole slip list with the covers' entities in input order. For example, two
	 * covers give a two-element list, and an empty input clears the slips. A null element throws
	 * NullPointerException when its entity field is read.
	 */
	public void setSlipsFromCover(java.util.List<net.pelnono.app.pos.backoffice.datainterchange.covers.CashSlipSelectionCover> slips) {
		java.util.List<net.pelnono.app.pos.common.entities.CashSlipSelection> reflist = new java.util.ArrayList<net.pelnono.app.pos.common.entities.CashSlipSelection>();
		for (CashSlipSelectionCover e : slips) {
			reflist.add(e.entity);
		}
		entity.setSlips(reflist);
		slipsChanged = true;
	}

	public void setSlips(java.util.List<net.pelnono.app.pos.common.entities.CashSlipSelection> slips) {
		entity.setSlips(slips);
		slipsChanged = true;
	}

	/**
	 * Appends to the entity's slips and also keeps the cover, so extendEntityToCoverMap later
	 * recurses into it.
	 */
	public void addToSlips(CashSlipSelectionCover refCover) {
		entity.addToSlips((CashSlipSelection) refCover.entity);
		referencedEntityCovers.add(refCover);
		slipsChanged = true;
	}

	/**
	 * Works on the entity alone: slipsChanged keeps its value and no cover is recorded.
	 */
	public void addToSlipsFromEntity(net.pelnono.app.pos.common.entities.CashSlipSelection ref) {
		entity.addToSlips(ref);
	}

	@SuppressWarnings("unchecked")
	public java.util.List<net.pelnono.app.pos.backoffice.datainterchange.covers.CashSlipSelectionCover> getSlips() {
		java.util.List<net.pelnono.app.pos.backoffice.datainterchange.covers.CashSlipSelectionCover> coverlist = new java.util.ArrayList<net.pelnono.app.pos.backoffice.datainterchange.covers.CashSlipSelectionCover>();
		for (net.pelnono.app.pos.common.entities.CashSlipSelection e : entity.getSlips()) {
			coverlist.add(new net.pelnono.app.pos.backoffice.datainterchange.covers.CashSlipSelectionCover(e));
		}
		return coverlist;
	}

	public void setClaimsFromCover(java.util.List<net.pelnono.app.pos.backoffice.datainterchange.covers.ClaimSelectionCover> claims) {
		java.util.List<net.pelnono.app.pos.common.entities.ClaimSelection> reflist = new java.util.ArrayList<net.pelnono.app.pos.common.entities.ClaimSelection>();
		for (ClaimSelectionCover e : claims) {
			reflist.add(e.entity);
		}
		entity.setClaims(reflist);
		claimsChanged = true;
	}

	public void setClaims(java.util.List<net.pelnono.app.pos.common.entities.ClaimSelection> claims) {
		entity.setClaims(claims);
		claimsChanged = true;
	}

	public void addToClaims(ClaimSelectionCover refCover) {
		entity.addToClaims((ClaimSelection) refCover.entity);
		referencedEntityCovers.add(refCover);
		claimsChanged = true;
	}

	public void addToClaimsFromEntity(net.pelnono.app.pos.common.entities.ClaimSelection ref) {
		entity.addToClaims(ref);
	}

	@SuppressWarnings("unchecked")
	public java.util.List<net.pelnono.app.pos.backoffice.datainterchange.covers.ClaimSelectionCover> getClaims() {
		java.util.List<net.pelnono.app.pos.backoffice.datainterchange.covers.ClaimSelectionCover> coverlist = new java.util.ArrayList<net.pelnono.app.pos.backoffice.datainterchange.covers.ClaimSelectionCover>();
		for (net.pelnono.app.pos.common.entities.ClaimSelection e : entity.getClaims()) {
			coverlist.add(new net.pelnono.app.pos.backoffice.datainterchange.covers.ClaimSelectionCover(e));
		}
		return coverlist;
	}

	/**
	 * Sets the flag even when the new quantity equals the current one.
	 */
	public void setQuantity(double quantity) {
		entity.setQuantity(quantity);
		quantityChanged = true;
	}

	@SuppressWarnings("unchecked")
	public double getQuantity() {
		return entity.getQuantity();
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
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	public Boolean getRegisterChanged() {
		return registerChanged;
	}

	public Boolean getSlipsChanged() {
		return slipsChanged;
	}

	public Boolean getClaimsChanged() {
		return claimsChanged;
	}

	public Boolean getQuantityChanged() {
		return quantityChanged;
	}

	/**
	 * Recurses into each recorded cover first, then puts this cover under its own entity. Because
	 * the put comes last, this entry overwrites any entry a referenced cover made for the same
	 * entity.
	 */
	@SuppressWarnings({ "unchecked" })
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}

	@SuppressWarnings("unused")
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
