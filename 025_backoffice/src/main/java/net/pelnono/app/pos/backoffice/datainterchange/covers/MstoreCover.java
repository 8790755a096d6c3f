/*
 * Wraps one Mstore entity so the data interchange layer can fill and read it property by property
 * while recording which properties were touched. Most setters write the value straight into the
 * wrapped entity and set a matching Boolean change flag, which stays null until then. Getters read
 * back from the entity, wrapping each related entity in a freshly built cover. Logo and footer
 * images are staged on the cover as base64 text plus filename and MIME type, and become blob
 * references only when getEntity is called. Child covers passed to the addTo methods are kept so
 * that extendEntityToCoverMap can register them against their entities.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Account;
import net.pelnono.app.pos.common.entities.Beeper;
import net.pelnono.app.pos.common.entities.COrder;
import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.Country;
import net.pelnono.app.pos.common.entities.Currency;
import net.pelnono.app.pos.common.entities.Department;
import net.pelnono.app.pos.common.entities.DrawerAnalysis;
import net.pelnono.app.pos.common.entities.DrawerCurrencyColumn;
import net.pelnono.app.pos.common.entities.Entrance;
import net.pelnono.app.pos.common.entities.Maddress;
import net.pelnono.app.pos.common.entities.Mcompany;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.Mexpense_fact;
import net.pelnono.app.pos.common.entities.Minventory_fact;
import net.pelnono.app.pos.common.entities.Msales_fact;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.SlipAnalysis;
import net.pelnono.app.pos.common.entities.StoreGroup;
import net.pelnono.app.pos.common.entities.WebService;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.utils.blobservice.LoadBlobService;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is a wrapper for instances of {@link net.pelnono.app.pos.common.entities.Mstore}.
 */
@SuppressWarnings("all")
public class MstoreCover implements IEntityCover<Mstore> {
  /**
   * Builds a cover around a brand-new, empty Mstore. The entity has to be in place before anything
   * else runs, because every accessor dereferences it without a null check. The creation notice
   * goes out only when getDataInterchangeService returns a service, so the cover can also be built
   * when none is available.
   */
  public MstoreCover() {
    log.debug("instantiated");
    setEntity(new Mstore());
    // The list must exist before any addTo call or extendEntityToCoverMap, since both use it
    // without a null check; both constructors therefore create it.
    referencedEntityCovers = new ArrayList<>();
    IDataInterchange datainterchange = getDataInterchangeService();
    // A null service is tolerated: the cover stays fully usable and only the creation notice is
    // skipped.
    if ((datainterchange != null)) {
      datainterchange.notifyOfEntityCreation("Mstore");
    }
  }
  
  /**
   * Wraps an entity that already exists. It still reports a creation of type Mstore to the
   * interchange service, exactly as the no-argument constructor does, so for that notice wrapping
   * counts the same as creating. A null entity is accepted here, but every later accessor would
   * then throw NullPointerException.
   */
  public MstoreCover(final Mstore entity) {
    log.debug("instantiated");
    // Makes sure no image data is staged, so the next getEntity call leaves the logo and footer
    // already stored on the given entity as they are.
    this.store_logoDataBase64 = null;
    this.store_footerDataBase64 = null;
    this.setEntity(entity);
    referencedEntityCovers = new ArrayList<>();
    IDataInterchange datainterchange = getDataInterchangeService();
    if ((datainterchange != null)) {
      datainterchange.notifyOfEntityCreation("Mstore");
    }
  }
  
  private static final Logger log = LoggerFactory.getLogger(MstoreCover.class);
  
  /**
   * The one entity that all property accessors read from and write to; it changes only through
   * setEntity. Because it is a shared reference, changes made through this cover are seen by every
   * other holder of the same Mstore object.
   */
  protected Mstore entity;
  
  /**
   * Child covers handed to the addTo methods, in the order they were added. Only these covers take
   * part in extendEntityToCoverMap; children set through the list setters or the FromEntity adders
   * are never recorded here.
   */
  protected ArrayList<IEntityCover> referencedEntityCovers;
  
  /**
   * Logo image waiting to be stored, as base64 text. Null means nothing is pending, and an empty
   * string makes getEntity discard the pending value without changing the entity's logo.
   */
  protected String store_logoDataBase64;
  
  /**
   * Filename handed to the blob service together with the staged logo data. getEntity does not
   * clear it, so a later upload without a new filename reuses this one.
   */
  protected String store_logoFilename;
  
  /**
   * MIME type handed over with the staged logo data. Like the filename it survives getEntity and
   * is reused by the next staged logo unless it is set again.
   */
  protected String store_logoMimeType;
  
  /**
   * Footer image waiting to be stored, under the same null and empty-string rules as the logo
   * data. The footer filename and MIME type fields below follow the same reuse rule.
   */
  protected String store_footerDataBase64;
  
  protected String store_footerFilename;
  
  protected String store_footerMimeType;
  
  /**
   * The change flags start out null, not false, because they are Boolean objects. Setters only
   * ever assign true and nothing in this class resets a flag, so readers must treat null as
   * unchanged and must not unbox a flag directly, which would throw on null.
   */
  protected Boolean idChanged;
  
  protected Boolean versionChanged;
  
  protected Boolean store_numberChanged;
  
  protected Boolean store_typeChanged;
  
  protected Boolean store_nameChanged;
  
  protected Boolean addressChanged;
  
  protected Boolean externalIdChanged;
  
  protected Boolean companyChanged;
  
  protected Boolean companyExtensionChanged;
  
  protected Boolean countryChanged;
  
  protected Boolean store_groupChanged;
  
  protected Boolean awardProgramChanged;
  
  protected Boolean impersonalAccountChanged;
  
  protected Boolean proceedsAccountChanged;
  
  protected Boolean staffAccountChanged;
  
  protected Boolean store_phoneChanged;
  
  protected Boolean store_faxChanged;
  
  protected Boolean store_mailChanged;
  
  protected Boolean store_urlChanged;
  
  protected Boolean currencyChanged;
  
  protected Boolean wsInChanged;
  
  protected Boolean store_managerChanged;
  
  protected Boolean store_bearbeiterChanged;
  
  protected Boolean store_bankChanged;
  
  protected Boolean store_bicChanged;
  
  protected Boolean store_blzChanged;
  
  protected Boolean store_ibanChanged;
  
  protected Boolean store_kontoChanged;
  
  protected Boolean wsOutChanged;
  
  protected Boolean wsCreditChanged;
  
  protected Boolean wsCustomerChanged;
  
  protected Boolean wsCashierChanged;
  
  protected Boolean wsCloseChanged;
  
  protected Boolean wsAdvanceChanged;
  
  protected Boolean wsInvoiceChanged;
  
  protected Boolean wsInvoicePayedChanged;
  
  protected Boolean wsAccountingChanged;
  
  protected Boolean ws_HostChanged;
  
  protected Boolean ws_PortChanged;
  
  protected Boolean ws_ServiceChanged;
  
  protected Boolean ws_SeparatorChanged;
  
  protected Boolean cash_customerChanged;
  
  protected Boolean customerChanged;
  
  protected Boolean earliestAutoSwitchDayChanged;
  
  protected Boolean nextDaysEarliestStartChanged;
  
  protected Boolean previousDaysLatestEndChanged;
  
  protected Boolean bundlePricesScaleChanged;
  
  protected Boolean scaleBundlePriceChanged;
  
  protected Boolean rebateScanPerItemChanged;
  
  protected Boolean check_BBDChanged;
  
  protected Boolean licenceConfirmationChanged;
  
  protected Boolean externalArchiveChanged;
  
  protected Boolean archiveChanged;
  
  protected Boolean archiveDescriptionChanged;
  
  protected Boolean exportAccountingChanged;
  
  protected Boolean importInvoiceChanged;
  
  protected Boolean importShopChanged;
  
  protected Boolean maxDepositForStaffChanged;
  
  protected Boolean totalizeWithdrawalsUntilChanged;
  
  protected Boolean storesalutationChanged;
  
  protected Boolean storepayementChanged;
  
  protected Boolean ifsNumberChanged;
  
  protected Boolean bioControlChanged;
  
  protected Boolean verterinaryControlNoChanged;
  
  protected Boolean authorizedExporterChanged;
  
  protected Boolean certifiedExporterChanged;
  
