/*
 * Defines the persistent base every entity extends: a generated integer key, an optimistic-lock
 * version, audit stamps, a read-only domain key and a disposed flag. Public getters and setters
 * first check that the object is not disposed. They then go through
 * _persistence_get_/_persistence_set_ accessors, which check the fetch group and report changes to
 * the change listener. Equality and hashing are based on the id, with equality also requiring the
 * same version. The remaining transient fields hold per-instance JPA state: session, cache key,
 * fetch group, relationships and REST links.
 */
package net.pelnono.app.tester.model.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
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
import org.eclipse.osbp.jpa.services.listener.EntityInfoListener;
import org.eclipse.osbp.runtime.common.annotations.CreateAt;
import org.eclipse.osbp.runtime.common.annotations.CreateBy;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.runtime.common.annotations.UpdateAt;
import org.eclipse.osbp.runtime.common.annotations.UpdateBy;
import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;

@MappedSuperclass
@EntityListeners(EntityInfoListener.class)
@SuppressWarnings("all")
public class BaseID implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {
  @Transient
  @Dispose
  private boolean disposed;
  
  /**
   * With IDENTITY generation the value stays 0 until the database assigns one on insert, and
   * equalVersions treats 0 as "not yet saved".
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "ID")
  private int id;
  
  /**
   * The JPA optimistic-lock counter; equalVersions also compares it, so two copies of one row
   * differ once either is updated.
   */
  @Version
  @Column(name = "VERSION")
  private int version;
  
  @CreateBy
  @Column(name = "CREATED_BY")
  private String createdBy;
  
  @CreateAt
  @Column(name = "CREATED")
  @Temporal(value = TemporalType.TIMESTAMP)
  @Properties(properties = { @Property(key = "date_time", value = "MINUTE") })
  @Valid
  private Date created;
  
  @UpdateBy
  @Column(name = "UPDATED_BY")
  private String updatedBy;
  
  @UpdateAt
  @Column(name = "UPDATED")
  @Temporal(value = TemporalType.TIMESTAMP)
  @Properties(properties = { @Property(key = "date_time", value = "MINUTE") })
  @Valid
  private Date updated;
  
  /**
   * Read-only in the UI; subclasses compute it, for example DerbylocalfileCompany.prepersist.
   */
  @ReadOnly
  @DomainKey
  @Column(name = "DOMKEY")
  @UIGroup(name = "navigationTest")
  private String domkey;
  
  static final long serialVersionUID = -5943721615537722055L;
  
  public BaseID() {
  }
  
  @Dispose
  public boolean isDisposed() {
    return this.disposed;
  }
  
  /**
   * Guard called first by each public accessor here; disposal is one-way, so after dispose() these
   * accessors always throw.
   */
  private void checkDisposed() {
    boolean _isDisposed = isDisposed();
    if (_isDisposed) {
      String _plus = ("Object already disposed: " + this);
      throw new RuntimeException(_plus);
    }
  }
  
  /**
   * Idempotent: a second call returns at once and only sets the flag; it releases nothing else.
   */
  @Dispose
  public void dispose() {
    boolean _isDisposed = isDisposed();
    if (_isDisposed) {
      return;
    }
    this.disposed = true;
  }
  
  /**
   * Delegates to the _persistence_ accessor so the fetch-group check also applies to direct API
   * use.
   */
  public int getId() {
    checkDisposed();
    return _persistence_get_id();

  }
  
  /**
   * Goes through _persistence_set_id, so a registered change listener sees the change.
   */
  public void setId(final int id) {
    checkDisposed();
    _persistence_set_id(id);
  }
  
  public int getVersion() {
    checkDisposed();
    return _persistence_get_version();

  }
  
  public void setVersion(final int version) {
    checkDisposed();
    _persistence_set_version(version);
  }
  
  public String getCreatedBy() {
    checkDisposed();
    return _persistence_get_createdBy();

  }
  
  public void setCreatedBy(final String createdBy) {
    checkDisposed();
    _persistence_set_createdBy(createdBy);
  }
  
  public Date getCreated() {
    checkDisposed();
    return _persistence_get_created();

  }
  
  public void setCreated(final Date created) {
    checkDisposed();
    _persistence_set_created(created);
  }
  
  public String getUpdatedBy() {
    checkDisposed();
    return _persistence_get_updatedBy();

  }
  
  public void setUpdatedBy(final String updatedBy) {
    checkDisposed();
    _persistence_set_updatedBy(updatedBy);
  }
  
  public Date getUpdated() {
    checkDisposed();
    return _persistence_get_updated();

  }
  
  public void setUpdated(final Date updated) {
    checkDisposed();
    _persistence_set_updated(updated);
  }
  
  public String getDomkey() {
    checkDisposed();
    return _persistence_get_domkey();

  }
  
  public void setDomkey(final String domkey) {
    checkDisposed();
    _persistence_set_domkey(domkey);
  }
  
