/*
 * Defines a JPA entity for the DERBYMEMORY_PERSON table that holds names, two dates, two rich-text
 * strings and a lazy many-to-one link to DerbymemoryCompany. The public getters and setters first
 * reject disposed instances, then delegate to the _persistence_get_ and _persistence_set_
 * accessors. Each setter calls the inherited _persistence_checkFetchedForSet and reports the old
 * and new values through _persistence_propertyChange before it writes the field. The company link
 * is backed by a ValueHolder, and its accessors keep that holder and the company field in step,
 * while setCompany also updates the people collection on the old and new company. Lifecycle
 * callbacks rebuild the domain key from the last and first name on persist and on load.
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
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "DERBYMEMORY_PERSON")
public class DerbymemoryPerson extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	public DerbymemoryPerson() {
		super();
	}

	/**
	 * Guard called first by every public getter and setter, so any access after dispose fails with
	 * a RuntimeException whose message includes this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes the current instance.
	 */
	@Dispose
	public void dispose() {
		// The early return makes a second dispose call a no-op, so super.dispose runs at most once
		// for each disposed state.
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	@Column(name = "FIRST_NAME")
	@UIGroup(name = "entityAttributes")
	private String firstName;

	@Column(name = "LAST_NAME")
	@UIGroup(name = "entityAttributes")
	private String lastName;

	/**
	 * Stored as a date only, without a time of day, and validated to lie in the past, with
	 * ErrorSeverity given as the constraint payload.
	 */
	@Column(name = "BIRTHDATE")
	@Temporal(TemporalType.DATE)
	@UIGroup(name = "entityAttributes")
	@Properties(properties = {@Property(key = "Date", value = "DAY")})
	@Valid
	@Past(payload = {ErrorSeverity.class})
	private java.util.Date birthdate;

	@Column(name = "ANOTHER_DATE")
	@Temporal(TemporalType.DATE)
	@UIGroup(name = "entityAttributes")
	@Valid
	private java.util.Date anotherDate;
	
	/**
	 * Lazily fetched and joined through COMPANY_ID, with the DerbymemoryCompany people mapping as
	 * the other side of the relation; reads and writes go through _persistence_company_vh rather
	 * than this field alone.
	 */
	@SideKick
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COMPANY_ID")
	private DerbymemoryCompany company;
	
	@Column(name = "RT_ATTRIBUTE")
	@UIGroup(name = "rtAttributeTest")
	@Properties(properties={@Property(key="type", value="richTextArea")})
	private String rtAttribute;

	/**
	 * Carries the same richTextArea type as rtAttribute, plus extra length and height properties
	 * for the UI.
	 */
	@Column(name = "RTSHORT_ATTRIBUTE")
	@UIGroup(name = "rtAttributeTest")
	@Properties(properties={@Property(key="type", value="richTextArea"), @Property(key="length", value="1024"), @Property(key="height", value="2")})
	private String rtshortAttribute;
	
	/**
	 * Returns the first name.
	 * 
	 * @return the first name.
	 */
	public String getFirstName() {
		checkDisposed();
		return _persistence_get_firstName();
	}

	/**
	 * Sets a new value for the first name.
	 * 
	 * @param firstName
	 *            the first name.
	 */
	public void setFirstName(String firstName) {
		checkDisposed();
		_persistence_set_firstName(firstName);
	}

	/**
	 * Returns the last name.
	 * 
	 * @return the last name.
	 */
	public String getLastName() {
		checkDisposed();
		return _persistence_get_lastName();
	}

	/**
	 * Sets a new value for the last name.
	 * 
	 * @param lastName
	 *            the last name.
	 */
	public void setLastName(String lastName) {
		checkDisposed();
		_persistence_set_lastName(lastName);
	}

	/**
	 * Returns the birthdate.
	 * 
	 * @return the birthdate.
	 */
	public java.util.Date getBirthdate() {
		checkDisposed();
		return _persistence_get_birthdate();
	}

	/**
	 * Sets a new value for the birthdate.
	 * 
	 * @param birthdate
	 *            the birthdate.
	 */
	public void setBirthdate(java.util.Date birthdate) {
		checkDisposed();
		_persistence_set_birthdate(birthdate);
	}

	/**
	 * Returns the anotherDate.
	 * 
	 * @return the anotherDate.
	 */
	public java.util.Date getAnotherDate() {
		checkDisposed();
		return _persistence_get_anotherDate();
	}

	/**
	 * Sets a new value for the anotherDate.
	 * 
	 * @param anotherDate
	 *            the anotherDate.
	 */
	public void setAnotherDate(java.util.Date anotherDate) {
		checkDisposed();
		_persistence_set_anotherDate(anotherDate);
	}


	/**
	 * Returns the company.
	 * 
	 * @return the company.
	 */
	public DerbymemoryCompany getCompany() {
		checkDisposed();
		return _persistence_get_company();
	}

	/**
	 * Sets a new value for the company.
	 * 
	 * @param company
	 *            the company.
	 */
	public void setCompany(DerbymemoryCompany company) {
		checkDisposed();
		// The old company must be read before internalSetCompany overwrites it; in the other order
		// internalRemoveFromPeople would be called on the new company. A null old or new company
		// skips that side, and passing the current company removes and then re-adds this person.
		if (_persistence_get_company() != null) {
			_persistence_get_company().internalRemoveFromPeople(this);
		}
		internalSetCompany(company);
		if (_persistence_get_company() != null) {
			_persistence_get_company().internalAddToPeople(this);
		}
	}

	/**
	 * This method is for internal purposes only. It sets the company
	 * without updating the back reference.
	 * 
	 * @param company
	 * 	the company
	 */
	public void internalSetCompany(DerbymemoryCompany company) {
		// Skips both checkDisposed and the people-list calls, so only the field and its value
		// holder change.
		_persistence_set_company(company);
	}
	/**
	 * Returns the rtAttribute.
	 * 
	 * @return the rtAttribute.
	 */
	public String getRtAttribute() {
		checkDisposed();
		return _persistence_get_rtAttribute();
	}

	/**
	 * Sets a new value for the rtAttribute.
	 * 
	 * @param rtAttribute
	 *            the rtAttribute.
	 */
	public void setRtAttribute(String rtAttribute) {
		checkDisposed();
		_persistence_set_rtAttribute(rtAttribute);
	}
	/**
	 * Returns the rtshortAttribute.
	 * 
	 * @return the rtshortAttribute.
	 */
	public String getRtshortAttribute() {
		checkDisposed();
		return _persistence_get_rtshortAttribute();
	}

	/**
	 * Sets a new value for the rtshortAttribute.
	 * 
	 * @param rtshortAttribute
	 *            the rtshortAttribute.
	 */
	public void setRtshortAttribute(String rtshortAttribute) {
		checkDisposed();
		_persistence_set_rtshortAttribute(rtshortAttribute);
	}

	/**
	 * Runs both before insert and after load, so a loaded row gets a fresh domain key and
	 * readonlyAttribute is reset to "readonly" each time.
	 */
	@PrePersist
	@PostLoad
	public void prepersist() {
		// For example, lastName "Smith" and firstName "Ann" give "Smith, Ann". A null part becomes
		// the text "null", so a missing first name gives "Smith, null".
		setDomkey(new StringBuilder(String.valueOf(_persistence_get_lastName())).append(", ").append(_persistence_get_firstName()).toString());
		setReadonlyAttribute("readonly");
	}

	@PreRemove
	protected void preRemove() {
	}
	
	static final long serialVersionUID = -8398650312300858344L;

	/**
	 * Not mapped to a column and left out of XML binding; it holds the ValueHolder that backs the
	 * lazy company field.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_company_vh;

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The holder is cloned so that the copy and the original do not share one ValueHolder, and
		// the copy starts with no listener, fetch group, session or primary key.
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
		return new DerbymemoryPerson(object);
	}

	/**
	 * Used by _persistence_new to create a blank instance from a PersistenceObject.
	 */
	public DerbymemoryPerson(PersistenceObject object) {
		super(object);
	}

	// Attribute names are compared by identity, callers pass interned names.
	@Override
	public Object _persistence_get(String s) {
		// Returns the raw fields without the fetch check; for company this is the field, which may
		// differ from the value holder's content. Any other name is handed to the superclass.
		if (s == "lastName") {
			return lastName;
		}
		if (s == "birthdate") {
			return birthdate;
		}
		if (s == "company") {
			return company;
		}
		if (s == "rtshortAttribute") {
			return rtshortAttribute;
		}
		if (s == "anotherDate") {
			return anotherDate;
		}
		if (s == "rtAttribute") {
			return rtAttribute;
		}
		if (s == "firstName") {
			return firstName;
		}
		return super._persistence_get(s);
	}

	@Override
	public void _persistence_set(String s, Object o) {
		// Writes the raw field with a cast, so a value of the wrong type throws
		// ClassCastException. No change event is fired, and setting company leaves the value
		// holder untouched.
		if (s == "lastName") {
			lastName = (String) o;
			return;
		}
		if (s == "birthdate") {
			birthdate = (Date) o;
			return;
		}
		if (s == "company") {
			company = (DerbymemoryCompany) o;
			return;
		}
		if (s == "rtshortAttribute") {
			rtshortAttribute = (String) o;
			return;
		}
		if (s == "anotherDate") {
			anotherDate = (Date) o;
			return;
		}
		if (s == "rtAttribute") {
			rtAttribute = (String) o;
			return;
		}
		if (s == "firstName") {
			firstName = (String) o;
			return;
		}
		super._persistence_set(s, o);
	}

	public String _persistence_get_lastName() {
		_persistence_checkFetched("lastName");
		return lastName;
	}

	public void _persistence_set_lastName(String lastName) {
		_persistence_checkFetchedForSet("lastName");
		// The event must come before the assignment, because this.lastName is still the old value
		// here; the same order is used in every _persistence_set_ method below.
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
	 * Creates the holder only on first use, wrapping whatever company the field holds at that
	 * moment, and marks it through setIsNewlyWeavedValueHolder(true).
	 */
	protected void _persistence_initialize_company_vh() {
		if (_persistence_company_vh == null) {
			_persistence_company_vh = new ValueHolder(company);
			_persistence_company_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_company_vh() {
		_persistence_initialize_company_vh();
		// When the holder is coordinated with the property or newly created, the company read
		// through the getter is compared with the holder's value, and _persistence_set_company
		// re-syncs both when they differ.
		if (_persistence_company_vh.isCoordinatedWithProperty() || _persistence_company_vh.isNewlyWeavedValueHolder()) {
			DerbymemoryCompany company = _persistence_get_company();
			if (company != _persistence_company_vh.getValue()) {
				_persistence_set_company(company);
			}
		}
		return _persistence_company_vh;
	}

	public void _persistence_set_company_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_company_vh = wavhi;
		// An instantiated holder pushes its value into the field through the setter, which fires a
		// change event when the value differs. An uninstantiated holder clears the field, leaving
		// the value to come from the holder later.
		if (wavhi.isInstantiated()) {
			DerbymemoryCompany company = _persistence_get_company();
			Object value = wavhi.getValue();
			if (company != value) {
				_persistence_set_company((DerbymemoryCompany) value);
			}
		} else {
			this.company = null;
		}
	}

	public DerbymemoryCompany _persistence_get_company() {
		_persistence_checkFetched("company");
		_persistence_initialize_company_vh();
		// The holder, not the field, is the source of the value, and the field is overwritten with
		// whatever the holder returns.
		company = (DerbymemoryCompany) _persistence_company_vh.getValue();
		return company;
	}

	public void _persistence_set_company(DerbymemoryCompany company) {
		_persistence_checkFetchedForSet("company");
		_persistence_initialize_company_vh();
		// The field is refreshed from the holder first, so the change event reports the holder's
		// current value as the old one. For example, with the holder at A, the field at null and B
		// passed in, the event reports A to B, and then both the field and the holder become B.
		this.company = (DerbymemoryCompany) _persistence_company_vh.getValue();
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
} //DerbymemoryPerson
