/*
 * Holds one row of totals for a closing, keyed by business case type and subtype, agency and tax
 * rate, with gross turnover, net turnover and tax kept as doubles. The three references (closing,
 * agency, tax type) load lazily from the detached entity on first read. Each has a resolved flag
 * that limits loading to one attempt and also keeps an explicitly set value from being overwritten
 * later. The closing link is two-sided: setClosing moves this row out of the old closing's
 * collection and into the new one's, while internalSetClosing changes only this side. Public
 * setters other than internalSetClosing reject a disposed object, and each field change goes out
 * through firePropertyChange with old and new values.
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
public class DSFin_SumPerBCDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

    /**
     * One logger shared by all instances, used only for debug traces of property changes and of
     * reads after disposal.
     */
    private static Logger log = LoggerFactory.getLogger(DSFin_SumPerBCDto.class);

    /**
     * The owning closing, followed by its flag; the flag turns true once a lazy load has been
     * tried or a value has been set, so getClosing resolves at most once.
     */
    @DomainReference
    @FilterDepth(depth = 0)
    private DSFin_CloseDto closing;
    
    //Lazy reference support
    @Hidden
    private boolean $$closingResolved;

    private DSFin_BusinessCase businessCaseType;
    private String businessCaseSubtype;

    /**
     * Agency reference with its own resolved flag; getAgency and setAgency handle it the same way
     * as the closing, but no back-reference is kept.
     */
    @DomainReference
    @FilterDepth(depth = 0)
    private DSFin_AgencyDto agency;
    
    //Lazy reference support
    @Hidden
    private boolean $$agencyResolved;

    /**
     * Tax rate reference with a resolved flag, handled like the agency.
     */
    @DomainReference
    @FilterDepth(depth = 0)
    private DSFin_TaxRatesDto taxType;
    
    //Lazy reference support
    @Hidden
    private boolean $$taxTypeResolved;

    /**
     * Primitive doubles start at 0.0, so a new row reads as zero totals until a setter runs.
     */
    private double sumGrossTurnover;
    private double sumNetTurnover;
    private double sumTax;

    public DSFin_SumPerBCDto() {
       
	installLazyCollections();
        
    }
    
    

/**
 * There are no collection properties here, so this only runs the base class setup that the
 * constructor triggers.
 */