  /**
   * Raised when logo data is staged, not when getEntity later writes the blob. The filename and
   * MIME type setters leave it alone.
   */
  protected Boolean store_logoChanged;
  
  protected Boolean store_footerChanged;
  
  protected Boolean store_ustidChanged;
  
  protected Boolean store_managing_directorChanged;
  
  protected Boolean store_hrbChanged;
  
  protected Boolean store_street_addressChanged;
  
  protected Boolean store_postal_codeChanged;
  
  protected Boolean store_cityChanged;
  
  protected Boolean store_stateChanged;
  
  protected Boolean store_countryChanged;
  
  /**
   * Raised by setBeepers, setBeepersFromCover and addToBeepers; addToBeepersFromEntity adds a
   * beeper without raising it. Each collection flag below follows the same pattern for its own
   * collection.
   */
  protected Boolean beepersChanged;
  
  protected Boolean departmentsChanged;
  
  protected Boolean registersChanged;
  
  protected Boolean drawersChanged;
  
  protected Boolean ordersChanged;
  
  protected Boolean slipanalysisesChanged;
  
  protected Boolean draweranalysisesChanged;
  
  protected Boolean closeColumnsChanged;
  
  protected Boolean expensesChanged;
  
  protected Boolean salesChanged;
  
  protected Boolean inventoriesChanged;
  
  protected Boolean entrancesChanged;
  
  protected Boolean store_country_functionChanged;
  
  @Override
  protected void finalize() {
    referencedEntityCovers.clear();
    log.debug("finalize called");
  }
  
  /**
   * Swaps the wrapped entity without touching change flags, recorded child covers or staged
   * images. Any logo or footer still pending is written into the new entity on the next getEntity
   * call.
   */
  public void setEntity(final Mstore entity) {
    this.entity = entity;
  }
  
  /**
   * Returns the wrapped entity after applying any staged logo and footer. Each staged value is
   * used at most once because it is nulled right after the check. For example, after
   * setStore_logoDataBase64 with some data, the first call stores the mapping returned by the blob
   * service as the entity's logo and clears the field. A second call then finds null and returns
   * the entity unchanged.
   */
  public Mstore getEntity() {
    if ((store_logoDataBase64 != null)) {
      // An empty string skips the blob service, so staging an empty string cannot remove a logo
      // that is already stored.
      if (!store_logoDataBase64.isEmpty()) {
        entity.setStore_logo(LoadBlobService.execute().createBlobMapping(store_logoDataBase64, store_logoFilename, store_logoMimeType));
      }
      // Cleared whether or not a mapping was created, so an empty staged value is consumed as
      // well.
      store_logoDataBase64 = null;
    }
    if ((store_footerDataBase64 != null)) {
      if (!store_footerDataBase64.isEmpty()) {
        // Same conversion as for the logo, using the footer's own filename and MIME type fields.
        entity.setStore_footer(LoadBlobService.execute().createBlobMapping(store_footerDataBase64, store_footerFilename, store_footerMimeType));
      }
      store_footerDataBase64 = null;
    }
    // Both staged images are null at this point, so later calls return this same entity state
    // until new image data is staged.
    return entity;
  }
  
  /**
   * Looked up on every call rather than cached, so each use sees whatever service the binder
   * provides at that moment. The result may be null, and the constructors check for that.
   */
  public IDataInterchange getDataInterchangeService() {
    return WorkerThreadServiceBinder.getDataInterchangeService();
  }
  
  /**
   * Writes through to the entity and raises the flag even when the new value equals the old one,
   * so a flag records that a setter ran, not that the value differs. A null number is passed on as
   * it is.
   */
  public void setStore_number(final Integer store_number) {
    entity.setStore_number(store_number);
    store_numberChanged = true;
  }
  
  public Integer getStore_number() {
    return entity.getStore_number();
  }
  
  public void setStore_type(final String store_type) {
    entity.setStore_type(store_type);
    store_typeChanged = true;
  }
  
  public String getStore_type() {
    return entity.getStore_type();
  }
  
  public void setStore_name(final String store_name) {
    entity.setStore_name(store_name);
    store_nameChanged = true;
  }
  
  public String getStore_name() {
    return entity.getStore_name();
  }
  
  /**
   * Takes the related address from the cover's entity field. The cover itself is neither kept nor
   * recorded as a child, and a null cover throws NullPointerException, so use setAddress(null) to
   * remove the link.
   */
  public void setAddressFromCover(final MaddressCover address) {
    entity.setAddress(address.entity);
    addressChanged = true;
  }
  
  /**
   * Accepts null to remove the address and still raises addressChanged.
   */
  public void setAddress(final Maddress address) {
    entity.setAddress(address);
    addressChanged = true;
  }
  
  /**
   * Wraps the current address in a new MaddressCover on each call, so two calls never return the
   * same cover object. Returns null when no address is linked.
   */
  public MaddressCover getAddress() {
    if (entity.getAddress() != null) {
      return new MaddressCover(entity.getAddress());
    } else {
      return null;
    }
  }
  
  /**
   * Stored exactly as given; the cover checks neither uniqueness nor format.
   */
  public void setExternalId(final String externalId) {
    entity.setExternalId(externalId);
    externalIdChanged = true;
  }
  
  public String getExternalId() {
    return entity.getExternalId();
  }
  
  /**
   * Links the company through a cover. As with every FromCover setter here, the cover is only
   * unwrapped and not recorded for extendEntityToCoverMap, and it must not be null.
   */
  public void setCompanyFromCover(final McompanyCover company) {
    entity.setCompany(company.entity);
    companyChanged = true;
  }
  
  public void setCompany(final Mcompany company) {
    entity.setCompany(company);
    companyChanged = true;
  }
  
  /**
   * Builds a new McompanyCover around the entity's company, or returns null when none is linked.
   */
  public McompanyCover getCompany() {
    if (entity.getCompany() != null) {
      return new McompanyCover(entity.getCompany());
    } else {
      return null;
    }
  }
  
  /**
   * A plain string kept apart from the company link, with its own flag, so changing one never
   * marks the other.
   */
  public void setCompanyExtension(final String companyExtension) {
    entity.setCompanyExtension(companyExtension);
    companyExtensionChanged = true;
  }
  
  public String getCompanyExtension() {
    return entity.getCompanyExtension();
  }
  
  /**
   * Sets the country link. It is separate from the free-text store_country field further down, and
   * each keeps its own flag.
   */
  public void setCountryFromCover(final CountryCover country) {
    entity.setCountry(country.entity);
    countryChanged = true;
  }
  
  public void setCountry(final Country country) {
    entity.setCountry(country);
    countryChanged = true;
  }
  
  public CountryCover getCountry() {
    if (entity.getCountry() != null) {
      return new CountryCover(entity.getCountry());
    } else {
      return null;
    }
  }
  
  /**
   * Store group and award program both hold a StoreGroup but are separate links with separate
   * flags; setting one leaves the other as it was.
   */
  public void setStore_groupFromCover(final StoreGroupCover store_group) {
    entity.setStore_group(store_group.entity);
    store_groupChanged = true;
  }
  
  public void setStore_group(final StoreGroup store_group) {
    entity.setStore_group(store_group);
    store_groupChanged = true;
  }
  
  public StoreGroupCover getStore_group() {
    if (entity.getStore_group() != null) {
      return new StoreGroupCover(entity.getStore_group());
    } else {
      return null;
    }
  }
  
  /**
   * Links the award program from a StoreGroupCover, which is only unwrapped and not kept.
   */
  public void setAwardProgramFromCover(final StoreGroupCover awardProgram) {
    entity.setAwardProgram(awardProgram.entity);
    awardProgramChanged = true;
  }
  
  public void setAwardProgram(final StoreGroup awardProgram) {
    entity.setAwardProgram(awardProgram);
    awardProgramChanged = true;
  }
  
  public StoreGroupCover getAwardProgram() {
    if (entity.getAwardProgram() != null) {
      return new StoreGroupCover(entity.getAwardProgram());
    } else {
      return null;
    }
  }
  
  /**
   * Three separate Account links follow: impersonal, proceeds and staff. Each setter pair raises
   * only its own flag, so callers can tell which of the three accounts was assigned.
   */
  public void setImpersonalAccountFromCover(final AccountCover impersonalAccount) {
    entity.setImpersonalAccount(impersonalAccount.entity);
    impersonalAccountChanged = true;
  }
  
