/*
 * Holds one person's editable values (names, two dates, rich-text attributes and a link to a
 * MysqlCompanyDto) as a serializable DTO whose setters report each write through the base class's
 * firePropertyChange. Each public setter except internalSetCompany first refuses to run once the
 * object is disposed. Getters other than getCompany still return the stored value after disposal
 * and only write a debug line. The company link is kept on both sides: setCompany tells the old
 * company before the field changes, stores the new value through internalSetCompany, then tells
 * the new company.
 */
package net.pelnono.app.tester.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;
import javax.validation.constraints.Past;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.SideKick;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.validation.ErrorSeverity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class MysqlPersonDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * The logger.
   */
  private static Logger log = LoggerFactory.getLogger(MysqlPersonDto.class);
  
  @UIGroup(name = "entityAttributes")
  private String firstName;
  
  @UIGroup(name = "entityAttributes")
  private String lastName;
  
  /**
   * Bean Validation requires this date to lie in the past, and a violation carries the
   * ErrorSeverity payload; the other annotations only add metadata for the UI group and date
   * handling.
   */
  @Properties(properties = @Property(key = "Date", value = "DAY"))
  @Valid
  @UIGroup(name = "entityAttributes")
  /**
   * Date of the Birth
   */
  @Past(payload = ErrorSeverity.class)
  private Date birthdate;
  
  @Valid
  @UIGroup(name = "entityAttributes")
  private Date anotherDate;
  
  /**
   * Written only through internalSetCompany, which setCompany calls, so the property event is
   * fired from one place.
   */
  @DomainReference
  /**
   * Company the ddto slot
   */
  @FilterDepth(depth = 0)
  @UIGroup(name = "entityAttributes")
  @SideKick
  private MysqlCompanyDto company;
  
  @Properties(properties = @Property(key = "type", value = "richTextArea"))
  @UIGroup(name = "rtAttributeTest")
  private String rtAttribute;
  
  /**
   * Held as raw bytes, unlike the two String rich-text fields.
   */
  @Properties(properties = @Property(key = "type", value = "richTextArea"))
  @Valid
  @UIGroup(name = "rtAttributeTest")
  private byte[] rtlongAttribute;
  
  @Properties(properties = { @Property(key = "type", value = "richTextArea"), @Property(key = "length", value = "1024"), 
      @Property(key = "height", value = "2")})
  /**
   * Richtext short Text max Length 1024
   */
  @UIGroup(name = "rtAttributeTest")
  private String rtshortAttribute;
  
  /**
   * installLazyCollections runs during construction; the override below only delegates, because
   * this DTO declares no collection fields of its own.
   */
  public MysqlPersonDto() {
    /* mandatory! */
    this.installLazyCollections();
  }
  
  @Override
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Shared guard for the setters: once isDisposed() is true any write throws a RuntimeException
   * naming this object, so a disposed DTO neither changes nor fires events.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // The early return makes a repeated dispose do nothing here, so super.dispose() runs only
    // while the object is not yet disposed.
    if (isDisposed()) {
      return;
    }
    
    super.dispose();
    
  }
  
  public String getFirstName() {
    // Reads stay allowed after disposal; only a debug line marks them, unlike setters, which
    // throw.
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return firstName;
  }
  
  public void setFirstName(final String firstName) {
    checkDisposed();
    // The != test compares references and only limits the debug message; an equal but separate
    // String still logs, and the event below fires in every case.
    if (log.isDebugEnabled() && (this.firstName != firstName)) {
      log.debug("firePropertyChange(\"firstName\", {}, {}, {} ) to {} listeners", this.hashCode(), this.firstName, firstName, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old value is saved before assignment so the event carries both values; firing after
    // assignment means a listener that calls the getter already sees the new value.
    final String oldValue = this.firstName;
    this.firstName = firstName;
    firePropertyChange("firstName", oldValue, this.firstName);
  }
  
  public String getLastName() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return lastName;
  }
  
  public void setLastName(final String lastName) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.lastName != lastName)) {
      log.debug("firePropertyChange(\"lastName\", {}, {}, {} ) to {} listeners", this.hashCode(), this.lastName, lastName, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldValue = this.lastName;
    this.lastName = lastName;
    firePropertyChange("lastName", oldValue, this.lastName);
  }
  
  /**
   * Date of the Birth
   */
  public Date getBirthdate() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return birthdate;
  }
  
  /**
   * Date of the Birth
   */
  public void setBirthdate(final Date birthdate) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.birthdate != birthdate)) {
      log.debug("firePropertyChange(\"birthdate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.birthdate, birthdate, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Date oldValue = this.birthdate;
    this.birthdate = birthdate;
    firePropertyChange("birthdate", oldValue, this.birthdate);
  }
  
  public Date getAnotherDate() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return anotherDate;
  }
  
  public void setAnotherDate(final Date anotherDate) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.anotherDate != anotherDate)) {
      log.debug("firePropertyChange(\"anotherDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.anotherDate, anotherDate, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Date oldValue = this.anotherDate;
    this.anotherDate = anotherDate;
    firePropertyChange("anotherDate", oldValue, this.anotherDate);
  }
  
  /**
   * Company the ddto slot
   */
  public MysqlCompanyDto getCompany() {
    return company;
  }
  
  /**
   * Company the ddto slot
   */
  public void setCompany(final MysqlCompanyDto company) {
    checkDisposed();
    // Runs while this.company still holds the old company, so that company is the one that drops
    // this person.
    if(this.company != null) {
      this.company.internalRemoveFromPeople(this);
    }
    // Example: moving from company A to B calls A.internalRemoveFromPeople(this), fires company A
    // to B here, then calls B.internalAddToPeople(this).
    internalSetCompany(company);
    // Tested after the assignment, so a null argument only detaches the person and registers it
    // nowhere.
    if(this.company != null) {
      this.company.internalAddToPeople(this);
    }
  }
  
  /**
   * Company the ddto slot
   */
  public void internalSetCompany(final MysqlCompanyDto company) {
    // Changes only this side of the link and fires the event, without a disposal check and without
    // touching any company's people; a caller using it alone must keep the company side in step
    // itself.
    if (log.isDebugEnabled() && (this.company != company)) {
      log.debug("firePropertyChange(\"company\", {}, {}, {} ) to {} listeners", this.hashCode(), this.company, company, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final MysqlCompanyDto oldValue = this.company;
    this.company = company;
    firePropertyChange("company", oldValue, this.company);
  }
  
  public String getRtAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return rtAttribute;
  }
  
  public void setRtAttribute(final String rtAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.rtAttribute != rtAttribute)) {
      log.debug("firePropertyChange(\"rtAttribute\", {}, {}, {} ) to {} listeners", this.hashCode(), this.rtAttribute, rtAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldValue = this.rtAttribute;
    this.rtAttribute = rtAttribute;
    firePropertyChange("rtAttribute", oldValue, this.rtAttribute);
  }
  
  public byte[] getRtlongAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    // The array itself is returned, so writing into it changes this DTO without any property
    // event.
    return rtlongAttribute;
  }
  
  public void setRtlongAttribute(final byte[] rtlongAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.rtlongAttribute != rtlongAttribute)) {
      log.debug("firePropertyChange(\"rtlongAttribute\", {}, {}, {} ) to {} listeners", this.hashCode(), this.rtlongAttribute, rtlongAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final byte[] oldValue = this.rtlongAttribute;
    // The caller's array is stored as is, and the event's old and new values are the two array
    // references.
    this.rtlongAttribute = rtlongAttribute;
    firePropertyChange("rtlongAttribute", oldValue, this.rtlongAttribute);
  }
  
  /**
   * Richtext short Text max Length 1024
   */
  public String getRtshortAttribute() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return rtshortAttribute;
  }
  
  /**
   * Richtext short Text max Length 1024
   */
  public void setRtshortAttribute(final String rtshortAttribute) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.rtshortAttribute != rtshortAttribute)) {
      log.debug("firePropertyChange(\"rtshortAttribute\", {}, {}, {} ) to {} listeners", this.hashCode(), this.rtshortAttribute, rtshortAttribute, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldValue = this.rtshortAttribute;
    this.rtshortAttribute = rtshortAttribute;
    firePropertyChange("rtshortAttribute", oldValue, this.rtshortAttribute);
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    // As a listener on other beans, each received event is passed unchanged to the base class
    // handling.
    super.propertyChange(event);
  }
}
