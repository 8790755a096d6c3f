/*
 * Holds one ext-data entry: a reference string and its owning CashPaymentDto. setPayment is the
 * one place the link changes: it detaches this entry from the old payment's extData list, assigns,
 * then appends it to the new payment's list. The payment's addToExtData and removeFromExtData both
 * route through it.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.text.MessageFormat;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class CashPaymentExtDataDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  @DomainReference
  @FilterDepth(depth = 0)
  private CashPaymentDto payment;

  private String reference;

  public CashPaymentExtDataDto() {
    installLazyCollections();
  }

  protected void installLazyCollections() {
    super.installLazyCollections();
  }

  private void checkDisposed() {
    if (this.isDisposed())
      throw new RuntimeException(MessageFormat.format(
          "Object already disposed: {0}", this));
  }

  @Dispose
  public void dispose() {
    if (this.isDisposed())
      return; // Object has already been disposed
    super.dispose();
  }

  public CashPaymentDto getPayment() {
    return payment;
  }

  /**
   * Example: moving an entry from payment A to payment B removes it from A's extData and fires an
   * event there, then adds it to B's list; setPayment(null) only removes. In mapping mode the add
   * on B is skipped.
   */
  public void setPayment(final CashPaymentDto payment) {
    this.checkDisposed();
    if (this.payment != null) {
      this.payment.internalRemoveFromExtData(this);
    }
    internalSetPayment(payment);
    if (this.payment != null) {
      this.payment.internalAddToExtData(this);
    }
  }

  /**
   * Only assigns and fires "payment"; neither payment's list changes.
   */
  public void internalSetPayment(final CashPaymentDto payment) {
    CashPaymentDto oldPayment = this.payment;
    this.payment = payment;
    this.firePropertyChange("payment", oldPayment, payment);
  }

  public String getReference() {
    return reference;
  }

  public void setReference(String reference) {
    String oldReference = this.reference;
    this.reference = reference;
    this.firePropertyChange("reference", oldReference, reference);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
