package net.pelnono.app.pos.common.bof.statemachines.closedrawer;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCreportDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerZreportDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnsDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class CloseDataControl extends AbstractDataProvider {
  /**
   * The logger uses this string name with a "datacontrol." prefix rather than the class, so
   * logging configuration must target that name to see these debug lines.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseDataControl");
  /**
   * holds the current values of cashregisterdrawers
   */
  private CashRegisterDrawersDto cashregisterdrawers;
  
  /**
   * holds the current values of cashdrawerday
   */
  private CashDrawerDayDto cashdrawerday;
  
  /**
   * holds the current values of cashdrawerclose
   */
  private CashDrawerCloseDto cashdrawerclose;
  
  /**
   * holds the current values of cashdrawercurrency
   */
  private CashDrawerCurrencyDto cashdrawercurrency;
  
  public DateTime getCashregisterdrawersNow() {
    // make sure null is handled correctly
    if(cashregisterdrawers != null) {
      // Joda treats a null instant as the current time, so a missing stored "now" reads as the
      // present moment rather than null. Null comes back only when no cashregisterdrawers is held.
      return new DateTime(cashregisterdrawers.getNow());
    }
    return null;
  }
  
  public void setCashregisterdrawersNow(final DateTime now) {
    if(cashregisterdrawers!= null) {
    	// Requires a non-null DateTime whenever cashregisterdrawers is held, because toDate() is
    	// called on it.
    	cashregisterdrawers.setNow(now.toDate());
    } else {
    	// With no object held, the value is dropped and only a debug line records it.
    	log.debug("cashregisterdrawersService is null!"); 
    }
  }
  
  public void setCashregisterdrawersCashier(final IDto cashier) {
    // Unlike the scalar setters, this does not check for null. It requires cashregisterdrawers to
    // be set, or it throws NullPointerException. An IDto of another type throws
    // ClassCastException.
    cashregisterdrawers.setCashier((CashierDto) cashier);
  }
  
  public boolean getCashregisterdrawersClosed() {
    // make sure null is handled correctly
    if(cashregisterdrawers != null) {
      return cashregisterdrawers.getClosed();
    }
    // Boolean.FALSE unboxes to false, so a missing object reads the same as closed being false.
    return Boolean.FALSE;
  }
  
  public void setCashregisterdrawersClosed(final boolean closed) {
    if(cashregisterdrawers!= null) {
    	cashregisterdrawers.setClosed(closed);
    } else {
    	log.debug("cashregisterdrawersService is null!"); 
    }
  }
  
  public boolean getCashregisterdrawersTransit() {
    // make sure null is handled correctly
    if(cashregisterdrawers != null) {
      return cashregisterdrawers.getTransit();
    }
    // A missing object reads the same as transit being false.
    return Boolean.FALSE;
  }
  
  public void setCashregisterdrawersTransit(final boolean transit) {
    if(cashregisterdrawers!= null) {
    	cashregisterdrawers.setTransit(transit);
    } else {
    	log.debug("cashregisterdrawersService is null!"); 
    }
  }
  
  public void setCashregisterdrawersRegister(final IDto register) {
    cashregisterdrawers.setRegister((CashRegisterDto) register);
  }
  
  public void setCashregisterdrawersDrawer(final IDto drawer) {
    cashregisterdrawers.setDrawer((CashDrawerDto) drawer);
  }
  
  public void addToCashregisterdrawersPayments(final IDto payments) {
    // Requires a held cashregisterdrawers and a CashPaymentDto, otherwise this throws
    // NullPointerException or ClassCastException.
    cashregisterdrawers.addToPayments((CashPaymentDto) payments);
  }
  
  public void removeFromCashregisterdrawersPayments(final IDto payments) {
    cashregisterdrawers.removeFromPayments((CashPaymentDto) payments);
  }
  
  public void addToCashregisterdrawersSlips(final IDto slips) {
    cashregisterdrawers.addToSlips((CashSlipDto) slips);
  }
  
  public void removeFromCashregisterdrawersSlips(final IDto slips) {
    cashregisterdrawers.removeFromSlips((CashSlipDto) slips);
  }
  
  /**
   * set the current value of cashregisterdrawers
   */
  public void setCashregisterdrawers(final IDto cashregisterdrawers) {
    log.debug("firePropertyChange(\"cashregisterdrawers\",{},{}", this.cashregisterdrawers, (CashRegisterDrawersDto) cashregisterdrawers); 
    // The old value argument is read before the assignment in the third argument runs, so
    // listeners receive the previous object and the new one, and the field already holds the new
    // object when they are notified.
    pcs.firePropertyChange("cashregisterdrawers",  this.cashregisterdrawers, this.cashregisterdrawers = (CashRegisterDrawersDto) cashregisterdrawers);
  }
  
  /**
   * update the current value of cashregisterdrawers
   */
  public void updateCashregisterdrawers(final IDto cashregisterdrawers) {
    ((IDTOService) dtoServices.get("cashregisterdrawers")).update((CashRegisterDrawersDto) cashregisterdrawers);
    // Update must come before reload, so the field ends up holding the copy read back after
    // storing rather than the object that was passed in. Reloading first would read the state from
    // before the update.
    CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
    // This replaces the held object and notifies listeners, so anything bound to
    // cashregisterdrawers sees the reloaded copy.
    setCashregisterdrawers(dto);
  }
  
  /**
   * reload the current value of cashregisterdrawers
   */
  public void reloadCashregisterdrawers(final IDto cashregisterdrawers) {
    // get new value
    CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
    // No update happens here. Unsaved changes on the held object are replaced by the stored state.
    setCashregisterdrawers(dto);
  }
  
  /**
   * delete the current value of cashregisterdrawers
   */
  public void deleteCashregisterdrawers(final IDto cashregisterdrawers) {
    ((IDTOService) dtoServices.get("cashregisterdrawers")).delete((CashRegisterDrawersDto) cashregisterdrawers);
  }
  
  /**
   * returns the current value of cashdrawerday
   */
  public IDto getCashdrawerday() {
    // Returns null until setCashdrawerday or a reload has supplied a value.
    return cashdrawerday;
  }
  
  public String getCashdrawerdayId() {
    // Requires a held day, otherwise this throws NullPointerException.
    return cashdrawerday.getId();
  }
  
  public void setCashdrawerdayDrawer(final IDto drawer) {
    // Here the drawer is a CashDrawerDto, unlike the drawer of a close. Requires a held day.
    cashdrawerday.setDrawer((CashDrawerDto) drawer);
  }
  
  public Date getCashdrawerdayBusinessDay() {
    // make sure null is handled correctly
    if(cashdrawerday != null) {
      return cashdrawerday.getBusinessDay();
    }
    return null;
  }
  
  public void setCashdrawerdayBusinessDay(final Date businessDay) {
    if(cashdrawerday!= null) {
    	cashdrawerday.setBusinessDay(businessDay);
    } else {
    	log.debug("cashdrawerdayService is null!"); 
    }
  }
  
  public void addToCashdrawerdayClosings(final IDto closings) {
    // Requires a held day. Entries must be CashDrawerCloseDto.
    cashdrawerday.addToClosings((CashDrawerCloseDto) closings);
  }
  
  public void removeFromCashdrawerdayClosings(final IDto closings) {
    cashdrawerday.removeFromClosings((CashDrawerCloseDto) closings);
  }
  
  public DateTime getCashdrawerdayCloseCalled() {
    // make sure null is handled correctly
    if(cashdrawerday != null) {
      // A null closeCalled on a held day becomes the current time under Joda, not null.
      return new DateTime(cashdrawerday.getCloseCalled());
    }
    return null;
  }
  
  public void setCashdrawerdayCloseCalled(final DateTime closeCalled) {
    if(cashdrawerday!= null) {
    	// Requires a non-null closeCalled while a day is held.
    	cashdrawerday.setCloseCalled(closeCalled.toDate());
    } else {
    	log.debug("cashdrawerdayService is null!"); 
    }
  }
  
  public void setCashdrawerdayFinalClose(final IDto finalClose) {
    cashdrawerday.setFinalClose((CashDrawerCloseDto) finalClose);
  }
  
  public long getCashdrawerdayFinalId() {
    // make sure null is handled correctly
    if(cashdrawerday != null) {
      return cashdrawerday.getFinalId();
    }
    // Returns 0 when no day is held, which callers cannot tell apart from a stored finalId of 0.
    return 0;
  }
  
  public void setCashdrawerdayFinalId(final long finalId) {
    if(cashdrawerday!= null) {
    	cashdrawerday.setFinalId(finalId);
    } else {
    	log.debug("cashdrawerdayService is null!"); 
    }
  }
  
  public void setCashdrawerdayPreviousFinal(final IDto previousFinal) {
    cashdrawerday.setPreviousFinal((CashDrawerCloseDto) previousFinal);
  }
  
  public void addToCashdrawerdayFinalReport(final IDto finalReport) {
    // Requires a held day. Entries must be CashDrawerZreportDto.
    cashdrawerday.addToFinalReport((CashDrawerZreportDto) finalReport);
  }
  
  public void removeFromCashdrawerdayFinalReport(final IDto finalReport) {
    cashdrawerday.removeFromFinalReport((CashDrawerZreportDto) finalReport);
  }
  
  /**
   * set the current value of cashdrawerday
   */
  public void setCashdrawerday(final IDto cashdrawerday) {
    log.debug("firePropertyChange(\"cashdrawerday\",{},{}", this.cashdrawerday, (CashDrawerDayDto) cashdrawerday); 
    // Listeners get the old day and the new one. The field is assigned before they run.
    pcs.firePropertyChange("cashdrawerday",  this.cashdrawerday, this.cashdrawerday = (CashDrawerDayDto) cashdrawerday);
  }
  
  /**
   * update the current value of cashdrawerday
   */
  public void updateCashdrawerday(final IDto cashdrawerday) {
    ((IDTOService) dtoServices.get("cashdrawerday")).update((CashDrawerDayDto) cashdrawerday);
    // Same order as for cashregisterdrawers: store first, then read back, then replace the held
    // object.
    CashDrawerDayDto dto = (CashDrawerDayDto) ((IDTOService) dtoServices.get("cashdrawerday")).reload((CashDrawerDayDto) cashdrawerday);
    setCashdrawerday(dto);
  }
  
  /**
   * reload the current value of cashdrawerday
   */
  public void reloadCashdrawerday(final IDto cashdrawerday) {
    // get new value
    CashDrawerDayDto dto = (CashDrawerDayDto) ((IDTOService) dtoServices.get("cashdrawerday")).reload((CashDrawerDayDto) cashdrawerday);
    setCashdrawerday(dto);
  }
  
  /**
   * delete the current value of cashdrawerday
   */
  public void deleteCashdrawerday(final IDto cashdrawerday) {
    ((IDTOService) dtoServices.get("cashdrawerday")).delete((CashDrawerDayDto) cashdrawerday);
  }
  
  /**
   * returns the current value of cashdrawerclose
   */
  public IDto getCashdrawerclose() {
    return cashdrawerclose;
  }
  
  public String getCashdrawercloseId() {
    // Requires a held close, otherwise this throws NullPointerException.
    return cashdrawerclose.getId();
  }
  
  public void setCashdrawercloseDrawer(final IDto drawer) {
    // The drawer of a close is a CashDrawerDayDto, not a CashDrawerDto. Passing a plain drawer
    // throws ClassCastException.
    cashdrawerclose.setDrawer((CashDrawerDayDto) drawer);
  }
  
  public DateTime getCashdrawercloseClosingtime() {
    // make sure null is handled correctly
    if(cashdrawerclose != null) {
      // A held close with no closing time reads as the current time under Joda. Only an absent
      // close gives null.
      return new DateTime(cashdrawerclose.getClosingtime());
    }
    return null;
  }
  
  public void setCashdrawercloseClosingtime(final DateTime closingtime) {
    if(cashdrawerclose!= null) {
    	// Requires a non-null closingtime while a close is held.
    	cashdrawerclose.setClosingtime(closingtime.toDate());
    } else {
    	log.debug("cashdrawercloseService is null!"); 
    }
  }
  
  public boolean getCashdrawercloseFinished() {
    // make sure null is handled correctly
    if(cashdrawerclose != null) {
      return cashdrawerclose.getFinished();
    }
    // A missing close reads the same as an unfinished one.
    return Boolean.FALSE;
  }
  
  public void setCashdrawercloseFinished(final boolean finished) {
    if(cashdrawerclose!= null) {
    	cashdrawerclose.setFinished(finished);
    } else {
    	log.debug("cashdrawercloseService is null!"); 
    }
  }
  
  public void addToCashdrawercloseCurrencies(final IDto currencies) {
    // Requires a held close. Entries must be CashDrawerCurrencyDto.
    cashdrawerclose.addToCurrencies((CashDrawerCurrencyDto) currencies);
  }
  
  public void removeFromCashdrawercloseCurrencies(final IDto currencies) {
    cashdrawerclose.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
  }
  
  public void addToCashdrawercloseDrawers(final IDto drawers) {
    // Drawers and followers both hold CashDrawerDayDto entries of this close.
    cashdrawerclose.addToDrawers((CashDrawerDayDto) drawers);
  }
  
  public void removeFromCashdrawercloseDrawers(final IDto drawers) {
    cashdrawerclose.removeFromDrawers((CashDrawerDayDto) drawers);
  }
  
  public void addToCashdrawercloseFollowers(final IDto followers) {
    cashdrawerclose.addToFollowers((CashDrawerDayDto) followers);
  }
  
  public void removeFromCashdrawercloseFollowers(final IDto followers) {
    cashdrawerclose.removeFromFollowers((CashDrawerDayDto) followers);
  }
  
  public String getCashdrawercloseUsername() {
    // make sure null is handled correctly
    if(cashdrawerclose != null) {
      return cashdrawerclose.getUsername();
    }
    return null;
  }
  
  public void setCashdrawercloseUsername(final String username) {
    if(cashdrawerclose!= null) {
    	cashdrawerclose.setUsername(username);
    } else {
    	log.debug("cashdrawercloseService is null!"); 
    }
  }
  
  public void setCashdrawercloseCashier(final IDto cashier) {
    cashdrawerclose.setCashier((CashierDto) cashier);
  }
  
  public boolean getCashdrawercloseDumy() {
    // make sure null is handled correctly
    if(cashdrawerclose != null) {
      return cashdrawerclose.getDumy();
    }
    return Boolean.FALSE;
  }
  
  public void setCashdrawercloseDumy(final boolean dumy) {
    if(cashdrawerclose!= null) {
    	cashdrawerclose.setDumy(dumy);
    } else {
    	log.debug("cashdrawercloseService is null!"); 
    }
  }
  
  public void setCashdrawercloseColumns(final IDto columns) {
    cashdrawerclose.setColumns((DrawerCurrencyColumnsDto) columns);
  }
  
  public void addToCashdrawercloseReports(final IDto reports) {
    // Requires a held close. Entries must be CashDrawerCreportDto.
    cashdrawerclose.addToReports((CashDrawerCreportDto) reports);
  }
  
  public void removeFromCashdrawercloseReports(final IDto reports) {
    cashdrawerclose.removeFromReports((CashDrawerCreportDto) reports);
  }
  
  /**
   * set the current value of cashdrawerclose
   */
  public void setCashdrawerclose(final IDto cashdrawerclose) {
    log.debug("firePropertyChange(\"cashdrawerclose\",{},{}", this.cashdrawerclose, (CashDrawerCloseDto) cashdrawerclose); 
    // Listeners get the old close and the new one. The field is assigned before they run.
    pcs.firePropertyChange("cashdrawerclose",  this.cashdrawerclose, this.cashdrawerclose = (CashDrawerCloseDto) cashdrawerclose);
  }
  
  /**
   * update the current value of cashdrawerclose
   */
  public void updateCashdrawerclose(final IDto cashdrawerclose) {
    ((IDTOService) dtoServices.get("cashdrawerclose")).update((CashDrawerCloseDto) cashdrawerclose);
    // Same order: store first, then read back, so the held close reflects what the service returns
    // after the update.
    CashDrawerCloseDto dto = (CashDrawerCloseDto) ((IDTOService) dtoServices.get("cashdrawerclose")).reload((CashDrawerCloseDto) cashdrawerclose);
    setCashdrawerclose(dto);
  }
  
  /**
   * reload the current value of cashdrawerclose
   */
  public void reloadCashdrawerclose(final IDto cashdrawerclose) {
    // get new value
    CashDrawerCloseDto dto = (CashDrawerCloseDto) ((IDTOService) dtoServices.get("cashdrawerclose")).reload((CashDrawerCloseDto) cashdrawerclose);
    setCashdrawerclose(dto);
  }
  
  /**
   * delete the current value of cashdrawerclose
   */
  public void deleteCashdrawerclose(final IDto cashdrawerclose) {
    ((IDTOService) dtoServices.get("cashdrawerclose")).delete((CashDrawerCloseDto) cashdrawerclose);
  }
  
  /**
   * returns the current value of cashdrawercurrency
   */
  public IDto getCashdrawercurrency() {
    return cashdrawercurrency;
  }
  
  public String getCashdrawercurrencyId() {
    // Requires a held currency, otherwise this throws NullPointerException.
    return cashdrawercurrency.getId();
  }
  
  public void setCashdrawercurrencyDrawer(final IDto drawer) {
    // The drawer of a currency entry is the owning CashDrawerCloseDto. Any other IDto throws
    // ClassCastException.
    cashdrawercurrency.setDrawer((CashDrawerCloseDto) drawer);
  }
  
  public void setCashdrawercurrencyCurrency(final IDto currency) {
    cashdrawercurrency.setCurrency((CurrencyDto) currency);
  }
  
  public void addToCashdrawercurrencyCoins(final IDto coins) {
    // Requires a held currency. Coins, bills, sums and outs each take their own DTO type.
    cashdrawercurrency.addToCoins((CashDrawerCoinDto) coins);
  }
  
  public void removeFromCashdrawercurrencyCoins(final IDto coins) {
    cashdrawercurrency.removeFromCoins((CashDrawerCoinDto) coins);
  }
  
  public void addToCashdrawercurrencyBills(final IDto bills) {
    cashdrawercurrency.addToBills((CashDrawerBillDto) bills);
  }
  
  public void removeFromCashdrawercurrencyBills(final IDto bills) {
    cashdrawercurrency.removeFromBills((CashDrawerBillDto) bills);
  }
  
  public void addToCashdrawercurrencySums(final IDto sums) {
    cashdrawercurrency.addToSums((CashDrawerSumDto) sums);
  }
  
  public void removeFromCashdrawercurrencySums(final IDto sums) {
    cashdrawercurrency.removeFromSums((CashDrawerSumDto) sums);
  }
  
  public void addToCashdrawercurrencyOuts(final IDto outs) {
    cashdrawercurrency.addToOuts((CashDrawerSumInOutDto) outs);
  }
  
  public void removeFromCashdrawercurrencyOuts(final IDto outs) {
    cashdrawercurrency.removeFromOuts((CashDrawerSumInOutDto) outs);
  }
  
  public boolean getCashdrawercurrencyLocked() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getLocked();
    }
    // A missing currency reads the same as an unlocked one.
    return Boolean.FALSE;
  }
  
  public void setCashdrawercurrencyLocked(final boolean locked) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setLocked(locked);
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  public boolean getCashdrawercurrencyDumy() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getDumy();
    }
    return Boolean.FALSE;
  }
  
  public void setCashdrawercurrencyDumy(final boolean dumy) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setDumy(dumy);
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  public double getCashdrawercurrencyColumn1() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn1();
    }
    // Returns 0 when no currency is held, so an absent currency and an empty column 1 look the
    // same. Columns 2 to 9 follow the same rule.
    return 0;
  }
  
  public void setCashdrawercurrencyColumn1(final double column1) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn1(column1);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  public double getCashdrawercurrencyColumn2() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn2();
    }
    return 0;
  }
  
  public void setCashdrawercurrencyColumn2(final double column2) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn2(column2);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  public double getCashdrawercurrencyColumn3() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn3();
    }
    return 0;
  }
  
  public void setCashdrawercurrencyColumn3(final double column3) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn3(column3);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  public double getCashdrawercurrencyColumn4() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn4();
    }
    return 0;
  }
  
  public void setCashdrawercurrencyColumn4(final double column4) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn4(column4);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  public double getCashdrawercurrencyColumn5() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn5();
    }
    return 0;
  }
  
  public void setCashdrawercurrencyColumn5(final double column5) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn5(column5);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  public double getCashdrawercurrencyColumn6() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn6();
    }
    return 0;
  }
  
  public void setCashdrawercurrencyColumn6(final double column6) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn6(column6);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  public double getCashdrawercurrencyColumn7() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn7();
    }
    return 0;
  }
  
  public void setCashdrawercurrencyColumn7(final double column7) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn7(column7);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  public double getCashdrawercurrencyColumn8() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn8();
    }
    return 0;
  }
  
  public void setCashdrawercurrencyColumn8(final double column8) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn8(column8);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  public double getCashdrawercurrencyColumn9() {
    // make sure null is handled correctly
    if(cashdrawercurrency != null) {
      return cashdrawercurrency.getColumn9();
    }
    return 0;
  }
  
  public void setCashdrawercurrencyColumn9(final double column9) {
    if(cashdrawercurrency!= null) {
    	cashdrawercurrency.setColumn9(column9);;
    } else {
    	log.debug("cashdrawercurrencyService is null!"); 
    }
  }
  
  /**
   * set the current value of cashdrawercurrency
   */
  public void setCashdrawercurrency(final IDto cashdrawercurrency) {
    log.debug("firePropertyChange(\"cashdrawercurrency\",{},{}", this.cashdrawercurrency, (CashDrawerCurrencyDto) cashdrawercurrency); 
    // Listeners get the old currency and the new one. The field is assigned before they run.
    pcs.firePropertyChange("cashdrawercurrency",  this.cashdrawercurrency, this.cashdrawercurrency = (CashDrawerCurrencyDto) cashdrawercurrency);
  }
  
  /**
   * update the current value of cashdrawercurrency
   */
  public void updateCashdrawercurrency(final IDto cashdrawercurrency) {
    ((IDTOService) dtoServices.get("cashdrawercurrency")).update((CashDrawerCurrencyDto) cashdrawercurrency);
    // Same order: store first, then read back, then replace the held currency and notify
    // listeners.
    CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto) ((IDTOService) dtoServices.get("cashdrawercurrency")).reload((CashDrawerCurrencyDto) cashdrawercurrency);
    setCashdrawercurrency(dto);
  }
  
}
