package net.pelnono.app.pos.common.day.statemachines.closeday;

import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerZreportDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class DataControl extends AbstractDataProvider {
  /**
   * The "datacontrol." prefix puts these loggers under their own name rather than the class name,
   * so logging configuration can address them by that prefix.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.day.statemachines.closeday.DataControl");
  
  private CashDrawerDto cashdrawer;
  
  private CashDrawerDto cashdrawerchk;
  
  private CashRegisterDrawersDto cashregisterdrawers;
  
  private CashDrawerDayDto cashdrawerdaytbl;
  
  private CashDrawerDayDto cashdrawerday;
  
  public boolean getCashdrawerSafe() {
    if (cashdrawer!=null) {
    	return cashdrawer.getSafe();
    } 
    // Boolean.FALSE is unboxed, so a missing drawer and a drawer with the flag off both read as
    // false.
    return Boolean.FALSE;
  }
  
  public void setCashdrawerSafe(final boolean safe) {
    if (cashdrawer!=null) {
    	cashdrawer.setSafe(safe);
    } else {
    	// With no drawer held, the value is dropped and only this debug line records it.
    	log.debug("cashdrawerService is null!");
    }
  }
  
  public boolean getCashdrawerUnrelatable() {
    if (cashdrawer!=null) {
    	return cashdrawer.getUnrelatable();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashdrawerUnrelatable(final boolean unrelatable) {
    if (cashdrawer!=null) {
    	cashdrawer.setUnrelatable(unrelatable);
    } else {
    	log.debug("cashdrawerService is null!");
    }
  }
  
  public boolean getCashdrawerAutoAdaptionDay() {
    if (cashdrawer!=null) {
    	return cashdrawer.getAutoAdaptionDay();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashdrawerAutoAdaptionDay(final boolean autoAdaptionDay) {
    if (cashdrawer!=null) {
    	cashdrawer.setAutoAdaptionDay(autoAdaptionDay);
    } else {
    	log.debug("cashdrawerService is null!");
    }
  }
  
  public boolean getCashdrawerDeviationInClose() {
    if (cashdrawer!=null) {
    	return cashdrawer.getDeviationInClose();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashdrawerDeviationInClose(final boolean deviationInClose) {
    if (cashdrawer!=null) {
    	cashdrawer.setDeviationInClose(deviationInClose);
    } else {
    	log.debug("cashdrawerService is null!");
    }
  }
  
  public void addToCashdrawerDays(final IDto days) {
    // Unlike the property setters, these collection helpers have no null check. A drawer must be
    // held, and the argument must be a CashDrawerDayDto or the cast throws.
    cashdrawer.addToDays((CashDrawerDayDto) days);
  }
  
  public void removeFromCashdrawerDays(final IDto days) {
    cashdrawer.removeFromDays((CashDrawerDayDto) days);
  }
  
  public void addToCashdrawerRegisters(final IDto registers) {
    cashdrawer.addToRegisters((CashRegisterDrawersDto) registers);
  }
  
  public void removeFromCashdrawerRegisters(final IDto registers) {
    cashdrawer.removeFromRegisters((CashRegisterDrawersDto) registers);
  }
  
  public String getCashdrawerDkname() {
    if (cashdrawer!=null) {
    	return cashdrawer.getDkname();
    } 
    return null;
  }
  
  public void setCashdrawerDkname(final String dkname) {
    if (cashdrawer!=null) {
    	cashdrawer.setDkname(dkname);
    } else {
    	log.debug("cashdrawerService is null!");
    }
  }
  
  public void setCashdrawer(final IDto cashdrawer) {
    // Logged before the assignment, so both the old and the incoming drawer appear.
    log.debug("firePropertyChange(\"cashdrawer\",{},{}",this.cashdrawer,(CashDrawerDto) cashdrawer);
    // Arguments are evaluated left to right, so the old value is read before the assignment in the
    // third argument replaces it. PropertyChangeSupport fires nothing when old and new are equal
    // and non-null, but the field is still assigned.
    pcs.firePropertyChange("cashdrawer", this.cashdrawer, this.cashdrawer = (CashDrawerDto) cashdrawer);
    
  }
  
  /**
   * Writes the given drawer, reloads it, and makes the reloaded copy the held record. The held
   * record is replaced even when the argument was a different drawer than the one held.
   */
  public void updateCashdrawer(final IDto cashdrawer) {
    ((IDTOService<CashDrawerDto> ) dtoServices.get("cashdrawer")).update((CashDrawerDto) cashdrawer);
    // "cashdrawer" and "cashdrawerchk" hold the same DTO type but are looked up under separate
    // keys, which must match the field names.
    CashDrawerDto dto = (CashDrawerDto) ((IDTOService<CashDrawerDto> ) dtoServices.get("cashdrawer")).reload((CashDrawerDto) cashdrawer);
    setCashdrawer(dto);
  }
  
  public void reloadCashdrawer(final IDto cashdrawer) {
    CashDrawerDto dto = (CashDrawerDto) ((IDTOService<CashDrawerDto> ) dtoServices.get("cashdrawer")).reload((CashDrawerDto) cashdrawer);
    setCashdrawer(dto);
  }
  
  /**
   * Deleting does not clear the held field. The deleted record stays referenced until a setter
   * replaces it.
   */
  public void deleteCashdrawer(final IDto cashdrawer) {
    ((IDTOService<CashDrawerDto> ) dtoServices.get("cashdrawer")).delete((CashDrawerDto) cashdrawer);
  }
  
  public IDto getCashdrawerchk() {
    return cashdrawerchk;
  }
  
  public String getCashdrawerchkId() {
    // Requires a held check drawer. There is no null guard, unlike the property getters.
    return cashdrawerchk.getId();
  }
  
  public String getCashdrawerchkDrawerNumber() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getDrawerNumber();
    } 
    return null;
  }
  
  public void setCashdrawerchkDrawerNumber(final String drawerNumber) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setDrawerNumber(drawerNumber);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public String getCashdrawerchkDrawerDescription() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getDrawerDescription();
    } 
    return null;
  }
  
  public void setCashdrawerchkDrawerDescription(final String drawerDescription) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setDrawerDescription(drawerDescription);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public String getCashdrawerchkBarcode() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getBarcode();
    } 
    return null;
  }
  
  public void setCashdrawerchkBarcode(final String barcode) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setBarcode(barcode);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public void setCashdrawerchkStore(final IDto store) {
    // Needs a held check drawer. The store is set on it without a guard, and a non-MstoreDto
    // argument fails the cast.
    cashdrawerchk.setStore((MstoreDto) store);
  }
  
  public String getCashdrawerchkCurrentRegister() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getCurrentRegister();
    } 
    return null;
  }
  
  public void setCashdrawerchkCurrentRegister(final String currentRegister) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setCurrentRegister(currentRegister);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public Date getCashdrawerchkCurrentBusinessDay() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getCurrentBusinessDay();
    } 
    return null;
  }
  
  public void setCashdrawerchkCurrentBusinessDay(final Date currentBusinessDay) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public boolean getCashdrawerchkSafe() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getSafe();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashdrawerchkSafe(final boolean safe) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setSafe(safe);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public boolean getCashdrawerchkUnrelatable() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getUnrelatable();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashdrawerchkUnrelatable(final boolean unrelatable) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setUnrelatable(unrelatable);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public boolean getCashdrawerchkAutoAdaptionDay() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getAutoAdaptionDay();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashdrawerchkAutoAdaptionDay(final boolean autoAdaptionDay) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public boolean getCashdrawerchkDeviationInClose() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getDeviationInClose();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashdrawerchkDeviationInClose(final boolean deviationInClose) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setDeviationInClose(deviationInClose);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public void addToCashdrawerchkDays(final IDto days) {
    cashdrawerchk.addToDays((CashDrawerDayDto) days);
  }
  
  public void removeFromCashdrawerchkDays(final IDto days) {
    cashdrawerchk.removeFromDays((CashDrawerDayDto) days);
  }
  
  public void addToCashdrawerchkRegisters(final IDto registers) {
    cashdrawerchk.addToRegisters((CashRegisterDrawersDto) registers);
  }
  
  public void removeFromCashdrawerchkRegisters(final IDto registers) {
    cashdrawerchk.removeFromRegisters((CashRegisterDrawersDto) registers);
  }
  
  public String getCashdrawerchkDkname() {
    if (cashdrawerchk!=null) {
    	return cashdrawerchk.getDkname();
    } 
    return null;
  }
  
  public void setCashdrawerchkDkname(final String dkname) {
    if (cashdrawerchk!=null) {
    	cashdrawerchk.setDkname(dkname);
    } else {
    	log.debug("cashdrawerchkService is null!");
    }
  }
  
  public void setCashdrawerchk(final IDto cashdrawerchk) {
    log.debug("firePropertyChange(\"cashdrawerchk\",{},{}",this.cashdrawerchk,(CashDrawerDto) cashdrawerchk);
    pcs.firePropertyChange("cashdrawerchk", this.cashdrawerchk, this.cashdrawerchk = (CashDrawerDto) cashdrawerchk);
    
  }
  
  public void updateCashdrawerchk(final IDto cashdrawerchk) {
    ((IDTOService<CashDrawerDto> ) dtoServices.get("cashdrawerchk")).update((CashDrawerDto) cashdrawerchk);
    CashDrawerDto dto = (CashDrawerDto) ((IDTOService<CashDrawerDto> ) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
    setCashdrawerchk(dto);
  }
  
  public void reloadCashdrawerchk(final IDto cashdrawerchk) {
    CashDrawerDto dto = (CashDrawerDto) ((IDTOService<CashDrawerDto> ) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
    setCashdrawerchk(dto);
  }
  
  public void deleteCashdrawerchk(final IDto cashdrawerchk) {
    ((IDTOService<CashDrawerDto> ) dtoServices.get("cashdrawerchk")).delete((CashDrawerDto) cashdrawerchk);
  }
  
  public IDto getCashregisterdrawers() {
    return cashregisterdrawers;
  }
  
  public String getCashregisterdrawersId() {
    // Requires a held register-drawer link.
    return cashregisterdrawers.getId();
  }
  
  public Date getCashregisterdrawersBusinessDay() {
    if (cashregisterdrawers!=null) {
    	return cashregisterdrawers.getBusinessDay();
    } 
    return null;
  }
  
  public void setCashregisterdrawersBusinessDay(final Date businessDay) {
    if (cashregisterdrawers!=null) {
    	cashregisterdrawers.setBusinessDay(businessDay);
    } else {
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * Joda's DateTime treats a null instant as the current time, so a held record with no stored
   * value yields now, not null. Null comes back only when no record is held.
   */
  public DateTime getCashregisterdrawersNow() {
    if (cashregisterdrawers!=null) {
    	return new DateTime(cashregisterdrawers.getNow());
    } 
    return null;
  }
  
  public void setCashregisterdrawersNow(final DateTime now) {
    if (cashregisterdrawers!=null) {
    	// While a record is held, the argument must not be null, because toDate() is called on it.
    	cashregisterdrawers.setNow(now.toDate());
    } else {
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  public boolean getCashregisterdrawersClosed() {
    if (cashregisterdrawers!=null) {
    	return cashregisterdrawers.getClosed();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashregisterdrawersClosed(final boolean closed) {
    if (cashregisterdrawers!=null) {
    	cashregisterdrawers.setClosed(closed);
    } else {
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  public boolean getCashregisterdrawersTransit() {
    if (cashregisterdrawers!=null) {
    	return cashregisterdrawers.getTransit();
    } 
    return Boolean.FALSE;
  }
  
  public void setCashregisterdrawersTransit(final boolean transit) {
    if (cashregisterdrawers!=null) {
    	cashregisterdrawers.setTransit(transit);
    } else {
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  public void setCashregisterdrawersDrawer(final IDto drawer) {
    // Needs a held register-drawer link. The argument must be a CashDrawerDto.
    cashregisterdrawers.setDrawer((CashDrawerDto) drawer);
  }
  
  public void addToCashregisterdrawersPayments(final IDto payments) {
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
  
  public void setCashregisterdrawers(final IDto cashregisterdrawers) {
    log.debug("firePropertyChange(\"cashregisterdrawers\",{},{}",this.cashregisterdrawers,(CashRegisterDrawersDto) cashregisterdrawers);
    pcs.firePropertyChange("cashregisterdrawers", this.cashregisterdrawers, this.cashregisterdrawers = (CashRegisterDrawersDto) cashregisterdrawers);
    
  }
  
  public void updateCashregisterdrawers(final IDto cashregisterdrawers) {
    ((IDTOService<CashRegisterDrawersDto> ) dtoServices.get("cashregisterdrawers")).update((CashRegisterDrawersDto) cashregisterdrawers);
    CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService<CashRegisterDrawersDto> ) dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
    setCashregisterdrawers(dto);
  }
  
  public void reloadCashregisterdrawers(final IDto cashregisterdrawers) {
    CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService<CashRegisterDrawersDto> ) dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
    // Reloading replaces the held link with the fresh copy and notifies listeners, even if the
    // copy equals the old one.
    setCashregisterdrawers(dto);
  }
  
  public void deleteCashregisterdrawers(final IDto cashregisterdrawers) {
    ((IDTOService<CashRegisterDrawersDto> ) dtoServices.get("cashregisterdrawers")).delete((CashRegisterDrawersDto) cashregisterdrawers);
  }
  
  public IDto getCashdrawerdaytbl() {
    return cashdrawerdaytbl;
  }
  
  public String getCashdrawerdaytblId() {
    // Requires a held table day.
    return cashdrawerdaytbl.getId();
  }
  
  public void setCashdrawerdaytblDrawer(final IDto drawer) {
    // Needs a held table day. The same applies to the closings, final close and report helpers
    // below.
    cashdrawerdaytbl.setDrawer((CashDrawerDto) drawer);
  }
  
  public Date getCashdrawerdaytblBusinessDay() {
    if (cashdrawerdaytbl!=null) {
    	return cashdrawerdaytbl.getBusinessDay();
    } 
    return null;
  }
  
  public void setCashdrawerdaytblBusinessDay(final Date businessDay) {
    if (cashdrawerdaytbl!=null) {
    	cashdrawerdaytbl.setBusinessDay(businessDay);
    } else {
    	log.debug("cashdrawerdaytblService is null!");
    }
  }
  
  public void addToCashdrawerdaytblClosings(final IDto closings) {
    cashdrawerdaytbl.addToClosings((CashDrawerCloseDto) closings);
  }
  
  public void removeFromCashdrawerdaytblClosings(final IDto closings) {
    cashdrawerdaytbl.removeFromClosings((CashDrawerCloseDto) closings);
  }
  
  /**
   * As with the register's now, a missing closeCalled on a held day reads as the current time.
   */
  public DateTime getCashdrawerdaytblCloseCalled() {
    if (cashdrawerdaytbl!=null) {
    	return new DateTime(cashdrawerdaytbl.getCloseCalled());
    } 
    return null;
  }
  
  /**
   * closeCalled must not be null while a day is held.
   */
  public void setCashdrawerdaytblCloseCalled(final DateTime closeCalled) {
    if (cashdrawerdaytbl!=null) {
    	cashdrawerdaytbl.setCloseCalled(closeCalled.toDate());
    } else {
    	log.debug("cashdrawerdaytblService is null!");
    }
  }
  
  public void setCashdrawerdaytblFinalClose(final IDto finalClose) {
    cashdrawerdaytbl.setFinalClose((CashDrawerCloseDto) finalClose);
  }
  
  public long getCashdrawerdaytblFinalId() {
    if (cashdrawerdaytbl!=null) {
    	return cashdrawerdaytbl.getFinalId();
    } 
    // 0 is also returned when no day is held, so callers cannot tell that case from a stored final
    // id of 0.
    return 0;
  }
  
  public void setCashdrawerdaytblFinalId(final long finalId) {
    if (cashdrawerdaytbl!=null) {
    	cashdrawerdaytbl.setFinalId(finalId);
    } else {
    	log.debug("cashdrawerdaytblService is null!");
    }
  }
  
  public void setCashdrawerdaytblPreviousFinal(final IDto previousFinal) {
    cashdrawerdaytbl.setPreviousFinal((CashDrawerCloseDto) previousFinal);
  }
  
  public void addToCashdrawerdaytblFinalReport(final IDto finalReport) {
    cashdrawerdaytbl.addToFinalReport((CashDrawerZreportDto) finalReport);
  }
  
  public void removeFromCashdrawerdaytblFinalReport(final IDto finalReport) {
    cashdrawerdaytbl.removeFromFinalReport((CashDrawerZreportDto) finalReport);
  }
  
  /**
   * Only this setter reaches the state machine. It sends "onDaySelection" when the selection
   * changes from null to a day, from a day to null, or to a day that is not equal by equals. Null
   * over null, or a day equal to the held one, sends nothing, so selecting the same row again does
   * not trigger the machine again.
   */
  public void setCashdrawerdaytbl(final IDto cashdrawerdaytbl) {
    // a different day selected in the table triggers the state machine
    if ((statemachine!=null) && (
      (this.cashdrawerdaytbl != null || cashdrawerdaytbl != null) &&
      (this.cashdrawerdaytbl == null || !this.cashdrawerdaytbl.equals((CashDrawerDayDto) cashdrawerdaytbl))
    )) { 
    	// The trigger goes out before the field is replaced and before listeners are told, so at
    	// this point getCashdrawerdaytbl() still returns the previous day.
    	statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDaySelection"));
    }
    log.debug("firePropertyChange(\"cashdrawerdaytbl\",{},{}",this.cashdrawerdaytbl,(CashDrawerDayDto) cashdrawerdaytbl);
    // Listeners receive the change only after the trigger above has been sent.
    pcs.firePropertyChange("cashdrawerdaytbl", this.cashdrawerdaytbl, this.cashdrawerdaytbl = (CashDrawerDayDto) cashdrawerdaytbl);
    
  }
  
  public void updateCashdrawerdaytbl(final IDto cashdrawerdaytbl) {
    ((IDTOService<CashDrawerDayDto> ) dtoServices.get("cashdrawerdaytbl")).update((CashDrawerDayDto) cashdrawerdaytbl);
    CashDrawerDayDto dto = (CashDrawerDayDto) ((IDTOService<CashDrawerDayDto> ) dtoServices.get("cashdrawerdaytbl")).reload((CashDrawerDayDto) cashdrawerdaytbl);
    // The reloaded copy passes through setCashdrawerdaytbl, so an update can itself send
    // "onDaySelection" when the reloaded day does not equal the one held before.
    setCashdrawerdaytbl(dto);
  }
  
  public void reloadCashdrawerdaytbl(final IDto cashdrawerdaytbl) {
    CashDrawerDayDto dto = (CashDrawerDayDto) ((IDTOService<CashDrawerDayDto> ) dtoServices.get("cashdrawerdaytbl")).reload((CashDrawerDayDto) cashdrawerdaytbl);
    setCashdrawerdaytbl(dto);
  }
  
  public void deleteCashdrawerdaytbl(final IDto cashdrawerdaytbl) {
    ((IDTOService<CashDrawerDayDto> ) dtoServices.get("cashdrawerdaytbl")).delete((CashDrawerDayDto) cashdrawerdaytbl);
  }
  
  public IDto getCashdrawerday() {
    return cashdrawerday;
  }
  
  public String getCashdrawerdayId() {
    // Requires a held day record.
    return cashdrawerday.getId();
  }
  
  public void setCashdrawerdayDrawer(final IDto drawer) {
    // Needs a held day record. There is no null guard here.
    cashdrawerday.setDrawer((CashDrawerDto) drawer);
  }
  
  public Date getCashdrawerdayBusinessDay() {
    if (cashdrawerday!=null) {
    	return cashdrawerday.getBusinessDay();
    } 
    return null;
  }
  
  public void setCashdrawerdayBusinessDay(final Date businessDay) {
    if (cashdrawerday!=null) {
    	cashdrawerday.setBusinessDay(businessDay);
    } else {
    	log.debug("cashdrawerdayService is null!");
    }
  }
  
  public void addToCashdrawerdayClosings(final IDto closings) {
    cashdrawerday.addToClosings((CashDrawerCloseDto) closings);
  }
  
  public void removeFromCashdrawerdayClosings(final IDto closings) {
    cashdrawerday.removeFromClosings((CashDrawerCloseDto) closings);
  }
  
  /**
   * A held day without closeCalled also yields the current time here.
   */
  public DateTime getCashdrawerdayCloseCalled() {
    if (cashdrawerday!=null) {
    	return new DateTime(cashdrawerday.getCloseCalled());
    } 
    return null;
  }
}
