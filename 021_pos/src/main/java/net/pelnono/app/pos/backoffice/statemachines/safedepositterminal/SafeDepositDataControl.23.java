package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Accessors that read and write the fields of the paid cash slip; getters fall back
// to a default value and setters log a message when no slip is set.
@SuppressWarnings("all")
public class SafeDepositDataControl extends AbstractDataProvider {
  /**
   * The "datacontrol." prefix puts this logger under its own category, so log configuration can
   * switch the null-slip debug messages on or off without touching other loggers of this class
   * name.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol." + SafeDepositDataControl.class.getName());
  
  /**
   * Every accessor below checks this slip for null first. Getters then fall back to a type default
   * (null, 0, 0.0, 0L or false), and setters drop the value and log at debug level. Nothing is
   * thrown either way.
   */
  private CashSlipDto cashslippayed;
  
  /**
   * Returns null when no slip is set, while the numeric status index getter further down returns 0
   * in the same case. Callers that read both must treat those two values as the same "no slip"
   * condition.
   */
  public CashSlipState getCashslippayedStatus() {
    if(cashslippayed != null) {
    	return cashslippayed.getStatus();
    }
    return null;
  }
  
  /**
   * With no slip set, the status is discarded; only a debug log line records it. A later getter
   * call still returns null, so callers cannot detect the lost write except through the log.
   */
  public void setCashslippayedStatus(CashSlipState status) {
    if(cashslippayed != null) {
    	cashslippayed.setStatus(status);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * A missing slip reads as receipt 0, which callers cannot tell apart from a slip whose receipt
   * really is 0.
   */
  public int getCashslippayedReceipt() {
    if(cashslippayed != null) {
    	return cashslippayed.getReceipt();
    }
    return 0;
  }
  
  /**
   * Writes go straight into the held slip object, so the change is visible to any other holder of
   * the same instance.
   */
  public void setCashslippayedReceipt(int receipt) {
    if(cashslippayed != null) {
    	cashslippayed.setReceipt(receipt);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public int getCashslippayedTransferState() {
    if(cashslippayed != null) {
    	return cashslippayed.getTransferState();
    }
    return 0;
  }
  
  public void setCashslippayedTransferState(int transferState) {
    if(cashslippayed != null) {
    	cashslippayed.setTransferState(transferState);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * The return type is primitive, so the Boolean.FALSE fallback is unboxed and a missing slip
   * reads as plain false.
   */
  public boolean getCashslippayedChargeLicences() {
    if(cashslippayed != null) {
    	return cashslippayed.getChargeLicences();
    }
    return Boolean.FALSE;
  }
  
  public void setCashslippayedChargeLicences(boolean chargeLicences) {
    if(cashslippayed != null) {
    	cashslippayed.setChargeLicences(chargeLicences);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedExtClass() {
    if(cashslippayed != null) {
    	return cashslippayed.getExtClass();
    }
    return null;
  }
  
  public void setCashslippayedExtClass(String extClass) {
    if(cashslippayed != null) {
    	cashslippayed.setExtClass(extClass);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * The rate getters return primitive double, unlike the boxed Double used for the tax amounts. A
   * missing slip therefore reads as rate 0.0 here.
   */
  public double getCashslippayedTaxRate_1() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxRate_1();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxRate_1(double taxRate_1) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxRate_1(taxRate_1);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * Declared as boxed Double, but the missing-slip fallback is a boxed 0.0, never null. A null
   * result can only come from the slip itself.
   */
  public Double getCashslippayedTaxTax_1() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTax_1();
    }
    // 0.0 is autoboxed to a Double here. Code summing these amounts gets 0.0 for a missing slip
    // rather than a NullPointerException from unboxing.
    return 0.0;
  }
  
  /**
   * Accepts null and passes it to the slip unchanged. No range or sign check is made on any of the
   * amount setters.
   */
  public void setCashslippayedTaxTax_1(Double taxTax_1) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTax_1(taxTax_1);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxSum_1() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxSum_1();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxSum_1(Double taxSum_1) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxSum_1(taxSum_1);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxNet_1() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxNet_1();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxNet_1(Double taxNet_1) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxNet_1(taxNet_1);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTot_1() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTot_1();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTot_1(Double taxTot_1) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTot_1(taxTot_1);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * Tax groups 1 to 5 each expose the same rate, sum, tax, net and total accessors with identical
   * null handling. Adding a group means repeating all ten methods.
   */
  public double getCashslippayedTaxRate_2() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxRate_2();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxRate_2(double taxRate_2) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxRate_2(taxRate_2);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxSum_2() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxSum_2();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxSum_2(Double taxSum_2) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxSum_2(taxSum_2);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTax_2() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTax_2();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTax_2(Double taxTax_2) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTax_2(taxTax_2);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxNet_2() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxNet_2();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxNet_2(Double taxNet_2) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxNet_2(taxNet_2);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTot_2() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTot_2();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTot_2(Double taxTot_2) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTot_2(taxTot_2);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public double getCashslippayedTaxRate_3() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxRate_3();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxRate_3(double taxRate_3) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxRate_3(taxRate_3);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxSum_3() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxSum_3();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxSum_3(Double taxSum_3) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxSum_3(taxSum_3);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTax_3() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTax_3();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTax_3(Double taxTax_3) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTax_3(taxTax_3);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxNet_3() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxNet_3();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxNet_3(Double taxNet_3) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxNet_3(taxNet_3);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTot_3() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTot_3();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTot_3(Double taxTot_3) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTot_3(taxTot_3);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public double getCashslippayedTaxRate_4() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxRate_4();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxRate_4(double taxRate_4) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxRate_4(taxRate_4);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxSum_4() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxSum_4();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxSum_4(Double taxSum_4) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxSum_4(taxSum_4);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTax_4() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTax_4();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTax_4(Double taxTax_4) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTax_4(taxTax_4);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxNet_4() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxNet_4();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxNet_4(Double taxNet_4) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxNet_4(taxNet_4);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTot_4() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTot_4();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTot_4(Double taxTot_4) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTot_4(taxTot_4);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public double getCashslippayedTaxRate_5() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxRate_5();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxRate_5(double taxRate_5) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxRate_5(taxRate_5);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxSum_5() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxSum_5();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxSum_5(Double taxSum_5) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxSum_5(taxSum_5);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTax_5() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTax_5();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTax_5(Double taxTax_5) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTax_5(taxTax_5);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxNet_5() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxNet_5();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxNet_5(Double taxNet_5) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxNet_5(taxNet_5);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxTot_5() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTot_5();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTot_5(Double taxTot_5) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTot_5(taxTot_5);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * These totals are read and written independently of the per-group values. Nothing here keeps
   * them consistent with groups 1 to 5; for example, setting taxTax_1 does not change taxTax.
   */
  public Double getCashslippayedTaxTax() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxTax();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxTax(Double taxTax) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxTax(taxTax);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedTaxNet() {
    if(cashslippayed != null) {
    	return cashslippayed.getTaxNet();
    }
    return 0.0;
  }
  
  public void setCashslippayedTaxNet(Double taxNet) {
    if(cashslippayed != null) {
    	cashslippayed.setTaxNet(taxNet);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * Like the other amount getters, this reads as 0.0 when no slip is set. A caller cannot tell a
   * missing slip from an actual net sum of zero.
   */
  public Double getCashslippayedNetSum() {
    if(cashslippayed != null) {
    	return cashslippayed.getNetSum();
    }
    return 0.0;
  }
  
  public void setCashslippayedNetSum(Double netSum) {
    if(cashslippayed != null) {
    	cashslippayed.setNetSum(netSum);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedSales() {
    if(cashslippayed != null) {
    	return cashslippayed.getSales();
    }
    return 0.0;
  }
  
  public void setCashslippayedSales(Double sales) {
    if(cashslippayed != null) {
    	cashslippayed.setSales(sales);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedClaims() {
    if(cashslippayed != null) {
    	return cashslippayed.getClaims();
    }
    return 0.0;
  }
  
  public void setCashslippayedClaims(Double claims) {
    if(cashslippayed != null) {
    	cashslippayed.setClaims(claims);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedPostponed() {
    if(cashslippayed != null) {
    	return cashslippayed.getPostponed();
    }
    return 0.0;
  }
  
  public void setCashslippayedPostponed(Double postponed) {
    if(cashslippayed != null) {
    	cashslippayed.setPostponed(postponed);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public int getCashslippayedScore() {
    if(cashslippayed != null) {
    	return cashslippayed.getScore();
    }
    return 0;
  }
  
  public void setCashslippayedScore(int score) {
    if(cashslippayed != null) {
    	cashslippayed.setScore(score);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * A missing slip reads as update count 0. Writing this value through the setter replaces the
   * slip's own count rather than incrementing it.
   */
  public int getCashslippayedUpdcnt() {
    if(cashslippayed != null) {
    	return cashslippayed.getUpdcnt();
    }
    return 0;
  }
  
  public void setCashslippayedUpdcnt(int updcnt) {
    if(cashslippayed != null) {
    	cashslippayed.setUpdcnt(updcnt);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * Payment slots 1 to 3 pair a method string with a total. With no slip, the method reads as null
   * while the total reads as 0.0, so the two fallbacks differ in kind.
   */
  public String getCashslippayedPayMeth_1() {
    if(cashslippayed != null) {
    	return cashslippayed.getPayMeth_1();
    }
    return null;
  }
  
  public void setCashslippayedPayMeth_1(String payMeth_1) {
    if(cashslippayed != null) {
    	cashslippayed.setPayMeth_1(payMeth_1);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedPayTot_1() {
    if(cashslippayed != null) {
    	return cashslippayed.getPayTot_1();
    }
    return 0.0;
  }
  
  public void setCashslippayedPayTot_1(Double payTot_1) {
    if(cashslippayed != null) {
    	cashslippayed.setPayTot_1(payTot_1);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedPayMeth_2() {
    if(cashslippayed != null) {
    	return cashslippayed.getPayMeth_2();
    }
    return null;
  }
  
  public void setCashslippayedPayMeth_2(String payMeth_2) {
    if(cashslippayed != null) {
    	cashslippayed.setPayMeth_2(payMeth_2);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedPayTot_2() {
    if(cashslippayed != null) {
    	return cashslippayed.getPayTot_2();
    }
    return 0.0;
  }
  
  public void setCashslippayedPayTot_2(Double payTot_2) {
    if(cashslippayed != null) {
    	cashslippayed.setPayTot_2(payTot_2);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedPayMeth_3() {
    if(cashslippayed != null) {
    	return cashslippayed.getPayMeth_3();
    }
    return null;
  }
  
  public void setCashslippayedPayMeth_3(String payMeth_3) {
    if(cashslippayed != null) {
    	cashslippayed.setPayMeth_3(payMeth_3);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public Double getCashslippayedPayTot_3() {
    if(cashslippayed != null) {
    	return cashslippayed.getPayTot_3();
    }
    return 0.0;
  }
  
  public void setCashslippayedPayTot_3(Double payTot_3) {
    if(cashslippayed != null) {
    	cashslippayed.setPayTot_3(payTot_3);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * Returns 0.0 without a slip, the same as a slip with no payment return recorded.
   */
  public Double getCashslippayedPayRet() {
    if(cashslippayed != null) {
    	return cashslippayed.getPayRet();
    }
    return 0.0;
  }
  
  public void setCashslippayedPayRet(Double payRet) {
    if(cashslippayed != null) {
    	cashslippayed.setPayRet(payRet);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * The signature and the following archive and sd fields are strings that read as null without a
   * slip. Callers formatting them need a null check even when a slip is set, since the slip may
   * hold null too.
   */
  public String getCashslippayedSignature() {
    if(cashslippayed != null) {
    	return cashslippayed.getSignature();
    }
    return null;
  }
  
  public void setCashslippayedSignature(String signature) {
    if(cashslippayed != null) {
    	cashslippayed.setSignature(signature);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedArchiveId() {
    if(cashslippayed != null) {
    	return cashslippayed.getArchiveId();
    }
    return null;
  }
  
  public void setCashslippayedArchiveId(String archiveId) {
    if(cashslippayed != null) {
    	cashslippayed.setArchiveId(archiveId);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedBarcode() {
    if(cashslippayed != null) {
    	return cashslippayed.getBarcode();
    }
    return null;
  }
  
  public void setCashslippayedBarcode(String barcode) {
    if(cashslippayed != null) {
    	cashslippayed.setBarcode(barcode);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedSdId() {
    if(cashslippayed != null) {
    	return cashslippayed.getSdId();
    }
    return null;
  }
  
  public void setCashslippayedSdId(String sdId) {
    if(cashslippayed != null) {
    	cashslippayed.setSdId(sdId);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedSdCode() {
    if(cashslippayed != null) {
    	return cashslippayed.getSdCode();
    }
    return null;
  }
  
  public void setCashslippayedSdCode(String sdCode) {
    if(cashslippayed != null) {
    	cashslippayed.setSdCode(sdCode);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedSdCounter() {
    if(cashslippayed != null) {
    	return cashslippayed.getSdCounter();
    }
    return null;
  }
  
  public void setCashslippayedSdCounter(String sdCounter) {
    if(cashslippayed != null) {
    	cashslippayed.setSdCounter(sdCounter);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedSdData() {
    if(cashslippayed != null) {
    	return cashslippayed.getSdData();
    }
    return null;
  }
  
  public void setCashslippayedSdData(String sdData) {
    if(cashslippayed != null) {
    	cashslippayed.setSdData(sdData);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * A missing slip reads as 0L, which equals the Unix epoch itself. Code measuring a duration from
   * start to end would see 0 rather than an error.
   */
  public long getCashslippayedTimestampStartUnixTime() {
    if(cashslippayed != null) {
    	return cashslippayed.getTimestampStartUnixTime();
    }
    return 0L;
  }
  
  public void setCashslippayedTimestampStartUnixTime(long timestampStartUnixTime) {
    if(cashslippayed != null) {
    	cashslippayed.setTimestampStartUnixTime(timestampStartUnixTime);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * End and start are stored separately; neither setter checks that end is not before start.
   */
  public long getCashslippayedTimestampEndUnixTime() {
    if(cashslippayed != null) {
    	return cashslippayed.getTimestampEndUnixTime();
    }
    return 0L;
  }
  
  public void setCashslippayedTimestampEndUnixTime(long timestampEndUnixTime) {
    if(cashslippayed != null) {
    	cashslippayed.setTimestampEndUnixTime(timestampEndUnixTime);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  public String getCashslippayedSdQr() {
    if(cashslippayed != null) {
    	return cashslippayed.getSdQr();
    }
    return null;
  }
  
  public void setCashslippayedSdQr(String sdQr) {
    if(cashslippayed != null) {
    	cashslippayed.setSdQr(sdQr);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
  /**
   * Returns 0 without a slip, whereas the status getter at the top returns null. Both describe the
   * slip state, but this class never keeps them in step.
   */
  public int getCashslippayedStatusIndex() {
    if(cashslippayed != null) {
    	return cashslippayed.getStatusIndex();
    }
    return 0;
  }
  
  /**
   * Sets only the index. The CashSlipState held by the slip is not updated here, so callers
   * changing the state should write both.
   */
  public void setCashslippayedStatusIndex(int statusIndex) {
    if(cashslippayed != null) {
    	cashslippayed.setStatusIndex(statusIndex);
    } else {
        log.debug("cashslippayedService is null!");
    }
  }
  
}