  public void setImpersonalAccount(final Account impersonalAccount) {
    entity.setImpersonalAccount(impersonalAccount);
    impersonalAccountChanged = true;
  }
  
  public AccountCover getImpersonalAccount() {
    if (entity.getImpersonalAccount() != null) {
      return new AccountCover(entity.getImpersonalAccount());
    } else {
      return null;
    }
  }
  
  public void setProceedsAccountFromCover(final AccountCover proceedsAccount) {
    entity.setProceedsAccount(proceedsAccount.entity);
    proceedsAccountChanged = true;
  }
  
  public void setProceedsAccount(final Account proceedsAccount) {
    entity.setProceedsAccount(proceedsAccount);
    proceedsAccountChanged = true;
  }
  
  public AccountCover getProceedsAccount() {
    if (entity.getProceedsAccount() != null) {
      return new AccountCover(entity.getProceedsAccount());
    } else {
      return null;
    }
  }
  
  public void setStaffAccountFromCover(final AccountCover staffAccount) {
    entity.setStaffAccount(staffAccount.entity);
    staffAccountChanged = true;
  }
  
  public void setStaffAccount(final Account staffAccount) {
    entity.setStaffAccount(staffAccount);
    staffAccountChanged = true;
  }
  
  public AccountCover getStaffAccount() {
    if (entity.getStaffAccount() != null) {
      return new AccountCover(entity.getStaffAccount());
    } else {
      return null;
    }
  }
  
  public void setStore_phone(final String store_phone) {
    entity.setStore_phone(store_phone);
    store_phoneChanged = true;
  }
  
  public String getStore_phone() {
    return entity.getStore_phone();
  }
  
  public void setStore_fax(final String store_fax) {
    entity.setStore_fax(store_fax);
    store_faxChanged = true;
  }
  
  public String getStore_fax() {
    return entity.getStore_fax();
  }
  
  public void setStore_mail(final String store_mail) {
    entity.setStore_mail(store_mail);
    store_mailChanged = true;
  }
  
  public String getStore_mail() {
    return entity.getStore_mail();
  }
  
  public void setStore_url(final String store_url) {
    entity.setStore_url(store_url);
    store_urlChanged = true;
  }
  
  public String getStore_url() {
    return entity.getStore_url();
  }
  
  /**
   * Sets the currency link from a cover's entity; a null cover throws, so clear the link with
   * setCurrency(null).
   */
  public void setCurrencyFromCover(final CurrencyCover currency) {
    entity.setCurrency(currency.entity);
    currencyChanged = true;
  }
  
  public void setCurrency(final Currency currency) {
    entity.setCurrency(currency);
    currencyChanged = true;
  }
  
  public CurrencyCover getCurrency() {
    if (entity.getCurrency() != null) {
      return new CurrencyCover(entity.getCurrency());
    } else {
      return null;
    }
  }
  
  /**
   * Ten WebService links, from wsIn through wsAccounting, follow this same shape: a cover setter,
   * an entity setter, a cover-building getter and a flag of their own.
   */
  public void setWsInFromCover(final WebServiceCover wsIn) {
    entity.setWsIn(wsIn.entity);
    wsInChanged = true;
  }
  
  public void setWsIn(final WebService wsIn) {
    entity.setWsIn(wsIn);
    wsInChanged = true;
  }
  
  /**
   * Returns a new WebServiceCover on each call, or null while wsIn is unset.
   */
  public WebServiceCover getWsIn() {
    if (entity.getWsIn() != null) {
      return new WebServiceCover(entity.getWsIn());
    } else {
      return null;
    }
  }
  
  /**
   * String values are stored as given; the cover does no trimming, length check or null check.
   */
  public void setStore_manager(final String store_manager) {
    entity.setStore_manager(store_manager);
    store_managerChanged = true;
  }
  
  public String getStore_manager() {
    return entity.getStore_manager();
  }
  
  public void setStore_bearbeiter(final String store_bearbeiter) {
    entity.setStore_bearbeiter(store_bearbeiter);
    store_bearbeiterChanged = true;
  }
  
  public String getStore_bearbeiter() {
    return entity.getStore_bearbeiter();
  }
  
  public void setStore_bank(final String store_bank) {
    entity.setStore_bank(store_bank);
    store_bankChanged = true;
  }
  
  public String getStore_bank() {
    return entity.getStore_bank();
  }
  
  public void setStore_bic(final String store_bic) {
    entity.setStore_bic(store_bic);
    store_bicChanged = true;
  }
  
  public String getStore_bic() {
    return entity.getStore_bic();
  }
  
  public void setStore_blz(final String store_blz) {
    entity.setStore_blz(store_blz);
    store_blzChanged = true;
  }
  
  public String getStore_blz() {
    return entity.getStore_blz();
  }
  
  public void setStore_iban(final String store_iban) {
    entity.setStore_iban(store_iban);
    store_ibanChanged = true;
  }
  
  public String getStore_iban() {
    return entity.getStore_iban();
  }
  
  public void setStore_konto(final String store_konto) {
    entity.setStore_konto(store_konto);
    store_kontoChanged = true;
  }
  
  public String getStore_konto() {
    return entity.getStore_konto();
  }
  
  /**
   * Independent of wsIn. The same WebService may be assigned to both, and each flag is raised only
   * by its own setter.
   */
  public void setWsOutFromCover(final WebServiceCover wsOut) {
    entity.setWsOut(wsOut.entity);
    wsOutChanged = true;
  }
  
  public void setWsOut(final WebService wsOut) {
    entity.setWsOut(wsOut);
    wsOutChanged = true;
  }
  
  public WebServiceCover getWsOut() {
    if (entity.getWsOut() != null) {
      return new WebServiceCover(entity.getWsOut());
    } else {
      return null;
    }
  }
  
  public void setWsCreditFromCover(final WebServiceCover wsCredit) {
    entity.setWsCredit(wsCredit.entity);
    wsCreditChanged = true;
  }
  
  public void setWsCredit(final WebService wsCredit) {
    entity.setWsCredit(wsCredit);
    wsCreditChanged = true;
  }
  
  public WebServiceCover getWsCredit() {
    if (entity.getWsCredit() != null) {
      return new WebServiceCover(entity.getWsCredit());
    } else {
      return null;
    }
  }
  
  public void setWsCustomerFromCover(final WebServiceCover wsCustomer) {
    entity.setWsCustomer(wsCustomer.entity);
    wsCustomerChanged = true;
  }
  
  public void setWsCustomer(final WebService wsCustomer) {
    entity.setWsCustomer(wsCustomer);
    wsCustomerChanged = true;
  }
  
  public WebServiceCover getWsCustomer() {
    if (entity.getWsCustomer() != null) {
      return new WebServiceCover(entity.getWsCustomer());
    } else {
      return null;
    }
  }
  
  public void setWsCashierFromCover(final WebServiceCover wsCashier) {
    entity.setWsCashier(wsCashier.entity);
    wsCashierChanged = true;
  }
  
  public void setWsCashier(final WebService wsCashier) {
    entity.setWsCashier(wsCashier);
    wsCashierChanged = true;
  }
  
  public WebServiceCover getWsCashier() {
    if (entity.getWsCashier() != null) {
      return new WebServiceCover(entity.getWsCashier());
    } else {
      return null;
    }
  }
  
  public void setWsCloseFromCover(final WebServiceCover wsClose) {
    entity.setWsClose(wsClose.entity);
    wsCloseChanged = true;
  }
  
  public void setWsClose(final WebService wsClose) {
    entity.setWsClose(wsClose);
    wsCloseChanged = true;
  }
  
  public WebServiceCover getWsClose() {
    if (entity.getWsClose() != null) {
      return new WebServiceCover(entity.getWsClose());
    } else {
      return null;
    }
  }
  
  public void setWsAdvanceFromCover(final WebServiceCover wsAdvance) {
    entity.setWsAdvance(wsAdvance.entity);
    wsAdvanceChanged = true;
  }
  
  public void setWsAdvance(final WebService wsAdvance) {
    entity.setWsAdvance(wsAdvance);
    wsAdvanceChanged = true;
  }
  
