/*
 * JPA entity mapped to the DERBYSERVER_PERSON table, holding a person's two name strings, two
 * dates, two rich-text strings and a lazy many-to-one link to DerbyserverCompany. Each public
 * getter and setter first rejects a disposed instance, then goes through a matching _persistence_
 * accessor that runs a fetch check and, on writes, reports the old and new value before
 * overwriting the field. The company link is also kept in a value holder that its accessors copy
 * to and from the plain field. setCompany keeps the company's side of the relation in step, and a
 * persist/load callback derives the domain key from the two names.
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
@Table(name = "DERBYSERVER_PERSON")
public class DerbyserverPerson extends BaseUUID implements IEntity,
		PersistenceWeaved,
		PersistenceObject,
		PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy,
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
	 * Read and written only through _persistence_get_company and _persistence_set_company, which
	 * copy the value from _persistence_company_vh into this field, so the field can be stale until
	 * one of them runs.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COMPANY_ID")
	@SideKick
	private DerbyserverCompany company;
	@Column(name = "RT_ATTRIBUTE")
	@UIGroup(name = "rtAttributeTest")
	@Properties(properties = { @Property(key = "type", value = "richTextArea") })
	private String rtAttribute;

	/**
	 * Same rich-text type as rtAttribute, with extra length and height keys passed to the UI.
	 */
	@Column(name = "RTSHORT_ATTRIBUTE")
	@UIGroup(name = "rtAttributeTest")
	@Properties(properties = { @Property(key = "type", value = "richTextArea"),
			@Property(key = "length", value = "1024"),
			@Property(key = "height", value = "2") })
	private String rtshortAttribute;
	static final long serialVersionUID = -5695273137025092830L;

	/**
	 * Holder backing the lazy company link; it is not persisted and is left out of XML binding,
	 * and it is created on first use by _persistence_initialize_company_vh.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_company_vh;

	// default constructor
	public DerbyserverPerson() {
		super();
	}

	/**
	 * checks an object if it already disposed. Disposed entities can no longer
	 * be used.
	 */
	private void checkDisposed() {
		// Every public getter and setter calls this first, so any use after dispose throws, with
		// the message carrying this object's toString.
		if (isDisposed()) {
			throw new java.lang.RuntimeException(
					"Object already disposed: " + this);
		}
	}

	/**
	 * Disposes this instance. A disposed entity can no longer be used.
	 */

	@Override
	@Dispose
	public void dispose() {
		// Returning early keeps a second dispose call from reaching super.dispose again.
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	/**
	 * returns the firstName of this entity.
	 * 
	 */
	public String getFirstName() {
		checkDisposed();
		// Reads through the _persistence_ accessor rather than the field so the fetch check runs
		// first; the other getters follow the same pattern.
		return _persistence_get_firstName();
	}

	/**
	 * sets the firstName of this entity.
	 * 
	 */
	public void setFirstName(String firstName) {
		checkDisposed();
		// Writes through the _persistence_ setter so the change is reported before the field
		// changes; the other setters follow the same pattern.
		this._persistence_set_firstName(firstName);
	}

	/**
	 * returns the lastName of this entity.
	 * 
	 */
	public String getLastName() {
		checkDisposed();
		return _persistence_get_lastName();
	}

	/**
	 * sets the lastName of this entity.
	 * 
	 */
	public void setLastName(String lastName) {
		checkDisposed();
		this._persistence_set_lastName(lastName);
	}

	/**
	 * returns the birthdate of this entity.
	 * 
	 */
	public Date getBirthdate() {
		checkDisposed();
		return _persistence_get_birthdate();
	}

	/**
	 * sets the birthdate of this entity.
	 * 
	 */
	public void setBirthdate(Date birthdate) {
		checkDisposed();
		this._persistence_set_birthdate(birthdate);
	}

	/**
	 * returns the anotherDate of this entity.
	 * 
	 */
	public Date getAnotherDate() {
		checkDisposed();
		return _persistence_get_anotherDate();
	}

	/**
	 * sets the anotherDate of this entity.
	 * 
	 */
	public void setAnotherDate(Date anotherDate) {
		checkDisposed();
		this._persistence_set_anotherDate(anotherDate);
	}

	/**
	 * returns the company of this entity.
	 * 
	 */
	public DerbyserverCompany getCompany() {
		checkDisposed();
		return _persistence_get_company();
	}

	/**
	 * sets the company of this entity.
	 * 
	 */
	public void setCompany(DerbyserverCompany company) {
		checkDisposed();
		// The old company is told first, because once internalSetCompany runs it can no longer be
		// reached from this person. For example, moving from company A to B calls
		// A.internalRemoveFromPeople, sets B, then calls B.internalAddToPeople; passing null only
		// does the removal.
		if (this._persistence_get_company() != null) {
			this._persistence_get_company().internalRemoveFromPeople(this);
		}
		internalSetCompany(company);
		if (this._persistence_get_company() != null) {
			this._persistence_get_company().internalAddToPeople(this);
		}
	}

	/**
	 * internal setter for the opposite relation maintenance of company
	 * 
	 */

	public void internalSetCompany(DerbyserverCompany company) {
		// Sets the link with no disposal check and no calls to either company, so the company's
		// people collection is not touched.
		this._persistence_set_company(company);
	}

	/**
	 * returns the rtAttribute of this entity.
	 * 
	 */
	public String getRtAttribute() {
		checkDisposed();
		return _persistence_get_rtAttribute();
	}

	/**
	 * sets the rtAttribute of this entity.
	 * 
	 */
	public void setRtAttribute(String rtAttribute) {
		checkDisposed();
		this._persistence_set_rtAttribute(rtAttribute);
	}

	/**
	 * returns the rtshortAttribute of this entity.
	 * 
	 */
	public String getRtshortAttribute() {
		checkDisposed();
		return _persistence_get_rtshortAttribute();
	}

	/**
	 * sets the rtshortAttribute of this entity.
	 * 
	 */
	public void setRtshortAttribute(String rtshortAttribute) {
		checkDisposed();
		this._persistence_set_rtshortAttribute(rtshortAttribute);
	}

	@PrePersist
	@PostLoad
	public void prepersist() {
		// Runs before insert and after load. For lastName "Smith" and firstName "Anna" the key is
		// "Smith, Anna"; a null name becomes the text "null" through string concatenation.
		setDomkey(_persistence_get_lastName() + ", " + _persistence_get_firstName());
		setReadonlyAttribute("readonly");
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * The company holder is cloned so the copy does not share it with the original, and the
	 * listener, fetch group, session and primary key are cleared so the clone carries none of the
	 * original's persistence state.
	 */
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
	 * Factory used with the PersistenceObject constructor below; it passes the argument straight
	 * to the base constructor.
	 */
	public Object _persistence_new(PersistenceObject obj) {
		return new DerbyserverPerson(obj);
	}

	public DerbyserverPerson(PersistenceObject obj) {
		super(obj);
	}

	/**
	 * Returns the raw field for a known attribute name with no fetch check and no holder sync, so
	 * company may be stale here; any other name falls through to the base class.
	 */
	public Object _persistence_get(String attribute) {
		if (attribute == "lastName") {
			return this.lastName;
		}
		if (attribute == "birthdate") {
			return this.birthdate;
		}
		if (attribute == "company") {
			return this.company;
		}
		if (attribute == "rtshortAttribute") {
			return this.rtshortAttribute;
		}
		if (attribute == "anotherDate") {
			return this.anotherDate;
		}
		if (attribute == "rtAttribute") {
			return this.rtAttribute;
		}
		if (attribute == "firstName") {
			return this.firstName;
		}
		return super._persistence_get(attribute);
	}

	/**
	 * Assigns the raw field with no change report; a value of the wrong type fails the cast with
	 * ClassCastException, and any other name falls through to the base class.
	 */
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "lastName") {
			this.lastName = (String) value;
			return;
		}
		if (attribute == "birthdate") {
			this.birthdate = (Date) value;
			return;
		}
		if (attribute == "company") {
			this.company = (DerbyserverCompany) value;
			return;
		}
		if (attribute == "rtshortAttribute") {
			this.rtshortAttribute = (String) value;
			return;
		}
		if (attribute == "anotherDate") {
			this.anotherDate = (Date) value;
			return;
		}
		if (attribute == "rtAttribute") {
			this.rtAttribute = (String) value;
			return;
		}
		if (attribute == "firstName") {
			this.firstName = (String) value;
			return;
		}
		super._persistence_set(attribute, value);
	}

	public String _persistence_get_lastName() {
		this._persistence_checkFetched("lastName");
		return (String) this.lastName;
	}

	/**
	 * The change is reported while this.lastName still holds the old value, so the listener sees
	 * both; the same order holds in every _persistence_set_ method.
	 */
	public void _persistence_set_lastName(String lastName) {
		this._persistence_checkFetchedForSet("lastName");
		_persistence_propertyChange("lastName", this.lastName, lastName);
		this.lastName = (String) lastName;
	}

	public Date _persistence_get_birthdate() {
		this._persistence_checkFetched("birthdate");
		return (Date) this.birthdate;
	}

	public void _persistence_set_birthdate(Date birthdate) {
		this._persistence_checkFetchedForSet("birthdate");
		_persistence_propertyChange("birthdate", this.birthdate, birthdate);
		this.birthdate = (Date) birthdate;
	}

	/**
	 * Creates the holder at most once, wrapping whatever the field holds at that moment and
	 * marking it as newly woven.
	 */
	protected void _persistence_initialize_company_vh() {
		if (this._persistence_company_vh == null) {
			this._persistence_company_vh = new ValueHolder(this.company);
			this._persistence_company_vh
					.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * When the holder is coordinated with the property or newly woven, the value from the getter
	 * is pushed back through the setter if it differs from the holder's value, so both agree
	 * before the holder is returned.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_company_vh() {
		_persistence_initialize_company_vh();
		if (this._persistence_company_vh.isCoordinatedWithProperty()
				|| this._persistence_company_vh
						.isNewlyWeavedValueHolder()) {
			DerbyserverCompany __persistence_delegateResult = _persistence_get_company();
			if (__persistence_delegateResult != this._persistence_company_vh
					.getValue()) {
				this._persistence_set_company(__persistence_delegateResult);
			}
		}
		return this._persistence_company_vh;
	}

	/**
	 * A null holder throws a NullPointerException at isInstantiated. An instantiated holder has
	 * its value copied into the field through the setter. Otherwise the field is cleared, so the
	 * next getter reads it from the holder.
	 */
	public void _persistence_set_company_vh(
			WeavedAttributeValueHolderInterface valueHolder) {
		this._persistence_company_vh = valueHolder;
		if (valueHolder.isInstantiated()) {
			DerbyserverCompany __persistence_delegateResult = _persistence_get_company();
			Object value = valueHolder.getValue();
			if (__persistence_delegateResult != value) {
				this._persistence_set_company((DerbyserverCompany) value);
			}
		} else {
			this.company = null;
		}
	}

	/**
	 * Each read copies the holder's value into the field first, so the field always matches what
	 * is returned.
	 */
	public DerbyserverCompany _persistence_get_company() {
		this._persistence_checkFetched("company");
		_persistence_initialize_company_vh();
		this.company = (DerbyserverCompany) this._persistence_company_vh
				.getValue();
		return this.company;
	}

	/**
	 * The field is refreshed from the holder before reporting, so the reported old value is the
	 * holder's current value and not a stale field; then the field and the holder both get the new
	 * company.
	 */
	public void _persistence_set_company(DerbyserverCompany company) {
		this._persistence_checkFetchedForSet("company");
		_persistence_initialize_company_vh();
		this.company = (DerbyserverCompany) this._persistence_company_vh
				.getValue();
		_persistence_propertyChange("company", this.company, company);
		this.company = company;
		this._persistence_company_vh.setValue(company);
	}

	public String _persistence_get_rtshortAttribute() {
		this._persistence_checkFetched("rtshortAttribute");
		return (String) this.rtshortAttribute;
	}

	public void _persistence_set_rtshortAttribute(String rtshortAttribute) {
		this._persistence_checkFetchedForSet("rtshortAttribute");
		_persistence_propertyChange("rtshortAttribute", this.rtshortAttribute,
				rtshortAttribute);
		this.rtshortAttribute = (String) rtshortAttribute;
	}

	public Date _persistence_get_anotherDate() {
		this._persistence_checkFetched("anotherDate");
		return (Date) this.anotherDate;
	}

	public void _persistence_set_anotherDate(Date anotherDate) {
		this._persistence_checkFetchedForSet("anotherDate");
		_persistence_propertyChange("anotherDate", this.anotherDate,
				anotherDate);
		this.anotherDate = (Date) anotherDate;
	}

	public String _persistence_get_rtAttribute() {
		this._persistence_checkFetched("rtAttribute");
		return (String) this.rtAttribute;
	}

	public void _persistence_set_rtAttribute(String rtAttribute) {
		this._persistence_checkFetchedForSet("rtAttribute");
		_persistence_propertyChange("rtAttribute", this.rtAttribute,
				rtAttribute);
		this.rtAttribute = (String) rtAttribute;
	}

	public String _persistence_get_firstName() {
		this._persistence_checkFetched("firstName");
		return (String) this.firstName;
	}

	public void _persistence_set_firstName(String firstName) {
		this._persistence_checkFetchedForSet("firstName");
		_persistence_propertyChange("firstName", this.firstName, firstName);
		this.firstName = (String) firstName;
	}
}
