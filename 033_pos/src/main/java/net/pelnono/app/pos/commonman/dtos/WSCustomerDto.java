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

/**
 * Holds customer state. Setters announce changes to listeners, and getters keep working after
 * dispose.
 */
@SuppressWarnings("all")
@IsDto
public class WSCustomerDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(WSCustomerDto.class);
  
  /**
   * Only Serializable listeners survive serialization of this support object.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  @Dispose
  private boolean disposed;
  
  /**
   * Not serialized, so a deserialized copy reports clean.
   */
  @Dirty
  private transient boolean dirty;
  
  @Hidden
  protected MappingContext $$mappingContext;
  
  @Hidden
  protected Object entityDetached;
  
  private int customer_id;
  
  private int blocked;
  
  private double creditLimit;
  
  private int diverse;
  
  public WSCustomerDto() {
    installLazyCollections();
  }
  
  /**
   * Construction is refused with "Wrong context" whenever the current mapping context is mapping
   * to entities.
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
  
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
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
  
  public void setDirty(final boolean dirty) {
    checkDisposed();
    // The explicit equality check keeps a repeated setDirty call from logging or notifying.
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
   * The order is stored context, then current context, then a new one. Only the stored or new
   * context sticks to this object.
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
  
  /**
   * Guards every setter. Getters bypass it and only log when disposed.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * Idempotent; a second call returns without firing.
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
    checkDisposed();
    if (log.isDebugEnabled()) if (this.customer_id != customer_id) log.debug("firePropertyChange(\"customer_id\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.customer_id, customer_id, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldCustomer_id = this.customer_id;
    this.customer_id = customer_id;
    firePropertyChange("customer_id", oldCustomer_id, customer_id);
  }
  
  /**
   * @return the blocked
   */
  public int getBlocked() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return blocked;
  }
  
  /**
   * @param blocked the blocked to be set
   */
  public void setBlocked(final int blocked) {
    checkDisposed();
    // Setting blocked to its current value fires nothing, because equal Integer values count as no
    // change.
    if (log.isDebugEnabled()) if (this.blocked != blocked) log.debug("firePropertyChange(\"blocked\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.blocked, blocked, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldBlocked = this.blocked;
    this.blocked = blocked;
    firePropertyChange("blocked", oldBlocked, blocked);
  }
  
  /**
   * @return the creditLimit
   */
  public double getCreditLimit() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return creditLimit;
  }
  
  /**
   * @param creditLimit the creditLimit to be set
   */
  public void setCreditLimit(final double creditLimit) {
    checkDisposed();
    // Old and new are compared as Double objects, by bit pattern. Assigning -0.0 over 0.0
    // therefore fires an event, though the != guard skips the log; NaN over NaN logs but fires
    // nothing.
    if (log.isDebugEnabled()) if (this.creditLimit != creditLimit) log.debug("firePropertyChange(\"creditLimit\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.creditLimit, creditLimit, propertyChangeSupport.getPropertyChangeListeners().length});
    Double oldCreditLimit = this.creditLimit;
    this.creditLimit = creditLimit;
    firePropertyChange("creditLimit", oldCreditLimit, creditLimit);
  }
  
  /**
   * @return the diverse
   */
  public int getDiverse() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!", this);
    return diverse;
  }
  
  /**
   * @param diverse the diverse to be set
   */
  public void setDiverse(final int diverse) {
    checkDisposed();
    if (log.isDebugEnabled()) if (this.diverse != diverse) log.debug("firePropertyChange(\"diverse\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.diverse, diverse, propertyChangeSupport.getPropertyChangeListeners().length});
    Integer oldDiverse = this.diverse;
    this.diverse = diverse;
    firePropertyChange("diverse", oldDiverse, diverse);
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object _source = event.getSource();
  }
}
