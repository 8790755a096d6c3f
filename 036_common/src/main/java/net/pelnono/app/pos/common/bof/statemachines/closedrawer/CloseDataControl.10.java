package net.pelnono.app.pos.common.bof.statemachines.closedrawer;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.PaymentType;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the close-drawer statemachine. It exposes the fields of the held cash slip and
 * payment-terminal data as flat bean properties, and each accessor guards against the backing DTO
 * being absent.
 */
public class CloseDataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseDataControl");

	/**
	 * The slip that every cashslippayd accessor reads and writes. Within this class it is replaced
	 * only through setCashslippayd, which also fires the property change.
	 */
	private CashSlipDto cashslippayd;

	/**
	 * No method in this class assigns this field. The paytermdat accessors work on whatever
	 * instance it holds and fall back to defaults while it is null.
	 */
	private CashPaymentTermDataDto paytermdat;

	/**
	 * With no slip held, numeric getters return 0 and text getters return null. A zero here
	 * therefore does not tell a slip with zero tax from no slip at all.
	 */
	public Double getCashslippaydTaxSum_2() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxSum_2();
		}
		return 0.0;
	}

	/**
	 * With no slip held, setters discard the value and only log at debug level. Nothing is kept to
	 * apply once a slip arrives, so set the slip before writing fields.
	 */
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
	}

	public void setCashslippaydTaxTot_2(Double taxTot_2) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * The rate accessors take and return primitive double, unlike the boxed Double sums. Callers
	 * always get a number, 0.0 when no slip is held.
	 */
	public double getCashslippaydTaxRate_3() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxRate_3();
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
	}

	public void setCashslippaydTaxTot_5(Double taxTot_5) {
		if (cashslippayd != null) {
			cashslippayd.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydTaxTax() {
		if (cashslippayd != null) {
			return cashslippayd.getTaxTax();
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return 0.0;
	}

	public void setCashslippaydClaims(Double claims) {
		if (cashslippayd != null) {
			cashslippayd.setClaims(claims);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Payment method texts come back as null when no slip is held, so callers must not assume a
	 * non-null string.
	 */
	public String getCashslippaydPayMeth_1() {
		if (cashslippayd != null) {
			return cashslippayd.getPayMeth_1();
		}
		return null;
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
		}
		return 0.0;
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
		}
		return null;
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
		}
		return 0.0;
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
		}
		return null;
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
		}
		return 0.0;
	}

	public void setCashslippaydPayTot_3(Double payTot_3) {
		if (cashslippayd != null) {
			cashslippayd.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public Double getCashslippaydPayRet() {
		if (cashslippayd != null) {
			return cashslippayd.getPayRet();
		}
		return 0.0;
	}

	public void setCashslippaydPayRet(Double payRet) {
		if (cashslippayd != null) {
			cashslippayd.setPayRet(payRet);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	public String getCashslippaydSignature() {
		if (cashslippayd != null) {
			return cashslippayd.getSignature();
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
	}

	public void setCashslippaydSdData(String sdData) {
		if (cashslippayd != null) {
			cashslippayd.setSdData(sdData);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Returns 0 when no slip is held. Callers cannot tell that case apart from a slip whose stored
	 * timestamp is 0.
	 */
	public long getCashslippaydTimestampStartUnixTime() {
		if (cashslippayd != null) {
			return cashslippayd.getTimestampStartUnixTime();
		}
		return 0;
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
		}
		return 0;
	}

	public void setCashslippaydTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslippayd != null) {
			cashslippayd.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * The status index defaults to 0 when no slip is held, which is the same value a slip may
	 * carry in its own status.
	 */
	public int getCashslippaydStatusIndex() {
		if (cashslippayd != null) {
			return cashslippayd.getStatusIndex();
		}
		return 0;
	}

	public void setCashslippaydStatusIndex(int statusIndex) {
		if (cashslippayd != null) {
			cashslippayd.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslippaydService is null!");
		}
	}

	/**
	 * Sends "onSlipSelection" only when a statemachine is attached and the slip changes: from none
	 * to a slip, from a slip to none, or to a slip that is not equals() to the held one. Setting
	 * null over null sends nothing. The event goes out before the new slip is stored.
	 */
	public void setCashslippayd(IDto cashslippayd) {
		if (statemachine != null) {
			if (this.cashslippayd != null || cashslippayd != null) {
				// The test uses equals(), not identity. A reloaded copy that is equal to the held
				// slip sends no event, even though the instance is still replaced below. The cast
				// accepts null but throws ClassCastException for any IDto that is not a
				// CashSlipDto.
				if (this.cashslippayd == null || !this.cashslippayd.equals((CashSlipDto) cashslippayd)) {
					statemachine.processEvent(statemachine,
							new MessageEvent(MessageEvent.EventType.TRIGGER, "onSlipSelection"));
				}
			}
		}
		log.debug("firePropertyChange(\"cashslippayd\",{},{}",this.cashslippayd,(CashSlipDto) cashslippayd);
		// Java evaluates arguments left to right, so the old slip is read first and only then does
		// the assignment store the new one. If this is split into two statements, save the old
		// value before assigning.
		pcs.firePropertyChange("cashslippayd", this.cashslippayd,this.cashslippayd = (CashSlipDto) cashslippayd);
	}

	/**
	 * Writes the slip, then reloads it so the held copy matches the stored state. It stores the
	 * result through setCashslippayd so property listeners and the statemachine trigger run. It
	 * needs a "cashslippayd" entry in dtoServices; without one, the lookup yields null and the
	 * call throws.
	 */
	public void updateCashslippayd(IDto cashslippayd) {
		((IDTOService) dtoServices.get("cashslippayd")).update((CashSlipDto) cashslippayd);
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslippayd")).reload(
				(CashSlipDto) cashslippayd);
		setCashslippayd(dto);
	}

	/**
	 * Replaces the held slip with a fresh copy from the service without writing anything first.
	 * Values changed through the setters below and not passed to updateCashslippayd are dropped.
	 */
	public void reloadCashslippayd(IDto cashslippayd) {
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslippayd")).reload(
				(CashSlipDto) cashslippayd);
		setCashslippayd(dto);
	}

	/**
	 * Only deletes through the service; the held field is left unchanged. The getters keep
	 * returning the deleted slip's values until setCashslippayd is called again.
	 */
	public void deleteCashslippayd(IDto cashslippayd) {
		((IDTOService) dtoServices.get("cashslippayd")).delete((CashSlipDto) cashslippayd);
	}

	public IDto getPaytermdat() {
		return paytermdat;
	}

	/**
	 * Unlike the other accessors, this one has no null check. Call it only while paytermdat is
	 * set, or it throws NullPointerException.
	 */
	public String getPaytermdatId() {
		return paytermdat.getId();
	}

	/**
	 * The paytermdat accessors follow the same rule as the slip accessors: null or 0 when the data
	 * is absent, and setters drop the value with a debug log.
	 */
	public String getPaytermdatPayment_ID() {
		if (paytermdat != null) {
			return paytermdat.getPayment_ID();
		}
		return null;
	}

	public void setPaytermdatPayment_ID(String payment_ID) {
		if (paytermdat != null) {
			paytermdat.setPayment_ID(payment_ID);
		} else {
			log.debug("paytermdatService is null!");
		}
	}

	public String getPaytermdatTraceNumber() {
		if (paytermdat != null) {
			return paytermdat.getTraceNumber();
		}
		return null;
	}

	public void setPaytermdatTraceNumber(String traceNumber) {
		if (paytermdat != null) {
			paytermdat.setTraceNumber(traceNumber);
		} else {
			log.debug("paytermdatService is null!");
		}
	}

	public String getPaytermdatOriginalTraceNumber() {
		if (paytermdat != null) {
			return paytermdat.getOriginalTraceNumber();
		}
		return null;
	}

	public void setPaytermdatOriginalTraceNumber(String originalTraceNumber) {
		if (paytermdat != null) {
			paytermdat.setOriginalTraceNumber(originalTraceNumber);
		} else {
			log.debug("paytermdatService is null!");
		}
	}

	public String getPaytermdatTransactionTime() {
		if (paytermdat != null) {
			return paytermdat.getTransactionTime();
		}
		return null;
	}

	public void setPaytermdatTransactionTime(String transactionTime) {
		if (paytermdat != null) {
			paytermdat.setTransactionTime(transactionTime);
		} else {
			log.debug("paytermdatService is null!");
		}
	}

	public String getPaytermdatTransactionDate() {
		if (paytermdat != null) {
			return paytermdat.getTransactionDate();
		}
		return null;
	}

	public void setPaytermdatTransactionDate(String transactionDate) {
		if (paytermdat != null) {
			paytermdat.setTransactionDate(transactionDate);
		} else {
			log.debug("paytermdatService is null!");
		}
	}

	public String getPaytermdatExpiry() {
		if (paytermdat != null) {
			return paytermdat.getExpiry();
		}
		return null;
	}

	public void setPaytermdatExpiry(String expiry) {
		if (paytermdat != null) {
			paytermdat.setExpiry(expiry);
		} else {
			log.debug("paytermdatService is null!");
		}
	}

	/**
	 * Returns 0 when no payment-terminal data is held, so 0 does not prove the card has that
	 * sequence number.
	 */
	public int getPaytermdatCardSequence() {
		if (paytermdat != null) {
			return paytermdat.getCardSequence();
		}
		return 0;
	}

	public void setPaytermdatCardSequence(int cardSequence) {
		if (paytermdat != null) {
			paytermdat.setCardSequence(cardSequence);
		} else {
			log.debug("paytermdatService is null!");
		}
	}

	/**
	 * Returns null without payment-terminal data, so callers comparing the PaymentType must handle
	 * null first.
	 */
	public PaymentType getPaytermdatPaymentType() {
		if (paytermdat != null) {
			return paytermdat.getPaymentType();
		}
		return null;
	}

	public void setPaytermdatPaymentType(PaymentType paymentType) {
		if (paytermdat != null) {
			paytermdat.setPaymentType(paymentType);
		} else {
			log.debug("paytermdatService is null!");
		}
	}

	public String getPaytermdatPan_efid() {
		if (paytermdat != null) {
			return paytermdat.getPan_efid();
		}
		return null;
	}

	public void setPaytermdatPan_efid(String pan_efid) {
		if (paytermdat != null) {
			paytermdat.setPan_efid(pan_efid);
		} else {
			log.debug("paytermdatService is null!");
		}
	}
}
