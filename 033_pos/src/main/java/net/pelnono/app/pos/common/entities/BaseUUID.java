/*
 * Provides the same identity and persistence plumbing as BaseID, but with a String key drawn as a
 * random UUID when an instance is built, plus an int version. Both are mapped to the ID and
 * VERSION columns. Public accessors reject disposed instances and go through _persistence_
 * accessors, which check the fetch group and report changes to any attached listener before
 * writing. equals and hashCode use the id value and version, so instances built with matching ids
 * compare equal without first being saved. Cloning clears the session, listener, fetch group and
 * primary key object on the copy.
 */
package net.pelnono.app.pos.common.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.EntityListeners;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PreRemove;
import javax.persistence.Transient;
import javax.persistence.Version;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.jpa.services.listener.EntityInfoListener;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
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

/**
 * Mapped base for entities keyed by a String UUID with an int version. Instances compare by id and
 * version.
 */
@MappedSuperclass
@EntityListeners(EntityInfoListener.class)
public class BaseUUID implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject,
		FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking,
		PersistenceWeavedRest {
	/**
	 * The field is assigned directly, so no change event fires. Every instance built this way has
	 * a non-null id in the 36-character hyphenated form of UUID.toString.
	 */
	public BaseUUID() {
		id = UUID.randomUUID().toString();
	}

	@Transient
	@Dispose
	private boolean disposed;

	@Dispose
	public boolean isDisposed() {
		return disposed;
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
		// One-way: nothing shown clears the flag again.
		this.disposed = true;

	}

	@Id
	@Column(name = "ID")
	private String id;

	public String getId() {
		checkDisposed();
		return _persistence_get_id();

	}

	/**
	 * Replaces the drawn UUID. Null is accepted, and with a null id hashCode returns 31.
	 */
	public void setId(String id) {
		checkDisposed();
		this._persistence_set_id(id);
	}

	/**
	 * Optimistic-lock version, compared by equalVersions alongside the id.
	 */
	@Version
	@Column(name = "VERSION")
	private int version;

	public int getVersion() {
		checkDisposed();
		return _persistence_get_version();
	}

	public void setVersion(int version) {
		checkDisposed();
		this._persistence_set_version(version);
	}

	/**
	 * Unlike BaseID, ids are compared with String.equals and two null ids count as equal. Two
	 * instances with null ids and the same version are therefore equal, while the same id at
	 * version 2 and at version 3 still differs.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass instance never equals a base instance with the same id.
		if (getClass() != obj.getClass())
			return false;
		BaseUUID other = (BaseUUID) obj;
		if (this._persistence_get_id() == null) {
			if (other._persistence_get_id() != null)
				return false;
		} else if (!this._persistence_get_id().equals(other._persistence_get_id()))
			return false;
		if (other._persistence_get_version() != this._persistence_get_version())
			return false;
		return true;
	}

	@Override
	public boolean equals(Object obj) {
		return equalVersions(obj);
	}

	/**
	 * A null id hashes to 31, and otherwise the result is 31 + id.hashCode(), which wraps around
	 * on int overflow.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this._persistence_get_id() == null) ? 0 : this._persistence_get_id().hashCode());
		return result;
	}

	/**
	 * Empty JPA callback that runs before removal. Subclasses override it.
	 */
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Clone copies the id field, and it is kept here. The copy therefore still equals its source
	 * while their versions match.
	 */
	public Object _persistence_post_clone() {
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;

		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_shallow_clone() {
		try {
			// The class implements Cloneable, so this is a field-by-field copy. Any throwable is
			// rethrown unchecked rather than wrapped.
			return super.clone();
		} catch (Throwable exception) {
			throw sneakyThrow(exception);
		}
	}

	/**
	 * The provider's key object, kept apart from the String id field.
	 */
	protected transient Object _persistence_primaryKey;

	@Override
	public Object _persistence_getId() {
		return _persistence_primaryKey;
	}

	@Override
	public void _persistence_setId(Object id) {
		_persistence_primaryKey = id;
	}

	protected transient CacheKey _persistence_cacheKey;

	public CacheKey _persistence_getCacheKey() {
		return _persistence_cacheKey;
	}

	public void _persistence_setCacheKey(CacheKey cacheKey) {
		this._persistence_cacheKey = cacheKey;
	}

	/**
	 * Uses the constructor that draws no UUID, so the returned object has a null id until one is
	 * set.
	 */
	@Override
	public Object _persistence_new(PersistenceObject _persistence_object) {
		return new BaseUUID(_persistence_object);
	}

	/**
	 * The argument is ignored and no fields are set, so no UUID is drawn.
	 */
	public BaseUUID(PersistenceObject _persistence_object) {
	}

	/**
	 * Raw read with no disposed or fetch check. The version is returned boxed as an Integer.
	 */
	@Override
	public Object _persistence_get(String _persistence_name) {
		if (_persistence_name == "id") {
			return id;
		}
		if (_persistence_name == "version") {
			return version;
		}
		// Unknown names yield null, and _persistence_set silently ignores them.
		return null;
	}

	@Override
	public void _persistence_set(String _persistence_name, Object _persistence_value) {
		// A null id is accepted here, but a null version fails when it is unboxed.
		if (_persistence_name == "id") {
			id = (String) _persistence_value;
		} else if (_persistence_name == "version") {
			version = (Integer) _persistence_value;
		}
	}

	protected transient PropertyChangeListener _persistence_listener;

	/**
	 * equalVersions and hashCode both read the id through here.
	 */
	public String _persistence_get_id() {
		_persistence_checkFetched("id");
		return id;
	}

	/**
	 * The strings are passed as they are, so the event depends on reference identity rather than
	 * on String.equals.
	 */
	public void _persistence_set_id(String id) {
		_persistence_checkFetchedForSet("id");
		_persistence_propertyChange("id", this.id, id);
		this.id = id;
	}

	public int _persistence_get_version() {
		_persistence_checkFetched("version");
		return version;
	}

	/**
	 * Two new Integer objects are always distinct, so every call raises an event when a listener
	 * is attached.
	 */
	public void _persistence_set_version(int version) {
		_persistence_checkFetchedForSet("version");
		_persistence_propertyChange("version", new Integer(this.version), new Integer(version));
		this.version = version;
	}

	public PropertyChangeListener _persistence_getPropertyChangeListener() {
		return this._persistence_listener;
	}

	public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
		this._persistence_listener = listener;
	}

	public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
		PropertyChangeListener listener = this._persistence_listener;
		// Fires only when a listener is attached and the values differ by reference. An equal but
		// distinct String still fires, while the same instance does not.
		if (listener != null && oldValue != newValue) {
			listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
		}
	}

	static final long serialVersionUID = 1L;

	protected transient Session _persistence_session;

	public Session _persistence_getSession() {
		return this._persistence_session;
	}

	public void _persistence_setSession(Session session) {
		this._persistence_session = session;
	}

	/**
	 * Excluded from persistence and XML but not a transient field, so Java serialization keeps it.
	 */
	@Transient
	@XmlTransient
	protected FetchGroup _persistence_fetchGroup;

	/**
	 * Transient, so it resets to false after Java deserialization.
	 */
	protected transient boolean _persistence_shouldRefreshFetchGroup;

	public FetchGroup _persistence_getFetchGroup() {
		return this._persistence_fetchGroup;
	}

	public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
		this._persistence_fetchGroup = fetchGroup;
	}

	public boolean _persistence_shouldRefreshFetchGroup() {
		return this._persistence_shouldRefreshFetchGroup;
	}

	public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
		this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
	}

	/**
	 * Empty, so the fetch group stays as set until _persistence_setFetchGroup replaces it.
	 */
	@Override
	public void _persistence_resetFetchGroup() {
	}


	public boolean _persistence_isAttributeFetched(String attributeName) {
		// A null fetch group means every attribute counts as fetched.
		return this._persistence_fetchGroup == null || this._persistence_fetchGroup.containsAttributeInternal(attributeName);
	}

	public void _persistence_checkFetched(String attributeName) {
		if (!_persistence_isAttributeFetched(attributeName)) {
			// An unfetched attribute is handed to EntityManagerImpl before the field is read.
			EntityManagerImpl.processUnfetchedAttribute(this, attributeName);
		}
	}

	/**
	 * Every _persistence_set_ accessor calls this before writing its field.
	 */
	public void _persistence_checkFetchedForSet(String attributeName) {
		if (!_persistence_isAttributeFetched(attributeName)) {
			EntityManagerImpl.processUnfetchedAttributeForSet(this, attributeName);
		}
	}

	protected transient List _persistence_relationshipInfo;

	@Override
	public List _persistence_getRelationships() {
		return _persistence_relationshipInfo;
	}

	@Override
	public void _persistence_setRelationships(List info) {
		this._persistence_relationshipInfo = info;
	}

	protected transient Link _persistence_href;

	@Override
	public Link _persistence_getHref() {
		return _persistence_href;
	}

	@Override
	public void _persistence_setHref(Link href) {
		this._persistence_href = href;
	}

	/**
	 * Like the href and relationship info, these links survive _persistence_post_clone.
	 */
	protected transient ItemLinks _persistence_links;

	@Override
	public ItemLinks _persistence_getLinks() {
		return _persistence_links;
	}

	@Override
	public void _persistence_setLinks(ItemLinks links) {
		this._persistence_links = links;
	}

	// rethrows any throwable unchecked, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so the original throwable propagates unchanged. The return type only
		// lets callers write "throw sneakyThrow(e)"; this never returns.
		throw (T) thrown;
	}

}