  /**
   * equal if same class, same non-zero id and same version
   */
  public boolean equalVersions(final Object obj) {
    if ((this == obj)) {
      return true;
    }
    if ((obj == null)) {
      return false;
    }
    Class _class = this.getClass();
    Class _class_1 = obj.getClass();
    boolean _equals = _class.equals(_class_1);
    boolean _not = (!_equals);
    if (_not) {
      return false;
    }
    BaseID other = ((BaseID) obj);
    boolean _xifexpression = false;
    // Not equal when the ids differ or both are 0. For example ids 7 and 7 with versions 2 and 2
    // are equal, versions 2 and 3 are not, and two unsaved objects with id 0 are equal only when
    // they are the same instance.
    if (((other._persistence_get_id() != _persistence_get_id()) || ((other._persistence_get_id() == 0) && (_persistence_get_id() == 0)))) {
      _xifexpression = false;
    } else {
      boolean _xifexpression_1 = false;
      int _version = other._persistence_get_version();
      int _version_1 = _persistence_get_version();
      boolean _notEquals = (_version != _version_1);
      if (_notEquals) {
        _xifexpression_1 = false;
      } else {
        _xifexpression_1 = true;
      }
      _xifexpression = _xifexpression_1;
    }
    return _xifexpression;
  }
  
  /**
   * Equality therefore depends on id and version, so an entity's equality changes after it is
   * saved or updated.
   */
  public boolean equals(final Object obj) {
    return equalVersions(obj);
  }
  
