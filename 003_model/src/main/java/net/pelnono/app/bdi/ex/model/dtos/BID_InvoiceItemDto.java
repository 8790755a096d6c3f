/*
 * Holds one invoice line as an observable data object: scalar values, an optional delivery party,
 * a lazily resolved link to its parent invoice, and four child collections whose members point
 * back to it through "invoiceItem.id". Scalar setters report changes through firePropertyChange,
 * and events from the current delivery party are re-fired under a "deliveryParty_" prefix. Mapping
 * state is shared through MappingContext: the constructor picks or recreates a context,
 * getMappingContext falls back to the current or a new one, and initialize attaches the source
 * entity that isPersisted and getInvoice rely on. After dispose, the set..., addTo... and
 * removeFrom... methods and the invoice and collection getters throw, while scalar getters only
 * log.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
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

/** 
 * BDI Invoice item
 */
@IsDto
public class BID_InvoiceItemDto implements IDto, Serializable, PropertyChangeListener
{

	/**
	 * Class-wide logger. Most trace and debug calls below are guarded by level checks, so their
	 * arguments, such as listener counts and timing differences, are only computed when that level
	 * is enabled.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_InvoiceItemDto.class);

	/**
	 * Created with this DTO as the source, so every listener receives this object from
	 * event.getSource(). All events fired by the class pass through it.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Set once by dispose and never cleared. checkDisposed reads it to reject writes and relation
	 * access afterwards.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so a deserialized copy always starts with dirty false. Within this class only
	 * setDirty changes it.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * The context the lazy lists and invoice resolution work against. installLazyCollections sets
	 * it, and if it is still null, getMappingContext creates one.
	 */
	@Hidden
	protected MappingContext $$mappingContext;

	/**
	 * Source entity passed to initialize. A non-null value makes isPersisted report true and lets
	 * getInvoice resolve the parent from it. It is typed as Object, so no entity type is enforced
	 * here.
	 */
	@Hidden
	protected Object entityDetached;

	/**
	 * Returns true once initialize has stored a non-null entity, and false for DTOs built from
	 * scratch. A later initialize(null) makes it false again.
	 */
	public boolean isPersisted() 
	{
			if (entityDetached != null) {
				return true;		
			}
			return false;		
	}

	/**
	 * inheritance helper
	 */
	public ArrayList<String> getSubtypes()
	{
		// Builds a new list on every call, holding only this class's fully qualified name. Callers
		// can therefore modify the result without affecting later calls.
		ArrayList<String> result = new ArrayList<>();	
			result.add("net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceItemDto");

		return result;		
	}

	 /**
	  * Each instance starts with its own randomly generated UUID string, so a new item has an
	  * identity before it is persisted. The child lists' suppliers read this field through getId
	  * each time they are used.
	  */
	 @Id 
	private String id = java.util.UUID.randomUUID().toString();

	 /**
	  * Used together with id by equalVersions. It starts at 0, and setVersion ignores writes of
	  * the value already held.
	  */
	 @Version 
	private int version;

	
	/**
	 * Creation date of this record
	 */
	 @Valid 
	private Date creationDate;

	
	/**
	 * Creation time of this record
	 */
	 
	private int creationTime;

	
	/**
	 * Invoice item order no  (Line no)
	 */
	 @Hidden 
	private int seq;

	
	/**
	 * reference to customer
	 */
	 
	private long ccid;

	
	/**
	 * Flag indicating that a text item was produced for external software to generate the invoice
	 */
	 
	private boolean processed;

	
	/**
	 * Item number (optional extra information)
	 */
	 
	private long itemNumber;

	
	/**
	 * Customer product code
	 */
	 
	private String cpc;

	
	/**
	 * Product ean/gin/isbn
	 */
	 
	private String eanCode;

	
	/**
	 * Supplier product id
	 */
	 
	private String supplierProductId;

	
	/**
	 * Product descriptions
	 */
	 
	private String productDescription1;

	
	/**
	 * Product descriptions
	 */
	 
	private String productDescription2;

	
	/**
	 * Grouping indicator. 1-Y present values and price will be printed. 0-N value and price will not be shown
	 */
	 
	private EYesNo subLineIndicator;

	
	/**
	 * Number of delivered quantity
	 */
	 @Valid 
	private BigDecimal invoiceQuantity;

	
	/**
	 * Unit price excluding tax 
	 */
	  
	@Properties(
		properties = { 
			@Property(key="decimalformat",value="#,###,###,##0.00##")
		}
	) 
	@Valid 
	private BigDecimal netPrice;

	
	/**
	 * Unit price including tax 
	 */
	  
	@Properties(
		properties = { 
			@Property(key="decimalformat",value="#,###,###,##0.00##")
		}
	) 
	@Valid 
	private BigDecimal grossPrice;

	
	/**
	 * Amount (net)
	 */
	  
	@Properties(
		properties = { 
			@Property(key="decimalformat",value="#,###,###,##0.00##")
		}
	) 
	@Valid 
	private BigDecimal netAmount;

	
	/**
	 * Amount (gorss)
	 */
	  
	@Properties(
		properties = { 
			@Property(key="decimalformat",value="#,###,###,##0.00##")
		}
	) 
	@Valid 
	private BigDecimal grossAmount;

	
	/**
	 * Tax rate applied to this item
	 */
	  
	@Properties(
		properties = { 
			@Property(key="decimalformat",value="##,##0.00")
		}
	) 
	@Valid 
	private BigDecimal taxRate;

	
	/**
	 * Contains the exemption reason code  (Only if the strategy field in the related XPartner is Z
	 */
	 
	private String taxFreeType;

	
	/**
	 * Bonus condition type of any
	 */
	 
	private String bonusCode;

	
	/**
	 * recognition for discountfee. 1-Y. 0-N
	 */
	 
	private EYesNo discountableFlag;

	
	/**
	 * An alternative delivery address for the item
	 */
	 @Valid 
	private BID_B_DPDto deliveryParty;

	/**
	 * Parent invoice, null until it is set or resolved. The companion flag below records that
	 * resolution has happened, so getInvoice runs the resolver at most once per instance.
	 */
	@DomainReference 
	@FilterDepth(depth=0) 
	private BID_InvoiceDto invoice;

	/**
	 * Attribute is resolved.
	 */
	@Hidden
	private boolean $$invoiceResolved;

	
	/**
	 * list of items
	 */
	  
	@DomainReference 
	@FilterDepth(depth=0) 
	private List<BID_InvoiceObjectIdentityItemDto> objectIdentityItems;

	
	/**
	 * Lines of free text sent with the item
	 */
	  
