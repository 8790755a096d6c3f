package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the drawer-booking state machine's current day, currency, close and drawer DTOs and
 * forwards property access to them. Scalar getters fall back to a default when the matching DTO is
 * not held, and scalar setters then only log. Relation, collection and id accessors have no such
 * guard.
 */
public class DataControl extends AbstractDataProvider {
	
	private Logger log = LoggerFactory.getLogger(
			"datacontrol." + DataControl.class.getCanonicalName());


	private CashDrawerDayDto cashdrawerday;

	private CashDrawerCurrencyDto cashdrawercurrency;

	private CashDrawerCloseDto cashdrawerclose;

	private CashDrawerDto cashdrawertbl;

	public void removeFromCashdrawerdayClosings(IDto closings) {
		// This method and the other relation and collection accessors need the matching DTO to be
		// held, or they throw NullPointerException. A wrongly typed argument throws
		// ClassCastException.
		cashdrawerday.removeFromClosings((CashDrawerCloseDto)closings);
	}

	public void addToCashdrawerdayInout(IDto inout) {
		cashdrawerday.addToInout((CashDrawerInOutDto)inout);
	}

	public void removeFromCashdrawerdayInout(IDto inout) {
		cashdrawerday.removeFromInout((CashDrawerInOutDto)inout);
	}

	/**
	 * Returns null only when no day is held. If a day is held but its closeCalled is null, Joda's
	 * DateTime treats null as the current instant, so the result is "now".
	 */
	public DateTime getCashdrawerdayCloseCalled() {
		if (cashdrawerday != null)
			return new DateTime(cashdrawerday.getCloseCalled());
		return null;
	}

