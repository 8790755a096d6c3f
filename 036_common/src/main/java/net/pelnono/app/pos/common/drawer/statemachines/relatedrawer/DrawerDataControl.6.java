package net.pelnono.app.pos.common.drawer.statemachines.relatedrawer;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.ScalesStartMode;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The DTO-service lookups cast the result of dtoServices.get to a generic IDTOService, which is an
 * unchecked cast. This annotation hides those warnings.
 */
@SuppressWarnings("all")
public class DrawerDataControl extends AbstractDataProvider {
  /**
   * The "datacontrol." prefix puts this logger under its own name, separate from the class's
   * package, so its level is configured under that prefix.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.drawer.statemachines.relatedrawer.DrawerDataControl");
  
  /**
   * This may be null until setCashregister runs. Every scalar getter then returns its type's
   * default, and every scalar setter drops the value after a debug log.
   */
  private CashRegisterDto cashregister;
  
  /**
   * This may be null. Its scalar accessors follow the same fallback rules as the register's.
   */
  private CashSlipDto cashslippayd;
  
  // Operations for a contained type
  public boolean getCashregisterRemarkOpenShops() {
    // With no register, this returns false, so callers cannot distinguish "no register" from a
    // flag that is switched off.
    if (cashregister != null) {
    	return cashregister.getRemarkOpenShops();
    }
    return false;
  }
  
