package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the drawer booking state machine. It holds the parked cash slip and a cash
 * position, and exposes their fields as flat getters and setters. Field accessors never throw when
 * the object is absent: getters return a default and setters drop the value.
 */
public class DataControl extends AbstractDataProvider {


	/**
	 * The "datacontrol." prefix puts this logger under its own category, so its debug output can
	 * be switched on apart from the rest of the package.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol." + DataControl.class.getName());
	/**
	 * This is the slip the field accessors below act on. In this class it is replaced only through
	 * setCashslipparked, which also raises the selection trigger and fires the property change.
	 */
	private CashSlipDto cashslipparked;
	/**
	 * Every accessor except getCashposiupdateId checks this for null before use.
	 */
	private CashPositionDto cashposiupdate;



	/**
	 * Interface for setting the value of 'cashslipparked->taxNet_2'.
	 */
	public void setCashslipparkedTaxNet_2(Double taxNet_2) {
		// With no parked slip the value is discarded and only a debug line is written. The caller
		// gets no error, so a write made before a slip is selected is silently lost.
		if (cashslipparked != null) {
			cashslipparked.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxTot_2'.
	 */
	public Double getCashslipparkedTaxTot_2() {
		// A missing slip reads as 0.0, the same as a real zero. Callers that need to tell them
		// apart must check the slip itself.
		if (cashslipparked != null) {
			return cashslipparked.getTaxTot_2();
		}
		// Every numeric getter on the parked slip falls back to zero like this.
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxTot_2'.
	 */
	public void setCashslipparkedTaxTot_2(Double taxTot_2) {
		if (cashslipparked != null) {
			cashslipparked.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxRate_3'.
	 */
	public double getCashslipparkedTaxRate_3() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxRate_3();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxRate_3'.
	 */
	public void setCashslipparkedTaxRate_3(double taxRate_3) {
		if (cashslipparked != null) {
			cashslipparked.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxSum_3'.
	 */
	public Double getCashslipparkedTaxSum_3() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxSum_3();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxSum_3'.
	 */
	public void setCashslipparkedTaxSum_3(Double taxSum_3) {
		if (cashslipparked != null) {
			cashslipparked.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxTax_3'.
	 */
	public Double getCashslipparkedTaxTax_3() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxTax_3();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxTax_3'.
	 */
	public void setCashslipparkedTaxTax_3(Double taxTax_3) {
		if (cashslipparked != null) {
			cashslipparked.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxNet_3'.
	 */
	public Double getCashslipparkedTaxNet_3() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxNet_3();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxNet_3'.
	 */
	public void setCashslipparkedTaxNet_3(Double taxNet_3) {
		if (cashslipparked != null) {
			cashslipparked.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxTot_3'.
	 */
	public Double getCashslipparkedTaxTot_3() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxTot_3();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxTot_3'.
	 */
	public void setCashslipparkedTaxTot_3(Double taxTot_3) {
		if (cashslipparked != null) {
			cashslipparked.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxRate_4'.
	 */
	public double getCashslipparkedTaxRate_4() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxRate_4();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxRate_4'.
	 */
	public void setCashslipparkedTaxRate_4(double taxRate_4) {
		if (cashslipparked != null) {
			cashslipparked.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxSum_4'.
	 */
	public Double getCashslipparkedTaxSum_4() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxSum_4();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxSum_4'.
	 */
	public void setCashslipparkedTaxSum_4(Double taxSum_4) {
		if (cashslipparked != null) {
			cashslipparked.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxTax_4'.
	 */
	public Double getCashslipparkedTaxTax_4() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxTax_4();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxTax_4'.
	 */
	public void setCashslipparkedTaxTax_4(Double taxTax_4) {
		if (cashslipparked != null) {
			cashslipparked.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxNet_4'.
	 */
	public Double getCashslipparkedTaxNet_4() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxNet_4();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxNet_4'.
	 */
	public void setCashslipparkedTaxNet_4(Double taxNet_4) {
		if (cashslipparked != null) {
			cashslipparked.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxTot_4'.
	 */
	public Double getCashslipparkedTaxTot_4() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxTot_4();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxTot_4'.
	 */
	public void setCashslipparkedTaxTot_4(Double taxTot_4) {
		if (cashslipparked != null) {
			cashslipparked.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxRate_5'.
	 */
	public double getCashslipparkedTaxRate_5() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxRate_5();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxRate_5'.
	 */
	public void setCashslipparkedTaxRate_5(double taxRate_5) {
		if (cashslipparked != null) {
			cashslipparked.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxSum_5'.
	 */
	public Double getCashslipparkedTaxSum_5() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxSum_5();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxSum_5'.
	 */
	public void setCashslipparkedTaxSum_5(Double taxSum_5) {
		if (cashslipparked != null) {
			cashslipparked.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxTax_5'.
	 */
	public Double getCashslipparkedTaxTax_5() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxTax_5();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxTax_5'.
	 */
	public void setCashslipparkedTaxTax_5(Double taxTax_5) {
		if (cashslipparked != null) {
			cashslipparked.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxNet_5'.
	 */
	public Double getCashslipparkedTaxNet_5() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxNet_5();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxNet_5'.
	 */
	public void setCashslipparkedTaxNet_5(Double taxNet_5) {
		if (cashslipparked != null) {
			cashslipparked.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxTot_5'.
	 */
	public Double getCashslipparkedTaxTot_5() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxTot_5();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxTot_5'.
	 */
	public void setCashslipparkedTaxTot_5(Double taxTot_5) {
		if (cashslipparked != null) {
			cashslipparked.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxTax'.
	 */
	public Double getCashslipparkedTaxTax() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxTax();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxTax'.
	 */
	public void setCashslipparkedTaxTax(Double taxTax) {
		if (cashslipparked != null) {
			cashslipparked.setTaxTax(taxTax);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->taxNet'.
	 */
	public Double getCashslipparkedTaxNet() {
		if (cashslipparked != null) {
			return cashslipparked.getTaxNet();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->taxNet'.
	 */
	public void setCashslipparkedTaxNet(Double taxNet) {
		if (cashslipparked != null) {
			cashslipparked.setTaxNet(taxNet);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->netSum'.
	 */
	public Double getCashslipparkedNetSum() {
		if (cashslipparked != null) {
			return cashslipparked.getNetSum();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->netSum'.
	 */
	public void setCashslipparkedNetSum(Double netSum) {
		if (cashslipparked != null) {
			cashslipparked.setNetSum(netSum);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->sales'.
	 */
	public Double getCashslipparkedSales() {
		if (cashslipparked != null) {
			return cashslipparked.getSales();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->sales'.
	 */
	public void setCashslipparkedSales(Double sales) {
		if (cashslipparked != null) {
			cashslipparked.setSales(sales);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->claims'.
	 */
	public Double getCashslipparkedClaims() {
		if (cashslipparked != null) {
			return cashslipparked.getClaims();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->claims'.
	 */
	public void setCashslipparkedClaims(Double claims) {
		if (cashslipparked != null) {
			cashslipparked.setClaims(claims);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->postponed'.
	 */
	public Double getCashslipparkedPostponed() {
		if (cashslipparked != null) {
			return cashslipparked.getPostponed();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->postponed'.
	 */
	public void setCashslipparkedPostponed(Double postponed) {
		if (cashslipparked != null) {
			cashslipparked.setPostponed(postponed);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->score'.
	 */
	public int getCashslipparkedScore() {
		// Integer fields fall back to 0 when no slip is held.
		if (cashslipparked != null) {
			return cashslipparked.getScore();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->score'.
	 */
	public void setCashslipparkedScore(int score) {
		if (cashslipparked != null) {
			cashslipparked.setScore(score);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->updcnt'.
	 */
	public int getCashslipparkedUpdcnt() {
		if (cashslipparked != null) {
			return cashslipparked.getUpdcnt();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->updcnt'.
	 */
	public void setCashslipparkedUpdcnt(int updcnt) {
		if (cashslipparked != null) {
			cashslipparked.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->payMeth_1'.
	 */
	public String getCashslipparkedPayMeth_1() {
		// String fields fall back to null rather than an empty string.
		if (cashslipparked != null) {
			return cashslipparked.getPayMeth_1();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->payMeth_1'.
	 */
	public void setCashslipparkedPayMeth_1(String payMeth_1) {
		if (cashslipparked != null) {
			cashslipparked.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->payTot_1'.
	 */
	public Double getCashslipparkedPayTot_1() {
		if (cashslipparked != null) {
			return cashslipparked.getPayTot_1();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->payTot_1'.
	 */
	public void setCashslipparkedPayTot_1(Double payTot_1) {
		if (cashslipparked != null) {
			cashslipparked.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->payMeth_2'.
	 */
	public String getCashslipparkedPayMeth_2() {
		if (cashslipparked != null) {
			return cashslipparked.getPayMeth_2();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->payMeth_2'.
	 */
	public void setCashslipparkedPayMeth_2(String payMeth_2) {
		if (cashslipparked != null) {
			cashslipparked.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->payTot_2'.
	 */
	public Double getCashslipparkedPayTot_2() {
		if (cashslipparked != null) {
			return cashslipparked.getPayTot_2();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->payTot_2'.
	 */
	public void setCashslipparkedPayTot_2(Double payTot_2) {
		if (cashslipparked != null) {
			cashslipparked.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->payMeth_3'.
	 */
	public String getCashslipparkedPayMeth_3() {
		if (cashslipparked != null) {
			return cashslipparked.getPayMeth_3();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->payMeth_3'.
	 */
	public void setCashslipparkedPayMeth_3(String payMeth_3) {
		if (cashslipparked != null) {
			cashslipparked.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->payTot_3'.
	 */
	public Double getCashslipparkedPayTot_3() {
		if (cashslipparked != null) {
			return cashslipparked.getPayTot_3();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->payTot_3'.
	 */
	public void setCashslipparkedPayTot_3(Double payTot_3) {
		if (cashslipparked != null) {
			cashslipparked.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->payRet'.
	 */
	public Double getCashslipparkedPayRet() {
		if (cashslipparked != null) {
			return cashslipparked.getPayRet();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->payRet'.
	 */
	public void setCashslipparkedPayRet(Double payRet) {
		if (cashslipparked != null) {
			cashslipparked.setPayRet(payRet);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->signature'.
	 */
	public String getCashslipparkedSignature() {
		if (cashslipparked != null) {
			return cashslipparked.getSignature();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->signature'.
	 */
	public void setCashslipparkedSignature(String signature) {
		if (cashslipparked != null) {
			cashslipparked.setSignature(signature);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->archiveId'.
	 */
	public String getCashslipparkedArchiveId() {
		if (cashslipparked != null) {
			return cashslipparked.getArchiveId();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->archiveId'.
	 */
	public void setCashslipparkedArchiveId(String archiveId) {
		if (cashslipparked != null) {
			cashslipparked.setArchiveId(archiveId);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->barcode'.
	 */
	public String getCashslipparkedBarcode() {
		if (cashslipparked != null) {
			return cashslipparked.getBarcode();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->barcode'.
	 */
	public void setCashslipparkedBarcode(String barcode) {
		if (cashslipparked != null) {
			cashslipparked.setBarcode(barcode);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->sdId'.
	 */
	public String getCashslipparkedSdId() {
		if (cashslipparked != null) {
			return cashslipparked.getSdId();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->sdId'.
	 */
	public void setCashslipparkedSdId(String sdId) {
		if (cashslipparked != null) {
			cashslipparked.setSdId(sdId);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->sdCode'.
	 */
	public String getCashslipparkedSdCode() {
		if (cashslipparked != null) {
			return cashslipparked.getSdCode();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->sdCode'.
	 */
	public void setCashslipparkedSdCode(String sdCode) {
		if (cashslipparked != null) {
			cashslipparked.setSdCode(sdCode);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->sdCounter'.
	 */
	public String getCashslipparkedSdCounter() {
		if (cashslipparked != null) {
			return cashslipparked.getSdCounter();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->sdCounter'.
	 */
	public void setCashslipparkedSdCounter(String sdCounter) {
		if (cashslipparked != null) {
			cashslipparked.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->sdData'.
	 */
	public String getCashslipparkedSdData() {
		if (cashslipparked != null) {
			return cashslipparked.getSdData();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->sdData'.
	 */
	public void setCashslipparkedSdData(String sdData) {
		if (cashslipparked != null) {
			cashslipparked.setSdData(sdData);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->timestampStartUnixTime'.
	 */
	public long getCashslipparkedTimestampStartUnixTime() {
		// A missing slip yields 0. Read as Unix time that is the epoch, so callers should treat 0
		// as "no slip" and not as a real timestamp.
		if (cashslipparked != null) {
			return cashslipparked.getTimestampStartUnixTime();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->timestampStartUnixTime'.
	 */
	public void setCashslipparkedTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipparked != null) {
			cashslipparked.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->timestampEndUnixTime'.
	 */
	public long getCashslipparkedTimestampEndUnixTime() {
		if (cashslipparked != null) {
			return cashslipparked.getTimestampEndUnixTime();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->timestampEndUnixTime'.
	 */
	public void setCashslipparkedTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipparked != null) {
			cashslipparked.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->sdQr'.
	 */
	public String getCashslipparkedSdQr() {
		if (cashslipparked != null) {
			return cashslipparked.getSdQr();
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->sdQr'.
	 */
	public void setCashslipparkedSdQr(String sdQr) {
		if (cashslipparked != null) {
			cashslipparked.setSdQr(sdQr);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashslipparked->statusIndex'.
	 */
	public int getCashslipparkedStatusIndex() {
		if (cashslipparked != null) {
			return cashslipparked.getStatusIndex();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashslipparked->statusIndex'.
	 */
	public void setCashslipparkedStatusIndex(int statusIndex) {
		if (cashslipparked != null) {
			cashslipparked.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}
	/**
	 * Interface for setting the value of cashslipparked.
	 */
	public void setCashslipparked(IDto cashslipparked) {
		// The trigger is considered only when a state machine is attached and at least one side is
		// non-null. Going from null to null raises nothing.
		if (statemachine != null && (this.cashslipparked != null || cashslipparked != null)) {
			// Deselecting (a non-null slip replaced by null) fails equals and so raises the
			// trigger. Re-setting an equal slip does not raise it. The cast throws
			// ClassCastException if the argument is any IDto other than CashSlipDto.
			if (this.cashslipparked == null  || !this.cashslipparked.equals((CashSlipDto)cashslipparked)) {
				// The event is raised before the field is replaced. If processEvent handles it
				// synchronously, anything that reads cashslipparked while handling it still sees
				// the previous slip.
				statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onParkedSelection"));
			}
		}
		// Logged before the assignment, so both the outgoing and incoming slips appear in the
		// line.
		log.debug("firePropertyChange(\"cashslipparked\",{},{}", this.cashslipparked, (CashSlipDto)cashslipparked);
		// The previous slip is captured here because the field is overwritten next. The
		// notification may run later from the queue, and it must still report the value that was
		// actually replaced.
		final CashSlipDto old = this.cashslipparked;
		// From here on all field accessors act on the new slip, even if the property change has
		// not been delivered yet.
		this.cashslipparked = (CashSlipDto)cashslipparked;
		// The notification is wrapped in a Runnable so that the same code can run now or be
		// queued, depending on fireAsync.
		Runnable r = new Runnable() {

			@Override
			public void run() {
				// This uses the method parameter, not the field. A queued notification therefore
				// reports the value passed to this call, even if the field has changed again by
				// the time it runs.
				pcs.firePropertyChange("cashslipparked", old, cashslipparked);
				log.debug("firePropertyChange(\"cashslipparked\",{},{} - done ", old, cashslipparked);
			}
		};
		// In async mode the notification is only queued and runs outside this call. Listeners must
		// not rely on it having happened when the setter returns.
		if(fireAsync) {
			// Queued notifications are not wrapped in the try/catch below, so exceptions from them
			// are handled wherever the queue is drained.
			queue.add(r);
		} else {
			// In sync mode, listener exceptions are logged and swallowed, so a failing listener
			// never makes this setter fail.
			try {
			    r.run();
			} catch(Exception e) {
				// The field has already been replaced at this point, so the new slip stays in
				// place even when a listener throws.
				log.warn("exception in notification ignored!", e);
			}
		}
	}
	/**
	 * Interface to persist the data model.
	 */
	@SuppressWarnings({"unchecked"})
	public void updateCashslipparked(IDto cashslipparked) throws DtoServiceException {
		((IDTOService)dtoServices.get("cashslipparked")).update((CashSlipDto)cashslipparked);
		// The update has already been written. Reloading replaces the caller's instance with the
		// backend's copy, so later field access works on what was persisted. A DtoServiceException
		// from update or reload leaves the held slip unchanged.
		cashslipparked = (CashSlipDto)((IDTOService)dtoServices.get("cashslipparked")).reload((CashSlipDto)cashslipparked);
	    // Installing the reloaded copy goes through the normal setter. It raises onParkedSelection
	    // only if the reloaded slip is not equal to the one currently held, and it always fires
	    // the property change.
	    setCashslipparked(cashslipparked);
	}
	/**
	 * Reloads cashslipparked from the backend.
	 */
	@SuppressWarnings({"unchecked"})
	public void reloadCashslipparked(IDto cashslipparked) throws DtoServiceException {
		// This reads the slip from the backend without writing anything first. Local edits made
		// through the setters above are replaced by the stored state.
		cashslipparked = (CashSlipDto)((IDTOService)dtoServices.get("cashslipparked")).reload((CashSlipDto)cashslipparked);
	    // As with update, the trigger is raised only when the reloaded slip differs by equals from
	    // the current one.
	    setCashslipparked(cashslipparked);
	}
	/**
	 * removes a dto from the backend.
	 */
	@SuppressWarnings({"unchecked"})
	public void deleteCashslipparked(IDto cashslipparked) throws DtoServiceException {
		((IDTOService)dtoServices.get("cashslipparked")).delete((CashSlipDto)cashslipparked);
	}
	/**
	 * Interface for getting cashposiupdate.
	 */
	public IDto getCashposiupdate() {
		// Returns the held instance itself, or null when none is set. Changes made through it are
		// not announced by any property change.
		return cashposiupdate;
	}
	/**
	 * Interface for getting the id of cashposiupdate.
	 */
	public String getCashposiupdateId() {
		// Requires cashposiupdate to be set. There is no null guard here, so calling this with no
		// position throws NullPointerException.
		return cashposiupdate.getId();
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->num'.
	 */
	public int getCashposiupdateNum() {
		// Getters and setters for the cash position follow the same rule as those for the parked
		// slip: defaults on read, and a dropped value plus a debug line on write when the position
		// is absent.
		if (cashposiupdate != null) {
			return cashposiupdate.getNum();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashposiupdate->num'.
	 */
	public void setCashposiupdateNum(int num) {
		if (cashposiupdate != null) {
			cashposiupdate.setNum(num);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->now'.
	 */
	public DateTime getCashposiupdateNow() {
		if (cashposiupdate != null) {
			// Each call builds a new Joda DateTime from the position's value, so modifying the
			// result does not change the position.
			return new DateTime(cashposiupdate.getNow());
		}
		return null;
	}
	/**
	 * Interface for setting the value of 'cashposiupdate->now'.
	 */
	public void setCashposiupdateNow(DateTime now) {
		if (cashposiupdate != null) {
			// When a position is held, now must be non-null, because toDate is called on it
			// directly.
			cashposiupdate.setNow(now.toDate());
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->quantity'.
	 */
	public Double getCashposiupdateQuantity() {
		if (cashposiupdate != null) {
			return cashposiupdate.getQuantity();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashposiupdate->quantity'.
	 */
	public void setCashposiupdateQuantity(Double quantity) {
		if (cashposiupdate != null) {
			cashposiupdate.setQuantity(quantity);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->price'.
	 */
	public Double getCashposiupdatePrice() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPrice();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashposiupdate->price'.
	 */
	public void setCashposiupdatePrice(Double price) {
		if (cashposiupdate != null) {
			cashposiupdate.setPrice(price);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->rebate'.
	 */
	public double getCashposiupdateRebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getRebate();
		}
		return 0.0;
	}
	/**
	 * Interface for setting the value of 'cashposiupdate->rebate'.
	 */
	public void setCashposiupdateRebate(double rebate) {
		if (cashposiupdate != null) {
			cashposiupdate.setRebate(rebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->points'.
	 */
	public int getCashposiupdatePoints() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPoints();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashposiupdate->points'.
	 */
	public void setCashposiupdatePoints(int points) {
		if (cashposiupdate != null) {
			cashposiupdate.setPoints(points);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->pointsNeeded'.
	 */
	public int getCashposiupdatePointsNeeded() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPointsNeeded();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashposiupdate->pointsNeeded'.
	 */
	public void setCashposiupdatePointsNeeded(int pointsNeeded) {
		if (cashposiupdate != null) {
			cashposiupdate.setPointsNeeded(pointsNeeded);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->scored'.
	 */
	public int getCashposiupdateScored() {
		if (cashposiupdate != null) {
			return cashposiupdate.getScored();
		}
		return 0;
	}
	/**
	 * Interface for setting the value of 'cashposiupdate->scored'.
	 */
	public void setCashposiupdateScored(int scored) {
		if (cashposiupdate != null) {
			cashposiupdate.setScored(scored);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}
	/**
	 * Interface for getting the value of 'cashposiupdate->scoreScale'.
	 */
	public int getCashposiupdateScoreScale() {
		// A missing position reads as 0 here, the same as a scale of zero, so anyone dividing by
		// this value must handle 0 themselves.
		if (cashposiupdate != null) {
			return cashposiupdate.getScoreScale();
		}
		return 0;
	}

}
