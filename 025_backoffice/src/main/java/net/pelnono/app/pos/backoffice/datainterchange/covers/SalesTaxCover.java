/*
 * Wraps a SalesTax entity for data interchange. Reads go to the wrapped entity, and most writes
 * also set a Boolean change flag. Single references (country, code, local, discountAccount) can be
 * set from an entity or from a cover; their getters build a new cover around the referenced
 * entity, or return null. The systemproducts collection follows the same pattern as the
 * collections in SalesTaxCodeCover: only addToSystemproducts records the cover it receives.
 * extendEntityToCoverMap then uses the recorded covers to register every entity-to-cover pair.
 * Construction reports a SalesTax creation whenever the binder supplies a data interchange
 * service.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Account;
import net.pelnono.app.pos.common.entities.Country;
import net.pelnono.app.pos.common.entities.SalesTax;
import net.pelnono.app.pos.common.entities.SalesTaxCode;
import net.pelnono.app.pos.common.entities.Systemproduct;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class SalesTaxCover implements IEntityCover<SalesTax> {
  private final static Logger log = LoggerFactory.getLogger(SalesTaxCover.class);
  
  /**
   * Shared, not copied; it must be non-null for any accessor to work.
   */
  protected SalesTax entity;
  
  /**
   * Filled only by addToSystemproducts. The single-reference setters and
   * setSystemproductsFromCover do not record covers, so extendEntityToCoverMap does not reach
   * those.
   */
  protected ArrayList<IEntityCover> referencedEntityCovers;
  
  /**
   * Like the other flags, null until its setter runs; this class sets them only to true.
   */
  protected Boolean idChanged;
  
  protected Boolean versionChanged;
  
  protected Boolean countryChanged;
  
  protected Boolean codeChanged;
  
  protected Boolean valid_fromChanged;
  
  protected Boolean rateChanged;
  
  protected Boolean idDSFinvKChanged;
  
  protected Boolean idRateChanged;
  
  protected Boolean idRateInChanged;
  
  protected Boolean idRateOutChanged;
  
  protected Boolean idInChanged;
  
  protected Boolean idOutChanged;
  
  protected Boolean localChanged;
  
  protected Boolean systemproductsChanged;
  
  protected Boolean discountAccountChanged;
  
  protected Boolean descriptnChanged;
  
  /**
   * Creates a fresh SalesTax. The notice below is also sent for each temporary cover made by
   * getters such as SalesTaxCodeCover.getRates.
   */
  public SalesTaxCover() {
    log.debug("instantiated");
    setEntity(new SalesTax());
    this.referencedEntityCovers = new ArrayList<IEntityCover>();
    IDataInterchange datainterchange = this.getDataInterchangeService();
    if(datainterchange  != null) {
    	datainterchange.notifyOfEntityCreation("SalesTax");
    }
  }
  
  /**
   * Stores the given entity as is, and sends the same creation notice even though the entity
   * already exists.
   */
  public SalesTaxCover(final SalesTax entity) {
    log.debug("instantiated");
    setEntity(entity);
    this.referencedEntityCovers = new ArrayList<IEntityCover>();
    IDataInterchange datainterchange = this.getDataInterchangeService();
    if(datainterchange  != null) {
    	datainterchange.notifyOfEntityCreation("SalesTax");
    }
  }
  
  @Override
  protected void finalize() {
    referencedEntityCovers.clear();
    log.debug("finalize called");
  }
  
  @Override
  public void setEntity(final SalesTax entity) {
    this.entity = entity;
  }
  
  @Override
  public SalesTax getEntity() {
    return entity;
  }
  
  /**
   * Looked up through the static binder on each call rather than cached; the constructors skip
   * notifying when it returns null.
   */
  public IDataInterchange getDataInterchangeService(){
    return WorkerThreadServiceBinder.getDataInterchangeService();
  }
  
  /**
   * Reads country.entity directly, so a null cover throws NullPointerException before anything
   * changes.
   */
  public void setCountryFromCover(final CountryCover country) {
    entity.setCountry(country.entity);
    countryChanged = true;
  }
  
  public void setCountry(final Country country) {
    entity.setCountry(country);
    countryChanged = true;
  }
  
  /**
   * Returns null when no country is set. Otherwise it returns a new CountryCover on every call,
   * each sending its own creation notice.
   */
  public CountryCover getCountry() {
    if(entity.getCountry() != null ){
      return new CountryCover(entity.getCountry());
    }
    return null;
  }
  
  /**
   * Unwraps the SalesTaxCode from the cover; the cover itself is not recorded.
   */
  public void setCodeFromCover(final SalesTaxCodeCover code) {
    entity.setCode(code.entity);
    codeChanged = true;
  }
  
  public void setCode(final SalesTaxCode code) {
    entity.setCode(code);
    codeChanged = true;
  }
  
  /**
   * A new SalesTaxCodeCover per call, so two calls give distinct wrappers around the same entity.
   */
  public SalesTaxCodeCover getCode() {
    if(entity.getCode() != null ){
      return new SalesTaxCodeCover(entity.getCode());
    }
    return null;
  }
  
  public void setValid_from(final Date valid_from) {
    entity.setValid_from(valid_from);
    valid_fromChanged = true;
  }
  
  public Date getValid_from() {
    return entity.getValid_from();
  }
  
  /**
   * Takes a primitive double, so it cannot be cleared to null through this method.
   */
  public void setRate(final double rate) {
    entity.setRate(rate);
    rateChanged = true;
  }
  
  public double getRate() {
    return entity.getRate();
  }
  
  /**
   * The boxed Integer is passed on unchanged, so null is forwarded to the entity.
   */
  public void setIdDSFinvK(final Integer idDSFinvK) {
    entity.setIdDSFinvK(idDSFinvK);
    idDSFinvKChanged = true;
  }
  
  public Integer getIdDSFinvK() {
    return entity.getIdDSFinvK();
  }
  
  public void setIdRate(final String idRate) {
    entity.setIdRate(idRate);
    idRateChanged = true;
  }
  
  public String getIdRate() {
    return entity.getIdRate();
  }
  
  public void setIdRateIn(final String idRateIn) {
    entity.setIdRateIn(idRateIn);
    idRateInChanged = true;
  }
  
  public String getIdRateIn() {
    return entity.getIdRateIn();
  }
  
  public void setIdRateOut(final String idRateOut) {
    entity.setIdRateOut(idRateOut);
    idRateOutChanged = true;
  }
  
  public String getIdRateOut() {
    return entity.getIdRateOut();
  }
  
  public void setIdIn(final String idIn) {
    entity.setIdIn(idIn);
    idInChanged = true;
  }
  
  public String getIdIn() {
    return entity.getIdIn();
  }
  
  public void setIdOut(final String idOut) {
    entity.setIdOut(idOut);
    idOutChanged = true;
  }
  
  public String getIdOut() {
    return entity.getIdOut();
  }
  
  /**
   * Sets the local reference from a SalesTaxCodeCover; the cover must be non-null.
   */
  public void setLocalFromCover(final SalesTaxCodeCover local) {
    entity.setLocal(local.entity);
    localChanged = true;
  }
  
  public void setLocal(final SalesTaxCode local) {
    entity.setLocal(local);
    localChanged = true;
  }
  
  /**
   * Null when no local code is set, otherwise a freshly built wrapper.
   */
  public SalesTaxCodeCover getLocal() {
    if(entity.getLocal() != null ){
      return new SalesTaxCodeCover(entity.getLocal());
    }
    return null;
  }
  
  /**
   * Replaces the systemproducts with the unwrapped entities, in list order, without recording the
   * covers.
   */
  public void setSystemproductsFromCover(final List<SystemproductCover> systemproducts) {
    List<Systemproduct> reflist = new ArrayList<net.pelnono.app.pos.common.entities.Systemproduct>();
    for (SystemproductCover e : systemproducts) {
      reflist.add(e.entity);
    }
    entity.setSystemproducts(reflist);
    systemproductsChanged = true;
    
  }
  
  public void setSystemproducts(final List<Systemproduct> systemproducts) {
    entity.setSystemproducts(systemproducts);
    systemproductsChanged = true;
  }
  
  /**
   * Links the entity and records refCover. Example: one call, then extendEntityToCoverMap on a map
   * with no prior entries, ends with two entries (the product and this tax) if the product cover
   * has no children.
   */
  public void addToSystemproducts(final SystemproductCover refCover) {
    entity.addToSystemproducts(refCover.entity);
    this.referencedEntityCovers.add(refCover);
    systemproductsChanged = true;
  }
  
  /**
   * Sets no flag and records no cover, so this product's cover never enters the map through this
   * cover.
   */
  public void addToSystemproductsFromEntity(final Systemproduct ref) {
    entity.addToSystemproducts(ref);
  }
  
  /**
   * Builds one new SystemproductCover per entry on each call, each sending a creation notice.
   */
  public List<SystemproductCover> getSystemproducts() {
  	List<SystemproductCover> coverlist = new ArrayList<SystemproductCover>();
  	for(Systemproduct e:entity.getSystemproducts()) {
  	  coverlist.add(new SystemproductCover(e));
  	}
  	return coverlist;
  }
  
  /**
   * Unwraps the Account from the cover; a null cover throws NullPointerException.
   */
  public void setDiscountAccountFromCover(final AccountCover discountAccount) {
    entity.setDiscountAccount(discountAccount.entity);
    discountAccountChanged = true;
  }
  
  public void setDiscountAccount(final Account discountAccount) {
    entity.setDiscountAccount(discountAccount);
    discountAccountChanged = true;
  }
  
  /**
   * Returns null when no discount account is set, otherwise a new AccountCover.
   */
  public AccountCover getDiscountAccount() {
    if(entity.getDiscountAccount() != null ){
      return new AccountCover(entity.getDiscountAccount());
    }
    return null;
  }
  
  /**
   * Read-only here: no method in this class writes descriptn or sets descriptnChanged.
   */
  public String getDescriptn() {
    return entity.getDescriptn();
  }
  
  public void setId(final String id) {
    entity.setId(id);
    idChanged = true;
  }
  
  public String getId() {
    return entity.getId();
  }
  
  /**
   * Leaves versionChanged untouched, so its getter stays null after this call.
   */
  public void setVersion(final Integer version) {
    entity.setVersion(version);
    
  }
  
  public Integer getVersion() {
    return entity.getVersion();
  }
  
  public Boolean getIdChanged() {
    return idChanged;
  }
  
  public Boolean getVersionChanged() {
    return versionChanged;
  }
  
  public Boolean getCountryChanged() {
    return countryChanged;
  }
  
  public Boolean getCodeChanged() {
    return codeChanged;
  }
  
  public Boolean getValid_fromChanged() {
    return valid_fromChanged;
  }
  
  public Boolean getRateChanged() {
    return rateChanged;
  }
  
  public Boolean getIdDSFinvKChanged() {
    return idDSFinvKChanged;
  }
  
  public Boolean getIdRateChanged() {
    return idRateChanged;
  }
  
  public Boolean getIdRateInChanged() {
    return idRateInChanged;
  }
  
  public Boolean getIdRateOutChanged() {
    return idRateOutChanged;
  }
  
  public Boolean getIdInChanged() {
    return idInChanged;
  }
  
  public Boolean getIdOutChanged() {
    return idOutChanged;
  }
  
  public Boolean getLocalChanged() {
    return localChanged;
  }
  
  public Boolean getSystemproductsChanged() {
    return systemproductsChanged;
  }
  
  public Boolean getDiscountAccountChanged() {
    return discountAccountChanged;
  }
  
  public Boolean getDescriptnChanged() {
    return descriptnChanged;
  }
  
  @Override
  public void extendEntityToCoverMap(final Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
    // Recurses into recorded child covers first, then puts this entity, so this cover's own
    // mapping is the one that stays for its entity.
    for (IEntityCover refCover : referencedEntityCovers) {
    	refCover.extendEntityToCoverMap(entityToCoverMap);
    }
    entityToCoverMap.put(this.entity, this);
  }
  
  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    return result.toString();
  }
}
