package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one store, one cash drawer and one register-drawer link for the safe withdrawal state
 * machine and exposes their fields as flat properties. Only replacing a whole DTO fires a property
 * change. Field setters change the held DTO in place and notify no one.
 */
@SuppressWarnings("all")
public class SafeWithdrawalDataControl extends AbstractDataProvider {
  /**
   * The "datacontrol." prefix puts these loggers under a separate category from the class name
   * alone, so their level can be set for all data controls together.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol."+SafeWithdrawalDataControl.class.getName());
  private MstoreDto stores;
  private CashDrawerDto cashdrawer;
  private CashRegisterDrawersDto cashregisterdrawers;
  
  @SuppressWarnings("all")
  public void setStoresLicenceConfirmation(final boolean LicenceConfirmation) {
    // With no store held, the write is dropped and only logged at debug level. It is not kept for
    // a store set later. The other scalar setters follow the same rule.
    if(this.stores!=null){
    	this.stores.setLicenceConfirmation(LicenceConfirmation);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public boolean getStoresExternalArchive() {
    if(this.stores!=null){
    	return this.stores.getExternalArchive();
    }
    // Unboxes to false, so an absent store reads the same as a store with the flag off.
    return Boolean.FALSE;
  }
  
  public void setStoresExternalArchive(final boolean ExternalArchive) {
    if(this.stores!=null){
    	this.stores.setExternalArchive(ExternalArchive);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresArchive() {
    if(this.stores!=null){
    	return this.stores.getArchive();
    }
    return null;
  }
  
  public void setStoresArchive(final String Archive) {
    if(this.stores!=null){
    	this.stores.setArchive(Archive);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresArchiveDescription() {
    if(this.stores!=null){
    	return this.stores.getArchiveDescription();
    }
    return null;
  }
  
  public void setStoresArchiveDescription(final String ArchiveDescription) {
    if(this.stores!=null){
    	this.stores.setArchiveDescription(ArchiveDescription);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresExportAccounting() {
    if(this.stores!=null){
    	return this.stores.getExportAccounting();
    }
    return null;
  }
  
  public void setStoresExportAccounting(final String ExportAccounting) {
    if(this.stores!=null){
    	this.stores.setExportAccounting(ExportAccounting);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresImportInvoice() {
    if(this.stores!=null){
    	return this.stores.getImportInvoice();
    }
    return null;
  }
  
  public void setStoresImportInvoice(final String ImportInvoice) {
    if(this.stores!=null){
    	this.stores.setImportInvoice(ImportInvoice);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresImportShop() {
    if(this.stores!=null){
    	return this.stores.getImportShop();
    }
    return null;
  }
  
  public void setStoresImportShop(final String ImportShop) {
    if(this.stores!=null){
    	this.stores.setImportShop(ImportShop);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public Double getStoresMaxDepositForStaff() {
    if(this.stores!=null){
    	return this.stores.getMaxDepositForStaff();
    }
    // Returns 0.0 rather than null when no store is held, so callers cannot tell an absent store
    // from a zero limit.
    return 0.0d;
  }
  
  public void setStoresMaxDepositForStaff(final Double MaxDepositForStaff) {
    if(this.stores!=null){
    	this.stores.setMaxDepositForStaff(MaxDepositForStaff);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public Date getStoresTotalizeWithdrawalsUntil() {
    if(this.stores!=null){
    	return this.stores.getTotalizeWithdrawalsUntil();
    }
    return null;
  }
  
  public void setStoresTotalizeWithdrawalsUntil(final Date TotalizeWithdrawalsUntil) {
    if(this.stores!=null){
    	this.stores.setTotalizeWithdrawalsUntil(TotalizeWithdrawalsUntil);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStoresalutation() {
    if(this.stores!=null){
    	return this.stores.getStoresalutation();
    }
    return null;
  }
  
  public void setStoresStoresalutation(final String Storesalutation) {
    if(this.stores!=null){
    	this.stores.setStoresalutation(Storesalutation);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStorepayement() {
    if(this.stores!=null){
    	return this.stores.getStorepayement();
    }
    return null;
  }
  
  public void setStoresStorepayement(final String Storepayement) {
    if(this.stores!=null){
    	this.stores.setStorepayement(Storepayement);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresIfsNumber() {
    if(this.stores!=null){
    	return this.stores.getIfsNumber();
    }
    return null;
  }
  
  public void setStoresIfsNumber(final String IfsNumber) {
    if(this.stores!=null){
    	this.stores.setIfsNumber(IfsNumber);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresBioControl() {
    if(this.stores!=null){
    	return this.stores.getBioControl();
    }
    return null;
  }
  
  public void setStoresBioControl(final String BioControl) {
    if(this.stores!=null){
    	this.stores.setBioControl(BioControl);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresVerterinaryControlNo() {
    if(this.stores!=null){
    	return this.stores.getVerterinaryControlNo();
    }
    return null;
  }
  
  public void setStoresVerterinaryControlNo(final String VerterinaryControlNo) {
    if(this.stores!=null){
    	this.stores.setVerterinaryControlNo(VerterinaryControlNo);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresAuthorizedExporter() {
    if(this.stores!=null){
    	return this.stores.getAuthorizedExporter();
    }
    return null;
  }
  
  public void setStoresAuthorizedExporter(final String AuthorizedExporter) {
    if(this.stores!=null){
    	this.stores.setAuthorizedExporter(AuthorizedExporter);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresCertifiedExporter() {
    if(this.stores!=null){
    	return this.stores.getCertifiedExporter();
    }
    return null;
  }
  
  public void setStoresCertifiedExporter(final String CertifiedExporter) {
    if(this.stores!=null){
    	this.stores.setCertifiedExporter(CertifiedExporter);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_logo() {
    if(this.stores!=null){
    	return this.stores.getStore_logo();
    }
    return null;
  }
  
  public void setStoresStore_logo(final String store_logo) {
    if(this.stores!=null){
    	this.stores.setStore_logo(store_logo);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_footer() {
    if(this.stores!=null){
    	return this.stores.getStore_footer();
    }
    return null;
  }
  
  public void setStoresStore_footer(final String store_footer) {
    if(this.stores!=null){
    	this.stores.setStore_footer(store_footer);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_ustid() {
    if(this.stores!=null){
    	return this.stores.getStore_ustid();
    }
    return null;
  }
  
  public void setStoresStore_ustid(final String store_ustid) {
    if(this.stores!=null){
    	this.stores.setStore_ustid(store_ustid);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_managing_director() {
    if(this.stores!=null){
    	return this.stores.getStore_managing_director();
    }
    return null;
  }
  
  public void setStoresStore_managing_director(final String store_managing_director) {
    if(this.stores!=null){
    	this.stores.setStore_managing_director(store_managing_director);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_hrb() {
    if(this.stores!=null){
    	return this.stores.getStore_hrb();
    }
    return null;
  }
  
  public void setStoresStore_hrb(final String store_hrb) {
    if(this.stores!=null){
    	this.stores.setStore_hrb(store_hrb);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_street_address() {
    if(this.stores!=null){
    	return this.stores.getStore_street_address();
    }
    return null;
  }
  
  public void setStoresStore_street_address(final String store_street_address) {
    if(this.stores!=null){
    	this.stores.setStore_street_address(store_street_address);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_postal_code() {
    if(this.stores!=null){
    	return this.stores.getStore_postal_code();
    }
    return null;
  }
  
  public void setStoresStore_postal_code(final String store_postal_code) {
    if(this.stores!=null){
    	this.stores.setStore_postal_code(store_postal_code);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_city() {
    if(this.stores!=null){
    	return this.stores.getStore_city();
    }
    return null;
  }
  
  public void setStoresStore_city(final String store_city) {
    if(this.stores!=null){
    	this.stores.setStore_city(store_city);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_state() {
    if(this.stores!=null){
    	return this.stores.getStore_state();
    }
    return null;
  }
  
  public void setStoresStore_state(final String store_state) {
    if(this.stores!=null){
    	this.stores.setStore_state(store_state);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getStoresStore_country() {
    if(this.stores!=null){
    	return this.stores.getStore_country();
    }
    return null;
  }
  
  public void setStoresStore_country(final String store_country) {
    if(this.stores!=null){
    	this.stores.setStore_country(store_country);
    }else{
    	log.debug("storesService is null!");
    }
  }
  
  /**
   * Unlike the scalar setters, this has no null guard. A store must be held, and the argument must
   * be a CashRegisterDto or the cast throws. The other add and remove methods have the same
   * preconditions.
   */
  @SuppressWarnings("all")
  public void addToStoresRegisters(final IDto registers) {
    stores.addToRegisters((CashRegisterDto)registers);
  }
  
