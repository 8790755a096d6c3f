/*
 * Links a customer group head to a group type, a customer and a multi-group, and carries a
 * useFirst flag, as a data transfer object. Each of the three links is loaded from the detached
 * entity through a lazy resolver the first time it is read, and is marked resolved once loaded or
 * set. The customer and multi-group setters also update the opposite side, removing this head from
 * the old target's list and adding it to the new one. The type link has no opposite list. Setters
 * fire property change events and throw once the object is disposed.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class CustomerGroupHeadDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
   private static Logger log = LoggerFactory.getLogger(CustomerGroupHeadDto.class);
   @DomainReference
  @FilterDepth(
    	 depth=0
  )
   private CustomerGroupTypeDto type;
   /**
    * Marks the type link as loaded or set, so a null type is not looked up again.
    */
   @Hidden
   private boolean $$typeResolved;
   @DomainReference
  @FilterDepth(
    	 depth=0
  )
   private McustomerDto customer;
   @Hidden
   private boolean $$customerResolved;
   @DomainReference
  @FilterDepth(
    	 depth=0
  )
   private CustomerMultiGroupDto multiGroup;
   @Hidden
   private boolean $$multiGroupResolved;
   /**
    * Plain flag with no lazy loading; it defaults to false.
    */
   private boolean useFirst;
   public CustomerGroupHeadDto() {
      	super();
      	installLazyCollections();
   }

   
   

   	/**
   	 * This class has no to-many lists of its own, so only the base class's lazy collections are
   	 * installed.
   	 */
   	@Override
   	protected void installLazyCollections(){
      	super.installLazyCollections();
   	}
   	   
   private void checkDisposed(){
      if(isDisposed()){
      	throw new RuntimeException("Object already disposed: " + this);
      }
   }
   
   @Override
   @Dispose
   public  void dispose() {
      if (isDisposed()) {
      	return;
      }
      super.dispose();
   }
   
   public CustomerGroupTypeDto getType() {
   		checkDisposed();
   		if(!$$typeResolved && type == null){
         
	// Loading is tried only when a detached entity exists and no mapping toward the entity is
	// under way; a null result stays null with no further lookup.
	if (!this.$$typeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
      	$$typeResolved = true;
      	LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CustomerGroupTypeDto.class, "type");
      	type = (CustomerGroupTypeDto) resolver.resolve();
      }
      return type;
		}
		else {
      return this.type;
       }
   		
   }
   
   public void setType(CustomerGroupTypeDto type){
   	checkDisposed();
   	// Marking the link resolved first means even setType(null) stops any later lazy load, so
   	// getType then returns null.
   	this.$$typeResolved = true;
   	if (log.isDebugEnabled() && this.type != type) {
   		log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "type", hashCode(), this.type, type, this.propertyChangeSupport.getPropertyChangeListeners().length);
   	}
   
   	CustomerGroupTypeDto oldType = this.type;
    this.type = type;
        firePropertyChange("type", oldType, type);
   	
   	
   }
   
   public boolean is$$typeResolved() {
      return $$typeResolved;
   }

   public McustomerDto getCustomer() {
   		checkDisposed();
   		if(!$$customerResolved && customer == null){
         
	if (!this.$$customerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
      	$$customerResolved = true;
      	LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), McustomerDto.class, "customer");
      	customer = (McustomerDto) resolver.resolve();
      }
      return customer;
		}
		else {
      return this.customer;
       }
   		
   }
   
   public void setCustomer(McustomerDto customer){
   	checkDisposed();
   	//check if resolved to prevent loading in internal set
   	if(customer == null && !this.$$customerResolved){
      	getCustomer();
   	}
   	// Example: moving a head from customer C1 to C2 calls C1.internalRemoveFromGroupheads, stores
   	// C2, then calls C2.internalAddToGroupheads, so each customer's list matches the link.
   	if(this.customer != null){
   		this.customer.internalRemoveFromGroupheads(this);
   	}
   	
   	internalSetCustomer(customer);
   	if(this.customer != null){
   		this.customer.internalAddToGroupheads(this);
   	}
   }
   /**
    * Stores the link, marks it resolved and fires the event without touching any customer's list.
    */
   public void internalSetCustomer(McustomerDto customer) {
   		this.$$customerResolved = true;
   		if (log.isDebugEnabled() && this.customer != customer) {
   			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "customer", hashCode(), this.customer, customer, this.propertyChangeSupport.getPropertyChangeListeners().length);
   		}
   
   		McustomerDto oldCustomer = this.customer;
      this.customer = customer;
        firePropertyChange("customer", oldCustomer, customer);
      
   }
   
   
   public boolean is$$customerResolved() {
      return $$customerResolved;
   }

   public CustomerMultiGroupDto getMultiGroup() {
   		checkDisposed();
   		if(!$$multiGroupResolved && multiGroup == null){
         
	if (!this.$$multiGroupResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
      	$$multiGroupResolved = true;
      	LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CustomerMultiGroupDto.class, "multiGroup");
      	multiGroup = (CustomerMultiGroupDto) resolver.resolve();
      }
      return multiGroup;
		}
		else {
      return this.multiGroup;
       }
   		
   }
   
   public void setMultiGroup(CustomerMultiGroupDto multiGroup){
   	checkDisposed();
   	//check if resolved to prevent loading in internal set
   	if(multiGroup == null && !this.$$multiGroupResolved){
      	getMultiGroup();
   	}
   	// Uses the same detach, store and attach order as setCustomer, applied to the multi-group's
   	// heads list.
   	if(this.multiGroup != null){
   		this.multiGroup.internalRemoveFromHeads(this);
   	}
   	
   	internalSetMultiGroup(multiGroup);
   	if(this.multiGroup != null){
   		this.multiGroup.internalAddToHeads(this);
   	}
   }
   public void internalSetMultiGroup(CustomerMultiGroupDto multiGroup) {
   		this.$$multiGroupResolved = true;
   		if (log.isDebugEnabled() && this.multiGroup != multiGroup) {
   			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "multiGroup", hashCode(), this.multiGroup, multiGroup, this.propertyChangeSupport.getPropertyChangeListeners().length);
   		}
   
   		CustomerMultiGroupDto oldMultiGroup = this.multiGroup;
      this.multiGroup = multiGroup;
        firePropertyChange("multiGroup", oldMultiGroup, multiGroup);
      
   }
   
   
   public boolean is$$multiGroupResolved() {
      return $$multiGroupResolved;
   }

   public boolean getUseFirst() {
    	// Logs instead of throwing when the object is disposed.
    	if (isDisposed()){
      		log.debug("!!!!{} isDisposed!!!", this);
      	}
      
		return useFirst;
		
   }
   
   public void setUseFirst(boolean useFirst){
   	checkDisposed();
   	if (log.isDebugEnabled() && this.useFirst != useFirst) {
   		log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "useFirst", hashCode(), this.useFirst, useFirst, this.propertyChangeSupport.getPropertyChangeListeners().length);
   	}
   
   	// Boxed so that the primitive old value can be passed as an object in the change event.
   	Boolean oldUseFirst = this.useFirst;
    this.useFirst = useFirst;
        firePropertyChange("useFirst", oldUseFirst, useFirst);
   	
   	
   }
   
   /**
    * Passes events from observed objects to the base class unchanged.
    */
   @Override
   public void propertyChange(PropertyChangeEvent evt) {
   	evt.getSource();
   	super.propertyChange(evt);
   
   }
}
