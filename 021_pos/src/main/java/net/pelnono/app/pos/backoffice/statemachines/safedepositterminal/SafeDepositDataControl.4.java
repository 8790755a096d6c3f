package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider behind the safe deposit terminal state machine. It holds one current CashSlipDto,
 * CashSlipTaxDto and CashPaymentDto and exposes their fields as flat getters and setters. Most
 * getters return a neutral default when nothing is held (0.0, 0, 0L or null), and most setters
 * then drop the value and log only at debug level. The relation setters, the id getters and the
 * closecount methods have no such guard.
 */
public class SafeDepositDataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");
	/**
	 * Replaced only through setCashslip, so every change goes through the property change
	 * notification. Null means no slip is held.
	 */
	private CashSlipDto cashslip;
	private CashSlipTaxDto cashsliptax;
	private CashPaymentDto cashpayment;

	/**
	 * Applies only when a slip is held. Otherwise the value is discarded and only a debug line is
	 * written, so the caller gets no error.
	 */
	public void setCashslipTaxSum_4(java.lang.Double taxSum_4) {
		if (cashslip != null) {
			cashslip.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Returns 0.0 when no slip is held. A caller cannot tell "no slip" from a slip whose value is
	 * zero.
	 */
	public java.lang.Double getCashslipTaxTax_4() {
		if (cashslip != null) {
			return cashslip.getTaxTax_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxTax_4(java.lang.Double taxTax_4) {
		if (cashslip != null) {
			cashslip.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxNet_4() {
		if (cashslip != null) {
			return cashslip.getTaxNet_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxNet_4(java.lang.Double taxNet_4) {
		if (cashslip != null) {
			cashslip.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTot_4() {
		if (cashslip != null) {
			return cashslip.getTaxTot_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxTot_4(java.lang.Double taxTot_4) {
		if (cashslip != null) {
			cashslip.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * The tax rate uses a primitive double here, unlike the boxed Double used by the neighbouring
	 * tax fields.
	 */
	public double getCashslipTaxRate_5() {
		if (cashslip != null) {
			return cashslip.getTaxRate_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxRate_5(double taxRate_5) {
		if (cashslip != null) {
			cashslip.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxSum_5() {
		if (cashslip != null) {
			return cashslip.getTaxSum_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxSum_5(java.lang.Double taxSum_5) {
		if (cashslip != null) {
			cashslip.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTax_5() {
		if (cashslip != null) {
			return cashslip.getTaxTax_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxTax_5(java.lang.Double taxTax_5) {
		if (cashslip != null) {
			cashslip.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxNet_5() {
		if (cashslip != null) {
			return cashslip.getTaxNet_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxNet_5(java.lang.Double taxNet_5) {
		if (cashslip != null) {
			cashslip.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTot_5() {
		if (cashslip != null) {
			return cashslip.getTaxTot_5();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxTot_5(java.lang.Double taxTot_5) {
		if (cashslip != null) {
			cashslip.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTax() {
		if (cashslip != null) {
			return cashslip.getTaxTax();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxTax(java.lang.Double taxTax) {
		if (cashslip != null) {
			cashslip.setTaxTax(taxTax);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxNet() {
		if (cashslip != null) {
			return cashslip.getTaxNet();
		} else {
			return 0.0;
		}
	}

	public void setCashslipTaxNet(java.lang.Double taxNet) {
		if (cashslip != null) {
			cashslip.setTaxNet(taxNet);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipNetSum() {
		if (cashslip != null) {
			return cashslip.getNetSum();
		} else {
			return 0.0;
		}
	}

	public void setCashslipNetSum(java.lang.Double netSum) {
		if (cashslip != null) {
			cashslip.setNetSum(netSum);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipSales() {
		if (cashslip != null) {
			return cashslip.getSales();
		} else {
			return 0.0;
		}
	}

	public void setCashslipSales(java.lang.Double sales) {
		if (cashslip != null) {
			cashslip.setSales(sales);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipClaims() {
		if (cashslip != null) {
			return cashslip.getClaims();
		} else {
			return 0.0;
		}
	}

	public void setCashslipClaims(java.lang.Double claims) {
		if (cashslip != null) {
			cashslip.setClaims(claims);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipPostponed() {
		if (cashslip != null) {
			return cashslip.getPostponed();
		} else {
			return 0.0;
		}
	}

	public void setCashslipPostponed(java.lang.Double postponed) {
		if (cashslip != null) {
			cashslip.setPostponed(postponed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * A primitive int, so the no-slip default is 0.
	 */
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

	/**
	 * Text fields default to null rather than an empty string when no slip is held.
	 */
	public java.lang.String getCashslipPayMeth_1() {
		if (cashslip != null) {
			return cashslip.getPayMeth_1();
		} else {
			return null;
		}
	}

	public void setCashslipPayMeth_1(java.lang.String payMeth_1) {
		if (cashslip != null) {
			cashslip.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipPayTot_1() {
		if (cashslip != null) {
			return cashslip.getPayTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipPayTot_1(java.lang.Double payTot_1) {
		if (cashslip != null) {
			cashslip.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipPayMeth_2() {
		if (cashslip != null) {
			return cashslip.getPayMeth_2();
		} else {
			return null;
		}
	}

	public void setCashslipPayMeth_2(java.lang.String payMeth_2) {
		if (cashslip != null) {
			cashslip.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipPayTot_2() {
		if (cashslip != null) {
			return cashslip.getPayTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipPayTot_2(java.lang.Double payTot_2) {
		if (cashslip != null) {
			cashslip.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipPayMeth_3() {
		if (cashslip != null) {
			return cashslip.getPayMeth_3();
		} else {
			return null;
		}
	}

	public void setCashslipPayMeth_3(java.lang.String payMeth_3) {
		if (cashslip != null) {
			cashslip.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipPayTot_3() {
		if (cashslip != null) {
			return cashslip.getPayTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipPayTot_3(java.lang.Double payTot_3) {
		if (cashslip != null) {
			cashslip.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipPayRet() {
		if (cashslip != null) {
			return cashslip.getPayRet();
		} else {
			return 0.0;
		}
	}

	public void setCashslipPayRet(java.lang.Double payRet) {
		if (cashslip != null) {
			cashslip.setPayRet(payRet);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSignature() {
		if (cashslip != null) {
			return cashslip.getSignature();
		} else {
			return null;
		}
	}

	public void setCashslipSignature(java.lang.String signature) {
		if (cashslip != null) {
			cashslip.setSignature(signature);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipArchiveId() {
		if (cashslip != null) {
			return cashslip.getArchiveId();
		} else {
			return null;
		}
	}

	public void setCashslipArchiveId(java.lang.String archiveId) {
		if (cashslip != null) {
			cashslip.setArchiveId(archiveId);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipBarcode() {
		if (cashslip != null) {
			return cashslip.getBarcode();
		} else {
			return null;
		}
	}

	public void setCashslipBarcode(java.lang.String barcode) {
		if (cashslip != null) {
			cashslip.setBarcode(barcode);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSdId() {
		if (cashslip != null) {
			return cashslip.getSdId();
		} else {
			return null;
		}
	}

	public void setCashslipSdId(java.lang.String sdId) {
		if (cashslip != null) {
			cashslip.setSdId(sdId);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSdCode() {
		if (cashslip != null) {
			return cashslip.getSdCode();
		} else {
			return null;
		}
	}

	public void setCashslipSdCode(java.lang.String sdCode) {
		if (cashslip != null) {
			cashslip.setSdCode(sdCode);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSdCounter() {
		if (cashslip != null) {
			return cashslip.getSdCounter();
		} else {
			return null;
		}
	}

	public void setCashslipSdCounter(java.lang.String sdCounter) {
		if (cashslip != null) {
			cashslip.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSdData() {
		if (cashslip != null) {
			return cashslip.getSdData();
		} else {
			return null;
		}
	}

	public void setCashslipSdData(java.lang.String sdData) {
		if (cashslip != null) {
			cashslip.setSdData(sdData);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Defaults to 0L when no slip is held, which reads as the epoch and not as "unset".
	 */
	public long getCashslipTimestampStartUnixTime() {
		if (cashslip != null) {
			return cashslip.getTimestampStartUnixTime();
		} else {
			return 0L;
		}
	}

	public void setCashslipTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslip != null) {
			cashslip.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public long getCashslipTimestampEndUnixTime() {
		if (cashslip != null) {
			return cashslip.getTimestampEndUnixTime();
		} else {
			return 0L;
		}
	}

	public void setCashslipTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslip != null) {
			cashslip.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSdQr() {
		if (cashslip != null) {
			return cashslip.getSdQr();
		} else {
			return null;
		}
	}

	public void setCashslipSdQr(java.lang.String sdQr) {
		if (cashslip != null) {
			cashslip.setSdQr(sdQr);
		} else {
			log.debug("cashslipService is null!");
		}
	}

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

	/**
	 * Accepts null to clear the slip. Any other value must be a CashSlipDto, or the cast throws
	 * ClassCastException before the field changes.
	 */
	public void setCashslip(IDto cashslip) {
		log.debug("firePropertyChange(\"cashslip\",{},{}", this.cashslip, (CashSlipDto) cashslip);
		// The previous value is captured before the field is overwritten, so listeners receive
		// both the old and the new slip.
		CashSlipDto old = this.cashslip;
		this.cashslip = (CashSlipDto) cashslip;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// This refers to the method parameter, not the field. A queued event therefore
				// carries the value passed in, even if the field has changed again before the
				// queue runs.
				pcs.firePropertyChange("cashslip", old, cashslip);
				log.debug("firePropertyChange(\"cashslip\",{},{} - done ", old, cashslip);
			}
		};
		// In async mode the event is only queued and has not been delivered when this method
		// returns. In sync mode listeners run on the calling thread before the method returns.
		if (fireAsync) {
			queue.add(r);
		} else {
			// A failing listener is logged and swallowed. The new value stays set and the caller
			// sees no exception.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the slip through the "cashslip" DTO service, then reloads it, so the held instance
	 * reflects what was stored rather than the caller's copy. If update throws, no reload or
	 * notification happens and the held slip is unchanged.
	 */
	public void updateCashslip(IDto cashslip) throws DtoServiceException {
		((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashSlipDto>) dtoServices
				.get("cashslip")).update(((CashSlipDto) cashslip));
		CashSlipDto dto = ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashSlipDto>) dtoServices
				.get("cashslip")).reload(((CashSlipDto) cashslip));
		// Goes through setCashslip so listeners are told about the reloaded instance.
		setCashslip(dto);
	}

	/**
	 * Replaces the held slip with a fresh copy from the service and notifies listeners, dropping
	 * any unsaved edits made through the setters above.
	 */
	public void reloadCashslip(IDto cashslip) throws DtoServiceException {
		CashSlipDto dto = ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashSlipDto>) dtoServices
				.get("cashslip")).reload(((CashSlipDto) cashslip));
		setCashslip(dto);
	}

	/**
	 * Deletes only in the service. The held cashslip field is left as it is, and no change event
	 * is fired.
	 */
	public void deleteCashslip(IDto cashslip) throws DtoServiceException {
		((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashSlipDto>) dtoServices
				.get("cashslip")).delete(((CashSlipDto) cashslip));
	}

	/**
	 * May return null when no slip tax is held.
	 */
	public IDto getCashsliptax() {
		return cashsliptax;
	}

	/**
	 * Requires a held slip tax. With none, this throws NullPointerException instead of returning a
	 * default.
	 */
	public java.lang.String getCashsliptaxId() {
		return cashsliptax.getId();
	}

	/**
	 * Requires a held slip tax, and the argument must be a CashSlipDto or null.
	 */
	public void setCashsliptaxSlip(IDto slip) {
		cashsliptax.setSlip(((CashSlipDto) slip));
	}

	/**
	 * Requires a held slip tax, and the argument must be a SalesTaxDto or null.
	 */
	public void setCashsliptaxSalestax(IDto salestax) {
		cashsliptax.setSalestax(((SalesTaxDto) salestax));
	}

	public Double getCashsliptaxTax() {
		if (cashsliptax != null) {
			return cashsliptax.getTax();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptaxTax(Double tax) {
		if (cashsliptax != null) {
			cashsliptax.setTax(tax);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}

	public Double getCashsliptaxAmount() {
		if (cashsliptax != null) {
			return cashsliptax.getAmount();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptaxAmount(Double amount) {
		if (cashsliptax != null) {
			cashsliptax.setAmount(amount);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}

	public java.lang.Double getCashsliptaxRebatebase() {
		if (cashsliptax != null) {
			return cashsliptax.getRebatebase();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptaxRebatebase(java.lang.Double rebatebase) {
		if (cashsliptax != null) {
			cashsliptax.setRebatebase(rebatebase);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}

	public java.lang.Double getCashsliptaxCalcTax() {
		if (cashsliptax != null) {
			return cashsliptax.getCalcTax();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptaxCalcTax(java.lang.Double calcTax) {
		if (cashsliptax != null) {
			cashsliptax.setCalcTax(calcTax);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}

	/**
	 * Same contract as setCashslip. Null clears, any other type throws ClassCastException, and
	 * delivery depends on fireAsync.
	 */
	public void setCashsliptax(IDto cashsliptax) {
		log.debug("firePropertyChange(\"cashsliptax\",{},{}", this.cashsliptax, (CashSlipTaxDto) cashsliptax);
		CashSlipTaxDto old = this.cashsliptax;
		this.cashsliptax = (CashSlipTaxDto) cashsliptax;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// This uses the parameter, so a queued event reports the value passed to this
				// call.
				pcs.firePropertyChange("cashsliptax", old, cashsliptax);
				log.debug("firePropertyChange(\"cashsliptax\",{},{} - done ", old, cashsliptax);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Same update, then reload, then notify sequence as updateCashslip, using the "cashsliptax"
	 * service.
	 */
	public void updateCashsliptax(IDto cashsliptax) throws DtoServiceException {
		((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashSlipTaxDto>) dtoServices
				.get("cashsliptax")).update(((CashSlipTaxDto) cashsliptax));
		CashSlipTaxDto dto = ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashSlipTaxDto>) dtoServices
				.get("cashsliptax")).reload(((CashSlipTaxDto) cashsliptax));
		setCashsliptax(dto);
	}

	public void reloadCashsliptax(IDto cashsliptax) throws DtoServiceException {
		CashSlipTaxDto dto = ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashSlipTaxDto>) dtoServices
				.get("cashsliptax")).reload(((CashSlipTaxDto) cashsliptax));
		setCashsliptax(dto);
	}

	/**
	 * Leaves the held cashsliptax field and its listeners untouched.
	 */
	public void deleteCashsliptax(IDto cashsliptax) throws DtoServiceException {
		((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashSlipTaxDto>) dtoServices
				.get("cashsliptax")).delete(((CashSlipTaxDto) cashsliptax));
	}

	/**
	 * May return null when no payment is held.
	 */
	public IDto getCashpayment() {
		return cashpayment;
	}

	/**
	 * Requires a held payment, or this throws NullPointerException.
	 */
	public java.lang.String getCashpaymentId() {
		return cashpayment.getId();
	}

	/**
	 * Converts the stored java.util.Date to a Joda DateTime and returns null only when no payment
	 * is held.
	 */
	public org.joda.time.DateTime getCashpaymentNow() {
		if (cashpayment != null) {
			// If getNow() returns null, Joda's DateTime(Object) constructor treats null as the
			// current instant. The caller then gets "now" instead of null.
			return new DateTime(cashpayment.getNow());
		} else {
			return null;
		}
	}

	/**
	 * With a payment held, now must not be null, since toDate() is called on it.
	 */
	public void setCashpaymentNow(org.joda.time.DateTime now) {
		if (cashpayment != null) {
			cashpayment.setNow(now.toDate());
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	public java.lang.Double getCashpaymentAmount() {
		if (cashpayment != null) {
			return cashpayment.getAmount();
		} else {
			return 0.0;
		}
	}

	public void setCashpaymentAmount(java.lang.Double amount) {
		if (cashpayment != null) {
			cashpayment.setAmount(amount);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	public java.lang.String getCashpaymentReceipt() {
		if (cashpayment != null) {
			return cashpayment.getReceipt();
		} else {
			return null;
		}
	}

	public void setCashpaymentReceipt(java.lang.String receipt) {
		if (cashpayment != null) {
			cashpayment.setReceipt(receipt);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	/**
	 * A primitive int, so the no-payment default 0 cannot be told apart from a stored card type id
	 * of 0.
	 */
	public int getCashpaymentCardTypeID() {
		if (cashpayment != null) {
			return cashpayment.getCardTypeID();
		} else {
			return 0;
		}
	}

	public void setCashpaymentCardTypeID(int cardTypeID) {
		if (cashpayment != null) {
			cashpayment.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	public java.lang.String getCashpaymentRegisterdrawer() {
		if (cashpayment != null) {
			return cashpayment.getRegisterdrawer();
		} else {
			return null;
		}
	}

	public void setCashpaymentRegisterdrawer(java.lang.String registerdrawer) {
		if (cashpayment != null) {
			cashpayment.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	/**
	 * The relation setters from here on have no null guard and require a held payment. Each
	 * argument must be of the cast type or null, or a ClassCastException is thrown.
	 */
	public void setCashpaymentSlip(IDto slip) {
		cashpayment.setSlip(((CashSlipDto) slip));
	}

	public void setCashpaymentMethodOfPayment(IDto methodOfPayment) {
		cashpayment.setMethodOfPayment(((CashPaymentMethodDto) methodOfPayment));
	}

	public void setCashpaymentDrawer(IDto drawer) {
		cashpayment.setDrawer(((CashRegisterDrawersDto) drawer));
	}

	public void setCashpaymentCurency(IDto curency) {
		cashpayment.setCurency(((CurrencyDto) curency));
	}

	public java.lang.String getCashpaymentSignatureBitmap() {
		if (cashpayment != null) {
			return cashpayment.getSignatureBitmap();
		} else {
			return null;
		}
	}

	public void setCashpaymentSignatureBitmap(java.lang.String signatureBitmap) {
		if (cashpayment != null) {
			cashpayment.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}

	/**
	 * Sets the single close link, separate from the closecount collection handled below.
	 */
	public void setCashpaymentClose(IDto close) {
		cashpayment.setClose(((CashDrawerSumDto) close));
	}

	/**
	 * Adds to the payment's closecount collection and requires a held payment. Whether duplicates
	 * are allowed depends on CashPaymentDto.addToClosecount.
	 */
	public void addToCashpaymentClosecount(IDto closecount) {
		cashpayment.addToClosecount(((CashDrawerSumDto) closecount));
	}

	public void removeFromCashpaymentClosecount(IDto closecount) {
		cashpayment.removeFromClosecount(((CashDrawerSumDto) closecount));
	}
}
