/*
 * Holds a rebate group that is keyed by its name and owns two one-to-many lists: customers and
 * group rebates. In both lists the child DTO holds the link back to the group. The public add and
 * remove methods never touch a list directly. They set the child's back reference and rely on the
 * child's setter to call internalAddTo… or internalRemoveFrom… here, the same way the setters in
 * Msales_factDto call back into their parents. Any write, and any read of a list, throws once the
 * object is disposed. Reading the name after disposal only logs.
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
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class MrebateGroupDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(MrebateGroupDto.class);
  
  @DomainKey(rank = 0)
  private String name;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<McustomerDto> customers;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private List<MgroupRebateDto> rebates;
  
  public MrebateGroupDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
    // Each list is an OppositeDtoList that filters children by the given foreign-key path against
    // this DTO's id. The id is passed as a supplier, so it is read when the list needs it rather
    // than now, when it may not be set yet. The intersection cast makes the lambda serializable
    // along with the DTO.
    customers = new OppositeDtoList(getMappingContext(), McustomerDto.class, "rebate_group.id", ((Supplier<Object> & Serializable) ()->getId()), this);
    rebates = new OppositeDtoList(getMappingContext(), MgroupRebateDto.class, "rgroup.id", ((Supplier<Object> & Serializable) ()->getId()), this);
  }
  
  /**
   * Guards every mutator and list getter; a disposed DTO is expected never to change again.
   */
  private void checkDisposed() {
    if (isDisposed()) {
    	throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // Returns early so a second dispose call does not reach super.dispose() twice.
    if (isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  public String getName() {
    // Unlike the other getters, reading the name after disposal does not throw; it only leaves a
    // debug trace.
    if (isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return name;
  }
  
  public void setName(final String name) {
    checkDisposed();
    // The reference comparison only decides whether to log; the change event is fired either way.
    if (log.isDebugEnabled() && this.name != name) {
      log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners",
      		this.hashCode(), this.name, name, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldName = this.name;
    this.name = name;
    this.firePropertyChange("name", oldName, name);
  }
  
  public List<McustomerDto> getCustomers() {
    checkDisposed();
    // The returned view is read-only, so callers must go through
    // addToCustomers/removeFromCustomers to change membership.
    return Collections.unmodifiableList(internalGetCustomers());
  }
  
  public List<McustomerDto> internalGetCustomers() {
    // Replaces a null field with a plain ArrayList, so callers never get null.
    if (this.customers == null) {
      this.customers = new ArrayList<McustomerDto>();
    }
    return this.customers;
  }
  
  public void addToCustomers(final McustomerDto mcustomerDto) {
    checkDisposed();
    // Only the customer's back reference is set here; the list entry appears only if that setter
    // calls internalAddToCustomers.
    mcustomerDto.setRebate_group(this);
  }
  
  public void removeFromCustomers(final McustomerDto mcustomerDto) {
    checkDisposed();
    mcustomerDto.setRebate_group(null);
  }
  
  public void internalAddToCustomers(final McustomerDto mcustomerDto) {
    // In mapping mode nothing is added and no event is fired.
    if (!MappingContext.isMappingMode()) {
      List<McustomerDto> oldList = null;
      // The old contents are copied before the change so that the event carries a separate before
      // snapshot. An OppositeDtoList copies itself, and any other list is copied into a new
      // ArrayList.
      Object oldValues;
      // check if oldValues comparison feasible
      if (internalGetCustomers() instanceof AbstractOppositeDtoList) {
        oldValues = ((AbstractOppositeDtoList)internalGetCustomers()).copy();
      } else {
        oldValues = new ArrayList<>(internalGetCustomers());
      }
      internalGetCustomers().add(mcustomerDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners",
      		this.hashCode(), oldValues, internalGetCustomers(), this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
      // The new value is the live list itself, so a listener that keeps it will also see later
      // changes.
      this.firePropertyChange("customers", oldValues, internalGetCustomers());
    }
  }
  
  public void internalRemoveFromCustomers(final McustomerDto mcustomerDto) {
    if (!MappingContext.isMappingMode()) {
      List<McustomerDto> oldList = null;
      Object oldValues;
      // check if oldValues comparison feasible
      if (internalGetCustomers() instanceof AbstractOppositeDtoList) {
        oldValues = ((AbstractOppositeDtoList)internalGetCustomers()).copy();
      } else {
        oldValues = new ArrayList<>(internalGetCustomers());
      }
      internalGetCustomers().remove(mcustomerDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"customers\", {}, {}, {} ) to {} listeners",
      		this.hashCode(), oldValues, internalGetCustomers(), this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
      this.firePropertyChange("customers", oldValues, internalGetCustomers());
    } else {
      // In mapping mode the element is still removed, but silently, unlike the add path, which
      // does nothing then.
      this.internalGetCustomers().remove(mcustomerDto);
    }
  }
  
  public void setCustomers(final List<McustomerDto> customers) {
    checkDisposed();
    // The loop runs over an array snapshot because the list may shrink while it runs.
    // internalGetCustomers() is evaluated before the array argument, so this.customers is already
    // non-null when size() is read. For example, with [c] present, setCustomers([a, b]) clears c's
    // group and then points a and b at this group.
    for (McustomerDto dto : internalGetCustomers().toArray(new McustomerDto[this.customers.size()])) {
      removeFromCustomers(dto);
    }
    // Passing null only clears the existing members.
    if (customers == null) {
      return;
    }
    for (McustomerDto dto : customers) {
      addToCustomers(dto);
    }
  }
  
  /**
   * Rebates follow the same pattern as customers, linked through the rebate's rgroup reference.
   */
  public List<MgroupRebateDto> getRebates() {
    checkDisposed();
    return Collections.unmodifiableList(internalGetRebates());
  }
  
  public List<MgroupRebateDto> internalGetRebates() {
    if (this.rebates == null) {
      this.rebates = new ArrayList<MgroupRebateDto>();
    }
    return this.rebates;
  }
  
  public void addToRebates(final MgroupRebateDto mgroupRebateDto) {
    checkDisposed();
    mgroupRebateDto.setRgroup(this);
  }
  
  public void removeFromRebates(final MgroupRebateDto mgroupRebateDto) {
    checkDisposed();
    mgroupRebateDto.setRgroup(null);
  }
  
  public void internalAddToRebates(final MgroupRebateDto mgroupRebateDto) {
    if (!MappingContext.isMappingMode()) {
      List<MgroupRebateDto> oldList = null;
      Object oldValues;
      // check if oldValues comparison feasible
      if (internalGetRebates() instanceof AbstractOppositeDtoList) {
        oldValues = ((AbstractOppositeDtoList)internalGetRebates()).copy();
      } else {
        oldValues = new ArrayList<>(internalGetRebates());
      }
      internalGetRebates().add(mgroupRebateDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"rebates\", {}, {}, {} ) to {} listeners",
      		this.hashCode(), oldValues, internalGetRebates(), this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
      this.firePropertyChange("rebates", oldValues, internalGetRebates());
    }
  }
  
  public void internalRemoveFromRebates(final MgroupRebateDto mgroupRebateDto) {
    if (!MappingContext.isMappingMode()) {
      List<MgroupRebateDto> oldList = null;
      Object oldValues;
      // check if oldValues comparison feasible
      if (internalGetRebates() instanceof AbstractOppositeDtoList) {
        oldValues = ((AbstractOppositeDtoList)internalGetRebates()).copy();
      } else {
        oldValues = new ArrayList<>(internalGetRebates());
      }
      internalGetRebates().remove(mgroupRebateDto);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"rebates\", {}, {}, {} ) to {} listeners",
      		this.hashCode(), oldValues, internalGetRebates(), this.propertyChangeSupport.getPropertyChangeListeners().length);
      }
      this.firePropertyChange("rebates", oldValues, internalGetRebates());
    } else {
      this.internalGetRebates().remove(mgroupRebateDto);
    }
  }
  
  public void setRebates(final List<MgroupRebateDto> rebates) {
    checkDisposed();
    // The array snapshot guards against the list changing while the loop runs, just as in
    // setCustomers.
    for (MgroupRebateDto dto : internalGetRebates().toArray(new MgroupRebateDto[this.rebates.size()])) {
      removeFromRebates(dto);
    }
    if (rebates == null) {
      return;
    }
    for (MgroupRebateDto dto : rebates) {
      addToRebates(dto);
    }
  }
  
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    
    // The source is read but not used; handling is left entirely to the base class.
    super.propertyChange(event);
  }
}
