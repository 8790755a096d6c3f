/*
 * Mapped superclass that gives JPA entities a random string UUID key and an integer
 * optimistic-lock version, along with the EclipseLink persistence-object hooks that the provider
 * calls. The public id and version accessors first reject disposed instances and then go through
 * the _persistence_get_/_set_ accessors. Those accessors check the current fetch group, passing
 * unfetched attributes to EntityManagerImpl, and report changes to any registered
 * PropertyChangeListener before writing the field. Equality compares the runtime class, the id and
 * the version, while the hash uses only the id. The remaining transient fields hold provider
 * state, which is read and written through plain accessors and partly reset after a shallow clone.
 */
package net.pelnono.app.bdi.ex.model.base.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PreRemove;
import javax.persistence.Transient;
import javax.persistence.Version;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MappedSuperclass
@EntityListeners(value = {EntityInfoListener.class })
public class BaseUUID implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {
	// Each instance built this way gets a fresh random UUID string before it is persisted, for
	// example 36 characters in the 8-4-4-4-12 hex layout, which fits the 48-character ID column.
	public BaseUUID() {
		id = java.util.UUID.randomUUID().toString();
	}

	// Transient, so it is never stored; once dispose() sets it, nothing in this class clears it,
	// and every public id or version accessor throws from then on.
	@Transient
	@Dispose
	private boolean disposed;

	private static Logger log = LoggerFactory.getLogger(BaseUUID.class);

	@Column(name = "ID", length = 48)
	@Id
	private String id;

	// Optimistic-lock counter that the JPA provider advances on update; it also takes part in
	// equals, so the same row at two versions compares unequal.
	@Version
	@Column(name = "VERSION")
	private int version;

	@Dispose
	public boolean isDisposed() {
		return disposed;
	}

