package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.Mproduct_classDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the country, product class and customer DTOs for the drawer booking state machine, and
 * exposes their fields as flat getter and setter pairs. pcs, queue, fireAsync, statemachine and
 * dtoServices are inherited from AbstractDataProvider. dtoServices is looked up by the keys
 * "country", "productclass" and "customer".
 */
public class DataControl extends AbstractDataProvider {
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.drawerbooking.DataControl");
  
  private CountryDto country;
  
  private Mproduct_classDto productclass;
  
  private McustomerDto customer;
  
  /**
   * Like every scalar getter in this class, this returns a neutral value when no DTO is held:
   * null, 0, 0L, 0.0 or false.
   */
  public String getCountryIsoCode() {
    if (country != null) {
      return country.getIsoCode();
    } else {
      return null;
    }
  }
  
  /**
   * Like every scalar setter in this class, this does nothing but write a debug line when no DTO
   * is held. The value is dropped, not kept for a later setCountry.
   */
  public void setCountryIsoCode(final String isoCode) {
    if (country != null) {
      country.setIsoCode(isoCode);
    } else {
      log.debug("countryService is null!");
    }
  }
  
  /**
   * There is no null guard here. A country must be held and the argument must be a SalesTaxDto, or
   * this throws NullPointerException or ClassCastException. Only the in-memory DTO changes;
   * storing it takes updateCountry.
   */
  public void addToCountryRates(final IDto salesTaxDto) {
    country.addToRates(((SalesTaxDto) salesTaxDto));
  }
  
  public void removeFromCountryRates(final IDto salesTaxDto) {
    country.removeFromRates(((SalesTaxDto) salesTaxDto));
  }
  
  /**
   * Replaces the held country and notifies listeners of the "country" property. The field is
   * assigned before notification, so a listener that reads back through this provider sees the new
   * value. A null argument is accepted and clears the country. An argument of another DTO type
   * fails the cast in the debug call, before the field changes.
   */
  public void setCountry(final IDto countryDto) {
    log.debug("firePropertyChange(\"country\",{},{}", this.country, ((CountryDto) countryDto));
    // Captured in a final local so a queued notification reports the value replaced by this call,
    // not whatever the field holds when the queue is drained.
    final CountryDto old = this.country;
    this.country = ((CountryDto) countryDto);
    Runnable r = new Runnable() {
      public void run() {
        pcs.firePropertyChange("country", old, countryDto);
        log.debug("firePropertyChange(\"country\",{},{} - done ", old, countryDto);
      }
    };
    // When fireAsync is set, the notification is only queued and runs later. Exceptions from it
    // are not caught in this method.
    if (fireAsync) {
      queue.add(r);
    } else {
      // A failing listener is logged and ignored. The new country stays assigned, and the caller
      // does not see the exception.
      try {
        r.run();
      } catch (Exception e) {
        log.warn("exception in notification ignored!", e);
      }
    }
  }
  
  /**
   * Persists the country, then reloads it and makes the reloaded instance the held one, so
   * listeners get the stored state rather than the edited copy. If update or reload throws, the
   * held country is left unchanged.
   */
  public void updateCountry(IDto countryDto) throws DtoServiceException {
    ((IDTOService<CountryDto>)dtoServices.get("country")).update(((CountryDto)countryDto));
    countryDto = ((IDTOService<CountryDto>)dtoServices.get("country")).reload(((CountryDto)countryDto));
    setCountry(countryDto);
  }
  
  /**
   * Replaces the held country with the stored state, dropping any unsaved edits made through the
   * setters.
   */
  public void reloadCountry(IDto countryDto) throws DtoServiceException {
    countryDto = ((IDTOService<CountryDto>)dtoServices.get("country")).reload(((CountryDto)countryDto));
    setCountry(countryDto);
  }
  
  /**
   * Only the service is called. The held country is not cleared, so the getters keep returning the
   * deleted DTO's values until setCountry is called.
   */
  public void deleteCountry(IDto countryDto) throws DtoServiceException {
    ((IDTOService<CountryDto>)dtoServices.get("country")).delete(((CountryDto)countryDto));
  }
  
