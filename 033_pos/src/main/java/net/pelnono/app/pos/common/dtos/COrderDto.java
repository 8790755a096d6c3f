/*
 * Holds an order as a property-change-aware DTO: scalar fields (serial, tax date, delivery date,
 * enabled, exported), references to customer, delivery address, store, status and shipping type,
 * and a list of positions. Each setter refuses a disposed DTO and fires a property change with old
 * and new values, while scalar getters only log when the DTO is disposed. Reference getters load
 * their target once, on first access, from the detached entity through LazyManyToOneResolver, and
 * a per-reference resolved flag stops repeat loads. Customer and store are two-sided: their
 * setters also update the referenced object's orders list, and positions are attached by calling
 * setOrder on each OrderPosDto.
 */
package net.pelnono.app.pos.common.dtos;

import java.util.Date;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;

@IsDto
public class COrderDto extends BaseUUIDDto implements IDto, java.io.Serializable, java.beans.PropertyChangeListener {
    
    	@SuppressWarnings("unused")
	    private static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(COrderDto.class);
	    
    	
    	
    	private long serial;
    	
    	@javax.validation.Valid
    	private java.util.Date taxDate;
    	
    	@javax.validation.Valid
    	private java.util.Date delivery;
    	
    	private boolean enabled;
    	
    				@DomainReference
    			    @FilterDepth(depth = 0)
    				private net.pelnono.app.pos.common.dtos.McustomerDto customer;
    	/**
    	 * Becomes true once customer has been lazily loaded or explicitly assigned; getCustomer
    	 * never resolves again after that, even when the result was null.
    	 */
    	@Hidden
    	    	private boolean $$customerResolved;
    			
    				@DomainReference
    			    @FilterDepth(depth = 0)
    				private net.pelnono.app.pos.common.dtos.MaddressDto deliveryAddress;
    	@Hidden
    	    	private boolean $$deliveryAddressResolved;
    			
    				@DomainReference
    			    @FilterDepth(depth = 0)
    				private net.pelnono.app.pos.common.dtos.MstoreDto store;
    	@Hidden
    	    	private boolean $$storeResolved;
    			
    				@DomainReference
    			    @FilterDepth(depth = 0)
    				private net.pelnono.app.pos.common.dtos.SelectionTypeItemDto status;
    	@Hidden
    	    	private boolean $$statusResolved;
    			
    				@DomainReference
    			    @FilterDepth(depth = 0)
    				private net.pelnono.app.pos.common.dtos.SelectionTypeItemDto shippingType;
    	@Hidden
    	    	private boolean $$shippingTypeResolved;
    			
    @Hidden
    	private boolean exported;
    
    		/**
    		 * Replaced in installLazyCollections by an opposite-containment list, so it starts out
    		 * non-null for DTOs built through the constructor.
    		 */
    		@DomainReference
    	    @FilterDepth(depth = 0)
    		private List<OrderPosDto> positions;
    	
    
    /**
     * The constructor.
     * Will be invoked from the according to Dto derived instances.
     */
    public COrderDto() {
    	super();
    	// installLazyCollections is overridable; calling it from the constructor means the
    	// positions list exists before any getter or setter runs.
    	installLazyCollections();
    }
    
    protected void installLazyCollections() {
        super.installLazyCollections();
        // The list gets the mapping context, element type, owner, the path "order.id" and a
        // supplier of this order's id. The supplier calls getId() when it is invoked, so it gives
        // the id current at that moment rather than at construction. The intersection cast makes
        // the lambda Serializable, which keeps the DTO serializable.
        positions = new org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList(this.getMappingContext(), OrderPosDto.class, this, "order.id", (java.util.function.Supplier<Object> & java.io.Serializable) () -> this.getId(), this);
    }
    
    
    
    /**
     * Method to check for a disposed dto.
     */
    private void checkDisposed() {
    	// Used by every setter and reference getter; scalar getters only log instead, so reading a
    	// disposed DTO's plain fields still works.
    	if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
    }
       
