/*
 * Maps one row of table POSTGRESQL_PERSON: names, two dates, two rich-text strings and a lazily
 * loaded many-to-one link to PostgreSQLCompany. Each public getter and setter first rejects a
 * disposed object, then goes through a _persistence_ accessor that checks the fetch group and
 * reports the old and new value to change tracking before it touches the field. setCompany keeps
 * both ends of the link in step by taking this person out of the old company's people and adding
 * it to the new company's. Before insert and after load, prepersist builds the domkey from the
 * names. The remaining _persistence_ methods satisfy the EclipseLink PersistenceWeaved interfaces:
 * access by attribute name, cloning, instantiation, and a value holder for company.
 */
package net.pelnono.app.tester.model.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.validation.constraints.Past;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.SideKick;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.validation.ErrorSeverity;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "POSTGRESQL_PERSON")
@SuppressWarnings("all")
public class PostgreSQLPerson extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  @Column(name = "FIRST_NAME")
  @UIGroup(name = "entityAttributes")
  private String firstName;
  
  @Column(name = "LAST_NAME")
  @UIGroup(name = "entityAttributes")
  private String lastName;
  
  @Column(name = "BIRTHDATE")
  @Temporal(TemporalType.DATE)
  @UIGroup(name = "entityAttributes")
  @Properties(properties = { @Property(key = "Date", value = "DAY") })
  @Valid
  @Past(payload = ErrorSeverity.class)
  private Date birthdate;
  
  @Column(name = "ANOTHER_DATE")
  @Temporal(TemporalType.DATE)
  @UIGroup(name = "entityAttributes")
  @Valid
  private Date anotherDate;
  
  /**
   * The live company reference is kept in _persistence_company_vh, and this field only mirrors it.
   * Read it through _persistence_get_company so that the lazy value is resolved first.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "COMPANY_ID")
  @SideKick
  private PostgreSQLCompany company;
  
  @Column(name = "RT_ATTRIBUTE")
  @UIGroup(name = "rtAttributeTest")
  @Properties(properties = { @Property(key = "type", value = "richTextArea") })
  private String rtAttribute;
  
  @Column(name = "RTSHORT_ATTRIBUTE")
  @UIGroup(name = "rtAttributeTest")
  @Properties(properties = { @Property(key = "type", value = "richTextArea"), @Property(key = "length", value = "1024"), @Property(key = "height", value = "2") })
  private String rtshortAttribute;
  
  public PostgreSQLPerson() {
    super();
    
  }
  
  /**
   * Called at the start of every public getter and setter, so any use after dispose fails. The
   * exception message includes this object's toString. prepersist and the _persistence_ accessors
   * skip this check.
   */
  private void checkDisposed() {
    boolean _disposed = this.isDisposed();
    if (_disposed) {
      throw new RuntimeException(("Object already disposed: " + this));
    }
  }
  
  /**
   * Idempotent. A second call returns early, so super.dispose runs at most once.
   */
  @Dispose
  public void dispose() {
    boolean _disposed = this.isDisposed();
    if (_disposed) {
      return;
    }
    super.dispose();
    
  }
  
  public String getFirstName() {
    this.checkDisposed();
    return this._persistence_get_firstName();
  }
  
  public void setFirstName(final String firstName) {
    this.checkDisposed();
    this._persistence_set_firstName(firstName);
  }
  
  public String getLastName() {
    this.checkDisposed();
    return this._persistence_get_lastName();
  }
  
  public void setLastName(final String lastName) {
    this.checkDisposed();
    this._persistence_set_lastName(lastName);
  }
  
  public Date getBirthdate() {
    this.checkDisposed();
    return this._persistence_get_birthdate();
  }
  
  public void setBirthdate(final Date birthdate) {
    this.checkDisposed();
    this._persistence_set_birthdate(birthdate);
  }
  
  public Date getAnotherDate() {
    this.checkDisposed();
    return this._persistence_get_anotherDate();
  }
  
  public void setAnotherDate(final Date anotherDate) {
    this.checkDisposed();
    this._persistence_set_anotherDate(anotherDate);
  }
  
  public PostgreSQLCompany getCompany() {
    this.checkDisposed();
    return this._persistence_get_company();
  }
  
  /**
   * Order matters. The old company drops this person before the reference changes, and the new
   * company is told only after it is set. Example: moving from company A to B calls
   * A.internalRemoveFromPeople(this), sets B, then calls B.internalAddToPeople(this). Passing null
   * only detaches.
   */
  public void setCompany(final PostgreSQLCompany company) {
    this.checkDisposed();
    if ((this._persistence_get_company() != null)) {
      this._persistence_get_company().internalRemoveFromPeople(this);
    }
    this.internalSetCompany(company);
    if ((this._persistence_get_company() != null)) {
      this._persistence_get_company().internalAddToPeople(this);
    }
  }
  
  /**
   * Changes only this end of the link. No company's people list is updated, and there is no
   * disposed check.
   */
  public void internalSetCompany(final PostgreSQLCompany company) {
    this._persistence_set_company(company);
  }
  
  public String getRtAttribute() {
    this.checkDisposed();
    return this._persistence_get_rtAttribute();
  }
  
  public void setRtAttribute(final String rtAttribute) {
    this.checkDisposed();
    this._persistence_set_rtAttribute(rtAttribute);
  }
  
  public String getRtshortAttribute() {
    this.checkDisposed();
    return this._persistence_get_rtshortAttribute();
  }
  
  public void setRtshortAttribute(final String rtshortAttribute) {
    this.checkDisposed();
    this._persistence_set_rtshortAttribute(rtshortAttribute);
  }
  
  /**
   * Runs before insert and after every load. The domkey is lastName + ", " + firstName, and a null
   * part becomes the text "null". Example: last "Smith", first null gives "Smith, null". The
   * read-only attribute is always reset to "readonly".
   */
  @PrePersist
  @PostLoad
  public void prepersist() {
    String _string = String.valueOf(this._persistence_get_lastName());
    String _plus = (_string + ", ");
    String _plus_1 = (_plus + this._persistence_get_firstName());
    this.setDomkey(_plus_1);
    this.setReadonlyAttribute("readonly");
  }
  
  @PreRemove
  protected void preRemove() {
  }
  
  /**
   * The company holder is cloned so the copy does not share the lazy reference with its source.
   * Clearing the listener, fetch group, session and primary key detaches the clone from the
   * source's tracking and identity.
   */
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    if (this._persistence_company_vh != null) {
      this._persistence_company_vh = (WeavedAttributeValueHolderInterface)this._persistence_company_vh.clone();
    }    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    return this;
  }
  
  /**
   * Factory for new instances, passing the PersistenceObject through to the matching constructor.
   */
  public Object _persistence_new(final PersistenceObject persistenceObject) {
    return new PostgreSQLPerson(persistenceObject);}
  
  public PostgreSQLPerson(final PersistenceObject persistenceObject) {
    super(persistenceObject);
    
    
  }
  
  /**
   * Returns raw field values with no fetch check and no value-holder resolution, so company may
   * lag behind _persistence_company_vh. Names are compared with ==, so only the identical interned
   * name strings match. Any other name goes to the superclass.
   */
  public Object _persistence_get(final String attributeName) {
    if (attributeName == "lastName") {
      return lastName;
    }
    
    if (attributeName == "birthdate") {
      return birthdate;
    }
    
    if (attributeName == "company") {
      return company;
    }
    
    if (attributeName == "rtshortAttribute") {
      return rtshortAttribute;
    }
    
    if (attributeName == "anotherDate") {
      return anotherDate;
    }
    
    if (attributeName == "rtAttribute") {
      return rtAttribute;
    }
    
    if (attributeName == "firstName") {
      return firstName;
    }
    
    return super._persistence_get(attributeName);
  }
  
  /**
   * Assigns raw fields without firing a change event. A value of the wrong type throws
   * ClassCastException. Setting company here leaves the value holder unchanged.
   */
  public void _persistence_set(final String attributeName, final Object value) {
    if (attributeName == "lastName") {
      this.lastName = (String)value;
      return;
    }
    
    if (attributeName == "birthdate") {
      this.birthdate = (Date)value;
      return;
    }
    
    if (attributeName == "company") {
      this.company = (PostgreSQLCompany)value;
      return;
    }
    
    if (attributeName == "rtshortAttribute") {
      this.rtshortAttribute = (String)value;
      return;
    }
    
    if (attributeName == "anotherDate") {
      this.anotherDate = (Date)value;
      return;
    }
    
    if (attributeName == "rtAttribute") {
      this.rtAttribute = (String)value;
      return;
    }
    
    if (attributeName == "firstName") {
      this.firstName = (String)value;
      return;
    }
    
    super._persistence_set(attributeName, value);
  }
  
  static final long serialVersionUID = 2296213884425735745L;
  
  public String _persistence_get_lastName() {
    _persistence_checkFetched("lastName");
    return lastName;
  }
  
  /**
   * Every _persistence_set_ accessor follows this order: fetch check, then change event, then
   * assignment. The event must run while the field still holds the old value, or it would report
   * the new value as the old one.
   */
  public void _persistence_set_lastName(String lastName) {
    _persistence_checkFetchedForSet("lastName");
    _persistence_propertyChange("lastName", this.lastName, lastName);
    this.lastName = lastName;
  }
  
  public Date _persistence_get_birthdate() {
    _persistence_checkFetched("birthdate");
    return birthdate;
  }
  
  public void _persistence_set_birthdate(Date birthdate) {
    _persistence_checkFetchedForSet("birthdate");
    _persistence_propertyChange("birthdate", this.birthdate, birthdate);
    this.birthdate = birthdate;
  }
  
  /**
   * Holds the lazy company reference. It is excluded from persistence and XML binding, and stays
   * null until the first company access.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_company_vh;
  
  /**
   * Creates the holder on first use, seeded with the current company field and flagged as newly
   * created.
   */
  protected void _persistence_initialize_company_vh() {
    if (_persistence_company_vh == null) {
      _persistence_company_vh = new org.eclipse.persistence.indirection.ValueHolder(company);
      _persistence_company_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  /**
   * If the holder is coordinated with the property or newly created, company is re-read and pushed
   * through the setter when it differs from the holder. Field and holder therefore agree when the
   * holder is returned.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_company_vh() {
    _persistence_initialize_company_vh();
    if (_persistence_company_vh.isCoordinatedWithProperty() || _persistence_company_vh.isNewlyWeavedValueHolder()) {
      net.pelnono.app.tester.model.entities.PostgreSQLCompany company = _persistence_get_company();
      if (company != _persistence_company_vh.getValue()) {
        _persistence_set_company(company);
      }
    }
    return _persistence_company_vh;
  }
  
  /**
   * An instantiated holder's value is copied into the field through the setter when it differs.
   * Otherwise the field is nulled, so the next _persistence_get_company reads from the holder.
   */
  public void _persistence_set_company_vh(WeavedAttributeValueHolderInterface company_vh) {
    _persistence_company_vh = company_vh;
    if (_persistence_company_vh.isInstantiated()) {
      net.pelnono.app.tester.model.entities.PostgreSQLCompany company = _persistence_get_company();
      Object value = _persistence_company_vh.getValue();
      if (company != value) {
        _persistence_set_company(((net.pelnono.app.tester.model.entities.PostgreSQLCompany) value));
      }
    } else {
      this.company = null;
    }
  }
  
  /**
   * Always reads from the holder, which resolves the lazy value, and overwrites the field with the
   * result.
   */
  public net.pelnono.app.tester.model.entities.PostgreSQLCompany _persistence_get_company() {
    _persistence_checkFetched("company");
    _persistence_initialize_company_vh();
    company = (net.pelnono.app.tester.model.entities.PostgreSQLCompany) _persistence_company_vh.getValue();
    return company;
  }
  
  /**
   * The field is first reloaded from the holder so that the change event reports the real old
   * value even if the field was stale. Field and holder then both take the new company.
   */
  public void _persistence_set_company(net.pelnono.app.tester.model.entities.PostgreSQLCompany company) {
    _persistence_checkFetchedForSet("company");
    _persistence_initialize_company_vh();
    this.company = (net.pelnono.app.tester.model.entities.PostgreSQLCompany) _persistence_company_vh.getValue();
    _persistence_propertyChange("company", this.company, company);
    this.company = company;
    _persistence_company_vh.setValue(company);
  }
  
  public String _persistence_get_rtshortAttribute() {
    _persistence_checkFetched("rtshortAttribute");
    return rtshortAttribute;
  }
  
  public void _persistence_set_rtshortAttribute(String rtshortAttribute) {
    _persistence_checkFetchedForSet("rtshortAttribute");
    _persistence_propertyChange("rtshortAttribute", this.rtshortAttribute, rtshortAttribute);
    this.rtshortAttribute = rtshortAttribute;
  }
  
  public Date _persistence_get_anotherDate() {
    _persistence_checkFetched("anotherDate");
    return anotherDate;
  }
  
  public void _persistence_set_anotherDate(Date anotherDate) {
    _persistence_checkFetchedForSet("anotherDate");
    _persistence_propertyChange("anotherDate", this.anotherDate, anotherDate);
    this.anotherDate = anotherDate;
  }
  
  public String _persistence_get_rtAttribute() {
    _persistence_checkFetched("rtAttribute");
    return rtAttribute;
  }
  
  public void _persistence_set_rtAttribute(String rtAttribute) {
    _persistence_checkFetchedForSet("rtAttribute");
    _persistence_propertyChange("rtAttribute", this.rtAttribute, rtAttribute);
    this.rtAttribute = rtAttribute;
  }
  
  public String _persistence_get_firstName() {
    _persistence_checkFetched("firstName");
    return firstName;
  }
  
  public void _persistence_set_firstName(String firstName) {
    _persistence_checkFetchedForSet("firstName");
    _persistence_propertyChange("firstName", this.firstName, firstName);
    this.firstName = firstName;
  }
}
