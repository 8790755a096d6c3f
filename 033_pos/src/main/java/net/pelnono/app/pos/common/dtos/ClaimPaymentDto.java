/*
 * Holds one claim payment as a bindable DTO: an amount, a text reference and two many-to-one
 * links, one to an AnalizedSlipDto and one to a ClaimDto. Every setter logs old and new values at
 * debug level and then fires a property change through the inherited support. Each link getter
 * loads its target lazily through LazyManyToOneResolver from the detached entity. A $$...Resolved
 * flag, shared by the getter, the setter and the internal setter, limits that load to one try and
 * keeps it from replacing a value already set. Once the object is disposed, setters and link
 * getters throw, while the plain getters only log.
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
public class ClaimPaymentDto extends BaseUUIDDto implements IDto, Serializable,PropertyChangeListener {
	
	private static Logger log = LoggerFactory.getLogger(ClaimPaymentDto.class);
	
	@DomainReference
	@FilterDepth(depth=0)
	private AnalizedSlipDto slip;
	
	@Hidden
	private boolean $$slipResolved;
	
	@DomainReference
	@FilterDepth(depth=0)
	private ClaimDto claim;
	
	@Hidden
	private boolean $$claimResolved;
	
	private double amount;
	
	private String reference;
	
	public ClaimPaymentDto() {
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
		// Every setter and both link getters call this; the amount and reference getters do not,
		// so they keep answering after disposal.
		if (this.isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	public void dispose() {
		// Returns early when already disposed, so a repeated call does not reach super.dispose
		// again.
		if (this.isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public AnalizedSlipDto getSlip() {
		checkDisposed();
		
		// Resolution is tried only while the link is neither loaded nor assigned and the field is
		// still null, so a value set earlier comes back unchanged.
		if(!$$slipResolved && this.slip == null){
			// Needs a detached entity to read from and a mapping context that is not mapping
			// toward the entity; if entityDetached is null the flag stays false, so a later call
			// can still resolve.
			if(!$$slipResolved && entityDetached != null && !getMappingContext().isToEntityMapping()){
				
						// The flag is set before resolving, so a resolver that returns null is not
						// asked again on the next call.
						$$slipResolved = true;
						// find the entity for the detached mapped entity
				
						LazyManyToOneResolver lazyResolver = new LazyManyToOneResolver(
									getMappingContext(), 
									this.entityDetached, 
									this.getClass(), 
									AnalizedSlipDto.class, 
									"slip");
						this.slip = (AnalizedSlipDto) lazyResolver.resolve();
			}
			
			return slip;
		} else {
				return slip;
		}
	}
	
	public void setSlip(AnalizedSlipDto slip) {
		checkDisposed();
		// Clearing a link that was never resolved first loads the stored slip, so the old slip
		// below still gets internalRemoveFromClaims instead of being skipped because the field was
		// still null.
		if (slip == null && !$$slipResolved) {
			getSlip();
		}
		
		// Example: moving from slip A to slip B calls A.internalRemoveFromClaims, then stores B
		// and fires the change, then calls B.internalAddToClaims; passing null runs only the first
		// step.
		if (this.slip != null) {
			this.slip.internalRemoveFromClaims(this);
		}
		internalSetSlip(slip);
		if (this.slip != null) {
			this.slip.internalAddToClaims(this);
		}
		
		
		
	}
	
	/**
	 * Stores the link without calling anything on the slip side and marks it resolved; unlike
	 * setSlip it does not call checkDisposed.
	 */
	public void internalSetSlip(AnalizedSlipDto slip) {
		$$slipResolved = true;
		if (log.isDebugEnabled() && this.slip!=slip) {
			log.debug("firePropertyChange(\"slip\", {}, {}, {} ) to {} listeners",new Object[] { this.hashCode(), this.slip, slip ,propertyChangeSupport.getPropertyChangeListeners().length});
		}
		AnalizedSlipDto oldValue = this.slip;
		this.slip = slip;
		firePropertyChange("slip", oldValue, slip);
	}
	
	public boolean is$$slipResolved() {
		return $$slipResolved;
	}
	public ClaimDto getClaim() {
		checkDisposed();
		
		if(!$$claimResolved && this.claim == null){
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
		// Same pattern as setSlip: clearing an unresolved claim first loads it, so the old claim
		// still gets internalRemoveFromPayments.
		if (claim == null && !$$claimResolved) {
			getClaim();
		}
		
		if (this.claim != null) {
			this.claim.internalRemoveFromPayments(this);
		}
		internalSetClaim(claim);
		if (this.claim != null) {
			this.claim.internalAddToPayments(this);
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
	public double getAmount() {
		// Reading a disposed payment only logs at debug level and still returns the stored amount.
		if(this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return amount;
	}
	
	public void setAmount(double amount) {
		checkDisposed();
		if (log.isDebugEnabled() && this.amount!=amount) {
			log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners",new Object[] { this.hashCode(), this.amount, amount ,propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// The old value is boxed to Double because firePropertyChange takes objects; the new
		// primitive is boxed the same way in the call.
		Double oldValue = this.amount;
		this.amount = amount;
		firePropertyChange("amount", oldValue, amount);
		
		
	}
	public String getReference() {
		if(this.isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return reference;
	}
	
	public void setReference(String reference) {
		checkDisposed();
		// The strings are compared by reference, and the result only decides whether to log; the
		// change is fired in every case.
		if (log.isDebugEnabled() && this.reference!=reference) {
			log.debug("firePropertyChange(\"reference\", {}, {}, {} ) to {} listeners",new Object[] { this.hashCode(), this.reference, reference ,propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.reference;
		this.reference = reference;
		firePropertyChange("reference", oldValue, reference);
		
		
	}
	public void propertyChange(final PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
		
	}
}
