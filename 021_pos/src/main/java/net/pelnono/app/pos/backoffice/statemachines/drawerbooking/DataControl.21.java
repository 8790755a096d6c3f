package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps two cash slips for the drawer booking state machine. Only cashslipchk has change
 * notification and service-backed update, reload and delete. cashslipdto is read and changed in
 * place through the accessors below, with no notification.
 */
public class DataControl extends AbstractDataProvider {

	/**
	 * The "datacontrol." prefix on the logger name lets logging configuration address this
	 * provider separately from the class's package.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");

	private CashSlipDto cashslipchk;

	private CashSlipDto cashslipdto;

	/**
	 * With no slip held, setters discard the value and write only a debug line. No exception
	 * reaches the caller.
	 */
	public void setCashslipchkPayMeth_1(String payMeth_1) {
		if (cashslipchk != null) {
			cashslipchk.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * With no slip held, getters return a neutral default: 0.0, 0, false or null by type. A caller
	 * cannot tell an absent slip from a real zero or false.
	 */
	public Double getCashslipchkPayTot_1() {
		if (cashslipchk != null) {
			return cashslipchk.getPayTot_1();
		}
		return 0.0;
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
		}
		return null;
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
		}
		return 0.0;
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
		}
		return null;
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
		}
		return 0.0;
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
		}
		return 0.0;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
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
		}
		return null;
	}

	public void setCashslipchkSdData(String sdData) {
		if (cashslipchk != null) {
			cashslipchk.setSdData(sdData);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Timestamps are plain longs, so an absent slip reads as 0 and not as null.
	 */
	public long getCashslipchkTimestampStartUnixTime() {
		if (cashslipchk != null) {
			return cashslipchk.getTimestampStartUnixTime();
		}
		return 0;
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
		}
		return 0;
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
		}
		return null;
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
		}
		return 0;
	}

	public void setCashslipchkStatusIndex(int statusIndex) {
		if (cashslipchk != null) {
			cashslipchk.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipchkService is null!");
		}
	}

	/**
	 * Replaces the held slip and then notifies listeners. The field is assigned before any
	 * listener runs, so a listener that reads back through this provider sees the new slip. A
	 * value that is not a CashSlipDto fails with ClassCastException and leaves the field
	 * unchanged.
	 */
	public void setCashslipchk(IDto cashslipchk) {
		// The cast in the log arguments is evaluated even when debug logging is off. A wrong type
		// therefore fails here, before the field changes.
		log.debug("firePropertyChange(\"cashslipchk\",{},{}", this.cashslipchk, (CashSlipDto) cashslipchk);
		final CashSlipDto old = this.cashslipchk;
		this.cashslipchk = (CashSlipDto) cashslipchk;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Here cashslipchk is the parameter, not the field, and old was captured before
				// the assignment. A queued notification therefore reports the pair from the time
				// of this call, even if the field has been replaced again before the queue runs
				// it.
				pcs.firePropertyChange("cashslipchk", old, cashslipchk);
				log.debug("firePropertyChange(\"cashslipchk\",{},{} - done ", old, cashslipchk);
			}
		};

		// With fireAsync the notification is only queued and runs later. The try block below
		// covers only the synchronous path.
		if (fireAsync)
			queue.add(r);
		else {
			try {
				r.run();
			} catch (Exception e) {
				// A failing listener must not undo the assignment or reach the caller. The new
				// slip stays in place and the error is only logged.
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the slip and then reloads it, so the held copy is the stored state rather than the
	 * caller's instance. The reload also fires the change notification. If update throws, no
	 * reload happens and the held slip is unchanged.
	 */
	public void updateCashslipchk(IDto cashslipchk) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashslipchk")).update((CashSlipDto) cashslipchk);
		// Reloads the instance that was passed in, not the currently held one.
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslipchk")).reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	/**
	 * Discards the held slip and takes the stored version of the given one, notifying listeners.
	 */
	public void reloadCashslipchk(IDto cashslipchk) throws DtoServiceException {
		CashSlipDto dto = (CashSlipDto) ((IDTOService) dtoServices.get("cashslipchk")).reload((CashSlipDto) cashslipchk);
		setCashslipchk(dto);
	}

	/**
	 * Deletes through the service only. The held cashslipchk is not cleared, so the accessors keep
	 * working on the deleted instance until a new slip is set.
	 */
	public void deleteCashslipchk(IDto cashslipchk) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashslipchk")).delete((CashSlipDto) cashslipchk);
	}

	public IDto getCashslipdto() {
		return cashslipdto;
	}

	/**
	 * Unlike the neighbouring accessors this has no null fallback. It requires cashslipdto to be
	 * set, otherwise it throws NullPointerException.
	 */
	public String getCashslipdtoId() {
		return cashslipdto.getId();
	}

	public String getCashslipdtoCurrentDay() {
		if (cashslipdto != null) {
			return cashslipdto.getCurrentDay();
		}
		return null;
	}

	public void setCashslipdtoCurrentDay(String currentDay) {
		if (cashslipdto != null) {
			cashslipdto.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	/**
	 * Wraps the stored Date in a Joda DateTime in the default zone. Joda treats a null instant as
	 * the current time, so a slip without a value yields now rather than null.
	 */
	public DateTime getCashslipdtoNow() {
		if (cashslipdto != null) {
			return new DateTime(cashslipdto.getNow());
		}
		return null;
	}

	/**
	 * now must not be null when a slip is held, because toDate is called on it. Only the instant
	 * is kept; the zone of the DateTime is dropped.
	 */
	public void setCashslipdtoNow(DateTime now) {
		if (cashslipdto != null) {
			cashslipdto.setNow(now.toDate());
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public String getCashslipdtoCashier() {
		if (cashslipdto != null) {
			return cashslipdto.getCashier();
		}
		return null;
	}

	public void setCashslipdtoCashier(String cashier) {
		if (cashslipdto != null) {
			cashslipdto.setCashier(cashier);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	/**
	 * 0.0 is returned only when no slip is held. Otherwise the slip's own value is passed through
	 * unchanged.
	 */
	public Double getCashslipdtoTotal() {
		if (cashslipdto != null) {
			return cashslipdto.getTotal();
		}
		return 0.0;
	}

	public void setCashslipdtoTotal(Double total) {
		if (cashslipdto != null) {
			cashslipdto.setTotal(total);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	/**
	 * weight is a primitive double, unlike the boxed totals. Its fallback is 0 and the setter
	 * cannot receive null.
	 */
	public double getCashslipdtoWeight() {
		if (cashslipdto != null) {
			return cashslipdto.getWeight();
		}
		return 0;
	}

	public void setCashslipdtoWeight(double weight) {
		if (cashslipdto != null) {
			cashslipdto.setWeight(weight);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public long getCashslipdtoSerial() {
		if (cashslipdto != null) {
			return cashslipdto.getSerial();
		}
		return 0;
	}

	public void setCashslipdtoSerial(long serial) {
		if (cashslipdto != null) {
			cashslipdto.setSerial(serial);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public boolean getCashslipdtoPayed() {
		if (cashslipdto != null) {
			return cashslipdto.getPayed();
		}
		return false;
	}

	public void setCashslipdtoPayed(boolean payed) {
		if (cashslipdto != null) {
			cashslipdto.setPayed(payed);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public boolean getCashslipdtoPrinted() {
		if (cashslipdto != null) {
			return cashslipdto.getPrinted();
		}
		return false;
	}

	public void setCashslipdtoPrinted(boolean printed) {
		if (cashslipdto != null) {
			cashslipdto.setPrinted(printed);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public boolean getCashslipdtoExported() {
		if (cashslipdto != null) {
			return cashslipdto.getExported();
		}
		return false;
	}

	public void setCashslipdtoExported(boolean exported) {
		if (cashslipdto != null) {
			cashslipdto.setExported(exported);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public boolean getCashslipdtoAccounting() {
		if (cashslipdto != null) {
			return cashslipdto.getAccounting();
		}
		return false;
	}

	public void setCashslipdtoAccounting(boolean accounting) {
		if (cashslipdto != null) {
			cashslipdto.setAccounting(accounting);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public boolean getCashslipdtoTaxIncluded() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxIncluded();
		}
		return false;
	}

	public void setCashslipdtoTaxIncluded(boolean taxIncluded) {
		if (cashslipdto != null) {
			cashslipdto.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoRebate() {
		if (cashslipdto != null) {
			return cashslipdto.getRebate();
		}
		return 0.0;
	}

	public void setCashslipdtoRebate(Double rebate) {
		if (cashslipdto != null) {
			cashslipdto.setRebate(rebate);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	/**
	 * The relationship methods from here on dereference cashslipdto without a null check. They
	 * cast the argument to the matching DTO type, so a wrong type throws ClassCastException. None
	 * of them fires a change notification.
	 */
	public void addToCashslipdtoPassedon(IDto passedon) {
		this.cashslipdto.addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslipdtoPassedon(IDto passedon) {
		this.cashslipdto.removeFromPassedon((CashPositionDto) passedon);
	}

	public void addToCashslipdtoPositions(IDto positions) {
		this.cashslipdto.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslipdtoPositions(IDto positions) {
		this.cashslipdto.removeFromPositions((CashPositionDto) positions);
	}

	/**
	 * Replaces the customer reference on the slip directly. Listeners on this provider are not
	 * informed.
	 */
	public void setCashslipdtoCustomer(IDto customer) {
		this.cashslipdto.setCustomer((McustomerDto) customer);
	}

	public void setCashslipdtoRegister(IDto register) {
		this.cashslipdto.setRegister((CashRegisterDto) register);
	}

	public void setCashslipdtoDrawer(IDto drawer) {
		this.cashslipdto.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void addToCashslipdtoPayments(IDto payments) {
		this.cashslipdto.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashslipdtoPayments(IDto payments) {
		this.cashslipdto.removeFromPayments((CashPaymentDto) payments);
	}

	public void addToCashslipdtoTaxes(IDto taxes) {
		this.cashslipdto.addToTaxes((CashSlipTaxDto) taxes);
	}

	public void removeFromCashslipdtoTaxes(IDto taxes) {
		this.cashslipdto.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	/**
	 * Returns the slip's Date as it is, without a Joda conversion, unlike getCashslipdtoNow.
	 */
	public Date getCashslipdtoTaxDate() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxDate();
		}
		return null;
	}

	public void setCashslipdtoTaxDate(Date taxDate) {
		if (cashslipdto != null) {
			cashslipdto.setTaxDate(taxDate);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public CashSlipState getCashslipdtoStatus() {
		if (cashslipdto != null) {
			return cashslipdto.getStatus();
		}
		return null;
	}

	public void setCashslipdtoStatus(CashSlipState status) {
		if (cashslipdto != null) {
			cashslipdto.setStatus(status);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public int getCashslipdtoReceipt() {
		if (cashslipdto != null) {
			return cashslipdto.getReceipt();
		}
		return 0;
	}

	public void setCashslipdtoReceipt(int receipt) {
		if (cashslipdto != null) {
			cashslipdto.setReceipt(receipt);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public int getCashslipdtoTransferState() {
		if (cashslipdto != null) {
			return cashslipdto.getTransferState();
		}
		return 0;
	}

	public void setCashslipdtoTransferState(int transferState) {
		if (cashslipdto != null) {
			cashslipdto.setTransferState(transferState);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public boolean getCashslipdtoChargeLicences() {
		if (cashslipdto != null) {
			return cashslipdto.getChargeLicences();
		}
		return false;
	}

	public void setCashslipdtoChargeLicences(boolean chargeLicences) {
		if (cashslipdto != null) {
			cashslipdto.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public String getCashslipdtoExtClass() {
		if (cashslipdto != null) {
			return cashslipdto.getExtClass();
		}
		return null;
	}

	public void setCashslipdtoExtClass(String extClass) {
		if (cashslipdto != null) {
			cashslipdto.setExtClass(extClass);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	/**
	 * Tax rates are primitive doubles while the tax, sum, net and total amounts of each group are
	 * boxed Doubles. Each group is numbered 1 to 3 and its fields are accessed independently.
	 * Nothing here keeps them consistent with one another.
	 */
	public double getCashslipdtoTaxRate_1() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxRate_1();
		}
		return 0;
	}

	public void setCashslipdtoTaxRate_1(double taxRate_1) {
		if (cashslipdto != null) {
			cashslipdto.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxTax_1() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTax_1();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxTax_1(Double taxTax_1) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxSum_1() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxSum_1();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxSum_1(Double taxSum_1) {
		if (cashslipdto != null) {
			cashslipdto.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxNet_1() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxNet_1();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxNet_1(Double taxNet_1) {
		if (cashslipdto != null) {
			cashslipdto.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxTot_1() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTot_1();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxTot_1(Double taxTot_1) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public double getCashslipdtoTaxRate_2() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxRate_2();
		}
		return 0;
	}

	public void setCashslipdtoTaxRate_2(double taxRate_2) {
		if (cashslipdto != null) {
			cashslipdto.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxSum_2() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxSum_2();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxSum_2(Double taxSum_2) {
		if (cashslipdto != null) {
			cashslipdto.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxTax_2() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTax_2();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxTax_2(Double taxTax_2) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxNet_2() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxNet_2();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxNet_2(Double taxNet_2) {
		if (cashslipdto != null) {
			cashslipdto.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxTot_2() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTot_2();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxTot_2(Double taxTot_2) {
		if (cashslipdto != null) {
			cashslipdto.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public double getCashslipdtoTaxRate_3() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxRate_3();
		}
		return 0;
	}

	public void setCashslipdtoTaxRate_3(double taxRate_3) {
		if (cashslipdto != null) {
			cashslipdto.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxSum_3() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxSum_3();
		}
		return 0.0;
	}

	public void setCashslipdtoTaxSum_3(Double taxSum_3) {
		if (cashslipdto != null) {
			cashslipdto.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public Double getCashslipdtoTaxTax_3() {
		if (cashslipdto != null) {
			return cashslipdto.getTaxTax_3();
		}
		return 0.0;
	}
}
