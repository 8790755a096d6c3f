/*
 * Wraps a ProductSupplementType entity for data interchange: each setter passes its value to the
 * entity and raises a per-field Boolean flag. Besides single references, it manages two lists,
 * positions and supplements. Each list can be replaced whole, from entities or from covers, or
 * grown one element at a time. Covers added one at a time are remembered in
 * referencedEntityCovers, so extendEntityToCoverMap can register them, and the covers they
 * reference, along with this one. The list getters build new covers on every call instead of
 * returning stored ones.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.PositionSupplementType;
import net.pelnono.app.pos.common.entities.ProductSupplement;
import net.pelnono.app.pos.common.entities.ProductSupplementType;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;

@SuppressWarnings("all")
public class ProductSupplementTypeCover implements IEntityCover<ProductSupplementType> {

	public ProductSupplementTypeCover() {
		log.debug("instantiated");
		
		//init internal entity
		setEntity(new ProductSupplementType());
		
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ProductSupplementType");
		}
	}

	/**
	 * Keeps the given entity itself rather than a copy. Its existing positions and supplements are
	 * not wrapped or recorded as referenced covers here.
	 */
	public ProductSupplementTypeCover(ProductSupplementType entity) {
		log.debug("instantiated");
		setEntity(entity);
				
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ProductSupplementType");
		}
	}
	
	private final static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(net.pelnono.app.pos.backoffice.datainterchange.covers.ProductSupplementTypeCover.class);

	protected ProductSupplementType entity;
	
	protected ArrayList<IEntityCover> referencedEntityCovers;

	protected Boolean idChanged;

	protected Boolean versionChanged;

	/**
	 * Like every change flag here, stays null until its setter runs, so a getter can report null
	 * as well as true.
	 */
	protected Boolean nameChanged;

	protected Boolean selTypeChanged;

	protected Boolean modeChanged;

	protected Boolean positionsChanged;

	protected Boolean supplementsChanged;


	protected void finalize() {
    	referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(ProductSupplementType entity){
	 this.entity = entity;
	}

	public ProductSupplementType getEntity(){
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setName(String name){
		this.entity.setName(name);
		this.nameChanged = true;
	}
	
	public String getName(){
		return this.entity.getName();
	}
	
	/**
	 * Reads the cover's entity field directly, so a null cover throws NullPointerException. The
	 * cover is not recorded for extendEntityToCoverMap.
	 */
	public void setSelTypeFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.SelectionTypeCover selType){
		this.entity.setSelType(selType.entity);
		this.selTypeChanged = true;
	}
	
	public void setSelType(net.pelnono.app.pos.common.entities.SelectionType selType){
		this.entity.setSelType(selType);
		this.selTypeChanged = true;
	}
	
	public net.pelnono.app.pos.backoffice.datainterchange.covers.SelectionTypeCover getSelType(){
		if(this.entity.getSelType()!=null){
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.SelectionTypeCover(this.entity.getSelType());
		}
		return null;
	}
	
	public void setMode(net.pelnono.app.pos.common.entities.TypePosSupp mode){
		this.entity.setMode(mode);
		this.modeChanged = true;
	}
	
	public net.pelnono.app.pos.common.entities.TypePosSupp getMode(){
		return this.entity.getMode();
	}
	
	/**
	 * Unwraps each cover into its entity, keeping the order, and passes the new list to the entity
	 * in place of its old positions. For example, covers [A, B] give positions [A.entity,
	 * B.entity]. An empty list gives the entity an empty list. A null list throws in the loop
	 * before the entity changes. None of these covers is recorded for extendEntityToCoverMap.
	 */
	public void setPositionsFromCover(List<net.pelnono.app.pos.backoffice.datainterchange.covers.PositionSupplementTypeCover> positions){
		//create empty list of referenced entities
		List<PositionSupplementType> reflist = new ArrayList<>();
		for(PositionSupplementTypeCover e : positions){
			reflist.add(e.entity);
		}
	
		this.entity.setPositions(reflist);
		this.positionsChanged = true;
	}
	
	public void setPositions(List<net.pelnono.app.pos.common.entities.PositionSupplementType> positions){
		this.entity.setPositions(positions);
		this.positionsChanged = true;
	}
	
	/**
	 * Unlike setPositionsFromCover, records the cover so that extendEntityToCoverMap reaches it.
	 * Adding the same cover twice records it twice, which only repeats its map registration.
	 */
	public void addToPositions(PositionSupplementTypeCover refCover){
	this.entity.addToPositions(refCover.entity);
	referencedEntityCovers.add(refCover);
	this.positionsChanged = true;
	}
	
	/**
	 * Adds the entity only: no cover is recorded, and positionsChanged keeps whatever value it
	 * had.
	 */
	public void addToPositionsFromEntity(PositionSupplementType ref){
	this.entity.addToPositions(ref);
	}
		
	/**
	 * Wraps each current position in a new cover, in the entity's order; three positions give
	 * three new covers. Adding to or removing from the returned list does not change the entity.
	 */
	public List<net.pelnono.app.pos.backoffice.datainterchange.covers.PositionSupplementTypeCover> getPositions(){
		List<net.pelnono.app.pos.backoffice.datainterchange.covers.PositionSupplementTypeCover> coverlist = new ArrayList<>();
		for(PositionSupplementType e : this.entity.getPositions()){
			coverlist.add(new net.pelnono.app.pos.backoffice.datainterchange.covers.PositionSupplementTypeCover(e));
		}
		return coverlist;
	}
	public void setSupplementsFromCover(List<net.pelnono.app.pos.backoffice.datainterchange.covers.ProductSupplementCover> supplements){
		//create empty list of referenced entities
		List<ProductSupplement> reflist = new ArrayList<>();
		for(ProductSupplementCover e : supplements){
			reflist.add(e.entity);
		}
	
		this.entity.setSupplements(reflist);
		this.supplementsChanged = true;
	}
	
	public void setSupplements(List<net.pelnono.app.pos.common.entities.ProductSupplement> supplements){
		this.entity.setSupplements(supplements);
		this.supplementsChanged = true;
	}
	
	public void addToSupplements(ProductSupplementCover refCover){
	this.entity.addToSupplements(refCover.entity);
	referencedEntityCovers.add(refCover);
	this.supplementsChanged = true;
	}
	
	public void addToSupplementsFromEntity(ProductSupplement ref){
	this.entity.addToSupplements(ref);
	}
		
	/**
	 * Each element comes from the ProductSupplementCover constructor, which reports a creation to
	 * the data interchange service when one is found. So n supplements produce n reports on every
	 * call.
	 */
	public List<net.pelnono.app.pos.backoffice.datainterchange.covers.ProductSupplementCover> getSupplements(){
		List<net.pelnono.app.pos.backoffice.datainterchange.covers.ProductSupplementCover> coverlist = new ArrayList<>();
		for(ProductSupplement e : this.entity.getSupplements()){
			coverlist.add(new net.pelnono.app.pos.backoffice.datainterchange.covers.ProductSupplementCover(e));
		}
		return coverlist;
	}
	public void setId(String id){
		this.entity.setId(id);
		this.idChanged = true;
	}
	
	public String getId(){
		return this.entity.getId();
	}
	
	public void setVersion(Integer version){
		this.entity.setVersion(version);
	}
	
	public Integer getVersion(){
		return this.entity.getVersion();
	}
	

	public Boolean getIdChanged(){
		return this.idChanged;
	}

	public Boolean getVersionChanged(){
		return this.versionChanged;
	}

	public Boolean getNameChanged(){
		return this.nameChanged;
	}

	public Boolean getSelTypeChanged(){
		return this.selTypeChanged;
	}

	public Boolean getModeChanged(){
		return this.modeChanged;
	}

	public Boolean getPositionsChanged(){
		return this.positionsChanged;
	}

	public Boolean getSupplementsChanged(){
		return this.supplementsChanged;
	}

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Follows the tree built by addToPositions and addToSupplements, putting the children
		// first. For an entity that is reached twice, the entry put last wins, and this cover is
		// always put last.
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
