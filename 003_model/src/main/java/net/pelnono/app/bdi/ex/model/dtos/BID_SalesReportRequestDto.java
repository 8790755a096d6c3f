/*
 * A serializable bean DTO for a sales report request, holding an id, ccid, a processed flag, three
 * ILN numbers, a many-to-one link to an interchange head and a contained list of request items.
 * Each setter first rejects use after dispose, then reports the old and new value through a
 * PropertyChangeSupport. The head entry is loaded lazily from the detached entity given to
 * initialize, using the current MappingContext. The item list is an opposite-containment list
 * bound to this DTO's id. Public add and remove methods only set the item's request, while the
 * internal variants change the local list and fire the list event.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest;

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
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class BID_SalesReportRequestDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * One logger is shared by all instances; its trace and debug lines include the hashCode and the
   * current listener count.
   */
  private static Logger log = LoggerFactory.getLogger(BID_SalesReportRequestDto.class);
  
  /**
   * Created in the constructor. Only firePropertyChange checks it for null; the add and remove
   * listener methods assume it is present.
   */
  protected PropertyChangeSupport propertyChangeSupport;
  
  /**
   * Once dispose sets this, setters, getHeadEntry and getRequestItems throw, while the plain
   * getters only log and still return their value.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Being transient, this flag is not serialized and reads false after deserialization.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Taken from the thread's current context during construction; getMappingContext falls back to
   * other sources when it is null.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Set only by initialize; a non-null value marks the DTO as persisted and is the source for lazy
   * head resolution.
   */
  @Hidden
  protected Object entityDetached;
  
  public boolean isPersisted() {
    if (entityDetached != null)
    	return true;
    return false;
  }
  
  /**
   * Builds a new one-element list with this class's own name on every call.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<>();
    result.add("net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestDto");
    return result;
  }
  
  /**
   * Set to a random UUID string by the constructor and replaceable through setId; equalVersions
   * compares only this field.
   */
  @Id
  private String id;
  
  private long ccid;
  
  private boolean processed;
  
  private long senderILN;
  
  private long receiverILN;
  
  private long customerILN;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private OSInterchangeHeadDto headEntry;
  
  /**
   * Becomes true once the head was resolved or explicitly set, even to null, so getHeadEntry never
   * runs the resolver again.
   */
  @Hidden
  private boolean $$headEntryResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<BID_SalesReportRequestItemDto> requestItems;
  
  public BID_SalesReportRequestDto() {
    // The id is assigned before installLazyCollections. The list's key supplier calls getId at use
    // time, so a later setId is also seen by the list.
    this.id = UUID.randomUUID().toString();
    
    this.propertyChangeSupport = new PropertyChangeSupport(this);
    
    installLazyCollections();
    
  }
  
  protected void installLazyCollections() {
    // fetch lazy collections from servers and connect to this object's change support
    
    $$mappingContext = MappingContext.getCurrent();
    // A context in to-entity mapping mode is swapped for a fresh current one, so the lazy list is
    // not bound to a DTO-to-entity mapping pass.
    if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
    	// recreate wrong context
    	((MappingContext)$$mappingContext).unmakeCurrent();
    	$$mappingContext = new MappingContext();
    	$$mappingContext.makeCurrent();
    	log.warn("recreated invalid context");
    }
    
    // Items are matched on their "request.id" against this DTO's id. The supplier is cast to a
    // Serializable intersection so the lambda can be serialized with the list.
    requestItems = new OppositeContainmentDtoList(getMappingContext(), BID_SalesReportRequestItemDto.class, this, "request.id", (Serializable & Supplier<Object>)()->getId(), this);
    
  	
  }
  
  public boolean isDisposed() {
    return disposed;
  }
  
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    // Guards against a missing change support, so events are silently skipped instead of failing.
    if (propertyChangeSupport != null) {
      propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    final Object source = event.getSource();
  }
  
  public boolean isDirty() {
    return this.dirty;
  }
  
  /**
   * Unlike the other setters, this returns early when the value is unchanged, so no event is fired
   * and no trace line is written.
   */
  public void setDirty(final boolean dirty) {
    checkDisposed();
    if (this.dirty == dirty) {
      return;
    }
    if (log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Boolean oldValue = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldValue, dirty);
  }
  
  public void initialize(Object entity) {
    this.entityDetached = entity;
  }
  
  /**
   * Resolves in order: the stored context, then the thread's current one, then a new context. Only
   * the new context is stored in the field; a current context is returned without being kept.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if($$mappingContext != null){
    	temp = $$mappingContext;
    }else if(MappingContext.getCurrent() != null){
    	temp = (MappingContext) MappingContext.getCurrent();
    }else{
    	$$mappingContext = new MappingContext();
    	temp = $$mappingContext;
    }
    return temp;
  }
  
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * Clean up everything so that the object can be garbage collected.
   */
  @Dispose
  public void dispose() {
    // Repeated calls return here, so the "disposed" event from false to true fires only once.
    // Nothing besides the flag is cleared.
    if (isDisposed()) {
      return;
    }
    
    final Boolean oldValue = this.disposed;
    this.disposed = true;
    firePropertyChange("disposed", oldValue, true);
  }
  
  /**
   * Returns the class of this DTO beans corresponding entity class.
   */
  public Class<?> getEntityClass() {
    return net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.class;
  }
  
  public String getId() {
    // Reading after dispose is allowed; it is only logged at debug level.
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.id;
  }
  
  public void setId(final String id) {
    checkDisposed();
    // The trace compares references, but the event is always fired; PropertyChangeSupport drops it
    // when old and new are equal and non-null.
    if (log.isTraceEnabled() && this.id != id) {
      log.trace("firePropertyChange(\"id\", {}, {}, {} ) to {} listeners", this.hashCode(), this.id, id, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldId = this.id;
    this.id = id;
    firePropertyChange("id", oldId, id);
  }
  
  public long getCcid() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.ccid;
  }
  
  public void setCcid(final long ccid) {
    checkDisposed();
    if (log.isTraceEnabled() && this.ccid != ccid) {
      log.trace("firePropertyChange(\"ccid\", {}, {}, {} ) to {} listeners", this.hashCode(), this.ccid, ccid, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxing to Long lets the event carry objects. Setting ccid from 5 to 5 yields two equal
    // Longs, so listeners receive nothing.
    final Long oldValue = this.ccid;
    this.ccid = ccid;
    firePropertyChange("ccid", oldValue, ccid);
  }
  
  public boolean getProcessed() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.processed;
  }
  
  public void setProcessed(final boolean processed) {
    checkDisposed();
    if (log.isTraceEnabled() && this.processed != processed) {
      log.trace("firePropertyChange(\"processed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.processed, processed, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Boolean oldValue = this.processed;
    this.processed = processed;
    firePropertyChange("processed", oldValue, processed);
  }
  
  public long getSenderILN() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.senderILN;
  }
  
  public void setSenderILN(final long senderILN) {
    checkDisposed();
    if (log.isTraceEnabled() && this.senderILN != senderILN) {
      log.trace("firePropertyChange(\"senderILN\", {}, {}, {} ) to {} listeners", this.hashCode(), this.senderILN, senderILN, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Long oldValue = this.senderILN;
    this.senderILN = senderILN;
    firePropertyChange("senderILN", oldValue, senderILN);
  }
  
  public long getReceiverILN() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.receiverILN;
  }
  
  public void setReceiverILN(final long receiverILN) {
    checkDisposed();
    if (log.isTraceEnabled() && this.receiverILN != receiverILN) {
      log.trace("firePropertyChange(\"receiverILN\", {}, {}, {} ) to {} listeners", this.hashCode(), this.receiverILN, receiverILN, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Long oldValue = this.receiverILN;
    this.receiverILN = receiverILN;
    firePropertyChange("receiverILN", oldValue, receiverILN);
  }
  
  public long getCustomerILN() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.customerILN;
  }
  
  public void setCustomerILN(final long customerILN) {
    checkDisposed();
    if (log.isTraceEnabled() && this.customerILN != customerILN) {
      log.trace("firePropertyChange(\"customerILN\", {}, {}, {} ) to {} listeners", this.hashCode(), this.customerILN, customerILN, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Long oldValue = this.customerILN;
    this.customerILN = customerILN;
    firePropertyChange("customerILN", oldValue, customerILN);
  }
  
  public OSInterchangeHeadDto getHeadEntry() {
    checkDisposed();
    // A head that was already loaded or set is returned directly, even if it was never resolved
    // from an entity.
    if($$headEntryResolved || headEntry != null){
    	return headEntry;
    }
    if (!$$headEntryResolved) {
    	// With no detached entity, or during to-entity mapping, null is returned without marking
    	// the head resolved, so a later call can still resolve it.
    	if($$headEntryResolved || entityDetached == null || getMappingContext().isToEntityMapping()) {
    		return this.headEntry;
    	}
    	final LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), OSInterchangeHeadDto.class, "headEntry");
    	// The resolver loads the "headEntry" reference of the detached entity as an
    	// OSInterchangeHeadDto; the result may be null, and the flag is set either way.
    	this.headEntry = (OSInterchangeHeadDto)resolver.resolve();
      	$$headEntryResolved = true;
    }
    return this.headEntry;
  }
  
  public void setHeadEntry(final OSInterchangeHeadDto headEntry) {
    checkDisposed();
    // resolve lazy property in case its needed in the opposite operation
    if (headEntry == null && !$$headEntryResolved) {
      getHeadEntry();
    }
    // The order matters: detach from the old head, store the new one, then attach to it, so each
    // head's back list matches the field.
    if (this.headEntry != null){
    	this.headEntry.internalRemoveFromSalesReportRequests(this);
    }
    internalSetHeadEntry(headEntry);
    if (this.headEntry != null){
    	this.headEntry.internalAddToSalesReportRequests(this);
    }
  }
  
  /**
   * Changes only this side of the link and marks it resolved; it does not touch the head's own
   * list.
   */
  public void internalSetHeadEntry(final OSInterchangeHeadDto headEntry) {
    if (log.isTraceEnabled() && this.headEntry != headEntry) {
      log.trace("firePropertyChange(\"headEntry\", {}, {}, {} ) to {} listeners", this.hashCode(), this.headEntry, headEntry, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final OSInterchangeHeadDto oldHeadEntry = this.headEntry;
    this.headEntry = headEntry;
    firePropertyChange("headEntry", oldHeadEntry, headEntry);
      $$headEntryResolved = true;
  }
  
  public boolean is$$headEntryResolved(){
    return $$headEntryResolved;
  }
  
  /**
   * Returns a read-only view, so callers must change items through the add, remove or set methods.
   */
  public List<BID_SalesReportRequestItemDto> getRequestItems() {
    checkDisposed();
    // fetch local change list
    final List<BID_SalesReportRequestItemDto> changeList = internalGetRequestItems();
    return Collections.<BID_SalesReportRequestItemDto>unmodifiableList(changeList);
  }
  
  public List<BID_SalesReportRequestItemDto> internalGetRequestItems() {
    // Falls back to a plain ArrayList when the field is null, so callers never get null.
    if (this.requestItems == null) {
      this.requestItems = new ArrayList<BID_SalesReportRequestItemDto>();
    }
    return this.requestItems;
  }
  
  /**
   * Does not change requestItems itself; it only sets this DTO as the item's request.
   */
  public void addToRequestItems(final BID_SalesReportRequestItemDto bID_SalesReportRequestItemDto) {
    checkDisposed();
    // set the owner side
    bID_SalesReportRequestItemDto.setRequest(this);
  }
  
  public void removeFromRequestItems(final BID_SalesReportRequestItemDto bID_SalesReportRequestItemDto) {
    checkDisposed();
    bID_SalesReportRequestItemDto.setRequest(null);
  }
  
  public void internalAddToRequestItems(final BID_SalesReportRequestItemDto bID_SalesReportRequestItemDto) {
    // In mapping mode this method does nothing at all, not even the add, unlike
    // internalRemoveFromRequestItems, which still removes.
    if(!MappingContext.isMappingMode()){
    long startTime = System.currentTimeMillis();
    List<BID_SalesReportRequestItemDto> currentList = null;
    List<BID_SalesReportRequestItemDto> previousList = null;
    currentList = internalGetRequestItems();
    // A snapshot is taken before adding because old and new values must differ for the event.
    // Passing the same list object twice would make PropertyChangeSupport treat them as equal and
    // drop the event.
    if(currentList instanceof AbstractOppositeDtoList) {
    	previousList = ((AbstractOppositeDtoList<BID_SalesReportRequestItemDto>)currentList).copy();
	    if (log.isDebugEnabled()) {
	    	long endTime = System.currentTimeMillis();
	      log.debug("internalAdd (start -> after copy) requestItems time {}ms", endTime - startTime);
	      startTime = endTime;
	    }
    } else {
    	// do not use copy if not an opposite list
    	previousList = new ArrayList<>(currentList);
    }
    currentList.add(bID_SalesReportRequestItemDto);
    if (log.isDebugEnabled()) {
    	long endTime = System.currentTimeMillis();
      log.debug("internalAdd (after copy -> add) products time {}ms", endTime - startTime);
      startTime = endTime;
    }
    if (log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"requestItems\", {}, {}, {} ) to {} listeners", this.hashCode(), previousList, currentList, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // fire the change if any of the following are true:
    // 1. if the ccmapper has no dto service
    // 2. if the ccmapper has a dto service and it has sendEventNotifications set
    IDTOService<?> _ccMapperByPkgService = DtoServiceAccess.getService(((Object)bID_SalesReportRequestItemDto).getClass());
    if ( _ccMapperByPkgService == null || _ccMapperByPkgService.isSendEventNotificationsSet()) {
      if (log.isTraceEnabled()) {
        log.trace("firePropertyChange(\"requestItems\", {}, {}, {} ) to {} listeners", this.hashCode(), previousList, internalGetRequestItems(), propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("requestItems", previousList, currentList);
    }
    if (log.isDebugEnabled()) {
    	long endTime = System.currentTimeMillis();
      log.debug("internalAdd (add -> end) requestItems time {}ms", endTime - startTime);
    }
    }
  }
  
  public void internalRemoveFromRequestItems(final BID_SalesReportRequestItemDto bID_SalesReportRequestItemDto) {
    if(!MappingContext.isMappingMode()){
  	
	    long startTime = System.currentTimeMillis();
	    List<BID_SalesReportRequestItemDto> previousList = null;
	    // Each call to internalGetRequestItems returns the same field instance once it exists, so
	    // the copy, remove and event all refer to one list.
	    if(internalGetRequestItems() instanceof AbstractOppositeDtoList) {
	    	previousList = ((AbstractOppositeDtoList<BID_SalesReportRequestItemDto>)internalGetRequestItems()).copy();
	    if (log.isDebugEnabled()) {
	    	long endTime = System.currentTimeMillis();
	      log.debug("internalRemove (start -> after copy) products time {}ms", endTime - startTime);
	      startTime = endTime;
	    }
	    } else {
	    	previousList = new ArrayList<>(internalGetRequestItems());
	    }
	    internalGetRequestItems().remove(bID_SalesReportRequestItemDto);
	    if (log.isDebugEnabled()) {
	    	long endTime = System.currentTimeMillis();
	      log.debug("internalRemove (after copy -> after remove) products time {}ms", endTime - startTime);
	      startTime = endTime;
	    }
	    // fire the change if any of the following are true:
	    // 1. if the ccmapper has no dto service
	    // 2. if the ccmapper has a dto service and it has sendEventNotifications set
	    IDTOService<?> _ccMapperByPkgService = DtoServiceAccess.getService(((Object)bID_SalesReportRequestItemDto).getClass());
	    // With no service, or with one that sends notifications, the event carries the snapshot as
	    // the old value and the live list as the new value.
	    if ( _ccMapperByPkgService == null || _ccMapperByPkgService.isSendEventNotificationsSet()) {
	      if (log.isTraceEnabled()) {
	        log.trace("firePropertyChange(\"requestItems\", {}, {}, {} ) to {} listeners", this.hashCode(), previousList, internalGetRequestItems(), propertyChangeSupport.getPropertyChangeListeners().length);
	      }
	      firePropertyChange("requestItems", previousList, internalGetRequestItems());
	    }
	    if (log.isDebugEnabled()) {
	    	long endTime = System.currentTimeMillis();
	      log.debug("internalRemove requestItems (after remove) -> end) time {}ms", endTime - startTime);
	    }
    } else{
  	// do nothing but remove if in mapping
  	internalGetRequestItems().remove(bID_SalesReportRequestItemDto);
    }
  }
  
  public void setRequestItems(final List<BID_SalesReportRequestItemDto> requestItems) {
    checkDisposed();
    
    // Iterates over an array copy because removeFromRequestItems can shrink the live list during
    // the loop. The size is read after internalGetRequestItems has made sure the field is
    // non-null.
    for(BID_SalesReportRequestItemDto dto : internalGetRequestItems().toArray(new BID_SalesReportRequestItemDto[this.requestItems.size()])){
    	removeFromRequestItems(dto);
    }
    
    // abort if the list is to be nulled
    if (requestItems == null) {
      return;
    }
    
    // Each element goes through addToRequestItems, so a duplicate in the argument sets the same
    // item's request twice.
    for(BID_SalesReportRequestItemDto dto : requestItems){
    	addToRequestItems(dto);
    }
    
  }
  
  /**
   * Two DTOs are equal versions when they have the same class and the same id, including both ids
   * being null. Other fields are ignored, so DTOs with one id but different ccid still match.
   */
  public boolean equalVersions(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    BID_SalesReportRequestDto other = (BID_SalesReportRequestDto) obj;
    if (id == null) {
      if (other.id != null)
        return false;
    } else if (!id.equals(other.id))
      return false;
    return true;
  }
}
