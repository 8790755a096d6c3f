/*
 * Carries two text values, psType and paramValue, as a bindable DTO with no references to load.
 * Each setter reports its change to listeners through a shared PropertyChangeSupport, and dirty
 * and disposed changes are reported the same way. The constructor rejects a current mapping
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
public class WSPositionSupplmentsDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(WSPositionSupplmentsDto.class);
  
  /**
   * One PropertyChangeSupport serves every listener method, so all events of this object go
   * through it.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so a deserialized copy starts with dirty set to false.
   */
  @Dirty
  private transient boolean dirty;
  
  @Hidden
  protected MappingContext $$mappingContext;
  
  @Hidden
  protected Object entityDetached;
  
  private String psType;
  
  private String paramValue;
  
  public WSPositionSupplmentsDto() {
    installLazyCollections();
    
  }
  
  /**
   * Throws "Wrong context" if construction happens while the current mapping context maps toward
   * entities.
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
    // Runs before the equality check, so even an unchanged value throws on a disposed object.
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
   * Returns the stored context if present, else the current one without keeping it, else a newly
   * created context that is kept.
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
   * Returns early when already disposed, so "disposed" is fired once, as false to true.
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
   * Does not throw when disposed; it logs at debug level and returns the stored value, which may
   * be null.
   */
  public String getPsType() {
    if (isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return psType;
  }
  
  public void setPsType(final String psType) {
    checkDisposed();
    // The debug guard compares references, while PropertyChangeSupport drops the event by equals,
    // so an equal but distinct string can be logged yet fire no event.
    if(log.isDebugEnabled() && (this.psType != psType)){
      log.debug("firePropertyChange(\"psType\", {}, {}, {} ) to {} listeners", hashCode(), this.psType, psType, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String psType1 = this.psType;
    this.psType = psType;
    
    
    // Null on either side still fires, since PropertyChangeSupport only suppresses equal non-null
    // values; setting "A" over "A" fires nothing.
    firePropertyChange("psType", psType1, psType);
  }
  
  /**
   * Like getPsType, this only logs when disposed and still returns the last value.
   */
  public String getParamValue() {
    if (isDisposed()){
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return paramValue;
  }
  
  public void setParamValue(final String paramValue) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.paramValue != paramValue)){
      log.debug("firePropertyChange(\"paramValue\", {}, {}, {} ) to {} listeners", hashCode(), this.paramValue, paramValue, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String paramValue1 = this.paramValue;
    this.paramValue = paramValue;
    
    
    // Listeners receive the previous value captured before assignment; null to "x" fires, and "x"
    // to "x" does not.
    firePropertyChange("paramValue", paramValue1, paramValue);
  }
  
  /**
   * Required by PropertyChangeListener; the body reads the event source and changes nothing.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
  }
}
