/*
 * Wraps an Mcompany entity for data interchange. Setters write straight through to the wrapped
 * entity and raise a per-field changed flag, getters read back from it, and referenced entities
 * come back as freshly built cover objects. Image attributes are staged in the cover as Base64
 * text, file name and mime type, and are turned into blob mappings only when getEntity is called,
 * which then clears the staged Base64. Covers added one at a time through addToSlides or
 * addToStores are remembered, so extendEntityToCoverMap can register them before registering this
 * cover. When a data interchange service is bound to the worker thread, each constructor reports
 * the creation of an Mcompany to it.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.AdvertisingSlide;
import net.pelnono.app.pos.common.entities.BankAccount;
import net.pelnono.app.pos.common.entities.Maddress;
import net.pelnono.app.pos.common.entities.Mcompany;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.utils.blobservice.LoadBlobService;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class McompanyCover implements IEntityCover<Mcompany> {
  private static final Logger log = LoggerFactory.getLogger(McompanyCover.class);
  
  /**
   * Shared target of every delegating accessor. The no-arg constructor creates a fresh Mcompany,
   * while the other constructor keeps whatever instance the caller passes, so passing null makes
   * every later accessor throw a NullPointerException.
   */
  protected Mcompany entity;
  
  /**
   * Holds only the nested covers passed to addToSlides and addToStores. The list-based and
   * FromEntity variants do not add to it, so entities set that way are not reached by
   * extendEntityToCoverMap.
   */
  protected ArrayList<IEntityCover> referencedEntityCovers;
  
  @Override
  protected void finalize() {
    referencedEntityCovers.clear();
    log.debug("finalize called");
  }
  
  public McompanyCover() {
    log.debug("instantiated");
    this.setEntity(new Mcompany());
    referencedEntityCovers = new ArrayList<IEntityCover>();
    // The lookup can yield null when no service is bound to the current worker thread; the
    // creation notice is then skipped rather than failing construction.
    IDataInterchange datainterchange = getDataInterchangeService();
    if (datainterchange != null) {
      datainterchange.notifyOfEntityCreation("Mcompany");
    }
  }
  
  public McompanyCover(final Mcompany entity) {
    log.debug("instantiated");
    // Clearing the four staged Base64 values means the next getEntity keeps the image references
    // the passed entity already holds, instead of overwriting them.
    this.companyImageDataBase64 = null;
    this.signingImageDataBase64 = null;
    this.printFooterTopDataBase64 = null;
    this.printFooterBotDataBase64 = null;
    this.setEntity(entity);
    referencedEntityCovers = new ArrayList<IEntityCover>();
    IDataInterchange datainterchange = getDataInterchangeService();
    if (datainterchange != null) {
      datainterchange.notifyOfEntityCreation("Mcompany");
    }
  }
  
  /**
   * Replaces only the target. Staged image values and changed flags are kept, so a pending Base64
   * value would be written into the new entity on the next getEntity.
   */
  @Override
  public void setEntity(final Mcompany entity) {
    this.entity = entity;
  }
  
  /**
   * Flushes each staged image before returning the entity. A non-null, non-empty Base64 value goes
   * to the blob service with its file name and mime type, and the returned reference replaces the
   * entity's attribute. An empty string leaves the attribute as it was but still counts as
   * consumed. Example: after setCompanyImageDataBase64("abc") the first call stores a new mapping
   * and a second call creates none, because the staged value is now null.
   */
  @Override
  public Mcompany getEntity() {
    if(companyImageDataBase64 != null) {
      if(!companyImageDataBase64.isEmpty()) {
        entity.setCompanyImage(LoadBlobService.execute().createBlobMapping(companyImageDataBase64, companyImageFilename, companyImageMimeType));
      }
      // Clearing the staged value even when it was empty stops a repeated getEntity from creating
      // another blob mapping for the same data; the staged file name and mime type are kept.
      companyImageDataBase64 = null;
    }
    if(signingImageDataBase64 != null) {
      if(!signingImageDataBase64.isEmpty()) {
        entity.setSigningImage(LoadBlobService.execute().createBlobMapping(signingImageDataBase64, signingImageFilename, signingImageMimeType));
      }
      signingImageDataBase64 = null;
    }
    if(printFooterTopDataBase64 != null) {
      if(!printFooterTopDataBase64.isEmpty()) {
        entity.setPrintFooterTop(LoadBlobService.execute().createBlobMapping(printFooterTopDataBase64, printFooterTopFilename, printFooterTopMimeType));
      }
      printFooterTopDataBase64 = null;
    }
    if(printFooterBotDataBase64 != null) {
      if(!printFooterBotDataBase64.isEmpty()) {
        entity.setPrintFooterBot(LoadBlobService.execute().createBlobMapping(printFooterBotDataBase64, printFooterBotFilename, printFooterBotMimeType));
      }
      printFooterBotDataBase64 = null;
    }
    return this.entity;
  }
  
  /**
   * Resolves the service per call from the worker-thread binder instead of caching it, so the
   * result depends on the calling thread and may be null.
   */
  public IDataInterchange getDataInterchangeService() {
    return WorkerThreadServiceBinder.getDataInterchangeService();
  }
  
  /**
   * Same pattern as the other plain setters: write through to the entity, then set the matching
   * changed flag to true. The flag is never reset by this class.
   */
  public void setCompanyName(final String companyName) {
    this.entity.setCompanyName(companyName);
    companyNameChanged = true;
  }
  
  public String getCompanyName() {
    return this.entity.getCompanyName();
  }
  
  public void setNum(final String num) {
    this.entity.setNum(num);
    numChanged = true;
  }
  
  public String getNum() {
    return this.entity.getNum();
  }
  
  public void setSharedPart(final String sharedPart) {
    this.entity.setSharedPart(sharedPart);
    sharedPartChanged = true;
  }
  
  public String getSharedPart() {
    return this.entity.getSharedPart();
  }
  
  public void setIln(final String iln) {
    this.entity.setIln(iln);
    ilnChanged = true;
  }
  
  public String getIln() {
    return this.entity.getIln();
  }
  
  public void setMail(final String mail) {
    this.entity.setMail(mail);
    mailChanged = true;
  }
  
  public String getMail() {
    return this.entity.getMail();
  }
  
  public void setUstid(final String ustid) {
    this.entity.setUstid(ustid);
    ustidChanged = true;
  }
  
  public String getUstid() {
    return this.entity.getUstid();
  }
  
  /**
   * Uses the nested cover's entity field directly, not its getEntity, and does not record the
   * cover for extendEntityToCoverMap. A null cover throws.
   */
  public void setAddressFromCover(final MaddressCover address) {
    this.entity.setAddress(address.entity);
    addressChanged = true;
  }
  
  public void setAddress(final Maddress address) {
    this.entity.setAddress(address);
    addressChanged = true;
  }
  
  /**
   * Builds a new cover on every call, so two calls return distinct wrappers over the same
   * Maddress; returns null when the company has no address.
   */
  public MaddressCover getAddress() {
    if (this.entity.getAddress() != null) {
      return new MaddressCover(this.entity.getAddress());
    }
    return null;
  }
  
  public void setTaxNumber(final String taxNumber) {
    this.entity.setTaxNumber(taxNumber);
    taxNumberChanged = true;
  }
  
  public String getTaxNumber() {
    return this.entity.getTaxNumber();
  }
  
  /**
   * Like setAddressFromCover, this reads the cover's entity field and does not record the cover in
   * the nested-cover list.
   */
  public void setBankingFromCover(final BankAccountCover banking) {
    this.entity.setBanking(banking.entity);
    bankingChanged = true;
  }
  
  public void setBanking(final BankAccount banking) {
    this.entity.setBanking(banking);
    bankingChanged = true;
  }
  
  /**
   * Returns a new cover per call, or null when no bank account is set.
   */
  public BankAccountCover getBanking() {
    if (this.entity.getBanking() != null) {
      return new BankAccountCover(this.entity.getBanking());
    }
    return null;
  }
  
  /**
   * Takes a primitive boolean, so every call stores true or false and can never clear the value to
   * null.
   */
  public void setRebateHierarchy(final boolean rebateHierarchy) {
    this.entity.setRebateHierarchy(rebateHierarchy);
    rebateHierarchyChanged = true;
  }
  
  public boolean getRebateHierarchy() {
    return this.entity.getRebateHierarchy();
  }
  
  public void setCreditorId(final String creditorId) {
    this.entity.setCreditorId(creditorId);
    creditorIdChanged = true;
  }
  
  public String getCreditorId() {
    return this.entity.getCreditorId();
  }
  
  public void setPriceleadIsFallback(final boolean priceleadIsFallback) {
    this.entity.setPriceleadIsFallback(priceleadIsFallback);
    priceleadIsFallbackChanged = true;
  }
  
  public boolean getPriceleadIsFallback() {
    return this.entity.getPriceleadIsFallback();
  }
  
  public void setUrl(final String url) {
    this.entity.setUrl(url);
    urlChanged = true;
  }
  
  public String getUrl() {
    return this.entity.getUrl();
  }
  
  public void setTaxFromTotal(final boolean taxFromTotal) {
    this.entity.setTaxFromTotal(taxFromTotal);
    taxFromTotalChanged = true;
  }
  
  public boolean getTaxFromTotal() {
    return this.entity.getTaxFromTotal();
  }
  
  public void setVenue(final String venue) {
    this.entity.setVenue(venue);
    venueChanged = true;
  }
  
  public String getVenue() {
    return this.entity.getVenue();
  }
  
  public void setBundleIsMandatory(final boolean bundleIsMandatory) {
    this.entity.setBundleIsMandatory(bundleIsMandatory);
    bundleIsMandatoryChanged = true;
  }
  
  public boolean getBundleIsMandatory() {
    return this.entity.getBundleIsMandatory();
  }
  
  public void setCeo(final String ceo) {
    this.entity.setCeo(ceo);
    ceoChanged = true;
  }
  
  public String getCeo() {
    return this.entity.getCeo();
  }
  
  public void setCreateZeroPayment(final boolean createZeroPayment) {
    this.entity.setCreateZeroPayment(createZeroPayment);
    createZeroPaymentChanged = true;
  }
  
  public boolean getCreateZeroPayment() {
    return this.entity.getCreateZeroPayment();
  }
  
  public void setExportAccounting(final String exportAccounting) {
    this.entity.setExportAccounting(exportAccounting);
    exportAccountingChanged = true;
  }
  
  public String getExportAccounting() {
    return this.entity.getExportAccounting();
  }
  
  /**
   * Accepts null, which is passed to the entity unchanged; the flag is raised either way.
   */
  public void setSlideDelay(final Integer slideDelay) {
    this.entity.setSlideDelay(slideDelay);
    slideDelayChanged = true;
  }
  
  public Integer getSlideDelay() {
    return this.entity.getSlideDelay();
  }
  
  protected java.lang.String companyImageDataBase64;
  
  protected java.lang.String companyImageFilename;
  
  protected java.lang.String companyImageMimeType;
  
  /**
   * Reads the image through the entity's stored blob reference, not the staged field. Between
   * setCompanyImageDataBase64 and the next getEntity this getter still returns the previous image,
   * or null if the entity holds no reference.
   */
  public String getCompanyImageDataBase64() {
    String blobId = entity.getCompanyImage();
    if(blobId == null)
      return null;
    return LoadBlobService.execute().getBase64Image(blobId, 0);
  }
  
  public String getCompanyImageFilename() {
    String blobId = entity.getCompanyImage();
    if(blobId == null)
      return null;
    return LoadBlobService.execute().getBlobFilename(blobId);
  }
  
  public String getCompanyImageMimeType() {
    String blobId = entity.getCompanyImage();
    if(blobId == null)
      return null;
    return LoadBlobService.execute().getBlobMimeType(blobId);
  }
  
  /**
   * Only the Base64 setter raises companyImageChanged. File name and mime type are merely staged,
   * and they must be set before getEntity runs to reach the blob mapping.
   */
  public void setCompanyImageDataBase64(String companyImageDataBase64) {
    this.companyImageDataBase64 = companyImageDataBase64;
    companyImageChanged = true;
  }
  
  public void setCompanyImageFilename(String companyImageFilename) {
    this.companyImageFilename = companyImageFilename;
  }
  
  public void setCompanyImageMimeType(String companyImageMimeType) {
    this.companyImageMimeType = companyImageMimeType;
  }
  
  protected java.lang.String signingImageDataBase64;
  
  protected java.lang.String signingImageFilename;
  
  protected java.lang.String signingImageMimeType;
  
  public String getSigningImageDataBase64() {
    String blobId = entity.getSigningImage();
    if(blobId == null)
      return null;
    return LoadBlobService.execute().getBase64Image(blobId, 0);
  }
  
  public String getSigningImageFilename() {
    String blobId = entity.getSigningImage();
    if(blobId == null)
      return null;
    return LoadBlobService.execute().getBlobFilename(blobId);
  }
  
  public String getSigningImageMimeType() {
    String blobId = entity.getSigningImage();
    if(blobId == null)
      return null;
    return LoadBlobService.execute().getBlobMimeType(blobId);
  }
  
  public void setSigningImageDataBase64(String signingImageDataBase64) {
    this.signingImageDataBase64 = signingImageDataBase64;
    signingImageChanged = true;
  }
  
  public void setSigningImageFilename(String signingImageFilename) {
    this.signingImageFilename = signingImageFilename;
  }
  
  public void setSigningImageMimeType(String signingImageMimeType) {
    this.signingImageMimeType = signingImageMimeType;
  }
  
  /**
   * Copies each cover's entity field into a new list that replaces the entity's slides. A null
   * list or a null element throws, and the covers are not recorded for extendEntityToCoverMap.
   */
  public void setSlidesFromCover(final List<AdvertisingSlideCover> slides){
    List<AdvertisingSlide> reflist = new ArrayList<AdvertisingSlide>();
    for(AdvertisingSlideCover e : slides) { 
        reflist.add(e.entity);
    }
    this.entity.setSlides(reflist);
    slidesChanged = true;
  }
  
  public void setSlides(final List<AdvertisingSlide> slides) {
    this.entity.setSlides(slides);
    slidesChanged = true;
  }
  
  /**
   * The only slide adder that also records the cover, so extendEntityToCoverMap reaches it; adding
   * the same cover twice records it twice.
   */
  public void addToSlides(final AdvertisingSlideCover refCover) {
    this.entity.addToSlides(refCover.entity);
    referencedEntityCovers.add(refCover);
    slidesChanged = true;
  }
  
  /**
   * Adds the slide without raising slidesChanged and without a cover to record.
   */
  public void addToSlidesFromEntity(final AdvertisingSlide ref) {
    this.entity.addToSlides(ref);
  }
  
  /**
   * Wraps each current slide in a new cover. The returned list is a fresh copy, so adding to or
   * removing from it does not change the entity's slides.
   */
  public List<AdvertisingSlideCover> getSlides() {
    List<AdvertisingSlideCover> coverlist = new ArrayList<AdvertisingSlideCover>();
    for(AdvertisingSlide e : this.entity.getSlides()) {
      coverlist.add(new AdvertisingSlideCover(e));
    }
    return coverlist;
  }
  
  /**
   * Same as setSlidesFromCover but for stores: it replaces the whole list, and the passed covers
   * are not recorded as nested covers.
   */
  public void setStoresFromCover(final List<MstoreCover> stores){
    List<Mstore> reflist = new ArrayList<Mstore>();
    for(MstoreCover e : stores) { 
        reflist.add(e.entity);
    }
    this.entity.setStores(reflist);
    storesChanged = true;
  }
  
  public void setStores(final List<Mstore> stores) {
    this.entity.setStores(stores);
    storesChanged = true;
  }
  
  /**
   * Records the store cover so its own entries join the entity-to-cover map, and raises
   * storesChanged.
   */
  public void addToStores(final MstoreCover refCover) {
    this.entity.addToStores(refCover.entity);
    referencedEntityCovers.add(refCover);
    storesChanged = true;
  }
  
  /**
   * Adds the store directly, leaving storesChanged untouched.
   */
  public void addToStoresFromEntity(final Mstore ref) {
    this.entity.addToStores(ref);
  }
  
  /**
   * Each call builds new MstoreCover wrappers over the entity's current stores list.
   */
  public List<MstoreCover> getStores() {
    List<MstoreCover> coverlist = new ArrayList<MstoreCover>();
    for(Mstore e : this.entity.getStores()) {
      coverlist.add(new MstoreCover(e));
    }
    return coverlist;
  }
  
  protected java.lang.String printFooterTopDataBase64;
  
  protected java.lang.String printFooterTopFilename;
  
  protected java.lang.String printFooterTopMimeType;
  
  /**
   * Reads through the stored blob reference, so a staged footer image becomes visible here only
   * after getEntity has flushed it.
   */
  public String getPrintFooterTopDataBase64() {
    String blobId = entity.getPrintFooterTop();
    if(blobId == null)
      return null;
    return LoadBlobService.execute().getBase64Image(blobId, 0);
  }
  
  public String getPrintFooterTopFilename() {
    String blobId = entity.getPrintFooterTop();
    if(blobId == null)
      return null;
    return LoadBlobService.execute().getBlobFilename(blobId);
  }
  
  public String getPrintFooterTopMimeType() {
    String blobId = entity.getPrintFooterTop();
    if(blobId == null)
      return null;
    return LoadBlobService.execute().getBlobMimeType(blobId);
  }
  
  /**
   * Raises printFooterTopChanged when staging the data; the value reaches the entity only on the
   * next getEntity.
   */
  public void setPrintFooterTopDataBase64(String printFooterTopDataBase64) {
    this.printFooterTopDataBase64 = printFooterTopDataBase64;
    printFooterTopChanged = true;
  }
  
  public void setPrintFooterTopFilename(String printFooterTopFilename) {
    this.printFooterTopFilename = printFooterTopFilename;
  }
  
  public void setPrintFooterTopMimeType(String printFooterTopMimeType) {
    this.printFooterTopMimeType = printFooterTopMimeType;
  }
  
  protected java.lang.String printFooterBotDataBase64;
  
  protected java.lang.String printFooterBotFilename;
  
  protected java.lang.String printFooterBotMimeType;
  
  public String getPrintFooterBotDataBase64() {
    String blobId = entity.getPrintFooterBot();
    if(blobId == null)
      return null;
    return LoadBlobService.execute().getBase64Image(blobId, 0);
  }
  
  public String getPrintFooterBotFilename() {
    String blobId = entity.getPrintFooterBot();
    if(blobId == null)
      return null;
    return LoadBlobService.execute().getBlobFilename(blobId);
  }
  
  public String getPrintFooterBotMimeType() {
    String blobId = entity.getPrintFooterBot();
    if(blobId == null)
      return null;
    return LoadBlobService.execute().getBlobMimeType(blobId);
  }
  
  /**
   * Works the same way as the top footer: the data is staged here and mapped to a blob by
   * getEntity, using the bottom footer file name and mime type.
   */
  public void setPrintFooterBotDataBase64(String printFooterBotDataBase64) {
    this.printFooterBotDataBase64 = printFooterBotDataBase64;
    printFooterBotChanged = true;
  }
  
  public void setPrintFooterBotFilename(String printFooterBotFilename) {
    this.printFooterBotFilename = printFooterBotFilename;
  }
  
  public void setPrintFooterBotMimeType(String printFooterBotMimeType) {
    this.printFooterBotMimeType = printFooterBotMimeType;
  }
  
  /**
   * Writes the identifier through and marks idChanged.
   */
  public void setId(final String id) {
    this.entity.setId(id);
    idChanged = true;
  }
  
  public String getId() {
    return this.entity.getId();
  }
  
  /**
   * Writes the version without raising any changed flag, so getVersionChanged reports whatever
   * versionChanged already holds.
   */
  public void setVersion(final Integer version) {
    this.entity.setVersion(version);
  }
  
  public Integer getVersion() {
    return this.entity.getVersion();
  }
  
  /**
   * Each changed flag is a Boolean wrapper with no initializer. It reads null until its setter
   * runs and true afterwards; nothing here sets it to false, so callers should treat null as
   * unchanged.
   */
  protected Boolean idChanged;
  
  protected Boolean versionChanged;
  
  protected Boolean companyNameChanged;
  
  protected Boolean numChanged;
  
  protected Boolean sharedPartChanged;
  
  protected Boolean ilnChanged;
  
  protected Boolean mailChanged;
  
  protected Boolean ustidChanged;
  
  protected Boolean addressChanged;
  
  protected Boolean taxNumberChanged;
  
  protected Boolean bankingChanged;
  
  protected Boolean rebateHierarchyChanged;
  
  protected Boolean creditorIdChanged;
  
  protected Boolean priceleadIsFallbackChanged;
  
  protected Boolean urlChanged;
  
  protected Boolean taxFromTotalChanged;
  
  protected Boolean venueChanged;
  
  protected Boolean bundleIsMandatoryChanged;
  
  protected Boolean ceoChanged;
  
  protected Boolean createZeroPaymentChanged;
  
  protected Boolean exportAccountingChanged;
  
  protected Boolean slideDelayChanged;
  
  protected Boolean companyImageChanged;
  
  protected Boolean signingImageChanged;
  
  protected Boolean slidesChanged;
  
  protected Boolean storesChanged;
  
  protected Boolean printFooterTopChanged;
  
  protected Boolean printFooterBotChanged;
  
  /**
   * Each flag getter returns the raw wrapper, so the result can be null; unboxing it into a
   * boolean without a null check throws.
   */
  public Boolean getIdChanged() {
    return this.idChanged;
  }
  
  public Boolean getVersionChanged() {
    return this.versionChanged;
  }
  
  public Boolean getCompanyNameChanged() {
    return this.companyNameChanged;
  }
  
  public Boolean getNumChanged() {
    return this.numChanged;
  }
  
  public Boolean getSharedPartChanged() {
    return this.sharedPartChanged;
  }
  
  public Boolean getIlnChanged() {
    return this.ilnChanged;
  }
  
  public Boolean getMailChanged() {
    return this.mailChanged;
  }
  
  public Boolean getUstidChanged() {
    return this.ustidChanged;
  }
  
  public Boolean getAddressChanged() {
    return this.addressChanged;
  }
  
  public Boolean getTaxNumberChanged() {
    return this.taxNumberChanged;
  }
  
  public Boolean getBankingChanged() {
    return this.bankingChanged;
  }
  
  public Boolean getRebateHierarchyChanged() {
    return this.rebateHierarchyChanged;
  }
  
  public Boolean getCreditorIdChanged() {
    return this.creditorIdChanged;
  }
  
  public Boolean getPriceleadIsFallbackChanged() {
    return this.priceleadIsFallbackChanged;
  }
  
  public Boolean getUrlChanged() {
    return this.urlChanged;
  }
  
  public Boolean getTaxFromTotalChanged() {
    return this.taxFromTotalChanged;
  }
  
  public Boolean getVenueChanged() {
    return this.venueChanged;
  }
  
  public Boolean getBundleIsMandatoryChanged() {
    return this.bundleIsMandatoryChanged;
  }
  
  public Boolean getCeoChanged() {
    return this.ceoChanged;
  }
  
  public Boolean getCreateZeroPaymentChanged() {
    return this.createZeroPaymentChanged;
  }
  
  public Boolean getExportAccountingChanged() {
    return this.exportAccountingChanged;
  }
  
  public Boolean getSlideDelayChanged() {
    return this.slideDelayChanged;
  }
  
  public Boolean getCompanyImageChanged() {
    return this.companyImageChanged;
  }
  
  public Boolean getSigningImageChanged() {
    return this.signingImageChanged;
  }
  
  public Boolean getSlidesChanged() {
    return this.slidesChanged;
  }
  
  public Boolean getStoresChanged() {
    return this.storesChanged;
  }
  
  public Boolean getPrintFooterTopChanged() {
    return this.printFooterTopChanged;
  }
  
  public Boolean getPrintFooterBotChanged() {
    return this.printFooterBotChanged;
  }
  
  /**
   * Walks the nested covers depth-first, then puts this entity last, so a mapping for the same
   * entity made by a nested cover is overwritten by this cover. Example: with one store added
   * through addToStores, the store cover registers its entries first, and then the company entity
   * is mapped to this cover.
   */
  @Override
  public void extendEntityToCoverMap(final Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
    for(IEntityCover refCover : referencedEntityCovers) {
      refCover.extendEntityToCoverMap(entityToCoverMap);
    }
    entityToCoverMap.put(entity, this);
  }
  
  /**
   * Appends nothing, so every call returns an empty string.
   */
  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    return result.toString();
  }
}