  @SuppressWarnings("all")
  public void removeFromStoresRegisters(final IDto registers) {
    stores.removeFromRegisters((CashRegisterDto)registers);
  }
  
  @SuppressWarnings("all")
  public void addToStoresDrawers(final IDto drawers) {
    stores.addToDrawers((CashDrawerDto)drawers);
  }
  
  @SuppressWarnings("all")
  public void removeFromStoresDrawers(final IDto drawers) {
    stores.removeFromDrawers((CashDrawerDto)drawers);
  }
  
  /**
   * Takes the DTO as IDto. A wrong type throws ClassCastException in the debug call, before the
   * field is touched.
   */
  @SuppressWarnings("all")
  public void setStores(final IDto stores) {
  	log.debug("firePropertyChange(\"stores\",{},{}", this.stores, (MstoreDto)stores);
  	final MstoreDto old = this.stores;
    // The field is replaced before listeners run. Code reading the getters from a listener sees
    // the new store.
    this.stores=(MstoreDto)stores;
    // Captures the argument, not the field. A queued notification therefore still reports this
    // value even if another setStores call replaces the field before the queue runs.
    Runnable r = new Runnable() {
    	@Override
    	public void run() {
    		pcs.firePropertyChange("stores",old,stores);
    		log.debug("firePropertyChange(\"stores\",{},{} - done ", old, stores);
    	}
    };
    
    // In async mode the event is only queued, so listeners have not run when this method returns.
    // In sync mode, listener exceptions are logged and swallowed, and the new value stays in
    // place.
    if(fireAsync) {
    	queue.add(r);
    } else {    
        try {
        	r.run();
        } catch (Exception e) {
    		log.warn("exception in notification ignored!", e);
        }
    }
  }
  
