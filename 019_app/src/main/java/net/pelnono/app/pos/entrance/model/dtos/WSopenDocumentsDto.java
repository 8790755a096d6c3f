/*
 * A bean-style data object that holds a shop, a customer id, an integer response and a list of
 * order DTOs, and reports each change to listeners through one PropertyChangeSupport per instance.
 * The setters and the public order-list methods, getOrders included, throw once dispose has set
 * the disposed flag; the scalar getters only log in that case. Adding or removing orders snapshots
 * the old list, changes the live list, then fires an "orders" event with the snapshot and the live
 * list, unless the MappingContext is in mapping mode. The constructor checks the thread's current
 * MappingContext and replaces it when it maps toward entities. initialize stores a detached
 * entity, and its presence is what makes isPersisted true.
 */
package net.pelnono.app.pos.entrance.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class WSopenDocumentsDto implements IDto, Serializable, PropertyChangeListener {
    /**
     * Static and shared by every instance; trace and debug calls below are wrapped in level checks
     * so their arguments are only built when that level is on.
     */
    private static Logger log = LoggerFactory.getLogger(WSopenDocumentsDto.class);
    
    
    /**
     * Uses this object as the event source for every notification fired below.
     */
    protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    
    /**
     * Set to true only by dispose and never reset here, so a disposed instance stays disposed.
     */
    @Dispose
    private boolean disposed;
    
    /**
     * Transient, so Java serialization skips it and a deserialized copy starts clean; it changes
     * only through setDirty, which fires "dirty".
     */
    @Dirty
    private transient boolean dirty;
    
    @Hidden
    protected MappingContext $$mappingContext;
    
    @Hidden
    protected Object entityDetached;
    
    private String shop;
    
    private String customer_id;
    
    private int response;
    
    @DomainReference
    private List<WSOrdersDto> orders;
    
    public boolean isPersisted() {
        if ((entityDetached != null)) {
          return true;
        }
        return false;
    }
    
    public WSopenDocumentsDto() {
        installLazyCollections();
    }
    
    /**
     * When the current context is mapping toward entities, it is unmade and a new context is made
     * current for the thread, with a warning logged; otherwise the current context, possibly null,
     * is just stored.
     */
    protected void installLazyCollections() {
        $$mappingContext = MappingContext.getCurrent();
        if (($$mappingContext != null) && $$mappingContext.isToEntityMapping()) {
            MappingContext.getCurrent().unmakeCurrent();
            $$mappingContext = new MappingContext();
            $$mappingContext.makeCurrent();
            log.warn("recreated invalid context");
        }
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
    
    /**
     * PropertyChangeSupport fires nothing when old and new are both non-null and equal, so setters
     * that fire unconditionally still stay quiet on no-op changes.
     */
    public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
        if ((propertyChangeSupport != null)) {
           propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
        }
    }
    
    public boolean isDirty() {
        return this.dirty;
    }
    
    public void setDirty(final boolean dirty) {
        checkDisposed();
        // An unchanged value returns before any event, so setDirty(false) on a clean object
        // notifies nobody.
        if (this.dirty == dirty){
          return;
        }
        if ((log.isTraceEnabled())) {
            log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        Boolean oldDirty = this.dirty;
        this.dirty = dirty;
        firePropertyChange("dirty", oldDirty, dirty);
    }
    
    public void initialize(final Object entity) {
        this.entityDetached = entity;
    }
    
    /**
     * Prefers the stored context, then the thread's current one, and only then creates a new
     * context, which it caches but does not make current.
     */
    public MappingContext getMappingContext() {
        MappingContext temp = null;
        if (($$mappingContext != null)) {
          temp = $$mappingContext;
        } else {
          if ((MappingContext.getCurrent() != null)) {
            temp = MappingContext.getCurrent();
          } else {
            $$mappingContext = new MappingContext();
            temp = $$mappingContext;
          }
        }
        return temp;
    }
    
    private void checkDisposed() {
        if (isDisposed()) {
            throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
        }
    }
    
    /**
     * Idempotent: a second call returns early, so "disposed" fires at most once, from false to
     * true, and listeners stay registered.
     */
    @Dispose
    public void dispose() {
    	if (isDisposed()) {
    		return;
    	}
        Boolean oldDisposed = this.disposed;
        this.disposed = true;
        firePropertyChange("disposed", oldDisposed, true);
    }
    
    public Class<?> getEntityClass() {
        return null;
    }
    
    public String getShop() {
        // Only logs on a disposed instance; the value is still returned.
        if(isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return this.shop;
    }
    
    public void setShop(final String shop) {
        checkDisposed();
        // The != test compares references, so two equal but distinct strings still log; the event
        // itself is suppressed for equal values.
        if (((log.isTraceEnabled()) && (this.shop != shop))) {
            log.trace("firePropertyChange(\"shop\", {}, {}, {} ) to {} listeners", hashCode(), this.shop, shop, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        String oldShop = this.shop;
        this.shop = shop;
        firePropertyChange("shop", oldShop, shop);
    }
    
    
    
    public String getCustomer_id() {
        if(isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return this.customer_id;
    }
    
    public void setCustomer_id(final String customer_id) {
        checkDisposed();
        if (((log.isTraceEnabled()) && (this.customer_id != customer_id))) {
            log.trace("firePropertyChange(\"customer_id\", {}, {}, {} ) to {} listeners", hashCode(), this.customer_id, customer_id, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        String oldCustomerId = this.customer_id;
        this.customer_id = customer_id;
        firePropertyChange("customer_id", oldCustomerId, customer_id);
    }
    
    
    
    public int getResponse() {
        if(isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return this.response;
    }
    
    /**
     * Both values are boxed, and Integer equality lets PropertyChangeSupport drop the event when
     * the number is unchanged, for example 0 set to 0.
     */
    public void setResponse(final int response) {
        checkDisposed();
        if (((log.isTraceEnabled()) && (this.response != response))) {
            log.trace("firePropertyChange(\"response\", {}, {}, {} ) to {} listeners", hashCode(), this.response, response, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        Integer oldResponse = this.response;
        this.response = response;
        firePropertyChange("response", oldResponse, response);
    }
    
    
    public List<WSOrdersDto> getOrders() {
        checkDisposed();
        // Read-only view over the live list, so it reflects later adds and removes but cannot be
        // used to change them.
        return Collections.unmodifiableList(internalGetOrders());
    }
    
    /**
     * Returns the live mutable list itself; callers that change it directly bypass the events
     * below.
     */
    public List<WSOrdersDto> internalGetOrders() {
        if(this.orders == null) {
            this.orders = new ArrayList<net.pelnono.app.pos.entrance.model.dtos.WSOrdersDto>();
        }
        return this.orders;
    }
    
    public void addToOrders(final WSOrdersDto wSOrdersDto) {
        checkDisposed();
        internalAddToOrders(wSOrdersDto);
    }
    
    public void removeFromOrders(final WSOrdersDto wSOrdersDto) {
        checkDisposed();
        internalRemoveFromOrders(wSOrdersDto);
    }
    
    public void internalAddToOrders(final WSOrdersDto wSOrdersDto) {
    	
        // In mapping mode nothing is added at all, unlike removal, which still changes the list.
        if(!MappingContext.isMappingMode()){
	              long startTime = System.currentTimeMillis();
	        List<WSOrdersDto> oldList = null;
	        List<WSOrdersDto> currentList = internalGetOrders();
	        List<WSOrdersDto> oldOrders;
	        // The snapshot must be a separate list; passing the live list as both old and new
	        // values would be equal and the event would be dropped. Duplicates are allowed, so
	        // adding the same order twice stores it twice.
	        if (currentList instanceof AbstractOppositeDtoList) {
	          oldOrders = ((AbstractOppositeDtoList<WSOrdersDto>) currentList).copy();
	            if (log.isDebugEnabled()) {
	              long endTime = System.currentTimeMillis();
		            log.debug("internalAdd (start -> after copy) orders time {}ms", (endTime - startTime));
					startTime = endTime;
	            }
	        } else {
	          oldOrders = new ArrayList<WSOrdersDto>(currentList);
	        }
	        currentList.add(wSOrdersDto);
	        if (log.isDebugEnabled()) {
	            long endTime = System.currentTimeMillis();
	            log.debug("internalAdd (after copy -> add) products time {}ms", (endTime - startTime));
				startTime = endTime;
	        }
	        
			if(log.isTraceEnabled()) {
	          log.trace("firePropertyChange(\"orders\", {}, {}, {} ) to {} listeners",hashCode(),oldOrders,currentList,propertyChangeSupport.getPropertyChangeListeners().length);
	        }
	        IDTOService dtoService = DtoServiceAccess.getService(wSOrdersDto.getClass());
	        // Listeners hear the change only when no DTO service is registered for the element's
	        // class or that service has event notifications turned on.
	        if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
	            if (log.isTraceEnabled()) {
	              log.trace("firePropertyChange(\"orders\", {}, {}, {} ) to {} listeners",hashCode(),oldOrders,internalGetOrders(),propertyChangeSupport.getPropertyChangeListeners().length);
	            }
	            firePropertyChange("orders", oldOrders, currentList);
	        }
	        if (log.isDebugEnabled()) {
	            long endTime = System.currentTimeMillis();
	            log.debug("internalAdd (add -> end) orders time {}ms", (endTime - startTime));
	        }
        }
    }
    
    public void internalRemoveFromOrders(final WSOrdersDto wSOrdersDto) {
    	
        // Outside mapping mode this snapshots, removes and fires like the add path; inside mapping
        // mode it only removes, with no event.
        if(!MappingContext.isMappingMode()){
              long startTime = System.currentTimeMillis();
	        List<WSOrdersDto> oldList = null;
	        List<WSOrdersDto> oldOrders;
	        if (internalGetOrders() instanceof AbstractOppositeDtoList) {
	          oldOrders = ((AbstractOppositeDtoList<WSOrdersDto>) internalGetOrders()).copy();
	            if (log.isDebugEnabled()) {
	              long endTime = System.currentTimeMillis();
		            log.debug("internalRemove (start -> after copy) products time {}ms", (endTime - startTime));
					startTime = endTime;
	            }
	        } else {
	          oldOrders = new ArrayList<WSOrdersDto>(internalGetOrders());
	        }
	      // Removes the first equal occurrence only; removing an absent order leaves the list
	      // unchanged, the snapshot then equals the list, and no event is fired.
	      this.internalGetOrders().remove(wSOrdersDto);
	        if (log.isDebugEnabled()) {
	            long endTime = System.currentTimeMillis();
	          log.debug("internalRemove (after copy -> after remove) products time {}ms", (endTime - startTime));
				startTime = endTime;
	        }
	        IDTOService dtoService = DtoServiceAccess.getService(wSOrdersDto.getClass());
	        if ((dtoService == null) || dtoService.isSendEventNotificationsSet()) {
	            if (log.isTraceEnabled()) {
	      	      log.trace("firePropertyChange(\"orders\", {}, {}, {} ) to {} listeners",hashCode(),oldOrders,internalGetOrders(),propertyChangeSupport.getPropertyChangeListeners().length);
	            }	            
			  
	      	  firePropertyChange("orders", oldOrders, internalGetOrders());
	        }
	        if (log.isDebugEnabled()) {
	            long endTime = System.currentTimeMillis();
	        log.debug("internalRemove orders (after remove) -> end) time {}ms", (endTime - startTime));
	        }
	    } else {
	      this.internalGetOrders().remove(wSOrdersDto);
	      }
    }
    
    public void setOrders(final List<WSOrdersDto> orders) {
        checkDisposed();
        // The receiver is evaluated before the array argument, so orders is already non-null when
        // its size is read; iterating over an array copy keeps removals from disturbing the loop.
        // Each removal fires its own event.
        for (final net.pelnono.app.pos.entrance.model.dtos.WSOrdersDto wSOrdersDto : internalGetOrders().toArray(new net.pelnono.app.pos.entrance.model.dtos.WSOrdersDto[this.orders.size()])) {
        	removeFromOrders(wSOrdersDto);        	
        }
		
        // A null argument therefore just empties the list; for example, current [a, b] and
        // setOrders([c]) gives two remove events, then one add event.
        if(orders == null) {
          return;
        }
        for (final net.pelnono.app.pos.entrance.model.dtos.WSOrdersDto wSOrdersDto : orders) {
			addToOrders(wSOrdersDto);        	
        }
    }
    
    public void propertyChange(PropertyChangeEvent event) {
        // The event's source is read, but nothing further is done with the event.
        Object source = event.getSource();
        
    }

}
