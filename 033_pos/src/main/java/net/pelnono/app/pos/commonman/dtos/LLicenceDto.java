package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import net.pelnono.app.pos.common.dtos.LicenceFeeDto;
import net.pelnono.app.pos.common.dtos.LicenceFractionDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Licence DTO with no simple attributes. Its fraction, fee and licence are many-to-one references,
 * each loaded lazily from the entity passed to initialize.
 */
@SuppressWarnings("all")
@IsDto
public class LLicenceDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(LLicenceDto.class);
  
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  @Dispose
  private boolean disposed;
  
  /**
   * Indicates that any contents relevant to the framework have been changed
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Caching the context for this DTO
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Caching the original entity that is detached
   */
  @Hidden
  protected Object entityDetached;
  
  @DomainReference
  private LicenceFractionDto fraction;
  
  @Hidden
  private boolean $$fractionResolved;
  
  @DomainReference
  private LicenceFeeDto fee;
  
  @Hidden
  private boolean $$feeResolved;
  
  /**
   * Refers to the same type. Each resolved licence can resolve its own licence in turn, one level
   * per getLicence call.
   */
  @DomainReference
  private LLicenceDto licence;
  
  /**
   * Set before resolution and by setLicence, so the lazy load is attempted at most once.
   */
  @Hidden
  private boolean $$licenceResolved;
  
  public LLicenceDto() {
    installLazyCollections();
    
  }
  
  /**
   * Caches the current MappingContext, which may be null. It throws if the DTO is built while that
   * context maps toward entities.
   */
  protected void installLazyCollections() {
    $$mappingContext = MappingContext.getCurrent();
    if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
      throw new RuntimeException("Wrong context");
    }
    
  }
  
  /**
   * Returns true if this dto has been disposed.
   * @return true for disposed dtos
   */
  @Override
  public boolean isDisposed() {
    return disposed;
  }
  
  /**
   * Adds the specified listener for all bean properties.
   *
   * @param listener the listener to add
   */
  @Override
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  /**
   * Adds the specified listener for the specified bean properties by name.
   *
   * @param propertyName the property name the listener wants to listen to
   * @param listener the listener to add
   */
  @Override
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Removes the specified listener for all bean properties.
   *
   * @param listener the listener to remove
   */
  @Override
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  /**
   * Removes the specified listener for the specified bean properties by name.
   *
   * @param propertyName the property name the listener listens to
   * @param listener the listener to remove
   */
  @Override
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Fires a property change.
   *
   * @param propertyName the property name
   * @param oldValue the old value
   * @param newValue the new value
   */
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }
  
  /**
   * Returns if the DTO has been changed after editing its contents.
   * @return if the DTO has changed
   */
  @Override
  public boolean isDirty() {
    return dirty;
  }
  
  /**
   * Sets the dirty/changed state of the dto.
   */
  @Override
  public void setDirty(final boolean dirty) {
    // Checked first, so even a call that changes nothing throws on a disposed DTO.
    checkDisposed();
    // Returns early on no change, so listeners see "dirty" only on real transitions.
    if (this.dirty==dirty) {
      return;
    }
    
    if (log.isDebugEnabled()) {
      log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", this.hashCode(), this.dirty, dirty, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldDirty = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", oldDirty, dirty);
  }
  
  /**
   * Sets the detached entity.
   * @param entity the detached entity
   */
  @Override
  public void initialize(final Object entity) {
    // The lazy getters resolve from this entity. Without it, unset references stay null.
    this.entityDetached = entity;
  }
  
  /**
   * Gets the MappingContext of the DtoMapping.
   * @return the MappingContext object's instance
   */
  @Override
  public MappingContext getMappingContext() {
    // Prefers the context cached at construction, then the thread's current one, which is not
    // cached. Otherwise it creates a new context and caches it for later calls.
    MappingContext temp = null;
    if ($$mappingContext != null) {
    	temp = $$mappingContext;
    } else if (MappingContext.getCurrent() != null) {
    	temp = MappingContext.getCurrent();
    } else {
      this.$$mappingContext = temp = new MappingContext();
    }
    return temp;
  }
  
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  /**
   * Marks the dto as disposed.
   * A disposed dto is no longer usable and will cause RuntimeExceptions when trying to access or modify them.
   */
  @Dispose
  public void dispose() {
    // Idempotent, so "disposed" fires only on the first call.
    if (isDisposed()) {
      return;
    }
    
    Boolean oldDisposed = this.disposed;
    this.disposed = true;
    firePropertyChange("disposed", oldDisposed, this.disposed);
  }
  
  /**
   * Get value of fraction
   */
  public LicenceFractionDto getFraction() {
    // Throws on a disposed DTO, because this getter may start a lazy load.
    checkDisposed();
    // Resolves only when not yet attempted, nothing is set, an entity was given, and the context
    // does not map toward entities.
    if(!$$fractionResolved && fraction==null && !$$fractionResolved && entityDetached!=null && !this.getMappingContext().isToEntityMapping()) {
      // Set before the resolver runs, so a failed or null load is not repeated.
      this.$$fractionResolved=true;
      LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached , this.getClass(), LicenceFractionDto.class, "fraction");
    	this.fraction=(LicenceFractionDto) resolver.resolve();
    }
    return this.fraction;
  }
  
  /**
   * Sets the <code>fraction</code>.
   * @param fraction the new value of the field
   */
  public void setFraction(final LicenceFractionDto fraction) {
    checkDisposed();
    // An explicit value, including null, prevents a later lazy load from overwriting it.
    this.$$fractionResolved=true;
    if (log.isDebugEnabled() && (this.fraction!=fraction)) {
      log.debug("firePropertyChange(\"fraction\", {}, {}, {} ) to {} listeners", this.hashCode(), this.fraction, fraction, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    LicenceFractionDto oldFraction = this.fraction;
    this.fraction = fraction;
    firePropertyChange("fraction", oldFraction, fraction);
  }
  
  /**
   * Checks if is fraction resolved.
   * @return has the property fraction been resolved
   */
  public boolean is$$fractionResolved() {
    return $$fractionResolved;
  }
  
  /**
   * Get value of fee
   */
  public LicenceFeeDto getFee() {
    checkDisposed();
    if(!$$feeResolved && fee==null && !$$feeResolved && entityDetached!=null && !this.getMappingContext().isToEntityMapping()) {
      this.$$feeResolved=true;
      LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached , this.getClass(), LicenceFeeDto.class, "fee");
    	this.fee=(LicenceFeeDto) resolver.resolve();
    }
    return this.fee;
  }
  
  /**
   * Sets the <code>fee</code>.
   * @param fee the new value of the field
   */
  public void setFee(final LicenceFeeDto fee) {
    checkDisposed();
    // Marks fee resolved, so a later getFee keeps this value, including null.
    this.$$feeResolved=true;
    if (log.isDebugEnabled() && (this.fee!=fee)) {
      log.debug("firePropertyChange(\"fee\", {}, {}, {} ) to {} listeners", this.hashCode(), this.fee, fee, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    LicenceFeeDto oldFee = this.fee;
    this.fee = fee;
    firePropertyChange("fee", oldFee, fee);
  }
  
  /**
   * Checks if is fee resolved.
   * @return has the property fee been resolved
   */
  public boolean is$$feeResolved() {
    return $$feeResolved;
  }
  
  /**
   * Get value of licence
   */
  public LLicenceDto getLicence() {
    checkDisposed();
    if(!$$licenceResolved && licence==null && !$$licenceResolved && entityDetached!=null && !this.getMappingContext().isToEntityMapping()) {
      this.$$licenceResolved=true;
      LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached , this.getClass(), LLicenceDto.class, "licence");
    	this.licence=(LLicenceDto) resolver.resolve();
    }
    return this.licence;
  }
  
  /**
   * Sets the <code>licence</code>.
   * @param licence the new value of the field
   */
  public void setLicence(final LLicenceDto licence) {
    checkDisposed();
    // Marks licence resolved, so a later getLicence keeps this value, including null.
    this.$$licenceResolved=true;
    if (log.isDebugEnabled() && (this.licence!=licence)) {
      log.debug("firePropertyChange(\"licence\", {}, {}, {} ) to {} listeners", this.hashCode(), this.licence, licence, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    LLicenceDto oldLicence = this.licence;
    this.licence = licence;
    firePropertyChange("licence", oldLicence, licence);
  }
  
  /**
   * Checks if is licence resolved.
   * @return has the property licence been resolved
   */
  public boolean is$$licenceResolved() {
    return $$licenceResolved;
  }
  
  /**
   * Event that is propagated when a bean property is changing.
   * @param event to propagate
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
  }
}
