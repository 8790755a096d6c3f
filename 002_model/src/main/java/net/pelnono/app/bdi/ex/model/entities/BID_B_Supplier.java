package net.pelnono.app.bdi.ex.model.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Embeddable;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import lombok.SneakyThrows;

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

/**
 * Embeddable value holding a partner id and an ILN. It has no identity of its own and is stored in
 * the columns of whichever entity embeds it. It implements the persistence tracking interfaces
 * itself so the runtime can follow field changes and fetch groups on it.
 */
@Embeddable
@SuppressWarnings("all")
public class BID_B_Supplier implements Serializable, IBean, Cloneable, PersistenceWeaved, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {
  private static Logger log = LoggerFactory.getLogger(BID_B_Supplier.class);
  
  private static IPersistenceService persistenceService;
  
  /**
   * Not persisted, but because it is not Java-transient it survives Java serialization, unlike
   * dirty.
   */
  @Transient
  @Dispose
  private boolean disposed;
  
  /**
   * Java-transient, so a deserialized copy always starts with dirty false.
   */
  @Dirty
  private transient boolean dirty;
  
  @Basic
  private long partnerId;
  
  @Basic
  private long partnerILN;
  
  static final long serialVersionUID = -1545137317693212576l;
  
  protected transient PropertyChangeListener _persistence_listener;
  
  /**
   * The fetch group that is being used to lazy load this object.
   */
  @Transient
  @XmlTransient
  protected FetchGroup _persistence_fetchGroup;
  
  /**
   * Used by the FetchGroupTracker interface when refreshing an object with an active
   * fetch group.
   */
  protected transient boolean _persistence_shouldRefreshFetchGroup;
  
  /**
   * The session that is being used to lazy load this object.
   */
  protected transient Session _persistence_session;
  
  /**
   * The property RelationshipInfo from the interface PersistenceWeavedRest
   */
  protected transient List _persistence_relationshipInfo;
  
  /**
   * The property Href from the interface PersistenceWeavedRest
   */
  protected transient Link _persistence_href;
  
