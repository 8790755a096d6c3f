/*
 * Carries five int values named rdy, sw, pressure, x and y, together with a lazily loaded back
 * link to a cash payment whose pen data collection is kept consistent with that link. Each setter
 * rejects a disposed object, boxes the old int into an Integer, and fires a property change with
 * the old and new values. The getters for the int values still return after disposal and only log
 * it. The payment link is resolved from the detached entity via the mapping context, and the
 * resolved flag couples getPayment, setPayment and internalSetPayment.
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class CashPaymentPenDataDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CashPaymentPenDataDto.class);
  
  /**
   * All five int fields start at 0 because primitives cannot be null, so a reader cannot tell an
   * unset value from an explicit 0.
   */
  private int rdy;
  
  private int sw;
  
  private int pressure;
  
  private int x;
  
  private int y;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashPaymentDto payment;
  
  /**
   * Once true, getPayment returns the field directly, whether it was lazily loaded or set through
   * a setter.
   */
  @Hidden
  private boolean $$paymentResolved;
  
  public CashPaymentPenDataDto() {
    this.installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Used by every setter and by getPayment. Plain int getters skip it and only log.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(("Object already disposed: " + this));
    }
  }
  
  @Dispose
  public void dispose() {
    // Repeated dispose calls stop here, so the superclass dispose is reached once per object.
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public int getRdy() {
    // Reading after dispose is allowed: it logs at debug level and still returns the stored value.
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return rdy;
  }
  
  public void setRdy(final int rdy) {
    checkDisposed();
    // Logs only when the value differs, so setting 5 over 5 logs nothing, yet firePropertyChange
    // below is still called.
    if (log.isDebugEnabled() && this.rdy != rdy) {
      log.debug("firePropertyChange(\"" + "rdy" + "\", {}, {}, {} ) to {} listeners", hashCode(), this.rdy, rdy, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxed because change events carry objects; for example, an old value of 3 is passed as
    // Integer 3.
    Integer oldRdy = this.rdy;
    this.rdy = rdy;
    firePropertyChange("rdy", oldRdy, rdy);
  }
  
  public int getSw() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return sw;
  }
  
  public void setSw(final int sw) {
    checkDisposed();
    if (log.isDebugEnabled() && this.sw != sw) {
      log.debug("firePropertyChange(\"" + "sw" + "\", {}, {}, {} ) to {} listeners", hashCode(), this.sw, sw, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldSw = this.sw;
    this.sw = sw;
    firePropertyChange("sw", oldSw, sw);
  }
  
  public int getPressure() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return pressure;
  }
  
  public void setPressure(final int pressure) {
    checkDisposed();
    if (log.isDebugEnabled() && this.pressure != pressure) {
      log.debug("firePropertyChange(\"" + "pressure" + "\", {}, {}, {} ) to {} listeners", hashCode(), this.pressure, pressure, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldPressure = this.pressure;
    this.pressure = pressure;
    firePropertyChange("pressure", oldPressure, pressure);
  }
  
  public int getX() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return x;
  }
  
  public void setX(final int x) {
    checkDisposed();
    if (log.isDebugEnabled() && this.x != x) {
      log.debug("firePropertyChange(\"" + "x" + "\", {}, {}, {} ) to {} listeners", hashCode(), this.x, x, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldX = this.x;
    this.x = x;
    firePropertyChange("x", oldX, x);
  }
  
  public int getY() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return y;
  }
  
  public void setY(final int y) {
    checkDisposed();
    if (log.isDebugEnabled() && this.y != y) {
      log.debug("firePropertyChange(\"" + "y" + "\", {}, {}, {} ) to {} listeners", hashCode(), this.y, y, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldY = this.y;
    this.y = y;
    firePropertyChange("y", oldY, y);
  }
  
  public CashPaymentDto getPayment() {
    checkDisposed();
    CashPaymentDto result = payment;
    // Resolution is skipped when a payment is already present or the flag is set; in both cases
    // the field is returned unchanged.
    if (!$$paymentResolved && result == null) {
      // Without a detached entity, or while mapping toward the entity, nothing is loaded and the
      // flag stays false, so a later call retries.
      if (!$$paymentResolved && entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
        // The flag is set before resolve, so a null result still counts as resolved and is not
        // retried.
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
      // Setting null on an unread link first loads the old payment, so this object can be removed
      // from its pen data.
      getPayment();
    }
    
    // remove from opposite, must use internal getters/setter!!
    if(this.payment != null) {
      // Runs against the old payment before the field changes; reversing the order would unlink
      // from the new payment instead.
      this.payment.internalRemoveFromPenData(this);
    }
    
    internalSetPayment(payment);
    
    // add to opposite, must use internal getters/setter!!
    if(this.payment != null) {
      // Registers this object with the new payment only after the field holds it. Passing null
      // leaves no payment to add to.
      this.payment.internalAddToPenData(this);
    }
  }
  
  public void internalSetPayment(final CashPaymentDto payment) {
    
    
    // Marks the link as resolved even for null, so lazy loading never overrides an explicit
    // assignment.
    this.$$paymentResolved = true;
    if (log.isDebugEnabled() && this.payment != payment) {
      log.debug("firePropertyChange(\"" + "payment" + "\", {}, {}, {} ) to {} listeners", hashCode(), this.payment, payment, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CashPaymentDto oldPayment = this.payment;
    this.payment = payment;
    firePropertyChange("payment", oldPayment, payment);
  }
  
  public boolean is$$paymentResolved() {
    return $$paymentResolved;
  }
  
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
