/*
 * Holds one licence entry as a data transfer object that announces its changes: a numeric amount
 * plus three lazily loaded references to a cash position, a licence fraction and a licence fee.
 * Each reference is fetched from the detached entity on first read through LazyManyToOneResolver.
 * A flag stops repeated lookups once that reference has been resolved or assigned. Assigning any
 * reference removes this licence from the old target's licences and adds it to the new one's,
 * keeping both sides in step, and setters and reference getters throw once the object is disposed.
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
public class LicenceDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

    private static Logger log = LoggerFactory.getLogger(LicenceDto.class);

    @DomainReference
    @FilterDepth(depth = 0)
    private CashPositionDto position;
    
    /**
     * True after a lookup attempt with a detached entity or any assignment through
     * internalSetPosition; from then on getPosition returns the field without consulting the
     * resolver.
     */
    @Hidden
    private boolean $$positionResolved;

    @DomainReference
    @FilterDepth(depth = 0)
    private LicenceFractionDto fraction;
    
    @Hidden
    private boolean $$fractionResolved;

    @DomainReference
    @FilterDepth(depth = 0)
    private LicenceFeeDto fee;
    
    @Hidden
    private boolean $$feeResolved;

	/**
	 * Primitive, so an unset amount reads as 0.0 rather than null.
	 */
	private double amount;

    
    /**
     * Constructor
     */
    public LicenceDto() {
        super();
        
        installLazyCollections();
    }

	protected void installLazyCollections() {
	
        super.installLazyCollections();
	}
	
    /**
     * Throws for a disposed instance; every setter and reference getter calls it first, while
     * getAmount only logs.
     */
    private void checkDisposed() {
	if(this.isDisposed()) {
		throw new RuntimeException("Object already disposed: "+ this);
	}
    }
    
    @Override
    @Dispose
    public void dispose() {
        // Repeated dispose calls return here without reaching the base class again.
        if (isDisposed()) {
            return;
        }
         super.dispose();
    }
    
    /** 
     * getter for position, 
     * initialize the property, when called the first time.
     */
	public CashPositionDto getPosition() {
		checkDisposed();
		if(!$$positionResolved && position == null) {
			// The lookup is skipped when no detached entity exists or while mapping toward the
			// entity; the flag then stays false, so a later call retries.
			if (!$$positionResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// Setting the flag before resolving allows one lookup per instance, even when the
				// result is null.
				$$positionResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
					this.entityDetached, this.getClass(), CashPositionDto.class, "position");
				this.position = (CashPositionDto) resolver.resolve();
			}
			return this.position;
		} else {
			return this.position;
		}
	}

	/** 
	 * setter for position
	 */
	public void setPosition(CashPositionDto position) {
		checkDisposed();
		// Clearing a position not yet loaded first loads it, so the removal below reaches the
		// position that actually lists this licence.
		if (position == null && !$$positionResolved) {
			getPosition();
		}
		// Remove from the old position, then set, then add to the new one; moving from position P
		// to Q leaves this licence only in Q's licences.
		if (this.position != null) {
			this.position.internalRemoveFromLicences(this);
		}
		internalSetPosition(position);
		if (this.position != null) {
			this.position.internalAddToLicences(this);
		}
	}	

	/**
	* internal setting the position property
	*/
	public void internalSetPosition(CashPositionDto position) {
		// Updates this side only and marks it resolved; the list upkeep on the other side belongs
		// to setPosition.
		this.$$positionResolved = true;
		if (log.isDebugEnabled() && this.position != position) {
			log.debug("firePropertyChange(\"position\", {}, {}, {} ) to {} listeners", hashCode(), this.position, position,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashPositionDto oldValue = this.position;
		this.position = position;
		firePropertyChange("position", oldValue, position);
	}
	
	/** 
	 * read only access for internal use
	 */ 
	public boolean is$$positionResolved() {
		return $$positionResolved;
	}
	
    /** 
     * getter for fraction, 
     * initialize the property, when called the first time.
     */
	public LicenceFractionDto getFraction() {
		checkDisposed();
		if(!$$fractionResolved && fraction == null) {
			// Same lazy rule as getPosition, applied to the fraction under the property name
			// "fraction".
			if (!$$fractionResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$fractionResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
					this.entityDetached, this.getClass(), LicenceFractionDto.class, "fraction");
				this.fraction = (LicenceFractionDto) resolver.resolve();
			}
			return this.fraction;
		} else {
			return this.fraction;
		}
	}

	/** 
	 * setter for fraction
	 */
	public void setFraction(LicenceFractionDto fraction) {
		checkDisposed();
		// Same two-sided update as setPosition, against the fraction's licences; a null argument
		// first loads the current fraction.
		if (fraction == null && !$$fractionResolved) {
			getFraction();
		}
		if (this.fraction != null) {
			this.fraction.internalRemoveFromLicences(this);
		}
		internalSetFraction(fraction);
		if (this.fraction != null) {
			this.fraction.internalAddToLicences(this);
		}
	}	

	/**
	* internal setting the fraction property
	*/
	public void internalSetFraction(LicenceFractionDto fraction) {
		this.$$fractionResolved = true;
		if (log.isDebugEnabled() && this.fraction != fraction) {
			log.debug("firePropertyChange(\"fraction\", {}, {}, {} ) to {} listeners", hashCode(), this.fraction, fraction,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		LicenceFractionDto oldValue = this.fraction;
		this.fraction = fraction;
		firePropertyChange("fraction", oldValue, fraction);
	}
	
	/** 
	 * read only access for internal use
	 */ 
	public boolean is$$fractionResolved() {
		return $$fractionResolved;
	}
	
    /** 
     * getter for fee, 
     * initialize the property, when called the first time.
     */
	public LicenceFeeDto getFee() {
		checkDisposed();
		if(!$$feeResolved && fee == null) {
			// Fee lookup follows the same rule; once resolved, a null fee stays null without
			// another resolver call.
			if (!$$feeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$feeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
					this.entityDetached, this.getClass(), LicenceFeeDto.class, "fee");
				this.fee = (LicenceFeeDto) resolver.resolve();
			}
			return this.fee;
		} else {
			return this.fee;
		}
	}

	/** 
	 * setter for fee
	 */
	public void setFee(LicenceFeeDto fee) {
		checkDisposed();
		// As with the other references, the old fee drops this licence before the new fee gains
		// it.
		if (fee == null && !$$feeResolved) {
			getFee();
		}
		if (this.fee != null) {
			this.fee.internalRemoveFromLicences(this);
		}
		internalSetFee(fee);
		if (this.fee != null) {
			this.fee.internalAddToLicences(this);
		}
	}	

	/**
	* internal setting the fee property
	*/
	public void internalSetFee(LicenceFeeDto fee) {
		this.$$feeResolved = true;
		if (log.isDebugEnabled() && this.fee != fee) {
			log.debug("firePropertyChange(\"fee\", {}, {}, {} ) to {} listeners", hashCode(), this.fee, fee,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		LicenceFeeDto oldValue = this.fee;
		this.fee = fee;
		firePropertyChange("fee", oldValue, fee);
	}
	
	/** 
	 * read only access for internal use
	 */ 
	public boolean is$$feeResolved() {
		return $$feeResolved;
	}
	
    /** 
	 * getter for amount
	 */
	public double getAmount() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.amount;
	}
	
	/** 
	 * setter for amount
	 */
	public void setAmount(double amount) {
		checkDisposed();
		if(log.isDebugEnabled() && this.amount != amount) {
			log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners",
				 hashCode(),  this.amount,
				amount, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old primitive is boxed so the event carries objects for both old and new amounts.
		Double oldValue = this.amount;
		this.amount = amount;
		// this dto is owner of the property amount, therefore an event is fired.
		firePropertyChange("amount", oldValue, amount); 
	}
	
	/**
	 * Called on change of any property of referenced Entities.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		@SuppressWarnings("unused")
		Object source = event.getSource(); // never used, if all references are ManyToOne
		// Forwards to the base class; the event source is read but unused here.
		super.propertyChange(event);
	}

}