  public IDto getProductclass() {
    return productclass;
  }
  
  /**
   * Unlike the field getters, this has no null fallback. It throws NullPointerException when no
   * product class is held.
   */
  public String getProductclassId() {
    return productclass.getId();
  }
  
  public String getProductclassProduct_subcategory() {
    if (productclass != null) {
      return productclass.getProduct_subcategory();
    } else {
      return null;
    }
  }
  
  public void setProductclassProduct_subcategory(final String product_subcategory) {
    if (productclass != null) {
      productclass.setProduct_subcategory(product_subcategory);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  public String getProductclassProduct_category() {
    if (productclass != null) {
      return productclass.getProduct_category();
    } else {
      return null;
    }
  }
  
  public void setProductclassProduct_category(final String product_category) {
    if (productclass != null) {
      productclass.setProduct_category(product_category);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  public String getProductclassProduct_department() {
    if (productclass != null) {
      return productclass.getProduct_department();
    } else {
      return null;
    }
  }
  
  public void setProductclassProduct_department(final String product_department) {
    if (productclass != null) {
      productclass.setProduct_department(product_department);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  public String getProductclassAbreviation_department() {
    if (productclass != null) {
      return productclass.getAbreviation_department();
    } else {
      return null;
    }
  }
  
  public void setProductclassAbreviation_department(final String abreviation_department) {
    if (productclass != null) {
      productclass.setAbreviation_department(abreviation_department);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  public String getProductclassProduct_family() {
    if (productclass != null) {
      return productclass.getProduct_family();
    } else {
      return null;
    }
  }
  
  public void setProductclassProduct_family(final String product_family) {
    if (productclass != null) {
      productclass.setProduct_family(product_family);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  /**
   * A product class must be held and the argument must be an MproductDto. There is no null guard.
   */
  public void addToProductclassProducts(final IDto mproductDto) {
    productclass.addToProducts(((MproductDto) mproductDto));
  }
  
  public void removeFromProductclassProducts(final IDto mproductDto) {
    productclass.removeFromProducts(((MproductDto) mproductDto));
  }
  
  public String getProductclassPluLabel() {
    if (productclass != null) {
      return productclass.getPluLabel();
    } else {
      return null;
    }
  }
  
  public void setProductclassPluLabel(final String pluLabel) {
    if (productclass != null) {
      productclass.setPluLabel(pluLabel);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  /**
   * The fallback 0 cannot be told apart from a stored ordering of 0. Check getProductclass for
   * null when that matters.
   */
  public int getProductclassOrdering() {
    if (productclass != null) {
      return productclass.getOrdering();
    } else {
      return 0;
    }
  }
  
  public void setProductclassOrdering(final int ordering) {
    if (productclass != null) {
      productclass.setOrdering(ordering);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  /**
   * The fallback 0 here is likewise indistinguishable from a real PLU of 0.
   */
  public int getProductclassPlu() {
    if (productclass != null) {
      return productclass.getPlu();
    } else {
      return 0;
    }
  }
  
  public void setProductclassPlu(final int plu) {
    if (productclass != null) {
      productclass.setPlu(plu);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  public String getProductclassSname() {
    if (productclass != null) {
      return productclass.getSname();
    } else {
      return null;
    }
  }
  
  public void setProductclassSname(final String sname) {
    if (productclass != null) {
      productclass.setSname(sname);
    } else {
      log.debug("productclassService is null!");
    }
  }
  
  /**
   * Follows the same assign-then-notify rules as setCountry, for the "productclass" property.
   */
  public void setProductclass(final IDto productclassDto) {
    log.debug("firePropertyChange(\"productclass\",{},{}", this.productclass, ((Mproduct_classDto) productclassDto));
    final Mproduct_classDto old = this.productclass;
    this.productclass = ((Mproduct_classDto) productclassDto);
    Runnable r = new Runnable() {
      public void run() {
        pcs.firePropertyChange("productclass", old, productclassDto);
        log.debug("firePropertyChange(\"productclass\",{},{} - done ", old, productclassDto);
      }
    };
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
   * The update is followed by a reload, as in updateCountry, and the reloaded instance becomes the
   * held one.
   */
  public void updateProductclass(IDto productclassDto) throws DtoServiceException {
    ((IDTOService<Mproduct_classDto>)dtoServices.get("productclass")).update(((Mproduct_classDto)productclassDto));
    productclassDto = ((IDTOService<Mproduct_classDto>)dtoServices.get("productclass")).reload(((Mproduct_classDto)productclassDto));
    setProductclass(productclassDto);
  }
  
  public void reloadProductclass(IDto productclassDto) throws DtoServiceException {
    productclassDto = ((IDTOService<Mproduct_classDto>)dtoServices.get("productclass")).reload(((Mproduct_classDto)productclassDto));
    setProductclass(productclassDto);
  }
  
  /**
   * The held product class is not cleared by a delete.
   */
  public void deleteProductclass(IDto productclassDto) throws DtoServiceException {
    ((IDTOService<Mproduct_classDto>)dtoServices.get("productclass")).delete(((Mproduct_classDto)productclassDto));
  }
  
  public IDto getCustomer() {
    return customer;
  }
  
  /**
   * This throws NullPointerException when no customer is held. It has no fallback.
   */
  public String getCustomerId() {
    return customer.getId();
  }
  
  /**
   * Without a customer this returns 0L, which looks the same as an account number of 0.
   */
  public long getCustomerAccount_num() {
    if (customer != null) {
      return customer.getAccount_num();
    } else {
      return 0L;
    }
  }
  
  public void setCustomerAccount_num(final long account_num) {
    if (customer != null) {
      customer.setAccount_num(account_num);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerFullname() {
    if (customer != null) {
      return customer.getFullname();
    } else {
      return null;
    }
  }
  
  public void setCustomerFullname(final String fullname) {
    if (customer != null) {
      customer.setFullname(fullname);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerFname() {
    if (customer != null) {
      return customer.getFname();
    } else {
      return null;
    }
  }
  
  public void setCustomerFname(final String fname) {
    if (customer != null) {
      customer.setFname(fname);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerLname() {
    if (customer != null) {
      return customer.getLname();
    } else {
      return null;
    }
  }
  
  public void setCustomerLname(final String lname) {
    if (customer != null) {
      customer.setLname(lname);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerAddress1() {
    if (customer != null) {
      return customer.getAddress1();
    } else {
      return null;
    }
  }
  
  public void setCustomerAddress1(final String address1) {
    if (customer != null) {
      customer.setAddress1(address1);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerPostal_code() {
    if (customer != null) {
      return customer.getPostal_code();
    } else {
      return null;
    }
  }
  
  public void setCustomerPostal_code(final String postal_code) {
    if (customer != null) {
      customer.setPostal_code(postal_code);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerCity() {
    if (customer != null) {
      return customer.getCity();
    } else {
      return null;
    }
  }
  
  public void setCustomerCity(final String city) {
    if (customer != null) {
      customer.setCity(city);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerState_province() {
    if (customer != null) {
      return customer.getState_province();
    } else {
      return null;
    }
  }
  
  public void setCustomerState_province(final String state_province) {
    if (customer != null) {
      customer.setState_province(state_province);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerCountry() {
    if (customer != null) {
      return customer.getCountry();
    } else {
      return null;
    }
  }
  
  public void setCustomerCountry(final String country) {
    if (customer != null) {
      customer.setCountry(country);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerPhone1() {
    if (customer != null) {
      return customer.getPhone1();
    } else {
      return null;
    }
  }
  
  public void setCustomerPhone1(final String phone1) {
    if (customer != null) {
      customer.setPhone1(phone1);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerPhone2() {
    if (customer != null) {
      return customer.getPhone2();
    } else {
      return null;
    }
  }
  
  public void setCustomerPhone2(final String phone2) {
    if (customer != null) {
      customer.setPhone2(phone2);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerFax() {
    if (customer != null) {
      return customer.getFax();
    } else {
      return null;
    }
  }
  
  public void setCustomerFax(final String fax) {
    if (customer != null) {
      customer.setFax(fax);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerBank() {
    if (customer != null) {
      return customer.getBank();
    } else {
      return null;
    }
  }
  
  public void setCustomerBank(final String bank) {
    if (customer != null) {
      customer.setBank(bank);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerBic() {
    if (customer != null) {
      return customer.getBic();
    } else {
      return null;
    }
  }
  
  public void setCustomerBic(final String bic) {
    if (customer != null) {
      customer.setBic(bic);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerBlz() {
    if (customer != null) {
      return customer.getBlz();
    } else {
      return null;
    }
  }
  
  public void setCustomerBlz(final String blz) {
    if (customer != null) {
      customer.setBlz(blz);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerIban() {
    if (customer != null) {
      return customer.getIban();
    } else {
      return null;
    }
  }
  
  public void setCustomerIban(final String iban) {
    if (customer != null) {
      customer.setIban(iban);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerKonto() {
    if (customer != null) {
      return customer.getKonto();
    } else {
      return null;
    }
  }
  
  public void setCustomerKonto(final String konto) {
    if (customer != null) {
      customer.setKonto(konto);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerBearbeiter() {
    if (customer != null) {
      return customer.getBearbeiter();
    } else {
      return null;
    }
  }
  
  public void setCustomerBearbeiter(final String bearbeiter) {
    if (customer != null) {
      customer.setBearbeiter(bearbeiter);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerUstid() {
    if (customer != null) {
      return customer.getUstid();
    } else {
      return null;
    }
  }
  
  public void setCustomerUstid(final String ustid) {
    if (customer != null) {
      customer.setUstid(ustid);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerHrb() {
    if (customer != null) {
      return customer.getHrb();
    } else {
      return null;
    }
  }
  
  public void setCustomerHrb(final String hrb) {
    if (customer != null) {
      customer.setHrb(hrb);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerExternalAccount() {
    if (customer != null) {
      return customer.getExternalAccount();
    } else {
      return null;
    }
  }
  
  public void setCustomerExternalAccount(final String externalAccount) {
    if (customer != null) {
      customer.setExternalAccount(externalAccount);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  /**
   * Boolean.FALSE is auto-unboxed, so the fallback is plain false, the same as a stored false. The
   * other boolean getters of this class behave the same way.
   */
  public boolean getCustomerDelayedBilling() {
    if (customer != null) {
      return customer.getDelayedBilling();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerDelayedBilling(final boolean delayedBilling) {
    if (customer != null) {
      customer.setDelayedBilling(delayedBilling);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerDirectDebiting() {
    if (customer != null) {
      return customer.getDirectDebiting();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerDirectDebiting(final boolean directDebiting) {
    if (customer != null) {
      customer.setDirectDebiting(directDebiting);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerGracePeriod() {
    if (customer != null) {
      return customer.getGracePeriod();
    } else {
      return null;
    }
  }
  
  public void setCustomerGracePeriod(final String gracePeriod) {
    if (customer != null) {
      customer.setGracePeriod(gracePeriod);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerMandateReference() {
    if (customer != null) {
      return customer.getMandateReference();
    } else {
      return null;
    }
  }
  
  public void setCustomerMandateReference(final String mandateReference) {
    if (customer != null) {
      customer.setMandateReference(mandateReference);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerGrossflag() {
    if (customer != null) {
      return customer.getGrossflag();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerGrossflag(final boolean grossflag) {
    if (customer != null) {
      customer.setGrossflag(grossflag);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerTaxexempt() {
    if (customer != null) {
      return customer.getTaxexempt();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerTaxexempt(final boolean taxexempt) {
    if (customer != null) {
      customer.setTaxexempt(taxexempt);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  /**
   * There is no null guard here. A customer must be held and the argument must be a
   * CashPaymentMethodDto or null.
   */
  public void setCustomerStandardPayMethod(final IDto standardPayMethodDto) {
    customer.setStandardPayMethod(((CashPaymentMethodDto) standardPayMethodDto));
  }
  
  public boolean getCustomerCheckCredit() {
    if (customer != null) {
      return customer.getCheckCredit();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerCheckCredit(final boolean checkCredit) {
    if (customer != null) {
      customer.setCheckCredit(checkCredit);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerNoDeliveryCosts() {
    if (customer != null) {
      return customer.getNoDeliveryCosts();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerNoDeliveryCosts(final boolean noDeliveryCosts) {
    if (customer != null) {
      customer.setNoDeliveryCosts(noDeliveryCosts);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerPrintDeliveryNote() {
    if (customer != null) {
      return customer.getPrintDeliveryNote();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerPrintDeliveryNote(final boolean printDeliveryNote) {
    if (customer != null) {
      customer.setPrintDeliveryNote(printDeliveryNote);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerBarred() {
    if (customer != null) {
      return customer.getBarred();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerBarred(final boolean barred) {
    if (customer != null) {
      customer.setBarred(barred);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerPersonalAssortment() {
    if (customer != null) {
      return customer.getPersonalAssortment();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerPersonalAssortment(final boolean personalAssortment) {
    if (customer != null) {
      customer.setPersonalAssortment(personalAssortment);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  /**
   * Without a customer the rebate reads as 0.0, indistinguishable from a real zero rebate.
   */
  public double getCustomerRebate() {
    if (customer != null) {
      return customer.getRebate();
    } else {
      return 0.0;
    }
  }
  
  public void setCustomerRebate(final double rebate) {
    if (customer != null) {
      customer.setRebate(rebate);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerPriceleadIsFallback() {
    if (customer != null) {
      return customer.getPriceleadIsFallback();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerPriceleadIsFallback(final boolean priceleadIsFallback) {
    if (customer != null) {
      customer.setPriceleadIsFallback(priceleadIsFallback);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  /**
   * A customer must be held. The argument must be an McustomerDto or null.
   */
  public void setCustomerPricelead(final IDto priceleadDto) {
    customer.setPricelead(((McustomerDto) priceleadDto));
  }
  
  public boolean getCustomerRestrictedLicenceSettlement() {
    if (customer != null) {
      return customer.getRestrictedLicenceSettlement();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerRestrictedLicenceSettlement(final boolean restrictedLicenceSettlement) {
    if (customer != null) {
      customer.setRestrictedLicenceSettlement(restrictedLicenceSettlement);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public boolean getCustomerAwardProgram() {
    if (customer != null) {
      return customer.getAwardProgram();
    } else {
      return Boolean.FALSE;
    }
  }
  
  public void setCustomerAwardProgram(final boolean awardProgram) {
    if (customer != null) {
      customer.setAwardProgram(awardProgram);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  /**
   * The same precondition as setCustomerPricelead applies.
   */
  public void setCustomerBillRecipient(final IDto billRecipientDto) {
    customer.setBillRecipient(((McustomerDto) billRecipientDto));
  }
  
  /**
   * This and the following add and remove methods all require a held customer and an argument of
   * the matching DTO type. Changes stay in memory until updateCustomer.
   */
  public void addToCustomerClients(final IDto mcustomerDto) {
    customer.addToClients(((McustomerDto) mcustomerDto));
  }
  
  public void removeFromCustomerClients(final IDto mcustomerDto) {
    customer.removeFromClients(((McustomerDto) mcustomerDto));
  }
  
  public void addToCustomerCustomers(final IDto mcustomerDto) {
    customer.addToCustomers(((McustomerDto) mcustomerDto));
  }
  
  public void removeFromCustomerCustomers(final IDto mcustomerDto) {
    customer.removeFromCustomers(((McustomerDto) mcustomerDto));
  }
  
  public void addToCustomerPrices(final IDto mcustomerPriceDto) {
    customer.addToPrices(((McustomerPriceDto) mcustomerPriceDto));
  }
  
  public void removeFromCustomerPrices(final IDto mcustomerPriceDto) {
    customer.removeFromPrices(((McustomerPriceDto) mcustomerPriceDto));
  }
  
  public void addToCustomerStores(final IDto mstoreDto) {
    customer.addToStores(((MstoreDto) mstoreDto));
  }
  
  public void removeFromCustomerStores(final IDto mstoreDto) {
    customer.removeFromStores(((MstoreDto) mstoreDto));
  }
  
  public void addToCustomerOfStore(final IDto mstoreDto) {
    customer.addToOfStore(((MstoreDto) mstoreDto));
  }
  
  public void removeFromCustomerOfStore(final IDto mstoreDto) {
    customer.removeFromOfStore(((MstoreDto) mstoreDto));
  }
  
  public String getCustomerDkname() {
    if (customer != null) {
      return customer.getDkname();
    } else {
      return null;
    }
  }
  
  public void setCustomerDkname(final String dkname) {
    if (customer != null) {
      customer.setDkname(dkname);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  public String getCustomerSname() {
    if (customer != null) {
      return customer.getSname();
    } else {
      return null;
    }
  }
  
  public void setCustomerSname(final String sname) {
    if (customer != null) {
      customer.setSname(sname);
    } else {
      log.debug("customerService is null!");
    }
  }
  
  /**
   * Same assign-then-notify sequence as setCountry, but it can first send the onCustomerSelection
   * trigger to the state machine.
   */
  public void setCustomer(final IDto customerDto) {
    // The trigger is raised only when a state machine is attached, at least one of old and new
    // customer is non-null, and the held customer is absent or not equal to the new one. For
    // example, null to A fires, A to null fires, A to an equal A does not, and null to null does
    // not. An equal re-selection still replaces the field and still notifies listeners below.
    if ((((this.statemachine != null) && ((this.customer != null) || (customerDto != null))) && ((this.customer == null) || (!this.customer.equals(((McustomerDto) customerDto)))))) {
      // This runs before the field is replaced, so anything that handles the event during
      // processEvent still reads the previous customer through this provider.
      this.statemachine.processEvent(this.statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCustomerSelection"));
    }
    log.debug("firePropertyChange(\"customer\",{},{}", this.customer, ((McustomerDto) customerDto));
    final McustomerDto old = this.customer;
    this.customer = ((McustomerDto) customerDto);
    Runnable r = new Runnable() {
      public void run() {
        pcs.firePropertyChange("customer", old, customerDto);
        log.debug("firePropertyChange(\"customer\",{},{} - done ", old, customerDto);
      }
    };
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
   * The customer is compared with equals in setCustomer, so whether onCustomerSelection fires
   * after an update depends on how McustomerDto equality treats the reloaded instance against the
   * held one.
   */
  public void updateCustomer(IDto customerDto) throws DtoServiceException {
    ((IDTOService<McustomerDto>)dtoServices.get("customer")).update(((McustomerDto)customerDto));
    customerDto = ((IDTOService<McustomerDto>)dtoServices.get("customer")).reload(((McustomerDto)customerDto));
    setCustomer(customerDto);
  }
  
  /**
   * The onCustomerSelection trigger in setCustomer applies here too, with the same dependence on
   * McustomerDto equality.
   */
  public void reloadCustomer(IDto customerDto) throws DtoServiceException {
    customerDto = ((IDTOService<McustomerDto>)dtoServices.get("customer")).reload(((McustomerDto)customerDto));
    setCustomer(customerDto);
  }
  
  /**
   * The held customer is not cleared and no onCustomerSelection trigger is sent.
   */
  public void deleteCustomer(IDto customerDto) throws DtoServiceException {
    ((IDTOService<McustomerDto>)dtoServices.get("customer")).delete(((McustomerDto)customerDto));
  }
}