  public WebServiceCover getWsAdvance() {
    if (entity.getWsAdvance() != null) {
      return new WebServiceCover(entity.getWsAdvance());
    } else {
      return null;
    }
  }
  
  public void setWsInvoiceFromCover(final WebServiceCover wsInvoice) {
    entity.setWsInvoice(wsInvoice.entity);
    wsInvoiceChanged = true;
  }
  
  public void setWsInvoice(final WebService wsInvoice) {
    entity.setWsInvoice(wsInvoice);
    wsInvoiceChanged = true;
  }
  
  public WebServiceCover getWsInvoice() {
    if (entity.getWsInvoice() != null) {
      return new WebServiceCover(entity.getWsInvoice());
    } else {
      return null;
    }
  }
  
  public void setWsInvoicePayedFromCover(final WebServiceCover wsInvoicePayed) {
    entity.setWsInvoicePayed(wsInvoicePayed.entity);
    wsInvoicePayedChanged = true;
  }
  
  public void setWsInvoicePayed(final WebService wsInvoicePayed) {
    entity.setWsInvoicePayed(wsInvoicePayed);
    wsInvoicePayedChanged = true;
  }
  
  public WebServiceCover getWsInvoicePayed() {
    if (entity.getWsInvoicePayed() != null) {
      return new WebServiceCover(entity.getWsInvoicePayed());
    } else {
      return null;
    }
  }
  
  public void setWsAccountingFromCover(final WebServiceCover wsAccounting) {
    entity.setWsAccounting(wsAccounting.entity);
    wsAccountingChanged = true;
  }
  
  public void setWsAccounting(final WebService wsAccounting) {
    entity.setWsAccounting(wsAccounting);
    wsAccountingChanged = true;
  }
  
  public WebServiceCover getWsAccounting() {
    if (entity.getWsAccounting() != null) {
      return new WebServiceCover(entity.getWsAccounting());
    } else {
      return null;
    }
  }
  
  /**
   * The ws_ values are plain fields on the store itself, separate from the WebService links above,
   * and each has its own flag.
   */
  public void setWs_Host(final String ws_Host) {
    entity.setWs_Host(ws_Host);
    ws_HostChanged = true;
  }
  
  public String getWs_Host() {
    return entity.getWs_Host();
  }
  
  /**
   * The port is an Integer, so null can be passed and is stored as it is; the cover checks no
   * range.
   */
  public void setWs_Port(final Integer ws_Port) {
    entity.setWs_Port(ws_Port);
    ws_PortChanged = true;
  }
  
  public Integer getWs_Port() {
    return entity.getWs_Port();
  }
  
  public void setWs_Service(final String ws_Service) {
    entity.setWs_Service(ws_Service);
    ws_ServiceChanged = true;
  }
  
  public String getWs_Service() {
    return entity.getWs_Service();
  }
  
  public void setWs_Separator(final String ws_Separator) {
    entity.setWs_Separator(ws_Separator);
    ws_SeparatorChanged = true;
  }
  
  public String getWs_Separator() {
    return entity.getWs_Separator();
  }
  
  /**
   * cash_customer and customer both hold an Mcustomer but are separate links with separate flags.
   */
  public void setCash_customerFromCover(final McustomerCover cash_customer) {
    entity.setCash_customer(cash_customer.entity);
    cash_customerChanged = true;
  }
  
  public void setCash_customer(final Mcustomer cash_customer) {
    entity.setCash_customer(cash_customer);
    cash_customerChanged = true;
  }
  
  public McustomerCover getCash_customer() {
    if (entity.getCash_customer() != null) {
      return new McustomerCover(entity.getCash_customer());
    } else {
      return null;
    }
  }
  
  public void setCustomerFromCover(final McustomerCover customer) {
    entity.setCustomer(customer.entity);
    customerChanged = true;
  }
  
  public void setCustomer(final Mcustomer customer) {
    entity.setCustomer(customer);
    customerChanged = true;
  }
  
  public McustomerCover getCustomer() {
    if (entity.getCustomer() != null) {
      return new McustomerCover(entity.getCustomer());
    } else {
      return null;
    }
  }
  
  /**
   * The day values are Integers, so null is allowed and stored unchanged; the cover applies no
   * range check.
   */
  public void setEarliestAutoSwitchDay(final Integer earliestAutoSwitchDay) {
    entity.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
    earliestAutoSwitchDayChanged = true;
  }
  
  public Integer getEarliestAutoSwitchDay() {
    return entity.getEarliestAutoSwitchDay();
  }
  
  public void setNextDaysEarliestStart(final Integer nextDaysEarliestStart) {
    entity.setNextDaysEarliestStart(nextDaysEarliestStart);
    nextDaysEarliestStartChanged = true;
  }
  
  public Integer getNextDaysEarliestStart() {
    return entity.getNextDaysEarliestStart();
  }
  
  public void setPreviousDaysLatestEnd(final Integer previousDaysLatestEnd) {
    entity.setPreviousDaysLatestEnd(previousDaysLatestEnd);
    previousDaysLatestEndChanged = true;
  }
  
  public Integer getPreviousDaysLatestEnd() {
    return entity.getPreviousDaysLatestEnd();
  }
  
  /**
   * Boolean options take a primitive boolean, so through the cover they can be set true or false
   * but never cleared to null. The flag is raised for either value.
   */
  public void setBundlePricesScale(final boolean bundlePricesScale) {
    entity.setBundlePricesScale(bundlePricesScale);
    bundlePricesScaleChanged = true;
  }
  
  public boolean getBundlePricesScale() {
    return entity.getBundlePricesScale();
  }
  
  public void setScaleBundlePrice(final boolean scaleBundlePrice) {
    entity.setScaleBundlePrice(scaleBundlePrice);
    scaleBundlePriceChanged = true;
  }
  
  public boolean getScaleBundlePrice() {
    return entity.getScaleBundlePrice();
  }
  
  public void setRebateScanPerItem(final boolean rebateScanPerItem) {
    entity.setRebateScanPerItem(rebateScanPerItem);
    rebateScanPerItemChanged = true;
  }
  
  public boolean getRebateScanPerItem() {
    return entity.getRebateScanPerItem();
  }
  
  public void setCheck_BBD(final boolean check_BBD) {
    entity.setCheck_BBD(check_BBD);
    check_BBDChanged = true;
  }
  
  public boolean getCheck_BBD() {
    return entity.getCheck_BBD();
  }
  
  public void setLicenceConfirmation(final boolean licenceConfirmation) {
    entity.setLicenceConfirmation(licenceConfirmation);
    licenceConfirmationChanged = true;
  }
  
  public boolean getLicenceConfirmation() {
    return entity.getLicenceConfirmation();
  }
  
  public void setExternalArchive(final boolean externalArchive) {
    entity.setExternalArchive(externalArchive);
    externalArchiveChanged = true;
  }
  
  public boolean getExternalArchive() {
    return entity.getExternalArchive();
  }
  
  public void setArchive(final String archive) {
    entity.setArchive(archive);
    archiveChanged = true;
  }
  
  public String getArchive() {
    return entity.getArchive();
  }
  
  public void setArchiveDescription(final String archiveDescription) {
    entity.setArchiveDescription(archiveDescription);
    archiveDescriptionChanged = true;
  }
  
  public String getArchiveDescription() {
    return entity.getArchiveDescription();
  }
  
  public void setExportAccounting(final String exportAccounting) {
    entity.setExportAccounting(exportAccounting);
    exportAccountingChanged = true;
  }
  
  public String getExportAccounting() {
    return entity.getExportAccounting();
  }
  
  public void setImportInvoice(final String importInvoice) {
    entity.setImportInvoice(importInvoice);
    importInvoiceChanged = true;
  }
  
  public String getImportInvoice() {
    return entity.getImportInvoice();
  }
  
  public void setImportShop(final String importShop) {
    entity.setImportShop(importShop);
    importShopChanged = true;
  }
  
  public String getImportShop() {
    return entity.getImportShop();
  }
  
  /**
   * Stored as given, null included; the cover does no rounding or sign check.
   */
  public void setMaxDepositForStaff(final Double maxDepositForStaff) {
    entity.setMaxDepositForStaff(maxDepositForStaff);
    maxDepositForStaffChanged = true;
  }
  
  public Double getMaxDepositForStaff() {
    return entity.getMaxDepositForStaff();
  }
  
