package net.pelnono.app.pos.common.order.statemachines.picked;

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
 * Suppresses every compiler warning for the class, including those for the unchecked
 * IDTOService<McustomerDto> casts on dtoServices entries.
 */
@SuppressWarnings("all")
public class DataControl extends AbstractDataProvider {
  /**
   * The "datacontrol." prefix groups every data control logger under one dotted name, so one
   * logging setting can cover them all.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol."+"net.pelnono.app.pos.common.order.statemachines.picked.DataControl");
  /**
   * generated-info: property:customersel
   * generated-info: transient:false
   */
  private McustomerDto customersel;
  /**
   * generated-info: property:customer
   * generated-info: transient:false
   */
  private McustomerDto customer;

  /**
   * Set the property bic of property customersel
   */
  public void setCustomerselBic(String bic) {
    // With no customersel, the value is dropped and only a debug line is written. The caller gets
    // no error, and nothing is kept to apply once a bean is set.
    if(customersel != null) {
      customersel.setBic(bic);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property blz of property customersel
   */
  public String getCustomerselBlz() {
    // A missing customersel and an unset blz both come back as null, so callers cannot tell the
    // two apart.
    if(customersel != null) {
      return customersel.getBlz();
    } else {
      return null;
    }
  }

  /**
   * Set the property blz of property customersel
   */
  public void setCustomerselBlz(String blz) {
    if(customersel != null) {
      customersel.setBlz(blz);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property iban of property customersel
   */
  public String getCustomerselIban() {
    if(customersel != null) {
      return customersel.getIban();
    } else {
      return null;
    }
  }

  /**
   * Set the property iban of property customersel
   */
  public void setCustomerselIban(String iban) {
    if(customersel != null) {
      customersel.setIban(iban);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property konto of property customersel
   */
  public String getCustomerselKonto() {
    if(customersel != null) {
      return customersel.getKonto();
    } else {
      return null;
    }
  }

  /**
   * Set the property konto of property customersel
   */
  public void setCustomerselKonto(String konto) {
    if(customersel != null) {
      customersel.setKonto(konto);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property bearbeiter of property customersel
   */
  public String getCustomerselBearbeiter() {
    if(customersel != null) {
      return customersel.getBearbeiter();
    } else {
      return null;
    }
  }

  /**
   * Set the property bearbeiter of property customersel
   */
  public void setCustomerselBearbeiter(String bearbeiter) {
    if(customersel != null) {
      customersel.setBearbeiter(bearbeiter);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property ustid of property customersel
   */
  public String getCustomerselUstid() {
    if(customersel != null) {
      return customersel.getUstid();
    } else {
      return null;
    }
  }

  /**
   * Set the property ustid of property customersel
   */
  public void setCustomerselUstid(String ustid) {
    if(customersel != null) {
      customersel.setUstid(ustid);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property hrb of property customersel
   */
  public String getCustomerselHrb() {
    if(customersel != null) {
      return customersel.getHrb();
    } else {
      return null;
    }
  }

  /**
   * Set the property hrb of property customersel
   */
  public void setCustomerselHrb(String hrb) {
    if(customersel != null) {
      customersel.setHrb(hrb);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property externalAccount of property customersel
   */
  public String getCustomerselExternalAccount() {
    if(customersel != null) {
      return customersel.getExternalAccount();
    } else {
      return null;
    }
  }

  /**
   * Set the property externalAccount of property customersel
   */
  public void setCustomerselExternalAccount(String externalAccount) {
    if(customersel != null) {
      customersel.setExternalAccount(externalAccount);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property delayedBilling of property customersel
   */
  public boolean getCustomerselDelayedBilling() {
    // Boolean.FALSE is unboxed to false, so a missing customersel reads the same as a stored
    // false.
    if(customersel != null) {
      return customersel.getDelayedBilling();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property delayedBilling of property customersel
   */
  public void setCustomerselDelayedBilling(boolean delayedBilling) {
    // Like the other scalar setters, this is a no-op apart from a debug line when customersel is
    // null.
    if(customersel != null) {
      customersel.setDelayedBilling(delayedBilling);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property directDebiting of property customersel
   */
  public boolean getCustomerselDirectDebiting() {
    if(customersel != null) {
      return customersel.getDirectDebiting();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property directDebiting of property customersel
   */
  public void setCustomerselDirectDebiting(boolean directDebiting) {
    if(customersel != null) {
      customersel.setDirectDebiting(directDebiting);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property grossflag of property customersel
   */
  public boolean getCustomerselGrossflag() {
    if(customersel != null) {
      return customersel.getGrossflag();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property grossflag of property customersel
   */
  public void setCustomerselGrossflag(boolean grossflag) {
    if(customersel != null) {
      customersel.setGrossflag(grossflag);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property taxexempt of property customersel
   */
  public boolean getCustomerselTaxexempt() {
    if(customersel != null) {
      return customersel.getTaxexempt();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property taxexempt of property customersel
   */
  public void setCustomerselTaxexempt(boolean taxexempt) {
    if(customersel != null) {
      customersel.setTaxexempt(taxexempt);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property checkCredit of property customersel
   */
  public boolean getCustomerselCheckCredit() {
    if(customersel != null) {
      return customersel.getCheckCredit();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property checkCredit of property customersel
   */
  public void setCustomerselCheckCredit(boolean checkCredit) {
    if(customersel != null) {
      customersel.setCheckCredit(checkCredit);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property noDeliveryCosts of property customersel
   */
  public boolean getCustomerselNoDeliveryCosts() {
    if(customersel != null) {
      return customersel.getNoDeliveryCosts();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property noDeliveryCosts of property customersel
   */
  public void setCustomerselNoDeliveryCosts(boolean noDeliveryCosts) {
    if(customersel != null) {
      customersel.setNoDeliveryCosts(noDeliveryCosts);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property printDeliveryNote of property customersel
   */
  public boolean getCustomerselPrintDeliveryNote() {
    if(customersel != null) {
      return customersel.getPrintDeliveryNote();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property printDeliveryNote of property customersel
   */
  public void setCustomerselPrintDeliveryNote(boolean printDeliveryNote) {
    if(customersel != null) {
      customersel.setPrintDeliveryNote(printDeliveryNote);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property barred of property customersel
   */
  public boolean getCustomerselBarred() {
    if(customersel != null) {
      return customersel.getBarred();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property barred of property customersel
   */
  public void setCustomerselBarred(boolean barred) {
    if(customersel != null) {
      customersel.setBarred(barred);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property personalAssortment of property customersel
   */
  public boolean getCustomerselPersonalAssortment() {
    if(customersel != null) {
      return customersel.getPersonalAssortment();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property personalAssortment of property customersel
   */
  public void setCustomerselPersonalAssortment(boolean personalAssortment) {
    if(customersel != null) {
      customersel.setPersonalAssortment(personalAssortment);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property rebate of property customersel
   */
  public double getCustomerselRebate() {
    // Returns 0 when no customersel is set, which cannot be told apart from a stored rebate of 0.
    if(customersel != null) {
      return customersel.getRebate();
    } else {
      return 0;
    }
  }

  /**
   * Set the property rebate of property customersel
   */
  public void setCustomerselRebate(double rebate) {
    // The rebate is stored as given, with no range check here. With no customersel, it is dropped.
    if(customersel != null) {
      customersel.setRebate(rebate);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property priceleadIsFallback of property customersel
   */
  public boolean getCustomerselPriceleadIsFallback() {
    // Returns false when no customersel is set, which is the same as a stored false.
    if(customersel != null) {
      return customersel.getPriceleadIsFallback();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property priceleadIsFallback of property customersel
   */
  public void setCustomerselPriceleadIsFallback(boolean priceleadIsFallback) {
    if(customersel != null) {
      customersel.setPriceleadIsFallback(priceleadIsFallback);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Set the property pricelead of property customersel
   */
  public void setCustomerselPricelead(IDto pricelead) {
    // Unlike the scalar setters, this has no null guard, so customersel must be set first. The
    // argument must be an McustomerDto or the cast throws ClassCastException. A null argument
    // passes the cast and reaches setPricelead as it is.
    customersel.setPricelead((McustomerDto)pricelead);
  }

  /**
   * Get the property restrictedLicenceSettlement of property customersel
   */
  public boolean getCustomerselRestrictedLicenceSettlement() {
    if(customersel != null) {
      return customersel.getRestrictedLicenceSettlement();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property restrictedLicenceSettlement of property customersel
   */
  public void setCustomerselRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
    if(customersel != null) {
      customersel.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Set the property billRecipient of property customersel
   */
  public void setCustomerselBillRecipient(IDto billRecipient) {
    // Requires customersel to be set. The argument must be an McustomerDto, while null is passed
    // through unchanged.
    customersel.setBillRecipient((McustomerDto)billRecipient);
  }

  /**
   * Add to the property clients of property customersel
   */
  public void addToCustomerselClients(IDto clients) {
    // Requires customersel to be set and the argument to be an McustomerDto. A null argument
    // passes the cast and is handed to addToClients as it is.
    customersel.addToClients((McustomerDto)clients);
  }

  /**
   * Remove from the property clients of property customersel
   */
  public void removeFromCustomerselClients(IDto clients) {
    // Same preconditions as addToCustomerselClients: customersel must be set and the argument must
    // be an McustomerDto or null.
    customersel.removeFromClients((McustomerDto)clients);
  }

  /**
   * Add to the property customers of property customersel
   */
  public void addToCustomerselCustomers(IDto customers) {
    // Requires customersel to be set. Here the element type is McustomerDto as well, but the
    // collection is customers rather than clients.
    customersel.addToCustomers((McustomerDto)customers);
  }

  /**
   * Remove from the property customers of property customersel
   */
  public void removeFromCustomerselCustomers(IDto customers) {
    // Requires customersel to be set and an McustomerDto or null argument.
    customersel.removeFromCustomers((McustomerDto)customers);
  }

  /**
   * Add to the property prices of property customersel
   */
  public void addToCustomerselPrices(IDto prices) {
    // Price entries are cast to McustomerPriceDto, not McustomerDto. Any other DTO type throws
    // ClassCastException, and customersel must be set.
    customersel.addToPrices((McustomerPriceDto)prices);
  }

  /**
   * Remove from the property prices of property customersel
   */
  public void removeFromCustomerselPrices(IDto prices) {
    // Requires customersel to be set and an McustomerPriceDto or null argument.
    customersel.removeFromPrices((McustomerPriceDto)prices);
  }

  /**
   * Add to the property stores of property customersel
   */
  public void addToCustomerselStores(IDto stores) {
    // Store entries are cast to MstoreDto, and customersel must be set.
    customersel.addToStores((MstoreDto)stores);
  }

  /**
   * Remove from the property stores of property customersel
   */
  public void removeFromCustomerselStores(IDto stores) {
    // Requires customersel to be set and an MstoreDto or null argument.
    customersel.removeFromStores((MstoreDto)stores);
  }

  /**
   * Add to the property ofStore of property customersel
   */
  public void addToCustomerselOfStore(IDto ofStore) {
    // ofStore also takes MstoreDto elements and needs customersel to be set.
    customersel.addToOfStore((MstoreDto)ofStore);
  }

  /**
   * Remove from the property ofStore of property customersel
   */
  public void removeFromCustomerselOfStore(IDto ofStore) {
    // Requires customersel to be set and an MstoreDto or null argument.
    customersel.removeFromOfStore((MstoreDto)ofStore);
  }

  /**
   * Add to the property orders of property customersel
   */
  public void addToCustomerselOrders(IDto orders) {
    // Order entries are cast to COrderDto, and customersel must be set.
    customersel.addToOrders((COrderDto)orders);
  }

  /**
   * Remove from the property orders of property customersel
   */
  public void removeFromCustomerselOrders(IDto orders) {
    // Requires customersel to be set and a COrderDto or null argument.
    customersel.removeFromOrders((COrderDto)orders);
  }

  /**
   * Get the property dkname of property customersel
   */
  public String getCustomerselDkname() {
    if(customersel != null) {
      return customersel.getDkname();
    } else {
      return null;
    }
  }

  /**
   * Set the property dkname of property customersel
   */
  public void setCustomerselDkname(String dkname) {
    if(customersel != null) {
      customersel.setDkname(dkname);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * Get the property sname of property customersel
   */
  public String getCustomerselSname() {
    if(customersel != null) {
      return customersel.getSname();
    } else {
      return null;
    }
  }

  /**
   * Set the property sname of property customersel
   */
  public void setCustomerselSname(String sname) {
    if(customersel != null) {
      customersel.setSname(sname);
    } else {
      log.debug("customerselService is null!");
    }
  }

  /**
   * setter of Mcustomer bean of customersel
   */
  public void setCustomersel(IDto customersel) {
    // The onCustomerSel trigger is raised only when a state machine is attached and the bean
    // really changes. If both the old and new beans are null, or the old bean equals the new one
    // under McustomerDto.equals, no event is sent. An argument that is not an McustomerDto fails a
    // cast here or in the log call below, before the field is assigned.
    if ((statemachine != null) && (((this.customersel != null) || (customersel != null)) && ((this.customersel == null) || !this.customersel.equals((McustomerDto)customersel)))) {
      // The event is raised before the field is assigned below, so when processEvent is called,
      // this.customersel still holds the previous bean.
      statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCustomerSel"));
    }
    // This is a parameterised SLF4J message, so the beans are only turned into strings when debug
    // output is enabled for this logger.
    log.debug("firePropertyChange(\"customersel\",{},{}",this.customersel,(McustomerDto)customersel);
    // Java evaluates arguments left to right. The old bean is read as the second argument before
    // the assignment in the third argument replaces it, so listeners receive the pair (old, new).
    // This call runs whether or not the trigger above was sent.
    pcs.firePropertyChange("customersel", this.customersel, this.customersel = (McustomerDto)customersel);
  }

  /**
   * updates the managed bean for Mcustomer bean of customersel
   */
  public void updateCustomersel(IDto customersel) {
    ((IDTOService<McustomerDto>)dtoServices.get("customersel")).update((McustomerDto) customersel);
    // The bean is written first and then read back. The reloaded instance, not the argument,
    // becomes customersel. Because this goes through setCustomersel, onCustomerSel fires whenever
    // the reloaded bean does not equal the one currently held.
    McustomerDto dto = ((IDTOService<McustomerDto>)dtoServices.get("customersel")).reload((McustomerDto) customersel);
    setCustomersel(dto);
  }

  /**
   * reloads the managed bean for Mcustomer bean of customersel
   */
  public void reloadCustomersel(IDto customersel) {
    // Nothing is written before the reload, unlike updateCustomersel. The reloaded instance
    // replaces customersel through setCustomersel, so the usual trigger and property change rules
    // apply.
    McustomerDto dto = ((IDTOService<McustomerDto>)dtoServices.get("customersel")).reload((McustomerDto) customersel);
    setCustomersel(dto);
  }

  /**
   * deletes the managed bean for Mcustomer bean of customersel
   */
  public void deleteCustomersel(IDto customersel) {
    ((IDTOService<McustomerDto>)dtoServices.get("customersel")).delete((McustomerDto) customersel);
  }

  /**
   * getter of Mcustomer bean of customer
   */
  public IDto getCustomer() {
    // Returns the held bean itself, or null when none is set. Changes made through the returned
    // object are seen by every getter below, because they all read this same field.
    return customer;
  }

  /**
   * Get the property id of property customer
   */
  public String getCustomerId() {
    // Unlike the other customer getters, this has no null guard. Calling it while customer is null
    // throws NullPointerException.
    return customer.getId();
  }

  /**
   * Get the property account_num of property customer
   */
  public long getCustomerAccount_num() {
    // 0 stands both for "no customer" and for a stored account number of 0.
    if (customer != null) {
      return customer.getAccount_num();
    } else {
      return 0l;
    }
  }

  /**
   * Set the property account_num of property customer
   */
  public void setCustomerAccount_num(long account_num) {
    // With no customer, the value is dropped and only a debug line is written.
    if (customer != null) {
      customer.setAccount_num(account_num);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property fullname of property customer
   */
  public String getCustomerFullname() {
    // Returns null both when customer is null and when fullname is unset.
    if(customer != null) {
      return customer.getFullname();
    } else {
      return null;
    }
  }

  /**
   * Set the property fullname of property customer
   */
  public void setCustomerFullname(String fullname) {
    if (customer != null) {
      customer.setFullname(fullname);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property fname of property customer
   */
  public String getCustomerFname() {
    if(customer != null) {
      return customer.getFname();
    } else {
      return null;
    }
  }

  /**
   * Set the property fname of property customer
   */
  public void setCustomerFname(String fname) {
    if (customer != null) {
      customer.setFname(fname);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property lname of property customer
   */
  public String getCustomerLname() {
    if(customer != null) {
      return customer.getLname();
    } else {
      return null;
    }
  }

  /**
   * Set the property lname of property customer
   */
  public void setCustomerLname(String lname) {
    if (customer != null) {
      customer.setLname(lname);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Set the property address of property customer
   */
  public void setCustomerAddress(IDto address) {
    // Requires customer to be set. The argument must be an MaddressDto or null, otherwise the cast
    // throws ClassCastException.
    customer.setAddress((MaddressDto)address);
  }

  /**
   * Add to the property addresses of property customer
   */
  public void addToCustomerAddresses(IDto addresses) {
    // Requires customer to be set and an MaddressDto or null argument.
    customer.addToAddresses((MaddressDto)addresses);
  }

  /**
   * Remove from the property addresses of property customer
   */
  public void removeFromCustomerAddresses(IDto addresses) {
    // Requires customer to be set and an MaddressDto or null argument.
    customer.removeFromAddresses((MaddressDto)addresses);
  }

  /**
   * Get the property address1 of property customer
   */
  public String getCustomerAddress1() {
    if(customer != null) {
      return customer.getAddress1();
    } else {
      return null;
    }
  }

  /**
   * Set the property address1 of property customer
   */
  public void setCustomerAddress1(String address1) {
    if (customer != null) {
      customer.setAddress1(address1);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property postal_code of property customer
   */
  public String getCustomerPostal_code() {
    if(customer != null) {
      return customer.getPostal_code();
    } else {
      return null;
    }
  }

  /**
   * Set the property postal_code of property customer
   */
  public void setCustomerPostal_code(String postal_code) {
    if (customer != null) {
      customer.setPostal_code(postal_code);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property city of property customer
   */
  public String getCustomerCity() {
    if(customer != null) {
      return customer.getCity();
    } else {
      return null;
    }
  }

  /**
   * Set the property city of property customer
   */
  public void setCustomerCity(String city) {
    if (customer != null) {
      customer.setCity(city);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property state_province of property customer
   */
  public String getCustomerState_province() {
    if(customer != null) {
      return customer.getState_province();
    } else {
      return null;
    }
  }

  /**
   * Set the property state_province of property customer
   */
  public void setCustomerState_province(String state_province) {
    if (customer != null) {
      customer.setState_province(state_province);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property country of property customer
   */
  public String getCustomerCountry() {
    if(customer != null) {
      return customer.getCountry();
    } else {
      return null;
    }
  }

  /**
   * Set the property country of property customer
   */
  public void setCustomerCountry(String country) {
    if (customer != null) {
      customer.setCountry(country);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property phone1 of property customer
   */
  public String getCustomerPhone1() {
    if(customer != null) {
      return customer.getPhone1();
    } else {
      return null;
    }
  }

  /**
   * Set the property phone1 of property customer
   */
  public void setCustomerPhone1(String phone1) {
    if (customer != null) {
      customer.setPhone1(phone1);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property phone2 of property customer
   */
  public String getCustomerPhone2() {
    if(customer != null) {
      return customer.getPhone2();
    } else {
      return null;
    }
  }

  /**
   * Set the property phone2 of property customer
   */
  public void setCustomerPhone2(String phone2) {
    if (customer != null) {
      customer.setPhone2(phone2);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property fax of property customer
   */
  public String getCustomerFax() {
    if(customer != null) {
      return customer.getFax();
    } else {
      return null;
    }
  }

  /**
   * Set the property fax of property customer
   */
  public void setCustomerFax(String fax) {
    if (customer != null) {
      customer.setFax(fax);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property bank of property customer
   */
  public String getCustomerBank() {
    if(customer != null) {
      return customer.getBank();
    } else {
      return null;
    }
  }

  /**
   * Set the property bank of property customer
   */
  public void setCustomerBank(String bank) {
    if (customer != null) {
      customer.setBank(bank);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property bic of property customer
   */
  public String getCustomerBic() {
    if(customer != null) {
      return customer.getBic();
    } else {
      return null;
    }
  }

  /**
   * Set the property bic of property customer
   */
  public void setCustomerBic(String bic) {
    if (customer != null) {
      customer.setBic(bic);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property blz of property customer
   */
  public String getCustomerBlz() {
    if(customer != null) {
      return customer.getBlz();
    } else {
      return null;
    }
  }

  /**
   * Set the property blz of property customer
   */
  public void setCustomerBlz(String blz) {
    if (customer != null) {
      customer.setBlz(blz);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property iban of property customer
   */
  public String getCustomerIban() {
    if(customer != null) {
      return customer.getIban();
    } else {
      return null;
    }
  }

  /**
   * Set the property iban of property customer
   */
  public void setCustomerIban(String iban) {
    if (customer != null) {
      customer.setIban(iban);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property konto of property customer
   */
  public String getCustomerKonto() {
    if(customer != null) {
      return customer.getKonto();
    } else {
      return null;
    }
  }

  /**
   * Set the property konto of property customer
   */
  public void setCustomerKonto(String konto) {
    if (customer != null) {
      customer.setKonto(konto);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property bearbeiter of property customer
   */
  public String getCustomerBearbeiter() {
    if(customer != null) {
      return customer.getBearbeiter();
    } else {
      return null;
    }
  }

  /**
   * Set the property bearbeiter of property customer
   */
  public void setCustomerBearbeiter(String bearbeiter) {
    if (customer != null) {
      customer.setBearbeiter(bearbeiter);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property ustid of property customer
   */
  public String getCustomerUstid() {
    if(customer != null) {
      return customer.getUstid();
    } else {
      return null;
    }
  }

  /**
   * Set the property ustid of property customer
   */
  public void setCustomerUstid(String ustid) {
    if (customer != null) {
      customer.setUstid(ustid);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property hrb of property customer
   */
  public String getCustomerHrb() {
    if(customer != null) {
      return customer.getHrb();
    } else {
      return null;
    }
  }

  /**
   * Set the property hrb of property customer
   */
  public void setCustomerHrb(String hrb) {
    if (customer != null) {
      customer.setHrb(hrb);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property externalAccount of property customer
   */
  public String getCustomerExternalAccount() {
    if(customer != null) {
      return customer.getExternalAccount();
    } else {
      return null;
    }
  }

  /**
   * Set the property externalAccount of property customer
   */
  public void setCustomerExternalAccount(String externalAccount) {
    if (customer != null) {
      customer.setExternalAccount(externalAccount);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property delayedBilling of property customer
   */
  public boolean getCustomerDelayedBilling() {
    // Boolean.FALSE is unboxed to false, so a null customer reads the same as a stored false.
    if(customer != null) {
      return customer.getDelayedBilling();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property delayedBilling of property customer
   */
  public void setCustomerDelayedBilling(boolean delayedBilling) {
    if (customer != null) {
      customer.setDelayedBilling(delayedBilling);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property directDebiting of property customer
   */
  public boolean getCustomerDirectDebiting() {
    if(customer != null) {
      return customer.getDirectDebiting();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property directDebiting of property customer
   */
  public void setCustomerDirectDebiting(boolean directDebiting) {
    if (customer != null) {
      customer.setDirectDebiting(directDebiting);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property grossflag of property customer
   */
  public boolean getCustomerGrossflag() {
    if(customer != null) {
      return customer.getGrossflag();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property grossflag of property customer
   */
  public void setCustomerGrossflag(boolean grossflag) {
    if (customer != null) {
      customer.setGrossflag(grossflag);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property taxexempt of property customer
   */
  public boolean getCustomerTaxexempt() {
    if(customer != null) {
      return customer.getTaxexempt();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property taxexempt of property customer
   */
  public void setCustomerTaxexempt(boolean taxexempt) {
    if (customer != null) {
      customer.setTaxexempt(taxexempt);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property checkCredit of property customer
   */
  public boolean getCustomerCheckCredit() {
    if(customer != null) {
      return customer.getCheckCredit();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property checkCredit of property customer
   */
  public void setCustomerCheckCredit(boolean checkCredit) {
    if (customer != null) {
      customer.setCheckCredit(checkCredit);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property noDeliveryCosts of property customer
   */
  public boolean getCustomerNoDeliveryCosts() {
    if(customer != null) {
      return customer.getNoDeliveryCosts();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property noDeliveryCosts of property customer
   */
  public void setCustomerNoDeliveryCosts(boolean noDeliveryCosts) {
    if (customer != null) {
      customer.setNoDeliveryCosts(noDeliveryCosts);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property printDeliveryNote of property customer
   */
  public boolean getCustomerPrintDeliveryNote() {
    if(customer != null) {
      return customer.getPrintDeliveryNote();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property printDeliveryNote of property customer
   */
  public void setCustomerPrintDeliveryNote(boolean printDeliveryNote) {
    if (customer != null) {
      customer.setPrintDeliveryNote(printDeliveryNote);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property barred of property customer
   */
  public boolean getCustomerBarred() {
    if(customer != null) {
      return customer.getBarred();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property barred of property customer
   */
  public void setCustomerBarred(boolean barred) {
    if (customer != null) {
      customer.setBarred(barred);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property personalAssortment of property customer
   */
  public boolean getCustomerPersonalAssortment() {
    if(customer != null) {
      return customer.getPersonalAssortment();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property personalAssortment of property customer
   */
  public void setCustomerPersonalAssortment(boolean personalAssortment) {
    if (customer != null) {
      customer.setPersonalAssortment(personalAssortment);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property rebate of property customer
   */
  public double getCustomerRebate() {
    // Returns 0 when customer is null, which is the same as a stored rebate of 0.
    if(customer != null) {
      return customer.getRebate();
    } else {
      return 0;
    }
  }

  /**
   * Set the property rebate of property customer
   */
  public void setCustomerRebate(double rebate) {
    // The rebate is stored as given. With no customer, it is dropped after a debug line.
    if (customer != null) {
      customer.setRebate(rebate);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Get the property priceleadIsFallback of property customer
   */
  public boolean getCustomerPriceleadIsFallback() {
    if(customer != null) {
      return customer.getPriceleadIsFallback();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property priceleadIsFallback of property customer
   */
  public void setCustomerPriceleadIsFallback(boolean priceleadIsFallback) {
    if (customer != null) {
      customer.setPriceleadIsFallback(priceleadIsFallback);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Set the property pricelead of property customer
   */
  public void setCustomerPricelead(IDto pricelead) {
    // Unlike the neighbouring scalar setters, this has no null guard, so customer must be set. The
    // argument must be an McustomerDto or null.
    customer.setPricelead((McustomerDto)pricelead);
  }

  /**
   * Get the property restrictedLicenceSettlement of property customer
   */
  public boolean getCustomerRestrictedLicenceSettlement() {
    if(customer != null) {
      return customer.getRestrictedLicenceSettlement();
    } else {
      return Boolean.FALSE;
    }
  }

  /**
   * Set the property restrictedLicenceSettlement of property customer
   */
  public void setCustomerRestrictedLicenceSettlement(boolean restrictedLicenceSettlement) {
    if (customer != null) {
      customer.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
    } else {
      log.debug("customerService is null!");
    }
  }

  /**
   * Set the property billRecipient of property customer
   */
  public void setCustomerBillRecipient(IDto billRecipient) {
    // Requires customer to be set and an McustomerDto or null argument.
    customer.setBillRecipient((McustomerDto)billRecipient);
  }

  /**
   * Add to the property clients of property customer
   */
  public void addToCustomerClients(IDto clients) {
    // Requires customer to be set and an McustomerDto or null argument.
    customer.addToClients((McustomerDto)clients);
  }

  /**
   * Remove from the property clients of property customer
   */
  public void removeFromCustomerClients(IDto clients) {
    // Requires customer to be set and an McustomerDto or null argument.
    customer.removeFromClients((McustomerDto)clients);
  }
}
