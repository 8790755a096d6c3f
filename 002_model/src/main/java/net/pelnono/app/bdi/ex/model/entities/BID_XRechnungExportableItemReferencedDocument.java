/*
 * JPA entity stored in table XS02 of persistence unit "BID" that holds one referenced document of
 * a BID_XRechnungExportableItem: an issuer-assigned id, a type code, a reference type code, a
 * processed flag, a ccid and a sequence-generated seq. Public getters and setters first reject
 * disposed instances, then go through the _persistence_get_/_persistence_set_ accessors, which
 * check the EclipseLink fetch group and report each change before assigning. The parent link is
 * lazy and lives in a value holder, which the field only mirrors. setExportableItem keeps the
 * parent's collection in step. On persist, the pre-persist hook stamps the creation date and time
 * and resets processed to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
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
import javax.persistence.Transient;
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
@Table(name = "XS02")
public class BID_XRechnungExportableItemReferencedDocument extends BaseSEQ implements IEntity, PersistenceWeaved,
    PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  /**
   * Only prePersistHook writes to this logger.
   */
  private static Logger log = LoggerFactory.getLogger(BID_XRechnungExportableItemReferencedDocument.class);

  private static IPersistenceService persistenceService;

  /**
   * Names the persistence unit this entity belongs to; it matches the "BID" unit its EntityManager
   * must come from.
   */
  public static String getPersistenceUnit() {
    return "BID";
  }

  //MultiTenantPropertyID
  public static String GetMultiTenantPropertyID() {
    return "";
  }

  /**
   * Every public getter and setter calls this first, so any read or write on a disposed instance
   * fails with a RuntimeException instead of touching stale state.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }

  /**
   * Calling dispose a second time is harmless: the guard returns before super.dispose runs again.
   */
  @Override()
  @Dispose()
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }

  public BID_XRechnungExportableItemReferencedDocument() {
  }

  // persistent property seq
  @SequenceGenerator(name = "XS02_SEQ", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "XS02_SEQ")
  @Hidden
  @Column(name = "SEQ")
  private int seq;

  // persistent property ccid
  @Column(name = "CCID")
  private long ccid;

  // persistent property processed
  @Column(name = "PROCESSED")
  private boolean processed;

  // persistent property issuerAssignedId
  @Column(name = "ISSUER_ASSIGNED_ID")
  private java.lang.String issuerAssignedId;

  // persistent property typeCode
  @Column(name = "TYPE_CODE")
  private java.lang.String typeCode;

  // persistent property referenceTypeCode
  @Column(name = "REFERENCE_TYPE_CODE")
  private java.lang.String referenceTypeCode;

  // connection property exportableItem
  @javax.persistence.ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "EXPORTABLE_ITEM_ID")
  private BID_XRechnungExportableItem exportableItem;

  /**
   * All public accessors follow this pattern: check disposal, then delegate to the matching
   * _persistence_ accessor so that fetch-group loading and change notification happen. Reading or
   * writing the field itself would bypass both.
   */
  public int getSeq() {
    checkDisposed();
    return (int) _persistence_get_seq();
  }

  public void setSeq(int seq) {
    checkDisposed();
    this._persistence_set_seq(seq);
  }

  public long getCcid() {
    checkDisposed();
    return (long) _persistence_get_ccid();
  }

  public void setCcid(long ccid) {
    checkDisposed();
    this._persistence_set_ccid(ccid);
  }

  public boolean getProcessed() {
    checkDisposed();
    return (boolean) _persistence_get_processed();
  }

  public void setProcessed(boolean processed) {
    checkDisposed();
    this._persistence_set_processed(processed);
  }

  public java.lang.String getIssuerAssignedId() {
    checkDisposed();
    return (java.lang.String) _persistence_get_issuerAssignedId();
  }

  public void setIssuerAssignedId(java.lang.String issuerAssignedId) {
    checkDisposed();
    this._persistence_set_issuerAssignedId(issuerAssignedId);
  }

  public java.lang.String getTypeCode() {
    checkDisposed();
    return (java.lang.String) _persistence_get_typeCode();
  }

  public void setTypeCode(java.lang.String typeCode) {
    checkDisposed();
    this._persistence_set_typeCode(typeCode);
  }

  public java.lang.String getReferenceTypeCode() {
    checkDisposed();
    return (java.lang.String) _persistence_get_referenceTypeCode();
  }

  public void setReferenceTypeCode(java.lang.String referenceTypeCode) {
    checkDisposed();
    this._persistence_set_referenceTypeCode(referenceTypeCode);
  }

  public BID_XRechnungExportableItem getExportableItem() {
    checkDisposed();
    return (BID_XRechnungExportableItem) _persistence_get_exportableItem();
  }

  /**
   * Keeps both sides of the relation consistent. Moving a document from item A to item B first
   * removes it from A's list, then points the field at B, then adds it to B's list. Passing null
   * only detaches it from the old parent.
   */
  public void setExportableItem(BID_XRechnungExportableItem exportableItem) {
    checkDisposed();
    if (_persistence_get_exportableItem() != null) {
      _persistence_get_exportableItem().internalRemoveFromItemReferencedDocuments(this);
    }
    internalSetExportableItem(exportableItem);
    if (_persistence_get_exportableItem() != null) {
      _persistence_get_exportableItem().internalAddToItemReferencedDocuments(this);
    }
  }

  /**
   * Changes only this side of the relation. Called on its own, it leaves the parent's collection
   * unchanged, which setExportableItem avoids.
   */
  public void internalSetExportableItem(BID_XRechnungExportableItem exportableItem) {
    this._persistence_set_exportableItem(exportableItem);
  }

  static final long serialVersionUID = 3361437145826127461L;

  /**
   * The creation date is taken from the current time, and the creation time is derived from that
   * same date, so the two always agree. Processed is forced to false, so an instance marked
   * processed before its first persist is still stored as unprocessed.
   */
  public void fillContent() {
    java.util.Date _date = new java.util.Date();
    this.setCreationDate(_date);
    this.setCreationTime(org.eclipse.osbp.utils.datehelper.DateHelper.getTime(this.getCreationDate()));
    // set default value false
    _persistence_set_processed(false);
  }

  @Override()
  @PreRemove
  protected void preRemove() {
  }

  /**
   * Returns a new, empty list on each call, so no other entity is registered as indexing this one.
   */
  @Override()
  public List<Class<? extends IEntity>> getSuperindexEntities() {
    List<Class<? extends IEntity>> superindexes = new ArrayList<>();
    return superindexes;
  }

  @Override()
  public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
  }

  public static void fullyRebuildSuperindexes(EntityManager entityManager) {
  }

  /**
   * Always false, so callers never schedule a full rebuild for this entity, which matches the
   * empty fullyRebuildSuperindexes.
   */
  public static boolean needsFullySuperindexRebuild() {
    return false;
  }

  /**
   * Logs and rethrows, so a failure in fillContent aborts the persist instead of storing a row
   * without dates. The rethrow needs no throws clause because fillContent can only throw unchecked
   * exceptions.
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
   * Holds the lazily loaded parent. It is transient for JPA and for JAXB, and
   * _persistence_initialize_exportableItem_vh creates it on demand.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_exportableItem_vh;

  /**
   * The value holder is cloned so that the copy and the original do not share one holder.
   * Listener, fetch group, session and primary key are cleared so the clone is not tied to the
   * original's change tracking or identity.
   */
  @Override()
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    if (_persistence_exportableItem_vh != null) {
      _persistence_exportableItem_vh = (WeavedAttributeValueHolderInterface) _persistence_exportableItem_vh
          .clone();
    }
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    return this;
  }

  /**
   * The argument is ignored; a fresh, empty instance is returned.
   */
  @Override()
  public Object _persistence_new(PersistenceObject persistenceObject) {
    return new BID_XRechnungExportableItemReferencedDocument();
  }

  /**
   * Looks up a mapped attribute by name, returning primitives boxed; names not matched here are
   * passed to BaseSEQ.
   */
  @Override()
  public Object _persistence_get(String name) {
    if (name == "processed")
      return processed;
    if (name == "ccid")
      return ccid;
    if (name == "exportableItem")
      return exportableItem;
    if (name == "referenceTypeCode")
      return referenceTypeCode;
    if (name == "issuerAssignedId")
      return issuerAssignedId;
    if (name == "seq")
      return seq;
    if (name == "typeCode")
      return typeCode;
    return super._persistence_get(name);
  }

  /**
   * Values arrive boxed and are unboxed by the casts, so a null for processed, ccid or seq throws
   * NullPointerException, and a wrong type throws ClassCastException.
   */
  @Override()
  public void _persistence_set(String name, Object value) {
    if (name == "processed") {
      processed = (Boolean) value;
      return;
    }
    if (name == "ccid") {
      ccid = (Long) value;
      return;
    }
    if (name == "exportableItem") {
      exportableItem = (BID_XRechnungExportableItem) value;
      return;
    }
    if (name == "referenceTypeCode") {
      referenceTypeCode = (String) value;
      return;
    }
    if (name == "issuerAssignedId") {
      issuerAssignedId = (String) value;
      return;
    }
    if (name == "seq") {
      seq = (Integer) value;
      return;
    }
    if (name == "typeCode") {
      typeCode = (String) value;
      return;
    }
    super._persistence_set(name, value);
  }

  public boolean _persistence_get_processed() {
    _persistence_checkFetched("processed");
    return processed;
  }

  /**
   * The old and new values are reported before the assignment, so a change listener sees, for
   * example, false to true while the field still holds false.
   */
  public void _persistence_set_processed(boolean processed) {
    _persistence_checkFetchedForSet("processed");
    _persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
    this.processed = processed;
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

  /**
   * Wraps whatever the field currently holds and marks the holder as newly created, so the next
   * _persistence_get_exportableItem_vh call syncs it with the property.
   */
  protected void _persistence_initialize_exportableItem_vh() {
    if (_persistence_exportableItem_vh == null) {
      _persistence_exportableItem_vh = new ValueHolder(exportableItem);
      _persistence_exportableItem_vh.setIsNewlyWeavedValueHolder(true);
    }
  }

  /**
   * For a holder that is coordinated or newly created, this reads the parent through
   * _persistence_get_exportableItem. It calls the setter only when that value differs from the
   * holder's, so field, holder and change tracking agree before the holder is handed out.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_exportableItem_vh() {
    _persistence_initialize_exportableItem_vh();
    if (_persistence_exportableItem_vh.isCoordinatedWithProperty() || _persistence_exportableItem_vh
        .isNewlyWeavedValueHolder()) {
      BID_XRechnungExportableItem _persistence_new_exportableItem = _persistence_get_exportableItem();
      if (_persistence_new_exportableItem != _persistence_exportableItem_vh.getValue()) {
        _persistence_set_exportableItem(_persistence_new_exportableItem);
      }
    }
    return _persistence_exportableItem_vh;
  }

  /**
   * An instantiated holder has its value pushed through the setter when it differs, which records
   * the change. An uninstantiated one clears the field, so the next read loads through the holder
   * instead of using a stale object.
   */
  public void _persistence_set_exportableItem_vh(WeavedAttributeValueHolderInterface valueHolderInterface) {
    _persistence_exportableItem_vh = valueHolderInterface;
    if (valueHolderInterface.isInstantiated()) {
      BID_XRechnungExportableItem _persistence_new_exportableItem = _persistence_get_exportableItem();
      BID_XRechnungExportableItem _persistence_new_exportableItem_vh_obj = (BID_XRechnungExportableItem) _persistence_exportableItem_vh
          .getValue();
      if (_persistence_new_exportableItem != _persistence_new_exportableItem_vh_obj) {
        _persistence_set_exportableItem(_persistence_new_exportableItem_vh_obj);
      }
    } else {
      exportableItem = null;
    }
  }

  /**
   * The holder is the source of truth: reading it may trigger the lazy load, and the field is
   * refreshed from it each time.
   */
  public BID_XRechnungExportableItem _persistence_get_exportableItem() {
    _persistence_checkFetched("exportableItem");
    _persistence_initialize_exportableItem_vh();
    exportableItem = (BID_XRechnungExportableItem) _persistence_exportableItem_vh.getValue();
    return exportableItem;
  }

  /**
   * The old value is read from the holder rather than the field, so the change event names the
   * real previous parent even if the field was stale. Then the field and the holder are both set
   * to the new parent.
   */
  public void _persistence_set_exportableItem(BID_XRechnungExportableItem exportableItem) {
    _persistence_checkFetchedForSet("exportableItem");
    _persistence_initialize_exportableItem_vh();
    this.exportableItem = (BID_XRechnungExportableItem) _persistence_exportableItem_vh.getValue();
    _persistence_propertyChange("exportableItem", this.exportableItem, exportableItem);
    this.exportableItem = exportableItem;
    _persistence_exportableItem_vh.setValue(exportableItem);
  }

  public String _persistence_get_referenceTypeCode() {
    _persistence_checkFetched("referenceTypeCode");
    return referenceTypeCode;
  }

  public void _persistence_set_referenceTypeCode(String referenceTypeCode) {
    _persistence_checkFetchedForSet("referenceTypeCode");
    _persistence_propertyChange("referenceTypeCode", this.referenceTypeCode, referenceTypeCode);
    this.referenceTypeCode = referenceTypeCode;
  }

  public String _persistence_get_issuerAssignedId() {
    _persistence_checkFetched("issuerAssignedId");
    return issuerAssignedId;
  }

  public void _persistence_set_issuerAssignedId(String issuerAssignedId) {
    _persistence_checkFetchedForSet("issuerAssignedId");
    _persistence_propertyChange("issuerAssignedId", this.issuerAssignedId, issuerAssignedId);
    this.issuerAssignedId = issuerAssignedId;
  }

  public int _persistence_get_seq() {
    _persistence_checkFetched("seq");
    return seq;
  }

  /**
   * Changing seq by hand through this path still raises a change event, so the new value is
   * written on the next flush.
   */
  public void _persistence_set_seq(int seq) {
    _persistence_checkFetchedForSet("seq");
    _persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
    this.seq = seq;
  }

  public String _persistence_get_typeCode() {
    _persistence_checkFetched("typeCode");
    return typeCode;
  }

  /**
   * This is the same fetch-check, notify, assign order as the other string setters; dropping the
   * notify step would leave the change unsaved under change tracking.
   */
  public void _persistence_set_typeCode(String typeCode) {
    _persistence_checkFetchedForSet("typeCode");
    _persistence_propertyChange("typeCode", this.typeCode, typeCode);
    this.typeCode = typeCode;
  }
}
