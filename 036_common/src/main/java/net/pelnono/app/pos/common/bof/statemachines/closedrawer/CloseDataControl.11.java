package net.pelnono.app.pos.common.bof.statemachines.closedrawer;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Getter and setter accessors that delegate to the payment term and store DTOs,
 * plus the DTO set, update, reload and delete operations for the payment term.
 */
public class CloseDataControl extends AbstractDataProvider {
	
	/**
	 * A named logger category rather than the class, so logging for this data control can be
	 * configured on its own. The null-DTO messages below are debug level and are hidden at default
	 * levels.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseDataControl");

	/**
	 * Null until setPaytermdat is called. Every paytermdat accessor below tolerates that: getters
	 * return a type default and setters only log.
	 */
	private CashPaymentTermDataDto paytermdat;
	/**
	 * When no payment term is held, String getters return null, int getters return 0, and the
	 * amount getter returns 0.0. Callers cannot tell "not set" from a real zero or null value.
	 */
	public String getPaytermdatTerminalId() {
		if (paytermdat != null) {
			return paytermdat.getTerminalId();
		} else return null;
	}
	/**
	 * These field setters change the held DTO in place and fire no property change. When the DTO
	 * is null, the value is dropped and only a debug line is written.
	 */
	public void setPaytermdatTerminalId(String terminalId) {
		if (paytermdat != null) {
			paytermdat.setTerminalId(terminalId);
		} else 
			log.debug("paytermdatService is null!");
	}
	public String getPaytermdatAuthorisation() {
		if (paytermdat != null) {
			return paytermdat.getAuthorisation();
		} else return null;
	}
	public void setPaytermdatAuthorisation(String authorisation) {
		if (paytermdat != null) {
			paytermdat.setAuthorisation(authorisation);
		} else 
			log.debug("paytermdatService is null!");
	}
	public int getPaytermdatCurrency() {
		if (paytermdat != null) {
			return paytermdat.getCurrency();
		} else return 0;
	}
	public void setPaytermdatCurrency(int currency) {
		if (paytermdat != null) {
			paytermdat.setCurrency(currency);
		} else 
			log.debug("paytermdatService is null!");
	}
	public String getPaytermdatBlockedGroups() {
		if (paytermdat != null) {
			return paytermdat.getBlockedGroups();
		} else return null;
	}
	public void setPaytermdatBlockedGroups(String blockedGroups) {
		if (paytermdat != null) {
			paytermdat.setBlockedGroups(blockedGroups);
		} else 
			log.debug("paytermdatService is null!");
	}
	public int getPaytermdatCardType() {
		if (paytermdat != null) {
			return paytermdat.getCardType();
		} else return 0;
	}
	public void setPaytermdatCardType(int cardType) {
		if (paytermdat != null) {
			paytermdat.setCardType(cardType);
		} else 
			log.debug("paytermdatService is null!");
	}
	public int getPaytermdatCardTypeID() {
		if (paytermdat != null) {
			return paytermdat.getCardTypeID();
		} else return 0;
	}
	public void setPaytermdatCardTypeID(int cardTypeID) {
		if (paytermdat != null) {
			paytermdat.setCardTypeID(cardTypeID);
		} else 
			log.debug("paytermdatService is null!");
	}
	public String getPaytermdatGeldKarte() {
		if (paytermdat != null) {
			return paytermdat.getGeldKarte();
		} else return null;
	}
	public void setPaytermdatGeldKarte(String geldKarte) {
		if (paytermdat != null) {
			paytermdat.setGeldKarte(geldKarte);
		} else 
			log.debug("paytermdatService is null!");
	}
	public String getPaytermdatContractNumber() {
		if (paytermdat != null) {
			return paytermdat.getContractNumber();
		} else return null;
	}
	public void setPaytermdatContractNumber(String contractNumber) {
		if (paytermdat != null) {
			paytermdat.setContractNumber(contractNumber);
		} else 
			log.debug("paytermdatService is null!");
	}
	public String getPaytermdatAuthorizationParameter() {
		if (paytermdat != null) {
			return paytermdat.getAuthorizationParameter();
		} else return null;
	}
	public void setPaytermdatAuthorizationParameter(String authorizationParameter) {
		if (paytermdat != null) {
			paytermdat.setAuthorizationParameter(authorizationParameter);
		} else 
			log.debug("paytermdatService is null!");
	}
	public String getPaytermdatAdditionalText() {
		if (paytermdat != null) {
			return paytermdat.getAdditionalText();
		} else return null;
	}
	public void setPaytermdatAdditionalText(String additionalText) {
		if (paytermdat != null) {
			paytermdat.setAdditionalText(additionalText);
		} else 
			log.debug("paytermdatService is null!");
	}
	public String getPaytermdatResultCodeAS() {
		if (paytermdat != null) {
			return paytermdat.getResultCodeAS();
		} else return null;
	}
	public void setPaytermdatResultCodeAS(String resultCodeAS) {
		if (paytermdat != null) {
			paytermdat.setResultCodeAS(resultCodeAS);
		} else 
			log.debug("paytermdatService is null!");
	}
	public String getPaytermdatTurnoverNumber() {
		if (paytermdat != null) {
			return paytermdat.getTurnoverNumber();
		} else return null;
	}
	public void setPaytermdatTurnoverNumber(String turnoverNumber) {
		if (paytermdat != null) {
			paytermdat.setTurnoverNumber(turnoverNumber);
		} else 
			log.debug("paytermdatService is null!");
	}
	public String getPaytermdatCardName() {
		if (paytermdat != null) {
			return paytermdat.getCardName();
		} else return null;
	}
	public void setPaytermdatCardName(String cardName) {
		if (paytermdat != null) {
			paytermdat.setCardName(cardName);
		} else 
			log.debug("paytermdatService is null!");
	}
	public String getPaytermdatTlv() {
		if (paytermdat != null) {
			return paytermdat.getTlv();
		} else return null;
	}
	public void setPaytermdatTlv(String tlv) {
		if (paytermdat != null) {
			paytermdat.setTlv(tlv);
		} else 
			log.debug("paytermdatService is null!");
	}
	public String getPaytermdatReceipt() {
		if (paytermdat != null) {
			return paytermdat.getReceipt();
		} else return null;
	}
	public void setPaytermdatReceipt(String receipt) {
		if (paytermdat != null) {
			paytermdat.setReceipt(receipt);
		} else 
			log.debug("paytermdatService is null!");
	}
	/**
	 * The 0.0 fallback applies only when no DTO is held. If the DTO itself returns a null Double,
	 * that null is passed through.
	 */
	public Double getPaytermdatAmount() {
		if (paytermdat != null) {
			return paytermdat.getAmount();
		} else return 0.0;
	}
	public void setPaytermdatAmount(Double amount) {
		if (paytermdat != null) {
			paytermdat.setAmount(amount);
		} else 
			log.debug("paytermdatService is null!");
	}
	public String getPaytermdatReceiptLineDump() {
		if (paytermdat != null) {
			return paytermdat.getReceiptLineDump();
		} else return null;
	}
	public void setPaytermdatReceiptLineDump(String receiptLineDump) {
		if (paytermdat != null) {
			paytermdat.setReceiptLineDump(receiptLineDump);
		} else 
			log.debug("paytermdatService is null!");
	}
	
