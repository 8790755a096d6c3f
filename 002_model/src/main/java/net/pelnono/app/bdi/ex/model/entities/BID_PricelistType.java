/*
 * Persistent record of a pricelist type, stored in table WS09 of the "BID" persistence unit and
 * linked to an OSInterchangeHead, carrying a change type, a processed flag and several text
 * attributes. Every public getter and setter first checks that the object is not disposed. It then
 * goes through a matching _persistence_get_/_persistence_set_ method that checks the attribute is
 * fetched and reports the old and new value before the field changes. headEntry also passes
 * through a value holder for lazy loading, and setHeadEntry keeps the head's pricelist type
 * collection in step with this side. Before the first insert, prePersistHook stamps the creation
 * date and time and resets processed to false.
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
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.utils.datehelper.DateHelper;
import org.eclipse.persistence.annotations.ConversionValue;
import org.eclipse.persistence.annotations.Convert;
import org.eclipse.persistence.annotations.ObjectTypeConverter;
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
@Table(name = "WS09")
@SuppressWarnings("all")
public class BID_PricelistType extends BaseSEQ implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  /**
   * Used only by prePersistHook to log a failure before it is rethrown.
   */
  private static Logger log = LoggerFactory.getLogger(BID_PricelistType.class);
  
  private static IPersistenceService persistenceService;
  
  /**
   * Gives the name of the persistence unit that holds this entity, without needing an instance.
   */
  public static String getPersistenceUnit() {
    return "BID";
    
  }
  
  public static String GetMultiTenantPropertyID() {
    return "";
  }
  
  /**
   * Each insert draws one number from the database sequence WS09_SEQ; with allocationSize 1 no
   * block of values is reserved in memory.
   */
  @SequenceGenerator(name = "WS09_SEQ", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS09_SEQ")
  @Hidden
  @Column(name = "SEQ")
  private int seq;
  
  @Column(name = "CCID")
  private long ccid;
  
  @Column(name = "PROCESSED")
  private boolean processed;
  
  /**
   * The converter stores the enum by constant name. Only INSERTORUPDATE and DELETE have a mapping,
   * so adding a constant to EChangeType also needs a ConversionValue here.
   */
  @ReadOnly
  @Column(name = "CHANGE_TYPE")
  @ObjectTypeConverter(name = "changeTypeConverter", objectType = EChangeType.class, dataType = java.lang.String.class, conversionValues = {
  							@ConversionValue(objectValue = "INSERTORUPDATE", dataValue = "INSERTORUPDATE"),
  							@ConversionValue(objectValue = "DELETE", dataValue = "DELETE") })
  @Convert("changeTypeConverter")
  private EChangeType changeType;
  
  /**
   * Loaded lazily: the real value sits in _persistence_headEntry_vh and is copied into this field
   * on access, so read it through getHeadEntry and not directly.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "HEAD_ENTRY_ID")
  private OSInterchangeHead headEntry;
  
  @Column(name = "PRICELIST_TYPE_CODE")
  private String pricelistTypeCode;
  
  @Column(name = "PRICELIST_TYPE_DESCRIPTION")
  private String pricelistTypeDescription;
  
  @Column(name = "CUSTOMER_SPECIFIC")
  private String customerSpecific;
  
  @Column(name = "CRPRICELIST")
  private String crpricelist;
  
  @Column(name = "ORDERABLE_FLAG")
  private String orderableFlag;
  
  static final long serialVersionUID = 5360111541244193288L;
  
  /**
   * Guard called first by every public getter and setter; once isDisposed reports true, any access
   * throws a RuntimeException that names the object.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Repeated calls return early once isDisposed reports true, so super.dispose is not called again
   * for an already disposed object.
   */
  @Dispose
  public void dispose() {
    if(isDisposed()) {
      return ;
    }
    super.dispose();
  }
  
  public int getSeq() {
    checkDisposed();
    return _persistence_get_seq();
  }
  
  public void setSeq(int seq) {
    checkDisposed();
    _persistence_set_seq(seq);
  }
  
  public long getCcid() {
    checkDisposed();
    return _persistence_get_ccid();
  }
  
  public void setCcid(long ccid) {
    checkDisposed();
    _persistence_set_ccid(ccid);
  }
  
  public boolean getProcessed() {
    checkDisposed();
    return _persistence_get_processed();
  }
  
  public void setProcessed(boolean processed) {
    checkDisposed();
    _persistence_set_processed(processed);
  }
  
  public EChangeType getChangeType() {
    checkDisposed();
    return _persistence_get_changeType();
  }
  
  public void setChangeType(EChangeType changeType) {
    checkDisposed();
    _persistence_set_changeType(changeType);
  }
  
  public OSInterchangeHead getHeadEntry() {
    checkDisposed();
    return _persistence_get_headEntry();
  }
  
  /**
   * Keeps both sides of the link consistent. Moving the entity from head A to head B removes it
   * from A's pricelist types, then sets B and adds it to B. Passing null only detaches it from A.
   * The removal has to run before the new head is set, because afterwards the old head can no
   * longer be reached.
   */
  public void setHeadEntry(OSInterchangeHead headEntry) {
    checkDisposed();
    if (_persistence_get_headEntry() != null) {
      _persistence_get_headEntry().internalRemoveFromPricelistTypes(this);
    }
    internalSetHeadEntry(headEntry);
    if (_persistence_get_headEntry() != null) {
      _persistence_get_headEntry().internalAddToPricelistTypes(this);
    }
  }
  
  /**
   * Changes only this side of the link, with no disposal check and no update to any head's
   * collection.
   */
  public void internalSetHeadEntry(OSInterchangeHead headEntry) {
    _persistence_set_headEntry(headEntry);
  }
  
  public String getPricelistTypeCode() {
    checkDisposed();
    return _persistence_get_pricelistTypeCode();
  }
  
  public void setPricelistTypeCode(String pricelistTypeCode) {
    checkDisposed();
    _persistence_set_pricelistTypeCode(pricelistTypeCode);
  }
  
  public String getPricelistTypeDescription() {
    checkDisposed();
    return _persistence_get_pricelistTypeDescription();
  }
  
  public void setPricelistTypeDescription(String pricelistTypeDescription) {
    checkDisposed();
    _persistence_set_pricelistTypeDescription(pricelistTypeDescription);
  }
  
  public String getCustomerSpecific() {
    checkDisposed();
    return _persistence_get_customerSpecific();
  }
  
  public void setCustomerSpecific(String customerSpecific) {
    checkDisposed();
    _persistence_set_customerSpecific(customerSpecific);
  }
  
  public String getCrpricelist() {
    checkDisposed();
    return _persistence_get_crpricelist();
  }
  
  public void setCrpricelist(String crpricelist) {
    checkDisposed();
    _persistence_set_crpricelist(crpricelist);
  }
  
  public String getOrderableFlag() {
    checkDisposed();
    return _persistence_get_orderableFlag();
  }
  
  public void setOrderableFlag(String orderableFlag) {
    checkDisposed();
    _persistence_set_orderableFlag(orderableFlag);
  }
  
  /**
   * Both creation fields come from the same Date, so date and time describe one instant. processed
   * is forced to false, overwriting any value set before the insert.
   */
  public void fillContent() {
    Date _date=new Date();
    setCreationDate(_date);
    setCreationTime(DateHelper.getTime(getCreationDate()));
    _persistence_set_processed(false);
  }
  
  @PreRemove
  protected void preRemove() {
  }
  
  /**
   * Returns a new empty list on each call, so this entity declares no superindex entities.
   */
  @Override
  public List<Class<? extends IEntity>> getSuperindexEntities() {
    ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();
    return superindexes;
  }
  
  /**
   * This hook, fullyRebuildSuperindexes and needsFullySuperindexRebuild do no work: there is
   * nothing to update, and a full rebuild is never reported as needed.
   */
  @Override
  public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
  }
  
  public static void fullyRebuildSuperindexes(EntityManager entityManager) { 
  	 }
  
  public static boolean needsFullySuperindexRebuild() {
    return false;
  }
  
  /**
   * Logs any failure from fillContent and rethrows it, so the persist aborts with the original
   * exception.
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
   * Holds the lazily loaded headEntry. Transient and XmlTransient keep it out of both the table
   * mapping and XML binding.
   */
  @Transient
  @XmlTransient
  protected WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
  
  /**
   * The value holder is cloned so the copy does not share lazy loading state with the original.
   * Listener, fetch group, session and primary key are cleared so the clone carries none of the
   * source's change tracking or session binding.
   */
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    if (_persistence_headEntry_vh != null) {
      _persistence_headEntry_vh = (WeavedAttributeValueHolderInterface)_persistence_headEntry_vh.clone();
    }
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }
  
  
  /**
   * Returns a new blank instance; the parent argument is not used.
   */
  public Object _persistence_new(PersistenceObject parent) {
    return new BID_PricelistType();
  }
  
  
  /**
   * Maps an attribute name to its raw field value, with no fetch check and no lazy load. For
   * headEntry this is the cached field, which can still be null while the holder is unread.
   * Primitive fields come back boxed, and names not listed here are passed to the superclass.
   */
  public Object _persistence_get(String attribute) {
    if(attribute == "pricelistTypeDescription") {
      return this.pricelistTypeDescription;
    } else if(attribute == "crpricelist") {
      return this.crpricelist;
    } else if(attribute == "changeType") {
      return this.changeType;
    } else if(attribute == "processed") {
      return this.processed;
    } else if(attribute == "orderableFlag") {
      return this.orderableFlag;
    } else if(attribute == "pricelistTypeCode") {
      return this.pricelistTypeCode;
    } else if(attribute == "customerSpecific") {
      return this.customerSpecific;
    } else if(attribute == "ccid") {
      return this.ccid;
    } else if(attribute == "headEntry") {
      return this.headEntry;
    } else if(attribute == "seq") {
      return this.seq;
    }
    return super._persistence_get(attribute);
  }
  
  
  /**
   * Writes the raw field with no change notification. processed, ccid and seq need a non-null
   * Boolean, Long or Integer, because unboxing null throws a NullPointerException.
   */
  public void _persistence_set(String attribute, Object value) {
    if(attribute == "pricelistTypeDescription") {
      this.pricelistTypeDescription = (String)value;
      return ;
    } else if(attribute == "crpricelist") {
      this.crpricelist = (String)value;
      return ;
    } else if(attribute == "changeType") {
      this.changeType = (EChangeType)value;
      return ;
    } else if(attribute == "processed") {
      this.processed = (Boolean)value;
      return ;
    } else if(attribute == "orderableFlag") {
      this.orderableFlag = (String)value;
      return ;
    } else if(attribute == "pricelistTypeCode") {
      this.pricelistTypeCode = (String)value;
      return ;
    } else if(attribute == "customerSpecific") {
      this.customerSpecific = (String)value;
      return ;
    } else if(attribute == "ccid") {
      this.ccid = (Long)value;
      return ;
    } else if(attribute == "headEntry") {
      this.headEntry = (OSInterchangeHead)value;
      return ;
    } else if(attribute == "seq") {
      this.seq = (Integer)value;
      return ;
    } else {
      super._persistence_set(attribute, value);
    }
  }
  
  /**
   * Same pattern for each scalar attribute: the getter confirms the attribute is fetched before
   * returning the field. The setter checks the attribute may be set, then reports old and new
   * values to _persistence_propertyChange before assigning, since after the assignment the old
   * value would be lost.
   */
  public String _persistence_get_pricelistTypeDescription(){
      _persistence_checkFetched("pricelistTypeDescription");
      return this.pricelistTypeDescription;
  }
  public void _persistence_set_pricelistTypeDescription(String pricelistTypeDescription){
      _persistence_checkFetchedForSet("pricelistTypeDescription");
    	_persistence_propertyChange("pricelistTypeDescription", this.pricelistTypeDescription, pricelistTypeDescription);
      this.pricelistTypeDescription = pricelistTypeDescription;
  }
  public String _persistence_get_crpricelist(){
      _persistence_checkFetched("crpricelist");
      return this.crpricelist;
  }
  public void _persistence_set_crpricelist(String crpricelist){
      _persistence_checkFetchedForSet("crpricelist");
    	_persistence_propertyChange("crpricelist", this.crpricelist, crpricelist);
      this.crpricelist = crpricelist;
  }
  public EChangeType _persistence_get_changeType(){
      _persistence_checkFetched("changeType");
      return this.changeType;
  }
  public void _persistence_set_changeType(EChangeType changeType){
      _persistence_checkFetchedForSet("changeType");
    	_persistence_propertyChange("changeType", this.changeType, changeType);
      this.changeType = changeType;
  }
  public boolean _persistence_get_processed(){
      _persistence_checkFetched("processed");
      return this.processed;
  }
  public void _persistence_set_processed(boolean processed){
      _persistence_checkFetchedForSet("processed");
    	// The primitive old and new values are boxed because the change report takes objects.
    	_persistence_propertyChange("processed", new Boolean(this.processed), new Boolean(processed));
      this.processed = processed;
  }
  public String _persistence_get_orderableFlag(){
      _persistence_checkFetched("orderableFlag");
      return this.orderableFlag;
  }
  public void _persistence_set_orderableFlag(String orderableFlag){
      _persistence_checkFetchedForSet("orderableFlag");
    	_persistence_propertyChange("orderableFlag", this.orderableFlag, orderableFlag);
      this.orderableFlag = orderableFlag;
  }
  public String _persistence_get_pricelistTypeCode(){
      _persistence_checkFetched("pricelistTypeCode");
      return this.pricelistTypeCode;
  }
  public void _persistence_set_pricelistTypeCode(String pricelistTypeCode){
      _persistence_checkFetchedForSet("pricelistTypeCode");
    	_persistence_propertyChange("pricelistTypeCode", this.pricelistTypeCode, pricelistTypeCode);
      this.pricelistTypeCode = pricelistTypeCode;
  }
  public String _persistence_get_customerSpecific(){
      _persistence_checkFetched("customerSpecific");
      return this.customerSpecific;
  }
  public void _persistence_set_customerSpecific(String customerSpecific){
      _persistence_checkFetchedForSet("customerSpecific");
    	_persistence_propertyChange("customerSpecific", this.customerSpecific, customerSpecific);
      this.customerSpecific = customerSpecific;
  }
  public long _persistence_get_ccid(){
      _persistence_checkFetched("ccid");
      return this.ccid;
  }
  public void _persistence_set_ccid(long ccid){
      _persistence_checkFetchedForSet("ccid");
    	_persistence_propertyChange("ccid", new Long(this.ccid), new Long(ccid));
      this.ccid = ccid;
  }
  

  
  /**
   * Creates the holder on first use, wrapping whatever headEntry currently holds. It is flagged
   * with setIsNewlyWeavedValueHolder so _persistence_get_headEntry_vh knows to sync it with the
   * field.
   */
  protected void _persistence_initialize_headEntry_vh() {
        if (_persistence_headEntry_vh == null) {
        _persistence_headEntry_vh = new ValueHolder(headEntry);
      ((ValueHolder)this._persistence_headEntry_vh).setIsNewlyWeavedValueHolder(true);
          }
      }
  
  /**
   * Before handing out the holder, pushes the current getter value into it when the holder is
   * coordinated with the property or newly created, but only if the two differ, so holder and
   * field agree.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
    _persistence_initialize_headEntry_vh();
    if ((_persistence_headEntry_vh.isCoordinatedWithProperty()) || (_persistence_headEntry_vh.isNewlyWeavedValueHolder())) {
        OSInterchangeHead hd=_persistence_get_headEntry();
        if (hd != _persistence_headEntry_vh.getValue()){
            _persistence_set_headEntry(hd);
          }
      }
    return _persistence_headEntry_vh;
  }
  
  /**
   * An instantiated holder has its value copied into the field through the setter, which reports a
   * change only when the value differs. A holder that is not yet instantiated clears the field so
   * the next read loads through the holder.
   */
  public void _persistence_set_headEntry_vh(WeavedAttributeValueHolderInterface newVH) {
    _persistence_headEntry_vh = newVH;
    if (newVH.isInstantiated()) {
    	OSInterchangeHead value = _persistence_get_headEntry();
    	Object newValue = newVH.getValue();
        if (value != newValue) {
            _persistence_set_headEntry((OSInterchangeHead)newValue);
        }
    } else {
      headEntry = null;
    }
  }
  
  /**
   * Always refreshes the field from the holder, so the field never serves a stale value; getValue
   * on an uninstantiated holder can load from the database.
   */
  public OSInterchangeHead _persistence_get_headEntry() {
    _persistence_checkFetched("headEntry");
    _persistence_initialize_headEntry_vh();
    headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
    return headEntry;
  }
  
  /**
   * Reads the holder first so the change report carries the real old value, even if it was never
   * loaded, then writes the new value to both the field and the holder.
   */
  public void _persistence_set_headEntry(OSInterchangeHead new_headEntry)  {
    _persistence_checkFetchedForSet("headEntry");
    _persistence_initialize_headEntry_vh();
    headEntry = (OSInterchangeHead)_persistence_headEntry_vh.getValue();
    _persistence_propertyChange("headEntry", this.headEntry, new_headEntry);
    headEntry = new_headEntry;
    _persistence_headEntry_vh.setValue(headEntry);
  }
  
  public int _persistence_get_seq(){
      _persistence_checkFetched("seq");
      return this.seq;
  }
  /**
   * Boxes the primitive values for the change report, as the ccid and processed setters do.
   */
  public void _persistence_set_seq(int seq){
      _persistence_checkFetchedForSet("seq");
    	_persistence_propertyChange("seq", new Integer(this.seq), new Integer(seq));
      this.seq = seq;
  }
  
}
