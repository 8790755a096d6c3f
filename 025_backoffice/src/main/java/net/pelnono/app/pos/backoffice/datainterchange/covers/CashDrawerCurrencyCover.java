/*
 * Wraps a CashDrawerCurrency entity so the data interchange layer can read and write it through
 * one object and see which properties were written. Setters store the value on the wrapped entity
 * and set a matching Boolean flag. That flag is null until the first write and is read back
 * through the getXxxChanged methods. The drawer and currency references and the coins, bills, sums
 * and outs lists can be filled from raw entities or from their covers. Covers attached through the
 * addTo methods are also kept as children, so extendEntityToCoverMap can walk down the tree of
 * covers and map each entity to the cover holding it.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerBill;
import net.pelnono.app.pos.common.entities.CashDrawerClose;
import net.pelnono.app.pos.common.entities.CashDrawerCoin;
import net.pelnono.app.pos.common.entities.CashDrawerCurrency;
import net.pelnono.app.pos.common.entities.CashDrawerSum;
import net.pelnono.app.pos.common.entities.CashDrawerSumInOut;
import net.pelnono.app.pos.common.entities.Currency;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Cover Class CashDrawerCurrencyCover for entity CashDrawerCurrency.
 * 
 */
@SuppressWarnings("all")
public class CashDrawerCurrencyCover implements IEntityCover<CashDrawerCurrency> {

	private static final Logger log = LoggerFactory.getLogger(CashDrawerCurrencyCover.class);

