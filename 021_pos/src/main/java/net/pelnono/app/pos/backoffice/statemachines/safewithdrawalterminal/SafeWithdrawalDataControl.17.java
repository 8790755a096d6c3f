package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;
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
 * Data provider for the safe withdrawal terminal state machine. It holds two cash slips:
 * cashslipdto, which is updated, reloaded and deleted through the "cashslipdto" service and whose
 * replacement is announced as the property "cashslipdto", and cashslipsafedto, which is read and
 * edited field by field. Accessors fall back to a type default, or discard the value, when their
 * slip is absent.
 */
@SuppressWarnings("all")
public class SafeWithdrawalDataControl extends AbstractDataProvider {

	/**
	 * The Logger instance of the SafeWithdrawalDataControl class.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol." + "net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal"
					+ ".SafeWithdrawalDataControl");

	/**
	 * May be null. Its property getters then return type defaults and its setters drop the value.
	 */
	private CashSlipDto cashslipdto;

	/**
	 * While this is null, the guarded accessors return defaults and the unguarded ones throw
	 * NullPointerException.
	 */
	private CashSlipDto cashslipsafedto;

	public long getCashslipdtoTimestampStartUnixTime() {
		if (cashslipdto != null) {
			return cashslipdto.getTimestampStartUnixTime();
		} else {
			return 0; // default value of primitive type
		}
	}

