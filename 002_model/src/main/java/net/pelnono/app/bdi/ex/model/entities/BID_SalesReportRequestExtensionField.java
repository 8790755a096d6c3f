/*
 * Persists one name/value pair attached to a sales report request item as a JPA entity in table
 * WS81 of persistence unit BID. Public getters and setters first reject use after dispose() and
 * then go through the _persistence_ accessors. Those accessors consult the EclipseLink fetch
 * group, report changes to the registered PropertyChangeListener, and read and write requestItem
 * through a lazy value holder. setRequestItem tells the old and the new item about the move
 * through their internal extension field methods, and the pre-persist callback clears the
 * processed flag before each insert. Equality and hash codes rest on the string id alone.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "WS81")
@DiscriminatorValue("WS81")
@SuppressWarnings("all")
public class BID_SalesReportRequestExtensionField implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {
  /**
   * Used only by prePersistHook, to log a failure before it is rethrown.
   */
  private static Logger log = LoggerFactory.getLogger(BID_SalesReportRequestExtensionField.class);
  
  /**
   * Transient for JPA, so it is never stored and every instance read from the database starts out
   * not disposed; checkDisposed reads it.
   */
  @Transient
  @Dispose
  private boolean disposed;
  
  private static IPersistenceService persistenceService;
  
  public static String getPersistenceUnit() {
    return "BID";
  }
  
  public static String GetMultiTenantPropertyID() {
    return "";
  }
  
  /**
   * Primary key, set to a random UUID string as soon as an instance is built, so a new entity has
   * an id before it is persisted; the 36-character UUID text fits the 48-character column. setId
   * or the persistence layer can replace it.
   */
  @Column(length = 48, name = "ID")
  @Id
  private String id = UUID.randomUUID().toString();
  
  @Column(name = "CCID")
  private long ccid;
  
  /**
   * Cleared by fillContent on every persist, whatever value the caller set beforehand.
   */
  @Column(name = "PROCESSED")
  private boolean processed;
  
  @Column(name = "FIELD_NAME")
  private String fieldName;
  
  @Column(name = "FIELD_VALUE")
  private String fieldValue;
  
  /**
   * Lazily loaded owning side of the link to the request item, stored in column REQUEST_ITEM_ID;
   * reads and writes go through _persistence_requestItem_vh, so the related item is loaded only
   * when it is asked for.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "REQUEST_ITEM_ID")
  private BID_SalesReportRequestItem requestItem;
  
  static final long serialVersionUID = 8474288160294733224L;
  
  @Dispose
  public boolean isDisposed() {
    return disposed;
  }
  
  /**
   * Called first by every public property getter and setter; after dispose() they throw a
   * RuntimeException naming this object instead of touching state.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Only sets the flag and releases nothing, so a second call returns at once. Afterwards
   * internalSetRequestItem, fillContent, equals and hashCode still run, because they skip
   * checkDisposed.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    
    disposed = true;
  }
  
  public BID_SalesReportRequestExtensionField() {
    super();
  }
  
  public String getId() {
    checkDisposed();
    return this._persistence_get_id();
  }
  
  public void setId(final String id) {
    checkDisposed();
    this._persistence_set_id(id);
  }
  
  public long getCcid() {
    checkDisposed();
    return this._persistence_get_ccid();
  }
  
  public void setCcid(final long ccid) {
    checkDisposed();
    this._persistence_set_ccid(ccid);
  }
  
  public boolean getProcessed() {
    checkDisposed();
    return this._persistence_get_processed();
  }
  
  public void setProcessed(final boolean processed) {
    checkDisposed();
    this._persistence_set_processed(processed);
  }
  
  public String getFieldName() {
    checkDisposed();
    return this._persistence_get_fieldName();
  }
  
  public void setFieldName(final String fieldName) {
    checkDisposed();
    this._persistence_set_fieldName(fieldName);
  }
  
  public String getFieldValue() {
    checkDisposed();
    return this._persistence_get_fieldValue();
  }
  
  public void setFieldValue(final String fieldValue) {
    checkDisposed();
    this._persistence_set_fieldValue(fieldValue);
  }
  
  public BID_SalesReportRequestItem getRequestItem() {
    checkDisposed();
    return this._persistence_get_requestItem();
  }
  
  /**
   * Reads the current item before overwriting it so the old item can be told to drop this field,
   * then sets the owning side and tells the new item to add it. Moving from item A to item B calls
   * A.internalRemoveFromExtensionFields and then B.internalAddToExtensionFields. Passing null
   * notifies the old item and no new one.
   */
  public void setRequestItem(final BID_SalesReportRequestItem requestItem) {
    checkDisposed();
    if (_persistence_get_requestItem() != null) {
      _persistence_get_requestItem().internalRemoveFromExtensionFields(this);
    }
    // set the owning side of the relation
    this.internalSetRequestItem(requestItem);
    if (_persistence_get_requestItem() != null) {
      _persistence_get_requestItem().internalAddToExtensionFields(this);
    }
  }
  
  /**
   * Changes only this side of the relation, with no disposal check and no call into either item;
   * setRequestItem wraps it with those calls.
   */
  public void internalSetRequestItem(final BID_SalesReportRequestItem requestItem) {
    this._persistence_set_requestItem(requestItem);
  }
  
  /**
   * resets the processed flag
   */
  public void fillContent() {
    // Goes through the setter, so a registered listener sees the change; there is no disposal
    // check here.
    this._persistence_set_processed(false);
  }
  
  /**
   * Same class plus equal id strings, or both ids null, makes two objects equal, whatever their
   * other fields hold. getClass must match exactly, so a subclass instance never equals a base
   * instance.
   */
  public boolean equalVersions(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    final BID_SalesReportRequestExtensionField other = (BID_SalesReportRequestExtensionField) obj;
    if (this._persistence_get_id() == null) {
      if (other._persistence_get_id() != null) {
        return false;
      }
    } else if (!this._persistence_get_id().equals(other._persistence_get_id())) {
      return false;
    }
    return true;
  }
  
  /**
   * entities are equal if their ids are equal
   */
  @Override
  public boolean equals(final Object obj) {
    return equalVersions(obj);
  }
  
  /**
   * Uses only the id, matching equals; a null id gives 31 * 1 + 0 = 31. Changing the id while the
   * object sits in a HashSet or HashMap leaves it filed under its old hash.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this._persistence_get_id() == null) ? 0 : this._persistence_get_id().hashCode());
    return result;
  }
  
  @PreRemove
  protected void preRemove() {
    
  }
  
  /**
   * Returns the superindex entities; this entity has none.
   */
  public List<Class<? extends IEntity>> getSuperindexEntities() {
    // Builds a new empty list on every call, so a caller that adds to it changes nothing shared.
    final ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
    return superindexes;
  }
  
  public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
    
  }
  
  public static void fullyRebuildSuperindexes(EntityManager entityManager) {
    
  }
  
  public static boolean needsFullySuperindexRebuild() {
    return false;
  }
  
  /**
   * JPA calls this before the insert. Any exception is logged and then rethrown, so the persist
   * still fails.
   */
  @PrePersist
  protected void prePersistHook() {
    
    try {
      fillContent();
    } catch (Exception e) {
      log.error("exception in prePersistHook: ", e);
      throw e;
    }
    
  }
  
  @PostPersist
  protected void postPersistHook() {
    
  }
  
  @PostUpdate
  protected void postUpdateHook() {
    
  }
  
  /**
   * Runs on a shallow copy. The lazy holder for requestItem is cloned so the copy does not share
   * the source's holder, and the listener, fetch group, session and cached primary key are cleared
   * so the copy carries none of the source's tracking state.
   */
  public Object _persistence_post_clone() {
    if (this._persistence_requestItem_vh != null) {
      this._persistence_requestItem_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_requestItem_vh.clone();
    }
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    return this;
  }
  
  /**
   * Object.clone copies every field as it stands; the class implements Cloneable, and any
   * Throwable is rethrown unchecked through sneakyThrow.
   */
  public Object _persistence_shallow_clone() {
    try {
      return super.clone();
    }catch (java.lang.Throwable throwable){
      throw sneakyThrow(throwable);
    }
  }
  
  /**
   * Primary key object cached for EclipseLink, separate from the id column field; Java transient,
   * so it is not serialized.
   */
  protected transient Object _persistence_primaryKey;
  
  @Override
  public Object _persistence_getId() {
    return _persistence_primaryKey;
  }
  
  
  public void _persistence_setId(final Object primaryKey) {
    this._persistence_primaryKey = primaryKey;
  }
  
  protected transient CacheKey _persistence_cacheKey;
  
  @Override
  public CacheKey _persistence_getCacheKey() {
    return _persistence_cacheKey;
  }
  
  
  public void _persistence_setCacheKey(final CacheKey key) {
    this._persistence_cacheKey = key;
  }
  
  /**
   * Builds a blank instance and ignores original; the new instance carries its own random id until
   * the provider overwrites it.
   */
  public Object _persistence_new(final PersistenceObject original) {
    return new BID_SalesReportRequestExtensionField();
  }
  
  /**
   * Name-based read of the raw fields with no fetch-group check and no lazy loading, so
   * requestItem can be null while its holder still has an unloaded value. Unknown names return
   * null.
   */
  public Object _persistence_get(final String attribute) {
    if (attribute == "processed") {
      return this.processed;
    }
    if (attribute == "fieldName") {
      return this.fieldName;
    }
    if (attribute == "ccid") {
      return this.ccid;
    }
    if (attribute == "requestItem") {
      return this.requestItem;
    }
    if (attribute == "id") {
      return this.id;
    }
    if (attribute == "fieldValue") {
      return this.fieldValue;
    }
    return null;
  }
  
  /**
   * Counterpart of _persistence_get that writes raw fields without change events. Each value is
   * cast to its field's type, so a wrong type throws ClassCastException, and null for processed or
   * ccid throws NullPointerException on unboxing. Unknown names are ignored.
   */
  public void _persistence_set(final String attribute, final Object value) {
    if (attribute == "processed") {
      this.processed = (Boolean)value;
      return;
    }
    if (attribute == "fieldName") {
      this.fieldName = (String)value;
      return;
    }
    if (attribute == "ccid") {
      this.ccid = (Long)value;
      return;
    }
    if (attribute == "requestItem") {
      this.requestItem = (BID_SalesReportRequestItem)value;
      return;
    }
    if (attribute == "id") {
      this.id = (String)value;
      return;
    }
    if (attribute == "fieldValue") {
      this.fieldValue = (String)value;
      return;
    }
  }
  
  protected transient PropertyChangeListener _persistence_listener;
  
  @Transient
  @XmlTransient
  protected FetchGroup _persistence_fetchGroup;
  
  protected transient boolean _persistence_shouldRefreshFetchGroup;
  
  public boolean _persistence_get_processed() {
    _persistence_checkFetched("processed");
    return this.processed;
  }
  
  /**
   * The change event fires with the old and new values before the assignment, so the listener
   * still sees the previous value.
   */
  public void _persistence_set_processed(final boolean processed) {
    _persistence_checkFetchedForSet("processed");
    _persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
    this.processed = processed;
  }
  
  public String _persistence_get_fieldName() {
    _persistence_checkFetched("fieldName");
    return this.fieldName;
  }
  
  public void _persistence_set_fieldName(final String fieldName) {
    _persistence_checkFetchedForSet("fieldName");
    _persistence_propertyChange("fieldName", this.fieldName, fieldName);
    this.fieldName = fieldName;
  }
  
  public long _persistence_get_ccid() {
    _persistence_checkFetched("ccid");
    return this.ccid;
  }
  
  public void _persistence_set_ccid(final long ccid) {
    _persistence_checkFetchedForSet("ccid");
    _persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
    this.ccid = ccid;
  }
  
  /**
   * Lazy holder for requestItem; the plain requestItem field caches the holder's value, and the
   * accessors refresh it.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_requestItem_vh;
  
  /**
   * Creates the holder on first use from whatever requestItem already holds. It is flagged as
   * newly created so _persistence_get_requestItem_vh syncs it with the property.
   */
  protected void _persistence_initialize_requestItem_vh() {
    if (_persistence_requestItem_vh == null) {
      this._persistence_requestItem_vh = new ValueHolder(this.requestItem);
      _persistence_requestItem_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  /**
   * When the holder is coordinated with the property or newly created, the item is read again and
   * passed to the setter if it differs from the holder's value, and only then is the holder
   * returned.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_requestItem_vh() {
    _persistence_initialize_requestItem_vh();
    if (this._persistence_requestItem_vh.isCoordinatedWithProperty() || this._persistence_requestItem_vh.isNewlyWeavedValueHolder()) {
      BID_SalesReportRequestItem requestItem = this._persistence_get_requestItem();
      if (requestItem != this._persistence_requestItem_vh.getValue()) {
        _persistence_set_requestItem(requestItem);
      }
    }
    return this._persistence_requestItem_vh;
  }
  
  /**
   * Installs a holder handed in by EclipseLink. If it is already loaded, its value is copied in
   * through the setter, which fires a change event when the value differs. If it is not loaded,
   * the cached field is cleared so the next read goes through the holder.
   */
  public void _persistence_set_requestItem_vh(WeavedAttributeValueHolderInterface requestItem_vh) {
    this._persistence_requestItem_vh = requestItem_vh;
    if (requestItem_vh.isInstantiated()) {
      
      BID_SalesReportRequestItem current = this._persistence_get_requestItem();
      Object newValue = requestItem_vh.getValue();
      if (current != newValue) {
        _persistence_set_requestItem((BID_SalesReportRequestItem)newValue);
      }
    } else {
      this.requestItem = null;
    }
  }
  
  /**
   * Always reads from the holder rather than the field, which loads the item on first access, and
   * stores the result back in the field.
   */
  public BID_SalesReportRequestItem _persistence_get_requestItem() {
    this._persistence_checkFetched("requestItem");
    this._persistence_initialize_requestItem_vh();
    this.requestItem = (BID_SalesReportRequestItem) this._persistence_requestItem_vh.getValue();
    return this.requestItem;
  }
  
  /**
   * Takes the old value from the holder first, so the change event reports the loaded previous
   * item rather than a stale field, then updates both the field and the holder.
   */
  public void _persistence_set_requestItem(final BID_SalesReportRequestItem requestItem) {
    this._persistence_checkFetchedForSet("requestItem");
    this._persistence_initialize_requestItem_vh();
    this.requestItem = (BID_SalesReportRequestItem) this._persistence_requestItem_vh.getValue();
    this._persistence_propertyChange("requestItem", this.requestItem, requestItem);
    this.requestItem = requestItem;
    this._persistence_requestItem_vh.setValue(requestItem);
  }
  
  public String _persistence_get_id() {
    _persistence_checkFetched("id");
    return this.id;
  }
  
  public void _persistence_set_id(final String id) {
    _persistence_checkFetchedForSet("id");
    _persistence_propertyChange("id", this.id, id);
    this.id = id;
  }
  
  public String _persistence_get_fieldValue() {
    _persistence_checkFetched("fieldValue");
    return this.fieldValue;
  }
  
  public void _persistence_set_fieldValue(final String fieldValue) {
    _persistence_checkFetchedForSet("fieldValue");
    _persistence_propertyChange("fieldValue", this.fieldValue, fieldValue);
    this.fieldValue = fieldValue;
  }
  
  public PropertyChangeListener _persistence_getPropertyChangeListener() {
    return _persistence_listener;
  }
  
  @Override
  public void _persistence_setPropertyChangeListener(final PropertyChangeListener listener) {
    this._persistence_listener = listener;
  }
  
  /**
   * Skips the event when no listener is registered or when old and new are the same reference. The
   * comparison is by reference, so the freshly boxed Boolean and Long values from the processed
   * and ccid setters always reach the listener, even for an unchanged value.
   */
  public void _persistence_propertyChange(final String attribute, final Object oldValue, final Object newValue) {
    if (this._persistence_listener == null || (oldValue == newValue)) {
      return;
    }
    this._persistence_listener.propertyChange(new PropertyChangeEvent(this, attribute, oldValue, newValue));
  }
  
  protected transient org.eclipse.persistence.sessions.Session _persistence_session;
  
  @Override
  public org.eclipse.persistence.sessions.Session _persistence_getSession() {
    return _persistence_session;
  }
  
  
  public void _persistence_setSession(final Session session) {
    this._persistence_session = session;
  }
  
  @Override
  public FetchGroup _persistence_getFetchGroup() {
    return _persistence_fetchGroup;
  }
  
  
  public void _persistence_setFetchGroup(final FetchGroup fetchGroup) {
    this._persistence_fetchGroup = fetchGroup;
  }
  
  @Override
  public boolean _persistence_shouldRefreshFetchGroup() {
    return _persistence_shouldRefreshFetchGroup;
  }
  
  
  public void _persistence_setShouldRefreshFetchGroup(final boolean shouldRefresh) {
    _persistence_shouldRefreshFetchGroup = shouldRefresh;
  }
  
  @Override
  public void _persistence_resetFetchGroup() {
    
  }
  
  /**
   * With no fetch group the whole entity counts as loaded; otherwise only the attributes the group
   * contains do.
   */
  @Override
  public boolean _persistence_isAttributeFetched(final String attribute) {
    return ((_persistence_fetchGroup == null) || _persistence_fetchGroup.containsAttributeInternal(attribute));
  }
  
  /**
   * Runs before every read accessor; an attribute outside the fetch group is handed to
   * EclipseLink's processUnfetchedAttribute before the field is read.
   */
  public void _persistence_checkFetched(final String attribute) {
    if (!_persistence_isAttributeFetched(attribute)) {
      EntityManagerImpl.processUnfetchedAttribute(this, attribute);
    }
  }
  
  /**
   * Same check for write accessors, handing unfetched attributes to
   * processUnfetchedAttributeForSet before the field is changed.
   */
  public void _persistence_checkFetchedForSet(final String attribute) {
    if (!_persistence_isAttributeFetched(attribute)) {
      EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
    }
  }
  
  /**
   * Relationship, link and href metadata kept for EclipseLink's REST support; this class only
   * stores and returns these values.
   */
  protected transient List _persistence_relationshipInfo;
  
  @Override
  public List _persistence_getRelationships() {
    return _persistence_relationshipInfo;
  }
  
  
  public void _persistence_setRelationships(final List relationshipInfo) {
    this._persistence_relationshipInfo = relationshipInfo;
  }
  
  
  protected transient Link _persistence_href;
  
  
  public Link _persistence_getHref() {
    return this._persistence_href;
  }
  
  
  public void _persistence_setHref(Link href_) {
    this._persistence_href = href_;
  }
  
  
  protected transient ItemLinks _persistence_links;  
  
  
  public ItemLinks _persistence_getLinks() {
    return this._persistence_links;
  }
  
  
  public void _persistence_setLinks(ItemLinks links_) {
    this._persistence_links = links_;
  }
  
  @java.lang.SuppressWarnings({
    
  })
  private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(final java.lang.Throwable throwable) throws T {
    throw (T)throwable;
  }
}
