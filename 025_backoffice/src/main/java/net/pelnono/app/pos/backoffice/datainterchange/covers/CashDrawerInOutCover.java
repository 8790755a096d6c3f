/*
 * Wraps one CashDrawerInOut entity so data-interchange code can write its fields through the cover
 * and later ask which fields were written. Setters pass values straight to the wrapped entity and,
 * except for setVersion and the ...FromEntity adders, raise a Boolean flag that stays null until
 * the first write. Child covers handed to addToCurrencies are kept so that extendEntityToCoverMap
 * can map every entity in that tree to its cover. Each construction sends a creation notice to the
 * data-interchange service when one is bound.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerInOut;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashDrawerInOutCover implements IEntityCover<CashDrawerInOut>{

	/**
	 * Builds a new empty entity. The creation notice is skipped when getDataInterchangeService
	 * returns null, so a cover can still be built with no service bound.
	 */
	public CashDrawerInOutCover(){
		log.debug("instantiated");
		this.setEntity(new CashDrawerInOut());
		
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange!=null) {
			datainterchange.notifyOfEntityCreation("CashDrawerInOut");
		}
	}
	
	/**
	 * Stores the given entity as is, with no copy, so every setter call on this cover changes the
	 * caller's object. It sends the same creation notice as the no-argument constructor.
	 */
	public CashDrawerInOutCover(CashDrawerInOut entity) {

		log.debug("instantiated");
		this.setEntity(entity);
		
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange!=null) {
			datainterchange.notifyOfEntityCreation("CashDrawerInOut");
		}
	}
	
	private static final Logger log = LoggerFactory.getLogger(CashDrawerInOutCover.class);
	
	
	/**
	 * Runs only if the garbage collector calls it, so nothing may depend on the child list being
	 * cleared at any set time.
	 */
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	@Override
	public void setEntity(CashDrawerInOut entity) {
		this.entity = entity;
	}
	@Override
	public CashDrawerInOut getEntity() {
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	
	protected CashDrawerInOut entity;
	
	/**
	 * Holds only the child covers added through addToCurrencies; extendEntityToCoverMap walks this
	 * list.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	


	/**
	 * The flags are boxed Booleans, so a field that was never written reports null rather than
	 * false.
	 */
	protected Boolean idChanged;
	
	
	
	protected Boolean versionChanged;
	
	
	
	protected Boolean drawerChanged;
	
	
	
	protected Boolean inouttimeChanged;
	
	
	
	protected Boolean finishedChanged;
	
	
	
	protected Boolean amountChanged;
	
	
	
	protected Boolean currenciesChanged;
	
	
	
	
	public void setDrawerFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.CashDrawerDayCover drawer) {
		
		this.entity.setDrawer(drawer.getEntity());
		this.drawerChanged=true;
	}
	public void setDrawer(net.pelnono.app.pos.common.entities.CashDrawerDay drawer) {
		
		this.entity.setDrawer(drawer);
		this.drawerChanged=true;
	}
	
	/**
	 * Makes a new CashDrawerDayCover on each call, so two calls return different objects and each
	 * one sends its own creation notice.
	 */
	public net.pelnono.app.pos.backoffice.datainterchange.covers.CashDrawerDayCover getDrawer() {
		if(this.entity.getDrawer()!=null){
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.CashDrawerDayCover(this.entity.getDrawer());
		}else{
			return null;
		}
	}
	public void setInouttime(java.util.Date inouttime) {
		
		this.entity.setInouttime(inouttime);
		this.inouttimeChanged=true;
	}
	
	public java.util.Date getInouttime() {
		return this.entity.getInouttime();
	}
	public void setFinished(boolean finished) {
		
		this.entity.setFinished(finished);
		this.finishedChanged=true;
	}
	
	public boolean getFinished() {
		return this.entity.getFinished();
	}
	public void setAmount(Integer amount) {
		
		this.entity.setAmount(amount);
		this.amountChanged=true;
	}
	
	public Integer getAmount() {
		return this.entity.getAmount();
	}
	
	/**
	 * The whole list is replaced with the covers' entities, but the covers are not stored, so they
	 * stay out of extendEntityToCoverMap.
	 */
	public void setCurrenciesFromCover(List<CashDrawerInOutCurrencyCover> currencies) {
		List<net.pelnono.app.pos.common.entities.CashDrawerInOutCurrency> reflist = new ArrayList<net.pelnono.app.pos.common.entities.CashDrawerInOutCurrency>();
		// A null list throws NullPointerException here, before the entity or the flag is touched.
		for(CashDrawerInOutCurrencyCover e:currencies){
			reflist.add(e.getEntity());
		}
		this.entity.setCurrencies(reflist);
		this.currenciesChanged=true;		
	}
	
	public void setCurrencies(List<net.pelnono.app.pos.common.entities.CashDrawerInOutCurrency> currencies) {
		this.entity.setCurrencies(currencies);
		this.currenciesChanged=true;		
	}
	
	/**
	 * Of the ways to change currencies, only this one records the child cover for
	 * extendEntityToCoverMap.
	 */
	public void addToCurrencies(CashDrawerInOutCurrencyCover refCover){
		this.entity.addToCurrencies(refCover.getEntity());
		this.referencedEntityCovers.add(refCover);
		this.currenciesChanged=true;
	}
	
	/**
	 * Neither raises currenciesChanged nor records a cover, so the change does not show in
	 * getCurrenciesChanged.
	 */
	public void addToCurrenciesFromEntity(net.pelnono.app.pos.common.entities.CashDrawerInOutCurrency ref){
		this.entity.addToCurrencies(ref);
	}
	
	/**
	 * Builds a fresh list of new covers on each call: an entity with 3 currencies yields 3 covers
	 * and 3 creation notices. Adding to the returned list does not change the entity.
	 */
	public List<CashDrawerInOutCurrencyCover> getCurrencies() {
		List<CashDrawerInOutCurrencyCover> coverlist = new ArrayList<CashDrawerInOutCurrencyCover>();
		for(net.pelnono.app.pos.common.entities.CashDrawerInOutCurrency e:this.entity.getCurrencies()){
			coverlist.add(new CashDrawerInOutCurrencyCover(e));
		}
		return coverlist;
	}
	
	
	

	public void setId(String id) {
		
		this.entity.setId(id);
		this.idChanged=true;
	}
	
	public String getId() {
		return this.entity.getId();
	}
	
	/**
	 * Unlike setId, this leaves versionChanged as it was.
	 */
	public void setVersion(Integer version) {
		
		this.entity.setVersion(version);		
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
	
	
	
	
		
	
	public Boolean getDrawerChanged() {
		return this.drawerChanged;
	}
	
	
	
	
		
	
	public Boolean getInouttimeChanged() {
		return this.inouttimeChanged;
	}
	
	
	
	
		
	
	public Boolean getFinishedChanged() {
		return this.finishedChanged;
	}
	
	
	
	
		
	
	public Boolean getAmountChanged() {
		return this.amountChanged;
	}
	
	
	
	
		
	
	public Boolean getCurrenciesChanged() {
		return this.currenciesChanged;
	}
	
	
	/**
	 * Children go in before this cover's own entry. With two covers added through addToCurrencies
	 * and no grandchildren, the map gains three entries: each child's entity, then this one. A key
	 * that is already present is replaced by the later put.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity,IEntityCover<? extends IEntity>> entityToCoverMap){
		for(IEntityCover refCover:referencedEntityCovers){
			 refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		
			
		
		
			entityToCoverMap.put(entity, this);
			
	}

	public String toString() {
		StringBuilder result = new StringBuilder();

		
		return result.toString();
	}

}
