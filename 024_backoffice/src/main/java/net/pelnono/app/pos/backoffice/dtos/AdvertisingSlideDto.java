/*
 * Holds one advertising slide as a change-reporting DTO: a slide key, a showFrom to showUntil
 * window, an image held as a String, and one linked McompanyDto. Each setter keeps the old value,
 * stores the new one and passes both to firePropertyChange from the base class. Only setCompany
 * checks for disposal, and it also updates the company side.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

@SuppressWarnings("all")
public class AdvertisingSlideDto extends BaseUUIDDto implements Serializable, IDto, PropertyChangeListener {
  /**
   * string slide;
   */
  @DomainKey
  private String slide;
  
  /**
   * Date showFrom;
   */
  @Properties(properties = { @Property(key = "Date", value = "Minute") })
  @Valid
  private Date showFrom;
  
  /**
   * Date showUntil;
   */
  @Properties(properties = { @Property(key = "Date", value = "Minute") })
  @Valid
  private Date showUntil;
  
  /**
   * Blob image;
   */
  @Properties(properties = { @Property(key = "Blob", value = "0") })
  private String image;
  
  /**
   * Mcompany company opposite slides oneToMany;
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private McompanyDto company;
  
  /**
   * Runs lazy collection setup at construction; this class adds no collections of its own.
   */
  public AdvertisingSlideDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Guards the link setter by throwing a RuntimeException that names this object once dispose has
   * taken effect.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Returns at once on a second call, so repeated disposal reaches the base class only once.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public String getSlide() {
    return slide;
  }
  
  public void setSlide(String slide) {
    String oldSlide = this.slide;
    this.slide = slide;
    firePropertyChange("slide", oldSlide, slide);
  }
  
  public Date getShowFrom() {
    return showFrom;
  }
  
  public void setShowFrom(Date showFrom) {
    Date oldShowFrom = this.showFrom;
    this.showFrom = showFrom;
    firePropertyChange("showFrom", oldShowFrom, showFrom);
  }
  
  public Date getShowUntil() {
    return showUntil;
  }
  
  public void setShowUntil(Date showUntil) {
    Date oldShowUntil = this.showUntil;
    this.showUntil = showUntil;
    firePropertyChange("showUntil", oldShowUntil, showUntil);
  }
  
  public String getImage() {
    return image;
  }
  
  public void setImage(String image) {
    String oldImage = this.image;
    this.image = image;
    firePropertyChange("image", oldImage, image);
  }
  
  public McompanyDto getCompany() {
    return company;
  }
  
  /**
   * The order matters: internalRemoveFromSlides runs on the previous company while this.company
   * still points to it, then the field changes, then internalAddToSlides runs on the new one.
   * Passing null only unlinks.
   */
  public void setCompany(McompanyDto company) {
    checkDisposed();
    if (this.company != null) {
      this.company.internalRemoveFromSlides(this);
    }
    internalSetCompany(company);
    if (this.company != null) {
      this.company.internalAddToSlides(this);
    }
  }
  
  /**
   * Changes only this side of the link and fires "company", with no call into either company;
   * setCompany wraps it with the unlink and relink steps.
   */
  public void internalSetCompany(McompanyDto company) {
    McompanyDto oldCompany = this.company;
    this.company = company;
    firePropertyChange("company", oldCompany, company);
  }
  
  @Override
  public void propertyChange(PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
