package net.pelnono.app.pos.common.sis.statemachines.shopinshop;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds two cash slips for the state machine. cashslip is replaced only through setCashslip, which
 * notifies listeners; cashslipupd is only read and edited field by field here, and no setter for
 * it appears in this class. While cashslipupd is null, the guarded getters return 0, 0.0, false or
 * null, and the guarded setters log and drop the value.
 */
public class SisDataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.sis.statemachines.shopinshop.SisDataControl");

	private CashSlipDto cashslip;

	private CashSlipDto cashslipupd;

	/**
	 * Acts on cashslip, not cashslipupd. With no slip held, the index is dropped and only a debug
	 * line is written.
	 */
	public void setCashslipStatusIndex(int statusIndex) {
		if (cashslip != null) {
			cashslip.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public void setCashslip(IDto cashslip) {
		// The cast here runs before the field changes, so a non-CashSlipDto argument throws
		// ClassCastException and leaves the held slip untouched.
		log.debug("firePropertyChange(\"cashslip\",{},{}", this.cashslip, (CashSlipDto) cashslip);
		// The old value is read before the assignment runs, so listeners get the previous and the
		// new slip, and the field already holds the new slip when they are notified.
		pcs.firePropertyChange("cashslip", this.cashslip, this.cashslip = (CashSlipDto) cashslip);
	}

	/**
	 * Update must come before reload. The held slip then becomes what the service returns after
	 * storing, not the caller's instance, and listeners are notified through setCashslip.
	 */
	public void updateCashslip(IDto cashslip) {
		((IDTOService) dtoServices.get("cashslip")).update((CashSlipDto) cashslip);
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslip")).reload((CashSlipDto) cashslip);
		setCashslip(dto);
	}

	/**
	 * Replaces the held slip with the service's reloaded copy, which fires the "cashslip" property
	 * change.
	 */
	public void reloadCashslip(IDto cashslip) {
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslip")).reload((CashSlipDto) cashslip);
		setCashslip(dto);
	}

	/**
	 * Only the service is called. The held cashslip field keeps its reference even when it is the
	 * slip just deleted.
	 */
	public void deleteCashslip(IDto cashslip) {
		((IDTOService) dtoServices.get("cashslip")).delete((CashSlipDto) cashslip);
	}

	public IDto getCashslipupd() {
		return cashslipupd;
	}

	/**
	 * Unlike the other getters there is no null guard, so this throws NullPointerException while
	 * cashslipupd is null.
	 */
	public String getCashslipupdId() {
		return cashslipupd.getId();
	}

	public String getCashslipupdCurrentDay() {

		if (cashslipupd != null) {
			return cashslipupd.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setCashslipupdCurrentDay(String currentDay) {
		if (cashslipupd != null) {
			cashslipupd.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * If the slip's own now value is null, Joda reads a null instant as the current time, so the
	 * result is "now" rather than null. A null is returned only when there is no slip at all.
	 */
	public DateTime getCashslipupdNow() {

		if (cashslipupd != null) {
			return new DateTime(cashslipupd.getNow());
		} else {
			return null;
		}
	}

	/**
	 * The argument must not be null; toDate() is called on it before anything is stored.
	 */
	public void setCashslipupdNow(DateTime now) {
		if (cashslipupd != null) {
			cashslipupd.setNow(now.toDate());
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public String getCashslipupdCashier() {

		if (cashslipupd != null) {
			return cashslipupd.getCashier();
		} else {
			return null;
		}
	}

	public void setCashslipupdCashier(String cashier) {
		if (cashslipupd != null) {
			cashslipupd.setCashier(cashier);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * A missing slip reads as 0.0, the same as a slip whose total is zero. Check getCashslipupd()
	 * when the two cases must be told apart.
	 */
	public Double getCashslipupdTotal() {

		if (cashslipupd != null) {
			return cashslipupd.getTotal();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTotal(Double total) {
		if (cashslipupd != null) {
			cashslipupd.setTotal(total);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public double getCashslipupdWeight() {

		if (cashslipupd != null) {
			return cashslipupd.getWeight();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdWeight(double weight) {
		if (cashslipupd != null) {
			cashslipupd.setWeight(weight);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public long getCashslipupdSerial() {

		if (cashslipupd != null) {
			return cashslipupd.getSerial();
		} else {
			return 0;
		}
	}

	public void setCashslipupdSerial(long serial) {
		if (cashslipupd != null) {
			cashslipupd.setSerial(serial);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * Boolean.FALSE is unboxed to false here. A missing slip reads the same as an unpaid one.
	 */
	public boolean getCashslipupdPayed() {

		if (cashslipupd != null) {
			return cashslipupd.getPayed();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipupdPayed(boolean payed) {
		if (cashslipupd != null) {
			cashslipupd.setPayed(payed);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public boolean getCashslipupdPrinted() {

		if (cashslipupd != null) {
			return cashslipupd.getPrinted();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipupdPrinted(boolean printed) {
		if (cashslipupd != null) {
			cashslipupd.setPrinted(printed);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public boolean getCashslipupdExported() {

		if (cashslipupd != null) {
			return cashslipupd.getExported();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipupdExported(boolean exported) {
		if (cashslipupd != null) {
			cashslipupd.setExported(exported);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public boolean getCashslipupdTaxIncluded() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxIncluded();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipupdTaxIncluded(boolean taxIncluded) {
		if (cashslipupd != null) {
			cashslipupd.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdRebate() {

		if (cashslipupd != null) {
			return cashslipupd.getRebate();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdRebate(Double rebate) {
		if (cashslipupd != null) {
			cashslipupd.setRebate(rebate);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * The add and remove methods and the customer and register setters below have no null guard.
	 * They throw NullPointerException while cashslipupd is null, and ClassCastException when given
	 * a DTO of another type.
	 */
	public void addToCashslipupdPassedon(IDto passedon) {
		cashslipupd.addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslipupdPassedon(IDto passedon) {
		cashslipupd.removeFromPassedon((CashPositionDto) passedon);
	}

	public void addToCashslipupdPositions(IDto positions) {
		cashslipupd.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslipupdPositions(IDto positions) {
		cashslipupd.removeFromPositions((CashPositionDto) positions);
	}

	public void setCashslipupdCustomer(IDto customer) {
		cashslipupd.setCustomer((McustomerDto) customer);
	}

	public void setCashslipupdRegister(IDto register) {
		cashslipupd.setRegister((CashRegisterDto) register);
	}

	public Date getCashslipupdTaxDate() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxDate();
		} else {
			return null;
		}
	}

	public void setCashslipupdTaxDate(Date taxDate) {
		if (cashslipupd != null) {
			cashslipupd.setTaxDate(taxDate);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * Unlike the numeric getters, a missing slip gives null here, so callers must handle null
	 * before switching on the state.
	 */
	public CashSlipState getCashslipupdStatus() {

		if (cashslipupd != null) {
			return cashslipupd.getStatus();
		} else {
			return null;
		}
	}

	public void setCashslipupdStatus(CashSlipState status) {
		if (cashslipupd != null) {
			cashslipupd.setStatus(status);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * A missing slip reads as receipt 0, and transfer state 0 below behaves the same way.
	 */
	public int getCashslipupdReceipt() {

		if (cashslipupd != null) {
			return cashslipupd.getReceipt();
		} else {
			return 0;
		}
	}

	public void setCashslipupdReceipt(int receipt) {
		if (cashslipupd != null) {
			cashslipupd.setReceipt(receipt);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public int getCashslipupdTransferState() {

		if (cashslipupd != null) {
			return cashslipupd.getTransferState();
		} else {
			return 0;
		}
	}

	public void setCashslipupdTransferState(int transferState) {
		if (cashslipupd != null) {
			cashslipupd.setTransferState(transferState);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public boolean getCashslipupdChargeLicences() {

		if (cashslipupd != null) {
			return cashslipupd.getChargeLicences();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipupdChargeLicences(boolean chargeLicences) {
		if (cashslipupd != null) {
			cashslipupd.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * Tax slots 1 to 5 each have rate, sum, tax, net and tot accessors. Only the rate accessors
	 * use primitive double; the rest use Double. With no slip, every one reads as 0.0 and every
	 * setter discards its value.
	 */
	public double getCashslipupdTaxRate_1() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxRate_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxRate_1(double taxRate_1) {
		if (cashslipupd != null) {
			cashslipupd.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTax_1() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTax_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTax_1(Double taxTax_1) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxSum_1() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxSum_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxSum_1(Double taxSum_1) {
		if (cashslipupd != null) {
			cashslipupd.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxNet_1() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxNet_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxNet_1(Double taxNet_1) {
		if (cashslipupd != null) {
			cashslipupd.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTot_1() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTot_1(Double taxTot_1) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public double getCashslipupdTaxRate_2() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxRate_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxRate_2(double taxRate_2) {
		if (cashslipupd != null) {
			cashslipupd.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxSum_2() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxSum_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxSum_2(Double taxSum_2) {
		if (cashslipupd != null) {
			cashslipupd.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTax_2() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTax_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTax_2(Double taxTax_2) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxNet_2() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxNet_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxNet_2(Double taxNet_2) {
		if (cashslipupd != null) {
			cashslipupd.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTot_2() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTot_2(Double taxTot_2) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public double getCashslipupdTaxRate_3() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxRate_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxRate_3(double taxRate_3) {
		if (cashslipupd != null) {
			cashslipupd.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxSum_3() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxSum_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxSum_3(Double taxSum_3) {
		if (cashslipupd != null) {
			cashslipupd.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTax_3() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTax_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTax_3(Double taxTax_3) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxNet_3() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxNet_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxNet_3(Double taxNet_3) {
		if (cashslipupd != null) {
			cashslipupd.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTot_3() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTot_3(Double taxTot_3) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public double getCashslipupdTaxRate_4() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxRate_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxRate_4(double taxRate_4) {
		if (cashslipupd != null) {
			cashslipupd.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxSum_4() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxSum_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxSum_4(Double taxSum_4) {
		if (cashslipupd != null) {
			cashslipupd.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTax_4() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTax_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTax_4(Double taxTax_4) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxNet_4() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxNet_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxNet_4(Double taxNet_4) {
		if (cashslipupd != null) {
			cashslipupd.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTot_4() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTot_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTot_4(Double taxTot_4) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public double getCashslipupdTaxRate_5() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxRate_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxRate_5(double taxRate_5) {
		if (cashslipupd != null) {
			cashslipupd.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxSum_5() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxSum_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxSum_5(Double taxSum_5) {
		if (cashslipupd != null) {
			cashslipupd.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTax_5() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTax_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTax_5(Double taxTax_5) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxNet_5() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxNet_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxNet_5(Double taxNet_5) {
		if (cashslipupd != null) {
			cashslipupd.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxTot_5() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTot_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTot_5(Double taxTot_5) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * These totals follow the same pattern as the numbered slots: 0.0 when no slip is held, and
	 * the setter is ignored apart from the debug line.
	 */
	public Double getCashslipupdTaxTax() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxTax();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxTax(Double taxTax) {
		if (cashslipupd != null) {
			cashslipupd.setTaxTax(taxTax);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdTaxNet() {

		if (cashslipupd != null) {
			return cashslipupd.getTaxNet();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdTaxNet(Double taxNet) {
		if (cashslipupd != null) {
			cashslipupd.setTaxNet(taxNet);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdNetSum() {

		if (cashslipupd != null) {
			return cashslipupd.getNetSum();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdNetSum(Double netSum) {
		if (cashslipupd != null) {
			cashslipupd.setNetSum(netSum);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdSales() {

		if (cashslipupd != null) {
			return cashslipupd.getSales();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdSales(Double sales) {
		if (cashslipupd != null) {
			cashslipupd.setSales(sales);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	public Double getCashslipupdClaims() {

		if (cashslipupd != null) {
			return cashslipupd.getClaims();
		} else {
			return 0.0;
		}
	}

	public void setCashslipupdClaims(Double claims) {
		if (cashslipupd != null) {
			cashslipupd.setClaims(claims);
		} else {
			log.debug("cashslipupdService is null!");
		}
	}

	/**
	 * Only a getter is present for this field; with no slip held it returns null.
	 */
	public String getCashslipupdPayMeth_1() {

		if (cashslipupd != null) {
			return cashslipupd.getPayMeth_1();
		} else {
			return null;
		}
	}
}
