/*
 * Maps one order placement request row of table WS50 in persistence unit BID to an EclipseLink JPA
 * entity, with a lazy many-to-one link to an OSInterchangeHead. Public getters and setters first
 * reject use after dispose(), then call the _persistence_get_/_persistence_set_ accessors. Those
 * accessors ask the fetch group whether the attribute is loaded, and the setters report each
 * change to the registered property change listener before writing the field. The head entry is
 * also held in a value holder that its accessors keep in step with the plain field, and
 * setHeadEntry keeps the head's request collection in step too. Before a persist the processed
 * flag is reset to false, and equality and hash code rest on the string id alone.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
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

/**
 * The unique index on CCID means the database refuses a second request row with a ccid already
 * stored, while CUSTOMER_ORDER_NUMBER is indexed only for lookup and may repeat.
 */
@Entity
@Table(name = "WS50", indexes = { @Index(name = "BI_D__ORDER_PLCEMENT_REQUESTI1", columnList = "CCID", unique = true),
		@Index(name = "BI_D__ORDER_PLCEMENT_REQUESTI2", columnList = "CUSTOMER_ORDER_NUMBER")

})
@DiscriminatorValue(value = "WS50")
@SuppressWarnings("all")
public class BID_OrderPlacementRequest implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest{
  // Used only by prePersistHook to log a failure before rethrowing it.
  private static Logger log = LoggerFactory.getLogger(BID_OrderPlacementRequest.class);
  
  // Transient, so the dispose state lives only in this object and is never written to or read from
  // the table.
  @Transient
  @org.eclipse.osbp.runtime.common.annotations.Dispose
  private boolean disposed;
  
  private static IPersistenceService persistenceService;
  
  /**
  * Return the persistence unit name for the entity
  */
  public static String getPersistenceUnit() {
    return "BID";
  }
  
  /**
  * Return the multi-tenancy property id to which the entity is related to. If the
  * entity is not related to an multi-tenancy property id then an empty string is returned.
  */
  public static String GetMultiTenantPropertyID() {
    return "";
  }
  
  // Each new instance gets a random UUID string at construction, 36 characters long, which fits
  // the 48-character column; equals and hashCode rest on this value.
  @Id
  @Column(name = "ID", length = 48)
  private String id = UUID.randomUUID().toString();
  
  // Plain long defaults to 0 when never set, so two unset requests would both carry ccid 0 and
  // clash on the unique index.
  @Column(name = "CCID")
  private long ccid;
  @Column(name = "PROCESSED")
  private boolean processed;
  
  @Column(name = "CUSTOMERGLN")
  private long customerGLN;
  
  @Column(name = "SUPPLIER_ID")
  private long supplierId;
  
  @Column(name = "CUSTOMER_ORDER_NUMBER")
  private String customerOrderNumber;
  
  // TemporalType.DATE keeps only the calendar date, so a time of day set on this Date is not
  // stored and comes back as midnight after a reload.
  @Temporal(TemporalType.DATE)
  @Column(name = "SALES_DATE")
  @Valid
  private Date salesDate;
  
  @Column(name = "ORDER_COMMENT")
  private String orderComment;
  
  // Each enum constant is stored as its own name as text and read back the same way, because every
  // objectValue equals its dataValue.
  @ObjectTypeConverter(name = "processingTypeCodeConverter", objectType = EProcessingTypeCode.class, dataType = java.lang.String.class, conversionValues = { @ConversionValue(objectValue = "TX", dataValue = "TX"), @ConversionValue(objectValue = "TA", dataValue = "TA"), @ConversionValue(objectValue = "ZEC", dataValue = "ZEC"), @ConversionValue(objectValue = "ZTX", dataValue = "ZTX"), @ConversionValue(objectValue = "ZTS", dataValue = "ZTS"), @ConversionValue(objectValue = "ZEPD", dataValue = "ZEPD") })
  @Convert("processingTypeCodeConverter")
  @Column(name = "PROCESSING_TYPE_CODE")
  private EProcessingTypeCode processingTypeCode;
  
