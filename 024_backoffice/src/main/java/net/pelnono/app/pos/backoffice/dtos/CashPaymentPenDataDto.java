/*
 * Holds five int readings (rdy, sw, pressure, x, y) and a link to one CashPaymentDto as a bindable
 * object whose setters fire property changes with old and new values. The payment link is kept in
 * step with the payment's own list by setPayment, and only that method refuses to run after
 * disposal.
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
public class CashPaymentPenDataDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private int rdy;
  
  private int sw;
  
  private int pressure;
  
  private int x;
  
  private int y;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashPaymentDto payment;
  
  public CashPaymentPenDataDto() {
    installLazyCollections();
  }
  
  /**
   * No relationship lists here, so only the base class setup runs.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  private void checkDisposed() {
    if(isDisposed()) {
    	throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  @Dispose
  public void dispose() {
    if(isDisposed()) { 
      return; 
    }
    super.dispose();
  }
  
  public int getRdy() {
    return rdy;
  }
  
  /**
   * The int values are boxed to Integer for the event; there is no range check, so any int,
   * including negative coordinates, is stored.
   */
  public void setRdy(final int rdy) {
    Integer oldRdy = this.rdy;
    this.rdy = rdy;
    firePropertyChange("rdy", oldRdy, rdy);
  }
  
  public int getSw() {
    return sw;
  }
  
  public void setSw(final int sw) {
    Integer oldSw = this.sw;
    this.sw = sw;
    firePropertyChange("sw", oldSw, sw);
  }
  
  public int getPressure() {
    return pressure;
  }
  
  public void setPressure(final int pressure) {
    Integer oldPressure = this.pressure;
    this.pressure = pressure;
    firePropertyChange("pressure", oldPressure, pressure);
  }
  
  public int getX() {
    return x;
  }
  
  public void setX(final int x) {
    Integer oldX = this.x;
    this.x = x;
    firePropertyChange("x", oldX, x);
  }
  
  public int getY() {
    return y;
  }
  
  public void setY(final int y) {
    Integer oldY = this.y;
    this.y = y;
    firePropertyChange("y", oldY, y);
  }
  
  public CashPaymentDto getPayment() {
    return payment;
  }
  
  /**
   * Detaches from the current payment's list before switching the field and attaches to the new
   * one after, so each payment's list sees the change; null only detaches.
   */
  public void setPayment(final CashPaymentDto payment) {
    checkDisposed();
    if(this.payment != null) {
      this.payment.internalRemoveFromPenData(this);
    } 
    internalSetPayment(payment);
    if(this.payment != null) {
      this.payment.internalAddToPenData(this);
    }
  }
  
  /**
   * Sets the field and fires payment without touching either payment's list.
   */
  public void internalSetPayment(final CashPaymentDto payment) {
    CashPaymentDto oldPayment = this.payment;
    this.payment = payment;
    firePropertyChange("payment", oldPayment, payment);
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
