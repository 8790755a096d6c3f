package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.ScalesStartMode;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Exposes the cash register's settings by delegating to the wrapped cash register DTO.
public class SafeWithdrawalDataControl extends AbstractDataProvider {
	/**
	 * The logger name is a fixed string with a "datacontrol." prefix rather than the class object,
	 * so logging configuration must refer to that exact string.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");

	/**
	 * Every accessor below reads through this one reference. While it is null, getters return
	 * false, 0 or null and setters silently drop the value, apart from a debug log line.
	 */
	private CashRegisterDto cashregister;

	// ### SystemproductTypeDto ########
	public void updateSysprodtype(IDto sysprodtype) throws DtoServiceException {
		((IDTOService<SystemproductTypeDto>) dtoServices.get("sysprodtype"))
				.update((SystemproductTypeDto) sysprodtype);
		// The update alone is not enough. Reloading afterwards fetches the stored state, and that
		// reloaded instance, not the caller's argument, is what goes to setSysprodtype.
		SystemproductTypeDto dto = ((IDTOService<SystemproductTypeDto>) dtoServices.get("sysprodtype"))
				.reload((SystemproductTypeDto) sysprodtype);
		setSysprodtype(dto);
	}

	/**
	 * Replaces the current value with the stored state. Local changes on the passed instance that
	 * were never updated are not carried over.
	 */
	public void reloadSysprodtype(IDto sysprodtype) throws DtoServiceException {
		SystemproductTypeDto dto = ((IDTOService<SystemproductTypeDto>) dtoServices.get("sysprodtype"))
				.reload((SystemproductTypeDto) sysprodtype);
		setSysprodtype(dto);
	}

	/**
	 * Only deletes. Unlike update and reload, nothing is handed to setSysprodtype afterwards, so
	 * whatever was set before stays in place.
	 */
	public void deleteSysprodtype(IDto sysprodtype) throws DtoServiceException {
		((IDTOService<SystemproductTypeDto>) dtoServices.get("sysprodtype"))
				.delete((SystemproductTypeDto) sysprodtype);
	}

	// ### CashRegisterDto ##############################
	public IDto getCashregister() {
		// This returns the held instance itself, so changes made through the setters below are
		// visible to anyone holding this reference.
		return cashregister;
	}

	/**
	 * Unlike the other accessors, this one has no null check. It throws NullPointerException when
	 * no cash register is held.
	 */
	public String getCashregisterId() {
		return cashregister.getId();
	}

	/**
	 * This returns null both when no cash register is held and when the stored number is null.
	 */
	public String getCashregisterNum() {
		if (cashregister != null)
			return cashregister.getNum();
		else
			return null;
	}

	/**
	 * The null message names a service, but the check is on the held cash register DTO. The same
	 * message is used by every setter here.
	 */
	public void setCashregisterNum(String num) {
		if (cashregister != null)
			cashregister.setNum(num);
		else
			log.debug("cashregisterService is null!");
	}

	public String getCashregisterLocation() {
		if (cashregister != null)
			return cashregister.getLocation();
		else
			return null;
	}

	public void setCashregisterLocation(String location) {
		if (cashregister != null)
			cashregister.setLocation(location);
		else
			log.debug("cashregisterService is null!");
	}

	public String getCashregisterIp() {
		if (cashregister != null)
			return cashregister.getIp();
		else
			return null;
	}

	public void setCashregisterIp(String ip) {
		if (cashregister != null)
			cashregister.setIp(ip);
		else
			log.debug("cashregisterService is null!");
	}

	public String getCashregisterAcronym() {
		if (cashregister != null)
			return cashregister.getAcronym();
		else
			return null;
	}

