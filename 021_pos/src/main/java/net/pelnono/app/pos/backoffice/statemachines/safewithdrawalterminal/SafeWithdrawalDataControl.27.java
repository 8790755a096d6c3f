package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;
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
 * Holds the accessors and change notifications for the cash drawer and
 * store data used by the safe withdrawal terminal.
 */
public class SafeWithdrawalDataControl extends AbstractDataProvider {

	/**
	 * The category is a fixed string rather than derived from the class, so renaming or moving the
	 * class does not change which logging configuration applies.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");
	/**
	 * Both fields are null until they are set. The getters guard against that, but the reference
	 * setters and getMystoreId do not.
	 */
	private CashDrawerDto cashdrawerchk;
	private MstoreDto mystore;

	
	/**
	 * Setters like this one only change the held DTO in memory. They fire no change notification
	 * and store nothing until updateCashdrawerchk is called. With no drawer held, the value is
	 * dropped and only logged at debug level.
	 */
	public void setCashdrawerchkDrawerNumber(
		String drawerNumber) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setDrawerNumber(drawerNumber);
		} else	{
			// The message names a service, but what is checked is the held drawer DTO.
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	/**
	 * Returns null when no drawer is held, so null can mean either no drawer or an empty
	 * description.
	 */
	public String getCashdrawerchkDrawerDescription() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getDrawerDescription();
		}
	
		return null;
	}
	
	public void setCashdrawerchkDrawerDescription(
		String drawerDescription) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setDrawerDescription(drawerDescription);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	
	public String getCashdrawerchkBarcode() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getBarcode();
		}
	
		return null;
	}
	
	public void setCashdrawerchkBarcode(
		String barcode) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setBarcode(barcode);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	
	
	/**
	 * Unlike the plain setters, this has no null check. It needs a drawer to be held, or it throws
	 * NullPointerException. It also throws ClassCastException for any DTO that is not an
	 * MstoreDto. The same holds for the Casheer setter and for the add and remove methods on days
	 * and owners.
	 */
	public void setCashdrawerchkStore(IDto store) {
		this.cashdrawerchk.setStore((MstoreDto)store);
	}
	
	
	
	
	
	
	public void setCashdrawerchkCasheer(IDto casheer) {
		this.cashdrawerchk.setCasheer((CashierDto)casheer);
	}
	
	
	
	
	
	
	public String getCashdrawerchkCurrentRegister() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getCurrentRegister();
		}
	
		return null;
	}
	
	public void setCashdrawerchkCurrentRegister(
		String currentRegister) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setCurrentRegister(currentRegister);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	
	
	public Date getCashdrawerchkCurrentBusinessDay() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getCurrentBusinessDay();
		}
	
		return null;
	}
	
	public void setCashdrawerchkCurrentBusinessDay(
		Date currentBusinessDay) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	
	
	/**
	 * With no drawer held this returns false. A missing drawer reads the same as a drawer whose
	 * flag is off, and the same applies to the other boolean getters here.
	 */
	public boolean getCashdrawerchkSafe() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getSafe();
		}
	
		return Boolean.FALSE;
	}
	
	public void setCashdrawerchkSafe(
		boolean safe) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setSafe(safe);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	
	
	public boolean getCashdrawerchkUnrelatable() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getUnrelatable();
		}
	
		return Boolean.FALSE;
	}
	
	public void setCashdrawerchkUnrelatable(
		boolean unrelatable) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setUnrelatable(unrelatable);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	
	
	public boolean getCashdrawerchkAutoAdaptionDay() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getAutoAdaptionDay();
		}
	
		return Boolean.FALSE;
	}
	
	public void setCashdrawerchkAutoAdaptionDay(
		boolean autoAdaptionDay) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	
	
	public boolean getCashdrawerchkDeviationInClose() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getDeviationInClose();
		}
	
		return Boolean.FALSE;
	}
	
	public void setCashdrawerchkDeviationInClose(
		boolean deviationInClose) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setDeviationInClose(deviationInClose);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	
	
	
	/**
	 * The argument must be a CashDrawerDayDto, and a drawer must already be held. Changes to the
	 * collection are not stored until updateCashdrawerchk.
	 */
	public void addToCashdrawerchkDays(IDto days) {
		this.cashdrawerchk.addToDays(	(CashDrawerDayDto) days);
	}
	
	
	public void removeFromCashdrawerchkDays(IDto days) {
		this.cashdrawerchk.removeFromDays((CashDrawerDayDto) days);
	}
	
	
	
	
	/**
	 * The argument must be a CashierDto, and a drawer must already be held.
	 */
	public void addToCashdrawerchkOwners(IDto owners) {
		this.cashdrawerchk.addToOwners(	(CashierDto) owners);
	}
	
	
	public void removeFromCashdrawerchkOwners(IDto owners) {
		this.cashdrawerchk.removeFromOwners((CashierDto) owners);
	}
	
	
	
	
	
	
	
	public String getCashdrawerchkDkname() {
		if(cashdrawerchk != null) {
			return cashdrawerchk.getDkname();
		}
	
		return null;
	}
	
	public void setCashdrawerchkDkname(
		String dkname) {
		if(this.cashdrawerchk != null) {
			this.cashdrawerchk.setDkname(dkname);
		} else	{
			log.debug("cashdrawerchkService is null!");
		}	
	}
	
	

	/**
	 * Replaces the held drawer and tells listeners, passing the value before and after the change.
	 * The cast to CashDrawerDto comes before the field is assigned, so a DTO of another type
	 * throws ClassCastException and leaves the held drawer unchanged. The old value is captured
	 * before the assignment so the notification still carries it when it runs later from the
	 * queue.
	 */
	public void setCashdrawerchk(final IDto cashdrawerchk) {
		log.debug("firePropertyChange(\"cashdrawerchk\",{},{}", this.cashdrawerchk,
				 (CashDrawerDto) cashdrawerchk);
		final CashDrawerDto old = this.cashdrawerchk;
		this.cashdrawerchk = (CashDrawerDto) cashdrawerchk;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerchk", old, cashdrawerchk);
				log.debug("firePropertyChange(\"cashdrawerchk\",{},{} - done ",
						 old,cashdrawerchk);
			}
		};
		// notify listeners either later via the queue or right away
		if (fireAsync) {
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
	 * Stores the drawer, then reloads it and installs the reloaded copy, so listeners get the
	 * stored state rather than the caller's object. If update throws, nothing is reloaded and the
	 * held drawer and listeners are left as they were.
	 */
	public void updateCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk"))
				.<CashDrawerDto> update((CashDrawerDto) cashdrawerchk);
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk"))
				.<CashDrawerDto> reload((CashDrawerDto) cashdrawerchk);
		setCashdrawerchk(dto);
	}

	/**
	 * Replaces the held drawer with its stored state and fires the change notification. Any edits
	 * made through the setters and not yet stored are dropped.
	 */
	public void reloadCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk"))
				.<CashDrawerDto> reload((CashDrawerDto) cashdrawerchk);
		setCashdrawerchk(dto);
	}

	/**
	 * Only the store is called here. The held drawer and its listeners are left as they are.
	 */
	public void deleteCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk"))
				.delete((CashDrawerDto) cashdrawerchk);
	}
	
	/**
	 * Returns the held store object itself, not a copy. Changes made through it show up in all the
	 * Mystore accessors without any change notification.
	 */
	public IDto getMystore() {
		return mystore;
	}
	
	
	/**
	 * Has no null check, unlike the other store getters. It throws NullPointerException when no
	 * store is held.
	 */
	public String getMystoreId() {
		return mystore.getId();
	}
	
	
	
	
	
	
	
	
	/**
	 * Returns 0 with no store held, the same as a store whose number is 0. The int getters for
	 * Ws_Port, EarliestAutoSwitchDay, NextDaysEarliestStart and PreviousDaysLatestEnd follow the
	 * same rule.
	 */
	public int getMystoreStore_number() {
		if(mystore != null) {
			return mystore.getStore_number();
		}
	
		return 0;
	}
	
	/**
	 * With no store held, the value is dropped and only logged. Like all Mystore setters, this
	 * changes the held DTO in memory only and fires no notification.
	 */
	public void setMystoreStore_number(
		int store_number) {
		if(this.mystore != null) {
			this.mystore.setStore_number(store_number);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_type() {
		if(mystore != null) {
			return mystore.getStore_type();
		}
	
		return null;
	}
	
	public void setMystoreStore_type(
		String store_type) {
		if(this.mystore != null) {
			this.mystore.setStore_type(store_type);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_name() {
		if(mystore != null) {
			return mystore.getStore_name();
		}
	
		return null;
	}
	
	public void setMystoreStore_name(
		String store_name) {
		if(this.mystore != null) {
			this.mystore.setStore_name(store_name);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreExternalId() {
		if(mystore != null) {
			return mystore.getExternalId();
		}
	
		return null;
	}
	
	public void setMystoreExternalId(
		String externalId) {
		if(this.mystore != null) {
			this.mystore.setExternalId(externalId);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreCompanyExtension() {
		if(mystore != null) {
			return mystore.getCompanyExtension();
		}
	
		return null;
	}
	
	public void setMystoreCompanyExtension(
		String companyExtension) {
		if(this.mystore != null) {
			this.mystore.setCompanyExtension(companyExtension);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	/**
	 * Has no null check. It needs a held store and a CountryDto, or it throws NullPointerException
	 * or ClassCastException. The Currency, Cash_customer and Customer setters follow the same rule
	 * with their own DTO types.
	 */
	public void setMystoreCountry(IDto country) {
		this.mystore.setCountry((CountryDto)country);
	}
	
	
	
	
	
	
	public String getMystoreStore_phone() {
		if(mystore != null) {
			return mystore.getStore_phone();
		}
	
		return null;
	}
	
	public void setMystoreStore_phone(
		String store_phone) {
		if(this.mystore != null) {
			this.mystore.setStore_phone(store_phone);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_fax() {
		if(mystore != null) {
			return mystore.getStore_fax();
		}
	
		return null;
	}
	
	public void setMystoreStore_fax(
		String store_fax) {
		if(this.mystore != null) {
			this.mystore.setStore_fax(store_fax);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_mail() {
		if(mystore != null) {
			return mystore.getStore_mail();
		}
	
		return null;
	}
	
	public void setMystoreStore_mail(
		String store_mail) {
		if(this.mystore != null) {
			this.mystore.setStore_mail(store_mail);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_url() {
		if(mystore != null) {
			return mystore.getStore_url();
		}
	
		return null;
	}
	
	public void setMystoreStore_url(
		String store_url) {
		if(this.mystore != null) {
			this.mystore.setStore_url(store_url);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	public void setMystoreCurrency(IDto currency) {
		this.mystore.setCurrency((CurrencyDto)currency);
	}
	
	
	
	
	
	
	public String getMystoreStore_manager() {
		if(mystore != null) {
			return mystore.getStore_manager();
		}
	
		return null;
	}
	
	public void setMystoreStore_manager(
		String store_manager) {
		if(this.mystore != null) {
			this.mystore.setStore_manager(store_manager);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_bearbeiter() {
		if(mystore != null) {
			return mystore.getStore_bearbeiter();
		}
	
		return null;
	}
	
	public void setMystoreStore_bearbeiter(
		String store_bearbeiter) {
		if(this.mystore != null) {
			this.mystore.setStore_bearbeiter(store_bearbeiter);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_bank() {
		if(mystore != null) {
			return mystore.getStore_bank();
		}
	
		return null;
	}
	
	public void setMystoreStore_bank(
		String store_bank) {
		if(this.mystore != null) {
			this.mystore.setStore_bank(store_bank);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_bic() {
		if(mystore != null) {
			return mystore.getStore_bic();
		}
	
		return null;
	}
	
	public void setMystoreStore_bic(
		String store_bic) {
		if(this.mystore != null) {
			this.mystore.setStore_bic(store_bic);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_blz() {
		if(mystore != null) {
			return mystore.getStore_blz();
		}
	
		return null;
	}
	
	public void setMystoreStore_blz(
		String store_blz) {
		if(this.mystore != null) {
			this.mystore.setStore_blz(store_blz);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_iban() {
		if(mystore != null) {
			return mystore.getStore_iban();
		}
	
		return null;
	}
	
	public void setMystoreStore_iban(
		String store_iban) {
		if(this.mystore != null) {
			this.mystore.setStore_iban(store_iban);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStore_konto() {
		if(mystore != null) {
			return mystore.getStore_konto();
		}
	
		return null;
	}
	
	public void setMystoreStore_konto(
		String store_konto) {
		if(this.mystore != null) {
			this.mystore.setStore_konto(store_konto);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreWs_Host() {
		if(mystore != null) {
			return mystore.getWs_Host();
		}
	
		return null;
	}
	
	public void setMystoreWs_Host(
		String ws_Host) {
		if(this.mystore != null) {
			this.mystore.setWs_Host(ws_Host);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public int getMystoreWs_Port() {
		if(mystore != null) {
			return mystore.getWs_Port();
		}
	
		return 0;
	}
	
	public void setMystoreWs_Port(
		int ws_Port) {
		if(this.mystore != null) {
			this.mystore.setWs_Port(ws_Port);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreWs_Service() {
		if(mystore != null) {
			return mystore.getWs_Service();
		}
	
		return null;
	}
	
	public void setMystoreWs_Service(
		String ws_Service) {
		if(this.mystore != null) {
			this.mystore.setWs_Service(ws_Service);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreWs_Separator() {
		if(mystore != null) {
			return mystore.getWs_Separator();
		}
	
		return null;
	}
	
	public void setMystoreWs_Separator(
		String ws_Separator) {
		if(this.mystore != null) {
			this.mystore.setWs_Separator(ws_Separator);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	public void setMystoreCash_customer(IDto cash_customer) {
		this.mystore.setCash_customer((McustomerDto)cash_customer);
	}
	
	
	
	
	
	
	public void setMystoreCustomer(IDto customer) {
		this.mystore.setCustomer((McustomerDto)customer);
	}
	
	
	
	
	
	
	public int getMystoreEarliestAutoSwitchDay() {
		if(mystore != null) {
			return mystore.getEarliestAutoSwitchDay();
		}
	
		return 0;
	}
	
	public void setMystoreEarliestAutoSwitchDay(
		int earliestAutoSwitchDay) {
		if(this.mystore != null) {
			this.mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public int getMystoreNextDaysEarliestStart() {
		if(mystore != null) {
			return mystore.getNextDaysEarliestStart();
		}
	
		return 0;
	}
	
	public void setMystoreNextDaysEarliestStart(
		int nextDaysEarliestStart) {
		if(this.mystore != null) {
			this.mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public int getMystorePreviousDaysLatestEnd() {
		if(mystore != null) {
			return mystore.getPreviousDaysLatestEnd();
		}
	
		return 0;
	}
	
	public void setMystorePreviousDaysLatestEnd(
		int previousDaysLatestEnd) {
		if(this.mystore != null) {
			this.mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	/**
	 * Boolean.FALSE is unboxed to false, so with no store held this reads the same as a stored
	 * false.
	 */
	public boolean getMystoreBundlePricesScale() {
		if(mystore != null) {
			return mystore.getBundlePricesScale();
		}
	
		return Boolean.FALSE;
	}
	
	public void setMystoreBundlePricesScale(
		boolean bundlePricesScale) {
		if(this.mystore != null) {
			this.mystore.setBundlePricesScale(bundlePricesScale);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public boolean getMystoreScaleBundlePrice() {
		if(mystore != null) {
			return mystore.getScaleBundlePrice();
		}
	
		return Boolean.FALSE;
	}
	
	public void setMystoreScaleBundlePrice(
		boolean scaleBundlePrice) {
		if(this.mystore != null) {
			this.mystore.setScaleBundlePrice(scaleBundlePrice);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public boolean getMystoreRebateScanPerItem() {
		if(mystore != null) {
			return mystore.getRebateScanPerItem();
		}
	
		return Boolean.FALSE;
	}
	
	public void setMystoreRebateScanPerItem(
		boolean rebateScanPerItem) {
		if(this.mystore != null) {
			this.mystore.setRebateScanPerItem(rebateScanPerItem);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public boolean getMystoreCheck_BBD() {
		if(mystore != null) {
			return mystore.getCheck_BBD();
		}
	
		return Boolean.FALSE;
	}
	
	public void setMystoreCheck_BBD(
		boolean check_BBD) {
		if(this.mystore != null) {
			this.mystore.setCheck_BBD(check_BBD);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public boolean getMystoreLicenceConfirmation() {
		if(mystore != null) {
			return mystore.getLicenceConfirmation();
		}
	
		return Boolean.FALSE;
	}
	
	public void setMystoreLicenceConfirmation(
		boolean licenceConfirmation) {
		if(this.mystore != null) {
			this.mystore.setLicenceConfirmation(licenceConfirmation);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public boolean getMystoreExternalArchive() {
		if(mystore != null) {
			return mystore.getExternalArchive();
		}
	
		return Boolean.FALSE;
	}
	
	public void setMystoreExternalArchive(
		boolean externalArchive) {
		if(this.mystore != null) {
			this.mystore.setExternalArchive(externalArchive);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreArchive() {
		if(mystore != null) {
			return mystore.getArchive();
		}
	
		return null;
	}
	
	public void setMystoreArchive(
		String archive) {
		if(this.mystore != null) {
			this.mystore.setArchive(archive);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreArchiveDescription() {
		if(mystore != null) {
			return mystore.getArchiveDescription();
		}
	
		return null;
	}
	
	public void setMystoreArchiveDescription(
		String archiveDescription) {
		if(this.mystore != null) {
			this.mystore.setArchiveDescription(archiveDescription);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreExportAccounting() {
		if(mystore != null) {
			return mystore.getExportAccounting();
		}
	
		return null;
	}
	
	public void setMystoreExportAccounting(
		String exportAccounting) {
		if(this.mystore != null) {
			this.mystore.setExportAccounting(exportAccounting);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreImportInvoice() {
		if(mystore != null) {
			return mystore.getImportInvoice();
		}
	
		return null;
	}
	
	public void setMystoreImportInvoice(
		String importInvoice) {
		if(this.mystore != null) {
			this.mystore.setImportInvoice(importInvoice);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreImportShop() {
		if(mystore != null) {
			return mystore.getImportShop();
		}
	
		return null;
	}
	
	public void setMystoreImportShop(
		String importShop) {
		if(this.mystore != null) {
			this.mystore.setImportShop(importShop);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	/**
	 * Returns a boxed 0.0 when no store is held, so callers cannot tell a missing store from a
	 * limit of zero.
	 */
	public Double getMystoreMaxDepositForStaff() {
		if(mystore != null) {
			return mystore.getMaxDepositForStaff();
		}
	
		return 0.0;
	}
	
	public void setMystoreMaxDepositForStaff(
		Double maxDepositForStaff) {
		if(this.mystore != null) {
			this.mystore.setMaxDepositForStaff(maxDepositForStaff);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	/**
	 * Returns null when no store is held.
	 */
	public Date getMystoreTotalizeWithdrawalsUntil() {
		if(mystore != null) {
			return mystore.getTotalizeWithdrawalsUntil();
		}
	
		return null;
	}
	
	public void setMystoreTotalizeWithdrawalsUntil(
		Date totalizeWithdrawalsUntil) {
		if(this.mystore != null) {
			this.mystore.setTotalizeWithdrawalsUntil(totalizeWithdrawalsUntil);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStoresalutation() {
		if(mystore != null) {
			return mystore.getStoresalutation();
		}
	
		return null;
	}
	
	public void setMystoreStoresalutation(
		String storesalutation) {
		if(this.mystore != null) {
			this.mystore.setStoresalutation(storesalutation);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreStorepayement() {
		if(mystore != null) {
			return mystore.getStorepayement();
		}
	
		return null;
	}
	
	public void setMystoreStorepayement(
		String storepayement) {
		if(this.mystore != null) {
			this.mystore.setStorepayement(storepayement);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreIfsNumber() {
		if(mystore != null) {
			return mystore.getIfsNumber();
		}
	
		return null;
	}
	
	public void setMystoreIfsNumber(
		String ifsNumber) {
		if(this.mystore != null) {
			this.mystore.setIfsNumber(ifsNumber);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreBioControl() {
		if(mystore != null) {
			return mystore.getBioControl();
		}
	
		return null;
	}
	
	public void setMystoreBioControl(
		String bioControl) {
		if(this.mystore != null) {
			this.mystore.setBioControl(bioControl);
		} else	{
			log.debug("mystoreService is null!");
		}	
	}
	
	
	
	
	
	
	
	public String getMystoreVerterinaryControlNo() {
		if(mystore != null) {
			return mystore.getVerterinaryControlNo();
		}
	
		return null;
	}
	

}
