package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import java.util.Date;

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
 * Exposes one held cash slip, "cashslipchk", to the drawer-booking state machine as flat getters
 * and setters. Reads default when no slip is held, writes are dropped, and the relation methods
 * further down require a held slip.
 */
@SuppressWarnings("restriction")
public class DataControl extends AbstractDataProvider {
	/**
	 * The logger name is the fully qualified class name with a "datacontrol." prefix, so logging
	 * for this class is configured under that name.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");

	/**
	 * Null until a slip is assigned. Most accessors below test for this and fall back to a
	 * default, so callers cannot tell "no slip" from a slip holding the default value.
	 */
	private CashSlipDto cashslipchk;
	// cashpay
	public void reloadCashpay(IDto cashpay) throws DtoServiceException {
		// reload dto with service
		CashPaymentDto result = (CashPaymentDto) ((IDTOService) dtoServices.get("cashpay")).reload((CashPaymentDto) cashpay);
		// store the reloaded dto
		setCashpay(result);	
	}

	/**
	 * Casts to CashPaymentDto, so any other IDto fails with ClassCastException before the
	 * "cashpay" service is called. Service errors surface as DtoServiceException.
	 */
	public void deleteCashpay(IDto cashpay) throws DtoServiceException {
		// delete dto with service
		((IDTOService) dtoServices.get("cashpay")).delete((CashPaymentDto) cashpay);
	}
	
	// cashslipchk
	public IDto getCashslipchk() {
		// Returns the held slip itself, not a copy, so changes through it show up in every
		// accessor here. Null when no slip is held.
		return cashslipchk;
	}
	public String getCashslipchkId() {
		// Has no null guard, unlike the field accessors, so it needs a held slip.
		return cashslipchk.getId();
	}
	public String getCashslipchkCurrentDay() {
		if(cashslipchk!= null) {
			return cashslipchk.getCurrentDay();
		}
		return null;
	}
	public void setCashslipchkCurrentDay(String currentDay) {
		if(cashslipchk!= null) {
			cashslipchk.setCurrentDay(currentDay);
		} else {
			// With no slip the value is discarded and only a debug line is logged, so the caller
			// gets no sign the write was lost. Every scalar setter below follows this rule.
			log.debug("cashslipchkService is null!");
		}
	}

	public DateTime getCashslipchkNow() {
		if(cashslipchk!= null) {
			// Joda's DateTime treats a null argument as the current instant, so a slip with no
			// stored time reads as "now" rather than null.
			return new DateTime(cashslipchk.getNow());
		}
		return null;
	}
	
