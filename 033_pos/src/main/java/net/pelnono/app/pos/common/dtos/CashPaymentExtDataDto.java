/*
 * Holds a reference string and a remaining-deposit amount for one cash payment, plus a lazily
 * loaded many-to-one link back to that payment, whose ext data collection is kept in step with the
 * link. Every setter first rejects a disposed object, then stores the value and fires a property
 * change with the old and new values. Plain getters only log when the object is disposed, while
 * the payment getter throws. The payment is loaded from the detached entity through the mapping
 * context, and the resolved flag is shared by getPayment, setPayment and internalSetPayment.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class CashPaymentExtDataDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CashPaymentExtDataDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashPaymentDto payment;
  
  /**
   * Set once the payment has been loaded or assigned, so getPayment stops lazy loading and an
   * explicitly assigned null stays null.
   */
  @Hidden
  private boolean $$paymentResolved;
  
  private String reference;
  
  /**
   * The decimalformat pattern groups thousands and keeps two decimals: 1234.5 formats as 1,234.50,
   * and 0 as 0.00.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
  private Double remainingDeposit;
  
  public CashPaymentExtDataDto() {
    this.installLazyCollections();
  }
  
  /**
   * Only delegates, since this DTO declares no to-many collections of its own.
   */
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Called by the setters and getPayment to reject use after dispose with a RuntimeException; the
   * scalar getters do not call it.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(("Object already disposed: " + this));
    }
  }
  
  @Dispose
  public void dispose() {
    // A second call returns here, so the superclass dispose runs only once per object.
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public CashPaymentDto getPayment() {
    checkDisposed();
    CashPaymentDto result = payment;
    // Lazy loading is tried only while no payment is held and the flag is still false; a payment
    // already held is returned as is.
    if (!$$paymentResolved && result == null) {
      // Needs a detached entity and a mapping context that is not mapping toward the entity. If
      // either is missing, the flag stays false, null is returned, and a later call tries again.
      if (!$$paymentResolved && entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
        // The flag is raised before resolving, so a resolve that yields null is not repeated.
        $$paymentResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), CashPaymentDto.class, "payment");
        payment = (CashPaymentDto) resolver.resolve();
      }
      return payment;
    }
    return result;
  }
  
  public void setPayment(final CashPaymentDto payment) {
    checkDisposed();
    
    // check lazy resolving, required for backward references
    if(payment == null && !$$paymentResolved){
      // Loads the current payment first, so that clearing the link can still remove this object
      // from that payment's ext data when the link was never read.
      getPayment();
    }
    
    // remove from opposite, must use internal getters/setter!!
    if(this.payment != null) {
      // Must run before internalSetPayment overwrites the field, because it needs the old payment.
      this.payment.internalRemoveFromExtData(this);
    }
    
    internalSetPayment(payment);
    
    // add to opposite, must use internal getters/setter!!
    if(this.payment != null) {
      this.payment.internalAddToExtData(this);
    }
  }
  
  public void internalSetPayment(final CashPaymentDto payment) {
    
    
    // Also raised here, so a later getPayment cannot replace the assigned value, null included,
    // through lazy loading.
    this.$$paymentResolved = true;
    if (log.isDebugEnabled() && this.payment != payment) {
      log.debug("firePropertyChange(\"" + "payment" + "\", {}, {}, {} ) to {} listeners", hashCode(), this.payment, payment, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old value is captured before assignment so that listeners get both the old and the new
    // payment.
    CashPaymentDto oldPayment = this.payment;
    this.payment = payment;
    firePropertyChange("payment", oldPayment, payment);
  }
  
  public boolean is$$paymentResolved() {
    return $$paymentResolved;
  }
  
  public String getReference() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return reference;
  }
  
  public void setReference(final String reference) {
    checkDisposed();
    if (log.isDebugEnabled() && this.reference != reference) {
      log.debug("firePropertyChange(\"" + "reference" + "\", {}, {}, {} ) to {} listeners", hashCode(), this.reference, reference, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldReference = this.reference;
    this.reference = reference;
    firePropertyChange("reference", oldReference, reference);
  }
  
  public Double getRemainingDeposit() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return remainingDeposit;
  }
  
  public void setRemainingDeposit(final Double remainingDeposit) {
    checkDisposed();
    if (log.isDebugEnabled() && this.remainingDeposit != remainingDeposit) {
      log.debug("firePropertyChange(\"" + "remainingDeposit" + "\", {}, {}, {} ) to {} listeners", hashCode(), this.remainingDeposit, remainingDeposit, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double oldRemainingDeposit = this.remainingDeposit;
    this.remainingDeposit = remainingDeposit;
    firePropertyChange("remainingDeposit", oldRemainingDeposit, remainingDeposit);
  }
  
  /**
   * Hands every event to the superclass handler, with no handling of its own.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
