/*
 * Holds one sales fact with three numeric measures and links to a time-by-day object, a store and
 * a list of cash positions, reporting changes through the inherited firePropertyChange. The two
 * single-valued links are kept two-sided: their setters detach this object from the old target and
 * attach it to the new one. The cash-position list is changed from the other end, because adding
 * or removing here delegates to setSales on the cash position. The internal add and remove methods
 * update the list and, outside mapping mode, fire a change event that carries a copy of the old
 * list. getCashPositions hands out only a read-only view.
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
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class Msales_factDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private double store_sales;
  
  private double store_cost;
  
  private double unit_sales;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private Mtime_by_dayDto thattime;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private MstoreDto store;
  
  /**
   * Replaced in installLazyCollections by an OppositeDtoList; getCashPositions and the internal
   * methods reach it through internalGetCashPositions.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPositionDto> cashPositions;
  
  public Msales_factDto() {
    
    installLazyCollections();
  }
  
  /**
   * installLazyCollections()
   * 
   */
  protected void installLazyCollections() {
    
    // Base setup runs first, before the list for this object is built.
    super.installLazyCollections();
    // The list is tied to CashPositionDto rows whose "sales.id" matches this object. The id comes
    // from a lambda that calls getId() each time it is invoked, not once here, and the
    // intersection cast makes that lambda serializable like the DTO.
    this.cashPositions = new OppositeDtoList(MappingContext.getCurrent(), CashPositionDto.class, "sales.id", (Supplier<Object>& Serializable) () ->this.getId(), (IDto) this);
  }
  
  /**
   * check disposed
   * 
   */
  private void checkDisposed() {
    if(isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * dispose
   * 
   */
  @Dispose
  public void dispose() {
    // Repeated calls stop here, so the base dispose runs at most once from this method.
    if(isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  /**
   * getStore_sales
   * 
   */
  public double getStore_sales() {
    return store_sales;
  }
  
  /**
   * setStore_sales
   * 
   */
  public void setStore_sales(final double store_sales) {
    // Boxed so the old and new values can be passed as objects to the change event.
    Double old = this.store_sales;
    this.store_sales = store_sales;
    firePropertyChange("store_sales", old, this.store_sales);
  }
  
  /**
   * getStore_cost
   * 
   */
  public double getStore_cost() {
    return store_cost;
  }
  
  /**
   * setStore_cost
   * 
   */
  public void setStore_cost(final double store_cost) {
    Double old = this.store_cost;
    this.store_cost = store_cost;
    firePropertyChange("store_cost", old, this.store_cost);
  }
  
  /**
   * getUnit_sales
   * 
   */
  public double getUnit_sales() {
    return unit_sales;
  }
  
  /**
   * setUnit_sales
   * 
   */
  public void setUnit_sales(final double unit_sales) {
    Double old = this.unit_sales;
    this.unit_sales = unit_sales;
    firePropertyChange("unit_sales", old, this.unit_sales);
  }
  
  /**
   * getThattime
   * 
   */
  public Mtime_by_dayDto getThattime() {
    return thattime;
  }
  
  /**
   * setThattime
   * 
   */
  public void setThattime(final Mtime_by_dayDto thattime) {
    // Throws before the old time object is detached, leaving both sides untouched on a disposed
    // object.
    checkDisposed();
    // Detaching must come before internalSetThattime, which overwrites the field this call goes
    // through.
    if(this.thattime != null) {
      this.thattime.internalRemoveFromSales(this);
    }
    
    this.internalSetThattime(thattime);
    if(this.thattime != null) {
      this.thattime.internalAddToSales(this);
    }
    
  }
  
  /**
   * internalSetthattime
   * 
   */
  public void internalSetThattime(final Mtime_by_dayDto thattime) {
    Mtime_by_dayDto old = this.thattime;
    this.thattime = thattime;
    firePropertyChange("thattime", old, this.thattime);
  }
  
  /**
   * getStore
   * 
   */
  public MstoreDto getStore() {
    return store;
  }
  
  /**
   * setStore
   * 
   */
  public void setStore(final MstoreDto store) {
    checkDisposed();
    if(this.store != null) {
      this.store.internalRemoveFromSales(this);
    }
    
    this.internalSetStore(store);
    if(this.store != null) {
      this.store.internalAddToSales(this);
    }
    
  }
  
  /**
   * internalSetstore
   * 
   */
  public void internalSetStore(final MstoreDto store) {
    MstoreDto old = this.store;
    this.store = store;
    firePropertyChange("store", old, this.store);
  }
  
  /**
   * getCashPositions
   * 
   */
  public List<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> getCashPositions() {
    // A read-only view of the live list: it reflects later changes, but add or remove through it
    // throws UnsupportedOperationException.
    return Collections.unmodifiableList(internalGetCashPositions());
  }
  
  /**
   * internalGetCashPositions
   * 
   */
  public List<net.pelnono.app.pos.backoffice.dtos.CashPositionDto> internalGetCashPositions() {
    // Covers a null field by creating a plain ArrayList, so callers never receive null.
    if(this.cashPositions == null) {
      this.cashPositions = new ArrayList<CashPositionDto>();
    }
    
    return this.cashPositions;
  }
  
  /**
   * addToCashPositions
   * 
   */
  public void addToCashPositions(final CashPositionDto cashPositions) {
    checkDisposed();
    // Membership is set from the cash-position side; a null argument throws NullPointerException.
    cashPositions.setSales(this);
  }
  
  /**
   * removeFromCashPositions
   * 
   */
  public void removeFromCashPositions(final CashPositionDto cashPositions) {
    checkDisposed();
    cashPositions.setSales(null);
  }
  
  /**
   * internalAddToCashPositions
   * 
   */
  public void internalAddToCashPositions(final CashPositionDto cashPositions) {
    // In mapping mode nothing is added and no event fires, while removal below still changes the
    // list in that mode.
    if (!MappingContext.isMappingMode()) {
      List<CashPositionDto> old = null;
      if (this.internalGetCashPositions() instanceof AbstractOppositeDtoList) {
        // The snapshot is taken before the change, so the event carries the prior contents as a
        // separate list and the live list as the new value.
        old = ((AbstractOppositeDtoList) this.internalGetCashPositions()).copy();
      } else {
        old = new ArrayList<CashPositionDto>(this.internalGetCashPositions());
      }
      this.internalGetCashPositions().add(cashPositions);
      firePropertyChange("cashPositions", old, this.internalGetCashPositions());
    }
  }
  
  /**
   * internalRemoveFromCashPositions
   * 
   */
  public void internalRemoveFromCashPositions(final CashPositionDto cashPositions) {
    if (!MappingContext.isMappingMode()) {
      List<CashPositionDto> old = null;
      if (this.internalGetCashPositions() instanceof AbstractOppositeDtoList) {
        old = ((AbstractOppositeDtoList) this.internalGetCashPositions()).copy();
      } else {
        old = new ArrayList<CashPositionDto>(this.internalGetCashPositions());
      }
      this.internalGetCashPositions().remove(cashPositions);
      firePropertyChange("cashPositions", old, this.internalGetCashPositions());
    } else {
      this.internalGetCashPositions().remove(cashPositions);
    }
  }
  
  /**
   * setCashPositions
   * 
   */
  public void setCashPositions(final List<CashPositionDto> cashPositions) {
    checkDisposed();
    {
      // Iterates over an array copy, so the loop is not disturbed if the list changes during each
      // removal.
      for (CashPositionDto item : this.internalGetCashPositions().toArray(
        new CashPositionDto[this.cashPositions.size()])) {
        this.removeFromCashPositions(item);
      }
    }
    // A null argument therefore only empties the list.
    if(cashPositions == null) {
      return;
    }
    for (CashPositionDto item : cashPositions) {
      this.addToCashPositions(item);
    }
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    final Object source = event.getSource();
    
    // Event handling is left entirely to the base class.
    super.propertyChange(event);
  }
}
