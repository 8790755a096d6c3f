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
 * Data provider for the SafeWithdrawalTerminal state machine. It holds one cash register and one
 * cash slip and exposes their fields as flat getters and setters. With nothing held, getters
 * return 0, false or null, and setters drop the value after a debug log line. Callers cannot tell
 * such a default from a stored value.
 */
@SuppressWarnings("all")
public class SafeWithdrawalDataControl extends AbstractDataProvider {
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");

	/**
	 * Current register. It is changed only through setCashregister and the update and reload
	 * methods, so that every change fires a property change.
	 */
	private CashRegisterDto cashregister;

	/**
	 * Current slip. Every Cashslip accessor reads from or writes to this instance directly.
	 */
	private CashSlipDto cashslip;

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterWidthCustomerList(int widthCustomerList) {
		// Without a register the width is discarded; only a debug line is written.
		if (cashregister != null) {
			cashregister.setWidthCustomerList(widthCustomerList);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public int getCashregisterWidthProductList() {
		// Returns 0 when no register is held, the same as a register whose width is 0.
		if (cashregister != null) {
			return cashregister.getWidthProductList();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterWidthProductList(int widthProductList) {
		if (cashregister != null) {
			cashregister.setWidthProductList(widthProductList);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterSmallCustomerNotes() {
		// Boolean.FALSE is unboxed to false, so a missing register reads the same as a register
		// with the flag off.
		if (cashregister != null) {
			return cashregister.getSmallCustomerNotes();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterSmallCustomerNotes(boolean smallCustomerNotes) {
		if (cashregister != null) {
			cashregister.setSmallCustomerNotes(smallCustomerNotes);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterHorizontalAlignedPreview() {
		if (cashregister != null) {
			return cashregister.getHorizontalAlignedPreview();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterHorizontalAlignedPreview(boolean horizontalAlignedPreview) {
		if (cashregister != null) {
			cashregister.setHorizontalAlignedPreview(horizontalAlignedPreview);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public String getCashregisterNameOnBill() {
		// Null stands for both "no register" and "register without a name".
		if (cashregister != null) {
			return cashregister.getNameOnBill();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterNameOnBill(String nameOnBill) {
		if (cashregister != null) {
			cashregister.setNameOnBill(nameOnBill);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public String getCashregisterNameOnDelivery() {
		if (cashregister != null) {
			return cashregister.getNameOnDelivery();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterNameOnDelivery(String nameOnDelivery) {
		if (cashregister != null) {
			cashregister.setNameOnDelivery(nameOnDelivery);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public String getCashregisterCurrentDay() {
		// Null when no register is held. No check is made that the value is a valid day string.
		if (cashregister != null) {
			return cashregister.getCurrentDay();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterCurrentDay(String currentDay) {
		if (cashregister != null) {
			cashregister.setCurrentDay(currentDay);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterButtonShops() {
		if (cashregister != null) {
			return cashregister.getButtonShops();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterButtonShops(boolean buttonShops) {
		if (cashregister != null) {
			cashregister.setButtonShops(buttonShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterButtonEmpties() {
		if (cashregister != null) {
			return cashregister.getButtonEmpties();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterButtonEmpties(boolean buttonEmpties) {
		if (cashregister != null) {
			cashregister.setButtonEmpties(buttonEmpties);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterButtonReturns() {
		if (cashregister != null) {
			return cashregister.getButtonReturns();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterButtonReturns(boolean buttonReturns) {
		if (cashregister != null) {
			cashregister.setButtonReturns(buttonReturns);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterButtonSpezials() {
		if (cashregister != null) {
			return cashregister.getButtonSpezials();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterButtonSpezials(boolean buttonSpezials) {
		if (cashregister != null) {
			cashregister.setButtonSpezials(buttonSpezials);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterButtonAllShops() {
		if (cashregister != null) {
			return cashregister.getButtonAllShops();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterButtonAllShops(boolean buttonAllShops) {
		if (cashregister != null) {
			cashregister.setButtonAllShops(buttonAllShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterButtonSwap() {
		if (cashregister != null) {
			return cashregister.getButtonSwap();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterButtonSwap(boolean buttonSwap) {
		if (cashregister != null) {
			cashregister.setButtonSwap(buttonSwap);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterButtonClaims() {
		if (cashregister != null) {
			return cashregister.getButtonClaims();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterButtonClaims(boolean buttonClaims) {
		if (cashregister != null) {
			cashregister.setButtonClaims(buttonClaims);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashregisterButtonBigTab() {
		if (cashregister != null) {
			return cashregister.getButtonBigTab();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterButtonBigTab(boolean buttonBigTab) {
		if (cashregister != null) {
			cashregister.setButtonBigTab(buttonBigTab);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public String getCashregisterDkname() {
		if (cashregister != null) {
			return cashregister.getDkname();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashregisterDkname(String dkname) {
		if (cashregister != null) {
			cashregister.setDkname(dkname);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Replaces the held register and tells property listeners. The argument must be a
	 * CashRegisterDto; any other IDto throws ClassCastException at the debug call below, before
	 * the field is touched, so the old value stays in place.
	 */
	public void setCashregister(IDto cashregister) {
		log.debug("firePropertyChange(\"cashregister\",{},{}", this.cashregister,
				(CashRegisterDto) cashregister);
		// The previous value has to be captured before the field is overwritten, or listeners
		// would get the new register as both old and new value.
		final CashRegisterDto old = this.cashregister;
		this.cashregister = (CashRegisterDto) cashregister;
		// The notification is wrapped in a Runnable so it can either be queued or run at once.
		// pcs, fireAsync and queue are inherited from AbstractDataProvider.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashregister", old,
						cashregister);
				log.debug(
						"firePropertyChange(\"cashregister\",{},{} - done ", old,
						cashregister);
			}
		};
		// In async mode the field is already updated when this returns, but listeners only hear of
		// it once the queue runs the task. Exceptions from listeners are not caught here in that
		// mode.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In sync mode a listener that throws cannot undo the change: the exception is logged
			// as a warning and the new register stays set.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes the register through the service registered under "cashregister". It then reloads it,
	 * so the field and the listeners get the stored state rather than the passed instance. If
	 * update throws, nothing is reloaded and the held register is unchanged.
	 */
	public void updateCashregister(IDto cashregister) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregister")).update((CashRegisterDto) cashregister);
		CashRegisterDto dto = (CashRegisterDto) ((IDTOService) dtoServices.get("cashregister"))
				.reload((CashRegisterDto) cashregister);
		setCashregister(dto);
	}

	/**
	 * Refreshes from the service without writing anything. The reloaded instance replaces the
	 * field and fires a change even when its content is unchanged.
	 */
	public void reloadCashregister(IDto cashregister) throws DtoServiceException {
		CashRegisterDto dto = (CashRegisterDto) ((IDTOService) dtoServices.get("cashregister"))
				.reload((CashRegisterDto) cashregister);
		setCashregister(dto);
	}

	/**
	 * Only the stored record is deleted. The register held in this provider is kept, and no
	 * property change is fired.
	 */
	public void deleteCashregister(IDto cashregister) throws DtoServiceException {
		((IDTOService) dtoServices.get("cashregister")).delete((CashRegisterDto) cashregister);
	}

	public IDto getCashslip() {
		return cashslip;
	}

	/**
	 * Needs a cash slip to be set. Unlike the field getters below, there is no null check, so an
	 * empty provider throws NullPointerException here.
	 */
	public String getCashslipId() {
		return cashslip.getId();
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public String getCashslipCurrentDay() {
		// Null when no slip is held, and also when the slip has no day.
		if (cashslip != null) {
			return cashslip.getCurrentDay();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipCurrentDay(String currentDay) {
		if (cashslip != null) {
			cashslip.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public DateTime getCashslipNow() {
		// A new DateTime is built from the slip's Date on each call. Joda treats a null instant as
		// the current time, so a slip without a date reads as now; null is returned only when no
		// slip is held.
		if (cashslip != null) {
			return new DateTime(cashslip.getNow());
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipNow(DateTime now) {
		// The argument must not be null while a slip is held, because toDate() is called on it.
		// With no slip the argument is never touched.
		if (cashslip != null) {
			cashslip.setNow(now.toDate());
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public String getCashslipCashier() {
		if (cashslip != null) {
			return cashslip.getCashier();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipCashier(String cashier) {
		if (cashslip != null) {
			cashslip.setCashier(cashier);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTotal() {
		// The fallback 0.0 applies only when no slip is held. The slip's own value is returned as
		// it is.
		if (cashslip != null) {
			return cashslip.getTotal();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTotal(java.lang.Double total) {
		// The value is handed to the slip unchanged; no rounding or range check happens here.
		if (cashslip != null) {
			cashslip.setTotal(total);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public double getCashslipWeight() {
		if (cashslip != null) {
			return cashslip.getWeight();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipWeight(double weight) {
		if (cashslip != null) {
			cashslip.setWeight(weight);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public long getCashslipSerial() {
		// 0 means both "no slip" and "serial 0". Callers that need a real serial must check
		// getCashslip first.
		if (cashslip != null) {
			return cashslip.getSerial();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipSerial(long serial) {
		if (cashslip != null) {
			cashslip.setSerial(serial);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashslipPayed() {
		// Reads false when no slip is held, so "no slip" cannot be told apart from "not paid".
		if (cashslip != null) {
			return cashslip.getPayed();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipPayed(boolean payed) {
		if (cashslip != null) {
			cashslip.setPayed(payed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashslipPrinted() {
		if (cashslip != null) {
			return cashslip.getPrinted();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipPrinted(boolean printed) {
		if (cashslip != null) {
			cashslip.setPrinted(printed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashslipExported() {
		if (cashslip != null) {
			return cashslip.getExported();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipExported(boolean exported) {
		if (cashslip != null) {
			cashslip.setExported(exported);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashslipAccounting() {
		if (cashslip != null) {
			return cashslip.getAccounting();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipAccounting(boolean accounting) {
		if (cashslip != null) {
			cashslip.setAccounting(accounting);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashslipTaxIncluded() {
		if (cashslip != null) {
			return cashslip.getTaxIncluded();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxIncluded(boolean taxIncluded) {
		if (cashslip != null) {
			cashslip.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipRebate() {
		if (cashslip != null) {
			return cashslip.getRebate();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipRebate(java.lang.Double rebate) {
		if (cashslip != null) {
			cashslip.setRebate(rebate);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void addToCashslipPassedon(IDto passedon) {
		// The collection and reference methods from here down have no null check on the slip and
		// throw NullPointerException when none is held. Each argument is cast to the concrete DTO
		// type, so a wrong type throws ClassCastException.
		cashslip.addToPassedon((CashPositionDto) passedon);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void removeFromCashslipPassedon(IDto passedon) {
		// Removing an entry that is not in the list is left to the slip DTO. Nothing is checked
		// here.
		cashslip.removeFromPassedon((CashPositionDto) passedon);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void addToCashslipPositions(IDto positions) {
		cashslip.addToPositions((CashPositionDto) positions);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void removeFromCashslipPositions(IDto positions) {
		cashslip.removeFromPositions((CashPositionDto) positions);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipCustomer(IDto customer) {
		// Only McustomerDto is accepted. The reference is set on the slip directly, without firing
		// a property change from this provider.
		cashslip.setCustomer((McustomerDto) customer);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipRegister(IDto register) {
		// Sets the slip's own register reference. It does not change the register held in this
		// provider.
		cashslip.setRegister((CashRegisterDto) register);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipDrawer(IDto drawer) {
		cashslip.setDrawer((CashRegisterDrawersDto) drawer);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void addToCashslipPayments(IDto payments) {
		cashslip.addToPayments((CashPaymentDto) payments);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void removeFromCashslipPayments(IDto payments) {
		cashslip.removeFromPayments((CashPaymentDto) payments);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void addToCashslipTaxes(IDto taxes) {
		cashslip.addToTaxes((CashSlipTaxDto) taxes);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void removeFromCashslipTaxes(IDto taxes) {
		cashslip.removeFromTaxes((CashSlipTaxDto) taxes);
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public Date getCashslipTaxDate() {
		if (cashslip != null) {
			return cashslip.getTaxDate();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxDate(Date taxDate) {
		if (cashslip != null) {
			cashslip.setTaxDate(taxDate);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public CashSlipState getCashslipStatus() {
		// Null when no slip is held, which differs from any CashSlipState value.
		if (cashslip != null) {
			return cashslip.getStatus();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipStatus(CashSlipState status) {
		// Null is passed through to the slip. Only a missing slip is guarded.
		if (cashslip != null) {
			cashslip.setStatus(status);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public int getCashslipReceipt() {
		if (cashslip != null) {
			return cashslip.getReceipt();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipReceipt(int receipt) {
		if (cashslip != null) {
			cashslip.setReceipt(receipt);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public int getCashslipTransferState() {
		// Returns 0 when no slip is held, the same as a stored transfer state of 0.
		if (cashslip != null) {
			return cashslip.getTransferState();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTransferState(int transferState) {
		if (cashslip != null) {
			cashslip.setTransferState(transferState);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public boolean getCashslipChargeLicences() {
		if (cashslip != null) {
			return cashslip.getChargeLicences();
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipChargeLicences(boolean chargeLicences) {
		if (cashslip != null) {
			cashslip.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public String getCashslipExtClass() {
		if (cashslip != null) {
			return cashslip.getExtClass();
		} else {
			return null;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipExtClass(String extClass) {
		if (cashslip != null) {
			cashslip.setExtClass(extClass);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public double getCashslipTaxRate_1() {
		// Tax fields come in numbered groups of rate, tax, sum, net and total. The rate is a
		// primitive double defaulting to 0, while the other fields are Double defaulting to 0.0.
		if (cashslip != null) {
			return cashslip.getTaxRate_1();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxRate_1(double taxRate_1) {
		if (cashslip != null) {
			cashslip.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxTax_1() {
		// The boxed return lets the slip's value pass through unchanged when a slip is held. 0.0
		// is only the no-slip default.
		if (cashslip != null) {
			return cashslip.getTaxTax_1();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxTax_1(java.lang.Double taxTax_1) {
		if (cashslip != null) {
			cashslip.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxSum_1() {
		if (cashslip != null) {
			return cashslip.getTaxSum_1();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxSum_1(java.lang.Double taxSum_1) {
		if (cashslip != null) {
			cashslip.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxNet_1() {
		if (cashslip != null) {
			return cashslip.getTaxNet_1();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxNet_1(java.lang.Double taxNet_1) {
		if (cashslip != null) {
			cashslip.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxTot_1() {
		if (cashslip != null) {
			return cashslip.getTaxTot_1();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxTot_1(java.lang.Double taxTot_1) {
		if (cashslip != null) {
			cashslip.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public double getCashslipTaxRate_2() {
		if (cashslip != null) {
			return cashslip.getTaxRate_2();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxRate_2(double taxRate_2) {
		if (cashslip != null) {
			cashslip.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxSum_2() {
		if (cashslip != null) {
			return cashslip.getTaxSum_2();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxSum_2(java.lang.Double taxSum_2) {
		if (cashslip != null) {
			cashslip.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxTax_2() {
		if (cashslip != null) {
			return cashslip.getTaxTax_2();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxTax_2(java.lang.Double taxTax_2) {
		if (cashslip != null) {
			cashslip.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxNet_2() {
		if (cashslip != null) {
			return cashslip.getTaxNet_2();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxNet_2(java.lang.Double taxNet_2) {
		if (cashslip != null) {
			cashslip.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxTot_2() {
		if (cashslip != null) {
			return cashslip.getTaxTot_2();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxTot_2(java.lang.Double taxTot_2) {
		if (cashslip != null) {
			cashslip.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public double getCashslipTaxRate_3() {
		if (cashslip != null) {
			return cashslip.getTaxRate_3();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxRate_3(double taxRate_3) {
		if (cashslip != null) {
			cashslip.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxSum_3() {
		if (cashslip != null) {
			return cashslip.getTaxSum_3();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxSum_3(java.lang.Double taxSum_3) {
		if (cashslip != null) {
			cashslip.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxTax_3() {
		if (cashslip != null) {
			return cashslip.getTaxTax_3();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxTax_3(java.lang.Double taxTax_3) {
		if (cashslip != null) {
			cashslip.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxNet_3() {
		if (cashslip != null) {
			return cashslip.getTaxNet_3();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxNet_3(java.lang.Double taxNet_3) {
		if (cashslip != null) {
			cashslip.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxTot_3() {
		if (cashslip != null) {
			return cashslip.getTaxTot_3();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxTot_3(java.lang.Double taxTot_3) {
		if (cashslip != null) {
			cashslip.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public double getCashslipTaxRate_4() {
		if (cashslip != null) {
			return cashslip.getTaxRate_4();
		} else {
			return 0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxRate_4(double taxRate_4) {
		if (cashslip != null) {
			cashslip.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxSum_4() {
		if (cashslip != null) {
			return cashslip.getTaxSum_4();
		} else {
			return 0.0;
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public void setCashslipTaxSum_4(java.lang.Double taxSum_4) {
		if (cashslip != null) {
			cashslip.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * SafeWithdrawalTerminal managed field.
	 */
	public java.lang.Double getCashslipTaxTax_4() {
		// Last tax field exposed for group 4. No group above 4 is read or written here.
		if (cashslip != null) {
			return cashslip.getTaxTax_4();
		} else {
			return 0.0;
		}
	}

}
