package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one current DTO per property for the safe deposit state machine. Only the whole-DTO
 * setters fire a property change; changing a field of a held DTO fires nothing. Field getters and
 * setters tolerate an unset DTO, but the Id, Drawer, addTo and removeFrom accessors dereference it
 * directly and throw NullPointerException when it is null.
 */
public class SafeDepositDataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

	private CashSlipDto cashslippayed;

	private CashDrawerInOutDto cashdrawerinout;

	private CashDrawerInOutCurrencyDto cashdrawerinoutcurrency;

	private CashDrawerCoinInOutDto cashdrawercoininout;

	private CashDrawerBillInOutDto cashdrawerbillinout;

	private CashDrawerCloseDto cashdrawerclosedto;

	public void setCashslippayed(IDto cashslippayed) {
		// The cast is evaluated here, before anything is assigned. A DTO of another type throws
		// ClassCastException and leaves the field and the listeners untouched.
		log.debug("firePropertyChange(\"cashslippayed\",{},{}", this.cashslippayed, (CashSlipDto) cashslippayed);
		// The previous value must be captured before the assignment, otherwise the event would
		// carry the new value as both old and new.
		final CashSlipDto old = this.cashslippayed;
		this.cashslippayed = (CashSlipDto) cashslippayed;
		Runnable r = new Runnable() {
			public void run() {
				// The anonymous class reads the parameter, not the field. A queued notification
				// therefore still reports the value passed to this call, even if another set runs
				// before the queue drains.
				pcs.firePropertyChange("cashslippayed", old, cashslippayed);
				log.debug("firePropertyChange(\"cashslippayed\",{},{} - done ", old, cashslippayed);
			}
		};
		// With fireAsync the event is only queued, so listeners see the change later. Any
		// exception they raise is not handled in this method.
		if (fireAsync) {
			queue.add(r);
		} else {
			// The field is already updated when listeners run. A listener that throws is logged,
			// and the new value stays in place.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update runs first, then reload, so the field receives the stored state rather than the
	 * caller's object. If either call throws, the field and the listeners are left unchanged.
	 */
	public void updateCashslippayed(IDto cashslippayed) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashslippayed")).update((CashSlipDto) cashslippayed);
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslippayed"))
				.reload((CashSlipDto) cashslippayed);
		setCashslippayed(dto);
	}

	/**
	 * Replaces the held DTO with a freshly loaded copy and notifies listeners through the setter.
	 * If the reload throws, nothing changes.
	 */
	public void reloadCashslippayed(IDto cashslippayed) throws DtoServiceException {
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslippayed"))
				.reload((CashSlipDto) cashslippayed);
		setCashslippayed(dto);
	}

	/**
	 * Only the stored entity is removed. The held field keeps its reference and no event is fired.
	 */
	public void deleteCashslippayed(IDto cashslippayed) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashslippayed")).delete((CashSlipDto) cashslippayed);
	}

	public IDto getCashdrawerinout() {
		return this.cashdrawerinout;
	}

	/**
	 * No null check, unlike the field getters: this throws NullPointerException when no DTO is
	 * held.
	 */
	public String getCashdrawerinoutId() {
		return this.cashdrawerinout.getId();
	}

	public void setCashdrawerinoutDrawer(IDto drawer) {
		this.cashdrawerinout.setDrawer((CashDrawerDayDto) drawer);
	}

	public DateTime getCashdrawerinoutInouttime() {
		if (this.cashdrawerinout != null) {
			// Joda treats a null instant as now, so a held DTO without an inouttime yields the
			// current time, not null. Null is returned only when no DTO is held.
			return new DateTime(this.cashdrawerinout.getInouttime());
		}
		return null;
	}

	public void setCashdrawerinoutInouttime(DateTime inouttime) {
		if (this.cashdrawerinout != null) {
			// A null inouttime throws NullPointerException here, even when a DTO is held.
			this.cashdrawerinout.setInouttime(inouttime.toDate());
		} else {
			log.debug("cashdrawerinoutService is null!");
		}
	}

	public boolean getCashdrawerinoutFinished() {
		if (this.cashdrawerinout != null) {
			return this.cashdrawerinout.getFinished();
		}
		// Boolean.FALSE unboxes to false, so an unset DTO reads as not finished.
		return Boolean.FALSE;
	}

	public void setCashdrawerinoutFinished(boolean finished) {
		if (this.cashdrawerinout != null) {
			this.cashdrawerinout.setFinished(finished);
		} else {
			log.debug("cashdrawerinoutService is null!");
		}
	}

	/**
	 * An unset DTO and a stored amount of zero both read as 0.
	 */
	public int getCashdrawerinoutAmount() {
		if (this.cashdrawerinout != null) {
			return this.cashdrawerinout.getAmount();
		}
		return 0;
	}

	public void setCashdrawerinoutAmount(int amount) {
		if (this.cashdrawerinout != null) {
			this.cashdrawerinout.setAmount(amount);
		} else {
			log.debug("cashdrawerinoutService is null!");
		}
	}

	/**
	 * No null check: adding or removing currencies requires a held DTO.
	 */
	public void addToCashdrawerinoutCurrencies(IDto currencies) {
		this.cashdrawerinout.addToCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}

	public void removeFromCashdrawerinoutCurrencies(IDto currencies) {
		this.cashdrawerinout.removeFromCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}

	public void setCashdrawerinout(IDto cashdrawerinout) {
		log.debug("firePropertyChange(\"cashdrawerinout\",{},{}", this.cashdrawerinout, (CashDrawerInOutDto) cashdrawerinout);
		final CashDrawerInOutDto old = this.cashdrawerinout;
		this.cashdrawerinout = (CashDrawerInOutDto) cashdrawerinout;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawerinout", old, cashdrawerinout);
				log.debug("firePropertyChange(\"cashdrawerinout\",{},{} - done ", old, cashdrawerinout);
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
	 * Same update-then-reload order as for cashslippayed. The dtoServices key is the property
	 * name, and the update, reload and delete methods for one property use the same key.
	 */
	public void updateCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerinout")).update((CashDrawerInOutDto) cashdrawerinout);
		CashDrawerInOutDto dto = (CashDrawerInOutDto) ((IDTOService) dtoServices.get("cashdrawerinout"))
				.reload((CashDrawerInOutDto) cashdrawerinout);
		setCashdrawerinout(dto);
	}

	public void reloadCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		CashDrawerInOutDto dto = (CashDrawerInOutDto) ((IDTOService) dtoServices.get("cashdrawerinout"))
				.reload((CashDrawerInOutDto) cashdrawerinout);
		setCashdrawerinout(dto);
	}

	public void deleteCashdrawerinout(IDto cashdrawerinout) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerinout")).delete((CashDrawerInOutDto) cashdrawerinout);
	}

	public IDto getCashdrawerinoutcurrency() {
		return this.cashdrawerinoutcurrency;
	}

	public String getCashdrawerinoutcurrencyId() {
		return this.cashdrawerinoutcurrency.getId();
	}

	/**
	 * The parent here is a CashDrawerInOutDto. Passing a CashDrawerDayDto, as
	 * setCashdrawerinoutDrawer takes, throws ClassCastException.
	 */
	public void setCashdrawerinoutcurrencyDrawer(IDto drawer) {
		this.cashdrawerinoutcurrency.setDrawer((CashDrawerInOutDto) drawer);
	}

	public void setCashdrawerinoutcurrencyCurrency(IDto currency) {
		this.cashdrawerinoutcurrency.setCurrency((CurrencyDto) currency);
	}

	public void addToCashdrawerinoutcurrencyInoutcoins(IDto inoutcoins) {
		this.cashdrawerinoutcurrency.addToInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}

	public void removeFromCashdrawerinoutcurrencyInoutcoins(IDto inoutcoins) {
		this.cashdrawerinoutcurrency.removeFromInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
	}

	public void addToCashdrawerinoutcurrencyInoutbills(IDto inoutbills) {
		this.cashdrawerinoutcurrency.addToInoutbills((CashDrawerBillInOutDto) inoutbills);
	}

	public void removeFromCashdrawerinoutcurrencyInoutbills(IDto inoutbills) {
		this.cashdrawerinoutcurrency.removeFromInoutbills((CashDrawerBillInOutDto) inoutbills);
	}

	public void addToCashdrawerinoutcurrencySums(IDto sums) {
		this.cashdrawerinoutcurrency.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromCashdrawerinoutcurrencySums(IDto sums) {
		this.cashdrawerinoutcurrency.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	public void setCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) {
		log.debug("firePropertyChange(\"cashdrawerinoutcurrency\",{},{}", this.cashdrawerinoutcurrency, (CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		final CashDrawerInOutCurrencyDto old = this.cashdrawerinoutcurrency;
		this.cashdrawerinoutcurrency = (CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawerinoutcurrency", old, cashdrawerinoutcurrency);
				log.debug("firePropertyChange(\"cashdrawerinoutcurrency\",{},{} - done ", old, cashdrawerinoutcurrency);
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

	public void updateCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerinoutcurrency")).update((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		CashDrawerInOutCurrencyDto dto = (CashDrawerInOutCurrencyDto) ((IDTOService) dtoServices
				.get("cashdrawerinoutcurrency")).reload((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		setCashdrawerinoutcurrency(dto);
	}

	public void reloadCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		CashDrawerInOutCurrencyDto dto = (CashDrawerInOutCurrencyDto) ((IDTOService) dtoServices
				.get("cashdrawerinoutcurrency")).reload((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
		setCashdrawerinoutcurrency(dto);
	}

	public void deleteCashdrawerinoutcurrency(IDto cashdrawerinoutcurrency) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerinoutcurrency")).delete((CashDrawerInOutCurrencyDto) cashdrawerinoutcurrency);
	}

	public IDto getCashdrawercoininout() {
		return this.cashdrawercoininout;
	}

	public String getCashdrawercoininoutId() {
		return this.cashdrawercoininout.getId();
	}

	/**
	 * Coins hang under a CashDrawerInOutCurrencyDto, not under a drawer day, so the cast differs
	 * from the one in setCashdrawerinoutDrawer.
	 */
	public void setCashdrawercoininoutDrawer(IDto drawer) {
		this.cashdrawercoininout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	public String getCashdrawercoininoutName() {
		if (this.cashdrawercoininout != null) {
			return this.cashdrawercoininout.getName();
		}
		return null;
	}

	public void setCashdrawercoininoutName(String name) {
		if (this.cashdrawercoininout != null) {
			this.cashdrawercoininout.setName(name);
		} else {
			log.debug("cashdrawercoininoutService is null!");
		}
	}

	/**
	 * 0.0 is returned when no coin DTO is held, so a zero factor cannot be told apart from an
	 * unset one.
	 */
	public double getCashdrawercoininoutFactor() {
		if (this.cashdrawercoininout != null) {
			return this.cashdrawercoininout.getFactor();
		}
		return 0.0;
	}

	public void setCashdrawercoininoutFactor(double factor) {
		if (this.cashdrawercoininout != null) {
			this.cashdrawercoininout.setFactor(factor);
		} else {
			log.debug("cashdrawercoininoutService is null!");
		}
	}

	/**
	 * Returns 0 when no coin DTO is held, the same value a stored ordering of zero gives.
	 */
	public int getCashdrawercoininoutOrdering() {
		if (this.cashdrawercoininout != null) {
			return this.cashdrawercoininout.getOrdering();
		}
		return 0;
	}

	public void setCashdrawercoininoutOrdering(int ordering) {
		if (this.cashdrawercoininout != null) {
			this.cashdrawercoininout.setOrdering(ordering);
		} else {
			log.debug("cashdrawercoininoutService is null!");
		}
	}

	public int getCashdrawercoininoutAmount() {
		if (this.cashdrawercoininout != null) {
			return this.cashdrawercoininout.getAmount();
		}
		return 0;
	}

	public void setCashdrawercoininoutAmount(int amount) {
		if (this.cashdrawercoininout != null) {
			this.cashdrawercoininout.setAmount(amount);
		} else {
			log.debug("cashdrawercoininoutService is null!");
		}
	}

	public void setCashdrawercoininout(IDto cashdrawercoininout) {
		log.debug("firePropertyChange(\"cashdrawercoininout\",{},{}", this.cashdrawercoininout, (CashDrawerCoinInOutDto) cashdrawercoininout);
		final CashDrawerCoinInOutDto old = this.cashdrawercoininout;
		this.cashdrawercoininout = (CashDrawerCoinInOutDto) cashdrawercoininout;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawercoininout", old, cashdrawercoininout);
				log.debug("firePropertyChange(\"cashdrawercoininout\",{},{} - done ", old, cashdrawercoininout);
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

	public void updateCashdrawercoininout(IDto cashdrawercoininout) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawercoininout")).update((CashDrawerCoinInOutDto) cashdrawercoininout);
		CashDrawerCoinInOutDto dto = (CashDrawerCoinInOutDto) ((IDTOService) dtoServices.get("cashdrawercoininout"))
				.reload((CashDrawerCoinInOutDto) cashdrawercoininout);
		setCashdrawercoininout(dto);
	}

	public void reloadCashdrawercoininout(IDto cashdrawercoininout) throws DtoServiceException {
		CashDrawerCoinInOutDto dto = (CashDrawerCoinInOutDto) ((IDTOService) dtoServices.get("cashdrawercoininout"))
				.reload((CashDrawerCoinInOutDto) cashdrawercoininout);
		setCashdrawercoininout(dto);
	}

	public void deleteCashdrawercoininout(IDto cashdrawercoininout) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawercoininout")).delete((CashDrawerCoinInOutDto) cashdrawercoininout);
	}

	public IDto getCashdrawerbillinout() {
		return this.cashdrawerbillinout;
	}

	public String getCashdrawerbillinoutId() {
		return this.cashdrawerbillinout.getId();
	}

	/**
	 * Bills, like coins, take a CashDrawerInOutCurrencyDto as parent; any other DTO type throws
	 * ClassCastException.
	 */
	public void setCashdrawerbillinoutDrawer(IDto drawer) {
		this.cashdrawerbillinout.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	public String getCashdrawerbillinoutName() {
		if (this.cashdrawerbillinout != null) {
			return this.cashdrawerbillinout.getName();
		}
		return null;
	}

	public void setCashdrawerbillinoutName(String name) {
		if (this.cashdrawerbillinout != null) {
			this.cashdrawerbillinout.setName(name);
		} else {
			log.debug("cashdrawerbillinoutService is null!");
		}
	}

	/**
	 * 0.0 is returned when no bill DTO is held, so a zero factor cannot be told apart from an
	 * unset one.
	 */
	public double getCashdrawerbillinoutFactor() {
		if (this.cashdrawerbillinout != null) {
			return this.cashdrawerbillinout.getFactor();
		}
		return 0.0;
	}

	public void setCashdrawerbillinoutFactor(double factor) {
		if (this.cashdrawerbillinout != null) {
			this.cashdrawerbillinout.setFactor(factor);
		} else {
			log.debug("cashdrawerbillinoutService is null!");
		}
	}

	public int getCashdrawerbillinoutOrdering() {
		if (this.cashdrawerbillinout != null) {
			return this.cashdrawerbillinout.getOrdering();
		}
		return 0;
	}

	public void setCashdrawerbillinoutOrdering(int ordering) {
		if (this.cashdrawerbillinout != null) {
			this.cashdrawerbillinout.setOrdering(ordering);
		} else {
			log.debug("cashdrawerbillinoutService is null!");
		}
	}

	public int getCashdrawerbillinoutAmount() {
		if (this.cashdrawerbillinout != null) {
			return this.cashdrawerbillinout.getAmount();
		}
		return 0;
	}

	public void setCashdrawerbillinoutAmount(int amount) {
		if (this.cashdrawerbillinout != null) {
			this.cashdrawerbillinout.setAmount(amount);
		} else {
			log.debug("cashdrawerbillinoutService is null!");
		}
	}

	public void setCashdrawerbillinout(IDto cashdrawerbillinout) {
		log.debug("firePropertyChange(\"cashdrawerbillinout\",{},{}", this.cashdrawerbillinout, (CashDrawerBillInOutDto) cashdrawerbillinout);
		final CashDrawerBillInOutDto old = this.cashdrawerbillinout;
		this.cashdrawerbillinout = (CashDrawerBillInOutDto) cashdrawerbillinout;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawerbillinout", old, cashdrawerbillinout);
				log.debug("firePropertyChange(\"cashdrawerbillinout\",{},{} - done ", old, cashdrawerbillinout);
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

	public void updateCashdrawerbillinout(IDto cashdrawerbillinout) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerbillinout")).update((CashDrawerBillInOutDto) cashdrawerbillinout);
		CashDrawerBillInOutDto dto = (CashDrawerBillInOutDto) ((IDTOService) dtoServices.get("cashdrawerbillinout"))
				.reload((CashDrawerBillInOutDto) cashdrawerbillinout);
		setCashdrawerbillinout(dto);
	}

	public void reloadCashdrawerbillinout(IDto cashdrawerbillinout) throws DtoServiceException {
		CashDrawerBillInOutDto dto = (CashDrawerBillInOutDto) ((IDTOService) dtoServices.get("cashdrawerbillinout"))
				.reload((CashDrawerBillInOutDto) cashdrawerbillinout);
		setCashdrawerbillinout(dto);
	}

	public void deleteCashdrawerbillinout(IDto cashdrawerbillinout) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashdrawerbillinout")).delete((CashDrawerBillInOutDto) cashdrawerbillinout);
	}

	public IDto getCashdrawerclosedto() {
		return this.cashdrawerclosedto;
	}

	public String getCashdrawerclosedtoId() {
		return this.cashdrawerclosedto.getId();
	}

	/**
	 * The closing DTO takes a CashDrawerDayDto as drawer, the same type that
	 * addToCashdrawerclosedtoDrawers and addToCashdrawerclosedtoFollowers expect.
	 */
	public void setCashdrawerclosedtoDrawer(IDto drawer) {
		this.cashdrawerclosedto.setDrawer((CashDrawerDayDto) drawer);
	}

	public DateTime getCashdrawerclosedtoClosingtime() {
		if (this.cashdrawerclosedto != null) {
			// As with inouttime, a held DTO without a closing time reads as the current time.
			return new DateTime(this.cashdrawerclosedto.getClosingtime());
		}
		return null;
	}

	public void setCashdrawerclosedtoClosingtime(DateTime closingtime) {
		if (this.cashdrawerclosedto != null) {
			// A null closingtime throws NullPointerException, even when a DTO is held.
			this.cashdrawerclosedto.setClosingtime(closingtime.toDate());
		} else {
			log.debug("cashdrawerclosedtoService is null!");
		}
	}

	public boolean getCashdrawerclosedtoFinished() {
		if (this.cashdrawerclosedto != null) {
			return this.cashdrawerclosedto.getFinished();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerclosedtoFinished(boolean finished) {
		if (this.cashdrawerclosedto != null) {
			this.cashdrawerclosedto.setFinished(finished);
		} else {
			log.debug("cashdrawerclosedtoService is null!");
		}
	}

	/**
	 * No null check: the currencies, drawers and followers lists can only be changed while a
	 * closing DTO is held.
	 */
	public void addToCashdrawerclosedtoCurrencies(IDto currencies) {
		this.cashdrawerclosedto.addToCurrencies((CashDrawerCurrencyDto) currencies);
	}

	public void removeFromCashdrawerclosedtoCurrencies(IDto currencies) {
		this.cashdrawerclosedto.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
	}

	public void addToCashdrawerclosedtoDrawers(IDto drawers) {
		this.cashdrawerclosedto.addToDrawers((CashDrawerDayDto) drawers);
	}

	public void removeFromCashdrawerclosedtoDrawers(IDto drawers) {
		this.cashdrawerclosedto.removeFromDrawers((CashDrawerDayDto) drawers);
	}

	public void addToCashdrawerclosedtoFollowers(IDto followers) {
		this.cashdrawerclosedto.addToFollowers((CashDrawerDayDto) followers);
	}

	public void removeFromCashdrawerclosedtoFollowers(IDto followers) {
		this.cashdrawerclosedto.removeFromFollowers((CashDrawerDayDto) followers);
	}

	/**
	 * Null is returned both when no closing DTO is held and when it holds no username.
	 */
	public String getCashdrawerclosedtoUsername() {
		if (this.cashdrawerclosedto != null) {
			return this.cashdrawerclosedto.getUsername();
		}
		return null;
	}

	public void setCashdrawerclosedtoUsername(String username) {
		if (this.cashdrawerclosedto != null) {
			this.cashdrawerclosedto.setUsername(username);
		} else {
			log.debug("cashdrawerclosedtoService is null!");
		}
	}

}
