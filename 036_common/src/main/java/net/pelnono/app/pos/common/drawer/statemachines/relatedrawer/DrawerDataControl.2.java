package net.pelnono.app.pos.common.drawer.statemachines.relatedrawer;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.ScalesStartMode;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the drawer state machine. It holds one CashRegisterDto and one CashDrawerDto
 * and exposes their fields as flat getters and setters. Most accessors tolerate a missing DTO. The
 * collection methods, the store and casheer setters and getCashdrawerId do not.
 */
public class DrawerDataControl extends AbstractDataProvider {
	/**
	 * The logger is named by string with a "datacontrol." prefix rather than by class, so its
	 * level can be configured under that prefix.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.drawer.statemachines.relatedrawer.DrawerDataControl");
	
	
	/**
	 * Only setRegister, updateRegister and reloadRegister replace this field, and each fires a
	 * "register" property change. The individual field setters mutate the held instance without
	 * firing any event.
	 */
	private CashRegisterDto register;
	/**
	 * Nothing in this class assigns this field. Every cashdrawer accessor except getCashdrawerId,
	 * setCashdrawerStore and setCashdrawerCasheer treats it as possibly null.
	 */
	private CashDrawerDto cashdrawer;

	/**
	 * Every guarded register accessor follows this pattern. Getters return null, false or 0.0 when
	 * no register is held. Setters drop the value and leave only a debug log line.
	 */
	public String getRegisterLocation(){
		if(register!=null) {
			return register.getLocation();
		} else {
			return null;
		}
	}
	/**
	 * With no register held, the location is discarded and is not applied to any register set
	 * later.
	 */
	public void setRegisterLocation(String location){
		if(register!=null) {
			register.setLocation(location);
		} else {
			log.debug("registerService is null!");
		}
	}

