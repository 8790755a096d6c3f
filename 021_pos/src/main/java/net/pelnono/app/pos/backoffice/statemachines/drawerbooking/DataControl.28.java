package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;
import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data-control accessors, reload, update and delete operations for the cash
 * drawer DTOs used by the drawer booking state machine.
 */
@SuppressWarnings("all")
public class DataControl extends AbstractDataProvider {
  /**
   * The logger uses a fixed category with a "datacontrol." prefix rather than the class object, so
   * logging configuration must target that exact name.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");
  
  /**
   * Each field holds the currently selected DTO of its kind and is null until its setter is
   * called. The guarded accessors below depend on that null state.
   */
  private CashDrawerBillInOutDto cashdrawerbillinout;
  
  private CashDrawerCloseDto cashdrawerclosedto;
  
  private CashDrawerCurrencyDto cashdrawercurrencydto;
  
  private CashDrawerSumInOutDto cashdrawersuminout;
  
  /**
   * 
   * on reload
   * the input value will be used to reload
   */
  public void reloadCashdrawercoininout(final IDto cashdrawercoininout) throws DtoServiceException {
    // The reloaded instance replaces the held one through the setter, so listeners are notified
    // just as for a user selection.
    CashDrawerCoinInOutDto dto = ((IDTOService<CashDrawerCoinInOutDto>)dtoServices.get("cashdrawercoininout")).reload((CashDrawerCoinInOutDto)cashdrawercoininout);
    setCashdrawercoininout(dto);
  }
  
  /**
   * 
   * on deleting
   * the input value will be used to delete
   */
  public void deleteCashdrawercoininout(final IDto cashdrawercoininout) throws DtoServiceException {
    ((IDTOService<CashDrawerCoinInOutDto>)dtoServices.get("cashdrawercoininout")).delete((CashDrawerCoinInOutDto)cashdrawercoininout);
  }
  
  public IDto getCashdrawerbillinout() {
    return cashdrawerbillinout;
  }
  
  /**
   * Requires a current selection. This accessor has no null check, so it throws when nothing is
   * selected, unlike the name, factor, ordering and amount accessors.
   */
  public String getCashdrawerbillinoutId() {
    return cashdrawerbillinout.getId();
  }
  
  /**
   * Requires a current selection. The argument must be a CashDrawerInOutCurrencyDto, or the cast
   * throws ClassCastException.
   */
  public void setCashdrawerbillinoutDrawer(final IDto drawer) {
    cashdrawerbillinout.setDrawer((CashDrawerInOutCurrencyDto)drawer);
  }
  
  /**
   * With no selection this returns null, so callers cannot tell an unnamed DTO from no selection
   * at all.
   */
  public String getCashdrawerbillinoutName() {
    if (cashdrawerbillinout != null) {
    	return this.cashdrawerbillinout.getName();
    }
    else {
    	return null;
    }
  }
  
  /**
   * With no selection the value is dropped and only a debug line is written; no exception reaches
   * the caller.
   */
  public void setCashdrawerbillinoutName(final String name) {
    if (this.cashdrawerbillinout != null) {
      this.cashdrawerbillinout.setName(name);
    }
    else {
      log.debug("cashdrawerbillinoutService is null!");
    }
  }
  
