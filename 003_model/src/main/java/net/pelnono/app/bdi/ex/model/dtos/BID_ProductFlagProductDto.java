/*
 * Carries one product-flag product record between the entity layer and its clients, with plain
 * fields, two many-to-one references (head entry and product flag) and two owned child collections
 * (attributes and assortments). Each setter first throws if the instance is disposed, then stores
 * the value and fires a java.beans property change through one shared PropertyChangeSupport. A
 * reference is resolved once, on first read, from the entity stored by initialize, using the
 * mapping context. The child collections are created in the constructor against the mapping
 * context current at that moment. Their internal add and remove methods fire events only outside
 * mapping mode, and only when the child's DTO service allows it or no service is found.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Collections;
import java.util.Date;

import javax.validation.Valid;

import net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.ReadOnly;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as a property change source for its own fields and also implements PropertyChangeListener.
 * Comparison by identity and version is done in equalVersions.
 */
@IsDto
public class BID_ProductFlagProductDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Shared by all instances. It logs trace output for each property change and debug timings for
	 * the collection add and remove steps.
	 */
	private static Logger log = LoggerFactory.getLogger(BID_ProductFlagProductDto.class);

	/**
	 * The property change support instance used to propagate events for
	 * properties changes to listeners.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	/**
	 * Set once by dispose and never cleared in this class. After that, checkDisposed makes every
	 * setter, both reference getters and every public collection method throw.
	 */
	@Dispose
	private boolean disposed;
	/**
	 * Transient, so it is not serialized and reads false on a deserialized copy.
	 */
	@Dirty
	private transient boolean dirty;
	/**
	 * Captured in installLazyCollections, or created by getMappingContext. It is handed to the
	 * child lists and to the lazy reference resolvers.
	 */
	@Hidden
	protected org.eclipse.osbp.dsl.dto.lib.MappingContext $$mappingContext;
	/**
	 * Holds whatever initialize received. When it is non-null, isPersisted returns true and the
	 * reference getters may resolve from it.
	 */
	@SuppressWarnings("rawtypes")
	@Hidden
	protected java.lang.Object entityDetached;

	/**
	 * A newly constructed DTO reports false even though it already has a generated id. It becomes
	 * true only after initialize is called with a non-null entity.
	 */
	public boolean isPersisted() {
		if (entityDetached != null) {
			return true;
		}
		return false;
	}

	/**
	 * Each call builds a new one-element list holding this class's own qualified name.
	 */
	public java.util.ArrayList<String> getSubtypes() {
		java.util.ArrayList<String> result = new java.util.ArrayList<String>();
		result.add("net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagProductDto");
		return result;
	}

	/**
	 * Filled with a random UUID string by the constructor, so even an unsaved instance has an id.
	 * equalVersions compares it.
	 */
	@Id
	private String id;
	/**
	 * Compared by equalVersions. setVersion fires no event and logs nothing when the value is
	 * unchanged.
	 */
	@Version
	private int version;
	@Valid
	private Date creationDate;
	private int creationTime;
	@Hidden
	private int seq;
	private long ccid;
	private boolean processed;
	@ReadOnly
	private EChangeType changeType;
	/**
	 * Paired with $$headEntryResolved. Once that flag is true, getHeadEntry returns this field as
	 * it is, null included, and never calls the resolver again.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private OSInterchangeHeadDto headEntry;
	@Hidden
	private boolean $$headEntryResolved;

	private String cpc;
	@Hidden
	private String customerGLN;
	/**
	 * One side of a two-way link. setProductFlag also updates the flag's list of products, and
	 * $$productFlagResolved marks the field as loaded or explicitly set.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private BID_ProductFlagDto productFlag;
	@Hidden
	private boolean $$productFlagResolved;

	/**
	 * The constructor replaces both lists with containment lists that tie each child to this owner
	 * through the child path "product.id".
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_ProductFlagProductAttributeDto> attributes;
	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List<BID_ProductFlagProductAssortmentDto> assortments;

	/**
	 * The constructor of BID_ProductFlagProductDto
	 */
	public BID_ProductFlagProductDto() {
		super();
		// Each new DTO gets a distinct id. The suppliers installed next call getId only when they
		// are used, so a later setId is seen by the lists.
		id = java.util.UUID.randomUUID().toString();
		installLazyCollections();
	}
	
	/**
	 * This method creates lazy collections with DTO callback.
	 * Rehook method to detect if we lost the current mapping context.
	 * In that case it recreates a new one.
	 * 
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void installLazyCollections() {
		// Takes whatever MappingContext reports as current, which may be null. In that case
		// getMappingContext, called below, creates and stores a new one, so the field is non-null
		// when the constructor returns.
		$$mappingContext = org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent();

		// a current context in to-entity mapping mode is replaced by a fresh one
		if($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
			// The old to-entity context is unmade before the fresh one is made current, so later
			// getCurrent calls return the fresh context. A warning is logged each time this
			// happens.
			org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent().unmakeCurrent();
			$$mappingContext = new org.eclipse.osbp.dsl.dto.lib.MappingContext();
			$$mappingContext.makeCurrent();
			log.warn("recreated invalid context");
		}
		
		// Each list receives the context, the child class, this DTO as owner, the child property
		// path and a supplier of this id. The intersection cast makes the lambda Serializable, so
		// the list can be serialized together with the DTO.
		attributes = new org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList(getMappingContext(),
				BID_ProductFlagProductAttributeDto.class, this, "product.id",
				(java.io.Serializable & java.util.function.Supplier) () -> this.getId(), this);
		assortments = new org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList(getMappingContext(),
				BID_ProductFlagProductAssortmentDto.class, this, "product.id",
				(java.io.Serializable & java.util.function.Supplier) () -> this.getId(), this);
	}

	/**
	 * Checks if is this instance is disposed.
	 *
	 */
	public boolean isDisposed() {
		return disposed;
	}

	// ***************** Listener staff goes here ****************
	/**
	 * Add a PropertyChange listener
	 * 
	 * 
	 * @param listener The listener taht listens for events
	 *  
	 */
	public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		// PropertyChangeSupport does not remove duplicates, so a listener added twice receives
		// each event twice.
		log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);

		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Add a PropertyChange listener filtering on the property
	 * 
	 * @param propertyName The name of the property
	 * @param listener The listener taht listens for events
	 *  
	 */
	public void addPropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);

		// A listener registered under a name is notified only for events that carry that property
		// name.
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * Remove a PropertyChange listener
	 * 
	 * @param listener The listener taht listens for events
	 *  
	 */
	public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);

		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Remove a PropertyChange listener filtering on the property
	 * 
	 * @param propertyName The name of the property
	 * @param listener The listener taht listens for events
	 *  
	 */
	public void removePropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
		log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);

		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * firePropertyChange delegation function
	 * 
	 * @param propertyName The name of the property
	 * @param oldValue The old value of the property
	 * @param newValue The new value of the property
	 *  
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {	
		// PropertyChangeSupport sends nothing when the old and new values are equal and non-null.
		// For example, calling setCpc("A") twice reaches listeners only once, even though the
		// setter fires on every call.
		if (propertyChangeSupport != null) {
			propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	/**
	 * Checks if is this instance is dirty.
	 *
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Sets the dirty state of this instance.
	 *
	 */
	public void setDirty(boolean dirty) {
		// If the value is unchanged, the method returns before logging or firing, so listeners see
		// only real false-to-true or true-to-false changes.
		checkDisposed();
		if(this.dirty == dirty)
			return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}

	/**
	 * Stores the detached entity as backreference for later lazy resolves.
	 */
	public void initialize(Object entity) {
		// Stores the given reference as it is. The resolved flags are not reset, so a reference
		// that was already resolved or set keeps its value and is not reloaded from the new
		// entity.
		this.entityDetached = entity;
	}

	/**
	 * Gets the mapping context, which has been installed for all
	 * dto objects. It gets the actual mapping context if it already
	 * has been created or it creates a new mapping context and uses
	 * this. In this case the creation is lazy. That means this is
	 * the creation border, if no mapping context is available.
	 * 
	 * @return the mapping context used for these dto objects.
	 */
	public org.eclipse.osbp.dsl.dto.lib.MappingContext getMappingContext() {
		// The lookup order is the stored field, then the current context, then a new context. Only
		// the new one is written back to the field; a context taken from getCurrent is not kept.
		// After construction the first branch applies.
		MappingContext temp = null;
		if ($$mappingContext != null) {
			temp = $$mappingContext;
		} else if (MappingContext.getCurrent() != null) {
			temp = MappingContext.getCurrent();
		} else {
			$$mappingContext = new org.eclipse.osbp.dsl.dto.lib.MappingContext();
			temp = $$mappingContext;
		}
		return temp;
	}

	// ***************** Listener staff end here ****************

	// ++++++++++++++++++++++ disposed ++++++++++++++++++++++++++
	private void checkDisposed() {
		// The exception message includes this instance's toString, which helps locate the disposed
		// object in logs.
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Dispose
	public void dispose() {
		// A second call returns here, so the disposed event fires once, from false to true.
		// Listeners and child collections are left in place.
		if (isDisposed())
			return;
		Boolean oldDisposed = disposed;
		disposed = true;
		firePropertyChange("disposed", oldDisposed, true);
	}

	/**
	 * Names the entity type that this DTO maps to.
	 */
	public Class<?> getEntityClass() {
		return BID_ProductFlagProduct.class;
	}

	// ++++++++++++++++++++++ accessors ++++++++++++++++++++++++++

	public String getId() {
		// Getters of plain fields only log at debug level when disposed, so a disposed DTO can
		// still be read. The reference and collection getters throw instead.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.id;
	}

	public void setId(String id) {
		checkDisposed();
		// The != test only decides whether to log. The event below is always fired, and
		// PropertyChangeSupport drops it when the values are equal.
		if (log.isTraceEnabled() &&this.id != id) {
			log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.id, id, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldId = this.id;
		this.id = id;
		firePropertyChange("id", oldId, id);
	}

	public int getVersion() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.version;
	}

	public void setVersion(int version) {
		checkDisposed();
		// Unlike most other setters, this one returns early on an equal value, with no log and no
		// event.
		if(this.version == version)
			return;
		if (log.isTraceEnabled()) {
			log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.version, version, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// The int is boxed so it can be passed as an event value. Equal boxed values are then
		// suppressed by PropertyChangeSupport.
		Integer oldVersion = this.version;
		this.version = version;
		firePropertyChange("version", oldVersion, version);
	}

	public Date getCreationDate() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationDate;
	}

	/**
	 * The Date is stored by reference, not copied. Changing that Date object later alters this DTO
	 * without firing any event.
	 */
	public void setCreationDate(Date creationDate) {
		checkDisposed();
		if (log.isTraceEnabled() &&this.creationDate != creationDate) {
			log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.creationDate, creationDate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldCreationDate = this.creationDate;
		this.creationDate = creationDate;
		firePropertyChange("creationDate", oldCreationDate, creationDate);
	}

	public int getCreationTime() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.creationTime;
	}

	/**
	 * No range check is applied; any int is stored and reported.
	 */
	public void setCreationTime(int creationTime) {
		checkDisposed();
		if (log.isTraceEnabled() &&this.creationTime != creationTime) {
			log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.creationTime, creationTime, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldCreationTime = this.creationTime;
		this.creationTime = creationTime;
		firePropertyChange("creationTime", oldCreationTime, creationTime);
	}

	public int getSeq() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.seq;
	}

	public void setSeq(int seq) {
		checkDisposed();
		// Same pattern as the other plain setters: check disposal, trace only on a difference,
		// then store and fire.
		if (log.isTraceEnabled() &&this.seq != seq) {
			log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.seq, seq, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldSeq = this.seq;
		this.seq = seq;
		firePropertyChange("seq", oldSeq, seq);
	}

	public long getCcid() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.ccid;
	}

	public void setCcid(long ccid) {
		checkDisposed();
		if (log.isTraceEnabled() &&this.ccid != ccid) {
			log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Long oldCcid = this.ccid;
		this.ccid = ccid;
		firePropertyChange("ccid", oldCcid, ccid);
	}

	public boolean getProcessed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.processed;
	}

	/**
	 * The getter for this field is named getProcessed, not the usual isX form for a boolean.
	 */
	public void setProcessed(boolean processed) {
		checkDisposed();
		if (log.isTraceEnabled() &&this.processed != processed) {
			log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Boolean oldProcessed = this.processed;
		this.processed = processed;
		firePropertyChange("processed", oldProcessed, processed);
	}

	public EChangeType getChangeType() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.changeType;
	}

	public void setChangeType(EChangeType changeType) {
		checkDisposed();
		if (log.isTraceEnabled() &&this.changeType != changeType) {
			log.trace("firePropertyChange(\"changeType\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.changeType, changeType, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		EChangeType oldChangeType = this.changeType;
		this.changeType = changeType;
		firePropertyChange("changeType", oldChangeType, changeType);
	}

	public OSInterchangeHeadDto getHeadEntry() {
		checkDisposed();
		// Returns at once when the reference is resolved or already non-null. A reference resolved
		// to null is therefore not looked up again.
		if ($$headEntryResolved || headEntry != null) {
			return headEntry;
		}
		// Resolution needs a stored entity and a context that is not mapping to an entity.
		// Otherwise null is returned and the flag stays false. For example, a new DTO returns null
		// here, but after initialize(entity) the next call resolves.
		if (!$$headEntryResolved && entityDetached != null
				&& !getMappingContext().isToEntityMapping()) {
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
					this.getClass(), OSInterchangeHeadDto.class, "headEntry");
			// The resolver is given this class, the target DTO class and the property name
			// "headEntry" to build the referenced DTO from the stored entity.
			this.headEntry = (OSInterchangeHeadDto) resolver.resolve();
			$$headEntryResolved = true;
		}
		return headEntry;
	}
		
	/**
	 * Unlike setProductFlag, this setter does not update the other side of the link.
	 */
	public void setHeadEntry(OSInterchangeHeadDto headEntry) {
		checkDisposed();
		if (log.isTraceEnabled() &&this.headEntry != headEntry) {
			log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		OSInterchangeHeadDto oldHeadEntry = this.headEntry;
		this.headEntry = headEntry;
		firePropertyChange("headEntry", oldHeadEntry, headEntry);
		// The flag is set even for null, so a later getHeadEntry does not overwrite an explicit
		// null with a lazily loaded value.
		$$headEntryResolved = true;
	}
	
	/**
	 * Lets callers tell an unresolved null apart from a resolved or explicitly set null.
	 */
	public boolean is$$headEntryResolved() {
		return $$headEntryResolved;
	}

	public String getCpc() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.cpc;
	}

	public void setCpc(String cpc) {
		checkDisposed();
		if (log.isTraceEnabled() &&this.cpc != cpc) {
			log.trace("firePropertyChange(\"cpc\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.cpc, cpc, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldCpc = this.cpc;
		this.cpc = cpc;
		firePropertyChange("cpc", oldCpc, cpc);
	}

	public String getCustomerGLN() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.customerGLN;
	}

	public void setCustomerGLN(String customerGLN) {
		checkDisposed();
		if (log.isTraceEnabled() &&this.customerGLN != customerGLN) {
			log.trace("firePropertyChange(\"customerGLN\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.customerGLN, customerGLN, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldCustomerGLN = this.customerGLN;
		this.customerGLN = customerGLN;
		firePropertyChange("customerGLN", oldCustomerGLN, customerGLN);
	}

	public BID_ProductFlagDto getProductFlag() {
		checkDisposed();
		if ($$productFlagResolved || productFlag != null) {
			return productFlag;
		}
		if (!$$productFlagResolved && entityDetached != null
				&& !getMappingContext().isToEntityMapping()) {
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,
					this.getClass(), BID_ProductFlagDto.class, "productFlag");
			this.productFlag = (BID_ProductFlagDto) resolver.resolve();
			$$productFlagResolved = true;
		}
		return productFlag;
	}
		
	public void setProductFlag(BID_ProductFlagDto productFlag) {
		checkDisposed();
		// A non-null argument skips this load. In that case only an old flag that was already
		// loaded or set receives the removal call below.
		if(productFlag == null && !$$productFlagResolved) {
			// resolve the old value to inform the opposite
			getProductFlag();
		}

		// take care of the opposite
		if (this.productFlag != null) {
			// Removal happens before the field changes and the add after it, so this DTO is moved
			// from the old flag's list to the new one. Passing the same flag again removes it and
			// then adds it back.
			this.productFlag.internalRemoveFromProductFlagProducts(this);
		}
		// take care of the opposite
		internalSetProductFlag(productFlag);
		if (this.productFlag != null) {
			this.productFlag.internalAddToProductFlagProducts(this);
		}
	}

	/**
	 * Changes only this side, does not check disposal, and marks the reference as resolved. Any
	 * caller using it directly must update the flag's list itself.
	 */
	public void internalSetProductFlag(BID_ProductFlagDto productFlag) {
		if (log.isTraceEnabled() &&this.productFlag != productFlag) {
			log.trace("firePropertyChange(\"productFlag\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(),this.productFlag, productFlag, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BID_ProductFlagDto oldProductFlag = this.productFlag;
		this.productFlag = productFlag;
		firePropertyChange("productFlag", oldProductFlag, productFlag);
		$$productFlagResolved = true;
	}
	
	public boolean is$$productFlagResolved() {
		return $$productFlagResolved;
	}

	
	@SuppressWarnings("unchecked")
	public java.util.List<BID_ProductFlagProductAttributeDto> getAttributes() {
		checkDisposed();
		// The returned view cannot be modified but reflects later changes. Membership must be
		// changed through addToAttributes or removeFromAttributes.
		return Collections.unmodifiableList(internalGetAttributes());		
	}
	
	public java.util.List<BID_ProductFlagProductAttributeDto> internalGetAttributes(){
		// Falls back to a plain ArrayList when the field is null. Normally the constructor has
		// already installed the containment list.
		if(this.attributes == null) {
			this.attributes = new java.util.ArrayList<BID_ProductFlagProductAttributeDto>();
		}
		return this.attributes;		
	}
	
	/**
	 * The list is not touched here. Membership follows from the child's product link, which is set
	 * through setProduct.
	 */
	public void addToAttributes(BID_ProductFlagProductAttributeDto bID_ProductFlagProductAttributeDto){
		checkDisposed();
		// take care of the opposite
		bID_ProductFlagProductAttributeDto.setProduct(this);
	}
	
	/**
	 * Clears the child's product link whether or not the child is currently in this list.
	 */
	public void removeFromAttributes(BID_ProductFlagProductAttributeDto bID_ProductFlagProductAttributeDto){
		checkDisposed();
		// take care of the opposite
		bID_ProductFlagProductAttributeDto.setProduct(null);
	}
	
	public void internalAddToAttributes(BID_ProductFlagProductAttributeDto bID_ProductFlagProductAttributeDto) {
		// In mapping mode nothing is added and no event fires. Outside it, the old value is copied
		// before the add so the event carries a separate old list.
		if(!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			java.util.List<BID_ProductFlagProductAttributeDto> oldList = null;
			java.util.List<BID_ProductFlagProductAttributeDto> currentList = internalGetAttributes();
			java.util.List<BID_ProductFlagProductAttributeDto> oldValue;
			// Opposite lists supply their own copy(); any other list is copied into a new
			// ArrayList. Either way the snapshot does not change when the live list does.
			if (currentList instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<BID_ProductFlagProductAttributeDto>) currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) attributes time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldValue = new java.util.ArrayList<BID_ProductFlagProductAttributeDto>(currentList);
			}
			// Duplicates are not checked here, so adding the same child twice stores it twice.
			currentList.add(bID_ProductFlagProductAttributeDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
	
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"attributes\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), oldValue, currentList,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
			// The service is looked up by the child's runtime class. The event fires when no
			// service is found or when the service sends notifications. The new value in the event
			// is the live list, not a copy.
			final IDTOService service = DtoServiceAccess.getService(bID_ProductFlagProductAttributeDto.getClass());
			if(service == null || service.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"attributes\", {}, {}, {} ) to {} listeners",
							new Object[] { this.hashCode(), oldValue, internalGetAttributes(),
									propertyChangeSupport.getPropertyChangeListeners().length });
				}
				firePropertyChange("attributes", oldValue, currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) attributes time {}ms", endTime - startTime);
			}
		}
	}
	
	/**
	 * Unlike the add method, mapping mode still removes the child (see the else branch) but fires
	 * no event.
	 */
	public void internalRemoveFromAttributes(BID_ProductFlagProductAttributeDto bID_ProductFlagProductAttributeDto) {
		if(!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			java.util.List<BID_ProductFlagProductAttributeDto>  oldList = null;
			java.util.List<BID_ProductFlagProductAttributeDto>  oldValue;
			if (internalGetAttributes() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<BID_ProductFlagProductAttributeDto>) internalGetAttributes()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldValue = new java.util.ArrayList<BID_ProductFlagProductAttributeDto>(internalGetAttributes());
			}
			// Removes the first element that is equal to the argument. If none is found, the list
			// is left unchanged.
			internalGetAttributes().remove(bID_ProductFlagProductAttributeDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}

			final IDTOService service = DtoServiceAccess.getService(bID_ProductFlagProductAttributeDto.getClass());
			if(service == null || service.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"attributes\", {}, {}, {} ) to {} listeners",
							new Object[] { this.hashCode(), oldValue, internalGetAttributes(),
									propertyChangeSupport.getPropertyChangeListeners().length });
				}
				firePropertyChange("attributes", oldValue, internalGetAttributes());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove attributes (after remove) -> end) time {}ms", endTime - startTime);
			}
		} else {
			internalGetAttributes().remove(bID_ProductFlagProductAttributeDto);
		}
	}
	
	public void setAttributes(java.util.List<BID_ProductFlagProductAttributeDto> attributes) {
		checkDisposed();
		// internalGetAttributes is evaluated before the array size, so this.attributes is non-null
		// by the time size() is read. The removals run over a snapshot array, so changes to the
		// list during the loop do not disturb the iteration.
		for (BID_ProductFlagProductAttributeDto dto : internalGetAttributes().toArray(new BID_ProductFlagProductAttributeDto[this.attributes.size()])) {
			removeFromAttributes (dto);
		}
		// Passing null ends with the current children detached and nothing added.
		if(attributes == null) {
			return;
		}
		// Each new child is linked through addToAttributes, so the same opposite handling applies
		// as for single adds.
		for (BID_ProductFlagProductAttributeDto dto : attributes) {
			addToAttributes(dto);
		}
	}
	@SuppressWarnings("unchecked")
	public java.util.List<BID_ProductFlagProductAssortmentDto> getAssortments() {
		checkDisposed();
		// A read-only view of the assortments, built in the same way as getAttributes.
		return Collections.unmodifiableList(internalGetAssortments());		
	}
	
	public java.util.List<BID_ProductFlagProductAssortmentDto> internalGetAssortments(){
		// Same ArrayList fallback as internalGetAttributes.
		if(this.assortments == null) {
			this.assortments = new java.util.ArrayList<BID_ProductFlagProductAssortmentDto>();
		}
		return this.assortments;		
	}
	
	/**
	 * Like addToAttributes, this only sets the child's product link and leaves the list untouched
	 * here.
	 */
	public void addToAssortments(BID_ProductFlagProductAssortmentDto bID_ProductFlagProductAssortmentDto){
		checkDisposed();
		// take care of the opposite
		bID_ProductFlagProductAssortmentDto.setProduct(this);
	}
	
	/**
	 * Clears the child's product link even if the child is not in this list.
	 */
	public void removeFromAssortments(BID_ProductFlagProductAssortmentDto bID_ProductFlagProductAssortmentDto){
		checkDisposed();
		// take care of the opposite
		bID_ProductFlagProductAssortmentDto.setProduct(null);
	}
	
	public void internalAddToAssortments(BID_ProductFlagProductAssortmentDto bID_ProductFlagProductAssortmentDto) {
		// Same flow as internalAddToAttributes: skipped entirely in mapping mode, old list copied,
		// child appended, then an event fired subject to the child's DTO service.
		if(!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			java.util.List<BID_ProductFlagProductAssortmentDto> oldList = null;
			java.util.List<BID_ProductFlagProductAssortmentDto> currentList = internalGetAssortments();
			java.util.List<BID_ProductFlagProductAssortmentDto> oldValue;
			if (currentList instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<BID_ProductFlagProductAssortmentDto>) currentList).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalAdd (start -> after copy) assortments time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldValue = new java.util.ArrayList<BID_ProductFlagProductAssortmentDto>(currentList);
			}
			currentList.add(bID_ProductFlagProductAssortmentDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
				startTime = endTime;
			}
	
			if (log.isTraceEnabled()) {
				log.trace("firePropertyChange(\"assortments\", {}, {}, {} ) to {} listeners",
						new Object[] { this.hashCode(), oldValue, currentList,
								propertyChangeSupport.getPropertyChangeListeners().length });
			}
			// The service is taken from the assortment child's class, so notifications can be
			// switched off per child type.
			final IDTOService service = DtoServiceAccess.getService(bID_ProductFlagProductAssortmentDto.getClass());
			if(service == null || service.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"assortments\", {}, {}, {} ) to {} listeners",
							new Object[] { this.hashCode(), oldValue, internalGetAssortments(),
									propertyChangeSupport.getPropertyChangeListeners().length });
				}
				firePropertyChange("assortments", oldValue, currentList);
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalAdd (add -> end) assortments time {}ms", endTime - startTime);
			}
		}
	}
	
	public void internalRemoveFromAssortments(BID_ProductFlagProductAssortmentDto bID_ProductFlagProductAssortmentDto) {
		// In mapping mode the child is still removed, but without a snapshot or an event.
		if(!MappingContext.isMappingMode()) {
			long startTime = System.currentTimeMillis();
			java.util.List<BID_ProductFlagProductAssortmentDto>  oldList = null;
			java.util.List<BID_ProductFlagProductAssortmentDto>  oldValue;
			if (internalGetAssortments() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<BID_ProductFlagProductAssortmentDto>) internalGetAssortments()).copy();
				if (log.isDebugEnabled()) {
					long endTime = System.currentTimeMillis();
					log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
					startTime = endTime;
				}
			} else {
				oldValue = new java.util.ArrayList<BID_ProductFlagProductAssortmentDto>(internalGetAssortments());
			}
			internalGetAssortments().remove(bID_ProductFlagProductAssortmentDto);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
				startTime = endTime;
			}

			// The old snapshot and the live list are sent when the service is missing or allows
			// notifications.
			final IDTOService service = DtoServiceAccess.getService(bID_ProductFlagProductAssortmentDto.getClass());
			if(service == null || service.isSendEventNotificationsSet()) {
				if (log.isTraceEnabled()) {
					log.trace("firePropertyChange(\"assortments\", {}, {}, {} ) to {} listeners",
							new Object[] { this.hashCode(), oldValue, internalGetAssortments(),
									propertyChangeSupport.getPropertyChangeListeners().length });
				}
				firePropertyChange("assortments", oldValue, internalGetAssortments());
			}
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("internalRemove assortments (after remove) -> end) time {}ms", endTime - startTime);
			}
		} else {
			internalGetAssortments().remove(bID_ProductFlagProductAssortmentDto);
		}
	}
	
	public void setAssortments(java.util.List<BID_ProductFlagProductAssortmentDto> assortments) {
		checkDisposed();
		// Removes the current assortments over a snapshot array before adding the given ones. Null
		// leaves the list empty.
		for (BID_ProductFlagProductAssortmentDto dto : internalGetAssortments().toArray(new BID_ProductFlagProductAssortmentDto[this.assortments.size()])) {
			removeFromAssortments (dto);
		}
		if(assortments == null) {
			return;
		}
		for (BID_ProductFlagProductAssortmentDto dto : assortments) {
			addToAssortments(dto);
		}
	}

	/**
	 * This method checks if this dto has the same version than the dto
	 * it is compared to.
	 */
	public boolean equalVersions(Object obj) {
		// Equal only for the same class, an equal or both-null id, and the same version. For
		// example, two DTOs with id "x" and versions 3 and 4 give false, and an instance of a
		// subclass always gives false.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_ProductFlagProductDto other = (BID_ProductFlagProductDto) obj;
		if (this.id == null) {
			if (other.id != null)
				return false;
		} else if (!this.id.equals(other.id))
			return false;
		if (other.version != this.version)
			return false;
		return true;
	}

	@Override
	public void propertyChange(java.beans.PropertyChangeEvent event) {
		// Only the event source is read. A received event changes no state in this DTO.
		Object source = event.getSource();
	}
}