	@DomainReference 
	@FilterDepth(depth=0) 
	private List<BID_InvoiceFreeTextDto> freeTextItems;

	
	/**
	 * List of Reference Document Identifications
	 */
	  
	@DomainReference 
	@FilterDepth(depth=0) 
	private List<BID_InvoiceReferenceListItemDto> referenceListItems;

	
	/**
	 * E Coded discounts/surcharges and FIMs to be applied to a single item
	 */
	  
	@DomainReference 
	@FilterDepth(depth=0) 
	private List<BID_InvoiceAllowanceOrChargeItemDto> allowanceOrChargeItems;

	/**
	 * Constructor to initialize lazy references
	 */
	public BID_InvoiceItemDto() {
		super();
		// The child lists must exist before any getter runs. This call also captures the mapping
		// context those lists are bound to.
		installLazyCollections();
	}

	/**
	 * Keeps a new DTO from being tied to a context that is in to-entity mapping mode: such a
	 * context is unmade and replaced by a fresh current one. Only then are the four child lists
	 * created against getMappingContext(). Each list gets its element type, this owner, the
	 * "invoiceItem.id" path on the children, and a supplier of this item's id.
	 */
	protected void installLazyCollections(){
		// Takes whatever context is current at construction, possibly null. In that case
		// getMappingContext picks or creates one when it is first needed.
		$$mappingContext = MappingContext.getCurrent();
		if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// reset mapping context
			MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
		// The lambda is cast to Serializable & Supplier so it can be serialized along with the
		// list. It calls getId() on each use, so after setId("x") the list obtains "x" rather than
		// the UUID assigned at construction.
		this.objectIdentityItems = new OppositeContainmentDtoList<>(getMappingContext(), BID_InvoiceObjectIdentityItemDto.class, this, "invoiceItem.id", (Serializable & Supplier<Object>)(() -> getId()), this);
		this.freeTextItems = new OppositeContainmentDtoList<>(getMappingContext(), BID_InvoiceFreeTextDto.class, this, "invoiceItem.id", (Serializable & Supplier<Object>)(() -> getId()), this);
		this.referenceListItems = new OppositeContainmentDtoList<>(getMappingContext(), BID_InvoiceReferenceListItemDto.class, this, "invoiceItem.id", (Serializable & Supplier<Object>)(() -> getId()), this);
		this.allowanceOrChargeItems = new OppositeContainmentDtoList<>(getMappingContext(), BID_InvoiceAllowanceOrChargeItemDto.class, this, "invoiceItem.id", (Serializable & Supplier<Object>)(() -> getId()), this);
	} 

	/**
	 * A plain read without checkDisposed, so it works on a disposed object. Every guard in this
	 * class goes through it.
	 */
	public boolean isDisposed() 
	{
		return disposed;
	}

	/**
	 * A listener added here receives every event this DTO fires, including collection events and
	 * the prefixed delivery party events.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Only events whose property name matches exactly reach this listener, so forwarded nested
	 * events must be registered under their full prefixed name, e.g. "deliveryParty_" followed by
	 * the nested property.
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * Removing a listener that was never registered is ignored by PropertyChangeSupport.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Central dispatch for every change in this class. PropertyChangeSupport drops an event when
	 * old and new values are both non-null and equal. For example, setting netPrice to 1.0 over
	 * 1.0 fires nothing, while 1.00 over 1.0 fires, because BigDecimal.equals compares scale.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) 
	{
		if (propertyChangeSupport != null)
		{
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	public boolean isDirty() 
	{
		return dirty;
	}

	/**
	 * Unlike most setters, this one returns early when the value is unchanged, so neither a trace
	 * log nor an event is produced. Calling it after dispose throws.
	 */
	public void setDirty(boolean dirty) 
	{
		 checkDisposed();
		 if(this.dirty == dirty){
		 	return;
		 }
		 if(log.isTraceEnabled()){
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners",hashCode(),this.dirty,dirty,propertyChangeSupport.getPropertyChangeListeners().length);
		 } 
		 // Boxed so the primitive can be passed as an event value. The other primitive setters box
		 // the same way.
		 Boolean oldDirty = this.dirty;
		 this.dirty = dirty;
		 firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Stores the entity reference as given, and reads no values from it here. After a non-null
	 * call, isPersisted reports true and getInvoice can resolve the parent lazily.
	 */
	public void initialize(Object entity) {
		entityDetached = entity;
	}
	
	/**
	 * Prefers this DTO's own context. Next it uses the one from MappingContext.getCurrent(),
	 * without storing it. Only when both are null does it create a new context, which it keeps in
	 * the field so later calls reuse it.
	 */
	public MappingContext getMappingContext() {
		MappingContext temp = null;
		if($$mappingContext != null) {
			temp = $$mappingContext;
		} else if(MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}
	
	/**
	 * Guards writes and relation access. The exception message embeds this object's toString, so
	 * the failing instance can be identified in logs.
	 */
	private void checkDisposed() 
	{
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder().append("Object already disposed: ").append(this).toString());
		}
	}

