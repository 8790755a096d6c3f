package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the current drawer, drawer sum, drawer in/out booking and cash slip for the drawer-booking
 * state machine. Each setter fires a property change named after its field. The same name is the
 * key used to look up the DTO service in dtoServices.
 */
public class DataControl extends AbstractDataProvider {
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");


	/**
	 * Any of these may be null. Guarded getters then return null, 0, 0.0 or false, and guarded
	 * setters only log. The unguarded accessors, such as add/remove, getId and the reference
	 * setters, throw NullPointerException instead.
	 */
	private CashDrawerDto cashdrawersafedto;
	private CashDrawerSumDto cashdrawersafesumdto;
	private CashDrawerInOutDto cashdrawersafeinout;
	private CashSlipDto cashslippayd;

	/**
	 * The argument is cast without a check. Passing any other IDto type throws ClassCastException,
	 * and a null field throws NullPointerException.
	 */
	public void addToCashdrawersafedtoDays(IDto days) {
		cashdrawersafedto.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawersafedtoDays(IDto days) {
		cashdrawersafedto.removeFromDays((CashDrawerDayDto) days);
	}

	public void addToCashdrawersafedtoOwners(IDto owners) {
		cashdrawersafedto.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawersafedtoOwners(IDto owners) {
		cashdrawersafedto.removeFromOwners((CashierDto) owners);
	}

	public String getCashdrawersafedtoDkname() {
		if (cashdrawersafedto != null) {
			return cashdrawersafedto.getDkname();
		}
		return null;
	}

	public void setCashdrawersafedtoDkname(String dkname) {
		if (cashdrawersafedto != null) {
			cashdrawersafedto.setDkname(dkname);
		} else {
			log.debug("cashdrawersafedtoService is null!");
		}
	}

	public void setCashdrawersafedto(IDto cashdrawersafedto) {
		log.debug("firePropertyChange(\"cashdrawersafedto\",{},{}",
				this.cashdrawersafedto, (CashDrawerDto) cashdrawersafedto);
		// The old value is captured before the field is replaced, so the event carries the exact
		// pair seen at call time. This holds even if the field changes again before a queued
		// notification runs.
		final CashDrawerDto old = this.cashdrawersafedto;
		this.cashdrawersafedto = (CashDrawerDto) cashdrawersafedto;
		Runnable r = new Runnable() {
			public void run() {
				// Inside the runnable, the name refers to the method argument, which shadows the
				// field. The event's new value is therefore the object passed in, not whatever the
				// field holds when the runnable finally runs.
				pcs.firePropertyChange("cashdrawersafedto", old,
						cashdrawersafedto);
				log.debug("firePropertyChange(\"cashdrawersafedto\",{},{} - done ", old, cashdrawersafedto);
			}
		};
		// With fireAsync set, the notification is only queued and listeners see it later. Without
		// it, listeners run on the caller's thread before this method returns.
		if (fireAsync) {
			queue.add(r);
		} else {
			// A listener that throws on the synchronous path is only logged. The field keeps the
			// new value and the caller never sees the exception.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The order is update, then reload, then set. The field ends up holding the persisted state
	 * with any server-side changes, and listeners are notified of it. If update or reload throws,
	 * the field and listeners are left untouched.
	 */
	public void updateCashdrawersafedto(IDto cashdrawersafedto)
			throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawersafedto"))
				.update((CashDrawerDto) cashdrawersafedto);
		// The reloaded instance replaces the one passed in, so callers still holding the argument
		// keep a stale copy.
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices
				.get("cashdrawersafedto"))
				.reload((CashDrawerDto) cashdrawersafedto);
		setCashdrawersafedto(dto);
	}

	public void reloadCashdrawersafedto(IDto cashdrawersafedto)
			throws DtoServiceException {
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices
				.get("cashdrawersafedto"))
				.reload((CashDrawerDto) cashdrawersafedto);
		setCashdrawersafedto(dto);
	}

	/**
	 * Delete does not clear or reset the field. A deleted drawer can stay current here until
	 * another set call replaces it.
	 */
	public void deleteCashdrawersafedto(IDto cashdrawersafedto)
			throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawersafedto"))
				.delete((CashDrawerDto) cashdrawersafedto);
	}

