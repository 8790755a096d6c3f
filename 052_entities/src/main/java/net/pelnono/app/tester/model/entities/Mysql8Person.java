/*
 * Maps a person row with names, two dates, two rich-text fields and a lazily loaded many-to-one
 * link to Mysql8Company. Public getters and setters first reject disposed objects, then go through
 * the _persistence_ accessors, which check the fetch group and report each change before writing
 * the field. The company link is held in the value holder _persistence_company_vh, and the company
 * field is refreshed from that holder on each read. setCompany keeps the company's people list in
 * step by calling that company's internal add and remove methods, which do not call back into this
 * class. prepersist rebuilds the domain key from the names after persist and load.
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
@Table(name = "MYSQL8_PERSON")
public class Mysql8Person extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = 2793349697636092011L;
	/**Default-Constructor.*/
	public Mysql8Person() {
		super();
	}

	@Column(name = "FIRST_NAME")
	@UIGroup(name = "entityAttributes")
	private String firstName;

	@Column(name = "LAST_NAME")
	@UIGroup(name = "entityAttributes")
	private String lastName;

	/**
	 * Stored as a date without time, and validated as lying in the past with ErrorSeverity as
	 * payload.
	 */
	@Column(name = "BIRTHDATE")
	@Temporal(TemporalType.DATE)
	@UIGroup(name = "entityAttributes")
	@Properties(properties={@Property(key="Date", value="DAY")})
	@Valid	@Past(payload = ErrorSeverity.class)
	private Date birthdate;

	@Column(name = "ANOTHER_DATE")
	@Temporal(TemporalType.DATE)
	@UIGroup(name = "entityAttributes")
	@Valid
	private Date anotherDate;

	/**
	 * Loaded lazily through _persistence_company_vh; the raw field can be null while the holder is
	 * not yet instantiated, so read it only through _persistence_get_company.
	 */
	@JoinColumn(name = "COMPANY_ID")
	@ManyToOne(fetch = FetchType.LAZY)
	@SideKick
	private Mysql8Company company;

	@Column(name = "RT_ATTRIBUTE")
	@UIGroup(name = "rtAttributeTest")
	@Properties(properties={@Property(key="type", value="richTextArea")})
	private String rtAttribute;

	@Column(name = "RTSHORT_ATTRIBUTE")
	@UIGroup(name = "rtAttributeTest")
	@Properties(properties={@Property(key="type", value="richTextArea"),@Property(key="length", value="1024"),@Property(key="height", value="2")})
	private String rtshortAttribute;

	/**Value holder for the lazily loaded company.*/
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_company_vh;

	// checks if this object instance is disposed
	private void checkDisposed() {
		// Every public getter and setter calls this first, so after dispose they throw;
		// internalSetCompany does not call it.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second dispose returns here without calling super.dispose again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}


	/**Getter for firstName.*/
	public String getFirstName() {
		checkDisposed();
		return this._persistence_get_firstName();
	}
	
	/**Setter for firstName.*/
	public void setFirstName(String firstName) {
		checkDisposed();
		this._persistence_set_firstName(firstName);
	}
	/**Getter for lastName.*/
	public String getLastName() {
		checkDisposed();
		return this._persistence_get_lastName();
	}
	
	/**Setter for lastName.*/
	public void setLastName(String lastName) {
		checkDisposed();
		this._persistence_set_lastName(lastName);
	}
	/**Getter for birthdate.*/
	public Date getBirthdate() {
		checkDisposed();
		return this._persistence_get_birthdate();
	}
	
	/**Setter for birthdate.*/
	public void setBirthdate(Date birthdate) {
		checkDisposed();
		this._persistence_set_birthdate(birthdate);
	}
	/**Getter for anotherDate.*/
	public Date getAnotherDate() {
		checkDisposed();
		return this._persistence_get_anotherDate();
	}
	
	/**Setter for anotherDate.*/
	public void setAnotherDate(Date anotherDate) {
		checkDisposed();
		this._persistence_set_anotherDate(anotherDate);
	}
	/**Getter for the parent generic Entity Company in turn contains this as children people.*/
	public Mysql8Company getCompany() {
		checkDisposed();
		return this._persistence_get_company();
	}
	
	/**Setter for company.*/
	public void setCompany(Mysql8Company company) {
		checkDisposed();
		// The old company's list is updated before the link is switched, and the new one after.
		// Example: moving from company A to B calls A.internalRemoveFromPeople(this), sets the
		// link to B, then calls B.internalAddToPeople(this). With null only the removal runs.
		// Setting the same company again removes and re-adds this person, moving it to the end of
		// that list.
		if(this._persistence_get_company() != null) {
			this._persistence_get_company().internalRemoveFromPeople(this);
		}
		internalSetCompany(company);
		if(this._persistence_get_company() != null) {
			this._persistence_get_company().internalAddToPeople(this);
		}
	}
	
	/**Setter for company that leaves the people lists untouched.*/
	public void internalSetCompany(Mysql8Company company) {
		 // Changes only the link, skipping the disposal check and both people lists; setCompany
		 // calls it between its list updates.
		 this._persistence_set_company(company);
	}
	/**Getter for rtAttribute.*/
	public String getRtAttribute() {
		checkDisposed();
		return this._persistence_get_rtAttribute();
	}
	
	/**Setter for rtAttribute.*/
	public void setRtAttribute(String rtAttribute) {
		checkDisposed();
		this._persistence_set_rtAttribute(rtAttribute);
	}
	/**Getter for rtshortAttribute.*/
	public String getRtshortAttribute() {
		checkDisposed();
		return this._persistence_get_rtshortAttribute();
	}
	
	/**Setter for rtshortAttribute.*/
	public void setRtshortAttribute(String rtshortAttribute) {
		checkDisposed();
		this._persistence_set_rtshortAttribute(rtshortAttribute);
	}

	/**Enhanced prepersist handling.*/
	@PrePersist
	@PostLoad
	 public void prepersist() {
    	
	    // Runs both before persist and after load, so the key is rebuilt from the current names
	    // each time. Null names become the text "null": lastName "Doe" with firstName null gives
	    // "Doe, null".
	    this.setDomkey(this._persistence_get_lastName() + ", " + this._persistence_get_firstName());
	    // The readonly attribute is reset to this fixed text on every persist and load.
	    this.setReadonlyAttribute("readonly");
	}


	/**Entity callback handling.*/
	@Override
	@PreRemove
	protected void preRemove() {
		/*begin-user-code*/
		/*end-user-code*/
	}

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// The clone gets its own copy of the value holder instead of sharing the original's; then
		// its listener, fetch group, session and primary key are cleared.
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
		// Builds the new instance through the PersistenceObject constructor, not the default one.
		return new Mysql8Person(object);
	}

	public Mysql8Person(PersistenceObject object) {
		super(object);
	}

	/**Attribute names are interned by the weaver, so they are compared by identity.*/
	@Override
	public Object _persistence_get(String s) {
		// Names not matched here are passed to the superclass.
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
		// The value is cast to the field's type, so a value of another type throws
		// ClassCastException.
		if (s == "lastName") {
			lastName = (String) o;
			return;
		}
		if (s == "birthdate") {
			birthdate = (Date) o;
			return;
		}
		if (s == "company") {
			company = (Mysql8Company) o;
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
		// The change is reported while the field still holds the old value, so the listener
		// receives both old and new; assigning first would report the new value twice.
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

	protected void _persistence_initialize_company_vh() {
		// The holder is created only once, wrapping the current field value and marked as newly
		// weaved.
		if (_persistence_company_vh == null) {
			_persistence_company_vh = new ValueHolder(company);
			_persistence_company_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_company_vh() {
		_persistence_initialize_company_vh();
		// For a coordinated or newly created holder, the company is read again and written back
		// when it differs from the holder's value, so holder and field agree before the holder is
		// returned.
		if (_persistence_company_vh.isCoordinatedWithProperty() || _persistence_company_vh.isNewlyWeavedValueHolder()) {
			Mysql8Company company = _persistence_get_company();
			if (company != _persistence_company_vh.getValue()) {
				_persistence_set_company(company);
			}
		}
		return _persistence_company_vh;
	}

	public void _persistence_set_company_vh(WeavedAttributeValueHolderInterface wavhi) {
		_persistence_company_vh = wavhi;
		// An instantiated holder carries a loaded value that is copied into the field when it
		// differs; otherwise the field is cleared so that the next read loads through the holder.
		if (wavhi.isInstantiated()) {
			Mysql8Company company = _persistence_get_company();
			Object value = wavhi.getValue();
			if (company != value) {
				_persistence_set_company((Mysql8Company) value);
			}
		} else {
			this.company = null;
		}
	}

	public Mysql8Company _persistence_get_company() {
		_persistence_checkFetched("company");
		_persistence_initialize_company_vh();
		// Each read overwrites the field from the holder, so the holder decides the value
		// returned.
		company = (Mysql8Company) _persistence_company_vh.getValue();
		return company;
	}

	public void _persistence_set_company(Mysql8Company company) {
		_persistence_checkFetchedForSet("company");
		_persistence_initialize_company_vh();
		// The field is first synced from the holder so the change event reports the real old
		// value, then both field and holder receive the new company.
		this.company = (Mysql8Company) _persistence_company_vh.getValue();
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