	public void setPaytermdat(IDto paytermdat) {
		// The cast runs here before the field is touched, so an argument of another DTO type
		// throws and leaves the held payment term unchanged. A null argument casts fine and clears
		// the field.
		log.debug("firePropertyChange(\"paytermdat\",{},{}", this.paytermdat, (CashPaymentTermDataDto) paytermdat);
		// The assignment inside the call runs after the old value is read, because Java evaluates
		// arguments left to right, so listeners receive the previous DTO as old value and the new
		// one as new value. Any listener wired to "paytermdat" therefore sees the swap in one
		// event.
		pcs.firePropertyChange("paytermdat", this.paytermdat, this.paytermdat = (CashPaymentTermDataDto) paytermdat);
	}
	/**
	 * Update must run before reload; reversed, the reload would return the stored state and the
	 * caller's edits would be lost. Both calls go through the service registered under the key
	 * "paytermdat", which must be present.
	 */
	public void updatePaytermdat(IDto paytermdat) {
		((IDTOService) dtoServices.get("paytermdat")).update((CashPaymentTermDataDto) paytermdat);
		// The reloaded instance replaces the held one, so listeners see the persisted state rather
		// than the object the caller passed in.
		CashPaymentTermDataDto dto = (CashPaymentTermDataDto)((IDTOService) dtoServices.get("paytermdat")).reload((CashPaymentTermDataDto) paytermdat);
		setPaytermdat(dto);
	}
	public void reloadPaytermdat(IDto paytermdat) {
		// Reloading replaces the held DTO with the stored copy, so any changes made through the
		// field setters below and not yet updated are dropped.
		CashPaymentTermDataDto dto = (CashPaymentTermDataDto)((IDTOService) dtoServices.get("paytermdat")).reload((CashPaymentTermDataDto) paytermdat);
		setPaytermdat(dto);
	}
	/**
	 * Only the stored record is deleted. The field keeps its reference and no property change
	 * fires, so callers that need it cleared must call setPaytermdat themselves.
	 */
	public void deletePaytermdat(IDto paytermdat) {
		((IDTOService) dtoServices.get("paytermdat")).delete((CashPaymentTermDataDto) paytermdat);
	}
	/**
	 * Unlike paytermdat, this field changes without a property change event in this class. The
	 * accessors below mostly guard against it being null.
	 */
	private MstoreDto mystore;
	/**
	 * Returned as IDto and may be null; callers needing store fields should use the typed
	 * accessors below.
	 */
	public IDto getMystore() {
		return mystore;
	}
	
