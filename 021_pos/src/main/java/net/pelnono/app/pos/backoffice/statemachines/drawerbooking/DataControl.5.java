package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data control of the drawer booking state machine. Accessors delegate
 * cash slip properties and tax values to the current cash slip; the
 * cash slip can be set, updated, reloaded and deleted.
 */
@SuppressWarnings({"all"})
public class DataControl extends AbstractDataProvider {
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");
	// The slip that all accessors below delegate to. It stays null until setCashslip,
	// updateCashslip or reloadCashslip assigns it.
	private CashSlipDto cashslip;
	// Accessed without null checks, unlike cashslip.
	private CashSlipTaxDto cashsliptax;
	// The current cash slip must be set and the argument must be a CashSlipTaxDto. Otherwise this
	// throws NullPointerException or ClassCastException; there is no null guard as in the property
	// accessors.
	public void addToCashslipTaxes( final IDto taxes ) {
		// add to the generating container
		cashslip.addToTaxes((CashSlipTaxDto)taxes);
	}
	
	// Same preconditions as adding: a current cash slip and a CashSlipTaxDto argument.
	public void removeFromCashslipTaxes( final IDto  taxes ) {
		// remove it
		cashslip.removeFromTaxes((CashSlipTaxDto)taxes);
	}
	
	// Like every cash slip getter here, this falls back when no slip is set. It returns null for
	// objects, 0 or 0.0 for numbers and false for flags. A caller cannot tell a missing slip from
	// a slip that holds those values.
	public Date getCashslipTaxDate() {
		if (cashslip != null) {
			return cashslip.getTaxDate();
		} else {
			return null;
		}
	}
	
