/*
 * Wraps a CashDrawer entity and forwards every attribute read and write to it, setting a
 * per-attribute Boolean flag to true in each setter other than setVersion. Single relations such
 * as store, casheer and cashRecycler can be set from a cover or from a plain entity, and their
 * getters wrap the current related entity in a new cover. The list relations days, owners and
 * analyses each have four setter forms; only the addTo methods that take a cover both record that
 * cover in referencedEntityCovers and mark the change, which is what lets extendEntityToCoverMap
 * reach related covers. Getters for list relations build a fresh list of fresh covers on each
 * call.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.AnalizedDrawer;
import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashDrawerDay;
import net.pelnono.app.pos.common.entities.CashRecycler;
import net.pelnono.app.pos.common.entities.Cashier;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class CashDrawerCover implements IEntityCover<CashDrawer> {
	private final static Logger log = LoggerFactory.getLogger(CashDrawerCover.class);

	// This class aims to buffer a real entity
	protected CashDrawer entity;

	/**
	 * Filled only by addToDays, addToOwners and addToAnalyses; extendEntityToCoverMap recurses
	 * through it, so a related cover attached any other way is not reached from here.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag starts null and is set to true by its setter; none is reset here, so a non-null
	 * flag means the attribute was written at least once through this cover.
	 */
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean drawerNumberChanged;

	protected Boolean drawerDescriptionChanged;

	protected Boolean barcodeChanged;

	protected Boolean storeChanged;

	protected Boolean casheerChanged;

	protected Boolean currentRegisterChanged;

	protected Boolean currentBusinessDayChanged;

	protected Boolean safeChanged;

	protected Boolean unrelatableChanged;

	protected Boolean autoAdaptionDayChanged;

	protected Boolean deviationInCloseChanged;

	protected Boolean daysChanged;

	protected Boolean ownersChanged;

	protected Boolean cashRecyclerChanged;

	protected Boolean analysesChanged;

	protected Boolean dknameChanged;

	protected Boolean computeAttributesChanged;

	// Default constructor
	public CashDrawerCover() {
		super();
		log.debug("instantiated");
		// Binding a new, empty CashDrawer first makes the cover usable straight away; the service
		// notice that follows is skipped when no service is returned.
		this.setEntity(new CashDrawer());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = this.getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawer");
		}
	}

	// Constructor wrapping an existing entity
	public CashDrawerCover(CashDrawer entity) {
		super();
		log.debug("instantiated");
		// The passed entity is the live target of every accessor; with null, the first get or set
		// throws NullPointerException.
		this.setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = this.getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawer");
		}
	}

	@Override
	protected void finalize() {
		this.referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	// Performs the binding to the buffered entity
	@Override
	public void setEntity(CashDrawer entity) {
		this.entity = entity;
	}

	// Returns the buffered entity
	@Override
	public CashDrawer getEntity() {
		return this.entity;
	}

	// convenience method
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	// Setter for attribute drawerNumber
	public void setDrawerNumber(String drawerNumber) {
		this.entity.setDrawerNumber(drawerNumber);
		this.drawerNumberChanged = true;
	}

	// Getter for attribute drawerNumber
	public String getDrawerNumber() {
		return this.entity.getDrawerNumber();
	}

	// Setter for attribute drawerDescription
	public void setDrawerDescription(String drawerDescription) {
		this.entity.setDrawerDescription(drawerDescription);
		this.drawerDescriptionChanged = true;
	}

	// Getter for attribute drawerDescription
	public String getDrawerDescription() {
		return this.entity.getDrawerDescription();
	}

	// Setter for attribute barcode
	public void setBarcode(String barcode) {
		this.entity.setBarcode(barcode);
		this.barcodeChanged = true;
	}

	// Getter for attribute barcode
	public String getBarcode() {
		return this.entity.getBarcode();
	}

	// Setter for related attribute store
	public void setStoreFromCover(MstoreCover store) {
		// Reads the entity from the given cover directly, so a null cover throws; the cover is not
		// recorded in referencedEntityCovers.
		this.entity.setStore(store.entity);
		this.storeChanged = true;
	}

	/**
	 * Same effect on the entity and flag as setStoreFromCover, for callers that already hold an
	 * Mstore.
	 */
	public void setStore(Mstore store) {
		this.entity.setStore(store);
		this.storeChanged = true;
	}

	// Getter for related attribute store
	public MstoreCover getStore() {
		if(this.entity.getStore() != null) {
			// Returns a new MstoreCover on each call, or null when no store is set, so callers
			// must check for null.
			return new MstoreCover(this.entity.getStore());
		} else {
			return null;
		}
	}

	// Setter for related attribute casheer
	public void setCasheerFromCover(CashierCover casheer) {
		this.entity.setCasheer(casheer.entity);
		this.casheerChanged = true;
	}

	public void setCasheer(Cashier casheer) {
		this.entity.setCasheer(casheer);
		this.casheerChanged = true;
	}

	// Getter for related attribute casheer
	public CashierCover getCasheer() {
		if(this.entity.getCasheer() != null) {
			return new CashierCover(this.entity.getCasheer());
		} else {
			return null;
		}
	}

	// Setter for attribute currentRegister
	public void setCurrentRegister(String currentRegister) {
		this.entity.setCurrentRegister(currentRegister);
		this.currentRegisterChanged = true;
	}

	// Getter for attribute currentRegister
	public String getCurrentRegister() {
		return this.entity.getCurrentRegister();
	}

	// Setter for attribute currentBusinessDay
	public void setCurrentBusinessDay(Date currentBusinessDay) {
		this.entity.setCurrentBusinessDay(currentBusinessDay);
		this.currentBusinessDayChanged = true;
	}

	// Getter for attribute currentBusinessDay
	public Date getCurrentBusinessDay() {
		return this.entity.getCurrentBusinessDay();
	}

	// Setter for attribute safe
	public void setSafe(boolean safe) {
		// Primitive boolean, so the getter never returns null and an untouched value comes back as
		// whatever the entity holds.
		this.entity.setSafe(safe);
		this.safeChanged = true;
	}

	// Getter for attribute safe
	public boolean getSafe() {
		return this.entity.getSafe();
	}

	// Setter for attribute unrelatable
	public void setUnrelatable(boolean unrelatable) {
		this.entity.setUnrelatable(unrelatable);
		this.unrelatableChanged = true;
	}

	// Getter for attribute unrelatable
	public boolean getUnrelatable() {
		return this.entity.getUnrelatable();
	}

	// Setter for attribute autoAdaptionDay
	public void setAutoAdaptionDay(boolean autoAdaptionDay) {
		this.entity.setAutoAdaptionDay(autoAdaptionDay);
		this.autoAdaptionDayChanged = true;
	}

	// Getter for attribute autoAdaptionDay
	public boolean getAutoAdaptionDay() {
		return this.entity.getAutoAdaptionDay();
	}

	// Setter for attribute deviationInClose
	public void setDeviationInClose(boolean deviationInClose) {
		this.entity.setDeviationInClose(deviationInClose);
		this.deviationInCloseChanged = true;
	}

	// Getter for attribute deviationInClose
	public boolean getDeviationInClose() {
		return this.entity.getDeviationInClose();
	}

	// Setter for related attribute days
	public void setDaysFromCover(List<CashDrawerDayCover> days) {
		// Copies the wrapped entities into a new list in the given order, e.g. covers for days A
		// and B give the entity [A, B]; an empty list clears the relation yet still marks
		// daysChanged, and a null list or null element throws NullPointerException. None of the
		// covers are recorded for extendEntityToCoverMap.
		List<CashDrawerDay> reflist = new ArrayList<CashDrawerDay>();
		for(CashDrawerDayCover e : days) {
			reflist.add(e.entity);
		}
		this.entity.setDays(reflist);
		this.daysChanged = true;
	}

	public void setDays(List<CashDrawerDay> days) {
		// Sets the relation from plain entities; unlike addToDays, no cover is recorded.
		this.entity.setDays(days);
		this.daysChanged = true;
	}

	public void addToDays(CashDrawerDayCover refCover) {
		// Adds one day to the entity, keeps the cover so extendEntityToCoverMap will also register
		// it, and marks the change; the same cover added twice is kept twice and walked twice.
		this.entity.addToDays(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		this.daysChanged = true;
	}

	public void addToDaysFromEntity(CashDrawerDay ref) {
		// Adds to the entity only: daysChanged keeps its value and no cover is recorded, so this
		// change shows in neither the flag nor the entity-to-cover map.
		this.entity.addToDays(ref);
	}

	// Getter for related attribute days
	public List<CashDrawerDayCover> getDays() {
		// Wraps each current day in a new CashDrawerDayCover; the returned list is separate from
		// the entity's, so adding to or removing from it does not change the relation. If the
		// entity's list is null, the loop throws NullPointerException.
		List<CashDrawerDayCover> coverlist = new ArrayList<CashDrawerDayCover>();
		for(CashDrawerDay e : this.entity.getDays()) {
			coverlist.add(new CashDrawerDayCover(e));
		}
		return coverlist;
	}

	// Setter for related attribute owners
	public void setOwnersFromCover(List<CashierCover> owners) {
		// Same conversion as setDaysFromCover, applied to owners: entities are copied out in order
		// and the covers are not kept.
		List<Cashier> reflist = new ArrayList<Cashier>();
		for(CashierCover e : owners) {
			reflist.add(e.entity);
		}
		this.entity.setOwners(reflist);
		this.ownersChanged = true;
	}

	public void setOwners(List<Cashier> owners) {
		this.entity.setOwners(owners);
		this.ownersChanged = true;
	}

	public void addToOwners(CashierCover refCover) {
		// Records the cover so extendEntityToCoverMap reaches it, then marks ownersChanged.
		this.entity.addToOwners(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		this.ownersChanged = true;
	}

	public void addToOwnersFromEntity(Cashier ref) {
		// Entity-only add; ownersChanged and referencedEntityCovers stay untouched.
		this.entity.addToOwners(ref);
	}

	// Getter for related attribute owners
	public List<CashierCover> getOwners() {
		List<CashierCover> coverlist = new ArrayList<CashierCover>();
		// Builds a fresh list of new CashierCover wrappers on each call, in the entity's order.
		for(Cashier e : this.entity.getOwners()) {
			coverlist.add(new CashierCover(e));
		}
		return coverlist;
	}

	// Setter for related attribute cashRecycler
	public void setCashRecyclerFromCover(CashRecyclerCover cashRecycler) {
		// Reads the entity from the cover, so a null cover throws; the cover is not recorded.
		this.entity.setCashRecycler(cashRecycler.entity);
		this.cashRecyclerChanged = true;
	}

	public void setCashRecycler(CashRecycler cashRecycler) {
		this.entity.setCashRecycler(cashRecycler);
		this.cashRecyclerChanged = true;
	}

	// Getter for related attribute cashRecycler
	public CashRecyclerCover getCashRecycler() {
		if(this.entity.getCashRecycler() != null) {
			return new CashRecyclerCover(this.entity.getCashRecycler());
		} else {
			return null;
		}
	}

	// Setter for related attribute analyses
	public void setAnalysesFromCover(List<AnalizedDrawerCover> analyses) {
		// Copies entities out in order; e.g. three AnalizedDrawerCover inputs give the entity a
		// three-element list and set analysesChanged, with none of the covers recorded.
		List<AnalizedDrawer> reflist = new ArrayList<AnalizedDrawer>();
		for(AnalizedDrawerCover e : analyses) {
			reflist.add(e.entity);
		}
		this.entity.setAnalyses(reflist);
		this.analysesChanged = true;
	}

	public void setAnalyses(List<AnalizedDrawer> analyses) {
		this.entity.setAnalyses(analyses);
		this.analysesChanged = true;
	}

	public void addToAnalyses(AnalizedDrawerCover refCover) {
		// Adds to the entity, records the cover and marks the change, in that order.
		this.entity.addToAnalyses(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		this.analysesChanged = true;
	}

	public void addToAnalysesFromEntity(AnalizedDrawer ref) {
		// Entity-only add; no flag and no recorded cover.
		this.entity.addToAnalyses(ref);
	}

	// Getter for related attribute analyses
	public List<AnalizedDrawerCover> getAnalyses() {
		List<AnalizedDrawerCover> coverlist = new ArrayList<AnalizedDrawerCover>();
		// A new AnalizedDrawerCover for each entity on every call; a null list on the entity
		// throws NullPointerException.
		for(AnalizedDrawer e : this.entity.getAnalyses()) {
			coverlist.add(new AnalizedDrawerCover(e));
		}
		return coverlist;
	}

	// Setter for attribute dkname
	public void setDkname(String dkname) {
		this.entity.setDkname(dkname);
		this.dknameChanged = true;
	}

	// Getter for attribute dkname
	public String getDkname() {
		return this.entity.getDkname();
	}

	// Setter for attribute id
	public void setId(String id) {
		this.entity.setId(id);
		this.idChanged = true;
	}

	// Getter for attribute id
	public String getId() {
		return this.entity.getId();
	}

	// Setter for attribute version
	public void setVersion(Integer version) {
		this.entity.setVersion(version);
	}

	// Getter for attribute version
	public Integer getVersion() {
		return this.entity.getVersion();
	}

	// Getter for changed attributes

	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	public Boolean getDrawerNumberChanged() {
		return this.drawerNumberChanged;
	}

	public Boolean getDrawerDescriptionChanged() {
		return this.drawerDescriptionChanged;
	}

	public Boolean getBarcodeChanged() {
		return this.barcodeChanged;
	}

	public Boolean getStoreChanged() {
		return this.storeChanged;
	}

	public Boolean getCasheerChanged() {
		return this.casheerChanged;
	}

	public Boolean getCurrentRegisterChanged() {
		return this.currentRegisterChanged;
	}

	public Boolean getCurrentBusinessDayChanged() {
		return this.currentBusinessDayChanged;
	}

	public Boolean getSafeChanged() {
		return this.safeChanged;
	}

	public Boolean getUnrelatableChanged() {
		return this.unrelatableChanged;
	}

	public Boolean getAutoAdaptionDayChanged() {
		return this.autoAdaptionDayChanged;
	}

	public Boolean getDeviationInCloseChanged() {
		return this.deviationInCloseChanged;
	}

	public Boolean getDaysChanged() {
		return this.daysChanged;
	}

	public Boolean getOwnersChanged() {
		return this.ownersChanged;
	}

	public Boolean getCashRecyclerChanged() {
		return this.cashRecyclerChanged;
	}

	public Boolean getAnalysesChanged() {
		return this.analysesChanged;
	}

	public Boolean getDknameChanged() {
		return this.dknameChanged;
	}

	public Boolean getComputeAttributesChanged() {
		return this.computeAttributesChanged;
	}

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Depth-first: each recorded day, owner and analysis cover adds its own entries, including
		// those of covers it holds, before this cover puts its own pair, so for a shared entity
		// key this cover's entry replaces any earlier one.
		for(IEntityCover refCover : this.referencedEntityCovers) {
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
