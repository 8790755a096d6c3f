/*
 * Holds a set of lazily loaded many-to-one references for a point-of-sale DTO, each pointing to a
 * SystemproductDto, MproductDto or SystemproductTypeDto, and reports every change to registered
 * java.beans listeners. A caller first passes the backing entity to initialize. After that, the
 * first read of a reference that has not been set builds a LazyManyToOneResolver from that entity,
 * the mapping context and the property name, then caches the result behind a per-property resolved
 * flag. Setters raise the same flag, so a value set by hand is never replaced by a later lazy
 * load. After dispose, every reference getter and setter, and setDirty, throws a RuntimeException.
 */
package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;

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
 * A mapping DTO that serves as a bean with bound properties. The property events come from its own
 * PropertyChangeSupport. It also implements PropertyChangeListener, so it can be registered on
 * other beans.
 */
@SuppressWarnings("all")
@IsDto
public class SystemproductsDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Static, so it is shared by all instances and never serialized. Used only for debug messages,
   * and each message is guarded by isDebugEnabled wherever building it would cost work.
   */
  private static Logger log = LoggerFactory.getLogger(SystemproductsDto.class);
  
  /**
   * Holds the listeners and fires the events, with this object as the event source. The setters,
   * setDirty and dispose all send their changes through firePropertyChange, which delegates here.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
  /**
   * Becomes true only through dispose and is never reset. checkDisposed reads it to refuse further
   * reference access and dirty changes.
   */
  @Dispose
  private boolean disposed;
  
  /**
   * Transient, so after deserialization the flag is false whatever it was before. Changes to it
   * are announced under the property name "dirty".
   */
  @Dirty
  private transient boolean dirty;
  
  /**
   * Taken from MappingContext.getCurrent() in the constructor and may be null. getMappingContext
   * fills it with a new context only when neither this field nor a thread-current context is
   * available.
   */
  @Hidden
  protected MappingContext $$mappingContext;
  
  /**
   * Set by initialize. Every lazy getter needs it non-null before it will create a resolver, so it
   * remains null until initialize runs and no reference loads lazily.
   */
  @Hidden
  protected Object entityDetached;
  
  /**
   * Each reference field below pairs with a $$…Resolved flag. A non-null value or a raised flag
   * means the getter returns the field as it stands, without asking the resolver.
   */
  @DomainReference
  private SystemproductDto claim;
  
  /**
   * Turns true either on the first successful lazy lookup attempt or on any setClaim call. Once
   * true, it stays true for the life of this object.
   */
  @Hidden
  private boolean $$claimResolved;
  
  /**
   * References of type MproductDto follow the same field and flag pattern as the SystemproductDto
   * ones. Only the target class passed to the resolver differs.
   */
  @DomainReference
  private MproductDto close;
  
  @Hidden
  private boolean $$closeResolved;
  
  @DomainReference
  private MproductDto refund;
  
  @Hidden
  private boolean $$refundResolved;
  
  @DomainReference
  private SystemproductDto input;
  
  @Hidden
  private boolean $$inputResolved;
  
  @DomainReference
  private SystemproductDto output;
  
  @Hidden
  private boolean $$outputResolved;
  
  @DomainReference
  private MproductDto immediate;
  
  @Hidden
  private boolean $$immediateResolved;
  
  @DomainReference
  private MproductDto diverse;
  
  @Hidden
  private boolean $$diverseResolved;
  
  @DomainReference
  private SystemproductDto advance;
  
  @Hidden
  private boolean $$advanceResolved;
  
  @DomainReference
  private SystemproductDto reverse;
  
  @Hidden
  private boolean $$reverseResolved;
  
  @DomainReference
  private SystemproductDto order;
  
  @Hidden
  private boolean $$orderResolved;
  
  @DomainReference
  private SystemproductDto subtotal;
  
  @Hidden
  private boolean $$subtotalResolved;
  
  /**
   * References of type SystemproductTypeDto, handled with the same field and flag pattern as the
   * others.
   */
  @DomainReference
  private SystemproductTypeDto deposit;
  
  @Hidden
  private boolean $$depositResolved;
  
  @DomainReference
  private SystemproductTypeDto confirm;
  
  @Hidden
  private boolean $$confirmResolved;
  
  @DomainReference
  private SystemproductTypeDto rebate;
  
  @Hidden
  private boolean $$rebateResolved;
  
  @DomainReference
  private SystemproductTypeDto points;
  
  @Hidden
  private boolean $$pointsResolved;
  
  @DomainReference
  private SystemproductTypeDto withdraw;
  
  @Hidden
  private boolean $$withdrawResolved;
  
  @DomainReference
  private SystemproductTypeDto replenish;
  
  @Hidden
  private boolean $$replenishResolved;
  
  @DomainReference
  private SystemproductTypeDto productset;
  
  @Hidden
  private boolean $$productsetResolved;
  
  @DomainReference
  private SystemproductTypeDto fee;
  
  @Hidden
  private boolean $$feeResolved;
  
  @DomainReference
  private SystemproductDto onaccount;
  
  @Hidden
  private boolean $$onaccountResolved;
  
  @DomainReference
  private SystemproductDto taxdiff;
  
  @Hidden
  private boolean $$taxdiffResolved;
  
  /**
   * Construction only captures the current mapping context. No reference is loaded until
   * initialize has supplied an entity and a getter is called.
   */
  public SystemproductsDto() {
    this.installLazyCollections();
  }
  
  /**
   * Records the thread's current mapping context for later lazy loads. It refuses to build this
   * DTO while that context maps DTOs to entities, because lazy resolution is meant only for the
   * entity-to-DTO direction.
   */
  protected void installLazyCollections() {
    this.$$mappingContext = MappingContext.getCurrent();
    // A null current context is allowed and simply leaves $$mappingContext null. Only a non-null
    // context whose isToEntityMapping() is true aborts the constructor.
    if (((this.$$mappingContext != null) && this.$$mappingContext.isToEntityMapping())) {
      throw new RuntimeException("Wrong context");
    }
    
  }
  
  /**
   * Readable even after dispose, because it does not go through checkDisposed.
   */
  public boolean isDisposed() {
    return this.disposed;
  }
  
  /**
   * Registers a listener for every property name, including "dirty" and "disposed". Adding is
   * still allowed after dispose.
   */
  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    this.log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    this.propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  /**
   * Registers a listener for one property only, for example "claim" or "fee". Events for other
   * names do not reach it.
   */
  public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    this.log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Removes a listener registered without a property name. PropertyChangeSupport ignores a
   * listener that was never added.
   */
  public void removePropertyChangeListener(final PropertyChangeListener listener) {
    this.log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    this.propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  /**
   * Removes a listener registered for the given property name. The name must match the one used in
   * addPropertyChangeListener.
   */
  public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
    this.log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  
  /**
   * Public so that callers can also publish events through this bean. PropertyChangeSupport drops
   * the event when old and new values are equal and both non-null, so Boolean.TRUE to true fires
   * nothing, while null to null still fires.
   */
  public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
    this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }
  
  public boolean isDirty() {
    return this.dirty;
  }
  
  /**
   * Marks unsaved changes and notifies listeners. It throws once the object is disposed, while
   * isDirty keeps answering.
   */
  public void setDirty(final boolean dirty) {
    this.checkDisposed();
    // With primitive booleans, equal values return before the log and the event, so setting false
    // twice fires only once.
    if ((this.dirty == dirty)) {
      return;
    }
    
    if (this.log.isDebugEnabled()) {
    		log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", 
    			hashCode(),
    			this.dirty, 
    			dirty, 
    			propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    // Boxes the previous state so that firePropertyChange receives a Boolean pair, for example
    // false and true when the object first becomes dirty.
    final Boolean oldValue = this.dirty;
    this.dirty = dirty;
    this.firePropertyChange("dirty", oldValue, dirty);
  }
  
  /**
   * Stores the entity that lazy getters resolve against. It does not check for disposal and does
   * not clear resolved flags, so references already resolved or set keep their values after a new
   * entity is passed in.
   */
  public void initialize(final Object entity) {
    this.entityDetached = entity;
  }
  
  /**
   * Chooses the context in this order: the stored field, then the thread-current context, then a
   * newly created one. Lazy getters call it twice per load, once in the guard and once to build
   * the resolver.
   */
  public MappingContext getMappingContext() {
    MappingContext temp = null;
    if (($$mappingContext != null)) {
    		temp = $$mappingContext;
    } else if ((MappingContext.getCurrent() != null)) {
    		temp = MappingContext.getCurrent();
    } else {
    		// Only this fallback writes the field, so every later call returns the same newly
    		// created context.
    		this.$$mappingContext = new MappingContext();
    		temp = $$mappingContext;
    }
    return temp;
  }
  
  /**
   * Guard called at the start of every reference getter and setter and of setDirty. The exception
   * message includes this object's toString().
   */
  private void checkDisposed() {
    if(isDisposed()) {
    		throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Switches the object off for reads and writes of references. Listeners stay registered and
   * still receive the "disposed" event.
   */
  @Dispose
  public void dispose() {
    // A second dispose returns early, so listeners get at most one "disposed" event.
    if(isDisposed()) {
    		return;
    }
    
    final Boolean oldValue = this.disposed;
    this.disposed = true;
    
    // Fired after the flag is already true. A listener that calls a reference getter from this
    // event will therefore get the RuntimeException from checkDisposed.
    this.firePropertyChange("disposed", oldValue, true);
  }
  
  /**
   * Returns the claim SystemproductDto, loading it from the entity on first use. Example: after
   * initialize(entity) with a flag still false and a null field, the first call builds a resolver
   * for "claim", stores its result, and later calls return that stored value.
   */
  public SystemproductDto getClaim() {
    checkDisposed();
    // A non-null field counts as resolved even while the flag is false, for example a value that
    // some other path wrote into the field.
    if (( $$claimResolved || !(claim == null))) {
    		return claim;
    } else {
    		
    // Loads only when an entity is present and the context is not mapping toward entities.
    // Otherwise the method returns null and leaves the flag false, so a later call after
    // initialize can still load.
    if (!this.$$claimResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      // The flag is raised before resolve() is called, so a null result is also final and the
      // resolver is built at most once for "claim".
      this.$$claimResolved = true;
      // The resolver receives the context, the stored entity, this DTO's runtime class, the
      // expected target class and the property key. The key string must stay the same as the
      // property name.
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductDto.class, "claim");
      this.claim = (net.pelnono.app.pos.common.dtos.SystemproductDto)resolver.resolve();
    }
    // Returns the resolved value, which may be null. It is also null when the loading conditions
    // above were not met.
    return this.claim;
    }
  }
  
  /**
   * Sets the claim reference directly, and null is a valid value. The old value in the event is
   * the raw field, so an unresolved reference reports null as its previous value.
   */
  public void setClaim(final SystemproductDto claim) {
    checkDisposed();
    this.$$claimResolved = true;
    // Compares by reference only, so an equal but distinct object still produces the debug line.
    if (this.log.isDebugEnabled() && this.claim != claim) {
    		log.debug("firePropertyChange(\"claim\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.claim, 
    						claim, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    // Reads the field rather than getClaim, so setting a value never starts a lazy load.
    final SystemproductDto oldValue = this.claim;
    this.claim = claim;
    
    // If the old and new references are equal and non-null, PropertyChangeSupport sends no event,
    // though the resolved flag has still been raised.
    this.firePropertyChange("claim", oldValue, claim);
  }
  
  /**
   * Tells mapping code whether claim has been loaded or set. It does not call checkDisposed.
   */
  public boolean is$$claimResolved() {
    return this.$$claimResolved;
  }
  
  /**
   * Lazily loads "close" as an MproductDto from the stored entity. The resolved flag controls the
   * cache as in getClaim.
   */
  public MproductDto getClose() {
    checkDisposed();
    if (( $$closeResolved || !(close == null))) {
    		return close;
    } else {
    		
    // The same three conditions as getClaim apply here, with a separate flag for "close".
    if (!this.$$closeResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$closeResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.MproductDto.class, "close");
      this.close = (net.pelnono.app.pos.common.dtos.MproductDto)resolver.resolve();
    }
    return this.close;
    }
  }
  
  /**
   * Setting close, even to null, prevents any later lazy load of "close".
   */
  public void setClose(final MproductDto close) {
    checkDisposed();
    this.$$closeResolved = true;
    if (this.log.isDebugEnabled() && this.close != close) {
    		log.debug("firePropertyChange(\"close\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.close, 
    						close, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final MproductDto oldValue = this.close;
    this.close = close;
    
    this.firePropertyChange("close", oldValue, close);
  }
  
  /**
   * Reports whether "close" has been loaded or set, without a disposal check.
   */
  public boolean is$$closeResolved() {
    return this.$$closeResolved;
  }
  
  /**
   * Lazily loads the "refund" MproductDto. A call made before initialize returns null and can
   * still load later.
   */
  public MproductDto getRefund() {
    checkDisposed();
    if (( $$refundResolved || !(refund == null))) {
    		return refund;
    } else {
    		
    if (!this.$$refundResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$refundResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.MproductDto.class, "refund");
      this.refund = (net.pelnono.app.pos.common.dtos.MproductDto)resolver.resolve();
    }
    return this.refund;
    }
  }
  
  /**
   * Replaces refund and fires "refund". The previous value is read from the field, not loaded.
   */
  public void setRefund(final MproductDto refund) {
    checkDisposed();
    this.$$refundResolved = true;
    if (this.log.isDebugEnabled() && this.refund != refund) {
    		log.debug("firePropertyChange(\"refund\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.refund, 
    						refund, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final MproductDto oldValue = this.refund;
    this.refund = refund;
    
    this.firePropertyChange("refund", oldValue, refund);
  }
  
  public boolean is$$refundResolved() {
    return this.$$refundResolved;
  }
  
  /**
   * Lazily loads "input", a SystemproductDto, once per object. A null result is kept as final.
   */
  public SystemproductDto getInput() {
    checkDisposed();
    if (( $$inputResolved || !(input == null))) {
    		return input;
    } else {
    		
    if (!this.$$inputResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$inputResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductDto.class, "input");
      this.input = (net.pelnono.app.pos.common.dtos.SystemproductDto)resolver.resolve();
    }
    return this.input;
    }
  }
  
  /**
   * Writes input and marks it resolved. Listeners registered for "input" receive the change.
   */
  public void setInput(final SystemproductDto input) {
    checkDisposed();
    this.$$inputResolved = true;
    if (this.log.isDebugEnabled() && this.input != input) {
    		log.debug("firePropertyChange(\"input\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.input, 
    						input, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final SystemproductDto oldValue = this.input;
    this.input = input;
    
    this.firePropertyChange("input", oldValue, input);
  }
  
  public boolean is$$inputResolved() {
    return this.$$inputResolved;
  }
  
  /**
   * Lazily loads the "output" SystemproductDto under the usual entity and context conditions.
   */
  public SystemproductDto getOutput() {
    checkDisposed();
    if (( $$outputResolved || !(output == null))) {
    		return output;
    } else {
    		
    if (!this.$$outputResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$outputResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductDto.class, "output");
      this.output = (net.pelnono.app.pos.common.dtos.SystemproductDto)resolver.resolve();
    }
    return this.output;
    }
  }
  
  /**
   * Sets output. Once the object is disposed, this call throws before anything changes.
   */
  public void setOutput(final SystemproductDto output) {
    checkDisposed();
    this.$$outputResolved = true;
    if (this.log.isDebugEnabled() && this.output != output) {
    		log.debug("firePropertyChange(\"output\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.output, 
    						output, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final SystemproductDto oldValue = this.output;
    this.output = output;
    
    this.firePropertyChange("output", oldValue, output);
  }
  
  public boolean is$$outputResolved() {
    return this.$$outputResolved;
  }
  
  /**
   * Lazily loads the "immediate" MproductDto. An explicit non-null field skips the resolver even
   * while the flag is false.
   */
  public MproductDto getImmediate() {
    checkDisposed();
    if (( $$immediateResolved || !(immediate == null))) {
    		return immediate;
    } else {
    		
    if (!this.$$immediateResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$immediateResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.MproductDto.class, "immediate");
      this.immediate = (net.pelnono.app.pos.common.dtos.MproductDto)resolver.resolve();
    }
    return this.immediate;
    }
  }
  
  /**
   * Sets immediate and fires "immediate". An identical non-null reference fires no event.
   */
  public void setImmediate(final MproductDto immediate) {
    checkDisposed();
    this.$$immediateResolved = true;
    if (this.log.isDebugEnabled() && this.immediate != immediate) {
    		log.debug("firePropertyChange(\"immediate\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.immediate, 
    						immediate, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final MproductDto oldValue = this.immediate;
    this.immediate = immediate;
    
    this.firePropertyChange("immediate", oldValue, immediate);
  }
  
  public boolean is$$immediateResolved() {
    return this.$$immediateResolved;
  }
  
  /**
   * Lazily loads the "diverse" MproductDto from the entity passed to initialize.
   */
  public MproductDto getDiverse() {
    checkDisposed();
    if (( $$diverseResolved || !(diverse == null))) {
    		return diverse;
    } else {
    		
    if (!this.$$diverseResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$diverseResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.MproductDto.class, "diverse");
      this.diverse = (net.pelnono.app.pos.common.dtos.MproductDto)resolver.resolve();
    }
    return this.diverse;
    }
  }
  
  /**
   * Sets diverse. Assigning null clears the reference and still blocks any later lazy load.
   */
  public void setDiverse(final MproductDto diverse) {
    checkDisposed();
    this.$$diverseResolved = true;
    if (this.log.isDebugEnabled() && this.diverse != diverse) {
    		log.debug("firePropertyChange(\"diverse\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.diverse, 
    						diverse, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final MproductDto oldValue = this.diverse;
    this.diverse = diverse;
    
    this.firePropertyChange("diverse", oldValue, diverse);
  }
  
  public boolean is$$diverseResolved() {
    return this.$$diverseResolved;
  }
  
  /**
   * Lazily loads the "advance" SystemproductDto. The resolver is asked at most once.
   */
  public SystemproductDto getAdvance() {
    checkDisposed();
    if (( $$advanceResolved || !(advance == null))) {
    		return advance;
    } else {
    		
    if (!this.$$advanceResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$advanceResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductDto.class, "advance");
      this.advance = (net.pelnono.app.pos.common.dtos.SystemproductDto)resolver.resolve();
    }
    return this.advance;
    }
  }
  
  /**
   * Sets advance and fires "advance" with the raw previous field value.
   */
  public void setAdvance(final SystemproductDto advance) {
    checkDisposed();
    this.$$advanceResolved = true;
    if (this.log.isDebugEnabled() && this.advance != advance) {
    		log.debug("firePropertyChange(\"advance\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.advance, 
    						advance, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final SystemproductDto oldValue = this.advance;
    this.advance = advance;
    
    this.firePropertyChange("advance", oldValue, advance);
  }
  
  public boolean is$$advanceResolved() {
    return this.$$advanceResolved;
  }
  
  /**
   * Lazily loads the "reverse" SystemproductDto while the context does not map to entities.
   */
  public SystemproductDto getReverse() {
    checkDisposed();
    if (( $$reverseResolved || !(reverse == null))) {
    		return reverse;
    } else {
    		
    if (!this.$$reverseResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$reverseResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductDto.class, "reverse");
      this.reverse = (net.pelnono.app.pos.common.dtos.SystemproductDto)resolver.resolve();
    }
    return this.reverse;
    }
  }
  
  /**
   * Sets reverse and marks it resolved so that getReverse never consults the resolver.
   */
  public void setReverse(final SystemproductDto reverse) {
    checkDisposed();
    this.$$reverseResolved = true;
    if (this.log.isDebugEnabled() && this.reverse != reverse) {
    		log.debug("firePropertyChange(\"reverse\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.reverse, 
    						reverse, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final SystemproductDto oldValue = this.reverse;
    this.reverse = reverse;
    
    this.firePropertyChange("reverse", oldValue, reverse);
  }
  
  public boolean is$$reverseResolved() {
    return this.$$reverseResolved;
  }
  
  /**
   * Lazily loads the "order" SystemproductDto. The key "order" is passed to the resolver as is.
   */
  public SystemproductDto getOrder() {
    checkDisposed();
    if (( $$orderResolved || !(order == null))) {
    		return order;
    } else {
    		
    if (!this.$$orderResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$orderResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductDto.class, "order");
      this.order = (net.pelnono.app.pos.common.dtos.SystemproductDto)resolver.resolve();
    }
    return this.order;
    }
  }
  
  /**
   * Sets order and notifies listeners registered for "order" or for all properties.
   */
  public void setOrder(final SystemproductDto order) {
    checkDisposed();
    this.$$orderResolved = true;
    if (this.log.isDebugEnabled() && this.order != order) {
    		log.debug("firePropertyChange(\"order\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.order, 
    						order, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final SystemproductDto oldValue = this.order;
    this.order = order;
    
    this.firePropertyChange("order", oldValue, order);
  }
  
  public boolean is$$orderResolved() {
    return this.$$orderResolved;
  }
  
  /**
   * Lazily loads the "subtotal" SystemproductDto using the context from getMappingContext.
   */
  public SystemproductDto getSubtotal() {
    checkDisposed();
    if (( $$subtotalResolved || !(subtotal == null))) {
    		return subtotal;
    } else {
    		
    if (!this.$$subtotalResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$subtotalResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductDto.class, "subtotal");
      this.subtotal = (net.pelnono.app.pos.common.dtos.SystemproductDto)resolver.resolve();
    }
    return this.subtotal;
    }
  }
  
  /**
   * Sets subtotal. The debug line counts all listeners, named ones included.
   */
  public void setSubtotal(final SystemproductDto subtotal) {
    checkDisposed();
    this.$$subtotalResolved = true;
    if (this.log.isDebugEnabled() && this.subtotal != subtotal) {
    		log.debug("firePropertyChange(\"subtotal\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.subtotal, 
    						subtotal, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final SystemproductDto oldValue = this.subtotal;
    this.subtotal = subtotal;
    
    this.firePropertyChange("subtotal", oldValue, subtotal);
  }
  
  public boolean is$$subtotalResolved() {
    return this.$$subtotalResolved;
  }
  
  /**
   * Lazily loads "fee", typed as SystemproductTypeDto, from the stored entity.
   */
  public SystemproductTypeDto getFee() {
    checkDisposed();
    if (( $$feeResolved || !(fee == null))) {
    		return fee;
    } else {
    		
    if (!this.$$feeResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$feeResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductTypeDto.class, "fee");
      this.fee = (net.pelnono.app.pos.common.dtos.SystemproductTypeDto)resolver.resolve();
    }
    return this.fee;
    }
  }
  
  /**
   * Marks "fee" resolved so a lazy load never replaces this value, as in setClaim.
   */
  public void setFee(final SystemproductTypeDto fee) {
    checkDisposed();
    this.$$feeResolved = true;
    if (this.log.isDebugEnabled() && this.fee != fee) {
    		log.debug("firePropertyChange(\"fee\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.fee, 
    						fee, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final SystemproductTypeDto oldValue = this.fee;
    this.fee = fee;
    
    this.firePropertyChange("fee", oldValue, fee);
  }
  
  public boolean is$$feeResolved() {
    return this.$$feeResolved;
  }
  
  /**
   * Lazily loads the "onaccount" SystemproductDto. A null entity leaves its flag unset.
   */
  public SystemproductDto getOnaccount() {
    checkDisposed();
    if (( $$onaccountResolved || !(onaccount == null))) {
    		return onaccount;
    } else {
    		
    if (!this.$$onaccountResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$onaccountResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductDto.class, "onaccount");
      this.onaccount = (net.pelnono.app.pos.common.dtos.SystemproductDto)resolver.resolve();
    }
    return this.onaccount;
    }
  }
  
  /**
   * Marks "onaccount" resolved so a lazy load never replaces this value, as in setClaim.
   */
  public void setOnaccount(final SystemproductDto onaccount) {
    checkDisposed();
    this.$$onaccountResolved = true;
    if (this.log.isDebugEnabled() && this.onaccount != onaccount) {
    		log.debug("firePropertyChange(\"onaccount\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.onaccount, 
    						onaccount, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final SystemproductDto oldValue = this.onaccount;
    this.onaccount = onaccount;
    
    this.firePropertyChange("onaccount", oldValue, onaccount);
  }
  
  public boolean is$$onaccountResolved() {
    return this.$$onaccountResolved;
  }
  
  /**
   * Lazily loads the "taxdiff" SystemproductDto once per object.
   */
  public SystemproductDto getTaxdiff() {
    checkDisposed();
    if (( $$taxdiffResolved || !(taxdiff == null))) {
    		return taxdiff;
    } else {
    		
    if (!this.$$taxdiffResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$taxdiffResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductDto.class, "taxdiff");
      this.taxdiff = (net.pelnono.app.pos.common.dtos.SystemproductDto)resolver.resolve();
    }
    return this.taxdiff;
    }
  }
  
  /**
   * Marks "taxdiff" resolved so a lazy load never replaces this value, as in setClaim.
   */
  public void setTaxdiff(final SystemproductDto taxdiff) {
    checkDisposed();
    this.$$taxdiffResolved = true;
    if (this.log.isDebugEnabled() && this.taxdiff != taxdiff) {
    		log.debug("firePropertyChange(\"taxdiff\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.taxdiff, 
    						taxdiff, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final SystemproductDto oldValue = this.taxdiff;
    this.taxdiff = taxdiff;
    
    this.firePropertyChange("taxdiff", oldValue, taxdiff);
  }
  
  public boolean is$$taxdiffResolved() {
    return this.$$taxdiffResolved;
  }
  
  /**
   * Lazily loads the "deposit" SystemproductTypeDto under the same entity and context conditions.
   */
  public SystemproductTypeDto getDeposit() {
    checkDisposed();
    if (( $$depositResolved || !(deposit == null))) {
    		return deposit;
    } else {
    		
    if (!this.$$depositResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$depositResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductTypeDto.class, "deposit");
      this.deposit = (net.pelnono.app.pos.common.dtos.SystemproductTypeDto)resolver.resolve();
    }
    return this.deposit;
    }
  }
  
  /**
   * Sets deposit and marks it resolved. The "deposit" event carries the raw previous value.
   */
  public void setDeposit(final SystemproductTypeDto deposit) {
    checkDisposed();
    this.$$depositResolved = true;
    if (this.log.isDebugEnabled() && this.deposit != deposit) {
    		log.debug("firePropertyChange(\"deposit\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.deposit, 
    						deposit, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final SystemproductTypeDto oldValue = this.deposit;
    this.deposit = deposit;
    
    this.firePropertyChange("deposit", oldValue, deposit);
  }
  
  public boolean is$$depositResolved() {
    return this.$$depositResolved;
  }
  
  /**
   * Lazily loads the "confirm" SystemproductTypeDto. A resolved null stays null.
   */
  public SystemproductTypeDto getConfirm() {
    checkDisposed();
    if (( $$confirmResolved || !(confirm == null))) {
    		return confirm;
    } else {
    		
    if (!this.$$confirmResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$confirmResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductTypeDto.class, "confirm");
      this.confirm = (net.pelnono.app.pos.common.dtos.SystemproductTypeDto)resolver.resolve();
    }
    return this.confirm;
    }
  }
  
  /**
   * Sets confirm. After dispose, the call throws and nothing is fired.
   */
  public void setConfirm(final SystemproductTypeDto confirm) {
    checkDisposed();
    this.$$confirmResolved = true;
    if (this.log.isDebugEnabled() && this.confirm != confirm) {
    		log.debug("firePropertyChange(\"confirm\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.confirm, 
    						confirm, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final SystemproductTypeDto oldValue = this.confirm;
    this.confirm = confirm;
    
    this.firePropertyChange("confirm", oldValue, confirm);
  }
  
  public boolean is$$confirmResolved() {
    return this.$$confirmResolved;
  }
  
  /**
   * Lazily loads the "rebate" SystemproductTypeDto from the stored entity.
   */
  public SystemproductTypeDto getRebate() {
    checkDisposed();
    if (( $$rebateResolved || !(rebate == null))) {
    		return rebate;
    } else {
    		
    if (!this.$$rebateResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$rebateResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductTypeDto.class, "rebate");
      this.rebate = (net.pelnono.app.pos.common.dtos.SystemproductTypeDto)resolver.resolve();
    }
    return this.rebate;
    }
  }
  
  /**
   * Sets rebate and fires "rebate". Reassigning the same non-null reference is silent.
   */
  public void setRebate(final SystemproductTypeDto rebate) {
    checkDisposed();
    this.$$rebateResolved = true;
    if (this.log.isDebugEnabled() && this.rebate != rebate) {
    		log.debug("firePropertyChange(\"rebate\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.rebate, 
    						rebate, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final SystemproductTypeDto oldValue = this.rebate;
    this.rebate = rebate;
    
    this.firePropertyChange("rebate", oldValue, rebate);
  }
  
  public boolean is$$rebateResolved() {
    return this.$$rebateResolved;
  }
  
  /**
   * Lazily loads the "points" SystemproductTypeDto. The resolver receives SystemproductTypeDto as
   * its target class.
   */
  public SystemproductTypeDto getPoints() {
    checkDisposed();
    if (( $$pointsResolved || !(points == null))) {
    		return points;
    } else {
    		
    if (!this.$$pointsResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$pointsResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductTypeDto.class, "points");
      this.points = (net.pelnono.app.pos.common.dtos.SystemproductTypeDto)resolver.resolve();
    }
    return this.points;
    }
  }
  
  /**
   * Sets points. Setting null before the first read prevents the lazy load for good.
   */
  public void setPoints(final SystemproductTypeDto points) {
    checkDisposed();
    this.$$pointsResolved = true;
    if (this.log.isDebugEnabled() && this.points != points) {
    		log.debug("firePropertyChange(\"points\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.points, 
    						points, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final SystemproductTypeDto oldValue = this.points;
    this.points = points;
    
    this.firePropertyChange("points", oldValue, points);
  }
  
  public boolean is$$pointsResolved() {
    return this.$$pointsResolved;
  }
  
  /**
   * Lazily loads the "withdraw" SystemproductTypeDto once, then serves the cached field.
   */
  public SystemproductTypeDto getWithdraw() {
    checkDisposed();
    if (( $$withdrawResolved || !(withdraw == null))) {
    		return withdraw;
    } else {
    		
    if (!this.$$withdrawResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$withdrawResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductTypeDto.class, "withdraw");
      this.withdraw = (net.pelnono.app.pos.common.dtos.SystemproductTypeDto)resolver.resolve();
    }
    return this.withdraw;
    }
  }
  
  /**
   * Sets withdraw and notifies listeners under "withdraw".
   */
  public void setWithdraw(final SystemproductTypeDto withdraw) {
    checkDisposed();
    this.$$withdrawResolved = true;
    if (this.log.isDebugEnabled() && this.withdraw != withdraw) {
    		log.debug("firePropertyChange(\"withdraw\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.withdraw, 
    						withdraw, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final SystemproductTypeDto oldValue = this.withdraw;
    this.withdraw = withdraw;
    
    this.firePropertyChange("withdraw", oldValue, withdraw);
  }
  
  public boolean is$$withdrawResolved() {
    return this.$$withdrawResolved;
  }
  
  /**
   * Lazily loads the "replenish" SystemproductTypeDto while an entity is present.
   */
  public SystemproductTypeDto getReplenish() {
    checkDisposed();
    if (( $$replenishResolved || !(replenish == null))) {
    		return replenish;
    } else {
    		
    if (!this.$$replenishResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$replenishResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductTypeDto.class, "replenish");
      this.replenish = (net.pelnono.app.pos.common.dtos.SystemproductTypeDto)resolver.resolve();
    }
    return this.replenish;
    }
  }
  
  /**
   * Sets replenish. The old value comes from the field, so no lazy load starts.
   */
  public void setReplenish(final SystemproductTypeDto replenish) {
    checkDisposed();
    this.$$replenishResolved = true;
    if (this.log.isDebugEnabled() && this.replenish != replenish) {
    		log.debug("firePropertyChange(\"replenish\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.replenish, 
    						replenish, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final SystemproductTypeDto oldValue = this.replenish;
    this.replenish = replenish;
    
    this.firePropertyChange("replenish", oldValue, replenish);
  }
  
  public boolean is$$replenishResolved() {
    return this.$$replenishResolved;
  }
  
  /**
   * Lazily loads the "productset" SystemproductTypeDto, keyed by the property name.
   */
  public SystemproductTypeDto getProductset() {
    checkDisposed();
    if (( $$productsetResolved || !(productset == null))) {
    		return productset;
    } else {
    		
    if (!this.$$productsetResolved && (this.entityDetached != null) && !getMappingContext().isToEntityMapping()) {
      this.$$productsetResolved = true;
      org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver resolver = new org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver(this.getMappingContext(), entityDetached, this.getClass(), net.pelnono.app.pos.common.dtos.SystemproductTypeDto.class, "productset");
      this.productset = (net.pelnono.app.pos.common.dtos.SystemproductTypeDto)resolver.resolve();
    }
    return this.productset;
    }
  }
  
  /**
   * Sets productset, marks it resolved and fires "productset".
   */
  public void setProductset(final SystemproductTypeDto productset) {
    checkDisposed();
    this.$$productsetResolved = true;
    if (this.log.isDebugEnabled() && this.productset != productset) {
    		log.debug("firePropertyChange(\"productset\", {}, {}, {} ) to {} listeners", 
    						hashCode(), 
    						this.productset, 
    						productset, 
    						propertyChangeSupport.getPropertyChangeListeners().length
    		);
    }
    
    final SystemproductTypeDto oldValue = this.productset;
    this.productset = productset;
    
    this.firePropertyChange("productset", oldValue, productset);
  }
  
  /**
   * Reports whether productset has been loaded or set. Mapping code can read it after dispose.
   */
  public boolean is$$productsetResolved() {
    return this.$$productsetResolved;
  }
  
  /**
   * Required by PropertyChangeListener. It reads the event source into a local variable and does
   * not change any field or fire any event.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
      final Object source = event.getSource();
  }
}
