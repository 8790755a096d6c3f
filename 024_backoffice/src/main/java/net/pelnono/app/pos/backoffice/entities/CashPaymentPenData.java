/*
 * JPA entity holding five integer columns (RDY, SW, PRESSURE, X, Y) and a lazy many-to-one link to
 * a CashPayment through PAYMENT_ID. Its public getters and setters, apart from internalSetPayment,
 * throw once the object is disposed. setPayment keeps the relationship two-sided by removing this
 * record from the old payment's pen-data collection and adding it to the new one.
 */
package net.pelnono.app.pos.backoffice.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

@Entity
@Table(name="CASH_PAYMENT_PEN_DATA")
@SuppressWarnings("all")
public class CashPaymentPenData extends BaseUUID implements IEntity {
  /**
   * These int columns default to 0 when never set, and setters store any value with no range
   * check.
   */
  @Column(name = "RDY")
  private int rdy;
  
  @Column(name = "SW")
  private int sw;
  
  @Column(name = "PRESSURE")
  private int pressure;
  
  @Column(name = "X")
  private int x;
  
  @Column(name = "Y")
  private int y;
  
  /**
   * Loaded lazily, so the CashPayment is fetched only when this field is first read.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "PAYMENT_ID")
  private CashPayment payment;
  
  static final long serialVersionUID = 5356539846127197785L;
  
  public CashPaymentPenData() {
    super();
  }
  
  /**
   * Throws a RuntimeException naming the object if isDisposed is true; used as the guard at the
   * start of each public accessor except internalSetPayment.
   */
  private void checkDisposed() {
    boolean _isDisposed = this.isDisposed();
    if (_isDisposed) {
      throw new RuntimeException(("Object already disposed: " + this));
    }
  }
  
  @Dispose
  public void dispose() {
    // Repeated dispose calls return early, so super.dispose is reached at most once.
    boolean _isDisposed = this.isDisposed();
    if (_isDisposed) {
      return;
    }
    super.dispose();
    
  }
  
  public int getRdy() {
    checkDisposed();
    return this.rdy;
  }
  
  public void setRdy(final int _rdy) {
    checkDisposed();
    this.rdy = _rdy;
  }
  
  public int getSw() {
    checkDisposed();
    return this.sw;
  }
  
  public void setSw(final int _sw) {
    checkDisposed();
    this.sw = _sw;
  }
  
  public int getPressure() {
    checkDisposed();
    return this.pressure;
  }
  
  public void setPressure(final int _pressure) {
    checkDisposed();
    this.pressure = _pressure;
  }
  
  public int getX() {
    checkDisposed();
    return this.x;
  }
  
  public void setX(final int _x) {
    checkDisposed();
    this.x = _x;
  }
  
  public int getY() {
    checkDisposed();
    return this.y;
  }
  
  public void setY(final int _y) {
    checkDisposed();
    this.y = _y;
  }
  
  public CashPayment getPayment() {
    checkDisposed();
    return this.payment;
  }
  
  public void setPayment(final CashPayment _payment) {
    checkDisposed();
    // Unlink from the current payment first; if _payment is null, the record ends with no payment
    // and no collection holds it.
    if (this.payment != null) {
      this.payment.internalRemoveFromPenData(this);
    }
    internalSetPayment(_payment);
    if (this.payment != null) {
      this.payment.internalAddToPenData(this);
    }
  }
  
  /**
   * One-sided assignment: skips the disposed check and leaves the payment's pen-data collection
   * unchanged.
   */
  public void internalSetPayment(final CashPayment _payment) {
    this.payment = _payment;
  }
  
  /**
   * Empty hook that JPA invokes before removing the entity.
   */
  @PreRemove
  protected void preRemove() {
    
  }
}
