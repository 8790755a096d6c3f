package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;
import net.pelnono.app.pos.common.dtos.CashSlipDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds two cash slips for the safe withdrawal terminal: cashslippayed, with tax, payment and
 * signature fields, and cashslippayd, with day, cashier and total fields. Every getter returns a
 * fixed default when its slip is not set, and every setter drops the value when it is not set.
 */
public class SafeWithdrawalDataControl extends AbstractDataProvider {
	/**
	 * Only setCashslippayed and the update and reload methods replace this reference, and
	 * setCashslippayed is the one that notifies listeners.
	 */
	private CashSlipDto cashslippayed;
	private CashSlipDto cashslippayd;
	/**
	 * Logging configuration must use this category name, not the class name.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");

	/**
	 * Sets the double taxSum_2 to cashslippayed
	 */
	public void setCashslippayedTaxSum_2(Double taxSum_2) {
		// With no slip set the value is dropped and only logged at debug level, so the call never
		// fails and nothing reaches a store.
		if (cashslippayed != null) {
			this.cashslippayed.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTax_2 from cashslippayed
	 */
	public Double getCashslippayedTaxTax_2() {
		// A missing slip reads as 0.0, so callers cannot tell "no slip" from a real zero. When a
		// slip is set, the boxed value from the dto is returned unchanged, so it may still be
		// null.
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_2();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTax_2 to cashslippayed
	 */
	public void setCashslippayedTaxTax_2(Double taxTax_2) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxNet_2 from cashslippayed
	 */
	public Double getCashslippayedTaxNet_2() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_2();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxNet_2 to cashslippayed
	 */
	public void setCashslippayedTaxNet_2(Double taxNet_2) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTot_2 from cashslippayed
	 */
	public Double getCashslippayedTaxTot_2() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_2();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTot_2 to cashslippayed
	 */
	public void setCashslippayedTaxTot_2(Double taxTot_2) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxRate_3 from cashslippayed
	 */
	public double getCashslippayedTaxRate_3() {
		// The primitive return type means a missing slip and a zero rate look the same to callers.
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_3();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxRate_3 to cashslippayed
	 */
	public void setCashslippayedTaxRate_3(double taxRate_3) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxSum_3 from cashslippayed
	 */
	public Double getCashslippayedTaxSum_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_3();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxSum_3 to cashslippayed
	 */
	public void setCashslippayedTaxSum_3(Double taxSum_3) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTax_3 from cashslippayed
	 */
	public Double getCashslippayedTaxTax_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_3();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTax_3 to cashslippayed
	 */
	public void setCashslippayedTaxTax_3(Double taxTax_3) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxNet_3 from cashslippayed
	 */
	public Double getCashslippayedTaxNet_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_3();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxNet_3 to cashslippayed
	 */
	public void setCashslippayedTaxNet_3(Double taxNet_3) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTot_3 from cashslippayed
	 */
	public Double getCashslippayedTaxTot_3() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_3();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTot_3 to cashslippayed
	 */
	public void setCashslippayedTaxTot_3(Double taxTot_3) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxRate_4 from cashslippayed
	 */
	public double getCashslippayedTaxRate_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_4();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxRate_4 to cashslippayed
	 */
	public void setCashslippayedTaxRate_4(double taxRate_4) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxSum_4 from cashslippayed
	 */
	public Double getCashslippayedTaxSum_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_4();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxSum_4 to cashslippayed
	 */
	public void setCashslippayedTaxSum_4(Double taxSum_4) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTax_4 from cashslippayed
	 */
	public Double getCashslippayedTaxTax_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_4();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTax_4 to cashslippayed
	 */
	public void setCashslippayedTaxTax_4(Double taxTax_4) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxNet_4 from cashslippayed
	 */
	public Double getCashslippayedTaxNet_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_4();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxNet_4 to cashslippayed
	 */
	public void setCashslippayedTaxNet_4(Double taxNet_4) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTot_4 from cashslippayed
	 */
	public Double getCashslippayedTaxTot_4() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_4();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTot_4 to cashslippayed
	 */
	public void setCashslippayedTaxTot_4(Double taxTot_4) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxRate_5 from cashslippayed
	 */
	public double getCashslippayedTaxRate_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxRate_5();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxRate_5 to cashslippayed
	 */
	public void setCashslippayedTaxRate_5(double taxRate_5) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxSum_5 from cashslippayed
	 */
	public Double getCashslippayedTaxSum_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxSum_5();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxSum_5 to cashslippayed
	 */
	public void setCashslippayedTaxSum_5(Double taxSum_5) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTax_5 from cashslippayed
	 */
	public Double getCashslippayedTaxTax_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax_5();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTax_5 to cashslippayed
	 */
	public void setCashslippayedTaxTax_5(Double taxTax_5) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxNet_5 from cashslippayed
	 */
	public Double getCashslippayedTaxNet_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet_5();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxNet_5 to cashslippayed
	 */
	public void setCashslippayedTaxNet_5(Double taxNet_5) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTot_5 from cashslippayed
	 */
	public Double getCashslippayedTaxTot_5() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTot_5();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTot_5 to cashslippayed
	 */
	public void setCashslippayedTaxTot_5(Double taxTot_5) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxTax from cashslippayed
	 */
	public Double getCashslippayedTaxTax() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxTax();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxTax to cashslippayed
	 */
	public void setCashslippayedTaxTax(Double taxTax) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxTax(taxTax);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double taxNet from cashslippayed
	 */
	public Double getCashslippayedTaxNet() {
		if (cashslippayed != null) {
			return cashslippayed.getTaxNet();
		}
		return (double) 0;
	}

	/**
	 * Sets the double taxNet to cashslippayed
	 */
	public void setCashslippayedTaxNet(Double taxNet) {
		if (cashslippayed != null) {
			this.cashslippayed.setTaxNet(taxNet);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double netSum from cashslippayed
	 */
	public Double getCashslippayedNetSum() {
		if (cashslippayed != null) {
			return cashslippayed.getNetSum();
		}
		return (double) 0;
	}

	/**
	 * Sets the double netSum to cashslippayed
	 */
	public void setCashslippayedNetSum(Double netSum) {
		if (cashslippayed != null) {
			this.cashslippayed.setNetSum(netSum);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double sales from cashslippayed
	 */
	public Double getCashslippayedSales() {
		if (cashslippayed != null) {
			return cashslippayed.getSales();
		}
		return (double) 0;
	}

	/**
	 * Sets the double sales to cashslippayed
	 */
	public void setCashslippayedSales(Double sales) {
		if (cashslippayed != null) {
			this.cashslippayed.setSales(sales);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double claims from cashslippayed
	 */
	public Double getCashslippayedClaims() {
		if (cashslippayed != null) {
			return cashslippayed.getClaims();
		}
		return (double) 0;
	}

	/**
	 * Sets the double claims to cashslippayed
	 */
	public void setCashslippayedClaims(Double claims) {
		if (cashslippayed != null) {
			this.cashslippayed.setClaims(claims);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double postponed from cashslippayed
	 */
	public Double getCashslippayedPostponed() {
		if (cashslippayed != null) {
			return cashslippayed.getPostponed();
		}
		return (double) 0;
	}

	/**
	 * Sets the double postponed to cashslippayed
	 */
	public void setCashslippayedPostponed(Double postponed) {
		if (cashslippayed != null) {
			this.cashslippayed.setPostponed(postponed);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the int score from cashslippayed
	 */
	public int getCashslippayedScore() {
		// A missing slip reads as 0 here, the same as a slip whose score is really 0.
		if (cashslippayed != null) {
			return cashslippayed.getScore();
		}
		return (int) 0;
	}

	/**
	 * Sets the int score to cashslippayed
	 */
	public void setCashslippayedScore(int score) {
		if (cashslippayed != null) {
			this.cashslippayed.setScore(score);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the int updcnt from cashslippayed
	 */
	public int getCashslippayedUpdcnt() {
		if (cashslippayed != null) {
			return cashslippayed.getUpdcnt();
		}
		return (int) 0;
	}

	/**
	 * Sets the int updcnt to cashslippayed
	 */
	public void setCashslippayedUpdcnt(int updcnt) {
		if (cashslippayed != null) {
			this.cashslippayed.setUpdcnt(updcnt);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String payMeth_1 from cashslippayed
	 */
	public String getCashslippayedPayMeth_1() {
		if (cashslippayed != null) {
			return cashslippayed.getPayMeth_1();
		}
		// String fields fall back to null, not to an empty string, when no slip is set.
		return (String) null;
	}

	/**
	 * Sets the String payMeth_1 to cashslippayed
	 */
	public void setCashslippayedPayMeth_1(String payMeth_1) {
		if (cashslippayed != null) {
			this.cashslippayed.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double payTot_1 from cashslippayed
	 */
	public Double getCashslippayedPayTot_1() {
		if (cashslippayed != null) {
			return cashslippayed.getPayTot_1();
		}
		return (double) 0;
	}

	/**
	 * Sets the double payTot_1 to cashslippayed
	 */
	public void setCashslippayedPayTot_1(Double payTot_1) {
		if (cashslippayed != null) {
			this.cashslippayed.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String payMeth_2 from cashslippayed
	 */
	public String getCashslippayedPayMeth_2() {
		if (cashslippayed != null) {
			return cashslippayed.getPayMeth_2();
		}
		return (String) null;
	}

	/**
	 * Sets the String payMeth_2 to cashslippayed
	 */
	public void setCashslippayedPayMeth_2(String payMeth_2) {
		if (cashslippayed != null) {
			this.cashslippayed.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double payTot_2 from cashslippayed
	 */
	public Double getCashslippayedPayTot_2() {
		if (cashslippayed != null) {
			return cashslippayed.getPayTot_2();
		}
		return (double) 0;
	}

	/**
	 * Sets the double payTot_2 to cashslippayed
	 */
	public void setCashslippayedPayTot_2(Double payTot_2) {
		if (cashslippayed != null) {
			this.cashslippayed.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String payMeth_3 from cashslippayed
	 */
	public String getCashslippayedPayMeth_3() {
		if (cashslippayed != null) {
			return cashslippayed.getPayMeth_3();
		}
		return (String) null;
	}

	/**
	 * Sets the String payMeth_3 to cashslippayed
	 */
	public void setCashslippayedPayMeth_3(String payMeth_3) {
		if (cashslippayed != null) {
			this.cashslippayed.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double payTot_3 from cashslippayed
	 */
	public Double getCashslippayedPayTot_3() {
		if (cashslippayed != null) {
			return cashslippayed.getPayTot_3();
		}
		return (double) 0;
	}

	/**
	 * Sets the double payTot_3 to cashslippayed
	 */
	public void setCashslippayedPayTot_3(Double payTot_3) {
		if (cashslippayed != null) {
			this.cashslippayed.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the double payRet from cashslippayed
	 */
	public Double getCashslippayedPayRet() {
		if (cashslippayed != null) {
			return cashslippayed.getPayRet();
		}
		return (double) 0;
	}

	/**
	 * Sets the double payRet to cashslippayed
	 */
	public void setCashslippayedPayRet(Double payRet) {
		if (cashslippayed != null) {
			this.cashslippayed.setPayRet(payRet);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String signature from cashslippayed
	 */
	public String getCashslippayedSignature() {
		if (cashslippayed != null) {
			return cashslippayed.getSignature();
		}
		return (String) null;
	}

	/**
	 * Sets the String signature to cashslippayed
	 */
	public void setCashslippayedSignature(String signature) {
		if (cashslippayed != null) {
			this.cashslippayed.setSignature(signature);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String archiveId from cashslippayed
	 */
	public String getCashslippayedArchiveId() {
		if (cashslippayed != null) {
			return cashslippayed.getArchiveId();
		}
		return (String) null;
	}

	/**
	 * Sets the String archiveId to cashslippayed
	 */
	public void setCashslippayedArchiveId(String archiveId) {
		if (cashslippayed != null) {
			this.cashslippayed.setArchiveId(archiveId);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String barcode from cashslippayed
	 */
	public String getCashslippayedBarcode() {
		if (cashslippayed != null) {
			return cashslippayed.getBarcode();
		}
		return (String) null;
	}

	/**
	 * Sets the String barcode to cashslippayed
	 */
	public void setCashslippayedBarcode(String barcode) {
		if (cashslippayed != null) {
			this.cashslippayed.setBarcode(barcode);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String sdId from cashslippayed
	 */
	public String getCashslippayedSdId() {
		if (cashslippayed != null) {
			return cashslippayed.getSdId();
		}
		return (String) null;
	}

	/**
	 * Sets the String sdId to cashslippayed
	 */
	public void setCashslippayedSdId(String sdId) {
		if (cashslippayed != null) {
			this.cashslippayed.setSdId(sdId);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String sdCode from cashslippayed
	 */
	public String getCashslippayedSdCode() {
		if (cashslippayed != null) {
			return cashslippayed.getSdCode();
		}
		return (String) null;
	}

	/**
	 * Sets the String sdCode to cashslippayed
	 */
	public void setCashslippayedSdCode(String sdCode) {
		if (cashslippayed != null) {
			this.cashslippayed.setSdCode(sdCode);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String sdCounter from cashslippayed
	 */
	public String getCashslippayedSdCounter() {
		if (cashslippayed != null) {
			return cashslippayed.getSdCounter();
		}
		return (String) null;
	}

	/**
	 * Sets the String sdCounter to cashslippayed
	 */
	public void setCashslippayedSdCounter(String sdCounter) {
		if (cashslippayed != null) {
			this.cashslippayed.setSdCounter(sdCounter);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String sdData from cashslippayed
	 */
	public String getCashslippayedSdData() {
		if (cashslippayed != null) {
			return cashslippayed.getSdData();
		}
		return (String) null;
	}

	/**
	 * Sets the String sdData to cashslippayed
	 */
	public void setCashslippayedSdData(String sdData) {
		if (cashslippayed != null) {
			this.cashslippayed.setSdData(sdData);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the long timestampStartUnixTime from cashslippayed
	 */
	public long getCashslippayedTimestampStartUnixTime() {
		// Missing slip reads as 0, which is the same as a slip stamped at the epoch.
		if (cashslippayed != null) {
			return cashslippayed.getTimestampStartUnixTime();
		}
		return (long) 0;
	}

	/**
	 * Sets the long timestampStartUnixTime to cashslippayed
	 */
	public void setCashslippayedTimestampStartUnixTime(
			long timestampStartUnixTime) {
		if (cashslippayed != null) {
			this.cashslippayed.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the long timestampEndUnixTime from cashslippayed
	 */
	public long getCashslippayedTimestampEndUnixTime() {
		if (cashslippayed != null) {
			return cashslippayed.getTimestampEndUnixTime();
		}
		return (long) 0;
	}

	/**
	 * Sets the long timestampEndUnixTime to cashslippayed
	 */
	public void setCashslippayedTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslippayed != null) {
			this.cashslippayed.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the String sdQr from cashslippayed
	 */
	public String getCashslippayedSdQr() {
		if (cashslippayed != null) {
			return cashslippayed.getSdQr();
		}
		return (String) null;
	}

	/**
	 * Sets the String sdQr to cashslippayed
	 */
	public void setCashslippayedSdQr(String sdQr) {
		if (cashslippayed != null) {
			this.cashslippayed.setSdQr(sdQr);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Gets the int statusIndex from cashslippayed
	 */
	public int getCashslippayedStatusIndex() {
		if (cashslippayed != null) {
			return cashslippayed.getStatusIndex();
		}
		return (int) 0;
	}

	/**
	 * Sets the int statusIndex to cashslippayed
	 */
	public void setCashslippayedStatusIndex(int statusIndex) {
		if (cashslippayed != null) {
			this.cashslippayed.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslippayedService is null!");
		}
	}

	/**
	 * Replaces the held slip and tells listeners, either on the spot or through the queue. A null
	 * argument is accepted and clears the slip.
	 */
	public void setCashslippayed(IDto cashslippayed) {
		// The cast in this argument list runs even when debug logging is off. A dto of another
		// type therefore throws ClassCastException here, before the field changes and before
		// anyone is notified.
		log.debug("firePropertyChange(\"cashslippayed\",{},{}",
				this.cashslippayed, (CashSlipDto) cashslippayed);
		// Must be read before the assignment below, or listeners would get the new slip as both
		// old and new value.
		final CashSlipDto old = this.cashslippayed;
		this.cashslippayed = (CashSlipDto) cashslippayed;
		// The runnable reports the argument itself as the new value. It runs after the field is
		// set, so listeners that read back through this class already see the new slip.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The change is keyed by the name "cashslippayed". Listeners must register under
				// that exact name.
				pcs.firePropertyChange("cashslippayed", old, cashslippayed);
				log.debug("firePropertyChange(\"cashslippayed\",{},{} - done ",
						old, cashslippayed);
			}
		};
		// In async mode the event is only queued, so listeners hear about it later, and exceptions
		// are not caught at this point. Code that reads the field right after this call still sees
		// the new slip at once.
		if (fireAsync) {
			queue.add(r);

		} else {
			// In sync mode a failing listener is logged and swallowed, so the slip stays replaced
			// even if notification fails.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the slip through the service registered as "cashslippayed", then reloads it, so the
	 * held copy reflects what was stored rather than the caller's instance. If update throws,
	 * nothing is reloaded and the held slip is not changed.
	 */
	public void updateCashslippayed(IDto cashslippayed)
			throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslippayed"))
				.update((CashSlipDto) cashslippayed);

		// Reload has to come after update. Reloading first would bring back the stored state from
		// before this write.
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslippayed"))
				.reload((CashSlipDto) cashslippayed);
		// Goes through setCashslippayed, so listeners are told about the reloaded slip as well.
		setCashslippayed(dto);
	}

	/**
	 * Drops any local edits to the held slip and replaces it with the stored state for the given
	 * dto, then notifies listeners.
	 */
	public void reloadCashslippayed(IDto cashslippayed)
			throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslippayed"))
				.reload((CashSlipDto) cashslippayed);
		setCashslippayed(dto);
	}

	/**
	 * Deletes only through the service. The held cashslippayed field is left as it was, and no
	 * property change is fired.
	 */
	public void deleteCashslippayed(IDto cashslippayed)
			throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslippayed"))
				.delete((CashSlipDto) cashslippayed);
	}

	/**
	 * Returns the live reference, not a copy, so changes made by the caller reach the held slip.
	 * Returns null when no slip is set.
	 */
	public IDto getCashslippayd() {
		return cashslippayd;
	}

	/**
	 * Gets the id of cashslippayd
	 */
	public String getCashslippaydId() {
		// Requires cashslippayd to be set. Unlike the other accessors there is no fallback here,
		// and a missing slip throws NullPointerException.
		return cashslippayd.getId();
	}

	/**
	 * Gets the String currentDay from cashslippayd
	 */
	public String getCashslippaydCurrentDay() {
		// Same fallback rules as the cashslippayed accessors: null, 0 or false when no slip is
		// held, and writes are dropped.
		if (cashslippayd != null) {
			return cashslippayd.getCurrentDay();
		}
		return (String) null;
	}

	/**
	 * Sets the String currentDay to cashslippayd
	 */
	public void setCashslippaydCurrentDay(String currentDay) {
		if (cashslippayd != null) {
			this.cashslippayd.setCurrentDay(currentDay);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Gets the pojo now from cashslippayd
	 */
	public DateTime getCashslippaydNow() {
		// Builds a new Joda DateTime on every call, so changing the returned value does not touch
		// the slip.
		if (cashslippayd != null) {
			// Joda treats a null instant as the current time. A slip with no stored date therefore
			// reads as now rather than null.
			return new DateTime(cashslippayd.getNow());
		}
		return (DateTime) null;
	}

	/**
	 * Sets the pojo now to cashslippayd
	 */
	public void setCashslippaydNow(DateTime now) {
		// The argument must not be null when a slip is set, because toDate is called on it. A null
		// argument only gets through when no slip is held.
		if (cashslippayd != null) {
			// The Joda value is stored as a java.util.Date, so only its instant is kept and its
			// time zone is lost.
			this.cashslippayd.setNow(now.toDate());
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Gets the String cashier from cashslippayd
	 */
	public String getCashslippaydCashier() {
		if (cashslippayd != null) {
			return cashslippayd.getCashier();
		}
		return (String) null;
	}

	/**
	 * Sets the String cashier to cashslippayd
	 */
	public void setCashslippaydCashier(String cashier) {
		if (cashslippayd != null) {
			this.cashslippayd.setCashier(cashier);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Gets the double total from cashslippayd
	 */
	public Double getCashslippaydTotal() {
		if (cashslippayd != null) {
			return cashslippayd.getTotal();
		}
		return (double) 0;
	}

	/**
	 * Sets the double total to cashslippayd
	 */
	public void setCashslippaydTotal(Double total) {
		if (cashslippayd != null) {
			this.cashslippayd.setTotal(total);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Gets the double weight from cashslippayd
	 */
	public double getCashslippaydWeight() {
		if (cashslippayd != null) {
			return cashslippayd.getWeight();
		}
		return (double) 0;
	}

	/**
	 * Sets the double weight to cashslippayd
	 */
	public void setCashslippaydWeight(double weight) {
		if (cashslippayd != null) {
			this.cashslippayd.setWeight(weight);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Gets the long serial from cashslippayd
	 */
	public long getCashslippaydSerial() {
		if (cashslippayd != null) {
			return cashslippayd.getSerial();
		}
		return (long) 0;
	}

	/**
	 * Sets the long serial to cashslippayd
	 */
	public void setCashslippaydSerial(long serial) {
		if (cashslippayd != null) {
			this.cashslippayd.setSerial(serial);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Gets the boolean payed from cashslippayd
	 */
	public boolean getCashslippaydPayed() {
		if (cashslippayd != null) {
			return cashslippayd.getPayed();
		}
		// A missing slip reads as not payed. A guard on this value therefore cannot tell "no slip"
		// from "slip not payed".
		return (boolean) false;
	}

	/**
	 * Sets the boolean payed to cashslippayd
	 */
	public void setCashslippaydPayed(boolean payed) {
		if (cashslippayd != null) {
			this.cashslippayd.setPayed(payed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Gets the boolean printed from cashslippayd
	 */
	public boolean getCashslippaydPrinted() {
		if (cashslippayd != null) {
			return cashslippayd.getPrinted();
		}
		return (boolean) false;
	}

	/**
	 * Sets the boolean printed to cashslippayd
	 */
	public void setCashslippaydPrinted(boolean printed) {
		if (cashslippayd != null) {
			this.cashslippayd.setPrinted(printed);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

}
