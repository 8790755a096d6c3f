package net.pelnono.app.pos.common.drawer.statemachines.relatedrawer;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds two DTOs, mystore and safedrawertbl, and exposes their fields as flat getters and setters.
 * Update, reload and delete go through the DTO services registered under the same data names.
 */
public class DrawerDataControl extends AbstractDataProvider {

  // logger
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.drawer.statemachines.relatedrawer.DrawerDataControl");


  // dtolist
  private Map<String, String> dtoList = new HashMap<String, String>();


  // controlled datas
  private MstoreDto mystore;
  /**
   * Set only through setSafedrawertbl, which may also trigger the state machine. mystore is
   * replaced without any event.
   */
  private CashDrawerDto safedrawertbl;

  //Getter und Setter für das DTO mystore
  public void setMystoreStore_url(String store_url) {
    // While no store is held, the write is dropped with only a debug log. Every setter for mystore
    // and safedrawertbl below follows this pattern.
    if (mystore != null) {
      mystore.setStore_url(store_url);
    } else {
      log.debug("mystoreService is null!");
    }
  }

  /**
   * Returns null while no store is held, so callers cannot tell a missing store from an empty
   * field. Numeric getters fall back to 0 and boolean getters to false in the same way.
   */
  public String getMystoreStore_manager() {
    if (mystore != null) {
      return mystore.getStore_manager();
    }
    return null;
  }