  /**
   * Writes through the service registered under "stores", then reloads it. Listeners get the
   * persisted state rather than the passed-in object. If update throws, there is no reload and no
   * notification.
   */
  @SuppressWarnings("all")
  public void updateStores(final IDto stores) throws DtoServiceException {
    ((IDTOService)this.dtoServices.get("stores")).update((MstoreDto)stores);
    final MstoreDto dto = (MstoreDto)((IDTOService)this.dtoServices.get("stores")).reload((MstoreDto)stores);
    setStores(dto);
  }
  
  /**
   * Replaces the held store with a fresh copy from the service and fires a change even when
   * nothing differs.
   */
  @SuppressWarnings("all")
  public void reloadStores(final IDto stores) throws DtoServiceException {
    final MstoreDto dto = (MstoreDto)((IDTOService)this.dtoServices.get("stores")).reload((MstoreDto)stores);
    setStores(dto);
  }
  
  /**
   * Only the persistent copy is deleted. The held store field keeps the object and no change is
   * fired.
   */
  @SuppressWarnings("all")
  public void deleteStores(final IDto stores) throws DtoServiceException {
    ((IDTOService)this.dtoServices.get("stores")).delete((MstoreDto)stores);
  }
  
  @SuppressWarnings("all")
  public IDto getCashdrawer() {
    return cashdrawer;
  }
  
