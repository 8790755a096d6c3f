package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import java.util.Date;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data holder for the drawer booking state machine. It keeps one CashDrawerDto and one MstoreDto
 * and exposes each of their fields as a flat getter and setter. Only replacing the whole
 * cashdrawerchk object through setCashdrawerchk fires a property change. The per-field setters
 * write straight into the held DTO and notify no one.
 */
@SuppressWarnings("all")
public class DataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");
	
	private CashDrawerDto cashdrawerchk;
	
	/**
	 * set the content of cashdrawerchk
	 */
	public void setCashdrawerchkBarcode(String barcode){
		// Pattern for every guarded setter here: with no drawer held, the value is dropped and
		// only a debug line is logged. No exception is raised, so a state machine step that runs
		// before setCashdrawerchk silently loses its input.
		if(cashdrawerchk != null){
			cashdrawerchk.setBarcode(barcode);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	
	
	/**
	 * Unguarded: this needs a drawer to be held and throws NullPointerException otherwise. An
	 * argument that is not an MstoreDto throws ClassCastException.
	 */
	public void setCashdrawerchkStore(IDto store){
		cashdrawerchk.setStore((MstoreDto) store);
	}
	
	
	/**
	 * Same precondition as setCashdrawerchkStore. A held drawer is required, and the argument must
	 * be a CashierDto.
	 */
	public void setCashdrawerchkCasheer(IDto casheer){
		cashdrawerchk.setCasheer((CashierDto) casheer);
	}
	
	/**
	 * get the content of cashdrawerchk
	 */
	public String getCashdrawerchkCurrentRegister(){
		if(cashdrawerchk != null){
			return cashdrawerchk.getCurrentRegister();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of cashdrawerchk
	 */
	public void setCashdrawerchkCurrentRegister(String currentRegister){
		if(cashdrawerchk != null){
			cashdrawerchk.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	
	/**
	 * get the content of cashdrawerchk
	 */
	public Date getCashdrawerchkCurrentBusinessDay(){
		if(cashdrawerchk != null){
			return cashdrawerchk.getCurrentBusinessDay();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of cashdrawerchk
	 */
	public void setCashdrawerchkCurrentBusinessDay(Date currentBusinessDay){
		if(cashdrawerchk != null){
			cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	
	/**
	 * get the content of cashdrawerchk
	 */
	public boolean getCashdrawerchkSafe(){
		// Boolean getters return Boolean.FALSE, unboxed to false, when nothing is held. Callers
		// cannot tell "no drawer" apart from a stored false.
		if(cashdrawerchk != null){
			return cashdrawerchk.getSafe();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of cashdrawerchk
	 */
	public void setCashdrawerchkSafe(boolean safe){
		if(cashdrawerchk != null){
			cashdrawerchk.setSafe(safe);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	
	/**
	 * get the content of cashdrawerchk
	 */
	public boolean getCashdrawerchkUnrelatable(){
		if(cashdrawerchk != null){
			return cashdrawerchk.getUnrelatable();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of cashdrawerchk
	 */
	public void setCashdrawerchkUnrelatable(boolean unrelatable){
		if(cashdrawerchk != null){
			cashdrawerchk.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	
	/**
	 * get the content of cashdrawerchk
	 */
	public boolean getCashdrawerchkAutoAdaptionDay(){
		if(cashdrawerchk != null){
			return cashdrawerchk.getAutoAdaptionDay();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of cashdrawerchk
	 */
	public void setCashdrawerchkAutoAdaptionDay(boolean autoAdaptionDay){
		if(cashdrawerchk != null){
			cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	
	/**
	 * get the content of cashdrawerchk
	 */
	public boolean getCashdrawerchkDeviationInClose(){
		if(cashdrawerchk != null){
			return cashdrawerchk.getDeviationInClose();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of cashdrawerchk
	 */
	public void setCashdrawerchkDeviationInClose(boolean deviationInClose){
		if(cashdrawerchk != null){
			cashdrawerchk.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	
	
	/**
	 * Unguarded collection change: it needs a held drawer, and the argument must be a
	 * CashDrawerDto. How duplicates or absent entries are handled is up to the DTO's addToDays and
	 * removeFromDays.
	 */
	public void addToCashdrawerchkDays(IDto days){
		cashdrawerchk.addToDays((CashDrawerDayDto)days);
	}
	
	
	public void removeFromCashdrawerchkDays(IDto days){
		cashdrawerchk.removeFromDays((CashDrawerDayDto)days);
	}
	
	
	/**
	 * Owners are CashierDto instances. A held drawer is required here, as it is for removal below.
	 */
	public void addToCashdrawerchkOwners(IDto owners){
		cashdrawerchk.addToOwners((CashierDto)owners);
	}
	
	
	public void removeFromCashdrawerchkOwners(IDto owners){
		cashdrawerchk.removeFromOwners((CashierDto)owners);
	}
	
	/**
	 * get the content of cashdrawerchk
	 */
	public String getCashdrawerchkDkname(){
		if(cashdrawerchk != null){
			return cashdrawerchk.getDkname();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of cashdrawerchk
	 */
	public void setCashdrawerchkDkname(String dkname){
		if(cashdrawerchk != null){
			cashdrawerchk.setDkname(dkname);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}
	
	
	/**
	 * Replaces the held drawer and tells listeners, either now or by queueing the notification
	 * when fireAsync is set. A null argument is accepted: the field becomes null, and every
	 * guarded accessor then falls back to its default. An argument that is not a CashDrawerDto
	 * throws ClassCastException here, before the field is touched, because the cast inside the log
	 * call runs first.
	 */
	public void setCashdrawerchk(IDto cashdrawerchk){
		log.debug("firePropertyChange(\"cashdrawerchk\",{},{}", this.cashdrawerchk, (CashDrawerDto)cashdrawerchk);
		// The previous value must be captured before the field is overwritten. The notification
		// below reports this old value, so swapping these two steps would report the new object as
		// both old and new.
		final CashDrawerDto old = this.cashdrawerchk;
		// The field is assigned before anyone is notified. A listener, whether synchronous or
		// queued, that reads back through this class therefore already sees the new drawer.
		this.cashdrawerchk = (CashDrawerDto)cashdrawerchk;
		
		Runnable r = new Runnable() {
			public void run() {
				// The new value sent here is the method parameter, not the field. A queued run
				// therefore reports the object passed to this call, even if the field has been
				// replaced again before the queue runs.
				pcs.firePropertyChange("cashdrawerchk", old, cashdrawerchk);
				log.debug("firePropertyChange(\"cashdrawerchk\",{},{} - done ", old, cashdrawerchk);
			}
		};
		// In async mode the runnable is only queued, and any exception it throws is not caught
		// here. Only the synchronous branch below swallows listener exceptions and logs them as
		// warnings, so a failing listener never aborts the assignment.
		if(fireAsync){
			queue.add(r);
		} else {
			try {
				r.run();
			} catch(Exception e){
				log.warn("exception in notification ignored!",e);
			}
		}
	}
	
	/**
	 * The drawer is written through the service registered under "cashdrawerchk" and then
	 * reloaded, so the held object is the persisted state rather than the caller's copy. If update
	 * throws DtoServiceException, the reload and the property change are skipped and the held
	 * drawer stays unchanged.
	 */
	public void updateCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException{
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).update((CashDrawerDto)cashdrawerchk);
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
		// Storing the reloaded object goes through setCashdrawerchk, so listeners are notified
		// just as for a direct assignment.
		setCashdrawerchk(dto);
	}
	
	/**
	 * Refreshes from the service without writing first. Any unsaved edits made through the
	 * per-field setters are replaced by the reloaded object.
	 */
	public void reloadCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException{
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).reload((CashDrawerDto) cashdrawerchk);
		setCashdrawerchk(dto);
	}
	
	/**
	 * Deletes only through the service. The held cashdrawerchk field is neither cleared nor
	 * changed here, and no property change is fired, so the accessors keep returning the deleted
	 * object's values.
	 */
	public void deleteCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException{
		((IDTOService<CashDrawerDto>)dtoServices.get("cashdrawerchk")).delete((CashDrawerDto)cashdrawerchk);
	}
	
	/**
	 * The store whose fields the getMystore and setMystore accessors below expose. Nothing in this
	 * class assigns it.
	 */
	private MstoreDto mystore;
	
	/**
	 * get the content of mystore
	 */
	public IDto getMystore(){
		// Returns the held instance itself and not a copy, so changes made by the caller show up
		// in every accessor here. The result is null when no store is held.
		return mystore;
	}
	
	/**
	 * get the content of mystore
	 */
	public String getMystoreId(){
		// Unguarded, unlike the other store getters: with no store held this throws
		// NullPointerException instead of returning null.
		return mystore.getId();
	}
	
	/**
	 * get the content of mystore
	 */
	public int getMystoreStore_number(){
		// Numeric store getters return 0 when no store is held. A result of 0 therefore does not
		// prove that the store has 0 stored.
		if(mystore != null){
			return mystore.getStore_number();
		} else {
			return 0;
		}
	}
	
	/**
	 * set the content of mystore
	 */
	public void setMystoreStore_number(int store_number){
		if(mystore != null){
			mystore.setStore_number(store_number);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_type
	 */
	public String getMystoreStore_type(){
		if(mystore != null){
			return mystore.getStore_type();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_type
	 */
	public void setMystoreStore_type(String store_type){
		if(mystore != null){
			mystore.setStore_type(store_type);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_name
	 */
	public String getMystoreStore_name(){
		if(mystore != null){
			return mystore.getStore_name();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_name
	 */
	public void setMystoreStore_name(String store_name){
		if(mystore != null){
			mystore.setStore_name(store_name);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoreexternalId
	 */
	public String getMystoreExternalId(){
		if(mystore != null){
			return mystore.getExternalId();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystoreexternalId
	 */
	public void setMystoreExternalId(String externalId){
		if(mystore != null){
			mystore.setExternalId(externalId);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorecompanyExtension
	 */
	public String getMystoreCompanyExtension(){
		if(mystore != null){
			return mystore.getCompanyExtension();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorecompanyExtension
	 */
	public void setMystoreCompanyExtension(String companyExtension){
		if(mystore != null){
			mystore.setCompanyExtension(companyExtension);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	
	/**
	 * Unguarded reference setter: it needs a held store and throws NullPointerException without
	 * one. The argument must be a CountryDto, or a ClassCastException is thrown.
	 */
	public void setMystoreCountry(IDto country){
		mystore.setCountry((CountryDto) country);
	}
	
	/**
	 * get the content of mystorestore_phone
	 */
	public String getMystoreStore_phone(){
		if(mystore != null){
			return mystore.getStore_phone();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_phone
	 */
	public void setMystoreStore_phone(String store_phone){
		if(mystore != null){
			mystore.setStore_phone(store_phone);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_fax
	 */
	public String getMystoreStore_fax(){
		if(mystore != null){
			return mystore.getStore_fax();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_fax
	 */
	public void setMystoreStore_fax(String store_fax){
		if(mystore != null){
			mystore.setStore_fax(store_fax);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_mail
	 */
	public String getMystoreStore_mail(){
		if(mystore != null){
			return mystore.getStore_mail();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_mail
	 */
	public void setMystoreStore_mail(String store_mail){
		if(mystore != null){
			mystore.setStore_mail(store_mail);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_url
	 */
	public String getMystoreStore_url(){
		if(mystore != null){
			return mystore.getStore_url();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_url
	 */
	public void setMystoreStore_url(String store_url){
		if(mystore != null){
			mystore.setStore_url(store_url);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	
	/**
	 * Same precondition as setMystoreCountry. A held store is required, and the argument must be a
	 * CurrencyDto.
	 */
	public void setMystoreCurrency(IDto currency){
		mystore.setCurrency((CurrencyDto) currency);
	}
	
	/**
	 * get the content of mystorestore_manager
	 */
	public String getMystoreStore_manager(){
		if(mystore != null){
			return mystore.getStore_manager();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_manager
	 */
	public void setMystoreStore_manager(String store_manager){
		if(mystore != null){
			mystore.setStore_manager(store_manager);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_bearbeiter
	 */
	public String getMystoreStore_bearbeiter(){
		if(mystore != null){
			return mystore.getStore_bearbeiter();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_bearbeiter
	 */
	public void setMystoreStore_bearbeiter(String store_bearbeiter){
		if(mystore != null){
			mystore.setStore_bearbeiter(store_bearbeiter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_bank
	 */
	public String getMystoreStore_bank(){
		if(mystore != null){
			return mystore.getStore_bank();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_bank
	 */
	public void setMystoreStore_bank(String store_bank){
		if(mystore != null){
			mystore.setStore_bank(store_bank);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_bic
	 */
	public String getMystoreStore_bic(){
		if(mystore != null){
			return mystore.getStore_bic();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_bic
	 */
	public void setMystoreStore_bic(String store_bic){
		if(mystore != null){
			mystore.setStore_bic(store_bic);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_blz
	 */
	public String getMystoreStore_blz(){
		if(mystore != null){
			return mystore.getStore_blz();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_blz
	 */
	public void setMystoreStore_blz(String store_blz){
		if(mystore != null){
			mystore.setStore_blz(store_blz);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_iban
	 */
	public String getMystoreStore_iban(){
		if(mystore != null){
			return mystore.getStore_iban();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_iban
	 */
	public void setMystoreStore_iban(String store_iban){
		if(mystore != null){
			mystore.setStore_iban(store_iban);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_konto
	 */
	public String getMystoreStore_konto(){
		if(mystore != null){
			return mystore.getStore_konto();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_konto
	 */
	public void setMystoreStore_konto(String store_konto){
		if(mystore != null){
			mystore.setStore_konto(store_konto);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorews_Host
	 */
	public String getMystoreWs_Host(){
		if(mystore != null){
			return mystore.getWs_Host();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorews_Host
	 */
	public void setMystoreWs_Host(String ws_Host){
		if(mystore != null){
			mystore.setWs_Host(ws_Host);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorews_Port
	 */
	public int getMystoreWs_Port(){
		if(mystore != null){
			return mystore.getWs_Port();
		} else {
			return 0;
		}
	}
	
	/**
	 * set the content of mystorews_Port
	 */
	public void setMystoreWs_Port(int ws_Port){
		if(mystore != null){
			mystore.setWs_Port(ws_Port);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorews_Service
	 */
	public String getMystoreWs_Service(){
		if(mystore != null){
			return mystore.getWs_Service();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorews_Service
	 */
	public void setMystoreWs_Service(String ws_Service){
		if(mystore != null){
			mystore.setWs_Service(ws_Service);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorews_Separator
	 */
	public String getMystoreWs_Separator(){
		if(mystore != null){
			return mystore.getWs_Separator();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorews_Separator
	 */
	public void setMystoreWs_Separator(String ws_Separator){
		if(mystore != null){
			mystore.setWs_Separator(ws_Separator);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	
	/**
	 * Both customer references take an McustomerDto and need a held store. Neither is
	 * null-guarded.
	 */
	public void setMystoreCash_customer(IDto cash_customer){
		mystore.setCash_customer((McustomerDto) cash_customer);
	}
	
	
	public void setMystoreCustomer(IDto customer){
		mystore.setCustomer((McustomerDto) customer);
	}
	
	/**
	 * get the content of mystoreearliestAutoSwitchDay
	 */
	public int getMystoreEarliestAutoSwitchDay(){
		if(mystore != null){
			return mystore.getEarliestAutoSwitchDay();
		} else {
			return 0;
		}
	}
	
	/**
	 * set the content of mystoreearliestAutoSwitchDay
	 */
	public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay){
		if(mystore != null){
			mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorenextDaysEarliestStart
	 */
	public int getMystoreNextDaysEarliestStart(){
		if(mystore != null){
			return mystore.getNextDaysEarliestStart();
		} else {
			return 0;
		}
	}
	
	/**
	 * set the content of mystorenextDaysEarliestStart
	 */
	public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart){
		if(mystore != null){
			mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorepreviousDaysLatestEnd
	 */
	public int getMystorePreviousDaysLatestEnd(){
		if(mystore != null){
			return mystore.getPreviousDaysLatestEnd();
		} else {
			return 0;
		}
	}
	
	/**
	 * set the content of mystorepreviousDaysLatestEnd
	 */
	public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd){
		if(mystore != null){
			mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorebundlePricesScale
	 */
	public boolean getMystoreBundlePricesScale(){
		if(mystore != null){
			return mystore.getBundlePricesScale();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of mystorebundlePricesScale
	 */
	public void setMystoreBundlePricesScale(boolean bundlePricesScale){
		if(mystore != null){
			mystore.setBundlePricesScale(bundlePricesScale);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorescaleBundlePrice
	 */
	public boolean getMystoreScaleBundlePrice(){
		if(mystore != null){
			return mystore.getScaleBundlePrice();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of mystorescaleBundlePrice
	 */
	public void setMystoreScaleBundlePrice(boolean scaleBundlePrice){
		if(mystore != null){
			mystore.setScaleBundlePrice(scaleBundlePrice);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorerebateScanPerItem
	 */
	public boolean getMystoreRebateScanPerItem(){
		if(mystore != null){
			return mystore.getRebateScanPerItem();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of mystorerebateScanPerItem
	 */
	public void setMystoreRebateScanPerItem(boolean rebateScanPerItem){
		if(mystore != null){
			mystore.setRebateScanPerItem(rebateScanPerItem);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorecheck_BBD
	 */
	public boolean getMystoreCheck_BBD(){
		if(mystore != null){
			return mystore.getCheck_BBD();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of mystorecheck_BBD
	 */
	public void setMystoreCheck_BBD(boolean check_BBD){
		if(mystore != null){
			mystore.setCheck_BBD(check_BBD);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorelicenceConfirmation
	 */
	public boolean getMystoreLicenceConfirmation(){
		if(mystore != null){
			return mystore.getLicenceConfirmation();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of mystorelicenceConfirmation
	 */
	public void setMystoreLicenceConfirmation(boolean licenceConfirmation){
		if(mystore != null){
			mystore.setLicenceConfirmation(licenceConfirmation);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoreexternalArchive
	 */
	public boolean getMystoreExternalArchive(){
		if(mystore != null){
			return mystore.getExternalArchive();
		} else {
			return Boolean.FALSE;
		}
	}
	
	/**
	 * set the content of mystoreexternalArchive
	 */
	public void setMystoreExternalArchive(boolean externalArchive){
		if(mystore != null){
			mystore.setExternalArchive(externalArchive);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorearchive
	 */
	public String getMystoreArchive(){
		if(mystore != null){
			return mystore.getArchive();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorearchive
	 */
	public void setMystoreArchive(String archive){
		if(mystore != null){
			mystore.setArchive(archive);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorearchiveDescription
	 */
	public String getMystoreArchiveDescription(){
		if(mystore != null){
			return mystore.getArchiveDescription();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorearchiveDescription
	 */
	public void setMystoreArchiveDescription(String archiveDescription){
		if(mystore != null){
			mystore.setArchiveDescription(archiveDescription);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoreexportAccounting
	 */
	public String getMystoreExportAccounting(){
		if(mystore != null){
			return mystore.getExportAccounting();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystoreexportAccounting
	 */
	public void setMystoreExportAccounting(String exportAccounting){
		if(mystore != null){
			mystore.setExportAccounting(exportAccounting);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoreimportInvoice
	 */
	public String getMystoreImportInvoice(){
		if(mystore != null){
			return mystore.getImportInvoice();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystoreimportInvoice
	 */
	public void setMystoreImportInvoice(String importInvoice){
		if(mystore != null){
			mystore.setImportInvoice(importInvoice);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoreimportShop
	 */
	public String getMystoreImportShop(){
		if(mystore != null){
			return mystore.getImportShop();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystoreimportShop
	 */
	public void setMystoreImportShop(String importShop){
		if(mystore != null){
			mystore.setImportShop(importShop);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoremaxDepositForStaff
	 */
	public Double getMystoreMaxDepositForStaff(){
		// Falls back to 0.0 rather than null when no store is held, even though the return type is
		// the boxed Double.
		if(mystore != null){
			return mystore.getMaxDepositForStaff();
		} else {
			return 0.0d;
		}
	}
	
	/**
	 * set the content of mystoremaxDepositForStaff
	 */
	public void setMystoreMaxDepositForStaff(Double maxDepositForStaff){
		if(mystore != null){
			mystore.setMaxDepositForStaff(maxDepositForStaff);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoretotalizeWithdrawalsUntil
	 */
	public Date getMystoreTotalizeWithdrawalsUntil(){
		if(mystore != null){
			return mystore.getTotalizeWithdrawalsUntil();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystoretotalizeWithdrawalsUntil
	 */
	public void setMystoreTotalizeWithdrawalsUntil(Date totalizeWithdrawalsUntil){
		if(mystore != null){
			mystore.setTotalizeWithdrawalsUntil(totalizeWithdrawalsUntil);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestoresalutation
	 */
	public String getMystoreStoresalutation(){
		if(mystore != null){
			return mystore.getStoresalutation();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestoresalutation
	 */
	public void setMystoreStoresalutation(String storesalutation){
		if(mystore != null){
			mystore.setStoresalutation(storesalutation);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestorepayement
	 */
	public String getMystoreStorepayement(){
		if(mystore != null){
			return mystore.getStorepayement();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestorepayement
	 */
	public void setMystoreStorepayement(String storepayement){
		if(mystore != null){
			mystore.setStorepayement(storepayement);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoreifsNumber
	 */
	public String getMystoreIfsNumber(){
		if(mystore != null){
			return mystore.getIfsNumber();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystoreifsNumber
	 */
	public void setMystoreIfsNumber(String ifsNumber){
		if(mystore != null){
			mystore.setIfsNumber(ifsNumber);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorebioControl
	 */
	public String getMystoreBioControl(){
		if(mystore != null){
			return mystore.getBioControl();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorebioControl
	 */
	public void setMystoreBioControl(String bioControl){
		if(mystore != null){
			mystore.setBioControl(bioControl);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoreverterinaryControlNo
	 */
	public String getMystoreVerterinaryControlNo(){
		if(mystore != null){
			return mystore.getVerterinaryControlNo();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystoreverterinaryControlNo
	 */
	public void setMystoreVerterinaryControlNo(String verterinaryControlNo){
		if(mystore != null){
			mystore.setVerterinaryControlNo(verterinaryControlNo);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystoreauthorizedExporter
	 */
	public String getMystoreAuthorizedExporter(){
		if(mystore != null){
			return mystore.getAuthorizedExporter();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystoreauthorizedExporter
	 */
	public void setMystoreAuthorizedExporter(String authorizedExporter){
		if(mystore != null){
			mystore.setAuthorizedExporter(authorizedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorecertifiedExporter
	 */
	public String getMystoreCertifiedExporter(){
		if(mystore != null){
			return mystore.getCertifiedExporter();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorecertifiedExporter
	 */
	public void setMystoreCertifiedExporter(String certifiedExporter){
		if(mystore != null){
			mystore.setCertifiedExporter(certifiedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
	/**
	 * get the content of mystorestore_logo
	 */
	public String getMystoreStore_logo(){
		if(mystore != null){
			return mystore.getStore_logo();
		} else {
			return null;
		}
	}
	
	/**
	 * set the content of mystorestore_logo
	 */
	public void setMystoreStore_logo(String store_logo){
		if(mystore != null){
			mystore.setStore_logo(store_logo);
		} else {
			log.debug("mystoreService is null!");
		}
	}
	
}
