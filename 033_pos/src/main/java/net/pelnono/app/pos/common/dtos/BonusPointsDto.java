/*
 * Carries a bonus-points rule as a bean-style transfer object: three lazily resolved references
 * (customer group, product group, store group), a validity window of two dates, two int values and
 * two double values. Each setter captures the old value, assigns the new one and reports the
 * change under the property's name. Each reference getter fetches its target through a resolver
 * when nothing was set and a detached entity is present outside a to-entity mapping. A matching
 * resolved flag, set by the lookup or by the setter, stops further lookups. Setters and reference
 * getters throw after disposal; plain getters only log at debug level.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.validation.Valid;

import net.pelnono.app.pos.common.entities.BonusPoints;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class BonusPointsDto extends net.pelnono.app.pos.common.dtos.BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared by all instances; setter trace messages are built only when trace logging is enabled.
   */
  private static Logger log = LoggerFactory.getLogger(BonusPointsDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CustomerGroupDto customer;
  /**
   * True after a successful lazy lookup or any setCustomer call; getCustomer attempts a lookup
   * only while this is false and customer is null.
   */
  @Hidden
  private boolean $$customerResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private ProductGroupDto product;
  @Hidden
  private boolean $$productResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private StoreGroupDto store;
  @Hidden
  private boolean $$storeResolved;
  
  /**
   * Both dates are held by reference as passed in, and no ordering between valid_from and valid_to
   * is enforced here.
   */
  @Valid
  private Date valid_from;
  
  @Valid
  private Date valid_to;
  
  private int equivalent;
  
  private int points;
  
  private double bonus;
  
  private double threshold;
  
  /**
   * Returns a new one-element list with this class's fully qualified name on each call, so callers
   * may modify it freely.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    result.add("net.pelnono.app.pos.common.dtos.BonusPointsDto");
    return result;
  }
  
  /**
   * Runs lazy collection setup at construction; this class adds no collections of its own and just
   * defers to the superclass.
   */
  public BonusPointsDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Any setter or reference getter called after disposal throws a RuntimeException that includes
   * this object's string form.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  /**
   * Returns early when already disposed, so a second call does not pass disposal on to the
   * superclass again.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  /**
   * Reports BonusPoints as the entity class this DTO maps to.
   */
  public Class<?> getEntityClass() {
    return BonusPoints.class;
  }
  
  /**
   * Resolves customer only when not yet resolved, the field is null, a detached entity exists and
   * the mapping context is not mapping toward an entity. If any condition fails, the current field
   * is returned and the flag stays false, so a later read retries. Example: a DTO with no detached
   * entity returns null and keeps retrying; after setCustomer(null) it returns null with no lookup
   * at all.
   */
  public CustomerGroupDto getCustomer() {
    checkDisposed();
    // if not detached, there is already a resolved instance for the
    // reference
    if((!$$customerResolved) && (customer == null)) {
      if ((!$$customerResolved) && (entityDetached != null) && !(getMappingContext().isToEntityMapping())) {
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CustomerGroupDto.class, "customer");
        customer = (CustomerGroupDto) resolver.resolve();
        // resolved lazy reference
        $$customerResolved = true;
      }
    }
    return customer;
  }
  
  /**
   * The old value is captured before assignment so the event carries both values. Marking resolved
   * even when null keeps getCustomer from lazily replacing an explicitly set value.
   */
  public void setCustomer(final CustomerGroupDto customer) {
    checkDisposed();
    if (log.isTraceEnabled() && this.customer != customer) {
      log.trace("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", hashCode(), this.customer, customer, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CustomerGroupDto _customer = this.customer;
    this.customer = customer;
    firePropertyChange("customer", _customer, customer);
    // resolved lazy reference
    $$customerResolved = true;
  }
  
  public boolean is$$customerResolved() {
    return this.$$customerResolved;
  }
  
  /**
   * Same lazy rules as getCustomer, resolving a ProductGroupDto under the property name product.
   */
  public ProductGroupDto getProduct() {
    checkDisposed();
    // if not detached, there is already a resolved instance for the
    // reference
    if((!$$productResolved) && (product == null)) {
      if ((!$$productResolved) && (entityDetached != null) && !(getMappingContext().isToEntityMapping())) {
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), ProductGroupDto.class, "product");
        product = (ProductGroupDto) resolver.resolve();
        // resolved lazy reference
        $$productResolved = true;
      }
    }
    return product;
  }
  
  /**
   * Marks product resolved so a later getProduct returns this value, null included, without a
   * lookup.
   */
  public void setProduct(final ProductGroupDto product) {
    checkDisposed();
    if (log.isTraceEnabled() && this.product != product) {
      log.trace("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", hashCode(), this.product, product, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    ProductGroupDto _product = this.product;
    this.product = product;
    firePropertyChange("product", _product, product);
    // resolved lazy reference
    $$productResolved = true;
  }
  
  public boolean is$$productResolved() {
    return this.$$productResolved;
  }
  
  /**
   * Same lazy rules as getCustomer, resolving a StoreGroupDto under the property name store.
   */
  public StoreGroupDto getStore() {
    checkDisposed();
    // if not detached, there is already a resolved instance for the
    // reference
    if((!$$storeResolved) && (store == null)) {
      if ((!$$storeResolved) && (entityDetached != null) && !(getMappingContext().isToEntityMapping())) {
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), StoreGroupDto.class, "store");
        store = (StoreGroupDto) resolver.resolve();
        // resolved lazy reference
        $$storeResolved = true;
      }
    }
    return store;
  }
  
  /**
   * Marks store resolved so a later getStore never triggers a lookup.
   */
  public void setStore(final StoreGroupDto store) {
    checkDisposed();
    if (log.isTraceEnabled() && this.store != store) {
      log.trace("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", hashCode(), this.store, store, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    StoreGroupDto _store = this.store;
    this.store = store;
    firePropertyChange("store", _store, store);
    // resolved lazy reference
    $$storeResolved = true;
  }
  
  public boolean is$$storeResolved() {
    return this.$$storeResolved;
  }
  
  /**
   * Reading after disposal does not throw; it logs at debug level and returns the stored date.
   */
  public Date getValid_from() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
    return this.valid_from;
  }
  
  public void setValid_from(final Date valid_from) {
    checkDisposed();
    // Dates are compared by reference here, so a different Date object with the same time still
    // produces a trace line.
    if (log.isTraceEnabled() && this.valid_from != valid_from) {
      log.trace("firePropertyChange(\"valid_from\", {}, {}, {} ) to {} listeners", hashCode(), this.valid_from, valid_from, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Date _valid_from = this.valid_from;
    this.valid_from = valid_from;
    firePropertyChange("valid_from", _valid_from, valid_from);
  }
  
  public Date getValid_to() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
    return this.valid_to;
  }
  
  public void setValid_to(final Date valid_to) {
    checkDisposed();
    if (log.isTraceEnabled() && this.valid_to != valid_to) {
      log.trace("firePropertyChange(\"valid_to\", {}, {}, {} ) to {} listeners", hashCode(), this.valid_to, valid_to, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Date _valid_to = this.valid_to;
    this.valid_to = valid_to;
    firePropertyChange("valid_to", _valid_to, valid_to);
  }
  
  public int getEquivalent() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
    return this.equivalent;
  }
  
  public void setEquivalent(final int equivalent) {
    checkDisposed();
    if (log.isTraceEnabled() && this.equivalent != equivalent) {
      log.trace("firePropertyChange(\"equivalent\", {}, {}, {} ) to {} listeners", hashCode(), this.equivalent, equivalent, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old int is boxed to Integer so the change event receives it as an object.
    Integer _equivalent = this.equivalent;
    this.equivalent = equivalent;
    firePropertyChange("equivalent", _equivalent, equivalent);
  }
  
  public int getPoints() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
    return this.points;
  }
  
  public void setPoints(final int points) {
    checkDisposed();
    if (log.isTraceEnabled() && this.points != points) {
      log.trace("firePropertyChange(\"points\", {}, {}, {} ) to {} listeners", hashCode(), this.points, points, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer _points = this.points;
    this.points = points;
    firePropertyChange("points", _points, points);
  }
  
  public double getBonus() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
    return this.bonus;
  }
  
  public void setBonus(final double bonus) {
    checkDisposed();
    // The != test on doubles is true for NaN replacing NaN, so that case is still traced.
    if (log.isTraceEnabled() && this.bonus != bonus) {
      log.trace("firePropertyChange(\"bonus\", {}, {}, {} ) to {} listeners", hashCode(), this.bonus, bonus, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double _bonus = this.bonus;
    this.bonus = bonus;
    firePropertyChange("bonus", _bonus, bonus);
  }
  
  public double getThreshold() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
    return this.threshold;
  }
  
  public void setThreshold(final double threshold) {
    checkDisposed();
    if (log.isTraceEnabled() && this.threshold != threshold) {
      log.trace("firePropertyChange(\"threshold\", {}, {}, {} ) to {} listeners", hashCode(), this.threshold, threshold, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double _threshold = this.threshold;
    this.threshold = threshold;
    firePropertyChange("threshold", _threshold, threshold);
  }
  
  /**
   * Forwards events received as a listener to the superclass handling.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
