package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the drawer booking state machine. It persists cash drawer sums through the
 * "cashdrawersumdto" service and exposes fields of one held cash slip as flat getters and setters.
 */
public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");

	/**
	 * The cash slip that all Cashslippayed accessors work on. Null is a valid state for the scalar
	 * getters and setters, which fall back to defaults. The Id and relation methods dereference it
	 * directly, so they need a slip to be present.
	 */
	private CashSlipDto cashslippayed;
	
	/**
	 * Writes the sum through its service, then reloads it, so that the instance handed to
	 * setCashdrawersumdto reflects what the service holds after the update. The argument must be a
	 * CashDrawerSumDto or the cast throws.
	 */
	public void updateCashdrawersumdto(IDto cashdrawersumdto)
			throws DtoServiceException {
		// we delegate the update
		((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto"))
				.update((CashDrawerSumDto) cashdrawersumdto);
		// Reassigning the parameter drops the caller's instance; only the reloaded one is stored.
		// Skipping the reload would store the pre-update copy.
		cashdrawersumdto = ((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersumdto"))
				.reload((CashDrawerSumDto) cashdrawersumdto);
		// Runs only when both service calls succeed. A DtoServiceException from update or reload
		// leaves the previously set sum in place.
		setCashdrawersumdto(cashdrawersumdto);
	}
	/**
	 * Replaces the held sum with a fresh copy from the service, discarding any unsaved changes on
	 * the passed instance.
	 */
	public void reloadCashdrawersumdto(IDto cashdrawersumdto)
			throws DtoServiceException {
		cashdrawersumdto = ((IDTOService<CashDrawerSumDto>) dtoServices
				.get("cashdrawersumdto"))
				.reload((CashDrawerSumDto) cashdrawersumdto);
		setCashdrawersumdto(cashdrawersumdto);
	}

	/**
	 * Deletes through the service only. The sum set earlier through setCashdrawersumdto is not
	 * cleared here, so it may still refer to the deleted record.
	 */
	public void deleteCashdrawersumdto(IDto cashdrawersumdto)
			throws DtoServiceException {
		((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersumdto"))
				.delete((CashDrawerSumDto) cashdrawersumdto);
	}

	/**
	 * Returns the slip itself, or null when none is held. Changes made on the returned object act
	 * on the same instance the accessors below use.
	 */
	public IDto getCashslippayed() {
		return cashslippayed;
	}

	/**
	 * Unlike the field accessors, this has no null guard. Calling it without a held slip throws
	 * NullPointerException.
	 */
	public String getCashslippayedId() {
		return cashslippayed.getId();
	}

	public String getCashslippayedCurrentDay() {
		if (cashslippayed != null) {
			return cashslippayed.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setCashslippayedCurrentDay(String currentDay) {
		if (cashslippayed != null) {
			cashslippayed.setCurrentDay(currentDay);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Joda treats a null instant as the current time. So if the slip is present but its date is
	 * null, this returns "now" rather than null. Only a missing slip yields null.
	 */
	public DateTime getCashslippayedNow() {
		if (cashslippayed != null) {
			return new DateTime(cashslippayed.getNow());
		} else {
			return null;
		}
	}

	/**
	 * The null guard covers the slip, not the argument. Passing a null DateTime while a slip is
	 * held throws NullPointerException.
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
		} else {
			return null;
		}
	}

	/**
	 * Setters in this class silently discard the value when no slip is held, logging only at debug
	 * level. A write before a slip is present is therefore lost without an error.
	 */
	public void setCashslippayedCashier(String cashier) {
		if (cashslippayed != null) {
			cashslippayed.setCashier(cashier);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Boxed getters return 0.0 for a missing slip, but pass through whatever the slip returns,
	 * which may be null. So a caller cannot tell "no slip" from a stored zero, and must still
	 * handle null when a slip exists.
	 */
	public Double getCashslippayedTotal() {
		if (cashslippayed != null) {
			return cashslippayed.getTotal();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTotal(Double total) {
		if (cashslippayed != null) {
			cashslippayed.setTotal(total);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Primitive getters such as weight, serial, receipt, transfer state and the booleans return 0
	 * or false when no slip is held. That is the same value as a real zero or false on the slip.
	 */
	public double getCashslippayedWeight() {
		if (cashslippayed != null) {
			return cashslippayed.getWeight();
		} else {
			return 0.0;
		}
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
		} else {
			return 0L;
		}
	}

	public void setCashslippayedSerial(long serial) {
		if (cashslippayed != null) {
			cashslippayed.setSerial(serial);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Boolean.FALSE is unboxed to false for the primitive return type.
	 */
	public boolean getCashslippayedPayed() {
		if (cashslippayed != null) {
			return cashslippayed.getPayed();
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedRebate(Double rebate) {
		if (cashslippayed != null) {
			cashslippayed.setRebate(rebate);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * The relation methods below have no null guard. They need a held slip, or they throw
	 * NullPointerException. The argument must be the DTO type named in the cast, or they throw
	 * ClassCastException.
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
	 * Customer, register and drawer are single references, so each call replaces the previous one.
	 * Positions, passedon, payments and taxes are lists changed one element at a time.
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

	public Date getCashslippayedTaxDate() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxDate();
		} else {
			return null;
		}
	}

	public void setCashslippayedTaxDate(Date taxDate) {
		if (cashslippayed != null) {
			cashslippayed.setTaxDate(taxDate);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Returns null for a missing slip, so callers comparing states must handle null.
	 */
	public CashSlipState getCashslippayedStatus() {
		if (cashslippayed != null) {
			return cashslippayed.getStatus();
		} else {
			return null;
		}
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
		} else {
			return 0;
		}
	}

	public void setCashslippayedReceipt(int receipt) {
		if (cashslippayed != null) {
			cashslippayed.setReceipt(receipt);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Returns 0 when no slip is held, the same as a transfer state of 0 on a real slip.
	 */
	public int getCashslippayedTransferState() {
		if (cashslippayed != null) {
			return cashslippayed.getTransferState();
		} else {
			return 0;
		}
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
		} else {
			return Boolean.FALSE;
		}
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
		} else {
			return null;
		}
	}

	public void setCashslippayedExtClass(String extClass) {
		if (cashslippayed != null) {
			cashslippayed.setExtClass(extClass);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * The slip carries five tax slots, numbered 1 to 5, each with a rate and the Sum, Tax, Net and
	 * Tot amounts. The rate is a primitive double; the amounts are boxed and follow the 0.0
	 * fallback rule described above. A change to one slot's accessors usually has to be repeated
	 * for the other four.
	 */
	public double getCashslippayedTaxRate_1() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxRate_1(double taxRate_1) {
		if (cashslippayed != null) {
			cashslippayed.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTax_1() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_1();
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxRate_2(double taxRate_2) {
		if (cashslippayed != null) {
			cashslippayed.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * In slots 2 to 5 the Sum accessors come before Tax, unlike slot 1; only the order differs.
	 */
	public Double getCashslippayedTaxSum_2() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxSum_2(Double taxSum_2) {
		if (cashslippayed != null) {
			cashslippayed.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTax_2() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTax_2(Double taxTax_2) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxNet_2() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxNet_2(Double taxNet_2) {
		if (cashslippayed != null) {
			cashslippayed.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTot_2() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTot_2(Double taxTot_2) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public double getCashslippayedTaxRate_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxRate_3(double taxRate_3) {
		if (cashslippayed != null) {
			cashslippayed.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxSum_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxSum_3(Double taxSum_3) {
		if (cashslippayed != null) {
			cashslippayed.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTax_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTax_3(Double taxTax_3) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxNet_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxNet_3(Double taxNet_3) {
		if (cashslippayed != null) {
			cashslippayed.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTot_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTot_3(Double taxTot_3) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public double getCashslippayedTaxRate_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxRate_4(double taxRate_4) {
		if (cashslippayed != null) {
			cashslippayed.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxSum_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxSum_4(Double taxSum_4) {
		if (cashslippayed != null) {
			cashslippayed.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTax_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTax_4(Double taxTax_4) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxNet_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxNet_4(Double taxNet_4) {
		if (cashslippayed != null) {
			cashslippayed.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTot_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTot_4(Double taxTot_4) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public double getCashslippayedTaxRate_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxRate_5(double taxRate_5) {
		if (cashslippayed != null) {
			cashslippayed.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxSum_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxSum_5(Double taxSum_5) {
		if (cashslippayed != null) {
			cashslippayed.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTax_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTax_5(Double taxTax_5) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxNet_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxNet_5(Double taxNet_5) {
		if (cashslippayed != null) {
			cashslippayed.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxTot_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTot_5(Double taxTot_5) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * These slip-level TaxTax and TaxNet values are stored separately from the five slots. Setting
	 * a slot does not update them here.
	 */
	public Double getCashslippayedTaxTax() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxTax(Double taxTax) {
		if (cashslippayed != null) {
			cashslippayed.setTaxTax(taxTax);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedTaxNet() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedTaxNet(Double taxNet) {
		if (cashslippayed != null) {
			cashslippayed.setTaxNet(taxNet);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedNetSum() {
		if (cashslippayed != null) {
			return cashslippayed.getNetSum();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedNetSum(Double netSum) {
		if (cashslippayed != null) {
			cashslippayed.setNetSum(netSum);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedSales() {
		if (cashslippayed != null) {
			return cashslippayed.getSales();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedSales(Double sales) {
		if (cashslippayed != null) {
			cashslippayed.setSales(sales);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedClaims() {
		if (cashslippayed != null) {
			return cashslippayed.getClaims();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedClaims(Double claims) {
		if (cashslippayed != null) {
			cashslippayed.setClaims(claims);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	public Double getCashslippayedPostponed() {
		if (cashslippayed != null) {
			return cashslippayed.getPostponed();
		} else {
			return 0.0;
		}
	}

	public void setCashslippayedPostponed(Double postponed) {
		if (cashslippayed != null) {
			cashslippayed.setPostponed(postponed);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Read-only in this class: no matching setter exists, so the score can only change on the slip
	 * object itself.
	 */
	public int getCashslippayedScore() {
		if (cashslippayed != null) {
			return cashslippayed.getScore();
		} else {
			return 0;
		}
	}

}
