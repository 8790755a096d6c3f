/*
 * Holds one embeddable JPA value made of a long deliveryILN and six strings (name1, name2, street,
 * countryCode, postalCode, city), with the hooks EclipseLink uses for change tracking, fetch
 * groups and REST links. Each public getter and setter first calls checkDisposed, then delegates
 * to its _persistence_get_ or _persistence_set_ accessor. Those accessors ask the fetch group
 * whether the attribute is loaded; on set, they also report the old and new values to the
 * registered PropertyChangeListener before storing. The untyped _persistence_get and
 * _persistence_set pair reaches the same fields by name without those checks or events.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Embeddable;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IBean;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Embeddable
public class BID_B_DP implements Serializable, IBean, Cloneable, PersistenceWeaved, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, 
											PersistenceWeavedChangeTracking, PersistenceWeavedRest {

	private static Logger log = LoggerFactory.getLogger(BID_B_DP.class);
	private static IPersistenceService persistenceService;

	@Transient
	@Dispose
	private boolean disposed;

	/**
	 * Changed only through setDirty; the attribute setters leave it untouched, and being transient
	 * it is not serialized.
	 */
	@Dirty
	private transient boolean dirty;

	/*
	 * basic attributes
	 */
	@Basic
	private long deliveryILN;

	@Basic
	private String name1;

	@Basic
	private String name2;

	@Basic
	private String street;

	@Basic
	private String countryCode;

	@Basic
	private String postalCode;

	@Basic
	private String city;

	@Dispose
	public boolean isDisposed() {
		return disposed;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	/**
	 * After dispose(), all public getters and setters throw RuntimeException here instead of
	 * reading or writing.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * A second call returns early; disposing only raises the flag and clears no field, so the
	 * blocking happens in checkDisposed.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		this.disposed = true;
	}

	/**
	 * The public getters read through the fetch-group check, so an unloaded attribute is passed to
	 * EntityManagerImpl before the field value is returned.
	 */
	public long getDeliveryILN() {
		checkDisposed();
		return _persistence_get_deliveryILN();
	}

	/**
	 * The public setters write through the _persistence_set_ accessors so the change listener sees
	 * both old and new values.
	 */
	public void setDeliveryILN(long deliveryILN) {
		checkDisposed();
		this._persistence_set_deliveryILN(deliveryILN);
	}

	public String getName1() {
		checkDisposed();
		return _persistence_get_name1();
	}

	public void setName1(String name1) {
		checkDisposed();
		this._persistence_set_name1(name1);
	}

	public String getName2() {
		checkDisposed();
		return _persistence_get_name2();
	}

	public void setName2(String name2) {
		checkDisposed();
		this._persistence_set_name2(name2);
	}

	public String getStreet() {
		checkDisposed();
		return  _persistence_get_street();
	}

	public void setStreet(String street) {
		checkDisposed();
		this._persistence_set_street(street);
	}

	public String getCountryCode() {
		checkDisposed();
		return _persistence_get_countryCode();
	}

	public void setCountryCode(String countryCode) {
		checkDisposed();
		this._persistence_set_countryCode(countryCode);
	}

	public String getPostalCode() {
		checkDisposed();
		return _persistence_get_postalCode();
	}

	public void setPostalCode(String postalCode) {
		checkDisposed();
		this._persistence_set_postalCode(postalCode);
	}

	public String getCity() {
		checkDisposed();
		return _persistence_get_city();
	}

	public void setCity(String city) {
		checkDisposed();
		this._persistence_set_city(city);
	}

	/**
	 * Clears the listener, fetch group and session on this instance and returns it; relationship
	 * and link fields are left as they are.
	 */
	public Object _persistence_post_clone() {
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		return this;
	}

	/**
	 * clone() is Object's shallow field copy, allowed because the class implements Cloneable; any
	 * throwable is passed on unchanged through rethrow, so CloneNotSupportedException need not be
	 * declared.
	 */
	public Object _persistence_shallow_clone() {
		try {
			return this.clone();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Ignores toCopy and returns a new instance whose fields all hold their defaults.
	 */
	public Object _persistence_new(PersistenceObject toCopy) {
		return new BID_B_DP();
	}

	/**
	 * Matches the name against the seven field names and skips both the fetch check and the
	 * disposal guard; deliveryILN comes back boxed as a Long, and unmatched names give null.
	 */
	public Object _persistence_get(String attributeName) {
		if (attributeName == "city") {
			return city;
		}
		if (attributeName == "deliveryILN") {
			return deliveryILN;
		}
		if (attributeName == "street") {
			return street;
		}
		if (attributeName == "countryCode") {
			return countryCode;
		}
		if (attributeName == "postalCode") {
			return postalCode;
		}
		if (attributeName == "name2") {
			return name2;
		}
		if (attributeName == "name1") {
			return name1;
		}
		return null;
	}

	/**
	 * Writes a field by name with no listener event or fetch check; unmatched names are ignored. A
	 * non-String value for a text field throws ClassCastException, and a null value for
	 * deliveryILN throws NullPointerException on unboxing.
	 */
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "city") {
			this.city = (String) value;

			return;
		}
		if (attributeName == "deliveryILN") {
			this.deliveryILN = (Long) value;

			return;
		}
		if (attributeName == "street") {
			this.street = (String) value;

			return;
		}
		if (attributeName == "countryCode") {
			this.countryCode = (String) value;

			return;
		}
		if (attributeName == "postalCode") {
			this.postalCode = (String) value;

			return;
		}
		if (attributeName == "name2") {
			this.name2 = (String) value;

			return;
		}
		if (attributeName == "name1") {
			this.name1 = (String) value;

			return;
		}
	}

	public String _persistence_get_city() {
		_persistence_checkFetched("city");
		return this.city;
	}

	/**
	 * The fetch check runs first, then the event fires while this.city still holds the old value,
	 * and only then is the field overwritten; the other setters use the same order.
	 */
	public void _persistence_set_city(String city) {
		_persistence_checkFetchedForSet("city");
		_persistence_propertyChange("city", this.city, city);
		this.city = city;
	}

	public long _persistence_get_deliveryILN() {
		_persistence_checkFetched("deliveryILN");
		return this.deliveryILN;
	}

	public void _persistence_set_deliveryILN(long deliveryILN) {
		_persistence_checkFetchedForSet("deliveryILN");
		// Each call boxes both values into new Long objects, which are never the same reference,
		// so a registered listener is notified even when the number is unchanged.
		_persistence_propertyChange("deliveryILN", new Long(this.deliveryILN), new Long(deliveryILN));
		this.deliveryILN = deliveryILN;
	}

	public String _persistence_get_street() {
		_persistence_checkFetched("street");
		return this.street;
	}

	public void _persistence_set_street(String street) {
		_persistence_checkFetchedForSet("street");
		_persistence_propertyChange("street", this.street, street);
		this.street = street;
	}

	public String _persistence_get_countryCode() {
		_persistence_checkFetched("countryCode");
		return this.countryCode;
	}

	public void _persistence_set_countryCode(String countryCode) {
		_persistence_checkFetchedForSet("countryCode");
		_persistence_propertyChange("countryCode", this.countryCode, countryCode);
		this.countryCode = countryCode;
	}

	public String _persistence_get_postalCode() {
		_persistence_checkFetched("postalCode");
		return this.postalCode;
	}

	public void _persistence_set_postalCode(String postalCode) {
		_persistence_checkFetchedForSet("postalCode");
		_persistence_propertyChange("postalCode", this.postalCode, postalCode);
		this.postalCode = postalCode;
	}

	public String _persistence_get_name2() {
		_persistence_checkFetched("name2");
		return this.name2;
	}

	public void _persistence_set_name2(String name2) {
		_persistence_checkFetchedForSet("name2");
		_persistence_propertyChange("name2", this.name2, name2);
		this.name2 = name2;
	}

	public String _persistence_get_name1() {
		_persistence_checkFetched("name1");
		return this.name1;
	}

	public void _persistence_set_name1(String name1) {
		_persistence_checkFetchedForSet("name1");
		_persistence_propertyChange("name1", this.name1, name1);
		this.name1 = name1;
	}

	static final long serialVersionUID = 408706186016130773L;

	/**
	 * Receives the events fired by the _persistence_set_ accessors; it is transient and is nulled
	 * by _persistence_post_clone.
	 */
	protected transient PropertyChangeListener _persistence_listener;

	/**
	 * When this is null, every attribute counts as fetched; otherwise it decides which attributes
	 * skip the EntityManagerImpl calls.
	 */
	@Transient
	@XmlTransient
	protected FetchGroup _persistence_fetchGroup;

	protected transient boolean _persistence_shouldRefreshFetchGroup;

	protected transient Session _persistence_session;

	public PropertyChangeListener _persistence_getPropertyChangeListener() {
		return _persistence_listener;
	}

	/**
	 * The class only stores and returns this value.
	 */
	protected transient List _persistence_relationshipInfo;

	public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
		_persistence_listener = listener;
	}

	/**
	 * Skips the event when no listener is set or when the old and new values are the same
	 * reference; equal but distinct objects, such as two separately built equal Strings, still
	 * produce an event.
	 */
	public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
		PropertyChangeListener listener = _persistence_listener;
		if (listener == null || (oldValue == newValue)) {
			return;
		}
		listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
	}

	public Session _persistence_getSession() {
		return _persistence_session;
	}

	public void _persistence_setSession(Session session) {
		this._persistence_session = session;
	}

	public FetchGroup _persistence_getFetchGroup() {
		return _persistence_fetchGroup;
	}

	public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
		this._persistence_fetchGroup = fetchGroup;
	}

	public boolean _persistence_shouldRefreshFetchGroup() {
		return _persistence_shouldRefreshFetchGroup;
	}

	public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
		_persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
	}

	public void _persistence_resetFetchGroup() {
	}

	/**
	 * For example, with no fetch group "city" counts as fetched, but with a group that lacks
	 * "city" this returns false.
	 */
	public boolean _persistence_isAttributeFetched(String attribute) {
		return (_persistence_fetchGroup == null || _persistence_fetchGroup.containsAttributeInternal(attribute));
	}

	/**
	 * For an unloaded attribute, hands this instance and the attribute name to EntityManagerImpl
	 * before the caller reads the field.
	 */
	public void _persistence_checkFetched(String attribute) {
		if (!_persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttribute((FetchGroupTracker) this, attribute);
		}
	}

	/**
	 * Same test as _persistence_checkFetched, but it calls the EntityManagerImpl variant meant for
	 * writes before a setter stores the value.
	 */
	public void _persistence_checkFetchedForSet(String attribute) {
		if (!_persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttributeForSet((FetchGroupTracker) this, attribute);
		}
	}

	public List _persistence_getRelationships() {
		return _persistence_relationshipInfo;
	}

	public void _persistence_setRelationships(List relationships) {
		_persistence_relationshipInfo = relationships;
	}

	/**
	 * These REST link fields, like the ones below, are transient and are only stored and returned
	 * here.
	 */
	protected transient Link _persistence_href;

	protected transient ItemLinks _persistence_links;

	public Link _persistence_getHref() {
		return _persistence_href;
	}

	public void _persistence_setHref(Link href) {
		_persistence_href = href;
	}

	public ItemLinks _persistence_getLinks() {
		return _persistence_links;
	}

	public void _persistence_setLinks(ItemLinks links) {
		_persistence_links = links;
	}

	/**
	 * The cast to T is unchecked and erased, so the original throwable is thrown as is and the
	 * declared RuntimeException is never returned; the return type only lets callers write throw
	 * rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
