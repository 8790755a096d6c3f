/*
 * Carries two doubles (amount, claimable) and two ints (customer_id, control_credit) as a bean
 * that reports changed values to PropertyChangeSupport listeners. Setters call checkDisposed
 * first, so once dispose() has run they throw; getters keep returning the stored values and only
 * log. The mapping context is captured at construction, and an instance cannot be built while the
 * current context reports isToEntityMapping(). Listeners may register for every property or for
 * one name such as "amount".
 */
package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class WSCreditDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(WSCreditDto.class);
  
  /**
   * Every event carries this DTO as source; a listener registered by name gets only events with
   * that exact property name.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  @Dispose
  private boolean disposed;
  
  /**
   * Changed only through setDirty. It is transient, so serialization drops it and a deserialized
   * copy reads false.
   */
  @Dirty
  private transient boolean dirty;
  
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Set only by initialize; nothing in this class reads it.
   */
  @Hidden
  protected Object entityDetached;
  
  private double amount;
  
  private int customer_id;
  
  private int control_credit;
  
  private double claimable;
  
  public WSCreditDto() {
    installLazyCollections();
  }
  
  /**
   * Creates no collection. It only records the current mapping context, which may be null, and
   * throws "Wrong context" when that context reports isToEntityMapping().
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    if (($$mappingContext != null)) {
    	if($$mappingContext.isToEntityMapping()) {
    		throw new RuntimeException("Wrong context");
    	}
    }
  }
  
  public boolean isDisposed() {
    return disposed;
  }
  
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  /**
   * Registers for one property name only, for example "claimable". PropertyChangeSupport keeps
   * duplicates, so adding the same listener twice notifies it twice.
   */
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  /**
   * Removes one registration made under that name; a listener added without a name is not affected
   * by this overload.
   */
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }
  
  public boolean isDirty() {
    return dirty;
  }
  
  /**
   * Returns early on an unchanged value, so neither the log nor the event happens for a repeated
   * call.
   */
  public void setDirty(final boolean dirty) {
    checkDisposed();
    if (this.dirty == dirty) {
      return;
    }
    if (log.isDebugEnabled()) log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length});
    Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty, dirty);
  }
  
  public void initialize(final Object entity) {
    entityDetached = entity;
  }
  
  /**
   * Prefers the stored context and next MappingContext.getCurrent(), which is not stored. Only
   * when both are absent does it create a context and keep it for later calls.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if (($$mappingContext != null)) {
    	temp = $$mappingContext;
    } else if ((MappingContext.getCurrent() != null)) {
    	temp = MappingContext.getCurrent();
    } else {
    	$$mappingContext = new MappingContext();
    	temp = $$mappingContext;
    }
    return temp;
  }
  
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * Idempotent: the "disposed" event fires only on the first call, and listeners are not removed.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    Boolean oldDisposed = disposed;
    disposed = true;
    firePropertyChange("disposed", oldDisposed, true);
  }
  
  /**
   * @return the amount
   */
  public double getAmount() {
    // Reading after dispose is allowed; it only logs at debug level.
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return amount;
  }
  
  /**
   * @param amount the amount to be set
   */
  public void setAmount(final double amount) {
    // The != test guards only the debug log, while delivery depends on Double.equals. So 0.0 over
    // -0.0 is not logged but is delivered, because the boxed values differ. NaN over NaN is logged
    // but not delivered.
    checkDisposed();
    if (log.isDebugEnabled()) if (this.amount != amount) log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.amount, amount, propertyChangeSupport.getPropertyChangeListeners().length});
    Double oldAmount = this.amount;
    this.amount = amount;
    firePropertyChange("amount", oldAmount, amount);
  }
  
  /**
   * @return the customer_id
   */
  public int getCustomer_id() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return customer_id;
  }
  
  /**
   * @param customer_id the customer_id to be set
   */
  public void setCustomer_id(final int customer_id) {
    // For ints the log test and the event test agree: setting 7 over 7 neither logs nor notifies,
    // and 7 over 8 does both.
    checkDisposed();
    if (log.isDebugEnabled()) if (this.customer_id != customer_id) log.debug("firePropertyChange(\"customer_id\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.customer_id, customer_id, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldCustomer_id = this.customer_id;
    this.customer_id = customer_id;
    firePropertyChange("customer_id", oldCustomer_id, customer_id);
  }
  
  /**
   * @return the control_credit
   */
  public int getControl_credit() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return control_credit;
  }
  
  /**
   * @param control_credit the control_credit to be set
   */
  public void setControl_credit(final int control_credit) {
    // Any int is stored as given; no range check is made.
    checkDisposed();
    if (log.isDebugEnabled()) if (this.control_credit != control_credit) log.debug("firePropertyChange(\"control_credit\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.control_credit, control_credit, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldControl_credit = this.control_credit;
    this.control_credit = control_credit;
    firePropertyChange("control_credit", oldControl_credit, control_credit);
  }
  
  /**
   * @return the claimable
   */
  public double getClaimable() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return claimable;
  }
  
  /**
   * @param claimable the claimable to be set
   */
  public void setClaimable(final double claimable) {
    // Same rules as setAmount. The old value is boxed before the field is overwritten, so
    // listeners receive the previous number.
    checkDisposed();
    if (log.isDebugEnabled()) if (this.claimable != claimable) log.debug("firePropertyChange(\"claimable\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.claimable, claimable, propertyChangeSupport.getPropertyChangeListeners().length});
    Double oldClaimable = this.claimable;
    this.claimable = claimable;
    firePropertyChange("claimable", oldClaimable, claimable);
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object _source = event.getSource();
  }
}
