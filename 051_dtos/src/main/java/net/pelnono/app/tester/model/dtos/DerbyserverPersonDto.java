/*
 * Holds a person's names, two dates, two rich-text strings and a reference to a company, firing a
 * property-change event from each setter. setCompany keeps both ends of the company link
 * consistent. It calls internalRemoveFromPeople on the old company, internalSetCompany on itself
 * and then internalAddToPeople on the new company. The company DTO's addToPeople, removeFromPeople
 * and setPeople all route through setCompany. internalSetCompany alone changes only this side.
 * After dispose, the set methods throw while getters still return stored values.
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
public class DerbyserverPersonDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  static private Logger log = LoggerFactory.getLogger(DerbyserverPersonDto.class);
  
  @UIGroup(name = "entityAttributes")
  private String firstName;
  
  @UIGroup(name = "entityAttributes")
  private String lastName;
  
  @Properties(
    properties = {@Property(key="Date",value="DAY")}
  )
  @Valid
  @UIGroup(name = "entityAttributes")
  @Past(payload = { ErrorSeverity.class })
  private Date birthdate;
  
  @Valid
  @UIGroup(name = "entityAttributes")
  private Date anotherDate;
  
  /**
   * Back-reference to the company whose people list should contain this person. Change it through
   * setCompany so that list is updated as well.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  @UIGroup(name = "entityAttributes")
  private @SideKick DerbyserverCompanyDto company;
  
  @Properties(
    properties = {@Property(key="type",value="richTextArea")}
  )
  @UIGroup(name = "rtAttributeTest")
  private String rtAttribute;
  
  /**
   * Both rich-text fields carry only annotation metadata. No code in this class checks the length
   * value, so nothing here limits the string to 1024 characters.
   */
  @Properties(
    properties = {@Property(key="type",value="richTextArea"),@Property(key="length",value="1024"),@Property(key="height",value="2")}
  )
  @UIGroup(name = "rtAttributeTest")
  private String rtshortAttribute;
  
  public DerbyserverPersonDto() {
    installLazyCollections();
  }
  
  @Override
  protected void installLazyCollections() {
    // Calls only the base class, because a person has no lazily installed collections of its own.
    super.installLazyCollections();
  }
  
  /**
   * Guard used by the set methods: once disposed, a write fails with a RuntimeException instead of
   * changing state.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // When isDisposed() is already true, super.dispose() is not called again.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public String getFirstName() {
    // Reads stay allowed after dispose and only log at debug level.
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.firstName;
  }
  
  public void setFirstName(final String firstName) {
    checkDisposed();
    
    // != compares references, so equal but distinct strings still log here. firePropertyChange
    // below runs either way.
    if(log.isDebugEnabled() && this.firstName != firstName ) {
    	log.debug("firePropertyChange(\"firstName\", {}, {}, {} ) to {} listeners",this.hashCode(), this.firstName, firstName,this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    // The old value is taken before the field is overwritten so the event can carry both values.
    String oldFirstName = this.firstName;
    
    this.firstName = firstName;
    
    firePropertyChange("firstName", oldFirstName, firstName);
    
  }
  
  public String getLastName() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.lastName;
  }
  
  public void setLastName(final String lastName) {
    checkDisposed();
    
    if(log.isDebugEnabled() && this.lastName != lastName ) {
    	log.debug("firePropertyChange(\"lastName\", {}, {}, {} ) to {} listeners",this.hashCode(), this.lastName, lastName,this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    String oldLastName = this.lastName;
    
    this.lastName = lastName;
    
    firePropertyChange("lastName", oldLastName, lastName);
    
  }
  
  public Date getBirthdate() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.birthdate;
  }
  
  public void setBirthdate(final Date birthdate) {
    checkDisposed();
    
    // Dates are compared by reference too, so a new Date with the same time still produces the
    // debug line.
    if(log.isDebugEnabled() && this.birthdate != birthdate ) {
    	log.debug("firePropertyChange(\"birthdate\", {}, {}, {} ) to {} listeners",this.hashCode(), this.birthdate, birthdate,this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    Date oldBirthdate = this.birthdate;
    
    this.birthdate = birthdate;
    
    firePropertyChange("birthdate", oldBirthdate, birthdate);
    
  }
  
  public Date getAnotherDate() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.anotherDate;
  }
  
  public void setAnotherDate(final Date anotherDate) {
    checkDisposed();
    
    if(log.isDebugEnabled() && this.anotherDate != anotherDate ) {
    	log.debug("firePropertyChange(\"anotherDate\", {}, {}, {} ) to {} listeners",this.hashCode(), this.anotherDate, anotherDate,this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    Date oldAnotherDate = this.anotherDate;
    
    this.anotherDate = anotherDate;
    
    firePropertyChange("anotherDate", oldAnotherDate, anotherDate);
    
  }
  
  /**
   * Returns the field directly, without the disposed logging the other getters do.
   */
  public DerbyserverCompanyDto getCompany() {
    return this.company;
  }
  
  /**
   * Moving person p from company A to B fires three events, in this order outside mapping mode:
   * "people" on A, "company" on p, then "people" on B.
   */
  public void setCompany(final DerbyserverCompanyDto company) {
    checkDisposed();
    
    // The old company must be read before internalSetCompany overwrites the field. Otherwise the
    // person would stay in the old company's list.
    if (this.company != null) {
    	this.company.internalRemoveFromPeople(this);
    }
    internalSetCompany(company);
    // The field is re-read after assignment. For null, no list receives the person. Passing the
    // current company removes the person and then adds it back.
    if (this.company != null) {
    	this.company.internalAddToPeople(this);
    } 
  }
  
  /**
   * Changes only this side of the link, with no disposed check and no update to any company's
   * list. The caller must keep the people list consistent.
   */
  public void internalSetCompany(final DerbyserverCompanyDto company) {
    if(log.isDebugEnabled() && this.company != company ) {
    	log.debug("firePropertyChange(\"company\", {}, {}, {} ) to {} listeners",this.hashCode(), this.company, company,this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    DerbyserverCompanyDto oldCompany = this.company;
    
    this.company = company;
    
    firePropertyChange("company", oldCompany, company);
    
  }
  
  public String getRtAttribute() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.rtAttribute;
  }
  
  public void setRtAttribute(final String rtAttribute) {
    checkDisposed();
    
    if(log.isDebugEnabled() && this.rtAttribute != rtAttribute ) {
    	log.debug("firePropertyChange(\"rtAttribute\", {}, {}, {} ) to {} listeners",this.hashCode(), this.rtAttribute, rtAttribute,this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    String oldRtAttribute = this.rtAttribute;
    
    this.rtAttribute = rtAttribute;
    
    firePropertyChange("rtAttribute", oldRtAttribute, rtAttribute);
    
  }
  
  public String getRtshortAttribute() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.rtshortAttribute;
  }
  
  public void setRtshortAttribute(final String rtshortAttribute) {
    checkDisposed();
    
    if(log.isDebugEnabled() && this.rtshortAttribute != rtshortAttribute ) {
    	log.debug("firePropertyChange(\"rtshortAttribute\", {}, {}, {} ) to {} listeners",this.hashCode(), this.rtshortAttribute, rtshortAttribute,this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    
    String oldRtshortAttribute = this.rtshortAttribute;
    
    this.rtshortAttribute = rtshortAttribute;
    
    firePropertyChange("rtshortAttribute", oldRtshortAttribute, rtshortAttribute);
    
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    // Runs when this DTO is registered as a listener on another bean, and leaves all handling to
    // the base class.
    final Object source = event.getSource();
    
    // bubble event up
    super.propertyChange(event);
  }
}
