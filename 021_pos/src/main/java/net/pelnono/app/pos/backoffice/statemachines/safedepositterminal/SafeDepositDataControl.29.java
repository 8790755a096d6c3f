package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
import net.pelnono.app.pos.common.dtos.CashSlipDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Accessors that read and write the properties of the cash slip DTO, plus the
// setter that swaps in a new DTO and the update, reload and delete operations for that DTO.
public class SafeDepositDataControl extends AbstractDataProvider {

	/**
	 * The logger has a fixed name with a "datacontrol." prefix rather than the class object, so
	 * its level can be set apart from other loggers.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");
	/**
	 * This is the only state the accessors touch. It may be null; every getter then returns a
	 * default and every setter discards its value.
	 */
	private CashSlipDto cashslippayd;

	/**
	 * Null for every string property when no slip is held, so callers cannot tell a missing slip
	 * from an unset field.
	 */
	public String getCashslippaydExtClass() {
		if (cashslippayd != null) {
			return cashslippayd.getExtClass();
		} else {
			return null;
		}
	}

	/**
	 * With no slip held, the value is discarded and only a debug message is written. The same
	 * holds for every setter below.
	 */
	public void setCashslippaydExtClass(String extClass) {
		if (cashslippayd != null) {
			cashslippayd.setExtClass(extClass);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * When no slip is held, the rate reads as 0, the same as a real zero rate.
	 */
	public double getCashslippaydTaxRate_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_1();
		} else {
			return 0;
		}
	}

	public void setCashslippaydTaxRate_1(double taxRate_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * When no slip is held, boxed amounts read as 0.0 rather than null. A total built from these
	 * getters therefore stays numeric when no slip is present.
	 */
	public Double getCashslippaydTaxTax_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_1();
		} else {
			return 0.0;
		}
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
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxSum_1(Double taxSum_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxNet_1(Double taxNet_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_1() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTot_1(Double taxTot_1) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Tax groups 2 to 5 repeat the pattern of group 1: rate, sum, tax, net and tot, each with the
	 * same null fallback.
	 */
	public double getCashslippaydTaxRate_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_2();
		} else {
			return 0;
		}
	}