	/**
	 * When a day is held, closeCalled must not be null, because toDate is called on it without a
	 * check.
	 */
	public void setCashdrawerdayCloseCalled(DateTime closeCalled) {
		if (cashdrawerday != null) {
			cashdrawerday.setCloseCalled(closeCalled.toDate());
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}

	public void setCashdrawerdayFinalClose(IDto finalClose) {
		cashdrawerday.setFinalClose((CashDrawerCloseDto)finalClose);
	}

	/**
	 * 0L is returned when no day is held, so callers cannot tell that case from a stored final id
	 * of 0.
	 */
	public long getCashdrawerdayFinalId() {
		if (cashdrawerday != null)
			return cashdrawerday.getFinalId();
		return 0L;
	}

	public void setCashdrawerdayFinalId(long finalId) {
		if (cashdrawerday != null) {
			cashdrawerday.setFinalId(finalId);
		} else {
			log.debug("cashdrawerdayService is null!");
		}
	}

	public void setCashdrawerdayPreviousFinal(IDto previousFinal) {
		cashdrawerday.setPreviousFinal((CashDrawerCloseDto)previousFinal);
	}

	// CASHDRAWERDAY
	public void setCashdrawerday(IDto cashdrawerday) {
		// Replaces the held day and announces it as property "cashdrawerday". old is taken before
		// the field is overwritten so listeners receive the previous value. A null argument is
		// accepted and clears the held day.
		log.debug("firePropertyChange(\"cashdrawerday\",{},{}",this.cashdrawerday,(CashDrawerDayDto)cashdrawerday);
		final CashDrawerDayDto old = this.cashdrawerday;
		this.cashdrawerday = (CashDrawerDayDto) cashdrawerday;
		// The runnable captures the argument, not the field. A queued notification therefore still
		// reports this call's value, even if the field is replaced again before the notification
		// runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerday", old, cashdrawerday);
				log.debug("firePropertyChange(\"cashdrawerday\",{},{} - done ", old, cashdrawerday );
			}
		};
		// In asynchronous mode the notification is only queued here, and any exception it throws
		// later is not caught in this method. In synchronous mode a listener exception is logged
		// and swallowed, so the new day stays set either way.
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
	 * Writes the day, then reloads it and stores the reloaded instance. This way the held DTO and
	 * listeners see the stored state rather than the object passed in. If update throws, there is
	 * no reload or notification and the held day is unchanged. The service is cast to
	 * IDTOService<Object> without a check, hence the suppressed warning.
	 */
	@SuppressWarnings("unchecked")
	public void updateCashdrawerday(IDto cashdrawerday) throws DtoServiceException {
		((IDTOService<Object>)dtoServices.get( "cashdrawerday")).update((CashDrawerDayDto)cashdrawerday);
		CashDrawerDayDto dto = (CashDrawerDayDto)((IDTOService<Object>)dtoServices.get( "cashdrawerday")).reload((CashDrawerDayDto)cashdrawerday);
		setCashdrawerday(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadCashdrawerday(IDto cashdrawerday) throws DtoServiceException {
		// Replaces the held day with the reloaded copy of the argument, even if the argument is
		// not the day currently held.
		CashDrawerDayDto dto = (CashDrawerDayDto)((IDTOService<Object>)dtoServices.get( "cashdrawerday")).reload((CashDrawerDayDto)cashdrawerday);
		setCashdrawerday(dto);
	}

	/**
	 * Deletes only the stored day. The held field is not cleared and no change is announced, so
	 * the getters keep serving the deleted DTO until the next set or reload.
	 */
	@SuppressWarnings("unchecked")
	public void deleteCashdrawerday(IDto cashdrawerday) throws DtoServiceException {
		((IDTOService<Object>)dtoServices.get( "cashdrawerday")).delete((CashDrawerDayDto)cashdrawerday);
	}

	public IDto getCashdrawercurrency() {
		return cashdrawercurrency;
	}

	public String getCashdrawercurrencyId() {
		// Unlike the scalar getters, the id getters throw NullPointerException when nothing is
		// held.
		return cashdrawercurrency.getId();
	}

	public void setCashdrawercurrencyDrawer(IDto drawer) {
		// The currency's drawer is a close DTO, while the close's own drawer setter takes a day
		// DTO.
		cashdrawercurrency.setDrawer((CashDrawerCloseDto)drawer);
	}

	public void setCashdrawercurrencyCurrency(IDto currency) {
		cashdrawercurrency.setCurrency((CurrencyDto)currency);
	}

	public void addToCashdrawercurrencyCoins(IDto coins) {
		cashdrawercurrency.addToCoins((CashDrawerCoinDto)coins);
	}

	public void removeFromCashdrawercurrencyCoins(IDto coins) {
		cashdrawercurrency.removeFromCoins((CashDrawerCoinDto)coins);
	}

	public void addToCashdrawercurrencyBills(IDto bills) {
		cashdrawercurrency.addToBills((CashDrawerBillDto)bills);
	}

	public void removeFromCashdrawercurrencyBills(IDto bills) {
		cashdrawercurrency.removeFromBills((CashDrawerBillDto)bills);
	}

	public void addToCashdrawercurrencySums(IDto sums) {
		cashdrawercurrency.addToSums((CashDrawerSumDto)sums);
	}

	public void removeFromCashdrawercurrencySums(IDto sums) {
		cashdrawercurrency.removeFromSums((CashDrawerSumDto)sums);
	}

	public void addToCashdrawercurrencyOuts(IDto outs) {
		cashdrawercurrency.addToOuts((CashDrawerSumInOutDto)outs);
	}

	public void removeFromCashdrawercurrencyOuts(IDto outs) {
		cashdrawercurrency.removeFromOuts((CashDrawerSumInOutDto)outs);
	}

	/**
	 * Boolean.FALSE is auto-unboxed. With no currency held, the flag getters return false and the
	 * column getters return 0.0.
	 */
	public boolean getCashdrawercurrencyLocked() {
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getLocked();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getDumy();
		return Boolean.FALSE;
	}

	public void setCashdrawercurrencyDumy(boolean dumy) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setDumy(dumy);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	public double getCashdrawercurrencyColumn1() {
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn1();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn2();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn3();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn4();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn5();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn6();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn7();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn8();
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
		if (cashdrawercurrency != null)
			return cashdrawercurrency.getColumn9();
		return 0.0;
	}

	public void setCashdrawercurrencyColumn9(double column9) {
		if (cashdrawercurrency != null) {
			cashdrawercurrency.setColumn9(column9);
		} else {
			log.debug("cashdrawercurrencyService is null!");
		}
	}

	// CASHDRAWERCURRENCY
	public void setCashdrawercurrency(IDto cashdrawercurrency) {
		// Same notification rules as setCashdrawerday, under the property name
		// "cashdrawercurrency".
		log.debug("firePropertyChange(\"cashdrawercurrency\",{},{}",this.cashdrawercurrency,(CashDrawerCurrencyDto)cashdrawercurrency);
		final CashDrawerCurrencyDto old = this.cashdrawercurrency;
		this.cashdrawercurrency = (CashDrawerCurrencyDto) cashdrawercurrency;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawercurrency", old, cashdrawercurrency);
				log.debug("firePropertyChange(\"cashdrawercurrency\",{},{} - done ", old, cashdrawercurrency );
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
	 * Same update-then-reload order as updateCashdrawerday. A failed update leaves the held
	 * currency untouched.
	 */
	@SuppressWarnings("unchecked")
	public void updateCashdrawercurrency(IDto cashdrawercurrency) throws DtoServiceException {
		((IDTOService<Object>)dtoServices.get( "cashdrawercurrency")).update((CashDrawerCurrencyDto)cashdrawercurrency);
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto)((IDTOService<Object>)dtoServices.get( "cashdrawercurrency")).reload((CashDrawerCurrencyDto)cashdrawercurrency);
		setCashdrawercurrency(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadCashdrawercurrency(IDto cashdrawercurrency) throws DtoServiceException {
		CashDrawerCurrencyDto dto = (CashDrawerCurrencyDto)((IDTOService<Object>)dtoServices.get( "cashdrawercurrency")).reload((CashDrawerCurrencyDto)cashdrawercurrency);
		setCashdrawercurrency(dto);
	}

	/**
	 * Deletes only the stored currency. The held field and listeners are left unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void deleteCashdrawercurrency(IDto cashdrawercurrency) throws DtoServiceException {
		((IDTOService<Object>)dtoServices.get( "cashdrawercurrency")).delete((CashDrawerCurrencyDto)cashdrawercurrency);
	}

	public IDto getCashdrawerclose() {
		return cashdrawerclose;
	}

	public String getCashdrawercloseId() {
		return cashdrawerclose.getId();
	}

	public void setCashdrawercloseDrawer(IDto drawer) {
		// Takes a day DTO, unlike the currency's drawer setter, which takes a close DTO.
		cashdrawerclose.setDrawer((CashDrawerDayDto)drawer);
	}

	/**
	 * Same rule as the day's closeCalled: a held close with no closing time yields the current
	 * instant, not null.
	 */
	public DateTime getCashdrawercloseClosingtime() {
		if (cashdrawerclose != null)
			return new DateTime(cashdrawerclose.getClosingtime());
		return null;
	}

	/**
	 * When a close is held, closingtime must not be null, because toDate is called on it without a
	 * check.
	 */
	public void setCashdrawercloseClosingtime(DateTime closingtime) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setClosingtime(closingtime.toDate());
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}

	public boolean getCashdrawercloseFinished() {
		if (cashdrawerclose != null)
			return cashdrawerclose.getFinished();
		return Boolean.FALSE;
	}

	public void setCashdrawercloseFinished(boolean finished) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setFinished(finished);
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}

	public void addToCashdrawercloseCurrencies(IDto currencies) {
		cashdrawerclose.addToCurrencies((CashDrawerCurrencyDto)currencies);
	}

	public void removeFromCashdrawercloseCurrencies(IDto currencies) {
		cashdrawerclose.removeFromCurrencies((CashDrawerCurrencyDto)currencies);
	}

	public void addToCashdrawercloseDrawers(IDto drawers) {
		cashdrawerclose.addToDrawers((CashDrawerDayDto)drawers);
	}

	public void removeFromCashdrawercloseDrawers(IDto drawers) {
		cashdrawerclose.removeFromDrawers((CashDrawerDayDto)drawers);
	}

	public void addToCashdrawercloseFollowers(IDto followers) {
		cashdrawerclose.addToFollowers((CashDrawerDayDto)followers);
	}

	public void removeFromCashdrawercloseFollowers(IDto followers) {
		cashdrawerclose.removeFromFollowers((CashDrawerDayDto)followers);
	}

	public String getCashdrawercloseUsername() {
		if (cashdrawerclose != null)
			return cashdrawerclose.getUsername();
		return null;
	}

	public void setCashdrawercloseUsername(String username) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setUsername(username);
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}

	public void setCashdrawercloseCashier(IDto cashier) {
		cashdrawerclose.setCashier((CashierDto)cashier);
	}

	public boolean getCashdrawercloseDumy() {
		if (cashdrawerclose != null)
			return cashdrawerclose.getDumy();
		return Boolean.FALSE;
	}

	public void setCashdrawercloseDumy(boolean dumy) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setDumy(dumy);
		} else {
			log.debug("cashdrawercloseService is null!");
		}
	}

	// CASHDRAWERCLOSE
	public void setCashdrawerclose(IDto cashdrawerclose) {
		// Same notification rules as setCashdrawerday, under the property name "cashdrawerclose".
		log.debug("firePropertyChange(\"cashdrawerclose\",{},{}",this.cashdrawerclose,(CashDrawerCloseDto)cashdrawerclose);
		final CashDrawerCloseDto old = this.cashdrawerclose;
		this.cashdrawerclose = (CashDrawerCloseDto) cashdrawerclose;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerclose", old, cashdrawerclose);
				log.debug("firePropertyChange(\"cashdrawerclose\",{},{} - done ", old, cashdrawerclose );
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
	 * Same update-then-reload order as updateCashdrawerday. A failed update leaves the held close
	 * untouched.
	 */
	@SuppressWarnings("unchecked")
	public void updateCashdrawerclose(IDto cashdrawerclose) throws DtoServiceException {
		((IDTOService<Object>)dtoServices.get( "cashdrawerclose")).update((CashDrawerCloseDto)cashdrawerclose);
		CashDrawerCloseDto dto = (CashDrawerCloseDto)((IDTOService<Object>)dtoServices.get( "cashdrawerclose")).reload((CashDrawerCloseDto)cashdrawerclose);
		setCashdrawerclose(dto);
	}

	@SuppressWarnings("unchecked")
	public void reloadCashdrawerclose(IDto cashdrawerclose) throws DtoServiceException {
		CashDrawerCloseDto dto = (CashDrawerCloseDto)((IDTOService<Object>)dtoServices.get( "cashdrawerclose")).reload((CashDrawerCloseDto)cashdrawerclose);
		setCashdrawerclose(dto);
	}

	/**
	 * Deletes only the stored close. The held field and listeners are left unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void deleteCashdrawerclose(IDto cashdrawerclose) throws DtoServiceException {
		((IDTOService<Object>)dtoServices.get( "cashdrawerclose")).delete((CashDrawerCloseDto)cashdrawerclose);
	}

	public IDto getCashdrawertbl() {
		return cashdrawertbl;
	}

	public String getCashdrawertblId() {
		return cashdrawertbl.getId();
	}

	public String getCashdrawertblDrawerNumber() {
		if (cashdrawertbl != null)
			return cashdrawertbl.getDrawerNumber();
		return null;
	}

	public void setCashdrawertblDrawerNumber(String drawerNumber) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	public String getCashdrawertblDrawerDescription() {
		if (cashdrawertbl != null)
			return cashdrawertbl.getDrawerDescription();
		return null;
	}

	public void setCashdrawertblDrawerDescription(String drawerDescription) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	public String getCashdrawertblBarcode() {
		if (cashdrawertbl != null)
			return cashdrawertbl.getBarcode();
		return null;
	}

	public void setCashdrawertblBarcode(String barcode) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setBarcode(barcode);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	public void setCashdrawertblStore(IDto store) {
		cashdrawertbl.setStore((MstoreDto)store);
	}

	public void setCashdrawertblCasheer(IDto casheer) {
		cashdrawertbl.setCasheer((CashierDto)casheer);
	}

	public String getCashdrawertblCurrentRegister() {
		if (cashdrawertbl != null)
			return cashdrawertbl.getCurrentRegister();
		return null;
	}

	public void setCashdrawertblCurrentRegister(String currentRegister) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * Returns the held Date as it is, not wrapped as a DateTime like the day and close times. It
	 * is null when no drawer is held or no business day is stored.
	 */
	public java.util.Date getCashdrawertblCurrentBusinessDay() {
		if (cashdrawertbl != null)
			return cashdrawertbl.getCurrentBusinessDay();
		return null;
	}

	public void setCashdrawertblCurrentBusinessDay(java.util.Date currentBusinessDay) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	/**
	 * With no drawer held, this and the other drawer flag getters return false, so an absent
	 * drawer reads the same as a drawer with the flag unset.
	 */
	public boolean getCashdrawertblSafe() {
		if (cashdrawertbl != null)
			return cashdrawertbl.getSafe();
		return Boolean.FALSE;
	}

	public void setCashdrawertblSafe(boolean safe) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setSafe(safe);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	public boolean getCashdrawertblUnrelatable() {
		if (cashdrawertbl != null)
			return cashdrawertbl.getUnrelatable();
		return Boolean.FALSE;
	}

	public void setCashdrawertblUnrelatable(boolean unrelatable) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	public boolean getCashdrawertblAutoAdaptionDay() {
		if (cashdrawertbl != null)
			return cashdrawertbl.getAutoAdaptionDay();
		return Boolean.FALSE;
	}

	public void setCashdrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	public boolean getCashdrawertblDeviationInClose() {
		if (cashdrawertbl != null)
			return cashdrawertbl.getDeviationInClose();
		return Boolean.FALSE;
	}

	public void setCashdrawertblDeviationInClose(boolean deviationInClose) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	public void addToCashdrawertblDays(IDto days) {
		cashdrawertbl.addToDays((CashDrawerDayDto)days);
	}

	public void removeFromCashdrawertblDays(IDto days) {
		cashdrawertbl.removeFromDays((CashDrawerDayDto)days);
	}

}
