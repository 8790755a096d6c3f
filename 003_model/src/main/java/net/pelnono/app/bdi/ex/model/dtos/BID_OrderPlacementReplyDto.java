/*
 * Holds one order placement reply as a data transfer object: plain scalar fields, a lazily
 * resolved many-to-one link to an OSInterchangeHeadDto, and a one-to-many list of
 * BID_OrderPlacementFeedbackAreaDto children. Each scalar setter checks that the object is not
 * disposed, stores the value and reports it through a PropertyChangeSupport, so bound views and
 * other listeners can follow edits. A MappingContext is taken from the current context at
 * construction or created on demand. That context, together with the detached entity passed to
 * initialize, drives lazy loading of the head entry and of the feedback list. Relationship changes
 * keep both sides in step: setting the head removes this reply from the old head's list and adds
 * it to the new one, and feedback items are attached or detached by setting their reply reference.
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

import net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply;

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
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mapped to the entity class returned by getEntityClass; acts as a bean that emits change events
 * and also implements PropertyChangeListener.
 */
@IsDto
@SuppressWarnings("all")
public class BID_OrderPlacementReplyDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared static logger; all trace output in setters is built only when trace is enabled, so the
   * listener-count lookup costs nothing otherwise.
   */
  private static Logger log = LoggerFactory.getLogger(BID_OrderPlacementReplyDto.class);

  /**
   * Source of every change event this object fires; created with this as the event source, so
   * listeners receive the DTO itself from getSource.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Once true, checkDisposed makes setters, getHeadEntry, getFeedbackItems and the add/remove
   * methods throw, while the scalar getters only log a debug message and still return their value.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so it is not serialized and comes back false after deserialization regardless of
   * its earlier state.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Context used for lazy resolution; assigned in installLazyCollections and, if still null later,
   * filled in by getMappingContext.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Non-null only after initialize; it marks the DTO as persisted and is the source object the
   * head entry resolver reads from.
   */
  @Hidden
  protected Object entityDetached;
  
  
  /**
   * True exactly when initialize has stored a non-null entity; a DTO built with new and never
   * initialized reports false.
   */
  public boolean isPersisted() {
  	if (this.entityDetached!=null){
  		return true;
  	}
  	return false;
  }
  
  /**
   * Returns a fresh list holding only this class's own fully qualified name, so callers may modify
   * it without affecting later calls.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementReplyDto");
      
    return result;
  }
  
  /**
   * Filled with a random UUID at construction, so every new DTO has a distinct id before it is
   * ever saved; the feedback list reads it through a supplier rather than a copy.
   */
  @Id
  private String id = UUID.randomUUID().toString();
  
  /**
   * Compared, together with id, in equalVersions to tell whether two DTOs reflect the same saved
   * state.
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
  
  private long customerGLN;
  
  private long supplierId;
  
  private String customerOrderNumber;
  
  private long customerItemNumber;
  
  private String supplierProductId;
  
  @Valid
  private BigDecimal orderQuantity;
  
  @Valid
  private BigDecimal confirmedQuantity;
  
  @Valid
  private Date expectedDeliveryDate;
  
  /**
   * Stays null until getHeadEntry resolves it or a setter assigns it; the null alone does not mean
   * there is no head.
   */
  @DomainReference
  @FilterDepth(depth=0)
  private OSInterchangeHeadDto headEntry;
  
  /**
   * Records that the head entry has been looked up or assigned, so a null headEntry after that is
   * final and no further resolution is attempted.
   */
  @Hidden
  private boolean $$headEntryResolved;
  
  /**
   * Replaced in the constructor by an OppositeContainmentDtoList; internalGetFeedbackItems creates
   * a plain ArrayList only if the field is null.
   */
  @DomainReference
  @FilterDepth(depth=0)
  private List<BID_OrderPlacementFeedbackAreaDto> feedbackItems;
  
  /**
   * Construction has a side effect on the current MappingContext, since installLazyCollections may
   * replace it.
   */
  public BID_OrderPlacementReplyDto() {
    // initialize all lazy collections
    installLazyCollections();
  }
  
  /**
   * If the current context is in to-entity mapping, it is unmade and a new context is made
   * current, so this DTO never loads children through a context that is mapping the other way; a
   * warning is logged when that happens.
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
      MappingContext.getCurrent().unmakeCurrent();
      $$mappingContext = new MappingContext();
      $$mappingContext.makeCurrent();
      log.warn("recreated invalid context"); 
    }
    // The list is bound to the child property path "reply.id" and gets the parent id through a
    // supplier that calls getId at the time of use, so a later setId is seen; the intersection
    // cast makes the lambda serializable along with the DTO.
    feedbackItems = new OppositeContainmentDtoList(getMappingContext(), BID_OrderPlacementFeedbackAreaDto.class, this, "reply.id", (Supplier<Object> & Serializable)
      
      () -> getId(),
    	this);
  }
  
  public boolean isDisposed() {
  	return this.disposed;
  }
  
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName,listener);
  }
  
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * The null check guards against a missing support object; PropertyChangeSupport itself skips the
   * event when old and new values are equal and non-null.
   */
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
  	if (propertyChangeSupport != null) {
        	propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  	}
  }
  
  public boolean isDirty() {
  	return this.dirty;
  }
  
  /**
   * Returns early when the flag is unchanged, so listeners hear only real transitions; the old
   * value is boxed because the event carries objects.
   */
  public void setDirty(boolean dirty) {
  	checkDisposed();
  	if(this.dirty == dirty) {
  		return;
  	}
  	
  	if(log.isTraceEnabled()) {
    	log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	Boolean oldDirty = this.dirty;
    this.dirty = dirty;
  	this.firePropertyChange("dirty", oldDirty, dirty);
  }
  
  /**
   * Stores the detached entity without copying any fields; from then on isPersisted is true and
   * getHeadEntry may resolve lazily.
   */
  public void initialize(Object entity) {
  	this.entityDetached = entity;
  }
  
  /**
   * Picks, in order, the DTO's own context, then the current context, then a newly created one.
   * Only the third case is stored, so when no own context exists and a current one does, each call
   * returns whatever is current at that moment.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    
  	if ($$mappingContext != null){
  		temp = $$mappingContext;
  	}else if(MappingContext.getCurrent()!=null){
  		temp = MappingContext.getCurrent();
  	}else{
  		$$mappingContext = new MappingContext();
  		temp = $$mappingContext;
  	}
  	return temp;
  }
  
  /**
   * Shared guard for mutating and lazily loading methods; the exception message includes this
   * object's toString.
   */
  private void checkDisposed() {
    if(isDisposed()) {
  		throw new RuntimeException("Object already disposed: " + this);
  	}
  }
  
  /**
   * Idempotent: only the first call flips the flag and fires "disposed" from false to true. Fields
   * and listeners are left as they are.
   */
  @Dispose
  public void dispose() {
    if(isDisposed()) {
    	return;
    }
  	Boolean oldDisposed = this.disposed;
  	this.disposed = true;
  	firePropertyChange("disposed", oldDisposed, true);
  }
  
  /**
  * Returns the associated entity class
  */
  public Class<?> getEntityClass() {
    return BID_OrderPlacementReply.class;
  }
  
  /**
  * Getter for id
  */
  public String getId() {
  	// Reading a disposed DTO is allowed; it is only logged, unlike writing, which throws.
  	if (isDisposed()) {
  	 	log.debug("!!!!{} isDisposed!!!",this);
  	}
    return this.id;
  }
  
  /**
  * Setter for id
  */
  public void setId(String id) {
  	checkDisposed();
    // The inequality test here is by reference and only decides whether to trace; the event is
    // fired in every case and PropertyChangeSupport drops it when old and new are equal.
    if(log.isTraceEnabled() && this.id != id) {
    	log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.id, id, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	String oldId = this.id;
    this.id = id;
  	this.firePropertyChange("id", oldId, id);
  }
  /**
  * Getter for version
  */
  public int getVersion() {
  	if (isDisposed()) {
  	 	log.debug("!!!!{} isDisposed!!!",this);
  	}
    return this.version;
  }
  
  /**
  * Setter for version
  */
  public void setVersion(int version) {
  	// Unlike the setters for most other fields, this one returns before firing when the value is
  	// unchanged.
  	checkDisposed();
  	if(this.version == version) {
  		return;
  	}
  	
  	if(log.isTraceEnabled()) {
    	log.trace("firePropertyChange(\"version\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.version, version, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	Integer oldVersion = this.version;
    this.version = version;
  	this.firePropertyChange("version", oldVersion, version);
  }
  /**
  * Getter for creationDate
  */
  public Date getCreationDate() {
  	if (isDisposed()) {
  	 	log.debug("!!!!{} isDisposed!!!",this);
  	}
    return this.creationDate;
  }
  
  /**
  * Setter for creationDate
  */
  public void setCreationDate(Date creationDate) {
  	checkDisposed();
    if(log.isTraceEnabled() && this.creationDate != creationDate) {
    	log.trace("firePropertyChange(\"creationDate\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.creationDate, creationDate, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	Date oldCreationDate = this.creationDate;
    this.creationDate = creationDate;
  	this.firePropertyChange("creationDate", oldCreationDate, creationDate);
  }
  /**
  * Getter for creationTime
  */
  public int getCreationTime() {
  	if (isDisposed()) {
  	 	log.debug("!!!!{} isDisposed!!!",this);
  	}
    return this.creationTime;
  }
  
  /**
  * Setter for creationTime
  */
  public void setCreationTime(int creationTime) {
  	checkDisposed();
    if(log.isTraceEnabled() && this.creationTime != creationTime) {
    	log.trace("firePropertyChange(\"creationTime\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.creationTime, creationTime, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	// Boxing the primitive lets the event carry it; equal boxed values make PropertyChangeSupport
  	// skip the event.
  	Integer oldCreationTime = this.creationTime;
    this.creationTime = creationTime;
  	this.firePropertyChange("creationTime", oldCreationTime, creationTime);
  }
  /**
  * Getter for seq
  */
  public int getSeq() {
  	if (isDisposed()) {
  	 	log.debug("!!!!{} isDisposed!!!",this);
  	}
    return this.seq;
  }
  
  /**
  * Setter for seq
  */
  public void setSeq(int seq) {
  	checkDisposed();
    if(log.isTraceEnabled() && this.seq != seq) {
    	log.trace("firePropertyChange(\"seq\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.seq, seq, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	Integer oldSeq = this.seq;
    this.seq = seq;
  	this.firePropertyChange("seq", oldSeq, seq);
  }
  /**
  * Getter for ccid
  */
  public long getCcid() {
  	if (isDisposed()) {
  	 	log.debug("!!!!{} isDisposed!!!",this);
  	}
    return this.ccid;
  }
  
  /**
  * Setter for ccid
  */
  public void setCcid(long ccid) {
  	checkDisposed();
    if(log.isTraceEnabled() && this.ccid != ccid) {
    	log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.ccid, ccid, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	Long oldCcid = this.ccid;
    this.ccid = ccid;
  	this.firePropertyChange("ccid", oldCcid, ccid);
  }
  /**
  * Getter for processed
  */
  public boolean getProcessed() {
  	if (isDisposed()) {
  	 	log.debug("!!!!{} isDisposed!!!",this);
  	}
    return this.processed;
  }
  
  /**
  * Setter for processed
  */
  public void setProcessed(boolean processed) {
  	checkDisposed();
    if(log.isTraceEnabled() && this.processed != processed) {
    	log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.processed, processed, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	Boolean oldProcessed = this.processed;
    this.processed = processed;
  	this.firePropertyChange("processed", oldProcessed, processed);
  }
  /**
  * Getter for customerGLN
  */
  public long getCustomerGLN() {
  	if (isDisposed()) {
  	 	log.debug("!!!!{} isDisposed!!!",this);
  	}
    return this.customerGLN;
  }
  
  /**
  * Setter for customerGLN
  */
  public void setCustomerGLN(long customerGLN) {
  	checkDisposed();
    if(log.isTraceEnabled() && this.customerGLN != customerGLN) {
    	log.trace("firePropertyChange(\"customerGLN\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.customerGLN, customerGLN, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	Long oldCustomerGLN = this.customerGLN;
    this.customerGLN = customerGLN;
  	this.firePropertyChange("customerGLN", oldCustomerGLN, customerGLN);
  }
  /**
  * Getter for supplierId
  */
  public long getSupplierId() {
  	if (isDisposed()) {
  	 	log.debug("!!!!{} isDisposed!!!",this);
  	}
    return this.supplierId;
  }
  
  /**
  * Setter for supplierId
  */
  public void setSupplierId(long supplierId) {
  	checkDisposed();
    if(log.isTraceEnabled() && this.supplierId != supplierId) {
    	log.trace("firePropertyChange(\"supplierId\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.supplierId, supplierId, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	Long oldSupplierId = this.supplierId;
    this.supplierId = supplierId;
  	this.firePropertyChange("supplierId", oldSupplierId, supplierId);
  }
  /**
  * Getter for customerOrderNumber
  */
  public String getCustomerOrderNumber() {
  	if (isDisposed()) {
  	 	log.debug("!!!!{} isDisposed!!!",this);
  	}
    return this.customerOrderNumber;
  }
  
  /**
  * Setter for customerOrderNumber
  */
  public void setCustomerOrderNumber(String customerOrderNumber) {
  	checkDisposed();
    if(log.isTraceEnabled() && this.customerOrderNumber != customerOrderNumber) {
    	log.trace("firePropertyChange(\"customerOrderNumber\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.customerOrderNumber, customerOrderNumber, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	String oldCustomerOrderNumber = this.customerOrderNumber;
    this.customerOrderNumber = customerOrderNumber;
  	this.firePropertyChange("customerOrderNumber", oldCustomerOrderNumber, customerOrderNumber);
  }
  /**
  * Getter for customerItemNumber
  */
  public long getCustomerItemNumber() {
  	if (isDisposed()) {
  	 	log.debug("!!!!{} isDisposed!!!",this);
  	}
    return this.customerItemNumber;
  }
  
  /**
  * Setter for customerItemNumber
  */
  public void setCustomerItemNumber(long customerItemNumber) {
  	checkDisposed();
    if(log.isTraceEnabled() && this.customerItemNumber != customerItemNumber) {
    	log.trace("firePropertyChange(\"customerItemNumber\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.customerItemNumber, customerItemNumber, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	Long oldCustomerItemNumber = this.customerItemNumber;
    this.customerItemNumber = customerItemNumber;
  	this.firePropertyChange("customerItemNumber", oldCustomerItemNumber, customerItemNumber);
  }
  /**
  * Getter for supplierProductId
  */
  public String getSupplierProductId() {
  	if (isDisposed()) {
  	 	log.debug("!!!!{} isDisposed!!!",this);
  	}
    return this.supplierProductId;
  }
  
  /**
  * Setter for supplierProductId
  */
  public void setSupplierProductId(String supplierProductId) {
  	checkDisposed();
    if(log.isTraceEnabled() && this.supplierProductId != supplierProductId) {
    	log.trace("firePropertyChange(\"supplierProductId\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.supplierProductId, supplierProductId, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	String oldSupplierProductId = this.supplierProductId;
    this.supplierProductId = supplierProductId;
  	this.firePropertyChange("supplierProductId", oldSupplierProductId, supplierProductId);
  }
  /**
  * Getter for orderQuantity
  */
  public BigDecimal getOrderQuantity() {
  	if (isDisposed()) {
  	 	log.debug("!!!!{} isDisposed!!!",this);
  	}
    return this.orderQuantity;
  }
  
  /**
  * Setter for orderQuantity
  */
  public void setOrderQuantity(BigDecimal orderQuantity) {
  	checkDisposed();
    if(log.isTraceEnabled() && this.orderQuantity != orderQuantity) {
    	log.trace("firePropertyChange(\"orderQuantity\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.orderQuantity, orderQuantity, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	BigDecimal oldOrderQuantity = this.orderQuantity;
    this.orderQuantity = orderQuantity;
  	this.firePropertyChange("orderQuantity", oldOrderQuantity, orderQuantity);
  }
  /**
  * Getter for confirmedQuantity
  */
  public BigDecimal getConfirmedQuantity() {
  	if (isDisposed()) {
  	 	log.debug("!!!!{} isDisposed!!!",this);
  	}
    return this.confirmedQuantity;
  }
  
  /**
  * Setter for confirmedQuantity
  */
  public void setConfirmedQuantity(BigDecimal confirmedQuantity) {
  	checkDisposed();
    if(log.isTraceEnabled() && this.confirmedQuantity != confirmedQuantity) {
    	log.trace("firePropertyChange(\"confirmedQuantity\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.confirmedQuantity, confirmedQuantity, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	BigDecimal oldConfirmedQuantity = this.confirmedQuantity;
    this.confirmedQuantity = confirmedQuantity;
  	this.firePropertyChange("confirmedQuantity", oldConfirmedQuantity, confirmedQuantity);
  }
  /**
  * Getter for expectedDeliveryDate
  */
  public Date getExpectedDeliveryDate() {
  	if (isDisposed()) {
  	 	log.debug("!!!!{} isDisposed!!!",this);
  	}
    return this.expectedDeliveryDate;
  }
  
  /**
  * Setter for expectedDeliveryDate
  */
  public void setExpectedDeliveryDate(Date expectedDeliveryDate) {
  	checkDisposed();
    if(log.isTraceEnabled() && this.expectedDeliveryDate != expectedDeliveryDate) {
    	log.trace("firePropertyChange(\"expectedDeliveryDate\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.expectedDeliveryDate, expectedDeliveryDate, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	Date oldExpectedDeliveryDate = this.expectedDeliveryDate;
    this.expectedDeliveryDate = expectedDeliveryDate;
  	this.firePropertyChange("expectedDeliveryDate", oldExpectedDeliveryDate, expectedDeliveryDate);
  }
  /**
  * Getter for headEntry
  * manyToOne
  */
  public OSInterchangeHeadDto getHeadEntry() {
  	// Resolution runs only when nothing is resolved yet, headEntry is null, a detached entity
  	// exists and the context is not mapping to entities. For example, on a new DTO that was never
  	// initialized, entityDetached is null, so null is returned and the flag stays false, and a
  	// later initialize still allows lookup.
  	checkDisposed();
  	if(!$$headEntryResolved && this.headEntry == null) {
  		if(!$$headEntryResolved && entityDetached != null && !getMappingContext().isToEntityMapping()){
  			// The resolver is given the context, the detached entity, this class, the target DTO
  			// class and the property name "headEntry"; the flag is set after it returns, even if
  			// it returns null.
  			LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");
  			this.headEntry = (OSInterchangeHeadDto) resolver.resolve();
  			this.$$headEntryResolved = true;
  		}
  	}
    return this.headEntry;
  }
  
  /**
  * Setter for headEntry
  * manyToOne
  */
  public void setHeadEntry(OSInterchangeHeadDto headEntry) {
  	// When clearing with null before anything was resolved, the current head is looked up first so
  	// that the old head can be told to drop this reply.
  	checkDisposed();
  	if(headEntry == null && !$$headEntryResolved) {
  		this.getHeadEntry();
  	}
  	if(this.headEntry != null) {
  		// The old head is detached before the field changes and the new head attached after, so
  		// each head's reply list matches this field.
  		this.headEntry.internalRemoveFromOrderPlacementReplies(this);
  	}
  	internalSetHeadEntry(headEntry);
  	if(this.headEntry != null) {
  		this.headEntry.internalAddToOrderPlacementReplies(this);
  	}
  	
  }
  
  /**
   * Changes only this side of the link and fires "headEntry"; it also marks the link resolved so a
   * later getHeadEntry does not overwrite the assigned value with a lookup.
   */
  public void internalSetHeadEntry(OSInterchangeHeadDto headEntry) {
    if(log.isTraceEnabled() && this.headEntry != headEntry) {
    	log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.headEntry, headEntry, this.propertyChangeSupport.getPropertyChangeListeners().length});
    }
  	OSInterchangeHeadDto oldHeadEntry = this.headEntry;
    this.headEntry = headEntry;
  	this.firePropertyChange("headEntry", oldHeadEntry, headEntry);
    this.$$headEntryResolved = true;
  }
  
  public boolean is$$headEntryResolved() {
  	return this.$$headEntryResolved;
  }
  
  /**
  * Getter for feedbackItems
  * oneToMany
  */
  public List<BID_OrderPlacementFeedbackAreaDto> getFeedbackItems() {
  	// Returns a read-only view, so callers must go through addToFeedbackItems or
  	// removeFromFeedbackItems to change the list.
  	checkDisposed();
    return Collections.unmodifiableList(internalGetFeedbackItems());
  }
  
  /**
   * Falls back to a plain ArrayList when the field is null, so callers always get a non-null,
   * modifiable list.
   */
  public List<BID_OrderPlacementFeedbackAreaDto> internalGetFeedbackItems() {
  	if(this.feedbackItems == null) {
  		this.feedbackItems = new ArrayList<>();
  	}
    return this.feedbackItems;
  }
  
  /**
   * Does not touch the list here; it sets the child's reply reference to this, and the list is
   * updated through that call.
   */
  public void addToFeedbackItems(BID_OrderPlacementFeedbackAreaDto bID_OrderPlacementFeedbackAreaDto) {
  	checkDisposed();
  	bID_OrderPlacementFeedbackAreaDto.setReply(this);
  }
  
  /**
   * Detaches by clearing the child's reply reference; the list itself is not edited here.
   */
  public void removeFromFeedbackItems(BID_OrderPlacementFeedbackAreaDto bID_OrderPlacementFeedbackAreaDto) {
  	checkDisposed();
  	bID_OrderPlacementFeedbackAreaDto.setReply(null);
  }
  
  public void internalAddToFeedbackItems(BID_OrderPlacementFeedbackAreaDto bID_OrderPlacementFeedbackAreaDto) {
  	 // While MappingContext is in mapping mode nothing is added here and no event fires; the
  	 // remove counterpart behaves differently and still removes in that mode.
  	 if (!MappingContext.isMappingMode()) {
  	 	long startTime = System.currentTimeMillis();
  		List<BID_OrderPlacementFeedbackAreaDto> oldList = null;
  		List<BID_OrderPlacementFeedbackAreaDto> currentList = internalGetFeedbackItems();
  		List<BID_OrderPlacementFeedbackAreaDto> previousItems;
  		// A copy of the list is taken before the add because the list is changed in place; firing
  		// with the same object as old and new value would make the event useless to listeners.
  		if (internalGetFeedbackItems() instanceof AbstractOppositeDtoList){
  			previousItems = ((AbstractOppositeDtoList)currentList).copy();
  			if (log.isDebugEnabled()){
	  			long endTime = System.currentTimeMillis();
	  			log.debug("internalAdd (start -> after copy) feedbackItems time {}ms", (endTime - startTime));
	  			startTime = endTime;
  			}
  		} else {
    		previousItems= new ArrayList<>(currentList);
  		}
    	currentList.add(bID_OrderPlacementFeedbackAreaDto);
  			if (log.isDebugEnabled()){
	  			long endTime = System.currentTimeMillis();
	  			log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
	  			startTime = endTime;
  			}
  		if(log.isTraceEnabled()) {
        	log.trace("firePropertyChange(\"feedbackItems\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), previousItems, currentList, this.propertyChangeSupport.getPropertyChangeListeners().length});
        }
  		
  		// The event fires only if no DTO service is registered for the child's class or that
  		// service has event notifications turned on.
  		IDTOService dtoService= DtoServiceAccess.getService(bID_OrderPlacementFeedbackAreaDto.getClass());
		
  		if ((dtoService==null) || (dtoService.isSendEventNotificationsSet())){
  			if(log.isTraceEnabled()) {
	        	log.trace("firePropertyChange(\"feedbackItems\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), previousItems, internalGetFeedbackItems(), this.propertyChangeSupport.getPropertyChangeListeners().length});
	        }
  			firePropertyChange("feedbackItems", previousItems, currentList);
  		}
  		if (log.isDebugEnabled()){
  			long endTime = System.currentTimeMillis();
  			log.debug("internalAdd (add -> end) feedbackItems time {}ms", (endTime - startTime));
  		}
  	}
  }
  
  /**
   * Mirrors internalAddToFeedbackItems: outside mapping mode it copies, removes and may fire an
   * event; in mapping mode it only removes.
   */
  public void internalRemoveFromFeedbackItems(BID_OrderPlacementFeedbackAreaDto bID_OrderPlacementFeedbackAreaDto) {
  	if(!MappingContext.isMappingMode()) {
  	long startTime = System.currentTimeMillis();
  		List<BID_OrderPlacementFeedbackAreaDto> oldList = null;
		List<BID_OrderPlacementFeedbackAreaDto> previousItems;
		if (internalGetFeedbackItems() instanceof AbstractOppositeDtoList){
			previousItems = ((AbstractOppositeDtoList)internalGetFeedbackItems()).copy();
			if (log.isDebugEnabled()){
    			long endTime = System.currentTimeMillis();
    			log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
    			startTime = endTime;
			}
		}else{
    		previousItems= new ArrayList<>(internalGetFeedbackItems());
  		}
    	internalGetFeedbackItems().remove(bID_OrderPlacementFeedbackAreaDto);
    			if (log.isDebugEnabled()){
	    			long endTime = System.currentTimeMillis();
	    			log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
	    			startTime = endTime;
	  			}
    	
    	// Uses the same rule as the add path: fire when there is no service for the child class or
    	// it allows notifications.
    	IDTOService dtoService= DtoServiceAccess.getService(bID_OrderPlacementFeedbackAreaDto.getClass());
    	if ((dtoService==null) || (dtoService.isSendEventNotificationsSet())){
    		
  			if(log.isTraceEnabled()) {
	        	log.trace("firePropertyChange(\"feedbackItems\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), previousItems, internalGetFeedbackItems(), this.propertyChangeSupport.getPropertyChangeListeners().length});
	        }
    		firePropertyChange("feedbackItems", previousItems, internalGetFeedbackItems());
    	}
    	if (log.isDebugEnabled()){
  			long endTime = System.currentTimeMillis();
  			log.debug("internalRemove feedbackItems (after remove) -> end) time {}ms", (endTime - startTime));
  		}
  	}else{
  		// In mapping mode the item is removed without an event, keeping the list consistent during
  		// mapping.
  		internalGetFeedbackItems().remove(bID_OrderPlacementFeedbackAreaDto);
  	}
  }
  
  /**
   * Detaches every current child, then attaches each given one; a null argument just empties the
   * list. For example, with current items [a, b] and argument [c], a and b get a null reply and c
   * gets this DTO as its reply.
   */
  public void setFeedbackItems(List<BID_OrderPlacementFeedbackAreaDto> feedbackItems) {
  	checkDisposed();
    // Iterates over an array copy, so the list can change while each child is being detached
    // without disturbing the loop.
    for(BID_OrderPlacementFeedbackAreaDto dto : internalGetFeedbackItems().toArray(new BID_OrderPlacementFeedbackAreaDto[this.feedbackItems.size()])) {
    	removeFromFeedbackItems(dto);
    }
    if(feedbackItems == null) {
    	return;
    }
    for(BID_OrderPlacementFeedbackAreaDto dto : feedbackItems) {
    	addToFeedbackItems(dto);
    }
  }
  
  /**
   * Two DTOs match when they are the same class, have equal ids (both null counts as equal) and
   * the same version. For example, the same id with versions 3 and 4 gives false.
   */
  public boolean equalVersions(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    BID_OrderPlacementReplyDto other = (BID_OrderPlacementReplyDto) obj;
    if (this.id == null) {
      if (other.id != null)
        return false;
    } else if (!this.id.equals(other.id))
      return false;
    if (other.version != this.version) {		
        return false;
    }
    return true;
  }
  
  
  public void propertyChange(PropertyChangeEvent evt) {
    evt.getSource();
  }
  
}
