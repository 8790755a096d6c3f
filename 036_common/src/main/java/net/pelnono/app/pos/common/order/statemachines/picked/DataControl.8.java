package net.pelnono.app.pos.common.order.statemachines.picked;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.common.dtos.COrderDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data holder for the picked order state machine. It holds three DTOs (the store, a checked cash
 * drawer and a safe drawer), exposes their fields as flat getters and setters, and reports each
 * replacement to property change listeners through pcs.
 */
public class DataControl extends AbstractDataProvider {
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.picked.DataControl");

	private Map<String, String> dtoList = new HashMap<String, String>();

	private MstoreDto mystore;
	private CashDrawerDto cashdrawerchk;
	private CashDrawerDto safedrawertbl;

	
	/**
	 * With no store held, boolean getters answer false, so "no store" reads the same as a store
	 * with the flag off.
	 */
	public boolean getMystoreLicenceConfirmation() {
		if(mystore!= null) {
			return mystore.getLicenceConfirmation();
		}
		return Boolean.FALSE;
	}
	/**
	 * Setters on an absent DTO do nothing beyond a debug log entry. The value is lost, and no
	 * exception tells the caller.
	 */
	public void setMystoreLicenceConfirmation(boolean licenceConfirmation){
		if(mystore!= null) {
			mystore.setLicenceConfirmation(licenceConfirmation);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public boolean getMystoreExternalArchive() {
		if(mystore!= null) {
			return mystore.getExternalArchive();
		}
		return Boolean.FALSE;
	}
	public void setMystoreExternalArchive(boolean externalArchive){
		if(mystore!= null) {
			mystore.setExternalArchive(externalArchive);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreArchive() {
		if(mystore!= null) {
			return mystore.getArchive();
		}
		return null;
	}
	public void setMystoreArchive(String archive){
		if(mystore!= null) {
			mystore.setArchive(archive);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * Returns 0.0 rather than null when no store is held. A null can still come back from the DTO
	 * itself when a store is held.
	 */
	public Double getMystoreMaxDepositForStaff() {
		if(mystore!= null) {
			return mystore.getMaxDepositForStaff();
		}
		return 0.0;
	}
	public void setMystoreMaxDepositForStaff(Double maxDepositForStaff){
		if(mystore!= null) {
			mystore.setMaxDepositForStaff(maxDepositForStaff);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStoresalutation() {
		if(mystore!= null) {
			return mystore.getStoresalutation();
		}
		return null;
	}
	public void setMystoreStoresalutation(String storesalutation){
		if(mystore!= null) {
			mystore.setStoresalutation(storesalutation);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStorepayement() {
		if(mystore!= null) {
			return mystore.getStorepayement();
		}
		return null;
	}
	public void setMystoreStorepayement(String storepayement){
		if(mystore!= null) {
			mystore.setStorepayement(storepayement);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreIfsNumber() {
		if(mystore!= null) {
			return mystore.getIfsNumber();
		}
		return null;
	}
	public void setMystoreIfsNumber(String ifsNumber){
		if(mystore!= null) {
			mystore.setIfsNumber(ifsNumber);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreBioControl() {
		if(mystore!= null) {
			return mystore.getBioControl();
		}
		return null;
	}
	public void setMystoreBioControl(String bioControl){
		if(mystore!= null) {
			mystore.setBioControl(bioControl);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreVerterinaryControlNo() {
		if(mystore!= null) {
			return mystore.getVerterinaryControlNo();
		}
		return null;
	}
	public void setMystoreVerterinaryControlNo(String verterinaryControlNo){
		if(mystore!= null) {
			mystore.setVerterinaryControlNo(verterinaryControlNo);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreAuthorizedExporter() {
		if(mystore!= null) {
			return mystore.getAuthorizedExporter();
		}
		return null;
	}
	public void setMystoreAuthorizedExporter(String authorizedExporter){
		if(mystore!= null) {
			mystore.setAuthorizedExporter(authorizedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreCertifiedExporter() {
		if(mystore!= null) {
			return mystore.getCertifiedExporter();
		}
		return null;
	}
	public void setMystoreCertifiedExporter(String certifiedExporter){
		if(mystore!= null) {
			mystore.setCertifiedExporter(certifiedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_logo() {
		if(mystore!= null) {
			return mystore.getStore_logo();
		}
		return null;
	}
	public void setMystoreStore_logo(String store_logo){
		if(mystore!= null) {
			mystore.setStore_logo(store_logo);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_ustid() {
		if(mystore!= null) {
			return mystore.getStore_ustid();
		}
		return null;
	}
	public void setMystoreStore_ustid(String store_ustid){
		if(mystore!= null) {
			mystore.setStore_ustid(store_ustid);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_managing_director() {
		if(mystore!= null) {
			return mystore.getStore_managing_director();
		}
		return null;
	}
	public void setMystoreStore_managing_director(String store_managing_director){
		if(mystore!= null) {
			mystore.setStore_managing_director(store_managing_director);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_hrb() {
		if(mystore!= null) {
			return mystore.getStore_hrb();
		}
		return null;
	}
	public void setMystoreStore_hrb(String store_hrb){
		if(mystore!= null) {
			mystore.setStore_hrb(store_hrb);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * The drawer and order list helpers need mystore to be set. The argument must be a
	 * CashDrawerDto here, or a COrderDto for the order helpers, or the cast throws
	 * ClassCastException.
	 */
	public void addToMystoreDrawers(IDto drawers) {
		mystore.addToDrawers((CashDrawerDto)drawers);
	}
	public void removeFromMystoreDrawers(IDto drawers) {
		mystore.removeFromDrawers((CashDrawerDto)drawers);
	}
	public void addToMystoreOrders(IDto orders) {
		mystore.addToOrders((COrderDto)orders);
	}
	public void removeFromMystoreOrders(IDto orders) {
		mystore.removeFromOrders((COrderDto)orders);
	}
	public void setMystore(IDto mystore) {
		log.debug("firePropertyChange(\"mystore\",{},{}",this.mystore,(MstoreDto)mystore);
		// Same ordering as setSafedrawertbl: the old value is captured before the field changes.
		// Unlike the safe drawer, swapping the store raises no state machine event.
		pcs.firePropertyChange("mystore", this.mystore, this.mystore = (MstoreDto)mystore);
	}
	/**
	 * Persists the given store first and then reloads it, so the held DTO reflects what the
	 * service stored rather than the caller's copy. Listeners are notified through setMystore.
	 * Needs a service registered under "mystore".
	 */
	public void updateMystore(IDto mystore) {
		((IDTOService) dtoServices.get("mystore")).update((MstoreDto)mystore);
		MstoreDto dto = (MstoreDto) ((IDTOService) dtoServices.get("mystore")).reload((MstoreDto)mystore); 
		setMystore(dto);
	}
	/**
	 * Drops any unsaved edits on the held store by replacing it with the service's copy.
	 */
	public void reloadMystore(IDto mystore) {
		MstoreDto dto = (MstoreDto) ((IDTOService) dtoServices.get("mystore")).reload((MstoreDto)mystore); 
		setMystore(dto);
	}
	public void deleteMystore(IDto mystore) {
		((IDTOService) dtoServices.get("mystore")).delete((MstoreDto)mystore);
	}
	
	public IDto getCashdrawerchk() {
		return this.cashdrawerchk;
	}
	/**
	 * Unlike the field getters, this has no null guard. cashdrawerchk must be set, or the call
	 * throws a NullPointerException.
	 */
	public String getCashdrawerchkId() {
		return cashdrawerchk.getId();
	}
	public String getCashdrawerchkDrawerNumber() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getDrawerNumber();
		}
		return null;
	}
	public void setCashdrawerchkDrawerNumber(String drawerNumber){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public String getCashdrawerchkDrawerDescription() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getDrawerDescription();
		}
		return null;
	}
	public void setCashdrawerchkDrawerDescription(String drawerDescription){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public String getCashdrawerchkBarcode() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getBarcode();
		}
		return null;
	}
	public void setCashdrawerchkBarcode(String barcode){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setBarcode(barcode);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	/**
	 * No null guard: cashdrawerchk must be held, and store must be an MstoreDto or null.
	 */
	public void setCashdrawerchkStore(IDto store) {
		cashdrawerchk.setStore((MstoreDto)store);
	}
	public String getCashdrawerchkCurrentRegister() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getCurrentRegister();
		}
		return null;
	}
	public void setCashdrawerchkCurrentRegister(String currentRegister){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public Date getCashdrawerchkCurrentBusinessDay() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getCurrentBusinessDay();
		}
		return null;
	}
	public void setCashdrawerchkCurrentBusinessDay(Date currentBusinessDay){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	/**
	 * With no drawer held, the flag getters return false. This matches the store getters.
	 */
	public boolean getCashdrawerchkSafe() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getSafe();
		}
		return Boolean.FALSE;
	}
	public void setCashdrawerchkSafe(boolean safe){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setSafe(safe);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public boolean getCashdrawerchkUnrelatable() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getUnrelatable();
		}
		return Boolean.FALSE;
	}
	public void setCashdrawerchkUnrelatable(boolean unrelatable){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public boolean getCashdrawerchkAutoAdaptionDay() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}
	public void setCashdrawerchkAutoAdaptionDay(boolean autoAdaptionDay){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public boolean getCashdrawerchkDeviationInClose() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getDeviationInClose();
		}
		return Boolean.FALSE;
	}
	public void setCashdrawerchkDeviationInClose(boolean deviationInClose){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public String getCashdrawerchkDkname() {
		if(cashdrawerchk!= null) {
			return cashdrawerchk.getDkname();
		}
		return null;
	}
	public void setCashdrawerchkDkname(String dkname){
		if(cashdrawerchk!= null) {
			cashdrawerchk.setDkname(dkname);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public void setCashdrawerchk(IDto cashdrawerchk) {
		log.debug("firePropertyChange(\"cashdrawerchk\",{},{}",this.cashdrawerchk,(CashDrawerDto)cashdrawerchk);
		// The old value is captured before the assignment. A new drawer raises no state machine
		// event here, only a property change.
		pcs.firePropertyChange("cashdrawerchk", this.cashdrawerchk, this.cashdrawerchk = (CashDrawerDto)cashdrawerchk);
	}
	/**
	 * Same update, reload and set sequence as updateMystore, but using the "cashdrawerchk"
	 * service.
	 */
	public void updateCashdrawerchk(IDto cashdrawerchk) {
		((IDTOService) dtoServices.get("cashdrawerchk")).update((CashDrawerDto)cashdrawerchk);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto)cashdrawerchk); 
		setCashdrawerchk(dto);
	}
	public void reloadCashdrawerchk(IDto cashdrawerchk) {
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto)cashdrawerchk); 
		setCashdrawerchk(dto);
	}
	public void deleteCashdrawerchk(IDto cashdrawerchk) {
		((IDTOService) dtoServices.get("cashdrawerchk")).delete((CashDrawerDto)cashdrawerchk);
	}
	
	public IDto getSafedrawertbl() {
		return this.safedrawertbl;
	}
	/**
	 * Needs a held safe drawer for the same reason, since there is no null guard here either.
	 */
	public String getSafedrawertblId() {
		return safedrawertbl.getId();
	}
	public String getSafedrawertblDrawerNumber() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getDrawerNumber();
		}
		return null;
	}
	public void setSafedrawertblDrawerNumber(String drawerNumber){
		if(safedrawertbl!= null) {
			safedrawertbl.setDrawerNumber(drawerNumber);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public String getSafedrawertblDrawerDescription() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getDrawerDescription();
		}
		return null;
	}
	public void setSafedrawertblDrawerDescription(String drawerDescription){
		if(safedrawertbl!= null) {
			safedrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public String getSafedrawertblBarcode() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getBarcode();
		}
		return null;
	}
	public void setSafedrawertblBarcode(String barcode){
		if(safedrawertbl!= null) {
			safedrawertbl.setBarcode(barcode);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	/**
	 * Same precondition as setCashdrawerchkStore, but for safedrawertbl.
	 */
	public void setSafedrawertblStore(IDto store) {
		safedrawertbl.setStore((MstoreDto)store);
	}
	public String getSafedrawertblCurrentRegister() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getCurrentRegister();
		}
		return null;
	}
	public void setSafedrawertblCurrentRegister(String currentRegister){
		if(safedrawertbl!= null) {
			safedrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public Date getSafedrawertblCurrentBusinessDay() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getCurrentBusinessDay();
		}
		return null;
	}
	public void setSafedrawertblCurrentBusinessDay(Date currentBusinessDay){
		if(safedrawertbl!= null) {
			safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public boolean getSafedrawertblSafe() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getSafe();
		}
		return Boolean.FALSE;
	}
	public void setSafedrawertblSafe(boolean safe){
		if(safedrawertbl!= null) {
			safedrawertbl.setSafe(safe);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public boolean getSafedrawertblUnrelatable() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getUnrelatable();
		}
		return Boolean.FALSE;
	}
	public void setSafedrawertblUnrelatable(boolean unrelatable){
		if(safedrawertbl!= null) {
			safedrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public boolean getSafedrawertblAutoAdaptionDay() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}
	public void setSafedrawertblAutoAdaptionDay(boolean autoAdaptionDay){
		if(safedrawertbl!= null) {
			safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public boolean getSafedrawertblDeviationInClose() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getDeviationInClose();
		}
		return Boolean.FALSE;
	}
	public void setSafedrawertblDeviationInClose(boolean deviationInClose){
		if(safedrawertbl!= null) {
			safedrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public String getSafedrawertblDkname() {
		if(safedrawertbl!= null) {
			return safedrawertbl.getDkname();
		}
		return null;
	}
	public void setSafedrawertblDkname(String dkname){
		if(safedrawertbl!= null) {
			safedrawertbl.setDkname(dkname);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	/**
	 * Replacing the safe drawer also drives the state machine. onSelection fires when the value
	 * goes from null to a drawer, from a drawer to null, or to a drawer that is not equal to the
	 * held one. It does not fire for null to null, for an equal drawer, or while no state machine
	 * is attached.
	 */
	public void setSafedrawertbl(IDto safedrawertbl) {
		// a changed selection triggers the onSelection event
		if(statemachine != null && (this.safedrawertbl != null || safedrawertbl != null)) {
			// The event is processed before the field is assigned below. Handlers reached through
			// processEvent therefore still see the previous drawer through this object.
			if(this.safedrawertbl == null || !this.safedrawertbl.equals((CashDrawerDto)safedrawertbl)) {
				statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER,"onSelection"));
			}
		}
		log.debug("firePropertyChange(\"safedrawertbl\",{},{}",this.safedrawertbl,(CashDrawerDto)safedrawertbl);
		// The old value is read before the assignment inside the call, so listeners get the real
		// previous drawer. PropertyChangeSupport skips the event when both values are non-null and
		// equal, but still fires it when both are null.
		pcs.firePropertyChange("safedrawertbl", this.safedrawertbl, this.safedrawertbl = (CashDrawerDto)safedrawertbl);
	}
	/**
	 * Because this goes through setSafedrawertbl, saving can raise onSelection when the reloaded
	 * drawer does not equal the held one.
	 */
	public void updateSafedrawertbl(IDto safedrawertbl) {
		((IDTOService) dtoServices.get("safedrawertbl")).update((CashDrawerDto)safedrawertbl);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("safedrawertbl")).reload((CashDrawerDto)safedrawertbl); 
		setSafedrawertbl(dto);
	}
	/**
	 * Reloading can also raise onSelection if the fresh copy is not equal to the held drawer.
	 */
	public void reloadSafedrawertbl(IDto safedrawertbl) {
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("safedrawertbl")).reload((CashDrawerDto)safedrawertbl); 
		setSafedrawertbl(dto);
	}
	public void deleteSafedrawertbl(IDto safedrawertbl) {
		((IDTOService) dtoServices.get("safedrawertbl")).delete((CashDrawerDto)safedrawertbl);
	}
	
	/**
	 * Maps a DTO class name to a state machine alias. This is a HashMap, so a later put with the
	 * same class name replaces the earlier one. Only the last alias of each class stays, for
	 * example CashDrawerDto maps to safedrawertbl and COrderDto to orderchk.
	 */
	public void init (String host, int port){
		dtoList.put("net.pelnono.app.pos.common.dtos.McustomerDto", "customersel");
		dtoList.put("net.pelnono.app.pos.common.dtos.McustomerDto", "customer");
		dtoList.put("net.pelnono.app.pos.common.dtos.COrderDto", "ordersel");
		dtoList.put("net.pelnono.app.pos.common.dtos.COrderDto", "order");
		dtoList.put("net.pelnono.app.pos.common.dtos.COrderDto", "orderchk");
		dtoList.put("net.pelnono.app.pos.common.dtos.OrderPosDto", "orderpossel");
		dtoList.put("net.pelnono.app.pos.common.dtos.OrderPosDto", "orderpos");
		dtoList.put("net.pelnono.app.pos.common.dtos.MaddressDto", "addresssel");
		dtoList.put("net.pelnono.app.pos.common.dtos.MaddressDto", "address");
		dtoList.put("net.pelnono.app.pos.common.dtos.MaddressDto", "addresman");
		dtoList.put("net.pelnono.app.pos.common.dtos.CountryDto", "country");
		dtoList.put("net.pelnono.app.pos.common.dtos.MproductDto", "product");
		dtoList.put("net.pelnono.app.pos.common.dtos.MbundleDto", "bundle");
		dtoList.put("net.pelnono.app.pos.common.dtos.MgtinDto", "mgtin");
		dtoList.put("net.pelnono.app.pos.commonman.dtos.ProductWorkLoadDto", "productset");
		dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "selectype");
		dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeItemDto", "selecitem");
		dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeItemDto", "selecitemtbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "emitOnCall");
		dtoList.put("net.pelnono.app.pos.common.dtos.McustomerPriceDto", "customerprice");
		dtoList.put("net.pelnono.app.pos.common.dtos.MgroupPriceDto", "groupprice");
		dtoList.put("net.pelnono.app.pos.common.dtos.MgroupRebateDto", "grouprebate");
		dtoList.put("net.pelnono.app.pos.common.dtos.CustomerLicenceSettlementDto", "custlicensettle");
		dtoList.put("net.pelnono.app.pos.common.dtos.LicenceFeeDto", "licenceFee");
		dtoList.put("net.pelnono.app.pos.common.dtos.GroupRebateDto", "leadrebate");
		dtoList.put("net.pelnono.app.pos.common.dtos.MpayFreeRebateDto", "mpayfreerebate");
		dtoList.put("net.pelnono.app.pos.common.dtos.SalesTaxDto", "salestax");
		dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawerchk");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");
		}
}
