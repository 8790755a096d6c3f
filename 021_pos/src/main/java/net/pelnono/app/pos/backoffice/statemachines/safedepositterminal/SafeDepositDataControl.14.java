package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Manages the data for the safe deposit terminal: property accessors, change notifications
 * and DTO service calls for the cash register drawers, the safe's cash register drawers,
 * the cash drawer day and the cash drawer currency.
 */
public class SafeDepositDataControl extends AbstractDataProvider {
	/**
	 * The {@link Logger} instance for tracing.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

	/**
	 * These are the DTOs the state machine works on. Each is null until set through its setter or
	 * a reload, and only the boolean, date and number accessors tolerate null.
	 */
	private CashRegisterDrawersDto cashregisterdrawers;
	/**
	 * This holds the same DTO type as cashregisterdrawers but is kept, persisted and announced
	 * separately under its own property name.
	 */
	private CashRegisterDrawersDto cashregisterdrawerssafe;
	private CashDrawerDayDto cashdrawerday;
	private CashDrawerCurrencyDto cashdrawercurrency;

	public void setCashregisterdrawersTransit(boolean transit){
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setTransit(transit);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}
	}

	/**
	 * When no DTO is held this returns false, which cannot be told apart from a stored false.
	 */
	public boolean getCashregisterdrawersBalanced(){
		if (cashregisterdrawers != null) {
			return cashregisterdrawers.getBalanced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawersBalanced(boolean balanced){
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setBalanced(balanced);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}
	}

	/**
	 * Joda's DateTime treats a null instant as the current time, so a DTO without a locked date
	 * yields "now". Only a missing DTO yields null.
	 */
	public DateTime getCashregisterdrawersLocked() {
		if (cashregisterdrawers != null) {
			return new DateTime(cashregisterdrawers.getLocked());
		}
		return null;
	}

	/**
	 * The DTO is checked for null but the argument is not, so a null DateTime throws here whenever
	 * a DTO is held.
	 */
	public void setCashregisterdrawersLocked(DateTime locked){
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setLocked(locked.toDate());
		} else {
			log.debug("cashregisterdrawersService is null!");
		}
	}

	public boolean getCashregisterdrawersReplaced(){
		if (cashregisterdrawers != null) {
			return cashregisterdrawers.getReplaced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawersReplaced(boolean replaced){
		if (cashregisterdrawers != null) {
			cashregisterdrawers.setReplaced(replaced);
		} else {
			log.debug("cashregisterdrawersService is null!");
		}
	}

	/**
	 * There is no null guard here, unlike the boolean and date accessors, so this throws if no DTO
	 * has been set. The argument must be a CashRegisterDto or the cast fails.
	 */
	public void setCashregisterdrawersRegister(IDto register){
		cashregisterdrawers.setRegister((CashRegisterDto) register);
	}

	public void setCashregisterdrawersDrawer(IDto drawer){
		cashregisterdrawers.setDrawer((CashDrawerDto) drawer);
	}

	public void setCashregisterdrawers(IDto cashregisterdrawers) {
		log.debug("firePropertyChange(\"cashregisterdrawers\",{},{}", this.cashregisterdrawers,
				(CashRegisterDrawersDto) cashregisterdrawers);

		// The previous value is captured before the field is overwritten, so the change event
		// carries both values and the field already holds the new one when listeners run.
		final CashRegisterDrawersDto old = this.cashregisterdrawers;
		this.cashregisterdrawers = (CashRegisterDrawersDto) cashregisterdrawers;

		// Inside run(), the name refers to the method argument, so listeners get exactly the
		// object that was passed in, even if the field is replaced again before a queued
		// notification runs.
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashregisterdrawers", old, cashregisterdrawers);
				log.debug("firePropertyChange(\"cashregisterdrawers\",{},{} - done ", old, cashregisterdrawers);
			}
		};
		// With fireAsync the event goes onto the queue and this method returns before listeners
		// run. Only the synchronous path catches and logs listener exceptions, so a failing
		// listener never aborts the assignment.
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
	 * The stored DTO is reloaded after the update and that result becomes the held value, so
	 * listeners see the persisted state rather than the caller's copy. Each step fails with a
	 * NullPointerException if no service is registered under "cashregisterdrawers".
	 */
	public void updateCashregisterdrawers(IDto cashregisterdrawers) throws DtoServiceException {
		((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawers")).update((CashRegisterDrawersDto) cashregisterdrawers);
		CashRegisterDrawersDto dto = ((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
		setCashregisterdrawers(dto);
	}

	public void reloadCashregisterdrawers(IDto cashregisterdrawers) throws DtoServiceException {
		CashRegisterDrawersDto dto = ((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawers")).reload((CashRegisterDrawersDto) cashregisterdrawers);
		setCashregisterdrawers(dto);
	}

	/**
	 * Deleting does not clear or replace the held DTO, so the accessors keep working on the
	 * deleted object until a new one is set.
	 */
	public void deleteCashregisterdrawers(IDto cashregisterdrawers) throws DtoServiceException {
		((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawers")).delete((CashRegisterDrawersDto) cashregisterdrawers);
	}

	public IDto getCashregisterdrawerssafe() {
		return cashregisterdrawerssafe;
	}


	/**
	 * This throws a NullPointerException when no safe DTO is held, while
	 * getCashregisterdrawerssafe() returns null in that case.
	 */
	public String getCashregisterdrawerssafeId() {
		return cashregisterdrawerssafe.getId();
	}

	public java.util.Date getCashregisterdrawerssafeBusinessDay() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getBusinessDay();
		}
		return null;
	}

	public void setCashregisterdrawerssafeBusinessDay(java.util.Date businessDay){
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setBusinessDay(businessDay);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	/**
	 * When a DTO is held but its date is null, Joda's DateTime turns that into the current time.
	 */
	public DateTime getCashregisterdrawerssafeNow() {
		if (cashregisterdrawerssafe != null) {
			return new DateTime(cashregisterdrawerssafe.getNow());
		}
		return null;
	}

	/**
	 * The argument is not null-checked. Passing null throws once a DTO is held.
	 */
	public void setCashregisterdrawerssafeNow(DateTime now){
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setNow(now.toDate());
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public void setCashregisterdrawerssafeCashier(IDto cashier){
		cashregisterdrawerssafe.setCashier((CashierDto) cashier);
	}

	public boolean getCashregisterdrawerssafeClosed(){
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getClosed();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeClosed(boolean closed){
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setClosed(closed);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public boolean getCashregisterdrawerssafeTransit(){
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getTransit();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeTransit(boolean transit){
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setTransit(transit);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public boolean getCashregisterdrawerssafeBalanced(){
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getBalanced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeBalanced(boolean balanced){
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setBalanced(balanced);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public DateTime getCashregisterdrawerssafeLocked() {
		if (cashregisterdrawerssafe != null) {
			return new DateTime(cashregisterdrawerssafe.getLocked());
		}
		return null;
	}

	public void setCashregisterdrawerssafeLocked(DateTime locked){
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setLocked(locked.toDate());
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public boolean getCashregisterdrawerssafeReplaced(){
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getReplaced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeReplaced(boolean replaced){
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setReplaced(replaced);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public void setCashregisterdrawerssafeRegister(IDto register){
		cashregisterdrawerssafe.setRegister((CashRegisterDto) register);
	}

	public void setCashregisterdrawerssafeDrawer(IDto drawer){
		cashregisterdrawerssafe.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * This works the same way as setCashregisterdrawers, but the event is fired under the
	 * "cashregisterdrawerssafe" property name.
	 */
	public void setCashregisterdrawerssafe(IDto cashregisterdrawerssafe) {
		log.debug("firePropertyChange(\"cashregisterdrawerssafe\",{},{}", this.cashregisterdrawerssafe,
				(CashRegisterDrawersDto) cashregisterdrawerssafe);

		final CashRegisterDrawersDto old = this.cashregisterdrawerssafe;
		this.cashregisterdrawerssafe = (CashRegisterDrawersDto) cashregisterdrawerssafe;

		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashregisterdrawerssafe", old, cashregisterdrawerssafe);
				log.debug("firePropertyChange(\"cashregisterdrawerssafe\",{},{} - done ", old, cashregisterdrawerssafe);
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
	 * This uses the service registered under "cashregisterdrawerssafe", not the one under
	 * "cashregisterdrawers", although both handle CashRegisterDrawersDto.
	 */
	public void updateCashregisterdrawerssafe(IDto cashregisterdrawerssafe) throws DtoServiceException {
		((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawerssafe")).update((CashRegisterDrawersDto) cashregisterdrawerssafe);
		CashRegisterDrawersDto dto = ((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawerssafe")).reload((CashRegisterDrawersDto) cashregisterdrawerssafe);
		setCashregisterdrawerssafe(dto);
	}

	public void reloadCashregisterdrawerssafe(IDto cashregisterdrawerssafe) throws DtoServiceException {
		CashRegisterDrawersDto dto = ((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawerssafe")).reload((CashRegisterDrawersDto) cashregisterdrawerssafe);
		setCashregisterdrawerssafe(dto);
	}

	public void deleteCashregisterdrawerssafe(IDto cashregisterdrawerssafe) throws DtoServiceException {
		((IDTOService<CashRegisterDrawersDto>) dtoServices.get("cashregisterdrawerssafe")).delete((CashRegisterDrawersDto) cashregisterdrawerssafe);
	}

	public IDto getCashdrawerday() {
		return cashdrawerday;
	}


	public String getCashdrawerdayId() {
		return cashdrawerday.getId();
	}

	public void setCashdrawerdayDrawer(IDto drawer){
		cashdrawerday.setDrawer((CashDrawerDto) drawer);
	}

	public java.util.Date getCashdrawerdayBusinessDay() {
		if (cashdrawerday != null) {
			return cashdrawerday.getBusinessDay();
		}
		return null;
	}

	public void setCashdrawerdayBusinessDay(java.util.Date businessDay){
		if (cashdrawerday != null) {
			cashdrawerday.setBusinessDay(businessDay);
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}

	/**
	 * The closings and inout collections are changed only on the held DTO. No event fires and
	 * nothing is persisted until updateCashdrawerday runs.
	 */
	public void addToCashdrawerdayClosings(IDto closings) {
		cashdrawerday.addToClosings((CashDrawerCloseDto) closings);
	}

	public void removeFromCashdrawerdayClosings(IDto closings) {
		cashdrawerday.removeFromClosings((CashDrawerCloseDto) closings);
	}

	public void addToCashdrawerdayInout(IDto inout) {
		cashdrawerday.addToInout((CashDrawerInOutDto) inout);
	}

	public void removeFromCashdrawerdayInout(IDto inout) {
		cashdrawerday.removeFromInout((CashDrawerInOutDto) inout);
	}

	/**
	 * Joda's DateTime turns a missing closeCalled date on a held DTO into the current time.
	 */
	public DateTime getCashdrawerdayCloseCalled() {
		if (cashdrawerday != null) {
			return new DateTime(cashdrawerday.getCloseCalled());
		}
		return null;
	}

	public void setCashdrawerdayCloseCalled(DateTime closeCalled){
		if (cashdrawerday != null) {
			cashdrawerday.setCloseCalled(closeCalled.toDate());
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}

	public void setCashdrawerdayFinalClose(IDto finalClose){
		cashdrawerday.setFinalClose((CashDrawerCloseDto) finalClose);
	}

	/**
	 * A result of 0 means either that no day is held or that the stored id is 0.
	 */
	public long getCashdrawerdayFinalId(){
		if (cashdrawerday != null) {
			return cashdrawerday.getFinalId();
		}
		return 0;
	}

	public void setCashdrawerdayFinalId(long finalId){
		if (cashdrawerday != null) {
			cashdrawerday.setFinalId(finalId);
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}

	public void setCashdrawerdayPreviousFinal(IDto previousFinal){
		cashdrawerday.setPreviousFinal((CashDrawerCloseDto) previousFinal);
	}

	/**
	 * This works the same way as setCashregisterdrawers, including the asynchronous queueing and
	 * the swallowed listener exceptions.
	 */
	public void setCashdrawerday(IDto cashdrawerday) {
		log.debug("firePropertyChange(\"cashdrawerday\",{},{}", this.cashdrawerday,
				(CashDrawerDayDto) cashdrawerday);

		final CashDrawerDayDto old = this.cashdrawerday;
		this.cashdrawerday = (CashDrawerDayDto) cashdrawerday;

		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawerday", old, cashdrawerday);
				log.debug("firePropertyChange(\"cashdrawerday\",{},{} - done ", old, cashdrawerday);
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
	 * The day is written and then reloaded, and the reloaded copy replaces the held one and
	 * triggers the change event.
	 */
	public void updateCashdrawerday(IDto cashdrawerday) throws DtoServiceException {
		((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday")).update((CashDrawerDayDto) cashdrawerday);
		CashDrawerDayDto dto = ((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday")).reload((CashDrawerDayDto) cashdrawerday);
		setCashdrawerday(dto);
	}

	public void reloadCashdrawerday(IDto cashdrawerday) throws DtoServiceException {
		CashDrawerDayDto dto = ((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday")).reload((CashDrawerDayDto) cashdrawerday);
		setCashdrawerday(dto);
	}

	public void deleteCashdrawerday(IDto cashdrawerday) throws DtoServiceException {
		((IDTOService<CashDrawerDayDto>) dtoServices.get("cashdrawerday")).delete((CashDrawerDayDto) cashdrawerday);
	}

	/**
	 * This returns null until setCashdrawercurrency-style assignment has happened. Nothing in this
	 * class assigns the field, so it stays null unless a subclass or reflection sets it.
	 */
	public IDto getCashdrawercurrency() {
		return cashdrawercurrency;
	}


	public String getCashdrawercurrencyId() {
		return cashdrawercurrency.getId();
	}

	/**
	 * The argument must be a CashDrawerCloseDto, not a CashDrawerDto as in the other drawer
	 * setters, or the cast fails.
	 */
	public void setCashdrawercurrencyDrawer(IDto drawer){
		cashdrawercurrency.setDrawer((CashDrawerCloseDto) drawer);
	}

	public void setCashdrawercurrencyCurrency(IDto currency){
		cashdrawercurrency.setCurrency((CurrencyDto) currency);
	}

	/**
	 * Coins, bills, sums and outs are changed in place on the held DTO without a null guard and
	 * without firing an event.
	 */
	public void addToCashdrawercurrencyCoins(IDto coins) {
		cashdrawercurrency.addToCoins((CashDrawerCoinDto) coins);
	}

	public void removeFromCashdrawercurrencyCoins(IDto coins) {
		cashdrawercurrency.removeFromCoins((CashDrawerCoinDto) coins);
	}

	public void addToCashdrawercurrencyBills(IDto bills) {
		cashdrawercurrency.addToBills((CashDrawerBillDto) bills);
	}

	public void removeFromCashdrawercurrencyBills(IDto bills) {
		cashdrawercurrency.removeFromBills((CashDrawerBillDto) bills);
	}

	public void addToCashdrawercurrencySums(IDto sums) {
		cashdrawercurrency.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashdrawercurrencySums(IDto sums) {
		cashdrawercurrency.removeFromSums((CashDrawerSumDto) sums);
	}

	public void addToCashdrawercurrencyOuts(IDto outs) {
		cashdrawercurrency.addToOuts((CashDrawerSumInOutDto) outs);
	}

	public void removeFromCashdrawercurrencyOuts(IDto outs) {
		cashdrawercurrency.removeFromOuts((CashDrawerSumInOutDto) outs);
	}

	public boolean getCashdrawercurrencyLocked(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getLocked();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawercurrencyLocked(boolean locked){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setLocked(locked);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public boolean getCashdrawercurrencyDumy(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getDumy();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawercurrencyDumy(boolean dumy){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setDumy(dumy);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	/**
	 * Column1 to Column9 return 0 when no currency DTO is held, so a missing DTO reads the same as
	 * stored zeros.
	 */
	public double getCashdrawercurrencyColumn1(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn1();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn1(double column1){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn1(column1);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn2(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn2();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn2(double column2){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn2(column2);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn3(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn3();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn3(double column3){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn3(column3);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn4(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn4();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn4(double column4){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn4(column4);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn5(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn5();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn5(double column5){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn5(column5);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn6(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn6();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn6(double column6){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn6(column6);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn7(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn7();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn7(double column7){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn7(column7);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn8(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn8();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn8(double column8){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn8(column8);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn9(){
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn9();
		}
		return 0;
	}

	public void setCashdrawercurrencyColumn9(double column9){
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn9(column9);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

}
