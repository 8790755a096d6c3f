/*
 * Holds a customer-status result: a numeric response plus three references (customer, credit,
 * card), each loaded on first read from a detached entity through the mapping context. The
 * constructor checks the current mapping context. initialize stores the entity. Each reference
 * getter then resolves its value at most once, unless a setter has already supplied one. Every
 * setter, and the dirty and disposed flags, report changes to listeners through one shared
 * PropertyChangeSupport. After dispose, setters and reference getters throw, while getResponse
 * only logs.
 */
package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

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

@SuppressWarnings("all")
@IsDto
public class WSCustomerStatusDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(WSCustomerStatusDto.class);
  
  /**
   * Shared by all add, remove and fire methods, so a listener registered without a property name
   * receives every event this object fires; PropertyChangeSupport drops an event whose old and new
   * values are equal and non-null.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so a deserialized copy starts with dirty set to false, whatever it was before.
   */
  @Dirty
  private transient boolean dirty;
  
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Set only by initialize; while it is null the reference getters never attempt lazy resolution
   * and just return the field.
   */
  @Hidden
  protected Object entityDetached;
  
  @DomainReference
  private WSCustomerDto customer;
  
  /**
   * True once customer has been loaded or set; it blocks any later lazy lookup, even when the
   * loaded value was null.
   */
  @Hidden
  private boolean $$customerResolved;
  
  @DomainReference
  private WSCreditDto credit;
  
  @Hidden
  private boolean $$creditResolved;
  
  private int response;
  
  @DomainReference
  private WSCardDto card;
  
  @Hidden
  private boolean $$cardResolved;
  
  public WSCustomerStatusDto() {
    installLazyCollections();
    
  }
  
  /**
   * Construction fails with "Wrong context" when the current mapping context maps toward entities;
   * otherwise the current context, possibly null, is kept for getMappingContext.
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
    // Runs before the equality test, so even a call that changes nothing throws on a disposed
    // object.
    checkDisposed();
    // An unchanged value returns early, so listeners only see real transitions such as false to
    // true.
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
   * Prefers the context captured at construction, then the current one without storing it. Only
   * when neither exists does it create a new context, which is kept, so later calls reuse it.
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
   * Repeat calls return early, so "disposed" fires at most once, always as false to true.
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
  
  public WSCustomerDto getCustomer() {
    checkDisposed();
    
    // The lazy path is taken only when nothing has been loaded or set yet; a non-null customer is
    // returned as it is.
    if ((!$$customerResolved && (customer == null))){
      if (($$customerResolved || (entityDetached == null) || getMappingContext().isToEntityMapping())) {
        
      } else {
        // The flag is set before resolving, so a null result is final. Example: after
        // initialize(entity), the first getCustomer() asks the resolver, and a second call skips
        // it even if the answer was null.
        $$customerResolved = true;
        LazyManyToOneResolver resolver = null;
        // The resolver receives the context, the detached entity, this object's runtime class, the
        // target DTO class and the property name "customer".
        resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, WSCustomerStatusDto.this.getClass(), net.pelnono.app.pos.commonman.dtos.WSCustomerDto.class, "customer");
        customer = (WSCustomerDto)resolver.resolve();
      }
      
      // here we return the lazily resolved instance
      return customer;
    }else {
      // return the hard reference
      return customer;
    }
  }
  
  /**
   * Marking the reference resolved even for null means setCustomer(null) followed by getCustomer()
   * returns null and never triggers a lookup.
   */
  public void setCustomer(final WSCustomerDto customer) {
    checkDisposed();
    // mark the lazy reference as resolved
    this.$$customerResolved = true;
    
    if(log.isDebugEnabled() && (this.customer != customer)){
      log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", hashCode(), this.customer, customer, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    WSCustomerDto customer1 = this.customer;
    this.customer = customer;
    
    
    // The old value was read before assignment, so listeners get the previous and new customer in
    // that order.
    firePropertyChange("customer", customer1, customer);
  }
  
  public boolean is$$customerResolved() {
    return $$customerResolved;
  }
  
  public WSCreditDto getCredit() {
    checkDisposed();
    
    // Same once-only lazy load as getCustomer, for the property "credit".
    if ((!$$creditResolved && (credit == null))){
      if (($$creditResolved || (entityDetached == null) || getMappingContext().isToEntityMapping())) {
        
      } else {
        $$creditResolved = true;
        LazyManyToOneResolver resolver = null;
        resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, WSCustomerStatusDto.this.getClass(), net.pelnono.app.pos.commonman.dtos.WSCreditDto.class, "credit");
        credit = (WSCreditDto)resolver.resolve();
      }
      
      // here we return the lazily resolved instance
      return credit;
    }else {
      // return the hard reference
      return credit;
    }
  }
  
  /**
   * Like setCustomer, this pins credit so no lazy lookup can replace it later.
   */
  public void setCredit(final WSCreditDto credit) {
    checkDisposed();
    // mark the lazy reference as resolved
    this.$$creditResolved = true;
    
    if(log.isDebugEnabled() && (this.credit != credit)){
      log.debug("firePropertyChange(\"credit\", {}, {}, {} ) to {} listeners", hashCode(), this.credit, credit, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    WSCreditDto credit1 = this.credit;
    this.credit = credit;
    
    
    firePropertyChange("credit", credit1, credit);
  }
  
  public boolean is$$creditResolved() {
    return $$creditResolved;
  }
  
  /**
   * Unlike the setters, this does not throw on a disposed object; it logs at debug level and still
   * returns the last value.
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
    // The old value is boxed so firePropertyChange can compare by equals: setting 5 when response
    // is already 5 fires nothing.
    Integer integer = this.response;
    this.response = response;
    
    
    firePropertyChange("response", integer, response);
  }
  
  public WSCardDto getCard() {
    checkDisposed();
    
    // Same lazy rule as customer and credit, for the property "card".
    if ((!$$cardResolved && (card == null))){
      if (($$cardResolved || (entityDetached == null) || getMappingContext().isToEntityMapping())) {
        
      } else {
        $$cardResolved = true;
        LazyManyToOneResolver resolver = null;
        resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, WSCustomerStatusDto.this.getClass(), net.pelnono.app.pos.commonman.dtos.WSCardDto.class, "card");
        card = (WSCardDto)resolver.resolve();
      }
      
      // here we return the lazily resolved instance
      return card;
    }else {
      // return the hard reference
      return card;
    }
  }
  
  /**
   * Like the other reference setters, this pins card, so a later getCard never resolves it from
   * the entity.
   */
  public void setCard(final WSCardDto card) {
    checkDisposed();
    // mark the lazy reference as resolved
    this.$$cardResolved = true;
    
    if(log.isDebugEnabled() && (this.card != card)){
      log.debug("firePropertyChange(\"card\", {}, {}, {} ) to {} listeners", hashCode(), this.card, card, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    WSCardDto card1 = this.card;
    this.card = card;
    
    
    firePropertyChange("card", card1, card);
  }
  
  public boolean is$$cardResolved() {
    return $$cardResolved;
  }
  
  /**
   * Required by PropertyChangeListener; it reads the event source and changes no state of this
   * object.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
  }
}
