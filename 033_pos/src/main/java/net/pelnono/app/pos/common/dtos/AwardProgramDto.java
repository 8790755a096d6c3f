/*
 * Holds an award program record as a bean-style transfer object with two references (a product and
 * a store group) and two plain values (an active flag and a points count). Each setter keeps the
 * old value, assigns the new one and reports the change under the property's name. The two
 * references load lazily: on a read where nothing was set, and a detached entity is held outside a
 * to-entity mapping, a resolver fetches the value. Setters and reference getters throw once the
 * object is disposed, while plain getters only log.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;

import net.pelnono.app.pos.common.entities.AwardProgram;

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
public class AwardProgramDto extends net.pelnono.app.pos.common.dtos.BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared by every instance; the trace messages in the setters are built only when trace logging
   * is enabled.
   */
  private static Logger log = LoggerFactory.getLogger(AwardProgramDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private MproductDto product;
  /**
   * Set to true after a successful lazy lookup or any call to setProduct; while false and product
   * is null, getProduct may try to resolve it.
   */
  @Hidden
  private boolean $$productResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private StoreGroupDto store;
  @Hidden
  private boolean $$storeResolved;
  
  private boolean active;
  
  private int pointsNeeded;
  
  /**
   * Builds a new one-element list holding this class's fully qualified name on every call, so a
   * caller can change the result without affecting later calls.
   */
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList<String>();
    result.add("net.pelnono.app.pos.common.dtos.AwardProgramDto");
    return result;
  }
  
  public AwardProgramDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Used by setters and reference getters: any call after disposal throws a RuntimeException whose
   * message includes this object's string form.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: "+this);
    }
  }
  
  /**
   * Returns early when already disposed, so repeated calls reach the superclass disposal at most
   * once through this method.
   */
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public Class<?> getEntityClass() {
    return AwardProgram.class;
  }
  
  /**
   * Looks up product only when it is not yet resolved, the field is null, a detached entity is
   * present and the mapping context is not mapping toward an entity. If any condition fails, the
   * current field value is returned and the flag stays false, so a later call can try again.
   * Example: after setProduct(null) the flag is true and this returns null without any lookup.
   */
  public MproductDto getProduct() {
    checkDisposed();
    // if not detached, there is already a resolved instance for the
    // reference
    if((!$$productResolved) && (product == null)) {
      if ((!$$productResolved) && (entityDetached != null) && !(getMappingContext().isToEntityMapping())) {
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), MproductDto.class, "product");
        product = (MproductDto) resolver.resolve();
        // resolved lazy reference
        $$productResolved = true;
      }
    }
    return product;
  }
  
  /**
   * Setting the flag even for null stops getProduct from replacing an explicitly assigned value
   * with a lazily resolved one.
   */
  public void setProduct(final MproductDto product) {
    checkDisposed();
    if (log.isTraceEnabled() && this.product != product) {
      log.trace("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", hashCode(), this.product, product, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    MproductDto _product = this.product;
    this.product = product;
    firePropertyChange("product", _product, product);
    // resolved lazy reference
    $$productResolved = true;
  }
  
  public boolean is$$productResolved() {
    return this.$$productResolved;
  }
  
  /**
   * Same lazy rules as getProduct, resolving a StoreGroupDto under the property name store.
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
   * Unlike the setters, reading after disposal does not throw: it logs at debug level and still
   * returns the stored flag.
   */
  public boolean getActive() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
    return this.active;
  }
  
  public void setActive(final boolean active) {
    checkDisposed();
    if (log.isTraceEnabled() && this.active != active) {
      log.trace("firePropertyChange(\"active\", {}, {}, {} ) to {} listeners", hashCode(), this.active, active, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old primitive is boxed so the change event receives the previous value as an object.
    Boolean _active = this.active;
    this.active = active;
    firePropertyChange("active", _active, active);
  }
  
  public int getPointsNeeded() {
    if (isDisposed()) log.debug("!!!!{} isDisposed!!!",this);
    return this.pointsNeeded;
  }
  
  public void setPointsNeeded(final int pointsNeeded) {
    checkDisposed();
    if (log.isTraceEnabled() && this.pointsNeeded != pointsNeeded) {
      log.trace("firePropertyChange(\"pointsNeeded\", {}, {}, {} ) to {} listeners", hashCode(), this.pointsNeeded, pointsNeeded, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer _pointsNeeded = this.pointsNeeded;
    this.pointsNeeded = pointsNeeded;
    firePropertyChange("pointsNeeded", _pointsNeeded, pointsNeeded);
  }
  
  /**
   * Passes events received as a listener on to the superclass handling.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