	/**
	 * Every accessor reads this directly, so a cover built around a null entity throws
	 * NullPointerException on its first get or set.
	 */
	protected CashDrawerCurrency entity;
	/**
	 * Children collected by addToCoins, addToBills, addToSums and addToOuts, which
	 * extendEntityToCoverMap recurses into; covers passed to the setXxxFromCover methods are not
	 * recorded here.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Starts from a new empty entity, then reports the entity name to the data interchange
	 * service; when the service lookup returns null the notice is skipped and construction still
	 * succeeds.
	 */
	public CashDrawerCurrencyCover() {
		log.debug("instantiated");
		setEntity(new CashDrawerCurrency());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		
		final IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerCurrency");
		}		
	}

	/**
	 * Keeps a reference to the given entity rather than a copy, so writes through this cover
	 * change the caller's object; construction sets no changed flag.
	 */
	public CashDrawerCurrencyCover(CashDrawerCurrency entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		
		final IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerCurrency");
		}		
	}

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(CashDrawerCurrency entity) {
		this.entity = entity;	
	}

	@Override
	public CashDrawerCurrency getEntity() {
		return entity;
	}

	/**
	 * use WorkerThreadServiceBinder to fetch the DataInterchangeService.
	 */
	public IDataInterchange getDataInterchangeService() {
		// Looked up on each call instead of being cached, so the result reflects whatever the
		// binder holds at that moment.
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * special handling for drawer with entity type CashDrawerClose
	 */
	protected Boolean drawerChanged;
	/**
	 * Stores the entity inside the given cover, not the cover, so the cover is not tracked as a
	 * child; a null argument throws NullPointerException when its entity field is read.
	 */
	public void setDrawerFromCover(CashDrawerCloseCover drawer) {
		this.entity.setDrawer(drawer.entity);
		this.drawerChanged = true;
	}	
	public void setDrawer(CashDrawerClose drawer) {
		this.entity.setDrawer(drawer);
		this.drawerChanged = true;
	}
	/**
	 * Builds a new cover on each call, so two calls give two distinct cover objects around the
	 * same drawer entity; null means no drawer is set.
	 */
	public CashDrawerCloseCover getDrawer() {
		if(this.entity.getDrawer() != null) {
			return new CashDrawerCloseCover(this.entity.getDrawer());
		} else {
			return null;
		}
	}
	/**
	 * special handling for currency with entity type Currency
	 */
	protected Boolean currencyChanged;
	/**
	 * Like setDrawerFromCover, this keeps only the inner Currency entity and sets currencyChanged
	 * to true.
	 */
	public void setCurrencyFromCover(CurrencyCover currency) {
		this.entity.setCurrency(currency.entity);
		this.currencyChanged = true;
	}	
	public void setCurrency(Currency currency) {
		this.entity.setCurrency(currency);
		this.currencyChanged = true;
	}
	public CurrencyCover getCurrency() {
		if(this.entity.getCurrency() != null) {
			return new CurrencyCover(this.entity.getCurrency());
		} else {
			return null;
		}
	}
	/**
	 * special handling for reflist coins with entity type CashDrawerCoin
	 */
	protected Boolean coinsChanged;

	/**
	 * Copies each cover's entity into a new list in input order and replaces the entity's whole
	 * coins list; two covers give a two-element list, and an empty input leaves the entity with an
	 * empty list.
	 */
	public void setCoinsFromCover(List<CashDrawerCoinCover> coins) {
		List<CashDrawerCoin> reflist = new ArrayList<CashDrawerCoin>();
		for(CashDrawerCoinCover e:coins) {
			reflist.add(e.entity);
		}
		this.entity.setCoins(reflist);
		coinsChanged = true;
	}	
	public void setCoins(List<CashDrawerCoin> coins) {
		this.entity.setCoins(coins);
		coinsChanged = true;
	}
	/**
	 * Appends one coin and keeps its cover as a child, which is how extendEntityToCoverMap later
	 * reaches that coin's cover.
	 */
	@SuppressWarnings("all")
	public void addToCoins(CashDrawerCoinCover refCover) {
		this.entity.addToCoins(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		coinsChanged = true;
	}
	/**
	 * Appends the entity directly with no cover kept, so extendEntityToCoverMap has nothing to
	 * recurse into for this coin.
	 */
	@SuppressWarnings("all")
	public void addToCoinsFromEntity(CashDrawerCoin ref) {
		this.entity.addToCoins(ref);
	}
	/**
	 * Returns a fresh list of new covers in the entity's order; adding or removing items in it
	 * leaves the entity's coins list unchanged.
	 */
	public List<CashDrawerCoinCover> getCoins() {
		List<CashDrawerCoinCover> coverlist = new ArrayList<CashDrawerCoinCover>();
		for(CashDrawerCoin e:this.entity.getCoins()) {
			coverlist.add(new CashDrawerCoinCover(e));
		}
		return coverlist;
	}
	/**
	 * special handling for reflist bills with entity type CashDrawerBill
	 */
	protected Boolean billsChanged;

	/**
	 * Replaces the whole bills list the same way setCoinsFromCover replaces coins.
	 */
	public void setBillsFromCover(List<CashDrawerBillCover> bills) {
		List<CashDrawerBill> reflist = new ArrayList<CashDrawerBill>();
		for(CashDrawerBillCover e:bills) {
			reflist.add(e.entity);
		}
		this.entity.setBills(reflist);
		billsChanged = true;
	}	
	public void setBills(List<CashDrawerBill> bills) {
		this.entity.setBills(bills);
		billsChanged = true;
	}
	/**
	 * Unlike setBillsFromCover, this also keeps the bill cover as a child.
	 */
	@SuppressWarnings("all")
	public void addToBills(CashDrawerBillCover refCover) {
		this.entity.addToBills(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		billsChanged = true;
	}
	@SuppressWarnings("all")
	public void addToBillsFromEntity(CashDrawerBill ref) {
		this.entity.addToBills(ref);
	}
	public List<CashDrawerBillCover> getBills() {
		List<CashDrawerBillCover> coverlist = new ArrayList<CashDrawerBillCover>();
		for(CashDrawerBill e:this.entity.getBills()) {
			coverlist.add(new CashDrawerBillCover(e));
		}
		return coverlist;
	}
	/**
	 * special handling for reflist sums with entity type CashDrawerSum
	 */
	protected Boolean sumsChanged;

	/**
	 * Replaces all sums with the covers' entities; the covers are not kept as children.
	 */
	public void setSumsFromCover(List<CashDrawerSumCover> sums) {
		List<CashDrawerSum> reflist = new ArrayList<CashDrawerSum>();
		for(CashDrawerSumCover e:sums) {
			reflist.add(e.entity);
		}
		this.entity.setSums(reflist);
		sumsChanged = true;
	}	
	public void setSums(List<CashDrawerSum> sums) {
		this.entity.setSums(sums);
		sumsChanged = true;
	}
	@SuppressWarnings("all")
	public void addToSums(CashDrawerSumCover refCover) {
		this.entity.addToSums(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		sumsChanged = true;
	}
	@SuppressWarnings("all")
	public void addToSumsFromEntity(CashDrawerSum ref) {
		this.entity.addToSums(ref);
	}
	public List<CashDrawerSumCover> getSums() {
		List<CashDrawerSumCover> coverlist = new ArrayList<CashDrawerSumCover>();
		for(CashDrawerSum e:this.entity.getSums()) {
			coverlist.add(new CashDrawerSumCover(e));
		}
		return coverlist;
	}
	/**
	 * special handling for reflist outs with entity type CashDrawerSumInOut
	 */
	protected Boolean outsChanged;

	/**
	 * Replaces all outs with the covers' entities in input order; a null input fails in the loop
	 * before the entity is touched.
	 */
	public void setOutsFromCover(List<CashDrawerSumInOutCover> outs) {
		List<CashDrawerSumInOut> reflist = new ArrayList<CashDrawerSumInOut>();
		for(CashDrawerSumInOutCover e:outs) {
			reflist.add(e.entity);
		}
		this.entity.setOuts(reflist);
		outsChanged = true;
	}	
	public void setOuts(List<CashDrawerSumInOut> outs) {
		this.entity.setOuts(outs);
		outsChanged = true;
	}
	/**
	 * Each addTo call also sets outsChanged, even though the list is extended rather than
	 * replaced.
	 */
	@SuppressWarnings("all")
	public void addToOuts(CashDrawerSumInOutCover refCover) {
		this.entity.addToOuts(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		outsChanged = true;
	}
	@SuppressWarnings("all")
	public void addToOutsFromEntity(CashDrawerSumInOut ref) {
		this.entity.addToOuts(ref);
	}
	public List<CashDrawerSumInOutCover> getOuts() {
		List<CashDrawerSumInOutCover> coverlist = new ArrayList<CashDrawerSumInOutCover>();
		for(CashDrawerSumInOut e:this.entity.getOuts()) {
			coverlist.add(new CashDrawerSumInOutCover(e));
		}
		return coverlist;
	}
	/**
	 * setter and getter for simple locked
	 */
	protected Boolean lockedChanged;

	/**
	 * The flag is set on every call, even when the new value equals the current one, so it records
	 * that a write happened, not that the value differs.
	 */
	public void setLocked(boolean locked) {
		this.entity.setLocked(locked);
		this.lockedChanged = true;
	}

	public boolean getLocked() {
		 return this.entity.getLocked();
	}
	/**
	 * setter and getter for simple dumy
	 */
	protected Boolean dumyChanged;

	public void setDumy(boolean dumy) {
		this.entity.setDumy(dumy);
		this.dumyChanged = true;
	}

	public boolean getDumy() {
		 return this.entity.getDumy();
	}
	/**
	 * setter and getter for simple column1
	 */
	protected Boolean column1Changed;

	/**
	 * Column setters follow the same rule as setLocked: the flag turns true on any write, whatever
	 * the value.
	 */
	public void setColumn1(double column1) {
		this.entity.setColumn1(column1);
		this.column1Changed = true;
	}

	public double getColumn1() {
		 return this.entity.getColumn1();
	}
	/**
	 * setter and getter for simple column2
	 */
	protected Boolean column2Changed;

	public void setColumn2(double column2) {
		this.entity.setColumn2(column2);
		this.column2Changed = true;
	}

	public double getColumn2() {
		 return this.entity.getColumn2();
	}
	/**
	 * setter and getter for simple column3
	 */
	protected Boolean column3Changed;

	public void setColumn3(double column3) {
		this.entity.setColumn3(column3);
		this.column3Changed = true;
	}

	public double getColumn3() {
		 return this.entity.getColumn3();
	}
	/**
	 * setter and getter for simple column4
	 */
	protected Boolean column4Changed;

	public void setColumn4(double column4) {
		this.entity.setColumn4(column4);
		this.column4Changed = true;
	}

	public double getColumn4() {
		 return this.entity.getColumn4();
	}
	/**
	 * setter and getter for simple column5
	 */
	protected Boolean column5Changed;

	public void setColumn5(double column5) {
		this.entity.setColumn5(column5);
		this.column5Changed = true;
	}

	public double getColumn5() {
		 return this.entity.getColumn5();
	}
	/**
	 * setter and getter for simple column6
	 */
	protected Boolean column6Changed;

	public void setColumn6(double column6) {
		this.entity.setColumn6(column6);
		this.column6Changed = true;
	}

	public double getColumn6() {
		 return this.entity.getColumn6();
	}
	/**
	 * setter and getter for simple column7
	 */
	protected Boolean column7Changed;

	public void setColumn7(double column7) {
		this.entity.setColumn7(column7);
		this.column7Changed = true;
	}

	public double getColumn7() {
		 return this.entity.getColumn7();
	}
	/**
	 * setter and getter for simple column8
	 */
	protected Boolean column8Changed;

	public void setColumn8(double column8) {
		this.entity.setColumn8(column8);
		this.column8Changed = true;
	}

	public double getColumn8() {
		 return this.entity.getColumn8();
	}
	/**
	 * setter and getter for simple column9
	 */
	protected Boolean column9Changed;

	public void setColumn9(double column9) {
		this.entity.setColumn9(column9);
		this.column9Changed = true;
	}

	public double getColumn9() {
		 return this.entity.getColumn9();
	}
	/**
	 * setter and getter for simple id
	 * unique id of an entity.
	 */
	protected Boolean idChanged;

	/**
	 * Marks idChanged so a reader can tell an id written through this cover from one the wrapped
	 * entity already carried.
	 */
	public void setId(String id) {
		this.entity.setId(id);
		this.idChanged = true;
	}

	public String getId() {
		 return this.entity.getId();
	}
	/**
	 * setter and getter for simple version
	 * version of an entity.
	 */
	protected Boolean versionChanged;

	public void setVersion(Integer version) {
		this.entity.setVersion(version);		
	}

	public Integer getVersion() {
		 return this.entity.getVersion(); 
	}

	/**
	 * Flag getters return the boxed flag, which is null rather than false for a property never
	 * written through this cover, so unboxing it without a null check throws NullPointerException.
	 */
	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	public Boolean getDrawerChanged() {
		return drawerChanged;
	}

	public Boolean getCurrencyChanged() {
		return currencyChanged;
	}

	public Boolean getCoinsChanged() {
		return coinsChanged;
	}

	public Boolean getBillsChanged() {
		return billsChanged;
	}

	public Boolean getSumsChanged() {
		return sumsChanged;
	}

	public Boolean getOutsChanged() {
		return outsChanged;
	}

	public Boolean getLockedChanged() {
		return lockedChanged;
	}

	public Boolean getDumyChanged() {
		return dumyChanged;
	}

	/**
	 * No code here ever resets a flag, so once setColumn1 runs this stays true for the life of the
	 * cover.
	 */
	public Boolean getColumn1Changed() {
		return column1Changed;
	}

	public Boolean getColumn2Changed() {
		return column2Changed;
	}

	public Boolean getColumn3Changed() {
		return column3Changed;
	}

	public Boolean getColumn4Changed() {
		return column4Changed;
	}

	public Boolean getColumn5Changed() {
		return column5Changed;
	}

	public Boolean getColumn6Changed() {
		return column6Changed;
	}

	public Boolean getColumn7Changed() {
		return column7Changed;
	}

	public Boolean getColumn8Changed() {
		return column8Changed;
	}

	public Boolean getColumn9Changed() {
		return column9Changed;
	}

	/**
	 * Recurses into children before putting this entity last, so if a child subtree maps this same
	 * entity, this cover's entry wins. For example, after addToCoins(c) then addToSums(s), the map
	 * receives c's entries, then s's, then this entity mapped to this cover.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for(IEntityCover refCover: this.referencedEntityCovers) {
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
