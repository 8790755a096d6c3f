/*
 * Adapts one AnalizedDrawer entity for the data interchange layer, so import and export code reads
 * and writes the entity through this cover. Every setter writes straight through to the wrapped
 * entity and then raises a per-field Boolean flag, letting a caller later ask which fields were
 * assigned. Reference setters come in two forms, one taking the raw entity and one unwrapping
 * another cover, while reference getters wrap the stored entity in a new cover. Both constructors
 * announce the creation to the interchange service when one is available, and
 * extendEntityToCoverMap records the entity-to-cover pairing for later lookups.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.pos.common.entities.AnalizedDrawer;
import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashDrawerSum;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.Cashier;
import net.pelnono.app.pos.common.entities.Currency;
import net.pelnono.app.pos.common.entities.DrawerAnalysis;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class AnalizedDrawerCover implements IEntityCover<AnalizedDrawer> {
  private final static Logger log = LoggerFactory.getLogger(AnalizedDrawerCover.class);
  
  /**
   * Starts from a fresh AnalizedDrawer, so every field holds whatever the entity's own constructor
   * gives and every change flag is still null.
   */
  public AnalizedDrawerCover() {
  	log.debug("instantiated");
  	this.setEntity(new AnalizedDrawer());
  	this.referencedEntityCovers = new ArrayList<IEntityCover>();
  	// inform the DataInterchange service about creation of this bean
  	IDataInterchange datainterchange = getDataInterchangeService();
  	// When WorkerThreadServiceBinder yields no service the notification is skipped and
  	// construction still succeeds.
  	if(datainterchange != null) {
  	    datainterchange.notifyOfEntityCreation("AnalizedDrawer");
  	}
  }
  
  /**
   * Wraps an existing entity instead of creating one; the entity is stored as given, so changes
   * made through the cover land on that same object. A null entity is accepted here, but every
   * later getter or setter would then throw NullPointerException.
   */
  public AnalizedDrawerCover(AnalizedDrawer entity) {
  	log.debug("instantiated");
  	this.setEntity(entity);
  	this.referencedEntityCovers = new ArrayList<IEntityCover>();
  	// inform the DataInterchange service about creation of this bean
  	IDataInterchange datainterchange = getDataInterchangeService();
  	if(datainterchange != null) {
  	    datainterchange.notifyOfEntityCreation("AnalizedDrawer");
  	}
  }
  
  /**
   * Runs only if and when the garbage collector reclaims the cover; it empties the list of
   * referenced covers and logs, and touches neither the entity nor any map built by
   * extendEntityToCoverMap.
   */
  @Override
  protected void finalize(){
  	this.referencedEntityCovers.clear();
  	log.debug("finalize called");
  }
  
  /**
   * The one object all accessors delegate to; the cover keeps no copy of any field value.
   */
  protected AnalizedDrawer entity;
  /**
   * Child covers that extendEntityToCoverMap descends into before registering this cover itself.
   */
  protected ArrayList<IEntityCover> referencedEntityCovers;
  
  protected Boolean idChanged;
  protected Boolean versionChanged;
  
  /**
   * Like idChanged, each flag is a Boolean object rather than a primitive, so it starts as null
   * instead of false and its setter only ever assigns true; null therefore means the field was
   * never assigned through this cover.
   */
  protected Boolean analysisChanged;
  protected Boolean drawerChanged;
  protected Boolean registerChanged;
  protected Boolean nowChanged;
  protected Boolean currencyChanged;
  protected Boolean initialContentChanged;
  protected Boolean cashChanged;
  protected Boolean incomingChanged;
  protected Boolean outgoingChanged;
  protected Boolean returnedChanged;
  protected Boolean expectedChanged;
  protected Boolean differenceChanged;
  protected Boolean determinedChanged;
  protected Boolean bagsChanged;
  protected Boolean finalContentChanged;
  protected Boolean cashierChanged;
  protected Boolean finalcloseChanged;
  protected Boolean previousChanged;
  
  /**
   * Replaces the wrapped entity without resetting any change flag or notifying the service, so
   * flags raised for the previous entity remain set.
   */
  public void setEntity(final AnalizedDrawer entity){
  	this.entity=entity;
  }
  
  public AnalizedDrawer getEntity(){
  	return this.entity;
  }
  
  /**
   * Looked up on each call rather than cached, so every constructor asks the binder anew.
   */
  public IDataInterchange getDataInterchangeService(){
  	return WorkerThreadServiceBinder.getDataInterchangeService();
  }
  
  /**
   * Takes the entity held inside the other cover, so a null cover throws NullPointerException; the
   * cover itself is not added to referencedEntityCovers and is therefore not reached by
   * extendEntityToCoverMap.
   */
  public void setAnalysisFromCover(final DrawerAnalysisCover analysis) {
  	this.entity.setAnalysis(analysis.entity);
  	this.analysisChanged = true;
  }
  
  public void setAnalysis(final DrawerAnalysis analysis) {
  	this.entity.setAnalysis(analysis);
  	this.analysisChanged = true;
  }
  
  /**
   * Builds a new DrawerAnalysisCover on every call, so two calls return distinct objects around
   * the same entity; null is returned when no analysis is set.
   */
  public DrawerAnalysisCover getAnalysis() {
  	if(this.entity.getAnalysis() != null) {
  		return new DrawerAnalysisCover(this.entity.getAnalysis());
  	}
  	return null;
  }
  
  public void setDrawerFromCover(final CashDrawerCover drawer) {
  	this.entity.setDrawer(drawer.entity);
  	this.drawerChanged = true;
  }
  
  public void setDrawer(final CashDrawer drawer) {
  	this.entity.setDrawer(drawer);
  	this.drawerChanged = true;
  }
  
  public CashDrawerCover getDrawer() {
  	if(this.entity.getDrawer() != null) {
  		return new CashDrawerCover(this.entity.getDrawer());
  	}
  	return null;
  }
  
  public void setRegisterFromCover(final CashRegisterCover register) {
  	this.entity.setRegister(register.entity);
  	this.registerChanged = true;
  }
  
  public void setRegister(final CashRegister register) {
  	this.entity.setRegister(register);
  	this.registerChanged = true;
  }
  
  public CashRegisterCover getRegister() {
  	if(this.entity.getRegister() != null) {
  		return new CashRegisterCover(this.entity.getRegister());
  	}
  	return null;
  }
  
  /**
   * Same order as the other setters: store on the entity first, then flag, so the flag is raised
   * only if the entity setter did not throw.
   */
  public void setNow(final Date now) {
  	this.entity.setNow(now);
  	this.nowChanged = true;
  }
  
  public Date getNow() {
  	return this.entity.getNow();
  }
  
  public void setCurrencyFromCover(final CurrencyCover currency) {
  	this.entity.setCurrency(currency.entity);
  	this.currencyChanged = true;
  }
  
  public void setCurrency(final Currency currency) {
  	this.entity.setCurrency(currency);
  	this.currencyChanged = true;
  }
  
  public CurrencyCover getCurrency() {
  	if(this.entity.getCurrency() != null) {
  		return new CurrencyCover(this.entity.getCurrency());
  	}
  	return null;
  }
  
  public void setInitialContent(final double initialContent) {
  	this.entity.setInitialContent(initialContent);
  	this.initialContentChanged = true;
  }
  
  public double getInitialContent() {
  	return this.entity.getInitialContent();
  }
  
  /**
   * Example: on a cover fresh from the no-argument constructor, setCash(12.5) makes
   * getCashChanged() return true while getIncomingChanged() still returns null.
   */
  public void setCash(final double cash) {
  	this.entity.setCash(cash);
  	this.cashChanged = true;
  }
  
  public double getCash() {
  	return this.entity.getCash();
  }
  
  public void setIncoming(final double incoming) {
  	this.entity.setIncoming(incoming);
  	this.incomingChanged = true;
  }
  
  public double getIncoming() {
  	return this.entity.getIncoming();
  }
  
  public void setOutgoing(final double outgoing) {
  	this.entity.setOutgoing(outgoing);
  	this.outgoingChanged = true;
  }
  
  public double getOutgoing() {
  	return this.entity.getOutgoing();
  }
  
  public void setReturned(final double returned) {
  	this.entity.setReturned(returned);
  	this.returnedChanged = true;
  }
  
  public double getReturned() {
  	return this.entity.getReturned();
  }
  
  public void setExpected(final double expected) {
  	this.entity.setExpected(expected);
  	this.expectedChanged = true;
  }
  
  public double getExpected() {
  	return this.entity.getExpected();
  }
  
  public void setDifference(final double difference) {
  	this.entity.setDifference(difference);
  	this.differenceChanged = true;
  }
  
  public double getDifference() {
  	return this.entity.getDifference();
  }
  
  public void setDetermined(final double determined) {
  	this.entity.setDetermined(determined);
  	this.determinedChanged = true;
  }
  
  public double getDetermined() {
  	return this.entity.getDetermined();
  }
  
  public void setBags(final double bags) {
  	this.entity.setBags(bags);
  	this.bagsChanged = true;
  }
  
  public double getBags() {
  	return this.entity.getBags();
  }
  
  public void setFinalContent(final double finalContent) {
  	this.entity.setFinalContent(finalContent);
  	this.finalContentChanged = true;
  }
  
  public double getFinalContent() {
  	return this.entity.getFinalContent();
  }
  
  public void setCashierFromCover(final CashierCover cashier) {
  	this.entity.setCashier(cashier.entity);
  	this.cashierChanged = true;
  }
  
  public void setCashier(final Cashier cashier) {
  	this.entity.setCashier(cashier);
  	this.cashierChanged = true;
  }
  
  public CashierCover getCashier() {
  	if(this.entity.getCashier() != null) {
  		return new CashierCover(this.entity.getCashier());
  	}
  	return null;
  }
  
  public void setFinalcloseFromCover(final CashDrawerSumCover finalclose) {
  	this.entity.setFinalclose(finalclose.entity);
  	this.finalcloseChanged = true;
  }
  
  public void setFinalclose(final CashDrawerSum finalclose) {
  	this.entity.setFinalclose(finalclose);
  	this.finalcloseChanged = true;
  }
  
  public CashDrawerSumCover getFinalclose() {
  	if(this.entity.getFinalclose() != null) {
  		return new CashDrawerSumCover(this.entity.getFinalclose());
  	}
  	return null;
  }
  
  public void setPreviousFromCover(final CashDrawerSumCover previous) {
  	this.entity.setPrevious(previous.entity);
  	this.previousChanged = true;
  }
  
  public void setPrevious(final CashDrawerSum previous) {
  	this.entity.setPrevious(previous);
  	this.previousChanged = true;
  }
  
  public CashDrawerSumCover getPrevious() {
  	if(this.entity.getPrevious() != null) {
  		return new CashDrawerSumCover(this.entity.getPrevious());
  	}
  	return null;
  }
  
  /**
   * Sets the identifier on the entity and raises idChanged; the string is passed on without any
   * check here, null included.
   */
  public void setId(final String id) {
  	this.entity.setId(id);
  	this.idChanged = true;
  }
  
  public String getId() {
  	return this.entity.getId();
  }
  
  public void setVersion(final Integer version) {
  	this.entity.setVersion(version);
  }
  
  public Integer getVersion() {
  	return this.entity.getVersion();
  }
  
  /**
   * Returns the raw Boolean, so callers must treat null as not changed; unboxing it straight into
   * a boolean would throw NullPointerException.
   */
  public Boolean getIdChanged() {
  	return this.idChanged;
  }
  
  public Boolean getVersionChanged() {
  	return this.versionChanged;
  }
  
  public Boolean getAnalysisChanged() {
  	return this.analysisChanged;
  }
  
  public Boolean getDrawerChanged() {
  	return this.drawerChanged;
  }
  
  public Boolean getRegisterChanged() {
  	return this.registerChanged;
  }
  
  public Boolean getNowChanged() {
  	return this.nowChanged;
  }
  
  public Boolean getCurrencyChanged() {
  	return this.currencyChanged;
  }
  
  public Boolean getInitialContentChanged() {
  	return this.initialContentChanged;
  }
  
  public Boolean getCashChanged() {
  	return this.cashChanged;
  }
  
  public Boolean getIncomingChanged() {
  	return this.incomingChanged;
  }
  
  public Boolean getOutgoingChanged() {
  	return this.outgoingChanged;
  }
  
  public Boolean getReturnedChanged() {
  	return this.returnedChanged;
  }
  
  public Boolean getExpectedChanged() {
  	return this.expectedChanged;
  }
  
  public Boolean getDifferenceChanged() {
  	return this.differenceChanged;
  }
  
  public Boolean getDeterminedChanged() {
  	return this.determinedChanged;
  }
  
  public Boolean getBagsChanged() {
  	return this.bagsChanged;
  }
  
  public Boolean getFinalContentChanged() {
  	return this.finalContentChanged;
  }
  
  public Boolean getCashierChanged() {
  	return this.cashierChanged;
  }
  
  public Boolean getFinalcloseChanged() {
  	return this.finalcloseChanged;
  }
  
  public Boolean getPreviousChanged() {
  	return this.previousChanged;
  }
  
  /**
   * Depth-first: every referenced cover adds its own entries before this cover maps its entity to
   * itself. Because Map.put replaces an existing value, if a child maps an equal entity key, this
   * cover's entry is the one that remains.
   */
  public void extendEntityToCoverMap(final Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap){
  	for (IEntityCover refCover : this.referencedEntityCovers) {
  		refCover.extendEntityToCoverMap(entityToCoverMap);
  	}
  	entityToCoverMap
  		.put(this.entity, this);
  }
  
  @Override
  public String toString() {
  	final StringBuilder result = new StringBuilder();
  	return result.toString();
  }
}