  /**
   * Uses only the id, which equal objects always share; for id 5 the result is 31*1+5 = 36.
   */
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + _persistence_get_id();
    return result;
  }
  
  /**
   * callback-method called by JPA
   */
  @PreRemove
  protected void preRemove() {
  }

  /**
   * Clears the listener, fetch group, session and primary key so the copy is detached from the
   * source's persistence context.
   */
  public Object _persistence_post_clone() {
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    return this;
  }

  /**
   * Object.clone copies fields by reference, so both objects share the same Date instances and
   * collections.
   */
  public Object _persistence_shallow_clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      // rethrow passes the caught Throwable on unchanged, checked ones included.
      throw rethrow(e);
    }
  }

  public Object _persistence_getId() {
    return this._persistence_primaryKey;
  }

  /**
   * Cached primary key, kept apart from the id field and reset to null on clone.
   */
  protected transient Object _persistence_primaryKey;

  protected transient CacheKey _persistence_cacheKey;

  public void _persistence_setId(Object id) {
    this._persistence_primaryKey = id;
  }

  public CacheKey _persistence_getCacheKey() {
    return this._persistence_cacheKey;
  }

  public void _persistence_setCacheKey(CacheKey cacheKey) {
    this._persistence_cacheKey = cacheKey;
  }

  /**
   * Factory that builds a fresh blank instance; the argument is ignored by the constructor below.
   */
  public Object _persistence_new(PersistenceObject thisClone) {
    return new BaseID(thisClone);
  }

  public BaseID(PersistenceObject thisClone) {
  }

  /**
   * Attribute names are compared by reference with ==, so only the same interned string (a literal
   * such as "id") matches. Unknown names give null, and int fields come back boxed as Integer.
   */
  public Object _persistence_get(String attribute) {
    if (attribute == "updatedBy") {
      return this.updatedBy;
    } else if (attribute == "createdBy") {
      return this.createdBy;
    } else if (attribute == "created") {
      return this.created;
    } else if (attribute == "id") {
      return this.id;
    } else if (attribute == "version") {
      return this.version;
    } else if (attribute == "updated") {
      return this.updated;
    } else if (attribute == "domkey") {
      return this.domkey;
    }
    return null;
  }

  /**
   * Unknown names are silently ignored. For "id" and "version" a null value throws
   * NullPointerException on unboxing, and a non-Integer throws ClassCastException.
   */
  public void _persistence_set(String attribute, Object value) {
    if (attribute == "updatedBy") {
      this.updatedBy = (String) value;
    } else if (attribute == "createdBy") {
      this.createdBy = (String) value;
    } else if (attribute == "created") {
      this.created = (Date) value;
    } else if (attribute == "id") {
      this.id = ((Integer) value).intValue();
    } else if (attribute == "version") {
      this.version = ((Integer) value).intValue();
    } else if (attribute == "updated") {
      this.updated = (Date) value;
    } else if (attribute == "domkey") {
      this.domkey = (String) value;
    }
  }

  public String _persistence_get_updatedBy() {
    _persistence_checkFetched("updatedBy");
    return this.updatedBy;
  }

  public void _persistence_set_updatedBy(String updatedBy) {
    _persistence_checkFetchedForSet("updatedBy");
    _persistence_propertyChange("updatedBy", this.updatedBy, updatedBy);
    this.updatedBy = updatedBy;
  }

  public String _persistence_get_createdBy() {
    _persistence_checkFetched("createdBy");
    return this.createdBy;
  }

  public void _persistence_set_createdBy(String createdBy) {
    _persistence_checkFetchedForSet("createdBy");
    _persistence_propertyChange("createdBy", this.createdBy, createdBy);
    this.createdBy = createdBy;
  }

  public Date _persistence_get_created() {
    _persistence_checkFetched("created");
    return this.created;
  }

  public void _persistence_set_created(Date created) {
    _persistence_checkFetchedForSet("created");
    _persistence_propertyChange("created", this.created, created);
    this.created = created;
  }

  public int _persistence_get_id() {
    _persistence_checkFetched("id");
    return this.id;
  }

  /**
   * The old and new values are boxed into separate Integer objects, so the reference test in
   * _persistence_propertyChange passes even when the value is unchanged.
   */
  public void _persistence_set_id(int id) {
    _persistence_checkFetchedForSet("id");
    _persistence_propertyChange("id", new Integer(this.id), new Integer(id));
    this.id = id;
  }

  public int _persistence_get_version() {
    _persistence_checkFetched("version");
    return this.version;
  }

  public void _persistence_set_version(int version) {
    _persistence_checkFetchedForSet("version");
    _persistence_propertyChange("version", new Integer(this.version), new Integer(version));
    this.version = version;
  }

  public Date _persistence_get_updated() {
    _persistence_checkFetched("updated");
    return this.updated;
  }

  public void _persistence_set_updated(Date updated) {
    _persistence_checkFetchedForSet("updated");
    _persistence_propertyChange("updated", this.updated, updated);
    this.updated = updated;
  }

  public String _persistence_get_domkey() {
    _persistence_checkFetched("domkey");
    return this.domkey;
  }

  public void _persistence_set_domkey(String domkey) {
    _persistence_checkFetchedForSet("domkey");
    _persistence_propertyChange("domkey", this.domkey, domkey);
    this.domkey = domkey;
  }

  protected transient PropertyChangeListener _persistence_listener;

  public PropertyChangeListener _persistence_getPropertyChangeListener() {
    return this._persistence_listener;
  }

  public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
    this._persistence_listener = listener;
  }

  /**
   * No event unless a listener is set; the old and new values are compared by reference, so for
   * reference-typed fields, passing the same object fires nothing.
   */
  public void _persistence_propertyChange(String propertyName, Object oldValue, Object newValue) {
    if (this._persistence_listener != null && oldValue != newValue) {
       this._persistence_listener.propertyChange(new PropertyChangeEvent(this, propertyName, oldValue, newValue));
    }
  }

  protected transient Session _persistence_session;

  public Session _persistence_getSession() {
    return this._persistence_session;
  }

  public void _persistence_setSession(Session session) {
    this._persistence_session = session;
  }

  /**
   * Null means the whole entity is loaded; see _persistence_isAttributeFetched.
   */
  @Transient
  @XmlTransient
  protected FetchGroup _persistence_fetchGroup;

  public FetchGroup _persistence_getFetchGroup() {
    return this._persistence_fetchGroup;
  }

  public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
    this._persistence_fetchGroup = fetchGroup;
  }

  protected transient boolean _persistence_shouldRefreshFetchGroup;

  public boolean _persistence_shouldRefreshFetchGroup() {
    return this._persistence_shouldRefreshFetchGroup;
  }

  public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefresh) {
    this._persistence_shouldRefreshFetchGroup = shouldRefresh;
  }

  public void _persistence_resetFetchGroup() {
  }

  /**
   * True when there is no fetch group or the group lists the attribute.
   */
  public boolean _persistence_isAttributeFetched(String attribute) {
    return this._persistence_fetchGroup == null || this._persistence_fetchGroup.containsAttributeInternal(attribute);
  }

  /**
   * Unloaded attributes are handed to EntityManagerImpl.processUnfetchedAttribute before the field
   * is read.
   */
  public void _persistence_checkFetched(String attribute) {
    if (!_persistence_isAttributeFetched(attribute)) {
      org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttribute(this, attribute);
    }
  }

  /**
   * Same check before a write, using the set-specific handler.
   */
  public void _persistence_checkFetchedForSet(String attribute) {
    if (!_persistence_isAttributeFetched(attribute)) {
      org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
    }
  }

  protected transient List _persistence_relationshipInfo;

  public List _persistence_getRelationships() {
    return this._persistence_relationshipInfo;
  }

  public void _persistence_setRelationships(List relationships) {
    this._persistence_relationshipInfo = relationships;
  }

  protected transient ItemLinks _persistence_links;

  protected transient Link _persistence_href;

  public Link _persistence_getHref() {
    return this._persistence_href;
  }

  public void _persistence_setHref(Link href) {
    this._persistence_href = href;
  }

  public ItemLinks _persistence_getLinks() {
    return this._persistence_links;
  }

  public void _persistence_setLinks(ItemLinks links) {
    this._persistence_links = links;
  }

  /**
   * rethrows any throwable without declaring it
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