	// Like every cash slip setter here, this silently drops the value when no slip is set; only a
	// debug line is logged. A value set before setCashslip is lost, not applied later.
	public void setCashslipTaxDate(Date taxDate) {
		if (cashslip != null) {
			cashslip.setTaxDate(taxDate);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public CashSlipState getCashslipStatus() {
		if (cashslip != null) {
			return cashslip.getStatus();
		} else {
			return null;
		}
	}
	
	public void setCashslipStatus(CashSlipState status) {
		if (cashslip != null) {
			cashslip.setStatus(status);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	// A missing slip reads as receipt 0.
	public int getCashslipReceipt() {
		if (cashslip != null) {
			return cashslip.getReceipt();
		} else {
			return 0;
		}
	}
	
	public void setCashslipReceipt(int receipt) {
		if (cashslip != null) {
			cashslip.setReceipt(receipt);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public int getCashslipTransferState() {
		if (cashslip != null) {
			return cashslip.getTransferState();
		} else {
			return 0;
		}
	}
	
	public void setCashslipTransferState(int transferState) {
		if (cashslip != null) {
			cashslip.setTransferState(transferState);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	// Boolean.FALSE is unboxed to false because the return type is primitive.
	public boolean getCashslipChargeLicences() {
		if (cashslip != null) {
			return cashslip.getChargeLicences();
		} else {
			return Boolean.FALSE;
		}
	}
	
	public void setCashslipChargeLicences(boolean chargeLicences) {
		if (cashslip != null) {
			cashslip.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public String getCashslipExtClass() {
		if (cashslip != null) {
			return cashslip.getExtClass();
		} else {
			return null;
		}
	}
	
	public void setCashslipExtClass(String extClass) {
		if (cashslip != null) {
			cashslip.setExtClass(extClass);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public double getCashslipTaxRate_1() {
		if (cashslip != null) {
			return cashslip.getTaxRate_1();
		} else {
			return 0;
		}
	}
	
	public void setCashslipTaxRate_1(double taxRate_1) {
		if (cashslip != null) {
			cashslip.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	// The Double getters return a boxed 0.0, not null, when no slip is set. Code testing for null
	// will not detect a missing slip.
	public Double getCashslipTaxTax_1() {
		if (cashslip != null) {
			return cashslip.getTaxTax_1();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTax_1(Double taxTax_1) {
		if (cashslip != null) {
			cashslip.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxSum_1() {
		if (cashslip != null) {
			return cashslip.getTaxSum_1();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxSum_1(Double taxSum_1) {
		if (cashslip != null) {
			cashslip.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxNet_1() {
		if (cashslip != null) {
			return cashslip.getTaxNet_1();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxNet_1(Double taxNet_1) {
		if (cashslip != null) {
			cashslip.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxTot_1() {
		if (cashslip != null) {
			return cashslip.getTaxTot_1();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTot_1(Double taxTot_1) {
		if (cashslip != null) {
			cashslip.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public double getCashslipTaxRate_2() {
		if (cashslip != null) {
			return cashslip.getTaxRate_2();
		} else {
			return 0;
		}
	}
	
	public void setCashslipTaxRate_2(double taxRate_2) {
		if (cashslip != null) {
			cashslip.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxSum_2() {
		if (cashslip != null) {
			return cashslip.getTaxSum_2();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxSum_2(Double taxSum_2) {
		if (cashslip != null) {
			cashslip.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxTax_2() {
		if (cashslip != null) {
			return cashslip.getTaxTax_2();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTax_2(Double taxTax_2) {
		if (cashslip != null) {
			cashslip.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxNet_2() {
		if (cashslip != null) {
			return cashslip.getTaxNet_2();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxNet_2(Double taxNet_2) {
		if (cashslip != null) {
			cashslip.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxTot_2() {
		if (cashslip != null) {
			return cashslip.getTaxTot_2();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTot_2(Double taxTot_2) {
		if (cashslip != null) {
			cashslip.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public double getCashslipTaxRate_3() {
		if (cashslip != null) {
			return cashslip.getTaxRate_3();
		} else {
			return 0;
		}
	}
	
	public void setCashslipTaxRate_3(double taxRate_3) {
		if (cashslip != null) {
			cashslip.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxSum_3() {
		if (cashslip != null) {
			return cashslip.getTaxSum_3();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxSum_3(Double taxSum_3) {
		if (cashslip != null) {
			cashslip.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxTax_3() {
		if (cashslip != null) {
			return cashslip.getTaxTax_3();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTax_3(Double taxTax_3) {
		if (cashslip != null) {
			cashslip.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxNet_3() {
		if (cashslip != null) {
			return cashslip.getTaxNet_3();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxNet_3(Double taxNet_3) {
		if (cashslip != null) {
			cashslip.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxTot_3() {
		if (cashslip != null) {
			return cashslip.getTaxTot_3();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTot_3(Double taxTot_3) {
		if (cashslip != null) {
			cashslip.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public double getCashslipTaxRate_4() {
		if (cashslip != null) {
			return cashslip.getTaxRate_4();
		} else {
			return 0;
		}
	}
	
	public void setCashslipTaxRate_4(double taxRate_4) {
		if (cashslip != null) {
			cashslip.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxSum_4() {
		if (cashslip != null) {
			return cashslip.getTaxSum_4();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxSum_4(Double taxSum_4) {
		if (cashslip != null) {
			cashslip.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxTax_4() {
		if (cashslip != null) {
			return cashslip.getTaxTax_4();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTax_4(Double taxTax_4) {
		if (cashslip != null) {
			cashslip.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxNet_4() {
		if (cashslip != null) {
			return cashslip.getTaxNet_4();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxNet_4(Double taxNet_4) {
		if (cashslip != null) {
			cashslip.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxTot_4() {
		if (cashslip != null) {
			return cashslip.getTaxTot_4();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTot_4(Double taxTot_4) {
		if (cashslip != null) {
			cashslip.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public double getCashslipTaxRate_5() {
		if (cashslip != null) {
			return cashslip.getTaxRate_5();
		} else {
			return 0;
		}
	}
	
	public void setCashslipTaxRate_5(double taxRate_5) {
		if (cashslip != null) {
			cashslip.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxSum_5() {
		if (cashslip != null) {
			return cashslip.getTaxSum_5();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxSum_5(Double taxSum_5) {
		if (cashslip != null) {
			cashslip.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxTax_5() {
		if (cashslip != null) {
			return cashslip.getTaxTax_5();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTax_5(Double taxTax_5) {
		if (cashslip != null) {
			cashslip.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxNet_5() {
		if (cashslip != null) {
			return cashslip.getTaxNet_5();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxNet_5(Double taxNet_5) {
		if (cashslip != null) {
			cashslip.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxTot_5() {
		if (cashslip != null) {
			return cashslip.getTaxTot_5();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTot_5(Double taxTot_5) {
		if (cashslip != null) {
			cashslip.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxTax() {
		if (cashslip != null) {
			return cashslip.getTaxTax();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxTax(Double taxTax) {
		if (cashslip != null) {
			cashslip.setTaxTax(taxTax);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipTaxNet() {
		if (cashslip != null) {
			return cashslip.getTaxNet();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipTaxNet(Double taxNet) {
		if (cashslip != null) {
			cashslip.setTaxNet(taxNet);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipNetSum() {
		if (cashslip != null) {
			return cashslip.getNetSum();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipNetSum(Double netSum) {
		if (cashslip != null) {
			cashslip.setNetSum(netSum);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipSales() {
		if (cashslip != null) {
			return cashslip.getSales();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipSales(Double sales) {
		if (cashslip != null) {
			cashslip.setSales(sales);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipClaims() {
		if (cashslip != null) {
			return cashslip.getClaims();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipClaims(Double claims) {
		if (cashslip != null) {
			cashslip.setClaims(claims);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipPostponed() {
		if (cashslip != null) {
			return cashslip.getPostponed();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipPostponed(Double postponed) {
		if (cashslip != null) {
			cashslip.setPostponed(postponed);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public int getCashslipScore() {
		if (cashslip != null) {
			return cashslip.getScore();
		} else {
			return 0;
		}
	}
	
	public void setCashslipScore(int score) {
		if (cashslip != null) {
			cashslip.setScore(score);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	// Returns 0 when no slip is set, indistinguishable from a slip that was never updated.
	public int getCashslipUpdcnt() {
		if (cashslip != null) {
			return cashslip.getUpdcnt();
		} else {
			return 0;
		}
	}
	
	public void setCashslipUpdcnt(int updcnt) {
		if (cashslip != null) {
			cashslip.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public String getCashslipPayMeth_1() {
		if (cashslip != null) {
			return cashslip.getPayMeth_1();
		} else {
			return null;
		}
	}
	
	public void setCashslipPayMeth_1(String payMeth_1) {
		if (cashslip != null) {
			cashslip.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipPayTot_1() {
		if (cashslip != null) {
			return cashslip.getPayTot_1();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipPayTot_1(Double payTot_1) {
		if (cashslip != null) {
			cashslip.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public String getCashslipPayMeth_2() {
		if (cashslip != null) {
			return cashslip.getPayMeth_2();
		} else {
			return null;
		}
	}
	
	public void setCashslipPayMeth_2(String payMeth_2) {
		if (cashslip != null) {
			cashslip.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipPayTot_2() {
		if (cashslip != null) {
			return cashslip.getPayTot_2();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipPayTot_2(Double payTot_2) {
		if (cashslip != null) {
			cashslip.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public String getCashslipPayMeth_3() {
		if (cashslip != null) {
			return cashslip.getPayMeth_3();
		} else {
			return null;
		}
	}
	
	public void setCashslipPayMeth_3(String payMeth_3) {
		if (cashslip != null) {
			cashslip.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipPayTot_3() {
		if (cashslip != null) {
			return cashslip.getPayTot_3();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipPayTot_3(Double payTot_3) {
		if (cashslip != null) {
			cashslip.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public Double getCashslipPayRet() {
		if (cashslip != null) {
			return cashslip.getPayRet();
		} else {
			return 0.0;
		}
	}
	
	public void setCashslipPayRet(Double payRet) {
		if (cashslip != null) {
			cashslip.setPayRet(payRet);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public String getCashslipSignature() {
		if (cashslip != null) {
			return cashslip.getSignature();
		} else {
			return null;
		}
	}
	
	public void setCashslipSignature(String signature) {
		if (cashslip != null) {
			cashslip.setSignature(signature);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public String getCashslipArchiveId() {
		if (cashslip != null) {
			return cashslip.getArchiveId();
		} else {
			return null;
		}
	}
	
	public void setCashslipArchiveId(String archiveId) {
		if (cashslip != null) {
			cashslip.setArchiveId(archiveId);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public String getCashslipBarcode() {
		if (cashslip != null) {
			return cashslip.getBarcode();
		} else {
			return null;
		}
	}
	
	public void setCashslipBarcode(String barcode) {
		if (cashslip != null) {
			cashslip.setBarcode(barcode);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public String getCashslipSdId() {
		if (cashslip != null) {
			return cashslip.getSdId();
		} else {
			return null;
		}
	}
	
	public void setCashslipSdId(String sdId) {
		if (cashslip != null) {
			cashslip.setSdId(sdId);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public String getCashslipSdCode() {
		if (cashslip != null) {
			return cashslip.getSdCode();
		} else {
			return null;
		}
	}
	
	public void setCashslipSdCode(String sdCode) {
		if (cashslip != null) {
			cashslip.setSdCode(sdCode);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public String getCashslipSdCounter() {
		if (cashslip != null) {
			return cashslip.getSdCounter();
		} else {
			return null;
		}
	}
	
	public void setCashslipSdCounter(String sdCounter) {
		if (cashslip != null) {
			cashslip.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public String getCashslipSdData() {
		if (cashslip != null) {
			return cashslip.getSdData();
		} else {
			return null;
		}
	}
	
	public void setCashslipSdData(String sdData) {
		if (cashslip != null) {
			cashslip.setSdData(sdData);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	// Returns 0 when no slip is set, which reads as the Unix epoch rather than as "no timestamp".
	public long getCashslipTimestampStartUnixTime() {
		if (cashslip != null) {
			return cashslip.getTimestampStartUnixTime();
		} else {
			return 0;
		}
	}
	
	public void setCashslipTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslip != null) {
			cashslip.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	// Same fallback as the start time: 0 without a slip.
	public long getCashslipTimestampEndUnixTime() {
		if (cashslip != null) {
			return cashslip.getTimestampEndUnixTime();
		} else {
			return 0;
		}
	}
	
	public void setCashslipTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslip != null) {
			cashslip.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	public String getCashslipSdQr() {
		if (cashslip != null) {
			return cashslip.getSdQr();
		} else {
			return null;
		}
	}
	
	public void setCashslipSdQr(String sdQr) {
		if (cashslip != null) {
			cashslip.setSdQr(sdQr);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	// Returns 0 without a slip, the same as a slip whose status index is 0. Checking
	// getCashslipStatus for null is the only way to tell them apart.
	public int getCashslipStatusIndex() {
		if (cashslip != null) {
			return cashslip.getStatusIndex();
		} else {
			return 0;
		}
	}
	
	public void setCashslipStatusIndex(int statusIndex) {
		if (cashslip != null) {
			cashslip.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	
	// Switches the current cash slip and notifies listeners of the "cashslip" property with the
	// old and new values. The argument must be a CashSlipDto or null. The debug call casts it
	// before anything else runs, so a wrong type throws ClassCastException while the field is
	// still unchanged.
	public void setCashslip(IDto cashslip) {
		log.debug("firePropertyChange(\"cashslip\",{},{}", this.cashslip, (CashSlipDto)cashslip);
		
		// Capture the previous slip before overwriting the field. The event must carry the real
		// old value, including when it is sent later from the queue.
		final CashSlipDto old = this.cashslip;
		this.cashslip = (CashSlipDto) cashslip;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// This "cashslip" is the captured parameter, not the field. A queued event
				// therefore still reports the slip passed to this call, even if the field is
				// replaced again before the queue runs.
				pcs.firePropertyChange("cashslip", old, cashslip);
				log.debug("firePropertyChange(\"cashslip\",{},{} - done ", old, cashslip);
			}
		};
		// With fireAsync the event is only queued, so listeners may run after this method returns.
		// Otherwise they run now on the caller's thread.
		if (fireAsync) {
			queue.add(r);
		} else {
			// A failing listener is logged and swallowed, so the caller never sees it. The new
			// slip stays set either way.
			try {
				r.run();
			} catch( Exception e ) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	
	// Order matters: persist first, then reload, then publish. Listeners then receive the reloaded
	// instance rather than the caller's object. If update or reload throws, the current slip and
	// the listeners are left untouched.
	public void updateCashslip(IDto cashslip) throws DtoServiceException {
		((IDTOService)dtoServices.get("cashslip")).update((CashSlipDto)cashslip);
		CashSlipDto dto = (net.pelnono.app.pos.common.dtos.CashSlipDto) ((IDTOService)dtoServices.get("cashslip"))
				.reload((CashSlipDto) cashslip);
		setCashslip(dto);
	}
	
	// Replaces the current slip with the reloaded instance and fires a property change, even when
	// nothing differs.
	public void reloadCashslip(IDto cashslip) throws DtoServiceException {
		CashSlipDto dto = (net.pelnono.app.pos.common.dtos.CashSlipDto) ((IDTOService)dtoServices.get("cashslip"))
				.reload((CashSlipDto) cashslip);
		setCashslip(dto);
	}
	
	// Only deletes through the service. The current slip field is not cleared and no change event
	// is fired, so it can still refer to the deleted slip.
	public void deleteCashslip(IDto cashslip) throws DtoServiceException {
		((IDTOService)dtoServices.get("cashslip")).delete((CashSlipDto)cashslip);
	}
	
	public IDto getCashsliptax() {
		return cashsliptax;
	}
	
	// No null guard: throws NullPointerException while cashsliptax is unset.
	public String getCashsliptaxId() {
		return cashsliptax.getId();
	}
	
	// Requires cashsliptax to be set and the argument to be a CashSlipDto or null.
	public void setCashsliptaxSlip( final IDto slip ) {
		// set the owning cash slip
		this.cashsliptax.setSlip((CashSlipDto)slip);
	}
	
}
