/*
 * Describes a company: a name marked as domain key, two image strings, a slide delay and two
 * one-to-many collections, advertising slides and stores. Each collection starts as an
 * OppositeDtoList tied to this DTO's id through the child's "company.id" path, and is replaced by
 * an empty ArrayList if the field is ever null when read. addToX and removeFromX only set the
 * child's company; internalAddToX and internalRemoveFromX are the methods that change the list and
 * fire an event carrying a snapshot of the old contents. In mapping mode, adds are skipped and
 * removes happen without an event.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

/**
 * <p>
 * Model for Companies
 * </p>
 * 
 */
@SuppressWarnings("all")
public class McompanyDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @DomainKey
  private String companyName;
  
  @Properties(properties = { @Property(key = "Blob", value = "0")
   })
  private String signingImage;
  
  @Properties(properties = { @Property(key = "Blob", value = "0")
   })
  private String companyImage;
  
  @Properties(properties = { @Property(key = "Slider", value = "1000:10000")
   })
  private int slideDelay;
  
  @DomainReference
  @Properties(properties = { @Property(key = "Table", value = "")
   })
  @FilterDepth(depth = 0)
  private List<AdvertisingSlideDto> slides;
  
  @DomainReference
  @Properties(properties = { @Property(key = "Table", value = "")
   })
  @FilterDepth(depth = 0)
  private List<MstoreDto> stores;
  
  public McompanyDto() {
    // Called from the constructor so both collections exist right after construction.
    installLazyCollections();
  }
  
  /**
   * Installs all lazy collections which may also hold non serializable collection implementations.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    // The lambda calls getId() each time the supplier is invoked rather than capturing the id now,
    // and the intersection cast makes it Serializable, matching the DTO's own Serializable
    // contract.
    slides = new OppositeDtoList(MappingContext.getCurrent(), AdvertisingSlideDto.class, "company.id", (Supplier & Serializable) ( ) -> getId(), this);
    stores = new OppositeDtoList(MappingContext.getCurrent(), MstoreDto.class, "company.id", (Supplier & Serializable) ( ) -> getId(), this);
  }
  
  private void checkDisposed() {
    if (isDisposed())
      throw new RuntimeException("Object already disposed: " + this);
    
  }
  
  /**
   * Disposes this object.
   */
  @Dispose
  public void dispose() {
    // A repeated dispose call returns here and does nothing.
    if(isDisposed())
      return;
    
    super.dispose();
  }
  
  public String getCompanyName() {
    return this.companyName;
  }
  
  public void setCompanyName(final String companyName) {
    String old = this.companyName;
    this.companyName = companyName;
    firePropertyChange("companyName", old, companyName);
  }
  
  public String getSigningImage() {
    return this.signingImage;
  }
  
  public void setSigningImage(final String signingImage) {
    String old = this.signingImage;
    this.signingImage = signingImage;
    firePropertyChange("signingImage", old, signingImage);
  }
  
  public String getCompanyImage() {
    return this.companyImage;
  }
  
  public void setCompanyImage(final String companyImage) {
    String old = this.companyImage;
    this.companyImage = companyImage;
    firePropertyChange("companyImage", old, companyImage);
  }
  
  public int getSlideDelay() {
    return this.slideDelay;
  }
  
  public void setSlideDelay(final int slideDelay) {
    Integer old = this.slideDelay;
    this.slideDelay = slideDelay;
    firePropertyChange("slideDelay", old, slideDelay);
  }
  
  public List<AdvertisingSlideDto> getSlides() {
    // Returns a read-only view, so add or remove on it throws UnsupportedOperationException;
    // membership changes go through addToSlides, removeFromSlides or setSlides.
    return Collections.unmodifiableList(internalGetSlides());
  }
  
  public List<AdvertisingSlideDto> internalGetSlides() {
    // If the field is null, an empty ArrayList replaces it, so callers never receive null.
    if (slides == null) {
      slides = new java.util.ArrayList<AdvertisingSlideDto>();
    }
    return slides;
  }
  
  public void addToSlides(final AdvertisingSlideDto advertisingSlideDto) {
    
    // Throws on a disposed company before the slide is touched; the slide's company is set to
    // this, and nothing here adds it to the list directly.
    checkDisposed();
    // set directly the container value so the new value is available for
    // the opposite property
    advertisingSlideDto.setCompany(this);
  }
  
  public void removeFromSlides(final AdvertisingSlideDto advertisingSlideDto) {
    
    // Detaches by setting the slide's company to null; the list itself is not changed in this
    // method.
    checkDisposed();
    // set directly the container value so the old value is available for
    // the opposite property
    advertisingSlideDto.setCompany(null);
  }
  
  public void internalAddToSlides(final AdvertisingSlideDto advertisingSlideDto) {
    // In mapping mode the whole add is skipped, with no list change and no event.
    if (!MappingContext.isMappingMode()) {
      java.util.List<AdvertisingSlideDto> oldList = null;
      // The old-value snapshot is taken before the add, using copy() for an opposite list and a
      // new ArrayList of the current contents otherwise, so the event's old and new values differ.
      if ((internalGetSlides() instanceof AbstractOppositeDtoList)) {
      	oldList = ((AbstractOppositeDtoList)internalGetSlides()).copy();
      } else {
      	oldList = new java.util.ArrayList<AdvertisingSlideDto>(internalGetSlides());
      }
      internalGetSlides().add(advertisingSlideDto);
      // The live list is passed as the new value, not a copy.
      firePropertyChange("slides", oldList, internalGetSlides());
    }
  }
  
  public void internalRemoveFromSlides(final AdvertisingSlideDto advertisingSlideDto) {
    if (!MappingContext.isMappingMode()) {
      java.util.List<AdvertisingSlideDto> oldList = null;
      if ((internalGetSlides() instanceof AbstractOppositeDtoList)) {
      	oldList = ((AbstractOppositeDtoList)internalGetSlides()).copy();
      } else {
      	oldList = new java.util.ArrayList<AdvertisingSlideDto>(internalGetSlides());
      }
      internalGetSlides().remove(advertisingSlideDto);
      firePropertyChange("slides", oldList, internalGetSlides());
    } else {
      // Unlike internalAddToSlides, removal still happens in mapping mode; only the event is left
      // out.
      internalGetSlides().remove(advertisingSlideDto);
    }
  }
  
  public void setSlides(final List<AdvertisingSlideDto> slides) {
    checkDisposed();
    // Iterates over an array copy because each removeFromSlides call may shrink the list during
    // the loop. Example: with three slides, the array holds all three and each gets
    // setCompany(null).
    for (final AdvertisingSlideDto e : internalGetSlides().toArray(new AdvertisingSlideDto[this.slides.size()])) {
      removeFromSlides(e);
    }
    // A null argument therefore just clears the collection, the same result as an empty list.
    if (slides == null) {
      return;
    }
    // Each new slide is linked through addToSlides, which sets its company to this company.
    for (final AdvertisingSlideDto e : slides) {
      addToSlides(e);
    }
  }
  
  public List<MstoreDto> getStores() {
    return Collections.unmodifiableList(internalGetStores());
  }
  
  public List<MstoreDto> internalGetStores() {
    if (stores == null) {
      stores = new java.util.ArrayList<MstoreDto>();
    }
    return stores;
  }
  
  /**
   * Throws on a disposed company, then sets the store's company to this; the list is not touched
   * here.
   */
  public void addToStores(final MstoreDto mstoreDto) {
    
    checkDisposed();
    // set directly the container value so the new value is available for
    // the opposite property
    mstoreDto.setCompany(this);
  }
  
  /**
   * Detaches the store by clearing its company reference.
   */
  public void removeFromStores(final MstoreDto mstoreDto) {
    
    checkDisposed();
    // set directly the container value so the old value is available for
    // the opposite property
    mstoreDto.setCompany(null);
  }
  
  public void internalAddToStores(final MstoreDto mstoreDto) {
    if (!MappingContext.isMappingMode()) {
      java.util.List<MstoreDto> oldList = null;
      // Same snapshot-before-add scheme as slides, reported under "stores".
      if ((internalGetStores() instanceof AbstractOppositeDtoList)) {
      	oldList = ((AbstractOppositeDtoList)internalGetStores()).copy();
      } else {
      	oldList = new java.util.ArrayList<MstoreDto>(internalGetStores());
      }
      internalGetStores().add(mstoreDto);
      firePropertyChange("stores", oldList, internalGetStores());
    }
  }
  
  public void internalRemoveFromStores(final MstoreDto mstoreDto) {
    if (!MappingContext.isMappingMode()) {
      java.util.List<MstoreDto> oldList = null;
      if ((internalGetStores() instanceof AbstractOppositeDtoList)) {
      	oldList = ((AbstractOppositeDtoList)internalGetStores()).copy();
      } else {
      	oldList = new java.util.ArrayList<MstoreDto>(internalGetStores());
      }
      internalGetStores().remove(mstoreDto);
      firePropertyChange("stores", oldList, internalGetStores());
    } else {
      // In mapping mode the store is removed silently, with no event.
      internalGetStores().remove(mstoreDto);
    }
  }
  
  public void setStores(final List<MstoreDto> stores) {
    checkDisposed();
    // An array copy again guards against the list shrinking while each store is detached.
    for (final MstoreDto e : internalGetStores().toArray(new MstoreDto[this.stores.size()])) {
      removeFromStores(e);
    }
    // A null list leaves the company with no stores.
    if (stores == null) {
      return;
    }
    for (final MstoreDto e : stores) {
      addToStores(e);
    }
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
