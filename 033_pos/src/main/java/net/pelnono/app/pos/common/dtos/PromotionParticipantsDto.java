/*
 * Carries a promotion participant record: a promotion, a product group, a store group and a
 * validity period. The three references load lazily: when a getter finds neither a value nor its
 * resolved flag, it asks a LazyManyToOneResolver to read the reference from the detached entity.
 * Each setter marks its reference resolved, so a later read won't load over an explicit value.
 * Only the promotion reference keeps the other side in step, by removing this record from the old
 * promotion's participants and adding it to the new one. Setters and reference getters throw once
 * the object is disposed, while the date getters only log.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.validation.Valid;

import net.pelnono.app.pos.common.entities.PromotionParticipants;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class PromotionParticipantsDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static transient Logger log = LoggerFactory.getLogger(PromotionParticipantsDto.class);
  
  /**
   * Sub types contained in the inheritance tree of PromotionParticipants 
   */
  @SuppressWarnings("all")
  public ArrayList<String> getSubtypes() {
    ArrayList<String> result = new ArrayList();
    result.add("net.pelnono.app.pos.common.dtos.PromotionParticipantsDto");
    return result;
  }
  
  @DomainReference
  @FilterDepth(depth = 0)
  private PointPromotionDto promotion;
  
  /**
   * Set after a lazy load or after any setter call, including one with null. While it is false, a
   * null promotion means not yet loaded rather than absent.
   */
  @Hidden
  private boolean $$promotionResolved;
  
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
  
  @Valid
  private Date valid_from;
  
  @Valid
  private Date valid_to;
  
  /**
   * Constructor
   */
  @SuppressWarnings("unchecked")
  public PromotionParticipantsDto() {
    super();
    installLazyCollections();
  }
  
  protected void installLazyCollections(){
    super.installLazyCollections();
  	
  }
  private void checkDisposed() {
    if(isDisposed()) 
      throw new RuntimeException("Object already disposed: "+this);
  }
  
  /**
   * Dispose
   */
  @Dispose
  @Override
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  @Override
  public Class<?> getEntityClass() {
    return PromotionParticipants.class;
  }
  
  @SuppressWarnings("unchecked")
  public PointPromotionDto getPromotion() {
    checkDisposed();
    if(!$$promotionResolved && promotion == null) {
      // Loading needs a detached entity to read from and is skipped while the mapping context maps
      // toward an entity. In that case the flag stays false, so the next call tries to load again.
      if (!$$promotionResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
      LazyManyToOneResolver resolver = new LazyManyToOneResolver(
      getMappingContext(), entityDetached, this.getClass(), PointPromotionDto.class, "promotion");
      promotion = (PointPromotionDto) resolver.resolve();
      $$promotionResolved = true;
      }
      return promotion;
    }
    return promotion;
  }
  
  public void setPromotion(final PointPromotionDto promotion) {
    this.checkDisposed();
    // When null is passed, the current promotion is loaded before it is replaced, so this record
    // can be taken out of that promotion's participants.
    if(promotion == null && !$$promotionResolved) {
      getPromotion();
    }
    // Detaching from the old promotion before the field changes and attaching to the new one
    // afterwards lets both promotions see the change.
    if(this.promotion != null) {
      this.promotion.internalRemoveFromParticipants(this);
    }
    internalSetPromotion(promotion);
    if(this.promotion != null) {
      this.promotion.internalAddToParticipants(this);
    }
  }
  
  /**
   * Changes only this side of the link and marks it resolved, leaving the promotion's participant
   * collection untouched. setPromotion wraps this call with the removal and the addition.
   */
  public void internalSetPromotion(final PointPromotionDto promotion) {
    if (log.isTraceEnabled() && this.promotion != promotion) {
    	log.trace(
		   "firePropertyChange(\"promotion\", {}, {}, {} ) to {} listeners",
		   this.hashCode(), this.promotion, promotion, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    PointPromotionDto promotion1 = this.promotion;
    this.promotion = promotion;
    firePropertyChange("promotion", promotion1, promotion);
    $$promotionResolved = true;
  }
  
  public boolean is$$promotionResolved() {
    return $$promotionResolved;
  }
  
  @SuppressWarnings("unchecked")
  public ProductGroupDto getProduct() {
    checkDisposed();
    // Follows the same lazy rule as the promotion getter. For example, with no value set and
    // entityDetached null, the method returns null without setting the flag.
    if(!$$productResolved && product == null) {
      if (!$$productResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
      LazyManyToOneResolver resolver = new LazyManyToOneResolver(
      getMappingContext(), entityDetached, this.getClass(), ProductGroupDto.class, "product");
      product = (ProductGroupDto) resolver.resolve();
      $$productResolved = true;
      }
      return product;
    }
    return product;
  }
  
  /**
   * Unlike setPromotion, this setter updates no back-reference on the product group.
   */
  public void setProduct(final ProductGroupDto product) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.product != product) {
    	log.trace(
		   "firePropertyChange(\"product\", {}, {}, {} ) to {} listeners",
		   this.hashCode(), this.product, product, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    ProductGroupDto product1 = this.product;
    this.product = product;
    firePropertyChange("product", product1, product);
    // Marking the reference resolved even for null stops getProduct from reloading the product
    // from the detached entity after it was cleared on purpose.
    $$productResolved = true;
  }
  
  public boolean is$$productResolved() {
    return $$productResolved;
  }
  
  @SuppressWarnings("unchecked")
  public StoreGroupDto getStore() {
    checkDisposed();
    if(!$$storeResolved && store == null) {
      if (!$$storeResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
      LazyManyToOneResolver resolver = new LazyManyToOneResolver(
      getMappingContext(), entityDetached, this.getClass(), StoreGroupDto.class, "store");
      store = (StoreGroupDto) resolver.resolve();
      $$storeResolved = true;
      }
      return store;
    }
    return store;
  }
  
  public void setStore(final StoreGroupDto store) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.store != store) {
    	log.trace(
		   "firePropertyChange(\"store\", {}, {}, {} ) to {} listeners",
		   this.hashCode(), this.store, store, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    StoreGroupDto store1 = this.store;
    this.store = store;
    firePropertyChange("store", store1, store);
    // As with product, the flag stops getStore from replacing this value with a later lazy load.
    $$storeResolved = true;
  }
  
  public boolean is$$storeResolved() {
    return $$storeResolved;
  }
  
  @SuppressWarnings("unchecked")
  public Date getValid_from() {
    // A disposed instance is logged here but not rejected, unlike the reference getters, which
    // throw through checkDisposed.
    if (isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!",this);
    return valid_from;
  }
  
  public void setValid_from(final Date valid_from) {
    this.checkDisposed();
    // The dates are compared by reference only to decide on the trace message. The change event
    // fires either way.
    if (log.isTraceEnabled() && this.valid_from != valid_from) {
    	log.trace(
		   "firePropertyChange(\"valid_from\", {}, {}, {} ) to {} listeners",
		   this.hashCode(), this.valid_from, valid_from, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Date valid_from1 = this.valid_from;
    this.valid_from = valid_from;
    firePropertyChange("valid_from", valid_from1, valid_from);
  }
  
  @SuppressWarnings("unchecked")
  public Date getValid_to() {
    if (isDisposed()) 
    	log.debug("!!!!{} isDisposed!!!",this);
    return valid_to;
  }
  
  public void setValid_to(final Date valid_to) {
    this.checkDisposed();
    if (log.isTraceEnabled() && this.valid_to != valid_to) {
    	log.trace(
		   "firePropertyChange(\"valid_to\", {}, {}, {} ) to {} listeners",
		   this.hashCode(), this.valid_to, valid_to, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Date valid_to1 = this.valid_to;
    this.valid_to = valid_to;
    firePropertyChange("valid_to", valid_to1, valid_to);
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    // Events reaching this listener are handed to the base class unchanged.
    super.propertyChange(event);
  }
}
