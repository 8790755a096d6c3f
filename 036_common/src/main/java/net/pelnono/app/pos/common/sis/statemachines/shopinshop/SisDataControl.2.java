package net.pelnono.app.pos.common.sis.statemachines.shopinshop;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ScalesStartMode;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the shop-in-shop state machine. It exposes the fields of two register DTOs as
 * flat properties. The accessors tolerate a missing register, except the slip methods and
 * getCashregisterId.
 */
public class SisDataControl extends AbstractDataProvider {
	/**
	 * The "datacontrol." prefix puts all data-control loggers under one category, so their debug
	 * output can be switched as a group.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol." + SisDataControl.class.getName());

	/**
	 * Register selection that drives the state machine. Only its setter sends onRegisterSelection
	 * and fires property changes.
	 */
	private CashRegisterDto cashregistertbl;

	/**
	 * Separate register DTO with its own flat accessors. Changing its fields sends no trigger and
	 * no property change.
	 */
	private CashRegisterDto cashregister;

	/**
	 * Getters in this group return a neutral default when no register is held. Flags return false,
	 * strings return null. So false here cannot tell a missing register from a stored false.
	 */
	public boolean getCashregistertblPluAlphabetic() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getPluAlphabetic();
		}
		return ret;
	}

	/**
	 * Setters in this group only write into the held DTO and call no service;
	 * updateCashregistertbl is the path that stores changes. With no register held, the value is
	 * dropped and only a debug line is logged.
	 */
	public void setCashregistertblPluAlphabetic(boolean pluAlphabetic) {
		if (cashregistertbl != null) {
			cashregistertbl.setPluAlphabetic(pluAlphabetic);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblCheckOutCustomer() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getCheckOutCustomer();
		}
		return ret;
	}

	public void setCashregistertblCheckOutCustomer(boolean checkOutCustomer) {
		if (cashregistertbl != null) {
			cashregistertbl.setCheckOutCustomer(checkOutCustomer);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblAddressInPayview() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getAddressInPayview();
		}
		return ret;
	}

	public void setCashregistertblAddressInPayview(boolean addressInPayview) {
		if (cashregistertbl != null) {
			cashregistertbl.setAddressInPayview(addressInPayview);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblSanBy6all5() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getSanBy6all5();
		}
		return ret;
	}

	public void setCashregistertblSanBy6all5(boolean sanBy6all5) {
		if (cashregistertbl != null) {
			cashregistertbl.setSanBy6all5(sanBy6all5);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblMixOfPaymentTypes() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getMixOfPaymentTypes();
		}
		return ret;
	}

	public void setCashregistertblMixOfPaymentTypes(boolean mixOfPaymentTypes) {
		if (cashregistertbl != null) {
			cashregistertbl.setMixOfPaymentTypes(mixOfPaymentTypes);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblPrintTerminalReceipt() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getPrintTerminalReceipt();
		}
		return ret;
	}

	public void setCashregistertblPrintTerminalReceipt(boolean printTerminalReceipt) {
		if (cashregistertbl != null) {
			cashregistertbl.setPrintTerminalReceipt(printTerminalReceipt);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblPrintIsOptional() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getPrintIsOptional();
		}
		return ret;
	}

	public void setCashregistertblPrintIsOptional(boolean printIsOptional) {
		if (cashregistertbl != null) {
			cashregistertbl.setPrintIsOptional(printIsOptional);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblPrintIsLocal() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getPrintIsLocal();
		}
		return ret;
	}

	public void setCashregistertblPrintIsLocal(boolean printIsLocal) {
		if (cashregistertbl != null) {
			cashregistertbl.setPrintIsLocal(printIsLocal);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * Returns null both when no register is held and when the stored name is null.
	 */
	public String getCashregistertblNameOnBill() {
		String ret = null;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getNameOnBill();
		}
		return ret;
	}

	public void setCashregistertblNameOnBill(String nameOnBill) {
		if (cashregistertbl != null) {
			cashregistertbl.setNameOnBill(nameOnBill);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public String getCashregistertblNameOnDelivery() {
		String ret = null;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getNameOnDelivery();
		}
		return ret;
	}

	public void setCashregistertblNameOnDelivery(String nameOnDelivery) {
		if (cashregistertbl != null) {
			cashregistertbl.setNameOnDelivery(nameOnDelivery);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public String getCashregistertblCurrentDay() {
		String ret = null;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getCurrentDay();
		}
		return ret;
	}

	public void setCashregistertblCurrentDay(String currentDay) {
		if (cashregistertbl != null) {
			cashregistertbl.setCurrentDay(currentDay);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblButtonShops() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getButtonShops();
		}
		return ret;
	}

	public void setCashregistertblButtonShops(boolean buttonShops) {
		if (cashregistertbl != null) {
			cashregistertbl.setButtonShops(buttonShops);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblButtonEmpties() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getButtonEmpties();
		}
		return ret;
	}

	public void setCashregistertblButtonEmpties(boolean buttonEmpties) {
		if (cashregistertbl != null) {
			cashregistertbl.setButtonEmpties(buttonEmpties);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblButtonReturns() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getButtonReturns();
		}
		return ret;
	}

	public void setCashregistertblButtonReturns(boolean buttonReturns) {
		if (cashregistertbl != null) {
			cashregistertbl.setButtonReturns(buttonReturns);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblButtonSpezials() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getButtonSpezials();
		}
		return ret;
	}

	public void setCashregistertblButtonSpezials(boolean buttonSpezials) {
		if (cashregistertbl != null) {
			cashregistertbl.setButtonSpezials(buttonSpezials);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblButtonAllShops() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getButtonAllShops();
		}
		return ret;
	}

	public void setCashregistertblButtonAllShops(boolean buttonAllShops) {
		if (cashregistertbl != null) {
			cashregistertbl.setButtonAllShops(buttonAllShops);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblButtonSwap() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getButtonSwap();
		}
		return ret;
	}

	public void setCashregistertblButtonSwap(boolean buttonSwap) {
		if (cashregistertbl != null) {
			cashregistertbl.setButtonSwap(buttonSwap);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblButtonClaims() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getButtonClaims();
		}
		return ret;
	}

	public void setCashregistertblButtonClaims(boolean buttonClaims) {
		if (cashregistertbl != null) {
			cashregistertbl.setButtonClaims(buttonClaims);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	public boolean getCashregistertblButtonBigTab() {
		boolean ret = Boolean.FALSE;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getButtonBigTab();
		}
		return ret;
	}

	public void setCashregistertblButtonBigTab(boolean buttonBigTab) {
		if (cashregistertbl != null) {
			cashregistertbl.setButtonBigTab(buttonBigTab);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * Requires a selected register; with none held this throws a NullPointerException. The
	 * argument must be a CashSlipDto.
	 */
	public void addToCashregistertblSlips(IDto slips) {
		cashregistertbl.addToSlips((CashSlipDto) slips);
	}

	/**
	 * Same preconditions as addToCashregistertblSlips: a held register and a CashSlipDto argument.
	 */
	public void removeFromCashregistertblSlips(IDto slips) {
		cashregistertbl.removeFromSlips((CashSlipDto) slips);
	}

	public String getCashregistertblDkname() {
		String ret = null;
		if (cashregistertbl != null) {
			ret = cashregistertbl.getDkname();
		}
		return ret;
	}

	public void setCashregistertblDkname(String dkname) {
		if (cashregistertbl != null) {
			cashregistertbl.setDkname(dkname);
		} else {
			log.debug("cashregistertblService is null!");
		}
	}

	/**
	 * Replaces the held register selection, then tells the state machine and the property
	 * listeners. The argument must be a CashRegisterDto or null; any other type fails with a
	 * ClassCastException. The trigger is sent only on a real change. Nothing is sent when both old
	 * and new are null, or when the old value equals the new one. Going from a register to null
	 * counts as a change. With no state machine attached no trigger is sent, but property
	 * listeners are still notified.
	 */
	public void setCashregistertbl(IDto cashregistertbl) {
		// a changed register selection triggers the state machine
		if (statemachine != null && (this.cashregistertbl != null || cashregistertbl != null)
				&& (this.cashregistertbl == null || !this.cashregistertbl.equals(cashregistertbl))) {
			// The event goes out before the field is reassigned below. Anything the state machine
			// reads from this provider inside processEvent still sees the previous register.
			statemachine.processEvent(statemachine,
					new MessageEvent(MessageEvent.EventType.TRIGGER, "onRegisterSelection"));
		}
		log.debug("firePropertyChange(\"cashregistertbl\",{},{}", this.cashregistertbl,
				(CashRegisterDto) cashregistertbl);
		// Java evaluates the old field value before the assignment inside the argument list. So
		// listeners receive the previous and the new register, and the field is updated in the
		// same statement.
		pcs.firePropertyChange("cashregistertbl", this.cashregistertbl,
				this.cashregistertbl = (CashRegisterDto) cashregistertbl);
	}

	/**
	 * Stores the register first, then reloads it. The held selection becomes the service's copy
	 * rather than the caller's instance. Going through setCashregistertbl means the trigger fires
	 * only if the reloaded DTO differs from the one currently held.
	 */
	public void updateCashregistertbl(IDto cashregistertbl) {
		((IDTOService) dtoServices.get("cashregistertbl")).update((CashRegisterDto) cashregistertbl);
		CashRegisterDto dto = (CashRegisterDto) ((IDTOService) dtoServices.get("cashregistertbl"))
				.reload((CashRegisterDto) cashregistertbl);
		setCashregistertbl(dto);
	}

	/**
	 * Same path as updateCashregistertbl but without saving first. It goes through the same change
	 * check and notifications.
	 */
	public void reloadCashregistertbl(IDto cashregistertbl) {
		CashRegisterDto dto = (CashRegisterDto) ((IDTOService) dtoServices.get("cashregistertbl"))
				.reload((CashRegisterDto) cashregistertbl);
		setCashregistertbl(dto);
	}

	/**
	 * Only deletes through the service. The held selection is left as it is, and no trigger or
	 * property change is sent.
	 */
	public void deleteCashregistertbl(IDto cashregistertbl) {
		((IDTOService) dtoServices.get("cashregistertbl")).delete((CashRegisterDto) cashregistertbl);
	}

	/**
	 * Returns the raw DTO, which may be null. The field accessors below handle the null case
	 * themselves.
	 */
	public IDto getCashregister() {
		return cashregister;
	}

	/**
	 * Requires a held register. There is no null check here, so with none held this throws a
	 * NullPointerException.
	 */
	public String getCashregisterId() {
		return cashregister.getId();
	}

	/**
	 * The cashregister accessors follow the same rules as the cashregistertbl group. Getters
	 * return false, null or 0.0 when no register is held, and setters drop the value with a debug
	 * line.
	 */
	public String getCashregisterNum() {
		String ret = null;
		if (cashregister != null) {
			ret = cashregister.getNum();
		}
		return ret;
	}

	public void setCashregisterNum(String num) {
		if (cashregister != null) {
			cashregister.setNum(num);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterLocation() {
		String ret = null;
		if (cashregister != null) {
			ret = cashregister.getLocation();
		}
		return ret;
	}

	public void setCashregisterLocation(String location) {
		if (cashregister != null) {
			cashregister.setLocation(location);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterIp() {
		String ret = null;
		if (cashregister != null) {
			ret = cashregister.getIp();
		}
		return ret;
	}

	public void setCashregisterIp(String ip) {
		if (cashregister != null) {
			cashregister.setIp(ip);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterWholesale() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getWholesale();
		}
		return ret;
	}

	public void setCashregisterWholesale(boolean wholesale) {
		if (cashregister != null) {
			cashregister.setWholesale(wholesale);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterShopinshop() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getShopinshop();
		}
		return ret;
	}

	public void setCashregisterShopinshop(boolean shopinshop) {
		if (cashregister != null) {
			cashregister.setShopinshop(shopinshop);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterBackoffice() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getBackoffice();
		}
		return ret;
	}

	public void setCashregisterBackoffice(boolean backoffice) {
		if (cashregister != null) {
			cashregister.setBackoffice(backoffice);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterDrawer() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getDrawer();
		}
		return ret;
	}

	public void setCashregisterDrawer(boolean drawer) {
		if (cashregister != null) {
			cashregister.setDrawer(drawer);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSignaturePad() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getSignaturePad();
		}
		return ret;
	}

	public void setCashregisterSignaturePad(boolean signaturePad) {
		if (cashregister != null) {
			cashregister.setSignaturePad(signaturePad);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public String getCashregisterEpayTerminalId() {
		String ret = null;
		if (cashregister != null) {
			ret = cashregister.getEpayTerminalId();
		}
		return ret;
	}

	public void setCashregisterEpayTerminalId(String epayTerminalId) {
		if (cashregister != null) {
			cashregister.setEpayTerminalId(epayTerminalId);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterNegateOfPositions() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getNegateOfPositions();
		}
		return ret;
	}

	public void setCashregisterNegateOfPositions(boolean negateOfPositions) {
		if (cashregister != null) {
			cashregister.setNegateOfPositions(negateOfPositions);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterForwardedFirst() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getForwardedFirst();
		}
		return ret;
	}

	public void setCashregisterForwardedFirst(boolean forwardedFirst) {
		if (cashregister != null) {
			cashregister.setForwardedFirst(forwardedFirst);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterShopsFirst() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getShopsFirst();
		}
		return ret;
	}

	public void setCashregisterShopsFirst(boolean shopsFirst) {
		if (cashregister != null) {
			cashregister.setShopsFirst(shopsFirst);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterEmptiesFirst() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getEmptiesFirst();
		}
		return ret;
	}

	public void setCashregisterEmptiesFirst(boolean emptiesFirst) {
		if (cashregister != null) {
			cashregister.setEmptiesFirst(emptiesFirst);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterRemindOpenShops() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getRemindOpenShops();
		}
		return ret;
	}

	public void setCashregisterRemindOpenShops(boolean remindOpenShops) {
		if (cashregister != null) {
			cashregister.setRemindOpenShops(remindOpenShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterRemarkOpenShops() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getRemarkOpenShops();
		}
		return ret;
	}

	public void setCashregisterRemarkOpenShops(boolean remarkOpenShops) {
		if (cashregister != null) {
			cashregister.setRemarkOpenShops(remarkOpenShops);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterSkipPrintView() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getSkipPrintView();
		}
		return ret;
	}

	public void setCashregisterSkipPrintView(boolean skipPrintView) {
		if (cashregister != null) {
			cashregister.setSkipPrintView(skipPrintView);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterOpenDrawerOnExit() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getOpenDrawerOnExit();
		}
		return ret;
	}

	public void setCashregisterOpenDrawerOnExit(boolean openDrawerOnExit) {
		if (cashregister != null) {
			cashregister.setOpenDrawerOnExit(openDrawerOnExit);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterOpenDrawerOnStart() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getOpenDrawerOnStart();
		}
		return ret;
	}

	public void setCashregisterOpenDrawerOnStart(boolean openDrawerOnStart) {
		if (cashregister != null) {
			cashregister.setOpenDrawerOnStart(openDrawerOnStart);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCheckToGo() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getCheckToGo();
		}
		return ret;
	}

	public void setCashregisterCheckToGo(boolean checkToGo) {
		if (cashregister != null) {
			cashregister.setCheckToGo(checkToGo);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterWeighTotal() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getWeighTotal();
		}
		return ret;
	}

	public void setCashregisterWeighTotal(boolean weighTotal) {
		if (cashregister != null) {
			cashregister.setWeighTotal(weighTotal);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Returns null when no register is held, which a caller cannot tell apart from an unset start
	 * mode.
	 */
	public ScalesStartMode getCashregisterScalesStartMode() {
		ScalesStartMode ret = null;
		if (cashregister != null) {
			ret = cashregister.getScalesStartMode();
		}
		return ret;
	}

	public void setCashregisterScalesStartMode(ScalesStartMode scalesStartMode) {
		if (cashregister != null) {
			cashregister.setScalesStartMode(scalesStartMode);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * With no register held this returns 0.0. A caller cannot tell that from a register whose max
	 * price is stored as 0.0. For example, a check such as price > 0.0 then rejects every price.
	 */
	public double getCashregisterMaxPrice() {
		double ret = 0.0;
		if (cashregister != null) {
			ret = cashregister.getMaxPrice();
		}
		return ret;
	}

	public void setCashregisterMaxPrice(double maxPrice) {
		if (cashregister != null) {
			cashregister.setMaxPrice(maxPrice);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Same 0.0 default as getCashregisterMaxPrice when no register is held.
	 */
	public double getCashregisterMaxQuantity() {
		double ret = 0.0;
		if (cashregister != null) {
			ret = cashregister.getMaxQuantity();
		}
		return ret;
	}

	public void setCashregisterMaxQuantity(double maxQuantity) {
		if (cashregister != null) {
			cashregister.setMaxQuantity(maxQuantity);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	/**
	 * Same 0.0 default when no register is held. The spelling matches the DTO accessor
	 * getInitalQuantity.
	 */
	public double getCashregisterInitalQuantity() {
		double ret = 0.0;
		if (cashregister != null) {
			ret = cashregister.getInitalQuantity();
		}
		return ret;
	}

	public void setCashregisterInitalQuantity(double initalQuantity) {
		if (cashregister != null) {
			cashregister.setInitalQuantity(initalQuantity);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

	public boolean getCashregisterCheckBundleMessage() {
		boolean ret = Boolean.FALSE;
		if (cashregister != null) {
			ret = cashregister.getCheckBundleMessage();
		}
		return ret;
	}

	public void setCashregisterCheckBundleMessage(boolean checkBundleMessage) {
		if (cashregister != null) {
			cashregister.setCheckBundleMessage(checkBundleMessage);
		} else {
			log.debug("cashregisterService is null!");
		}
	}

}
