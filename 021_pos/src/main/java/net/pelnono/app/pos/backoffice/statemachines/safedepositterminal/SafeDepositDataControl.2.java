package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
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

/**
 * Exposes one cash register DTO field by field to the safe deposit terminal state machine, and
 * updates, reloads or deletes system product types through the "sysprodtype" DTO service. Each
 * scalar accessor pair guards against a missing cash register. Reads fall back to a default and
 * writes are dropped with a debug log entry.
 */
public class SafeDepositDataControl extends AbstractDataProvider {

	/**
	 * Logs under a fixed category name rather than the class object, so log settings must use this
	 * exact string.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

	/**
	 * The cash register whose fields the accessors below read and write. While it is null, every
	 * guarded getter returns its type's default and every guarded setter changes nothing.
	 */
	private CashRegisterDto cashregister;



	
	/**
	 * Writes the changed type through the "sysprodtype" service, then reloads it so the provider
	 * holds the stored state rather than the caller's copy. A ClassCastException is thrown if the
	 * argument is not a SystemproductTypeDto.
	 */
	public void updateSysprodtype(IDto sysprodtype) throws DtoServiceException {
		((IDTOService) dtoServices.get("sysprodtype")).update((SystemproductTypeDto) sysprodtype);
		// The reload must come after the update. Reloading first would fetch the state from before
		// the write and then hold that.
		SystemproductTypeDto reloaded = (SystemproductTypeDto) ((IDTOService) dtoServices.get("sysprodtype"))
				.reload((SystemproductTypeDto) sysprodtype);
		// The reloaded instance, not the argument, becomes the held value. Anything still pointing
		// at the argument keeps the pre-reload object.
		setSysprodtype(reloaded);
	}

	/**
	 * Discards local edits by fetching the stored state of the given type and holding that
	 * instead. The service lookup uses the same "sysprodtype" key as update and delete, so all
	 * three fail together if that entry is missing from dtoServices.
	 */
	public void reloadSysprodtype(IDto sysprodtype) throws DtoServiceException {
		SystemproductTypeDto reloaded = (SystemproductTypeDto) ((IDTOService) dtoServices.get("sysprodtype"))
				.reload((SystemproductTypeDto) sysprodtype);
		setSysprodtype(reloaded);
	}

	/**
	 * Deletes through the service only. The value last given to setSysprodtype is left in place,
	 * so callers that need it gone must clear it themselves.
	 */
	public void deleteSysprodtype(IDto sysprodtype) throws DtoServiceException {
		((IDTOService) dtoServices.get("sysprodtype")).delete((SystemproductTypeDto) sysprodtype);
	}





	/**
	 * Returns the held instance itself, typed as IDto. Changes made through it are seen by all the
	 * accessors below, and it is null when no cash register is held.
	 */
	public IDto getCashregister() {
		return this.cashregister;
	}

	/**
	 * Unlike the other getters, this one has no null check. It throws NullPointerException when no
	 * cash register is held, so callers must make sure one is set first.
	 */
	public String getCashregisterId() {
		return cashregister.getId();
	}

	/**
	 * Returns null when no cash register is held, which looks the same as a register whose number
	 * is unset.
	 */
	public String getCashregisterNum(){
		if(cashregister!=null)
			return cashregister.getNum();
		return null;
	}
	
	/**
	 * Changes only the in-memory DTO; nothing is saved by this setter. With no cash register held
	 * the value is lost and only a debug line is written.
	 */
	public void setCashregisterNum(String num){
		if(cashregister!=null)
			cashregister.setNum(num);
		else
			log.debug("cashregisterService is null!");
	}

	public String getCashregisterLocation(){
		if(cashregister!=null)
			return cashregister.getLocation();
		return null;
	}
	
	public void setCashregisterLocation(String location){
		if(cashregister!=null)
			cashregister.setLocation(location);
		else
			log.debug("cashregisterService is null!");
	}

	public String getCashregisterIp(){
		if(cashregister!=null)
			return cashregister.getIp();
		return null;
	}
	
	public void setCashregisterIp(String ip){
		if(cashregister!=null)
			cashregister.setIp(ip);
		else
			log.debug("cashregisterService is null!");
	}

	public String getCashregisterAcronym(){
		if(cashregister!=null)
			return cashregister.getAcronym();
		return null;
	}
	
