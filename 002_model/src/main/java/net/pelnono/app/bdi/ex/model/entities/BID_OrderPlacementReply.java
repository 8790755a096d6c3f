/*
 * Persists one reply line of an order placement as a JPA entity in table WS52, with customer and
 * supplier identifiers, ordered and confirmed quantities and an expected delivery date. Each reply
 * is linked lazily to an OSInterchangeHead and owns a list of BID_OrderPlacementFeedbackArea
 * items. Most public accessors first reject a disposed instance, then go through the _persistence_
 * accessors, which check the EclipseLink fetch group before touching a field. The head link is
 * kept on both sides through the head's internal add and remove methods, while feedback items are
 * attached through each item's setReply. Before each insert the prePersist hook stamps the
 * creation date and time and resets processed to false.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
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
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "WS52")
@SuppressWarnings("all")
public class BID_OrderPlacementReply extends BaseSEQ implements IEntity,PersistenceWeaved,PersistenceObject,PersistenceWeavedFetchGroups,PersistenceWeavedLazy {
  /**
   * Shared logger, used only to report a failure in prePersistHook before it is rethrown.
   */
  private static Logger log = LoggerFactory.getLogger(BID_OrderPlacementReply.class);
  
  private static IPersistenceService persistenceService;
  
  /**
   * The key is drawn from sequence WS52_SEQ, and allocationSize 1 makes each insert take exactly
   * one sequence value instead of reserving a block.
   */
  @SequenceGenerator(name = "WS52_SEQ",allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE,generator = "WS52_SEQ")
  @Column(name = "SEQ")
  @Hidden
  private int seq;
  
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
  
  @Column(name = "CUSTOMER_ITEM_NUMBER")
  private long customerItemNumber;
  
  @Column(name = "SUPPLIER_PRODUCT_ID")
  private String supplierProductId;
  
  @Column(name = "ORDER_QUANTITY")
  @Valid
  private BigDecimal orderQuantity;
  
  @Column(name = "CONFIRMED_QUANTITY")
  @Valid
  private BigDecimal confirmedQuantity;
  
  @Column(name = "EXPECTED_DELIVERY_DATE")
  @Temporal(TemporalType.DATE)
  @Valid
  private Date expectedDeliveryDate;
  
  /**
   * Loaded lazily: the value sits behind _persistence_headEntry_vh and is resolved when first read
   * through _persistence_get_headEntry.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "HEAD_ENTRY_ID")
  private OSInterchangeHead headEntry;
  
  /**
   * The items' reply field owns this link. Items load together with the reply and are deleted when
   * it is deleted, and orphanRemoval deletes an item once it leaves the relationship.
   */
  @OneToMany(mappedBy = "reply", fetch = FetchType.EAGER, orphanRemoval = true, cascade = CascadeType.REMOVE)
  @JoinColumn(name = "FEEDBACK_ITEMS_ID")
  private List<BID_OrderPlacementFeedbackArea> feedbackItems;
  
  static final long serialVersionUID = 5776173334799821270L;
  
  /**
   * Holder that carries the lazily loaded headEntry; it is transient and skipped by JAXB, so it is
   * neither stored as a column nor written to XML.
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
   * Called at the start of the public accessors; once the inherited isDisposed reports true, any
   * read or write fails with a RuntimeException naming this instance.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * A second call returns at once. Each feedback item is disposed and the list is dropped, and
   * super.dispose sits in the finally block so it is reached even if an item's dispose throws.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    try {
      if (this._persistence_get_feedbackItems() != null) {
        
        for (final BID_OrderPlacementFeedbackArea feedbackItem : (List<BID_OrderPlacementFeedbackArea>) _persistence_get_feedbackItems()) {
          feedbackItem.dispose();
        }
        _persistence_set_feedbackItems(null);
        
      }
      
      return;
    } finally {
      super.dispose();
    }
  }
  
  public int getSeq() {
    // Like the other plain getters and setters, this calls checkDisposed before delegating to the
    // matching _persistence_ accessor.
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
  
  public long getCustomerItemNumber() {
    checkDisposed();
    return this._persistence_get_customerItemNumber();
  }
  
  public void setCustomerItemNumber(final long customerItemNumber) {
    checkDisposed();
    this._persistence_set_customerItemNumber(customerItemNumber);
  }
  
  public String getSupplierProductId() {
    checkDisposed();
    return this._persistence_get_supplierProductId();
  }
  
  public void setSupplierProductId(final String supplierProductId) {
    checkDisposed();
    this._persistence_set_supplierProductId(supplierProductId);
  }
  
  public BigDecimal getOrderQuantity() {
    checkDisposed();
    return this._persistence_get_orderQuantity();
  }
  
  public void setOrderQuantity(final BigDecimal orderQuantity) {
    checkDisposed();
    this._persistence_set_orderQuantity(orderQuantity);
  }
  
  public BigDecimal getConfirmedQuantity() {
    checkDisposed();
    return this._persistence_get_confirmedQuantity();
  }
  
  public void setConfirmedQuantity(final BigDecimal confirmedQuantity) {
    checkDisposed();
    this._persistence_set_confirmedQuantity(confirmedQuantity);
  }
  
  public Date getExpectedDeliveryDate() {
    checkDisposed();
    return this._persistence_get_expectedDeliveryDate();
  }
  
  public void setExpectedDeliveryDate(final Date expectedDeliveryDate) {
    checkDisposed();
    this._persistence_set_expectedDeliveryDate(expectedDeliveryDate);
  }
  
  public OSInterchangeHead getHeadEntry() {
    checkDisposed();
    return this._persistence_get_headEntry();
  }
  
  /**
   * intelligent setter for derived OSInterchangeHead entity
   */
  public void setHeadEntry(final OSInterchangeHead headEntry) {
    checkDisposed();
    // The old head drops this reply from its collection before the field changes, and the new head
    // adds it afterwards, so both sides agree; passing null only detaches the reply.
    if (this._persistence_get_headEntry()!=null) {
    	this._persistence_get_headEntry().internalRemoveFromOrderPlacementReplies(this);
    }
    internalSetHeadEntry(headEntry);
    if (this._persistence_get_headEntry()!=null) {
    	this._persistence_get_headEntry().internalAddToOrderPlacementReplies(this);
    }
    
  }
  
  /**
   * Sets only this side, with no disposal check and no call into the head, so code on the head
   * side can update this reply without calling back into itself.
   */
  public void internalSetHeadEntry(final OSInterchangeHead headEntry) {
    this._persistence_set_headEntry(headEntry);
  }
  
  public List<BID_OrderPlacementFeedbackArea> getFeedbackItems() {
    checkDisposed();
    // Returns a read-only view, so changes must go through addToFeedbackItems and
    // removeFromFeedbackItems; the view still reflects later changes to the list.
    return Collections.unmodifiableList(internalGetFeedbackItems());
  }
  
  public void setFeedbackItems(final List<BID_OrderPlacementFeedbackArea> feedbackItems) {
    // Walks a snapshot of the current items, so the live list may change while each item is
    // detached; the argument must not be null because the second loop iterates over it.
    for (BID_OrderPlacementFeedbackArea oldElement : new ArrayList<BID_OrderPlacementFeedbackArea>(internalGetFeedbackItems())) {
      removeFromFeedbackItems(oldElement);
    }
    for (BID_OrderPlacementFeedbackArea newElement : feedbackItems) {
      addToFeedbackItems(newElement);
    }
    
  }
  
  /**
   * internal getter for derived BID_OrderPlacementFeedbackArea entity
   */
  public List<BID_OrderPlacementFeedbackArea> internalGetFeedbackItems() {
    // Creates an empty list on first use, so callers never get null, even after dispose has
    // cleared the field.
    if(this._persistence_get_feedbackItems()==null) {
    	this._persistence_set_feedbackItems(new java.util.ArrayList<BID_OrderPlacementFeedbackArea>());
    }
    return this._persistence_get_feedbackItems();
  }
  
  /**
   * intelligent adder for derived BID_OrderPlacementFeedbackArea entity
   */
  public void addToFeedbackItems(final BID_OrderPlacementFeedbackArea bID_OrderPlacementFeedbackArea) {
    checkDisposed();
    // The list is not changed here; the link is made on the item through its setReply.
    bID_OrderPlacementFeedbackArea.setReply(this);
    
  }
  
  /**
   * intelligent remover for derived BID_OrderPlacementFeedbackArea entity
   */
  public void removeFromFeedbackItems(final BID_OrderPlacementFeedbackArea bID_OrderPlacementFeedbackArea) {
    checkDisposed();
    // As with adding, only the item's reply is cleared here and the list itself is not edited.
    bID_OrderPlacementFeedbackArea.setReply(null);
    
  }
  
  public void internalAddToFeedbackItems(final BID_OrderPlacementFeedbackArea bID_OrderPlacementFeedbackArea) {
    // A null item is ignored. Nothing rejects duplicates, so adding the same item twice stores it
    // twice.
    if(bID_OrderPlacementFeedbackArea == null) {
        return;
    }
    internalGetFeedbackItems().add(bID_OrderPlacementFeedbackArea);
  }
  
  public void internalRemoveFromFeedbackItems(final BID_OrderPlacementFeedbackArea bID_OrderPlacementFeedbackArea) {
    // Removes only the first equal element; an item that is not in the list leaves it unchanged.
    internalGetFeedbackItems().remove(bID_OrderPlacementFeedbackArea);
  }
  
  public void fillContent() {
    // The time is derived from the same Date just stored, so creation date and time come from one
    // instant.
    final Date _date = new Date();
    setCreationDate(_date);
    setCreationTime(DateHelper.getTime(getCreationDate()));
    // Forces processed to false, so any value set before the first persist does not survive it.
    this._persistence_set_processed(false);
  }
  
  @PreRemove
  protected void preRemove() {
    
  }
  
  /**
   * This entity has no superindex entities: each call returns a new empty list, and the update and
   * rebuild methods below do nothing.
   */
  public List<Class<? extends IEntity>> getSuperindexEntities() {
    ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>(); 
    return superindexes;
  }
  
  public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
    
  }
  
  public static void fullyRebuildSuperindexes(EntityManager entityManager) {
    
  }
  
  /**
   * Always false, in line with the empty superindex list above.
   */
  public static boolean needsFullySuperindexRebuild() {
    return false;
  }
  
  @PrePersist
  protected void prePersistHook() {
    // Any failure while filling content is logged and then rethrown, which aborts the persist.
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
  
  public Object _persistence_post_clone() {
    // After the base class has copied its state, the head holder is cloned so the copy and the
    // original do not share one holder; fetch group, session and primary key are cleared rather
    // than carried over.
    super._persistence_post_clone();
    // set the alias for change information  
    if (_persistence_headEntry_vh != null) {
    	_persistence_headEntry_vh = (WeavedAttributeValueHolderInterface) _persistence_headEntry_vh.clone();
    }
    
    // Most weaving fetch fields will have not cached values.
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }
  
  public Object _persistence_new(PersistenceObject original) {
    // Always returns a new empty instance; the argument is not read.
    return new net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply();
  }
  
  public Object _persistence_get(String name) {
    // Lookup of a field by attribute name for the persistence provider; primitive fields come back
    // boxed, and names not listed here are passed on to the base class.
    if (name == "supplierId") {
      return this.supplierId;
    }
    if (name == "expectedDeliveryDate") {
      return this.expectedDeliveryDate;
    }
    if (name == "customerGLN") {
      return this.customerGLN;
    }
    if (name == "customerItemNumber") {
      return this.customerItemNumber;
    }
    if (name == "supplierProductId") {
      return this.supplierProductId;
    }
    if (name == "customerOrderNumber") {
      return this.customerOrderNumber;
    }
    if (name == "confirmedQuantity") {
      return this.confirmedQuantity;
    }
    if (name == "orderQuantity") {
      return this.orderQuantity;
    }
    if (name == "feedbackItems") {
      return this.feedbackItems;
    }
    if (name == "processed") {
      return this.processed;
    }
    if (name == "ccid") {
      return this.ccid;
    }
    if (name == "headEntry") {
      return this.headEntry;
    }
    if (name == "seq") {
      return this.seq;
    }
    return super._persistence_get(name);
  }
  
  public void _persistence_set(String name, Object value) {
    // Counterpart of _persistence_get: values arrive boxed and are cast to each field's type, and
    // names not listed here are passed on to the base class.
    if (name == "supplierId") {
      this.supplierId = (Long)value;
      return;
    }
    if (name == "expectedDeliveryDate") {
      this.expectedDeliveryDate = (Date)value;
      return;
    }
    if (name == "customerGLN") {
      this.customerGLN = (Long)value;
      return;
    }
    if (name == "customerItemNumber") {
      this.customerItemNumber = (Long)value;
      return;
    }
    if (name == "supplierProductId") {
      this.supplierProductId = (String)value;
      return;
    }
    if (name == "customerOrderNumber") {
      this.customerOrderNumber = (String)value;
      return;
    }
    if (name == "confirmedQuantity") {
      this.confirmedQuantity = (BigDecimal)value;
      return;
    }
    if (name == "orderQuantity") {
      this.orderQuantity = (BigDecimal)value;
      return;
    }
    if (name == "feedbackItems") {
      this.feedbackItems = (List)value;
      return;
    }
    if (name == "processed") {
      this.processed = (Boolean)value;
      return;
    }
    if (name == "ccid") {
      this.ccid = (Long)value;
      return;
    }
    if (name == "headEntry") {
      this.headEntry = (OSInterchangeHead)value;
      return;
    }
    if (name == "seq") {
      this.seq = (Integer)value;
      return;
    }
    super._persistence_set(name, value);
  }
  
  public long _persistence_get_supplierId() {
    // Each _persistence_get_ accessor checks its attribute against the current fetch group before
    // reading, and each setter makes the matching check before writing.
    _persistence_checkFetched("supplierId");
    return this.supplierId;
  }
  
  public void _persistence_set_supplierId(long supplierId) {
    _persistence_checkFetchedForSet("supplierId");
    this.supplierId = supplierId;
  }
  
  public Date _persistence_get_expectedDeliveryDate() {
    _persistence_checkFetched("expectedDeliveryDate");
    return this.expectedDeliveryDate;
  }
  
  public void _persistence_set_expectedDeliveryDate(Date expectedDeliveryDate) {
    _persistence_checkFetchedForSet("expectedDeliveryDate");
    this.expectedDeliveryDate = expectedDeliveryDate;
  }
  
  public long _persistence_get_customerGLN() {
    _persistence_checkFetched("customerGLN");
    return this.customerGLN;
  }
  
  public void _persistence_set_customerGLN(long customerGLN) {
    _persistence_checkFetchedForSet("customerGLN");
    this.customerGLN = customerGLN;
  }
  
  public long _persistence_get_customerItemNumber() {
    _persistence_checkFetched("customerItemNumber");
    return this.customerItemNumber;
  }
  
  public void _persistence_set_customerItemNumber(long customerItemNumber) {
    _persistence_checkFetchedForSet("customerItemNumber");
    this.customerItemNumber = customerItemNumber;
  }
  
  public String _persistence_get_supplierProductId() {
    _persistence_checkFetched("supplierProductId");
    return this.supplierProductId;
  }
  
  public void _persistence_set_supplierProductId(String supplierProductId) {
    _persistence_checkFetchedForSet("supplierProductId");
    this.supplierProductId = supplierProductId;
  }
  
  public String _persistence_get_customerOrderNumber() {
    _persistence_checkFetched("customerOrderNumber");
    return this.customerOrderNumber;
  }
  
  public void _persistence_set_customerOrderNumber(String customerOrderNumber) {
    _persistence_checkFetchedForSet("customerOrderNumber");
    this.customerOrderNumber = customerOrderNumber;
  }
  
  public BigDecimal _persistence_get_confirmedQuantity() {
    _persistence_checkFetched("confirmedQuantity");
    return this.confirmedQuantity;
  }
  
  public void _persistence_set_confirmedQuantity(BigDecimal confirmedQuantity) {
    _persistence_checkFetchedForSet("confirmedQuantity");
    this.confirmedQuantity = confirmedQuantity;
  }
  
  public BigDecimal _persistence_get_orderQuantity() {
    _persistence_checkFetched("orderQuantity");
    return this.orderQuantity;
  }
  
  public void _persistence_set_orderQuantity(BigDecimal orderQuantity) {
    _persistence_checkFetchedForSet("orderQuantity");
    this.orderQuantity = orderQuantity;
  }
  
  public List _persistence_get_feedbackItems() {
    _persistence_checkFetched("feedbackItems");
     return this.feedbackItems;
  }
  
  public void _persistence_set_feedbackItems(List feedbackItems) {
    _persistence_checkFetchedForSet("feedbackItems");
    this.feedbackItems = feedbackItems;
  }
  
  public boolean _persistence_get_processed() {
    _persistence_checkFetched("processed");
    return this.processed;
  }
  
  public void _persistence_set_processed(boolean processed) {
    _persistence_checkFetchedForSet("processed");
    this.processed = processed;
  }
  
  public long _persistence_get_ccid() {
    _persistence_checkFetched("ccid");
    return this.ccid;
  }
  
  public void _persistence_set_ccid(long ccid) {
    _persistence_checkFetchedForSet("ccid");
    this.ccid = ccid;
  }
  
  protected void _persistence_initialize_headEntry_vh() {
    // The holder is created only once, wrapping the current field value and marked as newly made
    // so that _persistence_get_headEntry_vh resyncs it.
    if (_persistence_headEntry_vh == null) {
    	this._persistence_headEntry_vh = new ValueHolder(this.headEntry);
      	_persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
    }
  }
  
  public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
    _persistence_initialize_headEntry_vh();
    // For a new holder or one that mirrors the field, the value read through the accessor is
    // written back through _persistence_set_headEntry if it differs from the holder's value, so
    // the returned holder matches the field.
    if (_persistence_headEntry_vh.isCoordinatedWithProperty() || _persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
    	net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead head = _persistence_get_headEntry();
    	if(head != _persistence_headEntry_vh.getValue()) {
    		_persistence_set_headEntry(head);
    	}
     }
    return _persistence_headEntry_vh;
  }
  
  public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface valueHolder) {
    this._persistence_headEntry_vh = valueHolder;
    // An instantiated holder already carries its value, which is copied into the field if it
    // differs; otherwise the field is cleared so the value is read through the holder when first
    // needed.
    if (_persistence_headEntry_vh.isInstantiated()) {
    	net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead head = _persistence_get_headEntry();
    	Object value = valueHolder.getValue();
    	if(head != value) {
    		_persistence_set_headEntry((OSInterchangeHead) value);
    	}
    } else {
      this.headEntry = null;
    }
  }
  
  public OSInterchangeHead _persistence_get_headEntry() {
    _persistence_checkFetched("headEntry");
    _persistence_initialize_headEntry_vh();
    // Every read goes through the holder and refreshes the field from it, so the first read
    // resolves the lazy load.
    this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
    return headEntry;
  }
  
  public void _persistence_set_headEntry(OSInterchangeHead headEntry) {
    _persistence_checkFetchedForSet("headEntry");
    _persistence_initialize_headEntry_vh();
    // The holder's current value is read first, then the field and the holder both receive the new
    // head so they stay equal.
    this.headEntry = (OSInterchangeHead) _persistence_headEntry_vh.getValue();
    this.headEntry = headEntry;
    _persistence_headEntry_vh.setValue(headEntry);
  }
  
  public int _persistence_get_seq() {
    _persistence_checkFetched("seq");
    return this.seq;
  }
  
  public void _persistence_set_seq(int seq) {
    _persistence_checkFetchedForSet("seq");
    this.seq = seq;
  }
}
