/*
 * A voucher DTO with a domain-key reference, an amount, a source string, a list of deductions and
 * two parent links, a customer and a cash slip. The parent setters keep both sides in step: they
 * remove this voucher from the old parent's voucher list, change the field through the internal
 * setter, and then add it to the new parent's list. The deduction list is changed from the child
 * side, because addToDeductions and removeFromDeductions only call the deduction's setVoucher. The
 * internal add and remove methods are the ones that actually edit the list and fire the
 * "deductions" event.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

@SuppressWarnings("all")
public class VoucherDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener

{
	               
	   @DomainKey    
	   private String reference;
	            
			/**
			 * The decimalformat pattern shows two fixed decimals with grouping, so 1234.5 displays
			 * as 1,234.50.
			 */
			@Properties(properties={@Property(key="decimalformat",value="###,##0.00")}) 
		private Double amount;
	  
	@DomainReference
		@FilterDepth(depth=0)   
		private List<net.pelnono.app.pos.backoffice.dtos.DeductionDto> deductions;
	@DomainReference
		@FilterDepth(depth=0)   
	private net.pelnono.app.pos.backoffice.dtos.McustomerDto customer;
	@DomainReference
		@FilterDepth(depth=0)   
	private net.pelnono.app.pos.backoffice.dtos.CashSlipDto slip;
	  
	    private String source;
    	
			public VoucherDto() {
				installLazyCollections();
			}
						
				@Override
		protected void installLazyCollections() {
				// After the superclass step, the line below replaces deductions with a list tied
				// to the current MappingContext, filtered on "voucher.id". The list reads this
				// voucher's id through a serializable supplier that calls getId() on each use, so
				// an id assigned after construction is still seen.
				super.installLazyCollections();
			// explicitly initialize lists in order to allow merging 'insert' operations.
				deductions=new OppositeDtoList(MappingContext.getCurrent(),net.pelnono.app.pos.backoffice.dtos.DeductionDto.class,"voucher.id", (Supplier<Object> & Serializable)() -> getId(),this);
			}
	
	             
	/**
	 * isDisposed comes from the superclass; this guard protects the deduction and parent-link
	 * setters.
	 */
	private void checkDisposed() {
	    if(isDisposed()) {
	        throw new RuntimeException("Object already disposed: " + this);
	    }
	}
	
	/**
	 * Disposes this object.
	 */			   
	@Override
	@Dispose
	public void dispose() {
	  	// A second dispose call returns at once, so super.dispose runs only once.
	  	if (isDisposed()) {
            return;
        }
		super.dispose();

		
	}
        
	      		  	      			
	     		public String getReference() {
		return reference;
	}
	
	/**
	 * The scalar setters do not call checkDisposed, so reference, amount and source can still
	 * change after dispose.
	 */
	public void setReference(String reference) {
		String oldReference = this.reference;
		this.reference = reference;
		firePropertyChange("reference", oldReference, reference);
			}
	     			
	     		public Double getAmount() {
		return amount;
	}
	
	public void setAmount(Double amount) {
		Double oldAmount = this.amount;
		this.amount = amount;
		firePropertyChange("amount", oldAmount, amount);
			}
	     		   
       	public java.util.List<net.pelnono.app.pos.backoffice.dtos.DeductionDto> getDeductions() {
		// Returns a read-only view, so callers must change the list through addToDeductions or
		// removeFromDeductions.
		return Collections.unmodifiableList(internalGetDeductions());
	}
	
	public java.util.List<net.pelnono.app.pos.backoffice.dtos.DeductionDto> internalGetDeductions() {
    	// Falls back to a plain ArrayList when no list has been installed.
    	if(deductions == null) {
        	deductions = new ArrayList<net.pelnono.app.pos.backoffice.dtos.DeductionDto>();
    	}
		return deductions;
	}
	
	public void addToDeductions(net.pelnono.app.pos.backoffice.dtos.DeductionDto deductionDto) {
		checkDisposed();
			// Does not edit the list here; linking is left to the deduction's setVoucher.
			deductionDto.setVoucher(this);
			
	}
	
	public void removeFromDeductions(net.pelnono.app.pos.backoffice.dtos.DeductionDto deductionDto) {
		checkDisposed();
			deductionDto.setVoucher(null);
		}		
	
	public void internalAddToDeductions(net.pelnono.app.pos.backoffice.dtos.DeductionDto deductionDto) {
		// In mapping mode the deduction is not added at all. Compare internalRemoveFromDeductions,
		// which still removes silently.
		if (!MappingContext.isMappingMode()) {
    	List<net.pelnono.app.pos.backoffice.dtos.DeductionDto> oldList = null;
		Object oldDeductions;
		// Takes a snapshot of the prior contents for the event's old value; because it is a
		// separate copy, the change is reported after the add.
		if (internalGetDeductions() instanceof AbstractOppositeDtoList) {
		  oldDeductions = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.DeductionDto>) internalGetDeductions()).copy();
		} else {
		  oldDeductions = new ArrayList<net.pelnono.app.pos.backoffice.dtos.DeductionDto>(internalGetDeductions());
		}
		internalGetDeductions().add(deductionDto);
		firePropertyChange("deductions", oldDeductions, internalGetDeductions());
		}
	}
	
	public void internalRemoveFromDeductions(net.pelnono.app.pos.backoffice.dtos.DeductionDto deductionDto) {
		if (!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.backoffice.dtos.DeductionDto> oldList = null;
			Object oldDeductions;
			if (internalGetDeductions() instanceof AbstractOppositeDtoList) {
			  oldDeductions = ((AbstractOppositeDtoList<net.pelnono.app.pos.backoffice.dtos.DeductionDto>) internalGetDeductions()).copy();
			} else {
			  oldDeductions = new ArrayList<net.pelnono.app.pos.backoffice.dtos.DeductionDto>(internalGetDeductions());
			}
			internalGetDeductions().remove(deductionDto);
			firePropertyChange("deductions", oldDeductions, internalGetDeductions());
		} else {
			internalGetDeductions().remove(deductionDto);
		}
	}
	
	
	public void setDeductions(java.util.List<net.pelnono.app.pos.backoffice.dtos.DeductionDto> deductions) {
		checkDisposed();
		// unlink all children of the old list
		for (net.pelnono.app.pos.backoffice.dtos.DeductionDto dto : internalGetDeductions().toArray(new net.pelnono.app.pos.backoffice.dtos.DeductionDto[this.deductions.size()])) {
			// The loop walks an array copy, so children that are unlinked and drop out of the live
			// list do not disturb the iteration.
			removeFromDeductions(dto);
		}
		// A null argument only clears the links: the current children are unlinked and nothing is
		// added.
		if (deductions == null)
			return;
		// For example, with current [c] and argument [a, b], c is unlinked first and then a and b
		// are linked in that order.
		for (net.pelnono.app.pos.backoffice.dtos.DeductionDto dto : deductions) {
				addToDeductions(dto);
		}
	}
 		   
	     
	      public net.pelnono.app.pos.backoffice.dtos.McustomerDto getCustomer() {
        return customer;
    }
        
    
    public void setCustomer(net.pelnono.app.pos.backoffice.dtos.McustomerDto customer) {
    checkDisposed();
        // For example, moving from customer A to B first takes this voucher out of A's list, then
        // sets the field and fires "customer", then adds it to B's list. Passing null only
        // unlinks.
        if(this.customer != null) {
            this.customer.internalRemoveFromVouchers(this);
        }
        
        internalSetCustomer(customer);
        
        
        if(this.customer != null) {
            this.customer.internalAddToVouchers(this);
        }
    }
    
    
    /**
     * Changes only this side and skips checkDisposed; the parent's internal voucher methods are
     * left to the caller.
     */
    public void internalSetCustomer(net.pelnono.app.pos.backoffice.dtos.McustomerDto customer) {
        
        
        net.pelnono.app.pos.backoffice.dtos.McustomerDto oldCustomer = this.customer;
        this.customer = customer;
        
		firePropertyChange("customer", oldCustomer,customer);							 
    }       
     		  		
	    public net.pelnono.app.pos.backoffice.dtos.CashSlipDto getSlip() {
        return slip;
    }
        
    
    public void setSlip(net.pelnono.app.pos.backoffice.dtos.CashSlipDto slip) {
    checkDisposed();
        // Same unlink, set, relink order as setCustomer, applied to the cash slip's voucher list.
        if(this.slip != null) {
            this.slip.internalRemoveFromVouchers(this);
        }
        
        internalSetSlip(slip);
        
        
        if(this.slip != null) {
            this.slip.internalAddToVouchers(this);
        }
    }
    
    
    public void internalSetSlip(net.pelnono.app.pos.backoffice.dtos.CashSlipDto slip) {
        
        
        net.pelnono.app.pos.backoffice.dtos.CashSlipDto oldSlip = this.slip;
        this.slip = slip;
        
		firePropertyChange("slip", oldSlip,slip);							 
    }       
     		  	      			
	     		public String getSource() {
		return source;
	}
	
	public void setSource(String source) {
		String oldSource = this.source;
		this.source = source;
		firePropertyChange("source", oldSource, source);
			}
	     		 			   
    @Override
    public void propertyChange(PropertyChangeEvent event) {
		// Passes every event on to the superclass handler unchanged.
		super.propertyChange(event);
    }
			  	      	 
}
