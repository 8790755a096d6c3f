/*
 * Wraps one CashDrawerInOutCurrency entity for data-interchange code, passing each setter through
 * to the entity and recording, in a Boolean flag per field, whether that field was written. Two
 * fields point to single entities: the drawer, typed as a CashDrawerInOut, and the currency. Three
 * collections hold coin, bill and sum entries. Child covers given to the addTo... methods are kept
 * in referencedEntityCovers, and extendEntityToCoverMap walks them depth-first before it adds this
 * cover's own entry. Both constructors send a creation notice to the data-interchange service when
 * one is bound.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerInOutCurrency;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashDrawerInOutCurrencyCover implements IEntityCover<CashDrawerInOutCurrency>{

	public CashDrawerInOutCurrencyCover(){
		log.debug("instantiated");
		this.setEntity(new CashDrawerInOutCurrency());
		
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange!=null) {
			datainterchange.notifyOfEntityCreation("CashDrawerInOutCurrency");
		}
	}
	
	/**
	 * Keeps a reference to the caller's entity rather than a copy, so writes through this cover
	 * are visible to anyone else holding that entity.
	 */
	public CashDrawerInOutCurrencyCover(CashDrawerInOutCurrency entity) {

		log.debug("instantiated");
		this.setEntity(entity);
		
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange!=null) {
			datainterchange.notifyOfEntityCreation("CashDrawerInOutCurrency");
		}
	}
	
	private static final Logger log = LoggerFactory.getLogger(CashDrawerInOutCurrencyCover.class);
	
	
	/**
	 * Clears only this cover's child list; the child covers and their entities are left alone.
	 */
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	@Override
	public void setEntity(CashDrawerInOutCurrency entity) {
		this.entity = entity;
	}
	@Override
	public CashDrawerInOutCurrency getEntity() {
		return entity;
	}
	
	/**
	 * Asks WorkerThreadServiceBinder on every call instead of caching the result, so the answer
	 * can differ between calls.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	
	protected CashDrawerInOutCurrency entity;
	
	/**
	 * Filled only by addToInoutcoins, addToInoutbills and addToSums, so it may mix covers of three
	 * types; extendEntityToCoverMap walks all of them.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	


	/**
	 * Null means the field was never written through this cover. Each setter sets its flag to
	 * true, and no method shown sets one back.
	 */
	protected Boolean idChanged;
	
	
	
	protected Boolean versionChanged;
	
	
	
	protected Boolean drawerChanged;
	
	
	
	protected Boolean currencyChanged;
	
	
	
	protected Boolean inoutcoinsChanged;
	
	
	
	protected Boolean inoutbillsChanged;
	
	
	
	protected Boolean sumsChanged;
	
	
	
	
	/**
	 * A null cover throws NullPointerException at drawer.getEntity() before anything changes.
	 */
	public void setDrawerFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.CashDrawerInOutCover drawer) {
		
		this.entity.setDrawer(drawer.getEntity());
		this.drawerChanged=true;
	}
	public void setDrawer(net.pelnono.app.pos.common.entities.CashDrawerInOut drawer) {
		
		this.entity.setDrawer(drawer);
		this.drawerChanged=true;
	}
	
	/**
	 * Builds a new CashDrawerInOutCover around the drawer entity. Its child list starts empty, so
	 * it does not lead back to this cover, and building it sends a creation notice.
	 */
	public net.pelnono.app.pos.backoffice.datainterchange.covers.CashDrawerInOutCover getDrawer() {
		if(this.entity.getDrawer()!=null){
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.CashDrawerInOutCover(this.entity.getDrawer());
		}else{
			return null;
		}
	}
	public void setCurrencyFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.CurrencyCover currency) {
		
		this.entity.setCurrency(currency.getEntity());
		this.currencyChanged=true;
	}
	public void setCurrency(net.pelnono.app.pos.common.entities.Currency currency) {
		
		this.entity.setCurrency(currency);
		this.currencyChanged=true;
	}
	
	/**
	 * Returns null when the entity has no currency; otherwise it returns a new CurrencyCover on
	 * every call.
	 */
	public net.pelnono.app.pos.backoffice.datainterchange.covers.CurrencyCover getCurrency() {
		if(this.entity.getCurrency()!=null){
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.CurrencyCover(this.entity.getCurrency());
		}else{
			return null;
		}
	}
	
	/**
	 * Collects the entities in the given order and replaces the whole coin list; the covers
	 * themselves are not kept. An empty list clears the coin entries and still raises
	 * inoutcoinsChanged.
	 */
	public void setInoutcoinsFromCover(List<CashDrawerCoinInOutCover> inoutcoins) {
		List<net.pelnono.app.pos.common.entities.CashDrawerCoinInOut> reflist = new ArrayList<net.pelnono.app.pos.common.entities.CashDrawerCoinInOut>();
		for(CashDrawerCoinInOutCover e:inoutcoins){
			reflist.add(e.getEntity());
		}
		this.entity.setInoutcoins(reflist);
		this.inoutcoinsChanged=true;		
	}
	
	public void setInoutcoins(List<net.pelnono.app.pos.common.entities.CashDrawerCoinInOut> inoutcoins) {
		this.entity.setInoutcoins(inoutcoins);
		this.inoutcoinsChanged=true;		
	}
	
	/**
	 * Besides adding the entity, this records the cover, so its own subtree is included when the
	 * entity-to-cover map is built.
	 */
	public void addToInoutcoins(CashDrawerCoinInOutCover refCover){
		this.entity.addToInoutcoins(refCover.getEntity());
		this.referencedEntityCovers.add(refCover);
		this.inoutcoinsChanged=true;
	}
	
	/**
	 * Adds the entity without raising inoutcoinsChanged or recording a cover, so callers that rely
	 * on getInoutcoinsChanged won't see this change.
	 */
	public void addToInoutcoinsFromEntity(net.pelnono.app.pos.common.entities.CashDrawerCoinInOut ref){
		this.entity.addToInoutcoins(ref);
	}
	
	/**
	 * Each entry is wrapped in a new cover, so two calls give distinct cover objects for the same
	 * entities, and each wrap sends a creation notice.
	 */
	public List<CashDrawerCoinInOutCover> getInoutcoins() {
		List<CashDrawerCoinInOutCover> coverlist = new ArrayList<CashDrawerCoinInOutCover>();
		for(net.pelnono.app.pos.common.entities.CashDrawerCoinInOut e:this.entity.getInoutcoins()){
			coverlist.add(new CashDrawerCoinInOutCover(e));
		}
		return coverlist;
	}
	
	
	
	/**
	 * Uses the same pattern as the coin list: the entities are copied out of the covers, and the
	 * covers are dropped.
	 */
	public void setInoutbillsFromCover(List<CashDrawerBillInOutCover> inoutbills) {
		List<net.pelnono.app.pos.common.entities.CashDrawerBillInOut> reflist = new ArrayList<net.pelnono.app.pos.common.entities.CashDrawerBillInOut>();
		for(CashDrawerBillInOutCover e:inoutbills){
			reflist.add(e.getEntity());
		}
		this.entity.setInoutbills(reflist);
		this.inoutbillsChanged=true;		
	}
	
	public void setInoutbills(List<net.pelnono.app.pos.common.entities.CashDrawerBillInOut> inoutbills) {
		this.entity.setInoutbills(inoutbills);
		this.inoutbillsChanged=true;		
	}
	
	public void addToInoutbills(CashDrawerBillInOutCover refCover){
		this.entity.addToInoutbills(refCover.getEntity());
		this.referencedEntityCovers.add(refCover);
		this.inoutbillsChanged=true;
	}
	
	public void addToInoutbillsFromEntity(net.pelnono.app.pos.common.entities.CashDrawerBillInOut ref){
		this.entity.addToInoutbills(ref);
	}
	
	public List<CashDrawerBillInOutCover> getInoutbills() {
		List<CashDrawerBillInOutCover> coverlist = new ArrayList<CashDrawerBillInOutCover>();
		for(net.pelnono.app.pos.common.entities.CashDrawerBillInOut e:this.entity.getInoutbills()){
			coverlist.add(new CashDrawerBillInOutCover(e));
		}
		return coverlist;
	}
	
	
	
	public void setSumsFromCover(List<CashDrawerSumInOutCover> sums) {
		List<net.pelnono.app.pos.common.entities.CashDrawerSumInOut> reflist = new ArrayList<net.pelnono.app.pos.common.entities.CashDrawerSumInOut>();
		for(CashDrawerSumInOutCover e:sums){
			reflist.add(e.getEntity());
		}
		this.entity.setSums(reflist);
		this.sumsChanged=true;		
	}
	
	public void setSums(List<net.pelnono.app.pos.common.entities.CashDrawerSumInOut> sums) {
		this.entity.setSums(sums);
		this.sumsChanged=true;		
	}
	
	/**
	 * Example: after addToSums(a) and addToSums(b), the child list is [a, b], so a's subtree and
	 * then b's are put into the map before this cover.
	 */
	public void addToSums(CashDrawerSumInOutCover refCover){
		this.entity.addToSums(refCover.getEntity());
		this.referencedEntityCovers.add(refCover);
		this.sumsChanged=true;
	}
	
	public void addToSumsFromEntity(net.pelnono.app.pos.common.entities.CashDrawerSumInOut ref){
		this.entity.addToSums(ref);
	}
	
	public List<CashDrawerSumInOutCover> getSums() {
		List<CashDrawerSumInOutCover> coverlist = new ArrayList<CashDrawerSumInOutCover>();
		for(net.pelnono.app.pos.common.entities.CashDrawerSumInOut e:this.entity.getSums()){
			coverlist.add(new CashDrawerSumInOutCover(e));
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
	 * No flag is raised, so getVersionChanged reports null unless versionChanged is set from
	 * outside the methods shown.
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
	
	
	
	
		
	
	public Boolean getCurrencyChanged() {
		return this.currencyChanged;
	}
	
	
	
	
		
	
	public Boolean getInoutcoinsChanged() {
		return this.inoutcoinsChanged;
	}
	
	
	
	
		
	
	public Boolean getInoutbillsChanged() {
		return this.inoutbillsChanged;
	}
	
	
	
	
		
	
	public Boolean getSumsChanged() {
		return this.sumsChanged;
	}
	
	
	/**
	 * The recursion goes through the referencedEntityCovers of each child cover, so entries reach
	 * down only through covers joined by addTo... calls. Because this entry is put last, it wins
	 * if a child has mapped the same entity.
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