	/**
	 * Precondition: mystore must be set. Unlike the other store accessors, this one dereferences
	 * the field without a null check, so a missing store throws NullPointerException.
	 */
	public String getMystoreId() {
			return mystore.getId();
	}
	/**
	 * Store getters follow the payment term pattern: null for Strings, 0 for ints, 0.0 for Doubles
	 * and false for booleans when no store is held.
	 */
	public int getMystoreStore_number() {
		if (mystore != null) {
			return mystore.getStore_number();
		} else return 0;
	}
	/**
	 * Store setters edit the held store in place without firing events. With no store, the value
	 * is dropped after a debug log line.
	 */
	public void setMystoreStore_number(int store_number) {
		if (mystore != null) {
			mystore.setStore_number(store_number);
		} else 
			log.debug("mystoreService is null!");
	}
	public String getMystoreStore_type() {
		if (mystore != null) {
			return mystore.getStore_type();
		} else return null;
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
		} else return null;
	}
	public void setMystoreStore_name(String store_name) {
		if (mystore != null) {
			mystore.setStore_name(store_name);
		} else 
			log.debug("mystoreService is null!");
	}
	public String getMystoreStore_street_address() {
		if (mystore != null) {
			return mystore.getStore_street_address();
		} else return null;
	}
	public void setMystoreStore_street_address(String store_street_address) {
		if (mystore != null) {
			mystore.setStore_street_address(store_street_address);
		} else 
			log.debug("mystoreService is null!");
	}
	public String getMystoreStore_postal_code() {
		if (mystore != null) {
			return mystore.getStore_postal_code();
		} else return null;
	}
	public void setMystoreStore_postal_code(String store_postal_code) {
		if (mystore != null) {
			mystore.setStore_postal_code(store_postal_code);
		} else 
			log.debug("mystoreService is null!");
	}
	public String getMystoreStore_city() {
		if (mystore != null) {
			return mystore.getStore_city();
		} else return null;
	}
	public void setMystoreStore_city(String store_city) {
		if (mystore != null) {
			mystore.setStore_city(store_city);
		} else 
			log.debug("mystoreService is null!");
	}
	public String getMystoreStore_state() {
		if (mystore != null) {
			return mystore.getStore_state();
		} else return null;
	}
	public void setMystoreStore_state(String store_state) {
		if (mystore != null) {
			mystore.setStore_state(store_state);
		} else 
			log.debug("mystoreService is null!");
	}
	public String getMystoreStore_country() {
		if (mystore != null) {
			return mystore.getStore_country();
		} else return null;
	}
	public void setMystoreStore_country(String store_country) {
		if (mystore != null) {
			mystore.setStore_country(store_country);
		} else 
			log.debug("mystoreService is null!");
	}
	public String getMystoreStore_phone() {
		if (mystore != null) {
			return mystore.getStore_phone();
		} else return null;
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
		} else return null;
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
		} else return null;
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
		} else return null;
	}
	public void setMystoreStore_url(String store_url) {
		if (mystore != null) {
			mystore.setStore_url(store_url);
		} else 
			log.debug("mystoreService is null!");
	}
	public String getMystoreStore_manager() {
		if (mystore != null) {
			return mystore.getStore_manager();
		} else return null;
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
		} else return null;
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
		} else return null;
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
		} else return null;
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
		} else return null;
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
		} else return null;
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
		} else return null;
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
		} else return null;
	}
	public void setMystoreWs_Host(String ws_Host) {
		if (mystore != null) {
			mystore.setWs_Host(ws_Host);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * A missing store reads as port 0, so callers should check for a store before using the host
	 * and port values.
	 */
	public int getMystoreWs_Port() {
		if (mystore != null) {
			return mystore.getWs_Port();
		} else return 0;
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
		} else return null;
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
		} else return null;
	}
	public void setMystoreWs_Separator(String ws_Separator) {
		if (mystore != null) {
			mystore.setWs_Separator(ws_Separator);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Same precondition as getMystoreId: no null guard on mystore. The argument is cast to
	 * CurrencyDto, so another DTO type throws ClassCastException; null casts and is passed on.
	 */
	public void setMystoreCurrency(IDto currency) {
		mystore.setCurrency((CurrencyDto)currency);
	}
	/**
	 * A missing store reads as 0 for this and the two day and time fields below, which is
	 * indistinguishable from a stored 0.
	 */
	public int getMystoreEarliestAutoSwitchDay() {
		if (mystore != null) {
			return mystore.getEarliestAutoSwitchDay();
		} else return 0;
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
		} else return 0;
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
		} else return 0;
	}
	public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if (mystore != null) {
			mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * Boolean.FALSE is unboxed to false here, so a missing store reads the same as a disabled
	 * flag.
	 */
	public boolean getMystoreBundlePricesScale() {
		if (mystore != null) {
			return mystore.getBundlePricesScale();
		} else return Boolean.FALSE;
	}
	public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
		if (mystore != null) {
			mystore.setBundlePricesScale(bundlePricesScale);
		} else 
			log.debug("mystoreService is null!");
	}
	public boolean getMystoreRebateScanPerItem() {
		if (mystore != null) {
			return mystore.getRebateScanPerItem();
		} else return Boolean.FALSE;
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
		} else return Boolean.FALSE;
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
		} else return Boolean.FALSE;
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
		} else return Boolean.FALSE;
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
		} else return null;
	}
	public void setMystoreArchive(String archive) {
		if (mystore != null) {
			mystore.setArchive(archive);
		} else 
			log.debug("mystoreService is null!");
	}
	/**
	 * The 0.0 fallback covers only a missing store. A null Double from the store passes through
	 * unchanged, and assigning it to a primitive double would throw NullPointerException.
	 */
	public Double getMystoreMaxDepositForStaff() {
		if (mystore != null) {
			return mystore.getMaxDepositForStaff();
		} else return 0.0;
	}
	public void setMystoreMaxDepositForStaff(Double maxDepositForStaff) {
		if (mystore != null) {
			mystore.setMaxDepositForStaff(maxDepositForStaff);
		} else 
			log.debug("mystoreService is null!");
	}
	public String getMystoreStoresalutation() {
		if (mystore != null) {
			return mystore.getStoresalutation();
		} else return null;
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
		} else return null;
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
		} else return null;
	}
	public void setMystoreIfsNumber(String ifsNumber) {
		if (mystore != null) {
			mystore.setIfsNumber(ifsNumber);
		} else 
			log.debug("mystoreService is null!");
	}
	public String getMystoreBioControl() {
		if (mystore != null) {
			return mystore.getBioControl();
		} else return null;
	}
	public void setMystoreBioControl(String bioControl) {
		if (mystore != null) {
			mystore.setBioControl(bioControl);
		} else 
			log.debug("mystoreService is null!");
	}
	public String getMystoreVerterinaryControlNo() {
		if (mystore != null) {
			return mystore.getVerterinaryControlNo();
		} else return null;
	}
	public void setMystoreVerterinaryControlNo(String verterinaryControlNo) {
		if (mystore != null) {
			mystore.setVerterinaryControlNo(verterinaryControlNo);
		} else 
			log.debug("mystoreService is null!");
	}
	public String getMystoreAuthorizedExporter() {
		if (mystore != null) {
			return mystore.getAuthorizedExporter();
		} else return null;
	}
	public void setMystoreAuthorizedExporter(String authorizedExporter) {
		if (mystore != null) {
			mystore.setAuthorizedExporter(authorizedExporter);
		} else 
			log.debug("mystoreService is null!");
	}
	
}
