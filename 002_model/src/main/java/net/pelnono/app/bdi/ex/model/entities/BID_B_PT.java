/*
 * An embeddable JPA value type that holds two BigDecimal day counts, two dates that each have an
 * int time field, and a discount percentage and amount. Each public getter and setter first
 * rejects use after dispose(). It then goes through its _persistence_get_/_persistence_set_
 * accessor, which checks the fetch group and, for a set, announces the change to the attached
 * PropertyChangeListener before storing the value. fillContent, marked as a pre-persist callback,
 * derives both int time fields from their dates. The other _persistence_ members carry out
 * EclipseLink's cloning, fetch-group, change-tracking and REST-link contracts over the protected
 * fields at the end of the class.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.PrePersist;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IBean;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.utils.datehelper.DateHelper;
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
 * Mapped as an embeddable, so it is stored inside an owning entity rather than as an entity of its
 * own. It implements EclipseLink's PersistenceObject, FetchGroupTracker and ChangeTracker
 * interfaces itself, so the provider can reach its state through the _persistence_ methods below.
 */
@Embeddable
@SuppressWarnings("all")
public class BID_B_PT implements Serializable, IBean, Cloneable, PersistenceWeaved, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {
  private static Logger log = LoggerFactory.getLogger(BID_B_PT.class);
  
  private static IPersistenceService persistenceService;
  
  @Transient
  @Dispose
  private boolean disposed;
  
  /**
   * Changed only through setDirty; none of the data setters touch it, so callers decide its value.
   * Because it is Java-transient, a deserialized copy starts with false.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Nullable BigDecimal, unlike the primitive int time fields, which default to 0.
   */
  @Basic
  @Valid
  private BigDecimal netDueDays;
  
  /**
   * Mapped with TemporalType.DATE, which under JPA keeps only the calendar date in the column.
   * fillContent stores the DateHelper.getTime value of this date in netDueTime.
   */
  @Basic
  @Temporal(TemporalType.DATE)
  @Properties(properties = @Property(key = "date_time", value = "SECOND"))
  @Valid
  private Date netDueDate;
  
  /**
   * Written by fillContent only when netDueDate is non-null; otherwise it keeps its earlier value,
   * which is 0 for a new instance.
   */
  @Basic
  private int netDueTime;
  
  @Basic
  @Valid
  private BigDecimal discountDueDays;
  
  /**
   * Paired with discountDueTime the same way that netDueDate is paired with netDueTime.
   */
  @Basic
  @Temporal(TemporalType.DATE)
  @Properties(properties = @Property(key = "date_time", value = "SECOND"))
  @Valid
  private Date discountDueDate;
  
  @Basic
  private int discountDueTime;
  
  /**
   * The column holds 7 digits, 2 of them after the point, so the largest storable value is
   * 99999.99. Read as a DecimalFormat pattern, the display property renders 1234.5 as 1,234.50.
   */
  @Basic
  @Column(precision = 7, scale = 2)
  @Properties(properties = @Property(key = "decimalformat", value = "##,##0.00"))
  @Valid
  private BigDecimal discountPercentage;
  
  /**
   * The column allows 14 digits with 4 after the point, up to 9999999999.9999. The display pattern
   * keeps two to four fraction digits, so 1234.5 shows as 1,234.50 and 1234.56789 as 1,234.5679.
   */
  @Basic
  @Column(precision = 14, scale = 4)
  @Properties(properties = @Property(key = "decimalformat", value = "#,###,###,##0.00##"))
  @Valid
  private BigDecimal discountAmount;
  
  static final long serialVersionUID = 2877150791062503237L;
  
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
   * Guard run first by each public field getter and setter. After dispose(), any of them throws
   * RuntimeException, while the _persistence_ methods still work.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Idempotent: a second call returns early. No field values are cleared; the object only becomes
   * unusable through its public accessors.
   */
  @Dispose
  public void dispose() {
    if(isDisposed()) {
    	return;
    }
    
    this.disposed = true;
  }
  
  /**
   * Like every public field accessor here, it checks for disposal and then delegates, so
   * fetch-group handling and change events also apply to calls made through the bean API.
   */
  public BigDecimal getNetDueDays() {
    checkDisposed();
    return _persistence_get_netDueDays();
  }
  
  public void setNetDueDays(final BigDecimal netDueDays) {
    checkDisposed();
    _persistence_set_netDueDays(netDueDays);
  }
  
  public Date getNetDueDate() {
    checkDisposed();
    return _persistence_get_netDueDate();
  }
  
  public void setNetDueDate(final Date netDueDate) {
    checkDisposed();
    _persistence_set_netDueDate(netDueDate);
  }
  
  public int getNetDueTime() {
    checkDisposed();
    return _persistence_get_netDueTime();
  }
  
  public void setNetDueTime(final int netDueTime) {
    checkDisposed();
    _persistence_set_netDueTime(netDueTime);
  }
  
  public BigDecimal getDiscountDueDays() {
    checkDisposed();
    return _persistence_get_discountDueDays();
  }
  
