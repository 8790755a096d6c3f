package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.BillingMode;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the four DTOs the safe deposit terminal works on and exposes their fields to the state
 * machine. Field accessors with a null check degrade to a default or a debug log when nothing is
 * loaded. Collection and reference accessors have no check. Replacing a DTO fires a property
 * change named after its field, and persistence goes through dtoServices under the same name.
 */
public class SafeDepositDataControl extends AbstractDataProvider {

	/**
	 * The logger category is the class name prefixed with "datacontrol.", so its level is
	 * configured under that name rather than under the class name.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

	// add initial Data Source (DTO) variables
	private CashPaymentMethodDto cashpaymentmethoddto;

	private CurrencyDto currencytbl;

	private CashDrawerSumDto cashdrawersumdto;

	private CashSlipDto cashslippayed;

	/**
	 * When no payment method is loaded this only logs at debug level, so the value is dropped
	 * without any error reaching the caller.
	 */
	public void setCashpaymentmethoddtoDeposit(boolean deposit) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setDeposit(deposit);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**
	 * Returns null when no payment method is loaded, the same as a loaded DTO with no type set.
	 */
	public DSFinV_PaymentTypes getCashpaymentmethoddtoDsfinvPaymentType() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getDsfinvPaymentType();
		}
		return null;
	}

	public void setCashpaymentmethoddtoDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setDsfinvPaymentType(dsfinvPaymentType);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**
	 * Boolean.FALSE is unboxed to false, so an unloaded payment method reads the same as a flag
	 * that is off.
	 */
	public boolean getCashpaymentmethoddtoSignaturePad() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getSignaturePad();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoSignaturePad(boolean signaturePad) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setSignaturePad(signaturePad);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public BillingMode getCashpaymentmethoddtoBillingMode() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getBillingMode();
		}
		return null;
	}

	public void setCashpaymentmethoddtoBillingMode(BillingMode billingMode) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setBillingMode(billingMode);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoGeldKarte() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getGeldKarte();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoGeldKarte(boolean geldKarte) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setGeldKarte(geldKarte);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoCheckonline() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getCheckonline();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoCheckonline(boolean checkonline) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setCheckonline(checkonline);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoPtDecision() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getPtDecision();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoPtDecision(boolean ptDecision) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setPtDecision(ptDecision);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	public boolean getCashpaymentmethoddtoUsePin() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getUsePin();
		}
		return Boolean.FALSE;
	}

	public void setCashpaymentmethoddtoUsePin(boolean usePin) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setUsePin(usePin);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**
	 * There is no null check here, unlike the field setters: a missing payment method throws
	 * NullPointerException, and a DTO of another type throws ClassCastException.
	 */
	public void addToCashpaymentmethoddtoSums(IDto sums) {
		cashpaymentmethoddto.addToSums((CashDrawerSumDto) sums);
	}

	public void removeFromCashpaymentmethoddtoSums(IDto sums) {
		cashpaymentmethoddto.removeFromSums((CashDrawerSumDto) sums);
	}

	public void addToCashpaymentmethoddtoSuminout(IDto suminout) {
		cashpaymentmethoddto.addToSuminout((CashDrawerSumInOutDto) suminout);
	}

	public void removeFromCashpaymentmethoddtoSuminout(IDto suminout) {
		cashpaymentmethoddto.removeFromSuminout((CashDrawerSumInOutDto) suminout);
	}

	public String getCashpaymentmethoddtoDkname() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getDkname();
		}
		return null;
	}

	public void setCashpaymentmethoddtoDkname(String dkname) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setDkname(dkname);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**
	 * Replaces the held DTO and notifies listeners, either now or through the queue. Null is
	 * accepted and clears the field.
	 */
	public void setCashpaymentmethoddto(IDto cashpaymentmethoddto) {
		// The cast is evaluated even when debug logging is off, so an argument of the wrong type
		// fails here, before the field changes.
		log.debug("firePropertyChange(\"cashpaymentmethoddto\",{},{}", this.cashpaymentmethoddto,
				(CashPaymentMethodDto) cashpaymentmethoddto);
		// The old value must be captured before the assignment, or the event would report the new
		// DTO as both old and new.
		CashPaymentMethodDto old = this.cashpaymentmethoddto;
		this.cashpaymentmethoddto = (CashPaymentMethodDto) cashpaymentmethoddto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// This refers to the parameter rather than the field, so a queued event still
				// reports the value of this call even if another set runs before the queue is
				// processed.
				pcs.firePropertyChange("cashpaymentmethoddto", old, cashpaymentmethoddto);
				log.debug("firePropertyChange(\"cashpaymentmethoddto\",{},{} - done ", old, cashpaymentmethoddto);
			}
		};
		// On the async path the event is only queued, and exceptions from listeners are not caught
		// by this method. On the inline path they are logged and swallowed, so a failing listener
		// never undoes or aborts the assignment.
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
	 * Persists the argument, then reloads it and installs the reloaded instance. Listeners
	 * therefore receive the stored state, not the object passed in. If update throws, reload and
	 * set are skipped, and the field keeps its previous value.
	 */
	@SuppressWarnings({ "unchecked" })
	public void updateCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethoddto"))
				.update((CashPaymentMethodDto) cashpaymentmethoddto);
		// Reloading after the update makes the held DTO reflect what the service stored rather
		// than the caller's copy.
		CashPaymentMethodDto dto = (CashPaymentMethodDto) ((IDTOService<CashPaymentMethodDto>) dtoServices
				.get("cashpaymentmethoddto")).reload((CashPaymentMethodDto) cashpaymentmethoddto);
		setCashpaymentmethoddto(dto);
	}

	/**
	 * Replaces the held DTO with the service's current version of the argument and fires the
	 * change like any other set.
	 */
	@SuppressWarnings({ "unchecked" })
	public void reloadCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		CashPaymentMethodDto dto = (CashPaymentMethodDto) ((IDTOService<CashPaymentMethodDto>) dtoServices
				.get("cashpaymentmethoddto")).reload((CashPaymentMethodDto) cashpaymentmethoddto);
		setCashpaymentmethoddto(dto);
	}

	/**
	 * Only the service is called. No property change is fired, and the held field is left as it
	 * was.
	 */
	@SuppressWarnings({ "unchecked" })
	public void deleteCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethoddto"))
				.delete((CashPaymentMethodDto) cashpaymentmethoddto);
	}

	public IDto getCurrencytbl() {
		return currencytbl;
	}

	/**
	 * There is no null check: this throws NullPointerException when no currency is loaded, while
	 * the name and symbol accessors return null.
	 */
	public String getCurrencytblId() {
		return currencytbl.getId();
	}

	public String getCurrencytblName() {
		if (currencytbl != null) {
			return currencytbl.getName();
		}
		return null;
	}

	public void setCurrencytblName(String name) {
		if (currencytbl != null) {
			currencytbl.setName(name);
		} else {
			log.debug("currencytblService is null!");
		}
	}

	public String getCurrencytblSymbol() {
		if (currencytbl != null) {
			return currencytbl.getSymbol();
		}
		return null;
	}

	public void setCurrencytblSymbol(String symbol) {
		if (currencytbl != null) {
			currencytbl.setSymbol(symbol);
		} else {
			log.debug("currencytblService is null!");
		}
	}

	/**
	 * There is no null check. The argument must be an MstoreDto or the cast throws.
	 */
	public void addToCurrencytblStores(IDto stores) {
		currencytbl.addToStores((MstoreDto) stores);
	}

	public void removeFromCurrencytblStores(IDto stores) {
		currencytbl.removeFromStores((MstoreDto) stores);
	}

	/**
	 * This uses the same notification rules as setCashpaymentmethoddto: the old value is captured
	 * first, and the event fires inline or through the queue depending on fireAsync.
	 */
	public void setCurrencytbl(IDto currencytbl) {
		log.debug("firePropertyChange(\"currencytbl\",{},{}", this.currencytbl, (CurrencyDto) currencytbl);
		CurrencyDto old = this.currencytbl;
		this.currencytbl = (CurrencyDto) currencytbl;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("currencytbl", old, currencytbl);
				log.debug("firePropertyChange(\"currencytbl\",{},{} - done ", old, currencytbl);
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

	@SuppressWarnings({ "unchecked" })
	public void updateCurrencytbl(IDto currencytbl) throws DtoServiceException {
		((IDTOService<CurrencyDto>) dtoServices.get("currencytbl")).update((CurrencyDto) currencytbl);
		CurrencyDto dto = (CurrencyDto) ((IDTOService<CurrencyDto>) dtoServices.get("currencytbl"))
				.reload((CurrencyDto) currencytbl);
		setCurrencytbl(dto);
	}

	@SuppressWarnings({ "unchecked" })
	public void reloadCurrencytbl(IDto currencytbl) throws DtoServiceException {
		CurrencyDto dto = (CurrencyDto) ((IDTOService<CurrencyDto>) dtoServices.get("currencytbl"))
				.reload((CurrencyDto) currencytbl);
		setCurrencytbl(dto);
	}

	@SuppressWarnings({ "unchecked" })
	public void deleteCurrencytbl(IDto currencytbl) throws DtoServiceException {
		((IDTOService<CurrencyDto>) dtoServices.get("currencytbl")).delete((CurrencyDto) currencytbl);
	}

	/**
	 * Returns null when nothing is loaded. The Id accessor below throws instead.
	 */
	public IDto getCashdrawersumdto() {
		return cashdrawersumdto;
	}

	public String getCashdrawersumdtoId() {
		return cashdrawersumdto.getId();
	}

	/**
	 * There is no null check. The argument must be a CashDrawerCurrencyDto, and the method setter
	 * below needs a CashPaymentMethodDto.
	 */
	public void setCashdrawersumdtoDrawer(IDto drawer) {
		cashdrawersumdto.setDrawer((CashDrawerCurrencyDto) drawer);
	}

	public void setCashdrawersumdtoMethod(IDto method) {
		cashdrawersumdto.setMethod((CashPaymentMethodDto) method);
	}

	public String getCashdrawersumdtoName() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getName();
		}
		return null;
	}

	public void setCashdrawersumdtoName(String name) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setName(name);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	/**
	 * Returns 0 when nothing is loaded, the same as a loaded sum with ordering 0.
	 */
	public int getCashdrawersumdtoOrdering() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getOrdering();
		}
		return 0;
	}

	public void setCashdrawersumdtoOrdering(int ordering) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setOrdering(ordering);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	/**
	 * Returns 0.0 when nothing is loaded. A loaded sum may still yield null, because the value is
	 * a Double wrapper.
	 */
	public Double getCashdrawersumdtoAmount() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getAmount();
		}
		return 0.0;
	}

	public void setCashdrawersumdtoAmount(Double amount) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setAmount(amount);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	public void addToCashdrawersumdtoPayments(IDto payments) {
		cashdrawersumdto.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashdrawersumdtoPayments(IDto payments) {
		cashdrawersumdto.removeFromPayments((CashPaymentDto) payments);
	}

	public boolean getCashdrawersumdtoLocked() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getLocked();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawersumdtoLocked(boolean locked) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setLocked(locked);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	/**
	 * There is no null check. The difference is held as a CashPaymentDto.
	 */
	public void setCashdrawersumdtoDifference(IDto difference) {
		cashdrawersumdto.setDifference((CashPaymentDto) difference);
	}

	/**
	 * This uses the same notification rules as setCashpaymentmethoddto.
	 */
	public void setCashdrawersumdto(IDto cashdrawersumdto) {
		log.debug("firePropertyChange(\"cashdrawersumdto\",{},{}", this.cashdrawersumdto,
				(CashDrawerSumDto) cashdrawersumdto);
		CashDrawerSumDto old = this.cashdrawersumdto;
		this.cashdrawersumdto = (CashDrawerSumDto) cashdrawersumdto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersumdto", old, cashdrawersumdto);
				log.debug("firePropertyChange(\"cashdrawersumdto\",{},{} - done ", old, cashdrawersumdto);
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

	@SuppressWarnings({ "unchecked" })
	public void updateCashdrawersumdto(IDto cashdrawersumdto) throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto")).update((CashDrawerSumDto) cashdrawersumdto);
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto"))
				.reload((CashDrawerSumDto) cashdrawersumdto);
		setCashdrawersumdto(dto);
	}

	@SuppressWarnings({ "unchecked" })
	public void reloadCashdrawersumdto(IDto cashdrawersumdto) throws DtoServiceException {
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersumdto")).reload((CashDrawerSumDto) cashdrawersumdto);
		setCashdrawersumdto(dto);
	}

	@SuppressWarnings({ "unchecked" })
	public void deleteCashdrawersumdto(IDto cashdrawersumdto) throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto")).delete((CashDrawerSumDto) cashdrawersumdto);
	}

	public IDto getCashslippayed() {
		return cashslippayed;
	}

	public String getCashslippayedId() {
		return cashslippayed.getId();
	}

	public String getCashslippayedCurrentDay() {
		if (cashslippayed != null) {
			return cashslippayed.getCurrentDay();
		}
		return null;
	}

	public void setCashslippayedCurrentDay(String currentDay) {
		if (cashslippayed != null) {
			cashslippayed.setCurrentDay(currentDay);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Joda's DateTime treats a null instant as the current time, so a loaded slip without a date
	 * reads as now rather than null. Only an unloaded slip returns null.
	 */
	public DateTime getCashslippayedNow() {
		if (cashslippayed != null) {
			return new DateTime(cashslippayed.getNow());
		}
		return null;
	}

	/**
	 * Passing null throws NullPointerException from toDate when a slip is loaded. When no slip is
	 * loaded, the argument is ignored.
	 */
	public void setCashslippayedNow(DateTime now) {
		if (cashslippayed != null) {
			cashslippayed.setNow(now.toDate());
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public String getCashslippayedCashier() {
		if (cashslippayed != null) {
			return cashslippayed.getCashier();
		}
		return null;
	}

	public void setCashslippayedCashier(String cashier) {
		if (cashslippayed != null) {
			cashslippayed.setCashier(cashier);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Returns 0.0 when no slip is loaded, the same as a slip totalling zero.
	 */
	public Double getCashslippayedTotal() {
		if (cashslippayed != null) {
			return cashslippayed.getTotal();
		}
		return 0.0;
	}

	public void setCashslippayedTotal(Double total) {
		if (cashslippayed != null) {
			cashslippayed.setTotal(total);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public double getCashslippayedWeight() {
		if (cashslippayed != null) {
			return cashslippayed.getWeight();
		}
		return 0.0;
	}

	public void setCashslippayedWeight(double weight) {
		if (cashslippayed != null) {
			cashslippayed.setWeight(weight);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Returns 0 when no slip is loaded, the same as serial 0.
	 */
	public long getCashslippayedSerial() {
		if (cashslippayed != null) {
			return cashslippayed.getSerial();
		}
		return 0;
	}

	public void setCashslippayedSerial(long serial) {
		if (cashslippayed != null) {
			cashslippayed.setSerial(serial);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public boolean getCashslippayedPayed() {
		if (cashslippayed != null) {
			return cashslippayed.getPayed();
		}
		return Boolean.FALSE;
	}

	public void setCashslippayedPayed(boolean payed) {
		if (cashslippayed != null) {
			cashslippayed.setPayed(payed);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public boolean getCashslippayedPrinted() {
		if (cashslippayed != null) {
			return cashslippayed.getPrinted();
		}
		return Boolean.FALSE;
	}

	public void setCashslippayedPrinted(boolean printed) {
		if (cashslippayed != null) {
			cashslippayed.setPrinted(printed);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public boolean getCashslippayedExported() {
		if (cashslippayed != null) {
			return cashslippayed.getExported();
		}
		return Boolean.FALSE;
	}

	public void setCashslippayedExported(boolean exported) {
		if (cashslippayed != null) {
			cashslippayed.setExported(exported);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public boolean getCashslippayedAccounting() {
		if (cashslippayed != null) {
			return cashslippayed.getAccounting();
		}
		return Boolean.FALSE;
	}

	public void setCashslippayedAccounting(boolean accounting) {
		if (cashslippayed != null) {
			cashslippayed.setAccounting(accounting);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public boolean getCashslippayedTaxIncluded() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxIncluded();
		}
		return Boolean.FALSE;
	}

	public void setCashslippayedTaxIncluded(boolean taxIncluded) {
		if (cashslippayed != null) {
			cashslippayed.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedRebate() {
		if (cashslippayed != null) {
			return cashslippayed.getRebate();
		}
		return 0.0;
	}

	public void setCashslippayedRebate(Double rebate) {
		if (cashslippayed != null) {
			cashslippayed.setRebate(rebate);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * None of the collection and reference accessors for the slip have a null check. They need a
	 * loaded slip and an argument of the exact DTO type cast to.
	 */
	public void addToCashslippayedPassedon(IDto passedon) {
		cashslippayed.addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslippayedPassedon(IDto passedon) {
		cashslippayed.removeFromPassedon((CashPositionDto) passedon);
	}

	public void addToCashslippayedPositions(IDto positions) {
		cashslippayed.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslippayedPositions(IDto positions) {
		cashslippayed.removeFromPositions((CashPositionDto) positions);
	}

	/**
	 * The customer must be an McustomerDto. The register and drawer setters below likewise need
	 * CashRegisterDto and CashRegisterDrawersDto.
	 */
	public void setCashslippayedCustomer(IDto customer) {
		cashslippayed.setCustomer((McustomerDto) customer);
	}

	public void setCashslippayedRegister(IDto register) {
		cashslippayed.setRegister((CashRegisterDto) register);
	}

	public void setCashslippayedDrawer(IDto drawer) {
		cashslippayed.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void addToCashslippayedPayments(IDto payments) {
		cashslippayed.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashslippayedPayments(IDto payments) {
		cashslippayed.removeFromPayments((CashPaymentDto) payments);
	}

	public void addToCashslippayedTaxes(IDto taxes) {
		cashslippayed.addToTaxes((CashSlipTaxDto) taxes);
	}

	public void removeFromCashslippayedTaxes(IDto taxes) {
		cashslippayed.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	/**
	 * Returns null both when no slip is loaded and when the slip has no tax date.
	 */
	public Date getCashslippayedTaxDate() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxDate();
		}
		return null;
	}

	public void setCashslippayedTaxDate(Date taxDate) {
		if (cashslippayed != null) {
			cashslippayed.setTaxDate(taxDate);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

}
