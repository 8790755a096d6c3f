/*
 * Wraps one Country entity, including its list of SalesTax rates, for data-interchange code.
 * Scalar setters forward to the entity and raise a change flag. The rates can be replaced
 * wholesale from covers or entities, or grown one at a time. Only addToRates keeps the added cover
 * in referencedEntityCovers, which extendEntityToCoverMap walks so that each such rate cover maps
 * its entity before this country maps itself.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Country;
import net.pelnono.app.pos.common.entities.SalesTax;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CountryCover implements IEntityCover<Country> {


	
	public CountryCover(){
		log.debug("instantiated");
		setEntity(new Country());
		referencedEntityCovers = new ArrayList<>();
			IDataInterchange datainterchange = getDataInterchangeService();
			if(datainterchange != null){
				datainterchange.notifyOfEntityCreation("Country");
			}
	}

	public CountryCover(Country entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
			IDataInterchange datainterchange = getDataInterchangeService();
			if(datainterchange != null){
				datainterchange.notifyOfEntityCreation("Country");
			}
	}
	
	private static final Logger log = LoggerFactory.getLogger(CountryCover.class);
	
	protected Country entity;

	/** some of the entity's references to other entities are covered by other covers */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean isoCodeChanged;
	protected Boolean ratesChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover#setEntity(org.eclipse.osbp.dsl.common.datatypes.IEntity)
	 */
	@Override
	public void setEntity(Country entity) {
		this.entity = entity;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover#getEntity()
	 */
	@Override
	public Country getEntity() {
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
		
	
	public void setIsoCode(String isoCode){
		entity.setIsoCode(isoCode);
		
			isoCodeChanged = true;
	}
	
	public String getIsoCode(){
		return entity.getIsoCode();
	}
		
			
			
			
			
	/**
	 * Unwraps each cover into a new entity list, keeping the order, and hands that list to the
	 * entity. The covers themselves are not kept, so they never reach extendEntityToCoverMap. An
	 * empty list sets the rates to empty and still raises ratesChanged.
	 */
	public void setRatesFromCover(List<SalesTaxCover> rates){
		List<SalesTax> reflist = new ArrayList<>();
		for (SalesTaxCover e : rates) {
			reflist.add(e.entity);
		}
		entity.setRates(reflist);
		
		ratesChanged = true;
	}
	
	public void setRates(List<SalesTax> rates){
		entity.setRates(rates);
		
		ratesChanged = true;
	}
	
	/**
	 * Adds the rate entity and also remembers its cover, which is what makes that cover add its
	 * entry during extendEntityToCoverMap. Adding the same cover twice stores it twice in the
	 * list.
	 */
	public void addToRates(SalesTaxCover refCover){
		entity.addToRates(refCover.entity);
		referencedEntityCovers.add(refCover);
		
		ratesChanged = true;
	}
	
	/**
	 * Adds the entity only: no cover is stored, and ratesChanged is left as it was.
	 */
	public void addToRatesFromEntity(SalesTax ref){
		entity.addToRates(ref);
	}
	
	/**
	 * Builds new SalesTaxCover objects on each call, one per rate in entity order; for example,
	 * two rates give a two-element list of fresh covers. Adding to or removing from the returned
	 * list does not change the entity's rates.
	 */
	public List<SalesTaxCover> getRates(){
		List<SalesTaxCover> coverlist = new ArrayList<>();
		for (SalesTax e : entity.getRates()) {
			coverlist.add(new SalesTaxCover(e));
		}
		return coverlist;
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
		
	public Boolean getIsoCodeChanged() {
		return isoCodeChanged;
	}
		
	public Boolean getRatesChanged() {
		return ratesChanged;
	}
		

	/**
	 * @see org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover#extendEntityToCoverMap(java.util.Map)
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Recursion runs depth-first over covers added with addToRates, so a rate cover's own
		// referenced covers are mapped before it, and this country is put last.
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