	public void setCashregisterAcronym(String acronym) {
		if (cashregister != null)
			cashregister.setAcronym(acronym);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * Boolean.FALSE is unboxed to false. With no cash register, a caller cannot tell this apart
	 * from a stored false. The same holds for every boolean getter below.
	 */
	public boolean getCashregisterWholesale() {
		if (cashregister != null)
			return cashregister.getWholesale();
		else
			return (Boolean.FALSE);
	}

	/**
	 * Without a cash register the flag is discarded, and a later get returns false regardless of
	 * what was set here.
	 */
	public void setCashregisterWholesale(boolean wholesale) {
		if (cashregister != null)
			cashregister.setWholesale(wholesale);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterShopinshop() {
		if (cashregister != null)
			return cashregister.getShopinshop();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterShopinshop(boolean shopinshop) {
		if (cashregister != null)
			cashregister.setShopinshop(shopinshop);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterBackoffice() {
		if (cashregister != null)
			return cashregister.getBackoffice();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterBackoffice(boolean backoffice) {
		if (cashregister != null)
			cashregister.setBackoffice(backoffice);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterSelfCheck() {
		if (cashregister != null)
			return cashregister.getSelfCheck();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterSelfCheck(boolean selfCheck) {
		if (cashregister != null)
			cashregister.setSelfCheck(selfCheck);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * This has no null check on the held cash register, so it throws NullPointerException when
	 * none is held. The argument must be an MstoreDto or null, or the cast throws
	 * ClassCastException.
	 */
	public void setCashregisterStore(IDto store) {
		cashregister.setStore((MstoreDto) store);
	}

	public boolean getCashregisterDrawer() {
		if (cashregister != null)
			return cashregister.getDrawer();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterDrawer(boolean drawer) {
		if (cashregister != null)
			cashregister.setDrawer(drawer);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterSignaturePad() {
		if (cashregister != null)
			return cashregister.getSignaturePad();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterSignaturePad(boolean signaturePad) {
		if (cashregister != null)
			cashregister.setSignaturePad(signaturePad);
		else
			log.debug("cashregisterService is null!");
	}

	public String getCashregisterEpayTerminalId() {
		if (cashregister != null)
			return cashregister.getEpayTerminalId();
		else
			return null;
	}

	public void setCashregisterEpayTerminalId(String epayTerminalId) {
		if (cashregister != null)
			cashregister.setEpayTerminalId(epayTerminalId);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * This has no null check on the held cash register, so it throws NullPointerException when
	 * none is held. The argument must be a CashDrawerDto or null, or the cast throws
	 * ClassCastException.
	 */
	public void setCashregisterPermanentDrawer(IDto permanentDrawer) {
		cashregister.setPermanentDrawer((CashDrawerDto) permanentDrawer);
	}

	public boolean getCashregisterForwardedFirst() {
		if (cashregister != null)
			return cashregister.getForwardedFirst();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterForwardedFirst(boolean forwardedFirst) {
		if (cashregister != null)
			cashregister.setForwardedFirst(forwardedFirst);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterShopsFirst() {
		if (cashregister != null)
			return cashregister.getShopsFirst();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterShopsFirst(boolean shopsFirst) {
		if (cashregister != null)
			cashregister.setShopsFirst(shopsFirst);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterEmptiesFirst() {
		if (cashregister != null)
			return cashregister.getEmptiesFirst();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterEmptiesFirst(boolean emptiesFirst) {
		if (cashregister != null)
			cashregister.setEmptiesFirst(emptiesFirst);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterRemindOpenShops() {
		if (cashregister != null)
			return cashregister.getRemindOpenShops();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterRemindOpenShops(boolean remindOpenShops) {
		if (cashregister != null)
			cashregister.setRemindOpenShops(remindOpenShops);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterRemarkOpenShops() {
		if (cashregister != null)
			return cashregister.getRemarkOpenShops();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterRemarkOpenShops(boolean remarkOpenShops) {
		if (cashregister != null)
			cashregister.setRemarkOpenShops(remarkOpenShops);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * With no cash register this yields 0.0, which a caller cannot tell apart from a stored zero.
	 */
	public double getCashregisterAskChangeUsage() {
		if (cashregister != null)
			return cashregister.getAskChangeUsage();
		else
			return 0;
	}

	/**
	 * Without a cash register the value is discarded, and a later get returns 0.
	 */
	public void setCashregisterAskChangeUsage(double askChangeUsage) {
		if (cashregister != null)
			cashregister.setAskChangeUsage(askChangeUsage);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterSkipPrintView() {
		if (cashregister != null)
			return cashregister.getSkipPrintView();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterSkipPrintView(boolean skipPrintView) {
		if (cashregister != null)
			cashregister.setSkipPrintView(skipPrintView);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterOpenDrawerOnExit() {
		if (cashregister != null)
			return cashregister.getOpenDrawerOnExit();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterOpenDrawerOnExit(boolean openDrawerOnExit) {
		if (cashregister != null)
			cashregister.setOpenDrawerOnExit(openDrawerOnExit);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterOpenDrawerOnStart() {
		if (cashregister != null)
			return cashregister.getOpenDrawerOnStart();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterOpenDrawerOnStart(boolean openDrawerOnStart) {
		if (cashregister != null)
			cashregister.setOpenDrawerOnStart(openDrawerOnStart);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCheckToGo() {
		if (cashregister != null)
			return cashregister.getCheckToGo();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterCheckToGo(boolean checkToGo) {
		if (cashregister != null)
			cashregister.setCheckToGo(checkToGo);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterWeighTotal() {
		if (cashregister != null)
			return cashregister.getWeighTotal();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterWeighTotal(boolean weighTotal) {
		if (cashregister != null)
			cashregister.setWeighTotal(weighTotal);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * This returns null both when no cash register is held and when the stored mode is null.
	 */
	public ScalesStartMode getCashregisterScalesStartMode() {
		if (cashregister != null)
			return cashregister.getScalesStartMode();
		else
			return null;
	}

	/**
	 * A null mode is passed through as is. The null check only guards the held cash register.
	 */
	public void setCashregisterScalesStartMode(ScalesStartMode scalesStartMode) {
		if (cashregister != null)
			cashregister.setScalesStartMode(scalesStartMode);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterAskArchiveId() {
		if (cashregister != null)
			return cashregister.getAskArchiveId();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterAskArchiveId(boolean askArchiveId) {
		if (cashregister != null)
			cashregister.setAskArchiveId(askArchiveId);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintOnOpenDrawer() {
		if (cashregister != null)
			return cashregister.getPrintOnOpenDrawer();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterPrintOnOpenDrawer(boolean printOnOpenDrawer) {
		if (cashregister != null)
			cashregister.setPrintOnOpenDrawer(printOnOpenDrawer);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCloseOnLockout() {
		if (cashregister != null)
			return cashregister.getCloseOnLockout();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterCloseOnLockout(boolean closeOnLockout) {
		if (cashregister != null)
			cashregister.setCloseOnLockout(closeOnLockout);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterNegateOfPositions() {
		if (cashregister != null)
			return cashregister.getNegateOfPositions();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterNegateOfPositions(boolean negateOfPositions) {
		if (cashregister != null)
			cashregister.setNegateOfPositions(negateOfPositions);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterDeleteOfPositions() {
		if (cashregister != null)
			return cashregister.getDeleteOfPositions();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterDeleteOfPositions(boolean deleteOfPositions) {
		if (cashregister != null)
			cashregister.setDeleteOfPositions(deleteOfPositions);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * When no cash register is held, the maximum reads as 0.0 rather than as absent. Callers that
	 * compare against it see a zero limit.
	 */
	public double getCashregisterMaxPrice() {
		if (cashregister != null)
			return cashregister.getMaxPrice();
		else
			return 0;
	}

	public void setCashregisterMaxPrice(double maxPrice) {
		if (cashregister != null)
			cashregister.setMaxPrice(maxPrice);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * When no cash register is held, this reads as 0.0, the same value as a stored zero maximum.
	 */
	public double getCashregisterMaxQuantity() {
		if (cashregister != null)
			return cashregister.getMaxQuantity();
		else
			return 0;
	}

	public void setCashregisterMaxQuantity(double maxQuantity) {
		if (cashregister != null)
			cashregister.setMaxQuantity(maxQuantity);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * When no cash register is held, this yields 0.0.
	 */
	public double getCashregisterInitalQuantity() {
		if (cashregister != null)
			return cashregister.getInitalQuantity();
		else
			return 0;
	}

	public void setCashregisterInitalQuantity(double initalQuantity) {
		if (cashregister != null)
			cashregister.setInitalQuantity(initalQuantity);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCheckBundleMessage() {
		if (cashregister != null)
			return cashregister.getCheckBundleMessage();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterCheckBundleMessage(boolean checkBundleMessage) {
		if (cashregister != null)
			cashregister.setCheckBundleMessage(checkBundleMessage);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCleanreceipt() {
		if (cashregister != null)
			return cashregister.getCleanreceipt();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterCleanreceipt(boolean cleanreceipt) {
		if (cashregister != null)
			cashregister.setCleanreceipt(cleanreceipt);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCleanreceiptdelayed() {
		if (cashregister != null)
			return cashregister.getCleanreceiptdelayed();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterCleanreceiptdelayed(boolean cleanreceiptdelayed) {
		if (cashregister != null)
			cashregister.setCleanreceiptdelayed(cleanreceiptdelayed);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCheckOutCustomer() {
		if (cashregister != null)
			return cashregister.getCheckOutCustomer();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterCheckOutCustomer(boolean checkOutCustomer) {
		if (cashregister != null)
			cashregister.setCheckOutCustomer(checkOutCustomer);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterSanBy6all5() {
		if (cashregister != null)
			return cashregister.getSanBy6all5();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterSanBy6all5(boolean sanBy6all5) {
		if (cashregister != null)
			cashregister.setSanBy6all5(sanBy6all5);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterMixOfPaymentTypes() {
		if (cashregister != null)
			return cashregister.getMixOfPaymentTypes();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterMixOfPaymentTypes(boolean mixOfPaymentTypes) {
		if (cashregister != null)
			cashregister.setMixOfPaymentTypes(mixOfPaymentTypes);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintTerminalReceipt() {
		if (cashregister != null)
			return cashregister.getPrintTerminalReceipt();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterPrintTerminalReceipt(boolean printTerminalReceipt) {
		if (cashregister != null)
			cashregister.setPrintTerminalReceipt(printTerminalReceipt);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintTerminalTrader() {
		if (cashregister != null)
			return cashregister.getPrintTerminalTrader();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterPrintTerminalTrader(boolean printTerminalTrader) {
		if (cashregister != null)
			cashregister.setPrintTerminalTrader(printTerminalTrader);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintIsOptional() {
		if (cashregister != null)
			return cashregister.getPrintIsOptional();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterPrintIsOptional(boolean printIsOptional) {
		if (cashregister != null)
			cashregister.setPrintIsOptional(printIsOptional);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintIsLocal() {
		if (cashregister != null)
			return cashregister.getPrintIsLocal();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterPrintIsLocal(boolean printIsLocal) {
		if (cashregister != null)
			cashregister.setPrintIsLocal(printIsLocal);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintMainOnly() {
		if (cashregister != null)
			return cashregister.getPrintMainOnly();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterPrintMainOnly(boolean printMainOnly) {
		if (cashregister != null)
			cashregister.setPrintMainOnly(printMainOnly);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterOpenDrawerForClose() {
		if (cashregister != null)
			return cashregister.getOpenDrawerForClose();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterOpenDrawerForClose(boolean openDrawerForClose) {
		if (cashregister != null)
			cashregister.setOpenDrawerForClose(openDrawerForClose);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * When no cash register is held, this count reads as 0, the same as a stored zero.
	 */
	public int getCashregisterCopyEndOfDay() {
		if (cashregister != null)
			return cashregister.getCopyEndOfDay();
		else
			return 0;
	}

	public void setCashregisterCopyEndOfDay(int copyEndOfDay) {
		if (cashregister != null)
			cashregister.setCopyEndOfDay(copyEndOfDay);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * This reads as 0 when no cash register is held.
	 */
	public int getCashregisterNoOfRep() {
		if (cashregister != null)
			return cashregister.getNoOfRep();
		else
			return 0;
	}

	public void setCashregisterNoOfRep(int noOfRep) {
		if (cashregister != null)
			cashregister.setNoOfRep(noOfRep);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * This reads as 0 when no cash register is held.
	 */
	public int getCashregisterNoOfDelRep() {
		if (cashregister != null)
			return cashregister.getNoOfDelRep();
		else
			return 0;
	}

	public void setCashregisterNoOfDelRep(int noOfDelRep) {
		if (cashregister != null)
			cashregister.setNoOfDelRep(noOfDelRep);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPluAlphabetic() {
		if (cashregister != null)
			return cashregister.getPluAlphabetic();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterPluAlphabetic(boolean pluAlphabetic) {
		if (cashregister != null)
			cashregister.setPluAlphabetic(pluAlphabetic);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterAddressInPayview() {
		if (cashregister != null)
			return cashregister.getAddressInPayview();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterAddressInPayview(boolean addressInPayview) {
		if (cashregister != null)
			cashregister.setAddressInPayview(addressInPayview);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterLargeShopSelection() {
		if (cashregister != null)
			return cashregister.getLargeShopSelection();
		else
			return (Boolean.FALSE);
	}

	public void setCashregisterLargeShopSelection(boolean largeShopSelection) {
		if (cashregister != null)
			cashregister.setLargeShopSelection(largeShopSelection);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * This returns 0 when no cash register is held. A caller sees that as a real caption type
	 * value, not as absent.
	 */
	public int getCashregisterFieldCaptionType() {
		if (cashregister != null)
			return cashregister.getFieldCaptionType();
		else
			return 0;
	}

	public void setCashregisterFieldCaptionType(int fieldCaptionType) {
		if (cashregister != null)
			cashregister.setFieldCaptionType(fieldCaptionType);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * This returns 0 when no cash register is held, the same as a stored zero width.
	 */
	public int getCashregisterWidthPositionList() {
		if (cashregister != null)
			return cashregister.getWidthPositionList();
		else
			return 0;
	}

	public void setCashregisterWidthPositionList(int widthPositionList) {
		if (cashregister != null)
			cashregister.setWidthPositionList(widthPositionList);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * This returns 0 when no cash register is held, the same as a stored zero width.
	 */
	public int getCashregisterWidthCustomerList() {
		if (cashregister != null)
			return cashregister.getWidthCustomerList();
		else
			return 0;
	}

}