	public String getRegisterIp(){
		if(register!=null) {
			return register.getIp();
		} else {
			return null;
		}
	}
	public void setRegisterIp(String ip){
		if(register!=null) {
			register.setIp(ip);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * A false result cannot be told apart from a stored false, so callers that need to know
	 * whether a register is loaded must check that separately.
	 */
	public boolean getRegisterWholesale(){
		if(register!=null) {
			return register.getWholesale();
		} else {
			return false;
		}
	}
	public void setRegisterWholesale(boolean wholesale){
		if(register!=null) {
			register.setWholesale(wholesale);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterShopinshop(){
		if(register!=null) {
			return register.getShopinshop();
		} else {
			return false;
		}
	}
	public void setRegisterShopinshop(boolean shopinshop){
		if(register!=null) {
			register.setShopinshop(shopinshop);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterBackoffice(){
		if(register!=null) {
			return register.getBackoffice();
		} else {
			return false;
		}
	}
	public void setRegisterBackoffice(boolean backoffice){
		if(register!=null) {
			register.setBackoffice(backoffice);
		} else {
			log.debug("registerService is null!");
		}
	}
	/**
	 * Unlike the guarded property setters, this dereferences register directly. With no register
	 * held it throws NullPointerException, and a store that is not an MstoreDto throws
	 * ClassCastException.
	 */
	public void setRegisterStore(IDto store) {
		this.register.setStore((MstoreDto) store);
	}


	public boolean getRegisterDrawer(){
		if(register!=null) {
			return register.getDrawer();
		} else {
			return false;
		}
	}
	public void setRegisterDrawer(boolean drawer){
		if(register!=null) {
			register.setDrawer(drawer);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterSignaturePad(){
		if(register!=null) {
			return register.getSignaturePad();
		} else {
			return false;
		}
	}
	public void setRegisterSignaturePad(boolean signaturePad){
		if(register!=null) {
			register.setSignaturePad(signaturePad);
		} else {
			log.debug("registerService is null!");
		}
	}

	public String getRegisterEpayTerminalId(){
		if(register!=null) {
			return register.getEpayTerminalId();
		} else {
			return null;
		}
	}
	public void setRegisterEpayTerminalId(String epayTerminalId){
		if(register!=null) {
			register.setEpayTerminalId(epayTerminalId);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterNegateOfPositions(){
		if(register!=null) {
			return register.getNegateOfPositions();
		} else {
			return false;
		}
	}
	public void setRegisterNegateOfPositions(boolean negateOfPositions){
		if(register!=null) {
			register.setNegateOfPositions(negateOfPositions);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterForwardedFirst(){
		if(register!=null) {
			return register.getForwardedFirst();
		} else {
			return false;
		}
	}
	public void setRegisterForwardedFirst(boolean forwardedFirst){
		if(register!=null) {
			register.setForwardedFirst(forwardedFirst);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterShopsFirst(){
		if(register!=null) {
			return register.getShopsFirst();
		} else {
			return false;
		}
	}
	public void setRegisterShopsFirst(boolean shopsFirst){
		if(register!=null) {
			register.setShopsFirst(shopsFirst);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterEmptiesFirst(){
		if(register!=null) {
			return register.getEmptiesFirst();
		} else {
			return false;
		}
	}
	public void setRegisterEmptiesFirst(boolean emptiesFirst){
		if(register!=null) {
			register.setEmptiesFirst(emptiesFirst);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterRemindOpenShops(){
		if(register!=null) {
			return register.getRemindOpenShops();
		} else {
			return false;
		}
	}
	public void setRegisterRemindOpenShops(boolean remindOpenShops){
		if(register!=null) {
			register.setRemindOpenShops(remindOpenShops);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterRemarkOpenShops(){
		if(register!=null) {
			return register.getRemarkOpenShops();
		} else {
			return false;
		}
	}
	public void setRegisterRemarkOpenShops(boolean remarkOpenShops){
		if(register!=null) {
			register.setRemarkOpenShops(remarkOpenShops);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterSkipPrintView(){
		if(register!=null) {
			return register.getSkipPrintView();
		} else {
			return false;
		}
	}
	public void setRegisterSkipPrintView(boolean skipPrintView){
		if(register!=null) {
			register.setSkipPrintView(skipPrintView);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterOpenDrawerOnExit(){
		if(register!=null) {
			return register.getOpenDrawerOnExit();
		} else {
			return false;
		}
	}
	public void setRegisterOpenDrawerOnExit(boolean openDrawerOnExit){
		if(register!=null) {
			register.setOpenDrawerOnExit(openDrawerOnExit);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterOpenDrawerOnStart(){
		if(register!=null) {
			return register.getOpenDrawerOnStart();
		} else {
			return false;
		}
	}
	public void setRegisterOpenDrawerOnStart(boolean openDrawerOnStart){
		if(register!=null) {
			register.setOpenDrawerOnStart(openDrawerOnStart);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterCheckToGo(){
		if(register!=null) {
			return register.getCheckToGo();
		} else {
			return false;
		}
	}
	public void setRegisterCheckToGo(boolean checkToGo){
		if(register!=null) {
			register.setCheckToGo(checkToGo);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterWeighTotal(){
		if(register!=null) {
			return register.getWeighTotal();
		} else {
			return false;
		}
	}
	public void setRegisterWeighTotal(boolean weighTotal){
		if(register!=null) {
			register.setWeighTotal(weighTotal);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * This returns null when no register is held, so switching on the result needs a null check
	 * first.
	 */
	public ScalesStartMode getRegisterScalesStartMode(){
		if(register!=null) {
			return register.getScalesStartMode();
		} else {
			return null;
		}
	}
	public void setRegisterScalesStartMode(ScalesStartMode scalesStartMode){
		if(register!=null) {
			register.setScalesStartMode(scalesStartMode);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * A result of 0.0 is returned both when no register is held and when the stored maximum price
	 * is zero.
	 */
	public double getRegisterMaxPrice(){
		if(register!=null) {
			return register.getMaxPrice();
		} else {
			return 0.0;
		}
	}
	public void setRegisterMaxPrice(double maxPrice){
		if(register!=null) {
			register.setMaxPrice(maxPrice);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * As with the price, 0.0 also stands for "no register held".
	 */
	public double getRegisterMaxQuantity(){
		if(register!=null) {
			return register.getMaxQuantity();
		} else {
			return 0.0;
		}
	}
	public void setRegisterMaxQuantity(double maxQuantity){
		if(register!=null) {
			register.setMaxQuantity(maxQuantity);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * A result of 0.0 also stands for "no register held".
	 */
	public double getRegisterInitalQuantity(){
		if(register!=null) {
			return register.getInitalQuantity();
		} else {
			return 0.0;
		}
	}
	public void setRegisterInitalQuantity(double initalQuantity){
		if(register!=null) {
			register.setInitalQuantity(initalQuantity);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterCheckBundleMessage(){
		if(register!=null) {
			return register.getCheckBundleMessage();
		} else {
			return false;
		}
	}
	public void setRegisterCheckBundleMessage(boolean checkBundleMessage){
		if(register!=null) {
			register.setCheckBundleMessage(checkBundleMessage);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterCleanreceipt(){
		if(register!=null) {
			return register.getCleanreceipt();
		} else {
			return false;
		}
	}
	public void setRegisterCleanreceipt(boolean cleanreceipt){
		if(register!=null) {
			register.setCleanreceipt(cleanreceipt);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterCleanreceiptdelayed(){
		if(register!=null) {
			return register.getCleanreceiptdelayed();
		} else {
			return false;
		}
	}
	public void setRegisterCleanreceiptdelayed(boolean cleanreceiptdelayed){
		if(register!=null) {
			register.setCleanreceiptdelayed(cleanreceiptdelayed);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterDeleteOfPositions(){
		if(register!=null) {
			return register.getDeleteOfPositions();
		} else {
			return false;
		}
	}
	public void setRegisterDeleteOfPositions(boolean deleteOfPositions){
		if(register!=null) {
			register.setDeleteOfPositions(deleteOfPositions);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterPluAlphabetic(){
		if(register!=null) {
			return register.getPluAlphabetic();
		} else {
			return false;
		}
	}
	public void setRegisterPluAlphabetic(boolean pluAlphabetic){
		if(register!=null) {
			register.setPluAlphabetic(pluAlphabetic);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterCheckOutCustomer(){
		if(register!=null) {
			return register.getCheckOutCustomer();
		} else {
			return false;
		}
	}
	public void setRegisterCheckOutCustomer(boolean checkOutCustomer){
		if(register!=null) {
			register.setCheckOutCustomer(checkOutCustomer);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterAddressInPayview(){
		if(register!=null) {
			return register.getAddressInPayview();
		} else {
			return false;
		}
	}
	public void setRegisterAddressInPayview(boolean addressInPayview){
		if(register!=null) {
			register.setAddressInPayview(addressInPayview);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterSanBy6all5(){
		if(register!=null) {
			return register.getSanBy6all5();
		} else {
			return false;
		}
	}
	public void setRegisterSanBy6all5(boolean sanBy6all5){
		if(register!=null) {
			register.setSanBy6all5(sanBy6all5);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterMixOfPaymentTypes(){
		if(register!=null) {
			return register.getMixOfPaymentTypes();
		} else {
			return false;
		}
	}
	public void setRegisterMixOfPaymentTypes(boolean mixOfPaymentTypes){
		if(register!=null) {
			register.setMixOfPaymentTypes(mixOfPaymentTypes);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterPrintTerminalReceipt(){
		if(register!=null) {
			return register.getPrintTerminalReceipt();
		} else {
			return false;
		}
	}
	public void setRegisterPrintTerminalReceipt(boolean printTerminalReceipt){
		if(register!=null) {
			register.setPrintTerminalReceipt(printTerminalReceipt);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterPrintIsOptional(){
		if(register!=null) {
			return register.getPrintIsOptional();
		} else {
			return false;
		}
	}
	public void setRegisterPrintIsOptional(boolean printIsOptional){
		if(register!=null) {
			register.setPrintIsOptional(printIsOptional);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterPrintIsLocal(){
		if(register!=null) {
			return register.getPrintIsLocal();
		} else {
			return false;
		}
	}
	public void setRegisterPrintIsLocal(boolean printIsLocal){
		if(register!=null) {
			register.setPrintIsLocal(printIsLocal);
		} else {
			log.debug("registerService is null!");
		}
	}

	public String getRegisterNameOnBill(){
		if(register!=null) {
			return register.getNameOnBill();
		} else {
			return null;
		}
	}
	public void setRegisterNameOnBill(String nameOnBill){
		if(register!=null) {
			register.setNameOnBill(nameOnBill);
		} else {
			log.debug("registerService is null!");
		}
	}

	public String getRegisterNameOnDelivery(){
		if(register!=null) {
			return register.getNameOnDelivery();
		} else {
			return null;
		}
	}
	public void setRegisterNameOnDelivery(String nameOnDelivery){
		if(register!=null) {
			register.setNameOnDelivery(nameOnDelivery);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * The current day is kept as a String here, unlike the cash drawer's business day, which is a
	 * Date.
	 */
	public String getRegisterCurrentDay(){
		if(register!=null) {
			return register.getCurrentDay();
		} else {
			return null;
		}
	}
	public void setRegisterCurrentDay(String currentDay){
		if(register!=null) {
			register.setCurrentDay(currentDay);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterButtonShops(){
		if(register!=null) {
			return register.getButtonShops();
		} else {
			return false;
		}
	}
	public void setRegisterButtonShops(boolean buttonShops){
		if(register!=null) {
			register.setButtonShops(buttonShops);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterButtonEmpties(){
		if(register!=null) {
			return register.getButtonEmpties();
		} else {
			return false;
		}
	}
	public void setRegisterButtonEmpties(boolean buttonEmpties){
		if(register!=null) {
			register.setButtonEmpties(buttonEmpties);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterButtonReturns(){
		if(register!=null) {
			return register.getButtonReturns();
		} else {
			return false;
		}
	}
	public void setRegisterButtonReturns(boolean buttonReturns){
		if(register!=null) {
			register.setButtonReturns(buttonReturns);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterButtonSpezials(){
		if(register!=null) {
			return register.getButtonSpezials();
		} else {
			return false;
		}
	}
	public void setRegisterButtonSpezials(boolean buttonSpezials){
		if(register!=null) {
			register.setButtonSpezials(buttonSpezials);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterButtonAllShops(){
		if(register!=null) {
			return register.getButtonAllShops();
		} else {
			return false;
		}
	}
	public void setRegisterButtonAllShops(boolean buttonAllShops){
		if(register!=null) {
			register.setButtonAllShops(buttonAllShops);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterButtonSwap(){
		if(register!=null) {
			return register.getButtonSwap();
		} else {
			return false;
		}
	}
	public void setRegisterButtonSwap(boolean buttonSwap){
		if(register!=null) {
			register.setButtonSwap(buttonSwap);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterButtonClaims(){
		if(register!=null) {
			return register.getButtonClaims();
		} else {
			return false;
		}
	}
	public void setRegisterButtonClaims(boolean buttonClaims){
		if(register!=null) {
			register.setButtonClaims(buttonClaims);
		} else {
			log.debug("registerService is null!");
		}
	}

	public boolean getRegisterButtonBigTab(){
		if(register!=null) {
			return register.getButtonBigTab();
		} else {
			return false;
		}
	}
	public void setRegisterButtonBigTab(boolean buttonBigTab){
		if(register!=null) {
			register.setButtonBigTab(buttonBigTab);
		} else {
			log.debug("registerService is null!");
		}
	}

	/**
	 * The same precondition applies to the four slip and drawer collection methods: a register
	 * must be held. The argument must be a CashSlipDto here and in removeFromRegisterSlips, or a
	 * CashRegisterDrawersDto for the drawers methods, otherwise the cast throws.
	 */
	public void addToRegisterSlips(IDto slips) {
		this.register.addToSlips((CashSlipDto) slips);
	}

	public void removeFromRegisterSlips(IDto slips) {
		this.register.removeFromSlips((CashSlipDto) slips);
	}

	public void addToRegisterDrawers(IDto drawers) {
		this.register.addToDrawers((CashRegisterDrawersDto) drawers);
	}

	public void removeFromRegisterDrawers(IDto drawers) {
		this.register.removeFromDrawers((CashRegisterDrawersDto) drawers);
	}


	/**
	 * This behaves the same as the other guarded getters; the explicit this does not change
	 * anything.
	 */
	public String getRegisterDkname(){
		if(this.register!=null) {
			return register.getDkname();
		} else {
			return null;
		}
	}
	public void setRegisterDkname(String dkname){
		if(register!=null) {
			register.setDkname(dkname);
		} else {
			log.debug("registerService is null!");
		}
	}

	public void setRegister(IDto register) {
		// This logs before the swap so the first placeholder still shows the register being
		// replaced. The cast throws ClassCastException for any IDto that is not a CashRegisterDto.
		// A null argument passes the cast and clears the held register.
		log.debug("firePropertyChange(\"register\",{},{}", this.register, (CashRegisterDto)register);
		// The old-value argument is read before the assignment in the new-value argument runs,
		// because Java evaluates arguments left to right. Listeners therefore receive the previous
		// register and then the new one. Assigning first would report the new register as both
		// values.
		pcs.firePropertyChange("register", this.register, this.register = (CashRegisterDto) register);
	}

	/**
	 * This persists first and then reloads, so the held register reflects what the service returns
	 * after the update rather than the caller's instance. setRegister then notifies listeners.
	 * Both steps fetch the service under the key "register", and if that lookup yields null the
	 * call fails with NullPointerException.
	 */
	public void updateRegister(IDto register) {
		((IDTOService<CashRegisterDto>) dtoServices.get("register")).update((CashRegisterDto)register);
		// The instance passed in is never installed; only the DTO returned by reload becomes the
		// held register.
		CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices.get("register")).reload((CashRegisterDto)register);
		setRegister(dto);
	}

	/**
	 * This installs whatever reload returns for the given DTO and fires a "register" change.
	 * Nothing is persisted here.
	 */
	public void reloadRegister(IDto register) {
		CashRegisterDto dto = ((IDTOService<CashRegisterDto>) dtoServices.get("register")).reload((CashRegisterDto)register);
		setRegister(dto);
	}

	/**
	 * This only deletes through the service. The held register stays set and no change event
	 * fires, so the accessors keep reading the deleted DTO until setRegister is called.
	 */
	public void deleteRegister(IDto register) {
		((IDTOService<CashRegisterDto>) dtoServices.get("register")).delete((CashRegisterDto)register);
	}

	/**
	 * This may return null. The guarded getters below read individual fields without failing in
	 * that case.
	 */
	public IDto getCashdrawer() {
		return cashdrawer;
	}

	/**
	 * This throws NullPointerException when no cash drawer is held, whereas the other cashdrawer
	 * getters return null or false.
	 */
	public String getCashdrawerId() {
		return this.cashdrawer.getId();
	}

	public String getCashdrawerDrawerNumber(){
		if(cashdrawer!=null) {
			return cashdrawer.getDrawerNumber();
		} else {
			return null;
		}
	}
	/**
	 * The cashdrawer setters follow the register pattern: with no cash drawer held, the value is
	 * dropped and only a debug line records it.
	 */
	public void setCashdrawerDrawerNumber(String drawerNumber){
		if(cashdrawer!=null) {
			cashdrawer.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public String getCashdrawerDrawerDescription(){
		if(cashdrawer!=null) {
			return cashdrawer.getDrawerDescription();
		} else {
			return null;
		}
	}
	public void setCashdrawerDrawerDescription(String drawerDescription){
		if(cashdrawer!=null) {
			cashdrawer.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public String getCashdrawerBarcode(){
		if(cashdrawer!=null) {
			return cashdrawer.getBarcode();
		} else {
			return null;
		}
	}
	public void setCashdrawerBarcode(String barcode){
		if(cashdrawer!=null) {
			cashdrawer.setBarcode(barcode);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}
	/**
	 * A cash drawer must be held, and the store must be an MstoreDto, or this throws.
	 */
	public void setCashdrawerStore(IDto store) {
		this.cashdrawer.setStore((MstoreDto) store);
	}
	/**
	 * A cash drawer must be held, and casheer must be a CashierDto, or this throws.
	 */
	public void setCashdrawerCasheer(IDto casheer) {
		this.cashdrawer.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawerCurrentRegister(){
		if(cashdrawer!=null) {
			return cashdrawer.getCurrentRegister();
		} else {
			return null;
		}
	}
	public void setCashdrawerCurrentRegister(String currentRegister){
		if(cashdrawer!=null) {
			cashdrawer.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * This returns null when no cash drawer is held, so date arithmetic on the result needs a null
	 * check.
	 */
	public Date getCashdrawerCurrentBusinessDay(){
		if(cashdrawer!=null) {
			return cashdrawer.getCurrentBusinessDay();
		} else {
			return null;
		}
	}
	public void setCashdrawerCurrentBusinessDay(Date currentBusinessDay){
		if(cashdrawer!=null) {
			cashdrawer.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	/**
	 * A false result also stands for "no cash drawer held".
	 */
	public boolean getCashdrawerSafe(){
		if(cashdrawer!=null) {
			return cashdrawer.getSafe();
		} else {
			return false;
		}
	}
	public void setCashdrawerSafe(boolean safe){
		if(cashdrawer!=null) {
			cashdrawer.setSafe(safe);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public boolean getCashdrawerUnrelatable(){
		if(cashdrawer!=null) {
			return cashdrawer.getUnrelatable();
		} else {
			return false;
		}
	}
	public void setCashdrawerUnrelatable(boolean unrelatable){
		if(cashdrawer!=null) {
			cashdrawer.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public boolean getCashdrawerAutoAdaptionDay(){
		if(cashdrawer!=null) {
			return cashdrawer.getAutoAdaptionDay();
		} else {
			return false;
		}
	}
	public void setCashdrawerAutoAdaptionDay(boolean autoAdaptionDay){
		if(cashdrawer!=null) {
			cashdrawer.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}

	public boolean getCashdrawerDeviationInClose(){
		if(cashdrawer!=null) {
			return cashdrawer.getDeviationInClose();
		} else {
			return false;
		}
	}
	public void setCashdrawerDeviationInClose(boolean deviationInClose){
		if(cashdrawer!=null) {
			cashdrawer.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerService is null!");
		}
	}
}