  // Stores the check flag as the text "Y" or "N", mapped one to one onto the EYesNo constants of
  // the same names.
  @ObjectTypeConverter(name = "checkOrderConverter", objectType = EYesNo.class, dataType = java.lang.String.class, conversionValues = { @ConversionValue(objectValue = "Y", dataValue = "Y"), @ConversionValue(objectValue = "N", dataValue = "N") })
  @Convert("checkOrderConverter")
  @Column(name = "CHECK_ORDER")
  private EYesNo checkOrder;
  
  @Column(name = "NAME1")
  private String name1;
  
  @Column(name = "NAME2")
  private String name2;
  
  @Column(name = "CARE_OF")
  private String careOf;
  
  @Column(name = "STREET")
  private String street;
  
  @Column(name = "POSTAL_CODE")
  private String postalCode;
  
  @Column(name = "CITY")
  private String city;
  
  @Column(name = "PHONE")
  private String phone;
  
  @Column(name = "MOBILE")
  private String mobile;
  
  @Column(name = "FAX")
  private String fax;
  
  @Column(name = "EMAIL")
  private String email;
  
  // Lazy, so this field can be stale; read it through _persistence_get_headEntry, which refreshes
  // it from _persistence_headEntry_vh.
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "HEAD_ENTRY_ID")
  private OSInterchangeHead headEntry;
  
  static final long serialVersionUID = 3187536374974452235L;
  
  // EclipseLink's cached primary key object, separate from the id field; _persistence_post_clone
  // clears it so a copy does not keep it.
  protected transient Object _persistence_primaryKey;
  protected transient CacheKey _persistence_cacheKey;
  
  // Holder for the lazily loaded head entry; it is created on first use by
  // _persistence_initialize_headEntry_vh and is the source the headEntry accessors read from.
  @XmlTransient
  @Transient
  protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
  
  // When null, _persistence_propertyChange sends no events, so setters only write the field.
  protected transient PropertyChangeListener _persistence_listener;
  
  // A null fetch group means every attribute counts as fetched in _persistence_isAttributeFetched.
  @XmlTransient
  @Transient
  protected FetchGroup _persistence_fetchGroup;
  protected transient boolean _persistence_shouldRefreshFetchGroup;
  // The session this instance was read through, dropped again by _persistence_post_clone so a copy
  // is not bound to it.
  protected transient Session _persistence_session;
  
  protected transient List _persistence_relationshipInfo;
  
  protected transient Link _persistence_href;
  
  protected transient ItemLinks _persistence_links;
  
  /**
  * Returns true if the instance was disposed.
  * @see IEntity
  */
  @Dispose
  public boolean isDisposed() {
    // The false operand does not change the result, so the answer is just the disposed flag.
    return false || disposed;
  }
  
  // Called at the start of every public getter and setter, so any such call on a disposed instance
  // throws a RuntimeException that names the instance.
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
  * Marks the instance to be disposed.
  * @see IEntity
  */
  @org.eclipse.osbp.runtime.common.annotations.Dispose
  public void dispose() {
    // Idempotent: a second call finds the flag already set and does nothing, and nothing here ever
    // clears the flag again.
    if (!isDisposed()) {
      this.disposed = true;
    }
  }
  
  public String getId() {
    // The dispose check comes before the read, so a disposed entity throws instead of returning
    // its id.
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
  
  public long getCustomerGLN() {
    checkDisposed();
    return this._persistence_get_customerGLN();
  }
  
  public void setCustomerGLN(final long customerGLN) {
    checkDisposed();
    this._persistence_set_customerGLN(customerGLN);
  }
  
  public long getSupplierId() {
    checkDisposed();
    return this._persistence_get_supplierId();
  }
  
  public void setSupplierId(final long supplierId) {
    checkDisposed();
    this._persistence_set_supplierId(supplierId);
  }
  
  public String getCustomerOrderNumber() {
    checkDisposed();
    return this._persistence_get_customerOrderNumber();
  }
  
  public void setCustomerOrderNumber(final String customerOrderNumber) {
    checkDisposed();
    this._persistence_set_customerOrderNumber(customerOrderNumber);
  }
  
  public Date getSalesDate() {
    checkDisposed();
    return this._persistence_get_salesDate();
  }
  
  public void setSalesDate(final Date salesDate) {
    checkDisposed();
    this._persistence_set_salesDate(salesDate);
  }
  
  public String getOrderComment() {
    checkDisposed();
    return this._persistence_get_orderComment();
  }
  
  public void setOrderComment(final String orderComment) {
    checkDisposed();
    this._persistence_set_orderComment(orderComment);
  }
  
  public EProcessingTypeCode getProcessingTypeCode() {
    checkDisposed();
    return this._persistence_get_processingTypeCode();
  }
  
  public void setProcessingTypeCode(final EProcessingTypeCode processingTypeCode) {
    checkDisposed();
    this._persistence_set_processingTypeCode(processingTypeCode);
  }
  
  public EYesNo getCheckOrder() {
    checkDisposed();
    return this._persistence_get_checkOrder();
  }
  
  public void setCheckOrder(final EYesNo checkOrder) {
    checkDisposed();
    this._persistence_set_checkOrder(checkOrder);
  }
  
  public String getName1() {
    checkDisposed();
    return this._persistence_get_name1();
  }
  
  public void setName1(final String name1) {
    checkDisposed();
    this._persistence_set_name1(name1);
  }
  
  public String getName2() {
    checkDisposed();
    return this._persistence_get_name2();
  }
  
  public void setName2(final String name2) {
    checkDisposed();
    this._persistence_set_name2(name2);
  }
  
  public String getCareOf() {
    checkDisposed();
    return this._persistence_get_careOf();
  }
  
  public void setCareOf(final String careOf) {
    checkDisposed();
    this._persistence_set_careOf(careOf);
  }
  
  public String getStreet() {
    checkDisposed();
    return this._persistence_get_street();
  }
  
  public void setStreet(final String street) {
    checkDisposed();
    this._persistence_set_street(street);
  }
  
  public String getPostalCode() {
    checkDisposed();
    return this._persistence_get_postalCode();
  }
  
  public void setPostalCode(final String postalCode) {
    checkDisposed();
    this._persistence_set_postalCode(postalCode);
  }
  
  public String getCity() {
    checkDisposed();
    return this._persistence_get_city();
  }
  
  public void setCity(final String city) {
    checkDisposed();
    this._persistence_set_city(city);
  }
  
  public String getPhone() {
    checkDisposed();
    return this._persistence_get_phone();
  }
  
  public void setPhone(final String phone) {
    checkDisposed();
    this._persistence_set_phone(phone);
  }
  
  public String getMobile() {
    checkDisposed();
    return this._persistence_get_mobile();
  }
  
  public void setMobile(final String mobile) {
    checkDisposed();
    this._persistence_set_mobile(mobile);
  }
  
  public String getFax() {
    checkDisposed();
    return this._persistence_get_fax();
  }
  
  public void setFax(final String fax) {
    checkDisposed();
    this._persistence_set_fax(fax);
  }
  
  public String getEmail() {
    checkDisposed();
    return this._persistence_get_email();
  }
  
  public void setEmail(final String email) {
    checkDisposed();
    this._persistence_set_email(email);
  }
  
  public OSInterchangeHead getHeadEntry() {
    checkDisposed();
    return this._persistence_get_headEntry();
  }
  
  public void setHeadEntry(final OSInterchangeHead headEntry) {
    checkDisposed();
    
    // Detach from the old head first, so that while the link moves this request never sits in the
    // collections of two heads at once.
    if (this._persistence_get_headEntry() != null){
      this._persistence_get_headEntry().internalRemoveFromOrderPlacementRequests(this);
    }
    
    // Changes only this side of the link; the head's collection is handled by the calls before and
    // after.
    this.internalSetHeadEntry(headEntry);
    
    // Passing null leaves the request detached: it was removed from the old head and is added to
    // none.
    if (this._persistence_get_headEntry() != null){
      this._persistence_get_headEntry().internalAddToOrderPlacementRequests(this);
    }
    
  }
  
  // Sets the reference through the change-tracking setter without touching any head's collection,
  // unlike setHeadEntry.
  public void internalSetHeadEntry(final OSInterchangeHead headEntry) {
    
    this._persistence_set_headEntry(headEntry);
    
  }
  
  // Runs from prePersistHook, so a request set to processed true before its first persist is still
  // stored with processed false.
  public void fillContent() {
    this._persistence_set_processed(false);
  }
  
  // Compares ids only, so two loaded copies of the same row are equal even if their other fields
  // differ; two instances with null ids also count as equal.
  public boolean equalVersions(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Exact class match, so an instance of a subclass is never equal to a
    // BID_OrderPlacementRequest, even with the same id.
    if (getClass() != obj.getClass()) {
      return false;
    }
    final BID_OrderPlacementRequest other = (BID_OrderPlacementRequest) obj;
    // When both ids are null the method falls through to true; when only one id is null it returns
    // false.
    if (this._persistence_get_id() == null) {
      if (other._persistence_get_id() != null) {
        return false;
      }
    } else if (!this._persistence_get_id().equals(other._persistence_get_id())) {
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
    // Uses only the id, matching equals: a null id gives 31 * 1 + 0 = 31, otherwise 31 +
    // id.hashCode().
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this._persistence_get_id() == null) ? 0 : this._persistence_get_id().hashCode());
    return result;
  }
  
  // Empty removal callback; removing this entity runs no extra steps here.
  @PreRemove
  protected void preRemove() {
  }
  
  /**
   * Returns the superindex entities involved by this entity.
   */
  public List<Class<? extends IEntity>> getSuperindexEntities() {
    // Returns a new empty list on every call, so a caller can add to it without changing any state
    // of this entity.
    ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
    return superindexes;
  }
  
  // No superindexes are kept for this entity, so the persistence mode is ignored and nothing is
  // written.
  public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
    
  }
  
  public static void fullyRebuildSuperindexes(EntityManager entityManager) {
  }
  
  // Always false, in line with fullyRebuildSuperindexes doing nothing.
  public static boolean needsFullySuperindexRebuild() {
    return false;
  }
  
  @PrePersist
  protected void prePersistHook() {
    try {
      // Called before the insert, so the reset of processed is part of the row written to the
      // table.
      this.fillContent();
    } catch (Exception e) {
      log.error("exception in prePersistHook: ", e);
      // Logs the error, then rethrows the same exception, so the persist still fails rather than
      // going on with a half-prepared row.
      throw e;
    }
  }
  
  @PostPersist
  protected void postPersistHook() {
  }
  
  @PostUpdate
  protected void postUpdateHook() {
  }
  
  // Runs on a shallow copy: it clones the head entry holder so the copy does not share it with the
  // original, and it clears the listener, fetch group, session and cached primary key.
  public Object _persistence_post_clone() {
    if (_persistence_headEntry_vh != null) {
      _persistence_headEntry_vh = (WeavedAttributeValueHolderInterface)_persistence_headEntry_vh.clone();
    }
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }
  
  public Object _persistence_shallow_clone() {
    try {
      // Object.clone gives a field-by-field copy; fields holding objects, such as the head entry
      // holder, are still shared until _persistence_post_clone runs.
      return super.clone();
    } catch (Throwable error) {
      // sneakyRethrow throws the caught error unchanged, including the checked
      // CloneNotSupportedException, without this method having to declare it.
      throw sneakyRethrow(error);
    }
  }
  
  // Returns the cached primary key object held by the persistence layer, not the id column value
  // that getId returns.
  public Object _persistence_getId() {
    return _persistence_primaryKey;
  }
  
  public void _persistence_setId(Object value) {
    _persistence_primaryKey = value;
  }
  
  public CacheKey _persistence_getCacheKey() {
    return _persistence_cacheKey;
  }
  
  public void _persistence_setCacheKey(CacheKey value) {
    _persistence_cacheKey = value;
  }
  
  // The original is not read; the result is a new empty instance that still gets a fresh random
  // UUID from the field initializer.
  public Object _persistence_new(PersistenceObject original) {
    return new BID_OrderPlacementRequest();
  }
  
  // Reads the raw field by attribute name, skipping fetch-group checks and holder refresh, so
  // headEntry may be stale; names are matched with ==, which needs the identical String instance.
  public Object _persistence_get(final String attribute) {
    if (attribute == "supplierId") {
      return supplierId;
    }
    if (attribute == "orderComment") {
      return orderComment;
    }
    if (attribute == "salesDate") {
      return salesDate;
    }
    if (attribute == "city") {
      return city;
    }
    if (attribute == "postalCode") {
      return postalCode;
    }
    if (attribute == "mobile") {
      return mobile;
    }
    if (attribute == "customerGLN") {
      return customerGLN;
    }
    if (attribute == "customerOrderNumber") {
      return customerOrderNumber;
    }
    if (attribute == "processed") {
      return processed;
    }
    if (attribute == "careOf") {
      return careOf;
    }
    if (attribute == "ccid") {
      return ccid;
    }
    if (attribute == "phone") {
      return phone;
    }
    if (attribute == "street") {
      return street;
    }
    if (attribute == "headEntry") {
      return headEntry;
    }
    if (attribute == "processingTypeCode") {
      return processingTypeCode;
    }
    if (attribute == "id") {
      return id;
    }
    if (attribute == "name2") {
      return name2;
    }
    if (attribute == "fax") {
      return fax;
    }
    if (attribute == "name1") {
      return name1;
    }
    if (attribute == "checkOrder") {
      return checkOrder;
    }
    if (attribute == "email") {
      return email;
    }
    // An attribute name that matches none of the cases yields null.
    return null;
  }
  
  // Writes the raw field with no change event; a null value for a long or boolean attribute fails
  // on unboxing with NullPointerException, a value of another type fails with ClassCastException,
  // and an unknown name is ignored.
  public void _persistence_set(final String attribute, final Object value) {
    if (attribute == "supplierId") {
      this.supplierId = (long) value;
      return;
    }
    if (attribute == "orderComment") {
      this.orderComment = (String) value;
      return;
    }
    if (attribute == "salesDate") {
      this.salesDate = (Date) value;
      return;
    }
    if (attribute == "city") {
      this.city = (String) value;
      return;
    }
    if (attribute == "postalCode") {
      this.postalCode = (String) value;
      return;
    }
    if (attribute == "mobile") {
      this.mobile = (String) value;
      return;
    }
    if (attribute == "customerGLN") {
      this.customerGLN = (long) value;
      return;
    }
    if (attribute == "customerOrderNumber") {
      this.customerOrderNumber = (String) value;
      return;
    }
    if (attribute == "processed") {
      this.processed = (boolean) value;
      return;
    }
    if (attribute == "careOf") {
      this.careOf = (String) value;
      return;
    }
    if (attribute == "ccid") {
      this.ccid = (long) value;
      return;
    }
    if (attribute == "phone") {
      this.phone = (String) value;
      return;
    }
    if (attribute == "street") {
      this.street = (String) value;
      return;
    }
    if (attribute == "headEntry") {
      this.headEntry = (OSInterchangeHead) value;
      return;
    }
    if (attribute == "processingTypeCode") {
      this.processingTypeCode = (EProcessingTypeCode) value;
      return;
    }
    if (attribute == "id") {
      this.id = (String) value;
      return;
    }
    if (attribute == "name2") {
      this.name2 = (String) value;
      return;
    }
    if (attribute == "fax") {
      this.fax = (String) value;
      return;
    }
    if (attribute == "name1") {
      this.name1 = (String) value;
      return;
    }
    if (attribute == "checkOrder") {
      this.checkOrder = (EYesNo) value;
      return;
    }
    if (attribute == "email") {
      this.email = (String) value;
      return;
    }
  }
  
  /* PersistenceWeavedChangeTracking methods */
  
  public long _persistence_get_supplierId() {
    // Every getter below first makes sure the attribute is loaded in the current fetch group, then
    // returns the plain field.
    this._persistence_checkFetched("supplierId");
    return this.supplierId;
  }
  
  public void _persistence_set_supplierId(long supplierId) {
    this._persistence_checkFetchedForSet("supplierId");
    // The old and new values are boxed into new Long objects, which are never the same object, so
    // setting supplierId from 5 to 5 still fires a change event.
    this._persistence_propertyChange("supplierId", new Long(this.supplierId), new Long(supplierId));
    this.supplierId = supplierId;
  }
  
  public String _persistence_get_orderComment() {
    this._persistence_checkFetched("orderComment");
    return this.orderComment;
  }
  
  public void _persistence_set_orderComment(String orderComment) {
    this._persistence_checkFetchedForSet("orderComment");
    // For objects the old value is compared by identity, so setting the same String instance again
    // fires no event, but an equal copy does.
    this._persistence_propertyChange("orderComment", this.orderComment, orderComment);
    this.orderComment = orderComment;
  }
  
  public Date _persistence_get_salesDate() {
    this._persistence_checkFetched("salesDate");
    return this.salesDate;
  }
  
  public void _persistence_set_salesDate(Date salesDate) {
    this._persistence_checkFetchedForSet("salesDate");
    this._persistence_propertyChange("salesDate", this.salesDate, salesDate);
    this.salesDate = salesDate;
  }
  
  public String _persistence_get_city() {
    this._persistence_checkFetched("city");
    return this.city;
  }
  
  public void _persistence_set_city(String city) {
    this._persistence_checkFetchedForSet("city");
    this._persistence_propertyChange("city", this.city, city);
    this.city = city;
  }
  
  public String _persistence_get_postalCode() {
    this._persistence_checkFetched("postalCode");
    return this.postalCode;
  }
  
  public void _persistence_set_postalCode(String postalCode) {
    this._persistence_checkFetchedForSet("postalCode");
    this._persistence_propertyChange("postalCode", this.postalCode, postalCode);
    this.postalCode = postalCode;
  }
  
  public String _persistence_get_mobile() {
    this._persistence_checkFetched("mobile");
    return this.mobile;
  }
  
  public void _persistence_set_mobile(String mobile) {
    this._persistence_checkFetchedForSet("mobile");
    this._persistence_propertyChange("mobile", this.mobile, mobile);
    this.mobile = mobile;
  }
  
  public long _persistence_get_customerGLN() {
    this._persistence_checkFetched("customerGLN");
    return this.customerGLN;
  }
  
  public void _persistence_set_customerGLN(long customerGLN) {
    this._persistence_checkFetchedForSet("customerGLN");
    this._persistence_propertyChange("customerGLN", new Long(this.customerGLN), new Long(customerGLN));
    this.customerGLN = customerGLN;
  }
  
  public String _persistence_get_customerOrderNumber() {
    this._persistence_checkFetched("customerOrderNumber");
    return this.customerOrderNumber;
  }
  
  public void _persistence_set_customerOrderNumber(String customerOrderNumber) {
    this._persistence_checkFetchedForSet("customerOrderNumber");
    this._persistence_propertyChange("customerOrderNumber", this.customerOrderNumber, customerOrderNumber);
    this.customerOrderNumber = customerOrderNumber;
  }
  
  public boolean _persistence_get_processed() {
    this._persistence_checkFetched("processed");
    return this.processed;
  }
  
  public void _persistence_set_processed(boolean processed) {
    this._persistence_checkFetchedForSet("processed");
    // Like the long setters, this boxes into new Boolean objects, so assigning the same boolean
    // value still reports a change.
    this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
    this.processed = processed;
  }
  
  public String _persistence_get_careOf() {
    this._persistence_checkFetched("careOf");
    return this.careOf;
  }
  
  public void _persistence_set_careOf(String careOf) {
    this._persistence_checkFetchedForSet("careOf");
    this._persistence_propertyChange("careOf", this.careOf, careOf);
    this.careOf = careOf;
  }
  
  public long _persistence_get_ccid() {
    this._persistence_checkFetched("ccid");
    return this.ccid;
  }
  
  public void _persistence_set_ccid(long ccid) {
    this._persistence_checkFetchedForSet("ccid");
    this._persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
    this.ccid = ccid;
  }
  
  public String _persistence_get_phone() {
    this._persistence_checkFetched("phone");
    return this.phone;
  }
  
  public void _persistence_set_phone(String phone) {
    this._persistence_checkFetchedForSet("phone");
    this._persistence_propertyChange("phone", this.phone, phone);
    this.phone = phone;
  }
  
  public String _persistence_get_street() {
    this._persistence_checkFetched("street");
    return this.street;
  }
  
  public void _persistence_set_street(String street) {
    this._persistence_checkFetchedForSet("street");
    this._persistence_propertyChange("street", this.street, street);
    this.street = street;
  }
  
  // Creates the holder only once, wrapping whatever the field holds at that moment, and marks it
  // as new so _persistence_get_headEntry_vh syncs it.
  protected void _persistence_initialize_headEntry_vh() {
    if (_persistence_headEntry_vh == null) {
      this._persistence_headEntry_vh = new ValueHolder(this.headEntry);
      _persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
    _persistence_initialize_headEntry_vh();
    // Only a holder that is coordinated with the property or was just created gets synced;
    // otherwise it is returned untouched.
    if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder())  {
      OSInterchangeHead headEntry = this._persistence_get_headEntry();
      if (headEntry != _persistence_headEntry_vh.getValue()) {  
        // Goes through the tracking setter, so this sync reports a change event and updates both
        // the field and the holder.
        this._persistence_set_headEntry(headEntry);
      } 
    } 
    return _persistence_headEntry_vh;
  }
  
  public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface headEntry_vh) {
    this._persistence_headEntry_vh = headEntry_vh;
    // An instantiated holder already carries the value, so the field is aligned to it through the
    // tracking setter when the two differ.
    if (headEntry_vh.isInstantiated() )  {
      OSInterchangeHead headEntry = this._persistence_get_headEntry();
      Object orig = headEntry_vh.getValue();
      if (headEntry != orig )  {
        this._persistence_set_headEntry((OSInterchangeHead)orig);
      } 
    } else {
        // For a holder that is not yet instantiated, the field is cleared so the next read goes
        // through the holder instead of an old value.
        this.headEntry = null;
    } 
  }
  
  public OSInterchangeHead _persistence_get_headEntry() {
    this._persistence_checkFetched("headEntry");
    _persistence_initialize_headEntry_vh();
    // The field is overwritten from the holder on every read, so the holder's value is what
    // callers see.
    this.headEntry = (OSInterchangeHead) this._persistence_headEntry_vh.getValue();
    return this.headEntry;
  }
  
  public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
    this._persistence_checkFetchedForSet("headEntry");
    _persistence_initialize_headEntry_vh();
    // Reloads the current value from the holder first, so the change event reports the real old
    // head entry rather than a stale field.
    this.headEntry = (OSInterchangeHead) this._persistence_headEntry_vh.getValue();
    this._persistence_propertyChange("headEntry", this.headEntry, headEntry);
    this.headEntry = headEntry;
    // The holder is updated last, keeping field and holder in agreement after the change.
    this._persistence_headEntry_vh.setValue(headEntry);
  }
  
  public EProcessingTypeCode _persistence_get_processingTypeCode() {
    this._persistence_checkFetched("processingTypeCode");
    return this.processingTypeCode;
  }
  
  public void _persistence_set_processingTypeCode(EProcessingTypeCode processingTypeCode) {
    this._persistence_checkFetchedForSet("processingTypeCode");
    this._persistence_propertyChange("processingTypeCode", this.processingTypeCode, processingTypeCode);
    this.processingTypeCode = processingTypeCode;
  }
  
  public String _persistence_get_id() {
    this._persistence_checkFetched("id");
    return this.id;
  }
  
  public void _persistence_set_id(String id) {
    this._persistence_checkFetchedForSet("id");
    this._persistence_propertyChange("id", this.id, id);
    this.id = id;
  }
  
  public String _persistence_get_name2() {
    this._persistence_checkFetched("name2");
    return this.name2;
  }
  
  public void _persistence_set_name2(String name2) {
    this._persistence_checkFetchedForSet("name2");
    this._persistence_propertyChange("name2", this.name2, name2);
    this.name2 = name2;
  }
  
  public String _persistence_get_fax() {
    this._persistence_checkFetched("fax");
    return this.fax;
  }
  
  public void _persistence_set_fax(String fax) {
    this._persistence_checkFetchedForSet("fax");
    this._persistence_propertyChange("fax", this.fax, fax);
    this.fax = fax;
  }
  
  public String _persistence_get_name1() {
    this._persistence_checkFetched("name1");
    return this.name1;
  }
  
  public void _persistence_set_name1(String name1) {
    this._persistence_checkFetchedForSet("name1");
    this._persistence_propertyChange("name1", this.name1, name1);
    this.name1 = name1;
  }
  
  public EYesNo _persistence_get_checkOrder() {
    this._persistence_checkFetched("checkOrder");
    return this.checkOrder;
  }
  
  public void _persistence_set_checkOrder(EYesNo checkOrder) {
    this._persistence_checkFetchedForSet("checkOrder");
    this._persistence_propertyChange("checkOrder", this.checkOrder, checkOrder);
    this.checkOrder = checkOrder;
  }
  
  public String _persistence_get_email() {
    this._persistence_checkFetched("email");
    return this.email;
  }
  
  public void _persistence_set_email(String email) {
    this._persistence_checkFetchedForSet("email");
    this._persistence_propertyChange("email", this.email, email);
    this.email = email;
  }
  
  public PropertyChangeListener _persistence_getPropertyChangeListener() {
    return _persistence_listener;
  }
  
  public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
    this._persistence_listener = listener;
  }
  
  public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
    // Fires only with a listener registered and when old and new are not the same object; see the
    // boxing note above for primitives.
    if (_persistence_listener != null && oldValue != newValue) {
      this._persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
    }
  }
  
  /* PersistenceWeavedLazy methods */
  
  public Session _persistence_getSession() {
    return _persistence_session;
  }
  
  public void _persistence_setSession(Session session) {
    _persistence_session = session;
  }
  
  /* PersistenceWeavedFetchGroups methods */
  
  public FetchGroup _persistence_getFetchGroup() {
    return _persistence_fetchGroup;
  }
  
  public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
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
  
  public boolean _persistence_isAttributeFetched(String attributeName) {
    // True for every attribute when no fetch group is set; otherwise the fetch group decides
    // whether the attribute was loaded.
    return _persistence_fetchGroup == null || (_persistence_fetchGroup.containsAttributeInternal(attributeName));
  }
  
  public void _persistence_checkFetched(String attributeName) {
    if (! _persistence_isAttributeFetched(attributeName)) {
      // For an attribute outside the fetch group, EclipseLink's EntityManagerImpl is asked to deal
      // with it before the field is read.
      EntityManagerImpl.processUnfetchedAttribute((FetchGroupTracker)this, attributeName);
    }
  }
  
  public void _persistence_checkFetchedForSet(String attributeName) {
    if (! _persistence_isAttributeFetched(attributeName)) {
      // Same as _persistence_checkFetched but through the setter-side handler, called before the
      // old value is captured and replaced.
      EntityManagerImpl.processUnfetchedAttributeForSet((FetchGroupTracker)this, attributeName);
    }
  }
  
  /* PersistenceWeavedRest methods */
  
  public List _persistence_getRelationships() {
    return this._persistence_relationshipInfo;
  }
  
  public void _persistence_setRelationships(List relationshipInfo) {
    this._persistence_relationshipInfo = relationshipInfo;
  }
  
  /* PersistenceWeavedRest methods */
  
  public Link _persistence_getHref() {
    return this._persistence_href;
  }
  
  public void _persistence_setHref(Link href) {
    this._persistence_href = href;
  }
  
  /* PersistenceWeavedRest methods */
  
  public ItemLinks _persistence_getLinks() {
    return this._persistence_links;
  }
  
  public void _persistence_setLinks(ItemLinks links) {
    this._persistence_links = links;
  }
  
  /**
   * Rethrows the given throwable without the compiler requiring it to be declared.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased at run time, so the original throwable is thrown as it is;
    // the RuntimeException return type only lets callers write throw and is never actually
    // returned.
    throw (T) thrown;
  }
  
}
