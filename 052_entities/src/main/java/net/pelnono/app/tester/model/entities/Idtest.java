/*
 * Maps the IDTEST table: an int id assigned by the database identity column, a short string that
 * serves as domain key, and a long string. The class carries its own EclipseLink state: listener,
 * fetch group, session, cache key, primary key and REST link fields. Each public accessor rejects
 * use after dispose, then goes through _persistence accessors that load unfetched attributes and
 * report changes. Equality and hash code depend on the id alone.
 */
package net.pelnono.app.tester.model.entities;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroupTracker;

@SuppressWarnings("all")
@Entity
@Table(name = "IDTEST")
@DiscriminatorValue("IDTEST")
public class Idtest implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject,
		FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking,
		PersistenceWeavedRest {

	@Transient
	@Dispose
	private boolean disposed;

	@Dispose
	public boolean isDisposed() {
		return this.disposed;
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		this.disposed = true;
	}

	/**
	 * Stays 0 until the database assigns a value on insert, and equalVersions relies on that 0 to
	 * keep unsaved objects apart.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private int id;

	public int getId() {
		checkDisposed();
		return _persistence_get_id();
	}

	public void setId(int id) {
		checkDisposed();
		_persistence_set_id(id);
	}

	@DomainKey
	@Column(name = "STRINGKURZ")
	private String stringkurz;

	public String getStringkurz() {
		checkDisposed();
		return _persistence_get_stringkurz();
	}

	public void setStringkurz(String stringkurz) {
		checkDisposed();
		_persistence_set_stringkurz(stringkurz);
	}

	@Column(name = "STRINGLANG")
	private String stringlang;

	public String getStringlang() {
		checkDisposed();
		return _persistence_get_stringlang();
	}

	public void setStringlang(String stringlang) {
		checkDisposed();
		_persistence_set_stringlang(stringlang);
	}

	/**
	 * Two distinct objects are equal only when they have the same class and the same nonzero id.
	 * Ids 7 and 7 match, but two unsaved objects with id 0 never do; an object still equals itself
	 * through the first check.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		Idtest other = (Idtest) obj;
		if ((_persistence_get_id() != other._persistence_get_id())
				|| ((other._persistence_get_id() == 0
				&& _persistence_get_id() == 0)))
			return false;
		return true;
	}

	public boolean equals(Object obj) {
		return equalVersions(obj);
	}

	/**
	 * Depends only on the id: id 5 gives 31 * 1 + 5 = 36. The hash therefore changes when the
	 * database assigns an id, so an object put in a hash set before insert may not be found after.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + _persistence_get_id();
		return result;
	}
	
	@PreRemove
	protected void preRemove() {
		
	}
	
	

	/**
	 * Clears the listener, fetch group, session and cached primary key on a copy, so it shares no
	 * tracking state with the original.
	 */
	public Object _persistence_post_clone() {
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	/**
	 * Field-by-field copy through Object.clone, which works because the class implements
	 * Cloneable. Any exception is passed on unchecked through rethrow.
	 */
	public Object _persistence_shallow_clone() {
		try {
			return super.clone();
		} catch (Throwable exception) {
			throw rethrow(exception);
		}
	}
	
	/**
	 * Returns the cached primary key object, which is kept apart from the id field and set through
	 * _persistence_setId.
	 */
	public Object _persistence_getId() {
		return _persistence_primaryKey;
	}
	public void _persistence_setId(Object id) {
		this._persistence_primaryKey = id;
	}
	
	public org.eclipse.persistence.internal.identitymaps.CacheKey _persistence_getCacheKey() {
		return _persistence_cacheKey;
	}
	
	public void _persistence_setCacheKey(org.eclipse.persistence.internal.identitymaps.CacheKey cacheKey) {
		this._persistence_cacheKey = cacheKey;
	}
	
	/**
	 * Ignores the factory and returns a new instance built by the default constructor.
	 */
	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject factory) {
		return new Idtest();
	}
	
	/**
	 * Raw lookup by name with no fetch check. The id comes back boxed as an Integer, and any other
	 * unknown name yields null.
	 */
	public Object _persistence_get(String attributeName) {
		if (attributeName == "stringkurz") {
			return stringkurz;
		}
		if (attributeName == "stringlang") {
			return stringlang;
		}
		if (attributeName == "id") {
			return id;
		}
		return null;
	}
	
	/**
	 * Unknown names are ignored without error. For id the value is unboxed, so a null value throws
	 * NullPointerException.
	 */
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "stringkurz") {
			this.stringkurz = (String)value;
			return;
		}
		if (attributeName == "stringlang") {
			this.stringlang = (String)value;
			return;
		}
		if (attributeName == "id") {
			this.id = (Integer)value;
			return;
		}
	}
	
	/**
	 * Getters load an attribute the fetch group left out before returning it. Setters make the
	 * same check, then fire a change event and assign.
	 */
	public String _persistence_get_stringkurz() {
		_persistence_checkFetched("stringkurz");
		return stringkurz;
	}
	public void _persistence_set_stringkurz(String stringkurz) {
		_persistence_checkFetchedForSet("stringkurz");
		_persistence_propertyChange("stringkurz", this.stringkurz, stringkurz);
		this.stringkurz = stringkurz;
	}
	
	public String _persistence_get_stringlang() {
		_persistence_checkFetched("stringlang");
		return stringlang;
	}
	public void _persistence_set_stringlang(String stringlang) {
		_persistence_checkFetchedForSet("stringlang");
		_persistence_propertyChange("stringlang", this.stringlang, stringlang);
		this.stringlang = stringlang;
	}
	
	public int _persistence_get_id() {
		_persistence_checkFetched("id");
		return id;
	}
	/**
	 * Boxes both ids with new Integer, so the reference test in _persistence_propertyChange always
	 * sees distinct objects and fires even for an unchanged id.
	 */
	public void _persistence_set_id(int id) {
		_persistence_checkFetchedForSet("id");
		_persistence_propertyChange("id", new Integer(this.id), new Integer(id));
		this.id = id;
	}
	

	static final long serialVersionUID = -7450720053385964461L;
	protected transient Object _persistence_primaryKey;
	protected transient org.eclipse.persistence.internal.identitymaps.CacheKey _persistence_cacheKey;
	protected transient java.beans.PropertyChangeListener _persistence_listener;
	
	/**
	 * Excluded from the table and from XML but not Java-transient, so unlike the fields around it,
	 * it is kept by Java serialization.
	 */
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.queries.FetchGroup _persistence_fetchGroup;
	protected transient boolean _persistence_shouldRefreshFetchGroup;
	protected transient org.eclipse.persistence.sessions.Session _persistence_session;
	protected transient List _persistence_relationshipInfo;
	protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_href;
	protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_links;
	
	public java.beans.PropertyChangeListener _persistence_getPropertyChangeListener() {
		return _persistence_listener;
	}
	
	public void _persistence_setPropertyChangeListener(java.beans.PropertyChangeListener propertyChangeListener) {
		_persistence_listener = propertyChangeListener;
	}
	
	/**
	 * Fires only when a listener is registered and the values differ by reference. Two equal but
	 * distinct strings still produce an event, while passing the same reference does not.
	 */
	public void _persistence_propertyChange(String propertyName, Object oldValue, Object newValue) {
		if (_persistence_listener != null && oldValue != newValue) {
			_persistence_listener.propertyChange(new java.beans.PropertyChangeEvent(this, propertyName, oldValue, newValue));
		}
	}
	
	public org.eclipse.persistence.sessions.Session _persistence_getSession() {
		return _persistence_session;
	}
	
	public void _persistence_setSession(org.eclipse.persistence.sessions.Session session) {
		this._persistence_session = session;
	}
	
	public org.eclipse.persistence.queries.FetchGroup _persistence_getFetchGroup() {
		return _persistence_fetchGroup;
	}
	
	public void _persistence_setFetchGroup(org.eclipse.persistence.queries.FetchGroup fetchGroup) {
		this._persistence_fetchGroup = fetchGroup;
	}
	
	public boolean _persistence_shouldRefreshFetchGroup() {
		return _persistence_shouldRefreshFetchGroup;
	}
	
	public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
		this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
	}
	
	public void _persistence_resetFetchGroup() {
	}
	
	/**
	 * A null fetch group means the whole object was loaded, so every attribute counts as fetched.
	 */
	public boolean _persistence_isAttributeFetched(String attributeName) {
		return _persistence_fetchGroup == null || _persistence_fetchGroup.containsAttributeInternal(attributeName);
	}
	
	/**
	 * Hands an unfetched attribute to EntityManagerImpl.processUnfetchedAttribute before the
	 * caller reads the field.
	 */
	public void _persistence_checkFetched(String attributeName) {
		if (!_persistence_isAttributeFetched(attributeName)) {
			org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttribute((FetchGroupTracker)this, attributeName);
		}
	}
	
	/**
	 * Same check for writes, delegating to processUnfetchedAttributeForSet before the field is
	 * overwritten.
	 */
	public void _persistence_checkFetchedForSet(String attributeName) {
		if (!_persistence_isAttributeFetched(attributeName)) {
			org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttributeForSet((FetchGroupTracker)this, attributeName);
		}
	}
	
	public List _persistence_getRelationships() {
		return _persistence_relationshipInfo;
	}
	
	public void _persistence_setRelationships(List relationshipInfo) {
		_persistence_relationshipInfo = relationshipInfo;
	}
	public org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_getHref() {
		return _persistence_href;
	}
	
	public void _persistence_setHref(org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_href) {
		this._persistence_href = _persistence_href;
	}
	public org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_getLinks() {
		return _persistence_links;
	}
	
	public void _persistence_setLinks(org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_links) {
		this._persistence_links = _persistence_links;
	}
	
	// Throws the given throwable unchanged, bypassing checked-exception rules.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}


}
