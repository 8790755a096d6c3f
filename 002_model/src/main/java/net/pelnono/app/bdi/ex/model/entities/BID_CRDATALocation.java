/*
 * Maps one location row of table WS73 in the "BID" persistence unit: a ccid, a processed flag, a
 * customer GLN and id, a lazily loaded parent head and two eagerly loaded child lists, available
 * modules and product status. Public getters and setters first reject disposed instances, then go
 * through _persistence_ accessors that EclipseLink also calls by attribute name, and these route
 * the head through a value holder. Both sides of each relationship are kept in step: setHead moves
 * this location between heads' lists, list changes are driven from the child side through
 * setLocation, and the internal* methods do the raw list edits. Before each insert the creation
 * date and time are stamped and processed is reset to false, and dispose disposes every child
 * before this object.
 */
package net.pelnono.app.bdi.ex.model.entities;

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
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "WS73")
public class BID_CRDATALocation extends BaseSEQ
    implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
    PersistenceWeavedLazy {
  private static Logger log = LoggerFactory.getLogger(BID_CRDATALocation.class);

  private static IPersistenceService persistenceService;

  /**
   * Returns the fixed name of the persistence unit this entity belongs to.
   */
  public static String getPersistenceUnit() {
    return "BID";
  }

  /**
   * The key comes from sequence WS73_SEQ with allocationSize 1, so each insert takes exactly one
   * sequence value and no block of ids is reserved in advance.
   */
  @SequenceGenerator(name = "WS73_SEQ", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS73_SEQ")
  @Hidden
  @Column(name = "SEQ")
  private int seq;

  @Column(name = "CCID")
  private long ccid;

  @Column(name = "PROCESSED")
  private boolean processed;

  @Column(name = "CUSTOMERGLN")
  private long customerGLN;

  @Column(name = "CUSTOMER_ID")
  private long customerId;

  /**
   * Lazy parent link through column HEAD_ID; reads go through _persistence_head_vh so the head can
   * be loaded on first access instead of with the location.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "HEAD_ID")
  private BID_CRDATAHead head;

  /**
   * Owned by the location field of each module; removing this entity cascades the removal to its
   * modules, orphanRemoval deletes a module dropped from the list, and the eager fetch loads the
   * list together with the location.
   */
  @JoinColumn(name = "AVAILABLE_MODULES_ID")

  @OneToMany(mappedBy = "location", cascade = {
      CascadeType.REMOVE }, orphanRemoval = true, fetch = FetchType.EAGER)

  private List<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule> availableModules;

  /**
   * Same ownership rules as availableModules: deletions cascade, orphans are removed and the list
   * is fetched eagerly.
   */
  @JoinColumn(name = "PRODUCT_STATUS_ID")

  @OneToMany(mappedBy = "location", cascade = {
      CascadeType.REMOVE }, orphanRemoval = true, fetch = FetchType.EAGER)

  private List<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus> productStatus;
  static final long serialVersionUID = -5693694584293074912L;
  /**
   * Holder for the lazily resolved head, marked transient for both JPA and XML binding so it is
   * neither stored as a column nor written to XML.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_head_vh;

  public static String GetMultiTenantPropertyID() {
    return "";
  }

  /**
   * Guard called first by each public accessor and list mutator; the internal* and _persistence_*
   * methods do not call it, so they still run after disposal.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }

  /**
   * Idempotent, since a second call returns at once. Children are disposed first and each list is
   * then set to null, so a later internalGet call starts from a new empty list; the finally block
   * disposes this object through the superclass even when a child's dispose throws.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    try {
      if (_persistence_get_availableModules() != null) {
        for (net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule obj : (List<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule>) _persistence_get_availableModules()) {
          obj.dispose();
        }
        _persistence_set_availableModules(null);
      }
      if (_persistence_get_productStatus() != null) {
        for (net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus obj : (List<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus>) _persistence_get_productStatus()) {
          obj.dispose();
        }
        _persistence_set_productStatus(null);
      }
    } finally {
      super.dispose();
    }
  }

  /**
   * Every plain getter and setter below follows this pattern: reject a disposed object, then read
   * or write through the matching _persistence_ accessor instead of the field, so the fetch check
   * runs.
   */
  public int getSeq() {
    checkDisposed();
    return this._persistence_get_seq();
  }

  public void setSeq(int seq) {
    checkDisposed();
    this._persistence_set_seq(seq);
  }

  public long getCcid() {
    checkDisposed();
    return this._persistence_get_ccid();
  }

  public void setCcid(long ccid) {
    checkDisposed();
    this._persistence_set_ccid(ccid);
  }

  public boolean getProcessed() {
    checkDisposed();
    return this._persistence_get_processed();
  }

  /**
   * The value set here does not survive an insert, because prePersistHook resets processed; for
   * example setProcessed(true) followed by persist stores false.
   */
  public void setProcessed(boolean processed) {
    checkDisposed();
    this._persistence_set_processed(processed);
  }

  public long getCustomerGLN() {
    checkDisposed();
    return this._persistence_get_customerGLN();
  }

  public void setCustomerGLN(long customerGLN) {
    checkDisposed();
    this._persistence_set_customerGLN(customerGLN);
  }

  public long getCustomerId() {
    checkDisposed();
    return this._persistence_get_customerId();
  }

  public void setCustomerId(long customerId) {
    checkDisposed();
    this._persistence_set_customerId(customerId);
  }

  public BID_CRDATAHead getHead() {
    checkDisposed();
    return this._persistence_get_head();
  }

  /**
   * sets the 'head' reference to the given value.
   */
  public void setHead(BID_CRDATAHead head) {
    // Keeps both ends consistent: the location is first taken out of the old head's locations,
    // then the new head is stored and the location is added to its list. Passing null only
    // detaches; passing the current head removes and re-adds it.
    checkDisposed();
    if (this._persistence_get_head() != null) {
      this._persistence_get_head().internalRemoveFromLocations(this);
    }

    internalSetHead(head);
    if (this._persistence_get_head() != null) {
      this._persistence_get_head().internalAddToLocations(this);
    }
  }

  /**
   * Writes only this side of the link; calling it alone leaves every head's locations list
   * unchanged.
   */
  public void internalSetHead(BID_CRDATAHead head) {
    this._persistence_set_head(head);
  }

  /**
   * returns an unmodifyable list of availableModules.
   */
  public List<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule> getAvailableModules() {
    checkDisposed();
    // The view is backed by the internal list, so it reflects later additions and removals, while
    // writes through it throw UnsupportedOperationException. Calling this getter also creates the
    // list if it was null.
    return Collections.unmodifiableList(internalGetAvailableModules());
  }

  /**
   * sets the 'availableModules' list to the given list.
   */
  public void setAvailableModules(
      List<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule> availableModules) {
    // Iterates over a copy so the loop is not disturbed if removals shrink the internal list.
    // Every old element has its location cleared before any new one is attached.
    for (net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule oldElement : new ArrayList<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule>(internalGetAvailableModules())) {
      removeFromAvailableModules(oldElement);
    }
    // A null argument throws NullPointerException here, after all old elements have already been
    // detached.
    for (net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule newElement : availableModules) {
      addToAvailableModules(newElement);
    }
  }

  /**
   * returns the internal 'availableModules' list.
   *
   * The list will be created, if not initialized, yet.
   */
  public List<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule> internalGetAvailableModules() {
    // Lazily creates an empty ArrayList so callers never get null; the new list is stored through
    // the _persistence_ setter, which runs the fetch check for set.
    if (this._persistence_get_availableModules() == null) {
      this._persistence_set_availableModules(
          new java.util.ArrayList<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule>());
    }
    return this._persistence_get_availableModules();
  }

  /**
   * adds the given element to the 'availableModules' list.
   */
  public void addToAvailableModules(
      net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule bID_CRDATAAvailableModule) {
    checkDisposed();
    // Changes the link from the module's side; this method does not add to availableModules
    // itself, which only grows through internalAddToAvailableModules.
    bID_CRDATAAvailableModule.setLocation(this);
  }

  /**
   * removes the given element from the 'availableModules' list.
   */
  public void removeFromAvailableModules(
      net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule bID_CRDATAAvailableModule) {
    checkDisposed();
    // Clears the module's own link to this location; the list is not edited here.
    bID_CRDATAAvailableModule.setLocation(null);
  }

  /**
   * adds the given element to the internal 'availableModules' list. 
   */
  public void internalAddToAvailableModules(
      net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule bID_CRDATAAvailableModule) {
    // Null is ignored, but duplicates are not: adding the same module twice stores it twice in the
    // ArrayList.
    if (bID_CRDATAAvailableModule == null) {
      return;
    }
    this.internalGetAvailableModules().add(bID_CRDATAAvailableModule);
  }

  /**
   * removes the given element from the internal 'availableModules' list.
   */
  public void internalRemoveFromAvailableModules(
      net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule bID_CRDATAAvailableModule) {
    // Removes only the first equal occurrence; a module not in the list, or null, leaves the list
    // unchanged.
    this.internalGetAvailableModules().remove(bID_CRDATAAvailableModule);
  }

  /**
   * returns an unmodifyable list of productStatus.
   */
  public List<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus> getProductStatus() {
    // Same backed, read-only view as getAvailableModules, creating the list if it was null.
    checkDisposed();
    return Collections.unmodifiableList(internalGetProductStatus());
  }

  /**
   * sets the 'productStatus' list to the given list.
   */
  public void setProductStatus(
      List<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus> productStatus) {
    // Copied before iterating for the same reason as in setAvailableModules; every old element is
    // detached before new ones are attached.
    for (net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus oldElement : new ArrayList<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus>(internalGetProductStatus())) {
      removeFromProductStatus(oldElement);
    }
    // A null argument throws NullPointerException here, after the old elements are already
    // detached.
    for (net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus newElement : productStatus) {
      addToProductStatus(newElement);
    }
  }

  /**
   * returns the internal 'productStatus' list.
   *
   * The list will be created, if not initialized, yet.
   */
  public List<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus> internalGetProductStatus() {
    // Creates an empty ArrayList on first use, so the result is never null.
    if (this._persistence_get_productStatus() == null) {
      this._persistence_set_productStatus(
          new java.util.ArrayList<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus>());
    }
    return this._persistence_get_productStatus();
  }

  /**
   * adds the given element to the 'productStatus' list.
   */
  public void addToProductStatus(
      net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus bID_CRDATAProductStatus) {
    checkDisposed();
    // Links through the product status's setLocation; productStatus itself is only edited by
    // internalAddToProductStatus.
    bID_CRDATAProductStatus.setLocation(this);
  }

  /**
   * removes the given element from the 'productStatus' list.
   */
  public void removeFromProductStatus(
      net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus bID_CRDATAProductStatus) {
    checkDisposed();
    // Clears the product status's link to this location without editing the list here.
    bID_CRDATAProductStatus.setLocation(null);
  }

  /**
   * adds the given element to the internal 'productStatus' list. 
   */
  public void internalAddToProductStatus(
      net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus bID_CRDATAProductStatus) {
    // Null is skipped, but the same element added twice is stored twice.
    if (bID_CRDATAProductStatus == null) {
      return;
    }
    this.internalGetProductStatus().add(bID_CRDATAProductStatus);
  }

  /**
   * removes the given element from the internal 'productStatus' list.
   */
  public void internalRemoveFromProductStatus(
      net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus bID_CRDATAProductStatus) {
    // Removes the first equal occurrence only; an absent element leaves the list as it was.
    this.internalGetProductStatus().remove(bID_CRDATAProductStatus);
  }

  public void fillContent() {
    // One Date instance feeds both fields, so creation date and time describe the same moment,
    // with the time derived from that date by DateHelper.getTime.
    Date _date = new Date();

    this.setCreationDate(_date);
    this.setCreationTime(DateHelper.getTime(this.getCreationDate()));

    // Written through the _persistence_ setter instead of setProcessed, so the disposal check is
    // not applied.
    this._persistence_set_processed(false);

  }

  /**
   * No work on removal; child rows are handled by the cascade on the two lists.
   */
  @PreRemove
  protected void preRemove() {
  }

  /**
   * returns a list of all entity classes needed for the superindex calculation.
   */
  public List<Class<? extends IEntity>> getSuperindexEntities() {
    // Returns a new, empty, modifiable list on every call.
    ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();

    return superindexes;
  }

  /**
   * Does nothing for any persistence mode.
   */
  public void updateSuperindexes(EntityManager entityManager,
      PersistenceMode persistenceMode) {
  }

  public static void fullyRebuildSuperindexes(EntityManager entityManager) {
  }

  /**
   * 
   * 		 This method checks whether a fully recalculation of superindexes is necessary or not.
   */
  public static boolean needsFullySuperindexRebuild() {
    return false;
  }

  @PrePersist
  protected void prePersistHook() {
    // Runs before insert; any exception from fillContent is logged and rethrown, so the persist
    // fails instead of storing a row without creation date and time.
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
    // Superclass state is handled first; the head holder is then cloned so the copy and the
    // original do not share one holder, and the fetch group, session and primary key are cleared
    // so the copy carries none of the source's.
    super._persistence_post_clone();
    if (_persistence_head_vh != null) {
      _persistence_head_vh = (WeavedAttributeValueHolderInterface) _persistence_head_vh.clone();
    }
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    return this;
  }

  public Object _persistence_new(PersistenceObject source) {
    // Ignores source and returns a new instance with default field values.
    return new BID_CRDATALocation();
  }

  public Object _persistence_get(String name) {
    // Matches the attribute names declared in this class and reads the raw fields, bypassing fetch
    // checks and the head holder; any other name goes to BaseSEQ, and primitive fields come back
    // boxed.
    if (name == "head") {
      return this.head;
    }
    if (name == "processed") {
      return this.processed;
    }
    if (name == "availableModules") {
      return this.availableModules;
    }
    if (name == "ccid") {
      return this.ccid;
    }
    if (name == "customerId") {
      return this.customerId;
    }
    if (name == "productStatus") {
      return this.productStatus;
    }
    if (name == "customerGLN") {
      return this.customerGLN;
    }
    if (name == "seq") {
      return this.seq;
    }
    return super._persistence_get(name);
  }

  public void _persistence_set(String name, Object value) {
    // Counterpart of _persistence_get: casts value to the field's type and writes the field
    // directly, so a primitive attribute given null or a value of another type fails on the cast.
    if (name == "head") {
      this.head = (BID_CRDATAHead) value;
      return;
    }
    if (name == "processed") {
      this.processed = (boolean) value;
      return;
    }
    if (name == "availableModules") {
      this.availableModules = (List<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule>) value;
      return;
    }
    if (name == "ccid") {
      this.ccid = (long) value;
      return;
    }
    if (name == "customerId") {
      this.customerId = (long) value;
      return;
    }
    if (name == "productStatus") {
      this.productStatus = (List<net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus>) value;
      return;
    }
    if (name == "customerGLN") {
      this.customerGLN = (long) value;
      return;
    }
    if (name == "seq") {
      this.seq = (int) value;
      return;
    }
    super._persistence_set(name, value);
  }

  protected void _persistence_initialize_head_vh() {
    // Creates the holder on first use, wrapping whatever the head field holds at that moment and
    // flagging it as newly created, which _persistence_get_head_vh checks.
    if (_persistence_head_vh == null) {
      _persistence_head_vh = new ValueHolder(head);
      _persistence_head_vh.setIsNewlyWeavedValueHolder(true);
    }
  }

  public WeavedAttributeValueHolderInterface _persistence_get_head_vh() {
    _persistence_initialize_head_vh();
    // When the holder is coordinated with the field or was just created, the current head is
    // pushed into it if the two differ, so the returned holder matches the field.
    if (_persistence_head_vh.isCoordinatedWithProperty() || _persistence_head_vh.isNewlyWeavedValueHolder()) {
      BID_CRDATAHead head = _persistence_get_head();
      if (head != _persistence_head_vh.getValue()) {
        _persistence_set_head(head);
      }
    }
    return _persistence_head_vh;
  }

  public void _persistence_set_head_vh(WeavedAttributeValueHolderInterface head_vh) {
    this._persistence_head_vh = head_vh;
    // An instantiated holder supplies the value, copied into the field when it differs; an
    // uninstantiated one leaves the field null so the head is read from the holder later.
    if (head_vh.isInstantiated()) {
      // set the value to the instance variable
      BID_CRDATAHead head = _persistence_get_head();
      Object initializedValue = head_vh.getValue();
      if (head != initializedValue) {
        _persistence_set_head((BID_CRDATAHead) initializedValue);
      }
    } else {
      this.head = null;
    }
  }

  public BID_CRDATAHead _persistence_get_head() {
    // Reads always go through the holder and cache the result in the field, so a head set through
    // the holder is seen here.
    this._persistence_checkFetched("head");
    _persistence_initialize_head_vh();
    this.head = (BID_CRDATAHead) _persistence_head_vh.getValue();
    return head;
  }

  public void _persistence_set_head(BID_CRDATAHead head) {
    // Both the field and the holder receive the new head, keeping the two equal after every set.
    this._persistence_checkFetchedForSet("head");
    _persistence_initialize_head_vh();
    this.head = (BID_CRDATAHead) _persistence_head_vh.getValue();
    this.head = head;
    _persistence_head_vh.setValue(head);
  }

  public boolean _persistence_get_processed() {
    // Each remaining accessor pair passes its attribute name to the inherited fetch check before
    // reading or writing the field; unlike head, these attributes have no value holder.
    this._persistence_checkFetched("processed");
    return processed;
  }

  public void _persistence_set_processed(boolean processed) {
    this._persistence_checkFetchedForSet("processed");
    this.processed = processed;
  }

  public java.util.List _persistence_get_availableModules() {
    this._persistence_checkFetched("availableModules");
    return availableModules;
  }

  public void _persistence_set_availableModules(java.util.List availableModules) {
    this._persistence_checkFetchedForSet("availableModules");
    this.availableModules = availableModules;
  }

  public long _persistence_get_ccid() {
    this._persistence_checkFetched("ccid");
    return ccid;
  }

  public void _persistence_set_ccid(long ccid) {
    this._persistence_checkFetchedForSet("ccid");
    this.ccid = ccid;
  }

  public long _persistence_get_customerId() {
    this._persistence_checkFetched("customerId");
    return customerId;
  }

  public void _persistence_set_customerId(long customerId) {
    this._persistence_checkFetchedForSet("customerId");
    this.customerId = customerId;
  }

  public java.util.List _persistence_get_productStatus() {
    this._persistence_checkFetched("productStatus");
    return productStatus;
  }

  public void _persistence_set_productStatus(java.util.List productStatus) {
    this._persistence_checkFetchedForSet("productStatus");
    this.productStatus = productStatus;
  }

  public long _persistence_get_customerGLN() {
    this._persistence_checkFetched("customerGLN");
    return customerGLN;
  }

  public void _persistence_set_customerGLN(long customerGLN) {
    this._persistence_checkFetchedForSet("customerGLN");
    this.customerGLN = customerGLN;
  }

  public int _persistence_get_seq() {
    this._persistence_checkFetched("seq");
    return seq;
  }

  public void _persistence_set_seq(int seq) {
    this._persistence_checkFetchedForSet("seq");
    this.seq = seq;
  }

}