  public void setDiscountDueDays(final BigDecimal discountDueDays) {
    checkDisposed();
    _persistence_set_discountDueDays(discountDueDays);
  }
  
  public Date getDiscountDueDate() {
    checkDisposed();
    return _persistence_get_discountDueDate();
  }
  
  public void setDiscountDueDate(final Date discountDueDate) {
    checkDisposed();
    _persistence_set_discountDueDate(discountDueDate);
  }
  
  public int getDiscountDueTime() {
    checkDisposed();
    return _persistence_get_discountDueTime();
  }
  
  public void setDiscountDueTime(final int discountDueTime) {
    checkDisposed();
    _persistence_set_discountDueTime(discountDueTime);
  }
  
  public BigDecimal getDiscountPercentage() {
    checkDisposed();
    return _persistence_get_discountPercentage();
  }
  
  public void setDiscountPercentage(final BigDecimal discountPercentage) {
    checkDisposed();
    _persistence_set_discountPercentage(discountPercentage);
  }
  
  public BigDecimal getDiscountAmount() {
    checkDisposed();
    return _persistence_get_discountAmount();
  }
  
  public void setDiscountAmount(final BigDecimal discountAmount) {
    checkDisposed();
    _persistence_set_discountAmount(discountAmount);
  }
  
  /**
   * Recomputes each time field from its date through DateHelper.getTime; a null date leaves its
   * time field untouched. Because it uses the _persistence_ setters, a changed time is reported to
   * the listener like any other edit.
   */
  @PrePersist
  public void fillContent() {
    if ((_persistence_get_netDueDate() != null)) {
      _persistence_set_netDueTime(DateHelper.getTime(_persistence_get_netDueDate()));
    }
    if ((_persistence_get_discountDueDate() != null)) {
      _persistence_set_discountDueTime(DateHelper.getTime(_persistence_get_discountDueDate()));
    }
  }
  
  /**
   * Applied to a fresh copy: it drops the listener, fetch group and session so the copy is not
   * tied to the original's tracking. Href, links, relationship info and the disposed and dirty
   * flags keep their copied values.
   */
  public Object _persistence_post_clone() {
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    return this;
  }
  
  /**
   * Field-by-field copy through Object.clone. Any throwable is passed on unchecked through
   * rethrow, so no checked exception needs to be declared.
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
   * Ignores the original and returns a new instance with default field values.
   */
  public Object _persistence_new(final PersistenceObject original) {
    return new BID_B_PT();
  }
  
  /**
   * Name-based read that skips fetch checks and change events. The int fields come back boxed as
   * Integer, and an unmatched name yields null.
   */
  public Object _persistence_get(final String attribute) {
    if (attribute == "netDueDate") {
      return this.netDueDate;
    }
    if (attribute == "discountPercentage") {
      return this.discountPercentage;
    }
    if (attribute == "discountDueDate") {
      return this.discountDueDate;
    }
    if (attribute == "netDueTime") {
      return this.netDueTime;
    }
    if (attribute == "discountAmount") {
      return this.discountAmount;
    }
    if (attribute == "netDueDays") {
      return this.netDueDays;
    }
    if (attribute == "discountDueTime") {
      return this.discountDueTime;
    }
    if (attribute == "discountDueDays") {
      return this.discountDueDays;
    }
    return null;
  }
  
  /**
   * Name-based write that skips fetch checks and change events; an unmatched name changes nothing.
   */
  public void _persistence_set(final String attribute, final Object value) {
    if (attribute == "netDueDate") {
      this.netDueDate = (Date) value;
      return;
    }
    if (attribute == "discountPercentage") {
      this.discountPercentage = (BigDecimal) value;
      return;
    }
    if (attribute == "discountDueDate") {
      this.discountDueDate = (Date) value;
      return;
    }
    if (attribute == "netDueTime") {
      // The value must be a non-null Integer, because it is unboxed into the primitive field.
      this.netDueTime = (Integer) value;
      return;
    }
    if (attribute == "discountAmount") {
      this.discountAmount = (BigDecimal) value;
      return;
    }
    if (attribute == "netDueDays") {
      this.netDueDays = (BigDecimal) value;
      return;
    }
    if (attribute == "discountDueTime") {
      this.discountDueTime = (Integer) value;
      return;
    }
    if (attribute == "discountDueDays") {
      this.discountDueDays = (BigDecimal) value;
      return;
    }
  }
  
  public Date _persistence_get_netDueDate() {
    _persistence_checkFetched("netDueDate");
    return netDueDate;
  }
  
  /**
   * Same order in every _persistence_ setter: check the fetch group, announce the old and new
   * values, then assign. The event is sent before the field changes, so a listener that reads the
   * bean still sees the old value.
   */
  public void _persistence_set_netDueDate(Date netDueDate) {
    _persistence_checkFetchedForSet("netDueDate");
    _persistence_propertyChange("netDueDate", this.netDueDate, netDueDate);
    this.netDueDate = netDueDate;
  }
  