	public void setCashregisterAcronym(String acronym){
		if(cashregister!=null)
			cashregister.setAcronym(acronym);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * Boolean.FALSE is unboxed to false, so a missing cash register reads the same as a register
	 * with the flag off. The other boolean getters follow the same rule.
	 */
	public boolean getCashregisterWholesale(){
		if(cashregister!=null)
			return cashregister.getWholesale();
		return Boolean.FALSE;
	}
	
	public void setCashregisterWholesale(boolean wholesale){
		if(cashregister!=null)
			cashregister.setWholesale(wholesale);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterShopinshop(){
		if(cashregister!=null)
			return cashregister.getShopinshop();
		return Boolean.FALSE;
	}
	
	public void setCashregisterShopinshop(boolean shopinshop){
		if(cashregister!=null)
			cashregister.setShopinshop(shopinshop);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterBackoffice(){
		if(cashregister!=null)
			return cashregister.getBackoffice();
		return Boolean.FALSE;
	}
	
	public void setCashregisterBackoffice(boolean backoffice){
		if(cashregister!=null)
			cashregister.setBackoffice(backoffice);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterSelfCheck(){
		if(cashregister!=null)
			return cashregister.getSelfCheck();
		return Boolean.FALSE;
	}
	
	public void setCashregisterSelfCheck(boolean selfCheck){
		if(cashregister!=null)
			cashregister.setSelfCheck(selfCheck);
		else
			log.debug("cashregisterService is null!");
	}


	/**
	 * There is no null check here, unlike the scalar setters. With no cash register held this
	 * throws NullPointerException instead of logging. An argument that is not an MstoreDto raises
	 * ClassCastException.
	 */
	public void setCashregisterStore(IDto store){
		cashregister.setStore((MstoreDto) store);
	}

	public boolean getCashregisterDrawer(){
		if(cashregister!=null)
			return cashregister.getDrawer();
		return Boolean.FALSE;
	}
	
	public void setCashregisterDrawer(boolean drawer){
		if(cashregister!=null)
			cashregister.setDrawer(drawer);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterSignaturePad(){
		if(cashregister!=null)
			return cashregister.getSignaturePad();
		return Boolean.FALSE;
	}
	
	public void setCashregisterSignaturePad(boolean signaturePad){
		if(cashregister!=null)
			cashregister.setSignaturePad(signaturePad);
		else
			log.debug("cashregisterService is null!");
	}


	public String getCashregisterEpayTerminalId(){
		if(cashregister!=null)
			return cashregister.getEpayTerminalId();
		return null;
	}
	
	public void setCashregisterEpayTerminalId(String  epayTerminalId){
		if(cashregister!=null)
			cashregister.setEpayTerminalId( epayTerminalId);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * The same rules as setCashregisterStore apply: a missing cash register throws
	 * NullPointerException, and an argument that is not a CashDrawerDto raises ClassCastException.
	 */
	public void setCashregisterPermanentDrawer(IDto permanentDrawer){
		cashregister.setPermanentDrawer((CashDrawerDto) permanentDrawer);
	}

	public boolean getCashregisterForwardedFirst(){
		if(cashregister!=null)
			return cashregister.getForwardedFirst();
		return Boolean.FALSE;
	}
	
	public void setCashregisterForwardedFirst(boolean forwardedFirst){
		if(cashregister!=null)
			cashregister.setForwardedFirst(forwardedFirst);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterShopsFirst(){
		if(cashregister!=null)
			return cashregister.getShopsFirst();
		return Boolean.FALSE;
	}
	
	public void setCashregisterShopsFirst(boolean shopsFirst){
		if(cashregister!=null)
			cashregister.setShopsFirst(shopsFirst);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterEmptiesFirst(){
		if(cashregister!=null)
			return cashregister.getEmptiesFirst();
		return Boolean.FALSE;
	}
	
	public void setCashregisterEmptiesFirst(boolean emptiesFirst){
		if(cashregister!=null)
			cashregister.setEmptiesFirst(emptiesFirst);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterRemindOpenShops(){
		if(cashregister!=null)
			return cashregister.getRemindOpenShops();
		return Boolean.FALSE;
	}
	
	public void setCashregisterRemindOpenShops(boolean remindOpenShops){
		if(cashregister!=null)
			cashregister.setRemindOpenShops(remindOpenShops);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterRemarkOpenShops(){
		if(cashregister!=null)
			return cashregister.getRemarkOpenShops();
		return Boolean.FALSE;
	}
	
	public void setCashregisterRemarkOpenShops(boolean remarkOpenShops){
		if(cashregister!=null)
			cashregister.setRemarkOpenShops(remarkOpenShops);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * Returns 0 when no cash register is held, which cannot be told apart from a stored 0. The
	 * same holds for the other double and int getters, such as max price, copy count and field
	 * caption type.
	 */
	public double getCashregisterAskChangeUsage(){
		if(cashregister!=null)
			return cashregister.getAskChangeUsage();
		return 0;
	}
	
	public void setCashregisterAskChangeUsage(double askChangeUsage){
		if(cashregister!=null)
			cashregister.setAskChangeUsage(askChangeUsage);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterSkipPrintView(){
		if(cashregister!=null)
			return cashregister.getSkipPrintView();
		return Boolean.FALSE;
	}
	
	public void setCashregisterSkipPrintView(boolean skipPrintView){
		if(cashregister!=null)
			cashregister.setSkipPrintView(skipPrintView);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterOpenDrawerOnExit(){
		if(cashregister!=null)
			return cashregister.getOpenDrawerOnExit();
		return Boolean.FALSE;
	}
	
	public void setCashregisterOpenDrawerOnExit(boolean openDrawerOnExit){
		if(cashregister!=null)
			cashregister.setOpenDrawerOnExit(openDrawerOnExit);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterOpenDrawerOnStart(){
		if(cashregister!=null)
			return cashregister.getOpenDrawerOnStart();
		return Boolean.FALSE;
	}
	
	public void setCashregisterOpenDrawerOnStart(boolean openDrawerOnStart){
		if(cashregister!=null)
			cashregister.setOpenDrawerOnStart(openDrawerOnStart);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCheckToGo(){
		if(cashregister!=null)
			return cashregister.getCheckToGo();
		return Boolean.FALSE;
	}
	
	public void setCashregisterCheckToGo(boolean checkToGo){
		if(cashregister!=null)
			cashregister.setCheckToGo(checkToGo);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterWeighTotal(){
		if(cashregister!=null)
			return cashregister.getWeighTotal();
		return Boolean.FALSE;
	}
	
	public void setCashregisterWeighTotal(boolean weighTotal){
		if(cashregister!=null)
			cashregister.setWeighTotal(weighTotal);
		else
			log.debug("cashregisterService is null!");
	}

	/**
	 * Unlike the primitive getters, this returns null when no cash register is held. Callers
	 * switching on the result must handle null first.
	 */
	public ScalesStartMode getCashregisterScalesStartMode(){
		if(cashregister!=null)
			return cashregister.getScalesStartMode();
		return null;
	}
	
	public void setCashregisterScalesStartMode(ScalesStartMode scalesStartMode){
		if(cashregister!=null)
			cashregister.setScalesStartMode(scalesStartMode);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterAskArchiveId(){
		if(cashregister!=null)
			return cashregister.getAskArchiveId();
		return Boolean.FALSE;
	}
	
	public void setCashregisterAskArchiveId(boolean askArchiveId){
		if(cashregister!=null)
			cashregister.setAskArchiveId(askArchiveId);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintOnOpenDrawer(){
		if(cashregister!=null)
			return cashregister.getPrintOnOpenDrawer();
		return Boolean.FALSE;
	}
	
	public void setCashregisterPrintOnOpenDrawer(boolean printOnOpenDrawer){
		if(cashregister!=null)
			cashregister.setPrintOnOpenDrawer(printOnOpenDrawer);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCloseOnLockout(){
		if(cashregister!=null)
			return cashregister.getCloseOnLockout();
		return Boolean.FALSE;
	}
	
	public void setCashregisterCloseOnLockout(boolean closeOnLockout){
		if(cashregister!=null)
			cashregister.setCloseOnLockout(closeOnLockout);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterNegateOfPositions(){
		if(cashregister!=null)
			return cashregister.getNegateOfPositions();
		return Boolean.FALSE;
	}
	
	public void setCashregisterNegateOfPositions(boolean negateOfPositions){
		if(cashregister!=null)
			cashregister.setNegateOfPositions(negateOfPositions);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterDeleteOfPositions(){
		if(cashregister!=null)
			return cashregister.getDeleteOfPositions();
		return Boolean.FALSE;
	}
	
	public void setCashregisterDeleteOfPositions(boolean deleteOfPositions){
		if(cashregister!=null)
			cashregister.setDeleteOfPositions(deleteOfPositions);
		else
			log.debug("cashregisterService is null!");
	}

	public double getCashregisterMaxPrice(){
		if(cashregister!=null)
			return cashregister.getMaxPrice();
		return 0;
	}
	
	public void setCashregisterMaxPrice(double maxPrice){
		if(cashregister!=null)
			cashregister.setMaxPrice(maxPrice);
		else
			log.debug("cashregisterService is null!");
	}

	public double getCashregisterMaxQuantity(){
		if(cashregister!=null)
			return cashregister.getMaxQuantity();
		return 0;
	}
	
	public void setCashregisterMaxQuantity(double maxQuantity){
		if(cashregister!=null)
			cashregister.setMaxQuantity(maxQuantity);
		else
			log.debug("cashregisterService is null!");
	}

	public double getCashregisterInitalQuantity(){
		if(cashregister!=null)
			return cashregister.getInitalQuantity();
		return 0;
	}
	
	public void setCashregisterInitalQuantity(double initalQuantity){
		if(cashregister!=null)
			cashregister.setInitalQuantity(initalQuantity);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCheckBundleMessage(){
		if(cashregister!=null)
			return cashregister.getCheckBundleMessage();
		return Boolean.FALSE;
	}
	
	public void setCashregisterCheckBundleMessage(boolean checkBundleMessage){
		if(cashregister!=null)
			cashregister.setCheckBundleMessage(checkBundleMessage);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCleanreceipt(){
		if(cashregister!=null)
			return cashregister.getCleanreceipt();
		return Boolean.FALSE;
	}
	
	public void setCashregisterCleanreceipt(boolean cleanreceipt){
		if(cashregister!=null)
			cashregister.setCleanreceipt(cleanreceipt);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCleanreceiptdelayed(){
		if(cashregister!=null)
			return cashregister.getCleanreceiptdelayed();
		return Boolean.FALSE;
	}
	
	public void setCashregisterCleanreceiptdelayed(boolean cleanreceiptdelayed){
		if(cashregister!=null)
			cashregister.setCleanreceiptdelayed(cleanreceiptdelayed);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterCheckOutCustomer(){
		if(cashregister!=null)
			return cashregister.getCheckOutCustomer();
		return Boolean.FALSE;
	}
	
	public void setCashregisterCheckOutCustomer(boolean checkOutCustomer){
		if(cashregister!=null)
			cashregister.setCheckOutCustomer(checkOutCustomer);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterSanBy6all5(){
		if(cashregister!=null)
			return cashregister.getSanBy6all5();
		return Boolean.FALSE;
	}
	
	public void setCashregisterSanBy6all5(boolean sanBy6all5){
		if(cashregister!=null)
			cashregister.setSanBy6all5(sanBy6all5);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterMixOfPaymentTypes(){
		if(cashregister!=null)
			return cashregister.getMixOfPaymentTypes();
		return Boolean.FALSE;
	}
	
	public void setCashregisterMixOfPaymentTypes(boolean mixOfPaymentTypes){
		if(cashregister!=null)
			cashregister.setMixOfPaymentTypes(mixOfPaymentTypes);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintTerminalReceipt(){
		if(cashregister!=null)
			return cashregister.getPrintTerminalReceipt();
		return Boolean.FALSE;
	}
	
	public void setCashregisterPrintTerminalReceipt(boolean printTerminalReceipt){
		if(cashregister!=null)
			cashregister.setPrintTerminalReceipt(printTerminalReceipt);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintTerminalTrader(){
		if(cashregister!=null)
			return cashregister.getPrintTerminalTrader();
		return Boolean.FALSE;
	}
	
	public void setCashregisterPrintTerminalTrader(boolean printTerminalTrader){
		if(cashregister!=null)
			cashregister.setPrintTerminalTrader(printTerminalTrader);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintIsOptional(){
		if(cashregister!=null)
			return cashregister.getPrintIsOptional();
		return Boolean.FALSE;
	}
	
	public void setCashregisterPrintIsOptional(boolean printIsOptional){
		if(cashregister!=null)
			cashregister.setPrintIsOptional(printIsOptional);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintIsLocal(){
		if(cashregister!=null)
			return cashregister.getPrintIsLocal();
		return Boolean.FALSE;
	}
	
	public void setCashregisterPrintIsLocal(boolean printIsLocal){
		if(cashregister!=null)
			cashregister.setPrintIsLocal(printIsLocal);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPrintMainOnly(){
		if(cashregister!=null)
			return cashregister.getPrintMainOnly();
		return Boolean.FALSE;
	}
	
	public void setCashregisterPrintMainOnly(boolean printMainOnly){
		if(cashregister!=null)
			cashregister.setPrintMainOnly(printMainOnly);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterOpenDrawerForClose(){
		if(cashregister!=null)
			return cashregister.getOpenDrawerForClose();
		return Boolean.FALSE;
	}
	
	public void setCashregisterOpenDrawerForClose(boolean openDrawerForClose){
		if(cashregister!=null)
			cashregister.setOpenDrawerForClose(openDrawerForClose);
		else
			log.debug("cashregisterService is null!");
	}

	public int getCashregisterCopyEndOfDay(){
		if(cashregister!=null)
			return cashregister.getCopyEndOfDay();
		return 0;
	}
	
	public void setCashregisterCopyEndOfDay(int copyEndOfDay){
		if(cashregister!=null)
			cashregister.setCopyEndOfDay(copyEndOfDay);
		else
			log.debug("cashregisterService is null!");
	}

	public int getCashregisterNoOfRep(){
		if(cashregister!=null)
			return cashregister.getNoOfRep();
		return 0;
	}
	
	public void setCashregisterNoOfRep(int noOfRep){
		if(cashregister!=null)
			cashregister.setNoOfRep(noOfRep);
		else
			log.debug("cashregisterService is null!");
	}

	public int getCashregisterNoOfDelRep(){
		if(cashregister!=null)
			return cashregister.getNoOfDelRep();
		return 0;
	}
	
	public void setCashregisterNoOfDelRep(int noOfDelRep){
		if(cashregister!=null)
			cashregister.setNoOfDelRep(noOfDelRep);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterPluAlphabetic(){
		if(cashregister!=null)
			return cashregister.getPluAlphabetic();
		return Boolean.FALSE;
	}
	
	public void setCashregisterPluAlphabetic(boolean pluAlphabetic){
		if(cashregister!=null)
			cashregister.setPluAlphabetic(pluAlphabetic);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterAddressInPayview(){
		if(cashregister!=null)
			return cashregister.getAddressInPayview();
		return Boolean.FALSE;
	}
	
	public void setCashregisterAddressInPayview(boolean addressInPayview){
		if(cashregister!=null)
			cashregister.setAddressInPayview(addressInPayview);
		else
			log.debug("cashregisterService is null!");
	}

	public boolean getCashregisterLargeShopSelection(){
		if(cashregister!=null)
			return cashregister.getLargeShopSelection();
		return Boolean.FALSE;
	}
	
	public void setCashregisterLargeShopSelection(boolean largeShopSelection){
		if(cashregister!=null)
			cashregister.setLargeShopSelection(largeShopSelection);
		else
			log.debug("cashregisterService is null!");
	}

	public int getCashregisterFieldCaptionType(){
		if(cashregister!=null)
			return cashregister.getFieldCaptionType();
		return 0;
	}
	
	public void setCashregisterFieldCaptionType(int fieldCaptionType){
		if(cashregister!=null)
			cashregister.setFieldCaptionType(fieldCaptionType);
		else
			log.debug("cashregisterService is null!");
	}

	public int getCashregisterWidthPositionList(){
		if(cashregister!=null)
			return cashregister.getWidthPositionList();
		return 0;
	}
	
	public void setCashregisterWidthPositionList(int widthPositionList){
		if(cashregister!=null)
			cashregister.setWidthPositionList(widthPositionList);
		else
			log.debug("cashregisterService is null!");
	}





}
