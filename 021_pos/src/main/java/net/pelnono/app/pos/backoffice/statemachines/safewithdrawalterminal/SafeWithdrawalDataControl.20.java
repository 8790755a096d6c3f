package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class SafeWithdrawalDataControl extends AbstractDataProvider {
	/**
	 * Logger category is a fixed string rather than the class, so log configuration must use this
	 * exact name.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");

	// instances of dtos
	private CashPaymentMethodDto cashpaymentmethoddto;

	private CurrencyDto currencytbl;

	private CashDrawerSumDto cashdrawersumdto;

	private CashSlipDto cashslippayed;

	public void removeFromCashpaymentmethoddtoSuminout(IDto suminout) {
		// Relation helpers have no null guard. They require a held dto and an argument of the cast
		// type.
		cashpaymentmethoddto.removeFromSuminout((CashDrawerSumInOutDto) suminout);
	}

	public String getCashpaymentmethoddtoDkname() {
		if (cashpaymentmethoddto != null) {
			return cashpaymentmethoddto.getDkname();
		}
		return null;
	}

	/**
	 * Without a held dto the value is discarded and only a debug line is written. No exception
	 * reaches the caller.
	 */
	public void setCashpaymentmethoddtoDkname(String dkname) {
		if (cashpaymentmethoddto != null) {
			cashpaymentmethoddto.setDkname(dkname);
		} else {
			log.debug("cashpaymentmethoddtoService is null!");
		}
	}

	/**
	 * Replaces the held payment method and notifies listeners. The argument must be a
	 * CashPaymentMethodDto or null, otherwise the cast throws ClassCastException and the field is
	 * left unchanged.
	 */
	public void setCashpaymentmethoddto(IDto cashpaymentmethoddto) {

		log.debug("firePropertyChange(\"cashpaymentmethoddto\",{},{}",
				this.cashpaymentmethoddto, (CashPaymentMethodDto) cashpaymentmethoddto);

		// The old value must be read before the field is overwritten, or the event would report
		// the new value as both old and new.
		final CashPaymentMethodDto old = this.cashpaymentmethoddto;
		this.cashpaymentmethoddto = (CashPaymentMethodDto) cashpaymentmethoddto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Inside run() this name is the captured method parameter, because it shadows the
				// field. A queued notification therefore reports the value passed to this call,
				// even if the field is reassigned before the queue runs.
				pcs.firePropertyChange("cashpaymentmethoddto", old, cashpaymentmethoddto);
				log.debug("firePropertyChange(\"cashpaymentmethoddto\",{},{}" + " - done ", old,
						cashpaymentmethoddto);
			}
		};
		// With fireAsync the event is only queued, so listeners see the change later than the
		// field assignment. Code right after this call must not expect listeners to have run.
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				// A failing listener must not undo the assignment or break the caller. The
				// exception is logged and dropped, and the field keeps the new value.
				log.warn("exception in notification ignored!", e);
			}
		}

	}

	/**
	 * Persists first, then reloads, so the held instance and the event carry what the service
	 * stored rather than the caller's copy. If update throws, nothing is reloaded and the field
	 * keeps its previous value.
	 */
	public void updateCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethoddto"))
				.update((CashPaymentMethodDto) cashpaymentmethoddto);
		CashPaymentMethodDto dto = ((IDTOService<CashPaymentMethodDto>) dtoServices
				.get("cashpaymentmethoddto"))
						.reload((CashPaymentMethodDto) cashpaymentmethoddto);
		setCashpaymentmethoddto(dto);
	}

	/**
	 * Replaces the held instance with a fresh copy from the service and fires a change event even
	 * if nothing differs.
	 */
	public void reloadCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		CashPaymentMethodDto dto = ((IDTOService<CashPaymentMethodDto>) dtoServices
				.get("cashpaymentmethoddto"))
						.reload((CashPaymentMethodDto) cashpaymentmethoddto);
		setCashpaymentmethoddto(dto);
	}

	/**
	 * Deletes through the service only. The field is not cleared and no event fires, so the
	 * getters still return the deleted dto until a setter replaces it.
	 */
	public void deleteCashpaymentmethoddto(IDto cashpaymentmethoddto) throws DtoServiceException {
		((IDTOService<CashPaymentMethodDto>) dtoServices.get("cashpaymentmethoddto"))
				.delete((CashPaymentMethodDto) cashpaymentmethoddto);
	}

	public IDto getCurrencytbl() {
		return this.currencytbl;
	}

	public String getCurrencytblId() {
		// Unlike the field getters, this has no null guard and throws NullPointerException when no
		// currency is held.
		return this.currencytbl.getId();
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

	public void addToCurrencytblStores(IDto stores) {
		currencytbl.addToStores((MstoreDto) stores);
	}

	public void removeFromCurrencytblStores(IDto stores) {
		currencytbl.removeFromStores((MstoreDto) stores);
	}

	/**
	 * Same contract as setCashpaymentmethoddto. The old value is captured first, and the event is
	 * queued or run depending on fireAsync.
	 */
	public void setCurrencytbl(IDto currencytbl) {

		log.debug("firePropertyChange(\"currencytbl\",{},{}", this.currencytbl, (CurrencyDto) currencytbl);

		final CurrencyDto old = this.currencytbl;
		this.currencytbl = (CurrencyDto) currencytbl;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("currencytbl", old, currencytbl);
				log.debug("firePropertyChange(\"currencytbl\",{},{}" + " - done ", old,
						currencytbl);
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
	 * Update, reload and replace, in that order, as for the payment method.
	 */
	public void updateCurrencytbl(IDto currencytbl) throws DtoServiceException {
		((IDTOService<CurrencyDto>) dtoServices.get("currencytbl")).update((CurrencyDto) currencytbl);
		CurrencyDto dto = ((IDTOService<CurrencyDto>) dtoServices.get("currencytbl"))
				.reload((CurrencyDto) currencytbl);
		setCurrencytbl(dto);
	}

	public void reloadCurrencytbl(IDto currencytbl) throws DtoServiceException {
		CurrencyDto dto = ((IDTOService<CurrencyDto>) dtoServices.get("currencytbl"))
				.reload((CurrencyDto) currencytbl);
		setCurrencytbl(dto);
	}

	public void deleteCurrencytbl(IDto currencytbl) throws DtoServiceException {
		((IDTOService<CurrencyDto>) dtoServices.get("currencytbl")).delete((CurrencyDto) currencytbl);
	}

	public IDto getCashdrawersumdto() {
		return this.cashdrawersumdto;
	}

	/**
	 * Same rule as the other id getters: it throws when no drawer sum is held.
	 */
	public String getCashdrawersumdtoId() {
		return this.cashdrawersumdto.getId();
	}

	/**
	 * Setting a reference needs a held drawer sum. This throws NullPointerException otherwise.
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

	public int getCashdrawersumdtoOrdering() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getOrdering();
		}
		// Zero stands in for a missing dto as well as a real ordering of 0.
		return 0;
	}

	public void setCashdrawersumdtoOrdering(int ordering) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setOrdering(ordering);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	public Double getCashdrawersumdtoAmount() {
		if (cashdrawersumdto != null) {
			return cashdrawersumdto.getAmount();
		}
		// With no drawer sum held this returns 0.0. Callers cannot tell that from a real zero
		// amount.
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
		// Boolean.FALSE is unboxed to false. A missing dto reads the same as an unlocked one.
		return Boolean.FALSE;
	}

	public void setCashdrawersumdtoLocked(boolean locked) {
		if (cashdrawersumdto != null) {
			cashdrawersumdto.setLocked(locked);
		} else {
			log.debug("cashdrawersumdtoService is null!");
		}
	}

	public void setCashdrawersumdtoDifference(IDto difference) {
		cashdrawersumdto.setDifference((CashPaymentDto) difference);
	}

	/**
	 * Same notification contract as the other whole-dto setters. The drawer sum's field setters
	 * below do not fire events.
	 */
	public void setCashdrawersumdto(IDto cashdrawersumdto) {

		log.debug("firePropertyChange(\"cashdrawersumdto\",{},{}", this.cashdrawersumdto,
				(CashDrawerSumDto) cashdrawersumdto);

		final CashDrawerSumDto old = this.cashdrawersumdto;
		this.cashdrawersumdto = (CashDrawerSumDto) cashdrawersumdto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawersumdto", old, cashdrawersumdto);
				log.debug("firePropertyChange(\"cashdrawersumdto\",{},{}" + " - done ", old,
						cashdrawersumdto);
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
	 * The stored drawer sum is reloaded after update so that locked, amount and payments reflect
	 * the persisted state.
	 */
	public void updateCashdrawersumdto(IDto cashdrawersumdto) throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto"))
				.update((CashDrawerSumDto) cashdrawersumdto);
		CashDrawerSumDto dto = ((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto"))
				.reload((CashDrawerSumDto) cashdrawersumdto);
		setCashdrawersumdto(dto);
	}

	public void reloadCashdrawersumdto(IDto cashdrawersumdto) throws DtoServiceException {
		CashDrawerSumDto dto = ((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto"))
				.reload((CashDrawerSumDto) cashdrawersumdto);
		setCashdrawersumdto(dto);
	}

	public void deleteCashdrawersumdto(IDto cashdrawersumdto) throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto"))
				.delete((CashDrawerSumDto) cashdrawersumdto);
	}

	public IDto getCashslippayed() {
		return this.cashslippayed;
	}

	public String getCashslippayedId() {
		return this.cashslippayed.getId();
	}

	/**
	 * Field getters on the slip return a type default (null, 0, 0.0 or false) when no slip is
	 * held. Setters then do nothing.
	 */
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

	public DateTime getCashslippayedNow() {
		if (cashslippayed != null) {
			// Joda treats a null instant as the current time. If the slip has no stored date, this
			// returns now instead of null. Null is returned only when no slip is held.
			return new DateTime(cashslippayed.getNow());
		}
		return null;
	}

	public void setCashslippayedNow(DateTime now) {
		if (cashslippayed != null) {
			// The argument must be non-null while a slip is held, because toDate() is called on
			// it.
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

	public long getCashslippayedSerial() {
		if (cashslippayed != null) {
			return cashslippayed.getSerial();
		}
		// A serial of 0 is also what a missing slip yields, so 0 cannot tell absent from real.
		return 0L;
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

	public CashSlipState getCashslippayedStatus() {
		if (cashslippayed != null) {
			return cashslippayed.getStatus();
		}
		return null;
	}

	public void setCashslippayedStatus(CashSlipState status) {
		if (cashslippayed != null) {
			cashslippayed.setStatus(status);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public int getCashslippayedReceipt() {
		if (cashslippayed != null) {
			return cashslippayed.getReceipt();
		}
		return 0;
	}

	public void setCashslippayedReceipt(int receipt) {
		if (cashslippayed != null) {
			cashslippayed.setReceipt(receipt);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public int getCashslippayedTransferState() {
		if (cashslippayed != null) {
			return cashslippayed.getTransferState();
		}
		return 0;
	}

	public void setCashslippayedTransferState(int transferState) {
		if (cashslippayed != null) {
			cashslippayed.setTransferState(transferState);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public boolean getCashslippayedChargeLicences() {
		if (cashslippayed != null) {
			return cashslippayed.getChargeLicences();
		}
		return Boolean.FALSE;
	}

	public void setCashslippayedChargeLicences(boolean chargeLicences) {
		if (cashslippayed != null) {
			cashslippayed.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public String getCashslippayedExtClass() {
		if (cashslippayed != null) {
			return cashslippayed.getExtClass();
		}
		return null;
	}

	public void setCashslippayedExtClass(String extClass) {
		if (cashslippayed != null) {
			cashslippayed.setExtClass(extClass);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public double getCashslippayedTaxRate_1() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_1();
		}
		return 0.0;
	}

	public void setCashslippayedTaxRate_1(double taxRate_1) {
		if (cashslippayed != null) {
			cashslippayed.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * The boxed Double getters may still return null if the held slip's own value is null. The 0.0
	 * default applies only when no slip is held.
	 */
	public Double getCashslippayedTaxTax_1() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_1();
		}
		return 0.0;
	}

	public void setCashslippayedTaxTax_1(Double taxTax_1) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxSum_1() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_1();
		}
		return 0.0;
	}

	public void setCashslippayedTaxSum_1(Double taxSum_1) {
		if (cashslippayed != null) {
			cashslippayed.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxNet_1() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_1();
		}
		return 0.0;
	}

	public void setCashslippayedTaxNet_1(Double taxNet_1) {
		if (cashslippayed != null) {
			cashslippayed.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTot_1() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_1();
		}
		return 0.0;
	}

	public void setCashslippayedTaxTot_1(Double taxTot_1) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public double getCashslippayedTaxRate_2() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_2();
		}
		return 0.0;
	}

	public void setCashslippayedTaxRate_2(double taxRate_2) {
		if (cashslippayed != null) {
			cashslippayed.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxSum_2() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_2();
		}
		return 0.0;
	}

}