  /**
   * The property Links from the interface PersistenceWeavedRest
   */
  protected transient ItemLinks _persistence_links;
  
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
   * Every public accessor calls this guard, so after dispose() reads and writes throw instead of
   * returning values.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Calling this twice is harmless. It only sets the flag, so nothing is released, and later
   * accessor calls throw.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    disposed = true;
  }
  
  /**
   * The getter for partnerId
   */
  public long getPartnerId() {
    checkDisposed();
    // The read goes through the fetch-group check, so an unloaded value is fetched first.
    return _persistence_get_partnerId();
  }
  
  /**
   * The setter for partnerId
   */
  public void setPartnerId(long partnerId) {
    checkDisposed();
    _persistence_set_partnerId(partnerId);
  }
  
  /**
   * The getter for partnerILN
   */
  public long getPartnerILN() {
    checkDisposed();
    return _persistence_get_partnerILN();
  }
  
  /**
   * The setter for partnerILN
   */
  public void setPartnerILN(long partnerILN) {
    checkDisposed();
    _persistence_set_partnerILN(partnerILN);
  }
  
  /**
   * The shallow clone copied the tracking state. Clearing it means the copy neither reports
   * changes to the original's listener nor loads through the original's session or fetch group.
   */
  public Object _persistence_post_clone() {
    // clear listener
    _persistence_listener = null;
    // clear fetchgroup
    _persistence_fetchGroup = null;
    // clear session
    _persistence_session = null;
    return this;
  }
  
  /**
   * The class implements Cloneable, so Object.clone does not throw here. SneakyThrows only
   * satisfies the checked CloneNotSupportedException.
   */
  @SneakyThrows
  public Object _persistence_shallow_clone() {
    return super.clone();
  }
  
  /**
   * Returns a fresh empty instance and does not read original.
   */
  public Object _persistence_new(PersistenceObject original) {
    return new BID_B_Supplier();
  }
  
  /**
   * Names are compared by identity, so only interned names such as these literals match. Any other
   * name yields null.
   */
  public Object _persistence_get(String attribute) {
    if (attribute == "partnerILN") {
      return this.partnerILN;
    }
    if (attribute == "partnerId") {
      return this.partnerId;
    }
    return null;
  }
  
  /**
   * Values arrive boxed, so a null value throws NullPointerException on unboxing. An unknown name
   * is silently ignored.
   */
  public void _persistence_set(String attribute, Object value) {
    if (attribute == "partnerILN") {
      this.partnerILN = (Long)value;
      return;
    }
    if (attribute == "partnerId") {
      this.partnerId = (Long)value;
      return;
    }
  }
  
  public long _persistence_get_partnerILN() {
    _persistence_checkFetched("partnerILN");
    return this.partnerILN;
  }
  
  public void _persistence_set_partnerILN(long partnerILN) {
    _persistence_checkFetchedForSet("partnerILN");
    // The event fires before the field is written, so the listener still sees the old value. The
    // boxes are fresh objects, so the identity test in _persistence_propertyChange never treats
    // them as equal. Setting 7 over 7 still fires an event.
    _persistence_propertyChange("partnerILN", new Long(this.partnerILN), new Long(partnerILN));
    this.partnerILN = partnerILN;
  }
  
  public long _persistence_get_partnerId() {
    _persistence_checkFetched("partnerId");
    return this.partnerId;
  }
  
  public void _persistence_set_partnerId(long partnerId) {
    _persistence_checkFetchedForSet("partnerId");
    _persistence_propertyChange("partnerId", new Long(this.partnerId), new Long(partnerId));
    this.partnerId = partnerId;
  }
  
  /**
   * The getter for the property listener from the interface ChangeTracker
   */
  public PropertyChangeListener _persistence_getPropertyChangeListener() {
    return this._persistence_listener;
  }
  
  /**
   * The setter for the property listener from the interface ChangeTracker
   */
  public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
    this._persistence_listener = listener;
  }
  
  /**
   * The per property notification mechanism for the interface ChangeTracker
   */
  public void _persistence_propertyChange(String property, final Object oldValue, final Object newValue) {
    // Compares by reference. Nothing is sent when no listener is set, and passing the same object
    // as old and new sends nothing.
    if (_persistence_listener != null && oldValue != newValue) {
      _persistence_listener.propertyChange(new PropertyChangeEvent(this, property ,oldValue ,newValue));
    }
  }
  
  /**
   * The getter for the property session from the interface FetchGroupTracker
   */
  public Session _persistence_getSession() {
    return this._persistence_session;
  }
  
  /**
   * The setter for the property session from the interface FetchGroupTracker
   */
  public void _persistence_setSession(Session session) {
    _persistence_session = session;
  }
  
  /**
   * The getter for the property fetchgGroup from the interface FetchGroupTracker
   */
  public FetchGroup _persistence_getFetchGroup() {
    return _persistence_fetchGroup;
  }
  
  /**
   * The setter for the property fetchGroup from the interface FetchGroupTracker
   */
  public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
    this._persistence_fetchGroup = fetchGroup;
  }
  
  /**
   * The getter for the property shouldRefreshFetchGroup from the interface
   * FetchGroupTracker
   */
  public boolean _persistence_shouldRefreshFetchGroup() {
    return this._persistence_shouldRefreshFetchGroup;
  }
  
  /**
   * The setter for the property shouldRefreshFetchGroup from the interface
   * FetchGroupTracker
   */
  public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefresh) {
    this._persistence_shouldRefreshFetchGroup = shouldRefresh;
  }
  
  /**
   * The method resetFetchGroup from the interface FetchGroupTracker
   */
  public void _persistence_resetFetchGroup() {
  }
  
  /**
   * The method isAttributeFetched from the interface FetchGroupTracker
   */
  public boolean _persistence_isAttributeFetched(String attribute) {
    // A null fetch group means the object was fully loaded, so every attribute counts as fetched.
    return _persistence_fetchGroup == null || (_persistence_fetchGroup.containsAttributeInternal(attribute)) ;
  }
  
  /**
   * Loads the attribute if it is not fetched yet
   */
  public void _persistence_checkFetched(String attribute) {
    if (!_persistence_isAttributeFetched(attribute)) {
      // Loads the missing attribute through the persistence runtime before the read continues.
      EntityManagerImpl.processUnfetchedAttribute(this, attribute);
    }
  }
  
  /**
   * Loads the attribute before it is set if it is not fetched yet
   */
  public void _persistence_checkFetchedForSet(String attribute) {
    if (!_persistence_isAttributeFetched(attribute)) {
      // Loads the attribute first, so the write and its change event start from the stored value.
      EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
    }
  }
  
  /**
   * The getter for the property RelationshipInfo from the interface PersistenceWeavedRest
   */
  public List _persistence_getRelationships() {
    return this._persistence_relationshipInfo;
  }
  
  /**
   * The setter for the property RelationshipInfo from the interface PersistenceWeavedRest
   */
  public void _persistence_setRelationships(List relationships) {
    this._persistence_relationshipInfo = relationships;
  }
  
  /**
   * The getter for the property Href from the interface PersistenceWeavedRest
   */
  public Link _persistence_getHref() {
    return this._persistence_href;
  }
  
  /**
   * The setter for the property Href from the interface PersistenceWeavedRest
   */
  public void _persistence_setHref(Link href) {
    this._persistence_href = href;
  }
  
  /**
   * The getter for the property Links from the interface PersistenceWeavedRest
   */
  public ItemLinks _persistence_getLinks() {
    return this._persistence_links;
  }
  
  /**
   * The setter for the property Links from the interface PersistenceWeavedRest
   */
  public void _persistence_setLinks(ItemLinks links) {
    this._persistence_links = links;
  }
}
