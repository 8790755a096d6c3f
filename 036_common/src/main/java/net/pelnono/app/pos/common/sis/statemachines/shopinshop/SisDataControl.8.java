package net.pelnono.app.pos.common.sis.statemachines.shopinshop;

import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * State machine data provider holding two customer selections, customertbl and customerchk. Field
 * accessors are null-guarded. With no selection, getters return null, false or zero, and setters
 * only log at debug level and drop the value.
 */
public class SisDataControl extends AbstractDataProvider {

	// logger
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.sis.statemachines.shopinshop.SisDataControl");

	/**
	 * Current customer selection. Replacing it through setCustomertbl may trigger the state
	 * machine and fires a "customertbl" property change.
	 */
	private McustomerDto customertbl;
	/**
	 * Second customer selection. Its accessors follow the same null rules as those for
	 * customertbl.
	 */
	private McustomerDto customerchk;

	/**
	 * Returns null when no customer is selected, as do all String getters of both selections.
	 */
	public String getCustomertblFname() {
		if (customertbl != null) {
			return customertbl.getFname();
		}
		return null;
	}

	/**
	 * With no selection the value is discarded, not stored for later. All field setters of both
	 * selections behave this way.
	 */
	public void setCustomertblFname(String fname) {
		if (customertbl != null) {
			customertbl.setFname(fname);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblLname() {
		if (customertbl != null) {
			return customertbl.getLname();
		}
		return null;
	}

	public void setCustomertblLname(String lname) {
		if (customertbl != null) {
			customertbl.setLname(lname);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblAddress1() {
		if (customertbl != null) {
			return customertbl.getAddress1();
		}
		return null;
	}

	public void setCustomertblAddress1(String address1) {
		if (customertbl != null) {
			customertbl.setAddress1(address1);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblPostal_code() {
		if (customertbl != null) {
			return customertbl.getPostal_code();
		}
		return null;
	}

	public void setCustomertblPostal_code(String postal_code) {
		if (customertbl != null) {
			customertbl.setPostal_code(postal_code);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblCity() {
		if (customertbl != null) {
			return customertbl.getCity();
		}
		return null;
	}

	public void setCustomertblCity(String city) {
		if (customertbl != null) {
			customertbl.setCity(city);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblState_province() {
		if (customertbl != null) {
			return customertbl.getState_province();
		}
		return null;
	}

	public void setCustomertblState_province(String state_province) {
		if (customertbl != null) {
			customertbl.setState_province(state_province);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblCountry() {
		if (customertbl != null) {
			return customertbl.getCountry();
		}
		return null;
	}

	public void setCustomertblCountry(String country) {
		if (customertbl != null) {
			customertbl.setCountry(country);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblPhone1() {
		if (customertbl != null) {
			return customertbl.getPhone1();
		}
		return null;
	}

	public void setCustomertblPhone1(String phone1) {
		if (customertbl != null) {
			customertbl.setPhone1(phone1);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblPhone2() {
		if (customertbl != null) {
			return customertbl.getPhone2();
		}
		return null;
	}

	public void setCustomertblPhone2(String phone2) {
		if (customertbl != null) {
			customertbl.setPhone2(phone2);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblFax() {
		if (customertbl != null) {
			return customertbl.getFax();
		}
		return null;
	}

	public void setCustomertblFax(String fax) {
		if (customertbl != null) {
			customertbl.setFax(fax);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblBank() {
		if (customertbl != null) {
			return customertbl.getBank();
		}
		return null;
	}

	public void setCustomertblBank(String bank) {
		if (customertbl != null) {
			customertbl.setBank(bank);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblBic() {
		if (customertbl != null) {
			return customertbl.getBic();
		}
		return null;
	}

	public void setCustomertblBic(String bic) {
		if (customertbl != null) {
			customertbl.setBic(bic);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblBlz() {
		if (customertbl != null) {
			return customertbl.getBlz();
		}
		return null;
	}

	public void setCustomertblBlz(String blz) {
		if (customertbl != null) {
			customertbl.setBlz(blz);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblIban() {
		if (customertbl != null) {
			return customertbl.getIban();
		}
		return null;
	}

	public void setCustomertblIban(String iban) {
		if (customertbl != null) {
			customertbl.setIban(iban);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblKonto() {
		if (customertbl != null) {
			return customertbl.getKonto();
		}
		return null;
	}

	public void setCustomertblKonto(String konto) {
		if (customertbl != null) {
			customertbl.setKonto(konto);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblBearbeiter() {
		if (customertbl != null) {
			return customertbl.getBearbeiter();
		}
		return null;
	}

	public void setCustomertblBearbeiter(String bearbeiter) {
		if (customertbl != null) {
			customertbl.setBearbeiter(bearbeiter);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblUstid() {
		if (customertbl != null) {
			return customertbl.getUstid();
		}
		return null;
	}

	public void setCustomertblUstid(String ustid) {
		if (customertbl != null) {
			customertbl.setUstid(ustid);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblHrb() {
		if (customertbl != null) {
			return customertbl.getHrb();
		}
		return null;
	}

	public void setCustomertblHrb(String hrb) {
		if (customertbl != null) {
			customertbl.setHrb(hrb);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblExternalAccount() {
		if (customertbl != null) {
			return customertbl.getExternalAccount();
		}
		return null;
	}

	public void setCustomertblExternalAccount(String externalAccount) {
		if (customertbl != null) {
			customertbl.setExternalAccount(externalAccount);
		} else {
			log.debug("customertblService is null!");
		}
	}

	/**
	 * Boolean.FALSE unboxes to false, so a missing selection reads the same as an unset flag. All
	 * boolean getters share this default.
	 */
	public boolean getCustomertblDelayedBilling() {
		if (customertbl != null) {
			return customertbl.getDelayedBilling();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblDelayedBilling(boolean delayedBilling) {
		if (customertbl != null) {
			customertbl.setDelayedBilling(delayedBilling);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public boolean getCustomertblDirectDebiting() {
		if (customertbl != null) {
			return customertbl.getDirectDebiting();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblDirectDebiting(boolean directDebiting) {
		if (customertbl != null) {
			customertbl.setDirectDebiting(directDebiting);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public boolean getCustomertblGrossflag() {
		if (customertbl != null) {
			return customertbl.getGrossflag();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblGrossflag(boolean grossflag) {
		if (customertbl != null) {
			customertbl.setGrossflag(grossflag);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public boolean getCustomertblTaxexempt() {
		if (customertbl != null) {
			return customertbl.getTaxexempt();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblTaxexempt(boolean taxexempt) {
		if (customertbl != null) {
			customertbl.setTaxexempt(taxexempt);
		} else {
			log.debug("customertblService is null!");
		}
	}

	/**
	 * Unlike the field setters above, this dereferences customertbl with no guard, so a selection
	 * must be set first. The argument must be a CashPaymentMethodDto.
	 */
	public void setCustomertblStandardPayMethod(IDto standardPayMethod) {
		customertbl.setStandardPayMethod((CashPaymentMethodDto) standardPayMethod);
	}

	public boolean getCustomertblCheckCredit() {
		if (customertbl != null) {
			return customertbl.getCheckCredit();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblCheckCredit(boolean checkCredit) {
		if (customertbl != null) {
			customertbl.setCheckCredit(checkCredit);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public boolean getCustomertblNoDeliveryCosts() {
		if (customertbl != null) {
			return customertbl.getNoDeliveryCosts();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblNoDeliveryCosts(boolean noDeliveryCosts) {
		if (customertbl != null) {
			customertbl.setNoDeliveryCosts(noDeliveryCosts);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public boolean getCustomertblPrintDeliveryNote() {
		if (customertbl != null) {
			return customertbl.getPrintDeliveryNote();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblPrintDeliveryNote(boolean printDeliveryNote) {
		if (customertbl != null) {
			customertbl.setPrintDeliveryNote(printDeliveryNote);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public boolean getCustomertblBarred() {
		if (customertbl != null) {
			return customertbl.getBarred();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblBarred(boolean barred) {
		if (customertbl != null) {
			customertbl.setBarred(barred);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public boolean getCustomertblPersonalAssortment() {
		if (customertbl != null) {
			return customertbl.getPersonalAssortment();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblPersonalAssortment(boolean personalAssortment) {
		if (customertbl != null) {
			customertbl.setPersonalAssortment(personalAssortment);
		} else {
			log.debug("customertblService is null!");
		}
	}

	/**
	 * Returns 0.0 when no customer is selected, which cannot be told apart from a real zero
	 * rebate.
	 */
	public double getCustomertblRebate() {
		if (customertbl != null) {
			return customertbl.getRebate();
		}
		return 0.00d;
	}

	public void setCustomertblRebate(double rebate) {
		if (customertbl != null) {
			customertbl.setRebate(rebate);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public boolean getCustomertblPriceleadIsFallback() {
		if (customertbl != null) {
			return customertbl.getPriceleadIsFallback();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblPriceleadIsFallback(boolean priceleadIsFallback) {
		if (customertbl != null) {
			customertbl.setPriceleadIsFallback(priceleadIsFallback);
		} else {
			log.debug("customertblService is null!");
		}
	}

	/**
	 * Requires a current selection. The argument must be an McustomerDto or the cast throws.
	 */
	public void setCustomertblPricelead(IDto pricelead) {
		customertbl.setPricelead((McustomerDto) pricelead);
	}

	public boolean getCustomertblRestrictedLicenceSettlement() {
		if (customertbl != null) {
			return customertbl.getRestrictedLicenceSettlement();
		}
		return Boolean.FALSE;
	}

	public void setCustomertblRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
		if (customertbl != null) {
			customertbl.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		} else {
			log.debug("customertblService is null!");
		}
	}

	/**
	 * Requires a current selection. The argument must be an McustomerDto.
	 */
	public void setCustomertblBillRecipient(IDto billRecipient) {
		customertbl.setBillRecipient((McustomerDto) billRecipient);
	}

	/**
	 * The add and remove methods below all require a current selection. Slips take a CashSlipDto,
	 * while clients and customers take an McustomerDto.
	 */
	public void addToCustomertblSlips(IDto slips) {
		customertbl.addToSlips((CashSlipDto) slips);
	}

	public void removeFromCustomertblSlips(IDto slips) {
		customertbl.removeFromSlips((CashSlipDto) slips);
	}

	public void addToCustomertblClients(IDto clients) {
		customertbl.addToClients((McustomerDto) clients);
	}

	public void removeFromCustomertblClients(IDto clients) {
		customertbl.removeFromClients((McustomerDto) clients);
	}

	public void addToCustomertblCustomers(IDto customers) {
		customertbl.addToCustomers((McustomerDto) customers);
	}

	public void removeFromCustomertblCustomers(IDto customers) {
		customertbl.removeFromCustomers((McustomerDto) customers);
	}

	public String getCustomertblDkname() {
		if (customertbl != null) {
			return customertbl.getDkname();
		}
		return null;
	}

	public void setCustomertblDkname(String dkname) {
		if (customertbl != null) {
			customertbl.setDkname(dkname);
		} else {
			log.debug("customertblService is null!");
		}
	}

	public String getCustomertblSname() {
		if (customertbl != null) {
			return customertbl.getSname();
		}
		return null;
	}

	public void setCustomertblSname(String sname) {
		if (customertbl != null) {
			customertbl.setSname(sname);
		} else {
			log.debug("customertblService is null!");
		}
	}

	/**
	 * Replaces the current customertbl selection and notifies listeners. The argument must be an
	 * McustomerDto or null, otherwise the cast throws ClassCastException. A null argument clears
	 * the selection.
	 */
	public void setCustomertbl(IDto customertbl) {
		// Without a state machine the event is skipped, but the property change below still fires.
		if (statemachine != null) {
			// a changed selection triggers the state machine
			if (((this.customertbl != null) || (customertbl != null))
					&& ((this.customertbl == null) || !(this.customertbl.equals((McustomerDto) customertbl)))) {
				// This fires only when the selection really changes: not both null, and either no
				// previous selection or one not equal to the new one. Clearing a selection fires
				// it, and setting an equal instance does not. The event is sent before the field
				// is assigned, so at dispatch time the field still holds the previous selection.
				statemachine.processEvent(statemachine,
						new MessageEvent(MessageEvent.EventType.TRIGGER, "onCustomerSelection"));
			}
		}
		log.debug("firePropertyChange(\"customertbl\",{},{}", this.customertbl, (McustomerDto) customertbl);
		// Java evaluates arguments left to right, so the second argument reads the old value
		// before the third assigns the new one. Moving the assignment ahead of this call would
		// pass the new value as both old and new.
		pcs.firePropertyChange("customertbl", this.customertbl, this.customertbl = (McustomerDto) customertbl);
	}

	/**
	 * Writes the given customer through the service registered under "customertbl", then selects
	 * the reloaded instance. The held object is therefore the reloaded one, not the argument.
	 */
	public void updateCustomertbl(IDto customertbl) {
		((IDTOService) dtoServices.get("customertbl")).update((McustomerDto) customertbl);
		McustomerDto dto = (McustomerDto) ((IDTOService) dtoServices.get("customertbl"))
				.reload((McustomerDto) customertbl);
		// This can trigger "onCustomerSelection" if the reloaded instance is not equal to the one
		// previously held.
		setCustomertbl(dto);
	}

	/**
	 * Same as updateCustomertbl without the write. Changes made to the argument are replaced by
	 * whatever the reload returns.
	 */
	public void reloadCustomertbl(IDto customertbl) {
		McustomerDto dto = (McustomerDto) ((IDTOService) dtoServices.get("customertbl"))
				.reload((McustomerDto) customertbl);
		setCustomertbl(dto);
	}

	/**
	 * The selection is left untouched. If the deleted customer is the current customertbl, the
	 * field keeps referring to it until setCustomertbl is called.
	 */
	public void deleteCustomertbl(IDto customertbl) {
		((IDTOService) dtoServices.get("customertbl")).delete((McustomerDto) customertbl);
	}

	/**
	 * Returns the held instance itself, so changes made by the caller affect this selection
	 * directly.
	 */
	public IDto getCustomerchk() {
		return this.customerchk;
	}

	/**
	 * There is no null guard here, so customerchk must be set before this is called.
	 */
	public String getCustomerchkId() {
		return this.customerchk.getId();
	}

	/**
	 * Returns 0 when no customer is selected, which cannot be told apart from an account number of
	 * zero.
	 */
	public long getCustomerchkAccount_num() {
		if (customerchk != null) {
			return customerchk.getAccount_num();
		}
		return 0L;
	}

	public void setCustomerchkAccount_num(long account_num) {
		if (customerchk != null) {
			customerchk.setAccount_num(account_num);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkFullname() {
		if (customerchk != null) {
			return customerchk.getFullname();
		}
		return null;
	}

	public void setCustomerchkFullname(String fullname) {
		if (customerchk != null) {
			customerchk.setFullname(fullname);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkFname() {
		if (customerchk != null) {
			return customerchk.getFname();
		}
		return null;
	}

	public void setCustomerchkFname(String fname) {
		if (customerchk != null) {
			customerchk.setFname(fname);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkLname() {
		if (customerchk != null) {
			return customerchk.getLname();
		}
		return null;
	}

	public void setCustomerchkLname(String lname) {
		if (customerchk != null) {
			customerchk.setLname(lname);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkAddress1() {
		if (customerchk != null) {
			return customerchk.getAddress1();
		}
		return null;
	}

	public void setCustomerchkAddress1(String address1) {
		if (customerchk != null) {
			customerchk.setAddress1(address1);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkPostal_code() {
		if (customerchk != null) {
			return customerchk.getPostal_code();
		}
		return null;
	}

	public void setCustomerchkPostal_code(String postal_code) {
		if (customerchk != null) {
			customerchk.setPostal_code(postal_code);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkCity() {
		if (customerchk != null) {
			return customerchk.getCity();
		}
		return null;
	}

	public void setCustomerchkCity(String city) {
		if (customerchk != null) {
			customerchk.setCity(city);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkState_province() {
		if (customerchk != null) {
			return customerchk.getState_province();
		}
		return null;
	}

	public void setCustomerchkState_province(String state_province) {
		if (customerchk != null) {
			customerchk.setState_province(state_province);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkCountry() {
		if (customerchk != null) {
			return customerchk.getCountry();
		}
		return null;
	}

	public void setCustomerchkCountry(String country) {
		if (customerchk != null) {
			customerchk.setCountry(country);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkPhone1() {
		if (customerchk != null) {
			return customerchk.getPhone1();
		}
		return null;
	}

	public void setCustomerchkPhone1(String phone1) {
		if (customerchk != null) {
			customerchk.setPhone1(phone1);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkPhone2() {
		if (customerchk != null) {
			return customerchk.getPhone2();
		}
		return null;
	}

	public void setCustomerchkPhone2(String phone2) {
		if (customerchk != null) {
			customerchk.setPhone2(phone2);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkFax() {
		if (customerchk != null) {
			return customerchk.getFax();
		}
		return null;
	}

	public void setCustomerchkFax(String fax) {
		if (customerchk != null) {
			customerchk.setFax(fax);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkBank() {
		if (customerchk != null) {
			return customerchk.getBank();
		}
		return null;
	}

	public void setCustomerchkBank(String bank) {
		if (customerchk != null) {
			customerchk.setBank(bank);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkBic() {
		if (customerchk != null) {
			return customerchk.getBic();
		}
		return null;
	}

	public void setCustomerchkBic(String bic) {
		if (customerchk != null) {
			customerchk.setBic(bic);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkBlz() {
		if (customerchk != null) {
			return customerchk.getBlz();
		}
		return null;
	}

	public void setCustomerchkBlz(String blz) {
		if (customerchk != null) {
			customerchk.setBlz(blz);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkIban() {
		if (customerchk != null) {
			return customerchk.getIban();
		}
		return null;
	}

	public void setCustomerchkIban(String iban) {
		if (customerchk != null) {
			customerchk.setIban(iban);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkKonto() {
		if (customerchk != null) {
			return customerchk.getKonto();
		}
		return null;
	}

	public void setCustomerchkKonto(String konto) {
		if (customerchk != null) {
			customerchk.setKonto(konto);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkBearbeiter() {
		if (customerchk != null) {
			return customerchk.getBearbeiter();
		}
		return null;
	}

	public void setCustomerchkBearbeiter(String bearbeiter) {
		if (customerchk != null) {
			customerchk.setBearbeiter(bearbeiter);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkUstid() {
		if (customerchk != null) {
			return customerchk.getUstid();
		}
		return null;
	}

	public void setCustomerchkUstid(String ustid) {
		if (customerchk != null) {
			customerchk.setUstid(ustid);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkHrb() {
		if (customerchk != null) {
			return customerchk.getHrb();
		}
		return null;
	}

	public void setCustomerchkHrb(String hrb) {
		if (customerchk != null) {
			customerchk.setHrb(hrb);
		} else {
			log.debug("customerchkService is null!");
		}
	}

	public String getCustomerchkExternalAccount() {
		if (customerchk != null) {
			return customerchk.getExternalAccount();
		}
		return null;
	}

}
