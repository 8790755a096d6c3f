/*
 * Data-transfer object for one currency line of a cash drawer in/out record. It holds a reference
 * to a CashDrawerInOutDto and a CurrencyDto, plus three child lists of coin, bill and sum entries.
 * Both references are loaded lazily from the detached entity on first read. Each has a resolved
 * flag that an explicit set also raises, so a later read never reloads over a value the caller
 * chose. addTo and removeFrom do not touch the lists themselves but call the child's setDrawer.
 * The internalAddTo and internalRemoveFrom methods mutate the list and fire a property change
 * carrying a snapshot of the old contents.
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
import org.eclipse.osbp.dsl.dto.lib.OppositeContainmentDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class CashDrawerInOutCurrencyDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CashDrawerInOutCurrencyDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerInOutDto drawer;
  
  /**
   * True once the drawer was set explicitly or a lazy load was started; from then on getDrawer
   * returns the field as it stands, even when it is null.
   */
  @Hidden
  private boolean $$drawerResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CurrencyDto currency;
  
  @Hidden
  private boolean $$currencyResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashDrawerCoinInOutDto> inoutcoins;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashDrawerBillInOutDto> inoutbills;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashDrawerSumInOutDto> sums;
  
  public CashDrawerInOutCurrencyDto() {
    // Runs in the constructor so the three child lists are never null on a freshly created object.
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    // The base class installs its own collections first. Each list here is bound to this dto, its
    // element type and the child path "drawer.id".
    super.installLazyCollections();
    // The id is passed as a supplier rather than a value, so it is read when the supplier is
    // called, not at construction. The intersection cast makes the lambda serializable, which
    // keeps the dto itself serializable.
    this.inoutcoins = new OppositeContainmentDtoList(getMappingContext(), CashDrawerCoinInOutDto.class, this, "drawer.id", ((Supplier<Object> & Serializable) () -> getId()), this);
    this.inoutbills = new OppositeContainmentDtoList(getMappingContext(), CashDrawerBillInOutDto.class, this, "drawer.id", ((Supplier<Object> & Serializable) () -> getId()), this);
    this.sums = new OppositeContainmentDtoList(getMappingContext(), CashDrawerSumInOutDto.class, this, "drawer.id", ((Supplier<Object> & Serializable) () -> getId()), this);
  }
  
  /**
   * This checks if this dto object is disposed and throws an exception if so.
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Disposes this dto unless it is already disposed.
   */
  @Dispose
  public void dispose() {
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public CashDrawerInOutDto getDrawer() {
    checkDisposed();
    // Loading only happens when nothing was set or resolved yet and the field is still null;
    // otherwise the field is returned directly.
    if(!$$drawerResolved 
    		&& drawer == null) {
    	// Requires a detached entity and a mapping direction other than to-entity. If there is no
    	// detached entity, the flag stays false, so a later call can still try to load.
    	if (!$$drawerResolved
        && (this.entityDetached != null && !getMappingContext().isToEntityMapping())) {
      	// The flag is raised before resolving, so a null result is remembered and not looked up
      	// again on the next call.
      	$$drawerResolved = true;
      	LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, getClass(), CashDrawerInOutDto.class, "drawer");
      	this.drawer = (CashDrawerInOutDto) resolver.resolve();
       	}
    	return this.drawer;
    } else {
    	return this.drawer;
    }
        
  }
  
  public void setDrawer(final CashDrawerInOutDto drawer) {
    checkDisposed();
    // When clearing a drawer that was never read, the current drawer is loaded first. This way it
    // is non-null below and this object can be removed from its currencies. Example: a fresh dto
    // loaded from an entity, setDrawer(null) → getDrawer loads drawer D →
    // D.internalRemoveFromCurrencies(this) → field becomes null.
    if (drawer == null && !$$drawerResolved) {
    	getDrawer();	
    }     
    // The old drawer is detached before the field changes, and the new one is attached after, so
    // each drawer's currency list matches this reference.
    if (this.drawer != null) {
    	this.drawer.internalRemoveFromCurrencies(this);
    }
    internalSetDrawer(drawer);
    if(this.drawer != null) {
    	this.drawer.internalAddToCurrencies(this);
    }
  }
  
  public void internalSetDrawer(final CashDrawerInOutDto drawer) {
    // Marking the reference as resolved stops getDrawer from lazily overwriting the value set
    // here, including null.
    $$drawerResolved = true;
    // The guard avoids computing hashCode and the listener count when debug logging is off, since
    // log arguments are evaluated before the call.
    if(log.isDebugEnabled()) {
    	if(this.drawer != drawer)
    		log.debug("firePropertyChange(\"drawer\", {}, {}, {} ) to {} listeners", hashCode(), this.drawer, drawer, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CashDrawerInOutDto oldDrawer = this.drawer;
    this.drawer = drawer;
    firePropertyChange("drawer", oldDrawer, drawer);
     
  }
  
  public boolean is$$drawerResolved() {
    return $$drawerResolved;
  }
  
  public CurrencyDto getCurrency() {
    checkDisposed();
    if(!$$currencyResolved 
    		&& currency == null) {
    	if (!$$currencyResolved
        && (this.entityDetached != null && !getMappingContext().isToEntityMapping())) {
      	$$currencyResolved = true;
      	LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, getClass(), CurrencyDto.class, "currency");
      	this.currency = (CurrencyDto) resolver.resolve();
       	}
    	return this.currency;
    } else {
    	return this.currency;
    }
        
  }
  
  public void setCurrency(final CurrencyDto currency) {
    checkDisposed();
    // Unlike setDrawer, no opposite collection is updated here; only the field, the resolved flag
    // and the change event are touched.
    this.$$currencyResolved = true;
    if(log.isDebugEnabled()) {
    	if(this.currency != currency)
    		log.debug("firePropertyChange(\"currency\", {}, {}, {} ) to {} listeners", hashCode(), this.currency, currency, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CurrencyDto oldCurrency = this.currency;
    this.currency = currency;
    firePropertyChange("currency", oldCurrency, currency);
  }
  
  public boolean is$$currencyResolved() {
    return $$currencyResolved;
  }
  
  public List<CashDrawerCoinInOutDto> getInoutcoins() {
    checkDisposed();
    // Returns a read-only view, so callers must change membership through addToInoutcoins or
    // removeFromInoutcoins.
    return Collections.<CashDrawerCoinInOutDto>unmodifiableList(internalGetInoutcoins());
  }
  
  public List<CashDrawerCoinInOutDto> internalGetInoutcoins() {
    // Falls back to a plain ArrayList if the field is null, so callers of this method never
    // receive null.
    if(inoutcoins == null) {
    	inoutcoins = new ArrayList<CashDrawerCoinInOutDto>();
    }
    return this.inoutcoins;
  }
  
  public void addToInoutcoins(final CashDrawerCoinInOutDto cashDrawerCoinInOutDto) {
    checkDisposed();
    // The list is not changed here; the child's own setDrawer is called with this dto as the new
    // drawer.
    cashDrawerCoinInOutDto.setDrawer(this);
  }
  
  public void removeFromInoutcoins(final CashDrawerCoinInOutDto cashDrawerCoinInOutDto) {
    checkDisposed();
    // Membership is dropped by clearing the child's drawer reference, not by editing this list
    // directly.
    cashDrawerCoinInOutDto.setDrawer(null);
  }
  
  public void internalAddToInoutcoins(final CashDrawerCoinInOutDto cashDrawerCoinInOutDto) {
    // In mapping mode nothing is added and no event fires.
    if(!MappingContext.isMappingMode()) {
     List<CashDrawerCoinInOutDto> oldList = null;
    Object oldValue;
       // The old value is a copy taken before the add. It is a separate object from the live list
       // passed as the new value, so listeners can compare before and after.
       if(internalGetInoutcoins() instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList)internalGetInoutcoins()).copy();
       } else {
        oldValue = new ArrayList<CashDrawerCoinInOutDto>(internalGetInoutcoins());
       }
       this.internalGetInoutcoins().add(cashDrawerCoinInOutDto);
       if(log.isDebugEnabled()) {
       	log.debug("firePropertyChange(\"inoutcoins\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetInoutcoins(), this.propertyChangeSupport.getPropertyChangeListeners().length);
       }
       firePropertyChange("inoutcoins", oldValue, internalGetInoutcoins());
    }
  }
  
  public void internalRemoveFromInoutcoins(final CashDrawerCoinInOutDto cashDrawerCoinInOutDto) {
    // Outside mapping mode the removal fires a change event with a pre-removal snapshot. In
    // mapping mode the element is still removed, just without an event.
    if(!MappingContext.isMappingMode()) {
     List<CashDrawerCoinInOutDto> oldList = null;
    Object oldValue;
       if(internalGetInoutcoins() instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList)internalGetInoutcoins()).copy();
       } else {
        oldValue = new ArrayList<CashDrawerCoinInOutDto>(internalGetInoutcoins());
       }
       this.internalGetInoutcoins().remove(cashDrawerCoinInOutDto);
       if(log.isDebugEnabled()) {
       	log.debug("firePropertyChange(\"inoutcoins\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetInoutcoins(), this.propertyChangeSupport.getPropertyChangeListeners().length);
       }
       firePropertyChange("inoutcoins", oldValue, internalGetInoutcoins());
    } else {
    	this.internalGetInoutcoins().remove(cashDrawerCoinInOutDto);
    }
  }
  
  public void setInoutcoins(final List<CashDrawerCoinInOutDto> inoutcoins) {
    checkDisposed();
    {
      // internalGetInoutcoins runs before this.inoutcoins.size() is read, so the field is non-null
      // by then. Copying into an array first keeps the loop stable if a removal shrinks the live
      // list. Example: two current coins and a new list of three → two removals, then three
      // additions.
      CashDrawerCoinInOutDto[] dtos =  internalGetInoutcoins().<CashDrawerCoinInOutDto>toArray(new CashDrawerCoinInOutDto[this.inoutcoins.size()]);
      for (CashDrawerCoinInOutDto dto : dtos) {
        removeFromInoutcoins(dto);
      }
    }
    // A null argument only clears the current children.
    if(inoutcoins == null)
      return;
    for (CashDrawerCoinInOutDto dto : inoutcoins) {
      addToInoutcoins(dto);
    }
  }
  
  public List<CashDrawerBillInOutDto> getInoutbills() {
    checkDisposed();
    return Collections.<CashDrawerBillInOutDto>unmodifiableList(internalGetInoutbills());
  }
  
  public List<CashDrawerBillInOutDto> internalGetInoutbills() {
    if(inoutbills == null) {
    	inoutbills = new ArrayList<CashDrawerBillInOutDto>();
    }
    return this.inoutbills;
  }
  
  public void addToInoutbills(final CashDrawerBillInOutDto cashDrawerBillInOutDto) {
    checkDisposed();
    cashDrawerBillInOutDto.setDrawer(this);
  }
  
  public void removeFromInoutbills(final CashDrawerBillInOutDto cashDrawerBillInOutDto) {
    checkDisposed();
    cashDrawerBillInOutDto.setDrawer(null);
  }
  
  public void internalAddToInoutbills(final CashDrawerBillInOutDto cashDrawerBillInOutDto) {
    if(!MappingContext.isMappingMode()) {
     List<CashDrawerBillInOutDto> oldList = null;
    Object oldValue;
       if(internalGetInoutbills() instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList)internalGetInoutbills()).copy();
       } else {
        oldValue = new ArrayList<CashDrawerBillInOutDto>(internalGetInoutbills());
       }
       this.internalGetInoutbills().add(cashDrawerBillInOutDto);
       if(log.isDebugEnabled()) {
       	log.debug("firePropertyChange(\"inoutbills\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetInoutbills(), this.propertyChangeSupport.getPropertyChangeListeners().length);
       }
       firePropertyChange("inoutbills", oldValue, internalGetInoutbills());
    }
  }
  
  public void internalRemoveFromInoutbills(final CashDrawerBillInOutDto cashDrawerBillInOutDto) {
    if(!MappingContext.isMappingMode()) {
     List<CashDrawerBillInOutDto> oldList = null;
    Object oldValue;
       if(internalGetInoutbills() instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList)internalGetInoutbills()).copy();
       } else {
        oldValue = new ArrayList<CashDrawerBillInOutDto>(internalGetInoutbills());
       }
       this.internalGetInoutbills().remove(cashDrawerBillInOutDto);
       if(log.isDebugEnabled()) {
       	log.debug("firePropertyChange(\"inoutbills\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetInoutbills(), this.propertyChangeSupport.getPropertyChangeListeners().length);
       }
       firePropertyChange("inoutbills", oldValue, internalGetInoutbills());
    } else {
    	this.internalGetInoutbills().remove(cashDrawerBillInOutDto);
    }
  }
  
  public void setInoutbills(final List<CashDrawerBillInOutDto> inoutbills) {
    checkDisposed();
    {
      // Same snapshot-then-clear order as setInoutcoins: the array copy keeps iteration stable
      // while removeFromInoutbills may shrink the live list.
      CashDrawerBillInOutDto[] dtos =  internalGetInoutbills().<CashDrawerBillInOutDto>toArray(new CashDrawerBillInOutDto[this.inoutbills.size()]);
      for (CashDrawerBillInOutDto dto : dtos) {
        removeFromInoutbills(dto);
      }
    }
    // Passing null leaves the bill list empty after the clearing loop.
    if(inoutbills == null)
      return;
    for (CashDrawerBillInOutDto dto : inoutbills) {
      addToInoutbills(dto);
    }
  }
  
  public List<CashDrawerSumInOutDto> getSums() {
    checkDisposed();
    return Collections.<CashDrawerSumInOutDto>unmodifiableList(internalGetSums());
  }
  
  public List<CashDrawerSumInOutDto> internalGetSums() {
    if(sums == null) {
    	sums = new ArrayList<CashDrawerSumInOutDto>();
    }
    return this.sums;
  }
  
  public void addToSums(final CashDrawerSumInOutDto cashDrawerSumInOutDto) {
    checkDisposed();
    cashDrawerSumInOutDto.setDrawer(this);
  }
  
  public void removeFromSums(final CashDrawerSumInOutDto cashDrawerSumInOutDto) {
    checkDisposed();
    cashDrawerSumInOutDto.setDrawer(null);
  }
  
  public void internalAddToSums(final CashDrawerSumInOutDto cashDrawerSumInOutDto) {
    // Outside mapping mode the old contents are copied before the add, so the change event carries
    // both the previous and the current list.
    if(!MappingContext.isMappingMode()) {
     List<CashDrawerSumInOutDto> oldList = null;
    Object oldValue;
       if(internalGetSums() instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList)internalGetSums()).copy();
       } else {
        oldValue = new ArrayList<CashDrawerSumInOutDto>(internalGetSums());
       }
       this.internalGetSums().add(cashDrawerSumInOutDto);
       if(log.isDebugEnabled()) {
       	log.debug("firePropertyChange(\"sums\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetSums(), this.propertyChangeSupport.getPropertyChangeListeners().length);
       }
       firePropertyChange("sums", oldValue, internalGetSums());
    }
  }
  
  public void internalRemoveFromSums(final CashDrawerSumInOutDto cashDrawerSumInOutDto) {
    // In mapping mode the sum is removed without copying the list or firing an event.
    if(!MappingContext.isMappingMode()) {
     List<CashDrawerSumInOutDto> oldList = null;
    Object oldValue;
       if(internalGetSums() instanceof AbstractOppositeDtoList) {
        oldValue = ((AbstractOppositeDtoList)internalGetSums()).copy();
       } else {
        oldValue = new ArrayList<CashDrawerSumInOutDto>(internalGetSums());
       }
       this.internalGetSums().remove(cashDrawerSumInOutDto);
       if(log.isDebugEnabled()) {
       	log.debug("firePropertyChange(\"sums\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, this.internalGetSums(), this.propertyChangeSupport.getPropertyChangeListeners().length);
       }
       firePropertyChange("sums", oldValue, internalGetSums());
    } else {
    	this.internalGetSums().remove(cashDrawerSumInOutDto);
    }
  }
  
  public void setSums(final List<CashDrawerSumInOutDto> sums) {
    checkDisposed();
    {
      // The current sums are copied to an array, then each is detached through removeFromSums
      // before the new ones are attached.
      CashDrawerSumInOutDto[] dtos =  internalGetSums().<CashDrawerSumInOutDto>toArray(new CashDrawerSumInOutDto[this.sums.size()]);
      for (CashDrawerSumInOutDto dto : dtos) {
        removeFromSums(dto);
      }
    }
    if(sums == null)
      return;
    for (CashDrawerSumInOutDto dto : sums) {
      addToSums(dto);
    }
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    
    // Every event is handed to the base handler; this class adds no handling of its own.
    super.propertyChange(event);
  }
}
