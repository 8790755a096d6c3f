package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
import net.pelnono.app.pos.common.dtos.CashSlipDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the safe deposit terminal state machine. It holds two CashSlipDto values and
 * exposes their fields as flat getters and setters. Changes to cashslipchk are announced to
 * property change listeners, either at once or through the queue, depending on fireAsync.
 */
public class SafeDepositDataControl extends AbstractDataProvider {
	/**
	 * The "datacontrol." prefix groups this logger with other data controls, so their debug output
	 * can be switched on by that prefix.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol." + SafeDepositDataControl.class.getName());

	/*
	 * ============================== FIELD cashslipchk ==============================
	 */
	private CashSlipDto cashslipchk;
	/*
	 * ============================== FIELD cashslipdto ==============================
	 */
	private CashSlipDto cashslipdto;

	/*
	 * ============================== ACCESSORS cashslipchk ==============================
	 */
	public Double getCashslipchkTaxTot_1() {
		// Every cashslipchk getter tolerates a missing dto. Boxed and primitive numbers fall back
		// to zero, and strings fall back to null. For example, with no dto loaded this returns
		// 0.0, which callers cannot tell apart from a real zero total.
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_1();
		} else {
			return 0.0;
		}
	}

	/**
	 * Every cashslipchk setter drops its value when no dto is loaded. Nothing is stored for later,
	 * and only a debug line is written, so a value set before setCashslipchk is lost.
	 */
	public void setCashslipchkTaxTot_1(Double taxTot_1) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Tax rates are primitive doubles, unlike the boxed totals, so this getter can never return
	 * null.
	 */
	public double getCashslipchkTaxRate_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxRate_2(double taxRate_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxSum_2(Double taxSum_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTax_2(Double taxTax_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxNet_2(Double taxNet_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_2() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTot_2(Double taxTot_2) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxRate_3(double taxRate_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxSum_3(Double taxSum_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTax_3(Double taxTax_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxNet_3(Double taxNet_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_3() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTot_3(Double taxTot_3) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxRate_4(double taxRate_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxSum_4(Double taxSum_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTax_4(Double taxTax_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxNet_4(Double taxNet_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_4() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTot_4(Double taxTot_4) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public double getCashslipchkTaxRate_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxRate_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxRate_5(double taxRate_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxSum_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxSum_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxSum_5(Double taxSum_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTax_5(Double taxTax_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxNet_5(Double taxNet_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTot_5() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTot_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTot_5(Double taxTot_5) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxTax() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxTax();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxTax(Double taxTax) {
		if (cashslipchk != null) {
			cashslipchk.setTaxTax(taxTax);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkTaxNet() {
		if (cashslipchk != null) {
			return cashslipchk.getTaxNet();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkTaxNet(Double taxNet) {
		if (cashslipchk != null) {
			cashslipchk.setTaxNet(taxNet);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkNetSum() {
		if (cashslipchk != null) {
			return cashslipchk.getNetSum();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkNetSum(Double netSum) {
		if (cashslipchk != null) {
			cashslipchk.setNetSum(netSum);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkSales() {
		if (cashslipchk != null) {
			return cashslipchk.getSales();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkSales(Double sales) {
		if (cashslipchk != null) {
			cashslipchk.setSales(sales);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkClaims() {
		if (cashslipchk != null) {
			return cashslipchk.getClaims();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkClaims(Double claims) {
		if (cashslipchk != null) {
			cashslipchk.setClaims(claims);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPostponed() {
		if (cashslipchk != null) {
			return cashslipchk.getPostponed();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkPostponed(Double postponed) {
		if (cashslipchk != null) {
			cashslipchk.setPostponed(postponed);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * An absent dto yields 0, the same as a real score of zero.
	 */
	public int getCashslipchkScore() {
		if (cashslipchk != null) {
			return cashslipchk.getScore();
		} else {
			return 0;
		}
	}

	public void setCashslipchkScore(int score) {
		if (cashslipchk != null) {
			cashslipchk.setScore(score);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public int getCashslipchkUpdcnt() {
		if (cashslipchk != null) {
			return cashslipchk.getUpdcnt();
		} else {
			return 0;
		}
	}

	public void setCashslipchkUpdcnt(int updcnt) {
		if (cashslipchk != null) {
			cashslipchk.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Text fields fall back to null rather than an empty string when no dto is loaded.
	 */
	public String getCashslipchkPayMeth_1() {
		if (cashslipchk != null) {
			return cashslipchk.getPayMeth_1();
		} else {
			return null;
		}
	}

	public void setCashslipchkPayMeth_1(String payMeth_1) {
		if (cashslipchk != null) {
			cashslipchk.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPayTot_1() {
		if (cashslipchk != null) {
			return cashslipchk.getPayTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkPayTot_1(Double payTot_1) {
		if (cashslipchk != null) {
			cashslipchk.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkPayMeth_2() {
		if (cashslipchk != null) {
			return cashslipchk.getPayMeth_2();
		} else {
			return null;
		}
	}

	public void setCashslipchkPayMeth_2(String payMeth_2) {
		if (cashslipchk != null) {
			cashslipchk.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPayTot_2() {
		if (cashslipchk != null) {
			return cashslipchk.getPayTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkPayTot_2(Double payTot_2) {
		if (cashslipchk != null) {
			cashslipchk.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkPayMeth_3() {
		if (cashslipchk != null) {
			return cashslipchk.getPayMeth_3();
		} else {
			return null;
		}
	}

	public void setCashslipchkPayMeth_3(String payMeth_3) {
		if (cashslipchk != null) {
			cashslipchk.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPayTot_3() {
		if (cashslipchk != null) {
			return cashslipchk.getPayTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkPayTot_3(Double payTot_3) {
		if (cashslipchk != null) {
			cashslipchk.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public Double getCashslipchkPayRet() {
		if (cashslipchk != null) {
			return cashslipchk.getPayRet();
		} else {
			return 0.0;
		}
	}

	public void setCashslipchkPayRet(Double payRet) {
		if (cashslipchk != null) {
			cashslipchk.setPayRet(payRet);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSignature() {
		if (cashslipchk != null) {
			return cashslipchk.getSignature();
		} else {
			return null;
		}
	}

	public void setCashslipchkSignature(String signature) {
		if (cashslipchk != null) {
			cashslipchk.setSignature(signature);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkArchiveId() {
		if (cashslipchk != null) {
			return cashslipchk.getArchiveId();
		} else {
			return null;
		}
	}

	public void setCashslipchkArchiveId(String archiveId) {
		if (cashslipchk != null) {
			cashslipchk.setArchiveId(archiveId);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkBarcode() {
		if (cashslipchk != null) {
			return cashslipchk.getBarcode();
		} else {
			return null;
		}
	}

	public void setCashslipchkBarcode(String barcode) {
		if (cashslipchk != null) {
			cashslipchk.setBarcode(barcode);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdId() {
		if (cashslipchk != null) {
			return cashslipchk.getSdId();
		} else {
			return null;
		}
	}

	public void setCashslipchkSdId(String sdId) {
		if (cashslipchk != null) {
			cashslipchk.setSdId(sdId);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdCode() {
		if (cashslipchk != null) {
			return cashslipchk.getSdCode();
		} else {
			return null;
		}
	}

	public void setCashslipchkSdCode(String sdCode) {
		if (cashslipchk != null) {
			cashslipchk.setSdCode(sdCode);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdCounter() {
		if (cashslipchk != null) {
			return cashslipchk.getSdCounter();
		} else {
			return null;
		}
	}

	public void setCashslipchkSdCounter(String sdCounter) {
		if (cashslipchk != null) {
			cashslipchk.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdData() {
		if (cashslipchk != null) {
			return cashslipchk.getSdData();
		} else {
			return null;
		}
	}

	public void setCashslipchkSdData(String sdData) {
		if (cashslipchk != null) {
			cashslipchk.setSdData(sdData);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * An absent dto yields 0, which as a Unix time is the epoch itself, not a missing marker.
	 */
	public long getCashslipchkTimestampStartUnixTime() {
		if (cashslipchk != null) {
			return cashslipchk.getTimestampStartUnixTime();
		} else {
			return 0;
		}
	}

	public void setCashslipchkTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipchk != null) {
			cashslipchk.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public long getCashslipchkTimestampEndUnixTime() {
		if (cashslipchk != null) {
			return cashslipchk.getTimestampEndUnixTime();
		} else {
			return 0;
		}
	}

	public void setCashslipchkTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipchk != null) {
			cashslipchk.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public String getCashslipchkSdQr() {
		if (cashslipchk != null) {
			return cashslipchk.getSdQr();
		} else {
			return null;
		}
	}

	public void setCashslipchkSdQr(String sdQr) {
		if (cashslipchk != null) {
			cashslipchk.setSdQr(sdQr);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public int getCashslipchkStatusIndex() {
		if (cashslipchk != null) {
			return cashslipchk.getStatusIndex();
		} else {
			return 0;
		}
	}

	public void setCashslipchkStatusIndex(int statusIndex) {
		if (cashslipchk != null) {
			cashslipchk.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	public void setCashslipchk(IDto cashslipchk) {
		log.debug("firePropertyChange(\"cashslipchk\",{},{}", this.cashslipchk, (CashSlipDto) cashslipchk);
		// The previous value has to be captured before the assignment below, or the event would
		// carry the new value as both old and new.
		final CashSlipDto old = this.cashslipchk;
		// Any IDto that is not a CashSlipDto fails here with a ClassCastException, after the debug
		// line has already been logged. A null argument passes the cast and clears the field.
		this.cashslipchk = (CashSlipDto) cashslipchk;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// This reads the parameter, not the field, so a queued notification reports the
				// value passed to this call even if the field has been replaced again before the
				// queue runs it.
				pcs.firePropertyChange("cashslipchk", old, cashslipchk);
				log.debug("firePropertyChange(\"cashslipchk\",{},{} - done ", old, cashslipchk);
			}
		};
		// listeners are notified either through the queue or right away
		if (fireAsync) {
			// In async mode the listeners run later, on whatever drains the queue, and an
			// exception they throw is not caught here.
			queue.add(r);
		} else {
			// A failing listener is logged and ignored, and the field keeps the new value; the
			// assignment is never rolled back.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update must come before reload: reloading first would store the state from before the
	 * update. Both calls go to the service registered under the key "cashslipchk".
	 */
	public void updateCashslipchk(IDto cashslipchk) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk")).update((CashSlipDto) cashslipchk);
		// The field is replaced with the reloaded copy rather than the argument, so it holds
		// whatever the service returns after the write, and setCashslipchk fires the change event.
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk"))
				.reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	/**
	 * Replaces the field with the service's reloaded copy of the given dto and notifies listeners,
	 * without writing anything.
	 */
	public void reloadCashslipchk(IDto cashslipchk) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk"))
				.reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	/**
	 * Only the stored record is deleted; the field is not cleared and no change event is fired, so
	 * the getters keep returning the deleted dto's values.
	 */
	public void deleteCashslipchk(IDto cashslipchk) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk")).delete((CashSlipDto) cashslipchk);
	}

	/*
	 * ============================== ACCESSORS cashslipdto ==============================
	 */
	public IDto getCashslipdto() {
		return cashslipdto;
	}

	public String getCashslipdtoId() {
		// Unlike the other accessors, this one has no null guard, so cashslipdto must be set
		// before it is called.
		return cashslipdto.getId();
	}

	/**
	 * The cashslipdto accessors follow the same rule as those above: zero or null when the dto is
	 * absent, and setters that only log.
	 */
	public String getCashslipdtoCurrentDay() {
		if (cashslipdto != null) {
			return cashslipdto.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setCashslipdtoCurrentDay(String currentDay) {
		if (cashslipdto != null) {
			cashslipdto.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public DateTime getCashslipdtoNow() {
		if (cashslipdto != null) {
			// Joda treats a null instant as "now", so if the dto's date is unset this returns the
			// current time rather than null. Only a missing dto yields null.
			return new DateTime(cashslipdto.getNow());
		} else {
			return null;
		}
	}

	public void setCashslipdtoNow(DateTime now) {
		if (cashslipdto != null) {
			// When a dto is present, the argument must not be null, because toDate is called on
			// it.
			cashslipdto.setNow(now.toDate());
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public String getCashslipdtoCashier() {
		if (cashslipdto != null) {
			return cashslipdto.getCashier();
		} else {
			return null;
		}
	}

	public void setCashslipdtoCashier(String cashier) {
		if (cashslipdto != null) {
			cashslipdto.setCashier(cashier);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTotal() {
		if (cashslipdto != null) {
			return cashslipdto.getTotal();
		} else {
			return 0.0;
		}
	}

	public void setCashslipdtoTotal(Double total) {
		if (cashslipdto != null) {
			cashslipdto.setTotal(total);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public double getCashslipdtoWeight() {
		if (cashslipdto != null) {
			return cashslipdto.getWeight();
		} else {
			return 0.0;
		}
	}
}
