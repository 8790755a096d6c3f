/*
 * Holds one link between a customer DTO and an exclusive product group DTO, plus a num string and
 * a validFrom/validTo date pair. Each reference is loaded lazily: its getter fills the field once
 * from the inherited detached entity through a LazyManyToOneResolver, and a per-reference flag
 * records that loading already ran. Setters keep both ends in step. They remove this object from
 * the old target's collection, store the new value through the internal setter, then add it to the
 * new target's collection. Every setter refuses to run after dispose() and passes old and new
 * values to the inherited firePropertyChange.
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
public class CustomersExclusiveGroupDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(CustomersExclusiveGroupDto.class);
	
	@DomainReference
	@FilterDepth(depth=0)
	private McustomerDto customer;
	
	/**Hidden field to check, if the get method has been executed before*/
	@Hidden
	private boolean $$customerResolved;
	
	@DomainReference
	@FilterDepth(depth=0)
	private ExclusiveProductGroupDto egroup;
	
	/**Hidden field to check, if the get method has been executed before*/
	@Hidden
	private boolean $$egroupResolved;

	private String num;

	private java.util.Date validFrom;

	private java.util.Date validTo;

	
	
	public CustomersExclusiveGroupDto(){
		installLazyCollections();		
	}
	
	@Override
	protected void installLazyCollections(){
		super.installLazyCollections();
	}	
	
	/**
	 * Guard used by both reference getters and every setter: once isDisposed() reports true, it
	 * throws a RuntimeException naming this object.
	 */
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose(){
		// The early return keeps a repeated dispose() from reaching the superclass a second time.
		if(isDisposed()){
			return;
		}
		
		super.dispose();
	}	
			

	public McustomerDto getCustomer(){
		checkDisposed();
		if(!$$customerResolved && customer == null) {
			
			// Loads only when a detached entity exists and the mapping context is not mapping
			// toward the entity. The flag is set before resolve(), so the resolver runs at most
			// once even if it yields null. With no detached entity the flag stays false, and a
			// later call tries again.
			if(!$$customerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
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
			// Loading first matters when clearing: with the field unloaded, the old customer would
			// be unknown and would keep this object in its exclusives collection.
			if(customer == null && !$$customerResolved){
				//force resolving of this reference
				getCustomer();
			}
			if (this.customer != null) {
				this.customer.internalRemoveFromExclusives(this);
			}
			internalSetCustomer(customer);
			if (this.customer != null) {
				this.customer.internalAddToExclusives(this);
			}
	}
	
	
	// BI-DIRECTIONAL
	
	public void internalSetCustomer(McustomerDto customer) {
		// Marking the reference resolved stops a later getCustomer() from replacing the assigned
		// value, null included, with a lazily loaded one. The customer's collection is left alone
		// here, so the other end can call this without looping back.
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
	
	
	public ExclusiveProductGroupDto getEgroup(){
		checkDisposed();
		if(!$$egroupResolved && egroup == null) {
			
			if(!$$egroupResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$egroupResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),entityDetached,this.getClass(),ExclusiveProductGroupDto.class,"egroup");
				this.egroup = (ExclusiveProductGroupDto) resolver.resolve();
			}
			
			return egroup;
		}else{
			return egroup;		
		}	
	}
	
	public void setEgroup(ExclusiveProductGroupDto egroup){
			checkDisposed();
			// Same sequence as setCustomer, with the group's customers collection as the other
			// end.
			if(egroup == null && !$$egroupResolved){
				//force resolving of this reference
				getEgroup();
			}
			if (this.egroup != null) {
				this.egroup.internalRemoveFromCustomers(this);
			}
			internalSetEgroup(egroup);
			if (this.egroup != null) {
				this.egroup.internalAddToCustomers(this);
			}
	}
	
	
	// BI-DIRECTIONAL
	
	public void internalSetEgroup(ExclusiveProductGroupDto egroup) {
		$$egroupResolved = true;
		if (log.isDebugEnabled() && this.egroup != egroup) {
			log.debug("firePropertyChange(\"{}\", {}, {}, {} ) to {} listeners", "egroup", this.hashCode(), this.egroup, egroup, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		ExclusiveProductGroupDto oldEgroup = this.egroup;
		this.egroup = egroup;
		
		firePropertyChange("egroup", oldEgroup, egroup);
	}
	
	/**
	 * Getter to read whether get method has been been executed or not
	 */
	public boolean is$$egroupResolved() {
		return $$egroupResolved;
	}
	

	public String getNum() {
		return num;
	}

	/**
	 * The plain attribute setters fire old and new values, while their getters read the field
	 * without a disposed check.
	 */
	public void setNum(String num) {
		checkDisposed();
		String oldNum = this.num;
		this.num = num;
		firePropertyChange("num", oldNum, num);
	}

	public java.util.Date getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(java.util.Date validFrom) {
		checkDisposed();
		java.util.Date oldValidFrom = this.validFrom;
		this.validFrom = validFrom;
		firePropertyChange("validFrom", oldValidFrom, validFrom);
	}

	public java.util.Date getValidTo() {
		return validTo;
	}

	public void setValidTo(java.util.Date validTo) {
		checkDisposed();
		java.util.Date oldValidTo = this.validTo;
		this.validTo = validTo;
		firePropertyChange("validTo", oldValidTo, validTo);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}
}
