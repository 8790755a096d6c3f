/*
 * Holds one company record as a bean whose setters fire a property-change event for every field
 * update, so bound listeners see each change. Plain fields are stored directly, while the address
 * and banking references are looked up on first read from the detached entity through
 * LazyManyToOneResolver, and a flag per reference stops that lookup from running twice. The slides
 * and stores lists are tied to this object's id under "company.id". The public add and remove
 * calls only call the element's setCompany, while the internal add and remove methods change the
 * list and fire the "slides" or "stores" event. Once the object is disposed, setters and the
 * reference and list getters throw, while most plain getters only write a debug log.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Also a PropertyChangeListener, so it can be registered on other beans; its propertyChange method
 * hands every event to the superclass.
 */
@IsDto
@SuppressWarnings("all")
public class McompanyDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * One static logger is shared by all instances and is used only at debug level, so these calls
   * cost little when debug is off.
   */
  private static Logger log = LoggerFactory.getLogger(McompanyDto.class);
  
  /**
   * Marked as the domain key with rank 0; the setter accepts any value, including null or empty,
   * without checking it.
   */
  @DomainKey(rank = 0)
  private String companyName;
  
  private String iln;
  
  private String mail;
  
  private String ustid;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private MaddressDto address;
  
  /**
   * Set to true just before the resolver runs and by setAddress; while it is true, getAddress
   * returns the stored field as it is, even when that field is null.
   */
  @Hidden
  private boolean $$addressResolved;
  
  private String taxNumber;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private BankAccountDto banking;
  
  /**
   * Same role as $$addressResolved, but for the banking reference and getBanking.
   */
  @Hidden
  private boolean $$bankingResolved;
  
  private boolean rebateHierarchy;
  
  private String creditorId;
  
  private boolean priceleadIsFallback;
  
  private String url;
  
  private boolean taxFromTotal;
  
  private String venue;
  
  /**
   * Stored as a plain int; the setter accepts any int and does not compare it with the values in
   * the attached property.
   */
  @Properties(properties = { @org.eclipse.osbp.runtime.common.annotations.Property(key = "Slider", value = "1000:10000") })
  private int slideDelay;
  
  private String ceo;
  
  @Properties(properties = { @org.eclipse.osbp.runtime.common.annotations.Property(key = "Blob", value = "2") })
  private String companyImage;
  
  @Properties(properties = { @org.eclipse.osbp.runtime.common.annotations.Property(key = "Blob", value = "2") })
  private String signingImage;
  
  /**
   * The constructor replaces this through installLazyCollections with an OppositeDtoList;
   * internalGetSlides only creates a plain ArrayList if the field is null.
   */
  @DomainReference
  @Properties(properties = { @org.eclipse.osbp.runtime.common.annotations.Property(key = "Table", value = "") })
  @FilterDepth(depth = 0)
  private List<AdvertisingSlideDto> slides;
  
  /**
   * Set up the same way as slides, keyed by "company.id" in installLazyCollections.
   */
  @DomainReference
  @Properties(properties = { @org.eclipse.osbp.runtime.common.annotations.Property(key = "Table", value = "") })
  @FilterDepth(depth = 0)
  private List<MstoreDto> stores;
  
  @Properties(properties = { @org.eclipse.osbp.runtime.common.annotations.Property(key = "Blob", value = "0") })
  private String printFooterTop;
  
  @Properties(properties = { @org.eclipse.osbp.runtime.common.annotations.Property(key = "Blob", value = "0") })
  private String printFooterBot;

	/**
	 * These five fields have setters that fire events but write no debug log, and their getters
	 * neither check nor log disposal.
	 */
	private boolean bundleIsMandatory;

	private boolean createZeroPayment;

	private String exportAccounting;

	private String num;

	private String sharedPart;

  
  /**
   * installLazyCollections runs after super(), so both list fields exist before any getter or add
   * method is called.
   */
  public McompanyDto() {
    super();
    installLazyCollections();
  }
  
  @Override
  protected void installLazyCollections() {
    // The superclass setup runs first so that its part of the state is ready before the two lists
    // are built with getMappingContext().
    super.installLazyCollections();
    // The id is passed as a lambda, so it is read only when the list asks for it, not when the
    // list is built, and an id assigned later is still seen. The intersection cast makes the
    // lambda Serializable, matching this Serializable DTO.
    this.slides = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList<AdvertisingSlideDto>(getMappingContext(), AdvertisingSlideDto.class, "company.id", (java.io.Serializable & java.util.function.Supplier<java.lang.Object>) () -> this.getId(), this);
    this.stores = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList<MstoreDto>(getMappingContext(), MstoreDto.class, "company.id", (java.io.Serializable & java.util.function.Supplier<java.lang.Object>) () -> this.getId(), this);
  }
  
  /**
   * Throws a RuntimeException whose message includes this object's toString(). Setters call it
   * first, so a disposed object is never changed.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Calling this on an already disposed object does nothing; otherwise the superclass dispose
   * runs.
   */
  @Override
  @Dispose
  public void dispose() {
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  /**
   * After disposal this still returns the stored value and only writes a debug message, unlike
   * setCompanyName, which throws.
   */
  public String getCompanyName() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.companyName;
  }
  
  /**
   * Every plain setter in this class follows the same order: check disposal, write a debug log if
   * the value differs, save the old value, assign the new one, then fire the event with both
   * values.
   */
  public void setCompanyName(final String companyName) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      // Strings are compared here by reference, so an equal but distinct string still gets logged;
      // this check only decides whether the debug line is written, not whether the event fires.
      if(this.companyName != companyName) {
      		log.debug("firePropertyChange(\"companyName\", {}, {}, {} ) to {} listeners", this.hashCode(), this.companyName, companyName, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    // The old value is read before the assignment, because after the assignment the event could no
    // longer report the previous value.
    String oldValue = this.companyName;
    this.companyName = companyName;
    firePropertyChange("companyName", oldValue, companyName);
  }
  
  public String getIln() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.iln;
  }
  
  public void setIln(final String iln) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.iln != iln) {
      		log.debug("firePropertyChange(\"iln\", {}, {}, {} ) to {} listeners", this.hashCode(), this.iln, iln, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    String oldValue = this.iln;
    this.iln = iln;
    firePropertyChange("iln", oldValue, iln);
  }
  
  public String getMail() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.mail;
  }
  
  public void setMail(final String mail) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.mail != mail) {
      		log.debug("firePropertyChange(\"mail\", {}, {}, {} ) to {} listeners", this.hashCode(), this.mail, mail, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    String oldValue = this.mail;
    this.mail = mail;
    firePropertyChange("mail", oldValue, mail);
  }
  
  public String getUstid() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.ustid;
  }
  
  public void setUstid(final String ustid) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.ustid != ustid) {
      		log.debug("firePropertyChange(\"ustid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ustid, ustid, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    String oldValue = this.ustid;
    this.ustid = ustid;
    firePropertyChange("ustid", oldValue, ustid);
  }
  
  /**
   * Unlike the plain getters, this throws once the object is disposed. Example: on the first call
   * with address null, the flag false and entityDetached set, the flag becomes true and the
   * resolver runs; on the second call the stored result is returned even if it was null.
   */
  public MaddressDto getAddress() {
    checkDisposed();
    // A value already set, or a lookup already done, returns at once, so the resolver runs at most
    // once for each object.
    if(this.$$addressResolved || this.address != null) {
      return this.address;
    }
    // resolve the reference lazily from the detached entity
    if(!this.$$addressResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
      // The flag is raised before resolve(), so a lookup that returns null is not repeated on the
      // next call.
      this.$$addressResolved = true;
      LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), MaddressDto.class, "address");
      this.address = (MaddressDto) resolver.resolve();
    }
    return this.address;
  }
  
  /**
   * Raising the flag here means a value set by hand, null included, is never overwritten later by
   * the lazy lookup in getAddress.
   */
  public void setAddress(final MaddressDto address) {
    checkDisposed();
    this.$$addressResolved = true;
    if(log.isDebugEnabled()) {
      if(this.address != address) {
      		log.debug("firePropertyChange(\"address\", {}, {}, {} ) to {} listeners", this.hashCode(), this.address, address, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    MaddressDto oldValue = this.address;
    this.address = address;
    firePropertyChange("address", oldValue, address);
  }
  
  /**
   * Shows whether getAddress may still start a lookup: false means the next read can still consult
   * the detached entity.
   */
  public boolean is$$addressResolved() {
    return $$addressResolved;
  }
  
  public String getTaxNumber() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.taxNumber;
  }
  
  public void setTaxNumber(final String taxNumber) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.taxNumber != taxNumber) {
      		log.debug("firePropertyChange(\"taxNumber\", {}, {}, {} ) to {} listeners", this.hashCode(), this.taxNumber, taxNumber, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    String oldValue = this.taxNumber;
    this.taxNumber = taxNumber;
    firePropertyChange("taxNumber", oldValue, taxNumber);
  }
  
  /**
   * Works like getAddress but for the banking reference; the resolver is asked for the "banking"
   * field of the detached entity.
   */
  public BankAccountDto getBanking() {
    checkDisposed();
    if(this.$$bankingResolved || this.banking != null) {
      return this.banking;
    }
    // resolve the reference lazily from the detached entity
    if(!this.$$bankingResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
      // As in getAddress, the flag is set before resolving, so a null result is stored and is not
      // looked up again.
      this.$$bankingResolved = true;
      LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), BankAccountDto.class, "banking");
      this.banking = (BankAccountDto) resolver.resolve();
    }
    return this.banking;
  }
  
  public void setBanking(final BankAccountDto banking) {
    checkDisposed();
    // Setting the flag stops a later getBanking from replacing this value, null included, with a
    // resolved one.
    this.$$bankingResolved = true;
    if(log.isDebugEnabled()) {
      if(this.banking != banking) {
      		log.debug("firePropertyChange(\"banking\", {}, {}, {} ) to {} listeners", this.hashCode(), this.banking, banking, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    BankAccountDto oldValue = this.banking;
    this.banking = banking;
    firePropertyChange("banking", oldValue, banking);
  }
  
  public boolean is$$bankingResolved() {
    return $$bankingResolved;
  }
  
  /**
   * A boolean read through a get prefix rather than is; setRebateHierarchy and its event both use
   * the name "rebateHierarchy".
   */
  public boolean getRebateHierarchy() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.rebateHierarchy;
  }
  
  public void setRebateHierarchy(final boolean rebateHierarchy) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.rebateHierarchy != rebateHierarchy) {
      		log.debug("firePropertyChange(\"rebateHierarchy\", {}, {}, {} ) to {} listeners", this.hashCode(), this.rebateHierarchy, rebateHierarchy, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    boolean oldValue = this.rebateHierarchy;
    this.rebateHierarchy = rebateHierarchy;
    firePropertyChange("rebateHierarchy", oldValue, rebateHierarchy);
  }
  
  public String getCreditorId() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.creditorId;
  }
  
  public void setCreditorId(final String creditorId) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.creditorId != creditorId) {
      		log.debug("firePropertyChange(\"creditorId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.creditorId, creditorId, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    String oldValue = this.creditorId;
    this.creditorId = creditorId;
    firePropertyChange("creditorId", oldValue, creditorId);
  }
  
  public boolean getPriceleadIsFallback() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.priceleadIsFallback;
  }
  
  public void setPriceleadIsFallback(final boolean priceleadIsFallback) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.priceleadIsFallback != priceleadIsFallback) {
      		log.debug("firePropertyChange(\"priceleadIsFallback\", {}, {}, {} ) to {} listeners", this.hashCode(), this.priceleadIsFallback, priceleadIsFallback, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    boolean oldValue = this.priceleadIsFallback;
    this.priceleadIsFallback = priceleadIsFallback;
    firePropertyChange("priceleadIsFallback", oldValue, priceleadIsFallback);
  }
  
  public String getUrl() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.url;
  }
  
  public void setUrl(final String url) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.url != url) {
      		log.debug("firePropertyChange(\"url\", {}, {}, {} ) to {} listeners", this.hashCode(), this.url, url, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    String oldValue = this.url;
    this.url = url;
    firePropertyChange("url", oldValue, url);
  }
  
  public boolean getTaxFromTotal() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.taxFromTotal;
  }
  
  public void setTaxFromTotal(final boolean taxFromTotal) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.taxFromTotal != taxFromTotal) {
      		log.debug("firePropertyChange(\"taxFromTotal\", {}, {}, {} ) to {} listeners", this.hashCode(), this.taxFromTotal, taxFromTotal, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    boolean oldValue = this.taxFromTotal;
    this.taxFromTotal = taxFromTotal;
    firePropertyChange("taxFromTotal", oldValue, taxFromTotal);
  }
  
  public String getVenue() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.venue;
  }
  
  public void setVenue(final String venue) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.venue != venue) {
      		log.debug("firePropertyChange(\"venue\", {}, {}, {} ) to {} listeners", this.hashCode(), this.venue, venue, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    String oldValue = this.venue;
    this.venue = venue;
    firePropertyChange("venue", oldValue, venue);
  }
  
  public int getSlideDelay() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.slideDelay;
  }
  
  /**
   * Primitive ints are compared by value here, so the debug line appears only when the delay
   * actually changes.
   */
  public void setSlideDelay(final int slideDelay) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.slideDelay != slideDelay) {
      		log.debug("firePropertyChange(\"slideDelay\", {}, {}, {} ) to {} listeners", this.hashCode(), this.slideDelay, slideDelay, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    int oldValue = this.slideDelay;
    this.slideDelay = slideDelay;
    firePropertyChange("slideDelay", oldValue, slideDelay);
  }
  
  public String getCeo() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.ceo;
  }
  
  public void setCeo(final String ceo) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.ceo != ceo) {
      		log.debug("firePropertyChange(\"ceo\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ceo, ceo, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    String oldValue = this.ceo;
    this.ceo = ceo;
    firePropertyChange("ceo", oldValue, ceo);
  }
  
  public String getCompanyImage() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.companyImage;
  }
  
  public void setCompanyImage(final String companyImage) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.companyImage != companyImage) {
      		log.debug("firePropertyChange(\"companyImage\", {}, {}, {} ) to {} listeners", this.hashCode(), this.companyImage, companyImage, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    String oldValue = this.companyImage;
    this.companyImage = companyImage;
    firePropertyChange("companyImage", oldValue, companyImage);
  }
  
  public String getSigningImage() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.signingImage;
  }
  
  public void setSigningImage(final String signingImage) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.signingImage != signingImage) {
      		log.debug("firePropertyChange(\"signingImage\", {}, {}, {} ) to {} listeners", this.hashCode(), this.signingImage, signingImage, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    String oldValue = this.signingImage;
    this.signingImage = signingImage;
    firePropertyChange("signingImage", oldValue, signingImage);
  }
  
  /**
   * Returns a read-only view: calling add or remove on it throws, so changes must go through
   * addToSlides, removeFromSlides or setSlides.
   */
  public List<AdvertisingSlideDto> getSlides() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetSlides());
  }
  
  /**
   * Gives direct write access to the backing list with no disposal check; the internal add and
   * remove methods use it to change the list.
   */
  public List<AdvertisingSlideDto> internalGetSlides() {
    if(this.slides == null) {
    	this.slides = new ArrayList<AdvertisingSlideDto>();
    }
    return this.slides;
  }
  
  /**
   * Does not touch the list here; it only calls setCompany(this) on the element. The list itself
   * is changed by internalAddToSlides. A null element throws a NullPointerException.
   */
  public void addToSlides(AdvertisingSlideDto element) {
    checkDisposed();
    element.setCompany(this);
  }
  
  /**
   * Calls setCompany(null) on the element; the list entry itself is removed only through
   * internalRemoveFromSlides.
   */
  public void removeFromSlides(AdvertisingSlideDto element) {
    checkDisposed();
    element.setCompany(null);
  }
  
  /**
   * In mapping mode this adds nothing and fires nothing; outside it, the element is appended and a
   * "slides" event carries both the list before and after the add.
   */
  public void internalAddToSlides(AdvertisingSlideDto element) {
    if(!MappingContext.isMappingMode()) {
    	java.util.List<AdvertisingSlideDto> oldValue = null;
    	// A separate snapshot is taken before the add. It uses the list's own copy() when it is an
    	// AbstractOppositeDtoList, and a plain ArrayList copy otherwise, so the event's old value
    	// does not show the new element.
    	if (internalGetSlides() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
    		oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<AdvertisingSlideDto>)internalGetSlides()).copy();
    	} else {
    		oldValue = new ArrayList<AdvertisingSlideDto>(internalGetSlides());
    	}
    	internalGetSlides().add(element);
    	if(log.isDebugEnabled()) {
    		log.debug("firePropertyChange(\"slides\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetSlides(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	firePropertyChange("slides", oldValue, internalGetSlides());
    }
  }
  
  /**
   * Unlike internalAddToSlides, in mapping mode this still removes the element, just without
   * firing an event.
   */
  public void internalRemoveFromSlides(AdvertisingSlideDto element) {
    if(!MappingContext.isMappingMode()) {
    	java.util.List<AdvertisingSlideDto> oldValue = null;
    	if (internalGetSlides() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
    		oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<AdvertisingSlideDto>)internalGetSlides()).copy();
    	} else {
    		oldValue = new ArrayList<AdvertisingSlideDto>(internalGetSlides());
    	}
    	// List.remove drops only the first equal entry; if the element is not present the list
    	// stays the same, but the event is still fired.
    	internalGetSlides().remove(element);
    	if(log.isDebugEnabled()) {
    		log.debug("firePropertyChange(\"slides\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetSlides(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	firePropertyChange("slides", oldValue, internalGetSlides());
    } else {
    	internalGetSlides().remove(element);
    }
  }
  
  /**
   * Example: with two slides held and three in fromList, removeFromSlides runs twice, then
   * addToSlides runs three times. Passing null only detaches the current slides.
   */
  public void setSlides(List<AdvertisingSlideDto> fromList) {
    checkDisposed();
    AdvertisingSlideDto[] oldItems;
    // The loop runs over an array copy, so it does not walk the live list while each slide is
    // being detached.
    for(AdvertisingSlideDto it : oldItems = internalGetSlides().toArray(new AdvertisingSlideDto[this.slides.size()])) {
      removeFromSlides(it);
    }
    // Returning here after the removal loop makes a null argument mean "clear all", not "leave
    // unchanged".
    if(fromList == null) return;
    for(AdvertisingSlideDto it : fromList) {
      addToSlides(it);
    }
  }
  
  /**
   * Same read-only view as getSlides, over the stores list.
   */
  public List<MstoreDto> getStores() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetStores());
  }
  
  public List<MstoreDto> internalGetStores() {
    if(this.stores == null) {
    	this.stores = new ArrayList<MstoreDto>();
    }
    return this.stores;
  }
  
  /**
   * Like addToSlides: only setCompany(this) is called, and internalAddToStores is what changes the
   * list.
   */
  public void addToStores(MstoreDto element) {
    checkDisposed();
    element.setCompany(this);
  }
  
  public void removeFromStores(MstoreDto element) {
    checkDisposed();
    element.setCompany(null);
  }
  
  /**
   * Same behaviour as internalAddToSlides: nothing happens in mapping mode; otherwise a snapshot
   * is taken, the element is added and a "stores" event is fired.
   */
  public void internalAddToStores(MstoreDto element) {
    if(!MappingContext.isMappingMode()) {
    	java.util.List<MstoreDto> oldValue = null;
    	if (internalGetStores() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
    		oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<MstoreDto>)internalGetStores()).copy();
    	} else {
    		oldValue = new ArrayList<MstoreDto>(internalGetStores());
    	}
    	internalGetStores().add(element);
    	if(log.isDebugEnabled()) {
    		log.debug("firePropertyChange(\"stores\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetStores(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	firePropertyChange("stores", oldValue, internalGetStores());
    }
  }
  
  /**
   * Removes the element in both modes but fires a "stores" event only outside mapping mode.
   */
  public void internalRemoveFromStores(MstoreDto element) {
    if(!MappingContext.isMappingMode()) {
    	java.util.List<MstoreDto> oldValue = null;
    	if (internalGetStores() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
    		oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<MstoreDto>)internalGetStores()).copy();
    	} else {
    		oldValue = new ArrayList<MstoreDto>(internalGetStores());
    	}
    	internalGetStores().remove(element);
    	if(log.isDebugEnabled()) {
    		log.debug("firePropertyChange(\"stores\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetStores(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	firePropertyChange("stores", oldValue, internalGetStores());
    } else {
    	internalGetStores().remove(element);
    }
  }
  
  /**
   * Detaches every current store, then attaches each store in fromList; null leaves the company
   * with no stores.
   */
  public void setStores(List<MstoreDto> fromList) {
    checkDisposed();
    MstoreDto[] oldItems;
    // Iterates over an array copy so the loop does not run over the live list while
    // removeFromStores detaches each store.
    for(MstoreDto it : oldItems = internalGetStores().toArray(new MstoreDto[this.stores.size()])) {
      removeFromStores(it);
    }
    if(fromList == null) return;
    for(MstoreDto it : fromList) {
      addToStores(it);
    }
  }
  
  public String getPrintFooterTop() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.printFooterTop;
  }
  
  /**
   * Same setter order as the other plain fields; the event name "printFooterTop" matches the field
   * name.
   */
  public void setPrintFooterTop(final String printFooterTop) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.printFooterTop != printFooterTop) {
      		log.debug("firePropertyChange(\"printFooterTop\", {}, {}, {} ) to {} listeners", this.hashCode(), this.printFooterTop, printFooterTop, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    String oldValue = this.printFooterTop;
    this.printFooterTop = printFooterTop;
    firePropertyChange("printFooterTop", oldValue, printFooterTop);
  }
  
  public String getPrintFooterBot() {
    if(isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return this.printFooterBot;
  }
  
  public void setPrintFooterBot(final String printFooterBot) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.printFooterBot != printFooterBot) {
      		log.debug("firePropertyChange(\"printFooterBot\", {}, {}, {} ) to {} listeners", this.hashCode(), this.printFooterBot, printFooterBot, propertyChangeSupport.getPropertyChangeListeners().length);
      	}
    }
    String oldValue = this.printFooterBot;
    this.printFooterBot = printFooterBot;
    firePropertyChange("printFooterBot", oldValue, printFooterBot);
  }
  
	/**
	 * Unlike the getters above, this neither checks nor logs disposal.
	 */
	public boolean getBundleIsMandatory() {
		return bundleIsMandatory;
	}

	public void setBundleIsMandatory(boolean bundleIsMandatory) {
		checkDisposed();
		// The old value is boxed into a Boolean before the assignment so it can be passed to
		// firePropertyChange next to the new value.
		Boolean oldBundleIsMandatory = this.bundleIsMandatory;
		this.bundleIsMandatory = bundleIsMandatory;
		firePropertyChange("bundleIsMandatory", oldBundleIsMandatory, bundleIsMandatory);
	}

	public boolean getCreateZeroPayment() {
		return createZeroPayment;
	}

	public void setCreateZeroPayment(boolean createZeroPayment) {
		checkDisposed();
		Boolean oldCreateZeroPayment = this.createZeroPayment;
		this.createZeroPayment = createZeroPayment;
		firePropertyChange("createZeroPayment", oldCreateZeroPayment, createZeroPayment);
	}

	public String getExportAccounting() {
		return exportAccounting;
	}

	/**
	 * Any string, null included, is accepted; no debug line is written before the event.
	 */
	public void setExportAccounting(String exportAccounting) {
		checkDisposed();
		String oldExportAccounting = this.exportAccounting;
		this.exportAccounting = exportAccounting;
		firePropertyChange("exportAccounting", oldExportAccounting, exportAccounting);
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		checkDisposed();
		String oldNum = this.num;
		this.num = num;
		firePropertyChange("num", oldNum, num);
	}

	public String getSharedPart() {
		return sharedPart;
	}

	public void setSharedPart(String sharedPart) {
		checkDisposed();
		String oldSharedPart = this.sharedPart;
		this.sharedPart = sharedPart;
		firePropertyChange("sharedPart", oldSharedPart, sharedPart);
	}

  /**
   * Handles change events from beans this object listens to; the source is read into a local
   * variable and the event is then passed unchanged to the superclass.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object src = event.getSource();
    
    super.propertyChange(event);
  }
}