	/**
	 * The dispose method for the according Dto.
	 */
	@Dispose
	@Override
	public void dispose() {
		// Makes dispose idempotent, so a second call does not reach super.dispose().
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	    
    
    
    	
    public long getSerial() {
	if (isDisposed()) {
		log.debug("!!!!{} isDisposed!!!", this);
	}
    	return this.serial;
    }
    
    public void setSerial(long serial) {
    	checkDisposed();
        if (log.isDebugEnabled() && this.serial != serial) { 
			log.debug("firePropertyChange(\"serial\", {}, {}, {} ) to {} listeners", this.hashCode(), (Long)this.serial, (Long)serial, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
    	// The primitive is boxed so firePropertyChange receives Object old and new values.
    	Long oldSerial = this.serial;
        this.serial = serial;
        firePropertyChange("serial", oldSerial, serial);
    }
    
    public Date getTaxDate() {
	if (isDisposed()) {
		log.debug("!!!!{} isDisposed!!!", this);
	}
    	return this.taxDate;
    }
    
    public void setTaxDate(Date taxDate) {
    	checkDisposed();
        if (log.isDebugEnabled() && this.taxDate != taxDate) { 
			log.debug("firePropertyChange(\"taxDate\", {}, {}, {} ) to {} listeners", this.hashCode(), this.taxDate, taxDate, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
    	Date oldTaxDate = this.taxDate;
        this.taxDate = taxDate;
        firePropertyChange("taxDate", oldTaxDate, taxDate);
    }
    
    public Date getDelivery() {
	if (isDisposed()) {
		log.debug("!!!!{} isDisposed!!!", this);
	}
    	return this.delivery;
    }
    
    public void setDelivery(Date delivery) {
    	checkDisposed();
        if (log.isDebugEnabled() && this.delivery != delivery) { 
			log.debug("firePropertyChange(\"delivery\", {}, {}, {} ) to {} listeners", this.hashCode(), this.delivery, delivery, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
    	Date oldDelivery = this.delivery;
        this.delivery = delivery;
        firePropertyChange("delivery", oldDelivery, delivery);
    }
    
    public boolean getEnabled() {
	if (isDisposed()) {
		log.debug("!!!!{} isDisposed!!!", this);
	}
    	return this.enabled;
    }
    
    public void setEnabled(boolean enabled) {
    	checkDisposed();
        if (log.isDebugEnabled() && this.enabled != enabled) { 
			log.debug("firePropertyChange(\"enabled\", {}, {}, {} ) to {} listeners", this.hashCode(), (Boolean)this.enabled, (Boolean)enabled, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
    	Boolean oldEnabled = this.enabled;
        this.enabled = enabled;
        firePropertyChange("enabled", oldEnabled, enabled);
    }
    
    public net.pelnono.app.pos.common.dtos.McustomerDto getCustomer() {
		checkDisposed();
    
		// Loads at most once. The flag is set before resolve() runs, so a null or failing
		// resolution is not retried. For example, a first call that resolves to null leaves the
		// field null, and later calls return null without touching the resolver.
		if (customer == null && !$$customerResolved) {
			// Nothing is resolved while there is no detached entity or while mapping toward the
			// entity, and in those cases the flag stays false so a later call can still load.
			if (!$$customerResolved && entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
				$$customerResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.McustomerDto.class, "customer");
				customer = (net.pelnono.app.pos.common.dtos.McustomerDto) resolver.resolve();
			}
		}
		return customer;
		
    }
    
    public void setCustomer(net.pelnono.app.pos.common.dtos.McustomerDto customer) {
    	checkDisposed();
		
		// in dsl we have opposite references signaled, this should also get
		// reflected in dto so we do not want to support setting only one side
		// of the reference!
		if (customer == null) {
			// When clearing, the current customer may not be loaded yet; getCustomer loads it so
			// that the old customer can still be removed from its orders below.
			if (!$$customerResolved) {
				getCustomer();
			}
		}

		// update only on changed orders reference
		if (this.customer != null) {
			// remove from old orders
			this.customer.internalRemoveFromOrders(this);
		}
		// The order matters here: the old customer drops this order first, then the field changes
		// and fires, then the new customer adds it. With a null argument only the removal happens.
		internalSetCustomer(customer);
		if (this.customer != null) {
			// add to new orders
			this.customer.internalAddToOrders(this);
		}
		
    }
    
    /**
     * Sets only this side and fires the change; it does not touch the customer's orders list, so
     * it can be called from the other side without recursion.
     */
    public void internalSetCustomer(net.pelnono.app.pos.common.dtos.McustomerDto customer) {
    	$$customerResolved = true;
        if (log.isDebugEnabled() && this.customer != customer) { 
			log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", this.hashCode(), this.customer, customer, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
    	net.pelnono.app.pos.common.dtos.McustomerDto oldCustomer = this.customer;
        this.customer = customer;
        firePropertyChange("customer", oldCustomer, customer);
    }
    
    public boolean is$$customerResolved() {
		return $$customerResolved;
    }
    	
    public net.pelnono.app.pos.common.dtos.MaddressDto getDeliveryAddress() {
		checkDisposed();
    
		if (deliveryAddress == null && !$$deliveryAddressResolved) {
			if (!$$deliveryAddressResolved && entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
				$$deliveryAddressResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.MaddressDto.class, "deliveryAddress");
				deliveryAddress = (net.pelnono.app.pos.common.dtos.MaddressDto) resolver.resolve();
			}
		}
		return deliveryAddress;
		
    }
    
    public void setDeliveryAddress(net.pelnono.app.pos.common.dtos.MaddressDto deliveryAddress) {
    	checkDisposed();
		// Marks the reference resolved before assigning, so a deliberately set null is not
		// replaced later by a lazy load in getDeliveryAddress.
		$$deliveryAddressResolved = true;
        if (log.isDebugEnabled() && this.deliveryAddress != deliveryAddress) { 
			log.debug("firePropertyChange(\"deliveryAddress\", {}, {}, {} ) to {} listeners", this.hashCode(), this.deliveryAddress, deliveryAddress, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
    	net.pelnono.app.pos.common.dtos.MaddressDto oldDeliveryAddress = this.deliveryAddress;
        this.deliveryAddress = deliveryAddress;
        firePropertyChange("deliveryAddress", oldDeliveryAddress, deliveryAddress);
    }
    
    public boolean is$$deliveryAddressResolved() {
		return $$deliveryAddressResolved;
    }
    	
    public net.pelnono.app.pos.common.dtos.MstoreDto getStore() {
		checkDisposed();
    
		if (store == null && !$$storeResolved) {
			if (!$$storeResolved && entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
				$$storeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.MstoreDto.class, "store");
				store = (net.pelnono.app.pos.common.dtos.MstoreDto) resolver.resolve();
			}
		}
		return store;
		
    }
    
    /**
     * Same two-sided pattern as setCustomer, applied to the store's orders list.
     */
    public void setStore(net.pelnono.app.pos.common.dtos.MstoreDto store) {
    	checkDisposed();
		
		// in dsl we have opposite references signaled, this should also get
		// reflected in dto so we do not want to support setting only one side
		// of the reference!
		if (store == null) {
			if (!$$storeResolved) {
				getStore();
			}
		}

		// update only on changed orders reference
		if (this.store != null) {
			// remove from old orders
			this.store.internalRemoveFromOrders(this);
		}
		internalSetStore(store);
		if (this.store != null) {
			// add to new orders
			this.store.internalAddToOrders(this);
		}
		
    }
    
    public void internalSetStore(net.pelnono.app.pos.common.dtos.MstoreDto store) {
    	$$storeResolved = true;
        if (log.isDebugEnabled() && this.store != store) { 
			log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store, store, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
    	net.pelnono.app.pos.common.dtos.MstoreDto oldStore = this.store;
        this.store = store;
        firePropertyChange("store", oldStore, store);
    }
    
    public boolean is$$storeResolved() {
		return $$storeResolved;
    }
    	
    public net.pelnono.app.pos.common.dtos.SelectionTypeItemDto getStatus() {
		checkDisposed();
    
		if (status == null && !$$statusResolved) {
			if (!$$statusResolved && entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
				$$statusResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SelectionTypeItemDto.class, "status");
				status = (net.pelnono.app.pos.common.dtos.SelectionTypeItemDto) resolver.resolve();
			}
		}
		return status;
		
    }
    
    public void setStatus(net.pelnono.app.pos.common.dtos.SelectionTypeItemDto status) {
    	checkDisposed();
		// Unlike customer and store, status is one-sided; only this field changes and no opposite
		// list is updated.
		$$statusResolved = true;
        if (log.isDebugEnabled() && this.status != status) { 
			log.debug("firePropertyChange(\"status\", {}, {}, {} ) to {} listeners", this.hashCode(), this.status, status, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
    	net.pelnono.app.pos.common.dtos.SelectionTypeItemDto oldStatus = this.status;
        this.status = status;
        firePropertyChange("status", oldStatus, status);
    }
    
    public boolean is$$statusResolved() {
		return $$statusResolved;
    }
    	
    public net.pelnono.app.pos.common.dtos.SelectionTypeItemDto getShippingType() {
		checkDisposed();
    
		if (shippingType == null && !$$shippingTypeResolved) {
			if (!$$shippingTypeResolved && entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
				$$shippingTypeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SelectionTypeItemDto.class, "shippingType");
				shippingType = (net.pelnono.app.pos.common.dtos.SelectionTypeItemDto) resolver.resolve();
			}
		}
		return shippingType;
		
    }
    
    public void setShippingType(net.pelnono.app.pos.common.dtos.SelectionTypeItemDto shippingType) {
    	checkDisposed();
		$$shippingTypeResolved = true;
        if (log.isDebugEnabled() && this.shippingType != shippingType) { 
			log.debug("firePropertyChange(\"shippingType\", {}, {}, {} ) to {} listeners", this.hashCode(), this.shippingType, shippingType, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
    	net.pelnono.app.pos.common.dtos.SelectionTypeItemDto oldShippingType = this.shippingType;
        this.shippingType = shippingType;
        firePropertyChange("shippingType", oldShippingType, shippingType);
    }
    
    public boolean is$$shippingTypeResolved() {
		return $$shippingTypeResolved;
    }
    	
    public boolean getExported() {
	if (isDisposed()) {
		log.debug("!!!!{} isDisposed!!!", this);
	}
    	return this.exported;
    }
    
    public void setExported(boolean exported) {
    	checkDisposed();
        if (log.isDebugEnabled() && this.exported != exported) { 
			log.debug("firePropertyChange(\"exported\", {}, {}, {} ) to {} listeners", this.hashCode(), (Boolean)this.exported, (Boolean)exported, this.propertyChangeSupport.getPropertyChangeListeners().length);
        }
    	Boolean oldExported = this.exported;
        this.exported = exported;
        firePropertyChange("exported", oldExported, exported);
    }
    
				
		public java.util.List<net.pelnono.app.pos.common.dtos.OrderPosDto> getPositions() {
			checkDisposed();
			// Returns a read-only view; changes must go through addToPositions,
			// removeFromPositions or setPositions.
			return java.util.Collections.unmodifiableList(internalGetPositions());
		}
		
		public java.util.List<net.pelnono.app.pos.common.dtos.OrderPosDto> internalGetPositions() {
			// Falls back to a plain ArrayList when no lazy list was installed.
			if(positions == null) {
				positions = new java.util.ArrayList<>();
			}
			return positions;
		}
		
		
		public void addToPositions(net.pelnono.app.pos.common.dtos.OrderPosDto targetDto) {
			checkDisposed();
						
			// Adds nothing to the list itself; it only calls setOrder(this) on the position.
			targetDto.setOrder(this);
		}
						
		public void removeFromPositions(net.pelnono.app.pos.common.dtos.OrderPosDto targetDto) {
			checkDisposed();
			
			// Detaches by calling setOrder(null) on the position; the list is not changed directly
			// here.
			targetDto.setOrder(null);
		}
		
		
		public void internalAddToPositions(net.pelnono.app.pos.common.dtos.OrderPosDto targetDto) {
			// In mapping mode the add is skipped entirely and no event is fired.
			if(!MappingContext.isMappingMode()) {
			java.util.List<net.pelnono.app.pos.common.dtos.OrderPosDto> oldPositions = null;
			Object oldObj = oldPositions;
			// A snapshot is taken before the change so that listeners receive an old value
			// distinct from the list that is then modified; an AbstractOppositeDtoList is copied
			// with its own copy().
			if(internalGetPositions() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) {
					oldObj = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) internalGetPositions()).copy();
			} else {
				oldObj = new java.util.ArrayList<>(internalGetPositions());
			}
			internalGetPositions().add(targetDto);
			if (log.isDebugEnabled()) { 
				log.debug("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners", this.hashCode(), oldObj, internalGetPositions(), this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The new value is the live list, not a copy.
			firePropertyChange("positions", oldObj, internalGetPositions());
			}
		}
		
		
		public void internalRemoveFromPositions(net.pelnono.app.pos.common.dtos.OrderPosDto targetDto) {
			if(!MappingContext.isMappingMode()) {
			java.util.List<net.pelnono.app.pos.common.dtos.OrderPosDto> oldPositions = null;
			Object oldObj = oldPositions;
			if(internalGetPositions() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) {
					oldObj = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) internalGetPositions()).copy();
			} else {
				oldObj = new java.util.ArrayList<>(internalGetPositions());
			}
			
			internalGetPositions().remove(targetDto);
			if (log.isDebugEnabled()) { 
				log.debug("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners", this.hashCode(), oldObj, internalGetPositions(), this.propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("positions", oldObj, internalGetPositions());
			} else {
				internalGetPositions().remove(targetDto);
			}
		}
		
		
		public void setPositions(java.util.List<OrderPosDto> positions) {
			checkDisposed();
			
			// Iterates over an array snapshot, so changes to the list while each position is
			// detached do not disturb the loop.
			OrderPosDto[] containedCopy = internalGetPositions().toArray(new OrderPosDto[this.positions.size()]);
			for (net.pelnono.app.pos.common.dtos.OrderPosDto oldDto : containedCopy) {
				this.removeFromPositions(oldDto);
			}
			
			// A null argument only clears. For example, with two positions, both receive
			// setOrder(null) and the method returns with nothing added.
			if ((Object) positions == null) {
				return;
			}
			
			for (net.pelnono.app.pos.common.dtos.OrderPosDto newDto : positions) {
				this.addToPositions(newDto);
			}
		}
		
	
	    @Override
    public void propertyChange(java.beans.PropertyChangeEvent evt) {
    	@SuppressWarnings("unused")
		Object source = evt.getSource();
		// Forwards every event to the superclass; the source is read but not used.
		super.propertyChange(evt);
    }
}
