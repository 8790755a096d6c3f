/*
 * Holds one claim entry of a cash selection as a bindable DTO with three many-to-one links: to a
 * CashSelectionDto, to a ClaimDto and to a CashPositionDto held as targep. It also carries a
 * nullable Double amount, an enabled flag, int type and status values and a register string. Each
 * link getter loads its target once, lazily, through LazyManyToOneResolver from the detached
 * entity, guarded by its own $$...Resolved flag. Each link setter calls an internalRemoveFrom...
 * method on the old target, stores the new value through its internalSet method, then calls an
 * internalAddTo... method on the new target. Every setter checks disposal and fires a property
 * change.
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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class ClaimSelectionDto extends BaseUUIDDto implements IDto, Serializable,PropertyChangeListener {
	
	private static Logger log = LoggerFactory.getLogger(ClaimSelectionDto.class);
	
	@DomainReference
	@FilterDepth(depth=0)
	private CashSelectionDto selection;
	
	@Hidden
	private boolean $$selectionResolved;
	
	@DomainReference
	@FilterDepth(depth=0)
	private ClaimDto claim;
	
	@Hidden
	private boolean $$claimResolved;
	
	/**
	 * The pattern follows java.text.DecimalFormat syntax, under which 1234.5 would read 1,234.50
	 * and 0.5 would read 0.50.
	 */
	@Properties(
		properties = {
			@Property(key="decimalformat", value="###,##0.00")
		}
	)
	private Double amount;
	
	@DomainReference
	@FilterDepth(depth=0)
	private CashPositionDto targep;
	
	@Hidden
	private boolean $$targepResolved;
	
	private boolean enabled;
	
	private int type;
	
	private int status;
	
	private String register;
	
	public ClaimSelectionDto() {
		super();
		// install lazy coll handler
		installLazyCollections();
	}
	
	/**
	 * installs lazy collections and invoke {@link #installLazyCollections()} on collected dtos.
	 */
	protected void installLazyCollections(){
		super.installLazyCollections();
	}
	
	private void checkDisposed(){
		// Guards all setters and the three link getters; the scalar getters skip it.
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	public void dispose() {
		// Repeated calls return here and do not run super.dispose again.
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public CashSelectionDto getSelection() {
		checkDisposed();
		
		if(!$$selectionResolved && this.selection == null){
			// A null entityDetached leaves the flag false, so resolution can still happen on a
			// later call.
			if(!$$selectionResolved && entityDetached != null && !getMappingContext().isToEntityMapping()){
				
						// Setting the flag first means a null result from the resolver is kept,
						// not retried.
						$$selectionResolved = true;
						// find the entity for the detached mapped entity
				
						LazyManyToOneResolver lazyResolver = new LazyManyToOneResolver(
									getMappingContext(), 
									this.entityDetached, 
									this.getClass(), 
									CashSelectionDto.class, 
									"selection");
						this.selection = (CashSelectionDto) lazyResolver.resolve();
			}
			
			return selection;
		} else {
				return selection;
		}
	}
	
	public void setSelection(CashSelectionDto selection) {
		checkDisposed();
		// Clearing an unresolved selection loads it first, so the previous selection still
		// receives internalRemoveFromClaims.
		if (selection == null && !$$selectionResolved) {
			getSelection();
		}
		
		// Example: switching from selection S1 to S2 calls S1.internalRemoveFromClaims, stores S2
		// and fires the change, then calls S2.internalAddToClaims.
		if (this.selection != null) {
			this.selection.internalRemoveFromClaims(this);
		}
		internalSetSelection(selection);
		if (this.selection != null) {
			this.selection.internalAddToClaims(this);
		}
		
		
		
	}
	
	/**
	 * Stores the link without calling back into the selection and marks it resolved, so
	 * getSelection stops resolving afterwards.
	 */
	public void internalSetSelection(CashSelectionDto selection) {
		$$selectionResolved = true;
		if (log.isDebugEnabled() && this.selection!=selection) {
			log.debug("firePropertyChange(\"selection\", {}, {}, {} ) to {} listeners",new Object[] { this.hashCode(), this.selection, selection ,propertyChangeSupport.getPropertyChangeListeners().length});
		}
		CashSelectionDto oldValue = this.selection;
		this.selection = selection;
		firePropertyChange("selection", oldValue, selection);
	}
	
	public boolean is$$selectionResolved() {
		return $$selectionResolved;
	}
	public ClaimDto getClaim() {
		checkDisposed();
		
		if(!$$claimResolved && this.claim == null){
			// Resolves only with a detached entity and a mapping context not directed toward the
			// entity.
			if(!$$claimResolved && entityDetached != null && !getMappingContext().isToEntityMapping()){
				
						$$claimResolved = true;
						// find the entity for the detached mapped entity
				
						LazyManyToOneResolver lazyResolver = new LazyManyToOneResolver(
									getMappingContext(), 
									this.entityDetached, 
									this.getClass(), 
									ClaimDto.class, 
									"claim");
						this.claim = (ClaimDto) lazyResolver.resolve();
			}
			
			return claim;
		} else {
				return claim;
		}
	}
	
	public void setClaim(ClaimDto claim) {
		checkDisposed();
		// Clearing an unresolved claim loads it first, so the old claim still gets
		// internalRemoveFromTargets.
		if (claim == null && !$$claimResolved) {
			getClaim();
		}
		
		// Here the claim side is kept in step through the Targets pair, not the Payments pair used
		// by ClaimPaymentDto.
		if (this.claim != null) {
			this.claim.internalRemoveFromTargets(this);
		}
		internalSetClaim(claim);
		if (this.claim != null) {
			this.claim.internalAddToTargets(this);
		}
		
		
		
	}
	
	public void internalSetClaim(ClaimDto claim) {
		$$claimResolved = true;
		if (log.isDebugEnabled() && this.claim!=claim) {
			log.debug("firePropertyChange(\"claim\", {}, {}, {} ) to {} listeners",new Object[] { this.hashCode(), this.claim, claim ,propertyChangeSupport.getPropertyChangeListeners().length});
		}
		ClaimDto oldValue = this.claim;
		this.claim = claim;
		firePropertyChange("claim", oldValue, claim);
	}
	
	public boolean is$$claimResolved() {
		return $$claimResolved;
	}
	public Double getAmount() {
		if(this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return amount;
	}
	
	public void setAmount(Double amount) {
		checkDisposed();
		// Compares Double references, not values, and only decides whether to log; the change is
		// fired whatever the result.
		if (log.isDebugEnabled() && this.amount!=amount) {
			log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners",new Object[] { this.hashCode(), this.amount, amount ,propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// May be null, both before the first set and after a null is stored.
		Double oldValue = this.amount;
		this.amount = amount;
		firePropertyChange("amount", oldValue, amount);
		
		
	}
	public CashPositionDto getTargep() {
		checkDisposed();
		
		// Same lazy rule as the other links: only while unresolved and still null.
		if(!$$targepResolved && this.targep == null){
			if(!$$targepResolved && entityDetached != null && !getMappingContext().isToEntityMapping()){
				
						// The flag is set before the resolver runs, so at most one attempt is
						// made.
						$$targepResolved = true;
						// find the entity for the detached mapped entity
				
						LazyManyToOneResolver lazyResolver = new LazyManyToOneResolver(
									getMappingContext(), 
									this.entityDetached, 
									this.getClass(), 
									CashPositionDto.class, 
									"targep");
						this.targep = (CashPositionDto) lazyResolver.resolve();
			}
			
			return targep;
		} else {
				return targep;
		}
	}
	
	public void setTargep(CashPositionDto targep) {
		checkDisposed();
		// Clearing an unresolved targep loads it first, so the old position still gets
		// internalRemoveFromSources.
		if (targep == null && !$$targepResolved) {
			getTargep();
		}
		
		// Example: moving from position P1 to P2 calls P1.internalRemoveFromSources, stores P2 and
		// fires the change, then calls P2.internalAddToSources.
		if (this.targep != null) {
			this.targep.internalRemoveFromSources(this);
		}
		internalSetTargep(targep);
		if (this.targep != null) {
			this.targep.internalAddToSources(this);
		}
		
		
		
	}
	
	/**
	 * Stores the link without calling back into the position and marks it resolved; unlike
	 * setTargep it does not call checkDisposed.
	 */
	public void internalSetTargep(CashPositionDto targep) {
		$$targepResolved = true;
		if (log.isDebugEnabled() && this.targep!=targep) {
			log.debug("firePropertyChange(\"targep\", {}, {}, {} ) to {} listeners",new Object[] { this.hashCode(), this.targep, targep ,propertyChangeSupport.getPropertyChangeListeners().length});
		}
		CashPositionDto oldValue = this.targep;
		this.targep = targep;
		firePropertyChange("targep", oldValue, targep);
	}
	
	public boolean is$$targepResolved() {
		return $$targepResolved;
	}
	public boolean getEnabled() {
		// A disposed object is only logged here; the stored flag is still returned.
		if(this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return enabled;
	}
	
	public void setEnabled(boolean enabled) {
		checkDisposed();
		if (log.isDebugEnabled() && this.enabled!=enabled) {
			log.debug("firePropertyChange(\"enabled\", {}, {}, {} ) to {} listeners",new Object[] { this.hashCode(), this.enabled, enabled ,propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// The old primitive is boxed to Boolean so it can be passed as an object to
		// firePropertyChange.
		Boolean oldValue = this.enabled;
		this.enabled = enabled;
		firePropertyChange("enabled", oldValue, enabled);
		
		
	}
	public int getType() {
		if(this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return type;
	}
	
	public void setType(int type) {
		checkDisposed();
		if (log.isDebugEnabled() && this.type!=type) {
			log.debug("firePropertyChange(\"type\", {}, {}, {} ) to {} listeners",new Object[] { this.hashCode(), this.type, type ,propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// Boxed to Integer for firePropertyChange; type and status follow the same steps.
		Integer oldValue = this.type;
		this.type = type;
		firePropertyChange("type", oldValue, type);
		
		
	}
	public int getStatus() {
		if(this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return status;
	}
	
	public void setStatus(int status) {
		checkDisposed();
		if (log.isDebugEnabled() && this.status!=status) {
			log.debug("firePropertyChange(\"status\", {}, {}, {} ) to {} listeners",new Object[] { this.hashCode(), this.status, status ,propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Integer oldValue = this.status;
		this.status = status;
		firePropertyChange("status", oldValue, status);
		
		
	}
	public String getRegister() {
		if(this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return register;
	}
	
	public void setRegister(String register) {
		checkDisposed();
		// The strings are compared by reference, and the result only decides whether to log.
		if (log.isDebugEnabled() && this.register!=register) {
			log.debug("firePropertyChange(\"register\", {}, {}, {} ) to {} listeners",new Object[] { this.hashCode(), this.register, register ,propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.register;
		this.register = register;
		firePropertyChange("register", oldValue, register);
		
		
	}
	public void propertyChange(final PropertyChangeEvent event) {
		event.getSource();
		// Incoming change events are passed to the superclass for handling.
		super.propertyChange(event);
		
	}
}
