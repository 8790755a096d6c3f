/*
 * Holds one licence type as a data object: a name, an int type, a lazily resolved product
 * reference and four child collections (fractions, groups, fees, exclusions). Each collection
 * starts as an OppositeDtoList that finds its children through their "licence.id" against this
 * object's id. The public add and remove methods only set or clear the child's licence. The list
 * itself changes only in the internal add and remove methods, which fire a property change with
 * before and after copies. Once disposed, setters, getProduct and the collection getters throw,
 * while getName and getType only log at debug level and still return.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class LicenceTypeDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Shared by all instances, so the per-property debug messages from every licence type go to one
   * logger.
   */
  private static Logger log = LoggerFactory.getLogger(LicenceTypeDto.class);
  
  /**
   * Rank 0 of the domain key, so the name is the first key attribute.
   */
  @DomainKey(rank = 0)
  private String name;
  
  /**
   * A primitive, so it reads 0 until set and can never be null.
   */
  private int type;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private MproductDto product;
  
  /**
   * Becomes true after the first lazy-load attempt or any setProduct call, and then blocks later
   * lazy loads.
   */
  @Hidden
  private boolean $$productResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<LicenceFractionDto> fractions;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<GroupLicenceDto> groups;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<LicenceFeeDto> fees;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<ExcludedLicenceDto> exclusions;
  
  /**
   * Replaces all four collection fields with opposite lists. Each list is keyed on "licence.id",
   * and its parent id comes from a Serializable Supplier. The intersection cast makes the lambda
   * serializable along with the DTO, and getId() is read only when the supplier is called, not
   * when the list is built.
   */
  protected void installLazyCollections() {
    // The superclass installs its own lazy collections before this class adds its four.
    super.installLazyCollections();
    this.fractions = new OppositeDtoList(getMappingContext(),
    	LicenceFractionDto.class, "licence.id", 
    	
    	(java.io.Serializable & java.util.function.Supplier<Object>)() -> this.getId()
    	, this);
    this.groups = new OppositeDtoList(getMappingContext(),
    	GroupLicenceDto.class, "licence.id", 
    	
    	(java.io.Serializable & java.util.function.Supplier<Object>)() -> this.getId()
    	, this);
    this.fees = new OppositeDtoList(getMappingContext(),
    	LicenceFeeDto.class, "licence.id", 
    	
    	(java.io.Serializable & java.util.function.Supplier<Object>)() -> this.getId()
    	, this);
    this.exclusions = new OppositeDtoList(getMappingContext(),
    	ExcludedLicenceDto.class, "licence.id", 
    	
    	(java.io.Serializable & java.util.function.Supplier<Object>)() -> this.getId()
    	, this);
  }
  
  /**
   * Installs the lazy collections after super() returns, so every new instance starts with
   * opposite lists, not null fields.
   */
  public LicenceTypeDto() {
    super();
    this.installLazyCollections();
  }
  
  /**
   * Guard used by the setters and by the product and collection getters. Its message embeds this
   * object's toString so the log shows which instance was used.
   */
  private void checkDisposed() {
    if(isDisposed())
    	throw new RuntimeException(new StringBuilder().append("Object already disposed: ").append(this).toString());
  }
  
  @Dispose
  public void dispose() {
    // A second dispose call sees the flag and returns without calling super.dispose again.
    boolean _disposed = isDisposed();
    if(_disposed)
    	return;
    super.dispose();
  }
  
  public String getName() {
    boolean _disposed = isDisposed();
    // A disposed read is allowed here: it is only logged and the stored name is still returned.
    if(_disposed) {
      this.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.name;
  }
  
  public void setName(final String name) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      // The debug message is written only when the old and new references differ, but
      // firePropertyChange runs in every case.
      if(this.name != name)
      	log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.name, name, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final String oldName = this.name;
    this.name = name;
    this.firePropertyChange("name", oldName, name);
  }
  
  public int getType() {
    boolean _disposed = isDisposed();
    if(_disposed) {
      this.log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.type;
  }
  
  public void setType(final int type) {
    checkDisposed();
    if(log.isDebugEnabled()) {
      if(this.type != type)
      	log.debug("firePropertyChange(\"type\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), Integer.valueOf(this.type), Integer.valueOf(type), propertyChangeSupport.getPropertyChangeListeners().length});
    }
    // The old value is boxed before the field changes, so the event carries the previous number.
    // For example, going from 2 to 5 fires ("type", 2, 5).
    final Integer oldType = Integer.valueOf(this.type);
    this.type = type;
    this.firePropertyChange("type", oldType, type);
  }
  
  public MproductDto getProduct() {
    checkDisposed();
    // The lazy path is taken only while nothing has been resolved or set and the field is still
    // null.
    if(!this.$$productResolved && product == null) {
    	// Loading needs a detached entity to read from and must not run while mapping towards an
    	// entity. If either condition fails, the flag stays false and a later call can try again.
    	if(!this.$$productResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
    		// The flag is set before resolve() runs, so a null result is not looked up again on
    		// the next call.
    		this.$$productResolved = true;
    		LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, LicenceTypeDto.this.getClass(), MproductDto.class, "product");
    		this.product = (MproductDto)resolver.resolve();
    	}
    	return this.product;
    }
    return this.product;
  }
  
  public void setProduct(final MproductDto product) {
    checkDisposed();
    // Marking the reference resolved first means an explicit set, including null, is never
    // overwritten by a later lazy load.
    this.$$productResolved = true;
    if(log.isDebugEnabled()) {
      if(this.product != product)
      	log.debug("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), this.product, product, propertyChangeSupport.getPropertyChangeListeners().length});
    }
    final MproductDto oldProduct = this.product;
    this.product = product;
    this.firePropertyChange("product", oldProduct, product);
  }
  
  public boolean is$$productResolved() {
    return this.$$productResolved;
  }
  
  public List<LicenceFractionDto> getFractions() {
    checkDisposed();
    // Callers get a read-only view. Changes must go through addToFractions, removeFromFractions or
    // setFractions.
    return Collections.unmodifiableList(internalGetFractions());
  }
  
  public List<LicenceFractionDto> internalGetFractions() {
    // The field is null only if it was never installed. In that case a plain ArrayList takes its
    // place, with no lazy loading.
    if(this.fractions == null) {
    	this.fractions = new ArrayList<LicenceFractionDto>();
    }
    return this.fractions;
  }
  
  /**
   * Only sets the child's licence to this object and never touches the list itself.
   */
  public void addToFractions(final LicenceFractionDto licenceFractionDto) {
    checkDisposed();
    licenceFractionDto.setLicence(this);
  }
  
  /**
   * Only clears the child's licence, setting it to null.
   */
  public void removeFromFractions(final LicenceFractionDto licenceFractionDto) {
    checkDisposed();
    licenceFractionDto.setLicence(null);
  }
  
  /**
   * The list changes here. In mapping mode the add is skipped entirely, so nothing is added and no
   * event fires.
   */
  public void internalAddToFractions(final LicenceFractionDto licenceFractionDto) {
    if(!MappingContext.isMappingMode()) {
    	List<LicenceFractionDto> oldList = null; 
    	Object oldValue;
    	// The old value is copied before the add so listeners get separate before and after
    	// states. An opposite list uses its own copy(), and any other list is copied into an
    	// ArrayList.
    	if (internalGetFractions() instanceof AbstractOppositeDtoList) {
    		oldValue = ((AbstractOppositeDtoList<LicenceFractionDto>)internalGetFractions()).copy();
    	} else {
    		oldValue = new ArrayList<LicenceFractionDto>(internalGetFractions());
    	}
    	internalGetFractions().add(licenceFractionDto);
    	if(log.isDebugEnabled())
    		log.debug("firePropertyChange(\"fractions\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetFractions(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	// The new value passed is the live list, not a copy.
    	this.firePropertyChange("fractions", oldValue, internalGetFractions());
    }
  }
  
  /**
   * Unlike the add, removal also happens in mapping mode, but there it is silent and fires no
   * event.
   */
  public void internalRemoveFromFractions(final LicenceFractionDto licenceFractionDto) {
    if(!MappingContext.isMappingMode()) {
    	List<LicenceFractionDto> oldList = null;
    	Object oldValue;
    	if (internalGetFractions() instanceof AbstractOppositeDtoList) {
    		oldValue = ((AbstractOppositeDtoList<LicenceFractionDto>)internalGetFractions()).copy();
    	} else {
    		oldValue = new ArrayList<LicenceFractionDto>(internalGetFractions());
    	}
    	internalGetFractions().remove(licenceFractionDto);
    	if(log.isDebugEnabled())
    		log.debug("firePropertyChange(\"fractions\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetFractions(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	this.firePropertyChange("fractions", oldValue, internalGetFractions());
    } else {
    	internalGetFractions().remove(licenceFractionDto);
    }
  }
  
  public void setFractions(final List<LicenceFractionDto> fractions) {
    checkDisposed();
    // internalGetFractions() runs before the array size is read, so the field is non-null by then.
    // The loop walks a snapshot array because the removals may change the live list.
    for (final LicenceFractionDto dto : this.internalGetFractions().toArray(new LicenceFractionDto[this.fractions.size()])) {
    	removeFromFractions(dto);
    }
    // A null argument leaves the collection emptied. An empty list does the same.
    if (fractions == null) {
    	return;
    }
    // Each new child is linked through addToFractions, so its licence is set to this object one
    // element at a time.
    for (final LicenceFractionDto dto : fractions) {
    	addToFractions(dto);
    }
  }
  
  /**
   * Same read-only view as getFractions, applied to the group links.
   */
  public List<GroupLicenceDto> getGroups() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetGroups());
  }
  
  public List<GroupLicenceDto> internalGetGroups() {
    if(this.groups == null) {
    	this.groups = new ArrayList<GroupLicenceDto>();
    }
    return this.groups;
  }
  
  /**
   * Only sets the group link's licence to this object.
   */
  public void addToGroups(final GroupLicenceDto groupLicenceDto) {
    checkDisposed();
    groupLicenceDto.setLicence(this);
  }
  
  public void removeFromGroups(final GroupLicenceDto groupLicenceDto) {
    checkDisposed();
    groupLicenceDto.setLicence(null);
  }
  
  /**
   * Follows the fractions pattern: skipped in mapping mode, otherwise copies the old list, adds,
   * and fires "groups".
   */
  public void internalAddToGroups(final GroupLicenceDto groupLicenceDto) {
    if(!MappingContext.isMappingMode()) {
    	List<GroupLicenceDto> oldList = null; 
    	Object oldValue;
    	if (internalGetGroups() instanceof AbstractOppositeDtoList) {
    		oldValue = ((AbstractOppositeDtoList<GroupLicenceDto>)internalGetGroups()).copy();
    	} else {
    		oldValue = new ArrayList<GroupLicenceDto>(internalGetGroups());
    	}
    	internalGetGroups().add(groupLicenceDto);
    	if(log.isDebugEnabled())
    		log.debug("firePropertyChange(\"groups\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetGroups(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	this.firePropertyChange("groups", oldValue, internalGetGroups());
    }
  }
  
  /**
   * Removes in both modes, but fires "groups" only outside mapping mode.
   */
  public void internalRemoveFromGroups(final GroupLicenceDto groupLicenceDto) {
    if(!MappingContext.isMappingMode()) {
    	List<GroupLicenceDto> oldList = null;
    	Object oldValue;
    	if (internalGetGroups() instanceof AbstractOppositeDtoList) {
    		oldValue = ((AbstractOppositeDtoList<GroupLicenceDto>)internalGetGroups()).copy();
    	} else {
    		oldValue = new ArrayList<GroupLicenceDto>(internalGetGroups());
    	}
    	internalGetGroups().remove(groupLicenceDto);
    	if(log.isDebugEnabled())
    		log.debug("firePropertyChange(\"groups\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetGroups(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	this.firePropertyChange("groups", oldValue, internalGetGroups());
    } else {
    	internalGetGroups().remove(groupLicenceDto);
    }
  }
  
  public void setGroups(final List<GroupLicenceDto> groups) {
    checkDisposed();
    // The receiver call runs first and ensures the field is non-null before groups.size() is read,
    // and the loop walks a snapshot of the links.
    for (final GroupLicenceDto dto : this.internalGetGroups().toArray(new GroupLicenceDto[this.groups.size()])) {
    	removeFromGroups(dto);
    }
    if (groups == null) {
    	return;
    }
    for (final GroupLicenceDto dto : groups) {
    	addToGroups(dto);
    }
  }
  
  public List<LicenceFeeDto> getFees() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetFees());
  }
  
  /**
   * Falls back to a plain ArrayList when the field is null, as the other collections do.
   */
  public List<LicenceFeeDto> internalGetFees() {
    if(this.fees == null) {
    	this.fees = new ArrayList<LicenceFeeDto>();
    }
    return this.fees;
  }
  
  /**
   * Only sets the fee's licence to this object.
   */
  public void addToFees(final LicenceFeeDto licenceFeeDto) {
    checkDisposed();
    licenceFeeDto.setLicence(this);
  }
  
  public void removeFromFees(final LicenceFeeDto licenceFeeDto) {
    checkDisposed();
    licenceFeeDto.setLicence(null);
  }
  
  /**
   * Same sequence as the other internal adds: no change in mapping mode, otherwise snapshot the
   * old list, add, and fire "fees".
   */
  public void internalAddToFees(final LicenceFeeDto licenceFeeDto) {
    if(!MappingContext.isMappingMode()) {
    	List<LicenceFeeDto> oldList = null; 
    	Object oldValue;
    	if (internalGetFees() instanceof AbstractOppositeDtoList) {
    		oldValue = ((AbstractOppositeDtoList<LicenceFeeDto>)internalGetFees()).copy();
    	} else {
    		oldValue = new ArrayList<LicenceFeeDto>(internalGetFees());
    	}
    	internalGetFees().add(licenceFeeDto);
    	if(log.isDebugEnabled())
    		log.debug("firePropertyChange(\"fees\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetFees(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	this.firePropertyChange("fees", oldValue, internalGetFees());
    }
  }
  
  /**
   * In mapping mode the fee is removed without an event. Otherwise the old list is copied first so
   * the event holds the before state.
   */
  public void internalRemoveFromFees(final LicenceFeeDto licenceFeeDto) {
    if(!MappingContext.isMappingMode()) {
    	List<LicenceFeeDto> oldList = null;
    	Object oldValue;
    	if (internalGetFees() instanceof AbstractOppositeDtoList) {
    		oldValue = ((AbstractOppositeDtoList<LicenceFeeDto>)internalGetFees()).copy();
    	} else {
    		oldValue = new ArrayList<LicenceFeeDto>(internalGetFees());
    	}
    	internalGetFees().remove(licenceFeeDto);
    	if(log.isDebugEnabled())
    		log.debug("firePropertyChange(\"fees\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetFees(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	this.firePropertyChange("fees", oldValue, internalGetFees());
    } else {
    	internalGetFees().remove(licenceFeeDto);
    }
  }
  
  public void setFees(final List<LicenceFeeDto> fees) {
    checkDisposed();
    // Clears the existing fees from a snapshot array before linking the new ones. A null argument
    // stops after the clearing.
    for (final LicenceFeeDto dto : this.internalGetFees().toArray(new LicenceFeeDto[this.fees.size()])) {
    	removeFromFees(dto);
    }
    if (fees == null) {
    	return;
    }
    for (final LicenceFeeDto dto : fees) {
    	addToFees(dto);
    }
  }
  
  public List<ExcludedLicenceDto> getExclusions() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetExclusions());
  }
  
  /**
   * Falls back to a plain ArrayList when the field is null.
   */
  public List<ExcludedLicenceDto> internalGetExclusions() {
    if(this.exclusions == null) {
    	this.exclusions = new ArrayList<ExcludedLicenceDto>();
    }
    return this.exclusions;
  }
  
  /**
   * Only sets the exclusion's licence to this object.
   */
  public void addToExclusions(final ExcludedLicenceDto excludedLicenceDto) {
    checkDisposed();
    excludedLicenceDto.setLicence(this);
  }
  
  public void removeFromExclusions(final ExcludedLicenceDto excludedLicenceDto) {
    checkDisposed();
    excludedLicenceDto.setLicence(null);
  }
  
  /**
   * Skipped in mapping mode. Otherwise the old list is copied, the exclusion is added and
   * "exclusions" is fired with the before copy and the live list.
   */
  public void internalAddToExclusions(final ExcludedLicenceDto excludedLicenceDto) {
    if(!MappingContext.isMappingMode()) {
    	List<ExcludedLicenceDto> oldList = null; 
    	Object oldValue;
    	if (internalGetExclusions() instanceof AbstractOppositeDtoList) {
    		oldValue = ((AbstractOppositeDtoList<ExcludedLicenceDto>)internalGetExclusions()).copy();
    	} else {
    		oldValue = new ArrayList<ExcludedLicenceDto>(internalGetExclusions());
    	}
    	internalGetExclusions().add(excludedLicenceDto);
    	if(log.isDebugEnabled())
    		log.debug("firePropertyChange(\"exclusions\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetExclusions(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	this.firePropertyChange("exclusions", oldValue, internalGetExclusions());
    }
  }
  
  /**
   * Removes in both modes, but fires "exclusions" only outside mapping mode.
   */
  public void internalRemoveFromExclusions(final ExcludedLicenceDto excludedLicenceDto) {
    if(!MappingContext.isMappingMode()) {
    	List<ExcludedLicenceDto> oldList = null;
    	Object oldValue;
    	if (internalGetExclusions() instanceof AbstractOppositeDtoList) {
    		oldValue = ((AbstractOppositeDtoList<ExcludedLicenceDto>)internalGetExclusions()).copy();
    	} else {
    		oldValue = new ArrayList<ExcludedLicenceDto>(internalGetExclusions());
    	}
    	internalGetExclusions().remove(excludedLicenceDto);
    	if(log.isDebugEnabled())
    		log.debug("firePropertyChange(\"exclusions\", {}, {}, {} ) to {} listeners", new Object[]{this.hashCode(), oldValue, internalGetExclusions(), this.propertyChangeSupport.getPropertyChangeListeners().length});
    	this.firePropertyChange("exclusions", oldValue, internalGetExclusions());
    } else {
    	internalGetExclusions().remove(excludedLicenceDto);
    }
  }
  
  public void setExclusions(final List<ExcludedLicenceDto> exclusions) {
    checkDisposed();
    // Every current exclusion is unlinked from a snapshot array before the new list is applied one
    // element at a time.
    for (final ExcludedLicenceDto dto : this.internalGetExclusions().toArray(new ExcludedLicenceDto[this.exclusions.size()])) {
    	removeFromExclusions(dto);
    }
    if (exclusions == null) {
    	return;
    }
    for (final ExcludedLicenceDto dto : exclusions) {
    	addToExclusions(dto);
    }
  }
  
  /**
   * Passes each event to the superclass unchanged. This class handles no property of its own here.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    final Object source = event.getSource();
    super.propertyChange(event);
  }
}
