/*
 * Carries two integers, a response code and receipt_id, as a bindable DTO with no references to
 * load. Each setter reports its change to listeners through a shared PropertyChangeSupport, and
 * dirty and disposed changes are reported the same way. The constructor rejects a current mapping
 * context that maps toward entities. After dispose, the setters throw, while the getters only log.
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
public class WSDrawReceiptDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(WSDrawReceiptDto.class);
  
  /**
   * The single event source for this object; events with equal, non-null old and new values are
   * dropped by PropertyChangeSupport.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so dirty resets to false on deserialization.
   */
  @Dirty
  private transient boolean dirty;
  
  @Hidden
  protected MappingContext $$mappingContext;
  
  @Hidden
  protected Object entityDetached;
  
  private int response;
  
  private int receipt_id;
  
  public WSDrawReceiptDto() {
    installLazyCollections();
    
  }
  
  /**
   * Throws "Wrong context" during construction if the current mapping context maps toward
   * entities; otherwise it keeps that context, which may be null.
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    if (($$mappingContext != null)) {
      if (($$mappingContext.isToEntityMapping())) {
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
  
  public void setDirty(boolean dirty) {
    // Checked first, so toggling dirty on a disposed object throws even when the value would not
    // change.
    checkDisposed();
    if(this.dirty == dirty) {
      return; // objects are equal, don't do anything 
    }
    
    if(log.isDebugEnabled()){
      log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean b = Boolean.valueOf(this.dirty);
    this.dirty = dirty;
    firePropertyChange("dirty", b, dirty);
  }
  
  public void initialize(final Object entity) {
    entityDetached = entity;
    
    
  }
  
  /**
   * Falls back in order: stored context, then the current one (not stored), then a new context
   * that is stored for reuse.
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
   * Idempotent; a second call returns early, so the "disposed" event fires at most once.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    Boolean b = Boolean.valueOf(disposed);
    disposed = true;
    firePropertyChange("disposed", b, true);
  }
  
  /**
   * A disposed object is not rejected here: the value is still returned after a debug log.
   */
  public int getResponse() {
    if (isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return response;
  }
  
  public void setResponse(final int response) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.response != response)){
      log.debug("firePropertyChange(\"response\", {}, {}, {} ) to {} listeners", hashCode(), this.response, response, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxing lets PropertyChangeSupport compare old and new values, so setting response from 3 to
    // 3 fires no event.
    Integer integer = this.response;
    this.response = response;
    
    
    firePropertyChange("response", integer, response);
  }
  
  /**
   * Like getResponse, this only logs when disposed and still returns the stored id.
   */
  public int getReceipt_id() {
    if (isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return receipt_id;
  }
  
  public void setReceipt_id(final int receipt_id) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.receipt_id != receipt_id)){
      log.debug("firePropertyChange(\"receipt_id\", {}, {}, {} ) to {} listeners", hashCode(), this.receipt_id, receipt_id, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Same boxing rule as setResponse: an equal receipt_id produces no event, and a change from 0
    // to 12 fires "receipt_id" with 0 and 12.
    Integer integer = this.receipt_id;
    this.receipt_id = receipt_id;
    
    
    firePropertyChange("receipt_id", integer, receipt_id);
  }
  
  /**
   * Required by PropertyChangeListener; the body reads the event source and changes nothing.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
  }
}