	public IDto getCashdrawersafesumdto() {
		return cashdrawersafesumdto;
	}

	/**
	 * Unlike the guarded getters, this throws NullPointerException when no sum DTO is set.
	 */
	public String getCashdrawersafesumdtoId() {
		return cashdrawersafesumdto.getId();
	}

	public void setCashdrawersafesumdtoDrawer(IDto drawer) {
		cashdrawersafesumdto.setDrawer((CashDrawerCurrencyDto) drawer);
	}

	public void setCashdrawersafesumdtoMethod(IDto method) {
		cashdrawersafesumdto.setMethod((CashPaymentMethodDto) method);
	}

	public String getCashdrawersafesumdtoName() {
		if (cashdrawersafesumdto != null) {
			return cashdrawersafesumdto.getName();
		}
		return null;
	}

	public void setCashdrawersafesumdtoName(String name) {
		if (cashdrawersafesumdto != null) {
			cashdrawersafesumdto.setName(name);
		} else {
			log.debug("cashdrawersafesumdtoService is null!");
		}
	}

	public int getCashdrawersafesumdtoOrdering() {
		if (cashdrawersafesumdto != null) {
			return cashdrawersafesumdto.getOrdering();
		}
		return 0;
	}

	public void setCashdrawersafesumdtoOrdering(int ordering) {
		if (cashdrawersafesumdto != null) {
			cashdrawersafesumdto.setOrdering(ordering);
		} else {
			log.debug("cashdrawersafesumdtoService is null!");
		}
	}

	/**
	 * A missing sum DTO reads as 0.0 rather than null. An amount of zero cannot be told apart from
	 * an absent DTO.
	 */
	public Double getCashdrawersafesumdtoAmount() {
		if (cashdrawersafesumdto != null) {
			return cashdrawersafesumdto.getAmount();
		}
		return 0.0;
	}

	public void setCashdrawersafesumdtoAmount(Double amount) {
		if (cashdrawersafesumdto != null) {
			cashdrawersafesumdto.setAmount(amount);
		} else {
			log.debug("cashdrawersafesumdtoService is null!");
		}
	}

