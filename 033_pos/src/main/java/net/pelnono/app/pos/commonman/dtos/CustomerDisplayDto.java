package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import javax.validation.Valid;

import net.pelnono.app.pos.common.dtos.CashSlipDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bindable DTO for the customer display. Every setter reports its property through
 * propertyChangeSupport. Once disposed, the DTO rejects writes and the lazy slip load, but the
 * plain getters still return the last value.
 */
@SuppressWarnings("all")
@IsDto
public class CustomerDisplayDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CustomerDisplayDto.class);
  
  /**
   * Listeners added here receive events whose source is this DTO. The support object is created
   * per instance, so listeners are never shared between DTOs.
   */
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
  
  /**
   * Simple attributes of CustomerDisplayDto
   */
  private double totalAmount;
  
  private boolean left;
  
  private String message;
  
  private boolean right;
  
  @Properties(properties = @Property(key = "Blob", value = "2"))
  private String image;
  
  /**
   * Loaded on the first getSlip call from the detached entity, unless setSlip has already supplied
   * a value.
   */
  @DomainReference
  private CashSlipDto slip;
  
  /**
   * Becomes true before the resolver runs and on every setSlip call. This limits the lazy load to
   * at most one attempt, even when it yields null.
   */
  @Hidden
  private boolean $$slipResolved;
  
  @Valid
  private Object positionfilter;
  
  /**
   * setRefreshRequest notifies listeners only when the new number differs from the stored one.
   * Passing 7 while 7 is stored reaches no listener.
   */
  private long refreshRequest;
  
  @Valid
  private Object scrollToBottom;
  
  private boolean payview;
  
  private double payed;
  
  private double paymentChange;
  
  private double remains;
  
  /**
   * Construction fails with a RuntimeException when the current MappingContext maps toward
   * entities.
   */
  public CustomerDisplayDto() {
    installLazyCollections();
    
  }
  
  /**
   * Caches the thread's current MappingContext, which may be null. It refuses to build a DTO while
   * that context converts DTOs into entities.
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
    // Checked before the equality test, so even a call that changes nothing throws on a disposed
    // DTO.
    checkDisposed();
    // Returns early when the state is unchanged, so no "dirty" event or log is produced. The other
    // setters leave that decision to PropertyChangeSupport.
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
    // Stores the entity the lazy slip load reads from. Without it, getSlip returns whatever was
    // set, or null.
    this.entityDetached = entity;
  }
  
  /**
   * Gets the MappingContext of the DtoMapping.
   * @return the MappingContext object's instance
   */
  @Override
  public MappingContext getMappingContext() {
    // Order matters. First the context cached at construction, then the thread's current one,
    // which is returned but not cached. Only if neither exists is a new context created and
    // cached, so later calls reuse it.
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
  
  /**
   * Used by every setter, by setDirty and by getSlip. The message includes this DTO's toString.
   */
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
    // Repeated calls return quietly, so the "disposed" event fires only once, from false to true.
    if (isDisposed()) {
      return;
    }
    
    Boolean oldDisposed = this.disposed;
    this.disposed = true;
    firePropertyChange("disposed", oldDisposed, this.disposed);
  }
  
  /**
   * Get value of totalAmount
   */
  public double getTotalAmount() {
    // Plain getters only log on a disposed DTO and still return the field. Setters and getSlip
    // throw instead.
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.totalAmount;
  }
  
  /**
   * Sets the <code>totalAmount</code>.
   * @param totalAmount the new value of the field
   */
  public void setTotalAmount(final double totalAmount) {
    checkDisposed();
    // The != test only decides whether to log. Whether listeners hear anything is decided inside
    // PropertyChangeSupport.
    if (log.isDebugEnabled() && (this.totalAmount!=totalAmount)) {
      log.debug("firePropertyChange(\"totalAmount\", {}, {}, {} ) to {} listeners", this.hashCode(), this.totalAmount, totalAmount, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxed so PropertyChangeSupport can compare the values with equals. Setting 2.5 over 2.5
    // fires nothing. Setting -0.0 over 0.0 fires, because Double.equals tells the two apart.
    Double oldTotalAmount = this.totalAmount;
    this.totalAmount = totalAmount;
    firePropertyChange("totalAmount", oldTotalAmount, totalAmount);
  }
  
  /**
   * Get value of left
   */
  public boolean getLeft() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.left;
  }
  
  /**
   * Sets the <code>left</code>.
   * @param left the new value of the field
   */
  public void setLeft(final boolean left) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.left!=left)) {
      log.debug("firePropertyChange(\"left\", {}, {}, {} ) to {} listeners", this.hashCode(), this.left, left, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // PropertyChangeSupport compares the Boolean values with equals, so setting the same flag
    // again fires no event.
    Boolean oldLeft = this.left;
    this.left = left;
    firePropertyChange("left", oldLeft, left);
  }
  
  /**
   * Get value of message
   */
  public String getMessage() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.message;
  }
  
  /**
   * Sets the <code>message</code>.
   * @param message the new value of the field
   */
  public void setMessage(final String message) {
    checkDisposed();
    // Compares references. A distinct but equal string is logged even though PropertyChangeSupport
    // fires no event for it. Going from null to null does fire an event.
    if (log.isDebugEnabled() && (this.message!=message)) {
      log.debug("firePropertyChange(\"message\", {}, {}, {} ) to {} listeners", this.hashCode(), this.message, message, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldMessage = this.message;
    this.message = message;
    firePropertyChange("message", oldMessage, message);
  }
  
  /**
   * Get value of right
   */
  public boolean getRight() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.right;
  }
  
  /**
   * Sets the <code>right</code>.
   * @param right the new value of the field
   */
  public void setRight(final boolean right) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.right!=right)) {
      log.debug("firePropertyChange(\"right\", {}, {}, {} ) to {} listeners", this.hashCode(), this.right, right, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldRight = this.right;
    this.right = right;
    firePropertyChange("right", oldRight, right);
  }
  
  /**
   * Get value of image
   */
  public String getImage() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.image;
  }
  
  /**
   * Sets the <code>image</code>.
   * @param image the new value of the field
   */
  public void setImage(final String image) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.image!=image)) {
      log.debug("firePropertyChange(\"image\", {}, {}, {} ) to {} listeners", this.hashCode(), this.image, image, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldImage = this.image;
    this.image = image;
    firePropertyChange("image", oldImage, image);
  }
  
  /**
   * Get value of slip
   */
  public CashSlipDto getSlip() {
    // Unlike the plain getters, this one throws when disposed, because it may start a lazy load.
    checkDisposed();
    // The load runs only if no attempt was made yet, no slip is set, initialize supplied an
    // entity, and the context is not mapping toward entities.
    if(!$$slipResolved && slip==null && !$$slipResolved && entityDetached!=null && !this.getMappingContext().isToEntityMapping()) {
      // Set before resolving, so neither an exception nor a null result is retried on the next
      // call.
      this.$$slipResolved=true;
      LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached , this.getClass(), CashSlipDto.class, "slip");
    	this.slip=(CashSlipDto) resolver.resolve();
    }
    return this.slip;
  }
  
  /**
   * Sets the <code>slip</code>.
   * @param slip the new value of the field
   */
  public void setSlip(final CashSlipDto slip) {
    checkDisposed();
    // An explicit value, including null, marks the slip resolved. A later getSlip then never
    // replaces it with a lazy load.
    this.$$slipResolved=true;
    if (log.isDebugEnabled() && (this.slip!=slip)) {
      log.debug("firePropertyChange(\"slip\", {}, {}, {} ) to {} listeners", this.hashCode(), this.slip, slip, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CashSlipDto oldSlip = this.slip;
    this.slip = slip;
    firePropertyChange("slip", oldSlip, slip);
  }
  
  /**
   * Checks if is slip resolved.
   * @return has the property slip been resolved
   */
  public boolean is$$slipResolved() {
    return $$slipResolved;
  }
  
  /**
   * Get value of positionfilter
   */
  public Object getPositionfilter() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.positionfilter;
  }
  
  /**
   * Sets the <code>positionfilter</code>.
   * @param positionfilter the new value of the field
   */
  public void setPositionfilter(final Object positionfilter) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.positionfilter!=positionfilter)) {
      log.debug("firePropertyChange(\"positionfilter\", {}, {}, {} ) to {} listeners", this.hashCode(), this.positionfilter, positionfilter, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Events depend on the equals of the given object. Replacing null with null still fires.
    Object oldPositionfilter = this.positionfilter;
    this.positionfilter = positionfilter;
    firePropertyChange("positionfilter", oldPositionfilter, positionfilter);
  }
  
  /**
   * Get value of refreshRequest
   */
  public long getRefreshRequest() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.refreshRequest;
  }
  
  /**
   * Sets the <code>refreshRequest</code>.
   * @param refreshRequest the new value of the field
   */
  public void setRefreshRequest(final long refreshRequest) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.refreshRequest!=refreshRequest)) {
      log.debug("firePropertyChange(\"refreshRequest\", {}, {}, {} ) to {} listeners", this.hashCode(), this.refreshRequest, refreshRequest, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // Boxed so equal numbers fire no event. The Long is compared by value, not by reference.
    Long oldRefreshRequest = this.refreshRequest;
    this.refreshRequest = refreshRequest;
    firePropertyChange("refreshRequest", oldRefreshRequest, refreshRequest);
  }
  
  /**
   * Get value of scrollToBottom
   */
  public Object getScrollToBottom() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.scrollToBottom;
  }
  
  /**
   * Sets the <code>scrollToBottom</code>.
   * @param scrollToBottom the new value of the field
   */
  public void setScrollToBottom(final Object scrollToBottom) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.scrollToBottom!=scrollToBottom)) {
      log.debug("firePropertyChange(\"scrollToBottom\", {}, {}, {} ) to {} listeners", this.hashCode(), this.scrollToBottom, scrollToBottom, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Object oldScrollToBottom = this.scrollToBottom;
    this.scrollToBottom = scrollToBottom;
    firePropertyChange("scrollToBottom", oldScrollToBottom, scrollToBottom);
  }
  
  /**
   * Get value of payview
   */
  public boolean getPayview() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.payview;
  }
  
  /**
   * Sets the <code>payview</code>.
   * @param payview the new value of the field
   */
  public void setPayview(final boolean payview) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.payview!=payview)) {
      log.debug("firePropertyChange(\"payview\", {}, {}, {} ) to {} listeners", this.hashCode(), this.payview, payview, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean oldPayview = this.payview;
    this.payview = payview;
    firePropertyChange("payview", oldPayview, payview);
  }
  
  /**
   * Get value of payed
   */
  public double getPayed() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.payed;
  }
  
  /**
   * Sets the <code>payed</code>.
   * @param payed the new value of the field
   */
  public void setPayed(final double payed) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.payed!=payed)) {
      log.debug("firePropertyChange(\"payed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.payed, payed, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double oldPayed = this.payed;
    this.payed = payed;
    firePropertyChange("payed", oldPayed, payed);
  }
  
  /**
   * Get value of paymentChange
   */
  public double getPaymentChange() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.paymentChange;
  }
  
  /**
   * Sets the <code>paymentChange</code>.
   * @param paymentChange the new value of the field
   */
  public void setPaymentChange(final double paymentChange) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.paymentChange!=paymentChange)) {
      log.debug("firePropertyChange(\"paymentChange\", {}, {}, {} ) to {} listeners", this.hashCode(), this.paymentChange, paymentChange, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double oldPaymentChange = this.paymentChange;
    this.paymentChange = paymentChange;
    firePropertyChange("paymentChange", oldPaymentChange, paymentChange);
  }
  
  /**
   * Get value of remains
   */
  public double getRemains() {
    if (isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.remains;
  }
  
  /**
   * Sets the <code>remains</code>.
   * @param remains the new value of the field
   */
  public void setRemains(final double remains) {
    checkDisposed();
    if (log.isDebugEnabled() && (this.remains!=remains)) {
      log.debug("firePropertyChange(\"remains\", {}, {}, {} ) to {} listeners", this.hashCode(), this.remains, remains, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double oldRemains = this.remains;
    this.remains = remains;
    firePropertyChange("remains", oldRemains, remains);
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
