/*
 * Carries an advertising slide: its text key, display window, image and owning company, with the
 * same disposal checks and property change events as the other DTOs. The company link is kept on
 * both sides. setCompany takes this slide out of the previous company's slide list, stores the new
 * company through internalSetCompany, then adds the slide to the new company's list.
 * internalSetCompany on its own changes only this side. The company is loaded lazily from the
 * detached entity on first read, and both the lazy load and internalSetCompany set the shared
 * resolved flag, so that load runs at most once.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class AdvertisingSlideDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(AdvertisingSlideDto.class);
  
  @DomainKey(rank = 0)
  private String slide;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private McompanyDto company;
  
  /**
   * True once company has been loaded or assigned, so a null company does not trigger a new lookup
   * on each read.
   */
  @Hidden
  private boolean $$companyResolved;
  
  @Properties(properties = { @Property(key = "Date", value = "Minute") })
  @Valid
  private Date showFrom;
  
  @Properties(properties = { @Property(key = "Date", value = "Minute") })
  @Valid
  private Date showUntil;
  
  @Properties(properties = { @Property(key = "Blob", value = "2") })
  private String image;
  
  /**
   * The base constructor runs first, then the lazy-collection hook, which here only forwards to
   * the base.
   */
  public AdvertisingSlideDto() {
    super();
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * to check if dto has been disposed and throw a runtime exception
   */
  private void checkDisposed() {
    // Setters and getCompany call this and throw on a disposed slide, while the other getters only
    // log.
    if (isDisposed())
      throw new RuntimeException(("Object already disposed: " + this));
  }
  
  /**
   * Disposes the object.
   */
  @Dispose
  public void dispose() {
    // The early return keeps the base teardown from running twice.
    if(isDisposed()) return;
    
    super.dispose();
    
  }	
  	
  /**
   * returns the slide
   */
  public String getSlide() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return slide;
  }
  
  /**
   * set the Slide
   */
  public void setSlide(final String slide) {
    checkDisposed();
    if (log.isDebugEnabled() && this.slide != slide) {
    // This message is built only when debug logging is on; the change event below fires whether or
    // not the value differs.
    log.debug("firePropertyChange(\"slide\", {}, {}, {} ) to {} listeners", hashCode(), this.slide, slide, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldValue = this.slide;
    this.slide = slide;
    firePropertyChange("slide", oldValue, slide);
    
  }
  
  /**
   * returns the company
   */
  public McompanyDto getCompany() {
    checkDisposed();
    // Resolves only when no company is set or loaded yet, a detached entity backs this DTO and the
    // mapping is not heading toward the entity.
    if(!$$companyResolved && this.company == null && !$$companyResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
    // The flag is set before resolving, so a null result is not looked up again.
    $$companyResolved = true;
    LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), McompanyDto.class, "company");
    company = (McompanyDto) resolver.resolve();
    }
    return company;
    
  }
  
  /**
   * set the Company
   */
  public void setCompany(final McompanyDto company) {
    checkDisposed();
    // A null argument on an unresolved relation first loads the stored company, so that company
    // can still drop this slide from its list. For example, with a slide owned by A,
    // setCompany(null) loads A, A removes the slide, and company becomes null.
    if(company == null && !$$companyResolved) {
    getCompany();
    }
    // The old owner lets go of the slide before the change, so it never lists a slide that points
    // elsewhere.
    if (this.company != null) {
    this.company.internalRemoveFromSlides(this);
    }
    // Moving from company A to B: A.internalRemoveFromSlides, then a "company" event with A and B,
    // then B.internalAddToSlides.
    internalSetCompany(company);
    if (this.company != null) {
    this.company.internalAddToSlides(this);
    }
    
  }
  
  /**
   * internal use only, not intended for clients
   */
  public void internalSetCompany(final McompanyDto company) {
    // Marks the relation resolved, so the value set here, even null, is not overwritten by a later
    // lazy load. It fires the change event but leaves every company's slide list untouched.
    $$companyResolved = true;
    if (log.isDebugEnabled() && this.company != company) {
    log.debug("firePropertyChange(\"company\", {}, {}, {} ) to {} listeners", hashCode(), this.company, company, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    McompanyDto oldValue = this.company;
    this.company = company;
    firePropertyChange("company", oldValue, company);
    
  }
  
  /**
   * checks if company lazy relation has been resolved.
   */
  public boolean is$$companyResolved() {
    return $$companyResolved;
  }
  
  /**
   * returns the showFrom
   */
  public Date getShowFrom() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return showFrom;
  }
  
  /**
   * set the ShowFrom
   */
  public void setShowFrom(final Date showFrom) {
    checkDisposed();
    // As with the other fields, only the debug message depends on a change; the event is always
    // fired after the store.
    if (log.isDebugEnabled() && this.showFrom != showFrom) {
    log.debug("firePropertyChange(\"showFrom\", {}, {}, {} ) to {} listeners", hashCode(), this.showFrom, showFrom, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Date oldValue = this.showFrom;
    this.showFrom = showFrom;
    firePropertyChange("showFrom", oldValue, showFrom);
    
  }
  
  /**
   * returns the showUntil
   */
  public Date getShowUntil() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return showUntil;
  }
  
  /**
   * set the ShowUntil
   */
  public void setShowUntil(final Date showUntil) {
    checkDisposed();
    if (log.isDebugEnabled() && this.showUntil != showUntil) {
    log.debug("firePropertyChange(\"showUntil\", {}, {}, {} ) to {} listeners", hashCode(), this.showUntil, showUntil, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Date oldValue = this.showUntil;
    this.showUntil = showUntil;
    firePropertyChange("showUntil", oldValue, showUntil);
    
  }
  
  /**
   * returns the image
   */
  public String getImage() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return image;
  }
  
  /**
   * set the Image
   */
  public void setImage(final String image) {
    checkDisposed();
    // The image value is stored and announced like any other string field; the setter does not
    // touch the framework property attached to the field.
    if (log.isDebugEnabled() && this.image != image) {
    log.debug("firePropertyChange(\"image\", {}, {}, {} ) to {} listeners", hashCode(), this.image, image, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldValue = this.image;
    this.image = image;
    firePropertyChange("image", oldValue, image);
    
  }
  
  /**
   * Handles a property change.
   */
  public void propertyChange(PropertyChangeEvent event) {
    // Events are passed on to the base handler; this class adds no handling of its own.
    Object source = event.getSource();
    
    super.propertyChange(event);
    
  }
}
