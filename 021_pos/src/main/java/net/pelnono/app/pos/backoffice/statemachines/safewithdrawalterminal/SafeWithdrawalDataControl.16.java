package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the safe withdrawal terminal state machine. It holds two cash slips.
 * cashslipchk is persisted through the DTO service keyed "cashslipchk", and replacing it fires a
 * property change. cashslipdto is edited in place without notification. Field accessors tolerate a
 * missing slip, except the id and collection methods.
 */
public class SafeWithdrawalDataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");

	private CashSlipDto cashslipchk;
	private CashSlipDto cashslipdto;

	/**
	 * The cashslipchk accessors share one rule. With no slip held, getters return 0.0, 0 or null
	 * and setters drop the value after a debug log. A returned 0.0 therefore cannot tell a missing
	 * slip from a real zero. The default covers only a missing slip, not a missing value inside
	 * one.
	 */
	public Double getCashslipchkTaxTax_3() {
		if (cashslipchk != null)
			return cashslipchk.getTaxTax_3();
		else
			return 0.0;
	}

	/**
	 * The value is discarded, not kept for a later slip. Setting fields before setCashslipchk
	 * loses them.
	 */
	public void setCashslipchkTaxTax_3(Double taxTax_3) {
		if (cashslipchk != null)
			cashslipchk.setTaxTax_3(taxTax_3);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxNet_3() {
		if (cashslipchk != null)
			return cashslipchk.getTaxNet_3();
		else
			return 0.0;
	}

	public void setCashslipchkTaxNet_3(Double taxNet_3) {
		if (cashslipchk != null)
			cashslipchk.setTaxNet_3(taxNet_3);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxTot_3() {
		if (cashslipchk != null)
			return cashslipchk.getTaxTot_3();
		else
			return 0.0;
	}

	public void setCashslipchkTaxTot_3(Double taxTot_3) {
		if (cashslipchk != null)
			cashslipchk.setTaxTot_3(taxTot_3);
		else
			log.debug("cashslipchkService is null!");
	}

	public double getCashslipchkTaxRate_4() {
		if (cashslipchk != null)
			return cashslipchk.getTaxRate_4();
		else
			return 0.0;
	}

	public void setCashslipchkTaxRate_4(double taxRate_4) {
		if (cashslipchk != null)
			cashslipchk.setTaxRate_4(taxRate_4);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxSum_4() {
		if (cashslipchk != null)
			return cashslipchk.getTaxSum_4();
		else
			return 0.0;
	}

	public void setCashslipchkTaxSum_4(Double taxSum_4) {
		if (cashslipchk != null)
			cashslipchk.setTaxSum_4(taxSum_4);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxTax_4() {
		if (cashslipchk != null)
			return cashslipchk.getTaxTax_4();
		else
			return 0.0;
	}

	public void setCashslipchkTaxTax_4(Double taxTax_4) {
		if (cashslipchk != null)
			cashslipchk.setTaxTax_4(taxTax_4);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxNet_4() {
		if (cashslipchk != null)
			return cashslipchk.getTaxNet_4();
		else
			return 0.0;
	}

	public void setCashslipchkTaxNet_4(Double taxNet_4) {
		if (cashslipchk != null)
			cashslipchk.setTaxNet_4(taxNet_4);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxTot_4() {
		if (cashslipchk != null)
			return cashslipchk.getTaxTot_4();
		else
			return 0.0;
	}

	public void setCashslipchkTaxTot_4(Double taxTot_4) {
		if (cashslipchk != null)
			cashslipchk.setTaxTot_4(taxTot_4);
		else
			log.debug("cashslipchkService is null!");
	}

	public double getCashslipchkTaxRate_5() {
		if (cashslipchk != null)
			return cashslipchk.getTaxRate_5();
		else
			return 0.0;
	}

	public void setCashslipchkTaxRate_5(double taxRate_5) {
		if (cashslipchk != null)
			cashslipchk.setTaxRate_5(taxRate_5);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxSum_5() {
		if (cashslipchk != null)
			return cashslipchk.getTaxSum_5();
		else
			return 0.0;
	}

	public void setCashslipchkTaxSum_5(Double taxSum_5) {
		if (cashslipchk != null)
			cashslipchk.setTaxSum_5(taxSum_5);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxTax_5() {
		if (cashslipchk != null)
			return cashslipchk.getTaxTax_5();
		else
			return 0.0;
	}

	public void setCashslipchkTaxTax_5(Double taxTax_5) {
		if (cashslipchk != null)
			cashslipchk.setTaxTax_5(taxTax_5);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxNet_5() {
		if (cashslipchk != null)
			return cashslipchk.getTaxNet_5();
		else
			return 0.0;
	}

	public void setCashslipchkTaxNet_5(Double taxNet_5) {
		if (cashslipchk != null)
			cashslipchk.setTaxNet_5(taxNet_5);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxTot_5() {
		if (cashslipchk != null)
			return cashslipchk.getTaxTot_5();
		else
			return 0.0;
	}

	public void setCashslipchkTaxTot_5(Double taxTot_5) {
		if (cashslipchk != null)
			cashslipchk.setTaxTot_5(taxTot_5);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxTax() {
		if (cashslipchk != null)
			return cashslipchk.getTaxTax();
		else
			return 0.0;
	}

	public void setCashslipchkTaxTax(Double taxTax) {
		if (cashslipchk != null)
			cashslipchk.setTaxTax(taxTax);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkTaxNet() {
		if (cashslipchk != null)
			return cashslipchk.getTaxNet();
		else
			return 0.0;
	}

	public void setCashslipchkTaxNet(Double taxNet) {
		if (cashslipchk != null)
			cashslipchk.setTaxNet(taxNet);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkNetSum() {
		if (cashslipchk != null)
			return cashslipchk.getNetSum();
		else
			return 0.0;
	}

	public void setCashslipchkNetSum(Double netSum) {
		if (cashslipchk != null)
			cashslipchk.setNetSum(netSum);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkSales() {
		if (cashslipchk != null)
			return cashslipchk.getSales();
		else
			return 0.0;
	}

	public void setCashslipchkSales(Double sales) {
		if (cashslipchk != null)
			cashslipchk.setSales(sales);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkClaims() {
		if (cashslipchk != null)
			return cashslipchk.getClaims();
		else
			return 0.0;
	}

	public void setCashslipchkClaims(Double claims) {
		if (cashslipchk != null)
			cashslipchk.setClaims(claims);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkPostponed() {
		if (cashslipchk != null)
			return cashslipchk.getPostponed();
		else
			return 0.0;
	}

	public void setCashslipchkPostponed(Double postponed) {
		if (cashslipchk != null)
			cashslipchk.setPostponed(postponed);
		else
			log.debug("cashslipchkService is null!");
	}

	public int getCashslipchkScore() {
		if (cashslipchk != null)
			return cashslipchk.getScore();
		else
			return 0;
	}

	public void setCashslipchkScore(int score) {
		if (cashslipchk != null)
			cashslipchk.setScore(score);
		else
			log.debug("cashslipchkService is null!");
	}

	public int getCashslipchkUpdcnt() {
		if (cashslipchk != null)
			return cashslipchk.getUpdcnt();
		else
			return 0;
	}

	public void setCashslipchkUpdcnt(int updcnt) {
		if (cashslipchk != null)
			cashslipchk.setUpdcnt(updcnt);
		else
			log.debug("cashslipchkService is null!");
	}

	/**
	 * String accessors return null, not an empty string, when no slip is held.
	 */
	public String getCashslipchkPayMeth_1() {
		if (cashslipchk != null)
			return cashslipchk.getPayMeth_1();
		else
			return null;
	}

	public void setCashslipchkPayMeth_1(String payMeth_1) {
		if (cashslipchk != null)
			cashslipchk.setPayMeth_1(payMeth_1);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkPayTot_1() {
		if (cashslipchk != null)
			return cashslipchk.getPayTot_1();
		else
			return 0.0;
	}

	public void setCashslipchkPayTot_1(Double payTot_1) {
		if (cashslipchk != null)
			cashslipchk.setPayTot_1(payTot_1);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkPayMeth_2() {
		if (cashslipchk != null)
			return cashslipchk.getPayMeth_2();
		else
			return null;
	}

	public void setCashslipchkPayMeth_2(String payMeth_2) {
		if (cashslipchk != null)
			cashslipchk.setPayMeth_2(payMeth_2);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkPayTot_2() {
		if (cashslipchk != null)
			return cashslipchk.getPayTot_2();
		else
			return 0.0;
	}

	public void setCashslipchkPayTot_2(Double payTot_2) {
		if (cashslipchk != null)
			cashslipchk.setPayTot_2(payTot_2);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkPayMeth_3() {
		if (cashslipchk != null)
			return cashslipchk.getPayMeth_3();
		else
			return null;
	}

	public void setCashslipchkPayMeth_3(String payMeth_3) {
		if (cashslipchk != null)
			cashslipchk.setPayMeth_3(payMeth_3);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkPayTot_3() {
		if (cashslipchk != null)
			return cashslipchk.getPayTot_3();
		else
			return 0.0;
	}

	public void setCashslipchkPayTot_3(Double payTot_3) {
		if (cashslipchk != null)
			cashslipchk.setPayTot_3(payTot_3);
		else
			log.debug("cashslipchkService is null!");
	}

	public Double getCashslipchkPayRet() {
		if (cashslipchk != null)
			return cashslipchk.getPayRet();
		else
			return 0.0;
	}

	public void setCashslipchkPayRet(Double payRet) {
		if (cashslipchk != null)
			cashslipchk.setPayRet(payRet);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkSignature() {
		if (cashslipchk != null)
			return cashslipchk.getSignature();
		else
			return null;
	}

	public void setCashslipchkSignature(String signature) {
		if (cashslipchk != null)
			cashslipchk.setSignature(signature);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkArchiveId() {
		if (cashslipchk != null)
			return cashslipchk.getArchiveId();
		else
			return null;
	}

	public void setCashslipchkArchiveId(String archiveId) {
		if (cashslipchk != null)
			cashslipchk.setArchiveId(archiveId);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkBarcode() {
		if (cashslipchk != null)
			return cashslipchk.getBarcode();
		else
			return null;
	}

	public void setCashslipchkBarcode(String barcode) {
		if (cashslipchk != null)
			cashslipchk.setBarcode(barcode);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkSdId() {
		if (cashslipchk != null)
			return cashslipchk.getSdId();
		else
			return null;
	}

	public void setCashslipchkSdId(String sdId) {
		if (cashslipchk != null)
			cashslipchk.setSdId(sdId);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkSdCode() {
		if (cashslipchk != null)
			return cashslipchk.getSdCode();
		else
			return null;
	}

	public void setCashslipchkSdCode(String sdCode) {
		if (cashslipchk != null)
			cashslipchk.setSdCode(sdCode);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkSdCounter() {
		if (cashslipchk != null)
			return cashslipchk.getSdCounter();
		else
			return null;
	}

	public void setCashslipchkSdCounter(String sdCounter) {
		if (cashslipchk != null)
			cashslipchk.setSdCounter(sdCounter);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkSdData() {
		if (cashslipchk != null)
			return cashslipchk.getSdData();
		else
			return null;
	}

	public void setCashslipchkSdData(String sdData) {
		if (cashslipchk != null)
			cashslipchk.setSdData(sdData);
		else
			log.debug("cashslipchkService is null!");
	}

	public long getCashslipchkTimestampStartUnixTime() {
		if (cashslipchk != null)
			return cashslipchk.getTimestampStartUnixTime();
		else
			return 0;
	}

	public void setCashslipchkTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipchk != null)
			cashslipchk.setTimestampStartUnixTime(timestampStartUnixTime);
		else
			log.debug("cashslipchkService is null!");
	}

	public long getCashslipchkTimestampEndUnixTime() {
		if (cashslipchk != null)
			return cashslipchk.getTimestampEndUnixTime();
		else
			return 0;
	}

	public void setCashslipchkTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipchk != null)
			cashslipchk.setTimestampEndUnixTime(timestampEndUnixTime);
		else
			log.debug("cashslipchkService is null!");
	}

	public String getCashslipchkSdQr() {
		if (cashslipchk != null)
			return cashslipchk.getSdQr();
		else
			return null;
	}

	public void setCashslipchkSdQr(String sdQr) {
		if (cashslipchk != null)
			cashslipchk.setSdQr(sdQr);
		else
			log.debug("cashslipchkService is null!");
	}

	public int getCashslipchkStatusIndex() {
		if (cashslipchk != null)
			return cashslipchk.getStatusIndex();
		else
			return 0;
	}

	public void setCashslipchkStatusIndex(int statusIndex) {
		if (cashslipchk != null)
			cashslipchk.setStatusIndex(statusIndex);
		else
			log.debug("cashslipchkService is null!");
	}

	/**
	 * Replaces the held cashslipchk and reports the change to property listeners. The argument is
	 * cast while the debug log is built, so anything other than a CashSlipDto throws
	 * ClassCastException before the field is touched.
	 */
	public void setCashslipchk(final IDto cashslipchk) {
		log.debug("firePropertyChange(\"cashslipchk\",{},{}", this.cashslipchk,
				(CashSlipDto) cashslipchk);
		final CashSlipDto old = this.cashslipchk;
		// The field is assigned before any listener runs, so listeners that read back through this
		// provider already see the new slip.
		this.cashslipchk = (CashSlipDto) cashslipchk;
		// The old value is captured in a local, not read from the field when the listener runs. A
		// queued notification therefore still reports the right pair even if another set happens
		// before the queue is drained.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashslipchk", old, cashslipchk);
				log.debug("firePropertyChange(\"cashslipchk\",{},{} - done ",
						old, cashslipchk);
			}
		};
		// With fireAsync the notification only goes into the queue, so listeners run after this
		// method returns. A listener exception in that path is not caught here.
		if (fireAsync)
			queue.add(r);
		else {
			// In the synchronous path a failing listener is logged and swallowed. The new value
			// stays assigned and the caller does not see the exception.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the slip through the service registered as "cashslipchk", then holds and announces a
	 * fresh copy. If update throws, the held slip and the listeners are left unchanged.
	 */
	public void updateCashslipchk(IDto cashslipchk) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk"))
				.update((CashSlipDto) cashslipchk);
		// The reload must follow the update so the held instance reflects what was stored, not the
		// object the caller passed in.
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices
				.get("cashslipchk")).reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	/**
	 * Holds and announces the stored state of the given slip, dropping any unsaved edits made to
	 * it.
	 */
	public void reloadCashslipchk(IDto cashslipchk) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices
				.get("cashslipchk")).reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	/**
	 * Only deletes through the service. The held cashslipchk is not cleared and no property change
	 * is fired, so it can still point at the deleted slip until setCashslipchk is called.
	 */
	public void deleteCashslipchk(IDto cashslipchk) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipchk"))
				.delete((CashSlipDto) cashslipchk);
	}

	/**
	 * Returns the held instance itself. Edits made through it, like every cashslipdto setter here,
	 * reach no property listener.
	 */
	public IDto getCashslipdto() {
		return cashslipdto;
	}

	/**
	 * Unlike the other accessors this has no null guard: it throws NullPointerException when no
	 * cashslipdto is held.
	 */
	public String getCashslipdtoId() {
		return ((CashSlipDto) cashslipdto).getId();
	}

	/**
	 * The cashslipdto accessors follow the same defaults as the cashslipchk ones. These setters
	 * only change the held object and do not notify listeners.
	 */
	public String getCashslipdtoCurrentDay() {
		if (cashslipdto != null)
			return cashslipdto.getCurrentDay();
		else
			return null;
	}

	public void setCashslipdtoCurrentDay(String currentDay) {
		if (cashslipdto != null)
			cashslipdto.setCurrentDay(currentDay);
		else
			log.debug("cashslipdtoService is null!");
	}

	/**
	 * Joda-Time reads a null instant as the current time. If the held slip has no date, this
	 * returns now rather than null; null comes back only when no slip is held.
	 */
	public DateTime getCashslipdtoNow() {
		if (cashslipdto != null)
			return new DateTime(cashslipdto.getNow());
		else
			return null;
	}

	/**
	 * A null argument throws NullPointerException from toDate() when a slip is held. This setter
	 * cannot clear the date.
	 */
	public void setCashslipdtoNow(DateTime now) {
		if (cashslipdto != null)
			cashslipdto.setNow(now.toDate());
		else
			log.debug("cashslipdtoService is null!");
	}

	public String getCashslipdtoCashier() {
		if (cashslipdto != null)
			return cashslipdto.getCashier();
		else
			return null;
	}

	public void setCashslipdtoCashier(String cashier) {
		if (cashslipdto != null)
			cashslipdto.setCashier(cashier);
		else
			log.debug("cashslipdtoService is null!");
	}

	public Double getCashslipdtoTotal() {
		if (cashslipdto != null)
			return cashslipdto.getTotal();
		else
			return 0.0;
	}

	public void setCashslipdtoTotal(Double total) {
		if (cashslipdto != null)
			cashslipdto.setTotal(total);
		else
			log.debug("cashslipdtoService is null!");
	}

	public double getCashslipdtoWeight() {
		if (cashslipdto != null)
			return cashslipdto.getWeight();
		else
			return 0.0;
	}

	public void setCashslipdtoWeight(double weight) {
		if (cashslipdto != null)
			cashslipdto.setWeight(weight);
		else
			log.debug("cashslipdtoService is null!");
	}

	public long getCashslipdtoSerial() {
		if (cashslipdto != null)
			return cashslipdto.getSerial();
		else
			return 0;
	}

	public void setCashslipdtoSerial(long serial) {
		if (cashslipdto != null)
			cashslipdto.setSerial(serial);
		else
			log.debug("cashslipdtoService is null!");
	}

	/**
	 * Boolean.FALSE is unboxed, so a missing slip reads as false, the same as a slip with the flag
	 * cleared.
	 */
	public boolean getCashslipdtoPayed() {
		if (cashslipdto != null)
			return cashslipdto.getPayed();
		else
			return Boolean.FALSE;
	}

	public void setCashslipdtoPayed(boolean payed) {
		if (cashslipdto != null)
			cashslipdto.setPayed(payed);
		else
			log.debug("cashslipdtoService is null!");
	}

	public boolean getCashslipdtoPrinted() {
		if (cashslipdto != null)
			return cashslipdto.getPrinted();
		else
			return Boolean.FALSE;
	}

	public void setCashslipdtoPrinted(boolean printed) {
		if (cashslipdto != null)
			cashslipdto.setPrinted(printed);
		else
			log.debug("cashslipdtoService is null!");
	}

	public boolean getCashslipdtoExported() {
		if (cashslipdto != null)
			return cashslipdto.getExported();
		else
			return Boolean.FALSE;
	}

	public void setCashslipdtoExported(boolean exported) {
		if (cashslipdto != null)
			cashslipdto.setExported(exported);
		else
			log.debug("cashslipdtoService is null!");
	}

	public boolean getCashslipdtoAccounting() {
		if (cashslipdto != null)
			return cashslipdto.getAccounting();
		else
			return Boolean.FALSE;
	}

	public void setCashslipdtoAccounting(boolean accounting) {
		if (cashslipdto != null)
			cashslipdto.setAccounting(accounting);
		else
			log.debug("cashslipdtoService is null!");
	}

	public boolean getCashslipdtoTaxIncluded() {
		if (cashslipdto != null)
			return cashslipdto.getTaxIncluded();
		else
			return Boolean.FALSE;
	}

	public void setCashslipdtoTaxIncluded(boolean taxIncluded) {
		if (cashslipdto != null)
			cashslipdto.setTaxIncluded(taxIncluded);
		else
			log.debug("cashslipdtoService is null!");
	}

	public Double getCashslipdtoRebate() {
		if (cashslipdto != null)
			return cashslipdto.getRebate();
		else
			return 0.0;
	}

	public void setCashslipdtoRebate(Double rebate) {
		if (cashslipdto != null)
			cashslipdto.setRebate(rebate);
		else
			log.debug("cashslipdtoService is null!");
	}

	/**
	 * Changes the held cashslipdto in place and fires no property change. It throws
	 * NullPointerException when no slip is held, and ClassCastException for anything other than a
	 * CashPositionDto.
	 */
	public void addToCashslipdtoPassedon(IDto passedon) {
		((CashSlipDto) cashslipdto).addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslipdtoPassedon(IDto passedon) {
		((CashSlipDto) cashslipdto)
				.removeFromPassedon((CashPositionDto) passedon);
	}

	/**
	 * Same rules as the passedon methods: a slip must be held, the element must be a
	 * CashPositionDto, and listeners are not notified.
	 */
	public void addToCashslipdtoPositions(IDto positions) {
		((CashSlipDto) cashslipdto).addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslipdtoPositions(IDto positions) {
		((CashSlipDto) cashslipdto)
				.removeFromPositions((CashPositionDto) positions);
	}

}
