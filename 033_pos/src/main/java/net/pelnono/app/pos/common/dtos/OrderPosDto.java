/*
 * Holds one order position as a DTO that reports changes: links to its order and to a bundle, plus
 * a number, a quantity, a price, a confirmed amount, an animal id and a confirm count. Both links
 * load lazily from the detached entity on first read, and a resolved flag guards each one. The
 * plain fields are simple bean properties. Every setter throws once the DTO is disposed and fires
 * a property change with the old and new values. setOrder also calls back into COrderDto so that
 * the order's positions side changes with it.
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
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class OrderPosDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * slf4j Logger
   */
  private static Logger log = LoggerFactory.getLogger(OrderPosDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private COrderDto order;
  
  /**
   * Becomes true once a lazy load of order has been tried or order has been set directly. After
   * that, getOrder returns the field as it is, even if it is null.
   */
  @Hidden
  private boolean $$orderResolved;
  
  private int num;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private MbundleDto bundle;
  
  @Hidden
  private boolean $$bundleResolved;
  
  /**
   * Read as a java.text.DecimalFormat pattern, #0.### shows at most three decimals and drops
   * trailing zeros: 2.50 shows as 2.5 and 3.0 as 3.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "#0.###") })
  private Double quantity;
  
  /**
   * With ###,##0.000 the price gets digit grouping and exactly three decimals: 1234.5 shows as
   * 1,234.500.
   */
  @Properties(properties = { @Property(key = "decimalformat", value = "###,##0.000") })
  private Double price;
  
  @Properties(properties = { @Property(key = "decimalformat", value = "#0.###") })
  private Double confirmed;
  
  private String animalId;
  
  private int numConfirm;
  
  public OrderPosDto() {
    this.installLazyCollections();
  }
  
  /**
   * Only hands over to the base class. This DTO has no to-many lists of its own to prepare.
   */
  @Override
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Setters and the reference getters call this first, so a disposed DTO rejects them with a
   * RuntimeException. The plain getters only log at debug level and still return the value.
   */
  private void checkDisposed() {
    if (this.isDisposed())
      throw new RuntimeException(("Object already disposed: " + this));
  }
  
  @Dispose
  public void dispose() {
    // The early return makes a second dispose a no-op instead of reaching super.dispose() again.
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public COrderDto getOrder() {
    checkDisposed();
    // The lazy load runs only while the flag is false and no value is held, so a value stored
    // earlier skips it.
    if (!$$orderResolved && this.order == null) {
      // Loading needs a detached entity and a context that is not mapping toward the entity. If
      // either is missing, the flag stays false and a later call tries again.
      if (!$$orderResolved && (this.entityDetached != null) && !this.getMappingContext().isToEntityMapping()) { 
        // The flag is set before resolving, so a null result is not fetched a second time.
        $$orderResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), COrderDto.class, "order"); 
        this.order = (COrderDto)resolver.resolve();
      }
      return this.order;
    } else {
      return this.order;
    }
  }
  
  public void setOrder(final COrderDto order) {
    checkDisposed();
    // Clearing an order that was never resolved loads it first. Otherwise the old order would be
    // unknown and would not be told to drop this position.
    if(order == null && !$$orderResolved) {
      getOrder();
    }
    // Changing from order A to order B first detaches this position from A, then stores B and
    // fires "order", then attaches the position to B, in that order.
    if(this.order != null) {
      this.order.internalRemoveFromPositions(this);
    }
    this.internalSetOrder(order);
    if(this.order != null) {
      this.order.internalAddToPositions(this);
    }
  }
  
  /**
   * Sets only this side of the link and fires "order". It does not touch the order's positions,
   * which is why setOrder wraps it with the remove and add calls.
   */
  public void internalSetOrder(final COrderDto order) {
    $$orderResolved = true;
    if(log.isDebugEnabled() && (this.order != order)) {
    	log.debug("firePropertyChange(\"order\", {}, {}, {} ) to {} listeners", this.hashCode(), this.order, order, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final COrderDto oldOrder = this.order;
    this.order = order;
    firePropertyChange("order", oldOrder, order);
  }
  
  public boolean is$$orderResolved() {
    return $$orderResolved;
  }
  
  public int getNum() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.num;
  }
  
  public void setNum(final int num) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.num != num)) {
    	log.debug("firePropertyChange(\"num\", {}, {}, {} ) to {} listeners", this.hashCode(), this.num, num, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The old int is boxed before it is overwritten, so the event carries the previous value next
    // to the new one.
    final Integer oldNum = this.num;
    this.num = num;
    firePropertyChange("num", oldNum, num);
  }
  
  public MbundleDto getBundle() {
    checkDisposed();
    if (!$$bundleResolved && this.bundle == null) {
      if (!$$bundleResolved && (this.entityDetached != null) && !this.getMappingContext().isToEntityMapping()) { 
        $$bundleResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(this.getMappingContext(), this.entityDetached, this.getClass(), MbundleDto.class, "bundle"); 
        this.bundle = (MbundleDto)resolver.resolve();
      }
      return this.bundle;
    } else {
      return this.bundle;
    }
  }
  
  public void setBundle(final MbundleDto bundle) {
    checkDisposed();
    // Unlike order, the bundle link is one-sided. Setting it marks it resolved, so a later
    // getBundle returns this value, null included, without loading from the entity.
    $$bundleResolved = true;
    if(log.isDebugEnabled() && (this.bundle != bundle)) {
    	log.debug("firePropertyChange(\"bundle\", {}, {}, {} ) to {} listeners", this.hashCode(), this.bundle, bundle, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final MbundleDto oldBundle = this.bundle;
    this.bundle = bundle;
    firePropertyChange("bundle", oldBundle, bundle);
  }
  
  public boolean is$$bundleResolved() {
    return $$bundleResolved;
  }
  
  public Double getQuantity() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.quantity;
  }
  
  public void setQuantity(final Double quantity) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.quantity != quantity)) {
    	log.debug("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners", this.hashCode(), this.quantity, quantity, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Double oldQuantity = this.quantity;
    this.quantity = quantity;
    firePropertyChange("quantity", oldQuantity, quantity);
  }
  
  public Double getPrice() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.price;
  }
  
  public void setPrice(final Double price) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.price != price)) {
    	log.debug("firePropertyChange(\"price\", {}, {}, {} ) to {} listeners", this.hashCode(), this.price, price, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Double oldPrice = this.price;
    this.price = price;
    firePropertyChange("price", oldPrice, price);
  }
  
  public Double getConfirmed() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.confirmed;
  }
  
  public void setConfirmed(final Double confirmed) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.confirmed != confirmed)) {
    	log.debug("firePropertyChange(\"confirmed\", {}, {}, {} ) to {} listeners", this.hashCode(), this.confirmed, confirmed, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Double oldConfirmed = this.confirmed;
    this.confirmed = confirmed;
    firePropertyChange("confirmed", oldConfirmed, confirmed);
  }
  
  public String getAnimalId() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.animalId;
  }
  
  public void setAnimalId(final String animalId) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.animalId != animalId)) {
    	log.debug("firePropertyChange(\"animalId\", {}, {}, {} ) to {} listeners", this.hashCode(), this.animalId, animalId, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final String oldAnimalId = this.animalId;
    this.animalId = animalId;
    firePropertyChange("animalId", oldAnimalId, animalId);
  }
  
  public int getNumConfirm() {
    if(this.isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.numConfirm;
  }
  
  public void setNumConfirm(final int numConfirm) {
    checkDisposed();
    if(log.isDebugEnabled() && (this.numConfirm != numConfirm)) {
    	log.debug("firePropertyChange(\"numConfirm\", {}, {}, {} ) to {} listeners", this.hashCode(), this.numConfirm, numConfirm, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    final Integer oldNumConfirm = this.numConfirm;
    this.numConfirm = numConfirm;
    firePropertyChange("numConfirm", oldNumConfirm, numConfirm);
  }
  
  /**
   * Every event goes on to the base class unchanged.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    // event.getSource() == dto*Intern*
    super.propertyChange(event);
  }
}
