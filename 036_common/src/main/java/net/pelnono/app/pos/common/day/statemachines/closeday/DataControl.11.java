package net.pelnono.app.pos.common.day.statemachines.closeday;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Property accessors and the delegating DTO update, reload and delete methods
 * for the store and safe drawer data, plus the DTO type registration.
 */
public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.day.statemachines.closeday.DataControl");

	/**
	 * Maps a DTO class name to one registered name; only init fills it.
	 */
	private Map<String, String> dtoList = new HashMap<String, String>();
	/**
	 * Stays null until setMystore, updateMystore or reloadMystore supplies a store; the guarded
	 * accessors rely on that.
	 */
	private MstoreDto mystore;
	private CashDrawerDto safedrawertbl;

	// dto setter and getter
	public void setMystoreStore_bic(String store_bic) {
		// Every property setter follows this pattern. With no store set, the value is dropped and
		// only a debug line is written, so nothing carries over to a store set later.
		if (mystore != null)
			mystore.setStore_bic(store_bic);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_blz() {
		// Getters return a neutral default when no store is set: null for strings, 0 for ints and
		// false for booleans.
		if (mystore != null)
			return mystore.getStore_blz();
		return null;
	}

	public void setMystoreStore_blz(String store_blz) {
		if (mystore != null)
			mystore.setStore_blz(store_blz);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_iban() {
		if (mystore != null)
			return mystore.getStore_iban();
		return null;
	}

	public void setMystoreStore_iban(String store_iban) {
		if (mystore != null)
			mystore.setStore_iban(store_iban);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_konto() {
		if (mystore != null)
			return mystore.getStore_konto();
		return null;
	}

	public void setMystoreStore_konto(String store_konto) {
		if (mystore != null)
			mystore.setStore_konto(store_konto);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreWs_Host() {
		if (mystore != null)
			return mystore.getWs_Host();
		return null;
	}

	public void setMystoreWs_Host(String ws_Host) {
		if (mystore != null)
			mystore.setWs_Host(ws_Host);
		else
			log.debug("mystoreService is null!");
	}

	/**
	 * Returns 0 both when no store is set and when the stored port is zero.
	 */
	public int getMystoreWs_Port() {
		if (mystore != null)
			return mystore.getWs_Port();
		return 0;
	}

	public void setMystoreWs_Port(int ws_Port) {
		if (mystore != null)
			mystore.setWs_Port(ws_Port);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreWs_Service() {
		if (mystore != null)
			return mystore.getWs_Service();
		return null;
	}

	public void setMystoreWs_Service(String ws_Service) {
		if (mystore != null)
			mystore.setWs_Service(ws_Service);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreWs_Separator() {
		if (mystore != null)
			return mystore.getWs_Separator();
		return null;
	}

	public void setMystoreWs_Separator(String ws_Separator) {
		if (mystore != null)
			mystore.setWs_Separator(ws_Separator);
		else
			log.debug("mystoreService is null!");
	}

	public int getMystoreEarliestAutoSwitchDay() {
		if (mystore != null)
			return mystore.getEarliestAutoSwitchDay();
		return 0;
	}

	public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		if (mystore != null)
			mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		else
			log.debug("mystoreService is null!");
	}

	public int getMystoreNextDaysEarliestStart() {
		if (mystore != null)
			return mystore.getNextDaysEarliestStart();
		return 0;
	}

	public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart) {
		if (mystore != null)
			mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
		else
			log.debug("mystoreService is null!");
	}

	public int getMystorePreviousDaysLatestEnd() {
		if (mystore != null)
			return mystore.getPreviousDaysLatestEnd();
		return 0;
	}

	public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if (mystore != null)
			mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		else
			log.debug("mystoreService is null!");
	}

	/**
	 * Boolean.FALSE is unboxed to the primitive false.
	 */
	public boolean getMystoreBundlePricesScale() {
		if (mystore != null)
			return mystore.getBundlePricesScale();
		return Boolean.FALSE;
	}

	public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
		if (mystore != null)
			mystore.setBundlePricesScale(bundlePricesScale);
		else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreRebateScanPerItem() {
		if (mystore != null)
			return mystore.getRebateScanPerItem();
		return Boolean.FALSE;
	}

	public void setMystoreRebateScanPerItem(boolean rebateScanPerItem) {
		if (mystore != null)
			mystore.setRebateScanPerItem(rebateScanPerItem);
		else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreCheck_BBD() {
		if (mystore != null)
			return mystore.getCheck_BBD();
		return Boolean.FALSE;
	}

	public void setMystoreCheck_BBD(boolean check_BBD) {
		if (mystore != null)
			mystore.setCheck_BBD(check_BBD);
		else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreLicenceConfirmation() {
		if (mystore != null)
			return mystore.getLicenceConfirmation();
		return Boolean.FALSE;
	}

	public void setMystoreLicenceConfirmation(boolean licenceConfirmation) {
		if (mystore != null)
			mystore.setLicenceConfirmation(licenceConfirmation);
		else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreExternalArchive() {
		if (mystore != null)
			return mystore.getExternalArchive();
		return Boolean.FALSE;
	}

	public void setMystoreExternalArchive(boolean externalArchive) {
		if (mystore != null)
			mystore.setExternalArchive(externalArchive);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreArchive() {
		if (mystore != null)
			return mystore.getArchive();
		return null;
	}

	public void setMystoreArchive(String archive) {
		if (mystore != null)
			mystore.setArchive(archive);
		else
			log.debug("mystoreService is null!");
	}

	/**
	 * Returns a boxed 0.0 rather than null when no store is set, so callers cannot tell a missing
	 * store from a zero limit. A value the DTO returns itself is passed through unchanged.
	 */
	public Double getMystoreMaxDepositForStaff() {
		if (mystore != null)
			return mystore.getMaxDepositForStaff();
		return 0.0d;
	}

	public void setMystoreMaxDepositForStaff(Double maxDepositForStaff) {
		if (mystore != null)
			mystore.setMaxDepositForStaff(maxDepositForStaff);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStoresalutation() {
		if (mystore != null)
			return mystore.getStoresalutation();
		return null;
	}

	public void setMystoreStoresalutation(String storesalutation) {
		if (mystore != null)
			mystore.setStoresalutation(storesalutation);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStorepayement() {
		if (mystore != null)
			return mystore.getStorepayement();
		return null;
	}

	public void setMystoreStorepayement(String storepayement) {
		if (mystore != null)
			mystore.setStorepayement(storepayement);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreIfsNumber() {
		if (mystore != null)
			return mystore.getIfsNumber();
		return null;
	}

	public void setMystoreIfsNumber(String ifsNumber) {
		if (mystore != null)
			mystore.setIfsNumber(ifsNumber);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreBioControl() {
		if (mystore != null)
			return mystore.getBioControl();
		return null;
	}

	public void setMystoreBioControl(String bioControl) {
		if (mystore != null)
			mystore.setBioControl(bioControl);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreVerterinaryControlNo() {
		if (mystore != null)
			return mystore.getVerterinaryControlNo();
		return null;
	}

	public void setMystoreVerterinaryControlNo(String verterinaryControlNo) {
		if (mystore != null)
			mystore.setVerterinaryControlNo(verterinaryControlNo);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreAuthorizedExporter() {
		if (mystore != null)
			return mystore.getAuthorizedExporter();
		return null;
	}

	public void setMystoreAuthorizedExporter(String authorizedExporter) {
		if (mystore != null)
			mystore.setAuthorizedExporter(authorizedExporter);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreCertifiedExporter() {
		if (mystore != null)
			return mystore.getCertifiedExporter();
		return null;
	}

	public void setMystoreCertifiedExporter(String certifiedExporter) {
		if (mystore != null)
			mystore.setCertifiedExporter(certifiedExporter);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_logo() {
		if (mystore != null)
			return mystore.getStore_logo();
		return null;
	}

	public void setMystoreStore_logo(String store_logo) {
		if (mystore != null)
			mystore.setStore_logo(store_logo);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_ustid() {
		if (mystore != null)
			return mystore.getStore_ustid();
		return null;
	}

	public void setMystoreStore_ustid(String store_ustid) {
		if (mystore != null)
			mystore.setStore_ustid(store_ustid);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_managing_director() {
		if (mystore != null)
			return mystore.getStore_managing_director();
		return null;
	}

	public void setMystoreStore_managing_director(String store_managing_director) {
		if (mystore != null)
			mystore.setStore_managing_director(store_managing_director);
		else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_hrb() {
		if (mystore != null)
			return mystore.getStore_hrb();
		return null;
	}

	public void setMystoreStore_hrb(String store_hrb) {
		if (mystore != null)
			mystore.setStore_hrb(store_hrb);
		else
			log.debug("mystoreService is null!");
	}

	/**
	 * Unlike the property setters, these collection methods have no null guard. They throw
	 * NullPointerException while no store is set, and ClassCastException for a DTO of another
	 * type.
	 */
	public void addToMystoreDrawers(IDto drawers) {
		mystore.addToDrawers((CashDrawerDto) drawers);
	}

	public void removeFromMystoreDrawers(IDto drawers) {
		mystore.removeFromDrawers((CashDrawerDto) drawers);
	}

	public void setMystore(IDto mystore) {
		log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore, (MstoreDto)mystore);
		// The old value is captured before the assignment, as in setSafedrawertbl, but no state
		// machine event is sent for a store change.
		pcs.firePropertyChange("mystore", this.mystore, this.mystore = (MstoreDto)mystore);
	}
 
	/**
	 * Writes the DTO through the service, then reloads it, so the held field and its listeners get
	 * the copy returned by the service rather than the instance passed in.
	 */
	public void updateMystore(IDto mystore) { 
		((IDTOService<MstoreDto>) dtoServices.get("mystore")).update((MstoreDto) mystore);
		MstoreDto dto = ((IDTOService<MstoreDto>) dtoServices.get("mystore")).reload((MstoreDto) mystore);
		setMystore(dto); 
  	}

	/**
	 * Replaces the held store with the reloaded copy and fires a "mystore" change.
	 */
	public void reloadMystore(IDto mystore) {
		MstoreDto dto = ((IDTOService<MstoreDto>) dtoServices.get("mystore")).reload((MstoreDto) mystore);
		setMystore(dto);
	}

	/**
	 * Deletes through the service only; the held mystore field is left as it was and no change is
	 * fired.
	 */
	public void deleteMystore(IDto mystore) {
		((IDTOService<MstoreDto>) dtoServices.get("mystore")).delete((MstoreDto) mystore);
	} 
  
	public IDto getSafedrawertbl() {
		return safedrawertbl;
	}

	/**
	 * Has no null guard, so this throws while no drawer is held, whereas the other drawer getters
	 * return null.
	 */
	public String getSafedrawertblId() {
		return safedrawertbl.getId();
	}

	public String getSafedrawertblDrawerNumber() {
		// Drawer getters use the same defaults, and drawer setters ignore values until
		// setSafedrawertbl has supplied a drawer.
		if (safedrawertbl != null)
			return safedrawertbl.getDrawerNumber();
		return null;
	}

	public void setSafedrawertblDrawerNumber(String drawerNumber) {
		if (safedrawertbl != null)
			safedrawertbl.setDrawerNumber(drawerNumber);
		else
			log.debug("safedrawertblService is null!");
	}

	public String getSafedrawertblDrawerDescription() {
		if (safedrawertbl != null)
			return safedrawertbl.getDrawerDescription();
		return null;
	}

	public void setSafedrawertblDrawerDescription(String drawerDescription) {
		if (safedrawertbl != null)
			safedrawertbl.setDrawerDescription(drawerDescription);
		else
			log.debug("safedrawertblService is null!");
	}

	public String getSafedrawertblBarcode() {
		if (safedrawertbl != null)
			return safedrawertbl.getBarcode();
		return null;
	}

	public void setSafedrawertblBarcode(String barcode) {
		if (safedrawertbl != null)
			safedrawertbl.setBarcode(barcode);
		else
			log.debug("safedrawertblService is null!");
	}

	/**
	 * Has no null guard, and a DTO other than MstoreDto throws ClassCastException.
	 */
	public void setSafedrawertblStore(IDto store) {
		safedrawertbl.setStore((MstoreDto) store);
	}

	public String getSafedrawertblCurrentRegister() {
		if (safedrawertbl != null)
			return safedrawertbl.getCurrentRegister();
		return null;
	}

	public void setSafedrawertblCurrentRegister(String currentRegister) {
		if (safedrawertbl != null)
			safedrawertbl.setCurrentRegister(currentRegister);
		else
			log.debug("safedrawertblService is null!");
	}

	public Date getSafedrawertblCurrentBusinessDay() {
		if (safedrawertbl != null)
			return safedrawertbl.getCurrentBusinessDay();
		return null;
	}

	public void setSafedrawertblCurrentBusinessDay(Date currentBusinessDay) {
		if (safedrawertbl != null)
			safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
		else
			log.debug("safedrawertblService is null!");
	}

	public boolean getSafedrawertblSafe() {
		if (safedrawertbl != null)
			return safedrawertbl.getSafe();
		return Boolean.FALSE;
	}

	public void setSafedrawertblSafe(boolean safe) {
		if (safedrawertbl != null)
			safedrawertbl.setSafe(safe);
		else
			log.debug("safedrawertblService is null!");
	}

	public boolean getSafedrawertblUnrelatable() {
		if (safedrawertbl != null)
			return safedrawertbl.getUnrelatable();
		return Boolean.FALSE;
	}

	public void setSafedrawertblUnrelatable(boolean unrelatable) {
		if (safedrawertbl != null)
			safedrawertbl.setUnrelatable(unrelatable);
		else
			log.debug("safedrawertblService is null!");
	}

	public boolean getSafedrawertblAutoAdaptionDay() {
		if (safedrawertbl != null)
			return safedrawertbl.getAutoAdaptionDay();
		return Boolean.FALSE;
	}

	public void setSafedrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if (safedrawertbl != null)
			safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		else
			log.debug("safedrawertblService is null!");
	}

	public boolean getSafedrawertblDeviationInClose() {
		if (safedrawertbl != null)
			return safedrawertbl.getDeviationInClose();
		return Boolean.FALSE;
	}

	public void setSafedrawertblDeviationInClose(boolean deviationInClose) {
		if (safedrawertbl != null)
			safedrawertbl.setDeviationInClose(deviationInClose);
		else
			log.debug("safedrawertblService is null!");
	}

	/**
	 * Has no null guard, and the cast throws for any DTO other than the one the drawer collection
	 * takes.
	 */
	public void addToSafedrawertblDays(IDto days) {
		safedrawertbl.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromSafedrawertblDays(IDto days) {
		safedrawertbl.removeFromDays((CashDrawerDayDto) days);
	}

	public void addToSafedrawertblRegisters(IDto registers) {
		safedrawertbl.addToRegisters((CashRegisterDrawersDto) registers);
	}

	public void removeFromSafedrawertblRegisters(IDto registers) {
		safedrawertbl.removeFromRegisters((CashRegisterDrawersDto) registers);
	}

	public String getSafedrawertblDkname() {
		if (safedrawertbl != null)
			return safedrawertbl.getDkname();
		return null;
	}

	public void setSafedrawertblDkname(String dkname) {
		if (safedrawertbl != null)
			safedrawertbl.setDkname(dkname);
		else
			log.debug("safedrawertblService is null!");
	}

	/**
	 * An argument that is not a CashDrawerDto throws ClassCastException before the field is
	 * assigned; null is accepted and clears the selection.
	 */
	public void setSafedrawertbl(IDto safedrawertbl) {
		// Sends "onSelection" only when a state machine is attached and the selection really
		// changes. Null to null sends nothing, and neither does a drawer equal to the held one.
		// Null to a drawer, a drawer to null, or one drawer to a different one each send it. The
		// event goes out before the field is assigned.
		if (statemachine != null &&
			((this.safedrawertbl != null || safedrawertbl != null)
			&& (this.safedrawertbl == null || !this.safedrawertbl.equals((CashDrawerDto)safedrawertbl)))) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
 		}
 		
		log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl, (CashDrawerDto)safedrawertbl);
		// Java evaluates arguments left to right, so the old value is read before the assignment
		// inside the call. Listeners get old and new in that order, and the field changes in the
		// same expression.
		pcs.firePropertyChange("safedrawertbl", this.safedrawertbl, this.safedrawertbl = (CashDrawerDto)safedrawertbl);
	}
	
	/**
	 * Same update-then-reload order as for the store; setSafedrawertbl may then send "onSelection"
	 * if the reloaded drawer is not equal to the held one.
	 */
	public void updateSafedrawertbl(IDto safedrawertbl) { 
		((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).update((CashDrawerDto) safedrawertbl);
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
		setSafedrawertbl(dto); 
  	}

	/**
	 * Replaces the held drawer with the service copy, which can send "onSelection" through
	 * setSafedrawertbl.
	 */
	public void reloadSafedrawertbl(IDto safedrawertbl) {
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).reload((CashDrawerDto) safedrawertbl);
		setSafedrawertbl(dto);
	}

	/**
	 * Deletes through the service only; the held drawer stays selected and no event is sent.
	 */
	public void deleteSafedrawertbl(IDto safedrawertbl) {
		((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).delete((CashDrawerDto) safedrawertbl);
	} 
  
	/**
	 * Registers a name for each DTO class. The map is keyed by class name, so a later put for the
	 * same class replaces the earlier one, and the order of these lines decides which name
	 * remains. For example, CashDrawerDto ends mapped to "safedrawertbl", CashDrawerDayDto to
	 * "cashdrawerdaychk" and CashPaymentDto to "cashpay".
	 */
	public void init(String host, int port) {
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawertbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawer");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawerchk");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "cashregisterdrawers");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "cashdrawerdaytbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "cashdrawerday");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "cashdrawerdaychk");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "cashdrawerclose");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "drawerclosetbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "drawercurrencytbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "closecurrency");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "drawercurrency");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "drawersumtbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "drawersumsel");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpayment");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "slip");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionDto", "pos");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerZreportDto", "rep");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto", "drawersuminout");
		dtoList.put("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "sysprodtype");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslipchk");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto", "cashpay");
		dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");
	}

}
