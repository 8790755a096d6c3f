package net.pelnono.app.pos.common.drawer.statemachines.relatedrawer;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This also silences the unchecked-cast warnings on the IDTOService lookups, so a wrong generic
 * type there only shows at run time.
 */
@SuppressWarnings("all")
public class DrawerDataControl extends AbstractDataProvider {
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.drawer.statemachines.relatedrawer.DrawerDataControl");
  
  /**
   * Null until setCashslipchk runs. Every slip accessor reads and writes through this one
   * instance.
   */
  private CashSlipDto cashslipchk;
  
  /**
   * Null until setCashpay runs. The guarded accessors fall back to defaults, but the id getter and
   * the reference setters do not.
   */
  private CashPaymentDto cashpay;
  
  /**
   * Null until setCashregister runs. Only getCashregisterId and setCashregisterStore skip the null
   * check.
   */
  private CashRegisterDto cashregister;
  
  
  
  /**
   * Field setters write into the held slip in place and fire no property change. Listeners hear
   * about a change only when the whole slip is replaced through setCashslipchk. Nothing is stored
   * until updateCashslipchk is called.
   */
  public void setCashslipchkTaxSum_4(final Double taxSum_4) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxSum_4(taxSum_4);
    } else {
      // Reached when no slip is held. The value is dropped, not kept for a later slip, and only a
      // debug line records it.
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * With no slip held this reads 0.0, the same as a real zero amount, so callers cannot tell the
   * two apart from the result.
   */
  public Double getCashslipchkTaxTax_4() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxTax_4();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxTax_4(final Double taxTax_4) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxTax_4(taxTax_4);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public Double getCashslipchkTaxNet_4() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxNet_4();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxNet_4(final Double taxNet_4) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxNet_4(taxNet_4);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public Double getCashslipchkTaxTot_4() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxTot_4();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxTot_4(final Double taxTot_4) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxTot_4(taxTot_4);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Unlike the other slip amounts, this rate is a primitive double. The fallback is still 0.0 when
   * no slip is held.
   */
  public double getCashslipchkTaxRate_5() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxRate_5();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxRate_5(final double taxRate_5) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxRate_5(taxRate_5);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public Double getCashslipchkTaxSum_5() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxSum_5();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxSum_5(final Double taxSum_5) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxSum_5(taxSum_5);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public Double getCashslipchkTaxTax_5() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxTax_5();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxTax_5(final Double taxTax_5) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxTax_5(taxTax_5);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public Double getCashslipchkTaxNet_5() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxNet_5();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxNet_5(final Double taxNet_5) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxNet_5(taxNet_5);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public Double getCashslipchkTaxTot_5() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxTot_5();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxTot_5(final Double taxTot_5) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxTot_5(taxTot_5);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public Double getCashslipchkTaxTax() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxTax();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxTax(final Double taxTax) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxTax(taxTax);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public Double getCashslipchkTaxNet() {
    if (cashslipchk != null) {
    	return cashslipchk.getTaxNet();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkTaxNet(final Double taxNet) {
    if (cashslipchk != null) {
    	cashslipchk.setTaxNet(taxNet);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public Double getCashslipchkNetSum() {
    if (cashslipchk != null) {
    	return cashslipchk.getNetSum();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkNetSum(final Double netSum) {
    if (cashslipchk != null) {
    	cashslipchk.setNetSum(netSum);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public Double getCashslipchkSales() {
    if (cashslipchk != null) {
    	return cashslipchk.getSales();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkSales(final Double sales) {
    if (cashslipchk != null) {
    	cashslipchk.setSales(sales);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public Double getCashslipchkClaims() {
    if (cashslipchk != null) {
    	return cashslipchk.getClaims();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkClaims(final Double claims) {
    if (cashslipchk != null) {
    	cashslipchk.setClaims(claims);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * Text fields fall back to null, not an empty string, when no slip is held.
   */
  public String getCashslipchkPayMeth_1() {
    if (cashslipchk != null) {
    	return cashslipchk.getPayMeth_1();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkPayMeth_1(final String payMeth_1) {
    if (cashslipchk != null) {
    	cashslipchk.setPayMeth_1(payMeth_1);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public Double getCashslipchkPayTot_1() {
    if (cashslipchk != null) {
    	return cashslipchk.getPayTot_1();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkPayTot_1(final Double payTot_1) {
    if (cashslipchk != null) {
    	cashslipchk.setPayTot_1(payTot_1);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public String getCashslipchkPayMeth_2() {
    if (cashslipchk != null) {
    	return cashslipchk.getPayMeth_2();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkPayMeth_2(final String payMeth_2) {
    if (cashslipchk != null) {
    	cashslipchk.setPayMeth_2(payMeth_2);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public Double getCashslipchkPayTot_2() {
    if (cashslipchk != null) {
    	return cashslipchk.getPayTot_2();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkPayTot_2(final Double payTot_2) {
    if (cashslipchk != null) {
    	cashslipchk.setPayTot_2(payTot_2);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public String getCashslipchkPayMeth_3() {
    if (cashslipchk != null) {
    	return cashslipchk.getPayMeth_3();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkPayMeth_3(final String payMeth_3) {
    if (cashslipchk != null) {
    	cashslipchk.setPayMeth_3(payMeth_3);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public Double getCashslipchkPayTot_3() {
    if (cashslipchk != null) {
    	return cashslipchk.getPayTot_3();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkPayTot_3(final Double payTot_3) {
    if (cashslipchk != null) {
    	cashslipchk.setPayTot_3(payTot_3);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public Double getCashslipchkPayRet() {
    if (cashslipchk != null) {
    	return cashslipchk.getPayRet();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashslipchkPayRet(final Double payRet) {
    if (cashslipchk != null) {
    	cashslipchk.setPayRet(payRet);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public String getCashslipchkSignature() {
    if (cashslipchk != null) {
    	return cashslipchk.getSignature();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkSignature(final String signature) {
    if (cashslipchk != null) {
    	cashslipchk.setSignature(signature);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public String getCashslipchkArchiveId() {
    if (cashslipchk != null) {
    	return cashslipchk.getArchiveId();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkArchiveId(final String archiveId) {
    if (cashslipchk != null) {
    	cashslipchk.setArchiveId(archiveId);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public String getCashslipchkBarcode() {
    if (cashslipchk != null) {
    	return cashslipchk.getBarcode();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkBarcode(final String barcode) {
    if (cashslipchk != null) {
    	cashslipchk.setBarcode(barcode);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public String getCashslipchkSdId() {
    if (cashslipchk != null) {
    	return cashslipchk.getSdId();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkSdId(final String sdId) {
    if (cashslipchk != null) {
    	cashslipchk.setSdId(sdId);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public String getCashslipchkSdCode() {
    if (cashslipchk != null) {
    	return cashslipchk.getSdCode();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkSdCode(final String sdCode) {
    if (cashslipchk != null) {
    	cashslipchk.setSdCode(sdCode);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public String getCashslipchkSdCounter() {
    if (cashslipchk != null) {
    	return cashslipchk.getSdCounter();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkSdCounter(final String sdCounter) {
    if (cashslipchk != null) {
    	cashslipchk.setSdCounter(sdCounter);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public String getCashslipchkSdData() {
    if (cashslipchk != null) {
    	return cashslipchk.getSdData();
    }
    else {
    	return null;
    }
  }
  
  public void setCashslipchkSdData(final String sdData) {
    if (cashslipchk != null) {
    	cashslipchk.setSdData(sdData);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * With no slip held this reads 0, which is the Unix epoch rather than a missing time.
   */
  public long getCashslipchkTimestampStartUnixTime() {
    if (cashslipchk != null) {
    	return cashslipchk.getTimestampStartUnixTime();
    }
    else {
    	return 0L;
    }
  }
  
  public void setCashslipchkTimestampStartUnixTime(final long timestampStartUnixTime) {
    if (cashslipchk != null) {
    	cashslipchk.setTimestampStartUnixTime(timestampStartUnixTime);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public long getCashslipchkTimestampEndUnixTime() {
    if (cashslipchk != null) {
    	return cashslipchk.getTimestampEndUnixTime();
    }
    else {
    	return 0L;
    }
  }
  
  public void setCashslipchkTimestampEndUnixTime(final long timestampEndUnixTime) {
    if (cashslipchk != null) {
    	cashslipchk.setTimestampEndUnixTime(timestampEndUnixTime);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  /**
   * A missing slip reads as status index 0, the same as a slip whose index really is 0.
   */
  public int getCashslipchkStatusIndex() {
    if (cashslipchk != null) {
    	return cashslipchk.getStatusIndex();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashslipchkStatusIndex(final int statusIndex) {
    if (cashslipchk != null) {
    	cashslipchk.setStatusIndex(statusIndex);
    } else {
      log.debug("cashslipchkService is null!");
    }
  }
  
  public void setCashslipchk(final IDto cashslipchk) {
  	log.debug("firePropertyChange(\"cashslipchk\",{},{}", this.cashslipchk, (CashSlipDto) cashslipchk);
    // The assignment sits inside the argument list, so the old value is read before
    // this.cashslipchk is overwritten, and listeners get the real previous and new slips.
    // Splitting this into a separate assignment first would make them receive the new slip as both
    // values. The cast throws ClassCastException for any IDto that is not a CashSlipDto; null
    // passes the cast and clears the held slip.
    pcs.firePropertyChange("cashslipchk", this.cashslipchk, this.cashslipchk = (CashSlipDto) cashslipchk);
  }
  
  public void updateCashslipchk(final IDto cashslipchk) {
  	((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk")).update((CashSlipDto) cashslipchk);
    	// The reload runs after update so the held slip is the stored state the service returns,
    	// not the caller's instance. The service is looked up under the key "cashslipchk"; with
    	// nothing registered under that key, the call fails before anything is stored.
    	CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk")).reload((CashSlipDto) cashslipchk);
    setCashslipchk(dto);
  }
  
  public void reloadCashslipchk(final IDto cashslipchk) {
    // The reloaded slip replaces the held one, so edits made through the setters that were never
    // passed to update are dropped from what this provider holds.
    CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk")).reload((CashSlipDto) cashslipchk);
    setCashslipchk(dto);
  }
  
  /**
   * Only the stored record is removed. The held slip, if it is this one, stays in place and no
   * property change is fired.
   */
  public void deleteCashslipchk(final IDto cashslipchk) {
    ((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk")).delete((CashSlipDto) cashslipchk);
  }
  
  
  /**
   * Returned as IDto and may be null before setCashpay has run.
   */
  public IDto getCashpay() {
  	return cashpay;
  }
  
  /**
   * Unlike the guarded getters, this has no fallback and requires a held payment. With cashpay
   * null it throws NullPointerException.
   */
  public String getCashpayId() {
    return cashpay.getId();
  }
  
  /**
   * Joda treats a null instant as the current time, so if the held payment has no date stored,
   * this returns "now" rather than null. Only a missing payment yields null.
   */
  public DateTime getCashpayNow() {
    if (cashpay != null) {
    	return new DateTime(cashpay.getNow());
    }
    else {
    	return null;
    }
  }
  
  /**
   * When a payment is held, a null argument fails on toDate() instead of clearing the date.
   */
  public void setCashpayNow(final DateTime now) {
    if (cashpay != null) {
    	cashpay.setNow(now.toDate());
    } else {
      // Reached when no payment is held. The value is dropped.
      log.debug("cashpayService is null!");
    }
  }
  
  public Double getCashpayAmount() {
    if (cashpay != null) {
    	return cashpay.getAmount();
    }
    else {
    	return 0.0d;
    }
  }
  
  public void setCashpayAmount(final Double amount) {
    if (cashpay != null) {
    	cashpay.setAmount(amount);
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  public String getCashpayReceipt() {
    if (cashpay != null) {
    	return cashpay.getReceipt();
    }
    else {
    	return null;
    }
  }
  
  public void setCashpayReceipt(final String receipt) {
    if (cashpay != null) {
    	cashpay.setReceipt(receipt);
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  /**
   * A missing payment reads as card type 0, which is indistinguishable from a stored 0.
   */
  public int getCashpayCardTypeID() {
    if (cashpay != null) {
    	return cashpay.getCardTypeID();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashpayCardTypeID(final int cardTypeID) {
    if (cashpay != null) {
    	cashpay.setCardTypeID(cardTypeID);
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  public String getCashpayRegisterdrawer() {
    if (cashpay != null) {
    	return cashpay.getRegisterdrawer();
    }
    else {
    	return null;
    }
  }
  
  public void setCashpayRegisterdrawer(final String registerdrawer) {
    if (cashpay != null) {
    	cashpay.setRegisterdrawer(registerdrawer);
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  /**
   * Requires a held payment: there is no null guard, so this throws with cashpay unset. The cast
   * rejects any IDto that is not a CashSlipDto.
   */
  public void setCashpaySlip(final IDto slip) {
    cashpay.setSlip((CashSlipDto) slip);
  }
  
  /**
   * Same precondition as setCashpaySlip: a payment must be held, and the argument must be a
   * CashPaymentMethodDto.
   */
  public void setCashpayMethodOfPayment(final IDto methodOfPayment) {
    cashpay.setMethodOfPayment((CashPaymentMethodDto) methodOfPayment);
  }
  
  /**
   * Same precondition: a payment must be held, and the argument must be a CashRegisterDrawersDto.
   */
  public void setCashpayDrawer(final IDto drawer) {
    cashpay.setDrawer((CashRegisterDrawersDto) drawer);
  }
  
  public String getCashpaySignatureBitmap() {
    if (cashpay != null) {
    	return cashpay.getSignatureBitmap();
    }
    else {
    	return null;
    }
  }
  
  public void setCashpaySignatureBitmap(final String signatureBitmap) {
    if (cashpay != null) {
    	cashpay.setSignatureBitmap(signatureBitmap);
    } else {
      log.debug("cashpayService is null!");
    }
  }
  
  public void setCashpay(final IDto cashpay) {
  	log.debug("firePropertyChange(\"cashpay\",{},{}", this.cashpay, (CashPaymentDto) cashpay);
    // The old value is read before the field is reassigned within the same call, so listeners
    // receive the correct pair. Null passes the cast and clears the held payment.
    pcs.firePropertyChange("cashpay", this.cashpay, this.cashpay = (CashPaymentDto) cashpay);
  }
  
  public void updateCashpay(final IDto cashpay) {
  	((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).update((CashPaymentDto) cashpay);
    	// Same update-then-reload order as for the slip. Listeners are told about the reloaded
    	// payment, not the argument passed in.
    	CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).reload((CashPaymentDto) cashpay);
    setCashpay(dto);
  }
  
  public void reloadCashpay(final IDto cashpay) {
    CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).reload((CashPaymentDto) cashpay);
    setCashpay(dto);
  }
  
  /**
   * Removes the stored payment only. The held cashpay is not cleared.
   */
  public void deleteCashpay(final IDto cashpay) {
    ((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).delete((CashPaymentDto) cashpay);
  }
  
  
  /**
   * May be null before a register has been set.
   */
  public IDto getCashregister() {
  	return cashregister;
  }
  
  /**
   * No fallback here: with no register held this throws rather than returning null.
   */
  public String getCashregisterId() {
    return cashregister.getId();
  }
  
  public String getCashregisterNum() {
    if (cashregister != null) {
    	return cashregister.getNum();
    }
    else {
    	return null;
    }
  }
  
  public void setCashregisterNum(final String num) {
    if (cashregister != null) {
    	cashregister.setNum(num);
    } else {
      // Reached when no register is held. The value is dropped and only a debug line records it.
      log.debug("cashregisterService is null!");
    }
  }
  
  public String getCashregisterLocation() {
    if (cashregister != null) {
    	return cashregister.getLocation();
    }
    else {
    	return null;
    }
  }
  
  public void setCashregisterLocation(final String location) {
    if (cashregister != null) {
    	cashregister.setLocation(location);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public String getCashregisterIp() {
    if (cashregister != null) {
    	return cashregister.getIp();
    }
    else {
    	return null;
    }
  }
  
  public void setCashregisterIp(final String ip) {
    if (cashregister != null) {
    	cashregister.setIp(ip);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  /**
   * A missing register reads as false, the same as a register with the flag switched off. The same
   * holds for every boolean register getter below.
   */
  public boolean getCashregisterWholesale() {
    if (cashregister != null) {
    	return cashregister.getWholesale();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterWholesale(final boolean wholesale) {
    if (cashregister != null) {
    	cashregister.setWholesale(wholesale);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterShopinshop() {
    if (cashregister != null) {
    	return cashregister.getShopinshop();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterShopinshop(final boolean shopinshop) {
    if (cashregister != null) {
    	cashregister.setShopinshop(shopinshop);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterBackoffice() {
    if (cashregister != null) {
    	return cashregister.getBackoffice();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterBackoffice(final boolean backoffice) {
    if (cashregister != null) {
    	cashregister.setBackoffice(backoffice);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  /**
   * Requires a held register, since there is no null guard. The argument must be a MstoreDto or
   * the cast throws.
   */
  public void setCashregisterStore(final IDto store) {
    cashregister.setStore((MstoreDto) store);
  }
  
  public boolean getCashregisterDrawer() {
    if (cashregister != null) {
    	return cashregister.getDrawer();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterDrawer(final boolean drawer) {
    if (cashregister != null) {
    	cashregister.setDrawer(drawer);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterSignaturePad() {
    if (cashregister != null) {
    	return cashregister.getSignaturePad();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterSignaturePad(final boolean signaturePad) {
    if (cashregister != null) {
    	cashregister.setSignaturePad(signaturePad);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public String getCashregisterEpayTerminalId() {
    if (cashregister != null) {
    	return cashregister.getEpayTerminalId();
    }
    else {
    	return null;
    }
  }
  
  public void setCashregisterEpayTerminalId(final String epayTerminalId) {
    if (cashregister != null) {
    	cashregister.setEpayTerminalId(epayTerminalId);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterNegateOfPositions() {
    if (cashregister != null) {
    	return cashregister.getNegateOfPositions();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterNegateOfPositions(final boolean negateOfPositions) {
    if (cashregister != null) {
    	cashregister.setNegateOfPositions(negateOfPositions);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterForwardedFirst() {
    if (cashregister != null) {
    	return cashregister.getForwardedFirst();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterForwardedFirst(final boolean forwardedFirst) {
    if (cashregister != null) {
    	cashregister.setForwardedFirst(forwardedFirst);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterShopsFirst() {
    if (cashregister != null) {
    	return cashregister.getShopsFirst();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterShopsFirst(final boolean shopsFirst) {
    if (cashregister != null) {
    	cashregister.setShopsFirst(shopsFirst);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterEmptiesFirst() {
    if (cashregister != null) {
    	return cashregister.getEmptiesFirst();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterEmptiesFirst(final boolean emptiesFirst) {
    if (cashregister != null) {
    	cashregister.setEmptiesFirst(emptiesFirst);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterRemindOpenShops() {
    if (cashregister != null) {
    	return cashregister.getRemindOpenShops();
    }
    else {
    	return (Boolean) false;
    }
  }
  
  public void setCashregisterRemindOpenShops(final boolean remindOpenShops) {
    if (cashregister != null) {
    	cashregister.setRemindOpenShops(remindOpenShops);
    } else {
      log.debug("cashregisterService is null!");
    }
  }
  
}
