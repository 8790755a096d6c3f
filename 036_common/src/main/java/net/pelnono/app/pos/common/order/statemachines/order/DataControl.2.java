package net.pelnono.app.pos.common.order.statemachines.order;

import net.pelnono.app.pos.common.dtos.COrderDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Exposes the fields of two McustomerDto instances, customersel and customer, as flat getters and
 * setters for the order state machine. Every scalar getter tolerates a null DTO and returns null,
 * false or zero. Every scalar setter drops its value when the DTO is null. The reference and
 * collection methods have no such guard.
 */
public class DataControl extends AbstractDataProvider {

	/**
	 * The logger name is the fully qualified class name with a "datacontrol." prefix, so log
	 * levels must be configured under that full name, not under the class name alone.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.common.order.statemachines.order.DataControl");

	private McustomerDto customersel;
	private McustomerDto customer;

	/**
	 * Like every scalar setter here, a null customersel turns this into a no-op apart from a debug
	 * log entry, and the value is not kept for a later DTO. Changing a field on the held DTO sends
	 * neither the onCustomerSel trigger nor a property change.
	 */
	public void setCustomerselFax(String fax) {
		if (customersel != null) {
			this.customersel.setFax(fax);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselBank() {
		if (customersel != null) {
			return customersel.getBank();
		} else {
			return null;
		}
	}

	public void setCustomerselBank(String bank) {
		if (customersel != null) {
			this.customersel.setBank(bank);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselBic() {
		if (customersel != null) {
			return customersel.getBic();
		} else {
			return null;
		}
	}

	public void setCustomerselBic(String bic) {
		if (customersel != null) {
			this.customersel.setBic(bic);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselBlz() {
		if (customersel != null) {
			return customersel.getBlz();
		} else {
			return null;
		}
	}

	public void setCustomerselBlz(String blz) {
		if (customersel != null) {
			this.customersel.setBlz(blz);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselIban() {
		if (customersel != null) {
			return customersel.getIban();
		} else {
			return null;
		}
	}

	public void setCustomerselIban(String iban) {
		if (customersel != null) {
			this.customersel.setIban(iban);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselKonto() {
		if (customersel != null) {
			return customersel.getKonto();
		} else {
			return null;
		}
	}

	public void setCustomerselKonto(String konto) {
		if (customersel != null) {
			this.customersel.setKonto(konto);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselBearbeiter() {
		if (customersel != null) {
			return customersel.getBearbeiter();
		} else {
			return null;
		}
	}

	public void setCustomerselBearbeiter(String bearbeiter) {
		if (customersel != null) {
			this.customersel.setBearbeiter(bearbeiter);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselUstid() {
		if (customersel != null) {
			return customersel.getUstid();
		} else {
			return null;
		}
	}

	public void setCustomerselUstid(String ustid) {
		if (customersel != null) {
			this.customersel.setUstid(ustid);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselHrb() {
		if (customersel != null) {
			return customersel.getHrb();
		} else {
			return null;
		}
	}

	public void setCustomerselHrb(String hrb) {
		if (customersel != null) {
			this.customersel.setHrb(hrb);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselExternalAccount() {
		if (customersel != null) {
			return customersel.getExternalAccount();
		} else {
			return null;
		}
	}

	public void setCustomerselExternalAccount(String externalAccount) {
		if (customersel != null) {
			this.customersel.setExternalAccount(externalAccount);
		} else
			log.debug("customerselService is null!");
	}

	/**
	 * Boolean.FALSE unboxes to false. A false result does not show whether customersel is set,
	 * because a held DTO with the flag off returns the same value.
	 */
	public boolean getCustomerselDelayedBilling() {
		if (customersel != null) {
			return customersel.getDelayedBilling();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselDelayedBilling(boolean delayedBilling) {
		if (customersel != null) {
			this.customersel.setDelayedBilling(delayedBilling);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselDirectDebiting() {
		if (customersel != null) {
			return customersel.getDirectDebiting();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselDirectDebiting(boolean directDebiting) {
		if (customersel != null) {
			this.customersel.setDirectDebiting(directDebiting);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselGrossflag() {
		if (customersel != null) {
			return customersel.getGrossflag();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselGrossflag(boolean grossflag) {
		if (customersel != null) {
			this.customersel.setGrossflag(grossflag);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselTaxexempt() {
		if (customersel != null) {
			return customersel.getTaxexempt();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselTaxexempt(boolean taxexempt) {
		if (customersel != null) {
			this.customersel.setTaxexempt(taxexempt);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselCheckCredit() {
		if (customersel != null) {
			return customersel.getCheckCredit();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselCheckCredit(boolean checkCredit) {
		if (customersel != null) {
			this.customersel.setCheckCredit(checkCredit);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselNoDeliveryCosts() {
		if (customersel != null) {
			return customersel.getNoDeliveryCosts();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselNoDeliveryCosts(boolean noDeliveryCosts) {
		if (customersel != null) {
			this.customersel.setNoDeliveryCosts(noDeliveryCosts);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselPrintDeliveryNote() {
		if (customersel != null) {
			return customersel.getPrintDeliveryNote();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselPrintDeliveryNote(boolean printDeliveryNote) {
		if (customersel != null) {
			this.customersel.setPrintDeliveryNote(printDeliveryNote);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselBarred() {
		if (customersel != null) {
			return customersel.getBarred();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselBarred(boolean barred) {
		if (customersel != null) {
			this.customersel.setBarred(barred);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselPersonalAssortment() {
		if (customersel != null) {
			return customersel.getPersonalAssortment();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselPersonalAssortment(boolean personalAssortment) {
		if (customersel != null) {
			this.customersel.setPersonalAssortment(personalAssortment);
		} else
			log.debug("customerselService is null!");
	}

	/**
	 * 0 is returned both when customersel is missing and when the stored rebate is zero.
	 */
	public double getCustomerselRebate() {
		if (customersel != null) {
			return customersel.getRebate();
		} else {
			return 0d;
		}
	}

	public void setCustomerselRebate(double rebate) {
		if (customersel != null) {
			this.customersel.setRebate(rebate);
		} else
			log.debug("customerselService is null!");
	}

	public boolean getCustomerselPriceleadIsFallback() {
		if (customersel != null) {
			return customersel.getPriceleadIsFallback();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselPriceleadIsFallback(boolean priceleadIsFallback) {
		if (customersel != null) {
			this.customersel.setPriceleadIsFallback(priceleadIsFallback);
		} else
			log.debug("customerselService is null!");
	}

	/**
	 * Unlike the scalar setters, this requires customersel to be non-null and throws
	 * NullPointerException otherwise. The argument must be a McustomerDto or the cast fails.
	 */
	public void setCustomerselPricelead(IDto pricelead) {
		this.customersel.setPricelead((McustomerDto) pricelead);
	}

	public boolean getCustomerselRestrictedLicenceSettlement() {
		if (customersel != null) {
			return customersel.getRestrictedLicenceSettlement();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerselRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
		if (customersel != null) {
			this.customersel.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
		} else
			log.debug("customerselService is null!");
	}

	/**
	 * Same precondition as setCustomerselPricelead: customersel must be set and the argument must
	 * be a McustomerDto.
	 */
	public void setCustomerselBillRecipient(IDto billRecipient) {
		this.customersel.setBillRecipient((McustomerDto) billRecipient);
	}

	/**
	 * The add and remove methods below all require a non-null customersel and an argument of the
	 * type named in the cast. A wrong type throws ClassCastException.
	 */
	public void addToCustomerselClients(IDto clients) {
		this.customersel.addToClients((McustomerDto) clients);
	}

	public void removeFromCustomerselClients(IDto clients) {
		this.customersel.removeFromClients((McustomerDto) clients);
	}

	public void addToCustomerselCustomers(IDto customers) {
		this.customersel.addToCustomers((McustomerDto) customers);
	}

	public void removeFromCustomerselCustomers(IDto customers) {
		this.customersel.removeFromCustomers((McustomerDto) customers);
	}

	/**
	 * Prices take McustomerPriceDto, stores and ofStore take MstoreDto, and orders take COrderDto;
	 * clients and customers above take McustomerDto.
	 */
	public void addToCustomerselPrices(IDto prices) {
		this.customersel.addToPrices((McustomerPriceDto) prices);
	}

	public void removeFromCustomerselPrices(IDto prices) {
		this.customersel.removeFromPrices((McustomerPriceDto) prices);
	}

	public void addToCustomerselStores(IDto stores) {
		this.customersel.addToStores((MstoreDto) stores);
	}

	public void removeFromCustomerselStores(IDto stores) {
		this.customersel.removeFromStores((MstoreDto) stores);
	}

	public void addToCustomerselOfStore(IDto ofStore) {
		this.customersel.addToOfStore((MstoreDto) ofStore);
	}

	public void removeFromCustomerselOfStore(IDto ofStore) {
		this.customersel.removeFromOfStore((MstoreDto) ofStore);
	}

	public void addToCustomerselOrders(IDto orders) {
		this.customersel.addToOrders((COrderDto) orders);
	}

	public void removeFromCustomerselOrders(IDto orders) {
		this.customersel.removeFromOrders((COrderDto) orders);
	}

	public String getCustomerselDkname() {
		if (customersel != null) {
			return customersel.getDkname();
		} else {
			return null;
		}
	}

	public void setCustomerselDkname(String dkname) {
		if (customersel != null) {
			this.customersel.setDkname(dkname);
		} else
			log.debug("customerselService is null!");
	}

	public String getCustomerselSname() {
		if (customersel != null) {
			return customersel.getSname();
		} else {
			return null;
		}
	}

	public void setCustomerselSname(String sname) {
		if (customersel != null) {
			this.customersel.setSname(sname);
		} else
			log.debug("customerselService is null!");
	}

	/**
	 * Replaces customersel, sending the onCustomerSel trigger first and then a "customersel"
	 * property change.
	 */
	public void setCustomersel(IDto customersel) {
		// The trigger is sent only when a state machine is attached and the value really changes:
		// null to non-null, non-null to null, or two DTOs that are not equal by equals. Setting
		// the same or an equal DTO again, or null over null, sends nothing.
		if (statemachine != null)
			if ((this.customersel != null || customersel != null)
					&& (this.customersel == null || !this.customersel.equals((McustomerDto) customersel))) {
				// The event goes out before the field is assigned, so anything reading customersel
				// while handling it still sees the previous DTO.
				statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCustomerSel"));
			}
		log.debug("firePropertyChange(\"customersel\",{},{}", this.customersel, (McustomerDto) customersel);
		// Java evaluates arguments left to right, so the old value is read before the assignment
		// in the third argument takes effect, and listeners get the old and new values in the
		// right order. An argument that is not a McustomerDto fails a cast with
		// ClassCastException. When no DTO was held before, that happens after the trigger has
		// already been sent.
		pcs.firePropertyChange("customersel", this.customersel, this.customersel = (McustomerDto) customersel);
	}

	/**
	 * Writes the DTO through the "customersel" service, then reloads it and stores the reloaded
	 * instance, so the held DTO reflects the persisted state rather than the argument. Because it
	 * goes through setCustomersel, onCustomerSel fires if the reloaded DTO is not equal to the
	 * current one.
	 */
	public void updateCustomersel(IDto customersel) {
		((IDTOService<McustomerDto>) dtoServices.get("customersel")).update((McustomerDto) customersel);
		McustomerDto dto = ((IDTOService<McustomerDto>) dtoServices.get("customersel"))
				.reload((McustomerDto) customersel);
		setCustomersel(dto);
	}

	/**
	 * Stores the reloaded instance in place of the argument; the same trigger rule as
	 * setCustomersel applies.
	 */
	public void reloadCustomersel(IDto customersel) {
		McustomerDto dto = ((IDTOService<McustomerDto>) dtoServices.get("customersel"))
				.reload((McustomerDto) customersel);
		setCustomersel(dto);
	}

	/**
	 * Only deletes through the service. The customersel field is not cleared, even when it holds
	 * the DTO being deleted, and no event or property change is sent.
	 */
	public void deleteCustomersel(IDto customersel) {
		((IDTOService<McustomerDto>) dtoServices.get("customersel")).delete((McustomerDto) customersel);
	}

	/**
	 * May return null when no customer is held.
	 */
	public IDto getCustomer() {
		return customer;
	}

	// Gets the id value of the customer
	public String getCustomerId() {
		// There is no null guard here. With no customer held, this throws NullPointerException
		// instead of returning null like the other getters.
		return customer.getId();
	}

	/**
	 * 0 is returned when no customer is held, which cannot be told apart from a stored account
	 * number of zero.
	 */
	public long getCustomerAccount_num() {
		if (customer != null) {
			return customer.getAccount_num();
		} else {
			return 0l;
		}
	}

	/**
	 * A null customer drops the value with only a debug log entry. The same holds for all customer
	 * scalar setters below.
	 */
	public void setCustomerAccount_num(long account_num) {
		if (customer != null) {
			this.customer.setAccount_num(account_num);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerFullname() {
		if (customer != null) {
			return customer.getFullname();
		} else {
			return null;
		}
	}

	public void setCustomerFullname(String fullname) {
		if (customer != null) {
			this.customer.setFullname(fullname);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerFname() {
		if (customer != null) {
			return customer.getFname();
		} else {
			return null;
		}
	}

	public void setCustomerFname(String fname) {
		if (customer != null) {
			this.customer.setFname(fname);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerLname() {
		if (customer != null) {
			return customer.getLname();
		} else {
			return null;
		}
	}

	public void setCustomerLname(String lname) {
		if (customer != null) {
			this.customer.setLname(lname);
		} else
			log.debug("customerService is null!");
	}

	/**
	 * Requires customer to be non-null and the argument to be a MaddressDto. The address add and
	 * remove methods below share this precondition.
	 */
	public void setCustomerAddress(IDto address) {
		this.customer.setAddress((MaddressDto) address);
	}

	public void addToCustomerAddresses(IDto addresses) {
		this.customer.addToAddresses((MaddressDto) addresses);
	}

	public void removeFromCustomerAddresses(IDto addresses) {
		this.customer.removeFromAddresses((MaddressDto) addresses);
	}

	public String getCustomerAddress1() {
		if (customer != null) {
			return customer.getAddress1();
		} else {
			return null;
		}
	}

	public void setCustomerAddress1(String address1) {
		if (customer != null) {
			this.customer.setAddress1(address1);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerPostal_code() {
		if (customer != null) {
			return customer.getPostal_code();
		} else {
			return null;
		}
	}

	public void setCustomerPostal_code(String postal_code) {
		if (customer != null) {
			this.customer.setPostal_code(postal_code);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerCity() {
		if (customer != null) {
			return customer.getCity();
		} else {
			return null;
		}
	}

	public void setCustomerCity(String city) {
		if (customer != null) {
			this.customer.setCity(city);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerState_province() {
		if (customer != null) {
			return customer.getState_province();
		} else {
			return null;
		}
	}

	public void setCustomerState_province(String state_province) {
		if (customer != null) {
			this.customer.setState_province(state_province);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerCountry() {
		if (customer != null) {
			return customer.getCountry();
		} else {
			return null;
		}
	}

	public void setCustomerCountry(String country) {
		if (customer != null) {
			this.customer.setCountry(country);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerPhone1() {
		if (customer != null) {
			return customer.getPhone1();
		} else {
			return null;
		}
	}

	public void setCustomerPhone1(String phone1) {
		if (customer != null) {
			this.customer.setPhone1(phone1);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerPhone2() {
		if (customer != null) {
			return customer.getPhone2();
		} else {
			return null;
		}
	}

	public void setCustomerPhone2(String phone2) {
		if (customer != null) {
			this.customer.setPhone2(phone2);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerFax() {
		if (customer != null) {
			return customer.getFax();
		} else {
			return null;
		}
	}

	public void setCustomerFax(String fax) {
		if (customer != null) {
			this.customer.setFax(fax);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerBank() {
		if (customer != null) {
			return customer.getBank();
		} else {
			return null;
		}
	}

	public void setCustomerBank(String bank) {
		if (customer != null) {
			this.customer.setBank(bank);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerBic() {
		if (customer != null) {
			return customer.getBic();
		} else {
			return null;
		}
	}

	public void setCustomerBic(String bic) {
		if (customer != null) {
			this.customer.setBic(bic);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerBlz() {
		if (customer != null) {
			return customer.getBlz();
		} else {
			return null;
		}
	}

	public void setCustomerBlz(String blz) {
		if (customer != null) {
			this.customer.setBlz(blz);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerIban() {
		if (customer != null) {
			return customer.getIban();
		} else {
			return null;
		}
	}

	public void setCustomerIban(String iban) {
		if (customer != null) {
			this.customer.setIban(iban);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerKonto() {
		if (customer != null) {
			return customer.getKonto();
		} else {
			return null;
		}
	}

	public void setCustomerKonto(String konto) {
		if (customer != null) {
			this.customer.setKonto(konto);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerBearbeiter() {
		if (customer != null) {
			return customer.getBearbeiter();
		} else {
			return null;
		}
	}

	public void setCustomerBearbeiter(String bearbeiter) {
		if (customer != null) {
			this.customer.setBearbeiter(bearbeiter);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerUstid() {
		if (customer != null) {
			return customer.getUstid();
		} else {
			return null;
		}
	}

	public void setCustomerUstid(String ustid) {
		if (customer != null) {
			this.customer.setUstid(ustid);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerHrb() {
		if (customer != null) {
			return customer.getHrb();
		} else {
			return null;
		}
	}

	public void setCustomerHrb(String hrb) {
		if (customer != null) {
			this.customer.setHrb(hrb);
		} else
			log.debug("customerService is null!");
	}

	public String getCustomerExternalAccount() {
		if (customer != null) {
			return customer.getExternalAccount();
		} else {
			return null;
		}
	}

	public void setCustomerExternalAccount(String externalAccount) {
		if (customer != null) {
			this.customer.setExternalAccount(externalAccount);
		} else
			log.debug("customerService is null!");
	}

	/**
	 * As with customersel, false is also the result for a missing customer, so it cannot
	 * distinguish absence from a stored false.
	 */
	public boolean getCustomerDelayedBilling() {
		if (customer != null) {
			return customer.getDelayedBilling();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerDelayedBilling(boolean delayedBilling) {
		if (customer != null) {
			this.customer.setDelayedBilling(delayedBilling);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerDirectDebiting() {
		if (customer != null) {
			return customer.getDirectDebiting();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerDirectDebiting(boolean directDebiting) {
		if (customer != null) {
			this.customer.setDirectDebiting(directDebiting);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerGrossflag() {
		if (customer != null) {
			return customer.getGrossflag();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerGrossflag(boolean grossflag) {
		if (customer != null) {
			this.customer.setGrossflag(grossflag);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerTaxexempt() {
		if (customer != null) {
			return customer.getTaxexempt();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerTaxexempt(boolean taxexempt) {
		if (customer != null) {
			this.customer.setTaxexempt(taxexempt);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerCheckCredit() {
		if (customer != null) {
			return customer.getCheckCredit();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerCheckCredit(boolean checkCredit) {
		if (customer != null) {
			this.customer.setCheckCredit(checkCredit);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerNoDeliveryCosts() {
		if (customer != null) {
			return customer.getNoDeliveryCosts();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerNoDeliveryCosts(boolean noDeliveryCosts) {
		if (customer != null) {
			this.customer.setNoDeliveryCosts(noDeliveryCosts);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerPrintDeliveryNote() {
		if (customer != null) {
			return customer.getPrintDeliveryNote();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerPrintDeliveryNote(boolean printDeliveryNote) {
		if (customer != null) {
			this.customer.setPrintDeliveryNote(printDeliveryNote);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerBarred() {
		if (customer != null) {
			return customer.getBarred();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerBarred(boolean barred) {
		if (customer != null) {
			this.customer.setBarred(barred);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerPersonalAssortment() {
		if (customer != null) {
			return customer.getPersonalAssortment();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerPersonalAssortment(boolean personalAssortment) {
		if (customer != null) {
			this.customer.setPersonalAssortment(personalAssortment);
		} else
			log.debug("customerService is null!");
	}

	/**
	 * 0 is returned for a missing customer as well as for a stored zero rebate.
	 */
	public double getCustomerRebate() {
		if (customer != null) {
			return customer.getRebate();
		} else {
			return 0d;
		}
	}

	public void setCustomerRebate(double rebate) {
		if (customer != null) {
			this.customer.setRebate(rebate);
		} else
			log.debug("customerService is null!");
	}

	public boolean getCustomerPriceleadIsFallback() {
		if (customer != null) {
			return customer.getPriceleadIsFallback();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCustomerPriceleadIsFallback(boolean priceleadIsFallback) {
		if (customer != null) {
			this.customer.setPriceleadIsFallback(priceleadIsFallback);
		} else
			log.debug("customerService is null!");
	}

}
