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
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class CashDrawerCurrencyDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerCloseDto drawer;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CurrencyDto currency;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashDrawerCoinDto> coins;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashDrawerBillDto> bills;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashDrawerSumDto> sums;
  
  /**
   * <p>
   * The constructor of the CashDrawerCurrencyDto.
   * </p>
   * 
   */
  public CashDrawerCurrencyDto() {
    super();
    // The collections are set up after super() so the overriding installLazyCollections runs on a
    // fully built base.
    this.installLazyCollections();
  }
  
  /**
   * Installs the lazy collections.
   */
  @Override
  protected void installLazyCollections() {
    super.installLazyCollections();
    
    // The owner id is passed as a serializable lambda rather than as a value, so the list uses
    // whatever id the dto holds when it asks, and the dto itself stays serializable.
    coins = new OppositeDtoList(MappingContext.getCurrent(), CashDrawerCoinDto.class, "drawer.id", (Supplier<Object> & Serializable) () -> getId(), this);
    bills = new OppositeDtoList(MappingContext.getCurrent(), CashDrawerBillDto.class, "drawer.id", (Supplier<Object> & Serializable) () -> getId(), this);
    sums = new OppositeDtoList(MappingContext.getCurrent(), CashDrawerSumDto.class, "drawer.id", (Supplier<Object> & Serializable) () -> getId(), this);
  }
  
  /**
   * Check if the dto was disposed and throw a RuntimeException that indicates
   * that the object itself will not work anymore afterwards.
   */
  private void checkDisposed() {
     // Only setters and add or remove calls check this; getters keep working after dispose.
     if(isDisposed()) {
    	 throw new RuntimeException("Object already disposed: " + this);
     }
  }
  
  /**
   * Disposes this dto. Every call to a setter will throw a RuntimeException that indicates
   * that the object itself will not work anymore afterwards.
   * 
   */
  @Override
  @Dispose
  public void dispose() {
     // A repeated dispose returns early, so the base dispose runs once.
     if(isDisposed()) {
    	 return;
     }
     super.dispose();
  }
  
  /**
   * Returns the property drawer
   * 
   * @return CashDrawerCloseDto
   */
  public CashDrawerCloseDto getDrawer() {
    return this.drawer;
  }
  
  /**
   * Sets a new value for property {@link #drawer}.
   * 
   * @param CashDrawerCloseDto drawer - the new value
   */
  public void setDrawer(final CashDrawerCloseDto drawer) {
    checkDisposed();
    // The old drawer is detached before the field changes; reversing the order would remove this
    // currency from the new drawer instead of the old one.
    if (this.drawer!=null){
    	this.drawer.internalRemoveFromCurrencies(this);
    }
    
    internalSetDrawer(drawer);
    // A null drawer leaves this currency attached to no drawer on either side.
    if (this.drawer!=null){
    	this.drawer.internalAddToCurrencies(this);
    }
  }
  
  /**
   * Sets a new value for property {@link #drawer}.
   * 
   * @param CashDrawerCloseDto drawer - the new value
   */
  public void internalSetDrawer(final CashDrawerCloseDto drawer) {
    // Only the field changes here and the opposite side is left alone, so the drawer can call this
    // without bouncing back into setDrawer.
    CashDrawerCloseDto oldValue = this.drawer;
    this.drawer = drawer;
    firePropertyChange("drawer", oldValue, this.drawer);
  }
  
  /**
   * Returns the property currency
   * 
   * @return CurrencyDto
   */
  public CurrencyDto getCurrency() {
    return this.currency;
  }
  
  /**
   * Sets a new value for property {@link #currency}.
   * 
   * @param CurrencyDto currency - the new value
   */
  public void setCurrency(final CurrencyDto currency) {
    // Currency has no opposite side to keep in step, unlike drawer.
    checkDisposed();
    CurrencyDto oldValue = this.currency;
    this.currency = currency;
    firePropertyChange("currency", oldValue, this.currency);
  }
  
  /**
   * Returns the property coins
   * 
   * @return List<CashDrawerCoinDto>
   */
  public List<CashDrawerCoinDto> getCoins() {
    // Callers get a read-only view; changes go through addToCoins and removeFromCoins.
    return Collections.unmodifiableList(internalGetCoins());
  }
  
  /**
   * Lazily initialized getter for property coins.
   * @return coins - the property value
   */ 
  public List<CashDrawerCoinDto> internalGetCoins() {
    // This falls back to a plain ArrayList if no opposite list was installed.
    if (coins == null) {
      coins = new ArrayList<>();
    }
    return coins;
  }
  
  /**
   * Adds the given value to the unmodifiable List{@link #coins}.
   * 
   * @param CashDrawerCoinDto coins - the value to be added
   */
  public void addToCoins(final CashDrawerCoinDto cashDrawerCoinDto) {
    checkDisposed();
    // The coin's drawer reference decides membership; this list is not modified here.
    cashDrawerCoinDto.setDrawer(this);
  }
  
  /**
   * Removes the given Dto from the unmodifiable {@link #coins}.
   * 
   * @param CashDrawerCoinDto coins - the value to be removed
   */
  public void removeFromCoins(final CashDrawerCoinDto cashDrawerCoinDto) {
    checkDisposed();
    cashDrawerCoinDto.setDrawer(null);
  }
  
  /**
   * Adds the given value to the unmodifiable List{@link #coins}.
   * 
   * @param CashDrawerCoinDto coins - the value to be added
   */
  public void internalAddToCoins(final CashDrawerCoinDto cashDrawerCoinDto) {
    // In mapping mode an add is skipped entirely, with no list change and no event.
    if(!MappingContext.isMappingMode()) {
    List<CashDrawerCoinDto> oldList = null;
          // The snapshot is taken before the change, so listeners get distinct old and new lists;
          // passing the live list as both would give identical values.
          if(internalGetCoins() instanceof AbstractOppositeDtoList) {
             oldList = ((AbstractOppositeDtoList<CashDrawerCoinDto>) internalGetCoins()).copy();
          } else {
            oldList = new ArrayList<>(internalGetCoins());
          }
        internalGetCoins().add(cashDrawerCoinDto);
        firePropertyChange("coins", oldList, internalGetCoins());
    }
  }
  
  /**
   * Removes the given Dto from the unmodifiable {@link #coins}.
   * 
   * @param CashDrawerCoinDto coins - the value to be removed
   */
  public void internalRemoveFromCoins(final CashDrawerCoinDto cashDrawerCoinDto) {
    if(!MappingContext.isMappingMode()) {
    List<CashDrawerCoinDto> oldList = null;
          if(internalGetCoins() instanceof AbstractOppositeDtoList) {
             oldList = ((AbstractOppositeDtoList<CashDrawerCoinDto>) internalGetCoins()).copy();
          } else {
            oldList = new ArrayList<>(internalGetCoins());
          }
        internalGetCoins().remove(cashDrawerCoinDto);
        firePropertyChange("coins", oldList, internalGetCoins());
    } else {
    	// In mapping mode a removal still changes the list but fires no event.
    	internalGetCoins().remove(cashDrawerCoinDto);
    }
  }
  
  /**
   * Sets a new value for property {@link #coins}.
   * 
   * @param List<CashDrawerCoinDto> coins - the new value
   */
  public void setCoins(final List<CashDrawerCoinDto> coins) {
    checkDisposed();
     // This iterates over an array copy because each removal can change the list while the loop
     // runs.
     for (CashDrawerCoinDto dto : internalGetCoins().toArray(new CashDrawerCoinDto[this.coins.size()])) {
        removeFromCoins(dto);
    }
    // A null argument only clears the current coins.
    if (coins == null) {
         return;
    }
    for (CashDrawerCoinDto dto : coins) {
        addToCoins(dto);
    }
  }
  
  /**
   * Returns the property bills
   * 
   * @return List<CashDrawerBillDto>
   */
  public List<CashDrawerBillDto> getBills() {
    return Collections.unmodifiableList(internalGetBills());
  }
  
  /**
   * Lazily initialized getter for property bills.
   * @return bills - the property value
   */ 
  public List<CashDrawerBillDto> internalGetBills() {
    if (bills == null) {
      bills = new ArrayList<>();
    }
    return bills;
  }
  
  /**
   * Adds the given value to the unmodifiable List{@link #bills}.
   * 
   * @param CashDrawerBillDto bills - the value to be added
   */
  public void addToBills(final CashDrawerBillDto cashDrawerBillDto) {
    checkDisposed();
    // The bill's drawer reference decides membership; this list is not modified here.
    cashDrawerBillDto.setDrawer(this);
  }
  
  /**
   * Removes the given Dto from the unmodifiable {@link #bills}.
   * 
   * @param CashDrawerBillDto bills - the value to be removed
   */
  public void removeFromBills(final CashDrawerBillDto cashDrawerBillDto) {
    checkDisposed();
    cashDrawerBillDto.setDrawer(null);
  }
  
  /**
   * Adds the given value to the unmodifiable List{@link #bills}.
   * 
   * @param CashDrawerBillDto bills - the value to be added
   */
  public void internalAddToBills(final CashDrawerBillDto cashDrawerBillDto) {
    // In mapping mode an add is skipped entirely, with no list change and no event.
    if(!MappingContext.isMappingMode()) {
    List<CashDrawerBillDto> oldList = null;
          if(internalGetBills() instanceof AbstractOppositeDtoList) {
             oldList = ((AbstractOppositeDtoList<CashDrawerBillDto>) internalGetBills()).copy();
          } else {
            oldList = new ArrayList<>(internalGetBills());
          }
        internalGetBills().add(cashDrawerBillDto);
        firePropertyChange("bills", oldList, internalGetBills());
    }
  }
  
  /**
   * Removes the given Dto from the unmodifiable {@link #bills}.
   * 
   * @param CashDrawerBillDto bills - the value to be removed
   */
  public void internalRemoveFromBills(final CashDrawerBillDto cashDrawerBillDto) {
    if(!MappingContext.isMappingMode()) {
    List<CashDrawerBillDto> oldList = null;
          if(internalGetBills() instanceof AbstractOppositeDtoList) {
             oldList = ((AbstractOppositeDtoList<CashDrawerBillDto>) internalGetBills()).copy();
          } else {
            oldList = new ArrayList<>(internalGetBills());
          }
        internalGetBills().remove(cashDrawerBillDto);
        firePropertyChange("bills", oldList, internalGetBills());
    } else {
    	// In mapping mode a removal still changes the list but fires no event.
    	internalGetBills().remove(cashDrawerBillDto);
    }
  }
  
  /**
   * Sets a new value for property {@link #bills}.
   * 
   * @param List<CashDrawerBillDto> bills - the new value
   */
  public void setBills(final List<CashDrawerBillDto> bills) {
    checkDisposed();
     // This iterates over an array copy because each removal can change the list while the loop
     // runs.
     for (CashDrawerBillDto dto : internalGetBills().toArray(new CashDrawerBillDto[this.bills.size()])) {
        removeFromBills(dto);
    }
    if (bills == null) {
         return;
    }
    for (CashDrawerBillDto dto : bills) {
        addToBills(dto);
    }
  }
  
  /**
   * Returns the property sums
   * 
   * @return List<CashDrawerSumDto>
   */
  public List<CashDrawerSumDto> getSums() {
    return Collections.unmodifiableList(internalGetSums());
  }
  
  /**
   * Lazily initialized getter for property sums.
   * @return sums - the property value
   */ 
  public List<CashDrawerSumDto> internalGetSums() {
    if (sums == null) {
      sums = new ArrayList<>();
    }
    return sums;
  }
  
  /**
   * Adds the given value to the unmodifiable List{@link #sums}.
   * 
   * @param CashDrawerSumDto sums - the value to be added
   */
  public void addToSums(final CashDrawerSumDto cashDrawerSumDto) {
    checkDisposed();
    // The sum's drawer reference decides membership; this list is not modified here.
    cashDrawerSumDto.setDrawer(this);
  }
  
  /**
   * Removes the given Dto from the unmodifiable {@link #sums}.
   * 
   * @param CashDrawerSumDto sums - the value to be removed
   */
  public void removeFromSums(final CashDrawerSumDto cashDrawerSumDto) {
    checkDisposed();
    cashDrawerSumDto.setDrawer(null);
  }
  
  /**
   * Adds the given value to the unmodifiable List{@link #sums}.
   * 
   * @param CashDrawerSumDto sums - the value to be added
   */
  public void internalAddToSums(final CashDrawerSumDto cashDrawerSumDto) {
    // In mapping mode an add is skipped entirely, with no list change and no event.
    if(!MappingContext.isMappingMode()) {
    List<CashDrawerSumDto> oldList = null;
          if(internalGetSums() instanceof AbstractOppositeDtoList) {
             oldList = ((AbstractOppositeDtoList<CashDrawerSumDto>) internalGetSums()).copy();
          } else {
            oldList = new ArrayList<>(internalGetSums());
          }
        internalGetSums().add(cashDrawerSumDto);
        firePropertyChange("sums", oldList, internalGetSums());
    }
  }
  
  /**
   * Removes the given Dto from the unmodifiable {@link #sums}.
   * 
   * @param CashDrawerSumDto sums - the value to be removed
   */
  public void internalRemoveFromSums(final CashDrawerSumDto cashDrawerSumDto) {
    if(!MappingContext.isMappingMode()) {
    List<CashDrawerSumDto> oldList = null;
          if(internalGetSums() instanceof AbstractOppositeDtoList) {
             oldList = ((AbstractOppositeDtoList<CashDrawerSumDto>) internalGetSums()).copy();
          } else {
            oldList = new ArrayList<>(internalGetSums());
          }
        internalGetSums().remove(cashDrawerSumDto);
        firePropertyChange("sums", oldList, internalGetSums());
    } else {
    	// In mapping mode a removal still changes the list but fires no event.
    	internalGetSums().remove(cashDrawerSumDto);
    }
  }
  
  /**
   * Sets a new value for property {@link #sums}.
   * 
   * @param List<CashDrawerSumDto> sums - the new value
   */
  public void setSums(final List<CashDrawerSumDto> sums) {
    checkDisposed();
     // This iterates over an array copy because each removal can change the list while the loop
     // runs.
     for (CashDrawerSumDto dto : internalGetSums().toArray(new CashDrawerSumDto[this.sums.size()])) {
        removeFromSums(dto);
    }
    if (sums == null) {
         return;
    }
    for (CashDrawerSumDto dto : sums) {
        addToSums(dto);
    }
  }
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object _source = event.getSource();
    // Events are passed straight to the base class; this class adds no handling of its own.
    super.propertyChange(event);
  }
}
