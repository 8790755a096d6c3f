/*
 * Groups two int codes, a CashSlipDto, a McustomerDto, a CustomerIDDto, a Date and a list of
 * WSShopSlipDto as bean properties that report changes to java.beans listeners. Single-valued
 * setters check disposal, replace the field and fire an event carrying the old and new value. The
 * slips list is changed one element at a time: addToSlips and removeFromSlips check disposal and
 * hand off to internal methods, which snapshot the list before changing it so listeners get a
 * before and an after. The internal methods consult MappingContext.isMappingMode(), and the
 * constructor throws inside a to-entity mapping context.
 */
package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class WSShopDto implements IDto , Serializable, PropertyChangeListener {
    private static Logger log = LoggerFactory.getLogger(WSShopDto.class);

    /**
     * Receives the events for all properties, including "slips", "dirty" and "disposed"; an event
     * whose old and new values are equal and non-null is dropped by PropertyChangeSupport.
     */
    protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    @Dispose
    private boolean disposed;

    @Dirty
    private transient boolean dirty;

    
    /**
     * May be null after construction; getMappingContext creates and stores one only when neither
     * this field nor MappingContext.getCurrent() is set.
     */
    @Hidden
    protected MappingContext $$mappingContext;
    
    @Hidden
    protected Object entityDetached;
    
    private int response;
    private int result;
    private CashSlipDto slip;
    private McustomerDto customer;
    private CustomerIDDto card;
    /**
     * The annotation is only metadata for a Bean Validation validator; nothing in this class
     * evaluates it.
     */
    @Valid
    private Date now;
    @DomainReference
    private List<WSShopSlipDto> slips;
    
    public WSShopDto() {
        installLazyCollections();
    }
    protected void installLazyCollections(){
    // If a current context reports isToEntityMapping(), construction fails with "Wrong context";
    // otherwise the context, or null, is kept.
    $$mappingContext = MappingContext.getCurrent();
    if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
    throw new RuntimeException("Wrong context");
    }
    }
    public boolean isDisposed() {
    return this.disposed;
    }
    
    public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    this.propertyChangeSupport.addPropertyChangeListener(listener);
    }
    
    public void addPropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }
    
    public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    this.propertyChangeSupport.removePropertyChangeListener(listener);
    }
    
    public void removePropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }
    
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
    
    public boolean isDirty() {
    return this.dirty;
    }
    
    public void setDirty(boolean dirty) {
    checkDisposed();
    // Setting the same value again neither logs nor fires.
    if(dirty == this.dirty) {
    return;
    }
    if (log.isDebugEnabled()) {
    log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(),this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean old = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", old, dirty);
    }
    
    public void initialize(Object entity) {
    entityDetached = entity;
    }
    
    public MappingContext getMappingContext(){
    MappingContext temp = null;
    if($$mappingContext != null){
    temp = $$mappingContext;
    }else if(MappingContext.getCurrent() != null) {
    temp = MappingContext.getCurrent();
    }else{
            $$mappingContext = new MappingContext();
            temp = $$mappingContext;
    }
    return temp;
    }
    private void checkDisposed(){
    if(isDisposed()) {
    throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
    }
    		
    @Dispose
    public void dispose() {
    // Makes dispose idempotent, so a second call fires no second "disposed" event.
    if(isDisposed()) {
    return;
    }
    Boolean old = this.disposed;
    this.disposed = true;
    firePropertyChange("disposed", old, this.disposed);
    }
    		
    public int getResponse() {
    	    	// Reading after dispose only logs; setters throw instead.
    	    	if(isDisposed()) {
    	    		log.debug("!!!!{} isDisposed!!!", this);
    	    	}	
    	return response;
    }
    
    public void setResponse(int response) {
    	    	checkDisposed();
    	if (log.isDebugEnabled() && this.response != response) {
    		log.debug("firePropertyChange(\"response\", {}, {}, {} ) to {} listeners", hashCode( ),this.response, response, this.propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	Integer old = this.response;
    	this.response = response;
    	firePropertyChange("response", old, response);
    }
	
    public int getResult() {
    	    	if(isDisposed()) {
    	    		log.debug("!!!!{} isDisposed!!!", this);
    	    	}	
    	return result;
    }
    
    public void setResult(int result) {
    	    	checkDisposed();
    	if (log.isDebugEnabled() && this.result != result) {
    		log.debug("firePropertyChange(\"result\", {}, {}, {} ) to {} listeners", hashCode( ),this.result, result, this.propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	Integer old = this.result;
    	this.result = result;
    	firePropertyChange("result", old, result);
    }
    
            
            public CashSlipDto getSlip() {
            	            	if(isDisposed()) {
            	            		log.debug("!!!!{} isDisposed!!!", this);
            	            	}	
            	return this.slip;
            }
            
            public void setSlip(CashSlipDto slip) {
            	            	checkDisposed();
            	// Reference comparison only gates the log line; the event itself is filtered by
            	// equals inside PropertyChangeSupport.
            	if (log.isDebugEnabled() && this.slip != slip) {
            		log.debug("firePropertyChange(\"slip\", {}, {}, {} ) to {} listeners", hashCode( ),this.slip, slip, this.propertyChangeSupport.getPropertyChangeListeners().length);
            	}
            	CashSlipDto old = this.slip;
            	this.slip = slip;
            	firePropertyChange("slip", old, slip);
            }
    				            
            public McustomerDto getCustomer() {
            	            	if(isDisposed()) {
            	            		log.debug("!!!!{} isDisposed!!!", this);
            	            	}	
            	return this.customer;
            }
            
            public void setCustomer(McustomerDto customer) {
            	            	checkDisposed();
            	if (log.isDebugEnabled() && this.customer != customer) {
            		log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", hashCode( ),this.customer, customer, this.propertyChangeSupport.getPropertyChangeListeners().length);
            	}
            	McustomerDto old = this.customer;
            	this.customer = customer;
            	firePropertyChange("customer", old, customer);
            }
    				            
            public CustomerIDDto getCard() {
            	            	if(isDisposed()) {
            	            		log.debug("!!!!{} isDisposed!!!", this);
            	            	}	
            	return this.card;
            }
            
            public void setCard(CustomerIDDto card) {
            	            	checkDisposed();
            	if (log.isDebugEnabled() && this.card != card) {
            		log.debug("firePropertyChange(\"card\", {}, {}, {} ) to {} listeners", hashCode( ),this.card, card, this.propertyChangeSupport.getPropertyChangeListeners().length);
            	}
            	CustomerIDDto old = this.card;
            	this.card = card;
            	firePropertyChange("card", old, card);
            }
    				            
            public Date getNow() {
            	            	if(isDisposed()) {
            	            		log.debug("!!!!{} isDisposed!!!", this);
            	            	}	
            	return this.now;
            }
            
            public void setNow(Date now) {
            	            	checkDisposed();
            	if (log.isDebugEnabled() && this.now != now) {
            		log.debug("firePropertyChange(\"now\", {}, {}, {} ) to {} listeners", hashCode( ),this.now, now, this.propertyChangeSupport.getPropertyChangeListeners().length);
            	}
            	// The caller's Date object is stored as given, so later changes made through that
            	// reference show up here without any event.
            	Date old = this.now;
            	this.now = now;
            	firePropertyChange("now", old, now);
            }
    				            
                    
                    public List<WSShopSlipDto> getSlips() {
                    	// Unlike the other getters, this one throws after dispose rather than just
                    	// logging.
                    	checkDisposed();
                        // The returned view is read-only but tracks the internal list, so later
                        // adds and removes show through it.
                        return Collections.unmodifiableList(internalGetSlips());
                    }
                    
                    /**
                     * Creates the list on first use, so it never returns null; the mapping layer
                     * and the public mutators share this one instance.
                     */
                    public List<WSShopSlipDto> internalGetSlips() {
                        if(slips == null) {
                            this.slips = new ArrayList<WSShopSlipDto>();
                        }
                        return this.slips;
                    }
                    
                    /**
                     * Disposal is checked here and not in internalAddToSlips, so the internal path
                     * can run on a disposed object.
                     */
                    public void addToSlips(WSShopSlipDto wSShopSlip) {
                        checkDisposed();
                        
                            		internalAddToSlips(wSShopSlip);
                        	}
                    
                    public void removeFromSlips(WSShopSlipDto wSShopSlip) {
                        checkDisposed();
                        
                            		internalRemoveFromSlips(wSShopSlip);
                        	}
                            
                    public void internalAddToSlips(WSShopSlipDto wSShopSlip) {
                        // When mapping mode is on, the whole body is skipped and the element is
                        // not added by this method.
                        if(!MappingContext.isMappingMode()){
                        List<WSShopSlipDto> oldList = null;                        
                        // The snapshot must be a separate list, or listeners would get the same
                        // object as both old and new value and PropertyChangeSupport would treat
                        // them as equal.
                        if (internalGetSlips() instanceof AbstractOppositeDtoList<?>) {
                            oldList = (List<WSShopSlipDto>)((AbstractOppositeDtoList<?>)internalGetSlips()).copy();
                        } else {
                            oldList =  new ArrayList<WSShopSlipDto>(internalGetSlips());
                        }  
                        // ArrayList accepts duplicates and null, so adding an element already
                        // present stores it twice and fires an event.
                        internalGetSlips().add(wSShopSlip);
                        if (log.isDebugEnabled()) {
                        log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners", hashCode( ),oldList, internalGetSlips(), this.propertyChangeSupport.getPropertyChangeListeners().length);
                        }
                        // The new value is the live internal list itself, so a listener that keeps
                        // it sees later changes.
                        firePropertyChange("slips", oldList, internalGetSlips());
                        }
                    }
                    
                    public void internalRemoveFromSlips(WSShopSlipDto wSShopSlip) {
                        if(!MappingContext.isMappingMode()){
                        List<WSShopSlipDto> oldList = null;                        
                        // The snapshot is taken the same way as in internalAddToSlips, so that the
                        // before and after lists can differ.
                        if (internalGetSlips() instanceof AbstractOppositeDtoList<?>) {
                            oldList = (List<WSShopSlipDto>)((AbstractOppositeDtoList<?>)internalGetSlips()).copy();
                        } else {
                            oldList =  new ArrayList<WSShopSlipDto>(internalGetSlips());
                        }  
                        // Removing an element that is absent leaves the list unchanged; the
                        // snapshot then equals it, e.g. [a,b] before and [a,b] after, so
                        // PropertyChangeSupport fires nothing.
                        internalGetSlips().remove(wSShopSlip);
                        if (log.isDebugEnabled()) {
                        log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners", hashCode( ),oldList, internalGetSlips(), this.propertyChangeSupport.getPropertyChangeListeners().length);
                        }
                        firePropertyChange("slips", oldList, internalGetSlips());
                        }else{
                        // In mapping mode the element is removed with no snapshot and no event.
                        internalGetSlips().remove(wSShopSlip);
                        }
                    }
                    
                    public void setSlips(List<WSShopSlipDto> wSShopSlip) {
                    	checkDisposed();
                    	// iterate over a copy to avoid concurrent modification of the internal list
                    		for(WSShopSlipDto itm: internalGetSlips().toArray(new WSShopSlipDto[this.slips.size()])) {
                    		removeFromSlips(itm);
                    	}
                    	// A null argument just leaves the list empty after the removals above.
                    	if(wSShopSlip == null) {
                    		return;
                    	}
                    	// Outside mapping mode, replacing [a,b] with [c] fires three "slips"
                    	// events: remove a, remove b, add c.
                    	for(WSShopSlipDto itm : wSShopSlip) {
                    		addToSlips(itm);
                    	}
                    }
			
	    @Override
	    public void propertyChange(PropertyChangeEvent evt) {
	    	Object src = evt.getSource();
	    }
}
