/*
 * A JPA entity for table SQLSERVER_PERSON that holds a person's first and last name, a birth date,
 * a second date, two rich-text strings and a lazily loaded many-to-one link to SqlserverCompany,
 * with its id and shared state inherited from BaseUUID. Each public getter and setter first
 * rejects a disposed instance. It then goes through a matching _persistence_ accessor, which runs
 * the inherited fetch check and change notification before it touches the field. The company link
 * lives both in a field and in a value holder, and the company accessors copy the holder's value
 * into the field on each read and write so the two agree. Persist and load callbacks rebuild the
 * domain key from the two names.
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

/**
 * The persistence interfaces let EclipseLink drive fetch groups, lazy value holders and change
 * tracking through the _persistence_ methods below instead of plain field access.
 */
@Entity
@Table(name = "SQLSERVER_PERSON")
public class SqlserverPerson extends net.pelnono.app.tester.model.entities.BaseUUID
		implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	@Column(name = "FIRST_NAME")
	@UIGroup(name = "entityAttributes")
	private String firstName;

	@Column(name = "LAST_NAME")
	@UIGroup(name = "entityAttributes")
	private String lastName;

	@Column(name = "BIRTHDATE")
	@Temporal(value = TemporalType.DATE)
	@UIGroup(name = "entityAttributes")
	@Properties(properties = {
			@Property(key = "Date", value = "DAY")
	})
	@Valid
	@Past(payload = ErrorSeverity.class)
	private Date birthdate;

	@Column(name = "ANOTHER_DATE")
	@Temporal(value = TemporalType.DATE)
	@UIGroup(name = "entityAttributes")
	@Valid
	private Date anotherDate;

	/**
	 * The field is only a cached copy; the value of record sits in _persistence_company_vh, and
	 * the company accessors refresh the field from it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COMPANY_ID")
	@SideKick
	private SqlserverCompany company;

	@Column(name = "RT_ATTRIBUTE")
	@UIGroup(name = "rtAttributeTest")
	@Properties(properties = {
			@Property(key = "type", value = "richTextArea")
	})
	private String rtAttribute;

	@Column(name = "RTSHORT_ATTRIBUTE")
	@UIGroup(name = "rtAttributeTest")
	@Properties(properties = {
			@Property(key = "type", value = "richTextArea"),
			@Property(key = "length", value = "1024"),
			@Property(key = "height", value = "2")
	})
	private String rtshortAttribute;
	static final long serialVersionUID = -6127819751345689264L;
	
	/**
	 * Transient and XmlTransient keep the holder out of the table and out of JAXB output; it stays
	 * null until _persistence_initialize_company_vh first runs.
	 */
	@Transient

	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_company_vh;
	


	public SqlserverPerson() {
		super();
	}
	
	
	/**
	 * Each public getter and setter calls this first, so once the inherited isDisposed returns
	 * true, any read or write throws a RuntimeException that names the instance.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// The early return means a second dispose call never reaches super.dispose again.
		if(isDisposed()) {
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

	public java.util.Date getBirthdate() {
		checkDisposed();		
		return _persistence_get_birthdate();
	}
		
	public void setBirthdate(java.util.Date birthdate) {
		checkDisposed();		
		_persistence_set_birthdate(birthdate);
	}

	public java.util.Date getAnotherDate() {
		checkDisposed();		
		return _persistence_get_anotherDate();
	}
		
	public void setAnotherDate(java.util.Date anotherDate) {
		checkDisposed();		
		_persistence_set_anotherDate(anotherDate);
	}
	public SqlserverCompany getCompany() {
		checkDisposed();		
		return _persistence_get_company();
	}
	
	/**
	 * Keeps both ends of the link consistent: it detaches this person from the old company's
	 * people, stores the new link, then attaches it to the new company. Example: moving from A to
	 * B calls A.internalRemoveFromPeople(this), stores B, then calls B.internalAddToPeople(this);
	 * passing null only detaches. The old company is read through the accessor so a lazy holder is
	 * resolved before detaching.
	 */
	public void setCompany(SqlserverCompany company) {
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
	 * Sets only this side of the link, with no dispose check and no change to either company's
	 * people collection.
	 */
	public void internalSetCompany(SqlserverCompany company) {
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
	 * Runs before insert and after each load. The domain key becomes "lastName, firstName", so
	 * "Doe" and "Jane" give "Doe, Jane", and a null first name gives "Doe, null" through string
	 * concatenation. The names are read with the _persistence_ accessors, which skip the dispose
	 * check.
	 */
	@PrePersist
	@PostLoad
	public void prepersist() {
		// set domain key field here
		this.setDomkey(_persistence_get_lastName() + ", " + _persistence_get_firstName());
		 
		// set derived attributes here
		this.setReadonlyAttribute("readonly");
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * The inherited clone step runs first, then the company holder is cloned so the copy and the
	 * source never share one lazy holder. Clearing the listener, fetch group, session and primary
	 * key leaves the copy detached from the source's session.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (this._persistence_company_vh != null) {
			this._persistence_company_vh = (WeavedAttributeValueHolderInterface) this._persistence_company_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject snapshot) {
		// The snapshot is passed on to the BaseUUID copy constructor.
		return new SqlserverPerson(snapshot);
	}

	public SqlserverPerson(PersistenceObject clone) {
		super(clone);
	}

	/**
	 * Returns raw fields by attribute name, with no fetch check and no holder lookup, so "company"
	 * yields the cached field rather than the holder's value; other names go to the superclass.
	 */
	@Override
	public Object _persistence_get(String name) {
		if (name == "lastName") return lastName;
		if (name == "birthdate") return birthdate;
		if (name == "company") return company;
		if (name == "rtshortAttribute") return rtshortAttribute;
		if (name == "anotherDate") return anotherDate;
		if (name == "rtAttribute") return rtAttribute;
		if (name == "firstName") return firstName;
		return super._persistence_get(name);
	}

	/**
	 * Writes raw fields with no change event; a value of the wrong type throws ClassCastException
	 * at the cast.
	 */
	@Override
	public void _persistence_set(String name, Object value) {
		if (name == "lastName") {
			this.lastName = (String) value;
			return;
		}
		if (name == "birthdate") {
			this.birthdate = (java.util.Date) value;
			return;
		}
		if (name == "company") {
			this.company = (SqlserverCompany) value;
			return;
		}
		if (name == "rtshortAttribute") {
			this.rtshortAttribute = (String) value;
			return;
		}
		if (name == "anotherDate") {
			this.anotherDate = (java.util.Date) value;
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
		super._persistence_set(name, value);
	}

	
	public String _persistence_get_lastName(){
		this._persistence_checkFetched("lastName");
		return this.lastName;
	}
	
	/**
	 * The change event fires before the assignment, so the listener still sees the old value in
	 * the field as well as in the event.
	 */
	public void _persistence_set_lastName(String newValue){
		this._persistence_checkFetchedForSet("lastName");
		this._persistence_propertyChange("lastName", this.lastName, newValue);
		this.lastName = newValue;
	}

	
	public java.util.Date _persistence_get_birthdate(){
		this._persistence_checkFetched("birthdate");
		return this.birthdate;
	}
	
	public void _persistence_set_birthdate(java.util.Date newValue){
		this._persistence_checkFetchedForSet("birthdate");
		this._persistence_propertyChange("birthdate", this.birthdate, newValue);
		this.birthdate = newValue;
	}

	
	/**
	 * The holder is created once, around the current field value, and marked as new so that
	 * _persistence_get_company_vh resynchronises the field on its first call.
	 */
	protected void _persistence_initialize_company_vh() {
		if (_persistence_company_vh == null) {
			_persistence_company_vh = new ValueHolder(company);
			_persistence_company_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * If the holder is new or coordinated with the property, the company is read through the
	 * accessor, and the setter runs only if that read differs from the holder's value; the holder
	 * is returned in every case.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_company_vh() {
		_persistence_initialize_company_vh();
		if (_persistence_company_vh.isCoordinatedWithProperty() || _persistence_company_vh.isNewlyWeavedValueHolder()) {
			SqlserverCompany persistence_company_vh = this._persistence_get_company();
			if (persistence_company_vh != _persistence_company_vh.getValue()) {
				_persistence_set_company((SqlserverCompany) persistence_company_vh);
			}
		}
		return _persistence_company_vh;
	}

	/**
	 * An instantiated holder has its value copied into the field through the setter, which fires a
	 * change event, when the two differ; otherwise the field is cleared so the next read goes back
	 * to the holder.
	 */
	public void _persistence_set_company_vh(WeavedAttributeValueHolderInterface value) {
		this._persistence_company_vh = value;
		if (_persistence_company_vh.isInstantiated()) {
			SqlserverCompany persistence_company_vh = this._persistence_get_company();
			Object persistence_vh_current = _persistence_company_vh.getValue();
			if (persistence_company_vh != persistence_vh_current) {
				_persistence_set_company((SqlserverCompany) persistence_vh_current);
			}
		} else {
			this.company = null;
		}
	}
	
	/**
	 * Each read replaces the cached field with the holder's value, so the field is never returned
	 * out of step with the holder.
	 */
	public SqlserverCompany _persistence_get_company(){
		this._persistence_checkFetched("company");
		_persistence_initialize_company_vh();
		this.company = (SqlserverCompany)this._persistence_company_vh.getValue();
		return this.company;
	}
	
	/**
	 * Refreshing the field from the holder before the change event makes the event's old value the
	 * current company rather than a stale cache; afterwards the field and the holder both take the
	 * new value.
	 */
	public void _persistence_set_company(SqlserverCompany newValue){
		this._persistence_checkFetchedForSet("company");
		_persistence_initialize_company_vh();
		this.company = (SqlserverCompany)this._persistence_company_vh.getValue();
		this._persistence_propertyChange("company", this.company, newValue);
		this.company = newValue;
		_persistence_company_vh.setValue(newValue);
	}

	
	public String _persistence_get_rtshortAttribute(){
		this._persistence_checkFetched("rtshortAttribute");
		return this.rtshortAttribute;
	}
	
	public void _persistence_set_rtshortAttribute(String newValue){
		this._persistence_checkFetchedForSet("rtshortAttribute");
		this._persistence_propertyChange("rtshortAttribute", this.rtshortAttribute, newValue);
		this.rtshortAttribute = newValue;
	}

	
	public java.util.Date _persistence_get_anotherDate(){
		this._persistence_checkFetched("anotherDate");
		return this.anotherDate;
	}
	
	public void _persistence_set_anotherDate(java.util.Date newValue){
		this._persistence_checkFetchedForSet("anotherDate");
		this._persistence_propertyChange("anotherDate", this.anotherDate, newValue);
		this.anotherDate = newValue;
	}

	
	public String _persistence_get_rtAttribute(){
		this._persistence_checkFetched("rtAttribute");
		return this.rtAttribute;
	}
	
	public void _persistence_set_rtAttribute(String newValue){
		this._persistence_checkFetchedForSet("rtAttribute");
		this._persistence_propertyChange("rtAttribute", this.rtAttribute, newValue);
		this.rtAttribute = newValue;
	}

	
	public String _persistence_get_firstName(){
		this._persistence_checkFetched("firstName");
		return this.firstName;
	}
	
	public void _persistence_set_firstName(String newValue){
		this._persistence_checkFetchedForSet("firstName");
		this._persistence_propertyChange("firstName", this.firstName, newValue);
		this.firstName = newValue;
	}

}
