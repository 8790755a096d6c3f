/*
 * An embeddable JPA value type that holds two primitive long values, partnerId and partnerILN.
 * Each public getter and setter rejects use after dispose(), then goes through its _persistence_
 * accessor. That accessor checks the fetch group and, on a set, reports the change to the
 * PropertyChangeListener before assigning. The remaining _persistence_ members carry out
 * EclipseLink's cloning, fetch-group, change-tracking and REST-link contracts over the protected
 * fields at the end of the class.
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
@SuppressWarnings("all")
public class BID_B_Seller implements Serializable, IBean, Cloneable, PersistenceWeaved, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {
  private static Logger log = LoggerFactory.getLogger(BID_B_Seller.class);
  
  private static IPersistenceService persistenceService;
  
  /**
   * Excluded from the JPA mapping but still written by Java serialization. It only ever goes from
   * false to true.
   */
  @Transient
  @Dispose
  private boolean disposed;
  
  /**
   * Only setDirty changes it; the partner setters leave it alone. Because it is Java-transient, it
   * resets to false on deserialization.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Primitive, so an unset value reads as 0 rather than null.
   */
  @Basic
  private long partnerId;
  
  @Basic
  private long partnerILN;
  
  static final long serialVersionUID = 2272264212892609067L;
  
  @Dispose
  public boolean isDisposed() {
    return this.disposed;
  }
  
  public boolean isDirty() {
    return this.dirty;
  }
  
  public void setDirty(final boolean dirty) {
    this.dirty = dirty;
  }
  
  /**
   * Called first by all four public partner accessors. After dispose(), each of them throws
   * RuntimeException naming this object.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * A repeat call returns at once. Stored values remain, but the public accessors refuse them from
   * then on.
   */
  @Dispose
  public void dispose() {
    if(isDisposed()) {
    	return;
    }
    
    this.disposed = true;
  }
  
  /**
   * The disposal check comes first, so a disposed bean throws before the fetch group is consulted.
   */
  public long getPartnerId() {
    checkDisposed();
    return _persistence_get_partnerId();
  }
  
  public void setPartnerId(final long partnerId) {
    checkDisposed();
    _persistence_set_partnerId(partnerId);
  }
  
  public long getPartnerILN() {
    checkDisposed();
    return _persistence_get_partnerILN();
  }
  
  public void setPartnerILN(final long partnerILN) {
    checkDisposed();
    _persistence_set_partnerILN(partnerILN);
  }
  
  /**
   * Clears the listener, fetch group and session on the copy so that it is not tracked alongside
   * the original.
   */
  public Object _persistence_post_clone() {
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    return this;
  }
  
  /**
   * Shallow copy through Object.clone; rethrow lets a checked exception escape without a throws
   * clause.
   */
  public Object _persistence_shallow_clone() {
    try {
      return super.clone();
    }
    catch (Throwable e) {
      throw rethrow(e);
    }
  }
  
  /**
   * Returns a blank instance with both ids at 0, independent of the original.
   */
  public Object _persistence_new(final PersistenceObject original) {
    return new BID_B_Seller();
  }
  
  /**
   * Name-based read without fetch checks. The longs come back boxed, and any other name gives
   * null.
   */
  public Object _persistence_get(final String attribute) {
    if (attribute == "partnerILN") {
      return this.partnerILN;
    }
    if (attribute == "partnerId") {
      return this.partnerId;
    }
    return null;
  }
  
  /**
   * The value must be a non-null Long because it is unboxed into the field. An unmatched name is
   * ignored.
   */
  public void _persistence_set(final String attribute, final Object value) {
    if (attribute == "partnerILN") {
      this.partnerILN = (Long) value;
      return;
    }
    if (attribute == "partnerId") {
      this.partnerId = (Long) value;
      return;
    }
  }
  
  public long _persistence_get_partnerILN() {
    _persistence_checkFetched("partnerILN");
    return partnerILN;
  }
  
  public void _persistence_set_partnerILN(long partnerILN) {
    _persistence_checkFetchedForSet("partnerILN");
    // The two new Long objects are separate references, so the reference check in
    // _persistence_propertyChange treats them as different.
    _persistence_propertyChange("partnerILN", new Long(this.partnerILN), new Long(partnerILN));
    this.partnerILN = partnerILN;
  }
  
  public long _persistence_get_partnerId() {
    _persistence_checkFetched("partnerId");
    return partnerId;
  }
  
  public void _persistence_set_partnerId(long partnerId) {
    _persistence_checkFetchedForSet("partnerId");
    _persistence_propertyChange("partnerId", new Long(this.partnerId), new Long(partnerId));
    this.partnerId = partnerId;
  }
  
  public PropertyChangeListener _persistence_getPropertyChangeListener() {
    return this._persistence_listener;
  }
  
  public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
    this._persistence_listener = listener;
  }
  
  /**
   * Sends an event only when a listener is attached and the two values are different references.
   */
  public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
    if ((this._persistence_listener != null) && (oldValue != newValue)) {
      this._persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
    }
  }
  
  public Session _persistence_getSession() {
    return this._persistence_session;
  }
  
  public void _persistence_setSession(Session session) {
    this._persistence_session = session;
  }
  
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
  
  public void _persistence_resetFetchGroup() {
  }
  
  /**
   * With no fetch group, every attribute counts as loaded.
   */
  public boolean _persistence_isAttributeFetched(String attribute) {
    return ((this._persistence_fetchGroup == null) || this._persistence_fetchGroup.containsAttributeInternal(attribute));
  }
  
  /**
   * Before a read, an attribute outside the fetch group is handed to
   * EntityManagerImpl.processUnfetchedAttribute.
   */
  public void _persistence_checkFetched(String attribute) {
    if (! this._persistence_isAttributeFetched(attribute)) {
      EntityManagerImpl.processUnfetchedAttribute(this,attribute);
    }
  }
  
  /**
   * Before a write, an attribute outside the fetch group goes to
   * EntityManagerImpl.processUnfetchedAttributeForSet.
   */
  public void _persistence_checkFetchedForSet(String attribute) {
    if (! this._persistence_isAttributeFetched(attribute)) {
      EntityManagerImpl.processUnfetchedAttributeForSet(this,attribute);
    }
  }
  
  /**
   * Not serialized, so after deserialization no change events go out until a listener is set.
   */
  protected transient PropertyChangeListener _persistence_listener;
  
  /**
   * Kept out of the JPA mapping and JAXB, yet still part of Java serialization.
   */
  @Transient
  @XmlTransient
  protected FetchGroup _persistence_fetchGroup;
  
  protected transient boolean _persistence_shouldRefreshFetchGroup;
  
  protected transient Session _persistence_session;
  
  /**
   * Held only for the REST-related accessors below; the partner fields never consult it.
   */
  protected transient List _persistence_relationshipInfo;
  
  protected transient Link _persistence_href;
  
  protected transient ItemLinks _persistence_links;
  
  public List _persistence_getRelationships() {
    return _persistence_relationshipInfo;
  }
  
  public void _persistence_setRelationships(List info) {
    _persistence_relationshipInfo = info;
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
  
  /* Rethrows any throwable without having to declare it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
