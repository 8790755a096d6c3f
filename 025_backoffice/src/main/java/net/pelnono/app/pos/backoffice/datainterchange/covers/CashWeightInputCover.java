/*
 * Wraps a CashWeightInput entity for data interchange, forwarding each setter to the entity and
 * recording in a per-property Boolean flag that the property was assigned. Both constructors
 * install the entity, create the list of held child covers and, when a data interchange service
 * can be looked up, report the creation of a "CashWeightInput". Child covers passed to
 * addToWeighings or addToTares are kept so that extendEntityToCoverMap can register them, depth
 * first, before this cover maps its own entity. The scales, weighings and tares getters build new
 * covers around the entity's current references on every call.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashScales;
import net.pelnono.app.pos.common.entities.CashWeightInput;
import net.pelnono.app.pos.common.entities.TareContribution;
import net.pelnono.app.pos.common.entities.WeighingPosition;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class CashWeightInputCover implements IEntityCover<CashWeightInput> {

	/**
	 * this is the empty constructor.
	 * 	it creates a new entity for this cover.
	 */	
	public CashWeightInputCover(){
		log.debug("instantiated");
	
			
		// stores the entity for this cover
		setEntity(new CashWeightInput());
		
		// holds the covers of referenced entities, so they are not disposed
		referencedEntityCovers = new ArrayList<>();
		
		// The notification is skipped when the lookup returns null, so a cover can still be built
		// without a bound service.
		IDataInterchange datainterchange =
					 getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashWeightInput");		
		}
	}

	/**
	 * if you use this constructor, we refer to the given entity.
	 */	
	public CashWeightInputCover(CashWeightInput entity){
		log.debug("instantiated");
		
		// stores the entity for this cover
		setEntity(entity);
		
		// holds the covers of referenced entities, so they are not disposed
		referencedEntityCovers = new ArrayList<>();
		
		IDataInterchange datainterchange =
					 getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashWeightInput");
		}
	}

	// 
	// this method is called by the garbage collector 
	//
	@Override
	protected void finalize(){
		// Drops the references to the held child covers so they no longer hang on this cover.
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	private static final Logger log = LoggerFactory.getLogger(CashWeightInputCover.class);

	// the wrapped entity
	protected CashWeightInput entity;
	/**
	 * Only filled by addToWeighings and addToTares; the list setters and the FromEntity adders put
	 * nothing here, so their covers are not reached by extendEntityToCoverMap.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag is null until a method of this class assigns true; no method here resets one to
	 * false.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean scalesChanged;
	protected Boolean scalesResponseChanged;
	protected Boolean calibrationIdChanged;
	protected Boolean nowChanged;
	protected Boolean weighingsChanged;
	protected Boolean taresChanged;

	// sets a new entity.
	@Override
	public void setEntity(CashWeightInput entity) {
		this.entity = entity;
	}
	
	// gets that entity
	@Override
	public CashWeightInput getEntity() {
		return entity;
	}
			 
	/**
	 * Static lookup done on every call; nothing is cached in the cover.
	 */
	public IDataInterchange getDataInterchangeService() {
	 	return WorkerThreadServiceBinder.getDataInterchangeService();	
	}
	 
	/**
	 * Reads the wrapped entity straight from the given cover, so a null cover raises a
	 * NullPointerException here.
	 */
	public void setScalesFromCover(CashScalesCover scales){
		entity.setScales(scales.entity);
		this.scalesChanged =true;
	}
	
	public void setScales(CashScales scales){
		entity.setScales(scales);
		this.scalesChanged =true;
	}
	
	/**
	 * Returns null when no scales are referenced; otherwise a new cover each call, so two calls
	 * never return the same object.
	 */
	public CashScalesCover getScales(){
		if (entity.getScales()!=null) {
			return new CashScalesCover(entity.getScales());
		}
		return null;
	}
	public void setScalesResponse(String scalesResponse){
		entity.setScalesResponse(scalesResponse);
		this.scalesResponseChanged =true;
	}
	
	public String getScalesResponse(){
		return entity.getScalesResponse();
	}
	public void setCalibrationId(String calibrationId){
		entity.setCalibrationId(calibrationId);
		this.calibrationIdChanged =true;
	}
	
	public String getCalibrationId(){
		return entity.getCalibrationId();
	}
	public void setNow(Date now){
		entity.setNow(now);
		this.nowChanged =true;
	}
	
	public Date getNow(){
		return entity.getNow();
	}
	/**
	 * Unwraps the covers in list order into a new list; an empty input leaves the entity with an
	 * empty list.
	 */
	public void setWeighingsFromCover(List<WeighingPositionCover> weighings){
		List<WeighingPosition> reflist = new ArrayList<WeighingPosition>();
		for (WeighingPositionCover e : weighings) {
			reflist.add(e.entity);
		}
		entity.setWeighings(reflist);
	
		this.weighingsChanged =true;
	}
	
	public void setWeighings(List<WeighingPosition> weighings){
		entity.setWeighings(weighings);
		this.weighingsChanged =true;
	}
	
	/**
	 * Records both the entity and its cover, so the cover is later registered in the
	 * entity-to-cover map.
	 */
	public void addToWeighings(WeighingPositionCover refCover){
		entity.addToWeighings(refCover.entity);
		referencedEntityCovers.add(refCover);
	
		this.weighingsChanged =true;
	}
	
	/**
	 * Adds the bare entity only: weighingsChanged keeps its value and no cover is retained.
	 */
	public void addToWeighingsFromEntity(WeighingPosition ref){
		entity.addToWeighings(ref);
	}
	
	public List<WeighingPositionCover> getWeighings(){
		List<WeighingPositionCover> coverlist = new ArrayList<WeighingPositionCover>();
		// The returned list and its covers are new, so adding to or removing from that list does
		// not change the entity's weighings.
		for (WeighingPosition e : entity.getWeighings()) {
			coverlist.add(new WeighingPositionCover(e));
		}
		return coverlist;
	}
	
	/**
	 * Same unwrapping as for weighings; the given covers are not kept.
	 */
	public void setTaresFromCover(List<TareContributionCover> tares){
		List<TareContribution> reflist = new ArrayList<TareContribution>();
		for (TareContributionCover e : tares) {
			reflist.add(e.entity);
		}
		entity.setTares(reflist);
	
		this.taresChanged =true;
	}
	
	public void setTares(List<TareContribution> tares){
		entity.setTares(tares);
		this.taresChanged =true;
	}
	
	/**
	 * Keeps the cover as well, exactly as addToWeighings does.
	 */
	public void addToTares(TareContributionCover refCover){
		entity.addToTares(refCover.entity);
		referencedEntityCovers.add(refCover);
	
		this.taresChanged =true;
	}
	
	/**
	 * Leaves taresChanged unchanged and retains no cover.
	 */
	public void addToTaresFromEntity(TareContribution ref){
		entity.addToTares(ref);
	}
	
	public List<TareContributionCover> getTares(){
		List<TareContributionCover> coverlist = new ArrayList<TareContributionCover>();
		// Each call wraps every current tare in a new cover.
		for (TareContribution e : entity.getTares()) {
			coverlist.add(new TareContributionCover(e));
		}
		return coverlist;
	}
	
	/**
	 * Marks idChanged so a reader of the flags can tell an assigned id from one left as loaded.
	 */
	public void setId(String id){
		entity.setId(id);
		this.idChanged =true;
	}
	
	public String getId(){
		return entity.getId();
	}
	public void setVersion(Integer version){
		entity.setVersion(version);
	}
	
	public Integer getVersion(){
		return entity.getVersion();
	}
			
	public Boolean getIdChanged(){
		return this.idChanged;
	}	 
	public Boolean getVersionChanged(){
		return this.versionChanged;
	}	 
	public Boolean getScalesChanged(){
		return this.scalesChanged;
	}	 
	public Boolean getScalesResponseChanged(){
		return this.scalesResponseChanged;
	}	 
	public Boolean getCalibrationIdChanged(){
		return this.calibrationIdChanged;
	}	 
	public Boolean getNowChanged(){
		return this.nowChanged;
	}	 
	public Boolean getWeighingsChanged(){
		return this.weighingsChanged;
	}	 
	public Boolean getTaresChanged(){
		return this.taresChanged;
	}	 

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap){
		// extend the map with the references from all children entities
		for (IEntityCover refCover : referencedEntityCovers) {
			// Children are registered before this cover; if several covers wrap the same entity,
			// the put that runs last decides which cover the map keeps.
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}

		// add us to that map
		// no need to remove our children references, because they will
		// get overridden with the most recent cover.
		// and they will not get removed if they are not found.
		entityToCoverMap.put(entity, this);
	}
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
