/*
 * Holds one despatch advice item as a serializable bean whose setters fire property change events
 * to registered listeners. It also has a lazily resolved many-to-one link to a message dto and
 * three child collections of order text, object identity and reference list items. Changes to a
 * child's owner are routed through the child's setter, and the internal add and remove methods
 * keep this side's lists in step and notify listeners. A dispose flag ends the bean's life:
 * setters, getMessage and the collection methods throw after disposal, while plain getters only
 * log. The mapping context chosen at construction is what the child lists and the message resolver
 * work with.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class BID_DESADVDespatchAdviceItemDto implements org.eclipse.osbp.dsl.common.datatypes.IDto, java.io.Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(BID_DESADVDespatchAdviceItemDto.class);

	/**
	 * The event source is this dto, so listeners get the item itself from getSource(). Setters,
	 * dispose and the collection internals all fire through firePropertyChange, which forwards to
	 * this support.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this); 
	
	/**
	 * Set only by dispose and never cleared. Once it is true, checkDisposed makes setters,
	 * setDirty, getMessage and the collection methods throw, while the plain getters just log and
	 * still return their value.
	 */
	@Dispose
	private boolean disposed;
	
	/**
	 * Being transient, the flag is skipped by Java serialization and reads back as false in a
	 * deserialized copy.
	 */
	@Dirty
	private transient boolean dirty;
	/**
	 * The mapping context this dto works in.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * The entity this dto is created for. This entity may be updated by the
	 * dto.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * IsPersisted returns whether this dto is version of a detached entity.
	 * <p>
	 *
	 * @return true, if is persisted
	 */
	public boolean isPersisted() {
		// Only initialize assigns entityDetached, so a dto built by the constructor alone reports
		// false until an entity has been attached.
		if (this.entityDetached != null) {
			return true;
		} else {
			return false;
		}
	}

	
	
	/**
	 * Gets the subtypes.
	 *
	 * @return the subtypes
	 */
	public java.util.ArrayList<String> getSubtypes() {
		// A new list is built on every call and holds just this class's own name, so a caller that
		// changes the returned list affects no other caller.
		java.util.ArrayList<String> result = new java.util.ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_DESADVDespatchAdviceItemDto");
		return result;
	}

	
	/**
	 * Each new instance starts with a fresh random UUID string, so freshly built dtos differ in id
	 * in practice unless setId replaces it. The child list suppliers and equalVersions both read
	 * this value.
	 */
	@Id
	private String id = java.util.UUID.randomUUID().toString();
	/**
	 * equalVersions compares this together with id. setVersion fires an event only when the value
	 * really changes.
	 */
	@Version
	private int version;
	@Valid
	private java.util.Date creationDate;
	private int creationTime;
	@Hidden
	private int seq;
	private long ccid;
	private boolean processed;
	private long itemNumber;
	private long superiorItemNumber;
	private String supplierProductId;
	private String sellerProductId;
	private String productDescription1;
	private String productDescription2;
	private String cpc;
	private String eanCode;
	private String manufacturerProductCode;
	@Valid
	private java.math.BigDecimal deliveryQuantity;
	private String unitCode;
	/**
	 * Under DecimalFormat rules this pattern groups thousands and shows two to four decimals. For
	 * example, 1234.5 gives "1,234.50" and 2.123 gives "2.123".
	 */
	@Properties(properties = @Property(key = "decimalformat", value = "#,###,###,##0.00##"))
	@Valid
	private java.math.BigDecimal netPrice;
	@Properties(properties = @Property(key = "decimalformat", value = "#,###,###,##0.00##"))
	@Valid
	private java.math.BigDecimal priceRSP;
	private String bonusCode;
	
	/**
	 * A null here can mean that there is no owner, or that the owner has not been loaded yet.
	 * $$messageResolved tells the two cases apart.
	 */
	@DomainReference
	/**
	If the leaf reference is a bean type, where max one reference exist, sometimes this results in an extra 
	context follow my reference by identic query. This parameter stops following on gewisser depth.
	*/
	@FilterDepth(depth = 0)
	private BID_DESADVMessageDto message; 
	/**
	 * Becomes true once getMessage has run the resolver or internalSetMessage has stored a value,
	 * even a null one. After that, a null message is taken as final and no lookup happens again.
	 */
	@Hidden
	private boolean $$messageResolved;
	/**
	 * The constructor replaces this field with a containment list tied to the child's
	 * "despatchAdviceItem.id" path. internalGetOrderTextItems falls back to a plain ArrayList only
	 * if the field is null.
	 */
	@DomainReference
	
	/**
	If the leaf reference is a bean type, where max one reference exist, sometimes this results in an extra 
	context follow my reference by identic query. This parameter stops following on gewisser depth.
	*/
	@FilterDepth(depth = 0)
	private java.util.List<BID_DESADVOrderTextItemDto> orderTextItems; 
	
	@DomainReference
	
	/**
	If the leaf reference is a bean type, where max one reference exist, sometimes this results in an extra 
	context follow my reference by identic query. This parameter stops following on gewisser depth.
	*/
	@FilterDepth(depth = 0)
	private java.util.List<BID_DESADVObjectIdentityItemDto> objectIdentityItems; 
	
	@DomainReference
	
	/**
	If the leaf reference is a bean type, where max one reference exist, sometimes this results in an extra 
	context follow my reference by identic query. This parameter stops following on gewisser depth.
	*/
	@FilterDepth(depth = 0)
	private java.util.List<BID_DESADVReferenceListItemDto> referenceItems; 
	
	/**
	 * Runs installLazyCollections on every construction, so all three child list fields are
	 * non-null right after new.
	 */
	public BID_DESADVDespatchAdviceItemDto() {
		super();
		installLazyCollections();
	}

	protected void installLazyCollections() {
		// The context that is current at construction is stored in the field, and from then on
		// getMappingContext returns it ahead of any later current context.
		$$mappingContext = MappingContext.getCurrent();
		// A current context that reports to-entity mapping is replaced: it is unmade current, and
		// a fresh context is created, made current and kept for this dto. The warning logs that
		// swap.
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
			
		// The intersection cast makes the lambda serializable together with the list. Because the
		// lambda calls getId() each time it runs, a later setId is seen by the list instead of the
		// id captured at construction.
		this.orderTextItems = new OppositeContainmentDtoList<BID_DESADVOrderTextItemDto>(getMappingContext(), BID_DESADVOrderTextItemDto.class, this, "despatchAdviceItem.id", (Supplier<Object> & Serializable) () -> this.getId(), this);
		this.objectIdentityItems = new OppositeContainmentDtoList<BID_DESADVObjectIdentityItemDto>(getMappingContext(), BID_DESADVObjectIdentityItemDto.class, this, "despatchAdviceItem.id", (Supplier<Object> & Serializable) () -> this.getId(), this);
		// This list uses the "adviceItem.id" path, which matches the child setter setAdviceItem
		// used by addToReferenceItems, unlike the "despatchAdviceItem.id" path of the other two
		// lists.
		this.referenceItems = new OppositeContainmentDtoList<BID_DESADVReferenceListItemDto>(getMappingContext(), BID_DESADVReferenceListItemDto.class, this, "adviceItem.id", (Supplier<Object> & Serializable) () -> this.getId(), this);
	}

	public boolean isDisposed(){
		return disposed;
	}
	/**
	 * PropertyChangeSupport accepts the same listener more than once, and each registration then
	 * receives every event. Each removal call takes away one registration.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * A listener added here only gets events whose property name matches, such as "message" or
	 * "orderTextItems".
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		this.propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * PropertyChangeSupport drops the event when the old and new values are equal and not null.
	 * For example, setting productDescription1 from "A" to another "A" string reassigns the field
	 * but notifies nobody.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (propertyChangeSupport != null) {
			this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		} 
		
	}

	public boolean isDirty() {
		return dirty;
	}
	
	/**
	 * Setting the flag to the value it already holds returns before any event. Going from false to
	 * true fires "dirty" with old false and new true.
	 */
	public void setDirty(boolean dirty) {
		checkDisposed();
		
		if ( this.dirty == dirty ) {
			return;
		}
		
		// The trace guard avoids fetching the listener array on every call when trace logging is
		// off.
		if ( log.isTraceEnabled() ) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}
	
	/**
	 * Keeps the entity reference as given. isPersisted and the lazy message lookup in getMessage
	 * depend on it being non-null.
	 */
	public void initialize(Object entity) {
		this.entityDetached = entity;
	}
	
	/**
	 * The stored field wins first; otherwise the current context is used; otherwise a new context
	 * is created. Because the constructor already filled the field, the later branches matter only
	 * once the field is null.
	 */
	public org.eclipse.osbp.dsl.dto.lib.MappingContext getMappingContext() {
		MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			// The current context is returned but not stored, so a later call may return a
			// different context if the current one changes.
			temp = MappingContext.getCurrent();
		} else {
			// A context created here is stored in the field but not made current, unlike the
			// replacement in installLazyCollections.
			this.$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}		
		return (temp);
	}

	/**
	 * Guard called at the start of mutators. After dispose it throws a RuntimeException whose
	 * message includes this dto's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	

	/**
	 * Idempotent: a second call returns early, so "disposed" fires once at most, going from false
	 * to true. Listeners stay registered.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		
		Boolean oldDisposed = disposed;
		disposed = true;
		// The flag is set before the event, so a listener that queries isDisposed during the event
		// already sees true.
		firePropertyChange("disposed", oldDisposed, true);
	}
	
	/**
	 * Returns the corresponding entity class for this dto.
	 * <p>
	 *
	 * @return the entity class
	 */
	
	public Class<?> getEntityClass(){
		return net.pelnono.app.bdi.ex.model.entities.BID_DESADVDespatchAdviceItem.class;
	}
	
        
	/**
	 * Unlike setters, getters do not throw after disposal. They log at debug level and return the
	 * stored value.
	 */
	public String getId(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return id;
	}
	
	/**
	 * There is no early return for an unchanged id. The trace condition compares references, and
	 * PropertyChangeSupport still drops the event if the old and new strings are equal.
	 */
	public void setId(String id){
		checkDisposed();
		if (log.isTraceEnabled() && this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldId = this.id;
		// The three containment lists read this field through their id suppliers, so changing it
		// changes the key they filter by.
		this.id = id;
		firePropertyChange("id", oldId, id);
	}
	

	public int getVersion(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return version;
	}
	
	/**
	 * checkDisposed runs before the equality test, so even setting the same version on a disposed
	 * dto throws.
	 */
	public void setVersion(int version){
		checkDisposed();
		
		// For example, with version 4, setVersion(4) returns silently, while setVersion(5) fires
		// "version" with old 4 and new 5.
		if ( this.version == version ) {
			return;
		}
		
		if ( log.isTraceEnabled() ) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", hashCode(), this.version, version, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		
		// The old value is boxed so it can be passed to firePropertyChange as an Object.
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}
	

	public java.util.Date getCreationDate(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationDate;
	}
	
	/**
	 * The Date is stored as the same reference the caller passed in, so changing that Date object
	 * later also changes this field without firing any event.
	 */
	public void setCreationDate(java.util.Date creationDate){
		checkDisposed();
		if (log.isTraceEnabled() && this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", hashCode(), this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.util.Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}
	

	public int getCreationTime(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return creationTime;
	}
	
	/**
	 * Any int is accepted without a range check. An equal value fires no event because the boxed
	 * Integers compare equal.
	 */
	public void setCreationTime(int creationTime){
		checkDisposed();
		if (log.isTraceEnabled() && this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", hashCode(), this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}
	

	public int getSeq(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return seq;
	}
	
	/**
	 * The field is marked hidden but is set like any other bound property and fires "seq".
	 */
	public void setSeq(int seq){
		checkDisposed();
		if (log.isTraceEnabled() && this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", hashCode(), this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}
	

	public long getCcid(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return ccid;
	}
	
	public void setCcid(long ccid){
		checkDisposed();
		if (log.isTraceEnabled() && this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}
	

	public boolean getProcessed(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return processed;
	}
	
	/**
	 * Going from false to true fires "processed". Repeating the same value is dropped by
	 * PropertyChangeSupport.
	 */
	public void setProcessed(boolean processed){
		checkDisposed();
		if (log.isTraceEnabled() && this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}
	

	public long getItemNumber(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return itemNumber;
	}
	
	/**
	 * No relation to superiorItemNumber is checked; each number is stored on its own.
	 */
	public void setItemNumber(long itemNumber){
		checkDisposed();
		if (log.isTraceEnabled() && this.itemNumber != itemNumber) {
			log.trace("firePropertyChange(\"itemNumber\", {}, {}, {} ) to {} listeners", hashCode(), this.itemNumber, itemNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldItemNumber = this.itemNumber;
		this.itemNumber = itemNumber;
		firePropertyChange("itemNumber", oldItemNumber, itemNumber);
	}
	

	public long getSuperiorItemNumber(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return superiorItemNumber;
	}
	
	public void setSuperiorItemNumber(long superiorItemNumber){
		checkDisposed();
		if (log.isTraceEnabled() && this.superiorItemNumber != superiorItemNumber) {
			log.trace("firePropertyChange(\"superiorItemNumber\", {}, {}, {} ) to {} listeners", hashCode(), this.superiorItemNumber, superiorItemNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Long oldSuperiorItemNumber = this.superiorItemNumber;
		this.superiorItemNumber = superiorItemNumber;
		firePropertyChange("superiorItemNumber", oldSuperiorItemNumber, superiorItemNumber);
	}
	

	public String getSupplierProductId(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return supplierProductId;
	}
	
	public void setSupplierProductId(String supplierProductId){
		checkDisposed();
		if (log.isTraceEnabled() && this.supplierProductId != supplierProductId) {
			log.trace("firePropertyChange(\"supplierProductId\", {}, {}, {} ) to {} listeners", hashCode(), this.supplierProductId, supplierProductId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSupplierProductId = this.supplierProductId;
		this.supplierProductId = supplierProductId;
		firePropertyChange("supplierProductId", oldSupplierProductId, supplierProductId);
	}
	

	public String getSellerProductId(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return sellerProductId;
	}
	
	public void setSellerProductId(String sellerProductId){
		checkDisposed();
		if (log.isTraceEnabled() && this.sellerProductId != sellerProductId) {
			log.trace("firePropertyChange(\"sellerProductId\", {}, {}, {} ) to {} listeners", hashCode(), this.sellerProductId, sellerProductId, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldSellerProductId = this.sellerProductId;
		this.sellerProductId = sellerProductId;
		firePropertyChange("sellerProductId", oldSellerProductId, sellerProductId);
	}
	

	public String getProductDescription1(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return productDescription1;
	}
	
	public void setProductDescription1(String productDescription1){
		checkDisposed();
		if (log.isTraceEnabled() && this.productDescription1 != productDescription1) {
			log.trace("firePropertyChange(\"productDescription1\", {}, {}, {} ) to {} listeners", hashCode(), this.productDescription1, productDescription1, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProductDescription1 = this.productDescription1;
		this.productDescription1 = productDescription1;
		firePropertyChange("productDescription1", oldProductDescription1, productDescription1);
	}
	

	public String getProductDescription2(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return productDescription2;
	}
	
	public void setProductDescription2(String productDescription2){
		checkDisposed();
		if (log.isTraceEnabled() && this.productDescription2 != productDescription2) {
			log.trace("firePropertyChange(\"productDescription2\", {}, {}, {} ) to {} listeners", hashCode(), this.productDescription2, productDescription2, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldProductDescription2 = this.productDescription2;
		this.productDescription2 = productDescription2;
		firePropertyChange("productDescription2", oldProductDescription2, productDescription2);
	}
	

	public String getCpc(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return cpc;
	}
	
	public void setCpc(String cpc){
		checkDisposed();
		if (log.isTraceEnabled() && this.cpc != cpc) {
			log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners", hashCode(), this.cpc, cpc, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCpc = this.cpc;
		this.cpc = cpc;
		firePropertyChange("cpc", oldCpc, cpc);
	}
	

	public String getEanCode(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return eanCode;
	}
	
	public void setEanCode(String eanCode){
		checkDisposed();
		if (log.isTraceEnabled() && this.eanCode != eanCode) {
			log.trace("firePropertyChange(\"eanCode\", {}, {}, {} ) to {} listeners", hashCode(), this.eanCode, eanCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldEanCode = this.eanCode;
		this.eanCode = eanCode;
		firePropertyChange("eanCode", oldEanCode, eanCode);
	}
	

	public String getManufacturerProductCode(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return manufacturerProductCode;
	}
	
	public void setManufacturerProductCode(String manufacturerProductCode){
		checkDisposed();
		if (log.isTraceEnabled() && this.manufacturerProductCode != manufacturerProductCode) {
			log.trace("firePropertyChange(\"manufacturerProductCode\", {}, {}, {} ) to {} listeners", hashCode(), this.manufacturerProductCode, manufacturerProductCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldManufacturerProductCode = this.manufacturerProductCode;
		this.manufacturerProductCode = manufacturerProductCode;
		firePropertyChange("manufacturerProductCode", oldManufacturerProductCode, manufacturerProductCode);
	}
	

	public java.math.BigDecimal getDeliveryQuantity(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return deliveryQuantity;
	}
	
	/**
	 * PropertyChangeSupport compares BigDecimals with equals, which counts scale. So a change from
	 * 1.0 to 1.00 still fires "deliveryQuantity" even though the numbers have equal value.
	 */
	public void setDeliveryQuantity(java.math.BigDecimal deliveryQuantity){
		checkDisposed();
		if (log.isTraceEnabled() && this.deliveryQuantity != deliveryQuantity) {
			log.trace("firePropertyChange(\"deliveryQuantity\", {}, {}, {} ) to {} listeners", hashCode(), this.deliveryQuantity, deliveryQuantity, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.math.BigDecimal oldDeliveryQuantity = this.deliveryQuantity;
		this.deliveryQuantity = deliveryQuantity;
		firePropertyChange("deliveryQuantity", oldDeliveryQuantity, deliveryQuantity);
	}
	

	public String getUnitCode(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return unitCode;
	}
	
	public void setUnitCode(String unitCode){
		checkDisposed();
		if (log.isTraceEnabled() && this.unitCode != unitCode) {
			log.trace("firePropertyChange(\"unitCode\", {}, {}, {} ) to {} listeners", hashCode(), this.unitCode, unitCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldUnitCode = this.unitCode;
		this.unitCode = unitCode;
		firePropertyChange("unitCode", oldUnitCode, unitCode);
	}
	

	public java.math.BigDecimal getNetPrice(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return netPrice;
	}
	
	/**
	 * As with deliveryQuantity, a change that differs only in scale, such as 9.5 to 9.50, fires an
	 * event.
	 */
	public void setNetPrice(java.math.BigDecimal netPrice){
		checkDisposed();
		if (log.isTraceEnabled() && this.netPrice != netPrice) {
			log.trace("firePropertyChange(\"netPrice\", {}, {}, {} ) to {} listeners", hashCode(), this.netPrice, netPrice, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.math.BigDecimal oldNetPrice = this.netPrice;
		this.netPrice = netPrice;
		firePropertyChange("netPrice", oldNetPrice, netPrice);
	}
	

	public java.math.BigDecimal getPriceRSP(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return priceRSP;
	}
	
	public void setPriceRSP(java.math.BigDecimal priceRSP){
		checkDisposed();
		if (log.isTraceEnabled() && this.priceRSP != priceRSP) {
			log.trace("firePropertyChange(\"priceRSP\", {}, {}, {} ) to {} listeners", hashCode(), this.priceRSP, priceRSP, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		java.math.BigDecimal oldPriceRSP = this.priceRSP;
		this.priceRSP = priceRSP;
		firePropertyChange("priceRSP", oldPriceRSP, priceRSP);
	}
	

	public String getBonusCode(){
		if (isDisposed()) { 
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return bonusCode;
	}
	
	public void setBonusCode(String bonusCode){
		checkDisposed();
		if (log.isTraceEnabled() && this.bonusCode != bonusCode) {
			log.trace("firePropertyChange(\"bonusCode\", {}, {}, {} ) to {} listeners", hashCode(), this.bonusCode, bonusCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldBonusCode = this.bonusCode;
		this.bonusCode = bonusCode;
		firePropertyChange("bonusCode", oldBonusCode, bonusCode);
	}
	

	/**
	 * Throws after disposal. Otherwise it may load the message on first access and then return the
	 * cached field.
	 */
	public BID_DESADVMessageDto getMessage() {
		checkDisposed();
		if (!$$messageResolved && this.message == null) {
			// Lookup needs an attached entity and a context that is not mapping toward entities.
			// If entityDetached is null, the flag stays false and a later call tries again.
			if ( !this.$$messageResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The resolver gets the context, the detached entity, this class, the target dto
				// class and the "message" property name. Its result is cast to the message dto
				// type.
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), BID_DESADVMessageDto.class, "message");
				this.message = (BID_DESADVMessageDto) resolver.resolve();
				// Set even when the resolver returns null, so a missing owner is not looked up
				// again on each call.
				this.$$messageResolved = true;
			}			
		}
		return this.message;
	}		

	/**
	 * Keeps both sides of the link in step: this item leaves the old message's list, the field is
	 * replaced, and then the item joins the new message's list.
	 */
	public void setMessage(BID_DESADVMessageDto message) {
		checkDisposed();
		// Clearing the owner first resolves any lazily loaded message. Without this step the old
		// owner would still be null here and would keep this item in its list.
		if (message == null && ! $$messageResolved) {
			getMessage();
		}
		if(this.message != null) {
			// Example: an item under message A given message B first calls
			// A.internalRemoveFromDespatchAdviceItems(this), then stores B, then calls
			// B.internalAddToDespatchAdviceItems(this).
			this.message.internalRemoveFromDespatchAdviceItems(this);
		}
		internalSetMessage(message);
		if(this.message != null) {
			this.message.internalAddToDespatchAdviceItems(this);
		}
	}
	
	/**
	 * Changes only this side: it does not check for disposal and does not touch either message's
	 * item list, which is what setMessage adds around it.
	 */
	public void internalSetMessage(BID_DESADVMessageDto message){
		if (log.isTraceEnabled() && this.message != message) {
			log.trace("firePropertyChange(\"message\", {}, {}, {} ) to {} listeners", hashCode(), this.message, message, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		BID_DESADVMessageDto oldMessage = this.message;
		this.message = message;
		firePropertyChange("message", oldMessage, message);
		// Marks the link as resolved even for null, so a later getMessage returns the explicit
		// value instead of running the resolver.
		this.$$messageResolved = true;
	}
	
	public boolean is$$messageResolved(){
		return this.$$messageResolved;
	}

	

	/**
	 * The unmodifiable view tracks the underlying list, so it shows later adds and removes.
	 * Changes must go through addToOrderTextItems or removeFromOrderTextItems.
	 */
	public java.util.List<BID_DESADVOrderTextItemDto> getOrderTextItems(){
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetOrderTextItems()); 
	}

	/**
	 * Lazily creates a plain ArrayList if the field is null. Callers get the live list, not a
	 * copy.
	 */
	public java.util.List<BID_DESADVOrderTextItemDto> internalGetOrderTextItems(){
		if (this.orderTextItems == null) {
			this.orderTextItems = new ArrayList<>();
		}
		return orderTextItems;
	}

	/**
	 * Does not touch the list itself; it hands the change to the child's setDespatchAdviceItem
	 * with this item as the new owner.
	 */
	public void addToOrderTextItems(BID_DESADVOrderTextItemDto bID_DESADVOrderTextItemDto) {
		checkDisposed();
		bID_DESADVOrderTextItemDto.setDespatchAdviceItem(this);
	}

	/**
	 * Passes null as the child's owner, leaving any list update to the child's setter.
	 */
	public void removeFromOrderTextItems(BID_DESADVOrderTextItemDto bID_DESADVOrderTextItemDto) {
		checkDisposed();
		bID_DESADVOrderTextItemDto.setDespatchAdviceItem(null);
	}
	
	/**
	 * In mapping mode this method returns without adding anything. Outside it, the method
	 * snapshots the list, appends the child and notifies listeners.
	 */
	public void internalAddToOrderTextItems(BID_DESADVOrderTextItemDto bID_DESADVOrderTextItemDto) {
		
		if(!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			// oldList is declared but never read. oldItems holds the snapshot taken before the
			// add.
			java.util.List<BID_DESADVOrderTextItemDto> oldItems, oldList = null;
			java.util.List<BID_DESADVOrderTextItemDto> currentList = internalGetOrderTextItems();
			if(currentList instanceof AbstractOppositeDtoList) {
				// The snapshot must be a separate list. If the old and new values were the same
				// list, PropertyChangeSupport would see them as equal and send no event.
				oldItems = ((AbstractOppositeDtoList<BID_DESADVOrderTextItemDto>)currentList).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) orderTextItems time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldItems = new ArrayList<>(currentList);
			}
			// The child is appended without a duplicate check, so an item added twice appears
			// twice in a plain ArrayList.
			currentList.add(bID_DESADVOrderTextItemDto);

			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
				startTime = endTime;
			}

			if(log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"orderTextItems\", {}, {}, {} ) to {} listeners", hashCode(), oldItems, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_DESADVOrderTextItemDto.getClass());
			// Listeners are notified when no service is registered for the child class, or when
			// its service has event notifications turned on. Otherwise the add is silent.
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"orderTextItems\", {}, {}, {} ) to {} listeners", hashCode(), oldItems, internalGetOrderTextItems(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				// The new value is the live list itself, so a listener that keeps it will also see
				// later changes.
				firePropertyChange("orderTextItems", oldItems, currentList);
			}

			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) orderTextItems time {}ms", endTime-startTime);
			}
		}
	}

	/**
	 * Unlike the add path, this method removes the child even in mapping mode; only the snapshot
	 * and the event are skipped there.
	 */
	public void internalRemoveFromOrderTextItems(BID_DESADVOrderTextItemDto bID_DESADVOrderTextItemDto) {
		
		if(!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			java.util.List<BID_DESADVOrderTextItemDto> oldItems, oldList = null;
			if(internalGetOrderTextItems() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<BID_DESADVOrderTextItemDto>)internalGetOrderTextItems()).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldItems = new ArrayList<>(internalGetOrderTextItems());
			}
			// List.remove drops the first matching element only, so a child present twice stays in
			// the list once.
			internalGetOrderTextItems().remove(bID_DESADVOrderTextItemDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_DESADVOrderTextItemDto.getClass());
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"orderTextItems\", {}, {}, {} ) to {} listeners", hashCode(), oldItems,internalGetOrderTextItems(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				// If the child was not in the list, the snapshot still equals the list, so
				// PropertyChangeSupport fires nothing. For example, removing an absent item from
				// [a, b] compares [a, b] with [a, b].
				firePropertyChange("orderTextItems", oldItems,internalGetOrderTextItems());
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove orderTextItems (after remove) -> end) time {}ms", endTime-startTime);
			}
		} else {
			// Mapping mode: the list shrinks without a snapshot or an event.
			internalGetOrderTextItems().remove(bID_DESADVOrderTextItemDto);
		}
	}
	
	/**
	 * Replaces the children by detaching every current one through its own setter, then attaching
	 * each dto of the argument in order.
	 */
	public void setOrderTextItems(java.util.List<BID_DESADVOrderTextItemDto> orderTextItems){
		checkDisposed();
		// toArray copies the members first, so the loop does not walk the list that the child
		// setters may change as each one is detached.
		for(BID_DESADVOrderTextItemDto dto:internalGetOrderTextItems().toArray(new BID_DESADVOrderTextItemDto[this.orderTextItems.size()])) {
			removeFromOrderTextItems(dto);
		}
		// A null argument just leaves the collection emptied.
		if(orderTextItems == null)
			return;
		for(BID_DESADVOrderTextItemDto dto:orderTextItems) {
			addToOrderTextItems(dto);
		}

	}

	

	/**
	 * Same contract as getOrderTextItems: a read-only live view that throws after disposal.
	 */
	public java.util.List<BID_DESADVObjectIdentityItemDto> getObjectIdentityItems(){
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetObjectIdentityItems()); 
	}

	/**
	 * Lazy fallback to a plain ArrayList, as with the order text list.
	 */
	public java.util.List<BID_DESADVObjectIdentityItemDto> internalGetObjectIdentityItems(){
		if (this.objectIdentityItems == null) {
			this.objectIdentityItems = new ArrayList<>();
		}
		return objectIdentityItems;
	}

	/**
	 * Sets this item as the child's owner through setDespatchAdviceItem and leaves the list change
	 * to that setter.
	 */
	public void addToObjectIdentityItems(BID_DESADVObjectIdentityItemDto bID_DESADVObjectIdentityItemDto) {
		checkDisposed();
		bID_DESADVObjectIdentityItemDto.setDespatchAdviceItem(this);
	}

	public void removeFromObjectIdentityItems(BID_DESADVObjectIdentityItemDto bID_DESADVObjectIdentityItemDto) {
		checkDisposed();
		bID_DESADVObjectIdentityItemDto.setDespatchAdviceItem(null);
	}
	
	/**
	 * Mirrors internalAddToOrderTextItems: it does nothing in mapping mode, and otherwise
	 * snapshots the list, appends the child and fires "objectIdentityItems" if the service allows
	 * it.
	 */
	public void internalAddToObjectIdentityItems(BID_DESADVObjectIdentityItemDto bID_DESADVObjectIdentityItemDto) {
		
		if(!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			java.util.List<BID_DESADVObjectIdentityItemDto> oldItems, oldList = null;
			java.util.List<BID_DESADVObjectIdentityItemDto> currentList = internalGetObjectIdentityItems();
			if(currentList instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<BID_DESADVObjectIdentityItemDto>)currentList).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) objectIdentityItems time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldItems = new ArrayList<>(currentList);
			}
			currentList.add(bID_DESADVObjectIdentityItemDto);

			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
				startTime = endTime;
			}

			if(log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"objectIdentityItems\", {}, {}, {} ) to {} listeners", hashCode(), oldItems, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_DESADVObjectIdentityItemDto.getClass());
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"objectIdentityItems\", {}, {}, {} ) to {} listeners", hashCode(), oldItems, internalGetObjectIdentityItems(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("objectIdentityItems", oldItems, currentList);
			}

			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) objectIdentityItems time {}ms", endTime-startTime);
			}
		}
	}

	/**
	 * Mirrors internalRemoveFromOrderTextItems: outside mapping mode it snapshots, removes and
	 * notifies; in mapping mode it only removes.
	 */
	public void internalRemoveFromObjectIdentityItems(BID_DESADVObjectIdentityItemDto bID_DESADVObjectIdentityItemDto) {
		
		if(!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			java.util.List<BID_DESADVObjectIdentityItemDto> oldItems, oldList = null;
			if(internalGetObjectIdentityItems() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<BID_DESADVObjectIdentityItemDto>)internalGetObjectIdentityItems()).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldItems = new ArrayList<>(internalGetObjectIdentityItems());
			}
			internalGetObjectIdentityItems().remove(bID_DESADVObjectIdentityItemDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_DESADVObjectIdentityItemDto.getClass());
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"objectIdentityItems\", {}, {}, {} ) to {} listeners", hashCode(), oldItems,internalGetObjectIdentityItems(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("objectIdentityItems", oldItems,internalGetObjectIdentityItems());
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove objectIdentityItems (after remove) -> end) time {}ms", endTime-startTime);
			}
		} else {
			internalGetObjectIdentityItems().remove(bID_DESADVObjectIdentityItemDto);
		}
	}
	
	/**
	 * Detaches every current child from a copied array, then attaches the new ones. A null
	 * argument leaves the collection empty.
	 */
	public void setObjectIdentityItems(java.util.List<BID_DESADVObjectIdentityItemDto> objectIdentityItems){
		checkDisposed();
		for(BID_DESADVObjectIdentityItemDto dto:internalGetObjectIdentityItems().toArray(new BID_DESADVObjectIdentityItemDto[this.objectIdentityItems.size()])) {
			removeFromObjectIdentityItems(dto);
		}
		if(objectIdentityItems == null)
			return;
		for(BID_DESADVObjectIdentityItemDto dto:objectIdentityItems) {
			addToObjectIdentityItems(dto);
		}

	}

	

	/**
	 * Read-only live view over the reference list children. It throws after disposal.
	 */
	public java.util.List<BID_DESADVReferenceListItemDto> getReferenceItems(){
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetReferenceItems()); 
	}

	public java.util.List<BID_DESADVReferenceListItemDto> internalGetReferenceItems(){
		if (this.referenceItems == null) {
			this.referenceItems = new ArrayList<>();
		}
		return referenceItems;
	}

	/**
	 * Reference list children are linked through setAdviceItem, matching the "adviceItem.id" path
	 * given to this list in installLazyCollections.
	 */
	public void addToReferenceItems(BID_DESADVReferenceListItemDto bID_DESADVReferenceListItemDto) {
		checkDisposed();
		bID_DESADVReferenceListItemDto.setAdviceItem(this);
	}

	/**
	 * Clears the child's setAdviceItem link and leaves the list change to that setter.
	 */
	public void removeFromReferenceItems(BID_DESADVReferenceListItemDto bID_DESADVReferenceListItemDto) {
		checkDisposed();
		bID_DESADVReferenceListItemDto.setAdviceItem(null);
	}
	
	/**
	 * Same flow as the other internal adds, under the "referenceItems" property name: it is
	 * skipped in mapping mode and otherwise snapshots, appends and may notify.
	 */
	public void internalAddToReferenceItems(BID_DESADVReferenceListItemDto bID_DESADVReferenceListItemDto) {
		
		if(!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			java.util.List<BID_DESADVReferenceListItemDto> oldItems, oldList = null;
			java.util.List<BID_DESADVReferenceListItemDto> currentList = internalGetReferenceItems();
			if(currentList instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<BID_DESADVReferenceListItemDto>)currentList).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) referenceItems time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldItems = new ArrayList<>(currentList);
			}
			currentList.add(bID_DESADVReferenceListItemDto);

			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime-startTime);
				startTime = endTime;
			}

			if(log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"referenceItems\", {}, {}, {} ) to {} listeners", hashCode(), oldItems, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_DESADVReferenceListItemDto.getClass());
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"referenceItems\", {}, {}, {} ) to {} listeners", hashCode(), oldItems, internalGetReferenceItems(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("referenceItems", oldItems, currentList);
			}

			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) referenceItems time {}ms", endTime-startTime);
			}
		}
	}

	/**
	 * Same flow as the other internal removes: outside mapping mode a snapshot is taken and
	 * "referenceItems" may fire; in mapping mode the child is only removed.
	 */
	public void internalRemoveFromReferenceItems(BID_DESADVReferenceListItemDto bID_DESADVReferenceListItemDto) {
		
		if(!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();

			java.util.List<BID_DESADVReferenceListItemDto> oldItems, oldList = null;
			if(internalGetReferenceItems() instanceof AbstractOppositeDtoList) {
				oldItems = ((AbstractOppositeDtoList<BID_DESADVReferenceListItemDto>)internalGetReferenceItems()).copy();
				if(log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime-startTime);
					startTime = endTime;
				}
			} else {
				oldItems = new ArrayList<>(internalGetReferenceItems());
			}
			internalGetReferenceItems().remove(bID_DESADVReferenceListItemDto);
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime-startTime);
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(bID_DESADVReferenceListItemDto.getClass());
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"referenceItems\", {}, {}, {} ) to {} listeners", hashCode(), oldItems,internalGetReferenceItems(), propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("referenceItems", oldItems,internalGetReferenceItems());
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove referenceItems (after remove) -> end) time {}ms", endTime-startTime);
			}
		} else {
			internalGetReferenceItems().remove(bID_DESADVReferenceListItemDto);
		}
	}
	
	/**
	 * Replaces all reference list children, first detaching the current ones from a copied array.
	 * A null argument only clears them.
	 */
	public void setReferenceItems(java.util.List<BID_DESADVReferenceListItemDto> referenceItems){
		checkDisposed();
		for(BID_DESADVReferenceListItemDto dto:internalGetReferenceItems().toArray(new BID_DESADVReferenceListItemDto[this.referenceItems.size()])) {
			removeFromReferenceItems(dto);
		}
		if(referenceItems == null)
			return;
		for(BID_DESADVReferenceListItemDto dto:referenceItems) {
			addToReferenceItems(dto);
		}

	}

	
	

	/**
	 * Two dtos count as the same version when they have the same class, equal ids and equal
	 * version numbers. For example, id "x" with version 3 against id "x" with version 4 gives
	 * false.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact runtime class must match, so a subclass instance never equals a plain instance
		// of this class here.
		if (getClass() != obj.getClass())
			return false;
		final BID_DESADVDespatchAdviceItemDto other = (BID_DESADVDespatchAdviceItemDto) obj;
		// Two null ids count as equal, while a null id against a non-null one does not.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if( other.version != version)
			return false;
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
	}


}
