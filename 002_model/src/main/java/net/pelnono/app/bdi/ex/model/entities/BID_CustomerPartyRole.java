/*
 * Maps one customer-to-partner role row of table WS19 in the BID persistence unit and links it
 * lazily to an OSInterchangeHead. Every public getter and setter first rejects a disposed object
 * through checkDisposed. It then goes through a matching _persistence_get_/_persistence_set_ pair,
 * which runs the fetch-group check and, on writes, reports the old and new value as a property
 * change before overwriting the field. The head link lives in a value holder that is kept in step
 * with the headEntry field, and setHeadEntry also updates the head's own list of roles. Before
 * insert, the PrePersist hook stamps creation date and time and resets processed to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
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
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The EclipseLink interfaces implemented below let the provider read, write, clone and lazily load
 * this entity through the _persistence_ methods further down.
 */
@Entity
@Table(name = "WS19")
@SuppressWarnings("all")
public class BID_CustomerPartyRole extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  
  private static Logger log = LoggerFactory.getLogger(BID_CustomerPartyRole.class);
  
  private static IPersistenceService persistenceService;
  
  /**
   * An allocationSize of 1 makes each insert draw its own value from WS19_SEQ, with no block of
   * numbers reserved in advance.
   */
  @SequenceGenerator(name = "WS19_SEQ", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS19_SEQ")
  @Hidden
  @Column(name = "SEQ")
  private int seq;
  
  
  @Column(name = "CCID")
  private long ccid;
  
  @Column(name = "PROCESSED")
  private boolean processed;
  
  /**
   * The value is stored as the constant's text. Only the two constants INSERTORUPDATE and DELETE
   * have a mapping in this converter.
   */
  @ReadOnly
  @Column(name = "CHANGE_TYPE")
  @ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = java.lang.String.class, conversionValues = { @ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE") , @ConversionValue(objectValue = "DELETE", dataValue = "DELETE") })
  @Convert("changeTypeConverter")
  private EChangeType changeType;
  
  /**
   * The head is not read with the row. It is loaded through _persistence_headEntry_vh on first
   * access, so read it with getHeadEntry rather than from the field.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "HEAD_ENTRY_ID")
  private OSInterchangeHead headEntry;
  
  @Column(name = "CUSTOMER_ID")
  private long customerId;
  
  @Column(name = "PARTNER_ROLE_CODE")
  private String partnerRoleCode;
  
  @Column(name = "ROLE_PARTNER_ID")
  private long rolePartnerId;
  
  @Column(name = "CUSTOMERGLN")
  private long customerGLN;
  
  @Column(name = "ROLE_PARTNERGLN")
  private long rolePartnerGLN;
  
  final static long serialVersionUID = 8697990219727000877L;
  
  /**
   * The value holder behind the lazy headEntry link. It is transient and XmlTransient, so it is
   * never stored as a column or written out by JAXB.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
  
  public static String getPersistenceUnit() {
    return "BID";
  }
  
  public static String GetMultiTenantPropertyID() {
    return "";
  }
  
  /**
   * Every public accessor calls this first, so any use after dispose fails with a RuntimeException
   * whose message names the object.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException(new StringBuilder().append("Object already disposed: ").append(this).toString());
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // A second call returns before reaching the base class, so disposing twice has no further
    // effect.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public BID_CustomerPartyRole() {
    super();
    
  }
  
  public int getSeq() {
    checkDisposed();
    return _persistence_get_seq();
  }
  
  public void setSeq(int seq) {
    checkDisposed();
    this._persistence_set_seq(seq);
  }
  
  public long getCcid() {
    checkDisposed();
    return _persistence_get_ccid();
  }
  
  public void setCcid(long ccid) {
    checkDisposed();
    this._persistence_set_ccid(ccid);
  }
  
  public boolean getProcessed() {
    checkDisposed();
    return _persistence_get_processed();
  }
  
  public void setProcessed(boolean processed) {
    checkDisposed();
    this._persistence_set_processed(processed);
  }
  
  public EChangeType getChangeType() {
    checkDisposed();
    return _persistence_get_changeType();
  }
  
  public void setChangeType(EChangeType changeType) {
    checkDisposed();
    this._persistence_set_changeType(changeType);
  }
  
  public OSInterchangeHead getHeadEntry() {
    checkDisposed();
    return _persistence_get_headEntry();
  }
  
  /**
   * Sets the head entry and keeps the head's list of customer party roles in sync.
   */
  public void setHeadEntry(OSInterchangeHead headEntry) {
    checkDisposed();
    // Detaching from the old head's list first keeps the role from being listed under two heads.
    // The step is skipped when there was no previous head.
    if(this._persistence_get_headEntry() != null) {
      this._persistence_get_headEntry().internalRemoveFromCustomerpartyroles(this);
    }
    internalSetHeadEntry(headEntry);
    // The role is registered with the new head only when there is one, so passing null leaves the
    // role in no head's list.
    if(this._persistence_get_headEntry() != null) {
      this._persistence_get_headEntry().internalAddToCustomerpartyroles(this);
    }
  }
  
  /**
   * Writes the link through the tracked setter only. It skips the disposed check and the list
   * updates on both heads, which setHeadEntry wraps around it.
   */
  public void internalSetHeadEntry(OSInterchangeHead headEntry) {
    this._persistence_set_headEntry(headEntry);
  }
  
  public long getCustomerId() {
    checkDisposed();
    return _persistence_get_customerId();
  }
  
  public void setCustomerId(long customerId) {
    checkDisposed();
    this._persistence_set_customerId(customerId);
  }
  
  public String getPartnerRoleCode() {
    checkDisposed();
    return _persistence_get_partnerRoleCode();
  }
  
  public void setPartnerRoleCode(String partnerRoleCode) {
    checkDisposed();
    this._persistence_set_partnerRoleCode(partnerRoleCode);
  }
  
  public long getRolePartnerId() {
    checkDisposed();
    return _persistence_get_rolePartnerId();
  }
  
  public void setRolePartnerId(long rolePartnerId) {
    checkDisposed();
    this._persistence_set_rolePartnerId(rolePartnerId);
  }
  
  public long getCustomerGLN() {
    checkDisposed();
    return _persistence_get_customerGLN();
  }
  
  public void setCustomerGLN(long customerGLN) {
    checkDisposed();
    this._persistence_set_customerGLN(customerGLN);
  }
  
  public long getRolePartnerGLN() {
    checkDisposed();
    return _persistence_get_rolePartnerGLN();
  }
  
  public void setRolePartnerGLN(long rolePartnerGLN) {
    checkDisposed();
    this._persistence_set_rolePartnerGLN(rolePartnerGLN);
  }
  
  /**
   * Sets the creation date and time and marks the entry as not processed.
   */
  public void fillContent() {
    // One Date object feeds both the creation date and the creation time, so the two describe the
    // same instant.
    java.util.Date _date = new java.util.Date();
    setCreationDate(_date);
    setCreationTime(DateHelper.getTime(getCreationDate()));
    // Calls the tracked setter directly and so skips checkDisposed. Because prePersistHook runs
    // this method, each new row is inserted with processed false, whatever was set before.
    _persistence_set_processed(false);
  }
  
  @Override
  @PreRemove
  protected void preRemove() {
  }
  
  @Override
  public List<Class<? extends IEntity>> getSuperindexEntities() {
    // There are no superindex entities. A new empty list is built on each call.
    ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
    return superindexes;
  }
  
  @Override
  public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
  }
  
  public static void fullyRebuildSuperindexes(javax.persistence.EntityManager entityManager) {
  }
  
  public static boolean needsFullySuperindexRebuild() {
    // Returns false, and fullyRebuildSuperindexes above has an empty body.
    return false;
  }
  
  @PrePersist
  protected void prePersistHook() {
    try {
      // Any failure from fillContent is logged and then rethrown unchanged, so it still reaches
      // the persist call.
      fillContent();
    }catch(Exception e) {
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
  
  @Override
  public Object _persistence_post_clone() {
    // The value holder is cloned so the copy does not share lazy-load state with the original. The
    // change listener, fetch group, session and primary key are then cleared so the copy carries
    // none of the original's tracking.
    super._persistence_post_clone();
    if (_persistence_headEntry_vh != null) {
      _persistence_headEntry_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
    }
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    return this;
  }
  
  @Override
  public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
    // The argument is ignored. A new instance with default field values is returned.
    return new net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole();
  }
  
  @Override
  public Object _persistence_get(String name) {
    // Dispatches on the attribute name and returns primitives boxed. Names not handled here fall
    // through to the superclass, which holds the inherited attributes.
    if(name == "rolePartnerGLN") {
      return rolePartnerGLN;
    }
    if(name == "changeType") {
      return changeType;
    }
    if(name == "customerGLN") {
      return customerGLN;
    }
    if(name == "partnerRoleCode") {
      return partnerRoleCode;
    }
    if(name == "processed") {
      return processed;
    }
    if(name == "rolePartnerId") {
      return rolePartnerId;
    }
    if(name == "ccid") {
      return ccid;
    }
    if(name == "headEntry") {
      return headEntry;
    }
    if(name == "customerId") {
      return customerId;
    }
    if(name == "seq") {
      return seq;
    }
    return super._persistence_get(name);
  }
  
  @Override
  public void _persistence_set(String name, Object object) {
    if(name == "rolePartnerGLN") {
      // These writes go straight to the field and raise no property-change event, unlike the
      // _persistence_set_ methods. The casts unbox, so object must be a boxed value of the
      // matching type, such as a Long for rolePartnerGLN; a null throws NullPointerException and a
      // different box type throws ClassCastException.
      this.rolePartnerGLN = (long)object;
      return;
    }
    if(name == "changeType") {
      this.changeType = (net.pelnono.app.bdi.ex.model.entities.EChangeType)object;
      return;
    }
    if(name == "customerGLN") {
      this.customerGLN = (long)object;
      return;
    }
    if(name == "partnerRoleCode") {
      this.partnerRoleCode = (java.lang.String)object;
      return;
    }
    if(name == "processed") {
      this.processed = (boolean)object;
      return;
    }
    if(name == "rolePartnerId") {
      this.rolePartnerId = (long)object;
      return;
    }
    if(name == "ccid") {
      this.ccid = (long)object;
      return;
    }
    if(name == "headEntry") {
      this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)object;
      return;
    }
    if(name == "customerId") {
      this.customerId = (long)object;
      return;
    }
    if(name == "seq") {
      this.seq = (int)object;
      return;
    }
    super._persistence_set(name, object);
  }
  
  public long _persistence_get_rolePartnerGLN() {
    // Each getter in this group runs the fetch-group check for its own attribute before returning
    // the field.
    this._persistence_checkFetched("rolePartnerGLN");
    return this.rolePartnerGLN;
  }
  
  public void _persistence_set_rolePartnerGLN(long rolePartnerGLN) {
    this._persistence_checkFetchedForSet("rolePartnerGLN");
    // The change event takes objects, so the old and new primitive values are boxed. It fires
    // before the assignment, so the listener still sees the prior value in the field.
    this._persistence_propertyChange("rolePartnerGLN", new Long(this.rolePartnerGLN), new Long(rolePartnerGLN));
    this.rolePartnerGLN = rolePartnerGLN;
  }
  
  public EChangeType _persistence_get_changeType() {
    this._persistence_checkFetched("changeType");
    return this.changeType;
  }
  
  public void _persistence_set_changeType(EChangeType changeType) {
    this._persistence_checkFetchedForSet("changeType");
    this._persistence_propertyChange("changeType", this.changeType, changeType);
    this.changeType = changeType;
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
  
  public String _persistence_get_partnerRoleCode() {
    this._persistence_checkFetched("partnerRoleCode");
    return this.partnerRoleCode;
  }
  
  public void _persistence_set_partnerRoleCode(String partnerRoleCode) {
    this._persistence_checkFetchedForSet("partnerRoleCode");
    this._persistence_propertyChange("partnerRoleCode", this.partnerRoleCode, partnerRoleCode);
    this.partnerRoleCode = partnerRoleCode;
  }
  
  public boolean _persistence_get_processed() {
    this._persistence_checkFetched("processed");
    return this.processed;
  }
  
  public void _persistence_set_processed(boolean processed) {
    this._persistence_checkFetchedForSet("processed");
    this._persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
    this.processed = processed;
  }
  
  public long _persistence_get_rolePartnerId() {
    this._persistence_checkFetched("rolePartnerId");
    return this.rolePartnerId;
  }
  
  public void _persistence_set_rolePartnerId(long rolePartnerId) {
    this._persistence_checkFetchedForSet("rolePartnerId");
    this._persistence_propertyChange("rolePartnerId", new Long(this.rolePartnerId), new Long(rolePartnerId));
    this.rolePartnerId = rolePartnerId;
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
  
  /**
   * Creates the holder on first use around whatever the field holds at that moment. It is flagged
   * as newly created so _persistence_get_headEntry_vh will resync it.
   */
  protected void _persistence_initialize_headEntry_vh() {
    if (this._persistence_headEntry_vh == null) {
      this._persistence_headEntry_vh = new org.eclipse.persistence.indirection.ValueHolder(this.headEntry);
      this._persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
    _persistence_initialize_headEntry_vh();
    // If the holder is coordinated with the field or was just created, a head that differs from
    // the holder's value is written back through the tracked setter. This way field and holder
    // agree before the holder is handed out.
    if (this._persistence_headEntry_vh.isCoordinatedWithProperty() || this._persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
      net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead _persistence_new_headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) this._persistence_get_headEntry();
      if (_persistence_new_headEntry != this._persistence_headEntry_vh.getValue()) {
        this._persistence_set_headEntry(_persistence_new_headEntry);
      }
    }
    return this._persistence_headEntry_vh;
  }
  
  public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface valueHolder) {
    this._persistence_headEntry_vh = valueHolder;
    // An instantiated holder already has its value, so the field is synced from it. Otherwise the
    // field is cleared, and the next _persistence_get_headEntry reads the head through the holder.
    if (valueHolder.isInstantiated()) {
      net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead _persistence_new_headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) this._persistence_get_headEntry();
      Object obj = valueHolder.getValue();
      if (_persistence_new_headEntry != obj) {
        this._persistence_set_headEntry((net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) obj);
      }
    } else {
      this.headEntry = null;
    }
  }
  
  public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead _persistence_get_headEntry() {
    this._persistence_checkFetched("headEntry");
    _persistence_initialize_headEntry_vh();
    // getValue on the holder supplies the head, and the result is copied into the field so the
    // field mirrors the holder.
    this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) this._persistence_headEntry_vh.getValue();
    return this.headEntry;
  }
  
  public void _persistence_set_headEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry) {
    this._persistence_checkFetchedForSet("headEntry");
    _persistence_initialize_headEntry_vh();
    // The field is refreshed from the holder before the change event, so the event reports the
    // current head as the old value. After that, both the field and the holder get the new head.
    this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) this._persistence_headEntry_vh.getValue();
    this._persistence_propertyChange("headEntry", this.headEntry, headEntry);
    this.headEntry = headEntry;
    this._persistence_headEntry_vh.setValue(headEntry);
  }
  
  public long _persistence_get_customerId() {
    this._persistence_checkFetched("customerId");
    return this.customerId;
  }
  
  public void _persistence_set_customerId(long customerId) {
    this._persistence_checkFetchedForSet("customerId");
    this._persistence_propertyChange("customerId", new Long(this.customerId), new Long(customerId));
    this.customerId = customerId;
  }
  
  public int _persistence_get_seq() {
    this._persistence_checkFetched("seq");
    return this.seq;
  }
  
  public void _persistence_set_seq(int seq) {
    this._persistence_checkFetchedForSet("seq");
    // seq is an int, so its old and new values are boxed as Integer rather than Long for the
    // change event.
    this._persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
    this.seq = seq;
  }
}
