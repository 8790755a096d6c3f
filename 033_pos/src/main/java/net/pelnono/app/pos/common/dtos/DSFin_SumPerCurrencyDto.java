/*
 * Holds a closing's payment total for one currency, stored as a currency string and a double sum.
 * The only reference, the owning closing, is resolved lazily from the detached entity on first
 * read, and a flag limits that to one attempt. setClosing keeps the closing's per-currency
 * collection in step by removing this row from the old closing before adding it to the new one.
 * Public setters except internalSetClosing throw once the object is disposed, plain getters only
 * log, and each change is published via firePropertyChange.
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
public class DSFin_SumPerCurrencyDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

    private static Logger log = LoggerFactory.getLogger(DSFin_SumPerCurrencyDto.class);

    /**
     * Owning closing plus its flag; the flag turns true after one lazy load attempt or any set, so
     * the entity is queried at most once.
     */
    @DomainReference
    @FilterDepth(depth = 0)
    private DSFin_CloseDto closing;
    
    //Lazy reference support
    @Hidden
    private boolean $$closingResolved;

    private String currency;
    /**
     * Starts at 0.0 until set.
     */
    private double sumPayments;

    public DSFin_SumPerCurrencyDto() {
       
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
     * A repeated call returns before reaching super.dispose once isDisposed is true.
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
            // Resolves only with a detached entity and when not mapping toward an entity. The flag
            // is set first, so a null result is not retried. Otherwise null is returned with the
            // flag still false.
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
            // Clearing an unresolved link loads the old closing first, so it can be told to drop
            // this row.
            getClosing(); // force Lazy es soll ja nur entfernt werden.
        }
        // Detach from the old closing, swap the field, then attach to the new one, so both
        // per-currency collections match the field. Passing null only detaches.
        if(this.closing!=null)
             this.closing.internalRemoveFromSumsPerCurrency(this);
        internalSetClosing(closing);
         if(this.closing!=null)
             this.closing.internalAddToSumsPerCurrency(this);            
        
    } 

    //internal Setter: keine Rekursion
    public void internalSetClosing(DSFin_CloseDto closing) {
       //LazyInit Many
       $$closingResolved = true;
        // internalSetClosing sets the field and flag without touching any closing's collection and
        // without a disposed check. The debug line is built only when logging is on and the
        // reference changes.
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
     * Reads after disposal are logged but still return the stored value.
     */
    public String getCurrency() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return currency;
    }

    public void setCurrency(String currency) {
        checkDisposed();
        if (log.isDebugEnabled() && this.currency!=currency) {
            log.debug("firePropertyChange(\"currency\", {}, {}, {} ) to {} listeners", hashCode(), this.currency, currency, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        String oldData = this.currency;
        this.currency = currency;
        firePropertyChange("currency", oldData, this.currency);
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
        // Boxed so old and new values reach firePropertyChange as objects.
        Double oldData = this.sumPayments;
        this.sumPayments = sumPayments;
        firePropertyChange("sumPayments", oldData, this.sumPayments);
    }

    public void propertyChange(PropertyChangeEvent evt) {
        
        
        evt.getSource();
        super.propertyChange(evt);
    }
}
