/*
 * Holds a change reason with its text, an authorized flag, two lazily loaded single references
 * (selection type and position supplement type), and two lists of children that point back to it
 * (cash positions and system product reasons). Every setter fires a property change with the old
 * and new value. The single-reference getters load the value from the detached entity at most
 * once, guarded by a resolved flag. The public add and remove methods only set the child's back
 * reference, while the internal add and remove methods change the local list and fire events.
 * After disposal, most methods throw, but the reason and authorized getters only log.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto 
@SuppressWarnings("all")
public class ChangeReasonDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Used only for debug traces of property changes and of reads after disposal.
   */
  private static Logger log = LoggerFactory.getLogger(ChangeReasonDto.class);
  
  /**
   * A null value with the resolved flag still false means "not loaded yet", not "no selection
   * type".
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private SelectionTypeDto selType;
  
  /**
   * Set once loading has been tried or the value has been set directly, so later reads never
   * overwrite it from the entity.
   */
  @Hidden
  private boolean $$selTypeResolved;
  
  /**
   * Rank 0 makes the reason text the first domain key of this DTO.
   */
  @DomainKey(rank = 0)
  private String reason;
  
  private boolean authorized;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private PositionSupplementTypeDto possuppl;
  
  @Hidden
  private boolean $$possupplResolved;
  
  /**
   * Filled lazily with cash positions whose "pricechange.id" equals this DTO's id.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPositionDto> positions;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<SystemproductReasonDto> systemproducts;
  
  /**
   * The constructor of ChangeReasonDto.
   */
  public ChangeReasonDto() {
    // The lists are built in the constructor, so they use whatever mapping context exists at that
    // point.
    installLazyCollections();
  }
  
  /**
   * The id is passed as a supplier, so it is read when the list loads rather than now. The
   * intersection cast makes the lambda Serializable, so the list can be serialized along with the
   * DTO.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
    this.positions =  new OppositeDtoList(this.getMappingContext(), CashPositionDto.class,
    				"pricechange.id", (Supplier<Object> & Serializable)() -> getId(), this);
    this.systemproducts =  new OppositeDtoList(this.getMappingContext(), SystemproductReasonDto.class,
    				"reason.id", (Supplier<Object> & Serializable)() -> getId(), this);
  }
  
  /**
   * Guards mutators and most getters; the message includes this object's toString.
   */
  private void checkDisposed() {
    if(isDisposed()){
    	throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  @Dispose
  public void dispose() {
    // Calling dispose a second time returns at once instead of disposing the base again.
    if(isDisposed()){
    	return ;
    }
    
    super.dispose();
  }
  
  public SelectionTypeDto getSelType() {
    checkDisposed();
    // Loading is tried only while unresolved and null, so a value set explicitly, even null, is
    // kept.
    if( !$$selTypeResolved && selType == null ) {
    	// Loading needs a detached entity and a context that is not mapping to entities. The flag
    	// is set before resolving, so a null result is not retried on later reads.
    	if(!$$selTypeResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping()){
    		this.$$selTypeResolved = true; // either resolve or forget
    		LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), SelectionTypeDto.class, "selType");
    		this.selType = (SelectionTypeDto) resolver.resolve();
    	}
    	return selType;
    } else {
    	return selType;
    }
  }
  
  public void setSelType(final SelectionTypeDto selType) {
    checkDisposed();
    
    // resolve
    if (selType == null && !$$selTypeResolved) {
    	// When clearing, the current value is loaded first, so the old selection type can still be
    	// unlinked below.
    	getSelType();
    }
    // simulate cleared collection for opposite mapping
    if (this.selType !=null) {
    	// The link is removed from the old target's reasons before the swap and added to the new
    	// target's reasons after it, keeping both sides consistent.
    	this.selType.internalRemoveFromReasons(this);
    }
    internalSetSelType(selType);
    if (this.selType !=null) {
    	this.selType.internalAddToReasons(this);
    }
  }
  
  /**
   * Writes the field without touching the opposite side. It marks the reference as resolved, so a
   * later getSelType never replaces the value with one loaded lazily.
   */
  public void internalSetSelType(final SelectionTypeDto selType) {
    SelectionTypeDto _oldValue = null;
    this.$$selTypeResolved = true;
    if (log.isDebugEnabled() && this.selType != selType) {
    	log.debug("firePropertyChange(\"selType\", {}, {}, {} ) to {} listeners", hashCode(), this.selType, selType, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    _oldValue = this.selType;
    this.selType = selType;
    firePropertyChange("selType", _oldValue, selType);
  }
  
  public boolean is$$selTypeResolved() {
    return $$selTypeResolved;
  }
  
  public String getReason() {
    if(isDisposed()){
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return reason;
  }
  
  public void setReason(final String reason) {
    checkDisposed();
    String _oldValue = null;
    
    // The check compares references, not equals, and only affects whether the debug line is
    // logged; the event is always fired.
    if (log.isDebugEnabled() && this.reason != reason) {
    	log.debug("firePropertyChange(\"reason\", {}, {}, {} ) to {} listeners", hashCode(), this.reason, reason, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    _oldValue = this.reason;
    this.reason = reason;
    firePropertyChange("reason", _oldValue, reason);
  }
  
  public boolean getAuthorized() {
    if(isDisposed()){
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return authorized;
  }
  
  public void setAuthorized(final boolean authorized) {
    checkDisposed();
    // The old value is boxed, so the event carries Boolean objects.
    Boolean _oldValue = null;
    
    if (log.isDebugEnabled() && this.authorized != authorized) {
    	log.debug("firePropertyChange(\"authorized\", {}, {}, {} ) to {} listeners", hashCode(), this.authorized, authorized, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    _oldValue = this.authorized;
    this.authorized = authorized;
    firePropertyChange("authorized", _oldValue, authorized);
  }
  
  public PositionSupplementTypeDto getPossuppl() {
    checkDisposed();
    if( !$$possupplResolved && possuppl == null ) {
    	if(!$$possupplResolved && (entityDetached != null) && !getMappingContext().isToEntityMapping()){
    		// This works like getSelType: the flag is set first, so a failed or null resolution is
    		// not repeated.
    		this.$$possupplResolved = true; // either resolve or forget
    		LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), PositionSupplementTypeDto.class, "possuppl");
    		this.possuppl = (PositionSupplementTypeDto) resolver.resolve();
    	}
    	return possuppl;
    } else {
    	return possuppl;
    }
  }
  
  public void setPossuppl(final PositionSupplementTypeDto possuppl) {
    checkDisposed();
    
    // resolve
    if (possuppl == null && !$$possupplResolved) {
    	getPossuppl();
    }
    // simulate cleared collection for opposite mapping
    if (this.possuppl !=null) {
    	this.possuppl.internalRemoveFromReasons(this);
    }
    internalSetPossuppl(possuppl);
    if (this.possuppl !=null) {
    	this.possuppl.internalAddToReasons(this);
    }
  }
  
  public void internalSetPossuppl(final PositionSupplementTypeDto possuppl) {
    PositionSupplementTypeDto _oldValue = null;
    this.$$possupplResolved = true;
    if (log.isDebugEnabled() && this.possuppl != possuppl) {
    	log.debug("firePropertyChange(\"possuppl\", {}, {}, {} ) to {} listeners", hashCode(), this.possuppl, possuppl, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    _oldValue = this.possuppl;
    this.possuppl = possuppl;
    firePropertyChange("possuppl", _oldValue, possuppl);
  }
  
  public boolean is$$possupplResolved() {
    return $$possupplResolved;
  }
  
  public List<CashPositionDto> getPositions() {
    checkDisposed();
    // Returns a read-only view; changes must go through the add and remove methods.
    return Collections.unmodifiableList(internalGetPositions());
  }
  
  public List<CashPositionDto> internalGetPositions() {
    // Falls back to a plain ArrayList if no lazy list was installed.
    if(positions==null) {
    	this.positions = new ArrayList<>();
    }
    return positions;
  }
  
  public void addToPositions(final CashPositionDto cashPositionDto) {
    checkDisposed();
    // Only the child's back reference is set here; this list changes through
    // internalAddToPositions.
    cashPositionDto.setPricechange(this);
  }
  
  public void removeFromPositions(final CashPositionDto cashPositionDto) {
    checkDisposed();
    cashPositionDto.setPricechange(null);
  }
  
  public void internalAddToPositions(final CashPositionDto cashPositionDto) {
    // Outside mapping mode, the list is copied, the entry is appended, and an event fires with the
    // old and new lists. In mapping mode, the list is left unchanged.
    if(!MappingContext.isMappingMode()) {
    	List<CashPositionDto> oldList = null;
    	// An opposite list is copied with its own copy method, so the old list in the event is a
    	// snapshot, not the live list.
    	if(internalGetPositions() instanceof AbstractOppositeDtoList) {
    		oldList = ((AbstractOppositeDtoList<CashPositionDto>) internalGetPositions()).copy();
    	} else {
    		oldList = new ArrayList<CashPositionDto>(internalGetPositions());
    	}
    	this.internalGetPositions().add(cashPositionDto);
    	if(log.isDebugEnabled()){
    		log.debug("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetPositions(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	
    	firePropertyChange("positions", oldList, internalGetPositions());
    }
    
  }
  
  public void internalRemoveFromPositions(final CashPositionDto cashPositionDto) {
    if(!MappingContext.isMappingMode()){
    	List<CashPositionDto> oldList = null;
    	if(internalGetPositions() instanceof AbstractOppositeDtoList) {
    		oldList = ((AbstractOppositeDtoList<CashPositionDto>) internalGetPositions()).copy();
    	} else {
    		oldList = new ArrayList<CashPositionDto>(internalGetPositions());
    	}
    	this.internalGetPositions().remove(cashPositionDto);
    	if(log.isDebugEnabled()){
    		log.debug("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetPositions(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	
    	firePropertyChange("positions", oldList, internalGetPositions());
    }else{
    	// In mapping mode the entry is removed without firing an event.
    	this.internalGetPositions().remove(cashPositionDto);
    }
    
  }
  
  public void setPositions(final List<CashPositionDto> positions) {
    checkDisposed();
    // Iterates over an array snapshot because each removal may change the list. For example, three
    // entries give an array of three, and each gets a null back reference. The receiver is
    // evaluated before the array size, so positions is non-null by then.
    for (CashPositionDto dto:internalGetPositions().toArray(new CashPositionDto[this.positions.size()])) {
    	removeFromPositions(dto);
    }
    // A null argument just clears the current entries.
    if(positions==null)
    	return;
    for (CashPositionDto dto:positions) {
    	addToPositions(dto);
    }
    
  }
  
  public List<SystemproductReasonDto> getSystemproducts() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetSystemproducts());
  }
  
  public List<SystemproductReasonDto> internalGetSystemproducts() {
    if(systemproducts==null) {
    	this.systemproducts = new ArrayList<>();
    }
    return systemproducts;
  }
  
  public void addToSystemproducts(final SystemproductReasonDto systemproductReasonDto) {
    checkDisposed();
    // Only the child's reason reference is set; this list changes through
    // internalAddToSystemproducts.
    systemproductReasonDto.setReason(this);
  }
  
  public void removeFromSystemproducts(final SystemproductReasonDto systemproductReasonDto) {
    checkDisposed();
    systemproductReasonDto.setReason(null);
  }
  
  public void internalAddToSystemproducts(final SystemproductReasonDto systemproductReasonDto) {
    if(!MappingContext.isMappingMode()) {
    	List<SystemproductReasonDto> oldList = null;
    	if(internalGetSystemproducts() instanceof AbstractOppositeDtoList) {
    		oldList = ((AbstractOppositeDtoList<SystemproductReasonDto>) internalGetSystemproducts()).copy();
    	} else {
    		oldList = new ArrayList<SystemproductReasonDto>(internalGetSystemproducts());
    	}
    	this.internalGetSystemproducts().add(systemproductReasonDto);
    	if(log.isDebugEnabled()){
    		log.debug("firePropertyChange(\"systemproducts\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetSystemproducts(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	
    	firePropertyChange("systemproducts", oldList, internalGetSystemproducts());
    }
    
  }
  
  public void internalRemoveFromSystemproducts(final SystemproductReasonDto systemproductReasonDto) {
    if(!MappingContext.isMappingMode()){
    	List<SystemproductReasonDto> oldList = null;
    	if(internalGetSystemproducts() instanceof AbstractOppositeDtoList) {
    		oldList = ((AbstractOppositeDtoList<SystemproductReasonDto>) internalGetSystemproducts()).copy();
    	} else {
    		oldList = new ArrayList<SystemproductReasonDto>(internalGetSystemproducts());
    	}
    	this.internalGetSystemproducts().remove(systemproductReasonDto);
    	if(log.isDebugEnabled()){
    		log.debug("firePropertyChange(\"systemproducts\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetSystemproducts(), propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	
    	firePropertyChange("systemproducts", oldList, internalGetSystemproducts());
    }else{
    	this.internalGetSystemproducts().remove(systemproductReasonDto);
    }
    
  }
  
  public void setSystemproducts(final List<SystemproductReasonDto> systemproducts) {
    checkDisposed();
    // As in setPositions, this iterates over a snapshot; a null argument clears the list.
    for (SystemproductReasonDto dto:internalGetSystemproducts().toArray(new SystemproductReasonDto[this.systemproducts.size()])) {
    	removeFromSystemproducts(dto);
    }
    if(systemproducts==null)
    	return;
    for (SystemproductReasonDto dto:systemproducts) {
    	addToSystemproducts(dto);
    }
    
  }
  
  /**
   * Events are handed to the base class's handling.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent evt) {
    evt.getSource();
    super.propertyChange(evt);
  }
  
}