  /**
   * The Date is passed straight to the entity with no conversion here.
   */
  public void setTotalizeWithdrawalsUntil(final Date totalizeWithdrawalsUntil) {
    entity.setTotalizeWithdrawalsUntil(totalizeWithdrawalsUntil);
    totalizeWithdrawalsUntilChanged = true;
  }
  
  public Date getTotalizeWithdrawalsUntil() {
    return entity.getTotalizeWithdrawalsUntil();
  }
  
  public void setStoresalutation(final String storesalutation) {
    entity.setStoresalutation(storesalutation);
    storesalutationChanged = true;
  }
  
  public String getStoresalutation() {
    return entity.getStoresalutation();
  }
  
  public void setStorepayement(final String storepayement) {
    entity.setStorepayement(storepayement);
    storepayementChanged = true;
  }
  
  public String getStorepayement() {
    return entity.getStorepayement();
  }
  
  public void setIfsNumber(final String ifsNumber) {
    entity.setIfsNumber(ifsNumber);
    ifsNumberChanged = true;
  }
  
  public String getIfsNumber() {
    return entity.getIfsNumber();
  }
  
  public void setBioControl(final String bioControl) {
    entity.setBioControl(bioControl);
    bioControlChanged = true;
  }
  
  public String getBioControl() {
    return entity.getBioControl();
  }
  
  public void setVerterinaryControlNo(final String verterinaryControlNo) {
    entity.setVerterinaryControlNo(verterinaryControlNo);
    verterinaryControlNoChanged = true;
  }
  
  public String getVerterinaryControlNo() {
    return entity.getVerterinaryControlNo();
  }
  
  public void setAuthorizedExporter(final String authorizedExporter) {
    entity.setAuthorizedExporter(authorizedExporter);
    authorizedExporterChanged = true;
  }
  
  public String getAuthorizedExporter() {
    return entity.getAuthorizedExporter();
  }
  
  public void setCertifiedExporter(final String certifiedExporter) {
    entity.setCertifiedExporter(certifiedExporter);
    certifiedExporterChanged = true;
  }
  
  public String getCertifiedExporter() {
    return entity.getCertifiedExporter();
  }
  
  /**
   * Reads the image already stored on the entity, not the staged field, so between
   * setStore_logoDataBase64 and getEntity this still returns the old image. Returns null without
   * calling the blob service when the entity holds no logo reference.
   */
  public String getStore_logoDataBase64() {
    String blobId = entity.getStore_logo();
    if ((blobId == null)) {
      return null;
    }
    return LoadBlobService.execute().getBase64Image(blobId, 0);
  }
  
  /**
   * Filename of the stored logo blob, read from the entity rather than from the staged
   * store_logoFilename field.
   */
  public String getStore_logoFilename() {
    String blobId = entity.getStore_logo();
    if ((blobId == null)) {
      return null;
    }
    return LoadBlobService.execute().getBlobFilename(blobId);
  }
  
  /**
   * MIME type of the stored logo blob, or null when no logo reference is set.
   */
  public String getStore_logoMimeType() {
    String blobId = entity.getStore_logo();
    if ((blobId == null)) {
      return null;
    }
    return LoadBlobService.execute().getBlobMimeType(blobId);
  }
  
  /**
   * Stages the logo for getEntity and raises store_logoChanged; the entity is unchanged until
   * then. getEntity reads data, filename and MIME type together, so all three must be set before
   * it runs.
   */
  public void setStore_logoDataBase64(final String store_logoDataBase64) {
    this.store_logoDataBase64 = store_logoDataBase64;
    store_logoChanged = true;
  }
  
  /**
   * Kept only on the cover and raises no flag; it matters only when getEntity converts staged logo
   * data.
   */
  public void setStore_logoFilename(final String store_logoFilename) {
    this.store_logoFilename = store_logoFilename;
  }
  
  public void setStore_logoMimeType(final String store_logoMimeType) {
    this.store_logoMimeType = store_logoMimeType;
  }
  
  /**
   * Same lookup as for the logo, on the footer blob reference; staged footer data is not
   * consulted.
   */
  public String getStore_footerDataBase64() {
    String blobId = entity.getStore_footer();
    if ((blobId == null)) {
      return null;
    }
    return LoadBlobService.execute().getBase64Image(blobId, 0);
  }
  
  public String getStore_footerFilename() {
    String blobId = entity.getStore_footer();
    if ((blobId == null)) {
      return null;
    }
    return LoadBlobService.execute().getBlobFilename(blobId);
  }
  
  public String getStore_footerMimeType() {
    String blobId = entity.getStore_footer();
    if ((blobId == null)) {
      return null;
    }
    return LoadBlobService.execute().getBlobMimeType(blobId);
  }
  
  /**
   * Stages footer data and raises store_footerChanged. getEntity pairs it with whatever the footer
   * filename and MIME type fields hold at that time.
   */
  public void setStore_footerDataBase64(final String store_footerDataBase64) {
    this.store_footerDataBase64 = store_footerDataBase64;
    store_footerChanged = true;
  }
  
  /**
   * Held on the cover with no flag until getEntity uses it.
   */
  public void setStore_footerFilename(final String store_footerFilename) {
    this.store_footerFilename = store_footerFilename;
  }
  
  public void setStore_footerMimeType(final String store_footerMimeType) {
    this.store_footerMimeType = store_footerMimeType;
  }
  
  public void setStore_ustid(final String store_ustid) {
    entity.setStore_ustid(store_ustid);
    store_ustidChanged = true;
  }
  
  public String getStore_ustid() {
    return entity.getStore_ustid();
  }
  
  public void setStore_managing_director(final String store_managing_director) {
    entity.setStore_managing_director(store_managing_director);
    store_managing_directorChanged = true;
  }
  
  public String getStore_managing_director() {
    return entity.getStore_managing_director();
  }
  
  public void setStore_hrb(final String store_hrb) {
    entity.setStore_hrb(store_hrb);
    store_hrbChanged = true;
  }
  
  public String getStore_hrb() {
    return entity.getStore_hrb();
  }
  
  public void setStore_street_address(final String store_street_address) {
    entity.setStore_street_address(store_street_address);
    store_street_addressChanged = true;
  }
  
  public String getStore_street_address() {
    return entity.getStore_street_address();
  }
  
  public void setStore_postal_code(final String store_postal_code) {
    entity.setStore_postal_code(store_postal_code);
    store_postal_codeChanged = true;
  }
  
  public String getStore_postal_code() {
    return entity.getStore_postal_code();
  }
  
  public void setStore_city(final String store_city) {
    entity.setStore_city(store_city);
    store_cityChanged = true;
  }
  
  public String getStore_city() {
    return entity.getStore_city();
  }
  
  public void setStore_state(final String store_state) {
    entity.setStore_state(store_state);
    store_stateChanged = true;
  }
  
  public String getStore_state() {
    return entity.getStore_state();
  }
  
  public void setStore_country(final String store_country) {
    entity.setStore_country(store_country);
    store_countryChanged = true;
  }
  
  public String getStore_country() {
    return entity.getStore_country();
  }
  
  /**
   * Unwraps each cover into a new entity list and replaces the entity's beepers with it. The
   * covers are not recorded, so extendEntityToCoverMap will not visit them. A null list or null
   * element throws NullPointerException, and an empty list becomes an empty collection.
   */
  public void setBeepersFromCover(final List<BeeperCover> beepers) {
    List<Beeper> reflist = new ArrayList<Beeper>();
    for (BeeperCover e : beepers) {
      reflist.add(e.entity);
    }
    entity.setBeepers(reflist);
    beepersChanged = true;
  }
  
  /**
   * Hands the caller's list to the entity without unwrapping it and raises the flag.
   */
  public void setBeepers(final List<Beeper> beepers) {
    entity.setBeepers(beepers);
    beepersChanged = true;
  }
  
  /**
   * Adds one beeper to the entity and records its cover, so that extendEntityToCoverMap later
   * reaches it. Adding the same cover twice records it twice in referencedEntityCovers.
   */
  public void addToBeepers(final BeeperCover refCover) {
    entity.addToBeepers(refCover.entity);
    referencedEntityCovers.add(refCover);
    beepersChanged = true;
  }
  
  /**
   * Adds the beeper straight to the entity; no cover is recorded and beepersChanged is left as it
   * was.
   */
  public void addToBeepersFromEntity(final Beeper ref) {
    entity.addToBeepers(ref);
  }
  