	// Only the four public id and version accessors call this guard; it throws an unchecked
	// RuntimeException whose message includes toString() of the object.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}

	}

	// A repeated call returns early and leaves the state unchanged.
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		disposed = true;
	}

	// Reads through _persistence_get_id rather than the field, so the fetch-group check runs after
	// the disposal check; the other three public accessors follow the same order.
	public String getId() {
		checkDisposed();
		return _persistence_get_id();
	}

	public void setId(String id) {
		checkDisposed();
		_persistence_set_id(id);
	}

	public int getVersion() {
		checkDisposed();
		return _persistence_get_version();
	}

	public void setVersion(int version) {
		checkDisposed();
		_persistence_set_version(version);
	}

	// Equal only with the exact same runtime class, the same id (two null ids count as equal) and
	// the same version, so id "a" at version 1 and id "a" at version 2 differ. It reads through
	// the _persistence_ accessors and does not call checkDisposed, so comparing disposed instances
	// does not throw.
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		BaseUUID _tableBaseUUID = (BaseUUID) obj;
		if (_persistence_get_id() == null) {
			if (_tableBaseUUID._persistence_get_id() != null)
				return false;
		} else if (!_persistence_get_id().equals(_tableBaseUUID._persistence_get_id()))
			return false;
		if (_tableBaseUUID._persistence_get_version() != _persistence_get_version())
			return false;
		return true;
	}

	@Override
	public boolean equals(Object obj) {
		return equalVersions(obj);
	}

	// Hashes the id alone, so objects that are equal under equalVersions always share a hash, even
	// though the version is ignored; a null id gives 31 * 1 + 0 = 31.
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_persistence_get_id() == null) ? 0 : _persistence_get_id().hashCode());
		return result;
	}

	@PreRemove
	protected void preRemove() {

	}

	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();

		return superindexes;
	}

	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {

	}

	static final long serialVersionUID = 2053901016171359563L;

	// The provider's cached key object, separate from the id field; it is read and written only
	// through _persistence_getId and _persistence_setId, and _persistence_post_clone clears it.
	protected transient Object _persistence_primaryKey;
	protected transient CacheKey _persistence_cacheKey;
	protected transient PropertyChangeListener _persistence_listener;
	// Excluded from mapping and XML binding by annotation; a null value means every attribute
	// counts as fetched.
	@Transient
	@XmlTransient
	protected FetchGroup _persistence_fetchGroup;
	protected transient boolean _persistence_shouldRefreshFetchGroup;
	protected transient Session _persistence_session;
	protected transient List _persistence_relationshipInfo;
	protected transient Link _persistence_href;
	protected transient ItemLinks _persistence_links;

	// Clears the listener, fetch group, session and primary key that a shallow clone copied by
	// reference; the cache key, relationships and links stay shared with the source.
	public Object _persistence_post_clone() {
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	// Object.clone makes a field-by-field copy; any throwable is passed on unwrapped through
	// sneakyRethrow instead of being wrapped.
	@Override
	public Object _persistence_shallow_clone() {
		try {
			return super.clone();
		} catch (Throwable ex) {
			throw sneakyRethrow(ex);
		}
	}

	@Override
	public Object _persistence_getId() {
		return _persistence_primaryKey;
	}

	@Override
	public void _persistence_setId(Object id) {
		_persistence_primaryKey = id;
	}

	@Override
	public CacheKey _persistence_getCacheKey() {
		return _persistence_cacheKey;
	}

	public void _persistence_setCacheKey(CacheKey cacheKey) {
		_persistence_cacheKey = cacheKey;
	}

	@Override
	public Object _persistence_new(PersistenceObject source) {
		return new BaseUUID(source);
	}

	public BaseUUID(PersistenceObject source) {
	}

	// Reads the raw field with no fetch-group or disposal check; version comes back boxed as an
	// Integer, and any unknown name yields null.
	@Override
	public Object _persistence_get(String arg0) {
		if (arg0 == "id") {
			return id;
		}
		if (arg0 == "version") {
			return version;
		}
		return null;
	}

	// Writes the field directly, with no listener event and no fetch-group check, and ignores
	// unknown names; a null value for "version" fails with a NullPointerException while unboxing.
	@Override
	public void _persistence_set(String arg0, Object arg1) {
		if (arg0 == "id") {
			id = (java.lang.String) arg1;
			return;
		}
		if (arg0 == "version") {
			version = (int) arg1;
			return;
		}
	}

	public String _persistence_get_id() {
		_persistence_checkFetched("id");
		return this.id;
	}

	// The fetch check and the change event come before the assignment, so the listener still sees
	// the previous id as the old value.
	public void _persistence_set_id(String arg0) {
		_persistence_checkFetchedForSet("id");
		_persistence_propertyChange("id", this.id, arg0);
		this.id = arg0;
	}

	public int _persistence_get_version() {
		_persistence_checkFetched("version");
		return this.version;
	}

	public void _persistence_set_version(int arg0) {
		_persistence_checkFetchedForSet("version");
		// distinct boxes so the listener is always notified
		_persistence_propertyChange("version", new Integer(this.version), new Integer(arg0));
		this.version = arg0;
	}

	public PropertyChangeListener _persistence_getPropertyChangeListener() {
		return _persistence_listener;
	}

	public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
		_persistence_listener = listener;
	}

	// Skips the event when no listener is set or when old and new are the same reference; because
	// the check is by identity, two equal but distinct strings still fire an event.
	public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
		if (_persistence_listener == null || oldValue == newValue) {
			return;
		}
		_persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
	}

	public Session _persistence_getSession() {
		return _persistence_session;
	}

	public void _persistence_setSession(Session session) {
		_persistence_session = session;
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
		this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
	}

	@Override
	public void _persistence_resetFetchGroup() {
	}

	// With no fetch group, everything counts as loaded; otherwise the group's
	// containsAttributeInternal decides membership.
	public boolean _persistence_isAttributeFetched(String attribute) {
		return _persistence_fetchGroup == null || _persistence_fetchGroup.containsAttributeInternal(attribute);
	}

	// When the attribute lies outside the fetch group, this entity is handed to
	// EntityManagerImpl.processUnfetchedAttribute before the getter reads the field.
	public void _persistence_checkFetched(String attribute) {
		if (!_persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttribute((FetchGroupTracker) this, attribute);
		}
	}

	// The setter counterpart; it routes unfetched attributes to processUnfetchedAttributeForSet
	// before the value is overwritten.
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

	/** Rethrows the given throwable unchecked, without wrapping it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
