/*
 * Joins one CashierDto to a CashDrawerDayDto and a CashDrawerCloseDto, with a now timestamp, as a
 * change-reporting DTO. Each of the three link setters checks for disposal, unlinks this object
 * from the old target's collection, sets the field, and links this object into the new target's
 * collection. setNow only stores the date and fires the change.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class CashDrawerCashierDto extends BaseUUIDDto implements Serializable, IDto, PropertyChangeListener {
  /**
   * CashDrawerDay drawer opposite cashiers oneToMany;
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerDayDto drawer;
  
  /**
   * Cashier cashier opposite cashierdrawers oneToMany;
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashierDto cashier;
  
  /**
   * Date now;
   */
  @Valid
  private Date now;
  
  /**
   * CashDrawerClose close opposite cashiers oneToMany;
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerCloseDto close;
  
  public CashDrawerCashierDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Shared by the three link setters; throws a RuntimeException that names this object once it has
   * been disposed.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public CashDrawerDayDto getDrawer() {
    return drawer;
  }
  
  /**
   * Removes this object from the old day's cashiers before the field changes and adds it to the
   * new day's cashiers after. A null drawer only removes.
   */
  public void setDrawer(CashDrawerDayDto drawer) {
    checkDisposed();
    if (this.drawer != null) {
      this.drawer.internalRemoveFromCashiers(this);
    }
    internalSetDrawer(drawer);
    if (this.drawer != null) {
      this.drawer.internalAddToCashiers(this);
    }
  }
  
  /**
   * Sets the field and fires "drawer" without calling either day; setDrawer adds the collection
   * steps around it.
   */
  public void internalSetDrawer(CashDrawerDayDto drawer) {
    CashDrawerDayDto oldDrawer = this.drawer;
    this.drawer = drawer;
    firePropertyChange("drawer", oldDrawer, drawer);
  }
  
  public CashierDto getCashier() {
    return cashier;
  }
  
  /**
   * Follows the same pattern against the cashier's cashierdrawers side, using
   * internalRemoveFromCashierdrawers and internalAddToCashierdrawers.
   */
  public void setCashier(CashierDto cashier) {
    checkDisposed();
    if (this.cashier != null) {
      this.cashier.internalRemoveFromCashierdrawers(this);
    }
    internalSetCashier(cashier);
    if (this.cashier != null) {
      this.cashier.internalAddToCashierdrawers(this);
    }
  }
  
  public void internalSetCashier(CashierDto cashier) {
    CashierDto oldCashier = this.cashier;
    this.cashier = cashier;
    firePropertyChange("cashier", oldCashier, cashier);
  }
  
  public Date getNow() {
    return now;
  }
  
  /**
   * Has no disposal check, unlike the link setters; the old date is kept so the event carries both
   * values.
   */
  public void setNow(Date now) {
    Date oldNow = this.now;
    this.now = now;
    firePropertyChange("now", oldNow, now);
  }
  
  public CashDrawerCloseDto getClose() {
    return close;
  }
  
  /**
   * The close link uses internalRemoveFromCashiers and internalAddToCashiers on
   * CashDrawerCloseDto, so this object can sit in both a day's and a close's cashiers.
   */
  public void setClose(CashDrawerCloseDto close) {
    checkDisposed();
    if (this.close != null) {
      this.close.internalRemoveFromCashiers(this);
    }
    internalSetClose(close);
    if (this.close != null) {
      this.close.internalAddToCashiers(this);
    }
  }
  
  public void internalSetClose(CashDrawerCloseDto close) {
    CashDrawerCloseDto oldClose = this.close;
    this.close = close;
    firePropertyChange("close", oldClose, close);
  }
  
  @Override
  public void propertyChange(PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
