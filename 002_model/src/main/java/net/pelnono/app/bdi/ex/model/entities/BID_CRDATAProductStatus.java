/*
 * A JPA entity stored in table WS75 that holds one product's status record: quantities, codes, a
 * processed flag, a report date and a lazy link to a BID_CRDATALocation. Each public getter and
 * setter first rejects use after disposal, then goes through a _persistence_get_/_persistence_set_
 * pair that checks fetch-group state and reports the old and new value to the change listener
 * before the field changes. The location link lives in a value holder that the private field is
 * synced from on every read. Before the first insert, the pre-persist callback stamps the creation
 * date and time and resets processed to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "WS75")
@SuppressWarnings("all")
public class BID_CRDATAProductStatus extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  /**
   * Shared by all instances; only the pre-persist hook writes to it, to record an exception before
   * rethrowing it.
   */
  private static Logger log = LoggerFactory.getLogger(BID_CRDATAProductStatus.class);
  
  private static IPersistenceService persistenceService;
  
  /**
   * Names the persistence unit "BID" that this entity belongs to.
   */
  public static String getPersistenceUnit() {
    return "BID";
  }
  
  public static String GetMultiTenantPropertyID() {
    return "";
  }
  
  /**
   * Guard called at the start of every public getter and setter, so reading or writing a disposed
   * entity fails with a RuntimeException instead of touching stale state. isDisposed() comes from
   * BaseSEQ.
   */
  @SuppressWarnings("unused")
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Makes dispose idempotent: a second call returns early instead of running the superclass
   * disposal again.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  /**
   * Sequence-backed key with allocationSize 1, so each insert draws exactly one value from
   * WS75_SEQ and no block of numbers is cached in memory.
   */
  @Column(name = "SEQ")
  @SequenceGenerator(name = "WS75_SEQ", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS75_SEQ")
  @Hidden
  private int seq;
  
  @Column(name = "CCID")
  private long ccid;
  
  @Column(name = "PROCESSED")
  private boolean processed;
  
  @Column(name = "SAP_ARTICLE_NUMBER")
  private String sap_article_number;
  
  @Column(name = "CPC")
  private String cpc;
  
  @Column(name = "RECORD_ACTIVE")
  private String recordActive;
  
  @Column(name = "NOMINAL_QUANTITY")
  private long nominalQuantity;
  
  @Column(name = "REORDER_LEVEL")
  private long reorderLevel;
  
  @Column(name = "INCREMENT_VAL")
  private long increment_val;
  
  @Column(name = "BACKLOG_QUANTITY")
  private long backlogQuantity;
  
  @Column(name = "SHIPPING_QUANTITY")
  private long shippingQuantity;
  
  @Column(name = "BLOCKED_DELIVERY_QUANTITY")
  private long blockedDeliveryQuantity;
  
  @Column(name = "UNIT_CODE")
  private String unitCode;
  
  @Column(name = "SUPPLIER_ID")
  private long supplierId;
  
  @Column(name = "MODULE_NAME")
  private String moduleName;
  
  @Column(name = "BUSINESS_CASE")
  private String businessCase;
  
  @Column(name = "LAST_REPORT_DATE")
  @Temporal(TemporalType.DATE)
  @Valid
  private Date lastReportDate;
  
  /**
   * Lazy many-to-one through the LOCATION_ID column; the actual value is served by
   * _persistence_location_vh, and this field is refreshed from that holder on every read.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "LOCATION_ID")
  private BID_CRDATALocation location;
  
  public BID_CRDATAProductStatus() {
    super();
  }
  
  public int getSeq() {
    checkDisposed();
    return this._persistence_get_seq();
  }
  
  public void setSeq(final int seq) {
    checkDisposed();
    this._persistence_set_seq(seq);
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
  
  public String getSap_article_number() {
    checkDisposed();
    return this._persistence_get_sap_article_number();
  }
  
  public void setSap_article_number(final String sap_article_number) {
    checkDisposed();
    this._persistence_set_sap_article_number(sap_article_number);
  }
  
  public String getCpc() {
    checkDisposed();
    return this._persistence_get_cpc();
  }
  
  public void setCpc(final String cpc) {
    checkDisposed();
    this._persistence_set_cpc(cpc);
  }
  
  public String getRecordActive() {
    checkDisposed();
    return this._persistence_get_recordActive();
  }
  
  public void setRecordActive(final String recordActive) {
    checkDisposed();
    this._persistence_set_recordActive(recordActive);
  }
  
  public long getNominalQuantity() {
    checkDisposed();
    return this._persistence_get_nominalQuantity();
  }
  
  public void setNominalQuantity(final long nominalQuantity) {
    checkDisposed();
    this._persistence_set_nominalQuantity(nominalQuantity);
  }
  
  public long getReorderLevel() {
    checkDisposed();
    return this._persistence_get_reorderLevel();
  }
  
  public void setReorderLevel(final long reorderLevel) {
    checkDisposed();
    this._persistence_set_reorderLevel(reorderLevel);
  }
  
  public long getIncrement_val() {
    checkDisposed();
    return this._persistence_get_increment_val();
  }
  
  public void setIncrement_val(final long increment_val) {
    checkDisposed();
    this._persistence_set_increment_val(increment_val);
  }
  
  public long getBacklogQuantity() {
    checkDisposed();
    return this._persistence_get_backlogQuantity();
  }
  
  public void setBacklogQuantity(final long backlogQuantity) {
    checkDisposed();
    this._persistence_set_backlogQuantity(backlogQuantity);
  }
  
  public long getShippingQuantity() {
    checkDisposed();
    return this._persistence_get_shippingQuantity();
  }
  
  public void setShippingQuantity(final long shippingQuantity) {
    checkDisposed();
    this._persistence_set_shippingQuantity(shippingQuantity);
  }
  
  public long getBlockedDeliveryQuantity() {
    checkDisposed();
    return this._persistence_get_blockedDeliveryQuantity();
  }
  
  public void setBlockedDeliveryQuantity(final long blockedDeliveryQuantity) {
    checkDisposed();
    this._persistence_set_blockedDeliveryQuantity(blockedDeliveryQuantity);
  }
  
  public String getUnitCode() {
    checkDisposed();
    return this._persistence_get_unitCode();
  }
  
  public void setUnitCode(final String unitCode) {
    checkDisposed();
    this._persistence_set_unitCode(unitCode);
  }
  
  public long getSupplierId() {
    checkDisposed();
    return this._persistence_get_supplierId();
  }
  
  public void setSupplierId(final long supplierId) {
    checkDisposed();
    this._persistence_set_supplierId(supplierId);
  }
  
  public String getModuleName() {
    checkDisposed();
    return this._persistence_get_moduleName();
  }
  
  public void setModuleName(final String moduleName) {
    checkDisposed();
    this._persistence_set_moduleName(moduleName);
  }
  
  public String getBusinessCase() {
    checkDisposed();
    return this._persistence_get_businessCase();
  }
  
  public void setBusinessCase(final String businessCase) {
    checkDisposed();
    this._persistence_set_businessCase(businessCase);
  }
  
  public Date getLastReportDate() {
    checkDisposed();
    return this._persistence_get_lastReportDate();
  }
  
  public void setLastReportDate(final Date lastReportDate) {
    checkDisposed();
    this._persistence_set_lastReportDate(lastReportDate);
  }
  
  public BID_CRDATALocation getLocation() {
    checkDisposed();
    return this._persistence_get_location();
  }
  
  /**
   * Keeps both sides of the relation in step. Moving from location A to B calls
   * A.internalRemoveFromProductStatus(this), stores B, then calls
   * B.internalAddToProductStatus(this). Passing null only detaches from the old location, and
   * passing a location that was null before only attaches.
   */
  public void setLocation(final BID_CRDATALocation location) {
    checkDisposed();
    if (this._persistence_get_location() != null) {
    	this._persistence_get_location().internalRemoveFromProductStatus(this);
    }
    internalSetLocation(location);
    if (this._persistence_get_location() != null) {
    	this._persistence_get_location().internalAddToProductStatus(this);
    }
  }
  
  /**
   * Writes only this side of the link; neither location's product-status collection is touched,
   * and checkDisposed is not called. Use setLocation when both sides must stay consistent.
   */
  public void internalSetLocation(final BID_CRDATALocation location) {
    this._persistence_set_location(location);
  }
  
  /**
   * Called by the pre-persist hook. The creation date and time come from the same Date instance,
   * so the two always describe one moment. processed is reset through the persistence setter,
   * which records the change but skips the disposal check.
   */
  public void fillContent() {
    final Date _date = new Date();
    this.setCreationDate(_date);
    this.setCreationTime(DateHelper.getTime(this.getCreationDate()));
    this._persistence_set_processed(false);
  }
  
  @PreRemove
  protected void preRemove() {
  }
  
  /**
   * Returns a new empty list on every call, so this entity declares no superindex entities.
   */
  public List<Class<? extends IEntity>> getSuperindexEntities() {
  	java.util.ArrayList<Class<? extends IEntity>> superindexes = new java.util.ArrayList<Class<? extends IEntity>>();
  	
  	return superindexes;
  }
  
  /**
   * Does nothing for any mode.
   */
  public void updateSuperindexes(EntityManager em, PersistenceMode mode) {
  }
  
  public static void fullyRebuildSuperindexes(EntityManager em) {
  }
  
  /**
   * Always false, so callers never need a full superindex rebuild for this entity.
   */
  public static boolean needsFullySuperindexRebuild() {
  	return false;
  }
  
  /**
   * Runs before the first insert. Any exception from fillContent is logged and then rethrown, so
   * the persist fails rather than storing a row without creation stamps. The bare rethrow compiles
   * because the try body can throw only unchecked exceptions.
   */
  @PrePersist
  protected void prePersistHook() {
    try {
      this.fillContent();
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
   * After a shallow copy, the clone would share the original's location value holder. Cloning the
   * holder keeps a later setLocation on one copy from changing the other. Listener, fetch group,
   * session and primary key are cleared so the copy is not bound to the original's tracking
   * context.
   */
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    if (this._persistence_location_vh != null) {
      this._persistence_location_vh = (WeavedAttributeValueHolderInterface) this._persistence_location_vh.clone();
    }
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }
  
  /**
   * Factory used by the persistence layer to obtain a fresh instance; the argument is ignored.
   */
  public Object _persistence_new(PersistenceObject object) {
    return new BID_CRDATAProductStatus();
  }
  
  /**
   * Reflective read by attribute name. Primitive fields come back boxed, for example ccid as a
   * Long. It reads the raw field without fetch checks, and location is returned as currently
   * cached without consulting the value holder. Names not matched here go to the superclass, which
   * covers the inherited attributes.
   */
  public Object _persistence_get(String persistenceObjectFieldName) {
    if (persistenceObjectFieldName == "increment_val") {
      return increment_val;
    } else if (persistenceObjectFieldName == "supplierId") {
      return supplierId;
    } else if (persistenceObjectFieldName == "recordActive") {
      return recordActive;
    } else if (persistenceObjectFieldName == "moduleName") {
      return moduleName;
    } else if (persistenceObjectFieldName == "shippingQuantity") {
      return shippingQuantity;
    } else if (persistenceObjectFieldName == "businessCase") {
      return businessCase;
    } else if (persistenceObjectFieldName == "reorderLevel") {
      return reorderLevel;
    } else if (persistenceObjectFieldName == "processed") {
      return processed;
    } else if (persistenceObjectFieldName == "blockedDeliveryQuantity") {
      return blockedDeliveryQuantity;
    } else if (persistenceObjectFieldName == "ccid") {
      return ccid;
    } else if (persistenceObjectFieldName == "nominalQuantity") {
      return nominalQuantity;
    } else if (persistenceObjectFieldName == "lastReportDate") {
      return lastReportDate;
    } else if (persistenceObjectFieldName == "cpc") {
      return cpc;
    } else if (persistenceObjectFieldName == "unitCode") {
      return unitCode;
    } else if (persistenceObjectFieldName == "sap_article_number") {
      return sap_article_number;
    } else if (persistenceObjectFieldName == "backlogQuantity") {
      return backlogQuantity;
    } else if (persistenceObjectFieldName == "location") {
      return location;
    } else if (persistenceObjectFieldName == "seq") {
      return seq;
    }
    return super._persistence_get(persistenceObjectFieldName);
  }
  
  /**
   * Reflective write by attribute name that bypasses change notification. The value must be the
   * matching wrapper type (Long for the long fields, Boolean, Integer for seq); a wrong type
   * throws ClassCastException, and null for a primitive field throws NullPointerException while
   * unboxing. Unmatched names go to the superclass.
   */
  public void _persistence_set(String persistenceObjectFieldName, Object persistenceObjectFieldValue) {
    if (persistenceObjectFieldName == "increment_val") {
      increment_val = (Long) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "supplierId") {
      supplierId = (Long) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "recordActive") {
      recordActive = (String) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "moduleName") {
      moduleName = (String) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "shippingQuantity") {
      shippingQuantity = (Long) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "businessCase") {
      businessCase = (String) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "reorderLevel") {
      reorderLevel = (Long) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "processed") {
      processed = (Boolean) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "blockedDeliveryQuantity") {
      blockedDeliveryQuantity = (Long) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "ccid") {
      ccid = (Long) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "nominalQuantity") {
      nominalQuantity = (Long) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "lastReportDate") {
      lastReportDate = (Date) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "cpc") {
      cpc = (String) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "unitCode") {
      unitCode = (String) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "sap_article_number") {
      sap_article_number = (String) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "backlogQuantity") {
      backlogQuantity = (Long) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "location") {
      location = (BID_CRDATALocation) persistenceObjectFieldValue;
      return;
    } else if (persistenceObjectFieldName == "seq") {
      seq = (Integer) persistenceObjectFieldValue;
      return;
    }
    super._persistence_set(persistenceObjectFieldName, persistenceObjectFieldValue);
  }
  
  public long _persistence_get_increment_val() {
    _persistence_checkFetched("increment_val");
    return increment_val;
  }
  
  /**
   * Same pattern as every scalar setter below: verify the attribute is loaded for writing, report
   * old and new values, then assign. The notification must come before the assignment so the
   * listener still sees the previous value in the field.
   */
  public void _persistence_set_increment_val(long increment_val) {
    _persistence_checkFetchedForSet("increment_val");
    // Primitives are boxed because the change event carries Objects.
    _persistence_propertyChange("increment_val", new Long(this.increment_val), new Long(increment_val));
    this.increment_val = increment_val;
  }
  
  public long _persistence_get_supplierId() {
    _persistence_checkFetched("supplierId");
    return supplierId;
  }
  
  public void _persistence_set_supplierId(long supplierId) {
    _persistence_checkFetchedForSet("supplierId");
    _persistence_propertyChange("supplierId", new Long(this.supplierId), new Long(supplierId));
    this.supplierId = supplierId;
  }
  
  public String _persistence_get_recordActive() {
    _persistence_checkFetched("recordActive");
    return recordActive;
  }
  
  public void _persistence_set_recordActive(String recordActive) {
    _persistence_checkFetchedForSet("recordActive");
    _persistence_propertyChange("recordActive", this.recordActive, recordActive);
    this.recordActive = recordActive;
  }
  
  public String _persistence_get_moduleName() {
    _persistence_checkFetched("moduleName");
    return moduleName;
  }
  
  public void _persistence_set_moduleName(String moduleName) {
    _persistence_checkFetchedForSet("moduleName");
    _persistence_propertyChange("moduleName", this.moduleName, moduleName);
    this.moduleName = moduleName;
  }
  
  public long _persistence_get_shippingQuantity() {
    _persistence_checkFetched("shippingQuantity");
    return shippingQuantity;
  }
  
  public void _persistence_set_shippingQuantity(long shippingQuantity) {
    _persistence_checkFetchedForSet("shippingQuantity");
    _persistence_propertyChange("shippingQuantity", new Long(this.shippingQuantity), new Long(shippingQuantity));
    this.shippingQuantity = shippingQuantity;
  }
  
  public String _persistence_get_businessCase() {
    _persistence_checkFetched("businessCase");
    return businessCase;
  }
  
  public void _persistence_set_businessCase(String businessCase) {
    _persistence_checkFetchedForSet("businessCase");
    _persistence_propertyChange("businessCase", this.businessCase, businessCase);
    this.businessCase = businessCase;
  }
  
  public long _persistence_get_reorderLevel() {
    _persistence_checkFetched("reorderLevel");
    return reorderLevel;
  }
  
  public void _persistence_set_reorderLevel(long reorderLevel) {
    _persistence_checkFetchedForSet("reorderLevel");
    _persistence_propertyChange("reorderLevel", new Long(this.reorderLevel), new Long(reorderLevel));
    this.reorderLevel = reorderLevel;
  }
  
  /**
   * A primitive boolean defaults to false, so a new instance is unprocessed even before
   * fillContent runs.
   */
  public boolean _persistence_get_processed() {
    _persistence_checkFetched("processed");
    return processed;
  }
  
  public void _persistence_set_processed(boolean processed) {
    _persistence_checkFetchedForSet("processed");
    _persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
    this.processed = processed;
  }
  
  public long _persistence_get_blockedDeliveryQuantity() {
    _persistence_checkFetched("blockedDeliveryQuantity");
    return blockedDeliveryQuantity;
  }
  
  public void _persistence_set_blockedDeliveryQuantity(long blockedDeliveryQuantity) {
    _persistence_checkFetchedForSet("blockedDeliveryQuantity");
    _persistence_propertyChange("blockedDeliveryQuantity", new Long(this.blockedDeliveryQuantity), new Long(blockedDeliveryQuantity));
    this.blockedDeliveryQuantity = blockedDeliveryQuantity;
  }
  
  public long _persistence_get_ccid() {
    _persistence_checkFetched("ccid");
    return ccid;
  }
  
  public void _persistence_set_ccid(long ccid) {
    _persistence_checkFetchedForSet("ccid");
    _persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
    this.ccid = ccid;
  }
  
  public long _persistence_get_nominalQuantity() {
    _persistence_checkFetched("nominalQuantity");
    return nominalQuantity;
  }
  
  public void _persistence_set_nominalQuantity(long nominalQuantity) {
    _persistence_checkFetchedForSet("nominalQuantity");
    _persistence_propertyChange("nominalQuantity", new Long(this.nominalQuantity), new Long(nominalQuantity));
    this.nominalQuantity = nominalQuantity;
  }
  
  public Date _persistence_get_lastReportDate() {
    _persistence_checkFetched("lastReportDate");
    return lastReportDate;
  }
  
  /**
   * The caller's Date is stored by reference; changing that Date afterwards is not reported to the
   * change listener.
   */
  public void _persistence_set_lastReportDate(Date lastReportDate) {
    _persistence_checkFetchedForSet("lastReportDate");
    _persistence_propertyChange("lastReportDate", this.lastReportDate, lastReportDate);
    this.lastReportDate = lastReportDate;
  }
  
  public String _persistence_get_cpc() {
    _persistence_checkFetched("cpc");
    return cpc;
  }
  
  public void _persistence_set_cpc(String cpc) {
    _persistence_checkFetchedForSet("cpc");
    _persistence_propertyChange("cpc", this.cpc, cpc);
    this.cpc = cpc;
  }
  
  public String _persistence_get_unitCode() {
    _persistence_checkFetched("unitCode");
    return unitCode;
  }
  
  public void _persistence_set_unitCode(String unitCode) {
    _persistence_checkFetchedForSet("unitCode");
    _persistence_propertyChange("unitCode", this.unitCode, unitCode);
    this.unitCode = unitCode;
  }
  
  public String _persistence_get_sap_article_number() {
    _persistence_checkFetched("sap_article_number");
    return sap_article_number;
  }
  
  public void _persistence_set_sap_article_number(String sap_article_number) {
    _persistence_checkFetchedForSet("sap_article_number");
    _persistence_propertyChange("sap_article_number", this.sap_article_number, sap_article_number);
    this.sap_article_number = sap_article_number;
  }
  
  public long _persistence_get_backlogQuantity() {
    _persistence_checkFetched("backlogQuantity");
    return backlogQuantity;
  }
  
  public void _persistence_set_backlogQuantity(long backlogQuantity) {
    _persistence_checkFetchedForSet("backlogQuantity");
    _persistence_propertyChange("backlogQuantity", new Long(this.backlogQuantity), new Long(backlogQuantity));
    this.backlogQuantity = backlogQuantity;
  }
  
  /**
   * Holder that carries the lazy location reference. It is transient and excluded from XML
   * binding, so it is neither mapped to a column nor serialized to XML.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_location_vh;
  
  /**
   * Creates the holder on first use, wrapping whatever the field currently holds, and marks it as
   * newly created so _persistence_get_location_vh knows to sync it with the field.
   */
  protected void _persistence_initialize_location_vh() {
    if(_persistence_location_vh == null) {
      _persistence_location_vh = new ValueHolder(location);
      _persistence_location_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  /**
   * When the holder is coordinated with the field or was just created, a mismatch between field
   * and holder is resolved by pushing the field's value through _persistence_set_location. That
   * also stores it in the holder and reports the change before the holder is handed out.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_location_vh() {
    _persistence_initialize_location_vh();
    if(_persistence_location_vh.isCoordinatedWithProperty() || _persistence_location_vh.isNewlyWeavedValueHolder()) {
      BID_CRDATALocation location = this._persistence_get_location();
      if(location != _persistence_location_vh.getValue()) {
        _persistence_set_location(location);
      }
    }
    return _persistence_location_vh;
  }
  
  /**
   * Installs a holder supplied from outside. If it is already instantiated, its value is copied
   * into the field through the setter, which records the change; otherwise the field is cleared to
   * null so the next read takes its value from the holder instead of a stale reference.
   */
  public void _persistence_set_location_vh(WeavedAttributeValueHolderInterface location_vh) {
    _persistence_location_vh = location_vh;
    if (location_vh.isInstantiated()) {
      BID_CRDATALocation location = this._persistence_get_location();
      Object originalLocation = location_vh.getValue();
      if(location != originalLocation ) {
        _persistence_set_location((BID_CRDATALocation) originalLocation);
      }
    } else {
      this.location = null;
    }
  }
  
  /**
   * The holder is the authority: the field is overwritten from it on every read. For an instance
   * built with new, the holder just wraps the field, so the read returns what was last set.
   */
  public BID_CRDATALocation _persistence_get_location() {
    _persistence_checkFetched("location");
    _persistence_initialize_location_vh();
    this.location = (BID_CRDATALocation)_persistence_location_vh.getValue();
    return this.location;
  }
  
  /**
   * The old value is reloaded from the holder before notifying. Without this, the change event
   * could report a null that only means "not loaded yet" instead of the location that was really
   * linked. The new value is then written to both the field and the holder so they stay in
   * agreement.
   */
  public void _persistence_set_location(BID_CRDATALocation location) {
    _persistence_checkFetchedForSet("location");
    _persistence_initialize_location_vh();
    this.location = (BID_CRDATALocation)_persistence_location_vh.getValue();
    _persistence_propertyChange("location", this.location, location);
    this.location = location;
    _persistence_location_vh.setValue(location);
  }
  
  public int _persistence_get_seq() {
    _persistence_checkFetched("seq");
    return seq;
  }
  
  /**
   * Writing seq changes the value the sequence generator assigned; the listener is told about it
   * like any other attribute.
   */
  public void _persistence_set_seq(int seq) {
    _persistence_checkFetchedForSet("seq");
    _persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
    this.seq = seq;
  }
  
  /**
   * Fixed serial version so serialized instances stay compatible as long as this value is
   * unchanged.
   */
  static final long serialVersionUID = 4133183642002510253L;
}