	public void setCashslippaydTaxRate_2(double taxRate_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxSum_2(Double taxSum_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTax_2(Double taxTax_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxNet_2(Double taxNet_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTot_2(Double taxTot_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydTaxRate_3() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_3();
		} else {
			return 0;
		}
	}

	public void setCashslippaydTaxRate_3(double taxRate_3) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_3() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxSum_3(Double taxSum_3) {
		if (cashslippayd != null) {
			cashslippayd.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_3() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTax_3(Double taxTax_3) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_3() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxNet_3(Double taxNet_3) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_3() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTot_3(Double taxTot_3) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydTaxRate_4() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_4();
		} else {
			return 0;
		}
	}

	public void setCashslippaydTaxRate_4(double taxRate_4) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_4() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxSum_4(Double taxSum_4) {
		if (cashslippayd != null) {
			cashslippayd.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_4() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTax_4(Double taxTax_4) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_4() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxNet_4(Double taxNet_4) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_4() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTot_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTot_4(Double taxTot_4) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public double getCashslippaydTaxRate_5() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_5();
		} else {
			return 0;
		}
	}

	public void setCashslippaydTaxRate_5(double taxRate_5) {
		if (cashslippayd != null) {
			cashslippayd.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxSum_5() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxSum_5(Double taxSum_5) {
		if (cashslippayd != null) {
			cashslippayd.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax_5() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTax_5(Double taxTax_5) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet_5() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxNet_5(Double taxNet_5) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTot_5() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTot_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTot_5(Double taxTot_5) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * The ungrouped tax, net, sales, claims and postponed amounts fall back to 0.0 in the same way
	 * as the grouped ones.
	 */
	public Double getCashslippaydTaxTax() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxTax(Double taxTax) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTax(taxTax);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxNet() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxNet();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydTaxNet(Double taxNet) {
		if (cashslippayd != null) {
			cashslippayd.setTaxNet(taxNet);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydNetSum() {
		if (cashslippayd != null) {
			return cashslippayd.getNetSum();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydNetSum(Double netSum) {
		if (cashslippayd != null) {
			cashslippayd.setNetSum(netSum);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydSales() {
		if (cashslippayd != null) {
			return cashslippayd.getSales();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydSales(Double sales) {
		if (cashslippayd != null) {
			cashslippayd.setSales(sales);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydClaims() {
		if (cashslippayd != null) {
			return cashslippayd.getClaims();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydClaims(Double claims) {
		if (cashslippayd != null) {
			cashslippayd.setClaims(claims);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPostponed() {
		if (cashslippayd != null) {
			return cashslippayd.getPostponed();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydPostponed(Double postponed) {
		if (cashslippayd != null) {
			cashslippayd.setPostponed(postponed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Int properties fall back to 0 when no slip is held.
	 */
	public int getCashslippaydScore() {
		if (cashslippayd != null) {
			return cashslippayd.getScore();
		} else {
			return 0;
		}
	}

	public void setCashslippaydScore(int score) {
		if (cashslippayd != null) {
			cashslippayd.setScore(score);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Reads 0 when no slip is held. Writing it with no slip has no effect, like every other
	 * setter.
	 */
	public int getCashslippaydUpdcnt() {
		if (cashslippayd != null) {
			return cashslippayd.getUpdcnt();
		} else {
			return 0;
		}
	}

	public void setCashslippaydUpdcnt(int updcnt) {
		if (cashslippayd != null) {
			cashslippayd.setUpdcnt(updcnt);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Payment methods read null and payment totals read 0.0 when no slip is held, so a method and
	 * its total can disagree on whether a slip is present.
	 */
	public String getCashslippaydPayMeth_1() {
		if (cashslippayd != null) {
			return cashslippayd.getPayMeth_1();
		} else {
			return null;
		}
	}

	public void setCashslippaydPayMeth_1(String payMeth_1) {
		if (cashslippayd != null) {
			cashslippayd.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPayTot_1() {
		if (cashslippayd != null) {
			return cashslippayd.getPayTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydPayTot_1(Double payTot_1) {
		if (cashslippayd != null) {
			cashslippayd.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydPayMeth_2() {
		if (cashslippayd != null) {
			return cashslippayd.getPayMeth_2();
		} else {
			return null;
		}
	}

	public void setCashslippaydPayMeth_2(String payMeth_2) {
		if (cashslippayd != null) {
			cashslippayd.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPayTot_2() {
		if (cashslippayd != null) {
			return cashslippayd.getPayTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydPayTot_2(Double payTot_2) {
		if (cashslippayd != null) {
			cashslippayd.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydPayMeth_3() {
		if (cashslippayd != null) {
			return cashslippayd.getPayMeth_3();
		} else {
			return null;
		}
	}

	public void setCashslippaydPayMeth_3(String payMeth_3) {
		if (cashslippayd != null) {
			cashslippayd.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPayTot_3() {
		if (cashslippayd != null) {
			return cashslippayd.getPayTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydPayTot_3(Double payTot_3) {
		if (cashslippayd != null) {
			cashslippayd.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Falls back to 0.0 like the other amounts.
	 */
	public Double getCashslippaydPayRet() {
		if (cashslippayd != null) {
			return cashslippayd.getPayRet();
		} else {
			return 0.0;
		}
	}

	public void setCashslippaydPayRet(Double payRet) {
		if (cashslippayd != null) {
			cashslippayd.setPayRet(payRet);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * String fields from here to the end of the accessors return null when no slip is held.
	 * Setters do not validate or trim what they pass on.
	 */
	public String getCashslippaydSignature() {
		if (cashslippayd != null) {
			return cashslippayd.getSignature();
		} else {
			return null;
		}
	}

	public void setCashslippaydSignature(String signature) {
		if (cashslippayd != null) {
			cashslippayd.setSignature(signature);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydArchiveId() {
		if (cashslippayd != null) {
			return cashslippayd.getArchiveId();
		} else {
			return null;
		}
	}

	public void setCashslippaydArchiveId(String archiveId) {
		if (cashslippayd != null) {
			cashslippayd.setArchiveId(archiveId);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydBarcode() {
		if (cashslippayd != null) {
			return cashslippayd.getBarcode();
		} else {
			return null;
		}
	}

	public void setCashslippaydBarcode(String barcode) {
		if (cashslippayd != null) {
			cashslippayd.setBarcode(barcode);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdId() {
		if (cashslippayd != null) {
			return cashslippayd.getSdId();
		} else {
			return null;
		}
	}

	public void setCashslippaydSdId(String sdId) {
		if (cashslippayd != null) {
			cashslippayd.setSdId(sdId);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdCode() {
		if (cashslippayd != null) {
			return cashslippayd.getSdCode();
		} else {
			return null;
		}
	}

	public void setCashslippaydSdCode(String sdCode) {
		if (cashslippayd != null) {
			cashslippayd.setSdCode(sdCode);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdCounter() {
		if (cashslippayd != null) {
			return cashslippayd.getSdCounter();
		} else {
			return null;
		}
	}

	public void setCashslippaydSdCounter(String sdCounter) {
		if (cashslippayd != null) {
			cashslippayd.setSdCounter(sdCounter);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdData() {
		if (cashslippayd != null) {
			return cashslippayd.getSdData();
		} else {
			return null;
		}
	}

	public void setCashslippaydSdData(String sdData) {
		if (cashslippayd != null) {
			cashslippayd.setSdData(sdData);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * The start and end times read 0 when no slip is held. 0 is also a valid Unix time, so the
	 * default cannot be told from a real value.
	 */
	public long getCashslippaydTimestampStartUnixTime() {
		if (cashslippayd != null) {
			return cashslippayd.getTimestampStartUnixTime();
		} else {
			return 0;
		}
	}

	public void setCashslippaydTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslippayd != null) {
			cashslippayd.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public long getCashslippaydTimestampEndUnixTime() {
		if (cashslippayd != null) {
			return cashslippayd.getTimestampEndUnixTime();
		} else {
			return 0;
		}
	}

	public void setCashslippaydTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslippayd != null) {
			cashslippayd.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSdQr() {
		if (cashslippayd != null) {
			return cashslippayd.getSdQr();
		} else {
			return null;
		}
	}

	public void setCashslippaydSdQr(String sdQr) {
		if (cashslippayd != null) {
			cashslippayd.setSdQr(sdQr);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Reads 0 when no slip is held, which can match a real status index of 0.
	 */
	public int getCashslippaydStatusIndex() {
		if (cashslippayd != null) {
			return cashslippayd.getStatusIndex();
		} else {
			return 0;
		}
	}

	public void setCashslippaydStatusIndex(int statusIndex) {
		if (cashslippayd != null) {
			cashslippayd.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public void setCashslippayd(IDto cashslippayd) {
		// The casts run before the field is touched. An argument that is not a CashSlipDto throws
		// a ClassCastException here and leaves the held slip and listeners unchanged. Null passes
		// the cast and clears the slip.
		log.debug("firePropertyChange(\"cashslippayd\",{},{}", this.cashslippayd, (CashSlipDto) cashslippayd);
		// Capture the previous slip before the assignment so listeners receive the real old value,
		// even when the notification runs later from the queue.
		final CashSlipDto old = this.cashslippayd;
		this.cashslippayd = (CashSlipDto) cashslippayd;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// This fires the argument, not the field. A queued notification therefore reports
				// the slip passed to this call, even if another call has replaced the field by the
				// time it runs.
				pcs.firePropertyChange("cashslippayd", old, cashslippayd);
				log.debug("firePropertyChange(\"cashslippayd\",{},{} - done ", old, cashslippayd);
			}
		};
		// In async mode the notification is only queued, so listeners have not seen the change
		// when this method returns. Exceptions thrown while it runs are not caught here.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In sync mode a failing listener must not undo the assignment above. Its exception is
			// logged and dropped, and the new slip stays in place.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update first, then reload. The held slip becomes the reloaded copy rather than the argument,
	 * so it reflects what the service stored. If update throws, nothing is reloaded and the held
	 * slip and listeners stay as they were.
	 */
	public void updateCashslippayd(IDto cashslippayd) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslippayd")).update((CashSlipDto) cashslippayd);
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslippayd")).reload((CashSlipDto) cashslippayd);
		setCashslippayd(dto);
	}

	/**
	 * Replaces the held slip with the service's copy and notifies listeners, even when that copy
	 * matches the current one.
	 */
	public void reloadCashslippayd(IDto cashslippayd) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslippayd")).reload((CashSlipDto) cashslippayd);
		setCashslippayd(dto);
	}

	/**
	 * This only deletes through the service. The held slip is not cleared, so the accessors keep
	 * reading and writing the deleted DTO until setCashslippayd is called again.
	 */
	public void deleteCashslippayd(IDto cashslippayd) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslippayd")).delete((CashSlipDto) cashslippayd);
	}

}