  public BigDecimal _persistence_get_discountPercentage() {
    _persistence_checkFetched("discountPercentage");
    return discountPercentage;
  }
  
  public void _persistence_set_discountPercentage(BigDecimal discountPercentage) {
    _persistence_checkFetchedForSet("discountPercentage");
    _persistence_propertyChange("discountPercentage", this.discountPercentage, discountPercentage);
    this.discountPercentage = discountPercentage;
  }
  
  public Date _persistence_get_discountDueDate() {
    _persistence_checkFetched("discountDueDate");
    return discountDueDate;
  }
  
  public void _persistence_set_discountDueDate(Date discountDueDate) {
    _persistence_checkFetchedForSet("discountDueDate");
    _persistence_propertyChange("discountDueDate", this.discountDueDate, discountDueDate);
    this.discountDueDate = discountDueDate;
  }
  
  public int _persistence_get_netDueTime() {
    _persistence_checkFetched("netDueTime");
    return netDueTime;
  }
  
  public void _persistence_set_netDueTime(int netDueTime) {
    _persistence_checkFetchedForSet("netDueTime");
    // The ints are boxed because PropertyChangeEvent carries Object values.
    _persistence_propertyChange("netDueTime", new Integer(this.netDueTime), new Integer(netDueTime));
    this.netDueTime = netDueTime;
  }
  
  public BigDecimal _persistence_get_discountAmount() {
    _persistence_checkFetched("discountAmount");
    return discountAmount;
  }
  
  public void _persistence_set_discountAmount(BigDecimal discountAmount) {
    _persistence_checkFetchedForSet("discountAmount");
    _persistence_propertyChange("discountAmount", this.discountAmount, discountAmount);
    this.discountAmount = discountAmount;
  }
  
  public BigDecimal _persistence_get_netDueDays() {
    _persistence_checkFetched("netDueDays");
    return netDueDays;
  }
  
  public void _persistence_set_netDueDays(BigDecimal netDueDays) {
    _persistence_checkFetchedForSet("netDueDays");
    _persistence_propertyChange("netDueDays", this.netDueDays, netDueDays);
    this.netDueDays = netDueDays;
  }
  
  public int _persistence_get_discountDueTime() {
    _persistence_checkFetched("discountDueTime");
    return discountDueTime;
  }
  
  public void _persistence_set_discountDueTime(int discountDueTime) {
    _persistence_checkFetchedForSet("discountDueTime");
    _persistence_propertyChange("discountDueTime", new Integer(this.discountDueTime), new Integer(discountDueTime));
    this.discountDueTime = discountDueTime;
  }
  
  public BigDecimal _persistence_get_discountDueDays() {
    _persistence_checkFetched("discountDueDays");
    return discountDueDays;
  }
  
  public void _persistence_set_discountDueDays(BigDecimal discountDueDays) {
    _persistence_checkFetchedForSet("discountDueDays");
    _persistence_propertyChange("discountDueDays", this.discountDueDays, discountDueDays);
    this.discountDueDays = discountDueDays;
  }
  
  public PropertyChangeListener _persistence_getPropertyChangeListener() {
    return this._persistence_listener;
  }
  
  public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
    this._persistence_listener = listener;
  }
  
  /**
   * Does nothing when no listener is set. Otherwise it compares old and new by reference and sends
   * an event, with this bean as its source, only when the two references differ.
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
   * A null fetch group counts every attribute as fetched; otherwise the group's
   * containsAttributeInternal decides.
   */
  public boolean _persistence_isAttributeFetched(String attribute) {
    return ((this._persistence_fetchGroup == null) || this._persistence_fetchGroup.containsAttributeInternal(attribute));
  }
  
  /**
   * Runs before each _persistence_ read. An attribute outside the fetch group is passed to
   * EntityManagerImpl.processUnfetchedAttribute before the field value is returned.
   */
  public void _persistence_checkFetched(String attribute) {
    if (! this._persistence_isAttributeFetched(attribute)) {
      EntityManagerImpl.processUnfetchedAttribute(this,attribute);
    }
  }
  
  /**
   * The write-side counterpart, run before each _persistence_ setter changes a field.
   */
  public void _persistence_checkFetchedForSet(String attribute) {
    if (! this._persistence_isAttributeFetched(attribute)) {
      EntityManagerImpl.processUnfetchedAttributeForSet(this,attribute);
    }
  }
  
  /**
   * Receives the setters' change events. Because it is Java-transient, a deserialized copy has no
   * listener until one is set again.
   */
  protected transient PropertyChangeListener _persistence_listener;
  
  /**
   * Left out of the JPA mapping and of JAXB output, but unlike its neighbours it is not
   * Java-transient.
   */
  @Transient
  @XmlTransient
  protected FetchGroup _persistence_fetchGroup;
  
  protected transient boolean _persistence_shouldRefreshFetchGroup;
  
  protected transient Session _persistence_session;
  
  /**
   * Relationship info, href and links are only stored and returned by their own accessors; no data
   * accessor reads them.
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
