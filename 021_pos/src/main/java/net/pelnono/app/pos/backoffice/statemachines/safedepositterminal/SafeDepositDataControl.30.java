package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;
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
 * Data provider for the safe deposit terminal state machine that holds one cash drawer and one
 * store. Scalar getters return null, 0 or false when the holder is unset, and scalar setters then
 * drop the value with a debug log. Reference setters and the id getters have no such guard.
 */
public class SafeDepositDataControl extends AbstractDataProvider {

	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

	/**
	 * Replaced only through setCashdrawerchk and the update and reload methods, which are the only
	 * paths that notify listeners.
	 */
	private CashDrawerDto cashdrawerchk;
	
	/**
	 * Unlike the drawer, nothing shown here assigns or announces this field.
	 */
	private MstoreDto mystore;


	public IDto getCashdrawerchk() {
		return cashdrawerchk;
	}

	/**
	 * Requires a drawer to be set; with none held this throws a NullPointerException instead of
	 * returning null.
	 */
	public String getCashdrawerchkId() {
		return cashdrawerchk.getId();
	}

	public String getCashdrawerchkDrawerNumber() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getDrawerNumber();
		} else {
			return null;
		}
	}

	/**
	 * With no drawer held, the value is lost and only a debug line records it. Callers cannot tell
	 * from the return that nothing was stored.
	 */
	public void setCashdrawerchkDrawerNumber(String drawerNumber) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setDrawerNumber(drawerNumber);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	public String getCashdrawerchkDrawerDescription() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getDrawerDescription();
		} else {
			return null;
		}
	}

	public void setCashdrawerchkDrawerDescription(String drawerDescription) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setDrawerDescription(drawerDescription);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	public String getCashdrawerchkBarcode() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getBarcode();
		} else {
			return null;
		}
	}

	public void setCashdrawerchkBarcode(String barcode) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setBarcode(barcode);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	/**
	 * No null guard, so calling this with no drawer held throws. A non-MstoreDto argument fails
	 * the cast.
	 */
	public void setCashdrawerchkStore(IDto store) {
		cashdrawerchk.setStore((MstoreDto) store);
	}

	/**
	 * Same rule as the store setter: the drawer must be held and the argument must be a
	 * CashierDto.
	 */
	public void setCashdrawerchkCasheer(IDto casheer) {
		cashdrawerchk.setCasheer((CashierDto) casheer);
	}

	public String getCashdrawerchkCurrentRegister() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getCurrentRegister();
		} else {
			return null;
		}
	}

	public void setCashdrawerchkCurrentRegister(String currentRegister) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setCurrentRegister(currentRegister);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	public Date getCashdrawerchkCurrentBusinessDay() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getCurrentBusinessDay();
		} else {
			return null;
		}
	}

	public void setCashdrawerchkCurrentBusinessDay(Date currentBusinessDay) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	/**
	 * With no drawer this returns false, which a caller cannot tell apart from a stored false.
	 */
	public boolean getCashdrawerchkSafe() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getSafe();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashdrawerchkSafe(boolean safe) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setSafe(safe);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	public boolean getCashdrawerchkUnrelatable() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getUnrelatable();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashdrawerchkUnrelatable(boolean unrelatable) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setUnrelatable(unrelatable);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	public boolean getCashdrawerchkAutoAdaptionDay() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getAutoAdaptionDay();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashdrawerchkAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	public boolean getCashdrawerchkDeviationInClose() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getDeviationInClose();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashdrawerchkDeviationInClose(boolean deviationInClose) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setDeviationInClose(deviationInClose);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	/**
	 * Both the drawer and a CashDrawerDto argument are required. Whether a duplicate add is
	 * ignored is up to the DTO.
	 */
	public void addToCashdrawerchkDays(IDto days) {
		cashdrawerchk.addToDays((CashDrawerDayDto) days);
	}

	public void removeFromCashdrawerchkDays(IDto days) {
		cashdrawerchk.removeFromDays((CashDrawerDayDto) days);
	}

	/**
	 * Both the drawer and a CashierDto argument are required, as with the days collection above.
	 */
	public void addToCashdrawerchkOwners(IDto owners) {
		cashdrawerchk.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawerchkOwners(IDto owners) {
		cashdrawerchk.removeFromOwners((CashierDto) owners);
	}

	public String getCashdrawerchkDkname() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getDkname();
		} else {
			return null;
		}
	}

	public void setCashdrawerchkDkname(String dkname) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setDkname(dkname);
		} else
			log.debug("cashdrawerchkService is null!");
	}

	/**
	 * Replaces the held drawer and then notifies listeners with the old and new value. The
	 * argument must be a CashDrawerDto or null; any other IDto fails the cast before the field
	 * changes. The field is assigned before any listener runs, so a listener that reads back
	 * through this provider sees the new drawer.
	 */
	public void setCashdrawerchk(IDto cashdrawerchk) {
		// Logged before the change, so this line appears even when the notification is only
		// queued.
		log.debug("firePropertyChange(\"cashdrawerchk\",{},{}", this.cashdrawerchk, (CashDrawerDto) cashdrawerchk);
		// Captured before the assignment so the notification can report the previous value even
		// when it runs later from the queue.
		final CashDrawerDto old = this.cashdrawerchk;
		this.cashdrawerchk = (CashDrawerDto) cashdrawerchk;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerchk", old, cashdrawerchk);
				log.debug("firePropertyChange(\"cashdrawerchk\",{},{} - done ", old, cashdrawerchk);
			}
		};
		// When fireAsync is set, the notification is only queued, so the caller returns before any
		// listener has run. In that case the catch below does not apply.
		if (fireAsync) {
			queue.add(r);
		} else {
			// In the synchronous path, a listener exception is logged and swallowed, so the new
			// value stays set and the caller never sees the failure.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}

	}

	/**
	 * Persists the given drawer and then reloads it, so the held value is the stored state rather
	 * than the argument. If update throws, neither the reload nor the field change happens. A
	 * service must be registered under "cashdrawerchk".
	 */
	public void updateCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).update((CashDrawerDto) cashdrawerchk);
		// The reload result replaces the held drawer and triggers the same notification as
		// setCashdrawerchk.
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk"))
				.reload((CashDrawerDto) cashdrawerchk);
		setCashdrawerchk(dto);
	}

	/**
	 * Discards unsaved edits on the held drawer by replacing it with the stored state.
	 */
	public void reloadCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk"))
				.reload((CashDrawerDto) cashdrawerchk);
		setCashdrawerchk(dto);
	}

	/**
	 * Only removes the record through the service. The held field is not cleared, so the getters
	 * keep returning the deleted drawer until another value is set.
	 */
	public void deleteCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).delete((CashDrawerDto) cashdrawerchk);
	}
	
	/*
	 * mystore
	 */
	public IDto getMystore() {
		return mystore;
	}

	/**
	 * Requires a store to be set; with none held this throws a NullPointerException.
	 */
	public String getMystoreId() {
		return mystore.getId();
	}

	/**
	 * With no store this returns 0, the same as a stored store number of 0.
	 */
	public int getMystoreStore_number() {
		if (mystore != null) {
			return mystore.getStore_number();
		} else {
			return 0;
		}
	}

	public void setMystoreStore_number(int store_number) {
		if (mystore != null) {
			mystore.setStore_number(store_number);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_type() {
		if (mystore != null) {
			return mystore.getStore_type();
		} else {
			return null;
		}
	}

	public void setMystoreStore_type(String store_type) {
		if (mystore != null) {
			mystore.setStore_type(store_type);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_name() {
		if (mystore != null) {
			return mystore.getStore_name();
		} else {
			return null;
		}
	}

	public void setMystoreStore_name(String store_name) {
		if (mystore != null) {
			mystore.setStore_name(store_name);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreExternalId() {
		if (mystore != null) {
			return mystore.getExternalId();
		} else {
			return null;
		}
	}

	public void setMystoreExternalId(String externalId) {
		if (mystore != null) {
			mystore.setExternalId(externalId);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreCompanyExtension() {
		if (mystore != null) {
			return mystore.getCompanyExtension();
		} else {
			return null;
		}
	}

	public void setMystoreCompanyExtension(String companyExtension) {
		if (mystore != null) {
			mystore.setCompanyExtension(companyExtension);
		} else
			log.debug("mystoreService is null!");
	}

	/**
	 * No null guard, unlike the scalar store setters, so calling this with no store held throws.
	 */
	public void setMystoreCountry(IDto country) {
		mystore.setCountry((CountryDto) country);
	}

	public String getMystoreStore_phone() {
		if (mystore != null) {
			return mystore.getStore_phone();
		} else {
			return null;
		}
	}

	public void setMystoreStore_phone(String store_phone) {
		if (mystore != null) {
			mystore.setStore_phone(store_phone);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_fax() {
		if (mystore != null) {
			return mystore.getStore_fax();
		} else {
			return null;
		}
	}

	public void setMystoreStore_fax(String store_fax) {
		if (mystore != null) {
			mystore.setStore_fax(store_fax);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_mail() {
		if (mystore != null) {
			return mystore.getStore_mail();
		} else {
			return null;
		}
	}

	public void setMystoreStore_mail(String store_mail) {
		if (mystore != null) {
			mystore.setStore_mail(store_mail);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_url() {
		if (mystore != null) {
			return mystore.getStore_url();
		} else {
			return null;
		}
	}

	public void setMystoreStore_url(String store_url) {
		if (mystore != null) {
			mystore.setStore_url(store_url);
		} else
			log.debug("mystoreService is null!");
	}

	public void setMystoreCurrency(IDto currency) {
		mystore.setCurrency((CurrencyDto) currency);
	}

	public String getMystoreStore_manager() {
		if (mystore != null) {
			return mystore.getStore_manager();
		} else {
			return null;
		}
	}

	public void setMystoreStore_manager(String store_manager) {
		if (mystore != null) {
			mystore.setStore_manager(store_manager);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_bearbeiter() {
		if (mystore != null) {
			return mystore.getStore_bearbeiter();
		} else {
			return null;
		}
	}

	public void setMystoreStore_bearbeiter(String store_bearbeiter) {
		if (mystore != null) {
			mystore.setStore_bearbeiter(store_bearbeiter);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_bank() {
		if (mystore != null) {
			return mystore.getStore_bank();
		} else {
			return null;
		}
	}

	public void setMystoreStore_bank(String store_bank) {
		if (mystore != null) {
			mystore.setStore_bank(store_bank);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_bic() {
		if (mystore != null) {
			return mystore.getStore_bic();
		} else {
			return null;
		}
	}

	public void setMystoreStore_bic(String store_bic) {
		if (mystore != null) {
			mystore.setStore_bic(store_bic);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_blz() {
		if (mystore != null) {
			return mystore.getStore_blz();
		} else {
			return null;
		}
	}

	public void setMystoreStore_blz(String store_blz) {
		if (mystore != null) {
			mystore.setStore_blz(store_blz);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_iban() {
		if (mystore != null) {
			return mystore.getStore_iban();
		} else {
			return null;
		}
	}

	public void setMystoreStore_iban(String store_iban) {
		if (mystore != null) {
			mystore.setStore_iban(store_iban);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStore_konto() {
		if (mystore != null) {
			return mystore.getStore_konto();
		} else {
			return null;
		}
	}

	public void setMystoreStore_konto(String store_konto) {
		if (mystore != null) {
			mystore.setStore_konto(store_konto);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreWs_Host() {
		if (mystore != null) {
			return mystore.getWs_Host();
		} else {
			return null;
		}
	}

	public void setMystoreWs_Host(String ws_Host) {
		if (mystore != null) {
			mystore.setWs_Host(ws_Host);
		} else
			log.debug("mystoreService is null!");
	}

	public int getMystoreWs_Port() {
		if (mystore != null) {
			return mystore.getWs_Port();
		} else {
			return 0;
		}
	}

	public void setMystoreWs_Port(int ws_Port) {
		if (mystore != null) {
			mystore.setWs_Port(ws_Port);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreWs_Service() {
		if (mystore != null) {
			return mystore.getWs_Service();
		} else {
			return null;
		}
	}

	public void setMystoreWs_Service(String ws_Service) {
		if (mystore != null) {
			mystore.setWs_Service(ws_Service);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreWs_Separator() {
		if (mystore != null) {
			return mystore.getWs_Separator();
		} else {
			return null;
		}
	}

	public void setMystoreWs_Separator(String ws_Separator) {
		if (mystore != null) {
			mystore.setWs_Separator(ws_Separator);
		} else
			log.debug("mystoreService is null!");
	}

	/**
	 * Both customer setters need a held store and a McustomerDto argument.
	 */
	public void setMystoreCash_customer(IDto cash_customer) {
		mystore.setCash_customer((McustomerDto) cash_customer);
	}

	public void setMystoreCustomer(IDto customer) {
		mystore.setCustomer((McustomerDto) customer);
	}

	public int getMystoreEarliestAutoSwitchDay() {
		if (mystore != null) {
			return mystore.getEarliestAutoSwitchDay();
		} else {
			return 0;
		}
	}

	public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		if (mystore != null) {
			mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else
			log.debug("mystoreService is null!");
	}

	public int getMystoreNextDaysEarliestStart() {
		if (mystore != null) {
			return mystore.getNextDaysEarliestStart();
		} else {
			return 0;
		}
	}

	public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart) {
		if (mystore != null) {
			mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else
			log.debug("mystoreService is null!");
	}

	public int getMystorePreviousDaysLatestEnd() {
		if (mystore != null) {
			return mystore.getPreviousDaysLatestEnd();
		} else {
			return 0;
		}
	}

	public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if (mystore != null) {
			mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreBundlePricesScale() {
		if (mystore != null) {
			return mystore.getBundlePricesScale();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
		if (mystore != null) {
			mystore.setBundlePricesScale(bundlePricesScale);
		} else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreScaleBundlePrice() {
		if (mystore != null) {
			return mystore.getScaleBundlePrice();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setMystoreScaleBundlePrice(boolean scaleBundlePrice) {
		if (mystore != null) {
			mystore.setScaleBundlePrice(scaleBundlePrice);
		} else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreRebateScanPerItem() {
		if (mystore != null) {
			return mystore.getRebateScanPerItem();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setMystoreRebateScanPerItem(boolean rebateScanPerItem) {
		if (mystore != null) {
			mystore.setRebateScanPerItem(rebateScanPerItem);
		} else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreCheck_BBD() {
		if (mystore != null) {
			return mystore.getCheck_BBD();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setMystoreCheck_BBD(boolean check_BBD) {
		if (mystore != null) {
			mystore.setCheck_BBD(check_BBD);
		} else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreLicenceConfirmation() {
		if (mystore != null) {
			return mystore.getLicenceConfirmation();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setMystoreLicenceConfirmation(boolean licenceConfirmation) {
		if (mystore != null) {
			mystore.setLicenceConfirmation(licenceConfirmation);
		} else
			log.debug("mystoreService is null!");
	}

	public boolean getMystoreExternalArchive() {
		if (mystore != null) {
			return mystore.getExternalArchive();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setMystoreExternalArchive(boolean externalArchive) {
		if (mystore != null) {
			mystore.setExternalArchive(externalArchive);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreArchive() {
		if (mystore != null) {
			return mystore.getArchive();
		} else {
			return null;
		}
	}

	public void setMystoreArchive(String archive) {
		if (mystore != null) {
			mystore.setArchive(archive);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreArchiveDescription() {
		if (mystore != null) {
			return mystore.getArchiveDescription();
		} else {
			return null;
		}
	}

	public void setMystoreArchiveDescription(String archiveDescription) {
		if (mystore != null) {
			mystore.setArchiveDescription(archiveDescription);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreExportAccounting() {
		if (mystore != null) {
			return mystore.getExportAccounting();
		} else {
			return null;
		}
	}

	public void setMystoreExportAccounting(String exportAccounting) {
		if (mystore != null) {
			mystore.setExportAccounting(exportAccounting);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreImportInvoice() {
		if (mystore != null) {
			return mystore.getImportInvoice();
		} else {
			return null;
		}
	}

	public void setMystoreImportInvoice(String importInvoice) {
		if (mystore != null) {
			mystore.setImportInvoice(importInvoice);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreImportShop() {
		if (mystore != null) {
			return mystore.getImportShop();
		} else {
			return null;
		}
	}

	public void setMystoreImportShop(String importShop) {
		if (mystore != null) {
			mystore.setImportShop(importShop);
		} else
			log.debug("mystoreService is null!");
	}

	/**
	 * With no store this returns 0.0 rather than null, so an absent store reads as a zero limit.
	 */
	public Double getMystoreMaxDepositForStaff() {
		if (mystore != null) {
			return mystore.getMaxDepositForStaff();
		} else {
			return 0.0;
		}
	}

	public void setMystoreMaxDepositForStaff(Double maxDepositForStaff) {
		if (mystore != null) {
			mystore.setMaxDepositForStaff(maxDepositForStaff);
		} else
			log.debug("mystoreService is null!");
	}

	public Date getMystoreTotalizeWithdrawalsUntil() {
		if (mystore != null) {
			return mystore.getTotalizeWithdrawalsUntil();
		} else {
			return null;
		}
	}

	public void setMystoreTotalizeWithdrawalsUntil(Date totalizeWithdrawalsUntil) {
		if (mystore != null) {
			mystore.setTotalizeWithdrawalsUntil(totalizeWithdrawalsUntil);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStoresalutation() {
		if (mystore != null) {
			return mystore.getStoresalutation();
		} else {
			return null;
		}
	}

	public void setMystoreStoresalutation(String storesalutation) {
		if (mystore != null) {
			mystore.setStoresalutation(storesalutation);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreStorepayement() {
		if (mystore != null) {
			return mystore.getStorepayement();
		} else {
			return null;
		}
	}

	public void setMystoreStorepayement(String storepayement) {
		if (mystore != null) {
			mystore.setStorepayement(storepayement);
		} else
			log.debug("mystoreService is null!");
	}

	public String getMystoreIfsNumber() {
		if (mystore != null) {
			return mystore.getIfsNumber();
		} else {
			return null;
		}
	}

	public void setMystoreIfsNumber(String ifsNumber) {
		if (mystore != null) {
			mystore.setIfsNumber(ifsNumber);
		} else
			log.debug("mystoreService is null!");
	}

}
