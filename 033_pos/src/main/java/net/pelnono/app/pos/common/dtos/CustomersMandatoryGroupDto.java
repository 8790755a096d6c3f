/*
 * Links a customer DTO to a mandatory supplement group DTO and carries a conditional boolean. Both
 * references are lazy: each getter fills its field once from the inherited detached entity through
 * a LazyManyToOneResolver and sets a matching resolved flag. Setters keep the two ends consistent.
 * They leave the old target's collection (mandatories for the customer, customers for the group),
 * assign through the internal setter, then join the new target's collection. Setters throw once
 * the object is disposed, and every change is passed to the inherited firePropertyChange.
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

@SuppressWarnings("all")
@IsDto
public class CustomersMandatoryGroupDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(CustomersMandatoryGroupDto.class);
	
	@DomainReference
	@FilterDepth(depth=0)
	private McustomerDto customer;
	
	/**Hidden field to check, if the get method has been executed before*/
	@Hidden
	private boolean $$customerResolved;
	
	@DomainReference
	@FilterDepth(depth=0)
	private MandatorySupplementGroupDto sgroup;
	
	/**Hidden field to check, if the get method has been executed before*/
	@Hidden
	private boolean $$sgroupResolved;
	
	private boolean conditional;
	
	
	public CustomersMandatoryGroupDto(){
		installLazyCollections();		
	}
	
	@Override
	protected void installLazyCollections(){
		super.installLazyCollections();
	}	
	
	/**
	 * Throws a RuntimeException naming this object once isDisposed() is true; both reference
	 * getters and all setters call it first.
	 */
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose(){
		if(isDisposed()){
			return;
		}
		
		super.dispose();
	}	
			

	public McustomerDto getCustomer(){
		checkDisposed();
		// Returns the field directly when it is already set or an earlier load ran; only an unset,
		// unloaded reference reaches the resolver.
		if(!$$customerResolved && customer == null) {
			
			if(!$$customerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// Setting the flag before resolve() allows one attempt per instance, even when the
				// resolver returns null.
				$$customerResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),entityDetached,this.getClass(),McustomerDto.class,"customer");
				this.customer = (McustomerDto) resolver.resolve();
			}
			
			return customer;
		}else{
			return customer;		
		}	
	}
	
	public void setCustomer(McustomerDto customer){
			checkDisposed();
			// Clearing an unloaded reference loads it first, so the old customer can be found and
			// this object removed from its mandatories. A non-null argument skips this step, and
			// the removal then acts on whatever the field already holds.
			if(customer == null && !$$customerResolved){
				//force resolving of this reference
				getCustomer();
			}
			if (this.customer != null) {
				this.customer.internalRemoveFromMandatories(this);
			}
			internalSetCustomer(customer);
			if (this.customer != null) {
				this.customer.internalAddToMandatories(this);
			}
	}
	
	
	// BI-DIRECTIONAL
	
	public void internalSetCustomer(McustomerDto customer) {
		// Assigns without touching the customer's mandatories collection and marks the reference
		// resolved, so the lazy loader will not overwrite it.
		$$customerResolved = true;
		if (log.isDebugEnabled() && this.customer != customer) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "customer", this.hashCode(), this.customer, customer, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		McustomerDto oldCustomer = this.customer;
		this.customer = customer;
		
		firePropertyChange("customer", oldCustomer, customer);
	}
	
	/**
	 * Getter to read whether get method has been been executed or not
	 */
	public boolean is$$customerResolved() {
		return $$customerResolved;
	}
	
	
	public MandatorySupplementGroupDto getSgroup(){
		checkDisposed();
		if(!$$sgroupResolved && sgroup == null) {
			
			if(!$$sgroupResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$sgroupResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),entityDetached,this.getClass(),MandatorySupplementGroupDto.class,"sgroup");
				this.sgroup = (MandatorySupplementGroupDto) resolver.resolve();
			}
			
			return sgroup;
		}else{
			return sgroup;		
		}	
	}
	
	public void setSgroup(MandatorySupplementGroupDto sgroup){
			checkDisposed();
			// Mirrors setCustomer: load when clearing, leave the old group's customers, assign,
			// then join the new group's customers.
			if(sgroup == null && !$$sgroupResolved){
				//force resolving of this reference
				getSgroup();
			}
			if (this.sgroup != null) {
				this.sgroup.internalRemoveFromCustomers(this);
			}
			internalSetSgroup(sgroup);
			if (this.sgroup != null) {
				this.sgroup.internalAddToCustomers(this);
			}
	}
	
	
	// BI-DIRECTIONAL
	
	public void internalSetSgroup(MandatorySupplementGroupDto sgroup) {
		$$sgroupResolved = true;
		if (log.isDebugEnabled() && this.sgroup != sgroup) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "sgroup", this.hashCode(), this.sgroup, sgroup, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		MandatorySupplementGroupDto oldSgroup = this.sgroup;
		this.sgroup = sgroup;
		
		firePropertyChange("sgroup", oldSgroup, sgroup);
	}
	
	/**
	 * Getter to read whether get method has been been executed or not
	 */
	public boolean is$$sgroupResolved() {
		return $$sgroupResolved;
	}
	
	
	public boolean getConditional(){
		// Unlike the setter, a read after dispose only logs at debug level and still returns the
		// stored value.
		if(isDisposed())
		{
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.conditional;
		
	}
	
	public void setConditional(boolean conditional){
		checkDisposed();
		
		if (log.isDebugEnabled() && this.conditional != conditional) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "conditional", this.hashCode(), this.conditional, conditional, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is held as a Boolean. Changing false to true hands false as old and true
		// as new to the fire call, which runs even when the value is unchanged.
		Boolean oldConditional = this.conditional;
		this.conditional = conditional;
		firePropertyChange("conditional", oldConditional, conditional);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}
}
