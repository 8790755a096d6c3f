/*
 * Holds one bill entry linked to a CashDrawerInOutCurrencyDto as a change-reporting DTO, with a
 * name, a double factor, an ordering and an int amount. Setters store the new value and hand the
 * old and new values to firePropertyChange. Only setDrawer rejects disposed objects, and it keeps
 * the drawer's inoutbills side in step with this field.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class CashDrawerBillInOutDto extends BaseUUIDDto implements Serializable, IDto, PropertyChangeListener {
  /**
   * CashDrawerInOutCurrency drawer opposite inoutbills oneToMany;
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerInOutCurrencyDto drawer;
  
  /**
   * String name;
   */
  private String name;
  
  /**
   * double factor;
   */
  private double factor;
  
  /**
   * int ordering;
   */
  private int ordering;
  
  /**
   * int amount;
   */
  private int amount;
  
  public CashDrawerBillInOutDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Throws a RuntimeException that names this object after disposal; setDrawer is its only caller.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * A repeated call returns at once, so the base class's dispose runs only on the first call.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public CashDrawerInOutCurrencyDto getDrawer() {
    return drawer;
  }
  
  /**
   * The order is internalRemoveFromInoutbills on the old drawer while the field still holds it,
   * then internalSetDrawer, then internalAddToInoutbills on the new drawer. Passing null leaves
   * the bill unlinked.
   */
  public void setDrawer(CashDrawerInOutCurrencyDto drawer) {
    checkDisposed();
    if (this.drawer != null) {
      this.drawer.internalRemoveFromInoutbills(this);
    }
    internalSetDrawer(drawer);
    if (this.drawer != null) {
      this.drawer.internalAddToInoutbills(this);
    }
  }
  
  /**
   * Changes this side only and fires "drawer"; neither drawer's inoutbills is touched here.
   */
  public void internalSetDrawer(CashDrawerInOutCurrencyDto drawer) {
    CashDrawerInOutCurrencyDto oldDrawer = this.drawer;
    this.drawer = drawer;
    firePropertyChange("drawer", oldDrawer, drawer);
  }
  
  public String getName() {
    return name;
  }
  
  public void setName(String name) {
    String oldName = this.name;
    this.name = name;
    firePropertyChange("name", oldName, name);
  }
  
  public double getFactor() {
    return factor;
  }
  
  public void setFactor(double factor) {
    Double oldFactor = this.factor;
    this.factor = factor;
    firePropertyChange("factor", oldFactor, factor);
  }
  
  public int getOrdering() {
    return ordering;
  }
  
  public void setOrdering(int ordering) {
    Integer oldOrdering = this.ordering;
    this.ordering = ordering;
    firePropertyChange("ordering", oldOrdering, ordering);
  }
  
  public int getAmount() {
    return amount;
  }
  
  public void setAmount(int amount) {
    // Boxing the old int lets it travel as the event's Object value; setAmount(5) after 3 reports
    // "amount" changing from 3 to 5.
    Integer oldAmount = this.amount;
    this.amount = amount;
    firePropertyChange("amount", oldAmount, amount);
  }
  
  @Override
  public void propertyChange(PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