  /**
   * No null guard: requires a cash drawer to be held.
   */
  @SuppressWarnings("all")
  public String getCashdrawerId() {
  	return this.cashdrawer.getId();
  }
  
  @SuppressWarnings("all")
  public String getCashdrawerDrawerNumber() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getDrawerNumber();
    }
    return null;
  }
  
  public void setCashdrawerDrawerNumber(final String DrawerNumber) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setDrawerNumber(DrawerNumber);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getCashdrawerDrawerDescription() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getDrawerDescription();
    }
    return null;
  }
  
  public void setCashdrawerDrawerDescription(final String DrawerDescription) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setDrawerDescription(DrawerDescription);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public String getCashdrawerBarcode() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getBarcode();
    }
    return null;
  }
  
  public void setCashdrawerBarcode(final String Barcode) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setBarcode(Barcode);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  /**
   * No null guard: requires a cash drawer to be held. The argument must be an MstoreDto.
   */
  @SuppressWarnings("all")
  public void setCashdrawerStore(final IDto Store) {
    this.cashdrawer.setStore((MstoreDto)Store);
  }
  
  /**
   * No null guard: requires a cash drawer to be held. The argument must be a CashierDto.
   */
  @SuppressWarnings("all")
  public void setCashdrawerCasheer(final IDto Casheer) {
    this.cashdrawer.setCasheer((CashierDto)Casheer);
  }
  
  @SuppressWarnings("all")
  public String getCashdrawerCurrentRegister() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getCurrentRegister();
    }
    return null;
  }
  
  public void setCashdrawerCurrentRegister(final String CurrentRegister) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setCurrentRegister(CurrentRegister);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public Date getCashdrawerCurrentBusinessDay() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getCurrentBusinessDay();
    }
    return null;
  }
  
  public void setCashdrawerCurrentBusinessDay(final Date CurrentBusinessDay) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setCurrentBusinessDay(CurrentBusinessDay);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public boolean getCashdrawerSafe() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getSafe();
    }
    // Unboxes to false when no drawer is held. The other boolean getters do the same.
    return Boolean.FALSE;
  }
  
  public void setCashdrawerSafe(final boolean Safe) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setSafe(Safe);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public boolean getCashdrawerUnrelatable() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getUnrelatable();
    }
    return Boolean.FALSE;
  }
  
  public void setCashdrawerUnrelatable(final boolean Unrelatable) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setUnrelatable(Unrelatable);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public boolean getCashdrawerAutoAdaptionDay() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getAutoAdaptionDay();
    }
    return Boolean.FALSE;
  }
  
  public void setCashdrawerAutoAdaptionDay(final boolean AutoAdaptionDay) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setAutoAdaptionDay(AutoAdaptionDay);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public boolean getCashdrawerDeviationInClose() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getDeviationInClose();
    }
    return Boolean.FALSE;
  }
  
  public void setCashdrawerDeviationInClose(final boolean DeviationInClose) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setDeviationInClose(DeviationInClose);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  /**
   * Requires a cash drawer to be held. The argument must be a CashDrawerDayDto.
   */
  @SuppressWarnings("all")
  public void addToCashdrawerDays(final IDto days) {
    cashdrawer.addToDays((CashDrawerDayDto)days);
  }
  
  @SuppressWarnings("all")
  public void removeFromCashdrawerDays(final IDto days) {
    cashdrawer.removeFromDays((CashDrawerDayDto)days);
  }
  
  @SuppressWarnings("all")
  public void addToCashdrawerOwners(final IDto owners) {
    cashdrawer.addToOwners((CashierDto)owners);
  }
  
  @SuppressWarnings("all")
  public void removeFromCashdrawerOwners(final IDto owners) {
    cashdrawer.removeFromOwners((CashierDto)owners);
  }
  
  @SuppressWarnings("all")
  public String getCashdrawerDkname() {
    if(this.cashdrawer!=null){
    	return this.cashdrawer.getDkname();
    }
    return null;
  }
  
  public void setCashdrawerDkname(final String dkname) {
    if(this.cashdrawer!=null){
    	this.cashdrawer.setDkname(dkname);
    }else{
    	log.debug("cashdrawerService is null!");
    }
  }
  
  /**
   * Same sequence as setStores: cast in the debug call, replace the field, then fire the change.
   * The event is queued in async mode, or run inline with listener exceptions swallowed.
   */
  @SuppressWarnings("all")
  public void setCashdrawer(final IDto cashdrawer) {
  	log.debug("firePropertyChange(\"cashdrawer\",{},{}", this.cashdrawer, (CashDrawerDto)cashdrawer);
  	final CashDrawerDto old = this.cashdrawer;
    this.cashdrawer=(CashDrawerDto)cashdrawer;
    Runnable r = new Runnable() {
    	@Override
    	public void run() {
    		pcs.firePropertyChange("cashdrawer",old,cashdrawer);
    		log.debug("firePropertyChange(\"cashdrawer\",{},{} - done ", old, cashdrawer);
    	}
    };
    
    if(fireAsync) {
    	queue.add(r);
    } else {    
        try {
        	r.run();
        } catch (Exception e) {
    		log.warn("exception in notification ignored!", e);
        }
    }
  }
  
  /**
   * Update then reload through the "cashdrawer" service. The reloaded copy, not the argument,
   * becomes the held drawer and is sent to listeners.
   */
  @SuppressWarnings("all")
  public void updateCashdrawer(final IDto cashdrawer) throws DtoServiceException {
    ((IDTOService)this.dtoServices.get("cashdrawer")).update((CashDrawerDto)cashdrawer);
    final CashDrawerDto dto = (CashDrawerDto)((IDTOService)this.dtoServices.get("cashdrawer")).reload((CashDrawerDto)cashdrawer);
    setCashdrawer(dto);
  }
  
  @SuppressWarnings("all")
  public void reloadCashdrawer(final IDto cashdrawer) throws DtoServiceException {
    final CashDrawerDto dto = (CashDrawerDto)((IDTOService)this.dtoServices.get("cashdrawer")).reload((CashDrawerDto)cashdrawer);
    setCashdrawer(dto);
  }
  
  /**
   * Leaves the held drawer field and listeners untouched.
   */
  @SuppressWarnings("all")
  public void deleteCashdrawer(final IDto cashdrawer) throws DtoServiceException {
    ((IDTOService)this.dtoServices.get("cashdrawer")).delete((CashDrawerDto)cashdrawer);
  }
  
  @SuppressWarnings("all")
  public IDto getCashregisterdrawers() {
    return cashregisterdrawers;
  }
  
  /**
   * No null guard: requires a register-drawer link to be held.
   */
  @SuppressWarnings("all")
  public String getCashregisterdrawersId() {
  	return this.cashregisterdrawers.getId();
  }
  
  @SuppressWarnings("all")
  public Date getCashregisterdrawersBusinessDay() {
    if(this.cashregisterdrawers!=null){
    	return this.cashregisterdrawers.getBusinessDay();
    }
    return null;
  }
  
  public void setCashregisterdrawersBusinessDay(final Date BusinessDay) {
    if(this.cashregisterdrawers!=null){
    	this.cashregisterdrawers.setBusinessDay(BusinessDay);
    }else{
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * Converts the stored Date to a Joda DateTime. Joda treats a null instant as the current time,
   * so a link with no value set reads as now, not null.
   */
  @SuppressWarnings("all")
  public DateTime getCashregisterdrawersNow() {
    if(this.cashregisterdrawers!=null){
    	return new DateTime(this.cashregisterdrawers.getNow());
    }
    return null;
  }
  
  /**
   * Now must not be null: toDate is called on it before the DTO is touched.
   */
  public void setCashregisterdrawersNow(final DateTime Now) {
    if(this.cashregisterdrawers!=null){
    	this.cashregisterdrawers.setNow(Now.toDate());
    }else{
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * No null guard: requires a register-drawer link to be held. The argument must be a CashierDto.
   */
  @SuppressWarnings("all")
  public void setCashregisterdrawersCashier(final IDto Cashier) {
    this.cashregisterdrawers.setCashier((CashierDto)Cashier);
  }
  
  @SuppressWarnings("all")
  public boolean getCashregisterdrawersClosed() {
    if(this.cashregisterdrawers!=null){
    	return this.cashregisterdrawers.getClosed();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregisterdrawersClosed(final boolean Closed) {
    if(this.cashregisterdrawers!=null){
    	this.cashregisterdrawers.setClosed(Closed);
    }else{
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public boolean getCashregisterdrawersTransit() {
    if(this.cashregisterdrawers!=null){
    	return this.cashregisterdrawers.getTransit();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregisterdrawersTransit(final boolean Transit) {
    if(this.cashregisterdrawers!=null){
    	this.cashregisterdrawers.setTransit(Transit);
    }else{
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public boolean getCashregisterdrawersBalanced() {
    if(this.cashregisterdrawers!=null){
    	return this.cashregisterdrawers.getBalanced();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregisterdrawersBalanced(final boolean Balanced) {
    if(this.cashregisterdrawers!=null){
    	this.cashregisterdrawers.setBalanced(Balanced);
    }else{
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * As with Now, a null stored date comes back as the current time because Joda treats null as
   * now.
   */
  @SuppressWarnings("all")
  public DateTime getCashregisterdrawersLocked() {
    if(this.cashregisterdrawers!=null){
    	return new DateTime(this.cashregisterdrawers.getLocked());
    }
    return null;
  }
  
  /**
   * Locked must not be null, otherwise toDate throws.
   */
  public void setCashregisterdrawersLocked(final DateTime Locked) {
    if(this.cashregisterdrawers!=null){
    	this.cashregisterdrawers.setLocked(Locked.toDate());
    }else{
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  @SuppressWarnings("all")
  public boolean getCashregisterdrawersReplaced() {
    if(this.cashregisterdrawers!=null){
    	return this.cashregisterdrawers.getReplaced();
    }
    return Boolean.FALSE;
  }
  
  public void setCashregisterdrawersReplaced(final boolean Replaced) {
    if(this.cashregisterdrawers!=null){
    	this.cashregisterdrawers.setReplaced(Replaced);
    }else{
    	log.debug("cashregisterdrawersService is null!");
    }
  }
  
  /**
   * Requires a link to be held. The argument must be a CashRegisterDto.
   */
  @SuppressWarnings("all")
  public void setCashregisterdrawersRegister(final IDto Register) {
    this.cashregisterdrawers.setRegister((CashRegisterDto)Register);
  }
  
  /**
   * Requires a link to be held. The argument must be a CashDrawerDto.
   */
  @SuppressWarnings("all")
  public void setCashregisterdrawersDrawer(final IDto Drawer) {
    this.cashregisterdrawers.setDrawer((CashDrawerDto)Drawer);
  }
  
  /**
   * Same notification rules as setStores. The event carries the argument, and in async mode
   * listeners run later from the queue.
   */
  @SuppressWarnings("all")
  public void setCashregisterdrawers(final IDto cashregisterdrawers) {
  	log.debug("firePropertyChange(\"cashregisterdrawers\",{},{}", this.cashregisterdrawers, (CashRegisterDrawersDto)cashregisterdrawers);
  	final CashRegisterDrawersDto old = this.cashregisterdrawers;
    this.cashregisterdrawers=(CashRegisterDrawersDto)cashregisterdrawers;
    Runnable r = new Runnable() {
    	@Override
    	public void run() {
    		pcs.firePropertyChange("cashregisterdrawers",old,cashregisterdrawers);
    		log.debug("firePropertyChange(\"cashregisterdrawers\",{},{} - done ", old, cashregisterdrawers);
    	}
    };
    
    if(fireAsync) {
    	queue.add(r);
    } else {    
        try {
        	r.run();
        } catch (Exception e) {
    		log.warn("exception in notification ignored!", e);
        }
    }
  }
}
