/*
 * Adapts one AnalizedSlip entity for data interchange, carrying the slip's analysis, cash slip and
 * cashier references, many amount and text fields, and a list of claim payments. Setters write
 * through to the wrapped entity and raise a per-field change flag, while reference and claim
 * getters wrap stored entities in new covers on each call. Claims can be replaced wholesale, from
 * entities or from covers, or appended one at a time; only addToClaims keeps the appended cover in
 * referencedEntityCovers, which extendEntityToCoverMap walks before mapping the slip entity to
 * this cover. Each constructor announces the creation to the interchange service when the binder
 * supplies one.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.AnalizedSlip;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.Cashier;
import net.pelnono.app.pos.common.entities.ClaimPayment;
import net.pelnono.app.pos.common.entities.SlipAnalysis;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class AnalizedSlipCover implements IEntityCover<AnalizedSlip> {
  private final static Logger log = LoggerFactory.getLogger(AnalizedSlipCover.class);
  
  /**
   * Creates a new AnalizedSlip and an empty list of referenced covers; all change flags begin as
   * null.
   */
  public AnalizedSlipCover() {
  	log.debug("instantiated");
  	this.setEntity(new AnalizedSlip());
  	this.referencedEntityCovers = new ArrayList<IEntityCover>();
  	// inform the DataInterchange service about creation of this bean
  	IDataInterchange datainterchange = getDataInterchangeService();
  	// Notification happens only when WorkerThreadServiceBinder returns a service; otherwise the
  	// cover is built silently.
  	if(datainterchange != null) {
  	    datainterchange.notifyOfEntityCreation("AnalizedSlip");
  	}
  }
  
  /**
   * Wraps the given entity by reference, so the caller and the cover share one object; a null
   * entity is stored and makes every later accessor throw NullPointerException.
   */
  public AnalizedSlipCover(AnalizedSlip entity) {
  	log.debug("instantiated");
  	this.setEntity(entity);
  	this.referencedEntityCovers = new ArrayList<IEntityCover>();
  	// inform the DataInterchange service about creation of this bean
  	IDataInterchange datainterchange = getDataInterchangeService();
  	if(datainterchange != null) {
  	    datainterchange.notifyOfEntityCreation("AnalizedSlip");
  	}
  }
  
  /**
   * Only empties the referenced-cover list and logs; it runs, if at all, when the garbage
   * collector reclaims the cover.
   */
  @Override
  protected void finalize(){
  	this.referencedEntityCovers.clear();
  	log.debug("finalize called");
  }
  
  protected AnalizedSlip entity;
  /**
   * Holds the claim covers appended through addToClaims, in call order and with duplicates kept,
   * so the same cover added twice is visited twice.
   */
  protected ArrayList<IEntityCover> referencedEntityCovers;
  
  protected Boolean idChanged;
  protected Boolean versionChanged;
  
  /**
   * Each flag starts as null and is set to true by its setter; nothing in the class sets one back
   * to false or null, so a flag once raised stays raised for the cover's lifetime.
   */
  protected Boolean slipAnalysisChanged;
  protected Boolean slipChanged;
  protected Boolean cashierChanged;
  protected Boolean amountChanged;
  protected Boolean cashChanged;
  protected Boolean terminalChanged;
  protected Boolean voucherChanged;
  protected Boolean returnedChanged;
  protected Boolean forwardChanged;
  protected Boolean chargeChanged;
  protected Boolean deliverChanged;
  protected Boolean partialSlipChanged;
  protected Boolean referenceChanged;
  protected Boolean vwBusinessDayChanged;
  protected Boolean vwRegisterChanged;
  protected Boolean vwDrawerChanged;
  protected Boolean vwCashierChanged;
  protected Boolean vwTimestampChanged;
  protected Boolean vwSerialChanged;
  protected Boolean vwAccountChanged;
  protected Boolean vwCustomerChanged;
  protected Boolean vwAmountChanged;
  protected Boolean vwTotalChanged;
  protected Boolean totalChanged;
  protected Boolean numChanged;
  protected Boolean orderingChanged;
  protected Boolean claimsChanged;
  
  /**
   * Swaps the wrapped entity but keeps the flags and referenced covers gathered for the previous
   * one, so extendEntityToCoverMap would still visit the old claim covers.
   */
  public void setEntity(final AnalizedSlip entity){
  	this.entity=entity;
  }
  
  public AnalizedSlip getEntity(){
  	return this.entity;
  }
  
  public IDataInterchange getDataInterchangeService(){
  	return WorkerThreadServiceBinder.getDataInterchangeService();
  }
  
  /**
   * Unwraps the given cover by reading its entity field, so a null cover throws
   * NullPointerException; the cover is not kept for extendEntityToCoverMap.
   */
  public void setSlipAnalysisFromCover(final SlipAnalysisCover slipAnalysis) {
  	this.entity.setSlipAnalysis(slipAnalysis.entity);
  	this.slipAnalysisChanged = true;
  }
  
  public void setSlipAnalysis(final SlipAnalysis slipAnalysis) {
  	this.entity.setSlipAnalysis(slipAnalysis);
  	this.slipAnalysisChanged = true;
  }
  
  /**
   * Returns a newly built cover each time, or null when the entity holds no analysis.
   */
  public SlipAnalysisCover getSlipAnalysis() {
  	if(this.entity.getSlipAnalysis() != null) {
  		return new SlipAnalysisCover(this.entity.getSlipAnalysis());
  	}
  	return null;
  }
  
  public void setSlipFromCover(final CashSlipCover slip) {
  	this.entity.setSlip(slip.entity);
  	this.slipChanged = true;
  }
  
  public void setSlip(final CashSlip slip) {
  	this.entity.setSlip(slip);
  	this.slipChanged = true;
  }
  
  public CashSlipCover getSlip() {
  	if(this.entity.getSlip() != null) {
  		return new CashSlipCover(this.entity.getSlip());
  	}
  	return null;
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
  
  /**
   * Example: after setAmount(20.0) on a fresh cover, getAmountChanged() returns true while
   * getCashChanged() and getTerminalChanged() still return null.
   */
  public void setAmount(final double amount) {
  	this.entity.setAmount(amount);
  	this.amountChanged = true;
  }
  
  public double getAmount() {
  	return this.entity.getAmount();
  }
  
  public void setCash(final double cash) {
  	this.entity.setCash(cash);
  	this.cashChanged = true;
  }
  
  public double getCash() {
  	return this.entity.getCash();
  }
  
  public void setTerminal(final double terminal) {
  	this.entity.setTerminal(terminal);
  	this.terminalChanged = true;
  }
  
  public double getTerminal() {
  	return this.entity.getTerminal();
  }
  
  public void setVoucher(final double voucher) {
  	this.entity.setVoucher(voucher);
  	this.voucherChanged = true;
  }
  
  public double getVoucher() {
  	return this.entity.getVoucher();
  }
  
  public void setReturned(final double returned) {
  	this.entity.setReturned(returned);
  	this.returnedChanged = true;
  }
  
  public double getReturned() {
  	return this.entity.getReturned();
  }
  
  public void setForward(final double forward) {
  	this.entity.setForward(forward);
  	this.forwardChanged = true;
  }
  
  public double getForward() {
  	return this.entity.getForward();
  }
  
  public void setCharge(final double charge) {
  	this.entity.setCharge(charge);
  	this.chargeChanged = true;
  }
  
  public double getCharge() {
  	return this.entity.getCharge();
  }
  
  public void setDeliver(final double deliver) {
  	this.entity.setDeliver(deliver);
  	this.deliverChanged = true;
  }
  
  public double getDeliver() {
  	return this.entity.getDeliver();
  }
  
  public void setPartialSlip(final String partialSlip) {
  	this.entity.setPartialSlip(partialSlip);
  	this.partialSlipChanged = true;
  }
  
  public String getPartialSlip() {
  	return this.entity.getPartialSlip();
  }
  
  public void setReference(final String reference) {
  	this.entity.setReference(reference);
  	this.referenceChanged = true;
  }
  
  public String getReference() {
  	return this.entity.getReference();
  }
  
  public void setVwBusinessDay(final Date vwBusinessDay) {
  	this.entity.setVwBusinessDay(vwBusinessDay);
  	this.vwBusinessDayChanged = true;
  }
  
  public Date getVwBusinessDay() {
  	return this.entity.getVwBusinessDay();
  }
  
  public void setVwRegister(final String vwRegister) {
  	this.entity.setVwRegister(vwRegister);
  	this.vwRegisterChanged = true;
  }
  
  public String getVwRegister() {
  	return this.entity.getVwRegister();
  }
  
  public void setVwDrawer(final String vwDrawer) {
  	this.entity.setVwDrawer(vwDrawer);
  	this.vwDrawerChanged = true;
  }
  
  public String getVwDrawer() {
  	return this.entity.getVwDrawer();
  }
  
  public void setVwCashier(final String vwCashier) {
  	this.entity.setVwCashier(vwCashier);
  	this.vwCashierChanged = true;
  }
  
  public String getVwCashier() {
  	return this.entity.getVwCashier();
  }
  
  public void setVwTimestamp(final String vwTimestamp) {
  	this.entity.setVwTimestamp(vwTimestamp);
  	this.vwTimestampChanged = true;
  }
  
  public String getVwTimestamp() {
  	return this.entity.getVwTimestamp();
  }
  
  public void setVwSerial(final String vwSerial) {
  	this.entity.setVwSerial(vwSerial);
  	this.vwSerialChanged = true;
  }
  
  public String getVwSerial() {
  	return this.entity.getVwSerial();
  }
  
  public void setVwAccount(final long vwAccount) {
  	this.entity.setVwAccount(vwAccount);
  	this.vwAccountChanged = true;
  }
  
  public long getVwAccount() {
  	return this.entity.getVwAccount();
  }
  
  public void setVwCustomer(final String vwCustomer) {
  	this.entity.setVwCustomer(vwCustomer);
  	this.vwCustomerChanged = true;
  }
  
  public String getVwCustomer() {
  	return this.entity.getVwCustomer();
  }
  
  public void setVwAmount(final double vwAmount) {
  	this.entity.setVwAmount(vwAmount);
  	this.vwAmountChanged = true;
  }
  
  public double getVwAmount() {
  	return this.entity.getVwAmount();
  }
  
  public void setVwTotal(final double vwTotal) {
  	this.entity.setVwTotal(vwTotal);
  	this.vwTotalChanged = true;
  }
  
  public double getVwTotal() {
  	return this.entity.getVwTotal();
  }
  
  public void setTotal(final double total) {
  	this.entity.setTotal(total);
  	this.totalChanged = true;
  }
  
  public double getTotal() {
  	return this.entity.getTotal();
  }
  
  /**
   * Takes a boxed Integer, so null is passed through to the entity and still raises numChanged.
   */
  public void setNum(final Integer num) {
  	this.entity.setNum(num);
  	this.numChanged = true;
  }
  
  public Integer getNum() {
  	return this.entity.getNum();
  }
  
  public void setOrdering(final String ordering) {
  	this.entity.setOrdering(ordering);
  	this.orderingChanged = true;
  }
  
  public String getOrdering() {
  	return this.entity.getOrdering();
  }
  
  /**
   * Copies the entity out of each cover into a new list and hands that list to the entity. A null
   * list or a null element throws NullPointerException, an empty list passes an empty list to the
   * entity, and none of the covers are added to referencedEntityCovers.
   */
  public void setClaimsFromCover(final List<ClaimPaymentCover> claims) {
  	final List<ClaimPayment> reflist = new ArrayList<ClaimPayment>();
  	for(ClaimPaymentCover e : claims) {
  		reflist.add(e.entity);		
  	}
  	this.entity.setClaims(reflist);
  	this.claimsChanged = true;
  }
  
  /**
   * Replaces the claims from plain entities and records no covers. Covers appended earlier through
   * addToClaims stay in referencedEntityCovers, so extendEntityToCoverMap still visits them after
   * this call.
   */
  public void setClaims(final List<ClaimPayment> claims) {
  	this.entity.setClaims(claims);
  	this.claimsChanged = true;
  }
  
  /**
   * The only path that records a claim cover: the entity gets the claim first, then the cover is
   * remembered so extendEntityToCoverMap can map it, then claimsChanged is raised. Example: two
   * calls with covers a and b leave referencedEntityCovers as [a, b].
   */
  public void addToClaims(ClaimPaymentCover refCover) {
  	this.entity.addToClaims(refCover.entity);
  	this.referencedEntityCovers.add(refCover);
  	this.claimsChanged = true;
  }
  
  /**
   * Appends to the entity only: no cover is recorded and claimsChanged keeps its current value, so
   * this path leaves no trace in the change flags or the entity-to-cover map.
   */
  public void addToClaimsFromEntity(ClaimPayment ref) {
  	this.entity.addToClaims(ref);
  }
  
  /**
   * Builds a new list with a new cover per claim, so adding to or removing from the returned list
   * does not change the entity's claims; these covers are not the ones recorded by addToClaims.
   */
  public List<ClaimPaymentCover> getClaims() {
  	final List<ClaimPaymentCover> coverlist = new ArrayList<ClaimPaymentCover>();
  	for(ClaimPayment e : this.entity.getClaims()) {
  		coverlist.add(new ClaimPaymentCover(e));
  	}
  	return coverlist;
  }
  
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
  
  public Boolean getIdChanged() {
  	return this.idChanged;
  }
  
  public Boolean getVersionChanged() {
  	return this.versionChanged;
  }
  
  public Boolean getSlipAnalysisChanged() {
  	return this.slipAnalysisChanged;
  }
  
  public Boolean getSlipChanged() {
  	return this.slipChanged;
  }
  
  public Boolean getCashierChanged() {
  	return this.cashierChanged;
  }
  
  public Boolean getAmountChanged() {
  	return this.amountChanged;
  }
  
  public Boolean getCashChanged() {
  	return this.cashChanged;
  }
  
  public Boolean getTerminalChanged() {
  	return this.terminalChanged;
  }
  
  public Boolean getVoucherChanged() {
  	return this.voucherChanged;
  }
  
  public Boolean getReturnedChanged() {
  	return this.returnedChanged;
  }
  
  public Boolean getForwardChanged() {
  	return this.forwardChanged;
  }
  
  public Boolean getChargeChanged() {
  	return this.chargeChanged;
  }
  
  public Boolean getDeliverChanged() {
  	return this.deliverChanged;
  }
  
  public Boolean getPartialSlipChanged() {
  	return this.partialSlipChanged;
  }
  
  public Boolean getReferenceChanged() {
  	return this.referenceChanged;
  }
  
  public Boolean getVwBusinessDayChanged() {
  	return this.vwBusinessDayChanged;
  }
  
  public Boolean getVwRegisterChanged() {
  	return this.vwRegisterChanged;
  }
  
  public Boolean getVwDrawerChanged() {
  	return this.vwDrawerChanged;
  }
  
  public Boolean getVwCashierChanged() {
  	return this.vwCashierChanged;
  }
  
  public Boolean getVwTimestampChanged() {
  	return this.vwTimestampChanged;
  }
  
  public Boolean getVwSerialChanged() {
  	return this.vwSerialChanged;
  }
  
  public Boolean getVwAccountChanged() {
  	return this.vwAccountChanged;
  }
  
  public Boolean getVwCustomerChanged() {
  	return this.vwCustomerChanged;
  }
  
  public Boolean getVwAmountChanged() {
  	return this.vwAmountChanged;
  }
  
  public Boolean getVwTotalChanged() {
  	return this.vwTotalChanged;
  }
  
  public Boolean getTotalChanged() {
  	return this.totalChanged;
  }
  
  public Boolean getNumChanged() {
  	return this.numChanged;
  }
  
  public Boolean getOrderingChanged() {
  	return this.orderingChanged;
  }
  
  /**
   * Like every flag getter, returns null rather than false when claims were never assigned through
   * a flagged path, so unbox only after a null check.
   */
  public Boolean getClaimsChanged() {
  	return this.claimsChanged;
  }
  
  /**
   * Walks the recorded claim covers depth-first, letting each add its own entries, then maps this
   * slip's entity to this cover last. Example: after addToClaims(a) and addToClaims(b), the map
   * gains a's entries, then b's, then the slip entry; because Map.put replaces values, the slip's
   * own mapping wins if a child used an equal key.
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