  /**
   * With no selection this returns 0, the same value a DTO with a zero factor would give.
   */
  public double getCashdrawerbillinoutFactor() {
    if (cashdrawerbillinout != null) {
    	return this.cashdrawerbillinout.getFactor();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawerbillinoutFactor(final double factor) {
    if (this.cashdrawerbillinout != null) {
      this.cashdrawerbillinout.setFactor(factor);
    }
    else {
      log.debug("cashdrawerbillinoutService is null!");
    }
  }
  
  /**
   * With no selection this returns 0, indistinguishable from a real ordering of 0.
   */
  public int getCashdrawerbillinoutOrdering() {
    if (cashdrawerbillinout != null) {
    	return this.cashdrawerbillinout.getOrdering();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawerbillinoutOrdering(final int ordering) {
    if (this.cashdrawerbillinout != null) {
      this.cashdrawerbillinout.setOrdering(ordering);
    }
    else {
      log.debug("cashdrawerbillinoutService is null!");
    }
  }
  
  /**
   * With no selection this returns 0, indistinguishable from an amount of 0.
   */
  public int getCashdrawerbillinoutAmount() {
    if (cashdrawerbillinout != null) {
    	return this.cashdrawerbillinout.getAmount();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawerbillinoutAmount(final int amount) {
    if (this.cashdrawerbillinout != null) {
      this.cashdrawerbillinout.setAmount(amount);
    }
    else {
      log.debug("cashdrawerbillinoutService is null!");
    }
  }
  
  public void setCashdrawerbillinout(final IDto cashdrawerbillinout) {
    // The selection trigger goes to the state machine only when one is attached and the selection
    // really changes: from null to a DTO, or from a DTO to anything it does not equal. Setting
    // null over null, or an equal DTO again, sends no "onBillInOutSelection". The event is
    // processed before the field is assigned, so handlers running inside it still read the
    // previous selection through the getters.
    if(statemachine != null && ((this.cashdrawerbillinout != null) || (cashdrawerbillinout!=null)) && (this.cashdrawerbillinout == null || !this.cashdrawerbillinout.equals((CashDrawerBillInOutDto) cashdrawerbillinout))) {
      statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBillInOutSelection"));
    }
    log.debug("firePropertyChange(\"cashdrawerbillinout\",{},{}",this.cashdrawerbillinout,(CashDrawerBillInOutDto) cashdrawerbillinout);
    // The previous value is captured before the field is overwritten, so listeners receive both
    // old and new values.
    final CashDrawerBillInOutDto old = this.cashdrawerbillinout;
    	this.cashdrawerbillinout = (CashDrawerBillInOutDto) cashdrawerbillinout;
    // The notification is wrapped in a Runnable so the same work can either run now or be queued,
    // depending on fireAsync.
    Runnable r = new Runnable(){
      @Override
      public void run() {
        DataControl.this.pcs.firePropertyChange("cashdrawerbillinout", old, cashdrawerbillinout);
        log.debug("firePropertyChange(\"cashdrawerbillinout\",{},{} - done ",old,cashdrawerbillinout);
      }
    };
    // With fireAsync the listeners run later, from the queue, and the caller returns before they
    // have seen the change. Exceptions from that run are not caught in this method.
    if (fireAsync) {
      queue.add(r);
    } else {
      // On the synchronous path a failing listener is logged and swallowed, so a bad listener
      // never aborts the setter; the field keeps the new value either way.
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * 
   * on update
   * the input value will be used to update
   */
  public void updateCashdrawerbillinout(final IDto cashdrawerbillinout) throws DtoServiceException {
    ((IDTOService<CashDrawerBillInOutDto>)dtoServices.get("cashdrawerbillinout")).update((CashDrawerBillInOutDto)cashdrawerbillinout);
    // After the update the DTO is reloaded from the service and passed through the setter. This
    // makes the held value reflect the stored state, and it fires the selection trigger and
    // property change as for any other selection.
    CashDrawerBillInOutDto dto = ((IDTOService<CashDrawerBillInOutDto>)dtoServices.get("cashdrawerbillinout")).reload((CashDrawerBillInOutDto)cashdrawerbillinout);
    setCashdrawerbillinout(dto);
  }
  
  /**
   * 
   * on reload
   * the input value will be used to reload
   */
  public void reloadCashdrawerbillinout(final IDto cashdrawerbillinout) throws DtoServiceException {
    // The passed DTO is only used to identify what to reload. The held value becomes the returned
    // instance, which may be a different object.
    CashDrawerBillInOutDto dto = ((IDTOService<CashDrawerBillInOutDto>)dtoServices.get("cashdrawerbillinout")).reload((CashDrawerBillInOutDto)cashdrawerbillinout);
    setCashdrawerbillinout(dto);
  }
  
  /**
   * 
   * on deleting
   * the input value will be used to delete
   */
  public void deleteCashdrawerbillinout(final IDto cashdrawerbillinout) throws DtoServiceException {
    ((IDTOService<CashDrawerBillInOutDto>)dtoServices.get("cashdrawerbillinout")).delete((CashDrawerBillInOutDto)cashdrawerbillinout);
  }
  
  public IDto getCashdrawerclosedto() {
    return cashdrawerclosedto;
  }
  
  /**
   * Requires a current close DTO; there is no null check here.
   */
  public String getCashdrawerclosedtoId() {
    return cashdrawerclosedto.getId();
  }
  
  /**
   * The drawer of a close DTO is a CashDrawerDayDto. Any other type fails the cast.
   */
  public void setCashdrawerclosedtoDrawer(final IDto drawer) {
    cashdrawerclosedto.setDrawer((CashDrawerDayDto)drawer);
  }
  
  /**
   * The stored Date is wrapped in a new Joda DateTime each call. If the DTO holds no closing time,
   * Joda treats the null as "now", so the current time is returned rather than null.
   */
  public DateTime getCashdrawerclosedtoClosingtime() {
    if (cashdrawerclosedto != null) {
    	return new DateTime(this.cashdrawerclosedto.getClosingtime());
    }
    else {
    	return null;
    }
  }
  
  /**
   * The argument must not be null: toDate() is called on it before anything is stored.
   */
  public void setCashdrawerclosedtoClosingtime(final DateTime closingtime) {
    if (this.cashdrawerclosedto != null) {
      this.cashdrawerclosedto.setClosingtime(closingtime.toDate());
    }
    else {
      log.debug("cashdrawerclosedtoService is null!");
    }
  }
  
  /**
   * With no close DTO this returns false, the same as an unfinished one.
   */
  public boolean getCashdrawerclosedtoFinished() {
    if (cashdrawerclosedto != null) {
    	return this.cashdrawerclosedto.getFinished();
    }
    else {
    	return false;
    }
  }
  
  public void setCashdrawerclosedtoFinished(final boolean finished) {
    if (this.cashdrawerclosedto != null) {
      this.cashdrawerclosedto.setFinished(finished);
    }
    else {
      log.debug("cashdrawerclosedtoService is null!");
    }
  }
  
  /**
   * These collection helpers require a current close DTO; there is no null check, so they throw
   * when none is set. Each one casts its argument to the element type of that collection.
   */
  public void addToCashdrawerclosedtoCurrencies(final IDto currencies) {
    cashdrawerclosedto.addToCurrencies((CashDrawerCurrencyDto)currencies);
  }
  
  public void removeFromCashdrawerclosedtoCurrencies(final IDto currencies) {
    cashdrawerclosedto.removeFromCurrencies((CashDrawerCurrencyDto)currencies);
  }
  
  public void addToCashdrawerclosedtoDrawers(final IDto drawers) {
    cashdrawerclosedto.addToDrawers((CashDrawerDayDto)drawers);
  }
  
  public void removeFromCashdrawerclosedtoDrawers(final IDto drawers) {
    cashdrawerclosedto.removeFromDrawers((CashDrawerDayDto)drawers);
  }
  
  public void addToCashdrawerclosedtoFollowers(final IDto followers) {
    cashdrawerclosedto.addToFollowers((CashDrawerDayDto)followers);
  }
  
  public void removeFromCashdrawerclosedtoFollowers(final IDto followers) {
    cashdrawerclosedto.removeFromFollowers((CashDrawerDayDto)followers);
  }
  
  public String getCashdrawerclosedtoUsername() {
    if (cashdrawerclosedto != null) {
    	return this.cashdrawerclosedto.getUsername();
    }
    else {
    	return null;
    }
  }
  
  public void setCashdrawerclosedtoUsername(final String username) {
    if (this.cashdrawerclosedto != null) {
      this.cashdrawerclosedto.setUsername(username);
    }
    else {
      log.debug("cashdrawerclosedtoService is null!");
    }
  }
  
  /**
   * Requires a current close DTO, and the argument must be a CashierDto.
   */
  public void setCashdrawerclosedtoCashier(final IDto cashier) {
    cashdrawerclosedto.setCashier((CashierDto)cashier);
  }
  
  public boolean getCashdrawerclosedtoDumy() {
    if (cashdrawerclosedto != null) {
    	return this.cashdrawerclosedto.getDumy();
    }
    else {
    	return false;
    }
  }
  
  public void setCashdrawerclosedtoDumy(final boolean dumy) {
    if (this.cashdrawerclosedto != null) {
      this.cashdrawerclosedto.setDumy(dumy);
    }
    else {
      log.debug("cashdrawerclosedtoService is null!");
    }
  }
  
  /**
   * Null is accepted and clears the selection; the accessors below then fall back to their
   * defaults or log and ignore writes.
   */
  public void setCashdrawerclosedto(final IDto cashdrawerclosedto) {
    // Unlike the bill in/out setter, this one sends no state machine event; it only stores the
    // value and fires the property change.
    log.debug("firePropertyChange(\"cashdrawerclosedto\",{},{}",this.cashdrawerclosedto,(CashDrawerCloseDto) cashdrawerclosedto);
    final CashDrawerCloseDto old = this.cashdrawerclosedto;
    	this.cashdrawerclosedto = (CashDrawerCloseDto) cashdrawerclosedto;
    Runnable r = new Runnable(){
      @Override
      public void run() {
        DataControl.this.pcs.firePropertyChange("cashdrawerclosedto", old, cashdrawerclosedto);
        log.debug("firePropertyChange(\"cashdrawerclosedto\",{},{} - done ",old,cashdrawerclosedto);
      }
    };
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * 
   * on update
   * the input value will be used to update
   */
  public void updateCashdrawerclosedto(final IDto cashdrawerclosedto) throws DtoServiceException {
    ((IDTOService<CashDrawerCloseDto>)dtoServices.get("cashdrawerclosedto")).update((CashDrawerCloseDto)cashdrawerclosedto);
    CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>)dtoServices.get("cashdrawerclosedto")).reload((CashDrawerCloseDto)cashdrawerclosedto);
    setCashdrawerclosedto(dto);
  }
  
  /**
   * 
   * on reload
   * the input value will be used to reload
   */
  public void reloadCashdrawerclosedto(final IDto cashdrawerclosedto) throws DtoServiceException {
    CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>)dtoServices.get("cashdrawerclosedto")).reload((CashDrawerCloseDto)cashdrawerclosedto);
    setCashdrawerclosedto(dto);
  }
  
  /**
   * 
   * on deleting
   * the input value will be used to delete
   */
  public void deleteCashdrawerclosedto(final IDto cashdrawerclosedto) throws DtoServiceException {
    ((IDTOService<CashDrawerCloseDto>)dtoServices.get("cashdrawerclosedto")).delete((CashDrawerCloseDto)cashdrawerclosedto);
  }
  
  public IDto getCashdrawercurrencydto() {
    return cashdrawercurrencydto;
  }
  
  /**
   * Requires a current currency DTO; there is no null check here.
   */
  public String getCashdrawercurrencydtoId() {
    return cashdrawercurrencydto.getId();
  }
  
  public void setCashdrawercurrencydtoDrawer(final IDto drawer) {
    // The drawer of a currency DTO is the close DTO (CashDrawerCloseDto), not a day DTO as for the
    // close DTO itself.
    cashdrawercurrencydto.setDrawer((CashDrawerCloseDto)drawer);
  }
  
  public void setCashdrawercurrencydtoCurrency(final IDto currency) {
    cashdrawercurrencydto.setCurrency((CurrencyDto)currency);
  }
  
  /**
   * These collection helpers require a current currency DTO and cast their argument to the
   * matching element type. A wrong type throws ClassCastException.
   */
  public void addToCashdrawercurrencydtoCoins(final IDto coins) {
    cashdrawercurrencydto.addToCoins((CashDrawerCoinDto)coins);
  }
  
  public void removeFromCashdrawercurrencydtoCoins(final IDto coins) {
    cashdrawercurrencydto.removeFromCoins((CashDrawerCoinDto)coins);
  }
  
  public void addToCashdrawercurrencydtoBills(final IDto bills) {
    cashdrawercurrencydto.addToBills((CashDrawerBillDto)bills);
  }
  
  public void removeFromCashdrawercurrencydtoBills(final IDto bills) {
    cashdrawercurrencydto.removeFromBills((CashDrawerBillDto)bills);
  }
  
  public void addToCashdrawercurrencydtoSums(final IDto sums) {
    cashdrawercurrencydto.addToSums((CashDrawerSumDto)sums);
  }
  
  public void removeFromCashdrawercurrencydtoSums(final IDto sums) {
    cashdrawercurrencydto.removeFromSums((CashDrawerSumDto)sums);
  }
  
  public void addToCashdrawercurrencydtoOuts(final IDto outs) {
    cashdrawercurrencydto.addToOuts((CashDrawerSumInOutDto)outs);
  }
  
  public void removeFromCashdrawercurrencydtoOuts(final IDto outs) {
    cashdrawercurrencydto.removeFromOuts((CashDrawerSumInOutDto)outs);
  }
  
  /**
   * With no currency DTO this returns false, the same as an unlocked one.
   */
  public boolean getCashdrawercurrencydtoLocked() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getLocked();
    }
    else {
    	return false;
    }
  }
  
  public void setCashdrawercurrencydtoLocked(final boolean locked) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setLocked(locked);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public boolean getCashdrawercurrencydtoDumy() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getDumy();
    }
    else {
    	return false;
    }
  }
  
  public void setCashdrawercurrencydtoDumy(final boolean dumy) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setDumy(dumy);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  /**
   * The column getters return 0 when no currency DTO is held. A 0 therefore does not prove that a
   * column was set.
   */
  public double getCashdrawercurrencydtoColumn1() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn1();
    }
    else {
    	return 0;
    }
  }
  
  /**
   * The column setters drop the value and log at debug level when no currency DTO is held.
   */
  public void setCashdrawercurrencydtoColumn1(final double column1) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn1(column1);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public double getCashdrawercurrencydtoColumn2() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn2();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawercurrencydtoColumn2(final double column2) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn2(column2);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public double getCashdrawercurrencydtoColumn3() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn3();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawercurrencydtoColumn3(final double column3) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn3(column3);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public double getCashdrawercurrencydtoColumn4() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn4();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawercurrencydtoColumn4(final double column4) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn4(column4);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public double getCashdrawercurrencydtoColumn5() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn5();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawercurrencydtoColumn5(final double column5) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn5(column5);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public double getCashdrawercurrencydtoColumn6() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn6();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawercurrencydtoColumn6(final double column6) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn6(column6);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public double getCashdrawercurrencydtoColumn7() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn7();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawercurrencydtoColumn7(final double column7) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn7(column7);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public double getCashdrawercurrencydtoColumn8() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn8();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawercurrencydtoColumn8(final double column8) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn8(column8);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  public double getCashdrawercurrencydtoColumn9() {
    if (cashdrawercurrencydto != null) {
    	return this.cashdrawercurrencydto.getColumn9();
    }
    else {
    	return 0;
    }
  }
  
  public void setCashdrawercurrencydtoColumn9(final double column9) {
    if (this.cashdrawercurrencydto != null) {
      this.cashdrawercurrencydto.setColumn9(column9);
    }
    else {
      log.debug("cashdrawercurrencydtoService is null!");
    }
  }
  
  /**
   * Replacing the currency DTO fires only a property change; no state machine event is sent.
   */
  public void setCashdrawercurrencydto(final IDto cashdrawercurrencydto) {
    log.debug("firePropertyChange(\"cashdrawercurrencydto\",{},{}",this.cashdrawercurrencydto,(CashDrawerCurrencyDto) cashdrawercurrencydto);
    final CashDrawerCurrencyDto old = this.cashdrawercurrencydto;
    	this.cashdrawercurrencydto = (CashDrawerCurrencyDto) cashdrawercurrencydto;
    Runnable r = new Runnable(){
      @Override
      public void run() {
        DataControl.this.pcs.firePropertyChange("cashdrawercurrencydto", old, cashdrawercurrencydto);
        log.debug("firePropertyChange(\"cashdrawercurrencydto\",{},{} - done ",old,cashdrawercurrencydto);
      }
    };
    if (fireAsync) {
      queue.add(r);
    } else {
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * 
   * on update
   * the input value will be used to update
   */
  public void updateCashdrawercurrencydto(final IDto cashdrawercurrencydto) throws DtoServiceException {
    ((IDTOService<CashDrawerCurrencyDto>)dtoServices.get("cashdrawercurrencydto")).update((CashDrawerCurrencyDto)cashdrawercurrencydto);
    CashDrawerCurrencyDto dto = ((IDTOService<CashDrawerCurrencyDto>)dtoServices.get("cashdrawercurrencydto")).reload((CashDrawerCurrencyDto)cashdrawercurrencydto);
    setCashdrawercurrencydto(dto);
  }
  
  /**
   * 
   * on reload
   * the input value will be used to reload
   */
  public void reloadCashdrawercurrencydto(final IDto cashdrawercurrencydto) throws DtoServiceException {
    CashDrawerCurrencyDto dto = ((IDTOService<CashDrawerCurrencyDto>)dtoServices.get("cashdrawercurrencydto")).reload((CashDrawerCurrencyDto)cashdrawercurrencydto);
    setCashdrawercurrencydto(dto);
  }
  
  /**
   * 
   * on deleting
   * the input value will be used to delete
   */
  public void deleteCashdrawercurrencydto(final IDto cashdrawercurrencydto) throws DtoServiceException {
    ((IDTOService<CashDrawerCurrencyDto>)dtoServices.get("cashdrawercurrencydto")).delete((CashDrawerCurrencyDto)cashdrawercurrencydto);
  }
  
  public IDto getCashdrawersuminout() {
    return cashdrawersuminout;
  }
  
  /**
   * Requires a current sum in/out DTO; there is no null check here.
   */
  public String getCashdrawersuminoutId() {
    return cashdrawersuminout.getId();
  }
  
  public void setCashdrawersuminoutDrawer(final IDto drawer) {
    // The argument must be a CashDrawerInOutCurrencyDto, the same drawer type used by the bill
    // in/out DTO.
    cashdrawersuminout.setDrawer((CashDrawerInOutCurrencyDto)drawer);
  }
  
  public String getCashdrawersuminoutName() {
    if (cashdrawersuminout != null) {
    	return this.cashdrawersuminout.getName();
    }
    else {
    	return null;
    }
  }
  
  public void setCashdrawersuminoutName(final String name) {
    if (this.cashdrawersuminout != null) {
      this.cashdrawersuminout.setName(name);
    }
    else {
      log.debug("cashdrawersuminoutService is null!");
    }
  }
  
  /**
   * With no selection this returns null, like the name and remarks accessors.
   */
  public String getCashdrawersuminoutPayment() {
    if (cashdrawersuminout != null) {
    	return this.cashdrawersuminout.getPayment();
    }
    else {
    	return null;
    }
  }
  
  public void setCashdrawersuminoutPayment(final String payment) {
    if (this.cashdrawersuminout != null) {
      this.cashdrawersuminout.setPayment(payment);
    }
    else {
      log.debug("cashdrawersuminoutService is null!");
    }
  }
  
  public String getCashdrawersuminoutRemarks() {
    if (cashdrawersuminout != null) {
    	return this.cashdrawersuminout.getRemarks();
    }
    else {
    	return null;
    }
  }
  
  public void setCashdrawersuminoutRemarks(final String remarks) {
    if (this.cashdrawersuminout != null) {
      this.cashdrawersuminout.setRemarks(remarks);
    }
    else {
      log.debug("cashdrawersuminoutService is null!");
    }
  }
  
  public String getCashdrawersuminoutInoutdescriptions() {
    if (cashdrawersuminout != null) {
    	return this.cashdrawersuminout.getInoutdescriptions();
    }
    else {
    	return null;
    }
  }
}
