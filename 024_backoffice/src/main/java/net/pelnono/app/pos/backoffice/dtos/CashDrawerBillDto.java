/*
 * Holds one bill entry of a cash drawer currency as a change-reporting DTO, with a name, a double
 * factor, an ordering, an int amount and a link to one CashDrawerCurrencyDto. Each setter stores
 * the new value and passes the old and new values to firePropertyChange. Only setDrawer checks for
 * disposal, and it also updates the drawer's bills side.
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
public class CashDrawerBillDto extends BaseUUIDDto implements Serializable, IDto, PropertyChangeListener {
  /**
   * CashDrawerCurrency drawer opposite bills oneToMany;
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerCurrencyDto drawer;
  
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
  
  public CashDrawerBillDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Throws a RuntimeException that names this object once it has been disposed; setDrawer is its
   * only caller.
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
  
  public CashDrawerCurrencyDto getDrawer() {
    return drawer;
  }
  
  /**
   * Unlinks from the previous drawer via internalRemoveFromBills before the field changes, and
   * links to the new one via internalAddToBills after. A null argument only unlinks.
   */
  public void setDrawer(CashDrawerCurrencyDto drawer) {
    checkDisposed();
    if (this.drawer != null) {
      this.drawer.internalRemoveFromBills(this);
    }
    internalSetDrawer(drawer);
    if (this.drawer != null) {
      this.drawer.internalAddToBills(this);
    }
  }
  
  /**
   * Sets this side only and fires "drawer", without touching any drawer's bills.
   */
  public void internalSetDrawer(CashDrawerCurrencyDto drawer) {
    CashDrawerCurrencyDto oldDrawer = this.drawer;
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
    // The primitive is boxed into a Double so it can be passed as the event's old value;
    // setFactor(2.5) after 1.0 reports a change from 1.0 to 2.5.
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
