/*
 * Holds the shared persistent state for entities keyed by a string id: the id, an optimistic-lock
 * version, a creation date and an integer creation time, plus a disposed flag that is never
 * stored. Public accessors check the disposed flag and then go through _persistence_get_ and
 * _persistence_set_ methods. Those consult the fetch group via _persistence_checkFetched and
 * report writes through _persistence_propertyChange. The other _persistence_ members keep the
 * EclipseLink session, cache key, primary key, fetch group, relationship and link state that the
 * provider reads and writes through its interfaces. Equality combines class, id and version, while
 * the hash uses the id alone.
 */
package net.pelnono.app.bdi.ex.model.base.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PreRemove;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.jpa.services.listener.EntityInfoListener;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base entity with a generated string primary key and version based optimistic locking.
 * 
 */
@MappedSuperclass
@EntityListeners(EntityInfoListener.class)
@SuppressWarnings("all")
public class BaseSEQ implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject,
    FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking,
    PersistenceWeavedRest {
  private static Logger log = LoggerFactory.getLogger(BaseSEQ.class);
  
  /**
   * A random UUID string is 36 characters (32 hex digits plus four hyphens), which fits the
   * 48-character column.
   */
  @Id
  @Column(name = "ID", length = 48)
  private String id;
  
  /**
   * The JPA provider checks and increments this on update for optimistic locking.
   */
  @Version
  @Column(name = "VERSION")
  private int version;
  
  /**
   * TemporalType.DATE keeps only the calendar date, so no time of day is stored in this column.
   */
  @Column(name = "CREATION_DATE")
  @Temporal(TemporalType.DATE)
  @Valid
  private Date creationDate;
  
  /**
   * Plain integer with no temporal mapping; its meaning is set by whoever writes it.
   */
  @Column(name = "CREATION_TIME")
  private int creationTime;
  
  @Transient
  @Dispose
  private boolean disposed;
  
  /**
   * The constructor of the persistent model class BaseSEQ.
   */
  public BaseSEQ() {
    super();
    // Objects built with this constructor get a random id at once, before any persist, so equals
    // and hashCode have an id from the start.
    this.id = UUID.randomUUID().toString();
  }
  
  @Dispose
  public boolean isDisposed() {
    return disposed;
  }
  
  private void checkDisposed(){
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  @Dispose
  public void dispose(){
    if(isDisposed()) {
      return;
    }
    // Only sets the flag. Afterwards the public accessors throw, while equals, hashCode and the
    // _persistence_ methods still work because they do not call checkDisposed.
    disposed = true;
  }
  
  /**
   * Returns the id; fails if the object is disposed.
   */
  public String getId() {
    checkDisposed();
    return _persistence_get_id();
  }
  
  /**
   * Sets the id; fails if the object is disposed.
   */
  public void setId(final String id) {
    checkDisposed();
    _persistence_set_id(id);
  }
  
  /**
   * Returns the version; fails if the object is disposed.
   */
  public int getVersion() {
    checkDisposed();
    return _persistence_get_version();
  }
  
  /**
   * Sets the version; fails if the object is disposed.
   */
  public void setVersion(final int version) {
    checkDisposed();
    _persistence_set_version(version);
  }
  
  /**
   * Returns the creation date; fails if the object is disposed.
   */
  public Date getCreationDate() {
    checkDisposed();
    return _persistence_get_creationDate();
  }
  
  /**
   * Sets the creation date; fails if the object is disposed.
   */
  public void setCreationDate(final Date creationDate) {
    checkDisposed();
    _persistence_set_creationDate(creationDate);
  }
  
  public int getCreationTime() {
    checkDisposed();
    return _persistence_get_creationTime();
  }
  
  public void setCreationTime(final int creationTime) {
    checkDisposed();
    _persistence_set_creationTime(creationTime);
  }
  
  /**
   * Returns true when both objects have the same class, the same id (both null or equal) and the
   * same version. For example, the same row loaded at version 3 and at version 4 compares unequal.
   * Reading through the _persistence_get_ methods lets a disposed object still be compared.
   */
  public boolean equalVersions(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Exact class match, so a subclass instance never equals a parent-class instance, even with
    // the same id.
    if (this.getClass() != obj.getClass()) {
      return false;
    }
    BaseSEQ other = (BaseSEQ) obj;
    if (_persistence_get_id() == null) {
      if (other._persistence_get_id() != null) {
        return false;
      }
    } else {
      if (!_persistence_get_id().equals(other._persistence_get_id())) {
        return false;
      }
    }
    if (other._persistence_get_version() != _persistence_get_version()) {
      return false;
    }
    return true;
  }
  
  @Override
  public boolean equals(final Object obj) {
    return equalVersions(obj);
  }
  
  @Override
  public int hashCode() {
    // Only the id feeds the hash, which fits equals because equal objects share an id. A null id
    // hashes to 31 (31 * 1 + 0). A version bump leaves the hash unchanged even though equals then
    // fails against the older copy.
    final int prime = 31;
    int result = 1;
    result = prime * result + (_persistence_get_id() == null ? 0 : _persistence_get_id().hashCode());
    return result;
  }
  
  @PreRemove
  protected void preRemove() {
    try {
      // do nothing as a default!
    } catch (Exception e) {
      // no exception processing in PreRemove possible!
      BaseSEQ.log.error("exception in preRemove: ", e);
    }
  }
  
  public List<Class<? extends IEntity>> getSuperindexEntities() {
    // A new empty list on each call: by default no superindex entities are reported.
    ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();
    return superindexes;
  }
  
  public void updateSuperindexes(final EntityManager entityManager, final PersistenceMode persistenceMode) {
  }
  
  /**
   * Clears the clone's listener, fetch group, session and cached primary key, so the copy shares
   * no change tracking or session state with its source.
   */
  public Object _persistence_post_clone() {
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
    
  }
  
  public Object _persistence_shallow_clone() {
    try {
      // Object.clone makes a field-by-field copy, allowed because the class implements Cloneable.
      // Reference fields such as creationDate stay shared with the source.
      return super.clone();
      
    } catch (Throwable _t) {
      // rethrow lets any Throwable escape unchecked; the throw keyword only tells the compiler
      // that this branch ends.
      throw rethrow(_t);
      
    }
  }
  
  /**
   * Provides the unique serial version id of the class BaseSEQ.
   */
  static final long serialVersionUID = 4508388282867333809l;
  
  /**
   * Primary key cached for the provider through _persistence_getId and _persistence_setId, kept
   * apart from the id column field.
   */
  protected transient java.lang.Object _persistence_primaryKey;
  
  protected transient org.eclipse.persistence.internal.identitymaps.CacheKey _persistence_cacheKey;
  
  protected transient java.beans.PropertyChangeListener _persistence_listener;
  
  @Transient
  @XmlTransient
  protected org.eclipse.persistence.queries.FetchGroup _persistence_fetchGroup;
  
  protected transient boolean _persistence_shouldRefreshFetchGroup;
  
  protected transient org.eclipse.persistence.sessions.Session _persistence_session;
  
  protected transient java.util.List _persistence_relationshipInfo;
  
  protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_href;
  
  protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_links;
  
  public java.lang.Object _persistence_getId() {
    return _persistence_primaryKey;
    
  }
  
  public void _persistence_setId(final java.lang.Object primaryKey) {
    _persistence_primaryKey = primaryKey;
  }
  
  public org.eclipse.persistence.internal.identitymaps.CacheKey _persistence_getCacheKey() {
    return _persistence_cacheKey;
    
  }
  
  public void _persistence_setCacheKey(final org.eclipse.persistence.internal.identitymaps.CacheKey key) {
    _persistence_cacheKey = key;
  }
  
  public Object _persistence_new(final PersistenceObject object) {
    // Uses the PersistenceObject constructor, which skips the UUID assignment. Instances created
    // this way start with a null id until _persistence_set fills it.
    return new BaseSEQ(object);
    
  }
  
  /**
   * Leaves id null, unlike the no-argument constructor.
   */
  public BaseSEQ(final PersistenceObject object) {
    super();
  }
  
  public Object _persistence_get(final String name) {
    // Names are matched by reference, so only the same string instances, such as the interned
    // literals, hit. int fields are returned boxed, and unknown names yield null.
    if (name == "creationTime") {
      return creationTime;
      
    }
    if (name == "id") {
      return id;
      
    }
    if (name == "creationDate") {
      return creationDate;
      
    }
    if (name == "version") {
      return version;
      
    }
    return null;
    
  }
  
  /**
   * Unknown names are ignored without error. A null value for creationTime or version throws
   * NullPointerException when the Integer is unboxed.
   */
  public void _persistence_set(final String name, final Object value) {
    if (name == "creationTime") {
      creationTime = (Integer)value;
      return;
    }
    if (name == "id") {
      id = (String)value;
      return;
    }
    if (name == "creationDate") {
      creationDate = (Date)value;
      return;
    }
    if (name == "version") {
      version = (Integer)value;
      return;
    }
  }
  
  public int _persistence_get_creationTime() {
    _persistence_checkFetched("creationTime");
    return creationTime;
  }
  
  public void _persistence_set_creationTime(final int creationTime) {
    _persistence_checkFetchedForSet("creationTime");
    // Fresh Integer objects always differ by reference, so the listener is called even when the
    // value is unchanged.
    _persistence_propertyChange("creationTime", new Integer(this.creationTime), new Integer(creationTime));
    this.creationTime = creationTime;
  }
  
  public String _persistence_get_id() {
    _persistence_checkFetched("id");
    return id;
  }
  
  public void _persistence_set_id(final String id) {
    // The fetch check and change report both run before the assignment, so the listener receives
    // the previous id as the old value.
    _persistence_checkFetchedForSet("id");
    _persistence_propertyChange("id", this.id, id);
    this.id = id;
  }
  
  public Date _persistence_get_creationDate() {
    _persistence_checkFetched("creationDate");
    return creationDate;
  }
  
  public void _persistence_set_creationDate(final Date creationDate) {
    _persistence_checkFetchedForSet("creationDate");
    _persistence_propertyChange("creationDate", this.creationDate, creationDate);
    this.creationDate = creationDate;
  }
  
  public int _persistence_get_version() {
    _persistence_checkFetched("version");
    return version;
  }
  
  public void _persistence_set_version(final int version) {
    _persistence_checkFetchedForSet("version");
    _persistence_propertyChange("version", new Integer(this.version), new Integer(version));
    this.version = version;
  }
  
  public java.beans.PropertyChangeListener _persistence_getPropertyChangeListener() {
    return _persistence_listener;
    
  }
  
  public void _persistence_setPropertyChangeListener(final java.beans.PropertyChangeListener listener) {
    _persistence_listener = listener;
  }
  
  public void _persistence_propertyChange(final String name, final Object oldValue, final Object newValue) {
    // Notifies only when a listener is attached and the two values are different references.
    // Passing the same String or Date instance again sends nothing, while equal but distinct
    // objects still trigger an event.
    if ((_persistence_listener != null)
        && (oldValue != newValue)) {
      _persistence_listener.propertyChange(new java.beans.PropertyChangeEvent(this, name, oldValue, newValue));
    }
  }
  
  public org.eclipse.persistence.sessions.Session _persistence_getSession() {
    return _persistence_session;
  }
  
  public void _persistence_setSession(final org.eclipse.persistence.sessions.Session session) {
    _persistence_session = session;
  }
  
  public org.eclipse.persistence.queries.FetchGroup _persistence_getFetchGroup() {
    return _persistence_fetchGroup;
  }
  
  public void _persistence_setFetchGroup(final org.eclipse.persistence.queries.FetchGroup group) {
    _persistence_fetchGroup = group;
  }
  
  public boolean _persistence_shouldRefreshFetchGroup() {
    return _persistence_shouldRefreshFetchGroup;
  }
  
  public void _persistence_setShouldRefreshFetchGroup(final boolean shouldRefresh) {
    _persistence_shouldRefreshFetchGroup = shouldRefresh;
  }
  
  public void _persistence_resetFetchGroup() {
  }
  
  public boolean _persistence_isAttributeFetched(final String attributeName) {
    // With no fetch group every attribute counts as fetched; otherwise only attributes the group
    // contains do.
    return ((_persistence_fetchGroup == null) || _persistence_fetchGroup.containsAttributeInternal(attributeName));
  }
  
  public void _persistence_checkFetched(final String attributeName) {
    if (!_persistence_isAttributeFetched(attributeName)) {
      // Hands the unfetched attribute to EclipseLink's EntityManagerImpl before the field is read;
      // the set variant below does the same before a write.
      org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttribute(((org.eclipse.persistence.queries.FetchGroupTracker)(this)), attributeName);
    }
  }
  
  public void _persistence_checkFetchedForSet(final String attributeName) {
    if (!_persistence_isAttributeFetched(attributeName)) {
      org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttributeForSet(((org.eclipse.persistence.queries.FetchGroupTracker)(this)), attributeName);
    }
  }
  
  public java.util.List _persistence_getRelationships() {
    return _persistence_relationshipInfo;
  }
  
  public void _persistence_setRelationships(final java.util.List list) {
    _persistence_relationshipInfo = list;
  }
  
  public org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_getHref() {
    return _persistence_href;
  }
  
  public void _persistence_setHref(final org.eclipse.persistence.internal.jpa.rs.metadata.model.Link link) {
    _persistence_href = link;
  }
  
  public org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_getLinks() {
    return _persistence_links;
  }
  
  public void _persistence_setLinks(final org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks links) {
    _persistence_links = links;
  }
  
  /**
   * The unchecked cast to T, which the caller infers as RuntimeException, lets a checked Throwable
   * be thrown without a throws clause. The method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
    throw (T) t;
  }
}
