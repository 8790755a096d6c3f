/*
 * A serializable bean holds a string num, an int authorisation and two double limits, and
 * announces every change to registered listeners through one PropertyChangeSupport. Each setter
 * first refuses to run once dispose has set the disposed flag, then stores the value and fires an
 * event carrying the old and new value, while getters only log after disposal. The dirty and
 * disposed flags are announced through the same channel. On construction it picks up the current
 * MappingContext, and initialize records a detached counterpart that isPersisted then reports.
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
public class WSExcludedMethodDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(WSExcludedMethodDto.class);
  
  /**
   * Created with this dto as the event source, so every listener receives events whose source is
   * this instance.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Set only by dispose and never cleared here; once true, every setter and setDirty throw through
   * checkDisposed.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so a deserialized copy starts with dirty false whatever the original held.
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Captured in the constructor; getMappingContext prefers this field over the thread's current
   * context.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * This field holds the detached entity. It is only set, if the dto was
   * initialized from an entity.
   */
  @Hidden
  protected Object entityDetached;
  
  private String num;
  
  private int authorisation;
  
  private double lowerLimit;
  
  private double upperLimit;
  
  /**
   * True exactly when initialize was last given a non-null object; a fresh dto answers false.
   */
  public boolean isPersisted() {
    if (entityDetached != null) {
      return true;
    }
    return false;
  }
  
  /**
   * The constructor.
   */
  public WSExcludedMethodDto() {
    // install all lazy collections
    installLazyCollections();
  }
  
  /**
   * A current context that is mapping toward entities is swapped for a new context made current,
   * so this dto keeps a context that is not in to-entity mode.
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    if(($$mappingContext != null) && $$mappingContext.isToEntityMapping()) {
      $$mappingContext.unmakeCurrent();
      $$mappingContext = new MappingContext();
      $$mappingContext.makeCurrent();
      log.warn("recreated invalid context");
    }
  }
  
  public boolean isDisposed() {
    return disposed;
  }
  
  /**
   * Adds the given PropertyChangeListener to the listeners.
   */
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  /**
   * Adds the given PropertyChangeListener to a Property for the given name.
   */
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Removes the given PropertyChangeListener from the listeners.
   */
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  /**
   * Removes the given PropertyChangeListener from a Property for the given
   * name.
   */
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Just forwards an old an new value of a property to all interested
   * PropertyChangeListeners.
   */
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    // PropertyChangeSupport sends nothing when old and new values are equal and non-null, so
    // setting a property to its present value notifies no listener.
    if (propertyChangeSupport != null) {
      propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }
  
  /**
   * Returns true if the contents of the bean have changed.
   */
  public boolean isDirty() {
    return dirty;
  }
  
  public void setDirty(final boolean modified) {
    checkDisposed();
    // Returns before logging or firing, so repeating the same dirty value produces no event.
    if (this.dirty == modified) {
      return;
    }
    if (log.isTraceEnabled()) {
      log.trace("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty,
          modified, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldDirty = this.dirty;
    this.dirty = modified;
    firePropertyChange("dirty", oldDirty, modified);
  }
  
  /**
   * Makes the given instance this Dto's counterpart.
   */
  public void initialize(final Object loopBackInstance) {
    entityDetached = loopBackInstance;
  }
  
  /**
   * Gets the MappingContext that is used to map the attributes of the dto.
   * If there is no current MappingContext, the mappingContext will be
   * initiated and returned.
   */
  public MappingContext getMappingContext() {
    // Precedence is the stored context, then the thread's current one, then a new one.
    MappingContext temp = null;
    if ($$mappingContext != null) {
      temp = $$mappingContext;
    } else if (MappingContext.getCurrent() != null) {
      temp = MappingContext.getCurrent();
    } else {
      // The new context is stored so later calls return the same instance, but it is not made
      // current here, unlike in installLazyCollections.
      $$mappingContext = new MappingContext();
      temp = $$mappingContext;
    }
    return temp;
  }
  
  private void checkDisposed() {
    if (isDisposed()) {
      // The message uses toString of this dto, so it identifies the disposed instance.
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // A second dispose returns here, so the disposed event fires at most once.
    if (isDisposed()) {
      return;
    }
    Boolean oldDisposed = this.disposed;
    this.disposed = true;
    firePropertyChange("disposed", oldDisposed, this.disposed);
  }
  
  /**
   * Returns the entity class that belongs to the dto.
   */
  public Class<?> getEntityClass() {
    // Answers null in this class, so callers get no entity class from it.
    return null;
  }
  
  public String getNum() {
    // Disposal does not block reads; the stored value is still returned after the debug line.
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return num;
  }
  
  public void setNum(final String num) {
    checkDisposed();
    // The != test compares string references, so two equal but distinct strings are still traced,
    // while the event itself is suppressed because PropertyChangeSupport compares with equals.
    if (log.isTraceEnabled() && this.num != num) {
      log.trace("firePropertyChange(\"num\", {}, {}, {} ) to {} listeners", this.hashCode(), this.num, num,
          propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldNum = this.num;
    this.num = num;
    firePropertyChange("num", oldNum, this.num);
  }
  
  public int getAuthorisation() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return authorisation;
  }
  
  public void setAuthorisation(final int authorisation) {
    checkDisposed();
    if (log.isTraceEnabled() && this.authorisation != authorisation) {
      log.trace("firePropertyChange(\"authorisation\", {}, {}, {} ) to {} listeners", this.hashCode(),
          this.authorisation, authorisation, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxing lets the int values go through the Object-based event; 5 to 5 boxes to equal Integers
    // and fires nothing.
    Integer oldAuthorisation = this.authorisation;
    this.authorisation = authorisation;
    firePropertyChange("authorisation", oldAuthorisation, this.authorisation);
  }
  
  public double getLowerLimit() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return lowerLimit;
  }
  
  public void setLowerLimit(final double lowerLimit) {
    checkDisposed();
    if (log.isTraceEnabled() && this.lowerLimit != lowerLimit) {
      log.trace("firePropertyChange(\"lowerLimit\", {}, {}, {} ) to {} listeners", this.hashCode(), this.lowerLimit,
          lowerLimit, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxed Doubles compare with equals, so NaN replaced by NaN fires no event even though the !=
    // test above treats them as different and traces.
    Double oldLowerLimit = this.lowerLimit;
    this.lowerLimit = lowerLimit;
    firePropertyChange("lowerLimit", oldLowerLimit, this.lowerLimit);
  }
  
  public double getUpperLimit() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return upperLimit;
  }
  
  public void setUpperLimit(final double upperLimit) {
    checkDisposed();
    if (log.isTraceEnabled() && this.upperLimit != upperLimit) {
      log.trace("firePropertyChange(\"upperLimit\", {}, {}, {} ) to {} listeners", this.hashCode(), this.upperLimit,
          upperLimit, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double oldUpperLimit = this.upperLimit;
    this.upperLimit = upperLimit;
    firePropertyChange("upperLimit", oldUpperLimit, this.upperLimit);
  }
  
  /**
   * Gets called on property changes 
   */
  public void propertyChange(final PropertyChangeEvent evt) {
    // Only reads the event source and discards it, so events delivered to this dto change none of
    // its state.
    evt.getSource();
  }
}
