/*
 * Holds one price row that links a price group, a product and a bundle, and carries quantity,
 * validity dates, price, a tax flag and further scalar settings. The three single references load
 * lazily from a detached entity the first time they are read, and per-reference resolved flags
 * stop repeat loading. Their setters keep both sides in step by taking this object out of the old
 * target's collection before adding it to the new one. The bundles list is the reverse side of
 * MbundlePriceDto.groupp, so changes go through the element's setGroupp rather than editing the
 * list directly. Every setter rejects a disposed object, and each scalar setter fires a
 * property-change event with the old and new values.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class MgroupPriceDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

  private static Logger log = LoggerFactory.getLogger(MgroupPriceDto.class);
  
  @DomainReference
  @FilterDepth(depth=0)
  private MpriceGroupDto pgroup;
  
  /**
   * True once pgroup has been resolved or set, so a null pgroup can mean "loaded as null" and not
   * only "not loaded yet".
   */
  @Hidden
  private boolean $$pgroupResolved;
  
  @DomainReference
  @FilterDepth(depth=0)
  private MproductDto product;
  
  @Hidden
  private boolean $$productResolved;
  
  @DomainReference
  @FilterDepth(depth=0)
  private MbundleDto bundle;
  
  @Hidden
  private boolean $$bundleResolved;
  
  private double quantity;
  
  @Valid
  private Date valid_from;
  
  @Valid
  private Date valid_to;
  
  private double price;
  
  private boolean tax;
  
  /**
   * Reverse side of MbundlePriceDto.groupp; installLazyCollections puts an OppositeDtoList here.
   */
  @DomainReference
  @FilterDepth(depth=0)
  private List<MbundlePriceDto> bundles;
  
  private boolean check_dep;
  
  private int rebateControl;
  
  /**
   * Calls the overridable installLazyCollections, so the bundles list exists before any accessor
   * runs.
   */
  public MgroupPriceDto() {
    
    installLazyCollections();
  }
	
  /**
   * Runs the superclass setup first, then gives the bundles list the mapping path "groupp.id" and
   * a supplier that reads this DTO's id when the list asks for it, rather than when it is built.
   */
  protected void installLazyCollections(){
    super.installLazyCollections();
    bundles = new OppositeDtoList<MbundlePriceDto>(getMappingContext(), MbundlePriceDto.class, "groupp.id", (Supplier<Object> & Serializable) (() -> getId()), this);
  }
  
  /**
   * Throws with this object in the message; all setters and the reference getters call it first.
   */
  private void checkDisposed() {
  	if (isDisposed()) {
  		throw new RuntimeException("Object already disposed: "+this);
  	}
  }
  
  /**
   * A second call returns at once, so super.dispose() runs at most once per object.
   */
  @Dispose
  public void dispose() {
  	if (isDisposed()) {
  		return;
  	}
  	
    super.dispose();	
  }
  /**
   * Returns the cached value if the flag is set or the field is non-null. Otherwise it resolves
   * from entityDetached, but only when one exists and the context is not mapping toward an entity.
   * If neither holds, it returns null without setting the flag, so a later call tries again.
   */
  public MpriceGroupDto getPgroup() {
  	checkDisposed();
  	if ($$pgroupResolved || pgroup != null) {
  		return pgroup;
  	}
  	if (!$$pgroupResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
  		// The flag is set before resolving, so a resolution that yields null is not attempted
  		// again.
  		$$pgroupResolved = true;
  		// resolve the reference lazily from the detached entity
  		LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), MpriceGroupDto.class, "pgroup");
  		pgroup = (MpriceGroupDto) resolver.resolve();
  	}
  	return pgroup;
  }
  
  /**
   * Moving a price from group G1 to G2 calls G1.internalRemoveFromPrices(this), then sets the
   * field to G2 and fires "pgroup", then calls G2.internalAddToPrices(this).
   */
  public void setPgroup(MpriceGroupDto pgroup) {
  	checkDisposed();
  	// Clearing an unloaded reference must first load it, or the old group would keep this price in
  	// its list.
  	if (pgroup == null && !$$pgroupResolved) {
  		// invoke the lazy loading
  		getPgroup();
  	}
  	
    if(this.pgroup != null) {
  	  this.pgroup.internalRemoveFromPrices(this);
  	}
    
    internalSetPgroup(pgroup);
  	
  	if(this.pgroup != null) {
  	  this.pgroup.internalAddToPrices(this);
  	}
  }
  
  /**
   * Sets the field and flag and fires the event without touching the group's prices list;
   * setPgroup wraps it with that list upkeep.
   */
  public void internalSetPgroup(MpriceGroupDto pgroup) {
    // Marks the value as resolved, so a later getPgroup never replaces an explicitly set value,
    // including null, with a lazy load.
    this.$$pgroupResolved = true;
  	if (log.isDebugEnabled() && (this.pgroup != pgroup)) {
  		log.debug("firePropertyChange(\"pgroup\", {}, {}, {} ) to {} listeners", this.hashCode(), this.pgroup, pgroup, this.propertyChangeSupport.getPropertyChangeListeners().length);
  	}
  	MpriceGroupDto oldPgroup = this.pgroup;
  	this.pgroup = pgroup;
  	firePropertyChange("pgroup", oldPgroup, pgroup);
  }
  
  public boolean is$$pgroupResolved() {
    return $$pgroupResolved;
  }
  
  /**
   * Same lazy rule as getPgroup: the flag is set before the resolver runs, and nothing is loaded
   * without a detached entity or while mapping toward an entity.
   */
  public MproductDto getProduct() {
  	checkDisposed();
  	if ($$productResolved || product != null) {
  		return product;
  	}
  	if (!$$productResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
  		$$productResolved = true;
  		// resolve the reference lazily from the detached entity
  		LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), MproductDto.class, "product");
  		product = (MproductDto) resolver.resolve();
  	}
  	return product;
  }
  
  /**
   * Loads the old product if needed, removes this from its group prices, stores the new one, then
   * adds this to the new product's group prices.
   */
  public void setProduct(MproductDto product) {
  	checkDisposed();
  	if (product == null && !$$productResolved) {
  		// invoke the lazy loading
  		getProduct();
  	}
  	
    if(this.product != null) {
  	  this.product.internalRemoveFromGroupprices(this);
  	}
    
    internalSetProduct(product);
  	
  	if(this.product != null) {
  	  this.product.internalAddToGroupprices(this);
  	}
  }
  
  /**
   * Sets the field and flag and fires "product" with no change to the product's collection.
   */
  public void internalSetProduct(MproductDto product) {
    this.$$productResolved = true;
  	if (log.isDebugEnabled() && (this.product != product)) {
  		log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", this.hashCode(), this.product, product, this.propertyChangeSupport.getPropertyChangeListeners().length);
  	}
  	MproductDto oldProduct = this.product;
  	this.product = product;
  	firePropertyChange("product", oldProduct, product);
  }
  
  public boolean is$$productResolved() {
    return $$productResolved;
  }
  
  /**
   * Same lazy rule as getPgroup, resolving the "bundle" reference.
   */
  public MbundleDto getBundle() {
  	checkDisposed();
  	if ($$bundleResolved || bundle != null) {
  		return bundle;
  	}
  	if (!$$bundleResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
  		$$bundleResolved = true;
  		// resolve the reference lazily from the detached entity
  		LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), MbundleDto.class, "bundle");
  		bundle = (MbundleDto) resolver.resolve();
  	}
  	return bundle;
  }
  
  /**
   * Same ordering as setProduct, against the bundle's group prices.
   */
  public void setBundle(MbundleDto bundle) {
  	checkDisposed();
  	if (bundle == null && !$$bundleResolved) {
  		// invoke the lazy loading
  		getBundle();
  	}
  	
    if(this.bundle != null) {
  	  this.bundle.internalRemoveFromGroupprices(this);
  	}
    
    internalSetBundle(bundle);
  	
  	if(this.bundle != null) {
  	  this.bundle.internalAddToGroupprices(this);
  	}
  }
  
  public void internalSetBundle(MbundleDto bundle) {
    this.$$bundleResolved = true;
  	if (log.isDebugEnabled() && (this.bundle != bundle)) {
  		log.debug("firePropertyChange(\"bundle\", {}, {}, {} ) to {} listeners", this.hashCode(), this.bundle, bundle, this.propertyChangeSupport.getPropertyChangeListeners().length);
  	}
  	MbundleDto oldBundle = this.bundle;
  	this.bundle = bundle;
  	firePropertyChange("bundle", oldBundle, bundle);
  }
  
  public boolean is$$bundleResolved() {
    return $$bundleResolved;
  }
  
  /**
   * Scalar getters only log when disposed and still return the stored value, while the matching
   * setters throw.
   */
  public double getQuantity() {
  	if (this.isDisposed()) {
  		log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return quantity;
  }
  
  public void setQuantity(double quantity) {
  	checkDisposed();
  	if (log.isDebugEnabled() && (this.quantity != quantity)) {
  		log.debug("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners", this.hashCode(), this.quantity, quantity, this.propertyChangeSupport.getPropertyChangeListeners().length);
  	}
  	// The old value is boxed so the event can carry the before and after values as objects.
  	Double oldQuantity = this.quantity;
  	this.quantity = quantity;
  	firePropertyChange("quantity", oldQuantity, quantity);
  }
  
  public Date getValid_from() {
  	if (this.isDisposed()) {
  		log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return valid_from;
  }
  
  public void setValid_from(Date valid_from) {
  	checkDisposed();
  	if (log.isDebugEnabled() && (this.valid_from != valid_from)) {
  		log.debug("firePropertyChange(\"valid_from\", {}, {}, {} ) to {} listeners", this.hashCode(), this.valid_from, valid_from, this.propertyChangeSupport.getPropertyChangeListeners().length);
  	}
  	Date oldValidFrom = this.valid_from;
  	this.valid_from = valid_from;
  	firePropertyChange("valid_from", oldValidFrom, valid_from);
  }
  
  public Date getValid_to() {
  	if (this.isDisposed()) {
  		log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return valid_to;
  }
  
  public void setValid_to(Date valid_to) {
  	checkDisposed();
  	if (log.isDebugEnabled() && (this.valid_to != valid_to)) {
  		log.debug("firePropertyChange(\"valid_to\", {}, {}, {} ) to {} listeners", this.hashCode(), this.valid_to, valid_to, this.propertyChangeSupport.getPropertyChangeListeners().length);
  	}
  	Date oldValidTo = this.valid_to;
  	this.valid_to = valid_to;
  	firePropertyChange("valid_to", oldValidTo, valid_to);
  }
  
  public double getPrice() {
  	if (this.isDisposed()) {
  		log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return price;
  }
  
  public void setPrice(double price) {
  	checkDisposed();
  	if (log.isDebugEnabled() && (this.price != price)) {
  		log.debug("firePropertyChange(\"price\", {}, {}, {} ) to {} listeners", this.hashCode(), this.price, price, this.propertyChangeSupport.getPropertyChangeListeners().length);
  	}
  	Double oldPrice = this.price;
  	this.price = price;
  	firePropertyChange("price", oldPrice, price);
  }
  
  public boolean getTax() {
  	if (this.isDisposed()) {
  		log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return tax;
  }
  
  public void setTax(boolean tax) {
  	checkDisposed();
  	if (log.isDebugEnabled() && (this.tax != tax)) {
  		log.debug("firePropertyChange(\"tax\", {}, {}, {} ) to {} listeners", this.hashCode(), this.tax, tax, this.propertyChangeSupport.getPropertyChangeListeners().length);
  	}
  	Boolean oldTax = this.tax;
  	this.tax = tax;
  	firePropertyChange("tax", oldTax, tax);
  }
  
  /**
   * The returned view cannot be changed; use addToBundles, removeFromBundles or setBundles.
   */
  public List<MbundlePriceDto> getBundles() {
  	checkDisposed();
  	return Collections.unmodifiableList(internalGetBundles());
  }
  
  /**
   * If the field is null, an empty ArrayList takes its place, so callers never get null.
   */
  public List<MbundlePriceDto> internalGetBundles() {
  	if (this.bundles == null) {
  		this.bundles = new ArrayList<MbundlePriceDto>();
  	}
  	return this.bundles;
  }
  
  /**
   * Sets the element's back-reference to this group instead of adding to the list here.
   */
  public void addToBundles(final MbundlePriceDto mbundlePriceDto) {
  	checkDisposed();
  	mbundlePriceDto.setGroupp(this);
  	// the internalAdd{X} and internalRemove{X} methods within X are called
  }
  
  public void removeFromBundles(final MbundlePriceDto mbundlePriceDto) {
  	checkDisposed();
  	mbundlePriceDto.setGroupp(null);
  	// the internalAdd{X} and internalRemove{X} methods within X are called
  }
  
  /**
   * Outside mapping mode it copies the list before adding, so the event's old and new values are
   * separate lists. In mapping mode nothing is added and no event fires.
   */
  public void internalAddToBundles(final MbundlePriceDto mbundlePriceDto) {
  	if (!MappingContext.isMappingMode()) {
  		List<MbundlePriceDto> oldList = null;
  		// An AbstractOppositeDtoList is copied with its own copy(); any other list goes into a
  		// plain ArrayList.
  		if (internalGetBundles() instanceof AbstractOppositeDtoList) {
  			oldList = ((AbstractOppositeDtoList<MbundlePriceDto>)internalGetBundles()).copy();
  		} else {
  			oldList = new ArrayList<MbundlePriceDto>(internalGetBundles());
  		}
  		internalGetBundles().add(mbundlePriceDto);
  		if (log.isDebugEnabled()) {
  			log.debug("firePropertyChange(\"bundles\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetBundles(), this.propertyChangeSupport.getPropertyChangeListeners().length);
  		}
  		firePropertyChange("bundles", oldList, internalGetBundles());
  	}
  }
  
  /**
   * Same copy-then-change-then-fire order as internalAddToBundles; in mapping mode the element is
   * removed with no event.
   */
  public void internalRemoveFromBundles(final MbundlePriceDto mbundlePriceDto) {
  	if (!MappingContext.isMappingMode()) {
  		List<MbundlePriceDto> oldList = null;
  		if (internalGetBundles() instanceof AbstractOppositeDtoList) {
  			oldList = ((AbstractOppositeDtoList<MbundlePriceDto>)internalGetBundles()).copy();
  		} else {
  			oldList = new ArrayList<MbundlePriceDto>(internalGetBundles());
  		}
  		internalGetBundles().remove(mbundlePriceDto);
  		if (log.isDebugEnabled()) {
  			log.debug("firePropertyChange(\"bundles\", {}, {}, {} ) to {} listeners", this.hashCode(), oldList, internalGetBundles(), this.propertyChangeSupport.getPropertyChangeListeners().length);
  		}
  		firePropertyChange("bundles", oldList, internalGetBundles());
  	} else {
  		internalGetBundles().remove(mbundlePriceDto);
  	}
  }
  
  /**
   * With current [a, b] and argument [c]: a and b are each detached through setGroupp(null), then
   * c is attached. A null argument only empties the list.
   */
  public void setBundles(final List<MbundlePriceDto> bundles) {
  	checkDisposed();
  	// Loops over an array snapshot, so changes the removals make to the live list do not disturb
  	// the loop; internalGetBundles runs before the size is read, so the field is not null here.
  	for (MbundlePriceDto dto: internalGetBundles().toArray(new MbundlePriceDto[this.bundles.size()])) {
  		removeFromBundles(dto);
  	}
  	if (bundles == null) {
  		return;
  	}
  	for (MbundlePriceDto dto: bundles) {
  		addToBundles(dto);
  	}
  }
  
  public boolean getCheck_dep() {
  	if (this.isDisposed()) {
  		log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return check_dep;
  }
  
  public void setCheck_dep(boolean check_dep) {
  	checkDisposed();
  	if (log.isDebugEnabled() && (this.check_dep != check_dep)) {
  		log.debug("firePropertyChange(\"check_dep\", {}, {}, {} ) to {} listeners", this.hashCode(), this.check_dep, check_dep, this.propertyChangeSupport.getPropertyChangeListeners().length);
  	}
  	Boolean oldCheckDep = this.check_dep;
  	this.check_dep = check_dep;
  	firePropertyChange("check_dep", oldCheckDep, check_dep);
  }
  
  public int getRebateControl() {
  	if (this.isDisposed()) {
  		log.debug("!!!!{} isDisposed!!!", this);
  	}
  	return rebateControl;
  }
  
  public void setRebateControl(int rebateControl) {
  	checkDisposed();
  	if (log.isDebugEnabled() && (this.rebateControl != rebateControl)) {
  		log.debug("firePropertyChange(\"rebateControl\", {}, {}, {} ) to {} listeners", this.hashCode(), this.rebateControl, rebateControl, this.propertyChangeSupport.getPropertyChangeListeners().length);
  	}
  	Integer oldRebateControl = this.rebateControl;
  	this.rebateControl = rebateControl;
  	firePropertyChange("rebateControl", oldRebateControl, rebateControl);
  }
  
  /**
   * Hands the event to the superclass handling.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
