package net.pelnono.app.pos.backoffice.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;

@Entity

@Table(name = "MRESERVE_EMPLOYEE")
@DiscriminatorValue("MRESERVE_EMPLOYEE")

public class Mreserve_employee

		implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, ChangeTracker, PersistenceWeavedChangeTracking,
		PersistenceWeavedRest

{

	/**
	 * Not persisted, so an instance loaded again always starts out not disposed.
	 */
	@Transient

	@Dispose

	private boolean disposed;

	/**
	 * Stays 0 until an id is generated. equals and hashCode treat 0 as having no identity yet.
	 */
	@Id
	@GeneratedValue
	private int employee_id;

	@DomainKey

	@Column(name = "FULL_NAME")
	private String full_name;

	@Column(name = "FIRST_NAME")
	private String first_name;

	@Column(name = "LAST_NAME")
	private String last_name;

	@Column(name = "POSITION_TITLE")
	private String position_title;

	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day is dropped on save.
	 */
	@Column(name = "BIRTH_DATE")
	@Temporal(TemporalType.DATE)
	@Valid

	private Date birth_date;

	@Column(name = "HIRE_DATE")
	@Temporal(TemporalType.DATE)
	@Valid

	private Date hire_date;

	@Column(name = "END_DATE")
	@Temporal(TemporalType.DATE)
	@Valid

	private Date end_date;

	/**
	 * Primitive columns cannot hold null in the entity; an unset value reads as 0.
	 */
	@Column(name = "SALARY")
	private double salary;

	@Column(name = "SUPERVISOR_ID")
	private int supervisor_id;

	@Column(name = "EDUCATION_LEVEL")
	private String education_level;

	@Column(name = "MARITAL_STATUS")
	private String marital_status;

	@Column(name = "GENDER")
	private String gender;

	/**
	 * Loaded lazily, so reads should go through getStore() rather than the field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "STORE_ID")
	private Mstore store;

	@Dispose
	public boolean isDisposed() {
		return disposed;
	}

	private void checkDisposed() {
		// Every public getter and setter calls this, so any use after dispose() throws a
		// RuntimeException.
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Dispose
	public void dispose() {
		// Calling this more than once has no further effect. The flag only stops further access;
		// it does not detach the entity from its store.
		if (isDisposed()) {
			return;
		}
		this.disposed = true;
	}

	public Mreserve_employee() {

		super();
	}

	public int getEmployee_id() {
		checkDisposed();
		return this._persistence_get_employee_id();
	}

	public void setEmployee_id(int employee_id) {
		checkDisposed();
		this._persistence_set_employee_id(employee_id);
	}

	public String getFull_name() {
		checkDisposed();
		return this._persistence_get_full_name();
	}

	public void setFull_name(String full_name) {
		checkDisposed();
		this._persistence_set_full_name(full_name);
	}

	public String getFirst_name() {
		checkDisposed();
		return this._persistence_get_first_name();
	}

	public void setFirst_name(String first_name) {
		checkDisposed();
		this._persistence_set_first_name(first_name);
	}

	public String getLast_name() {
		checkDisposed();
		return this._persistence_get_last_name();
	}

	public void setLast_name(String last_name) {
		checkDisposed();
		this._persistence_set_last_name(last_name);
	}

	public String getPosition_title() {
		checkDisposed();
		return this._persistence_get_position_title();
	}

	public void setPosition_title(String position_title) {
		checkDisposed();
		this._persistence_set_position_title(position_title);
	}

	public Date getBirth_date() {
		checkDisposed();
		return this._persistence_get_birth_date();
	}

	public void setBirth_date(Date birth_date) {
		checkDisposed();
		this._persistence_set_birth_date(birth_date);
	}

	public Date getHire_date() {
		checkDisposed();
		return this._persistence_get_hire_date();
	}

	public void setHire_date(Date hire_date) {
		checkDisposed();
		this._persistence_set_hire_date(hire_date);
	}

	public Date getEnd_date() {
		checkDisposed();
		return this._persistence_get_end_date();
	}

	public void setEnd_date(Date end_date) {
		checkDisposed();
		this._persistence_set_end_date(end_date);
	}

	public double getSalary() {
		checkDisposed();
		return this._persistence_get_salary();
	}

	public void setSalary(double salary) {
		checkDisposed();
		this._persistence_set_salary(salary);
	}

	public int getSupervisor_id() {
		checkDisposed();
		return this._persistence_get_supervisor_id();
	}

	public void setSupervisor_id(int supervisor_id) {
		checkDisposed();
		this._persistence_set_supervisor_id(supervisor_id);
	}

	public String getEducation_level() {
		checkDisposed();
		return this._persistence_get_education_level();
	}

	public void setEducation_level(String education_level) {
		checkDisposed();
		this._persistence_set_education_level(education_level);
	}

	public String getMarital_status() {
		checkDisposed();
		return this._persistence_get_marital_status();
	}

	public void setMarital_status(String marital_status) {
		checkDisposed();
		this._persistence_set_marital_status(marital_status);
	}

	public String getGender() {
		checkDisposed();
		return this._persistence_get_gender();
	}

	public void setGender(String gender) {
		checkDisposed();
		this._persistence_set_gender(gender);
	}

	public Mstore getStore() {
		checkDisposed();
		return this._persistence_get_store();
	}

	public void setStore(Mstore store) {
		checkDisposed();
		// Keeps both sides of the relation in step. Order matters: the old store is detached
		// first, then the field is switched, then the new store is attached. Passing null only
		// detaches. Passing the current store detaches it and attaches it again.
		if (this._persistence_get_store() != null) {
			this._persistence_get_store().internalRemoveFromReserve_employees(this);
		}
		this.internalSetStore(store);
		if (this._persistence_get_store() != null) {
			this._persistence_get_store().internalAddToReserve_employees(this);
		}
	}

	/**
	 * Changes only this side of the relation and does no disposed check. Mstore calls this while
	 * it updates its own side.
	 */
	public void internalSetStore(Mstore store) {
		this._persistence_set_store(store);
	}

	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Mreserve_employee other = (Mreserve_employee) obj;
		// Two entities match only when they have the same employee_id and it is not 0. An id of 0
		// means none has been assigned yet, so two unsaved entities are never equal. The same
		// instance is still equal to itself through the check above.
		if ((this._persistence_get_employee_id() != other._persistence_get_employee_id())
				|| (this._persistence_get_employee_id() == 0 && other._persistence_get_employee_id() == 0)) {
			return false;
		}

		return true;
	}

	@Override

	public boolean equals(Object obj) {
		return equalVersions(obj);
	}

	@Override
	public int hashCode() {
		// The hash depends only on employee_id, so it must not change while the entity sits in a
		// hash set or map. For example, id 5 gives 31 * 1 + 5 = 36, and every unsaved entity (id
		// 0) gets 31.
		final int prime = 31;
		int result = 1;
		result = prime * result + this._persistence_get_employee_id();
		return result;
	}

	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Automatic serialVersionUID created by the weaver.
	 *
	 */
	static final long serialVersionUID = -2325962688324998065L;

	/**
	 * The weaved _persistence_primaryKey, used for IDs that are not directly
	 * accessible on a field.
	 *
	 */
	protected transient Object _persistence_primaryKey;

	/**
	 * The weavedCacheKey is used by EclipseLink to store the cached entity.
	 *
	 */
	protected transient CacheKey _persistence_cacheKey;

	/**
	 * The store weaved _persistence_vh variable for this entity.
	 *
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_store_vh;

	/**
	 * Post clone: copies the store value holder and resets the listener,
	 * fetch group, session and primary key.
	 *
	 */
	public Object _persistence_post_clone() {
		// The clone gets its own copy of the store holder, so changing the clone's store leaves
		// the original alone. Listener, fetch group, session and primary key are cleared so the
		// clone is not tracked as if it were the original.
		if (_persistence_store_vh != null) {
			this._persistence_store_vh = (WeavedAttributeValueHolderInterface) this._persistence_store_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Perform a simple shallow clone and return.
	 *
	 */
	public Object _persistence_shallow_clone() {
		try {
			// super.clone() needs this class to implement Cloneable, which it does. The copy is
			// shallow, so relations and dates are shared until _persistence_post_clone runs.
			Object clone = super.clone();
			return clone;
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * The weaved getter will return the EclipseLink primary key.
	 *
	 */
	public Object _persistence_getId() {
		return this._persistence_primaryKey;
	}

	/**
	 * The weaved setter will set the EclipseLink primary key.
	 *
	 */
	public void _persistence_setId(Object id) {
		this._persistence_primaryKey = id;
	}

	/**
	 * Return the unique EclipseLink cache key held by the Entity object, used
	 * to avoid Entity identity issues.
	 *
	 */
	public CacheKey _persistence_getCacheKey() {
		return this._persistence_cacheKey;
	}

	/**
	 * Set the EclipseLink cache key.
	 *
	 */
	public void _persistence_setCacheKey(CacheKey collection) {
		this._persistence_cacheKey = collection;
	}

	/**
	 * Return a new instance of the entity.
	 *
	 */
	public Object _persistence_new(PersistenceObject object) {
		// The argument is not used; this always returns a fresh, empty instance.
		return new Mreserve_employee();
	}

	/**
	 * Return the value of the attribute.
	 *
	 */
	public Object _persistence_get(String name) {
		// Reads the raw field without a fetch check or disposed check. int and double come back
		// boxed, and an unknown name gives null.
		if (name == "end_date") {
			return this.end_date;
		}

		if (name == "gender") {
			return this.gender;
		}

		if (name == "birth_date") {
			return this.birth_date;
		}

		if (name == "supervisor_id") {
			return this.supervisor_id;
		}

		if (name == "last_name") {
			return this.last_name;
		}

		if (name == "position_title") {
			return this.position_title;
		}

		if (name == "hire_date") {
			return this.hire_date;
		}

		if (name == "store") {
			return this.store;
		}

		if (name == "salary") {
			return this.salary;
		}

		if (name == "marital_status") {
			return this.marital_status;
		}

		if (name == "full_name") {
			return this.full_name;
		}

		if (name == "employee_id") {
			return this.employee_id;
		}

		if (name == "education_level") {
			return this.education_level;
		}

		if (name == "first_name") {
			return this.first_name;
		}

		return null;
	}

	/**
	 * Set the value of the attribute.
	 *
	 */
	public void _persistence_set(String name, Object value) {
		// Writes the raw field without a change event, fetch check or disposed check. A null value
		// for supervisor_id, salary or employee_id fails when it is unboxed into the primitive
		// field. A value of the wrong type fails at the cast. An unknown name is ignored.
		if (name == "end_date") {
			this.end_date = (Date) value;
			return;
		}

		if (name == "gender") {
			this.gender = (String) value;
			return;
		}

		if (name == "birth_date") {
			this.birth_date = (Date) value;
			return;
		}

		if (name == "supervisor_id") {
			this.supervisor_id = (Integer) value;
			return;
		}

		if (name == "last_name") {
			this.last_name = (String) value;
			return;
		}

		if (name == "position_title") {
			this.position_title = (String) value;
			return;
		}

		if (name == "hire_date") {
			this.hire_date = (Date) value;
			return;
		}

		if (name == "store") {
			this.store = (Mstore) value;
			return;
		}

		if (name == "salary") {
			this.salary = (Double) value;
			return;
		}

		if (name == "marital_status") {
			this.marital_status = (String) value;
			return;
		}

		if (name == "full_name") {
			this.full_name = (String) value;
			return;
		}

		if (name == "employee_id") {
			this.employee_id = (Integer) value;
			return;
		}

		if (name == "education_level") {
			this.education_level = (String) value;
			return;
		}

		if (name == "first_name") {
			this.first_name = (String) value;
			return;
		}

	}

	/**
	 * The persistence_get gets the Date directly.
	 *
	 */
	public Date _persistence_get_end_date() {
		_persistence_checkFetched("end_date");
		return this.end_date;
	}

	/**
	 * The persistence_set sets the Date directly and fires the property
	 * change.
	 *
	 */
	public void _persistence_set_end_date(Date end_date) {
		_persistence_checkFetchedForSet("end_date");
		_persistence_propertyChange("end_date", this.end_date, end_date);
		this.end_date = end_date;
	}

	/**
	 * The persistence_get gets the String directly.
	 *
	 */
	public String _persistence_get_gender() {
		_persistence_checkFetched("gender");
		return this.gender;
	}

	/**
	 * The persistence_set sets the String directly and fires the property
	 * change.
	 *
	 */
	public void _persistence_set_gender(String gender) {
		_persistence_checkFetchedForSet("gender");
		_persistence_propertyChange("gender", this.gender, gender);
		this.gender = gender;
	}

	/**
	 * The persistence_get gets the Date directly.
	 *
	 */
	public Date _persistence_get_birth_date() {
		_persistence_checkFetched("birth_date");
		return this.birth_date;
	}

	/**
	 * The persistence_set sets the Date directly and fires the property
	 * change.
	 *
	 */
	public void _persistence_set_birth_date(Date birth_date) {
		_persistence_checkFetchedForSet("birth_date");
		_persistence_propertyChange("birth_date", this.birth_date, birth_date);
		this.birth_date = birth_date;
	}

	/**
	 * The persistence_get gets the int directly.
	 *
	 */
	public int _persistence_get_supervisor_id() {
		_persistence_checkFetched("supervisor_id");
		return this.supervisor_id;
	}

	/**
	 * The persistence_set sets the int directly and fires the property change.
	 *
	 */
	public void _persistence_set_supervisor_id(int supervisor_id) {
		_persistence_checkFetchedForSet("supervisor_id");
		_persistence_propertyChange("supervisor_id", new Integer(this.supervisor_id), new Integer(supervisor_id));
		this.supervisor_id = supervisor_id;
	}

	/**
	 * The persistence_get gets the String directly.
	 *
	 */
	public String _persistence_get_last_name() {
		_persistence_checkFetched("last_name");
		return this.last_name;
	}

	/**
	 * The persistence_set sets the String directly and fires the property
	 * change.
	 *
	 */
	public void _persistence_set_last_name(String last_name) {
		_persistence_checkFetchedForSet("last_name");
		_persistence_propertyChange("last_name", this.last_name, last_name);
		this.last_name = last_name;
	}

	/**
	 * The persistence_get gets the String directly.
	 *
	 */
	public String _persistence_get_position_title() {
		_persistence_checkFetched("position_title");
		return this.position_title;
	}

	/**
	 * The persistence_set sets the String directly and fires the property
	 * change.
	 *
	 */
	public void _persistence_set_position_title(String position_title) {
		_persistence_checkFetchedForSet("position_title");
		_persistence_propertyChange("position_title", this.position_title, position_title);
		this.position_title = position_title;
	}

	/**
	 * The persistence_get gets the Date directly.
	 *
	 */
	public Date _persistence_get_hire_date() {
		_persistence_checkFetched("hire_date");
		return this.hire_date;
	}

	/**
	 * The persistence_set sets the Date directly and fires the property
	 * change.
	 *
	 */
	public void _persistence_set_hire_date(Date hire_date) {
		_persistence_checkFetchedForSet("hire_date");
		_persistence_propertyChange("hire_date", this.hire_date, hire_date);
		this.hire_date = hire_date;
	}

	/**
	 * Initialize the store variable.
	 *
	 */
	protected void _persistence_initialize_store_vh() {
		// Wraps whatever the field holds now in a new holder, at most once. The newly-weaved flag
		// makes _persistence_get_store_vh compare the holder with the field on its next call.
		if (_persistence_store_vh == null) {
			this._persistence_store_vh = new ValueHolder(this.store);
			this._persistence_store_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Return the store value holder, ensure the value holder is initialized to
	 * maintain bi-directional relationships.
	 *
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_store_vh() {
		// If the holder is coordinated with the property or has just been created, a store
		// assigned straight to the field is pushed into the holder. Without this, the holder could
		// keep an older store than the field.
		_persistence_initialize_store_vh();
		if (this._persistence_store_vh.isCoordinatedWithProperty() || this._persistence_store_vh.isNewlyWeavedValueHolder()) {
			Mstore _persistence_new_store = this._persistence_get_store();
			if (_persistence_new_store != this._persistence_store_vh.getValue()) {
				this._persistence_set_store(_persistence_new_store);
			}
		}
		return _persistence_store_vh;
	}

	/**
	 * Set the store value holder.
	 *
	 */
	public void _persistence_set_store_vh(WeavedAttributeValueHolderInterface _persistence_v_store_vh) {
		// Installs a holder handed in from outside. If it is already instantiated, its value wins
		// and the field is made to match it. Otherwise the field is cleared, so the next read goes
		// through the holder and loads the store from there.
		this._persistence_store_vh = _persistence_v_store_vh;
		if (_persistence_v_store_vh.isInstantiated()) {
			Mstore _persistence_new_store = this._persistence_get_store();
			Object _persistence_old_store = this._persistence_store_vh.getValue();
			if (_persistence_new_store != _persistence_old_store) {
				this._persistence_set_store((Mstore) _persistence_old_store);
			}
		} else {
			this.store = null;
		}
	}

	/**
	 * The persistence_get gets the Mstore directly.
	 *
	 */
	public Mstore _persistence_get_store() {
		// The value holder is what counts for store; the field is refreshed from it on every read.
		// With FetchType.LAZY, this read is where the store gets loaded.
		_persistence_checkFetched("store");
		_persistence_initialize_store_vh();
		this.store = (Mstore) _persistence_store_vh.getValue();
		return this.store;
	}

	/**
	 * The persistence_set sets the Mstore directly and fires the property
	 * change.
	 *
	 */
	public void _persistence_set_store(Mstore store) {
		// Reads the old store from the value holder, not from the field, so the change event
		// carries the value the holder really had. The new value is then written to both the field
		// and the holder, keeping the two in step.
		_persistence_checkFetchedForSet("store");
		_persistence_initialize_store_vh();
		this.store = (Mstore) this._persistence_store_vh.getValue();
		_persistence_propertyChange("store", this.store, store);
		this.store = store;
		this._persistence_store_vh.setValue(store);
	}

	/**
	 * The persistence_get gets the double directly.
	 *
	 */
	public double _persistence_get_salary() {
		_persistence_checkFetched("salary");
		return this.salary;
	}

	/**
	 * The persistence_set sets the double directly and fires the property
	 * change.
	 *
	 */
	public void _persistence_set_salary(double salary) {
		_persistence_checkFetchedForSet("salary");
		_persistence_propertyChange("salary", new Double(this.salary), new Double(salary));
		this.salary = salary;
	}

	/**
	 * The persistence_get gets the String directly.
	 *
	 */
	public String _persistence_get_marital_status() {
		_persistence_checkFetched("marital_status");
		return this.marital_status;
	}

	/**
	 * The persistence_set sets the String directly and fires the property
	 * change.
	 *
	 */
	public void _persistence_set_marital_status(String marital_status) {
		_persistence_checkFetchedForSet("marital_status");
		_persistence_propertyChange("marital_status", this.marital_status, marital_status);
		this.marital_status = marital_status;
	}

	/**
	 * The persistence_get gets the String directly.
	 *
	 */
	public String _persistence_get_full_name() {
		_persistence_checkFetched("full_name");
		return this.full_name;
	}

	/**
	 * The persistence_set sets the String directly and fires the property
	 * change.
	 *
	 */
	public void _persistence_set_full_name(String full_name) {
		_persistence_checkFetchedForSet("full_name");
		_persistence_propertyChange("full_name", this.full_name, full_name);
		this.full_name = full_name;
	}

	/**
	 * The persistence_get gets the int directly.
	 *
	 */
	public int _persistence_get_employee_id() {
		_persistence_checkFetched("employee_id");
		return this.employee_id;
	}

	/**
	 * The persistence_set sets the int directly and fires the property change.
	 *
	 */
	public void _persistence_set_employee_id(int employee_id) {
		_persistence_checkFetchedForSet("employee_id");
		_persistence_propertyChange("employee_id", new Integer(this.employee_id), new Integer(employee_id));
		this.employee_id = employee_id;
	}

	/**
	 * The persistence_get gets the String directly.
	 *
	 */
	public String _persistence_get_education_level() {
		_persistence_checkFetched("education_level");
		return this.education_level;
	}

	/**
	 * The persistence_set sets the String directly and fires the property
	 * change.
	 *
	 */
	public void _persistence_set_education_level(String education_level) {
		_persistence_checkFetchedForSet("education_level");
		_persistence_propertyChange("education_level", this.education_level, education_level);
		this.education_level = education_level;
	}

	/**
	 * The persistence_get gets the String directly.
	 *
	 */
	public String _persistence_get_first_name() {
		_persistence_checkFetched("first_name");
		return this.first_name;
	}

	/**
	 * The persistence_set sets the String directly and fires the property
	 * change.
	 *
	 */
	public void _persistence_set_first_name(String first_name) {
		_persistence_checkFetchedForSet("first_name");
		_persistence_propertyChange("first_name", this.first_name, first_name);
		this.first_name = first_name;
	}

	/**
	 * The weaved _persistence_listener variable.
	 *
	 */
	protected transient PropertyChangeListener _persistence_listener;

	/**
	 * The weaved _persistence_listener getter.
	 *
	 */
	public PropertyChangeListener _persistence_getPropertyChangeListener() {
		return this._persistence_listener;
	}

	/**
	 * The weaved _persistence_listener setter.
	 *
	 */
	public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
		this._persistence_listener = listener;
	}

	/**
	 * Conditionally fire a change event.
	 *
	 */
	public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
		// An event fires only when a listener is set and the old and new values are different
		// references. Strings and dates are compared by reference, not equals. The int and double
		// setters box each value into a new object, so those events fire even when the number is
		// unchanged.
		if (this._persistence_listener != null && oldValue != newValue) {
			this._persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
		}
	}

	/**
	 * Return any session associated with the entity.
	 *
	 */
	public Session _persistence_getSession() {
		return this._persistence_session;
	}

	/**
	 * Set the session into the entity.
	 *
	 */
	public void _persistence_setSession(Session session) {
		this._persistence_session = session;
	}

	/**
	 * The weaved field to store the FetchGroup for this entity.
	 *
	 */
	@Transient
	@XmlTransient
	protected FetchGroup _persistence_fetchGroup;

	/**
	 * The weaved field to test FetchGroup processing, if false then the
	 * Fetch-Group is still on the partial object, if true then it is off.
	 *
	 */
	protected transient boolean _persistence_shouldRefreshFetchGroup;

	/**
	 * The session set into the entity if isolated or using IsolatedFetchGroup.
	 *
	 */
	protected transient Session _persistence_session;

	/**
	 * The weaved _persistence_getFetchGroup method will return the FetchGroup
	 * for the entity.
	 *
	 */
	public FetchGroup _persistence_getFetchGroup() {
		return this._persistence_fetchGroup;
	}

	/**
	 * The weaved _persistence_setFetchGroup method will set the FetchGroup onto
	 * the entity.
	 *
	 */
	public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
		this._persistence_fetchGroup = fetchGroup;
	}

	/**
	 * The weaved _persistence_shouldRefreshFetchGroup method will return if the
	 * FetchGroup should be refreshed.
	 *
	 */
	public boolean _persistence_shouldRefreshFetchGroup() {
		return this._persistence_shouldRefreshFetchGroup;
	}

	/**
	 * The weaved _persistence_setShouldRefreshFetchGroup method will set if the
	 * FetchGroup should be refreshed.
	 *
	 */
	public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
		this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
	}

	/**
	 * The weaved _persistence_resetFetchGroup does nothing for this entity.
	 *
	 */
	public void _persistence_resetFetchGroup() {
	}

	/**
	 * The weaved _persistence_isAttributeFetched method will test if the
	 * attribute has been fetched.
	 *
	 */
	public boolean _persistence_isAttributeFetched(String name) {
		// A null fetch group means the entity was loaded in full, so every attribute counts as
		// fetched.
		return this._persistence_fetchGroup == null || this._persistence_fetchGroup.containsAttributeInternal(name);
	}

	/**
	 * The weaved _persistence_checkFetched method will ensure the attribute has
	 * been fetched.
	 *
	 */
	public void _persistence_checkFetched(String name) {
		if (!_persistence_isAttributeFetched(name)) {
			// Reading an attribute left out of the fetch group makes EntityManagerImpl load it
			// before the field is returned.
			EntityManagerImpl.processUnfetchedAttribute((FetchGroupTracker) this, name);
		}
	}

	/**
	 * The weaved _persistence_checkFetchedForSet method will
	 * full-refresh/re-fetch the object if the set is not allowed.
	 *
	 */
	public void _persistence_checkFetchedForSet(String name) {
		if (!_persistence_isAttributeFetched(name)) {
			// Writing an attribute that was not fetched first makes EntityManagerImpl refresh or
			// re-fetch the object, so the change lands on loaded state.
			EntityManagerImpl.processUnfetchedAttributeForSet((FetchGroupTracker) this, name);
		}
	}

	/**
	 * Return any relationship information for remote access.
	 *
	 */
	protected transient java.util.List _persistence_relationshipInfo;

	/**
	 * Return any relationship information for remote access.
	 *
	 */
	public java.util.List _persistence_getRelationships() {
		return this._persistence_relationshipInfo;
	}

	/**
	 * Set any relationship information for remote access.
	 *
	 */
	public void _persistence_setRelationships(java.util.List relationships) {
		this._persistence_relationshipInfo = relationships;
	}

	/**
	 * The transient href field is set and used by EclipseLink's REST service.
	 * It is the primary link/URI to this entity.
	 *
	 */
	protected transient Link _persistence_href;

	/**
	 * The transient href is set and used by EclipseLink's REST service. It is
	 * the primary link/URI to this entity.
	 *
	 */
	public Link _persistence_getHref() {
		return this._persistence_href;
	}

	/**
	 * The transient href is set and used by EclipseLink's REST service. It is
	 * the primary link/URI to this entity.
	 *
	 */
	public void _persistence_setHref(Link href) {
		this._persistence_href = href;
	}

	/**
	 * The transient links field is set and used by EclipseLink's REST service.
	 * It is the list of links/URIs to this entity's related entities.
	 *
	 */
	protected transient ItemLinks _persistence_links;

	/**
	 * The transient links is set and used by EclipseLink's REST service. It is
	 * the list of links/URIs to this entity's related entities.
	 *
	 */
	public ItemLinks _persistence_getLinks() {
		return _persistence_links;
	}

	/**
	 * The transient links is set and used by EclipseLink's REST service. It is
	 * the list of links/URIs to this entity's related entities.
	 *
	 */
	public void _persistence_setLinks(ItemLinks links) {
		this._persistence_links = links;
	}

	/**
	 * Re-throws any exception without adding throws to method signatures.
	 *
	 */

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
		// The unchecked cast lets a checked exception leave a method that does not declare it.
		// This method never returns normally. The return type only lets callers write "throw
		// rethrow(ex)" so the compiler knows control stops there.
		throw (T) ex;
	}
}
