/*
 * Wraps a CashSlipSelection entity so data interchange code can read and write it through covers.
 * Each setter writes straight into the wrapped entity and marks a per-property Boolean flag, and
 * each reference getter wraps the entity's current value in a new cover. Both constructors report
 * the entity type to the data interchange service whenever WorkerThreadServiceBinder returns one.
 * Position covers added through addToPositions are remembered, so that extendEntityToCoverMap can
 * walk them before registering this cover under its own entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashPositionSelection;
import net.pelnono.app.pos.common.entities.CashSelection;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.CashSlipSelection;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  This class is intended as a cover for the entity CashSlipSelection. 
 *  Can be used as data transfer object.
 * 
 */
@SuppressWarnings("all")
public class CashSlipSelectionCover implements IEntityCover<CashSlipSelection> {
	
	private static final Logger log = LoggerFactory.getLogger(CashSlipSelectionCover.class);
	
	/**
	 * The wrapped entity, which every accessor delegates to; setters on covers of this package
	 * read the entity field of another cover directly, as setSelectionFromCover does.
	 */
	protected CashSlipSelection entity;
	/**
	 * Filled only by addToPositions; extendEntityToCoverMap recurses into these covers, so
	 * entities linked through the other setters never reach the map through this list.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	/**
	 * Change flags are Boolean objects that start as null rather than false and are only ever set
	 * to true, so a null getter result means the matching setter was not called on this cover.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean selectionChanged;
	protected Boolean cashslipChanged;
	protected Boolean targetChanged;
	protected Boolean positionsChanged;
	protected Boolean remarkChanged;
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	@Override
	public void setEntity(CashSlipSelection entity) {
		this.entity = entity;
	}
	
	@Override
	public CashSlipSelection getEntity() {
		return entity;
	}
	
	/**
	 * Creates a fresh, empty CashSlipSelection to wrap before the creation notice is sent.
	 */
	public CashSlipSelectionCover(){
		log.debug("instantiated");
		
		setEntity(new CashSlipSelection());
		referencedEntityCovers = new ArrayList<>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		// When the binder returns null the notice is skipped, and construction still succeeds.
		if (datainterchange!=null){
			datainterchange.notifyOfEntityCreation(CashSlipSelection.class.getSimpleName());
		}
	}
	
	/**
	 * Stores the given entity as is, without copying, so setters change that same object; a null
	 * entity is accepted here and makes later accessor calls throw NullPointerException.
	 */
	public CashSlipSelectionCover(CashSlipSelection entity){
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange!=null){
			datainterchange.notifyOfEntityCreation(CashSlipSelection.class.getSimpleName());
		}
	}
	
	/**
	 * Public, non-final and called from both constructors, so an override runs before a subclass's
	 * own fields are initialized.
	 */
	public IDataInterchange getDataInterchangeService(){
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
		
	public void setSelectionFromCover(CashSelectionCover selection) {
		// Reads the other cover's entity field directly, so a null cover throws
		// NullPointerException; the given cover itself is not kept.
		entity.setSelection(selection.entity);
		selectionChanged = true;
	}
	
	public void setSelection(CashSelection selection) {
		entity.setSelection(selection);
		selectionChanged = true;
	}
	
	/**
	 * Builds a new cover on every call, so two calls return different objects; a null selection
	 * gives null, not an empty cover.
	 */
	public CashSelectionCover getSelection() {
		if (entity.getSelection() != null) {
			return new CashSelectionCover(entity.getSelection());
		} else {
			return null;
		}
	}
				
	public void setCashslipFromCover(CashSlipCover cashslip) {
		entity.setCashslip(cashslip.entity);
		cashslipChanged = true;
	}
	
	public void setCashslip(CashSlip cashslip) {
		entity.setCashslip(cashslip);
		cashslipChanged = true;
	}
	
	public CashSlipCover getCashslip() {
		if (entity.getCashslip() != null) {
			return new CashSlipCover(entity.getCashslip());
		} else {
			return null;
		}
	}
				
	public void setTargetFromCover(CashSlipCover target) {
		entity.setTarget(target.entity);
		targetChanged = true;
	}
	
	public void setTarget(CashSlip target) {
		entity.setTarget(target);
		targetChanged = true;
	}
	
	public CashSlipCover getTarget() {
		if (entity.getTarget() != null) {
			return new CashSlipCover(entity.getTarget());
		} else {
			return null;
		}
	}
				
	public void setPositionsFromCover(List<CashPositionSelectionCover> positions) {
		// Copies each cover's entity into a new list, so later edits to the argument list do not
		// reach the entity; an empty argument sets an empty list. These covers are not added to
		// referencedEntityCovers, so extendEntityToCoverMap will not visit them.
		List<CashPositionSelection> reflist = new ArrayList<>();
		for(CashPositionSelectionCover e:positions){
			reflist.add(e.entity);
		}
		entity.setPositions(reflist);
		positionsChanged = true;
	}
	
	public void setPositions(List<CashPositionSelection> positions) {
		entity.setPositions(positions);
		positionsChanged = true;
	}
	
	public void addToPositions(CashPositionSelectionCover refCover) {
		// The only path that both links the entity and records its cover for
		// extendEntityToCoverMap; adding the same cover twice records it twice.
		entity.addToPositions(refCover.entity);
		referencedEntityCovers.add(refCover);
		positionsChanged = true;
	}
	
	public void addToPositionsFromEntity(CashPositionSelection ref) {
		// Links the entity only: no cover is recorded, and positionsChanged keeps whatever value
		// it had.
		entity.addToPositions(ref);
	}
	
	public List<CashPositionSelectionCover> getPositions() {
		// Returns a new list of new covers, one per position of the entity, so adding to or
		// removing from the returned list leaves the entity's positions unchanged.
		List<CashPositionSelectionCover> coverlist = new ArrayList<>();
		for(CashPositionSelection e:entity.getPositions()){
			coverlist.add(new CashPositionSelectionCover(e));
		}
		return coverlist;
	}
				
	public void setRemark(String remark) {
		entity.setRemark(remark);
		remarkChanged = true;
	}
	
	public String getRemark() {
		return entity.getRemark();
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
	
	public Boolean getSelectionChanged() {
		return selectionChanged;
	}
	
	public Boolean getCashslipChanged() {
		return cashslipChanged;
	}
	
	public Boolean getTargetChanged() {
		return targetChanged;
	}
	
	public Boolean getPositionsChanged() {
		return positionsChanged;
	}
	
	public Boolean getRemarkChanged() {
		return remarkChanged;
	}
	
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// extend the referenced ones ...
		for(IEntityCover refCover: referencedEntityCovers){
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		// ... and add the own
		entityToCoverMap.put(entity, this);
	}
	
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}		
}
