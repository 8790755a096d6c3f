/*
 * A change-notifying holder for nine references to other DTOs: five product DTOs (claim, close,
 * refund, input, output), two system-product DTOs (advance, order) and two system-product-type
 * DTOs (deposit, rebate). Each setter first calls checkDisposed, then stores the value and reports
 * the old and new values through the shared PropertyChangeSupport. The dirty and disposed flags
 * also announce their changes through that same support object. Once dispose has run, every
 * reference setter throws, while the getters keep returning the last values.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;

@SuppressWarnings("all")
public class SystemproductsDto implements IDto, Serializable, PropertyChangeListener

{
	     
	/**
	 * Created with this DTO as the event source, so every listener sees this object as the origin
	 * of each change.
	 */
	private PropertyChangeSupport propertyChangeSupport= new PropertyChangeSupport(this);

	/**
	 * Set to true by dispose and never reset in this class; checkDisposed reads it before every
	 * reference change.
	 */
	@Dispose
	private boolean disposed;

	/**
	 * Transient, so it is not serialized and a deserialized copy starts as false; no setter in
	 * this class sets it.
	 */
	@Dirty
	private transient boolean dirty;

	/**
	 * Plain one-way references: unlike the voucher's customer or slip, no setter here updates a
	 * back-link on the referenced DTO.
	 */
	@DomainReference
	private net.pelnono.app.pos.backoffice.dtos.MproductDto claim;

	@DomainReference
	private net.pelnono.app.pos.backoffice.dtos.MproductDto close;

	@DomainReference
	private net.pelnono.app.pos.backoffice.dtos.MproductDto refund;

	@DomainReference
	private net.pelnono.app.pos.backoffice.dtos.MproductDto input;

	@DomainReference
	private net.pelnono.app.pos.backoffice.dtos.MproductDto output;

	@DomainReference
	private net.pelnono.app.pos.backoffice.dtos.SystemproductDto advance;

	@DomainReference
	private net.pelnono.app.pos.backoffice.dtos.SystemproductDto order;

	@DomainReference
	private net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto deposit;

	@DomainReference
	private net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto rebate;

	public SystemproductsDto() {
			// An overriding installLazyCollections runs here, before the subclass's own field
			// initializers have executed.
			installLazyCollections();
	}
			
	/**
	 * Invoked by the constructor in order to allow a subclass to install an initialized collection proxy.
	 */
	protected void installLazyCollections() {
	}				
	       
	public boolean isDisposed() {
		return disposed;
	}
	
	public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
     }

	 public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
     }
	
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
    
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }
	
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    	propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
	
	public boolean isDirty() {
		return dirty;
	}
	
	public void setDirty(boolean dirty) {
		// Boxes the old value so both values reach firePropertyChange as objects;
		// PropertyChangeSupport skips the event when both are non-null and equal, so
		// setDirty(true) on an already dirty DTO notifies nobody.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, dirty);
	}
	
	@SuppressWarnings("unused")
	private void checkDisposed() {
	    // Guards every reference setter, so a disposed DTO rejects changes with a RuntimeException
	    // that names the object.
	    if(isDisposed()) {
	        throw new RuntimeException("Object already disposed: " + this);
	    }
	}
	
	/**
	 * Disposes this object.
	 */
	@Dispose
 	public void dispose() {
	  	// The early return lets dispose be called more than once; only the first call fires an
	  	// event.
	  	if (isDisposed()) {
            return;
        }
		Boolean oldDisposed = disposed;
        this.disposed = true;
		
        // Listeners receive a single disposed change from false to true.
        firePropertyChange("disposed", oldDisposed, true);
	}
					
    public net.pelnono.app.pos.backoffice.dtos.MproductDto getClaim() {
        return claim;
    }
        
    public void setClaim(net.pelnono.app.pos.backoffice.dtos.MproductDto claim) {
    // Rejects the change after dispose, before the field or any listener is touched.
    checkDisposed();

        net.pelnono.app.pos.backoffice.dtos.MproductDto oldClaim = this.claim;
        this.claim = claim;

		// PropertyChangeSupport fires unless old and new are both non-null and equal, so
		// re-setting the same product is silent, while null to null still fires. The same holds
		// for every setter below.
		firePropertyChange("claim", oldClaim,claim);							
    }
                    		
	    	
	
    public net.pelnono.app.pos.backoffice.dtos.MproductDto getClose() {
        return close;
    }
        
    public void setClose(net.pelnono.app.pos.backoffice.dtos.MproductDto close) {
    checkDisposed();

        net.pelnono.app.pos.backoffice.dtos.MproductDto oldClose = this.close;
        this.close = close;

		firePropertyChange("close", oldClose,close);							
    }
                    		
	    	
	
    public net.pelnono.app.pos.backoffice.dtos.MproductDto getRefund() {
        return refund;
    }
        
    public void setRefund(net.pelnono.app.pos.backoffice.dtos.MproductDto refund) {
    checkDisposed();

        net.pelnono.app.pos.backoffice.dtos.MproductDto oldRefund = this.refund;
        this.refund = refund;

		firePropertyChange("refund", oldRefund,refund);							
    }
                    		
	    	
	
    public net.pelnono.app.pos.backoffice.dtos.MproductDto getInput() {
        return input;
    }
        
    public void setInput(net.pelnono.app.pos.backoffice.dtos.MproductDto input) {
    checkDisposed();

        net.pelnono.app.pos.backoffice.dtos.MproductDto oldInput = this.input;
        this.input = input;

		firePropertyChange("input", oldInput,input);							
    }
                    		
	    	
	
    public net.pelnono.app.pos.backoffice.dtos.MproductDto getOutput() {
        return output;
    }
        
    public void setOutput(net.pelnono.app.pos.backoffice.dtos.MproductDto output) {
    checkDisposed();

        net.pelnono.app.pos.backoffice.dtos.MproductDto oldOutput = this.output;
        this.output = output;

		firePropertyChange("output", oldOutput,output);							
    }
                    		
	    	
	
    public net.pelnono.app.pos.backoffice.dtos.SystemproductDto getAdvance() {
        return advance;
    }
        
    public void setAdvance(net.pelnono.app.pos.backoffice.dtos.SystemproductDto advance) {
    checkDisposed();

        net.pelnono.app.pos.backoffice.dtos.SystemproductDto oldAdvance = this.advance;
        this.advance = advance;

		firePropertyChange("advance", oldAdvance,advance);							
    }
                    		
	    	
	
    public net.pelnono.app.pos.backoffice.dtos.SystemproductDto getOrder() {
        return order;
    }
        
    public void setOrder(net.pelnono.app.pos.backoffice.dtos.SystemproductDto order) {
    checkDisposed();

        net.pelnono.app.pos.backoffice.dtos.SystemproductDto oldOrder = this.order;
        this.order = order;

		firePropertyChange("order", oldOrder,order);							
    }
                    		
	    	
	
    public net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto getDeposit() {
        return deposit;
    }
        
    public void setDeposit(net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto deposit) {
    checkDisposed();

        net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto oldDeposit = this.deposit;
        this.deposit = deposit;

		firePropertyChange("deposit", oldDeposit,deposit);							
    }
                    		
	    	
	
    public net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto getRebate() {
        return rebate;
    }
        
    public void setRebate(net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto rebate) {
    checkDisposed();

        net.pelnono.app.pos.backoffice.dtos.SystemproductTypeDto oldRebate = this.rebate;
        this.rebate = rebate;

		firePropertyChange("rebate", oldRebate,rebate);							
    }
                    		
	    	
	
		    
    /**
     * Registered listeners are not called back from here; events received by this DTO are dropped.
     */
    @Override
    public void propertyChange(PropertyChangeEvent event) {
		// default implementation ignores the event
    }
			  	      
}
