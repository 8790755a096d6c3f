/*
 * Wraps one Currency entity for data-interchange code, covering its name and symbol, two lists of
 * related entities (units and stores) and a single official-names reference. Each setter forwards
 * to the entity and raises that field's change flag. List fields can be replaced from covers or
 * entities, or grown one item at a time. Covers added one at a time are kept in
 * referencedEntityCovers, so extendEntityToCoverMap can map them, together with anything they
 * reference, before mapping this currency.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Currency;
import net.pelnono.app.pos.common.entities.CurrencyUnit;
import net.pelnono.app.pos.common.entities.McurrencyNames;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CurrencyCover implements IEntityCover<Currency> {


	
	/**
	 * Both constructors end with the same creation notice, sent only if a data-interchange service
	 * is bound at that moment.
	 */
	public CurrencyCover(){
		log.debug("instantiated");
		setEntity(new Currency());
		referencedEntityCovers = new ArrayList<>();
			IDataInterchange datainterchange = getDataInterchangeService();
			if(datainterchange != null){
				datainterchange.notifyOfEntityCreation("Currency");
			}
	}

	public CurrencyCover(Currency entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
			IDataInterchange datainterchange = getDataInterchangeService();
			if(datainterchange != null){
				datainterchange.notifyOfEntityCreation("Currency");
			}
	}
	
	private static final Logger log = LoggerFactory.getLogger(CurrencyCover.class);
	
	protected Currency entity;

	/** some of the entity's references to other entities are covered by other covers */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag is null until its setter runs and is then true; nothing here sets one back.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean symbolChanged;
	protected Boolean unitsChanged;
	protected Boolean storesChanged;
	protected Boolean officialChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover#setEntity(org.eclipse.osbp.dsl.common.datatypes.IEntity)
	 */
	@Override
	public void setEntity(Currency entity) {
		this.entity = entity;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover#getEntity()
	 */
	@Override
	public Currency getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
		
	
	public void setName(String name){
		entity.setName(name);
		
			nameChanged = true;
	}
	
	public String getName(){
		return entity.getName();
	}
		
	
	public void setSymbol(String symbol){
		entity.setSymbol(symbol);
		
			symbolChanged = true;
	}
	
	public String getSymbol(){
		return entity.getSymbol();
	}
		
			
			
			
			
	/**
	 * Unwraps each unit cover into a new list that replaces the units. The covers are not stored,
	 * so their entries never reach the entity-to-cover map. A null element throws
	 * NullPointerException when its entity is read.
	 */
	public void setUnitsFromCover(List<CurrencyUnitCover> units){
		List<CurrencyUnit> reflist = new ArrayList<>();
		for (CurrencyUnitCover e : units) {
			reflist.add(e.entity);
		}
		entity.setUnits(reflist);
		
		unitsChanged = true;
	}
	
	public void setUnits(List<CurrencyUnit> units){
		entity.setUnits(units);
		
		unitsChanged = true;
	}
	
	/**
	 * Besides adding the unit entity, keeps the cover for extendEntityToCoverMap and marks units
	 * as changed.
	 */
	public void addToUnits(CurrencyUnitCover refCover){
		entity.addToUnits(refCover.entity);
		referencedEntityCovers.add(refCover);
		
		unitsChanged = true;
	}
	
	/**
	 * Adds the entity only, without keeping a cover or touching unitsChanged;
	 * addToStoresFromEntity behaves the same way.
	 */
	public void addToUnitsFromEntity(CurrencyUnit ref){
		entity.addToUnits(ref);
	}
	
	/**
	 * Returns a fresh list of fresh covers in entity order; edits to the list itself leave the
	 * entity's units unchanged. getStores works the same way for stores.
	 */
	public List<CurrencyUnitCover> getUnits(){
		List<CurrencyUnitCover> coverlist = new ArrayList<>();
		for (CurrencyUnit e : entity.getUnits()) {
			coverlist.add(new CurrencyUnitCover(e));
		}
		return coverlist;
	}
		
			
			
			
			
	public void setStoresFromCover(List<MstoreCover> stores){
		List<Mstore> reflist = new ArrayList<>();
		for (MstoreCover e : stores) {
			reflist.add(e.entity);
		}
		entity.setStores(reflist);
		
		storesChanged = true;
	}
	
	public void setStores(List<Mstore> stores){
		entity.setStores(stores);
		
		storesChanged = true;
	}
	
	/**
	 * Unit and store covers share one referencedEntityCovers list, so extendEntityToCoverMap
	 * visits them in the order they were added, mixed across both lists.
	 */
	public void addToStores(MstoreCover refCover){
		entity.addToStores(refCover.entity);
		referencedEntityCovers.add(refCover);
		
		storesChanged = true;
	}
	
	public void addToStoresFromEntity(Mstore ref){
		entity.addToStores(ref);
	}
	
	public List<MstoreCover> getStores(){
		List<MstoreCover> coverlist = new ArrayList<>();
		for (Mstore e : entity.getStores()) {
			coverlist.add(new MstoreCover(e));
		}
		return coverlist;
	}
		
			
	
	public void setOfficialFromCover(McurrencyNamesCover official){
		entity.setOfficial(official.entity);
		
			officialChanged = true;
	}
	
	public void setOfficial(McurrencyNames official){
		entity.setOfficial(official);
		
			officialChanged = true;
	}
	
	/**
	 * Returns a new McurrencyNamesCover per call, or null when no official names are set.
	 */
	public McurrencyNamesCover getOfficial(){
		if(entity.getOfficial() != null){
			return new McurrencyNamesCover(entity.getOfficial());
		}
		return null;
	}
		
	
	public void setId(String id){
		entity.setId(id);
		
			idChanged = true;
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
		
	public Boolean getIdChanged() {
		return idChanged;
	}
		
	public Boolean getVersionChanged() {
		return versionChanged;
	}
		
	public Boolean getNameChanged() {
		return nameChanged;
	}
		
	public Boolean getSymbolChanged() {
		return symbolChanged;
	}
		
	public Boolean getUnitsChanged() {
		return unitsChanged;
	}
		
	public Boolean getStoresChanged() {
		return storesChanged;
	}
		
	public Boolean getOfficialChanged() {
		return officialChanged;
	}
		

	/**
	 * @see org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover#extendEntityToCoverMap(java.util.Map)
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Each kept unit or store cover maps itself and its own references first. This put comes
		// last, so for a key already present, this cover replaces the earlier entry.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}
	

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
