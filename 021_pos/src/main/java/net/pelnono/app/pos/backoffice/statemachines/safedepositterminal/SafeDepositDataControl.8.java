package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Accessors and delegating methods that read and write the parked cash slip's
// fields, taxes, totals and payments.
@SuppressWarnings("all")
public class SafeDepositDataControl extends AbstractDataProvider {
  /**
   * Named by a string rather than by the class, so logging configuration must match the
   * "datacontrol." prefixed category to see the setters' debug lines.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");
  
  /**
   * The parked slip that every accessor works on. It may be null: the scalar getters then return a
   * default and the scalar setters drop the value, while the collection and reference methods
   * throw.
   */
  private CashSlipDto cashslipparked;
  
  /**
   * Returns 0 when no slip is parked, so a zero serial cannot tell an absent slip from a slip
   * whose serial is 0.
   */
  public long getCashslipparkedSerial() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getSerial();
    }
    return (long)0;
  }
  
  /**
   * With no parked slip the value is discarded and only a debug line is written, so the caller
   * gets no error. All scalar setters below behave this way.
   */
  public void setCashslipparkedSerial(final long serial) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setSerial(serial);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Boolean.FALSE is unboxed to false, so an absent slip reads the same as a slip with the flag
   * unset. This holds for every boolean getter here.
   */
  public boolean getCashslipparkedPayed() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getPayed();
    }
    return Boolean.FALSE;
  }
  
  public void setCashslipparkedPayed(final boolean payed) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setPayed(payed);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public boolean getCashslipparkedPrinted() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getPrinted();
    }
    return Boolean.FALSE;
  }
  
  public void setCashslipparkedPrinted(final boolean printed) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setPrinted(printed);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public boolean getCashslipparkedExported() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getExported();
    }
    return Boolean.FALSE;
  }
  
  public void setCashslipparkedExported(final boolean exported) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setExported(exported);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public boolean getCashslipparkedAccounting() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getAccounting();
    }
    return Boolean.FALSE;
  }
  
  public void setCashslipparkedAccounting(final boolean accounting) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setAccounting(accounting);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public boolean getCashslipparkedTaxIncluded() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxIncluded();
    }
    return Boolean.FALSE;
  }
  
  /**
   * Stored as a flag only; nothing here recomputes net or tax amounts when it changes.
   */
  public void setCashslipparkedTaxIncluded(final boolean taxIncluded) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxIncluded(taxIncluded);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Gives 0.0 for an absent slip. The same default applies to all Double amounts below, so a zero
   * amount does not prove a slip is parked.
   */
  public Double getCashslipparkedRebate() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getRebate();
    }
    return 0.0;
  }
  
  /**
   * Stored as given; no total in this class is adjusted by the rebate.
   */
  public void setCashslipparkedRebate(final Double rebate) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setRebate(rebate);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Unlike the field accessors, this method and the other collection and reference methods below
   * have no null guard. With no parked slip they throw NullPointerException instead of logging. An
   * argument of another DTO type fails the cast with ClassCastException.
   */
  public void addToCashslipparkedPassedon(final IDto passedon) {
    this.cashslipparked.addToPassedon(((CashPositionDto) passedon));
  }
  
  public void removeFromCashslipparkedPassedon(final IDto passedon) {
    this.cashslipparked.removeFromPassedon(((CashPositionDto) passedon));
  }
  
  /**
   * Same contract as the passedon methods: a slip must be parked and the argument must be a
   * CashPositionDto.
   */
  public void addToCashslipparkedPositions(final IDto positions) {
    this.cashslipparked.addToPositions(((CashPositionDto) positions));
  }
  
  public void removeFromCashslipparkedPositions(final IDto positions) {
    this.cashslipparked.removeFromPositions(((CashPositionDto) positions));
  }
  
  /**
   * Throws NullPointerException when no slip is parked. The argument must be an McustomerDto or
   * null, since a null reference passes the cast.
   */
  public void setCashslipparkedCustomer(final IDto customer) {
    this.cashslipparked.setCustomer(((McustomerDto) customer));
  }
  
  /**
   * Requires a parked slip. The argument must be a CashRegisterDto or null.
   */
  public void setCashslipparkedRegister(final IDto register) {
    this.cashslipparked.setRegister(((CashRegisterDto) register));
  }
  
  /**
   * Requires a parked slip. The argument must be a CashRegisterDrawersDto or null.
   */
  public void setCashslipparkedDrawer(final IDto drawer) {
    this.cashslipparked.setDrawer(((CashRegisterDrawersDto) drawer));
  }
  
  /**
   * Requires a parked slip, and the argument must be a CashPaymentDto.
   */
  public void addToCashslipparkedPayments(final IDto payments) {
    this.cashslipparked.addToPayments(((CashPaymentDto) payments));
  }
  
  public void removeFromCashslipparkedPayments(final IDto payments) {
    this.cashslipparked.removeFromPayments(((CashPaymentDto) payments));
  }
  
  /**
   * Requires a parked slip, and the argument must be a CashSlipTaxDto.
   */
  public void addToCashslipparkedTaxes(final IDto taxes) {
    this.cashslipparked.addToTaxes(((CashSlipTaxDto) taxes));
  }
  
  public void removeFromCashslipparkedTaxes(final IDto taxes) {
    this.cashslipparked.removeFromTaxes(((CashSlipTaxDto) taxes));
  }
  
  /**
   * Unlike the numeric getters, this returns null for an absent slip. The status, ext class and
   * payment method getters do the same.
   */
  public Date getCashslipparkedTaxDate() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxDate();
    }
    return null;
  }
  
  public void setCashslipparkedTaxDate(final Date taxDate) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxDate(taxDate);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Callers must handle null, which is returned whenever no slip is parked.
   */
  public CashSlipState getCashslipparkedStatus() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getStatus();
    }
    return null;
  }
  
  public void setCashslipparkedStatus(final CashSlipState status) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setStatus(status);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public int getCashslipparkedReceipt() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getReceipt();
    }
    return 0;
  }
  
  /**
   * Dropped silently when no slip is parked, like the other setters, so a receipt number written
   * before a slip is parked is lost.
   */
  public void setCashslipparkedReceipt(final int receipt) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setReceipt(receipt);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Reads as 0 when no slip is parked, so a 0 here is not proof that a slip reported that state.
   */
  public int getCashslipparkedTransferState() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTransferState();
    }
    return 0;
  }
  
  public void setCashslipparkedTransferState(final int transferState) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTransferState(transferState);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public boolean getCashslipparkedChargeLicences() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getChargeLicences();
    }
    return Boolean.FALSE;
  }
  
  public void setCashslipparkedChargeLicences(final boolean chargeLicences) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setChargeLicences(chargeLicences);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public String getCashslipparkedExtClass() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getExtClass();
    }
    return null;
  }
  
  public void setCashslipparkedExtClass(final String extClass) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setExtClass(extClass);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Tax slots 1 to 5 each have a rate, tax, sum, net and total. The rate is a primitive double and
   * cannot be null, while the other four amounts are boxed Double values.
   */
  public double getCashslipparkedTaxRate_1() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxRate_1();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxRate_1(final double taxRate_1) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxRate_1(taxRate_1);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * With no parked slip this yields 0.0, the same as a slip with no tax in this slot.
   */
  public Double getCashslipparkedTaxTax_1() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTax_1();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTax_1(final Double taxTax_1) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTax_1(taxTax_1);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxSum_1() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxSum_1();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxSum_1(final Double taxSum_1) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxSum_1(taxSum_1);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxNet_1() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxNet_1();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxNet_1(final Double taxNet_1) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxNet_1(taxNet_1);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTot_1() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTot_1();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTot_1(final Double taxTot_1) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTot_1(taxTot_1);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public double getCashslipparkedTaxRate_2() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxRate_2();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxRate_2(final double taxRate_2) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxRate_2(taxRate_2);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxSum_2() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxSum_2();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxSum_2(final Double taxSum_2) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxSum_2(taxSum_2);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTax_2() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTax_2();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTax_2(final Double taxTax_2) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTax_2(taxTax_2);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxNet_2() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxNet_2();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxNet_2(final Double taxNet_2) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxNet_2(taxNet_2);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTot_2() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTot_2();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTot_2(final Double taxTot_2) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTot_2(taxTot_2);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public double getCashslipparkedTaxRate_3() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxRate_3();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxRate_3(final double taxRate_3) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxRate_3(taxRate_3);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxSum_3() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxSum_3();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxSum_3(final Double taxSum_3) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxSum_3(taxSum_3);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTax_3() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTax_3();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTax_3(final Double taxTax_3) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTax_3(taxTax_3);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxNet_3() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxNet_3();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxNet_3(final Double taxNet_3) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxNet_3(taxNet_3);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTot_3() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTot_3();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTot_3(final Double taxTot_3) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTot_3(taxTot_3);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public double getCashslipparkedTaxRate_4() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxRate_4();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxRate_4(final double taxRate_4) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxRate_4(taxRate_4);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxSum_4() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxSum_4();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxSum_4(final Double taxSum_4) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxSum_4(taxSum_4);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTax_4() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTax_4();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTax_4(final Double taxTax_4) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTax_4(taxTax_4);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxNet_4() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxNet_4();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxNet_4(final Double taxNet_4) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxNet_4(taxNet_4);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTot_4() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTot_4();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTot_4(final Double taxTot_4) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTot_4(taxTot_4);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public double getCashslipparkedTaxRate_5() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxRate_5();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxRate_5(final double taxRate_5) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxRate_5(taxRate_5);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxSum_5() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxSum_5();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxSum_5(final Double taxSum_5) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxSum_5(taxSum_5);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTax_5() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTax_5();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTax_5(final Double taxTax_5) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTax_5(taxTax_5);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxNet_5() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxNet_5();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxNet_5(final Double taxNet_5) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxNet_5(taxNet_5);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxTot_5() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTot_5();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTot_5(final Double taxTot_5) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTot_5(taxTot_5);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Slip-wide tax, kept apart from the five per-rate slots. Nothing in this class sums the slots
   * into it, so a caller changing a slot must set this value too.
   */
  public Double getCashslipparkedTaxTax() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxTax();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxTax(final Double taxTax) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxTax(taxTax);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedTaxNet() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getTaxNet();
    }
    return 0.0;
  }
  
  public void setCashslipparkedTaxNet(final Double taxNet) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setTaxNet(taxNet);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Like the tax totals, the net sum is stored as given; nothing here derives it from the
   * positions or the tax slots.
   */
  public Double getCashslipparkedNetSum() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getNetSum();
    }
    return 0.0;
  }
  
  public void setCashslipparkedNetSum(final Double netSum) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setNetSum(netSum);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedSales() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getSales();
    }
    return 0.0;
  }
  
  public void setCashslipparkedSales(final Double sales) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setSales(sales);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedClaims() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getClaims();
    }
    return 0.0;
  }
  
  public void setCashslipparkedClaims(final Double claims) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setClaims(claims);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedPostponed() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getPostponed();
    }
    return 0.0;
  }
  
  public void setCashslipparkedPostponed(final Double postponed) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setPostponed(postponed);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public int getCashslipparkedScore() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getScore();
    }
    return 0;
  }
  
  public void setCashslipparkedScore(final int score) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setScore(score);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * The update count is only passed through; nothing here increments it when another field
   * changes.
   */
  public int getCashslipparkedUpdcnt() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getUpdcnt();
    }
    return 0;
  }
  
  public void setCashslipparkedUpdcnt(final int updcnt) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setUpdcnt(updcnt);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  /**
   * Each payment slot pairs a String method with a Double total. An absent slip yields null for
   * the method and 0.0 for the total.
   */
  public String getCashslipparkedPayMeth_1() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getPayMeth_1();
    }
    return null;
  }
  
  public void setCashslipparkedPayMeth_1(final String payMeth_1) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setPayMeth_1(payMeth_1);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedPayTot_1() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getPayTot_1();
    }
    return 0.0;
  }
  
  public void setCashslipparkedPayTot_1(final Double payTot_1) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setPayTot_1(payTot_1);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public String getCashslipparkedPayMeth_2() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getPayMeth_2();
    }
    return null;
  }
  
  public void setCashslipparkedPayMeth_2(final String payMeth_2) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setPayMeth_2(payMeth_2);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public Double getCashslipparkedPayTot_2() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getPayTot_2();
    }
    return 0.0;
  }
  
  public void setCashslipparkedPayTot_2(final Double payTot_2) {
    if (this.cashslipparked!=null) {
      this.cashslipparked.setPayTot_2(payTot_2);
    } else {
      this.log.debug("cashslipparkedService is null!");
    }
  }
  
  public String getCashslipparkedPayMeth_3() {
    if (this.cashslipparked!=null) {
      return this.cashslipparked.getPayMeth_3();
    }
    return null;
  }
}