	/**
	 * Idempotent: a second call returns early, so the "disposed" event fires at most once, with
	 * old false and new true. Fields, lists and listeners are left in place.
	 */
	@Dispose
	public void dispose() 
	{
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, true);		
	}

	/**
	 * Reports the entity class this DTO corresponds to, for use by the mapping layer.
	 */
	public Class<?> getEntityClass() {
		return BID_InvoiceItem.class;
	}

	/**
	 * Still returns the id after dispose and only logs at debug. The child lists' suppliers call
	 * this method.
	 */
	public String getId() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return id;

	}

	/**
	 * Fires "id" even when the same id is set again. PropertyChangeSupport suppresses that event
	 * only when both values are non-null and equal. Changing the id also changes what the child
	 * lists' suppliers return from then on.
	 */
	public void setId(String id) 
	{
		checkDisposed();
		// Reference inequality here only decides whether to log; it has no effect on the event.
		if(log.isTraceEnabled() && this.id != id){
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners",hashCode(),this.id,id,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}
	
	public int getVersion() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return version;

	}

	/**
	 * Returns early on an equal value, like setDirty, so no "version" event is attempted.
	 */
	public void setVersion(int version) 
	{
		checkDisposed();
		if(this.version == version){
			return;
		}
		if(log.isTraceEnabled()){
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners",hashCode(),this.version,version,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}
	
	/**
	 * Creation date of this record
	 */
	public Date getCreationDate() 
	{
	// Scalar getters behave alike: on a disposed object they log at debug and still return the
	// stored value, whereas setters throw.
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return creationDate;

	}

	/**
	 * The Date object is stored by reference, so a caller that later mutates it changes this DTO
	 * without any event being fired.
	 */
	public void setCreationDate(Date creationDate) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.creationDate != creationDate){
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners",hashCode(),this.creationDate,creationDate,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}
	
	/**
	 * Creation time of this record
	 */
	 
	public int getCreationTime() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return creationTime;

	}

	/**
	 * Stored as given, with no range check in this class.
	 */
	public void setCreationTime(int creationTime) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.creationTime != creationTime){
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners",hashCode(),this.creationTime,creationTime,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}
	
	/**
	 * Invoice item order no  (Line no)
	 */
	public int getSeq() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return seq;

	}

	/**
	 * No uniqueness or ordering among sibling items is enforced here; any int is accepted and
	 * reported.
	 */
	public void setSeq(int seq) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.seq != seq){
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners",hashCode(),this.seq,seq,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}
	
	/**
	 * reference to customer
	 */
	 
	public long getCcid() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return ccid;

	}

	/**
	 * Boxed to Long for the event, so setting the same number twice is treated as equal and
	 * produces no event.
	 */
	public void setCcid(long ccid) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.ccid != ccid){
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners",hashCode(),this.ccid,ccid,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}
	
	/**
	 * Flag indicating that a text item was produced for external software to generate the invoice
	 */
	 
	public boolean getProcessed() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return processed;

	}

	/**
	 * Boxed to Boolean, so only a real flip between true and false reaches listeners.
	 */
	public void setProcessed(boolean processed) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.processed != processed){
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners",hashCode(),this.processed,processed,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}
	
	/**
	 * Item number (optional extra information)
	 */
	 
	public long getItemNumber() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return itemNumber;

	}

	/**
	 * Any long is accepted; 0 is the default until a value is set.
	 */
	public void setItemNumber(long itemNumber) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.itemNumber != itemNumber){
			log.trace("firePropertyChange(\"itemNumber\", {}, {}, {} ) to {} listeners",hashCode(),this.itemNumber,itemNumber,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		Long oldItemNumber = this.itemNumber;
		this.itemNumber = itemNumber;
		firePropertyChange("itemNumber", oldItemNumber, itemNumber);
	}
	
	/**
	 * Customer product code
	 */
	 
	public String getCpc() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return cpc;

	}

	/**
	 * Strings are compared with equals by PropertyChangeSupport, so an equal but distinct string
	 * produces no event, even though the trace check sees a different reference.
	 */
	public void setCpc(String cpc) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.cpc != cpc){
			log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners",hashCode(),this.cpc,cpc,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		String oldCpc = this.cpc;
		this.cpc = cpc;
		firePropertyChange("cpc", oldCpc, cpc);
	}
	
	/**
	 * Product ean/gin/isbn
	 */
	 
	public String getEanCode() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return eanCode;

	}

	public void setEanCode(String eanCode) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.eanCode != eanCode){
			log.trace("firePropertyChange(\"eanCode\", {}, {}, {} ) to {} listeners",hashCode(),this.eanCode,eanCode,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		String oldEanCode = this.eanCode;
		this.eanCode = eanCode;
		firePropertyChange("eanCode", oldEanCode, eanCode);
	}
	
	/**
	 * Supplier product id
	 */
	 
	public String getSupplierProductId() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return supplierProductId;

	}

	public void setSupplierProductId(String supplierProductId) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.supplierProductId != supplierProductId){
			log.trace("firePropertyChange(\"supplierProductId\", {}, {}, {} ) to {} listeners",hashCode(),this.supplierProductId,supplierProductId,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		String oldSupplierProductId = this.supplierProductId;
		this.supplierProductId = supplierProductId;
		firePropertyChange("supplierProductId", oldSupplierProductId, supplierProductId);
	}
	
	/**
	 * Product descriptions
	 */
	 
	public String getProductDescription1() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return productDescription1;

	}

	public void setProductDescription1(String productDescription1) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.productDescription1 != productDescription1){
			log.trace("firePropertyChange(\"productDescription1\", {}, {}, {} ) to {} listeners",hashCode(),this.productDescription1,productDescription1,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		String oldProductDescription1 = this.productDescription1;
		this.productDescription1 = productDescription1;
		firePropertyChange("productDescription1", oldProductDescription1, productDescription1);
	}
	
	/**
	 * Product descriptions
	 */
	 
	public String getProductDescription2() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return productDescription2;

	}

	public void setProductDescription2(String productDescription2) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.productDescription2 != productDescription2){
			log.trace("firePropertyChange(\"productDescription2\", {}, {}, {} ) to {} listeners",hashCode(),this.productDescription2,productDescription2,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		String oldProductDescription2 = this.productDescription2;
		this.productDescription2 = productDescription2;
		firePropertyChange("productDescription2", oldProductDescription2, productDescription2);
	}
	
	/**
	 * Grouping indicator. 1-Y present values and price will be printed. 0-N value and price will not be shown
	 */
	 
	public EYesNo getSubLineIndicator() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return subLineIndicator;

	}

	/**
	 * Enum constants are singletons, so the reference check in the trace guard matches equals
	 * here.
	 */
	public void setSubLineIndicator(EYesNo subLineIndicator) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.subLineIndicator != subLineIndicator){
			log.trace("firePropertyChange(\"subLineIndicator\", {}, {}, {} ) to {} listeners",hashCode(),this.subLineIndicator,subLineIndicator,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		EYesNo oldSubLineIndicator = this.subLineIndicator;
		this.subLineIndicator = subLineIndicator;
		firePropertyChange("subLineIndicator", oldSubLineIndicator, subLineIndicator);
	}
	
	/**
	 * Number of delivered quantity
	 */
	public BigDecimal getInvoiceQuantity() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return invoiceQuantity;

	}

	/**
	 * Only the quantity is stored. Neither this setter nor the price setters recompute netAmount
	 * or grossAmount in this class, so each amount must be set on its own.
	 */
	public void setInvoiceQuantity(BigDecimal invoiceQuantity) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.invoiceQuantity != invoiceQuantity){
			log.trace("firePropertyChange(\"invoiceQuantity\", {}, {}, {} ) to {} listeners",hashCode(),this.invoiceQuantity,invoiceQuantity,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		BigDecimal oldInvoiceQuantity = this.invoiceQuantity;
		this.invoiceQuantity = invoiceQuantity;
		firePropertyChange("invoiceQuantity", oldInvoiceQuantity, invoiceQuantity);
	}
	
	/**
	 * Unit price excluding tax 
	 */
	public BigDecimal getNetPrice() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return netPrice;

	}

	/**
	 * Stored as given. The gross price is not derived from it here.
	 */
	public void setNetPrice(BigDecimal netPrice) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.netPrice != netPrice){
			log.trace("firePropertyChange(\"netPrice\", {}, {}, {} ) to {} listeners",hashCode(),this.netPrice,netPrice,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		BigDecimal oldNetPrice = this.netPrice;
		this.netPrice = netPrice;
		firePropertyChange("netPrice", oldNetPrice, netPrice);
	}
	
	/**
	 * Unit price including tax 
	 */
	public BigDecimal getGrossPrice() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return grossPrice;

	}

	public void setGrossPrice(BigDecimal grossPrice) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.grossPrice != grossPrice){
			log.trace("firePropertyChange(\"grossPrice\", {}, {}, {} ) to {} listeners",hashCode(),this.grossPrice,grossPrice,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		BigDecimal oldGrossPrice = this.grossPrice;
		this.grossPrice = grossPrice;
		firePropertyChange("grossPrice", oldGrossPrice, grossPrice);
	}
	
	/**
	 * Amount (net)
	 */
	public BigDecimal getNetAmount() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return netAmount;

	}

	/**
	 * Stored as given. This class keeps no rule linking it to quantity times net price.
	 */
	public void setNetAmount(BigDecimal netAmount) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.netAmount != netAmount){
			log.trace("firePropertyChange(\"netAmount\", {}, {}, {} ) to {} listeners",hashCode(),this.netAmount,netAmount,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		BigDecimal oldNetAmount = this.netAmount;
		this.netAmount = netAmount;
		firePropertyChange("netAmount", oldNetAmount, netAmount);
	}
	
	/**
	 * Amount (gorss)
	 */
	public BigDecimal getGrossAmount() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return grossAmount;

	}

	public void setGrossAmount(BigDecimal grossAmount) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.grossAmount != grossAmount){
			log.trace("firePropertyChange(\"grossAmount\", {}, {}, {} ) to {} listeners",hashCode(),this.grossAmount,grossAmount,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		BigDecimal oldGrossAmount = this.grossAmount;
		this.grossAmount = grossAmount;
		firePropertyChange("grossAmount", oldGrossAmount, grossAmount);
	}
	
	/**
	 * Tax rate applied to this item
	 */
	public BigDecimal getTaxRate() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return taxRate;

	}

	/**
	 * Any BigDecimal, including null or negative values, is accepted. Scale counts as a change, so
	 * 19.0 replacing 19.00 fires an event.
	 */
	public void setTaxRate(BigDecimal taxRate) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.taxRate != taxRate){
			log.trace("firePropertyChange(\"taxRate\", {}, {}, {} ) to {} listeners",hashCode(),this.taxRate,taxRate,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		BigDecimal oldTaxRate = this.taxRate;
		this.taxRate = taxRate;
		firePropertyChange("taxRate", oldTaxRate, taxRate);
	}
	
	/**
	 * Contains the exemption reason code  (Only if the strategy field in the related XPartner is Z
	 */
	 
	public String getTaxFreeType() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return taxFreeType;

	}

	public void setTaxFreeType(String taxFreeType) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.taxFreeType != taxFreeType){
			log.trace("firePropertyChange(\"taxFreeType\", {}, {}, {} ) to {} listeners",hashCode(),this.taxFreeType,taxFreeType,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		String oldTaxFreeType = this.taxFreeType;
		this.taxFreeType = taxFreeType;
		firePropertyChange("taxFreeType", oldTaxFreeType, taxFreeType);
	}
	
	/**
	 * Bonus condition type of any
	 */
	 
	public String getBonusCode() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return bonusCode;

	}

	public void setBonusCode(String bonusCode) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.bonusCode != bonusCode){
			log.trace("firePropertyChange(\"bonusCode\", {}, {}, {} ) to {} listeners",hashCode(),this.bonusCode,bonusCode,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		String oldBonusCode = this.bonusCode;
		this.bonusCode = bonusCode;
		firePropertyChange("bonusCode", oldBonusCode, bonusCode);
	}
	
	/**
	 * recognition for discountfee. 1-Y. 0-N
	 */
	 
	public EYesNo getDiscountableFlag() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		return discountableFlag;

	}

	/**
	 * Stored and reported like the other enum field, with null allowed.
	 */
	public void setDiscountableFlag(EYesNo discountableFlag) 
	{
		checkDisposed();
		if(log.isTraceEnabled() && this.discountableFlag != discountableFlag){
			log.trace("firePropertyChange(\"discountableFlag\", {}, {}, {} ) to {} listeners",hashCode(),this.discountableFlag,discountableFlag,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		EYesNo oldDiscountableFlag = this.discountableFlag;
		this.discountableFlag = discountableFlag;
		firePropertyChange("discountableFlag", oldDiscountableFlag, discountableFlag);
	}
	
	/**
	 * An alternative delivery address for the item
	 */
	public BID_B_DPDto getDeliveryParty() 
	{
	if(isDisposed()){
		log.debug("!!!!{} isDisposed!!!", this);
	}
		// This getter never returns null: if no party is set, an empty BID_B_DPDto is created and
		// kept. That creation fires no event.
		if(deliveryParty == null) {
			deliveryParty = new BID_B_DPDto();
		}
		return deliveryParty;

	}

	/**
	 * Moves this DTO's listener registration from the old delivery party to the new one, so
	 * propertyChange forwards nested events only from the party currently held. Passing null
	 * detaches the old party and leaves none stored.
	 */
	public void setDeliveryParty(BID_B_DPDto deliveryParty) 
	{
		checkDisposed();
		// The listener has to be removed while the field still points at the old party; after the
		// assignment that reference is gone.
		if (this.deliveryParty !=null)
			this.deliveryParty.removePropertyChangeListener(this);
		if(log.isTraceEnabled() && this.deliveryParty != deliveryParty){
			log.trace("firePropertyChange(\"deliveryParty\", {}, {}, {} ) to {} listeners",hashCode(),this.deliveryParty,deliveryParty,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		BID_B_DPDto oldDeliveryParty = this.deliveryParty;
		this.deliveryParty = deliveryParty;
		firePropertyChange("deliveryParty", oldDeliveryParty, deliveryParty);
		// Registration happens after the "deliveryParty" event, so only changes made to the new
		// party after this point are forwarded.
		if (this.deliveryParty !=null)
			this.deliveryParty.addPropertyChangeListener(this);
	}
	
	/**
	 * Returns the stored invoice. If the link is not yet resolved and an entity is attached
	 * outside to-entity mapping, it first loads the parent through LazyManyToOneResolver. Without
	 * an entity, the flag stays false, so a call after initialize can still resolve. It throws
	 * after dispose.
	 */
	public BID_InvoiceDto getInvoice() 
	{
		checkDisposed();
		if (!$$invoiceResolved && invoice == null) {
			if (!$$invoiceResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), BID_InvoiceDto.class, "invoice");
				invoice =  (BID_InvoiceDto) resolver.resolve();
				// The link is marked resolved even when the resolver yields null, so a missing
				// parent is not looked up again.
				$$invoiceResolved = true;
			}
			return invoice;

		} else {
			return invoice;

		}
	}

	/**
	 * Keeps both sides of the link consistent. It removes this item from the old invoice's list,
	 * stores the new invoice, then adds this item to the new invoice's list. It uses the invoice's
	 * internal methods, which do not call back into setInvoice.
	 */
	public void setInvoice(BID_InvoiceDto invoice) 
	{
		checkDisposed();
		// When clearing a link that has not been resolved yet, the old parent is loaded first.
		// Otherwise this.invoice would still be null, and this item would not be removed from that
		// invoice's list.
		if (invoice == null && !$$invoiceResolved) {
			getInvoice();
		}
		if (this.invoice != null) {
			// this is the inverse side -> use internalRemoveFromXXX
			this.invoice.internalRemoveFromInvoiceItems(this);
		}
		
		// Fires "invoice" and marks the link as resolved, so no later lazy lookup replaces it.
		internalSetInvoice(invoice);
		if (this.invoice != null) {
			// this is the inverse side -> use internalAddToXXX
			this.invoice.internalAddToInvoiceItems(this);
		}
	}
	
	/**
	 * for internal use only
	 */ 
	public void internalSetInvoice(BID_InvoiceDto invoice) 
	{

		// Sets only this side's reference, with no checkDisposed and no list maintenance. Code
		// that already updates the invoice's list can call it without recursion.
		if(log.isTraceEnabled() && this.invoice != invoice){
			log.trace("firePropertyChange(\"invoice\", {}, {}, {} ) to {} listeners",hashCode(),this.invoice,invoice,propertyChangeSupport.getPropertyChangeListeners().length);
		} 
		BID_InvoiceDto oldInvoice = this.invoice;
		this.invoice = invoice;
		firePropertyChange("invoice", oldInvoice, invoice);
		// Setting the flag here stops a later getInvoice from replacing an explicitly set value,
		// including an explicit null, with the resolver's result.
		$$invoiceResolved = true;
	}
	
	/** 
	 *  Is attribute resolved.
	 */ 
	public boolean is$$invoiceResolved() {
		// Lets callers tell "not yet resolved" apart from "resolved to null".
		return $$invoiceResolved;
	}
	
	/**
	 * list of items
	 */
	public List<BID_InvoiceObjectIdentityItemDto> getObjectIdentityItems() 
	{
		checkDisposed();
		// The returned view rejects add and remove, but it reflects later changes to the live
		// list. Membership changes go through addTo/removeFrom, which set the child's back
		// reference.
		return Collections.unmodifiableList(internalGetObjectIdentityItems());
	}
	
	/**
	 * for internal use only
	 */ 
	public List<BID_InvoiceObjectIdentityItemDto> internalGetObjectIdentityItems() 
	{
		// Falls back to a plain ArrayList only when the field is null. The constructor normally
		// installs an OppositeContainmentDtoList.
		if (this.objectIdentityItems == null) {
			this.objectIdentityItems = new java.util.ArrayList<>();
		}
		return objectIdentityItems;
	}
	
	/**
	 * Attaches by making this item the child's invoice item; this method itself does not touch the
	 * list. A null argument fails with NullPointerException.
	 */
	public void addToObjectIdentityItems(BID_InvoiceObjectIdentityItemDto objectIdentityItem) 
	{
		checkDisposed();
		objectIdentityItem.setInvoiceItem(this);
	}
	
	/**
	 * Detaches by clearing the child's back reference; this method does not edit the list
	 * directly.
	 */
	public void removeFromObjectIdentityItems(BID_InvoiceObjectIdentityItemDto objectIdentityItem) 
	{
		checkDisposed();
		objectIdentityItem.setInvoiceItem(null);
	}
	
	/** 
	 * add to opposite list without adjusting the inverse reference.
	 */ 
	public void internalAddToObjectIdentityItems(BID_InvoiceObjectIdentityItemDto objectIdentityItem) 
	{
		// In mapping mode the add is skipped entirely, with no list change and no event. Otherwise
		// the old contents are copied before adding, so the event carries distinct old and new
		// values.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_InvoiceObjectIdentityItemDto> oldList = null;
			List<BID_InvoiceObjectIdentityItemDto> currentList = internalGetObjectIdentityItems();
			Object oldValue;
			// An opposite list supplies its own copy(); any other list is copied into a new
			// ArrayList. The copy matters because the new value is the live list itself. When [a]
			// becomes [a, b], old [a] and new [a, b] differ and the event fires; the live list
			// passed as both would count as equal and be dropped.
			if(currentList instanceof AbstractOppositeDtoList){
				oldValue = (Object)((AbstractOppositeDtoList)currentList).copy();
				if(log.isDebugEnabled()){
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) objectIdentityItems time {}ms", endTime - startTime);
					startTime = endTime;
				}
			}else{
				oldValue = new ArrayList<BID_InvoiceObjectIdentityItemDto>(currentList);
			}
			currentList.add(objectIdentityItem);
			// Each timing log measures one phase, because startTime is reset to endTime after it.
			if(log.isDebugEnabled()){
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			if(log.isTraceEnabled()){
				log.trace("firePropertyChange(\"objectIdentityItems\", {}, {}, {} ) to {} listeners",hashCode(),oldValue,currentList,propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// An event is sent when no DTO service exists for the child's class, or when that
			// service has event notifications enabled. Otherwise the list still changes, but
			// silently.
			IDTOService dtoService = DtoServiceAccess.getService(objectIdentityItem.getClass());
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()){
					log.trace("firePropertyChange(\"objectIdentityItems\", {}, {}, {} ) to {} listeners",hashCode(),oldValue,internalGetObjectIdentityItems(),propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("objectIdentityItems", oldValue, currentList);
			}
			if(log.isDebugEnabled()){
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) objectIdentityItems time {}ms", endTime - startTime);
			}
		}
		
	}
	
	/** 
	 * remove from opposite list without adjusting the inverse reference.
	 */ 
	public void internalRemoveFromObjectIdentityItems(BID_InvoiceObjectIdentityItemDto objectIdentityItem) 
	{
		// Unlike add, removal also happens in mapping mode, through the else branch, just without
		// a snapshot or event.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_InvoiceObjectIdentityItemDto> oldList = null;
			Object oldValue;
			if(internalGetObjectIdentityItems() instanceof AbstractOppositeDtoList){
				oldValue = (Object)((AbstractOppositeDtoList)internalGetObjectIdentityItems()).copy();
				if(log.isDebugEnabled()){
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			}else{
				oldValue = new ArrayList<BID_InvoiceObjectIdentityItemDto>(internalGetObjectIdentityItems());
			}
			// List.remove matches by equals. If the child is absent, nothing changes, the snapshot
			// equals the list, and PropertyChangeSupport drops the event.
			internalGetObjectIdentityItems().remove(objectIdentityItem);
			if(log.isDebugEnabled()){
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(objectIdentityItem.getClass());
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()){
					log.trace("firePropertyChange(\"objectIdentityItems\", {}, {}, {} ) to {} listeners",hashCode(),oldValue,internalGetObjectIdentityItems(),propertyChangeSupport.getPropertyChangeListeners().length);
				}
				// The new value is the live list after removal, so listeners holding it see later
				// changes too.
				firePropertyChange("objectIdentityItems", oldValue, internalGetObjectIdentityItems());
			}
			if(log.isDebugEnabled()){
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove objectIdentityItems (after remove) -> end) time {}ms", endTime - startTime);
			}
		} else {
			internalGetObjectIdentityItems().remove(objectIdentityItem);
		}
	}
	
	/**
	 * Replaces the whole collection: every current child is detached through
	 * removeFromObjectIdentityItems, then each element of the argument is attached in its
	 * iteration order. A null argument only clears.
	 */
	public void setObjectIdentityItems(List<BID_InvoiceObjectIdentityItemDto> objectIdentityItems) 
	{
		checkDisposed();
		// The loop iterates an array snapshot, so detaching children does not disturb it while the
		// live list changes. internalGetObjectIdentityItems() runs first, so the field is non-null
		// when its size is read.
		for (BID_InvoiceObjectIdentityItemDto dto : internalGetObjectIdentityItems().toArray(new BID_InvoiceObjectIdentityItemDto[this.objectIdentityItems.size()])) {
			removeFromObjectIdentityItems(dto);
		}
		if (objectIdentityItems == null)
			return;
		// Each element passes through addToObjectIdentityItems, so checkDisposed applies, and a
		// null element throws partway through, after the old children are already gone.
		for (BID_InvoiceObjectIdentityItemDto dto : objectIdentityItems) {
			addToObjectIdentityItems(dto);
		}
	}
	
	/**
	 * Lines of free text sent with the item
	 */
	public List<BID_InvoiceFreeTextDto> getFreeTextItems() 
	{
		// Same contract as the object identity items getter: checkDisposed, then a read-only view
		// of the live list.
		checkDisposed();
		return Collections.unmodifiableList(internalGetFreeTextItems());
	}
	
	/**
	 * for internal use only
	 */ 
	public List<BID_InvoiceFreeTextDto> internalGetFreeTextItems() 
	{
		// A plain ArrayList is created only if the field is null.
		if (this.freeTextItems == null) {
			this.freeTextItems = new java.util.ArrayList<>();
		}
		return freeTextItems;
	}
	
	/**
	 * Attaches through the child's setInvoiceItem; the list is not edited here.
	 */
	public void addToFreeTextItems(BID_InvoiceFreeTextDto freeTextItem) 
	{
		checkDisposed();
		freeTextItem.setInvoiceItem(this);
	}
	
	/**
	 * Detaches by clearing the child's back reference.
	 */
	public void removeFromFreeTextItems(BID_InvoiceFreeTextDto freeTextItem) 
	{
		checkDisposed();
		freeTextItem.setInvoiceItem(null);
	}
	
	/** 
	 * add to opposite list without adjusting the inverse reference.
	 */ 
	public void internalAddToFreeTextItems(BID_InvoiceFreeTextDto freeTextItem) 
	{
		// Mapping mode skips the add and the event. Outside it, a snapshot is taken first so
		// listeners get distinct old and new values.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_InvoiceFreeTextDto> oldList = null;
			List<BID_InvoiceFreeTextDto> currentList = internalGetFreeTextItems();
			Object oldValue;
			if(currentList instanceof AbstractOppositeDtoList){
				oldValue = (Object)((AbstractOppositeDtoList)currentList).copy();
				if(log.isDebugEnabled()){
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) freeTextItems time {}ms", endTime - startTime);
					startTime = endTime;
				}
			}else{
				oldValue = new ArrayList<BID_InvoiceFreeTextDto>(currentList);
			}
			currentList.add(freeTextItem);
			if(log.isDebugEnabled()){
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			if(log.isTraceEnabled()){
				log.trace("firePropertyChange(\"freeTextItems\", {}, {}, {} ) to {} listeners",hashCode(),oldValue,currentList,propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// Notification depends on the DTO service for the free text class, with a missing
			// service counting as enabled.
			IDTOService dtoService = DtoServiceAccess.getService(freeTextItem.getClass());
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()){
					log.trace("firePropertyChange(\"freeTextItems\", {}, {}, {} ) to {} listeners",hashCode(),oldValue,internalGetFreeTextItems(),propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("freeTextItems", oldValue, currentList);
			}
			if(log.isDebugEnabled()){
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) freeTextItems time {}ms", endTime - startTime);
			}
		}
		
	}
	
	/** 
	 * remove from opposite list without adjusting the inverse reference.
	 */ 
	public void internalRemoveFromFreeTextItems(BID_InvoiceFreeTextDto freeTextItem) 
	{
		// Outside mapping mode the old contents are snapshotted before removal. In mapping mode
		// the else branch removes silently.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_InvoiceFreeTextDto> oldList = null;
			Object oldValue;
			if(internalGetFreeTextItems() instanceof AbstractOppositeDtoList){
				oldValue = (Object)((AbstractOppositeDtoList)internalGetFreeTextItems()).copy();
				if(log.isDebugEnabled()){
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			}else{
				oldValue = new ArrayList<BID_InvoiceFreeTextDto>(internalGetFreeTextItems());
			}
			// Removing an absent element leaves the list equal to its snapshot, so no event is
			// delivered.
			internalGetFreeTextItems().remove(freeTextItem);
			if(log.isDebugEnabled()){
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(freeTextItem.getClass());
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()){
					log.trace("firePropertyChange(\"freeTextItems\", {}, {}, {} ) to {} listeners",hashCode(),oldValue,internalGetFreeTextItems(),propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("freeTextItems", oldValue, internalGetFreeTextItems());
			}
			if(log.isDebugEnabled()){
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove freeTextItems (after remove) -> end) time {}ms", endTime - startTime);
			}
		} else {
			internalGetFreeTextItems().remove(freeTextItem);
		}
	}
	
	/**
	 * Clears all current free text children through removeFromFreeTextItems, then attaches each
	 * given one. Null only clears.
	 */
	public void setFreeTextItems(List<BID_InvoiceFreeTextDto> freeTextItems) 
	{
		checkDisposed();
		// The array snapshot keeps the loop stable while detaching children changes the live list.
		// The getter runs first, so the field read for the size is non-null.
		for (BID_InvoiceFreeTextDto dto : internalGetFreeTextItems().toArray(new BID_InvoiceFreeTextDto[this.freeTextItems.size()])) {
			removeFromFreeTextItems(dto);
		}
		if (freeTextItems == null)
			return;
		for (BID_InvoiceFreeTextDto dto : freeTextItems) {
			addToFreeTextItems(dto);
		}
	}
	
	/**
	 * List of Reference Document Identifications
	 */
	public List<BID_InvoiceReferenceListItemDto> getReferenceListItems() 
	{
		// Read-only view of the live reference list, guarded by checkDisposed.
		checkDisposed();
		return Collections.unmodifiableList(internalGetReferenceListItems());
	}
	
	/**
	 * for internal use only
	 */ 
	public List<BID_InvoiceReferenceListItemDto> internalGetReferenceListItems() 
	{
		// A plain ArrayList is created only if the field is null.
		if (this.referenceListItems == null) {
			this.referenceListItems = new java.util.ArrayList<>();
		}
		return referenceListItems;
	}
	
	/**
	 * Attaches through the child's setInvoiceItem, leaving the list edit to the internal methods.
	 */
	public void addToReferenceListItems(BID_InvoiceReferenceListItemDto referenceListItem) 
	{
		checkDisposed();
		referenceListItem.setInvoiceItem(this);
	}
	
	/**
	 * Detaches by setting the child's back reference to null.
	 */
	public void removeFromReferenceListItems(BID_InvoiceReferenceListItemDto referenceListItem) 
	{
		checkDisposed();
		referenceListItem.setInvoiceItem(null);
	}
	
	/** 
	 * add to opposite list without adjusting the inverse reference.
	 */ 
	public void internalAddToReferenceListItems(BID_InvoiceReferenceListItemDto referenceListItem) 
	{
		// Same add flow as the other collections: skipped in mapping mode, otherwise snapshot,
		// add, then a conditional event.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_InvoiceReferenceListItemDto> oldList = null;
			List<BID_InvoiceReferenceListItemDto> currentList = internalGetReferenceListItems();
			Object oldValue;
			if(currentList instanceof AbstractOppositeDtoList){
				oldValue = (Object)((AbstractOppositeDtoList)currentList).copy();
				if(log.isDebugEnabled()){
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) referenceListItems time {}ms", endTime - startTime);
					startTime = endTime;
				}
			}else{
				oldValue = new ArrayList<BID_InvoiceReferenceListItemDto>(currentList);
			}
			currentList.add(referenceListItem);
			if(log.isDebugEnabled()){
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			if(log.isTraceEnabled()){
				log.trace("firePropertyChange(\"referenceListItems\", {}, {}, {} ) to {} listeners",hashCode(),oldValue,currentList,propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The service lookup uses the runtime class of the added element.
			IDTOService dtoService = DtoServiceAccess.getService(referenceListItem.getClass());
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()){
					log.trace("firePropertyChange(\"referenceListItems\", {}, {}, {} ) to {} listeners",hashCode(),oldValue,internalGetReferenceListItems(),propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("referenceListItems", oldValue, currentList);
			}
			if(log.isDebugEnabled()){
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) referenceListItems time {}ms", endTime - startTime);
			}
		}
		
	}
	
	/** 
	 * remove from opposite list without adjusting the inverse reference.
	 */ 
	public void internalRemoveFromReferenceListItems(BID_InvoiceReferenceListItemDto referenceListItem) 
	{
		// The snapshot is taken before removal, so old and new values differ when an element is
		// really removed.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_InvoiceReferenceListItemDto> oldList = null;
			Object oldValue;
			if(internalGetReferenceListItems() instanceof AbstractOppositeDtoList){
				oldValue = (Object)((AbstractOppositeDtoList)internalGetReferenceListItems()).copy();
				if(log.isDebugEnabled()){
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			}else{
				oldValue = new ArrayList<BID_InvoiceReferenceListItemDto>(internalGetReferenceListItems());
			}
			internalGetReferenceListItems().remove(referenceListItem);
			if(log.isDebugEnabled()){
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(referenceListItem.getClass());
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()){
					log.trace("firePropertyChange(\"referenceListItems\", {}, {}, {} ) to {} listeners",hashCode(),oldValue,internalGetReferenceListItems(),propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("referenceListItems", oldValue, internalGetReferenceListItems());
			}
			if(log.isDebugEnabled()){
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove referenceListItems (after remove) -> end) time {}ms", endTime - startTime);
			}
		} else {
			// In mapping mode the element is still removed, but with no event.
			internalGetReferenceListItems().remove(referenceListItem);
		}
	}
	
	/**
	 * Detaches every current reference child, then attaches each element of the argument. A null
	 * argument leaves the collection empty.
	 */
	public void setReferenceListItems(List<BID_InvoiceReferenceListItemDto> referenceListItems) 
	{
		checkDisposed();
		// The array snapshot is iterated rather than the live list, whose contents change as
		// children are detached.
		for (BID_InvoiceReferenceListItemDto dto : internalGetReferenceListItems().toArray(new BID_InvoiceReferenceListItemDto[this.referenceListItems.size()])) {
			removeFromReferenceListItems(dto);
		}
		if (referenceListItems == null)
			return;
		for (BID_InvoiceReferenceListItemDto dto : referenceListItems) {
			addToReferenceListItems(dto);
		}
	}
	
	/**
	 * E Coded discounts/surcharges and FIMs to be applied to a single item
	 */
	public List<BID_InvoiceAllowanceOrChargeItemDto> getAllowanceOrChargeItems() 
	{
		// Read-only view of the live allowance/charge list, guarded by checkDisposed.
		checkDisposed();
		return Collections.unmodifiableList(internalGetAllowanceOrChargeItems());
	}
	
	/**
	 * for internal use only
	 */ 
	public List<BID_InvoiceAllowanceOrChargeItemDto> internalGetAllowanceOrChargeItems() 
	{
		// A plain ArrayList is created only if the field is null.
		if (this.allowanceOrChargeItems == null) {
			this.allowanceOrChargeItems = new java.util.ArrayList<>();
		}
		return allowanceOrChargeItems;
	}
	
	/**
	 * Attaches through the child's setInvoiceItem; the list is not edited here.
	 */
	public void addToAllowanceOrChargeItems(BID_InvoiceAllowanceOrChargeItemDto allowanceOrChargeItem) 
	{
		checkDisposed();
		allowanceOrChargeItem.setInvoiceItem(this);
	}
	
	/**
	 * Detaches by clearing the child's back reference.
	 */
	public void removeFromAllowanceOrChargeItems(BID_InvoiceAllowanceOrChargeItemDto allowanceOrChargeItem) 
	{
		checkDisposed();
		allowanceOrChargeItem.setInvoiceItem(null);
	}
	
	/** 
	 * add to opposite list without adjusting the inverse reference.
	 */ 
	public void internalAddToAllowanceOrChargeItems(BID_InvoiceAllowanceOrChargeItemDto allowanceOrChargeItem) 
	{
		// Mapping mode skips both the add and the event. Otherwise the old contents are copied
		// first, so listeners can compare old and new.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_InvoiceAllowanceOrChargeItemDto> oldList = null;
			List<BID_InvoiceAllowanceOrChargeItemDto> currentList = internalGetAllowanceOrChargeItems();
			Object oldValue;
			if(currentList instanceof AbstractOppositeDtoList){
				oldValue = (Object)((AbstractOppositeDtoList)currentList).copy();
				if(log.isDebugEnabled()){
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) allowanceOrChargeItems time {}ms", endTime - startTime);
					startTime = endTime;
				}
			}else{
				oldValue = new ArrayList<BID_InvoiceAllowanceOrChargeItemDto>(currentList);
			}
			currentList.add(allowanceOrChargeItem);
			if(log.isDebugEnabled()){
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			if(log.isTraceEnabled()){
				log.trace("firePropertyChange(\"allowanceOrChargeItems\", {}, {}, {} ) to {} listeners",hashCode(),oldValue,currentList,propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// A missing DTO service for this child class counts as notifications enabled.
			IDTOService dtoService = DtoServiceAccess.getService(allowanceOrChargeItem.getClass());
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()){
					log.trace("firePropertyChange(\"allowanceOrChargeItems\", {}, {}, {} ) to {} listeners",hashCode(),oldValue,internalGetAllowanceOrChargeItems(),propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("allowanceOrChargeItems", oldValue, currentList);
			}
			if(log.isDebugEnabled()){
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) allowanceOrChargeItems time {}ms", endTime - startTime);
			}
		}
		
	}
	
	/** 
	 * remove from opposite list without adjusting the inverse reference.
	 */ 
	public void internalRemoveFromAllowanceOrChargeItems(BID_InvoiceAllowanceOrChargeItemDto allowanceOrChargeItem) 
	{
		// Snapshot, remove, then a conditional event outside mapping mode; in mapping mode the
		// element is removed silently.
		if (!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			List<BID_InvoiceAllowanceOrChargeItemDto> oldList = null;
			Object oldValue;
			if(internalGetAllowanceOrChargeItems() instanceof AbstractOppositeDtoList){
				oldValue = (Object)((AbstractOppositeDtoList)internalGetAllowanceOrChargeItems()).copy();
				if(log.isDebugEnabled()){
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			}else{
				oldValue = new ArrayList<BID_InvoiceAllowanceOrChargeItemDto>(internalGetAllowanceOrChargeItems());
			}
			// Matching is by equals. An absent element changes nothing and produces no delivered
			// event.
			internalGetAllowanceOrChargeItems().remove(allowanceOrChargeItem);
			if(log.isDebugEnabled()){
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
			IDTOService dtoService = DtoServiceAccess.getService(allowanceOrChargeItem.getClass());
			if(dtoService == null || dtoService.isSendEventNotificationsSet()) {
				if(log.isTraceEnabled()){
					log.trace("firePropertyChange(\"allowanceOrChargeItems\", {}, {}, {} ) to {} listeners",hashCode(),oldValue,internalGetAllowanceOrChargeItems(),propertyChangeSupport.getPropertyChangeListeners().length);
				}
				firePropertyChange("allowanceOrChargeItems", oldValue, internalGetAllowanceOrChargeItems());
			}
			if(log.isDebugEnabled()){
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove allowanceOrChargeItems (after remove) -> end) time {}ms", endTime - startTime);
			}
		} else {
			internalGetAllowanceOrChargeItems().remove(allowanceOrChargeItem);
		}
	}
	
	/**
	 * Detaches all current allowance/charge children, then attaches each given one in order. Null
	 * only clears.
	 */
	public void setAllowanceOrChargeItems(List<BID_InvoiceAllowanceOrChargeItemDto> allowanceOrChargeItems) 
	{
		checkDisposed();
		// The array snapshot is iterated so that detaching children can change the live list
		// safely. The getter call guarantees the field is non-null before its size is read.
		for (BID_InvoiceAllowanceOrChargeItemDto dto : internalGetAllowanceOrChargeItems().toArray(new BID_InvoiceAllowanceOrChargeItemDto[this.allowanceOrChargeItems.size()])) {
			removeFromAllowanceOrChargeItems(dto);
		}
		if (allowanceOrChargeItems == null)
			return;
		// Each element passes through addToAllowanceOrChargeItems and its checkDisposed guard.
		for (BID_InvoiceAllowanceOrChargeItemDto dto : allowanceOrChargeItems) {
			addToAllowanceOrChargeItems(dto);
		}
	}
	
	/**
	 * Returns true only for the same runtime class, the same id (two null ids count as equal) and
	 * the same version. For example, two instances with id "x" and versions 3 and 4 give false. No
	 * other field is compared.
	 */
	public boolean equalVersions( final Object obj ) {
		// if both are the same, return true
		if ( this == obj ) {
			return true;
		}
		// check if the other is null
		if ( obj == null ) {
			return false;
		}
		// check if the other is of same type
		if ( getClass() != obj.getClass() ) {
			// Compares exact classes, so an instance of a subclass never matches.
			return false;
		}
		// cast to own type
		final BID_InvoiceItemDto other = (BID_InvoiceItemDto) obj;
		// compare id values
		if ( this.id == null ) {
			if ( other.id != null ) {
				return false;
			}
		} else
			if ( !this.id.equals( other.id ) ) {
				return false;
			}
		// compare version values
		if ( other.version != this.version ) {
			// Versions are compared even when the ids match, so a stale copy of the same record
			// reports false.
			return false;
		}
		return true;
	}
	
	/**
	 * Handles events from the delivery party this DTO registered on and re-fires them under a
	 * prefixed name; for example, a nested "name" change becomes "deliveryParty_name". Events from
	 * any other source are ignored.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		// The identity check against the current field also drops events from a party that
		// setDeliveryParty has already replaced.
		if (source == this.deliveryParty) {
			firePropertyChange("deliveryParty_" + event.getPropertyName(), event.getOldValue(),
					event.getNewValue());
		}
	}

}
