package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the current cash register and cash slip for the drawer booking state machine. Each field
 * accessor tolerates an absent DTO: getters return 0, false or null, and setters drop the write.
 */
public class DataControl extends AbstractDataProvider {
	private Logger log = LoggerFactory.getLogger(
		"datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");

	private CashRegisterDto registerchk;
	private CashSlipDto cashslip;

	/**
	 * Without a register the value is discarded, and only a debug-level message records it. At
	 * higher log levels the write vanishes silently.
	 */
	public void setRegisterchkMaxQuantity(double maxQuantity) {
		if (registerchk != null) {
			registerchk.setMaxQuantity(maxQuantity);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * A return of 0 cannot be told apart from a register whose initial quantity really is 0.
	 * Callers needing that distinction must check for a register first.
	 */
	public double getRegisterchkInitalQuantity() {
		if (registerchk != null) {
			return registerchk.getInitalQuantity();
		} else {
			return 0;
		}
	}

	public void setRegisterchkInitalQuantity(double initalQuantity) {
		if (registerchk != null) {
			registerchk.setInitalQuantity(initalQuantity);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkCheckBundleMessage() {
		if (registerchk != null) {
			return registerchk.getCheckBundleMessage();
		} else {
			return false;
		}
	}

	public void setRegisterchkCheckBundleMessage(boolean checkBundleMessage) {
		if (registerchk != null) {
			registerchk.setCheckBundleMessage(checkBundleMessage);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkCleanreceipt() {
		if (registerchk != null) {
			return registerchk.getCleanreceipt();
		} else {
			return false;
		}
	}

	public void setRegisterchkCleanreceipt(boolean cleanreceipt) {
		if (registerchk != null) {
			registerchk.setCleanreceipt(cleanreceipt);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkCleanreceiptdelayed() {
		if (registerchk != null) {
			return registerchk.getCleanreceiptdelayed();
		} else {
			return false;
		}
	}

	public void setRegisterchkCleanreceiptdelayed(boolean cleanreceiptdelayed) {
		if (registerchk != null) {
			registerchk.setCleanreceiptdelayed(cleanreceiptdelayed);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkCheckOutCustomer() {
		if (registerchk != null) {
			return registerchk.getCheckOutCustomer();
		} else {
			return false;
		}
	}

	public void setRegisterchkCheckOutCustomer(boolean checkOutCustomer) {
		if (registerchk != null) {
			registerchk.setCheckOutCustomer(checkOutCustomer);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkSanBy6all5() {
		if (registerchk != null) {
			return registerchk.getSanBy6all5();
		} else {
			return false;
		}
	}

	public void setRegisterchkSanBy6all5(boolean sanBy6all5) {
		if (registerchk != null) {
			registerchk.setSanBy6all5(sanBy6all5);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkMixOfPaymentTypes() {
		if (registerchk != null) {
			return registerchk.getMixOfPaymentTypes();
		} else {
			return false;
		}
	}

	public void setRegisterchkMixOfPaymentTypes(boolean mixOfPaymentTypes) {
		if (registerchk != null) {
			registerchk.setMixOfPaymentTypes(mixOfPaymentTypes);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkPrintTerminalReceipt() {
		if (registerchk != null) {
			return registerchk.getPrintTerminalReceipt();
		} else {
			return false;
		}
	}

	public void setRegisterchkPrintTerminalReceipt(boolean printTerminalReceipt) {
		if (registerchk != null) {
			registerchk.setPrintTerminalReceipt(printTerminalReceipt);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkPrintTerminalTrader() {
		if (registerchk != null) {
			return registerchk.getPrintTerminalTrader();
		} else {
			return false;
		}
	}

	public void setRegisterchkPrintTerminalTrader(boolean printTerminalTrader) {
		if (registerchk != null) {
			registerchk.setPrintTerminalTrader(printTerminalTrader);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkPrintIsOptional() {
		if (registerchk != null) {
			return registerchk.getPrintIsOptional();
		} else {
			return false;
		}
	}

	public void setRegisterchkPrintIsOptional(boolean printIsOptional) {
		if (registerchk != null) {
			registerchk.setPrintIsOptional(printIsOptional);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkPrintIsLocal() {
		if (registerchk != null) {
			return registerchk.getPrintIsLocal();
		} else {
			return false;
		}
	}

	public void setRegisterchkPrintIsLocal(boolean printIsLocal) {
		if (registerchk != null) {
			registerchk.setPrintIsLocal(printIsLocal);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkPrintMainOnly() {
		if (registerchk != null) {
			return registerchk.getPrintMainOnly();
		} else {
			return false;
		}
	}

	public void setRegisterchkPrintMainOnly(boolean printMainOnly) {
		if (registerchk != null) {
			registerchk.setPrintMainOnly(printMainOnly);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkOpenDrawerForClose() {
		if (registerchk != null) {
			return registerchk.getOpenDrawerForClose();
		} else {
			return false;
		}
	}

	public void setRegisterchkOpenDrawerForClose(boolean openDrawerForClose) {
		if (registerchk != null) {
			registerchk.setOpenDrawerForClose(openDrawerForClose);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * Int getters such as this one return 0 when no register is held, which looks the same as a
	 * configured zero.
	 */
	public int getRegisterchkCopyEndOfDay() {
		if (registerchk != null) {
			return registerchk.getCopyEndOfDay();
		} else {
			return 0;
		}
	}

	public void setRegisterchkCopyEndOfDay(int copyEndOfDay) {
		if (registerchk != null) {
			registerchk.setCopyEndOfDay(copyEndOfDay);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public int getRegisterchkNoOfRep() {
		if (registerchk != null) {
			return registerchk.getNoOfRep();
		} else {
			return 0;
		}
	}

	public void setRegisterchkNoOfRep(int noOfRep) {
		if (registerchk != null) {
			registerchk.setNoOfRep(noOfRep);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public int getRegisterchkNoOfDelRep() {
		if (registerchk != null) {
			return registerchk.getNoOfDelRep();
		} else {
			return 0;
		}
	}

	public void setRegisterchkNoOfDelRep(int noOfDelRep) {
		if (registerchk != null) {
			registerchk.setNoOfDelRep(noOfDelRep);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkPluAlphabetic() {
		if (registerchk != null) {
			return registerchk.getPluAlphabetic();
		} else {
			return false;
		}
	}

	public void setRegisterchkPluAlphabetic(boolean pluAlphabetic) {
		if (registerchk != null) {
			registerchk.setPluAlphabetic(pluAlphabetic);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkAddressInPayview() {
		if (registerchk != null) {
			return registerchk.getAddressInPayview();
		} else {
			return false;
		}
	}

	public void setRegisterchkAddressInPayview(boolean addressInPayview) {
		if (registerchk != null) {
			registerchk.setAddressInPayview(addressInPayview);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkLargeShopSelection() {
		if (registerchk != null) {
			return registerchk.getLargeShopSelection();
		} else {
			return false;
		}
	}

	public void setRegisterchkLargeShopSelection(boolean largeShopSelection) {
		if (registerchk != null) {
			registerchk.setLargeShopSelection(largeShopSelection);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public int getRegisterchkFieldCaptionType() {
		if (registerchk != null) {
			return registerchk.getFieldCaptionType();
		} else {
			return 0;
		}
	}

	public void setRegisterchkFieldCaptionType(int fieldCaptionType) {
		if (registerchk != null) {
			registerchk.setFieldCaptionType(fieldCaptionType);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public int getRegisterchkWidthPositionList() {
		if (registerchk != null) {
			return registerchk.getWidthPositionList();
		} else {
			return 0;
		}
	}

	public void setRegisterchkWidthPositionList(int widthPositionList) {
		if (registerchk != null) {
			registerchk.setWidthPositionList(widthPositionList);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public int getRegisterchkWidthCustomerList() {
		if (registerchk != null) {
			return registerchk.getWidthCustomerList();
		} else {
			return 0;
		}
	}

	public void setRegisterchkWidthCustomerList(int widthCustomerList) {
		if (registerchk != null) {
			registerchk.setWidthCustomerList(widthCustomerList);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public int getRegisterchkWidthProductList() {
		if (registerchk != null) {
			return registerchk.getWidthProductList();
		} else {
			return 0;
		}
	}

	public void setRegisterchkWidthProductList(int widthProductList) {
		if (registerchk != null) {
			registerchk.setWidthProductList(widthProductList);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkSmallCustomerNotes() {
		if (registerchk != null) {
			return registerchk.getSmallCustomerNotes();
		} else {
			return false;
		}
	}

	public void setRegisterchkSmallCustomerNotes(boolean smallCustomerNotes) {
		if (registerchk != null) {
			registerchk.setSmallCustomerNotes(smallCustomerNotes);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkHorizontalAlignedPreview() {
		if (registerchk != null) {
			return registerchk.getHorizontalAlignedPreview();
		} else {
			return false;
		}
	}

	public void setRegisterchkHorizontalAlignedPreview(boolean horizontalAlignedPreview) {
		if (registerchk != null) {
			registerchk.setHorizontalAlignedPreview(horizontalAlignedPreview);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * String getters return null both when no register is held and when the field itself is null.
	 */
	public String getRegisterchkNameOnBill() {
		if (registerchk != null) {
			return registerchk.getNameOnBill();
		} else {
			return null;
		}
	}

	public void setRegisterchkNameOnBill(String nameOnBill) {
		if (registerchk != null) {
			registerchk.setNameOnBill(nameOnBill);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public String getRegisterchkNameOnDelivery() {
		if (registerchk != null) {
			return registerchk.getNameOnDelivery();
		} else {
			return null;
		}
	}

	public void setRegisterchkNameOnDelivery(String nameOnDelivery) {
		if (registerchk != null) {
			registerchk.setNameOnDelivery(nameOnDelivery);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public String getRegisterchkCurrentDay() {
		if (registerchk != null) {
			return registerchk.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setRegisterchkCurrentDay(String currentDay) {
		if (registerchk != null) {
			registerchk.setCurrentDay(currentDay);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkButtonShops() {
		if (registerchk != null) {
			return registerchk.getButtonShops();
		} else {
			return false;
		}
	}

	public void setRegisterchkButtonShops(boolean buttonShops) {
		if (registerchk != null) {
			registerchk.setButtonShops(buttonShops);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkButtonEmpties() {
		if (registerchk != null) {
			return registerchk.getButtonEmpties();
		} else {
			return false;
		}
	}

	public void setRegisterchkButtonEmpties(boolean buttonEmpties) {
		if (registerchk != null) {
			registerchk.setButtonEmpties(buttonEmpties);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkButtonReturns() {
		if (registerchk != null) {
			return registerchk.getButtonReturns();
		} else {
			return false;
		}
	}

	public void setRegisterchkButtonReturns(boolean buttonReturns) {
		if (registerchk != null) {
			registerchk.setButtonReturns(buttonReturns);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkButtonSpezials() {
		if (registerchk != null) {
			return registerchk.getButtonSpezials();
		} else {
			return false;
		}
	}

	public void setRegisterchkButtonSpezials(boolean buttonSpezials) {
		if (registerchk != null) {
			registerchk.setButtonSpezials(buttonSpezials);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkButtonAllShops() {
		if (registerchk != null) {
			return registerchk.getButtonAllShops();
		} else {
			return false;
		}
	}

	public void setRegisterchkButtonAllShops(boolean buttonAllShops) {
		if (registerchk != null) {
			registerchk.setButtonAllShops(buttonAllShops);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkButtonSwap() {
		if (registerchk != null) {
			return registerchk.getButtonSwap();
		} else {
			return false;
		}
	}

	public void setRegisterchkButtonSwap(boolean buttonSwap) {
		if (registerchk != null) {
			registerchk.setButtonSwap(buttonSwap);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkButtonClaims() {
		if (registerchk != null) {
			return registerchk.getButtonClaims();
		} else {
			return false;
		}
	}

	public void setRegisterchkButtonClaims(boolean buttonClaims) {
		if (registerchk != null) {
			registerchk.setButtonClaims(buttonClaims);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public boolean getRegisterchkButtonBigTab() {
		if (registerchk != null) {
			return registerchk.getButtonBigTab();
		} else {
			return false;
		}
	}

	public void setRegisterchkButtonBigTab(boolean buttonBigTab) {
		if (registerchk != null) {
			registerchk.setButtonBigTab(buttonBigTab);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	public String getRegisterchkDkname() {
		if (registerchk != null) {
			return registerchk.getDkname();
		} else {
			return null;
		}
	}

	public void setRegisterchkDkname(String dkname) {
		if (registerchk != null) {
			registerchk.setDkname(dkname);
		} else {
			log.debug("registerchkService is null!");
		}
	}

	/**
	 * Replaces the held register and notifies listeners of "registerchk". A non-CashRegisterDto
	 * argument fails in the cast on the log line, before any state changes. Null is accepted and
	 * clears the register, after which every registerchk accessor falls back to its default.
	 */
	public void setRegisterchk(IDto registerchk) {

		log.debug("firePropertyChange(\"registerchk\",{},{}", this.registerchk, (CashRegisterDto) registerchk);
		// The old value is captured before the field is overwritten, so the event carries the real
		// before/after pair. Swapping these two lines would report the new DTO as both old and
		// new.
		CashRegisterDto old = this.registerchk;
		this.registerchk = (CashRegisterDto) registerchk;
		// The field is already assigned when this runs, so a listener reading back through the
		// getters sees the new register even in async mode.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("registerchk", old, registerchk);
				log.debug("firePropertyChange(\"registerchk\",{},{} - done ", old, registerchk);
			}
		};
		// In async mode the notification is only queued. Any exception is then raised wherever the
		// queue is drained, not inside this method.
		if (fireAsync) {
			queue.add(r);

		} else {
			// Listener failures in synchronous mode are logged and swallowed, so the caller never
			// sees them and the new register stays set.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Persists first and then reloads, so the held register reflects what the service stored
	 * rather than the caller's copy. If update throws, no reload happens and the held register is
	 * left unchanged.
	 */
	public void updateRegisterchk(IDto registerchk) throws DtoServiceException {
		((IDTOService) dtoServices.get("registerchk")).update((CashRegisterDto) registerchk);
		// The service is looked up by the key "registerchk", and the result is cast to
		// IDTOService. A missing entry fails here.
		CashRegisterDto dto = (CashRegisterDto) ((IDTOService) dtoServices.get("registerchk"))
				.reload((CashRegisterDto) registerchk);
		setRegisterchk(dto);
	}

	/**
	 * Discards the held register and any local edits in favour of the service's current copy, then
	 * notifies listeners like a normal set.
	 */
	public void reloadRegisterchk(IDto registerchk) throws DtoServiceException {
		CashRegisterDto dto = (CashRegisterDto) ((IDTOService) dtoServices.get("registerchk"))
				.reload((CashRegisterDto) registerchk);
		setRegisterchk(dto);
	}

	/**
	 * Deletes through the service only. The held registerchk field is not cleared, so its getters
	 * keep returning the deleted DTO's values.
	 */
	public void deleteRegisterchk(IDto registerchk) throws DtoServiceException {
		((IDTOService) dtoServices.get("registerchk")).delete((CashRegisterDto) registerchk);
	}

	public IDto getCashslip() {
		return cashslip;
	}

	/**
	 * Unlike the other cashslip accessors this has no fallback, so it requires a cash slip to be
	 * held.
	 */
	public String getCashslipId() {
		return cashslip.getId();
	}

	public String getCashslipCurrentDay() {
		if (cashslip != null) {
			return cashslip.getCurrentDay();
		} else {
			return null;
		}
	}

	public void setCashslipCurrentDay(String currentDay) {
		if (cashslip != null) {
			cashslip.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * The stored date is wrapped in a Joda DateTime. If the slip's date is null, Joda's
	 * constructor yields the current instant rather than null.
	 */
	public DateTime getCashslipNow() {
		if (cashslip != null) {
			return new DateTime(cashslip.getNow());
		} else {
			return null;
		}
	}

	/**
	 * When a slip is held, now must not be null, because toDate is called on it unconditionally.
	 */
	public void setCashslipNow(DateTime now) {
		if (cashslip != null) {
			cashslip.setNow(now.toDate());
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public String getCashslipCashier() {
		if (cashslip != null) {
			return cashslip.getCashier();
		} else {
			return null;
		}
	}

	public void setCashslipCashier(String cashier) {
		if (cashslip != null) {
			cashslip.setCashier(cashier);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Returns the boxed 0D default when no slip is held, so callers unboxing the result are safe
	 * in that case.
	 */
	public Double getCashslipTotal() {
		if (cashslip != null) {
			return cashslip.getTotal();
		} else {
			return 0D;
		}
	}

	public void setCashslipTotal(Double total) {
		if (cashslip != null) {
			cashslip.setTotal(total);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public double getCashslipWeight() {
		if (cashslip != null) {
			return cashslip.getWeight();
		} else {
			return 0;
		}
	}

	public void setCashslipWeight(double weight) {
		if (cashslip != null) {
			cashslip.setWeight(weight);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public long getCashslipSerial() {
		if (cashslip != null) {
			return cashslip.getSerial();
		} else {
			return 0;
		}
	}

	public void setCashslipSerial(long serial) {
		if (cashslip != null) {
			cashslip.setSerial(serial);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipPayed() {
		if (cashslip != null) {
			return cashslip.getPayed();
		} else {
			return false;
		}
	}

	public void setCashslipPayed(boolean payed) {
		if (cashslip != null) {
			cashslip.setPayed(payed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipPrinted() {
		if (cashslip != null) {
			return cashslip.getPrinted();
		} else {
			return false;
		}
	}

	public void setCashslipPrinted(boolean printed) {
		if (cashslip != null) {
			cashslip.setPrinted(printed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipExported() {
		if (cashslip != null) {
			return cashslip.getExported();
		} else {
			return false;
		}
	}

	public void setCashslipExported(boolean exported) {
		if (cashslip != null) {
			cashslip.setExported(exported);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipAccounting() {
		if (cashslip != null) {
			return cashslip.getAccounting();
		} else {
			return false;
		}
	}

	public void setCashslipAccounting(boolean accounting) {
		if (cashslip != null) {
			cashslip.setAccounting(accounting);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipTaxIncluded() {
		if (cashslip != null) {
			return cashslip.getTaxIncluded();
		} else {
			return false;
		}
	}

	public void setCashslipTaxIncluded(boolean taxIncluded) {
		if (cashslip != null) {
			cashslip.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * The rebate falls back to 0D like the total, meaning "no slip" reads as "no rebate".
	 */
	public Double getCashslipRebate() {
		if (cashslip != null) {
			return cashslip.getRebate();
		} else {
			return 0D;
		}
	}

	public void setCashslipRebate(Double rebate) {
		if (cashslip != null) {
			cashslip.setRebate(rebate);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * This and the following relation methods have no null guard. They require a held cash slip
	 * and an argument of the named DTO type, or the cast fails.
	 */
	public void addToCashslipPassedon(IDto passedon) {
		cashslip.addToPassedon((CashPositionDto) passedon);
	}

	public void removeFromCashslipPassedon(IDto passedon) {
		cashslip.removeFromPassedon((CashPositionDto) passedon);
	}

	public void addToCashslipPositions(IDto positions) {
		cashslip.addToPositions((CashPositionDto) positions);
	}

	public void removeFromCashslipPositions(IDto positions) {
		cashslip.removeFromPositions((CashPositionDto) positions);
	}

	/**
	 * The customer is cast to McustomerDto. Null passes the cast and is handed to the slip as is.
	 */
	public void setCashslipCustomer(IDto customer) {
		cashslip.setCustomer((McustomerDto) customer);
	}

	public void setCashslipRegister(IDto register) {
		cashslip.setRegister((CashRegisterDto) register);
	}

	public void setCashslipDrawer(IDto drawer) {
		cashslip.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void addToCashslipPayments(IDto payments) {
		cashslip.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashslipPayments(IDto payments) {
		cashslip.removeFromPayments((CashPaymentDto) payments);
	}

}