	public void setCashslipdtoTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslipdto != null) {
			cashslipdto.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			// Without a held slip the value is discarded and only a debug line records it. The
			// other property setters of both slips behave the same way.
			log.debug("cashslipdtoService is null!");
		}
	}

	public long getCashslipdtoTimestampEndUnixTime() {
		if (cashslipdto != null) {
			return cashslipdto.getTimestampEndUnixTime();
		} else {
			return 0; // default value of primitive type
		}
	}

	public void setCashslipdtoTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslipdto != null) {
			cashslipdto.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public String getCashslipdtoSdQr() {
		if (cashslipdto != null) {
			return cashslipdto.getSdQr();
		} else {
			return null; // default value of reference type
		}
	}

	public void setCashslipdtoSdQr(String sdQr) {
		if (cashslipdto != null) {
			cashslipdto.setSdQr(sdQr);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public int getCashslipdtoStatusIndex() {
		if (cashslipdto != null) {
			return cashslipdto.getStatusIndex();
		} else {
			return 0; // default value of primitive type
		}
	}

	public void setCashslipdtoStatusIndex(int statusIndex) {
		if (cashslipdto != null) {
			cashslipdto.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipdtoService is null!");
		}
	}

	public void setCashslipdto(final IDto cashslipdto) {
		// The cast here already throws ClassCastException for an IDto that is not a CashSlipDto,
		// before the field changes or any event fires. A null argument passes.
		log.debug("firePropertyChange(\"cashslipdto\",{},{}", this.cashslipdto, (CashSlipDto) cashslipdto);
		// The previous value is captured before the field is overwritten, because listeners
		// receive it as the old value of the change event.
		final CashSlipDto old = this.cashslipdto;
		this.cashslipdto = (CashSlipDto) cashslipdto;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The new value comes from the parameter, which shadows the field. A queued
				// notification therefore reports the DTO passed to this call, even if the field
				// has been replaced again before the queue runs.
				pcs.firePropertyChange("cashslipdto", old, cashslipdto);
				log.debug("firePropertyChange(\"cashslipdto\",{},{} - done ", old, cashslipdto);
			}
		};
		// With fireAsync the event is only queued while the field is already updated, so listeners
		// may run after this method returns. Otherwise they run now on the calling thread.
		if (fireAsync) {
			queue.add(r);
		} else {
			// A failing listener must not abort the caller, so its exception is logged and
			// dropped. Queued notifications are not covered by this catch.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists the given slip, reloads it and makes the reloaded instance current. If the service
	 * throws DtoServiceException during the update, the held slip stays unchanged.
	 */
	public void updateCashslipdto(IDto cashslipdto) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipdto")).update((CashSlipDto) cashslipdto);
		// Reloading after the update replaces the held instance with the persisted state. Passing
		// it through setCashslipdto fires the property change for listeners.
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipdto"))
				.reload((CashSlipDto) cashslipdto);
		setCashslipdto(dto);
	}

	/**
	 * Replaces the held slip with what the service returns for the given slip and announces the
	 * change.
	 */
	public void reloadCashslipdto(IDto cashslipdto) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipdto"))
				.reload((CashSlipDto) cashslipdto);
		setCashslipdto(dto);
	}

	/**
	 * Deletes through the service only. The held cashslipdto and its listeners are left as they
	 * are.
	 */
	public void deleteCashslipdto(IDto cashslipdto) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslipdto")).delete((CashSlipDto) cashslipdto);
	}

	public IDto getCashslipsafedto() {
		return cashslipsafedto;
	}

	/**
	 * Unlike the other getters this one has no null guard and requires cashslipsafedto to be set.
	 */
	public String getCashslipsafedtoId() {
		return cashslipsafedto.getId();
	}

	public String getCashslipsafedtoCurrentDay() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getCurrentDay();
		} else {
			return null; // default value of reference type
		}
	}

	public void setCashslipsafedtoCurrentDay(String currentDay) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public DateTime getCashslipsafedtoNow() {
		if (cashslipsafedto != null) {
			// Joda treats a null instant as the current time, so a slip with no date reads as now
			// here. Each call wraps a new DateTime around the stored Date.
			return new DateTime(cashslipsafedto.getNow());
		} else {
			return null; // default value of reference type
		}
	}

	public void setCashslipsafedtoNow(DateTime now) {
		if (cashslipsafedto != null) {
			// Requires a non-null now whenever a slip is held, since toDate() is called on it.
			cashslipsafedto.setNow(now.toDate());
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public String getCashslipsafedtoCashier() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getCashier();
		} else {
			return null; // default value of reference type
		}
	}

	public void setCashslipsafedtoCashier(String cashier) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setCashier(cashier);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTotal() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTotal();
		} else {
			// The boxed amount getters return 0.0 rather than null when no slip is held, so
			// callers cannot tell a missing slip from a zero amount.
			return 0.0;
		}
	}

	public void setCashslipsafedtoTotal(Double total) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTotal(total);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public double getCashslipsafedtoWeight() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getWeight();
		} else {
			return 0.0; // default value of primitive type
		}
	}

	public void setCashslipsafedtoWeight(double weight) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setWeight(weight);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public long getCashslipsafedtoSerial() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getSerial();
		} else {
			return 0; // default value of primitive type
		}
	}

	public void setCashslipsafedtoSerial(long serial) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setSerial(serial);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public boolean getCashslipsafedtoPayed() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPayed();
		} else {
			// Boolean.FALSE is unboxed to false, so without a slip every flag reads as false.
			return Boolean.FALSE;
		}
	}

	public void setCashslipsafedtoPayed(boolean payed) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPayed(payed);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public boolean getCashslipsafedtoPrinted() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getPrinted();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipsafedtoPrinted(boolean printed) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setPrinted(printed);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public boolean getCashslipsafedtoExported() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getExported();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipsafedtoExported(boolean exported) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setExported(exported);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public boolean getCashslipsafedtoAccounting() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getAccounting();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipsafedtoAccounting(boolean accounting) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setAccounting(accounting);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public boolean getCashslipsafedtoTaxIncluded() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxIncluded();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipsafedtoTaxIncluded(boolean taxIncluded) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoRebate() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getRebate();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoRebate(Double rebate) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setRebate(rebate);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * The collection and reference mutators from here on are unguarded. They require a held
	 * cashslipsafedto, and the cast throws ClassCastException for an IDto of another type, while a
	 * null argument passes the cast.
	 */
	public void addToCashslipsafedtoPassedon(final IDto passedon) {
		cashslipsafedto.addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslipsafedtoPassedon(final IDto passedon) {
		cashslipsafedto.removeFromPassedon((CashPositionDto) passedon);
	}

	public void addToCashslipsafedtoPositions(final IDto positions) {
		cashslipsafedto.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslipsafedtoPositions(final IDto positions) {
		cashslipsafedto.removeFromPositions((CashPositionDto) positions);
	}

	public void setCashslipsafedtoCustomer(final IDto customer) {
		cashslipsafedto.setCustomer((McustomerDto) customer);
	}

	public void setCashslipsafedtoRegister(final IDto register) {
		cashslipsafedto.setRegister((CashRegisterDto) register);
	}

	public void setCashslipsafedtoDrawer(final IDto drawer) {
		cashslipsafedto.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void addToCashslipsafedtoPayments(final IDto payments) {
		cashslipsafedto.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashslipsafedtoPayments(final IDto payments) {
		cashslipsafedto.removeFromPayments((CashPaymentDto) payments);
	}

	public void addToCashslipsafedtoTaxes(final IDto taxes) {
		cashslipsafedto.addToTaxes((CashSlipTaxDto) taxes);
	}

	public void removeFromCashslipsafedtoTaxes(final IDto taxes) {
		cashslipsafedto.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	public Date getCashslipsafedtoTaxDate() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxDate();
		} else {
			return null; // default value of reference type
		}
	}

	public void setCashslipsafedtoTaxDate(Date taxDate) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxDate(taxDate);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public CashSlipState getCashslipsafedtoStatus() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getStatus();
		} else {
			return null; // default value of reference type
		}
	}

	public void setCashslipsafedtoStatus(CashSlipState status) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setStatus(status);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public int getCashslipsafedtoReceipt() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getReceipt();
		} else {
			return 0; // default value of primitive type
		}
	}

	public void setCashslipsafedtoReceipt(int receipt) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setReceipt(receipt);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public int getCashslipsafedtoTransferState() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTransferState();
		} else {
			return 0; // default value of primitive type
		}
	}

	public void setCashslipsafedtoTransferState(int transferState) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTransferState(transferState);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public boolean getCashslipsafedtoChargeLicences() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getChargeLicences();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashslipsafedtoChargeLicences(boolean chargeLicences) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public String getCashslipsafedtoExtClass() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getExtClass();
		} else {
			return null; // default value of reference type
		}
	}

	public void setCashslipsafedtoExtClass(String extClass) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setExtClass(extClass);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	/**
	 * Tax values come in four numbered groups, each with a rate plus Sum, Tax, Net and Tot
	 * amounts. The rate is a primitive double with 0.0 as fallback, and the amounts are boxed
	 * Doubles that also fall back to 0.0.
	 */
	public double getCashslipsafedtoTaxRate_1() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxRate_1();
		} else {
			return 0.0; // default value of primitive type
		}
	}

	public void setCashslipsafedtoTaxRate_1(double taxRate_1) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxTax_1() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTax_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax_1(Double taxTax_1) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxSum_1() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxSum_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_1(Double taxSum_1) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxNet_1() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxNet_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_1(Double taxNet_1) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxTot_1() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_1(Double taxTot_1) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public double getCashslipsafedtoTaxRate_2() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxRate_2();
		} else {
			return 0.0; // default value of primitive type
		}
	}

	public void setCashslipsafedtoTaxRate_2(double taxRate_2) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxSum_2() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxSum_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_2(Double taxSum_2) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxTax_2() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTax_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax_2(Double taxTax_2) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxNet_2() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxNet_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_2(Double taxNet_2) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxTot_2() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTot_2();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_2(Double taxTot_2) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public double getCashslipsafedtoTaxRate_3() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxRate_3();
		} else {
			return 0.0; // default value of primitive type
		}
	}

	public void setCashslipsafedtoTaxRate_3(double taxRate_3) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxSum_3() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxSum_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_3(Double taxSum_3) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxTax_3() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTax_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax_3(Double taxTax_3) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxNet_3() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxNet_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_3(Double taxNet_3) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxTot_3() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTot_3();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_3(Double taxTot_3) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public double getCashslipsafedtoTaxRate_4() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxRate_4();
		} else {
			return 0.0; // default value of primitive type
		}
	}

	public void setCashslipsafedtoTaxRate_4(double taxRate_4) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxSum_4() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxSum_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxSum_4(Double taxSum_4) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxTax_4() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTax_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTax_4(Double taxTax_4) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxNet_4() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxNet_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxNet_4(Double taxNet_4) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

	public Double getCashslipsafedtoTaxTot_4() {
		if (cashslipsafedto != null) {
			return cashslipsafedto.getTaxTot_4();
		} else {
			return 0.0;
		}
	}

	public void setCashslipsafedtoTaxTot_4(Double taxTot_4) {
		if (cashslipsafedto != null) {
			cashslipsafedto.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipsafedtoService is null!");
		}
	}

}
