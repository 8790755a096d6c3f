package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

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
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the safe withdrawal terminal. It holds the current cash slip, slip tax and
 * cash payment DTOs, passes field reads and writes through to them, and announces each swap of a
 * held DTO as a property change.
 */
public class SafeWithdrawalDataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");

	/**
	 * Every getter and setter below acts only on this held slip. With no slip held, getters return
	 * 0 for numbers and null for strings, and setters drop the value after a debug log, so a
	 * caller cannot tell an empty slip from a zero-valued one.
	 */
	private CashSlipDto cashslip;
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
		}
		return 0.;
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
		}
		return 0.;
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
		}
		return 0.;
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
		}
		return 0.;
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
		}
		return 0.;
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
		}
		return 0.;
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
		}
		return 0.;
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
		}
		return 0.;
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
		}
		return 0.;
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
		}
		return 0.;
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
		}
		return 0.;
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
		}
		return 0.;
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
		}
		return 0.;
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
		}
		return 0;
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
		}
		return 0;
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
		}
		return null;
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
		}
		return 0.;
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
		}
		return null;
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
		}
		return 0.;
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
		}
		return null;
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
		}
		return 0.;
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
		}
		return 0.;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
	}
	public void setCashslipSdData(String sdData) {
		if (cashslip != null) {
			cashslip.setSdData(sdData);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public long getCashslipTimestampStartUnixTime() {
		if (cashslip != null) {
			return cashslip.getTimestampStartUnixTime();
		}
		return 0L;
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
		}
		return 0L;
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
		}
		return null;
	}
	public void setCashslipSdQr(String sdQr) {
		if (cashslip != null) {
			cashslip.setSdQr(sdQr);
		} else {
			log.debug("cashslipService is null!");
		}
	}
	public int getCashslipStatusIndex() {
		if (cashslip != null) {
			return cashslip.getStatusIndex();
		}
		return 0;
	}
	public void setCashslipStatusIndex(int statusIndex) {
		if (cashslip != null) {
			cashslip.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Takes IDto so the state machine can pass any DTO generically. The cast throws
	 * ClassCastException for anything but a CashSlipDto, and null is accepted and clears the slip.
	 */
	public void setCashslip(IDto cashslip) {
		log.debug("firePropertyChange(\"cashslip\",{},{}", this.cashslip,
				(CashSlipDto) cashslip);
		// The previous value is captured before the field is replaced so listeners receive the
		// real old/new pair.
		CashSlipDto old = this.cashslip;
		this.cashslip = (CashSlipDto) cashslip;
		// The runnable holds the old value and this call's argument, not the field. A later
		// setCashslip therefore cannot change what a queued notification reports.
		Runnable r = new Runnable() {

			@Override
			public void run() {
				pcs.firePropertyChange("cashslip", old, cashslip);
				log.debug("firePropertyChange(\"cashslip\",{},{} - done ", old,
						cashslip);
			}
		};
		// In async mode the event is only queued and runs later, outside the try below. In sync
		// mode it runs now, and a listener exception is logged and swallowed, so the new slip
		// stays set either way.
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
	 * Stores the slip through the service registered under "cashslip", then reloads it. The held
	 * copy and the change event then carry the stored state rather than the instance passed in.
	 */
	public void updateCashslip(IDto cashslip) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslip"))
				.update((CashSlipDto) cashslip);
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices
				.get("cashslip")).reload((CashSlipDto) cashslip);
		setCashslip(dto);
	}
	/**
	 * Replaces the held slip with a fresh copy from the service and fires the change event like
	 * setCashslip.
	 */
	public void reloadCashslip(IDto cashslip) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices
				.get("cashslip")).reload((CashSlipDto) cashslip);
		setCashslip(dto);
	}

	/**
	 * Only deletes through the service. The held slip is left in place and no change event fires.
	 */
	public void deleteCashslip(IDto cashslip) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslip"))
				.delete((CashSlipDto) cashslip);
	}

	/**
	 * Same pattern as cashslip: guarded accessors return 0 or null and skip writes when nothing is
	 * held.
	 */
	private CashSlipTaxDto cashsliptax;
	public IDto getCashsliptax() {
		return cashsliptax;
	}
	/**
	 * Unlike the guarded accessors, these direct accessors dereference the held tax DTO. They need
	 * a current cashsliptax.
	 */
	public String getCashsliptaxId() {
		return cashsliptax.getId();
	}
	public void setCashsliptaxSlip(IDto slip) {
		cashsliptax.setSlip((CashSlipDto) slip);
	}
	public void setCashsliptaxSalestax(IDto salestax) {
		cashsliptax.setSalestax((SalesTaxDto) salestax);
	}
	public Double getCashsliptaxTax() {
		if (cashsliptax != null) {
			return cashsliptax.getTax();
		}
		return 0.;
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
		}
		return 0.;
	}
	public void setCashsliptaxAmount(Double amount) {
		if (cashsliptax != null) {
			cashsliptax.setAmount(amount);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}
	public Double getCashsliptaxRebatebase() {
		if (cashsliptax != null) {
			return cashsliptax.getRebatebase();
		}
		return 0.;
	}
	public void setCashsliptaxRebatebase(Double rebatebase) {
		if (cashsliptax != null) {
			cashsliptax.setRebatebase(rebatebase);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}
	public Double getCashsliptaxCalcTax() {
		if (cashsliptax != null) {
			return cashsliptax.getCalcTax();
		}
		return 0.;
	}
	public void setCashsliptaxCalcTax(Double calcTax) {
		if (cashsliptax != null) {
			cashsliptax.setCalcTax(calcTax);
		} else {
			log.debug("cashsliptaxService is null!");
		}
	}

	/**
	 * Same notification rules as setCashslip. The field is replaced before listeners run, and sync
	 * listener exceptions are logged, not rethrown.
	 */
	public void setCashsliptax(IDto cashsliptax) {
		log.debug("firePropertyChange(\"cashsliptax\",{},{}", this.cashsliptax,
				(CashSlipTaxDto) cashsliptax);
		CashSlipTaxDto old = this.cashsliptax;
		this.cashsliptax = (CashSlipTaxDto) cashsliptax;
		Runnable r = new Runnable() {

			@Override
			public void run() {
				pcs.firePropertyChange("cashsliptax", old, cashsliptax);
				log.debug("firePropertyChange(\"cashsliptax\",{},{} - done ",
						old, cashsliptax);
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
	 * Update, then reload from the "cashsliptax" service, so the held DTO reflects what was
	 * stored.
	 */
	public void updateCashsliptax(IDto cashsliptax) throws DtoServiceException {
		((IDTOService<CashSlipTaxDto>) dtoServices.get("cashsliptax"))
				.update((CashSlipTaxDto) cashsliptax);
		CashSlipTaxDto dto = ((IDTOService<CashSlipTaxDto>) dtoServices
				.get("cashsliptax")).reload((CashSlipTaxDto) cashsliptax);
		setCashsliptax(dto);
	}
	public void reloadCashsliptax(IDto cashsliptax) throws DtoServiceException {
		CashSlipTaxDto dto = ((IDTOService<CashSlipTaxDto>) dtoServices
				.get("cashsliptax")).reload((CashSlipTaxDto) cashsliptax);
		setCashsliptax(dto);
	}

	/**
	 * Deletes through the service only. The held cashsliptax keeps its value and no event fires.
	 */
	public void deleteCashsliptax(IDto cashsliptax)
			throws DtoServiceException {
		((IDTOService<CashSlipTaxDto>) dtoServices.get("cashsliptax"))
				.delete((CashSlipTaxDto) cashsliptax);
	}

	/**
	 * Same pattern as cashslip. The reference and collection setters further down dereference the
	 * held payment directly and need one to be current.
	 */
	private CashPaymentDto cashpayment;
	public IDto getCashpayment() {
		return cashpayment;
	}
	public String getCashpaymentId() {
		return cashpayment.getId();
	}
	/**
	 * The DTO keeps a java.util.Date. Each call wraps it in a new Joda DateTime, so callers get a
	 * fresh object, and changing it does not touch the DTO.
	 */
	public DateTime getCashpaymentNow() {
		if (cashpayment != null) {
			return (new DateTime(cashpayment.getNow()));
		}
		return null;
	}
	/**
	 * The Joda value is converted back to java.util.Date for storage, so anything beyond what Date
	 * holds, such as the time zone, is not kept.
	 */
	public void setCashpaymentNow(DateTime now) {
		if (cashpayment != null) {
			cashpayment.setNow(now.toDate());
		} else {
			log.debug("cashpaymentService is null!");
		}
	}
	public Double getCashpaymentAmount() {
		if (cashpayment != null) {
			return cashpayment.getAmount();
		}
		return 0.;
	}
	public void setCashpaymentAmount(Double amount) {
		if (cashpayment != null) {
			cashpayment.setAmount(amount);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}
	public String getCashpaymentReceipt() {
		if (cashpayment != null) {
			return cashpayment.getReceipt();
		}
		return null;
	}
	public void setCashpaymentReceipt(String receipt) {
		if (cashpayment != null) {
			cashpayment.setReceipt(receipt);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}
	public int getCashpaymentCardTypeID() {
		if (cashpayment != null) {
			return cashpayment.getCardTypeID();
		}
		return 0;
	}
	public void setCashpaymentCardTypeID(int cardTypeID) {
		if (cashpayment != null) {
			cashpayment.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}
	public String getCashpaymentRegisterdrawer() {
		if (cashpayment != null) {
			return cashpayment.getRegisterdrawer();
		}
		return null;
	}
	public void setCashpaymentRegisterdrawer(String registerdrawer) {
		if (cashpayment != null) {
			cashpayment.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}
	/**
	 * Links the payment to a slip by casting to CashSlipDto. A DTO of another type fails here with
	 * ClassCastException.
	 */
	public void setCashpaymentSlip(IDto slip) {
		cashpayment.setSlip((CashSlipDto) slip);
	}
	public void setCashpaymentMethodOfPayment(IDto methodOfPayment) {
		cashpayment.setMethodOfPayment((CashPaymentMethodDto) methodOfPayment);
	}
	public void setCashpaymentDrawer(IDto drawer) {
		cashpayment.setDrawer((CashRegisterDrawersDto) drawer);
	}
	public void setCashpaymentCurency(IDto curency) {
		cashpayment.setCurency((CurrencyDto) curency);
	}
	public String getCashpaymentSignatureBitmap() {
		if (cashpayment != null) {
			return cashpayment.getSignatureBitmap();
		}
		return null;
	}
	public void setCashpaymentSignatureBitmap(String signatureBitmap) {
		if (cashpayment != null) {
			cashpayment.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpaymentService is null!");
		}
	}
	public void setCashpaymentClose(IDto close) {
		cashpayment.setClose((CashDrawerSumDto) close);
	}
	/**
	 * Adds or removes a single drawer-sum entry through the DTO's own collection methods. These
	 * calls fire no property change on this provider.
	 */
	public void addToCashpaymentClosecount(IDto closecount) {
		cashpayment.addToClosecount((CashDrawerSumDto) closecount);
	}
	public void removeFromCashpaymentClosecount(IDto closecount) {
		cashpayment.removeFromClosecount((CashDrawerSumDto) closecount);
	}

	/**
	 * Same notification rules as setCashslip: old value captured first, async events queued, sync
	 * listener exceptions logged and ignored.
	 */
	public void setCashpayment(IDto cashpayment) {
		log.debug("firePropertyChange(\"cashpayment\",{},{}", this.cashpayment,
				(CashPaymentDto) cashpayment);
		CashPaymentDto old = this.cashpayment;
		this.cashpayment = (CashPaymentDto) cashpayment;
		Runnable r = new Runnable() {

			@Override
			public void run() {
				pcs.firePropertyChange("cashpayment", old, cashpayment);
				log.debug("firePropertyChange(\"cashpayment\",{},{} - done ",
						old, cashpayment);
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
	 * Update, then reload from the "cashpayment" service. The reloaded DTO replaces the held
	 * payment and is announced to listeners.
	 */
	public void updateCashpayment(IDto cashpayment) throws DtoServiceException {
		((IDTOService<CashPaymentDto>) dtoServices.get("cashpayment"))
				.update((CashPaymentDto) cashpayment);
		CashPaymentDto dto = ((IDTOService<CashPaymentDto>) dtoServices
				.get("cashpayment")).reload((CashPaymentDto) cashpayment);
		setCashpayment(dto);
	}
}
