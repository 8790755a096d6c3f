package net.pelnono.app.pos.common.sis.statemachines.shopinshop;
import net.pelnono.app.pos.common.dtos.CashSlipDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Exposes the fields of two CashSlipDto instances, cashsliptbl and cashslip, as flat getters and
 * setters for the state machine. The statemachine, pcs and dtoServices members it uses are
 * inherited from AbstractDataProvider.
 */
public class SisDataControl extends AbstractDataProvider {

	/**
	 * The "datacontrol." prefix lets this logger be configured apart from the class's normal
	 * package logger.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol." + SisDataControl.class.getCanonicalName());

	private CashSlipDto cashsliptbl;
	private CashSlipDto cashslip;

	/**
	 * Like every setter here, it does nothing but log at debug level while no slip is held. A
	 * write made before a slip is selected is lost.
	 */
	public void setCashsliptblTaxSum_2(Double cashsliptblTaxSum_2) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxSum_2(cashsliptblTaxSum_2);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * With no slip held, the getter returns 0.0, so callers cannot tell a missing slip from a zero
	 * amount. A null stored in the slip passes through unchanged.
	 */
	public Double getCashsliptblTaxTax_2() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTax_2();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTax_2(Double cashsliptblTaxTax_2) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTax_2(cashsliptblTaxTax_2);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxNet_2() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxNet_2();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxNet_2(Double cashsliptblTaxNet_2) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxNet_2(cashsliptblTaxNet_2);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTot_2() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTot_2();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTot_2(Double cashsliptblTaxTot_2) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTot_2(cashsliptblTaxTot_2);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * The rate uses primitive double, unlike the boxed sum, tax, net and total of the same group
	 * _3.
	 */
	public double getCashsliptblTaxRate_3() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxRate_3();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxRate_3(double cashsliptblTaxRate_3) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxRate_3(cashsliptblTaxRate_3);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxSum_3() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxSum_3();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxSum_3(Double cashsliptblTaxSum_3) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxSum_3(cashsliptblTaxSum_3);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTax_3() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTax_3();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTax_3(Double cashsliptblTaxTax_3) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTax_3(cashsliptblTaxTax_3);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxNet_3() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxNet_3();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxNet_3(Double cashsliptblTaxNet_3) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxNet_3(cashsliptblTaxNet_3);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTot_3() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTot_3();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTot_3(Double cashsliptblTaxTot_3) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTot_3(cashsliptblTaxTot_3);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public double getCashsliptblTaxRate_4() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxRate_4();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxRate_4(double cashsliptblTaxRate_4) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxRate_4(cashsliptblTaxRate_4);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxSum_4() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxSum_4();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxSum_4(Double cashsliptblTaxSum_4) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxSum_4(cashsliptblTaxSum_4);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTax_4() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTax_4();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTax_4(Double cashsliptblTaxTax_4) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTax_4(cashsliptblTaxTax_4);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxNet_4() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxNet_4();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxNet_4(Double cashsliptblTaxNet_4) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxNet_4(cashsliptblTaxNet_4);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTot_4() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTot_4();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTot_4(Double cashsliptblTaxTot_4) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTot_4(cashsliptblTaxTot_4);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public double getCashsliptblTaxRate_5() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxRate_5();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxRate_5(double cashsliptblTaxRate_5) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxRate_5(cashsliptblTaxRate_5);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxSum_5() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxSum_5();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxSum_5(Double cashsliptblTaxSum_5) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxSum_5(cashsliptblTaxSum_5);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTax_5() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTax_5();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTax_5(Double cashsliptblTaxTax_5) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTax_5(cashsliptblTaxTax_5);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxNet_5() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxNet_5();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxNet_5(Double cashsliptblTaxNet_5) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxNet_5(cashsliptblTaxNet_5);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTot_5() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTot_5();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTot_5(Double cashsliptblTaxTot_5) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTot_5(cashsliptblTaxTot_5);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTax() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTax();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxTax(Double cashsliptblTaxTax) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxTax(cashsliptblTaxTax);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxNet() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxNet();
		}
		return 0.0d;
	}

	public void setCashsliptblTaxNet(Double cashsliptblTaxNet) {
		if (cashsliptbl != null) {
			cashsliptbl.setTaxNet(cashsliptblTaxNet);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblNetSum() {
		if (cashsliptbl != null) {
			return cashsliptbl.getNetSum();
		}
		return 0.0d;
	}

	public void setCashsliptblNetSum(Double cashsliptblNetSum) {
		if (cashsliptbl != null) {
			cashsliptbl.setNetSum(cashsliptblNetSum);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblSales() {
		if (cashsliptbl != null) {
			return cashsliptbl.getSales();
		}
		return 0.0d;
	}

	public void setCashsliptblSales(Double cashsliptblSales) {
		if (cashsliptbl != null) {
			cashsliptbl.setSales(cashsliptblSales);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblClaims() {
		if (cashsliptbl != null) {
			return cashsliptbl.getClaims();
		}
		return 0.0d;
	}

	public void setCashsliptblClaims(Double cashsliptblClaims) {
		if (cashsliptbl != null) {
			cashsliptbl.setClaims(cashsliptblClaims);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * String fields yield null, not an empty string, when no slip is held.
	 */
	public String getCashsliptblPayMeth_1() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPayMeth_1();
		}
		return null;
	}

	public void setCashsliptblPayMeth_1(String cashsliptblPayMeth_1) {
		if (cashsliptbl != null) {
			cashsliptbl.setPayMeth_1(cashsliptblPayMeth_1);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblPayTot_1() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPayTot_1();
		}
		return 0.0d;
	}

	public void setCashsliptblPayTot_1(Double cashsliptblPayTot_1) {
		if (cashsliptbl != null) {
			cashsliptbl.setPayTot_1(cashsliptblPayTot_1);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblPayMeth_2() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPayMeth_2();
		}
		return null;
	}

	public void setCashsliptblPayMeth_2(String cashsliptblPayMeth_2) {
		if (cashsliptbl != null) {
			cashsliptbl.setPayMeth_2(cashsliptblPayMeth_2);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblPayTot_2() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPayTot_2();
		}
		return 0.0d;
	}

	public void setCashsliptblPayTot_2(Double cashsliptblPayTot_2) {
		if (cashsliptbl != null) {
			cashsliptbl.setPayTot_2(cashsliptblPayTot_2);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblPayMeth_3() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPayMeth_3();
		}
		return null;
	}

	public void setCashsliptblPayMeth_3(String cashsliptblPayMeth_3) {
		if (cashsliptbl != null) {
			cashsliptbl.setPayMeth_3(cashsliptblPayMeth_3);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblPayTot_3() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPayTot_3();
		}
		return 0.0d;
	}

	public void setCashsliptblPayTot_3(Double cashsliptblPayTot_3) {
		if (cashsliptbl != null) {
			cashsliptbl.setPayTot_3(cashsliptblPayTot_3);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblPayRet() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPayRet();
		}
		return 0.0d;
	}

	public void setCashsliptblPayRet(Double cashsliptblPayRet) {
		if (cashsliptbl != null) {
			cashsliptbl.setPayRet(cashsliptblPayRet);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblSignature() {
		if (cashsliptbl != null) {
			return cashsliptbl.getSignature();
		}
		return null;
	}

	public void setCashsliptblSignature(String cashsliptblSignature) {
		if (cashsliptbl != null) {
			cashsliptbl.setSignature(cashsliptblSignature);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblArchiveId() {
		if (cashsliptbl != null) {
			return cashsliptbl.getArchiveId();
		}
		return null;
	}

	public void setCashsliptblArchiveId(String cashsliptblArchiveId) {
		if (cashsliptbl != null) {
			cashsliptbl.setArchiveId(cashsliptblArchiveId);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblBarcode() {
		if (cashsliptbl != null) {
			return cashsliptbl.getBarcode();
		}
		return null;
	}

	public void setCashsliptblBarcode(String cashsliptblBarcode) {
		if (cashsliptbl != null) {
			cashsliptbl.setBarcode(cashsliptblBarcode);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblSdId() {
		if (cashsliptbl != null) {
			return cashsliptbl.getSdId();
		}
		return null;
	}

	public void setCashsliptblSdId(String cashsliptblSdId) {
		if (cashsliptbl != null) {
			cashsliptbl.setSdId(cashsliptblSdId);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblSdCode() {
		if (cashsliptbl != null) {
			return cashsliptbl.getSdCode();
		}
		return null;
	}

	public void setCashsliptblSdCode(String cashsliptblSdCode) {
		if (cashsliptbl != null) {
			cashsliptbl.setSdCode(cashsliptblSdCode);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblSdCounter() {
		if (cashsliptbl != null) {
			return cashsliptbl.getSdCounter();
		}
		return null;
	}

	public void setCashsliptblSdCounter(String cashsliptblSdCounter) {
		if (cashsliptbl != null) {
			cashsliptbl.setSdCounter(cashsliptblSdCounter);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblSdData() {
		if (cashsliptbl != null) {
			return cashsliptbl.getSdData();
		}
		return null;
	}

	public void setCashsliptblSdData(String cashsliptblSdData) {
		if (cashsliptbl != null) {
			cashsliptbl.setSdData(cashsliptblSdData);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * With no slip, 0L is returned, which is indistinguishable from the epoch itself.
	 */
	public long getCashsliptblTimestampStartUnixTime() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTimestampStartUnixTime();
		}
		return 0L;
	}

	public void setCashsliptblTimestampStartUnixTime(
			long cashsliptblTimestampStartUnixTime) {
		if (cashsliptbl != null) {
			cashsliptbl.setTimestampStartUnixTime(
					cashsliptblTimestampStartUnixTime);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public long getCashsliptblTimestampEndUnixTime() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTimestampEndUnixTime();
		}
		return 0L;
	}

	public void setCashsliptblTimestampEndUnixTime(
			long cashsliptblTimestampEndUnixTime) {
		if (cashsliptbl != null) {
			cashsliptbl.setTimestampEndUnixTime(
					cashsliptblTimestampEndUnixTime);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * Returns 0 when no slip is held, the same as a slip whose status index is 0.
	 */
	public int getCashsliptblStatusIndex() {
		if (cashsliptbl != null) {
			return cashsliptbl.getStatusIndex();
		}
		return 0;
	}

	public void setCashsliptblStatusIndex(int cashsliptblStatusIndex) {
		if (cashsliptbl != null) {
			cashsliptbl.setStatusIndex(cashsliptblStatusIndex);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * Replaces the held slip. Order matters: the state machine gets "onSlipSelection" before the
	 * field is reassigned, so event handlers that read the getters still see the previous slip.
	 * Passing an IDto that is not a CashSlipDto throws ClassCastException.
	 */
	public void setCashsliptbl(IDto cashsliptblDto) {
		if (statemachine != null) {
			// Clearing an already empty slip (null to null) triggers nothing.
			if ((this.cashsliptbl != null) || (cashsliptblDto != null)) {
				// The event fires only when the slip changes by equals(). A new null on a set slip
				// counts as a change, because equals(null) is false. Setting an equal slip again
				// sends no event.
				if ((this.cashsliptbl == null)
						|| !this.cashsliptbl.equals((CashSlipDto) cashsliptblDto)) {
					statemachine.processEvent(statemachine,
							new MessageEvent(MessageEvent.EventType.TRIGGER,
									"onSlipSelection"));
				}
			}
		}
		log.debug("firePropertyChange(\"cashsliptbl\",{},{}",
				this.cashsliptbl, (CashSlipDto)cashsliptblDto);
		// The old value is read before the assignment inside the argument list runs, so listeners
		// receive old and new in that order. PropertyChangeSupport itself sends nothing when both
		// are equal and non-null.
		pcs.firePropertyChange("cashsliptbl", this.cashsliptbl,
				this.cashsliptbl = (CashSlipDto) cashsliptblDto);
	}

	/**
	 * The slip is written first and then reloaded, so the held slip matches what the service
	 * stored, not the caller's instance. Assigning the reloaded slip can trigger "onSlipSelection"
	 * if it differs from the held one.
	 */
	public void updateCashsliptbl(IDto cashsliptblDto) {
		((IDTOService) dtoServices.get("cashsliptbl"))
				.update((CashSlipDto) cashsliptblDto);
		CashSlipDto reloaded = (CashSlipDto) ((IDTOService) dtoServices.get("cashsliptbl"))
				.reload((CashSlipDto) cashsliptblDto);
		setCashsliptbl(reloaded);
	}

	/**
	 * Same as updateCashsliptbl without the write. Unsaved changes on the held slip are replaced
	 * by the reloaded state.
	 */
	public void reloadCashsliptbl(IDto cashsliptblDto) {
		CashSlipDto reloaded = (CashSlipDto) ((IDTOService) dtoServices.get("cashsliptbl"))
				.reload((CashSlipDto) cashsliptblDto);
		setCashsliptbl(reloaded);
	}

	/**
	 * Only goes through the service. The held cashsliptbl keeps its reference, and no event or
	 * property change is fired.
	 */
	public void deleteCashsliptbl(IDto cashsliptblDto) {
		((IDTOService) dtoServices.get("cashsliptbl"))
				.delete((CashSlipDto) cashsliptblDto);
	}

	/**
	 * May return null. It returns the held reference itself, so changes to the result affect this
	 * provider.
	 */
	public IDto getCashslip() {
		return cashslip;
	}

	/**
	 * Has no null check, unlike the other accessors. It throws NullPointerException unless
	 * cashslip is set.
	 */
	public String getCashslipId() {
		return cashslip.getId();
	}

	public String getCashslipCurrentDay() {
		if (cashslip != null) {
			return cashslip.getCurrentDay();
		}
		return null;
	}

	public void setCashslipCurrentDay(String cashslipCurrentDay) {
		if (cashslip != null) {
			cashslip.setCurrentDay(cashslipCurrentDay);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Each call wraps the stored date in a new DateTime. Joda treats a null instant as the current
	 * time, so a slip without a date reads as now.
	 */
	public DateTime getCashslipNow() {
		if (cashslip != null) {
			return new DateTime(cashslip.getNow());
		}
		return null;
	}

	/**
	 * cashslipNow must not be null while a slip is held, because toDate() is called on it.
	 */
	public void setCashslipNow(DateTime cashslipNow) {
		if (cashslip != null) {
			cashslip.setNow(cashslipNow.toDate());
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public String getCashslipCashier() {
		if (cashslip != null) {
			return cashslip.getCashier();
		}
		return null;
	}

	public void setCashslipCashier(String cashslipCashier) {
		if (cashslip != null) {
			cashslip.setCashier(cashslipCashier);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public Double getCashslipTotal() {
		if (cashslip != null) {
			return cashslip.getTotal();
		}
		return 0.0d;
	}

	public void setCashslipTotal(Double cashslipTotal) {
		if (cashslip != null) {
			cashslip.setTotal(cashslipTotal);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public double getCashslipWeight() {
		if (cashslip != null) {
			return cashslip.getWeight();
		}
		return 0.0d;
	}

	public void setCashslipWeight(double cashslipWeight) {
		if (cashslip != null) {
			cashslip.setWeight(cashslipWeight);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public long getCashslipSerial() {
		if (cashslip != null) {
			return cashslip.getSerial();
		}
		return 0L;
	}

	public void setCashslipSerial(long cashslipSerial) {
		if (cashslip != null) {
			cashslip.setSerial(cashslipSerial);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * The Boolean.FALSE fallback is unboxed to false, which is the same result as an unpaid slip.
	 */
	public boolean getCashslipPayed() {
		if (cashslip != null) {
			return cashslip.getPayed();
		}
		return Boolean.FALSE;
	}

	public void setCashslipPayed(boolean cashslipPayed) {
		if (cashslip != null) {
			cashslip.setPayed(cashslipPayed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Returns false both for an unprinted slip and when no slip is held.
	 */
	public boolean getCashslipPrinted() {
		if (cashslip != null) {
			return cashslip.getPrinted();
		}
		return Boolean.FALSE;
	}

}
