/*
 * Represents a product bundle in the backoffice as a data object: a product reference, a display
 * name, a numeric content value and eight one-to-many child collections (plu pages, dependents,
 * cash positions, customer prices, group prices, rebates, bundle prices, GTINs). Every collection
 * follows the same pattern. The public addTo/removeFrom methods never touch the list; they hand
 * the work to the child's setBundle. The internalAddTo/internalRemoveFrom methods change this
 * side's list and fire a property change event carrying an old snapshot and the live list. All
 * lists are installed at construction as OppositeDtoList instances that resolve children through
 * the "bundle.id" path and this object's id.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainDescription;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

/**
 * Besides being the data object, the class listens for property changes and hands every event it
 * receives to the base class handler.
 */
@SuppressWarnings("all")
public class MbundleDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * reference to the product of the bundle
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private MproductDto product;
  
  /**
   * name for displaying on POS
   */
  @DomainDescription
  private String name;
  
  /**
   * number of basic units in the bundle
   */
  private double content;
  
  /**
   * plu pages of bundle
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<MpluDto> plupages;
  
  /**
   * Dependents attached to this bundle; like the other collections it is filled by
   * installLazyCollections, and its extra property annotation carries a "table" key.
   */
  @DomainReference
  @Properties(properties = { @Property(key = "table", value = "") })
  @FilterDepth(depth = 0)
  private List<MdependentDto> dependents;
  
  /**
   * Cash positions that reference this bundle, resolved through their bundle id.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<CashPositionDto> cashpositions;
  
  /**
   * Customer-specific prices for this bundle, resolved through their bundle id.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<McustomerPriceDto> prices;
  
  /**
   * Group prices for this bundle, resolved through their bundle id.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<MgroupPriceDto> groupprices;
  
  /**
   * Group rebates for this bundle, resolved through their bundle id.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<MgroupRebateDto> rebates;
  
  /**
   * Bundle prices belonging to this bundle, resolved through their bundle id.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<MbundlePriceDto> bprices;
  
  /**
   * GTINs assigned to this bundle, resolved through their bundle id.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<MgtinDto> gtins;
  
  /**
   * Installing the collections here means a freshly built instance has all eight list fields set
   * rather than null, so the lazy ArrayList fallback in the internalGet methods only applies if a
   * field is later found null.
   */
  public MbundleDto() {
    installLazyCollections();
  }
  
  @Override
  protected void installLazyCollections() {
    // The base class installs its own collections first; this override only adds the
    // bundle-specific ones on top.
    super.installLazyCollections();
    // Each list gets the current mapping context, the child type, the "bundle.id" path and a
    // supplier that calls getId() when invoked, so an id assigned after construction is still
    // seen. The intersection cast makes the lambda Serializable, matching the Serializable class.
    plupages = new OppositeDtoList(MappingContext.getCurrent(), MpluDto.class, "bundle.id", (Supplier<Object> & Serializable) () -> getId(), this);
    dependents = new OppositeDtoList(MappingContext.getCurrent(), MdependentDto.class, "bundle.id", (Supplier<Object> & Serializable) () -> getId(), this);
    cashpositions = new OppositeDtoList(MappingContext.getCurrent(), CashPositionDto.class, "bundle.id", (Supplier<Object> & Serializable) () -> getId(), this);
    prices = new OppositeDtoList(MappingContext.getCurrent(), McustomerPriceDto.class, "bundle.id", (Supplier<Object> & Serializable) () -> getId(), this);
    groupprices = new OppositeDtoList(MappingContext.getCurrent(), MgroupPriceDto.class, "bundle.id", (Supplier<Object> & Serializable) () -> getId(), this);
    rebates = new OppositeDtoList(MappingContext.getCurrent(), MgroupRebateDto.class, "bundle.id", (Supplier<Object> & Serializable) () -> getId(), this);
    bprices = new OppositeDtoList(MappingContext.getCurrent(), MbundlePriceDto.class, "bundle.id", (Supplier<Object> & Serializable) () -> getId(), this);
    gtins = new OppositeDtoList(MappingContext.getCurrent(), MgtinDto.class, "bundle.id", (Supplier<Object> & Serializable) () -> getId(), this);
  }
  
  /**
   * Guard for the mutating operations: setProduct and the add, remove and set methods of every
   * collection call it, while setName and setContent do not.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  /**
   * Marked as the dispose hook; a second call returns early instead of running the base disposal
   * again.
   */
  @Override
  @Dispose
  public void dispose() {
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public MproductDto getProduct() {
    return product;
  }
  
  /**
   * Keeps both ends of the product link in step: the old product drops this bundle from its bundle
   * list, the field changes, then the new product adds it. Passing null only detaches, and passing
   * the current product removes and re-adds it.
   */
  public void setProduct(final MproductDto product) {
    checkDisposed();
    // This must run before internalSetProduct replaces the field; afterwards the old product could
    // no longer be reached.
    if (this.product != null) {
    	this.product.internalRemoveFromBundles(this);
    }
    
    internalSetProduct(product);
    
    if (this.product != null) {
    	this.product.internalAddToBundles(this);
    }
  }
  
  /**
   * Sets the field and fires "product" without touching either product's bundle list; setProduct
   * wraps it with those updates.
   */
  public void internalSetProduct(final MproductDto product) {
    MproductDto oldProduct = this.product;
    this.product = product;
    firePropertyChange("product", oldProduct, product);
  }
  
  public String getName() {
    return name;
  }
  
  public void setName(final String name) {
    String oldName = this.name;
    this.name = name;
    firePropertyChange("name", oldName, name);
  }
  
  public double getContent() {
    return content;
  }
  
  public void setContent(final double content) {
    // The primitive is boxed so it can be passed as the old value of the change event.
    Double oldContent = this.content;
    this.content = content;
    firePropertyChange("content", oldContent, content);
  }
  
  /**
   * Read-only view; changes have to go through addToPlupages, removeFromPlupages or setPlupages so
   * both sides of the link and the change events stay consistent.
   */
  public List<MpluDto> getPlupages() {
    return Collections.unmodifiableList(internalGetPlupages());
  }
  
  /**
   * Falls back to an empty ArrayList if the field is null, which is why the internal add and
   * remove methods check whether they hold an AbstractOppositeDtoList or a plain list.
   */
  public List<MpluDto> internalGetPlupages() {
    if (plupages == null) {
      plupages = new ArrayList<MpluDto>();
    }
    return plupages;
  }
  
  /**
   * Does not add to the list here; the child's setBundle is given this bundle, and this side's
   * list is left to internalAddToPlupages.
   */
  public void addToPlupages(final MpluDto mpluDto) {
    checkDisposed();
    mpluDto.setBundle(this);
  }
  
  /**
   * Detaches by clearing the child's bundle reference; this side's list is left to
   * internalRemoveFromPlupages.
   */
  public void removeFromPlupages(final MpluDto mpluDto) {
    checkDisposed();
    mpluDto.setBundle(null);
  }
  
  /**
   * In mapping mode the add is skipped entirely, so the list is not changed and no event fires; in
   * that mode only removal touches the list.
   */
  public void internalAddToPlupages(final MpluDto mpluDto) {
    if (!MappingContext.isMappingMode()) {
      List<MpluDto> oldList = null;
      // check opposite has list proxy
      if (internalGetPlupages() instanceof AbstractOppositeDtoList) {
        // An opposite list supplies its own copy; a snapshot is needed because the event's new
        // value is the same list object that is about to be changed.
        oldList = ((AbstractOppositeDtoList)internalGetPlupages()).copy();
      } else {
        oldList = new ArrayList(internalGetPlupages());
      }
      internalGetPlupages().add(mpluDto);
      // Listeners receive the pre-change snapshot as old value and the live list as new value;
      // passing the live list for both would make them look equal.
      firePropertyChange("plupages", oldList, internalGetPlupages());
    }
  }
  
  /**
   * Outside mapping mode the removal is announced with a snapshot, as in the add method.
   */
  public void internalRemoveFromPlupages(final MpluDto mpluDto) {
    if (!MappingContext.isMappingMode()) {
      List<MpluDto> oldList = null;
      // check opposite has list proxy
      if (internalGetPlupages() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetPlupages()).copy();
      } else {
        oldList = new ArrayList(internalGetPlupages());
      }
      internalGetPlupages().remove(mpluDto);
      firePropertyChange("plupages", oldList, internalGetPlupages());
    } else {
      // In mapping mode the element is still removed, but silently.
      internalGetPlupages().remove(mpluDto);
    }
  }
  
  /**
   * Replaces the whole collection. For a list of two pages A and B and a new list [C], A and B
   * each get setBundle(null), then C gets setBundle(this). A null argument just empties the
   * collection.
   */
  public void setPlupages(final List<MpluDto> plupages) {
    checkDisposed();
    // The array copy is iterated instead of the list because each removeFromPlupages can shrink
    // the live list; internalGetPlupages runs first, so the field is non-null when its size is
    // read.
    for (MpluDto dto : internalGetPlupages().toArray(new MpluDto[this.plupages.size()])) {
    	removeFromPlupages(dto);
    }
    // Null means clear only; the removal loop has already run.
    if (plupages == null) {
      return;
    }
    for (MpluDto dto: plupages) {
      addToPlupages(dto);
    }
  }
  
  public List<MdependentDto> getDependents() {
    return Collections.unmodifiableList(internalGetDependents());
  }
  
  public List<MdependentDto> internalGetDependents() {
    if (dependents == null) {
      dependents = new ArrayList<MdependentDto>();
    }
    return dependents;
  }
  
  /**
   * Same delegation as for plu pages: the dependent's bundle reference is set and this side's list
   * is left to internalAddToDependents.
   */
  public void addToDependents(final MdependentDto mdependentDto) {
    checkDisposed();
    mdependentDto.setBundle(this);
  }
  
  public void removeFromDependents(final MdependentDto mdependentDto) {
    checkDisposed();
    mdependentDto.setBundle(null);
  }
  
  /**
   * Skipped in mapping mode; otherwise snapshots the list, adds, and fires "dependents".
   */
  public void internalAddToDependents(final MdependentDto mdependentDto) {
    if (!MappingContext.isMappingMode()) {
      List<MdependentDto> oldList = null;
      // check opposite has list proxy
      if (internalGetDependents() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetDependents()).copy();
      } else {
        oldList = new ArrayList(internalGetDependents());
      }
      internalGetDependents().add(mdependentDto);
      firePropertyChange("dependents", oldList, internalGetDependents());
    }
  }
  
  /**
   * Fires "dependents" outside mapping mode and removes silently inside it.
   */
  public void internalRemoveFromDependents(final MdependentDto mdependentDto) {
    if (!MappingContext.isMappingMode()) {
      List<MdependentDto> oldList = null;
      // check opposite has list proxy
      if (internalGetDependents() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetDependents()).copy();
      } else {
        oldList = new ArrayList(internalGetDependents());
      }
      internalGetDependents().remove(mdependentDto);
      firePropertyChange("dependents", oldList, internalGetDependents());
    } else {
      internalGetDependents().remove(mdependentDto);
    }
  }
  
  /**
   * Clears existing dependents through their setBundle(null) over an array snapshot, then attaches
   * each element of the new list; null leaves the collection empty.
   */
  public void setDependents(final List<MdependentDto> dependents) {
    checkDisposed();
    for (MdependentDto dto : internalGetDependents().toArray(new MdependentDto[this.dependents.size()])) {
    	removeFromDependents(dto);
    }
    if (dependents == null) {
      return;
    }
    for (MdependentDto dto: dependents) {
      addToDependents(dto);
    }
  }
  
  public List<CashPositionDto> getCashpositions() {
    return Collections.unmodifiableList(internalGetCashpositions());
  }
  
  public List<CashPositionDto> internalGetCashpositions() {
    if (cashpositions == null) {
      cashpositions = new ArrayList<CashPositionDto>();
    }
    return cashpositions;
  }
  
  /**
   * The cash position's bundle reference is set; this side's list is left to
   * internalAddToCashpositions.
   */
  public void addToCashpositions(final CashPositionDto cashPositionDto) {
    checkDisposed();
    cashPositionDto.setBundle(this);
  }
  
  public void removeFromCashpositions(final CashPositionDto cashPositionDto) {
    checkDisposed();
    cashPositionDto.setBundle(null);
  }
  
  /**
   * Not applied in mapping mode; otherwise the old list is copied before the add so the
   * "cashpositions" event has distinct old and new values.
   */
  public void internalAddToCashpositions(final CashPositionDto cashPositionDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashPositionDto> oldList = null;
      // check opposite has list proxy
      if (internalGetCashpositions() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetCashpositions()).copy();
      } else {
        oldList = new ArrayList(internalGetCashpositions());
      }
      internalGetCashpositions().add(cashPositionDto);
      firePropertyChange("cashpositions", oldList, internalGetCashpositions());
    }
  }
  
  /**
   * Removes in both modes but fires "cashpositions" only outside mapping mode.
   */
  public void internalRemoveFromCashpositions(final CashPositionDto cashPositionDto) {
    if (!MappingContext.isMappingMode()) {
      List<CashPositionDto> oldList = null;
      // check opposite has list proxy
      if (internalGetCashpositions() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetCashpositions()).copy();
      } else {
        oldList = new ArrayList(internalGetCashpositions());
      }
      internalGetCashpositions().remove(cashPositionDto);
      firePropertyChange("cashpositions", oldList, internalGetCashpositions());
    } else {
      internalGetCashpositions().remove(cashPositionDto);
    }
  }
  
  /**
   * Empties the collection through removeFromCashpositions over an array copy, then adds the given
   * positions; null stops after clearing.
   */
  public void setCashpositions(final List<CashPositionDto> cashpositions) {
    checkDisposed();
    for (CashPositionDto dto : internalGetCashpositions().toArray(new CashPositionDto[this.cashpositions.size()])) {
    	removeFromCashpositions(dto);
    }
    if (cashpositions == null) {
      return;
    }
    for (CashPositionDto dto: cashpositions) {
      addToCashpositions(dto);
    }
  }
  
  public List<McustomerPriceDto> getPrices() {
    return Collections.unmodifiableList(internalGetPrices());
  }
  
  public List<McustomerPriceDto> internalGetPrices() {
    if (prices == null) {
      prices = new ArrayList<McustomerPriceDto>();
    }
    return prices;
  }
  
  /**
   * The customer price's bundle reference is set; this side's list is left to internalAddToPrices.
   */
  public void addToPrices(final McustomerPriceDto mcustomerPriceDto) {
    checkDisposed();
    mcustomerPriceDto.setBundle(this);
  }
  
  public void removeFromPrices(final McustomerPriceDto mcustomerPriceDto) {
    checkDisposed();
    mcustomerPriceDto.setBundle(null);
  }
  
  /**
   * Same snapshot, add and fire sequence as the other collections, under the property name
   * "prices".
   */
  public void internalAddToPrices(final McustomerPriceDto mcustomerPriceDto) {
    if (!MappingContext.isMappingMode()) {
      List<McustomerPriceDto> oldList = null;
      // check opposite has list proxy
      if (internalGetPrices() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetPrices()).copy();
      } else {
        oldList = new ArrayList(internalGetPrices());
      }
      internalGetPrices().add(mcustomerPriceDto);
      firePropertyChange("prices", oldList, internalGetPrices());
    }
  }
  
  /**
   * Removes in both modes; the "prices" event fires only outside mapping mode.
   */
  public void internalRemoveFromPrices(final McustomerPriceDto mcustomerPriceDto) {
    if (!MappingContext.isMappingMode()) {
      List<McustomerPriceDto> oldList = null;
      // check opposite has list proxy
      if (internalGetPrices() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetPrices()).copy();
      } else {
        oldList = new ArrayList(internalGetPrices());
      }
      internalGetPrices().remove(mcustomerPriceDto);
      firePropertyChange("prices", oldList, internalGetPrices());
    } else {
      internalGetPrices().remove(mcustomerPriceDto);
    }
  }
  
  /**
   * Each current price is detached before the new ones are attached; because each add goes through
   * setBundle(this), the rebuilt list depends on those calls.
   */
  public void setPrices(final List<McustomerPriceDto> prices) {
    checkDisposed();
    for (McustomerPriceDto dto : internalGetPrices().toArray(new McustomerPriceDto[this.prices.size()])) {
    	removeFromPrices(dto);
    }
    if (prices == null) {
      return;
    }
    for (McustomerPriceDto dto: prices) {
      addToPrices(dto);
    }
  }
  
  public List<MgroupPriceDto> getGroupprices() {
    return Collections.unmodifiableList(internalGetGroupprices());
  }
  
  public List<MgroupPriceDto> internalGetGroupprices() {
    if (groupprices == null) {
      groupprices = new ArrayList<MgroupPriceDto>();
    }
    return groupprices;
  }
  
  /**
   * The group price's bundle reference is set; this side's list is left to
   * internalAddToGroupprices.
   */
  public void addToGroupprices(final MgroupPriceDto mgroupPriceDto) {
    checkDisposed();
    mgroupPriceDto.setBundle(this);
  }
  
  public void removeFromGroupprices(final MgroupPriceDto mgroupPriceDto) {
    checkDisposed();
    mgroupPriceDto.setBundle(null);
  }
  
  /**
   * Skipped in mapping mode; otherwise fires "groupprices" with a pre-add snapshot.
   */
  public void internalAddToGroupprices(final MgroupPriceDto mgroupPriceDto) {
    if (!MappingContext.isMappingMode()) {
      List<MgroupPriceDto> oldList = null;
      // check opposite has list proxy
      if (internalGetGroupprices() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetGroupprices()).copy();
      } else {
        oldList = new ArrayList(internalGetGroupprices());
      }
      internalGetGroupprices().add(mgroupPriceDto);
      firePropertyChange("groupprices", oldList, internalGetGroupprices());
    }
  }
  
  /**
   * Removes in both modes; fires "groupprices" only outside mapping mode.
   */
  public void internalRemoveFromGroupprices(final MgroupPriceDto mgroupPriceDto) {
    if (!MappingContext.isMappingMode()) {
      List<MgroupPriceDto> oldList = null;
      // check opposite has list proxy
      if (internalGetGroupprices() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetGroupprices()).copy();
      } else {
        oldList = new ArrayList(internalGetGroupprices());
      }
      internalGetGroupprices().remove(mgroupPriceDto);
      firePropertyChange("groupprices", oldList, internalGetGroupprices());
    } else {
      internalGetGroupprices().remove(mgroupPriceDto);
    }
  }
  
  /**
   * Clears and refills via the child's setBundle, iterating over an array snapshot so removals do
   * not disturb the loop.
   */
  public void setGroupprices(final List<MgroupPriceDto> groupprices) {
    checkDisposed();
    for (MgroupPriceDto dto : internalGetGroupprices().toArray(new MgroupPriceDto[this.groupprices.size()])) {
    	removeFromGroupprices(dto);
    }
    if (groupprices == null) {
      return;
    }
    for (MgroupPriceDto dto: groupprices) {
      addToGroupprices(dto);
    }
  }
  
  public List<MgroupRebateDto> getRebates() {
    return Collections.unmodifiableList(internalGetRebates());
  }
  
  public List<MgroupRebateDto> internalGetRebates() {
    if (rebates == null) {
      rebates = new ArrayList<MgroupRebateDto>();
    }
    return rebates;
  }
  
  /**
   * The rebate's bundle reference is set; this side's list is left to internalAddToRebates.
   */
  public void addToRebates(final MgroupRebateDto mgroupRebateDto) {
    checkDisposed();
    mgroupRebateDto.setBundle(this);
  }
  
  public void removeFromRebates(final MgroupRebateDto mgroupRebateDto) {
    checkDisposed();
    mgroupRebateDto.setBundle(null);
  }
  
  /**
   * Skipped in mapping mode; otherwise fires "rebates" with a pre-add snapshot.
   */
  public void internalAddToRebates(final MgroupRebateDto mgroupRebateDto) {
    if (!MappingContext.isMappingMode()) {
      List<MgroupRebateDto> oldList = null;
      // check opposite has list proxy
      if (internalGetRebates() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetRebates()).copy();
      } else {
        oldList = new ArrayList(internalGetRebates());
      }
      internalGetRebates().add(mgroupRebateDto);
      firePropertyChange("rebates", oldList, internalGetRebates());
    }
  }
  
  /**
   * Removes in both modes; fires "rebates" only outside mapping mode.
   */
  public void internalRemoveFromRebates(final MgroupRebateDto mgroupRebateDto) {
    if (!MappingContext.isMappingMode()) {
      List<MgroupRebateDto> oldList = null;
      // check opposite has list proxy
      if (internalGetRebates() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetRebates()).copy();
      } else {
        oldList = new ArrayList(internalGetRebates());
      }
      internalGetRebates().remove(mgroupRebateDto);
      firePropertyChange("rebates", oldList, internalGetRebates());
    } else {
      internalGetRebates().remove(mgroupRebateDto);
    }
  }
  
  /**
   * Detaches every current rebate, then attaches the given ones; a null argument leaves none.
   */
  public void setRebates(final List<MgroupRebateDto> rebates) {
    checkDisposed();
    for (MgroupRebateDto dto : internalGetRebates().toArray(new MgroupRebateDto[this.rebates.size()])) {
    	removeFromRebates(dto);
    }
    if (rebates == null) {
      return;
    }
    for (MgroupRebateDto dto: rebates) {
      addToRebates(dto);
    }
  }
  
  public List<MbundlePriceDto> getBprices() {
    return Collections.unmodifiableList(internalGetBprices());
  }
  
  public List<MbundlePriceDto> internalGetBprices() {
    if (bprices == null) {
      bprices = new ArrayList<MbundlePriceDto>();
    }
    return bprices;
  }
  
  /**
   * The bundle price's bundle reference is set; this side's list is left to internalAddToBprices.
   */
  public void addToBprices(final MbundlePriceDto mbundlePriceDto) {
    checkDisposed();
    mbundlePriceDto.setBundle(this);
  }
  
  public void removeFromBprices(final MbundlePriceDto mbundlePriceDto) {
    checkDisposed();
    mbundlePriceDto.setBundle(null);
  }
  
  /**
   * Skipped in mapping mode; otherwise fires "bprices" with a pre-add snapshot.
   */
  public void internalAddToBprices(final MbundlePriceDto mbundlePriceDto) {
    if (!MappingContext.isMappingMode()) {
      List<MbundlePriceDto> oldList = null;
      // check opposite has list proxy
      if (internalGetBprices() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetBprices()).copy();
      } else {
        oldList = new ArrayList(internalGetBprices());
      }
      internalGetBprices().add(mbundlePriceDto);
      firePropertyChange("bprices", oldList, internalGetBprices());
    }
  }
  
  /**
   * Removes in both modes; fires "bprices" only outside mapping mode.
   */
  public void internalRemoveFromBprices(final MbundlePriceDto mbundlePriceDto) {
    if (!MappingContext.isMappingMode()) {
      List<MbundlePriceDto> oldList = null;
      // check opposite has list proxy
      if (internalGetBprices() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetBprices()).copy();
      } else {
        oldList = new ArrayList(internalGetBprices());
      }
      internalGetBprices().remove(mbundlePriceDto);
      firePropertyChange("bprices", oldList, internalGetBprices());
    } else {
      internalGetBprices().remove(mbundlePriceDto);
    }
  }
  
  /**
   * Replaces the bundle prices by detaching each current one over an array copy and attaching each
   * new one.
   */
  public void setBprices(final List<MbundlePriceDto> bprices) {
    checkDisposed();
    for (MbundlePriceDto dto : internalGetBprices().toArray(new MbundlePriceDto[this.bprices.size()])) {
    	removeFromBprices(dto);
    }
    if (bprices == null) {
      return;
    }
    for (MbundlePriceDto dto: bprices) {
      addToBprices(dto);
    }
  }
  
  /**
   * Read-only view of the GTINs; changes go through addToGtins, removeFromGtins or setGtins.
   */
  public List<MgtinDto> getGtins() {
    return Collections.unmodifiableList(internalGetGtins());
  }
  
  public List<MgtinDto> internalGetGtins() {
    if (gtins == null) {
      gtins = new ArrayList<MgtinDto>();
    }
    return gtins;
  }
  
  /**
   * The GTIN's bundle reference is set; this side's list is left to internalAddToGtins.
   */
  public void addToGtins(final MgtinDto mgtinDto) {
    checkDisposed();
    mgtinDto.setBundle(this);
  }
  
  public void removeFromGtins(final MgtinDto mgtinDto) {
    checkDisposed();
    mgtinDto.setBundle(null);
  }
  
  /**
   * Skipped in mapping mode; otherwise fires "gtins" with a pre-add snapshot.
   */
  public void internalAddToGtins(final MgtinDto mgtinDto) {
    if (!MappingContext.isMappingMode()) {
      List<MgtinDto> oldList = null;
      // check opposite has list proxy
      if (internalGetGtins() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetGtins()).copy();
      } else {
        oldList = new ArrayList(internalGetGtins());
      }
      internalGetGtins().add(mgtinDto);
      firePropertyChange("gtins", oldList, internalGetGtins());
    }
  }
  
  /**
   * Removes in both modes; fires "gtins" only outside mapping mode.
   */
  public void internalRemoveFromGtins(final MgtinDto mgtinDto) {
    if (!MappingContext.isMappingMode()) {
      List<MgtinDto> oldList = null;
      // check opposite has list proxy
      if (internalGetGtins() instanceof AbstractOppositeDtoList) {
        oldList = ((AbstractOppositeDtoList)internalGetGtins()).copy();
      } else {
        oldList = new ArrayList(internalGetGtins());
      }
      internalGetGtins().remove(mgtinDto);
      firePropertyChange("gtins", oldList, internalGetGtins());
    } else {
      internalGetGtins().remove(mgtinDto);
    }
  }
  
  /**
   * Detaches all current GTINs, then attaches each one in the given list; null leaves the
   * collection empty.
   */
  public void setGtins(final List<MgtinDto> gtins) {
    checkDisposed();
    for (MgtinDto dto : internalGetGtins().toArray(new MgtinDto[this.gtins.size()])) {
    	removeFromGtins(dto);
    }
    if (gtins == null) {
      return;
    }
    for (MgtinDto dto: gtins) {
      addToGtins(dto);
    }
  }
  
  /**
   * Handling of received property change events is left entirely to the base class implementation.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