	public void addToCashdrawersafesumdtoPayments(IDto payments) {
		cashdrawersafesumdto.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashdrawersafesumdtoPayments(IDto payments) {
		cashdrawersafesumdto.removeFromPayments((CashPaymentDto) payments);
	}

	public boolean getCashdrawersafesumdtoLocked() {
		if (cashdrawersafesumdto != null) {
			return cashdrawersafesumdto.getLocked();
		}
		// Boolean.FALSE is auto-unboxed, so an absent DTO reads the same as an unlocked one.
		return Boolean.FALSE;
	}

	public void setCashdrawersafesumdtoLocked(boolean locked) {
		if (cashdrawersafesumdto != null) {
			cashdrawersafesumdto.setLocked(locked);
		} else {
			log.debug("cashdrawersafesumdtoService is null!");
		}
	}

	public void setCashdrawersafesumdtoDifference(IDto difference) {
		cashdrawersafesumdto.setDifference((CashPaymentDto) difference);
	}

	public void setCashdrawersafesumdto(IDto cashdrawersafesumdto) {
		log.debug("firePropertyChange(\"cashdrawersafesumdto\",{},{}",
				this.cashdrawersafesumdto,
				(CashDrawerSumDto) cashdrawersafesumdto);
		final CashDrawerSumDto old = this.cashdrawersafesumdto;
		this.cashdrawersafesumdto = (CashDrawerSumDto) cashdrawersafesumdto;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawersafesumdto", old,
						cashdrawersafesumdto);
				log.debug("firePropertyChange(\"cashdrawersafesumdto\",{},{} - done ", old, cashdrawersafesumdto);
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
	 * The same update, reload and set sequence as for the drawer, applied to the sum DTO. A
	 * failure in either service call leaves the current sum and its listeners unchanged.
	 */
	public void updateCashdrawersafesumdto(IDto cashdrawersafesumdto)
			throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersafesumdto"))
				.update((CashDrawerSumDto) cashdrawersafesumdto);
		CashDrawerSumDto dto = ((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersafesumdto"))
				.reload((CashDrawerSumDto) cashdrawersafesumdto);
		setCashdrawersafesumdto(dto);
	}

	public void reloadCashdrawersafesumdto(IDto cashdrawersafesumdto)
			throws DtoServiceException {
		CashDrawerSumDto dto = ((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersafesumdto"))
				.reload((CashDrawerSumDto) cashdrawersafesumdto);
		setCashdrawersafesumdto(dto);
	}

	public void deleteCashdrawersafesumdto(IDto cashdrawersafesumdto)
			throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersafesumdto"))
				.delete((CashDrawerSumDto) cashdrawersafesumdto);
	}

	public IDto getCashdrawersafeinout() {
		return cashdrawersafeinout;
	}

	public String getCashdrawersafeinoutId() {
		return cashdrawersafeinout.getId();
	}

	public void setCashdrawersafeinoutDrawer(IDto drawer) {
		cashdrawersafeinout.setDrawer((CashDrawerDayDto) drawer);
	}

	/**
	 * A new Joda DateTime is built on every call, so changing the returned value does not alter
	 * the DTO. If the stored time is null, Joda's constructor yields the current time rather than
	 * null.
	 */
	public DateTime getCashdrawersafeinoutInouttime() {
		if (cashdrawersafeinout != null) {
			return new DateTime(cashdrawersafeinout.getInouttime());
		}
		return null;
	}

	/**
	 * A null argument throws NullPointerException at toDate, even when a booking is set.
	 */
	public void setCashdrawersafeinoutInouttime(DateTime inouttime) {
		if (cashdrawersafeinout != null) {
			cashdrawersafeinout.setInouttime(inouttime.toDate());
		} else {
			log.debug("cashdrawersafeinoutService is null!");
		}
	}

	public boolean getCashdrawersafeinoutFinished() {
		if (cashdrawersafeinout != null) {
			return cashdrawersafeinout.getFinished();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersafeinoutFinished(boolean finished) {
		if (cashdrawersafeinout != null) {
			cashdrawersafeinout.setFinished(finished);
		} else {
			log.debug("cashdrawersafeinoutService is null!");
		}
	}

	/**
	 * The in/out amount is an int here, while the sum amount is a Double.
	 */
	public int getCashdrawersafeinoutAmount() {
		if (cashdrawersafeinout != null) {
			return cashdrawersafeinout.getAmount();
		}
		return 0;
	}

	public void setCashdrawersafeinoutAmount(int amount) {
		if (cashdrawersafeinout != null) {
			cashdrawersafeinout.setAmount(amount);
		} else {
			log.debug("cashdrawersafeinoutService is null!");
		}
	}

	public void addToCashdrawersafeinoutCurrencies(IDto currencies) {
		cashdrawersafeinout
				.addToCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}

	public void removeFromCashdrawersafeinoutCurrencies(IDto currencies) {
		cashdrawersafeinout
				.removeFromCurrencies((CashDrawerInOutCurrencyDto) currencies);
	}

	public void setCashdrawersafeinout(IDto cashdrawersafeinout) {
		log.debug("firePropertyChange(\"cashdrawersafeinout\",{},{}",
				this.cashdrawersafeinout,
				(CashDrawerInOutDto) cashdrawersafeinout);
		final CashDrawerInOutDto old = this.cashdrawersafeinout;
		this.cashdrawersafeinout = (CashDrawerInOutDto) cashdrawersafeinout;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawersafeinout", old,
						cashdrawersafeinout);
				log.debug("firePropertyChange(\"cashdrawersafeinout\",{},{} - done ", old, cashdrawersafeinout);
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
	 * The same update, reload and set sequence, applied to the in/out booking.
	 */
	public void updateCashdrawersafeinout(IDto cashdrawersafeinout)
			throws DtoServiceException {
		((IDTOService<CashDrawerInOutDto>) dtoServices
				.get("cashdrawersafeinout"))
				.update((CashDrawerInOutDto) cashdrawersafeinout);
		CashDrawerInOutDto dto = ((IDTOService<CashDrawerInOutDto>) dtoServices
				.get("cashdrawersafeinout"))
				.reload((CashDrawerInOutDto) cashdrawersafeinout);
		setCashdrawersafeinout(dto);
	}

	public void reloadCashdrawersafeinout(IDto cashdrawersafeinout)
			throws DtoServiceException {
		CashDrawerInOutDto dto = ((IDTOService<CashDrawerInOutDto>) dtoServices
				.get("cashdrawersafeinout"))
				.reload((CashDrawerInOutDto) cashdrawersafeinout);
		setCashdrawersafeinout(dto);
	}

	public void deleteCashdrawersafeinout(IDto cashdrawersafeinout)
			throws DtoServiceException {
		((IDTOService<CashDrawerInOutDto>) dtoServices
				.get("cashdrawersafeinout"))
				.delete((CashDrawerInOutDto) cashdrawersafeinout);
	}

	public IDto getCashslippayd() {
		return cashslippayd;
	}

	public String getCashslippaydId() {
		return cashslippayd.getId();
	}

	public String getCashslippaydCurrentDay() {
		if (cashslippayd != null) {
			return cashslippayd.getCurrentDay();
		}
		return null;
	}

	public void setCashslippaydCurrentDay(String currentDay) {
		if (cashslippayd != null) {
			cashslippayd.setCurrentDay(currentDay);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public DateTime getCashslippaydNow() {
		if (cashslippayd != null) {
			return new DateTime(cashslippayd.getNow());
		}
		return null;
	}

	/**
	 * Like the in/out time setter, a null argument throws NullPointerException once a slip is set.
	 */
	public void setCashslippaydNow(DateTime now) {
		if (cashslippayd != null) {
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
		if (cashslippayd != null) {
			cashslippayd.setCashier(cashier);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTotal() {
		if (cashslippayd != null) {
			return cashslippayd.getTotal();
		}
		return 0.0;
	}

	public void setCashslippaydTotal(Double total) {
		if (cashslippayd != null) {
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
		if (cashslippayd != null) {
			cashslippayd.setWeight(weight);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Serial is a long, and 0 is returned both for a missing slip and for a slip whose serial is
	 * 0.
	 */
	public long getCashslippaydSerial() {
		if (cashslippayd != null) {
			return cashslippayd.getSerial();
		}
		return 0;
	}

	public void setCashslippaydSerial(long serial) {
		if (cashslippayd != null) {
			cashslippayd.setSerial(serial);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public boolean getCashslippaydPayed() {
		if (cashslippayd != null) {
			return cashslippayd.getPayed();
		}
		return Boolean.FALSE;
	}

	public void setCashslippaydPayed(boolean payed) {
		if (cashslippayd != null) {
			cashslippayd.setPayed(payed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public boolean getCashslippaydPrinted() {
		if (cashslippayd != null) {
			return cashslippayd.getPrinted();
		}
		return Boolean.FALSE;
	}

	public void setCashslippaydPrinted(boolean printed) {
		if (cashslippayd != null) {
			cashslippayd.setPrinted(printed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public boolean getCashslippaydExported() {
		if (cashslippayd != null) {
			return cashslippayd.getExported();
		}
		return Boolean.FALSE;
	}

	public void setCashslippaydExported(boolean exported) {
		if (cashslippayd != null) {
			cashslippayd.setExported(exported);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public boolean getCashslippaydAccounting() {
		if (cashslippayd != null) {
			return cashslippayd.getAccounting();
		}
		return Boolean.FALSE;
	}

	public void setCashslippaydAccounting(boolean accounting) {
		if (cashslippayd != null) {
			cashslippayd.setAccounting(accounting);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public boolean getCashslippaydTaxIncluded() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxIncluded();
		}
		return Boolean.FALSE;
	}

	public void setCashslippaydTaxIncluded(boolean taxIncluded) {
		if (cashslippayd != null) {
			cashslippayd.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydRebate() {
		if (cashslippayd != null) {
			return cashslippayd.getRebate();
		}
		return 0.0;
	}

	public void setCashslippaydRebate(Double rebate) {
		if (cashslippayd != null) {
			cashslippayd.setRebate(rebate);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Passedon and positions both take CashPositionDto but are separate collections on the slip.
	 * Adding to one does not affect the other.
	 */
	public void addToCashslippaydPassedon(IDto passedon) {
		cashslippayd.addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslippaydPassedon(IDto passedon) {
		cashslippayd.removeFromPassedon((CashPositionDto) passedon);
	}

	public void addToCashslippaydPositions(IDto positions) {
		cashslippayd.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslippaydPositions(IDto positions) {
		cashslippayd.removeFromPositions((CashPositionDto) positions);
	}

	public void setCashslippaydCustomer(IDto customer) {
		cashslippayd.setCustomer((McustomerDto) customer);
	}

	public void setCashslippaydRegister(IDto register) {
		cashslippayd.setRegister((CashRegisterDto) register);
	}

	public void setCashslippaydDrawer(IDto drawer) {
		cashslippayd.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void addToCashslippaydPayments(IDto payments) {
		cashslippayd.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashslippaydPayments(IDto payments) {
		cashslippayd.removeFromPayments((CashPaymentDto) payments);
	}

	public void addToCashslippaydTaxes(IDto taxes) {
		cashslippayd.addToTaxes((CashSlipTaxDto) taxes);
	}

	public void removeFromCashslippaydTaxes(IDto taxes) {
		cashslippayd.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	public Date getCashslippaydTaxDate() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxDate();
		}
		return null;
	}

	public void setCashslippaydTaxDate(Date taxDate) {
		if (cashslippayd != null) {
			cashslippayd.setTaxDate(taxDate);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Null is returned both when no slip is set and when the slip has no status, so callers cannot
	 * tell the two apart.
	 */
	public CashSlipState getCashslippaydStatus() {
		if (cashslippayd != null) {
			return cashslippayd.getStatus();
		}
		return null;
	}

	public void setCashslippaydStatus(CashSlipState status) {
		if (cashslippayd != null) {
			cashslippayd.setStatus(status);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public int getCashslippaydReceipt() {
		if (cashslippayd != null) {
			return cashslippayd.getReceipt();
		}
		return 0;
	}

	public void setCashslippaydReceipt(int receipt) {
		if (cashslippayd != null) {
			cashslippayd.setReceipt(receipt);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * 0 is returned without a slip, the same value as an unset transfer state.
	 */
	public int getCashslippaydTransferState() {
		if (cashslippayd != null) {
			return cashslippayd.getTransferState();
		}
		return 0;
	}

	public void setCashslippaydTransferState(int transferState) {
		if (cashslippayd != null) {
			cashslippayd.setTransferState(transferState);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public boolean getCashslippaydChargeLicences() {
		if (cashslippayd != null) {
			return cashslippayd.getChargeLicences();
		}
		return Boolean.FALSE;
	}

	public void setCashslippaydChargeLicences(boolean chargeLicences) {
		if (cashslippayd != null) {
			cashslippayd.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydExtClass() {
		if (cashslippayd != null) {
			return cashslippayd.getExtClass();
		}
		return null;
	}

	public void setCashslippaydExtClass(String extClass) {
		if (cashslippayd != null) {
			cashslippayd.setExtClass(extClass);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydTaxRate_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_1();
		}
		return 0.0;
	}

	public void setCashslippaydTaxRate_1(double taxRate_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Null-safe only for a missing slip. A slip whose value is null still returns null through
	 * this Double.
	 */
	public Double getCashslippaydTaxTax_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_1();
		}
		return 0.0;
	}

	public void setCashslippaydTaxTax_1(Double taxTax_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_1();
		}
		return 0.0;
	}

}