  public void setCashregisterRemarkOpenShops(boolean remarkOpenShops) {
    // With no register, the value is discarded and only a debug line is logged. Nothing is stored
    // for later.
    if (cashregister!= null) {
    	cashregister.setRemarkOpenShops(remarkOpenShops);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterSkipPrintView() {
    if (cashregister != null) {
    	return cashregister.getSkipPrintView();
    }
    return false;
  }
  
  public void setCashregisterSkipPrintView(boolean skipPrintView) {
    if (cashregister!= null) {
    	cashregister.setSkipPrintView(skipPrintView);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterOpenDrawerOnExit() {
    if (cashregister != null) {
    	return cashregister.getOpenDrawerOnExit();
    }
    return false;
  }
  
  public void setCashregisterOpenDrawerOnExit(boolean openDrawerOnExit) {
    if (cashregister!= null) {
    	cashregister.setOpenDrawerOnExit(openDrawerOnExit);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterOpenDrawerOnStart() {
    if (cashregister != null) {
    	return cashregister.getOpenDrawerOnStart();
    }
    return false;
  }
  
  public void setCashregisterOpenDrawerOnStart(boolean openDrawerOnStart) {
    if (cashregister!= null) {
    	cashregister.setOpenDrawerOnStart(openDrawerOnStart);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterCheckToGo() {
    if (cashregister != null) {
    	return cashregister.getCheckToGo();
    }
    return false;
  }
  
  public void setCashregisterCheckToGo(boolean checkToGo) {
    if (cashregister!= null) {
    	cashregister.setCheckToGo(checkToGo);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterWeighTotal() {
    if (cashregister != null) {
    	return cashregister.getWeighTotal();
    }
    return false;
  }
  
  public void setCashregisterWeighTotal(boolean weighTotal) {
    if (cashregister!= null) {
    	cashregister.setWeighTotal(weighTotal);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public ScalesStartMode getCashregisterScalesStartMode() {
    if (cashregister != null) {
    	return cashregister.getScalesStartMode();
    }
    // With no register, this returns null rather than an enum constant, so callers must handle
    // null.
    return null;
  }
  
  public void setCashregisterScalesStartMode(ScalesStartMode scalesStartMode) {
    if (cashregister!= null) {
    	cashregister.setScalesStartMode(scalesStartMode);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public double getCashregisterMaxPrice() {
    if (cashregister != null) {
    	return cashregister.getMaxPrice();
    }
    // With no register, this returns 0.0, which callers cannot tell apart from a configured limit
    // of zero.
    return 0.0;
  }
  
  public void setCashregisterMaxPrice(double maxPrice) {
    if (cashregister!= null) {
    	cashregister.setMaxPrice(maxPrice);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public double getCashregisterMaxQuantity() {
    if (cashregister != null) {
    	return cashregister.getMaxQuantity();
    }
    // The fallback is 0.0 when no register is set, the same as for the maximum price.
    return 0.0;
  }
  
  public void setCashregisterMaxQuantity(double maxQuantity) {
    if (cashregister!= null) {
    	cashregister.setMaxQuantity(maxQuantity);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public double getCashregisterInitalQuantity() {
    if (cashregister != null) {
    	return cashregister.getInitalQuantity();
    }
    // The fallback is 0.0 when no register is set.
    return 0.0;
  }
  
  public void setCashregisterInitalQuantity(double initalQuantity) {
    if (cashregister!= null) {
    	cashregister.setInitalQuantity(initalQuantity);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterCheckBundleMessage() {
    if (cashregister != null) {
    	return cashregister.getCheckBundleMessage();
    }
    return false;
  }
  
  public void setCashregisterCheckBundleMessage(boolean checkBundleMessage) {
    if (cashregister!= null) {
    	cashregister.setCheckBundleMessage(checkBundleMessage);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterCleanreceipt() {
    if (cashregister != null) {
    	return cashregister.getCleanreceipt();
    }
    return false;
  }
  
  public void setCashregisterCleanreceipt(boolean cleanreceipt) {
    if (cashregister!= null) {
    	cashregister.setCleanreceipt(cleanreceipt);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterCleanreceiptdelayed() {
    if (cashregister != null) {
    	return cashregister.getCleanreceiptdelayed();
    }
    return false;
  }
  
  public void setCashregisterCleanreceiptdelayed(boolean cleanreceiptdelayed) {
    if (cashregister!= null) {
    	cashregister.setCleanreceiptdelayed(cleanreceiptdelayed);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterDeleteOfPositions() {
    if (cashregister != null) {
    	return cashregister.getDeleteOfPositions();
    }
    return false;
  }
  
  public void setCashregisterDeleteOfPositions(boolean deleteOfPositions) {
    if (cashregister!= null) {
    	cashregister.setDeleteOfPositions(deleteOfPositions);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterPluAlphabetic() {
    if (cashregister != null) {
    	return cashregister.getPluAlphabetic();
    }
    return false;
  }
  
  public void setCashregisterPluAlphabetic(boolean pluAlphabetic) {
    if (cashregister!= null) {
    	cashregister.setPluAlphabetic(pluAlphabetic);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterCheckOutCustomer() {
    if (cashregister != null) {
    	return cashregister.getCheckOutCustomer();
    }
    return false;
  }
  
  public void setCashregisterCheckOutCustomer(boolean checkOutCustomer) {
    if (cashregister!= null) {
    	cashregister.setCheckOutCustomer(checkOutCustomer);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterAddressInPayview() {
    if (cashregister != null) {
    	return cashregister.getAddressInPayview();
    }
    return false;
  }
  
  public void setCashregisterAddressInPayview(boolean addressInPayview) {
    if (cashregister!= null) {
    	cashregister.setAddressInPayview(addressInPayview);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterSanBy6all5() {
    if (cashregister != null) {
    	return cashregister.getSanBy6all5();
    }
    return false;
  }
  
  public void setCashregisterSanBy6all5(boolean sanBy6all5) {
    if (cashregister!= null) {
    	cashregister.setSanBy6all5(sanBy6all5);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterMixOfPaymentTypes() {
    if (cashregister != null) {
    	return cashregister.getMixOfPaymentTypes();
    }
    return false;
  }
  
  public void setCashregisterMixOfPaymentTypes(boolean mixOfPaymentTypes) {
    if (cashregister!= null) {
    	cashregister.setMixOfPaymentTypes(mixOfPaymentTypes);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterPrintTerminalReceipt() {
    if (cashregister != null) {
    	return cashregister.getPrintTerminalReceipt();
    }
    return false;
  }
  
  public void setCashregisterPrintTerminalReceipt(boolean printTerminalReceipt) {
    if (cashregister!= null) {
    	cashregister.setPrintTerminalReceipt(printTerminalReceipt);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterPrintIsOptional() {
    if (cashregister != null) {
    	return cashregister.getPrintIsOptional();
    }
    return false;
  }
  
  public void setCashregisterPrintIsOptional(boolean printIsOptional) {
    if (cashregister!= null) {
    	cashregister.setPrintIsOptional(printIsOptional);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterPrintIsLocal() {
    if (cashregister != null) {
    	return cashregister.getPrintIsLocal();
    }
    return false;
  }
  
  public void setCashregisterPrintIsLocal(boolean printIsLocal) {
    if (cashregister!= null) {
    	cashregister.setPrintIsLocal(printIsLocal);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public String getCashregisterNameOnBill() {
    if (cashregister != null) {
    	return cashregister.getNameOnBill();
    }
    // The string accessors return null when no register is set, not an empty string.
    return null;
  }
  
  public void setCashregisterNameOnBill(String nameOnBill) {
    if (cashregister!= null) {
    	cashregister.setNameOnBill(nameOnBill);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public String getCashregisterNameOnDelivery() {
    if (cashregister != null) {
    	return cashregister.getNameOnDelivery();
    }
    return null;
  }
  
  public void setCashregisterNameOnDelivery(String nameOnDelivery) {
    if (cashregister!= null) {
    	cashregister.setNameOnDelivery(nameOnDelivery);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public String getCashregisterCurrentDay() {
    if (cashregister != null) {
    	return cashregister.getCurrentDay();
    }
    return null;
  }
  
  public void setCashregisterCurrentDay(String currentDay) {
    if (cashregister!= null) {
    	cashregister.setCurrentDay(currentDay);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterButtonShops() {
    if (cashregister != null) {
    	return cashregister.getButtonShops();
    }
    return false;
  }
  
  public void setCashregisterButtonShops(boolean buttonShops) {
    if (cashregister!= null) {
    	cashregister.setButtonShops(buttonShops);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterButtonEmpties() {
    if (cashregister != null) {
    	return cashregister.getButtonEmpties();
    }
    return false;
  }
  
  public void setCashregisterButtonEmpties(boolean buttonEmpties) {
    if (cashregister!= null) {
    	cashregister.setButtonEmpties(buttonEmpties);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterButtonReturns() {
    if (cashregister != null) {
    	return cashregister.getButtonReturns();
    }
    return false;
  }
  
  public void setCashregisterButtonReturns(boolean buttonReturns) {
    if (cashregister!= null) {
    	cashregister.setButtonReturns(buttonReturns);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterButtonSpezials() {
    if (cashregister != null) {
    	return cashregister.getButtonSpezials();
    }
    return false;
  }
  
  public void setCashregisterButtonSpezials(boolean buttonSpezials) {
    if (cashregister!= null) {
    	cashregister.setButtonSpezials(buttonSpezials);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterButtonAllShops() {
    if (cashregister != null) {
    	return cashregister.getButtonAllShops();
    }
    return false;
  }
  
  public void setCashregisterButtonAllShops(boolean buttonAllShops) {
    if (cashregister!= null) {
    	cashregister.setButtonAllShops(buttonAllShops);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterButtonSwap() {
    if (cashregister != null) {
    	return cashregister.getButtonSwap();
    }
    return false;
  }
  
  public void setCashregisterButtonSwap(boolean buttonSwap) {
    if (cashregister!= null) {
    	cashregister.setButtonSwap(buttonSwap);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterButtonClaims() {
    if (cashregister != null) {
    	return cashregister.getButtonClaims();
    }
    return false;
  }
  
  public void setCashregisterButtonClaims(boolean buttonClaims) {
    if (cashregister!= null) {
    	cashregister.setButtonClaims(buttonClaims);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public boolean getCashregisterButtonBigTab() {
    if (cashregister != null) {
    	return cashregister.getButtonBigTab();
    }
    return false;
  }
  
  public void setCashregisterButtonBigTab(boolean buttonBigTab) {
    if (cashregister!= null) {
    	cashregister.setButtonBigTab(buttonBigTab);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  public void addToCashregisterSlips(IDto slips) {
    // Unlike the scalar accessors, the collection operations have no null guard. They throw
    // NullPointerException when no register is set, and ClassCastException when the argument is
    // not a CashSlipDto.
    cashregister.addToSlips((CashSlipDto) slips);
  }
  
  public void removeFromCashregisterSlips(IDto slips)  {
    cashregister.removeFromSlips((CashSlipDto) slips);
  }
  
  public void addToCashregisterDrawers(IDto drawers) {
    // Same rule as the slips operations: a register must be set and the argument must be a
    // CashRegisterDrawersDto.
    cashregister.addToDrawers((CashRegisterDrawersDto) drawers);
  }
  
  public void removeFromCashregisterDrawers(IDto drawers)  {
    cashregister.removeFromDrawers((CashRegisterDrawersDto) drawers);
  }
  
  public String getCashregisterDkname() {
    if (cashregister != null) {
    	return cashregister.getDkname();
    }
    return null;
  }
  
  public void setCashregisterDkname(String dkname) {
    if (cashregister!= null) {
    	cashregister.setDkname(dkname);
    } else {
    	log.debug("cashregisterService is null!");
    }
  }
  
  // Operations for Service Handling 
  public void setCashregister(IDto cashregister) {
    // This log line only records the old and new values. The change itself is fired on the next
    // line.
    log.debug("firePropertyChange(\"cashregister\",{},{}", this.cashregister, (CashRegisterDto)cashregister);  
    	// The old value is read before the assignment inside the argument list runs, so listeners
    	// receive the previous register and then the new one. Moving the assignment ahead of this
    	// call would make both arguments the same object, and no change would be reported.
    	pcs.firePropertyChange("cashregister", this.cashregister, this.cashregister=(CashRegisterDto)cashregister);
  }
  
  public void updateCashregister(IDto cashregister){
    ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister")).update((CashRegisterDto) cashregister);
    // Update writes the passed DTO, then reload fetches the stored state. The field ends up
    // holding the reloaded instance, not the object the caller passed in, and setCashregister
    // notifies listeners of the swap.
    CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister")).reload((CashRegisterDto) cashregister);
    setCashregister(dto);
  }
  
  public void reloadCashregister(IDto cashregister){
    // The field is replaced by the service's reloaded copy without writing anything first, so
    // edits made through the setters below are dropped unless updateCashregister ran before.
    CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister")).reload((CashRegisterDto) cashregister);
    setCashregister(dto);
  }
  
  /**
   * The field is left untouched here, so after a delete it still refers to the removed register
   * until setCashregister is called again.
   */
  public void deleteCashregister(IDto cashregister){
    ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister")).delete((CashRegisterDto) cashregister);
  }
  
  // Operations for a contained type
  public IDto getCashslippayd() {
    return cashslippayd;
  }
  
  public String getCashslippaydId() {
    // This call is not guarded and throws NullPointerException when no paid slip is held. The
    // other slip getters fall back to defaults instead.
    return cashslippayd.getId();
  }
  
  public String getCashslippaydCurrentDay() {
    if (cashslippayd != null) {
    	return cashslippayd.getCurrentDay();
    }
    return null;
  }
  
  public void setCashslippaydCurrentDay(String currentDay) {
    if (cashslippayd!= null) {
    	cashslippayd.setCurrentDay(currentDay);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  /**
   * The slip stores a java.util.Date, and this pair converts between that type and Joda DateTime
   * at the boundary.
   */
  public DateTime getCashslippaydNow() {
    if (cashslippayd != null) {
    	// The stored Date is wrapped in a Joda DateTime on each call. Joda treats a null argument
    	// as the current instant, so a slip without a time reads as "now".
    	return new DateTime(cashslippayd.getNow());
    }
    return null;
  }
  
  public void setCashslippaydNow(DateTime now) {
    if (cashslippayd!= null) {
    	// The null check covers only the slip. A null argument while a slip is present throws
    	// NullPointerException from toDate().
    	cashslippayd.setNow(now.toDate());
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public String getCashslippaydCashier() {
    if (cashslippayd != null) {
    	return cashslippayd.getCashier();
    }
    return null;
  }
  
  public void setCashslippaydCashier(String cashier) {
    if (cashslippayd!= null) {
    	cashslippayd.setCashier(cashier);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydTotal() {
    if (cashslippayd != null) {
    	return cashslippayd.getTotal();
    }
    // The return type is the wrapper Double, yet the fallback is 0.0 rather than null. With no
    // slip, callers see a zero total, which they cannot tell apart from a real zero.
    return 0.0;
  }
  
  public void setCashslippaydTotal(Double total) {
    if (cashslippayd!= null) {
    	cashslippayd.setTotal(total);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public double getCashslippaydWeight() {
    if (cashslippayd != null) {
    	return cashslippayd.getWeight();
    }
    return 0.0;
  }
  
  public void setCashslippaydWeight(double weight) {
    if (cashslippayd!= null) {
    	cashslippayd.setWeight(weight);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public long getCashslippaydSerial() {
    if (cashslippayd != null) {
    	return cashslippayd.getSerial();
    }
    // With no slip, this returns 0, so a serial of 0 is ambiguous.
    return 0L;
  }
  
  public void setCashslippaydSerial(long serial) {
    if (cashslippayd!= null) {
    	cashslippayd.setSerial(serial);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public boolean getCashslippaydPayed() {
    if (cashslippayd != null) {
    	return cashslippayd.getPayed();
    }
    return false;
  }
  
  public void setCashslippaydPayed(boolean payed) {
    if (cashslippayd!= null) {
    	cashslippayd.setPayed(payed);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public boolean getCashslippaydPrinted() {
    if (cashslippayd != null) {
    	return cashslippayd.getPrinted();
    }
    return false;
  }
  
  public void setCashslippaydPrinted(boolean printed) {
    if (cashslippayd!= null) {
    	cashslippayd.setPrinted(printed);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public boolean getCashslippaydExported() {
    if (cashslippayd != null) {
    	return cashslippayd.getExported();
    }
    return false;
  }
  
  public void setCashslippaydExported(boolean exported) {
    if (cashslippayd!= null) {
    	cashslippayd.setExported(exported);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public boolean getCashslippaydTaxIncluded() {
    if (cashslippayd != null) {
    	return cashslippayd.getTaxIncluded();
    }
    return false;
  }
  
  public void setCashslippaydTaxIncluded(boolean taxIncluded) {
    if (cashslippayd!= null) {
    	cashslippayd.setTaxIncluded(taxIncluded);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public Double getCashslippaydRebate() {
    if (cashslippayd != null) {
    	return cashslippayd.getRebate();
    }
    // Like the total, the rebate falls back to 0.0 when no slip is held, so a missing slip reads
    // as no rebate.
    return 0.0;
  }
  
  public void setCashslippaydRebate(Double rebate) {
    if (cashslippayd!= null) {
    	cashslippayd.setRebate(rebate);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public void setCashslippaydRegister(IDto register) {
    // This has no null guard: it needs a held slip and a CashRegisterDto argument, or it throws.
    cashslippayd.setRegister((CashRegisterDto) register);
  }
  
  public void setCashslippaydDrawer(IDto drawer) {
    // This needs a held slip and a CashRegisterDrawersDto argument, or it throws.
    cashslippayd.setDrawer((CashRegisterDrawersDto) drawer);
  }
  
  public void addToCashslippaydPayments(IDto payments) {
    // Adding and removing payments need a held slip and CashPaymentDto arguments, or they throw.
    cashslippayd.addToPayments((CashPaymentDto) payments);
  }
  
  public void removeFromCashslippaydPayments(IDto payments)  {
    cashslippayd.removeFromPayments((CashPaymentDto) payments);
  }
  
  public Date getCashslippaydTaxDate() {
    if (cashslippayd != null) {
    	return cashslippayd.getTaxDate();
    }
    // With no slip, this returns null, the same as a slip with no tax date.
    return null;
  }
  
  public void setCashslippaydTaxDate(Date taxDate) {
    if (cashslippayd!= null) {
    	cashslippayd.setTaxDate(taxDate);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public CashSlipState getCashslippaydStatus() {
    if (cashslippayd != null) {
    	return cashslippayd.getStatus();
    }
    // With no slip, this returns null rather than a CashSlipState constant.
    return null;
  }
  
  public void setCashslippaydStatus(CashSlipState status) {
    if (cashslippayd!= null) {
    	cashslippayd.setStatus(status);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public int getCashslippaydReceipt() {
    if (cashslippayd != null) {
    	return cashslippayd.getReceipt();
    }
    // With no slip, this returns 0, so a receipt number of 0 is ambiguous.
    return 0;
  }
  
  public void setCashslippaydReceipt(int receipt) {
    if (cashslippayd!= null) {
    	cashslippayd.setReceipt(receipt);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public int getCashslippaydTransferState() {
    if (cashslippayd != null) {
    	return cashslippayd.getTransferState();
    }
    // With no slip, this returns 0, the same as a slip whose transfer state is 0.
    return 0;
  }
  
  public void setCashslippaydTransferState(int transferState) {
    if (cashslippayd!= null) {
    	cashslippayd.setTransferState(transferState);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public boolean getCashslippaydChargeLicences() {
    if (cashslippayd != null) {
    	return cashslippayd.getChargeLicences();
    }
    return false;
  }
  
  public void setCashslippaydChargeLicences(boolean chargeLicences) {
    if (cashslippayd!= null) {
    	cashslippayd.setChargeLicences(chargeLicences);
    } else {
    	log.debug("cashslippaydService is null!");
    }
  }
  
  public double getCashslippaydTaxRate_1() {
    if (cashslippayd != null) {
    	return cashslippayd.getTaxRate_1();
    }
    // With no slip, this returns 0.0, which reads the same as a zero rate.
    return 0.0;
  }
}