  /**
   * Builds a new list of new covers from the entity's current beepers, so adding or removing items
   * in the returned list does not change the entity's collection.
   */
  public List<BeeperCover> getBeepers() {
    List<BeeperCover> coverlist = new ArrayList<BeeperCover>();
    for (Beeper e : entity.getBeepers()) {
      coverlist.add(new BeeperCover(e));
    }
    return coverlist;
  }
  
  /**
   * Same replace-by-unwrapping as for beepers: the covers' departments become the entity's new
   * list, and the covers themselves are not kept.
   */
  public void setDepartmentsFromCover(final List<DepartmentCover> departments) {
    List<Department> reflist = new ArrayList<Department>();
    for (DepartmentCover e : departments) {
      reflist.add(e.entity);
    }
    entity.setDepartments(reflist);
    departmentsChanged = true;
  }
  
  public void setDepartments(final List<Department> departments) {
    entity.setDepartments(departments);
    departmentsChanged = true;
  }
  
  /**
   * Records the department cover for extendEntityToCoverMap in addition to adding its entity.
   */
  public void addToDepartments(final DepartmentCover refCover) {
    entity.addToDepartments(refCover.entity);
    referencedEntityCovers.add(refCover);
    departmentsChanged = true;
  }
  
  public void addToDepartmentsFromEntity(final Department ref) {
    entity.addToDepartments(ref);
  }
  
  /**
   * Fresh covers on each call, so two calls return different cover objects for the same
   * departments.
   */
  public List<DepartmentCover> getDepartments() {
    List<DepartmentCover> coverlist = new ArrayList<DepartmentCover>();
    for (Department e : entity.getDepartments()) {
      coverlist.add(new DepartmentCover(e));
    }
    return coverlist;
  }
  
  /**
   * Replaces the registers with the entities of the given covers, in the list's order.
   */
  public void setRegistersFromCover(final List<CashRegisterCover> registers) {
    List<CashRegister> reflist = new ArrayList<CashRegister>();
    for (CashRegisterCover e : registers) {
      reflist.add(e.entity);
    }
    entity.setRegisters(reflist);
    registersChanged = true;
  }
  
  public void setRegisters(final List<CashRegister> registers) {
    entity.setRegisters(registers);
    registersChanged = true;
  }
  
  /**
   * Both the entity's registers and the recorded cover list grow by one, and registersChanged is
   * raised.
   */
  public void addToRegisters(final CashRegisterCover refCover) {
    entity.addToRegisters(refCover.entity);
    referencedEntityCovers.add(refCover);
    registersChanged = true;
  }
  
  /**
   * Skips cover recording and the change flag, as every FromEntity adder in this class does.
   */
  public void addToRegistersFromEntity(final CashRegister ref) {
    entity.addToRegisters(ref);
  }
  
  public List<CashRegisterCover> getRegisters() {
    List<CashRegisterCover> coverlist = new ArrayList<CashRegisterCover>();
    for (CashRegister e : entity.getRegisters()) {
      coverlist.add(new CashRegisterCover(e));
    }
    return coverlist;
  }
  
  /**
   * Replaces the drawers with the unwrapped entities; the drawer covers are dropped after
   * unwrapping.
   */
  public void setDrawersFromCover(final List<CashDrawerCover> drawers) {
    List<CashDrawer> reflist = new ArrayList<CashDrawer>();
    for (CashDrawerCover e : drawers) {
      reflist.add(e.entity);
    }
    entity.setDrawers(reflist);
    drawersChanged = true;
  }
  
  public void setDrawers(final List<CashDrawer> drawers) {
    entity.setDrawers(drawers);
    drawersChanged = true;
  }
  
  /**
   * The recorded drawer cover lets extendEntityToCoverMap map the drawer entity back to this exact
   * cover.
   */
  public void addToDrawers(final CashDrawerCover refCover) {
    entity.addToDrawers(refCover.entity);
    referencedEntityCovers.add(refCover);
    drawersChanged = true;
  }
  
  public void addToDrawersFromEntity(final CashDrawer ref) {
    entity.addToDrawers(ref);
  }
  
  /**
   * Wraps each current drawer in a new CashDrawerCover; the returned list is detached from the
   * entity's collection.
   */
  public List<CashDrawerCover> getDrawers() {
    List<CashDrawerCover> coverlist = new ArrayList<CashDrawerCover>();
    for (CashDrawer e : entity.getDrawers()) {
      coverlist.add(new CashDrawerCover(e));
    }
    return coverlist;
  }
  
  /**
   * Replaces the orders with the entities of the given covers; a null cover in the list throws
   * while unwrapping.
   */
  public void setOrdersFromCover(final List<COrderCover> orders) {
    List<COrder> reflist = new ArrayList<COrder>();
    for (COrderCover e : orders) {
      reflist.add(e.entity);
    }
    entity.setOrders(reflist);
    ordersChanged = true;
  }
  
  public void setOrders(final List<COrder> orders) {
    entity.setOrders(orders);
    ordersChanged = true;
  }
  
  /**
   * Adds the order and records its cover; duplicates are not filtered in the recorded list.
   */
  public void addToOrders(final COrderCover refCover) {
    entity.addToOrders(refCover.entity);
    referencedEntityCovers.add(refCover);
    ordersChanged = true;
  }
  
  public void addToOrdersFromEntity(final COrder ref) {
    entity.addToOrders(ref);
  }
  
  /**
   * Builds new COrderCover objects each time; changing the returned list does not add or remove
   * orders.
   */
  public List<COrderCover> getOrders() {
    List<COrderCover> coverlist = new ArrayList<COrderCover>();
    for (COrder e : entity.getOrders()) {
      coverlist.add(new COrderCover(e));
    }
    return coverlist;
  }
  
  /**
   * Replaces the slip analyses with the unwrapped entities and raises the flag even for an empty
   * list.
   */
  public void setSlipanalysisesFromCover(final List<SlipAnalysisCover> slipanalysises) {
    List<SlipAnalysis> reflist = new ArrayList<SlipAnalysis>();
    for (SlipAnalysisCover e : slipanalysises) {
      reflist.add(e.entity);
    }
    entity.setSlipanalysises(reflist);
    slipanalysisesChanged = true;
  }
  
  public void setSlipanalysises(final List<SlipAnalysis> slipanalysises) {
    entity.setSlipanalysises(slipanalysises);
    slipanalysisesChanged = true;
  }
  
  /**
   * Records the slip analysis cover alongside the entity addition.
   */
  public void addToSlipanalysises(final SlipAnalysisCover refCover) {
    entity.addToSlipanalysises(refCover.entity);
    referencedEntityCovers.add(refCover);
    slipanalysisesChanged = true;
  }
  
  public void addToSlipanalysisesFromEntity(final SlipAnalysis ref) {
    entity.addToSlipanalysises(ref);
  }
  
  public List<SlipAnalysisCover> getSlipanalysises() {
    List<SlipAnalysisCover> coverlist = new ArrayList<SlipAnalysisCover>();
    for (SlipAnalysis e : entity.getSlipanalysises()) {
      coverlist.add(new SlipAnalysisCover(e));
    }
    return coverlist;
  }
  
  /**
   * Replaces the drawer analyses; none of the given covers is kept for map registration.
   */
  public void setDraweranalysisesFromCover(final List<DrawerAnalysisCover> draweranalysises) {
    List<DrawerAnalysis> reflist = new ArrayList<DrawerAnalysis>();
    for (DrawerAnalysisCover e : draweranalysises) {
      reflist.add(e.entity);
    }
    entity.setDraweranalysises(reflist);
    draweranalysisesChanged = true;
  }
  
  public void setDraweranalysises(final List<DrawerAnalysis> draweranalysises) {
    entity.setDraweranalysises(draweranalysises);
    draweranalysisesChanged = true;
  }
  
  /**
   * Records the drawer analysis cover so its mappings are added by extendEntityToCoverMap.
   */
  public void addToDraweranalysises(final DrawerAnalysisCover refCover) {
    entity.addToDraweranalysises(refCover.entity);
    referencedEntityCovers.add(refCover);
    draweranalysisesChanged = true;
  }
  
