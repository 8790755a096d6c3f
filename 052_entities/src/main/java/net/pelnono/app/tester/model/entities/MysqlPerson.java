/*
 * Maps a person row of table MYSQL_PERSON: two names, two dates, a lazily loaded company link and
 * three rich-text attributes, with second-level caching turned off. Each public getter and setter
 * first rejects a disposed instance. It then goes through a per-attribute
 * _persistence_get_/_persistence_set_ pair, which asks EclipseLink to make sure the attribute is
 * fetched and, on set, reports the old and new value before storing it. The company link lives in
 * a value holder that stands between the field and the lazy load, and setCompany also updates both
 * companies' people lists. Before insert and after load, prepersist derives the domain key from
 * the names.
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

/* 
* UUID primary key specialization for MysqlPerson
 */
@Entity // net.pelnono.app.tester.model.entities.MysqlPerson
@Table(name = "MYSQL_PERSON")
@Cacheable(value = false)
public class MysqlPerson extends BaseUUID implements IEntity, PersistenceWeaved,
		PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {

	@Column(name = "FIRST_NAME")
	@UIGroup(name = "entityAttributes")
	private String firstName;

	@Column(name = "LAST_NAME")
	@UIGroup(name = "entityAttributes")
	private String lastName;

	@Column(name = "BIRTHDATE")
	@Temporal(TemporalType.DATE)
	@UIGroup(name = "entityAttributes")
	@Properties(properties = { @Property(key = "Date", value = "DAY")
	})
	@Valid
	@Past(payload = ErrorSeverity.class)
	private Date birthdate;

	@Column(name = "ANOTHER_DATE")
	@Temporal(TemporalType.DATE)
	@UIGroup(name = "entityAttributes")
	@Valid
	private Date anotherDate;

	/**
	 * Loaded lazily through _persistence_company_vh, so this field can lag behind the holder; read
	 * it through getCompany or _persistence_get_company, which refresh it from the holder.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COMPANY_ID")
	@SideKick
	private MysqlCompany company;

	@Column(name = "RT_ATTRIBUTE")
	@UIGroup(name = "rtAttributeTest")
	@Properties(properties = { @Property(key = "type", value = "richTextArea")
	})
	private String rtAttribute;

	/**
	 * Stored as a LOB yet fetched eagerly, so the bytes arrive with the row rather than on first
	 * access.
	 */
	@Column(name = "RTLONG_ATTRIBUTE")
	@Lob
	@Basic(fetch = FetchType.EAGER)
	@UIGroup(name = "rtAttributeTest")
	@Properties(properties = { @Property(key = "type", value = "richTextArea")
	})
	@Valid
	private byte[] rtlongAttribute;

	@Column(name = "RTSHORT_ATTRIBUTE")
	@UIGroup(name = "rtAttributeTest")
	@Properties(properties = { @Property(key = "type", value = "richTextArea"),
			@Property(key = "length", value = "1024"),
			@Property(key = "height", value = "2")
	})
	private String rtshortAttribute;

	public MysqlPerson() {
		super();
	}

	/**
	 * Guard used by every public getter and setter; it throws once isDisposed reports true, so a
	 * disposed person cannot be read or changed through them.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Idempotent: a second call returns before reaching the base dispose.
	 */
	@Override
	@Dispose
	public void dispose() {
		// do nothing if instance has already been disposed
		if (this.isDisposed()) {
			return;
		}
		super.dispose();

	}

	public String getFirstName() {
		checkDisposed();
		return this._persistence_get_firstName();
	}

	public void setFirstName(String firstName) {
		checkDisposed();
		this._persistence_set_firstName(firstName);
	}

	public String getLastName() {
		checkDisposed();
		return this._persistence_get_lastName();
	}

	public void setLastName(String lastName) {
		checkDisposed();
		this._persistence_set_lastName(lastName);
	}

	public Date getBirthdate() {
		checkDisposed();
		return this._persistence_get_birthdate();
	}

	public void setBirthdate(Date birthdate) {
		checkDisposed();
		this._persistence_set_birthdate(birthdate);
	}

	public Date getAnotherDate() {
		checkDisposed();
		return this._persistence_get_anotherDate();
	}

	public void setAnotherDate(Date anotherDate) {
		checkDisposed();
		this._persistence_set_anotherDate(anotherDate);
	}

	public MysqlCompany getCompany() {
		checkDisposed();
		return this._persistence_get_company();
	}

	/**
	 * Keeps both sides in step. The person leaves the old company's people list before the link
	 * changes, and joins the new company's list after it changes. Moving from company A to B
	 * removes the person from A's list and adds it to B's. Passing null only detaches.
	 */
	public void setCompany(MysqlCompany company) {
		checkDisposed();
		if (this._persistence_get_company() != null) {
			this._persistence_get_company().internalRemoveFromPeople(this);
		}
		this.internalSetCompany(company);
		if (this._persistence_get_company() != null) {
			this._persistence_get_company().internalAddToPeople(this);
		}
	}

	/**
	 * Sets only this side of the link, with no disposal check and no list update, so a caller must
	 * keep the company's people list consistent itself.
	 */
	public void internalSetCompany(MysqlCompany company) {
		this._persistence_set_company(company);
	}

	public String getRtAttribute() {
		checkDisposed();
		return this._persistence_get_rtAttribute();
	}

	public void setRtAttribute(String rtAttribute) {
		checkDisposed();
		this._persistence_set_rtAttribute(rtAttribute);
	}

	public byte[] getRtlongAttribute() {
		checkDisposed();
		return this._persistence_get_rtlongAttribute();
	}

	public void setRtlongAttribute(byte[] rtlongAttribute) {
		checkDisposed();
		this._persistence_set_rtlongAttribute(rtlongAttribute);
	}

	public String getRtshortAttribute() {
		checkDisposed();
		return this._persistence_get_rtshortAttribute();
	}

	public void setRtshortAttribute(String rtshortAttribute) {
		checkDisposed();
		this._persistence_set_rtshortAttribute(rtshortAttribute);
	}

	/**
	 * Runs before insert and after load. It builds the domain key as last name, comma, first name,
	 * so "Lee" and "Kim" give "Lee, Kim", and a null part appears as the text "null". It also
	 * resets the read-only attribute each time. It reads through the _persistence_get_ accessors,
	 * so it skips checkDisposed.
	 */
	@PrePersist
	@PostLoad
	public void prepersist() {
		setDomkey(_persistence_get_lastName() + ", " + _persistence_get_firstName());
		setReadonlyAttribute("readonly");
	}

	/**
	 * Overrides the base removal hook with no action; the company's people list is not touched
	 * here.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	static final long serialVersionUID = 2516466779536773994L;
	/** WeavedAttributeValueHolderInterface instance **/
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_company_vh;

	/**
	 * Gives the copy its own company value holder, so lazy-load state is not shared with the
	 * source. It also drops the listener, fetch group, session and primary key that belonged to
	 * the source.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (this._persistence_company_vh != null) {
			this._persistence_company_vh = (WeavedAttributeValueHolderInterface) this._persistence_company_vh
					.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	/**
	 * Factory EclipseLink uses to make a new instance through the PersistenceObject constructor
	 * below.
	 */
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new MysqlPerson(object);
	}

	public MysqlPerson(PersistenceObject object) {
		super(object);
	}

	/**
	 * Reflection-free read by attribute name, straight from the field, with no fetch check. The
	 * company field returned here may lag behind its value holder. Names not matched go to
	 * BaseUUID.
	 */
	@Override
	public Object _persistence_get(String name) {
		if (name == "lastName") {
			return this.lastName;
		}
		if (name == "birthdate") {
			return this.birthdate;
		}
		if (name == "company") {
			return this.company;
		}
		if (name == "rtshortAttribute") {
			return this.rtshortAttribute;
		}
		if (name == "anotherDate") {
			return this.anotherDate;
		}
		if (name == "rtAttribute") {
			return this.rtAttribute;
		}
		if (name == "firstName") {
			return this.firstName;
		}
		if (name == "rtlongAttribute") {
			return this.rtlongAttribute;
		}
		return super._persistence_get(name);
	}

	/**
	 * Direct write by attribute name with no fetch check and no change event. Names not matched go
	 * to BaseUUID.
	 */
	@Override
	public void _persistence_set(String name, Object value) {
		if (name == "lastName") {
			this.lastName = (String) value;
			return;
		}
		if (name == "birthdate") {
			this.birthdate = (Date) value;
			return;
		}
		if (name == "company") {
			this.company = (MysqlCompany) value;
			return;
		}
		if (name == "rtshortAttribute") {
			this.rtshortAttribute = (String) value;
			return;
		}
		if (name == "anotherDate") {
			this.anotherDate = (Date) value;
			return;
		}
		if (name == "rtAttribute") {
			this.rtAttribute = (String) value;
			return;
		}
		if (name == "firstName") {
			this.firstName = (String) value;
			return;
		}
		if (name == "rtlongAttribute") {
			this.rtlongAttribute = (byte[]) value;
			return;
		}
		super._persistence_set(name, value);
	}

	/**
	 * Every plain attribute follows this pattern: the getter makes sure the attribute is fetched
	 * before returning the field.
	 */
	public String _persistence_get_lastName() {
		this._persistence_checkFetched("lastName");
		return this.lastName;
	}

	/**
	 * The change is reported before the assignment, so the listener still sees the old value
	 * beside the new one.
	 */
	public void _persistence_set_lastName(String lastName) {
		this._persistence_checkFetchedForSet("lastName");
		this._persistence_propertyChange("lastName", this.lastName, lastName);
		this.lastName = lastName;
	}

	public Date _persistence_get_birthdate() {
		this._persistence_checkFetched("birthdate");
		return this.birthdate;
	}

	public void _persistence_set_birthdate(Date birthdate) {
		this._persistence_checkFetchedForSet("birthdate");
		this._persistence_propertyChange("birthdate", this.birthdate, birthdate);
		this.birthdate = birthdate;
	}

	/**
	 * Creates the holder once, wrapping whatever the company field holds. The newly-created flag
	 * makes _persistence_get_company_vh sync it on first request.
	 */
	protected void _persistence_initialize_company_vh() {
		if (_persistence_company_vh == null) {
			// only initialize the value holder once
			_persistence_company_vh = new ValueHolder(company);
			_persistence_company_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * When the holder is coordinated with the property or still newly created, it compares the
	 * holder's value with the current company. If they differ, it pushes the company into the
	 * holder through the setter before returning it.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_company_vh() {
		_persistence_initialize_company_vh();
		if ((_persistence_company_vh.isCoordinatedWithProperty()) || (_persistence_company_vh.isNewlyWeavedValueHolder())) {
			net.pelnono.app.tester.model.entities.MysqlCompany company = this._persistence_get_company();
			if (company != _persistence_company_vh.getValue()) {
				this._persistence_set_company(company);
			}
		}
		return _persistence_company_vh;
	}

	/**
	 * An uninstantiated holder clears the field, so the next read goes through the holder. An
	 * instantiated holder's value is copied in through the setter when it differs from the current
	 * company, which also fires the change event.
	 */
	public void _persistence_set_company_vh(
			WeavedAttributeValueHolderInterface company_vh) {
		_persistence_company_vh = company_vh;
		if (!_persistence_company_vh.isInstantiated()) {
			company = null;
		} else {
			net.pelnono.app.tester.model.entities.MysqlCompany company = this._persistence_get_company();
			Object value = _persistence_company_vh.getValue();
			if (company != value) {
				this._persistence_set_company((net.pelnono.app.tester.model.entities.MysqlCompany) value);
			}
		}
	}

	/**
	 * Reading the holder can trigger the lazy load. The value is copied back into the field so the
	 * field tracks the holder.
	 */
	public MysqlCompany _persistence_get_company() {
		this._persistence_checkFetched("company");
		_persistence_initialize_company_vh();
		company = (MysqlCompany) _persistence_company_vh.getValue();
		return company;
	}

	/**
	 * Loads the holder's current value into the field first, so the change event reports the real
	 * old company and not a stale field. The new company then goes into both the field and the
	 * holder.
	 */
	public void _persistence_set_company(MysqlCompany company) {
		this._persistence_checkFetchedForSet("company");
		_persistence_initialize_company_vh();
		this.company = (MysqlCompany) _persistence_company_vh.getValue();

		this._persistence_propertyChange("company", this.company, company);
		this.company = company;
		_persistence_company_vh.setValue(company);
	}

	public String _persistence_get_rtshortAttribute() {
		this._persistence_checkFetched("rtshortAttribute");
		return this.rtshortAttribute;
	}

	public void _persistence_set_rtshortAttribute(String rtshortAttribute) {
		this._persistence_checkFetchedForSet("rtshortAttribute");
		this._persistence_propertyChange("rtshortAttribute",
				this.rtshortAttribute, rtshortAttribute);
		this.rtshortAttribute = rtshortAttribute;
	}

	public Date _persistence_get_anotherDate() {
		this._persistence_checkFetched("anotherDate");
		return this.anotherDate;
	}

	public void _persistence_set_anotherDate(Date anotherDate) {
		this._persistence_checkFetchedForSet("anotherDate");
		this._persistence_propertyChange("anotherDate", this.anotherDate,
				anotherDate);
		this.anotherDate = anotherDate;
	}

	public String _persistence_get_rtAttribute() {
		this._persistence_checkFetched("rtAttribute");
		return this.rtAttribute;
	}

	public void _persistence_set_rtAttribute(String rtAttribute) {
		this._persistence_checkFetchedForSet("rtAttribute");
		this._persistence_propertyChange("rtAttribute", this.rtAttribute,
				rtAttribute);
		this.rtAttribute = rtAttribute;
	}

	public String _persistence_get_firstName() {
		this._persistence_checkFetched("firstName");
		return this.firstName;
	}

	public void _persistence_set_firstName(String firstName) {
		this._persistence_checkFetchedForSet("firstName");
		this._persistence_propertyChange("firstName", this.firstName, firstName);
		this.firstName = firstName;
	}

	public byte[] _persistence_get_rtlongAttribute() {
		this._persistence_checkFetched("rtlongAttribute");
		return this.rtlongAttribute;
	}

	public void _persistence_set_rtlongAttribute(byte[] rtlongAttribute) {
		this._persistence_checkFetchedForSet("rtlongAttribute");
		this._persistence_propertyChange("rtlongAttribute", this.rtlongAttribute,
				rtlongAttribute);
		this.rtlongAttribute = rtlongAttribute;
	}

}
