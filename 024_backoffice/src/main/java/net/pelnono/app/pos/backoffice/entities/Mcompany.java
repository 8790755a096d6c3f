/*
 * Maps one MCOMPANY row: a name, two image strings, a slide delay, and lazy one-to-many lists of
 * AdvertisingSlide and Mstore. Public methods reject a disposed object and go through tracked
 * accessors that check the fetch group and report changes to the EclipseLink listener. addToSlides
 * and removeFromSlides never touch the list themselves; they only call setCompany on the child.
 * The list changes only through internalAddToSlides and internalRemoveFromSlides, and the stores
 * list follows the same pattern. Before the company is removed, each child is unlinked.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.annotations.Noncacheable;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name="MCOMPANY")
@SuppressWarnings("all")
public class Mcompany extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
  @DomainKey
  @Column(name="COMPANY_NAME")
  private String companyName;
  
  @Column(name="SIGNING_IMAGE")
  @Properties(properties = { 
  			@Property(key = "Blob", value = "0") 
  	})
  private String signingImage;
  
  @Column(name="COMPANY_IMAGE")
  @Properties(properties = { 
  			@Property(key = "Blob", value = "0") 
  	})
  private String companyImage;
  
  /**
   * The Slider property is metadata only: setSlideDelay stores any int without checking it against
   * 1000:10000.
   */
  @Column(name="SLIDE_DELAY")
  @Properties(properties = { 
  			@Property(key = "Slider", value = "1000:10000") 
  	})
  private int slideDelay;
  
  /**
   * Inverse side of AdvertisingSlide.company. Persist and merge cascade to slides, but REMOVE is
   * not cascaded and orphanRemoval is false, so dropping a slide from the list or deleting the
   * company deletes no slide rows. Noncacheable keeps this relation out of the shared cache. The
   * field stays null until internalGetSlides creates it.
   */
  @JoinColumn(name="SLIDES_ID")
  @Noncacheable
  @OneToMany(mappedBy="company", cascade={CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval=false, fetch=FetchType.LAZY)
  @Properties(properties = { 
  			@Property(key = "Table", value = ""), 
  	})
  private List<AdvertisingSlide> slides;
  
  /**
   * Same mapping as slides, but for Mstore, and likewise without delete cascade.
   */
  @JoinColumn(name="STORES_ID")
  @Noncacheable
  @OneToMany(mappedBy="company", cascade={CascadeType.PERSIST, CascadeType.MERGE}, orphanRemoval=false, fetch=FetchType.LAZY)
  @Properties(properties = { 
  			@Property(key = "Table", value = ""), 
  	})
  private List<Mstore> stores;
  
  static final long serialVersionUID = 1465148945304330975L;
  
  public Mcompany() {
  }
  
  /**
   * Every public getter and setter here calls this first, so once dispose() has run they throw a
   * RuntimeException naming this object.
   */
  private void checkDisposed() {
    if (isDisposed()) {
    	throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Returns early when already disposed, so the superclass disposal is not repeated.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
    	return;
    }
    super.dispose();
  }
  
  public String getCompanyName() {
    checkDisposed();
    return this._persistence_get_companyName();
    
  }
  
  public void setCompanyName(final String companyName) {
    checkDisposed();
    this._persistence_set_companyName(companyName);
  }
  
  public String getSigningImage() {
    checkDisposed();
    return this._persistence_get_signingImage();
    
  }
  
  public void setSigningImage(final String signingImage) {
    checkDisposed();
    this._persistence_set_signingImage(signingImage);
  }
  
  public String getCompanyImage() {
    checkDisposed();
    return this._persistence_get_companyImage();
    
  }
  
  public void setCompanyImage(final String companyImage) {
    checkDisposed();
    this._persistence_set_companyImage(companyImage);
  }
  
  public int getSlideDelay() {
    checkDisposed();
    return this._persistence_get_slideDelay();
    
  }
  
  public void setSlideDelay(final int slideDelay) {
    checkDisposed();
    this._persistence_set_slideDelay(slideDelay);
  }
  
  /**
   * Returns a read-only view over the live list, so callers see later changes but must modify it
   * through addToSlides or removeFromSlides; writing through the view throws
   * UnsupportedOperationException.
   */
  public List<AdvertisingSlide> getSlides() {
    checkDisposed();
    return Collections.unmodifiableList(this.internalGetSlides());
  }
  
  /**
   * Replaces the whole set by detaching each current slide and then attaching each new one. The
   * first loop walks a copy because detaching may shrink the live list. Passing null throws
   * NullPointerException in the second loop, after every old slide has already been detached.
   */
  public void setSlides(final List<AdvertisingSlide> slides) {
    for (final AdvertisingSlide oldElement : new ArrayList<AdvertisingSlide>(this.internalGetSlides())) {
      this.removeFromSlides(oldElement);
    }
    for (final AdvertisingSlide newElement : slides) {
      this.addToSlides(newElement);
    }
  }
  
  /**
   * Lazily creates an empty list so callers never get null. The creation goes through the tracked
   * setter, so it raises a change event from null to the new list.
   */
  public List<AdvertisingSlide> internalGetSlides() {
    if (this._persistence_get_slides() == null) {
      this._persistence_set_slides(new ArrayList<AdvertisingSlide>());
    }
    return this._persistence_get_slides();
  }
  
  /**
   * Delegates to the slide's own setCompany; a null slide throws NullPointerException.
   */
  public void addToSlides(final AdvertisingSlide advertisingSlide) {
    checkDisposed();
    advertisingSlide.setCompany(this);
  }
  
  public void removeFromSlides(final AdvertisingSlide advertisingSlide) {
    checkDisposed();
    advertisingSlide.setCompany(null);
  }
  
  /**
   * Ignores a null slide; anything else is appended without further checks.
   */
  public void internalAddToSlides(final AdvertisingSlide advertisingSlide) {
    if (advertisingSlide == null) {
    	return;
    }
    this.internalGetSlides().add(advertisingSlide);
  }
  
  /**
   * Removes the first equal element; a slide not in the list leaves it unchanged.
   */
  public void internalRemoveFromSlides(final AdvertisingSlide advertisingSlide) {
    this.internalGetSlides().remove(advertisingSlide);
  }
  
  public List<Mstore> getStores() {
    checkDisposed();
    return Collections.unmodifiableList(this.internalGetStores());
  }
  
  /**
   * Same detach-then-attach replacement as setSlides, for stores.
   */
  public void setStores(final List<Mstore> stores) {
    for (final Mstore oldElement : new ArrayList<Mstore>(this.internalGetStores())) {
      this.removeFromStores(oldElement);
    }
    for (final Mstore newElement : stores) {
      this.addToStores(newElement);
    }
  }
  
  public List<Mstore> internalGetStores() {
    if (this._persistence_get_stores() == null) {
      this._persistence_set_stores(new ArrayList<Mstore>());
    }
    return this._persistence_get_stores();
  }
  
  /**
   * Delegates to the store's own setCompany; a null store throws NullPointerException.
   */
  public void addToStores(final Mstore mstore) {
    checkDisposed();
    mstore.setCompany(this);
  }
  
  public void removeFromStores(final Mstore mstore) {
    checkDisposed();
    mstore.setCompany(null);
  }
  
  public void internalAddToStores(final Mstore mstore) {
    if (mstore == null) {
    	return;
    }
    this.internalGetStores().add(mstore);
  }
  
  public void internalRemoveFromStores(final Mstore mstore) {
    this.internalGetStores().remove(mstore);
  }
  
  /**
   * Before the company row is deleted, each slide and each store gets setCompany(null). The loops
   * walk copies because the live lists may shrink during detaching.
   */
  @PreRemove
  protected void preRemove() {
    for (final AdvertisingSlide oldElement : new ArrayList<AdvertisingSlide>(this.internalGetSlides())) {
      this.removeFromSlides(oldElement);
    }
    for (final Mstore oldElement : new ArrayList<Mstore>(this.internalGetStores())) {
      this.removeFromStores(oldElement);
    }
  }
  
  /**
   * Only the tracking fields are cleared here; this entity has no value holders to copy.
   */
  public Object _persistence_post_clone() {
  	super._persistence_post_clone();
  	
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    
    return this;
  }
  
  public Object _persistence_new(PersistenceObject original) {
    return new Mcompany(original);
  }
  
  public Mcompany(PersistenceObject original) {
    super(original);
  }
  
  /**
   * Returns raw fields by name with no fetch check. A list can be null if internalGetSlides or
   * internalGetStores has not yet created it, and slideDelay is boxed to Integer.
   */
  public Object _persistence_get(String name) {
    if (name == "slides") {
     return slides;
    }
    if (name == "signingImage") {
     return signingImage;
    }
    if (name == "stores") {
     return stores;
    }
    if (name == "companyName") {
     return companyName;
    }
    if (name == "slideDelay") {
     return slideDelay;
    }
    if (name == "companyImage") {
     return companyImage;
    }
  
    return super._persistence_get(name);
  }
  
  /**
   * Raw write with no change event. slideDelay needs a non-null Integer or unboxing throws, and
   * the lists are stored as given without copying.
   */
  public void _persistence_set(String name, Object value) {
    if (name == "slides") {
     slides = (List) value;
     return;
    }
    if (name == "signingImage") {
     signingImage = (String) value;
     return;
    }
    if (name == "stores") {
     stores = (List) value;
     return;
    }
    if (name == "companyName") {
     companyName = (String) value;
     return;
    }
    if (name == "slideDelay") {
     slideDelay = (Integer) value;
     return;
    }
    if (name == "companyImage") {
     companyImage = (String) value;
     return;
    }
  
    super._persistence_set(name, value);
  }
  
  public List _persistence_get_slides() {
    _persistence_checkFetched("slides");
    return slides;
  }
  
  /**
   * The event reports the whole list object being replaced, not changes to its elements.
   */
  public void _persistence_set_slides(List value) {
    _persistence_checkFetchedForSet("slides");
    _persistence_propertyChange("slides", this.slides, value);
    this.slides = value;
  }
  
  public String _persistence_get_signingImage() {
    _persistence_checkFetched("signingImage");
    return signingImage;
  }
  
  public void _persistence_set_signingImage(String value) {
    _persistence_checkFetchedForSet("signingImage");
    _persistence_propertyChange("signingImage", this.signingImage, value);
    this.signingImage = value;
  }
  
  public List _persistence_get_stores() {
    _persistence_checkFetched("stores");
    return stores;
  }
  
  public void _persistence_set_stores(List value) {
    _persistence_checkFetchedForSet("stores");
    _persistence_propertyChange("stores", this.stores, value);
    this.stores = value;
  }
  
  public String _persistence_get_companyName() {
    _persistence_checkFetched("companyName");
    return companyName;
  }
  
  public void _persistence_set_companyName(String value) {
    _persistence_checkFetchedForSet("companyName");
    _persistence_propertyChange("companyName", this.companyName, value);
    this.companyName = value;
  }
  
  public int _persistence_get_slideDelay() {
    _persistence_checkFetched("slideDelay");
    return slideDelay;
  }
  
  public void _persistence_set_slideDelay(int value) {
    _persistence_checkFetchedForSet("slideDelay");
    // Both values are boxed for the event, which fires before the write so the listener sees the
    // previous delay.
    _persistence_propertyChange("slideDelay", new Integer(this.slideDelay), new Integer(value));
    this.slideDelay = value;
  }
  
  public String _persistence_get_companyImage() {
    _persistence_checkFetched("companyImage");
    return companyImage;
  }
  
  /**
   * Same order as the other tracked setters: the event is raised with the old value first, then
   * the field is written.
   */
  public void _persistence_set_companyImage(String value) {
    _persistence_checkFetchedForSet("companyImage");
    _persistence_propertyChange("companyImage", this.companyImage, value);
    this.companyImage = value;
  }
}