  public void addToDraweranalysisesFromEntity(final DrawerAnalysis ref) {
    entity.addToDraweranalysises(ref);
  }
  
  public List<DrawerAnalysisCover> getDraweranalysises() {
    List<DrawerAnalysisCover> coverlist = new ArrayList<DrawerAnalysisCover>();
    for (DrawerAnalysis e : entity.getDraweranalysises()) {
      coverlist.add(new DrawerAnalysisCover(e));
    }
    return coverlist;
  }
  
  /**
   * Replaces the close columns with the entities of the given covers, in order.
   */
  public void setCloseColumnsFromCover(final List<DrawerCurrencyColumnCover> closeColumns) {
    List<DrawerCurrencyColumn> reflist = new ArrayList<DrawerCurrencyColumn>();
    for (DrawerCurrencyColumnCover e : closeColumns) {
      reflist.add(e.entity);
    }
    entity.setCloseColumns(reflist);
    closeColumnsChanged = true;
  }
  
  public void setCloseColumns(final List<DrawerCurrencyColumn> closeColumns) {
    entity.setCloseColumns(closeColumns);
    closeColumnsChanged = true;
  }
  
  /**
   * Adds the column and records its cover, raising closeColumnsChanged.
   */
  public void addToCloseColumns(final DrawerCurrencyColumnCover refCover) {
    entity.addToCloseColumns(refCover.entity);
    referencedEntityCovers.add(refCover);
    closeColumnsChanged = true;
  }
  
  public void addToCloseColumnsFromEntity(final DrawerCurrencyColumn ref) {
    entity.addToCloseColumns(ref);
  }
  
  /**
   * Returns new covers over the entity's current close columns, detached from that collection.
   */
  public List<DrawerCurrencyColumnCover> getCloseColumns() {
    List<DrawerCurrencyColumnCover> coverlist = new ArrayList<DrawerCurrencyColumnCover>();
    for (DrawerCurrencyColumn e : entity.getCloseColumns()) {
      coverlist.add(new DrawerCurrencyColumnCover(e));
    }
    return coverlist;
  }
  
  /**
   * Replaces the expenses; unlike addToExpenses, it records none of the covers.
   */
  public void setExpensesFromCover(final List<Mexpense_factCover> expenses) {
    List<Mexpense_fact> reflist = new ArrayList<Mexpense_fact>();
    for (Mexpense_factCover e : expenses) {
      reflist.add(e.entity);
    }
    entity.setExpenses(reflist);
    expensesChanged = true;
  }
  
  public void setExpenses(final List<Mexpense_fact> expenses) {
    entity.setExpenses(expenses);
    expensesChanged = true;
  }
  
  /**
   * Records the expense cover so it is visited when the entity-to-cover map is built.
   */
  public void addToExpenses(final Mexpense_factCover refCover) {
    entity.addToExpenses(refCover.entity);
    referencedEntityCovers.add(refCover);
    expensesChanged = true;
  }
  
  public void addToExpensesFromEntity(final Mexpense_fact ref) {
    entity.addToExpenses(ref);
  }
  
  public List<Mexpense_factCover> getExpenses() {
    List<Mexpense_factCover> coverlist = new ArrayList<Mexpense_factCover>();
    for (Mexpense_fact e : entity.getExpenses()) {
      coverlist.add(new Mexpense_factCover(e));
    }
    return coverlist;
  }
  
  /**
   * Replaces the sales with the unwrapped entities from the given covers.
   */
  public void setSalesFromCover(final List<Msales_factCover> sales) {
    List<Msales_fact> reflist = new ArrayList<Msales_fact>();
    for (Msales_factCover e : sales) {
      reflist.add(e.entity);
    }
    entity.setSales(reflist);
    salesChanged = true;
  }
  
  public void setSales(final List<Msales_fact> sales) {
    entity.setSales(sales);
    salesChanged = true;
  }
  
  /**
   * Adds the sale and records its cover; the same cover added twice appears twice in the recorded
   * list.
   */
  public void addToSales(final Msales_factCover refCover) {
    entity.addToSales(refCover.entity);
    referencedEntityCovers.add(refCover);
    salesChanged = true;
  }
  
  public void addToSalesFromEntity(final Msales_fact ref) {
    entity.addToSales(ref);
  }
  
  /**
   * Wraps each sale in a new Msales_factCover on each call.
   */
  public List<Msales_factCover> getSales() {
    List<Msales_factCover> coverlist = new ArrayList<Msales_factCover>();
    for (Msales_fact e : entity.getSales()) {
      coverlist.add(new Msales_factCover(e));
    }
    return coverlist;
  }
  
  /**
   * Replaces the inventories with the covers' entities; the covers are not kept.
   */
  public void setInventoriesFromCover(final List<Minventory_factCover> inventories) {
    List<Minventory_fact> reflist = new ArrayList<Minventory_fact>();
    for (Minventory_factCover e : inventories) {
      reflist.add(e.entity);
    }
    entity.setInventories(reflist);
    inventoriesChanged = true;
  }
  
  public void setInventories(final List<Minventory_fact> inventories) {
    entity.setInventories(inventories);
    inventoriesChanged = true;
  }
  
  /**
   * Records the inventory cover together with the entity addition.
   */
  public void addToInventories(final Minventory_factCover refCover) {
    entity.addToInventories(refCover.entity);
    referencedEntityCovers.add(refCover);
    inventoriesChanged = true;
  }
  
  public void addToInventoriesFromEntity(final Minventory_fact ref) {
    entity.addToInventories(ref);
  }
  
  public List<Minventory_factCover> getInventories() {
    List<Minventory_factCover> coverlist = new ArrayList<Minventory_factCover>();
    for (Minventory_fact e : entity.getInventories()) {
      coverlist.add(new Minventory_factCover(e));
    }
    return coverlist;
  }
  
  /**
   * Replaces the entrances with the unwrapped entities and raises entrancesChanged.
   */
  public void setEntrancesFromCover(final List<EntranceCover> entrances) {
    List<Entrance> reflist = new ArrayList<Entrance>();
    for (EntranceCover e : entrances) {
      reflist.add(e.entity);
    }
    entity.setEntrances(reflist);
    entrancesChanged = true;
  }
  
  public void setEntrances(final List<Entrance> entrances) {
    entity.setEntrances(entrances);
    entrancesChanged = true;
  }
  
  /**
   * Adds the entrance and records its cover for extendEntityToCoverMap.
   */
  public void addToEntrances(final EntranceCover refCover) {
    entity.addToEntrances(refCover.entity);
    referencedEntityCovers.add(refCover);
    entrancesChanged = true;
  }
  
  public void addToEntrancesFromEntity(final Entrance ref) {
    entity.addToEntrances(ref);
  }
  
  /**
   * Fresh EntranceCover objects over the entity's current entrances; the returned list is
   * detached.
   */
  public List<EntranceCover> getEntrances() {
    List<EntranceCover> coverlist = new ArrayList<EntranceCover>();
    for (Entrance e : entity.getEntrances()) {
      coverlist.add(new EntranceCover(e));
    }
    return coverlist;
  }
  
  /**
   * Writes the identifier straight to the entity and raises idChanged; nothing here checks for
   * null or duplicate ids.
   */
  public void setId(final String id) {
    entity.setId(id);
    idChanged = true;
  }
  
  public String getId() {
    return entity.getId();
  }
  
  public void setVersion(final Integer version) {
    entity.setVersion(version);
  }
  
  public Integer getVersion() {
    return entity.getVersion();
  }
  
  /**
   * Returns the raw flag, which is null rather than false when setId was never called.
   */
  public Boolean getIdChanged() {
    return idChanged;
  }
  
  public Boolean getVersionChanged() {
    return versionChanged;
  }
  
  /**
   * Like the other flag getters below, returns null for a property whose setter has not run.
   */
  public Boolean getStore_numberChanged() {
    return store_numberChanged;
  }
  
  public Boolean getStore_typeChanged() {
    return store_typeChanged;
  }
  
  public Boolean getStore_nameChanged() {
    return store_nameChanged;
  }
  
  public Boolean getAddressChanged() {
    return addressChanged;
  }
  
  public Boolean getExternalIdChanged() {
    return externalIdChanged;
  }
  
  public Boolean getCompanyChanged() {
    return companyChanged;
  }
  
  public Boolean getCompanyExtensionChanged() {
    return companyExtensionChanged;
  }
  
