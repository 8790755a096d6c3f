/*
 * Persists a pair of integers, supervisor_id and distance, in table MEMPLOYEE_CLOSURE, with no
 * associations to other entities. The public getters and setters throw once the instance is
 * disposed and otherwise delegate to the _persistence_ accessors. On read those accessors run the
 * fetch check; on write they also report old and new values as boxed Integers to the change
 * listener before storing. Access by attribute name reads and writes the raw fields without
 * notification.
 */
package net.pelnono.app.pos.backoffice.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * Unlike Mdependent, this class has no lazy references, so it carries no value holders and does
 * not implement PersistenceWeavedLazy.
 */
@Entity
@Table(name = "MEMPLOYEE_CLOSURE")
public class Memployee_closure extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	// ******************** Fields section ********************

	@Column(name = "SUPERVISOR_ID")
	private int supervisor_id;

	/**
	 * Both columns are primitive ints, so a new instance holds 0 in each until it is set.
	 */
	@Column(name = "DISTANCE")
	private int distance;

	static final long serialVersionUID = 2676328809309437748L;

	// ******************** Methods section ********************

	/**
	 * The constructor.
	 */
	public Memployee_closure() {
		super();
	}

	/**
	 * Checks, if the object is disposed and throws a runtime exception in this
	 * case.
	 */
	private void checkDisposed() {
		// All four public accessors call this first, so any get or set after dispose throws.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Returns early when already disposed, so the superclass disposal is not repeated.
	 */
	@Dispose
	@Override
	public void dispose() {
		// if this is already disposed, ignore dispose operation
		if (isDisposed()) {
			return;
		}

		// dispose this instance
		super.dispose();
	}

	/**
	 * Gets the supervisor_id.
	 *
	 * @return the supervisor_id
	 */
	public int getSupervisor_id() {
		checkDisposed();
		return _persistence_get_supervisor_id();
	}

	/**
	 * Sets the supervisor_id.
	 *
	 * @param supervisor_id
	 *            the new supervisor_id
	 */
	public void setSupervisor_id(int supervisor_id) {
		checkDisposed();
		this._persistence_set_supervisor_id(supervisor_id);
	}

	/**
	 * Gets the distance.
	 *
	 * @return the distance
	 */
	public int getDistance() {
		checkDisposed();
		return _persistence_get_distance();
	}

	/**
	 * Sets the distance.
	 *
	 * @param distance
	 *            the new distance
	 */
	public void setDistance(int distance) {
		checkDisposed();
		this._persistence_set_distance(distance);
	}

	// ******************** EventListener Callbacks ********************

	/**
	 * Gets called by JPA callback.
	 */
	@PreRemove
	protected void preRemove() {
	}

	// ******************** EclipseLink generated code ********************
	
	public Object _persistence_post_clone() {
		// There are no value holders to copy, so cloning only clears the listener, fetch group,
		// session and cached key on the copy.
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		return new Memployee_closure(original);
	}
	
	public Memployee_closure(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		super(original);
	}

	/**
	 * Returns the int fields boxed as Integer; other names go to the superclass.
	 */
	public Object _persistence_get(String attributeName) {
		if (attributeName == "distance") {
		    return distance;
		}
		if (attributeName == "supervisor_id") {
		    return supervisor_id;
		}
		return super._persistence_get(attributeName);
	}
	
	/**
	 * The value must be an Integer, because the cast to int unboxes it: another type throws
	 * ClassCastException and null throws NullPointerException. No change event is raised.
	 */
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "distance") {
			distance = (int) (value);
			return;
		}
		if (attributeName == "supervisor_id") {
			supervisor_id = (int) (value);
			return;
		}
		super._persistence_set(attributeName, value);
	}
	public int _persistence_get_distance() {
		_persistence_checkFetched("distance");
		return distance;
	}
	
	public void _persistence_set_distance(int value) {
		_persistence_checkFetchedForSet("distance");
		// The old and new values are boxed before the field is overwritten. Changing distance from
		// 3 to 5 therefore reports 3 to 5.
		_persistence_propertyChange("distance", Integer.valueOf(this.distance), Integer.valueOf(value));
		this.distance = value;
	}
	public int _persistence_get_supervisor_id() {
		_persistence_checkFetched("supervisor_id");
		return supervisor_id;
	}
	
	public void _persistence_set_supervisor_id(int value) {
		_persistence_checkFetchedForSet("supervisor_id");
		// Same report-then-store order as distance, for supervisor_id.
		_persistence_propertyChange("supervisor_id", Integer.valueOf(this.supervisor_id), Integer.valueOf(value));
		this.supervisor_id = value;
	}	
}
