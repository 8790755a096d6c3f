/*
 * Holds one licence-fee record as a data-transfer object: two lazily loaded many-to-one links
 * (licence and fee group), several numeric and flag fields, and a one-to-many list of licences
 * that refer back to it. The reference getters load the target on first access through a
 * LazyManyToOneResolver. The reference setters keep both sides in step: they unlink this DTO from
 * the old target's fees, store the new value and link it into the new target's fees. Every setter
 * fires a property-change event, and after dispose() every setter and the reference getters throw.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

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
public class LicenceFeeDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(LicenceFeeDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private LicenceTypeDto licence;
  
  /**
   * Becomes true once a load of licence has been attempted or a value has been set, so the
   * resolver runs at most once per instance even when it yields null.
   */
  @Hidden
  private boolean $$licenceResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private FeeGroupDto fee;
  
  @Hidden
  private boolean $$feeResolved;
  
  @Valid
  private Date validFrom;
  
  private double amount;
  
  private double scale;
  
  private boolean deduction;
  
  private boolean absolute;
  
  private boolean absolut;
  
  private boolean price;
  
  /**
   * Filled lazily from the mapping context with the LicenceDto rows whose fee.id equals this DTO's
   * id; see installLazyCollections.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<LicenceDto> licences;
  
  /**
   * The parent's lazy collections are set up here before the licences list is replaced, so the
   * list exists as soon as construction ends.
   */
  public LicenceFeeDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
    // The id is read through a supplier at query time rather than captured now, because getId()
    // may still change after construction; the intersection cast with Serializable lets the list
    // be serialized together with the DTO.
    this.licences = new OppositeDtoList(getMappingContext(), LicenceDto.class, "fee.id", ((Supplier<Object> & Serializable)() -> {
    	  return getId();
    	
    }), this);
  }
  
  /**
   * Used by setters and reference getters; the plain value getters only log instead of throwing.
   */
  private void checkDisposed() {
    if (isDisposed()) {
    	throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // A second call returns early, so dispose is safe to repeat and the parent's dispose runs only
    // once.
    if (isDisposed()) {
    	return;
    }
    super.dispose();
  }
  
  /**
   * getter for licence
   */
  public LicenceTypeDto getLicence() {
    checkDisposed();
    // Loading is tried only when nothing is stored yet and no earlier attempt or explicit set has
    // happened; a non-null value is always returned directly.
    if (!this.$$licenceResolved && this.licence == null) {
      // All three conditions are needed: a detached entity to read from, and a mapping direction
      // that is not DTO-to-entity, since in that direction the entity is being built from this
      // DTO.
      if (!this.$$licenceResolved && this.entityDetached != null && !(getMappingContext().isToEntityMapping())) {
      // The flag is set before resolve(), so a null result is final: later calls skip the resolver
      // and return null.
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
      // Loading the current target first means a link that was never loaded is still known, and it
      // can be unlinked below; without this, clearing an unloaded reference would leave this DTO
      // in the old target's fees.
      getLicence();
    }
    // Order matters: leave the old target, replace the field, then join the new one; with the same
    // target passed in, it is removed and added again.
    if (this.licence != null) {
    	this.licence.internalRemoveFromFees(this);
    }
    internalSetLicence(licence);
    if (this.licence != null) {
    	this.licence.internalAddToFees(this);
    }
  }
  
  
  /**
   * internal setter for licence
   */
  public void internalSetLicence(final LicenceTypeDto licence) {
    
    // Marking the reference as resolved stops a later getLicence from loading over a value that
    // was set on purpose, including an explicit null.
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
   * getter for fee
   */
  public FeeGroupDto getFee() {
    checkDisposed();
    if (!this.$$feeResolved && this.fee == null) {
      if (!this.$$feeResolved && this.entityDetached != null && !(getMappingContext().isToEntityMapping())) {
      this.$$feeResolved = true;
      LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), FeeGroupDto.class, "fee");
      this.fee = ((FeeGroupDto) resolver.resolve());
      	}
    	return this.fee;
    } else {
    	return this.fee;
    }
  }
  
  /**
   * setter for fee
   */
  public void setFee(final FeeGroupDto fee) {
    checkDisposed();
    // resolving the target
    if (fee == null && !this.$$feeResolved) {
      // Same pre-load as for licence, so clearing the fee group also unlinks this DTO from a group
      // that was never loaded.
      getFee();
    }
    if (this.fee != null) {
    	this.fee.internalRemoveFromFees(this);
    }
    internalSetFee(fee);
    if (this.fee != null) {
    	this.fee.internalAddToFees(this);
    }
  }
  
  
  /**
   * internal setter for fee
   */
  public void internalSetFee(final FeeGroupDto fee) {
    
    $$feeResolved = true;
    if(log.isDebugEnabled() && !(this.fee == fee)){
    	log.debug("firePropertyChange(\"fee\", {}, {}, {} ) to {} listeners", hashCode(), this.fee, fee, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    FeeGroupDto oldFee = this.fee;
    this.fee = fee;
     firePropertyChange("fee", oldFee, fee);
    
  }
  
  /**
   * flag that signals the resolver, if the target is already resolved
   */
  public boolean is$$feeResolved() {
    return this.$$feeResolved;
  }
  
  /**
   * getter for validFrom
   */
  public Date getValidFrom() {
    // A disposed DTO still returns its last value here; only a debug message is written.
    if(isDisposed()){
     log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.validFrom;
  }
  
  /**
   * setter for validFrom
   */
  public void setValidFrom(final Date validFrom) {
    checkDisposed();
    if(log.isDebugEnabled() && !(this.validFrom == validFrom)){
    	log.debug("firePropertyChange(\"validFrom\", {}, {}, {} ) to {} listeners", hashCode(), this.validFrom, validFrom, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Date oldValidFrom = this.validFrom;
    this.validFrom = validFrom;
     firePropertyChange("validFrom", oldValidFrom, validFrom);
    
  }
  
  /**
   * getter for amount
   */
  public double getAmount() {
    if(isDisposed()){
     log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.amount;
  }
  
  /**
   * setter for amount
   */
  public void setAmount(final double amount) {
    checkDisposed();
    if(log.isDebugEnabled() && !(this.amount == amount)){
    	log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", hashCode(), this.amount, amount, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old value is boxed so it can go into the Object-based property-change call; e.g. a
    // change from 0.0 to 2.5 fires "amount" with 0.0 and 2.5.
    Double oldAmount = this.amount;
    this.amount = amount;
     firePropertyChange("amount", oldAmount, amount);
    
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
   * getter for deduction
   */
  public boolean getDeduction() {
    if(isDisposed()){
     log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.deduction;
  }
  
  /**
   * setter for deduction
   */
  public void setDeduction(final boolean deduction) {
    checkDisposed();
    if(log.isDebugEnabled() && !(this.deduction == deduction)){
    	log.debug("firePropertyChange(\"deduction\", {}, {}, {} ) to {} listeners", hashCode(), this.deduction, deduction, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldDeduction = this.deduction;
    this.deduction = deduction;
     firePropertyChange("deduction", oldDeduction, deduction);
    
  }
  
  /**
   * getter for absolute
   */
  public boolean getAbsolute() {
    if(isDisposed()){
     log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.absolute;
  }
  
  /**
   * setter for absolute
   */
  public void setAbsolute(final boolean absolute) {
    checkDisposed();
    if(log.isDebugEnabled() && !(this.absolute == absolute)){
    	log.debug("firePropertyChange(\"absolute\", {}, {}, {} ) to {} listeners", hashCode(), this.absolute, absolute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldAbsolute = this.absolute;
    this.absolute = absolute;
     firePropertyChange("absolute", oldAbsolute, absolute);
    
  }
  
  /**
   * getter for absolut
   */
  public boolean getAbsolut() {
    if(isDisposed()){
     log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.absolut;
  }
  
  /**
   * setter for absolut
   */
  public void setAbsolut(final boolean absolut) {
    checkDisposed();
    if(log.isDebugEnabled() && !(this.absolut == absolut)){
    	log.debug("firePropertyChange(\"absolut\", {}, {}, {} ) to {} listeners", hashCode(), this.absolut, absolut, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldAbsolut = this.absolut;
    this.absolut = absolut;
     firePropertyChange("absolut", oldAbsolut, absolut);
    
  }
  
  /**
   * getter for price
   */
  public boolean getPrice() {
    if(isDisposed()){
     log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.price;
  }
  
  /**
   * setter for price
   */
  public void setPrice(final boolean price) {
    checkDisposed();
    if(log.isDebugEnabled() && !(this.price == price)){
    	log.debug("firePropertyChange(\"price\", {}, {}, {} ) to {} listeners", hashCode(), this.price, price, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldPrice = this.price;
    this.price = price;
     firePropertyChange("price", oldPrice, price);
    
  }
  
  /**
   * getter for licences
   */
  public List<LicenceDto> getLicences() {
    checkDisposed();
    // Callers get a read-only view; changes have to go through addToLicences/removeFromLicences,
    // which route through the LicenceDto side.
    return Collections.unmodifiableList(internalGetLicences());
  }
  
  public List<LicenceDto> internalGetLicences() {
    if (this.licences == null) {
    	// Only used if the lazy list was never installed; this plain list is not backed by the
    	// mapping context.
    	this.licences = new ArrayList<LicenceDto>();;
    }
    return this.licences;
  }
  
  public void addToLicences(final LicenceDto licenceDto) {
    checkDisposed();
      // This method does not touch the list itself; the LicenceDto's setFee is in charge of the
      // link, and the list change comes back through the internal add/remove methods.
      licenceDto.setFee(this);; // bidirectional

    
  }
  
  public void removeFromLicences(final LicenceDto licenceDto) {
    checkDisposed();
      licenceDto.setFee(null);; // bidirectional

    
  }
  
  public void internalAddToLicences(final LicenceDto licenceDto) {
    // Outside mapping mode, a snapshot of the old contents is taken before the add, so listeners
    // get a separate old value and not the same live list as the new value.
    if (!MappingContext.isMappingMode()) {
      List<LicenceDto> oldList = null;
      Object oldValue;
    // A lazy list is copied with its own copy(); any other list is copied into a new ArrayList.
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
      // In mapping mode the element is still removed, but no event fires.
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
    // A null argument leaves the list cleared; an empty list has the same result.
    if (licences == null) {
    	return;
    }
    // add all items
    	for(final LicenceDto dto : licences){
    		addToLicences(dto);
    	}
    
  }
  
  /**
   * Events from observed objects go to the parent's handler without any check of their source.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    /* source is ignored */
    super.propertyChange(event);
  }
  
}
