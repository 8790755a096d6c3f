/*
 * Maps a person row with names, two dates, rich-text fields and a lazily loaded link to one
 * company. Public accessors check that the instance isn't disposed, then go through _persistence_
 * accessors that check the attribute is fetched and report a property change before writing. The
 * company link is held twice, in the field and in a value holder. Reads copy the holder's value
 * into the field, and writes update both, which lets the company be loaded on first access.
 * setCompany is where both sides of the company–person link are updated together, calling back
 * into MariadbCompany's internal list methods. A display key and a read-only marker are set before
 * insert and after load.
 */
package net.pelnono.app.tester.model.entities;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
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
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Cacheable(false)
@Entity
@Table(name = "MARIADB_PERSON")
@SuppressWarnings("all")
public class MariadbPerson extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  @Column(name = "FIRST_NAME")
  @UIGroup(name = "entityAttributes")
  private String firstName;

  @Column(name = "LAST_NAME")
  @UIGroup(name = "entityAttributes")
  private String lastName;

  /**
   * Stored as a date only; the Past constraint flags a birthdate that isn't in the past, with
   * ErrorSeverity as its payload.
   */
  @Column(name = "BIRTHDATE")
  @Temporal(TemporalType.DATE)
  @UIGroup(name = "entityAttributes")
  @Properties(properties = { @Property(key = "Date", value = "DAY") })
  @Valid
  @Past(payload = ErrorSeverity.class)
  private Date birthdate;

  /**
   * Date only, with no Past constraint, unlike birthdate.
   */
  @Column(name = "ANOTHER_DATE")
  @Temporal(TemporalType.DATE)
  @UIGroup(name = "entityAttributes")
  @Valid
  private Date anotherDate;

  /**
   * A person may be connected to a company.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "COMPANY_ID")
  @SideKick
  private MariadbCompany company;

  @Column(name = "RT_ATTRIBUTE")
  @UIGroup(name = "rtAttributeTest")
  @Properties(properties = { @Property(key = "type", value = "richTextArea") })
  private String rtAttribute;

  /**
   * A person's long description text.
   */
  @Column(name = "RTLONG_ATTRIBUTE")
  @Basic(fetch = FetchType.EAGER)
  @Lob
  @UIGroup(name = "rtAttributeTest")
  @Properties(properties = { @Property(key = "type", value = "richTextArea") })
  @Valid
  private byte[] rtlongAttribute;

  /**
   * A person's short description text.
   * Container height is 2 lines
   */
  @Column(name = "RTSHORT_ATTRIBUTE")
  @UIGroup(name = "rtAttributeTest")
  @Properties(properties = { @Property(key = "type", value = "richTextArea"), @Property(key = "length", value = "1024"), @Property(key = "height", value = "2") })
  private String rtshortAttribute;

  static final long serialVersionUID = 5030673669795476995L;

  /**
   * Holds the company reference for lazy loading, while the company field mirrors its value.
   * Transient and XmlTransient keep it out of the column mapping and XML output.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_company_vh;

  /**
   * Creates an empty instance of {@link MariadbPerson}.
   */
  public MariadbPerson() {
  }

  /**
   * Each public getX and setX here calls this first, so a disposed person throws a
   * RuntimeException naming itself.
   */
  private void checkDisposed() {
    if (isDisposed())
      throw new RuntimeException("Object already disposed: "+this);
  }

  @Override
  @Dispose
  public void dispose() {
    // A second dispose call returns quietly instead of throwing like the accessors.
    if(isDisposed())
    return;
    super.dispose();
  }

  /**
   * Gets the firstName.
   * @return the firstName
   */
  public String getFirstName() {
    checkDisposed();
    return _persistence_get_firstName();
  }

  /**
   * Sets the firstName.
   * @param firstName the firstName to set
   */
  public void setFirstName(final String firstName) {
    checkDisposed();
    _persistence_set_firstName(firstName);
  }

  /**
   * Gets the lastName.
   * @return the lastName
   */
  public String getLastName() {
    checkDisposed();
    return _persistence_get_lastName();
  }

  /**
   * Sets the lastName.
   * @param lastName the lastName to set
   */
  public void setLastName(final String lastName) {
    checkDisposed();
    _persistence_set_lastName(lastName);
  }

  /**
   * Gets the birthdate.
   * @return the birthdate
   */
  public Date getBirthdate() {
    checkDisposed();
    return _persistence_get_birthdate();
  }

  /**
   * Sets the birthdate.
   * @param birthdate the birthdate to set
   */
  public void setBirthdate(final Date birthdate) {
    checkDisposed();
    _persistence_set_birthdate(birthdate);
  }

  /**
   * Gets the anotherDate.
   * @return the anotherDate
   */
  public Date getAnotherDate() {
    checkDisposed();
    return _persistence_get_anotherDate();
  }

  /**
   * Sets the anotherDate.
   * @param anotherDate the anotherDate to set
   */
  public void setAnotherDate(final Date anotherDate) {
    checkDisposed();
    _persistence_set_anotherDate(anotherDate);
  }

  /**
   * A person may be connected to a company.
   * @return the company
   */
  public MariadbCompany getCompany() {
    checkDisposed();
    return _persistence_get_company();
  }

  /**
   * A person may be connected to a company.
   * @param company the company to set
   */
  public void setCompany(final MariadbCompany company) {
    // Order matters: the old company drops this person before the link changes, and the new
    // company adds it afterwards. Example: moving from company A to B removes this from A's list,
    // sets the link to B, then appends to B's list; passing null only does the removal.
    checkDisposed();
    if(_persistence_get_company() != null) {
    	_persistence_get_company().internalRemoveFromPeople(this);
    }
    internalSetCompany(company);
    if(_persistence_get_company() != null) {
    	_persistence_get_company().internalAddToPeople(this);
    }
  }

  /**
   * Sets the link alone, without touching any company's list; setCompany wraps it to keep both
   * sides in step.
   */
  public void internalSetCompany(final MariadbCompany company) {
    _persistence_set_company(company);
  }

  /**
   * Gets the rtAttribute.
   * @return the rtAttribute
   */
  public String getRtAttribute() {
    checkDisposed();
    return _persistence_get_rtAttribute();
  }

  /**
   * Sets the rtAttribute.
   * @param rtAttribute the rtAttribute to set
   */
  public void setRtAttribute(final String rtAttribute) {
    checkDisposed();
    _persistence_set_rtAttribute(rtAttribute);
  }

  /**
   * A person's long description text.
   * @return the rtlongAttribute
   */
  public byte[] getRtlongAttribute() {
    checkDisposed();
    return _persistence_get_rtlongAttribute();
  }

  /**
   * A person's long description text.
   * @param rtlongAttribute the rtlongAttribute to set
   */
  public void setRtlongAttribute(final byte[] rtlongAttribute) {
    checkDisposed();
    _persistence_set_rtlongAttribute(rtlongAttribute);
  }

  /**
   * A person's short description text. Container height is 2 lines
   * @return the rtshortAttribute
   */
  public String getRtshortAttribute() {
    checkDisposed();
    return _persistence_get_rtshortAttribute();
  }

  /**
   * A person's short description text. Container height is 2 lines
   * @param rtshortAttribute the rtshortAttribute to set
   */
  public void setRtshortAttribute(final String rtshortAttribute) {
    checkDisposed();
    _persistence_set_rtshortAttribute(rtshortAttribute);
  }

  @PrePersist
  @PostLoad
  public void prepersist() {
    // Last name, comma and space, then first name, e.g. lastName B and firstName A give "B, A"; a
    // null name shows as the text null. The read-only attribute is set to readonly on each insert
    // and load.
    setDomkey( _persistence_get_lastName() + ", " + _persistence_get_firstName());
    setReadonlyAttribute("readonly");
  }

  @Override
  @PreRemove
  protected void preRemove() {
  }

  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    // The holder is replaced by its clone, so the copy and the original don't hold the same holder
    // object. The session-bound fields are then cleared so the copy isn't tied to the original's
    // listener, fetch group, session or primary key.
    if (_persistence_company_vh != null) {
      _persistence_company_vh = (WeavedAttributeValueHolderInterface) _persistence_company_vh.clone();
    }
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }

  @Override
  public Object _persistence_new(PersistenceObject object) {
    // Builds a new instance through the PersistenceObject constructor, which passes the given
    // object on to the parent.
    return new MariadbPerson(object);
  }

  public MariadbPerson(PersistenceObject object) {
    super(object);
  }

  // Attribute names are compared by identity, as the persistence layer passes interned names.
  @Override
  public Object _persistence_get(String attribute) {
    if (attribute == "lastName") {
      return lastName;
    }
    if (attribute == "birthdate") {
      return birthdate;
    }
    if (attribute == "company") {
      return company;
    }
    if (attribute == "rtshortAttribute") {
      return rtshortAttribute;
    }
    if (attribute == "anotherDate") {
      return anotherDate;
    }
    if (attribute == "rtAttribute") {
      return rtAttribute;
    }
    if (attribute == "firstName") {
      return firstName;
    }
    if (attribute == "rtlongAttribute") {
      return rtlongAttribute;
    }
    return super._persistence_get(attribute);
  }

  @Override
  public void _persistence_set(String attribute, Object value) {
    // Assigns raw fields by name, skipping the fetch check and change report that the
    // _persistence_set_ methods perform.
    if (attribute == "lastName") {
      lastName = (String) value;
      return;
    }
    if (attribute == "birthdate") {
      birthdate = (Date) value;
      return;
    }
    if (attribute == "company") {
      // Only the field is written here. Once a holder exists, the next _persistence_get_company
      // call replaces the field with the holder's value.
      company = (MariadbCompany) value;
      return;
    }
    if (attribute == "rtshortAttribute") {
      rtshortAttribute = (String) value;
      return;
    }
    if (attribute == "anotherDate") {
      anotherDate = (Date) value;
      return;
    }
    if (attribute == "rtAttribute") {
      rtAttribute = (String) value;
      return;
    }
    if (attribute == "firstName") {
      firstName = (String) value;
      return;
    }
    if (attribute == "rtlongAttribute") {
      rtlongAttribute = (byte[]) value;
      return;
    }
    super._persistence_set(attribute, value);
  }

  public String _persistence_get_lastName() {
    _persistence_checkFetched("lastName");
    return lastName;
  }

  public void _persistence_set_lastName(String lastName) {
    _persistence_checkFetchedForSet("lastName");
    // Old and new values are reported before the field is overwritten, so the change tracker still
    // sees the previous value.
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

  protected void _persistence_initialize_company_vh() {
    // Creates the holder once, wrapping whatever the field holds at that moment. The newly-created
    // flag makes _persistence_get_company_vh sync the holder with the property on its next call.
    if (_persistence_company_vh == null) {
      _persistence_company_vh = new ValueHolder(company);
      _persistence_company_vh.setIsNewlyWeavedValueHolder(true);
    }
  }

  public WeavedAttributeValueHolderInterface _persistence_get_company_vh() {
    _persistence_initialize_company_vh();
    // Resyncs only a holder that is coordinated with the property or newly created. The current
    // company is read and, if it differs by identity from the holder's value, written back through
    // the setter so the field and the holder agree.
    if (_persistence_company_vh.isCoordinatedWithProperty() || _persistence_company_vh.isNewlyWeavedValueHolder()) {
      MariadbCompany company = _persistence_get_company();
      if (company != _persistence_company_vh.getValue()) {
        _persistence_set_company(company);
      }
    }
    return _persistence_company_vh;
  }

  public void _persistence_set_company_vh(WeavedAttributeValueHolderInterface valueHolder) {
    _persistence_company_vh = valueHolder;
    // An instantiated holder already has its company, so the field is brought into line with it.
    // An uninstantiated holder is left to load later, and the field is cleared until then.
    if (valueHolder.isInstantiated()) {
      MariadbCompany company = _persistence_get_company();
      Object value = valueHolder.getValue();
      if (company != value) {
        _persistence_set_company((MariadbCompany) value);
      }
    } else {
      this.company = null;
    }
  }

  public MariadbCompany _persistence_get_company() {
    // Each read goes through the holder, which may load the company on first access. The result is
    // cached in the field so direct field reads see it too.
    _persistence_checkFetched("company");
    _persistence_initialize_company_vh();
    company = (MariadbCompany) _persistence_company_vh.getValue();
    return company;
  }

  public void _persistence_set_company(MariadbCompany company) {
    _persistence_checkFetchedForSet("company");
    _persistence_initialize_company_vh();
    // The field is refreshed from the holder first, so the change report carries the real old
    // company rather than a field that was never loaded. Both the field and the holder then take
    // the new value.
    this.company = (MariadbCompany) _persistence_company_vh.getValue();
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

  public byte[] _persistence_get_rtlongAttribute() {
    _persistence_checkFetched("rtlongAttribute");
    return rtlongAttribute;
  }

  public void _persistence_set_rtlongAttribute(byte[] rtlongAttribute) {
    // The array is recorded and stored by reference, after the same fetch check and change report
    // as the other setters.
    _persistence_checkFetchedForSet("rtlongAttribute");
    _persistence_propertyChange("rtlongAttribute", this.rtlongAttribute, rtlongAttribute);
    this.rtlongAttribute = rtlongAttribute;
  }
}
