package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the drawer booking state machine. It holds one cash position (cashposiupdate)
 * and one cash slip (cashsliprevers) and exposes their fields as flat getters and setters. Guarded
 * getters return 0, 0.0, false or null while no record is held, so callers cannot tell an unset
 * record from a stored zero or false.
 */
@SuppressWarnings("all")
public class DataControl extends AbstractDataProvider {
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");

  private CashPositionDto cashposiupdate;

  private CashSlipDto cashsliprevers;

  public void setCashposiupdateScoreScale(final int scoreScale) {
    // Every guarded setter on this record follows this pattern. While no position is held, the
    // value is dropped and only a debug line is written, so a set followed by a get returns the
    // default, not the value just set.
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setScoreScale(scoreScale);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public double getCashposiupdateLicenceFee() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getLicenceFee();
    }
    return 0;
  }

  public void setCashposiupdateLicenceFee(final double licenceFee) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setLicenceFee(licenceFee);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  /**
   * Boxed getters return 0.0 when no record is held, but pass through whatever the record returns
   * once one is set.
   */
  public Double getCashposiupdateAmount() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getAmount();
    }
    return 0.0;
  }

  public void setCashposiupdateAmount(final Double amount) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setAmount(amount);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public Double getCashposiupdateTax() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getTax();
    }
    return 0.0;
  }

  public void setCashposiupdateTax(final Double tax) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setTax(tax);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  /**
   * Unlike the scalar setters, the reference setters have no null guard. A position must be set
   * first. The argument must be of the cast type, or a ClassCastException is thrown.
   */
  public void setCashposiupdateSlip(final IDto slip) {
    this.cashposiupdate.setSlip((CashSlipDto) slip);
  }

  public void setCashposiupdateShop(final IDto shop) {
    this.cashposiupdate.setShop((CashSlipDto) shop);
  }

  public void setCashposiupdateProduct(final IDto product) {
    this.cashposiupdate.setProduct((MproductDto) product);
  }

  /**
   * The argument must be a SalesTaxDto or null. A position must already be held.
   */
  public void setCashposiupdateSalestax(final IDto salestax) {
    this.cashposiupdate.setSalestax((SalesTaxDto) salestax);
  }

  /**
   * Returns 0 when no record is held, so 0 cannot be told apart from an unset kind.
   */
  public int getCashposiupdateKind() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getKind();
    }
    return 0;
  }

  public void setCashposiupdateKind(final int kind) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setKind(kind);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  /**
   * Returns false when no record is held, the same as a stored false.
   */
  public boolean getCashposiupdateTaxIncluded() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getTaxIncluded();
    }
    return false;
  }

  public void setCashposiupdateTaxIncluded(final boolean taxIncluded) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setTaxIncluded(taxIncluded);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  /**
   * String getters return null both for an absent record and for an unset field.
   */
  public String getCashposiupdateRebatecode() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getRebatecode();
    }
    return null;
  }

  public void setCashposiupdateRebatecode(final String rebatecode) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setRebatecode(rebatecode);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public double getCashposiupdateCoderebate() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getCoderebate();
    }
    return 0;
  }

  public void setCashposiupdateCoderebate(final double coderebate) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setCoderebate(coderebate);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public String getCashposiupdatePayfree_id() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getPayfree_id();
    }
    return null;
  }

  public void setCashposiupdatePayfree_id(final String payfree_id) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setPayfree_id(payfree_id);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public Double getCashposiupdateSliprebate() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getSliprebate();
    }
    return 0.0;
  }

  public void setCashposiupdateSliprebate(final Double sliprebate) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setSliprebate(sliprebate);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public int getCashposiupdateRebateControl() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getRebateControl();
    }
    return 0;
  }

  public void setCashposiupdateRebateControl(final int rebateControl) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setRebateControl(rebateControl);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public boolean getCashposiupdateNoRebate() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getNoRebate();
    }
    return false;
  }

  public void setCashposiupdateNoRebate(final boolean noRebate) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setNoRebate(noRebate);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public Double getCashposiupdateGesamtbetrag() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getGesamtbetrag();
    }
    return 0.0;
  }

  public void setCashposiupdateGesamtbetrag(final Double gesamtbetrag) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setGesamtbetrag(gesamtbetrag);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public Double getCashposiupdateNetAmount() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getNetAmount();
    }
    return 0.0;
  }

  public void setCashposiupdateNetAmount(final Double netAmount) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setNetAmount(netAmount);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public String getCashposiupdateReference() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getReference();
    }
    return null;
  }

  public void setCashposiupdateReference(final String reference) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setReference(reference);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public String getCashposiupdateDescription() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getDescription();
    }
    return null;
  }

  public void setCashposiupdateDescription(final String description) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setDescription(description);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public String getCashposiupdateVoucher() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getVoucher();
    }
    return null;
  }

  public void setCashposiupdateVoucher(final String voucher) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setVoucher(voucher);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public String getCashposiupdateUnit() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getUnit();
    }
    return null;
  }

  public void setCashposiupdateUnit(final String unit) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setUnit(unit);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public String getCashposiupdateClaimSelectionsReference() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getClaimSelectionsReference();
    }
    return null;
  }

  public void setCashposiupdateClaimSelectionsReference(final String claimSelectionsReference) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setClaimSelectionsReference(claimSelectionsReference);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public String getCashposiupdateClaimSelectionsClaimId() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getClaimSelectionsClaimId();
    }
    return null;
  }

  public void setCashposiupdateClaimSelectionsClaimId(final String claimSelectionsClaimId) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setClaimSelectionsClaimId(claimSelectionsClaimId);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  public String getCashposiupdateClaimSelectionsTargetProductId() {
    if (this.cashposiupdate!=null) {
      return this.cashposiupdate.getClaimSelectionsTargetProductId();
    }
    return null;
  }

  public void setCashposiupdateClaimSelectionsTargetProductId(final String claimSelectionsTargetProductId) {
    if (this.cashposiupdate!=null) {
      this.cashposiupdate.setClaimSelectionsTargetProductId(claimSelectionsTargetProductId);
    }
    else {
      log.debug("cashposiupdateService is null!");
    }
  }

  /**
   * Replaces the held position and notifies listeners of the "cashposiupdate" property, queued
   * when fireAsync is set. This is the only path that fires a change event. The field setters
   * above change the record silently.
   */
  public void setCashposiupdate(final IDto cashposiupdate) {
    log.debug("firePropertyChange(\"cashposiupdate\",{},{}", 
    this.cashposiupdate, (CashPositionDto) cashposiupdate
    );
    // The previous value is captured before the field is overwritten, so listeners receive the
    // real old and new pair even when the notification runs later from the queue.
    final CashPositionDto old = this.cashposiupdate; 
    // The argument must be a CashPositionDto or null. Any other IDto fails the cast here, and
    // already in the log call above, before any listener is told.
    this.cashposiupdate = (CashPositionDto)cashposiupdate;
    Runnable r = new Runnable() {
    	public void run() {
    		// The new value passed to listeners is the method argument, not the field. A queued
    		// notification therefore still reports this call's value even if the field has been
    		// replaced again before the queue runs.
    		DataControl.this.pcs.firePropertyChange("cashposiupdate", old,  cashposiupdate);
    		log.debug("firePropertyChange(\"cashposiupdate\",{},{} - done ",
    		old,  cashposiupdate
    		);
    	}
    };
    	
     // queued when notifying asynchronously, otherwise fired right away
     if(this.fireAsync){
     	this.queue.add(r);
     }else{
     	// In synchronous mode a failing listener must not abort the caller. Its exception is
     	// logged and dropped, and the field keeps the new value.
     	try{
     		r.run();
     	}catch(Exception e){
     		log.warn("exception in notification ignored!", e);
     	}
     }
    
  }

  /**
   * The order is update, then reload, then set. Listeners then see the record as stored by the
   * service rather than the caller's copy. A DtoServiceException from update stops the reload, and
   * the field keeps its old value. Requires a service registered under the key "cashposiupdate".
   */
  public void updateCashposiupdate(final IDto cashposiupdate) throws DtoServiceException {
    ((IDTOService<CashPositionDto>)this.dtoServices.get("cashposiupdate")).update((CashPositionDto)cashposiupdate);
    CashPositionDto dto =  ((IDTOService<CashPositionDto>)this.dtoServices.get("cashposiupdate")).reload((CashPositionDto)cashposiupdate);
    setCashposiupdate(dto);
  }

  /**
   * Replaces the held position with a fresh copy from the service and fires a change event. The
   * reload result is taken as is, so listeners see whatever the service returns.
   */
  public void reloadCashposiupdate(final IDto cashposiupdate) throws DtoServiceException {
    CashPositionDto dto = ((IDTOService<CashPositionDto>)this.dtoServices.get("cashposiupdate")).reload((CashPositionDto)cashposiupdate);
    setCashposiupdate(dto);
  }

  /**
   * Only deletes through the service. The held field is neither cleared nor announced, so getters
   * keep returning the deleted record until setCashposiupdate is called.
   */
  public void deleteCashposiupdate(final IDto cashposiupdate) throws DtoServiceException {
    ((IDTOService<CashPositionDto>)this.dtoServices.get("cashposiupdate")).delete((CashPositionDto)cashposiupdate);
  }

  /**
   * Returns the held slip as is, possibly null. No slip setter in this class ever assigns it.
   */
  public IDto getCashsliprevers() {
    return this.cashsliprevers;
  }

  /**
   * No null guard: requires a slip to be held.
   */
  public String getCashslipreversId() {
    return this.cashsliprevers.getId();
  }

  public String getCashslipreversCurrentDay() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getCurrentDay();
    }
    return null;
  }

  /**
   * The slip setters follow the same rule as the position setters. Without a held slip the value
   * is dropped and only logged at debug level.
   */
  public void setCashslipreversCurrentDay(final String currentDay) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setCurrentDay(currentDay);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  /**
   * Converts the slip's Date into a Joda DateTime on each call, so the caller gets a new object
   * and changing it does not affect the slip.
   */
  public DateTime getCashslipreversNow() {
    if (this.cashsliprevers!=null) {
      return new DateTime(this.cashsliprevers.getNow());
    }
    return null;
  }

  /**
   * now must not be null while a slip is held, since it is converted with toDate() before being
   * stored.
   */
  public void setCashslipreversNow(final DateTime now) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setNow(now.toDate());
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public String getCashslipreversCashier() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getCashier();
    }
    return null;
  }

  public void setCashslipreversCashier(final String cashier) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setCashier(cashier);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  /**
   * Returns 0.0 without a slip, the same as a slip whose total is zero.
   */
  public Double getCashslipreversTotal() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTotal();
    }
    return 0.0;
  }

  public void setCashslipreversTotal(final Double total) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTotal(total);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public double getCashslipreversWeight() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getWeight();
    }
    return 0;
  }

  public void setCashslipreversWeight(final double weight) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setWeight(weight);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  /**
   * Returns 0 without a slip, so a zero serial is ambiguous.
   */
  public long getCashslipreversSerial() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getSerial();
    }
    return 0;
  }

  public void setCashslipreversSerial(final long serial) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setSerial(serial);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public boolean getCashslipreversPayed() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getPayed();
    }
    return false;
  }

  public void setCashslipreversPayed(final boolean payed) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setPayed(payed);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public boolean getCashslipreversPrinted() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getPrinted();
    }
    return false;
  }

  public void setCashslipreversPrinted(final boolean printed) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setPrinted(printed);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public boolean getCashslipreversExported() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getExported();
    }
    return false;
  }

  public void setCashslipreversExported(final boolean exported) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setExported(exported);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public boolean getCashslipreversAccounting() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getAccounting();
    }
    return false;
  }

  public void setCashslipreversAccounting(final boolean accounting) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setAccounting(accounting);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public boolean getCashslipreversTaxIncluded() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxIncluded();
    }
    return false;
  }

  public void setCashslipreversTaxIncluded(final boolean taxIncluded) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTaxIncluded(taxIncluded);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public Double getCashslipreversRebate() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getRebate();
    }
    return 0.0;
  }

  public void setCashslipreversRebate(final Double rebate) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setRebate(rebate);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  /**
   * Collection and reference helpers on the slip have no null guard. A slip must be held, and each
   * argument must be of the cast DTO type.
   */
  public void addToCashslipreversPassedon(final IDto passedon) {
    this.cashsliprevers.addToPassedon((CashPositionDto) passedon);
  }

  public void removeFromCashslipreversPassedon(final IDto passedon) {
    this.cashsliprevers.removeFromPassedon((CashPositionDto) passedon);
  }

  /**
   * Positions and passedon take the same DTO type but are separate collections. Adding to one does
   * not touch the other.
   */
  public void addToCashslipreversPositions(final IDto positions) {
    this.cashsliprevers.addToPositions((CashPositionDto) positions);
  }

  public void removeFromCashslipreversPositions(final IDto positions) {
    this.cashsliprevers.removeFromPositions((CashPositionDto) positions);
  }

  public void setCashslipreversCustomer(final IDto customer) {
    this.cashsliprevers.setCustomer((McustomerDto) customer);
  }

  public void setCashslipreversRegister(final IDto register) {
    this.cashsliprevers.setRegister((CashRegisterDto) register);
  }

  public void setCashslipreversDrawer(final IDto drawer) {
    this.cashsliprevers.setDrawer((CashRegisterDrawersDto) drawer);
  }

  /**
   * The argument must be a CashPaymentDto or null. A slip must already be held.
   */
  public void addToCashslipreversPayments(final IDto payments) {
    this.cashsliprevers.addToPayments((CashPaymentDto) payments);
  }

  public void removeFromCashslipreversPayments(final IDto payments) {
    this.cashsliprevers.removeFromPayments((CashPaymentDto) payments);
  }

  /**
   * The argument must be a CashSlipTaxDto or null. A slip must already be held.
   */
  public void addToCashslipreversTaxes(final IDto taxes) {
    this.cashsliprevers.addToTaxes((CashSlipTaxDto) taxes);
  }

  public void removeFromCashslipreversTaxes(final IDto taxes) {
    this.cashsliprevers.removeFromTaxes((CashSlipTaxDto) taxes);
  }

  /**
   * Returns the slip's Date object directly, without conversion to DateTime as in
   * getCashslipreversNow.
   */
  public Date getCashslipreversTaxDate() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxDate();
    }
    return null;
  }

  public void setCashslipreversTaxDate(final Date taxDate) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTaxDate(taxDate);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  /**
   * Returns null both when no slip is held and when the slip has no status. Callers switching on
   * the result must handle null.
   */
  public CashSlipState getCashslipreversStatus() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getStatus();
    }
    return null;
  }

  public void setCashslipreversStatus(final CashSlipState status) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setStatus(status);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public int getCashslipreversReceipt() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getReceipt();
    }
    return 0;
  }

  public void setCashslipreversReceipt(final int receipt) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setReceipt(receipt);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public int getCashslipreversTransferState() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTransferState();
    }
    return 0;
  }

  public void setCashslipreversTransferState(final int transferState) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTransferState(transferState);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public boolean getCashslipreversChargeLicences() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getChargeLicences();
    }
    return false;
  }

  public void setCashslipreversChargeLicences(final boolean chargeLicences) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setChargeLicences(chargeLicences);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public String getCashslipreversExtClass() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getExtClass();
    }
    return null;
  }

  public void setCashslipreversExtClass(final String extClass) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setExtClass(extClass);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  /**
   * The numbered tax fields come in sets of rate, tax, sum, net and total, one set per suffix.
   * Each is read and written on its own here, and no value is derived from the others.
   */
  public double getCashslipreversTaxRate_1() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxRate_1();
    }
    return 0;
  }

  public void setCashslipreversTaxRate_1(final double taxRate_1) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTaxRate_1(taxRate_1);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public Double getCashslipreversTaxTax_1() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxTax_1();
    }
    return 0.0;
  }

  public void setCashslipreversTaxTax_1(final Double taxTax_1) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTaxTax_1(taxTax_1);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public Double getCashslipreversTaxSum_1() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxSum_1();
    }
    return 0.0;
  }

  public void setCashslipreversTaxSum_1(final Double taxSum_1) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTaxSum_1(taxSum_1);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public Double getCashslipreversTaxNet_1() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxNet_1();
    }
    return 0.0;
  }

  public void setCashslipreversTaxNet_1(final Double taxNet_1) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTaxNet_1(taxNet_1);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  public Double getCashslipreversTaxTot_1() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxTot_1();
    }
    return 0.0;
  }

  public void setCashslipreversTaxTot_1(final Double taxTot_1) {
    if (this.cashsliprevers!=null) {
      this.cashsliprevers.setTaxTot_1(taxTot_1);
    }
    else {
      log.debug("cashslipreversService is null!");
    }
  }

  /**
   * Only getters are offered for the second tax set, so these values can be read through this
   * class but not changed.
   */
  public double getCashslipreversTaxRate_2() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxRate_2();
    }
    return 0;
  }

  public Double getCashslipreversTaxSum_2() {
    if (this.cashsliprevers!=null) {
      return this.cashsliprevers.getTaxSum_2();
    }
    return 0.0;
  }
}
