/*
 * JPA entity storing a reference string, tied many-to-one to a CashPayment through the PAYMENT_ID
 * column. Its public getters and setters, apart from internalSetPayment, refuse to work once the
 * object is disposed. setPayment keeps both sides of the link consistent by asking the old and new
 * payment to update their ext-data collections.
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
@Table(name="CASH_PAYMENT_EXT_DATA")
@SuppressWarnings("all")
public class CashPaymentExtData extends BaseUUID implements IEntity {
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "PAYMENT_ID")
  private CashPayment payment;
  
  @Column(name = "REFERENCE")
  private String reference;
  
  static final long serialVersionUID = -8095509313689343318L;
  
  public CashPaymentExtData() {
    super();
  }
  
  /**
   * Throws a RuntimeException naming the object if isDisposed is true; each public getter and
   * setter except internalSetPayment calls this first.
   */
  private void checkDisposed() {
    boolean _isDisposed = this.isDisposed();
    if (_isDisposed) {
      throw new RuntimeException(("Object already disposed: " + this));
    }
  }
  
  @Dispose
  public void dispose() {
    // A second dispose call returns here, so super.dispose runs at most once per instance.
    boolean _isDisposed = this.isDisposed();
    if (_isDisposed) {
      return;
    }
    super.dispose();
    
  }
  
  public CashPayment getPayment() {
    checkDisposed();
    return this.payment;
  }
  
  public void setPayment(final CashPayment _payment) {
    checkDisposed();
    // Detach from the previous payment's collection before reassigning; passing null therefore
    // just unlinks this record.
    if (this.payment != null) {
      this.payment.internalRemoveFromExtData(this);
    }
    internalSetPayment(_payment);
    if (this.payment != null) {
      this.payment.internalAddToExtData(this);
    }
  }
  
  /**
   * Sets only this side of the link, with no disposed check and no change to the payment's
   * collection.
   */
  public void internalSetPayment(final CashPayment _payment) {
    this.payment = _payment;
  }
  
  public String getReference() {
    checkDisposed();
    return this.reference;
  }
  
  public void setReference(final String _reference) {
    checkDisposed();
    this.reference = _reference;
  }
  
  /**
   * Empty JPA callback that runs before the entity is removed.
   */
  @PreRemove
  protected void preRemove() {
    
  }
}
