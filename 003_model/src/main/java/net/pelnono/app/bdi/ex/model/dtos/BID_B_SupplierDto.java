/*
 * Holds a supplier reference as two long values, partnerId and partnerILN, in a bean that reports
 * every write to its listeners through one shared PropertyChangeSupport. Setters throw once
 * dispose() has run, while getters only log at debug level and still return the value. The mapping
 * context caught at construction and the entity passed to initialize() drive getMappingContext()
 * and isPersisted(). getEntityClass() links the bean to the BID_B_Supplier entity class.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsBean
public class BID_B_SupplierDto implements IDto, Serializable, PropertyChangeListener {

  private static Logger log = LoggerFactory.getLogger(BID_B_SupplierDto.class);
  
  /**
   * Created with this bean as the event source, so every listener sees this instance from
   * PropertyChangeEvent.getSource().
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Once set to true by dispose(), no method shown here clears it again, so the bean cannot be
   * written to afterwards.
   */
  @Dispose
  private boolean disposed;
  /* start bean section */
  
  @Dirty
  private transient boolean dirty;
  
  /**
   * Taken from MappingContext.getCurrent() in the constructor, so it is null when no context was
   * current at that time.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Filled only through initialize(). While it is non-null, isPersisted() reports true.
   */
  @Hidden
  protected Object entityDetached;
  
  public boolean isPersisted() {
    if (this.entityDetached != null) {
    	return true;
    }
    return false;
  }
  
  public BID_B_SupplierDto() {
  	installLazyCollections();
  }
  
  protected void installLazyCollections() {
  	this.$$mappingContext = MappingContext.getCurrent();
  }
  
  public boolean isDisposed() {
  	return this.disposed;
  }
  
  /* entity bean fields */
  private long partnerId;
  
  private long partnerILN;
  
  public void addPropertyChangeListener(PropertyChangeListener listener) {
  	log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    this.propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
  	log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  public void removePropertyChangeListener(PropertyChangeListener listener) {
  	log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    this.propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
  	log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    if(this.propertyChangeSupport != null) {
      this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
  
  public boolean isDirty() {
    return this.dirty;
  }
  
  /**
   * checkDisposed runs before the equality test, so a disposed bean throws even when the value
   * would not change.
   */
  public void setDirty(boolean dirty) {
    checkDisposed();
    if (this.dirty == dirty) {
      return;
    }
    if (log.isTraceEnabled())
    	log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length);
    Boolean oldFire = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldFire, dirty);
  }
  
  public void initialize(Object entity) {
    this.entityDetached = entity;
  }
  
  /**
   * Picks the context in this order: the bean's own field, then the current context without
   * storing it, and last a new context that is kept in the field for later calls.
   */
  public MappingContext getMappingContext() {
  	MappingContext temp = null;
  	if ($$mappingContext != null) {
  		temp = $$mappingContext;
  	} else if (MappingContext.getCurrent() != null) {
  		temp = MappingContext.getCurrent();
  	} else {
  		this.$$mappingContext = new MappingContext();
  		temp = $$mappingContext;
  	}
  	return temp;
  }
  
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Calling it a second time returns early, so the "disposed" event fires only once, from false to
   * true.
   */
  @Dispose
  public void dispose() {
    if (this.isDisposed()) {
      return;
    }
    Boolean oldFire = this.disposed;
    this.disposed = true;
    firePropertyChange("disposed", oldFire, this.disposed);
  }
  
  @Override
  public Class<?> getEntityClass() {
    return net.pelnono.app.bdi.ex.model.entities.BID_B_Supplier.class;
  }
  
  /* entity bean part */
  public long getPartnerId() {
    // A disposed bean is only logged here, not rejected, so reads after dispose still work.
    if (this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return partnerId;
  }
  
  /**
   * There is no early return for an equal value. PropertyChangeSupport drops events whose old and
   * new values are equal and non-null. For example, with partnerId 5, setting 5 boxes two equal
   * Longs and no event is sent, while setting 7 sends old 5 and new 7.
   */
  public void setPartnerId(final long _partnerId) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.partnerId != _partnerId)
    	log.trace("firePropertyChange(\"partnerId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.partnerId, _partnerId, this.propertyChangeSupport.getPropertyChangeListeners().length);
    Long oldFire = this.partnerId;
    this.partnerId = _partnerId;
    firePropertyChange("partnerId", oldFire, _partnerId);
  }
  
  public long getPartnerILN() {
    if (this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return partnerILN;
  }
  
  public void setPartnerILN(final long _partnerILN) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.partnerILN != _partnerILN)
    	log.trace("firePropertyChange(\"partnerILN\", {}, {}, {} ) to {} listeners", this.hashCode(), this.partnerILN, _partnerILN, this.propertyChangeSupport.getPropertyChangeListeners().length);
    Long oldFire = this.partnerILN;
    this.partnerILN = _partnerILN;
    firePropertyChange("partnerILN", oldFire, _partnerILN);
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object sourceBean = event.getSource();
  }
}
