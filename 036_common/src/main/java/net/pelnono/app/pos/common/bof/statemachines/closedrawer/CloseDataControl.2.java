package net.pelnono.app.pos.common.bof.statemachines.closedrawer;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.ScalesStartMode;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CloseDataControl extends AbstractDataProvider {

	/**
	 * The category carries a "datacontrol." prefix in front of the class name, so these loggers
	 * can be tuned separately from the package's own category.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseDataControl");
	

	private CashRegisterDto cashregister;

	/**
	 * Second register DTO, read through the getCashregischk* accessors with the same null rules as
	 * the cashregister ones. Nothing in this class assigns it, and changes to it fire no property
	 * event.
	 */
	private CashRegisterDto cashregischk;

    /**
     * Setters in this group drop the value when no register is held and log only at debug level. A
     * write made before setCashregister is lost without an error.
     */
    public void setCashregisterIp(String ip) {
        if (cashregister != null) {
            cashregister.setIp(ip);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * With no register held this answers false, the same as a flag that is off, so callers cannot
     * tell the two apart. The other boolean getters follow this rule. Number getters answer 0.0,
     * and String or ScalesStartMode getters answer null.
     */
    public boolean getCashregisterWholesale() {
        if (cashregister != null) {
            return cashregister.getWholesale();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterWholesale(boolean wholesale) {
        if (cashregister != null) {
            cashregister.setWholesale(wholesale);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public boolean getCashregisterShopinshop() {
        if (cashregister != null) {
            return cashregister.getShopinshop();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterShopinshop(boolean shopinshop) {
        if (cashregister != null) {
            cashregister.setShopinshop(shopinshop);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public boolean getCashregisterBackoffice() {
        if (cashregister != null) {
            return cashregister.getBackoffice();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterBackoffice(boolean backoffice) {
        if (cashregister != null) {
            cashregister.setBackoffice(backoffice);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * Unlike the guarded setters, this throws NullPointerException when no register is held, and
     * ClassCastException for anything that is not an MstoreDto.
     */
    public void setCashregisterStore(IDto store) {
        cashregister.setStore((MstoreDto) store);
    }

    public boolean getCashregisterDrawer() {
        if (cashregister != null) {
            return cashregister.getDrawer();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterDrawer(boolean drawer) {
        if (cashregister != null) {
            cashregister.setDrawer(drawer);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public boolean getCashregisterSignaturePad() {
        if (cashregister != null) {
            return cashregister.getSignaturePad();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterSignaturePad(boolean signaturePad) {
        if (cashregister != null) {
            cashregister.setSignaturePad(signaturePad);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public String getCashregisterEpayTerminalId() {
        if (cashregister != null) {
            return cashregister.getEpayTerminalId();
        }
        return null;
    }

    public void setCashregisterEpayTerminalId(String epayTerminalId) {
        if (cashregister != null) {
            cashregister.setEpayTerminalId(epayTerminalId);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public boolean getCashregisterNegateOfPositions() {
        if (cashregister != null) {
            return cashregister.getNegateOfPositions();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterNegateOfPositions(boolean negateOfPositions) {
        if (cashregister != null) {
            cashregister.setNegateOfPositions(negateOfPositions);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public boolean getCashregisterForwardedFirst() {
        if (cashregister != null) {
            return cashregister.getForwardedFirst();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterForwardedFirst(boolean forwardedFirst) {
        if (cashregister != null) {
            cashregister.setForwardedFirst(forwardedFirst);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public boolean getCashregisterShopsFirst() {
        if (cashregister != null) {
            return cashregister.getShopsFirst();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterShopsFirst(boolean shopsFirst) {
        if (cashregister != null) {
            cashregister.setShopsFirst(shopsFirst);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public boolean getCashregisterEmptiesFirst() {
        if (cashregister != null) {
            return cashregister.getEmptiesFirst();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterEmptiesFirst(boolean emptiesFirst) {
        if (cashregister != null) {
            cashregister.setEmptiesFirst(emptiesFirst);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public boolean getCashregisterRemindOpenShops() {
        if (cashregister != null) {
            return cashregister.getRemindOpenShops();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterRemindOpenShops(boolean remindOpenShops) {
        if (cashregister != null) {
            cashregister.setRemindOpenShops(remindOpenShops);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public boolean getCashregisterRemarkOpenShops() {
        if (cashregister != null) {
            return cashregister.getRemarkOpenShops();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterRemarkOpenShops(boolean remarkOpenShops) {
        if (cashregister != null) {
            cashregister.setRemarkOpenShops(remarkOpenShops);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public boolean getCashregisterSkipPrintView() {
        if (cashregister != null) {
            return cashregister.getSkipPrintView();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterSkipPrintView(boolean skipPrintView) {
        if (cashregister != null) {
            cashregister.setSkipPrintView(skipPrintView);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public boolean getCashregisterOpenDrawerOnExit() {
        if (cashregister != null) {
            return cashregister.getOpenDrawerOnExit();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterOpenDrawerOnExit(boolean openDrawerOnExit) {
        if (cashregister != null) {
            cashregister.setOpenDrawerOnExit(openDrawerOnExit);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public boolean getCashregisterOpenDrawerOnStart() {
        if (cashregister != null) {
            return cashregister.getOpenDrawerOnStart();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterOpenDrawerOnStart(boolean openDrawerOnStart) {
        if (cashregister != null) {
            cashregister.setOpenDrawerOnStart(openDrawerOnStart);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public boolean getCashregisterCheckToGo() {
        if (cashregister != null) {
            return cashregister.getCheckToGo();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterCheckToGo(boolean checkToGo) {
        if (cashregister != null) {
            cashregister.setCheckToGo(checkToGo);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public boolean getCashregisterWeighTotal() {
        if (cashregister != null) {
            return cashregister.getWeighTotal();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterWeighTotal(boolean weighTotal) {
        if (cashregister != null) {
            cashregister.setWeighTotal(weighTotal);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public ScalesStartMode getCashregisterScalesStartMode() {
        if (cashregister != null) {
            return cashregister.getScalesStartMode();
        }
        return null;
    }

    public void setCashregisterScalesStartMode(ScalesStartMode scalesStartMode) {
        if (cashregister != null) {
            cashregister.setScalesStartMode(scalesStartMode);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * 0.0 when no register is held, which a caller comparing against this limit cannot tell from a
     * configured limit of zero.
     */
    public double getCashregisterMaxPrice() {
        if (cashregister != null) {
            return cashregister.getMaxPrice();
        }
        return 0.0D;
    }

    public void setCashregisterMaxPrice(double maxPrice) {
        if (cashregister != null) {
            cashregister.setMaxPrice(maxPrice);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public double getCashregisterMaxQuantity() {
        if (cashregister != null) {
            return cashregister.getMaxQuantity();
        }
        return 0.0D;
    }

    public void setCashregisterMaxQuantity(double maxQuantity) {
        if (cashregister != null) {
            cashregister.setMaxQuantity(maxQuantity);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public double getCashregisterInitalQuantity() {
        if (cashregister != null) {
            return cashregister.getInitalQuantity();
        }
        return 0.0D;
    }

    public void setCashregisterInitalQuantity(double initalQuantity) {
        if (cashregister != null) {
            cashregister.setInitalQuantity(initalQuantity);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public boolean getCashregisterCheckBundleMessage() {
        if (cashregister != null) {
            return cashregister.getCheckBundleMessage();
        }
        return Boolean.FALSE;
    }

    public void setCashregisterCheckBundleMessage(boolean checkBundleMessage) {
        if (cashregister != null) {
            cashregister.setCheckBundleMessage(checkBundleMessage);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public boolean getCashregisterCleanreceipt() {
        if (cashregister != null) {
            return cashregister.getCleanreceipt();
        }
        return Boolean.FALSE;
    }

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
        }
        return Boolean.FALSE;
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
        }
        return Boolean.FALSE;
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
        }
        return Boolean.FALSE;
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
        }
        return Boolean.FALSE;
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
        }
        return Boolean.FALSE;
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
        }
        return Boolean.FALSE;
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
        }
        return Boolean.FALSE;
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
        }
        return Boolean.FALSE;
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
        }
        return Boolean.FALSE;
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
        }
        return Boolean.FALSE;
    }

    public void setCashregisterPrintIsLocal(boolean printIsLocal) {
        if (cashregister != null) {
            cashregister.setPrintIsLocal(printIsLocal);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    public String getCashregisterNameOnBill() {
        if (cashregister != null) {
            return cashregister.getNameOnBill();
        }
        return null;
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
        }
        return null;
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
        }
        return null;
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
        }
        return Boolean.FALSE;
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
        }
        return Boolean.FALSE;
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
        }
        return Boolean.FALSE;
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
        }
        return Boolean.FALSE;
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
        }
        return Boolean.FALSE;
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
        }
        return Boolean.FALSE;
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
        }
        return Boolean.FALSE;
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
        }
        return Boolean.FALSE;
    }

    public void setCashregisterButtonBigTab(boolean buttonBigTab) {
        if (cashregister != null) {
            cashregister.setButtonBigTab(buttonBigTab);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * Same preconditions as setCashregisterStore: a register must be held and the argument must be
     * a CashSlipDto. This class fires no property event for the list change.
     */
    public void addToCashregisterSlips(IDto slips) {
        cashregister.addToSlips((CashSlipDto) slips);
    }

    /**
     * A register must be held and the argument must be a CashSlipDto; otherwise this throws
     * instead of logging.
     */
    public void removeFromCashregisterSlips(IDto slips) {
        cashregister.removeFromSlips((CashSlipDto) slips);
    }

    /**
     * A register must be held and the argument must be a CashRegisterDrawersDto. This class fires
     * no property event for the list change.
     */
    public void addToCashregisterDrawers(IDto drawers) {
        cashregister.addToDrawers((CashRegisterDrawersDto) drawers);
    }

    public void removeFromCashregisterDrawers(IDto drawers) {
        cashregister.removeFromDrawers((CashRegisterDrawersDto) drawers);
    }

    public String getCashregisterDkname() {
        if (cashregister != null) {
            return cashregister.getDkname();
        }
        return null;
    }

    public void setCashregisterDkname(String dkname) {
        if (cashregister != null) {
            cashregister.setDkname(dkname);
        } else {
            log.debug("cashregisterService is null!");
        }
    }

    /**
     * Accepts any IDto but expects a CashRegisterDto; null is allowed and leaves no register held.
     */
    public void setCashregister(IDto cashregister) {
        // The cast runs even when debug logging is off. An argument that is not a CashRegisterDto
        // therefore fails here with ClassCastException, before the field or the listeners are
        // touched. A null argument passes the cast and clears the held register.
        log.debug("firePropertyChange(\"cashregister\",{},{}", this.cashregister, (CashRegisterDto) cashregister);
        // Java evaluates the arguments left to right. The old value is read before the assignment
        // runs, and the new value is what the assignment yields, so the field is updated and the
        // change announced in one expression. Splitting this into two statements would need a
        // temporary to keep the old value for the event.
        pcs.firePropertyChange("cashregister", this.cashregister, this.cashregister = (CashRegisterDto) cashregister);
    }

    /**
     * Writes the given DTO through the service registered under "cashregister", then reloads it
     * and makes the reloaded instance the held one. The argument itself is not stored, so edits
     * made to it after this call do not reach the held register.
     */
    public void updateCashregister(IDto cashregister) {
    	( (IDTOService<CashRegisterDto>) dtoServices.get("cashregister")).update((CashRegisterDto) cashregister);

		// Reload comes after update so it reads back what the update stored; swapping the two
		// would hold the state from before the update.
		CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister")).reload((CashRegisterDto) cashregister);
		// Going through setCashregister, rather than assigning the field, is what tells listeners
		// about the stored state.
		setCashregister(dto);

    }

    /**
     * Replaces the held state with what the service returns for this DTO and announces it as a
     * change.
     */
    public void reloadCashregister(IDto cashregister) {
		CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister")).reload((CashRegisterDto) cashregister);
		setCashregister(dto);
    }

    /**
     * Deletes through the service only. The held register and the listeners are left as they are,
     * so the getters keep answering from the deleted DTO until another one is set.
     */
    public void deleteCashregister(IDto cashregister) {
        ((IDTOService<CashRegisterDto>) dtoServices.get("cashregister")).delete((CashRegisterDto) cashregister);
    }

    /**
     * Returns the held DTO itself, so changes made through the returned object show up in the
     * getters below.
     */
    public IDto getCashregischk() {
        return cashregischk;
    }

    /**
     * Has no null guard: this throws NullPointerException when no cashregischk is held, whereas
     * the other cashregischk getters answer null.
     */
    public String getCashregischkId() {
        return cashregischk.getId();
    }

    public String getCashregischkNum() {
        if (cashregischk != null) {
            return cashregischk.getNum();
        }
        return null;
    }

    /**
     * Dropped with only a debug log when no cashregischk is held.
     */
    public void setCashregischkNum(String num) {
        if (cashregischk != null) {
            cashregischk.setNum(num);
        } else {
            log.debug("cashregischkService is null!");
        }
    }

    public String getCashregischkLocation() {
        if (cashregischk != null) {
            return cashregischk.getLocation();
        }
        return null;
    }

    public void setCashregischkLocation(String location) {
        if (cashregischk != null) {
            cashregischk.setLocation(location);
        } else {
            log.debug("cashregischkService is null!");
        }
    }

    public String getCashregischkIp() {
        if (cashregischk != null) {
            return cashregischk.getIp();
        }
        return null;
    }

    public void setCashregischkIp(String ip) {
        if (cashregischk != null) {
            cashregischk.setIp(ip);
        } else {
            log.debug("cashregischkService is null!");
        }
    }

}
