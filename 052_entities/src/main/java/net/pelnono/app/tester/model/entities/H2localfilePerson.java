/*
 * Person entity mapped to table H2LOCALFILE_PERSON, holding two name columns, two date columns,
 * two rich-text columns and a lazy many-to-one link to H2localfileCompany. Public getters and
 * setters first reject disposed instances, then go through the _persistence_ accessors, which pass
 * the attribute name to the fetch checks and report old and new values to
 * _persistence_propertyChange before assigning. The company link keeps the field and the holder
 * _persistence_company_vh in step, and setCompany also updates the people of the old and new
 * company. On persist and on load, prepersist rebuilds the domain key from the names.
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
@Table(name = "H2LOCALFILE_PERSON")
public class H2localfilePerson extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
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
	 * Loaded lazily through COMPANY_ID, so the field itself can be stale or null until read
	 * through _persistence_get_company, which refreshes it from the value holder.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COMPANY_ID")
	@SideKick
	private H2localfileCompany company;

	@Column(name = "RT_ATTRIBUTE")
	@UIGroup(name = "rtAttributeTest")
	@Properties(properties = { @Property(key = "type", value = "richTextArea") })
	private String rtAttribute;

	@Column(name = "RTSHORT_ATTRIBUTE")
	@UIGroup(name = "rtAttributeTest")
	@Properties(properties = { @Property(key = "type", value = "richTextArea"), @Property(key = "length", value = "1024"), @Property(key = "height", value = "2") })
	private String rtshortAttribute;

	public H2localfilePerson() {
		super();
	}

	/**
	 * Guard called first by each getX and setX method; once dispose has taken effect, any such
	 * access throws a RuntimeException that names this object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Returns at once when already disposed, so a second call never reaches super.dispose again.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getFirstName() {
		checkDisposed();
		return _persistence_get_firstName();
	}

	public void setFirstName(String firstName) {
		checkDisposed();
		_persistence_set_firstName(firstName);
	}

	public String getLastName() {
		checkDisposed();
		return _persistence_get_lastName();
	}

	public void setLastName(String lastName) {
		checkDisposed();
		_persistence_set_lastName(lastName);
	}

	public Date getBirthdate() {
		checkDisposed();
		return _persistence_get_birthdate();
	}

	public void setBirthdate(Date birthdate) {
		checkDisposed();
		_persistence_set_birthdate(birthdate);
	}

	public Date getAnotherDate() {
		checkDisposed();
		return _persistence_get_anotherDate();
	}

	public void setAnotherDate(Date anotherDate) {
		checkDisposed();
		_persistence_set_anotherDate(anotherDate);
	}

	public H2localfileCompany getCompany() {
		checkDisposed();
		return _persistence_get_company();
	}

	/**
	 * Keeps both sides of the link in step. Moving from company A to B removes this from A's
	 * people, using the old value read before it is replaced, then stores B, then adds this to B's
	 * people. Passing null does only the removal.
	 */
	public void setCompany(H2localfileCompany company) {
		checkDisposed();

		if (_persistence_get_company() != null) {
			_persistence_get_company().internalRemoveFromPeople(this);
		}
		internalSetCompany(company);
		if (_persistence_get_company() != null) {
			_persistence_get_company().internalAddToPeople(this);
		}
	}

	/**
	 * Stores the company through the change-reporting setter only, with no disposed check and no
	 * change to any company's people.
	 */
	public void internalSetCompany(H2localfileCompany company) {
		_persistence_set_company(company);
	}

	public String getRtAttribute() {
		checkDisposed();
		return _persistence_get_rtAttribute();
	}

	public void setRtAttribute(String rtAttribute) {
		checkDisposed();
		_persistence_set_rtAttribute(rtAttribute);
	}

	public String getRtshortAttribute() {
		checkDisposed();
		return _persistence_get_rtshortAttribute();
	}

	public void setRtshortAttribute(String rtshortAttribute) {
		checkDisposed();
		_persistence_set_rtshortAttribute(rtshortAttribute);
	}

	/**
	 * Runs before insert and after every load, so the domain key is rebuilt from the current names
	 * each time. For example, lastName Smith and firstName Ann give "Smith, Ann", and a null first
	 * name gives "Smith, null" because string concatenation prints null that way.
	 */
	@PrePersist
	@PostLoad
	public void prepersist() {
		this.setDomkey("" + _persistence_get_lastName() + ", " + _persistence_get_firstName());
		this.setReadonlyAttribute("readonly");
	}

	/**
	 * Empty override, so removal runs no cleanup at this level.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Gives the copy its own clone of the company value holder so that setting a value through one
	 * object's holder does not reach the other's. It then clears the listener, fetch group,
	 * session and primary key references that the copy took from its source.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (this._persistence_company_vh != null) {
			this._persistence_company_vh =
				(WeavedAttributeValueHolderInterface) this._persistence_company_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Creates the new instance through the PersistenceObject constructor rather than the default
	 * one.
	 */
	public Object _persistence_new(PersistenceObject clone) {
		return new H2localfilePerson(clone);
	}

	public H2localfilePerson(PersistenceObject clone) {
		super(clone);
	}

	/**
	 * Reads the raw field for a name, with no fetch check and no value-holder refresh, so company
	 * may be stale here; unknown names fall through to BaseUUID.
	 */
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
		return super._persistence_get(name);
	}

	/**
	 * Writes the raw field without reporting a change. Names not handled here go to BaseUUID, and
	 * a value of the wrong type fails with a ClassCastException.
	 */
	public void _persistence_set(String name, Object value) {
		if (name == "lastName") {
			this.lastName = (String) value;
		} else if (name == "birthdate") {
			this.birthdate = (Date) value;
		} else if (name == "company") {
			this.company = (H2localfileCompany) value;
		} else if (name == "rtshortAttribute") {
			this.rtshortAttribute = (String) value;
		} else if (name == "anotherDate") {
			this.anotherDate = (Date) value;
		} else if (name == "rtAttribute") {
			this.rtAttribute = (String) value;
		} else if (name == "firstName") {
			this.firstName = (String) value;
		} else {
			super._persistence_set(name, value);
		}
	}

	/**
	 * Holder for the lazily loaded company. It is excluded from JPA mapping and XML binding, and
	 * _persistence_initialize_company_vh creates it on demand.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_company_vh;

	public String _persistence_get_lastName() {
		_persistence_checkFetched("lastName");
		return this.lastName;
	}

	/**
	 * Reports the change before assigning, so the old value passed along is still the field's
	 * previous content; every other simple setter here keeps the same order.
	 */
	public void _persistence_set_lastName(String lastName) {
		_persistence_checkFetchedForSet("lastName");
		_persistence_propertyChange("lastName", this.lastName, lastName);
		this.lastName = lastName;
	}

	public Date _persistence_get_birthdate() {
		_persistence_checkFetched("birthdate");
		return this.birthdate;
	}

	public void _persistence_set_birthdate(Date birthdate) {
		_persistence_checkFetchedForSet("birthdate");
		_persistence_propertyChange("birthdate", this.birthdate, birthdate);
		this.birthdate = birthdate;
	}

	/**
	 * Wraps the current field in a new ValueHolder only when none exists, and marks it as new so
	 * that _persistence_get_company_vh syncs it.
	 */
	protected void _persistence_initialize_company_vh() {
		if (this._persistence_company_vh == null) {
			this._persistence_company_vh = new ValueHolder(this.company);
			this._persistence_company_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * For a holder that is new or coordinated with the property, this reads the company through
	 * the getter. If that differs from the holder's value, it writes it back through the setter
	 * before returning the holder.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_company_vh() {
		_persistence_initialize_company_vh();
		if (this._persistence_company_vh.isCoordinatedWithProperty() || this._persistence_company_vh.isNewlyWeavedValueHolder()) {
			H2localfileCompany cpersistence_company = this._persistence_get_company();
			if (cpersistence_company != this._persistence_company_vh.getValue()) {
				this._persistence_set_company(cpersistence_company);
			}
		}
		return this._persistence_company_vh;
	}

	/**
	 * Adopts the given holder. An instantiated holder's value is pushed through the setter when it
	 * differs from the current company, while an uninstantiated one only clears the field, leaving
	 * the value to be read from the holder later.
	 */
	public void _persistence_set_company_vh(WeavedAttributeValueHolderInterface company_vh) {
		this._persistence_company_vh = company_vh;
		if(company_vh.isInstantiated()) {
			 H2localfileCompany cpersistence_company = this._persistence_get_company();
			 H2localfileCompany company_vhvalue = (H2localfileCompany)company_vh.getValue();
			if (cpersistence_company != company_vhvalue) {
				this._persistence_set_company(company_vhvalue);
			}
		}
		else {
			this.company = null;
		}
	}

	/**
	 * The holder is the source of truth: each read copies its value into the field before
	 * returning it.
	 */
	public H2localfileCompany _persistence_get_company() {
		_persistence_checkFetched("company");
		_persistence_initialize_company_vh();
		this.company = (H2localfileCompany) this._persistence_company_vh.getValue();
		return this.company;
	}

	/**
	 * Refreshes the field from the holder first so the change report carries the real previous
	 * company, then writes the new company to both the field and the holder.
	 */
	public void _persistence_set_company(H2localfileCompany company) {
		_persistence_checkFetchedForSet("company");
		_persistence_initialize_company_vh();
		this.company = (H2localfileCompany) this._persistence_company_vh.getValue();
		_persistence_propertyChange("company", this.company, company);
		this.company = company;
		this._persistence_company_vh.setValue(company);
	}

	public String _persistence_get_rtshortAttribute() {
		_persistence_checkFetched("rtshortAttribute");
		return this.rtshortAttribute;
	}

	public void _persistence_set_rtshortAttribute(String rtshortAttribute) {
		_persistence_checkFetchedForSet("rtshortAttribute");
		_persistence_propertyChange("rtshortAttribute", this.rtshortAttribute, rtshortAttribute);
		this.rtshortAttribute = rtshortAttribute;
	}

	public Date _persistence_get_anotherDate() {
		_persistence_checkFetched("anotherDate");
		return this.anotherDate;
	}

	public void _persistence_set_anotherDate(Date anotherDate) {
		_persistence_checkFetchedForSet("anotherDate");
		_persistence_propertyChange("anotherDate", this.anotherDate, anotherDate);
		this.anotherDate = anotherDate;
	}

	public String _persistence_get_rtAttribute() {
		_persistence_checkFetched("rtAttribute");
		return this.rtAttribute;
	}

	public void _persistence_set_rtAttribute(String rtAttribute) {
		_persistence_checkFetchedForSet("rtAttribute");
		_persistence_propertyChange("rtAttribute", this.rtAttribute, rtAttribute);
		this.rtAttribute = rtAttribute;
	}

	public String _persistence_get_firstName() {
		_persistence_checkFetched("firstName");
		return this.firstName;
	}

	public void _persistence_set_firstName(String firstName) {
		_persistence_checkFetchedForSet("firstName");
		_persistence_propertyChange("firstName", this.firstName, firstName);
		this.firstName = firstName;
	}

	/**
	 * Fixed serialization id, kept stable across changes to the class.
	 */
	static final long serialVersionUID = 1658914424757436792L;
}
