/*
 * Holds one sales fact: three double measures plus two many-to-one references, a day-level time
 * and a store. Each reference is loaded lazily from the detached entity on the first getter call.
 * A hidden $$…Resolved flag records that a lookup was made, so a null result is not looked up
 * again. The public reference setters keep both sides in step: they take this fact out of the old
 * parent's sales, store the new parent, then add the fact to the new parent's sales. Writes after
 * disposal throw.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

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
public class Msales_factDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(Msales_factDto.class);
  
  private double store_sales;
  
  private double store_cost;
  
  private double unit_sales;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private Mtime_by_dayDto thattime;
  
  /**
   * Set once thattime has been looked up or explicitly assigned; from then on getThattime returns
   * the field as it is.
   */
  @Hidden
  private boolean $$thattimeResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private MstoreDto store;
  
  @Hidden
  private boolean $$storeResolved;
  
  public Msales_factDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  private void checkDisposed() {
    if (isDisposed()) {
    	throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public double getStore_sales() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return store_sales;
  }
  
  public void setStore_sales(final double store_sales) {
    checkDisposed();
    if (log.isDebugEnabled() && this.store_sales != store_sales) {
      log.debug("firePropertyChange(\"store_sales\", {}, {}, {} ) to {} listeners",
      		this.hashCode(), this.store_sales, store_sales, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The value is boxed so the old and new values can be passed as objects to the change event.
    Double oldValue = this.store_sales;
    this.store_sales = store_sales;
    this.firePropertyChange("store_sales", oldValue, store_sales);
  }
  
  public double getStore_cost() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return store_cost;
  }
  
  public void setStore_cost(final double store_cost) {
    checkDisposed();
    if (log.isDebugEnabled() && this.store_cost != store_cost) {
      log.debug("firePropertyChange(\"store_cost\", {}, {}, {} ) to {} listeners",
      		this.hashCode(), this.store_cost, store_cost, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double oldValue = this.store_cost;
    this.store_cost = store_cost;
    this.firePropertyChange("store_cost", oldValue, store_cost);
  }
  
  public double getUnit_sales() {
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return unit_sales;
  }
  
  public void setUnit_sales(final double unit_sales) {
    checkDisposed();
    if (log.isDebugEnabled() && this.unit_sales != unit_sales) {
      log.debug("firePropertyChange(\"unit_sales\", {}, {}, {} ) to {} listeners",
      		this.hashCode(), this.unit_sales, unit_sales, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double oldValue = this.unit_sales;
    this.unit_sales = unit_sales;
    this.firePropertyChange("unit_sales", oldValue, unit_sales);
  }
  
  public Mtime_by_dayDto getThattime() {
    checkDisposed();
    // Returns without a lookup when the value is already known, including a known null.
    if ($$thattimeResolved || thattime != null) {
      return thattime;
    } else {
      // A lookup needs a detached entity and is skipped while mapping toward the entity. In that
      // case the flag stays false and null is returned, so a later call can try again.
      if (!$$thattimeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        // The flag is set before resolving, so a lookup that yields null is not repeated.
        $$thattimeResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(
        	getMappingContext(), entityDetached, getClass(), Mtime_by_dayDto.class, "thattime");
        thattime = (Mtime_by_dayDto)resolver.resolve();
      }
    }
    return thattime;
  }
  
  public void setThattime(final Mtime_by_dayDto thattime) {
    checkDisposed();
    // When clearing, the current time is loaded first so that its sales list can drop this fact.
    // Without this, a time that was never loaded would still list the fact after it is set to
    // null.
    if (thattime == null && ! $$thattimeResolved) {
      getThattime();
    }
    if (this.thattime != null) {
      this.thattime.internalRemoveFromSales(this);
    }
    	internalSetThattime(thattime);
    if (this.thattime != null) {
      this.thattime.internalAddToSales(this);
    }
  }
  
  /**
   * Assigns the value without touching the parent's sales list. Marking the reference as resolved
   * stops a later getter from replacing an explicit null with a lookup.
   */
  public void internalSetThattime(final Mtime_by_dayDto thattime) {
    $$thattimeResolved = true;
    if (log.isDebugEnabled() && this.thattime != thattime) {
      log.debug("firePropertyChange(\"thattime\", {}, {}, {} ) to {} listeners",
      		this.hashCode(), this.thattime, thattime, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Mtime_by_dayDto oldthattime = this.thattime;
    this.thattime = thattime;
    this.firePropertyChange("thattime", oldthattime, thattime);
  }
  
  public boolean is$$thattimeResolved() {
    return $$thattimeResolved;
  }
  
  /**
   * Same lazy pattern as getThattime, resolving the store property instead.
   */
  public MstoreDto getStore() {
    checkDisposed();
    if ($$storeResolved || store != null) {
      return store;
    } else {
      if (!$$storeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$storeResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(
        	getMappingContext(), entityDetached, getClass(), MstoreDto.class, "store");
        store = (MstoreDto)resolver.resolve();
      }
    }
    return store;
  }
  
  public void setStore(final MstoreDto store) {
    checkDisposed();
    // Loads the current store before clearing, so the old store can drop this fact from its sales.
    if (store == null && ! $$storeResolved) {
      getStore();
    }
    if (this.store != null) {
      this.store.internalRemoveFromSales(this);
    }
    	internalSetStore(store);
    if (this.store != null) {
      this.store.internalAddToSales(this);
    }
  }
  
  /**
   * Like internalSetThattime, this changes only this side and marks the store as resolved.
   */
  public void internalSetStore(final MstoreDto store) {
    $$storeResolved = true;
    if (log.isDebugEnabled() && this.store != store) {
      log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners",
      		this.hashCode(), this.store, store, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    MstoreDto oldstore = this.store;
    this.store = store;
    this.firePropertyChange("store", oldstore, store);
  }
  
  public boolean is$$storeResolved() {
    return $$storeResolved;
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    
    // Delegates directly to the base class; the local source variable is not used.
    super.propertyChange(event);
  }
}
