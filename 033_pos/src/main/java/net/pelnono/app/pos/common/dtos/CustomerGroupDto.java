/*
 * Holds a customer group as a data transfer object with three plain text properties, a
 * self-referencing master link and three to-many lists: member groups, customers and group-set
 * entries. Each setter stores the value and then fires a property change event. Setters throw once
 * the object is disposed, while the plain getters only log. The master link is loaded from the
 * detached entity through a lazy resolver the first time it is read, and setMaster keeps the old
 * and new master's members lists in step with it. The public add and remove methods for each list
 * go through the child's own setter. The internal add and remove methods change the list and,
 * outside mapping mode, fire an event that carries a snapshot of the old contents.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Inherits getId, getMappingContext, entityDetached, propertyChangeSupport, firePropertyChange and
 * the dispose state from BaseUUIDDto.
 */
@IsDto
public class CustomerGroupDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
   /**
    * Shared by all instances and used only for debug output.
    */
   private static Logger log = LoggerFactory.getLogger(CustomerGroupDto.class);
   /**
    * Marked as the domain key with rank 0, but the setter applies no validation, so it accepts
    * null and values that other groups already use.
    */
   @DomainKey(rank=0)
   private String name;
   private String grouping;
   
   private String groupId;
   /**
    * Parent group in a self-referencing hierarchy; null means either no parent or not yet loaded,
    * and $$masterResolved tells the two apart.
    */
   @DomainReference
  @FilterDepth(
    	 depth=0
  )
   private CustomerGroupDto master;
   /**
    * Set once a lazy load has been attempted or a value has been set, so getMaster stops resolving
    * after that.
    */
   @Hidden
   private boolean $$masterResolved;
   /**
    * Child groups whose master is this group; the constructor replaces it with a lazy list keyed
    * on master.id.
    */
   @DomainReference
  @FilterDepth(
    	 depth=0
  )
   private java.util.List<CustomerGroupDto> members;
   /**
    * Customers pointing at this group; the constructor replaces it with a lazy list keyed on
    * customerGroup.id.
    */
   @DomainReference
  @FilterDepth(
    	 depth=0
  )
   private java.util.List<McustomerDto> customers;
   /**
    * Group-set entries pointing at this group; the constructor replaces it with a lazy list keyed
    * on cgroup.id.
    */
   @DomainReference
  @FilterDepth(
    	 depth=0
  )
   private java.util.List<CustomerGroupMemberDto> groupset;
   public CustomerGroupDto() {
      	super();
      	// Runs after super() so that the inherited mapping context read by installLazyCollections
      	// is already in place.
      	installLazyCollections();
   }

   
   

   	// the to-many lists are loaded lazily through the opposite reference to this dto's id
   	@Override
   	protected void installLazyCollections(){
      	super.installLazyCollections();
// The id is handed over as a supplier, so it is read when the supplier is called rather than fixed
// here. The intersection cast makes the lambda Serializable along with the dto.
members = new OppositeDtoList(getMappingContext(), CustomerGroupDto.class, "master.id", (Supplier<Object> & Serializable)()->{return getId();}, this);
customers = new OppositeDtoList(getMappingContext(), McustomerDto.class, "customerGroup.id", (Supplier<Object> & Serializable)()->{return getId();}, this);
groupset = new OppositeDtoList(getMappingContext(), CustomerGroupMemberDto.class, "cgroup.id", (Supplier<Object> & Serializable)()->{return getId();}, this);
   	}
   	   
   /**
    * Guards the setters, getMaster and the list getters, so a change or list read after dispose
    * throws.
    */
   private void checkDisposed(){
      if(isDisposed()){
      	throw new RuntimeException("Object already disposed: " + this);
      }
   }
   
   @Override
   @Dispose
   public  void dispose() {
      // A repeated dispose returns early, so super.dispose runs at most once.
      if (isDisposed()) {
      	return;
      }
      super.dispose();
   }
   
   public String getName() {
    	// Reading a disposed object is tolerated and only logged, unlike the setters.
    	if (isDisposed()){
      		log.debug("!!!!{} isDisposed!!!", this);
      	}
      
		return name;
		
   }
   
   public void setName(String name){
   	checkDisposed();
   	// Compares references rather than equals, so an equal but distinct string is still logged;
   	// firePropertyChange is called whatever this comparison gives.
   	if (log.isDebugEnabled() && this.name != name) {
   		log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "name", hashCode(), this.name, name, this.propertyChangeSupport.getPropertyChangeListeners().length);
   	}
   
   	String oldName = this.name;
    this.name = name;
        firePropertyChange("name", oldName, name);
   	
   	
   }
   public String getGrouping() {
    	if (isDisposed()){
      		log.debug("!!!!{} isDisposed!!!", this);
      	}
      
		return grouping;
		
   }
   
   public void setGrouping(String grouping){
   	checkDisposed();
   	if (log.isDebugEnabled() && this.grouping != grouping) {
   		log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "grouping", hashCode(), this.grouping, grouping, this.propertyChangeSupport.getPropertyChangeListeners().length);
   	}
   
   	String oldGrouping = this.grouping;
    this.grouping = grouping;
        firePropertyChange("grouping", oldGrouping, grouping);
   	
   	
   }
   public String getGroupId() {
    	if (isDisposed()){
      		log.debug("!!!!{} isDisposed!!!", this);
      	}
      
		return groupId;
		
   }
   
   public void setGroupId(String groupId){
   	checkDisposed();
   	if (log.isDebugEnabled() && this.groupId != groupId) {
   		log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "groupId", hashCode(), this.groupId, groupId, this.propertyChangeSupport.getPropertyChangeListeners().length);
   	}
   
   	String oldGroupId = this.groupId;
    this.groupId = groupId;
        firePropertyChange("groupId", oldGroupId, groupId);
   	
   	
   }
   public CustomerGroupDto getMaster() {
   		checkDisposed();
   		// Only an unresolved null link triggers loading; once the link is resolved or set, the
   		// field is returned as is.
   		if(!$$masterResolved && master == null){
         
	// Loading needs the detached entity and is skipped while mapping toward the entity. The flag
	// is set before resolving, so a null result is not looked up again, but a dto without a
	// detached entity stays unresolved and tries again on the next call.
	if (!this.$$masterResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
      	$$masterResolved = true;
      	LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CustomerGroupDto.class, "master");
      	master = (CustomerGroupDto) resolver.resolve();
      }
      return master;
		}
		else {
      return this.master;
       }
   		
   }
   
   public void setMaster(CustomerGroupDto master){
   	checkDisposed();
   	//check if resolved to prevent loading in internal set
   	if(master == null && !this.$$masterResolved){
      	// Example: group A, whose master B has not been loaded yet, gets setMaster(null);
      	// getMaster loads B, so the next step removes A from B's members before the link is
      	// cleared.
      	getMaster();
   	}
   	// The old master drops this group before the link moves and the new master adds it afterwards,
   	// so both sides agree.
   	if(this.master != null){
   		this.master.internalRemoveFromMembers(this);
   	}
   	
   	internalSetMaster(master);
   	if(this.master != null){
   		this.master.internalAddToMembers(this);
   	}
   }
   /**
    * Stores the link and marks it resolved without touching any members list; setMaster calls it
    * only after the old master's list has been handled.
    */
   public void internalSetMaster(CustomerGroupDto master) {
   		this.$$masterResolved = true;
   		if (log.isDebugEnabled() && this.master != master) {
   			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "master", hashCode(), this.master, master, this.propertyChangeSupport.getPropertyChangeListeners().length);
   		}
   
   		CustomerGroupDto oldMaster = this.master;
      this.master = master;
        firePropertyChange("master", oldMaster, master);
      
   }
   
   
   public boolean is$$masterResolved() {
      return $$masterResolved;
   }

   /**
    * Read-only view; changes go through addToMembers and removeFromMembers so that the master link
    * and this list stay in step.
    */
   public java.util.List<CustomerGroupDto> getMembers() {
   		checkDisposed();
		
		return java.util.Collections.unmodifiableList(internalGetMembers());
      
      
   }
   
   /**
    * Falls back to an empty ArrayList if no list is set. It returns the live list, so callers can
    * change it without any event firing.
    */
   public java.util.List<CustomerGroupDto> internalGetMembers(){
      if (members == null) {
      	members = new java.util.ArrayList<>();
      }
      return members;
   }
   
   
   
      /**
       * Delegates to the child's setMaster, which first removes the child from its current master.
       * A group already under this master is therefore removed and added again rather than listed
       * twice.
       */
      public void addToMembers(CustomerGroupDto customerGroupDto){
   	checkDisposed();
   	customerGroupDto.setMaster(this);
   }
   /**
    * Clears the child's master, and setMaster in turn removes the child from this list.
    */
   public void removeFromMembers(CustomerGroupDto customerGroupDto){
   	checkDisposed();
   	customerGroupDto.setMaster(null);
   }
   public void internalAddToMembers(CustomerGroupDto customerGroupDto){
      // In mapping mode nothing is added at all, while the removal counterpart below still removes
      // silently.
      if (!MappingContext.isMappingMode()) {
		   java.util.List<CustomerGroupDto> oldList = null;
         Object oldValue;
      
      	// The old value is a snapshot taken before the change, so listeners receive two distinct
      	// lists: copy() for the lazy list, a plain ArrayList copy otherwise.
      	if(internalGetMembers() instanceof AbstractOppositeDtoList) {
      		oldValue = ((AbstractOppositeDtoList)internalGetMembers()).copy();
         } else {
      		oldValue = new java.util.ArrayList<>(internalGetMembers());
         }
         
			internalGetMembers().add(customerGroupDto);
			
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners","members", hashCode(), oldValue, this.members, propertyChangeSupport.getPropertyChangeListeners().length);
				
			}

         firePropertyChange("members", oldValue, internalGetMembers());
		}
   }
   
   public void internalRemoveFromMembers(CustomerGroupDto customerGroupDto){
     	if (!MappingContext.isMappingMode()) {
		   java.util.List<CustomerGroupDto> oldList = null;
         Object oldValue;
       
       	if(internalGetMembers() instanceof AbstractOppositeDtoList) {
      		oldValue = ((AbstractOppositeDtoList)internalGetMembers()).copy();
         } else {
      		oldValue = new java.util.ArrayList<>(internalGetMembers());
         }
         
			internalGetMembers().remove(customerGroupDto);
			
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners","members", hashCode(), oldValue, this.members, propertyChangeSupport.getPropertyChangeListeners().length);
				
			}

         firePropertyChange("members", oldValue, internalGetMembers());
		} else {
			internalGetMembers().remove(customerGroupDto);
      }
   }
   
   
   public void setMembers(java.util.List<CustomerGroupDto> members) {
   	checkDisposed();
   	// Iterates over an array copy because each removal goes back through internalRemoveFromMembers
   	// and shrinks the live list.
   	for (CustomerGroupDto dto : internalGetMembers().toArray(new CustomerGroupDto[this.members.size()])) {
   		removeFromMembers(dto);
   	}
   	
   	// A null argument leaves the group with no members.
   	if (members == null) {
   		return;
   	}
   	
   	// Each entry is linked through addToMembers, so it is first detached from any other master.
   	for (CustomerGroupDto dto : members) {
   		addToMembers(dto);
   	}
   	
   }
   
   public java.util.List<McustomerDto> getCustomers() {
   		checkDisposed();
		
		return java.util.Collections.unmodifiableList(internalGetCustomers());
      
      
   }
   
   public java.util.List<McustomerDto> internalGetCustomers(){
      if (customers == null) {
      	customers = new java.util.ArrayList<>();
      }
      return customers;
   }
   
   
   
      /**
       * Delegates to the customer's setCustomerGroup instead of editing this list directly.
       */
      public void addToCustomers(McustomerDto mcustomerDto){
   	checkDisposed();
   	mcustomerDto.setCustomerGroup(this);
   }
   public void removeFromCustomers(McustomerDto mcustomerDto){
   	checkDisposed();
   	mcustomerDto.setCustomerGroup(null);
   }
   /**
    * Uses the same snapshot-then-add pattern as internalAddToMembers, applied to the customers
    * list.
    */
   public void internalAddToCustomers(McustomerDto mcustomerDto){
      if (!MappingContext.isMappingMode()) {
		   java.util.List<McustomerDto> oldList = null;
         Object oldValue;
      
      	if(internalGetCustomers() instanceof AbstractOppositeDtoList) {
      		oldValue = ((AbstractOppositeDtoList)internalGetCustomers()).copy();
         } else {
      		oldValue = new java.util.ArrayList<>(internalGetCustomers());
         }
         
			internalGetCustomers().add(mcustomerDto);
			
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners","customers", hashCode(), oldValue, this.customers, propertyChangeSupport.getPropertyChangeListeners().length);
				
			}

         firePropertyChange("customers", oldValue, internalGetCustomers());
		}
   }
   
   public void internalRemoveFromCustomers(McustomerDto mcustomerDto){
     	if (!MappingContext.isMappingMode()) {
		   java.util.List<McustomerDto> oldList = null;
         Object oldValue;
       
       	if(internalGetCustomers() instanceof AbstractOppositeDtoList) {
      		oldValue = ((AbstractOppositeDtoList)internalGetCustomers()).copy();
         } else {
      		oldValue = new java.util.ArrayList<>(internalGetCustomers());
         }
         
			internalGetCustomers().remove(mcustomerDto);
			
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners","customers", hashCode(), oldValue, this.customers, propertyChangeSupport.getPropertyChangeListeners().length);
				
			}

         firePropertyChange("customers", oldValue, internalGetCustomers());
		} else {
			internalGetCustomers().remove(mcustomerDto);
      }
   }
   
   
   /**
    * Uses the same clear-then-add order as setMembers; passing null only unlinks all current
    * customers.
    */
   public void setCustomers(java.util.List<McustomerDto> customers) {
   	checkDisposed();
   	for (McustomerDto dto : internalGetCustomers().toArray(new McustomerDto[this.customers.size()])) {
   		removeFromCustomers(dto);
   	}
   	
   	if (customers == null) {
   		return;
   	}
   	
   	for (McustomerDto dto : customers) {
   		addToCustomers(dto);
   	}
   	
   }
   
   public java.util.List<CustomerGroupMemberDto> getGroupset() {
   		checkDisposed();
		
		return java.util.Collections.unmodifiableList(internalGetGroupset());
      
      
   }
   
   public java.util.List<CustomerGroupMemberDto> internalGetGroupset(){
      if (groupset == null) {
      	groupset = new java.util.ArrayList<>();
      }
      return groupset;
   }
   
   
   
      /**
       * Delegates to the entry's setCgroup rather than editing groupset here.
       */
      public void addToGroupset(CustomerGroupMemberDto customerGroupMemberDto){
   	checkDisposed();
   	customerGroupMemberDto.setCgroup(this);
   }
   public void removeFromGroupset(CustomerGroupMemberDto customerGroupMemberDto){
   	checkDisposed();
   	customerGroupMemberDto.setCgroup(null);
   }
   public void internalAddToGroupset(CustomerGroupMemberDto customerGroupMemberDto){
      if (!MappingContext.isMappingMode()) {
		   java.util.List<CustomerGroupMemberDto> oldList = null;
         Object oldValue;
      
      	if(internalGetGroupset() instanceof AbstractOppositeDtoList) {
      		oldValue = ((AbstractOppositeDtoList)internalGetGroupset()).copy();
         } else {
      		oldValue = new java.util.ArrayList<>(internalGetGroupset());
         }
         
			internalGetGroupset().add(customerGroupMemberDto);
			
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners","groupset", hashCode(), oldValue, this.groupset, propertyChangeSupport.getPropertyChangeListeners().length);
				
			}

         firePropertyChange("groupset", oldValue, internalGetGroupset());
		}
   }
   
   public void internalRemoveFromGroupset(CustomerGroupMemberDto customerGroupMemberDto){
     	if (!MappingContext.isMappingMode()) {
		   java.util.List<CustomerGroupMemberDto> oldList = null;
         Object oldValue;
       
       	if(internalGetGroupset() instanceof AbstractOppositeDtoList) {
      		oldValue = ((AbstractOppositeDtoList)internalGetGroupset()).copy();
         } else {
      		oldValue = new java.util.ArrayList<>(internalGetGroupset());
         }
         
			internalGetGroupset().remove(customerGroupMemberDto);
			
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners","groupset", hashCode(), oldValue, this.groupset, propertyChangeSupport.getPropertyChangeListeners().length);
				
			}

         firePropertyChange("groupset", oldValue, internalGetGroupset());
		} else {
			internalGetGroupset().remove(customerGroupMemberDto);
      }
   }
   
   
   /**
    * Example: a group holding entries E1 and E2 that is given [E2, E3] first unlinks E1 and E2
    * through setCgroup(null), then links E2 and E3 through setCgroup(this).
    */
   public void setGroupset(java.util.List<CustomerGroupMemberDto> groupset) {
   	checkDisposed();
   	for (CustomerGroupMemberDto dto : internalGetGroupset().toArray(new CustomerGroupMemberDto[this.groupset.size()])) {
   		removeFromGroupset(dto);
   	}
   	
   	if (groupset == null) {
   		return;
   	}
   	
   	for (CustomerGroupMemberDto dto : groupset) {
   		addToGroupset(dto);
   	}
   	
   }
   
   /**
    * Passes events from observed objects to the base class; nothing in this class reacts to them.
    */
   @Override
   public void propertyChange(PropertyChangeEvent evt) {
   	evt.getSource();
   	super.propertyChange(evt);
   
   }
}