	public void setCashslipchkNow(DateTime now) {
		if(cashslipchk!= null) {
			// Throws NullPointerException for a null argument when a slip is held, because
			// toDate() is called on it. With no slip a null argument passes without error.
			cashslipchk.setNow(now.toDate());
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkCashier() {
		if(cashslipchk!= null) {
			return cashslipchk.getCashier();
		}
		return null;
	}
	public void setCashslipchkCashier(String cashier) {
		if(cashslipchk!= null) {
			cashslipchk.setCashier(cashier);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTotal() {
		if(cashslipchk!= null) {
			return cashslipchk.getTotal();
		}
		// With no slip this yields a boxed 0.0 rather than null, so a missing slip looks like a
		// zero total. All Double sum and tax getters below share this default.
		return 0.0;
	}
	public void setCashslipchkTotal(Double total) {
		if(cashslipchk!= null) {
			cashslipchk.setTotal(total);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkWeight() {
		if(cashslipchk!= null) {
			return cashslipchk.getWeight();
		}
		return 0.0;
	}
	public void setCashslipchkWeight(double weight) {
		if(cashslipchk!= null) {
			cashslipchk.setWeight(weight);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public long getCashslipchkSerial() {
		if(cashslipchk!= null) {
			return cashslipchk.getSerial();
		}
		// Zero stands in for "no slip", so a serial of 0 cannot be told apart from an absent slip.
		return 0l;
	}
	public void setCashslipchkSerial(long serial) {
		if(cashslipchk!= null) {
			cashslipchk.setSerial(serial);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkPayed() {
		if(cashslipchk!= null) {
			return cashslipchk.getPayed();
		}
		// Boolean.FALSE is unboxed to primitive false. All flag getters report false when no slip
		// is held.
		return Boolean.FALSE;
	}
	public void setCashslipchkPayed(boolean payed) {
		if(cashslipchk!= null) {
			cashslipchk.setPayed(payed);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkPrinted() {
		if(cashslipchk!= null) {
			return cashslipchk.getPrinted();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkPrinted(boolean printed) {
		if(cashslipchk!= null) {
			cashslipchk.setPrinted(printed);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkExported() {
		if(cashslipchk!= null) {
			return cashslipchk.getExported();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkExported(boolean exported) {
		if(cashslipchk!= null) {
			cashslipchk.setExported(exported);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkAccounting() {
		if(cashslipchk!= null) {
			return cashslipchk.getAccounting();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkAccounting(boolean accounting) {
		if(cashslipchk!= null) {
			cashslipchk.setAccounting(accounting);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkTaxIncluded() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxIncluded();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkTaxIncluded(boolean taxIncluded) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkRebate() {
		if(cashslipchk!= null) {
			return cashslipchk.getRebate();
		}
		return 0.0;
	}
	public void setCashslipchkRebate(Double rebate) {
		if(cashslipchk!= null) {
			cashslipchk.setRebate(rebate);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public void addToCashslipchkPassedon(IDto passedon) {
		// This and the remaining relation methods (passedon, positions, customer, register,
		// drawer, payments, taxes) have no null guard, so they need a held slip. Each casts its
		// argument to the matching DTO type and throws ClassCastException on any other IDto.
		cashslipchk.addToPassedon((CashPositionDto) passedon);
	}
	public void removeFromCashslipchkPassedon(IDto passedon) {
		cashslipchk.removeFromPassedon((CashPositionDto) passedon);
	}

	public void addToCashslipchkPositions(IDto positions) {
		cashslipchk.addToPositions((CashPositionDto) positions);
	}
	public void removeFromCashslipchkPositions(IDto positions) {
		cashslipchk.removeFromPositions((CashPositionDto) positions);
	}

	public void setCashslipchkCustomer(IDto customer) {
		// Replaces the slip's customer reference. The argument is cast, not checked, so a null
		// IDto passes through the cast unchanged.
		cashslipchk.setCustomer((McustomerDto) customer);
	}

	public void setCashslipchkRegister(IDto register) {
		cashslipchk.setRegister((CashRegisterDto) register);
	}

	public void setCashslipchkDrawer(IDto drawer) {
		cashslipchk.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void addToCashslipchkPayments(IDto payments) {
		cashslipchk.addToPayments((CashPaymentDto) payments);
	}
	public void removeFromCashslipchkPayments(IDto payments) {
		cashslipchk.removeFromPayments((CashPaymentDto) payments);
	}

	public void addToCashslipchkTaxes(IDto taxes) {
		cashslipchk.addToTaxes((CashSlipTaxDto) taxes);
	}
	public void removeFromCashslipchkTaxes(IDto taxes) {
		cashslipchk.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	public Date getCashslipchkTaxDate() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxDate();
		}
		return null;
	}
	public void setCashslipchkTaxDate(Date taxDate) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxDate(taxDate);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public CashSlipState getCashslipchkStatus() {
		if(cashslipchk!= null) {
			return cashslipchk.getStatus();
		}
		return null;
	}
	public void setCashslipchkStatus(CashSlipState status) {
		if(cashslipchk!= null) {
			cashslipchk.setStatus(status);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * With no slip the receipt reads as 0, which is indistinguishable from a stored receipt of 0.
	 */
	public int getCashslipchkReceipt() {
		if(cashslipchk!= null) {
			return cashslipchk.getReceipt();
		}
		return 0;
	}
	public void setCashslipchkReceipt(int receipt) {
		if(cashslipchk!= null) {
			cashslipchk.setReceipt(receipt);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Transfer state reads as 0 with no slip, the same as a slip whose stored state is 0.
	 */
	public int getCashslipchkTransferState() {
		if(cashslipchk!= null) {
			return cashslipchk.getTransferState();
		}
		return 0;
	}
	public void setCashslipchkTransferState(int transferState) {
		if(cashslipchk!= null) {
			cashslipchk.setTransferState(transferState);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public boolean getCashslipchkChargeLicences() {
		if(cashslipchk!= null) {
			return cashslipchk.getChargeLicences();
		}
		return Boolean.FALSE;
	}
	public void setCashslipchkChargeLicences(boolean chargeLicences) {
		if(cashslipchk!= null) {
			cashslipchk.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkExtClass() {
		if(cashslipchk!= null) {
			return cashslipchk.getExtClass();
		}
		return null;
	}
	public void setCashslipchkExtClass(String extClass) {
		if(cashslipchk!= null) {
			cashslipchk.setExtClass(extClass);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Tax slots 1 to 5 each have a rate, sum, tax, net and total. Only the rate is a primitive
	 * double; the others are boxed Double. All of them default to 0.0 with no slip.
	 */
	public double getCashslipchkTaxRate_1() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxRate_1();
		}
		return 0.0;
	}
	public void setCashslipchkTaxRate_1(double taxRate_1) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_1() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTax_1();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTax_1(Double taxTax_1) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_1() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxSum_1();
		}
		return 0.0;
	}
	public void setCashslipchkTaxSum_1(Double taxSum_1) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_1() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxNet_1();
		}
		return 0.0;
	}
	public void setCashslipchkTaxNet_1(Double taxNet_1) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_1() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTot_1();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTot_1(Double taxTot_1) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_2() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxRate_2();
		}
		return 0.0;
	}
	public void setCashslipchkTaxRate_2(double taxRate_2) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_2() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxSum_2();
		}
		return 0.0;
	}
	public void setCashslipchkTaxSum_2(Double taxSum_2) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_2() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTax_2();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTax_2(Double taxTax_2) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_2() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxNet_2();
		}
		return 0.0;
	}
	public void setCashslipchkTaxNet_2(Double taxNet_2) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_2() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTot_2();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTot_2(Double taxTot_2) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_3() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxRate_3();
		}
		return 0.0;
	}
	public void setCashslipchkTaxRate_3(double taxRate_3) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_3() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxSum_3();
		}
		return 0.0;
	}
	public void setCashslipchkTaxSum_3(Double taxSum_3) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_3() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTax_3();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTax_3(Double taxTax_3) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_3() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxNet_3();
		}
		return 0.0;
	}
	public void setCashslipchkTaxNet_3(Double taxNet_3) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_3() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTot_3();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTot_3(Double taxTot_3) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_4() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxRate_4();
		}
		return 0.0;
	}
	public void setCashslipchkTaxRate_4(double taxRate_4) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_4() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxSum_4();
		}
		return 0.0;
	}
	public void setCashslipchkTaxSum_4(Double taxSum_4) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_4() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTax_4();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTax_4(Double taxTax_4) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_4() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxNet_4();
		}
		return 0.0;
	}
	public void setCashslipchkTaxNet_4(Double taxNet_4) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_4() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTot_4();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTot_4(Double taxTot_4) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_5() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxRate_5();
		}
		return 0.0;
	}
	public void setCashslipchkTaxRate_5(double taxRate_5) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_5() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxSum_5();
		}
		return 0.0;
	}
	public void setCashslipchkTaxSum_5(Double taxSum_5) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_5() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTax_5();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTax_5(Double taxTax_5) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_5() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxNet_5();
		}
		return 0.0;
	}
	public void setCashslipchkTaxNet_5(Double taxNet_5) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_5() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTot_5();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTot_5(Double taxTot_5) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * These aggregate tax fields are plain pass-throughs. Nothing here derives them from slots 1
	 * to 5, so keeping them consistent is up to the caller.
	 */
	public Double getCashslipchkTaxTax() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxTax();
		}
		return 0.0;
	}
	public void setCashslipchkTaxTax(Double taxTax) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxTax(taxTax);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet() {
		if(cashslipchk!= null) {
			return cashslipchk.getTaxNet();
		}
		return 0.0;
	}
	public void setCashslipchkTaxNet(Double taxNet) {
		if(cashslipchk!= null) {
			cashslipchk.setTaxNet(taxNet);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkNetSum() {
		if(cashslipchk!= null) {
			return cashslipchk.getNetSum();
		}
		return 0.0;
	}
	public void setCashslipchkNetSum(Double netSum) {
		if(cashslipchk!= null) {
			cashslipchk.setNetSum(netSum);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkSales() {
		if(cashslipchk!= null) {
			return cashslipchk.getSales();
		}
		return 0.0;
	}
	public void setCashslipchkSales(Double sales) {
		if(cashslipchk!= null) {
			cashslipchk.setSales(sales);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkClaims() {
		if(cashslipchk!= null) {
			return cashslipchk.getClaims();
		}
		return 0.0;
	}
	public void setCashslipchkClaims(Double claims) {
		if(cashslipchk!= null) {
			cashslipchk.setClaims(claims);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPostponed() {
		if(cashslipchk!= null) {
			return cashslipchk.getPostponed();
		}
		return 0.0;
	}
	public void setCashslipchkPostponed(Double postponed) {
		if(cashslipchk!= null) {
			cashslipchk.setPostponed(postponed);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public int getCashslipchkScore() {
		if(cashslipchk!= null) {
			return cashslipchk.getScore();
		}
		return 0;
	}
	public void setCashslipchkScore(int score) {
		if(cashslipchk!= null) {
			cashslipchk.setScore(score);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Passed through like any other field. Nothing here increments it on writes.
	 */
	public int getCashslipchkUpdcnt() {
		if(cashslipchk!= null) {
			return cashslipchk.getUpdcnt();
		}
		return 0;
	}
	public void setCashslipchkUpdcnt(int updcnt) {
		if(cashslipchk!= null) {
			cashslipchk.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Only a getter exists for this field in this class; it returns null when no slip is held.
	 */
	public String getCashslipchkPayMeth_1() {
		if(cashslipchk!= null) {
			return cashslipchk.getPayMeth_1();
		}
		return null;
	}
}
