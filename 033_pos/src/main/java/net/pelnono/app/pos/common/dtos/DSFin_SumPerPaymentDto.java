/*
 * Holds a closing's payment total for one payment type and subtype, with the amount as a double.
 * The owning closing is loaded lazily from the detached entity on first read, guarded by a flag
 * that allows a single attempt and also protects an explicitly set value. setClosing keeps the
 * closing's per-payment collection consistent by detaching this row from the old closing,
 * switching the field and attaching to the new one; internalSetClosing switches the field alone.
 * Public setters other than internalSetClosing refuse a disposed object, plain getters only log,
 * and every change is sent through firePropertyChange with old and new values.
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
public class DSFin_SumPerPaymentDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

    private static Logger log = LoggerFactory.getLogger(DSFin_SumPerPaymentDto.class);

    /**
     * Owning closing and its flag; once the flag is true, getClosing returns the field without
     * consulting the entity again.
     */
    @DomainReference
    @FilterDepth(depth = 0)
    private DSFin_CloseDto closing;
    
    //Lazy reference support
    @Hidden
    private boolean $$closingResolved;

    /**
     * Starts as DSFIN_NOTSET rather than null, so a new row has a defined payment type before any
     * setter runs.
     */
    private DSFinV_PaymentTypes paymentType = DSFinV_PaymentTypes.DSFIN_NOTSET;
    private String paymentSubtype;
    /**
     * Defaults to 0.0.
     */
    private double sumPayments;

    public DSFin_SumPerPaymentDto() {
       
	installLazyCollections();
        
    }
    
    

protected void installLazyCollections() {
	super.installLazyCollections();
	
}
    
    private void checkDisposed() {
        if (isDisposed()) {
            throw new RuntimeException("Object already disposed: " + this);
        }
    }
    
    /**
     * Guarded so a second call returns early once isDisposed is true.
     */
    @Dispose
    public void dispose() {
        if (isDisposed()) {
            return;
        }
        super.dispose();

    }
    
    // getter and setter for business properties --------------------------------
    public DSFin_CloseDto getClosing() {
        checkDisposed();
        //LazyInit Many
        if (!$$closingResolved && closing==null){
            // Loading requires a detached entity and a context not mapping toward an entity. The
            // flag is set before resolve(), so even a null result is final. If the conditions
            // fail, null comes back and the flag stays false for a later try.
            if (!$$closingResolved && entityDetached!=null && !getMappingContext().isToEntityMapping()){
                $$closingResolved = true;
                LazyManyToOneResolver delegator = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), DSFin_CloseDto.class, "closing");
                this.closing = (DSFin_CloseDto)delegator.resolve();
            }
            return this.closing;
        }else
            return this.closing;
       
    }

    public void setClosing(DSFin_CloseDto closing) {
        checkDisposed();
        //LazyInit Many
        if (closing==null && !$$closingResolved){
            // When clearing an unresolved link, the current closing is loaded first; otherwise
            // this.closing is still null and the old closing keeps this row.
            getClosing(); // force Lazy es soll ja nur entfernt werden.
        }
        // Example: moving from A to B calls A.internalRemoveFromSumsPerPayment, sets the field,
        // then calls B.internalAddToSumsPerPayment; with null, only the removal runs.
        if(this.closing!=null)
             this.closing.internalRemoveFromSumsPerPayment(this);
        internalSetClosing(closing);
         if(this.closing!=null)
             this.closing.internalAddToSumsPerPayment(this);            
        
    } 

    //internal Setter: keine Rekursion
    public void internalSetClosing(DSFin_CloseDto closing) {
       //LazyInit Many
       $$closingResolved = true;
        // internalSetClosing does not call back into the closing and does not check disposal;
        // setting the flag means a later getClosing will not override this value. The debug trace
        // is built only when enabled and the reference changes.
        if (log.isDebugEnabled() && this.closing!=closing) {
            log.debug("firePropertyChange(\"closing\", {}, {}, {} ) to {} listeners", hashCode(), this.closing, closing, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        DSFin_CloseDto oldData = this.closing;
        this.closing = closing;
        firePropertyChange("closing", oldData, this.closing);       
    }
    
    public boolean is$$closingResolved(){
        return $$closingResolved;
    
    }

    /**
     * Logs when disposed but still returns the value.
     */
    public DSFinV_PaymentTypes getPaymentType() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return paymentType;
    }

    public void setPaymentType(DSFinV_PaymentTypes paymentType) {
        checkDisposed();
        // Nothing here rejects null, so a caller can replace the DSFIN_NOTSET default with null.
        if (log.isDebugEnabled() && this.paymentType!=paymentType) {
            log.debug("firePropertyChange(\"paymentType\", {}, {}, {} ) to {} listeners", hashCode(), this.paymentType, paymentType, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        DSFinV_PaymentTypes oldData = this.paymentType;
        this.paymentType = paymentType;
        firePropertyChange("paymentType", oldData, this.paymentType);
    }

    public String getPaymentSubtype() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return paymentSubtype;
    }

    public void setPaymentSubtype(String paymentSubtype) {
        checkDisposed();
        if (log.isDebugEnabled() && this.paymentSubtype!=paymentSubtype) {
            log.debug("firePropertyChange(\"paymentSubtype\", {}, {}, {} ) to {} listeners", hashCode(), this.paymentSubtype, paymentSubtype, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        String oldData = this.paymentSubtype;
        this.paymentSubtype = paymentSubtype;
        firePropertyChange("paymentSubtype", oldData, this.paymentSubtype);
    }

    public double getSumPayments() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return sumPayments;
    }

    public void setSumPayments(double sumPayments) {
        checkDisposed();
        if (log.isDebugEnabled() && this.sumPayments!=sumPayments) {
            log.debug("firePropertyChange(\"sumPayments\", {}, {}, {} ) to {} listeners", hashCode(), this.sumPayments, sumPayments, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        // Boxed to Double so both values reach firePropertyChange as objects.
        Double oldData = this.sumPayments;
        this.sumPayments = sumPayments;
        firePropertyChange("sumPayments", oldData, this.sumPayments);
    }

    public void propertyChange(PropertyChangeEvent evt) {
        
        
        evt.getSource();
        // Events received as a listener are handled by the base class.
        super.propertyChange(evt);
    }
}
