/*
 * Holds one person's editable values (names, two dates, two rich-text strings and a link to an
 * OracleCompanyDto) as a serializable DTO that fires a base-class property event on each write.
 * Each public setter except internalSetCompany throws once the object is disposed, while getters
 * other than getCompany keep returning values and only log. setCompany keeps the link consistent
 * on both sides: it calls internalRemoveFromPeople on the old company, changes the field through
 * internalSetCompany, then calls internalAddToPeople on the new company, which updates that
 * company's people list and fires a people event.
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
public class OraclePersonDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * The logger.
   */
  private static Logger log = LoggerFactory.getLogger(OraclePersonDto.class);
  
  @UIGroup(name = "entityAttributes")
  private String firstName;
  
  @UIGroup(name = "entityAttributes")
  private String lastName;
  
  /**
   * Bean Validation rejects a birthdate that is not in the past, and the violation carries the
   * ErrorSeverity payload.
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
   * Changed only through internalSetCompany, so each change to the link fires exactly one company
   * event from this side.
   */
  @DomainReference
  /**
   * Company the ddto slot
   */
  @FilterDepth(depth = 0)
  @UIGroup(name = "entityAttributes")
  @SideKick
  private OracleCompanyDto company;
  
  @Properties(properties = @Property(key = "type", value = "richTextArea"))
  @UIGroup(name = "rtAttributeTest")
  private String rtAttribute;
  
  /**
   * The length property of 1024 and height of 2 are metadata on this field; the setter itself does
   * not check the length.
   */
  @Properties(properties = { @Property(key = "type", value = "richTextArea"), @Property(key = "length", value = "1024"), 
      @Property(key = "height", value = "2")})
  /**
   * Richtext short Text max Length 1024
   */
  @UIGroup(name = "rtAttributeTest")
  private String rtshortAttribute;
  
  /**
   * installLazyCollections runs during construction; here it only delegates, because this DTO has
   * no collection fields.
   */
  public OraclePersonDto() {
    /* mandatory! */
    this.installLazyCollections();
  }
  
  @Override
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Guard for the setters: after disposal any write throws a RuntimeException naming this object
   * instead of changing state.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // A repeated call returns early, so super.dispose() is reached only while the object is not
    // yet disposed.
    if (isDisposed()) {
      return;
    }
    
    super.dispose();
    
  }
  
  public String getFirstName() {
    // Reading after disposal is allowed; the value is still returned and a debug line records the
    // access.
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return firstName;
  }
  
  public void setFirstName(final String firstName) {
    checkDisposed();
    // The reference test only limits the debug message to calls that pass a different object; the
    // event below fires even when the same value is set again.
    if (log.isDebugEnabled() && (this.firstName != firstName)) {
      log.debug("firePropertyChange(\"firstName\", {}, {}, {} ) to {} listeners", this.hashCode(), this.firstName, firstName, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Saving the old value before assignment lets the event carry both; listeners run after the
    // field already holds the new value.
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
  public OracleCompanyDto getCompany() {
    return company;
  }
  
  /**
   * Company the ddto slot
   */
  public void setCompany(final OracleCompanyDto company) {
    checkDisposed();
    // Runs while the field still points at the old company, so that company's
    // internalRemoveFromPeople takes this person out of its list, with a people event outside
    // mapping mode.
    if(this.company != null) {
      this.company.internalRemoveFromPeople(this);
    }
    // Example: moving from company A to company B fires A's people event, then this person's
    // company event from A to B, then B's people event.
    internalSetCompany(company);
    // Checked after assignment, so setCompany(null) only detaches the person and adds it to no
    // list.
    if(this.company != null) {
      this.company.internalAddToPeople(this);
    }
  }
  
  /**
   * Company the ddto slot
   */
  public void internalSetCompany(final OracleCompanyDto company) {
    // Updates only this side and fires the company event, without a disposal check or any change
    // to a company's people list.
    if (log.isDebugEnabled() && (this.company != company)) {
      log.debug("firePropertyChange(\"company\", {}, {}, {} ) to {} listeners", this.hashCode(), this.company, company, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final OracleCompanyDto oldValue = this.company;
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
    // Incoming events from observed beans are passed unchanged to the base class handling.
    super.propertyChange(event);
  }
}