  public void setMystoreStore_manager(String store_manager) {
    if (mystore != null) {
      mystore.setStore_manager(store_manager);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_bearbeiter() {
    if (mystore != null) {
      return mystore.getStore_bearbeiter();
    }
    return null;
  }

  public void setMystoreStore_bearbeiter(String store_bearbeiter) {
    if (mystore != null) {
      mystore.setStore_bearbeiter(store_bearbeiter);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_bank() {
    if (mystore != null) {
      return mystore.getStore_bank();
    }
    return null;
  }

  public void setMystoreStore_bank(String store_bank) {
    if (mystore != null) {
      mystore.setStore_bank(store_bank);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_bic() {
    if (mystore != null) {
      return mystore.getStore_bic();
    }
    return null;
  }

  public void setMystoreStore_bic(String store_bic) {
    if (mystore != null) {
      mystore.setStore_bic(store_bic);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_blz() {
    if (mystore != null) {
      return mystore.getStore_blz();
    }
    return null;
  }

  public void setMystoreStore_blz(String store_blz) {
    if (mystore != null) {
      mystore.setStore_blz(store_blz);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_iban() {
    if (mystore != null) {
      return mystore.getStore_iban();
    }
    return null;
  }

  public void setMystoreStore_iban(String store_iban) {
    if (mystore != null) {
      mystore.setStore_iban(store_iban);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_konto() {
    if (mystore != null) {
      return mystore.getStore_konto();
    }
    return null;
  }

  public void setMystoreStore_konto(String store_konto) {
    if (mystore != null) {
      mystore.setStore_konto(store_konto);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreWs_Host() {
    if (mystore != null) {
      return mystore.getWs_Host();
    }
    return null;
  }

  public void setMystoreWs_Host(String ws_Host) {
    if (mystore != null) {
      mystore.setWs_Host(ws_Host);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  /**
   * 0 here can mean either no store or a stored port of 0.
   */
  public int getMystoreWs_Port() {
    if (mystore != null) {
      return mystore.getWs_Port();
    }
    return 0;
  }

  public void setMystoreWs_Port(int ws_Port) {
    if (mystore != null) {
      mystore.setWs_Port(ws_Port);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreWs_Service() {
    if (mystore != null) {
      return mystore.getWs_Service();
    }
    return null;
  }

  public void setMystoreWs_Service(String ws_Service) {
    if (mystore != null) {
      mystore.setWs_Service(ws_Service);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreWs_Separator() {
    if (mystore != null) {
      return mystore.getWs_Separator();
    }
    return null;
  }

  public void setMystoreWs_Separator(String ws_Separator) {
    if (mystore != null) {
      mystore.setWs_Separator(ws_Separator);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public int getMystoreEarliestAutoSwitchDay() {
    if (mystore != null) {
      return mystore.getEarliestAutoSwitchDay();
    }
    return 0;
  }

  public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
    if (mystore != null) {
      mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public int getMystoreNextDaysEarliestStart() {
    if (mystore != null) {
      return mystore.getNextDaysEarliestStart();
    }
    return 0;
  }

  public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart) {
    if (mystore != null) {
      mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public int getMystorePreviousDaysLatestEnd() {
    if (mystore != null) {
      return mystore.getPreviousDaysLatestEnd();
    }
    return 0;
  }

  public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
    if (mystore != null) {
      mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public boolean getMystoreBundlePricesScale() {
    if (mystore != null) {
      return mystore.getBundlePricesScale();
    }
    return Boolean.FALSE;
  }

  public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
    if (mystore != null) {
      mystore.setBundlePricesScale(bundlePricesScale);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public boolean getMystoreRebateScanPerItem() {
    if (mystore != null) {
      return mystore.getRebateScanPerItem();
    }
    return Boolean.FALSE;
  }

  public void setMystoreRebateScanPerItem(boolean rebateScanPerItem) {
    if (mystore != null) {
      mystore.setRebateScanPerItem(rebateScanPerItem);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public boolean getMystoreCheck_BBD() {
    if (mystore != null) {
      return mystore.getCheck_BBD();
    }
    return Boolean.FALSE;
  }

  public void setMystoreCheck_BBD(boolean check_BBD) {
    if (mystore != null) {
      mystore.setCheck_BBD(check_BBD);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public boolean getMystoreLicenceConfirmation() {
    if (mystore != null) {
      return mystore.getLicenceConfirmation();
    }
    return Boolean.FALSE;
  }

  public void setMystoreLicenceConfirmation(boolean licenceConfirmation) {
    if (mystore != null) {
      mystore.setLicenceConfirmation(licenceConfirmation);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public boolean getMystoreExternalArchive() {
    if (mystore != null) {
      return mystore.getExternalArchive();
    }
    return Boolean.FALSE;
  }

  public void setMystoreExternalArchive(boolean externalArchive) {
    if (mystore != null) {
      mystore.setExternalArchive(externalArchive);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreArchive() {
    if (mystore != null) {
      return mystore.getArchive();
    }
    return null;
  }

  public void setMystoreArchive(String archive) {
    if (mystore != null) {
      mystore.setArchive(archive);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  /**
   * Falls back to 0.0 rather than null, so a missing store reads the same as a zero limit.
   */
  public Double getMystoreMaxDepositForStaff() {
    if (mystore != null) {
      return mystore.getMaxDepositForStaff();
    }
    return 0.0;
  }

  public void setMystoreMaxDepositForStaff(Double maxDepositForStaff) {
    if (mystore != null) {
      mystore.setMaxDepositForStaff(maxDepositForStaff);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStoresalutation() {
    if (mystore != null) {
      return mystore.getStoresalutation();
    }
    return null;
  }

  public void setMystoreStoresalutation(String storesalutation) {
    if (mystore != null) {
      mystore.setStoresalutation(storesalutation);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStorepayement() {
    if (mystore != null) {
      return mystore.getStorepayement();
    }
    return null;
  }

  public void setMystoreStorepayement(String storepayement) {
    if (mystore != null) {
      mystore.setStorepayement(storepayement);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreIfsNumber() {
    if (mystore != null) {
      return mystore.getIfsNumber();
    }
    return null;
  }

  public void setMystoreIfsNumber(String ifsNumber) {
    if (mystore != null) {
      mystore.setIfsNumber(ifsNumber);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreBioControl() {
    if (mystore != null) {
      return mystore.getBioControl();
    }
    return null;
  }

  public void setMystoreBioControl(String bioControl) {
    if (mystore != null) {
      mystore.setBioControl(bioControl);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreVerterinaryControlNo() {
    if (mystore != null) {
      return mystore.getVerterinaryControlNo();
    }
    return null;
  }

  public void setMystoreVerterinaryControlNo(String verterinaryControlNo) {
    if (mystore != null) {
      mystore.setVerterinaryControlNo(verterinaryControlNo);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreAuthorizedExporter() {
    if (mystore != null) {
      return mystore.getAuthorizedExporter();
    }
    return null;
  }

  public void setMystoreAuthorizedExporter(String authorizedExporter) {
    if (mystore != null) {
      mystore.setAuthorizedExporter(authorizedExporter);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreCertifiedExporter() {
    if (mystore != null) {
      return mystore.getCertifiedExporter();
    }
    return null;
  }

  public void setMystoreCertifiedExporter(String certifiedExporter) {
    if (mystore != null) {
      mystore.setCertifiedExporter(certifiedExporter);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_logo() {
    if (mystore != null) {
      return mystore.getStore_logo();
    }
    return null;
  }

  public void setMystoreStore_logo(String store_logo) {
    if (mystore != null) {
      mystore.setStore_logo(store_logo);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_ustid() {
    if (mystore != null) {
      return mystore.getStore_ustid();
    }
    return null;
  }

  public void setMystoreStore_ustid(String store_ustid) {
    if (mystore != null) {
      mystore.setStore_ustid(store_ustid);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_managing_director() {
    if (mystore != null) {
      return mystore.getStore_managing_director();
    }
    return null;
  }

  public void setMystoreStore_managing_director(String store_managing_director) {
    if (mystore != null) {
      mystore.setStore_managing_director(store_managing_director);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  public String getMystoreStore_hrb() {
    if (mystore != null) {
      return mystore.getStore_hrb();
    }
    return null;
  }

  public void setMystoreStore_hrb(String store_hrb) {
    if (mystore != null) {
      mystore.setStore_hrb(store_hrb);
    } else {
      log.debug("mystoreService is null!");
    }
  }
  
  /**
   * Unlike the field accessors, the collection methods have no null guard. They need mystore to be
   * set, and the argument must be a CashRegisterDto, otherwise the cast throws ClassCastException.
   */
  public void addToMystoreRegisters(IDto registers) {
      this.mystore.addToRegisters((CashRegisterDto) registers);
  }
  
  public void removeFromMystoreRegisters(IDto registers) {
      this.mystore.removeFromRegisters((CashRegisterDto) registers);
  }
  
  /**
   * Needs mystore to be set, and the argument must be a CashDrawerDto.
   */
  public void addToMystoreDrawers(IDto drawers) {
      this.mystore.addToDrawers((CashDrawerDto) drawers);
  }
  
  public void removeFromMystoreDrawers(IDto drawers) {
      this.mystore.removeFromDrawers((CashDrawerDto) drawers);
  }
  
  /**
   * The old value is read before the assignment in the argument list, so listeners get the
   * previous store and the new one. Unlike safedrawertbl, changing mystore never sends a state
   * machine event.
   */
  public void setMystore(IDto mystore) {
    log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore, (MstoreDto) mystore);
    pcs.firePropertyChange("mystore", this.mystore, this.mystore = (MstoreDto) mystore);
  }
  
    public void updateMystore(IDto mystore) {
        ((IDTOService<MstoreDto>) dtoServices.get("mystore"))
        .update((MstoreDto) mystore);
        // Reload after update so the held store reflects what the service persisted rather than
        // the caller's copy.
        MstoreDto dto = ((IDTOService<MstoreDto>) dtoServices.get("mystore"))
        .reload((MstoreDto) mystore);
        setMystore(dto);
    }
  
    public void reloadMystore(IDto mystore) {
        MstoreDto dto = ((IDTOService<MstoreDto>) dtoServices.get("mystore"))
        .reload((MstoreDto) mystore);
        setMystore(dto);
    }
  
  /**
   * This only deletes through the service. The held mystore is left in place, so the accessors
   * keep returning its values until setMystore is called.
   */
  public void deleteMystore(IDto mystore) {
    ((IDTOService<MstoreDto>) dtoServices.get("mystore"))
    .delete((MstoreDto) mystore);
  }

  //Getter und Setter für das DTO safedrawertbl
  public IDto getSafedrawertbl() {
    return safedrawertbl;
  }
  
  /**
   * There is no null guard here. Calling this before a drawer is set throws NullPointerException,
   * unlike getSafedrawertbl, which just returns null.
   */
  public String getSafedrawertblId() {
    return safedrawertbl.getId();
  }
  
  public String getSafedrawertblDrawerNumber() {
    if (safedrawertbl != null) {
      return safedrawertbl.getDrawerNumber();
    }
    return null;
  }

  public void setSafedrawertblDrawerNumber(String drawerNumber) {
    if (safedrawertbl != null) {
      safedrawertbl.setDrawerNumber(drawerNumber);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public String getSafedrawertblDrawerDescription() {
    if (safedrawertbl != null) {
      return safedrawertbl.getDrawerDescription();
    }
    return null;
  }

  public void setSafedrawertblDrawerDescription(String drawerDescription) {
    if (safedrawertbl != null) {
      safedrawertbl.setDrawerDescription(drawerDescription);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public String getSafedrawertblBarcode() {
    if (safedrawertbl != null) {
      return safedrawertbl.getBarcode();
    }
    return null;
  }

  public void setSafedrawertblBarcode(String barcode) {
    if (safedrawertbl != null) {
      safedrawertbl.setBarcode(barcode);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
    /**
     * Needs safedrawertbl to be set. The store must be an MstoreDto and the cashier a CashierDto,
     * or the cast fails.
     */
    public void setSafedrawertblStore(IDto store) {
        this.safedrawertbl.setStore((MstoreDto) store);
    }

    public void setSafedrawertblCasheer(IDto casheer) {
        this.safedrawertbl.setCasheer((CashierDto) casheer);
    }
  
  public String getSafedrawertblCurrentRegister() {
    if (safedrawertbl != null) {
      return safedrawertbl.getCurrentRegister();
    }
    return null;
  }

  public void setSafedrawertblCurrentRegister(String currentRegister) {
    if (safedrawertbl != null) {
      safedrawertbl.setCurrentRegister(currentRegister);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public Date getSafedrawertblCurrentBusinessDay() {
    if (safedrawertbl != null) {
      return safedrawertbl.getCurrentBusinessDay();
    }
    return null;
  }

  public void setSafedrawertblCurrentBusinessDay(Date currentBusinessDay) {
    if (safedrawertbl != null) {
      safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public boolean getSafedrawertblSafe() {
    if (safedrawertbl != null) {
      return safedrawertbl.getSafe();
    }
    return Boolean.FALSE;
  }

  public void setSafedrawertblSafe(boolean safe) {
    if (safedrawertbl != null) {
      safedrawertbl.setSafe(safe);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public boolean getSafedrawertblUnrelatable() {
    if (safedrawertbl != null) {
      return safedrawertbl.getUnrelatable();
    }
    return Boolean.FALSE;
  }

  public void setSafedrawertblUnrelatable(boolean unrelatable) {
    if (safedrawertbl != null) {
      safedrawertbl.setUnrelatable(unrelatable);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public boolean getSafedrawertblAutoAdaptionDay() {
    if (safedrawertbl != null) {
      return safedrawertbl.getAutoAdaptionDay();
    }
    return Boolean.FALSE;
  }

  public void setSafedrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
    if (safedrawertbl != null) {
      safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public boolean getSafedrawertblDeviationInClose() {
    if (safedrawertbl != null) {
      return safedrawertbl.getDeviationInClose();
    }
    return Boolean.FALSE;
  }

  public void setSafedrawertblDeviationInClose(boolean deviationInClose) {
    if (safedrawertbl != null) {
      safedrawertbl.setDeviationInClose(deviationInClose);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  /**
   * The days, registers and owners methods all need safedrawertbl to be set. Their arguments must
   * be CashDrawerDayDto, CashRegisterDrawersDto and CashierDto respectively.
   */
  public void addToSafedrawertblDays(IDto days) {
      this.safedrawertbl.addToDays((CashDrawerDayDto) days);
  }
  
  public void removeFromSafedrawertblDays(IDto days) {
      this.safedrawertbl.removeFromDays((CashDrawerDayDto) days);
  }
  
  public void addToSafedrawertblRegisters(IDto registers) {
      this.safedrawertbl.addToRegisters((CashRegisterDrawersDto) registers);
  }
  
  public void removeFromSafedrawertblRegisters(IDto registers) {
      this.safedrawertbl.removeFromRegisters((CashRegisterDrawersDto) registers);
  }
  
  public void addToSafedrawertblOwners(IDto owners) {
      this.safedrawertbl.addToOwners((CashierDto) owners);
  }
  
  public void removeFromSafedrawertblOwners(IDto owners) {
      this.safedrawertbl.removeFromOwners((CashierDto) owners);
  }
  
  public String getSafedrawertblDkname() {
    if (safedrawertbl != null) {
      return safedrawertbl.getDkname();
    }
    return null;
  }

  public void setSafedrawertblDkname(String dkname) {
    if (safedrawertbl != null) {
      safedrawertbl.setDkname(dkname);
    } else {
      log.debug("safedrawertblService is null!");
    }
  }
  
  public void setSafedrawertbl(IDto safedrawertbl) {
    // onSelection fires only when a state machine is attached and the selection really changes.
    // Null to null and a switch to an object equal to the current drawer send nothing. Going from
    // a drawer to null does fire, since equals(null) is false.
    if (statemachine != null && (this.safedrawertbl != null || safedrawertbl != null)
        && (this.safedrawertbl == null
            || !this.safedrawertbl.equals((CashDrawerDto) safedrawertbl))) {
      // The event is processed before the field is assigned, so anything the state machine reads
      // during onSelection still sees the previous drawer.
      statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
    }
    log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl, (CashDrawerDto) safedrawertbl);
    // Java evaluates the old value before the assignment inside the argument list, so listeners
    // receive the previous drawer and then the new one.
    pcs.firePropertyChange("safedrawertbl", this.safedrawertbl, this.safedrawertbl = (CashDrawerDto) safedrawertbl);
  }
  
    public void updateSafedrawertbl(IDto safedrawertbl) {
        ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
        .update((CashDrawerDto) safedrawertbl);
        CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
        .reload((CashDrawerDto) safedrawertbl);
        // Because setSafedrawertbl compares with equals, a reload that returns an object equal to
        // the held drawer replaces the field but sends no onSelection event.
        setSafedrawertbl(dto);
    }
  
    public void reloadSafedrawertbl(IDto safedrawertbl) {
        CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
        .reload((CashDrawerDto) safedrawertbl);
        setSafedrawertbl(dto);
    }
  
  /**
   * This only deletes through the service. The held drawer stays selected and no onSelection event
   * is sent.
   */
  public void deleteSafedrawertbl(IDto safedrawertbl) {
    ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
    .delete((CashDrawerDto) safedrawertbl);
  }

  
  // map the DTO class names to the data names of this control
  public void init(String host, int port) {
    
    // Keys are DTO class names in a HashMap, so a later put for the same class replaces the
    // earlier one. CashDrawerDto is put five times and ends up mapped to "safedrawertbl",
    // CashierDto to "cashiertbl", CashRegisterDto to "cashregister" and CashSlipDto to
    // "cashslippayd". Reordering these lines changes which data name a class resolves to.
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto",
        "drawer");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto",
        "cashier");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto",
        "register");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto",
        "cashdrawer");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDayDto",
        "cashdrawerday");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashierDto",
        "cashiertbl");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto",
        "cashdrawertbl");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto",
        "cashregisterdrawers");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto",
        "cashslipchk");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentDto",
        "cashpay");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashRegisterDto",
        "cashregister");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto",
        "cashslippayd");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto",
        "cashpaymentmethod");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto",
        "cashdrawerchk");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto",
        "mystore");
    
    dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto",
        "safedrawertbl");
  }
}
