/*
 * Holds one customer ID record for passing between layers: plain attributes, a lazily loaded
 * reference to its McustomerDto, and two child lists, slips and addresses. Every setter rejects a
 * disposed object, stores the new value and fires a property change carrying the old and new
 * values, while the getters of plain fields only log when disposed. The customer reference is
 * loaded on first read from entityDetached through LazyManyToOneResolver, guarded by the
 * $$customerResolved flag, which any explicit write also sets. Child lists are changed indirectly:
 * addTo/removeFrom set the child's back reference, while the internalAddTo/internalRemoveFrom
 * methods edit the list itself and fire a change with a snapshot of the old list.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UniqueEntry;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class CustomerIDDto extends BaseUUIDDto implements  IDto ,Serializable,PropertyChangeListener{

	private static Logger log = LoggerFactory.getLogger(CustomerIDDto.class);

 	@UniqueEntry  
	private String charseq;

 	@DomainReference
 	@FilterDepth(depth = 0)
	private McustomerDto customer;
 
	/**
	 * True once the customer reference has been loaded or written; while it is false and customer
	 * is null, getCustomer tries to load it from entityDetached.
	 */
	@Hidden
	private boolean $$customerResolved;
	
 	@DomainKey(rank = 0 )
	private String owner;

	private boolean blocked;

    @Valid
	private Date valid_through;

	private boolean confirm;
 
 	/**
 	 * Replaced in the constructor by an OppositeDtoList, so this field starts as a lazily filled
 	 * list rather than null.
 	 */
 	@DomainReference
 	@FilterDepth(depth = 0)
	private List<CashSlipDto> slips;

 	@Properties(properties={@Property(key="Blob",value="2")}) 
	private String picture;
 
 	@DomainReference
 	@FilterDepth(depth = 0)
	private List<MaddressDto> addresses;

	private String sowner;
 
 	/**
 	 * installLazyCollections runs after super() so the slips and addresses lists exist before any
 	 * getter or setter touches them.
 	 */
 	public CustomerIDDto() {
		super();
		installLazyCollections();
	}

 	@SuppressWarnings("unchecked")
 	@Override
	protected void installLazyCollections() {
 		super.installLazyCollections();

		// The list holds CashSlipDto rows whose "cid.id" matches this DTO's id; the id is read
		// through the supplier each time it is needed, so an id assigned after construction is
		// still used, and the intersection cast makes the lambda serializable together with the
		// DTO.
		slips = new OppositeDtoList<CashSlipDto>( getMappingContext(), CashSlipDto.class, "cid.id",(Supplier<Object> & Serializable) () -> getId(),this);
		// Same setup as slips, but addresses are matched on "card.id" against this DTO's id.
		addresses = new OppositeDtoList<MaddressDto>( getMappingContext(), MaddressDto.class, "card.id",(Supplier<Object> & Serializable) () -> getId(),this);

	}
 
	/**
	 * Throws a RuntimeException naming this object once disposed; setters, getCustomer and the
	 * list accessors call it, while the plain getters only log.
	 */
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Override
	@Dispose
	public void dispose(){
		// A second dispose call returns here, so super.dispose runs only once.
		if (isDisposed()) {
			return;
		}
		super.dispose() ;
	}

    /**
     * Returns the charseq
     */
	public String getCharseq() {
		// Reading a plain field of a disposed object is allowed and only produces a debug line.
		if (isDisposed()) {
   			log.debug("!!!!{} isDisposed!!!",this);
		}
		return charseq;
	}

	/**
	 * Sets a new charseq
	 */
	public void setCharseq(String charseq) {
		checkDisposed();
		// The debug check compares references, so two distinct but equal strings still log; the
		// event is fired either way.
		if (log.isDebugEnabled() && this.charseq != charseq) {
			log.debug("firePropertyChange(\"charseq\", {}, {}, {} ) to {} listeners",this.hashCode(),this.charseq, charseq,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is kept before assignment so the event can report both values.
		final String oldCharseq = this.charseq;
		this.charseq = charseq;
		firePropertyChange("charseq", oldCharseq, charseq);
	}
	
    /**
     * Returns the customer
     */
	public McustomerDto getCustomer() {
		checkDisposed();
		// Trace: with the flag false and customer null, resolution happens only if a detached
		// entity exists and the context is not mapping toward the entity; if entityDetached is
		// null, null is returned and the flag stays false, so a later call can try again.
		if (!$$customerResolved && customer == null) {
			if (!$$customerResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The flag is set before resolving, so a null result is not looked up again on
				// every read.
				$$customerResolved=true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), McustomerDto.class, "customer");						
				customer = (McustomerDto) resolver.resolve();
			}
			return customer;
		} else {
			return customer;
		}
	}

	/**
	 * Sets a new customer
	 */
	public void setCustomer(McustomerDto customer) {
		checkDisposed();
		// Before clearing the link, the current customer is loaded, so the old customer can still
		// be removed from its cards below instead of keeping a stale entry.
		if (customer == null && ! $$customerResolved) {
			getCustomer();
		}
		// The old customer drops this card before the switch, and the new one adds it after,
		// keeping both sides consistent.
		if(this.customer != null){
		  	 this.customer.internalRemoveFromCards(this);
		}
		internalSetCustomer(customer);
		if(this.customer != null){
		  	 this.customer.internalAddToCards(this);
		}		
	}

	/**
	 * Stores the reference without touching the customer's cards list; setting the flag stops a
	 * later getCustomer from replacing an explicit value, including null, with a lazily loaded
	 * one.
	 */
	public void internalSetCustomer(McustomerDto customer) {
		//	mark customer as resolved or else it will be resolved on getter!
        $$customerResolved = true;
		if (log.isDebugEnabled() && this.customer != customer) {
			log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners",this.hashCode(),this.customer, customer,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final McustomerDto oldCustomer = this.customer;
		this.customer = customer;
		firePropertyChange("customer", oldCustomer, customer);
	}

	public boolean is$$customerResolved(){
		return $$customerResolved;
	}

    /**
     * Returns the owner
     */
	public String getOwner() {
		if (isDisposed()) {
   			log.debug("!!!!{} isDisposed!!!",this);
		}
		return owner;
	}

	/**
	 * Sets a new owner
	 */
	public void setOwner(String owner) {
		checkDisposed();
		if (log.isDebugEnabled() && this.owner != owner) {
			log.debug("firePropertyChange(\"owner\", {}, {}, {} ) to {} listeners",this.hashCode(),this.owner, owner,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final String oldOwner = this.owner;
		this.owner = owner;
		firePropertyChange("owner", oldOwner, owner);
	}
	
    /**
     * Returns the blocked
     */
	public boolean getBlocked() {
		if (isDisposed()) {
   			log.debug("!!!!{} isDisposed!!!",this);
		}
		return blocked;
	}

	/**
	 * Sets a new blocked
	 */
	public void setBlocked(boolean blocked) {
		checkDisposed();
		if (log.isDebugEnabled() && this.blocked != blocked) {
			log.debug("firePropertyChange(\"blocked\", {}, {}, {} ) to {} listeners",this.hashCode(),this.blocked, blocked,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is boxed into a Boolean before the field changes, for the event.
		final Boolean oldBlocked = this.blocked;
		this.blocked = blocked;
		firePropertyChange("blocked", oldBlocked, blocked);
	}
	
    /**
     * Returns the valid_through
     */
	public Date getValid_through() {
		if (isDisposed()) {
   			log.debug("!!!!{} isDisposed!!!",this);
		}
		return valid_through;
	}

	/**
	 * Sets a new valid_through
	 */
	public void setValid_through(Date valid_through) {
		checkDisposed();
		if (log.isDebugEnabled() && this.valid_through != valid_through) {
			log.debug("firePropertyChange(\"valid_through\", {}, {}, {} ) to {} listeners",this.hashCode(),this.valid_through, valid_through,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Date oldValidThrough = this.valid_through;
		this.valid_through = valid_through;
		firePropertyChange("valid_through", oldValidThrough, valid_through);
	}
	
    /**
     * Returns the confirm
     */
	public boolean getConfirm() {
		if (isDisposed()) {
   			log.debug("!!!!{} isDisposed!!!",this);
		}
		return confirm;
	}

	/**
	 * Sets a new confirm
	 */
	public void setConfirm(boolean confirm) {
		checkDisposed();
		if (log.isDebugEnabled() && this.confirm != confirm) {
			log.debug("firePropertyChange(\"confirm\", {}, {}, {} ) to {} listeners",this.hashCode(),this.confirm, confirm,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final Boolean oldConfirm = this.confirm;
		this.confirm = confirm;
		firePropertyChange("confirm", oldConfirm, confirm);
	}

	/**
	 * Returns an unmodifiable List of slips
	 */
	public List<CashSlipDto> getSlips() {
	    // Callers get a read-only view; changes must go through addToSlips, removeFromSlips or
	    // setSlips.
	    checkDisposed();
		return Collections.unmodifiableList(internalGetSlips());
	}

	public List<CashSlipDto> internalGetSlips() {
		// A plain ArrayList is used only if the field was left null, for example when
		// installLazyCollections did not set it.
		if(slips == null){
			this.slips = new ArrayList<CashSlipDto>();
		}
		return slips;
	}

	/**
	 * Adds a new slips
	 */
	public void addToSlips(CashSlipDto cashSlipDto) {
	    checkDisposed();
		// Only the slip's back reference is set here; this list itself is not edited in this
		// method, and a null argument throws a NullPointerException.
		cashSlipDto.setCid(this);
	}

	/**
	 * Removes the given slips
	 */
	public void removeFromSlips(CashSlipDto cashSlipDto) {
  	    checkDisposed();
		cashSlipDto.setCid(null);
  	}
  	
	public void internalAddToSlips(CashSlipDto cashSlipDto){
        // In mapping mode nothing happens at all: the slip is not added and no event fires.
        if (!MappingContext.isMappingMode()) {
            List<CashSlipDto> oldList = null;
            Object oldValue;
            // A snapshot of the old list is taken before the add; if the live list itself were
            // passed as the old value, old and new in the event would be the same object.
            if (internalGetSlips() instanceof AbstractOppositeDtoList) {
                oldValue = ((AbstractOppositeDtoList<CashSlipDto>) internalGetSlips()).copy();
            } else {
                oldValue = new ArrayList<>(internalGetSlips());
            }
            internalGetSlips().add(cashSlipDto);   
            if (log.isDebugEnabled()) {
                log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners",
						this.hashCode(),oldValue, internalGetSlips(),
                        propertyChangeSupport.getPropertyChangeListeners().length);
            }
            firePropertyChange("slips", oldValue, internalGetSlips());
        }
     }
        
    public void internalRemoveFromSlips(CashSlipDto cashSlipDto){
        if (!MappingContext.isMappingMode()) {            
			List<CashSlipDto> oldList = null;
			Object oldValue;
			if (internalGetSlips() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<CashSlipDto>) internalGetSlips()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetSlips());
			}
            // Outside mapping mode, a removal fires an event with the snapshot and the current
            // list.
            internalGetSlips().remove(cashSlipDto);   
            if (log.isDebugEnabled()) {
                log.debug("firePropertyChange(\"slips\", {}, {}, {} ) to {} listeners",
						this.hashCode(),oldValue, internalGetSlips(),
                        propertyChangeSupport.getPropertyChangeListeners().length);
            }
            firePropertyChange("slips", oldValue, internalGetSlips());
        }else{
            // In mapping mode the slip is still removed, but silently, unlike the add path, which
            // skips the add entirely.
            internalGetSlips().remove(cashSlipDto);			
		}
    }
     
    public void setSlips(List<CashSlipDto> slips){
  	    checkDisposed();
		// Iterating over an array copy, so that removals which reach this list do not disturb the
		// loop.
		for(CashSlipDto dto : internalGetSlips().toArray(new CashSlipDto[this.slips.size()])){
			removeFromSlips(dto);
		}
		// A null argument just empties the current slips.
		if(slips == null){
		  return;
		}
		
		// Each new slip is linked through addToSlips, so its back reference points here.
		for( CashSlipDto dto : slips){
			addToSlips(dto);
		}
    }
    
    /**
     * Returns the picture
     */
	public String getPicture() {
		if (isDisposed()) {
   			log.debug("!!!!{} isDisposed!!!",this);
		}
		return picture;
	}

	/**
	 * Sets a new picture
	 */
	public void setPicture(String picture) {
		checkDisposed();
		if (log.isDebugEnabled() && this.picture != picture) {
			log.debug("firePropertyChange(\"picture\", {}, {}, {} ) to {} listeners",this.hashCode(),this.picture, picture,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final String oldPicture = this.picture;
		this.picture = picture;
		firePropertyChange("picture", oldPicture, picture);
	}
	
	/**
	 * Returns an unmodifiable List of addresses
	 */
	public List<MaddressDto> getAddresses() {
	    checkDisposed();
		// Read-only view, as for slips; changes go through the address methods.
		return Collections.unmodifiableList(internalGetAddresses());
	}

	public List<MaddressDto> internalGetAddresses() {
		if(addresses == null){
			this.addresses = new ArrayList<MaddressDto>();
		}
		return addresses;
	}

	/**
	 * Adds a new addresses
	 */
	public void addToAddresses(MaddressDto maddressDto) {
	    checkDisposed();
		// As with slips, only the address's card reference is set here.
		maddressDto.setCard(this);
	}

	/**
	 * Removes the given addresses
	 */
	public void removeFromAddresses(MaddressDto maddressDto) {
  	    checkDisposed();
		maddressDto.setCard(null);
  	}
  	
	public void internalAddToAddresses(MaddressDto maddressDto){
        // Same mapping-mode rule as for slips: no add and no event.
        if (!MappingContext.isMappingMode()) {
            List<MaddressDto> oldList = null;
            Object oldValue;
            if (internalGetAddresses() instanceof AbstractOppositeDtoList) {
                oldValue = ((AbstractOppositeDtoList<MaddressDto>) internalGetAddresses()).copy();
            } else {
                oldValue = new ArrayList<>(internalGetAddresses());
            }
            internalGetAddresses().add(maddressDto);   
            if (log.isDebugEnabled()) {
                log.debug("firePropertyChange(\"addresses\", {}, {}, {} ) to {} listeners",
						this.hashCode(),oldValue, internalGetAddresses(),
                        propertyChangeSupport.getPropertyChangeListeners().length);
            }
            firePropertyChange("addresses", oldValue, internalGetAddresses());
        }
     }
        
    public void internalRemoveFromAddresses(MaddressDto maddressDto){
        if (!MappingContext.isMappingMode()) {            
			List<MaddressDto> oldList = null;
			Object oldValue;
			if (internalGetAddresses() instanceof AbstractOppositeDtoList) {
				oldValue = ((AbstractOppositeDtoList<MaddressDto>) internalGetAddresses()).copy();
			} else {
				oldValue = new ArrayList<>(internalGetAddresses());
			}
            internalGetAddresses().remove(maddressDto);   
            if (log.isDebugEnabled()) {
                log.debug("firePropertyChange(\"addresses\", {}, {}, {} ) to {} listeners",
						this.hashCode(),oldValue, internalGetAddresses(),
                        propertyChangeSupport.getPropertyChangeListeners().length);
            }
            firePropertyChange("addresses", oldValue, internalGetAddresses());
        }else{
            // Silent removal in mapping mode, matching internalRemoveFromSlips.
            internalGetAddresses().remove(maddressDto);			
		}
    }
     
    public void setAddresses(List<MaddressDto> addresses){
  	    checkDisposed();
		// Array copy guards the loop against changes to the list during removal.
		for(MaddressDto dto : internalGetAddresses().toArray(new MaddressDto[this.addresses.size()])){
			removeFromAddresses(dto);
		}
		// A null argument only clears the existing addresses.
		if(addresses == null){
		  return;
		}
		
		for( MaddressDto dto : addresses){
			addToAddresses(dto);
		}
    }
    
    /**
     * Returns the sowner
     */
	public String getSowner() {
		if (isDisposed()) {
   			log.debug("!!!!{} isDisposed!!!",this);
		}
		return sowner;
	}

	/**
	 * Sets a new sowner
	 */
	public void setSowner(String sowner) {
		checkDisposed();
		if (log.isDebugEnabled() && this.sowner != sowner) {
			log.debug("firePropertyChange(\"sowner\", {}, {}, {} ) to {} listeners",this.hashCode(),this.sowner, sowner,propertyChangeSupport.getPropertyChangeListeners().length);
		}
		final String oldSowner = this.sowner;
		this.sowner = sowner;
		firePropertyChange("sowner", oldSowner, sowner);
	}
	
	// ******* PROPERTY CHANGE LISTENER PART *******

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
		// No event handling of its own; every event is passed to the base class.
		super.propertyChange(evt);
	}
	
  	
 }
