package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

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

/**
 * Holds the records a safe withdrawal state machine works on. Each one is exposed through
 * pass-through accessors plus update, reload and delete calls that go through the DTO services
 * registered under that record's name. Replacing a whole record fires a property change; changing
 * a single field on it does not.
 */
public class SafeWithdrawalDataControl extends AbstractDataProvider {

	/**
	 * The "datacontrol." prefix puts the log output of all data controls under one logger
	 * category, so it can be switched on or off separately.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");

	// properties

	private CashRegisterDrawersDto cashregisterdrawerssafe;

	/**
	 * Like the other held records, this stays null until a setter, update or reload supplies it.
	 * The guarded accessors below depend on that.
	 */
	private CashDrawerDayDto cashdrawerday;

	private CashDrawerCurrencyDto cashdrawercurrency;

	private CashDrawerCloseDto cashdrawerclose;

	// dto methods

	public void updateCashregisterdrawers(IDto cashregisterdrawers)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregisterdrawers")).update(((CashRegisterDrawersDto) cashregisterdrawers));
		// Reloading after the update means the held copy reflects what the service stored, not the
		// instance the caller passed in.
		CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices
				.get("cashregisterdrawers")).reload(((CashRegisterDrawersDto) cashregisterdrawers));
		setCashregisterdrawers(dto);
	}

	public void reloadCashregisterdrawers(IDto cashregisterdrawers)
			throws DtoServiceException {
		CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices
				.get("cashregisterdrawers")).reload(((CashRegisterDrawersDto) cashregisterdrawers));
		setCashregisterdrawers(dto);
	}

	public void deleteCashregisterdrawers(IDto cashregisterdrawers)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregisterdrawers"))
				.delete(((CashRegisterDrawersDto) cashregisterdrawers));
	}

	/**
	 * Returns null when no record is held.
	 */
	public IDto getCashregisterdrawerssafe() {
		return cashregisterdrawerssafe;
	}

	/**
	 * Has no null guard, so it throws a NullPointerException when no record is held.
	 */
	public String getCashregisterdrawerssafeId() {
		return cashregisterdrawerssafe.getId();
	}

	/**
	 * Returns null both when no record is held and when the record has no business day.
	 */
	public Date getCashregisterdrawerssafeBusinessDay() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getBusinessDay();
		}
		return null;
	}

	/**
	 * With no record held, the value is dropped and only a debug line is logged; nothing is
	 * thrown.
	 */
	public void setCashregisterdrawerssafeBusinessDay(Date businessDay) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setBusinessDay(businessDay);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	/**
	 * Joda's DateTime treats a null instant as now. So if a record is held but its field is unset,
	 * this returns the current time; it returns null only when no record is held.
	 */
	public DateTime getCashregisterdrawerssafeNow() {
		if (cashregisterdrawerssafe != null) {
			return new DateTime(cashregisterdrawerssafe.getNow());
		}
		return null;
	}

	/**
	 * A null argument throws at toDate() even when a record is held.
	 */
	public void setCashregisterdrawerssafeNow(DateTime now) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setNow(now.toDate());
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	/**
	 * Reference setters have no null guard and throw when no record is held. The change stays in
	 * memory until updateCashregisterdrawerssafe persists it.
	 */
	public void setCashregisterdrawerssafeCashier(IDto cashier) {
		cashregisterdrawerssafe.setCashier((CashierDto) cashier);
	}

	/**
	 * Returns false when no record is held, so false cannot tell an unset flag from a missing
	 * record.
	 */
	public boolean getCashregisterdrawerssafeClosed() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getClosed();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeClosed(boolean closed) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setClosed(closed);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public boolean getCashregisterdrawerssafeTransit() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getTransit();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeTransit(boolean transit) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setTransit(transit);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public boolean getCashregisterdrawerssafeBalanced() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getBalanced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeBalanced(boolean balanced) {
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

	public void setCashregisterdrawerssafeLocked(DateTime locked) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setLocked(locked.toDate());
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public boolean getCashregisterdrawerssafeReplaced() {
		if (cashregisterdrawerssafe != null) {
			return cashregisterdrawerssafe.getReplaced();
		}
		return Boolean.FALSE;
	}

	public void setCashregisterdrawerssafeReplaced(boolean replaced) {
		if (cashregisterdrawerssafe != null) {
			cashregisterdrawerssafe.setReplaced(replaced);
		} else {
			log.debug("cashregisterdrawerssafeService is null!");
		}
	}

	public void setCashregisterdrawerssafeRegister(IDto register) {
		cashregisterdrawerssafe.setRegister((CashRegisterDto) register);
	}

	public void setCashregisterdrawerssafeDrawer(IDto drawer) {
		cashregisterdrawerssafe.setDrawer((CashDrawerDto) drawer);
	}

	/**
	 * Swaps the held record and notifies listeners registered on pcs. A null argument is accepted,
	 * and after it the guarded accessors fall back to their defaults.
	 */
	public void setCashregisterdrawerssafe(IDto cashregisterdrawerssafe) {
		log.debug("firePropertyChange(\"cashregisterdrawerssafe\",{},{}",
				this.cashregisterdrawerssafe,
				(CashRegisterDrawersDto) cashregisterdrawerssafe);
		// The old value must be captured before the field is overwritten, or the event would
		// report the new value as both old and new.
		final CashRegisterDrawersDto old = this.cashregisterdrawerssafe;
		this.cashregisterdrawerssafe = (CashRegisterDrawersDto) cashregisterdrawerssafe;
		// Inside run(), the name refers to the parameter, not the field. A later replacement of
		// the field therefore does not change the value this queued event carries.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashregisterdrawerssafe", old,
						cashregisterdrawerssafe);
				log.debug(
						"firePropertyChange(\"cashregisterdrawerssafe\",{},{} - done ",
						old, cashregisterdrawerssafe);
			}
		};
		// In async mode the field already holds the new value while listeners are notified later
		// from the queue. Exceptions there are not caught by this method.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In sync mode a failing listener is logged and swallowed, so the assignment above is
			// never rolled back.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists, reloads and then republishes the reloaded record, so listeners see the stored
	 * state.
	 */
	public void updateCashregisterdrawerssafe(IDto cashregisterdrawerssafe)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregisterdrawerssafe"))
				.update(((CashRegisterDrawersDto) cashregisterdrawerssafe));
		CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices
				.get("cashregisterdrawerssafe"))
				.reload(((CashRegisterDrawersDto) cashregisterdrawerssafe));
		setCashregisterdrawerssafe(dto);
	}

	/**
	 * Replaces the held record with the stored copy and discards any unsaved in-memory changes.
	 */
	public void reloadCashregisterdrawerssafe(IDto cashregisterdrawerssafe)
			throws DtoServiceException {
		CashRegisterDrawersDto dto = (CashRegisterDrawersDto) ((IDTOService) dtoServices
				.get("cashregisterdrawerssafe"))
				.reload(((CashRegisterDrawersDto) cashregisterdrawerssafe));
		setCashregisterdrawerssafe(dto);
	}

	/**
	 * Removes the record from storage only. The held field keeps pointing at it until a setter
	 * replaces it.
	 */
	public void deleteCashregisterdrawerssafe(IDto cashregisterdrawerssafe)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregisterdrawerssafe"))
				.delete(((CashRegisterDrawersDto) cashregisterdrawerssafe));
	}

	/**
	 * Returns null when no day record is held.
	 */
	public IDto getCashdrawerday() {
		return cashdrawerday;
	}

	public String getCashdrawerdayId() {
		return cashdrawerday.getId();
	}

	/**
	 * Has no null guard and requires a CashDrawerDto.
	 */
	public void setCashdrawerdayDrawer(IDto drawer) {
		cashdrawerday.setDrawer((CashDrawerDto) drawer);
	}

	public Date getCashdrawerdayBusinessDay() {
		if (cashdrawerday != null) {
			return cashdrawerday.getBusinessDay();
		}
		return null;
	}

	public void setCashdrawerdayBusinessDay(Date businessDay) {
		if (cashdrawerday != null) {
			cashdrawerday.setBusinessDay(businessDay);
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}

	/**
	 * The closings and inout collections are changed in memory only and fire no event. An update
	 * call persists them.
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
	 * Returns the current time, not null, when a day record is held but closeCalled is unset.
	 */
	public DateTime getCashdrawerdayCloseCalled() {
		if (cashdrawerday != null) {
			return new DateTime(cashdrawerday.getCloseCalled());
		}
		return null;
	}

	public void setCashdrawerdayCloseCalled(DateTime closeCalled) {
		if (cashdrawerday != null) {
			cashdrawerday.setCloseCalled(closeCalled.toDate());
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}

	public void setCashdrawerdayFinalClose(IDto finalClose) {
		cashdrawerday.setFinalClose((CashDrawerCloseDto) finalClose);
	}

	/**
	 * Returns 0 when no day record is held, which reads the same as a stored id of 0.
	 */
	public long getCashdrawerdayFinalId() {
		if (cashdrawerday != null) {
			return cashdrawerday.getFinalId();
		}
		return 0;
	}

	public void setCashdrawerdayFinalId(long finalId) {
		if (cashdrawerday != null) {
			cashdrawerday.setFinalId(finalId);
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}

	public void setCashdrawerdayPreviousFinal(IDto previousFinal) {
		cashdrawerday.setPreviousFinal((CashDrawerCloseDto) previousFinal);
	}

	/**
	 * Same replace-then-notify rule as setCashregisterdrawerssafe, under the property name
	 * "cashdrawerday".
	 */
	public void setCashdrawerday(IDto cashdrawerday) {
		log.debug("firePropertyChange(\"cashdrawerday\",{},{}", this.cashdrawerday,
				(CashDrawerDayDto) cashdrawerday);
		final CashDrawerDayDto old = this.cashdrawerday;
		this.cashdrawerday = (CashDrawerDayDto) cashdrawerday;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerday", old, cashdrawerday);
				log.debug("firePropertyChange(\"cashdrawerday\",{},{} - done ",
						old, cashdrawerday);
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
	 * Republishes the reloaded copy, so the held instance changes identity after every update.
	 */
	public void updateCashdrawerday(IDto cashdrawerday)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerday"))
				.update(((CashDrawerDayDto) cashdrawerday));
		CashDrawerDayDto dto = (CashDrawerDayDto) ((IDTOService) dtoServices
				.get("cashdrawerday"))
				.reload(((CashDrawerDayDto) cashdrawerday));
		setCashdrawerday(dto);
	}

	public void reloadCashdrawerday(IDto cashdrawerday)
			throws DtoServiceException {
		CashDrawerDayDto dto = (CashDrawerDayDto) ((IDTOService) dtoServices
				.get("cashdrawerday"))
				.reload(((CashDrawerDayDto) cashdrawerday));
		setCashdrawerday(dto);
	}

	public void deleteCashdrawerday(IDto cashdrawerday)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerday"))
				.delete(((CashDrawerDayDto) cashdrawerday));
	}

	public IDto getCashdrawercurrency() {
		return cashdrawercurrency;
	}

	public String getCashdrawercurrencyId() {
		return cashdrawercurrency.getId();
	}

	/**
	 * The drawer here must be a CashDrawerCloseDto; any other IDto throws a ClassCastException.
	 */
	public void setCashdrawercurrencyDrawer(IDto drawer) {
		cashdrawercurrency.setDrawer((CashDrawerCloseDto) drawer);
	}

	public void setCashdrawercurrencyCurrency(IDto currency) {
		cashdrawercurrency.setCurrency((CurrencyDto) currency);
	}

	/**
	 * The coins, bills, sums and outs collections are changed in memory only, with no null guard
	 * and no event.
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

	public boolean getCashdrawercurrencyLocked() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getLocked();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawercurrencyLocked(boolean locked) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setLocked(locked);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public boolean getCashdrawercurrencyDumy() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getDumy();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawercurrencyDumy(boolean dumy) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setDumy(dumy);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	/**
	 * The Column getters return 0.0 when no currency record is held, so an empty column and a
	 * missing record read the same.
	 */
	public double getCashdrawercurrencyColumn1() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn1();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn1(double column1) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn1(column1);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn2() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn2();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn2(double column2) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn2(column2);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn3() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn3();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn3(double column3) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn3(column3);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn4() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn4();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn4(double column4) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn4(column4);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn5() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn5();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn5(double column5) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn5(column5);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn6() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn6();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn6(double column6) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn6(column6);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn7() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn7();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn7(double column7) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn7(column7);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn8() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn8();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn8(double column8) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn8(column8);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn9() {
		if (cashdrawercurrency != null) {
			return cashdrawercurrency.getColumn9();
		}
		return 0.0;
	}

	public void setCashdrawercurrencyColumn9(double column9) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn9(column9);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	/**
	 * Same replace-then-notify rule, under the property name "cashdrawercurrency".
	 */
	public void setCashdrawercurrency(IDto cashdrawercurrency) {
		log.debug("firePropertyChange(\"cashdrawercurrency\",{},{}",
				this.cashdrawercurrency, (CashDrawerCurrencyDto) cashdrawercurrency);
		final CashDrawerCurrencyDto old = this.cashdrawercurrency;
		this.cashdrawercurrency = (CashDrawerCurrencyDto) cashdrawercurrency;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawercurrency", old,
						cashdrawercurrency);
				log.debug(
						"firePropertyChange(\"cashdrawercurrency\",{},{} - done ",
						old, cashdrawercurrency);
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

	public void updateCashdrawercurrency(IDto cashdrawercurrency)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawercurrency"))
				.update(((CashDrawerCurrencyDto) cashdrawercurrency));
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto) ((IDTOService) dtoServices
				.get("cashdrawercurrency"))
				.reload(((CashDrawerCurrencyDto) cashdrawercurrency));
		setCashdrawercurrency(dto);
	}

	public void reloadCashdrawercurrency(IDto cashdrawercurrency)
			throws DtoServiceException {
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto) ((IDTOService) dtoServices
				.get("cashdrawercurrency"))
				.reload(((CashDrawerCurrencyDto) cashdrawercurrency));
		setCashdrawercurrency(dto);
	}

	public void deleteCashdrawercurrency(IDto cashdrawercurrency)
			throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawercurrency"))
				.delete(((CashDrawerCurrencyDto) cashdrawercurrency));
	}

	public IDto getCashdrawerclose() {
		return cashdrawerclose;
	}

	public String getCashdrawercloseId() {
		return cashdrawerclose.getId();
	}

	/**
	 * The drawer here must be a CashDrawerDayDto, unlike the currency drawer above.
	 */
	public void setCashdrawercloseDrawer(IDto drawer) {
		cashdrawerclose.setDrawer((CashDrawerDayDto) drawer);
	}

	/**
	 * Returns the current time when a close record is held but closingtime is unset, and null when
	 * no close record is held.
	 */
	public DateTime getCashdrawercloseClosingtime() {
		if (cashdrawerclose != null) {
			return new DateTime(cashdrawerclose.getClosingtime());
		}
		return null;
	}

	public void setCashdrawercloseClosingtime(DateTime closingtime) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setClosingtime(closingtime.toDate());
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}

}
