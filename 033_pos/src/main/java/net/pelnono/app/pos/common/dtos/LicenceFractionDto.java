/*
 * Holds one licence-fraction record as a data-transfer object, linking a product and a licence
 * type with numeric fraction and scale values, plus a list of licences that point back to it. The
 * product and licence references load lazily on first read through a LazyManyToOneResolver guarded
 * by a resolved flag. Their setters take this DTO out of the old target's collection, assign the
 * new value and insert it into the new target's collection. Each setter fires a property-change
 * event, and once the DTO is disposed the setters and reference getters throw.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class LicenceFractionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(LicenceFractionDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private MproductDto product;
  
  /**
   * True after the first load attempt or any explicit set, which keeps the resolver from running
   * again, even after a null result.
   */
  @Hidden
  private boolean $$productResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private LicenceTypeDto licence;
  
  @Hidden
  private boolean $$licenceResolved;
  
  private double fraction;
  
  private double scale;
  
  /**
   * Backed by the mapping context and holding the LicenceDto rows whose fraction.id matches this
   * DTO's id.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<LicenceDto> licences;
  
  public LicenceFractionDto() {
    installLazyCollections();
  }
  
  /**
   * The supplier returns getId() at the moment the list queries, so an id assigned after
   * construction is still used; the Serializable cast keeps the DTO serializable.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    this.licences = new OppositeDtoList(getMappingContext(), LicenceDto.class, "fraction.id", ((Supplier<Object> & Serializable)() -> {
    	  return getId();
    	
    }), this);
  }
  
  private void checkDisposed() {
    if (isDisposed()) {
    	throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Repeated calls do nothing after the first.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
    	return;
    }
    super.dispose();
  }
  
  /**
   * getter for product
   */
  public MproductDto getProduct() {
    checkDisposed();
    if (!this.$$productResolved && this.product == null) {
      // The load needs a detached entity and a mapping that is not DTO-to-entity; otherwise the
      // flag stays false and a later call can try again.
      if (!this.$$productResolved && this.entityDetached != null && !(getMappingContext().isToEntityMapping())) {
      // Set before resolving, so a null result is kept and not reloaded.
      this.$$productResolved = true;
      LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), MproductDto.class, "product");
      this.product = ((MproductDto) resolver.resolve());
      	}
    	return this.product;
    } else {
    	return this.product;
    }
  }
  
  /**
   * setter for product
   */
  public void setProduct(final MproductDto product) {
    checkDisposed();
    // resolving the target
    if (product == null && !this.$$productResolved) {
      // Passing null for a product that was never loaded still finds the stored link first, so
      // this DTO can be removed from that product's licences.
      getProduct();
    }
    // The product side keeps this DTO in its licences collection; it is updated before and after
    // the field changes so both sides agree.
    if (this.product != null) {
    	this.product.internalRemoveFromLicences(this);
    }
    internalSetProduct(product);
    if (this.product != null) {
    	this.product.internalAddToLicences(this);
    }
  }
  
  
  /**
   * internal setter for product
   */
  public void internalSetProduct(final MproductDto product) {
    
    // An explicit set, including null, counts as resolved, so the lazy getter won't override it.
    $$productResolved = true;
    if(log.isDebugEnabled() && !(this.product == product)){
    	log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", hashCode(), this.product, product, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    MproductDto oldProduct = this.product;
    this.product = product;
     firePropertyChange("product", oldProduct, product);
    
  }
  
  /**
   * flag that signals the resolver, if the target is already resolved
   */
  public boolean is$$productResolved() {
    return this.$$productResolved;
  }
  
  /**
   * getter for licence
   */
  public LicenceTypeDto getLicence() {
    checkDisposed();
    if (!this.$$licenceResolved && this.licence == null) {
      if (!this.$$licenceResolved && this.entityDetached != null && !(getMappingContext().isToEntityMapping())) {
      this.$$licenceResolved = true;
      LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), LicenceTypeDto.class, "licence");
      this.licence = ((LicenceTypeDto) resolver.resolve());
      	}
    	return this.licence;
    } else {
    	return this.licence;
    }
  }
  
  /**
   * setter for licence
   */
  public void setLicence(final LicenceTypeDto licence) {
    checkDisposed();
    // resolving the target
    if (licence == null && !this.$$licenceResolved) {
      // The licence is loaded first for the same reason as the product, so clearing it still
      // unlinks this DTO from the licence type's fractions.
      getLicence();
    }
    if (this.licence != null) {
    	this.licence.internalRemoveFromFractions(this);
    }
    internalSetLicence(licence);
    if (this.licence != null) {
    	this.licence.internalAddToFractions(this);
    }
  }
  
  
  /**
   * internal setter for licence
   */
  public void internalSetLicence(final LicenceTypeDto licence) {
    
    $$licenceResolved = true;
    if(log.isDebugEnabled() && !(this.licence == licence)){
    	log.debug("firePropertyChange(\"licence\", {}, {}, {} ) to {} listeners", hashCode(), this.licence, licence, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    LicenceTypeDto oldLicence = this.licence;
    this.licence = licence;
     firePropertyChange("licence", oldLicence, licence);
    
  }
  
  /**
   * flag that signals the resolver, if the target is already resolved
   */
  public boolean is$$licenceResolved() {
    return this.$$licenceResolved;
  }
  
  /**
   * getter for fraction
   */
  public double getFraction() {
    // Only a debug line is written when disposed; the stored value is still returned.
    if(isDisposed()){
     log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.fraction;
  }
  
  /**
   * setter for fraction
   */
  public void setFraction(final double fraction) {
    checkDisposed();
    if(log.isDebugEnabled() && !(this.fraction == fraction)){
    	log.debug("firePropertyChange(\"fraction\", {}, {}, {} ) to {} listeners", hashCode(), this.fraction, fraction, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxed so the old value can be passed as an Object; e.g. going from 0.5 to 0.25 fires
    // "fraction" with 0.5 and 0.25.
    Double oldFraction = this.fraction;
    this.fraction = fraction;
     firePropertyChange("fraction", oldFraction, fraction);
    
  }
  
  /**
   * getter for scale
   */
  public double getScale() {
    if(isDisposed()){
     log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.scale;
  }
  
  /**
   * setter for scale
   */
  public void setScale(final double scale) {
    checkDisposed();
    if(log.isDebugEnabled() && !(this.scale == scale)){
    	log.debug("firePropertyChange(\"scale\", {}, {}, {} ) to {} listeners", hashCode(), this.scale, scale, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double oldScale = this.scale;
    this.scale = scale;
     firePropertyChange("scale", oldScale, scale);
    
  }
  
  /**
   * getter for licences
   */
  public List<LicenceDto> getLicences() {
    checkDisposed();
    // A read-only view; edits belong in addToLicences/removeFromLicences.
    return Collections.unmodifiableList(internalGetLicences());
  }
  
  public List<LicenceDto> internalGetLicences() {
    if (this.licences == null) {
    	this.licences = new ArrayList<LicenceDto>();;
    }
    return this.licences;
  }
  
  public void addToLicences(final LicenceDto licenceDto) {
    checkDisposed();
      // The list is not changed here; LicenceDto.setFraction owns the link, and the internal
      // add/remove methods update this side.
      licenceDto.setFraction(this);; // bidirectional

    
  }
  
  public void removeFromLicences(final LicenceDto licenceDto) {
    checkDisposed();
      licenceDto.setFraction(null);; // bidirectional

    
  }
  
  public void internalAddToLicences(final LicenceDto licenceDto) {
    if (!MappingContext.isMappingMode()) {
      List<LicenceDto> oldList = null;
      Object oldValue;
    // The old contents are copied before the add, so the event's old value is a snapshot and not
    // the list that has just been changed.
    oldValue = ((internalGetLicences() instanceof AbstractOppositeDtoList) ? (((AbstractOppositeDtoList)internalGetLicences()).copy()) : (new ArrayList<LicenceDto>(internalGetLicences())));
      internalGetLicences().add(licenceDto);
      if (log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"licences\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetLicences(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("licences", oldValue, internalGetLicences());
    }
  }
  
  public void internalRemoveFromLicences(final LicenceDto licenceDto) {
    if (!MappingContext.isMappingMode()) {
      List<LicenceDto> oldList = null;
      Object oldValue;
    oldValue = ((internalGetLicences() instanceof AbstractOppositeDtoList) ? (((AbstractOppositeDtoList)internalGetLicences()).copy()) : (new ArrayList<LicenceDto>(internalGetLicences())));
      internalGetLicences().remove(licenceDto);
      if (log.isDebugEnabled()) {
      	log.debug("firePropertyChange(\"licences\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, internalGetLicences(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("licences", oldValue, internalGetLicences());
    } else {
      // During mapping the item is dropped silently, with no event.
      internalGetLicences().remove(licenceDto);
    }
  }
  
  /**
   * setter for licences
   */
  public void setLicences(final List<LicenceDto> licences) {
    checkDisposed();
    // remove all current items
    	for (final LicenceDto dto : internalGetLicences().<LicenceDto>toArray(new LicenceDto[this.licences.size()])) {
    		removeFromLicences(dto);
    	}
    // A null argument only clears the list; nothing is added.
    if (licences == null) {
    	return;
    }
    // add all items
    	for(final LicenceDto dto : licences){
    		addToLicences(dto);
    	}
    
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    /* source is ignored */
    super.propertyChange(event);
  }
  
}
