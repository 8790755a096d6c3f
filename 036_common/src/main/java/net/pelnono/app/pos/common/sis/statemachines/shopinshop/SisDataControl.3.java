package net.pelnono.app.pos.common.sis.statemachines.shopinshop;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the shop-in-shop state machine. It holds one current cash register and one
 * current cash slip, and its accessors delegate to them. When nothing is held, getters return a
 * default (false, null, 0 or 0.0) and value setters only log at debug level, dropping the value.
 */
public class SisDataControl extends AbstractDataProvider {

	/**
	 * The "datacontrol." prefix puts this logger in its own category, so its debug output can be
	 * switched on separately.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol." + SisDataControl.class.getCanonicalName());
//---------------------------------------------------CashRegisterDto  
	private CashRegisterDto cashregister;

	public boolean getCashregisterCleanreceipt() {
		if (cashregister != null) {
			return cashregister.getCleanreceipt();
		} else {
			// Boolean.FALSE is unboxed to the primitive false. All boolean getters here report
			// false when no register or slip is held.
			return Boolean.FALSE;
		}
	}

	/**
	 * With no register held the flag is dropped and only a debug line is written. The register
	 * setters below behave the same way.
	 */
	public void setCashregisterCleanreceipt(boolean cleanreceipt) {

		if (cashregister != null) {
			cashregister.setCleanreceipt(cleanreceipt);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCleanreceiptdelayed() {
		if (cashregister != null) {
			return cashregister.getCleanreceiptdelayed();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterCleanreceiptdelayed(boolean cleanreceiptdelayed) {

		if (cashregister != null) {
			cashregister.setCleanreceiptdelayed(cleanreceiptdelayed);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterDeleteOfPositions() {
		if (cashregister != null) {
			return cashregister.getDeleteOfPositions();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterDeleteOfPositions(boolean deleteOfPositions) {

		if (cashregister != null) {
			cashregister.setDeleteOfPositions(deleteOfPositions);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPluAlphabetic() {
		if (cashregister != null) {
			return cashregister.getPluAlphabetic();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPluAlphabetic(boolean pluAlphabetic) {

		if (cashregister != null) {
			cashregister.setPluAlphabetic(pluAlphabetic);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCheckOutCustomer() {
		if (cashregister != null) {
			return cashregister.getCheckOutCustomer();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterCheckOutCustomer(boolean checkOutCustomer) {

		if (cashregister != null) {
			cashregister.setCheckOutCustomer(checkOutCustomer);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterAddressInPayview() {
		if (cashregister != null) {
			return cashregister.getAddressInPayview();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterAddressInPayview(boolean addressInPayview) {

		if (cashregister != null) {
			cashregister.setAddressInPayview(addressInPayview);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSanBy6all5() {
		if (cashregister != null) {
			return cashregister.getSanBy6all5();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterSanBy6all5(boolean sanBy6all5) {

		if (cashregister != null) {
			cashregister.setSanBy6all5(sanBy6all5);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterMixOfPaymentTypes() {
		if (cashregister != null) {
			return cashregister.getMixOfPaymentTypes();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterMixOfPaymentTypes(boolean mixOfPaymentTypes) {

		if (cashregister != null) {
			cashregister.setMixOfPaymentTypes(mixOfPaymentTypes);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintTerminalReceipt() {
		if (cashregister != null) {
			return cashregister.getPrintTerminalReceipt();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintTerminalReceipt(boolean printTerminalReceipt) {

		if (cashregister != null) {
			cashregister.setPrintTerminalReceipt(printTerminalReceipt);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintIsOptional() {
		if (cashregister != null) {
			return cashregister.getPrintIsOptional();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintIsOptional(boolean printIsOptional) {

		if (cashregister != null) {
			cashregister.setPrintIsOptional(printIsOptional);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterPrintIsLocal() {
		if (cashregister != null) {
			return cashregister.getPrintIsLocal();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterPrintIsLocal(boolean printIsLocal) {

		if (cashregister != null) {
			cashregister.setPrintIsLocal(printIsLocal);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * With no register held this returns null, the same value a register with no name would give.
	 */
	public String getCashregisterNameOnBill() {
		if (cashregister != null) {
			return cashregister.getNameOnBill();
		} else {
			return null;
		}
	}

	public void setCashregisterNameOnBill(String nameOnBill) {

		if (cashregister != null) {
			cashregister.setNameOnBill(nameOnBill);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterNameOnDelivery() {
		if (cashregister != null) {
			return cashregister.getNameOnDelivery();
		} else {
			return null;
		}
	}

	public void setCashregisterNameOnDelivery(String nameOnDelivery) {

		if (cashregister != null) {
			cashregister.setNameOnDelivery(nameOnDelivery);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterCurrentDay() {
		if (cashregister != null) {
			return cashregister.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setCashregisterCurrentDay(String currentDay) {

		if (cashregister != null) {
			cashregister.setCurrentDay(currentDay);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonShops() {
		if (cashregister != null) {
			return cashregister.getButtonShops();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonShops(boolean buttonShops) {

		if (cashregister != null) {
			cashregister.setButtonShops(buttonShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonEmpties() {
		if (cashregister != null) {
			return cashregister.getButtonEmpties();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonEmpties(boolean buttonEmpties) {

		if (cashregister != null) {
			cashregister.setButtonEmpties(buttonEmpties);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonReturns() {
		if (cashregister != null) {
			return cashregister.getButtonReturns();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonReturns(boolean buttonReturns) {

		if (cashregister != null) {
			cashregister.setButtonReturns(buttonReturns);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonSpezials() {
		if (cashregister != null) {
			return cashregister.getButtonSpezials();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonSpezials(boolean buttonSpezials) {

		if (cashregister != null) {
			cashregister.setButtonSpezials(buttonSpezials);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonAllShops() {
		if (cashregister != null) {
			return cashregister.getButtonAllShops();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonAllShops(boolean buttonAllShops) {

		if (cashregister != null) {
			cashregister.setButtonAllShops(buttonAllShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonSwap() {
		if (cashregister != null) {
			return cashregister.getButtonSwap();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonSwap(boolean buttonSwap) {

		if (cashregister != null) {
			cashregister.setButtonSwap(buttonSwap);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonClaims() {
		if (cashregister != null) {
			return cashregister.getButtonClaims();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonClaims(boolean buttonClaims) {

		if (cashregister != null) {
			cashregister.setButtonClaims(buttonClaims);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterButtonBigTab() {
		if (cashregister != null) {
			return cashregister.getButtonBigTab();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashregisterButtonBigTab(boolean buttonBigTab) {

		if (cashregister != null) {
			cashregister.setButtonBigTab(buttonBigTab);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Unlike the value setters, this has no null guard. It throws a NullPointerException when no
	 * register is held and a ClassCastException for anything other than a CashSlipDto.
	 */
	public void addToCashregisterSlips(IDto slips) {

		cashregister.addToSlips((CashSlipDto) slips);

	}

	/**
	 * Same preconditions as addToCashregisterSlips: a register must be held and the argument must
	 * be a CashSlipDto.
	 */
	public void removeFromCashregisterSlips(IDto slips) {

		cashregister.removeFromSlips((CashSlipDto) slips);

	}

	public String getCashregisterDkname() {
		if (cashregister != null) {
			return cashregister.getDkname();
		} else {
			return null;
		}
	}

	public void setCashregisterDkname(String dkname) {

		if (cashregister != null) {
			cashregister.setDkname(dkname);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public void setCashregister(IDto cashregister) {
		// The cast runs before anything changes, so an IDto that is not a CashRegisterDto fails
		// here with a ClassCastException and leaves the held register untouched. A null argument
		// passes the cast and clears the register.
		log.debug("firePropertyChange(\"cashregister\",{},{}", this.cashregister, (CashRegisterDto) cashregister);

		// The old value is read from the field before the assignment inside the argument list
		// runs, so listeners receive the previous register as the old value and the new one as the
		// new value.
		pcs.firePropertyChange("cashregister", this.cashregister, this.cashregister = (CashRegisterDto) cashregister);
	}

	/**
	 * Stores the changes, then reloads them and replaces the held register with the reloaded
	 * instance, which fires a "cashregister" change. If the update throws, the held register is
	 * not replaced.
	 */
	public void updateCashregister(IDto cashregister) {
		((IDTOService) dtoServices.get("cashregister")).update((CashRegisterDto) cashregister);
		CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister"))
				.reload((CashRegisterDto) cashregister);
		setCashregister(dto);
	}

	/**
	 * Swaps the held register for a freshly reloaded copy of the given one and fires the same
	 * change event as setCashregister.
	 */
	public void reloadCashregister(IDto cashregister) {

		CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister"))
				.reload((CashRegisterDto) cashregister);
		setCashregister(dto);
	}

	/**
	 * Only the stored record is deleted. The field keeps whatever register it held, and no change
	 * event is fired.
	 */
	public void deleteCashregister(IDto cashregister) {
		((IDTOService) dtoServices.get("cashregister")).delete((CashRegisterDto) cashregister);
	}

	// ---------------------------------------------------CashSlipDto

	private CashSlipDto cashsliptbl;

	/**
	 * Returns the held slip itself, so changes made through it act on the same object these
	 * accessors read and write.
	 */
	public IDto getCashsliptbl() {
		return cashsliptbl;
	}

	/**
	 * No null guard: this throws a NullPointerException when no slip is held, unlike the other
	 * slip getters.
	 */
	public String getCashsliptblId() {
		return cashsliptbl.getId();
	}

	public String getCashsliptblCurrentDay() {
		if (cashsliptbl != null) {
			return cashsliptbl.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setCashsliptblCurrentDay(String currentDay) {

		if (cashsliptbl != null) {
			cashsliptbl.setCurrentDay(currentDay);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * Wraps the slip's Date in a Joda DateTime. Joda reads a null instant as the current time, so
	 * a slip without a date yields "now" here rather than null.
	 */
	public DateTime getCashsliptblNow() {
		if (cashsliptbl != null) {
			return new DateTime(cashsliptbl.getNow());
		} else {
			return null;
		}
	}

	/**
	 * Writes the value back as a java.util.Date. A null argument throws a NullPointerException
	 * once a slip is held.
	 */
	public void setCashsliptblNow(DateTime now) {

		if (cashsliptbl != null) {
			cashsliptbl.setNow(now.toDate());
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public String getCashsliptblCashier() {
		if (cashsliptbl != null) {
			return cashsliptbl.getCashier();
		} else {
			return null;
		}
	}

	public void setCashsliptblCashier(String cashier) {

		if (cashsliptbl != null) {
			cashsliptbl.setCashier(cashier);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * With no slip held this yields 0.0, not null, so callers cannot tell a missing slip apart
	 * from a zero total. The Double-returning slip getters below follow the same rule.
	 */
	public Double getCashsliptblTotal() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTotal();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptblTotal(Double total) {

		if (cashsliptbl != null) {
			cashsliptbl.setTotal(total);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public double getCashsliptblWeight() {
		if (cashsliptbl != null) {
			return cashsliptbl.getWeight();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptblWeight(double weight) {

		if (cashsliptbl != null) {
			cashsliptbl.setWeight(weight);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * With no slip held this returns 0, the same value as an unset serial.
	 */
	public long getCashsliptblSerial() {
		if (cashsliptbl != null) {
			return cashsliptbl.getSerial();
		} else {
			return 0;
		}
	}

	public void setCashsliptblSerial(long serial) {

		if (cashsliptbl != null) {
			cashsliptbl.setSerial(serial);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public boolean getCashsliptblPayed() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPayed();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashsliptblPayed(boolean payed) {

		if (cashsliptbl != null) {
			cashsliptbl.setPayed(payed);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public boolean getCashsliptblPrinted() {
		if (cashsliptbl != null) {
			return cashsliptbl.getPrinted();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashsliptblPrinted(boolean printed) {

		if (cashsliptbl != null) {
			cashsliptbl.setPrinted(printed);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public boolean getCashsliptblExported() {
		if (cashsliptbl != null) {
			return cashsliptbl.getExported();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashsliptblExported(boolean exported) {

		if (cashsliptbl != null) {
			cashsliptbl.setExported(exported);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public boolean getCashsliptblTaxIncluded() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxIncluded();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashsliptblTaxIncluded(boolean taxIncluded) {

		if (cashsliptbl != null) {
			cashsliptbl.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblRebate() {
		if (cashsliptbl != null) {
			return cashsliptbl.getRebate();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptblRebate(Double rebate) {

		if (cashsliptbl != null) {
			cashsliptbl.setRebate(rebate);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * No null guard: a slip must be held, and the argument must be a CashPositionDto. The same
	 * holds for the position methods below.
	 */
	public void addToCashsliptblPassedon(IDto passedon) {

		cashsliptbl.addToPassedon((CashPositionDto) passedon);

	}

	public void removeFromCashsliptblPassedon(IDto passedon) {

		cashsliptbl.removeFromPassedon((CashPositionDto) passedon);

	}

	public void addToCashsliptblPositions(IDto positions) {

		cashsliptbl.addToPositions((CashPositionDto) positions);

	}

	public void removeFromCashsliptblPositions(IDto positions) {

		cashsliptbl.removeFromPositions((CashPositionDto) positions);

	}

	/**
	 * No null guard: a slip must be held, and the argument must be an McustomerDto or null.
	 */
	public void setCashsliptblCustomer(IDto customer) {

		cashsliptbl.setCustomer((McustomerDto) customer);

	}

	/**
	 * No null guard: a slip must be held, and the argument must be a CashRegisterDto or null. The
	 * held register field is not changed by this call.
	 */
	public void setCashsliptblRegister(IDto register) {

		cashsliptbl.setRegister((CashRegisterDto) register);

	}

	public Date getCashsliptblTaxDate() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxDate();
		} else {
			return null;
		}
	}

	public void setCashsliptblTaxDate(Date taxDate) {

		if (cashsliptbl != null) {
			cashsliptbl.setTaxDate(taxDate);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * With no slip held this returns null, so callers that switch on the state must check for it.
	 */
	public CashSlipState getCashsliptblStatus() {
		if (cashsliptbl != null) {
			return cashsliptbl.getStatus();
		} else {
			return null;
		}
	}

	public void setCashsliptblStatus(CashSlipState status) {

		if (cashsliptbl != null) {
			cashsliptbl.setStatus(status);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	/**
	 * With no slip held this returns 0, the same value as an unset receipt number.
	 */
	public int getCashsliptblReceipt() {
		if (cashsliptbl != null) {
			return cashsliptbl.getReceipt();
		} else {
			return 0;
		}
	}

	public void setCashsliptblReceipt(int receipt) {

		if (cashsliptbl != null) {
			cashsliptbl.setReceipt(receipt);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public int getCashsliptblTransferState() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTransferState();
		} else {
			return 0;
		}
	}

	public void setCashsliptblTransferState(int transferState) {

		if (cashsliptbl != null) {
			cashsliptbl.setTransferState(transferState);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public boolean getCashsliptblChargeLicences() {
		if (cashsliptbl != null) {
			return cashsliptbl.getChargeLicences();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashsliptblChargeLicences(boolean chargeLicences) {

		if (cashsliptbl != null) {
			cashsliptbl.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public double getCashsliptblTaxRate_1() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxRate_1();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptblTaxRate_1(double taxRate_1) {

		if (cashsliptbl != null) {
			cashsliptbl.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTax_1() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTax_1();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptblTaxTax_1(Double taxTax_1) {

		if (cashsliptbl != null) {
			cashsliptbl.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxSum_1() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxSum_1();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptblTaxSum_1(Double taxSum_1) {

		if (cashsliptbl != null) {
			cashsliptbl.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxNet_1() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxNet_1();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptblTaxNet_1(Double taxNet_1) {

		if (cashsliptbl != null) {
			cashsliptbl.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public Double getCashsliptblTaxTot_1() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxTot_1();
		} else {
			return 0.0;
		}
	}

	public void setCashsliptblTaxTot_1(Double taxTot_1) {

		if (cashsliptbl != null) {
			cashsliptbl.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashsliptblService is null!");
		}
	}

	public double getCashsliptblTaxRate_2() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxRate_2();
		} else {
			return 0.0;
		}
	}

	public Double getCashsliptblTaxSum_2() {
		if (cashsliptbl != null) {
			return cashsliptbl.getTaxSum_2();
		} else {
			return 0.0;
		}
	}

}
