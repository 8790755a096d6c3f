package net.pelnono.app.pos.common.order.statemachines.order;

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
 * Holds the order state machine's current store and two cash drawers. Each DTO field is exposed
 * through flat getters and setters that tolerate an unset DTO, and replacing a whole DTO fires a
 * property change on pcs.
 */
public class DataControl extends AbstractDataProvider {
	
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.order.DataControl");
	
	/**
	 * Maps a fully qualified DTO class name to one alias. It is filled in init, and one class
	 * keeps only one alias.
	 */
	private Map<String,String> dtoList = new HashMap<String,String>();

	
	private  MstoreDto mystore; //mystore
	/**
	 * cashdrawerchk and safedrawertbl have the same type but are separate slots with their own
	 * property names and service keys. Only safedrawertbl raises the onSelection event.
	 */
	private  CashDrawerDto cashdrawerchk; //cashdrawerchk
	private  CashDrawerDto safedrawertbl; //safedrawertbl
	
	/**
	 * Field setters on the store only log at debug level when no store is held, so writes made
	 * before setMystore are dropped without an error.
	 */
	public void setMystoreExternalArchive(boolean externalArchive) {
		if (mystore != null ) {
			mystore.setExternalArchive(externalArchive);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreArchive() {
		if (mystore != null ) {
			return mystore.getArchive();
     		} 
             	return null;
	}
	public void setMystoreArchive(String archive) {
		if (mystore != null ) {
			mystore.setArchive(archive);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	/**
	 * With no store held this returns 0.0 rather than null, so a caller cannot tell a missing
	 * store from a zero limit.
	 */
	public Double getMystoreMaxDepositForStaff() {
		if (mystore != null ) {
			return mystore.getMaxDepositForStaff();
     		} 
             	return 0.0;
	}
	public void setMystoreMaxDepositForStaff(Double maxDepositForStaff) {
		if (mystore != null ) {
			mystore.setMaxDepositForStaff(maxDepositForStaff);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStoresalutation() {
		if (mystore != null ) {
			return mystore.getStoresalutation();
     		} 
             	return null;
	}
	public void setMystoreStoresalutation(String storesalutation) {
		if (mystore != null ) {
			mystore.setStoresalutation(storesalutation);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStorepayement() {
		if (mystore != null ) {
			return mystore.getStorepayement();
     		} 
             	return null;
	}
	public void setMystoreStorepayement(String storepayement) {
		if (mystore != null ) {
			mystore.setStorepayement(storepayement);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreIfsNumber() {
		if (mystore != null ) {
			return mystore.getIfsNumber();
     		} 
             	return null;
	}
	public void setMystoreIfsNumber(String ifsNumber) {
		if (mystore != null ) {
			mystore.setIfsNumber(ifsNumber);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreBioControl() {
		if (mystore != null ) {
			return mystore.getBioControl();
     		} 
             	return null;
	}
	public void setMystoreBioControl(String bioControl) {
		if (mystore != null ) {
			mystore.setBioControl(bioControl);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreVerterinaryControlNo() {
		if (mystore != null ) {
			return mystore.getVerterinaryControlNo();
     		} 
             	return null;
	}
	public void setMystoreVerterinaryControlNo(String verterinaryControlNo) {
		if (mystore != null ) {
			mystore.setVerterinaryControlNo(verterinaryControlNo);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreAuthorizedExporter() {
		if (mystore != null ) {
			return mystore.getAuthorizedExporter();
     		} 
             	return null;
	}
	public void setMystoreAuthorizedExporter(String authorizedExporter) {
		if (mystore != null ) {
			mystore.setAuthorizedExporter(authorizedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreCertifiedExporter() {
		if (mystore != null ) {
			return mystore.getCertifiedExporter();
     		} 
             	return null;
	}
	public void setMystoreCertifiedExporter(String certifiedExporter) {
		if (mystore != null ) {
			mystore.setCertifiedExporter(certifiedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_logo() {
		if (mystore != null ) {
			return mystore.getStore_logo();
     		} 
             	return null;
	}
	public void setMystoreStore_logo(String store_logo) {
		if (mystore != null ) {
			mystore.setStore_logo(store_logo);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_ustid() {
		if (mystore != null ) {
			return mystore.getStore_ustid();
     		} 
             	return null;
	}
	public void setMystoreStore_ustid(String store_ustid) {
		if (mystore != null ) {
			mystore.setStore_ustid(store_ustid);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_managing_director() {
		if (mystore != null ) {
			return mystore.getStore_managing_director();
     		} 
             	return null;
	}
	public void setMystoreStore_managing_director(String store_managing_director) {
		if (mystore != null ) {
			mystore.setStore_managing_director(store_managing_director);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	public String getMystoreStore_hrb() {
		if (mystore != null ) {
			return mystore.getStore_hrb();
     		} 
             	return null;
	}
	public void setMystoreStore_hrb(String store_hrb) {
		if (mystore != null ) {
			mystore.setStore_hrb(store_hrb);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	 /**
	  * Unlike the field setters, these four methods have no null guard. mystore must be set first,
	  * and the argument must be a CashDrawerDto (a COrderDto for the order methods) or the cast
	  * throws ClassCastException.
	  */
	 public void addToMystoreDrawers(IDto drawers) {
		mystore.addToDrawers((CashDrawerDto) drawers);
	 }
	 public void removeFromMystoreDrawers(IDto drawers) {
		mystore.removeFromDrawers((CashDrawerDto) drawers);
	 }
	 public void addToMystoreOrders(IDto orders) {
		mystore.addToOrders((COrderDto) orders);
	 }
	 public void removeFromMystoreOrders(IDto orders) {
		mystore.removeFromOrders((COrderDto) orders);
	 }

	 public void setMystore(IDto mystore) {
			log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore,(MstoreDto) mystore);
			// The old value is read before the assignment inside the argument list runs, so
			// listeners receive (previous, new). Anything other than an MstoreDto or null fails
			// the cast before the field changes.
			pcs.firePropertyChange("mystore", this.mystore, this.mystore = (MstoreDto) mystore);
	 }

	 /**
	  * Writes the store through the "mystore" service, then reloads it and installs the reloaded
	  * instance. The held DTO and listeners therefore see the stored state, not the object passed
	  * in.
	  */
	 public void updateMystore(IDto mystore) {
			((IDTOService) dtoServices.get("mystore")).update((MstoreDto) mystore);
			MstoreDto dto = (MstoreDto) ((IDTOService) dtoServices.get("mystore")).reload((MstoreDto) mystore);
			setMystore(dto);
	 }

	 /**
	  * Replaces the held store with the service's copy, so unsaved edits to the held instance are
	  * lost.
	  */
	 public void reloadMystore(IDto mystore){
			MstoreDto dto = (MstoreDto) ((IDTOService) dtoServices.get("mystore")).reload((MstoreDto) mystore);
	        setMystore(dto);
	 }

	 /**
	  * Deletes through the service only. The held mystore reference is left as it was, so
	  * setMystore(null) is needed to clear it.
	  */
	 public void deleteMystore(IDto mystore){
	      ((IDTOService) dtoServices.get("mystore")).delete((MstoreDto) mystore);
	 }
	public IDto getCashdrawerchk() {
			return this.cashdrawerchk;
	}

	 /**
	  * Needs a held drawer: this throws NullPointerException when cashdrawerchk is null, where the
	  * field getters return null instead.
	  */
	 public String getCashdrawerchkId() {
	     return cashdrawerchk.getId();
	 }

	public String getCashdrawerchkDrawerNumber() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getDrawerNumber();
     		} 
             	return null;
	}
	public void setCashdrawerchkDrawerNumber(String drawerNumber) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public String getCashdrawerchkDrawerDescription() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getDrawerDescription();
     		} 
             	return null;
	}
	public void setCashdrawerchkDrawerDescription(String drawerDescription) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public String getCashdrawerchkBarcode() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getBarcode();
     		} 
             	return null;
	}
	public void setCashdrawerchkBarcode(String barcode) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setBarcode(barcode);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	 /**
	  * No null guard: a drawer must be held, and the argument must be an MstoreDto or null.
	  */
	 public void setCashdrawerchkStore(IDto store) {
		cashdrawerchk.setStore((MstoreDto) store);
	 }
	public String getCashdrawerchkCurrentRegister() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getCurrentRegister();
     		} 
             	return null;
	}
	public void setCashdrawerchkCurrentRegister(String currentRegister) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public Date getCashdrawerchkCurrentBusinessDay() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getCurrentBusinessDay();
     		} 
             	return null;
	}
	public void setCashdrawerchkCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	/**
	 * Boolean.FALSE is unboxed, so a missing drawer reads as false, just like a drawer with the
	 * flag cleared.
	 */
	public boolean getCashdrawerchkSafe() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getSafe();
     		} 
             	return Boolean.FALSE;
	}
	public void setCashdrawerchkSafe(boolean safe) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setSafe(safe);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public boolean getCashdrawerchkUnrelatable() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getUnrelatable();
     		} 
             	return Boolean.FALSE;
	}
	public void setCashdrawerchkUnrelatable(boolean unrelatable) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public boolean getCashdrawerchkAutoAdaptionDay() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getAutoAdaptionDay();
     		} 
             	return Boolean.FALSE;
	}
	public void setCashdrawerchkAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public boolean getCashdrawerchkDeviationInClose() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getDeviationInClose();
     		} 
             	return Boolean.FALSE;
	}
	public void setCashdrawerchkDeviationInClose(boolean deviationInClose) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	public String getCashdrawerchkDkname() {
		if (cashdrawerchk != null ) {
			return cashdrawerchk.getDkname();
     		} 
             	return null;
	}
	public void setCashdrawerchkDkname(String dkname) {
		if (cashdrawerchk != null ) {
			cashdrawerchk.setDkname(dkname);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	 /**
	  * Same ordering as setMystore. This slot fires only the property change, no state machine
	  * event.
	  */
	 public void setCashdrawerchk(IDto cashdrawerchk) {
			log.debug("firePropertyChange(\"cashdrawerchk\",{},{}", this.cashdrawerchk,(CashDrawerDto) cashdrawerchk);
			pcs.firePropertyChange("cashdrawerchk", this.cashdrawerchk, this.cashdrawerchk = (CashDrawerDto) cashdrawerchk);
	 }

	 /**
	  * Update, then reload, then install the reloaded copy, as for the store.
	  */
	 public void updateCashdrawerchk(IDto cashdrawerchk) {
			((IDTOService) dtoServices.get("cashdrawerchk")).update((CashDrawerDto) cashdrawerchk);
			CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
			setCashdrawerchk(dto);
	 }

	 public void reloadCashdrawerchk(IDto cashdrawerchk){
			CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
	        setCashdrawerchk(dto);
	 }

	 public void deleteCashdrawerchk(IDto cashdrawerchk){
	      ((IDTOService) dtoServices.get("cashdrawerchk")).delete((CashDrawerDto) cashdrawerchk);
	 }
	public IDto getSafedrawertbl() {
			return this.safedrawertbl;
	}

	 /**
	  * Needs a held drawer: this throws NullPointerException when safedrawertbl is null.
	  */
	 public String getSafedrawertblId() {
	     return safedrawertbl.getId();
	 }

	public String getSafedrawertblDrawerNumber() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getDrawerNumber();
     		} 
             	return null;
	}
	public void setSafedrawertblDrawerNumber(String drawerNumber) {
		if (safedrawertbl != null ) {
			safedrawertbl.setDrawerNumber(drawerNumber);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public String getSafedrawertblDrawerDescription() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getDrawerDescription();
     		} 
             	return null;
	}
	public void setSafedrawertblDrawerDescription(String drawerDescription) {
		if (safedrawertbl != null ) {
			safedrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public String getSafedrawertblBarcode() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getBarcode();
     		} 
             	return null;
	}
	public void setSafedrawertblBarcode(String barcode) {
		if (safedrawertbl != null ) {
			safedrawertbl.setBarcode(barcode);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	 /**
	  * No null guard: a drawer must be held, and the argument must be an MstoreDto or null.
	  */
	 public void setSafedrawertblStore(IDto store) {
		safedrawertbl.setStore((MstoreDto) store);
	 }
	public String getSafedrawertblCurrentRegister() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getCurrentRegister();
     		} 
             	return null;
	}
	public void setSafedrawertblCurrentRegister(String currentRegister) {
		if (safedrawertbl != null ) {
			safedrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public Date getSafedrawertblCurrentBusinessDay() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getCurrentBusinessDay();
     		} 
             	return null;
	}
	public void setSafedrawertblCurrentBusinessDay(Date currentBusinessDay) {
		if (safedrawertbl != null ) {
			safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public boolean getSafedrawertblSafe() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getSafe();
     		} 
             	return Boolean.FALSE;
	}
	public void setSafedrawertblSafe(boolean safe) {
		if (safedrawertbl != null ) {
			safedrawertbl.setSafe(safe);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public boolean getSafedrawertblUnrelatable() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getUnrelatable();
     		} 
             	return Boolean.FALSE;
	}
	public void setSafedrawertblUnrelatable(boolean unrelatable) {
		if (safedrawertbl != null ) {
			safedrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public boolean getSafedrawertblAutoAdaptionDay() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getAutoAdaptionDay();
     		} 
             	return Boolean.FALSE;
	}
	public void setSafedrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if (safedrawertbl != null ) {
			safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public boolean getSafedrawertblDeviationInClose() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getDeviationInClose();
     		} 
             	return Boolean.FALSE;
	}
	public void setSafedrawertblDeviationInClose(boolean deviationInClose) {
		if (safedrawertbl != null ) {
			safedrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	public String getSafedrawertblDkname() {
		if (safedrawertbl != null ) {
			return safedrawertbl.getDkname();
     		} 
             	return null;
	}
	public void setSafedrawertblDkname(String dkname) {
		if (safedrawertbl != null ) {
			safedrawertbl.setDkname(dkname);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}
	 /**
	  * The onSelection trigger is sent before the field is assigned. A handler that reads
	  * safedrawertbl during that event still sees the previous selection, and the property change
	  * that follows carries the new one.
	  */
	 public void setSafedrawertbl(IDto safedrawertbl) {
			// a changed selection triggers the state machine's onSelection event
			if( statemachine != null && (this.safedrawertbl != null || safedrawertbl != null) &&
	( this.safedrawertbl == null || !this.safedrawertbl.equals((CashDrawerDto) safedrawertbl))){
				statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
			}
			log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl,(CashDrawerDto) safedrawertbl);
			pcs.firePropertyChange("safedrawertbl", this.safedrawertbl, this.safedrawertbl = (CashDrawerDto) safedrawertbl);
	 }

	 /**
	  * The reloaded copy passes through setSafedrawertbl, so an update raises onSelection whenever
	  * the reloaded DTO is not equal to the held one.
	  */
	 public void updateSafedrawertbl(IDto safedrawertbl) {
			((IDTOService) dtoServices.get("safedrawertbl")).update((CashDrawerDto) safedrawertbl);
			CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
			setSafedrawertbl(dto);
	 }

	 /**
	  * Also goes through setSafedrawertbl, so a reload can raise onSelection just like a new
	  * selection.
	  */
	 public void reloadSafedrawertbl(IDto safedrawertbl){
			CashDrawerDto dto = (CashDrawerDto) ((IDTOService) dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
	        setSafedrawertbl(dto);
	 }

	 public void deleteSafedrawertbl(IDto safedrawertbl){
	      ((IDTOService) dtoServices.get("safedrawertbl")).delete((CashDrawerDto) safedrawertbl);
	 }

	/**
	 * Each put uses the DTO class name as the key, so a later put for the same class replaces the
	 * earlier one. Of the three COrderDto aliases only "orderchk" remains, and CashDrawerDto ends
	 * up mapped to "safedrawertbl" only. Reordering these lines changes which alias survives.
	 */
	public void init(String host, int port) {
		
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
			dtoList.put("net.pelnono.app.pos.common.dtos.MproductDto", "productsel");
			dtoList.put("net.pelnono.app.pos.common.dtos.MbundleDto", "bundle");
			dtoList.put("net.pelnono.app.pos.common.dtos.MbundleDto", "bundlesel");
			dtoList.put("net.pelnono.app.pos.common.dtos.MgtinDto", "mgtin");
			dtoList.put("net.pelnono.app.pos.commonman.dtos.ProductWorkLoadDto", "productset");
			dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "selectype");
			dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeItemDto", "selecitem");
			dtoList.put("net.pelnono.app.pos.common.dtos.SelectionTypeItemDto", "selecitemtbl");
			// SelectionTypeDto was already put above, so this replaces "selectype" with
			// "emitOnCall".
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
