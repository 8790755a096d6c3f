package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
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
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Accessor methods that read and write the properties of a cash slip reversal record,
 * forwarding each call to that record and logging when it is missing.
 */
public class SafeDepositDataControl extends AbstractDataProvider {
	// logger
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");
	
	/* Holding the current entity objects */
	
	private CashSlipDto cashsliprevers;
	
	

	/**
	 * Converts the Joda DateTime to a java.util.Date before storing it. A null argument throws a
	 * NullPointerException only when a record is present, because the conversion is skipped when
	 * there is none.
	 */
	public void setCashslipreversNow(DateTime now) {
		if(cashsliprevers != null) {
			cashsliprevers.setNow(now.toDate());
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Returns null when no record is set, so a missing record cannot be told apart from a record
	 * with no cashier.
	 */
	public String getCashslipreversCashier() {
		if(cashsliprevers != null) {
				return cashsliprevers.getCashier();
		}
		return null;
	}
		
	/**
	 * Like every guarded setter here, it only logs at debug level and drops the value when no
	 * record is set. The caller is never told that the write was lost.
	 */
	public void setCashslipreversCashier(String cashier) {
		if(cashsliprevers != null) {
			cashsliprevers.setCashier(cashier);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Falls back to 0 when no record is set, so a missing record reads the same as a stored zero
	 * total. A value that comes from the record, including null, is passed through unchanged.
	 */
	public Double getCashslipreversTotal() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTotal();
		}
		return 0D;
	}
		
	public void setCashslipreversTotal(Double total) {
		if(cashsliprevers != null) {
			cashsliprevers.setTotal(total);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public double getCashslipreversWeight() {
		if(cashsliprevers != null) {
				return cashsliprevers.getWeight();
		}
		return 0d;
	}
		
	public void setCashslipreversWeight(double weight) {
		if(cashsliprevers != null) {
			cashsliprevers.setWeight(weight);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Falls back to 0 without a record. A serial of 0 therefore does not prove that a record
	 * exists.
	 */
	public long getCashslipreversSerial() {
		if(cashsliprevers != null) {
				return cashsliprevers.getSerial();
		}
		return 0l;
	}
		
	public void setCashslipreversSerial(long serial) {
		if(cashsliprevers != null) {
			cashsliprevers.setSerial(serial);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Boolean.FALSE is unboxed to false, so a missing record reads as not paid. Printed, exported,
	 * accounting, taxIncluded and chargeLicences behave the same way.
	 */
	public boolean getCashslipreversPayed() {
		if(cashsliprevers != null) {
				return cashsliprevers.getPayed();
		}
		return Boolean.FALSE;
	}
		
	public void setCashslipreversPayed(boolean payed) {
		if(cashsliprevers != null) {
			cashsliprevers.setPayed(payed);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public boolean getCashslipreversPrinted() {
		if(cashsliprevers != null) {
				return cashsliprevers.getPrinted();
		}
		return Boolean.FALSE;
	}
		
	public void setCashslipreversPrinted(boolean printed) {
		if(cashsliprevers != null) {
			cashsliprevers.setPrinted(printed);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public boolean getCashslipreversExported() {
		if(cashsliprevers != null) {
				return cashsliprevers.getExported();
		}
		return Boolean.FALSE;
	}
		
	public void setCashslipreversExported(boolean exported) {
		if(cashsliprevers != null) {
			cashsliprevers.setExported(exported);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public boolean getCashslipreversAccounting() {
		if(cashsliprevers != null) {
				return cashsliprevers.getAccounting();
		}
		return Boolean.FALSE;
	}
		
	public void setCashslipreversAccounting(boolean accounting) {
		if(cashsliprevers != null) {
			cashsliprevers.setAccounting(accounting);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public boolean getCashslipreversTaxIncluded() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxIncluded();
		}
		return Boolean.FALSE;
	}
		
	public void setCashslipreversTaxIncluded(boolean taxIncluded) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversRebate() {
		if(cashsliprevers != null) {
				return cashsliprevers.getRebate();
		}
		return 0D;
	}
		
	public void setCashslipreversRebate(Double rebate) {
		if(cashsliprevers != null) {
			cashsliprevers.setRebate(rebate);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	
	
	/**
	 * Unlike the scalar accessors, this method and the collection and reference methods after it
	 * never check for a missing record. Calling any of them before a record is set throws a
	 * NullPointerException instead of logging. The argument must be a CashPositionDto, or the cast
	 * throws a ClassCastException.
	 */
	public void addToCashslipreversPassedon(IDto passedon) {
		cashsliprevers.addToPassedon((CashPositionDto)passedon);
	}
		
	/**
	 * Has the same precondition and cast as the add method. What happens for a position that is
	 * not in the list is left to the record's own removal.
	 */
	public void removeFromCashslipreversPassedon(IDto passedon) {
		cashsliprevers.removeFromPassedon((CashPositionDto)passedon);
	}
	
	/**
	 * The positions list is separate from the passedon list, although both take CashPositionDto. A
	 * position passed to the wrong method lands in the other list without any error.
	 */
	public void addToCashslipreversPositions(IDto positions) {
		cashsliprevers.addToPositions((CashPositionDto)positions);
	}
		
	public void removeFromCashslipreversPositions(IDto positions) {
		cashsliprevers.removeFromPositions((CashPositionDto)positions);
	}
	
	/**
	 * Needs a record to be set and an McustomerDto argument. A null argument passes the cast and
	 * is handed to the record unchanged.
	 */
	public void setCashslipreversCustomer(IDto customer) {
		cashsliprevers.setCustomer((McustomerDto)customer);
	}
		
	/**
	 * Needs a record to be set and a CashRegisterDto argument, or it throws.
	 */
	public void setCashslipreversRegister(IDto register) {
		cashsliprevers.setRegister((CashRegisterDto)register);
	}
		
	/**
	 * Needs a record to be set and a CashRegisterDrawersDto argument, or it throws.
	 */
	public void setCashslipreversDrawer(IDto drawer) {
		cashsliprevers.setDrawer((CashRegisterDrawersDto)drawer);
	}
	
	/**
	 * Needs a record to be set and a CashPaymentDto argument. No check is made on the payment
	 * before it is added.
	 */
	public void addToCashslipreversPayments(IDto payments) {
		cashsliprevers.addToPayments((CashPaymentDto)payments);
	}
		
	public void removeFromCashslipreversPayments(IDto payments) {
		cashsliprevers.removeFromPayments((CashPaymentDto)payments);
	}
	
	/**
	 * Needs a record to be set and a CashSlipTaxDto argument. These tax entries are held apart
	 * from the numbered tax fields below, and this class does not keep the two in step.
	 */
	public void addToCashslipreversTaxes(IDto taxes) {
		cashsliprevers.addToTaxes((CashSlipTaxDto)taxes);
	}
		
	public void removeFromCashslipreversTaxes(IDto taxes) {
		cashsliprevers.removeFromTaxes((CashSlipTaxDto)taxes);
	}
	
	/**
	 * Returns null without a record, like the other getters that return an object type.
	 */
	public Date getCashslipreversTaxDate() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxDate();
		}
		return null;
	}
		
	public void setCashslipreversTaxDate(Date taxDate) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxDate(taxDate);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Returns null without a record. A switch on the result throws a NullPointerException in that
	 * case, so callers must test for null first.
	 */
	public CashSlipState getCashslipreversStatus() {
		if(cashsliprevers != null) {
				return cashsliprevers.getStatus();
		}
		return null;
	}
		
	public void setCashslipreversStatus(CashSlipState status) {
		if(cashsliprevers != null) {
			cashsliprevers.setStatus(status);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Falls back to 0 without a record, which is indistinguishable from a stored receipt number of
	 * 0.
	 */
	public int getCashslipreversReceipt() {
		if(cashsliprevers != null) {
				return cashsliprevers.getReceipt();
		}
		return 0;
	}
		
	public void setCashslipreversReceipt(int receipt) {
		if(cashsliprevers != null) {
			cashsliprevers.setReceipt(receipt);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Falls back to 0 without a record, so state 0 can also mean that no record is set.
	 */
	public int getCashslipreversTransferState() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTransferState();
		}
		return 0;
	}
		
	public void setCashslipreversTransferState(int transferState) {
		if(cashsliprevers != null) {
			cashsliprevers.setTransferState(transferState);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public boolean getCashslipreversChargeLicences() {
		if(cashsliprevers != null) {
				return cashsliprevers.getChargeLicences();
		}
		return Boolean.FALSE;
	}
		
	public void setCashslipreversChargeLicences(boolean chargeLicences) {
		if(cashsliprevers != null) {
			cashsliprevers.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Returns null without a record.
	 */
	public String getCashslipreversExtClass() {
		if(cashsliprevers != null) {
				return cashsliprevers.getExtClass();
		}
		return null;
	}
		
	public void setCashslipreversExtClass(String extClass) {
		if(cashsliprevers != null) {
			cashsliprevers.setExtClass(extClass);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * This is tax slot 1 of 5. Rate, sum, tax, net and tot are stored independently, and this
	 * class never derives one from another or from the total. A caller who changes a rate must
	 * also set the dependent amounts. The rate getter returns a primitive double, while the amount
	 * getters return Double.
	 */
	public double getCashslipreversTaxRate_1() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxRate_1();
		}
		return 0d;
	}
		
	public void setCashslipreversTaxRate_1(double taxRate_1) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTax_1() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTax_1();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTax_1(Double taxTax_1) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxSum_1() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxSum_1();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxSum_1(Double taxSum_1) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxNet_1() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxNet_1();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxNet_1(Double taxNet_1) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTot_1() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTot_1();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTot_1(Double taxTot_1) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Slot 2 follows the same rules as slot 1, with no derivation between its fields.
	 */
	public double getCashslipreversTaxRate_2() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxRate_2();
		}
		return 0d;
	}
		
	public void setCashslipreversTaxRate_2(double taxRate_2) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxSum_2() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxSum_2();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxSum_2(Double taxSum_2) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTax_2() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTax_2();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTax_2(Double taxTax_2) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxNet_2() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxNet_2();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxNet_2(Double taxNet_2) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTot_2() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTot_2();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTot_2(Double taxTot_2) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Slot 3 follows the same rules as slot 1, with no derivation between its fields.
	 */
	public double getCashslipreversTaxRate_3() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxRate_3();
		}
		return 0d;
	}
		
	public void setCashslipreversTaxRate_3(double taxRate_3) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxSum_3() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxSum_3();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxSum_3(Double taxSum_3) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTax_3() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTax_3();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTax_3(Double taxTax_3) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxNet_3() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxNet_3();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxNet_3(Double taxNet_3) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTot_3() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTot_3();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTot_3(Double taxTot_3) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Slot 4 follows the same rules as slot 1, with no derivation between its fields.
	 */
	public double getCashslipreversTaxRate_4() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxRate_4();
		}
		return 0d;
	}
		
	public void setCashslipreversTaxRate_4(double taxRate_4) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxSum_4() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxSum_4();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxSum_4(Double taxSum_4) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTax_4() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTax_4();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTax_4(Double taxTax_4) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxNet_4() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxNet_4();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxNet_4(Double taxNet_4) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTot_4() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTot_4();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTot_4(Double taxTot_4) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Slot 5 is the last numbered slot. No accessor exists for a sixth.
	 */
	public double getCashslipreversTaxRate_5() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxRate_5();
		}
		return 0d;
	}
		
	public void setCashslipreversTaxRate_5(double taxRate_5) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxSum_5() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxSum_5();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxSum_5(Double taxSum_5) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTax_5() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTax_5();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTax_5(Double taxTax_5) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxNet_5() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxNet_5();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxNet_5(Double taxNet_5) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversTaxTot_5() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTot_5();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTot_5(Double taxTot_5) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * This aggregate tax field sits beside the five slots. Nothing here sums the slots into it, so
	 * it can disagree with them unless the caller sets both.
	 */
	public Double getCashslipreversTaxTax() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxTax();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxTax(Double taxTax) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxTax(taxTax);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * This is an aggregate that is set independently, like taxTax.
	 */
	public Double getCashslipreversTaxNet() {
		if(cashsliprevers != null) {
				return cashsliprevers.getTaxNet();
		}
		return 0D;
	}
		
	public void setCashslipreversTaxNet(Double taxNet) {
		if(cashsliprevers != null) {
			cashsliprevers.setTaxNet(taxNet);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Falls back to 0 without a record. Nothing in this class relates netSum to total or to
	 * rebate.
	 */
	public Double getCashslipreversNetSum() {
		if(cashsliprevers != null) {
				return cashsliprevers.getNetSum();
		}
		return 0D;
	}
		
	public void setCashslipreversNetSum(Double netSum) {
		if(cashsliprevers != null) {
			cashsliprevers.setNetSum(netSum);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversSales() {
		if(cashsliprevers != null) {
				return cashsliprevers.getSales();
		}
		return 0D;
	}
		
	public void setCashslipreversSales(Double sales) {
		if(cashsliprevers != null) {
			cashsliprevers.setSales(sales);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversClaims() {
		if(cashsliprevers != null) {
				return cashsliprevers.getClaims();
		}
		return 0D;
	}
		
	public void setCashslipreversClaims(Double claims) {
		if(cashsliprevers != null) {
			cashsliprevers.setClaims(claims);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public Double getCashslipreversPostponed() {
		if(cashsliprevers != null) {
				return cashsliprevers.getPostponed();
		}
		return 0D;
	}
		
	public void setCashslipreversPostponed(Double postponed) {
		if(cashsliprevers != null) {
			cashsliprevers.setPostponed(postponed);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	public int getCashslipreversScore() {
		if(cashsliprevers != null) {
				return cashsliprevers.getScore();
		}
		return 0;
	}
		
	public void setCashslipreversScore(int score) {
		if(cashsliprevers != null) {
			cashsliprevers.setScore(score);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
	/**
	 * Updcnt is read and written like any other field. This class neither increments it nor
	 * compares it.
	 */
	public int getCashslipreversUpdcnt() {
		if(cashsliprevers != null) {
				return cashsliprevers.getUpdcnt();
		}
		return 0;
	}
		
	/**
	 * Overwrites the counter with whatever the caller passes, with no check on its range or order.
	 */
	public void setCashslipreversUpdcnt(int updcnt) {
		if(cashsliprevers != null) {
			cashsliprevers.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	/**
	 * Only one payment-method field, numbered 1, is exposed here. It returns null without a
	 * record.
	 */
	public String getCashslipreversPayMeth_1() {
		if(cashsliprevers != null) {
				return cashsliprevers.getPayMeth_1();
		}
		return null;
	}
		
	public void setCashslipreversPayMeth_1(String payMeth_1) {
		if(cashsliprevers != null) {
			cashsliprevers.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}
	
}