  public Boolean getCountryChanged() {
    return countryChanged;
  }
  
  public Boolean getStore_groupChanged() {
    return store_groupChanged;
  }
  
  public Boolean getAwardProgramChanged() {
    return awardProgramChanged;
  }
  
  public Boolean getImpersonalAccountChanged() {
    return impersonalAccountChanged;
  }
  
  public Boolean getProceedsAccountChanged() {
    return proceedsAccountChanged;
  }
  
  public Boolean getStaffAccountChanged() {
    return staffAccountChanged;
  }
  
  public Boolean getStore_phoneChanged() {
    return store_phoneChanged;
  }
  
  public Boolean getStore_faxChanged() {
    return store_faxChanged;
  }
  
  public Boolean getStore_mailChanged() {
    return store_mailChanged;
  }
  
  public Boolean getStore_urlChanged() {
    return store_urlChanged;
  }
  
  public Boolean getCurrencyChanged() {
    return currencyChanged;
  }
  
  public Boolean getWsInChanged() {
    return wsInChanged;
  }
  
  public Boolean getStore_managerChanged() {
    return store_managerChanged;
  }
  
  public Boolean getStore_bearbeiterChanged() {
    return store_bearbeiterChanged;
  }
  
  public Boolean getStore_bankChanged() {
    return store_bankChanged;
  }
  
  public Boolean getStore_bicChanged() {
    return store_bicChanged;
  }
  
  public Boolean getStore_blzChanged() {
    return store_blzChanged;
  }
  
  public Boolean getStore_ibanChanged() {
    return store_ibanChanged;
  }
  
  public Boolean getStore_kontoChanged() {
    return store_kontoChanged;
  }
  
  public Boolean getWsOutChanged() {
    return wsOutChanged;
  }
  
  public Boolean getWsCreditChanged() {
    return wsCreditChanged;
  }
  
  public Boolean getWsCustomerChanged() {
    return wsCustomerChanged;
  }
  
  public Boolean getWsCashierChanged() {
    return wsCashierChanged;
  }
  
  public Boolean getWsCloseChanged() {
    return wsCloseChanged;
  }
  
  public Boolean getWsAdvanceChanged() {
    return wsAdvanceChanged;
  }
  
  public Boolean getWsInvoiceChanged() {
    return wsInvoiceChanged;
  }
  
  public Boolean getWsInvoicePayedChanged() {
    return wsInvoicePayedChanged;
  }
  
  public Boolean getWsAccountingChanged() {
    return wsAccountingChanged;
  }
  
  public Boolean getWs_HostChanged() {
    return ws_HostChanged;
  }
  
  public Boolean getWs_PortChanged() {
    return ws_PortChanged;
  }
  
  public Boolean getWs_ServiceChanged() {
    return ws_ServiceChanged;
  }
  
  public Boolean getWs_SeparatorChanged() {
    return ws_SeparatorChanged;
  }
  
  public Boolean getCash_customerChanged() {
    return cash_customerChanged;
  }
  
  public Boolean getCustomerChanged() {
    return customerChanged;
  }
  
  public Boolean getEarliestAutoSwitchDayChanged() {
    return earliestAutoSwitchDayChanged;
  }
  
  public Boolean getNextDaysEarliestStartChanged() {
    return nextDaysEarliestStartChanged;
  }
  
  public Boolean getPreviousDaysLatestEndChanged() {
    return previousDaysLatestEndChanged;
  }
  
  public Boolean getBundlePricesScaleChanged() {
    return bundlePricesScaleChanged;
  }
  
  public Boolean getScaleBundlePriceChanged() {
    return scaleBundlePriceChanged;
  }
  
  public Boolean getRebateScanPerItemChanged() {
    return rebateScanPerItemChanged;
  }
  
  public Boolean getCheck_BBDChanged() {
    return check_BBDChanged;
  }
  
  public Boolean getLicenceConfirmationChanged() {
    return licenceConfirmationChanged;
  }
  
  public Boolean getExternalArchiveChanged() {
    return externalArchiveChanged;
  }
  
  public Boolean getArchiveChanged() {
    return archiveChanged;
  }
  
  public Boolean getArchiveDescriptionChanged() {
    return archiveDescriptionChanged;
  }
  
  public Boolean getExportAccountingChanged() {
    return exportAccountingChanged;
  }
  
  public Boolean getImportInvoiceChanged() {
    return importInvoiceChanged;
  }
  
  public Boolean getImportShopChanged() {
    return importShopChanged;
  }
  
  public Boolean getMaxDepositForStaffChanged() {
    return maxDepositForStaffChanged;
  }
  
  public Boolean getTotalizeWithdrawalsUntilChanged() {
    return totalizeWithdrawalsUntilChanged;
  }
  
  public Boolean getStoresalutationChanged() {
    return storesalutationChanged;
  }
  
  public Boolean getStorepayementChanged() {
    return storepayementChanged;
  }
  
  public Boolean getIfsNumberChanged() {
    return ifsNumberChanged;
  }
  
  public Boolean getBioControlChanged() {
    return bioControlChanged;
  }
  
  public Boolean getVerterinaryControlNoChanged() {
    return verterinaryControlNoChanged;
  }
  
  public Boolean getAuthorizedExporterChanged() {
    return authorizedExporterChanged;
  }
  
  public Boolean getCertifiedExporterChanged() {
    return certifiedExporterChanged;
  }
  
  /**
   * True once logo data has been staged, even if getEntity has not yet stored it or the staged
   * string was empty.
   */
  public Boolean getStore_logoChanged() {
    return store_logoChanged;
  }
  
  public Boolean getStore_footerChanged() {
    return store_footerChanged;
  }
  
  public Boolean getStore_ustidChanged() {
    return store_ustidChanged;
  }
  
  public Boolean getStore_managing_directorChanged() {
    return store_managing_directorChanged;
  }
  
  public Boolean getStore_hrbChanged() {
    return store_hrbChanged;
  }
  
  public Boolean getStore_street_addressChanged() {
    return store_street_addressChanged;
  }
  
  public Boolean getStore_postal_codeChanged() {
    return store_postal_codeChanged;
  }
  
  public Boolean getStore_cityChanged() {
    return store_cityChanged;
  }
  
  public Boolean getStore_stateChanged() {
    return store_stateChanged;
  }
  
  public Boolean getStore_countryChanged() {
    return store_countryChanged;
  }
  
  /**
   * Stays null when beepers were only added through addToBeepersFromEntity.
   */
  public Boolean getBeepersChanged() {
    return beepersChanged;
  }
  
  public Boolean getDepartmentsChanged() {
    return departmentsChanged;
  }
  
  public Boolean getRegistersChanged() {
    return registersChanged;
  }
  
  public Boolean getDrawersChanged() {
    return drawersChanged;
  }
  
  public Boolean getOrdersChanged() {
    return ordersChanged;
  }
  
  public Boolean getSlipanalysisesChanged() {
    return slipanalysisesChanged;
  }
  
  public Boolean getDraweranalysisesChanged() {
    return draweranalysisesChanged;
  }
  
  public Boolean getCloseColumnsChanged() {
    return closeColumnsChanged;
  }
  
  public Boolean getExpensesChanged() {
    return expensesChanged;
  }
  
  public Boolean getSalesChanged() {
    return salesChanged;
  }
  
  public Boolean getInventoriesChanged() {
    return inventoriesChanged;
  }
  
  public Boolean getEntrancesChanged() {
    return entrancesChanged;
  }
  
  public Boolean getStore_country_functionChanged() {
    return store_country_functionChanged;
  }
  
  /**
   * Calls extendEntityToCoverMap on each recorded child cover in insertion order, then adds this
   * cover under its own entity. For a store with two recorded department covers, both children's
   * calls run before the store's entry is put. Since put replaces an existing value, the last
   * registration of a given entity wins.
   */
  public void extendEntityToCoverMap(final Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
    for (IEntityCover refCover : referencedEntityCovers) {
      refCover.extendEntityToCoverMap(entityToCoverMap);
    }
    // Keyed by the entity field directly, not through getEntity, so staged logo or footer data is
    // not applied by this call.
    entityToCoverMap.put(entity, this);
  }
  
  public String toString() {
    StringBuilder result = new StringBuilder();
    return result.toString();
  }
}
