/*
 * Keeps one goods-receipt report item as a mutable bean that mirrors the
 * BID_GoodsReceiptReportRequestItem entity and reports changes through java.beans property-change
 * events. Each setXxx method refuses to run once dispose() has set the disposed flag, stores the
 * new value and then passes the old and new values to firePropertyChange. The plain attribute
 * getters keep returning values after disposal and only log it. The many-to-one link to the owning
 * BID_GoodsReceiptReportRequestDto is loaded lazily: initialize() stores the source entity, and
 * the first getRequest() resolves the link through the mapping context and records that it did so.
 * setRequest() keeps both sides linked by removing this item from the old request and adding it to
 * the new one.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class is its own PropertyChangeListener and is Serializable. The dirty flag is transient, so
 * it is not carried through Java serialization and reads false on a deserialized copy.
 */
@IsDto
@SuppressWarnings("all")
public class BID_GoodsReceiptReportRequestItemDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared by all instances. Setters use it for trace lines naming the property, this object's
   * hash code, the old and new values and the listener count; each line is built only when trace
   * logging is enabled.
   */
  private static Logger log = LoggerFactory.getLogger(BID_GoodsReceiptReportRequestItemDto.class);
  
  /**
   * Created with this DTO as the event source, so every event fired through it reports this
   * instance from getSource().
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * disposed marks that the object is disposed
   * and should not be used anymore
   */
  @Dispose
  private boolean disposed;
  
  /**
   * The dirty state of this element.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * $$mappingContext is the mapping context for this element.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * entityDetached is the entity this dto was initialized from.
   */
  @Hidden
  protected Object entityDetached;
  
  /**
   * True exactly when initialize() has stored a non-null entity. A DTO built with new and never
   * initialized, or initialized with null, counts as not persisted.
   */
  public boolean isPersisted() {
    if(entityDetached != null) {
    	return true;
    }
    return false;
  }
  
  /**
   * Returns a fresh one-element list holding this class's own fully qualified name, so callers may
   * change it without affecting later calls.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestItemDto");
    return result;
  }
  
  /**
   * Id can by any string.
   */
  @Id
  private String id = UUID.randomUUID().toString();
  
  /**
   * Attribute ccid
   */
  private long ccid;
  
  /**
   * Attribute processed
   */
  private boolean processed;
  
  /**
   * Attribute itemNumber
   */
  private Long itemNumber;
  
  /**
   * Attribute itemId
   */
  private String itemId;
  
  /**
   * Attribute cpc
   */
  private String cpc;
  
  /**
   * Attribute eanCode
   */
  private String eanCode;
  
  /**
   * Attribute productCode
   */
  private String productCode;
  
  /**
   * Attribute productGroupCode
   */
  private String productGroupCode;
  
  /**
   * Attribute productGroupDescription
   */
  private String productGroupDescription;
  
  /**
   * Attribute productDescription1
   */
  private String productDescription1;
  
  /**
   * Attribute productDescription2
   */
  private String productDescription2;
  
  /**
   * Attribute productDescription3
   */
  private String productDescription3;
  
  /**
   * Attribute producerProductId
   */
  private String producerProductId;
  
  /**
   * Attribute brandDescription
   */
  private String brandDescription;
  
  /**
   * Attribute crFlag
   */
  private String crFlag;
  
  /**
   * Attribute receivedQuantity
   */
  private Float receivedQuantity;
  
  /**
   * Attribute receiptDate
   */
  @Valid
  private Date receiptDate;
  
  /**
   * Attribute receiptTime
   */
  private int receiptTime;
  
  /**
   * Attribute unitCode
   */
  private String unitCode;
  
  /**
   * Attribute supplierId
   */
  private long supplierId;
  
  /**
   * Attribute supplierName
   */
  private String supplierName;
  
  /**
   * Attribute deliveryNoteNumber
   */
  private Long deliveryNoteNumber;
  
  /**
   * Lazy Many to One link field request
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private BID_GoodsReceiptReportRequestDto request;
  
  /**
   * Set once the request link is known, either by a lazy lookup in getRequest() or by any
   * internalSetRequest() call. While it is true, getRequest() returns the stored field without
   * looking anything up, even when that field is null.
   */
  @Hidden
  private boolean $$requestResolved;
  
  /**
   * Default constructor
   */
  public BID_GoodsReceiptReportRequestItemDto() {
    super();
    // Runs during construction, so a DTO created while a to-entity mapping context is current
    // replaces that context before any attribute is set.
    installLazyCollections();
    
  }
  
  /**
   * install any lazy collections.
   */
  protected void installLazyCollections() {
    // Captures whatever context is current at construction time. If none is current, the field
    // stays null and getMappingContext() decides later which context to use.
    $$mappingContext = MappingContext.getCurrent();
    // A to-entity context is not kept: the current one is unmade, a fresh MappingContext is made
    // current in its place and kept by this DTO, and a warning is logged. The replacement stays
    // current after the constructor returns, so the caller's context changes too.
    if( $$mappingContext != null && $$mappingContext.isToEntityMapping()) {
    	MappingContext.getCurrent().unmakeCurrent();
    	$$mappingContext = new MappingContext();
    	$$mappingContext.makeCurrent();
    	log.warn("recreated invalid context");
    }
  }
  
  /**
   * isDisposed returns <code>true</code> if the object was disposed before.
   * A disposed object should not be used anymore!
   */
  public boolean isDisposed() {
    return this.disposed;
  }
  
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})",listener);
    this.propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  /**
   * A listener added with a property name only receives events with that name; for example, a
   * listener for "crFlag" is not told about setUnitCode().
   */
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})",propertyName, listener);
    this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})",listener);
    this.propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  /**
   * Removal must name the same property the listener was added with. The single-argument overload
   * above does not remove a listener that was registered under a property name.
   */
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})",propertyName, listener);
    this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * All setters route through here. PropertyChangeSupport suppresses the event when the old and
   * new values are equal and both non-null: setCcid(5) on an item whose ccid is already 5 boxes
   * both values to Long 5 and notifies nobody. A null-to-null change is still delivered.
   */
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    // If the support object is missing, the caller has already stored the value but no listener
    // hears of the change.
    if(this.propertyChangeSupport != null) {
    	this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
  
  public boolean isDirty() {
    return this.dirty;
  }
  
  public void setDirty(final boolean dirty) {
    checkDisposed();
    
    // Unlike the other setters, this one returns early when nothing changes, so setDirty(true) on
    // an already dirty item neither logs nor fires.
    if(this.dirty ==dirty){
    	return;
    }
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled()){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxed because firePropertyChange takes objects. The old value must be read before the
    // assignment below, or the event would carry the new value twice.
    Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty, dirty);
  }
  
  /**
   * Only records the entity; no attribute is copied here. Its presence makes isPersisted() true
   * and allows getRequest() to resolve the request lazily, so it must run before the first
   * getRequest() for that lookup to happen.
   */
  public void initialize(final Object entity) {
    this.entityDetached=entity;
  }
  
  /**
   * Tries three sources in order: the context captured at construction, then the currently active
   * context, and only if both are null a new context.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if($$mappingContext!=null){
    	temp = $$mappingContext;
    }else if(MappingContext.getCurrent()!=null){
    	// The current context is returned but not stored, so a later call may see a different
    	// current context.
    	temp = MappingContext.getCurrent();
    }else{
    	// The newly created context is stored, so repeated calls made while no context is current
    	// share it instead of each creating one.
    	$$mappingContext = new MappingContext();
    	temp = $$mappingContext;
    }
    return temp;
  }
  
  private void checkDisposed() {
    if(isDisposed()) {
    	// Thrown by every setXxx method and by getRequest() after dispose(). The message includes
    	// this object's toString().
    	throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * dispose() might be called from e.g. a view to indicate
   * that the object should be disposed.
   * An disposed object should not be used anymore!
   * An disposed object throws errors if its setters are used!
   */
  @Dispose
  public void dispose() {
    // Makes dispose() idempotent: a second call fires no second "disposed" event.
    if(isDisposed()) {
    	return;
    }
    // remember we are already disposed!
    Boolean oldDisposed = this.disposed;
    // The flag is set before the event is fired, so a listener reacting to "disposed" already sees
    // isDisposed() as true, and any setter it calls on this item throws.
    this.disposed = true;
    this.firePropertyChange("disposed", oldDisposed, true);
  }
  
  public Class<?> getEntityClass() {
    // Always returns the entity class, whether or not initialize() has been called.
    return BID_GoodsReceiptReportRequestItem.class;
  }
  
  /**
   * Id can by any string.
   */
  public String getId() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	// Disposal is only logged at debug level and the id is still returned. Every plain
    	// attribute getter below follows the same pattern.
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.id;
    }
  
  public void setId(final String id) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.id!=id){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldId = this.id;
    // The id defaults to a random UUID string at construction, so each new DTO starts with its own
    // id until this setter replaces it. Null is accepted, and equalVersions() then treats two null
    // ids as equal.
    this.id = id;
    firePropertyChange("id", oldId, id);
  }
  
  /**
   * Getter as defined in dsl.
   */
  public long getCcid() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.ccid;
    }
  
  /**
   * Setter as defined in dsl.
   */
  public void setCcid(final long ccid) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.ccid!=ccid){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // ccid is a primitive long, so it is boxed to Long to pass through the Object-typed event. The
    // same boxing happens for processed, receiptTime and supplierId.
    Long oldCcid = this.ccid;
    this.ccid = ccid;
    firePropertyChange("ccid", oldCcid, ccid);
  }
  
  /**
   * Getter as defined in dsl.
   */
  public boolean getProcessed() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.processed;
    }
  
  /**
   * Setter as defined in dsl.
   */
  public void setProcessed(final boolean processed) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.processed!=processed){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldProcessed = this.processed;
    this.processed = processed;
    firePropertyChange("processed", oldProcessed, processed);
  }
  
  /**
   * Attribute itemNumber
   */
  public Long getItemNumber() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.itemNumber;
    }
  
  /**
   * Attribute itemNumber
   */
  public void setItemNumber(final Long itemNumber) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.itemNumber!=itemNumber){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"itemNumber\", {}, {}, {} ) to {} listeners", this.hashCode(), this.itemNumber, itemNumber, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // itemNumber is a Long object, so passing null clears it. The primitive ccid, by contrast, can
    // only hold a number and defaults to 0.
    Long oldItemNumber = this.itemNumber;
    this.itemNumber = itemNumber;
    firePropertyChange("itemNumber", oldItemNumber, itemNumber);
  }
  
  /**
   * Attribute itemId
   */
  public String getItemId() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.itemId;
    }
  
  /**
   * Attribute itemId
   */
  public void setItemId(final String itemId) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.itemId!=itemId){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"itemId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.itemId, itemId, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldItemId = this.itemId;
    this.itemId = itemId;
    firePropertyChange("itemId", oldItemId, itemId);
  }
  
  /**
   * Attribute cpc
   */
  public String getCpc() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.cpc;
    }
  
  /**
   * Attribute cpc
   */
  public void setCpc(final String cpc) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.cpc!=cpc){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners", this.hashCode(), this.cpc, cpc, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldCpc = this.cpc;
    this.cpc = cpc;
    firePropertyChange("cpc", oldCpc, cpc);
  }
  
  /**
   * Attribute eanCode
   */
  public String getEanCode() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.eanCode;
    }
  
  /**
   * Attribute eanCode
   */
  public void setEanCode(final String eanCode) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.eanCode!=eanCode){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"eanCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.eanCode, eanCode, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldEanCode = this.eanCode;
    this.eanCode = eanCode;
    firePropertyChange("eanCode", oldEanCode, eanCode);
  }
  
  /**
   * Attribute productCode
   */
  public String getProductCode() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.productCode;
    }
  
  /**
   * Attribute productCode
   */
  public void setProductCode(final String productCode) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.productCode!=productCode){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"productCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.productCode, productCode, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldProductCode = this.productCode;
    this.productCode = productCode;
    firePropertyChange("productCode", oldProductCode, productCode);
  }
  
  /**
   * Attribute productGroupCode
   */
  public String getProductGroupCode() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.productGroupCode;
    }
  
  /**
   * Attribute productGroupCode
   */
  public void setProductGroupCode(final String productGroupCode) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.productGroupCode!=productGroupCode){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"productGroupCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.productGroupCode, productGroupCode, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldProductGroupCode = this.productGroupCode;
    this.productGroupCode = productGroupCode;
    firePropertyChange("productGroupCode", oldProductGroupCode, productGroupCode);
  }
  
  /**
   * Attribute productGroupDescription
   */
  public String getProductGroupDescription() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.productGroupDescription;
    }
  
  /**
   * Attribute productGroupDescription
   */
  public void setProductGroupDescription(final String productGroupDescription) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.productGroupDescription!=productGroupDescription){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"productGroupDescription\", {}, {}, {} ) to {} listeners", this.hashCode(), this.productGroupDescription, productGroupDescription, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldProductGroupDescription = this.productGroupDescription;
    this.productGroupDescription = productGroupDescription;
    firePropertyChange("productGroupDescription", oldProductGroupDescription, productGroupDescription);
  }
  
  /**
   * Attribute productDescription1
   */
  public String getProductDescription1() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.productDescription1;
    }
  
  /**
   * Attribute productDescription1
   */
  public void setProductDescription1(final String productDescription1) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.productDescription1!=productDescription1){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"productDescription1\", {}, {}, {} ) to {} listeners", this.hashCode(), this.productDescription1, productDescription1, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldProductDescription1 = this.productDescription1;
    this.productDescription1 = productDescription1;
    firePropertyChange("productDescription1", oldProductDescription1, productDescription1);
  }
  
  /**
   * Attribute productDescription2
   */
  public String getProductDescription2() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.productDescription2;
    }
  
  /**
   * Attribute productDescription2
   */
  public void setProductDescription2(final String productDescription2) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.productDescription2!=productDescription2){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"productDescription2\", {}, {}, {} ) to {} listeners", this.hashCode(), this.productDescription2, productDescription2, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldProductDescription2 = this.productDescription2;
    this.productDescription2 = productDescription2;
    firePropertyChange("productDescription2", oldProductDescription2, productDescription2);
  }
  
  /**
   * Attribute productDescription3
   */
  public String getProductDescription3() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.productDescription3;
    }
  
  /**
   * Attribute productDescription3
   */
  public void setProductDescription3(final String productDescription3) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.productDescription3!=productDescription3){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"productDescription3\", {}, {}, {} ) to {} listeners", this.hashCode(), this.productDescription3, productDescription3, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldProductDescription3 = this.productDescription3;
    this.productDescription3 = productDescription3;
    firePropertyChange("productDescription3", oldProductDescription3, productDescription3);
  }
  
  /**
   * Attribute producerProductId
   */
  public String getProducerProductId() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.producerProductId;
    }
  
  /**
   * Attribute producerProductId
   */
  public void setProducerProductId(final String producerProductId) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.producerProductId!=producerProductId){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"producerProductId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.producerProductId, producerProductId, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldProducerProductId = this.producerProductId;
    this.producerProductId = producerProductId;
    firePropertyChange("producerProductId", oldProducerProductId, producerProductId);
  }
  
  /**
   * Attribute brandDescription
   */
  public String getBrandDescription() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.brandDescription;
    }
  
  /**
   * Attribute brandDescription
   */
  public void setBrandDescription(final String brandDescription) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.brandDescription!=brandDescription){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"brandDescription\", {}, {}, {} ) to {} listeners", this.hashCode(), this.brandDescription, brandDescription, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldBrandDescription = this.brandDescription;
    this.brandDescription = brandDescription;
    firePropertyChange("brandDescription", oldBrandDescription, brandDescription);
  }
  
  /**
   * Attribute crFlag
   */
  public String getCrFlag() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.crFlag;
    }
  
  /**
   * Attribute crFlag
   */
  public void setCrFlag(final String crFlag) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.crFlag!=crFlag){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"crFlag\", {}, {}, {} ) to {} listeners", this.hashCode(), this.crFlag, crFlag, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldCrFlag = this.crFlag;
    this.crFlag = crFlag;
    firePropertyChange("crFlag", oldCrFlag, crFlag);
  }
  
  /**
   * Attribute receivedQuantity
   */
  public Float getReceivedQuantity() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.receivedQuantity;
    }
  
  /**
   * Attribute receivedQuantity
   */
  public void setReceivedQuantity(final Float receivedQuantity) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.receivedQuantity!=receivedQuantity){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"receivedQuantity\", {}, {}, {} ) to {} listeners", this.hashCode(), this.receivedQuantity, receivedQuantity, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // receivedQuantity is a Float object, so null is a legal value meaning no quantity is stored.
    // An equal non-null quantity set again produces no event.
    Float oldReceivedQuantity = this.receivedQuantity;
    this.receivedQuantity = receivedQuantity;
    firePropertyChange("receivedQuantity", oldReceivedQuantity, receivedQuantity);
  }
  
  /**
   * Attribute receiptDate
   */
  public Date getReceiptDate() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	// Returns the stored Date object itself, so a caller that mutates it changes this item's
    	// receiptDate without any event being fired.
    	return this.receiptDate;
    }
  
  /**
   * Attribute receiptDate
   */
  public void setReceiptDate(final Date receiptDate) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.receiptDate!=receiptDate){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"receiptDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.receiptDate, receiptDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The Date is kept by reference rather than copied, so later changes to the passed Date show
    // up here without an event.
    Date oldReceiptDate = this.receiptDate;
    this.receiptDate = receiptDate;
    firePropertyChange("receiptDate", oldReceiptDate, receiptDate);
  }
  
  /**
   * Attribute receiptTime
   */
  public int getReceiptTime() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.receiptTime;
    }
  
  /**
   * Attribute receiptTime
   */
  public void setReceiptTime(final int receiptTime) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.receiptTime!=receiptTime){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"receiptTime\", {}, {}, {} ) to {} listeners", this.hashCode(), this.receiptTime, receiptTime, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // receiptTime is an int that defaults to 0, so an item never given a time reads 0 rather than
    // null.
    Integer oldReceiptTime = this.receiptTime;
    this.receiptTime = receiptTime;
    firePropertyChange("receiptTime", oldReceiptTime, receiptTime);
  }
  
  /**
   * Attribute unitCode
   */
  public String getUnitCode() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.unitCode;
    }
  
  /**
   * Attribute unitCode
   */
  public void setUnitCode(final String unitCode) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.unitCode!=unitCode){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"unitCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.unitCode, unitCode, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldUnitCode = this.unitCode;
    this.unitCode = unitCode;
    firePropertyChange("unitCode", oldUnitCode, unitCode);
  }
  
  /**
   * Attribute supplierId
   */
  public long getSupplierId() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.supplierId;
    }
  
  /**
   * Attribute supplierId
   */
  public void setSupplierId(final long supplierId) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.supplierId!=supplierId){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.supplierId, supplierId, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Long oldSupplierId = this.supplierId;
    this.supplierId = supplierId;
    firePropertyChange("supplierId", oldSupplierId, supplierId);
  }
  
  /**
   * Attribute supplierName
   */
  public String getSupplierName() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.supplierName;
    }
  
  /**
   * Attribute supplierName
   */
  public void setSupplierName(final String supplierName) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.supplierName!=supplierName){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"supplierName\", {}, {}, {} ) to {} listeners", this.hashCode(), this.supplierName, supplierName, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldSupplierName = this.supplierName;
    this.supplierName = supplierName;
    firePropertyChange("supplierName", oldSupplierName, supplierName);
  }
  
  /**
   * Attribute deliveryNoteNumber
   */
  public Long getDeliveryNoteNumber() {
    // make sure it is not used when disposed
    if(isDisposed()) {
    	BID_GoodsReceiptReportRequestItemDto.log.debug("!!!!{} isDisposed!!!", this);
    }
    	return this.deliveryNoteNumber;
    }
  
  /**
   * Attribute deliveryNoteNumber
   */
  public void setDeliveryNoteNumber(final Long deliveryNoteNumber) {
    checkDisposed();
    
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.deliveryNoteNumber!=deliveryNoteNumber){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"deliveryNoteNumber\", {}, {}, {} ) to {} listeners", this.hashCode(), this.deliveryNoteNumber, deliveryNoteNumber, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Long oldDeliveryNoteNumber = this.deliveryNoteNumber;
    this.deliveryNoteNumber = deliveryNoteNumber;
    firePropertyChange("deliveryNoteNumber", oldDeliveryNoteNumber, deliveryNoteNumber);
  }
  
  /**
   * Lazy Many to One link field getter for 'request'.
   */
  public BID_GoodsReceiptReportRequestDto getRequest() {
    // Throws after dispose(), unlike the attribute getters, which only log.
    checkDisposed();
    if(!$$requestResolved) {
    	// A lookup happens only if the link is not yet resolved, no value is stored, an entity was
    	// given to initialize(), and the mapping context is not mapping toward entities. Otherwise
    	// the stored field, possibly null, is returned unchanged.
    	if (request == null) {
    		if (!$$requestResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
    			// The resolver receives the mapping context, the stored entity, this class, the
    			// target DTO class and the property name "request"; its result is cast to the
    			// request DTO type.
    			final LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
    					getClass(), net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestDto.class, "request");
    			request = (BID_GoodsReceiptReportRequestDto) resolver.resolve();
    			// Marked resolved even if the lookup yields null, so a missing request is not
    			// looked up again on every call. Without an entity the flag stays false, so a
    			// lookup can still happen after a later initialize().
    			$$requestResolved = true;
    		}
    	}
    }
    return request;
  }
  
  /**
   * Lazy Many to One link field setter for 'request'.
   */
  public void setRequest(final BID_GoodsReceiptReportRequestDto request) {
    checkDisposed();
    if(request == null) {
    	if(!$$requestResolved) {
    		// Clearing the link first loads a request that has not been resolved yet, so the old
    		// request is known and can be told below to drop this item.
    		this.getRequest();
    	}
    }
    
    if(this.request != null) {
    	// Detaches this item from the previous request before switching. For example, moving an
    	// item from request A to request B calls A.internalRemoveFromRequestItems(this), stores B
    	// and then calls B.internalAddToRequestItems(this).
    	this.request.internalRemoveFromRequestItems(this);
    }
    internalSetRequest(request);
    if(this.request != null) {
    	// The new request is told about this item only after the field is updated. When null was
    	// passed, nothing is added.
    	this.request.internalAddToRequestItems(this);
    }
  }
  
  /**
   * Changes only this side of the link and never calls back into the request DTO, so the request
   * side can update its items without setRequest() recursing. It does not check for disposal.
   */
  public void internalSetRequest(final BID_GoodsReceiptReportRequestDto request) {
    if(BID_GoodsReceiptReportRequestItemDto.log.isTraceEnabled() && this.request!=request){
    	BID_GoodsReceiptReportRequestItemDto.log.trace("firePropertyChange(\"request\", {}, {}, {} ) to {} listeners", this.hashCode(), this.request, request, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    BID_GoodsReceiptReportRequestDto oldRequest = this.request;
    this.request = request;
    firePropertyChange("request", oldRequest, request);
    // Setting the flag after every assignment keeps a later getRequest() from replacing an
    // explicitly set value, including null, with a lazy lookup.
    $$requestResolved = true;
  }
  
  /**
   * Lets callers tell a link that has not been loaded yet from one known to be null.
   */
  public boolean is$$requestResolved() {
    return $$requestResolved;
  }
  
  /**
   * equalVersions returns true if both elements are of the same class
   * and have the same id.
   */
  public boolean equalVersions(final Object obj) {
    if (this == obj) {
    	return true;
    }
    if (obj == null) {
    	return false;
    }
    // Requires the exact same runtime class, so an instance of a subclass never matches, even with
    // an equal id.
    if (getClass() != obj.getClass()) {
    	return false;
    }
    BID_GoodsReceiptReportRequestItemDto other = (BID_GoodsReceiptReportRequestItemDto) obj;
    // Two null ids match each other, and a null id never matches a non-null one. Items with ids
    // "a" and "a" match regardless of all other attributes, which may differ.
    if (id == null) {
      if (other.id != null) {
      	return false;
      }
    } else if (!id.equals(other.id)) {
    	return false;
    }
    return true;
  }
  
  /**
   * Required because the class implements PropertyChangeListener. The body reads the event source
   * into a local and leaves this item's state unchanged.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    	Object source = event.getSource();
  }
}
