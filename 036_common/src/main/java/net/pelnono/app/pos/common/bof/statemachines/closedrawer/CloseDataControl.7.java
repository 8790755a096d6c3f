package net.pelnono.app.pos.common.bof.statemachines.closedrawer;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Accessors that read and write the fields of the cash slip kept in the close-drawer
 * data control, with null-safe guards and debug logging when no slip is set.
 */
public class CloseDataControl extends AbstractDataProvider {

	/**
	 * The logger is looked up by this explicit "datacontrol." name rather than by class, so the
	 * debug messages about dropped writes only show when debug level is enabled for that name.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseDataControl");
	
	/**
	 * Every accessor below goes through this slip. While it is null, getters return fixed defaults
	 * and the guarded setters only log and discard the value.
	 */
	private CashSlipDto cashslipchk;
	
	/**
	 * Returns 0 when no slip is set, so callers cannot tell "no slip" from a slip whose serial
	 * really is 0.
	 */
	public long getCashslipchkSerial() {
		if(cashslipchk != null)
			return cashslipchk.getSerial();
		else return 0;
	}
	/**
	 * With no slip set, the serial is dropped and only a debug line is written; nothing signals
	 * the loss to the caller.
	 */
	public void setCashslipchkSerial(long serial) {
		if(cashslipchk != null)
			cashslipchk.setSerial(serial);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Boolean.FALSE is unboxed to false here, so a missing slip reads the same as a slip that is
	 * not paid.
	 */
	public boolean getCashslipchkPayed() {
		if(cashslipchk != null)
			return cashslipchk.getPayed();
		else return Boolean.FALSE;
	}
	public void setCashslipchkPayed(boolean payed) {
		if(cashslipchk != null)
			cashslipchk.setPayed(payed);
		else
			log.debug("cashslipchkService is null!");
	}
	public boolean getCashslipchkPrinted() {
		if(cashslipchk != null)
			return cashslipchk.getPrinted();
		else return Boolean.FALSE;
	}
	public void setCashslipchkPrinted(boolean printed) {
		if(cashslipchk != null)
			cashslipchk.setPrinted(printed);
		else
			log.debug("cashslipchkService is null!");
	}
	public boolean getCashslipchkExported() {
		if(cashslipchk != null)
			return cashslipchk.getExported();
		else return Boolean.FALSE;
	}
	public void setCashslipchkExported(boolean exported) {
		if(cashslipchk != null)
			cashslipchk.setExported(exported);
		else
			log.debug("cashslipchkService is null!");
	}
	public boolean getCashslipchkTaxIncluded() {
		if(cashslipchk != null)
			return cashslipchk.getTaxIncluded();
		else return Boolean.FALSE;
	}
	public void setCashslipchkTaxIncluded(boolean taxIncluded) {
		if(cashslipchk != null)
			cashslipchk.setTaxIncluded(taxIncluded);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * The 0d default applies only when no slip is set; with a slip, whatever rebate the slip holds
	 * is returned unchanged.
	 */
	public Double getCashslipchkRebate() {
		if(cashslipchk != null)
			return cashslipchk.getRebate();
		else return 0d;
	}
	public void setCashslipchkRebate(Double rebate) {
		if(cashslipchk != null)
			cashslipchk.setRebate(rebate);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Unlike the guarded setters, this one has no null check: the slip must already be set or the
	 * call throws a NullPointerException. The argument must be a CashRegisterDto, otherwise the
	 * cast throws a ClassCastException.
	 */
	public void setCashslipchkRegister(IDto register) {
		cashslipchk.setRegister((CashRegisterDto) register);
	}
	/**
	 * Same precondition as the register setter: a slip must be set, and the argument must be a
	 * CashRegisterDrawersDto or the cast fails.
	 */
	public void setCashslipchkDrawer(IDto drawer) {
		cashslipchk.setDrawer((CashRegisterDrawersDto) drawer);
	}
	/**
	 * There is no null guard, so a slip must be set before payments are added. Each argument must
	 * be a CashPaymentDto. What happens with duplicates is left to the slip's addToPayments.
	 */
	public void addToCashslipchkPayments(IDto payments) {
		cashslipchk.addToPayments((CashPaymentDto) payments);
	}
	/**
	 * There is no null guard here either, and the argument must be a CashPaymentDto. Removing a
	 * payment the slip does not hold is handled entirely by the slip's removeFromPayments.
	 */
	public void removeFromCashslipchkPayments(IDto payments) {
		cashslipchk.removeFromPayments((CashPaymentDto) payments);
	}
	/**
	 * Object-typed fields such as this date have no neutral value, so a missing slip yields null
	 * and callers must handle it.
	 */
	public Date getCashslipchkTaxDate() {
		if(cashslipchk != null)
			return cashslipchk.getTaxDate();
		else return null;
	}
	public void setCashslipchkTaxDate(Date taxDate) {
		if(cashslipchk != null)
			cashslipchk.setTaxDate(taxDate);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Returns null rather than any CashSlipState constant when no slip is set, so a switch on the
	 * result must handle null first.
	 */
	public CashSlipState getCashslipchkStatus() {
		if(cashslipchk != null)
			return cashslipchk.getStatus();
		else return null;
	}
	public void setCashslipchkStatus(CashSlipState status) {
		if(cashslipchk != null)
			cashslipchk.setStatus(status);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * A missing slip reads as receipt 0, which matches a slip whose receipt is 0.
	 */
	public int getCashslipchkReceipt() {
		if(cashslipchk != null)
			return cashslipchk.getReceipt();
		else return 0;
	}
	public void setCashslipchkReceipt(int receipt) {
		if(cashslipchk != null)
			cashslipchk.setReceipt(receipt);
		else 
			log.debug("cashslipchkService is null!");
	}
	/**
	 * A missing slip reads as transfer state 0, so 0 cannot be used on its own to tell whether a
	 * slip is present.
	 */
	public int getCashslipchkTransferState() {
		if(cashslipchk != null)
			return cashslipchk.getTransferState();
		else return 0;
	}
	public void setCashslipchkTransferState(int transferState) {
		if(cashslipchk != null)
			cashslipchk.setTransferState(transferState);
		else
			log.debug("cashslipchkService is null!");
	}
	public boolean getCashslipchkChargeLicences() {
		if(cashslipchk != null)
			return cashslipchk.getChargeLicences();
		else return Boolean.FALSE;
	}
	public void setCashslipchkChargeLicences(boolean chargeLicences) {
		if(cashslipchk != null)
			cashslipchk.setChargeLicences(chargeLicences);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * The tax rates are exposed as primitive double, while the per-rate sums, taxes, nets and
	 * totals are boxed Double. Keep these signatures when changing the bindings.
	 */
	public double getCashslipchkTaxRate_1() {
		if(cashslipchk != null)
			return cashslipchk.getTaxRate_1();
		else return 0d;
	}
	public void setCashslipchkTaxRate_1(double taxRate_1) {
		if(cashslipchk != null)
			cashslipchk.setTaxRate_1(taxRate_1);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Each tax group 1 to 5 has a rate plus sum, tax, net and total. The getters all read 0 when
	 * no slip is set, so an absent slip looks like a slip with empty tax groups.
	 */
	public Double getCashslipchkTaxTax_1() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTax_1();
		else return 0d;
	}
	public void setCashslipchkTaxTax_1(Double taxTax_1) {
		if(cashslipchk != null)
			cashslipchk.setTaxTax_1(taxTax_1);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxSum_1() {
		if(cashslipchk != null)
			return cashslipchk.getTaxSum_1();
		else return 0d;
	}
	public void setCashslipchkTaxSum_1(Double taxSum_1) {
		if(cashslipchk != null)
			cashslipchk.setTaxSum_1(taxSum_1);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxNet_1() {
		if(cashslipchk != null)
			return cashslipchk.getTaxNet_1();
		else return 0d;
	}
	public void setCashslipchkTaxNet_1(Double taxNet_1) {
		if(cashslipchk != null)
			cashslipchk.setTaxNet_1(taxNet_1);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxTot_1() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTot_1();
		else return 0d;
	}
	public void setCashslipchkTaxTot_1(Double taxTot_1) {
		if(cashslipchk != null)
			cashslipchk.setTaxTot_1(taxTot_1);
		else
			log.debug("cashslipchkService is null!");
	}
	public double getCashslipchkTaxRate_2() {
		if(cashslipchk != null)
			return cashslipchk.getTaxRate_2();
		else return 0d;
	}
	public void setCashslipchkTaxRate_2(double taxRate_2) {
		if(cashslipchk != null)
			cashslipchk.setTaxRate_2(taxRate_2);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxSum_2() {
		if(cashslipchk != null)
			return cashslipchk.getTaxSum_2();
		else return 0d;
	}
	public void setCashslipchkTaxSum_2(Double taxSum_2) {
		if(cashslipchk != null)
			cashslipchk.setTaxSum_2(taxSum_2);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxTax_2() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTax_2();
		else return 0d;
	}
	public void setCashslipchkTaxTax_2(Double taxTax_2) {
		if(cashslipchk != null)
			cashslipchk.setTaxTax_2(taxTax_2);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxNet_2() {
		if(cashslipchk != null)
			return cashslipchk.getTaxNet_2();
		else return 0d;
	}
	public void setCashslipchkTaxNet_2(Double taxNet_2) {
		if(cashslipchk != null)
			cashslipchk.setTaxNet_2(taxNet_2);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxTot_2() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTot_2();
		else return 0d;
	}
	public void setCashslipchkTaxTot_2(Double taxTot_2) {
		if(cashslipchk != null)
			cashslipchk.setTaxTot_2(taxTot_2);
		else
			log.debug("cashslipchkService is null!");
	}
	public double getCashslipchkTaxRate_3() {
		if(cashslipchk != null)
			return cashslipchk.getTaxRate_3();
		else return 0d;
	}
	public void setCashslipchkTaxRate_3(double taxRate_3) {
		if(cashslipchk != null)
			cashslipchk.setTaxRate_3(taxRate_3);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxSum_3() {
		if(cashslipchk != null)
			return cashslipchk.getTaxSum_3();
		else return 0d;
	}
	public void setCashslipchkTaxSum_3(Double taxSum_3) {
		if(cashslipchk != null)
			cashslipchk.setTaxSum_3(taxSum_3);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxTax_3() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTax_3();
		else return 0d;
	}
	public void setCashslipchkTaxTax_3(Double taxTax_3) {
		if(cashslipchk != null)
			cashslipchk.setTaxTax_3(taxTax_3);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxNet_3() {
		if(cashslipchk != null)
			return cashslipchk.getTaxNet_3();
		else return 0d;
	}
	public void setCashslipchkTaxNet_3(Double taxNet_3) {
		if(cashslipchk != null)
			cashslipchk.setTaxNet_3(taxNet_3);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxTot_3() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTot_3();
		else return 0d;
	}
	public void setCashslipchkTaxTot_3(Double taxTot_3) {
		if(cashslipchk != null)
			cashslipchk.setTaxTot_3(taxTot_3);
		else
			log.debug("cashslipchkService is null!");
	}
	public double getCashslipchkTaxRate_4() {
		if(cashslipchk != null)
			return cashslipchk.getTaxRate_4();
		else return 0d;
	}
	public void setCashslipchkTaxRate_4(double taxRate_4) {
		if(cashslipchk != null)
			cashslipchk.setTaxRate_4(taxRate_4);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxSum_4() {
		if(cashslipchk != null)
			return cashslipchk.getTaxSum_4();
		else return 0d;
	}
	public void setCashslipchkTaxSum_4(Double taxSum_4) {
		if(cashslipchk != null)
			cashslipchk.setTaxSum_4(taxSum_4);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxTax_4() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTax_4();
		else return 0d;
	}
	public void setCashslipchkTaxTax_4(Double taxTax_4) {
		if(cashslipchk != null)
			cashslipchk.setTaxTax_4(taxTax_4);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxNet_4() {
		if(cashslipchk != null)
			return cashslipchk.getTaxNet_4();
		else return 0d;
	}
	public void setCashslipchkTaxNet_4(Double taxNet_4) {
		if(cashslipchk != null)
			cashslipchk.setTaxNet_4(taxNet_4);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxTot_4() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTot_4();
		else return 0d;
	}
	public void setCashslipchkTaxTot_4(Double taxTot_4) {
		if(cashslipchk != null)
			cashslipchk.setTaxTot_4(taxTot_4);
		else
			log.debug("cashslipchkService is null!");
	}
	public double getCashslipchkTaxRate_5() {
		if(cashslipchk != null)
			return cashslipchk.getTaxRate_5();
		else return 0d;
	}
	public void setCashslipchkTaxRate_5(double taxRate_5) {
		if(cashslipchk != null)
			cashslipchk.setTaxRate_5(taxRate_5);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxSum_5() {
		if(cashslipchk != null)
			return cashslipchk.getTaxSum_5();
		else return 0d;
	}
	public void setCashslipchkTaxSum_5(Double taxSum_5) {
		if(cashslipchk != null)
			cashslipchk.setTaxSum_5(taxSum_5);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxTax_5() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTax_5();
		else return 0d;
	}
	public void setCashslipchkTaxTax_5(Double taxTax_5) {
		if(cashslipchk != null)
			cashslipchk.setTaxTax_5(taxTax_5);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxNet_5() {
		if(cashslipchk != null)
			return cashslipchk.getTaxNet_5();
		else return 0d;
	}
	public void setCashslipchkTaxNet_5(Double taxNet_5) {
		if(cashslipchk != null)
			cashslipchk.setTaxNet_5(taxNet_5);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxTot_5() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTot_5();
		else return 0d;
	}
	public void setCashslipchkTaxTot_5(Double taxTot_5) {
		if(cashslipchk != null)
			cashslipchk.setTaxTot_5(taxTot_5);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * These slip-wide tax, net, sales and claims totals follow the same rule: 0d only when no slip
	 * is set, otherwise the slip's own value.
	 */
	public Double getCashslipchkTaxTax() {
		if(cashslipchk != null)
			return cashslipchk.getTaxTax();
		else return 0d;
	}
	public void setCashslipchkTaxTax(Double taxTax) {
		if(cashslipchk != null)
			cashslipchk.setTaxTax(taxTax);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkTaxNet() {
		if(cashslipchk != null)
			return cashslipchk.getTaxNet();
		else return 0d;
	}
	public void setCashslipchkTaxNet(Double taxNet) {
		if(cashslipchk != null)
			cashslipchk.setTaxNet(taxNet);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkNetSum() {
		if(cashslipchk != null)
			return cashslipchk.getNetSum();
		else return 0d;
	}
	public void setCashslipchkNetSum(Double netSum) {
		if(cashslipchk != null)
			cashslipchk.setNetSum(netSum);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkSales() {
		if(cashslipchk != null)
			return cashslipchk.getSales();
		else return 0d;
	}
	public void setCashslipchkSales(Double sales) {
		if(cashslipchk != null)
			cashslipchk.setSales(sales);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkClaims() {
		if(cashslipchk != null)
			return cashslipchk.getClaims();
		else return 0d;
	}
	public void setCashslipchkClaims(Double claims) {
		if(cashslipchk != null)
			cashslipchk.setClaims(claims);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Payment-method names read as null without a slip, while the matching pay totals read as 0d,
	 * so check the name for null before using a total.
	 */
	public String getCashslipchkPayMeth_1() {
		if(cashslipchk != null)
			return cashslipchk.getPayMeth_1();
		else return null;
	}
	public void setCashslipchkPayMeth_1(String payMeth_1) {
		if(cashslipchk != null)
			cashslipchk.setPayMeth_1(payMeth_1);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkPayTot_1() {
		if(cashslipchk != null)
			return cashslipchk.getPayTot_1();
		else return 0d;
	}
	public void setCashslipchkPayTot_1(Double payTot_1) {
		if(cashslipchk != null)
			cashslipchk.setPayTot_1(payTot_1);
		else
			log.debug("cashslipchkService is null!");
	}
	public String getCashslipchkPayMeth_2() {
		if(cashslipchk != null)
			return cashslipchk.getPayMeth_2();
		else return null;
	}
	public void setCashslipchkPayMeth_2(String payMeth_2) {
		if(cashslipchk != null)
			cashslipchk.setPayMeth_2(payMeth_2);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkPayTot_2() {
		if(cashslipchk != null)
			return cashslipchk.getPayTot_2();
		else return 0d;
	}
	public void setCashslipchkPayTot_2(Double payTot_2) {
		if(cashslipchk != null)
			cashslipchk.setPayTot_2(payTot_2);
		else
			log.debug("cashslipchkService is null!");
	}
	public String getCashslipchkPayMeth_3() {
		if(cashslipchk != null)
			return cashslipchk.getPayMeth_3();
		else return null;
	}
	public void setCashslipchkPayMeth_3(String payMeth_3) {
		if(cashslipchk != null)
			cashslipchk.setPayMeth_3(payMeth_3);
		else
			log.debug("cashslipchkService is null!");
	}
	public Double getCashslipchkPayTot_3() {
		if(cashslipchk != null)
			return cashslipchk.getPayTot_3();
		else return 0d;
	}
	public void setCashslipchkPayTot_3(Double payTot_3) {
		if(cashslipchk != null)
			cashslipchk.setPayTot_3(payTot_3);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * A missing slip reads as 0d here, the same value as a slip with no amount recorded.
	 */
	public Double getCashslipchkPayRet() {
		if(cashslipchk != null)
			return cashslipchk.getPayRet();
		else return 0d;
	}
	public void setCashslipchkPayRet(Double payRet) {
		if(cashslipchk != null)
			cashslipchk.setPayRet(payRet);
		else
			log.debug("cashslipchkService is null!");
	}
	/**
	 * Signature, archive id, barcode and the sd fields are strings that read as null without a
	 * slip. Setting them without a slip only logs at debug level.
	 */
	public String getCashslipchkSignature() {
		if(cashslipchk != null)
			return cashslipchk.getSignature();
		else return null;
	}
	public void setCashslipchkSignature(String signature) {
		if(cashslipchk != null)
			cashslipchk.setSignature(signature);
		else
			log.debug("cashslipchkService is null!");
	}
	public String getCashslipchkArchiveId() {
		if(cashslipchk != null)
			return cashslipchk.getArchiveId();
		else return null;
	}
	public void setCashslipchkArchiveId(String archiveId) {
		if(cashslipchk != null)
			cashslipchk.setArchiveId(archiveId);
		else
			log.debug("cashslipchkService is null!");
	}
	public String getCashslipchkBarcode() {
		if(cashslipchk != null)
			return cashslipchk.getBarcode();
		else return null;
	}
	public void setCashslipchkBarcode(String barcode) {
		if(cashslipchk != null)
			cashslipchk.setBarcode(barcode);
		else
			log.debug("cashslipchkService is null!");
	}
	public String getCashslipchkSdId() {
		if(cashslipchk != null)
			return cashslipchk.getSdId();
		else return null;
	}
	public void setCashslipchkSdId(String sdId) {
		if(cashslipchk != null)
			cashslipchk.setSdId(sdId);
		else
			log.debug("cashslipchkService is null!");
	}
	public String getCashslipchkSdCode() {
		if(cashslipchk != null)
			return cashslipchk.getSdCode();
		else return null;
	}

}