protected void installLazyCollections() {
	super.installLazyCollections();
	
}
    
    /**
     * Used by setters and by the reference getters, which therefore fail on a disposed object;
     * plain getters only log a debug line instead.
     */
    private void checkDisposed() {
        if (isDisposed()) {
            throw new RuntimeException("Object already disposed: " + this);
        }
    }
    
    /**
     * Returns early once isDisposed reports true, so a repeated call does not reach super.dispose
     * again.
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
        // A non-null closing is returned as is; the lazy branch runs only while the field is null
        // and no load or set has happened yet.
        checkDisposed();
        //LazyInit Many
        if (!$$closingResolved && closing==null){
            // Loads only when a detached entity exists and the context is not mapping toward an
            // entity. The flag is set before resolve(), so a null result is not retried. If either
            // condition fails, null is returned and the flag stays false, so a later call can
            // still load.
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
            // this.closing would still be null here, and the old closing would keep this row in
            // its collection.
            getClosing(); // force Lazy es soll ja nur entfernt werden.
        }
        // Order matters: detach from the old closing, switch the field, then attach to the new
        // one. For example, moving from A to B calls A.internalRemoveFromSumsPerBC and then
        // B.internalAddToSumsPerBC; passing null makes only the removal happen.
        if(this.closing!=null)
             this.closing.internalRemoveFromSumsPerBC(this);
        internalSetClosing(closing);
         if(this.closing!=null)
             this.closing.internalAddToSumsPerBC(this);            
        
    } 

    //internal Setter: keine Rekursion
    public void internalSetClosing(DSFin_CloseDto closing) {
       //LazyInit Many
       $$closingResolved = true;
        // internalSetClosing never calls the closing's collection methods and skips the disposed
        // check. Marking the flag resolved keeps a later getClosing from replacing the value, even
        // when that value is null. The debug message is built only when debug logging is on and
        // the reference actually changes.
        if (log.isDebugEnabled() && this.closing!=closing) {
            log.debug("firePropertyChange(\"closing\", {}, {}, {} ) to {} listeners", hashCode(), this.closing, closing, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        DSFin_CloseDto oldData = this.closing;
        this.closing = closing;
        firePropertyChange("closing", oldData, this.closing);       
    }
    
    /**
     * Lets callers tell a truly null closing from one that has not been loaded yet.
     */
    public boolean is$$closingResolved(){
        return $$closingResolved;
    
    }

    /**
     * Plain-value getters only log when disposed and still return the stored value.
     */
    public DSFin_BusinessCase getBusinessCaseType() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return businessCaseType;
    }

    public void setBusinessCaseType(DSFin_BusinessCase businessCaseType) {
        checkDisposed();
        if (log.isDebugEnabled() && this.businessCaseType!=businessCaseType) {
            log.debug("firePropertyChange(\"businessCaseType\", {}, {}, {} ) to {} listeners", hashCode(), this.businessCaseType, businessCaseType, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        DSFin_BusinessCase oldData = this.businessCaseType;
        this.businessCaseType = businessCaseType;
        firePropertyChange("businessCaseType", oldData, this.businessCaseType);
    }

    public String getBusinessCaseSubtype() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return businessCaseSubtype;
    }

    public void setBusinessCaseSubtype(String businessCaseSubtype) {
        checkDisposed();
        if (log.isDebugEnabled() && this.businessCaseSubtype!=businessCaseSubtype) {
            log.debug("firePropertyChange(\"businessCaseSubtype\", {}, {}, {} ) to {} listeners", hashCode(), this.businessCaseSubtype, businessCaseSubtype, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        String oldData = this.businessCaseSubtype;
        this.businessCaseSubtype = businessCaseSubtype;
        firePropertyChange("businessCaseSubtype", oldData, this.businessCaseSubtype);
    }

    public DSFin_AgencyDto getAgency() {
        checkDisposed();
        //LazyInit Many
        if (!$$agencyResolved && agency==null){
            if (!$$agencyResolved && entityDetached!=null && !getMappingContext().isToEntityMapping()){
                $$agencyResolved = true;
                LazyManyToOneResolver delegator = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), DSFin_AgencyDto.class, "agency");
                this.agency = (DSFin_AgencyDto)delegator.resolve();
            }
            return this.agency;
        }else
            return this.agency;
       
    }

    public void setAgency(DSFin_AgencyDto agency) {
        checkDisposed();
        //LazyInit Many
        $$agencyResolved = true;      
        if (log.isDebugEnabled() && this.agency!=agency) {
            log.debug("firePropertyChange(\"agency\", {}, {}, {} ) to {} listeners", hashCode(), this.agency, agency, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        DSFin_AgencyDto oldData = this.agency;
        this.agency = agency;
        firePropertyChange("agency", oldData, this.agency);
    }
    
    public boolean is$$agencyResolved(){
        return $$agencyResolved;
    
    }

    public DSFin_TaxRatesDto getTaxType() {
        checkDisposed();
        //LazyInit Many
        if (!$$taxTypeResolved && taxType==null){
            if (!$$taxTypeResolved && entityDetached!=null && !getMappingContext().isToEntityMapping()){
                $$taxTypeResolved = true;
                LazyManyToOneResolver delegator = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), DSFin_TaxRatesDto.class, "taxType");
                this.taxType = (DSFin_TaxRatesDto)delegator.resolve();
            }
            return this.taxType;
        }else
            return this.taxType;
       
    }

    public void setTaxType(DSFin_TaxRatesDto taxType) {
        checkDisposed();
        //LazyInit Many
        $$taxTypeResolved = true;      
        if (log.isDebugEnabled() && this.taxType!=taxType) {
            log.debug("firePropertyChange(\"taxType\", {}, {}, {} ) to {} listeners", hashCode(), this.taxType, taxType, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        DSFin_TaxRatesDto oldData = this.taxType;
        this.taxType = taxType;
        firePropertyChange("taxType", oldData, this.taxType);
    }
    
    public boolean is$$taxTypeResolved(){
        return $$taxTypeResolved;
    
    }

    public double getSumGrossTurnover() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return sumGrossTurnover;
    }

    public void setSumGrossTurnover(double sumGrossTurnover) {
        checkDisposed();
        if (log.isDebugEnabled() && this.sumGrossTurnover!=sumGrossTurnover) {
            log.debug("firePropertyChange(\"sumGrossTurnover\", {}, {}, {} ) to {} listeners", hashCode(), this.sumGrossTurnover, sumGrossTurnover, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        // The old value is boxed to Double so it can be passed as an object to firePropertyChange
        // next to the boxed new value.
        Double oldData = this.sumGrossTurnover;
        this.sumGrossTurnover = sumGrossTurnover;
        firePropertyChange("sumGrossTurnover", oldData, this.sumGrossTurnover);
    }

    public double getSumNetTurnover() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return sumNetTurnover;
    }

    public void setSumNetTurnover(double sumNetTurnover) {
        checkDisposed();
        if (log.isDebugEnabled() && this.sumNetTurnover!=sumNetTurnover) {
            log.debug("firePropertyChange(\"sumNetTurnover\", {}, {}, {} ) to {} listeners", hashCode(), this.sumNetTurnover, sumNetTurnover, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        Double oldData = this.sumNetTurnover;
        this.sumNetTurnover = sumNetTurnover;
        firePropertyChange("sumNetTurnover", oldData, this.sumNetTurnover);
    }

    public double getSumTax() {
        if (isDisposed()) {
            log.debug("!!!!{} isDisposed!!!", this);
        }
        return sumTax;
    }

    public void setSumTax(double sumTax) {
        checkDisposed();
        if (log.isDebugEnabled() && this.sumTax!=sumTax) {
            log.debug("firePropertyChange(\"sumTax\", {}, {}, {} ) to {} listeners", hashCode(), this.sumTax, sumTax, propertyChangeSupport.getPropertyChangeListeners().length);
        }
        Double oldData = this.sumTax;
        this.sumTax = sumTax;
        firePropertyChange("sumTax", oldData, this.sumTax);
    }

    public void propertyChange(PropertyChangeEvent evt) {
        
        
        evt.getSource();
        // Handling of events received as a listener is left entirely to the base class.
        super.propertyChange(evt);
    }
}
