/*
 * A standalone JPA entity for table UUIDTEST with a random-UUID string key and two string columns.
 * It implements all of its persistence hooks itself: the primary-key and cache-key slots, fetch
 * group, change listener, session and REST links. Each public accessor checks for disposal and
 * then calls a _persistence_ accessor. That accessor asks EclipseLink's EntityManagerImpl to deal
 * with unfetched attributes and reports each change to the listener. Equality and hashing depend
 * only on the id.
 */
package net.pelnono.app.tester.model.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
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
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;

@Entity
@Table(name = "UUIDTEST")
@DiscriminatorValue(value = "UUIDTEST")
public class Uuidtest implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking ,
		PersistenceWeavedRest{

	/**
	 * Transient, so the flag is never stored; once it is true, every public getter and setter
	 * throws.
	 */
	@Transient
	@Dispose
	private boolean disposed;
	/**
	 * Each new instance gets a random UUID string as its key at construction, so it has an id
	 * before it is persisted; a loaded row replaces it through _persistence_set.
	 */
	@Id
	@Column(name = "ID")
	private String id = UUID.randomUUID().toString();

	@DomainKey
	@Column(name = "STRINGKURZ")
	private String stringkurz;

	@Column(name = "STRINGLANG")
	private String stringlang;
	static final long serialVersionUID = 5253944096733544314L;
	
	
	@Dispose
	public boolean isDisposed() {
		return disposed;
	}

	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}

	/**
	 * Dispose only sets the flag; repeated calls do nothing more.
	 */
	@Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		disposed = true;
	}

	public String getId() {
		checkDisposed();		
		return _persistence_get_id();
	}
		
	public void setId(String id) {
		checkDisposed();		
		_persistence_set_id(id);
	}

	public String getStringkurz() {
		checkDisposed();		
		return _persistence_get_stringkurz();
	}
		
	public void setStringkurz(String stringkurz) {
		checkDisposed();		
		_persistence_set_stringkurz(stringkurz);
	}

	public String getStringlang() {
		checkDisposed();		
		return _persistence_get_stringlang();
	}
		
	public void setStringlang(String stringlang) {
		checkDisposed();		
		_persistence_set_stringlang(stringlang);
	}


	/**
	 * Two objects are equal when they are of exactly the same class and their ids match, and two
	 * null ids count as equal. A subclass instance never equals a Uuidtest because getClass is
	 * compared, not instanceof.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Uuidtest other = (net.pelnono.app.tester.model.entities.Uuidtest) obj;
		if (_persistence_get_id() == null) {
			if (other._persistence_get_id() != null) {
				return false;
			}
		} else if (!_persistence_get_id().equals(other._persistence_get_id())) {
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
		// The hash is 31 * 1 + id.hashCode(), or 31 for a null id; changing the id through setId
		// changes the hash, so the id must not change while the object sits in a hash-based
		// collection.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this._persistence_get_id() == null) ? 0 : this._persistence_get_id().hashCode());
		return result;
	}

	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Clears the listener, fetch group, session and primary key so the copy is not tied to the
	 * source's session; the cache key and the REST fields are left as copied.
	 */
	public Object _persistence_post_clone() {
		this._persistence_listener = null;
		// fetchgroup
		this._persistence_fetchGroup = null;
		// reset session
		this._persistence_session = null;
		
		this._persistence_primaryKey = null;
		return this;
	}

	/**
	 * Object.clone copies every field as it is, which works because the class implements
	 * Cloneable; any Throwable is rethrown unchecked.
	 */
	public Object _persistence_shallow_clone() {
		try {
			return super.clone();
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * The cast to T is erased, so a checked exception leaves without wrapping; the declared return
	 * type is never reached and only lets callers write "throw rethrow(e)".
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
	
	
	
	/**
	 * The slots that EclipseLink fills in are transient, so Java serialization skips them.
	 */
	protected transient Object _persistence_primaryKey;
	protected transient org.eclipse.persistence.internal.identitymaps.CacheKey _persistence_cacheKey;
	protected transient java.beans.PropertyChangeListener _persistence_listener;
	/**
	 * A null fetch group means every attribute counts as fetched (see
	 * _persistence_isAttributeFetched).
	 */
	@Transient
	@XmlTransient
	protected org.eclipse.persistence.queries.FetchGroup _persistence_fetchGroup;
	protected transient boolean _persistence_shouldRefreshFetchGroup;
	protected transient org.eclipse.persistence.sessions.Session _persistence_session;
	protected transient java.util.List _persistence_relationshipInfo;
	protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_href;
	protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_links;


	public Object _persistence_getId() {
		return  _persistence_primaryKey;
	}

	public void _persistence_setId(Object id) {
		 _persistence_primaryKey = id;
	}


	public CacheKey _persistence_getCacheKey() {
		return  _persistence_cacheKey;
	}

	public void _persistence_setCacheKey(CacheKey cacheKey) {
		 _persistence_cacheKey = cacheKey;
	}


	/**
	 * The snapshot is ignored; the new instance starts with a fresh random id.
	 */
	public Object _persistence_new(PersistenceObject snapshot) {
		return new Uuidtest();
	}


	/**
	 * Raw field lookup by name with no fetch check; an unknown name returns null.
	 */
	public Object _persistence_get(String name) {
		if (name == "stringkurz") return stringkurz;
		if (name == "stringlang") return stringlang;
		if (name == "id") return id;
		return null;
	}


	/**
	 * An unknown name is silently ignored.
	 */
	public void _persistence_set(String name, Object value) {
		if (name == "stringkurz") {
			this.stringkurz = (String) value;
			return;
		}
		if (name == "stringlang") {
			this.stringlang = (String) value;
			return;
		}
		if (name == "id") {
			this.id = (String) value;
			return;
		}
	}


	
	public String _persistence_get_stringkurz(){
		this._persistence_checkFetched("stringkurz");
		return this.stringkurz;
	}
	
	public void _persistence_set_stringkurz(String newValue){
		this._persistence_checkFetchedForSet("stringkurz");
		this._persistence_propertyChange("stringkurz", this.stringkurz, newValue);
		this.stringkurz = newValue;
	}

	
	public String _persistence_get_stringlang(){
		this._persistence_checkFetched("stringlang");
		return this.stringlang;
	}
	
	public void _persistence_set_stringlang(String newValue){
		this._persistence_checkFetchedForSet("stringlang");
		this._persistence_propertyChange("stringlang", this.stringlang, newValue);
		this.stringlang = newValue;
	}

	
	public String _persistence_get_id(){
		this._persistence_checkFetched("id");
		return this.id;
	}
	
	public void _persistence_set_id(String newValue){
		this._persistence_checkFetchedForSet("id");
		this._persistence_propertyChange("id", this.id, newValue);
		this.id = newValue;
	}

	

	
	public PropertyChangeListener _persistence_getPropertyChangeListener() {
		return  _persistence_listener;
	}

	public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
		 _persistence_listener = listener;
	}

	/**
	 * An event fires only when a listener is set and the old and new values differ by reference.
	 * Setting the same String instance stays silent, while "a" replaced by an equal but separate
	 * "a" still fires.
	 */
	public void _persistence_propertyChange(String name, Object oldValue, Object newValue) {
		if (_persistence_listener != null && oldValue != newValue) {
			_persistence_listener.propertyChange(new PropertyChangeEvent(this, name, oldValue, newValue));
		}
	}

	public Session _persistence_getSession() {
		return  _persistence_session;
	}

	public void _persistence_setSession(Session session) {
		 _persistence_session = session;
	}


	
	
	public org.eclipse.persistence.queries.FetchGroup _persistence_getFetchGroup() {
		return _persistence_fetchGroup;
	}

	public void _persistence_setFetchGroup(org.eclipse.persistence.queries.FetchGroup fetchGroup) {
		_persistence_fetchGroup = fetchGroup;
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
	 * An attribute counts as loaded when no fetch group is set, meaning the whole object was read,
	 * or when the group contains it.
	 */
	public boolean _persistence_isAttributeFetched(String attribute) {
		return (_persistence_fetchGroup == null) || _persistence_fetchGroup.containsAttributeInternal(attribute);
	}

	/**
	 * A read of an attribute outside the fetch group is handed to
	 * EntityManagerImpl.processUnfetchedAttribute before the caller reads the field.
	 */
	public void _persistence_checkFetched(String attribute) {
		if (!_persistence_isAttributeFetched(attribute)) {
			org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttribute(this, attribute);	
		}
	}

	/**
	 * The same check for writes goes to processUnfetchedAttributeForSet, so a partially loaded
	 * object is dealt with before the change event and assignment.
	 */
	public void _persistence_checkFetchedForSet(String attribute) {
		if (!_persistence_isAttributeFetched(attribute)) {
			org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);	
		}
	}
	
	
	
	
	public java.util.List _persistence_getRelationships() {
		return _persistence_relationshipInfo;
	}

	public void _persistence_setRelationships(java.util.List newList) {
		_persistence_relationshipInfo = newList;
	}

	

	/**
	 * The href and item links are only stored and returned here, for EclipseLink's JPA-RS REST
	 * support.
	 */
	public org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_getHref() {
		return _persistence_href ;
	}
	public void _persistence_setHref(org.eclipse.persistence.internal.jpa.rs.metadata.model.Link href) {
		_persistence_href = href;
	}

	public org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_getLinks() {
		return _persistence_links;
	}
	public void _persistence_setLinks(org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks links) {
		_persistence_links = links;
	}
	}
